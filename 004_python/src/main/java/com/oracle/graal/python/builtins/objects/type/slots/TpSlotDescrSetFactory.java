/*
 * Routes a descriptor-set slot call, carrying self, obj and value, to the handler that fits the
 * runtime class of the TpSlot it is given. Two node families sit here: one calls native slots
 * only, and the other picks among a per-slot cached builtin, a Python set, a Python delete, a
 * native call and a generic builtin call. Each cached form keeps a bit-packed state word plus
 * per-path data nodes. Its execute tests the active bits and guards first, and on a miss it drops
 * to the interpreter and calls executeAndSpecialize. That method builds the needed nodes,
 * publishes them behind a store-store fence, sets the state bit last and then runs the chosen
 * path. Uncached forms keep no state and pass uncached helper nodes on every call.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Outer holder for the node classes of the two slot-call operations; it has no state of its own.
 */
@GeneratedBy(TpSlotDescrSet.class)
public final class TpSlotDescrSetFactory {

    /**
     * Offers only an inlined form and an uncached form of the native descriptor-set caller, with
     * no create(). The inlined form keeps its state in fields of a host node, so any user must
     * supply matching fields through inline().
     */
    @GeneratedBy(TpSlotDescrSet.CallNativeSlotDescrSet.class)
    static final class CallNativeSlotDescrSetNodeGen {

        /**
         * This nested class has no fields, so one instance serves every caller of getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Builds the error raised when the slot is not a native slot. The boundary keeps the array
         * allocation and exception construction out of compiled code. The argument array holds
         * inliningTarget first, then slot, self, obj and value, so the reported values appear in
         * that order.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value, arg4Value});
        }

        /**
         * Returns the shared stateless instance. Each helper it uses is also fetched uncached per
         * call, so it suits cold paths where no node tree is available.
         */
        @NeverDefault
        public static TpSlotDescrSet.CallNativeSlotDescrSet getUncached() {
            return UNCACHED;
        }

        /**
         * The host must give a 6-bit state field and six reference fields in this exact order:
         * three Node slots for the self, obj and value converters, an Object slot and a Node slot
         * owned by the inlined external invoke node, and a Node slot for the result checker. The
         * constructor reads them back by index 1 to 6 in the same order.
         */
        @NeverDefault
        public static TpSlotDescrSet.CallNativeSlotDescrSet inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined variant that owns no mutable fields itself; every cached node and state bit
         * lives in the host passed as inliningTarget and is reached through the field handles
         * below. Being unadoptable and not replaceable, it is never a child in the tree and one
         * instance can serve every host laid out alike.
         */
        @GeneratedBy(TpSlotDescrSet.CallNativeSlotDescrSet.class)
        @DenyReplace
        private static final class Inlined extends TpSlotDescrSet.CallNativeSlotDescrSet implements UnadoptableNode {

            /**
             * Six host bits: bit 0 marks callNative as active, bits 1 to 4 belong to the inlined
             * thread-state node, and bit 5 belongs to the inlined external invoke node.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Host slot for the converter applied to self; null until the first native call on
             * that host.
             */
            private final InlineSupport.ReferenceField<CApiTransitions.PythonToNativeNode> selfToNativeNode_;
            /**
             * Host slot for the converter applied to obj; filled in the same specialization step
             * as the self converter.
             */
            private final InlineSupport.ReferenceField<CApiTransitions.PythonToNativeNode> objToNativeNode_;
            /**
             * Host slot for the converter applied to value; filled in the same step as the other
             * two converters.
             */
            private final InlineSupport.ReferenceField<CApiTransitions.PythonToNativeNode> valueToNativeNode_;
            /**
             * Object-typed host slot handed whole to the inlined external invoke node; this class
             * never reads it directly, only passes it through.
             */
            private final InlineSupport.ReferenceField<Object> externalInvokeNode__field1_;
            /**
             * Second host slot owned by the inlined external invoke node.
             */
            private final InlineSupport.ReferenceField<Node> externalInvokeNode__field2_;
            /**
             * Host slot for the node that checks the native result, passed to callNative after the
             * invoke node.
             */
            private final InlineSupport.ReferenceField<ExternalFunctionNodes.InitCheckFunctionResultNode> checkResultNode_;
            /**
             * Needs only state bits and no reference fields, so it shares the state word instead
             * of taking a slot of its own.
             */
            private final PythonContext.GetThreadStateNode getThreadStateNode_;
            /**
             * Bound to bit 5 of the state word plus the two reference slots above, so its cache
             * lives in the same host.
             */
            private final ExternalFunctionNodes.ExternalFunctionInvokeNode externalInvokeNode_;


            private Inlined(InlineSupport.InlineTarget target) {
                // Only in assertion runs, this checks that the host declared fields for a type
                // compatible with CallNativeSlotDescrSet, catching a mismatched host early.
                assert target.getTargetClass().isAssignableFrom(TpSlotDescrSet.CallNativeSlotDescrSet.class);
                // Index 0 is the state field, taking 6 bits; the reference indices that follow
                // must match the order declared in inline().
                this.state_0_ = target.getState(0, 6);
                this.selfToNativeNode_ = target.getReference(1, CApiTransitions.PythonToNativeNode.class);
                this.objToNativeNode_ = target.getReference(2, CApiTransitions.PythonToNativeNode.class);
                this.valueToNativeNode_ = target.getReference(3, CApiTransitions.PythonToNativeNode.class);
                this.externalInvokeNode__field1_ = target.getReference(4, Object.class);
                this.externalInvokeNode__field2_ = target.getReference(5, Node.class);
                this.checkResultNode_ = target.getReference(6, ExternalFunctionNodes.InitCheckFunctionResultNode.class);
                // subUpdater(1, 4) gives the thread-state node bits 1 to 4 only. Its writes
                // therefore never clear bit 0, which records that callNative has been specialized.
                this.getThreadStateNode_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, state_0_.subUpdater(1, 4)));
                // subUpdater(5, 1) gives the invoke node bit 5 alone. With bits 0 to 4 already
                // taken, this makes up exactly the six bits the host was asked for.
                this.externalInvokeNode_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class, state_0_.subUpdater(5, 1), externalInvokeNode__field1_, externalInvokeNode__field2_));
            }

            /**
             * Fast path. The native call runs only when bit 0 is set, the slot is a TpSlotNative
             * and all four cached nodes read back non-null from the host. If any one fails,
             * control goes to specialization, which builds a fresh set of nodes.
             */
            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object obj, Object value) {
                // Reads the state through the handle, since this inlined node has no state field
                // of its own.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active callNative(TpSlotNative) */) {
                    if (slot instanceof TpSlot.TpSlotNative s0_) {
                        CApiTransitions.PythonToNativeNode selfToNativeNode__ = this.selfToNativeNode_.get(inliningTarget);
                        if (selfToNativeNode__ != null) {
                            CApiTransitions.PythonToNativeNode objToNativeNode__ = this.objToNativeNode_.get(inliningTarget);
                            if (objToNativeNode__ != null) {
                                CApiTransitions.PythonToNativeNode valueToNativeNode__ = this.valueToNativeNode_.get(inliningTarget);
                                if (valueToNativeNode__ != null) {
                                    ExternalFunctionNodes.InitCheckFunctionResultNode checkResultNode__ = this.checkResultNode_.get(inliningTarget);
                                    if (checkResultNode__ != null) {
                                        // In assertion runs, checks that the host passed in really
                                        // carries this state field and the two reference fields
                                        // used by the invoke node.
                                        assert InlineSupport.validate(inliningTarget, state_0_, state_0_, new InlineSupport.InlinableField[]{externalInvokeNode__field1_, externalInvokeNode__field2_});
                                        // Passes the inlined thread-state and invoke nodes, which
                                        // read their own state from inliningTarget, together with
                                        // the four cached nodes loaded above.
                                        TpSlotDescrSet.CallNativeSlotDescrSet.callNative(frame, inliningTarget, s0_, self, obj, value, getThreadStateNode_, selfToNativeNode__, objToNativeNode__, valueToNativeNode__, externalInvokeNode_, checkResultNode__);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // A miss may change the state, which compiled code treats as constant, so compiled
                // code is dropped here before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, slot, self, obj, value);
            }

            /**
             * Builds one converter each for self, obj and value plus a result checker. Each is
             * inserted under the host so it gets adopted, and is stored behind a fence, so a
             * thread that sees the reference also sees a fully built node. Any slot that is not
             * native ends in UnsupportedSpecializationException.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object obj, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                if (slot instanceof TpSlot.TpSlotNative s0_) {
                    // The host adopts the node here, because this inlined object cannot hold
                    // children itself.
                    CApiTransitions.PythonToNativeNode selfToNativeNode__ = (CApiTransitions.PythonToNativeNode) inliningTarget.insert((CApiTransitions.PythonToNativeNode.create()));
                    // The cache may not hold null. A factory that returned null would fail here
                    // instead of leaving a null that the fast path would read as not yet
                    // initialized.
                    Objects.requireNonNull(selfToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Keeps the node's construction visible before the reference write that
                    // follows.
                    VarHandle.storeStoreFence();
                    this.selfToNativeNode_.set(inliningTarget, selfToNativeNode__);
                    CApiTransitions.PythonToNativeNode objToNativeNode__ = (CApiTransitions.PythonToNativeNode) inliningTarget.insert((CApiTransitions.PythonToNativeNode.create()));
                    Objects.requireNonNull(objToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.objToNativeNode_.set(inliningTarget, objToNativeNode__);
                    CApiTransitions.PythonToNativeNode valueToNativeNode__ = (CApiTransitions.PythonToNativeNode) inliningTarget.insert((CApiTransitions.PythonToNativeNode.create()));
                    Objects.requireNonNull(valueToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.valueToNativeNode_.set(inliningTarget, valueToNativeNode__);
                    ExternalFunctionNodes.InitCheckFunctionResultNode checkResultNode__ = (ExternalFunctionNodes.InitCheckFunctionResultNode) inliningTarget.insert((ExternalFunctionNodesFactory.InitCheckFunctionResultNodeGen.create()));
                    Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.checkResultNode_.set(inliningTarget, checkResultNode__);
                    // The active bit is set only after all four references are stored. A fast path
                    // that sees bit 0 can still find a null slot, and it falls back to
                    // specializing when that happens.
                    state_0 = state_0 | 0b1 /* add-active callNative(TpSlotNative) */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, state_0_, new InlineSupport.InlinableField[]{externalInvokeNode__field1_, externalInvokeNode__field2_});
                    TpSlotDescrSet.CallNativeSlotDescrSet.callNative(frame, inliningTarget, s0_, self, obj, value, getThreadStateNode_, selfToNativeNode__, objToNativeNode__, valueToNativeNode__, externalInvokeNode_, checkResultNode__);
                    return;
                }
                // Reached for any slot type other than TpSlotNative, including null, because
                // instanceof is false for null.
                throw CallNativeSlotDescrSetNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slot, self, obj, value);
            }

        }

        /**
         * Stateless form: each call fetches the uncached thread-state node, converters, invoke
         * node and result checker, so nothing is kept between calls.
         */
        @GeneratedBy(TpSlotDescrSet.CallNativeSlotDescrSet.class)
        @DenyReplace
        private static final class Uncached extends TpSlotDescrSet.CallNativeSlotDescrSet implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object obj, Object value) {
                // In compiled code this drops to the interpreter, so the uncached path always runs
                // interpreted.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlot.TpSlotNative s0_) {
                // The same uncached converter is passed for all three positions, because uncached
                // nodes keep no per-use state to tell apart.
                TpSlotDescrSet.CallNativeSlotDescrSet.callNative(frame, inliningTarget, s0_, self, obj, value, PythonContext.GetThreadStateNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(), ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(), ExternalFunctionNodesFactory.InitCheckFunctionResultNodeGen.getUncached());
                return;
                }
                // Non-native slots, including null, fail with the same exception as the cached
                // form.
                throw CallNativeSlotDescrSetNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slot, self, obj, value);
            }

        }
    }

    /**
     * Main dispatcher for descriptor-set slots. State bits: 0b1 cached builtin, 0b10 generic
     * builtin, 0b100 Python set, 0b1000 Python delete, 0b10000 native. Execute tests them in the
     * order cached builtin, Python set or delete, native, generic builtin, so a builtin slot found
     * in the per-slot cache never reaches the generic path.
     */
    @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
    public static final class CallSlotDescrSetNodeGen extends TpSlotDescrSet.CallSlotDescrSet {

        /**
         * Handle for the int state inside CallPythonSetData. It is shared by the static inlined
         * dispatcher and raise node, which use the data node instance as their inlining target.
         */
        private static final InlineSupport.StateField CALL_PYTHON_SET_CALL_SLOT_DESCR_SET_CALL_PYTHON_SET_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonSetData.lookup_(), "callPythonSet_state_0_");
        /**
         * Same kind of handle for the delete path's state int inside CallPythonDelData.
         */
        private static final InlineSupport.StateField CALL_PYTHON_DEL_CALL_SLOT_DESCR_SET_CALL_PYTHON_DEL_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonDelData.lookup_(), "callPythonDel_state_0_");
        /**
         * Handle for the native path's state int inside CallNativeData, of which the inlined
         * native caller uses 6 bits.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_DESCR_SET_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        /**
         * Handle for the generic builtin path's state int, used only by its condition profile.
         */
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_SLOT_DESCR_SET_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");
        /**
         * Compiled code treats this as a constant, so every write happens in executeAndSpecialize
         * after execute has already left compiled code.
         */
        @CompilerDirectives.CompilationFinal
        private int state_0_;
        /**
         * Head of a linked list of per-slot builtin entries, holding at most three. It is read
         * with a volatile load and swapped by compare-and-set through
         * CALL_CACHED_BUILTIN_CACHE_UPDATER, so concurrent specializers do not drop each other's
         * entries.
         */
        @Child
        @InlineSupport.UnsafeAccessedField
        private CallCachedBuiltinData callCachedBuiltin_cache;
        /**
         * Created the first time a Python slot runs with a real value; it also serves as the
         * inlining target for the set dispatcher and raise node.
         */
        @Child
        private CallPythonSetData callPythonSet_cache;
        /**
         * Created the first time a Python slot runs with the no-value marker, which selects
         * deletion.
         */
        @Child
        private CallPythonDelData callPythonDel_cache;
        /**
         * Created the first time a native slot is seen; it holds all the storage the inlined
         * native caller needs.
         */
        @Child
        private CallNativeData callNative_cache;
        /**
         * Created once a builtin slot overflows or bypasses the per-slot cache; it holds the call
         * context and indirect call node.
         */
        @Child
        private CallGenericBuiltinData callGenericBuiltin_cache;
        /**
         * The dispatcher keeps its state in bits 0 to 7 of the CallPythonSetData int and three
         * Node slots there. Because it reads all storage from the data node passed as
         * inliningTarget, one static instance serves every node of this class.
         */
        private static final PythonDispatchers.TernaryPythonSlotDispatcherNode INLINED_CALL_PYTHON_SET_DISPATCHER_NODE_ = PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.TernaryPythonSlotDispatcherNode.class, CALL_PYTHON_SET_CALL_SLOT_DESCR_SET_CALL_PYTHON_SET_STATE_0_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_dispatcherNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_dispatcherNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_dispatcherNode__field3_", Node.class)));
        /**
         * The raise node takes bit 8 of the same int plus one Node slot. The dispatcher's bits 0
         * to 7 and this bit 8 fill nine bits without overlap.
         */
        private static final PRaiseNode.Lazy INLINED_CALL_PYTHON_SET_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, CALL_PYTHON_SET_CALL_SLOT_DESCR_SET_CALL_PYTHON_SET_STATE_0_UPDATER.subUpdater(8, 1), InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_raiseNode__field1_", Node.class)));
        /**
         * Binary dispatcher for deletion, since no value is forwarded. Its layout mirrors the set
         * dispatcher's, but inside CallPythonDelData.
         */
        private static final PythonDispatchers.BinaryPythonSlotDispatcherNode INLINED_CALL_PYTHON_DEL_DISPATCHER_NODE_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, CALL_PYTHON_DEL_CALL_SLOT_DESCR_SET_CALL_PYTHON_DEL_STATE_0_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_dispatcherNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_dispatcherNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_dispatcherNode__field3_", Node.class)));
        /**
         * Raise node for deletion at bit 8 of the delete path's int, next to the dispatcher's
         * eight bits.
         */
        private static final PRaiseNode.Lazy INLINED_CALL_PYTHON_DEL_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, CALL_PYTHON_DEL_CALL_SLOT_DESCR_SET_CALL_PYTHON_DEL_STATE_0_UPDATER.subUpdater(8, 1), InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_raiseNode__field1_", Node.class)));
        /**
         * The native caller is inlined into CallNativeData with 6 state bits and six reference
         * slots. Their types (three Node, one Object, two Node) match the order
         * CallNativeSlotDescrSetNodeGen.inline demands.
         */
        private static final TpSlotDescrSet.CallNativeSlotDescrSet INLINED_CALL_NATIVE_CALL_NATIVE_SLOT_ = CallNativeSlotDescrSetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrSet.CallNativeSlotDescrSet.class, CALL_NATIVE_CALL_SLOT_DESCR_SET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field1_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field2_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field3_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field4_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field5_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field6_", Node.class)));
        /**
         * Two-bit condition profile in the generic builtin data node, passed to callGenericBuiltin
         * as the null-frame profile.
         */
        private static final InlinedConditionProfile INLINED_CALL_GENERIC_BUILTIN_IS_NULL_FRAME_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_GENERIC_BUILTIN_CALL_SLOT_DESCR_SET_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 2)));
        private static final Uncached UNCACHED = new Uncached();
        /**
         * Field handle giving the volatile read and compare-and-set used when entries are added to
         * the builtin list.
         */
        static final InlineSupport.ReferenceField<CallCachedBuiltinData> CALL_CACHED_BUILTIN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callCachedBuiltin_cache", CallCachedBuiltinData.class);

        /**
         * Instances come only from create(); the inlined and uncached forms are separate nested
         * classes.
         */
        private CallSlotDescrSetNodeGen() {
        }

        /**
         * Fast path over the active specializations. A zero state means nothing has run yet and
         * goes straight to specialization. ExplodeLoop unrolls the bounded builtin-list walk in
         * compiled code.
         */
        @Override
        @ExplodeLoop
        public void execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object obj, Object value) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-non-default */) {
                if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin(TpSlotDescrSetBuiltin) */) {
                    // Builtin entries match by reference identity, so two distinct slot objects of
                    // the same builtin each need their own entry.
                    if (slot instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?> s0_) {
                        for (CallCachedBuiltinData s0_cacheNodeLocal_ = callCachedBuiltin_cache; s0_cacheNodeLocal_ != null; s0_cacheNodeLocal_ = s0_cacheNodeLocal_.next_) {
                            if (s0_cacheNodeLocal_.cachedSlot_ == s0_) {
                                callCachedBuiltin(frame, s0_, self, obj, value, s0_cacheNodeLocal_.cachedSlot_, s0_cacheNodeLocal_.slotNode_);
                                return;
                            }
                        }
                    }
                }
                // One combined mask tests both Python paths before the instanceof check, saving
                // that check when neither is active.
                if ((state_0 & 0b1100) != 0 /* is-active callPythonSet or callPythonDel(TpSlotDescrSetPython) */) {
                    if (slot instanceof TpSlotDescrSet.TpSlotDescrSetPython s1_) {
                        if ((state_0 & 0b100) != 0 /* is-active callPythonSet(TpSlotDescrSetPython) */) {
                            CallPythonSetData s1_cacheNodeLocal_ = this.callPythonSet_cache;
                            if (s1_cacheNodeLocal_ != null) {
                                // The set path takes any value except the no-value marker, and the
                                // delete path takes only the marker. Once both are active, every
                                // Python slot call matches one of them.
                                if (!PGuards.isNoValue(value)) {
                                    callPythonSet(frame, s1_cacheNodeLocal_, s1_, self, obj, value, INLINED_CALL_PYTHON_SET_DISPATCHER_NODE_, INLINED_CALL_PYTHON_SET_RAISE_NODE_);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active callPythonDel(TpSlotDescrSetPython) */) {
                            CallPythonDelData s2_cacheNodeLocal_ = this.callPythonDel_cache;
                            if (s2_cacheNodeLocal_ != null) {
                                if (PGuards.isNoValue(value)) {
                                    callPythonDel(frame, s2_cacheNodeLocal_, s1_, self, obj, value, INLINED_CALL_PYTHON_DEL_DISPATCHER_NODE_, INLINED_CALL_PYTHON_DEL_RAISE_NODE_);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Any native slot uses the one cached native caller, whatever the slot instance.
                if ((state_0 & 0b10000) != 0 /* is-active callNative(TpSlotNative) */) {
                    if (slot instanceof TpSlot.TpSlotNative s3_) {
                        CallNativeData s3_cacheNodeLocal_ = this.callNative_cache;
                        if (s3_cacheNodeLocal_ != null) {
                            callNative(frame, s3_cacheNodeLocal_, s3_, self, obj, value, INLINED_CALL_NATIVE_CALL_NATIVE_SLOT_);
                            return;
                        }
                    }
                }
                // Generic builtin is tested last. While both builtin bits are set, which can only
                // happen briefly, a listed slot still takes its cached entry first.
                if ((state_0 & 0b10) != 0 /* is-active callGenericBuiltin(TpSlotDescrSetBuiltin) */) {
                    if (slot instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?> s4_) {
                        CallGenericBuiltinData s4_cacheNodeLocal_ = this.callGenericBuiltin_cache;
                        if (s4_cacheNodeLocal_ != null) {
                            callGenericBuiltin(frame, s4_cacheNodeLocal_, s4_, self, obj, value, s4_cacheNodeLocal_.callContext_, INLINED_CALL_GENERIC_BUILTIN_IS_NULL_FRAME_PROFILE_, s4_cacheNodeLocal_.indirectCallNode_);
                            return;
                        }
                    }
                }
            }
            // None of the active paths matched, so compiled code is dropped and a new
            // specialization is chosen.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, inliningTarget, slot, self, obj, value);
        }

        /**
         * Tries the specializations in declared order and activates the first whose guards hold
         * for these arguments, then runs it. Each new data node is published behind a fence before
         * its state bit, so the fast path never sees a set bit with a half-built node.
         */
        private void executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object obj, Object value) {
            int state_0 = this.state_0_;
            // Once the generic builtin path is active, builtin slots no longer add list entries.
            // The list was cleared when that path was enabled, so it stays empty from then on.
            if ((state_0 & 0b10) == 0 /* is-not-active callGenericBuiltin(TpSlotDescrSetBuiltin) */) {
                if (slot instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?> s0_) {
                    // The loop runs again only when the compare-and-set below fails; every other
                    // path returns or breaks on its first pass.
                    while (true) {
                        int callCachedBuiltin__count_ = 0;
                        // Volatile read so that entries pushed by another thread are seen before
                        // searching.
                        CallCachedBuiltinData s0_cacheNodeLocal_1 = CALL_CACHED_BUILTIN_CACHE_UPDATER.getVolatile(this);
                        CallCachedBuiltinData s0_cacheNodeLocal_1_original_ = s0_cacheNodeLocal_1;
                        // Walks the list looking for this exact slot and counts the entries
                        // passed. For example, two non-matching entries leave the count at 2,
                        // which still allows a third entry.
                        while (s0_cacheNodeLocal_1 != null) {
                            if (s0_cacheNodeLocal_1.cachedSlot_ == s0_) {
                                break;
                            }
                            s0_cacheNodeLocal_1 = s0_cacheNodeLocal_1.next_;
                            callCachedBuiltin__count_++;
                        }
                        // With three non-matching entries the count reaches 3 and no entry is
                        // added. A builtin slot then falls through to the generic builtin path
                        // below.
                        if (s0_cacheNodeLocal_1 == null && callCachedBuiltin__count_ < 3) {
                            // The new entry points at the head read above, so it is pushed onto
                            // the front and the older entries stay reachable.
                            s0_cacheNodeLocal_1 = this.insert(new CallCachedBuiltinData(s0_cacheNodeLocal_1_original_));
                            s0_cacheNodeLocal_1.cachedSlot_ = s0_;
                            // Each entry owns a slot node built from its own slot and adopted
                            // under the entry.
                            s0_cacheNodeLocal_1.slotNode_ = s0_cacheNodeLocal_1.insert((s0_cacheNodeLocal_1.cachedSlot_.createSlotNode()));
                            // If another thread changed the head since the volatile read, this
                            // entry is discarded and the search starts over. The new head is
                            // searched and counted again, so the limit of three holds.
                            if (!CALL_CACHED_BUILTIN_CACHE_UPDATER.compareAndSet(this, s0_cacheNodeLocal_1_original_, s0_cacheNodeLocal_1)) {
                                continue;
                            }
                            // Bit 0 is set after the head swap succeeded. A repeated
                            // specialization may set it again, which changes nothing.
                            state_0 = state_0 | 0b1 /* add-active callCachedBuiltin(TpSlotDescrSetBuiltin) */;
                            this.state_0_ = state_0;
                        }
                        // Non-null here means either an existing match or the entry just added;
                        // both run the cached builtin path.
                        if (s0_cacheNodeLocal_1 != null) {
                            callCachedBuiltin(frame, s0_, self, obj, value, s0_cacheNodeLocal_1.cachedSlot_, s0_cacheNodeLocal_1.slotNode_);
                            return;
                        }
                        // The list is full, so the remaining specializations decide.
                        break;
                    }
                }
            }
            // A Python slot is specialized as set or delete by whether value is the no-value
            // marker. The two data nodes are independent, so both bits can be active together.
            if (slot instanceof TpSlotDescrSet.TpSlotDescrSetPython s1_) {
                if (!PGuards.isNoValue(value)) {
                    // The data node is adopted by this node so that its inlined dispatcher and
                    // raise node are part of the tree.
                    CallPythonSetData s1_cacheNodeLocal_ = (CallPythonSetData) this.insert((new CallPythonSetData()));
                    // Fence before publishing, so the fast path never reads a data node whose
                    // construction is not yet visible.
                    VarHandle.storeStoreFence();
                    this.callPythonSet_cache = s1_cacheNodeLocal_;
                    state_0 = state_0 | 0b100 /* add-active callPythonSet(TpSlotDescrSetPython) */;
                    this.state_0_ = state_0;
                    callPythonSet(frame, s1_cacheNodeLocal_, s1_, self, obj, value, INLINED_CALL_PYTHON_SET_DISPATCHER_NODE_, INLINED_CALL_PYTHON_SET_RAISE_NODE_);
                    return;
                } else if (PGuards.isNoValue(value)) {
                    // Delete path. The same steps as for set, but into the delete data node and
                    // bit 0b1000.
                    CallPythonDelData s2_cacheNodeLocal_ = (CallPythonDelData) this.insert((new CallPythonDelData()));
                    VarHandle.storeStoreFence();
                    this.callPythonDel_cache = s2_cacheNodeLocal_;
                    state_0 = state_0 | 0b1000 /* add-active callPythonDel(TpSlotDescrSetPython) */;
                    this.state_0_ = state_0;
                    callPythonDel(frame, s2_cacheNodeLocal_, s1_, self, obj, value, INLINED_CALL_PYTHON_DEL_DISPATCHER_NODE_, INLINED_CALL_PYTHON_DEL_RAISE_NODE_);
                    return;
                }
            }
            // Native slots share one data node; the inlined native caller inside it builds its own
            // converters on first use.
            if (slot instanceof TpSlot.TpSlotNative s3_) {
                CallNativeData s3_cacheNodeLocal_ = (CallNativeData) this.insert((new CallNativeData()));
                VarHandle.storeStoreFence();
                this.callNative_cache = s3_cacheNodeLocal_;
                state_0 = state_0 | 0b10000 /* add-active callNative(TpSlotNative) */;
                this.state_0_ = state_0;
                callNative(frame, s3_cacheNodeLocal_, s3_, self, obj, value, INLINED_CALL_NATIVE_CALL_NATIVE_SLOT_);
                return;
            }
            // Generic builtin path. It builds a call context and an indirect call node, then
            // replaces the per-slot cache by clearing the list and bit 0. Example: state 0b00101
            // (cached builtin plus Python set) becomes 0b00100 after clearing bit 0 and 0b00110
            // after adding bit 1.
            if (slot instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?> s4_) {
                CallGenericBuiltinData s4_cacheNodeLocal_ = (CallGenericBuiltinData) this.insert((new CallGenericBuiltinData()));
                ExecutionContext.CallContext callContext__ = (ExecutionContext.CallContext) s4_cacheNodeLocal_.insert((ExecutionContext.CallContext.create()));
                // The call context must not be null. It is checked before it is stored, so the
                // fast path's null test on the data node stays the only one needed.
                s4_cacheNodeLocal_.callContext_ = Objects.requireNonNull(callContext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s4_cacheNodeLocal_.indirectCallNode_ = (IndirectCallNode) s4_cacheNodeLocal_.insert((IndirectCallNode.create()));
                // Both child nodes are adopted under the data node before the fence, so they are
                // complete when it is published.
                VarHandle.storeStoreFence();
                this.callGenericBuiltin_cache = s4_cacheNodeLocal_;
                // Dropping the list lets its entries and slot nodes be collected. The cleared bit
                // keeps execute from walking a list that is no longer used.
                this.callCachedBuiltin_cache = null;
                state_0 = state_0 & 0xfffffffe /* remove-active callCachedBuiltin(TpSlotDescrSetBuiltin) */;
                state_0 = state_0 | 0b10 /* add-active callGenericBuiltin(TpSlotDescrSetBuiltin) */;
                this.state_0_ = state_0;
                callGenericBuiltin(frame, s4_cacheNodeLocal_, s4_, self, obj, value, callContext__, INLINED_CALL_GENERIC_BUILTIN_IS_NULL_FRAME_PROFILE_, s4_cacheNodeLocal_.indirectCallNode_);
                return;
            }
            // Reached only for a slot that is none of the builtin, Python or native types, or
            // null.
            throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, slot, self, obj, value});
        }

        /**
         * Builds the mismatch error outside compiled code. Arguments are ordered inliningTarget,
         * slot, self, obj, value.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value, arg4Value});
        }

        /**
         * Returns a fresh node with state 0. Its first execute always specializes.
         */
        @NeverDefault
        public static TpSlotDescrSet.CallSlotDescrSet create() {
            return new CallSlotDescrSetNodeGen();
        }

        /**
         * Shared uncached instance; see the Uncached class for how it chooses a path without
         * state.
         */
        @NeverDefault
        public static TpSlotDescrSet.CallSlotDescrSet getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply five state bits, one per specialization, and five Node slots. They
         * hold, in order, the builtin list head and the Python set, Python delete, native and
         * generic builtin data nodes.
         */
        @NeverDefault
        public static TpSlotDescrSet.CallSlotDescrSet inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * One entry of the per-slot builtin list. It pairs a slot with the node created for it and
         * links to the next older entry.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Next older entry, or null at the tail. The list is only ever pushed at the head.
             */
            @Child
            CallCachedBuiltinData next_;
            /**
             * Compared by identity against the incoming slot. It never changes after the entry is
             * published, so compiled code can fold it.
             */
            @CompilerDirectives.CompilationFinal
            TpSlotDescrSet.TpSlotDescrSetBuiltin<?> cachedSlot_;
            /**
             * Node built from cachedSlot_ and adopted under this entry.
             */
            @Child
            TpSlotDescrSet.DescrSetBuiltinNode slotNode_;

            /**
             * Takes the head read before the push, which becomes this entry's successor.
             */
            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Storage that the inlined set dispatcher and raise node use. The instance is passed as
         * the inlining target to callPythonSet, and its fields are reached only through handles.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class CallPythonSetData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 7 belong to the dispatcher and bit 8 to the raise node.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int callPythonSet_state_0_;
            /**
             * First of three slots owned by the inlined ternary dispatcher.
             */
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonSet_dispatcherNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonSet_dispatcherNode__field2_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonSet_dispatcherNode__field3_;
            /**
             * Slot that the lazy raise node fills when it first needs a node.
             */
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonSet_raiseNode__field1_;

            CallPythonSetData() {
            }

            /**
             * Gives the field handles in the enclosing class access to this class's private fields
             * by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Storage for the deletion path. It has the same layout as the set data node, but is used
         * by the binary dispatcher and its own raise node.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class CallPythonDelData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 7 belong to the binary dispatcher and bit 8 to the raise node.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int callPythonDel_state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonDel_dispatcherNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonDel_dispatcherNode__field2_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonDel_dispatcherNode__field3_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonDel_raiseNode__field1_;

            CallPythonDelData() {
            }

            /**
             * Gives the delete path's field handles access to these private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Storage for the inlined native caller: its 6-bit state plus the six reference slots it
         * requires, in matching order.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit 0 marks the native call as specialized, bits 1 to 4 belong to thread-state
             * lookup, and bit 5 to the external invoke node.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int callNative_state_0_;
            /**
             * Slots 1 to 3 receive the self, obj and value converters in that order.
             */
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callNative_callNativeSlot__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callNative_callNativeSlot__field2_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callNative_callNativeSlot__field3_;
            /**
             * Object-typed slot kept compilation-final rather than as a child, because the invoke
             * node declared it as Object.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object callNative_callNativeSlot__field4_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callNative_callNativeSlot__field5_;
            /**
             * Slot for the native result checker.
             */
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callNative_callNativeSlot__field6_;

            CallNativeData() {
            }

            /**
             * Gives the native caller's field handles access to these private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Storage for the generic builtin path, holding the call context and indirect call node
         * created at specialization.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Holds the two profile bits for whether a frame was given.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int callGenericBuiltin_state_0_;
            /**
             * Set once at specialization and never null after the data node is published.
             */
            @Child
            ExecutionContext.CallContext callContext_;
            /**
             * Indirect call node used for every builtin slot that reaches this path.
             */
            @Child
            IndirectCallNode indirectCallNode_;

            CallGenericBuiltinData() {
            }

            /**
             * Gives the profile's state handle access to the private int above.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Inlined form of the dispatcher, with the same logic as the cached node. The state and
         * the five cache references live in the host and go through handles, and the list entries
         * and data nodes are inserted under inliningTarget.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class Inlined extends TpSlotDescrSet.CallSlotDescrSet implements UnadoptableNode {

            /**
             * Five host bits with the same meanings as the cached node's state word.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Host slot for the builtin list head. It supports the volatile read and
             * compare-and-set used when entries are pushed.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<CallPythonSetData> callPythonSet_cache;
            private final InlineSupport.ReferenceField<CallPythonDelData> callPythonDel_cache;
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            /**
             * Unlike the cached node's statics these are per instance, but they still bind to the
             * fields of the data node passed as their inlining target.
             */
            private final PythonDispatchers.TernaryPythonSlotDispatcherNode callPythonSet_dispatcherNode_;
            private final PRaiseNode.Lazy callPythonSet_raiseNode_;
            private final PythonDispatchers.BinaryPythonSlotDispatcherNode callPythonDel_dispatcherNode_;
            private final PRaiseNode.Lazy callPythonDel_raiseNode_;
            private final TpSlotDescrSet.CallNativeSlotDescrSet callNative_callNativeSlot_;
            private final InlinedConditionProfile callGenericBuiltin_isNullFrameProfile_;


            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotDescrSet.CallSlotDescrSet.class);
                // Index 0 is the state field and 1 to 5 the data references, in the order inline()
                // declares.
                this.state_0_ = target.getState(0, 5);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPythonSet_cache = target.getReference(2, CallPythonSetData.class);
                this.callPythonDel_cache = target.getReference(3, CallPythonDelData.class);
                this.callNative_cache = target.getReference(4, CallNativeData.class);
                this.callGenericBuiltin_cache = target.getReference(5, CallGenericBuiltinData.class);
                this.callPythonSet_dispatcherNode_ = PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.TernaryPythonSlotDispatcherNode.class, CALL_PYTHON_SET_CALL_SLOT_DESCR_SET_CALL_PYTHON_SET_STATE_0_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_dispatcherNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_dispatcherNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_dispatcherNode__field3_", Node.class)));
                this.callPythonSet_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, CALL_PYTHON_SET_CALL_SLOT_DESCR_SET_CALL_PYTHON_SET_STATE_0_UPDATER.subUpdater(8, 1), InlineSupport.ReferenceField.create(CallPythonSetData.lookup_(), "callPythonSet_raiseNode__field1_", Node.class)));
                this.callPythonDel_dispatcherNode_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, CALL_PYTHON_DEL_CALL_SLOT_DESCR_SET_CALL_PYTHON_DEL_STATE_0_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_dispatcherNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_dispatcherNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_dispatcherNode__field3_", Node.class)));
                this.callPythonDel_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, CALL_PYTHON_DEL_CALL_SLOT_DESCR_SET_CALL_PYTHON_DEL_STATE_0_UPDATER.subUpdater(8, 1), InlineSupport.ReferenceField.create(CallPythonDelData.lookup_(), "callPythonDel_raiseNode__field1_", Node.class)));
                this.callNative_callNativeSlot_ = CallNativeSlotDescrSetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrSet.CallNativeSlotDescrSet.class, CALL_NATIVE_CALL_SLOT_DESCR_SET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field1_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field2_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field3_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field4_", Object.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field5_", Node.class), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_callNativeSlot__field6_", Node.class)));
                this.callGenericBuiltin_isNullFrameProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_GENERIC_BUILTIN_CALL_SLOT_DESCR_SET_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 2)));
            }

            /**
             * Same test order as the cached node: builtin list, Python set or delete, native,
             * generic builtin. The only difference is that state and caches are read from
             * inliningTarget.
             */
            @Override
            @ExplodeLoop
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object obj, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0 /* is-non-default */) {
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin(TpSlotDescrSetBuiltin) */) {
                        if (slot instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?> s0_) {
                            // The fast path reads the head without the volatile load. Entries are
                            // published with compare-and-set and never changed afterward, so a
                            // stale read only leads back to specialization.
                            for (CallCachedBuiltinData s0_cacheNodeLocal_ = this.callCachedBuiltin_cache.get(inliningTarget); s0_cacheNodeLocal_ != null; s0_cacheNodeLocal_ = s0_cacheNodeLocal_.next_) {
                                if (s0_cacheNodeLocal_.cachedSlot_ == s0_) {
                                    callCachedBuiltin(frame, s0_, self, obj, value, s0_cacheNodeLocal_.cachedSlot_, s0_cacheNodeLocal_.slotNode_);
                                    return;
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b1100) != 0 /* is-active callPythonSet or callPythonDel(TpSlotDescrSetPython) */) {
                        if (slot instanceof TpSlotDescrSet.TpSlotDescrSetPython s1_) {
                            if ((state_0 & 0b100) != 0 /* is-active callPythonSet(TpSlotDescrSetPython) */) {
                                CallPythonSetData s1_cacheNodeLocal_ = this.callPythonSet_cache.get(inliningTarget);
                                if (s1_cacheNodeLocal_ != null) {
                                    if (!PGuards.isNoValue(value)) {
                                        // The data node becomes the inlining target for the
                                        // per-instance dispatcher and raise node.
                                        callPythonSet(frame, s1_cacheNodeLocal_, s1_, self, obj, value, callPythonSet_dispatcherNode_, callPythonSet_raiseNode_);
                                        return;
                                    }
                                }
                            }
                            if ((state_0 & 0b1000) != 0 /* is-active callPythonDel(TpSlotDescrSetPython) */) {
                                CallPythonDelData s2_cacheNodeLocal_ = this.callPythonDel_cache.get(inliningTarget);
                                if (s2_cacheNodeLocal_ != null) {
                                    if (PGuards.isNoValue(value)) {
                                        callPythonDel(frame, s2_cacheNodeLocal_, s1_, self, obj, value, callPythonDel_dispatcherNode_, callPythonDel_raiseNode_);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10000) != 0 /* is-active callNative(TpSlotNative) */) {
                        if (slot instanceof TpSlot.TpSlotNative s3_) {
                            CallNativeData s3_cacheNodeLocal_ = this.callNative_cache.get(inliningTarget);
                            if (s3_cacheNodeLocal_ != null) {
                                callNative(frame, s3_cacheNodeLocal_, s3_, self, obj, value, callNative_callNativeSlot_);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active callGenericBuiltin(TpSlotDescrSetBuiltin) */) {
                        if (slot instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?> s4_) {
                            CallGenericBuiltinData s4_cacheNodeLocal_ = this.callGenericBuiltin_cache.get(inliningTarget);
                            if (s4_cacheNodeLocal_ != null) {
                                callGenericBuiltin(frame, s4_cacheNodeLocal_, s4_, self, obj, value, s4_cacheNodeLocal_.callContext_, callGenericBuiltin_isNullFrameProfile_, s4_cacheNodeLocal_.indirectCallNode_);
                                return;
                            }
                        }
                    }
                }
                // Leaves compiled code before any host state changes, because the state is folded
                // as constant there.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, slot, self, obj, value);
            }

            /**
             * Same specialization order and publication steps as the cached node, writing to the
             * host through handles.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object obj, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b10) == 0 /* is-not-active callGenericBuiltin(TpSlotDescrSetBuiltin) */) {
                    if (slot instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?> s0_) {
                        while (true) {
                            int callCachedBuiltin__count_ = 0;
                            // Volatile read through the host handle, paired with the
                            // compare-and-set below.
                            CallCachedBuiltinData s0_cacheNodeLocal_1 = this.callCachedBuiltin_cache.getVolatile(inliningTarget);
                            CallCachedBuiltinData s0_cacheNodeLocal_1_original_ = s0_cacheNodeLocal_1;
                            while (s0_cacheNodeLocal_1 != null) {
                                if (s0_cacheNodeLocal_1.cachedSlot_ == s0_) {
                                    break;
                                }
                                s0_cacheNodeLocal_1 = s0_cacheNodeLocal_1.next_;
                                callCachedBuiltin__count_++;
                            }
                            if (s0_cacheNodeLocal_1 == null && callCachedBuiltin__count_ < 3) {
                                // The entry is adopted by the host, because this unadoptable node
                                // cannot hold children.
                                s0_cacheNodeLocal_1 = inliningTarget.insert(new CallCachedBuiltinData(s0_cacheNodeLocal_1_original_));
                                s0_cacheNodeLocal_1.cachedSlot_ = s0_;
                                s0_cacheNodeLocal_1.slotNode_ = s0_cacheNodeLocal_1.insert((s0_cacheNodeLocal_1.cachedSlot_.createSlotNode()));
                                // If the head has moved, the loop rescans, so concurrent pushes
                                // neither duplicate a slot nor go past three entries.
                                if (!this.callCachedBuiltin_cache.compareAndSet(inliningTarget, s0_cacheNodeLocal_1_original_, s0_cacheNodeLocal_1)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1 /* add-active callCachedBuiltin(TpSlotDescrSetBuiltin) */;
                                state_0_.set(inliningTarget, state_0);
                            }
                            if (s0_cacheNodeLocal_1 != null) {
                                callCachedBuiltin(frame, s0_, self, obj, value, s0_cacheNodeLocal_1.cachedSlot_, s0_cacheNodeLocal_1.slotNode_);
                                return;
                            }
                            break;
                        }
                    }
                }
                if (slot instanceof TpSlotDescrSet.TpSlotDescrSetPython s1_) {
                    if (!PGuards.isNoValue(value)) {
                        // Adopted by the host and published behind the following fence, as in the
                        // cached form.
                        CallPythonSetData s1_cacheNodeLocal_ = (CallPythonSetData) inliningTarget.insert((new CallPythonSetData()));
                        VarHandle.storeStoreFence();
                        this.callPythonSet_cache.set(inliningTarget, s1_cacheNodeLocal_);
                        state_0 = state_0 | 0b100 /* add-active callPythonSet(TpSlotDescrSetPython) */;
                        state_0_.set(inliningTarget, state_0);
                        callPythonSet(frame, s1_cacheNodeLocal_, s1_, self, obj, value, callPythonSet_dispatcherNode_, callPythonSet_raiseNode_);
                        return;
                    } else if (PGuards.isNoValue(value)) {
                        CallPythonDelData s2_cacheNodeLocal_ = (CallPythonDelData) inliningTarget.insert((new CallPythonDelData()));
                        VarHandle.storeStoreFence();
                        this.callPythonDel_cache.set(inliningTarget, s2_cacheNodeLocal_);
                        state_0 = state_0 | 0b1000 /* add-active callPythonDel(TpSlotDescrSetPython) */;
                        state_0_.set(inliningTarget, state_0);
                        callPythonDel(frame, s2_cacheNodeLocal_, s1_, self, obj, value, callPythonDel_dispatcherNode_, callPythonDel_raiseNode_);
                        return;
                    }
                }
                if (slot instanceof TpSlot.TpSlotNative s3_) {
                    // One native data node per host, shared by every native slot seen on it.
                    CallNativeData s3_cacheNodeLocal_ = (CallNativeData) inliningTarget.insert((new CallNativeData()));
                    VarHandle.storeStoreFence();
                    this.callNative_cache.set(inliningTarget, s3_cacheNodeLocal_);
                    state_0 = state_0 | 0b10000 /* add-active callNative(TpSlotNative) */;
                    state_0_.set(inliningTarget, state_0);
                    callNative(frame, s3_cacheNodeLocal_, s3_, self, obj, value, callNative_callNativeSlot_);
                    return;
                }
                if (slot instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?> s4_) {
                    // Builds the generic path's children under its data node, then clears the
                    // builtin list and bit 0 in the host.
                    CallGenericBuiltinData s4_cacheNodeLocal_ = (CallGenericBuiltinData) inliningTarget.insert((new CallGenericBuiltinData()));
                    ExecutionContext.CallContext callContext__ = (ExecutionContext.CallContext) s4_cacheNodeLocal_.insert((ExecutionContext.CallContext.create()));
                    s4_cacheNodeLocal_.callContext_ = Objects.requireNonNull(callContext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_cacheNodeLocal_.indirectCallNode_ = (IndirectCallNode) s4_cacheNodeLocal_.insert((IndirectCallNode.create()));
                    VarHandle.storeStoreFence();
                    this.callGenericBuiltin_cache.set(inliningTarget, s4_cacheNodeLocal_);
                    // Clearing the head releases every entry, and bit 0 is cleared just after.
                    this.callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe /* remove-active callCachedBuiltin(TpSlotDescrSetBuiltin) */;
                    state_0 = state_0 | 0b10 /* add-active callGenericBuiltin(TpSlotDescrSetBuiltin) */;
                    state_0_.set(inliningTarget, state_0);
                    callGenericBuiltin(frame, s4_cacheNodeLocal_, s4_, self, obj, value, callContext__, callGenericBuiltin_isNullFrameProfile_, s4_cacheNodeLocal_.indirectCallNode_);
                    return;
                }
                // Non-matching slots, including null, end here with the five arguments in order.
                throw CallSlotDescrSetNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slot, self, obj, value);
            }

        }

        /**
         * Stateless form. It never uses the per-slot builtin cache, so builtin slots always take
         * the generic path with an uncached call context and indirect call node. inliningTarget is
         * passed where the cached forms pass a data node.
         */
        @GeneratedBy(TpSlotDescrSet.CallSlotDescrSet.class)
        @DenyReplace
        private static final class Uncached extends TpSlotDescrSet.CallSlotDescrSet implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object obj, Object value) {
                // In compiled code this drops to the interpreter, so uncached dispatch always runs
                // interpreted.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Python slots still split on the no-value marker: a real value goes to the
                // ternary set dispatcher, the marker to the binary delete dispatcher.
                if (slot instanceof TpSlotDescrSet.TpSlotDescrSetPython s1_) {
                if (!PGuards.isNoValue(value)) {
                    callPythonSet(frame, inliningTarget, s1_, self, obj, value, PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.getUncached(), PRaiseNode.Lazy.getUncached());
                    return;
                } else if (PGuards.isNoValue(value)) {
                    callPythonDel(frame, inliningTarget, s1_, self, obj, value, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached(), PRaiseNode.Lazy.getUncached());
                    return;
                }
                }
                // Native slots go through the shared uncached native caller, which fetches its own
                // helpers per call.
                if (slot instanceof TpSlot.TpSlotNative s3_) {
                callNative(frame, inliningTarget, s3_, self, obj, value, CallNativeSlotDescrSetNodeGen.getUncached());
                return;
                }
                // Builtin slots go straight to the generic path here, since the per-slot cache
                // needs state this form lacks.
                if (slot instanceof TpSlotDescrSet.TpSlotDescrSetBuiltin<?> s4_) {
                callGenericBuiltin(frame, inliningTarget, s4_, self, obj, value, ExecutionContext.CallContext.getUncached(), InlinedConditionProfile.getUncached(), IndirectCallNode.getUncached());
                return;
                }
                // Any other slot type, or null, gives the same mismatch exception as the other
                // forms.
                throw CallSlotDescrSetNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slot, self, obj, value);
            }

        }
    }
}
