/*
 * Runs the PyObjectLookupAttrO attribute lookup in two forms, and both end in the static
 * PyObjectLookupAttrO.getDynamicAttr. That call receives a class lookup, a cached type-slot
 * lookup, a getattribute slot call, a builtin-object profile and two TruffleString code point
 * nodes. The uncached form is one shared instance that passes the uncached variant of each helper.
 * The inlined form keeps its state in fields of a host node and uses one active bit in the first
 * state word. Until that bit is set, execute leaves compiled code and executeAndSpecialize creates
 * the two string nodes, stores them and sets the bit, so later calls read the nodes back from
 * their reference fields.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.CallSlotGetAttrONode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttrFactory;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexNode;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectLookupAttrO.class)
public final class PyObjectLookupAttrONodeGen {

    /**
     * Holds no per-call state, so every caller of getUncached shares this one instance.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyObjectLookupAttrO getUncached() {
        return UNCACHED;
    }

    /**
     * The RequiredField list fixes the host layout in order: three state words of 25, 14 and 21
     * bits, then fifteen reference slots. The Inlined constructor fetches these as indices 0
     * through 17, so the order and bit widths here must match it exactly.
     */
    @NeverDefault
    public static PyObjectLookupAttrO inline(@RequiredField(value = StateField.class, bits = 25) @RequiredField(value = StateField.class, bits = 14) @RequiredField(value = StateField.class, bits = 21) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyObjectLookupAttrO.class)
    @DenyReplace
    private static final class Inlined extends PyObjectLookupAttrO implements UnadoptableNode {

        /**
         * Bit 0 of state_0_ marks getDynamicAttr active. Bits 1 to 16 go to the inlined class
         * lookup and bits 17 to 24 to the slot lookup, so 1 + 16 + 8 = 25 bits.
         */
        private final StateField state_0_;
        private final StateField state_1_;
        private final StateField state_2_;
        /**
         * Reference slots lent to the inlined children: two for the class lookup, one for the slot
         * lookup, seven for the getattribute call and three for the error profile.
         */
        private final ReferenceField<Node> getClassField1_;
        private final ReferenceField<Node> getClassField2_;
        private final ReferenceField<Object> getSlotsNodeField1_;
        private final ReferenceField<Node> callGetattributeField1_;
        private final ReferenceField<Node> callGetattributeField2_;
        private final ReferenceField<Node> callGetattributeField3_;
        private final ReferenceField<Node> callGetattributeField4_;
        private final ReferenceField<Node> callGetattributeField5_;
        private final ReferenceField<Node> callGetattributeField6_;
        private final ReferenceField<Node> callGetattributeField7_;
        private final ReferenceField<Node> errorProfileField1_;
        private final ReferenceField<Node> errorProfileField2_;
        private final ReferenceField<Node> errorProfileField3_;
        /**
         * Filled by executeAndSpecialize; while either is null, execute does not take the fast
         * path.
         */
        private final ReferenceField<CodePointLengthNode> codePointLengthNodeRef;
        private final ReferenceField<CodePointAtIndexNode> codePointAtIndexNodeRef;

        /**
         * These children keep nothing of their own. They read and write through the sub-updaters
         * and fields given here, so one Inlined object can serve many host nodes.
         */
        private final GetClassNode getClassNode;
        private final TpSlots.GetCachedTpSlotsNode getSlotsNode;
        private final CallSlotGetAttrONode callGetattributeNode;
        private final IsBuiltinObjectProfile errorProfile;

        private Inlined(InlineTarget target) {
            // Guards against a target whose field layout was declared for a different node class.
            assert target.getTargetClass().isAssignableFrom(PyObjectLookupAttrO.class);
            state_0_ = target.getState(0, 25);
            state_1_ = target.getState(1, 14);
            state_2_ = target.getState(2, 21);
            getClassField1_ = target.getReference(3, Node.class);
            getClassField2_ = target.getReference(4, Node.class);
            getSlotsNodeField1_ = target.getReference(5, Object.class);
            callGetattributeField1_ = target.getReference(6, Node.class);
            callGetattributeField2_ = target.getReference(7, Node.class);
            callGetattributeField3_ = target.getReference(8, Node.class);
            callGetattributeField4_ = target.getReference(9, Node.class);
            callGetattributeField5_ = target.getReference(10, Node.class);
            callGetattributeField6_ = target.getReference(11, Node.class);
            callGetattributeField7_ = target.getReference(12, Node.class);
            errorProfileField1_ = target.getReference(13, Node.class);
            errorProfileField2_ = target.getReference(14, Node.class);
            errorProfileField3_ = target.getReference(15, Node.class);
            codePointLengthNodeRef = target.getReference(16, CodePointLengthNode.class);
            codePointAtIndexNodeRef = target.getReference(17, CodePointAtIndexNode.class);
            // Each child gets its own bit range of a state word, so their bits never overlap with
            // the active bit 0 or with each other.
            this.getClassNode = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(1, 16), getClassField1_, getClassField2_));
            this.getSlotsNode = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state_0_.subUpdater(17, 8), getSlotsNodeField1_));
            // Here the whole of state_1_ (14 bits) goes to the getattribute call and the whole of
            // state_2_ (21 bits) goes to the profile.
            this.callGetattributeNode = TpSlotGetAttrFactory.CallSlotGetAttrONodeGen.inline(InlineTarget.create(CallSlotGetAttrONode.class, state_1_.subUpdater(0, 14), callGetattributeField1_, callGetattributeField2_, callGetattributeField3_, callGetattributeField4_, callGetattributeField5_, callGetattributeField6_, callGetattributeField7_));
            this.errorProfile = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, state_2_.subUpdater(0, 21), errorProfileField1_, errorProfileField2_, errorProfileField3_));
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object, Object attributeName) {
            int state_0 = state_0_.get(inliningTarget);
            // The fast path needs the active bit and both string nodes. If any of them is missing,
            // control falls through to specialization.
            if ((state_0 & 0b1) != 0 /* is-active PyObjectLookupAttrO.getDynamicAttr */) {
                CodePointLengthNode codePointLengthNode = this.codePointLengthNodeRef.get(inliningTarget);
                if (codePointLengthNode != null) {
                    CodePointAtIndexNode codePointAtIndexNode = this.codePointAtIndexNodeRef.get(inliningTarget);
                    if (codePointAtIndexNode != null) {
                        // Checks that inliningTarget really carries every state and reference
                        // field this node was built with.
                        assert InlineSupport.validate(inliningTarget, state_0_, getClassField1_, getClassField2_, state_0_, getSlotsNodeField1_, state_1_, callGetattributeField1_, callGetattributeField2_, callGetattributeField3_, callGetattributeField4_, callGetattributeField5_, callGetattributeField6_, callGetattributeField7_, state_2_, errorProfileField1_, errorProfileField2_, errorProfileField3_);
                        return PyObjectLookupAttrO.getDynamicAttr(frameValue, inliningTarget, object, attributeName, this.getClassNode, this.getSlotsNode, this.callGetattributeNode, this.errorProfile, codePointLengthNode, codePointAtIndexNode);
                    }
                }
            }
            // Compiled code that reaches an unspecialized state is discarded before the node's
            // state is changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, object, attributeName);
        }

        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object, Object attributeName) {
            int state_0 = state_0_.get(inliningTarget);
            // insert adopts the new node under the host, so it becomes a child of inliningTarget
            // rather than of this unadoptable object.
            CodePointLengthNode codePointLengthNode = inliningTarget.insert(CodePointLengthNode.create());
            // CodePointLengthNode.create is never expected to give null. A null here would mean
            // the field could never be told apart from the unspecialized state.
            Objects.requireNonNull(codePointLengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the writes that build the node before the write that publishes it.
            // Another thread that sees the reference therefore sees a fully built node.
            VarHandle.storeStoreFence();
            this.codePointLengthNodeRef.set(inliningTarget, codePointLengthNode);
            CodePointAtIndexNode codePointAtIndexNode = inliningTarget.insert(CodePointAtIndexNode.create());
            Objects.requireNonNull(codePointAtIndexNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.codePointAtIndexNodeRef.set(inliningTarget, codePointAtIndexNode);
            // The bit is set only after both references are stored, so a reader that finds the bit
            // also finds both nodes written.
            state_0 = state_0 | 0b1 /* add-active PyObjectLookupAttrO.getDynamicAttr */;
            state_0_.set(inliningTarget, state_0);
            assert InlineSupport.validate(inliningTarget, state_0_, getClassField1_, getClassField2_, state_0_, getSlotsNodeField1_, state_1_, callGetattributeField1_, callGetattributeField2_, callGetattributeField3_, callGetattributeField4_, callGetattributeField5_, callGetattributeField6_, callGetattributeField7_, state_2_, errorProfileField1_, errorProfileField2_, errorProfileField3_);
            // On the first call the result comes straight from here, using the nodes just created.
            return PyObjectLookupAttrO.getDynamicAttr(frameValue, inliningTarget, object, attributeName, this.getClassNode, this.getSlotsNode, this.callGetattributeNode, this.errorProfile, codePointLengthNode, codePointAtIndexNode);
        }
    }

    @GeneratedBy(PyObjectLookupAttrO.class)
    @DenyReplace
    private static final class Uncached extends PyObjectLookupAttrO implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object, Object attributeName) {
            // Any compiled caller that reaches this path is deoptimized, so the uncached lookup
            // runs only in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PyObjectLookupAttrO.getDynamicAttr(frameValue, inliningTarget, object, attributeName, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotGetAttrFactory.CallSlotGetAttrONodeGen.getUncached(), IsBuiltinObjectProfile.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.CodePointAtIndexNode.getUncached());
        }
    }
}
