/*
 * Makes the unary C-function wrapper executable through InteropLibrary: an interop execute call on
 * a PyCFunctionUnaryWrapper is forwarded to the wrapper's own execute method, along with the
 * helper nodes it needs. The cached variant builds one ExecuteData node on its first call and
 * stores its helper child nodes and the state of its inlined nodes there. It then sets a state
 * bit, and later calls take the fast path through that node. The uncached variant passes singleton
 * uncached helpers on every call. Both variants extend the PyCFunctionWrapperGen export classes.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNodeGen;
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

@GeneratedBy(PyCFunctionWrapper.PyCFunctionUnaryWrapper.class)
@SuppressWarnings("javadoc")
final class PyCFunctionUnaryWrapperGen {

    static {
        // Registration runs when this holder class is initialized, and library lookups for the
        // wrapper class need it to find these exports.
        LibraryExport.register(PyCFunctionWrapper.PyCFunctionUnaryWrapper.class, new LibraryExport[]{new InteropLibraryExports()});
    }

    /**
     * The holder only carries the static registration and nested types, so it is never
     * instantiated.
     */
    private PyCFunctionUnaryWrapperGen() {
    }

    @GeneratedBy(PyCFunctionWrapper.PyCFunctionUnaryWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // Binds this export to InteropLibrary and to the unary wrapper as the receiver class,
            // passing fixed values for the remaining flags and count.
            super(InteropLibrary.class, PyCFunctionWrapper.PyCFunctionUnaryWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // The check runs only with assertions enabled; without them a wrong receiver fails
            // later, at the cast in execute.
            assert receiver instanceof PyCFunctionWrapper.PyCFunctionUnaryWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyCFunctionWrapper.PyCFunctionUnaryWrapper;
            // Each new cached instance starts with state_0_ at zero and no execute_cache, so its
            // first execute call goes through executeAndSpecialize.
            return new Cached(receiver);
        }

        @GeneratedBy(PyCFunctionWrapper.PyCFunctionUnaryWrapper.class)
        private static final class Cached extends PyCFunctionWrapperGen.InteropLibraryExports.Cached {

            /**
             * Each updater names a private int field of ExecuteData, resolved through
             * ExecuteData.lookup_ because only that class has access to its own private fields.
             */
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_0_");
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_1_");
            /**
             * A single static instance serves every library object, because an inlined node keeps
             * no state of its own: it reads bits 0 to 30 of execute_state_0_ (offset 0, length 31)
             * and the createArgsNode fields of whatever ExecuteData is passed as the inlining
             * target.
             */
            private static final CreateArgumentsNode.CreateAndCheckArgumentsNode INLINED_CREATE_ARGS_NODE_ = CreateArgumentsNodeGen.CreateAndCheckArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(
                            CreateArgumentsNode.CreateAndCheckArgumentsNode.class,
                            EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 31),
                            InlineSupport.IntField.create(ExecuteData.lookup_(), "createArgsNode__field1_"),
                            InlineSupport.IntField.create(ExecuteData.lookup_(), "createArgsNode__field2_"),
                            InlineSupport.IntField.create(ExecuteData.lookup_(), "createArgsNode__field3_"),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field11_", Node.class)));
            /**
             * Takes bits 0 and 1 of execute_state_1_ (offset 0, length 2) plus the two invokeNode
             * fields, so it shares that int without overlapping the exception node's bits.
             */
            private static final PyCFunctionWrapper.CallTargetDispatchNode INLINED_INVOKE_NODE_ = PyCFunctionWrapperFactory.CallTargetDispatchNodeGen.inline(InlineSupport.InlineTarget.create(
                            PyCFunctionWrapper.CallTargetDispatchNode.class,
                            EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "invokeNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "invokeNode__field2_", Node.class)));
            /**
             * Uses bits 2 to 25 of execute_state_1_ (offset 2, length 24, so 2 + 24 = 26 of 32
             * bits), which starts right after the two bits of the invoke node.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(
                            InlineSupport.InlineTarget.create(
                                            CExtCommonNodes.TransformExceptionToNativeNode.class,
                                            EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(2, 24),
                                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class),
                                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));
            /**
             * Bit 0 is set only after execute_cache has been published. Because the field is
             * compilation-final, compiled code folds it as a constant, which is why any change to
             * it first invalidates that code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Adopted child that owns all per-instance cached nodes and the inlined-node storage;
             * it stays null until the first call specializes.
             */
            @Node.Child private ExecuteData execute_cache;

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object arg0Value_, Object... arg1Value) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyCFunctionWrapper.PyCFunctionUnaryWrapper arg0Value = (PyCFunctionWrapper.PyCFunctionUnaryWrapper) arg0Value_;
                int state_0 = state_0_;
                {
                    // The fast path needs both the active bit and a non-null cache. A thread that
                    // sees the bit before it sees the cache reference falls through to specialize
                    // again instead of dereferencing null.
                    if ((state_0 & 0b1) != 0 /* is-active execute */) {
                        ExecuteData s0_ = execute_cache;
                        if (s0_ != null) {
                            // The ExecuteData node itself is the inlining target, so the static
                            // inlined nodes read and write their state in its fields.
                            Node inliningTarget__ = s0_;
                            return arg0Value.execute(arg1Value, inliningTarget__, s0_.toNativeNode_, s0_.callUnaryNode_, INLINED_CREATE_ARGS_NODE_, INLINED_INVOKE_NODE_, s0_.toJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                        }
                    }
                }
                // Leaving compiled code before changing state_0_ keeps compiled code from running
                // on the constant value it folded for that field.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Builds the full cache in one step: it inserts ExecuteData into this node first, then
             * inserts each helper into ExecuteData so the helpers are adopted under it. The
             * inlined nodes need no setup here because their fields start at zero.
             */
            private Object executeAndSpecialize(PyCFunctionWrapper.PyCFunctionUnaryWrapper arg0Value, Object[] arg1Value) throws ArityException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                ExecuteData s0_ = (ExecuteData) insert(new ExecuteData());
                inliningTarget__ = (s0_);
                CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = (CApiTransitions.PythonToNativeNewRefNode) s0_.insert((CApiTransitions.PythonToNativeNewRefNode.create()));
                // The execute path expects every helper to be present, so a factory that returns
                // null fails here, with a clear message, rather than later.
                Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toNativeNode_ = (toNativeNode__);
                CallUnaryMethodNode callUnaryNode__ = (CallUnaryMethodNode) s0_.insert((CallUnaryMethodNode.create()));
                Objects.requireNonNull(callUnaryNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.callUnaryNode_ = (callUnaryNode__);
                CApiTransitions.NativeToPythonNode toJavaNode__ = (CApiTransitions.NativeToPythonNode) s0_.insert((CApiTransitions.NativeToPythonNode.create()));
                Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toJavaNode_ = (toJavaNode__);
                GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = (gil__);
                // The fence makes all child fields written above visible before execute_cache is
                // published, so another thread that reads the reference never sees a half-filled
                // ExecuteData.
                VarHandle.storeStoreFence();
                execute_cache = s0_;
                // The bit is set after the cache is stored, which matches the order the fast path
                // checks: bit first, then a non-null cache.
                state_0 = state_0 | 0b1 /* add-active execute */;
                state_0_ = state_0;
                // The first call uses the local references just created, with the same arguments
                // the fast path passes.
                return arg0Value.execute(arg1Value, inliningTarget__, toNativeNode__, callUnaryNode__, INLINED_CREATE_ARGS_NODE_, INLINED_INVOKE_NODE_, toJavaNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
            }

            /**
             * Holds everything the cached specialization needs. DenyReplace stops the node from
             * being replaced, so the field offsets used by the static inlined nodes stay valid for
             * its lifetime.
             */
            @GeneratedBy(PyCFunctionWrapper.PyCFunctionUnaryWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * These two ints are split into bit ranges for the inlined nodes: all of state_0
                 * except its top bit goes to argument creation, and state_1 is shared between the
                 * invoke node and the exception node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_1_;
                @Node.Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                @Node.Child CallUnaryMethodNode callUnaryNode_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createArgsNode__field1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createArgsNode__field2_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createArgsNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node invokeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node invokeNode__field2_;
                @Node.Child CApiTransitions.NativeToPythonNode toJavaNode_;
                /**
                 * With dimensions = 1, compiled code also treats the elements of this array as
                 * constants, not just the reference to it.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
                @Node.Child GilNode gil_;

                ExecuteData() {
                }

                @SuppressWarnings("all")
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        /**
         * Holds no cached state, so one instance can be used for any receiver this library
         * accepts.
         */
        @GeneratedBy(PyCFunctionWrapper.PyCFunctionUnaryWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyCFunctionWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * This adds only the boundary annotation around the inherited check, which keeps the
             * call out of compiled code on the uncached path.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object arg0Value_, Object... arg1Value) throws ArityException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PyCFunctionWrapper.PyCFunctionUnaryWrapper arg0Value = (PyCFunctionWrapper.PyCFunctionUnaryWrapper) arg0Value_;
                return arg0Value.execute(arg1Value, this, CApiTransitions.PythonToNativeNewRefNode.getUncached(), CallUnaryMethodNode.getUncached(), CreateArgumentsNodeGen.CreateAndCheckArgumentsNodeGen.getUncached(),
                                PyCFunctionWrapperFactory.CallTargetDispatchNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(),
                                GilNode.getUncached());
            }

        }

    }

}
