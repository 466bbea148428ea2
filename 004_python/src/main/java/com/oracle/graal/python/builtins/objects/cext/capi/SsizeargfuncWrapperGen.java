/*
 * Exposes PyProcsWrapper.SsizeargfuncWrapper to Truffle interop. Its InteropLibrary
 * implementations forward execute to the wrapper's own execute method along with helper nodes that
 * convert to native new references, call a binary method, convert native results back to Python,
 * turn exceptions into native form and handle the GIL. The uncached variant passes shared uncached
 * helpers each time. The cached variant creates an ExecuteData node on first use and keeps four
 * helpers as its children for later calls. Only the exception transformer is inlined, so one int
 * state field is enough, unlike the slot wrapper's export.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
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
 * Holder only: never instantiated; the static initializer at the bottom does the registration.
 */
@GeneratedBy(PyProcsWrapper.SsizeargfuncWrapper.class)
@SuppressWarnings("javadoc")
final class SsizeargfuncWrapperGen {

    private SsizeargfuncWrapperGen() {
    }

    /**
     * Factory through which InteropLibrary obtains cached or uncached libraries for
     * SsizeargfuncWrapper receivers.
     */
    @GeneratedBy(PyProcsWrapper.SsizeargfuncWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.SsizeargfuncWrapper.class, false, false, 0);
        }

        /**
         * Returns a new Uncached library; the receiver-type assertion applies only with assertions
         * enabled.
         */
        @Override
        protected InteropLibrary createUncached(Object receiverValue) {
            assert receiverValue instanceof PyProcsWrapper.SsizeargfuncWrapper;
            InteropLibrary lib = new Uncached(receiverValue);
            return lib;
        }

        /**
         * Returns a Cached library; helper creation is deferred to its first execute.
         */
        @Override
        protected InteropLibrary createCached(Object receiverValue) {
            assert receiverValue instanceof PyProcsWrapper.SsizeargfuncWrapper;
            return new Cached(receiverValue);
        }

        @GeneratedBy(PyProcsWrapper.SsizeargfuncWrapper.class)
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
             * Forwards the arguments to the wrapper with the uncached instance of each helper,
             * using this library as the inlining target; nothing is cached between calls.
             */
            @TruffleBoundary
            @Override
            public Object execute(Object receiverValue_, Object... argumentsArray) throws ArityException {
                assert accepts(receiverValue_) : "Invalid library usage. Library does not accept given receiver.";
                PyProcsWrapper.SsizeargfuncWrapper receiverValue = ((PyProcsWrapper.SsizeargfuncWrapper) receiverValue_);
                return receiverValue.execute(argumentsArray, this, CApiTransitions.PythonToNativeNewRefNode.getUncached(), CallBinaryMethodNode.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }

        }

        /**
         * Variant adopted into a tree. It builds its helper nodes once, on the first execute, and
         * reuses them after that.
         */
        @GeneratedBy(PyProcsWrapper.SsizeargfuncWrapper.class)
        @SuppressWarnings("javadoc")
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Holds the helper children and the inlined transformer's state; null until
             * executeAndSpecialize publishes it.
             */
            @Child private ExecuteData execute_cache;
            /**
             * Bit 0 marks that execute_cache has been published.
             */
            @CompilationFinal private int state_0_;

            protected Cached(Object receiverValue) {
                super(receiverValue);
            }

            @Override
            public Object execute(Object receiverValue_, Object... argumentsArray) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiverValue_) : "Invalid library usage. Library does not accept given receiver.";
                // The library must have a parent, since helpers are inserted beneath it.
                assert assertAdopted();
                PyProcsWrapper.SsizeargfuncWrapper receiverValue = ((PyProcsWrapper.SsizeargfuncWrapper) receiverValue_);
                int state_0 = state_0_;
                // Fast path only when the state bit is set and the cache is present. Four helpers
                // come from the cache's children, and the inlined transformer uses ExecuteData as
                // its target.
                if (state_0 != 0 /* is-active execute(Object[], Node, PythonToNativeNewRefNode, CallBinaryMethodNode, NativeToPythonNode, TransformExceptionToNativeNode, GilNode) */) {
                    ExecuteData s0_;
                    s0_ = execute_cache;
                    if (s0_ != null) {
                        Node inliningTarget__ = s0_;
                        return receiverValue.execute(argumentsArray, inliningTarget__, s0_.toNativeNode_, s0_.executeNode_, s0_.toJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                    }
                }
                // First call, or a call before the cache was published: compiled code is
                // invalidated and the slow path builds the cache.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiverValue, argumentsArray);
            }

            /**
             * Creates ExecuteData, inserts the four non-inlined helpers under it, publishes it,
             * and then makes the call with the same helpers.
             */
            private Object executeAndSpecialize(PyProcsWrapper.SsizeargfuncWrapper receiverValue, Object[] argumentsArray) throws ArityException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Inserting ExecuteData adopts it under this library, and each helper inserted
                // under it is adopted in turn.
                ExecuteData s0_ = insert(new ExecuteData());
                inliningTarget__ = (s0_);
                CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = (s0_.insert((CApiTransitions.PythonToNativeNewRefNode.create())));
                Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toNativeNode_ = (toNativeNode__);
                // Binary-method caller, kept as an ordinary cached child rather than inlined.
                CallBinaryMethodNode executeNode__ = (s0_.insert((CallBinaryMethodNode.create())));
                // A null factory result is refused with a NullPointerException, so no null helper
                // is ever stored.
                Objects.requireNonNull(executeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.executeNode_ = (executeNode__);
                CApiTransitions.NativeToPythonNode toJavaNode__ = (s0_.insert((CApiTransitions.NativeToPythonNode.create())));
                Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toJavaNode_ = (toJavaNode__);
                GilNode gil__ = (s0_.insert((GilNode.create())));
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = (gil__);
                // Makes every field write above visible before execute_cache is set, so any thread
                // that sees the cache also sees its children.
                VarHandle.storeStoreFence();
                execute_cache = s0_;
                // Setting the bit after publishing keeps the fast path from running before the
                // cache exists.
                state_0 |=  1 /* set-active execute(Object[], Node, PythonToNativeNewRefNode, CallBinaryMethodNode, NativeToPythonNode, TransformExceptionToNativeNode, GilNode) */;
                state_0_ = state_0;
                return receiverValue.execute(argumentsArray, inliningTarget__, toNativeNode__, executeNode__, toJavaNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
            }

            /**
             * Handle to execute_state_0_, the single state field, which the inlined transformer
             * uses.
             */
            private static final StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = StateField.create(ExecuteData.lookup_(), "execute_state_0_");

            /**
             * Inlined exception transformer: bits 0 to 23 of execute_state_0_, plus one array
             * field and four node fields in ExecuteData. This file has no other inlined helper, so
             * it can share the first state int.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 24), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));

            /**
             * Specialization data node: cached helper children plus the fields the inlined
             * transformer reads and writes through the handles above.
             */
            @GeneratedBy(PyProcsWrapper.SsizeargfuncWrapper.class)
            @DenyReplace
            @SuppressWarnings("unused")
            private static final class ExecuteData extends Node implements SpecializationDataNode {

                /**
                 * Accessed only through the StateField handle.
                 */
                @UnsafeAccessedField @CompilationFinal private int execute_state_0_;
                @Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                /**
                 * The binary-method caller created in executeAndSpecialize.
                 */
                @Child CallBinaryMethodNode executeNode_;
                @Child CApiTransitions.NativeToPythonNode toJavaNode_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node transformExceptionToNativeNode__field2_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node transformExceptionToNativeNode__field3_;
                /**
                 * Array storage for the inlined transformer; its elements are compilation-final as
                 * well.
                 */
                @CompilationFinal(dimensions = 1) @UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node transformExceptionToNativeNode__field4_;
                @Child @UnsafeAccessedField private com.oracle.truffle.api.nodes.Node transformExceptionToNativeNode__field5_;
                @Child GilNode gil_;

                ExecuteData() {
                }

                /**
                 * Lookup that gives the field handles access to this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    static {
        // Registers the export at class initialization so that InteropLibrary finds it for
        // SsizeargfuncWrapper receivers.
        LibraryExport.register(PyProcsWrapper.SsizeargfuncWrapper.class, new InteropLibraryExports());
    }

}
