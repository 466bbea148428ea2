/*
 * Sends a boolean-returning slot call on a receiver down one of three paths, picked by the slot's
 * runtime class: builtin inquiry slots, single Python-level slots and native slots.
 * CallSlotNbBoolNodeGen offers two variants. The inlined variant records its active paths in four
 * state bits of a host node and caches helper nodes for each path. The uncached singleton picks a
 * path on every call. The Python path goes to CallNbBoolPythonNodeGen, which passes the slot and
 * receiver to TpSlotInquiry.CallNbBoolPythonNode.doIt together with four inlined helpers whose
 * state lives in that node's own fields.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.lib.PyBoolCheckNode;
import com.oracle.graal.python.lib.PyBoolCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectIsTrueNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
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
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the two node factories and has no fields or methods of its own.
 */
@GeneratedBy(TpSlotInquiry.class)
public final class TpSlotInquiryFactory {

    /**
     * Factory for the slot-calling node. inline() builds a variant whose state lives in fields of
     * a host node, and getUncached() returns a shared variant with no state.
     */
    @GeneratedBy(TpSlotInquiry.CallSlotNbBoolNode.class)
    public static final class CallSlotNbBoolNodeGen {

        /**
         * Updater over CallNativeData.callNative_state_0_. The inlined thread-state node gets bits
         * 0 to 3 and the external invoke node gets bit 4, so their state is stored in each
         * CallNativeData instance rather than in the host node.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_NB_BOOL_NODE_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(),
                        "callNative_state_0_");
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Built behind a Truffle boundary so that building the exception stays out of compiled
         * code. It is raised when the slot matches none of the three kinds, and that includes a
         * null slot, because every instanceof check fails on null.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object node, Object slot, Object receiver) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, slot, receiver});
        }

        @NeverDefault
        public static TpSlotInquiry.CallSlotNbBoolNode getUncached() {
            return UNCACHED;
        }

        /**
         * The four required fields must match what the Inlined constructor reads: a 4-bit state at
         * index 0, then references at indices 1 to 3 for the builtin cache chain, the Python call
         * node and the native data.
         */
        @NeverDefault
        public static TpSlotInquiry.CallSlotNbBoolNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        /**
         * @see TpSlotInquiry.CallSlotNbBoolNode
         */
        @GeneratedBy(TpSlotInquiry.CallSlotNbBoolNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Entries form a singly linked list and new entries are pushed at the head, so the
             * newest cached slot is checked first.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * Serves as an identity key: execute compares slots with ==, so two distinct slot
             * objects always take separate entries.
             */
            @CompilerDirectives.CompilationFinal TpSlotInquiry.TpSlotInquiryBuiltin<?> cachedSlot_;
            /**
             * Created once from cachedSlot_.createSlotNode() and reused for every later call with
             * the same slot.
             */
            @Node.Child TpSlotInquiry.InquiryBuiltinNode slotNode_;

            /**
             * Links the new entry in front of the previous head of the chain.
             */
            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * @see TpSlotInquiry.CallSlotNbBoolNode
         */
        @GeneratedBy(TpSlotInquiry.CallSlotNbBoolNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Holds the helper state for the native path: bits 0 to 3 belong to the thread-state
             * node and bit 4 to the external invoke node, following the sub-updaters set up in the
             * Inlined constructor.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @Node.Child CApiTransitions.PythonToNativeNode toNativeNode_;
            /**
             * Storage for the two reference fields of the inlined external invoke node.
             * ReferenceField.create finds these fields by name, so renaming them breaks that
             * lookup.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_externalInvokeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_externalInvokeNode__field2_;
            @Node.Child ExternalFunctionNodes.CheckInquiryResultNode checkResultNode_;

            CallNativeData() {
            }

            /**
             * Gives the updaters access to this class's private fields; the StateField and
             * ReferenceField objects are built from this lookup.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Keeps no cache, so a builtin slot always goes through the generic simple builtin call.
         * Its helper nodes are taken as uncached singletons on every call.
         */
        @GeneratedBy(TpSlotInquiry.CallSlotNbBoolNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotInquiry.CallSlotNbBoolNode implements UnadoptableNode {

            @Override
            public boolean execute(VirtualFrame frame, Node node, TpSlot slot, Object receiver) {
                {

                    // Deoptimizes if reached from compiled code, so this path runs only in the
                    // interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Checks run in the same order as in the inlined variant: builtin, then Python
                    // single, then native.
                    if (slot instanceof TpSlotInquiry.TpSlotInquiryBuiltin<?>) {
                        TpSlotInquiry.TpSlotInquiryBuiltin<?> builtinSlot = (TpSlotInquiry.TpSlotInquiryBuiltin<?>) slot;
                        return TpSlotInquiry.CallSlotNbBoolNode.callGenericSimpleBuiltin(builtinSlot, receiver);
                    }
                    if (slot instanceof TpSlot.TpSlotPythonSingle) {
                        TpSlot.TpSlotPythonSingle pythonSlot = (TpSlot.TpSlotPythonSingle) slot;
                        return TpSlotInquiry.CallSlotNbBoolNode.callPython(frame, pythonSlot, receiver, CallNbBoolPythonNodeGen.getUncached());
                    }
                    if (slot instanceof TpSlot.TpSlotNative) {
                        TpSlot.TpSlotNative nativeSlot = (TpSlot.TpSlotNative) slot;
                        // The caller's node is passed as the node here, unlike the inlined
                        // variant, because the uncached helpers keep no state per node.
                        return TpSlotInquiry.CallSlotNbBoolNode.callNative(frame, node, nativeSlot, receiver, PythonContext.GetThreadStateNode.getUncached(),
                                        CApiTransitions.PythonToNativeNode.getUncached(), ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(),
                                        ExternalFunctionNodesFactory.CheckInquiryResultNodeGen.getUncached());
                    }
                    throw CallSlotNbBoolNodeGen.newUnsupportedSpecializationException3(this, node, slot, receiver);
                }

            }

        }

        /**
         * Its own fields are only accessors. Every read and write of cache or state goes through
         * the node argument passed to execute.
         */
        @GeneratedBy(TpSlotInquiry.CallSlotNbBoolNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotInquiry.CallSlotNbBoolNode implements UnadoptableNode {

            /**
             * State bits: 0b1 is the cached builtin path, 0b10 the generic simple builtin path,
             * 0b100 the Python call and 0b1000 the native call. Zero means nothing has been
             * specialized yet.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<TpSlotInquiry.CallNbBoolPythonNode> callPython_callSlotNode_;
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            /**
             * Both native helpers are inlined into CallNativeData fields, so they work only when a
             * CallNativeData instance is passed to them as their node.
             */
            private final PythonContext.GetThreadStateNode callNative_getThreadStateNode_;
            private final ExternalFunctionNodes.ExternalFunctionInvokeNode callNative_externalInvokeNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(TpSlotInquiry.CallSlotNbBoolNode.class);
                // Indices 0 to 3 must line up with the order of the RequiredFields declared on
                // inline().
                this.state_0_ = inlineTarget.getState(0, 4);
                this.callCachedBuiltin_cache = inlineTarget.getReference(1, CallCachedBuiltinData.class);
                this.callPython_callSlotNode_ = inlineTarget.getReference(2, TpSlotInquiry.CallNbBoolPythonNode.class);
                this.callNative_cache = inlineTarget.getReference(3, CallNativeData.class);
                // The thread-state node takes bits 0 to 3 of CallNativeData's state. The invoke
                // node below takes bit 4 plus the two reference fields, so the two helpers never
                // share bits.
                this.callNative_getThreadStateNode_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                                new InlineSupport.InlinableField[]{CALL_NATIVE_CALL_SLOT_NB_BOOL_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 4)}));
                this.callNative_externalInvokeNode_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class,
                                new InlineSupport.InlinableField[]{CALL_NATIVE_CALL_SLOT_NB_BOOL_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(4, 1),
                                                InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_externalInvokeNode__field1_", Object.class),
                                                InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_externalInvokeNode__field2_", Node.class)}));
            }

            @Override
            @ExplodeLoop
            public boolean execute(VirtualFrame frame, Node node, TpSlot slot, Object receiver) {
                // Fast path: each active path is tried by its bit and the slot's kind. Any miss
                // falls through to specialization, for example a builtin slot missing from the
                // cache while the generic path is inactive.
                int state_0 = this.state_0_.get(node);
                if (state_0 != 0) {
                    if ((state_0 & 0b11) != 0 /* is-active callCachedBuiltin || callGenericSimpleBuiltin */ && slot instanceof TpSlotInquiry.TpSlotInquiryBuiltin<?>) {
                        TpSlotInquiry.TpSlotInquiryBuiltin<?> builtinSlot = (TpSlotInquiry.TpSlotInquiryBuiltin<?>) slot;
                        if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */) {
                            // Walks at most three entries, because executeAndSpecialize stops
                            // adding entries at three. @ExplodeLoop unrolls this loop when the
                            // method is compiled.
                            for (CallCachedBuiltinData callCachedBuiltin_cache__ = this.callCachedBuiltin_cache.get(node); callCachedBuiltin_cache__ != null; callCachedBuiltin_cache__ = callCachedBuiltin_cache__.next_) {
                                if (builtinSlot == callCachedBuiltin_cache__.cachedSlot_) {
                                    return TpSlotInquiry.CallSlotNbBoolNode.callCachedBuiltin(frame, builtinSlot, receiver, callCachedBuiltin_cache__.cachedSlot_, callCachedBuiltin_cache__.slotNode_);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active callGenericSimpleBuiltin */) {
                            return TpSlotInquiry.CallSlotNbBoolNode.callGenericSimpleBuiltin(builtinSlot, receiver);
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active callPython */ && slot instanceof TpSlot.TpSlotPythonSingle) {
                        TpSlot.TpSlotPythonSingle pythonSlot = (TpSlot.TpSlotPythonSingle) slot;
                        // A null reference falls through to executeAndSpecialize instead of
                        // calling with no node.
                        TpSlotInquiry.CallNbBoolPythonNode callSlotNode__ = this.callPython_callSlotNode_.get(node);
                        if (callSlotNode__ != null) {
                            return TpSlotInquiry.CallSlotNbBoolNode.callPython(frame, pythonSlot, receiver, callSlotNode__);
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active callNative */ && slot instanceof TpSlot.TpSlotNative) {
                        TpSlot.TpSlotNative nativeSlot = (TpSlot.TpSlotNative) slot;
                        CallNativeData callNative_cache__ = this.callNative_cache.get(node);
                        if (callNative_cache__ != null) {
                            // callNative_cache__ is the node passed here rather than node, because
                            // the inlined thread-state and invoke helpers keep their state in that
                            // object's fields.
                            return TpSlotInquiry.CallSlotNbBoolNode.callNative(frame, callNative_cache__, nativeSlot, receiver, this.callNative_getThreadStateNode_, callNative_cache__.toNativeNode_,
                                            this.callNative_externalInvokeNode_, callNative_cache__.checkResultNode_);
                        }
                    }
                }
                // Every fall-through ends here: it deoptimizes, then specializes in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, slot, receiver);
            }

            /**
             * Adds the path that matches the slot kind, updates the state and makes the call.
             * Later calls with the same kind then take the fast path in execute.
             */
            private boolean executeAndSpecialize(VirtualFrame frame, Node node, TpSlot slot, Object receiver) {
                int state_0 = this.state_0_.get(node);
                if (slot instanceof TpSlotInquiry.TpSlotInquiryBuiltin<?>) {
                    TpSlotInquiry.TpSlotInquiryBuiltin<?> builtinSlot = (TpSlotInquiry.TpSlotInquiryBuiltin<?>) slot;
                    // Once the generic builtin path is active, no more cache entries are created.
                    // Nothing in this code ever clears bit 0b10.
                    if ((state_0 & 0b10) == 0 /* is-not-active callGenericSimpleBuiltin */) {
                        while (true) {
                            int callCachedBuiltin_count__ = 0;
                            CallCachedBuiltinData callCachedBuiltin_cache__ = this.callCachedBuiltin_cache.getVolatile(node);
                            CallCachedBuiltinData callCachedBuiltin_originalCache__ = callCachedBuiltin_cache__;
                            // Counts the entries passed before a match. A match leaves the cursor
                            // on that entry. No match leaves it null, with the count equal to the
                            // length of the list.
                            while (callCachedBuiltin_cache__ != null && builtinSlot != callCachedBuiltin_cache__.cachedSlot_) {
                                callCachedBuiltin_count__++;
                                callCachedBuiltin_cache__ = callCachedBuiltin_cache__.next_;
                            }
                            // Adds an entry only when the slot is missing and fewer than three are
                            // cached. For example, with A, B and C cached, slot D gives a count of
                            // 3, so no entry is added and the loop breaks to the generic switch
                            // below.
                            if (callCachedBuiltin_cache__ == null && callCachedBuiltin_count__ < (3)) {
                                callCachedBuiltin_cache__ = node.insert(new CallCachedBuiltinData(callCachedBuiltin_originalCache__));
                                callCachedBuiltin_cache__.cachedSlot_ = builtinSlot;
                                callCachedBuiltin_cache__.slotNode_ = callCachedBuiltin_cache__.insert((callCachedBuiltin_cache__.cachedSlot_.createSlotNode()));
                                // another thread may have changed the cache meanwhile; retry from the new head
                                if (!this.callCachedBuiltin_cache.compareAndSet(node, callCachedBuiltin_originalCache__, callCachedBuiltin_cache__)) {
                                    continue;
                                }
                                // State changes only after the compare-and-set succeeds; a failed
                                // exchange retries without touching the state.
                                state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                                this.state_0_.set(node, state_0);
                            }
                            // Reached both for a newly added entry and for a slot that was already
                            // cached, including one another thread added.
                            if (callCachedBuiltin_cache__ != null) {
                                return TpSlotInquiry.CallSlotNbBoolNode.callCachedBuiltin(frame, builtinSlot, receiver, callCachedBuiltin_cache__.cachedSlot_, callCachedBuiltin_cache__.slotNode_);
                            }
                            // Reached only when the slot is absent and the cache holds three
                            // entries, which leads to the generic switch.
                            break;
                        }
                    }
                    // Switching to the generic path drops every cached entry and clears bit 0b1.
                    // From then on every builtin slot, cached before or not, goes through
                    // callGenericSimpleBuiltin.
                    this.callCachedBuiltin_cache.set(node, null);
                    state_0 = state_0 & 0xfffffffe /* remove-active callCachedBuiltin */;
                    state_0 = state_0 | 0b10 /* add-active callGenericSimpleBuiltin */;
                    this.state_0_.set(node, state_0);
                    return TpSlotInquiry.CallSlotNbBoolNode.callGenericSimpleBuiltin(builtinSlot, receiver);
                }
                if (slot instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle pythonSlot = (TpSlot.TpSlotPythonSingle) slot;
                    // One shared Python call node serves every Python single slot, so unlike
                    // builtins there is no cache per slot and no limit.
                    TpSlotInquiry.CallNbBoolPythonNode callSlotNode__ = node.insert((CallNbBoolPythonNodeGen.create()));
                    Objects.requireNonNull(callSlotNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the writes that build the child node before the store that
                    // publishes it, so a thread that reads the reference sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.callPython_callSlotNode_.set(node, callSlotNode__);
                    state_0 = state_0 | 0b100 /* add-active callPython */;
                    this.state_0_.set(node, state_0);
                    return TpSlotInquiry.CallSlotNbBoolNode.callPython(frame, pythonSlot, receiver, callSlotNode__);
                }
                if (slot instanceof TpSlot.TpSlotNative) {
                    TpSlot.TpSlotNative nativeSlot = (TpSlot.TpSlotNative) slot;
                    // One CallNativeData per host. Its child nodes are created here, and the
                    // inlined helpers are already wired to its fields by the constructor.
                    CallNativeData callNative_cache__ = (node.insert(new CallNativeData()));
                    {
                        callNative_cache__.toNativeNode_ = callNative_cache__.insert(CApiTransitions.PythonToNativeNode.create());
                        Objects.requireNonNull(callNative_cache__.toNativeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        callNative_cache__.checkResultNode_ = callNative_cache__.insert(ExternalFunctionNodesFactory.CheckInquiryResultNodeGen.create());
                        Objects.requireNonNull(callNative_cache__.checkResultNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    }
                    // Same publication order as the Python path: the data object and its children
                    // are fully set before the reference becomes visible.
                    VarHandle.storeStoreFence();
                    this.callNative_cache.set(node, callNative_cache__);
                    state_0 = state_0 | 0b1000 /* add-active callNative */;
                    this.state_0_.set(node, state_0);
                    return TpSlotInquiry.CallSlotNbBoolNode.callNative(frame, callNative_cache__, nativeSlot, receiver, this.callNative_getThreadStateNode_, callNative_cache__.toNativeNode_,
                                    this.callNative_externalInvokeNode_, callNative_cache__.checkResultNode_);
                }
                // Reached for any slot that is not one of the three kinds, including null.
                throw CallSlotNbBoolNodeGen.newUnsupportedSpecializationException3(this, node, slot, receiver);
            }

        }

    }

    /**
     * The helpers are static singletons that keep their state in this instance's fields, so each
     * instance carries its own state for them.
     */
    @GeneratedBy(TpSlotInquiry.CallNbBoolPythonNode.class)
    public static final class CallNbBoolPythonNodeGen extends TpSlotInquiry.CallNbBoolPythonNode {

        /**
         * Two int state words are split among the helpers. In state_0_, bits 0 to 7 go to the
         * dispatcher and bits 8 to 31 to the bool check. In state_1_, bit 0 goes to the raise node
         * and bits 1 to 11 to the truth test.
         */
        private static final InlineSupport.StateField CALL_NB_BOOL_PYTHON_NODE_STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlineSupport.StateField CALL_NB_BOOL_PYTHON_NODE_STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

        /**
         * Each helper is created once per class. Sharing it works only because every call passes
         * the owning instance as inliningTarget, and these updaters reach that instance's fields
         * through it.
         */
        private static final PythonDispatchers.UnaryPythonSlotDispatcherNode INLINED_DISPATCHER_NODE_ = PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen.inline(
                        InlineSupport.InlineTarget.create(PythonDispatchers.UnaryPythonSlotDispatcherNode.class, new InlineSupport.InlinableField[]{
                                        CALL_NB_BOOL_PYTHON_NODE_STATE_0_UPDATER.subUpdater(0, 8),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field3_", Node.class)}));
        private static final PyBoolCheckNode INLINED_PY_BOOL_CHECK_NODE_ = PyBoolCheckNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyBoolCheckNode.class, new InlineSupport.InlinableField[]{
                                        CALL_NB_BOOL_PYTHON_NODE_STATE_0_UPDATER.subUpdater(8, 24),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyBoolCheckNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyBoolCheckNode__field2_", Node.class)}));
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{
                                        CALL_NB_BOOL_PYTHON_NODE_STATE_1_UPDATER.subUpdater(0, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));
        private static final PyObjectIsTrueNode INLINED_PY_OBJECT_IS_TRUE_NODE_ = PyObjectIsTrueNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectIsTrueNode.class, new InlineSupport.InlinableField[]{
                                        CALL_NB_BOOL_PYTHON_NODE_STATE_1_UPDATER.subUpdater(1, 11),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectIsTrueNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectIsTrueNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectIsTrueNode__field3_", Node.class)}));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Packed state for the inlined helpers. The updaters reach these fields by name, so the
         * fields must keep their names.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Child-node slots owned by the inlined helpers: three for the dispatcher, two for the
         * bool check, one for the raise node and three for the truth test.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyBoolCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyBoolCheckNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectIsTrueNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectIsTrueNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectIsTrueNode__field3_;

        /**
         * Private; instances come only from create().
         */
        private CallNbBoolPythonNodeGen() {
        }

        @Override
        boolean execute(VirtualFrame frame, TpSlot.TpSlotPythonSingle slot, Object receiver) {
            // this is the inlining target, so the shared static helpers read and write this node's
            // own state and child fields.
            Node inliningTarget = this;
            {
                {
                    return TpSlotInquiry.CallNbBoolPythonNode.doIt(frame, slot, receiver, inliningTarget, INLINED_DISPATCHER_NODE_, INLINED_PY_BOOL_CHECK_NODE_, INLINED_RAISE_NODE_,
                                    INLINED_PY_OBJECT_IS_TRUE_NODE_);
                }

            }
        }

        /**
         * Returns a new node with zeroed state on each call. CallSlotNbBoolNodeGen inserts one
         * into each host as its Python call node.
         */
        @NeverDefault
        public static TpSlotInquiry.CallNbBoolPythonNode create() {
            return new CallNbBoolPythonNodeGen();
        }

        @NeverDefault
        public static TpSlotInquiry.CallNbBoolPythonNode getUncached() {
            return UNCACHED;
        }

        /**
         * Shared variant with no state of its own. It passes uncached helper singletons and itself
         * as the inlining target, so no per-instance fields are involved.
         */
        @GeneratedBy(TpSlotInquiry.CallNbBoolPythonNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotInquiry.CallNbBoolPythonNode implements UnadoptableNode {

            @Override
            boolean execute(VirtualFrame frame, TpSlot.TpSlotPythonSingle slot, Object receiver) {
                {
                    // Deoptimizes when reached from compiled code, which keeps this variant in the
                    // interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return TpSlotInquiry.CallNbBoolPythonNode.doIt(frame, slot, receiver, this, PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen.getUncached(),
                                    PyBoolCheckNode.getUncached(), PRaiseNode.Lazy.getUncached(), PyObjectIsTrueNode.getUncached());
                }

            }

        }

    }

}
