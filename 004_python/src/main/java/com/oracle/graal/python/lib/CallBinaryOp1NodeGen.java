/*
 * Builds an inlined node whose state and child nodes live in fields of a host node, supplied once
 * at creation and again as $node on each call. The constructor binds one 25-bit state field and
 * eleven reference slots. It then gives each helper node and profile its own sub-range of state
 * bits and, where needed, its own group of references. Each execute call checks whether the
 * IsSubtypeNode cache is installed; if so it forwards everything to CallBinaryOp1Node.doIt.
 * Otherwise it first creates, inserts and publishes that cache, then forwards the same way.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOpFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds only the static factory; the node's behaviour is in the nested Inlined class.
 */
@GeneratedBy(CallBinaryOp1Node.class)
public final class CallBinaryOp1NodeGen {

    /**
     * Creates the inlined node. The target provides one 25-bit state field followed by eleven node
     * reference fields.
     */
    @NeverDefault
    public static CallBinaryOp1Node inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 25, value = InlineSupport.StateField.class),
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
        // A new wrapper is made for each call, but all mutable state stays in the target's fields,
        // so wrappers built over the same target fields would see the same state.
        return new Inlined(target);
    }

    /**
     * Is neither adopted nor replaced in a node tree; every read or write of state goes through
     * the $node passed to execute.
     */
    @DenyReplace
    @GeneratedBy(CallBinaryOp1Node.class)
    private static final class Inlined extends CallBinaryOp1Node implements UnadoptableNode {

        /**
         * Helper nodes and profiles are inlined views over slices of the shared state field and
         * the reference slots, built once in the constructor and passed unchanged to doIt.
         */
        private final TypeNodes.IsSameTypeNode isSameTypeNode;
        private final TpSlot.IsSameSlotNode isSameSlotNode;
        private final InlinedConditionProfile isSameTypeProfile;
        private final InlinedConditionProfile isSameSlotProfile;
        private final InlinedBranchProfile wResultBranch;
        private final InlinedBranchProfile vResultBranch;
        private final InlinedBranchProfile notImplementedBranch;
        private final TpSlotBinaryOp.CallSlotBinaryOpNode callSlotWNode;
        private final TpSlotBinaryOp.CallSlotBinaryOpNode callSlotVNode;
        /**
         * Single int state shared by all inlined parts; bit 0 records that the IsSubtypeNode cache
         * is installed, and bits 1 to 24 belong to the helpers.
         */
        private final com.oracle.truffle.api.dsl.InlineSupport.StateField stateField;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> isSameTypeNodeRef;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> isSameSlotNodeRef;
        /**
         * The only slot typed to IsSubtypeNode; executeAndSpecialize fills it on demand, not the
         * constructor.
         */
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<IsSubtypeNode> isSubtypeNodeRef;
        /**
         * Four reference slots per slot-call node, one group for the w side and one for the v
         * side, each handed as a group to its CallSlotBinaryOpNode.
         */
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callSlotWNodeRef1;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callSlotWNodeRef2;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callSlotWNodeRef3;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callSlotWNodeRef4;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callSlotVNodeRef1;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callSlotVNodeRef2;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callSlotVNodeRef3;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Node> callSlotVNodeRef4;

        @SuppressWarnings({"unchecked", "deprecation", "this-escape"})
        private Inlined(InlineSupport.InlineTarget $inlineTarget) {
            // Checks that the target was requested for CallBinaryOp1Node or a supertype, so the
            // field layout belongs to a matching host.
            assert $inlineTarget.getTargetClass().isAssignableFrom(CallBinaryOp1Node.class);
            // Index 0 is the state field and indices 1 to 11 are the references, in the same order
            // as the RequiredField list on inline; reordering either side binds the wrong slots.
            this.stateField = $inlineTarget.getState(0, 25);
            this.isSameTypeNodeRef = $inlineTarget.getReference(1, Node.class);
            this.isSameSlotNodeRef = $inlineTarget.getReference(2, Node.class);
            this.isSubtypeNodeRef = $inlineTarget.getReference(3, IsSubtypeNode.class);
            this.callSlotWNodeRef1 = $inlineTarget.getReference(4, Node.class);
            this.callSlotWNodeRef2 = $inlineTarget.getReference(5, Node.class);
            this.callSlotWNodeRef3 = $inlineTarget.getReference(6, Node.class);
            this.callSlotWNodeRef4 = $inlineTarget.getReference(7, Node.class);
            this.callSlotVNodeRef1 = $inlineTarget.getReference(8, Node.class);
            this.callSlotVNodeRef2 = $inlineTarget.getReference(9, Node.class);
            this.callSlotVNodeRef3 = $inlineTarget.getReference(10, Node.class);
            this.callSlotVNodeRef4 = $inlineTarget.getReference(11, Node.class);
            // Bit 0 of the state marks the cached IsSubtypeNode; the inlined nodes share the remaining bits.
            this.isSameTypeNode = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                            new InlineSupport.InlinableField[]{stateField.subUpdater(1, 6), isSameTypeNodeRef}));
            // Bits 7 to 9 go to the slot comparison node, directly after bits 1 to 6 of the type
            // comparison node.
            this.isSameSlotNode = TpSlotFactory.IsSameSlotNodeGen.inline(InlineSupport.InlineTarget.create(TpSlot.IsSameSlotNode.class,
                            new InlineSupport.InlinableField[]{stateField.subUpdater(7, 3), isSameSlotNodeRef}));
            // Each condition profile takes two bits: bits 10 and 11 for the same-type profile,
            // bits 12 and 13 for the same-slot profile.
            this.isSameTypeProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{stateField.subUpdater(10, 2)}));
            this.isSameSlotProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{stateField.subUpdater(12, 2)}));
            // Branch profiles need one bit each: bits 14, 15 and 16.
            this.wResultBranch = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{stateField.subUpdater(14, 1)}));
            this.vResultBranch = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{stateField.subUpdater(15, 1)}));
            this.notImplementedBranch = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{stateField.subUpdater(16, 1)}));
            // The w-side slot call gets bits 17 to 20 and the v-side call bits 21 to 24, so the
            // widths add up to 1+6+3+2+2+1+1+1+4+4 = 25, the size requested in inline. Changing
            // any helper's width means shifting every later offset and that total.
            this.callSlotWNode = TpSlotBinaryOpFactory.CallSlotBinaryOpNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotBinaryOp.CallSlotBinaryOpNode.class,
                            new InlineSupport.InlinableField[]{stateField.subUpdater(17, 4), callSlotWNodeRef1, callSlotWNodeRef2, callSlotWNodeRef3, callSlotWNodeRef4}));
            this.callSlotVNode = TpSlotBinaryOpFactory.CallSlotBinaryOpNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotBinaryOp.CallSlotBinaryOpNode.class,
                            new InlineSupport.InlinableField[]{stateField.subUpdater(21, 4), callSlotVNodeRef1, callSlotVNodeRef2, callSlotVNodeRef3, callSlotVNodeRef4}));
        }

        /**
         * Reads the state once from $node and takes the fast path only when both bit 0 and a
         * non-null reference show the cache is in place.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Node $node, Object v, Object w, TpSlot vSlot, Object vArg, Object wArg, TpSlot wSlot, TpSlotBinaryOp.BinaryOpSlot op) {
            int state_0 = this.stateField.get($node);
            // The reference is read separately from the bit, so a null value falls through to
            // specialization just as a cleared bit does.
            if ((state_0 & 0b1) != 0 /* is-active isSubtypeNode(IsSubtypeNode) */) {
                IsSubtypeNode isSubtypeNodeValue = isSubtypeNodeRef.get($node);
                if (isSubtypeNodeValue != null) {
                    // With assertions enabled, checks that $node carries every state and reference
                    // field used here.
                    assert com.oracle.truffle.api.dsl.InlineSupport.validate($node, stateField, isSameTypeNodeRef, stateField, isSameSlotNodeRef, stateField, stateField, stateField, stateField, stateField, stateField, callSlotWNodeRef1, callSlotWNodeRef2,
                                    callSlotWNodeRef3, callSlotWNodeRef4, stateField, callSlotVNodeRef1, callSlotVNodeRef2, callSlotVNodeRef3, callSlotVNodeRef4);
                    // The cached IsSubtypeNode goes in next to the helpers, and $node is passed
                    // along so the inlined helpers can reach their own state.
                    return doIt(frameValue, $node, v, w, vSlot, vArg, wArg, wSlot, op, this.isSameTypeNode, this.isSameSlotNode, this.isSameTypeProfile, this.isSameSlotProfile, isSubtypeNodeValue, this.wResultBranch, this.vResultBranch, this.notImplementedBranch, this.callSlotWNode, this.callSlotVNode);
                }
            }
            // Reached on the first call or whenever the cache is missing. Compiled code that hits
            // this is invalidated, and execution continues in the interpreter, where installing
            // the cache is allowed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, $node, v, w, vSlot, vArg, wArg, wSlot, op);
        }

        /**
         * Installs the IsSubtypeNode cache, then makes the same doIt call as the fast path, so the
         * first call returns a real result instead of only preparing state.
         */
        @SuppressWarnings("static-method")
        private Object executeAndSpecialize(VirtualFrame frameValue, Node $node, Object v, Object w, TpSlot vSlot, Object vArg, Object wArg, TpSlot wSlot, TpSlotBinaryOp.BinaryOpSlot op) {
            int state_0 = this.stateField.get($node);
            {
                // insert makes $node the parent of the new node, since the wrapper itself is never
                // adopted into the tree.
                IsSubtypeNode isSubtypeNodeValue = (IsSubtypeNode) $node.insert((IsSubtypeNode.create()));
                // A null from the factory fails here instead of being stored, because a null slot
                // is what execute treats as not yet cached.
                Objects.requireNonNull(isSubtypeNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes made while building the node before the reference store, so a
                // thread that sees the reference sees a fully built node.
                VarHandle.storeStoreFence();
                // The reference is stored before the bit is set. Since execute also tests the
                // reference for null, a reader that sees the bit first still takes the slow path.
                isSubtypeNodeRef.set($node, isSubtypeNodeValue);
                state_0 = state_0 | 0b1 /* add-active isSubtypeNode(IsSubtypeNode) */;

                // Writes back state_0, read at entry with only bit 0 added; nothing in between
                // touches helper state, so the helper bits are kept.
                this.stateField.set($node, state_0);
                assert com.oracle.truffle.api.dsl.InlineSupport.validate($node, stateField, isSameTypeNodeRef, stateField, isSameSlotNodeRef, stateField, stateField, stateField, stateField, stateField, stateField, callSlotWNodeRef1, callSlotWNodeRef2, callSlotWNodeRef3,
                                callSlotWNodeRef4, stateField, callSlotVNodeRef1, callSlotVNodeRef2, callSlotVNodeRef3, callSlotVNodeRef4);
                // Uses the local isSubtypeNodeValue rather than reading the slot again.
                return CallBinaryOp1Node.doIt(frameValue, $node, v, w, vSlot, vArg, wArg, wSlot, op, this.isSameTypeNode, this.isSameSlotNode, this.isSameTypeProfile, this.isSameSlotProfile, isSubtypeNodeValue, this.wResultBranch, this.vResultBranch, this.notImplementedBranch,
                                this.callSlotWNode, this.callSlotVNode);
            }
        }
    }
}
