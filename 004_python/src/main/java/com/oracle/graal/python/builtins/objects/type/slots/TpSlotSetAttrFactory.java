/*
 * Routes a setattr/delattr request on an object to the type slot that implements it. The two outer
 * dispatch nodes test whether the slot is managed or native. A managed slot goes to
 * CallManagedSlotSetAttrNode, which picks a per-slot cached builtin node, a Python set or delete
 * call, or a generic builtin call. A native slot goes to CallNativeSlotSetAttrNode, which builds
 * its conversion and invoke helpers on first use. Each specialized node keeps bits that record
 * which paths it has seen: a call first tries the recorded paths, and otherwise reaches
 * executeAndSpecialize, which sets a bit, creates caches and makes the call. Inlined variants keep
 * those bits and caches in fields of the host `node` supplied through an InlineTarget, and
 * uncached variants repeat the type tests on every call.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the factories for the four slot-calling node kinds. The dispatch factories nest the
 * managed-slot node's state inside their own, so all four work as one unit.
 */
@GeneratedBy(TpSlotSetAttr.class)
public final class TpSlotSetAttrFactory {

    /**
     * Factory for the dispatch node whose attribute name is already a TruffleString. It offers a
     * shared uncached instance and an inlined form that stores its state in the caller's fields.
     */
    @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrNode.class)
    public static final class CallSlotSetAttrNodeGen {

        /**
         * One stateless instance serves every uncached caller, because Uncached keeps no fields.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Runs behind a TruffleBoundary so that building the exception and its argument array
         * stays out of compiled code. The null stands for the array of supplied child nodes,
         * followed by the six argument values.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException6(Node thisNode_, Object node, Object slots, Object slot, Object self, Object name, Object value) {
            return new UnsupportedSpecializationException(thisNode_, null, node, slots, slot, self, name, value);
        }

        @NeverDefault
        public static TpSlotSetAttr.CallSlotSetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * The required fields must match the layout used by Inlined: 6 state bits, then five Node
         * references. Bits 0 and 1 belong to this node, and bits 2 to 5 are handed to the nested
         * managed node. References 1 to 4 belong to the nested managed node, and reference 5 holds
         * the native-slot node.
         */
        @NeverDefault
        public static TpSlotSetAttr.CallSlotSetAttrNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Stateless apart from accessors into the host node. Every read and write goes through the
         * `node` argument, so one Inlined instance can serve many host nodes.
         */
        @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSetAttr.CallSlotSetAttrNode implements UnadoptableNode {

            /**
             * Bit 0 is set once a managed slot has been dispatched, and bit 1 once a native slot
             * has been dispatched. Bits 2 to 5 hold the nested managed node's state.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * References 1 to 4 are not read by this node except in the validate assertions. They
             * exist so the nested inlined managed node can keep its four specialization caches in
             * the host.
             */
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field1_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field2_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field3_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field4_;
            /**
             * Stays null until the first native slot reaches executeAndSpecialize, which creates
             * the node, adopts it under the host and stores it here.
             */
            private final InlineSupport.ReferenceField<TpSlotSetAttr.CallNativeSlotSetAttrNode> callNative_callNativeSlot_;
            /**
             * Built once in the constructor over state bits 2 to 5 and references 1 to 4, so its
             * state shares the host's state word with this node's two bits.
             */
            private final TpSlotSetAttr.CallManagedSlotSetAttrNode callManagedSlot_slotNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(TpSlotSetAttr.CallSlotSetAttrNode.class);

                // Reads 6 bits starting at the first required field, which matches the bits = 6
                // declared on inline().
                this.state_0_ = target.getState(0, 6);
                this.callManagedSlot_slotNode__field1_ = target.getReference(1, Node.class);
                this.callManagedSlot_slotNode__field2_ = target.getReference(2, Node.class);
                this.callManagedSlot_slotNode__field3_ = target.getReference(3, Node.class);
                this.callManagedSlot_slotNode__field4_ = target.getReference(4, Node.class);
                this.callNative_callNativeSlot_ = target.getReference(5, TpSlotSetAttr.CallNativeSlotSetAttrNode.class);
                // subUpdater(2, 4) shifts the nested node's bits. For example, its bit 0 (cached
                // builtin) lands on host bit 2, and its bit 3 (Python delete) lands on host bit 5.
                // Widening this node's own bits would require moving that offset.
                this.callManagedSlot_slotNode_ = CallManagedSlotSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSetAttr.CallManagedSlotSetAttrNode.class, state_0_.subUpdater(2, 4), callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_));
            }

            /**
             * Fast path: it takes a branch only when that branch's bit is already set, so compiled
             * code keeps only the slot kinds seen so far. Any other case deoptimizes and
             * specializes.
             */
            @Override
            void executeImpl(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, TruffleString name, Object value) {
                int state_0 = state_0_.get(node);
                // A zero in both low bits means nothing has been specialized yet. Bits 2 to 5
                // belong to the nested node and are deliberately left out of this mask.
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && slot instanceof TpSlot.TpSlotManaged) {
                        TpSlot.TpSlotManaged managedSlot = (TpSlot.TpSlotManaged) slot;
                        assert InlineSupport.validate(node, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_);
                        TpSlotSetAttr.CallSlotSetAttrNode.callManagedSlot(frame, node, slots, managedSlot, self, name, value, this.callManagedSlot_slotNode_);
                        return;
                    }
                    // The reference is checked for null even when bit 1 is set. If it is still
                    // unset, the call falls through to executeAndSpecialize instead of passing a
                    // null node to callNative.
                    if ((state_0 & 0b10) != 0 && slot instanceof TpSlot.TpSlotNative) {
                        TpSlot.TpSlotNative nativeSlot = (TpSlot.TpSlotNative) slot;
                        TpSlotSetAttr.CallNativeSlotSetAttrNode callNativeSlot_ = this.callNative_callNativeSlot_.get(node);
                        if (callNativeSlot_ != null) {
                            TpSlotSetAttr.CallSlotSetAttrNode.callNative(frame, slots, nativeSlot, self, name, value, callNativeSlot_);
                            return;
                        }
                    }
                }
                // Invalidates compiled code before the state changes, so that recompilation sees
                // the new bits. Without it, compiled code would keep running with the old
                // assumptions.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, slots, slot, self, name, value);
            }

            /**
             * Checks the managed case before the native case. Each branch records its bit and then
             * performs the call, so the current call never needs a second dispatch.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, TruffleString name, Object value) {
                int state_0 = state_0_.get(node);
                if (slot instanceof TpSlot.TpSlotManaged) {
                    TpSlot.TpSlotManaged managedSlot = (TpSlot.TpSlotManaged) slot;
                    // The bit is stored before the call. If the managed call throws, later calls
                    // still take the fast path.
                    state_0 = state_0 | 0b1;
                    state_0_.set(node, state_0);
                    assert InlineSupport.validate(node, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_);
                    TpSlotSetAttr.CallSlotSetAttrNode.callManagedSlot(frame, node, slots, managedSlot, self, name, value, this.callManagedSlot_slotNode_);
                    return;
                } else {
                    if (slot instanceof TpSlot.TpSlotNative) {
                        TpSlot.TpSlotNative nativeSlot = (TpSlot.TpSlotNative) slot;
                        // Adopts a fresh native-slot node under the host `node`, not under this
                        // Inlined instance, which cannot be adopted.
                        TpSlotSetAttr.CallNativeSlotSetAttrNode callNativeSlot_ = (TpSlotSetAttr.CallNativeSlotSetAttrNode) node.insert((CallNativeSlotSetAttrNodeGen.create()));
                        Objects.requireNonNull(callNativeSlot_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the fully built child visible before its reference is
                        // published, and the reference is published before bit 1. A reader that
                        // sees the bit therefore finds either a complete node or null.
                        VarHandle.storeStoreFence();
                        this.callNative_callNativeSlot_.set(node, callNativeSlot_);
                        state_0 = state_0 | 0b10;
                        state_0_.set(node, state_0);
                        TpSlotSetAttr.CallSlotSetAttrNode.callNative(frame, slots, nativeSlot, self, name, value, callNativeSlot_);
                        return;
                    } else {
                        // A slot that is neither managed nor native has no handler here. The
                        // exception carries all six arguments for diagnosis.
                        throw CallSlotSetAttrNodeGen.newUnsupportedSpecializationException6(this, node, slots, slot, self, name, value);
                    }
                }
            }

        }

        /**
         * Used when no cached node tree exists. It has no state, so it tests the slot kind on
         * every call and hands uncached helper nodes to the same static call methods.
         */
        @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSetAttr.CallSlotSetAttrNode implements UnadoptableNode {

            @Override
            void executeImpl(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, TruffleString name, Object value) {
                // Keeps this path out of compiled code, which suits an uncached node that
                // re-checks everything on each call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlot.TpSlotManaged) {
                    TpSlot.TpSlotManaged managedSlot = (TpSlot.TpSlotManaged) slot;
                    // The managed helper is the uncached singleton, so its own sub-dispatch also
                    // re-runs its type tests on every call.
                    TpSlotSetAttr.CallSlotSetAttrNode.callManagedSlot(frame, node, slots, managedSlot, self, name, value, CallManagedSlotSetAttrNodeGen.getUncached());
                    return;
                }
                if (slot instanceof TpSlot.TpSlotNative) {
                    TpSlot.TpSlotNative nativeSlot = (TpSlot.TpSlotNative) slot;
                    // Native slots use the uncached native node, which builds no child nodes and
                    // relies on uncached helpers.
                    TpSlotSetAttr.CallSlotSetAttrNode.callNative(frame, slots, nativeSlot, self, name, value, CallNativeSlotSetAttrNodeGen.getUncached());
                    return;
                }
                // Reached only when the slot is neither TpSlotManaged nor TpSlotNative.
                throw CallSlotSetAttrNodeGen.newUnsupportedSpecializationException6(this, node, slots, slot, self, name, value);
            }

        }
    }

    /**
     * Same dispatch as CallSlotSetAttrNodeGen, with the same 6-bit state and five references, but
     * it accepts the attribute name as any Object. Only the name's declared type differs along the
     * whole path.
     */
    @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrONode.class)
    public static final class CallSlotSetAttrONodeGen {

        /**
         * Shared stateless uncached instance for the Object-name variant.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Kept behind a TruffleBoundary so exception construction stays off the compiled path. It
         * carries the six call arguments.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException6(Node thisNode_, Object node, Object slots, Object slot, Object self, Object name, Object value) {
            return new UnsupportedSpecializationException(thisNode_, null, node, slots, slot, self, name, value);
        }

        @NeverDefault
        public static TpSlotSetAttr.CallSlotSetAttrONode getUncached() {
            return UNCACHED;
        }

        /**
         * Declares the same field layout as the TruffleString variant: 6 state bits, four
         * references for the nested managed node, and one for the native node.
         */
        @NeverDefault
        public static TpSlotSetAttr.CallSlotSetAttrONode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrONode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSetAttr.CallSlotSetAttrONode implements UnadoptableNode {

            /**
             * Bit 0 marks the managed path and bit 1 the native path. Bits 2 to 5 belong to the
             * nested managed node.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field1_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field2_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field3_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field4_;
            /**
             * Holds the lazily created native-slot node and stays null until a native slot has
             * been seen.
             */
            private final InlineSupport.ReferenceField<TpSlotSetAttr.CallNativeSlotSetAttrNode> callNative_callNativeSlot_;
            private final TpSlotSetAttr.CallManagedSlotSetAttrNode callManagedSlot_slotNode_;

            /**
             * Wires the state word and the five references from the target, in the order declared
             * on inline().
             */
            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(TpSlotSetAttr.CallSlotSetAttrONode.class);

                this.state_0_ = target.getState(0, 6);
                this.callManagedSlot_slotNode__field1_ = target.getReference(1, Node.class);
                this.callManagedSlot_slotNode__field2_ = target.getReference(2, Node.class);
                this.callManagedSlot_slotNode__field3_ = target.getReference(3, Node.class);
                this.callManagedSlot_slotNode__field4_ = target.getReference(4, Node.class);
                this.callNative_callNativeSlot_ = target.getReference(5, TpSlotSetAttr.CallNativeSlotSetAttrNode.class);
                // The nested managed node receives host bits 2 to 5, so its four specialization
                // bits never overlap bits 0 and 1 here.
                this.callManagedSlot_slotNode_ = CallManagedSlotSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSetAttr.CallManagedSlotSetAttrNode.class, state_0_.subUpdater(2, 4), callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_));
            }

            /**
             * Because the name is an untyped Object, the nested managed node's Object overload is
             * reached. That overload only uses the per-slot builtin cache when the name is a
             * TruffleString.
             */
            @Override
            void executeImpl(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, Object name, Object value) {
                int state_0 = state_0_.get(node);
                // Tests only this node's own two bits. The nested node's bits are checked inside
                // its own execute.
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && slot instanceof TpSlot.TpSlotManaged) {
                        TpSlot.TpSlotManaged managedSlot = (TpSlot.TpSlotManaged) slot;
                        assert InlineSupport.validate(node, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_);
                        TpSlotSetAttr.CallSlotSetAttrONode.callManagedSlot(frame, node, slots, managedSlot, self, name, value, this.callManagedSlot_slotNode_);
                        return;
                    }
                    // Requires both the native bit and a non-null stored node before calling, and
                    // otherwise respecializes.
                    if ((state_0 & 0b10) != 0 && slot instanceof TpSlot.TpSlotNative) {
                        TpSlot.TpSlotNative nativeSlot = (TpSlot.TpSlotNative) slot;
                        TpSlotSetAttr.CallNativeSlotSetAttrNode callNativeSlot_ = this.callNative_callNativeSlot_.get(node);
                        if (callNativeSlot_ != null) {
                            TpSlotSetAttr.CallSlotSetAttrONode.callNative(frame, slots, nativeSlot, self, name, value, callNativeSlot_);
                            return;
                        }
                    }
                }
                // Deoptimizes before changing state so compiled code is rebuilt with the new
                // specialization.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, slots, slot, self, name, value);
            }

            /**
             * Managed slots are handled first, then native ones. Each branch records its bit
             * before delegating.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, Object name, Object value) {
                int state_0 = state_0_.get(node);
                if (slot instanceof TpSlot.TpSlotManaged) {
                    TpSlot.TpSlotManaged managedSlot = (TpSlot.TpSlotManaged) slot;
                    state_0 = state_0 | 0b1;
                    state_0_.set(node, state_0);
                    assert InlineSupport.validate(node, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_);
                    TpSlotSetAttr.CallSlotSetAttrONode.callManagedSlot(frame, node, slots, managedSlot, self, name, value, this.callManagedSlot_slotNode_);
                    return;
                } else {
                    if (slot instanceof TpSlot.TpSlotNative) {
                        TpSlot.TpSlotNative nativeSlot = (TpSlot.TpSlotNative) slot;
                        // The native node is adopted under the host node because Inlined itself is
                        // unadoptable.
                        TpSlotSetAttr.CallNativeSlotSetAttrNode callNativeSlot_ = (TpSlotSetAttr.CallNativeSlotSetAttrNode) node.insert((CallNativeSlotSetAttrNodeGen.create()));
                        Objects.requireNonNull(callNativeSlot_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Publishes the constructed child before storing the reference, and stores
                        // the reference before setting bit 1.
                        VarHandle.storeStoreFence();
                        this.callNative_callNativeSlot_.set(node, callNativeSlot_);
                        state_0 = state_0 | 0b10;
                        state_0_.set(node, state_0);
                        TpSlotSetAttr.CallSlotSetAttrONode.callNative(frame, slots, nativeSlot, self, name, value, callNativeSlot_);
                        return;
                    } else {
                        // Any other slot kind has no handler and reports the call's arguments.
                        throw CallSlotSetAttrONodeGen.newUnsupportedSpecializationException6(this, node, slots, slot, self, name, value);
                    }
                }
            }

        }

        /**
         * The state-free fallback for the Object-name variant, dispatching on the slot kind on
         * every call.
         */
        @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrONode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSetAttr.CallSlotSetAttrONode implements UnadoptableNode {

            @Override
            void executeImpl(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, Object name, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlot.TpSlotManaged) {
                    TpSlot.TpSlotManaged managedSlot = (TpSlot.TpSlotManaged) slot;
                    // Uses the uncached managed node, which never consults a per-slot builtin
                    // cache.
                    TpSlotSetAttr.CallSlotSetAttrONode.callManagedSlot(frame, node, slots, managedSlot, self, name, value, CallManagedSlotSetAttrNodeGen.getUncached());
                    return;
                }
                if (slot instanceof TpSlot.TpSlotNative) {
                    TpSlot.TpSlotNative nativeSlot = (TpSlot.TpSlotNative) slot;
                    TpSlotSetAttr.CallSlotSetAttrONode.callNative(frame, slots, nativeSlot, self, name, value, CallNativeSlotSetAttrNodeGen.getUncached());
                    return;
                }
                // Neither slot kind matched, so the call fails with the full argument list.
                throw CallSlotSetAttrONodeGen.newUnsupportedSpecializationException6(this, node, slots, slot, self, name, value);
            }

        }
    }

    /**
     * A regular adopted node with one specialization. All of its child helpers are created
     * together on the first call and then reused for every native slot call through this node.
     */
    @GeneratedBy(TpSlotSetAttr.CallNativeSlotSetAttrNode.class)
    static final class CallNativeSlotSetAttrNodeGen extends TpSlotSetAttr.CallNativeSlotSetAttrNode {

        /**
         * The updater reaches the private state_0_ field through this class's lookup. The inlined
         * helpers below each claim a slice of that field.
         */
        private static final InlineSupport.StateField STATE_0_CallNativeSlotSetAttrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The thread-state helper keeps its state in bits 1 to 4 of state_0_. Bit 0 is this node's
         * own "initialized" bit.
         */
        private static final PythonContext.GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, STATE_0_CallNativeSlotSetAttrNode_UPDATER.subUpdater(1, 4)));
        /**
         * The condition profile takes bits 5 and 6, two bits that follow the thread-state slice
         * directly.
         */
        private static final InlinedConditionProfile INLINED_IS_SET_ATTR_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CallNativeSlotSetAttrNode_UPDATER.subUpdater(5, 2)));
        /**
         * The external-invoke helper takes bit 7 plus the two reference fields named here.
         * Together with the earlier helpers, state_0_ uses bits 0 through 7.
         */
        private static final ExternalFunctionNodes.ExternalFunctionInvokeNode INLINED_EXTERNAL_INVOKE_NODE_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class, STATE_0_CallNativeSlotSetAttrNode_UPDATER.subUpdater(7, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "externalInvokeNode__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "externalInvokeNode__field2_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 is set once every child below has been created. The higher bits belong to the
         * inlined helpers and must not be changed here.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Six child nodes are created in order in executeAndSpecialize and passed to callNative on
         * every call. A null child sends the call back to specialization.
         */
        @Node.Child private CExtNodes.AsCharPointerNode asCharPointerNode_;
        @Node.Child private CStructAccess.FreeNode freeNode_;
        /**
         * Three separate PythonToNativeNode children exist, one each for name, self and value, so
         * each argument keeps its own specialization profile.
         */
        @Node.Child private CApiTransitions.PythonToNativeNode nameToNativeNode_;
        @Node.Child private CApiTransitions.PythonToNativeNode selfToNativeNode_;
        @Node.Child private CApiTransitions.PythonToNativeNode valueToNativeNode_;
        /**
         * These two fields are accessed only through the reference updaters of the inlined
         * external-invoke helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object externalInvokeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node externalInvokeNode__field2_;
        @Node.Child private ExternalFunctionNodes.CheckInquiryResultNode checkResultNode_;

        private CallNativeSlotSetAttrNodeGen() {
        }

        /**
         * Fast path: it needs bit 0 and all six children to be non-null. If any check fails, it
         * deoptimizes and rebuilds the children.
         */
        @Override
        void execute(VirtualFrame frame, TpSlots slots, TpSlot.TpSlotNative slot, Object self, Object name, Object value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0) {
                CExtNodes.AsCharPointerNode asCharPointerNode__ = this.asCharPointerNode_;
                if (asCharPointerNode__ != null) {
                    CStructAccess.FreeNode freeNode__ = this.freeNode_;
                    if (freeNode__ != null) {
                        CApiTransitions.PythonToNativeNode nameToNativeNode__ = this.nameToNativeNode_;
                        if (nameToNativeNode__ != null) {
                            CApiTransitions.PythonToNativeNode selfToNativeNode__ = this.selfToNativeNode_;
                            if (selfToNativeNode__ != null) {
                                CApiTransitions.PythonToNativeNode valueToNativeNode__ = this.valueToNativeNode_;
                                if (valueToNativeNode__ != null) {
                                    ExternalFunctionNodes.CheckInquiryResultNode checkResultNode_1 = this.checkResultNode_;
                                    if (checkResultNode_1 != null) {
                                        // The inlined helpers store their state in this node's own
                                        // fields, so this node itself is passed as their inlining
                                        // target.
                                        Node inliningTarget = this;
                                        TpSlotSetAttr.CallNativeSlotSetAttrNode.callNative(frame, slots, slot, self, name, value, inliningTarget, INLINED_GET_THREAD_STATE_NODE_, INLINED_IS_SET_ATTR_PROFILE_, asCharPointerNode__, freeNode__, nameToNativeNode__, selfToNativeNode__, valueToNativeNode__, INLINED_EXTERNAL_INVOKE_NODE_, checkResultNode_1);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Invalidates compiled code before creating children, so the new tree is compiled
            // afresh.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, slots, slot, self, name, value);
        }

        /**
         * Creates and adopts each child, fencing before each field store so a reader never sees a
         * partially built child. Bit 0 is set only after all six are stored. The call then runs
         * with the local references, not with fresh field reads.
         */
        private void executeAndSpecialize(VirtualFrame frame, TpSlots slots, TpSlot.TpSlotNative slot, Object self, Object name, Object value) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            CExtNodes.AsCharPointerNode asCharPointerNode__ = (CExtNodes.AsCharPointerNode) this.insert((CExtNodesFactory.AsCharPointerNodeGen.create()));
            Objects.requireNonNull(asCharPointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            asCharPointerNode_ = asCharPointerNode__;
            CStructAccess.FreeNode freeNode__ = (CStructAccess.FreeNode) this.insert((CStructAccess.FreeNode.create()));
            Objects.requireNonNull(freeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            freeNode_ = freeNode__;
            CApiTransitions.PythonToNativeNode nameToNativeNode__ = (CApiTransitions.PythonToNativeNode) this.insert((CApiTransitions.PythonToNativeNode.create()));
            Objects.requireNonNull(nameToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            nameToNativeNode_ = nameToNativeNode__;
            CApiTransitions.PythonToNativeNode selfToNativeNode__ = (CApiTransitions.PythonToNativeNode) this.insert((CApiTransitions.PythonToNativeNode.create()));
            Objects.requireNonNull(selfToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            selfToNativeNode_ = selfToNativeNode__;
            CApiTransitions.PythonToNativeNode valueToNativeNode__ = (CApiTransitions.PythonToNativeNode) this.insert((CApiTransitions.PythonToNativeNode.create()));
            Objects.requireNonNull(valueToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            valueToNativeNode_ = valueToNativeNode__;
            ExternalFunctionNodes.CheckInquiryResultNode checkResultNode_1 = (ExternalFunctionNodes.CheckInquiryResultNode) this.insert((ExternalFunctionNodesFactory.CheckInquiryResultNodeGen.create()));
            Objects.requireNonNull(checkResultNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            checkResultNode_ = checkResultNode_1;
            // Setting the bit last means the fast path only relies on the bit once every child
            // field has been written.
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            // The static helpers, the six children and this node as target are passed in the same
            // argument order that the fast path uses.
            TpSlotSetAttr.CallNativeSlotSetAttrNode.callNative(frame, slots, slot, self, name, value, inliningTarget, INLINED_GET_THREAD_STATE_NODE_, INLINED_IS_SET_ATTR_PROFILE_, asCharPointerNode__, freeNode__, nameToNativeNode__, selfToNativeNode__, valueToNativeNode__, INLINED_EXTERNAL_INVOKE_NODE_, checkResultNode_1);
            return;
        }

        /**
         * Each call returns a new, unadopted node. Callers adopt it with insert, as the dispatch
         * nodes above do.
         */
        @NeverDefault
        public static TpSlotSetAttr.CallNativeSlotSetAttrNode create() {
            return new CallNativeSlotSetAttrNodeGen();
        }

        /**
         * Returns the shared stateless instance used by the uncached dispatch nodes.
         */
        @NeverDefault
        public static TpSlotSetAttr.CallNativeSlotSetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * Calls callNative with uncached singletons for every helper, including three uses of the
         * same uncached PythonToNativeNode. It passes itself as the inlining target, since
         * uncached helpers keep no state there.
         */
        @GeneratedBy(TpSlotSetAttr.CallNativeSlotSetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSetAttr.CallNativeSlotSetAttrNode implements UnadoptableNode {

            @Override
            void execute(VirtualFrame frame, TpSlots slots, TpSlot.TpSlotNative slot, Object self, Object name, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Helper arguments line up one-for-one with the cached call: thread state,
                // profile, char-pointer conversion, free, name/self/value conversion, external
                // invoke and result check.
                TpSlotSetAttr.CallNativeSlotSetAttrNode.callNative(frame, slots, slot, self, name, value, this, PythonContext.GetThreadStateNode.getUncached(), InlinedConditionProfile.getUncached(), CExtNodes.AsCharPointerNode.getUncached(), CStructAccessFactory.FreeNodeGen.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(), ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(), ExternalFunctionNodesFactory.CheckInquiryResultNodeGen.getUncached());
            }

        }
    }

    /**
     * Dispatches a managed slot to one of four paths, each with its own bit. Bit 0 is a per-slot
     * cached builtin node, bit 1 a generic builtin call, bit 2 a Python set call, and bit 3 a
     * Python delete call. The Python and generic paths keep their helpers' state inside small data
     * nodes, not in the host's 4 bits.
     */
    @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
    public static final class CallManagedSlotSetAttrNodeGen {

        /**
         * Each updater targets a private int inside one data node, reached through that class's
         * lookup_. Each specialization's inlined helpers thus get their own state word.
         */
        private static final InlineSupport.StateField CALL_PYTHON_SIMPLE_SET_CALL_MANAGED_SLOT_SET_ATTR_NODE_CALL_PYTHON_SIMPLE_SET_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_state_0_");
        private static final InlineSupport.StateField CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_SET_ATTR_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_state_0_");
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_SET_ATTR_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Keeps exception construction off the compiled path. It carries five values, because the
         * managed node has no slots argument.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_, Object node, Object slot, Object self, Object name, Object value) {
            return new UnsupportedSpecializationException(thisNode_, null, node, slot, self, name, value);
        }

        @NeverDefault
        public static TpSlotSetAttr.CallManagedSlotSetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * Requires exactly 4 state bits, one per specialization, and four references, one per
         * specialization cache. The dispatch nodes supply host bits 2 to 5 and references 1 to 4
         * for this purpose.
         */
        @NeverDefault
        public static TpSlotSetAttr.CallManagedSlotSetAttrNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSetAttr.CallManagedSlotSetAttrNode implements UnadoptableNode {

            /**
             * Bit 0 marks the cached builtin path, bit 1 the generic builtin path, bit 2 Python
             * set and bit 3 Python delete.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a linked list of per-slot entries, matched by slot identity.
             * executeAndSpecialize never lets the list grow past three entries.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<CallPythonSimpleSetData> callPythonSimpleSet_cache;
            private final InlineSupport.ReferenceField<CallPythonSimpleDelData> callPythonSimpleDel_cache;
            private final InlineSupport.ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            /**
             * The raise helper keeps 1 bit (bit 0) in the set data node's state field and one
             * reference there. It holds no state in the host.
             */
            private final PRaiseNode.Lazy callPythonSimpleSet_raiseNode_;
            /**
             * The ternary dispatcher uses bits 1 to 8 of the set data node's state and three of
             * its reference fields.
             */
            private final PythonDispatchers.TernaryPythonSlotDispatcherNode callPythonSimpleSet_callPythonFun_;
            /**
             * Mirrors the set path: a 1-bit raise helper in the delete data node's state.
             */
            private final PRaiseNode.Lazy callPythonSimpleDel_raiseNode_;
            /**
             * The binary dispatcher, with bits 1 to 8 and three references inside the delete data
             * node.
             */
            private final PythonDispatchers.BinaryPythonSlotDispatcherNode callPythonSimpleDel_callPythonFun_;
            /**
             * The profile uses bits 0 and 1 of the generic builtin data node's state word.
             */
            private final InlinedConditionProfile callGenericBuiltin_isNullFrameProfile_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(TpSlotSetAttr.CallManagedSlotSetAttrNode.class);

                // Four bits from the first required field, matching the bits = 4 declared on
                // inline().
                this.state_0_ = target.getState(0, 4);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPythonSimpleSet_cache = target.getReference(2, CallPythonSimpleSetData.class);
                this.callPythonSimpleDel_cache = target.getReference(3, CallPythonSimpleDelData.class);
                this.callGenericBuiltin_cache = target.getReference(4, CallGenericBuiltinData.class);
                this.callPythonSimpleSet_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, CALL_PYTHON_SIMPLE_SET_CALL_MANAGED_SLOT_SET_ATTR_NODE_CALL_PYTHON_SIMPLE_SET_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_raiseNode__field1_", Node.class)));
                this.callPythonSimpleSet_callPythonFun_ = PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.TernaryPythonSlotDispatcherNode.class, CALL_PYTHON_SIMPLE_SET_CALL_MANAGED_SLOT_SET_ATTR_NODE_CALL_PYTHON_SIMPLE_SET_STATE_0_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_callPythonFun__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_callPythonFun__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_callPythonFun__field3_", Node.class)));
                this.callPythonSimpleDel_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_SET_ATTR_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_raiseNode__field1_", Node.class)));
                this.callPythonSimpleDel_callPythonFun_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_SET_ATTR_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field3_", Node.class)));
                this.callGenericBuiltin_isNullFrameProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_SET_ATTR_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 2)));
            }

            /**
             * Object-name overload. Cached builtin entries are used only when the name is a
             * TruffleString, so any other name with a builtin slot ends up on the generic builtin
             * path. ExplodeLoop unrolls the walk over the cache list, which holds at most three
             * entries.
             */
            @Override
            @ExplodeLoop
            public void execute(VirtualFrame frame, Node node, TpSlot.TpSlotManaged slot, Object self, Object name, Object value) {
                int state_0 = state_0_.get(node);
                // A zero state means no path has been specialized, so the call goes straight to
                // executeAndSpecialize.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin && name instanceof TruffleString) {
                        TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                        TruffleString name_ = (TruffleString) name;
                        CallCachedBuiltinData s0_ = callCachedBuiltin_cache.get(node);
                        // Compares by reference identity with each cached slot. For example, with
                        // entries for slots A and B, slot B matches on the second step and calls
                        // B's own node.
                        while (s0_ != null) {
                            if (slot_ == s0_.cachedSlot_) {
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callCachedBuiltin(frame, slot_, self, name_, value, s0_.cachedSlot_, s0_.slotNode_);
                                return;
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    // A quick test that at least one of the three non-cached paths has been
                    // specialized before checking them one by one.
                    if ((state_0 & 0b1110) != 0) {
                        // Bits 2 and 3 both require a TpSlotSetAttrPython slot, so the cast is
                        // shared.
                        if ((state_0 & 0b1100) != 0 && slot instanceof TpSlotSetAttr.TpSlotSetAttrPython) {
                            TpSlotSetAttr.TpSlotSetAttrPython slot_1 = (TpSlotSetAttr.TpSlotSetAttrPython) slot;
                            if ((state_0 & 0b100) != 0) {
                                CallPythonSimpleSetData s1_ = this.callPythonSimpleSet_cache.get(node);
                                if (s1_ != null) {
                                    // The set path is valid only when isNoValue(value) is false.
                                    // The delete path below covers the opposite case, so the two
                                    // never both apply.
                                    if (!PGuards.isNoValue(value)) {
                                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleSet(frame, s1_, slot_1, self, name, value, callPythonSimpleSet_raiseNode_, this.callPythonSimpleSet_callPythonFun_);
                                        return;
                                    }
                                }
                            }
                            if ((state_0 & 0b1000) != 0) {
                                CallPythonSimpleDelData s2_ = this.callPythonSimpleDel_cache.get(node);
                                if (s2_ != null) {
                                    if (PGuards.isNoValue(value)) {
                                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleDel(frame, s2_, slot_1, self, name, value, callPythonSimpleDel_raiseNode_, this.callPythonSimpleDel_callPythonFun_);
                                        return;
                                    }
                                }
                            }
                        }
                        // The generic path accepts any TpSlotSetAttrBuiltin, with no name or
                        // identity check.
                        if ((state_0 & 0b10) != 0 && slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin) {
                            TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_2 = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                            CallGenericBuiltinData s3_ = callGenericBuiltin_cache.get(node);
                            if (s3_ != null) {
                                // The call context and indirect call node come from the data node,
                                // and the null-frame profile is the inlined one.
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callGenericBuiltin(frame, s3_, slot_2, self, name, value, s3_.callContext_, callGenericBuiltin_isNullFrameProfile_, s3_.indirectCallNode_);
                                return;
                            }
                        }
                    }
                }
                // No recorded path fits, so compiled code is invalidated before new state is
                // added.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, slot, self, name, value);
            }

            /**
             * TruffleString-name overload. The name is already typed, so the cached builtin path
             * needs no name check, and otherwise it follows the same order as the Object overload.
             */
            @Override
            @ExplodeLoop
            public void execute(VirtualFrame frame, Node node, TpSlot.TpSlotManaged slot, Object self, TruffleString name, Object value) {
                int state_0 = state_0_.get(node);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin) {
                        TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                        // Walks the same cache list that the Object overload fills.
                        CallCachedBuiltinData s0_ = callCachedBuiltin_cache.get(node);
                        while (s0_ != null) {
                            if (slot_ == s0_.cachedSlot_) {
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callCachedBuiltin(frame, slot_, self, name, value, s0_.cachedSlot_, s0_.slotNode_);
                                return;
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    // Checks the Python set, Python delete and generic builtin paths in that
                    // order, which matches the order in executeAndSpecialize.
                    if ((state_0 & 0b1110) != 0) {
                        if ((state_0 & 0b1100) != 0 && slot instanceof TpSlotSetAttr.TpSlotSetAttrPython) {
                            TpSlotSetAttr.TpSlotSetAttrPython slot_1 = (TpSlotSetAttr.TpSlotSetAttrPython) slot;
                            if ((state_0 & 0b100) != 0) {
                                CallPythonSimpleSetData s1_ = this.callPythonSimpleSet_cache.get(node);
                                if (s1_ != null) {
                                    if (!PGuards.isNoValue(value)) {
                                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleSet(frame, s1_, slot_1, self, name, value, callPythonSimpleSet_raiseNode_, this.callPythonSimpleSet_callPythonFun_);
                                        return;
                                    }
                                }
                            }
                            if ((state_0 & 0b1000) != 0) {
                                CallPythonSimpleDelData s2_ = this.callPythonSimpleDel_cache.get(node);
                                if (s2_ != null) {
                                    if (PGuards.isNoValue(value)) {
                                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleDel(frame, s2_, slot_1, self, name, value, callPythonSimpleDel_raiseNode_, this.callPythonSimpleDel_callPythonFun_);
                                        return;
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 && slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin) {
                            TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_2 = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                            CallGenericBuiltinData s3_ = callGenericBuiltin_cache.get(node);
                            if (s3_ != null) {
                                // Reached only when bit 1 is set and the generic data node has
                                // been stored.
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callGenericBuiltin(frame, s3_, slot_2, self, name, value, s3_.callContext_, callGenericBuiltin_isNullFrameProfile_, s3_.indirectCallNode_);
                                return;
                            }
                        }
                    }
                }
                // Falls back to specialization with the name widened to Object.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, slot, self, name, value);
            }

            /**
             * Tries the cached builtin path first, then the Python set or delete path, then the
             * generic builtin path. The cached path is skipped once bit 1 is set, because the
             * generic path replaced it.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node node, TpSlot.TpSlotManaged slot, Object self, Object name, Object value) {
                int state_0 = state_0_.get(node);
                if ((state_0 & 0b10) == 0 && slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin) {
                    TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                    // A builtin slot with a non-TruffleString name skips caching and reaches the
                    // generic path below.
                    if (name instanceof TruffleString) {
                        TruffleString name_ = (TruffleString) name;
                        // The loop repeats only when the compare-and-set on the list head loses to
                        // a concurrent update.
                        while (true) {
                            int callCachedBuiltin_cache__count = 0;
                            CallCachedBuiltinData callCachedBuiltin_cache__original = (callCachedBuiltin_cache.getVolatile(node));
                            CallCachedBuiltinData callCachedBuiltin_cache__cast_ = callCachedBuiltin_cache__original;
                            // Counts the entries scanned. When no entry matches, the count equals
                            // the list length.
                            while (callCachedBuiltin_cache__cast_ != null && !(slot_ == callCachedBuiltin_cache__cast_.cachedSlot_)) {
                                callCachedBuiltin_cache__count++;
                                callCachedBuiltin_cache__cast_ = callCachedBuiltin_cache__cast_.next_;
                            }
                            // A new entry is added only when no entry matches and fewer than three
                            // exist. For example, with three entries a fourth distinct slot gives
                            // count 3, so nothing is added, the branch at 570 breaks, and the
                            // generic path takes over.
                            if (callCachedBuiltin_cache__cast_ == null && callCachedBuiltin_cache__count < 3) {
                                // The new entry is placed at the front, with the old head as its
                                // successor, and adopted under the host node.
                                callCachedBuiltin_cache__cast_ = (CallCachedBuiltinData) node.insert(new CallCachedBuiltinData(callCachedBuiltin_cache__original));
                                callCachedBuiltin_cache__cast_.cachedSlot_ = slot_;
                                // Each entry owns a slot node created from its own cached slot and
                                // adopted under that entry.
                                callCachedBuiltin_cache__cast_.slotNode_ = (TpSlotSetAttr.SetAttrBuiltinNode) (callCachedBuiltin_cache__cast_.insert(((TpSlotSetAttr.SetAttrBuiltinNode) (callCachedBuiltin_cache__cast_.cachedSlot_.createSlotNode()))));
                                // If the head changed since it was read, the built entry is
                                // dropped and the scan restarts from the new head.
                                if (!(callCachedBuiltin_cache.compareAndSet(node, callCachedBuiltin_cache__original, callCachedBuiltin_cache__cast_))) {
                                    continue;
                                }
                                // The bit is set only after the new list head has been published.
                                state_0 = state_0 | 0b1;
                                state_0_.set(node, state_0);
                            }
                            // A non-null reference here is either a matching existing entry or the
                            // newly added one.
                            if (callCachedBuiltin_cache__cast_ != null) {
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callCachedBuiltin(frame, slot_, self, name_, value, callCachedBuiltin_cache__cast_.cachedSlot_, callCachedBuiltin_cache__cast_.slotNode_);
                                return;
                            } else {
                                break;
                            }
                        }
                    }
                }
                // Python slots choose between set and delete by isNoValue(value), and each branch
                // records its own bit.
                if (slot instanceof TpSlotSetAttr.TpSlotSetAttrPython) {
                    TpSlotSetAttr.TpSlotSetAttrPython slot_1 = (TpSlotSetAttr.TpSlotSetAttrPython) slot;
                    if (!(PGuards.isNoValue(value))) {
                        // A fresh data node is adopted and stored. Its inline helpers keep their
                        // state inside it, through the updaters declared at the top.
                        CallPythonSimpleSetData s1_ = (CallPythonSimpleSetData) (node.insert(new CallPythonSimpleSetData()));
                        // Orders construction before publication, so a fast-path reader never sees
                        // a half-built data node.
                        VarHandle.storeStoreFence();
                        this.callPythonSimpleSet_cache.set(node, s1_);
                        state_0 = state_0 | 0b100;
                        state_0_.set(node, state_0);
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleSet(frame, s1_, slot_1, self, name, value, callPythonSimpleSet_raiseNode_, this.callPythonSimpleSet_callPythonFun_);
                        return;
                    }
                    if (PGuards.isNoValue(value)) {
                        // The delete data node is built in the same way, independently of the set
                        // node, so both Python paths can be active at once.
                        CallPythonSimpleDelData s2_ = (CallPythonSimpleDelData) (node.insert(new CallPythonSimpleDelData()));
                        VarHandle.storeStoreFence();
                        this.callPythonSimpleDel_cache.set(node, s2_);
                        state_0 = state_0 | 0b1000;
                        state_0_.set(node, state_0);
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleDel(frame, s2_, slot_1, self, name, value, callPythonSimpleDel_raiseNode_, this.callPythonSimpleDel_callPythonFun_);
                        return;
                    }
                }
                // Any builtin slot not handled by the cached path lands here, whether because bit
                // 1 was already set, the name was not a TruffleString, or the list was full.
                if (slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin) {
                    TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_2 = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                    CallGenericBuiltinData s3_ = (CallGenericBuiltinData) (node.insert(new CallGenericBuiltinData()));
                    // Both call helpers are adopted under the data node, not the host. The call
                    // context must not be a default value.
                    ExecutionContext.CallContext callContext = (ExecutionContext.CallContext) (s3_.insert((ExecutionContext.CallContext.create())));
                    Objects.requireNonNull(callContext, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.callContext_ = callContext;
                    s3_.indirectCallNode_ = (IndirectCallNode) (s3_.insert((IndirectCallNode.create())));
                    // Both children are set before the data node is published.
                    VarHandle.storeStoreFence();
                    this.callGenericBuiltin_cache.set(node, s3_);
                    // Dropping the list head releases every cached builtin entry, because the fast
                    // path no longer consults them.
                    this.callCachedBuiltin_cache.set(node, null);
                    // the generic builtin specialization replaces the cached one
                    state_0 = (state_0 & 0xfffffffe) | 0b10;
                    state_0_.set(node, state_0);
                    TpSlotSetAttr.CallManagedSlotSetAttrNode.callGenericBuiltin(frame, s3_, slot_2, self, name, value, callContext, callGenericBuiltin_isNullFrameProfile_, s3_.indirectCallNode_);
                    return;
                }
                // Managed slots that are neither TpSlotSetAttrPython nor TpSlotSetAttrBuiltin have
                // no handler.
                throw CallManagedSlotSetAttrNodeGen.newUnsupportedSpecializationException5(this, node, slot, self, name, value);
            }

        }

        /**
         * One entry in the per-slot builtin cache. The entry node adopts both the next entry and
         * the slot node, so the whole chain hangs from the host.
         */
        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CallCachedBuiltinData next_;
            /**
             * The identity key for the entry. It is compilation-final, so compiled code can fold
             * the comparison.
             */
            @CompilerDirectives.CompilationFinal TpSlotSetAttr.TpSlotSetAttrBuiltin<?> cachedSlot_;
            @Node.Child TpSlotSetAttr.SetAttrBuiltinNode slotNode_;

            /**
             * Receives the current head, which makes the new entry the front of the list.
             */
            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                super();
                this.next_ = next_;
            }
        }

        /**
         * Holds the state word and reference fields used by the Python set path's inlined raise
         * and dispatcher helpers.
         */
        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class CallPythonSimpleSetData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Gives the host's static updaters access to this class's private fields.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

            /**
             * Bit 0 belongs to the raise helper and bits 1 to 8 to the ternary dispatcher.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPythonSimpleSet_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleSet_raiseNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleSet_callPythonFun__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleSet_callPythonFun__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleSet_callPythonFun__field3_;

            CallPythonSimpleSetData() {
            }
        }

        /**
         * The delete path's counterpart to CallPythonSimpleSetData, holding storage for its raise
         * helper and binary dispatcher.
         */
        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class CallPythonSimpleDelData extends Node implements DSLSupport.SpecializationDataNode {

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

            /**
             * The same split as the set path: bit 0 for the raise helper and bits 1 to 8 for the
             * binary dispatcher.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPythonSimpleDel_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_raiseNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_callPythonFun__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_callPythonFun__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_callPythonFun__field3_;

            CallPythonSimpleDelData() {
            }
        }

        /**
         * Holds the call context and indirect call node for the generic builtin path, plus the
         * state word of its inlined profile.
         */
        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

            /**
             * Only bits 0 and 1 are used, by the null-frame condition profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericBuiltin_state_0_;
            @Node.Child ExecutionContext.CallContext callContext_;
            @Node.Child IndirectCallNode indirectCallNode_;

            CallGenericBuiltinData() {
            }
        }

        /**
         * The stateless fallback. It has no per-slot builtin cache, so builtin slots always take
         * the generic call with uncached call context, profile and indirect call node. The host
         * `node` is passed where the cached variant passes a data node.
         */
        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSetAttr.CallManagedSlotSetAttrNode implements UnadoptableNode {

            /**
             * Tests Python slots before builtin ones and, for Python slots, splits on
             * isNoValue(value).
             */
            @Override
            public void execute(VirtualFrame frame, Node node, TpSlot.TpSlotManaged slot, Object self, Object name, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlotSetAttr.TpSlotSetAttrPython) {
                    TpSlotSetAttr.TpSlotSetAttrPython slot_1 = (TpSlotSetAttr.TpSlotSetAttrPython) slot;
                    if (!(PGuards.isNoValue(value))) {
                        // Uses uncached raise and ternary dispatcher helpers, with no state stored
                        // anywhere.
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleSet(frame, node, slot_1, self, name, value, PRaiseNode.Lazy.getUncached(), PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                    if (PGuards.isNoValue(value)) {
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleDel(frame, node, slot_1, self, name, value, PRaiseNode.Lazy.getUncached(), PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                }
                if (slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin) {
                    TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_2 = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                    TpSlotSetAttr.CallManagedSlotSetAttrNode.callGenericBuiltin(frame, node, slot_2, self, name, value, ExecutionContext.CallContext.getUncached(), InlinedConditionProfile.getUncached(), IndirectCallNode.getUncached());
                    return;
                }
                // Reached only when the managed slot is neither a Python nor a builtin setattr
                // slot.
                throw CallManagedSlotSetAttrNodeGen.newUnsupportedSpecializationException5(this, node, slot, self, name, value);
            }

            /**
             * The TruffleString-name overload, with the same tests and helpers as the Object
             * overload.
             */
            @Override
            public void execute(VirtualFrame frame, Node node, TpSlot.TpSlotManaged slot, Object self, TruffleString name, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlotSetAttr.TpSlotSetAttrPython) {
                    TpSlotSetAttr.TpSlotSetAttrPython slot_1 = (TpSlotSetAttr.TpSlotSetAttrPython) slot;
                    if (!(PGuards.isNoValue(value))) {
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleSet(frame, node, slot_1, self, name, value, PRaiseNode.Lazy.getUncached(), PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                    if (PGuards.isNoValue(value)) {
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleDel(frame, node, slot_1, self, name, value, PRaiseNode.Lazy.getUncached(), PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                }
                if (slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin) {
                    TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_2 = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                    // Builtin slots take the generic uncached call even when the name is a
                    // TruffleString.
                    TpSlotSetAttr.CallManagedSlotSetAttrNode.callGenericBuiltin(frame, node, slot_2, self, name, value, ExecutionContext.CallContext.getUncached(), InlinedConditionProfile.getUncached(), IndirectCallNode.getUncached());
                    return;
                }
                throw CallManagedSlotSetAttrNodeGen.newUnsupportedSpecializationException5(this, node, slot, self, name, value);
            }

        }
    }
}
