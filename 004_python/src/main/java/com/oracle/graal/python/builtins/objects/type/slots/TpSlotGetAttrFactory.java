/*
 * Routes a get-attribute type slot call to the right calling path and remembers which paths were
 * seen, so later calls can skip the type checks. CallSlotGetAttrNodeGen (TruffleString name) and
 * CallSlotGetAttrONodeGen (Object name) both split a TpSlot into managed or native. Managed slots
 * go to CallManagedSlotGetAttrNodeGen and native slots go to CallNativeSlotGetAttrNodeGen. The
 * managed caller splits again: builtin slots are cached by identity (at most three) before falling
 * back to one generic indirect-call path, and Python slots are split on hasGetattr(). Each fast
 * path tests state bits and otherwise drops to executeAndSpecialize, which sets a bit, creates
 * children and makes the call; uncached singletons pick a path on every call and store nothing.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.AsCharPointerNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.AsCharPointerNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.ExternalFunctionInvokeNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.PyObjectCheckFunctionResultNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonTransferNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.FreeNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.FreeNodeGen;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchers.BinaryPythonSlotDispatcherNode;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotManaged;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotNative;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.CallManagedSlotGetAttrNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.CallNativeSlotGetAttrNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.CallSlotGetAttrNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.CallSlotGetAttrONode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.GetAttrBuiltinNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.TpSlotGetAttrBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.TpSlotGetAttrPython;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.runtime.ExecutionContext.CallContext;
import com.oracle.graal.python.runtime.PythonContext.GetThreadStateNode;
import com.oracle.graal.python.runtime.PythonContextFactory.GetThreadStateNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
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
 * Holder for the node factories of the get-attribute slot nodes; it has no state of its own and
 * only groups the nested classes.
 */
@GeneratedBy(TpSlotGetAttr.class)
public final class TpSlotGetAttrFactory {

    /**
     * Factory for CallSlotGetAttrNode, the entry point whose attribute name is a TruffleString; it
     * offers an inlined variant and a shared uncached variant.
     */
    @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrNode.class)
    public static final class CallSlotGetAttrNodeGen {

        /**
         * Single stateless instance returned by every getUncached call, so sharing it between
         * callers is fine.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Builds the error for a slot that is neither managed nor native; the boundary keeps
         * exception construction out of compiled code, and null means no per-argument nodes are
         * reported, only the five values.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        /**
         * Returns the shared uncached node, which re-decides the path on each call instead of
         * caching it.
         */
        @NeverDefault
        public static CallSlotGetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide 14 state bits and seven Node references in this order: index 0 is
         * the state, 1 to 6 are handed on to the inlined managed caller, and 7 holds the lazily
         * created native caller.
         */
        @NeverDefault
        public static CallSlotGetAttrNode inline(@RequiredField(bits = 14, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrNode.class)
        @DenyReplace
        private static final class Inlined extends CallSlotGetAttrNode implements UnadoptableNode {

            /**
             * Bit 0 marks the managed path as taken, bit 1 the native path, and bits 2 to 13
             * belong to the inlined managed caller.
             */
            private final StateField state_0_;
            /**
             * References 1 to 6 are not used here directly; they exist only to be forwarded to the
             * inlined managed caller's target.
             */
            private final ReferenceField<Node> callManagedSlot_slotNode__field1_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field2_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field3_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field4_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field5_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field6_;
            /**
             * Holds the native caller once the native path is first taken; it stays null until
             * then, so readers must check it.
             */
            private final ReferenceField<CallNativeSlotGetAttrNode> callNative_callNativeSlot_;
            /**
             * Inlined managed caller whose state and references live in the host node, reached
             * through the fields above.
             */
            private final CallManagedSlotGetAttrNode callManagedSlot_slotNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CallSlotGetAttrNode.class);
                // Claims bits 0 to 13 of the host state word.
                this.state_0_ = target.getState(0, 14);
                this.callManagedSlot_slotNode__field1_ = target.getReference(1, Node.class);
                this.callManagedSlot_slotNode__field2_ = target.getReference(2, Node.class);
                this.callManagedSlot_slotNode__field3_ = target.getReference(3, Node.class);
                this.callManagedSlot_slotNode__field4_ = target.getReference(4, Node.class);
                this.callManagedSlot_slotNode__field5_ = target.getReference(5, Node.class);
                this.callManagedSlot_slotNode__field6_ = target.getReference(6, Node.class);
                this.callNative_callNativeSlot_ = target.getReference(7, CallNativeSlotGetAttrNode.class);
                // subUpdater(2, 12) gives the managed caller bits 2 to 13, which matches its
                // 12-bit requirement and keeps bits 0 and 1 for this node; for example a host
                // state of 0b101 means the managed path is active and the managed caller has set
                // its own bit 0.
                this.callManagedSlot_slotNode_ = CallManagedSlotGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(CallManagedSlotGetAttrNode.class, state_0_.subUpdater(2, 12), callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_));
            }

            @Override
            Object executeImpl(VirtualFrame frameValue, Node arg0Value, TpSlots arg1Value, TpSlot arg2Value, Object arg3Value, TruffleString arg4Value) {
                int state_0 = state_0_.get(arg0Value);
                // One test for both bits skips every check while the node has never run.
                if ((state_0 & 0b11) != 0) {
                    TpSlot arg2Value_check = arg2Value;
                    if ((state_0 & 0b1) != 0 && arg2Value_check instanceof TpSlotManaged) {
                        TpSlotManaged arg2Value_managedSlotCast = (TpSlotManaged) arg2Value_check;
                        // Asserts that the host node really owns the forwarded fields before the
                        // managed caller uses them.
                        assert InlineSupport.validate(arg0Value, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_);
                        return callManagedSlot(frameValue, arg0Value, arg1Value, arg2Value_managedSlotCast, arg3Value, arg4Value, callManagedSlot_slotNode_);
                    }
                    // The native child can be null even with bit 1 set if the reference is not yet
                    // visible; in that case the code falls through to specialization instead of
                    // calling with null.
                    if ((state_0 & 0b10) != 0 && arg2Value_check instanceof TpSlotNative) {
                        TpSlotNative arg2Value_nativeSlotCast = (TpSlotNative) arg2Value_check;
                        CallNativeSlotGetAttrNode callNativeSlot__ = this.callNative_callNativeSlot_.get(arg0Value);
                        if (callNativeSlot__ != null) {
                            return callNative(frameValue, arg1Value, arg2Value_nativeSlotCast, arg3Value, arg4Value, callNativeSlot__);
                        }
                    }
                }
                // Specialization changes the state bits, so any compiled code built on the old
                // bits is invalidated and execution continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            /**
             * Picks the path by the runtime class of the slot, records it in the state and
             * performs the first call; managed is tested before native.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, TpSlots arg1Value, TpSlot arg2Value, Object arg3Value, TruffleString arg4Value) {
                int state_0 = state_0_.get(arg0Value);
                TpSlot arg2Value_ = arg2Value;
                // The managed path needs no allocation because its caller is inlined into the
                // host; only bit 0 is set.
                if (arg2Value_ instanceof TpSlotManaged) {
                    TpSlotManaged arg2Value_managedSlotCast = (TpSlotManaged) arg2Value_;
                    state_0 = state_0 | 0b1;
                    state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_);
                    return callManagedSlot(frameValue, arg0Value, arg1Value, arg2Value_managedSlotCast, arg3Value, arg4Value, callManagedSlot_slotNode_);
                } else if (arg2Value_ instanceof TpSlotNative) {
                    TpSlotNative arg2Value_nativeSlotCast = (TpSlotNative) arg2Value_;
                    // insert adopts the new native caller as a child of the host node, so it has a
                    // parent before it runs.
                    CallNativeSlotGetAttrNode callNativeSlot__ = arg0Value.insert(CallNativeSlotGetAttrNodeGen.create());
                    Objects.requireNonNull(callNativeSlot__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the child's construction before its publication, so a thread that
                    // reads the reference sees a fully built node; the reference is stored before
                    // bit 1 for the same reason.
                    VarHandle.storeStoreFence();
                    callNative_callNativeSlot_.set(arg0Value, callNativeSlot__);
                    state_0 = state_0 | 0b10;
                    state_0_.set(arg0Value, state_0);
                    return callNative(frameValue, arg1Value, arg2Value_nativeSlotCast, arg3Value, arg4Value, callNativeSlot__);
                } else {
                    throw CallSlotGetAttrNodeGen.newUnsupportedSpecializationException5(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
                }
            }

        }

        /**
         * Uncached form used where no node tree is available; it decides managed or native on
         * every call and passes uncached children down.
         */
        @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends CallSlotGetAttrNode implements UnadoptableNode {

            @Override
            Object executeImpl(VirtualFrame frameValue, Node arg0Value, TpSlots arg1Value, TpSlot arg2Value, Object arg3Value, TruffleString arg4Value) {
                {
                    // Uncached execution is meant to run only in the interpreter, so compiled code
                    // that reaches it is dropped.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    TpSlot arg2Value_ = arg2Value;
                    if (arg2Value_ instanceof TpSlotManaged) {
                        TpSlotManaged arg2Value_managedSlotCast = (TpSlotManaged) arg2Value_;
                        // The host node is still passed through, and the managed caller receives
                        // its own uncached instance.
                        return callManagedSlot(frameValue, arg0Value, arg1Value, arg2Value_managedSlotCast, arg3Value, arg4Value, CallManagedSlotGetAttrNodeGen.getUncached());
                    } else if (arg2Value_ instanceof TpSlotNative) {
                        TpSlotNative arg2Value_nativeSlotCast = (TpSlotNative) arg2Value_;
                        // The native caller does not receive the host node; it gets the slot
                        // table, slot, receiver and name.
                        return callNative(frameValue, arg1Value, arg2Value_nativeSlotCast, arg3Value, arg4Value, CallNativeSlotGetAttrNodeGen.getUncached());
                    } else {
                        throw newUnsupportedSpecializationException5(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
                    }
                }
            }

        }
    }

    /**
     * Factory for CallSlotGetAttrONode, the same split as the TruffleString variant except that
     * the name is an Object; the field layout and bit use are identical.
     */
    @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrONode.class)
    public static final class CallSlotGetAttrONodeGen {

        /**
         * Shared stateless uncached instance of the Object-name variant.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Same boundary error helper as in the TruffleString variant, kept per class so each
         * factory stands alone.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        @NeverDefault
        public static CallSlotGetAttrONode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs the same 14 state bits and seven references as the TruffleString variant, in the
         * same order.
         */
        @NeverDefault
        public static CallSlotGetAttrONode inline(@RequiredField(bits = 14, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrONode.class)
        @DenyReplace
        private static final class Inlined extends CallSlotGetAttrONode implements UnadoptableNode {

            /**
             * Bit 0 managed path, bit 1 native path, bits 2 to 13 for the inlined managed caller.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field1_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field2_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field3_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field4_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field5_;
            private final ReferenceField<Node> callManagedSlot_slotNode__field6_;
            /**
             * Lazily set native caller; it is null until the first native slot arrives.
             */
            private final ReferenceField<CallNativeSlotGetAttrNode> callNative_callNativeSlot_;
            private final CallManagedSlotGetAttrNode callManagedSlot_slotNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CallSlotGetAttrONode.class);
                this.state_0_ = target.getState(0, 14);
                this.callManagedSlot_slotNode__field1_ = target.getReference(1, Node.class);
                this.callManagedSlot_slotNode__field2_ = target.getReference(2, Node.class);
                this.callManagedSlot_slotNode__field3_ = target.getReference(3, Node.class);
                this.callManagedSlot_slotNode__field4_ = target.getReference(4, Node.class);
                this.callManagedSlot_slotNode__field5_ = target.getReference(5, Node.class);
                this.callManagedSlot_slotNode__field6_ = target.getReference(6, Node.class);
                this.callNative_callNativeSlot_ = target.getReference(7, CallNativeSlotGetAttrNode.class);
                // Same split of bits 2 to 13 for the managed caller as in the TruffleString
                // variant.
                this.callManagedSlot_slotNode_ = CallManagedSlotGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(CallManagedSlotGetAttrNode.class, state_0_.subUpdater(2, 12), callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_));
            }

            @Override
            Object executeImpl(VirtualFrame frameValue, Node arg0Value, TpSlots arg1Value, TpSlot arg2Value, Object arg3Value, Object arg4Value) {
                int state_0 = state_0_.get(arg0Value);
                // Skips every check while neither path has been taken.
                if ((state_0 & 0b11) != 0) {
                    TpSlot arg2Value_check = arg2Value;
                    if ((state_0 & 0b1) != 0 && arg2Value_check instanceof TpSlotManaged) {
                        TpSlotManaged arg2Value_managedSlotCast = (TpSlotManaged) arg2Value_check;
                        assert InlineSupport.validate(arg0Value, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_);
                        return callManagedSlot(frameValue, arg0Value, arg1Value, arg2Value_managedSlotCast, arg3Value, arg4Value, callManagedSlot_slotNode_);
                    }
                    // A native path with bit 1 set but a reference not yet visible falls through
                    // to specialization.
                    if ((state_0 & 0b10) != 0 && arg2Value_check instanceof TpSlotNative) {
                        TpSlotNative arg2Value_nativeSlotCast = (TpSlotNative) arg2Value_check;
                        CallNativeSlotGetAttrNode callNativeSlot__ = this.callNative_callNativeSlot_.get(arg0Value);
                        if (callNativeSlot__ != null) {
                            return callNative(frameValue, arg1Value, arg2Value_nativeSlotCast, arg3Value, arg4Value, callNativeSlot__);
                        }
                    }
                }
                // Invalidates compiled code before the state bits change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            /**
             * Records the managed or native path on first use and makes the call; other slot kinds
             * raise an error.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, TpSlots arg1Value, TpSlot arg2Value, Object arg3Value, Object arg4Value) {
                int state_0 = state_0_.get(arg0Value);
                TpSlot arg2Value_ = arg2Value;
                if (arg2Value_ instanceof TpSlotManaged) {
                    TpSlotManaged arg2Value_managedSlotCast = (TpSlotManaged) arg2Value_;
                    state_0 = state_0 | 0b1;
                    state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_);
                    return callManagedSlot(frameValue, arg0Value, arg1Value, arg2Value_managedSlotCast, arg3Value, arg4Value, callManagedSlot_slotNode_);
                } else if (arg2Value_ instanceof TpSlotNative) {
                    TpSlotNative arg2Value_nativeSlotCast = (TpSlotNative) arg2Value_;
                    // Adopts a fresh native caller under the host so it can be part of the tree.
                    CallNativeSlotGetAttrNode callNativeSlot__ = arg0Value.insert(CallNativeSlotGetAttrNodeGen.create());
                    Objects.requireNonNull(callNativeSlot__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the child only after its construction is complete, then sets bit
                    // 1.
                    VarHandle.storeStoreFence();
                    callNative_callNativeSlot_.set(arg0Value, callNativeSlot__);
                    state_0 = state_0 | 0b10;
                    state_0_.set(arg0Value, state_0);
                    return callNative(frameValue, arg1Value, arg2Value_nativeSlotCast, arg3Value, arg4Value, callNativeSlot__);
                } else {
                    // Raised for a slot that is neither managed nor native.
                    throw CallSlotGetAttrONodeGen.newUnsupportedSpecializationException5(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
                }
            }

        }

        @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrONode.class)
        @DenyReplace
        private static final class Uncached extends CallSlotGetAttrONode implements UnadoptableNode {

            @Override
            Object executeImpl(VirtualFrame frameValue, Node arg0Value, TpSlots arg1Value, TpSlot arg2Value, Object arg3Value, Object arg4Value) {
                {
                    // Meant for the interpreter only, so compiled code that reaches this is
                    // invalidated.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    TpSlot arg2Value_ = arg2Value;
                    if (arg2Value_ instanceof TpSlotManaged) {
                        TpSlotManaged arg2Value_managedSlotCast = (TpSlotManaged) arg2Value_;
                        // The managed caller gets its uncached instance and still receives the
                        // host node.
                        return callManagedSlot(frameValue, arg0Value, arg1Value, arg2Value_managedSlotCast, arg3Value, arg4Value, CallManagedSlotGetAttrNodeGen.getUncached());
                    } else if (arg2Value_ instanceof TpSlotNative) {
                        TpSlotNative arg2Value_nativeSlotCast = (TpSlotNative) arg2Value_;
                        // Native call with the uncached native caller and the slot table, slot,
                        // receiver and name.
                        return callNative(frameValue, arg1Value, arg2Value_nativeSlotCast, arg3Value, arg4Value, CallNativeSlotGetAttrNodeGen.getUncached());
                    } else {
                        throw newUnsupportedSpecializationException5(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
                    }
                }
            }

        }
    }

    /**
     * Non-inlinable caller for native slots; it owns its state word and child nodes and has one
     * path, which creates all its children at once.
     */
    @GeneratedBy(TpSlotGetAttr.CallNativeSlotGetAttrNode.class)
    static final class CallNativeSlotGetAttrNodeGen extends CallNativeSlotGetAttrNode {

        /**
         * Updater over this node's own state_0_ field, from which the inlined helpers below are
         * given sub-ranges.
         */
        private static final InlineSupport.StateField STATE_0_CallNativeSlotGetAttrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The thread-state node gets bits 1 to 4; bit 0 is this node's own specialization flag.
         */
        private static final GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(GetThreadStateNode.class, STATE_0_CallNativeSlotGetAttrNode_UPDATER.subUpdater(1, 4)));
        /**
         * The condition profile gets bits 5 and 6.
         */
        private static final InlinedConditionProfile INLINED_IS_GET_ATTR_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_CallNativeSlotGetAttrNode_UPDATER.subUpdater(5, 2)));
        /**
         * The external invoke node gets bit 7 plus two backing fields of this class, so in all
         * bits 0 to 7 are in use.
         */
        private static final ExternalFunctionInvokeNode INLINED_EXTERNAL_INVOKE_NODE_ = ExternalFunctionInvokeNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionInvokeNode.class, STATE_0_CallNativeSlotGetAttrNode_UPDATER.subUpdater(7, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "externalInvokeNode__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "externalInvokeNode__field2_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();
        /**
         * Bit 0 set means all six child fields have been created and published.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Children created together on first execution; while any of them is null, execute falls
         * back to specialization.
         */
        @Node.Child private AsCharPointerNode asCharPointerNode_;
        @Node.Child private FreeNode freeNode_;
        /**
         * Two separate PythonToNativeNode children are kept, one for the name and one for the
         * receiver, so each can specialize on its own inputs.
         */
        @Node.Child private PythonToNativeNode nameToNativeNode_;
        @Node.Child private PythonToNativeNode selfToNativeNode_;
        @Node.Child private NativeToPythonTransferNode toPythonNode_;
        /**
         * Backing storage for the inlined external invoke node, reached through the ReferenceField
         * made in its static initializer.
         */
        @CompilationFinal @UnsafeAccessedField private Object externalInvokeNode__field1_;
        @Node.Child @UnsafeAccessedField private Node externalInvokeNode__field2_;
        @Node.Child private PyObjectCheckFunctionResultNode checkResultNode_;

        private CallNativeSlotGetAttrNodeGen() {
        }

        @Override
        Object execute(VirtualFrame frameValue, TpSlots arg0Value, TpSlotNative arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0) {
                AsCharPointerNode asCharPointerNode__ = this.asCharPointerNode_;
                if (asCharPointerNode__ != null) {
                    FreeNode freeNode__ = this.freeNode_;
                    if (freeNode__ != null) {
                        PythonToNativeNode nameToNativeNode__ = this.nameToNativeNode_;
                        if (nameToNativeNode__ != null) {
                            PythonToNativeNode selfToNativeNode__ = this.selfToNativeNode_;
                            if (selfToNativeNode__ != null) {
                                NativeToPythonTransferNode toPythonNode__ = this.toPythonNode_;
                                if (toPythonNode__ != null) {
                                    PyObjectCheckFunctionResultNode checkResultNode__ = this.checkResultNode_;
                                    if (checkResultNode__ != null) {
                                        // This node itself is the inlining target, so the static
                                        // inlined helpers read and write their bits in this node's
                                        // state_0_.
                                        Node inliningTarget__ = (Node) this;
                                        return callNative(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, INLINED_IS_GET_ATTR_PROFILE_, asCharPointerNode__, freeNode__, nameToNativeNode__, selfToNativeNode__, toPythonNode__, INLINED_EXTERNAL_INVOKE_NODE_, checkResultNode__);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // State and children are about to be written, so compiled code for this node is
            // invalidated.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        /**
         * Creates all six children, publishing each after a fence, then sets bit 0 and calls; a
         * second entry would replace them with new instances.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, TpSlots arg0Value, TpSlotNative arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = (Node) this;
            // insert adopts each child under this node before it is stored in its field.
            AsCharPointerNode asCharPointerNode__ = (AsCharPointerNode) this.insert(AsCharPointerNodeGen.create());
            Objects.requireNonNull(asCharPointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Each fence keeps a child's construction ahead of its field store, so readers on the
            // fast path see complete children.
            VarHandle.storeStoreFence();
            this.asCharPointerNode_ = asCharPointerNode__;
            FreeNode freeNode__ = (FreeNode) this.insert(FreeNode.create());
            Objects.requireNonNull(freeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.freeNode_ = freeNode__;
            PythonToNativeNode nameToNativeNode__ = (PythonToNativeNode) this.insert(PythonToNativeNode.create());
            Objects.requireNonNull(nameToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.nameToNativeNode_ = nameToNativeNode__;
            PythonToNativeNode selfToNativeNode__ = (PythonToNativeNode) this.insert(PythonToNativeNode.create());
            Objects.requireNonNull(selfToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.selfToNativeNode_ = selfToNativeNode__;
            NativeToPythonTransferNode toPythonNode__ = (NativeToPythonTransferNode) this.insert(NativeToPythonTransferNode.create());
            Objects.requireNonNull(toPythonNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.toPythonNode_ = toPythonNode__;
            PyObjectCheckFunctionResultNode checkResultNode__ = (PyObjectCheckFunctionResultNode) this.insert(PyObjectCheckFunctionResultNodeGen.create());
            Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.checkResultNode_ = checkResultNode__;
            // Bit 0 is set last, after every child is stored.
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            return callNative(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, INLINED_IS_GET_ATTR_PROFILE_, asCharPointerNode__, freeNode__, nameToNativeNode__, selfToNativeNode__, toPythonNode__, INLINED_EXTERNAL_INVOKE_NODE_, checkResultNode__);
        }

        /**
         * Creates a fresh, unspecialized native caller; the first execute fills its children.
         */
        @NeverDefault
        public static CallNativeSlotGetAttrNode create() {
            return new CallNativeSlotGetAttrNodeGen();
        }

        /**
         * Shared stateless native caller for uncached use.
         */
        @NeverDefault
        public static CallNativeSlotGetAttrNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(TpSlotGetAttr.CallNativeSlotGetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends CallNativeSlotGetAttrNode implements UnadoptableNode {

            @Override
            Object execute(VirtualFrame frameValue, TpSlots arg0Value, TpSlotNative arg1Value, Object arg2Value, Object arg3Value) {
                {
                    // Only for interpreted execution; compiled code reaching it is invalidated.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Each helper, including both PythonToNativeNode arguments, is an uncached
                    // instance, so nothing is stored between calls.
                    return callNative(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, this, GetThreadStateNode.getUncached(), InlinedConditionProfile.getUncached(), AsCharPointerNode.getUncached(), FreeNodeGen.getUncached(), PythonToNativeNode.getUncached(), PythonToNativeNode.getUncached(), NativeToPythonTransferNode.getUncached(), ExternalFunctionInvokeNodeGen.getUncached(), PyObjectCheckFunctionResultNodeGen.getUncached());
                }
            }

        }
    }

    /**
     * Factory for the managed-slot caller, which has four paths: cached builtin, generic builtin,
     * Python without getattr and Python with getattr.
     */
    @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
    public static final class CallManagedSlotGetAttrNodeGen {

        /**
         * Updaters over the state words stored in the per-path data nodes, used to place the
         * inlined helpers' bits there instead of in the host.
         */
        private static final InlineSupport.StateField CALL_PYTHON_SIMPLE1_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_PYTHON_SIMPLE1_STATE_0_UPDATER = InlineSupport.StateField.create(CallManagedSlotGetAttrNodeGen.CallPythonSimple1Data.lookup_(), "callPythonSimple1_state_0_");
        private static final InlineSupport.StateField CALL_PYTHON_SIMPLE1_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_PYTHON_SIMPLE1_STATE_1_UPDATER = InlineSupport.StateField.create(CallManagedSlotGetAttrNodeGen.CallPythonSimple1Data.lookup_(), "callPythonSimple1_state_1_");
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallManagedSlotGetAttrNodeGen.CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");
        /**
         * Shared stateless uncached managed caller.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Boundary error helper reporting the node and the four execute arguments.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        @NeverDefault
        public static CallManagedSlotGetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply 12 state bits and six references: index 1 the cached-builtin list,
         * 2 to 4 the simple dispatcher, 5 the getattr-path data and 6 the generic-builtin data.
         */
        @NeverDefault
        public static CallManagedSlotGetAttrNode inline(@RequiredField(bits = 12, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Older entry; new entries are prepended, so the head is the most recently added slot.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * Compared with == on lookup, so two equal but distinct slot objects get separate
             * entries.
             */
            @CompilationFinal TpSlotGetAttrBuiltin<?> cachedSlot_;
            /**
             * Created once from cachedSlot_ via createSlotNode and reused for every call with that
             * slot.
             */
            @Node.Child GetAttrBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
        @DenyReplace
        private static final class CallPythonSimple1Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Lookup that grants the updaters access to this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() { return MethodHandles.lookup(); }

            /**
             * Bits 0 to 5 belong to the bind-descriptor node and bits 6 to 13 to the dispatcher.
             */
            @CompilationFinal @UnsafeAccessedField private int callPythonSimple1_state_0_;
            /**
             * Bits 0 to 20 belong to the error profile.
             */
            @CompilationFinal @UnsafeAccessedField private int callPythonSimple1_state_1_;
            @Node.Child @UnsafeAccessedField private Node callPythonSimple1_bindDescriptorNode__field1_;
            /**
             * Ordinary child used for calls with a receiver and name; it is set before the data
             * node is published.
             */
            @Node.Child CallBinaryMethodNode callGetAttributeNode_;
            @Node.Child @UnsafeAccessedField private Node callPythonSimple1_callPythonFun__field1_;
            @Node.Child @UnsafeAccessedField private Node callPythonSimple1_callPythonFun__field2_;
            @Node.Child @UnsafeAccessedField private Node callPythonSimple1_callPythonFun__field3_;
            @Node.Child @UnsafeAccessedField private Node callPythonSimple1_errorProfile__field1_;
            @Node.Child @UnsafeAccessedField private Node callPythonSimple1_errorProfile__field2_;
            @Node.Child @UnsafeAccessedField private Node callPythonSimple1_errorProfile__field3_;

            CallPythonSimple1Data() {
            }

        }

        @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            private static MethodHandles.Lookup lookup_() { return MethodHandles.lookup(); }

            /**
             * Bits 0 and 1 hold the inlined null-frame condition profile.
             */
            @CompilationFinal @UnsafeAccessedField private int callGenericBuiltin_state_0_;
            @Node.Child CallContext callContext_;
            @Node.Child IndirectCallNode indirectCallNode_;

            CallGenericBuiltinData() {
            }

        }

        @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
        @DenyReplace
        private static final class Inlined extends CallManagedSlotGetAttrNode implements UnadoptableNode {

            /**
             * Bit 0 cached builtin, bit 1 generic builtin, bit 2 Python without getattr, bit 3
             * Python with getattr, bits 4 to 11 the simple dispatcher.
             */
            private final StateField state_0_;
            private final ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final ReferenceField<Node> callPythonSimple0_callPythonFun__field1_;
            private final ReferenceField<Node> callPythonSimple0_callPythonFun__field2_;
            private final ReferenceField<Node> callPythonSimple0_callPythonFun__field3_;
            private final ReferenceField<CallPythonSimple1Data> callPythonSimple1_cache;
            private final ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            /**
             * Inlined into the host's own bits and references, since the no-getattr path needs no
             * separate data node.
             */
            private final BinaryPythonSlotDispatcherNode callPythonSimple0_callPythonFun_;
            /**
             * This and the next two nodes keep their storage in CallPythonSimple1Data, so they
             * must be executed with that data node, not the host, as the node argument.
             */
            private final MaybeBindDescriptorNode callPythonSimple1_bindDescriptorNode_;
            private final BinaryPythonSlotDispatcherNode callPythonSimple1_callPythonFun_;
            private final IsBuiltinObjectProfile callPythonSimple1_errorProfile_;
            /**
             * Stores its bits in CallGenericBuiltinData, so it is used with that data node as the
             * node argument.
             */
            private final InlinedConditionProfile callGenericBuiltin_isNullFrameProfile_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CallManagedSlotGetAttrNode.class);
                this.state_0_ = target.getState(0, 12);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPythonSimple0_callPythonFun__field1_ = target.getReference(2, Node.class);
                this.callPythonSimple0_callPythonFun__field2_ = target.getReference(3, Node.class);
                this.callPythonSimple0_callPythonFun__field3_ = target.getReference(4, Node.class);
                this.callPythonSimple1_cache = target.getReference(5, CallPythonSimple1Data.class);
                this.callGenericBuiltin_cache = target.getReference(6, CallGenericBuiltinData.class);
                // subUpdater(4, 8) gives the dispatcher bits 4 to 11, leaving bits 0 to 3 for the
                // four path flags.
                this.callPythonSimple0_callPythonFun_ = BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(BinaryPythonSlotDispatcherNode.class, state_0_.subUpdater(4, 8), callPythonSimple0_callPythonFun__field1_, callPythonSimple0_callPythonFun__field2_, callPythonSimple0_callPythonFun__field3_));
                // Bind-descriptor state sits in bits 0 to 5 of the getattr-path data node, with
                // one backing reference there.
                this.callPythonSimple1_bindDescriptorNode_ = MaybeBindDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(MaybeBindDescriptorNode.class, CALL_PYTHON_SIMPLE1_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_PYTHON_SIMPLE1_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(), "callPythonSimple1_bindDescriptorNode__field1_", Node.class)));
                // Dispatcher state sits in bits 6 to 13 of the same word, with three backing
                // references.
                this.callPythonSimple1_callPythonFun_ = BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(BinaryPythonSlotDispatcherNode.class, CALL_PYTHON_SIMPLE1_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_PYTHON_SIMPLE1_STATE_0_UPDATER.subUpdater(6, 8), InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(), "callPythonSimple1_callPythonFun__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(), "callPythonSimple1_callPythonFun__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(), "callPythonSimple1_callPythonFun__field3_", Node.class)));
                // The error profile takes 21 bits of the second state word of the getattr-path
                // data node.
                this.callPythonSimple1_errorProfile_ = IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(IsBuiltinObjectProfile.class, CALL_PYTHON_SIMPLE1_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_PYTHON_SIMPLE1_STATE_1_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(), "callPythonSimple1_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(), "callPythonSimple1_errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(), "callPythonSimple1_errorProfile__field3_", Node.class)));
                this.callGenericBuiltin_isNullFrameProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 2)));
            }

            /**
             * Unrolling the list walk during compilation is bounded, because specialization adds
             * at most three entries.
             */
            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frameValue, Node arg0Value, TpSlotManaged arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                // Any of the four path bits set means at least one path can be tried before
                // specializing.
                if ((state_0 & 0b1111) != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof TpSlotGetAttrBuiltin<?> && arg3Value instanceof TruffleString) {
                        TpSlotGetAttrBuiltin<?> arg1Value_ = (TpSlotGetAttrBuiltin<?>) arg1Value;
                        TruffleString arg3Value_ = (TruffleString) arg3Value;
                        for (CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.get(arg0Value); s0_ != null; s0_ = s0_.next_) {
                            // Identity match against a cached slot; a slot that is not in the list
                            // falls through to the other checks.
                            if (arg1Value_ == s0_.cachedSlot_) {
                                return callCachedBuiltin(frameValue, arg1Value_, arg2Value, arg3Value_, s0_.cachedSlot_, s0_.slotNode_);
                            }
                        }
                    }
                    // Only bits 1 to 3 are left to try once the cached list gave no match.
                    if ((state_0 & 0b1110) != 0) {
                        if ((state_0 & 0b1100) != 0 && arg1Value instanceof TpSlotGetAttrPython) {
                            TpSlotGetAttrPython arg1Value_1 = (TpSlotGetAttrPython) arg1Value;
                            // The no-getattr path needs only the inlined dispatcher, reached
                            // through the host node.
                            if ((state_0 & 0b100) != 0 && !(arg1Value_1.hasGetattr())) {
                                assert InlineSupport.validate(arg0Value, state_0_, callPythonSimple0_callPythonFun__field1_, callPythonSimple0_callPythonFun__field2_, callPythonSimple0_callPythonFun__field3_);
                                return callPythonSimple(frameValue, arg0Value, arg1Value_1, arg2Value, arg3Value, callPythonSimple0_callPythonFun_);
                            }
                            // The getattr path uses its data node as the inlining target for the
                            // three inlined helpers, while the host is not passed.
                            if ((state_0 & 0b1000) != 0) {
                                CallPythonSimple1Data s2_ = this.callPythonSimple1_cache.get(arg0Value);
                                // A null data node means it is not yet visible, so the call falls
                                // through to specialization.
                                if (s2_ != null && arg1Value_1.hasGetattr()) {
                                    return callPythonSimple(frameValue, s2_, arg1Value_1, arg2Value, arg3Value, this.callPythonSimple1_bindDescriptorNode_, s2_.callGetAttributeNode_, this.callPythonSimple1_callPythonFun_, this.callPythonSimple1_errorProfile_);
                                }
                            }
                        }
                        // Generic path accepts any builtin slot, reached when the slot was not in
                        // the cached list.
                        if ((state_0 & 0b10) != 0 && arg1Value instanceof TpSlotGetAttrBuiltin<?>) {
                            TpSlotGetAttrBuiltin<?> arg1Value_2 = (TpSlotGetAttrBuiltin<?>) arg1Value;
                            CallGenericBuiltinData s3_ = this.callGenericBuiltin_cache.get(arg0Value);
                            // The data node may not be visible yet even with bit 1 set; null falls
                            // to specialization.
                            if (s3_ != null) {
                                return callGenericBuiltin(frameValue, s3_, arg1Value_2, arg2Value, arg3Value, s3_.callContext_, this.callGenericBuiltin_isNullFrameProfile_, s3_.indirectCallNode_);
                            }
                        }
                    }
                }
                // Invalidates compiled code because specialization will change bits or caches.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frameValue, Node arg0Value, TpSlotManaged arg1Value, Object arg2Value, TruffleString arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                // Any path bit set allows the cached checks to run.
                if ((state_0 & 0b1111) != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof TpSlotGetAttrBuiltin<?>) {
                        TpSlotGetAttrBuiltin<?> arg1Value_ = (TpSlotGetAttrBuiltin<?>) arg1Value;
                        // Walks at most the three cached builtin entries, comparing by identity.
                        for (CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.get(arg0Value); s0_ != null; s0_ = s0_.next_) {
                            if (arg1Value_ == s0_.cachedSlot_) {
                                return callCachedBuiltin(frameValue, arg1Value_, arg2Value, arg3Value, s0_.cachedSlot_, s0_.slotNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b1110) != 0) {
                        if ((state_0 & 0b1100) != 0 && arg1Value instanceof TpSlotGetAttrPython) {
                            TpSlotGetAttrPython arg1Value_1 = (TpSlotGetAttrPython) arg1Value;
                            // The same hasGetattr() split as in the Object overload decides
                            // between the two Python paths.
                            if ((state_0 & 0b100) != 0 && !(arg1Value_1.hasGetattr())) {
                                assert InlineSupport.validate(arg0Value, state_0_, callPythonSimple0_callPythonFun__field1_, callPythonSimple0_callPythonFun__field2_, callPythonSimple0_callPythonFun__field3_);
                                return callPythonSimple(frameValue, arg0Value, arg1Value_1, arg2Value, arg3Value, callPythonSimple0_callPythonFun_);
                            }
                            if ((state_0 & 0b1000) != 0) {
                                CallPythonSimple1Data s2_ = this.callPythonSimple1_cache.get(arg0Value);
                                // Uses the getattr data node only when it is visible and the slot
                                // still reports hasGetattr().
                                if (s2_ != null && arg1Value_1.hasGetattr()) {
                                    return callPythonSimple(frameValue, s2_, arg1Value_1, arg2Value, arg3Value, this.callPythonSimple1_bindDescriptorNode_, s2_.callGetAttributeNode_, this.callPythonSimple1_callPythonFun_, this.callPythonSimple1_errorProfile_);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 && arg1Value instanceof TpSlotGetAttrBuiltin<?>) {
                            TpSlotGetAttrBuiltin<?> arg1Value_2 = (TpSlotGetAttrBuiltin<?>) arg1Value;
                            CallGenericBuiltinData s3_ = this.callGenericBuiltin_cache.get(arg0Value);
                            // Generic builtin path, once its data node is visible.
                            if (s3_ != null) {
                                return callGenericBuiltin(frameValue, s3_, arg1Value_2, arg2Value, arg3Value, s3_.callContext_, this.callGenericBuiltin_isNullFrameProfile_, s3_.indirectCallNode_);
                            }
                        }
                    }
                }
                // No cached path matched, so execution moves to the interpreter to specialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Tries the paths in order: cached builtin (only while the generic path is off),
             * Python without getattr, Python with getattr, then generic builtin; anything else
             * raises an error.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, TpSlotManaged arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                // Once the generic builtin path is active, no new identity cache entries are made.
                if ((state_0 & 0b10) == 0) {
                    if (arg1Value instanceof TpSlotGetAttrBuiltin<?> && arg3Value instanceof TruffleString) {
                        TpSlotGetAttrBuiltin<?> arg1Value_ = (TpSlotGetAttrBuiltin<?>) arg1Value;
                        TruffleString arg3Value_ = (TruffleString) arg3Value;
                        // up to three distinct builtin slots get their own cache entry
                        loop: while (true) {
                            // Counts the entries walked so the list never grows beyond three.
                            int count0_ = 0;
                            // Volatile read gives the current head used as the expected value in
                            // the compare-and-set below.
                            CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.getVolatile(arg0Value);
                            CallCachedBuiltinData s0_original = s0_;
                            while (s0_ != null) {
                                // Stops at an existing entry for this exact slot, which is then
                                // reused without allocation.
                                if (arg1Value_ == s0_.cachedSlot_) {
                                    break;
                                }
                                count0_++;
                                s0_ = s0_.next_;
                            }
                            // With entries for slots A, B and C and a new slot D, the walk ends
                            // with count0_ equal to 3 and s0_ null, so nothing is added and D
                            // reaches the generic builtin path further down.
                            if (s0_ == null && count0_ < 3) {
                                // The new entry is adopted by the host and points at the old head,
                                // so it becomes the new first entry.
                                s0_ = arg0Value.insert(new CallCachedBuiltinData(s0_original));
                                s0_.cachedSlot_ = arg1Value_;
                                // The slot node is built from the cached slot and adopted by the
                                // entry itself.
                                s0_.slotNode_ = (GetAttrBuiltinNode) s0_.insert(s0_.cachedSlot_.createSlotNode());
                                // If the head changed meanwhile, the new entry is discarded and
                                // the walk restarts from the fresh head.
                                if (!this.callCachedBuiltin_cache.compareAndSet(arg0Value, s0_original, s0_)) {
                                    continue loop;
                                }
                                // Bit 0 is set only after the compare-and-set succeeds, so the
                                // fast path never sees the bit without a published entry.
                                state_0 = state_0 | 0b1;
                                state_0_.set(arg0Value, state_0);
                            }
                            // Calls through either the matched entry or the newly added one.
                            if (s0_ != null) {
                                return callCachedBuiltin(frameValue, arg1Value_, arg2Value, arg3Value_, s0_.cachedSlot_, s0_.slotNode_);
                            }
                            // Leaves the retry loop when the list is full, so the later paths are
                            // tried.
                            break;
                        }
                    }
                }
                // Python slots are split on hasGetattr(): without it the host-inlined dispatcher
                // is enough.
                if (arg1Value instanceof TpSlotGetAttrPython) {
                    TpSlotGetAttrPython arg1Value_1 = (TpSlotGetAttrPython) arg1Value;
                    if (!(arg1Value_1.hasGetattr())) {
                        // Marks the no-getattr path; it allocates nothing, because its dispatcher
                        // uses host bits 4 to 11.
                        state_0 = state_0 | 0b100;
                        state_0_.set(arg0Value, state_0);
                        assert InlineSupport.validate(arg0Value, state_0_, callPythonSimple0_callPythonFun__field1_, callPythonSimple0_callPythonFun__field2_, callPythonSimple0_callPythonFun__field3_);
                        return callPythonSimple(frameValue, arg0Value, arg1Value_1, arg2Value, arg3Value, callPythonSimple0_callPythonFun_);
                    }
                    if (arg1Value_1.hasGetattr()) {
                        // Allocates the getattr-path storage and adopts it under the host node.
                        CallPythonSimple1Data s2_ = arg0Value.insert(new CallPythonSimple1Data());
                        // The binary method caller is adopted by the data node, not the host.
                        CallBinaryMethodNode callGetAttributeNode__ = s2_.insert(CallBinaryMethodNode.create());
                        Objects.requireNonNull(callGetAttributeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.callGetAttributeNode_ = callGetAttributeNode__;
                        // Publishes the data node only after its child is stored, so readers never
                        // see it half built.
                        VarHandle.storeStoreFence();
                        this.callPythonSimple1_cache.set(arg0Value, s2_);
                        // Bit 3 is set after the reference, matching the null check on the fast
                        // path.
                        state_0 = state_0 | 0b1000;
                        state_0_.set(arg0Value, state_0);
                        // The data node is passed as the node so the inlined helpers use its state
                        // words and backing fields.
                        return callPythonSimple(frameValue, s2_, arg1Value_1, arg2Value, arg3Value, this.callPythonSimple1_bindDescriptorNode_, callGetAttributeNode__, this.callPythonSimple1_callPythonFun_, this.callPythonSimple1_errorProfile_);
                    }
                }
                // Builtin slots reach here once the identity cache is disabled or full, or when
                // the name is not a TruffleString.
                if (arg1Value instanceof TpSlotGetAttrBuiltin<?>) {
                    TpSlotGetAttrBuiltin<?> arg1Value_2 = (TpSlotGetAttrBuiltin<?>) arg1Value;
                    // Generic-builtin storage is adopted by the host and filled before
                    // publication.
                    CallGenericBuiltinData s3_ = arg0Value.insert(new CallGenericBuiltinData());
                    CallContext callContext__ = s3_.insert(CallContext.create());
                    Objects.requireNonNull(callContext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.callContext_ = callContext__;
                    // An indirect call node allows any builtin slot to be called without one
                    // cached call target per slot.
                    s3_.indirectCallNode_ = s3_.insert(IndirectCallNode.create());
                    VarHandle.storeStoreFence();
                    // Publishes the generic data node after the fence.
                    this.callGenericBuiltin_cache.set(arg0Value, s3_);
                    // the generic builtin specialization replaces the cached builtin entries
                    this.callCachedBuiltin_cache.set(arg0Value, null);
                    // Clearing bit 0 keeps the fast path from walking the now empty list; for
                    // example a state of 0b0101 becomes 0b0110.
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    state_0_.set(arg0Value, state_0);
                    return callGenericBuiltin(frameValue, s3_, arg1Value_2, arg2Value, arg3Value, callContext__, this.callGenericBuiltin_isNullFrameProfile_, s3_.indirectCallNode_);
                }
                // Raised for a managed slot that is neither a Python nor a builtin get-attribute
                // slot.
                throw CallManagedSlotGetAttrNodeGen.newUnsupportedSpecializationException4(this, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }

        @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends CallManagedSlotGetAttrNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node arg0Value, TpSlotManaged arg1Value, Object arg2Value, Object arg3Value) {
                // Interpreter-only execution; compiled code reaching it is invalidated.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (arg1Value instanceof TpSlotGetAttrPython) {
                    TpSlotGetAttrPython arg1Value_ = (TpSlotGetAttrPython) arg1Value;
                    if (!(arg1Value_.hasGetattr())) {
                        // No-getattr Python path with an uncached dispatcher and the host node as
                        // the node argument.
                        return callPythonSimple(frameValue, arg0Value, arg1Value_, arg2Value, arg3Value, BinaryPythonSlotDispatcherNodeGen.getUncached());
                    }
                    if (arg1Value_.hasGetattr()) {
                        // Getattr path with all four helpers uncached; the host node stands in for
                        // the data node, since uncached helpers store nothing.
                        return callPythonSimple(frameValue, arg0Value, arg1Value_, arg2Value, arg3Value, MaybeBindDescriptorNodeGen.getUncached(), CallBinaryMethodNode.getUncached(), BinaryPythonSlotDispatcherNodeGen.getUncached(), IsBuiltinObjectProfile.getUncached());
                    }
                }
                if (arg1Value instanceof TpSlotGetAttrBuiltin<?>) {
                    TpSlotGetAttrBuiltin<?> arg1Value_1 = (TpSlotGetAttrBuiltin<?>) arg1Value;
                    // Every builtin slot uses the generic call with an uncached context, profile
                    // and indirect call node.
                    return callGenericBuiltin(frameValue, arg0Value, arg1Value_1, arg2Value, arg3Value, CallContext.getUncached(), InlinedConditionProfile.getUncached(), IndirectCallNode.getUncached());
                }
                // Neither a Python nor a builtin managed slot, so an error is raised.
                throw newUnsupportedSpecializationException4(this, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            @Override
            public Object execute(VirtualFrame frameValue, Node arg0Value, TpSlotManaged arg1Value, Object arg2Value, TruffleString arg3Value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (arg1Value instanceof TpSlotGetAttrPython) {
                    TpSlotGetAttrPython arg1Value_ = (TpSlotGetAttrPython) arg1Value;
                    if (!(arg1Value_.hasGetattr())) {
                        // No-getattr path with an uncached dispatcher.
                        return callPythonSimple(frameValue, arg0Value, arg1Value_, arg2Value, arg3Value, BinaryPythonSlotDispatcherNodeGen.getUncached());
                    }
                    if (arg1Value_.hasGetattr()) {
                        // Getattr path with uncached binding, method call, dispatch and error
                        // profile.
                        return callPythonSimple(frameValue, arg0Value, arg1Value_, arg2Value, arg3Value, MaybeBindDescriptorNodeGen.getUncached(), CallBinaryMethodNode.getUncached(), BinaryPythonSlotDispatcherNodeGen.getUncached(), IsBuiltinObjectProfile.getUncached());
                    }
                }
                if (arg1Value instanceof TpSlotGetAttrBuiltin<?>) {
                    TpSlotGetAttrBuiltin<?> arg1Value_1 = (TpSlotGetAttrBuiltin<?>) arg1Value;
                    // Generic builtin call with uncached helpers.
                    return callGenericBuiltin(frameValue, arg0Value, arg1Value_1, arg2Value, arg3Value, CallContext.getUncached(), InlinedConditionProfile.getUncached(), IndirectCallNode.getUncached());
                }
                // Raised for a managed slot of any other kind.
                throw newUnsupportedSpecializationException4(this, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
    }
}
