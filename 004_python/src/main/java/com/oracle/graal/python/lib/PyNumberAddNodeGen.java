/*
 * Implements Python addition as a self-specializing Truffle node. An int of bits records which
 * operand-type cases have been seen, and execute tests those bits in a fixed order, calling the
 * matching static method of PyNumberAddNode; when no active case fits, it hands over to
 * executeAndSpecialize. executeAndSpecialize picks the first case whose type test passes, turns on
 * its bit, creates any child nodes it needs and runs it. When int or long addition throws
 * ArithmeticException, its bit is swapped for an exclusion bit and the node specializes again.
 * executeInt and executeDouble are typed entry points over the same state, and the nested Inlined
 * class keeps that state in a host node through InlineTarget accessors.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc.CallSlotBinaryFuncNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PRaiseNodeGen.LazyNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.nodes.UnexpectedResultException;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyNumberAddNode.class)
public final class PyNumberAddNodeGen extends PyNumberAddNode {

    /**
     * Updaters for the int state words inside PListData and FallbackData; each inlined helper
     * below is handed a slice of one of these words through subUpdater(offset, bits).
     */
    private static final StateField PLIST_PY_NUMBER_ADD_NODE_P_LIST_STATE_0_UPDATER = StateField.create(PListData.lookup_(), "pList_state_0_");
    /**
     * FallbackData's word 0 is split 16/8/8 between the V class lookup and the two slot lookups;
     * word 1 holds the W class lookup, one profile bit, five call-slot bits and one raise bit;
     * word 2 is given to CallBinaryOp1Node alone.
     */
    private static final StateField FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_0_UPDATER = StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final StateField FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_1_UPDATER = StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final StateField FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_2_UPDATER = StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * Single shared GetClassNode for the list case whose 16 state bits sit in pList_state_0_ and
     * whose two child references sit in PListData, so its fields resolve against the PListData
     * instance that doPList receives alongside it.
     */
    private static final GetClassNode INLINED_P_LIST_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                    InlineTarget.create(GetClassNode.class, PLIST_PY_NUMBER_ADD_NODE_P_LIST_STATE_0_UPDATER.subUpdater(0, 16), ReferenceField.create(PListData.lookup_(), "pList_getClassNode__field1_", Node.class),
                                    ReferenceField.create(PListData.lookup_(), "pList_getClassNode__field2_", Node.class)));
    /**
     * Class lookup for the fallback's V operand: bits 0-15 of fallback_state_0_ plus two Node
     * reference fields in FallbackData.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_VCLASS_ = GetClassNodeGen.inline(
                    InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 16), ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field1_",
                                    Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field2_", Node.class)));
    /**
     * Slot lookup for the V operand: bits 16-23 of word 0 and one Object field, which holds a
     * cached value rather than a child node.
     */
    private static final GetCachedTpSlotsNode INLINED_FALLBACK_GET_VSLOTS_ = GetCachedTpSlotsNodeGen.inline(
                    InlineTarget.create(GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(16, 8), ReferenceField.create(FallbackData.lookup_(), "fallback_getVSlots__field1_",
                                    Object.class)));
    /**
     * Slot lookup for the W operand: bits 24-31 of word 0, so word 0 is fully used by these three
     * helpers.
     */
    private static final GetCachedTpSlotsNode INLINED_FALLBACK_GET_WSLOTS_ = GetCachedTpSlotsNodeGen.inline(
                    InlineTarget.create(GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(24, 8), ReferenceField.create(FallbackData.lookup_(), "fallback_getWSlots__field1_",
                                    Object.class)));
    /**
     * Class lookup for the W operand, placed in word 1 because word 0 has no bits left.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_WCLASS_ = GetClassNodeGen.inline(
                    InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 16), ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field1_",
                                    Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field2_", Node.class)));
    /**
     * Needs 25 state bits and eleven Node references; 25 bits would not fit in the 9 bits left
     * free at the top of word 1, so it takes word 2 alone.
     */
    private static final CallBinaryOp1Node INLINED_FALLBACK_CALL_BINARY_OP1NODE_ = CallBinaryOp1NodeGen.inline(
                    InlineTarget.create(CallBinaryOp1Node.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 25), ReferenceField.create(FallbackData.lookup_(),
                                    "fallback_callBinaryOp1Node__field1_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field2_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field3_", Node.class), ReferenceField.create(FallbackData.lookup_(),
                                                    "fallback_callBinaryOp1Node__field4_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field5_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field6_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field7_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field8_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field9_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field10_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field11_", Node.class)));
    /**
     * One-bit branch profile at bit 16 of word 1, handed to the fallback as its hasNbAddResult
     * profile.
     */
    private static final InlinedBranchProfile INLINED_FALLBACK_HAS_NB_ADD_RESULT_ = InlinedBranchProfile.inline(
                    InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(16, 1)));
    /**
     * Binary slot caller using bits 17-21 of word 1 and five Node reference fields in
     * FallbackData.
     */
    private static final CallSlotBinaryFuncNode INLINED_FALLBACK_CALL_BINARY_SLOT_NODE_ = CallSlotBinaryFuncNodeGen.inline(
                    InlineTarget.create(CallSlotBinaryFuncNode.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(17, 5), ReferenceField.create(FallbackData.lookup_(),
                                    "fallback_callBinarySlotNode__field1_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field2_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field3_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field4_", Node.class),
                                    ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field5_", Node.class)));
    /**
     * Lazy raise helper using bit 22 of word 1 and a single Node reference.
     */
    private static final Lazy INLINED_FALLBACK_RAISE_NODE_ = LazyNodeGen.inline(
                    InlineTarget.create(Lazy.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(22, 1), ReferenceField.create(FallbackData.lookup_(), "fallback_raiseNode__field1_",
                                    Node.class)));

    @CompilationFinal private int state_0_;

    /**
     * Shared by the list and tuple cases: whichever specializes first creates it and the other
     * reuses it; null means not created yet.
     */
    @Child private SequenceStorageNodes.ConcatNode concatNode;
    /**
     * Shared the same way as concatNode; null is reserved for not created, which is why creators
     * that return null are rejected.
     */
    @Child private PythonObjectFactory factory;
    /**
     * Holds the list case's data node; execute also requires concatNode and factory to be non-null
     * before using it.
     */
    @Child private PListData pList_cache;
    /**
     * String concatenation node owned by the string case alone, not shared with the list and tuple
     * cases.
     */
    @Child private TruffleString.ConcatNode it_concatNode_;
    /**
     * Holds the helper state for the fallback case; replaced by a new instance each time
     * specialization reaches its final block.
     */
    @Child private FallbackData fallback_cache;

    /**
     * Private so instances come only from create().
     */
    private PyNumberAddNodeGen() {
    }

    /**
     * Returns true only when no other case should claim the pair: a pair whose own case is not yet
     * active returns false, which sends it to executeAndSpecialize so that case gets activated
     * instead. Pairs whose case is active never get here, because execute tests that case first.
     * The inliningTarget argument is not read.
     */
    private boolean fallbackGuard_(int state_0, Node inliningTarget, Object b, Object v) {
        // An int pair stays out of the fallback until bit 2 is set; while only bit 0 is active,
        // add handles it earlier in execute.
        if ((state_0 & 0b100) == 0 && (b instanceof Integer) && (v instanceof Integer)) {
            return false;
        }
        // The long pair has no overflow-aware counterpart. An overflow clears bit 3 and sets bit
        // 4, so from then on long plus long is accepted by the fallback.
        if ((state_0 & 0b11000) == 0 && (b instanceof Long) && (v instanceof Long)) {
            return false;
        }
        // A double left operand is checked against both right-hand types covered by the
        // double-first block of execute, bits 5 and 6.
        if ((b instanceof Double)) {
            if ((state_0 & 0b100000) == 0 && (v instanceof Double)) {
                return false;
            }
            if ((state_0 & 0b1000000) == 0 && (v instanceof Long)) {
                return false;
            }
        }
        // Mixed-type pairs are each held back only until their own bit is set, mirroring the order
        // in which executeAndSpecialize tests them.
        if ((state_0 & 0b10000000) == 0 && (b instanceof Long) && (v instanceof Double)) {
            return false;
        }
        if ((state_0 & 0b100000000) == 0 && (b instanceof Double) && (v instanceof Integer)) {
            return false;
        }
        if ((state_0 & 0b1000000000) == 0 && (b instanceof Integer) && (v instanceof Double)) {
            return false;
        }
        // Same rule for two lists; after bit 10 is set, execute's list branch takes them first
        // unless one of its cached pieces is still null.
        if ((state_0 & 0b10000000000) == 0 && (b instanceof PList) && (v instanceof PList)) {
            return false;
        }
        // Builtin tuple pairs return false no matter what the state is; a tuple pair where either
        // side fails isBuiltinTuple goes on to the last test and then returns true.
        if ((b instanceof PTuple) && (v instanceof PTuple)) {
            PTuple b_ = (PTuple) b;
            if (PGuards.isBuiltinTuple(b_)) {
                PTuple v_ = (PTuple) v;
                if (PGuards.isBuiltinTuple(v_)) {
                    return false;
                }
            }
        }
        // Two strings stay out of the fallback until bit 12 is set.
        if ((state_0 & 0b1000000000000) == 0 && (b instanceof TruffleString) && (v instanceof TruffleString)) {
            return false;
        }
        // Example: with state 0b10000000010000 (bits 4 and 13), a Long pair skips the first Long
        // test because bit 4 is set, fails every later test and reaches this return.
        return true;
    }

    /**
     * Fast path: reads state_0_ once into a local so all tests in one call agree, and returns from
     * the first active case whose type tests pass, in the same order executeAndSpecialize
     * activates them.
     */
    @Override
    public Object execute(VirtualFrame frameValue, Node inliningTarget, Object b, Object v) {
        int state_0 = state_0_;
        // The mask covers bits 0, 2, 3 and 5-13, which is every case bit except the two exclusion
        // bits, so a node with no case active goes directly to specialization.
        if ((state_0 & 0b11111111101101) != 0) {
            // Entered when either int case, bit 0 or bit 2, is active; the inner bit tests choose
            // between add and doIIOvf.
            if ((state_0 & 0b101) != 0 && (b instanceof Integer)) {
                int b_ = (int) b;
                if ((v instanceof Integer)) {
                    int v_ = (int) v;
                    if ((state_0 & 0b1) != 0) {
                        // add reports a result it cannot produce by throwing ArithmeticException;
                        // the catch then retires bit 0 for this node permanently.
                        try {
                            return PyNumberAddNode.add(b_, v_);
                        } catch (ArithmeticException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            // Re-reads the field instead of trusting the local copy, then clears
                            // bit 0 and sets bit 1. Example: state 0b1 becomes 0b10, and the
                            // recursive call takes the doIIOvf branch and leaves 0b110.
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffffe;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, inliningTarget, b_, v_);
                        }
                    }
                    // Int pairs come here once bit 1 has excluded add; specialization sets this
                    // bit in the same step.
                    if ((state_0 & 0b100) != 0) {
                        return PyNumberAddNode.doIIOvf(b_, v_);
                    }
                }
            }
            // Only bit 3 is tested. After an ArithmeticException sets bit 4, long pairs fail every
            // branch here except possibly the fallback's.
            if ((state_0 & 0b1000) != 0 && (b instanceof Long)) {
                long b_ = (long) b;
                if ((v instanceof Long)) {
                    long v_ = (long) v;
                    {
                        try {
                            return PyNumberAddNode.addLong(b_, v_);
                        } catch (ArithmeticException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            // Example: state 0b1000 becomes 0b10000, and executeAndSpecialize then
                            // skips its long branch because bit 4 is set.
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffff7;
                            state_0 = state_0 | 0b10000;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, inliningTarget, b_, v_);
                        }
                    }
                }
            }
            // Shared pre-test for bits 5 and 6, so b is unboxed once as a double for both
            // right-hand types.
            if ((state_0 & 0b1100000) != 0 && (b instanceof Double)) {
                double b_ = (double) b;
                if ((state_0 & 0b100000) != 0 && (v instanceof Double)) {
                    double v_ = (double) v;
                    return PyNumberAddNode.doDD(b_, v_);
                }
                if ((state_0 & 0b1000000) != 0 && (v instanceof Long)) {
                    long v_ = (long) v;
                    return PyNumberAddNode.doDL(b_, v_);
                }
            }
            // Long on the left with a double on the right; unrelated to the long-pair bit 3.
            if ((state_0 & 0b10000000) != 0 && (b instanceof Long)) {
                long b_ = (long) b;
                if ((v instanceof Double)) {
                    double v_ = (double) v;
                    return PyNumberAddNode.doLD(b_, v_);
                }
            }
            // The left Double test is repeated because the earlier double block only covered
            // Double and Long right operands.
            if ((state_0 & 0b100000000) != 0 && (b instanceof Double)) {
                double b_ = (double) b;
                if ((v instanceof Integer)) {
                    int v_ = (int) v;
                    return PyNumberAddNode.doDI(b_, v_);
                }
            }
            // Int on the left with a double on the right; a non-Double v falls through to the
            // following tests.
            if ((state_0 & 0b1000000000) != 0 && (b instanceof Integer)) {
                int b_ = (int) b;
                if ((v instanceof Double)) {
                    double v_ = (double) v;
                    return PyNumberAddNode.doID(b_, v_);
                }
            }
            // All three cached pieces must be non-null; if any is still null, the pair drops
            // through the remaining tests and ends in executeAndSpecialize.
            if ((state_0 & 0b10000000000) != 0 && (b instanceof PList) && (v instanceof PList)) {
                PList b_ = (PList) b;
                PList v_ = (PList) v;
                PListData s8_ = pList_cache;
                if (s8_ != null) {
                    SequenceStorageNodes.ConcatNode concatNode_ = this.concatNode;
                    if (concatNode_ != null) {
                        PythonObjectFactory factory_ = this.factory;
                        if (factory_ != null) {
                            // doPList receives the PListData node together with the shared
                            // GetClassNode whose state lives in that node.
                            return PyNumberAddNode.doPList(s8_, b_, v_, INLINED_P_LIST_GET_CLASS_NODE_, concatNode_, factory_);
                        }
                    }
                }
            }
            // The tuple case has no data node of its own; both isBuiltinTuple guards are checked
            // on every call because bit 11 only records that some builtin tuple pair was seen
            // before.
            if ((state_0 & 0b100000000000) != 0 && (b instanceof PTuple) && (v instanceof PTuple)) {
                PTuple b_ = (PTuple) b;
                PTuple v_ = (PTuple) v;
                SequenceStorageNodes.ConcatNode concatNode_ = this.concatNode;
                if (concatNode_ != null) {
                    PythonObjectFactory factory_ = this.factory;
                    if (factory_ != null) {
                        if (PGuards.isBuiltinTuple(b_) && PGuards.isBuiltinTuple(v_)) {
                            return PyNumberAddNode.doTuple(this, b_, v_, concatNode_, factory_);
                        }
                    }
                }
            }
            // Uses the string case's own ConcatNode; a null node sends the pair on to the fallback
            // check.
            if ((state_0 & 0b1000000000000) != 0 && (b instanceof TruffleString) && (v instanceof TruffleString)) {
                TruffleString b_ = (TruffleString) b;
                TruffleString v_ = (TruffleString) v;
                TruffleString.ConcatNode concatNode__ = this.it_concatNode_;
                if (concatNode__ != null) {
                    return PyNumberAddNode.doIt(b_, v_, concatNode__);
                }
            }
            // Last resort, reached only when no earlier active case returned; fallbackGuard_ turns
            // away pairs that a not-yet-active case should claim, and those go to specialization.
            if ((state_0 & 0b10000000000000) != 0) {
                FallbackData s11_ = fallback_cache;
                if (s11_ != null) {
                    if (fallbackGuard_(state_0, inliningTarget, b, v)) {
                        // The fallback doIt receives the frame, the FallbackData node and all
                        // eight helpers whose state is stored in that FallbackData.
                        return PyNumberAddNode.doIt(frameValue, s11_, b, v, INLINED_FALLBACK_GET_VCLASS_, INLINED_FALLBACK_GET_VSLOTS_, INLINED_FALLBACK_GET_WSLOTS_, INLINED_FALLBACK_GET_WCLASS_,
                                        INLINED_FALLBACK_CALL_BINARY_OP1NODE_, INLINED_FALLBACK_HAS_NB_ADD_RESULT_, INLINED_FALLBACK_CALL_BINARY_SLOT_NODE_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
            }
        }
        // No active case matched: compiled code that assumed the current state is invalidated
        // before the state is changed.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, b, v);
    }

    /**
     * Double-typed entry for callers holding two doubles; it returns a primitive, or throws
     * UnexpectedResultException carrying the boxed value when the result is not a Double.
     */
    @Override
    public double executeDouble(VirtualFrame frameValue, Node inliningTarget, double b, double v) throws UnexpectedResultException {
        int state_0 = state_0_;
        // With the fallback active, the general execute is used so every active case is
        // considered, and expectDouble unboxes its result.
        if ((state_0 & 0b10000000000000) != 0) {
            return expectDouble(execute(frameValue, inliningTarget, b, v));
        }
        // Without the fallback, bit 5 alone decides whether doDD may run directly on the
        // primitives.
        if ((state_0 & 0b100000) != 0) {
            return PyNumberAddNode.doDD(b, v);
        }
        {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Specializing two Doubles sets bit 5, so later calls with double operands take the
            // direct branch above.
            return expectDouble(executeAndSpecialize(frameValue, inliningTarget, b, v));
        }
    }

    /**
     * Int-typed entry built like executeDouble, but around bit 0 and expectInteger.
     */
    @Override
    public int executeInt(VirtualFrame frameValue, Node inliningTarget, int b, int v) throws UnexpectedResultException {
        int state_0 = state_0_;
        if ((state_0 & 0b10000000000000) != 0) {
            return expectInteger(execute(frameValue, inliningTarget, b, v));
        }
        // Only add is attempted on the primitives; with bit 0 clear, for example after add has
        // been excluded, every call goes through invalidation and executeAndSpecialize.
        if ((state_0 & 0b1) != 0) {
            try {
                return PyNumberAddNode.add(b, v);
            } catch (ArithmeticException ex) {
                {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Retires bit 0 exactly as execute does; the recursive specialization then
                    // runs doIIOvf, and expectInteger throws UnexpectedResultException if that
                    // result is not an Integer.
                    state_0 = state_0_;
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return expectInteger(executeAndSpecialize(frameValue, inliningTarget, b, v));
                }
            }
        }
        {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return expectInteger(executeAndSpecialize(frameValue, inliningTarget, b, v));
        }
    }

    /**
     * Called only after compiled code has been invalidated. It tests the pair against each case in
     * priority order, ORs that case's bit into state_0_, creates its cached children if needed and
     * runs it. Priority must match execute and fallbackGuard_. Because the final block accepts any
     * pair, the method returns a value unless a case or a null check throws.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object bObj, Object vObj) {
        int state_0 = state_0_;
        if ((bObj instanceof Integer)) {
            int b = (int) bObj;
            if ((vObj instanceof Integer)) {
                int v = (int) vObj;
                // Bit 1 marks that add already threw for this node, so int pairs go to doIIOvf
                // rather than retrying add. Example: the first call with two ints turns state 0
                // into 0b1.
                if ((state_0 & 0x2) == 0) {
                    state_0 |= 0b1;
                    // The bit is stored before add runs, so that if add throws, the catch finds
                    // bit 0 in the field and can swap it for bit 1.
                    state_0_ = state_0;
                    try {
                        return PyNumberAddNode.add(b, v);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffffe;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        // This recursion goes only one level deep: bit 1 is now set, so the int
                        // pair takes the else branch.
                        return executeAndSpecialize(frameValue, inliningTarget, b, v);
                    }
                } else {
                    // Sets bit 2 next to bit 1; execute then reaches doIIOvf because the 0b101
                    // test also passes on bit 2.
                    state_0 |= 0b100;
                    state_0_ = state_0;
                    return PyNumberAddNode.doIIOvf(b, v);
                }
            }
        }
        // Skipped once bit 4 is set, so long pairs then fall through to the catch-all fallback
        // block.
        if ((state_0 & 0x10) == 0 && (bObj instanceof Long)) {
            long b = (long) bObj;
            if ((vObj instanceof Long)) {
                long v = (long) vObj;
                state_0 |= 0b1000;
                state_0_ = state_0;
                try {
                    return PyNumberAddNode.addLong(b, v);
                } catch (ArithmeticException ex) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    state_0 = state_0_;
                    state_0 = state_0 & 0xfffffff7;
                    state_0 = state_0 | 0b10000;
                    state_0_ = state_0;
                    // The recursive call skips the long branch because of bit 4; a Long pair
                    // matches nothing before the final block, which activates the fallback.
                    return executeAndSpecialize(frameValue, inliningTarget, b, v);
                }
            }
        }
        // The double-first cases come before the long-double, double-int and int-double cases,
        // matching the order of tests in execute.
        if ((bObj instanceof Double)) {
            double b = (double) bObj;
            if ((vObj instanceof Double)) {
                double v = (double) vObj;
                // Setting bit 5 also enables the direct doDD path of executeDouble.
                state_0 |= 0b100000;
                state_0_ = state_0;
                return PyNumberAddNode.doDD(b, v);
            }
            if ((vObj instanceof Long)) {
                long v = (long) vObj;
                state_0 |= 0b1000000;
                state_0_ = state_0;
                return PyNumberAddNode.doDL(b, v);
            }
        }
        // Long on the left and Double on the right; reached even when bit 4 is set, because it
        // does not involve the long-pair test.
        if ((bObj instanceof Long)) {
            long b = (long) bObj;
            if ((vObj instanceof Double)) {
                double v = (double) vObj;
                state_0 |= 0b10000000;
                state_0_ = state_0;
                return PyNumberAddNode.doLD(b, v);
            }
        }
        // Double on the left and Integer on the right, after both earlier double tests have
        // failed.
        if ((bObj instanceof Double)) {
            double b = (double) bObj;
            if ((vObj instanceof Integer)) {
                int v = (int) vObj;
                state_0 |= 0b100000000;
                state_0_ = state_0;
                return PyNumberAddNode.doDI(b, v);
            }
        }
        // Int on the left and Double on the right; an int pair never gets here because the first
        // block already returned.
        if ((bObj instanceof Integer)) {
            int b = (int) bObj;
            if ((vObj instanceof Double)) {
                double v = (double) vObj;
                state_0 |= 0b1000000000;
                state_0_ = state_0;
                return PyNumberAddNode.doID(b, v);
            }
        }
        // The list case inserts a fresh PListData node as a child each time it specializes, even
        // when the shared children exist, because that node carries the fields of the list's
        // GetClassNode.
        if ((bObj instanceof PList)) {
            PList b = (PList) bObj;
            if ((vObj instanceof PList)) {
                PList v = (PList) vObj;
                PListData s8_ = (PListData) this.insert((new PListData()));
                {
                    SequenceStorageNodes.ConcatNode concatNode_ = this.concatNode;
                    SequenceStorageNodes.ConcatNode concatNode__;
                    if (concatNode_ != null) {
                        concatNode__ = concatNode_;
                    } else {
                        // A new shared child is inserted under the PListData node, not under this
                        // node, and is then stored in this node's field so the tuple case can
                        // reuse it.
                        concatNode__ = (SequenceStorageNodes.ConcatNode) s8_.insert((PyNumberAddNode.createConcat()));
                        // A null result is refused because null in the shared field means not
                        // created, and keeping it would make the next specialization create
                        // another.
                        if (concatNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Only fills the field when it is still empty, so the list and tuple cases end
                    // up sharing one ConcatNode.
                    if (this.concatNode == null) {
                        this.concatNode = concatNode__;
                    }
                    PythonObjectFactory factory_ = this.factory;
                    PythonObjectFactory factory__;
                    if (factory_ != null) {
                        factory__ = factory_;
                    } else {
                        factory__ = (PythonObjectFactory) s8_.insert((PythonObjectFactory.create()));
                        if (factory__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory == null) {
                        this.factory = factory__;
                    }
                    // Keeps the stores above from being reordered after the publication of
                    // pList_cache, so any code that sees the list data also sees the children it
                    // needs.
                    VarHandle.storeStoreFence();
                    this.pList_cache = s8_;
                    state_0 |= 0b10000000000;
                    state_0_ = state_0;
                    return PyNumberAddNode.doPList(s8_, b, v, INLINED_P_LIST_GET_CLASS_NODE_, concatNode__, factory__);
                }
            }
        }
        // The tuple case has no data node, so its shared children are inserted under this node;
        // both operands must pass isBuiltinTuple.
        if ((bObj instanceof PTuple)) {
            PTuple b = (PTuple) bObj;
            if ((vObj instanceof PTuple)) {
                PTuple v = (PTuple) vObj;
                if (PGuards.isBuiltinTuple(b)) {
                    if (PGuards.isBuiltinTuple(v)) {
                        SequenceStorageNodes.ConcatNode concatNode_ = this.concatNode;
                        SequenceStorageNodes.ConcatNode concatNode__;
                        if (concatNode_ != null) {
                            concatNode__ = concatNode_;
                        } else {
                            concatNode__ = (SequenceStorageNodes.ConcatNode) this.insert((PyNumberAddNode.createConcat()));
                            if (concatNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.concatNode == null) {
                            // Each shared field gets its own fence here because the tuple case has
                            // no later data-node publication to order these stores before.
                            VarHandle.storeStoreFence();
                            this.concatNode = concatNode__;
                        }
                        PythonObjectFactory factory_ = this.factory;
                        PythonObjectFactory factory__;
                        if (factory_ != null) {
                            factory__ = factory_;
                        } else {
                            factory__ = (PythonObjectFactory) this.insert((PythonObjectFactory.create()));
                            if (factory__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory == null) {
                            VarHandle.storeStoreFence();
                            this.factory = factory__;
                        }
                        // Bit 11 carries no cached data of its own; execute reads the shared
                        // fields again on each call.
                        state_0 |= 0b100000000000;
                        state_0_ = state_0;
                        return PyNumberAddNode.doTuple(this, b, v, concatNode__, factory__);
                    }
                }
            }
        }
        if ((bObj instanceof TruffleString)) {
            TruffleString b = (TruffleString) bObj;
            if ((vObj instanceof TruffleString)) {
                TruffleString v = (TruffleString) vObj;
                // Unlike the shared children, a new string ConcatNode is created each time this
                // branch runs and replaces any earlier one.
                TruffleString.ConcatNode concatNode__ = (TruffleString.ConcatNode) this.insert((TruffleString.ConcatNode.create()));
                // Rejects null because execute takes a null it_concatNode_ to mean the string case
                // is not ready.
                Objects.requireNonNull(concatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.it_concatNode_ = concatNode__;
                // Set only after the node is published, so a reader that sees bit 12 finds the
                // field filled.
                state_0 |= 0b1000000000000;
                state_0_ = state_0;
                return PyNumberAddNode.doIt(b, v, concatNode__);
            }
        }
        {
            // Catch-all for any pair no earlier test accepted. A new FallbackData is inserted and
            // published after a fence on every pass, replacing any previous instance together with
            // the helper state it held.
            FallbackData s11_ = this.insert(new FallbackData());
            VarHandle.storeStoreFence();
            fallback_cache = s11_;
            // Example: a Long pair after a long overflow turns state 0b10000 into
            // 0b10000000010000.
            state_0 |= 0b10000000000000;
            state_0_ = state_0;
            return PyNumberAddNode.doIt(frameValue, s11_, bObj, vObj, INLINED_FALLBACK_GET_VCLASS_, INLINED_FALLBACK_GET_VSLOTS_, INLINED_FALLBACK_GET_WSLOTS_, INLINED_FALLBACK_GET_WCLASS_,
                            INLINED_FALLBACK_CALL_BINARY_OP1NODE_, INLINED_FALLBACK_HAS_NB_ADD_RESULT_, INLINED_FALLBACK_CALL_BINARY_SLOT_NODE_, INLINED_FALLBACK_RAISE_NODE_);
        }
    }

    /**
     * Unboxes a Double result; for any other value it invalidates compiled code and returns the
     * value to the caller inside UnexpectedResultException.
     */
    private static double expectDouble(Object value) throws UnexpectedResultException {
        if (value instanceof Double) {
            return (double) value;
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnexpectedResultException(value);
        }
    }

    /**
     * Integer counterpart of expectDouble, used by executeInt on both its direct and delegated
     * paths.
     */
    private static int expectInteger(Object value) throws UnexpectedResultException {
        if (value instanceof Integer) {
            return (Integer) value;
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnexpectedResultException(value);
        }
    }

    @NeverDefault
    public static PyNumberAddNode create() {
        return new PyNumberAddNodeGen();
    }

    /**
     * Builds the variant whose state and children live in a host node. The target must supply 14
     * state bits and five Node reference fields, which the Inlined constructor reads as index 0
     * and indexes 1 to 5, in the order of these annotations.
     */
    @NeverDefault
    public static PyNumberAddNode inline(
                    @RequiredField(bits = 14, value = StateField.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Same case logic as the outer class, but every read and write of state and children goes
     * through accessors keyed by inliningTarget, so one instance can serve many host nodes. It is
     * never adopted or replaced, so new children are inserted under inliningTarget instead.
     */
    @GeneratedBy(PyNumberAddNode.class)
    @DenyReplace
    private static final class Inlined extends PyNumberAddNode implements UnadoptableNode {

        /**
         * Accessors into the host's fields; their order matches the RequiredField list of
         * inline().
         */
        private final StateField state_0_;
        private final ReferenceField<SequenceStorageNodes.ConcatNode> concatNode;
        private final ReferenceField<PythonObjectFactory> factory;
        private final ReferenceField<PListData> pList_cache;
        private final ReferenceField<TruffleString.ConcatNode> it_concatNode_;
        private final ReferenceField<FallbackData> fallback_cache;
        /**
         * Per-instance helper descriptors; they address the same PListData and FallbackData fields
         * as the static descriptors of the outer class.
         */
        private final GetClassNode pList_getClassNode_;
        private final GetClassNode fallback_getVClass_;
        private final GetCachedTpSlotsNode fallback_getVSlots_;
        private final GetCachedTpSlotsNode fallback_getWSlots_;
        private final GetClassNode fallback_getWClass_;
        private final CallBinaryOp1Node fallback_callBinaryOp1Node_;
        private final InlinedBranchProfile fallback_hasNbAddResult_;
        private final CallSlotBinaryFuncNode fallback_callBinarySlotNode_;
        private final Lazy fallback_raiseNode_;

        /**
         * Checks that the target was declared for PyNumberAddNode, then takes the 14-bit state
         * slice at index 0 and the five references at indexes 1 to 5.
         */
        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyNumberAddNode.class);
            this.state_0_ = target.getState(0, 14);
            this.concatNode = target.getReference(1, SequenceStorageNodes.ConcatNode.class);
            this.factory = target.getReference(2, PythonObjectFactory.class);
            this.pList_cache = target.getReference(3, PListData.class);
            this.it_concatNode_ = target.getReference(4, TruffleString.ConcatNode.class);
            this.fallback_cache = target.getReference(5, FallbackData.class);
            pList_getClassNode_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, PLIST_PY_NUMBER_ADD_NODE_P_LIST_STATE_0_UPDATER.subUpdater(0, 16),
                            ReferenceField.create(PListData.lookup_(), "pList_getClassNode__field1_", Node.class), ReferenceField.create(PListData.lookup_(), "pList_getClassNode__field2_", Node.class)));
            fallback_getVClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 16),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field1_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field2_", Node.class)));
            fallback_getVSlots_ = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(16, 8),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_getVSlots__field1_", Object.class)));
            fallback_getWSlots_ = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(24, 8),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_getWSlots__field1_", Object.class)));
            fallback_getWClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 16),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field1_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field2_", Node.class)));
            fallback_callBinaryOp1Node_ = CallBinaryOp1NodeGen.inline(InlineTarget.create(CallBinaryOp1Node.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 25),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field1_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field2_",
                                            Node.class),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field3_", Node.class), ReferenceField.create(FallbackData.lookup_(),
                                            "fallback_callBinaryOp1Node__field4_", Node.class),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field5_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field6_",
                                            Node.class),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field7_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field8_",
                                            Node.class),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field9_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field10_",
                                            Node.class),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field11_", Node.class)));
            fallback_hasNbAddResult_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(16, 1)));
            fallback_callBinarySlotNode_ = CallSlotBinaryFuncNodeGen.inline(InlineTarget.create(CallSlotBinaryFuncNode.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(17, 5),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field1_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field2_",
                                            Node.class),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field3_", Node.class), ReferenceField.create(FallbackData.lookup_(),
                                            "fallback_callBinarySlotNode__field4_", Node.class),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field5_", Node.class)));
            fallback_raiseNode_ = LazyNodeGen.inline(InlineTarget.create(Lazy.class, FALLBACK_PY_NUMBER_ADD_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(22, 1),
                            ReferenceField.create(FallbackData.lookup_(), "fallback_raiseNode__field1_", Node.class)));
        }

        /**
         * Must return the same answers as the outer guard, because both follow the case order of
         * execute and executeAndSpecialize.
         */
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object b, Object v) {
            if ((state_0 & 0b100) == 0 && (b instanceof Integer) && (v instanceof Integer)) {
                return false;
            }
            // Masks bits 3 and 4 together: a long pair is held back only while neither the long
            // case nor its exclusion has been recorded.
            if ((state_0 & 0b11000) == 0 && (b instanceof Long) && (v instanceof Long)) {
                return false;
            }
            if ((b instanceof Double)) {
                if ((state_0 & 0b100000) == 0 && (v instanceof Double)) {
                    return false;
                }
                if ((state_0 & 0b1000000) == 0 && (v instanceof Long)) {
                    return false;
                }
            }
            if ((state_0 & 0b10000000) == 0 && (b instanceof Long) && (v instanceof Double)) {
                return false;
            }
            if ((state_0 & 0b100000000) == 0 && (b instanceof Double) && (v instanceof Integer)) {
                return false;
            }
            if ((state_0 & 0b1000000000) == 0 && (b instanceof Integer) && (v instanceof Double)) {
                return false;
            }
            if ((state_0 & 0b10000000000) == 0 && (b instanceof PList) && (v instanceof PList)) {
                return false;
            }
            // Builtin tuple pairs are refused whatever the state; other tuple pairs continue to
            // the string test and then to the final return.
            if ((b instanceof PTuple) && (v instanceof PTuple)) {
                PTuple b_ = (PTuple) b;
                if (PGuards.isBuiltinTuple(b_)) {
                    PTuple v_ = (PTuple) v;
                    if (PGuards.isBuiltinTuple(v_)) {
                        return false;
                    }
                }
            }
            if ((state_0 & 0b1000000000000) == 0 && (b instanceof TruffleString) && (v instanceof TruffleString)) {
                return false;
            }
            return true;
        }

        /**
         * Reads the state from the host through state_0_.get(inliningTarget); apart from that it
         * follows the outer execute case by case.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object b, Object v) {
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b11111111101101) != 0) {
                if ((state_0 & 0b101) != 0 && (b instanceof Integer)) {
                    int b_ = (int) b;
                    if ((v instanceof Integer)) {
                        int v_ = (int) v;
                        if ((state_0 & 0b1) != 0) {
                            try {
                                return PyNumberAddNode.add(b_, v_);
                            } catch (ArithmeticException ex) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                // Re-reads the state through the accessor, clears bit 0, sets bit
                                // 1 and writes the result back to the host before specializing
                                // again.
                                state_0 = state_0_.get(inliningTarget);
                                state_0 = state_0 & 0xfffffffe;
                                state_0 = state_0 | 0b10;
                                state_0_.set(inliningTarget, state_0);
                                return executeAndSpecialize(frameValue, inliningTarget, b_, v_);
                            }
                        }
                        if ((state_0 & 0b100) != 0) {
                            return PyNumberAddNode.doIIOvf(b_, v_);
                        }
                    }
                }
                // Long pairs are handled here only while bit 3 is set; the catch below swaps it
                // for bit 4.
                if ((state_0 & 0b1000) != 0 && (b instanceof Long)) {
                    long b_ = (long) b;
                    if ((v instanceof Long)) {
                        long v_ = (long) v;
                        {
                            try {
                                return PyNumberAddNode.addLong(b_, v_);
                            } catch (ArithmeticException ex) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                state_0 = state_0_.get(inliningTarget);
                                state_0 = state_0 & 0xfffffff7;
                                state_0 = state_0 | 0b10000;
                                state_0_.set(inliningTarget, state_0);
                                return executeAndSpecialize(frameValue, inliningTarget, b_, v_);
                            }
                        }
                    }
                }
                // Same shared pre-test for bits 5 and 6 as in the outer execute.
                if ((state_0 & 0b1100000) != 0 && (b instanceof Double)) {
                    double b_ = (double) b;
                    if ((state_0 & 0b100000) != 0 && (v instanceof Double)) {
                        double v_ = (double) v;
                        return PyNumberAddNode.doDD(b_, v_);
                    }
                    if ((state_0 & 0b1000000) != 0 && (v instanceof Long)) {
                        long v_ = (long) v;
                        return PyNumberAddNode.doDL(b_, v_);
                    }
                }
                if ((state_0 & 0b10000000) != 0 && (b instanceof Long)) {
                    long b_ = (long) b;
                    if ((v instanceof Double)) {
                        double v_ = (double) v;
                        return PyNumberAddNode.doLD(b_, v_);
                    }
                }
                if ((state_0 & 0b100000000) != 0 && (b instanceof Double)) {
                    double b_ = (double) b;
                    if ((v instanceof Integer)) {
                        int v_ = (int) v;
                        return PyNumberAddNode.doDI(b_, v_);
                    }
                }
                if ((state_0 & 0b1000000000) != 0 && (b instanceof Integer)) {
                    int b_ = (int) b;
                    if ((v instanceof Double)) {
                        double v_ = (double) v;
                        return PyNumberAddNode.doID(b_, v_);
                    }
                }
                if ((state_0 & 0b10000000000) != 0 && (b instanceof PList) && (v instanceof PList)) {
                    PList b_ = (PList) b;
                    PList v_ = (PList) v;
                    // The list data and both shared children are fetched from the host; if any is
                    // null, the pair continues down the chain.
                    PListData s8_ = (PListData) pList_cache.get(inliningTarget);
                    if (s8_ != null) {
                        SequenceStorageNodes.ConcatNode concatNode_ = (SequenceStorageNodes.ConcatNode) this.concatNode.get(inliningTarget);
                        if (concatNode_ != null) {
                            PythonObjectFactory factory_ = (PythonObjectFactory) this.factory.get(inliningTarget);
                            if (factory_ != null) {
                                return PyNumberAddNode.doPList(s8_, b_, v_, pList_getClassNode_, concatNode_, factory_);
                            }
                        }
                    }
                }
                if ((state_0 & 0b100000000000) != 0 && (b instanceof PTuple) && (v instanceof PTuple)) {
                    PTuple b_ = (PTuple) b;
                    PTuple v_ = (PTuple) v;
                    SequenceStorageNodes.ConcatNode concatNode_ = (SequenceStorageNodes.ConcatNode) this.concatNode.get(inliningTarget);
                    if (concatNode_ != null) {
                        PythonObjectFactory factory_ = (PythonObjectFactory) this.factory.get(inliningTarget);
                        if (factory_ != null) {
                            if (PGuards.isBuiltinTuple(b_) && PGuards.isBuiltinTuple(v_)) {
                                // doTuple receives the host node rather than this object, because
                                // this object is never adopted into a tree.
                                return PyNumberAddNode.doTuple(inliningTarget, b_, v_, concatNode_, factory_);
                            }
                        }
                    }
                }
                if ((state_0 & 0b1000000000000) != 0 && (b instanceof TruffleString) && (v instanceof TruffleString)) {
                    TruffleString b_ = (TruffleString) b;
                    TruffleString v_ = (TruffleString) v;
                    // String concat node read from the host; a null sends the pair on toward the
                    // fallback.
                    TruffleString.ConcatNode concatNode__ = (TruffleString.ConcatNode) this.it_concatNode_.get(inliningTarget);
                    if (concatNode__ != null) {
                        return PyNumberAddNode.doIt(b_, v_, concatNode__);
                    }
                }
                if ((state_0 & 0b10000000000000) != 0) {
                    // FallbackData fetched from the host; the helpers passed alongside it address
                    // its fields.
                    FallbackData s11_ = (FallbackData) fallback_cache.get(inliningTarget);
                    if (s11_ != null) {
                        if (fallbackGuard_(state_0, inliningTarget, b, v)) {
                            return PyNumberAddNode.doIt(frameValue, s11_, b, v, fallback_getVClass_, fallback_getVSlots_, fallback_getWSlots_, fallback_getWClass_, fallback_callBinaryOp1Node_,
                                            fallback_hasNbAddResult_, fallback_callBinarySlotNode_, fallback_raiseNode_);
                        }
                    }
                }
            }
            // Reached when no active case returned; compiled code is invalidated before the host's
            // state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, b, v);
        }

        @Override
        public double executeDouble(VirtualFrame frameValue, Node inliningTarget, double b, double v) throws UnexpectedResultException {
            // State comes from the host; the branch logic matches the outer executeDouble.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b10000000000000) != 0) {
                return expectDouble(execute(frameValue, inliningTarget, b, v));
            }
            if ((state_0 & 0b100000) != 0) {
                return PyNumberAddNode.doDD(b, v);
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return expectDouble(executeAndSpecialize(frameValue, inliningTarget, b, v));
            }
        }

        @Override
        public int executeInt(VirtualFrame frameValue, Node inliningTarget, int b, int v) throws UnexpectedResultException {
            // State comes from the host; the branch logic matches the outer executeInt, including
            // the handling of bit 0 on ArithmeticException.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b10000000000000) != 0) {
                return expectInteger(execute(frameValue, inliningTarget, b, v));
            }
            if ((state_0 & 0b1) != 0) {
                try {
                    return PyNumberAddNode.add(b, v);
                } catch (ArithmeticException ex) {
                    {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_.get(inliningTarget);
                        state_0 = state_0 & 0xfffffffe;
                        state_0 = state_0 | 0b10;
                        state_0_.set(inliningTarget, state_0);
                        return expectInteger(executeAndSpecialize(frameValue, inliningTarget, b, v));
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return expectInteger(executeAndSpecialize(frameValue, inliningTarget, b, v));
            }
        }

        /**
         * Same case order as the outer executeAndSpecialize; state is written to the host through
         * state_0_.set, and new nodes are inserted under inliningTarget.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object bObj, Object vObj) {
            int state_0 = state_0_.get(inliningTarget);
            if ((bObj instanceof Integer)) {
                int b = (int) bObj;
                if ((vObj instanceof Integer)) {
                    int v = (int) vObj;
                    if ((state_0 & 0x2) == 0) {
                        state_0 |= 0b1;
                        // Stored in the host before add runs, so the catch can read bit 0 back and
                        // swap it for bit 1.
                        state_0_.set(inliningTarget, state_0);
                        try {
                            return PyNumberAddNode.add(b, v);
                        } catch (ArithmeticException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_.get(inliningTarget);
                            state_0 = state_0 & 0xfffffffe;
                            state_0 = state_0 | 0b10;
                            state_0_.set(inliningTarget, state_0);
                            return executeAndSpecialize(frameValue, inliningTarget, b, v);
                        }
                    } else {
                        state_0 |= 0b100;
                        state_0_.set(inliningTarget, state_0);
                        return PyNumberAddNode.doIIOvf(b, v);
                    }
                }
            }
            // Skipped after bit 4 is set, sending long pairs on to the fallback block.
            if ((state_0 & 0x10) == 0 && (bObj instanceof Long)) {
                long b = (long) bObj;
                if ((vObj instanceof Long)) {
                    long v = (long) vObj;
                    state_0 |= 0b1000;
                    state_0_.set(inliningTarget, state_0);
                    try {
                        return PyNumberAddNode.addLong(b, v);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_.get(inliningTarget);
                        state_0 = state_0 & 0xfffffff7;
                        state_0 = state_0 | 0b10000;
                        state_0_.set(inliningTarget, state_0);
                        return executeAndSpecialize(frameValue, inliningTarget, b, v);
                    }
                }
            }
            if ((bObj instanceof Double)) {
                double b = (double) bObj;
                if ((vObj instanceof Double)) {
                    double v = (double) vObj;
                    state_0 |= 0b100000;
                    state_0_.set(inliningTarget, state_0);
                    return PyNumberAddNode.doDD(b, v);
                }
                if ((vObj instanceof Long)) {
                    long v = (long) vObj;
                    state_0 |= 0b1000000;
                    state_0_.set(inliningTarget, state_0);
                    return PyNumberAddNode.doDL(b, v);
                }
            }
            if ((bObj instanceof Long)) {
                long b = (long) bObj;
                if ((vObj instanceof Double)) {
                    double v = (double) vObj;
                    state_0 |= 0b10000000;
                    state_0_.set(inliningTarget, state_0);
                    return PyNumberAddNode.doLD(b, v);
                }
            }
            if ((bObj instanceof Double)) {
                double b = (double) bObj;
                if ((vObj instanceof Integer)) {
                    int v = (int) vObj;
                    state_0 |= 0b100000000;
                    state_0_.set(inliningTarget, state_0);
                    return PyNumberAddNode.doDI(b, v);
                }
            }
            if ((bObj instanceof Integer)) {
                int b = (int) bObj;
                if ((vObj instanceof Double)) {
                    double v = (double) vObj;
                    state_0 |= 0b1000000000;
                    state_0_.set(inliningTarget, state_0);
                    return PyNumberAddNode.doID(b, v);
                }
            }
            if ((bObj instanceof PList)) {
                PList b = (PList) bObj;
                if ((vObj instanceof PList)) {
                    PList v = (PList) vObj;
                    // PListData is adopted by the host node, and new shared children are inserted
                    // under that PListData.
                    PListData s8_ = (PListData) inliningTarget.insert((new PListData()));
                    {
                        SequenceStorageNodes.ConcatNode concatNode_ = (SequenceStorageNodes.ConcatNode) this.concatNode.get(inliningTarget);
                        SequenceStorageNodes.ConcatNode concatNode__;
                        if (concatNode_ != null) {
                            concatNode__ = concatNode_;
                        } else {
                            concatNode__ = s8_.insert((PyNumberAddNode.createConcat()));
                            if (concatNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Fills a shared host field only when it is still empty, so the list and
                        // tuple cases reuse one child.
                        if (this.concatNode.get(inliningTarget) == null) {
                            this.concatNode.set(inliningTarget, concatNode__);
                        }
                        PythonObjectFactory factory_ = (PythonObjectFactory) this.factory.get(inliningTarget);
                        PythonObjectFactory factory__;
                        if (factory_ != null) {
                            factory__ = factory_;
                        } else {
                            factory__ = s8_.insert((PythonObjectFactory.create()));
                            if (factory__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory.get(inliningTarget) == null) {
                            this.factory.set(inliningTarget, factory__);
                        }
                        // Orders the stores of the shared children before the publication of the
                        // list data in the host.
                        VarHandle.storeStoreFence();
                        this.pList_cache.set(inliningTarget, s8_);
                        state_0 |= 0b10000000000;
                        state_0_.set(inliningTarget, state_0);
                        return PyNumberAddNode.doPList(s8_, b, v, pList_getClassNode_, concatNode__, factory__);
                    }
                }
            }
            if ((bObj instanceof PTuple)) {
                PTuple b = (PTuple) bObj;
                if ((vObj instanceof PTuple)) {
                    PTuple v = (PTuple) vObj;
                    if (PGuards.isBuiltinTuple(b)) {
                        if (PGuards.isBuiltinTuple(v)) {
                            SequenceStorageNodes.ConcatNode concatNode_ = (SequenceStorageNodes.ConcatNode) this.concatNode.get(inliningTarget);
                            SequenceStorageNodes.ConcatNode concatNode__;
                            if (concatNode_ != null) {
                                concatNode__ = concatNode_;
                            } else {
                                // With no data node in the tuple case, new shared children are
                                // inserted directly under the host.
                                concatNode__ = inliningTarget.insert((PyNumberAddNode.createConcat()));
                                if (concatNode__ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.concatNode.get(inliningTarget) == null) {
                                // A fence before each shared field, as in the outer tuple case.
                                VarHandle.storeStoreFence();
                                this.concatNode.set(inliningTarget, concatNode__);
                            }
                            PythonObjectFactory factory_ = (PythonObjectFactory) this.factory.get(inliningTarget);
                            PythonObjectFactory factory__;
                            if (factory_ != null) {
                                factory__ = factory_;
                            } else {
                                factory__ = inliningTarget.insert((PythonObjectFactory.create()));
                                if (factory__ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.factory.get(inliningTarget) == null) {
                                VarHandle.storeStoreFence();
                                this.factory.set(inliningTarget, factory__);
                            }
                            state_0 |= 0b100000000000;
                            state_0_.set(inliningTarget, state_0);
                            return PyNumberAddNode.doTuple(inliningTarget, b, v, concatNode__, factory__);
                        }
                    }
                }
            }
            if ((bObj instanceof TruffleString)) {
                TruffleString b = (TruffleString) bObj;
                if ((vObj instanceof TruffleString)) {
                    TruffleString v = (TruffleString) vObj;
                    // A new string ConcatNode is inserted under the host on each pass through this
                    // branch.
                    TruffleString.ConcatNode concatNode__ = (TruffleString.ConcatNode) inliningTarget.insert((TruffleString.ConcatNode.create()));
                    Objects.requireNonNull(concatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.it_concatNode_.set(inliningTarget, concatNode__);
                    state_0 |= 0b1000000000000;
                    state_0_.set(inliningTarget, state_0);
                    return PyNumberAddNode.doIt(b, v, concatNode__);
                }
            }
            {
                // A new FallbackData is adopted by the host and published after a fence, replacing
                // any earlier one.
                FallbackData s11_ = (FallbackData) inliningTarget.insert(new FallbackData());
                VarHandle.storeStoreFence();
                fallback_cache.set(inliningTarget, s11_);
                state_0 |= 0b10000000000000;
                state_0_.set(inliningTarget, state_0);
                return PyNumberAddNode.doIt(frameValue, s11_, bObj, vObj, fallback_getVClass_, fallback_getVSlots_, fallback_getWSlots_, fallback_getWClass_, fallback_callBinaryOp1Node_,
                                fallback_hasNbAddResult_, fallback_callBinarySlotNode_, fallback_raiseNode_);
            }
        }
    }

    /**
     * Child node holding the fields of the list case's GetClassNode: two Node references and an
     * int whose bits 0-15 are that helper's state.
     */
    @GeneratedBy(PyNumberAddNode.class)
    @DenyReplace
    private static final class PListData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Gives StateField and ReferenceField a Lookup with private access to this class's fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Accessed only through the ReferenceField descriptors built from lookup_, never by name
         * in the code shown here.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node pList_getClassNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node pList_getClassNode__field2_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int pList_state_0_;
    }

    /**
     * Child node holding the state words and references of all eight helpers the fallback doIt
     * uses; inserted by executeAndSpecialize in its final block.
     */
    @GeneratedBy(PyNumberAddNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Same purpose as PListData.lookup_, for the fallback helper fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getVClass__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getVClass__field2_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getVSlots__field1_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getWSlots__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getWClass__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getWClass__field2_;
        /**
         * Eleven references, one for each ReferenceField CallBinaryOp1Node was inlined with; their
         * order must stay the same as in that list.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field7_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field9_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field10_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field11_;
        /**
         * Five references for CallSlotBinaryFuncNode, matching the five ReferenceFields in its
         * InlineTarget.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinarySlotNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinarySlotNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinarySlotNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinarySlotNode__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinarySlotNode__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_raiseNode__field1_;
        /**
         * Word 0 is fully used (16, 8 and 8 bits), word 1 uses bits 0-22, and word 2 uses bits
         * 0-24.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
    }
}
