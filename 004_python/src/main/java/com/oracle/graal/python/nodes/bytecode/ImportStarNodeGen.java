/*
 * Runs a Python star import by handing the target name and level to ImportStarNode's doImport
 * together with a fixed set of helper nodes, in either a specialized form (this class) or an
 * uncached form (the nested singleton). In the specialized form, four helpers are ordinary child
 * fields and the rest are inlined: their profiling bits live in the five state ints and their own
 * children live in the reference fields declared here. The first execute falls to
 * executeAndSpecialize, which creates and adopts the four children, sets the active bit in
 * state_0_ and runs doImport. Later calls see that bit and go straight to doImport. Callers get
 * instances from create() or getUncached().
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.lib.GetNextNode;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSetItem;
import com.oracle.graal.python.lib.PyObjectSetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.statement.AbstractImportNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNodeFactory;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ImportStarNode.class)
public final class ImportStarNodeGen extends ImportStarNode {

    /**
     * Updaters for the five int state words; each inlined helper below is given a slice of one or
     * two of them via subUpdater(offset, length), so the slices must never overlap.
     */
    private final static InlineSupport.StateField STATE_0_ImportStarNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private final static InlineSupport.StateField STATE_1_ImportStarNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private final static InlineSupport.StateField STATE_2_ImportStarNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
    private final static InlineSupport.StateField STATE_3_ImportStarNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
    private final static InlineSupport.StateField STATE_4_ImportStarNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_4_");
    /**
     * Set-item helper uses state_0 bits 1 and 2 (offset 1, length 2); bit 0 is kept free as the
     * active flag of doImport. The ReferenceFields find their storage by field name, so renaming a
     * field declared below breaks class initialisation.
     */
    private final static PyObjectSetItem INLINED_SET_ITEM_NODE_ = PyObjectSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetItem.class, STATE_0_ImportStarNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItemNode__field2_", Node.class)));
    /**
     * Set-attribute helper needs 33 state bits, more than one int holds, so it takes state_0 bits
     * 3 to 29 (27 bits) plus state_1 bits 0 to 5 (6 bits); 27 + 6 = 33.
     */
    private final static PyObjectSetAttr INLINED_SET_ATTR_NODE_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, STATE_0_ImportStarNode_UPDATER.subUpdater(3, 27), STATE_1_ImportStarNode_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field11_", Node.class)));
    private final static GetOrCreateDictNode INLINED_GET_DICT_NODE_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, STATE_1_ImportStarNode_UPDATER.subUpdater(6, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictNode__field4_", Node.class)));
    /**
     * Get-attribute helper takes state_0 bits 30 and 31, so state_0 is now full: 1 active bit + 2
     * + 27 + 2 = 32.
     */
    private final static PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_ImportStarNode_UPDATER.subUpdater(30, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)));
    private final static PyObjectGetIter INLINED_GET_ITER_NODE_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_1_ImportStarNode_UPDATER.subUpdater(16, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterNode__field2_", Node.class)));
    /**
     * Size helper takes state_2 bits 0 to 12; the string cast helper further down continues at bit
     * 13 for 8 bits, ending at bit 20.
     */
    private final static PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, STATE_2_ImportStarNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field5_", Node.class)));
    private final static PyObjectGetItem INLINED_GET_ITEM_NODE_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, STATE_1_ImportStarNode_UPDATER.subUpdater(18, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field4_", Node.class)));
    /**
     * This condition profile keeps its whole state in state_1 bits 22 and 23 and needs no
     * reference fields; state_1 is then used up to bit 23 (set-attribute 0-5, get-dict 6-15,
     * get-iter 16-17, get-item 18-21).
     */
    private final static InlinedConditionProfile INLINED_JAVA_IMPORT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_1_ImportStarNode_UPDATER.subUpdater(22, 2)));
    private final static CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_2_ImportStarNode_UPDATER.subUpdater(13, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)));
    /**
     * Each IsBuiltinObjectProfile needs 21 bits, and two of them would need 42, so each one gets
     * its own int: state_3 here and state_4 for the stop-iteration profile.
     */
    private final static IsBuiltinObjectProfile INLINED_IS_ATTRIBUTE_ERROR_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(IsBuiltinObjectProfile.class, STATE_3_ImportStarNode_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttributeErrorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttributeErrorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttributeErrorProfile__field3_", Node.class)));
    private final static IsBuiltinObjectProfile INLINED_IS_STOP_ITERATION_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(IsBuiltinObjectProfile.class, STATE_4_ImportStarNode_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIterationProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIterationProfile__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIterationProfile__field3_", Node.class)));
    /**
     * Single shared uncached instance handed out by getUncached().
     */
    private static final Uncached UNCACHED = new Uncached();
    /**
     * The state words are compilation-final, so compiled code treats their current bits as
     * constants; any change to them has to go through a deoptimization, as done in execute.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    @CompilationFinal @UnsafeAccessedField private int state_1_;
    @CompilationFinal @UnsafeAccessedField private int state_2_;
    @CompilationFinal @UnsafeAccessedField private int state_3_;
    @CompilationFinal @UnsafeAccessedField private int state_4_;
    /**
     * Helpers that are not inlined are held as regular children and are filled in only by
     * executeAndSpecialize.
     */
    @Child private AbstractImportNode.ImportName importNameNode_;
    @Child @UnsafeAccessedField private Node setItemNode__field1_;
    @Child @UnsafeAccessedField private Node setItemNode__field2_;
    @Child @UnsafeAccessedField private Node setAttrNode__field2_;
    @Child @UnsafeAccessedField private Node setAttrNode__field3_;
    /**
     * The only inlined storage slot that is not a child Node; it is compilation-final data
     * belonging to the set-attribute helper.
     */
    @CompilationFinal @UnsafeAccessedField private Object setAttrNode__field4_;
    @Child @UnsafeAccessedField private Node setAttrNode__field5_;
    @Child @UnsafeAccessedField private Node setAttrNode__field6_;
    @Child @UnsafeAccessedField private Node setAttrNode__field7_;
    @Child @UnsafeAccessedField private Node setAttrNode__field8_;
    @Child @UnsafeAccessedField private Node setAttrNode__field9_;
    @Child @UnsafeAccessedField private Node setAttrNode__field10_;
    @Child @UnsafeAccessedField private Node setAttrNode__field11_;
    @Child @UnsafeAccessedField private Node getDictNode__field1_;
    @Child @UnsafeAccessedField private Node getDictNode__field2_;
    @Child @UnsafeAccessedField private Node getDictNode__field3_;
    @Child @UnsafeAccessedField private Node getDictNode__field4_;
    @Child @UnsafeAccessedField private Node getAttrNode__field1_;
    @Child @UnsafeAccessedField private Node getAttrNode__field2_;
    @Child @UnsafeAccessedField private Node getIterNode__field1_;
    @Child @UnsafeAccessedField private Node getIterNode__field2_;
    @Child private GetNextNode getNextNode_;
    @Child @UnsafeAccessedField private Node sizeNode__field1_;
    @Child @UnsafeAccessedField private Node sizeNode__field2_;
    @Child @UnsafeAccessedField private Node sizeNode__field3_;
    @Child @UnsafeAccessedField private Node sizeNode__field4_;
    @Child @UnsafeAccessedField private Node sizeNode__field5_;
    @Child @UnsafeAccessedField private Node getItemNode__field1_;
    @Child @UnsafeAccessedField private Node getItemNode__field2_;
    @Child @UnsafeAccessedField private Node getItemNode__field3_;
    @Child @UnsafeAccessedField private Node getItemNode__field4_;
    @Child @UnsafeAccessedField private Node castToTruffleStringNode__field1_;
    @Child @UnsafeAccessedField private Node castToTruffleStringNode__field2_;
    @Child @UnsafeAccessedField private Node castToTruffleStringNode__field3_;
    /**
     * String helpers created lazily together with the import-name and next-item children; the fast
     * path requires all four to be present.
     */
    @Child private TruffleString.CodePointLengthNode codePointLengthNode_;
    @Child private TruffleString.CodePointAtIndexNode codePointAtIndexNode_;
    @Child @UnsafeAccessedField private Node isAttributeErrorProfile__field1_;
    @Child @UnsafeAccessedField private Node isAttributeErrorProfile__field2_;
    @Child @UnsafeAccessedField private Node isAttributeErrorProfile__field3_;
    @Child @UnsafeAccessedField private Node isStopIterationProfile__field1_;
    @Child @UnsafeAccessedField private Node isStopIterationProfile__field2_;
    @Child @UnsafeAccessedField private Node isStopIterationProfile__field3_;

    /**
     * Private so that instances come only from create(), starting with all state bits clear and
     * all children null.
     */
    private ImportStarNodeGen() {
    }

    /**
     * Fast path: runs doImport only when bit 0 of state_0_ is set and every lazily created child
     * has been read as non-null; otherwise it deoptimizes and specializes.
     */
    @Override
    public void execute(VirtualFrame frame, TruffleString name, int level) {
        int state_0 = state_0_;
        if ((state_0 & 0b1) != 0 /* is-active doImport(VirtualFrame, TruffleString, int, Node, ImportName, PyObjectSetItem, PyObjectSetAttr, GetOrCreateDictNode, PyObjectGetAttr, PyObjectGetIter, GetNextNode, PyObjectSizeNode, PyObjectGetItem, InlinedConditionProfile, CastToTruffleStringNode, CodePointLengthNode, CodePointAtIndexNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile) */) {
            AbstractImportNode.ImportName importNameNode__ = this.importNameNode_;
            // The null checks make the fast path fall back rather than call doImport with a
            // missing child if the fields are read before specialization has stored them.
            if (importNameNode__ != null) {
                GetNextNode getNextNode__ = this.getNextNode_;
                if (getNextNode__ != null) {
                    TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                    if (codePointLengthNode__ != null) {
                        TruffleString.CodePointAtIndexNode codePointAtIndexNode__ = this.codePointAtIndexNode_;
                        if (codePointAtIndexNode__ != null) {
                            // The inlined helpers read and write their state through this node's
                            // fields, so this node must be the inlining target passed to doImport.
                            Node inliningTarget = this;
                            doImport(frame, name, level, inliningTarget, importNameNode__, INLINED_SET_ITEM_NODE_, INLINED_SET_ATTR_NODE_, INLINED_GET_DICT_NODE_, INLINED_GET_ATTR_NODE_, INLINED_GET_ITER_NODE_, getNextNode__, INLINED_SIZE_NODE_, INLINED_GET_ITEM_NODE_, INLINED_JAVA_IMPORT_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, codePointLengthNode__, codePointAtIndexNode__, INLINED_IS_ATTRIBUTE_ERROR_PROFILE_, INLINED_IS_STOP_ITERATION_PROFILE_);
                            return;
                        }
                    }
                }
            }
        }
        // Changing compilation-final state requires leaving compiled code and invalidating it
        // first, so later compilations see the new bits.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frame, name, level);
    }

    /**
     * Creates and adopts the four children, publishes them, marks doImport active and then runs it
     * for the current call. Any call that misses the fast path runs this again and replaces all
     * four children.
     */
    private void executeAndSpecialize(VirtualFrame frame, TruffleString name, int level) {
        int state_0 = state_0_;
        Node inliningTarget = null;
        inliningTarget = this;
        // insert adopts the new node so that this node becomes its parent in the tree.
        AbstractImportNode.ImportName importNameNode__ = (AbstractImportNode.ImportName) super.insert((AbstractImportNodeFactory.ImportNameNodeGen.create()));
        // Each of these caches is declared never-default, so a null from a factory is rejected
        // here with this message rather than being stored.
        Objects.requireNonNull(importNameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The fence orders the writes that build the child before the field write that publishes
        // it, so a thread reading the field without a lock sees a fully built node.
        VarHandle.storeStoreFence();
        importNameNode_ = importNameNode__;
        GetNextNode getNextNode__ = (GetNextNode) super.insert((GetNextNode.create()));
        Objects.requireNonNull(getNextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        getNextNode_ = getNextNode__;
        TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) super.insert((TruffleString.CodePointLengthNode.create()));
        Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        codePointLengthNode_ = codePointLengthNode__;
        TruffleString.CodePointAtIndexNode codePointAtIndexNode__ = (TruffleString.CodePointAtIndexNode) super.insert((TruffleString.CodePointAtIndexNode.create()));
        Objects.requireNonNull(codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        codePointAtIndexNode_ = codePointAtIndexNode__;
        // OR keeps any bits already set in state_0 (the inlined helpers' slices) and adds only the
        // active flag; it is stored after all four children, so seeing the flag implies they were
        // written.
        state_0 = state_0 | 0b1 /* add-active doImport(VirtualFrame, TruffleString, int, Node, ImportName, PyObjectSetItem, PyObjectSetAttr, GetOrCreateDictNode, PyObjectGetAttr, PyObjectGetIter, GetNextNode, PyObjectSizeNode, PyObjectGetItem, InlinedConditionProfile, CastToTruffleStringNode, CodePointLengthNode, CodePointAtIndexNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile) */;
        state_0_ = state_0;
        // The current call is served directly with the freshly created children instead of going
        // back through execute.
        doImport(frame, name, level, inliningTarget, importNameNode__, INLINED_SET_ITEM_NODE_, INLINED_SET_ATTR_NODE_, INLINED_GET_DICT_NODE_, INLINED_GET_ATTR_NODE_, INLINED_GET_ITER_NODE_, getNextNode__, INLINED_SIZE_NODE_, INLINED_GET_ITEM_NODE_, INLINED_JAVA_IMPORT_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, codePointLengthNode__, codePointAtIndexNode__, INLINED_IS_ATTRIBUTE_ERROR_PROFILE_, INLINED_IS_STOP_ITERATION_PROFILE_);
    }

    /**
     * Returns a new specialized node with no children and no state bits set yet.
     */
    @NeverDefault
    public static ImportStarNode create() {
        return new ImportStarNodeGen();
    }

    /**
     * Returns the shared uncached singleton rather than a new node.
     */
    @NeverDefault
    public static ImportStarNode getUncached() {
        return UNCACHED;
    }

    /**
     * DenyReplace and UnadoptableNode keep the shared singleton from being replaced or adopted
     * into any tree, since the same instance serves every caller.
     */
    @GeneratedBy(ImportStarNode.class)
    @DenyReplace
    private static final class Uncached extends ImportStarNode implements UnadoptableNode {
        /**
         * Passes uncached helpers on every call, so no state or children are kept between calls.
         */
        @Override
        public void execute(VirtualFrame frame, TruffleString name, int level) {
            // Transfers to the interpreter and invalidates any compiled code, so this generic path
            // always runs interpreted.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The node itself is the inlining target, and the same uncached IsBuiltinObjectProfile
            // is passed for both the attribute-error and the stop-iteration profile.
            doImport(frame, name, level, this, AbstractImportNode.ImportName.getUncached(), PyObjectSetItem.getUncached(), PyObjectSetAttr.getUncached(), GetOrCreateDictNodeGen.getUncached(), PyObjectGetAttr.getUncached(), PyObjectGetIter.getUncached(), GetNextNode.getUncached(), PyObjectSizeNode.getUncached(), PyObjectGetItem.getUncached(), InlinedConditionProfile.getUncached(), CastToTruffleStringNode.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.CodePointAtIndexNode.getUncached(), IsBuiltinObjectProfile.getUncached(), IsBuiltinObjectProfile.getUncached());
        }
    }
}
