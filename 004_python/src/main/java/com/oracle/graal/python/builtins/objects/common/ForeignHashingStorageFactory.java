/*
 * Implements the pop, get, put, remove, clear and length operations on ForeignHashingStorage, each
 * as a factory with two forms. The inlined form keeps its specialization state and cached helper
 * nodes in fields owned by a host node. The uncached form is a stateless singleton. An inlined
 * form starts unspecialized: on its first execution it creates its interop library, GIL node and
 * other helpers, adopts and publishes them, sets its active bit, and then calls the static
 * operation of the matching ForeignHashingStorage node class. The uncached form passes uncached
 * helpers instead and runs behind a Truffle boundary. Pop is built from an inlined get node and an
 * inlined remove node, which share its state field through separate bit ranges.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ForeignHashingStorage.class)
public final class ForeignHashingStorageFactory {
    /**
     * Resolved once and shared by every factory below: inlined forms ask it for dispatched
     * libraries when they specialize, and uncached forms ask it for its uncached library on every
     * call.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Factory for pop. Besides its own state it hosts an inlined get node and an inlined remove
     * node, so it asks its host for more state bits and reference slots than any other factory
     * here.
     */
    @GeneratedBy(ForeignHashingStorage.PopNode.class)
    public static final class PopNodeGen {

        /**
         * Pop form whose fields are only accessors into the host node passed as inliningTarget;
         * all mutable data lives in the host. The node cannot be adopted or replaced.
         */
        @GeneratedBy(ForeignHashingStorage.PopNode.class)
        @DenyReplace
        private static final class Inlined extends ForeignHashingStorage.PopNode implements UnadoptableNode {

            /**
             * Covers five bits of the host's state: bit 0 marks pop as specialized, bits 1 and 2
             * belong to the nested get node, and bits 3 and 4 belong to the nested remove node.
             */
            private final InlineSupport.StateField stateField;
            /**
             * Slots 1 to 4 are passed through to the nested get node, whose inline method asks for
             * four reference fields. Their order here must match the order that method declares.
             */
            private final InlineSupport.ReferenceField<Node> getNode__field1;
            private final InlineSupport.ReferenceField<Node> getNode__field2;
            private final InlineSupport.ReferenceField<Node> getNode__field3;
            private final InlineSupport.ReferenceField<Node> getNode__field4;
            /**
             * Slots 5 to 7 are passed through in the same way to the nested remove node, which
             * asks for three reference fields.
             */
            private final InlineSupport.ReferenceField<Node> removeNode__field1;
            private final InlineSupport.ReferenceField<Node> removeNode__field2;
            private final InlineSupport.ReferenceField<Node> removeNode__field3;
            /**
             * Slot 8 holds the only cache that pop creates itself: the converter passed to pop
             * together with the two nested nodes.
             */
            private final InlineSupport.ReferenceField<PForeignToPTypeNode> toPythonNode;
            /**
             * Both nested nodes are built once in the constructor and hold only accessors. Their
             * bits and caches live in the host through the sub-fields above, so they specialize
             * independently of pop's bit 0.
             */
            private final ForeignHashingStorage.GetNode getNode;
            private final ForeignHashingStorage.RemoveNode removeNode;

            /**
             * Each index passed to getReference is a position in the field list the host supplies,
             * not a Java field index. Reordering these calls without changing the host's list
             * would bind caches to the wrong slots.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ForeignHashingStorage.PopNode.class);
                // Claims bits 0 to 4 of the host state field, which matches bits = 5 on the inline
                // method.
                this.stateField = target.getState(0, 5);
                this.getNode__field1 = target.getReference(1, Node.class);
                this.getNode__field2 = target.getReference(2, Node.class);
                this.getNode__field3 = target.getReference(3, Node.class);
                this.getNode__field4 = target.getReference(4, Node.class);
                this.removeNode__field1 = target.getReference(5, Node.class);
                this.removeNode__field2 = target.getReference(6, Node.class);
                this.removeNode__field3 = target.getReference(7, Node.class);
                this.toPythonNode = target.getReference(8, PForeignToPTypeNode.class);
                // subUpdater(1, 2) maps the get node's bit 0 to pop's bit 1 and its bit 1 to pop's
                // bit 2. If all five bits were set, the shared value would read 0b11111, which is
                // 31.
                this.getNode = GetNodeGen.inline(InlineSupport.InlineTarget.create(ForeignHashingStorage.GetNode.class,
                        new InlineSupport.InlinableField[]{stateField.subUpdater(1, 2), getNode__field1, getNode__field2, getNode__field3, getNode__field4}));
                // subUpdater(3, 2) gives the remove node bits 3 and 4, so neither nested node can
                // overwrite the other's bits or pop's bit 0.
                this.removeNode = RemoveNodeGen.inline(InlineSupport.InlineTarget.create(ForeignHashingStorage.RemoveNode.class,
                        new InlineSupport.InlinableField[]{stateField.subUpdater(3, 2), removeNode__field1, removeNode__field2, removeNode__field3}));
            }

            /**
             * Fast path: it uses the cached converter only when bit 0 is set and the slot is
             * non-null. Every other case, including the first call, goes to executeAndSpecialize.
             */
            @Override
            public Object execute(Node inliningTarget, ForeignHashingStorage storage, Object key) {
                int state_0 =  stateField.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active pop */) {
                    PForeignToPTypeNode toPythonNode_ = (PForeignToPTypeNode) this.toPythonNode.get(inliningTarget);
                    // A null slot sends the call to the slow path, so pop is never handed a null
                    // converter even when the bit reads as set.
                    if (toPythonNode_ != null) {
                        // Runs only with assertions enabled. It checks that the host really owns
                        // every listed field, so a mismatched inline target fails there rather
                        // than somewhere later.
                        assert InlineSupport.validate(inliningTarget, stateField, getNode__field1,
                                new InlineSupport.InlinableField[]{getNode__field2, getNode__field3, getNode__field4,
                                stateField, removeNode__field1, removeNode__field2, removeNode__field3});
                        // The nested get and remove nodes read their own caches from the same
                        // inliningTarget that pop receives.
                        return ForeignHashingStorage.PopNode.pop(inliningTarget, storage, key, getNode, removeNode, toPythonNode_);
                    }
                }
                // Discards compiled code that assumed the current state before the state and
                // caches change, so the change always takes place in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, storage, key);
            }

            /**
             * Slow path. It creates and publishes the converter, records bit 0, and then makes the
             * same call as the fast path, so the call that triggered specialization still returns
             * a real result.
             */
            private Object executeAndSpecialize(Node inliningTarget, ForeignHashingStorage storage, Object key) {
                int state_0 =  stateField.get(inliningTarget);
                // insert adopts the new node under the host, so it becomes part of the host's tree
                // rather than staying parentless.
                PForeignToPTypeNode toPythonNode_ = inliningTarget.insert(PForeignToPTypeNode.create());
                // The converter cache is declared never-default, so a null here fails at once.
                // Otherwise it would leave a slot that the fast path would keep treating as
                // unspecialized.
                Objects.requireNonNull(toPythonNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the creation and adoption of the node before the store that publishes it,
                // so another thread that reads the slot sees a fully built node.
                VarHandle.storeStoreFence();
                this.toPythonNode.set(inliningTarget, toPythonNode_);
                // The bit is set only after the slot is filled. Setting it first would let a
                // concurrent fast path see the bit, read null and specialize again.
                state_0 = state_0 | 0b1 /* add-active pop */;
                stateField.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, stateField, getNode__field1,
                        new InlineSupport.InlinableField[]{getNode__field2, getNode__field3, getNode__field4,
                        stateField, removeNode__field1, removeNode__field2, removeNode__field3});
                return ForeignHashingStorage.PopNode.pop(inliningTarget, storage, key, getNode, removeNode, toPythonNode_);
            }
        }

        /**
         * Uncached pop: one shared instance with no fields, for use where there is no host node.
         * On each call it hands uncached get, remove and converter nodes to pop.
         */
        @GeneratedBy(ForeignHashingStorage.PopNode.class)
        @DenyReplace
        private static final class Uncached extends ForeignHashingStorage.PopNode implements UnadoptableNode {

            /**
             * The Truffle boundary keeps this method out of partial evaluation, because the
             * uncached helpers it passes do not specialize.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node inliningTarget, ForeignHashingStorage storage, Object key) {
                return ForeignHashingStorage.PopNode.pop(inliningTarget, storage, key, GetNodeGen.getUncached(), RemoveNodeGen.getUncached(), PForeignToPTypeNode.getUncached());
            }
        }

        /**
         * Created when the class loads; every getUncached call returns this same instance.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Gets the uncached singleton instance of {@link ForeignHashingStorage.PopNode}.
         */
        @NeverDefault
        public static ForeignHashingStorage.PopNode getUncached() {
            return UNCACHED;
        }

        /**
         * Creates an inlined instance of {@link ForeignHashingStorage.PopNode} that keeps its state in
         * the fields of the given target.
         */
        @NeverDefault
        public static ForeignHashingStorage.PopNode inline(@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget inlineTarget) {
            // Each call returns a new accessor over the given target. The annotations list one
            // five-bit state field and eight references, in the order the constructor reads them
            // by index.
            return new Inlined(inlineTarget);
        }

    }

    /**
     * Factory for get. It is used on its own and also nested inside pop, where its two state bits
     * are pop's bits 1 and 2.
     */
    @GeneratedBy(ForeignHashingStorage.GetNode.class)
    public static final class GetNodeGen {

        /**
         * Get form with four reference slots: the interop library, the GIL node, the converter,
         * and the slot that belongs to the lazy raise node.
         */
        @GeneratedBy(ForeignHashingStorage.GetNode.class)
        @DenyReplace
        private static final class Inlined extends ForeignHashingStorage.GetNode implements UnadoptableNode {

            /**
             * Two bits: bit 0 marks get as specialized, and bit 1 is lent to the lazy raise node.
             */
            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<InteropLibrary> interopLibrary;
            private final InlineSupport.ReferenceField<GilNode> gil;
            private final InlineSupport.ReferenceField<PForeignToPTypeNode> toPythonNode;
            /**
             * Belongs to the nested lazy raise node. Get passes it on at construction and lists it
             * in the validation check, but never reads it itself.
             */
            private final InlineSupport.ReferenceField<Node> raisePNode__Lazy;
            /**
             * The lazy raise node is also inlined and is set up once here. Its state is bit 1 plus
             * the slot above.
             */
            private final PRaiseNode.Lazy raisePNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ForeignHashingStorage.GetNode.class);
                // Claims two bits, matching bits = 2 on the inline method. When get is nested in
                // pop, the target passed here is pop's sub-range rather than the host's whole
                // field.
                this.stateField = target.getState(0, 2);
                this.interopLibrary = target.getReference(1, InteropLibrary.class);
                this.gil = target.getReference(2, GilNode.class);
                this.toPythonNode = target.getReference(3, PForeignToPTypeNode.class);
                this.raisePNode__Lazy = target.getReference(4, Node.class);
                // subUpdater(1, 1) lends bit 1 to the lazy raise node and leaves bit 0 to get
                // alone.
                this.raisePNode = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{stateField.subUpdater(1, 1), raisePNode__Lazy}));
            }

            /**
             * Bit 0 must be set and all three cached slots must be non-null. A miss on any of them
             * sends the call to executeAndSpecialize.
             */
            @Override
            public Object execute(Node inliningTarget, ForeignHashingStorage storage, Object key) {
                int state_0 =  stateField.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active get */) {
                    InteropLibrary interopLibrary_ = (InteropLibrary) this.interopLibrary.get(inliningTarget);
                    if (interopLibrary_ != null) {
                        GilNode gil_ = (GilNode) this.gil.get(inliningTarget);
                        if (gil_ != null) {
                            PForeignToPTypeNode toPythonNode_ = (PForeignToPTypeNode) this.toPythonNode.get(inliningTarget);
                            if (toPythonNode_ != null) {
                                assert InlineSupport.validate(inliningTarget, stateField, raisePNode__Lazy);
                                // The lazy raise node is not among the checked slots; it is passed
                                // as it is and looks after its own slot.
                                return ForeignHashingStorage.GetNode.get(inliningTarget, storage, key, interopLibrary_, gil_, toPythonNode_, raisePNode);
                            }
                        }
                    }
                }
                // Reached on the first call, or when a slot reads null. Compiled code is
                // invalidated before any field changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, storage, key);
            }

            /**
             * Creates the three caches in a fixed order (library, GIL node, converter), fencing
             * each one before it is published, and then sets bit 0. If this runs again, for
             * example after a race on the fast path, all three slots are replaced with new nodes.
             */
            private Object executeAndSpecialize(Node inliningTarget, ForeignHashingStorage storage, Object key) {
                int state_0 =  stateField.get(inliningTarget);
                // The dispatched library caches up to
                // PythonOptions.getCallSiteInlineCacheMaxDepth() receiver types before it falls
                // back to a generic form.
                InteropLibrary interopLibrary_ = inliningTarget.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                Objects.requireNonNull(interopLibrary_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.interopLibrary.set(inliningTarget, interopLibrary_);
                // The GIL node is cached next to the library, and both are handed to get
                // unchanged.
                GilNode gil_ = inliningTarget.insert(GilNode.create());
                Objects.requireNonNull(gil_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.gil.set(inliningTarget, gil_);
                // The converter is created last; its slot is the third one the fast path checks.
                PForeignToPTypeNode toPythonNode_ = inliningTarget.insert(PForeignToPTypeNode.create());
                Objects.requireNonNull(toPythonNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.toPythonNode.set(inliningTarget, toPythonNode_);
                // Set only after all three slots are filled, so a set bit means the fast path's
                // three null checks pass for this thread's writes.
                state_0 = state_0 | 0b1 /* add-active get */;
                stateField.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, stateField, raisePNode__Lazy);
                return ForeignHashingStorage.GetNode.get(inliningTarget, storage, key, interopLibrary_, gil_, toPythonNode_, raisePNode);
            }
        }

        /**
         * Uncached get: it passes the uncached library, GIL node, converter and lazy raise node,
         * and runs behind a Truffle boundary.
         */
        @GeneratedBy(ForeignHashingStorage.GetNode.class)
        @DenyReplace
        private static final class Uncached extends ForeignHashingStorage.GetNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node inliningTarget, ForeignHashingStorage storage, Object key) {
                // The uncached library from INTEROP_LIBRARY_ keeps no per-receiver cache, so this
                // path needs no specialization state.
                return ForeignHashingStorage.GetNode.get(inliningTarget, storage, key, INTEROP_LIBRARY_.getUncached(), GilNode.getUncached(), PForeignToPTypeNode.getUncached(), PRaiseNode.Lazy.getUncached());
            }
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Gets the uncached singleton instance of {@link ForeignHashingStorage.GetNode}.
         */
        @NeverDefault
        public static ForeignHashingStorage.GetNode getUncached() {
            return UNCACHED;
        }

        /**
         * Creates an inlined instance of {@link ForeignHashingStorage.GetNode} that keeps its state in
         * the fields of the given target.
         */
        @NeverDefault
        public static ForeignHashingStorage.GetNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

    }

    /**
     * Factory for put. Like get it caches an interop library and a GIL node, but it has no
     * converter and returns nothing.
     */
    @GeneratedBy(ForeignHashingStorage.PutNode.class)
    public static final class PutNodeGen {

        @GeneratedBy(ForeignHashingStorage.PutNode.class)
        @DenyReplace
        private static final class Inlined extends ForeignHashingStorage.PutNode implements UnadoptableNode {

            /**
             * Bit 0 is put's active flag; bit 1 belongs to the lazy raise node.
             */
            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<InteropLibrary> interopLibrary;
            private final InlineSupport.ReferenceField<GilNode> gil;
            private final InlineSupport.ReferenceField<Node> raisePNode__Lazy;
            private final PRaiseNode.Lazy raisePNode;

            /**
             * References sit at positions 1 to 3 (library, GIL node, raise-node slot), matching
             * the three Node-typed required fields on the inline method.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ForeignHashingStorage.PutNode.class);
                this.stateField = target.getState(0, 2);
                this.interopLibrary = target.getReference(1, InteropLibrary.class);
                this.gil = target.getReference(2, GilNode.class);
                this.raisePNode__Lazy = target.getReference(3, Node.class);
                this.raisePNode = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{stateField.subUpdater(1, 1), raisePNode__Lazy}));
            }

            /**
             * Same check as in get, without the converter: both cached slots must be filled before
             * put runs on the fast path.
             */
            @Override
            public void execute(Node inliningTarget, ForeignHashingStorage storage, Object key, Object value) {
                int state_0 =  stateField.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active put */) {
                    InteropLibrary interopLibrary_ = (InteropLibrary) this.interopLibrary.get(inliningTarget);
                    if (interopLibrary_ != null) {
                        GilNode gil_ = (GilNode) this.gil.get(inliningTarget);
                        if (gil_ != null) {
                            assert InlineSupport.validate(inliningTarget, stateField, raisePNode__Lazy);
                            // The operation returns nothing, so the fast path returns straight
                            // after delegating instead of falling through to the slow path.
                            ForeignHashingStorage.PutNode.put(inliningTarget, storage, key, value, interopLibrary_, gil_, raisePNode);
                            return;
                        }
                    }
                }
                // Reached on the first call and whenever a slot still reads null; compiled code is
                // invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, storage, key, value);
                return;
            }

            /**
             * Fills the library slot and then the GIL slot, each after a fence, sets bit 0, and
             * then performs the put so the call that triggered specialization still takes effect.
             */
            private void executeAndSpecialize(Node inliningTarget, ForeignHashingStorage storage, Object key, Object value) {
                int state_0 =  stateField.get(inliningTarget);
                // A separate dispatched library per put site, so this site's receiver-type cache
                // is not shared with get or remove.
                InteropLibrary interopLibrary_ = inliningTarget.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                Objects.requireNonNull(interopLibrary_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.interopLibrary.set(inliningTarget, interopLibrary_);
                GilNode gil_ = inliningTarget.insert(GilNode.create());
                Objects.requireNonNull(gil_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.gil.set(inliningTarget, gil_);
                state_0 = state_0 | 0b1 /* add-active put */;
                stateField.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, stateField, raisePNode__Lazy);
                // Receives the same arguments as the fast path, so a put made while specializing
                // behaves like a later one.
                ForeignHashingStorage.PutNode.put(inliningTarget, storage, key, value, interopLibrary_, gil_, raisePNode);
                return;
            }
        }

        /**
         * Uncached put. It keeps no state, so all callers share the single instance.
         */
        @GeneratedBy(ForeignHashingStorage.PutNode.class)
        @DenyReplace
        private static final class Uncached extends ForeignHashingStorage.PutNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Node inliningTarget, ForeignHashingStorage storage, Object key, Object value) {
                // Passes uncached library, GIL and lazy raise nodes; the boundary keeps this call
                // out of compiled code.
                ForeignHashingStorage.PutNode.put(inliningTarget, storage, key, value, INTEROP_LIBRARY_.getUncached(), GilNode.getUncached(), PRaiseNode.Lazy.getUncached());
            }
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Gets the uncached singleton instance of {@link ForeignHashingStorage.PutNode}.
         */
        @NeverDefault
        public static ForeignHashingStorage.PutNode getUncached() {
            return UNCACHED;
        }

        /**
         * Creates an inlined instance of {@link ForeignHashingStorage.PutNode} that keeps its state in
         * the fields of the given target.
         */
        @NeverDefault
        public static ForeignHashingStorage.PutNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

    }

    /**
     * Factory for remove, which reports its outcome as a boolean. It is also nested in pop, where
     * its two bits sit at pop's bits 3 and 4.
     */
    @GeneratedBy(ForeignHashingStorage.RemoveNode.class)
    public static final class RemoveNodeGen {

        @GeneratedBy(ForeignHashingStorage.RemoveNode.class)
        @DenyReplace
        private static final class Inlined extends ForeignHashingStorage.RemoveNode implements UnadoptableNode {

            /**
             * Bit 0 is remove's active flag and bit 1 is the lazy raise node's bit. Inside pop,
             * this pair is mapped to pop's bits 3 and 4.
             */
            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<InteropLibrary> interopLibrary;
            private final InlineSupport.ReferenceField<GilNode> gil;
            private final InlineSupport.ReferenceField<Node> raisePNode__Lazy;
            private final PRaiseNode.Lazy raisePNode;

            /**
             * Three references: library at position 1, GIL node at 2 and the raise-node slot at 3.
             * Pop supplies these from its slots 5 to 7.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ForeignHashingStorage.RemoveNode.class);
                this.stateField = target.getState(0, 2);
                this.interopLibrary = target.getReference(1, InteropLibrary.class);
                this.gil = target.getReference(2, GilNode.class);
                this.raisePNode__Lazy = target.getReference(3, Node.class);
                this.raisePNode = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{stateField.subUpdater(1, 1), raisePNode__Lazy}));
            }

            /**
             * Needs bit 0 and both cached slots. The boolean from remove is returned unchanged on
             * both the fast and the slow path.
             */
            @Override
            public boolean execute(Node inliningTarget, ForeignHashingStorage storage, Object key) {
                int state_0 =  stateField.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active remove */) {
                    InteropLibrary interopLibrary_ = (InteropLibrary) this.interopLibrary.get(inliningTarget);
                    if (interopLibrary_ != null) {
                        GilNode gil_ = (GilNode) this.gil.get(inliningTarget);
                        if (gil_ != null) {
                            assert InlineSupport.validate(inliningTarget, stateField, raisePNode__Lazy);
                            // The lazy raise node is passed without being checked, because its own
                            // slot may legitimately still be empty.
                            return ForeignHashingStorage.RemoveNode.remove(inliningTarget, storage, key, interopLibrary_, gil_, raisePNode);
                        }
                    }
                }
                // Invalidation comes first so that the state and cache changes below happen in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, storage, key);
            }

            /**
             * Builds the library and GIL node, publishes each after a fence, sets bit 0 last, and
             * returns the result of the same remove call the fast path makes.
             */
            private boolean executeAndSpecialize(Node inliningTarget, ForeignHashingStorage storage, Object key) {
                int state_0 =  stateField.get(inliningTarget);
                InteropLibrary interopLibrary_ = inliningTarget.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                Objects.requireNonNull(interopLibrary_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.interopLibrary.set(inliningTarget, interopLibrary_);
                GilNode gil_ = inliningTarget.insert(GilNode.create());
                Objects.requireNonNull(gil_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.gil.set(inliningTarget, gil_);
                state_0 = state_0 | 0b1 /* add-active remove */;
                stateField.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, stateField, raisePNode__Lazy);
                // Returning the call's result directly means the first execution reports the same
                // outcome a specialized one would.
                return ForeignHashingStorage.RemoveNode.remove(inliningTarget, storage, key, interopLibrary_, gil_, raisePNode);
            }
        }

        /**
         * Uncached remove: a shared instance with no fields, calling remove through uncached
         * helpers behind a boundary.
         */
        @GeneratedBy(ForeignHashingStorage.RemoveNode.class)
        @DenyReplace
        private static final class Uncached extends ForeignHashingStorage.RemoveNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean execute(Node inliningTarget, ForeignHashingStorage storage, Object key) {
                // Passes INTEROP_LIBRARY_'s uncached library, so any receiver is handled without a
                // per-site cache.
                return ForeignHashingStorage.RemoveNode.remove(inliningTarget, storage, key, INTEROP_LIBRARY_.getUncached(), GilNode.getUncached(), PRaiseNode.Lazy.getUncached());
            }
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Gets the uncached singleton instance of {@link ForeignHashingStorage.RemoveNode}.
         */
        @NeverDefault
        public static ForeignHashingStorage.RemoveNode getUncached() {
            return UNCACHED;
        }

        /**
         * Creates an inlined instance of {@link ForeignHashingStorage.RemoveNode} that keeps its state
         * in the fields of the given target.
         */
        @NeverDefault
        public static ForeignHashingStorage.RemoveNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

    }

    /**
     * Factory for clear. It caches two separate dispatched interop libraries, one passed as the
     * general library and one as the iterator library, so their receiver-type caches stay apart.
     */
    @GeneratedBy(ForeignHashingStorage.ClearNode.class)
    public static final class ClearNodeGen {

        @GeneratedBy(ForeignHashingStorage.ClearNode.class)
        @DenyReplace
        private static final class Inlined extends ForeignHashingStorage.ClearNode implements UnadoptableNode {

            /**
             * Bit 0 marks clear as specialized; bit 1 belongs to the lazy raise node.
             */
            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<InteropLibrary> interopLibrary;
            private final InlineSupport.ReferenceField<GilNode> gil;
            /**
             * The second library sits at position 3, which moves the raise-node slot to position
             * 4. That is why clear's inline method declares four references where put and remove
             * declare three.
             */
            private final InlineSupport.ReferenceField<InteropLibrary> iteratorInterop;
            private final InlineSupport.ReferenceField<Node> raisePNode__Lazy;
            private final PRaiseNode.Lazy raisePNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ForeignHashingStorage.ClearNode.class);
                // Claims two bits, matching bits = 2 on the inline method.
                this.stateField = target.getState(0, 2);
                this.interopLibrary = target.getReference(1, InteropLibrary.class);
                this.gil = target.getReference(2, GilNode.class);
                this.iteratorInterop = target.getReference(3, InteropLibrary.class);
                this.raisePNode__Lazy = target.getReference(4, Node.class);
                this.raisePNode = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{stateField.subUpdater(1, 1), raisePNode__Lazy}));
            }

            /**
             * The fast path needs bit 0 and all three slots. The checks run in the same order the
             * slow path fills the slots.
             */
            @Override
            public void execute(Node inliningTarget, ForeignHashingStorage storage) {
                int state_0 =  stateField.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active clear */) {
                    InteropLibrary interopLibrary_ = (InteropLibrary) this.interopLibrary.get(inliningTarget);
                    if (interopLibrary_ != null) {
                        GilNode gil_ = (GilNode) this.gil.get(inliningTarget);
                        if (gil_ != null) {
                            InteropLibrary iteratorInterop_ = (InteropLibrary) this.iteratorInterop.get(inliningTarget);
                            if (iteratorInterop_ != null) {
                                assert InlineSupport.validate(inliningTarget, stateField, raisePNode__Lazy);
                                // The two libraries go to separate parameters of clear, in the
                                // order library then iterator library.
                                ForeignHashingStorage.ClearNode.clear(inliningTarget, storage, interopLibrary_, gil_, iteratorInterop_, raisePNode);
                                return;
                            }
                        }
                    }
                }
                // A miss on any slot ends here: compiled code is invalidated and the node
                // respecializes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, storage);
                return;
            }

            /**
             * Creates the library, the GIL node and the iterator library in that order, publishing
             * each after a fence, then sets bit 0 and performs the clear.
             */
            private void executeAndSpecialize(Node inliningTarget, ForeignHashingStorage storage) {
                int state_0 =  stateField.get(inliningTarget);
                InteropLibrary interopLibrary_ = inliningTarget.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                Objects.requireNonNull(interopLibrary_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.interopLibrary.set(inliningTarget, interopLibrary_);
                GilNode gil_ = inliningTarget.insert(GilNode.create());
                Objects.requireNonNull(gil_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.gil.set(inliningTarget, gil_);
                // A distinct dispatched instance rather than a second reference to the first one,
                // with the same depth limit.
                InteropLibrary iteratorInterop_ = inliningTarget.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                Objects.requireNonNull(iteratorInterop_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.iteratorInterop.set(inliningTarget, iteratorInterop_);
                // Set only after all three slots hold nodes, so the fast path's checks pass once
                // the bit is seen here.
                state_0 = state_0 | 0b1 /* add-active clear */;
                stateField.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, stateField, raisePNode__Lazy);
                ForeignHashingStorage.ClearNode.clear(inliningTarget, storage, interopLibrary_, gil_, iteratorInterop_, raisePNode);
                return;
            }
        }

        /**
         * Uncached clear: no fields, one shared instance, and it runs behind a Truffle boundary.
         */
        @GeneratedBy(ForeignHashingStorage.ClearNode.class)
        @DenyReplace
        private static final class Uncached extends ForeignHashingStorage.ClearNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Node inliningTarget, ForeignHashingStorage storage) {
                // Passes INTEROP_LIBRARY_'s uncached library for both library parameters, because
                // the uncached form keeps no per-receiver cache that could mix.
                ForeignHashingStorage.ClearNode.clear(inliningTarget, storage, INTEROP_LIBRARY_.getUncached(), GilNode.getUncached(), INTEROP_LIBRARY_.getUncached(), PRaiseNode.Lazy.getUncached());
            }
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Gets the uncached singleton instance of {@link ForeignHashingStorage.ClearNode}.
         */
        @NeverDefault
        public static ForeignHashingStorage.ClearNode getUncached() {
            return UNCACHED;
        }

        /**
         * Creates an inlined instance of {@link ForeignHashingStorage.ClearNode} that keeps its state
         * in the fields of the given target.
         */
        @NeverDefault
        public static ForeignHashingStorage.ClearNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget inlineTarget) {
            // Each call returns a new accessor. The target must supply two state bits and four
            // references, in the order the constructor reads them.
            return new Inlined(inlineTarget);
        }

    }

    /**
     * Factory for length. It returns an int and uses a branch profile instead of a lazy raise
     * node.
     */
    @GeneratedBy(ForeignHashingStorage.LengthNode.class)
    public static final class LengthNodeGen {

        @GeneratedBy(ForeignHashingStorage.LengthNode.class)
        @DenyReplace
        private static final class Inlined extends ForeignHashingStorage.LengthNode implements UnadoptableNode {

            /**
             * Bit 0 marks length as specialized; bit 1 holds the branch profile.
             */
            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<InteropLibrary> interopLibrary;
            private final InlineSupport.ReferenceField<GilNode> gil;
            /**
             * The branch profile is inlined, so its whole state is one bit of the host's field and
             * it takes no reference slot.
             */
            private final InlinedBranchProfile errorProfile;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ForeignHashingStorage.LengthNode.class);
                this.stateField = target.getState(0, 2);
                this.interopLibrary = target.getReference(1, InteropLibrary.class);
                this.gil = target.getReference(2, GilNode.class);
                // subUpdater(1, 1) gives the profile bit 1, which is why length needs only two
                // references: library and GIL node.
                this.errorProfile = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{stateField.subUpdater(1, 1)}));
            }

            /**
             * Needs bit 0 plus non-null library and GIL slots; otherwise it goes to the slow path.
             */
            @Override
            public int execute(Node inliningTarget, ForeignHashingStorage storage) {
                int state_0 =  stateField.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active length */) {
                    InteropLibrary interopLibrary_ = (InteropLibrary) this.interopLibrary.get(inliningTarget);
                    if (interopLibrary_ != null) {
                        GilNode gil_ = (GilNode) this.gil.get(inliningTarget);
                        if (gil_ != null) {
                            // Only the state field is validated, because length owns no reference
                            // slot that belongs to a nested node.
                            assert InlineSupport.validate(inliningTarget, stateField);
                            // The profile is passed to length, where it records its bit in the
                            // host when its branch is taken.
                            return ForeignHashingStorage.LengthNode.length(inliningTarget, storage, interopLibrary_, gil_, errorProfile);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, storage);
            }

            /**
             * Creates and fences the library and GIL node in order, sets bit 0 last, and returns
             * the count from the same length call the fast path uses.
             */
            private int executeAndSpecialize(Node inliningTarget, ForeignHashingStorage storage) {
                int state_0 =  stateField.get(inliningTarget);
                InteropLibrary interopLibrary_ = inliningTarget.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                Objects.requireNonNull(interopLibrary_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.interopLibrary.set(inliningTarget, interopLibrary_);
                GilNode gil_ = inliningTarget.insert(GilNode.create());
                Objects.requireNonNull(gil_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.gil.set(inliningTarget, gil_);
                // Marking the node active after both slots are filled keeps the fast path from
                // ever seeing the bit with an empty slot written by this thread.
                state_0 = state_0 | 0b1 /* add-active length */;
                stateField.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, stateField);
                return ForeignHashingStorage.LengthNode.length(inliningTarget, storage, interopLibrary_, gil_, errorProfile);
            }
        }

        /**
         * Uncached length: a stateless shared instance running behind a boundary.
         */
        @GeneratedBy(ForeignHashingStorage.LengthNode.class)
        @DenyReplace
        private static final class Uncached extends ForeignHashingStorage.LengthNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public int execute(Node inliningTarget, ForeignHashingStorage storage) {
                // Passes the uncached branch profile in place of the inlined one, together with
                // the uncached library and GIL node.
                return ForeignHashingStorage.LengthNode.length(inliningTarget, storage, INTEROP_LIBRARY_.getUncached(), GilNode.getUncached(), InlinedBranchProfile.getUncached());
            }
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Gets the uncached singleton instance of {@link ForeignHashingStorage.LengthNode}.
         */
        @NeverDefault
        public static ForeignHashingStorage.LengthNode getUncached() {
            return UNCACHED;
        }

        /**
         * Creates an inlined instance of {@link ForeignHashingStorage.LengthNode} that keeps its state
         * in the fields of the given target.
         */
        @NeverDefault
        public static ForeignHashingStorage.LengthNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget inlineTarget) {
            // Each call returns a new accessor; the target must supply two state bits, the library
            // at position 1 and the GIL node at position 2.
            return new Inlined(inlineTarget);
        }

    }
}
