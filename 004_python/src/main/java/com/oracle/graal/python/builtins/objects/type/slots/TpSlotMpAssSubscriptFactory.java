/*
 * Routes a mapping item-assignment slot call, which stores or deletes self[k], to the code behind
 * the slot. The outer node sends managed slots to the managed caller and native slots to the
 * native caller. The managed caller splits Python-level slots into set and delete paths by whether
 * value is the no-value marker. It runs builtin slots through per-slot cached nodes for up to
 * three slots, then moves to one generic indirect call. The native caller converts self, key and
 * value to native form, invokes the external function and checks its result. Each caller has a
 * cached form that keeps specialization bits in a state field, and an uncached singleton.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.CheckInquiryResultNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.ExternalFunctionInvokeNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory.CheckInquiryResultNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeNode;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchers.BinaryPythonSlotDispatcherNode;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchers.TernaryPythonSlotDispatcherNode;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotManaged;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotNative;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript.MpAssSubscriptBuiltinNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript.TpSlotMpAssSubscriptPython;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.ExecutionContext.CallContext;
import com.oracle.graal.python.runtime.PythonContext.GetThreadStateNode;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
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
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(TpSlotMpAssSubscript.class)
public final class TpSlotMpAssSubscriptFactory {

    /**
     * Entry point for callers that hold an arbitrary TpSlot; it only decides between the managed
     * and the native route and leaves the real work to the two nested callers.
     */
    @GeneratedBy(TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class)
    public static final class CallSlotMpAssSubscriptNodeGen {

        /**
         * Shared stateless instance handed out by getUncached; it keeps no caches, so one object
         * serves every caller.
         */
        private static final CallSlotMpAssSubscriptNodeGen.Uncached UNCACHED = new CallSlotMpAssSubscriptNodeGen.Uncached();

        /**
         * Cached form that lives inside a host node: its bits and child references are stored in
         * fields of that host, reached through the accessors below, so one instance can serve many
         * hosts.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class Inlined extends CallSlotMpAssSubscriptNode implements UnadoptableNode {

            /**
             * Six bits of the host's state: bit 0 marks the managed route active, bit 1 the native
             * route, and bits 2 to 5 are lent to the inlined managed caller.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * References 1 to 4 are not used here directly; they are storage lent to the inlined
             * managed caller for its four cache lists.
             */
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field1_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field2_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field3_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field4_;
            /**
             * Holds the native caller once the native route has been seen; it stays null until
             * then, which the fast path checks before using it.
             */
            private final InlineSupport.ReferenceField<CallNativeSlotMpAssSubscriptNode> callNative_callNativeSlot_;
            private final TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode callManagedSlot_slotNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallSlotMpAssSubscriptNode.class);
                // Takes state slot 0 with a width of 6 bits, matching the bits declared on the
                // inline factory method.
                this.state_0_ = target.getState(0, 6);
                this.callManagedSlot_slotNode__field1_ = target.getReference(1, Node.class);
                this.callManagedSlot_slotNode__field2_ = target.getReference(2, Node.class);
                this.callManagedSlot_slotNode__field3_ = target.getReference(3, Node.class);
                this.callManagedSlot_slotNode__field4_ = target.getReference(4, Node.class);
                this.callNative_callNativeSlot_ = target.getReference(5, CallNativeSlotMpAssSubscriptNode.class);
                // The managed caller is inlined into the same host: it gets a 4-bit window
                // starting at bit 2 of this state, so both nodes share one int without
                // overlapping, and it gets the four borrowed reference fields.
                this.callManagedSlot_slotNode_ = TpSlotMpAssSubscriptFactory.CallManagedSlotMpAssSubscriptNodeGen.inline(InlineTarget.create(CallManagedSlotMpAssSubscriptNode.class, state_0_.subUpdater(2, 4), callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_));
            }

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object k, Object value) {
                // The state is read once so that the route checks below see one consistent set of
                // bits.
                int state_0 = state_0_.get(inliningTarget);
                // A state of zero means no route has been seen yet, so the code goes straight to
                // specialization; for example, state 0b10 with a managed slot skips the first
                // branch and also falls through to specialization.
                if ((state_0 & 0b11) != 0) /* is-active callManagedSlot || callNative */ {
                    // The route bit alone is not enough; the slot's runtime type must also match,
                    // because a host that has seen both kinds keeps both bits set.
                    if ((state_0 & 0b1) != 0 /* is-active callManagedSlot */ && slot instanceof TpSlotManaged managedSlot) {
                        assert InlineSupport.validate(inliningTarget, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_);
                        CallSlotMpAssSubscriptNode.callManagedSlot(frame, inliningTarget, managedSlot, self, k, value, callManagedSlot_slotNode_);
                        return;
                    }

                    if ((state_0 & 0b10) != 0 /* is-active callNative */ && slot instanceof TpSlotNative nativeSlot) {
                        CallNativeSlotMpAssSubscriptNode callNativeSlot_ = this.callNative_callNativeSlot_.get(inliningTarget);
                        // A set native bit with a still-null reference is treated like a miss, and
                        // control falls to specialization rather than calling through null.
                        if (callNativeSlot_ != null) {
                            CallSlotMpAssSubscriptNode.callNative(frame, nativeSlot, self, k, value, callNativeSlot_);
                            return;
                        }
                    }

                }
                // Any miss discards compiled code and goes to the interpreter, so the new route
                // can be recorded before the code is compiled again.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, slot, self, k, value);
            }

            /**
             * Records the route for the slot's type and performs the call in the same step; it
             * runs in the interpreter only.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object k, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // A null slot matches neither instanceof test and reaches the exception at the
                // end.
                if (slot instanceof TpSlotManaged managedSlot) {
                    {
                        // The managed route needs no allocation of its own, because its caller was
                        // inlined in the constructor, so setting the bit is enough.
                        state_0 = state_0 | 0b1 /* add-active callManagedSlot */;
                        this.state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_);
                        CallSlotMpAssSubscriptNode.callManagedSlot(frame, inliningTarget, managedSlot, self, k, value, callManagedSlot_slotNode_);
                        return;
                    }
                } else if (slot instanceof TpSlotNative nativeSlot) {
                    {
                        // The native caller is a separate node adopted under the host, so its own
                        // child nodes join the host's tree.
                        CallNativeSlotMpAssSubscriptNode callNativeSlot_ = inliningTarget.insert((CallNativeSlotMpAssSubscriptNodeGen.create()));
                        callNativeSlot_ = Objects.requireNonNull(callNativeSlot_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence publishes the fully built node before the reference and the
                        // route bit can be seen by another thread on the fast path.
                        VarHandle.storeStoreFence();
                        this.callNative_callNativeSlot_.set(inliningTarget, callNativeSlot_);
                        // The bit is set only after the reference is stored; a reader that sees
                        // the bit still null-checks the reference in execute.
                        state_0 = state_0 | 0b10 /* add-active callNative */;
                        this.state_0_.set(inliningTarget, state_0);
                        CallSlotMpAssSubscriptNode.callNative(frame, nativeSlot, self, k, value, callNativeSlot_);
                        return;
                    }
                }
                // Reached when the slot is neither managed nor native, including null; the five
                // values passed let the error report show what was received.
                throw newUnsupportedSpecializationException5(this, inliningTarget, slot, self, k, value);
            }

        }

        /**
         * Used where no node tree is available; it repeats the same type test on every call and
         * uses the uncached nested callers, keeping nothing between calls.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class Uncached extends CallSlotMpAssSubscriptNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlot slot, Object self, Object k, Object value) {
                // Leaves compiled code before the type tests; this path is written for the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slot instanceof TpSlotManaged managedSlot) {
                    CallSlotMpAssSubscriptNode.callManagedSlot(frame, inliningTarget, managedSlot, self, k, value, TpSlotMpAssSubscriptFactory.CallManagedSlotMpAssSubscriptNodeGen.getUncached());
                    return;
                } else if (slot instanceof TpSlotNative nativeSlot) {
                    CallSlotMpAssSubscriptNode.callNative(frame, nativeSlot, self, k, value, TpSlotMpAssSubscriptFactory.CallNativeSlotMpAssSubscriptNodeGen.getUncached());
                    return;
                }
                throw newUnsupportedSpecializationException5(this, inliningTarget, slot, self, k, value);
            }

        }

        /**
         * Builds the error off the compiled path; the argument list carries the host node first,
         * followed by slot, self, key and value.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node arg0_, Object arg1_, Object arg2_, Object arg3_, Object arg4_, Object arg5_) {
            return new UnsupportedSpecializationException(arg0_, null, new Object[] {arg1_, arg2_, arg3_, arg4_, arg5_});
        }

        /**
         * Returns the shared singleton; callers must not expect per-call state from it.
         */
        @NeverDefault
        public static CallSlotMpAssSubscriptNode getUncached() {
            return UNCACHED;
        }

        /**
         * The RequiredField annotations list what a host must reserve: six state bits and five
         * node references, in the order the Inlined constructor reads them.
         */
        @NeverDefault
        public static CallSlotMpAssSubscriptNode inline(@RequiredField(bits = 6, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

    }

    /**
     * Calls a native slot: it converts the three Python objects to native form, invokes the
     * external function with the current thread state and checks the returned status through an
     * inquiry-result check.
     */
    @GeneratedBy(TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode.class)
    static final class CallNativeSlotMpAssSubscriptNodeGen extends CallNativeSlotMpAssSubscriptNode {

        /**
         * Updater over this node's own state_0_ field; the static inlined helpers below borrow
         * parts of it.
         */
        private static final StateField STATE_0_CallNativeSlotMpAssSubscriptNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The thread-state lookup is inlined with bits 1 to 4 of state_0_; it is static, so its
         * per-node data lives in each instance's state field and not in the helper.
         */
        private static final GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineTarget.create(GetThreadStateNode.class, STATE_0_CallNativeSlotMpAssSubscriptNode_UPDATER.subUpdater(1, 4)));
        /**
         * The external invoke helper takes bit 5 of the state plus the two externalInvokeNode
         * fields of this class as its storage.
         */
        private static final ExternalFunctionInvokeNode INLINED_EXTERNAL_INVOKE_NODE_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(InlineTarget.create(ExternalFunctionInvokeNode.class, STATE_0_CallNativeSlotMpAssSubscriptNode_UPDATER.subUpdater(5, 1), ReferenceField.create(MethodHandles.lookup(), "externalInvokeNode__field1_", Object.class), ReferenceField.create(MethodHandles.lookup(), "externalInvokeNode__field2_", Node.class)));

        private static final CallNativeSlotMpAssSubscriptNodeGen.Uncached UNCACHED = new CallNativeSlotMpAssSubscriptNodeGen.Uncached();

        /**
         * Bit 0 marks that the children below are in place; bits 1 to 5 belong to the two inlined
         * static helpers.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child private PythonToNativeNode selfToNativeNode_;
        @Child private PythonToNativeNode keyToNativeNode_;
        @Child private PythonToNativeNode valueToNativeNode_;
        /**
         * Storage for the inlined external invoke helper, written only through the ReferenceField
         * accessors created above, never by name.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private Object externalInvokeNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node externalInvokeNode__field2_;
        /**
         * Converts the native function's return code into Python behaviour; it is created together
         * with the three converters.
         */
        @Child private CheckInquiryResultNode checkResultNode_;

        private CallNativeSlotMpAssSubscriptNodeGen() {
        }

        @Override
        void execute(VirtualFrame frame, TpSlotNative slot, Object self, Object k, Object value) {
            // The fast path needs the active bit and all four children to be non-null; any gap
            // sends the call to specialization.
            int state_0 = this.state_0_;
            if ((state_0 & 0b1) != 0 /* is-active callNative */) {
                PythonToNativeNode selfToNativeNode__ = this.selfToNativeNode_;
                if (selfToNativeNode__ != null) {
                    PythonToNativeNode keyToNativeNode__ = this.keyToNativeNode_;
                    if (keyToNativeNode__ != null) {
                        PythonToNativeNode valueToNativeNode__ = this.valueToNativeNode_;
                        if (valueToNativeNode__ != null) {
                            CheckInquiryResultNode checkResultNode__ = this.checkResultNode_;
                            if (checkResultNode__ != null) {
                                // This node is its own inlining target, so the static helpers read
                                // and write their bits in this instance's state_0_.
                                Node inliningTarget = this;
                                CallNativeSlotMpAssSubscriptNode.callNative(frame, slot, self, k, value, inliningTarget, INLINED_GET_THREAD_STATE_NODE_, selfToNativeNode__, keyToNativeNode__, valueToNativeNode__, INLINED_EXTERNAL_INVOKE_NODE_, checkResultNode__);
                                return;
                            }
                        }
                    }
                }
            }
            // A miss discards compiled code before the children are created, since node insertion
            // must happen in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, slot, self, k, value);
        }

        /**
         * Creates all four children fresh, each adopted by this node, and then makes the native
         * call in the same step.
         */
        private void executeAndSpecialize(VirtualFrame frame, TpSlotNative slot, Object self, Object k, Object value) {
            int state_0 = this.state_0_;
            Node inliningTarget = null;
            {
                {
                    inliningTarget = this;
                }
                // Self, key and value each get their own converter instance, so the profile of one
                // argument does not affect the others.
                PythonToNativeNode selfToNativeNode__ = (PythonToNativeNode) this.insert((PythonToNativeNode.create()));
                selfToNativeNode__ = Objects.requireNonNull(selfToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Each fence makes sure the child is fully built before its field is stored, so a
                // thread on the fast path never sees a half-made node.
                VarHandle.storeStoreFence();
                this.selfToNativeNode_ = selfToNativeNode__;
                PythonToNativeNode keyToNativeNode__ = (PythonToNativeNode) this.insert((PythonToNativeNode.create()));
                keyToNativeNode__ = Objects.requireNonNull(keyToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.keyToNativeNode_ = keyToNativeNode__;
                PythonToNativeNode valueToNativeNode__ = (PythonToNativeNode) this.insert((PythonToNativeNode.create()));
                valueToNativeNode__ = Objects.requireNonNull(valueToNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.valueToNativeNode_ = valueToNativeNode__;
                CheckInquiryResultNode checkResultNode__ = (CheckInquiryResultNode) this.insert((CheckInquiryResultNodeGen.create()));
                checkResultNode__ = Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.checkResultNode_ = checkResultNode__;
                // The active bit is set only after all four children are stored, matching the null
                // checks in execute.
                state_0 = state_0 | 0b1 /* add-active callNative */;
                this.state_0_ = state_0;
                CallNativeSlotMpAssSubscriptNode.callNative(frame, slot, self, k, value, inliningTarget, INLINED_GET_THREAD_STATE_NODE_, selfToNativeNode__, keyToNativeNode__, valueToNativeNode__, INLINED_EXTERNAL_INVOKE_NODE_, checkResultNode__);
            }
        }

        /**
         * Each call returns a new, not yet adopted node; the caller must insert it into a tree
         * before use.
         */
        @NeverDefault
        public static CallNativeSlotMpAssSubscriptNode create() {
            return new CallNativeSlotMpAssSubscriptNodeGen();
        }

        @NeverDefault
        public static CallNativeSlotMpAssSubscriptNode getUncached() {
            return UNCACHED;
        }

        /**
         * Calls through uncached helpers on each invocation and passes itself as the inlining
         * target; nothing is remembered between calls.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallNativeSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class Uncached extends CallNativeSlotMpAssSubscriptNode implements UnadoptableNode {

            @Override
            void execute(VirtualFrame frame, TpSlotNative slot, Object self, Object k, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                CallNativeSlotMpAssSubscriptNode.callNative(frame, slot, self, k, value, this, GetThreadStateNode.getUncached(), PythonToNativeNode.getUncached(), PythonToNativeNode.getUncached(), PythonToNativeNode.getUncached(), ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(), CheckInquiryResultNodeGen.getUncached());
            }

        }

    }

    /**
     * Calls a managed slot. It handles two kinds of slot: Python-level slots, called through slot
     * dispatchers, and builtin slots, called through a node created for the slot.
     */
    @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
    public static final class CallManagedSlotMpAssSubscriptNodeGen {

        /**
         * Each updater reaches a private state field of one data holder class through that class's
         * lookup; the inlined helpers for each route keep their bits there.
         */
        private static final StateField CALL_PYTHON_SIMPLE_SET_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_PYTHON_SIMPLE_SET_STATE_0_UPDATER = StateField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_state_0_");
        private static final StateField CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER = StateField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_state_0_");
        private static final StateField CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = StateField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");

        /**
         * Shared uncached instance; it has no builtin-slot cache and sends every builtin slot down
         * the generic route.
         */
        private static final CallManagedSlotMpAssSubscriptNodeGen.Uncached UNCACHED = new CallManagedSlotMpAssSubscriptNodeGen.Uncached();

        /**
         * Cached form stored in the host's fields; each route keeps its nodes in its own data
         * holder, which is created on first use.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class Inlined extends CallManagedSlotMpAssSubscriptNode implements UnadoptableNode {

            /**
             * Four bits: 0 cached builtin, 1 generic builtin, 2 Python set, 3 Python delete.
             */
            private final StateField state_0_;
            /**
             * Head of a linked list of up to three per-slot entries, newest first.
             */
            private final ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final ReferenceField<CallPythonSimpleSetData> callPythonSimpleSet_cache;
            private final ReferenceField<CallPythonSimpleDelData> callPythonSimpleDel_cache;
            private final ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            /**
             * The set route's raise helper and dispatcher keep their state in the
             * CallPythonSimpleSetData holder, not in the host.
             */
            private final Lazy callPythonSimpleSet_raiseNode_;
            private final TernaryPythonSlotDispatcherNode callPythonSimpleSet_callPythonFun_;
            private final Lazy callPythonSimpleDel_raiseNode_;
            private final BinaryPythonSlotDispatcherNode callPythonSimpleDel_callPythonFun_;
            private final InlinedConditionProfile callGenericBuiltin_isNullFrameProfile_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallManagedSlotMpAssSubscriptNode.class);
                // Takes four state bits in the window the outer caller lends it.
                this.state_0_ = target.getState(0, 4);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPythonSimpleSet_cache = target.getReference(2, CallPythonSimpleSetData.class);
                this.callPythonSimpleDel_cache = target.getReference(3, CallPythonSimpleDelData.class);
                this.callGenericBuiltin_cache = target.getReference(4, CallGenericBuiltinData.class);
                // The raise helper gets bit 0 of the set holder's own state, and the dispatcher
                // gets bits 1 to 8 plus three of the holder's child fields.
                this.callPythonSimpleSet_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class, CALL_PYTHON_SIMPLE_SET_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_PYTHON_SIMPLE_SET_STATE_0_UPDATER.subUpdater(0, 1), ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_raiseNode__field1_", Node.class)));
                this.callPythonSimpleSet_callPythonFun_ = TernaryPythonSlotDispatcherNodeGen.inline(InlineTarget.create(TernaryPythonSlotDispatcherNode.class, CALL_PYTHON_SIMPLE_SET_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_PYTHON_SIMPLE_SET_STATE_0_UPDATER.subUpdater(1, 8), ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_callPythonFun__field1_", Node.class), ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_callPythonFun__field2_", Node.class), ReferenceField.create(CallPythonSimpleSetData.lookup_(), "callPythonSimpleSet_callPythonFun__field3_", Node.class)));
                // The delete route mirrors the set route but uses a binary dispatcher and its own
                // holder, so the two routes never share bits.
                this.callPythonSimpleDel_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class, CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER.subUpdater(0, 1), ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_raiseNode__field1_", Node.class)));
                this.callPythonSimpleDel_callPythonFun_ = BinaryPythonSlotDispatcherNodeGen.inline(InlineTarget.create(BinaryPythonSlotDispatcherNode.class, CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER.subUpdater(1, 8), ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field1_", Node.class), ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field2_", Node.class), ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field3_", Node.class)));
                // The null-frame profile takes two bits in the generic holder's state field.
                this.callGenericBuiltin_isNullFrameProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_MP_ASS_SUBSCRIPT_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 2)));
            }

            @Override
            @ExplodeLoop
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlotManaged slot, Object self, Object k, Object value) {
                // If no bit is set, nothing has been recorded yet and the code goes straight to
                // specialization.
                int state_0 = this.state_0_.get(inliningTarget);
                if (state_0 != 0) /* is-active callCachedBuiltin || callPythonSimpleSet || callPythonSimpleDel || callGenericBuiltin */ {
                    // Cached builtins are matched by slot identity; the loop is unrolled when
                    // compiled, which the three-entry limit keeps small.
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */ && slot instanceof TpSlotMpAssSubscriptBuiltin<?> builtinSlot) {
                        CallCachedBuiltinData s11_ = this.callCachedBuiltin_cache.get(inliningTarget);
                        while (s11_ != null) {
                            // Identity comparison: two distinct slot objects never share an entry,
                            // even if they would behave the same.
                            if ((builtinSlot == s11_.cachedSlot_)) {
                                CallManagedSlotMpAssSubscriptNode.callCachedBuiltin(frame, builtinSlot, self, k, value, s11_.cachedSlot_, s11_.slotNode_);
                                return;
                            }
                            s11_ = s11_.next_;
                        }
                    }
                    // The set and delete routes share one type test on the slot; which of them
                    // applies is decided by the value.
                    if ((state_0 & 0b1100) != 0 /* is-active callPythonSimpleSet || callPythonSimpleDel */ && slot instanceof TpSlotMpAssSubscriptPython pythonSlot) {
                        if ((state_0 & 0b100) != 0 /* is-active callPythonSimpleSet */) {
                            CallPythonSimpleSetData s9_ = this.callPythonSimpleSet_cache.get(inliningTarget);
                            if (s9_ != null) {
                                // A Python slot with a set bit but a no-value argument skips this
                                // branch and is tried against the delete route next.
                                if ((!PGuards.isNoValue(value))) {
                                    CallManagedSlotMpAssSubscriptNode.callPythonSimpleSet(frame, s9_, pythonSlot, self, k, value, this.callPythonSimpleSet_raiseNode_, this.callPythonSimpleSet_callPythonFun_);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active callPythonSimpleDel */) {
                            CallPythonSimpleDelData s10_ = this.callPythonSimpleDel_cache.get(inliningTarget);
                            if (s10_ != null) {
                                // If the delete bit is clear, a delete call falls out of this
                                // block and triggers specialization, which then adds bit 3; for
                                // example, 0b0100 becomes 0b1100.
                                if ((PGuards.isNoValue(value))) {
                                    CallManagedSlotMpAssSubscriptNode.callPythonSimpleDel(frame, s10_, pythonSlot, self, k, value, this.callPythonSimpleDel_raiseNode_, this.callPythonSimpleDel_callPythonFun_);
                                    return;
                                }
                            }
                        }
                    }
                    // Once active, the generic route takes any builtin slot, so builtins missed by
                    // the identity list still find a path here.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericBuiltin */ && slot instanceof TpSlotMpAssSubscriptBuiltin<?> genericSlot) {
                        CallGenericBuiltinData s13_ = this.callGenericBuiltin_cache.get(inliningTarget);
                        if (s13_ != null) {
                            CallManagedSlotMpAssSubscriptNode.callGenericBuiltin(frame, s13_, genericSlot, self, k, value, s13_.callContext_, this.callGenericBuiltin_isNullFrameProfile_, s13_.indirectCallNode_);
                            return;
                        }
                    }
                }
                // A miss leaves compiled code so the new route can be recorded.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, slot, self, k, value);
            }

            /**
             * Chooses the route in a fixed order: cached builtin first, then Python set or delete,
             * then generic builtin.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TpSlotManaged slot, Object self, Object k, Object value) {
                int state_0 = this.state_0_.get(inliningTarget);
                // After the generic route is active, new builtin slots no longer enter the
                // identity list; they go straight to the generic route below.
                if (((state_0 & 0b10) == 0 /* is-not-active callGenericBuiltin */) && slot instanceof TpSlotMpAssSubscriptBuiltin<?> builtinSlot) {
                    // The loop repeats only when another thread replaced the list head between
                    // reading it and the compare-and-set.
                    while (true) {
                        int count11_ = 0;
                        // A volatile read gives the current head so that the compare-and-set below
                        // compares against the value actually used.
                        CallCachedBuiltinData s11_ = this.callCachedBuiltin_cache.getVolatile(inliningTarget);
                        CallCachedBuiltinData s11_original = s11_;
                        while (s11_ != null) {
                            if ((builtinSlot == s11_.cachedSlot_)) {
                                break;
                            }
                            count11_++;
                            s11_ = s11_.next_;
                        }
                        // No entry matched: a new one is added only while the list holds fewer
                        // than three; for example, with three slots cached, count11_ is 3 and a
                        // fourth builtin slot goes on to the generic route.
                        if (s11_ == null) {
                            if (count11_ < (3)) {
                                // The new entry links to the old head, so it is prepended and the
                                // existing entries stay reachable.
                                s11_ = inliningTarget.insert((new CallCachedBuiltinData(s11_original)));
                                s11_.cachedSlot_ = builtinSlot;
                                // The slot node is adopted by the entry, so it belongs to this
                                // host's tree.
                                s11_.slotNode_ = s11_.insert((builtinSlot.createSlotNode()));
                                // Publishes the entry only if the head has not changed; on failure
                                // the whole scan repeats, so the same slot is not added twice.
                                if (!this.callCachedBuiltin_cache.compareAndSet(inliningTarget, s11_original, s11_)) {
                                    continue;
                                }
                                {
                                    state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                                    this.state_0_.set(inliningTarget, state_0);
                                }
                            }
                        }
                        // Runs the entry found or just added; a null here means the list was full
                        // and the code moves on.
                        if (s11_ != null) {
                            CallManagedSlotMpAssSubscriptNode.callCachedBuiltin(frame, builtinSlot, self, k, value, s11_.cachedSlot_, s11_.slotNode_);
                            return;
                        }
                        break;
                    }
                }
                if (slot instanceof TpSlotMpAssSubscriptPython pythonSlot) {
                    if ((!PGuards.isNoValue(value))) {
                        // Each route creates its holder the first time it is chosen; the holder is
                        // adopted by the host so that the inlined helpers inside it are part of
                        // the tree.
                        CallPythonSimpleSetData s9_ = (CallPythonSimpleSetData) inliningTarget.insert((new CallPythonSimpleSetData()));
                        // The fence ensures the holder is fully built before its reference and the
                        // route bit are published.
                        VarHandle.storeStoreFence();
                        this.callPythonSimpleSet_cache.set(inliningTarget, s9_);
                        state_0 = state_0 | 0b100 /* add-active callPythonSimpleSet */;
                        this.state_0_.set(inliningTarget, state_0);
                        CallManagedSlotMpAssSubscriptNode.callPythonSimpleSet(frame, s9_, pythonSlot, self, k, value, this.callPythonSimpleSet_raiseNode_, this.callPythonSimpleSet_callPythonFun_);
                        return;
                    } else if ((PGuards.isNoValue(value))) {
                        CallPythonSimpleDelData s10_ = (CallPythonSimpleDelData) inliningTarget.insert((new CallPythonSimpleDelData()));
                        VarHandle.storeStoreFence();
                        this.callPythonSimpleDel_cache.set(inliningTarget, s10_);
                        state_0 = state_0 | 0b1000 /* add-active callPythonSimpleDel */;
                        this.state_0_.set(inliningTarget, state_0);
                        CallManagedSlotMpAssSubscriptNode.callPythonSimpleDel(frame, s10_, pythonSlot, self, k, value, this.callPythonSimpleDel_raiseNode_, this.callPythonSimpleDel_callPythonFun_);
                        return;
                    }
                }
                // Reached by builtin slots that did not fit the three-entry list or arrived after
                // the generic route was set.
                if (slot instanceof TpSlotMpAssSubscriptBuiltin<?> genericSlot) {
                    CallGenericBuiltinData s13_ = (CallGenericBuiltinData) inliningTarget.insert((new CallGenericBuiltinData()));
                    // The call context is stored as a child of the holder; a null result fails
                    // here with the message given.
                    CallContext callContext__ = (CallContext) s13_.insert((CallContext.create()));
                    callContext__ = Objects.requireNonNull(callContext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s13_.callContext_ = callContext__;
                    s13_.indirectCallNode_ = (IndirectCallNode) s13_.insert((IndirectCallNode.create()));
                    VarHandle.storeStoreFence();
                    // The generic holder is stored before the cached list is cleared, so a reader
                    // sees either the old list or the new generic route.
                    this.callGenericBuiltin_cache.set(inliningTarget, s13_);
                    // Dropping the list and clearing bit 0 makes the generic route the only route
                    // for builtins; for example, state 0b0001 becomes 0b0010.
                    this.callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe /* remove-active callCachedBuiltin */;
                    state_0 = state_0 | 0b10 /* add-active callGenericBuiltin */;
                    this.state_0_.set(inliningTarget, state_0);
                    CallManagedSlotMpAssSubscriptNode.callGenericBuiltin(frame, s13_, genericSlot, self, k, value, callContext__, this.callGenericBuiltin_isNullFrameProfile_, s13_.indirectCallNode_);
                    return;
                }
                // Reached by a managed slot that is neither a Python-level slot nor a builtin
                // assignment slot.
                throw newUnsupportedSpecializationException5(this, inliningTarget, slot, self, k, value);
            }

        }

        /**
         * Repeats the route choice on every call with uncached helpers; builtin slots always take
         * the generic route here because there is no place to keep a per-slot node.
         */
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        @DenyReplace
        private static final class Uncached extends CallManagedSlotMpAssSubscriptNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, TpSlotManaged slot, Object self, Object k, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Python-level slots are split by value: any value other than the no-value marker
                // is a store, and the marker means delete.
                if (slot instanceof TpSlotMpAssSubscriptPython pythonSlot) {
                    if ((!PGuards.isNoValue(value))) {
                        CallManagedSlotMpAssSubscriptNode.callPythonSimpleSet(frame, inliningTarget, pythonSlot, self, k, value, Lazy.getUncached(), TernaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    } else if ((PGuards.isNoValue(value))) {
                        CallManagedSlotMpAssSubscriptNode.callPythonSimpleDel(frame, inliningTarget, pythonSlot, self, k, value, Lazy.getUncached(), BinaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                }
                if (slot instanceof TpSlotMpAssSubscriptBuiltin<?> genericSlot) {
                    // The inlining target passed in stands in for the holder node, and the
                    // uncached profile and indirect call carry no state between calls.
                    CallManagedSlotMpAssSubscriptNode.callGenericBuiltin(frame, inliningTarget, genericSlot, self, k, value, CallContext.getUncached(), InlinedConditionProfile.getUncached(), IndirectCallNode.getUncached());
                    return;
                }
                throw newUnsupportedSpecializationException5(this, inliningTarget, slot, self, k, value);
            }

        }

        /**
         * Builds the error off the compiled path with the host node and the five received values.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node arg0_, Object arg1_, Object arg2_, Object arg3_, Object arg4_, Object arg5_) {
            return new UnsupportedSpecializationException(arg0_, null, new Object[] {arg1_, arg2_, arg3_, arg4_, arg5_});
        }

        @NeverDefault
        public static CallManagedSlotMpAssSubscriptNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must reserve four state bits and four node references; these feed the four
         * route holders read in the Inlined constructor.
         */
        @NeverDefault
        public static CallManagedSlotMpAssSubscriptNode inline(@RequiredField(bits = 4, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * One entry in the identity cache: the slot it matches and a node built for that slot.
         */
        @DenyReplace
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        private static final class CallCachedBuiltinData extends Node implements SpecializationDataNode {

            /**
             * Older entry; null ends the list.
             */
            @Child CallManagedSlotMpAssSubscriptNodeGen.CallCachedBuiltinData next_;
            /**
             * Compared by identity on every call, and fixed once the entry is published.
             */
            @CompilationFinal TpSlotMpAssSubscriptBuiltin<?> cachedSlot_;
            /**
             * Node made by the slot's createSlotNode; it is a child of the entry and is replaced
             * only when the whole list is dropped.
             */
            @Child MpAssSubscriptBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Storage for the set route's inlined raise helper and ternary dispatcher. These fields
         * are reached only through the StateField and ReferenceField accessors built from lookup_.
         */
        @DenyReplace
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        private static final class CallPythonSimpleSetData extends Node implements SpecializationDataNode {

            /**
             * Nine bits are used: bit 0 for the raise helper and bits 1 to 8 for the dispatcher.
             */
            @UnsafeAccessedField @CompilationFinal private int callPythonSimpleSet_state_0_;
            @UnsafeAccessedField @Child private Node callPythonSimpleSet_raiseNode__field1_;
            @UnsafeAccessedField @Child private Node callPythonSimpleSet_callPythonFun__field1_;
            @UnsafeAccessedField @Child private Node callPythonSimpleSet_callPythonFun__field2_;
            @UnsafeAccessedField @Child private Node callPythonSimpleSet_callPythonFun__field3_;

            CallPythonSimpleSetData() {
            }

            /**
             * Gives the accessors in the outer class access to this class's private fields.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Storage for the delete route; its layout mirrors the set holder but feeds a binary
         * dispatcher.
         */
        @DenyReplace
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        private static final class CallPythonSimpleDelData extends Node implements SpecializationDataNode {

            /**
             * Same split as the set holder: bit 0 for the raise helper and bits 1 to 8 for the
             * dispatcher.
             */
            @UnsafeAccessedField @CompilationFinal private int callPythonSimpleDel_state_0_;
            @UnsafeAccessedField @Child private Node callPythonSimpleDel_raiseNode__field1_;
            @UnsafeAccessedField @Child private Node callPythonSimpleDel_callPythonFun__field1_;
            @UnsafeAccessedField @Child private Node callPythonSimpleDel_callPythonFun__field2_;
            @UnsafeAccessedField @Child private Node callPythonSimpleDel_callPythonFun__field3_;

            CallPythonSimpleDelData() {
            }

            /**
             * Lets the outer class build accessors for this holder's private fields.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holds the nodes for calling any builtin slot through an indirect call, plus the state
         * for the null-frame profile.
         */
        @DenyReplace
        @GeneratedBy(TpSlotMpAssSubscript.CallManagedSlotMpAssSubscriptNode.class)
        private static final class CallGenericBuiltinData extends Node implements SpecializationDataNode {

            /**
             * Two bits used by the inlined condition profile that counts calls made with and
             * without a frame.
             */
            @UnsafeAccessedField @CompilationFinal private int callGenericBuiltin_state_0_;
            /**
             * The call context and the indirect call node are set before the holder is published,
             * and they are never replaced afterwards.
             */
            @Child CallContext callContext_;
            @Child IndirectCallNode indirectCallNode_;

            CallGenericBuiltinData() {
            }

            /**
             * Gives the outer class access to the private state field above.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

}
