/*
 * Lets a UnaryFuncWrapper be invoked through the interop `execute` message by registering an
 * InteropLibrary export that forwards each call to `wrapper.execute`. The call receives helper
 * nodes for converting between native and Python values, calling a unary method, turning a raised
 * exception into the native error state, and handling the GIL. Unlike the ternary wrapper, this
 * export checks no argument count: the argument array is passed on unchanged. Cached builds its
 * helpers once in an ExecuteData node on the first call and reuses them. Uncached passes the
 * shared uncached helpers every time.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.ArityException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyProcsWrapper.UnaryFuncWrapper.class)
final class UnaryFuncWrapperGen {
    static {
        // The static initializer ties this export to UnaryFuncWrapper when the class is loaded.
        LibraryExport.register(PyProcsWrapper.UnaryFuncWrapper.class, new InteropLibraryExports());
    }

    private UnaryFuncWrapperGen() {
    }

    @GeneratedBy(PyProcsWrapper.UnaryFuncWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {
        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.UnaryFuncWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.UnaryFuncWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            // Only UnaryFuncWrapper receivers reach this export, because the export is chosen by
            // receiver class.
            assert receiver instanceof PyProcsWrapper.UnaryFuncWrapper;
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.UnaryFuncWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {
            /**
             * Holds the helper nodes for the single execute path; it stays null until the first
             * call specializes.
             */
            @Node.Child private ExecuteData execute_cache;
            /**
             * Only bit 0b1 is used, and it is set once `execute_cache` is published. The field is
             * CompilationFinal, so changes must invalidate compiled code first.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Descriptor for `execute_state_0_` in ExecuteData; its bits back the inlined
             * exception transform node.
             */
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_0_");
            /**
             * subUpdater(0, 24) gives the transform node bits 0–23 of `execute_state_0_`. Its
             * reference state goes in the named ExecuteData fields, so the ExecuteData node must
             * be passed as the inlining target.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver_, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyProcsWrapper.UnaryFuncWrapper wrapper = (PyProcsWrapper.UnaryFuncWrapper) receiver_;
                int state_0 = this.state_0_;
                // A nonzero state alone is not trusted; the cache reference is also checked before
                // the fast path is used.
                if (state_0 != 0) {
                    ExecuteData s0_ = this.execute_cache;
                    if (s0_ != null) {
                        Node inliningTarget__ = s0_;
                        return wrapper.execute(args, inliningTarget__, s0_.toNativeNode_, s0_.executeNode_, s0_.toJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                    }
                }
                // Specializing changes the state, so compiled code is invalidated and execution
                // continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(wrapper, args);
            }

            private Object executeAndSpecialize(PyProcsWrapper.UnaryFuncWrapper wrapper, Object[] args) throws ArityException {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                // With no guard on the arguments, every first call creates ExecuteData and inserts
                // it as a child of this library node.
                ExecuteData s0_ = super.insert(new ExecuteData());
                inliningTarget__ = s0_;
                CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = s0_.insert((CApiTransitions.PythonToNativeNewRefNode.create()));
                // A null from a helper factory fails here with this message rather than later
                // inside `wrapper.execute`.
                Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toNativeNode_ = toNativeNode__;
                CallUnaryMethodNode executeNode__ = s0_.insert((CallUnaryMethodNode.create()));
                Objects.requireNonNull(executeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.executeNode_ = executeNode__;
                CApiTransitions.NativeToPythonNode toJavaNode__ = s0_.insert((CApiTransitions.NativeToPythonNode.create()));
                Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toJavaNode_ = toJavaNode__;
                GilNode gil__ = s0_.insert((GilNode.create()));
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                // The fence makes the child-field writes visible before `execute_cache` is
                // published, so a thread that reads a non-null cache on the fast path sees filled
                // helpers.
                VarHandle.storeStoreFence();
                this.execute_cache = s0_;
                // The state bit is set after publication because the fast path checks the state
                // before it reads the cache.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                // The first call passes the new locals directly instead of reading them back from
                // ExecuteData.
                return wrapper.execute(args, inliningTarget__, toNativeNode__, executeNode__, toJavaNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
            }

            @GeneratedBy(PyProcsWrapper.UnaryFuncWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {
                @Node.Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                @Node.Child CallUnaryMethodNode executeNode_;
                @Node.Child CApiTransitions.NativeToPythonNode toJavaNode_;
                @Node.Child GilNode gil_;

                ExecuteData() {
                }

                /**
                 * Returns a Lookup made inside ExecuteData, so the static field descriptors in
                 * Cached can access its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

                /**
                 * Backing int for the inlined transform node's state bits.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;

                /**
                 * dimensions = 1 makes the array's elements constant for compiled code as well as
                 * the reference itself.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;

                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;

                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;

                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;

                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;

            }
        }

        @GeneratedBy(PyProcsWrapper.UnaryFuncWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {
            protected Uncached(Object receiver) {
                super(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object receiver_, Object... args) throws ArityException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PyProcsWrapper.UnaryFuncWrapper wrapper = (PyProcsWrapper.UnaryFuncWrapper) receiver_;
                return wrapper.execute(args, this, (CApiTransitions.PythonToNativeNewRefNode.getUncached()), (CallUnaryMethodNode.getUncached()), (CApiTransitions.NativeToPythonNode.getUncached()), (CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached()), GilNode.getUncached());
            }
        }
    }
}
