/*
 * Dispatches a descriptor-get slot call to the implementation that fits the slot's kind, and
 * caches that choice at each call site. CallSlotDescrGetNodeGen checks which TpSlot subtype it got
 * (a builtin cached by identity, a builtin handled generically as simple or complex, a
 * Python-level slot, or a native slot). It records each path taken as one bit in an int state, and
 * on later calls tries the recorded paths before falling back to executeAndSpecialize, which adds
 * a path. Python-level slots go through DescrGetPythonSlotDispatcherNodeGen, whose state sits in
 * bits 5 to 10 of its caller's state; it caches PFunction callees guarded by their code-stable
 * assumptions and turns to a generic CallNode when caching does not apply. Each node exists as a
 * cached instance, a shared uncached singleton that never specializes, and an inlined variant that
 * keeps its state and references in fields of a host node through InlineSupport.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.FunctionInvokeNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.Assumption;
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
 * Holds the node implementations for calling a descriptor-get slot; the outer class has no state
 * and only groups them.
 */
@GeneratedBy(TpSlotDescrGet.class)
public final class TpSlotDescrGetFactory {

    /**
     * Cached, self-specializing form of CallSlotDescrGet. State bit 0 is the per-slot builtin
     * cache, bit 1 the generic simple builtin, bit 2 the generic complex builtin, bit 3 the Python
     * slot path and bit 4 the native path; bits 5 to 10 belong to the inlined Python dispatcher.
     */
    @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
    public static final class CallSlotDescrGetNodeGen extends TpSlotDescrGet.CallSlotDescrGet {

        /**
         * Gives field-level access to state_0_ so that inlined helper nodes can each own a slice
         * of its bits.
         */
        private static final InlineSupport.StateField STATE_0_CallSlotDescrGet_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * Reaches the private state int inside CallNativeData through that class's own lookup,
         * because the field is not visible from here.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        /**
         * Same for the state int of CallGenericBuiltinData, which holds the bits of the null-frame
         * profile.
         */
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_SLOT_DESCR_GET_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");
        /**
         * Lets executeAndSpecialize read the builtin cache list with getVolatile and replace its
         * head with compareAndSet, so concurrent specialization cannot lose an entry.
         */
        static final InlineSupport.ReferenceField<CallCachedBuiltinData> CALL_CACHED_BUILTIN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callCachedBuiltin_cache",
                        CallCachedBuiltinData.class);
        /**
         * The Python-slot dispatcher keeps no node of its own: it gets the 6 bits starting at bit
         * 5 of state_0_ plus two Node fields of this class, matching the 6 bits and two references
         * its inline method asks for.
         */
        private static final TpSlotDescrGet.DescrGetPythonSlotDispatcherNode INLINED_CALL_PYTHON_DISPATCHER_NODE_ = DescrGetPythonSlotDispatcherNodeGen.inline(
                        InlineSupport.InlineTarget.create(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class,
                            STATE_0_CallSlotDescrGet_UPDATER.subUpdater(5, 6),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPython_dispatcherNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callPython_dispatcherNode__field2_", Node.class)
                        ));
        /**
         * The thread-state helper is inlined into each CallNativeData, using bits 0 to 3 of that
         * object's state, which is why callNative receives the data node as its inlining target.
         */
        private static final PythonContext.GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(
                        InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                            CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 4)
                        ));
        /**
         * The external-call helper gets bit 4 of the same CallNativeData state and two reference
         * fields in that class.
         */
        private static final ExternalFunctionNodes.ExternalFunctionInvokeNode INLINED_CALL_NATIVE_EXTERNAL_INVOKE_NODE_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(
                        InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class,
                            CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(4, 1),
                            InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_externalInvokeNode__field1_", Object.class),
                            InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_externalInvokeNode__field2_", Node.class)
                        ));
        /**
         * Two-bit condition profile stored in the state of each CallGenericBuiltinData rather than
         * in this node.
         */
        private static final InlinedConditionProfile INLINED_CALL_GENERIC_BUILTIN_IS_NULL_FRAME_PROFILE_ = InlinedConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            CALL_GENERIC_BUILTIN_CALL_SLOT_DESCR_GET_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 2)
                        ));

        /**
         * Stays null until the first native slot call; after that it holds the conversion and
         * result-checking nodes that callNative reuses.
         */
        @Node.Child private CallNativeData callNative_cache;
        /**
         * Stays null until the first complex builtin slot; it then holds a call context and an
         * indirect call node.
         */
        @Node.Child private CallGenericBuiltinData callGenericBuiltin_cache;

        /**
         * Compilation-final, so compiled code treats the active paths as constants; any change
         * comes from executeAndSpecialize after leaving compiled code.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Head of a list of at most three entries, each pairing one builtin slot instance with the
         * node created for it; new entries go at the front.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private CallCachedBuiltinData callCachedBuiltin_cache;
        /**
         * Storage for the inlined Python-slot dispatcher; only that dispatcher reads or writes
         * these two fields.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field2_;
        /**
         * One shared instance serves every uncached use, since it holds no state.
         */
        private static final Uncached UNCACHED = new Uncached();

        private CallSlotDescrGetNodeGen() {
        }

        /**
         * Fast path: tries each recorded specialization in a fixed order and returns the first
         * that matches; a slot that matches none goes to executeAndSpecialize.
         */
        @Override
        @ExplodeLoop
        public Object execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object arg1Value, Object arg2Value, Object arg3Value) {
            int stateValue = state_0_;
            // State 0 means nothing has been specialized yet, so a fresh node skips every check
            // and goes straight to specialization.
            if ((stateValue & 0b11111) != 0 /* is-state_0 callCachedBuiltin || callGenericSimpleBuiltin || callGenericBuiltin || callPython || callNative */) {
                // Builtin slots match a cache entry only by reference identity, so two equal but
                // distinct slot objects get separate entries.
                if ((stateValue & 0b1) != 0 /* is-state_0 callCachedBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) {
                    TpSlotDescrGet.TpSlotDescrGetBuiltin<?> slotValueCast0 = (TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) slotValue;
                    CallCachedBuiltinData cur = callCachedBuiltin_cache;
                    // @ExplodeLoop unrolls this walk in compiled code; that works because the list
                    // never grows past three entries.
                    while (cur != null) {
                        if (cur.cachedSlot_ == slotValueCast0) {
                            return callCachedBuiltin(frameValue, (TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) slotValue, arg1Value, arg2Value, arg3Value, cur.cachedSlot_, cur.slotNode_);
                        }
                        cur = cur.next_;
                    }
                }
                // Python slots need no cached data here, since the dispatcher's state lives in
                // this node's own fields.
                if ((stateValue & 0b1000) != 0 /* is-state_0 callPython */ && slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    return callPython(frameValue, this, (TpSlot.TpSlotPythonSingle) slotValue, arg1Value, arg2Value, arg3Value, INLINED_CALL_PYTHON_DISPATCHER_NODE_);
                }
                if ((stateValue & 0b10000) != 0 /* is-state_0 callNative */ && slotValue instanceof TpSlot.TpSlotNative) {
                    CallNativeData s2_ = this.callNative_cache;
                    // The null check covers a reader that sees the state bit before the cache
                    // field has been published.
                    if (s2_ != null) {
                        return callNative(frameValue, s2_, (TpSlot.TpSlotNative) slotValue, arg1Value, arg2Value, arg3Value, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, s2_.selfToNativeNode_, s2_.objToNativeNode_, s2_.valueToNativeNode_, INLINED_CALL_NATIVE_EXTERNAL_INVOKE_NODE_, s2_.toPythonNode_, s2_.checkResultNode_);
                    }
                }
                // The simple generic builtin path needs no cached nodes, so the bit alone is
                // enough.
                if ((stateValue & 0b10) != 0 /* is-state_0 callGenericSimpleBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) {
                    return callGenericSimpleBuiltin((TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) slotValue, arg1Value, arg2Value, arg3Value);
                }
                // As with the native path, a set bit does not yet guarantee the data node is
                // visible, so a null falls through to specialization.
                if ((stateValue & 0b100) != 0 /* is-state_0 callGenericBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) {
                    CallGenericBuiltinData s4_ = this.callGenericBuiltin_cache;
                    if (s4_ != null) {
                        return callGenericBuiltin(frameValue, s4_, (TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) slotValue, arg1Value, arg2Value, arg3Value, s4_.callContext_, INLINED_CALL_GENERIC_BUILTIN_IS_NULL_FRAME_PROFILE_, s4_.indirectCallNode_);
                    }
                }
            }
            // Reaching here means the current state does not cover this slot, so compiled code
            // built for the old state is invalidated before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, nodeValue, slotValue, arg1Value, arg2Value, arg3Value);
        }

        /**
         * Picks the first path that accepts the slot, records its bit, creates any data nodes it
         * needs and performs the call. Order matters: a builtin slot first tries the per-slot
         * cache, and only when the cache is full or disabled does it fall to the generic builtin
         * checks below.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object arg1Value, Object arg2Value, Object arg3Value) {
            int stateValue = state_0_;
            // Once either generic builtin path is active, the per-slot cache is no longer
            // extended, because those paths already cover every builtin of their kind.
            if ((stateValue & 0b110) == 0 /* is-not-state_0 callGenericSimpleBuiltin || callGenericBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) {
                TpSlotDescrGet.TpSlotDescrGetBuiltin<?> slotValueCast0 = (TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) slotValue;
                // Repeats only when another thread replaced the list head between the read and the
                // compareAndSet.
                while (true) {
                    // Volatile read, so a list published by another thread is seen with its fields
                    // set.
                    CallCachedBuiltinData curOriginal = CALL_CACHED_BUILTIN_CACHE_UPDATER.getVolatile(this);
                    int sizeCallCachedBuiltin = 0;
                    CallCachedBuiltinData s16_ = curOriginal;
                    // Counts entries passed while looking for this slot; if the slot is found the
                    // count no longer matters.
                    while (s16_ != null && s16_.cachedSlot_ != slotValueCast0) {
                        sizeCallCachedBuiltin++;
                        s16_ = s16_.next_;
                    }
                    // A new entry is added only when the slot is absent and fewer than three are
                    // cached. Example: with three different slots cached the count reaches 3, no
                    // entry is made, s16_ stays null and the loop breaks to the generic checks.
                    if (s16_ == null && sizeCallCachedBuiltin < 3) {
                        // The new entry points at the current head, so publishing it keeps all
                        // existing entries behind it.
                        s16_ = this.insert(new CallCachedBuiltinData(curOriginal));
                        s16_.cachedSlot_ = slotValueCast0;
                        // Each cached slot gets its own node from createSlotNode, adopted under
                        // its entry so it forms part of the node tree.
                        s16_.slotNode_ = ((TpSlotDescrGet.DescrGetBuiltinNode) ((s16_).insert((s16_.cachedSlot_.createSlotNode()))));
                        // the cache was changed concurrently: scan it again
                        if (!CALL_CACHED_BUILTIN_CACHE_UPDATER.compareAndSet(this, curOriginal, s16_)) {
                            // The entry built in this pass is dropped and the scan starts over
                            // against the new head; this can find the slot, which another thread
                            // has just added, or a full list.
                            continue;
                        }
                        // The bit is set only after a successful compareAndSet, so execute never
                        // sees the bit without the matching entry in the list.
                        stateValue = stateValue | 0b1 /* add-state_0 callCachedBuiltin */;
                        state_0_ = stateValue;
                    }
                    // Either an existing entry or the one just published; both go through the same
                    // call.
                    if (s16_ != null) {
                        return callCachedBuiltin(frameValue, slotValueCast0, arg1Value, arg2Value, arg3Value, s16_.cachedSlot_, s16_.slotNode_);
                    }
                    // Cache full and slot not present: continue with the generic checks.
                    break;
                }
            }
            // Python slots need no data node, so recording the bit is all the setup they need.
            if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                stateValue = stateValue | 0b1000 /* add-state_0 callPython */;
                state_0_ = stateValue;
                return callPython(frameValue, this, (TpSlot.TpSlotPythonSingle) slotValue, arg1Value, arg2Value, arg3Value, INLINED_CALL_PYTHON_DISPATCHER_NODE_);
            }
            // Native slots share one data node per call site; the conversion nodes in it do not
            // depend on which native slot is called.
            if (slotValue instanceof TpSlot.TpSlotNative) {
                // Three separate Python-to-native nodes are kept for the three arguments, so each
                // argument position has its own node instance.
                CallNativeData newData = this.insert(new CallNativeData());
                newData.selfToNativeNode_ = newData.insert(CApiTransitions.PythonToNativeNode.create());
                // Each cached helper must be non-null, because null in these fields is how the
                // fast path tells that the data is not ready yet.
                Objects.requireNonNull(newData.selfToNativeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                newData.objToNativeNode_ = newData.insert(CApiTransitions.PythonToNativeNode.create());
                Objects.requireNonNull(newData.objToNativeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                newData.valueToNativeNode_ = newData.insert(CApiTransitions.PythonToNativeNode.create());
                Objects.requireNonNull(newData.valueToNativeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                newData.toPythonNode_ = newData.insert(CApiTransitions.NativeToPythonTransferNode.create());
                Objects.requireNonNull(newData.toPythonNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                newData.checkResultNode_ = newData.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                Objects.requireNonNull(newData.checkResultNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes every field written into newData visible before the reference to it is
                // stored, so a thread that reads callNative_cache never sees half-built data.
                VarHandle.storeStoreFence();
                callNative_cache = newData;
                // The bit is added after the cache field is stored, the order that the null check
                // in execute relies on.
                stateValue = stateValue | 0b10000 /* add-state_0 callNative */;
                state_0_ = stateValue;
                return callNative(frameValue, newData, (TpSlot.TpSlotNative) slotValue, arg1Value, arg2Value, arg3Value, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, newData.selfToNativeNode_, newData.objToNativeNode_, newData.valueToNativeNode_, INLINED_CALL_NATIVE_EXTERNAL_INVOKE_NODE_, newData.toPythonNode_, newData.checkResultNode_);
            }
            // Generic simple builtin path: replaces the per-slot cache for good.
            if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) {
                this.callCachedBuiltin_cache = null;
                // Clearing bit 0 together with the list keeps state and list in step. Example:
                // state 0b01001 (cached builtin and Python) becomes 0b01000 and then, with 0b10
                // added, 0b01010.
                stateValue = (stateValue & 0xfffffffe) | 0b10 /* add-state_0 callGenericSimpleBuiltin */;
                state_0_ = stateValue;
                return callGenericSimpleBuiltin((TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) slotValue, arg1Value, arg2Value, arg3Value);
            }
            // Generic complex builtin path: builds the call context and indirect call node that
            // callGenericBuiltin needs.
            if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) {
                CallGenericBuiltinData newData = this.insert(new CallGenericBuiltinData());
                newData.callContext_ = newData.insert(ExecutionContext.CallContext.create());
                Objects.requireNonNull(newData.callContext_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                newData.indirectCallNode_ = newData.insert(IndirectCallNode.create());
                // Same publication order as the native path: fence, then the field, then the state
                // bit.
                VarHandle.storeStoreFence();
                callGenericBuiltin_cache = newData;
                // Dropping the per-slot list here and clearing bit 0 stops builtin slots from
                // being looked up in that cache from now on.
                this.callCachedBuiltin_cache = null;
                stateValue = (stateValue & 0xfffffffe) | 0b100 /* add-state_0 callGenericBuiltin */;
                state_0_ = stateValue;
                return callGenericBuiltin(frameValue, newData, (TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) slotValue, arg1Value, arg2Value, arg3Value, newData.callContext_, INLINED_CALL_GENERIC_BUILTIN_IS_NULL_FRAME_PROFILE_, newData.indirectCallNode_);
            }
            // No path accepts this slot type, so the call fails with all arguments attached for
            // diagnosis.
            throw newUnsupportedSpecializationException5(this, nodeValue, slotValue, arg1Value, arg2Value, arg3Value);
        }

        /**
         * Kept out of compiled code, because building the exception object is only needed on the
         * failure path.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node node_, Object arg0_, Object arg1_, Object arg2_, Object arg3_, Object arg4_) {
            return new UnsupportedSpecializationException(node_, null, arg0_, arg1_, arg2_, arg3_, arg4_);
        }

        /**
         * Returns a fresh node with empty state; the caller must adopt it before specialization
         * can insert child nodes.
         */
        @NeverDefault
        public static TpSlotDescrGet.CallSlotDescrGet create() {
            return new CallSlotDescrGetNodeGen();
        }

        /**
         * Shared uncached instance for callers that cannot keep per-site state.
         */
        @NeverDefault
        public static TpSlotDescrGet.CallSlotDescrGet getUncached() {
            return UNCACHED;
        }

        /**
         * Builds a variant whose state and caches live in the host node: 11 state bits (5 path
         * bits plus 6 for the dispatcher) and five reference fields, read in the order the Inlined
         * constructor uses.
         */
        @NeverDefault
        public static TpSlotDescrGet.CallSlotDescrGet inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 11, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        /**
         * One entry of the per-slot builtin cache; entries are linked through next_ and never
         * changed after being published.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Older entry, or null at the end of the list; a child reference, so the whole chain
             * stays adopted.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * Compilation-final, so compiled code compares against a constant slot reference.
             */
            @CompilerDirectives.CompilationFinal TpSlotDescrGet.TpSlotDescrGetBuiltin<?> cachedSlot_;
            /**
             * Node created by this slot's createSlotNode and reused on every call that hits this
             * entry.
             */
            @Node.Child TpSlotDescrGet.DescrGetBuiltinNode slotNode_;

            /**
             * The new entry takes the current head as its successor; the caller fills in the other
             * fields before publishing.
             */
            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Data for the complex builtin path, created once per call site and published only when
         * fully set up.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child ExecutionContext.CallContext callContext_;
            @Node.Child IndirectCallNode indirectCallNode_;
            /**
             * Holds the two bits of the null-frame profile, reached through the updater declared
             * in the outer class.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericBuiltin_state_0_;

            CallGenericBuiltinData() {
            }

            /**
             * Exposes this class's private lookup so the enclosing node can build field updaters
             * for private fields here.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Data for the native path: conversion nodes for the three arguments and the result, a
         * result checker, and the storage used by the inlined thread-state and invoke helpers.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 3 belong to the thread-state helper and bit 4 to the external invoke
             * helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @Node.Child CApiTransitions.PythonToNativeNode selfToNativeNode_;
            @Node.Child CApiTransitions.PythonToNativeNode objToNativeNode_;
            @Node.Child CApiTransitions.PythonToNativeNode valueToNativeNode_;
            @Node.Child CApiTransitions.NativeToPythonTransferNode toPythonNode_;
            @Node.Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;
            /**
             * These two fields are written only through the invoke helper's inlined references.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_externalInvokeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_externalInvokeNode__field2_;

            CallNativeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Runs each call with uncached helper nodes and records nothing; it has no per-slot
         * builtin path, so builtin slots always take a generic path.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
        @DenyReplace
        private static final class Uncached extends TpSlotDescrGet.CallSlotDescrGet implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object arg1Value, Object arg2Value, Object arg3Value) {
                // Leaves compiled code at once, so this variant always runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Checks run in the same order as the cached node's later paths: Python, native,
                // simple builtin, complex builtin.
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    return callPython(frameValue, nodeValue, (TpSlot.TpSlotPythonSingle) slotValue, arg1Value, arg2Value, arg3Value, DescrGetPythonSlotDispatcherNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlot.TpSlotNative) {
                    return callNative(frameValue, nodeValue, (TpSlot.TpSlotNative) slotValue, arg1Value, arg2Value, arg3Value, PythonContext.GetThreadStateNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(), ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(), CApiTransitions.NativeToPythonTransferNode.getUncached(), ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) {
                    return callGenericSimpleBuiltin((TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) slotValue, arg1Value, arg2Value, arg3Value);
                }
                if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) {
                    return callGenericBuiltin(frameValue, nodeValue, (TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) slotValue, arg1Value, arg2Value, arg3Value, ExecutionContext.CallContext.getUncached(), InlinedConditionProfile.getUncached(), IndirectCallNode.getUncached());
                }
                throw newUnsupportedSpecializationException5(this, nodeValue, slotValue, arg1Value, arg2Value, arg3Value);
            }
        }

        /**
         * Variant whose state and caches live in a host node. Every method receives that host as
         * nodeValue and reads or writes through the field handles held here, so one instance can
         * serve every host with the same layout.
         */
        @GeneratedBy(TpSlotDescrGet.CallSlotDescrGet.class)
        @DenyReplace
        private static final class Inlined extends TpSlotDescrGet.CallSlotDescrGet implements UnadoptableNode {

            /**
             * Handle to the 11 state bits in the host; the bit meanings match the cached class.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<Node> callPython_dispatcherNode__field1_;
            private final InlineSupport.ReferenceField<Node> callPython_dispatcherNode__field2_;
            /**
             * Reference handles for the data nodes, stored in the host and inserted under it.
             */
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            private final TpSlotDescrGet.DescrGetPythonSlotDispatcherNode callPython_dispatcherNode_;
            private final PythonContext.GetThreadStateNode callNative_getThreadStateNode_;
            private final ExternalFunctionNodes.ExternalFunctionInvokeNode callNative_externalInvokeNode_;
            private final InlinedConditionProfile callGenericBuiltin_isNullFrameProfile_;

            /**
             * Reads the required fields in declaration order: index 0 is the state, then the
             * builtin list, the two dispatcher fields, the native data and the complex builtin
             * data.
             */
            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(TpSlotDescrGet.CallSlotDescrGet.class);
                // Claims 11 bits: 5 for the path flags and 6 passed on to the dispatcher.
                this.state_0_ = inlineTarget.getState(0, 11);
                this.callCachedBuiltin_cache = inlineTarget.getReference(1, CallCachedBuiltinData.class);
                this.callPython_dispatcherNode__field1_ = inlineTarget.getReference(2, Node.class);
                this.callPython_dispatcherNode__field2_ = inlineTarget.getReference(3, Node.class);
                this.callNative_cache = inlineTarget.getReference(4, CallNativeData.class);
                this.callGenericBuiltin_cache = inlineTarget.getReference(5, CallGenericBuiltinData.class);
                // Nested inlining: the dispatcher takes bits 5 to 10 of this state and the two
                // dispatcher reference fields of the host.
                this.callPython_dispatcherNode_ = DescrGetPythonSlotDispatcherNodeGen.inline(
                                InlineSupport.InlineTarget.create(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class,
                                    state_0_.subUpdater(5, 6),
                                    callPython_dispatcherNode__field1_,
                                    callPython_dispatcherNode__field2_
                                ));
                // These helpers still use the updaters on CallNativeData, because their state
                // lives inside the data node and not in the host.
                this.callNative_getThreadStateNode_ = PythonContextFactory.GetThreadStateNodeGen.inline(
                                InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                                    CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 4)
                                ));
                this.callNative_externalInvokeNode_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(
                                InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class,
                                    CALL_NATIVE_CALL_SLOT_DESCR_GET_CALL_NATIVE_STATE_0_UPDATER.subUpdater(4, 1),
                                    InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_externalInvokeNode__field1_", Object.class),
                                    InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_externalInvokeNode__field2_", Node.class)
                                ));
                this.callGenericBuiltin_isNullFrameProfile_ = InlinedConditionProfile.inline(
                                InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                    CALL_GENERIC_BUILTIN_CALL_SLOT_DESCR_GET_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 2)
                                ));
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object arg1Value, Object arg2Value, Object arg3Value) {
                // State is read from the host node given on each call, not from this object.
                int stateValue = state_0_.get(nodeValue);
                if ((stateValue & 0b11111) != 0 /* is-state_0 callCachedBuiltin || callGenericSimpleBuiltin || callGenericBuiltin || callPython || callNative */) {
                    if ((stateValue & 0b1) != 0 /* is-state_0 callCachedBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) {
                        TpSlotDescrGet.TpSlotDescrGetBuiltin<?> slotValueCast0 = (TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) slotValue;
                        // A plain read is enough here; executeAndSpecialize uses a volatile read
                        // before changing the list.
                        CallCachedBuiltinData cur = callCachedBuiltin_cache.get(nodeValue);
                        while (cur != null) {
                            if (cur.cachedSlot_ == slotValueCast0) {
                                return callCachedBuiltin(frameValue, (TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) slotValue, arg1Value, arg2Value, arg3Value, cur.cachedSlot_, cur.slotNode_);
                            }
                            cur = cur.next_;
                        }
                    }
                    if ((stateValue & 0b1000) != 0 /* is-state_0 callPython */ && slotValue instanceof TpSlot.TpSlotPythonSingle) {
                        // Checks, with assertions enabled, that the host really has the fields
                        // this variant was built for.
                        assert InlineSupport.validate(nodeValue, state_0_, callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_);
                        return callPython(frameValue, nodeValue, (TpSlot.TpSlotPythonSingle) slotValue, arg1Value, arg2Value, arg3Value, callPython_dispatcherNode_);
                    }
                    if ((stateValue & 0b10000) != 0 /* is-state_0 callNative */ && slotValue instanceof TpSlot.TpSlotNative) {
                        // Null means the data is not yet visible, so the call falls through to
                        // specialization.
                        CallNativeData s2_ = callNative_cache.get(nodeValue);
                        if (s2_ != null) {
                            return callNative(frameValue, s2_, (TpSlot.TpSlotNative) slotValue, arg1Value, arg2Value, arg3Value, callNative_getThreadStateNode_, s2_.selfToNativeNode_, s2_.objToNativeNode_, s2_.valueToNativeNode_, callNative_externalInvokeNode_, s2_.toPythonNode_, s2_.checkResultNode_);
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-state_0 callGenericSimpleBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) {
                        return callGenericSimpleBuiltin((TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) slotValue, arg1Value, arg2Value, arg3Value);
                    }
                    if ((stateValue & 0b100) != 0 /* is-state_0 callGenericBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) {
                        CallGenericBuiltinData s4_ = callGenericBuiltin_cache.get(nodeValue);
                        if (s4_ != null) {
                            return callGenericBuiltin(frameValue, s4_, (TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) slotValue, arg1Value, arg2Value, arg3Value, s4_.callContext_, callGenericBuiltin_isNullFrameProfile_, s4_.indirectCallNode_);
                        }
                    }
                }
                // As in the cached variant, the state does not cover this slot, so compiled code
                // is invalidated first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, nodeValue, slotValue, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Mirrors the cached executeAndSpecialize, but inserts new data nodes under nodeValue
             * and writes through the host field handles.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, TpSlot slotValue, Object arg1Value, Object arg2Value, Object arg3Value) {
                int stateValue = state_0_.get(nodeValue);
                if ((stateValue & 0b110) == 0 /* is-not-state_0 callGenericSimpleBuiltin || callGenericBuiltin */ && slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) {
                    TpSlotDescrGet.TpSlotDescrGetBuiltin<?> slotValueCast0 = (TpSlotDescrGet.TpSlotDescrGetBuiltin<?>) slotValue;
                    while (true) {
                        // Volatile read of the host's list head, so the compareAndSet below
                        // compares against a fully published value.
                        CallCachedBuiltinData curOriginal = callCachedBuiltin_cache.getVolatile(nodeValue);
                        int sizeCallCachedBuiltin = 0;
                        CallCachedBuiltinData s16_ = curOriginal;
                        while (s16_ != null && s16_.cachedSlot_ != slotValueCast0) {
                            sizeCallCachedBuiltin++;
                            s16_ = s16_.next_;
                        }
                        if (s16_ == null && sizeCallCachedBuiltin < 3) {
                            // The entry is adopted by the host node, because this variant is not
                            // itself part of the tree.
                            s16_ = nodeValue.insert(new CallCachedBuiltinData(curOriginal));
                            s16_.cachedSlot_ = slotValueCast0;
                            s16_.slotNode_ = ((TpSlotDescrGet.DescrGetBuiltinNode) ((s16_).insert((s16_.cachedSlot_.createSlotNode()))));
                            // the cache was changed concurrently: scan it again
                            if (!callCachedBuiltin_cache.compareAndSet(nodeValue, curOriginal, s16_)) {
                                // Another thread changed the host's list, so the unpublished entry
                                // is dropped and the scan repeats.
                                continue;
                            }
                            stateValue = stateValue | 0b1 /* add-state_0 callCachedBuiltin */;
                            state_0_.set(nodeValue, stateValue);
                        }
                        if (s16_ != null) {
                            return callCachedBuiltin(frameValue, slotValueCast0, arg1Value, arg2Value, arg3Value, s16_.cachedSlot_, s16_.slotNode_);
                        }
                        break;
                    }
                }
                // Sets the Python bit, then validates the host fields before calling the inlined
                // dispatcher.
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    stateValue = stateValue | 0b1000 /* add-state_0 callPython */;
                    state_0_.set(nodeValue, stateValue);
                    assert InlineSupport.validate(nodeValue, state_0_, callPython_dispatcherNode__field1_, callPython_dispatcherNode__field2_);
                    return callPython(frameValue, nodeValue, (TpSlot.TpSlotPythonSingle) slotValue, arg1Value, arg2Value, arg3Value, callPython_dispatcherNode_);
                }
                if (slotValue instanceof TpSlot.TpSlotNative) {
                    // Data node adopted by the host; its helper nodes are adopted by the data node
                    // itself.
                    CallNativeData newData = nodeValue.insert(new CallNativeData());
                    newData.selfToNativeNode_ = newData.insert(CApiTransitions.PythonToNativeNode.create());
                    Objects.requireNonNull(newData.selfToNativeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    newData.objToNativeNode_ = newData.insert(CApiTransitions.PythonToNativeNode.create());
                    Objects.requireNonNull(newData.objToNativeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    newData.valueToNativeNode_ = newData.insert(CApiTransitions.PythonToNativeNode.create());
                    Objects.requireNonNull(newData.valueToNativeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    newData.toPythonNode_ = newData.insert(CApiTransitions.NativeToPythonTransferNode.create());
                    Objects.requireNonNull(newData.toPythonNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    newData.checkResultNode_ = newData.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                    Objects.requireNonNull(newData.checkResultNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    // Stored after the fence, so a thread reading the host field sees initialized
                    // helper nodes.
                    callNative_cache.set(nodeValue, newData);
                    stateValue = stateValue | 0b10000 /* add-state_0 callNative */;
                    state_0_.set(nodeValue, stateValue);
                    return callNative(frameValue, newData, (TpSlot.TpSlotNative) slotValue, arg1Value, arg2Value, arg3Value, callNative_getThreadStateNode_, newData.selfToNativeNode_, newData.objToNativeNode_, newData.valueToNativeNode_, callNative_externalInvokeNode_, newData.toPythonNode_, newData.checkResultNode_);
                }
                if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) {
                    // Simple generic path takes over from the per-slot cache in the host, clearing
                    // bit 0 as the cached variant does.
                    this.callCachedBuiltin_cache.set(nodeValue, null);
                    stateValue = (stateValue & 0xfffffffe) | 0b10 /* add-state_0 callGenericSimpleBuiltin */;
                    state_0_.set(nodeValue, stateValue);
                    return callGenericSimpleBuiltin((TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<?>) slotValue, arg1Value, arg2Value, arg3Value);
                }
                if (slotValue instanceof TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) {
                    CallGenericBuiltinData newData = nodeValue.insert(new CallGenericBuiltinData());
                    newData.callContext_ = newData.insert(ExecutionContext.CallContext.create());
                    Objects.requireNonNull(newData.callContext_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    newData.indirectCallNode_ = newData.insert(IndirectCallNode.create());
                    VarHandle.storeStoreFence();
                    callGenericBuiltin_cache.set(nodeValue, newData);
                    // Dropping the host's builtin list after storing the complex data mirrors the
                    // cached variant's order.
                    this.callCachedBuiltin_cache.set(nodeValue, null);
                    stateValue = (stateValue & 0xfffffffe) | 0b100 /* add-state_0 callGenericBuiltin */;
                    state_0_.set(nodeValue, stateValue);
                    return callGenericBuiltin(frameValue, newData, (TpSlotDescrGet.TpSlotDescrGetBuiltinComplex<?>) slotValue, arg1Value, arg2Value, arg3Value, newData.callContext_, callGenericBuiltin_isNullFrameProfile_, newData.indirectCallNode_);
                }
                // No path accepts the slot; the exception names this variant and the host node.
                throw newUnsupportedSpecializationException5(this, nodeValue, slotValue, arg1Value, arg2Value, arg3Value);
            }
        }
    }

    /**
     * Dispatcher that calls a Python-level descriptor-get function. It calls a cached PFunction
     * directly while the site sees few callees and the code stays stable, and otherwise uses a
     * generic CallNode.
     */
    @GeneratedBy(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class)
    static final class DescrGetPythonSlotDispatcherNodeGen {

        /**
         * Shared instance that specializes nothing, used by the uncached slot-call path.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TpSlotDescrGet.DescrGetPythonSlotDispatcherNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 6 state bits (two path flags plus two 2-bit profiles) and two reference fields:
         * the PFunction list and the CallNode.
         */
        @NeverDefault
        public static TpSlotDescrGet.DescrGetPythonSlotDispatcherNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new DescrGetPythonSlotDispatcherNodeGen.Inlined(inlineTarget);
        }

        /**
         * One cached callee together with the invoke node built for it and the code-stable
         * assumption taken when the entry was made.
         */
        @GeneratedBy(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class CachedPFunctionData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Older entry or null; entries are added at the front.
             */
            @Node.Child CachedPFunctionData next_;
            /**
             * Invoke node made for this callee, so calls skip generic argument handling.
             */
            @Node.Child FunctionInvokeNode invoke_;
            /**
             * Compared by identity with the incoming descriptor.
             */
            @CompilerDirectives.CompilationFinal PFunction cachedCallee_;
            /**
             * When this becomes invalid the entry is stale and gets removed on the next fast-path
             * walk.
             */
            @CompilerDirectives.CompilationFinal Assumption assumption0_;

            /**
             * Links the new entry in front of the given chain; the caller sets the other fields.
             */
            CachedPFunctionData(CachedPFunctionData next_) {
                this.next_ = next_;
            }

            // returns a copy of this chain without toRemove
            CachedPFunctionData remove(Node node, CachedPFunctionData toRemove) {
                // Builds the copy from the tail back: first the rest of the chain without
                // toRemove, then a copy of this entry in front of it.
                CachedPFunctionData newNext = next_;
                if (newNext != null) {
                    // toRemove is the next entry: skip it by linking to the entry after it, with
                    // no further copying.
                    if (toRemove == newNext) {
                        newNext = newNext.next_;
                    } else {
                        // Not found yet, so the rest of the chain is copied recursively, each copy
                        // adopted under this entry.
                        newNext = newNext.remove(this, toRemove);
                    }
                }
                // The copy is adopted under the given node; for the outermost call this is the
                // inlining target.
                CachedPFunctionData result = node.insert(new CachedPFunctionData(newNext));
                result.cachedCallee_ = cachedCallee_;
                // The existing invoke node is moved under the copy rather than created anew, so
                // its state carries over.
                result.invoke_ = result.insert(invoke_);
                result.assumption0_ = assumption0_;
                return result;
            }

        }

        /**
         * Calls every Python slot through the generic path with uncached profiles and an uncached
         * CallNode.
         */
        @GeneratedBy(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotDescrGet.DescrGetPythonSlotDispatcherNode implements UnadoptableNode {

            @Override
            Object execute(VirtualFrame frameValue, Node inliningTarget, Object descrValue, Object selfValue, Object objValue, Object clsValue, Object argsValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Leaves compiled code first, so this variant only runs in the interpreter.
                return doGeneric(frameValue, inliningTarget, descrValue, selfValue, objValue, clsValue, argsValue, InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), CallNode.getUncached());
            }
        }

        /**
         * Inlined dispatcher: all its state sits in the host through the target handed to
         * inline().
         */
        @GeneratedBy(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotDescrGet.DescrGetPythonSlotDispatcherNode implements UnadoptableNode {

            /**
             * Bit 0 is the PFunction cache, bit 1 the generic path, bits 2 to 3 the first profile
             * and bits 4 to 5 the second.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CachedPFunctionData> cachedPFunction_cache;
            private final InlineSupport.ReferenceField<CallNode> generic_callNode_;
            /**
             * The two profiles take their bits from the dispatcher's own state slice, so they cost
             * no extra fields.
             */
            private final InlinedConditionProfile arg1Profile;
            private final InlinedConditionProfile arg2Profile;

            /**
             * Reads, in order, the 6-bit state, the PFunction list and the CallNode reference.
             */
            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(TpSlotDescrGet.DescrGetPythonSlotDispatcherNode.class);
                // Claims the first 6 bits of the slice it was given, which from the slot caller
                // means bits 5 to 10 of its state.
                this.state_0_ = inlineTarget.getState(0, 6);
                this.cachedPFunction_cache = inlineTarget.getReference(1, CachedPFunctionData.class);
                this.generic_callNode_ = inlineTarget.getReference(2, CallNode.class);
                // Profile for the first argument, at bits 2 to 3.
                this.arg1Profile = InlinedConditionProfile.inline(
                                InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                    state_0_.subUpdater(2, 2)
                                ));
                // Profile for the second argument, at bits 4 to 5.
                this.arg2Profile = InlinedConditionProfile.inline(
                                InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                    state_0_.subUpdater(4, 2)
                                ));
            }

            /**
             * Fast path: walks the PFunction list for an identical callee, then tries the generic
             * CallNode, and specializes if neither is ready.
             */
            @Override
            @ExplodeLoop
            Object execute(VirtualFrame frameValue, Node inliningTarget, Object descrValue, Object selfValue, Object objValue, Object clsValue, Object argsValue) {
                int stateValue = state_0_.get(inliningTarget);
                // Zero means no path is set yet, which sends the first call to specialization.
                if ((stateValue & 0b11) != 0 /* is-state_0 doCachedPFunction || doGeneric */) {
                    if ((stateValue & 0b1) != 0 /* is-state_0 doCachedPFunction */ && descrValue instanceof PFunction) {
                        PFunction descrValueCast0 = (PFunction) descrValue;
                        // isSingleContext() is not checked again here; with assertions enabled
                        // this only confirms it still holds as when the entry was made.
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        CachedPFunctionData cur = cachedPFunction_cache.get(inliningTarget);
                        while (cur != null) {
                            // A stale entry is removed as soon as the walk meets it, even if it is
                            // not the callee looked for, and the call is then specialized again.
                            if (!Assumption.isValidAssumption(cur.assumption0_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCachedPFunction_(inliningTarget, cur);
                                // Re-specializing may add the same callee again with its current
                                // assumption, if the cache still has room.
                                return executeAndSpecialize(frameValue, inliningTarget, descrValueCast0, selfValue, objValue, clsValue, argsValue);
                            }
                            // Identity match: the descriptor is the exact function object that was
                            // cached.
                            if (descrValueCast0 == cur.cachedCallee_) {
                                // With assertions enabled, confirms that the simple-signature
                                // check made when caching still holds.
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cur.cachedCallee_, 3));
                                return doCachedPFunction(frameValue, inliningTarget, descrValueCast0, selfValue, objValue, clsValue, argsValue, cur.cachedCallee_, arg1Profile, arg2Profile, cur.invoke_);
                            }
                            cur = cur.next_;
                        }
                    }
                    // The generic path handles any descriptor, including non-PFunction callables.
                    if ((stateValue & 0b10) != 0 /* is-state_0 doGeneric */) {
                        CallNode callNodeValue = generic_callNode_.get(inliningTarget);
                        // Null means the CallNode is not yet visible to this thread, so
                        // specialization runs instead.
                        if (callNodeValue != null) {
                            return doGeneric(frameValue, inliningTarget, descrValue, selfValue, objValue, clsValue, argsValue, arg1Profile, arg2Profile, callNodeValue);
                        }
                    }
                }
                // Nothing matched, so compiled code is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, descrValue, selfValue, objValue, clsValue, argsValue);
            }

            /**
             * Tries to cache the PFunction; otherwise it installs the generic CallNode and drops
             * the PFunction cache.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object descrValue, Object selfValue, Object objValue, Object clsValue, Object argsValue) {
                int stateValue = state_0_.get(inliningTarget);
                // Caching applies only before the generic path is set, to PFunction descriptors,
                // and only while isSingleContext() holds.
                if ((stateValue & 0b10) == 0 /* is-not-state_0 doGeneric */ && descrValue instanceof PFunction && isSingleContext()) {
                    PFunction descrValueCast1 = (PFunction) descrValue;
                    while (true) {
                        // Volatile read of the list head that the compareAndSet below compares
                        // against.
                        CachedPFunctionData curOriginal = cachedPFunction_cache.getVolatile(inliningTarget);
                        int sizeCachedPFunction = 0;
                        CachedPFunctionData s1_ = curOriginal;
                        // Counts every entry passed, stale ones included, so stale entries still
                        // take up room until removed.
                        while (s1_ != null) {
                            if (descrValueCast1 == s1_.cachedCallee_) {
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(s1_.cachedCallee_, 3));
                                // Same callee with a valid assumption is reused; a matching but
                                // stale entry is skipped, so a fresh one may be added beside it.
                                if (Assumption.isValidAssumption(s1_.assumption0_)) {
                                    break;
                                }
                            }
                            sizeCachedPFunction++;
                            s1_ = s1_.next_;
                        }
                        // Callee not usable from the cache: try to make a new entry.
                        if (s1_ == null) {
                            PFunction cachedCallee = descrValueCast1;
                            // Only callees for which isSimpleSignature reports true with 3 are
                            // cached; any other callee falls to the generic path.
                            if (PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedCallee, 3)) {
                                Assumption assumption0 = cachedCallee.getCodeStableAssumption();
                                // The new entry needs a valid code-stable assumption and room
                                // under the configured limit. Example: with a limit of 4 and four
                                // entries cached, the count is 4, nothing is added and the generic
                                // path takes over.
                                if (Assumption.isValidAssumption(assumption0) && sizeCachedPFunction < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                    // Adopted by the inlining target and linked ahead of the head
                                    // that was read.
                                    s1_ = inliningTarget.insert(new CachedPFunctionData(curOriginal));
                                    s1_.cachedCallee_ = cachedCallee;
                                    // Invoke node made from the callee itself, so it is tied to
                                    // this exact function.
                                    s1_.invoke_ = ((FunctionInvokeNode) ((s1_).insert((PythonDispatchers.PythonSlotDispatcherNodeBase.createInvokeNode(cachedCallee)))));
                                    Objects.requireNonNull(s1_.invoke_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s1_.assumption0_ = assumption0;
                                    // the cache was changed concurrently: scan it again
                                    if (!cachedPFunction_cache.compareAndSet(inliningTarget, curOriginal, s1_)) {
                                        // Another thread replaced the head; the new entry is
                                        // dropped and the list is scanned again.
                                        continue;
                                    }
                                    // Bit 0 is set only after the entry is published.
                                    stateValue = stateValue | 0b1 /* add-state_0 doCachedPFunction */;
                                    state_0_.set(inliningTarget, stateValue);
                                }
                            }
                        }
                        if (s1_ != null) {
                            return doCachedPFunction(frameValue, inliningTarget, descrValueCast1, selfValue, objValue, clsValue, argsValue, s1_.cachedCallee_, arg1Profile, arg2Profile, s1_.invoke_);
                        }
                        break;
                    }
                }
                // Generic fallback: reached when caching was not tried, failed a check or found
                // the cache full.
                CallNode callNodeValue = inliningTarget.insert(CallNode.create());
                Objects.requireNonNull(callNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the fully built CallNode before the field and the state bit can be
                // seen.
                VarHandle.storeStoreFence();
                generic_callNode_.set(inliningTarget, callNodeValue);
                // Dropping the PFunction list here and clearing bit 0 means every later call takes
                // the generic path.
                this.cachedPFunction_cache.set(inliningTarget, null);
                // Profile bits are kept. Example: state 0b010101 loses bit 0 to become 0b010100,
                // and with 0b10 added becomes 0b010110.
                stateValue = (stateValue & 0xfffffffe) | 0b10 /* add-state_0 doGeneric */;
                state_0_.set(inliningTarget, stateValue);
                return doGeneric(frameValue, inliningTarget, descrValue, selfValue, objValue, clsValue, argsValue, arg1Profile, arg2Profile, callNodeValue);
            }

            /**
             * Removes one stale entry from the host's list; other threads may be changing the list
             * at the same time.
             */
            void removeCachedPFunction_(Node inliningTarget, CachedPFunctionData toRemove) {
                CachedPFunctionData cur;
                CachedPFunctionData curOriginal;
                CachedPFunctionData update;
                // The loop repeats only when toRemove was found but the compareAndSet lost a race;
                // if toRemove is no longer in the list, cur ends null and nothing is written.
                do {
                    cur = cachedPFunction_cache.get(inliningTarget);
                    curOriginal = cur;
                    update = null;
                    while (cur != null) {
                        if (cur != toRemove) {
                            cur = cur.next_;
                            continue;
                        }
                        // Removing the head only needs its successor as the new head.
                        if (cur == curOriginal) {
                            update = cur.next_;
                        } else {
                            // A deeper entry makes the whole prefix get copied from the head, so
                            // the old chain's next_ links are never changed.
                            update = curOriginal.remove(inliningTarget, toRemove);
                        }
                        break;
                    }
                } while (cur != null && !cachedPFunction_cache.compareAndSet(inliningTarget, curOriginal, update));
            }
        }
    }
}
