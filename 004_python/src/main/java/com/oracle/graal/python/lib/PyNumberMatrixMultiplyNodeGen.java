/*
 * Wires PyNumberMatrixMultiplyNode.doIt to six helper nodes in two forms. The standalone form
 * keeps every helper's state in its own fields. The Inlined form keeps that state in fields of a
 * host node described by an InlineTarget. In both forms execute only forwards the frame, an
 * inlining target, the two operands and the helpers to doIt, so all behaviour lives there and in
 * the helpers. The helpers share three int state words split into fixed bit ranges plus eighteen
 * reference fields, and both forms must use the same layout so each helper finds its bits in the
 * same place.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

/**
 * Standalone form, built by create(). Its helper state sits in its own fields. That lets the
 * static helper instances below be shared by every instance and still act per node, since each
 * call hands them this as the object holding the fields.
 */
@GeneratedBy(PyNumberMatrixMultiplyNode.class)
public final class PyNumberMatrixMultiplyNodeGen extends PyNumberMatrixMultiplyNode {

    /**
     * Each updater reads and writes one int state field of the receiving node through a lookup of
     * this class. The helpers below each take a slice of one word via subUpdater(offset, width).
     */
    private static final InlineSupport.StateField STATE_0_PyNumberMatrixMultiplyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final InlineSupport.StateField STATE_1_PyNumberMatrixMultiplyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private static final InlineSupport.StateField STATE_2_PyNumberMatrixMultiplyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
    /**
     * Bits 0 to 15 of state_0_ plus two child node fields hold the class lookup for the first
     * operand. getVSlots_ follows at bits 16 to 23 and getWSlots_ at bits 24 to 31, so 16 + 8 + 8
     * = 32 fills state_0_ exactly. Overlapping ranges would let one helper overwrite another's
     * state.
     */
    private static final GetClassNode INLINED_GET_VCLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_PyNumberMatrixMultiplyNode_UPDATER.subUpdater(0, 16),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getVClass__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getVClass__field2_", Node.class)));
    /**
     * Takes the 8 bits right after the first operand's class lookup. Its single field is typed
     * Object and is compilation-final rather than a child, so it holds a cached value, not a node.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_VSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, STATE_0_PyNumberMatrixMultiplyNode_UPDATER.subUpdater(16, 8),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getVSlots__field1_", Object.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_WSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, STATE_0_PyNumberMatrixMultiplyNode_UPDATER.subUpdater(24, 8),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getWSlots__field1_", Object.class)));
    /**
     * state_1_ gives bits 0 to 15 to the second operand's class lookup. Bit 16 goes to the raise
     * helper, so 17 bits of state_1_ are used, matching the 17-bit requirement in inline().
     */
    private static final GetClassNode INLINED_GET_WCLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_PyNumberMatrixMultiplyNode_UPDATER.subUpdater(0, 16),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getWClass__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getWClass__field2_", Node.class)));
    /**
     * The binary-op call helper takes bits 0 to 24 of state_2_ on its own, which is 25 bits, plus
     * eleven node fields. That makes it the largest share of the layout.
     */
    private static final CallBinaryOp1Node INLINED_CALL_BINARY_OP1NODE_ = CallBinaryOp1NodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOp1Node.class,
                    STATE_2_PyNumberMatrixMultiplyNode_UPDATER.subUpdater(0, 25),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field9_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field11_", Node.class)));
    /**
     * Needs only one state bit, bit 16 of state_1_, and one node field.
     */
    private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                    STATE_1_PyNumberMatrixMultiplyNode_UPDATER.subUpdater(16, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

    /**
     * Compilation-final state words: compiled code may fold their current values as constants.
     * They are written only through the updaters above, never directly in this class.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
    /**
     * Child node fields, so nodes stored here become part of this node's tree. They start null
     * until the owning helper stores a node through its reference field.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getVClass__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getVClass__field2_;
    /**
     * Cached values rather than nodes, so these are compilation-final but not children.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getVSlots__field1_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getWSlots__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getWClass__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getWClass__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field5_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field6_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field7_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field8_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field9_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field10_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field11_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

    /**
     * Private, so standalone instances come only from create().
     */
    private PyNumberMatrixMultiplyNodeGen() {
    }

    @Override
    public Object execute(VirtualFrame frameValue, Node inliningTarget, Object arg1Value, Object arg2Value) {
        // The inliningTarget argument is ignored, and this is passed instead because this node
        // owns every field the static helpers describe. Passing any other node would make them
        // read and write state on an object that lacks these fields.
        return PyNumberMatrixMultiplyNode.doIt(frameValue, this, arg1Value, arg2Value, INLINED_GET_VCLASS_, INLINED_GET_VSLOTS_, INLINED_GET_WSLOTS_, INLINED_GET_WCLASS_, INLINED_CALL_BINARY_OP1NODE_,
                        INLINED_RAISE_NODE_);
    }

    @NeverDefault
    public static PyNumberMatrixMultiplyNode create() {
        return new PyNumberMatrixMultiplyNodeGen();
    }

    /**
     * Returns a view over a host node's fields instead of a new tree node. The host must supply
     * three state ranges of 32, 17 and 25 bits, then the reference fields in the listed order. The
     * Inlined constructor reads them by index 0 to 20 in that same order, so reordering either
     * side would hand a helper the wrong field.
     */
    @NeverDefault
    public static PyNumberMatrixMultiplyNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 32, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(bits = 17, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(bits = 25, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Inlined form. It holds no mutable state of its own, only final descriptors of the host's
     * fields and helper instances built on them. UnadoptableNode and DenyReplace keep it from
     * being adopted as a child or replaced in a tree.
     */
    @GeneratedBy(PyNumberMatrixMultiplyNode.class)
    @DenyReplace
    private static final class Inlined extends PyNumberMatrixMultiplyNode implements UnadoptableNode {

        /**
         * State slices of the host, read from the target by index. Their widths are 32, 17 and 25
         * bits.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.StateField state_1_;
        private final InlineSupport.StateField state_2_;
        /**
         * Descriptors of the host's reference fields at indices 3 to 20. They follow the same
         * order as the standalone node's fields.
         */
        private final InlineSupport.ReferenceField<Node> getVClass__field1_;
        private final InlineSupport.ReferenceField<Node> getVClass__field2_;
        private final InlineSupport.ReferenceField<Object> getVSlots__field1_;
        private final InlineSupport.ReferenceField<Object> getWSlots__field1_;
        private final InlineSupport.ReferenceField<Node> getWClass__field1_;
        private final InlineSupport.ReferenceField<Node> getWClass__field2_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field1_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field2_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field3_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field4_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field5_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field6_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field7_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field8_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field9_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field10_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1Node__field11_;
        private final InlineSupport.ReferenceField<Node> raiseNode__field1_;
        /**
         * Helper instances bound to the host slices above. They are built once in the constructor
         * and reused for every call.
         */
        private final GetClassNode getVClass_;
        private final TpSlots.GetCachedTpSlotsNode getVSlots_;
        private final TpSlots.GetCachedTpSlotsNode getWSlots_;
        private final GetClassNode getWClass_;
        private final CallBinaryOp1Node callBinaryOp1Node_;
        private final PRaiseNode.Lazy raiseNode_;

        private Inlined(InlineSupport.InlineTarget target) {
            // Requires that the target was requested for this node type, so the descriptors read
            // below follow this layout.
            assert target.getTargetClass().isAssignableFrom(PyNumberMatrixMultiplyNode.class);
            // Each index and width must match the corresponding RequiredField entry in inline().
            // Index 1 with 17 bits, for example, pairs with the second state entry.
            this.state_0_ = target.getState(0, 32);
            this.state_1_ = target.getState(1, 17);
            this.state_2_ = target.getState(2, 25);
            this.getVClass__field1_ = target.getReference(3, Node.class);
            this.getVClass__field2_ = target.getReference(4, Node.class);
            this.getVSlots__field1_ = target.getReference(5, Object.class);
            this.getWSlots__field1_ = target.getReference(6, Object.class);
            this.getWClass__field1_ = target.getReference(7, Node.class);
            this.getWClass__field2_ = target.getReference(8, Node.class);
            this.callBinaryOp1Node__field1_ = target.getReference(9, Node.class);
            this.callBinaryOp1Node__field2_ = target.getReference(10, Node.class);
            this.callBinaryOp1Node__field3_ = target.getReference(11, Node.class);
            this.callBinaryOp1Node__field4_ = target.getReference(12, Node.class);
            this.callBinaryOp1Node__field5_ = target.getReference(13, Node.class);
            this.callBinaryOp1Node__field6_ = target.getReference(14, Node.class);
            this.callBinaryOp1Node__field7_ = target.getReference(15, Node.class);
            this.callBinaryOp1Node__field8_ = target.getReference(16, Node.class);
            this.callBinaryOp1Node__field9_ = target.getReference(17, Node.class);
            this.callBinaryOp1Node__field10_ = target.getReference(18, Node.class);
            this.callBinaryOp1Node__field11_ = target.getReference(19, Node.class);
            this.raiseNode__field1_ = target.getReference(20, Node.class);
            // Uses the same offsets as the static INLINED_ helpers, so both forms place every
            // helper's bits identically. For example, getWSlots_ at offset 24 with width 8 ends
            // exactly at bit 32 of state_0_.
            this.getVClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 16), getVClass__field1_, getVClass__field2_));
            this.getVSlots_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state_0_.subUpdater(16, 8), getVSlots__field1_));
            this.getWSlots_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state_0_.subUpdater(24, 8), getWSlots__field1_));
            this.getWClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state_1_.subUpdater(0, 16), getWClass__field1_, getWClass__field2_));
            this.callBinaryOp1Node_ = CallBinaryOp1NodeGen
                            .inline(InlineSupport.InlineTarget.create(CallBinaryOp1Node.class, state_2_.subUpdater(0, 25), callBinaryOp1Node__field1_, callBinaryOp1Node__field2_, callBinaryOp1Node__field3_,
                                            callBinaryOp1Node__field4_, callBinaryOp1Node__field5_, callBinaryOp1Node__field6_, callBinaryOp1Node__field7_, callBinaryOp1Node__field8_,
                                            callBinaryOp1Node__field9_, callBinaryOp1Node__field10_, callBinaryOp1Node__field11_));
            // Bit 16 of state_1_, right after the 16 bits given to the second operand's class
            // lookup.
            this.raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, state_1_.subUpdater(16, 1), raiseNode__field1_));
        }

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object arg1Value, Object arg2Value) {
            // With assertions enabled, checks that the host node passed in carries the described
            // fields. Each reference field is listed after the state slice of its helper, which is
            // why state_0_ appears three times and state_1_ twice.
            assert InlineSupport.validate(inliningTarget, state_0_, getVClass__field1_, getVClass__field2_, state_0_, getVSlots__field1_, state_0_, getWSlots__field1_, state_1_, getWClass__field1_,
                            getWClass__field2_, state_2_, callBinaryOp1Node__field1_, callBinaryOp1Node__field2_, callBinaryOp1Node__field3_, callBinaryOp1Node__field4_, callBinaryOp1Node__field5_,
                            callBinaryOp1Node__field6_, callBinaryOp1Node__field7_, callBinaryOp1Node__field8_, callBinaryOp1Node__field9_, callBinaryOp1Node__field10_, callBinaryOp1Node__field11_,
                            state_1_, raiseNode__field1_);
            // Unlike the standalone form, this passes the caller's inliningTarget on, because the
            // state lives in that host node and not in this descriptor object.
            return PyNumberMatrixMultiplyNode.doIt(frameValue, inliningTarget, arg1Value, arg2Value, getVClass_, getVSlots_, getWSlots_, getWClass_, callBinaryOp1Node_, raiseNode_);
        }

    }
}
