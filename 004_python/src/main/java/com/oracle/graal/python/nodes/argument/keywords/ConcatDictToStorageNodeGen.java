/*
 * Builds a HashingStorage from an existing storage and another object by choosing among three
 * strategies, and records in the state_0_ bits which strategies have been taken. execute tries the
 * recorded strategies in a fixed order: a PDict copied into an EmptyStorage, a PDict handled
 * against any storage, and then any object that passes isFallback. Each strategy calls the
 * matching static method of ConcatDictToStorageNode. When no recorded strategy's guard holds,
 * execute leaves compiled code, and executeAndSpecialize creates that strategy's cache node,
 * publishes it, sets its bit and runs it. Each cache node holds the fields used by its inlined
 * helper nodes, and all three strategies share one Iter-slot LookupCallableSlotInMRONode; the
 * Uncached subclass keeps the same guard order with uncached helpers and no state.
 */
package com.oracle.graal.python.nodes.argument.keywords;

import com.oracle.graal.python.builtins.objects.common.EmptyStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.type.SpecialMethodSlot;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.LookupCallableSlotInMRONode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.ListNodesFactory;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;

/**
 * Holds one state bit per strategy in state_0_ and at most one cache node per strategy. Instances
 * come only from create(). A fresh instance has every cache null and every bit clear, so its first
 * execute call always reaches executeAndSpecialize.
 */
@GeneratedBy(ConcatDictToStorageNode.class)
public final class ConcatDictToStorageNodeGen extends ConcatDictToStorageNode {

    /**
     * Accesses the int state word inside BuiltinDictEmptyDestData. The inlined helpers below each
     * take a bit range of it through subUpdater(offset, length): the class helper takes offset 0
     * length 5, which is bits 0-4, and the copy helper takes offset 5 length 9, which is bits
     * 5-13.
     */
    private static final InlineSupport.StateField BUILTIN_DICT_EMPTY_DEST_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_EMPTY_DEST_STATE_0_UPDATER = InlineSupport.StateField.create(BuiltinDictEmptyDestData.lookup_(), "builtinDictEmptyDest_state_0_");
    /**
     * State word 0 of BuiltinDictData. subUpdater splits it among six helpers: class 0-4, item
     * lookup 5-8, item store 9-15, iterator 16-20, next step 21-29 and string cast 30-31. Together
     * these fill all 32 bits, so the remaining helpers live in state word 1.
     */
    private static final InlineSupport.StateField BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER = InlineSupport.StateField.create(BuiltinDictData.lookup_(), "builtinDict_state_0_");
    /**
     * State word 1 of BuiltinDictData holds the overflow: bits 0-4 go to the key helper, 5-9 to
     * the value helper and bit 10 to the same-key branch profile.
     */
    private static final InlineSupport.StateField BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_1_UPDATER = InlineSupport.StateField.create(BuiltinDictData.lookup_(), "builtinDict_state_1_");
    /**
     * Mapping state word 0 holds bits 0-4 for the class helper, 5 for the same-key profile, 6-7
     * for the string cast, 8-17 for the method call, 18-24 for item store, 25-28 for item get and
     * 29-30 for list construction.
     */
    private static final InlineSupport.StateField MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER = InlineSupport.StateField.create(MappingData.lookup_(), "mapping_state_0_");
    /**
     * Mapping state word 1: the error profile takes 21 bits (offset 0, length 21, bits 0-20), the
     * storage lookup takes bits 21-24, and the sequence storage helper takes bits 25-29.
     */
    private static final InlineSupport.StateField MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_1_UPDATER = InlineSupport.StateField.create(MappingData.lookup_(), "mapping_state_1_");
    /**
     * Mapping state word 2 is used only by the sequence item helper, in bits 0-9.
     */
    private static final InlineSupport.StateField MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_2_UPDATER = InlineSupport.StateField.create(MappingData.lookup_(), "mapping_state_2_");
    /**
     * Field handle for builtinDictEmptyDest_cache. executeAndSpecialize reads the field with
     * getVolatile and publishes a new cache with compareAndSet, so two threads specializing at the
     * same time cannot both install a cache.
     */
    static final InlineSupport.ReferenceField<ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData> BUILTIN_DICT_EMPTY_DEST_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinDictEmptyDest_cache", ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData.class);
    /**
     * The same volatile read and compare-and-set access, for builtinDict_cache.
     */
    static final InlineSupport.ReferenceField<ConcatDictToStorageNodeGen.BuiltinDictData> BUILTIN_DICT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "builtinDict_cache", ConcatDictToStorageNodeGen.BuiltinDictData.class);
    /**
     * The same volatile read and compare-and-set access, for mapping_cache.
     */
    static final InlineSupport.ReferenceField<ConcatDictToStorageNodeGen.MappingData> MAPPING_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mapping_cache", ConcatDictToStorageNodeGen.MappingData.class);

    /**
     * The inlined helper instances are static and shared by every node of this class. Each one
     * keeps its state in the fields of the cache node passed to it as the inlining target; this
     * one uses bits 0-4 of BuiltinDictEmptyDestData plus three reference fields there. Passing a
     * different kind of cache node, or giving two helpers overlapping bit ranges, would make them
     * read each other's state.
     */
    private static final GetClassNode.GetPythonObjectClassNode INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, BUILTIN_DICT_EMPTY_DEST_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_EMPTY_DEST_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData.lookup_(), "builtinDictEmptyDest_getClassNode__field1_", Object.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData.lookup_(), "builtinDictEmptyDest_getClassNode__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData.lookup_(), "builtinDictEmptyDest_getClassNode__field3_", Node.class)));
    /**
     * Copy helper for the empty-destination strategy. It occupies bits 5-13 of the same word,
     * right after the class helper's five bits.
     */
    private static final HashingStorageNodes.HashingStorageCopy INLINED_BUILTIN_DICT_EMPTY_DEST_COPY_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class, BUILTIN_DICT_EMPTY_DEST_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_EMPTY_DEST_STATE_0_UPDATER.subUpdater(5, 9), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData.lookup_(), "builtinDictEmptyDest_copyNode__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData.lookup_(), "builtinDictEmptyDest_copyNode__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData.lookup_(), "builtinDictEmptyDest_copyNode__field3_", Node.class)));
    /**
     * A separate class helper for the general dict strategy. It reads fields of BuiltinDictData,
     * so it cannot be the same instance as the empty-destination one.
     */
    private static final GetClassNode.GetPythonObjectClassNode INLINED_BUILTIN_DICT_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_getClassNode__field1_", Object.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_getClassNode__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_getClassNode__field3_", Node.class)));
    /**
     * Item lookup on the result storage uses bits 5-8 and four child fields of BuiltinDictData.
     */
    private static final HashingStorageNodes.HashingStorageGetItem INLINED_BUILTIN_DICT_RESULT_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(5, 4), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_resultGetItem__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_resultGetItem__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_resultGetItem__field3_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_resultGetItem__field4_", Node.class)));
    /**
     * Item store on the result storage needs seven state bits (9-15) and six child fields.
     */
    private static final HashingStorageNodes.HashingStorageSetItem INLINED_BUILTIN_DICT_RESULT_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(9, 7), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field3_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field4_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field5_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_resultSetItem__field6_", Node.class)));
    private static final HashingStorageNodes.HashingStorageGetIterator INLINED_BUILTIN_DICT_GET_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(16, 5), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_getIterator__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_getIterator__field2_", Node.class)));
    /**
     * The next-step helper uses nine bits, 21-29, which is the largest range in BuiltinDictData
     * word 0.
     */
    private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_BUILTIN_DICT_ITER_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(21, 9), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_iterNext__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_iterNext__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_iterNext__field3_", Node.class)));
    private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_BUILTIN_DICT_ITER_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_1_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_iterKey__field1_", Node.class)));
    private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_BUILTIN_DICT_ITER_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_1_UPDATER.subUpdater(5, 5), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_iterValue__field1_", Node.class)));
    /**
     * The loop profile keeps its counters in a long field and an int field of BuiltinDictData
     * instead of in state bits.
     */
    private static final InlinedLoopConditionProfile INLINED_BUILTIN_DICT_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_loopProfile__field0_"), InlineSupport.IntField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_loopProfile__field1_")));
    /**
     * The string cast uses the last two bits of word 0, 30-31.
     */
    private static final StringNodes.CastToTruffleStringCheckedNode INLINED_BUILTIN_DICT_CAST_TO_STRING_NODE_ = StringNodesFactory.CastToTruffleStringCheckedNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringCheckedNode.class, BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(30, 2), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.BuiltinDictData.lookup_(), "builtinDict_castToStringNode__field1_", Node.class)));
    /**
     * The branch profile needs only one bit, bit 10 of state word 1.
     */
    private static final InlinedBranchProfile INLINED_BUILTIN_DICT_SAME_KEY_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_1_UPDATER.subUpdater(10, 1)));
    /**
     * The mapping-strategy helpers follow the same scheme over the three state words of
     * MappingData; the class helper again starts at bit 0.
     */
    private static final GetClassNode.GetPythonObjectClassNode INLINED_MAPPING_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_getClassNode__field1_", Object.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_getClassNode__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_getClassNode__field3_", Node.class)));
    private static final InlinedBranchProfile INLINED_MAPPING_SAME_KEY_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(5, 1)));
    private static final StringNodes.CastToTruffleStringCheckedNode INLINED_MAPPING_CAST_TO_STRING_NODE_ = StringNodesFactory.CastToTruffleStringCheckedNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringCheckedNode.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(6, 2), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_castToStringNode__field1_", Node.class)));
    /**
     * The method-call helper uses the most reference slots of any helper, eleven child fields,
     * along with ten state bits (8-17).
     */
    private static final PyObjectCallMethodObjArgs INLINED_MAPPING_CALL_KEYS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(8, 10), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field3_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field4_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field5_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field6_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field7_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field8_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field9_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field10_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_callKeys__field11_", Node.class)));
    /**
     * The error profile's 21 bits would not fit in what is left of word 0, so it starts word 1 at
     * offset 0.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_MAPPING_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_1_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_errorProfile__field3_", Node.class)));
    /**
     * List construction takes bits 29-30 of word 0, leaving bit 31 unused.
     */
    private static final ListNodes.FastConstructListNode INLINED_MAPPING_AS_LIST_ = ListNodesFactory.FastConstructListNodeGen.inline(InlineSupport.InlineTarget.create(ListNodes.FastConstructListNode.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(29, 2), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_asList__field1_", Node.class)));
    private static final HashingStorageNodes.HashingStorageGetItem INLINED_MAPPING_RESULT_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_1_UPDATER.subUpdater(21, 4), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_resultGetItem__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_resultGetItem__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_resultGetItem__field3_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_resultGetItem__field4_", Node.class)));
    private static final HashingStorageNodes.HashingStorageSetItem INLINED_MAPPING_RESULT_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(18, 7), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_resultSetItem__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_resultSetItem__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_resultSetItem__field3_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_resultSetItem__field4_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_resultSetItem__field5_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_resultSetItem__field6_", Node.class)));
    /**
     * The sequence storage helper stores one Object field and two child nodes, and uses bits 25-29
     * of word 1.
     */
    private static final SequenceNodes.GetSequenceStorageNode INLINED_MAPPING_GET_SEQUENCE_STORAGE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_1_UPDATER.subUpdater(25, 5), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_getSequenceStorage__field1_", Object.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_getSequenceStorage__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_getSequenceStorage__field3_", Node.class)));
    /**
     * The sequence item helper alone uses state word 2, bits 0-9.
     */
    private static final SequenceStorageNodes.GetItemScalarNode INLINED_MAPPING_SEQUENCE_GET_ITEM_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_2_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_sequenceGetItem__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_sequenceGetItem__field2_", Node.class)));
    private static final InlinedLoopConditionProfile INLINED_MAPPING_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_loopProfile__field0_"), InlineSupport.IntField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_loopProfile__field1_")));
    /**
     * The item get helper sits in bits 25-28 of word 0, between item store (18-24) and list
     * construction (29-30).
     */
    private static final PyObjectGetItem INLINED_MAPPING_GET_ITEM_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, MAPPING_CONCAT_DICT_TO_STORAGE_NODE_MAPPING_STATE_0_UPDATER.subUpdater(25, 4), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_getItem__field1_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_getItem__field2_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_getItem__field3_", Node.class), InlineSupport.ReferenceField.create(ConcatDictToStorageNodeGen.MappingData.lookup_(), "mapping_getItem__field4_", Node.class)));

    /**
     * The single stateless instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 marks the empty-destination strategy as active, bit 1 the general dict strategy and
     * bit 2 the mapping strategy. For example, 0b101 means the empty-destination and mapping
     * caches both exist. Compiled code treats this field as a constant, so it is changed only
     * after transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Iter-slot lookup node shared by all three strategies. Whichever strategy specializes first
     * creates it and stores it here, and later strategies reuse it. It is passed to every guard
     * and specialization call.
     */
    @Node.Child private LookupCallableSlotInMRONode lookupIter;
    /**
     * Cache node for the empty-destination strategy. It holds that strategy's helper state and is
     * also the inlining target passed to those helpers. It stays null until that strategy first
     * specializes.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinDictEmptyDestData builtinDictEmptyDest_cache;
    /**
     * Cache node for the general dict strategy, set once through BUILTIN_DICT_CACHE_UPDATER.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinDictData builtinDict_cache;
    /**
     * Cache node for the mapping strategy, set once through MAPPING_CACHE_UPDATER.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private MappingData mapping_cache;

    /**
     * Private; instances come from create(), or getUncached() for the stateless variant.
     */
    private ConcatDictToStorageNodeGen() {
    }

    /**
     * Fast path. It reads state_0_ once and tries only the strategies whose bits are set, in the
     * same order executeAndSpecialize adds them. A strategy runs only when its cache node and the
     * shared lookupIter are present and its guard holds for this call, because the guards look at
     * the runtime class of other. SameDictKeyException and NonMappingException are not caught, so
     * they pass from the specialization method straight to the caller.
     */
    @Override
    public HashingStorage execute(VirtualFrame frameValue, HashingStorage storage, Object other) throws SameDictKeyException, NonMappingException {
        int state_0 = state_0_;
        // Zero means nothing has been specialized yet, so control goes straight to the slow path
        // below.
        if (state_0 != 0) {
            // Both dict strategies need other to be a PDict, so the mask 0b11 lets one instanceof
            // check serve both.
            if ((state_0 & 0b11) != 0) /* is-active BuiltinDict(HashingStorage, PDict) || BuiltinDictEmptyDest(EmptyStorage, PDict) */ {
                if (other instanceof PDict) {
                    PDict otherDict_ = (PDict) other;
                    // The empty-destination strategy is tried first. If storage is not an
                    // EmptyStorage, or the guard fails, control falls through to the general dict
                    // strategy, which accepts any storage.
                    if ((state_0 & 0b1) != 0 /* is-active BuiltinDictEmptyDest(EmptyStorage, PDict) */) {
                        if (storage instanceof EmptyStorage) {
                            EmptyStorage emptyStorage_ = (EmptyStorage) storage;
                            ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData s0_ = builtinDictEmptyDest_cache;
                            if (s0_ != null) {
                                LookupCallableSlotInMRONode lookupIter_ = this.lookupIter;
                                if (lookupIter_ != null) {
                                    // The cache node is passed as the inlining target so that the
                                    // shared static helpers read and write this node's fields.
                                    Node inliningTarget__ = s0_;
                                    if (PGuards.hasBuiltinDictIter(inliningTarget__, otherDict_, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_, lookupIter_)) {
                                        return ConcatDictToStorageNode.doBuiltinDictEmptyDest(emptyStorage_, otherDict_, inliningTarget__, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_, lookupIter_, INLINED_BUILTIN_DICT_EMPTY_DEST_COPY_NODE_);
                                    }
                                }
                            }
                        }
                    }
                    // Reached for a non-empty storage, or an empty one whose empty-destination
                    // check did not succeed.
                    if ((state_0 & 0b10) != 0 /* is-active BuiltinDict(HashingStorage, PDict) */) {
                        ConcatDictToStorageNodeGen.BuiltinDictData s1_ = builtinDict_cache;
                        if (s1_ != null) {
                            LookupCallableSlotInMRONode lookupIter_1 = this.lookupIter;
                            if (lookupIter_1 != null) {
                                Node inliningTarget__1 = s1_;
                                if (PGuards.hasBuiltinDictIter(inliningTarget__1, otherDict_, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, lookupIter_1)) {
                                    return ConcatDictToStorageNode.doBuiltinDict(frameValue, storage, otherDict_, inliningTarget__1, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, lookupIter_1, INLINED_BUILTIN_DICT_RESULT_GET_ITEM_, INLINED_BUILTIN_DICT_RESULT_SET_ITEM_, INLINED_BUILTIN_DICT_GET_ITERATOR_, INLINED_BUILTIN_DICT_ITER_NEXT_, INLINED_BUILTIN_DICT_ITER_KEY_, INLINED_BUILTIN_DICT_ITER_VALUE_, INLINED_BUILTIN_DICT_LOOP_PROFILE_, INLINED_BUILTIN_DICT_CAST_TO_STRING_NODE_, INLINED_BUILTIN_DICT_SAME_KEY_PROFILE_);
                                }
                            }
                        }
                    }
                }
            }
            // The mapping strategy can also take a PDict other when neither dict strategy
            // returned, provided isFallback holds.
            if ((state_0 & 0b100) != 0 /* is-active Mapping(HashingStorage, Object) */) {
                ConcatDictToStorageNodeGen.MappingData s2_ = mapping_cache;
                if (s2_ != null) {
                    LookupCallableSlotInMRONode lookupIter_2 = this.lookupIter;
                    if (lookupIter_2 != null) {
                        Node inliningTarget__2 = s2_;
                        // isFallback is rechecked on every call because the answer depends on
                        // other's class, not on the cached state.
                        if (isFallback(inliningTarget__2, other, INLINED_MAPPING_GET_CLASS_NODE_, lookupIter_2)) {
                            return ConcatDictToStorageNode.doMapping(frameValue, storage, other, inliningTarget__2, INLINED_MAPPING_GET_CLASS_NODE_, lookupIter_2, INLINED_MAPPING_SAME_KEY_PROFILE_, INLINED_MAPPING_CAST_TO_STRING_NODE_, INLINED_MAPPING_CALL_KEYS_, INLINED_MAPPING_ERROR_PROFILE_, INLINED_MAPPING_AS_LIST_, INLINED_MAPPING_RESULT_GET_ITEM_, INLINED_MAPPING_RESULT_SET_ITEM_, INLINED_MAPPING_GET_SEQUENCE_STORAGE_, INLINED_MAPPING_SEQUENCE_GET_ITEM_, INLINED_MAPPING_LOOP_PROFILE_, INLINED_MAPPING_GET_ITEM_);
                        }
                    }
                }
            }
        }
        // No active strategy matched. Specialization will change state_0_ and the
        // compilation-final cache fields, so any compiled code that assumed their current values
        // is discarded first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, storage, other);
    }

    /**
     * Runs in the interpreter and decides which strategy applies, creating each strategy's cache
     * at most once. The order is empty-destination (PDict other, EmptyStorage storage), then
     * general dict (PDict other), then mapping (any other passing isFallback). Each step loops so
     * that a lost compareAndSet race rereads the cache and tries again. If every guard fails, it
     * throws UnsupportedSpecializationException carrying storage and other.
     */
    private HashingStorage executeAndSpecialize(VirtualFrame frameValue, HashingStorage storage, Object other) throws SameDictKeyException, NonMappingException {
        // Local copy of the state. New bits are ORed into it and written back only after their
        // cache has been published.
        int state_0 = state_0_;
        if (other instanceof PDict) {
            PDict otherDict_ = (PDict) other;
            Node inliningTarget__;
            if (storage instanceof EmptyStorage) {
                EmptyStorage emptyStorage_ = (EmptyStorage) storage;
                // inliningTarget__ is rebound to whichever cache is in use before any guard call.
                inliningTarget__ = null;
                while (true) {
                    int count0_ = 0;
                    // Reads the current cache with volatile semantics. s0_original keeps the value
                    // read, to serve as the expected value for compareAndSet.
                    ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData s0_ = BUILTIN_DICT_EMPTY_DEST_CACHE_UPDATER.getVolatile(this);
                    ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData s0_original = s0_;
                    // An existing cache counts as the one allowed instance. If its guard fails for
                    // this other, or the shared lookup is missing, s0_ becomes null with count0_
                    // at 1, so no second cache is made and this strategy is skipped.
                    if (s0_ != null) {
                        LookupCallableSlotInMRONode lookupIter_ = lookupIter;
                        if (lookupIter_ != null) {
                            inliningTarget__ = s0_;
                            if (!PGuards.hasBuiltinDictIter(inliningTarget__, otherDict_, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_, lookupIter_)) {
                                count0_++;
                                s0_ = null;
                            }
                        } else {
                            count0_++;
                            s0_ = null;
                        }
                    }
                    // count0_ < 1 limits this strategy to one cache. A new cache is built only
                    // when the field was null. Example: the first call with an empty storage and a
                    // qualifying dict reads null, count0_ stays 0, and a cache is inserted.
                    if (s0_ == null && count0_ < 1) {
                        // insert adopts the new node as a child of this node before it is used as
                        // an inlining target.
                        s0_ = insert(new ConcatDictToStorageNodeGen.BuiltinDictEmptyDestData());
                        inliningTarget__ = s0_;
                        LookupCallableSlotInMRONode lookupIter__shared = lookupIter;
                        LookupCallableSlotInMRONode lookupIter_;
                        // Reuse the shared Iter lookup if another strategy has already made it;
                        // otherwise create it as a child of the new cache node.
                        if (lookupIter__shared != null) {
                            lookupIter_ = lookupIter__shared;
                        } else {
                            lookupIter_ = s0_.insert(LookupCallableSlotInMRONode.create(SpecialMethodSlot.Iter));
                            // The shared field uses null to mean "not created yet", so a null from
                            // create could not be stored and is reported as an error.
                            if (lookupIter_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // The guard is checked with the fresh cache before it is published. If the
                        // guard fails, the cache is dropped and nothing is recorded.
                        if (PGuards.hasBuiltinDictIter(inliningTarget__, otherDict_, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_, lookupIter_)) {
                            // Store the lookup only if the field is still unset, so the first
                            // lookup created is the one every strategy keeps.
                            if (lookupIter == null) {
                                lookupIter = lookupIter_;
                            }
                            // The expected value is the null read above. If another thread has
                            // installed a cache since then, the loop starts over and uses that
                            // cache instead of overwriting it.
                            if (!BUILTIN_DICT_EMPTY_DEST_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            // Bit 0 is set only after the cache is published, so the bit never
                            // appears while the cache field is still null.
                            state_0 = state_0 | 0b1 /* add-active BuiltinDictEmptyDest(EmptyStorage, PDict) */;
                            this.state_0_ = state_0;
                        } else {
                            s0_ = null;
                        }
                    }
                    // Either an existing cache passed its guard or a new one was just published;
                    // in both cases the lookupIter field is set by now.
                    if (s0_ != null) {
                        return ConcatDictToStorageNode.doBuiltinDictEmptyDest(emptyStorage_, otherDict_, inliningTarget__, INLINED_BUILTIN_DICT_EMPTY_DEST_GET_CLASS_NODE_, lookupIter, INLINED_BUILTIN_DICT_EMPTY_DEST_COPY_NODE_);
                    }
                    // The guard failed or the single-cache limit was reached, so the general dict
                    // strategy is tried next.
                    break;
                }
            }
            // Reset so the general dict strategy never uses the empty-destination cache as its
            // inlining target.
            inliningTarget__ = null;
            while (true) {
                int count1_ = 0;
                ConcatDictToStorageNodeGen.BuiltinDictData s1_ = BUILTIN_DICT_CACHE_UPDATER.getVolatile(this);
                ConcatDictToStorageNodeGen.BuiltinDictData s1_original = s1_;
                // Same check as above: a cache that fails for this other blocks creating a second
                // general dict cache.
                if (s1_ != null) {
                    LookupCallableSlotInMRONode lookupIter_1 = lookupIter;
                    if (lookupIter_1 != null) {
                        inliningTarget__ = s1_;
                        if (!PGuards.hasBuiltinDictIter(inliningTarget__, otherDict_, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, lookupIter_1)) {
                            count1_++;
                            s1_ = null;
                        }
                    } else {
                        count1_++;
                        s1_ = null;
                    }
                }
                // The same one-instance rule, applied to the general dict cache.
                if (s1_ == null && count1_ < 1) {
                    s1_ = insert(new ConcatDictToStorageNodeGen.BuiltinDictData());
                    inliningTarget__ = s1_;
                    LookupCallableSlotInMRONode lookupIter_1_shared = lookupIter;
                    LookupCallableSlotInMRONode lookupIter_1;
                    if (lookupIter_1_shared != null) {
                        lookupIter_1 = lookupIter_1_shared;
                    } else {
                        // The shared lookup may still be missing here when this strategy is the
                        // first to specialize; it is then created under the new BuiltinDictData
                        // node.
                        lookupIter_1 = s1_.insert(LookupCallableSlotInMRONode.create(SpecialMethodSlot.Iter));
                        if (lookupIter_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (PGuards.hasBuiltinDictIter(inliningTarget__, otherDict_, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, lookupIter_1)) {
                        if (lookupIter == null) {
                            lookupIter = lookupIter_1;
                        }
                        // Expects the field to still be null. If a concurrent specialization won
                        // the race, the loop retries and checks that thread's cache.
                        if (!BUILTIN_DICT_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                            continue;
                        }
                        // Bit 1 makes the fast path try this strategy for later PDict arguments.
                        state_0 = state_0 | 0b10 /* add-active BuiltinDict(HashingStorage, PDict) */;
                        this.state_0_ = state_0;
                    } else {
                        s1_ = null;
                    }
                }
                if (s1_ != null) {
                    // Passes the lookupIter field, which is set by this point: either an existing
                    // cache had it, or it was stored just above.
                    return ConcatDictToStorageNode.doBuiltinDict(frameValue, storage, otherDict_, inliningTarget__, INLINED_BUILTIN_DICT_GET_CLASS_NODE_, lookupIter, INLINED_BUILTIN_DICT_RESULT_GET_ITEM_, INLINED_BUILTIN_DICT_RESULT_SET_ITEM_, INLINED_BUILTIN_DICT_GET_ITERATOR_, INLINED_BUILTIN_DICT_ITER_NEXT_, INLINED_BUILTIN_DICT_ITER_KEY_, INLINED_BUILTIN_DICT_ITER_VALUE_, INLINED_BUILTIN_DICT_LOOP_PROFILE_, INLINED_BUILTIN_DICT_CAST_TO_STRING_NODE_, INLINED_BUILTIN_DICT_SAME_KEY_PROFILE_);
                }
                break;
            }
        }
        // Mapping strategy. It is reached for a non-PDict other, or for a PDict for which neither
        // dict strategy returned.
        Node inliningTarget__2 = null;
        ConcatDictToStorageNodeGen.MappingData s2_;
        while (true) {
            int count2_ = 0;
            s2_ = MAPPING_CACHE_UPDATER.getVolatile(this);
            ConcatDictToStorageNodeGen.MappingData s2_original = s2_;
            if (s2_ != null) {
                LookupCallableSlotInMRONode lookupIter_2 = lookupIter;
                if (lookupIter_2 != null) {
                    inliningTarget__2 = s2_;
                    // isFallback is rechecked with the existing cache's helpers. Failing it blocks
                    // creating a second mapping cache, which leads to the exception below.
                    if (!isFallback(inliningTarget__2, other, INLINED_MAPPING_GET_CLASS_NODE_, lookupIter_2)) {
                        count2_++;
                        s2_ = null;
                    }
                } else {
                    count2_++;
                    s2_ = null;
                }
            }
            // As with the dict strategies, a new mapping cache is made only when none was read.
            if (s2_ == null && count2_ < 1) {
                s2_ = insert(new ConcatDictToStorageNodeGen.MappingData());
                inliningTarget__2 = s2_;
                LookupCallableSlotInMRONode lookupIter_2_shared = lookupIter;
                LookupCallableSlotInMRONode lookupIter_2;
                if (lookupIter_2_shared != null) {
                    lookupIter_2 = lookupIter_2_shared;
                } else {
                    lookupIter_2 = s2_.insert(LookupCallableSlotInMRONode.create(SpecialMethodSlot.Iter));
                    if (lookupIter_2 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Unlike the dict loops, a failing guard here leaves the loop immediately with s2_
                // null.
                if (!isFallback(inliningTarget__2, other, INLINED_MAPPING_GET_CLASS_NODE_, lookupIter_2)) {
                    s2_ = null;
                    break;
                }
                if (lookupIter == null) {
                    lookupIter = lookupIter_2;
                }
                // On success, bit 2 is recorded and the loop ends. On failure the loop runs again
                // to reread the cache another thread installed.
                if (MAPPING_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                    state_0 = state_0 | 0b100 /* add-active Mapping(HashingStorage, Object) */;
                    this.state_0_ = state_0;
                    break;
                }
            } else {
                // Either an existing cache passed isFallback, or the one-instance limit stops
                // creation.
                break;
            }
        }
        // s2_ is non-null only when a cache passed isFallback in this call.
        if (s2_ != null) {
            return ConcatDictToStorageNode.doMapping(frameValue, storage, other, inliningTarget__2, INLINED_MAPPING_GET_CLASS_NODE_, lookupIter, INLINED_MAPPING_SAME_KEY_PROFILE_, INLINED_MAPPING_CAST_TO_STRING_NODE_, INLINED_MAPPING_CALL_KEYS_, INLINED_MAPPING_ERROR_PROFILE_, INLINED_MAPPING_AS_LIST_, INLINED_MAPPING_RESULT_GET_ITEM_, INLINED_MAPPING_RESULT_SET_ITEM_, INLINED_MAPPING_GET_SEQUENCE_STORAGE_, INLINED_MAPPING_SEQUENCE_GET_ITEM_, INLINED_MAPPING_LOOP_PROFILE_, INLINED_MAPPING_GET_ITEM_);
        }
        // No strategy's guard holds for these arguments.
        throw new UnsupportedSpecializationException(this, null, storage, other);
    }

    /**
     * Creates the same exception behind a Truffle boundary, which keeps its construction out of
     * partial evaluation. Uncached.execute uses it.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object storage, Object other) {
        return new UnsupportedSpecializationException(thisNode_, null, storage, other);
    }

    @NeverDefault
    public static ConcatDictToStorageNode create() {
        return new ConcatDictToStorageNodeGen();
    }

    /**
     * Returns the one shared Uncached instance. It implements UnadoptableNode, so it is used
     * without being adopted into a tree.
     */
    @NeverDefault
    public static ConcatDictToStorageNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(ConcatDictToStorageNode.class)
    @DenyReplace
    private static final class BuiltinDictEmptyDestData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0-4 belong to the class helper and bits 5-13 to the copy helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinDictEmptyDest_state_0_;
        /**
         * Object-typed slot of the class helper. It is compilation-final like the state word, so
         * compiled code may fold it.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinDictEmptyDest_getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDictEmptyDest_getClassNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDictEmptyDest_getClassNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDictEmptyDest_copyNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDictEmptyDest_copyNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDictEmptyDest_copyNode__field3_;

        BuiltinDictEmptyDestData() {
        }

        /**
         * Gives the InlineSupport field descriptors access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Holds the general dict strategy's two state words and the child fields of its nine inlined
     * helpers and profiles. It is passed as inlining target to all of them.
     */
    @GeneratedBy(ConcatDictToStorageNode.class)
    @DenyReplace
    private static final class BuiltinDictData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Fully used by six helpers; see the bit ranges at
         * BUILTIN_DICT_CONCAT_DICT_TO_STORAGE_NODE_BUILTIN_DICT_STATE_0_UPDATER.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinDict_state_0_;
        /**
         * Only bits 0-10 are taken: the key helper, the value helper and the same-key profile.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinDict_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object builtinDict_getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_getClassNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_getClassNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultGetItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultGetItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultGetItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultGetItem__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_resultSetItem__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_getIterator__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_getIterator__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_iterNext__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_iterNext__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_iterNext__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_iterKey__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_iterValue__field1_;
        /**
         * Loop profile counters, kept in a long and an int field rather than in the state words.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long builtinDict_loopProfile__field0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinDict_loopProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinDict_castToStringNode__field1_;

        BuiltinDictData() {
        }

        /**
         * Lets the InlineSupport descriptors reach the private fields of BuiltinDictData.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Holds the mapping strategy's three state words and the child and object fields of its twelve
     * inlined helpers and profiles.
     */
    @GeneratedBy(ConcatDictToStorageNode.class)
    @DenyReplace
    private static final class MappingData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0-30 are used by seven helpers; bit 31 is free.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mapping_state_0_;
        /**
         * Bits 0-29 are used by the error profile, the storage lookup and the sequence storage
         * helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mapping_state_1_;
        /**
         * Only bits 0-9 are used, by the sequence item helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mapping_state_2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object mapping_getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_getClassNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_getClassNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_castToStringNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_callKeys__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_errorProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_errorProfile__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_errorProfile__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_asList__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultGetItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultGetItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultGetItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultGetItem__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_resultSetItem__field6_;
        /**
         * Compilation-final object slot of the sequence storage helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object mapping_getSequenceStorage__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_getSequenceStorage__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_getSequenceStorage__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_sequenceGetItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_sequenceGetItem__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long mapping_loopProfile__field0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mapping_loopProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_getItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_getItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_getItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node mapping_getItem__field4_;

        MappingData() {
        }

        /**
         * Lets the InlineSupport descriptors reach the private fields of MappingData.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Runs without cached state and without adoption. Every call rechecks each guard in the cached
     * order with uncached helper instances, then calls the same static specialization methods, so
     * it picks the same strategy the specialized node would pick but records nothing.
     */
    @GeneratedBy(ConcatDictToStorageNode.class)
    @DenyReplace
    private static final class Uncached extends ConcatDictToStorageNode implements UnadoptableNode {

        @Override
        public HashingStorage execute(VirtualFrame frameValue, HashingStorage storage, Object other) throws SameDictKeyException, NonMappingException {
            // Forces this call into the interpreter if it was reached from compiled code, since
            // the uncached helpers are not meant to be partially evaluated.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (other instanceof PDict) {
                PDict otherDict_ = (PDict) other;
                if (storage instanceof EmptyStorage) {
                    EmptyStorage emptyStorage_ = (EmptyStorage) storage;
                    // The guard uses the uncached class node and Iter lookup. The same pair is
                    // then passed again to the specialization method.
                    if (PGuards.hasBuiltinDictIter(this, otherDict_, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), LookupCallableSlotInMRONode.getUncached(SpecialMethodSlot.Iter))) {
                        return ConcatDictToStorageNode.doBuiltinDictEmptyDest(emptyStorage_, otherDict_, this, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), LookupCallableSlotInMRONode.getUncached(SpecialMethodSlot.Iter), HashingStorageNodesFactory.HashingStorageCopyNodeGen.getUncached());
                    }
                }
                // General dict strategy. It covers a non-empty storage, and an empty one whose
                // empty-destination guard did not hold.
                if (PGuards.hasBuiltinDictIter(this, otherDict_, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), LookupCallableSlotInMRONode.getUncached(SpecialMethodSlot.Iter))) {
                    return ConcatDictToStorageNode.doBuiltinDict(frameValue, storage, otherDict_, this, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), LookupCallableSlotInMRONode.getUncached(SpecialMethodSlot.Iter), HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageSetItemNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.getUncached(), InlinedLoopConditionProfile.getUncached(), StringNodesFactory.CastToTruffleStringCheckedNodeGen.getUncached(), InlinedBranchProfile.getUncached());
                }
            }
            // Mapping strategy for any other that passes isFallback, including a PDict that
            // returned from neither dict branch.
            if (isFallback(this, other, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), LookupCallableSlotInMRONode.getUncached(SpecialMethodSlot.Iter))) {
                return ConcatDictToStorageNode.doMapping(frameValue, storage, other, this, GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), LookupCallableSlotInMRONode.getUncached(SpecialMethodSlot.Iter), InlinedBranchProfile.getUncached(), StringNodesFactory.CastToTruffleStringCheckedNodeGen.getUncached(), PyObjectCallMethodObjArgs.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), ListNodesFactory.FastConstructListNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageSetItemNodeGen.getUncached(), SequenceNodes.GetSequenceStorageNode.getUncached(), SequenceStorageNodesFactory.GetItemScalarNodeGen.getUncached(), InlinedLoopConditionProfile.getUncached(), PyObjectGetItem.getUncached());
            }
            // Raised through the boundary helper when no guard holds for storage and other.
            throw ConcatDictToStorageNodeGen.newUnsupportedSpecializationException2(this, storage, other);
        }
    }
}
