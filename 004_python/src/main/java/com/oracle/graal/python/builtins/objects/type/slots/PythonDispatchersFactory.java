/*
 * Dispatches calls to a Python slot with one, two or three arguments, in two forms for each arity:
 * an inlined, self-specializing node and a shared uncached node. The inlined form keeps all of its
 * data in fields of a host node reached through thisValue. These are an 8-bit state word, a linked
 * chain of per-callee cache entries, a node slot for the descriptor binder and a call node.
 * executeImpl tries the active fast paths first and, on a miss, leaves compiled code for
 * executeAndSpecialize. That method either links a new entry for a PFunction receiver or switches
 * the node to the generic path and drops the chain. An entry whose code-stable assumption has
 * failed is unlinked by removeCachedPFunction, and the call is then specialized again. The
 * uncached form runs only the generic path, using uncached binder and call nodes.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.FunctionInvokeNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNodeGen;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.Assumption;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the factory holders of the unary, binary and ternary dispatchers, which differ only in
 * how many positional arguments they pass through.
 */
@GeneratedBy(PythonDispatchers.class)
final class PythonDispatchersFactory {
    /**
     * Factory for the one-argument dispatcher; callers get either the shared uncached instance or
     * an inlined node bound to fields they declare.
     */
    @GeneratedBy(PythonDispatchers.UnaryPythonSlotDispatcherNode.class)
    static final class UnaryPythonSlotDispatcherNodeGen {
        /**
         * Uncached has no fields, so this single instance can be returned to every caller of
         * getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PythonDispatchers.UnaryPythonSlotDispatcherNode getUncached() {
            return UNCACHED;
        }

        /**
         * The required fields are read back by Inlined in this order: index 0 is the 8-bit state,
         * 1 the cache chain, 2 the binder's node slot and 3 the call node, so a host must declare
         * exactly these four.
         */
        @NeverDefault
        public static PythonDispatchers.UnaryPythonSlotDispatcherNode inline(
                @InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 8, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds no per-site data of its own; each field below is an accessor that reads or writes
         * the host passed as thisValue, so every method needs that same host node.
         */
        @GeneratedBy(PythonDispatchers.UnaryPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Inlined extends PythonDispatchers.UnaryPythonSlotDispatcherNode implements UnadoptableNode {
            /**
             * Bit 0 marks doCachedPFunction active and bit 1 marks doGeneric active; bits 2 to 7
             * belong to the embedded binder node.
             */
            private final InlineSupport.StateField stateField;
            /**
             * Head of the entry chain; new entries are linked in front, so the newest callee is
             * tested first.
             */
            private final InlineSupport.ReferenceField<CachedPFunctionData> cachedPFunctionCache;
            private final InlineSupport.ReferenceField<Node> bindDescriptorNodeField;
            private final InlineSupport.ReferenceField<CallNode> callNodeField;
            /**
             * Inlined binder that shares this node's state word and stores its own node in
             * bindDescriptorNodeField.
             */
            private final MaybeBindDescriptorNode bindDescriptorNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PythonDispatchers.UnaryPythonSlotDispatcherNode.class);
                this.stateField = target.getState(0, 8);
                this.cachedPFunctionCache = target.getReference(1, CachedPFunctionData.class);
                this.bindDescriptorNodeField = target.getReference(2, Node.class);
                this.callNodeField = target.getReference(3, CallNode.class);
                // subUpdater(2, 6) hands the binder six bits starting at bit 2, so its bits never
                // overlap the two path bits, and 2 + 6 fills the 8 bits requested by getState(0,
                // 8).
                this.bindDescriptorNode = MaybeBindDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(MaybeBindDescriptorNode.class, stateField.subUpdater(2, 6), bindDescriptorNodeField));
            }

            /**
             * Fast path: with state 0b01 and a receiver identical to a cached callee, the call
             * goes straight to doCachedPFunction with that entry's invoke node; any other outcome
             * ends in executeAndSpecialize.
             */
            @Override
            @ExplodeLoop
            Object executeImpl(VirtualFrame frameValue, Node thisValue, Object receiverValue, Object argValue, Object keywordsValue) {
                int stateValue = stateField.get(thisValue);
                // A state of zero means no path has been chosen yet, so the first call on a fresh
                // node always falls through to specialization.
                if ((stateValue & 0b11) != 0 /* is-active doGeneric || doCachedPFunction */) {
                    // A receiver that is not a PFunction skips the chain entirely and can be
                    // served only by the generic path below.
                    if ((stateValue & 0b1) != 0 /* is-active doCachedPFunction */ && receiverValue instanceof PFunction receiverValue_) {
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        CachedPFunctionData cachedPFunctionCache_ = this.cachedPFunctionCache.get(thisValue);
                        while (cachedPFunctionCache_ != null) {
                            // Validity is tested on every entry before the identity check, so a
                            // stale entry ahead of the match is removed even when it belongs to a
                            // different callee.
                            if (!Assumption.isValidAssumption(cachedPFunctionCache_.assumption)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCachedPFunction(thisValue, cachedPFunctionCache_);
                                // Respecializes with the same arguments after the chain has been
                                // updated; the receiver may then get a fresh entry or the generic
                                // path.
                                return executeAndSpecialize(frameValue, thisValue, receiverValue_, argValue, keywordsValue);
                            }
                            // Matching is by object identity, so two distinct PFunction objects
                            // get separate entries even when their code is the same.
                            if (receiverValue_ == cachedPFunctionCache_.cachedCallee) {
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedPFunctionCache_.cachedCallee, 1));
                                return PythonDispatchers.UnaryPythonSlotDispatcherNode.doCachedPFunction(frameValue, receiverValue_, argValue, keywordsValue, cachedPFunctionCache_.cachedCallee, cachedPFunctionCache_.invoke);
                            }
                            cachedPFunctionCache_ = cachedPFunctionCache_.next;
                        }
                    }
                    // Reached when the receiver is not a PFunction or no entry in the chain
                    // matched it.
                    if ((stateValue & 0b10) != 0 /* is-active doGeneric */) {
                        CallNode callNodeValue = this.callNodeField.get(thisValue);
                        // The state bit and the call node are separate fields; on a null reference
                        // control falls through to specialization, so doGeneric is never handed a
                        // null call node here.
                        if (callNodeValue != null) {
                            assert InlineSupport.validate(thisValue, stateField, bindDescriptorNodeField);
                            return PythonDispatchers.UnaryPythonSlotDispatcherNode.doGeneric(frameValue, thisValue, receiverValue, argValue, keywordsValue, bindDescriptorNode, callNodeValue);
                        }
                    }
                }
                // Nothing matched, so execution leaves compiled code before the node's state is
                // changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, thisValue, receiverValue, argValue, keywordsValue);
            }

            /**
             * Picks a path for this call, updates the host fields and runs the chosen path; the
             * new state holds for later calls.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node thisValue, Object receiverValue, Object argValue, Object keywordsValue) {
                int stateValue = stateField.get(thisValue);
                // Caching is tried only while the generic path is inactive, the receiver is a
                // PFunction and isSingleContext holds; any other case goes straight to the generic
                // setup below.
                if ((stateValue & 0b10) == 0 /* is-not-active doGeneric */ && receiverValue instanceof PFunction receiverValue_ && isSingleContext()) {
                    // retried when another thread changed the cache concurrently
                    while (true) {
                        // Counts the entries walked without a usable match and is later compared
                        // against the cache depth limit.
                        int count0_ = 0;
                        // Volatile snapshot of the head; the compare-and-set below succeeds only
                        // if the head is still this object.
                        CachedPFunctionData cachedPFunctionCache__ = cachedPFunctionCache.getVolatile(thisValue);
                        CachedPFunctionData cachedPFunctionCache_ = cachedPFunctionCache__;
                        while (cachedPFunctionCache_ != null) {
                            // An identical callee whose assumption has become invalid is not
                            // reused; the walk goes on counting it, so a fresh entry for the same
                            // function can be linked ahead of the stale one.
                            if (receiverValue_ == cachedPFunctionCache_.cachedCallee) {
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedPFunctionCache_.cachedCallee, 1));
                                if (Assumption.isValidAssumption(cachedPFunctionCache_.assumption)) {
                                    break;
                                }
                            }
                            cachedPFunctionCache_ = cachedPFunctionCache_.next;
                            count0_++;
                        }
                        if (cachedPFunctionCache_ == null) {
                            PFunction cachedCallee = receiverValue_;
                            // Only a callee that passes isSimpleSignature with the value 1 is
                            // cached here; the binary and ternary variants pass 2 and 3.
                            if (PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedCallee, 1)) {
                                Assumption codeAssumption = cachedCallee.getCodeStableAssumption();
                                // With a limit of 3 and three entries already walked, count0_ is
                                // 3, the test 3 < 3 fails, no entry is added and the call goes to
                                // the generic path.
                                if (Assumption.isValidAssumption(codeAssumption) && count0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                    // The entry is adopted by the host and points at the snapshot
                                    // head, so it is published in front of the existing chain.
                                    cachedPFunctionCache_ = thisValue.insert(new CachedPFunctionData(cachedPFunctionCache__));
                                    cachedPFunctionCache_.cachedCallee = cachedCallee;
                                    // The invoke node is adopted by the entry rather than the
                                    // host, so it is replaced together with its entry.
                                    FunctionInvokeNode invokeNode = cachedPFunctionCache_.insert(PythonDispatchers.PythonSlotDispatcherNodeBase.createInvokeNode(cachedCallee));
                                    Objects.requireNonNull(invokeNode,
                                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    cachedPFunctionCache_.invoke = invokeNode;
                                    cachedPFunctionCache_.assumption = codeAssumption;
                                    // Another thread changed the head since the snapshot; the
                                    // prepared entry is dropped and the walk restarts from the new
                                    // head.
                                    if (!cachedPFunctionCache.compareAndSet(thisValue, cachedPFunctionCache__, cachedPFunctionCache_)) {
                                        continue;
                                    }
                                    // The state bit is set only after the chain is published, so a
                                    // fast path that sees bit 0 also finds the entry.
                                    stateValue = stateValue | 0b1 /* add-active doCachedPFunction */;
                                    stateField.set(thisValue, stateValue);
                                }
                            }
                        }
                        // Still null when the callee fails the signature check, its assumption is
                        // already invalid or the depth limit was hit; then the loop breaks into
                        // the generic setup.
                        if (cachedPFunctionCache_ != null) {
                            return PythonDispatchers.UnaryPythonSlotDispatcherNode.doCachedPFunction(frameValue, receiverValue_, argValue, keywordsValue, cachedPFunctionCache_.cachedCallee, cachedPFunctionCache_.invoke);
                        }
                        break;
                    }
                }
                // Generic setup: a new call node is created and adopted by the host on every call
                // that reaches this point.
                CallNode callNodeVal = thisValue.insert(CallNode.create());
                Objects.requireNonNull(callNodeVal,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the call node's construction visible to other threads before its reference
                // is stored in the host.
                VarHandle.storeStoreFence();
                callNodeField.set(thisValue, callNodeVal);
                // The chain is discarded, and since bit 0 is cleared next, the fast path stops
                // looking for entries.
                cachedPFunctionCache.set(thisValue, null);
                // Example: a state of 0b101, with binder bit 2 and the cached bit set, becomes
                // (0b101 & ~0b1) | 0b10 = 0b110; the binder's bits are kept.
                stateValue = (stateValue & ~0b1 /* remove-active doCachedPFunction */) | 0b10 /* add-active doGeneric */;
                stateField.set(thisValue, stateValue);
                assert InlineSupport.validate(thisValue, stateField, bindDescriptorNodeField);
                return PythonDispatchers.UnaryPythonSlotDispatcherNode.doGeneric(frameValue, thisValue, receiverValue, argValue, keywordsValue, bindDescriptorNode, callNodeVal);
            }

            /**
             * Unlinks one entry with a compare-and-set loop. If the entry is the head, the new
             * head is its successor. Otherwise root.remove builds a new prefix without it. If
             * another thread already removed it, the walk ends with cur null and the loop exits
             * without writing.
             */
            void removeCachedPFunction(Node thisValue, CachedPFunctionData toRemove) {
                CachedPFunctionData cur;
                CachedPFunctionData root;
                CachedPFunctionData update;
                do {
                    cur = this.cachedPFunctionCache.get(thisValue);
                    root = cur;
                    update = null;
                    while (cur != null) {
                        if (cur != toRemove) {
                            cur = cur.next;
                            continue;
                        }
                        if (cur == root) {
                            update = cur.next;
                        } else {
                            update = root.remove(thisValue, toRemove);
                        }
                        break;
                    }
                } while (cur != null && !cachedPFunctionCache.compareAndSet(thisValue, root, update));
            }
        }

        /**
         * One cached callee: the function object compared by identity, the invoke node used to
         * call it and the assumption that must stay valid for the entry to be used.
         */
        @GeneratedBy(PythonDispatchers.UnaryPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class CachedPFunctionData extends Node implements DSLSupport.SpecializationDataNode {
            /**
             * Marked as a child so the rest of the chain stays adopted beneath this entry.
             */
            @Node.Child CachedPFunctionData next;
            @CompilerDirectives.CompilationFinal PFunction cachedCallee;
            @Node.Child FunctionInvokeNode invoke;
            /**
             * The callee's code-stable assumption, captured when the entry was built; once it is
             * invalid, the fast path removes the entry before using any later one.
             */
            @CompilerDirectives.CompilationFinal Assumption assumption;

            CachedPFunctionData(CachedPFunctionData next) {
                this.next = next;
            }

            // Returns a copy of this chain without the given entry.
            CachedPFunctionData remove(Node parent, CachedPFunctionData search) {
                // Recursively copies each entry from here down to the one before search and links
                // past search; entries after search are reused, not copied. Example: removing C
                // from A -> B -> C yields copies A' -> B' with B' ending the chain; if search is
                // absent, the whole chain is copied.
                CachedPFunctionData newNext = next;
                if (newNext != null) {
                    if (search == newNext) {
                        newNext = newNext.next;
                    } else {
                        newNext = newNext.remove(this, search);
                    }
                }
                // The copy is inserted under the given parent, which is the host for the new head
                // and the original predecessor for deeper entries.
                CachedPFunctionData copy = parent.insert(new CachedPFunctionData(newNext));
                copy.cachedCallee = cachedCallee;
                // The existing invoke node is reused and adopted by the copy, so the cached call
                // target carries over unchanged.
                copy.invoke = copy.insert(invoke);
                copy.assumption = assumption;
                return copy;
            }
        }

        /**
         * Used where no specialization state may be kept; each call resolves the slot through the
         * generic path alone.
         */
        @GeneratedBy(PythonDispatchers.UnaryPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Uncached extends PythonDispatchers.UnaryPythonSlotDispatcherNode implements UnadoptableNode {
            @Override
            Object executeImpl(VirtualFrame frameValue, Node thisValue, Object receiverValue, Object argValue, Object keywordsValue) {
                // Leaves compiled code first, then runs doGeneric with the uncached binder and
                // call node instead of node fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return PythonDispatchers.UnaryPythonSlotDispatcherNode.doGeneric(frameValue, thisValue, receiverValue, argValue, keywordsValue, MaybeBindDescriptorNodeGen.getUncached(), CallNode.getUncached());
            }
        }
    }

    /**
     * Two-argument counterpart of the unary factory; it adds secondArgValue and uses the signature
     * check value 2, with identical state handling.
     */
    @GeneratedBy(PythonDispatchers.BinaryPythonSlotDispatcherNode.class)
    static final class BinaryPythonSlotDispatcherNodeGen {
        /**
         * Shared instance for every caller of getUncached, since Uncached has no fields.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PythonDispatchers.BinaryPythonSlotDispatcherNode getUncached() {
            return UNCACHED;
        }

        /**
         * Same four host fields and layout as the unary factory: an 8-bit state, the chain, the
         * binder slot and the call node.
         */
        @NeverDefault
        public static PythonDispatchers.BinaryPythonSlotDispatcherNode inline(
                @InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 8, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * All state lives in the host given as thisValue; this object only holds the accessors
         * that reach it.
         */
        @GeneratedBy(PythonDispatchers.BinaryPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Inlined extends PythonDispatchers.BinaryPythonSlotDispatcherNode implements UnadoptableNode {
            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<CachedPFunctionData> cachedPFunctionCache;
            private final InlineSupport.ReferenceField<Node> bindDescriptorNodeField;
            private final InlineSupport.ReferenceField<CallNode> callNodeField;
            private final MaybeBindDescriptorNode bindDescriptorNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PythonDispatchers.BinaryPythonSlotDispatcherNode.class);
                // Bits 0 and 1 select the cached and generic paths; bits 2 to 7 are passed on to
                // the binder below.
                this.stateField = target.getState(0, 8);
                this.cachedPFunctionCache = target.getReference(1, CachedPFunctionData.class);
                this.bindDescriptorNodeField = target.getReference(2, Node.class);
                this.callNodeField = target.getReference(3, CallNode.class);
                this.bindDescriptorNode = MaybeBindDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(MaybeBindDescriptorNode.class, stateField.subUpdater(2, 6), bindDescriptorNodeField));
            }

            /**
             * Tests the cached chain, then the generic call node, and falls back to specialization
             * when neither path applies to this receiver.
             */
            @Override
            @ExplodeLoop
            Object executeImpl(VirtualFrame frameValue, Node thisValue, Object receiverValue, Object argValue, Object secondArgValue, Object keywordsValue) {
                int stateValue = stateField.get(thisValue);
                if ((stateValue & 0b11) != 0 /* is-active doGeneric || doCachedPFunction */) {
                    // Only a PFunction receiver can match an entry; any other receiver goes to the
                    // generic check below.
                    if ((stateValue & 0b1) != 0 /* is-active doCachedPFunction */ && receiverValue instanceof PFunction receiverValue_) {
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        CachedPFunctionData cachedPFunctionCache_ = this.cachedPFunctionCache.get(thisValue);
                        while (cachedPFunctionCache_ != null) {
                            // A failed assumption on any entry walked removes it and
                            // respecializes, even if a later entry would have matched.
                            if (!Assumption.isValidAssumption(cachedPFunctionCache_.assumption)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCachedPFunction(thisValue, cachedPFunctionCache_);
                                return executeAndSpecialize(frameValue, thisValue, receiverValue_, argValue, secondArgValue, keywordsValue);
                            }
                            if (receiverValue_ == cachedPFunctionCache_.cachedCallee) {
                                // Every entry in this chain passed the signature check with the
                                // value 2 when it was linked.
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedPFunctionCache_.cachedCallee, 2));
                                return PythonDispatchers.BinaryPythonSlotDispatcherNode.doCachedPFunction(frameValue, receiverValue_, argValue, secondArgValue, keywordsValue, cachedPFunctionCache_.cachedCallee,
                                                cachedPFunctionCache_.invoke);
                            }
                            cachedPFunctionCache_ = cachedPFunctionCache_.next;
                        }
                    }
                    // Generic path: used for non-PFunction receivers and for callees not found in
                    // the chain.
                    if ((stateValue & 0b10) != 0 /* is-active doGeneric */) {
                        CallNode callNodeValue = this.callNodeField.get(thisValue);
                        if (callNodeValue != null) {
                            assert InlineSupport.validate(thisValue, stateField, bindDescriptorNodeField);
                            return PythonDispatchers.BinaryPythonSlotDispatcherNode.doGeneric(frameValue, thisValue, receiverValue, argValue, secondArgValue, keywordsValue, bindDescriptorNode, callNodeValue);
                        }
                    }
                }
                // No active path could take the call, so control leaves compiled code before the
                // state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, thisValue, receiverValue, argValue, secondArgValue, keywordsValue);
            }

            /**
             * Same decision as the unary version: link a new entry for a cacheable PFunction,
             * otherwise switch to doGeneric for good.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node thisValue, Object receiverValue, Object argValue, Object secondArgValue,
                            Object keywordsValue) {
                int stateValue = stateField.get(thisValue);
                // Once doGeneric is active, this check fails on every later call, so no new
                // entries are added after the switch.
                if ((stateValue & 0b10) == 0 /* is-not-active doGeneric */ && receiverValue instanceof PFunction receiverValue_ && isSingleContext()) {
                    // retried when another thread changed the cache concurrently
                    while (true) {
                        int count0_ = 0;
                        // Snapshot used both for the walk and as the expected value of the
                        // compare-and-set below.
                        CachedPFunctionData cachedPFunctionCache__ = cachedPFunctionCache.getVolatile(thisValue);
                        CachedPFunctionData cachedPFunctionCache_ = cachedPFunctionCache__;
                        while (cachedPFunctionCache_ != null) {
                            if (receiverValue_ == cachedPFunctionCache_.cachedCallee) {
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedPFunctionCache_.cachedCallee, 2));
                                if (Assumption.isValidAssumption(cachedPFunctionCache_.assumption)) {
                                    break;
                                }
                            }
                            cachedPFunctionCache_ = cachedPFunctionCache_.next;
                            count0_++;
                        }
                        if (cachedPFunctionCache_ == null) {
                            PFunction cachedCallee = receiverValue_;
                            if (PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedCallee, 2)) {
                                Assumption codeAssumption = cachedCallee.getCodeStableAssumption();
                                // count0_ is how many entries were walked without a usable match;
                                // the new entry is linked only while that count is below the depth
                                // limit.
                                if (Assumption.isValidAssumption(codeAssumption) && count0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                    cachedPFunctionCache_ = thisValue.insert(new CachedPFunctionData(cachedPFunctionCache__));
                                    cachedPFunctionCache_.cachedCallee = cachedCallee;
                                    FunctionInvokeNode invokeNode = cachedPFunctionCache_.insert(PythonDispatchers.PythonSlotDispatcherNodeBase.createInvokeNode(cachedCallee));
                                    Objects.requireNonNull(invokeNode,
                                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    cachedPFunctionCache_.invoke = invokeNode;
                                    cachedPFunctionCache_.assumption = codeAssumption;
                                    // On a lost race the new entry is never published and the
                                    // whole walk starts again.
                                    if (!cachedPFunctionCache.compareAndSet(thisValue, cachedPFunctionCache__, cachedPFunctionCache_)) {
                                        continue;
                                    }
                                    stateValue = stateValue | 0b1 /* add-active doCachedPFunction */;
                                    stateField.set(thisValue, stateValue);
                                }
                            }
                        }
                        if (cachedPFunctionCache_ != null) {
                            return PythonDispatchers.BinaryPythonSlotDispatcherNode.doCachedPFunction(frameValue, receiverValue_, argValue, secondArgValue, keywordsValue, cachedPFunctionCache_.cachedCallee,
                                            cachedPFunctionCache_.invoke);
                        }
                        break;
                    }
                }
                // From here the node becomes generic: a call node is created, published after a
                // store fence, the chain is cleared and the path bits are flipped.
                CallNode callNodeVal = thisValue.insert(CallNode.create());
                Objects.requireNonNull(callNodeVal,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callNodeField.set(thisValue, callNodeVal);
                cachedPFunctionCache.set(thisValue, null);
                // Clears the cached bit and sets the generic bit; the binder's bits 2 to 7 pass
                // through unchanged.
                stateValue = (stateValue & ~0b1 /* remove-active doCachedPFunction */) | 0b10 /* add-active doGeneric */;
                stateField.set(thisValue, stateValue);
                assert InlineSupport.validate(thisValue, stateField, bindDescriptorNodeField);
                return PythonDispatchers.BinaryPythonSlotDispatcherNode.doGeneric(frameValue, thisValue, receiverValue, argValue, secondArgValue, keywordsValue, bindDescriptorNode, callNodeVal);
            }

            /**
             * Retries until the head it read is still current when it writes; returns without
             * writing when the entry is no longer in the chain.
             */
            void removeCachedPFunction(Node thisValue, CachedPFunctionData toRemove) {
                CachedPFunctionData cur;
                CachedPFunctionData root;
                CachedPFunctionData update;
                do {
                    cur = this.cachedPFunctionCache.get(thisValue);
                    root = cur;
                    update = null;
                    while (cur != null) {
                        if (cur != toRemove) {
                            cur = cur.next;
                            continue;
                        }
                        if (cur == root) {
                            update = cur.next;
                        } else {
                            update = root.remove(thisValue, toRemove);
                        }
                        break;
                    }
                } while (cur != null && !cachedPFunctionCache.compareAndSet(thisValue, root, update));
            }
        }

        /**
         * Entry of the binary chain, structured as in the unary holder, with its invoke node
         * adopted as a child.
         */
        @GeneratedBy(PythonDispatchers.BinaryPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class CachedPFunctionData extends Node implements DSLSupport.SpecializationDataNode {
            /**
             * Child link to the next entry; null ends the chain.
             */
            @Node.Child CachedPFunctionData next;
            /**
             * Compared by identity in both the fast path and executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal PFunction cachedCallee;
            @Node.Child FunctionInvokeNode invoke;
            @CompilerDirectives.CompilationFinal Assumption assumption;

            CachedPFunctionData(CachedPFunctionData next) {
                this.next = next;
            }

            // Returns a copy of this chain without the given entry.
            CachedPFunctionData remove(Node parent, CachedPFunctionData search) {
                // Builds a new prefix without search, reusing everything after it; the caller then
                // installs the result with a compare-and-set on the head.
                CachedPFunctionData newNext = next;
                if (newNext != null) {
                    if (search == newNext) {
                        newNext = newNext.next;
                    } else {
                        newNext = newNext.remove(this, search);
                    }
                }
                // Each copy keeps the callee, invoke node and assumption of the entry it replaces.
                CachedPFunctionData copy = parent.insert(new CachedPFunctionData(newNext));
                copy.cachedCallee = cachedCallee;
                copy.invoke = copy.insert(invoke);
                copy.assumption = assumption;
                return copy;
            }
        }

        /**
         * Uncached binary form: no fields, so nothing is cached between calls.
         */
        @GeneratedBy(PythonDispatchers.BinaryPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Uncached extends PythonDispatchers.BinaryPythonSlotDispatcherNode implements UnadoptableNode {
            @Override
            Object executeImpl(VirtualFrame frameValue, Node thisValue, Object receiverValue, Object argValue, Object secondArgValue, Object keywordsValue) {
                // Every call takes the generic path with uncached helpers after leaving compiled
                // code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return PythonDispatchers.BinaryPythonSlotDispatcherNode.doGeneric(frameValue, thisValue, receiverValue, argValue, secondArgValue, keywordsValue, MaybeBindDescriptorNodeGen.getUncached(),
                                CallNode.getUncached());
            }
        }
    }

    /**
     * Three-argument counterpart: adds thirdArgValue and uses the signature check value 3, with
     * the same fields and state bits as the unary and binary factories.
     */
    @GeneratedBy(PythonDispatchers.TernaryPythonSlotDispatcherNode.class)
    static final class TernaryPythonSlotDispatcherNodeGen {
        /**
         * One shared uncached instance, returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PythonDispatchers.TernaryPythonSlotDispatcherNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide the same four fields in the same order that the Inlined
         * constructor reads by index.
         */
        @NeverDefault
        public static PythonDispatchers.TernaryPythonSlotDispatcherNode inline(
                @InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 8, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined ternary node; callers pass the host in as thisValue on every call, since all
         * state is read through it.
         */
        @GeneratedBy(PythonDispatchers.TernaryPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Inlined extends PythonDispatchers.TernaryPythonSlotDispatcherNode implements UnadoptableNode {
            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<CachedPFunctionData> cachedPFunctionCache;
            private final InlineSupport.ReferenceField<Node> bindDescriptorNodeField;
            private final InlineSupport.ReferenceField<CallNode> callNodeField;
            private final MaybeBindDescriptorNode bindDescriptorNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PythonDispatchers.TernaryPythonSlotDispatcherNode.class);
                // Requests 8 state bits: 2 for the path flags here and 6 for the binder via
                // subUpdater(2, 6).
                this.stateField = target.getState(0, 8);
                this.cachedPFunctionCache = target.getReference(1, CachedPFunctionData.class);
                this.bindDescriptorNodeField = target.getReference(2, Node.class);
                this.callNodeField = target.getReference(3, CallNode.class);
                this.bindDescriptorNode = MaybeBindDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(MaybeBindDescriptorNode.class, stateField.subUpdater(2, 6), bindDescriptorNodeField));
            }

            /**
             * Fast path for the three-argument case: a cached callee identical to the receiver is
             * invoked directly; otherwise doGeneric is used when active, and specialization when
             * not.
             */
            @Override
            @ExplodeLoop
            Object executeImpl(VirtualFrame frameValue, Node thisValue, Object receiverValue, Object argValue, Object secondArgValue, Object thirdArgValue, Object keywordsValue) {
                int stateValue = stateField.get(thisValue);
                // A state of zero on a fresh node sends the first call to executeAndSpecialize.
                if ((stateValue & 0b11) != 0 /* is-active doGeneric || doCachedPFunction */) {
                    if ((stateValue & 0b1) != 0 /* is-active doCachedPFunction */ && receiverValue instanceof PFunction receiverValue_) {
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        CachedPFunctionData cachedPFunctionCache_ = this.cachedPFunctionCache.get(thisValue);
                        while (cachedPFunctionCache_ != null) {
                            // Stale entries are removed when they are reached, before the identity
                            // check, then the call is specialized again.
                            if (!Assumption.isValidAssumption(cachedPFunctionCache_.assumption)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCachedPFunction(thisValue, cachedPFunctionCache_);
                                return executeAndSpecialize(frameValue, thisValue, receiverValue_, argValue, secondArgValue, thirdArgValue, keywordsValue);
                            }
                            if (receiverValue_ == cachedPFunctionCache_.cachedCallee) {
                                // Entries here passed the signature check with the value 3 when
                                // they were created.
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedPFunctionCache_.cachedCallee, 3));
                                return PythonDispatchers.TernaryPythonSlotDispatcherNode.doCachedPFunction(frameValue, receiverValue_, argValue, secondArgValue, thirdArgValue, keywordsValue, cachedPFunctionCache_.cachedCallee,
                                                cachedPFunctionCache_.invoke);
                            }
                            cachedPFunctionCache_ = cachedPFunctionCache_.next;
                        }
                    }
                    // Covers receivers that are not PFunction objects and callees absent from the
                    // chain.
                    if ((stateValue & 0b10) != 0 /* is-active doGeneric */) {
                        CallNode callNodeValue = this.callNodeField.get(thisValue);
                        // A null call node leads to specialization, where a new call node is
                        // created and stored.
                        if (callNodeValue != null) {
                            assert InlineSupport.validate(thisValue, stateField, bindDescriptorNodeField);
                            return PythonDispatchers.TernaryPythonSlotDispatcherNode.doGeneric(frameValue, thisValue, receiverValue, argValue, secondArgValue, thirdArgValue, keywordsValue, bindDescriptorNode,
                                            callNodeValue);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, thisValue, receiverValue, argValue, secondArgValue, thirdArgValue, keywordsValue);
            }

            /**
             * Chooses a path for this call and records it in the host's state word, as the unary
             * and binary versions do.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node thisValue, Object receiverValue, Object argValue, Object secondArgValue,
                            Object thirdArgValue, Object keywordsValue) {
                int stateValue = stateField.get(thisValue);
                // A multi-context run, a non-PFunction receiver or an already active generic path
                // skips caching entirely.
                if ((stateValue & 0b10) == 0 /* is-not-active doGeneric */ && receiverValue instanceof PFunction receiverValue_ && isSingleContext()) {
                    // retried when another thread changed the cache concurrently
                    while (true) {
                        int count0_ = 0;
                        // Volatile read of the head, compared against the current head by the
                        // compare-and-set when publishing.
                        CachedPFunctionData cachedPFunctionCache__ = cachedPFunctionCache.getVolatile(thisValue);
                        CachedPFunctionData cachedPFunctionCache_ = cachedPFunctionCache__;
                        while (cachedPFunctionCache_ != null) {
                            if (receiverValue_ == cachedPFunctionCache_.cachedCallee) {
                                assert DSLSupport.assertIdempotence(PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedPFunctionCache_.cachedCallee, 3));
                                // Reuses a matching entry only while its assumption holds; a stale
                                // match is counted and the walk continues.
                                if (Assumption.isValidAssumption(cachedPFunctionCache_.assumption)) {
                                    break;
                                }
                            }
                            cachedPFunctionCache_ = cachedPFunctionCache_.next;
                            count0_++;
                        }
                        if (cachedPFunctionCache_ == null) {
                            PFunction cachedCallee = receiverValue_;
                            if (PythonDispatchers.PythonSlotDispatcherNodeBase.isSimpleSignature(cachedCallee, 3)) {
                                Assumption codeAssumption = cachedCallee.getCodeStableAssumption();
                                // Both the callee's code assumption and the depth limit must pass;
                                // otherwise no entry is created and the generic path runs.
                                if (Assumption.isValidAssumption(codeAssumption) && count0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                    cachedPFunctionCache_ = thisValue.insert(new CachedPFunctionData(cachedPFunctionCache__));
                                    cachedPFunctionCache_.cachedCallee = cachedCallee;
                                    FunctionInvokeNode invokeNode = cachedPFunctionCache_.insert(PythonDispatchers.PythonSlotDispatcherNodeBase.createInvokeNode(cachedCallee));
                                    Objects.requireNonNull(invokeNode,
                                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    cachedPFunctionCache_.invoke = invokeNode;
                                    cachedPFunctionCache_.assumption = codeAssumption;
                                    // If the head moved since the snapshot, the walk and entry
                                    // creation are redone against the new chain.
                                    if (!cachedPFunctionCache.compareAndSet(thisValue, cachedPFunctionCache__, cachedPFunctionCache_)) {
                                        continue;
                                    }
                                    // Marks the cached path only after the chain is published,
                                    // keeping the fast path consistent with the head.
                                    stateValue = stateValue | 0b1 /* add-active doCachedPFunction */;
                                    stateField.set(thisValue, stateValue);
                                }
                            }
                        }
                        // A found or newly linked entry serves this call directly; otherwise
                        // control breaks out to the generic setup.
                        if (cachedPFunctionCache_ != null) {
                            return PythonDispatchers.TernaryPythonSlotDispatcherNode.doCachedPFunction(frameValue, receiverValue_, argValue, secondArgValue, thirdArgValue, keywordsValue, cachedPFunctionCache_.cachedCallee,
                                            cachedPFunctionCache_.invoke);
                        }
                        break;
                    }
                }
                // Generic setup: create and adopt the call node, publish it after a store fence,
                // clear the chain, then flip the path bits.
                CallNode callNodeVal = thisValue.insert(CallNode.create());
                Objects.requireNonNull(callNodeVal,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callNodeField.set(thisValue, callNodeVal);
                cachedPFunctionCache.set(thisValue, null);
                // Clearing bit 0 stops chain lookups, and setting bit 1 makes the fast path use
                // the stored call node.
                stateValue = (stateValue & ~0b1 /* remove-active doCachedPFunction */) | 0b10 /* add-active doGeneric */;
                stateField.set(thisValue, stateValue);
                assert InlineSupport.validate(thisValue, stateField, bindDescriptorNodeField);
                return PythonDispatchers.TernaryPythonSlotDispatcherNode.doGeneric(frameValue, thisValue, receiverValue, argValue, secondArgValue, thirdArgValue, keywordsValue, bindDescriptorNode,
                                callNodeVal);
            }

            /**
             * Lock-free unlink: reread the head, rebuild without toRemove, and write only if the
             * head is still the one that was read.
             */
            void removeCachedPFunction(Node thisValue, CachedPFunctionData toRemove) {
                CachedPFunctionData cur;
                CachedPFunctionData root;
                CachedPFunctionData update;
                do {
                    cur = this.cachedPFunctionCache.get(thisValue);
                    root = cur;
                    update = null;
                    while (cur != null) {
                        if (cur != toRemove) {
                            cur = cur.next;
                            continue;
                        }
                        if (cur == root) {
                            update = cur.next;
                        } else {
                            update = root.remove(thisValue, toRemove);
                        }
                        break;
                    }
                } while (cur != null && !cachedPFunctionCache.compareAndSet(thisValue, root, update));
            }
        }

        /**
         * Ternary chain entry, holding the callee, its invoke node and the callee's code-stable
         * assumption.
         */
        @GeneratedBy(PythonDispatchers.TernaryPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class CachedPFunctionData extends Node implements DSLSupport.SpecializationDataNode {
            @Node.Child CachedPFunctionData next;
            @CompilerDirectives.CompilationFinal PFunction cachedCallee;
            @Node.Child FunctionInvokeNode invoke;
            @CompilerDirectives.CompilationFinal Assumption assumption;

            /**
             * The new entry points at the current head, so it is created already linked in front.
             */
            CachedPFunctionData(CachedPFunctionData next) {
                this.next = next;
            }

            // Returns a copy of this chain without the given entry.
            CachedPFunctionData remove(Node parent, CachedPFunctionData search) {
                // Copies entries up to the predecessor of search and links past search; later
                // entries are reused as they are.
                CachedPFunctionData newNext = next;
                if (newNext != null) {
                    if (search == newNext) {
                        newNext = newNext.next;
                    } else {
                        newNext = newNext.remove(this, search);
                    }
                }
                // New copies are adopted by the parent passed in, which for the head is the host
                // node.
                CachedPFunctionData copy = parent.insert(new CachedPFunctionData(newNext));
                copy.cachedCallee = cachedCallee;
                copy.invoke = copy.insert(invoke);
                copy.assumption = assumption;
                return copy;
            }
        }

        /**
         * Field-free ternary dispatcher served through the shared UNCACHED instance.
         */
        @GeneratedBy(PythonDispatchers.TernaryPythonSlotDispatcherNode.class)
        @DenyReplace
        private static final class Uncached extends PythonDispatchers.TernaryPythonSlotDispatcherNode implements UnadoptableNode {
            @Override
            Object executeImpl(VirtualFrame frameValue, Node thisValue, Object receiverValue, Object argValue, Object secondArgValue, Object thirdArgValue, Object keywordsValue) {
                // Leaves compiled code and runs doGeneric with uncached binder and call nodes on
                // every call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return PythonDispatchers.TernaryPythonSlotDispatcherNode.doGeneric(frameValue, thisValue, receiverValue, argValue, secondArgValue, thirdArgValue, keywordsValue,
                                MaybeBindDescriptorNodeGen.getUncached(), CallNode.getUncached());
            }
        }
    }
}
