/*
 * Builds the node factories for the iterator builtins next, iter, length hint, reduce and
 * setstate, along with the specializing nodes those factories create. Each node keeps an int state
 * word with one bit per specialization, recording which cases it has seen. execute tests those
 * bits together with the matching instanceof guards; on a miss it leaves compiled code, sets the
 * new bit in executeAndSpecialize and runs that case. Helper nodes are inlined: their state bits
 * and child slots live in the parent's fields, reached through StateField sub-ranges and
 * ReferenceFields. Per-case Data nodes hold caches that are published only after a store fence.
 */
package com.oracle.graal.python.builtins.objects.iterator;

import com.oracle.graal.python.builtins.objects.array.ArrayNodes;
import com.oracle.graal.python.builtins.objects.array.ArrayNodesFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.dict.PDictView;
import com.oracle.graal.python.builtins.objects.dict.PHashingStorageIterator;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PySequenceGetItemNode;
import com.oracle.graal.python.lib.PySequenceGetItemNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaBigIntegerNode;
import com.oracle.graal.python.nodes.util.CastToJavaBigIntegerNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.graal.python.runtime.object.PythonObjectFactoryNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedExactClassProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(IteratorBuiltins.class)
public final class IteratorBuiltinsFactory {

    /**
     * Resolved once and shared by the two foreign specializations (next helper and length hint).
     * Each creates its own dispatched InteropLibrary from it the first time it meets a foreign
     * iterator.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Returns the singleton factory of each of the five nodes in this class. The list is
     * immutable, so callers can't add, remove or reorder entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                NextNodeFactory.getInstance(),
                IterNodeFactory.getInstance(),
                LengthHintNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance(),
                SetStateNodeFactory.getInstance());
    }

    /**
     * Stateless singleton factory for the next node. Every create call returns a fresh,
     * unspecialized node; nothing is shared between the nodes it produces except static inlined
     * helpers.
     */
    @GeneratedBy(IteratorBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<IteratorBuiltins.NextNode> {

        /**
         * Single instance handed out by getInstance; the private constructor keeps it the only
         * one.
         */
        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<IteratorBuiltins.NextNode> getNodeClass() {
            return IteratorBuiltins.NextNode.class;
        }

        /**
         * One entry, matching the single self argument that execute receives besides the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single empty signature: the node is built without constructor arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Only an empty argument array is accepted, since the node has no constructor parameters.
         * Any non-empty array, even one holding a single null, throws IllegalArgumentException.
         */
        @Override
        public IteratorBuiltins.NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IteratorBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault tells callers caching the result that it is never null, so null can keep
         * meaning an uninitialized cache.
         */
        @NeverDefault
        public static IteratorBuiltins.NextNode create() {
            return new NextNodeGen();
        }

        /**
         * Carries, in its own fields, everything the inlined NextHelperNode needs: a state int
         * whose low 21 bits belong to the helper, and 13 Node slots the helper reads by index 1 to
         * 13.
         */
        @GeneratedBy(IteratorBuiltins.NextNode.class)
        public static final class NextNodeGen extends IteratorBuiltins.NextNode {

            /**
             * Updater over state_0_. The whole low 21-bit range is handed to the helper through
             * subUpdater(0, 21), so this node keeps no state bits of its own.
             */
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Built once per class and shared by every NextNodeGen instance. The helper stores
             * nothing itself; each call passes the concrete node as inlining target, so reads and
             * writes land in that node's fields. The ReferenceField order here must match the
             * indices the helper's constructor requests: slot 1 is the first field listed, slot 13
             * the last.
             */
            private static final IteratorBuiltins.NextHelperNode INLINED_NEXT_HELPER_NODE_ = NextHelperNodeGen.inline(InlineSupport.InlineTarget.create(IteratorBuiltins.NextHelperNode.class,
                    new InlineSupport.InlinableField[]{NextNodeGen.STATE_0_NextNode_UPDATER.subUpdater(0, 21),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field11_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextHelperNode__field13_", Node.class)}));
            /**
             * State word of the inlined helper. It is compilation-final, so compiled code treats
             * its bits as constants and must be invalidated before they change.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Slot 1: the lazily created raise node for exhausted iterators. The slots are typed
             * plain Node because each holds either a raise node or a Data node.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field1_;
            /**
             * Slot 2: Next0Data, the cache of the array-iterator case, present once that case has
             * been specialized.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field2_;
            /**
             * Slots 3 to 5: raise nodes of the integer-sequence, object-sequence and int-range
             * cases.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field5_;
            /**
             * Slot 6 held Next4Data for big ranges; slots 7 and 8 are the raise nodes of the
             * double- and long-sequence cases.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field8_;
            /**
             * Slots 9 to 12: Data nodes for the string, hashing-storage, PSequence and
             * non-PSequence sequence-iterator cases.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field9_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field10_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field11_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field12_;
            /**
             * Slot 13: ForeignData for the foreign-iterator case.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHelperNode__field13_;

            private NextNodeGen() {
            }

            /**
             * Delegates to NextNode.exhausted with this node as inlining target. The shared static
             * helper therefore reads and writes this instance's state and children.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                Node inliningTarget = this;
                return IteratorBuiltins.NextNode.exhausted(frameValue, selfValue, inliningTarget, INLINED_NEXT_HELPER_NODE_);
            }
        }
    }

    /**
     * Offers only the inlined form of NextHelperNode. A parent must reserve the 21 state bits and
     * 13 Node references listed in the RequiredFields of inline.
     */
    @GeneratedBy(IteratorBuiltins.NextHelperNode.class)
    public static final class NextHelperNodeGen {

        /**
         * Updaters over the state int inside each Data class. Inlined helpers nested in one
         * specialization keep their bits there, not in the parent's 21-bit word. Each lookup_
         * grants private access to that class's field.
         */
        private static final InlineSupport.StateField NEXT0_NEXT_HELPER_NODE_NEXT0_STATE_0_UPDATER = InlineSupport.StateField.create(Next0Data.lookup_(), "next0_state_0_");
        private static final InlineSupport.StateField NEXT4_NEXT_HELPER_NODE_NEXT4_STATE_0_UPDATER = InlineSupport.StateField.create(Next4Data.lookup_(), "next4_state_0_");
        private static final InlineSupport.StateField NEXT7_NEXT_HELPER_NODE_NEXT7_STATE_0_UPDATER = InlineSupport.StateField.create(Next7Data.lookup_(), "next7_state_0_");
        private static final InlineSupport.StateField NEXT_HASHING_STORAGE_ITER_NEXT_HELPER_NODE_NEXT_HASHING_STORAGE_ITER_STATE_0_UPDATER = InlineSupport.StateField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_state_0_");
        /**
         * NextHashingStorageIterData needs a second state int. Its first is filled exactly, 2 + 5
         * + 9 + 14 + 2 = 32 bits, so the raise node's single bit goes into
         * nextHashingStorageIter_state_1_.
         */
        private static final InlineSupport.StateField NEXT_HASHING_STORAGE_ITER_NEXT_HELPER_NODE_NEXT_HASHING_STORAGE_ITER_STATE_1_UPDATER = InlineSupport.StateField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_state_1_");
        private static final InlineSupport.StateField NEXT8_NEXT_HELPER_NODE_NEXT8_STATE_0_UPDATER = InlineSupport.StateField.create(Next8Data.lookup_(), "next8_state_0_");
        private static final InlineSupport.StateField NEXT9_NEXT_HELPER_NODE_NEXT9_STATE_0_UPDATER = InlineSupport.StateField.create(Next9Data.lookup_(), "next9_state_0_");
        private static final InlineSupport.StateField FOREIGN_NEXT_HELPER_NODE_FOREIGN_STATE_0_UPDATER = InlineSupport.StateField.create(ForeignData.lookup_(), "foreign_state_0_");

        /**
         * Returns a new Inlined view over the given fields. The view holds only accessors, so one
         * instance can be a static shared by every parent that supplies matching fields.
         */
        @NeverDefault
        public static IteratorBuiltins.NextHelperNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 21, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        /**
         * A view over a parent's fields, not a child. Every final field is an accessor rather than
         * data, and UnadoptableNode keeps this object out of the parent's node tree.
         */
        @GeneratedBy(IteratorBuiltins.NextHelperNode.class)
        @DenyReplace
        private static final class Inlined extends IteratorBuiltins.NextHelperNode implements UnadoptableNode {

            /**
             * Accessor over the parent's 21 bits. Bits 0 to 12 select the 13 specializations; bits
             * 13, 14, 15, 18, 19 and 20 belong to lazy raise nodes; bits 16 and 17 hold the
             * int-range condition profile.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Reference accessors indexed as in the parent. Indices 1, 3, 4, 5, 7 and 8 back lazy
             * raise nodes; 2, 6, 9, 10, 11, 12 and 13 hold Data caches that are created on a
             * specialization's first use.
             */
            private final InlineSupport.ReferenceField<Node> exhausted_raiseNode__field1_;
            private final InlineSupport.ReferenceField<Next0Data> next0_cache;
            private final InlineSupport.ReferenceField<Node> next1_raiseNode__field1_;
            private final InlineSupport.ReferenceField<Node> next2_raiseNode__field1_;
            private final InlineSupport.ReferenceField<Node> next3_raiseNode__field1_;
            private final InlineSupport.ReferenceField<Next4Data> next4_cache;
            private final InlineSupport.ReferenceField<Node> next5_raiseNode__field1_;
            private final InlineSupport.ReferenceField<Node> next6_raiseNode__field1_;
            private final InlineSupport.ReferenceField<Next7Data> next7_cache;
            private final InlineSupport.ReferenceField<NextHashingStorageIterData> nextHashingStorageIter_cache;
            private final InlineSupport.ReferenceField<Next8Data> next8_cache;
            private final InlineSupport.ReferenceField<Next9Data> next9_cache;
            private final InlineSupport.ReferenceField<ForeignData> foreign_cache;
            /**
             * Inlined helpers. Those whose bits live in a Data class are bound to that class's
             * fields and must be called with the Data node as inlining target. The rest take the
             * parent node.
             */
            private final PRaiseNode.Lazy exhausted_raiseNode_;
            private final InlinedExactClassProfile next0_itemTypeProfile_;
            private final ArrayNodes.GetValueNode next0_getValueNode_;
            private final PRaiseNode.Lazy next0_raiseNode_;
            private final PRaiseNode.Lazy next1_raiseNode_;
            private final PRaiseNode.Lazy next2_raiseNode_;
            private final InlinedConditionProfile next3_profile_;
            private final PRaiseNode.Lazy next3_raiseNode_;
            private final PythonObjectFactory.Lazy next4_factory_;
            private final PRaiseNode.Lazy next4_raiseNode_;
            private final PRaiseNode.Lazy next5_raiseNode_;
            private final PRaiseNode.Lazy next6_raiseNode_;
            private final PRaiseNode.Lazy next7_raiseNode_;
            private final InlinedConditionProfile nextHashingStorageIter_sizeChanged_;
            private final HashingStorageNodes.HashingStorageLen nextHashingStorageIter_lenNode_;
            private final HashingStorageNodes.HashingStorageIteratorNext nextHashingStorageIter_nextNode_;
            private final IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue nextHashingStorageIter_itValueNode_;
            private final InlinedConditionProfile nextHashingStorageIter_profile_;
            private final PRaiseNode.Lazy nextHashingStorageIter_raiseNode_;
            private final SequenceNodes.GetSequenceStorageNode next8_getStorage_;
            private final PRaiseNode.Lazy next8_raiseNode_;
            private final BuiltinClassProfiles.IsBuiltinObjectProfile next9_profile_;
            private final PRaiseNode.Lazy next9_raiseNode_;
            private final IsForeignObjectNode foreign_isForeignObjectNode_;
            private final PRaiseNode.Lazy foreign_raiseNode_;

            /**
             * Binds each accessor to its parent index and carves sub-ranges out of the state
             * words. The ranges must not overlap: widening one helper's range without moving its
             * neighbours would let two helpers overwrite each other's bits.
             */
            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(IteratorBuiltins.NextHelperNode.class);
                this.state_0_ = inlineTarget.getState(0, 21);
                this.exhausted_raiseNode__field1_ = inlineTarget.getReference(1, Node.class);
                this.next0_cache = inlineTarget.getReference(2, Next0Data.class);
                this.next1_raiseNode__field1_ = inlineTarget.getReference(3, Node.class);
                this.next2_raiseNode__field1_ = inlineTarget.getReference(4, Node.class);
                this.next3_raiseNode__field1_ = inlineTarget.getReference(5, Node.class);
                this.next4_cache = inlineTarget.getReference(6, Next4Data.class);
                this.next5_raiseNode__field1_ = inlineTarget.getReference(7, Node.class);
                this.next6_raiseNode__field1_ = inlineTarget.getReference(8, Node.class);
                this.next7_cache = inlineTarget.getReference(9, Next7Data.class);
                this.nextHashingStorageIter_cache = inlineTarget.getReference(10, NextHashingStorageIterData.class);
                this.next8_cache = inlineTarget.getReference(11, Next8Data.class);
                this.next9_cache = inlineTarget.getReference(12, Next9Data.class);
                this.foreign_cache = inlineTarget.getReference(13, ForeignData.class);
                // Exhausted-case raise node: bit 13 of the parent word plus reference slot 1.
                this.exhausted_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(13, 1), this.exhausted_raiseNode__field1_}));
                // Next0Data layout: bits 0 to 1 for the item-type profile, 2 to 16 for the array
                // value getter, 17 for the raise node; 18 bits in all.
                this.next0_itemTypeProfile_ = InlinedExactClassProfile.inline(InlineSupport.InlineTarget.create(InlinedExactClassProfile.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT0_NEXT_HELPER_NODE_NEXT0_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_itemTypeProfile__field1_", Class.class)}));
                this.next0_getValueNode_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT0_NEXT_HELPER_NODE_NEXT0_STATE_0_UPDATER.subUpdater(2, 15), InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_getValueNode__field1_", Node.class), InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_getValueNode__field2_", Node.class), InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_getValueNode__field3_", Node.class)}));
                this.next0_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT0_NEXT_HELPER_NODE_NEXT0_STATE_0_UPDATER.subUpdater(17, 1), InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_raiseNode__field1_", Node.class)}));
                // Raise nodes of the integer- and object-sequence cases, at parent bits 14 and 15
                // with slots 3 and 4.
                this.next1_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(14, 1), this.next1_raiseNode__field1_}));
                this.next2_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(15, 1), this.next2_raiseNode__field1_}));
                // The int-range profile takes two parent bits, 16 and 17. The case's raise node
                // sits next to it at bit 18 with slot 5.
                this.next3_profile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(16, 2)}));
                this.next3_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(18, 1), this.next3_raiseNode__field1_}));
                // Next4Data layout: bit 0 for the lazy object factory, bit 1 for the raise node.
                this.next4_factory_ = PythonObjectFactoryNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PythonObjectFactory.Lazy.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT4_NEXT_HELPER_NODE_NEXT4_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(Next4Data.lookup_(), "next4_factory__field1_", Node.class)}));
                this.next4_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT4_NEXT_HELPER_NODE_NEXT4_STATE_0_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(Next4Data.lookup_(), "next4_raiseNode__field1_", Node.class)}));
                // Raise nodes of the double- and long-sequence cases, at parent bits 19 and 20,
                // the last of the 21.
                this.next5_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(19, 1), this.next5_raiseNode__field1_}));
                this.next6_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(20, 1), this.next6_raiseNode__field1_}));
                // The string case's raise node uses bit 0 of Next7Data; its TruffleString nodes
                // are plain children there and need no bits.
                this.next7_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT7_NEXT_HELPER_NODE_NEXT7_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(Next7Data.lookup_(), "next7_raiseNode__field1_", Node.class)}));
                // NextHashingStorageIterData layout: bits 0 to 1 size-changed profile, 2 to 6
                // length node, 7 to 15 iterator-next node, 16 to 29 value extractor, 30 to 31
                // result profile.
                this.nextHashingStorageIter_sizeChanged_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT_HASHING_STORAGE_ITER_NEXT_HELPER_NODE_NEXT_HASHING_STORAGE_ITER_STATE_0_UPDATER.subUpdater(0, 2)}));
                this.nextHashingStorageIter_lenNode_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT_HASHING_STORAGE_ITER_NEXT_HELPER_NODE_NEXT_HASHING_STORAGE_ITER_STATE_0_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_lenNode__field1_", Node.class), InlineSupport.ReferenceField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_lenNode__field2_", Node.class)}));
                this.nextHashingStorageIter_nextNode_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT_HASHING_STORAGE_ITER_NEXT_HELPER_NODE_NEXT_HASHING_STORAGE_ITER_STATE_0_UPDATER.subUpdater(7, 9), InlineSupport.ReferenceField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_nextNode__field1_", Node.class), InlineSupport.ReferenceField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_nextNode__field3_", Node.class)}));
                this.nextHashingStorageIter_itValueNode_ = PHashingStorageIteratorNextValueNodeGen.inline(InlineSupport.InlineTarget.create(IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT_HASHING_STORAGE_ITER_NEXT_HELPER_NODE_NEXT_HASHING_STORAGE_ITER_STATE_0_UPDATER.subUpdater(16, 14), InlineSupport.ReferenceField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_itValueNode__field1_", Node.class), InlineSupport.ReferenceField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_itValueNode__field2_", Node.class), InlineSupport.ReferenceField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_itValueNode__field3_", Node.class)}));
                this.nextHashingStorageIter_profile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT_HASHING_STORAGE_ITER_NEXT_HELPER_NODE_NEXT_HASHING_STORAGE_ITER_STATE_0_UPDATER.subUpdater(30, 2)}));
                // Uses the second state int, since the first has no free bit left.
                this.nextHashingStorageIter_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT_HASHING_STORAGE_ITER_NEXT_HELPER_NODE_NEXT_HASHING_STORAGE_ITER_STATE_1_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(NextHashingStorageIterData.lookup_(), "nextHashingStorageIter_raiseNode__field1_", Node.class)}));
                // Next8Data layout: bits 0 to 4 for the sequence-storage getter, bit 5 for the
                // raise node. The getter's first reference slot is typed Object, not Node.
                this.next8_getStorage_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT8_NEXT_HELPER_NODE_NEXT8_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(Next8Data.lookup_(), "next8_getStorage__field1_", Object.class), InlineSupport.ReferenceField.create(Next8Data.lookup_(), "next8_getStorage__field2_", Node.class), InlineSupport.ReferenceField.create(Next8Data.lookup_(), "next8_getStorage__field3_", Node.class)}));
                this.next8_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT8_NEXT_HELPER_NODE_NEXT8_STATE_0_UPDATER.subUpdater(5, 1), InlineSupport.ReferenceField.create(Next8Data.lookup_(), "next8_raiseNode__field1_", Node.class)}));
                // Next9Data layout: bits 0 to 20 for the builtin-class profile, bit 21 for the
                // raise node.
                this.next9_profile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT9_NEXT_HELPER_NODE_NEXT9_STATE_0_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(Next9Data.lookup_(), "next9_profile__field1_", Node.class), InlineSupport.ReferenceField.create(Next9Data.lookup_(), "next9_profile__field2_", Node.class), InlineSupport.ReferenceField.create(Next9Data.lookup_(), "next9_profile__field3_", Node.class)}));
                this.next9_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.NEXT9_NEXT_HELPER_NODE_NEXT9_STATE_0_UPDATER.subUpdater(21, 1), InlineSupport.ReferenceField.create(Next9Data.lookup_(), "next9_raiseNode__field1_", Node.class)}));
                // ForeignData layout: bits 0 to 7 for the foreign-object check, bit 8 for the
                // raise node.
                this.foreign_isForeignObjectNode_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.FOREIGN_NEXT_HELPER_NODE_FOREIGN_STATE_0_UPDATER.subUpdater(0, 8)}));
                this.foreign_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{NextHelperNodeGen.FOREIGN_NEXT_HELPER_NODE_FOREIGN_STATE_0_UPDATER.subUpdater(8, 1), InlineSupport.ReferenceField.create(ForeignData.lookup_(), "foreign_raiseNode__field1_", Node.class)}));
            }

            /**
             * Fast path. It reads the state once, then tries the enabled cases in fixed order; the
             * first whose bit is set and whose guards hold handles the call. Example: with state
             * 0x4, a running PIntegerSequenceIterator takes the bit-2 branch. A PStringIterator
             * given to the same node falls through, respecializes and sets 0x100, after which both
             * branches are live.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTargetValue, Object selfValue, boolean nextAllowedValue) {
                int state_0 = this.state_0_.get(inliningTargetValue);
                // 0x1fff masks bits 0 to 12, the specialization bits only. Raise-node and profile
                // bits above it don't count as enabled cases, so a state with only those set still
                // goes to the slow path.
                if ((state_0 & 0x1fff) != 0) {
                    // Tried first, so any exhausted PBuiltinIterator is handled here. The cases
                    // below, checked against the iterator itself, all demand that it is not
                    // exhausted.
                    if ((state_0 & 1) != 0 && selfValue instanceof PBuiltinIterator next0 && next0.isExhausted()) {
                        assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.exhausted_raiseNode__field1_);
                        return IteratorBuiltins.NextHelperNode.exhausted(inliningTargetValue, next0, nextAllowedValue, this.exhausted_raiseNode_);
                    }
                    // Besides the bit, the cached Next0Data must be non-null. A missing cache
                    // sends the call to respecialization instead of passing null into the case.
                    if ((state_0 & 2) != 0 && selfValue instanceof PArrayIterator next1) {
                        Next0Data next0_cacheData = this.next0_cache.get(inliningTargetValue);
                        if (next0_cacheData != null && !next1.isExhausted()) {
                            return IteratorBuiltins.NextHelperNode.next(next0_cacheData, next1, nextAllowedValue, this.next0_itemTypeProfile_, this.next0_getValueNode_, this.next0_raiseNode_);
                        }
                    }
                    if ((state_0 & 4) != 0 && selfValue instanceof PIntegerSequenceIterator next2 && !next2.isExhausted()) {
                        // Assertion-only check that the raise node's fields are reachable from
                        // this inlining target; it has no effect when assertions are off.
                        assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.next1_raiseNode__field1_);
                        return IteratorBuiltins.NextHelperNode.next(inliningTargetValue, next2, nextAllowedValue, this.next1_raiseNode_);
                    }
                    if ((state_0 & 8) != 0 && selfValue instanceof PObjectSequenceIterator next3 && !next3.isExhausted()) {
                        assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.next2_raiseNode__field1_);
                        return IteratorBuiltins.NextHelperNode.next(inliningTargetValue, next3, nextAllowedValue, this.next2_raiseNode_);
                    }
                    // The one parent-stored case that also takes a profile. The assert therefore
                    // validates state_0_ for both the profile and the raise node.
                    if ((state_0 & 0x10) != 0 && selfValue instanceof PIntRangeIterator next4 && !next4.isExhausted()) {
                        assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.state_0_, new InlineSupport.InlinableField[]{this.next3_raiseNode__field1_});
                        return IteratorBuiltins.NextHelperNode.next(inliningTargetValue, next4, nextAllowedValue, this.next3_profile_, this.next3_raiseNode_);
                    }
                    // Big-range iterators need Next4Data, whose inlined factory and raise node are
                    // called with that Data node as inlining target.
                    if ((state_0 & 0x20) != 0 && selfValue instanceof PBigRangeIterator next5) {
                        Next4Data next4_cacheData = this.next4_cache.get(inliningTargetValue);
                        if (next4_cacheData != null && !next5.isExhausted()) {
                            return IteratorBuiltins.NextHelperNode.next(next4_cacheData, next5, nextAllowedValue, this.next4_factory_, this.next4_raiseNode_);
                        }
                    }
                    if ((state_0 & 0x40) != 0 && selfValue instanceof PDoubleSequenceIterator next6 && !next6.isExhausted()) {
                        assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.next5_raiseNode__field1_);
                        return IteratorBuiltins.NextHelperNode.next(inliningTargetValue, next6, nextAllowedValue, this.next5_raiseNode_);
                    }
                    if ((state_0 & 0x80) != 0 && selfValue instanceof PLongSequenceIterator next7 && !next7.isExhausted()) {
                        assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.next6_raiseNode__field1_);
                        return IteratorBuiltins.NextHelperNode.next(inliningTargetValue, next7, nextAllowedValue, this.next6_raiseNode_);
                    }
                    // The TruffleString nodes are read from Next7Data and passed in directly,
                    // while the raise node is the inlined one bound to Next7Data's fields.
                    if ((state_0 & 0x100) != 0 && selfValue instanceof PStringIterator next8) {
                        Next7Data next7_cacheData = this.next7_cache.get(inliningTargetValue);
                        if (next7_cacheData != null && !next8.isExhausted()) {
                            return IteratorBuiltins.NextHelperNode.next(next7_cacheData, next8, nextAllowedValue, next7_cacheData.codePointLengthNode_, next7_cacheData.substringNode_, this.next7_raiseNode_);
                        }
                    }
                    // Dict and set iterators share this case. Which value is produced is decided
                    // inside by the inlined PHashingStorageIteratorNextValue.
                    if ((state_0 & 0x200) != 0 && selfValue instanceof PHashingStorageIterator next9) {
                        NextHashingStorageIterData nextHashingStorageIter_cacheData = this.nextHashingStorageIter_cache.get(inliningTargetValue);
                        if (nextHashingStorageIter_cacheData != null && !next9.isExhausted()) {
                            return IteratorBuiltins.NextHelperNode.nextHashingStorageIter(nextHashingStorageIter_cacheData, next9, nextAllowedValue, this.nextHashingStorageIter_sizeChanged_, this.nextHashingStorageIter_lenNode_, this.nextHashingStorageIter_nextNode_, this.nextHashingStorageIter_itValueNode_, this.nextHashingStorageIter_profile_, this.nextHashingStorageIter_raiseNode_);
                        }
                    }
                    // 0xc00 joins bits 10 and 11, the two PSequenceIterator cases, so the
                    // instanceof runs once. isPSequence then picks one of them; the two are
                    // mutually exclusive.
                    if ((state_0 & 0xc00) != 0 && selfValue instanceof PSequenceIterator next10) {
                        if ((state_0 & 0x400) != 0) {
                            Next8Data next8_cacheData = this.next8_cache.get(inliningTargetValue);
                            if (next8_cacheData != null && !next10.isExhausted() && next10.isPSequence()) {
                                return IteratorBuiltins.NextHelperNode.next(next8_cacheData, next10, nextAllowedValue, this.next8_getStorage_, next8_cacheData.getItemNode_, this.next8_raiseNode_);
                            }
                        }
                        if ((state_0 & 0x800) != 0) {
                            Next9Data next9_cacheData = this.next9_cache.get(inliningTargetValue);
                            if (next9_cacheData != null && !next10.isExhausted() && !next10.isPSequence()) {
                                return IteratorBuiltins.NextHelperNode.next(frameValue, next9_cacheData, next10, nextAllowedValue, next9_cacheData.getItem_, this.next9_profile_, this.next9_raiseNode_);
                            }
                        }
                    }
                    // The foreign case has no instanceof guard. It relies on the cached
                    // IsForeignObjectNode, run with the Data node as target, and on the cached
                    // interop library reporting an iterator.
                    if ((state_0 & 0x1000) != 0) {
                        ForeignData foreign_cacheData = this.foreign_cache.get(inliningTargetValue);
                        if (foreign_cacheData != null && this.foreign_isForeignObjectNode_.execute(foreign_cacheData, selfValue) && foreign_cacheData.interop_.isIterator(selfValue)) {
                            return IteratorBuiltins.NextHelperNode.foreign(foreign_cacheData, selfValue, nextAllowedValue, this.foreign_isForeignObjectNode_, foreign_cacheData.interop_, foreign_cacheData.gil_, foreign_cacheData.toPythonNode_, this.foreign_raiseNode_);
                        }
                    }
                }
                // Invalidates compiled code built on the current state, since executeAndSpecialize
                // is about to change compilation-final bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, inliningTargetValue, selfValue, nextAllowedValue);
            }

            /**
             * Slow path, run in the interpreter. It checks the cases in the same order as execute,
             * enables the first match by creating its caches, setting its bit and writing the
             * state back, then runs that case. Bits are only ever OR-ed in, so a node's set of
             * live cases only grows.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTargetValue, Object selfValue, boolean nextAllowedValue) {
                int state_0 = this.state_0_.get(inliningTargetValue);
                // Writing the state before calling the case means that even if the case throws,
                // later calls take the fast path for this type.
                if (selfValue instanceof PBuiltinIterator next0 && next0.isExhausted()) {
                    state_0 |= 1;
                    this.state_0_.set(inliningTargetValue, state_0);
                    assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.exhausted_raiseNode__field1_);
                    return IteratorBuiltins.NextHelperNode.exhausted(inliningTargetValue, next0, nextAllowedValue, this.exhausted_raiseNode_);
                }
                if (selfValue instanceof PArrayIterator next11 && !next11.isExhausted()) {
                    // Next0Data is inserted as a child of the inlining target, so its inlined
                    // nodes' Node fields are adopted into the tree.
                    Next0Data next0_cacheData = inliningTargetValue.insert(new Next0Data());
                    // The fence orders the Data node's setup before the reference store. A thread
                    // that sees the non-null cache also sees its fields.
                    VarHandle.storeStoreFence();
                    this.next0_cache.set(inliningTargetValue, next0_cacheData);
                    state_0 |= 2;
                    this.state_0_.set(inliningTargetValue, state_0);
                    return IteratorBuiltins.NextHelperNode.next(next0_cacheData, next11, nextAllowedValue, this.next0_itemTypeProfile_, this.next0_getValueNode_, this.next0_raiseNode_);
                }
                if (selfValue instanceof PIntegerSequenceIterator next12 && !next12.isExhausted()) {
                    state_0 |= 4;
                    this.state_0_.set(inliningTargetValue, state_0);
                    assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.next1_raiseNode__field1_);
                    return IteratorBuiltins.NextHelperNode.next(inliningTargetValue, next12, nextAllowedValue, this.next1_raiseNode_);
                }
                if (selfValue instanceof PObjectSequenceIterator next13 && !next13.isExhausted()) {
                    state_0 |= 8;
                    this.state_0_.set(inliningTargetValue, state_0);
                    assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.next2_raiseNode__field1_);
                    return IteratorBuiltins.NextHelperNode.next(inliningTargetValue, next13, nextAllowedValue, this.next2_raiseNode_);
                }
                if (selfValue instanceof PIntRangeIterator next14 && !next14.isExhausted()) {
                    state_0 |= 0x10;
                    this.state_0_.set(inliningTargetValue, state_0);
                    assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.state_0_, new InlineSupport.InlinableField[]{this.next3_raiseNode__field1_});
                    return IteratorBuiltins.NextHelperNode.next(inliningTargetValue, next14, nextAllowedValue, this.next3_profile_, this.next3_raiseNode_);
                }
                if (selfValue instanceof PBigRangeIterator next15 && !next15.isExhausted()) {
                    // Same publish order for Next4Data: insert, fence, store the cache, then set
                    // bit 0x20.
                    Next4Data next4_cacheData = inliningTargetValue.insert(new Next4Data());
                    VarHandle.storeStoreFence();
                    this.next4_cache.set(inliningTargetValue, next4_cacheData);
                    state_0 |= 0x20;
                    this.state_0_.set(inliningTargetValue, state_0);
                    return IteratorBuiltins.NextHelperNode.next(next4_cacheData, next15, nextAllowedValue, this.next4_factory_, this.next4_raiseNode_);
                }
                if (selfValue instanceof PDoubleSequenceIterator next16 && !next16.isExhausted()) {
                    state_0 |= 0x40;
                    this.state_0_.set(inliningTargetValue, state_0);
                    assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.next5_raiseNode__field1_);
                    return IteratorBuiltins.NextHelperNode.next(inliningTargetValue, next16, nextAllowedValue, this.next5_raiseNode_);
                }
                if (selfValue instanceof PLongSequenceIterator next17 && !next17.isExhausted()) {
                    state_0 |= 0x80;
                    this.state_0_.set(inliningTargetValue, state_0);
                    assert InlineSupport.validate(inliningTargetValue, this.state_0_, this.next6_raiseNode__field1_);
                    return IteratorBuiltins.NextHelperNode.next(inliningTargetValue, next17, nextAllowedValue, this.next6_raiseNode_);
                }
                // Both TruffleString nodes are created and stored on the Data node before it is
                // published. requireNonNull enforces that a cached value is never null, because
                // null marks an uninitialized slot.
                if (selfValue instanceof PStringIterator next18 && !next18.isExhausted()) {
                    Next7Data next7_cacheData = inliningTargetValue.insert(new Next7Data());
                    TruffleString.CodePointLengthNode codePointLengthNode = next7_cacheData.insert(TruffleString.CodePointLengthNode.create());
                    Objects.requireNonNull(codePointLengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    next7_cacheData.codePointLengthNode_ = codePointLengthNode;
                    TruffleString.SubstringNode substringNode = next7_cacheData.insert(TruffleString.SubstringNode.create());
                    Objects.requireNonNull(substringNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    next7_cacheData.substringNode_ = substringNode;
                    VarHandle.storeStoreFence();
                    this.next7_cache.set(inliningTargetValue, next7_cacheData);
                    state_0 |= 0x100;
                    this.state_0_.set(inliningTargetValue, state_0);
                    return IteratorBuiltins.NextHelperNode.next(next7_cacheData, next18, nextAllowedValue, codePointLengthNode, substringNode, this.next7_raiseNode_);
                }
                // Creates the Data node for all four inlined hashing-storage helpers at once, then
                // sets bit 0x200.
                if (selfValue instanceof PHashingStorageIterator next19 && !next19.isExhausted()) {
                    NextHashingStorageIterData nextHashingStorageIter_cacheData = inliningTargetValue.insert(new NextHashingStorageIterData());
                    VarHandle.storeStoreFence();
                    this.nextHashingStorageIter_cache.set(inliningTargetValue, nextHashingStorageIter_cacheData);
                    state_0 |= 0x200;
                    this.state_0_.set(inliningTargetValue, state_0);
                    return IteratorBuiltins.NextHelperNode.nextHashingStorageIter(nextHashingStorageIter_cacheData, next19, nextAllowedValue, this.nextHashingStorageIter_sizeChanged_, this.nextHashingStorageIter_lenNode_, this.nextHashingStorageIter_nextNode_, this.nextHashingStorageIter_itValueNode_, this.nextHashingStorageIter_profile_, this.nextHashingStorageIter_raiseNode_);
                }
                // Both PSequenceIterator cases share one instanceof. An exhausted one matches
                // neither and falls through to the foreign check.
                if (selfValue instanceof PSequenceIterator next20) {
                    if (!next20.isExhausted() && next20.isPSequence()) {
                        // PSequence-backed case: builds Next8Data with a non-normalizing storage
                        // GetItemNode before publishing.
                        Next8Data next8_cacheData = inliningTargetValue.insert(new Next8Data());
                        SequenceStorageNodes.GetItemNode getItemNode = next8_cacheData.insert(SequenceStorageNodes.GetItemNode.createNotNormalized());
                        Objects.requireNonNull(getItemNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        next8_cacheData.getItemNode_ = getItemNode;
                        VarHandle.storeStoreFence();
                        this.next8_cache.set(inliningTargetValue, next8_cacheData);
                        state_0 |= 0x400;
                        this.state_0_.set(inliningTargetValue, state_0);
                        return IteratorBuiltins.NextHelperNode.next(next8_cacheData, next20, nextAllowedValue, this.next8_getStorage_, getItemNode, this.next8_raiseNode_);
                    }
                    if (!next20.isExhausted() && !next20.isPSequence()) {
                        // Other sequences: builds Next9Data with a generic PySequenceGetItemNode,
                        // which the case calls with the frame.
                        Next9Data next9_cacheData = inliningTargetValue.insert(new Next9Data());
                        PySequenceGetItemNode getItem_ = next9_cacheData.insert(PySequenceGetItemNodeGen.create());
                        Objects.requireNonNull(getItem_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        next9_cacheData.getItem_ = getItem_;
                        VarHandle.storeStoreFence();
                        this.next9_cache.set(inliningTargetValue, next9_cacheData);
                        state_0 |= 0x800;
                        this.state_0_.set(inliningTargetValue, state_0);
                        return IteratorBuiltins.NextHelperNode.next(frameValue, next9_cacheData, next20, nextAllowedValue, getItem_, this.next9_profile_, this.next9_raiseNode_);
                    }
                }
                // The foreign case keeps at most one cache. If a cache exists but rejects
                // selfValue, that is a miss and the call ends with no match. Otherwise a new
                // ForeignData is built, checked, filled and installed by compareAndSet against the
                // value read at the top of the pass; if another thread replaced the cache
                // meanwhile, the loop runs again.
                ForeignData foreign_cacheData;
                while (true) {
                    int count1_ = 0;
                    // Volatile read, paired with the compareAndSet below.
                    foreign_cacheData = this.foreign_cache.getVolatile(inliningTargetValue);
                    ForeignData foreign_cacheOriginal = foreign_cacheData;
                    if (foreign_cacheData != null && (!this.foreign_isForeignObjectNode_.execute(foreign_cacheData, selfValue) || !foreign_cacheData.interop_.isIterator(selfValue))) {
                        count1_++;
                        foreign_cacheData = null;
                    }
                    // Leaves the loop holding either a cache that accepts selfValue or, when
                    // count1_ is 1, null.
                    if (foreign_cacheData != null || count1_ >= 1) {
                        break;
                    }
                    foreign_cacheData = inliningTargetValue.insert(new ForeignData());
                    // The foreign-object check runs on the fresh Data node before anything else is
                    // built. A non-foreign value therefore leaves the loop with the cache field
                    // untouched.
                    if (!this.foreign_isForeignObjectNode_.execute(foreign_cacheData, selfValue)) {
                        foreign_cacheData = null;
                        break;
                    }
                    // A dispatched library that caches up to the call-site inline-cache depth
                    // option, so one node can serve several foreign receiver types.
                    InteropLibrary interop_ = foreign_cacheData.insert(IteratorBuiltinsFactory.INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                    if (!interop_.isIterator(selfValue)) {
                        foreign_cacheData = null;
                        break;
                    }
                    Objects.requireNonNull(foreign_cacheData.insert(interop_), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    foreign_cacheData.interop_ = interop_;
                    GilNode gil_ = foreign_cacheData.insert(GilNode.create());
                    Objects.requireNonNull(gil_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    foreign_cacheData.gil_ = gil_;
                    PForeignToPTypeNode toPythonNode_ = foreign_cacheData.insert(PForeignToPTypeNode.create());
                    Objects.requireNonNull(toPythonNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    foreign_cacheData.toPythonNode_ = toPythonNode_;
                    // Installs only if the field still holds foreign_cacheOriginal. The bit is set
                    // only after a successful swap, so the state never claims a cache that wasn't
                    // stored.
                    if (this.foreign_cache.compareAndSet(inliningTargetValue, foreign_cacheOriginal, foreign_cacheData)) {
                        state_0 |= 0x1000;
                        this.state_0_.set(inliningTargetValue, state_0);
                        break;
                    }
                }
                // Non-null here means either the pre-existing cache accepted the value or this
                // pass installed a new one.
                if (foreign_cacheData != null) {
                    return IteratorBuiltins.NextHelperNode.foreign(foreign_cacheData, selfValue, nextAllowedValue, this.foreign_isForeignObjectNode_, foreign_cacheData.interop_, foreign_cacheData.gil_, foreign_cacheData.toPythonNode_, this.foreign_raiseNode_);
                }
                // Reached for values no case accepts, such as a non-foreign object that isn't one
                // of the iterator types above. The exception lists the inlining target, self and
                // the next-allowed flag.
                throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTargetValue, selfValue, nextAllowedValue});
            }
        }

        /**
         * Cache node for array iterators. It holds its own state int plus the fields of the
         * inlined item-type profile, value getter and raise node, and exists only once the array
         * case has run.
         */
        @GeneratedBy(IteratorBuiltins.NextHelperNode.class)
        @DenyReplace
        private static final class Next0Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * 18 of these 32 bits are used; the rest stay zero.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int next0_state_0_;
            /**
             * Reference slot of the exact-class profile; compilation-final like the state word.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Class<?> next0_itemTypeProfile__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next0_getValueNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next0_getValueNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next0_getValueNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next0_raiseNode__field1_;

            Next0Data() {
            }

            /**
             * Gives the outer class a Lookup with private access to this class's fields, needed to
             * build its StateField and ReferenceField accessors.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Cache node for big-range iterators: the lazy object factory's and raise node's bit and
         * reference each.
         */
        @GeneratedBy(IteratorBuiltins.NextHelperNode.class)
        @DenyReplace
        private static final class Next4Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int next4_state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next4_factory__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next4_raiseNode__field1_;

            Next4Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Cache node for string iterators. The two TruffleString nodes are ordinary children,
         * filled in while specializing and not accessed through updaters.
         */
        @GeneratedBy(IteratorBuiltins.NextHelperNode.class)
        @DenyReplace
        private static final class Next7Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int next7_state_0_;
            @Node.Child
            TruffleString.CodePointLengthNode codePointLengthNode_;
            @Node.Child
            TruffleString.SubstringNode substringNode_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next7_raiseNode__field1_;

            Next7Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Cache node for dict and set iterators. It holds the fields of five inlined helpers and
         * needs two state ints, because their bits add up to 33.
         */
        @GeneratedBy(IteratorBuiltins.NextHelperNode.class)
        @DenyReplace
        private static final class NextHashingStorageIterData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int nextHashingStorageIter_state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int nextHashingStorageIter_state_1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHashingStorageIter_lenNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHashingStorageIter_lenNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHashingStorageIter_nextNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHashingStorageIter_nextNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHashingStorageIter_nextNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHashingStorageIter_itValueNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHashingStorageIter_itValueNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHashingStorageIter_itValueNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextHashingStorageIter_raiseNode__field1_;

            NextHashingStorageIterData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Cache node for sequence iterators over a PSequence: storage getter fields, the
         * GetItemNode child and the raise node's slot.
         */
        @GeneratedBy(IteratorBuiltins.NextHelperNode.class)
        @DenyReplace
        private static final class Next8Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int next8_state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object next8_getStorage__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next8_getStorage__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next8_getStorage__field3_;
            @Node.Child
            SequenceStorageNodes.GetItemNode getItemNode_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next8_raiseNode__field1_;

            Next8Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Cache node for sequence iterators over other objects. Besides the builtin-class
         * profile's 21 bits it holds the generic item getter as a plain child.
         */
        @GeneratedBy(IteratorBuiltins.NextHelperNode.class)
        @DenyReplace
        private static final class Next9Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int next9_state_0_;
            @Node.Child
            PySequenceGetItemNode getItem_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next9_profile__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next9_profile__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next9_profile__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node next9_raiseNode__field1_;

            Next9Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Cache node for foreign iterators: the dispatched interop library, GIL node and
         * foreign-to-Python converter, plus the raise node's slot. The package-visible fields are
         * assigned directly by the specializer.
         */
        @GeneratedBy(IteratorBuiltins.NextHelperNode.class)
        @DenyReplace
        private static final class ForeignData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int foreign_state_0_;
            @Node.Child
            InteropLibrary interop_;
            @Node.Child
            GilNode gil_;
            @Node.Child
            PForeignToPTypeNode toPythonNode_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node foreign_raiseNode__field1_;

            ForeignData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Inlined form of the helper that produces the value for one step of a dict or set
         * iterator, choosing by iterator subclass.
         */
        @GeneratedBy(IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.class)
        static final class PHashingStorageIteratorNextValueNodeGen {

            /**
             * Requires 14 state bits and three references from the parent: two Node slots and a
             * third that will hold a PythonObjectFactory.
             */
            @NeverDefault
            public static IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
                return new Inlined(inlineTarget);
            }

            @GeneratedBy(IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.class)
            @DenyReplace
            private static final class Inlined extends IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue implements UnadoptableNode {

                /**
                 * Bits 0 to 3 select the four cases; bits 4 to 8 belong to the value reader and 9
                 * to 13 to the key reader.
                 */
                private final InlineSupport.StateField state_0_;
                private final InlineSupport.ReferenceField<Node> val_field1_;
                private final InlineSupport.ReferenceField<Node> key_field1_;
                /**
                 * Reference slot 3, typed PythonObjectFactory. It is non-null only after the item
                 * case has been specialized.
                 */
                private final InlineSupport.ReferenceField<PythonObjectFactory> dictItem_factory_;
                private final HashingStorageNodes.HashingStorageIteratorValue val;
                private final HashingStorageNodes.HashingStorageIteratorKey key;

                private Inlined(InlineSupport.InlineTarget inlineTarget) {
                    assert inlineTarget.getTargetClass().isAssignableFrom(IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.class);
                    this.state_0_ = inlineTarget.getState(0, 14);
                    this.val_field1_ = inlineTarget.getReference(1, Node.class);
                    this.key_field1_ = inlineTarget.getReference(2, Node.class);
                    this.dictItem_factory_ = inlineTarget.getReference(3, PythonObjectFactory.class);
                    this.val = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(4, 5), this.val_field1_}));
                    this.key = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(9, 5), this.key_field1_}));
                }

                /**
                 * Selects by iterator subclass: value, key, item, then set iterators. Only the
                 * item case needs the factory, so its guard also requires the cached factory to be
                 * present.
                 */
                @Override
                Object execute(Node inliningTarget, PHashingStorageIterator iterator, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it) {
                    int state_0 = this.state_0_.get(inliningTarget);
                    // 0xf tests all four case bits at once before any instanceof runs.
                    if ((state_0 & 0xf) != 0) {
                        if ((state_0 & 1) != 0 && iterator instanceof PDictView.PDictValueIterator next0) {
                            return IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.doDictValue(inliningTarget, next0, storage, it, this.val);
                        }
                        if ((state_0 & 2) != 0 && iterator instanceof PDictView.PDictKeyIterator next1_) {
                            return IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.doDictKey(inliningTarget, next1_, storage, it, this.key);
                        }
                        // Item iterators read both value and key from the storage iterator and
                        // build the result with the cached factory.
                        if ((state_0 & 4) != 0 && iterator instanceof PDictView.PDictItemIterator next2) {
                            PythonObjectFactory dictItem_factory = this.dictItem_factory_.get(inliningTarget);
                            if (dictItem_factory != null) {
                                return IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.doDictItem(inliningTarget, next2, storage, it, this.val, this.key, dictItem_factory);
                            }
                        }
                        if ((state_0 & 8) != 0 && iterator instanceof PBaseSetIterator next3) {
                            return IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.doSetKey(inliningTarget, next3, storage, it, this.key);
                        }
                    }
                    // Leaves compiled code before the state bits change.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return this.executeAndSpecialize(inliningTarget, iterator, storage, it);
                }

                /**
                 * Tries the four subclasses in the same order and enables the first match. Any
                 * other PHashingStorageIterator subclass ends in
                 * UnsupportedSpecializationException.
                 */
                private Object executeAndSpecialize(Node inliningTarget, PHashingStorageIterator iterator, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it) {
                    int state_0 = this.state_0_.get(inliningTarget);
                    if (iterator instanceof PDictView.PDictValueIterator next0) {
                        state_0 |= 1;
                        this.state_0_.set(inliningTarget, state_0);
                        return IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.doDictValue(inliningTarget, next0, storage, it, this.val);
                    }
                    if (iterator instanceof PDictView.PDictKeyIterator next1_) {
                        state_0 |= 2;
                        this.state_0_.set(inliningTarget, state_0);
                        return IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.doDictKey(inliningTarget, next1_, storage, it, this.key);
                    }
                    if (iterator instanceof PDictView.PDictItemIterator next2) {
                        // The factory is inserted under the caller's inlining target and published
                        // after the fence, before bit 4 is set.
                        PythonObjectFactory dictItem_factory = inliningTarget.insert(PythonObjectFactory.create());
                        Objects.requireNonNull(dictItem_factory, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.dictItem_factory_.set(inliningTarget, dictItem_factory);
                        state_0 |= 4;
                        this.state_0_.set(inliningTarget, state_0);
                        return IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.doDictItem(inliningTarget, next2, storage, it, this.val, this.key, dictItem_factory);
                    }
                    if (iterator instanceof PBaseSetIterator next3) {
                        state_0 |= 8;
                        this.state_0_.set(inliningTarget, state_0);
                        return IteratorBuiltins.NextHelperNode.PHashingStorageIteratorNextValue.doSetKey(inliningTarget, next3, storage, it, this.key);
                    }
                    throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, iterator, storage, it});
                }
            }
        }
    }

    /**
     * Stateless singleton factory for the iter node; it accepts no constructor arguments.
     */
    @GeneratedBy(IteratorBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IteratorBuiltins.IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<IteratorBuiltins.IterNode> getNodeClass() {
            return IteratorBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IteratorBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IteratorBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IteratorBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        /**
         * No state and no children: every call goes straight to doGeneric with the self value.
         */
        @GeneratedBy(IteratorBuiltins.IterNode.class)
        public static final class IterNodeGen extends IteratorBuiltins.IterNode {

            private IterNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                return IteratorBuiltins.IterNode.doGeneric(selfValue);
            }
        }
    }

    /**
     * Stateless singleton factory for the length-hint node; like the others, createNode accepts
     * only an empty argument array.
     */
    @GeneratedBy(IteratorBuiltins.LengthHintNode.class)
    public static final class LengthHintNodeFactory implements NodeFactory<IteratorBuiltins.LengthHintNode> {

        private static final LengthHintNodeFactory LENGTH_HINT_NODE_FACTORY_INSTANCE = new LengthHintNodeFactory();

        private LengthHintNodeFactory() {
        }

        @Override
        public Class<IteratorBuiltins.LengthHintNode> getNodeClass() {
            return IteratorBuiltins.LengthHintNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IteratorBuiltins.LengthHintNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IteratorBuiltins.LengthHintNode> getInstance() {
            return LENGTH_HINT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IteratorBuiltins.LengthHintNode create() {
            return new LengthHintNodeGen();
        }

        /**
         * Keeps its state in its own fields and reads them directly. The inlined helpers are
         * static singletons that act on this node or on a Data node passed as target.
         */
        @GeneratedBy(IteratorBuiltins.LengthHintNode.class)
        public static final class LengthHintNodeGen extends IteratorBuiltins.LengthHintNode {

            /**
             * state_0_ layout: bits 0 to 13 for the fourteen cases, 14 to 18 for the
             * hashing-storage length node, 19 to 20 for the condition profile.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField LENGTH_HINT10_LENGTH_HINT_NODE_LENGTH_HINT10_STATE_0_UPDATER = InlineSupport.StateField.create(LengthHint10Data.lookup_(), "lengthHint10_state_0_");
            private static final InlineSupport.StateField LENGTH_HINT11_LENGTH_HINT_NODE_LENGTH_HINT11_STATE_0_UPDATER = InlineSupport.StateField.create(LengthHint11Data.lookup_(), "lengthHint11_state_0_");
            private static final InlineSupport.StateField FOREIGN_LENGTH_HINT_NODE_FOREIGN_STATE_0_UPDATER = InlineSupport.StateField.create(ForeignData.lookup_(), "foreign_state_0_");
            /**
             * Used only for the volatile read and compareAndSet that install ForeignData; the fast
             * path reads the field directly.
             */
            static final InlineSupport.ReferenceField<ForeignData> FOREIGN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreign_cache", ForeignData.class);
            /**
             * Shared by the dict-iterator case (bit 2) and the set-iterator case (bit 9). Both
             * pass this node as target, so they use the same length-node bits and profile.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_LEN_NODE = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, new InlineSupport.InlinableField[]{LengthHintNodeGen.STATE_0_UPDATER.subUpdater(14, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode_field2_", Node.class)}));
            private static final InlinedConditionProfile INLINED_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{LengthHintNodeGen.STATE_0_UPDATER.subUpdater(19, 2)}));
            /**
             * Bound to LengthHint10Data's fields, so it must be called with that Data node as
             * inlining target, as both execute paths do.
             */
            private static final SequenceNodes.LenNode INLINED_LENGTH_HINT10_LEN_NODE_ = SequenceNodesFactory.LenNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.LenNode.class, new InlineSupport.InlinableField[]{LengthHintNodeGen.LENGTH_HINT10_LENGTH_HINT_NODE_LENGTH_HINT10_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(LengthHint10Data.lookup_(), "lengthHint10_lenNode__field1_", Node.class), InlineSupport.ReferenceField.create(LengthHint10Data.lookup_(), "lengthHint10_lenNode__field2_", Object.class), InlineSupport.ReferenceField.create(LengthHint10Data.lookup_(), "lengthHint10_lenNode__field3_", Node.class), InlineSupport.ReferenceField.create(LengthHint10Data.lookup_(), "lengthHint10_lenNode__field4_", Node.class)}));
            /**
             * Bound to LengthHint11Data's fields: 13 state bits and five references for the
             * generic size node.
             */
            private static final PyObjectSizeNode INLINED_LENGTH_HINT11_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, new InlineSupport.InlinableField[]{LengthHintNodeGen.LENGTH_HINT11_LENGTH_HINT_NODE_LENGTH_HINT11_STATE_0_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(LengthHint11Data.lookup_(), "lengthHint11_sizeNode__field1_", Node.class), InlineSupport.ReferenceField.create(LengthHint11Data.lookup_(), "lengthHint11_sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(LengthHint11Data.lookup_(), "lengthHint11_sizeNode__field3_", Node.class), InlineSupport.ReferenceField.create(LengthHint11Data.lookup_(), "lengthHint11_sizeNode__field4_", Node.class), InlineSupport.ReferenceField.create(LengthHint11Data.lookup_(), "lengthHint11_sizeNode__field5_", Node.class)}));
            /**
             * Bound to ForeignData's 8 bits, so every call passes the ForeignData node as target.
             */
            private static final IsForeignObjectNode INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, new InlineSupport.InlinableField[]{LengthHintNodeGen.FOREIGN_LENGTH_HINT_NODE_FOREIGN_STATE_0_UPDATER.subUpdater(0, 8)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node lenNode_field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node lenNode_field2_;
            /**
             * Child for the big-range case; null until that case is first specialized.
             */
            @Node.Child
            private PythonObjectFactory lengthHint5_factory_;
            /**
             * Child for the string case, counting code points; null until that case is first
             * specialized.
             */
            @Node.Child
            private TruffleString.CodePointLengthNode lengthHint9_codePointLengthNode_;
            @Node.Child
            private LengthHint10Data lengthHint10_cache;
            @Node.Child
            private LengthHint11Data lengthHint11_cache;
            /**
             * Written through FOREIGN_CACHE_UPDATER, which is why it is marked as accessed outside
             * plain field access.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private ForeignData foreign_cache;

            private LengthHintNodeGen() {
            }

            /**
             * Fast path over bits 0 to 13 in fixed order; a miss leaves compiled code and
             * respecializes. Example: after a string iterator the state is 0x400 and the
             * code-point child is set. A set iterator then misses, adds 0x200, and both cases stay
             * live.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = this.state_0_;
                if ((state_0 & 0x3fff) != 0) {
                    // The exhausted PBuiltinIterator case comes first. The cases below, apart from
                    // the array case, guard on not being exhausted.
                    if ((state_0 & 1) != 0 && selfValue instanceof PBuiltinIterator next0_ && next0_.isExhausted()) {
                        return IteratorBuiltins.LengthHintNode.exhausted(next0_);
                    }
                    if ((state_0 & 2) != 0 && selfValue instanceof PArrayIterator next1) {
                        return IteratorBuiltins.LengthHintNode.lengthHint(next1);
                    }
                    // Dict iterators are the only hashing-storage case that also takes the frame.
                    if ((state_0 & 4) != 0 && selfValue instanceof PDictView.PBaseDictIterator next2 && !next2.isExhausted()) {
                        Node inliningTarget = this;
                        return IteratorBuiltins.LengthHintNode.lengthHint(frameValue, next2, inliningTarget, INLINED_LEN_NODE, INLINED_PROFILE);
                    }
                    if ((state_0 & 8) != 0 && selfValue instanceof PIntegerSequenceIterator next3 && !next3.isExhausted()) {
                        return IteratorBuiltins.LengthHintNode.lengthHint(next3);
                    }
                    if ((state_0 & 0x10) != 0 && selfValue instanceof PObjectSequenceIterator next4 && !next4.isExhausted()) {
                        return IteratorBuiltins.LengthHintNode.lengthHint(next4);
                    }
                    if ((state_0 & 0x20) != 0 && selfValue instanceof PIntRangeIterator next5_ && !next5_.isExhausted()) {
                        return IteratorBuiltins.LengthHintNode.lengthHint(next5_);
                    }
                    // Besides bit 0x40, the cached factory must be non-null before the big-range
                    // case runs.
                    if ((state_0 & 0x40) != 0 && selfValue instanceof PBigRangeIterator next6) {
                        PythonObjectFactory lengthHint5_factory = this.lengthHint5_factory_;
                        if (lengthHint5_factory != null && !next6.isExhausted()) {
                            return IteratorBuiltins.LengthHintNode.lengthHint(next6, lengthHint5_factory);
                        }
                    }
                    if ((state_0 & 0x80) != 0 && selfValue instanceof PDoubleSequenceIterator next7 && !next7.isExhausted()) {
                        return IteratorBuiltins.LengthHintNode.lengthHint(next7);
                    }
                    if ((state_0 & 0x100) != 0 && selfValue instanceof PLongSequenceIterator next8 && !next8.isExhausted()) {
                        return IteratorBuiltins.LengthHintNode.lengthHint(next8);
                    }
                    if ((state_0 & 0x200) != 0 && selfValue instanceof PBaseSetIterator next9 && !next9.isExhausted()) {
                        Node inliningTarget1 = this;
                        return IteratorBuiltins.LengthHintNode.lengthHint(next9, inliningTarget1, INLINED_LEN_NODE, INLINED_PROFILE);
                    }
                    if ((state_0 & 0x400) != 0 && selfValue instanceof PStringIterator next10) {
                        TruffleString.CodePointLengthNode lengthHint9_codePointLengthNode = this.lengthHint9_codePointLengthNode_;
                        if (lengthHint9_codePointLengthNode != null && !next10.isExhausted()) {
                            return IteratorBuiltins.LengthHintNode.lengthHint(next10, lengthHint9_codePointLengthNode);
                        }
                    }
                    // 0x1800 joins bits 11 and 12, the two PSequenceIterator cases. isPSequence
                    // then chooses between them.
                    if ((state_0 & 0x1800) != 0 && selfValue instanceof PSequenceIterator next11) {
                        if ((state_0 & 0x800) != 0) {
                            LengthHint10Data lengthHint10_cacheData = this.lengthHint10_cache;
                            if (lengthHint10_cacheData != null && !next11.isExhausted() && next11.isPSequence()) {
                                Node inliningTarget2 = lengthHint10_cacheData;
                                return IteratorBuiltins.LengthHintNode.lengthHint(next11, inliningTarget2, INLINED_LENGTH_HINT10_LEN_NODE_);
                            }
                        }
                        if ((state_0 & 0x1000) != 0) {
                            LengthHint11Data lengthHint11_cacheData = this.lengthHint11_cache;
                            if (lengthHint11_cacheData != null && !next11.isExhausted() && !next11.isPSequence()) {
                                Node inliningTarget3 = lengthHint11_cacheData;
                                return IteratorBuiltins.LengthHintNode.lengthHint(frameValue, next11, inliningTarget3, INLINED_LENGTH_HINT11_SIZE_NODE_);
                            }
                        }
                    }
                    // The foreign check uses the Data node as inlining target for the inlined
                    // IsForeignObjectNode, whose 8 bits live in ForeignData.
                    if ((state_0 & 0x2000) != 0) {
                        ForeignData foreign_cacheData = this.foreign_cache;
                        if (foreign_cacheData != null) {
                            Node inliningTarget4 = foreign_cacheData;
                            if (INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(inliningTarget4, selfValue) && foreign_cacheData.interop_.isIterator(selfValue)) {
                                return IteratorBuiltins.LengthHintNode.foreign(selfValue, inliningTarget4, INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_, foreign_cacheData.interop_, foreign_cacheData.gil_);
                            }
                        }
                    }
                }
                // Leaves compiled code before executeAndSpecialize changes compilation-final
                // fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Same order as execute. It enables the first matching case, creating its child or
             * Data node if it has one, and throws UnsupportedSpecializationException when none
             * fits.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = this.state_0_;
                if (selfValue instanceof PBuiltinIterator next0_ && next0_.isExhausted()) {
                    state_0 |= 1;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.exhausted(next0_);
                }
                if (selfValue instanceof PArrayIterator next1) {
                    state_0 |= 2;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.lengthHint(next1);
                }
                Node inliningTarget = null;
                if (selfValue instanceof PDictView.PBaseDictIterator next2 && !next2.isExhausted()) {
                    inliningTarget = this;
                    state_0 |= 4;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.lengthHint(frameValue, next2, inliningTarget, INLINED_LEN_NODE, INLINED_PROFILE);
                }
                if (selfValue instanceof PIntegerSequenceIterator next3 && !next3.isExhausted()) {
                    state_0 |= 8;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.lengthHint(next3);
                }
                if (selfValue instanceof PObjectSequenceIterator next4 && !next4.isExhausted()) {
                    state_0 |= 0x10;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.lengthHint(next4);
                }
                if (selfValue instanceof PIntRangeIterator next5_ && !next5_.isExhausted()) {
                    state_0 |= 0x20;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.lengthHint(next5_);
                }
                if (selfValue instanceof PBigRangeIterator next6 && !next6.isExhausted()) {
                    // Creates the factory child, fences, then stores it before setting 0x40, so a
                    // reader that sees the child sees it fully built.
                    PythonObjectFactory lengthHint5_factory = this.insert(PythonObjectFactory.create());
                    Objects.requireNonNull(lengthHint5_factory, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.lengthHint5_factory_ = lengthHint5_factory;
                    state_0 |= 0x40;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.lengthHint(next6, lengthHint5_factory);
                }
                if (selfValue instanceof PDoubleSequenceIterator next7 && !next7.isExhausted()) {
                    state_0 |= 0x80;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.lengthHint(next7);
                }
                if (selfValue instanceof PLongSequenceIterator next8 && !next8.isExhausted()) {
                    state_0 |= 0x100;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.lengthHint(next8);
                }
                Node inliningTarget1 = null;
                if (selfValue instanceof PBaseSetIterator next9 && !next9.isExhausted()) {
                    inliningTarget1 = this;
                    state_0 |= 0x200;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.lengthHint(next9, inliningTarget1, INLINED_LEN_NODE, INLINED_PROFILE);
                }
                if (selfValue instanceof PStringIterator next10 && !next10.isExhausted()) {
                    // Same publish order for the code-point child: insert, requireNonNull, fence,
                    // store, then set 0x400.
                    TruffleString.CodePointLengthNode lengthHint9_codePointLengthNode = this.insert(TruffleString.CodePointLengthNode.create());
                    Objects.requireNonNull(lengthHint9_codePointLengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.lengthHint9_codePointLengthNode_ = lengthHint9_codePointLengthNode;
                    state_0 |= 0x400;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.LengthHintNode.lengthHint(next10, lengthHint9_codePointLengthNode);
                }
                if (selfValue instanceof PSequenceIterator next11) {
                    Node inliningTarget2 = null;
                    if (!next11.isExhausted() && next11.isPSequence()) {
                        // The Data node is both the cache and the inlining target of the inlined
                        // length node, so it must be stored before the fast path can use it.
                        LengthHint10Data lengthHint10_cacheData = this.insert(new LengthHint10Data());
                        inliningTarget2 = lengthHint10_cacheData;
                        VarHandle.storeStoreFence();
                        this.lengthHint10_cache = lengthHint10_cacheData;
                        state_0 |= 0x800;
                        this.state_0_ = state_0;
                        return IteratorBuiltins.LengthHintNode.lengthHint(next11, inliningTarget2, INLINED_LENGTH_HINT10_LEN_NODE_);
                    }
                    Node inliningTarget3 = null;
                    if (!next11.isExhausted() && !next11.isPSequence()) {
                        LengthHint11Data lengthHint11_cacheData = this.insert(new LengthHint11Data());
                        inliningTarget3 = lengthHint11_cacheData;
                        VarHandle.storeStoreFence();
                        this.lengthHint11_cache = lengthHint11_cacheData;
                        state_0 |= 0x1000;
                        this.state_0_ = state_0;
                        return IteratorBuiltins.LengthHintNode.lengthHint(frameValue, next11, inliningTarget3, INLINED_LENGTH_HINT11_SIZE_NODE_);
                    }
                }
                // Same one-entry compareAndSet loop as in the next helper, but only the interop
                // library and GIL node are cached.
                Node inliningTarget4 = null;
                ForeignData foreign_cacheData;
                while (true) {
                    int count1_ = 0;
                    foreign_cacheData = FOREIGN_CACHE_UPDATER.getVolatile(this);
                    ForeignData foreign_cacheOriginal = foreign_cacheData;
                    if (foreign_cacheData != null) {
                        inliningTarget4 = foreign_cacheData;
                        // A cached ForeignData that rejects this value counts as a miss. No second
                        // entry is made, so the call ends in the exception below.
                        if (!INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(inliningTarget4, selfValue) || !foreign_cacheData.interop_.isIterator(selfValue)) {
                            count1_++;
                            foreign_cacheData = null;
                        }
                    }
                    if (foreign_cacheData != null || count1_ >= 1) {
                        break;
                    }
                    foreign_cacheData = this.insert(new ForeignData());
                    inliningTarget4 = foreign_cacheData;
                    if (!INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(inliningTarget4, selfValue)) {
                        foreign_cacheData = null;
                        break;
                    }
                    InteropLibrary interop_ = foreign_cacheData.insert(IteratorBuiltinsFactory.INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                    if (!interop_.isIterator(selfValue)) {
                        foreign_cacheData = null;
                        break;
                    }
                    Objects.requireNonNull(foreign_cacheData.insert(interop_), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    foreign_cacheData.interop_ = interop_;
                    GilNode gil_ = foreign_cacheData.insert(GilNode.create());
                    Objects.requireNonNull(gil_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    foreign_cacheData.gil_ = gil_;
                    // The bit is set only after the swap succeeds; a failed swap re-reads the
                    // field and starts over.
                    if (FOREIGN_CACHE_UPDATER.compareAndSet(this, foreign_cacheOriginal, foreign_cacheData)) {
                        state_0 |= 0x2000;
                        this.state_0_ = state_0;
                        break;
                    }
                }
                if (foreign_cacheData != null) {
                    return IteratorBuiltins.LengthHintNode.foreign(selfValue, inliningTarget4, INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_, foreign_cacheData.interop_, foreign_cacheData.gil_);
                }
                // Reached for values no case or the single foreign cache accepts.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

            /**
             * Storage for the inlined SequenceNodes.LenNode: 7 state bits and four references, the
             * second of them typed Object.
             */
            @GeneratedBy(IteratorBuiltins.LengthHintNode.class)
            @DenyReplace
            private static final class LengthHint10Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int lengthHint10_state_0_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node lengthHint10_lenNode__field1_;
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private Object lengthHint10_lenNode__field2_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node lengthHint10_lenNode__field3_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node lengthHint10_lenNode__field4_;

                LengthHint10Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Storage for the inlined PyObjectSizeNode: 13 state bits and five Node references.
             */
            @GeneratedBy(IteratorBuiltins.LengthHintNode.class)
            @DenyReplace
            private static final class LengthHint11Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int lengthHint11_state_0_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node lengthHint11_sizeNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node lengthHint11_sizeNode__field2_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node lengthHint11_sizeNode__field3_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node lengthHint11_sizeNode__field4_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node lengthHint11_sizeNode__field5_;

                LengthHint11Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Unlike the next helper's ForeignData, it holds no conversion node, only the interop
             * library and GIL node.
             */
            @GeneratedBy(IteratorBuiltins.LengthHintNode.class)
            @DenyReplace
            private static final class ForeignData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int foreign_state_0_;
                @Node.Child
                InteropLibrary interop_;
                @Node.Child
                GilNode gil_;

                ForeignData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Stateless singleton factory for the reduce node; createNode accepts only an empty argument
     * array.
     */
    @GeneratedBy(IteratorBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<IteratorBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<IteratorBuiltins.ReduceNode> getNodeClass() {
            return IteratorBuiltins.ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IteratorBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IteratorBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IteratorBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        /**
         * Nine typed cases plus a fallback. Every typed case shares the single factory child,
         * which is created by whichever case specializes first.
         */
        @GeneratedBy(IteratorBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends IteratorBuiltins.ReduceNode {

            /**
             * state_0_ layout: bits 0 to 9 for the ten cases, 10 to 11 for the exhausted profile
             * (used by the array and hashing-storage cases), 12 to 13 for the attribute getter.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField FALLBACK_REDUCE_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
            private static final InlinedConditionProfile INLINED_EXHAUSTED_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{ReduceNodeGen.STATE_0_UPDATER.subUpdater(10, 2)}));
            private static final PyObjectGetAttr INLINED_GET_ATTR_NODE = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, new InlineSupport.InlinableField[]{ReduceNodeGen.STATE_0_UPDATER.subUpdater(12, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode_field2_", Node.class)}));
            /**
             * The fallback raise node keeps its bit and reference in FallbackData, so it is called
             * with that node as target.
             */
            private static final PRaiseNode.Lazy INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{ReduceNodeGen.FALLBACK_REDUCE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_raiseNode__field1_", Node.class)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode_field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode_field2_;
            /**
             * Shared object factory. Once non-null it is not replaced, and each typed case reuses
             * it.
             */
            @Node.Child
            private PythonObjectFactory factory;
            /**
             * Storage builder used only by the hashing-storage case.
             */
            @Node.Child
            private SequenceStorageNodes.CreateStorageFromIteratorNode reduce1_storageNode_;
            @Node.Child
            private FallbackData fallback_cache;

            private ReduceNodeGen() {
            }

            /**
             * True only when selfValue fits no typed case whose bit is still clear. A type whose
             * case is not yet enabled returns false, so the call respecializes into that case
             * rather than the fallback. Any PSequenceIterator returns false, since one of its two
             * cases always fits. Example: with state 0x200, a PStringIterator (bit 0x10 clear)
             * gives false.
             */
            private boolean fallbackGuard_(int state_0, Object selfValue) {
                if ((state_0 & 1) == 0 && selfValue instanceof PArrayIterator) {
                    return false;
                }
                if ((state_0 & 2) == 0 && selfValue instanceof PHashingStorageIterator) {
                    return false;
                }
                if ((state_0 & 4) == 0 && selfValue instanceof PIntegerSequenceIterator) {
                    return false;
                }
                if ((state_0 & 8) == 0 && selfValue instanceof PPrimitiveIterator) {
                    return false;
                }
                if ((state_0 & 0x10) == 0 && selfValue instanceof PStringIterator) {
                    return false;
                }
                if ((state_0 & 0x20) == 0 && selfValue instanceof PIntRangeIterator) {
                    return false;
                }
                if ((state_0 & 0x40) == 0 && selfValue instanceof PBigRangeIterator) {
                    return false;
                }
                if (selfValue instanceof PSequenceIterator next7) {
                    if (next7.isPSequence()) {
                        return false;
                    }
                    PSequenceIterator next7Again = (PSequenceIterator) selfValue;
                    if (!next7Again.isPSequence()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Fast path over bits 0 to 9. Each typed case also needs the shared factory to be
             * non-null. The unqualified reduce and reduceNonSeq calls go to ReduceNode's own
             * overloads, picked by argument types.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = this.state_0_;
                if ((state_0 & 0x3ff) != 0) {
                    if ((state_0 & 1) != 0 && selfValue instanceof PArrayIterator next0) {
                        PythonObjectFactory factory0 = this.factory;
                        if (factory0 != null) {
                            Node inliningTarget = this;
                            return reduce(frameValue, next0, inliningTarget, INLINED_EXHAUSTED_PROFILE, INLINED_GET_ATTR_NODE, factory0);
                        }
                    }
                    // The hashing-storage case also requires its storage builder child to be
                    // present.
                    if ((state_0 & 2) != 0 && selfValue instanceof PHashingStorageIterator next1) {
                        SequenceStorageNodes.CreateStorageFromIteratorNode reduce1_storageNode = this.reduce1_storageNode_;
                        if (reduce1_storageNode != null) {
                            PythonObjectFactory factory1 = this.factory;
                            if (factory1 != null) {
                                Node inliningTarget1 = this;
                                return reduce(frameValue, next1, inliningTarget1, reduce1_storageNode, INLINED_EXHAUSTED_PROFILE, INLINED_GET_ATTR_NODE, factory1);
                            }
                        }
                    }
                    if ((state_0 & 4) != 0 && selfValue instanceof PIntegerSequenceIterator next2) {
                        PythonObjectFactory factory2 = this.factory;
                        if (factory2 != null) {
                            Node inliningTarget2 = this;
                            return reduce(frameValue, next2, inliningTarget2, INLINED_GET_ATTR_NODE, factory2);
                        }
                    }
                    if ((state_0 & 8) != 0 && selfValue instanceof PPrimitiveIterator next3) {
                        PythonObjectFactory factory3 = this.factory;
                        if (factory3 != null) {
                            Node inliningTarget3 = this;
                            return reduce(frameValue, next3, inliningTarget3, INLINED_GET_ATTR_NODE, factory3);
                        }
                    }
                    if ((state_0 & 0x10) != 0 && selfValue instanceof PStringIterator next4) {
                        PythonObjectFactory factory4 = this.factory;
                        if (factory4 != null) {
                            Node inliningTarget4 = this;
                            return reduce(frameValue, next4, inliningTarget4, INLINED_GET_ATTR_NODE, factory4);
                        }
                    }
                    if ((state_0 & 0x20) != 0 && selfValue instanceof PIntRangeIterator next5_) {
                        PythonObjectFactory factory5 = this.factory;
                        if (factory5 != null) {
                            Node inliningTarget5 = this;
                            return reduce(frameValue, next5_, inliningTarget5, INLINED_GET_ATTR_NODE, factory5);
                        }
                    }
                    if ((state_0 & 0x40) != 0 && selfValue instanceof PBigRangeIterator next6) {
                        PythonObjectFactory factory6 = this.factory;
                        if (factory6 != null) {
                            Node inliningTarget6 = this;
                            return reduce(frameValue, next6, inliningTarget6, INLINED_GET_ATTR_NODE, factory6);
                        }
                    }
                    // 0x180 joins bits 7 and 8, the two PSequenceIterator cases, split by
                    // isPSequence.
                    if ((state_0 & 0x180) != 0 && selfValue instanceof PSequenceIterator next7) {
                        if ((state_0 & 0x80) != 0) {
                            PythonObjectFactory factory7 = this.factory;
                            if (factory7 != null && next7.isPSequence()) {
                                Node inliningTarget7 = this;
                                return reduce(frameValue, next7, inliningTarget7, INLINED_GET_ATTR_NODE, factory7);
                            }
                        }
                        if ((state_0 & 0x100) != 0) {
                            PythonObjectFactory factory8 = this.factory;
                            if (factory8 != null && !next7.isPSequence()) {
                                Node inliningTarget8 = this;
                                return reduceNonSeq(frameValue, next7, inliningTarget8, INLINED_GET_ATTR_NODE, factory8);
                            }
                        }
                    }
                    // The fallback is tried last and only if fallbackGuard_ agrees, so a value of
                    // a typed case not yet enabled isn't handled by it.
                    if ((state_0 & 0x200) != 0) {
                        FallbackData fallback_cacheData = this.fallback_cache;
                        if (fallback_cacheData != null) {
                            Node inliningTarget9 = fallback_cacheData;
                            if (this.fallbackGuard_(state_0, selfValue)) {
                                return IteratorBuiltins.ReduceNode.other(selfValue, inliningTarget9, INLINED_FALLBACK_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Leaves compiled code before the slow path changes compilation-final fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Tries the typed cases in order. Each reuses the shared factory if present; otherwise
             * it inserts a new one and stores it only if the field is still null. Any value no
             * typed case accepts, including null, enables the fallback, so this method never ends
             * in UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                if (selfValue instanceof PArrayIterator next0) {
                    inliningTarget = this;
                    PythonObjectFactory factory0Shared = this.factory;
                    PythonObjectFactory factory0;
                    if (factory0Shared != null) {
                        factory0 = factory0Shared;
                    } else {
                        factory0 = this.insert(PythonObjectFactory.create());
                        // A shared cache must never be null once created, because null marks it
                        // uninitialized.
                        if (factory0 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stores only if the field is still empty, so the first factory created stays
                    // the shared one.
                    if (this.factory == null) {
                        VarHandle.storeStoreFence();
                        this.factory = factory0;
                    }
                    state_0 |= 1;
                    this.state_0_ = state_0;
                    return reduce(frameValue, next0, inliningTarget, INLINED_EXHAUSTED_PROFILE, INLINED_GET_ATTR_NODE, factory0);
                }
                Node inliningTarget1 = null;
                if (selfValue instanceof PHashingStorageIterator next1) {
                    inliningTarget1 = this;
                    // Creates the hashing-storage case's own builder and publishes it after a
                    // fence, before the shared factory is resolved.
                    SequenceStorageNodes.CreateStorageFromIteratorNode reduce1_storageNode = this.insert(SequenceStorageNodes.CreateStorageFromIteratorNode.create());
                    Objects.requireNonNull(reduce1_storageNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.reduce1_storageNode_ = reduce1_storageNode;
                    PythonObjectFactory factory1Shared = this.factory;
                    PythonObjectFactory factory1;
                    if (factory1Shared != null) {
                        factory1 = factory1Shared;
                    } else {
                        factory1 = this.insert(PythonObjectFactory.create());
                        if (factory1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory == null) {
                        VarHandle.storeStoreFence();
                        this.factory = factory1;
                    }
                    state_0 |= 2;
                    this.state_0_ = state_0;
                    return reduce(frameValue, next1, inliningTarget1, reduce1_storageNode, INLINED_EXHAUSTED_PROFILE, INLINED_GET_ATTR_NODE, factory1);
                }
                Node inliningTarget2 = null;
                if (selfValue instanceof PIntegerSequenceIterator next2) {
                    inliningTarget2 = this;
                    PythonObjectFactory factory2Shared = this.factory;
                    PythonObjectFactory factory2;
                    if (factory2Shared != null) {
                        factory2 = factory2Shared;
                    } else {
                        factory2 = this.insert(PythonObjectFactory.create());
                        if (factory2 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory == null) {
                        VarHandle.storeStoreFence();
                        this.factory = factory2;
                    }
                    state_0 |= 4;
                    this.state_0_ = state_0;
                    return reduce(frameValue, next2, inliningTarget2, INLINED_GET_ATTR_NODE, factory2);
                }
                Node inliningTarget3 = null;
                if (selfValue instanceof PPrimitiveIterator next3) {
                    inliningTarget3 = this;
                    PythonObjectFactory factory3Shared = this.factory;
                    PythonObjectFactory factory3;
                    if (factory3Shared != null) {
                        factory3 = factory3Shared;
                    } else {
                        factory3 = this.insert(PythonObjectFactory.create());
                        if (factory3 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory == null) {
                        VarHandle.storeStoreFence();
                        this.factory = factory3;
                    }
                    state_0 |= 8;
                    this.state_0_ = state_0;
                    return reduce(frameValue, next3, inliningTarget3, INLINED_GET_ATTR_NODE, factory3);
                }
                Node inliningTarget4 = null;
                if (selfValue instanceof PStringIterator next4) {
                    inliningTarget4 = this;
                    PythonObjectFactory factory4Shared = this.factory;
                    PythonObjectFactory factory4;
                    if (factory4Shared != null) {
                        factory4 = factory4Shared;
                    } else {
                        factory4 = this.insert(PythonObjectFactory.create());
                        if (factory4 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory == null) {
                        VarHandle.storeStoreFence();
                        this.factory = factory4;
                    }
                    state_0 |= 0x10;
                    this.state_0_ = state_0;
                    return reduce(frameValue, next4, inliningTarget4, INLINED_GET_ATTR_NODE, factory4);
                }
                Node inliningTarget5 = null;
                if (selfValue instanceof PIntRangeIterator next5_) {
                    inliningTarget5 = this;
                    PythonObjectFactory factory5Shared = this.factory;
                    PythonObjectFactory factory5;
                    if (factory5Shared != null) {
                        factory5 = factory5Shared;
                    } else {
                        factory5 = this.insert(PythonObjectFactory.create());
                        if (factory5 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory == null) {
                        VarHandle.storeStoreFence();
                        this.factory = factory5;
                    }
                    state_0 |= 0x20;
                    this.state_0_ = state_0;
                    return reduce(frameValue, next5_, inliningTarget5, INLINED_GET_ATTR_NODE, factory5);
                }
                Node inliningTarget6 = null;
                if (selfValue instanceof PBigRangeIterator next6) {
                    inliningTarget6 = this;
                    PythonObjectFactory factory6Shared = this.factory;
                    PythonObjectFactory factory6;
                    if (factory6Shared != null) {
                        factory6 = factory6Shared;
                    } else {
                        factory6 = this.insert(PythonObjectFactory.create());
                        if (factory6 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory == null) {
                        VarHandle.storeStoreFence();
                        this.factory = factory6;
                    }
                    state_0 |= 0x40;
                    this.state_0_ = state_0;
                    return reduce(frameValue, next6, inliningTarget6, INLINED_GET_ATTR_NODE, factory6);
                }
                if (selfValue instanceof PSequenceIterator next7) {
                    Node inliningTarget7 = null;
                    if (next7.isPSequence()) {
                        inliningTarget7 = this;
                        PythonObjectFactory factory7Shared = this.factory;
                        PythonObjectFactory factory7;
                        if (factory7Shared != null) {
                            factory7 = factory7Shared;
                        } else {
                            factory7 = this.insert(PythonObjectFactory.create());
                            if (factory7 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory == null) {
                            VarHandle.storeStoreFence();
                            this.factory = factory7;
                        }
                        state_0 |= 0x80;
                        this.state_0_ = state_0;
                        return reduce(frameValue, next7, inliningTarget7, INLINED_GET_ATTR_NODE, factory7);
                    }
                    Node inliningTarget8 = null;
                    if (!next7.isPSequence()) {
                        inliningTarget8 = this;
                        PythonObjectFactory factory8Shared = this.factory;
                        PythonObjectFactory factory8;
                        if (factory8Shared != null) {
                            factory8 = factory8Shared;
                        } else {
                            factory8 = this.insert(PythonObjectFactory.create());
                            if (factory8 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory == null) {
                            VarHandle.storeStoreFence();
                            this.factory = factory8;
                        }
                        state_0 |= 0x100;
                        this.state_0_ = state_0;
                        return reduceNonSeq(frameValue, next7, inliningTarget8, INLINED_GET_ATTR_NODE, factory8);
                    }
                }
                // Fallback: creates FallbackData to hold the raise node's fields, publishes it and
                // sets bit 0x200.
                Node inliningTarget9 = null;
                FallbackData fallback_cacheData = this.insert(new FallbackData());
                inliningTarget9 = fallback_cacheData;
                VarHandle.storeStoreFence();
                this.fallback_cache = fallback_cacheData;
                state_0 |= 0x200;
                this.state_0_ = state_0;
                return IteratorBuiltins.ReduceNode.other(selfValue, inliningTarget9, INLINED_FALLBACK_RAISE_NODE_);
            }

            /**
             * Holds the fallback raise node's single state bit and Node slot.
             */
            @GeneratedBy(IteratorBuiltins.ReduceNode.class)
            @DenyReplace
            private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int fallback_state_0_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node fallback_raiseNode__field1_;

                FallbackData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Stateless singleton factory for the setstate node; createNode accepts only an empty argument
     * array.
     */
    @GeneratedBy(IteratorBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<IteratorBuiltins.SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<IteratorBuiltins.SetStateNode> getNodeClass() {
            return IteratorBuiltins.SetStateNode.class;
        }

        /**
         * Two entries, one for the self argument and one for the state value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IteratorBuiltins.SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IteratorBuiltins.SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IteratorBuiltins.SetStateNode create() {
            return new SetStateNodeGen();
        }

        /**
         * Three cases: big-range iterators, other builtin iterators, and a fallback for everything
         * else.
         */
        @GeneratedBy(IteratorBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends IteratorBuiltins.SetStateNode {

            /**
             * state_0_ layout: bits 0 to 2 for the cases, 3 to 12 for the big-integer cast, 13 to
             * 17 for the size conversion, 18 for the fallback raise node.
             */
            private static final InlineSupport.StateField STATE_0_SetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final CastToJavaBigIntegerNode INLINED_SETSTATE0_CAST_TO_JAVA_BIG_INTEGER_NODE_ = CastToJavaBigIntegerNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaBigIntegerNode.class, new InlineSupport.InlinableField[]{SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(3, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setstate0_castToJavaBigIntegerNode__field1_", Node.class)}));
            private static final PyNumberAsSizeNode INLINED_SETSTATE1_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, new InlineSupport.InlinableField[]{SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(13, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setstate1_asSizeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setstate1_asSizeNode__field2_", Node.class)}));
            private static final PRaiseNode.Lazy INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(18, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fallback_raiseNode__field1_", Node.class)}));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setstate0_castToJavaBigIntegerNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setstate1_asSizeNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setstate1_asSizeNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node fallback_raiseNode__field1_;

            private SetStateNodeGen() {
            }

            /**
             * False when selfValue belongs to a typed case: a PBigRangeIterator whose bit is still
             * clear, or any other PBuiltinIterator. A PBigRangeIterator with bit 0 set passes the
             * guard, but execute's first branch already catches it before the fallback is reached.
             */
            private boolean fallbackGuard_(int state_0, Object selfValue, Object valueValue) {
                if ((state_0 & 1) == 0 && selfValue instanceof PBigRangeIterator) {
                    return false;
                }
                if (selfValue instanceof PBuiltinIterator next0_ && !IteratorBuiltins.SetStateNode.isPBigRangeIterator(next0_)) {
                    return false;
                }
                return true;
            }

            /**
             * Fast path over bits 0 to 2 (mask 7). The big-range case casts the value to a Java
             * BigInteger; other builtin iterators convert it with PyNumberAsSizeNode and the
             * frame.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state_0 = this.state_0_;
                if ((state_0 & 7) != 0) {
                    if ((state_0 & 1) != 0 && selfValue instanceof PBigRangeIterator next9) {
                        Node inliningTarget = this;
                        return IteratorBuiltins.SetStateNode.setstate(next9, valueValue, inliningTarget, INLINED_SETSTATE0_CAST_TO_JAVA_BIG_INTEGER_NODE_);
                    }
                    // isPBigRangeIterator excludes big ranges, so the two typed cases never
                    // overlap.
                    if ((state_0 & 2) != 0 && selfValue instanceof PBuiltinIterator next0_ && !IteratorBuiltins.SetStateNode.isPBigRangeIterator(next0_)) {
                        Node inliningTarget1 = this;
                        return IteratorBuiltins.SetStateNode.setstate(frameValue, next0_, valueValue, inliningTarget1, INLINED_SETSTATE1_AS_SIZE_NODE_);
                    }
                    // Fallback last, gated by fallbackGuard_, so a typed value whose case isn't
                    // enabled yet respecializes instead.
                    if ((state_0 & 4) != 0) {
                        Node inliningTarget2 = this;
                        if (this.fallbackGuard_(state_0, selfValue, valueValue)) {
                            return IteratorBuiltins.SetStateNode.other(selfValue, valueValue, inliningTarget2, INLINED_FALLBACK_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, selfValue, valueValue);
            }

            /**
             * Every value is accepted here: a PBigRangeIterator, another builtin iterator, or
             * anything else through other. No exception path exists in this method.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                if (selfValue instanceof PBigRangeIterator next9) {
                    inliningTarget = this;
                    state_0 |= 1;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.SetStateNode.setstate(next9, valueValue, inliningTarget, INLINED_SETSTATE0_CAST_TO_JAVA_BIG_INTEGER_NODE_);
                }
                Node inliningTarget1 = null;
                if (selfValue instanceof PBuiltinIterator next0_ && !IteratorBuiltins.SetStateNode.isPBigRangeIterator(next0_)) {
                    inliningTarget1 = this;
                    state_0 |= 2;
                    this.state_0_ = state_0;
                    return IteratorBuiltins.SetStateNode.setstate(frameValue, next0_, valueValue, inliningTarget1, INLINED_SETSTATE1_AS_SIZE_NODE_);
                }
                Node inliningTarget2 = null;
                inliningTarget2 = this;
                state_0 |= 4;
                this.state_0_ = state_0;
                return IteratorBuiltins.SetStateNode.other(selfValue, valueValue, inliningTarget2, INLINED_FALLBACK_RAISE_NODE_);
            }
        }
    }
}
