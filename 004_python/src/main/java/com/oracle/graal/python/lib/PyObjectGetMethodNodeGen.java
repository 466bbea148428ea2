/*
 * Looks up a named attribute or method on a receiver and hands the work to one of the
 * PyObjectGetMethod helpers: getFixedAttr, getDynamicAttr, getForeignMethod or getGenericAttr. The
 * path is chosen at run time and recorded in a bit set, so later calls only recheck cheap guards.
 * execute tries each recorded path in turn; when none fits it calls executeAndSpecialize, which
 * builds a cache node for the first path whose guard holds, publishes it by compare-and-set and
 * sets its bit. Three forms share this logic: a child node made by create, an Inlined form whose
 * state lives in a host node, and an Uncached form that decides afresh on every call.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGetFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.MaterializedFrame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Node form that keeps its state in its own fields, one instance per call site, obtained through
 * create().
 */
@GeneratedBy(PyObjectGetMethod.class)
public final class PyObjectGetMethodNodeGen extends PyObjectGetMethod {

    /**
     * Handles to the int state fields of each data node class. The inlined helper nodes below take
     * bit ranges out of these ints through subUpdater(offset, width), so several helpers share one
     * int without overlapping.
     */
    private static final InlineSupport.StateField GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER = InlineSupport.StateField.create(GetFixedAttrData.lookup_(), "getFixedAttr_state_0_");
    private static final InlineSupport.StateField GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_1_UPDATER = InlineSupport.StateField.create(GetFixedAttrData.lookup_(), "getFixedAttr_state_1_");
    /**
     * The fixed path needs three state ints because its helpers need more than 32 bits: 30 in the
     * first int, 24 in the second and 11 in the third.
     */
    private static final InlineSupport.StateField GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_2_UPDATER = InlineSupport.StateField.create(GetFixedAttrData.lookup_(), "getFixedAttr_state_2_");
    private static final InlineSupport.StateField GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_0_UPDATER = InlineSupport.StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_0_");
    private static final InlineSupport.StateField GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_1_UPDATER = InlineSupport.StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_1_");
    private static final InlineSupport.StateField GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_2_UPDATER = InlineSupport.StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_2_");
    /**
     * The cached foreign path fits all its helper bits in one int (31 bits), while the uncached
     * foreign path needs two because it also reserves bits 0 and 1 for its own flags.
     */
    private static final InlineSupport.StateField GET_FOREIGN_METHOD0_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD0_STATE_0_UPDATER = InlineSupport.StateField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_state_0_");
    private static final InlineSupport.StateField GET_FOREIGN_METHOD1_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD1_STATE_0_UPDATER = InlineSupport.StateField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_state_0_");
    private static final InlineSupport.StateField GET_FOREIGN_METHOD1_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD1_STATE_1_UPDATER = InlineSupport.StateField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_state_1_");
    private static final InlineSupport.StateField FALLBACK_PY_OBJECT_GET_METHOD_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");

    /**
     * Reference-field handles over this class's cache fields. They give volatile reads and
     * compareAndSet when a cache node is published, so two threads specializing at once cannot
     * both install a node for the same path; the loser retries against the winner's node.
     */
    static final InlineSupport.ReferenceField<GetFixedAttrData> GET_FIXED_ATTR_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFixedAttr_cache", GetFixedAttrData.class);
    static final InlineSupport.ReferenceField<GetDynamicAttrData> GET_DYNAMIC_ATTR_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDynamicAttr_cache", GetDynamicAttrData.class);
    static final InlineSupport.ReferenceField<GetForeignMethod0Data> GET_FOREIGN_METHOD0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getForeignMethod0_cache", GetForeignMethod0Data.class);
    static final InlineSupport.ReferenceField<GetForeignMethod1Data> GET_FOREIGN_METHOD1_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getForeignMethod1_cache", GetForeignMethod1Data.class);

    /**
     * Helper nodes inlined into GetFixedAttrData. Each is a single static instance with no state
     * of its own: execute is called with a data node as its first argument, and the helper reads
     * and writes its state in that node's fields, in the bits given here. For the fixed path,
     * state_0 holds getClass in bits 0–15, the type slot lookup in 16–23, the raise node in bit 24
     * and the five branch profiles in bits 25–29.
     */
    private static final GetClassNode INLINED_GET_FIXED_ATTR_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getClass__field2_", Node.class)}));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_FIXED_ATTR_GET_TYPE_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getTypeSlotsNode__field1_", Object.class)}));
    /**
     * The object slots helper takes bits 0–23 of the second state int plus three reference slots,
     * so it does not share an int with the helpers above.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GET_FIXED_ATTR_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getSlotsNode__field3_", Object.class)}));
    /**
     * The descriptor get slot call helper uses bits 0–10 of the third state int and five child
     * node slots of the data node.
     */
    private static final TpSlotDescrGet.CallSlotDescrGet INLINED_GET_FIXED_ATTR_CALL_GET_NODE_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_2_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_callGetNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_callGetNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_callGetNode__field3_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_callGetNode__field4_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_callGetNode__field5_", Node.class)}));
    /**
     * The lazy raise helper needs a single bit and one Node slot, so it fits into bit 24, after
     * getClass and the type slot lookup.
     */
    private static final PRaiseNode.Lazy INLINED_GET_FIXED_ATTR_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(24, 1), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_raiseNode__field1_", Node.class)}));
    /**
     * Each inlined branch profile needs one bit, recording whether its branch has been entered;
     * the five profiles passed to getFixedAttr occupy bits 25, 26, 27, 28 and 29 of the fixed
     * path's first state int.
     */
    private static final InlinedBranchProfile INLINED_GET_FIXED_ATTR_HAS_DESCR_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(25, 1)}));
    private static final InlinedBranchProfile INLINED_GET_FIXED_ATTR_RETURN_DATA_DESCR_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(26, 1)}));
    private static final InlinedBranchProfile INLINED_GET_FIXED_ATTR_RETURN_ATTR_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(27, 1)}));
    private static final InlinedBranchProfile INLINED_GET_FIXED_ATTR_RETURN_UNBOUND_METHOD_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(28, 1)}));
    private static final InlinedBranchProfile INLINED_GET_FIXED_ATTR_RETURN_BOUND_DESCR_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(29, 1)}));
    /**
     * The dynamic path shifts its helpers up by two bits, because bits 0 and 1 of
     * getDynamicAttr_state_0_ are the path's own flags (guard helpers ready, path active).
     * getClass therefore sits in bits 2–17, the type slot lookup in 18–25 and the raise node in
     * bit 26.
     */
    private static final GetClassNode INLINED_GET_DYNAMIC_ATTR_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(2, 16), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getClass__field2_", Node.class)}));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_DYNAMIC_ATTR_GET_TYPE_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(18, 8), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getTypeSlotsNode__field1_", Object.class)}));
    /**
     * Object slots and descriptor call helpers keep the same widths as on the fixed path, in the
     * second and third state ints of GetDynamicAttrData.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field3_", Object.class)}));
    private static final TpSlotDescrGet.CallSlotDescrGet INLINED_GET_DYNAMIC_ATTR_CALL_GET_NODE_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_2_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetNode__field3_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetNode__field4_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetNode__field5_", Node.class)}));
    private static final PRaiseNode.Lazy INLINED_GET_DYNAMIC_ATTR_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(26, 1), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_raiseNode__field1_", Node.class)}));
    /**
     * Cached foreign path layout in one int: isForeignObject in bits 0–7, getAttr in bits 8–9, the
     * attribute error profile in bits 10–30.
     */
    private static final IsForeignObjectNode INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD0_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD0_STATE_0_UPDATER.subUpdater(0, 8)}));
    private static final PyObjectGetAttr INLINED_GET_FOREIGN_METHOD0_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD0_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD0_STATE_0_UPDATER.subUpdater(8, 2), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_getAttr__field2_", Node.class)}));
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_GET_FOREIGN_METHOD0_IS_ATTR_ERROR_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD0_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD0_STATE_0_UPDATER.subUpdater(10, 21), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_isAttrError__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_isAttrError__field2_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_isAttrError__field3_", Node.class)}));
    /**
     * The uncached foreign path reserves bits 0 and 1 for its own flags, so isForeignObject moves
     * to bits 2–9 and getAttr to 10–11. The 21-bit attribute error profile would need bits 12–32,
     * one past the end of an int, so it moves to bits 0–20 of the second state int.
     */
    private static final IsForeignObjectNode INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD1_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD1_STATE_0_UPDATER.subUpdater(2, 8)}));
    private static final PyObjectGetAttr INLINED_GET_FOREIGN_METHOD1_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD1_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD1_STATE_0_UPDATER.subUpdater(10, 2), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_getAttr__field2_", Node.class)}));
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_GET_FOREIGN_METHOD1_IS_ATTR_ERROR_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD1_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD1_STATE_1_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_isAttrError__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_isAttrError__field2_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_isAttrError__field3_", Node.class)}));
    /**
     * The generic path needs only a getAttr helper, in bits 0–1 of FallbackData's state int.
     */
    private static final PyObjectGetAttr INLINED_FALLBACK_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, new InlineSupport.InlinableField[]{FALLBACK_PY_OBJECT_GET_METHOD_FALLBACK_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getAttr__field2_", Node.class)}));
    /**
     * Shared instance with no cached state, returned by getUncached().
     */
    private static final Uncached UNCACHED = new Uncached();
    /**
     * Resolved once for the class; create(receiver) gives a library specialized to one receiver
     * and getUncached() one that accepts any receiver.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /* Active specializations: 0b1 fixed attr, 0b10 dynamic attr, 0b100 foreign method with cached library, 0b1000 foreign method with uncached library, 0b10000 generic fallback. */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Attribute reader shared by the fixed and dynamic paths. Whichever path specializes first
     * creates it, and it is stored only while this field is still null, so both paths then use the
     * same node.
     */
    @Node.Child private ReadAttributeFromObjectNode readAttr;
    /**
     * A non-null cache does not by itself mean its path is active: the dynamic and uncached
     * foreign caches can hold a placeholder published only so that fallbackGuard_ can run their
     * guards. The state_0_ bit and the data node's own bit 0b10 mark an active path.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private GetFixedAttrData getFixedAttr_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetDynamicAttrData getDynamicAttr_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetForeignMethod0Data getForeignMethod0_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetForeignMethod1Data getForeignMethod1_cache;
    /**
     * Set once by executeAndSpecialize, after a store-store fence, with a plain write instead of
     * compare-and-set.
     */
    @Node.Child private FallbackData fallback_cache;

    /**
     * Private; callers go through create().
     */
    private PyObjectGetMethodNodeGen() {
    }

    /**
     * Guard of the generic path. It is true only when the dynamic guard and the uncached foreign
     * guard are both false for the receiver, each evaluated with the helper nodes stored in its
     * cache. If either cache is missing or lacks bit 0b1, that guard cannot be evaluated and the
     * result is false, so the call goes back to executeAndSpecialize instead of taking the generic
     * path.
     */
    private boolean fallbackGuard_(int state_0, Node node, Object receiver, TruffleString name) {
        {
            // Read from the field, not the volatile handle; this runs on the fast path where the
            // cache is expected to be settled.
            GetDynamicAttrData s1_ = getDynamicAttr_cache;
            if (s1_ != null) {
                // Bit 0b1 of the data node means its inlined guard helpers are set up, not that
                // the dynamic path is active; a published placeholder already has it.
                if ((s1_.getDynamicAttr_state_0_ & 0b1) != 0
                                && !isObjectGetAttribute(s1_, INLINED_GET_DYNAMIC_ATTR_GET_TYPE_SLOTS_NODE_, INLINED_GET_DYNAMIC_ATTR_GET_CLASS_.execute(s1_, receiver))) {
                    // Reached only when the dynamic guard failed; the receiver must also fail the
                    // foreign guard for the generic path to apply.
                    GetForeignMethod1Data s3_ = getForeignMethod1_cache;
                    if (s3_ != null) {
                        // With both guards false, neither the dynamic nor the foreign path would
                        // take this receiver, so the generic path may run.
                        if ((s3_.getForeignMethod1_state_0_ & 0b1) != 0
                                        && !isForeignObject(s3_, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE_, receiver)) {
                            return true;
                        }
                    }
                    // Dynamic guard failed but the foreign guard either could not be evaluated or
                    // held; the caller then specializes.
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Fast path. Tries the active paths in the order fixed, dynamic, cached foreign, uncached
     * foreign, generic, and runs the first whose guard holds. Guards are rechecked on every call,
     * because a bit only says the path has been installed, not that this receiver fits it. If no
     * bit is set yet, or no guard holds, it leaves compiled code and calls executeAndSpecialize.
     */
    @Override
    public Object execute(Frame frameValue, Node inliningTarget, Object receiver, TruffleString name) {
        // Read once into a local so that every check in this call sees the same bits, even if
        // another thread specializes meanwhile.
        int state_0 = state_0_;
        if (state_0 != 0) {
            if ((state_0 & 0b1) != 0) {
                GetFixedAttrData s0_ = getFixedAttr_cache;
                if (s0_ != null) {
                    // The shared reader must be present; if it were null the fixed path is skipped
                    // and the call goes on to the next check.
                    ReadAttributeFromObjectNode readAttr_ = this.readAttr;
                    if (readAttr_ != null) {
                        // The class is computed once and passed on to getFixedAttr, so the helper
                        // does not compute it again.
                        Object lazyClass__ = INLINED_GET_FIXED_ATTR_GET_CLASS_.execute(s0_, receiver);
                        // name == cachedName_ compares references, not contents. A TruffleString
                        // with the same characters but a different instance misses here and, in
                        // executeAndSpecialize, counts as a mismatch that leads to the dynamic
                        // path.
                        if (isObjectGetAttribute(s0_, INLINED_GET_FIXED_ATTR_GET_TYPE_SLOTS_NODE_, lazyClass__) && name == s0_.cachedName_) {
                            return PyObjectGetMethod.getFixedAttr((VirtualFrame) frameValue, s0_, receiver, name, INLINED_GET_FIXED_ATTR_GET_CLASS_, INLINED_GET_FIXED_ATTR_GET_TYPE_SLOTS_NODE_, lazyClass__, s0_.cachedName_, s0_.lookupNode_, INLINED_GET_FIXED_ATTR_GET_SLOTS_NODE_, INLINED_GET_FIXED_ATTR_CALL_GET_NODE_, readAttr_,
                                            INLINED_GET_FIXED_ATTR_RAISE_NODE_, INLINED_GET_FIXED_ATTR_HAS_DESCR_, INLINED_GET_FIXED_ATTR_RETURN_DATA_DESCR_, INLINED_GET_FIXED_ATTR_RETURN_ATTR_, INLINED_GET_FIXED_ATTR_RETURN_UNBOUND_METHOD_, INLINED_GET_FIXED_ATTR_RETURN_BOUND_DESCR_);
                        }
                    }
                }
            }
            // Dynamic path: the same type guard without any name check, so one node serves every
            // name on receivers that pass isObjectGetAttribute.
            if ((state_0 & 0b10) != 0) {
                GetDynamicAttrData s1_ = getDynamicAttr_cache;
                if (s1_ != null) {
                    // Bit 0b10 inside the data node confirms it is finished; the cache may still
                    // hold a placeholder that has only bit 0b1.
                    if ((s1_.getDynamicAttr_state_0_ & 0b10) != 0) {
                        ReadAttributeFromObjectNode readAttr_1 = this.readAttr;
                        if (readAttr_1 != null) {
                            Object lazyClass__1 = INLINED_GET_DYNAMIC_ATTR_GET_CLASS_.execute(s1_, receiver);
                            if (isObjectGetAttribute(s1_, INLINED_GET_DYNAMIC_ATTR_GET_TYPE_SLOTS_NODE_, lazyClass__1)) {
                                // Unlike getFixedAttr, frameValue is passed without a cast, and
                                // there is no cached name; the name from this call is used.
                                return PyObjectGetMethod.getDynamicAttr(frameValue, s1_, receiver, name, INLINED_GET_DYNAMIC_ATTR_GET_CLASS_, INLINED_GET_DYNAMIC_ATTR_GET_TYPE_SLOTS_NODE_, lazyClass__1, s1_.lookupNode_, INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_, INLINED_GET_DYNAMIC_ATTR_CALL_GET_NODE_, readAttr_1,
                                                INLINED_GET_DYNAMIC_ATTR_RAISE_NODE_);
                            }
                        }
                    }
                }
            }
            // Cached foreign path; lib_ was created for the first foreign receiver seen, and
            // accepts rejects receivers it was not made for, which then fall to the later checks.
            if ((state_0 & 0b100) != 0) {
                GetForeignMethod0Data s2_ = getForeignMethod0_cache;
                if (s2_ != null) {
                    // accepts is tested before isForeignObject, so the cached library is never
                    // asked about a receiver it does not accept.
                    if (s2_.lib_.accepts(receiver) && isForeignObject(s2_, INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE_, receiver)) {
                        return PyObjectGetMethod.getForeignMethod((VirtualFrame) frameValue, s2_, receiver, name, INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE_, INLINED_GET_FOREIGN_METHOD0_GET_ATTR_, INLINED_GET_FOREIGN_METHOD0_IS_ATTR_ERROR_, s2_.toJavaString_, s2_.lib_);
                    }
                }
            }
            // Uncached foreign path, installed after the cached one had missed. It runs through a
            // TruffleBoundary method, which the compiler does not inline, because the library
            // there is fetched per call.
            if ((state_0 & 0b1000) != 0) {
                GetForeignMethod1Data s3_ = getForeignMethod1_cache;
                if (s3_ != null) {
                    if ((s3_.getForeignMethod1_state_0_ & 0b10) != 0 && isForeignObject(s3_, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE_, receiver)) {
                        // The frame is materialized because a virtual frame must not be passed
                        // into a TruffleBoundary method.
                        return getForeignMethod1Boundary(state_0, frameValue.materialize(), s3_, inliningTarget, receiver, name);
                    }
                }
            }
            // Generic path, checked last. fallbackGuard_ must rule out both the dynamic and the
            // foreign paths on every call, since a receiver that fits one of them belongs there.
            if ((state_0 & 0b10000) != 0) {
                FallbackData s4_ = fallback_cache;
                if (s4_ != null) {
                    if (fallbackGuard_(state_0, inliningTarget, receiver, name)) {
                        return PyObjectGetMethod.getGenericAttr(frameValue, s4_, receiver, name, INLINED_FALLBACK_GET_ATTR_);
                    }
                }
            }
        }
        // No guard matched: drop to the interpreter and invalidate compiled code, because the
        // specialization state is about to change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, receiver, name);
    }

    /**
     * Runs the uncached foreign lookup outside compiled code. The encapsulating node is this node
     * for the duration, so uncached library calls that need a location find this call site; the
     * previous value is restored in finally even when the lookup throws.
     */
    @CompilerDirectives.TruffleBoundary
    private Object getForeignMethod1Boundary(int state_0, MaterializedFrame frameValue, GetForeignMethod1Data s3_, Node inliningTarget, Object receiver, TruffleString name) {
        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
        Node prev_ = encapsulating_.set(this);
        try {
            // Fetched on each call, so one node serves foreign receivers of any kind.
            InteropLibrary lib__ = INTEROP_LIBRARY_.getUncached();
            return PyObjectGetMethod.getForeignMethod(frameValue, s3_, receiver, name, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE_, INLINED_GET_FOREIGN_METHOD1_GET_ATTR_, INLINED_GET_FOREIGN_METHOD1_IS_ATTR_ERROR_, s3_.toJavaString_, lib__);
        } finally {
            encapsulating_.set(prev_);
        }
    }

    /**
     * Slow path, run in the interpreter. It tries to install and run each path in the same order
     * as execute; a path that cannot be installed falls through to the next, and the generic path
     * at the end is installed with no guard. Each path has a limit of one node. Example: the first
     * call on an ordinary object with name n installs fixed (state 0b1); a call with another name
     * misses fixed, installs dynamic, drops the fixed cache and leaves state 0b10.
     */
    private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object receiver, TruffleString name) {
        int state_0 = state_0_;
        {
            // Kept outside the loop so the class computed by the last guard check is the one
            // passed to getFixedAttr.
            Object lazyClass__ = null;
            // Once the dynamic path is active the fixed path is never installed again, since
            // dynamic already covers every name.
            if ((state_0 & 0b10) == 0) {
                while (true) {
                    // Reset on each retry; it counts an existing fixed node that does not fit this
                    // call.
                    int count0_ = 0;
                    // Volatile read so that a node just published by another thread is seen with
                    // its fields written.
                    GetFixedAttrData s0_ = GET_FIXED_ATTR_CACHE_UPDATER.getVolatile(this);
                    GetFixedAttrData s0_original = s0_;
                    if (s0_ != null) {
                        ReadAttributeFromObjectNode readAttr_ = this.readAttr;
                        if (readAttr_ != null) {
                            lazyClass__ = INLINED_GET_FIXED_ATTR_GET_CLASS_.execute(s0_, receiver);
                            // An existing node that does not fit counts toward the limit of one,
                            // so no second fixed node is made for a second name.
                            if (!(isObjectGetAttribute(s0_, INLINED_GET_FIXED_ATTR_GET_TYPE_SLOTS_NODE_, lazyClass__)) || !(name == s0_.cachedName_)) {
                                count0_++;
                                s0_ = null;
                            }
                        } else {
                            // A fixed node without the shared reader also counts as a full cache.
                            count0_++;
                            s0_ = null;
                        }
                    }
                    // Only when no fixed node exists yet: count0_ is 0 when the cache was null and
                    // 1 when a node was there but did not fit.
                    if (s0_ == null && count0_ < (1)) {
                        s0_ = insert(new GetFixedAttrData());
                        // The node is inserted before the guard is tried because the guard helpers
                        // keep their state inside it.
                        lazyClass__ = INLINED_GET_FIXED_ATTR_GET_CLASS_.execute(s0_, receiver);
                        if (isObjectGetAttribute(s0_, INLINED_GET_FIXED_ATTR_GET_TYPE_SLOTS_NODE_, lazyClass__)) {
                            // The name is bound only once the guard has held, so it is only ever
                            // set on a node that becomes the fixed cache.
                            s0_.cachedName_ = name;
                            // This lookup node is created for this single name, matching the
                            // identity check on cachedName_ in later guards.
                            LookupAttributeInMRONode lookupNode__ = s0_.insert(LookupAttributeInMRONode.create(name));
                            // A null lookup node would be taken for an uncreated cache, so it is
                            // rejected at once.
                            Objects.requireNonNull(lookupNode__,
                                            "A specialization cache returned a default value. " +
                                                            "The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                            "or make sure the cache initializer never returns the default value.");
                            s0_.lookupNode_ = lookupNode__;
                            {
                                // Reuse the shared reader if the other path already made it;
                                // otherwise create one as a child of this data node.
                                ReadAttributeFromObjectNode readAttr__shared = this.readAttr;
                                ReadAttributeFromObjectNode readAttr_;
                                if (readAttr__shared != null) {
                                    readAttr_ = readAttr__shared;
                                } else {
                                    readAttr_ = (s0_).insert(ReadAttributeFromObjectNode.create());
                                    // A null reader would look like the unset shared field, which
                                    // is why it is refused here.
                                    if (readAttr_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                // Stored only while still unset, so a reader created by the other
                                // path is not replaced.
                                if (this.readAttr == null) {
                                    this.readAttr = readAttr_;
                                }
                            }
                            // Publish only if the cache still holds what was read at the top of
                            // the loop; if another thread changed it, retry against the new value.
                            if (!GET_FIXED_ATTR_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            // The path bit is set only after the node is in the cache.
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                        } else {
                            // Type guard failed: the fresh node is dropped without being published
                            // and the dynamic path is tried next.
                            s0_ = null;
                        }
                    }
                    if (s0_ != null) {
                        // Uses the reader from the shared field, which the step above filled in if
                        // it was null.
                        return PyObjectGetMethod.getFixedAttr((VirtualFrame) frameValue, s0_, receiver, name, INLINED_GET_FIXED_ATTR_GET_CLASS_, INLINED_GET_FIXED_ATTR_GET_TYPE_SLOTS_NODE_, lazyClass__, s0_.cachedName_, s0_.lookupNode_, INLINED_GET_FIXED_ATTR_GET_SLOTS_NODE_, INLINED_GET_FIXED_ATTR_CALL_GET_NODE_, readAttr,
                                        INLINED_GET_FIXED_ATTR_RAISE_NODE_, INLINED_GET_FIXED_ATTR_HAS_DESCR_, INLINED_GET_FIXED_ATTR_RETURN_DATA_DESCR_, INLINED_GET_FIXED_ATTR_RETURN_ATTR_, INLINED_GET_FIXED_ATTR_RETURN_UNBOUND_METHOD_, INLINED_GET_FIXED_ATTR_RETURN_BOUND_DESCR_);
                    }
                    // No fixed node fits: leave the loop and try the dynamic path.
                    break;
                }
            }
        }
        {
            GetDynamicAttrData s1_;
            Object lazyClass__1 = null;
            // Dynamic path; tried for every receiver that did not return above, including when
            // fixed was skipped.
            while (true) {
                int count1_ = 0;
                // Volatile read of the current dynamic cache, which may be null, a placeholder or
                // a finished node.
                s1_ = GET_DYNAMIC_ATTR_CACHE_UPDATER.getVolatile(this);
                GetDynamicAttrData s1_original = s1_;
                // Block l3 keeps s1_ only when a finished node fits this receiver; breaking out of
                // it with s1_ set skips any creation below.
                l3: {
                    if (s1_ != null) {
                        if ((s1_.getDynamicAttr_state_0_ & 0b10) != 0) {
                            ReadAttributeFromObjectNode readAttr_1 = this.readAttr;
                            if (readAttr_1 != null) {
                                lazyClass__1 = INLINED_GET_DYNAMIC_ATTR_GET_CLASS_.execute(s1_, receiver);
                                if (isObjectGetAttribute(s1_, INLINED_GET_DYNAMIC_ATTR_GET_TYPE_SLOTS_NODE_, lazyClass__1)) {
                                    break l3;
                                }
                            }
                        }
                        // Only a finished node counts toward the limit; a placeholder with just
                        // bit 0b1 does not, so it is replaced by a fresh node.
                        if ((s1_.getDynamicAttr_state_0_ & 0b10) != 0) {
                            count1_++;
                        }
                        s1_ = null;
                    }
                }
                // Stop on a hit, or when a finished node exists that does not fit this receiver
                // (limit 1); in that case s1_ is null and the foreign paths are tried.
                if (s1_ != null || count1_ >= (1)) {
                    break;
                }
                // A freshly constructed data node starts with every state bit clear.
                s1_ = insert(new GetDynamicAttrData());
                lazyClass__1 = INLINED_GET_DYNAMIC_ATTR_GET_CLASS_.execute(s1_, receiver);
                // Two-step publish. First the bare node, marked with bit 0b1, goes into the cache
                // so that fallbackGuard_ can run the dynamic guard with it even if this path never
                // becomes active. Then a copy is finished and swapped in by a second
                // compareAndSet.
                if ((s1_.getDynamicAttr_state_0_ & 0b1) == 0) {
                    s1_.getDynamicAttr_state_0_ |= 0b1;
                    // If another thread changed the cache since the volatile read, start over.
                    if (!GET_DYNAMIC_ATTR_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                        continue;
                    }
                    // The copy carries the class and type slot state just recorded on the
                    // placeholder, so the finished node starts with the same profile.
                    s1_original = s1_;
                    s1_ = insert(new GetDynamicAttrData(s1_original));
                }
                // Guard failed: the placeholder stays in the cache with bit 0b1 only, the path
                // stays inactive, and control goes on to the foreign paths.
                if (!(isObjectGetAttribute(s1_, INLINED_GET_DYNAMIC_ATTR_GET_TYPE_SLOTS_NODE_, lazyClass__1))) {
                    s1_ = null;
                    break;
                }

                // Created without a name, unlike the fixed path's lookup node; getDynamicAttr
                // receives the name on each call.
                LookupAttributeInMRONode.Dynamic lookupNode__1 = s1_.insert(LookupAttributeInMRONode.Dynamic.create());
                Objects.requireNonNull(lookupNode__1,
                                "A specialization cache returned a default value. " +
                                                "The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                "or make sure the cache initializer never returns the default value.");
                s1_.lookupNode_ = lookupNode__1;
                {
                    // Same shared-reader rule as the fixed path: reuse if present, otherwise
                    // create under this data node.
                    ReadAttributeFromObjectNode readAttr_1_shared = this.readAttr;
                    ReadAttributeFromObjectNode readAttr_1;
                    if (readAttr_1_shared != null) {
                        readAttr_1 = readAttr_1_shared;
                    } else {
                        readAttr_1 = s1_.insert(ReadAttributeFromObjectNode.create());
                        if (readAttr_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.readAttr == null) {
                        this.readAttr = readAttr_1;
                    }
                }
                // Mark the copy finished before it becomes visible.
                s1_.getDynamicAttr_state_0_ |= 0b10;
                // Replace the placeholder with the finished copy; if the cache changed meanwhile,
                // start over.
                if (!GET_DYNAMIC_ATTR_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                    continue;
                }
                // Dynamic replaces fixed: the fixed cache is cleared and its bit removed, so
                // execute no longer checks it. Example: state 0b00101 (fixed and cached foreign)
                // becomes 0b00100 and then 0b00110.
                getFixedAttr_cache = null;
                state_0 = state_0 & ~0b1;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                break;
            }
            // s1_ is non-null here only when a finished node fits, either found in the cache or
            // just published.
            if (s1_ != null) {
                return PyObjectGetMethod.getDynamicAttr(frameValue, s1_, receiver, name, INLINED_GET_DYNAMIC_ATTR_GET_CLASS_, INLINED_GET_DYNAMIC_ATTR_GET_TYPE_SLOTS_NODE_, lazyClass__1, s1_.lookupNode_, INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_, INLINED_GET_DYNAMIC_ATTR_CALL_GET_NODE_, readAttr,
                                INLINED_GET_DYNAMIC_ATTR_RAISE_NODE_);
            }
        }
        // Cached-library foreign path, skipped once the uncached foreign path is active.
        if ((state_0 & 0b1000) == 0) {
            GetForeignMethod0Data s2_;
            while (true) {
                int count2_ = 0;
                s2_ = GET_FOREIGN_METHOD0_CACHE_UPDATER.getVolatile(this);
                GetForeignMethod0Data s2_original = s2_;
                if (s2_ != null) {
                    // A node that does not fit counts toward the limit of one, so a second kind of
                    // foreign receiver goes to the uncached path instead of getting a second
                    // cached library.
                    if (!(s2_.lib_.accepts(receiver)) || !(isForeignObject(s2_, INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE_, receiver))) {
                        count2_++;
                        s2_ = null;
                    }
                }
                // Only when the cache was empty; count2_ is 1 after a miss on an existing node.
                if (s2_ == null && count2_ < (1)) {
                    s2_ = insert(new GetForeignMethod0Data());
                    // The foreign guard is checked before any library or string node is made, so a
                    // receiver that is not foreign leaves nothing in the cache.
                    if (isForeignObject(s2_, INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE_, receiver)) {
                        TruffleString.ToJavaStringNode toJavaString__ = s2_.insert(TruffleString.ToJavaStringNode.create());
                        Objects.requireNonNull(toJavaString__,
                                        "A specialization cache returned a default value. " +
                                                        "The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                        "or make sure the cache initializer never returns the default value.");
                        s2_.toJavaString_ = toJavaString__;
                        // The library is specialized to this first receiver; later receivers reach
                        // this path only if lib_.accepts them.
                        InteropLibrary lib__ = s2_.insert(INTEROP_LIBRARY_.create(receiver));
                        Objects.requireNonNull(lib__,
                                        "A specialization cache returned a default value. " +
                                                        "The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                        "or make sure the cache initializer never returns the default value.");
                        s2_.lib_ = lib__;
                        // Publish, or retry against the node another thread installed.
                        if (!GET_FOREIGN_METHOD0_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                            continue;
                        }
                        // Bit 0b100 is set only after a successful publish.
                        state_0 = state_0 | 0b100;
                        state_0_ = state_0;
                    } else {
                        // Not foreign: nothing is published and the uncached foreign path is tried
                        // next.
                        s2_ = null;
                    }
                }
                if (s2_ != null) {
                    return PyObjectGetMethod.getForeignMethod((VirtualFrame) frameValue, s2_, receiver, name, INLINED_GET_FOREIGN_METHOD0_IS_FOREIGN_OBJECT_NODE_, INLINED_GET_FOREIGN_METHOD0_GET_ATTR_, INLINED_GET_FOREIGN_METHOD0_IS_ATTR_ERROR_, s2_.toJavaString_, s2_.lib_);
                }
                break;
            }
        }
        // Set to the uncached library when the uncached foreign path matches; left null otherwise.
        InteropLibrary lib__ = null;
        // Encapsulating node set to this for the whole uncached foreign section, so uncached
        // library calls made while specializing find this call site; it is restored in finally.
        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
        Node prev_ = encapsulating_.set(this);
        try {
            GetForeignMethod1Data s3_;
            while (true) {
                int count3_ = 0;
                s3_ = GET_FOREIGN_METHOD1_CACHE_UPDATER.getVolatile(this);
                GetForeignMethod1Data s3_original = s3_;
                // A finished node that fits needs only the uncached library for this call.
                if (s3_ != null) {
                    if ((s3_.getForeignMethod1_state_0_ & 0b10) != 0 && isForeignObject(s3_, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE_, receiver)) {
                        lib__ = INTEROP_LIBRARY_.getUncached();
                    } else {
                        // Again only a finished node counts toward the limit; a placeholder with
                        // bit 0b1 alone is replaced.
                        if ((s3_.getForeignMethod1_state_0_ & 0b10) != 0) {
                            count3_++;
                        }
                        s3_ = null;
                    }
                }
                // Create a node only when none fits and no finished node occupies the single slot.
                if (s3_ == null && count3_ < (1)) {
                    s3_ = insert(new GetForeignMethod1Data());
                    // Same two-step publish as the dynamic path: a placeholder with bit 0b1 lets
                    // fallbackGuard_ run the foreign guard, and the finished copy is swapped in
                    // afterwards.
                    if ((s3_.getForeignMethod1_state_0_ & 0b1) == 0) {
                        s3_.getForeignMethod1_state_0_ |= 0b1;
                        if (!GET_FOREIGN_METHOD1_CACHE_UPDATER.compareAndSet(this, s3_original, s3_)) {
                            continue;
                        }
                        s3_original = s3_;
                        // The copy keeps the helper state of the placeholder and is finished
                        // without touching the published node.
                        s3_ = insert(new GetForeignMethod1Data(s3_original));
                    }
                    // Not foreign: the placeholder stays, the path stays inactive, and the generic
                    // path follows.
                    if (isForeignObject(s3_, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE_, receiver)) {
                        TruffleString.ToJavaStringNode toJavaString__ = s3_.insert(TruffleString.ToJavaStringNode.create());
                        Objects.requireNonNull(toJavaString__,
                                        "A specialization cache returned a default value. " +
                                                        "The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                        "or make sure the cache initializer never returns the default value.");
                        s3_.toJavaString_ = toJavaString__;
                        // No library is stored in the data node; the uncached one is fetched for
                        // this call.
                        lib__ = (INTEROP_LIBRARY_.getUncached());
                        // Marks the copy finished before the second compareAndSet makes it
                        // visible.
                        s3_.getForeignMethod1_state_0_ |= 0b10;
                        if (!GET_FOREIGN_METHOD1_CACHE_UPDATER.compareAndSet(this, s3_original, s3_)) {
                            continue;
                        }
                        // Uncached replaces cached: the cached-library node is dropped and its bit
                        // cleared, so every foreign receiver now goes through the boundary in
                        // execute. Example: state 0b00110 becomes 0b01010.
                        getForeignMethod0_cache = null;
                        state_0 = state_0 & ~0b100;
                        state_0 = state_0 | 0b1000;
                        state_0_ = state_0;
                    } else {
                        s3_ = null;
                    }
                }
                // Runs with the library chosen above, either found with an existing node or
                // fetched just now.
                if (s3_ != null) {
                    return PyObjectGetMethod.getForeignMethod((VirtualFrame) frameValue, s3_, receiver, name, INLINED_GET_FOREIGN_METHOD1_IS_FOREIGN_OBJECT_NODE_, INLINED_GET_FOREIGN_METHOD1_GET_ATTR_, INLINED_GET_FOREIGN_METHOD1_IS_ATTR_ERROR_, s3_.toJavaString_, lib__);
                }
                break;
            }
        } finally {
            // Restored whether the section returned, fell through or threw.
            encapsulating_.set(prev_);
        }
        {
            // Generic path, installed without a guard check: reaching it means none of the paths
            // above returned. On later calls execute selects it only through fallbackGuard_.
            FallbackData s4_ = insert(new FallbackData());
            // Store-store fence so the node's fields are written before another thread can read it
            // through fallback_cache, which is set with a plain write.
            VarHandle.storeStoreFence();
            this.fallback_cache = s4_;
            // Bit 0b10000 is added to whatever other paths are already active; none is removed.
            state_0 = state_0 | 0b10000;
            state_0_ = state_0;
            return PyObjectGetMethod.getGenericAttr(frameValue, s4_, receiver, name, INLINED_FALLBACK_GET_ATTR_);
        }
    }

    /**
     * Child node form, one per call site.
     */
    @NeverDefault
    public static PyObjectGetMethod create() {
        return new PyObjectGetMethodNodeGen();
    }

    /**
     * Shared instance whose every call chooses the path again without caching.
     */
    @NeverDefault
    public static PyObjectGetMethod getUncached() {
        return UNCACHED;
    }

    /**
     * Inlined form for a host node that supplies one 5-bit state field and six Node reference
     * fields: the shared reader, then the fixed, dynamic, cached foreign, uncached foreign and
     * generic caches, read in that order by the Inlined constructor.
     */
    @NeverDefault
    public static PyObjectGetMethod inline(
                    @InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Same logic as the outer class, but the five path bits and the six references live in the
     * host node reached through inliningTarget, so the host needs no separate child for this node.
     * Reads and writes go through StateField and ReferenceField handles taken from the target. It
     * cannot be adopted, so new data nodes are inserted under inliningTarget rather than under
     * this object.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class Inlined extends PyObjectGetMethod implements UnadoptableNode {
        /**
         * Handle to the host's 5-bit path state; bit meanings match state_0_ of the outer class.
         */
        private final InlineSupport.StateField state_0_;
        /**
         * Handles to the host's reference fields, one per outer instance field of the same name.
         */
        private final InlineSupport.ReferenceField<ReadAttributeFromObjectNode> readAttr;
        private final InlineSupport.ReferenceField<GetFixedAttrData> getFixedAttr_cache;
        private final InlineSupport.ReferenceField<GetDynamicAttrData> getDynamicAttr_cache;
        private final InlineSupport.ReferenceField<GetForeignMethod0Data> getForeignMethod0_cache;
        private final InlineSupport.ReferenceField<GetForeignMethod1Data> getForeignMethod1_cache;
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;
        /**
         * Helper nodes inlined into the data nodes, with the same bit layouts as the static
         * INLINED_ fields of the outer class; only the holder of this reference differs.
         */
        private final GetClassNode getFixedAttr_getClass_;
        private final TpSlots.GetCachedTpSlotsNode getFixedAttr_getTypeSlotsNode_;
        private final TpSlots.GetObjectSlotsNode getFixedAttr_getSlotsNode_;
        private final TpSlotDescrGet.CallSlotDescrGet getFixedAttr_callGetNode_;
        private final PRaiseNode.Lazy getFixedAttr_raiseNode_;
        private final InlinedBranchProfile getFixedAttr_hasDescr_;
        private final InlinedBranchProfile getFixedAttr_returnDataDescr_;
        private final InlinedBranchProfile getFixedAttr_returnAttr_;
        private final InlinedBranchProfile getFixedAttr_returnUnboundMethod_;
        private final InlinedBranchProfile getFixedAttr_returnBoundDescr_;
        private final GetClassNode getDynamicAttr_getClass_;
        private final TpSlots.GetCachedTpSlotsNode getDynamicAttr_getTypeSlotsNode_;
        private final TpSlots.GetObjectSlotsNode getDynamicAttr_getSlotsNode_;
        private final TpSlotDescrGet.CallSlotDescrGet getDynamicAttr_callGetNode_;
        private final PRaiseNode.Lazy getDynamicAttr_raiseNode_;
        private final IsForeignObjectNode getForeignMethod0_isForeignObjectNode_;
        private final PyObjectGetAttr getForeignMethod0_getAttr_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile getForeignMethod0_isAttrError_;
        private final IsForeignObjectNode getForeignMethod1_isForeignObjectNode_;
        private final PyObjectGetAttr getForeignMethod1_getAttr_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile getForeignMethod1_isAttrError_;
        private final PyObjectGetAttr fallback_getAttr_;

        /**
         * Indices 0 to 6 must match the order of the fields listed in inline()'s RequiredFields:
         * state first, then the reader, then the five caches.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            // The target must be meant for this node class or a supertype of it.
            assert target.getTargetClass().isAssignableFrom(PyObjectGetMethod.class);
            // Bits 0–4 of the host's state field hold the five path bits.
            this.state_0_ = target.getState(0, 5);
            this.readAttr = target.getReference(1, ReadAttributeFromObjectNode.class);
            this.getFixedAttr_cache = target.getReference(2, GetFixedAttrData.class);
            this.getDynamicAttr_cache = target.getReference(3, GetDynamicAttrData.class);
            this.getForeignMethod0_cache = target.getReference(4, GetForeignMethod0Data.class);
            this.getForeignMethod1_cache = target.getReference(5, GetForeignMethod1Data.class);
            this.fallback_cache = target.getReference(6, FallbackData.class);
            this.getFixedAttr_getClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getClass__field2_", Node.class)}));
            this.getFixedAttr_getTypeSlotsNode_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getTypeSlotsNode__field1_", Object.class)}));
            this.getFixedAttr_getSlotsNode_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_getSlotsNode__field3_", Object.class)}));
            this.getFixedAttr_callGetNode_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_2_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_callGetNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_callGetNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_callGetNode__field3_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_callGetNode__field4_", Node.class), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_callGetNode__field5_", Node.class)}));
            this.getFixedAttr_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(24, 1), InlineSupport.ReferenceField.create(GetFixedAttrData.lookup_(), "getFixedAttr_raiseNode__field1_", Node.class)}));
            this.getFixedAttr_hasDescr_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(25, 1)}));
            this.getFixedAttr_returnDataDescr_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(26, 1)}));
            this.getFixedAttr_returnAttr_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(27, 1)}));
            this.getFixedAttr_returnUnboundMethod_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(28, 1)}));
            this.getFixedAttr_returnBoundDescr_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{GET_FIXED_ATTR_PY_OBJECT_GET_METHOD_GET_FIXED_ATTR_STATE_0_UPDATER.subUpdater(29, 1)}));
            this.getDynamicAttr_getClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(2, 16), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getClass__field2_", Node.class)}));
            this.getDynamicAttr_getTypeSlotsNode_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(18, 8), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getTypeSlotsNode__field1_", Object.class)}));
            this.getDynamicAttr_getSlotsNode_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field3_", Object.class)}));
            this.getDynamicAttr_callGetNode_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_2_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetNode__field3_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetNode__field4_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetNode__field5_", Node.class)}));
            this.getDynamicAttr_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_METHOD_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(26, 1), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_raiseNode__field1_", Node.class)}));
            this.getForeignMethod0_isForeignObjectNode_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD0_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD0_STATE_0_UPDATER.subUpdater(0, 8)}));
            this.getForeignMethod0_getAttr_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD0_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD0_STATE_0_UPDATER.subUpdater(8, 2), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_getAttr__field2_", Node.class)}));
            this.getForeignMethod0_isAttrError_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD0_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD0_STATE_0_UPDATER.subUpdater(10, 21), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_isAttrError__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_isAttrError__field2_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod0Data.lookup_(), "getForeignMethod0_isAttrError__field3_", Node.class)}));
            this.getForeignMethod1_isForeignObjectNode_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD1_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD1_STATE_0_UPDATER.subUpdater(2, 8)}));
            this.getForeignMethod1_getAttr_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD1_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD1_STATE_0_UPDATER.subUpdater(10, 2), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_getAttr__field2_", Node.class)}));
            this.getForeignMethod1_isAttrError_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{GET_FOREIGN_METHOD1_PY_OBJECT_GET_METHOD_GET_FOREIGN_METHOD1_STATE_1_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_isAttrError__field1_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_isAttrError__field2_", Node.class), InlineSupport.ReferenceField.create(GetForeignMethod1Data.lookup_(), "getForeignMethod1_isAttrError__field3_", Node.class)}));
            this.fallback_getAttr_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, new InlineSupport.InlinableField[]{FALLBACK_PY_OBJECT_GET_METHOD_FALLBACK_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getAttr__field2_", Node.class)}));
        }

        /**
         * Same rule as the outer fallbackGuard_, with the two caches read from the host node.
         */
        private boolean fallbackGuard_(int state_0, Node node, Object receiver, TruffleString name) {
            {
                // The node argument is the host, from which the dynamic cache is read.
                GetDynamicAttrData s1_ = (GetDynamicAttrData) this.getDynamicAttr_cache.get(node);
                if (s1_ != null) {
                    if ((s1_.getDynamicAttr_state_0_ & 0b1) != 0
                                    && !isObjectGetAttribute(s1_, this.getDynamicAttr_getTypeSlotsNode_, this.getDynamicAttr_getClass_.execute(s1_, receiver))) {
                        GetForeignMethod1Data s3_ = (GetForeignMethod1Data) this.getForeignMethod1_cache.get(node);
                        if (s3_ != null) {
                            if ((s3_.getForeignMethod1_state_0_ & 0b1) != 0
                                            && !isForeignObject(s3_, this.getForeignMethod1_isForeignObjectNode_, receiver)) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            }
            return false;
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object receiver, TruffleString name) {
            // Path bits read from the host; every field access later in this call also goes
            // through inliningTarget.
            int state_0 = this.state_0_.get(inliningTarget);
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    // Casts are needed because ReferenceField.get returns the field's declared
                    // type only through its generic parameter.
                    GetFixedAttrData s0_ = (GetFixedAttrData) this.getFixedAttr_cache.get(inliningTarget);
                    if (s0_ != null) {
                        ReadAttributeFromObjectNode readAttr_ = (ReadAttributeFromObjectNode) this.readAttr.get(inliningTarget);
                        if (readAttr_ != null) {
                            Object lazyClass__ = this.getFixedAttr_getClass_.execute(s0_, receiver);
                            // Same reference check on the name as in the outer execute.
                            if (isObjectGetAttribute(s0_, this.getFixedAttr_getTypeSlotsNode_, lazyClass__) && name == s0_.cachedName_) {
                                return PyObjectGetMethod.getFixedAttr((VirtualFrame) frameValue, s0_, receiver, name, this.getFixedAttr_getClass_, this.getFixedAttr_getTypeSlotsNode_, lazyClass__, s0_.cachedName_, s0_.lookupNode_, this.getFixedAttr_getSlotsNode_, this.getFixedAttr_callGetNode_,
                                                readAttr_, this.getFixedAttr_raiseNode_, this.getFixedAttr_hasDescr_, this.getFixedAttr_returnDataDescr_, this.getFixedAttr_returnAttr_, this.getFixedAttr_returnUnboundMethod_, this.getFixedAttr_returnBoundDescr_);
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    GetDynamicAttrData s1_ = (GetDynamicAttrData) this.getDynamicAttr_cache.get(inliningTarget);
                    if (s1_ != null) {
                        if ((s1_.getDynamicAttr_state_0_ & 0b10) != 0) {
                            ReadAttributeFromObjectNode readAttr_1 = (ReadAttributeFromObjectNode) this.readAttr.get(inliningTarget);
                            if (readAttr_1 != null) {
                                Object lazyClass__1 = this.getDynamicAttr_getClass_.execute(s1_, receiver);
                                if (isObjectGetAttribute(s1_, this.getDynamicAttr_getTypeSlotsNode_, lazyClass__1)) {
                                    return PyObjectGetMethod.getDynamicAttr(frameValue, s1_, receiver, name, this.getDynamicAttr_getClass_, this.getDynamicAttr_getTypeSlotsNode_, lazyClass__1, s1_.lookupNode_, this.getDynamicAttr_getSlotsNode_, this.getDynamicAttr_callGetNode_, readAttr_1,
                                                    this.getDynamicAttr_raiseNode_);
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b100) != 0) {
                    GetForeignMethod0Data s2_ = (GetForeignMethod0Data) this.getForeignMethod0_cache.get(inliningTarget);
                    if (s2_ != null) {
                        // accepts before isForeignObject, as in the outer class.
                        if (s2_.lib_.accepts(receiver) && isForeignObject(s2_, this.getForeignMethod0_isForeignObjectNode_, receiver)) {
                            return PyObjectGetMethod.getForeignMethod((VirtualFrame) frameValue, s2_, receiver, name, this.getForeignMethod0_isForeignObjectNode_, this.getForeignMethod0_getAttr_, this.getForeignMethod0_isAttrError_, s2_.toJavaString_, s2_.lib_);
                        }
                    }
                }
                if ((state_0 & 0b1000) != 0) {
                    GetForeignMethod1Data s3_ = (GetForeignMethod1Data) this.getForeignMethod1_cache.get(inliningTarget);
                    if (s3_ != null) {
                        if ((s3_.getForeignMethod1_state_0_ & 0b10) != 0 && isForeignObject(s3_, this.getForeignMethod1_isForeignObjectNode_, receiver)) {
                            // Frame materialized for the boundary, as in the outer class.
                            return getForeignMethod1Boundary0(state_0, frameValue.materialize(), s3_, inliningTarget, receiver, name);
                        }
                    }
                }
                if ((state_0 & 0b10000) != 0) {
                    FallbackData s4_ = (FallbackData) this.fallback_cache.get(inliningTarget);
                    if (s4_ != null) {
                        // Generic path only when fallbackGuard_ rules out the dynamic and foreign
                        // paths.
                        if (fallbackGuard_(state_0, inliningTarget, receiver, name)) {
                            return PyObjectGetMethod.getGenericAttr(frameValue, s4_, receiver, name, this.fallback_getAttr_);
                        }
                    }
                }
            }
            // No guard held: deoptimize and specialize.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, receiver, name);
        }

        /**
         * Boundary variant for the inlined form.
         */
        @CompilerDirectives.TruffleBoundary
        private Object getForeignMethod1Boundary0(int state_0, MaterializedFrame frameValue, GetForeignMethod1Data s3_, Node inliningTarget, Object receiver, TruffleString name) {
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            // The encapsulating node is inliningTarget, because this inlined object is never part
            // of the tree and so cannot report a location.
            Node prev_ = encapsulating_.set(inliningTarget);
            try {
                InteropLibrary lib__ = INTEROP_LIBRARY_.getUncached();
                return PyObjectGetMethod.getForeignMethod(frameValue, s3_, receiver, name, this.getForeignMethod1_isForeignObjectNode_, this.getForeignMethod1_getAttr_, this.getForeignMethod1_isAttrError_, s3_.toJavaString_, lib__);
            } finally {
                encapsulating_.set(prev_);
            }
        }

        /**
         * Same specialization logic as the outer executeAndSpecialize, with every field read and
         * write routed through the host node; the limits, placeholders and replacement rules are
         * the same.
         */
        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object receiver, TruffleString name) {
            int state_0 = this.state_0_.get(inliningTarget);
            {
                Object lazyClass__ = null;
                // Fixed path skipped once dynamic is active on this host.
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int count0_ = 0;
                        // Volatile read through the host's reference field.
                        GetFixedAttrData s0_ = (GetFixedAttrData) this.getFixedAttr_cache.getVolatile(inliningTarget);
                        GetFixedAttrData s0_original = s0_;
                        if (s0_ != null) {
                            ReadAttributeFromObjectNode readAttr_ = (ReadAttributeFromObjectNode) this.readAttr.get(inliningTarget);
                            if (readAttr_ != null) {
                                lazyClass__ = this.getFixedAttr_getClass_.execute(s0_, receiver);
                                if (!(isObjectGetAttribute(s0_, this.getFixedAttr_getTypeSlotsNode_, lazyClass__)) || !(name == s0_.cachedName_)) {
                                    count0_++;
                                    s0_ = null;
                                }
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < (1)) {
                            // Inserted under the host node, since this inlined object cannot be a
                            // parent.
                            s0_ = inliningTarget.insert(new GetFixedAttrData());
                            lazyClass__ = this.getFixedAttr_getClass_.execute(s0_, receiver);
                            if (isObjectGetAttribute(s0_, this.getFixedAttr_getTypeSlotsNode_, lazyClass__)) {
                                s0_.cachedName_ = name;
                                LookupAttributeInMRONode lookupNode__ = s0_.insert(LookupAttributeInMRONode.create(name));
                                Objects.requireNonNull(lookupNode__,
                                                "A specialization cache returned a default value. " +
                                                                "The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                                "or make sure the cache initializer never returns the default value.");
                                s0_.lookupNode_ = lookupNode__;
                                {
                                    ReadAttributeFromObjectNode readAttr__shared = (ReadAttributeFromObjectNode) this.readAttr.get(inliningTarget);
                                    ReadAttributeFromObjectNode readAttr_;
                                    if (readAttr__shared != null) {
                                        readAttr_ = readAttr__shared;
                                    } else {
                                        readAttr_ = (s0_).insert(ReadAttributeFromObjectNode.create());
                                        if (readAttr_ == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    // The shared reader on the host is set only while it is still
                                    // null.
                                    if (this.readAttr.get(inliningTarget) == null) {
                                        this.readAttr.set(inliningTarget, readAttr_);
                                    }
                                }
                                // Publish on the host, or retry against the node another thread
                                // placed there.
                                if (!this.getFixedAttr_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1;
                                this.state_0_.set(inliningTarget, state_0);
                            } else {
                                s0_ = null;
                            }
                        }
                        if (s0_ != null) {
                            return PyObjectGetMethod.getFixedAttr((VirtualFrame) frameValue, s0_, receiver, name, this.getFixedAttr_getClass_, this.getFixedAttr_getTypeSlotsNode_, lazyClass__, s0_.cachedName_, s0_.lookupNode_, this.getFixedAttr_getSlotsNode_, this.getFixedAttr_callGetNode_, (ReadAttributeFromObjectNode) this.readAttr.get(inliningTarget),
                                            this.getFixedAttr_raiseNode_, this.getFixedAttr_hasDescr_, this.getFixedAttr_returnDataDescr_, this.getFixedAttr_returnAttr_, this.getFixedAttr_returnUnboundMethod_, this.getFixedAttr_returnBoundDescr_);
                        }
                        break;
                    }
                }
            }
            {
                GetDynamicAttrData s1_;
                Object lazyClass__1 = null;
                while (true) {
                    int count1_ = 0;
                    // Current dynamic cache of the host: null, a placeholder or a finished node.
                    s1_ = (GetDynamicAttrData) this.getDynamicAttr_cache.getVolatile(inliningTarget);
                    GetDynamicAttrData s1_original = s1_;
                    l3: {
                        if (s1_ != null) {
                            if ((s1_.getDynamicAttr_state_0_ & 0b10) != 0) {
                                ReadAttributeFromObjectNode readAttr_1 = (ReadAttributeFromObjectNode) this.readAttr.get(inliningTarget);
                                if (readAttr_1 != null) {
                                    lazyClass__1 = this.getDynamicAttr_getClass_.execute(s1_, receiver);
                                    if (isObjectGetAttribute(s1_, this.getDynamicAttr_getTypeSlotsNode_, lazyClass__1)) {
                                        break l3;
                                    }
                                }
                            }
                            if ((s1_.getDynamicAttr_state_0_ & 0b10) != 0) {
                                count1_++;
                            }
                            s1_ = null;
                        }
                    }
                    // Stop on a hit or when a finished node that does not fit already fills the
                    // single slot.
                    if (s1_ != null || count1_ >= (1)) {
                        break;
                    }
                    // Fresh data node, a child of the host, with all state bits clear.
                    s1_ = inliningTarget.insert(new GetDynamicAttrData());
                    lazyClass__1 = this.getDynamicAttr_getClass_.execute(s1_, receiver);
                    if ((s1_.getDynamicAttr_state_0_ & 0b1) == 0) {
                        s1_.getDynamicAttr_state_0_ |= 0b1;
                        // First publish, of the placeholder with bit 0b1.
                        if (!this.getDynamicAttr_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                            continue;
                        }
                        s1_original = s1_;
                        // Copy, also inserted under the host, that is finished while the
                        // placeholder stays published.
                        s1_ = inliningTarget.insert(new GetDynamicAttrData(s1_original));
                    }
                    if (!(isObjectGetAttribute(s1_, this.getDynamicAttr_getTypeSlotsNode_, lazyClass__1))) {
                        s1_ = null;
                        break;
                    }

                    LookupAttributeInMRONode.Dynamic lookupNode__1 = s1_.insert(LookupAttributeInMRONode.Dynamic.create());
                    Objects.requireNonNull(lookupNode__1,
                                    "A specialization cache returned a default value. " +
                                                    "The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                    "or make sure the cache initializer never returns the default value.");
                    s1_.lookupNode_ = lookupNode__1;
                    {
                        ReadAttributeFromObjectNode readAttr_1_shared = (ReadAttributeFromObjectNode) this.readAttr.get(inliningTarget);
                        ReadAttributeFromObjectNode readAttr_1;
                        if (readAttr_1_shared != null) {
                            readAttr_1 = readAttr_1_shared;
                        } else {
                            readAttr_1 = s1_.insert(ReadAttributeFromObjectNode.create());
                            if (readAttr_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.readAttr.get(inliningTarget) == null) {
                            this.readAttr.set(inliningTarget, readAttr_1);
                        }
                    }
                    s1_.getDynamicAttr_state_0_ |= 0b10;
                    // Second publish, replacing the placeholder with the finished copy.
                    if (!this.getDynamicAttr_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                        continue;
                    }
                    // Dynamic replaces fixed on the host: cache cleared and bit 0b1 removed.
                    this.getFixedAttr_cache.set(inliningTarget, null);
                    state_0 = state_0 & ~0b1;
                    state_0 = state_0 | 0b10;
                    this.state_0_.set(inliningTarget, state_0);
                    break;
                }
                if (s1_ != null) {
                    return PyObjectGetMethod.getDynamicAttr(frameValue, s1_, receiver, name, this.getDynamicAttr_getClass_, this.getDynamicAttr_getTypeSlotsNode_, lazyClass__1, s1_.lookupNode_, this.getDynamicAttr_getSlotsNode_, this.getDynamicAttr_callGetNode_, (ReadAttributeFromObjectNode) this.readAttr.get(inliningTarget),
                                    this.getDynamicAttr_raiseNode_);
                }
            }
            // Cached foreign path skipped once the uncached one is active on this host.
            if ((state_0 & 0b1000) == 0) {
                GetForeignMethod0Data s2_;
                while (true) {
                    int count2_ = 0;
                    s2_ = (GetForeignMethod0Data) this.getForeignMethod0_cache.getVolatile(inliningTarget);
                    GetForeignMethod0Data s2_original = s2_;
                    if (s2_ != null) {
                        if (!(s2_.lib_.accepts(receiver)) || !(isForeignObject(s2_, this.getForeignMethod0_isForeignObjectNode_, receiver))) {
                            count2_++;
                            s2_ = null;
                        }
                    }
                    // A node is made only when the cache was empty.
                    if (s2_ == null && count2_ < (1)) {
                        s2_ = inliningTarget.insert(new GetForeignMethod0Data());
                        if (isForeignObject(s2_, this.getForeignMethod0_isForeignObjectNode_, receiver)) {
                            TruffleString.ToJavaStringNode toJavaString__ = s2_.insert(TruffleString.ToJavaStringNode.create());
                            Objects.requireNonNull(toJavaString__,
                                            "A specialization cache returned a default value. " +
                                                            "The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                            "or make sure the cache initializer never returns the default value.");
                            s2_.toJavaString_ = toJavaString__;
                            // Library specialized to this first foreign receiver.
                            InteropLibrary lib__ = s2_.insert(INTEROP_LIBRARY_.create(receiver));
                            Objects.requireNonNull(lib__,
                                            "A specialization cache returned a default value. " +
                                                            "The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                            "or make sure the cache initializer never returns the default value.");
                            s2_.lib_ = lib__;
                            if (!this.getForeignMethod0_cache.compareAndSet(inliningTarget, s2_original, s2_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b100;
                            this.state_0_.set(inliningTarget, state_0);
                        } else {
                            s2_ = null;
                        }
                    }
                    if (s2_ != null) {
                        return PyObjectGetMethod.getForeignMethod((VirtualFrame) frameValue, s2_, receiver, name, this.getForeignMethod0_isForeignObjectNode_, this.getForeignMethod0_getAttr_, this.getForeignMethod0_isAttrError_, s2_.toJavaString_, s2_.lib_);
                    }
                    break;
                }
            }
            // Set only when the uncached foreign path matches.
            InteropLibrary lib__ = null;
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            // Location for uncached library calls during specialization is the host node.
            Node prev_ = encapsulating_.set(inliningTarget);
            try {
                GetForeignMethod1Data s3_;
                while (true) {
                    int count3_ = 0;
                    s3_ = (GetForeignMethod1Data) this.getForeignMethod1_cache.getVolatile(inliningTarget);
                    GetForeignMethod1Data s3_original = s3_;
                    if (s3_ != null) {
                        if ((s3_.getForeignMethod1_state_0_ & 0b10) != 0 && isForeignObject(s3_, this.getForeignMethod1_isForeignObjectNode_, receiver)) {
                            lib__ = INTEROP_LIBRARY_.getUncached();
                        } else {
                            if ((s3_.getForeignMethod1_state_0_ & 0b10) != 0) {
                                count3_++;
                            }
                            s3_ = null;
                        }
                    }
                    if (s3_ == null && count3_ < (1)) {
                        // Fresh placeholder under the host, published below with bit 0b1.
                        s3_ = inliningTarget.insert(new GetForeignMethod1Data());
                        if ((s3_.getForeignMethod1_state_0_ & 0b1) == 0) {
                            s3_.getForeignMethod1_state_0_ |= 0b1;
                            if (!this.getForeignMethod1_cache.compareAndSet(inliningTarget, s3_original, s3_)) {
                                continue;
                            }
                            s3_original = s3_;
                            s3_ = inliningTarget.insert(new GetForeignMethod1Data(s3_original));
                        }
                        if (isForeignObject(s3_, this.getForeignMethod1_isForeignObjectNode_, receiver)) {
                            TruffleString.ToJavaStringNode toJavaString__ = s3_.insert(TruffleString.ToJavaStringNode.create());
                            Objects.requireNonNull(toJavaString__,
                                            "A specialization cache returned a default value. " +
                                                            "The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                            "or make sure the cache initializer never returns the default value.");
                            s3_.toJavaString_ = toJavaString__;
                            lib__ = (INTEROP_LIBRARY_.getUncached());
                            s3_.getForeignMethod1_state_0_ |= 0b10;
                            // Finished copy replaces the placeholder, or the loop restarts.
                            if (!this.getForeignMethod1_cache.compareAndSet(inliningTarget, s3_original, s3_)) {
                                continue;
                            }
                            // Uncached replaces cached on the host: cache cleared and bit 0b100
                            // removed.
                            this.getForeignMethod0_cache.set(inliningTarget, null);
                            state_0 = state_0 & ~0b100;
                            state_0 = state_0 | 0b1000;
                            this.state_0_.set(inliningTarget, state_0);
                        } else {
                            s3_ = null;
                        }
                    }
                    if (s3_ != null) {
                        return PyObjectGetMethod.getForeignMethod((VirtualFrame) frameValue, s3_, receiver, name, this.getForeignMethod1_isForeignObjectNode_, this.getForeignMethod1_getAttr_, this.getForeignMethod1_isAttrError_, s3_.toJavaString_, lib__);
                    }
                    break;
                }
            } finally {
                encapsulating_.set(prev_);
            }
            {
                // Generic data node under the host, published with a plain set after the fence.
                FallbackData s4_ = inliningTarget.insert(new FallbackData());
                VarHandle.storeStoreFence();
                this.fallback_cache.set(inliningTarget, s4_);
                // Adds the generic bit and keeps the others.
                state_0 = state_0 | 0b10000;
                this.state_0_.set(inliningTarget, state_0);
                return PyObjectGetMethod.getGenericAttr(frameValue, s4_, receiver, name, this.fallback_getAttr_);
            }
        }
    }

    /**
     * Cache for the fixed path: the name it was made for, the lookup node bound to that name, and
     * raw fields in which its inlined helpers keep their state.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class GetFixedAttrData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Lookup with access to this class's private fields, so the outer class can create field
         * handles for them.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Three ints hold the helpers' bit ranges: state_0 for class, type slots, raise and branch
         * profiles; state_1 for object slots; state_2 for the descriptor call.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getFixedAttr_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getFixedAttr_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getFixedAttr_state_2_;
        /**
         * Raw Node and Object slots owned by the inlined helpers; they are read and written only
         * through the handles made in the outer class.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getFixedAttr_getClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getFixedAttr_getClass__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getFixedAttr_getTypeSlotsNode__field1_;
        /**
         * Compared by reference with the incoming name in every fixed-path guard.
         */
        @CompilerDirectives.CompilationFinal TruffleString cachedName_;
        /**
         * Set once, before the node is published, and never changed afterwards.
         */
        @Node.Child LookupAttributeInMRONode lookupNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getFixedAttr_getSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getFixedAttr_getSlotsNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getFixedAttr_getSlotsNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getFixedAttr_callGetNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getFixedAttr_callGetNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getFixedAttr_callGetNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getFixedAttr_callGetNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getFixedAttr_callGetNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getFixedAttr_raiseNode__field1_;

        /**
         * Starts with every state bit clear; the helpers fill it in on first use.
         */
        GetFixedAttrData() {
        }
    }

    /**
     * Cache for the dynamic path, published first as a placeholder and then as a finished copy.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class GetDynamicAttrData extends Node implements DSLSupport.SpecializationDataNode {

        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Bit 0b1: guard helpers ready; bit 0b10: path active; bits 2 and up: inlined helper
         * state.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getDynamicAttr_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getDynamicAttr_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getDynamicAttr_state_2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_getClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_getClass__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getDynamicAttr_getTypeSlotsNode__field1_;
        /**
         * Set on the copy only, after the guard has held.
         */
        @Node.Child LookupAttributeInMRONode.Dynamic lookupNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_getSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_getSlotsNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getDynamicAttr_getSlotsNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_callGetNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getDynamicAttr_raiseNode__field1_;

        /**
         * Fresh node with all state clear, used as the placeholder.
         */
        GetDynamicAttrData() {
        }

        /**
         * Field-by-field copy used to finish a placeholder without changing the published one:
         * state ints and child references carry over, so helper state recorded during the guard
         * check is kept.
         */
        GetDynamicAttrData(GetDynamicAttrData copy) {
            this.getDynamicAttr_state_0_ = copy.getDynamicAttr_state_0_;
            this.getDynamicAttr_state_1_ = copy.getDynamicAttr_state_1_;
            this.getDynamicAttr_state_2_ = copy.getDynamicAttr_state_2_;
            this.getDynamicAttr_getClass__field1_ = copy.getDynamicAttr_getClass__field1_;
            this.getDynamicAttr_getClass__field2_ = copy.getDynamicAttr_getClass__field2_;
            this.getDynamicAttr_getTypeSlotsNode__field1_ = copy.getDynamicAttr_getTypeSlotsNode__field1_;
            this.lookupNode_ = copy.lookupNode_;
            this.getDynamicAttr_getSlotsNode__field1_ = copy.getDynamicAttr_getSlotsNode__field1_;
            this.getDynamicAttr_getSlotsNode__field2_ = copy.getDynamicAttr_getSlotsNode__field2_;
            this.getDynamicAttr_getSlotsNode__field3_ = copy.getDynamicAttr_getSlotsNode__field3_;
            this.getDynamicAttr_callGetNode__field1_ = copy.getDynamicAttr_callGetNode__field1_;
            this.getDynamicAttr_callGetNode__field2_ = copy.getDynamicAttr_callGetNode__field2_;
            this.getDynamicAttr_callGetNode__field3_ = copy.getDynamicAttr_callGetNode__field3_;
            this.getDynamicAttr_callGetNode__field4_ = copy.getDynamicAttr_callGetNode__field4_;
            this.getDynamicAttr_callGetNode__field5_ = copy.getDynamicAttr_callGetNode__field5_;
            this.getDynamicAttr_raiseNode__field1_ = copy.getDynamicAttr_raiseNode__field1_;
        }
    }

    /**
     * Cache for the foreign path that holds a library specialized to one receiver.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class GetForeignMethod0Data extends Node implements DSLSupport.SpecializationDataNode {

        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Helper state only; this path has no flag bits of its own, as its cache is never
         * published as a placeholder.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getForeignMethod0_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getForeignMethod0_getAttr__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getForeignMethod0_getAttr__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getForeignMethod0_isAttrError__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getForeignMethod0_isAttrError__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getForeignMethod0_isAttrError__field3_;
        /**
         * String converter handed to getForeignMethod with the library.
         */
        @Node.Child TruffleString.ToJavaStringNode toJavaString_;
        /**
         * Created from the first foreign receiver; every call checks it with accepts.
         */
        @Node.Child InteropLibrary lib_;

        GetForeignMethod0Data() {
        }
    }

    /**
     * Cache for the uncached foreign path; holds no library, since one is fetched on each call.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class GetForeignMethod1Data extends Node implements DSLSupport.SpecializationDataNode {

        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Bit 0b1: guard helper ready; 0b10: path active; bits 2–11 hold helper state, with the
         * attribute error profile in state_1.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getForeignMethod1_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getForeignMethod1_state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getForeignMethod1_getAttr__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getForeignMethod1_getAttr__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getForeignMethod1_isAttrError__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getForeignMethod1_isAttrError__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getForeignMethod1_isAttrError__field3_;
        /**
         * Set on the copy only, after the foreign guard has held.
         */
        @Node.Child TruffleString.ToJavaStringNode toJavaString_;

        GetForeignMethod1Data() {
        }

        /**
         * Copy used in the same placeholder-then-finish publish as GetDynamicAttrData.
         */
        GetForeignMethod1Data(GetForeignMethod1Data copy) {
            this.getForeignMethod1_state_0_ = copy.getForeignMethod1_state_0_;
            this.getForeignMethod1_state_1_ = copy.getForeignMethod1_state_1_;
            this.getForeignMethod1_getAttr__field1_ = copy.getForeignMethod1_getAttr__field1_;
            this.getForeignMethod1_getAttr__field2_ = copy.getForeignMethod1_getAttr__field2_;
            this.getForeignMethod1_isAttrError__field1_ = copy.getForeignMethod1_isAttrError__field1_;
            this.getForeignMethod1_isAttrError__field2_ = copy.getForeignMethod1_isAttrError__field2_;
            this.getForeignMethod1_isAttrError__field3_ = copy.getForeignMethod1_isAttrError__field3_;
            this.toJavaString_ = copy.toJavaString_;
        }
    }

    /**
     * Cache for the generic path; holds only the state of its inlined getAttr helper.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Bits 0–1 belong to the inlined getAttr helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getAttr__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getAttr__field2_;

        FallbackData() {
        }
    }

    /**
     * Form with no cached state; every call evaluates the guards from scratch with uncached
     * helpers.
     */
    @GeneratedBy(PyObjectGetMethod.class)
    @DenyReplace
    private static final class Uncached extends PyObjectGetMethod implements UnadoptableNode {
        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object receiver, TruffleString name) {
            // Deoptimizes if reached from compiled code; the path is then chosen below without
            // caching anything.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Checks the paths in the order dynamic, foreign, generic; there is no fixed-name path
            // here, since no name can be cached. inliningTarget is passed as the node argument to
            // the uncached helpers.
            if (isObjectGetAttribute(inliningTarget, TpSlots.GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached().execute(inliningTarget, receiver))) {
                // The class is computed again for the call rather than reused from the guard.
                return PyObjectGetMethod.getDynamicAttr(frameValue, inliningTarget, receiver, name, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached().execute(inliningTarget, receiver), LookupAttributeInMRONode.Dynamic.getUncached(), TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.getUncached(),
                                ReadAttributeFromObjectNode.getUncached(), PRaiseNode.Lazy.getUncached());
            }
            // Reached only when isObjectGetAttribute was false.
            if (isForeignObject(inliningTarget, IsForeignObjectNodeGen.getUncached(), receiver)) {
                // The library is an uncached one obtained for this receiver.
                return PyObjectGetMethod.getForeignMethod((VirtualFrame) frameValue, inliningTarget, receiver, name, IsForeignObjectNodeGen.getUncached(), PyObjectGetAttr.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), TruffleString.ToJavaStringNode.getUncached(), INTEROP_LIBRARY_.getUncached(receiver));
            }
            // Neither guard held, so the generic lookup runs.
            return PyObjectGetMethod.getGenericAttr(frameValue, inliningTarget, receiver, name, PyObjectGetAttr.getUncached());
        }
    }
}
