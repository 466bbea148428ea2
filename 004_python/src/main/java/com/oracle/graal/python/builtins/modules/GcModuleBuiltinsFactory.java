/*
 * Supplies the node factories behind the gc module's built-in functions. Each nested factory is a
 * singleton NodeFactory that checks the creation arguments and builds a concrete node subclass,
 * and getFactories hands all ten singletons to whoever registers the built-ins. Nodes with more
 * than one possible path keep an int bit mask, state_0_. Their execute method first tries the
 * paths already recorded in that mask. On a miss it drops to the interpreter and calls
 * executeAndSpecialize, which sets up any cached children, records the chosen path and then calls
 * the static or instance implementation method on the base class.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.GcModuleBuiltins.DisableNode;
import com.oracle.graal.python.builtins.modules.GcModuleBuiltins.EnableNode;
import com.oracle.graal.python.builtins.modules.GcModuleBuiltins.GcCollectNode;
import com.oracle.graal.python.builtins.modules.GcModuleBuiltins.GcCountNode;
import com.oracle.graal.python.builtins.modules.GcModuleBuiltins.GcGetReferentsNode;
import com.oracle.graal.python.builtins.modules.GcModuleBuiltins.GcGetReferrersNode;
import com.oracle.graal.python.builtins.modules.GcModuleBuiltins.GcIsEnabledNode;
import com.oracle.graal.python.builtins.modules.GcModuleBuiltins.GcIsTrackedNode;
import com.oracle.graal.python.builtins.modules.GcModuleBuiltins.GetDebugNode;
import com.oracle.graal.python.builtins.modules.GcModuleBuiltins.SetDebugNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.CheckPrimitiveFunctionResultNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.ExternalFunctionInvokeNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.PythonContext.GetThreadStateNode;
import com.oracle.graal.python.runtime.PythonContextFactory.GetThreadStateNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only nested factory classes and the static getFactories list, so it has no instance state
 * of its own.
 */
@GeneratedBy(GcModuleBuiltins.class)
public final class GcModuleBuiltinsFactory {

    /**
     * Factory for the collect node: it takes no creation arguments, and the node it builds
     * receives two already evaluated Object arguments.
     */
    @GeneratedBy(GcModuleBuiltins.GcCollectNode.class)
    static final class GcCollectNodeFactory implements NodeFactory<GcCollectNode> {

        /**
         * Single shared instance, returned by getInstance and listed in getFactories.
         */
        private static final GcCollectNodeFactory GC_COLLECT_NODE_FACTORY_INSTANCE = new GcCollectNodeFactory();

        private GcCollectNodeFactory() {
        }

        @Override
        public Class<GcCollectNode> getNodeClass() {
            return GcCollectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The two entries match the two evaluated argument values, arg0Value and arg1Value,
            // that executeWithoutClinic receives.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one creation signature with no parameters, which is why createNode only
            // accepts an empty arguments array.
            return List.of(
                    List.of());
        }

        @Override
        public GcCollectNode createNode(Object... arguments) {
            // Any non-empty arguments array, for example one holding a single element, falls
            // through to the IllegalArgumentException below.
            if (arguments.length == 0) {
                return GcCollectNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GcCollectNode> getInstance() {
            return GC_COLLECT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a fresh node on every call, so callers never share specialization state between
         * two uses of collect.
         */
        @NeverDefault
        public static GcCollectNode create() {
            return new GcCollectNodeGen();
        }

        @GeneratedBy(GcModuleBuiltins.GcCollectNode.class)
        static final class GcCollectNodeGen extends GcCollectNode {

            /**
             * Updater over state_0_. Bit 0 records that the collect path is active, and the higher
             * bits are lent out through subUpdater(offset, length) to the inlined nodes below:
             * bits 1-2 to getAttr, bits 3-4 to getIter, bits 5-8 to the thread-state node and bit
             * 9 to the invoke node.
             */
            private static final StateField STATE_0_GcCollectNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Inlined attribute lookup. It keeps its state in bits 1-2 of this node's state_0_ and
             * its two child references in getAttr__field1_ and getAttr__field2_. The static
             * instance is therefore shared across nodes and always works on whatever node is
             * passed as the inlining target.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(
                            InlineTarget.create(PyObjectGetAttr.class, STATE_0_GcCollectNode_UPDATER.subUpdater(1, 2),
                            ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)
                    ));
            /**
             * Inlined iterator lookup, using bits 3-4 of state_0_ plus the two getIter__ fields
             * for its children.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(
                            InlineTarget.create(PyObjectGetIter.class, STATE_0_GcCollectNode_UPDATER.subUpdater(3, 2),
                            ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "getIter__field2_", Node.class)
                    ));
            /**
             * Inlined thread-state lookup that needs only state bits (four of them, bits 5-8) and
             * no reference fields.
             */
            private static final GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = GetThreadStateNodeGen.inline(
                            InlineTarget.create(GetThreadStateNode.class, STATE_0_GcCollectNode_UPDATER.subUpdater(5, 4)
                    ));
            /**
             * Inlined external-function invoke. It uses a single state bit (bit 9), an Object
             * field for cached data and a Node field for its child.
             */
            private static final ExternalFunctionInvokeNode INLINED_INVOKE_NODE_ = ExternalFunctionInvokeNodeGen.inline(
                            InlineTarget.create(ExternalFunctionInvokeNode.class, STATE_0_GcCollectNode_UPDATER.subUpdater(9, 1),
                            ReferenceField.create(MethodHandles.lookup(), "invokeNode__field1_", Object.class),
                            ReferenceField.create(MethodHandles.lookup(), "invokeNode__field2_", Node.class)
                    ));

            /**
             * Compiled code treats this mask as a constant, so every write to it happens only
             * after transferToInterpreterAndInvalidate has been called in executeWithoutClinic.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Storage owned by the inlined nodes above and written only through their
             * ReferenceField handles, never directly by this class.
             */
            @Child @UnsafeAccessedField private Node getAttr__field1_;
            @Child @UnsafeAccessedField private Node getAttr__field2_;
            @Child @UnsafeAccessedField private Node getIter__field1_;
            @Child @UnsafeAccessedField private Node getIter__field2_;
            /**
             * These five cached children are written once in executeAndSpecialize and stay null
             * until the first call with a PythonModule argument.
             */
            @Child private PyIterNextNode next_;
            @Child private PythonObjectFactory factory_;
            @Child private CallBinaryMethodNode call_;
            @Child private GilNode gil_;
            @CompilationFinal @UnsafeAccessedField private Object invokeNode__field1_;
            @Child @UnsafeAccessedField private Node invokeNode__field2_;
            @Child private CheckPrimitiveFunctionResultNode checkPrimitiveFunctionResultNode_;

            private GcCollectNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active collect(VirtualFrame, PythonModule, Object, Node, PyObjectGetAttr, PyObjectGetIter, PyIterNextNode, PythonObjectFactory, CallBinaryMethodNode, GilNode, GetThreadStateNode, ExternalFunctionInvokeNode, CheckPrimitiveFunctionResultNode) */
                        && arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    // Each child is read into a local and null-checked, so the fast path never
                    // passes an uninitialized child to collect, even if it observes the state bit
                    // before the children.
                    PyIterNextNode next__ = this.next_;
                    if (next__ != null) {
                        PythonObjectFactory factory__ = this.factory_;
                        if (factory__ != null) {
                            CallBinaryMethodNode call__ = this.call_;
                            if (call__ != null) {
                                GilNode gil__ = this.gil_;
                                if (gil__ != null) {
                                    CheckPrimitiveFunctionResultNode checkPrimitiveFunctionResultNode__ = this.checkPrimitiveFunctionResultNode_;
                                    if (checkPrimitiveFunctionResultNode__ != null) {
                                        // Passing this as the inlining target makes the inlined
                                        // nodes read and write their state bits and fields on this
                                        // very node.
                                        return GcCollectNode.collect(frameValue, arg0Value_, arg1Value, this, INLINED_GET_ATTR_, INLINED_GET_ITER_, next__, factory__, call__, gil__, INLINED_GET_THREAD_STATE_NODE_, INLINED_INVOKE_NODE_, checkPrimitiveFunctionResultNode__);
                                    }
                                }
                            }
                        }
                    }
                }
                // Leaving compiled code before specializing is required, because the state and
                // child writes below change values that compiled code assumed were constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * This is the only place that creates the cached children and sets bit 0. A module
             * argument always succeeds, while a non-module first argument (for example a str) ends
             * in UnsupportedSpecializationException, whatever arg1Value holds.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                PythonModule arg0Value_;
                if (arg0Value instanceof PythonModule) {
                    arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    // insert adopts the new child into this node's tree before it is stored, so
                    // the child has a parent when collect uses it.
                    PyIterNextNode next__ = (PyIterNextNode) super.insert(PyIterNextNode.create());
                    // The cache must never hold null, because a null in any of these fields is
                    // what the fast path reads as not yet initialized.
                    Objects.requireNonNull(next__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // This fence orders the child's construction before its publication, so
                    // another thread that reads next_ non-null also sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.next_ = next__;
                    PythonObjectFactory factory__ = (PythonObjectFactory) super.insert(PythonObjectFactory.create());
                    Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.factory_ = factory__;
                    CallBinaryMethodNode call__ = (CallBinaryMethodNode) super.insert(CallBinaryMethodNode.create());
                    Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.call_ = call__;
                    GilNode gil__ = (GilNode) super.insert(GilNode.create());
                    Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.gil_ = gil__;
                    CheckPrimitiveFunctionResultNode checkPrimitiveFunctionResultNode__ = (CheckPrimitiveFunctionResultNode) super.insert(ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.create());
                    Objects.requireNonNull(checkPrimitiveFunctionResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.checkPrimitiveFunctionResultNode_ = checkPrimitiveFunctionResultNode__;
                    // The active bit is stored last, after every cached field has been published.
                    state_0 = state_0 | 0b1 /* add-active collect(VirtualFrame, PythonModule, Object, Node, PyObjectGetAttr, PyObjectGetIter, PyIterNextNode, PythonObjectFactory, CallBinaryMethodNode, GilNode, GetThreadStateNode, ExternalFunctionInvokeNode, CheckPrimitiveFunctionResultNode) */;
                    state_0_ = state_0;
                    return GcCollectNode.collect(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_GET_ATTR_, INLINED_GET_ITER_, next__, factory__, call__, gil__, INLINED_GET_THREAD_STATE_NODE_, INLINED_INVOKE_NODE_, checkPrimitiveFunctionResultNode__);
                }
                // This point is reached only for a non-PythonModule first argument, and the
                // exception reports both argument values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for the is-enabled node: it reads no arguments, and the ReadArgumentNode array it
     * accepts is ignored.
     */
    @GeneratedBy(GcModuleBuiltins.GcIsEnabledNode.class)
    static final class GcIsEnabledNodeFactory implements NodeFactory<GcIsEnabledNode> {

        private static final GcIsEnabledNodeFactory GC_IS_ENABLED_NODE_FACTORY_INSTANCE = new GcIsEnabledNodeFactory();

        private GcIsEnabledNodeFactory() {
        }

        @Override
        public Class<GcIsEnabledNode> getNodeClass() {
            return GcIsEnabledNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // An empty execution signature, because this node evaluates no argument nodes.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature taking a ReadArgumentNode array, which the same pattern
            // repeats for most nodes below.
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public GcIsEnabledNode createNode(Object... arguments) {
            // Accepts exactly one element that is either null or a ReadArgumentNode array. Casting
            // a null element yields a null array, which the constructor then discards.
            if (arguments.length == 1
                            && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return GcIsEnabledNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GcIsEnabledNode> getInstance() {
            return GC_IS_ENABLED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GcIsEnabledNode create(ReadArgumentNode[] arguments) {
            return new GcIsEnabledNodeGen(arguments);
        }

        @GeneratedBy(GcModuleBuiltins.GcIsEnabledNode.class)
        static final class GcIsEnabledNodeGen extends GcIsEnabledNode {

            /**
             * The arguments array is dropped, so this node holds no children at all.
             */
            private GcIsEnabledNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                // The node has no state bits, so every call goes straight to the instance method.
                return doGeneric();
            }

        }
    }

    /**
     * Same shape as the is-enabled factory: it takes no evaluated arguments, and its node
     * delegates unconditionally to the static disable method.
     */
    @GeneratedBy(GcModuleBuiltins.DisableNode.class)
    static final class DisableNodeFactory implements NodeFactory<DisableNode> {

        private static final DisableNodeFactory DISABLE_NODE_FACTORY_INSTANCE = new DisableNodeFactory();

        private DisableNodeFactory() {
        }

        @Override
        public Class<DisableNode> getNodeClass() {
            return DisableNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public DisableNode createNode(Object... arguments) {
            if (arguments.length == 1
                            && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return DisableNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DisableNode> getInstance() {
            return DISABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DisableNode create(ReadArgumentNode[] arguments) {
            return new DisableNodeGen(arguments);
        }

        @GeneratedBy(GcModuleBuiltins.DisableNode.class)
        static final class DisableNodeGen extends DisableNode {

            /**
             * The array is not kept, because disable takes no parameters.
             */
            private DisableNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                return DisableNode.disable();
            }

        }
    }

    /**
     * Mirrors the disable factory, except that the node calls the static enable method.
     */
    @GeneratedBy(GcModuleBuiltins.EnableNode.class)
    static final class EnableNodeFactory implements NodeFactory<EnableNode> {

        private static final EnableNodeFactory ENABLE_NODE_FACTORY_INSTANCE = new EnableNodeFactory();

        private EnableNodeFactory() {
        }

        @Override
        public Class<EnableNode> getNodeClass() {
            return EnableNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public EnableNode createNode(Object... arguments) {
            if (arguments.length == 1
                            && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return EnableNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<EnableNode> getInstance() {
            return ENABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static EnableNode create(ReadArgumentNode[] arguments) {
            return new EnableNodeGen(arguments);
        }

        @GeneratedBy(GcModuleBuiltins.EnableNode.class)
        static final class EnableNodeGen extends EnableNode {

            private EnableNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                return EnableNode.enable();
            }

        }
    }

    /**
     * Same shape again, and its node calls the instance getDebug method on every execution.
     */
    @GeneratedBy(GcModuleBuiltins.GetDebugNode.class)
    static final class GetDebugNodeFactory implements NodeFactory<GetDebugNode> {

        private static final GetDebugNodeFactory GET_DEBUG_NODE_FACTORY_INSTANCE = new GetDebugNodeFactory();

        private GetDebugNodeFactory() {
        }

        @Override
        public Class<GetDebugNode> getNodeClass() {
            return GetDebugNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public GetDebugNode createNode(Object... arguments) {
            if (arguments.length == 1
                            && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return GetDebugNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GetDebugNode> getInstance() {
            return GET_DEBUG_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetDebugNode create(ReadArgumentNode[] arguments) {
            return new GetDebugNodeGen(arguments);
        }

        @GeneratedBy(GcModuleBuiltins.GetDebugNode.class)
        static final class GetDebugNodeGen extends GetDebugNode {

            private GetDebugNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                return getDebug();
            }

        }
    }

    /**
     * Factory for the set-debug node: it takes no creation arguments and evaluates one Object
     * argument, which executeWithoutClinic receives already read.
     */
    @GeneratedBy(GcModuleBuiltins.SetDebugNode.class)
    static final class SetDebugNodeFactory implements NodeFactory<SetDebugNode> {

        private static final SetDebugNodeFactory SET_DEBUG_NODE_FACTORY_INSTANCE = new SetDebugNodeFactory();

        private SetDebugNodeFactory() {
        }

        @Override
        public Class<SetDebugNode> getNodeClass() {
            return SetDebugNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry, matching the one evaluated argument arg0Value.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SetDebugNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SetDebugNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SetDebugNode> getInstance() {
            return SET_DEBUG_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetDebugNode create() {
            return new SetDebugNodeGen();
        }

        @GeneratedBy(GcModuleBuiltins.SetDebugNode.class)
        static final class SetDebugNodeGen extends SetDebugNode {

            /**
             * Bit 0 is set once an Integer argument has been seen. It is the only bit used, which
             * is why the fast path just tests for a non-zero value.
             */
            @CompilationFinal private int state_0_;

            private SetDebugNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doGeneric(int) */) {
                    if (arg0Value instanceof Integer) {
                        int arg0Value_ = (int) arg0Value;
                        return SetDebugNode.doGeneric(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * An Integer argument records the path and calls doGeneric, while any other type, for
             * example a Long or a str, throws UnsupportedSpecializationException without changing
             * the state.
             */
            private PNone executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    state_0 = state_0 | 0b1 /* add-active doGeneric(int) */;
                    state_0_ = state_0;
                    return SetDebugNode.doGeneric(arg0Value_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Same shape as the is-enabled factory, and its node returns the result of the static count
     * method.
     */
    @GeneratedBy(GcModuleBuiltins.GcCountNode.class)
    static final class GcCountNodeFactory implements NodeFactory<GcCountNode> {

        private static final GcCountNodeFactory GC_COUNT_NODE_FACTORY_INSTANCE = new GcCountNodeFactory();

        private GcCountNodeFactory() {
        }

        @Override
        public Class<GcCountNode> getNodeClass() {
            return GcCountNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public GcCountNode createNode(Object... arguments) {
            if (arguments.length == 1
                            && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return GcCountNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GcCountNode> getInstance() {
            return GC_COUNT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GcCountNode create(ReadArgumentNode[] arguments) {
            return new GcCountNodeGen(arguments);
        }

        @GeneratedBy(GcModuleBuiltins.GcCountNode.class)
        static final class GcCountNodeGen extends GcCountNode {

            private GcCountNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                return GcCountNode.count();
            }

        }
    }

    /**
     * Factory for the is-tracked node, which evaluates one argument and picks between a
     * native-object path and a path for everything else.
     */
    @GeneratedBy(GcModuleBuiltins.GcIsTrackedNode.class)
    static final class GcIsTrackedNodeFactory implements NodeFactory<GcIsTrackedNode> {

        private static final GcIsTrackedNodeFactory GC_IS_TRACKED_NODE_FACTORY_INSTANCE = new GcIsTrackedNodeFactory();

        private GcIsTrackedNodeFactory() {
        }

        @Override
        public Class<GcIsTrackedNode> getNodeClass() {
            return GcIsTrackedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One ReadArgumentNode entry, because this node evaluates its single argument itself
            // rather than receiving it already read.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public GcIsTrackedNode createNode(Object... arguments) {
            if (arguments.length == 1
                            && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return GcIsTrackedNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GcIsTrackedNode> getInstance() {
            return GC_IS_TRACKED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GcIsTrackedNode create(ReadArgumentNode[] arguments) {
            return new GcIsTrackedNodeGen(arguments);
        }

        @GeneratedBy(GcModuleBuiltins.GcIsTrackedNode.class)
        static final class GcIsTrackedNodeGen extends GcIsTrackedNode {

            /**
             * Child that produces the argument value each time execute runs.
             */
            @Child private ReadArgumentNode argument;
            /**
             * Bit 0b1 marks doNative as active and bit 0b10 marks doManaged. Both bits can be set
             * together, for example 0b11 after seeing one native object and one other object.
             */
            @CompilationFinal private int state_0_;

            private GcIsTrackedNodeGen(ReadArgumentNode[] arguments) {
                // Only the first element of the array is used, and any further elements are
                // ignored.
                this.argument = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // The argument is evaluated before any state check, so it is read exactly once per
                // call even when control falls back to executeAndSpecialize.
                Object argumentNodeValue_ = this.argument.execute(frameValue);
                // A zero state means neither path has run yet, so the call goes straight to
                // specialization.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active doNative(PythonNativeObject) */
                                    && argumentNodeValue_ instanceof PythonNativeObject) {
                        PythonNativeObject argumentNodeValue__ = (PythonNativeObject) argumentNodeValue_;
                        return GcIsTrackedNode.doNative(argumentNodeValue__);
                    }
                    // doManaged may run on the fast path only if fallbackGuard_ confirms that the
                    // value would not have been routed to doNative.
                    if ((state_0 & 0b10) != 0 /* is-active doManaged(Object) */
                                    && fallbackGuard_(state_0, argumentNodeValue_)) {
                        return GcIsTrackedNode.doManaged(argumentNodeValue_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(argumentNodeValue_);
            }

            /**
             * Never throws. A PythonNativeObject adds bit 0b1 and calls doNative, and anything
             * else adds bit 0b10 and calls doManaged. Bits are only ever added, never cleared.
             */
            private boolean executeAndSpecialize(Object argumentNodeValue) {
                int state_0 = state_0_;
                if (argumentNodeValue instanceof PythonNativeObject) {
                    PythonNativeObject argumentNodeValue_ = (PythonNativeObject) argumentNodeValue;
                    state_0 = state_0 | 0b1 /* add-active doNative(PythonNativeObject) */;
                    state_0_ = state_0;
                    return GcIsTrackedNode.doNative(argumentNodeValue_);
                }
                state_0 = state_0 | 0b10 /* add-active doManaged(Object) */;
                state_0_ = state_0;
                return GcIsTrackedNode.doManaged(argumentNodeValue);
            }

            /**
             * Keeps native objects away from doManaged while doNative has not been specialized.
             * For example, with state 0b10 a PythonNativeObject makes this return false, so
             * execute falls back and executeAndSpecialize adds 0b1. Once 0b1 is set, native
             * objects are already caught by the earlier branch, so true is returned.
             */
            private boolean fallbackGuard_(int state_0, Object argumentNodeValue) {
                if (((state_0 & 0b1) == 0 /* is-not-active doNative(PythonNativeObject) */)) {
                    if (argumentNodeValue instanceof PythonNativeObject) {
                        return false;
                    }
                }
                return true;
            }

        }
    }

    /**
     * Factory for the get-referents node, which has no state and always passes its single
     * evaluated argument to getReferents.
     */
    @GeneratedBy(GcModuleBuiltins.GcGetReferentsNode.class)
    static final class GcGetReferentsNodeFactory implements NodeFactory<GcGetReferentsNode> {

        private static final GcGetReferentsNodeFactory GC_GET_REFERENTS_NODE_FACTORY_INSTANCE = new GcGetReferentsNodeFactory();

        private GcGetReferentsNodeFactory() {
        }

        @Override
        public Class<GcGetReferentsNode> getNodeClass() {
            return GcGetReferentsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public GcGetReferentsNode createNode(Object... arguments) {
            if (arguments.length == 1
                            && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return GcGetReferentsNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GcGetReferentsNode> getInstance() {
            return GC_GET_REFERENTS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GcGetReferentsNode create(ReadArgumentNode[] arguments) {
            return new GcGetReferentsNodeGen(arguments);
        }

        @GeneratedBy(GcModuleBuiltins.GcGetReferentsNode.class)
        static final class GcGetReferentsNodeGen extends GcGetReferentsNode {

            @Child private ReadArgumentNode argument;

            private GcGetReferentsNodeGen(ReadArgumentNode[] arguments) {
                // Only the first element of the array becomes the argument child.
                this.argument = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                // Any argument value, whatever its type, is handed unchanged to the static
                // getReferents method.
                Object argumentNodeValue_ = this.argument.execute(frameValue);
                return GcGetReferentsNode.getReferents(argumentNodeValue_);
            }

        }
    }

    /**
     * Factory for the get-referrers node, which has the same stateless shape as get-referents and
     * calls the static doGeneric method.
     */
    @GeneratedBy(GcModuleBuiltins.GcGetReferrersNode.class)
    static final class GcGetReferrersNodeFactory implements NodeFactory<GcGetReferrersNode> {

        private static final GcGetReferrersNodeFactory GC_GET_REFERRERS_NODE_FACTORY_INSTANCE = new GcGetReferrersNodeFactory();

        private GcGetReferrersNodeFactory() {
        }

        @Override
        public Class<GcGetReferrersNode> getNodeClass() {
            return GcGetReferrersNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public GcGetReferrersNode createNode(Object... arguments) {
            if (arguments.length == 1
                            && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return GcGetReferrersNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GcGetReferrersNode> getInstance() {
            return GC_GET_REFERRERS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GcGetReferrersNode create(ReadArgumentNode[] arguments) {
            return new GcGetReferrersNodeGen(arguments);
        }

        @GeneratedBy(GcModuleBuiltins.GcGetReferrersNode.class)
        static final class GcGetReferrersNodeGen extends GcGetReferrersNode {

            @Child private ReadArgumentNode argument;

            private GcGetReferrersNodeGen(ReadArgumentNode[] arguments) {
                this.argument = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                // No type check happens here, so doGeneric receives whatever the argument node
                // produced.
                Object argumentNodeValue_ = this.argument.execute(frameValue);
                return GcGetReferrersNode.doGeneric(argumentNodeValue_);
            }

        }
    }

    /**
     * Returns all ten singleton factories in a fixed order, in an unmodifiable List.of list, so
     * callers cannot add or remove entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                GcCollectNodeFactory.getInstance(),
                GcIsEnabledNodeFactory.getInstance(),
                DisableNodeFactory.getInstance(),
                EnableNodeFactory.getInstance(),
                GetDebugNodeFactory.getInstance(),
                SetDebugNodeFactory.getInstance(),
                GcCountNodeFactory.getInstance(),
                GcIsTrackedNodeFactory.getInstance(),
                GcGetReferentsNodeFactory.getInstance(),
                GcGetReferrersNodeFactory.getInstance());
    }
}
