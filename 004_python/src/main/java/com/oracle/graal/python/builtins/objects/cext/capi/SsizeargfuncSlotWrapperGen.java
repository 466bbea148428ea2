/*
 * Exposes PyProcsWrapper.SsizeargfuncSlotWrapper to Truffle interop through InteropLibrary
 * implementations whose execute message passes the argument array to the wrapper's own execute
 * method, together with the helper nodes it needs: a Python-to-native new-reference converter, a
 * slot caller, an ssize-to-int converter, a native-to-Python converter, an exception transformer
 * and a GIL node. The uncached variant passes shared uncached helpers on every call. The cached
 * variant builds one ExecuteData node on its first execute and keeps the adopted helpers there for
 * later calls. Three of the helpers are inlined and keep their state in fields of that same node.
 * The static initializer registers the export when the class is initialized.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFunFactory;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.interop.ArityException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder only: no instances are made, and its one effect is the registration done by the static
 * initializer at the bottom.
 */
@GeneratedBy(PyProcsWrapper.SsizeargfuncSlotWrapper.class)
@SuppressWarnings("javadoc")
final class SsizeargfuncSlotWrapperGen {

    private SsizeargfuncSlotWrapperGen() {
    }

    /**
     * Factory that InteropLibrary uses to get a cached or an uncached library instance for a
     * SsizeargfuncSlotWrapper receiver.
     */
    @GeneratedBy(PyProcsWrapper.SsizeargfuncSlotWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.SsizeargfuncSlotWrapper.class, false, false, 0);
        }

        /**
         * Returns a new Uncached library for the receiver; the assertion checks the receiver type
         * only when assertions are enabled.
         */
        @Override
        protected InteropLibrary createUncached(Object receiverValue) {
            assert receiverValue instanceof PyProcsWrapper.SsizeargfuncSlotWrapper;
            InteropLibrary lib = new Uncached(receiverValue);
            return lib;
        }

        /**
         * Returns a Cached library; its helper nodes are not created here but on the first execute
         * call.
         */
        @Override
        protected InteropLibrary createCached(Object receiverValue) {
            assert receiverValue instanceof PyProcsWrapper.SsizeargfuncSlotWrapper;
            return new Cached(receiverValue);
        }

        @GeneratedBy(PyProcsWrapper.SsizeargfuncSlotWrapper.class)
        @SuppressWarnings("javadoc")
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiverValue) {
                super(receiverValue);
            }

            @TruffleBoundary
            @Override
            public boolean accepts(Object receiverValue) {
                return super.accepts(receiverValue);
            }

            /**
             * Casts the receiver and forwards the arguments to the wrapper's execute. It supplies
             * each helper's shared uncached instance and passes this library as the inlining
             * target, so no state is kept between calls.
             */
            @TruffleBoundary
            @Override
            public Object execute(Object receiverValue_, Object... argumentsArray) throws ArityException {
                assert accepts(receiverValue_) : "Invalid library usage. Library does not accept given receiver.";
                PyProcsWrapper.SsizeargfuncSlotWrapper receiverValue = ((PyProcsWrapper.SsizeargfuncSlotWrapper) receiverValue_);
                return receiverValue.execute(argumentsArray, this, CApiTransitions.PythonToNativeNewRefNode.getUncached(), TpSlotSizeArgFunFactory.CallSlotSizeArgFunNodeGen.getUncached(), PyProcsWrapperFactory.SsizeAsIntNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }

        }

        /**
         * Library variant adopted into a tree. It specializes once: the first execute builds the
         * helper nodes, and later calls take the fast path.
         */
        @GeneratedBy(PyProcsWrapper.SsizeargfuncSlotWrapper.class)
        @SuppressWarnings("javadoc")
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Child node that owns the helper nodes and the inlined helpers' state; it stays null
             * until executeAndSpecialize publishes it.
             */
            @Child private ExecuteData execute_cache;
            /**
             * Bit 0 is set once execute_cache has been published; zero means the library has not
             * specialized yet.
             */
            @CompilationFinal private int state_0_;

            protected Cached(Object receiverValue) {
                super(receiverValue);
            }

            @Override
            public Object execute(Object receiverValue_, Object... argumentsArray) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiverValue_) : "Invalid library usage. Library does not accept given receiver.";
                // A cached library must already have a parent, because helper nodes are inserted
                // beneath it.
                assert assertAdopted();
                PyProcsWrapper.SsizeargfuncSlotWrapper receiverValue = ((PyProcsWrapper.SsizeargfuncSlotWrapper) receiverValue_);
                int state_0 = state_0_;
                // Fast path: the stored nodes are reused only when the state bit is set and the
                // cache is non-null. ExecuteData is passed as the inlining target, so the inlined
                // helpers read their state from its fields.
                if (state_0 != 0 /* is-active execute(Object[], Node, PythonToNativeNewRefNode, CallSlotSizeArgFun, SsizeAsIntNode, NativeToPythonNode, TransformExceptionToNativeNode, GilNode) */) {
                    ExecuteData s0_;
                    s0_ = execute_cache;
                    if (s0_ != null) {
                        Node inliningTarget__ = s0_;
                        return receiverValue.execute(argumentsArray, inliningTarget__, s0_.toNativeNode_, INLINED_CALL_SLOT_NODE_, INLINED_AS_INT_NODE_, s0_.toJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                    }
                }
                // The cache is not built yet. Compiled code that relied on the unspecialized state
                // is invalidated before that state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiverValue, argumentsArray);
            }

            /**
             * Builds and publishes the helper nodes, then makes the call. Each created helper is
             * inserted under the new ExecuteData so that it is adopted there. The three inlined
             * helpers need no creation, because their state lives in ExecuteData's fields.
             */
            private Object executeAndSpecialize(PyProcsWrapper.SsizeargfuncSlotWrapper receiverValue, Object[] argumentsArray) throws ArityException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                ExecuteData s0_ = insert(new ExecuteData());
                inliningTarget__ = (s0_);
                CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = (s0_.insert((CApiTransitions.PythonToNativeNewRefNode.create())));
                // The helper factories must not return null; if one does, specialization fails
                // here with a NullPointerException instead of storing null.
                Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toNativeNode_ = (toNativeNode__);
                CApiTransitions.NativeToPythonNode toJavaNode__ = (s0_.insert((CApiTransitions.NativeToPythonNode.create())));
                Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toJavaNode_ = (toJavaNode__);
                GilNode gil__ = (s0_.insert((GilNode.create())));
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = (gil__);
                // The fence orders the writes to ExecuteData's fields before the write that
                // publishes it. A thread that sees execute_cache as non-null therefore also sees
                // its children set.
                VarHandle.storeStoreFence();
                execute_cache = s0_;
                // The state bit is set only after the cache is stored. The fast path still checks
                // the cache for null as well.
                state_0 |=  1 /* set-active execute(Object[], Node, PythonToNativeNewRefNode, CallSlotSizeArgFun, SsizeAsIntNode, NativeToPythonNode, TransformExceptionToNativeNode, GilNode) */;
                state_0_ = state_0;
                return receiverValue.execute(argumentsArray, inliningTarget__, toNativeNode__, INLINED_CALL_SLOT_NODE_, INLINED_AS_INT_NODE_, toJavaNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
            }

            /**
             * Handles to ExecuteData's two int state fields. Inlined helpers get ranges of these
             * bits instead of state fields of their own.
             */
            private static final StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = StateField.create(ExecuteData.lookup_(), "execute_state_0_");
            private static final StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER = StateField.create(ExecuteData.lookup_(), "execute_state_1_");

            /**
             * Inlined slot caller: its state takes bits 0 to 4 of execute_state_0_ (offset 0,
             * length 5), and its five node references live in callSlotNode__field1_ through
             * callSlotNode__field5_.
             */
            private static final TpSlotSizeArgFun.CallSlotSizeArgFun INLINED_CALL_SLOT_NODE_ = TpSlotSizeArgFunFactory.CallSlotSizeArgFunNodeGen.inline(InlineTarget.create(TpSlotSizeArgFun.CallSlotSizeArgFun.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 5), ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field1_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field2_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field3_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field4_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field5_", Node.class)));

            /**
             * Inlined ssize-to-int converter: its state takes the next four bits of
             * execute_state_0_, bits 5 to 8, so it does not overlap the slot caller's bits 0 to 4.
             * It needs no reference fields.
             */
            private static final PyProcsWrapper.SsizeAsIntNode INLINED_AS_INT_NODE_ = PyProcsWrapperFactory.SsizeAsIntNodeGen.inline(InlineTarget.create(PyProcsWrapper.SsizeAsIntNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(5, 4)));

            /**
             * Inlined exception transformer: it needs 24 state bits, and 9 + 24 would not fit in
             * one 32-bit int beside the other two helpers. It therefore takes bits 0 to 23 of
             * execute_state_1_, plus one array field and four node fields.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(0, 24), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));

            /**
             * Specialization data node. It holds the cached helper children and, as the inlining
             * target, the state and reference fields that the inlined helpers access through the
             * handles above.
             */
            @GeneratedBy(PyProcsWrapper.SsizeargfuncSlotWrapper.class)
            @DenyReplace
            @SuppressWarnings("unused")
            private static final class ExecuteData extends Node implements SpecializationDataNode {

                /**
                 * Read and written only through the StateField handles, never by direct field
                 * access in this class.
                 */
                @UnsafeAccessedField @CompilationFinal private int execute_state_0_;
                @UnsafeAccessedField @CompilationFinal private int execute_state_1_;
                @Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                /**
                 * Storage for the inlined slot caller's node references, reached through
                 * ReferenceField handles.
                 */
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node callSlotNode__field1_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node callSlotNode__field2_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node callSlotNode__field3_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node callSlotNode__field4_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node callSlotNode__field5_;
                @Child CApiTransitions.NativeToPythonNode toJavaNode_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node transformExceptionToNativeNode__field2_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node transformExceptionToNativeNode__field3_;
                /**
                 * Array storage for the inlined exception transformer; dimensions = 1 also makes
                 * the array's elements compilation-final.
                 */
                @CompilationFinal(dimensions = 1) @UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node transformExceptionToNativeNode__field4_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node transformExceptionToNativeNode__field5_;
                @Child GilNode gil_;

                ExecuteData() {
                }

                /**
                 * Gives the StateField and ReferenceField handles a lookup that can reach this
                 * class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    static {
        // Runs when the class is initialized and makes this export available to InteropLibrary for
        // SsizeargfuncSlotWrapper receivers.
        LibraryExport.register(PyProcsWrapper.SsizeargfuncSlotWrapper.class, new InteropLibraryExports());
    }

}
