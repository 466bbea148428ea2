/*
 * Makes a PyProcsWrapper.InquiryWrapper executable through Truffle's InteropLibrary by forwarding
 * every call to receiver.execute. That call gets an nb_bool slot-calling node, a native-to-Python
 * conversion node, an exception-to-native node and a GIL node. There is a single path with no
 * arity test here, so any argument count goes to receiver.execute. The Cached library builds one
 * ExecuteData node on the first call, publishes it behind a store fence, and then sets bit 0 of
 * state_0_. After that, calls use the stored nodes directly. The Uncached library passes shared
 * uncached helper instances on every call.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiryFactory;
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

@GeneratedBy(PyProcsWrapper.InquiryWrapper.class)
final class InquiryWrapperGen {

    static {
        // Runs once, when this class is initialised, and registers the export under the
        // InquiryWrapper receiver class.
        LibraryExport.register(PyProcsWrapper.InquiryWrapper.class, new LibraryExport[]{new InteropLibraryExports()});
    }

    private InquiryWrapperGen() {
    }

    @GeneratedBy(PyProcsWrapper.InquiryWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.InquiryWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.InquiryWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.InquiryWrapper;
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.InquiryWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Descriptor for ExecuteData's int execute_state_0_. The two inlined nodes below share
             * it by taking separate bit ranges.
             */
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_0_");

            /**
             * subUpdater(0, 4) gives the inlined slot-calling node bits 0 to 3 plus three Node
             * fields of ExecuteData. The single static instance keeps its state in whichever
             * ExecuteData is passed as the inlining target.
             */
            private static final TpSlotInquiry.CallSlotNbBoolNode INLINED_CALL_SLOT_NODE_ = TpSlotInquiryFactory.CallSlotNbBoolNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotInquiry.CallSlotNbBoolNode.class, new InlineSupport.InlinableField[]{Cached.EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field1_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field2_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field3_", Node.class)}));

            /**
             * Takes bits 4 to 27 (offset 4, length 24), directly after the slot node's four bits,
             * and five reference fields of ExecuteData.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, new InlineSupport.InlinableField[]{Cached.EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(4, 24), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)}));

            /**
             * Only bit 0 is ever set, once the cache is built. CompilationFinal lets compiled code
             * fold it as a constant.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Set before state_0_ is updated, which is why the fast path checks it for null even
             * when the state is nonzero.
             */
            @Node.Child private ExecuteData cached_dataCache;

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver_, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyProcsWrapper.InquiryWrapper receiver = (PyProcsWrapper.InquiryWrapper) receiver_;
                int state_0 = state_0_;
                // Any nonzero state means the single path is active, so no arity or other guard is
                // checked here.
                if (state_0 != 0) {
                    ExecuteData s0_ = cached_dataCache;
                    if (s0_ != null) {
                        Node inliningTarget__ = (Node) s0_;
                        return receiver.execute(args, inliningTarget__, INLINED_CALL_SLOT_NODE_, s0_.toJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                    }
                }
                // Reached only while the cache has not been built, for example on the first call.
                // Compiled code is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiver, args);
            }

            private Object executeAndSpecialize(PyProcsWrapper.InquiryWrapper receiver, Object[] args) throws ArityException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Each call that reaches this point builds a fresh ExecuteData. The fast path then
                // uses whatever node was stored last.
                ExecuteData s0_ = super.insert(new ExecuteData());
                inliningTarget__ = (Node) s0_;
                CApiTransitions.NativeToPythonNode toJavaNode__ = (CApiTransitions.NativeToPythonNode) s0_.insert((CApiTransitions.NativeToPythonNode.create()));
                // If create() returns null, this fails with a NullPointerException instead of
                // storing it.
                Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toJavaNode_ = toJavaNode__;
                GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                // Orders the child field writes before the publishing write below, so a thread
                // that reads cached_dataCache sees toJavaNode_ and gil_ already set.
                VarHandle.storeStoreFence();
                cached_dataCache = s0_;
                state_0 = state_0 | 0b1;
                // Setting the bit after publishing matches the fast path, which trusts the state
                // and then null-checks the cache.
                state_0_ = state_0;
                // Uses the local references just created instead of reading the fields again.
                return receiver.execute(args, inliningTarget__, INLINED_CALL_SLOT_NODE_, toJavaNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
            }

            @GeneratedBy(PyProcsWrapper.InquiryWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field3_;
                @Child CApiTransitions.NativeToPythonNode toJavaNode_;
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
                @Child GilNode gil_;

                ExecuteData() {
                }

                /**
                 * Supplies a lookup with private access to ExecuteData so the InlineSupport field
                 * descriptors can reach its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        @GeneratedBy(PyProcsWrapper.InquiryWrapper.class)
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
                PyProcsWrapper.InquiryWrapper receiver = (PyProcsWrapper.InquiryWrapper) receiver_;
                // The library passes itself as the inlining target, since the uncached helpers
                // keep no per-node fields.
                return receiver.execute(args, this, TpSlotInquiryFactory.CallSlotNbBoolNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }

        }

    }

}
