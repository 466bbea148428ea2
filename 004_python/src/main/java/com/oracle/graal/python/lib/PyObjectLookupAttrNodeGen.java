/*
 * Looks up a Python attribute by name on an object. execute checks the specializations already
 * enabled in a five-bit state word, and when none of their guards holds it falls through to
 * executeAndSpecialize. That method tries doBuiltinObject, doBuiltinModule, doBuiltinTypeType,
 * doBuiltinType and finally getDynamicAttr in that order, records the first one that fits, and
 * calls it. Per-specialization data lives in small child nodes (the *Data classes) that are
 * published with compare-and-set. Three helper nodes are shared across specializations through
 * fields of the main node. The same logic also runs as an inlined copy whose fields live in a host
 * node, and as an uncached instance that always takes getDynamicAttr.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGetFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttrFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached, adoptable form of the lookup. Bits of state_0_ mark which specializations are enabled:
 * 0b1 builtinObject, 0b10 getDynamicAttr, 0b100 builtinModule, 0b1000 builtinTypeType and 0b10000
 * builtinType. When getDynamicAttr is enabled all other bits are cleared, and enabling builtinType
 * clears 0b1000. Because of this, the state word only moves toward more general cases and never
 * back. For example, a node that has seen one object name holds 0b1; after a miss that reaches the
 * generic case it holds 0b10.
 */
@GeneratedBy(PyObjectLookupAttr.class)
public final class PyObjectLookupAttrNodeGen extends PyObjectLookupAttr {

    /**
     * Handles onto the private int state words inside each *Data node, created through that
     * class's own lookup_ so they can reach its private fields. The inlined helper constants below
     * each own a bit range of one of these words, taken with subUpdater(offset, length). Their
     * state therefore sits in the data node that is passed as the first argument to execute, not
     * in a field of this class.
     */
    private static final InlineSupport.StateField BUILTIN_OBJECT_PY_OBJECT_LOOKUP_ATTR_BUILTIN_OBJECT_STATE_0_UPDATER = InlineSupport.StateField.create(BuiltinObjectData.lookup_(), "builtinObject_state_0_");
    private static final InlineSupport.StateField BUILTIN_MODULE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_MODULE_STATE_0_UPDATER = InlineSupport.StateField.create(BuiltinModuleData.lookup_(), "builtinModule_state_0_");
    private static final InlineSupport.StateField BUILTIN_MODULE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_MODULE_STATE_1_UPDATER = InlineSupport.StateField.create(BuiltinModuleData.lookup_(), "builtinModule_state_1_");
    private static final InlineSupport.StateField BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_0_UPDATER = InlineSupport.StateField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_state_0_");
    private static final InlineSupport.StateField BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_1_UPDATER = InlineSupport.StateField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_state_1_");
    private static final InlineSupport.StateField BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_2_UPDATER = InlineSupport.StateField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_state_2_");
    private static final InlineSupport.StateField BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_0_UPDATER = InlineSupport.StateField.create(BuiltinTypeData.lookup_(), "builtinType_state_0_");
    private static final InlineSupport.StateField BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_1_UPDATER = InlineSupport.StateField.create(BuiltinTypeData.lookup_(), "builtinType_state_1_");
    private static final InlineSupport.StateField BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_2_UPDATER = InlineSupport.StateField.create(BuiltinTypeData.lookup_(), "builtinType_state_2_");
    private static final InlineSupport.StateField GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_0_UPDATER = InlineSupport.StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_0_");
    private static final InlineSupport.StateField GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_1_UPDATER = InlineSupport.StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_1_");
    private static final InlineSupport.StateField GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_2_UPDATER = InlineSupport.StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_2_");

    /**
     * Reference-field handle for the head of the builtinObject list. executeAndSpecialize reads it
     * with getVolatile and publishes a new head with compareAndSet. The write only succeeds if the
     * field still holds the value read at the start. A concurrent specialization of the same node
     * therefore makes the loser retry instead of overwriting the winner's entry.
     */
    static final InlineSupport.ReferenceField<BuiltinObjectData> BUILTIN_OBJECT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinObject_cache", BuiltinObjectData.class);

    /**
     * Same compare-and-set handle for the single builtinModule data node. A failed swap sends the
     * specialization loop back to re-read the field and re-check the guards.
     */
    static final InlineSupport.ReferenceField<BuiltinModuleData> BUILTIN_MODULE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinModule_cache", BuiltinModuleData.class);

    /**
     * Handle for the builtinTypeType data node. Like the others, it is only used by
     * executeAndSpecialize, while execute reads the plain field directly.
     */
    static final InlineSupport.ReferenceField<BuiltinTypeTypeData> BUILTIN_TYPE_TYPE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinTypeType_cache", BuiltinTypeTypeData.class);

    /**
     * Handle for the builtinType data node. A successful compareAndSet on it also retires the
     * builtinTypeType entry, as shown in executeAndSpecialize.
     */
    static final InlineSupport.ReferenceField<BuiltinTypeData> BUILTIN_TYPE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinType_cache", BuiltinTypeData.class);

    /**
     * Helper nodes are held as static singletons because their mutable state is not in the helper.
     * Each call passes a data node (s0_, s1_ and so on) that supplies the state bits and reference
     * fields named here. For builtinObject, GetClassNode uses bits 0..15 of builtinObject_state_0_
     * plus two Node fields, and the slot cache uses bits 16..23 plus one Object field. Together
     * they fill 24 of the 32 bits.
     */
    private static final GetClassNode INLINED_BUILTIN_OBJECT_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, BUILTIN_OBJECT_PY_OBJECT_LOOKUP_ATTR_BUILTIN_OBJECT_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(BuiltinObjectData.lookup_(), "builtinObject_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinObjectData.lookup_(), "builtinObject_getClass__field2_", Node.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, BUILTIN_OBJECT_PY_OBJECT_LOOKUP_ATTR_BUILTIN_OBJECT_STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(BuiltinObjectData.lookup_(), "builtinObject_getSlotsNode__field1_", Object.class)));
    /**
     * builtinModule layout in builtinModule_state_0_: GetClassNode takes bits 0..15 and the slot
     * cache bits 16..23. The noValueFound condition profile takes bits 24..25. The error profile
     * needs 21 bits and so gets builtinModule_state_1_ bits 0..20 to itself, because it would not
     * fit in the 8 bits left in the first word.
     */
    private static final GetClassNode INLINED_BUILTIN_MODULE_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, BUILTIN_MODULE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_MODULE_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_getClass__field2_", Node.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_BUILTIN_MODULE_GET_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, BUILTIN_MODULE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_MODULE_STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_getSlotsNode__field1_", Object.class)));
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_BUILTIN_MODULE_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, BUILTIN_MODULE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_MODULE_STATE_1_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_errorProfile__field3_", Node.class)));
    private static final InlinedConditionProfile INLINED_BUILTIN_MODULE_NO_VALUE_FOUND_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, BUILTIN_MODULE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_MODULE_STATE_0_UPDATER.subUpdater(24, 2)));
    /**
     * builtinTypeType layout mirrors the module one in its first word: class bits 0..15, type
     * slots 16..23, and the valueFound and noGetMethod profiles at 24..25 and 26..27.
     * GetObjectSlotsNode takes bits 0..23 of the second word.
     */
    private static final GetClassNode INLINED_BUILTIN_TYPE_TYPE_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getClass__field2_", Node.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getTypeSlotsNode__field1_", Object.class)));
    private static final TpSlots.GetObjectSlotsNode INLINED_BUILTIN_TYPE_TYPE_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getSlotsNode__field3_", Object.class)));
    private static final InlinedConditionProfile INLINED_BUILTIN_TYPE_TYPE_VALUE_FOUND_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(24, 2)));
    private static final InlinedConditionProfile INLINED_BUILTIN_TYPE_TYPE_NO_GET_METHOD_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(26, 2)));
    /**
     * The third builtinTypeType word is split between the descriptor-get call node (bits 0..10)
     * and the error profile (bits 11..31). 11 + 21 = 32, so this word is completely full; a helper
     * needing one more bit would have to move to another word.
     */
    private static final TpSlotDescrGet.CallSlotDescrGet INLINED_BUILTIN_TYPE_TYPE_CALL_GET_SLOT_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_2_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field3_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field4_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field5_", Node.class)));
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_BUILTIN_TYPE_TYPE_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_2_UPDATER.subUpdater(11, 21), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_errorProfile__field3_", Node.class)));
    /**
     * builtinType orders its first word differently from builtinTypeType. The type-slot cache
     * takes bits 0..7 and GetClassNode bits 8..23, with the two condition profiles at 24..25 and
     * 26..27. Offsets here must match the constructor of Inlined, which builds the same helpers
     * again.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getTypeSlotsNode__field1_", Object.class)));
    private static final GetClassNode INLINED_BUILTIN_TYPE_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(8, 16), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getClass__field2_", Node.class)));
    private static final TpSlots.GetObjectSlotsNode INLINED_BUILTIN_TYPE_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getSlotsNode__field3_", Object.class)));
    private static final InlinedConditionProfile INLINED_BUILTIN_TYPE_VALUE_FOUND_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(24, 2)));
    private static final InlinedConditionProfile INLINED_BUILTIN_TYPE_NO_GET_METHOD_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(26, 2)));
    /**
     * Second and third builtinType words use the same split as builtinTypeType: object slots take
     * 0..23 of word one, the slot-get call takes 0..10 of word two, and the error profile takes
     * 11..31.
     */
    private static final TpSlotDescrGet.CallSlotDescrGet INLINED_BUILTIN_TYPE_CALL_GET_SLOT_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_2_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field3_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field4_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field5_", Node.class)));
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_BUILTIN_TYPE_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_2_UPDATER.subUpdater(11, 21), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_errorProfile__field3_", Node.class)));
    /**
     * getDynamicAttr layout: class bits 0..15 and slot cache 16..23 of the first word. The
     * getattribute call node takes bits 0..13 of the second word with seven Node fields. The error
     * profile takes bits 0..20 of the third word.
     */
    private static final GetClassNode INLINED_GET_DYNAMIC_ATTR_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getClass__field2_", Node.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field1_", Object.class)));
    private static final TpSlotGetAttr.CallSlotGetAttrNode INLINED_GET_DYNAMIC_ATTR_CALL_GETATTRIBUTE_ = TpSlotGetAttrFactory.CallSlotGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotGetAttr.CallSlotGetAttrNode.class, GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_1_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field2_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field3_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field4_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field5_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field6_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field7_", Node.class)));
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_GET_DYNAMIC_ATTR_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_2_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_errorProfile__field3_", Node.class)));

    /**
     * Shared instance returned by getUncached. It keeps no state, so one object serves every
     * caller.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Specialization bits described on the class. The field is compilation-final, so compiled code
     * treats the value read on entry as a constant and only the branches for enabled bits survive
     * compilation. Every change is made by executeAndSpecialize after the compiled code has been
     * invalidated.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;

    /**
     * Shared across builtinObject and builtinModule. The first of them to specialize creates the
     * node; later ones reuse it, and the fast path refuses to use an entry while it is still null.
     */
    @Node.Child private ReadAttributeFromObjectNode readNode;
    /**
     * Shared between builtinTypeType and getDynamicAttr, which both pass the key to isTypeSlot.
     * Like readNode, these are installed only if the field is still null, so one instance serves
     * both specializations.
     */
    @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode;
    @Node.Child private TruffleString.CodePointAtIndexNode codePointAtIndexNode;
    /**
     * The builtinObject cache is a linked list of BuiltinObjectData through next_, newest first,
     * with at most three entries. The other caches hold at most one data node each. All four are
     * cleared when getDynamicAttr takes over.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinObjectData builtinObject_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinModuleData builtinModule_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinTypeTypeData builtinTypeType_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinTypeData builtinType_cache;
    /**
     * Set only once the generic path is enabled, after a store-store fence. This makes the data
     * node's initialised children visible before the reference is.
     */
    @Node.Child private GetDynamicAttrData getDynamicAttr_cache;

    /**
     * Instances are only made through create(), which always returns a fresh node with state 0.
     * Its first execute call therefore goes straight to executeAndSpecialize.
     */
    private PyObjectLookupAttrNodeGen() {
    }

    /**
     * Fast path. It tests the specializations in the same order executeAndSpecialize enables them
     * and returns the result of the first whose full guard holds. Any miss, including state 0 on
     * the first call, leaves the compiled code and re-specializes. ExplodeLoop unrolls the list
     * walk over builtinObject entries, which is bounded because the list never exceeds three
     * nodes.
     */
    @Override
    @ExplodeLoop
    public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString key) {
        // Read once into a local so that all the checks below see the same state, even if another
        // thread re-specializes in the meantime.
        int state_0 = state_0_;
        if (state_0 != 0) {
            if ((state_0 & 0b1) != 0) {
                // Each entry stands for one cached key. Because the list is at most three long,
                // unrolling it yields at most three guarded copies of this block in compiled code.
                for (BuiltinObjectData s0_ = builtinObject_cache; s0_ != null; s0_ = s0_.next_) {
                    {
                        // The shared read node is installed by the specialization that created the
                        // entry. If it is missing, the entry cannot be used and the loop moves on,
                        // which can end in a re-specialization.
                        ReadAttributeFromObjectNode readNode_ = this.readNode;
                        if (readNode_ != null) {
                            Object type__ = INLINED_BUILTIN_OBJECT_GET_CLASS_.execute(s0_, object);
                            // The object's class must pass isObjectGetAttribute, checked through
                            // the slot cache stored in this entry. This is re-checked on every
                            // call because the entry only records a key, not a class.
                            if (PyObjectLookupAttr.isObjectGetAttribute(s0_, INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE_, type__)) {
                                // Keys are compared by reference, not by content. Two equal
                                // strings held in different TruffleString objects count as
                                // different keys, and the second one misses here and takes one of
                                // the remaining list slots.
                                if (key == s0_.cachedName_) {
                                    // The lookup node was created for cachedName_ and is run
                                    // against the object's class on every call. The entry only
                                    // applies while that search returns the no-value marker. If
                                    // the class later gains an attribute with this name, the guard
                                    // fails and the call is re-specialized.
                                    Object descr__ = s0_.lookupName_.execute(type__);
                                    if (PGuards.isNoValue(descr__)) {
                                        return PyObjectLookupAttr.doBuiltinObject((VirtualFrame) frame, s0_, (object), (key), (s0_.cachedName_), (INLINED_BUILTIN_OBJECT_GET_CLASS_), (INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE_), (type__), (s0_.lookupName_), (descr__), (readNode_));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The module entry has the same shape as an object entry: a class check through
            // isModuleGetAttribute, an identical key and no value found in the class. Its only
            // cached name is the one set when the entry was created.
            if ((state_0 & 0b100) != 0) {
                {
                    BuiltinModuleData s1_ = this.builtinModule_cache;
                    if (s1_ != null) {
                        ReadAttributeFromObjectNode readNode_1 = this.readNode;
                        if (readNode_1 != null) {
                            Object type__1 = INLINED_BUILTIN_MODULE_GET_CLASS_.execute(s1_, object);
                            if (PyObjectLookupAttr.isModuleGetAttribute(s1_, INLINED_BUILTIN_MODULE_GET_SLOTS_NODE_, type__1)) {
                                if (key == s1_.cachedName_) {
                                    Object descr__1 = s1_.lookupName_.execute(type__1);
                                    if (PGuards.isNoValue(descr__1)) {
                                        // Besides the shared readNode, the module specialization
                                        // also receives its own readGetattr and callGetattr nodes
                                        // and two profiles. Those three are created only for this
                                        // specialization.
                                        return PyObjectLookupAttr.doBuiltinModule((VirtualFrame) frame, s1_, (object), (key), (s1_.cachedName_), (INLINED_BUILTIN_MODULE_GET_CLASS_), (INLINED_BUILTIN_MODULE_GET_SLOTS_NODE_), (type__1), (s1_.lookupName_), (descr__1), (readNode_1), (s1_.readGetattr_), (INLINED_BUILTIN_MODULE_ERROR_PROFILE_), (INLINED_BUILTIN_MODULE_NO_VALUE_FOUND_), (s1_.callGetattr_));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Unlike the object and module entries, this one caches no name. It serves any key for
            // which isTypeSlot is false, as long as the class passes isTypeGetAttribute and
            // isBuiltinTypeType.
            if ((state_0 & 0b1000) != 0) {
                {
                    BuiltinTypeTypeData s2_ = this.builtinTypeType_cache;
                    if (s2_ != null) {
                        TruffleString.CodePointLengthNode codePointLengthNode_ = this.codePointLengthNode;
                        if (codePointLengthNode_ != null) {
                            TruffleString.CodePointAtIndexNode codePointAtIndexNode_ = this.codePointAtIndexNode;
                            if (codePointAtIndexNode_ != null) {
                                Object type__2 = INLINED_BUILTIN_TYPE_TYPE_GET_CLASS_.execute(s2_, object);
                                if (PyObjectLookupAttr.isTypeGetAttribute(s2_, INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE_, type__2)) {
                                    if (PyObjectLookupAttr.isBuiltinTypeType(type__2)) {
                                        // isTypeSlot examines the key using the two shared
                                        // TruffleString helper nodes. Both must already be
                                        // installed, which is why the null checks above come
                                        // first.
                                        if (!PyObjectLookupAttr.isTypeSlot((key), (codePointLengthNode_), (codePointAtIndexNode_))) {
                                            return PyObjectLookupAttr.doBuiltinTypeType((VirtualFrame) frame, s2_, (object), (key), (INLINED_BUILTIN_TYPE_TYPE_GET_CLASS_), (INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE_), (INLINED_BUILTIN_TYPE_TYPE_GET_SLOTS_NODE_), (type__2), (s2_.readNode_), (INLINED_BUILTIN_TYPE_TYPE_VALUE_FOUND_), (INLINED_BUILTIN_TYPE_TYPE_NO_GET_METHOD_), (INLINED_BUILTIN_TYPE_TYPE_CALL_GET_SLOT_), (INLINED_BUILTIN_TYPE_TYPE_ERROR_PROFILE_), (codePointLengthNode_), (codePointAtIndexNode_));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The builtinType entry again guards on an identical cached key. It also requires that
            // the name is absent from the metaclass hierarchy of the object's class, with the
            // lookup run on every call.
            if ((state_0 & 0b10000) != 0) {
                {
                    BuiltinTypeData s3_ = this.builtinType_cache;
                    if (s3_ != null) {
                        Object type__3 = INLINED_BUILTIN_TYPE_GET_CLASS_.execute(s3_, object);
                        if (PyObjectLookupAttr.isTypeGetAttribute(s3_, INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE_, type__3)) {
                            if (key == s3_.cachedName_) {
                                Object metaClassDescr__ = s3_.lookupInMetaclassHierachy_.execute(type__3);
                                if (PGuards.isNoValue(metaClassDescr__)) {
                                    return PyObjectLookupAttr.doBuiltinType((VirtualFrame) frame, s3_, (object), (key), (s3_.cachedName_), (INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE_), (INLINED_BUILTIN_TYPE_GET_CLASS_), (INLINED_BUILTIN_TYPE_GET_SLOTS_NODE_), (type__3), (s3_.lookupInMetaclassHierachy_), (metaClassDescr__), (s3_.readNode_), (INLINED_BUILTIN_TYPE_VALUE_FOUND_), (INLINED_BUILTIN_TYPE_NO_GET_METHOD_), (INLINED_BUILTIN_TYPE_CALL_GET_SLOT_), (INLINED_BUILTIN_TYPE_ERROR_PROFILE_));
                                }
                            }
                        }
                    }
                }
            }
            // When this bit is set the other four are clear, so in practice this is the only
            // branch taken. It has no guard beyond the presence of its data node and the two
            // shared helpers.
            if ((state_0 & 0b10) != 0) {
                {
                    GetDynamicAttrData s4_ = this.getDynamicAttr_cache;
                    if (s4_ != null) {
                        {
                            TruffleString.CodePointLengthNode codePointLengthNode_1 = this.codePointLengthNode;
                            if (codePointLengthNode_1 != null) {
                                TruffleString.CodePointAtIndexNode codePointAtIndexNode_1 = this.codePointAtIndexNode;
                                if (codePointAtIndexNode_1 != null) {
                                    return PyObjectLookupAttr.getDynamicAttr(frame, s4_, (object), (key), (INLINED_GET_DYNAMIC_ATTR_GET_CLASS_), (INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_), (INLINED_GET_DYNAMIC_ATTR_CALL_GETATTRIBUTE_), (INLINED_GET_DYNAMIC_ATTR_ERROR_PROFILE_), (codePointLengthNode_1), (codePointAtIndexNode_1));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any miss. In compiled code this deoptimizes and discards the code built for
        // the current state, so the new state can be compiled again later. In the interpreter it
        // has no effect beyond the call that follows.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, inliningTarget, object, key);
    }

    /**
     * Slow path, run in the interpreter. Each specialization is tried in turn, first against its
     * existing data and then, if allowed, by building new data. The first one that applies is
     * recorded in state_0_ and called. If every narrower one is rejected, the node moves to
     * getDynamicAttr. The object, module and builtinType steps are skipped once bit 0b10 is set;
     * builtinTypeType is also skipped once 0b10000 is set.
     */
    private Object executeAndSpecialize(Frame frame, Node inliningTarget, Object object, TruffleString key) {
        int state_0 = state_0_;
        Object type__ = null;
        Object descr__ = null;
        // Once the generic path is enabled, no narrower specialization may be added back. This
        // keeps the state moving in one direction only.
        if ((state_0 & 0b10) == 0) {
            // Outer loop used only to retry. A lost compare-and-set breaks out of the inner loop
            // and comes back here, re-reading the list head and recounting entries.
            l1: while (true) {
                // Counts existing entries that did not match. The count is both the reason to fall
                // through and the limit on new entries.
                int builtinObject_cache_count = 0;
                // The head is read with volatile semantics, and the value seen is kept in
                // s0_original. A new entry links to exactly that head, and the later compareAndSet
                // only succeeds if no other thread changed the head in between.
                BuiltinObjectData s0_ = (BuiltinObjectData) BUILTIN_OBJECT_CACHE_UPDATER.getVolatile(this);
                BuiltinObjectData s0_original = s0_;
                while (true) {
                    if (s0_ != null) {
                        ReadAttributeFromObjectNode readNode_ = this.readNode;
                        // An entry cannot be used until the shared read node is installed, so it
                        // counts as a miss. The walk continues with the next entry.
                        if (readNode_ == null) {
                            builtinObject_cache_count++;
                            s0_ = s0_.next_;
                            continue;
                        }
                        type__ = INLINED_BUILTIN_OBJECT_GET_CLASS_.execute(s0_, object);
                        // Same guard as the fast path, written in negated form. descr__ is
                        // assigned inside the condition only when the earlier parts hold, so on a
                        // match it carries that entry's lookup result into the call below.
                        if (!PyObjectLookupAttr.isObjectGetAttribute(s0_, INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE_, type__) || key != s0_.cachedName_ || !PGuards.isNoValue(descr__ = s0_.lookupName_.execute(type__))) {
                            builtinObject_cache_count++;
                            s0_ = s0_.next_;
                            continue;
                        }
                    }
                    // The walk reached the end without a match. A new entry is built, but it is
                    // published only if its guard holds for this call and fewer than three entries
                    // already exist.
                    if (s0_ == null) {
                        // The new node's next_ is the head read earlier, so new entries are
                        // prepended. Inserting it adopts it under this node so its children have a
                        // parent before they are used.
                        s0_ = (BuiltinObjectData) insert(new BuiltinObjectData(s0_original));
                        // The class is computed again through the new entry, because the inlined
                        // GetClassNode keeps its state in whichever data node it is given.
                        type__ = INLINED_BUILTIN_OBJECT_GET_CLASS_.execute(s0_, object);
                        if (PyObjectLookupAttr.isObjectGetAttribute(s0_, INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE_, type__)) {
                            // The lookup node is bound to the current key, then run right away to
                            // decide whether the guard holds. If it does not, the node is simply
                            // dropped along with the unused entry.
                            LookupAttributeInMRONode lookupName__ = (LookupAttributeInMRONode) s0_.insert(LookupAttributeInMRONode.create(key));
                            descr__ = lookupName__.execute(type__);
                            // Limit of three entries. With entries for names a and b, a call with
                            // name c has count 2 and adds a third entry. A later call with name d
                            // has count 3, so no entry is added and the call falls through to the
                            // other specializations, eventually reaching getDynamicAttr.
                            if (PGuards.isNoValue(descr__) && builtinObject_cache_count < 3) {
                                s0_.cachedName_ = key;
                                // insert returns the node it adopted. It must not be null, because
                                // a null child field is how this code recognises a value that has
                                // not been initialised yet.
                                Objects.requireNonNull((LookupAttributeInMRONode) s0_.insert(lookupName__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.lookupName_ = lookupName__;
                                // Reuses the shared read node if another specialization already
                                // made one. Otherwise it creates one, adopted first by the new
                                // entry and then stored in the shared field.
                                ReadAttributeFromObjectNode readNode__shared = this.readNode;
                                ReadAttributeFromObjectNode readNode_;
                                if (readNode__shared != null) {
                                    readNode_ = readNode__shared;
                                } else {
                                    readNode_ = (ReadAttributeFromObjectNode) s0_.insert(ReadAttributeFromObjectNode.create());
                                    if (readNode_ == null) {
                                        // A null here would be indistinguishable from the
                                        // not-yet-created state of the shared field, so it is
                                        // rejected outright.
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                // Only the first creator installs the shared node, so
                                // builtinObject and builtinModule always end up using the same
                                // instance.
                                if (this.readNode == null) {
                                    this.readNode = readNode_;
                                }
                                // Publishes the new head. If another thread changed the list
                                // first, break leaves the inner loop and the outer l1 loop starts
                                // again from a fresh read. The entry built here is discarded.
                                if (!BUILTIN_OBJECT_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    break;
                                }
                                // The bit is set only after the entry is visible in the list, so
                                // the fast path never sees the bit without an entry to walk.
                                state_0 = state_0 | 0b1;
                                state_0_ = state_0;
                            } else {
                                // The guard failed or the limit was reached. Clearing s0_ lets
                                // control pass on to the module specialization instead of
                                // returning.
                                s0_ = null;
                            }
                        } else {
                            s0_ = null;
                        }
                    }
                    if (s0_ != null) {
                        // Reached either with a matching existing entry or with the entry just
                        // published. The read node is taken from the shared field, which is
                        // non-null on both routes.
                        return PyObjectLookupAttr.doBuiltinObject((VirtualFrame) frame, s0_, (object), (key), (s0_.cachedName_), (INLINED_BUILTIN_OBJECT_GET_CLASS_), (INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE_), (type__), (s0_.lookupName_), (descr__), (this.readNode));
                    }
                    // Leaves the retry loop entirely; only a lost compare-and-set loops back.
                    break l1;
                }
            }
        }
        Object type__1 = null;
        Object descr__1 = null;
        // Module specialization. It follows the object steps, but with a single data node and a
        // plain continue to retry.
        if ((state_0 & 0b10) == 0) {
            while (true) {
                int builtinModule_cache_count = 0;
                BuiltinModuleData s1_ = (BuiltinModuleData) BUILTIN_MODULE_CACHE_UPDATER.getVolatile(this);
                BuiltinModuleData s1_original = s1_;
                // A present data node that fails any part of its guard counts as one miss. With
                // count 1, the creation step below is skipped, so a second module entry is never
                // added.
                if (s1_ != null) {
                    ReadAttributeFromObjectNode readNode_1 = this.readNode;
                    if (readNode_1 != null) {
                        type__1 = INLINED_BUILTIN_MODULE_GET_CLASS_.execute(s1_, object);
                        if (PyObjectLookupAttr.isModuleGetAttribute(s1_, INLINED_BUILTIN_MODULE_GET_SLOTS_NODE_, type__1) && key == s1_.cachedName_) {
                            descr__1 = s1_.lookupName_.execute(type__1);
                            if (!PGuards.isNoValue(descr__1)) {
                                builtinModule_cache_count++;
                                s1_ = null;
                            }
                        } else {
                            builtinModule_cache_count++;
                            s1_ = null;
                        }
                    } else {
                        builtinModule_cache_count++;
                        s1_ = null;
                    }
                }
                // count < 1 means only when no module data node exists yet. This limits the
                // specialization to one cached name per node.
                if (s1_ == null && builtinModule_cache_count < 1) {
                    s1_ = (BuiltinModuleData) insert(new BuiltinModuleData());
                    type__1 = INLINED_BUILTIN_MODULE_GET_CLASS_.execute(s1_, object);
                    if (PyObjectLookupAttr.isModuleGetAttribute(s1_, INLINED_BUILTIN_MODULE_GET_SLOTS_NODE_, type__1)) {
                        // As with objects, the lookup is bound to the key and run once to test
                        // that the class holds no such attribute before anything is published.
                        LookupAttributeInMRONode lookupName__1 = (LookupAttributeInMRONode) s1_.insert(LookupAttributeInMRONode.create(key));
                        descr__1 = lookupName__1.execute(type__1);
                        if (PGuards.isNoValue(descr__1)) {
                            s1_.cachedName_ = key;
                            Objects.requireNonNull((LookupAttributeInMRONode) s1_.insert(lookupName__1), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.lookupName_ = lookupName__1;
                            ReadAttributeFromObjectNode readNode_1_shared = this.readNode;
                            ReadAttributeFromObjectNode readNode_1;
                            if (readNode_1_shared != null) {
                                readNode_1 = readNode_1_shared;
                            } else {
                                readNode_1 = (ReadAttributeFromObjectNode) s1_.insert(ReadAttributeFromObjectNode.create());
                                if (readNode_1 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.readNode == null) {
                                this.readNode = readNode_1;
                            }
                            // These two nodes belong only to the module specialization and are
                            // kept in its data node, unlike the shared readNode.
                            ReadAttributeFromObjectNode readGetattr__ = (ReadAttributeFromObjectNode) s1_.insert(ReadAttributeFromObjectNode.create());
                            Objects.requireNonNull(readGetattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.readGetattr_ = readGetattr__;
                            CallNode callGetattr__ = (CallNode) s1_.insert(CallNode.create());
                            Objects.requireNonNull(callGetattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.callGetattr_ = callGetattr__;
                            // On a lost race, continue re-reads the field and re-runs the guards
                            // against whatever the other thread published.
                            if (!BUILTIN_MODULE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b100;
                            state_0_ = state_0;
                        } else {
                            s1_ = null;
                        }
                    } else {
                        s1_ = null;
                    }
                }
                if (s1_ != null) {
                    return PyObjectLookupAttr.doBuiltinModule((VirtualFrame) frame, s1_, (object), (key), (s1_.cachedName_), (INLINED_BUILTIN_MODULE_GET_CLASS_), (INLINED_BUILTIN_MODULE_GET_SLOTS_NODE_), (type__1), (s1_.lookupName_), (descr__1), (this.readNode), (s1_.readGetattr_), (INLINED_BUILTIN_MODULE_ERROR_PROFILE_), (INLINED_BUILTIN_MODULE_NO_VALUE_FOUND_), (s1_.callGetattr_));
                }
                break;
            }
        }
        Object type__2 = null;
        // Skipped when either getDynamicAttr (0b10) or builtinType (0b10000) is enabled. The
        // second case exists because builtinType replaces builtinTypeType; once it is in place,
        // builtinTypeType must not come back.
        if ((state_0 & 0b10010) == 0) {
            while (true) {
                int builtinTypeType_cache_count = 0;
                BuiltinTypeTypeData s2_ = (BuiltinTypeTypeData) BUILTIN_TYPE_TYPE_CACHE_UPDATER.getVolatile(this);
                BuiltinTypeTypeData s2_original = s2_;
                if (s2_ != null) {
                    TruffleString.CodePointLengthNode codePointLengthNode_ = this.codePointLengthNode;
                    if (codePointLengthNode_ != null) {
                        TruffleString.CodePointAtIndexNode codePointAtIndexNode_ = this.codePointAtIndexNode;
                        if (codePointAtIndexNode_ != null) {
                            type__2 = INLINED_BUILTIN_TYPE_TYPE_GET_CLASS_.execute(s2_, object);
                            // Negated form of the fast-path guard. Missing shared helpers also
                            // count as a miss, in the branches below.
                            if (!PyObjectLookupAttr.isTypeGetAttribute(s2_, INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE_, type__2) || !PyObjectLookupAttr.isBuiltinTypeType(type__2) || PyObjectLookupAttr.isTypeSlot((key), (codePointLengthNode_), (codePointAtIndexNode_))) {
                                builtinTypeType_cache_count++;
                                s2_ = null;
                            }
                        } else {
                            builtinTypeType_cache_count++;
                            s2_ = null;
                        }
                    } else {
                        builtinTypeType_cache_count++;
                        s2_ = null;
                    }
                }
                // As with modules, only one builtinTypeType data node is ever created.
                if (s2_ == null && builtinTypeType_cache_count < 1) {
                    s2_ = (BuiltinTypeTypeData) insert(new BuiltinTypeTypeData());
                    type__2 = INLINED_BUILTIN_TYPE_TYPE_GET_CLASS_.execute(s2_, object);
                    if (PyObjectLookupAttr.isTypeGetAttribute(s2_, INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE_, type__2) && PyObjectLookupAttr.isBuiltinTypeType(type__2)) {
                        // The shared string helpers are needed before isTypeSlot can be evaluated.
                        // They are created, or reused, and adopted by the new data node first.
                        // They are stored in the shared fields only after the key check passes, so
                        // a rejected attempt leaves those fields untouched.
                        TruffleString.CodePointLengthNode codePointLengthNode__shared = this.codePointLengthNode;
                        TruffleString.CodePointLengthNode codePointLengthNode_;
                        if (codePointLengthNode__shared != null) {
                            codePointLengthNode_ = codePointLengthNode__shared;
                        } else {
                            codePointLengthNode_ = (TruffleString.CodePointLengthNode) s2_.insert(TruffleString.CodePointLengthNode.create());
                            if (codePointLengthNode_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        TruffleString.CodePointAtIndexNode codePointAtIndexNode__shared = this.codePointAtIndexNode;
                        TruffleString.CodePointAtIndexNode codePointAtIndexNode_;
                        if (codePointAtIndexNode__shared != null) {
                            codePointAtIndexNode_ = codePointAtIndexNode__shared;
                        } else {
                            codePointAtIndexNode_ = (TruffleString.CodePointAtIndexNode) s2_.insert(TruffleString.CodePointAtIndexNode.create());
                            if (codePointAtIndexNode_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // The key is checked only here, not cached. One entry therefore covers
                        // every non-slot name looked up on a matching type.
                        if (!PyObjectLookupAttr.isTypeSlot((key), (codePointLengthNode_), (codePointAtIndexNode_))) {
                            // A Dynamic lookup node is not bound to any name, which fits this
                            // entry serving many keys.
                            LookupAttributeInMRONode.Dynamic readNode__ = (LookupAttributeInMRONode.Dynamic) s2_.insert(LookupAttributeInMRONode.Dynamic.create());
                            Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.readNode_ = readNode__;
                            if (this.codePointLengthNode == null) {
                                this.codePointLengthNode = codePointLengthNode_;
                            }
                            if (this.codePointAtIndexNode == null) {
                                this.codePointAtIndexNode = codePointAtIndexNode_;
                            }
                            // A lost race restarts the loop, which re-reads the field and repeats
                            // the guards.
                            if (!BUILTIN_TYPE_TYPE_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                continue;
                            }
                            // Recorded only after a successful publish, matching the order used
                            // for the other caches.
                            state_0 = state_0 | 0b1000;
                            state_0_ = state_0;
                        } else {
                            s2_ = null;
                        }
                    } else {
                        s2_ = null;
                    }
                }
                if (s2_ != null) {
                    // The helper nodes are taken from the shared fields, which were filled just
                    // above or by an earlier specialization.
                    return PyObjectLookupAttr.doBuiltinTypeType((VirtualFrame) frame, s2_, (object), (key), (INLINED_BUILTIN_TYPE_TYPE_GET_CLASS_), (INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE_), (INLINED_BUILTIN_TYPE_TYPE_GET_SLOTS_NODE_), (type__2), (s2_.readNode_), (INLINED_BUILTIN_TYPE_TYPE_VALUE_FOUND_), (INLINED_BUILTIN_TYPE_TYPE_NO_GET_METHOD_), (INLINED_BUILTIN_TYPE_TYPE_CALL_GET_SLOT_), (INLINED_BUILTIN_TYPE_TYPE_ERROR_PROFILE_), (codePointLengthNode), (codePointAtIndexNode));
                }
                break;
            }
        }
        Object type__3 = null;
        Object metaClassDescr__ = null;
        // builtinType specialization. It is tried even when builtinTypeType is enabled, because a
        // call that reaches here has already missed it.
        if ((state_0 & 0b10) == 0) {
            while (true) {
                int builtinType_cache_count = 0;
                BuiltinTypeData s3_ = (BuiltinTypeData) BUILTIN_TYPE_CACHE_UPDATER.getVolatile(this);
                BuiltinTypeData s3_original = s3_;
                if (s3_ != null) {
                    type__3 = INLINED_BUILTIN_TYPE_GET_CLASS_.execute(s3_, object);
                    // An existing entry matches only with an identical key and a class that passes
                    // isTypeGetAttribute. The metaclass lookup below then decides the rest of the
                    // guard.
                    if (PyObjectLookupAttr.isTypeGetAttribute(s3_, INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE_, type__3) && key == s3_.cachedName_) {
                        metaClassDescr__ = s3_.lookupInMetaclassHierachy_.execute(type__3);
                        if (!PGuards.isNoValue(metaClassDescr__)) {
                            builtinType_cache_count++;
                            s3_ = null;
                        }
                    } else {
                        builtinType_cache_count++;
                        s3_ = null;
                    }
                }
                // Only one builtinType data node may exist, so a second distinct name falls
                // through to getDynamicAttr.
                if (s3_ == null && builtinType_cache_count < 1) {
                    s3_ = (BuiltinTypeData) insert(new BuiltinTypeData());
                    type__3 = INLINED_BUILTIN_TYPE_GET_CLASS_.execute(s3_, object);
                    if (PyObjectLookupAttr.isTypeGetAttribute(s3_, INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE_, type__3)) {
                        // Two lookup nodes are bound to the same key. The first is stored as the
                        // metaclass lookup used by the guard; the second is passed to
                        // doBuiltinType as its read node.
                        LookupAttributeInMRONode lookupInMetaclassHierachy__ = (LookupAttributeInMRONode) s3_.insert(LookupAttributeInMRONode.create(key));
                        metaClassDescr__ = lookupInMetaclassHierachy__.execute(type__3);
                        if (PGuards.isNoValue(metaClassDescr__)) {
                            s3_.cachedName_ = key;
                            Objects.requireNonNull((LookupAttributeInMRONode) s3_.insert(lookupInMetaclassHierachy__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s3_.lookupInMetaclassHierachy_ = lookupInMetaclassHierachy__;
                            LookupAttributeInMRONode readNode__1 = (LookupAttributeInMRONode) s3_.insert(LookupAttributeInMRONode.create(key));
                            Objects.requireNonNull(readNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s3_.readNode_ = readNode__1;
                            // Publish first; the cleanup below must not run if another thread won
                            // the race.
                            if (!BUILTIN_TYPE_CACHE_UPDATER.compareAndSet(this, s3_original, s3_)) {
                                continue;
                            }
                            // Enabling builtinType retires builtinTypeType: its data node is
                            // dropped and its bit is cleared, while 0b10000 is set. The 0b10010
                            // test above then keeps it from being created again.
                            this.builtinTypeType_cache = null;
                            state_0 = state_0 & ~0b1000;
                            state_0 = state_0 | 0b10000;
                            state_0_ = state_0;
                        } else {
                            s3_ = null;
                        }
                    } else {
                        s3_ = null;
                    }
                }
                if (s3_ != null) {
                    return PyObjectLookupAttr.doBuiltinType((VirtualFrame) frame, s3_, (object), (key), (s3_.cachedName_), (INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE_), (INLINED_BUILTIN_TYPE_GET_CLASS_), (INLINED_BUILTIN_TYPE_GET_SLOTS_NODE_), (type__3), (s3_.lookupInMetaclassHierachy_), (metaClassDescr__), (s3_.readNode_), (INLINED_BUILTIN_TYPE_VALUE_FOUND_), (INLINED_BUILTIN_TYPE_NO_GET_METHOD_), (INLINED_BUILTIN_TYPE_CALL_GET_SLOT_), (INLINED_BUILTIN_TYPE_ERROR_PROFILE_));
                }
                break;
            }
        }
        // Generic case, reached when every narrower specialization was rejected or skipped. A new
        // data node is created each time this runs and replaces any earlier one.
        GetDynamicAttrData s4_ = (GetDynamicAttrData) insert(new GetDynamicAttrData());
        // The shared string helpers are reused if present. Otherwise they are created under the
        // new data node and installed for later calls.
        TruffleString.CodePointLengthNode codePointLengthNode_1_shared = this.codePointLengthNode;
        TruffleString.CodePointLengthNode codePointLengthNode_1;
        if (codePointLengthNode_1_shared != null) {
            codePointLengthNode_1 = codePointLengthNode_1_shared;
        } else {
            codePointLengthNode_1 = (TruffleString.CodePointLengthNode) s4_.insert(TruffleString.CodePointLengthNode.create());
            if (codePointLengthNode_1 == null) {
                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
            }
        }
        if (this.codePointLengthNode == null) {
            this.codePointLengthNode = codePointLengthNode_1;
        }
        TruffleString.CodePointAtIndexNode codePointAtIndexNode_1_shared = this.codePointAtIndexNode;
        TruffleString.CodePointAtIndexNode codePointAtIndexNode_1;
        if (codePointAtIndexNode_1_shared != null) {
            codePointAtIndexNode_1 = codePointAtIndexNode_1_shared;
        } else {
            codePointAtIndexNode_1 = (TruffleString.CodePointAtIndexNode) s4_.insert(TruffleString.CodePointAtIndexNode.create());
            if (codePointAtIndexNode_1 == null) {
                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
            }
        }
        if (this.codePointAtIndexNode == null) {
            this.codePointAtIndexNode = codePointAtIndexNode_1;
        }
        // Makes sure the writes that built s4_ and its children become visible before the stores
        // that publish s4_, so a thread that reads the new field sees an initialised node.
        VarHandle.storeStoreFence();
        this.getDynamicAttr_cache = s4_;
        // The narrower caches are dropped together with their bits. After this the node holds only
        // the generic data plus the shared helpers.
        this.builtinObject_cache = null;
        this.builtinModule_cache = null;
        this.builtinTypeType_cache = null;
        this.builtinType_cache = null;
        // ~0b11101 clears bits 0, 2, 3 and 4 (object, module, typeType, type), then bit 1 is set.
        // For example, a state of 0b10101 becomes 0b00010.
        state_0 = state_0 & ~0b11101;
        state_0 = state_0 | 0b10;
        state_0_ = state_0;
        return PyObjectLookupAttr.getDynamicAttr(frame, s4_, (object), (key), (INLINED_GET_DYNAMIC_ATTR_GET_CLASS_), (INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_), (INLINED_GET_DYNAMIC_ATTR_CALL_GETATTRIBUTE_), (INLINED_GET_DYNAMIC_ATTR_ERROR_PROFILE_), (codePointLengthNode_1), (codePointAtIndexNode_1));
    }

    /**
     * Returns a new cached node with all bits clear. Its first call therefore specializes.
     */
    @NeverDefault
    public static PyObjectLookupAttr create() {
        return new PyObjectLookupAttrNodeGen();
    }

    /**
     * Returns the shared stateless instance, which takes the generic path on every call.
     */
    @NeverDefault
    public static PyObjectLookupAttr getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply a 5-bit state field and eight Node reference fields. They are read by
     * index in the Inlined constructor: state at 0, then readNode, the two string helpers, and the
     * five cache heads at 1 through 8.
     */
    @NeverDefault
    public static PyObjectLookupAttr inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Inlined form. It keeps no state of its own; every read and write goes through field handles
     * into the host node given as inliningTarget. It is not adopted into a tree and must not be
     * replaced, and the same instance can serve many host nodes because each call names its host.
     */
    @GeneratedBy(PyObjectLookupAttr.class)
    @DenyReplace
    private static final class Inlined extends PyObjectLookupAttr implements UnadoptableNode {

        /**
         * Accessors into the host node. They match the outer class's fields one to one, so the
         * logic below is the outer logic with each field access routed through inliningTarget.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<ReadAttributeFromObjectNode> readNode;
        private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode;
        private final InlineSupport.ReferenceField<TruffleString.CodePointAtIndexNode> codePointAtIndexNode;
        private final InlineSupport.ReferenceField<BuiltinObjectData> builtinObject_cache;
        private final InlineSupport.ReferenceField<BuiltinModuleData> builtinModule_cache;
        private final InlineSupport.ReferenceField<BuiltinTypeTypeData> builtinTypeType_cache;
        private final InlineSupport.ReferenceField<BuiltinTypeData> builtinType_cache;
        private final InlineSupport.ReferenceField<GetDynamicAttrData> getDynamicAttr_cache;

        /**
         * Helper instances with the same bit layouts as the static constants of the outer class.
         * They are rebuilt per Inlined object, and still keep their state in the data nodes passed
         * to them.
         */
        private final GetClassNode builtinObject_getClass_;
        private final TpSlots.GetCachedTpSlotsNode builtinObject_getSlotsNode_;
        private final GetClassNode builtinModule_getClass_;
        private final TpSlots.GetCachedTpSlotsNode builtinModule_getSlotsNode_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile builtinModule_errorProfile_;
        private final InlinedConditionProfile builtinModule_noValueFound_;
        private final GetClassNode builtinTypeType_getClass_;
        private final TpSlots.GetCachedTpSlotsNode builtinTypeType_getTypeSlotsNode_;
        private final TpSlots.GetObjectSlotsNode builtinTypeType_getSlotsNode_;
        private final InlinedConditionProfile builtinTypeType_valueFound_;
        private final InlinedConditionProfile builtinTypeType_noGetMethod_;
        private final TpSlotDescrGet.CallSlotDescrGet builtinTypeType_callGetSlot_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile builtinTypeType_errorProfile_;
        private final TpSlots.GetCachedTpSlotsNode builtinType_getTypeSlotsNode_;
        private final GetClassNode builtinType_getClass_;
        private final TpSlots.GetObjectSlotsNode builtinType_getSlotsNode_;
        private final InlinedConditionProfile builtinType_valueFound_;
        private final InlinedConditionProfile builtinType_noGetMethod_;
        private final TpSlotDescrGet.CallSlotDescrGet builtinType_callGetSlot_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile builtinType_errorProfile_;
        private final GetClassNode getDynamicAttr_getClass_;
        private final TpSlots.GetCachedTpSlotsNode getDynamicAttr_getSlotsNode_;
        private final TpSlotGetAttr.CallSlotGetAttrNode getDynamicAttr_callGetattribute_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile getDynamicAttr_errorProfile_;

        private Inlined(InlineSupport.InlineTarget target) {
            super();
            // Checks that the target was declared for this node type. The index arguments below
            // must match the order of the required fields on inline().
            assert target.getTargetClass().isAssignableFrom(PyObjectLookupAttr.class);
            // Takes five bits at offset 0 of the host's state field, one per specialization, with
            // the same meanings as in the outer class.
            this.state_0_ = target.getState(0, 5);
            this.readNode = target.getReference(1, ReadAttributeFromObjectNode.class);
            this.codePointLengthNode = target.getReference(2, TruffleString.CodePointLengthNode.class);
            this.codePointAtIndexNode = target.getReference(3, TruffleString.CodePointAtIndexNode.class);
            this.builtinObject_cache = target.getReference(4, BuiltinObjectData.class);
            this.builtinModule_cache = target.getReference(5, BuiltinModuleData.class);
            this.builtinTypeType_cache = target.getReference(6, BuiltinTypeTypeData.class);
            this.builtinType_cache = target.getReference(7, BuiltinTypeData.class);
            this.getDynamicAttr_cache = target.getReference(8, GetDynamicAttrData.class);
            this.builtinObject_getClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, BUILTIN_OBJECT_PY_OBJECT_LOOKUP_ATTR_BUILTIN_OBJECT_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(BuiltinObjectData.lookup_(), "builtinObject_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinObjectData.lookup_(), "builtinObject_getClass__field2_", Node.class)));
            this.builtinObject_getSlotsNode_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, BUILTIN_OBJECT_PY_OBJECT_LOOKUP_ATTR_BUILTIN_OBJECT_STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(BuiltinObjectData.lookup_(), "builtinObject_getSlotsNode__field1_", Object.class)));
            this.builtinModule_getClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, BUILTIN_MODULE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_MODULE_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_getClass__field2_", Node.class)));
            this.builtinModule_getSlotsNode_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, BUILTIN_MODULE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_MODULE_STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_getSlotsNode__field1_", Object.class)));
            this.builtinModule_errorProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, BUILTIN_MODULE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_MODULE_STATE_1_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_errorProfile__field3_", Node.class)));
            this.builtinModule_noValueFound_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, BUILTIN_MODULE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_MODULE_STATE_0_UPDATER.subUpdater(24, 2)));
            this.builtinTypeType_getClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getClass__field2_", Node.class)));
            this.builtinTypeType_getTypeSlotsNode_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getTypeSlotsNode__field1_", Object.class)));
            this.builtinTypeType_getSlotsNode_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getSlotsNode__field3_", Object.class)));
            this.builtinTypeType_valueFound_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(24, 2)));
            this.builtinTypeType_noGetMethod_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(26, 2)));
            this.builtinTypeType_callGetSlot_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_2_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field3_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field4_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field5_", Node.class)));
            this.builtinTypeType_errorProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, BUILTIN_TYPE_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_TYPE_STATE_2_UPDATER.subUpdater(11, 21), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_errorProfile__field3_", Node.class)));
            this.builtinType_getTypeSlotsNode_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getTypeSlotsNode__field1_", Object.class)));
            this.builtinType_getClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(8, 16), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getClass__field2_", Node.class)));
            this.builtinType_getSlotsNode_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getSlotsNode__field3_", Object.class)));
            this.builtinType_valueFound_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(24, 2)));
            this.builtinType_noGetMethod_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(26, 2)));
            this.builtinType_callGetSlot_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_2_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field3_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field4_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field5_", Node.class)));
            this.builtinType_errorProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, BUILTIN_TYPE_PY_OBJECT_LOOKUP_ATTR_BUILTIN_TYPE_STATE_2_UPDATER.subUpdater(11, 21), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_errorProfile__field3_", Node.class)));
            this.getDynamicAttr_getClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getClass__field2_", Node.class)));
            this.getDynamicAttr_getSlotsNode_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field1_", Object.class)));
            this.getDynamicAttr_callGetattribute_ = TpSlotGetAttrFactory.CallSlotGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotGetAttr.CallSlotGetAttrNode.class, GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_1_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field2_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field3_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field4_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field5_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field6_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field7_", Node.class)));
            this.getDynamicAttr_errorProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, GET_DYNAMIC_ATTR_PY_OBJECT_LOOKUP_ATTR_GET_DYNAMIC_ATTR_STATE_2_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_errorProfile__field3_", Node.class)));
        }

        /**
         * Same checks, in the same order, as the outer execute. The difference is that the state
         * and every cached reference are read from the host given as inliningTarget.
         */
        @Override
        @ExplodeLoop
        public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString key) {
            // One read of the host's state bits. The branches below all test this local copy.
            int state_0 = this.state_0_.get(inliningTarget);
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    // Walks the host's builtinObject list. As in the outer node, there are at most
                    // three entries.
                    for (BuiltinObjectData s0_ = (BuiltinObjectData) this.builtinObject_cache.get(inliningTarget); s0_ != null; s0_ = s0_.next_) {
                        {
                            ReadAttributeFromObjectNode readNode_ = (ReadAttributeFromObjectNode) this.readNode.get(inliningTarget);
                            if (readNode_ != null) {
                                Object type__ = this.builtinObject_getClass_.execute(s0_, object);
                                if (PyObjectLookupAttr.isObjectGetAttribute(s0_, this.builtinObject_getSlotsNode_, type__)) {
                                    if (key == s0_.cachedName_) {
                                        Object descr__ = s0_.lookupName_.execute(type__);
                                        if (PGuards.isNoValue(descr__)) {
                                            return PyObjectLookupAttr.doBuiltinObject((VirtualFrame) frame, s0_, (object), (key), (s0_.cachedName_), (this.builtinObject_getClass_), (this.builtinObject_getSlotsNode_), (type__), (s0_.lookupName_), (descr__), (readNode_));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b100) != 0) {
                    {
                        BuiltinModuleData s1_ = (BuiltinModuleData) this.builtinModule_cache.get(inliningTarget);
                        if (s1_ != null) {
                            ReadAttributeFromObjectNode readNode_1 = (ReadAttributeFromObjectNode) this.readNode.get(inliningTarget);
                            if (readNode_1 != null) {
                                Object type__1 = this.builtinModule_getClass_.execute(s1_, object);
                                if (PyObjectLookupAttr.isModuleGetAttribute(s1_, this.builtinModule_getSlotsNode_, type__1)) {
                                    if (key == s1_.cachedName_) {
                                        Object descr__1 = s1_.lookupName_.execute(type__1);
                                        if (PGuards.isNoValue(descr__1)) {
                                            return PyObjectLookupAttr.doBuiltinModule((VirtualFrame) frame, s1_, (object), (key), (s1_.cachedName_), (this.builtinModule_getClass_), (this.builtinModule_getSlotsNode_), (type__1), (s1_.lookupName_), (descr__1), (readNode_1), (s1_.readGetattr_), (this.builtinModule_errorProfile_), (this.builtinModule_noValueFound_), (s1_.callGetattr_));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b1000) != 0) {
                    {
                        BuiltinTypeTypeData s2_ = (BuiltinTypeTypeData) this.builtinTypeType_cache.get(inliningTarget);
                        if (s2_ != null) {
                            {
                                TruffleString.CodePointLengthNode codePointLengthNode_ = (TruffleString.CodePointLengthNode) this.codePointLengthNode.get(inliningTarget);
                                if (codePointLengthNode_ != null) {
                                    TruffleString.CodePointAtIndexNode codePointAtIndexNode_ = (TruffleString.CodePointAtIndexNode) this.codePointAtIndexNode.get(inliningTarget);
                                    if (codePointAtIndexNode_ != null) {
                                        Object type__2 = this.builtinTypeType_getClass_.execute(s2_, object);
                                        if (PyObjectLookupAttr.isTypeGetAttribute(s2_, this.builtinTypeType_getTypeSlotsNode_, type__2)) {
                                            if (PyObjectLookupAttr.isBuiltinTypeType(type__2)) {
                                                if (!PyObjectLookupAttr.isTypeSlot((key), (codePointLengthNode_), (codePointAtIndexNode_))) {
                                                    return PyObjectLookupAttr.doBuiltinTypeType((VirtualFrame) frame, s2_, (object), (key), (this.builtinTypeType_getClass_), (this.builtinTypeType_getTypeSlotsNode_), (this.builtinTypeType_getSlotsNode_), (type__2), (s2_.readNode_), (this.builtinTypeType_valueFound_), (this.builtinTypeType_noGetMethod_), (this.builtinTypeType_callGetSlot_), (this.builtinTypeType_errorProfile_), (codePointLengthNode_), (codePointAtIndexNode_));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10000) != 0) {
                    {
                        BuiltinTypeData s3_ = (BuiltinTypeData) this.builtinType_cache.get(inliningTarget);
                        if (s3_ != null) {
                            Object type__3 = this.builtinType_getClass_.execute(s3_, object);
                            if (PyObjectLookupAttr.isTypeGetAttribute(s3_, this.builtinType_getTypeSlotsNode_, type__3)) {
                                if (key == s3_.cachedName_) {
                                    Object metaClassDescr__ = s3_.lookupInMetaclassHierachy_.execute(type__3);
                                    if (PGuards.isNoValue(metaClassDescr__)) {
                                        return PyObjectLookupAttr.doBuiltinType((VirtualFrame) frame, s3_, (object), (key), (s3_.cachedName_), (this.builtinType_getTypeSlotsNode_), (this.builtinType_getClass_), (this.builtinType_getSlotsNode_), (type__3), (s3_.lookupInMetaclassHierachy_), (metaClassDescr__), (s3_.readNode_), (this.builtinType_valueFound_), (this.builtinType_noGetMethod_), (this.builtinType_callGetSlot_), (this.builtinType_errorProfile_));
                                    }
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    {
                        GetDynamicAttrData s4_ = (GetDynamicAttrData) this.getDynamicAttr_cache.get(inliningTarget);
                        if (s4_ != null) {
                            {
                                TruffleString.CodePointLengthNode codePointLengthNode_1 = (TruffleString.CodePointLengthNode) this.codePointLengthNode.get(inliningTarget);
                                if (codePointLengthNode_1 != null) {
                                    TruffleString.CodePointAtIndexNode codePointAtIndexNode_1 = (TruffleString.CodePointAtIndexNode) this.codePointAtIndexNode.get(inliningTarget);
                                    if (codePointAtIndexNode_1 != null) {
                                        return PyObjectLookupAttr.getDynamicAttr(frame, s4_, (object), (key), (this.getDynamicAttr_getClass_), (this.getDynamicAttr_getSlotsNode_), (this.getDynamicAttr_callGetattribute_), (this.getDynamicAttr_errorProfile_), (codePointLengthNode_1), (codePointAtIndexNode_1));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any miss leaves compiled code before the host's state is changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, object, key);
        }

        /**
         * Same algorithm as the outer executeAndSpecialize. Data nodes are adopted by
         * inliningTarget, and compare-and-set and state writes go through the host's field
         * handles.
         */
        private Object executeAndSpecialize(Frame frame, Node inliningTarget, Object object, TruffleString key) {
            int state_0 = this.state_0_.get(inliningTarget);
            Object type__ = null;
            Object descr__ = null;
            if ((state_0 & 0b10) == 0) {
                l1: while (true) {
                    int builtinObject_cache_count = 0;
                    // Volatile read of the list head through the host's field. The value is kept
                    // for the compareAndSet below.
                    BuiltinObjectData s0_ = (BuiltinObjectData) this.builtinObject_cache.getVolatile(inliningTarget);
                    BuiltinObjectData s0_original = s0_;
                    while (true) {
                        if (s0_ != null) {
                            ReadAttributeFromObjectNode readNode_ = (ReadAttributeFromObjectNode) this.readNode.get(inliningTarget);
                            if (readNode_ == null) {
                                builtinObject_cache_count++;
                                s0_ = s0_.next_;
                                continue;
                            }
                            type__ = this.builtinObject_getClass_.execute(s0_, object);
                            if (!PyObjectLookupAttr.isObjectGetAttribute(s0_, this.builtinObject_getSlotsNode_, type__) || key != s0_.cachedName_ || !PGuards.isNoValue(descr__ = s0_.lookupName_.execute(type__))) {
                                builtinObject_cache_count++;
                                s0_ = s0_.next_;
                                continue;
                            }
                        }
                        if (s0_ == null) {
                            // The new entry is adopted by the host node rather than by this
                            // unadoptable object, so its children get a real parent.
                            s0_ = (BuiltinObjectData) inliningTarget.insert(new BuiltinObjectData(s0_original));
                            type__ = this.builtinObject_getClass_.execute(s0_, object);
                            if (PyObjectLookupAttr.isObjectGetAttribute(s0_, this.builtinObject_getSlotsNode_, type__)) {
                                LookupAttributeInMRONode lookupName__ = (LookupAttributeInMRONode) s0_.insert(LookupAttributeInMRONode.create(key));
                                descr__ = lookupName__.execute(type__);
                                // The same three-entry limit as the outer node, counted over the
                                // host's list.
                                if (PGuards.isNoValue(descr__) && builtinObject_cache_count < 3) {
                                    s0_.cachedName_ = key;
                                    Objects.requireNonNull((LookupAttributeInMRONode) s0_.insert(lookupName__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.lookupName_ = lookupName__;
                                    ReadAttributeFromObjectNode readNode__shared = (ReadAttributeFromObjectNode) this.readNode.get(inliningTarget);
                                    ReadAttributeFromObjectNode readNode_;
                                    if (readNode__shared != null) {
                                        readNode_ = readNode__shared;
                                    } else {
                                        readNode_ = (ReadAttributeFromObjectNode) s0_.insert(ReadAttributeFromObjectNode.create());
                                        if (readNode_ == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (this.readNode.get(inliningTarget) == null) {
                                        this.readNode.set(inliningTarget, readNode_);
                                    }
                                    // Publishes on the host's field. On failure, break returns to
                                    // l1 to retry from a fresh head.
                                    if (!this.builtinObject_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                        break;
                                    }
                                    state_0 = state_0 | 0b1;
                                    this.state_0_.set(inliningTarget, state_0);
                                } else {
                                    s0_ = null;
                                }
                            } else {
                                s0_ = null;
                            }
                        }
                        if (s0_ != null) {
                            // The read node is fetched from the host's shared field, which is
                            // guaranteed non-null at this point.
                            return PyObjectLookupAttr.doBuiltinObject((VirtualFrame) frame, s0_, (object), (key), (s0_.cachedName_), (this.builtinObject_getClass_), (this.builtinObject_getSlotsNode_), (type__), (s0_.lookupName_), (descr__), ((ReadAttributeFromObjectNode) (this.readNode.get(inliningTarget))));
                        }
                        break l1;
                    }
                }
            }
            Object type__1 = null;
            Object descr__1 = null;
            if ((state_0 & 0b10) == 0) {
                while (true) {
                    int builtinModule_cache_count = 0;
                    // Single module data node read from the host. The retry and limit rules match
                    // the outer version.
                    BuiltinModuleData s1_ = (BuiltinModuleData) this.builtinModule_cache.getVolatile(inliningTarget);
                    BuiltinModuleData s1_original = s1_;
                    if (s1_ != null) {
                        ReadAttributeFromObjectNode readNode_1 = (ReadAttributeFromObjectNode) this.readNode.get(inliningTarget);
                        if (readNode_1 != null) {
                            type__1 = this.builtinModule_getClass_.execute(s1_, object);
                            if (PyObjectLookupAttr.isModuleGetAttribute(s1_, this.builtinModule_getSlotsNode_, type__1) && key == s1_.cachedName_) {
                                descr__1 = s1_.lookupName_.execute(type__1);
                                if (!PGuards.isNoValue(descr__1)) {
                                    builtinModule_cache_count++;
                                    s1_ = null;
                                }
                            } else {
                                builtinModule_cache_count++;
                                s1_ = null;
                            }
                        } else {
                            builtinModule_cache_count++;
                            s1_ = null;
                        }
                    }
                    if (s1_ == null && builtinModule_cache_count < 1) {
                        s1_ = (BuiltinModuleData) inliningTarget.insert(new BuiltinModuleData());
                        type__1 = this.builtinModule_getClass_.execute(s1_, object);
                        if (PyObjectLookupAttr.isModuleGetAttribute(s1_, this.builtinModule_getSlotsNode_, type__1)) {
                            LookupAttributeInMRONode lookupName__1 = (LookupAttributeInMRONode) s1_.insert(LookupAttributeInMRONode.create(key));
                            descr__1 = lookupName__1.execute(type__1);
                            if (PGuards.isNoValue(descr__1)) {
                                s1_.cachedName_ = key;
                                Objects.requireNonNull((LookupAttributeInMRONode) s1_.insert(lookupName__1), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.lookupName_ = lookupName__1;
                                ReadAttributeFromObjectNode readNode_1_shared = (ReadAttributeFromObjectNode) this.readNode.get(inliningTarget);
                                ReadAttributeFromObjectNode readNode_1;
                                if (readNode_1_shared != null) {
                                    readNode_1 = readNode_1_shared;
                                } else {
                                    readNode_1 = (ReadAttributeFromObjectNode) s1_.insert(ReadAttributeFromObjectNode.create());
                                    if (readNode_1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.readNode.get(inliningTarget) == null) {
                                    this.readNode.set(inliningTarget, readNode_1);
                                }
                                ReadAttributeFromObjectNode readGetattr__ = (ReadAttributeFromObjectNode) s1_.insert(ReadAttributeFromObjectNode.create());
                                Objects.requireNonNull(readGetattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.readGetattr_ = readGetattr__;
                                CallNode callGetattr__ = (CallNode) s1_.insert(CallNode.create());
                                Objects.requireNonNull(callGetattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.callGetattr_ = callGetattr__;
                                // A lost race re-reads the host's field on the next pass of the
                                // loop.
                                if (!this.builtinModule_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b100;
                                this.state_0_.set(inliningTarget, state_0);
                            } else {
                                s1_ = null;
                            }
                        } else {
                            s1_ = null;
                        }
                    }
                    if (s1_ != null) {
                        return PyObjectLookupAttr.doBuiltinModule((VirtualFrame) frame, s1_, (object), (key), (s1_.cachedName_), (this.builtinModule_getClass_), (this.builtinModule_getSlotsNode_), (type__1), (s1_.lookupName_), (descr__1), ((ReadAttributeFromObjectNode) (this.readNode.get(inliningTarget))), (s1_.readGetattr_), (this.builtinModule_errorProfile_), (this.builtinModule_noValueFound_), (s1_.callGetattr_));
                    }
                    break;
                }
            }
            Object type__2 = null;
            // The same 0b10010 exclusion: builtinTypeType stays off once the host has builtinType
            // or the generic path enabled.
            if ((state_0 & 0b10010) == 0) {
                while (true) {
                    int builtinTypeType_cache_count = 0;
                    BuiltinTypeTypeData s2_ = (BuiltinTypeTypeData) this.builtinTypeType_cache.getVolatile(inliningTarget);
                    BuiltinTypeTypeData s2_original = s2_;
                    if (s2_ != null) {
                        TruffleString.CodePointLengthNode codePointLengthNode_ = (TruffleString.CodePointLengthNode) this.codePointLengthNode.get(inliningTarget);
                        if (codePointLengthNode_ != null) {
                            TruffleString.CodePointAtIndexNode codePointAtIndexNode_ = (TruffleString.CodePointAtIndexNode) this.codePointAtIndexNode.get(inliningTarget);
                            if (codePointAtIndexNode_ != null) {
                                type__2 = this.builtinTypeType_getClass_.execute(s2_, object);
                                if (!PyObjectLookupAttr.isTypeGetAttribute(s2_, this.builtinTypeType_getTypeSlotsNode_, type__2) || !PyObjectLookupAttr.isBuiltinTypeType(type__2) || PyObjectLookupAttr.isTypeSlot((key), (codePointLengthNode_), (codePointAtIndexNode_))) {
                                    builtinTypeType_cache_count++;
                                    s2_ = null;
                                }
                            } else {
                                builtinTypeType_cache_count++;
                                s2_ = null;
                            }
                        } else {
                            builtinTypeType_cache_count++;
                            s2_ = null;
                        }
                    }
                    if (s2_ == null && builtinTypeType_cache_count < 1) {
                        s2_ = (BuiltinTypeTypeData) inliningTarget.insert(new BuiltinTypeTypeData());
                        type__2 = this.builtinTypeType_getClass_.execute(s2_, object);
                        if (PyObjectLookupAttr.isTypeGetAttribute(s2_, this.builtinTypeType_getTypeSlotsNode_, type__2) && PyObjectLookupAttr.isBuiltinTypeType(type__2)) {
                            // Shared string helpers are read from the host. New ones are adopted
                            // by the new data node and installed only if the key check passes.
                            TruffleString.CodePointLengthNode codePointLengthNode__shared = (TruffleString.CodePointLengthNode) this.codePointLengthNode.get(inliningTarget);
                            TruffleString.CodePointLengthNode codePointLengthNode_;
                            if (codePointLengthNode__shared != null) {
                                codePointLengthNode_ = codePointLengthNode__shared;
                            } else {
                                codePointLengthNode_ = (TruffleString.CodePointLengthNode) s2_.insert(TruffleString.CodePointLengthNode.create());
                                if (codePointLengthNode_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            TruffleString.CodePointAtIndexNode codePointAtIndexNode__shared = (TruffleString.CodePointAtIndexNode) this.codePointAtIndexNode.get(inliningTarget);
                            TruffleString.CodePointAtIndexNode codePointAtIndexNode_;
                            if (codePointAtIndexNode__shared != null) {
                                codePointAtIndexNode_ = codePointAtIndexNode__shared;
                            } else {
                                codePointAtIndexNode_ = (TruffleString.CodePointAtIndexNode) s2_.insert(TruffleString.CodePointAtIndexNode.create());
                                if (codePointAtIndexNode_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (!PyObjectLookupAttr.isTypeSlot((key), (codePointLengthNode_), (codePointAtIndexNode_))) {
                                LookupAttributeInMRONode.Dynamic readNode__ = (LookupAttributeInMRONode.Dynamic) s2_.insert(LookupAttributeInMRONode.Dynamic.create());
                                Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.readNode_ = readNode__;
                                if (this.codePointLengthNode.get(inliningTarget) == null) {
                                    this.codePointLengthNode.set(inliningTarget, codePointLengthNode_);
                                }
                                if (this.codePointAtIndexNode.get(inliningTarget) == null) {
                                    this.codePointAtIndexNode.set(inliningTarget, codePointAtIndexNode_);
                                }
                                // Publish, then set the host's bit 0b1000.
                                if (!this.builtinTypeType_cache.compareAndSet(inliningTarget, s2_original, s2_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1000;
                                this.state_0_.set(inliningTarget, state_0);
                            } else {
                                s2_ = null;
                            }
                        } else {
                            s2_ = null;
                        }
                    }
                    if (s2_ != null) {
                        return PyObjectLookupAttr.doBuiltinTypeType((VirtualFrame) frame, s2_, (object), (key), (this.builtinTypeType_getClass_), (this.builtinTypeType_getTypeSlotsNode_), (this.builtinTypeType_getSlotsNode_), (type__2), (s2_.readNode_), (this.builtinTypeType_valueFound_), (this.builtinTypeType_noGetMethod_), (this.builtinTypeType_callGetSlot_), (this.builtinTypeType_errorProfile_), ((TruffleString.CodePointLengthNode) (this.codePointLengthNode.get(inliningTarget))), ((TruffleString.CodePointAtIndexNode) (this.codePointAtIndexNode.get(inliningTarget))));
                    }
                    break;
                }
            }
            Object type__3 = null;
            Object metaClassDescr__ = null;
            if ((state_0 & 0b10) == 0) {
                while (true) {
                    int builtinType_cache_count = 0;
                    BuiltinTypeData s3_ = (BuiltinTypeData) this.builtinType_cache.getVolatile(inliningTarget);
                    BuiltinTypeData s3_original = s3_;
                    if (s3_ != null) {
                        type__3 = this.builtinType_getClass_.execute(s3_, object);
                        // Identical-key guard against the host's single builtinType entry.
                        if (PyObjectLookupAttr.isTypeGetAttribute(s3_, this.builtinType_getTypeSlotsNode_, type__3) && key == s3_.cachedName_) {
                            metaClassDescr__ = s3_.lookupInMetaclassHierachy_.execute(type__3);
                            if (!PGuards.isNoValue(metaClassDescr__)) {
                                builtinType_cache_count++;
                                s3_ = null;
                            }
                        } else {
                            builtinType_cache_count++;
                            s3_ = null;
                        }
                    }
                    if (s3_ == null && builtinType_cache_count < 1) {
                        s3_ = (BuiltinTypeData) inliningTarget.insert(new BuiltinTypeData());
                        type__3 = this.builtinType_getClass_.execute(s3_, object);
                        if (PyObjectLookupAttr.isTypeGetAttribute(s3_, this.builtinType_getTypeSlotsNode_, type__3)) {
                            LookupAttributeInMRONode lookupInMetaclassHierachy__ = (LookupAttributeInMRONode) s3_.insert(LookupAttributeInMRONode.create(key));
                            metaClassDescr__ = lookupInMetaclassHierachy__.execute(type__3);
                            if (PGuards.isNoValue(metaClassDescr__)) {
                                s3_.cachedName_ = key;
                                Objects.requireNonNull((LookupAttributeInMRONode) s3_.insert(lookupInMetaclassHierachy__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s3_.lookupInMetaclassHierachy_ = lookupInMetaclassHierachy__;
                                LookupAttributeInMRONode readNode__1 = (LookupAttributeInMRONode) s3_.insert(LookupAttributeInMRONode.create(key));
                                Objects.requireNonNull(readNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s3_.readNode_ = readNode__1;
                                if (!this.builtinType_cache.compareAndSet(inliningTarget, s3_original, s3_)) {
                                    continue;
                                }
                                // Drops the host's builtinTypeType data and bit once builtinType
                                // is published.
                                this.builtinTypeType_cache.set(inliningTarget, null);
                                state_0 = state_0 & ~0b1000;
                                state_0 = state_0 | 0b10000;
                                this.state_0_.set(inliningTarget, state_0);
                            } else {
                                s3_ = null;
                            }
                        } else {
                            s3_ = null;
                        }
                    }
                    if (s3_ != null) {
                        return PyObjectLookupAttr.doBuiltinType((VirtualFrame) frame, s3_, (object), (key), (s3_.cachedName_), (this.builtinType_getTypeSlotsNode_), (this.builtinType_getClass_), (this.builtinType_getSlotsNode_), (type__3), (s3_.lookupInMetaclassHierachy_), (metaClassDescr__), (s3_.readNode_), (this.builtinType_valueFound_), (this.builtinType_noGetMethod_), (this.builtinType_callGetSlot_), (this.builtinType_errorProfile_));
                    }
                    break;
                }
            }
            // Generic fallback for the host. It replaces any existing generic data node.
            GetDynamicAttrData s4_ = (GetDynamicAttrData) inliningTarget.insert(new GetDynamicAttrData());
            TruffleString.CodePointLengthNode codePointLengthNode_1_shared = (TruffleString.CodePointLengthNode) this.codePointLengthNode.get(inliningTarget);
            TruffleString.CodePointLengthNode codePointLengthNode_1;
            if (codePointLengthNode_1_shared != null) {
                codePointLengthNode_1 = codePointLengthNode_1_shared;
            } else {
                codePointLengthNode_1 = (TruffleString.CodePointLengthNode) s4_.insert(TruffleString.CodePointLengthNode.create());
                if (codePointLengthNode_1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.codePointLengthNode.get(inliningTarget) == null) {
                this.codePointLengthNode.set(inliningTarget, codePointLengthNode_1);
            }
            TruffleString.CodePointAtIndexNode codePointAtIndexNode_1_shared = (TruffleString.CodePointAtIndexNode) this.codePointAtIndexNode.get(inliningTarget);
            TruffleString.CodePointAtIndexNode codePointAtIndexNode_1;
            if (codePointAtIndexNode_1_shared != null) {
                codePointAtIndexNode_1 = codePointAtIndexNode_1_shared;
            } else {
                codePointAtIndexNode_1 = (TruffleString.CodePointAtIndexNode) s4_.insert(TruffleString.CodePointAtIndexNode.create());
                if (codePointAtIndexNode_1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.codePointAtIndexNode.get(inliningTarget) == null) {
                this.codePointAtIndexNode.set(inliningTarget, codePointAtIndexNode_1);
            }
            // Orders the initialisation of s4_ before the stores that publish it into the host.
            VarHandle.storeStoreFence();
            this.getDynamicAttr_cache.set(inliningTarget, s4_);
            this.builtinObject_cache.set(inliningTarget, null);
            this.builtinModule_cache.set(inliningTarget, null);
            this.builtinTypeType_cache.set(inliningTarget, null);
            this.builtinType_cache.set(inliningTarget, null);
            // Clears the four narrower bits in the host state and sets the generic bit, the same
            // mask as the outer node.
            state_0 = state_0 & ~0b11101;
            state_0 = state_0 | 0b10;
            this.state_0_.set(inliningTarget, state_0);
            return PyObjectLookupAttr.getDynamicAttr(frame, s4_, (object), (key), (this.getDynamicAttr_getClass_), (this.getDynamicAttr_getSlotsNode_), (this.getDynamicAttr_callGetattribute_), (this.getDynamicAttr_errorProfile_), (codePointLengthNode_1), (codePointAtIndexNode_1));
        }

    }

    /**
     * Data for one cached object-name entry. Entries form a singly linked list through next_,
     * newest first. Each one holds its own key, lookup node and the state bits of its inlined
     * class and slot helpers.
     */
    @GeneratedBy(PyObjectLookupAttr.class)
    @DenyReplace
    private static final class BuiltinObjectData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Older entry, or null at the tail. It is set once in the constructor and never changed,
         * so the list only grows by prepending.
         */
        @Node.Child BuiltinObjectData next_;
        /**
         * Bits 0..15 are used by GetClassNode and 16..23 by the slot cache, through the
         * sub-updaters on the outer class.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinObject_state_0_;
        /**
         * Compared by reference with the incoming key. It is compilation-final, so compiled code
         * treats it as a constant.
         */
        @CompilerDirectives.CompilationFinal TruffleString cachedName_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinObject_getClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinObject_getClass__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinObject_getSlotsNode__field1_;
        /**
         * Bound to cachedName_ at creation. Its result must be the no-value marker for the entry
         * to apply.
         */
        @Node.Child LookupAttributeInMRONode lookupName_;

        /**
         * Receives the list head seen at the start of specialization, which the compareAndSet then
         * checks is still current.
         */
        BuiltinObjectData(BuiltinObjectData next_) {
            this.next_ = next_;
        }

        /**
         * Gives the field handles on the outer class private access to this class's fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Data for the single module entry: cached key, lookup node, state words for four inlined
     * helpers, and two child nodes that only this specialization uses.
     */
    @GeneratedBy(PyObjectLookupAttr.class)
    @DenyReplace
    private static final class BuiltinModuleData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinModule_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinModule_state_1_;
        /**
         * Compared by reference with the key, as with object entries.
         */
        @CompilerDirectives.CompilationFinal TruffleString cachedName_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinModule_getClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinModule_getClass__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinModule_getSlotsNode__field1_;
        @Node.Child LookupAttributeInMRONode lookupName_;
        /**
         * Created alongside the entry and passed to doBuiltinModule together with callGetattr_
         * below; neither is shared with other specializations.
         */
        @Node.Child ReadAttributeFromObjectNode readGetattr_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinModule_errorProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinModule_errorProfile__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinModule_errorProfile__field3_;
        @Node.Child CallNode callGetattr_;

        BuiltinModuleData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Data for the builtinTypeType entry. It caches no name and holds the three state words and
     * reference fields of six inlined helpers plus one name-independent lookup node.
     */
    @GeneratedBy(PyObjectLookupAttr.class)
    @DenyReplace
    private static final class BuiltinTypeTypeData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinTypeType_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinTypeType_state_1_;
        /**
         * Fully used: bits 0..10 for the slot-get call node and 11..31 for the error profile.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinTypeType_state_2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_getClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_getClass__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinTypeType_getTypeSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_getSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_getSlotsNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinTypeType_getSlotsNode__field3_;
        /**
         * Name-independent lookup, so one entry can serve every key that passes the isTypeSlot
         * check.
         */
        @Node.Child LookupAttributeInMRONode.Dynamic readNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_callGetSlot__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_callGetSlot__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_callGetSlot__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_callGetSlot__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_callGetSlot__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_errorProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_errorProfile__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinTypeType_errorProfile__field3_;

        BuiltinTypeTypeData() {
        }

        /**
         * Private-access lookup used by the field handles on the outer class.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Data for the builtinType entry. It holds the cached key, two lookup nodes bound to that key,
     * and the state and reference fields of six inlined helpers.
     */
    @GeneratedBy(PyObjectLookupAttr.class)
    @DenyReplace
    private static final class BuiltinTypeData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinType_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinType_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinType_state_2_;
        /**
         * Compared by reference with the incoming key. Only one such name is ever cached, because
         * only one data node may exist.
         */
        @CompilerDirectives.CompilationFinal TruffleString cachedName_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinType_getTypeSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_getClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_getClass__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_getSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_getSlotsNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinType_getSlotsNode__field3_;
        /**
         * Its result for the object's class must be the no-value marker, checked on every call,
         * for the entry to apply.
         */
        @Node.Child LookupAttributeInMRONode lookupInMetaclassHierachy_;
        /**
         * Bound to the same key as the metaclass lookup, and handed to doBuiltinType.
         */
        @Node.Child LookupAttributeInMRONode readNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_callGetSlot__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_callGetSlot__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_callGetSlot__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_callGetSlot__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_callGetSlot__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_errorProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_errorProfile__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinType_errorProfile__field3_;

        BuiltinTypeData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Data for the generic path: state words and reference fields for its four inlined helpers. It
     * caches no name, so one instance handles every key and object.
     */
    @GeneratedBy(PyObjectLookupAttr.class)
    @DenyReplace
    private static final class GetDynamicAttrData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0..15 for GetClassNode and 16..23 for the slot cache. The getattribute call uses
         * bits 0..13 of the next word and the error profile bits 0..20 of the third.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getDynamicAttr_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getDynamicAttr_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getDynamicAttr_state_2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_getClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_getClass__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getDynamicAttr_getSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_errorProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_errorProfile__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_errorProfile__field3_;

        GetDynamicAttrData() {
        }

        /**
         * Private-access lookup used by the outer class's field handles.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Stateless form that always runs getDynamicAttr, using the uncached variants of every helper.
     * There is no state to record, so nothing ever specializes.
     */
    @GeneratedBy(PyObjectLookupAttr.class)
    @DenyReplace
    private static final class Uncached extends PyObjectLookupAttr implements UnadoptableNode {

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString key) {
            // Compiled code that reaches this call is deoptimized. Uncached nodes are meant for
            // interpreted or slow-path callers, not for compiled hot paths.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The caller's inliningTarget is passed where the cached forms pass their
            // GetDynamicAttrData node. The uncached helpers keep no state in it.
            return PyObjectLookupAttr.getDynamicAttr(frame, inliningTarget, (object), (key), (GetClassNode.getUncached()), (TpSlots.GetCachedTpSlotsNode.getUncached()), (TpSlotGetAttrFactory.CallSlotGetAttrNodeGen.getUncached()), (BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached()), (TruffleString.CodePointLengthNode.getUncached()), (TruffleString.CodePointAtIndexNode.getUncached()));
        }

    }

}
