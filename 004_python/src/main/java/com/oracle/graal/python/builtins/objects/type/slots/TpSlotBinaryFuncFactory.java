/*
 * Dispatches a call of a binary type slot on self and other to one of five calling strategies,
 * chosen by the runtime kind of the TpSlot: a per-instance cache of builtin slot nodes, a
 * Python-level slot, a C-extension native slot, an HPy native slot, or a generic builtin call
 * through an indirect call node. Two nodes implement the same execute contract: an inlined node
 * and a shared uncached node. The inlined node keeps a five-bit state word and five cache
 * references in fields of the host node it is inlined into. Its execute runs only the strategies
 * whose bit is set and falls back to executeAndSpecialize, which builds the needed cache,
 * publishes it and sets its bit. The uncached node builds nothing and tests the slot kinds on
 * every call. Each strategy hands its slot, arguments and helper nodes to a static method of
 * TpSlotBinaryFunc.CallSlotBinaryFuncNode, which does the actual call.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.hpy.GraalHPyNodes;
import com.oracle.graal.python.builtins.objects.cext.hpy.GraalHPyNodesFactory;
import com.oracle.graal.python.nodes.function.builtins.PythonBinaryBuiltinNode;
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

@GeneratedBy(TpSlotBinaryFunc.class)
public final class TpSlotBinaryFuncFactory {

    /**
     * Holds the factory entry points getUncached and inline, the field handles that let inlined
     * helper nodes keep their state inside the per-strategy data nodes, and the node classes that
     * do the dispatch.
     */
    @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
    public static final class CallSlotBinaryFuncNodeGen {

        /**
         * Handle on the int field callPython_state_0_ of CallPythonData. The constructor of
         * Inlined hands bits 0 to 7 of it to the inlined BinaryPythonSlotDispatcherNode, so that
         * helper keeps its state in the data node and not in the host.
         */
        private static final InlineSupport.StateField CALL_PYTHON_CALL_SLOT_BINARY_FUNC_NODE_CALL_PYTHON_STATE_0_UPDATER = InlineSupport.StateField.create(CallSlotBinaryFuncNodeGen.CallPythonData.lookup_(),
                        "callPython_state_0_");
        /**
         * Handle on callNative_state_0_ of CallNativeData. Bits 0 to 3 are handed to the inlined
         * GetThreadStateNode and bit 4 to the inlined ExternalFunctionInvokeNode, so the two
         * helpers share one int without overlapping.
         */
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_BINARY_FUNC_NODE_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallSlotBinaryFuncNodeGen.CallNativeData.lookup_(),
                        "callNative_state_0_");
        /**
         * Same split as for the native path, but on callHPy_state_0_ of CallHPyData: bits 0 to 3
         * belong to the thread-state node and bit 4 to the external invoke node.
         */
        private static final InlineSupport.StateField CALL_HPY_CALL_SLOT_BINARY_FUNC_NODE_CALL_HPY_STATE_0_UPDATER = InlineSupport.StateField.create(CallSlotBinaryFuncNodeGen.CallHPyData.lookup_(),
                        "callHPy_state_0_");
        /**
         * Handle on callGenericComplexBuiltin_state_0_. Its bits 0 and 1 back the inlined
         * condition profile that the generic builtin call uses to tell null frames from real ones.
         */
        private static final InlineSupport.StateField CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_BINARY_FUNC_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CallSlotBinaryFuncNodeGen.CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_state_0_");
        /**
         * Single shared instance that getUncached hands out; it keeps no per-call-site state.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Builds the error raised when the slot matches none of the five kinds. The argument array
         * holds the host node, the slot and both operands, and the null passed for the child-node
         * list means no particular child is blamed. The TruffleBoundary keeps building the
         * exception out of compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4(Node thisNode_, Object node, Object slot, Object self, Object other) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, slot, self, other});
        }

        /**
         * Returns the one shared Uncached node, so callers that cannot hold a cached node still
         * get a working dispatcher.
         */
        @NeverDefault
        public static TpSlotBinaryFunc.CallSlotBinaryFuncNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply one state field of at least five bits (one bit per strategy) and
         * five Node-typed reference fields. The order of these fields matches the indices 0 to 5
         * that the Inlined constructor reads from the target.
         */
        @NeverDefault
        public static TpSlotBinaryFunc.CallSlotBinaryFuncNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Dispatcher that stores all of its mutable state in fields of the host node passed as the
         * node argument, not in itself. That is why it is unadoptable and cannot be replaced: one
         * instance is shared by the host's code and only reads state through the field handles
         * kept here.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotBinaryFunc.CallSlotBinaryFuncNode implements UnadoptableNode {

            /**
             * Five strategy bits: 0x1 cached builtin, 0x2 generic builtin, 0x4 Python slot, 0x8
             * C-extension slot, 0x10 HPy slot. A bit is set only after its cache reference has
             * been stored.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a linked list of up to three CallCachedBuiltinData entries. The newest entry
             * comes first, and the list is reset to null once the generic builtin strategy takes
             * over.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<CallPythonData> callPython_cache;
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallHPyData> callHPy_cache;
            private final InlineSupport.ReferenceField<CallGenericComplexBuiltinData> callGenericComplexBuiltin_cache;
            /**
             * The helper nodes in the next five fields are themselves inlined. Their state lives
             * in the data node of their strategy, through the sub-updaters and reference fields
             * built in the constructor, so they only work once that data node has been published.
             */
            private final PythonDispatchers.BinaryPythonSlotDispatcherNode callPython_dispatcherNode_;
            private final PythonContext.GetThreadStateNode callNative_getThreadStateNode_;
            private final ExternalFunctionNodes.ExternalFunctionInvokeNode callNative_externalInvokeNode_;
            private final PythonContext.GetThreadStateNode callHPy_getThreadStateNode_;
            private final ExternalFunctionNodes.ExternalFunctionInvokeNode callHPy_externalInvokeNode_;
            private final InlinedConditionProfile callGenericComplexBuiltin_isNullFrameProfile_;

            /**
             * Binds each handle to a fixed slot of the inline target: index 0 is the five-bit
             * state, and indices 1 to 5 are the caches in the same order as the inline method's
             * required fields. It then inlines the helper nodes into the per-strategy data
             * classes.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class);
                this.state_0_ = target.getState(0, 5);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_cache = target.getReference(2, CallPythonData.class);
                this.callNative_cache = target.getReference(3, CallNativeData.class);
                this.callHPy_cache = target.getReference(4, CallHPyData.class);
                this.callGenericComplexBuiltin_cache = target.getReference(5, CallGenericComplexBuiltinData.class);
                // The dispatcher's state takes 8 bits of callPython_state_0_ and its three child
                // references live in CallPythonData, so it only runs with the CallPythonData
                // instance passed to callPython.
                this.callPython_dispatcherNode_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class,
                                new InlineSupport.InlinableField[]{CallSlotBinaryFuncNodeGen.CALL_PYTHON_CALL_SLOT_BINARY_FUNC_NODE_CALL_PYTHON_STATE_0_UPDATER.subUpdater(0, 8),
                                                InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcherNode__field1_", Node.class),
                                                InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcherNode__field2_", Node.class),
                                                InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcherNode__field3_", Node.class)}));
                // Thread-state lookup for the native path, given bits 0 to 3 of
                // callNative_state_0_.
                this.callNative_getThreadStateNode_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                                new InlineSupport.InlinableField[]{CallSlotBinaryFuncNodeGen.CALL_NATIVE_CALL_SLOT_BINARY_FUNC_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 4)}));
                // External invoke for the native path, given bit 4 of callNative_state_0_ and the
                // two externalInvokeNode reference fields of CallNativeData.
                this.callNative_externalInvokeNode_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class,
                                new InlineSupport.InlinableField[]{CallSlotBinaryFuncNodeGen.CALL_NATIVE_CALL_SLOT_BINARY_FUNC_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(4, 1),
                                                InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_externalInvokeNode__field1_", Object.class),
                                                InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_externalInvokeNode__field2_", Node.class)}));
                // The HPy path gets its own thread-state and invoke helpers, wired to CallHPyData
                // the same way the native ones are wired to CallNativeData.
                this.callHPy_getThreadStateNode_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                                new InlineSupport.InlinableField[]{CallSlotBinaryFuncNodeGen.CALL_HPY_CALL_SLOT_BINARY_FUNC_NODE_CALL_HPY_STATE_0_UPDATER.subUpdater(0, 4)}));
                this.callHPy_externalInvokeNode_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class,
                                new InlineSupport.InlinableField[]{CallSlotBinaryFuncNodeGen.CALL_HPY_CALL_SLOT_BINARY_FUNC_NODE_CALL_HPY_STATE_0_UPDATER.subUpdater(4, 1),
                                                InlineSupport.ReferenceField.create(CallHPyData.lookup_(), "callHPy_externalInvokeNode__field1_", Object.class),
                                                InlineSupport.ReferenceField.create(CallHPyData.lookup_(), "callHPy_externalInvokeNode__field2_", Node.class)}));
                // A condition profile needs two bits, taken from bits 0 and 1 of
                // callGenericComplexBuiltin_state_0_.
                this.callGenericComplexBuiltin_isNullFrameProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                new InlineSupport.InlinableField[]{CallSlotBinaryFuncNodeGen.CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_BINARY_FUNC_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER.subUpdater(0,
                                                2)}));
            }

            /**
             * Fast path. It tries each active strategy in turn: cached builtin, Python, C
             * extension, HPy, generic builtin. The first one whose bit is set, whose slot type
             * matches and whose cache is present handles the call. ExplodeLoop unrolls the walk
             * over the cached builtin list, which stays short because it is capped at three
             * entries.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frame, Node node, TpSlot slot, Object self, Object other) {
                int state_0 = state_0_.get(node);
                // A zero state means nothing has been specialized yet, so every check is skipped
                // and control goes straight to specialization.
                if (state_0 != 0) {
                    if ((state_0 & 0x1) != 0) {
                        if (slot instanceof TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin) {
                            TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> slotValue1_ = (TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?>) slot;
                            CallCachedBuiltinData s1_ = this.callCachedBuiltin_cache.get(node);
                            while (s1_ != null) {
                                // Entries match on reference identity of the slot object. Two
                                // distinct builtin slot objects with equal behaviour each take
                                // their own entry.
                                if ((s1_.cachedSlot_ == slotValue1_)) {
                                    return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callCachedBuiltin(frame, slotValue1_, self, other, s1_.cachedSlot_, s1_.slotNode_);
                                }
                                s1_ = s1_.next_;
                            }
                        }
                    }
                    // One CallPythonData serves every TpSlotPythonSingle seen here. It is not
                    // keyed on the slot, so a non-null cache is enough to take this path.
                    if ((state_0 & 0x4) != 0) {
                        if (slot instanceof TpSlot.TpSlotPythonSingle) {
                            TpSlot.TpSlotPythonSingle slotValue_ = (TpSlot.TpSlotPythonSingle) slot;
                            CallPythonData s2_ = this.callPython_cache.get(node);
                            if (s2_ != null) {
                                return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callPython(frame, s2_, slotValue_, self, other, this.callPython_dispatcherNode_);
                            }
                        }
                    }
                    // C-extension slots also share a single cache. The same conversion and
                    // result-check nodes are reused whatever native slot arrives.
                    if ((state_0 & 0x8) != 0) {
                        if (slot instanceof TpSlot.TpSlotCExtNative) {
                            TpSlot.TpSlotCExtNative slotValue_1_ = (TpSlot.TpSlotCExtNative) slot;
                            CallNativeData s3_ = this.callNative_cache.get(node);
                            if (s3_ != null) {
                                return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callNative(frame, s3_, slotValue_1_, self, other, this.callNative_getThreadStateNode_, s3_.selfToNativeNode_,
                                                s3_.argToNativeNode_, this.callNative_externalInvokeNode_, s3_.toPythonNode_, s3_.checkResultNode_);
                            }
                        }
                    }
                    // HPy slots use a single shared cache, just like the C-extension path.
                    if ((state_0 & 0x10) != 0) {
                        if (slot instanceof TpSlot.TpSlotHPyNative) {
                            TpSlot.TpSlotHPyNative slotValue_2_ = (TpSlot.TpSlotHPyNative) slot;
                            CallHPyData s4_ = this.callHPy_cache.get(node);
                            if (s4_ != null) {
                                return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callHPy(frame, s4_, slotValue_2_, self, other, this.callHPy_getThreadStateNode_, s4_.selfToNativeNode_,
                                                s4_.indexToNativeNode_, this.callHPy_externalInvokeNode_, s4_.toPythonNode_, s4_.checkResultNode_);
                            }
                        }
                    }
                    // Checked last. Once bit 0x2 is set, bit 0x1 has been cleared, so a builtin
                    // slot reaches here without walking the cached list.
                    if ((state_0 & 0x2) != 0) {
                        if (slot instanceof TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin) {
                            TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> slotValue_3_ = (TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?>) slot;
                            CallGenericComplexBuiltinData s5_ = this.callGenericComplexBuiltin_cache.get(node);
                            if (s5_ != null) {
                                return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callGenericComplexBuiltin(frame, s5_, slotValue_3_, self, other, s5_.callContext_,
                                                this.callGenericComplexBuiltin_isNullFrameProfile_, s5_.indirectCallNode_);
                            }
                        }
                    }
                }
                // Reached when no active strategy fits this slot, including the first call.
                // Control moves to the interpreter and compiled code is invalidated, because the
                // state is about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frame, node, slot, self, other);
            }

            /**
             * Slow path. It adds the cache for the slot's kind, sets that strategy's bit and then
             * makes the call. Kinds are tried in the same order as in execute. Each of the Python,
             * C-extension, HPy and generic builtin branches writes a new data node whenever it is
             * reached.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node node, TpSlot slot, Object self, Object other) {
                int state_0 = state_0_.get(node);
                // Builtin slots are only cached while the generic builtin strategy is off. After
                // the switch every builtin slot goes straight to the generic branch below.
                if ((state_0 & 0x2) == 0) {
                    if (slot instanceof TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin) {
                        TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> slotValue1_ = (TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?>) slot;
                        // Retry loop for the compare-and-set on the list head. Each pass re-reads
                        // the head and walks the list again, so an entry added by a racing thread
                        // is found rather than added twice.
                        while (true) {
                            int count0_ = 0;
                            // Read with volatile semantics so that the list seen here includes
                            // entries published by other threads through compareAndSet.
                            CallCachedBuiltinData s1_ = this.callCachedBuiltin_cache.getVolatile(node);
                            CallCachedBuiltinData s1_origin_ = s1_;
                            while (s1_ != null) {
                                if ((s1_.cachedSlot_ == slotValue1_)) {
                                    break;
                                }
                                s1_ = s1_.next_;
                                // Counts the entries passed over. When the slot is not found, this
                                // equals the list length that is checked against the cap of three.
                                count0_++;
                            }
                            // at most three builtin slots are cached before falling back to the generic builtin call
                            if (s1_ == null) {
                                if (count0_ < (3)) {
                                    // The new entry links to the head read above, so it becomes
                                    // the new head. For example, with entries for slots A and B
                                    // cached (count 2), a new slot C gives the list C -> B -> A.
                                    s1_ = node.insert(new CallCachedBuiltinData(s1_origin_));
                                    s1_.cachedSlot_ = slotValue1_;
                                    // The slot builds its own node, and that node is adopted by
                                    // the entry so it belongs to the host's node tree.
                                    s1_.slotNode_ = s1_.insert((s1_.cachedSlot_.createSlotNode()));
                                    // Fails if another thread changed the head after it was read.
                                    // The new entry is then dropped and the walk starts again from
                                    // the current head.
                                    if (!this.callCachedBuiltin_cache.compareAndSet(node, s1_origin_, s1_)) {
                                        continue;
                                    }
                                    // Bit 0x1 is set only after the new head has been installed,
                                    // so the fast path never sees the bit without a list to walk.
                                    state_0 = state_0 | 0x1;
                                    state_0_.set(node, state_0);
                                }
                            }
                            // Here s1_ is null only when three other slots already fill the list.
                            // For example, with A, B and C cached, slot D walks three entries,
                            // count0_ is 3, and nothing is inserted.
                            if (s1_ != null) {
                                return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callCachedBuiltin(frame, slotValue1_, self, other, s1_.cachedSlot_, s1_.slotNode_);
                            }
                            // A full list leaves this loop and falls through the kind checks below
                            // to the generic builtin branch, because a builtin slot matches none
                            // of the three kinds in between.
                            break;
                        }
                    }
                }
                {
                    if (slot instanceof TpSlot.TpSlotPythonSingle) {
                        TpSlot.TpSlotPythonSingle slotValue_ = (TpSlot.TpSlotPythonSingle) slot;
                        // The data node is adopted by the host first, so the dispatcher that keeps
                        // its children in it is part of the tree before the call.
                        CallPythonData s2_ = node.insert(new CallPythonData());
                        // The fence orders the writes that initialise the data node before the
                        // store that publishes it. A thread that reads the cache reference then
                        // sees a fully built node.
                        VarHandle.storeStoreFence();
                        this.callPython_cache.set(node, s2_);
                        // The bit is set after the cache store. This matches the fast path, which
                        // also treats a null cache as a miss.
                        state_0 = state_0 | 0x4;
                        state_0_.set(node, state_0);
                        return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callPython(frame, s2_, slotValue_, self, other, this.callPython_dispatcherNode_);
                    }
                }
                {
                    if (slot instanceof TpSlot.TpSlotCExtNative) {
                        TpSlot.TpSlotCExtNative slotValue_1_ = (TpSlot.TpSlotCExtNative) slot;
                        // Four helpers are created: converters for self and for other, the
                        // transfer of the native result back to a Python object, and the result
                        // check. The inlined thread-state and invoke nodes need no creation,
                        // because they keep their state in this data node.
                        CallNativeData s3_ = node.insert(new CallNativeData());
                        {
                            CApiTransitions.PythonToNativeNode selfToNativeNode__ = s3_.insert(CApiTransitions.PythonToNativeNode.create());
                            // Every helper cache must be non-null. A factory that returns null
                            // fails here with a NullPointerException carrying this message, before
                            // the data node is published.
                            Objects.requireNonNull(selfToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s3_.selfToNativeNode_ = selfToNativeNode__;
                        }
                        {
                            CApiTransitions.PythonToNativeNode argToNativeNode__ = s3_.insert(CApiTransitions.PythonToNativeNode.create());
                            Objects.requireNonNull(argToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s3_.argToNativeNode_ = argToNativeNode__;
                        }
                        {
                            CApiTransitions.NativeToPythonTransferNode toPythonNode__ = s3_.insert(CApiTransitions.NativeToPythonTransferNode.create());
                            Objects.requireNonNull(toPythonNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s3_.toPythonNode_ = toPythonNode__;
                        }
                        {
                            ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode__ = s3_.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                            Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s3_.checkResultNode_ = checkResultNode__;
                        }
                        // Same publish order as the Python path: fence, then cache store, then
                        // state bit.
                        VarHandle.storeStoreFence();
                        this.callNative_cache.set(node, s3_);
                        state_0 = state_0 | 0x8;
                        state_0_.set(node, state_0);
                        return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callNative(frame, s3_, slotValue_1_, self, other, this.callNative_getThreadStateNode_, s3_.selfToNativeNode_, s3_.argToNativeNode_,
                                        this.callNative_externalInvokeNode_, s3_.toPythonNode_, s3_.checkResultNode_);
                    }
                }
                {
                    if (slot instanceof TpSlot.TpSlotHPyNative) {
                        TpSlot.TpSlotHPyNative slotValue_2_ = (TpSlot.TpSlotHPyNative) slot;
                        CallHPyData s4_ = node.insert(new CallHPyData());
                        {
                            // HPy converts both operands with HPyAsHandleNode and converts the
                            // result back with HPyAsPythonObjectNode, where the C-extension path
                            // uses its own transition nodes.
                            GraalHPyNodes.HPyAsHandleNode selfToNativeNode__ = s4_.insert(GraalHPyNodesFactory.HPyAsHandleNodeGen.create());
                            Objects.requireNonNull(selfToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s4_.selfToNativeNode_ = selfToNativeNode__;
                        }
                        {
                            GraalHPyNodes.HPyAsHandleNode indexToNativeNode__ = s4_.insert(GraalHPyNodesFactory.HPyAsHandleNodeGen.create());
                            Objects.requireNonNull(indexToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s4_.indexToNativeNode_ = indexToNativeNode__;
                        }
                        {
                            GraalHPyNodes.HPyAsPythonObjectNode toPythonNode__ = s4_.insert(GraalHPyNodesFactory.HPyAsPythonObjectNodeGen.create());
                            Objects.requireNonNull(toPythonNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s4_.toPythonNode_ = toPythonNode__;
                        }
                        {
                            ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode__ = s4_.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                            Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s4_.checkResultNode_ = checkResultNode__;
                        }
                        // The fence again orders all four helper stores before the HPy cache
                        // becomes visible.
                        VarHandle.storeStoreFence();
                        this.callHPy_cache.set(node, s4_);
                        state_0 = state_0 | 0x10;
                        state_0_.set(node, state_0);
                        return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callHPy(frame, s4_, slotValue_2_, self, other, this.callHPy_getThreadStateNode_, s4_.selfToNativeNode_, s4_.indexToNativeNode_,
                                        this.callHPy_externalInvokeNode_, s4_.toPythonNode_, s4_.checkResultNode_);
                    }
                }
                {
                    if (slot instanceof TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin) {
                        TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> slotValue_3_ = (TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?>) slot;
                        // Holds the call context and the indirect call node used to run builtins
                        // that are not cached per slot. It is reached on the first builtin slot
                        // seen after the generic strategy is on, or on the fourth distinct one
                        // while the cached list is still active.
                        CallGenericComplexBuiltinData s5_ = node.insert(new CallGenericComplexBuiltinData());
                        {
                            ExecutionContext.CallContext callContext__ = s5_.insert(ExecutionContext.CallContext.create());
                            Objects.requireNonNull(callContext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s5_.callContext_ = callContext__;
                        }
                        // Created without a non-null check, unlike the call context above.
                        s5_.indirectCallNode_ = s5_.insert((IndirectCallNode.create()));
                        VarHandle.storeStoreFence();
                        this.callGenericComplexBuiltin_cache.set(node, s5_);
                        // the generic builtin call replaces the cached builtin specialization
                        this.callCachedBuiltin_cache.set(node, (null));
                        // Clearing 0x1 together with setting 0x2 keeps the two builtin strategies
                        // exclusive. For example, a state of 0x5 (cached builtin and Python)
                        // becomes 0x6.
                        state_0 = state_0 & ~0x1;
                        state_0 = state_0 | 0x2;
                        state_0_.set(node, state_0);
                        return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callGenericComplexBuiltin(frame, s5_, slotValue_3_, self, other, s5_.callContext_,
                                        this.callGenericComplexBuiltin_isNullFrameProfile_, s5_.indirectCallNode_);
                    }
                }
                // The slot is none of the four handled TpSlot kinds, so no strategy can run and
                // the call fails.
                throw CallSlotBinaryFuncNodeGen.newUnsupportedSpecializationException4(this, node, slot, self, other);
            }

        }

        /**
         * One entry of the cached builtin list. It pairs a builtin slot object with the node that
         * slot created, and links to the entry cached before it.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * The previous head of the list, or null for the oldest entry. It is a child field, so
             * the whole chain is adopted through the newest entry.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * Compilation-final identity key, compared with == against the incoming slot on every
             * lookup.
             */
            @CompilerDirectives.CompilationFinal TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> cachedSlot_;
            /**
             * Node built by the slot's createSlotNode and passed to callCachedBuiltin together
             * with the key.
             */
            @Node.Child PythonBinaryBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Storage for the Python path. It is the node that the inlined
         * BinaryPythonSlotDispatcherNode keeps its state and its three child references in, and it
         * is passed as the node argument to callPython.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class CallPythonData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Written through the sub-updater covering bits 0 to 7, not directly; the field handle
             * on the outer class is built from this field's name.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPython_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field3_;

            CallPythonData() {
            }

            /**
             * Gives the field handles built outside this class private access to its fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Storage for the C-extension path. Its int and its two externalInvokeNode fields belong
         * to the inlined helpers; its four plain child fields are filled in once by
         * executeAndSpecialize.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @Node.Child CApiTransitions.PythonToNativeNode selfToNativeNode_;
            @Node.Child CApiTransitions.PythonToNativeNode argToNativeNode_;
            /**
             * Object-typed reference slot that the inlined ExternalFunctionInvokeNode reads and
             * writes through its InlineSupport field handle.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_externalInvokeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_externalInvokeNode__field2_;
            @Node.Child CApiTransitions.NativeToPythonTransferNode toPythonNode_;
            @Node.Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;

            CallNativeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Storage for the HPy path, laid out like CallNativeData but holding HPy handle
         * converters.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class CallHPyData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callHPy_state_0_;
            @Node.Child GraalHPyNodes.HPyAsHandleNode selfToNativeNode_;
            /**
             * Converts the second operand to an HPy handle. Despite its name, it receives the
             * other argument of the binary slot.
             */
            @Node.Child GraalHPyNodes.HPyAsHandleNode indexToNativeNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callHPy_externalInvokeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callHPy_externalInvokeNode__field2_;
            @Node.Child GraalHPyNodes.HPyAsPythonObjectNode toPythonNode_;
            @Node.Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;

            CallHPyData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Storage for the generic builtin path. Its int backs the inlined null-frame profile, and
         * its two children are created once when this strategy is first selected.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class CallGenericComplexBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericComplexBuiltin_state_0_;
            @Node.Child ExecutionContext.CallContext callContext_;
            @Node.Child IndirectCallNode indirectCallNode_;

            CallGenericComplexBuiltinData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Fallback dispatcher without caches. It serves every call with the uncached form of each
         * helper node, so its dispatch cost stays the same on every call.
         */
        @GeneratedBy(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotBinaryFunc.CallSlotBinaryFuncNode implements UnadoptableNode {

            /**
             * Checks the slot kinds in the order Python, C extension, HPy, builtin. It has no
             * cached-builtin step, so builtin slots always go through callGenericComplexBuiltin.
             */
            @Override
            public Object execute(VirtualFrame frame, Node node, TpSlot slot, Object self, Object other) {
                // Leaves compiled code before doing any work, so this dispatch runs only in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                {
                    if (slot instanceof TpSlot.TpSlotPythonSingle) {
                        TpSlot.TpSlotPythonSingle slotValue_ = (TpSlot.TpSlotPythonSingle) slot;
                        // The host node is passed where the inlined path passes its data node, and
                        // the uncached dispatcher keeps no state in it.
                        return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callPython(frame, node, slotValue_, self, other, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                    }
                }
                {
                    if (slot instanceof TpSlot.TpSlotCExtNative) {
                        TpSlot.TpSlotCExtNative slotValue_1_ = (TpSlot.TpSlotCExtNative) slot;
                        return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callNative(frame, node, slotValue_1_, self, other, PythonContext.GetThreadStateNode.getUncached(),
                                        CApiTransitions.PythonToNativeNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(),
                                        ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(), CApiTransitions.NativeToPythonTransferNode.getUncached(),
                                        ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                    }
                }
                {
                    if (slot instanceof TpSlot.TpSlotHPyNative) {
                        TpSlot.TpSlotHPyNative slotValue_2_ = (TpSlot.TpSlotHPyNative) slot;
                        return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callHPy(frame, node, slotValue_2_, self, other, PythonContext.GetThreadStateNode.getUncached(),
                                        GraalHPyNodesFactory.HPyAsHandleNodeGen.getUncached(), GraalHPyNodesFactory.HPyAsHandleNodeGen.getUncached(),
                                        ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(), GraalHPyNodesFactory.HPyAsPythonObjectNodeGen.getUncached(),
                                        ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                    }
                }
                {
                    // Builtin slots use the generic call with the uncached call context, profile
                    // and indirect call node.
                    if (slot instanceof TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin) {
                        TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?> slotValue_3_ = (TpSlotBinaryFunc.TpSlotBinaryFuncBuiltin<?>) slot;
                        return TpSlotBinaryFunc.CallSlotBinaryFuncNode.callGenericComplexBuiltin(frame, node, slotValue_3_, self, other, ExecutionContext.CallContext.getUncached(),
                                        InlinedConditionProfile.getUncached(), IndirectCallNode.getUncached());
                    }
                }
                // Same failure as the inlined path when the slot matches no known kind.
                throw CallSlotBinaryFuncNodeGen.newUnsupportedSpecializationException4(this, node, slot, self, other);
            }

        }

    }
}
