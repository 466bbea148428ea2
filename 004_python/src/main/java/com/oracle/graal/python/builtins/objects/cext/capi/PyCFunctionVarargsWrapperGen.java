/*
 * Connects PyCFunctionVarargsWrapper objects to Truffle's InteropLibrary. A call to execute on
 * such a wrapper forwards the raw argument array, together with a fixed set of helper nodes, to
 * the wrapper's own execute method. A static initializer registers one export that creates either
 * a Cached library or an Uncached library. The Cached library builds its helpers on the first call
 * and keeps them in an ExecuteData child node. The Uncached library passes shared uncached helper
 * instances on every call. In the cached path the argument-creation, call-dispatch and
 * exception-translation helpers are inlined, keeping their state in fields of ExecuteData instead
 * of being separate nodes.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNodeGen;
import com.oracle.graal.python.nodes.argument.positional.ExecutePositionalStarargsNode;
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

@GeneratedBy(PyCFunctionWrapper.PyCFunctionVarargsWrapper.class)
final class PyCFunctionVarargsWrapperGen {

    static {
        // Registration runs when this class is initialized, so the interop library can find the
        // export for the wrapper class; the array lists a single export.
        LibraryExport.register(PyCFunctionWrapper.PyCFunctionVarargsWrapper.class, new LibraryExport[]{new InteropLibraryExports()});
    }

    private PyCFunctionVarargsWrapperGen() {
    }

    /**
     * Factory handed to the library registry; it picks the Cached or Uncached implementation for a
     * receiver, and both factory methods assert that the receiver is a PyCFunctionVarargsWrapper.
     */
    @GeneratedBy(PyCFunctionWrapper.PyCFunctionVarargsWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyCFunctionWrapper.PyCFunctionVarargsWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiverValue) {
            assert receiverValue instanceof PyCFunctionWrapper.PyCFunctionVarargsWrapper;
            InteropLibrary lib = new Uncached(receiverValue);
            return lib;
        }

        @Override
        protected InteropLibrary createCached(Object receiverValue) {
            assert receiverValue instanceof PyCFunctionWrapper.PyCFunctionVarargsWrapper;
            return new Cached(receiverValue);
        }

        /**
         * Per-site library instance. Bit 0 of state_0_ marks that execute_cache has been filled.
         * The static inlined helpers below hold no per-site data themselves; they read and write
         * their state through whichever ExecuteData instance is passed to them as inlining target.
         */
        @GeneratedBy(PyCFunctionWrapper.PyCFunctionVarargsWrapper.class)
        private static final class Cached extends PyCFunctionWrapperGen.InteropLibraryExports.Cached {

            /**
             * Field handles into ExecuteData's two state ints; each inlined helper below takes its
             * own slice of these bits via subUpdater.
             */
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup(), "execute_state_0_");
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup(), "execute_state_1_");
            /**
             * Argument creation and checking keeps its state in bits 0 to 30 of execute_state_0_
             * plus three int fields and eight Node fields of ExecuteData. Because the object is
             * static, it serves every Cached instance.
             */
            private static final CreateArgumentsNode.CreateAndCheckArgumentsNode INLINED_CREATE_ARGS_NODE_ = CreateArgumentsNodeGen.CreateAndCheckArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.CreateAndCheckArgumentsNode.class,
                            EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 31), InlineSupport.IntField.create(ExecuteData.lookup(), "createArgsNode__field1_"), InlineSupport.IntField.create(ExecuteData.lookup(),
                                            "createArgsNode__field2_"), InlineSupport.IntField.create(ExecuteData.lookup(), "createArgsNode__field3_"), InlineSupport.ReferenceField.create(ExecuteData.lookup(), "createArgsNode__field4_",
                                                            Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup(), "createArgsNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup(), "createArgsNode__field6_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup(),
                                            "createArgsNode__field7_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup(), "createArgsNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup(), "createArgsNode__field9_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup(), "createArgsNode__field10_",
                                            Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup(), "createArgsNode__field11_", Node.class)));
            /**
             * Call-target dispatch uses the two low bits of execute_state_1_ (its direct and
             * indirect flags) and two Node fields.
             */
            private static final PyCFunctionWrapper.CallTargetDispatchNode INLINED_INVOKE_NODE_ = PyCFunctionWrapperFactory.CallTargetDispatchNodeGen.inline(InlineSupport.InlineTarget.create(PyCFunctionWrapper.CallTargetDispatchNode.class,
                            EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(ExecuteData.lookup(), "invokeNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup(), "invokeNode__field2_", Node.class)));
            /**
             * Exception translation takes 24 bits of execute_state_1_ starting at bit 2, so it
             * never overlaps the dispatch bits, plus one Object array field and four Node fields.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(
                            CExtCommonNodes.TransformExceptionToNativeNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(2, 24), InlineSupport.ReferenceField.create(ExecuteData.lookup(),
                                            "transformExceptionToNativeNode__field1_", Object[].class), InlineSupport.ReferenceField.create(ExecuteData.lookup(), "transformExceptionToNativeNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup(), "transformExceptionToNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup(),
                                            "transformExceptionToNativeNode__field4_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup(), "transformExceptionToNativeNode__field5_", Node.class)));

            /**
             * Bit 0 is set once executeAndSpecialize has stored execute_cache; no other bit of
             * this field is used here.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Holds the helper child nodes and the inlined state; null until the first
             * specializing call.
             */
            @Node.Child private ExecuteData execute_cache;

            protected Cached(Object receiverValue) {
                super(receiverValue);
            }

            /**
             * The receiver cast is checked only by the accepts assertion, so callers must pair
             * this library instance with a receiver it accepts.
             */
            @Override
            public Object execute(Object receiver_, Object... arguments) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyCFunctionWrapper.PyCFunctionVarargsWrapper receiver = (PyCFunctionWrapper.PyCFunctionVarargsWrapper) receiver_;
                int state_0 = state_0_;
                // Fast path needs both the state bit and a non-null cache. The same ExecuteData
                // object is passed as inlining target (second argument) and as holder of the
                // non-inlined helpers passed alongside it.
                if (state_0 != 0) {
                    ExecuteData s0_ = execute_cache;
                    if (s0_ != null) {
                        return receiver.execute(arguments, s0_, s0_.toNativeNode_, s0_.posStarargsNode_, INLINED_CREATE_ARGS_NODE_, INLINED_INVOKE_NODE_, s0_.toJavaNode_,
                                        INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                    }
                }
                // Reached on the first call. Invalidating before specializing discards any
                // compiled code that was built while the cache was still empty.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiver, arguments);
            }

            /**
             * One instance per Cached library, inserted as its child so the helper nodes placed in
             * it have a parent chain. Fields marked UnsafeAccessedField are touched only by the
             * inlined helpers through the static field handles.
             */
            @GeneratedBy(PyCFunctionWrapper.PyCFunctionVarargsWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Field handles look this field up by name, so renaming it or its neighbours makes
                 * the static handle creation in Cached fail.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                /**
                 * Shared by dispatch (bits 0 and 1) and exception translation (bits 2 to 25).
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_1_;
                @Node.Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                @Node.Child ExecutePositionalStarargsNode posStarargsNode_;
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
                 * CompilationFinal with one dimension lets compiled code treat the array's
                 * elements, not just the reference, as constants.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
                @Node.Child GilNode gil_;

                ExecuteData() {
                }

                /**
                 * Gives the static field handles access to this class's private fields; the lookup
                 * has to be taken inside ExecuteData for that access to work.
                 */
                private static MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Builds one ExecuteData and inserts it under this library, then creates and inserts
             * the four non-inlined helpers into it. Each helper is checked for null, because the
             * fast path treats a stored null the same as a missing helper.
             */
            private Object executeAndSpecialize(PyCFunctionWrapper.PyCFunctionVarargsWrapper receiver, Object[] arguments) throws ArityException {
                int state_0 = state_0_;
                ExecuteData s0_ = new ExecuteData();
                s0_ = insert((s0_));
                CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = (s0_.insert((CApiTransitions.PythonToNativeNewRefNode.create())));
                Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toNativeNode_ = (toNativeNode__);
                ExecutePositionalStarargsNode posStarargsNode__ = (s0_.insert((ExecutePositionalStarargsNode.create())));
                Objects.requireNonNull(posStarargsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.posStarargsNode_ = (posStarargsNode__);
                CApiTransitions.NativeToPythonNode toJavaNode__ = (s0_.insert((CApiTransitions.NativeToPythonNode.create())));
                Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toJavaNode_ = (toJavaNode__);
                GilNode gil__ = (s0_.insert((GilNode.create())));
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                // Fence makes every child field stored above visible before execute_cache is
                // published, so another thread that sees the cache also sees its helpers set.
                VarHandle.storeStoreFence();
                execute_cache = s0_;
                // The bit is set only after the cache is stored; the fast path checks the bit and
                // then also checks that the cache is non-null.
                state_0 = state_0 | 0b1 /* add-active-specialization-execute-0 */;
                state_0_ = state_0;
                // This first call uses the local variables directly instead of rereading
                // execute_cache.
                return receiver.execute(arguments, s0_, toNativeNode__, posStarargsNode__, INLINED_CREATE_ARGS_NODE_, INLINED_INVOKE_NODE_, toJavaNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
            }

        }

        /**
         * Used where no node tree holds state; it keeps no fields of its own.
         */
        @GeneratedBy(PyCFunctionWrapper.PyCFunctionVarargsWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyCFunctionWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiverValue) {
                super(receiverValue);
            }

            /**
             * TruffleBoundary keeps these calls out of partial evaluation; acceptance is decided
             * by the parent check.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver_) {
                return super.accepts(receiver_);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object receiver_, Object... arguments) throws ArityException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PyCFunctionWrapper.PyCFunctionVarargsWrapper receiver = (PyCFunctionWrapper.PyCFunctionVarargsWrapper) receiver_;
                // Passes this library instance where the cached path passes ExecuteData, plus the
                // uncached instance of each helper, in the same argument order as the cached call.
                return receiver.execute(arguments, this, CApiTransitions.PythonToNativeNewRefNode.getUncached(), ExecutePositionalStarargsNode.getUncached(),
                                CreateArgumentsNodeGen.CreateAndCheckArgumentsNodeGen.getUncached(), PyCFunctionWrapperFactory.CallTargetDispatchNodeGen.getUncached(),
                                CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }

        }

    }

}
