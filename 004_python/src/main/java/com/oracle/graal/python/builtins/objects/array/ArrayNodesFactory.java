/*
 * Builds inlined node objects for operations on PArray. Each holder's inline method takes an
 * InlineSupport.InlineTarget that describes fields of a host node. It returns an Inlined instance
 * that holds only field handles and one or more wrapped children; the specialization bits and
 * child references live in the host's fields. Each constructor binds its fields by position and
 * passes the same fields, with state narrowed by subUpdater, to the inline method of the node it
 * wraps, so wrapper and child share one set of host fields. Each execute checks the fields in an
 * assert and forwards to a static method of ArrayNodes along with the wrapped children.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.builtins.objects.common.BufferStorageNodes;
import com.oracle.graal.python.builtins.objects.common.BufferStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.runtime.sequence.storage.NativeByteSequenceStorage;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

/**
 * Holds one nested holder per inlinable node of ArrayNodes; callers use only the static inline
 * method of each holder.
 */
@GeneratedBy(ArrayNodes.class)
public final class ArrayNodesFactory {

    /**
     * Inlined form of GetValueNode; execute forwards array and index to GetValueNode.get together
     * with a BufferStorageNodes.UnpackValueNode child.
     */
    @GeneratedBy(ArrayNodes.GetValueNode.class)
    public static final class GetValueNodeGen {

        /**
         * The RequiredFields list is the layout contract with the host: one 15-bit state field,
         * then three Node reference fields, in this order. The positions used in the constructor
         * (0 for state, 1 to 3 for references) index into this list, so inserting or reordering an
         * entry shifts every later index. NeverDefault marks that the returned node is never a
         * default value, so callers need no default check when caching it.
         */
        @NeverDefault
        public static ArrayNodes.GetValueNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // A fresh Inlined is built for each target; it only wraps handles to the target's
            // fields, so distinct hosts never share state through it.
            return new Inlined(target);
        }

        /**
         * DenyReplace forbids swapping this node out of a tree, and UnadoptableNode keeps it from
         * being adopted as a child. It is not a real child of its host; all its mutable data sits
         * in the host node passed as inliningTarget.
         */
        @GeneratedBy(ArrayNodes.GetValueNode.class)
        @DenyReplace
        private static final class Inlined extends ArrayNodes.GetValueNode implements UnadoptableNode {

            /**
             * Handle to the host's 15 state bits; all of them are given to the unpack child, so
             * this wrapper keeps no bits of its own.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * The three reference slots belong to the unpack child and are passed to it in this
             * order.
             */
            private final InlineSupport.ReferenceField<Node> unpackValueNode__field1_;
            private final InlineSupport.ReferenceField<Node> unpackValueNode__field2_;
            private final InlineSupport.ReferenceField<Node> unpackValueNode__field3_;
            /**
             * Built once in the constructor over the same host fields, so it reads and writes
             * exactly the data that the validate call below checks.
             */
            private final BufferStorageNodes.UnpackValueNode unpackValueNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // In assertion mode this fails if the target was created for an unrelated class,
                // in which case the positions bound below would not mean what this code expects.
                assert target.getTargetClass().isAssignableFrom(ArrayNodes.GetValueNode.class);
                // Binds required field 0 with a width of 15 bits, matching the first entry of the
                // RequiredFields list.
                state_0_ = target.getState(0, 15);
                unpackValueNode__field1_ = target.getReference(1, Node.class);
                unpackValueNode__field2_ = target.getReference(2, Node.class);
                unpackValueNode__field3_ = target.getReference(3, Node.class);
                // subUpdater(0, 15) gives the child bits 0 through 14, the whole field. The
                // child's inline method receives exactly this state window plus these three
                // references, so its own declared layout and this one have to agree whenever
                // either changes.
                this.unpackValueNode_ = BufferStorageNodesFactory.UnpackValueNodeGen.inline(InlineSupport.InlineTarget.create(BufferStorageNodes.UnpackValueNode.class, state_0_.subUpdater(0, 15), unpackValueNode__field1_, unpackValueNode__field2_, unpackValueNode__field3_));
            }

            @Override
            public Object execute(Node inliningTarget, PArray array, int index) {
                // Assertion-only check that inliningTarget owns the bound fields; passing some
                // other node would read or write fields of a different object.
                assert InlineSupport.validate(inliningTarget, state_0_, unpackValueNode__field1_, unpackValueNode__field2_, unpackValueNode__field3_);
                // The result of get is returned unchanged; this wrapper adds no conversion of its
                // own.
                return ArrayNodes.GetValueNode.get(inliningTarget, array, index, unpackValueNode_);
            }

        }

    }

    /**
     * Inlined form of PutValueNode; execute forwards array, index and value to PutValueNode.put
     * together with a BufferStorageNodes.PackValueNode child.
     */
    @GeneratedBy(ArrayNodes.PutValueNode.class)
    public static final class PutValueNodeGen {

        /**
         * Layout: a 28-bit state field at position 0, a 17-bit one at position 1, then sixteen
         * Node references at positions 2 to 17, eighteen entries in all. The 45 state bits go
         * entirely to the pack child.
         */
        @NeverDefault
        public static ArrayNodes.PutValueNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 28, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(bits = 17, value = InlineSupport.StateField.class),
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
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.PutValueNode.class)
        @DenyReplace
        private static final class Inlined extends ArrayNodes.PutValueNode implements UnadoptableNode {

            /**
             * Two state fields are needed because the child's 45 bits exceed the 32 an int-backed
             * state field can hold; field 0 carries 28 bits and field 1 carries 17.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.StateField state_1_;
            /**
             * Reference handles start at position 2 because positions 0 and 1 are the state
             * fields; in this class each name's numeric suffix equals the position it is bound to.
             */
            private final InlineSupport.ReferenceField<Node> packValueNode__field2_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field3_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field4_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field5_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field6_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field7_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field8_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field9_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field10_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field11_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field12_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field13_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field14_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field15_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field16_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field17_;
            /**
             * The pack child built over both state fields and all sixteen references; it is the
             * only child of this wrapper.
             */
            private final BufferStorageNodes.PackValueNode packValueNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Guards against binding these eighteen positions on a target made for a different
                // node class.
                assert target.getTargetClass().isAssignableFrom(ArrayNodes.PutValueNode.class);
                // Bit widths here must equal the RequiredFields entries, 28 for position 0 and 17
                // for position 1.
                state_0_ = target.getState(0, 28);
                state_1_ = target.getState(1, 17);
                // Positions 2 through 17 are bound in ascending order so the list handed to the
                // child below keeps the declared order.
                packValueNode__field2_ = target.getReference(2, Node.class);
                packValueNode__field3_ = target.getReference(3, Node.class);
                packValueNode__field4_ = target.getReference(4, Node.class);
                packValueNode__field5_ = target.getReference(5, Node.class);
                packValueNode__field6_ = target.getReference(6, Node.class);
                packValueNode__field7_ = target.getReference(7, Node.class);
                packValueNode__field8_ = target.getReference(8, Node.class);
                packValueNode__field9_ = target.getReference(9, Node.class);
                packValueNode__field10_ = target.getReference(10, Node.class);
                packValueNode__field11_ = target.getReference(11, Node.class);
                packValueNode__field12_ = target.getReference(12, Node.class);
                packValueNode__field13_ = target.getReference(13, Node.class);
                packValueNode__field14_ = target.getReference(14, Node.class);
                packValueNode__field15_ = target.getReference(15, Node.class);
                packValueNode__field16_ = target.getReference(16, Node.class);
                packValueNode__field17_ = target.getReference(17, Node.class);
                // Both state fields are passed whole, each from offset 0, followed by the sixteen
                // references in position order; CheckValueNode below uses the same layout and the
                // same child type.
                this.packValueNode_ = BufferStorageNodesFactory.PackValueNodeGen.inline(InlineSupport.InlineTarget.create(BufferStorageNodes.PackValueNode.class, state_0_.subUpdater(0, 28), state_1_.subUpdater(0, 17), packValueNode__field2_, packValueNode__field3_, packValueNode__field4_, packValueNode__field5_, packValueNode__field6_, packValueNode__field7_, packValueNode__field8_, packValueNode__field9_, packValueNode__field10_, packValueNode__field11_, packValueNode__field12_, packValueNode__field13_, packValueNode__field14_, packValueNode__field15_, packValueNode__field16_, packValueNode__field17_));
            }

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, PArray array, int index, Object value) {
                // Every one of the eighteen handles is validated against inliningTarget before any
                // of them is used.
                assert InlineSupport.validate(inliningTarget, state_0_, state_1_, packValueNode__field2_, packValueNode__field3_, packValueNode__field4_, packValueNode__field5_, packValueNode__field6_, packValueNode__field7_, packValueNode__field8_, packValueNode__field9_, packValueNode__field10_, packValueNode__field11_, packValueNode__field12_, packValueNode__field13_, packValueNode__field14_, packValueNode__field15_, packValueNode__field16_, packValueNode__field17_);
                // The frame is forwarded because put takes a VirtualFrame; this wrapper returns
                // nothing, so put's effect is only on the array.
                ArrayNodes.PutValueNode.put(frame, inliningTarget, array, index, value, packValueNode_);
            }

        }

    }

    /**
     * Inlined form of CheckValueNode; it uses the same field layout and the same PackValueNode
     * child as PutValueNode, but execute takes no index and forwards only array and value.
     */
    @GeneratedBy(ArrayNodes.CheckValueNode.class)
    public static final class CheckValueNodeGen {

        /**
         * Same eighteen-entry layout as PutValueNodeGen: 28 and 17 state bits at positions 0 and
         * 1, then sixteen Node references at positions 2 to 17.
         */
        @NeverDefault
        public static ArrayNodes.CheckValueNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 28, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(bits = 17, value = InlineSupport.StateField.class),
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
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.CheckValueNode.class)
        @DenyReplace
        private static final class Inlined extends ArrayNodes.CheckValueNode implements UnadoptableNode {

            /**
             * Although the layout equals PutValueNode's, one wrapper cannot be bound to a target
             * made for the other, because the constructor asserts the target class.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.StateField state_1_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field2_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field3_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field4_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field5_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field6_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field7_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field8_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field9_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field10_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field11_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field12_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field13_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field14_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field15_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field16_;
            private final InlineSupport.ReferenceField<Node> packValueNode__field17_;
            /**
             * Separate pack child over this host's fields; it shares nothing with the child held
             * by a PutValueNode wrapper.
             */
            private final BufferStorageNodes.PackValueNode packValueNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // The target class must be assignable from CheckValueNode, not from PutValueNode,
                // even though the fields are laid out alike.
                assert target.getTargetClass().isAssignableFrom(ArrayNodes.CheckValueNode.class);
                state_0_ = target.getState(0, 28);
                state_1_ = target.getState(1, 17);
                packValueNode__field2_ = target.getReference(2, Node.class);
                packValueNode__field3_ = target.getReference(3, Node.class);
                packValueNode__field4_ = target.getReference(4, Node.class);
                packValueNode__field5_ = target.getReference(5, Node.class);
                packValueNode__field6_ = target.getReference(6, Node.class);
                packValueNode__field7_ = target.getReference(7, Node.class);
                packValueNode__field8_ = target.getReference(8, Node.class);
                packValueNode__field9_ = target.getReference(9, Node.class);
                packValueNode__field10_ = target.getReference(10, Node.class);
                packValueNode__field11_ = target.getReference(11, Node.class);
                packValueNode__field12_ = target.getReference(12, Node.class);
                packValueNode__field13_ = target.getReference(13, Node.class);
                packValueNode__field14_ = target.getReference(14, Node.class);
                packValueNode__field15_ = target.getReference(15, Node.class);
                packValueNode__field16_ = target.getReference(16, Node.class);
                packValueNode__field17_ = target.getReference(17, Node.class);
                // Mirrors the PutValueNode constructor: both state fields whole from offset 0,
                // then references 2 to 17 in order.
                this.packValueNode_ = BufferStorageNodesFactory.PackValueNodeGen.inline(InlineSupport.InlineTarget.create(BufferStorageNodes.PackValueNode.class, state_0_.subUpdater(0, 28), state_1_.subUpdater(0, 17), packValueNode__field2_, packValueNode__field3_, packValueNode__field4_, packValueNode__field5_, packValueNode__field6_, packValueNode__field7_, packValueNode__field8_, packValueNode__field9_, packValueNode__field10_, packValueNode__field11_, packValueNode__field12_, packValueNode__field13_, packValueNode__field14_, packValueNode__field15_, packValueNode__field16_, packValueNode__field17_));
            }

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, PArray array, Object value) {
                // Assertion-only validation of all eighteen handles against inliningTarget.
                assert InlineSupport.validate(inliningTarget, state_0_, state_1_, packValueNode__field2_, packValueNode__field3_, packValueNode__field4_, packValueNode__field5_, packValueNode__field6_, packValueNode__field7_, packValueNode__field8_, packValueNode__field9_, packValueNode__field10_, packValueNode__field11_, packValueNode__field12_, packValueNode__field13_, packValueNode__field14_, packValueNode__field15_, packValueNode__field16_, packValueNode__field17_);
                // The frame and value reach CheckValueNode.check along with the pack child;
                // nothing is returned.
                ArrayNodes.CheckValueNode.check(frame, inliningTarget, array, value, packValueNode_);
            }

        }

    }

    /**
     * Inlined form of EnsureCapacityNode over a SequenceStorageNodes.EnsureCapacityNode child;
     * ShiftNodeGen below also uses this inline method for one of its own children.
     */
    @GeneratedBy(ArrayNodes.EnsureCapacityNode.class)
    public static final class EnsureCapacityNodeGen {

        /**
         * 11 state bits and one Node reference; ShiftNode reserves bits 0 to 10 and reference
         * position 1 of its own layout for exactly this.
         */
        @NeverDefault
        public static ArrayNodes.EnsureCapacityNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 11, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.EnsureCapacityNode.class)
        @DenyReplace
        private static final class Inlined extends ArrayNodes.EnsureCapacityNode implements UnadoptableNode {

            /**
             * All 11 bits are passed to the storage-level child, so this wrapper keeps none.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> ensureCapacityNode__field1_;
            private final SequenceStorageNodes.EnsureCapacityNode ensureCapacityNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ArrayNodes.EnsureCapacityNode.class);
                state_0_ = target.getState(0, 11);
                ensureCapacityNode__field1_ = target.getReference(1, Node.class);
                // The child gets bits 0 to 10 and the single reference; changing the child's state
                // size means changing the 11 here and in the RequiredFields entry, and ShiftNode's
                // offsets too.
                this.ensureCapacityNode_ = SequenceStorageNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.EnsureCapacityNode.class, state_0_.subUpdater(0, 11), ensureCapacityNode__field1_));
            }

            @Override
            public void execute(Node inliningTarget, PArray array, int capacity) {
                // Validates the state field and the single reference field against inliningTarget.
                assert InlineSupport.validate(inliningTarget, state_0_, ensureCapacityNode__field1_);
                // Array, requested capacity and the storage-level child are passed straight to
                // EnsureCapacityNode.ensure.
                ArrayNodes.EnsureCapacityNode.ensure(inliningTarget, array, capacity, ensureCapacityNode_);
            }

        }

    }

    /**
     * Inlined form of SetLengthNode over a SequenceStorageNodes.SetLenNode child.
     */
    @GeneratedBy(ArrayNodes.SetLengthNode.class)
    public static final class SetLengthNodeGen {

        @NeverDefault
        public static ArrayNodes.SetLengthNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.SetLengthNode.class)
        @DenyReplace
        private static final class Inlined extends ArrayNodes.SetLengthNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> setLenNode__field1_;
            private final InlineSupport.ReferenceField<Node> setLenNode__field2_;
            private final SequenceStorageNodes.SetLenNode setLenNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ArrayNodes.SetLengthNode.class);
                // Width 5 must match the RequiredFields entry and the window ShiftNode gives this
                // node.
                state_0_ = target.getState(0, 5);
                setLenNode__field1_ = target.getReference(1, Node.class);
                setLenNode__field2_ = target.getReference(2, Node.class);
                // The whole 5-bit window and both references go to SetLenNode in declared order.
                this.setLenNode_ = SequenceStorageNodesFactory.SetLenNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.SetLenNode.class, state_0_.subUpdater(0, 5), setLenNode__field1_, setLenNode__field2_));
            }

            @Override
            public void execute(Node inliningTarget, PArray array, int oldLength) {
                // Validates the state field and both reference fields against inliningTarget.
                assert InlineSupport.validate(inliningTarget, state_0_, setLenNode__field1_, setLenNode__field2_);
                // The int argument goes unchanged to SetLengthNode.set along with the child.
                ArrayNodes.SetLengthNode.set(inliningTarget, array, oldLength, setLenNode_);
            }

        }

    }

    /**
     * Inlined form of DeleteArraySliceNode over a SequenceStorageNodes.DeleteSliceNode child.
     */
    @GeneratedBy(ArrayNodes.DeleteArraySliceNode.class)
    public static final class DeleteArraySliceNodeGen {

        @NeverDefault
        public static ArrayNodes.DeleteArraySliceNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.DeleteArraySliceNode.class)
        @DenyReplace
        private static final class Inlined extends ArrayNodes.DeleteArraySliceNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> deleteSliceNode__field1_;
            private final InlineSupport.ReferenceField<Node> deleteSliceNode__field2_;
            /**
             * Typed Object to match the third RequiredFields entry; binding it with Node.class
             * would not match that declaration.
             */
            private final InlineSupport.ReferenceField<Object> deleteSliceNode__field3_;
            private final InlineSupport.ReferenceField<Node> deleteSliceNode__field4_;
            private final InlineSupport.ReferenceField<Node> deleteSliceNode__field5_;
            private final SequenceStorageNodes.DeleteSliceNode deleteSliceNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ArrayNodes.DeleteArraySliceNode.class);
                // Binds the 12 bits at position 0, matching the first RequiredFields entry.
                state_0_ = target.getState(0, 12);
                deleteSliceNode__field1_ = target.getReference(1, Node.class);
                deleteSliceNode__field2_ = target.getReference(2, Node.class);
                // Position 3 is bound with Object.class, the only reference in this holder not
                // bound as Node.
                deleteSliceNode__field3_ = target.getReference(3, Object.class);
                deleteSliceNode__field4_ = target.getReference(4, Node.class);
                deleteSliceNode__field5_ = target.getReference(5, Node.class);
                // All 12 bits and the five references, in position order, form the child's layout.
                this.deleteSliceNode_ = SequenceStorageNodesFactory.DeleteSliceNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.DeleteSliceNode.class, state_0_.subUpdater(0, 12), deleteSliceNode__field1_, deleteSliceNode__field2_, deleteSliceNode__field3_, deleteSliceNode__field4_, deleteSliceNode__field5_));
            }

            @Override
            public void execute(Node inliningTarget, PArray array, int start, int stop) {
                // Validates the state field and all five reference fields, including the
                // Object-typed one.
                assert InlineSupport.validate(inliningTarget, state_0_, deleteSliceNode__field1_, deleteSliceNode__field2_, deleteSliceNode__field3_, deleteSliceNode__field4_, deleteSliceNode__field5_);
                // start and stop go unchanged to DeleteArraySliceNode.del along with the child.
                ArrayNodes.DeleteArraySliceNode.del(inliningTarget, array, start, stop, deleteSliceNode_);
            }

        }

    }

    /**
     * Inlined form of ShiftNode, which has three inlined children sharing one host state field:
     * the EnsureCapacityNode and SetLengthNode wrappers above, and a
     * SequenceStorageNodes.MemMoveNode.
     */
    @GeneratedBy(ArrayNodes.ShiftNode.class)
    public static final class ShiftNodeGen {

        @NeverDefault
        public static ArrayNodes.ShiftNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 19, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.ShiftNode.class)
        @DenyReplace
        private static final class Inlined extends ArrayNodes.ShiftNode implements UnadoptableNode {

            /**
             * One state field shared by all three children; each sees only its own bit window
             * through subUpdater.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Name suffixes restart at field1 for each child, but the positions passed to
             * getReference run 1 to 5 across children, so here a suffix is not the position.
             */
            private final InlineSupport.ReferenceField<Node> ensureCapacityNode__field1_;
            private final InlineSupport.ReferenceField<Node> setLengthNode__field1_;
            private final InlineSupport.ReferenceField<Node> setLengthNode__field2_;
            /**
             * Typed Object to match the fifth RequiredFields entry, the one declared with type
             * Object.
             */
            private final InlineSupport.ReferenceField<Object> memMoveNode__field1_;
            private final InlineSupport.ReferenceField<Node> memMoveNode__field2_;
            private final ArrayNodes.EnsureCapacityNode ensureCapacityNode_;
            private final ArrayNodes.SetLengthNode setLengthNode_;
            private final SequenceStorageNodes.MemMoveNode memMoveNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ArrayNodes.ShiftNode.class);
                // Binds the single 19-bit field; it is split among the children below.
                state_0_ = target.getState(0, 19);
                ensureCapacityNode__field1_ = target.getReference(1, Node.class);
                setLengthNode__field1_ = target.getReference(2, Node.class);
                setLengthNode__field2_ = target.getReference(3, Node.class);
                memMoveNode__field1_ = target.getReference(4, Object.class);
                memMoveNode__field2_ = target.getReference(5, Node.class);
                // Bits 0 to 10 go to ensure-capacity. Windows must not overlap, or one child's
                // specialization bits would overwrite another's.
                this.ensureCapacityNode_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class, state_0_.subUpdater(0, 11), ensureCapacityNode__field1_));
                // Window starts at 11 = 0 + 11 and spans 5 bits, ending at bit 15.
                this.setLengthNode_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class, state_0_.subUpdater(11, 5), setLengthNode__field1_, setLengthNode__field2_));
                // Window starts at 16 = 11 + 5 and spans 3 bits, ending at bit 18, the last of the
                // 19 declared.
                this.memMoveNode_ = SequenceStorageNodesFactory.MemMoveNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.MemMoveNode.class, state_0_.subUpdater(16, 3), memMoveNode__field1_, memMoveNode__field2_));
            }

            @Override
            public void execute(Node inliningTarget, PArray array, int start, int count) {
                // state_0_ appears three times because each child's fields are listed in turn, and
                // all three children use the same state field.
                assert InlineSupport.validate(inliningTarget, state_0_, ensureCapacityNode__field1_, state_0_, setLengthNode__field1_, setLengthNode__field2_, state_0_, memMoveNode__field1_, memMoveNode__field2_);
                // All three children go to ShiftNode.shift; start and count are passed unchanged.
                ArrayNodes.ShiftNode.shift(inliningTarget, array, start, count, ensureCapacityNode_, setLengthNode_, memMoveNode_);
            }

        }

    }

    /**
     * Inlined form of EnsureNativeStorageNode over a SequenceStorageNodes.StorageToNativeNode
     * child.
     */
    @GeneratedBy(ArrayNodes.EnsureNativeStorageNode.class)
    public static final class EnsureNativeStorageNodeGen {

        @NeverDefault
        public static ArrayNodes.EnsureNativeStorageNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.EnsureNativeStorageNode.class)
        @DenyReplace
        private static final class Inlined extends ArrayNodes.EnsureNativeStorageNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> storageToNativeNode__field1_;
            private final InlineSupport.ReferenceField<Node> storageToNativeNode__field2_;
            private final InlineSupport.ReferenceField<Node> storageToNativeNode__field3_;
            private final SequenceStorageNodes.StorageToNativeNode storageToNativeNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ArrayNodes.EnsureNativeStorageNode.class);
                // Width 2 must equal the RequiredFields entry; the whole field goes to the child
                // below.
                state_0_ = target.getState(0, 2);
                storageToNativeNode__field1_ = target.getReference(1, Node.class);
                storageToNativeNode__field2_ = target.getReference(2, Node.class);
                storageToNativeNode__field3_ = target.getReference(3, Node.class);
                // The child gets bits 0 to 1 and references 1 to 3 in order.
                this.storageToNativeNode_ = SequenceStorageNodesFactory.StorageToNativeNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.StorageToNativeNode.class, state_0_.subUpdater(0, 2), storageToNativeNode__field1_, storageToNativeNode__field2_, storageToNativeNode__field3_));
            }

            @Override
            public NativeByteSequenceStorage execute(Node inliningTarget, PArray array) {
                // Validates the state field and all three reference fields against inliningTarget.
                assert InlineSupport.validate(inliningTarget, state_0_, storageToNativeNode__field1_, storageToNativeNode__field2_, storageToNativeNode__field3_);
                // Returns whatever NativeByteSequenceStorage toNative yields for the array; the
                // storage-to-native child is passed along for it to use.
                return ArrayNodes.EnsureNativeStorageNode.toNative(inliningTarget, array, storageToNativeNode_);
            }

        }

    }

}
