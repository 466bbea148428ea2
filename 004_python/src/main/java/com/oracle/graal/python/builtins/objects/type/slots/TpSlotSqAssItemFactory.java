/*
 * Sequence item assignment and deletion calls are sent to the right slot implementation by this
 * file's nodes, which cache the path each call site takes. Two wrapper nodes take self, an index
 * and, for assignment, a value. Each uses a direct int path for non-negative boxed Integer indexes
 * and otherwise a generic path that is given a size-conversion node. CallSlotSqAssItemNodeGen
 * sorts slots into managed and native. Native slots go to a node that converts self and value to
 * native form and invokes the external function. Managed slots go to a node that calls cached
 * builtin slot nodes, Python functions (set or delete, chosen by whether value is NoValue) or a
 * generic builtin through an IndirectCallNode. Every cached node keeps bit flags for its active
 * paths, and the first call of each new shape goes through executeAndSpecialize, which sets those
 * bits and creates the cached children; Uncached variants repeat the type checks on every call and
 * cache nothing.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the node classes; the outer type has no fields or methods of its own and only groups
 * the nested classes.
 */
@GeneratedBy(TpSlotSqAssItem.class)
public final class TpSlotSqAssItemFactory {

    /**
     * Wraps a slot node for item assignment: execute chooses between an int-index path and a
     * generic path and records the choice in state_0_ so that later calls skip the decision.
     */
    @GeneratedBy(TpSlotSqAssItem.WrapSqSetItemBuiltinNode.class)
    public static final class WrapSqSetItemBuiltinNodeGen extends TpSlotSqAssItem.WrapSqSetItemBuiltinNode {

        /**
         * StateField view over state_0_; bits 0 and 1 mark the two paths of this node, and bits 2
         * to 6 are lent to the inlined size-conversion node below through subUpdater(2, 5).
         */
        private static final InlineSupport.StateField STATE_0_WrapSqSetItemBuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One static size-conversion node shared by all instances of this class; it is bound to
         * field descriptors rather than to an object, so it reads and writes the state bits and
         * the two child fields of whichever node is passed to it as inliningTarget.
         */
        private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, new InlineSupport.InlinableField[]
                        {STATE_0_WrapSqSetItemBuiltinNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field2_", Node.class)}));

        /**
         * Bit 0 means the int-index path is active, bit 1 the generic path, and bits 2 to 6 belong
         * to the inlined size node. CompilationFinal lets compiled code treat the value as a
         * constant, which is why it is changed only after transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Child storage owned by the inlined size node, reached only through the ReferenceField
         * built above; this class never reads it directly.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field1_;
        /**
         * Second child slot of the inlined size node, also reached only through its
         * ReferenceField.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field2_;

        /**
         * Private; instances are built through create.
         */
        private WrapSqSetItemBuiltinNodeGen(
                        TpSlotSqAssItem.SqAssItemBuiltinNode slotNode) {
            super(slotNode);
        }

        /**
         * Fast path that tries only the paths already recorded in state_0_ and falls back to
         * executeAndSpecialize when none of them matches. Example: with state 0b01, an Integer
         * index 5 runs doIntIndex(5), while an Integer -1 matches nothing (bit 1 is clear) and
         * triggers respecialization.
         */
        @Override
        public Object execute(
                        VirtualFrame frameValue,
                        Object selfValue,
                        Object indexValue,
                        Object valueValue) {
            // Reading the field once into a local makes every check in this call see the same
            // bits.
            int state_0 = state_0_;
            // Zero means nothing has been specialized yet, so the first call on a node always ends
            // in executeAndSpecialize.
            if ((state_0 & 0b11) != 0 /* is-active doIntIndex(VirtualFrame, Object, int, Object) || doGeneric(VirtualFrame, Object, Object, Object, Node, PyNumberAsSizeNode) */) {
                // The int path applies only to a boxed Integer; any other index object, such as a
                // Long or a Python int object, falls through to the generic check.
                if ((state_0 & 0b1) != 0 /* is-active doIntIndex(VirtualFrame, Object, int, Object) */ && indexValue instanceof Integer) {
                    int indexValue_ = (int) indexValue;
                    // Negative ints are kept off the int path. When only bit 0 is set, a negative
                    // index therefore reaches executeAndSpecialize, which moves the node to the
                    // generic path.
                    if (indexValue_ >= 0) {
                        return doIntIndex(frameValue, selfValue, indexValue_, valueValue);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doGeneric(VirtualFrame, Object, Object, Object, Node, PyNumberAsSizeNode) */) {
                    // The inlined size node stores its data in this node's fields, so this node
                    // itself is the target handed along.
                    Node inliningTarget = this;
                    return doGeneric(frameValue, selfValue,
                                    indexValue, valueValue, inliningTarget, INLINED_GENERIC_AS_SIZE_NODE_);
                }
            }
            // Compiled code may have assumed the current bits, and state_0_ is about to change, so
            // execution leaves compiled code and that code is invalidated.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, selfValue, indexValue, valueValue);
        }

        /**
         * Chooses and records a path for these arguments. The int path is added only while generic
         * is inactive, and activating generic also clears the int bit, so the state moves 0, then
         * 0b01, then 0b10, and bit 1 is never cleared again.
         */
        private Object executeAndSpecialize(
                        VirtualFrame frameValue,
                        Object selfValue,
                        Object indexValue,
                        Object valueValue) {
            int state_0 = state_0_;
            // Skipped once generic is active, so a node in generic mode stays on that single path
            // even for non-negative Integer indexes.
            if ((state_0 & 0b10) == 0 /* is-not-active doGeneric(VirtualFrame, Object, Object, Object, Node, PyNumberAsSizeNode) */ && indexValue instanceof Integer) {
                int indexValue_ = (int) indexValue;
                if (indexValue_ >= 0) {
                    // The new bit is stored before the call, so the next execute takes the fast
                    // path even if doIntIndex throws.
                    state_0 = state_0 | 0b1 /* add-active doIntIndex(VirtualFrame, Object, int, Object) */;
                    state_0_ = state_0;
                    return doIntIndex(frameValue, selfValue, indexValue_, valueValue);
                }
            }
            {
                Node inliningTarget = null;
                inliningTarget = this;
                // Clearing bit 0 leaves generic as the only active path; from here on every call,
                // including ones with non-negative Integer indexes, goes to doGeneric.
                state_0 = state_0 & 0xfffffffe /* remove-active doIntIndex(VirtualFrame, Object, int, Object) */;
                state_0 = state_0 | 0b10 /* add-active doGeneric(VirtualFrame, Object, Object, Object, Node, PyNumberAsSizeNode) */;
                state_0_ = state_0;
                // Passing this node with the shared static size node makes bits 2 to 6 and the two
                // child fields above that node's storage.
                return doGeneric(frameValue, selfValue, indexValue, valueValue, inliningTarget, INLINED_GENERIC_AS_SIZE_NODE_);
            }
        }

        @NeverDefault
        public static TpSlotSqAssItem.WrapSqSetItemBuiltinNode create(
                        TpSlotSqAssItem.SqAssItemBuiltinNode slotNode) {
            return new WrapSqSetItemBuiltinNodeGen(slotNode);
        }

    }
    /**
     * Deletion counterpart of the set wrapper, using the same two-path scheme; execute takes no
     * value argument and forwards only self and index.
     */
    @GeneratedBy(TpSlotSqAssItem.WrapSqDelItemBuiltinNode.class)
    public static final class WrapSqDelItemBuiltinNodeGen extends TpSlotSqAssItem.WrapSqDelItemBuiltinNode {

        /**
         * Same layout as the set wrapper: bits 0 and 1 for the two paths of this node, bits 2 to 6
         * for the inlined size node.
         */
        private static final InlineSupport.StateField STATE_0_WrapSqDelItemBuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Shared size-conversion node bound to this class's state_0_ and child fields rather than
         * to any single instance.
         */
        private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, new InlineSupport.InlinableField[]
                        {STATE_0_WrapSqDelItemBuiltinNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field2_", Node.class)}));

        /**
         * Bit 0 marks the int path, bit 1 the generic path, and bits 2 to 6 the inlined size node;
         * changed only after leaving compiled code.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field2_;

        private WrapSqDelItemBuiltinNodeGen(
                        TpSlotSqAssItem.SqAssItemBuiltinNode slotNode) {
            super(slotNode);
        }

        /**
         * Fast path mirroring the set wrapper: an Integer index of zero or more while bit 0 is
         * active, else generic if bit 1 is active, else respecialize.
         */
        @Override
        public Object execute(
                        VirtualFrame frameValue,
                        Object selfValue,
                        Object indexValue) {
            int state_0 = state_0_;
            // Zero bits mean this is the first call, so control goes straight to
            // executeAndSpecialize.
            if ((state_0 & 0b11) != 0 /* is-active doIntIndex(VirtualFrame, Object, int) || doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */) {
                if ((state_0 & 0b1) != 0 /* is-active doIntIndex(VirtualFrame, Object, int) */ && indexValue instanceof Integer) {
                    int indexValue_ = (int) indexValue;
                    // Negative Integer indexes skip the int path; for example -3 with only bit 0
                    // active goes to executeAndSpecialize and leaves the node in generic mode.
                    if (indexValue_ >= 0) {
                        return doIntIndex(frameValue, selfValue, indexValue_);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */) {
                    Node inliningTarget = this;
                    return doGeneric(frameValue, selfValue, indexValue, inliningTarget, INLINED_GENERIC_AS_SIZE_NODE_);
                }
            }
            // Invalidates compiled code before state_0_ is changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, selfValue, indexValue);
        }

        /**
         * Same progression as for set: a non-negative Integer first enables the int path, and any
         * other index switches to generic and clears the int bit, so generic mode is final.
         */
        private Object executeAndSpecialize(
                        VirtualFrame frameValue,
                        Object selfValue,
                        Object indexValue) {
            int state_0 = state_0_;
            // Once generic is active the int path is never added back.
            if ((state_0 & 0b10) == 0 /* is-not-active doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */ && indexValue instanceof Integer) {
                int indexValue_ = (int) indexValue;
                if (indexValue_ >= 0) {
                    state_0 = state_0 | 0b1 /* add-active doIntIndex(VirtualFrame, Object, int) */;
                    // Stored before the call so the recorded state survives an exception thrown by
                    // doIntIndex.
                    state_0_ = state_0;
                    return doIntIndex(frameValue, selfValue, indexValue_);
                }
            }
            {
                Node inliningTarget = null;
                inliningTarget = this;
                // Drops the int path; from now on all indexes go through doGeneric.
                state_0 = state_0 & 0xfffffffe /* remove-active doIntIndex(VirtualFrame, Object, int) */;
                state_0 = state_0 | 0b10 /* add-active doGeneric(VirtualFrame, Object, Object, Node, PyNumberAsSizeNode) */;
                state_0_ = state_0;
                return doGeneric(frameValue, selfValue, indexValue, inliningTarget, INLINED_GENERIC_AS_SIZE_NODE_);
            }
        }

        /**
         * Only public way to build this class; never returns null.
         */
        @NeverDefault
        public static TpSlotSqAssItem.WrapSqDelItemBuiltinNode create(
                        TpSlotSqAssItem.SqAssItemBuiltinNode slotNode) {
            return new WrapSqDelItemBuiltinNodeGen(slotNode);
        }

    }
    /**
     * Sends a slot call by the runtime class of the slot: managed slots go to an inlined
     * CallManagedSlotSqAssItemNode, and native slots to a CallNativeSlotSqAssItemNode child. An
     * Inlined variant keeps its data in a host node, and an Uncached variant checks types on every
     * call.
     */
    @GeneratedBy(TpSlotSqAssItem.CallSlotSqAssItemNode.class)
    public static final class CallSlotSqAssItemNodeGen {

        /**
         * Single shared uncached instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Inlined form holding only field descriptors, so all mutable data lives in the node
         * passed as inliningTarget and one instance can serve many hosts. UnadoptableNode and
         * DenyReplace keep it from being adopted into or replaced in a node tree.
         */
        @GeneratedBy(TpSlotSqAssItem.CallSlotSqAssItemNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSqAssItem.CallSlotSqAssItemNode implements UnadoptableNode {

            /**
             * Six host bits: bit 0 marks the managed path, bit 1 the native path, and bits 2 to 5
             * are handed to the inlined managed-call node.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Host field holding the native-call child; it stays null until the native path is
             * first taken.
             */
            private final InlineSupport.ReferenceField<TpSlotSqAssItem.CallNativeSlotSqAssItemNode> callNative_callNativeSlot_;
            /**
             * First of four host reference fields handed to the inlined managed-call node as its
             * cache storage.
             */
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field1_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field2_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field3_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field4_;
            /**
             * Inlined managed-call node that uses bits 2 to 5 of state_0_ and the four reference
             * fields above.
             */
            private final TpSlotSqAssItem.CallManagedSlotSqAssItemNode callManagedSlot_slotNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(TpSlotSqAssItem.CallSlotSqAssItemNode.class);
                // Indexes must match the RequiredFields order on inline: 0 is the 6-bit state, 1
                // to 4 are the managed node's references, and 5 is the native child.
                this.state_0_ = target.getState(0, 6);
                this.callManagedSlot_slotNode__field1_ = target.getReference(1, Node.class);
                this.callManagedSlot_slotNode__field2_ = target.getReference(2, Node.class);
                this.callManagedSlot_slotNode__field3_ = target.getReference(3, Node.class);
                this.callManagedSlot_slotNode__field4_ = target.getReference(4, Node.class);
                this.callNative_callNativeSlot_ = target.getReference(5, TpSlotSqAssItem.CallNativeSlotSqAssItemNode.class);
                // subUpdater(2, 4) gives the nested node bits 2 to 5, just above the two path bits
                // used here.
                this.callManagedSlot_slotNode_ = CallManagedSlotSqAssItemNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class,
                        new InlineSupport.InlinableField[]{this.state_0_.subUpdater(2, 4), this.callManagedSlot_slotNode__field1_,
                                this.callManagedSlot_slotNode__field2_, this.callManagedSlot_slotNode__field3_,
                                this.callManagedSlot_slotNode__field4_}));
            }

            /**
             * Fast path choosing managed or native from the slot's class and the bits already set.
             * Both paths can be active together, so a call site that sees both kinds of slot keeps
             * both without respecializing.
             */
            @Override
            public void execute(
                            VirtualFrame frame,
                            Node inliningTarget,
                            TpSlot slot,
                            Object self,
                            int index,
                            Object value) {
                // State is read through the StateField from the host node, not from this shared
                // object.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0 /* is-active callManagedSlot(VirtualFrame, Node, TpSlotManaged, Object, int, Object, CallManagedSlotSqAssItemNode) || callNative(VirtualFrame, TpSlotNative, Object, int, Object, CallNativeSlotSqAssItemNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active callManagedSlot(VirtualFrame, Node, TpSlotManaged, Object, int, Object, CallManagedSlotSqAssItemNode) */ && slot instanceof TpSlot.TpSlotManaged) {
                        TpSlot.TpSlotManaged slot_ = (TpSlot.TpSlotManaged) slot;
                        // Assertion-only consistency check of the host against the field
                        // descriptors of the managed-call node.
                        assert InlineSupport.validate(inliningTarget, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_);
                        TpSlotSqAssItem.CallSlotSqAssItemNode.callManagedSlot(frame, inliningTarget, slot_, self, index, value, this.callManagedSlot_slotNode_);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 /* is-active callNative(VirtualFrame, TpSlotNative, Object, int, Object, CallNativeSlotSqAssItemNode) */ && slot instanceof TpSlot.TpSlotNative) {
                        TpSlot.TpSlotNative slot1_ = (TpSlot.TpSlotNative) slot;
                        // The native child is read from the host; a null here sends the call on to
                        // executeAndSpecialize rather than passing null on.
                        TpSlotSqAssItem.CallNativeSlotSqAssItemNode callNativeSlot_ = (TpSlotSqAssItem.CallNativeSlotSqAssItemNode) this.callNative_callNativeSlot_.get(inliningTarget);
                        // The bit and the field are separate stores, so both are checked before
                        // the cached child is used.
                        if (callNativeSlot_ != null) {
                            TpSlotSqAssItem.CallSlotSqAssItemNode.callNative(frame, slot1_, self, index, value, callNativeSlot_);
                            return;
                        }
                    }
                }
                // Invalidates compiled code before the host bits change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, slot, self, index, value);
            }

            /**
             * Adds the path for the slot's class, testing managed first. Paths are only added and
             * never removed, and a slot that is neither managed nor native ends in
             * UnsupportedSpecializationException.
             */
            private void executeAndSpecialize(
                            VirtualFrame frame,
                            Node inliningTarget,
                            TpSlot slot,
                            Object self,
                            int index,
                            Object value) {
                int state_0 = state_0_.get(inliningTarget);
                if (slot instanceof TpSlot.TpSlotManaged) {
                    TpSlot.TpSlotManaged slot_ = (TpSlot.TpSlotManaged) slot;
                    // The managed path needs no allocation here, since the nested node's storage
                    // already sits in the host fields.
                    state_0 = state_0 | 0b1 /* add-active callManagedSlot(VirtualFrame, Node, TpSlotManaged, Object, int, Object, CallManagedSlotSqAssItemNode) */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_);
                    TpSlotSqAssItem.CallSlotSqAssItemNode.callManagedSlot(frame, inliningTarget, slot_, self, index, value, this.callManagedSlot_slotNode_);
                    return;
                }
                if (slot instanceof TpSlot.TpSlotNative) {
                    TpSlot.TpSlotNative slot1_ = (TpSlot.TpSlotNative) slot;
                    // The native child is created and adopted through insert, so the host becomes
                    // its parent.
                    TpSlotSqAssItem.CallNativeSlotSqAssItemNode callNativeSlot_ = (TpSlotSqAssItem.CallNativeSlotSqAssItemNode) inliningTarget.insert((CallNativeSlotSqAssItemNodeGen.create()));
                    Objects.requireNonNull(callNativeSlot_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the new child's fields visible to other threads before the
                    // reference to it is published.
                    VarHandle.storeStoreFence();
                    // The field is stored before the bit is set, so a thread that sees bit 1 finds
                    // the child in place; the fast path still checks for null.
                    this.callNative_callNativeSlot_.set(inliningTarget, callNativeSlot_);
                    state_0 = state_0 | 0b10 /* add-active callNative(VirtualFrame, TpSlotNative, Object, int, Object, CallNativeSlotSqAssItemNode) */;
                    state_0_.set(inliningTarget, state_0);
                    TpSlotSqAssItem.CallSlotSqAssItemNode.callNative(frame, slot1_, self, index, value, callNativeSlot_);
                    return;
                }
                // Reached when slot is neither TpSlotManaged nor TpSlotNative, including when slot
                // is null, since instanceof is false for null.
                throw newUnsupportedSpecializationException5LLLIL(this, inliningTarget, slot, self, index, value);
            }

        }

        /**
         * Uncached form with no state: it re-checks the slot's class on each call and uses
         * uncached helper nodes.
         */
        @GeneratedBy(TpSlotSqAssItem.CallSlotSqAssItemNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSqAssItem.CallSlotSqAssItemNode implements UnadoptableNode {

            @Override
            public void execute(
                            VirtualFrame frame,
                            Node inliningTarget,
                            TpSlot slot,
                            Object self,
                            int index,
                            Object value) {
                // Marks this path as interpreter-only; compiled code that reaches it deoptimizes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlot.TpSlotManaged) {
                    TpSlot.TpSlotManaged slot_ = (TpSlot.TpSlotManaged) slot;
                    TpSlotSqAssItem.CallSlotSqAssItemNode.callManagedSlot(frame, inliningTarget, slot_, self, index, value, CallManagedSlotSqAssItemNodeGen.getUncached());
                    return;
                }
                if (slot instanceof TpSlot.TpSlotNative) {
                    TpSlot.TpSlotNative slot1_ = (TpSlot.TpSlotNative) slot;
                    TpSlotSqAssItem.CallSlotSqAssItemNode.callNative(frame, slot1_, self, index, value, CallNativeSlotSqAssItemNodeGen.getUncached());
                    return;
                }
                // Same failure as the cached form for slots of any other kind or null.
                throw newUnsupportedSpecializationException5LLLIL(this, inliningTarget, slot, self, index, value);
            }

        }
        /**
         * Builds the exception for an unmatched argument set; TruffleBoundary keeps the
         * construction out of compiled code, and the int index is boxed into the value list.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5LLLIL(Node thisNode_,
                        Object arg0Value,
                        Object arg1Value,
                        Object arg2Value,
                        int arg3Value,
                        Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        /**
         * Shared uncached instance used where no cached node is held.
         */
        @NeverDefault
        public static TpSlotSqAssItem.CallSlotSqAssItemNode getUncached() {
            return UNCACHED;
        }

        /**
         * Lists the host fields a caller must supply, in order: a 6-bit state field and five
         * references. The Inlined constructor reads them by the same indexes.
         */
        @NeverDefault
        public static TpSlotSqAssItem.CallSlotSqAssItemNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }
    }
    /**
     * Calls a native slot. execute hands callNative a thread-state node, two Python-to-native
     * converters (for self and value), an external invoke node and a result-check node, along with
     * the slot, self, a long index and value.
     */
    @GeneratedBy(TpSlotSqAssItem.CallNativeSlotSqAssItemNode.class)
    static final class CallNativeSlotSqAssItemNodeGen extends TpSlotSqAssItem.CallNativeSlotSqAssItemNode {

        /**
         * state_0_ layout: bit 0 marks the single specialization, bits 1 to 4 belong to the
         * thread-state node, and bit 5 to the external invoke node.
         */
        private static final InlineSupport.StateField STATE_0_CallNativeSlotSqAssItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Shared inlined thread-state node using bits 1 to 4 of the state of whichever node it is
         * given.
         */
        private static final PythonContext.GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                        new InlineSupport.InlinableField[]{STATE_0_CallNativeSlotSqAssItemNode_UPDATER.subUpdater(1, 4)}));
        /**
         * Shared inlined external invoke node using bit 5 and the two externalInvokeNode fields of
         * the given node.
         */
        private static final ExternalFunctionNodes.ExternalFunctionInvokeNode INLINED_EXTERNAL_INVOKE_NODE_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class,
                        new InlineSupport.InlinableField[]{STATE_0_CallNativeSlotSqAssItemNode_UPDATER.subUpdater(5, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "externalInvokeNode__field1_", Object.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "externalInvokeNode__field2_", Node.class)}));

        /**
         * Shared uncached instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 is set once the three children below have been created; the other bits are lent to
         * the inlined nodes.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Cached value for the inlined invoke node; marked CompilationFinal rather than Child, so
         * it is treated as constant data and not as a tree child.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object externalInvokeNode__field1_;
        /**
         * Child storage for the inlined invoke node.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node externalInvokeNode__field2_;

        /**
         * Separate converter nodes for self and for value, both passed to callNative.
         */
        @Node.Child private CApiTransitions.PythonToNativeNode selfToNativeNode_;
        @Node.Child private CApiTransitions.PythonToNativeNode valueToNativeNode_;
        /**
         * Result-check node passed to callNative after the external call.
         */
        @Node.Child private ExternalFunctionNodes.CheckInquiryResultNode checkResultNode_;

        private CallNativeSlotSqAssItemNodeGen() {
        }

        /**
         * Fast path that requires bit 0 and all three children to be non-null; any gap sends the
         * call to executeAndSpecialize, which builds them.
         */
        @Override
        void execute(
                        VirtualFrame frame,
                        TpSlot.TpSlotNative slot,
                        Object self,
                        long index,
                        Object value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active callNative(VirtualFrame, TpSlotNative, Object, long, Object, Node, GetThreadStateNode, PythonToNativeNode, PythonToNativeNode, ExternalFunctionInvokeNode, CheckInquiryResultNode) */) {
                CApiTransitions.PythonToNativeNode selfToNativeNode__ = this.selfToNativeNode_;
                // These null checks cover the case where a child field is read as null even though
                // bit 0 is set.
                if (selfToNativeNode__ != null) {
                    CApiTransitions.PythonToNativeNode valueToNativeNode__ = this.valueToNativeNode_;
                    if (valueToNativeNode__ != null) {
                        ExternalFunctionNodes.CheckInquiryResultNode checkResultNode__ = this.checkResultNode_;
                        if (checkResultNode__ != null) {
                            Node inliningTarget = this;
                            TpSlotSqAssItem.CallNativeSlotSqAssItemNode.callNative(frame, slot, self, index, value, inliningTarget, INLINED_GET_THREAD_STATE_NODE_, selfToNativeNode__, valueToNativeNode__, INLINED_EXTERNAL_INVOKE_NODE_, checkResultNode__);
                            return;
                        }
                    }
                }
            }
            // Invalidates compiled code before children are created and the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, slot, self, index, value);
        }

        /**
         * Creates the three children, publishing each after a store fence, then sets bit 0 and
         * makes the call. With one specialization, this runs again after the first call only if a
         * child field is read as null.
         */
        private void executeAndSpecialize(
                        VirtualFrame frame,
                        TpSlot.TpSlotNative slot,
                        Object self,
                        long index,
                        Object value) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // insert adopts the new converter so this node becomes its parent.
            CApiTransitions.PythonToNativeNode selfToNativeNode__ = (CApiTransitions.PythonToNativeNode) insert(CApiTransitions.PythonToNativeNode.create());
            Objects.requireNonNull(selfToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence before publishing lets another thread that reads the field see a fully
            // built node.
            VarHandle.storeStoreFence();
            this.selfToNativeNode_ = selfToNativeNode__;
            CApiTransitions.PythonToNativeNode valueToNativeNode__ = (CApiTransitions.PythonToNativeNode) insert(CApiTransitions.PythonToNativeNode.create());
            Objects.requireNonNull(valueToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.valueToNativeNode_ = valueToNativeNode__;
            ExternalFunctionNodes.CheckInquiryResultNode checkResultNode__ = (ExternalFunctionNodes.CheckInquiryResultNode) insert(ExternalFunctionNodesFactory.CheckInquiryResultNodeGen.create());
            Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.checkResultNode_ = checkResultNode__;
            // The bit is set last, after all three fields are stored, so a set bit means the
            // children have been stored.
            state_0 = state_0 | 0b1 /* add-active callNative(VirtualFrame, TpSlotNative, Object, long, Object, Node, GetThreadStateNode, PythonToNativeNode, PythonToNativeNode, ExternalFunctionInvokeNode, CheckInquiryResultNode) */;
            state_0_ = state_0;
            TpSlotSqAssItem.CallNativeSlotSqAssItemNode.callNative(frame, slot, self, index, value, inliningTarget, INLINED_GET_THREAD_STATE_NODE_, selfToNativeNode__, valueToNativeNode__, INLINED_EXTERNAL_INVOKE_NODE_, checkResultNode__);
        }

        /**
         * Adoptable instance; the native path of CallSlotSqAssItemNodeGen inserts one of these
         * into the host.
         */
        @NeverDefault
        public static TpSlotSqAssItem.CallNativeSlotSqAssItemNode create() {
            return new CallNativeSlotSqAssItemNodeGen();
        }

        /**
         * Shared stateless instance used by the uncached slot caller.
         */
        @NeverDefault
        public static TpSlotSqAssItem.CallNativeSlotSqAssItemNode getUncached() {
            return UNCACHED;
        }

        /**
         * Uncached variant that passes uncached helper nodes, and itself as the inlining target,
         * on every call.
         */
        @GeneratedBy(TpSlotSqAssItem.CallNativeSlotSqAssItemNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSqAssItem.CallNativeSlotSqAssItemNode implements UnadoptableNode {

            @Override
            void execute(
                            VirtualFrame frame,
                            TpSlot.TpSlotNative slot,
                            Object self,
                            long index,
                            Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                TpSlotSqAssItem.CallNativeSlotSqAssItemNode.callNative(frame, slot, self, index, value, this, PythonContext.GetThreadStateNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(),
                                ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(), ExternalFunctionNodesFactory.CheckInquiryResultNodeGen.getUncached());
            }

        }
    }
    /**
     * Calls a managed slot using four strategies: up to three per-identity cached builtin slot
     * nodes, a Python function for set when value is not NoValue, the same for delete when value
     * is NoValue, and a generic builtin call through an IndirectCallNode that replaces the cached
     * builtins.
     */
    @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
    public static final class CallManagedSlotSqAssItemNodeGen {

        /**
         * StateFields for the per-path data nodes; each data node has its own int whose bits are
         * shared by the inlined helpers bound to it.
         */
        private static final InlineSupport.StateField CALL_PYTHON_SIMPLE_SET_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_PYTHON_SIMPLE_SET_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_state_0_");
        private static final InlineSupport.StateField CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_state_0_");
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");

        /**
         * Shared uncached instance.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Inlined form; its caches live in the host through a 4-bit state and four reference
         * fields, and the heavier data lives in separate data nodes.
         */
        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSqAssItem.CallManagedSlotSqAssItemNode implements UnadoptableNode {

            /**
             * Bit 0 marks cached builtins, bit 1 generic builtin, bit 2 Python set, and bit 3
             * Python delete.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a linked list of at most three CallCachedBuiltinData entries, one per
             * distinct builtin slot object.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            /**
             * Data node for the Python set path, created the first time that path is taken.
             */
            private final InlineSupport.ReferenceField<CallPythonSimpleSetData> callPythonSimpleSet_cache;
            /**
             * Data node for the Python delete path, created the first time that path is taken.
             */
            private final InlineSupport.ReferenceField<CallPythonSimpleDelData> callPythonSimpleDel_cache;
            /**
             * Data node for the generic builtin path; setting it also clears the cached builtin
             * list.
             */
            private final InlineSupport.ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            /**
             * Raise node for the set path, bound to fields of CallPythonSimpleSetData rather than
             * of the host.
             */
            private final PRaiseNode.Lazy callPythonSimpleSet_raiseNode_;
            /**
             * Three-argument dispatcher for the set path; its storage is in
             * CallPythonSimpleSetData.
             */
            private final PythonDispatchers.TernaryPythonSlotDispatcherNode callPythonSimpleSet_callPythonFun_;
            /**
             * Raise node for the delete path, bound to fields of CallPythonSimpleDelData.
             */
            private final PRaiseNode.Lazy callPythonSimpleDel_raiseNode_;
            /**
             * Two-argument dispatcher for the delete path; its storage is in
             * CallPythonSimpleDelData.
             */
            private final PythonDispatchers.BinaryPythonSlotDispatcherNode callPythonSimpleDel_callPythonFun_;
            /**
             * Condition profile for callGenericBuiltin, stored in bits 0 and 1 of
             * CallGenericBuiltinData's state.
             */
            private final InlinedConditionProfile callGenericBuiltin_isNullFrameProfile_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class);
                // Index 0 is the 4-bit state and 1 to 4 are the data references, matching the
                // order required by inline.
                this.state_0_ = target.getState(0, 4);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPythonSimpleSet_cache = target.getReference(2, CallPythonSimpleSetData.class);
                this.callPythonSimpleDel_cache = target.getReference(3, CallPythonSimpleDelData.class);
                this.callGenericBuiltin_cache = target.getReference(4, CallGenericBuiltinData.class);
                // These helpers are bound to data-node fields, and calls pass the data node (s1_,
                // s2_ or s3_) in the inliningTarget position, so their state lives there.
                this.callPythonSimpleSet_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                        new InlineSupport.InlinableField[]{CallManagedSlotSqAssItemNodeGen.CALL_PYTHON_SIMPLE_SET_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_PYTHON_SIMPLE_SET_STATE_0_UPDATER.subUpdater(0, 1),
                                InlineSupport.ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_raiseNode__field1_", Node.class)}));
                // subUpdater(1, 8) gives the dispatcher bits 1 to 8 of the set data state, above
                // the raise node's bit 0.
                this.callPythonSimpleSet_callPythonFun_ = PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.TernaryPythonSlotDispatcherNode.class,
                        new InlineSupport.InlinableField[]{CallManagedSlotSqAssItemNodeGen.CALL_PYTHON_SIMPLE_SET_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_PYTHON_SIMPLE_SET_STATE_0_UPDATER.subUpdater(1, 8),
                                InlineSupport.ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_callPythonFun__field1_", Node.class),
                                InlineSupport.ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_callPythonFun__field2_", Node.class),
                                InlineSupport.ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_callPythonFun__field3_", Node.class)}));
                this.callPythonSimpleDel_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                        new InlineSupport.InlinableField[]{CallManagedSlotSqAssItemNodeGen.CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER.subUpdater(0, 1),
                                InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_raiseNode__field1_", Node.class)}));
                // Same split for delete: bit 0 for the raise node, bits 1 to 8 for the dispatcher.
                this.callPythonSimpleDel_callPythonFun_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class,
                        new InlineSupport.InlinableField[]{CallManagedSlotSqAssItemNodeGen.CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER.subUpdater(1, 8),
                                InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field1_", Node.class),
                                InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field2_", Node.class),
                                InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field3_", Node.class)}));
                // subUpdater(0, 2) gives the profile bits 0 and 1 of the generic data state.
                this.callGenericBuiltin_isNullFrameProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{CallManagedSlotSqAssItemNodeGen.CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 2)}));
            }

            /**
             * Tries the active paths in a fixed order: cached builtins by identity, then Python
             * set or delete, then generic builtin. ExplodeLoop unrolls the list walk in compiled
             * code, which is bounded because the list never holds more than three entries.
             */
            @Override
            @ExplodeLoop
            public void execute(
                            VirtualFrame frame,
                            Node inliningTarget,
                            TpSlot.TpSlotManaged slot,
                            Object self,
                            int index,
                            Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // Zero means no path has been chosen yet.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin(VirtualFrame, TpSlotSqAssItemBuiltin, Object, int, Object, TpSlotSqAssItemBuiltin, SqAssItemBuiltinNode) */
                                    && slot instanceof TpSlotSqAssItem.TpSlotSqAssItemBuiltin) {
                        TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> slot2_ = (TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) slot;
                        CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.get(inliningTarget);
                        // Comparison is by identity, so only the very slot object that was cached
                        // hits; an equal but distinct slot object misses.
                        while (s0_ != null) {
                            if (slot2_ == s0_.cachedSlot_) {
                                TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callCachedBuiltin(frame, slot2_, self, index, value, s0_.cachedSlot_, s0_.slotNode_);
                                return;
                            }
                            // Example: with cached slots A and B, a call with B checks A, then B,
                            // and runs B's own slotNode_.
                            s0_ = s0_.next_;
                        }
                    }
                    // Either Python bit qualifies, and the slot must be a Python slot.
                    if ((state_0 & 0b1100) != 0 /* is-active callPythonSimpleSet(VirtualFrame, Node, TpSlotSqAssItemPython, Object, int, Object, Lazy, TernaryPythonSlotDispatcherNode), callPythonSimpleDel(VirtualFrame, Node, TpSlotSqAssItemPython, Object, int, Object, Lazy, BinaryPythonSlotDispatcherNode) */
                                    && slot instanceof TpSlotSqAssItem.TpSlotSqAssItemPython) {
                        TpSlotSqAssItem.TpSlotSqAssItemPython slot_ = (TpSlotSqAssItem.TpSlotSqAssItemPython) slot;
                        if ((state_0 & 0b100) != 0 /* is-active callPythonSimpleSet(VirtualFrame, Node, TpSlotSqAssItemPython, Object, int, Object, Lazy, TernaryPythonSlotDispatcherNode) */) {
                            CallPythonSimpleSetData s1_ = this.callPythonSimpleSet_cache.get(inliningTarget);
                            // A null data node means the set path is not yet published, so the
                            // call falls through.
                            if (s1_ != null) {
                                Object value0 = (value);
                                // Any value other than NoValue takes the set call; a NoValue is
                                // left for the delete branch below.
                                if (!PGuards.isNoValue(value0)) {
                                    TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleSet(frame, s1_, slot_, self, index, value0, this.callPythonSimpleSet_raiseNode_, this.callPythonSimpleSet_callPythonFun_);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active callPythonSimpleDel(VirtualFrame, Node, TpSlotSqAssItemPython, Object, int, Object, Lazy, BinaryPythonSlotDispatcherNode) */) {
                            CallPythonSimpleDelData s2_ = this.callPythonSimpleDel_cache.get(inliningTarget);
                            if (s2_ != null) {
                                Object value1 = (value);
                                // Delete applies only when value is NoValue, the opposite guard of
                                // the set branch.
                                if (PGuards.isNoValue(value1)) {
                                    TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleDel(frame, s2_, slot_, self, index, value, this.callPythonSimpleDel_raiseNode_, this.callPythonSimpleDel_callPythonFun_);
                                    return;
                                }
                            }
                        }
                    }
                    // Generic builtin path, for builtin slots that the identity list does not
                    // hold.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericBuiltin(VirtualFrame, Node, TpSlotSqAssItemBuiltin, Object, int, Object, CallContext, InlinedConditionProfile, IndirectCallNode) */
                                    && slot instanceof TpSlotSqAssItem.TpSlotSqAssItemBuiltin) {
                        TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> slot_ = (TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) slot;
                        CallGenericBuiltinData s3_ = this.callGenericBuiltin_cache.get(inliningTarget);
                        // The call falls through on null to respecialize rather than using a
                        // missing data node.
                        if (s3_ != null) {
                            TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callGenericBuiltin(frame, s3_, slot_, self, index, value, s3_.callContext_, this.callGenericBuiltin_isNullFrameProfile_, s3_.indirectCallNode_);
                            return;
                        }
                    }
                }
                // Invalidates compiled code before changing state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, slot, self, index, value);
            }

            /**
             * Adds a path for the slot's kind. A builtin slot is added to the identity list while
             * generic is inactive and there is room; a fourth distinct slot moves the node to
             * generic. Python slots get the set or delete data node according to value. Anything
             * else throws.
             */
            private void executeAndSpecialize(
                            VirtualFrame frame,
                            Node inliningTarget,
                            TpSlot.TpSlotManaged slot,
                            Object self,
                            int index,
                            Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // Once generic is active, new builtin slots are never put back into the list.
                if ((state_0 & 0b10) == 0 /* is-not-active callGenericBuiltin(VirtualFrame, Node, TpSlotSqAssItemBuiltin, Object, int, Object, CallContext, InlinedConditionProfile, IndirectCallNode) */
                                && slot instanceof TpSlotSqAssItem.TpSlotSqAssItemBuiltin) {
                    TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> slot2_ = (TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) slot;
                    // retried when another thread replaced the cache list concurrently
                    while (true) {
                        // Counts entries passed; when the slot is not found it equals the list
                        // length.
                        int count3_ = 0;
                        // Volatile read so the compareAndSet below compares against the latest
                        // head.
                        CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.getVolatile(inliningTarget);
                        CallCachedBuiltinData s0_original = s0_;
                        while (s0_ != null) {
                            if (slot2_ == s0_.cachedSlot_) {
                                break;
                            }
                            s0_ = s0_.next_;
                            count3_++;
                        }
                        // A new entry is added only when the slot is missing and fewer than three
                        // entries exist. Example: a list holding A, B and C with slot D gives
                        // count 3, so nothing is added and control drops to the later branches.
                        if (s0_ == null && count3_ < 3) {
                            // The new entry points at the old head, so it is prepended.
                            s0_ = inliningTarget.insert(new CallCachedBuiltinData(s0_original));
                            s0_.cachedSlot_ = slot2_;
                            // The slot builds its own node, which the entry adopts.
                            s0_.slotNode_ = (TpSlotSqAssItem.SqAssItemBuiltinNode) s0_.insert((s0_.cachedSlot_.createSlotNode()));
                            // If another thread replaced the head meanwhile, the new entry is
                            // discarded and the search starts again on the fresh list.
                            if (!callCachedBuiltin_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active callCachedBuiltin(VirtualFrame, TpSlotSqAssItemBuiltin, Object, int, Object, TpSlotSqAssItemBuiltin, SqAssItemBuiltinNode) */;
                            // The bit is set only after the entry has been published by the
                            // compare-and-set.
                            state_0_.set(inliningTarget, state_0);
                        }
                        // s0_ is non-null when the slot was found or just added; null here means
                        // the list is full.
                        if (s0_ != null) {
                            TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callCachedBuiltin(frame, slot2_, self, index, value, s0_.cachedSlot_, s0_.slotNode_);
                            return;
                        }
                        // Full list: control continues to the Python and generic branches.
                        break;
                    }
                }
                // For a Python slot exactly one of the next two branches runs, since their guards
                // on value are opposite.
                if (slot instanceof TpSlotSqAssItem.TpSlotSqAssItemPython) {
                    TpSlotSqAssItem.TpSlotSqAssItemPython slot_ = (TpSlotSqAssItem.TpSlotSqAssItemPython) slot;
                    Object value0 = (value);
                    if (!PGuards.isNoValue(value0)) {
                        // A new data node is created and stored each time this branch runs,
                        // replacing any earlier one.
                        CallPythonSimpleSetData s1_ = ((CallPythonSimpleSetData) inliningTarget.insert((new CallPythonSimpleSetData())));
                        // The fence publishes the fully built data node before the reference
                        // becomes visible.
                        VarHandle.storeStoreFence();
                        this.callPythonSimpleSet_cache.set(inliningTarget, s1_);
                        state_0 = state_0 | 0b100 /* add-active callPythonSimpleSet(VirtualFrame, Node, TpSlotSqAssItemPython, Object, int, Object, Lazy, TernaryPythonSlotDispatcherNode) */;
                        state_0_.set(inliningTarget, state_0);
                        TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleSet(frame, s1_, slot_, self, index, value0, this.callPythonSimpleSet_raiseNode_, this.callPythonSimpleSet_callPythonFun_);
                        return;
                    }
                    if (PGuards.isNoValue(value0)) {
                        // Delete data node, built and published the same way as the set one.
                        CallPythonSimpleDelData s2_ = ((CallPythonSimpleDelData) inliningTarget.insert((new CallPythonSimpleDelData())));
                        VarHandle.storeStoreFence();
                        this.callPythonSimpleDel_cache.set(inliningTarget, s2_);
                        state_0 = state_0 | 0b1000 /* add-active callPythonSimpleDel(VirtualFrame, Node, TpSlotSqAssItemPython, Object, int, Object, Lazy, BinaryPythonSlotDispatcherNode) */;
                        state_0_.set(inliningTarget, state_0);
                        TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleDel(frame, s2_, slot_, self, index, value0, this.callPythonSimpleDel_raiseNode_, this.callPythonSimpleDel_callPythonFun_);
                        return;
                    }
                }
                // Generic builtin, reached for builtin slots when the list is full or generic is
                // already active.
                if (slot instanceof TpSlotSqAssItem.TpSlotSqAssItemBuiltin) {
                    TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> slot3_ = (TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) slot;
                    CallGenericBuiltinData s3_ = ((CallGenericBuiltinData) inliningTarget.insert((new CallGenericBuiltinData())));
                    // Call context and indirect call node are adopted by the data node, not the
                    // host.
                    ExecutionContext.CallContext callContext0 = (((ExecutionContext.CallContext) s3_.insert((ExecutionContext.CallContext.create()))));
                    Objects.requireNonNull(callContext0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.callContext_ = callContext0;
                    s3_.indirectCallNode_ = ((IndirectCallNode) s3_.insert((IndirectCallNode.create())));
                    VarHandle.storeStoreFence();
                    // Generic data is published first, then the cached list is dropped; with bit 0
                    // cleared, the fast path no longer walks it.
                    this.callGenericBuiltin_cache.set(inliningTarget, s3_);
                    this.callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe /* remove-active callCachedBuiltin(VirtualFrame, TpSlotSqAssItemBuiltin, Object, int, Object, TpSlotSqAssItemBuiltin, SqAssItemBuiltinNode) */;
                    state_0 = state_0 | 0b10 /* add-active callGenericBuiltin(VirtualFrame, Node, TpSlotSqAssItemBuiltin, Object, int, Object, CallContext, InlinedConditionProfile, IndirectCallNode) */;
                    state_0_.set(inliningTarget, state_0);
                    TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callGenericBuiltin(frame, s3_, slot3_, self, index, value, s3_.callContext_, this.callGenericBuiltin_isNullFrameProfile_, s3_.indirectCallNode_);
                    return;
                }
                // Reached for a managed slot that is neither a Python nor a builtin slot of this
                // kind.
                throw newUnsupportedSpecializationException5LLLIL(this, inliningTarget, slot, self, index, value);
            }

        }

        /**
         * Uncached form: repeats the type tests on every call and uses uncached helpers. With no
         * list, builtin slots always take the generic call.
         */
        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSqAssItem.CallManagedSlotSqAssItemNode implements UnadoptableNode {

            @Override
            public void execute(
                            VirtualFrame frame,
                            Node inliningTarget,
                            TpSlot.TpSlotManaged slot,
                            Object self,
                            int index,
                            Object value) {
                // Interpreter-only path; compiled code reaching it deoptimizes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlotSqAssItem.TpSlotSqAssItemPython) {
                    TpSlotSqAssItem.TpSlotSqAssItemPython slot_ = (TpSlotSqAssItem.TpSlotSqAssItemPython) slot;
                    Object value0 = (value);
                    if (!PGuards.isNoValue(value0)) {
                        TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleSet(frame, inliningTarget, slot_, self, index, value0, PRaiseNode.Lazy.getUncached(), PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                    if (PGuards.isNoValue(value0)) {
                        TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleDel(frame, inliningTarget, slot_, self, index, value, PRaiseNode.Lazy.getUncached(), PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                }
                if (slot instanceof TpSlotSqAssItem.TpSlotSqAssItemBuiltin) {
                    TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> slot_ = (TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) slot;
                    TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callGenericBuiltin(frame, inliningTarget, slot_, self, index, value, ExecutionContext.CallContext.getUncached(), InlinedConditionProfile.getUncached(), IndirectCallNode.getUncached());
                    return;
                }
                // Same exception as the cached form for other slot kinds.
                throw newUnsupportedSpecializationException5LLLIL(this, inliningTarget, slot, self, index, value);
            }

        }

        /**
         * One entry of the identity cache list, pairing a slot object with the node it created;
         * next_ is a Child, so the whole chain is adopted into the tree.
         */
        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CallCachedBuiltinData next_;
            /**
             * CompilationFinal lets compiled code treat the cached slot as a constant in the
             * identity check.
             */
            @CompilerDirectives.CompilationFinal TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> cachedSlot_;
            @Node.Child TpSlotSqAssItem.SqAssItemBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }
        /**
         * Storage for the set path's inlined raise and dispatcher nodes; its int state is split
         * between them, with bit 0 for raise and bits 1 to 8 for the dispatcher.
         */
        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class CallPythonSimpleSetData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPythonSimpleSet_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleSet_raiseNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleSet_callPythonFun__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleSet_callPythonFun__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleSet_callPythonFun__field3_;

            CallPythonSimpleSetData() {
            }

            /**
             * Lookup with access to this class's private fields, needed to build the StateField
             * and ReferenceFields in the static initializers.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Storage for the delete path's raise and dispatcher nodes, with the same bit split as the
         * set data node.
         */
        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class CallPythonSimpleDelData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPythonSimpleDel_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_raiseNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_callPythonFun__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_callPythonFun__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_callPythonFun__field3_;

            CallPythonSimpleDelData() {
            }

            /**
             * Lookup giving access to the private fields of this class for the field descriptors.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holds the call context and indirect call node of the generic builtin path, plus the
         * profile's two state bits.
         */
        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericBuiltin_state_0_;
            @Node.Child ExecutionContext.CallContext callContext_;
            @Node.Child IndirectCallNode indirectCallNode_;

            CallGenericBuiltinData() {
            }

            /**
             * Lookup used to build the StateField for callGenericBuiltin_state_0_.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Builds the exception for an unmatched argument set outside compiled code; the int index
         * is boxed into the value list.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5LLLIL(Node thisNode_,
                        Object arg0Value,
                        Object arg1Value,
                        Object arg2Value,
                        int arg3Value,
                        Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        /**
         * Shared uncached instance used by the uncached slot caller.
         */
        @NeverDefault
        public static TpSlotSqAssItem.CallManagedSlotSqAssItemNode getUncached() {
            return UNCACHED;
        }

        /**
         * Required host fields: a 4-bit state and four references, in the order the Inlined
         * constructor reads them. CallSlotSqAssItemNodeGen supplies its bits 2 to 5 and its
         * reference fields 1 to 4.
         */
        @NeverDefault
        public static TpSlotSqAssItem.CallManagedSlotSqAssItemNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }
    }
}
