/*
 * Deletes the item at an int index of a container through PySequenceDelItemNode's execute, using
 * two specializations: doList for builtin PList containers, with a cached
 * ListBuiltins.SetItemNode, and doGeneric for any container, which uses a slots lookup, an index
 * adjustment, an sq_ass_item slot call and a lazy raise node. State bit 0 marks doList and bit 1
 * marks doGeneric. Once doGeneric is activated, doList is removed and the guard in
 * executeAndSpecialize stops it from returning. The helpers of doGeneric keep their state in a
 * separate GenericData child that is allocated on first generic use, so the host only carries 2
 * state bits and two references.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItem;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItemFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PySequenceDelItemNode.class)
public final class PySequenceDelItemNodeGen {

    @GeneratedBy(PySequenceDelItemNode.class)
    @DenyReplace
    private static final class Inlined extends PySequenceDelItemNode implements UnadoptableNode {

        /**
         * Only 2 bits: bit 0 for doList, bit 1 for doGeneric.
         */
        private final InlineSupport.StateField state_0_;
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<ListBuiltins.SetItemNode> list_setItemNode_;
        /**
         * Points to the GenericData child that holds all of doGeneric's helper state; it is null
         * until doGeneric is first activated.
         */
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<GenericData> generic_cache;
        /**
         * These four helpers are bound through the GENERIC_ updaters and ReferenceField.create on
         * GenericData fields, not on the host, so they work only when a GenericData instance is
         * passed as their node, as execute does.
         */
        private final TpSlots.GetObjectSlotsNode generic_getSlotsNode_;
        private final PySequenceGetItemNode.IndexForSqSlotInt generic_indexForSqSlot_;
        private final TpSlotSqAssItem.CallSlotSqAssItemNode generic_callSetItem_;
        private final PRaiseNode.Lazy generic_raiseNode_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PySequenceDelItemNode.class);
            this.state_0_ = target.getState(0, 2);
            this.list_setItemNode_ = target.getReference(1, ListBuiltins.SetItemNode.class);
            this.generic_cache = target.getReference(2, GenericData.class);
            // generic_state_0_ is split as getSlotsNode bits 0 to 23, indexForSqSlot bits 24 to 25
            // and callSetItem bits 26 to 31, which fills all 32 bits; the raise node therefore
            // takes bit 0 of generic_state_1_.
            this.generic_getSlotsNode_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, GENERIC_PY_SEQUENCE_DEL_ITEM_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field3_", Object.class)));
            this.generic_indexForSqSlot_ = PySequenceGetItemNodeGen.IndexForSqSlotIntNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceGetItemNode.IndexForSqSlotInt.class, GENERIC_PY_SEQUENCE_DEL_ITEM_NODE_GENERIC_STATE_0_UPDATER.subUpdater(24, 2), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_indexForSqSlot__field1_", Node.class)));
            this.generic_callSetItem_ = TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSqAssItem.CallSlotSqAssItemNode.class, GENERIC_PY_SEQUENCE_DEL_ITEM_NODE_GENERIC_STATE_0_UPDATER.subUpdater(26, 6), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_callSetItem__field1_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_callSetItem__field2_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_callSetItem__field3_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_callSetItem__field4_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_callSetItem__field5_", Node.class)));
            this.generic_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, GENERIC_PY_SEQUENCE_DEL_ITEM_NODE_GENERIC_STATE_1_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_raiseNode__field1_", Node.class)));
        }

        @Override
        public void execute(Frame frameValue, Node inliningTarget, Object container, int index) {
            int state_0 = state_0_.get(inliningTarget);
            // A zero state means nothing is specialized yet, so the code goes straight to
            // specialization.
            if (state_0 != 0) {
                // doList runs only when bit 0 is set, the container is a PList, the cached node is
                // present and isBuiltinList holds; if any of these fails, the doGeneric check
                // below is tried next.
                if ((state_0 & 0b1) != 0 /* is-active doList(VirtualFrame, PList, int, SetItemNode) */ && container instanceof PList) {
                    PList list = (PList) container;
                    {
                        ListBuiltins.SetItemNode setItemNode__ = (this.list_setItemNode_.get(inliningTarget));
                        if (setItemNode__ != null) {
                            if (PGuards.isBuiltinList(list)) {
                                doList((VirtualFrame) frameValue, list, index, setItemNode__);
                                return;
                            }
                        }
                    }
                }
                // doGeneric receives the GenericData node in the place of inliningTarget, so its
                // inlined helpers find their fields there.
                if ((state_0 & 0b10) != 0 /* is-active doGeneric(VirtualFrame, GenericData, Object, int, GetObjectSlotsNode, IndexForSqSlotInt, CallSlotSqAssItemNode, Lazy) */) {
                    GenericData generic__cache__field;
                    if ((generic__cache__field = this.generic_cache.get(inliningTarget)) != null) {
                        doGeneric((VirtualFrame) frameValue, generic__cache__field, container, index, this.generic_getSlotsNode_, this.generic_indexForSqSlot_, this.generic_callSetItem_, this.generic_raiseNode_);
                        return;
                    }
                }
            }
            // Leaves compiled code and invalidates it before changing state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, inliningTarget, container, index);
        }

        /**
         * doList is chosen only while doGeneric is inactive. Worked case: a builtin list first
         * sets state to 0b01; a later tuple reaches the generic branch and state becomes 0b10 with
         * the list node cleared; a later builtin list then fails the check below and is handled by
         * doGeneric.
         */
        private void executeAndSpecialize(Frame frameValue, Node inliningTarget, Object container, int index) {
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b10) == 0 /* is-not doGeneric(VirtualFrame, GenericData, Object, int, GetObjectSlotsNode, IndexForSqSlotInt, CallSlotSqAssItemNode, Lazy) */ && container instanceof PList) {
                PList list = (PList) container;
                {
                    if (PGuards.isBuiltinList(list)) {
                        // The node is inserted so that inliningTarget adopts it, then the fence
                        // publishes it fully built before the reference is stored.
                        ListBuiltins.SetItemNode setItemNode__ = inliningTarget.insert(ListBuiltinsFactory.SetItemNodeFactory.create());
                        Objects.requireNonNull(setItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.list_setItemNode_.set(inliningTarget, setItemNode__);
                        state_0 = state_0 | 0b1 /* add-active doList(VirtualFrame, PList, int, SetItemNode) */;
                        state_0_.set(inliningTarget, state_0);
                        doList((VirtualFrame) frameValue, list, index, setItemNode__);
                        return;
                    }
                }
            }
            // Reached when doList cannot apply. The new GenericData is inserted as a child of
            // inliningTarget and fenced before its reference is stored.
            GenericData generic__cache__field_ = inliningTarget.insert(new GenericData());
            VarHandle.storeStoreFence();
            this.generic_cache.set(inliningTarget, generic__cache__field_);
            // Clearing the list node and bit 0 makes doGeneric replace doList, so from now on
            // every container, lists included, goes through doGeneric.
            this.list_setItemNode_.set(inliningTarget, null);
            state_0 = state_0 & 0xfffffffe /* remove-active doList(VirtualFrame, PList, int, SetItemNode) */;
            state_0 = state_0 | 0b10 /* add-active doGeneric(VirtualFrame, GenericData, Object, int, GetObjectSlotsNode, IndexForSqSlotInt, CallSlotSqAssItemNode, Lazy) */;
            state_0_.set(inliningTarget, state_0);
            doGeneric((VirtualFrame) frameValue, generic__cache__field_, container, index, this.generic_getSlotsNode_, this.generic_indexForSqSlot_, this.generic_callSetItem_, this.generic_raiseNode_);
        }

    }

    /**
     * A child node that holds doGeneric's helper state. Its fields are accessed by name through
     * updaters, so each field name must match the strings used in the Inlined constructor and in
     * the two static updaters.
     */
    @GeneratedBy(PySequenceDelItemNode.class)
    @DenyReplace
    private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * CompilationFinal lets compiled code treat the state words as constants; the code above
         * invalidates before changing state.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_1_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic_getSlotsNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic_getSlotsNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object generic_getSlotsNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic_indexForSqSlot__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic_callSetItem__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic_callSetItem__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic_callSetItem__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic_callSetItem__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic_callSetItem__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic_raiseNode__field1_;

        GenericData() {
        }

        /**
         * Gives the field factories access to this class's private fields so that they can build
         * StateField and ReferenceField accessors.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * A stateless shared instance that always takes doGeneric with uncached helpers, passing
     * inliningTarget directly because it has no GenericData.
     */
    @GeneratedBy(PySequenceDelItemNode.class)
    @DenyReplace
    private static final class Uncached extends PySequenceDelItemNode implements UnadoptableNode {

        @Override
        public void execute(Frame frameValue, Node inliningTarget, Object container, int index) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            doGeneric((VirtualFrame) frameValue, inliningTarget, container, index, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), PySequenceGetItemNodeGen.IndexForSqSlotIntNodeGen.getUncached(), TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen.getUncached(), PRaiseNode.Lazy.getUncached());
        }

    }

    /**
     * Declares the host layout: one 2-bit state, then two references, matching indices 0, 1 and 2
     * in the Inlined constructor.
     */
    @NeverDefault
    public static PySequenceDelItemNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @NeverDefault
    public static PySequenceDelItemNode getUncached() {
        return UNCACHED;
    }

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Shared by all Inlined instances; these updaters address the state fields of whichever
     * GenericData node is passed to them.
     */
    private static final InlineSupport.StateField GENERIC_PY_SEQUENCE_DEL_ITEM_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");
    private static final InlineSupport.StateField GENERIC_PY_SEQUENCE_DEL_ITEM_NODE_GENERIC_STATE_1_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_1_");
}
