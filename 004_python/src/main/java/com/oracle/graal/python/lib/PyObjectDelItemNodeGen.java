/*
 * Routes a delete-item request for an object and key to one of PyObjectDelItem's handlers. A
 * builtin list goes to doList with a cached ListBuiltins.SetSubscriptNode. Anything else goes to
 * doGeneric, which reads the object's type slots and hands off to the nested
 * PyObjectDelItemGeneric node. That node chooses a mapping handler, a sequence handler (with a
 * fast path for non-negative int keys) or an error handler. Each node keeps a bit set of active
 * cases that only changes on the slow path; the fast path checks those bits and calls the matching
 * handler.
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
 * Cached, adopted form of the node; create() builds it and it keeps its state and child caches in
 * its own fields. Bit 0 of state marks the list case and bit 1 marks the generic case.
 */
@GeneratedBy(PyObjectDelItem.class)
public final class PyObjectDelItemNodeGen extends PyObjectDelItem {
    /**
     * Covers the int generic_state_0_ inside a GenericCache instance, so the two inlined helpers
     * below keep their state bits in whichever GenericCache is passed to them as the inlining
     * target.
     */
    private static final InlineSupport.StateField GENERIC_STATE_UPDATER = InlineSupport.StateField.create(GenericCache.lookup(), "generic_state_0_");
    /**
     * The slot lookup helper gets bits 0 to 23 of GenericCache.generic_state_0_ and three
     * reference fields of GenericCache; it is shared by every instance because all per-instance
     * data lives in the GenericCache node.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GENERIC_GET_SLOTS_NODE = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, PyObjectDelItemNodeGen.GENERIC_STATE_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_getSlotsNode__field3_", Object.class)));
    /**
     * The nested generic node gets bits 24 to 27 of the same int, directly above the slot helper's
     * 24 bits, so the two helpers never overlap. It also gets four Node fields of GenericCache.
     */
    private static final PyObjectDelItem.PyObjectDelItemGeneric INLINED_GENERIC_GENERIC_NODE = PyObjectDelItemGenericNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectDelItem.PyObjectDelItemGeneric.class, PyObjectDelItemNodeGen.GENERIC_STATE_UPDATER.subUpdater(24, 4), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_genericNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_genericNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_genericNode__field3_", Node.class), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_genericNode__field4_", Node.class)));

    /**
     * Single stateless instance returned by getUncached(); it decides the path again on every
     * call.
     */
    private static final PyObjectDelItemNodeGen.Uncached UNCACHED = new PyObjectDelItemNodeGen.Uncached();

    /**
     * Active-case bits: 0b1 means the builtin-list case is active, 0b10 means the generic case is
     * active, and 0 means nothing has run yet. It is compilation-final, so compiled code treats it
     * as a constant and any change must go through a deoptimizing slow path.
     */
    @CompilerDirectives.CompilationFinal private int state;

    /**
     * Set when the list case is first activated and cleared again once the generic case replaces
     * it.
     */
    @Node.Child private ListBuiltins.SetSubscriptNode listSetItemNode;
    /**
     * Holds the generic case's inlined helpers' fields; it is also passed to doGeneric as the node
     * those helpers read from.
     */
    @Node.Child private PyObjectDelItemNodeGen.GenericCache genericCache;

    private PyObjectDelItemNodeGen() {
    }

    /**
     * Fast path. Each case runs only if its state bit is set, its cache field is non-null and its
     * guard still holds. Otherwise control drops to the slow path, which also covers the first
     * call, when state is 0.
     */
    @Override
    public void execute(Frame frame, Node inliningTarget, Object object, Object key) {
        int state_ = state;
        if (state_ != 0 /* is-active */) {
            // Both the bit and the PList type test are needed. With the list case active, a
            // non-list object must still fall through to the generic check or to specialization.
            if ((state_ & 0b1) != 0 /* is-active list */ && object instanceof PList) {
                PList castObject_ = (PList) object;
                ListBuiltins.SetSubscriptNode setItemNode__ = this.listSetItemNode;
                if (setItemNode__ != null) {
                    // A PList that is not a builtin list fails here and falls through to the
                    // generic case. If only the list bit is set, it triggers specialization.
                    if (PGuards.isBuiltinList(castObject_)) {
                        PyObjectDelItem.doList((VirtualFrame) frame, castObject_, key, setItemNode__);
                        return;
                    }
                }
            }
            if ((state_ & 0b10) != 0 /* is-active generic */) {
                PyObjectDelItemNodeGen.GenericCache s1_ = this.genericCache;
                if (s1_ != null) {
                    // Passes the GenericCache s1_ as the inlining target, so the two static
                    // inlined helpers read and write their state in that cache node rather than in
                    // this one.
                    PyObjectDelItem.doGeneric((VirtualFrame) frame, s1_, object, key, INLINED_GENERIC_GET_SLOTS_NODE, INLINED_GENERIC_GENERIC_NODE);
                    return;
                }
            }
        }
        // Reaching here means the active set is about to change. Any compiled code that relied on
        // the old compilation-final state is invalidated and execution continues in the
        // interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frame, inliningTarget, object, key);
    }

    /**
     * Slow path. It activates a case, records it and runs it once. The list case is only tried
     * while the generic case is inactive; once generic is on, even builtin lists go through
     * doGeneric.
     */
    private void executeAndSpecialize(Frame frame, Node inliningTarget, Object object, Object key) {
        int state_ = state;
        if ((state_ & 0b10) == 0 /* is-not-active generic */) {
            if (object instanceof PList) {
                PList castObject_ = (PList) object;
                if (PGuards.isBuiltinList(castObject_)) {
                    // The subscript node is inserted as a child of this node before it is
                    // published, so it is adopted into the tree.
                    ListBuiltins.SetSubscriptNode setItemNode__ = (ListBuiltins.SetSubscriptNode) insert(ListBuiltinsFactory.SetSubscriptNodeFactory.create());
                    // The factory is required to return a non-null node, because the fast path
                    // reads null as "not yet initialized".
                    Objects.requireNonNull(setItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the writes that build the inserted node before the write that
                    // publishes it. Another thread that sees the non-null field also sees an
                    // initialized node.
                    VarHandle.storeStoreFence();
                    this.listSetItemNode = setItemNode__;
                    state_ = state_ | 0b1 /* add-active list */;
                    state = state_;
                    PyObjectDelItem.doList((VirtualFrame) frame, castObject_, key, setItemNode__);
                    return;
                }
            }
        }
        // Reached for any non-list object, for a PList that is not builtin, or when generic is
        // already active. A fresh GenericCache is inserted in every one of these cases.
        PyObjectDelItemNodeGen.GenericCache s1_ = (PyObjectDelItemNodeGen.GenericCache) insert((new PyObjectDelItemNodeGen.GenericCache()));
        VarHandle.storeStoreFence();
        this.genericCache = s1_;
        // The generic case subsumes the list case. The list child is dropped so the fast path no
        // longer tests it. Example: state 0b1 becomes (0b1 & 0xfffffffe) | 0b10 = 0b10.
        this.listSetItemNode = null;
        state_ = (state_ & 0xfffffffe) /* remove-active list */;
        state_ = state_ | 0b10 /* add-active generic */;
        state = state_;
        // The generic case is handed the static inlined helpers and the new cache node, in the
        // same way the fast path does it.
        PyObjectDelItem.doGeneric((VirtualFrame) frame, s1_, object, key, INLINED_GENERIC_GET_SLOTS_NODE, INLINED_GENERIC_GENERIC_NODE);
    }

    /**
     * Returns a new, unadopted cached node with state 0. Its first execute always goes through the
     * slow path.
     */
    @NeverDefault
    public static PyObjectDelItem create() {
        return new PyObjectDelItemNodeGen();
    }

    /**
     * Shared instance for callers that run without a specialized tree.
     */
    @NeverDefault
    public static PyObjectDelItem getUncached() {
        return PyObjectDelItemNodeGen.UNCACHED;
    }

    /**
     * Variant that stores its state in fields supplied by a host node. It needs 2 state bits and
     * two Node reference fields, matching the indexes 0, 1 and 2 read in the Inlined constructor.
     */
    @NeverDefault
    public static PyObjectDelItem inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
        return new PyObjectDelItemNodeGen.Inlined(inlineTarget);
    }

    /**
     * Same dispatch as the outer class, but every state and cache access goes through field
     * handles applied to the inliningTarget passed in. A single Inlined instance can therefore
     * serve many host nodes.
     */
    @GeneratedBy(PyObjectDelItem.class)
    @DenyReplace
    private static final class Inlined extends PyObjectDelItem implements UnadoptableNode {
        /**
         * The 2-bit slice of the host's state holding the list bit (0b1) and the generic bit
         * (0b10).
         */
        private final InlineSupport.StateField state;
        private final InlineSupport.ReferenceField<ListBuiltins.SetSubscriptNode> listSetItemNode;
        private final InlineSupport.ReferenceField<PyObjectDelItemNodeGen.GenericCache> genericCache;
        private final TpSlots.GetObjectSlotsNode genericGetSlotsNode;
        private final PyObjectDelItem.PyObjectDelItemGeneric genericGenericNode;

        /**
         * The assert checks that the target was declared for PyObjectDelItem. Field index 0 is the
         * state slice, 1 the list child and 2 the GenericCache.
         */
        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            assert inlineTarget.getTargetClass().isAssignableFrom(PyObjectDelItem.class);
            this.state = inlineTarget.getState(0, 2);
            this.listSetItemNode = inlineTarget.getReference(1, ListBuiltins.SetSubscriptNode.class);
            this.genericCache = inlineTarget.getReference(2, PyObjectDelItemNodeGen.GenericCache.class);
            // Built the same way as the outer class's static helpers: each one still addresses
            // fields inside the GenericCache that is passed at call time, not the host node.
            this.genericGetSlotsNode = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, PyObjectDelItemNodeGen.GENERIC_STATE_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_getSlotsNode__field3_", Object.class)));
            this.genericGenericNode = PyObjectDelItemGenericNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectDelItem.PyObjectDelItemGeneric.class, PyObjectDelItemNodeGen.GENERIC_STATE_UPDATER.subUpdater(24, 4), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_genericNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_genericNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_genericNode__field3_", Node.class), InlineSupport.ReferenceField.create(GenericCache.lookup(), "generic_genericNode__field4_", Node.class)));
        }

        /**
         * Mirrors the outer execute, except that state and children are loaded from inliningTarget
         * on each call.
         */
        @Override
        public void execute(Frame frame, Node inliningTarget, Object object, Object key) {
            int state_ = this.state.get(inliningTarget);
            if (state_ != 0 /* is-active */) {
                if ((state_ & 0b1) != 0 /* is-active list */ && object instanceof PList) {
                    PList castObject_ = (PList) object;
                    ListBuiltins.SetSubscriptNode setItemNode__ = (ListBuiltins.SetSubscriptNode) this.listSetItemNode.get(inliningTarget);
                    if (setItemNode__ != null) {
                        if (PGuards.isBuiltinList(castObject_)) {
                            PyObjectDelItem.doList((VirtualFrame) frame, castObject_, key, setItemNode__);
                            return;
                        }
                    }
                }
                if ((state_ & 0b10) != 0 /* is-active generic */) {
                    PyObjectDelItemNodeGen.GenericCache s1_ = (PyObjectDelItemNodeGen.GenericCache) this.genericCache.get(inliningTarget);
                    if (s1_ != null) {
                        PyObjectDelItem.doGeneric((VirtualFrame) frame, s1_, object, key, genericGetSlotsNode, genericGenericNode);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, inliningTarget, object, key);
        }

        /**
         * Same choice of case as the outer slow path. New children are inserted into
         * inliningTarget, since this object cannot be adopted and has no parent.
         */
        private void executeAndSpecialize(Frame frame, Node inliningTarget, Object object, Object key) {
            int state_ = this.state.get(inliningTarget);
            if ((state_ & 0b10) == 0 /* is-not-active generic */) {
                if (object instanceof PList) {
                    PList castObject_ = (PList) object;
                    if (PGuards.isBuiltinList(castObject_)) {
                        ListBuiltins.SetSubscriptNode setItemNode__ = (ListBuiltins.SetSubscriptNode) inliningTarget.insert(ListBuiltinsFactory.SetSubscriptNodeFactory.create());
                        Objects.requireNonNull(setItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.listSetItemNode.set(inliningTarget, setItemNode__);
                        state_ = state_ | 0b1 /* add-active list */;
                        this.state.set(inliningTarget, state_);
                        PyObjectDelItem.doList((VirtualFrame) frame, castObject_, key, setItemNode__);
                        return;
                    }
                }
            }
            // As in the outer form, activating generic clears the list reference and list bit, so
            // later calls no longer test the list guard.
            PyObjectDelItemNodeGen.GenericCache s1_ = (PyObjectDelItemNodeGen.GenericCache) inliningTarget.insert((new PyObjectDelItemNodeGen.GenericCache()));
            VarHandle.storeStoreFence();
            this.genericCache.set(inliningTarget, s1_);
            this.listSetItemNode.set(inliningTarget, null);
            state_ = (state_ & 0xfffffffe) /* remove-active list */;
            state_ = state_ | 0b10 /* add-active generic */;
            this.state.set(inliningTarget, state_);
            PyObjectDelItem.doGeneric((VirtualFrame) frame, s1_, object, key, genericGetSlotsNode, genericGenericNode);
        }
    }

    /**
     * Holds the per-instance data of the generic case's two inlined helpers. Its fields are
     * accessed only through the StateField and ReferenceField handles built from lookup().
     */
    @GeneratedBy(PyObjectDelItem.class)
    @DenyReplace
    private static final class GenericCache extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Shared by the slot helper (bits 0 to 23) and the nested generic node (bits 24 to 27).
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getSlotsNode__field2_;
        /**
         * Declared compilation-final and typed Object, unlike the Node child fields around it,
         * matching the ReferenceField created with Object.class for this field.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object generic_getSlotsNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_genericNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_genericNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_genericNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_genericNode__field4_;

        GenericCache() {
        }

        /**
         * Gives the field handles access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Has no state, so every call takes doGeneric with uncached helpers, even for builtin lists.
     */
    @GeneratedBy(PyObjectDelItem.class)
    @DenyReplace
    private static final class Uncached extends PyObjectDelItem implements UnadoptableNode {

        @Override
        public void execute(Frame frame, Node inliningTarget, Object object, Object key) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The caller's inliningTarget is passed through as the node the uncached helpers work
            // against.
            PyObjectDelItem.doGeneric((VirtualFrame) frame, inliningTarget, object, key, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), PyObjectDelItemGenericNodeGen.getUncached());
        }
    }

    /**
     * Holder for the generic stage's implementations. Given an object, its TpSlots and a key, it
     * picks mapping when mp_ass_subscript is set. It picks sequence when only sq_ass_item is set,
     * with a fast path for non-negative int keys. Otherwise it calls error.
     */
    @GeneratedBy(PyObjectDelItem.PyObjectDelItemGeneric.class)
    static final class PyObjectDelItemGenericNodeGen {

        /**
         * Each cache class has its own state int, and its updater is split among the inlined
         * helpers that live in it.
         */
        private static final InlineSupport.StateField MAPPING_STATE_UPDATER = InlineSupport.StateField.create(PyObjectDelItemGenericNodeGen.MappingCache.lookup(), "mapping_state_0_");
        private static final InlineSupport.StateField SEQUENCE_FAST_PATH_STATE_UPDATER = InlineSupport.StateField.create(PyObjectDelItemGenericNodeGen.SequenceFastPathCache.lookup(), "sequenceFastPath_state_0_");
        /**
         * Split in the Inlined constructor: IndexForSqSlot gets bits 0 to 3 and the sq_ass_item
         * call node gets bits 4 to 9 of the same int.
         */
        private static final InlineSupport.StateField SEQUENCE_STATE_UPDATER = InlineSupport.StateField.create(PyObjectDelItemGenericNodeGen.SequenceCache.lookup(), "sequence_state_0_");

        private static final PyObjectDelItemGenericNodeGen.Uncached UNCACHED = new PyObjectDelItemGenericNodeGen.Uncached();

        /**
         * Shared stateless instance used by the outer Uncached node.
         */
        @NeverDefault
        public static PyObjectDelItem.PyObjectDelItemGeneric getUncached() {
            return PyObjectDelItemGenericNodeGen.UNCACHED;
        }

        /**
         * Needs 4 state bits (mapping, sequenceFastPath, sequence, fallback) and four Node
         * references, one for each case's cache and one for the fallback raise node.
         */
        @NeverDefault
        public static PyObjectDelItem.PyObjectDelItemGeneric inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new PyObjectDelItemGenericNodeGen.Inlined(inlineTarget);
        }

        /**
         * Inlined dispatch over the four cases. State bits: 0b1 mapping, 0b10 sequenceFastPath,
         * 0b100 sequence, 0b1000 fallback.
         */
        @GeneratedBy(PyObjectDelItem.PyObjectDelItemGeneric.class)
        @DenyReplace
        private static final class Inlined extends PyObjectDelItem.PyObjectDelItemGeneric implements UnadoptableNode {
            private final InlineSupport.StateField state;
            private final InlineSupport.ReferenceField<PyObjectDelItemGenericNodeGen.MappingCache> mappingCache;
            private final InlineSupport.ReferenceField<PyObjectDelItemGenericNodeGen.SequenceFastPathCache> sequenceFastPathCache;
            private final InlineSupport.ReferenceField<PyObjectDelItemGenericNodeGen.SequenceCache> sequenceCache;
            private final InlineSupport.ReferenceField<PRaiseNode> fallbackRaiseNode;
            private final TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode mappingCallNode;
            private final TpSlotSqAssItem.CallSlotSqAssItemNode sequenceFastPathCallSqItem;
            private final PySequenceGetItemNode.IndexForSqSlot sequenceIndexForSqSlot;
            private final TpSlotSqAssItem.CallSlotSqAssItemNode sequenceCallSqItem;

            /**
             * References 1 to 4 map to the mapping cache, fast-path cache, sequence cache and
             * fallback raise node. Each call helper is wired to fields inside its own cache class.
             */
            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(PyObjectDelItem.PyObjectDelItemGeneric.class);
                // Reads field index 0 as a 4-bit state slice, one bit per case.
                this.state = inlineTarget.getState(0, 4);
                this.mappingCache = inlineTarget.getReference(1, PyObjectDelItemGenericNodeGen.MappingCache.class);
                this.sequenceFastPathCache = inlineTarget.getReference(2, PyObjectDelItemGenericNodeGen.SequenceFastPathCache.class);
                this.sequenceCache = inlineTarget.getReference(3, PyObjectDelItemGenericNodeGen.SequenceCache.class);
                this.fallbackRaiseNode = inlineTarget.getReference(4, PRaiseNode.class);
                // The mapping call node takes bits 0 to 5 of MappingCache.mapping_state_0_ and its
                // five Node fields.
                this.mappingCallNode = TpSlotMpAssSubscriptFactory.CallSlotMpAssSubscriptNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class, PyObjectDelItemGenericNodeGen.MAPPING_STATE_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.MappingCache.lookup(), "mapping_callNode__field1_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.MappingCache.lookup(), "mapping_callNode__field2_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.MappingCache.lookup(), "mapping_callNode__field3_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.MappingCache.lookup(), "mapping_callNode__field4_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.MappingCache.lookup(), "mapping_callNode__field5_", Node.class)));
                this.sequenceFastPathCallSqItem = TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSqAssItem.CallSlotSqAssItemNode.class, PyObjectDelItemGenericNodeGen.SEQUENCE_FAST_PATH_STATE_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceFastPathCache.lookup(), "sequenceFastPath_callSqItem__field1_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceFastPathCache.lookup(), "sequenceFastPath_callSqItem__field2_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceFastPathCache.lookup(), "sequenceFastPath_callSqItem__field3_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceFastPathCache.lookup(), "sequenceFastPath_callSqItem__field4_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceFastPathCache.lookup(), "sequenceFastPath_callSqItem__field5_", Node.class)));
                // The general sequence case uses two helpers packed into one SequenceCache: index
                // conversion and the sq_ass_item call.
                this.sequenceIndexForSqSlot = PySequenceGetItemNodeGen.IndexForSqSlotNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceGetItemNode.IndexForSqSlot.class, PyObjectDelItemGenericNodeGen.SEQUENCE_STATE_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceCache.lookup(), "sequence_indexForSqSlot__field1_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceCache.lookup(), "sequence_indexForSqSlot__field2_", Node.class)));
                this.sequenceCallSqItem = TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSqAssItem.CallSlotSqAssItemNode.class, PyObjectDelItemGenericNodeGen.SEQUENCE_STATE_UPDATER.subUpdater(4, 6), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceCache.lookup(), "sequence_callSqItem__field1_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceCache.lookup(), "sequence_callSqItem__field2_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceCache.lookup(), "sequence_callSqItem__field3_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceCache.lookup(), "sequence_callSqItem__field4_", Node.class), InlineSupport.ReferenceField.create(PyObjectDelItemGenericNodeGen.SequenceCache.lookup(), "sequence_callSqItem__field5_", Node.class)));
            }

            /**
             * Lets the fallback run only when no inactive case would take the slots. If mapping is
             * inactive but mp_ass_subscript is set, or sequence is inactive but only sq_ass_item
             * is set, it returns false, so the slow path can activate that case instead.
             */
            private boolean fallbackGuard(int state_, Node inliningTarget, Object object, TpSlots slots0, Object key) {
                if ((state_ & 0b1) == 0 /* is-not-active mapping */ && slots0.mp_ass_subscript() != null) {
                    return false;
                }
                if ((state_ & 0b100) == 0 /* is-not-active sequence */ && slots0.mp_ass_subscript() == null && slots0.sq_ass_item() != null) {
                    return false;
                }
                return true;
            }

            /**
             * Tries the active cases in order: mapping, fast sequence, general sequence, fallback.
             * The first whose cache exists and whose guard holds runs; if none does, the slow path
             * runs.
             */
            @Override
            public void execute(Frame frame, Node inliningTarget, Object object, TpSlots slots0, Object key) {
                int state_ = this.state.get(inliningTarget);
                if (state_ != 0 /* is-active */) {
                    if ((state_ & 0b1) != 0 /* is-active mapping */) {
                        PyObjectDelItemGenericNodeGen.MappingCache s0_ = (PyObjectDelItemGenericNodeGen.MappingCache) this.mappingCache.get(inliningTarget);
                        if (s0_ != null) {
                            if (slots0.mp_ass_subscript() != null) {
                                PyObjectDelItem.PyObjectDelItemGeneric.doMapping((VirtualFrame) frame, s0_, object, slots0, key, mappingCallNode);
                                return;
                            }
                        }
                    }
                    // The fast path needs a boxed Integer key; any other key type skips to the
                    // later checks.
                    if ((state_ & 0b10) != 0 /* is-active sequenceFastPath */ && key instanceof Integer) {
                        int index = (int) key;
                        PyObjectDelItemGenericNodeGen.SequenceFastPathCache s2_ = (PyObjectDelItemGenericNodeGen.SequenceFastPathCache) this.sequenceFastPathCache.get(inliningTarget);
                        if (s2_ != null) {
                            if (slots0.mp_ass_subscript() == null && slots0.sq_ass_item() != null) {
                                // A negative index does not qualify here. It reaches the general
                                // sequence case, or triggers specialization if that case is
                                // inactive.
                                if (index >= 0) {
                                    PyObjectDelItem.PyObjectDelItemGeneric.doSequenceFastPath((VirtualFrame) frame, s2_, object, slots0, index, sequenceFastPathCallSqItem);
                                    return;
                                }
                            }
                        }
                    }
                    // A single mask test skips both the sequence and fallback checks when neither
                    // bit is set.
                    if ((state_ & 0b1100) != 0 /* is-active sequence || fallback */) {
                        if ((state_ & 0b100) != 0 /* is-active sequence */) {
                            PyObjectDelItemGenericNodeGen.SequenceCache sequence_cache = (PyObjectDelItemGenericNodeGen.SequenceCache) this.sequenceCache.get(inliningTarget);
                            if (sequence_cache != null) {
                                if (slots0.mp_ass_subscript() == null && slots0.sq_ass_item() != null) {
                                    PyObjectDelItem.PyObjectDelItemGeneric.doSequence((VirtualFrame) frame, sequence_cache, object, slots0, key, sequenceIndexForSqSlot, sequenceCallSqItem);
                                    return;
                                }
                            }
                        }
                        if ((state_ & 0b1000) != 0 /* is-active fallback */) {
                            PRaiseNode fallback_raiseNode = (PRaiseNode) this.fallbackRaiseNode.get(inliningTarget);
                            if (fallback_raiseNode != null) {
                                // Example: with only fallback active (0b1000) and slots that have
                                // mp_ass_subscript, the guard is false. The slow path then adds
                                // mapping.
                                if (fallbackGuard(state_, inliningTarget, object, slots0, key)) {
                                    PyObjectDelItem.PyObjectDelItemGeneric.error(object, slots0, key, fallback_raiseNode);
                                    return;
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, object, slots0, key);
            }

            /**
             * Picks the first case whose guard holds for these slots and key, records its bit,
             * stores its cache and runs it. Mapping is taken whenever mp_ass_subscript is
             * non-null, whatever the key.
             */
            private void executeAndSpecialize(Frame frame, Node inliningTarget, Object object, TpSlots slots0, Object key) {
                int state_ = this.state.get(inliningTarget);
                // Every mapping activation inserts a new MappingCache. The fast path routes
                // through an existing one once the bit is set.
                if (slots0.mp_ass_subscript() != null) {
                    PyObjectDelItemGenericNodeGen.MappingCache s0_ = (PyObjectDelItemGenericNodeGen.MappingCache) inliningTarget.insert((new PyObjectDelItemGenericNodeGen.MappingCache()));
                    VarHandle.storeStoreFence();
                    this.mappingCache.set(inliningTarget, s0_);
                    state_ = state_ | 0b1 /* add-active mapping */;
                    this.state.set(inliningTarget, state_);
                    PyObjectDelItem.PyObjectDelItemGeneric.doMapping((VirtualFrame) frame, s0_, object, slots0, key, mappingCallNode);
                    return;
                } else if ((state_ & 0b100) == 0 /* is-not-active sequence */ && key instanceof Integer) {
                    int index = (int) key;
                    if (slots0.mp_ass_subscript() == null && slots0.sq_ass_item() != null) {
                        if (index >= 0) {
                            PyObjectDelItemGenericNodeGen.SequenceFastPathCache s2_ = (PyObjectDelItemGenericNodeGen.SequenceFastPathCache) inliningTarget.insert((new PyObjectDelItemGenericNodeGen.SequenceFastPathCache()));
                            VarHandle.storeStoreFence();
                            this.sequenceFastPathCache.set(inliningTarget, s2_);
                            state_ = state_ | 0b10 /* add-active sequenceFastPath */;
                            this.state.set(inliningTarget, state_);
                            PyObjectDelItem.PyObjectDelItemGeneric.doSequenceFastPath((VirtualFrame) frame, s2_, object, slots0, index, sequenceFastPathCallSqItem);
                            return;
                        }
                    }
                }
                // Reached when the slots have only sq_ass_item but the key is not an Integer or is
                // negative. It is also reached when sequence is already active.
                if (slots0.mp_ass_subscript() == null && slots0.sq_ass_item() != null) {
                    PyObjectDelItemGenericNodeGen.SequenceCache s1_ = (PyObjectDelItemGenericNodeGen.SequenceCache) inliningTarget.insert((new PyObjectDelItemGenericNodeGen.SequenceCache()));
                    VarHandle.storeStoreFence();
                    this.sequenceCache.set(inliningTarget, s1_);
                    // The general sequence case subsumes the fast path. Example: state 0b10
                    // becomes (0b10 & 0xfffffffd) | 0b100 = 0b100.
                    this.sequenceFastPathCache.set(inliningTarget, null);
                    state_ = (state_ & 0xfffffffd) /* remove-active sequenceFastPath */;
                    state_ = state_ | 0b100 /* add-active sequence */;
                    this.state.set(inliningTarget, state_);
                    PyObjectDelItem.PyObjectDelItemGeneric.doSequence((VirtualFrame) frame, s1_, object, slots0, key, sequenceIndexForSqSlot, sequenceCallSqItem);
                    return;
                } else {
                    // Neither slot applies to this object, so a raise node is cached and error is
                    // called. The fallback bit is added alongside any bits already set.
                    PRaiseNode fallback_raiseNode = (PRaiseNode) inliningTarget.insert((PRaiseNode.create()));
                    Objects.requireNonNull(fallback_raiseNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.fallbackRaiseNode.set(inliningTarget, fallback_raiseNode);
                    state_ = state_ | 0b1000 /* add-active fallback */;
                    this.state.set(inliningTarget, state_);
                    PyObjectDelItem.PyObjectDelItemGeneric.error(object, slots0, key, fallback_raiseNode);
                    return;
                }
            }
        }

        /**
         * Backing storage for the mapping call node: its state int and five Node fields.
         */
        @GeneratedBy(PyObjectDelItem.PyObjectDelItemGeneric.class)
        @DenyReplace
        private static final class MappingCache extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mapping_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callNode__field5_;

            MappingCache() {
            }

            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Backing storage for the fast-path sq_ass_item call node. It is only kept while the
         * general sequence case is inactive.
         */
        @GeneratedBy(PyObjectDelItem.PyObjectDelItemGeneric.class)
        @DenyReplace
        private static final class SequenceFastPathCache extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sequenceFastPath_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceFastPath_callSqItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceFastPath_callSqItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceFastPath_callSqItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceFastPath_callSqItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceFastPath_callSqItem__field5_;

            SequenceFastPathCache() {
            }

            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holds both sequence helpers' fields, so one inserted node serves index conversion and
         * the slot call.
         */
        @GeneratedBy(PyObjectDelItem.PyObjectDelItemGeneric.class)
        @DenyReplace
        private static final class SequenceCache extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 3 belong to IndexForSqSlot and bits 4 to 9 to the sq_ass_item call node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sequence_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_indexForSqSlot__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_indexForSqSlot__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_callSqItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_callSqItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_callSqItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_callSqItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequence_callSqItem__field5_;

            SequenceCache() {
            }

            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Stateless form that checks the slots on every call. Int keys have no separate fast path;
         * every sequence access goes through doSequence with index conversion.
         */
        @GeneratedBy(PyObjectDelItem.PyObjectDelItemGeneric.class)
        @DenyReplace
        private static final class Uncached extends PyObjectDelItem.PyObjectDelItemGeneric implements UnadoptableNode {

            @Override
            public void execute(Frame frame, Node inliningTarget, Object object, TpSlots slots0, Object key) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Same order as the cached form. mp_ass_subscript comes first, then sq_ass_item
                // alone, and error when both are null.
                if (slots0.mp_ass_subscript() != null) {
                    PyObjectDelItem.PyObjectDelItemGeneric.doMapping((VirtualFrame) frame, inliningTarget, object, slots0, key, TpSlotMpAssSubscriptFactory.CallSlotMpAssSubscriptNodeGen.getUncached());
                    return;
                } else if (slots0.mp_ass_subscript() == null && slots0.sq_ass_item() != null) {
                    PyObjectDelItem.PyObjectDelItemGeneric.doSequence((VirtualFrame) frame, inliningTarget, object, slots0, key, PySequenceGetItemNodeGen.IndexForSqSlotNodeGen.getUncached(), TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen.getUncached());
                    return;
                } else {
                    PyObjectDelItem.PyObjectDelItemGeneric.error(object, slots0, key, PRaiseNode.getUncached());
                    return;
                }
            }
        }
    }
}
