/*
 * Implements PyObjectGetAttrO, which fetches an attribute of an object by key, in two forms: an
 * inlined node whose state and child nodes live in fields of a host node, and one shared uncached
 * instance. Both forms end in PyObjectGetAttrO.getDynamicAttr. They pass it a class lookup node, a
 * cached type-slots lookup node, a node that calls the getattr slot, and two TruffleString code
 * point nodes. The inlined form starts empty: its first execute takes the slow path, which creates
 * and stores the two string nodes and sets bit 0 of the first state word. Later calls take the
 * fast path while that bit and both stored nodes are present.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.CallSlotGetAttrONode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttrFactory.CallSlotGetAttrONodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexNode;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectGetAttrO.class)
public final class PyObjectGetAttrONodeGen {

    /**
     * One instance serves every caller of getUncached, since Uncached keeps no fields and carries
     * nothing from one call to the next.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyObjectGetAttrO getUncached() {
        return UNCACHED;
    }

    /**
     * The RequiredField annotations list, in order, the host slots that the Inlined constructor
     * reads by index 0 to 13. These are two state words of 25 and 14 bits and twelve reference
     * slots, so the host must supply exactly this shape.
     */
    @NeverDefault
    public static PyObjectGetAttrO inline(
            @RequiredField(value = StateField.class, bits = 25) @RequiredField(value = StateField.class, bits = 14) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyObjectGetAttrO.class)
    @DenyReplace
    private static final class Inlined extends PyObjectGetAttrO implements UnadoptableNode {

        /**
         * Bit 0 marks the cached-string-node path as initialized, bits 1 to 16 belong to the class
         * lookup node and bits 17 to 24 to the slots node, which fills all 25 bits.
         */
        private final StateField state0_;
        /**
         * All 14 bits of this word are given to the getattr-slot call node.
         */
        private final StateField state1_;
        private final ReferenceField<Node> getClassField1;
        private final ReferenceField<Node> getClassField2;
        private final ReferenceField<Object> getSlotsNodeField1;
        private final ReferenceField<Node> callGetAttrNodeField1;
        private final ReferenceField<Node> callGetAttrNodeField2;
        private final ReferenceField<Node> callGetAttrNodeField3;
        private final ReferenceField<Node> callGetAttrNodeField4;
        private final ReferenceField<Node> callGetAttrNodeField5;
        private final ReferenceField<Node> callGetAttrNodeField6;
        private final ReferenceField<Node> callGetAttrNodeField7;
        /**
         * Holds null until executeAndSpecialize stores a node, and execute treats null here as not
         * yet initialized even if the state bit is set.
         */
        private final ReferenceField<CodePointLengthNode> codePointLengthNodeField;
        private final ReferenceField<CodePointAtIndexNode> codePointAtIndexNodeField;
        /**
         * These three helpers are built once in the constructor over slices of the host's state
         * words and reference slots, so their data also lives in the host node.
         */
        private final GetClassNode getClass_;
        private final GetCachedTpSlotsNode getSlotsNode_;
        private final CallSlotGetAttrONode callGetAttrNode_;

        private Inlined(InlineTarget target) {
            // The target must describe PyObjectGetAttrO or a supertype of it, otherwise the slot
            // layout below would not match the host.
            assert target.getTargetClass().isAssignableFrom(PyObjectGetAttrO.class);
            this.state0_ = ((StateField) target.getState(0, 25));
            this.state1_ = ((StateField) target.getState(1, 14));
            this.getClassField1 = ((ReferenceField<Node>) target.getReference(2, Node.class));
            this.getClassField2 = ((ReferenceField<Node>) target.getReference(3, Node.class));
            this.getSlotsNodeField1 = ((ReferenceField<Object>) target.getReference(4, Object.class));
            this.callGetAttrNodeField1 = ((ReferenceField<Node>) target.getReference(5, Node.class));
            this.callGetAttrNodeField2 = ((ReferenceField<Node>) target.getReference(6, Node.class));
            this.callGetAttrNodeField3 = ((ReferenceField<Node>) target.getReference(7, Node.class));
            this.callGetAttrNodeField4 = ((ReferenceField<Node>) target.getReference(8, Node.class));
            this.callGetAttrNodeField5 = ((ReferenceField<Node>) target.getReference(9, Node.class));
            this.callGetAttrNodeField6 = ((ReferenceField<Node>) target.getReference(10, Node.class));
            this.callGetAttrNodeField7 = ((ReferenceField<Node>) target.getReference(11, Node.class));
            this.codePointLengthNodeField = ((ReferenceField<CodePointLengthNode>) target.getReference(12, CodePointLengthNode.class));
            this.codePointAtIndexNodeField = ((ReferenceField<CodePointAtIndexNode>) target.getReference(13, CodePointAtIndexNode.class));
            // subUpdater(1, 16) gives the class node bits 1 to 16, keeping bit 0 free for this
            // node's own flag, plus reference slots 2 and 3.
            this.getClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state0_.subUpdater(1, 16), getClassField1, getClassField2));
            this.getSlotsNode_ = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, state0_.subUpdater(17, 8), getSlotsNodeField1));
            // The call node takes the whole second state word (offset 0, 14 bits) and the seven
            // reference slots 5 to 11.
            this.callGetAttrNode_ = CallSlotGetAttrONodeGen.inline(InlineTarget.create(CallSlotGetAttrONode.class, state1_.subUpdater(0, 14), callGetAttrNodeField1, callGetAttrNodeField2, callGetAttrNodeField3, callGetAttrNodeField4, callGetAttrNodeField5, callGetAttrNodeField6, callGetAttrNodeField7));
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object, Object key) {
            {
                // Fast path: taken only when bit 0 is set and both string nodes have been read
                // back as non-null.
                int state0 = state0_.get(inliningTarget);
                if ((state0 & 0b1) != 0) {
                    CodePointLengthNode codePointLengthNode_ = (CodePointLengthNode) codePointLengthNodeField.get(inliningTarget);
                    if (codePointLengthNode_ != null) {
                        CodePointAtIndexNode codePointAtIndexNode_ = (CodePointAtIndexNode) codePointAtIndexNodeField.get(inliningTarget);
                        if (codePointAtIndexNode_ != null) {
                            // Runs only with assertions enabled, and checks that inliningTarget is
                            // the host node these fields were created for.
                            assert InlineSupport.validate(inliningTarget, state0_, getClassField1, new InlinableField[]{getClassField2, state0_, getSlotsNodeField1, state1_, callGetAttrNodeField1, callGetAttrNodeField2, callGetAttrNodeField3, callGetAttrNodeField4, callGetAttrNodeField5, callGetAttrNodeField6, callGetAttrNodeField7});
                            return PyObjectGetAttrO.getDynamicAttr(frameValue, inliningTarget, object, key, getClass_, getSlotsNode_, callGetAttrNode_, codePointLengthNode_, codePointAtIndexNode_);
                        }
                    }
                }
            }
            // Reaching here means bit 0 is clear or a string node is still missing, and any
            // compiled code for this node is discarded so it can be recompiled once the state
            // changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, object, key);
        }

        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object, Object key) {
            int state0 = state0_.get(inliningTarget);
            // insert adopts the new node as a child of the host node, so it becomes part of the
            // host's tree.
            CodePointLengthNode codePointLengthNode_ = (CodePointLengthNode) inliningTarget.insert((CodePointLengthNode.create()));
            // A null here would be indistinguishable from the not-yet-initialized state that
            // execute tests for, so it is rejected at once.
            Objects.requireNonNull(codePointLengthNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the writes that build the node before the publishing write, so a
            // thread that reads the reference from the field sees a fully built node.
            VarHandle.storeStoreFence();
            this.codePointLengthNodeField.set(inliningTarget, codePointLengthNode_);
            CodePointAtIndexNode codePointAtIndexNode_ = (CodePointAtIndexNode) inliningTarget.insert((CodePointAtIndexNode.create()));
            Objects.requireNonNull(codePointAtIndexNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.codePointAtIndexNodeField.set(inliningTarget, codePointAtIndexNode_);
            // The flag is set only after both fields are written, so a later execute that sees bit
            // 0 also finds both nodes; the other state bits are kept as they were.
            state0 = state0 | 0b1;
            state0_.set(inliningTarget, state0);
            assert InlineSupport.validate(inliningTarget, state0_, getClassField1, new InlinableField[]{getClassField2, state0_, getSlotsNodeField1, state1_, callGetAttrNodeField1, callGetAttrNodeField2, callGetAttrNodeField3, callGetAttrNodeField4, callGetAttrNodeField5, callGetAttrNodeField6, callGetAttrNodeField7});
            // The first call does not re-enter execute, and it uses the freshly created nodes
            // directly.
            return PyObjectGetAttrO.getDynamicAttr(frameValue, inliningTarget, object, key, getClass_, getSlotsNode_, callGetAttrNode_, codePointLengthNode_, codePointAtIndexNode_);
        }
    }

    @GeneratedBy(PyObjectGetAttrO.class)
    @DenyReplace
    private static final class Uncached extends PyObjectGetAttrO implements UnadoptableNode {

        /**
         * Each call uses the uncached form of every helper, so no lookup result or child node is
         * kept between calls.
         */
        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object, Object key) {
            // Compiled code that reaches this point is deoptimized back to the interpreter before
            // the lookup runs.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PyObjectGetAttrO.getDynamicAttr(frameValue, inliningTarget, object, key, GetClassNode.getUncached(), GetCachedTpSlotsNode.getUncached(), CallSlotGetAttrONodeGen.getUncached(), CodePointLengthNode.getUncached(), CodePointAtIndexNode.getUncached());
        }
    }
}
