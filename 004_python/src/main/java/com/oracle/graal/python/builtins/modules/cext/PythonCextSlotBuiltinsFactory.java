/*
 * Holds the node classes that run the C-API slot getters and setters declared in
 * PythonCextSlotBuiltins; each class's create() returns a fresh node whose execute chooses a case
 * and then calls the inherited get, set or similar method. Most nodes keep a compilation-final
 * state_0_ bit mask, and some also keep state_1_. A set bit means that case was seen before, so
 * execute takes a fast path of type checks and cached children. A missing bit or an unmatched
 * argument makes execute leave compiled code, invalidate it and run executeAndSpecialize, which
 * records the bit, creates any cached children and calls the same method; arguments that no case
 * accepts raise UnsupportedSpecializationException. Shared inlined helper nodes are static
 * singletons that keep their per-node data in bit ranges of the owning node's state fields and in
 * its reference fields, so each call passes the owning node along as the inlining target.
 */
package com.oracle.graal.python.builtins.modules.cext;

import static com.oracle.graal.python.nodes.SpecialAttributeNames.T___DICT__;
import static com.oracle.graal.python.nodes.SpecialAttributeNames.T___DOC__;
import static com.oracle.graal.python.nodes.SpecialAttributeNames.T___NAME__;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.modules.cext.PythonCextBuiltins.PromoteBorrowedValue;
import com.oracle.graal.python.builtins.modules.cext.PythonCextSlotBuiltins.*;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.bytes.PByteArray;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.AsCharPointerNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.ObSizeNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.AsCharPointerNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.PythonNativeWrapper.PythonAbstractObjectNativeWrapper;
import com.oracle.graal.python.builtins.objects.cext.capi.UnicodeObjectNodes.UnicodeAsWideCharNode;
import com.oracle.graal.python.builtins.objects.cext.capi.UnicodeObjectNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.AllocateNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WriteByteNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageGetIterator;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorKey;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorNext;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorValue;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageLen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.frame.PFrame;
import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.GetSetDescriptor;
import com.oracle.graal.python.builtins.objects.method.PBuiltinMethod;
import com.oracle.graal.python.builtins.objects.method.PDecoratedMethod;
import com.oracle.graal.python.builtins.objects.method.PMethod;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.object.PythonBuiltinObject;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.builtins.objects.set.PBaseSet;
import com.oracle.graal.python.builtins.objects.slice.PSlice;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodes.IsInternedStringNode;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory.IsInternedStringNodeGen;
import com.oracle.graal.python.builtins.objects.type.PythonManagedClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.SetDictOffsetNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttr.ReadNode;
import com.oracle.graal.python.nodes.HiddenAttr.WriteNode;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.GetAttributeNode;
import com.oracle.graal.python.nodes.attributes.GetAttributeNode.GetFixedAttributeNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNodeGen;
import com.oracle.graal.python.nodes.object.SetDictNode;
import com.oracle.graal.python.nodes.object.SetDictNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Only groups the nested node classes. It has no state of its own, and each nested class is
 * package-private, so callers reach a node through that class's static create() method.
 */
@GeneratedBy(PythonCextSlotBuiltins.class)
public final class PythonCextSlotBuiltinsFactory {

    /**
     * Node for the ob_item getter that accepts only PSequence arguments; bit 0 of state_0_ records
     * that the PSequence case has been used at least once.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PSequence_ob_item.class)
    static final class Py_get_PSequence_ob_itemNodeGen extends Py_get_PSequence_ob_item {

        @CompilationFinal private int state_0_;

        private Py_get_PSequence_ob_itemNodeGen() {
        }

        @Override
        public Object execute(Object objArg) {
            // Reads the field once into a local, so all checks in this call see the same snapshot
            // even if another call specializes concurrently.
            int state_0 = state_0_;
            // Fast path: with the bit set, only the instanceof test remains before get is called.
            if (state_0 != 0) {
                if ((objArg instanceof PSequence)) {
                    PSequence objArg_ = (PSequence)objArg;
                    return get(objArg_);
                }
            }
            // Reached when no case is active yet or the argument is not a PSequence. Compiled code
            // is dropped here so that the state change made next is compiled in when the method is
            // compiled again.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(objArg);
        }

        /**
         * Runs only in the interpreter. It repeats the type test, records the case and returns the
         * same result the fast path would, so the first call and later calls agree.
         */
        private Object executeAndSpecialize(Object objArg) {
            int state_0 = state_0_;
            if ((objArg instanceof PSequence)) {
                PSequence objArg_ = (PSequence)objArg;
                // Setting the bit before calling get moves later calls to the fast path; for
                // example, state 0 becomes 0b1, and a second PSequence call no longer reaches this
                // method.
                state_0_ = state_0 = state_0 | 0b1;
                return get(objArg_);
            }
            // Any non-PSequence argument ends here, null included, because instanceof is false for
            // null; the exception carries the rejected argument.
            throw new UnsupportedSpecializationException(this, null, objArg);
        }

        @NeverDefault
        public static Py_get_PSequence_ob_item create() {
            return new Py_get_PSequence_ob_itemNodeGen();
        }
    }

    /**
     * Node for the length getter. It has no type guard, so any argument is passed on, and its only
     * cached value is one StringLenNode child created on first use.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyASCIIObject_length.class)
    static final class Py_get_PyASCIIObject_lengthNodeGen extends Py_get_PyASCIIObject_length {

        @CompilationFinal private int state_0_;
        /**
         * Created lazily in executeAndSpecialize and then reused by every later call on this node.
         */
        @Child private StringNodes.StringLenNode stringLenNode_;

        private Py_get_PyASCIIObject_lengthNodeGen() {
        }

        @Override
        public Object execute(Object xArg) {
            int state_0 = state_0_;
            // Besides the state bit, the child is read into a local and checked for null. The bit
            // is written after the child field with no fence between the two stores, so a
            // concurrent reader could see the bit first; the null check then sends that reader to
            // the slow path instead of a null child.
            if (state_0 != 0) {
                StringNodes.StringLenNode stringLenNode__ = this.stringLenNode_;
                if (stringLenNode__ != null) {
                    return get(xArg, stringLenNode__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(xArg);
        }

        /**
         * Returns a primitive long that execute boxes when it passes the value back as Object.
         */
        private long executeAndSpecialize(Object xArg) {
            int state_0 = state_0_;
            // insert adopts the new StringLenNode as a child of this node, which sets its parent
            // and makes it part of the tree before it is used.
            StringNodes.StringLenNode stringLenNode__ = insert(StringNodesFactory.StringLenNodeGen.create());
            // Enforces the never-null contract declared for this cache; a null here would make the
            // fast-path null check fail forever and re-specialize on every call.
            stringLenNode__ = Objects.requireNonNull(stringLenNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders all stores that built the child before the store that publishes it, so a
            // thread that reads a non-null stringLenNode_ also sees a fully built node.
            VarHandle.storeStoreFence();
            stringLenNode_ = stringLenNode__;
            // Only after the child is published is bit 0 set, so the fast path never relies on the
            // bit alone.
            state_0_ = state_0 = state_0 | 0b1;
            return get(xArg, stringLenNode__);
        }

        @NeverDefault
        public static Py_get_PyASCIIObject_length create() {
            return new Py_get_PyASCIIObject_lengthNodeGen();
        }
    }

    /**
     * Node for the ascii flag of a PString. Bit 0 of state_0_ marks the PString case as active,
     * bits 1 and 2 belong to an inlined condition profile, and one GetCodeRangeNode child is
     * cached.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyASCIIObject_state_ascii.class)
    static final class Py_get_PyASCIIObject_state_asciiNodeGen extends Py_get_PyASCIIObject_state_ascii {

        private static final StateField STATE_0_Py_get_PyASCIIObject_state_ascii_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(1, 2) hands the profile two bits starting at bit 1, mask 0b110, so the
         * profile's counts never overwrite the bit 0 activation flag.
         */
        private static final InlinedConditionProfile INLINED_STORAGE_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, Py_get_PyASCIIObject_state_asciiNodeGen.STATE_0_Py_get_PyASCIIObject_state_ascii_UPDATER.subUpdater(1, 2)));

        /**
         * Shared by this node's own activation bit and the profile's bits; all three must fit in
         * one int.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Ordinary cached child, not inlined, so it needs its own field and a null check on the
         * fast path.
         */
        @Child private TruffleString.GetCodeRangeNode getCodeRangeNode_;

        private Py_get_PyASCIIObject_state_asciiNodeGen() {
        }

        @Override
        public Object execute(Object obj) {
            int state_0 = state_0_;
            // Stays null unless a case matches; it is set to this only right before the call that
            // needs it.
            Node inliningTarget__ = null;
            // Tests bit 0 only, because bits 1–2 change as the profile records outcomes and say
            // nothing about which case is active.
            if ((state_0 & 0b1) != 0 /* is-active get(PString, Node, InlinedConditionProfile, GetCodeRangeNode) */) {
                if ((obj instanceof PString)) {
                    PString obj_ = (PString)obj;
                    TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.getCodeRangeNode_;
                    if (getCodeRangeNode__ != null) {
                        // The static profile object keeps no per-node data; passing this lets it
                        // read and write its bits in this node's state_0_.
                        inliningTarget__ = this;
                        return get(obj_, inliningTarget__, INLINED_STORAGE_PROFILE_, getCodeRangeNode__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(obj);
        }

        /**
         * Returns the int from get, which execute returns boxed as an Integer.
         */
        private int executeAndSpecialize(Object obj) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((obj instanceof PString)) {
                PString obj_ = (PString)obj;
                inliningTarget__ = this;
                // The child is adopted into this node before the fence and the field store that
                // publish it.
                TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.insert(TruffleString.GetCodeRangeNode.create());
                getCodeRangeNode__ = Objects.requireNonNull(getCodeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getCodeRangeNode_ = getCodeRangeNode__;
                // Setting bit 0 leaves bits 1–2 as they are; they start at zero and are updated
                // only by the profile.
                state_0_ = state_0 = state_0 | 0b1;
                return get(obj_, inliningTarget__, INLINED_STORAGE_PROFILE_, getCodeRangeNode__);
            }
            throw new UnsupportedSpecializationException(this, null, obj);
        }

        @NeverDefault
        public static Py_get_PyASCIIObject_state_ascii create() {
            return new Py_get_PyASCIIObject_state_asciiNodeGen();
        }
    }

    /**
     * Node for the compact flag. It has no guard and no state, so each argument goes straight to
     * get and any rejection happens inside get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyASCIIObject_state_compact.class)
    static final class Py_get_PyASCIIObject_state_compactNodeGen extends Py_get_PyASCIIObject_state_compact {

        private Py_get_PyASCIIObject_state_compactNodeGen() {
        }

        @Override
        public Object execute(Object obj) {
            return get(obj);
        }

        @NeverDefault
        public static Py_get_PyASCIIObject_state_compact create() {
            return new Py_get_PyASCIIObject_state_compactNodeGen();
        }
    }

    /**
     * Node for the interned flag of a PString. Bit 0 marks the case as active, and an inlined
     * IsInternedStringNode owns bit 1 plus one reference field.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyASCIIObject_state_interned.class)
    static final class Py_get_PyASCIIObject_state_internedNodeGen extends Py_get_PyASCIIObject_state_interned {

        private static final StateField STATE_0_Py_get_PyASCIIObject_state_interned_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(1, 1) is a single bit, mask 0b10. The ReferenceField names
         * isInternedStringNode__field1_, where the inlined node stores the child it creates for
         * this owner.
         */
        private static final IsInternedStringNode INLINED_IS_INTERNED_STRING_NODE_ = IsInternedStringNodeGen.inline(InlineTarget.create(IsInternedStringNode.class, Py_get_PyASCIIObject_state_internedNodeGen.STATE_0_Py_get_PyASCIIObject_state_interned_UPDATER.subUpdater(1, 1), ReferenceField.create(MethodHandles.lookup(), "isInternedStringNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node isInternedStringNode__field1_;

        private Py_get_PyASCIIObject_state_internedNodeGen() {
        }

        @Override
        public Object execute(Object str) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((state_0 & 0b1) != 0 /* is-active get(PString, Node, IsInternedStringNode) */) {
                if ((str instanceof PString)) {
                    PString str_ = (PString)str;
                    inliningTarget__ = this;
                    // The static helper works on this node's bit 1 and field, so one helper serves
                    // every instance of this class.
                    return get(str_, inliningTarget__, INLINED_IS_INTERNED_STRING_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str);
        }

        private int executeAndSpecialize(Object str) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((str instanceof PString)) {
                PString str_ = (PString)str;
                inliningTarget__ = this;
                // Nothing needs to be created here: the inlined node fills its own bit and
                // reference field on its first use.
                state_0_ = state_0 = state_0 | 0b1;
                return get(str_, inliningTarget__, INLINED_IS_INTERNED_STRING_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, str);
        }

        @NeverDefault
        public static Py_get_PyASCIIObject_state_interned create() {
            return new Py_get_PyASCIIObject_state_internedNodeGen();
        }
    }

    /**
     * Node for the kind field of a PString, laid out like the ascii node: bit 0 activation, bits
     * 1–2 for the inlined profile, and one cached GetCodeRangeNode.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyASCIIObject_state_kind.class)
    static final class Py_get_PyASCIIObject_state_kindNodeGen extends Py_get_PyASCIIObject_state_kind {

        private static final StateField STATE_0_Py_get_PyASCIIObject_state_kind_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bits 1 and 2 again; the field layout must match the StateField created from this class's
         * own lookup, since each class has its own state_0_.
         */
        private static final InlinedConditionProfile INLINED_STORAGE_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, Py_get_PyASCIIObject_state_kindNodeGen.STATE_0_Py_get_PyASCIIObject_state_kind_UPDATER.subUpdater(1, 2)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child private TruffleString.GetCodeRangeNode getCodeRangeNode_;

        private Py_get_PyASCIIObject_state_kindNodeGen() {
        }

        @Override
        public Object execute(Object u) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Falls back to the slow path if the argument is not a PString or the child is not yet
            // visible, even when bit 0 is already set.
            if ((state_0 & 0b1) != 0 /* is-active get(PString, Node, InlinedConditionProfile, GetCodeRangeNode) */) {
                if ((u instanceof PString)) {
                    PString u_ = (PString)u;
                    TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.getCodeRangeNode_;
                    if (getCodeRangeNode__ != null) {
                        inliningTarget__ = this;
                        return get(u_, inliningTarget__, INLINED_STORAGE_PROFILE_, getCodeRangeNode__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(u);
        }

        private int executeAndSpecialize(Object u) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((u instanceof PString)) {
                PString u_ = (PString)u;
                inliningTarget__ = this;
                // Created and published once per node; a later call on a different PString reuses
                // the same child.
                TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.insert(TruffleString.GetCodeRangeNode.create());
                getCodeRangeNode__ = Objects.requireNonNull(getCodeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getCodeRangeNode_ = getCodeRangeNode__;
                state_0_ = state_0 = state_0 | 0b1;
                return get(u_, inliningTarget__, INLINED_STORAGE_PROFILE_, getCodeRangeNode__);
            }
            throw new UnsupportedSpecializationException(this, null, u);
        }

        @NeverDefault
        public static Py_get_PyASCIIObject_state_kind create() {
            return new Py_get_PyASCIIObject_state_kindNodeGen();
        }
    }

    /**
     * Node for the ready flag. It takes any argument and calls get directly with no state of its
     * own.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyASCIIObject_state_ready.class)
    static final class Py_get_PyASCIIObject_state_readyNodeGen extends Py_get_PyASCIIObject_state_ready {

        private Py_get_PyASCIIObject_state_readyNodeGen() {
        }

        @Override
        public Object execute(Object str) {
            return get(str);
        }

        @NeverDefault
        public static Py_get_PyASCIIObject_state_ready create() {
            return new Py_get_PyASCIIObject_state_readyNodeGen();
        }
    }

    /**
     * Node for the wstr getter. It has no type guard, so no activation bit is needed, and the
     * inlined UnicodeAsWideCharNode gets bits 0 through 4.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyASCIIObject_wstr.class)
    static final class Py_get_PyASCIIObject_wstrNodeGen extends Py_get_PyASCIIObject_wstr {

        private static final StateField STATE_0_Py_get_PyASCIIObject_wstr_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(0, 5) covers mask 0b11111, the whole used part of state_0_; the single
         * ReferenceField holds the wide-char node's child.
         */
        private static final UnicodeAsWideCharNode INLINED_AS_WIDE_CHAR_NODE_ = UnicodeObjectNodesFactory.UnicodeAsWideCharNodeGen.inline(InlineTarget.create(UnicodeAsWideCharNode.class, Py_get_PyASCIIObject_wstrNodeGen.STATE_0_Py_get_PyASCIIObject_wstr_UPDATER.subUpdater(0, 5), ReferenceField.create(MethodHandles.lookup(), "asWideCharNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node asWideCharNode__field1_;

        private Py_get_PyASCIIObject_wstrNodeGen() {
        }

        @Override
        public Object execute(Object str) {
            // Each call goes straight through: the inlined node does its own case selection using
            // bits 0–4, so this class never calls executeAndSpecialize.
            Node inliningTarget__ = this;
            return get(str, inliningTarget__, INLINED_AS_WIDE_CHAR_NODE_);
        }

        @NeverDefault
        public static Py_get_PyASCIIObject_wstr create() {
            return new Py_get_PyASCIIObject_wstrNodeGen();
        }
    }

    /**
     * Node for the mm_class getter; only PBuiltinMethod arguments are accepted, recorded by bit 0.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyCMethodObject_mm_class.class)
    static final class Py_get_PyCMethodObject_mm_classNodeGen extends Py_get_PyCMethodObject_mm_class {

        @CompilationFinal private int state_0_;

        private Py_get_PyCMethodObject_mm_classNodeGen() {
        }

        @Override
        public Object execute(Object objArg) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                // After the first PBuiltinMethod call, this instanceof test is the only check left
                // on the fast path.
                if ((objArg instanceof PBuiltinMethod)) {
                    PBuiltinMethod objArg_ = (PBuiltinMethod)objArg;
                    return get(objArg_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(objArg);
        }

        private Object executeAndSpecialize(Object objArg) {
            int state_0 = state_0_;
            if ((objArg instanceof PBuiltinMethod)) {
                PBuiltinMethod objArg_ = (PBuiltinMethod)objArg;
                // Sets bit 0 and calls get; other argument types fall through to the exception
                // below.
                state_0_ = state_0 = state_0 | 0b1;
                return get(objArg_);
            }
            throw new UnsupportedSpecializationException(this, null, objArg);
        }

        @NeverDefault
        public static Py_get_PyCMethodObject_mm_class create() {
            return new Py_get_PyCMethodObject_mm_classNodeGen();
        }
    }

    /**
     * Node for the m_ml getter on a PythonBuiltinObject. Bit 0 marks the case as active, and the
     * inlined HiddenAttr ReadNode uses bit 1 plus one reference field.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyCFunctionObject_m_ml.class)
    static final class Py_get_PyCFunctionObject_m_mlNodeGen extends Py_get_PyCFunctionObject_m_ml {

        private static final StateField STATE_0_Py_get_PyCFunctionObject_m_ml_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The ReadNode gets one bit, bit 1, and readNode__field1_ for its own child; both live in
         * this node.
         */
        private static final ReadNode INLINED_READ_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineTarget.create(ReadNode.class, Py_get_PyCFunctionObject_m_mlNodeGen.STATE_0_Py_get_PyCFunctionObject_m_ml_UPDATER.subUpdater(1, 1), ReferenceField.create(MethodHandles.lookup(), "readNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node readNode__field1_;

        private Py_get_PyCFunctionObject_m_mlNodeGen() {
        }

        @Override
        public Object execute(Object objArg) {
            int state_0 = state_0_;
            // Only the activation bit is tested; bit 1 belongs to the read node and is ignored
            // here.
            if ((state_0 & 0b1) != 0 /* is-active get(PythonBuiltinObject, Node, ReadNode) */) {
                if ((objArg instanceof PythonBuiltinObject)) {
                    PythonBuiltinObject objArg_ = (PythonBuiltinObject)objArg;
                    Node inliningTarget__ = this;
                    return get(objArg_, inliningTarget__, INLINED_READ_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(objArg);
        }

        private Object executeAndSpecialize(Object objArg) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((objArg instanceof PythonBuiltinObject)) {
                PythonBuiltinObject objArg_ = (PythonBuiltinObject)objArg;
                inliningTarget__ = this;
                // The read node's bit is not set here; the read node sets it itself when it first
                // runs through this node.
                state_0_ = state_0 = state_0 | 0b1;
                return get(objArg_, inliningTarget__, INLINED_READ_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, objArg);
        }

        @NeverDefault
        public static Py_get_PyCFunctionObject_m_ml create() {
            return new Py_get_PyCFunctionObject_m_mlNodeGen();
        }
    }

    /**
     * Node for the m_ml setter. The target must be a PythonBuiltinObject, and the inlined
     * HiddenAttr WriteNode uses bits 1 to 3 plus one reference field.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_set_PyCFunctionObject_m_ml.class)
    static final class Py_set_PyCFunctionObject_m_mlNodeGen extends Py_set_PyCFunctionObject_m_ml {

        private static final StateField STATE_0_Py_set_PyCFunctionObject_m_ml_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(1, 3) is mask 0b1110, three bits directly after the activation bit.
         */
        private static final WriteNode INLINED_WRITE_NODE_ = HiddenAttrFactory.WriteNodeGen.inline(InlineTarget.create(WriteNode.class, Py_set_PyCFunctionObject_m_mlNodeGen.STATE_0_Py_set_PyCFunctionObject_m_ml_UPDATER.subUpdater(1, 3), ReferenceField.create(MethodHandles.lookup(), "writeNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node writeNode__field1_;

        private Py_set_PyCFunctionObject_m_mlNodeGen() {
        }

        /**
         * Only objArg is type-checked; v is passed to get as it is, whatever it holds, including
         * null.
         */
        @Override
        public Object execute(Object objArg, Object v) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active get(PythonBuiltinObject, Object, Node, WriteNode) */) {
                if ((objArg instanceof PythonBuiltinObject)) {
                    PythonBuiltinObject objArg_ = (PythonBuiltinObject)objArg;
                    Node inliningTarget__ = this;
                    return get(objArg_, v, inliningTarget__, INLINED_WRITE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(objArg, v);
        }

        private Object executeAndSpecialize(Object objArg, Object v) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((objArg instanceof PythonBuiltinObject)) {
                PythonBuiltinObject objArg_ = (PythonBuiltinObject)objArg;
                inliningTarget__ = this;
                state_0_ = state_0 = state_0 | 0b1;
                return get(objArg_, v, inliningTarget__, INLINED_WRITE_NODE_);
            }
            // The exception lists both arguments, although only objArg decides which case applies.
            throw new UnsupportedSpecializationException(this, null, objArg, v);
        }

        @NeverDefault
        public static Py_set_PyCFunctionObject_m_ml create() {
            return new Py_set_PyCFunctionObject_m_mlNodeGen();
        }
    }

    /**
     * Node for the m_module getter. It has no guard, and an inlined PyObjectLookupAttr gets bits
     * 0–4 and eight reference fields for its children.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyCFunctionObject_m_module.class)
    static final class Py_get_PyCFunctionObject_m_moduleNodeGen extends Py_get_PyCFunctionObject_m_module {

        private static final StateField STATE_0_Py_get_PyCFunctionObject_m_module_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The eight ReferenceFields must be listed in the order the inlined lookup expects them,
         * because it addresses its fields by position.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineTarget.create(PyObjectLookupAttr.class, Py_get_PyCFunctionObject_m_moduleNodeGen.STATE_0_Py_get_PyCFunctionObject_m_module_UPDATER.subUpdater(0, 5), ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Storage slots filled by the inlined lookup through its ReferenceFields; this class only
         * declares them.
         */
        @UnsafeAccessedField @Child private Node lookup__field1_;
        @UnsafeAccessedField @Child private Node lookup__field2_;
        @UnsafeAccessedField @Child private Node lookup__field3_;
        @UnsafeAccessedField @Child private Node lookup__field4_;
        @UnsafeAccessedField @Child private Node lookup__field5_;
        @UnsafeAccessedField @Child private Node lookup__field6_;
        @UnsafeAccessedField @Child private Node lookup__field7_;
        @UnsafeAccessedField @Child private Node lookup__field8_;

        private Py_get_PyCFunctionObject_m_moduleNodeGen() {
        }

        @Override
        public Object execute(Object objArg) {
            // No activation bit exists, so each call reaches get without passing through
            // executeAndSpecialize.
            Node inliningTarget__ = this;
            return get(objArg, inliningTarget__, INLINED_LOOKUP_);
        }

        @NeverDefault
        public static Py_get_PyCFunctionObject_m_module create() {
            return new Py_get_PyCFunctionObject_m_moduleNodeGen();
        }
    }

    /**
     * Node for the m_module setter with an inlined PyObjectSetAttr. That node needs 27 + 6 = 33
     * state bits, one more than an int holds, so its state is split over state_0_ and state_1_.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_set_PyCFunctionObject_m_module.class)
    static final class Py_set_PyCFunctionObject_m_moduleNodeGen extends Py_set_PyCFunctionObject_m_module {

        private static final StateField STATE_0_Py_set_PyCFunctionObject_m_module_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final StateField STATE_1_Py_set_PyCFunctionObject_m_module_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Bits 0–26 of state_0_ and bits 0–5 of state_1_, then ten reference fields numbered 2 to
         * 11; the state ranges take the first positions, which is why the reference numbering
         * starts at 2.
         */
        private static final PyObjectSetAttr INLINED_SETATTR_ = PyObjectSetAttrNodeGen.inline(InlineTarget.create(PyObjectSetAttr.class, Py_set_PyCFunctionObject_m_moduleNodeGen.STATE_0_Py_set_PyCFunctionObject_m_module_UPDATER.subUpdater(0, 27), Py_set_PyCFunctionObject_m_moduleNodeGen.STATE_1_Py_set_PyCFunctionObject_m_module_UPDATER.subUpdater(0, 6), ReferenceField.create(MethodHandles.lookup(), "setattr__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setattr__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setattr__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "setattr__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setattr__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setattr__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setattr__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setattr__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setattr__field10_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setattr__field11_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Exists only to hold the inlined setter's six overflow bits.
         */
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @UnsafeAccessedField @Child private Node setattr__field2_;
        @UnsafeAccessedField @Child private Node setattr__field3_;
        @UnsafeAccessedField @CompilationFinal private Object setattr__field4_;
        @UnsafeAccessedField @Child private Node setattr__field5_;
        @UnsafeAccessedField @Child private Node setattr__field6_;
        @UnsafeAccessedField @Child private Node setattr__field7_;
        @UnsafeAccessedField @Child private Node setattr__field8_;
        @UnsafeAccessedField @Child private Node setattr__field9_;
        @UnsafeAccessedField @Child private Node setattr__field10_;
        @UnsafeAccessedField @Child private Node setattr__field11_;

        private Py_set_PyCFunctionObject_m_moduleNodeGen() {
        }

        @Override
        public Object execute(Object objArg, Object v) {
            // Passes both arguments through unchecked, together with this as the owner of the
            // setter's bits and fields.
            Node inliningTarget__ = this;
            return set(objArg, v, inliningTarget__, INLINED_SETATTR_);
        }

        @NeverDefault
        public static Py_set_PyCFunctionObject_m_module create() {
            return new Py_set_PyCFunctionObject_m_moduleNodeGen();
        }
    }

    /**
     * Node for the m_self getter with two cases: bit 0 for PBuiltinMethod and bit 1 for PMethod.
     * Both can be active at once; for example, one call with each type leaves state 0b11.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyCFunctionObject_m_self.class)
    static final class Py_get_PyCFunctionObject_m_selfNodeGen extends Py_get_PyCFunctionObject_m_self {

        @CompilationFinal private int state_0_;

        private Py_get_PyCFunctionObject_m_selfNodeGen() {
        }

        @Override
        public Object execute(Object objArg) {
            int state_0 = state_0_;
            // A fresh node has state 0 and skips both type tests, going straight to
            // specialization.
            if (state_0 != 0) {
                // Each case needs its own bit as well as a matching type, so a PMethod seen by a
                // node that has only bit 0 still goes to the slow path.
                if ((state_0 & 0b001) != 0 /* is-state_0 get(PBuiltinMethod) */ && (objArg instanceof PBuiltinMethod)) {
                    PBuiltinMethod objArg_ = (PBuiltinMethod) objArg;
                    return get(objArg_);
                }
                if ((state_0 & 0b010) != 0 /* is-state_0 get(PMethod) */ && (objArg instanceof PMethod)) {
                    PMethod objArg_1 = (PMethod) objArg;
                    return get(objArg_1);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(objArg);
        }

        private Object executeAndSpecialize(Object objArg) {
            int state_0 = state_0_;
            // Tested in the same order as the fast path, PBuiltinMethod first, so both paths pick
            // the same case for a given argument.
            if ((objArg instanceof PBuiltinMethod)) {
                PBuiltinMethod objArg_ = (PBuiltinMethod)objArg;
                state_0_ = state_0 = state_0 | 0b1;
                return get(objArg_);
            }
            if ((objArg instanceof PMethod)) {
                PMethod objArg_1 = (PMethod)objArg;
                // OR keeps any bit already set; state 0b01 becomes 0b11, not 0b10.
                state_0_ = state_0 = state_0 | 0b10;
                return get(objArg_1);
            }
            throw new UnsupportedSpecializationException(this, null, objArg);
        }

        @NeverDefault
        public static Py_get_PyCFunctionObject_m_self create() {
            return new Py_get_PyCFunctionObject_m_selfNodeGen();
        }
    }

    /**
     * Node for the m_weakreflist getter; it forwards any argument to get with no checks.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyCFunctionObject_m_weakreflist.class)
    static final class Py_get_PyCFunctionObject_m_weakreflistNodeGen extends Py_get_PyCFunctionObject_m_weakreflist {

        private Py_get_PyCFunctionObject_m_weakreflistNodeGen() {
        }

        @Override
        public Object execute(Object cfun) {
            return get(cfun);
        }

        @NeverDefault
        public static Py_get_PyCFunctionObject_m_weakreflist create() {
            return new Py_get_PyCFunctionObject_m_weakreflistNodeGen();
        }
    }

    /**
     * Node for the vectorcall getter; it forwards any argument to get with no checks.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyCFunctionObject_vectorcall.class)
    static final class Py_get_PyCFunctionObject_vectorcallNodeGen extends Py_get_PyCFunctionObject_vectorcall {

        private Py_get_PyCFunctionObject_vectorcallNodeGen() {
        }

        @Override
        public Object execute(Object cfun) {
            return get(cfun);
        }

        @NeverDefault
        public static Py_get_PyCFunctionObject_vectorcall create() {
            return new Py_get_PyCFunctionObject_vectorcallNodeGen();
        }
    }

    /**
     * Node for the ob_start getter, accepting only PByteArray; unlike the other getters, it calls
     * doObStart.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyByteArrayObject_ob_start.class)
    static final class Py_get_PyByteArrayObject_ob_startNodeGen extends Py_get_PyByteArrayObject_ob_start {

        @CompilationFinal private int state_0_;

        private Py_get_PyByteArrayObject_ob_startNodeGen() {
        }

        @Override
        public Object execute(Object byte_arrayObj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((byte_arrayObj instanceof PByteArray)) {
                    PByteArray byte_arrayObj_ = (PByteArray)byte_arrayObj;
                    // Fast path once bit 0 is set: only the PByteArray test remains.
                    return doObStart(byte_arrayObj_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(byte_arrayObj);
        }

        private Object executeAndSpecialize(Object byte_arrayObj) {
            int state_0 = state_0_;
            if ((byte_arrayObj instanceof PByteArray)) {
                PByteArray byte_arrayObj_ = (PByteArray)byte_arrayObj;
                state_0_ = state_0 = state_0 | 0b1;
                return doObStart(byte_arrayObj_);
            }
            throw new UnsupportedSpecializationException(this, null, byte_arrayObj);
        }

        @NeverDefault
        public static Py_get_PyByteArrayObject_ob_start create() {
            return new Py_get_PyByteArrayObject_ob_startNodeGen();
        }
    }

    /**
     * Node for the ob_exports getter on a PByteArray; the result is a long boxed by execute.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyByteArrayObject_ob_exports.class)
    static final class Py_get_PyByteArrayObject_ob_exportsNodeGen extends Py_get_PyByteArrayObject_ob_exports {

        @CompilationFinal private int state_0_;

        private Py_get_PyByteArrayObject_ob_exportsNodeGen() {
        }

        @Override
        public Object execute(Object byte_arrayObj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((byte_arrayObj instanceof PByteArray)) {
                    PByteArray byte_arrayObj_ = (PByteArray)byte_arrayObj;
                    return get(byte_arrayObj_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(byte_arrayObj);
        }

        /**
         * The long returned here is boxed into a Long by execute.
         */
        private long executeAndSpecialize(Object byte_arrayObj) {
            int state_0 = state_0_;
            if ((byte_arrayObj instanceof PByteArray)) {
                PByteArray byte_arrayObj_ = (PByteArray)byte_arrayObj;
                state_0_ = state_0 = state_0 | 0b1;
                return get(byte_arrayObj_);
            }
            throw new UnsupportedSpecializationException(this, null, byte_arrayObj);
        }

        @NeverDefault
        public static Py_get_PyByteArrayObject_ob_exports create() {
            return new Py_get_PyByteArrayObject_ob_exportsNodeGen();
        }
    }

    /**
     * Node for the ob_exports setter. It needs a PByteArray and a value boxed as Integer; a Long
     * value such as 3L fails the Integer test and ends in UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_set_PyByteArrayObject_ob_exports.class)
    static final class Py_set_PyByteArrayObject_ob_exportsNodeGen extends Py_set_PyByteArrayObject_ob_exports {

        @CompilationFinal private int state_0_;

        private Py_set_PyByteArrayObject_ob_exportsNodeGen() {
        }

        @Override
        public Object execute(Object byteArrayObj, Object valueObj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((byteArrayObj instanceof PByteArray)) {
                    PByteArray byteArrayObj_ = (PByteArray)byteArrayObj;
                    // The boxed type must be exactly Integer: instanceof does not widen, so Short
                    // or Long values do not match.
                    if ((valueObj instanceof Integer)) {
                        // Unboxes the Integer so that set receives a primitive int.
                        int valueObj_ = (int)valueObj;
                        return set(byteArrayObj_, valueObj_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(byteArrayObj, valueObj);
        }

        private Object executeAndSpecialize(Object byteArrayObj, Object valueObj) {
            int state_0 = state_0_;
            if ((byteArrayObj instanceof PByteArray)) {
                PByteArray byteArrayObj_ = (PByteArray)byteArrayObj;
                // Both type tests must pass before the bit is set; a wrong value type leaves the
                // state unchanged and throws.
                if ((valueObj instanceof Integer)) {
                    int valueObj_ = (int)valueObj;
                    state_0_ = state_0 = state_0 | 0b1;
                    return set(byteArrayObj_, valueObj_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, byteArrayObj, valueObj);
        }

        @NeverDefault
        public static Py_set_PyByteArrayObject_ob_exports create() {
            return new Py_set_PyByteArrayObject_ob_exportsNodeGen();
        }
    }

    /**
     * Node for the wstr_length getter. Like the wstr getter, it has no guard and passes everything
     * to an inlined UnicodeAsWideCharNode that owns bits 0–4.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyCompactUnicodeObject_wstr_length.class)
    static final class Py_get_PyCompactUnicodeObject_wstr_lengthNodeGen extends Py_get_PyCompactUnicodeObject_wstr_length {

        private static final StateField STATE_0_Py_get_PyCompactUnicodeObject_wstr_length_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final UnicodeAsWideCharNode INLINED_AS_WIDE_CHAR_NODE_ = UnicodeObjectNodesFactory.UnicodeAsWideCharNodeGen.inline(InlineTarget.create(UnicodeAsWideCharNode.class, Py_get_PyCompactUnicodeObject_wstr_lengthNodeGen.STATE_0_Py_get_PyCompactUnicodeObject_wstr_length_UPDATER.subUpdater(0, 5), ReferenceField.create(MethodHandles.lookup(), "asWideCharNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node asWideCharNode__field1_;

        private Py_get_PyCompactUnicodeObject_wstr_lengthNodeGen() {
        }

        @Override
        public Object execute(Object unicode) {
            Node inliningTarget__ = this;
            return get(unicode, inliningTarget__, INLINED_AS_WIDE_CHAR_NODE_);
        }

        @NeverDefault
        public static Py_get_PyCompactUnicodeObject_wstr_length create() {
            return new Py_get_PyCompactUnicodeObject_wstr_lengthNodeGen();
        }
    }

    /**
     * Node for the d_name getter with two cases: bit 0 for PBuiltinFunction and bit 1 for
     * GetSetDescriptor; any other descriptor type throws.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyDescrObject_d_name.class)
    static final class Py_get_PyDescrObject_d_nameNodeGen extends Py_get_PyDescrObject_d_name {

        @CompilationFinal private int state_0_;

        private Py_get_PyDescrObject_d_nameNodeGen() {
        }

        @Override
        public Object execute(Object descr) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                // The first case needs bit 0 and a PBuiltinFunction argument; if it fails, the
                // GetSetDescriptor case is tried next.
                if ((state_0 & 0b001) != 0 /* is-state_0 get(PBuiltinFunction) */ && (descr instanceof PBuiltinFunction)) {
                    PBuiltinFunction descr_ = (PBuiltinFunction) descr;
                    return get(descr_);
                }
                if ((state_0 & 0b010) != 0 /* is-state_0 get(GetSetDescriptor) */ && (descr instanceof GetSetDescriptor)) {
                    GetSetDescriptor descr_1 = (GetSetDescriptor) descr;
                    return get(descr_1);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(descr);
        }

        private Object executeAndSpecialize(Object descr) {
            int state_0 = state_0_;
            // PBuiltinFunction is tested first, as on the fast path, and sets only bit 0.
            if ((descr instanceof PBuiltinFunction)) {
                PBuiltinFunction descr_ = (PBuiltinFunction)descr;
                state_0_ = state_0 = state_0 | 0b1;
                return get(descr_);
            }
            if ((descr instanceof GetSetDescriptor)) {
                GetSetDescriptor descr_1 = (GetSetDescriptor)descr;
                // A GetSetDescriptor sets bit 1 while keeping bit 0, so the node can serve both
                // types afterwards.
                state_0_ = state_0 = state_0 | 0b10;
                return get(descr_1);
            }
            throw new UnsupportedSpecializationException(this, null, descr);
        }

        @NeverDefault
        public static Py_get_PyDescrObject_d_name create() {
            return new Py_get_PyDescrObject_d_nameNodeGen();
        }
    }

    /**
     * Node for the d_type getter, with the same two cases and bit layout as the d_name node.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyDescrObject_d_type.class)
    static final class Py_get_PyDescrObject_d_typeNodeGen extends Py_get_PyDescrObject_d_type {

        @CompilationFinal private int state_0_;

        private Py_get_PyDescrObject_d_typeNodeGen() {
        }

        @Override
        public Object execute(Object descr) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                // Same order of tests as the specializing path below, so both pick the same case.
                if ((state_0 & 0b001) != 0 /* is-state_0 get(PBuiltinFunction) */ && (descr instanceof PBuiltinFunction)) {
                    PBuiltinFunction descr_ = (PBuiltinFunction) descr;
                    return get(descr_);
                }
                if ((state_0 & 0b010) != 0 /* is-state_0 get(GetSetDescriptor) */ && (descr instanceof GetSetDescriptor)) {
                    GetSetDescriptor descr_1 = (GetSetDescriptor) descr;
                    return get(descr_1);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(descr);
        }

        private Object executeAndSpecialize(Object descr) {
            int state_0 = state_0_;
            if ((descr instanceof PBuiltinFunction)) {
                PBuiltinFunction descr_ = (PBuiltinFunction)descr;
                state_0_ = state_0 = state_0 | 0b1;
                return get(descr_);
            }
            if ((descr instanceof GetSetDescriptor)) {
                GetSetDescriptor descr_1 = (GetSetDescriptor)descr;
                state_0_ = state_0 = state_0 | 0b10;
                return get(descr_1);
            }
            throw new UnsupportedSpecializationException(this, null, descr);
        }

        @NeverDefault
        public static Py_get_PyDescrObject_d_type create() {
            return new Py_get_PyDescrObject_d_typeNodeGen();
        }
    }

    /**
     * Node for the f_lineno getter, accepting only PFrame; get returns an int that execute boxes.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyFrameObject_f_lineno.class)
    static final class Py_get_PyFrameObject_f_linenoNodeGen extends Py_get_PyFrameObject_f_lineno {

        @CompilationFinal private int state_0_;

        private Py_get_PyFrameObject_f_linenoNodeGen() {
        }

        @Override
        public Object execute(Object frameObj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((frameObj instanceof PFrame)) {
                    PFrame frameObj_ = (PFrame)frameObj;
                    return get(frameObj_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameObj);
        }

        private int executeAndSpecialize(Object frameObj) {
            int state_0 = state_0_;
            if ((frameObj instanceof PFrame)) {
                PFrame frameObj_ = (PFrame)frameObj;
                state_0_ = state_0 = state_0 | 0b1;
                return get(frameObj_);
            }
            throw new UnsupportedSpecializationException(this, null, frameObj);
        }

        @NeverDefault
        public static Py_get_PyFrameObject_f_lineno create() {
            return new Py_get_PyFrameObject_f_linenoNodeGen();
        }
    }

    /**
     * Node for the closure getter; it forwards any argument to get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyGetSetDef_closure.class)
    static final class Py_get_PyGetSetDef_closureNodeGen extends Py_get_PyGetSetDef_closure {

        private Py_get_PyGetSetDef_closureNodeGen() {
        }

        @Override
        public Object execute(Object obj) {
            return get(obj);
        }

        @NeverDefault
        public static Py_get_PyGetSetDef_closure create() {
            return new Py_get_PyGetSetDef_closureNodeGen();
        }
    }

    /**
     * Node for the doc getter on a PythonObject. Two cached children are created together: an
     * attribute reader fixed to __doc__ and an AsCharPointerNode, both handed to get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyGetSetDef_doc.class)
    static final class Py_get_PyGetSetDef_docNodeGen extends Py_get_PyGetSetDef_doc {

        @CompilationFinal private int state_0_;
        /**
         * Bound to one attribute name when created, so this child always reads the same attribute.
         */
        @Child private GetFixedAttributeNode getAttrNode_;
        /**
         * Cached with the attribute reader; get receives both children.
         */
        @Child private AsCharPointerNode asCharPointerNode_;

        private Py_get_PyGetSetDef_docNodeGen() {
        }

        @Override
        public Object execute(Object obj) {
            int state_0 = state_0_;
            // All three conditions are needed: the activation bit, a PythonObject argument and
            // both children visible as non-null.
            if (state_0 != 0) {
                if ((obj instanceof PythonObject)) {
                    PythonObject obj_ = (PythonObject)obj;
                    GetFixedAttributeNode getAttrNode__ = this.getAttrNode_;
                    if (getAttrNode__ != null) {
                        AsCharPointerNode asCharPointerNode__ = this.asCharPointerNode_;
                        if (asCharPointerNode__ != null) {
                            Node inliningTarget__ = this;
                            return get(obj_, inliningTarget__, getAttrNode__, asCharPointerNode__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(obj);
        }

        private Object executeAndSpecialize(Object obj) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((obj instanceof PythonObject)) {
                PythonObject obj_ = (PythonObject)obj;
                inliningTarget__ = this;
                // Creates the reader with T___DOC__ fixed; a node built here reads that attribute
                // for its whole life.
                GetFixedAttributeNode getAttrNode__ = this.insert(GetAttributeNode.GetFixedAttributeNode.create(T___DOC__));
                getAttrNode__ = Objects.requireNonNull(getAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getAttrNode_ = getAttrNode__;
                // The second child is published with its own fence, after the first.
                AsCharPointerNode asCharPointerNode__ = this.insert(AsCharPointerNodeGen.create());
                asCharPointerNode__ = Objects.requireNonNull(asCharPointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                asCharPointerNode_ = asCharPointerNode__;
                // Set only after both children are stored, so a thread that sees the bit with one
                // child missing falls back to this path through the null checks.
                state_0_ = state_0 = state_0 | 0b1;
                return get(obj_, inliningTarget__, getAttrNode__, asCharPointerNode__);
            }
            throw new UnsupportedSpecializationException(this, null, obj);
        }

        @NeverDefault
        public static Py_get_PyGetSetDef_doc create() {
            return new Py_get_PyGetSetDef_docNodeGen();
        }
    }

    /**
     * Node for the get-function getter of a getset definition; it forwards any argument to get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyGetSetDef_get.class)
    static final class Py_get_PyGetSetDef_getNodeGen extends Py_get_PyGetSetDef_get {

        private Py_get_PyGetSetDef_getNodeGen() {
        }

        @Override
        public Object execute(Object obj) {
            return get(obj);
        }

        @NeverDefault
        public static Py_get_PyGetSetDef_get create() {
            return new Py_get_PyGetSetDef_getNodeGen();
        }
    }

    /**
     * Node for the name getter on a PythonObject, built like the doc getter but with its attribute
     * reader fixed to __name__.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyGetSetDef_name.class)
    static final class Py_get_PyGetSetDef_nameNodeGen extends Py_get_PyGetSetDef_name {

        @CompilationFinal private int state_0_;
        @Child private GetFixedAttributeNode getAttrNode_;
        @Child private AsCharPointerNode asCharPointerNode_;

        private Py_get_PyGetSetDef_nameNodeGen() {
        }

        @Override
        public Object execute(Object obj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                // A non-PythonObject argument, or a child not yet visible, sends the call to the
                // slow path.
                if ((obj instanceof PythonObject)) {
                    PythonObject obj_ = (PythonObject)obj;
                    GetFixedAttributeNode getAttrNode__ = this.getAttrNode_;
                    if (getAttrNode__ != null) {
                        AsCharPointerNode asCharPointerNode__ = this.asCharPointerNode_;
                        if (asCharPointerNode__ != null) {
                            Node inliningTarget__ = this;
                            return get(obj_, inliningTarget__, getAttrNode__, asCharPointerNode__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(obj);
        }

        private Object executeAndSpecialize(Object obj) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((obj instanceof PythonObject)) {
                PythonObject obj_ = (PythonObject)obj;
                inliningTarget__ = this;
                // Same pattern as the doc node, with T___NAME__ as the fixed attribute.
                GetFixedAttributeNode getAttrNode__ = this.insert(GetAttributeNode.GetFixedAttributeNode.create(T___NAME__));
                getAttrNode__ = Objects.requireNonNull(getAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getAttrNode_ = getAttrNode__;
                AsCharPointerNode asCharPointerNode__ = this.insert(AsCharPointerNodeGen.create());
                asCharPointerNode__ = Objects.requireNonNull(asCharPointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                asCharPointerNode_ = asCharPointerNode__;
                state_0_ = state_0 = state_0 | 0b1;
                return get(obj_, inliningTarget__, getAttrNode__, asCharPointerNode__);
            }
            throw new UnsupportedSpecializationException(this, null, obj);
        }

        @NeverDefault
        public static Py_get_PyGetSetDef_name create() {
            return new Py_get_PyGetSetDef_nameNodeGen();
        }
    }

    /**
     * Node for the setter-function getter of a getset definition; it forwards any argument to get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyGetSetDef_set.class)
    static final class Py_get_PyGetSetDef_setNodeGen extends Py_get_PyGetSetDef_set {

        private Py_get_PyGetSetDef_setNodeGen() {
        }

        @Override
        public Object execute(Object obj) {
            return get(obj);
        }

        @NeverDefault
        public static Py_get_PyGetSetDef_set create() {
            return new Py_get_PyGetSetDef_setNodeGen();
        }
    }

    /**
     * Node for the d_method getter on a PBuiltinFunction. Bit 0 marks the case as active, and an
     * inlined HiddenAttr ReadNode uses bit 1 and one reference field.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyMethodDescrObject_d_method.class)
    static final class Py_get_PyMethodDescrObject_d_methodNodeGen extends Py_get_PyMethodDescrObject_d_method {

        private static final StateField STATE_0_Py_get_PyMethodDescrObject_d_method_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The same one-bit layout as the m_ml getter, here in this class's own state_0_.
         */
        private static final ReadNode INLINED_READ_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineTarget.create(ReadNode.class, Py_get_PyMethodDescrObject_d_methodNodeGen.STATE_0_Py_get_PyMethodDescrObject_d_method_UPDATER.subUpdater(1, 1), ReferenceField.create(MethodHandles.lookup(), "readNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node readNode__field1_;

        private Py_get_PyMethodDescrObject_d_methodNodeGen() {
        }

        @Override
        public Object execute(Object descr) {
            int state_0 = state_0_;
            // Only bit 0 is tested; bit 1 belongs to the read node.
            if ((state_0 & 0b1) != 0 /* is-active get(PBuiltinFunction, Node, ReadNode) */) {
                if ((descr instanceof PBuiltinFunction)) {
                    PBuiltinFunction descr_ = (PBuiltinFunction)descr;
                    Node inliningTarget__ = this;
                    return get(descr_, inliningTarget__, INLINED_READ_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(descr);
        }

        private Object executeAndSpecialize(Object descr) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((descr instanceof PBuiltinFunction)) {
                PBuiltinFunction descr_ = (PBuiltinFunction)descr;
                inliningTarget__ = this;
                // Marks the case as active; the read node updates bit 1 itself.
                state_0_ = state_0 = state_0 | 0b1;
                return get(descr_, inliningTarget__, INLINED_READ_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, descr);
        }

        @NeverDefault
        public static Py_get_PyMethodDescrObject_d_method create() {
            return new Py_get_PyMethodDescrObject_d_methodNodeGen();
        }
    }

    /**
     * Node for the func getter, accepting only PDecoratedMethod, recorded by bit 0.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyInstanceMethodObject_func.class)
    static final class Py_get_PyInstanceMethodObject_funcNodeGen extends Py_get_PyInstanceMethodObject_func {

        @CompilationFinal private int state_0_;

        private Py_get_PyInstanceMethodObject_funcNodeGen() {
        }

        @Override
        public Object execute(Object methodObj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((methodObj instanceof PDecoratedMethod)) {
                    PDecoratedMethod methodObj_ = (PDecoratedMethod)methodObj;
                    // Fast path once a PDecoratedMethod has been seen.
                    return get(methodObj_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(methodObj);
        }

        private Object executeAndSpecialize(Object methodObj) {
            int state_0 = state_0_;
            if ((methodObj instanceof PDecoratedMethod)) {
                PDecoratedMethod methodObj_ = (PDecoratedMethod)methodObj;
                state_0_ = state_0 = state_0 | 0b1;
                return get(methodObj_);
            }
            throw new UnsupportedSpecializationException(this, null, methodObj);
        }

        @NeverDefault
        public static Py_get_PyInstanceMethodObject_func create() {
            return new Py_get_PyInstanceMethodObject_funcNodeGen();
        }
    }

    /**
     * Node for the im_func getter with two cases: bit 0 for PBuiltinMethod and bit 1 for PMethod.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyMethodObject_im_func.class)
    static final class Py_get_PyMethodObject_im_funcNodeGen extends Py_get_PyMethodObject_im_func {

        @CompilationFinal private int state_0_;

        private Py_get_PyMethodObject_im_funcNodeGen() {
        }

        @Override
        public Object execute(Object methodObj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                // Tried first; a PMethod argument falls to the next test.
                if ((state_0 & 0b001) != 0 /* is-state_0 get(PBuiltinMethod) */ && (methodObj instanceof PBuiltinMethod)) {
                    PBuiltinMethod methodObj_ = (PBuiltinMethod) methodObj;
                    return get(methodObj_);
                }
                if ((state_0 & 0b010) != 0 /* is-state_0 get(PMethod) */ && (methodObj instanceof PMethod)) {
                    PMethod methodObj_1 = (PMethod) methodObj;
                    return get(methodObj_1);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(methodObj);
        }

        private Object executeAndSpecialize(Object methodObj) {
            int state_0 = state_0_;
            if ((methodObj instanceof PBuiltinMethod)) {
                PBuiltinMethod methodObj_ = (PBuiltinMethod)methodObj;
                state_0_ = state_0 = state_0 | 0b1;
                return get(methodObj_);
            }
            if ((methodObj instanceof PMethod)) {
                PMethod methodObj_1 = (PMethod)methodObj;
                // Adds bit 1 to any existing bits, so both method kinds stay on the fast path
                // afterwards.
                state_0_ = state_0 = state_0 | 0b10;
                return get(methodObj_1);
            }
            throw new UnsupportedSpecializationException(this, null, methodObj);
        }

        @NeverDefault
        public static Py_get_PyMethodObject_im_func create() {
            return new Py_get_PyMethodObject_im_funcNodeGen();
        }
    }

    /**
     * Node for the im_self getter, with the same two cases and bits as the im_func node.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyMethodObject_im_self.class)
    static final class Py_get_PyMethodObject_im_selfNodeGen extends Py_get_PyMethodObject_im_self {

        @CompilationFinal private int state_0_;

        private Py_get_PyMethodObject_im_selfNodeGen() {
        }

        @Override
        public Object execute(Object methodObj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                // Same order of tests as the slow path, PBuiltinMethod before PMethod.
                if ((state_0 & 0b001) != 0 /* is-state_0 get(PBuiltinMethod) */ && (methodObj instanceof PBuiltinMethod)) {
                    PBuiltinMethod methodObj_ = (PBuiltinMethod) methodObj;
                    return get(methodObj_);
                }
                if ((state_0 & 0b010) != 0 /* is-state_0 get(PMethod) */ && (methodObj instanceof PMethod)) {
                    PMethod methodObj_1 = (PMethod) methodObj;
                    return get(methodObj_1);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(methodObj);
        }

        private Object executeAndSpecialize(Object methodObj) {
            int state_0 = state_0_;
            if ((methodObj instanceof PBuiltinMethod)) {
                PBuiltinMethod methodObj_ = (PBuiltinMethod)methodObj;
                state_0_ = state_0 = state_0 | 0b1;
                return get(methodObj_);
            }
            if ((methodObj instanceof PMethod)) {
                PMethod methodObj_1 = (PMethod)methodObj;
                state_0_ = state_0 = state_0 | 0b10;
                return get(methodObj_1);
            }
            throw new UnsupportedSpecializationException(this, null, methodObj);
        }

        @NeverDefault
        public static Py_get_PyMethodObject_im_self create() {
            return new Py_get_PyMethodObject_im_selfNodeGen();
        }
    }

    /**
     * Node for the m_doc getter of a module definition; it forwards any argument to get without
     * checks.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyModuleDef_m_doc.class)
    static final class Py_get_PyModuleDef_m_docNodeGen extends Py_get_PyModuleDef_m_doc {

        private Py_get_PyModuleDef_m_docNodeGen() {
        }

        @Override
        public Object execute(Object moduleDef) {
            return get(moduleDef);
        }

        @NeverDefault
        public static Py_get_PyModuleDef_m_doc create() {
            return new Py_get_PyModuleDef_m_docNodeGen();
        }
    }

    /**
     * Node for the m_methods getter of a module definition; it forwards any argument to get
     * without checks.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyModuleDef_m_methods.class)
    static final class Py_get_PyModuleDef_m_methodsNodeGen extends Py_get_PyModuleDef_m_methods {

        private Py_get_PyModuleDef_m_methodsNodeGen() {
        }

        @Override
        public Object execute(Object moduleDef) {
            return get(moduleDef);
        }

        @NeverDefault
        public static Py_get_PyModuleDef_m_methods create() {
            return new Py_get_PyModuleDef_m_methodsNodeGen();
        }
    }

    /**
     * Node for the m_name getter of a module definition; it forwards any argument to get without
     * checks.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyModuleDef_m_name.class)
    static final class Py_get_PyModuleDef_m_nameNodeGen extends Py_get_PyModuleDef_m_name {

        private Py_get_PyModuleDef_m_nameNodeGen() {
        }

        @Override
        public Object execute(Object moduleDef) {
            return get(moduleDef);
        }

        @NeverDefault
        public static Py_get_PyModuleDef_m_name create() {
            return new Py_get_PyModuleDef_m_nameNodeGen();
        }
    }

    /**
     * Node for the m_size getter of a module definition; it forwards any argument to get without
     * checks.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyModuleDef_m_size.class)
    static final class Py_get_PyModuleDef_m_sizeNodeGen extends Py_get_PyModuleDef_m_size {

        private Py_get_PyModuleDef_m_sizeNodeGen() {
        }

        @Override
        public Object execute(Object moduleDef) {
            return get(moduleDef);
        }

        @NeverDefault
        public static Py_get_PyModuleDef_m_size create() {
            return new Py_get_PyModuleDef_m_sizeNodeGen();
        }
    }

    /**
     * Node for the md_def getter, accepting only PythonModule, recorded by bit 0.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyModuleObject_md_def.class)
    static final class Py_get_PyModuleObject_md_defNodeGen extends Py_get_PyModuleObject_md_def {

        @CompilationFinal private int state_0_;

        private Py_get_PyModuleObject_md_defNodeGen() {
        }

        @Override
        public Object execute(Object moduleObj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((moduleObj instanceof PythonModule)) {
                    PythonModule moduleObj_ = (PythonModule)moduleObj;
                    // Fast path for modules after the first PythonModule call.
                    return get(moduleObj_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(moduleObj);
        }

        private Object executeAndSpecialize(Object moduleObj) {
            int state_0 = state_0_;
            if ((moduleObj instanceof PythonModule)) {
                PythonModule moduleObj_ = (PythonModule)moduleObj;
                state_0_ = state_0 = state_0 | 0b1;
                return get(moduleObj_);
            }
            throw new UnsupportedSpecializationException(this, null, moduleObj);
        }

        @NeverDefault
        public static Py_get_PyModuleObject_md_def create() {
            return new Py_get_PyModuleObject_md_defNodeGen();
        }
    }

    /**
     * Node for the md_dict getter. It has no type guard; one attribute reader fixed to __dict__ is
     * created on the first call and reused for every argument afterwards.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyModuleObject_md_dict.class)
    static final class Py_get_PyModuleObject_md_dictNodeGen extends Py_get_PyModuleObject_md_dict {

        @CompilationFinal private int state_0_;
        @Child private GetFixedAttributeNode getDictNode_;

        private Py_get_PyModuleObject_md_dictNodeGen() {
        }

        @Override
        public Object execute(Object moduleObj) {
            int state_0 = state_0_;
            // Because there is no type test, the fast path depends only on the state bit and the
            // child being visible.
            if (state_0 != 0) {
                GetFixedAttributeNode getDictNode__ = this.getDictNode_;
                if (getDictNode__ != null) {
                    Node inliningTarget__ = this;
                    return get(moduleObj, inliningTarget__, getDictNode__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(moduleObj);
        }

        private Object executeAndSpecialize(Object moduleObj) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Without a guard the inlining target is set on every path; the null assignment just
            // above has no effect.
            inliningTarget__ = this;
            // The attribute name is fixed to T___DICT__ when the child is created.
            GetFixedAttributeNode getDictNode__ = this.insert(GetAttributeNode.GetFixedAttributeNode.create(T___DICT__));
            getDictNode__ = Objects.requireNonNull(getDictNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            getDictNode_ = getDictNode__;
            state_0_ = state_0 = state_0 | 0b1;
            return get(moduleObj, inliningTarget__, getDictNode__);
        }

        @NeverDefault
        public static Py_get_PyModuleObject_md_dict create() {
            return new Py_get_PyModuleObject_md_dictNodeGen();
        }
    }

    /**
     * Node for the md_state getter, accepting only PythonModule, recorded by bit 0.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyModuleObject_md_state.class)
    static final class Py_get_PyModuleObject_md_stateNodeGen extends Py_get_PyModuleObject_md_state {

        @CompilationFinal private int state_0_;

        private Py_get_PyModuleObject_md_stateNodeGen() {
        }

        @Override
        public Object execute(Object moduleObj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((moduleObj instanceof PythonModule)) {
                    PythonModule moduleObj_ = (PythonModule)moduleObj;
                    return get(moduleObj_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(moduleObj);
        }

        private Object executeAndSpecialize(Object moduleObj) {
            int state_0 = state_0_;
            if ((moduleObj instanceof PythonModule)) {
                PythonModule moduleObj_ = (PythonModule)moduleObj;
                state_0_ = state_0 = state_0 | 0b1;
                return get(moduleObj_);
            }
            throw new UnsupportedSpecializationException(this, null, moduleObj);
        }

        @NeverDefault
        public static Py_get_PyModuleObject_md_state create() {
            return new Py_get_PyModuleObject_md_stateNodeGen();
        }
    }

    /**
     * Node for the ob_refcnt getter. The argument must be a PythonAbstractObjectNativeWrapper, so
     * an unwrapped Python object ends in UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyObject_ob_refcnt.class)
    static final class Py_get_PyObject_ob_refcntNodeGen extends Py_get_PyObject_ob_refcnt {

        @CompilationFinal private int state_0_;

        private Py_get_PyObject_ob_refcntNodeGen() {
        }

        @Override
        public Object execute(Object selfObj) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((selfObj instanceof PythonAbstractObjectNativeWrapper)) {
                    PythonAbstractObjectNativeWrapper selfObj_ = (PythonAbstractObjectNativeWrapper)selfObj;
                    // Fast path once a native wrapper has been seen.
                    return get(selfObj_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(selfObj);
        }

        private Object executeAndSpecialize(Object selfObj) {
            int state_0 = state_0_;
            if ((selfObj instanceof PythonAbstractObjectNativeWrapper)) {
                PythonAbstractObjectNativeWrapper selfObj_ = (PythonAbstractObjectNativeWrapper)selfObj;
                state_0_ = state_0 = state_0 | 0b1;
                return get(selfObj_);
            }
            throw new UnsupportedSpecializationException(this, null, selfObj);
        }

        @NeverDefault
        public static Py_get_PyObject_ob_refcnt create() {
            return new Py_get_PyObject_ob_refcntNodeGen();
        }
    }

    /**
     * Node for the ob_type getter. It keeps no state and passes each argument straight to get,
     * together with this as the node argument.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyObject_ob_type.class)
    static final class Py_get_PyObject_ob_typeNodeGen extends Py_get_PyObject_ob_type {

        private Py_get_PyObject_ob_typeNodeGen() {
        }

        @Override
        public Object execute(Object selfObj) {
            Node inliningTarget__ = this;
            return get(selfObj, inliningTarget__);
        }

        @NeverDefault
        public static Py_get_PyObject_ob_type create() {
            return new Py_get_PyObject_ob_typeNodeGen();
        }
    }

    /**
     * Node for the used getter on a PBaseSet. Bit 0 marks the case as active, and an inlined
     * HashingStorageLen owns bits 1–5 and two reference fields.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PySetObject_used.class)
    static final class Py_get_PySetObject_usedNodeGen extends Py_get_PySetObject_used {

        private static final StateField STATE_0_Py_get_PySetObject_used_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(1, 5) is mask 0b111110, placed after the activation bit; both ReferenceFields
         * hold the length node's children.
         */
        private static final HashingStorageLen INLINED_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineTarget.create(HashingStorageLen.class,
                            Py_get_PySetObject_usedNodeGen.STATE_0_Py_get_PySetObject_used_UPDATER.subUpdater(1, 5),
                            ReferenceField.create(MethodHandles.lookup(), "lenNode__field1_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "lenNode__field2_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node lenNode__field1_;
        @UnsafeAccessedField @Child private Node lenNode__field2_;

        private Py_get_PySetObject_usedNodeGen() {
        }

        @Override
        public Object execute(Object self) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Only bit 0 decides the fast path; bits 1–5 change as the length node specializes.
            if ((state_0 & 0b1) != 0 /* is-active get(PBaseSet, Node, HashingStorageLen) */) {
                if ((self instanceof PBaseSet)) {
                    PBaseSet self_ = (PBaseSet)self;
                    inliningTarget__ = this;
                    return get(self_, inliningTarget__, INLINED_LEN_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(self);
        }

        /**
         * get returns a long that execute boxes.
         */
        private long executeAndSpecialize(Object self) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((self instanceof PBaseSet)) {
                PBaseSet self_ = (PBaseSet)self;
                inliningTarget__ = this;
                state_0_ = state_0 = state_0 | 0b1;
                return get(self_, inliningTarget__, INLINED_LEN_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, self);
        }

        @NeverDefault
        public static Py_get_PySetObject_used create() {
            return new Py_get_PySetObject_usedNodeGen();
        }
    }

    /**
     * Holds only the inline factory for GetSliceField; it is never instantiated itself.
     */
    @GeneratedBy(GetSliceField.class)
    static final class GetSliceFieldNodeGen {

        /**
         * The RequiredField annotations declare what a caller's InlineTarget must supply, in this
         * order: nine state bits and then three Node reference fields. The slice getters below
         * pass exactly that.
         */
        @NeverDefault
        public static GetSliceField inline(@RequiredField(value = StateField.class, bits = 9) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            // Builds a new Inlined per target; the callers keep it in a static field, so each
            // owning class builds it once.
            return new Inlined(target);
        }

        @GeneratedBy(GetSliceField.class)
        @DenyReplace
        private static final class Inlined extends GetSliceField implements UnadoptableNode {

            /**
             * Covers the nine state bits of the owner's range; all three sub-nodes cut their bits
             * from it.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> read__field1_;
            private final ReferenceField<Node> write__field1_;
            private final ReferenceField<Node> promote__field1_;
            /**
             * The three helper nodes are themselves inlined instances built in the constructor
             * below.
             */
            private final ReadNode read_;
            private final WriteNode write_;
            private final PromoteBorrowedValue promote_;

            private Inlined(InlineTarget target) {
                // Checked only with assertions enabled: the target must describe GetSliceField or
                // a supertype of it.
                assert target.getTargetClass().isAssignableFrom(GetSliceField.class);
                // Index 0 is the first required field, the state range; 9 must match bits = 9 in
                // the annotation above.
                this.state_0_ = target.getState(0, 9);
                // Indexes 1 to 3 follow the order of the three ReferenceField requirements, so
                // read, write and promote each get one slot.
                this.read__field1_ = target.getReference(1, Node.class);
                this.write__field1_ = target.getReference(2, Node.class);
                this.promote__field1_ = target.getReference(3, Node.class);
                // Bits are relative to the nine-bit range: read takes bit 0, write bits 1–3 and
                // promote bits 4–8, so 1 + 3 + 5 = 9 and the range is used exactly. In the slice
                // nodes, where the range starts at bit 1, promote ends at absolute bit 9.
                this.read_ = HiddenAttrFactory.ReadNodeGen.inline(InlineTarget.create(ReadNode.class, state_0_.subUpdater(0, 1), read__field1_));
                this.write_ = HiddenAttrFactory.WriteNodeGen.inline(InlineTarget.create(WriteNode.class, state_0_.subUpdater(1, 3), write__field1_));
                this.promote_ = PythonCextBuiltinsFactory.PromoteBorrowedValueNodeGen.inline(InlineTarget.create(PromoteBorrowedValue.class, state_0_.subUpdater(4, 5), promote__field1_));
            }

            /**
             * arg0Value is the owning node whose fields hold this instance's state and children;
             * the other three arguments are passed to get unchanged.
             */
            @Override
            Object execute(Node arg0Value, PSlice arg1Value, HiddenAttr arg2Value, Object arg3Value) {
                // With assertions enabled, checks that arg0Value carries the state and reference
                // fields this instance was built for; with assertions off the line has no effect.
                assert InlineSupport.validate(arg0Value, state_0_, read__field1_, state_0_, write__field1_, state_0_, promote__field1_);
                // The read, write and promote nodes are passed to get alongside the caller's
                // arguments.
                return get(arg0Value, arg1Value, arg2Value, arg3Value, read_, write_, promote_);
            }
        }
    }

    /**
     * Node for the start getter on a PSlice. Bit 0 marks the case as active, and the inlined
     * GetSliceField owns bits 1–9 and three reference fields.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PySliceObject_start.class)
    static final class Py_get_PySliceObject_startNodeGen extends Py_get_PySliceObject_start {

        private static final StateField STATE_0_Py_get_PySliceObject_start_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(1, 9) gives the nine bits GetSliceField requires, starting after bit 0; the
         * three ReferenceFields satisfy its three Node requirements.
         */
        private static final GetSliceField INLINED_GET_SLICE_FIELD_ = GetSliceFieldNodeGen.inline(InlineTarget.create(GetSliceField.class,
                Py_get_PySliceObject_startNodeGen.STATE_0_Py_get_PySliceObject_start_UPDATER.subUpdater(1, 9),
                ReferenceField.create(MethodHandles.lookup(), "getSliceField__field1_", Node.class),
                ReferenceField.create(MethodHandles.lookup(), "getSliceField__field2_", Node.class),
                ReferenceField.create(MethodHandles.lookup(), "getSliceField__field3_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Filled by the read, write and promote nodes inside GetSliceField, in that order.
         */
        @UnsafeAccessedField @Child private Node getSliceField__field1_;
        @UnsafeAccessedField @Child private Node getSliceField__field2_;
        @UnsafeAccessedField @Child private Node getSliceField__field3_;

        private Py_get_PySliceObject_startNodeGen() {
        }

        @Override
        public Object execute(Object op) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Only bit 0 is tested; bits 1–9 belong to the slice helper.
            if ((state_0 & 0b1) != 0 /* is-active doStart(PSlice, Node, GetSliceField) */) {
                if ((op instanceof PSlice)) {
                    PSlice op_ = (PSlice)op;
                    inliningTarget__ = this;
                    return doStart(op_, inliningTarget__, INLINED_GET_SLICE_FIELD_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(op);
        }

        private Object executeAndSpecialize(Object op) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((op instanceof PSlice)) {
                PSlice op_ = (PSlice)op;
                inliningTarget__ = this;
                state_0_ = state_0 = state_0 | 0b1;
                // doStart runs with this as the owner of the helper's state and fields.
                return doStart(op_, inliningTarget__, INLINED_GET_SLICE_FIELD_);
            }
            throw new UnsupportedSpecializationException(this, null, op);
        }

        @NeverDefault
        public static Py_get_PySliceObject_start create() {
            return new Py_get_PySliceObject_startNodeGen();
        }
    }

    /**
     * Node for the step getter on a PSlice, with the same layout as the start node (bit 0
     * activation, bits 1–9 for GetSliceField) but calling doStep.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PySliceObject_step.class)
    static final class Py_get_PySliceObject_stepNodeGen extends Py_get_PySliceObject_step {

        private static final StateField STATE_0_Py_get_PySliceObject_step_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Same bit range and field order as the start node, in this class's own fields.
         */
        private static final GetSliceField INLINED_GET_SLICE_FIELD_ = GetSliceFieldNodeGen.inline(InlineTarget.create(GetSliceField.class,
                Py_get_PySliceObject_stepNodeGen.STATE_0_Py_get_PySliceObject_step_UPDATER.subUpdater(1, 9),
                ReferenceField.create(MethodHandles.lookup(), "getSliceField__field1_", Node.class),
                ReferenceField.create(MethodHandles.lookup(), "getSliceField__field2_", Node.class),
                ReferenceField.create(MethodHandles.lookup(), "getSliceField__field3_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node getSliceField__field1_;
        @UnsafeAccessedField @Child private Node getSliceField__field2_;
        @UnsafeAccessedField @Child private Node getSliceField__field3_;

        private Py_get_PySliceObject_stepNodeGen() {
        }

        @Override
        public Object execute(Object op) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((state_0 & 0b1) != 0 /* is-active doStep(PSlice, Node, GetSliceField) */) {
                if ((op instanceof PSlice)) {
                    PSlice op_ = (PSlice)op;
                    inliningTarget__ = this;
                    // Fast path for slices after the first PSlice call.
                    return doStep(op_, inliningTarget__, INLINED_GET_SLICE_FIELD_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(op);
        }

        private Object executeAndSpecialize(Object op) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((op instanceof PSlice)) {
                PSlice op_ = (PSlice)op;
                inliningTarget__ = this;
                state_0_ = state_0 = state_0 | 0b1;
                return doStep(op_, inliningTarget__, INLINED_GET_SLICE_FIELD_);
            }
            throw new UnsupportedSpecializationException(this, null, op);
        }

        @NeverDefault
        public static Py_get_PySliceObject_step create() {
            return new Py_get_PySliceObject_stepNodeGen();
        }
    }

    /**
     * Node for the stop getter on a PSlice, with the same layout as the start node, calling
     * doStop.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PySliceObject_stop.class)
    static final class Py_get_PySliceObject_stopNodeGen extends Py_get_PySliceObject_stop {

        private static final StateField STATE_0_Py_get_PySliceObject_stop_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Same bit range and field order as the start node, in this class's own fields.
         */
        private static final GetSliceField INLINED_GET_SLICE_FIELD_ = GetSliceFieldNodeGen.inline(InlineTarget.create(GetSliceField.class,
                Py_get_PySliceObject_stopNodeGen.STATE_0_Py_get_PySliceObject_stop_UPDATER.subUpdater(1, 9),
                ReferenceField.create(MethodHandles.lookup(), "getSliceField__field1_", Node.class),
                ReferenceField.create(MethodHandles.lookup(), "getSliceField__field2_", Node.class),
                ReferenceField.create(MethodHandles.lookup(), "getSliceField__field3_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node getSliceField__field1_;
        @UnsafeAccessedField @Child private Node getSliceField__field2_;
        @UnsafeAccessedField @Child private Node getSliceField__field3_;

        private Py_get_PySliceObject_stopNodeGen() {
        }

        @Override
        public Object execute(Object op) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((state_0 & 0b1) != 0 /* is-active doStop(PSlice, Node, GetSliceField) */) {
                if ((op instanceof PSlice)) {
                    PSlice op_ = (PSlice)op;
                    inliningTarget__ = this;
                    // Fast path for slices after the first PSlice call.
                    return doStop(op_, inliningTarget__, INLINED_GET_SLICE_FIELD_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(op);
        }

        private Object executeAndSpecialize(Object op) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((op instanceof PSlice)) {
                PSlice op_ = (PSlice)op;
                inliningTarget__ = this;
                state_0_ = state_0 = state_0 | 0b1;
                return doStop(op_, inliningTarget__, INLINED_GET_SLICE_FIELD_);
            }
            throw new UnsupportedSpecializationException(this, null, op);
        }

        @NeverDefault
        public static Py_get_PySliceObject_stop create() {
            return new Py_get_PySliceObject_stopNodeGen();
        }
    }

    /**
     * Node for the data getter on a PString. Five ordinary cached children are created together on
     * the first call, and an inlined HiddenAttr WriteNode uses bits 1–3 and one reference field.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyUnicodeObject_data.class)
    static final class Py_get_PyUnicodeObject_dataNodeGen extends Py_get_PyUnicodeObject_data {

        private static final StateField STATE_0_Py_get_PyUnicodeObject_data_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(1, 3) is mask 0b1110, after the activation bit.
         */
        private static final WriteNode INLINED_WRITE_ATTRIBUTE_ = HiddenAttrFactory.WriteNodeGen.inline(InlineTarget.create(WriteNode.class, Py_get_PyUnicodeObject_dataNodeGen.STATE_0_Py_get_PyUnicodeObject_data_UPDATER.subUpdater(1, 3), ReferenceField.create(MethodHandles.lookup(), "writeAttribute__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child private TruffleString.GetCodeRangeNode getCodeRangeNode_;
        @Child private TruffleString.SwitchEncodingNode switchEncodingNode_;
        @Child private TruffleString.GetInternalByteArrayNode getInternalByteArrayNode_;
        @Child private AllocateNode allocateNode_;
        @Child private WriteByteNode writeByteNode_;
        @UnsafeAccessedField @Child private Node writeAttribute__field1_;

        private Py_get_PyUnicodeObject_dataNodeGen() {
        }

        @Override
        public Object execute(Object object) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // The fast path needs bit 0, a PString argument and all five children visible; any one
            // missing child sends the call to the slow path.
            if ((state_0 & 0b1) != 0 /* is-active get(PString, Node, GetCodeRangeNode, SwitchEncodingNode, GetInternalByteArrayNode, AllocateNode, WriteByteNode, WriteNode) */) {
                if ((object instanceof PString)) {
                    PString object_ = (PString)object;
                    TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.getCodeRangeNode_;
                    if (getCodeRangeNode__ != null) {
                        TruffleString.SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_;
                        if (switchEncodingNode__ != null) {
                            TruffleString.GetInternalByteArrayNode getInternalByteArrayNode__ = this.getInternalByteArrayNode_;
                            if (getInternalByteArrayNode__ != null) {
                                AllocateNode allocateNode__ = this.allocateNode_;
                                if (allocateNode__ != null) {
                                    WriteByteNode writeByteNode__ = this.writeByteNode_;
                                    if (writeByteNode__ != null) {
                                        inliningTarget__ = this;
                                        return get(object_, inliningTarget__, getCodeRangeNode__, switchEncodingNode__, getInternalByteArrayNode__, allocateNode__, writeByteNode__, INLINED_WRITE_ATTRIBUTE_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object);
        }

        private Object executeAndSpecialize(Object object) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((object instanceof PString)) {
                PString object_ = (PString)object;
                inliningTarget__ = this;
                // The five children are created and each is published behind its own fence, in the
                // same order the fast path checks them.
                TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.insert(TruffleString.GetCodeRangeNode.create());
                getCodeRangeNode__ = Objects.requireNonNull(getCodeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getCodeRangeNode_ = getCodeRangeNode__;
                TruffleString.SwitchEncodingNode switchEncodingNode__ = this.insert(TruffleString.SwitchEncodingNode.create());
                switchEncodingNode__ = Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                switchEncodingNode_ = switchEncodingNode__;
                TruffleString.GetInternalByteArrayNode getInternalByteArrayNode__ = this.insert(TruffleString.GetInternalByteArrayNode.create());
                getInternalByteArrayNode__ = Objects.requireNonNull(getInternalByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getInternalByteArrayNode_ = getInternalByteArrayNode__;
                AllocateNode allocateNode__ = this.insert(CStructAccessFactory.AllocateNodeGen.create());
                allocateNode__ = Objects.requireNonNull(allocateNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                allocateNode_ = allocateNode__;
                WriteByteNode writeByteNode__ = this.insert(CStructAccessFactory.WriteByteNodeGen.create());
                writeByteNode__ = Objects.requireNonNull(writeByteNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writeByteNode_ = writeByteNode__;
                // Set after the last child is published, so the fast path never sees the bit with
                // the children unstarted.
                state_0_ = state_0 = state_0 | 0b1;
                return get(object_, inliningTarget__, getCodeRangeNode__, switchEncodingNode__, getInternalByteArrayNode__, allocateNode__, writeByteNode__, INLINED_WRITE_ATTRIBUTE_);
            }
            throw new UnsupportedSpecializationException(this, null, object);
        }

        @NeverDefault
        public static Py_get_PyUnicodeObject_data create() {
            return new Py_get_PyUnicodeObject_dataNodeGen();
        }
    }

    /**
     * Node for the ob_size getter. It has no guard, and an inlined ObSizeNode owns bits 0–6 and
     * one reference field.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_get_PyVarObject_ob_size.class)
    static final class Py_get_PyVarObject_ob_sizeNodeGen extends Py_get_PyVarObject_ob_size {

        private static final StateField STATE_0_Py_get_PyVarObject_ob_size_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(0, 7) is mask 0b1111111; no bit is reserved for an activation flag because
         * there is no case to record.
         */
        private static final ObSizeNode INLINED_OB_SIZE_NODE_ = CExtNodesFactory.ObSizeNodeGen.inline(InlineTarget.create(ObSizeNode.class, Py_get_PyVarObject_ob_sizeNodeGen.STATE_0_Py_get_PyVarObject_ob_size_UPDATER.subUpdater(0, 7), ReferenceField.create(MethodHandles.lookup(), "obSizeNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node obSizeNode__field1_;

        private Py_get_PyVarObject_ob_sizeNodeGen() {
        }

        @Override
        public Object execute(Object op) {
            Node inliningTarget__ = this;
            // Each call goes straight to get; the ob_size node specializes inside its own bits.
            return get(op, inliningTarget__, INLINED_OB_SIZE_NODE_);
        }

        @NeverDefault
        public static Py_get_PyVarObject_ob_size create() {
            return new Py_get_PyVarObject_ob_sizeNodeGen();
        }
    }

    /**
     * Node for the f_lineno setter. It needs a PFrame and a value boxed as Integer; a Long line
     * number does not match and throws.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_set_PyFrameObject_f_lineno.class)
    static final class Py_set_PyFrameObject_f_linenoNodeGen extends Py_set_PyFrameObject_f_lineno {

        @CompilationFinal private int state_0_;

        private Py_set_PyFrameObject_f_linenoNodeGen() {
        }

        @Override
        public Object execute(Object frameObj, Object value) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((frameObj instanceof PFrame)) {
                    PFrame frameObj_ = (PFrame)frameObj;
                    // The value type is tested only after the frame type, so both must match for
                    // the fast path.
                    if ((value instanceof Integer)) {
                        int value_ = (int)value;
                        return set(frameObj_, value_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameObj, value);
        }

        private Object executeAndSpecialize(Object frameObj, Object value) {
            int state_0 = state_0_;
            if ((frameObj instanceof PFrame)) {
                PFrame frameObj_ = (PFrame)frameObj;
                if ((value instanceof Integer)) {
                    int value_ = (int)value;
                    state_0_ = state_0 = state_0 | 0b1;
                    return set(frameObj_, value_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, frameObj, value);
        }

        @NeverDefault
        public static Py_set_PyFrameObject_f_lineno create() {
            return new Py_set_PyFrameObject_f_linenoNodeGen();
        }
    }

    /**
     * Node for the md_def setter. The target must be a PythonModule, and the value is passed to
     * set unchecked.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_set_PyModuleObject_md_def.class)
    static final class Py_set_PyModuleObject_md_defNodeGen extends Py_set_PyModuleObject_md_def {

        @CompilationFinal private int state_0_;

        private Py_set_PyModuleObject_md_defNodeGen() {
        }

        @Override
        public Object execute(Object m, Object value) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((m instanceof PythonModule)) {
                    PythonModule m_ = (PythonModule)m;
                    return set(m_, value);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(m, value);
        }

        private Object executeAndSpecialize(Object m, Object value) {
            int state_0 = state_0_;
            if ((m instanceof PythonModule)) {
                PythonModule m_ = (PythonModule)m;
                state_0_ = state_0 = state_0 | 0b1;
                return set(m_, value);
            }
            throw new UnsupportedSpecializationException(this, null, m, value);
        }

        @NeverDefault
        public static Py_set_PyModuleObject_md_def create() {
            return new Py_set_PyModuleObject_md_defNodeGen();
        }
    }

    /**
     * Node for the md_state setter. The target must be a PythonModule, and the value is passed to
     * set unchecked.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_set_PyModuleObject_md_state.class)
    static final class Py_set_PyModuleObject_md_stateNodeGen extends Py_set_PyModuleObject_md_state {

        @CompilationFinal private int state_0_;

        private Py_set_PyModuleObject_md_stateNodeGen() {
        }

        @Override
        public Object execute(Object m, Object value) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((m instanceof PythonModule)) {
                    PythonModule m_ = (PythonModule)m;
                    return set(m_, value);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(m, value);
        }

        private Object executeAndSpecialize(Object m, Object value) {
            int state_0 = state_0_;
            if ((m instanceof PythonModule)) {
                PythonModule m_ = (PythonModule)m;
                state_0_ = state_0 = state_0 | 0b1;
                return set(m_, value);
            }
            throw new UnsupportedSpecializationException(this, null, m, value);
        }

        @NeverDefault
        public static Py_set_PyModuleObject_md_state create() {
            return new Py_set_PyModuleObject_md_stateNodeGen();
        }
    }

    /**
     * Node for the ob_refcnt setter. It needs a native wrapper and a value boxed as Long; an
     * Integer value such as 1 fails the Long test and ends in UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_set_PyObject_ob_refcnt.class)
    static final class Py_set_PyObject_ob_refcntNodeGen extends Py_set_PyObject_ob_refcnt {

        @CompilationFinal private int state_0_;

        private Py_set_PyObject_ob_refcntNodeGen() {
        }

        @Override
        public Object execute(Object selfObj, Object value) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((selfObj instanceof PythonAbstractObjectNativeWrapper)) {
                    PythonAbstractObjectNativeWrapper selfObj_ = (PythonAbstractObjectNativeWrapper)selfObj;
                    // Must be exactly Long, so the caller has to box the count as a long.
                    if ((value instanceof Long)) {
                        long value_ = (long)value;
                        return set(selfObj_, value_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(selfObj, value);
        }

        private Object executeAndSpecialize(Object selfObj, Object value) {
            int state_0 = state_0_;
            if ((selfObj instanceof PythonAbstractObjectNativeWrapper)) {
                PythonAbstractObjectNativeWrapper selfObj_ = (PythonAbstractObjectNativeWrapper)selfObj;
                if ((value instanceof Long)) {
                    long value_ = (long)value;
                    state_0_ = state_0 = state_0 | 0b1;
                    return set(selfObj_, value_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, selfObj, value);
        }

        @NeverDefault
        public static Py_set_PyObject_ob_refcnt create() {
            return new Py_set_PyObject_ob_refcntNodeGen();
        }
    }

    /**
     * Node for the tp_as_buffer setter with two cases: bit 0 for a PythonBuiltinClassType, and bit
     * 1 for a PythonAbstractObject that passes isPythonClass. Both cases share one inlined
     * WriteNode on bits 2–4.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_set_PyTypeObject_tp_as_buffer.class)
    static final class Py_set_PyTypeObject_tp_as_bufferNodeGen extends Py_set_PyTypeObject_tp_as_buffer {

        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(2, 3) is mask 0b11100, leaving bits 0 and 1 for the two cases.
         */
        private static final WriteNode INLINED_WRITE_ATTR_NODE = HiddenAttrFactory.WriteNodeGen.inline(InlineTarget.create(WriteNode.class, Py_set_PyTypeObject_tp_as_bufferNodeGen.STATE_0_UPDATER.subUpdater(2, 3), ReferenceField.create(MethodHandles.lookup(), "writeAttrNode_field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node writeAttrNode_field1_;

        private Py_set_PyTypeObject_tp_as_bufferNodeGen() {
        }

        @Override
        public Object execute(Object primary, Object getMethod) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Mask 0b11 skips both tests while no case is active.
            if ((state_0 & 0b11) != 0 /* is-active setBuiltinClassType(PythonBuiltinClassType, Object, Node, WriteNode) || set(PythonAbstractObject, Object, Node, WriteNode) */) {
                // else-if means that an argument matching the first type never reaches the second
                // case.
                if ((state_0 & 0b1) != 0 /* is-active setBuiltinClassType(PythonBuiltinClassType, Object, Node, WriteNode) */ && (primary instanceof PythonBuiltinClassType)) {
                    PythonBuiltinClassType primary_ = (PythonBuiltinClassType)primary;
                    inliningTarget__ = this;
                    return setBuiltinClassType(primary_, getMethod, inliningTarget__, INLINED_WRITE_ATTR_NODE);
                } else if ((state_0 & 0b10) != 0 /* is-active set(PythonAbstractObject, Object, Node, WriteNode) */ && (primary instanceof PythonAbstractObject primary_1)
                                && (PGuards.isPythonClass(primary_1))) {
                    // isPythonClass is evaluated again on every call, because it depends on the
                    // object itself and not only on its Java class.
                    inliningTarget__ = this;
                    return set(primary_1, getMethod, inliningTarget__, INLINED_WRITE_ATTR_NODE);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(primary, getMethod);
        }

        private Object executeAndSpecialize(Object primary, Object getMethod) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // PythonBuiltinClassType is tried first, in the same order as the fast path.
            if ((primary instanceof PythonBuiltinClassType)) {
                PythonBuiltinClassType primary_ = (PythonBuiltinClassType)primary;
                inliningTarget__ = this;
                state_0_ = state_0 = state_0 | 0b1;
                return setBuiltinClassType(primary_, getMethod, inliningTarget__, INLINED_WRITE_ATTR_NODE);
            } else if ((primary instanceof PythonAbstractObject)) {
                PythonAbstractObject primary_1 = (PythonAbstractObject)primary;
                // An abstract object that is not a Python class sets no bit and falls through to
                // the exception.
                if ((PGuards.isPythonClass(primary_1))) {
                    inliningTarget__ = this;
                    state_0_ = state_0 = state_0 | 0b10;
                    return set(primary_1, getMethod, inliningTarget__, INLINED_WRITE_ATTR_NODE);
                }
            }
            // Reached for any other primary type, or for an object that fails the class guard.
            throw new UnsupportedSpecializationException(this, null, primary, getMethod);
        }

        @NeverDefault
        public static Py_set_PyTypeObject_tp_as_buffer create() {
            return new Py_set_PyTypeObject_tp_as_bufferNodeGen();
        }
    }

    /**
     * Node for the tp_dict setter on a PythonManagedClass. It combines two ordinary cached
     * children with six inlined helpers, whose state fills state_0_ up to bit 29 and state_1_ up
     * to bit 9.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_set_PyTypeObject_tp_dict.class)
    static final class Py_set_PyTypeObject_tp_dictNodeGen extends Py_set_PyTypeObject_tp_dict {

        private static final StateField STATE_0_Py_set_PyTypeObject_tp_dict_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final StateField STATE_1_Py_set_PyTypeObject_tp_dict_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Bit 0 is the activation flag; SetDictNode takes bits 1–7.
         */
        private static final SetDictNode INLINED_SET_DICT_ = SetDictNodeGen.inline(InlineTarget.create(SetDictNode.class, Py_set_PyTypeObject_tp_dictNodeGen.STATE_0_Py_set_PyTypeObject_tp_dict_UPDATER.subUpdater(1, 7), ReferenceField.create(MethodHandles.lookup(), "setDict__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setDict__field2_", Node.class)));
        /**
         * The cast node takes bits 8–15, right after the set-dict range.
         */
        private static final CastToTruffleStringNode INLINED_CAST_NODE_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, Py_set_PyTypeObject_tp_dictNodeGen.STATE_0_Py_set_PyTypeObject_tp_dict_UPDATER.subUpdater(8, 8), ReferenceField.create(MethodHandles.lookup(), "castNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "castNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "castNode__field3_", Node.class)));
        /**
         * The iterator factory takes bits 16–20.
         */
        private static final HashingStorageGetIterator INLINED_GET_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineTarget.create(HashingStorageGetIterator.class, Py_set_PyTypeObject_tp_dictNodeGen.STATE_0_Py_set_PyTypeObject_tp_dict_UPDATER.subUpdater(16, 5), ReferenceField.create(MethodHandles.lookup(), "getIterator__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getIterator__field2_", Node.class)));
        /**
         * The iterator advance takes bits 21–29; state_0_ is then used up to bit 29, so the next
         * nine bits do not fit.
         */
        private static final HashingStorageIteratorNext INLINED_IT_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineTarget.create(HashingStorageIteratorNext.class, Py_set_PyTypeObject_tp_dictNodeGen.STATE_0_Py_set_PyTypeObject_tp_dict_UPDATER.subUpdater(21, 9), ReferenceField.create(MethodHandles.lookup(), "itNext__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "itNext__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "itNext__field3_", Node.class)));
        /**
         * The key reader needs five more bits, and 30 + 5 = 35 exceeds an int, so it starts the
         * second field at bits 0–4.
         */
        private static final HashingStorageIteratorKey INLINED_IT_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineTarget.create(HashingStorageIteratorKey.class, Py_set_PyTypeObject_tp_dictNodeGen.STATE_1_Py_set_PyTypeObject_tp_dict_UPDATER.subUpdater(0, 5), ReferenceField.create(MethodHandles.lookup(), "itKey__field1_", Node.class)));
        /**
         * The value reader follows at bits 5–9 of state_1_.
         */
        private static final HashingStorageIteratorValue INLINED_IT_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineTarget.create(HashingStorageIteratorValue.class, Py_set_PyTypeObject_tp_dictNodeGen.STATE_1_Py_set_PyTypeObject_tp_dict_UPDATER.subUpdater(5, 5), ReferenceField.create(MethodHandles.lookup(), "itValue__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        /**
         * One of the two children that are not inlined; it and writeAttrNode_ are created in
         * executeAndSpecialize and null-checked on the fast path.
         */
        @Child private GetDictIfExistsNode getDict_;
        @UnsafeAccessedField @Child private Node setDict__field1_;
        @UnsafeAccessedField @Child private Node setDict__field2_;
        @UnsafeAccessedField @Child private Node castNode__field1_;
        @UnsafeAccessedField @Child private Node castNode__field2_;
        @UnsafeAccessedField @Child private Node castNode__field3_;
        /**
         * The second non-inlined child, created together with getDict_.
         */
        @Child private WriteAttributeToObjectNode writeAttrNode_;
        @UnsafeAccessedField @Child private Node getIterator__field1_;
        @UnsafeAccessedField @Child private Node getIterator__field2_;
        @UnsafeAccessedField @Child private Node itNext__field1_;
        @UnsafeAccessedField @Child private Node itNext__field2_;
        @UnsafeAccessedField @Child private Node itNext__field3_;
        @UnsafeAccessedField @Child private Node itKey__field1_;
        @UnsafeAccessedField @Child private Node itValue__field1_;

        private Py_set_PyTypeObject_tp_dictNodeGen() {
        }

        @Override
        public Object execute(Object type, Object value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Only bit 0 of state_0_ is tested; the other bits of both state fields belong to the
            // inlined helpers.
            if ((state_0 & 0b1) != 0 /* is-active doTpDict(PythonManagedClass, Object, Node, GetDictIfExistsNode, SetDictNode, CastToTruffleStringNode, WriteAttributeToObjectNode, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, HashingStorageIteratorValue) */) {
                if ((type instanceof PythonManagedClass)) {
                    PythonManagedClass type_ = (PythonManagedClass)type;
                    GetDictIfExistsNode getDict__ = this.getDict_;
                    // Both ordinary children must be visible; the inlined helpers need no check
                    // because they are static.
                    if (getDict__ != null) {
                        WriteAttributeToObjectNode writeAttrNode__ = this.writeAttrNode_;
                        if (writeAttrNode__ != null) {
                            inliningTarget__ = this;
                            return doTpDict(type_, value, inliningTarget__, getDict__, INLINED_SET_DICT_, INLINED_CAST_NODE_, writeAttrNode__, INLINED_GET_ITERATOR_, INLINED_IT_NEXT_, INLINED_IT_KEY_, INLINED_IT_VALUE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, value);
        }

        private Object executeAndSpecialize(Object type, Object value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((type instanceof PythonManagedClass)) {
                PythonManagedClass type_ = (PythonManagedClass)type;
                inliningTarget__ = this;
                // Only the two ordinary children are created; the inlined helpers set up their own
                // state on first use.
                GetDictIfExistsNode getDict__ = this.insert(GetDictIfExistsNodeGen.create());
                getDict__ = Objects.requireNonNull(getDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getDict_ = getDict__;
                WriteAttributeToObjectNode writeAttrNode__ = this.insert(WriteAttributeToObjectNode.create());
                writeAttrNode__ = Objects.requireNonNull(writeAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writeAttrNode_ = writeAttrNode__;
                // Set after both children are published; the value argument is never type-checked
                // here.
                state_0_ = state_0 = state_0 | 0b1;
                return doTpDict(type_, value, inliningTarget__, getDict__, INLINED_SET_DICT_, INLINED_CAST_NODE_, writeAttrNode__, INLINED_GET_ITERATOR_, INLINED_IT_NEXT_, INLINED_IT_KEY_, INLINED_IT_VALUE_);
            }
            throw new UnsupportedSpecializationException(this, null, type, value);
        }

        @NeverDefault
        public static Py_set_PyTypeObject_tp_dict create() {
            return new Py_set_PyTypeObject_tp_dictNodeGen();
        }
    }

    /**
     * Node for the tp_dictoffset setter. It needs a PythonManagedClass and a value boxed as Long,
     * and an inlined SetDictOffsetNode uses bits 1–3.
     */
    @GeneratedBy(PythonCextSlotBuiltins.Py_set_PyTypeObject_tp_dictoffset.class)
    static final class Py_set_PyTypeObject_tp_dictoffsetNodeGen extends Py_set_PyTypeObject_tp_dictoffset {

        private static final StateField STATE_0_Py_set_PyTypeObject_tp_dictoffset_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(1, 3) is mask 0b1110, after the activation bit.
         */
        private static final SetDictOffsetNode INLINED_SET_DICT_OFFSET_NODE_ = TypeNodesFactory.SetDictOffsetNodeGen.inline(InlineTarget.create(SetDictOffsetNode.class, Py_set_PyTypeObject_tp_dictoffsetNodeGen.STATE_0_Py_set_PyTypeObject_tp_dictoffset_UPDATER.subUpdater(1, 3), ReferenceField.create(MethodHandles.lookup(), "setDictOffsetNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node setDictOffsetNode__field1_;

        private Py_set_PyTypeObject_tp_dictoffsetNodeGen() {
        }

        @Override
        public Object execute(Object type, Object value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((state_0 & 0b1) != 0 /* is-active doTpDictoffset(PythonManagedClass, long, Node, SetDictOffsetNode) */) {
                if ((type instanceof PythonManagedClass)) {
                    PythonManagedClass type_ = (PythonManagedClass)type;
                    // An Integer offset does not match; the value must arrive as a Long, or the
                    // call ends in UnsupportedSpecializationException.
                    if ((value instanceof Long)) {
                        long value_ = (long)value;
                        inliningTarget__ = this;
                        return doTpDictoffset(type_, value_, inliningTarget__, INLINED_SET_DICT_OFFSET_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, value);
        }

        private Object executeAndSpecialize(Object type, Object value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((type instanceof PythonManagedClass)) {
                PythonManagedClass type_ = (PythonManagedClass)type;
                if ((value instanceof Long)) {
                    long value_ = (long)value;
                    inliningTarget__ = this;
                    state_0_ = state_0 = state_0 | 0b1;
                    return doTpDictoffset(type_, value_, inliningTarget__, INLINED_SET_DICT_OFFSET_NODE_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, type, value);
        }

        @NeverDefault
        public static Py_set_PyTypeObject_tp_dictoffset create() {
            return new Py_set_PyTypeObject_tp_dictoffsetNodeGen();
        }
    }

    /**
     * Node for the dummy-pointer getter; it forwards any argument to get with no state.
     */
    @GeneratedBy(PythonCextSlotBuiltins.PyGetSlotDummyPtr.class)
    static final class PyGetSlotDummyPtrNodeGen extends PyGetSlotDummyPtr {

        private PyGetSlotDummyPtrNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value) {
            return get(arg0Value);
        }

        /**
         * Declared to return PyGetSlotDummyPtr; the node it creates has no fields.
         */
        @NeverDefault
        public static PyGetSlotDummyPtr create() {
            return new PyGetSlotDummyPtrNodeGen();
        }
    }

    /**
     * Node for the dummy-pointer setter; it forwards both arguments to set with no state.
     */
    @GeneratedBy(PythonCextSlotBuiltins.PySetSlotDummyPtr.class)
    static final class PySetSlotDummyPtrNodeGen extends PySetSlotDummyPtr {

        private PySetSlotDummyPtrNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            return set(arg0Value, arg1Value);
        }

        @NeverDefault
        public static PySetSlotDummyPtr create() {
            return new PySetSlotDummyPtrNodeGen();
        }
    }
}
