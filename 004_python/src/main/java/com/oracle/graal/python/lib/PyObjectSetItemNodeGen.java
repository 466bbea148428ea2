/*
 * Dispatches an item-assignment operation with three arguments after a leading node (a target
 * object, a key and a value), either to a list path or to a path chosen from the target's type
 * slots. The outer node has two specializations: one for a builtin list, one generic. The generic
 * one fetches the object's TpSlots and hands them to a nested generic node. That nested node picks
 * the mapping-assignment slot if present, else the sequence-assignment slot (with a non-negative
 * int fast path), else raises an error. The cached, inlined and uncached variants all share these
 * rules; cached and inlined ones record specializations in small bit sets and rewrite them on
 * first use.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscriptFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItem;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItemFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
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

/**
 * Cached form of the outer node; state_0_ bit 0 marks the list specialization and bit 1 the
 * generic one, and the generic bit, once set, keeps the list bit cleared for good.
 */
@GeneratedBy(PyObjectSetItem.class)
public final class PyObjectSetItemNodeGen extends PyObjectSetItem {

    /**
     * One int field, GenericData.generic_state_0_, is shared by both inlined children of the
     * generic specialization, so each gets its own slice of bits through subUpdater.
     */
    private static final InlineSupport.StateField GENERIC_PY_OBJECT_SET_ITEM_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");
    /**
     * The slot lookup node owns bits 0 to 23 of the shared state, and its three reference fields
     * live in GenericData.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GENERIC_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, PyObjectSetItemNodeGen.GENERIC_PY_OBJECT_SET_ITEM_GENERIC_STATE_0_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field3_", Object.class)));
    /**
     * The nested generic node owns the next 4 bits (24 to 27), matching the 4-bit state that
     * PyObjectSetItemGenericNodeGen.inline asks for, plus four node fields in GenericData.
     */
    private static final PyObjectSetItem.PyObjectSetItemGeneric INLINED_GENERIC_GENERIC_NODE_ = PyObjectSetItemGenericNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetItem.PyObjectSetItemGeneric.class, PyObjectSetItemNodeGen.GENERIC_PY_OBJECT_SET_ITEM_GENERIC_STATE_0_UPDATER.subUpdater(24, 4), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field3_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field4_", Node.class)));

    /**
     * Single shared instance returned by getUncached; it keeps no state of its own.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit set of active specializations: 0 means nothing has run yet, 0b1 list, 0b10 generic;
     * CompilationFinal lets compiled code treat the current value as a constant.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Cached subscript node for the list path; it is non-null only while bit 0 is set, and
     * executeAndSpecialize sets it back to null when generic takes over.
     */
    @Node.Child private ListBuiltins.SetSubscriptNode list_setItemNode_;
    /**
     * Holder node for the generic path; the inlined children write their state and children into
     * its fields, so the same instance must be passed to doGeneric.
     */
    @Node.Child private GenericData generic_cache;

    private PyObjectSetItemNodeGen() {
    }

    @Override
    public void execute(Frame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
        // The state is read once into a local, so every guard below tests one consistent snapshot.
        int state_0 = this.state_0_;
        if (state_0 != 0) {
            // The list path applies only when its bit is on and the target is a PList; any other
            // target falls on to the generic check or to respecialization.
            if ((state_0 & 0b1) != 0 /* is-active list */ && arg1Value instanceof PList arg1Value_) {
                ListBuiltins.SetSubscriptNode setItemNode__ = this.list_setItemNode_;
                // A null cache despite its bit being set does not fail; the call just falls
                // through and is respecialized.
                if (setItemNode__ != null) {
                    // A PList that fails PGuards.isBuiltinList is not handled here; with only bit
                    // 0 set it reaches executeAndSpecialize, which then activates generic.
                    if ((PGuards.isBuiltinList(arg1Value_))) {
                        PyObjectSetItem.doList((VirtualFrame)frameValue, arg1Value_, arg2Value, arg3Value, setItemNode__);
                        return;
                    }
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active generic */) {
                GenericData s1_ = this.generic_cache;
                if (s1_ != null) {
                    // s1_ is given as the inlining node, because the static inlined children
                    // address their fields inside that GenericData instance.
                    PyObjectSetItem.doGeneric((VirtualFrame)frameValue, s1_, arg1Value, arg2Value, arg3Value, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
                    return;
                }
            }
        }
        // No active specialization matched, so compiled code is invalidated before the state
        // changes; the next compilation then sees the new bits.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
    }

    /**
     * Picks and records a specialization for the current arguments, then runs it. Example: with
     * state 0b01 and a non-list target, the list guard fails, so generic is added and the list bit
     * removed: (0b01 & 0xfffffffe) | 0b10 = 0b10.
     */
    private void executeAndSpecialize(Frame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
        int state_0 = this.state_0_;
        // The list path is only installed while generic is inactive, so the node never goes back
        // from generic to list.
        if ((state_0 & 0b10) == 0 /* is-not generic */ && arg1Value instanceof PList arg1Value_ && (PGuards.isBuiltinList(arg1Value_))) {
            // insert adopts the new node as a child of this node before it is stored in the field.
            ListBuiltins.SetSubscriptNode setItemNode__ = (ListBuiltins.SetSubscriptNode) insert(ListBuiltinsFactory.SetSubscriptNodeFactory.create());
            Objects.requireNonNull(setItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes the new node's fields visible before the field and state writes that
            // publish it, so a thread that sees the bit also sees an initialized cache.
            VarHandle.storeStoreFence();
            this.list_setItemNode_ = setItemNode__;
            state_0 = state_0 | 0b1 /* add-active list */;
            // The state is written after the cache field, so readers never see the bit set with no
            // cache behind it.
            this.state_0_ = state_0;
            PyObjectSetItem.doList((VirtualFrame)frameValue, arg1Value_, arg2Value, arg3Value, setItemNode__);
            return;
        }
        // Every case that fails the list guard lands here, including builtin lists once generic is
        // already active.
        GenericData s1_ = (GenericData) insert(new GenericData());
        VarHandle.storeStoreFence();
        this.generic_cache = s1_;
        // Generic covers lists too, so the list cache is dropped and its bit cleared to keep only
        // one path active.
        this.list_setItemNode_ = null;
        state_0 = (state_0 & 0xfffffffe) /* remove-active list */;
        state_0 = state_0 | 0b10 /* add-active generic */;
        this.state_0_ = state_0;
        PyObjectSetItem.doGeneric((VirtualFrame)frameValue, s1_, arg1Value, arg2Value, arg3Value, INLINED_GENERIC_GET_SLOTS_NODE_, INLINED_GENERIC_GENERIC_NODE_);
    }

    /**
     * Returns a fresh cached node with state 0; the first execute call always goes through
     * executeAndSpecialize.
     */
    @NeverDefault
    public static PyObjectSetItem create() {
        return new PyObjectSetItemNodeGen();
    }

    @NeverDefault
    public static PyObjectSetItem getUncached() {
        return UNCACHED;
    }

    /**
     * The host must provide 2 state bits (list and generic) and two node references (the list
     * subscript node and the GenericData holder), in the order the Inlined constructor reads them.
     */
    @NeverDefault
    public static PyObjectSetItem inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyObjectSetItem.class)
    @DenyReplace
    private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Shared state int sliced by the static updaters: bits 0 to 23 for the slot lookup, bits
         * 24 to 27 for the nested generic node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getSlotsNode__field2_;
        /**
         * The slot lookup keeps one non-node value here; it is CompilationFinal rather than a
         * child.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object generic_getSlotsNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_genericNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_genericNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_genericNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_genericNode__field4_;

        GenericData() {
        }

        /**
         * Gives InlineSupport private access to this class's fields so the updaters and reference
         * fields above can read and write them.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    @GeneratedBy(PyObjectSetItem.class)
    @DenyReplace
    private static final class Uncached extends PyObjectSetItem implements UnadoptableNode {

        @Override
        public void execute(Frame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            // The transfer is done before any work, so a compiled caller that reaches this variant
            // leaves compiled code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // arg0Value is passed where the cached path passes GenericData, since the uncached
            // children keep no state that would need a holder node.
            PyObjectSetItem.doGeneric((VirtualFrame)frameValue, arg0Value, arg1Value, arg2Value, arg3Value, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), PyObjectSetItemGenericNodeGen.getUncached());
        }
    }

    @GeneratedBy(PyObjectSetItem.class)
    @DenyReplace
    private static final class Inlined extends PyObjectSetItem implements UnadoptableNode {

        /**
         * Host-side 2-bit state with the same bit meanings as the cached form's state_0_.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<ListBuiltins.SetSubscriptNode> list_setItemNode_;
        private final InlineSupport.ReferenceField<GenericData> generic_cache;
        private final TpSlots.GetObjectSlotsNode generic_getSlotsNode_;
        private final PyObjectSetItem.PyObjectSetItemGeneric generic_genericNode_;

        /**
         * Indexes 0, 1 and 2 follow the order of the RequiredFields in inline: state first, then
         * the list node, then the GenericData holder.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectSetItem.class);
            this.state_0_ = target.getState(0, 2);
            this.list_setItemNode_ = target.getReference(1, ListBuiltins.SetSubscriptNode.class);
            this.generic_cache = target.getReference(2, GenericData.class);
            // The children bind to GenericData fields, not to the host, so they only work when
            // doGeneric gets the GenericData from generic_cache.
            this.generic_getSlotsNode_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, PyObjectSetItemNodeGen.GENERIC_PY_OBJECT_SET_ITEM_GENERIC_STATE_0_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field3_", Object.class)));
            this.generic_genericNode_ = PyObjectSetItemGenericNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetItem.PyObjectSetItemGeneric.class, PyObjectSetItemNodeGen.GENERIC_PY_OBJECT_SET_ITEM_GENERIC_STATE_0_UPDATER.subUpdater(24, 4), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field3_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_genericNode__field4_", Node.class)));
        }

        @Override
        public void execute(Frame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            // State and caches are read from arg0Value, the host node, so one Inlined instance can
            // serve many hosts.
            int state_0 = this.state_0_.get(arg0Value);
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active list */ && arg1Value instanceof PList arg1Value_) {
                    ListBuiltins.SetSubscriptNode setItemNode__ = (ListBuiltins.SetSubscriptNode) this.list_setItemNode_.get(arg0Value);
                    if (setItemNode__ != null) {
                        if ((PGuards.isBuiltinList(arg1Value_))) {
                            PyObjectSetItem.doList((VirtualFrame)frameValue, arg1Value_, arg2Value, arg3Value, setItemNode__);
                            return;
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active generic */) {
                    GenericData s1_ = (GenericData) this.generic_cache.get(arg0Value);
                    if (s1_ != null) {
                        PyObjectSetItem.doGeneric((VirtualFrame)frameValue, s1_, arg1Value, arg2Value, arg3Value, this.generic_getSlotsNode_, this.generic_genericNode_);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        /**
         * Same selection rules as the cached executeAndSpecialize, with each read and write routed
         * through the host's fields.
         */
        private void executeAndSpecialize(Frame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = this.state_0_.get(arg0Value);
            if ((state_0 & 0b10) == 0 /* is-not generic */ && arg1Value instanceof PList arg1Value_ && (PGuards.isBuiltinList(arg1Value_))) {
                // The new node is adopted by the host, arg0Value, because this Inlined object is
                // not part of the tree.
                ListBuiltins.SetSubscriptNode setItemNode__ = (ListBuiltins.SetSubscriptNode) arg0Value.insert(ListBuiltinsFactory.SetSubscriptNodeFactory.create());
                Objects.requireNonNull(setItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.list_setItemNode_.set(arg0Value, setItemNode__);
                state_0 = state_0 | 0b1 /* add-active list */;
                this.state_0_.set(arg0Value, state_0);
                PyObjectSetItem.doList((VirtualFrame)frameValue, arg1Value_, arg2Value, arg3Value, setItemNode__);
                return;
            }
            GenericData s1_ = (GenericData) arg0Value.insert(new GenericData());
            VarHandle.storeStoreFence();
            this.generic_cache.set(arg0Value, s1_);
            // As in the cached form, activating generic clears the list reference and then removes
            // bit 0.
            this.list_setItemNode_.set(arg0Value, null);
            state_0 = (state_0 & 0xfffffffe) /* remove-active list */;
            state_0 = state_0 | 0b10 /* add-active generic */;
            this.state_0_.set(arg0Value, state_0);
            PyObjectSetItem.doGeneric((VirtualFrame)frameValue, s1_, arg1Value, arg2Value, arg3Value, this.generic_getSlotsNode_, this.generic_genericNode_);
        }
    }

    @GeneratedBy(PyObjectSetItem.PyObjectSetItemGeneric.class)
    static final class PyObjectSetItemGenericNodeGen {

        /**
         * State updater for the single int in MappingData, which the inlined mapping-slot call
         * node uses.
         */
        private static final InlineSupport.StateField MAPPING_PY_OBJECT_SET_ITEM_GENERIC_MAPPING_STATE_0_UPDATER = InlineSupport.StateField.create(MappingData.lookup_(), "mapping_state_0_");
        /**
         * State updater for SequenceFastPathData, used by the slot call of the int-key fast path.
         */
        private static final InlineSupport.StateField SEQUENCE_FAST_PATH_PY_OBJECT_SET_ITEM_GENERIC_SEQUENCE_FAST_PATH_STATE_0_UPDATER = InlineSupport.StateField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_state_0_");
        /**
         * State updater for SequenceData, split between the index conversion node and the slot
         * call node.
         */
        private static final InlineSupport.StateField SEQUENCE_PY_OBJECT_SET_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER = InlineSupport.StateField.create(SequenceData.lookup_(), "sequence_state_0_");

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PyObjectSetItem.PyObjectSetItemGeneric getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static PyObjectSetItem.PyObjectSetItemGeneric inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyObjectSetItem.PyObjectSetItemGeneric.class)
        @DenyReplace
        private static final class MappingData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mapping_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callNode__field5_;

            MappingData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(PyObjectSetItem.PyObjectSetItemGeneric.class)
        @DenyReplace
        private static final class SequenceFastPathData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sequenceFastPath_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceFastPath_callSqItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceFastPath_callSqItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceFastPath_callSqItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceFastPath_callSqItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceFastPath_callSqItem__field5_;

            SequenceFastPathData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(PyObjectSetItem.PyObjectSetItemGeneric.class)
        @DenyReplace
        private static final class SequenceData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sequence_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_indexForSqSlot__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_indexForSqSlot__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_callSqItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_callSqItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_callSqItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_callSqItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_callSqItem__field5_;

            SequenceData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(PyObjectSetItem.PyObjectSetItemGeneric.class)
        @DenyReplace
        private static final class Uncached extends PyObjectSetItem.PyObjectSetItemGeneric implements UnadoptableNode {

            @Override
            public void execute(Frame frameValue, Node arg0Value, Object arg1Value, TpSlots arg2Value, Object arg3Value, Object arg4Value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The mapping slot is tried first, so a type with both a mapping and a sequence
                // assignment slot always goes through doMapping.
                if (arg2Value.mp_ass_subscript() != null) {
                    PyObjectSetItem.PyObjectSetItemGeneric.doMapping((VirtualFrame)frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, TpSlotMpAssSubscriptFactory.CallSlotMpAssSubscriptNodeGen.getUncached());
                    return;
                }
                // Only reached with no mapping slot; there is no int fast path here, so any key
                // goes to doSequence with an uncached index conversion.
                if (arg2Value.mp_ass_subscript() == null && arg2Value.sq_ass_item() != null) {
                    PyObjectSetItem.PyObjectSetItemGeneric.doSequence((VirtualFrame)frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, PySequenceGetItemNodeGen.IndexForSqSlotNodeGen.getUncached(), TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen.getUncached());
                    return;
                }
                // Neither slot is present, so the case is passed to error with the uncached raise
                // node.
                PyObjectSetItem.PyObjectSetItemGeneric.error(arg1Value, arg2Value, arg3Value, arg4Value, PRaiseNode.getUncached());
            }
        }

        @GeneratedBy(PyObjectSetItem.PyObjectSetItemGeneric.class)
        @DenyReplace
        private static final class Inlined extends PyObjectSetItem.PyObjectSetItemGeneric implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<MappingData> mapping_cache;
            private final InlineSupport.ReferenceField<SequenceFastPathData> sequenceFastPath_cache;
            private final InlineSupport.ReferenceField<SequenceData> sequence_cache;
            /**
             * Raise node cached for the fallback path, set when fallback is first activated.
             */
            private final InlineSupport.ReferenceField<PRaiseNode> fallback_raiseNode_;
            private final TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode mapping_callNode_;
            private final TpSlotSqAssItem.CallSlotSqAssItemNode sequenceFastPath_callSqItem_;
            private final PySequenceGetItemNode.IndexForSqSlot sequence_indexForSqSlot_;
            private final TpSlotSqAssItem.CallSlotSqAssItemNode sequence_callSqItem_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyObjectSetItem.PyObjectSetItemGeneric.class);
                // References 1 to 4 follow the order of the RequiredFields in inline: mapping,
                // fast path, sequence, then the raise node.
                this.state_0_ = target.getState(0, 4);
                this.mapping_cache = target.getReference(1, MappingData.class);
                this.sequenceFastPath_cache = target.getReference(2, SequenceFastPathData.class);
                this.sequence_cache = target.getReference(3, SequenceData.class);
                this.fallback_raiseNode_ = target.getReference(4, PRaiseNode.class);
                this.mapping_callNode_ = TpSlotMpAssSubscriptFactory.CallSlotMpAssSubscriptNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class, PyObjectSetItemGenericNodeGen.MAPPING_PY_OBJECT_SET_ITEM_GENERIC_MAPPING_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field1_", Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field2_", Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field3_", Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field4_", Node.class), InlineSupport.ReferenceField.create(MappingData.lookup_(), "mapping_callNode__field5_", Node.class)));
                this.sequenceFastPath_callSqItem_ = TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSqAssItem.CallSlotSqAssItemNode.class, PyObjectSetItemGenericNodeGen.SEQUENCE_FAST_PATH_PY_OBJECT_SET_ITEM_GENERIC_SEQUENCE_FAST_PATH_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field1_", Node.class), InlineSupport.ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field2_", Node.class), InlineSupport.ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field3_", Node.class), InlineSupport.ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field4_", Node.class), InlineSupport.ReferenceField.create(SequenceFastPathData.lookup_(), "sequenceFastPath_callSqItem__field5_", Node.class)));
                // The index conversion takes bits 0 to 3 of sequence_state_0_.
                this.sequence_indexForSqSlot_ = PySequenceGetItemNodeGen.IndexForSqSlotNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceGetItemNode.IndexForSqSlot.class, PyObjectSetItemGenericNodeGen.SEQUENCE_PY_OBJECT_SET_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_indexForSqSlot__field1_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_indexForSqSlot__field2_", Node.class)));
                // The sequence slot call takes bits 4 to 9 of the same int, so the two slices do
                // not overlap.
                this.sequence_callSqItem_ = TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSqAssItem.CallSlotSqAssItemNode.class, PyObjectSetItemGenericNodeGen.SEQUENCE_PY_OBJECT_SET_ITEM_GENERIC_SEQUENCE_STATE_0_UPDATER.subUpdater(4, 6), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field1_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field2_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field3_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field4_", Node.class), InlineSupport.ReferenceField.create(SequenceData.lookup_(), "sequence_callSqItem__field5_", Node.class)));
            }

            /**
             * The fallback may run only when no specialization that is still inactive would accept
             * the arguments. Example: with state 0b1000 and slots where mp_ass_subscript is null
             * but sq_ass_item is not, sequence is inactive and matches, so this returns false and
             * the call is respecialized into sequence.
             */
            private boolean fallbackGuard_(int state_0, Node arg0Value, Object arg1Value, TpSlots arg2Value, Object arg3Value, Object arg4Value) {
                if ((state_0 & 0b1) == 0 /* is-not active mapping */) {
                    if (arg2Value.mp_ass_subscript() != null) {
                        return false;
                    }
                }
                if ((state_0 & 0b100) == 0 /* is-not active sequence */) {
                    if (arg2Value.mp_ass_subscript() == null && arg2Value.sq_ass_item() != null) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void execute(Frame frameValue, Node arg0Value, Object arg1Value, TpSlots arg2Value, Object arg3Value, Object arg4Value) {
                int state_0 = this.state_0_.get(arg0Value);
                if (state_0 != 0) {
                    // Mapping is checked first, keeping the same precedence as the uncached form.
                    if ((state_0 & 0b1) != 0 /* is-active mapping */) {
                        MappingData s0_ = (MappingData) this.mapping_cache.get(arg0Value);
                        if (s0_ != null) {
                            if (arg2Value.mp_ass_subscript() != null) {
                                PyObjectSetItem.PyObjectSetItemGeneric.doMapping((VirtualFrame)frameValue, s0_, arg1Value, arg2Value, arg3Value, arg4Value, this.mapping_callNode_);
                                return;
                            }
                        }
                    }
                    // The fast path needs a boxed Integer key; a Long or other key skips it even
                    // if its value is small.
                    if ((state_0 & 0b10) != 0 /* is-active sequenceFastPath */ && arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        SequenceFastPathData s1_ = (SequenceFastPathData) this.sequenceFastPath_cache.get(arg0Value);
                        if (s1_ != null) {
                            if (arg2Value.mp_ass_subscript() == null && arg2Value.sq_ass_item() != null
                                            && ((arg3Value_ >= 0))) {
                                PyObjectSetItem.PyObjectSetItemGeneric.doSequenceFastPath((VirtualFrame)frameValue, s1_, arg1Value, arg2Value, arg3Value_, arg4Value, this.sequenceFastPath_callSqItem_);
                                return;
                            }
                        }
                    }
                    // One combined test skips both sequence and fallback checks when neither bit
                    // is set.
                    if ((state_0 & 0b1100) /* is-active sequence||fallback */ != 0) {
                        if ((state_0 & 0b100) != 0 /* is-active sequence */) {
                            SequenceData s2_ = (SequenceData) this.sequence_cache.get(arg0Value);
                            if (s2_ != null) {
                                if (arg2Value.mp_ass_subscript() == null && arg2Value.sq_ass_item() != null) {
                                    PyObjectSetItem.PyObjectSetItemGeneric.doSequence((VirtualFrame)frameValue, s2_, arg1Value, arg2Value, arg3Value, arg4Value, this.sequence_indexForSqSlot_, this.sequence_callSqItem_);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active fallback */) {
                            PRaiseNode raiseNode__ = (PRaiseNode) this.fallback_raiseNode_.get(arg0Value);
                            if (raiseNode__ != null) {
                                // Without this guard a cached fallback could raise an error for a
                                // slot set that a not-yet-active specialization would handle.
                                if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value)) {
                                    PyObjectSetItem.PyObjectSetItemGeneric.error(arg1Value, arg2Value, arg3Value, arg4Value, raiseNode__);
                                    return;
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            /**
             * Picks in the order mapping, fast path, sequence, fallback, records it in the host
             * state, then runs it.
             */
            private void executeAndSpecialize(Frame frameValue, Node arg0Value, Object arg1Value, TpSlots arg2Value, Object arg3Value, Object arg4Value) {
                int state_0 = this.state_0_.get(arg0Value);
                // A mapping slot wins regardless of the current state bits, and mapping leaves
                // other bits untouched.
                if (arg2Value.mp_ass_subscript() != null) {
                    MappingData s0_ = (MappingData) arg0Value.insert(new MappingData());
                    VarHandle.storeStoreFence();
                    this.mapping_cache.set(arg0Value, s0_);
                    state_0 = state_0 | 0b1 /* add-active mapping */;
                    this.state_0_.set(arg0Value, state_0);
                    PyObjectSetItem.PyObjectSetItemGeneric.doMapping((VirtualFrame)frameValue, s0_, arg1Value, arg2Value, arg3Value, arg4Value, this.mapping_callNode_);
                    return;
                }
                // The fast path is only added while sequence is inactive, so once the general
                // sequence path exists ints go through it too.
                if ((state_0 & 0b100) == 0 /* is-not active sequence */ && arg3Value instanceof Integer) {
                    int arg3Value_ = (int) arg3Value;
                    if (arg2Value.mp_ass_subscript() == null && arg2Value.sq_ass_item() != null
                                    && ((arg3Value_ >= 0))) {
                        SequenceFastPathData s1_ = (SequenceFastPathData) arg0Value.insert(new SequenceFastPathData());
                        VarHandle.storeStoreFence();
                        this.sequenceFastPath_cache.set(arg0Value, s1_);
                        state_0 = state_0 | 0b10 /* add-active sequenceFastPath */;
                        this.state_0_.set(arg0Value, state_0);
                        PyObjectSetItem.PyObjectSetItemGeneric.doSequenceFastPath((VirtualFrame)frameValue, s1_, arg1Value, arg2Value, arg3Value_, arg4Value, this.sequenceFastPath_callSqItem_);
                        return;
                    }
                }
                // Replaces the fast path: its cache is cleared and bit 1 removed. Example: from
                // 0b0010 with key -1, (0b0010 & 0xfffffffd) | 0b100 = 0b0100.
                if (arg2Value.mp_ass_subscript() == null && arg2Value.sq_ass_item() != null) {
                    SequenceData s2_ = (SequenceData) arg0Value.insert(new SequenceData());
                    VarHandle.storeStoreFence();
                    this.sequence_cache.set(arg0Value, s2_);
                    this.sequenceFastPath_cache.set(arg0Value, null);
                    state_0 = (state_0 & 0xfffffffd) /* remove-active sequenceFastPath */;
                    state_0 = state_0 | 0b100 /* add-active sequence */;
                    this.state_0_.set(arg0Value, state_0);
                    PyObjectSetItem.PyObjectSetItemGeneric.doSequence((VirtualFrame)frameValue, s2_, arg1Value, arg2Value, arg3Value, arg4Value, this.sequence_indexForSqSlot_, this.sequence_callSqItem_);
                    return;
                }
                // Neither slot is present, so a raise node is created and checked for null, bit 3
                // is set, and error runs with it.
                PRaiseNode raiseNode__ = (PRaiseNode) arg0Value.insert(PRaiseNode.create());
                Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_raiseNode_.set(arg0Value, raiseNode__);
                state_0 = state_0 | 0b1000 /* add-active fallback */;
                this.state_0_.set(arg0Value, state_0);
                PyObjectSetItem.PyObjectSetItemGeneric.error(arg1Value, arg2Value, arg3Value, arg4Value, raiseNode__);
            }
        }
    }
}
