/*
 * Dispatches a call to a CallTarget for PyCFunctionWrapper. It either uses a call node bound to
 * one specific target or a generic invoke node that takes any target. The Inlined form keeps two
 * state bits and two node references in fields of its inlining target. It starts with a direct
 * cache for the first callee and switches permanently to the generic path once a different or
 * collected callee appears. The Uncached singleton always uses the generic path behind a
 * TruffleBoundary.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.nodes.call.CallTargetInvokeNode;
import com.oracle.graal.python.nodes.call.GenericInvokeNode;
import com.oracle.truffle.api.CallTarget;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyCFunctionWrapper.class)
public final class PyCFunctionWrapperFactory {

    @GeneratedBy(PyCFunctionWrapper.CallTargetDispatchNode.class)
    static final class CallTargetDispatchNodeGen {

        /**
         * Single shared instance; it holds no state, so it can serve every caller.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PyCFunctionWrapper.CallTargetDispatchNode getUncached() {
            return UNCACHED;
        }

        /**
         * Callers must supply exactly these slots: a 2-bit state field (bit 0 direct, bit 1
         * indirect) and two Node reference fields, read by index 0, 1 and 2 in the constructor.
         */
        @NeverDefault
        public static PyCFunctionWrapper.CallTargetDispatchNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyCFunctionWrapper.CallTargetDispatchNode.class)
        @DenyReplace
        private static final class Inlined extends PyCFunctionWrapper.CallTargetDispatchNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CallTargetDirectData> callTargetDirect_cache;
            private final InlineSupport.ReferenceField<GenericInvokeNode> callTargetIndirect_callNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyCFunctionWrapper.CallTargetDispatchNode.class);
                this.state_0_ = target.getState(0, 2);
                this.callTargetDirect_cache = target.getReference(1, CallTargetDirectData.class);
                this.callTargetIndirect_callNode_ = target.getReference(2, GenericInvokeNode.class);
            }

            /**
             * The direct branch runs only when the weakly held cached target is still alive and is
             * the same object as callee. Otherwise the indirect node handles the call if it is
             * already active. Anything else, including the first call, goes to
             * executeAndSpecialize.
             */
            @Override
            @SuppressWarnings("static-method")
            Object execute(Node inliningTarget, CallTarget callee, Object[] arguments) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active doCallTargetDirect */) {
                        CallTargetDirectData dispatchNode_ = this.callTargetDirect_cache.get(inliningTarget);
                        if (dispatchNode_ != null) {
                            CallTarget callTarget_ = (CallTarget) dispatchNode_.weakCachedCtGen__.get();
                            if (callTarget_ != null) {
                                if (callee == callTarget_) {
                                    return doCallTargetDirect(callee, arguments, callTarget_, dispatchNode_.callNode_);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doCallTargetIndirect */) {
                        GenericInvokeNode callNode = this.callTargetIndirect_callNode_.get(inliningTarget);
                        if (callNode != null) {
                            return doCallTargetIndirect(callee, arguments, callNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, callee, arguments);
            }

            /**
             * Worked case: the first call with target A caches A and sets bit 0. A later call with
             * B finds A cached but different, so count1_ reaches the limit of 1 and control falls
             * through to the indirect branch. From then on, bit 1 stops the direct branch from
             * being tried again.
             */
            private Object executeAndSpecialize(Node inliningTarget, CallTarget callee, Object[] arguments) {
                int state_0 = state_0_.get(inliningTarget);
                CallTarget callTarget__ = null;
                // Direct caching is skipped entirely once the indirect specialization is active.
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int count1_ = 0;
                        // Volatile read plus the compareAndSet below guard against two threads
                        // filling the cache at once. A lost race restarts the loop, which then
                        // re-examines what the winner stored.
                        CallTargetDirectData s1_ = this.callTargetDirect_cache.getVolatile(inliningTarget);
                        CallTargetDirectData s1_original = s1_;
                        if (s1_ != null) {
                            callTarget__ = (CallTarget) s1_.weakCachedCtGen__.get();
                            if (callTarget__ == null || callee != callTarget__) {
                                count1_++;
                                s1_ = null;
                            }
                        }
                        if (s1_ == null) {
                            if (count1_ < (1)) {
                                // Only a weak reference is kept, so caching a target does not keep
                                // it alive; a cleared reference later counts as a mismatch.
                                TruffleWeakReference<CallTarget> callTargetWeakRef_ = new TruffleWeakReference<>(callee);
                                callTarget__ = (CallTarget) callTargetWeakRef_.get();
                                if (callTarget__ != null && callee == callTarget__) {
                                    s1_ = new CallTargetDirectData();
                                    s1_ = inliningTarget.insert((s1_));
                                    s1_.weakCachedCtGen__ = (callTargetWeakRef_);
                                    s1_.callNode_ = (s1_.insert((CallTargetInvokeNode.create(callee, true, false))));
                                    if (!this.callTargetDirect_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                                        continue;
                                    }
                                    // The bit is set only after the compareAndSet succeeded, so it
                                    // never advertises a cache that was not stored.
                                    state_0 = state_0 | 0b1 /* add-active-specialization doCallTargetDirect */;
                                    state_0_.set(inliningTarget, state_0);
                                }
                            }
                        }
                        if (s1_ != null) {
                            return doCallTargetDirect(callee, arguments, callTarget__, s1_.callNode_);
                        }
                        break;
                    }
                }
                // Generic path: the fence publishes the new node before the state changes, and the
                // direct cache is dropped with its bit cleared so that only bit 1 remains.
                GenericInvokeNode callNode = inliningTarget.insert((GenericInvokeNode.create()));
                Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.callTargetIndirect_callNode_.set(inliningTarget, callNode);
                // Clearing the reference releases the cached call node together with its weak
                // target.
                this.callTargetDirect_cache.set(inliningTarget, null);
                state_0 = state_0 & 0xfffffffe /* remove-active-specialization doCallTargetDirect */;
                state_0 = state_0 | 0b10 /* add-active-specialization doCallTargetIndirect */;
                state_0_.set(inliningTarget, state_0);
                return doCallTargetIndirect(callee, arguments, callNode);
            }

        }

        @GeneratedBy(PyCFunctionWrapper.CallTargetDispatchNode.class)
        @DenyReplace
        private static final class CallTargetDirectData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Weak reference to the cached callee; dereferenced on every fast-path call and
             * compared with callee by identity.
             */
            @CompilerDirectives.CompilationFinal TruffleWeakReference<CallTarget> weakCachedCtGen__;
            @Node.Child CallTargetInvokeNode callNode_;

            CallTargetDirectData() {
            }

        }

        /**
         * Keeps no cached state: every call goes through the uncached generic invoke node, and
         * inliningTarget is not used.
         */
        @GeneratedBy(PyCFunctionWrapper.CallTargetDispatchNode.class)
        @DenyReplace
        private static final class Uncached extends PyCFunctionWrapper.CallTargetDispatchNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            @SuppressWarnings("static-method")
            Object execute(Node inliningTarget, CallTarget callee, Object[] arguments) {
                return doCallTargetIndirect(callee, arguments, GenericInvokeNode.getUncached());
            }

        }

    }

}
