/*
 * Supplies the node factories for the faulthandler builtins. Each factory is a singleton that
 * builds a specializing subclass of its builtin node, and getFactories returns all five as one
 * list. The DumpTraceback and CancelDumpTracebackLater factories take a ReadArgumentNode array,
 * while Enable, Disable and IsEnabled take nothing and receive their values through execute. Four
 * of the five nodes keep a state word that is set on the first call they accept. After that, calls
 * whose argument matches the recorded type go straight to the builtin's doit. Any other call
 * invalidates compiled code and re-checks the argument in the interpreter.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.List;

@GeneratedBy(FaulthandlerModuleBuiltins.class)
public final class FaulthandlerModuleBuiltinsFactory {

	/**
	 * List.of makes the result immutable, and the factories keep this fixed order: dump, enable,
	 * disable, is-enabled, cancel.
	 */
	public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
		return List.of(DumpTracebackNodeFactory.getInstance(), EnableNodeFactory.getInstance(),
				DisableNodeFactory.getInstance(), IsEnabledNodeFactory.getInstance(),
				CancelDumpTracebackLaterNodeFactory.getInstance());
	}

	@GeneratedBy(FaulthandlerModuleBuiltins.DumpTracebackNode.class)
	static final class DumpTracebackNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.DumpTracebackNode> {

		private DumpTracebackNodeFactory() {
		}

		@Override
		public Class<FaulthandlerModuleBuiltins.DumpTracebackNode> getNodeClass() {
			return FaulthandlerModuleBuiltins.DumpTracebackNode.class;
		}

		@Override
		public FaulthandlerModuleBuiltins.DumpTracebackNode createNode(
				Object... arguments) {
			// Exactly one argument is accepted, and it must be null or a ReadArgumentNode array. A
			// null array still reaches the node constructor, which then leaves both children null.
			// Any other shape, such as zero or two arguments, throws IllegalArgumentException.
			if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
				return create((ReadArgumentNode[]) arguments[0]);
			}
			throw new IllegalArgumentException("Invalid create signature.");
		}

		@Override
		public List<Class<? extends Node>> getExecutionSignature() {
			// Two ReadArgumentNode entries, matching the two children that execute reads in order.
			return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
		}

		@Override
		public List<List<Class<?>>> getNodeSignatures() {
			// A single constructor shape: one ReadArgumentNode array.
			return List.of(List.of(ReadArgumentNode[].class));
		}

		/**
		 * Shared singleton, so getInstance always returns the same factory object.
		 */
		private static final DumpTracebackNodeFactory DUMP_TRACEBACK_NODE_FACTORY_INSTANCE = new DumpTracebackNodeFactory();

		static NodeFactory<FaulthandlerModuleBuiltins.DumpTracebackNode> getInstance() {
			return DUMP_TRACEBACK_NODE_FACTORY_INSTANCE;
		}

		/**
		 * Marked NeverDefault because it always returns a new node and never null.
		 */
		@NeverDefault
		public static FaulthandlerModuleBuiltins.DumpTracebackNode create(ReadArgumentNode[] arguments) {
			return new DumpTracebackNodeGen(arguments);
		}

		@GeneratedBy(FaulthandlerModuleBuiltins.DumpTracebackNode.class)
		static final class DumpTracebackNodeGen extends FaulthandlerModuleBuiltins.DumpTracebackNode {

			/**
			 * Children that produce the builtin's first and second argument values. Each execution
			 * of the node evaluates them.
			 */
			@Node.Child
			private ReadArgumentNode arguments0_;
			@Node.Child
			private ReadArgumentNode arguments1_;

			/**
			 * Bit 0 is set once the Boolean specialization has been taken. CompilationFinal lets
			 * compiled code treat the value as constant, so changing it requires invalidation.
			 */
			@CompilerDirectives.CompilationFinal
			private int state_0_;
			/**
			 * Cache created on the first accepted call and null before then. The fast path in
			 * execute checks it for null as well as checking the state bit.
			 */
			@CompilerDirectives.CompilationFinal
			private IndirectCallData indirectCallData_;

			private DumpTracebackNodeGen(ReadArgumentNode[] arguments) {
				// Missing entries leave children null. For example, a one-element array sets
				// arguments0_ and leaves arguments1_ null.
				ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
				this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
				this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
			}

			@Override
			public Object execute(VirtualFrame frameValue) {
				// The state is read once into a local, so the fast-path test uses one consistent
				// snapshot.
				int state_0 = state_0_;
				// Both children run before any type check, so each argument is evaluated exactly
				// once per call. The slow path receives these already-computed values instead of
				// reading them again.
				Object arguments0Value_ = this.arguments0_.execute(frameValue);
				Object arguments1Value_ = this.arguments1_.execute(frameValue);
				// The fast path needs three things: the state bit set, a Boolean second argument
				// and a cache that is already present. The first argument is passed on as an
				// untyped Object.
				if (state_0 != 0) {
					if (arguments1Value_ instanceof Boolean) {
						boolean arguments1Value__ = (boolean) arguments1Value_;
						IndirectCallData indirectCallData__ = this.indirectCallData_;
						if (indirectCallData__ != null) {
							return doit(frameValue, arguments0Value_, arguments1Value__, indirectCallData__);
						}
					}
				}
				// Any miss, including the very first call, leaves compiled code and specializes in
				// the interpreter.
				CompilerDirectives.transferToInterpreterAndInvalidate();
				return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
			}

			private PNone executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value,
					Object arguments1Value) {
				int state_0 = state_0_;
				// Only a Boolean second argument is accepted. It is unboxed to a primitive before
				// doit is called.
				if (arguments1Value instanceof Boolean) {
					boolean arguments1Value_ = (boolean) arguments1Value;
					IndirectCallData indirectCallData__ = IndirectCallData.createFor(this);
					// The cache is declared never-default, so a null result from createFor is
					// reported as an error rather than stored.
					if (indirectCallData__ == null) {
						throw new NullPointerException(
								"A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
					}
					// The fence orders earlier stores, including those that built the cache
					// object, before the store that publishes it in the field.
					VarHandle.storeStoreFence();
					this.indirectCallData_ = indirectCallData__;
					// Records the specialization, so later calls with a Boolean second argument
					// take the fast path in execute.
					state_0 = state_0 | 0b1;
					state_0_ = state_0;
					return doit(frameValue, arguments0Value, arguments1Value_, indirectCallData__);
				}
				// A non-Boolean second argument, such as Integer 1, ends here. The exception
				// carries both child nodes and both evaluated values.
				throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_},
						new Object[] {arguments0Value, arguments1Value});
			}
		}
	}

	@GeneratedBy(FaulthandlerModuleBuiltins.EnableNode.class)
	static final class EnableNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.EnableNode> {

		private EnableNodeFactory() {
		}

		@Override
		public Class<FaulthandlerModuleBuiltins.EnableNode> getNodeClass() {
			return FaulthandlerModuleBuiltins.EnableNode.class;
		}

		@Override
		public FaulthandlerModuleBuiltins.EnableNode createNode(Object... arguments) {
			// No construction arguments are accepted; all three values arrive through execute.
			if (arguments.length == 0) {
				return create();
			}
			throw new IllegalArgumentException("Invalid create signature.");
		}

		@Override
		public List<Class<? extends Node>> getExecutionSignature() {
			// Three entries, one for each value passed to execute after the frame.
			return List.of(Node.class, Node.class, Node.class);
		}

		@Override
		public List<List<Class<?>>> getNodeSignatures() {
			return List.of(List.of());
		}

		private static final EnableNodeFactory ENABLE_NODE_FACTORY_INSTANCE = new EnableNodeFactory();

		static NodeFactory<FaulthandlerModuleBuiltins.EnableNode> getInstance() {
			return ENABLE_NODE_FACTORY_INSTANCE;
		}

		@NeverDefault
		public static FaulthandlerModuleBuiltins.EnableNode create() {
			return new EnableNodeGen();
		}

		@GeneratedBy(FaulthandlerModuleBuiltins.EnableNode.class)
		static final class EnableNodeGen extends FaulthandlerModuleBuiltins.EnableNode {

			/**
			 * Bit 0 is set once a PythonModule first argument has been seen.
			 */
			@CompilerDirectives.CompilationFinal
			private int state_0_;

			private EnableNodeGen() {
			}

			@Override
			public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
				int state_0 = state_0_;
				if (state_0 != 0) {
					// Only the first argument is type-checked. The other two pass unchanged to the
					// static doit.
					if (arg0Value instanceof PythonModule) {
						PythonModule arg0Value_ = (PythonModule) arg0Value;
						return FaulthandlerModuleBuiltins.EnableNode.doit(arg0Value_, arg1Value, arg2Value);
					}
				}
				// A first call, or a first argument that is not a PythonModule, falls through to
				// re-specialization in the interpreter.
				CompilerDirectives.transferToInterpreterAndInvalidate();
				return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
			}

			private PNone executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
				int state_0 = state_0_;
				// Setting the bit before calling doit means the fast path is enabled even if doit
				// then throws.
				if (arg0Value instanceof PythonModule) {
					PythonModule arg0Value_ = (PythonModule) arg0Value;
					state_0 = state_0 | 0b1;
					state_0_ = state_0;
					return FaulthandlerModuleBuiltins.EnableNode.doit(arg0Value_, arg1Value, arg2Value);
				}
				// The node array is null because this node has no children. The exception lists
				// all three received values.
				throw new UnsupportedSpecializationException(this, null,
						new Object[] {arg0Value, arg1Value, arg2Value});
			}
		}
	}

	@GeneratedBy(FaulthandlerModuleBuiltins.DisableNode.class)
	static final class DisableNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.DisableNode> {

		private DisableNodeFactory() {
		}

		@Override
		public Class<FaulthandlerModuleBuiltins.DisableNode> getNodeClass() {
			return FaulthandlerModuleBuiltins.DisableNode.class;
		}

		@Override
		public FaulthandlerModuleBuiltins.DisableNode createNode(Object... arguments) {
			// Like EnableNodeFactory, this factory accepts only an empty argument list.
			if (arguments.length == 0) {
				return create();
			}
			throw new IllegalArgumentException("Invalid create signature.");
		}

		@Override
		public List<Class<? extends Node>> getExecutionSignature() {
			// One entry for the single value that execute receives.
			return List.of(Node.class);
		}

		@Override
		public List<List<Class<?>>> getNodeSignatures() {
			return List.of(List.of());
		}

		private static final DisableNodeFactory DISABLE_NODE_FACTORY_INSTANCE = new DisableNodeFactory();

		static NodeFactory<FaulthandlerModuleBuiltins.DisableNode> getInstance() {
			return DISABLE_NODE_FACTORY_INSTANCE;
		}

		@NeverDefault
		public static FaulthandlerModuleBuiltins.DisableNode create() {
			return new DisableNodeGen();
		}

		@GeneratedBy(FaulthandlerModuleBuiltins.DisableNode.class)
		static final class DisableNodeGen extends FaulthandlerModuleBuiltins.DisableNode {

			/**
			 * Bit 0 records that a PythonModule argument was accepted.
			 */
			@CompilerDirectives.CompilationFinal
			private int state_0_;

			private DisableNodeGen() {
			}

			@Override
			public Object execute(VirtualFrame frameValue, Object arg0Value) {
				int state_0 = state_0_;
				// The fast path requires both the recorded state and a PythonModule argument.
				// Anything else re-specializes below.
				if (state_0 != 0) {
					if (arg0Value instanceof PythonModule) {
						PythonModule arg0Value_ = (PythonModule) arg0Value;
						return FaulthandlerModuleBuiltins.DisableNode.doit(arg0Value_);
					}
				}
				CompilerDirectives.transferToInterpreterAndInvalidate();
				return executeAndSpecialize(arg0Value);
			}

			private PNone executeAndSpecialize(Object arg0Value) {
				int state_0 = state_0_;
				if (arg0Value instanceof PythonModule) {
					PythonModule arg0Value_ = (PythonModule) arg0Value;
					state_0 = state_0 | 0b1;
					state_0_ = state_0;
					return FaulthandlerModuleBuiltins.DisableNode.doit(arg0Value_);
				}
				// Any non-module argument, null included, is rejected here, because instanceof is
				// false for null.
				throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
			}
		}
	}

	@GeneratedBy(FaulthandlerModuleBuiltins.IsEnabledNode.class)
	static final class IsEnabledNodeFactory implements NodeFactory<FaulthandlerModuleBuiltins.IsEnabledNode> {

		private IsEnabledNodeFactory() {
		}

		@Override
		public Class<FaulthandlerModuleBuiltins.IsEnabledNode> getNodeClass() {
			return FaulthandlerModuleBuiltins.IsEnabledNode.class;
		}

		@Override
		public FaulthandlerModuleBuiltins.IsEnabledNode createNode(Object... arguments) {
			if (arguments.length == 0) {
				return create();
			}
			throw new IllegalArgumentException("Invalid create signature.");
		}

		@Override
		public List<Class<? extends Node>> getExecutionSignature() {
			// One entry, the module value passed to execute.
			return List.of(Node.class);
		}

		@Override
		public List<List<Class<?>>> getNodeSignatures() {
			return List.of(List.of());
		}

		private static final IsEnabledNodeFactory IS_ENABLED_NODE_FACTORY_INSTANCE = new IsEnabledNodeFactory();

		static NodeFactory<FaulthandlerModuleBuiltins.IsEnabledNode> getInstance() {
			return IS_ENABLED_NODE_FACTORY_INSTANCE;
		}

		@NeverDefault
		public static FaulthandlerModuleBuiltins.IsEnabledNode create() {
			return new IsEnabledNodeGen();
		}

		@GeneratedBy(FaulthandlerModuleBuiltins.IsEnabledNode.class)
		static final class IsEnabledNodeGen extends FaulthandlerModuleBuiltins.IsEnabledNode {

			/**
			 * Bit 0 records that a PythonModule argument was accepted.
			 */
			@CompilerDirectives.CompilationFinal
			private int state_0_;

			private IsEnabledNodeGen() {
			}

			@Override
			public Object execute(VirtualFrame frameValue, Object arg0Value) {
				int state_0 = state_0_;
				if (state_0 != 0) {
					if (arg0Value instanceof PythonModule) {
						PythonModule arg0Value_ = (PythonModule) arg0Value;
						// doit returns a boolean, which is boxed to Object because execute returns
						// Object.
						return FaulthandlerModuleBuiltins.IsEnabledNode.doit(arg0Value_);
					}
				}
				CompilerDirectives.transferToInterpreterAndInvalidate();
				return executeAndSpecialize(arg0Value);
			}

			/**
			 * Returns a primitive boolean, which the caller in execute boxes.
			 */
			private boolean executeAndSpecialize(Object arg0Value) {
				int state_0 = state_0_;
				if (arg0Value instanceof PythonModule) {
					PythonModule arg0Value_ = (PythonModule) arg0Value;
					state_0 = state_0 | 0b1;
					state_0_ = state_0;
					return FaulthandlerModuleBuiltins.IsEnabledNode.doit(arg0Value_);
				}
				throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
			}
		}
	}

	@GeneratedBy(FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode.class)
	static final class CancelDumpTracebackLaterNodeFactory
			implements NodeFactory<FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode> {

		private CancelDumpTracebackLaterNodeFactory() {
		}

		@Override
		public Class<FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode> getNodeClass() {
			return FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode.class;
		}

		@Override
		public FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode createNode(
				Object... arguments) {
			// Same shape check as the dump factory: a single null or ReadArgumentNode array
			// argument.
			if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
				return create((ReadArgumentNode[]) arguments[0]);
			}
			throw new IllegalArgumentException("Invalid create signature.");
		}

		@Override
		public List<Class<? extends Node>> getExecutionSignature() {
			// Empty, because this node reads no argument values.
			return List.of();
		}

		@Override
		public List<List<Class<?>>> getNodeSignatures() {
			return List.of(List.of(ReadArgumentNode[].class));
		}

		private static final CancelDumpTracebackLaterNodeFactory CANCEL_DUMP_TRACEBACK_LATER_NODE_FACTORY_INSTANCE = new CancelDumpTracebackLaterNodeFactory();

		static NodeFactory<FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode> getInstance() {
			return CANCEL_DUMP_TRACEBACK_LATER_NODE_FACTORY_INSTANCE;
		}

		@NeverDefault
		public static FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode create(ReadArgumentNode[] arguments) {
			return new CancelDumpTracebackLaterNodeGen(arguments);
		}

		@GeneratedBy(FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode.class)
		static final class CancelDumpTracebackLaterNodeGen
				extends FaulthandlerModuleBuiltins.CancelDumpTracebackLaterNode {

			private CancelDumpTracebackLaterNodeGen(ReadArgumentNode[] arguments) {
			}

			@Override
			public Object execute(VirtualFrame frameValue) {
				// There is no state and no type check, so every call goes directly to the
				// argument-less doit.
				return doit();
			}
		}
	}
}
