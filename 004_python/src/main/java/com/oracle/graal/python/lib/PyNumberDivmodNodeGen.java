/*
 * Computes the Python divmod operation on two operands by passing them to PyNumberDivmodNode.doIt
 * together with six helper nodes: a class lookup and a cached slot lookup for each operand, a
 * binary-slot caller and a lazily created raise node. There are two shapes. A standalone node
 * built by create() keeps all helper state in its own fields, and an Inlined variant built by
 * inline() reads and writes the same state in fields of a host node. Both shapes pack the helper
 * state bits into three int fields and give each helper fixed bit ranges and fixed reference
 * fields, so the two layouts must stay in step.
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
 * Standalone form: every helper is a shared static instance, and the state for each node lives in
 * this object's own fields, which the updaters below reach.
 */
@GeneratedBy(PyNumberDivmodNode.class)
public final class PyNumberDivmodNodeGen extends PyNumberDivmodNode {

    /**
     * Each updater addresses one of the three int state fields by its name, and each helper below
     * gets a sub-range of bits; if two ranges overlapped, one helper would overwrite another
     * helper's state.
     */
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private static final InlineSupport.StateField STATE_2_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
    /**
     * Bits 0 to 15 of state_0_ and two child slots hold the class lookup for the first operand,
     * vObj.
     */
    private static final GetClassNode INLINED_GET_VCLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getVClass__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getVClass__field2_", Node.class)));
    /**
     * Bits 16 to 23 of state_0_ and one Object field hold the slot lookup for vObj.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_VSLOTS = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getVSlots__field1_", Object.class)));
    /**
     * The slot lookup for wObj takes bits 24 to 31, so 16 + 8 + 8 = 32 bits and state_0_ has no
     * spare bit for another helper.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_WSLOTS = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, STATE_0_UPDATER.subUpdater(24, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getWSlots__field1_", Object.class)));
    /**
     * The class lookup for wObj goes into state_1_ because state_0_ is already full, and it takes
     * bits 0 to 15 there.
     */
    private static final GetClassNode INLINED_GET_WCLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getWClass__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getWClass__field2_", Node.class)));
    /**
     * The binary-op caller needs 25 state bits and eleven child slots, so it has state_2_ to
     * itself.
     */
    private static final CallBinaryOp1Node INLINED_CALL_BINARY_OP1NODE = CallBinaryOp1NodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOp1Node.class, STATE_2_UPDATER.subUpdater(0, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBinaryOp1Node__field11_", Node.class)));
    /**
     * Bit 16 of state_1_ belongs to the raise node; together with bits 0 to 15 this gives the 17
     * bits that inline() declares for the second state field.
     */
    private static final PRaiseNode.Lazy INLINED_RAISE_NODE = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_1_UPDATER.subUpdater(16, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

    // Field names are looked up reflectively by the updaters above.
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
    @Child @InlineSupport.UnsafeAccessedField private Node getVClass__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node getVClass__field2_;
    /**
     * These compilation-final Object fields hold the cached slot data for each operand, so the
     * compiler may fold their current values as constants.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getVSlots__field1_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getWSlots__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node getWClass__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node getWClass__field2_;
    /**
     * The eleven slots field1_ to field11_ back INLINED_CALL_BINARY_OP1NODE, and their order must
     * match the order passed to its inline target above.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field4_;
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field5_;
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field6_;
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field7_;
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field8_;
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field9_;
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field10_;
    @Child @InlineSupport.UnsafeAccessedField private Node callBinaryOp1Node__field11_;
    /**
     * This single slot for the raise node is paired with bit 16 of state_1_.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

    /**
     * The constructor is private, so standalone instances come only from create().
     */
    private PyNumberDivmodNodeGen() {
    }

    /**
     * The inliningTarget argument is ignored here: this node holds the helper state itself, so it
     * passes this as the node whose fields the static helpers read and write.
     */
    @Override
    public Object execute(VirtualFrame frameValue, Node inliningTarget, Object vObj, Object wObj) {
        return PyNumberDivmodNode.doIt(frameValue, this, vObj, wObj, INLINED_GET_VCLASS, INLINED_GET_VSLOTS, INLINED_GET_WSLOTS, INLINED_GET_WCLASS, INLINED_CALL_BINARY_OP1NODE, INLINED_RAISE_NODE);
    }

    @NeverDefault
    public static PyNumberDivmodNode create() {
        return new PyNumberDivmodNodeGen();
    }

    /**
     * Builds the form whose state lives in a host node. The target must supply three state fields
     * of 32, 17 and 25 bits, then eighteen reference fields in exactly this order, which the
     * Inlined constructor reads by index 0 to 20.
     */
    @NeverDefault
    public static PyNumberDivmodNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 32, value = InlineSupport.StateField.class),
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
        // Each call makes a new wrapper, but the fields of the host node carry the state.
        return new Inlined(target);
    }

    /**
     * Inlined form: holds only descriptors of the host node's fields and works on whichever
     * inliningTarget execute receives; it cannot be adopted into a node tree or replaced.
     */
    @GeneratedBy(PyNumberDivmodNode.class)
    @DenyReplace
    private static final class Inlined extends PyNumberDivmodNode implements UnadoptableNode {

        /**
         * Descriptors for the host's three int state fields, taken from indices 0, 1 and 2 of the
         * target.
         */
        private final InlineSupport.StateField state0_;
        private final InlineSupport.StateField state1_;
        private final InlineSupport.StateField state2_;
        /**
         * Reference descriptors for the host's helper fields, indices 3 to 20, grouped the same
         * way as the child fields of the standalone form.
         */
        private final InlineSupport.ReferenceField<Node> getVClassField1_;
        private final InlineSupport.ReferenceField<Node> getVClassField2_;
        private final InlineSupport.ReferenceField<Object> getVSlotsField1_;
        private final InlineSupport.ReferenceField<Object> getWSlotsField1_;
        private final InlineSupport.ReferenceField<Node> getWClassField1_;
        private final InlineSupport.ReferenceField<Node> getWClassField2_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField1_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField2_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField3_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField4_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField5_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField6_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField7_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField8_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField9_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField10_;
        private final InlineSupport.ReferenceField<Node> callBinaryOp1NodeField11_;
        private final InlineSupport.ReferenceField<Node> raiseNodeField1_;
        /**
         * Helper nodes bound to the descriptors above; they are built once in the constructor and
         * kept as instance fields, not static ones, because their fields belong to the host that
         * this target describes.
         */
        private final GetClassNode getVClassNode;
        private final TpSlots.GetCachedTpSlotsNode getVSlotsNode;
        private final TpSlots.GetCachedTpSlotsNode getWSlotsNode;
        private final GetClassNode getWClassNode;
        private final CallBinaryOp1Node callBinaryOp1Node;
        private final PRaiseNode.Lazy raiseNode;

        private Inlined(InlineSupport.InlineTarget target) {
            // Checks that the target was declared for this node type, so the field layout read
            // below is the one that inline() requires.
            assert target.getTargetClass().isAssignableFrom(PyNumberDivmodNode.class);
            // The bit widths must equal the RequiredField declarations of inline(): 32, 17 and 25.
            state0_ = target.getState(0, 32);
            state1_ = target.getState(1, 17);
            state2_ = target.getState(2, 25);
            // Indices continue after the three state fields: 3 and 4 for the class lookup of vObj,
            // 5 and 6 for the two slot caches, 7 and 8 for the class lookup of wObj, 9 to 19 for
            // the binary-op caller and 20 for the raise node.
            getVClassField1_ = target.getReference(3, Node.class);
            getVClassField2_ = target.getReference(4, Node.class);
            getVSlotsField1_ = target.getReference(5, Object.class);
            getWSlotsField1_ = target.getReference(6, Object.class);
            getWClassField1_ = target.getReference(7, Node.class);
            getWClassField2_ = target.getReference(8, Node.class);
            callBinaryOp1NodeField1_ = target.getReference(9, Node.class);
            callBinaryOp1NodeField2_ = target.getReference(10, Node.class);
            callBinaryOp1NodeField3_ = target.getReference(11, Node.class);
            callBinaryOp1NodeField4_ = target.getReference(12, Node.class);
            callBinaryOp1NodeField5_ = target.getReference(13, Node.class);
            callBinaryOp1NodeField6_ = target.getReference(14, Node.class);
            callBinaryOp1NodeField7_ = target.getReference(15, Node.class);
            callBinaryOp1NodeField8_ = target.getReference(16, Node.class);
            callBinaryOp1NodeField9_ = target.getReference(17, Node.class);
            callBinaryOp1NodeField10_ = target.getReference(18, Node.class);
            callBinaryOp1NodeField11_ = target.getReference(19, Node.class);
            raiseNodeField1_ = target.getReference(20, Node.class);
            // The sub-ranges repeat the standalone layout: bits 0 to 15, 16 to 23 and 24 to 31 of
            // the first state field, then bits 0 to 15 of the second.
            getVClassNode = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state0_.subUpdater(0, 16), getVClassField1_, getVClassField2_));
            getVSlotsNode = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state0_.subUpdater(16, 8), getVSlotsField1_));
            getWSlotsNode = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state0_.subUpdater(24, 8), getWSlotsField1_));
            getWClassNode = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state1_.subUpdater(0, 16), getWClassField1_, getWClassField2_));
            callBinaryOp1Node = CallBinaryOp1NodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOp1Node.class, state2_.subUpdater(0, 25), callBinaryOp1NodeField1_, callBinaryOp1NodeField2_, callBinaryOp1NodeField3_, callBinaryOp1NodeField4_, callBinaryOp1NodeField5_, callBinaryOp1NodeField6_, callBinaryOp1NodeField7_, callBinaryOp1NodeField8_, callBinaryOp1NodeField9_, callBinaryOp1NodeField10_, callBinaryOp1NodeField11_));
            // The raise node takes bit 16 of the second state field, right after the class lookup
            // of wObj in bits 0 to 15.
            raiseNode = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, state1_.subUpdater(16, 1), raiseNodeField1_));
        }

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object vObj, Object wObj) {
            // A check that runs only with assertions on: it confirms that inliningTarget has every
            // listed field, with a state field named again for each helper that shares it.
            assert InlineSupport.validate(inliningTarget, state0_, getVClassField1_, getVClassField2_, state0_, getVSlotsField1_, state0_, getWSlotsField1_, state1_, getWClassField1_, getWClassField2_, state2_, callBinaryOp1NodeField1_, callBinaryOp1NodeField2_, callBinaryOp1NodeField3_, callBinaryOp1NodeField4_, callBinaryOp1NodeField5_, callBinaryOp1NodeField6_, callBinaryOp1NodeField7_, callBinaryOp1NodeField8_, callBinaryOp1NodeField9_, callBinaryOp1NodeField10_, callBinaryOp1NodeField11_, state1_, raiseNodeField1_);
            // Unlike the standalone form, this passes the caller's inliningTarget, because the
            // helper state lives in that node's fields.
            return PyNumberDivmodNode.doIt(frameValue, inliningTarget, vObj, wObj, getVClassNode, getVSlotsNode, getWSlotsNode, getWClassNode, callBinaryOp1Node, raiseNode);
        }

    }
}
