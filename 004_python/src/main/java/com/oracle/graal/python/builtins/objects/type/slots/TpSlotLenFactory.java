/*
 * Computes a Python length as a Java int by calling a type's length slot, and picks the call path
 * from the slot's kind: a cached builtin slot node, a Python-level slot, a C API native function,
 * an HPy native function, or a generic simple or complex builtin. The inlined variant keeps a
 * 6-bit state word and five reference fields in a host node. Its execute method tests state bits
 * and caches to take an already-prepared path. On a miss it falls back to executeAndSpecialize,
 * which builds the needed cache, publishes it, sets the bit and then makes the call. An uncached
 * variant tests slot classes on every call, and a separate node for Python-level slots packs the
 * state of six inlined helper nodes into one int.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.hpy.GraalHPyNodes;
import com.oracle.graal.python.builtins.objects.cext.hpy.GraalHPyNodesFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaIntLossyNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntLossyNodeGen;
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
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the node classes for TpSlotLen: CallSlotLenNodeGen for the slot-kind dispatch and
 * CallSlotLenPythonNodeGen for the Python-level slot call that the dispatch uses.
 */
@GeneratedBy(TpSlotLen.class)
public final class TpSlotLenFactory {

    /**
     * Holds the uncached and inlined implementations of CallSlotLenNode, the per-path data holders
     * they fill in lazily, and the factory methods getUncached and inline.
     */
    @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
    public static final class CallSlotLenNodeGen {

        /**
         * TruffleBoundary keeps the exception allocation out of compiled code. The three values
         * are inliningTarget, slot and value, and no child nodes are attached (null).
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode,
                        Object arg0Value, Object arg1Value, Object arg2Value) {
            // Reaching this means the slot was none of the kinds tested in execute or
            // executeAndSpecialize.
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        /**
         * One entry of a singly linked cache list, keyed by the identity of a builtin length slot.
         * executeAndSpecialize prepends entries and stops adding them once the list holds three.
         */
        @DenyReplace
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Points to the entry that was the list head when this one was prepended, so the
             * newest entry is searched first.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * Compilation-final so that compiled code can treat the cached slot as a constant and
             * fold the identity check in execute.
             */
            @CompilerDirectives.CompilationFinal TpSlotLen.TpSlotLenBuiltin<?> cachedSlot_;
            /**
             * Slot node made once by createSlotNode for this cached slot and adopted as a child of
             * this entry. It is reused on every later call with the same slot.
             */
            @Node.Child TpSlotLen.LenBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next) {
                this.next_ = next;
            }
        }

        /**
         * Data holder for the C API native path; it is allocated on first use and then serves as
         * the inlining target for its inlined helpers. Its int state and the three Node/Object
         * fields below give those helpers their storage.
         */
        @DenyReplace
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        private static final class CallNative0Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit layout set up in the Inlined constructor: bits 0-3 for the thread-state node,
             * bit 4 for the external invoke node, bit 5 for the lazy raise node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative0_state_0_;
            /**
             * Converts Python values for the C API call. It is a real child, not inlined, because
             * it is created with create() in executeAndSpecialize.
             */
            @Node.Child CApiTransitions.PythonToNativeNode toNativeNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative0_externalInvokeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative0_externalInvokeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative0_raiseNode__field1_;
            @Node.Child ExternalFunctionNodes.CheckPrimitiveFunctionResultNode checkResultNode_;

            CallNative0Data() {
            }

            /**
             * Gives StateField and ReferenceField.create access to this class's private fields,
             * which the static updaters and the Inlined constructor need.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Same layout and use as CallNative0Data, but for HPy native slots, where values are
         * converted to HPy handles instead of C API references.
         */
        @DenyReplace
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        private static final class CallNative1Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Uses the same bit split as callNative0_state_0_: 0-3 thread state, 4 invoke, 5
             * raise.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative1_state_0_;
            @Node.Child GraalHPyNodes.HPyAsHandleNode toNativeNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative1_externalInvokeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative1_externalInvokeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative1_raiseNode__field1_;
            @Node.Child ExternalFunctionNodes.CheckPrimitiveFunctionResultNode checkResultNode_;

            CallNative1Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Data holder for the generic complex builtin path. Bits 0-1 of its state back the
         * null-frame condition profile that the Inlined constructor attaches here.
         */
        @DenyReplace
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        private static final class CallGenericComplexBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericComplexBuiltin_state_0_;
            /**
             * Created by CallContext.create() on first use of this path and passed to
             * callGenericComplexBuiltin with the indirect call node below.
             */
            @Node.Child ExecutionContext.CallContext callContext_;
            @Node.Child IndirectCallNode indirectCallNode_;

            CallGenericComplexBuiltinData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Shared variant used without a node tree. It has no caches, so it checks the slot's class
         * on every call in a fixed order: Python, C API, HPy, simple builtin, complex builtin.
         * There is no per-slot cached builtin path, so builtin slots always go through the generic
         * simple or complex call.
         */
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotLen.CallSlotLenNode implements UnadoptableNode {

            @Override
            public int execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object value) {
                // If this runs in compiled code it forces a deoptimization, so the uncached paths
                // are only ever run by the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle slot_ = (TpSlot.TpSlotPythonSingle) slot;
                    // Uses the shared uncached Python slot node from CallSlotLenPythonNodeGen
                    // instead of creating one per call.
                    return TpSlotLen.CallSlotLenNode.callPython(frame, slot_, value, CallSlotLenPythonNodeGen.getUncached());
                }
                if (slot instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slot_ = (TpSlot.TpSlotCExtNative) slot;
                    // C API and HPy native slots go through the same callNative helper. Only the
                    // value conversion node differs: PythonToNativeNode here, HPyAsHandleNode
                    // below.
                    return TpSlotLen.CallSlotLenNode.callNative(frame, inliningTarget, slot_, value, PythonContext.GetThreadStateNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(),
                                    ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(), PRaiseNode.Lazy.getUncached(), ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.getUncached());
                }
                if (slot instanceof TpSlot.TpSlotHPyNative) {
                    TpSlot.TpSlotHPyNative slot_ = (TpSlot.TpSlotHPyNative) slot;
                    return TpSlotLen.CallSlotLenNode.callNative(frame, inliningTarget, slot_, value, PythonContext.GetThreadStateNode.getUncached(), GraalHPyNodesFactory.HPyAsHandleNodeGen.getUncached(),
                                    ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(), PRaiseNode.Lazy.getUncached(), ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.getUncached());
                }
                if (slot instanceof TpSlotLen.TpSlotLenBuiltinSimple<?>) {
                    TpSlotLen.TpSlotLenBuiltinSimple<?> slot_ = (TpSlotLen.TpSlotLenBuiltinSimple<?>) slot;
                    // Simple builtins need no helper nodes; the slot and value are enough.
                    return TpSlotLen.CallSlotLenNode.callGenericSimpleBuiltin(slot_, value);
                }
                if (slot instanceof TpSlotLen.TpSlotLenBuiltinComplex<?>) {
                    TpSlotLen.TpSlotLenBuiltinComplex<?> slot_ = (TpSlotLen.TpSlotLenBuiltinComplex<?>) slot;
                    return TpSlotLen.CallSlotLenNode.callGenericComplexBuiltin(frame, inliningTarget, slot_, value, ExecutionContext.CallContext.getUncached(), InlinedConditionProfile.getUncached(),
                                    IndirectCallNode.getUncached());
                }
                // The slot matched none of the five kinds, so execution cannot continue.
                throw CallSlotLenNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, slot, value);
            }
        }

        /**
         * Updaters over the int state fields of the three data holders. The Inlined constructor
         * cuts them into sub-ranges for the inlined helpers that live in those holders.
         */
        private static final InlineSupport.StateField CALL_NATIVE0_CALL_SLOT_LEN_NODE_CALL_NATIVE0_STATE_0_UPDATER = InlineSupport.StateField.create(CallNative0Data.lookup_(), "callNative0_state_0_");
        private static final InlineSupport.StateField CALL_NATIVE1_CALL_SLOT_LEN_NODE_CALL_NATIVE1_STATE_0_UPDATER = InlineSupport.StateField.create(CallNative1Data.lookup_(), "callNative1_state_0_");
        private static final InlineSupport.StateField CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_LEN_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericComplexBuiltinData.lookup_(),
                        "callGenericComplexBuiltin_state_0_");
        /**
         * Single shared instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Node whose state lives in a host node described by an InlineTarget; this object holds
         * only field accessors. Every call passes the host as inliningTarget, and all reads and
         * writes go through it.
         */
        @GeneratedBy(TpSlotLen.CallSlotLenNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotLen.CallSlotLenNode implements UnadoptableNode {

            /**
             * Six bits: 0b1 cached builtin, 0b10 generic simple builtin, 0b100 generic complex
             * builtin, 0b1000 Python slot, 0b10000 C API native, 0b100000 HPy native.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of the CallCachedBuiltinData list in the host. It is null until a builtin slot
             * is first seen and is cleared again when a generic builtin path is enabled.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            /**
             * One CallSlotLenPythonNode in the host serves every Python-level slot. It is not
             * keyed by slot.
             */
            private final InlineSupport.ReferenceField<TpSlotLen.CallSlotLenPythonNode> callPython_callSlotNode_;
            private final InlineSupport.ReferenceField<CallNative0Data> callNative0_cache;
            private final InlineSupport.ReferenceField<CallNative1Data> callNative1_cache;
            private final InlineSupport.ReferenceField<CallGenericComplexBuiltinData> callGenericComplexBuiltin_cache;
            /**
             * Helpers for the native and complex paths have their state in the data holders, not
             * in the host. That is why execute passes s3_, s4_ or s8_ as their inlining target
             * instead of inliningTarget.
             */
            private final PythonContext.GetThreadStateNode callNative0_getThreadStateNode_;
            private final ExternalFunctionNodes.ExternalFunctionInvokeNode callNative0_externalInvokeNode_;
            private final PRaiseNode.Lazy callNative0_raiseNode_;
            private final PythonContext.GetThreadStateNode callNative1_getThreadStateNode_;
            private final ExternalFunctionNodes.ExternalFunctionInvokeNode callNative1_externalInvokeNode_;
            private final PRaiseNode.Lazy callNative1_raiseNode_;
            private final InlinedConditionProfile callGenericComplexBuiltin_isNullFrameProfile_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Checks that the host's declared target class is compatible with CallSlotLenNode.
                assert target.getTargetClass().isAssignableFrom(TpSlotLen.CallSlotLenNode.class);
                // Field indexes 0-5 here follow the order of the RequiredFields declared on
                // inline(), so the host must list them in that order.
                this.state_0_ = target.getState(0, 6);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_callSlotNode_ = target.getReference(2, TpSlotLen.CallSlotLenPythonNode.class);
                this.callNative0_cache = target.getReference(3, CallNative0Data.class);
                this.callNative1_cache = target.getReference(4, CallNative1Data.class);
                this.callGenericComplexBuiltin_cache = target.getReference(5, CallGenericComplexBuiltinData.class);
                // The thread-state helper gets 4 bits (0-3) of the C API holder's state; invoke
                // takes bit 4 and raise bit 5, so the 6 bits do not overlap.
                this.callNative0_getThreadStateNode_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, new InlineSupport.InlinableField[]{
                                CALL_NATIVE0_CALL_SLOT_LEN_NODE_CALL_NATIVE0_STATE_0_UPDATER.subUpdater(0, 4)}));
                // Besides its one state bit, the invoke helper stores an Object and a Node in the
                // holder's two reserved fields.
                this.callNative0_externalInvokeNode_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class,
                                new InlineSupport.InlinableField[]{CALL_NATIVE0_CALL_SLOT_LEN_NODE_CALL_NATIVE0_STATE_0_UPDATER.subUpdater(4, 1),
                                                InlineSupport.ReferenceField.create(CallNative0Data.lookup_(), "callNative0_externalInvokeNode__field1_", Object.class),
                                                InlineSupport.ReferenceField.create(CallNative0Data.lookup_(), "callNative0_externalInvokeNode__field2_", Node.class)}));
                this.callNative0_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{CALL_NATIVE0_CALL_SLOT_LEN_NODE_CALL_NATIVE0_STATE_0_UPDATER.subUpdater(5, 1),
                                InlineSupport.ReferenceField.create(CallNative0Data.lookup_(), "callNative0_raiseNode__field1_", Node.class)}));
                // Same bit split as the C API helpers, but over the HPy holder's state and fields.
                this.callNative1_getThreadStateNode_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, new InlineSupport.InlinableField[]{
                                CALL_NATIVE1_CALL_SLOT_LEN_NODE_CALL_NATIVE1_STATE_0_UPDATER.subUpdater(0, 4)}));
                this.callNative1_externalInvokeNode_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class,
                                new InlineSupport.InlinableField[]{CALL_NATIVE1_CALL_SLOT_LEN_NODE_CALL_NATIVE1_STATE_0_UPDATER.subUpdater(4, 1),
                                                InlineSupport.ReferenceField.create(CallNative1Data.lookup_(), "callNative1_externalInvokeNode__field1_", Object.class),
                                                InlineSupport.ReferenceField.create(CallNative1Data.lookup_(), "callNative1_externalInvokeNode__field2_", Node.class)}));
                this.callNative1_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{CALL_NATIVE1_CALL_SLOT_LEN_NODE_CALL_NATIVE1_STATE_0_UPDATER.subUpdater(5, 1),
                                InlineSupport.ReferenceField.create(CallNative1Data.lookup_(), "callNative1_raiseNode__field1_", Node.class)}));
                // The condition profile needs two bits (0-1) of the complex-builtin holder's
                // state.
                this.callGenericComplexBuiltin_isNullFrameProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{
                                CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_LEN_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER.subUpdater(0, 2)}));
            }

            /**
             * ExplodeLoop unrolls the walk of the cached builtin list. The list is capped at three
             * entries and its links are child fields, so compiled code can treat it as a fixed
             * chain.
             */
            @Override
            @ExplodeLoop
            public int execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object value) {
                // A state of 0 means no path has been prepared for this host yet, so the call goes
                // straight to specialization.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    // A builtin slot that is in none of the cached entries falls through. It can
                    // still match the generic simple or complex checks further down.
                    if ((state_0 & 0b1) != 0 && slot instanceof TpSlotLen.TpSlotLenBuiltin<?>) {
                        TpSlotLen.TpSlotLenBuiltin<?> slot_ = (TpSlotLen.TpSlotLenBuiltin<?>) slot;
                        CallCachedBuiltinData s1_ = callCachedBuiltin_cache.get(inliningTarget);
                        while (s1_ != null) {
                            // Entries are matched by object identity, not equality.
                            if (s1_.cachedSlot_ == slot_) {
                                return TpSlotLen.CallSlotLenNode.callCachedBuiltin(frame, slot_, value, s1_.cachedSlot_, s1_.slotNode_);
                            }
                            s1_ = s1_.next_;
                        }
                    }
                    if ((state_0 & 0b1000) != 0 && slot instanceof TpSlot.TpSlotPythonSingle) {
                        TpSlot.TpSlotPythonSingle slot_ = (TpSlot.TpSlotPythonSingle) slot;
                        // The null check covers a host whose Python bit is set but whose node
                        // reference reads as not yet filled.
                        TpSlotLen.CallSlotLenPythonNode callSlotNode__ = this.callPython_callSlotNode_.get(inliningTarget);
                        if (callSlotNode__ != null) {
                            return TpSlotLen.CallSlotLenNode.callPython(frame, slot_, value, callSlotNode__);
                        }
                    }
                    if ((state_0 & 0b10000) != 0 && slot instanceof TpSlot.TpSlotCExtNative) {
                        TpSlot.TpSlotCExtNative slot_ = (TpSlot.TpSlotCExtNative) slot;
                        CallNative0Data s3_ = callNative0_cache.get(inliningTarget);
                        // The holder is checked for null for the same reason as the Python node:
                        // the state bit alone does not prove the holder is visible.
                        if (s3_ != null) {
                            return TpSlotLen.CallSlotLenNode.callNative(frame, s3_, slot_, value, this.callNative0_getThreadStateNode_, s3_.toNativeNode_, this.callNative0_externalInvokeNode_,
                                            this.callNative0_raiseNode_, s3_.checkResultNode_);
                        }
                    }
                    if ((state_0 & 0b100000) != 0 && slot instanceof TpSlot.TpSlotHPyNative) {
                        TpSlot.TpSlotHPyNative slot_ = (TpSlot.TpSlotHPyNative) slot;
                        CallNative1Data s4_ = callNative1_cache.get(inliningTarget);
                        if (s4_ != null) {
                            return TpSlotLen.CallSlotLenNode.callNative(frame, s4_, slot_, value, this.callNative1_getThreadStateNode_, s4_.toNativeNode_, this.callNative1_externalInvokeNode_,
                                            this.callNative1_raiseNode_, s4_.checkResultNode_);
                        }
                    }
                    // This path keeps no cache, so a set bit is enough to take it.
                    if ((state_0 & 0b10) != 0 && slot instanceof TpSlotLen.TpSlotLenBuiltinSimple<?>) {
                        TpSlotLen.TpSlotLenBuiltinSimple<?> slot_ = (TpSlotLen.TpSlotLenBuiltinSimple<?>) slot;
                        return TpSlotLen.CallSlotLenNode.callGenericSimpleBuiltin(slot_, value);
                    }
                    if ((state_0 & 0b100) != 0 && slot instanceof TpSlotLen.TpSlotLenBuiltinComplex<?>) {
                        TpSlotLen.TpSlotLenBuiltinComplex<?> slot_ = (TpSlotLen.TpSlotLenBuiltinComplex<?>) slot;
                        CallGenericComplexBuiltinData s8_ = callGenericComplexBuiltin_cache.get(inliningTarget);
                        if (s8_ != null) {
                            return TpSlotLen.CallSlotLenNode.callGenericComplexBuiltin(frame, s8_, slot_, value, s8_.callContext_, this.callGenericComplexBuiltin_isNullFrameProfile_, s8_.indirectCallNode_);
                        }
                    }
                }
                // No prepared path matched. Compiled code is invalidated so that the next
                // compilation includes whatever executeAndSpecialize adds.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, slot, value);
            }

            /**
             * Runs in the interpreter. It tries the kinds in priority order, installs the cache
             * for the first one that matches, records its bit, then makes the call.
             */
            private int executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // Per-slot caching is only tried while neither generic builtin bit (0b110) is set.
                // Once a generic builtin path is enabled, new builtin slots go straight to it.
                if ((state_0 & 0b110) == 0 && slot instanceof TpSlotLen.TpSlotLenBuiltin<?>) {
                    TpSlotLen.TpSlotLenBuiltin<?> slot_ = (TpSlotLen.TpSlotLenBuiltin<?>) slot;
                    // Repeats when the compareAndSet below fails because another thread changed
                    // the list head in the meantime.
                    while (true) {
                        // Counts the entries searched. The cap of three compared below bounds the
                        // list and the unrolled loop in execute.
                        int count0_ = 0;
                        CallCachedBuiltinData s1_ = this.callCachedBuiltin_cache.getVolatile(inliningTarget);
                        CallCachedBuiltinData s1_original = s1_;
                        while (s1_ != null) {
                            if (s1_.cachedSlot_ == slot_) {
                                break;
                            }
                            s1_ = s1_.next_;
                            count0_++;
                        }
                        // Example: with entries for slots A, B and C, a fourth slot D leaves s1_
                        // null with count0_ = 3. Nothing is inserted, the loop breaks, and D falls
                        // through to the generic builtin checks further down.
                        if (s1_ == null && count0_ < (3)) {
                            // The new entry is adopted by the host and linked in front of the head
                            // read above.
                            s1_ = inliningTarget.insert(new CallCachedBuiltinData(s1_original));
                            s1_.cachedSlot_ = slot_;
                            s1_.slotNode_ = s1_.insert((slot_.createSlotNode()));
                            // The entry is published only if the head is still the one read at the
                            // top of the loop. Otherwise the search starts again, so an entry
                            // added meanwhile is not lost.
                            if (!this.callCachedBuiltin_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1;
                            state_0_.set(inliningTarget, state_0);
                        }
                        // s1_ is non-null when an existing entry matched or a new one was just
                        // published.
                        if (s1_ != null) {
                            return TpSlotLen.CallSlotLenNode.callCachedBuiltin(frame, slot_, value, s1_.cachedSlot_, s1_.slotNode_);
                        }
                        break;
                    }
                }
                if (slot instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle slot_ = (TpSlot.TpSlotPythonSingle) slot;
                    // Created with create(), so each host gets its own adopted Python slot node.
                    TpSlotLen.CallSlotLenPythonNode callSlotNode__ = inliningTarget.insert(CallSlotLenPythonNodeGen.create());
                    callSlotNode__ = Objects.requireNonNull((callSlotNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the node's construction before the reference write. A
                    // thread that reads the reference therefore sees an initialized node, and the
                    // state bit is set only after that.
                    VarHandle.storeStoreFence();
                    this.callPython_callSlotNode_.set(inliningTarget, callSlotNode__);
                    state_0 = state_0 | 0b1000;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotLen.CallSlotLenNode.callPython(frame, slot_, value, callSlotNode__);
                }
                if (slot instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slot_ = (TpSlot.TpSlotCExtNative) slot;
                    // The holder is adopted by the host first, and its helper children are
                    // inserted into the holder rather than into the host.
                    CallNative0Data s3_ = inliningTarget.insert(new CallNative0Data());
                    CApiTransitions.PythonToNativeNode toNativeNode__ = s3_.insert((CApiTransitions.PythonToNativeNode.create()));
                    toNativeNode__ = Objects.requireNonNull((toNativeNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.toNativeNode_ = toNativeNode__;
                    ExternalFunctionNodes.CheckPrimitiveFunctionResultNode checkResultNode__ = s3_.insert((ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.create()));
                    checkResultNode__ = Objects.requireNonNull((checkResultNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.checkResultNode_ = checkResultNode__;
                    // Same publication order as the Python path: fence, then holder reference,
                    // then state bit.
                    VarHandle.storeStoreFence();
                    this.callNative0_cache.set(inliningTarget, s3_);
                    state_0 = state_0 | 0b10000;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotLen.CallSlotLenNode.callNative(frame, s3_, slot_, value, this.callNative0_getThreadStateNode_, toNativeNode__, this.callNative0_externalInvokeNode_,
                                    this.callNative0_raiseNode_, checkResultNode__);
                }
                if (slot instanceof TpSlot.TpSlotHPyNative) {
                    TpSlot.TpSlotHPyNative slot_ = (TpSlot.TpSlotHPyNative) slot;
                    // Mirrors the C API path; only the conversion node and the holder type differ.
                    CallNative1Data s4_ = inliningTarget.insert(new CallNative1Data());
                    GraalHPyNodes.HPyAsHandleNode toNativeNode__ = s4_.insert((GraalHPyNodesFactory.HPyAsHandleNodeGen.create()));
                    toNativeNode__ = Objects.requireNonNull((toNativeNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_.toNativeNode_ = toNativeNode__;
                    ExternalFunctionNodes.CheckPrimitiveFunctionResultNode checkResultNode__ = s4_.insert((ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.create()));
                    checkResultNode__ = Objects.requireNonNull((checkResultNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_.checkResultNode_ = checkResultNode__;
                    VarHandle.storeStoreFence();
                    this.callNative1_cache.set(inliningTarget, s4_);
                    state_0 = state_0 | 0b100000;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotLen.CallSlotLenNode.callNative(frame, s4_, slot_, value, this.callNative1_getThreadStateNode_, toNativeNode__, this.callNative1_externalInvokeNode_,
                                    this.callNative1_raiseNode_, checkResultNode__);
                }
                // The generic simple path replaces per-slot caching. It drops the list and clears
                // bit 0; for example, state 0b1001 becomes 0b1000 and then 0b1010.
                if (slot instanceof TpSlotLen.TpSlotLenBuiltinSimple<?>) {
                    TpSlotLen.TpSlotLenBuiltinSimple<?> slot_ = (TpSlotLen.TpSlotLenBuiltinSimple<?>) slot;
                    this.callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe /* remove cached version of specialization callCachedBuiltin */;
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotLen.CallSlotLenNode.callGenericSimpleBuiltin(slot_, value);
                }
                // Replaces per-slot caching in the same way, but first builds a holder with a call
                // context and an indirect call node.
                if (slot instanceof TpSlotLen.TpSlotLenBuiltinComplex<?>) {
                    TpSlotLen.TpSlotLenBuiltinComplex<?> slot_ = (TpSlotLen.TpSlotLenBuiltinComplex<?>) slot;
                    CallGenericComplexBuiltinData s8_ = inliningTarget.insert(new CallGenericComplexBuiltinData());
                    ExecutionContext.CallContext callContext__ = s8_.insert((ExecutionContext.CallContext.create()));
                    callContext__ = Objects.requireNonNull((callContext__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s8_.callContext_ = callContext__;
                    // The indirect call node takes no non-null check, unlike the other cached
                    // values in this method.
                    s8_.indirectCallNode_ = s8_.insert((IndirectCallNode.create()));
                    VarHandle.storeStoreFence();
                    this.callGenericComplexBuiltin_cache.set(inliningTarget, s8_);
                    // Clearing the cached list comes after the holder is published. Until the
                    // state is written, execute can still find a cached entry for a builtin slot.
                    this.callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe /* remove cached version of specialization callCachedBuiltin */;
                    state_0 = state_0 | 0b100;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotLen.CallSlotLenNode.callGenericComplexBuiltin(frame, s8_, slot_, value, callContext__, this.callGenericComplexBuiltin_isNullFrameProfile_, s8_.indirectCallNode_);
                }
                // No slot kind matched here either, so the call fails with the three values.
                throw CallSlotLenNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, slot, value);
            }
        }

        /**
         * Returns the one shared instance, which is never null.
         */
        @NeverDefault
        public static TpSlotLen.CallSlotLenNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide, in this order, 6 state bits and five Node reference fields. These
         * match indexes 0-5 read in the Inlined constructor.
         */
        @NeverDefault
        public static TpSlotLen.CallSlotLenNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }
    }

    /**
     * Node for calls to Python-level length slots. It hands doIt a dispatcher, a branch profile, a
     * lazy raise node, an index node, a lossy int cast and an as-size node. All of them are
     * inlined into this node's fields.
     */
    @GeneratedBy(TpSlotLen.CallSlotLenPythonNode.class)
    static final class CallSlotLenPythonNodeGen extends TpSlotLen.CallSlotLenPythonNode {

        /**
         * Updater over state_0_, split as follows: 8 bits dispatcher, 1 branch profile, 1 raise, 6
         * index, 11 lossy cast, 5 as-size. That comes to 32 bits, the whole int.
         */
        private static final InlineSupport.StateField STATE_0_CallSlotLenPythonNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Static accessors are shared by every instance. Each call passes the instance itself as
         * the inlining target, so the state stays per node.
         */
        private static final PythonDispatchers.UnaryPythonSlotDispatcherNode INLINED_DISPATCHER_NODE_ = PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(
                        PythonDispatchers.UnaryPythonSlotDispatcherNode.class, new InlineSupport.InlinableField[]{STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(0, 8),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field3_", Node.class)}));
        /**
         * Bit 8 of state_0_.
         */
        private static final InlinedBranchProfile INLINED_GENERIC_CHECK_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{
                        STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(8, 1)}));
        /**
         * Bit 9, plus one Node field for the raise node it creates lazily.
         */
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{
                        STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(9, 1),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));
        /**
         * Bits 10-15 and five Node fields.
         */
        private static final PyNumberIndexNode INLINED_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, new InlineSupport.InlinableField[]{
                        STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(10, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexNode__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexNode__field5_", Node.class)}));
        /**
         * Bits 16-26. This helper needs no reference fields.
         */
        private static final CastToJavaIntLossyNode INLINED_CAST_LOSSY_ = CastToJavaIntLossyNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaIntLossyNode.class, new InlineSupport.InlinableField[]{
                        STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(16, 11)}));
        /**
         * Bits 27-31 and two Node fields, which finish the 32-bit state.
         */
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, new InlineSupport.InlinableField[]{
                        STATE_0_CallSlotLenPythonNode_UPDATER.subUpdater(27, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field2_", Node.class)}));

        /**
         * Variant without state or children. It hands doIt the uncached version of each helper.
         */
        @GeneratedBy(TpSlotLen.CallSlotLenPythonNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotLen.CallSlotLenPythonNode implements UnadoptableNode {

            @Override
            int execute(VirtualFrame frame, TpSlot.TpSlotPythonSingle slot, Object value) {
                // Forces deoptimization if reached from compiled code, as in the other uncached
                // variant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The node itself is passed as the inlining target. The uncached helpers take no
                // state from it.
                return TpSlotLen.CallSlotLenPythonNode.doIt(frame, slot, value, this, PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen.getUncached(),
                                InlinedBranchProfile.getUncached(), PRaiseNode.Lazy.getUncached(), PyNumberIndexNodeGen.getUncached(), CastToJavaIntLossyNodeGen.getUncached(), PyNumberAsSizeNode.getUncached());
            }
        }

        private static final CallSlotLenPythonNodeGen.Uncached UNCACHED = new CallSlotLenPythonNodeGen.Uncached();

        /**
         * Packed state of all six inlined helpers. CompilationFinal lets compiled code treat it as
         * constant until a helper changes its bits in the interpreter.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Storage for the child nodes of the inlined helpers. It is reached only through the
         * ReferenceField accessors above and never by name.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node indexNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node indexNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node indexNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node indexNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node indexNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node asSizeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node asSizeNode__field2_;

        private CallSlotLenPythonNodeGen() {
        }

        @Override
        int execute(VirtualFrame frameValue, TpSlot.TpSlotPythonSingle slotValue, Object valueValue) {
            // The node is its own inlining target, so the helpers store their state in this
            // instance's fields.
            Node inliningTarget = this;
            return TpSlotLen.CallSlotLenPythonNode.doIt(frameValue, slotValue, valueValue, inliningTarget, INLINED_DISPATCHER_NODE_, INLINED_GENERIC_CHECK_, INLINED_RAISE_NODE_, INLINED_INDEX_NODE_,
                            INLINED_CAST_LOSSY_, INLINED_AS_SIZE_NODE_);
        }

        /**
         * Returns a fresh instance each time, which executeAndSpecialize adopts for each host.
         */
        @NeverDefault
        public static TpSlotLen.CallSlotLenPythonNode create() {
            return new CallSlotLenPythonNodeGen();
        }

        /**
         * Shared stateless instance, used by the uncached slot dispatch.
         */
        @NeverDefault
        public static TpSlotLen.CallSlotLenPythonNode getUncached() {
            return CallSlotLenPythonNodeGen.UNCACHED;
        }
    }
}
