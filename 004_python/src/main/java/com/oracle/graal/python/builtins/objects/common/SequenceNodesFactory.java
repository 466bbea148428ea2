/*
 * Provides the node classes behind the sequence helpers: turning a sequence into an Object[],
 * checking that a value is a sequence, bounds checking, reading and replacing a sequence's
 * storage, and computing length. Helpers come in up to three forms: an uncached singleton that
 * evaluates every guard on each call, an inlined form whose state bits and cached children live in
 * fields of a host node handed over through an InlineTarget, and, for two helpers, a standalone
 * node. Cached forms try only the cases whose state bits are already set; a miss drops to the
 * interpreter and calls executeAndSpecialize, which sets bits, fills caches and then runs the
 * chosen case. Nested inlined helpers share one bit word by taking sub-ranges of it, for example
 * bits 0 to 4 for storage lookup and bits 5 to 23 for array conversion inside GetObjectArrayNode.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.builtins.objects.common.SequenceNodes.CachedGetObjectArrayNode;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes.CheckIsSequenceNode;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes.GetObjectArrayNode;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes.GetSequenceStorageNode;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes.IsInBoundsNode;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes.LenNode;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes.SetSequenceStorageNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.ToArrayNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.ToArrayNodeGen;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringLenNode;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory.StringLenNodeGen;
import com.oracle.graal.python.lib.PySequenceCheckNode;
import com.oracle.graal.python.lib.PySequenceCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PRaiseNodeGen.LazyNodeGen;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(SequenceNodes.class)
public final class SequenceNodesFactory {

    /**
     * Resolved once and shared. The uncached storage lookup asks it for an uncached
     * InteropLibrary, and foreign specialization asks it for dispatched library instances.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Holder for the two forms of GetObjectArrayNode: a shared uncached instance and an inline
     * factory. There is no standalone create(); CachedGetObjectArrayNodeGen is the node that hosts
     * this helper as its own fields.
     */
    @GeneratedBy(SequenceNodes.GetObjectArrayNode.class)
    public static final class GetObjectArrayNodeGen {

        @GeneratedBy(SequenceNodes.GetObjectArrayNode.class)
        @DenyReplace
        private static final class Uncached extends GetObjectArrayNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public Object[] execute(Node inliningTarget, Object seq) {
                // Supplies the uncached storage lookup and the uncached array conversion, so every
                // call re-evaluates their guards.
                return GetObjectArrayNode.doGeneric(inliningTarget, seq, SequenceNodes.GetSequenceStorageNode.getUncached(), SequenceStorageNodesFactory.ToArrayNodeGen.getUncached());
            }

        }

        @GeneratedBy(SequenceNodes.GetObjectArrayNode.class)
        @DenyReplace
        private static final class Inlined extends GetObjectArrayNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Object> getSequenceStorageNode__field1_;
            private final ReferenceField<Node> getSequenceStorageNode__field2_;
            private final ReferenceField<Node> getSequenceStorageNode__field3_;
            private final ReferenceField<Node> toArrayNode__field1_;
            private final ReferenceField<Node> toArrayNode__field2_;
            private final ReferenceField<Node> toArrayNode__field3_;
            private final SequenceNodes.GetSequenceStorageNode getSequenceStorageNode_;
            private final SequenceStorageNodes.ToArrayNode toArrayNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetObjectArrayNode.class);
                // The 24 state bits are split between the two children: bits 0 to 4 go to
                // GetSequenceStorageNode (its inline form requires 5 bits) and bits 5 to 23 go to
                // ToArrayNode (19 bits). 5 + 19 = 24 leaves no spare bits, so any change to either
                // child's bit count must change this total.
                this.state_0_ = target.getState(0, 24);
                // Slots 1 to 3 are forwarded unchanged as the Object, Node and Node references
                // that GetSequenceStorageNode.inline requires. Slots 4 to 6 go to ToArrayNode. The
                // slot indices must follow the order of the RequiredFields on inline().
                this.getSequenceStorageNode__field1_ = target.getReference(1, Object.class);
                this.getSequenceStorageNode__field2_ = target.getReference(2, Node.class);
                this.getSequenceStorageNode__field3_ = target.getReference(3, Node.class);
                this.toArrayNode__field1_ = target.getReference(4, Node.class);
                this.toArrayNode__field2_ = target.getReference(5, Node.class);
                this.toArrayNode__field3_ = target.getReference(6, Node.class);
                // subUpdater(0, 5) makes the child see bits 0 to 4 of the shared word as if they
                // were its whole state.
                this.getSequenceStorageNode_ = GetSequenceStorageNodeGen.inline(InlineTarget.create(GetSequenceStorageNode.class, state_0_.subUpdater(0, 5), getSequenceStorageNode__field1_, getSequenceStorageNode__field2_, getSequenceStorageNode__field3_));
                this.toArrayNode_ = ToArrayNodeGen.inline(InlineTarget.create(ToArrayNode.class, state_0_.subUpdater(5, 19), toArrayNode__field1_, toArrayNode__field2_, toArrayNode__field3_));
            }

            @Override
            public Object[] execute(Node inliningTarget, Object seq) {
                // Checks in assertion runs that inliningTarget really owns every field used.
                // state_0_ appears twice because both children share it.
                assert InlineSupport.validate(inliningTarget, state_0_, getSequenceStorageNode__field1_, getSequenceStorageNode__field2_, getSequenceStorageNode__field3_, state_0_,
                                toArrayNode__field1_, toArrayNode__field2_, toArrayNode__field3_);
                // Both children are bound to the same inliningTarget, so the state they learn
                // persists in the host between calls.
                return GetObjectArrayNode.doGeneric(inliningTarget, seq, getSequenceStorageNode_, toArrayNode_);
            }

        }

        /**
         * Single shared uncached instance returned by getUncached().
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static GetObjectArrayNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must declare, in this order, a state field of at least 24 bits, one Object
         * reference and five Node references. Inlined's constructor reads them back by index 0 to
         * 6.
         */
        @NeverDefault
        public static GetObjectArrayNode inline(@RequiredFields({@RequiredField(bits = 24, value = StateField.class), @RequiredField(type = Object.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

    }

    /**
     * Only an inline form exists for CheckIsSequenceNode; it has no uncached instance and no
     * create().
     */
    @GeneratedBy(SequenceNodes.CheckIsSequenceNode.class)
    public static final class CheckIsSequenceNodeGen {

        @GeneratedBy(SequenceNodes.CheckIsSequenceNode.class)
        @DenyReplace
        private static final class Inlined extends CheckIsSequenceNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Node> sequenceCheckNode__field1_;
            private final ReferenceField<Node> raiseNode__field1_;
            private final PySequenceCheckNode sequenceCheckNode_;
            private final Lazy raiseNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CheckIsSequenceNode.class);
                // Five bits in total: bits 0 to 3 are the sequence-check node's state and bit 4
                // belongs to the lazy raise node.
                this.state_0_ = target.getState(0, 5);
                this.sequenceCheckNode__field1_ = target.getReference(1, Node.class);
                this.raiseNode__field1_ = target.getReference(2, Node.class);
                this.sequenceCheckNode_ = PySequenceCheckNodeGen.inline(InlineTarget.create(PySequenceCheckNode.class, state_0_.subUpdater(0, 4), sequenceCheckNode__field1_));
                this.raiseNode_ = LazyNodeGen.inline(InlineTarget.create(Lazy.class, state_0_.subUpdater(4, 1), raiseNode__field1_));
            }

            @Override
            public void execute(Node inliningTarget, Object object) {
                assert InlineSupport.validate(inliningTarget, state_0_, sequenceCheckNode__field1_, state_0_, raiseNode__field1_);
                // Adds no specialization of its own and sets no bits. All profiling happens inside
                // the two inlined children passed to check.
                CheckIsSequenceNode.check(inliningTarget, object, sequenceCheckNode_, raiseNode_);
            }

        }

        @NeverDefault
        public static CheckIsSequenceNode inline(@RequiredFields({@RequiredField(bits = 5, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

    }

    /**
     * Standalone node that stores the state of an inlined GetObjectArrayNode in its own fields.
     * This lets callers that need an adoptable child node use that helper.
     */
    @GeneratedBy(SequenceNodes.CachedGetObjectArrayNode.class)
    public static final class CachedGetObjectArrayNodeGen extends CachedGetObjectArrayNode {

        @GeneratedBy(SequenceNodes.CachedGetObjectArrayNode.class)
        @DenyReplace
        private static final class Uncached extends CachedGetObjectArrayNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public Object[] execute(Object seq) {
                // The uncached path passes the uncached GetObjectArrayNode, so nothing is
                // profiled.
                return doIt(seq, GetObjectArrayNodeGen.getUncached());
            }

        }

        /**
         * Looks up the field by its name string. Renaming state_0_ without updating this string
         * breaks class initialisation.
         */
        private static final StateField STATE_0_CachedGetObjectArrayNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Static and shared by every instance. It stores nothing itself and works on the fields of
         * whichever node is passed as inliningTarget. node__field1_ through node__field6_ supply
         * the Object reference and the five Node references that GetObjectArrayNode.inline
         * requires, in that order.
         */
        private static final GetObjectArrayNode INLINED_NODE_ = GetObjectArrayNodeGen.inline(InlineTarget.create(GetObjectArrayNode.class, STATE_0_CachedGetObjectArrayNode_UPDATER.subUpdater(0, 24), ReferenceField.create(MethodHandles.lookup(), "node__field1_", Object.class),
                        ReferenceField.create(MethodHandles.lookup(), "node__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "node__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "node__field4_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "node__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "node__field6_", Node.class)));

        /**
         * Holds the 24 bits of the inlined GetObjectArrayNode. CompilationFinal lets compiled code
         * fold its value, which is why changes happen only after
         * transferToInterpreterAndInvalidate.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private Object node__field1_;
        /**
         * Marked as Child so that nodes the inlined helpers insert here are adopted into this
         * node's tree.
         */
        @Child @UnsafeAccessedField private Node node__field2_;
        @Child @UnsafeAccessedField private Node node__field3_;
        @Child @UnsafeAccessedField private Node node__field4_;
        @Child @UnsafeAccessedField private Node node__field5_;
        @Child @UnsafeAccessedField private Node node__field6_;

        private CachedGetObjectArrayNodeGen() {
        }

        @Override
        public Object[] execute(Object seq) {
            return doIt(seq, INLINED_NODE_);
        }

        @NeverDefault
        public static CachedGetObjectArrayNode create() {
            return new CachedGetObjectArrayNodeGen();
        }

        @NeverDefault
        public static CachedGetObjectArrayNode getUncached() {
            return UNCACHED;
        }

        private static final Uncached UNCACHED = new Uncached();

    }

    /**
     * Holder for IsInBoundsNode's inline factory and uncached instance. The check is split into a
     * string case and a storage-backed case.
     */
    @GeneratedBy(SequenceNodes.IsInBoundsNode.class)
    public static final class IsInBoundsNodeGen {

        @GeneratedBy(SequenceNodes.IsInBoundsNode.class)
        @DenyReplace
        private static final class Inlined extends IsInBoundsNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<StringLenNode> string_lenNode_;
            private final ReferenceField<Object> withStorage_getStorage__field1_;
            private final ReferenceField<Node> withStorage_getStorage__field2_;
            private final ReferenceField<Node> withStorage_getStorage__field3_;
            private final GetSequenceStorageNode withStorage_getStorage_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(IsInBoundsNode.class);
                // Seven bits: bits 0 and 1 are the two case flags, and bits 2 to 6 are handed to
                // the inlined GetSequenceStorageNode as its 5-bit state.
                this.state_0_ = target.getState(0, 7);
                this.string_lenNode_ = target.getReference(1, StringLenNode.class);
                this.withStorage_getStorage__field1_ = target.getReference(2, Object.class);
                this.withStorage_getStorage__field2_ = target.getReference(3, Node.class);
                this.withStorage_getStorage__field3_ = target.getReference(4, Node.class);
                this.withStorage_getStorage_ = GetSequenceStorageNodeGen.inline(InlineTarget.create(GetSequenceStorageNode.class, state_0_.subUpdater(2, 5), withStorage_getStorage__field1_,
                                withStorage_getStorage__field2_, withStorage_getStorage__field3_));
            }

            @Override
            public boolean execute(Node inliningTarget, PSequence self, long index) {
                // Only cases whose bits are already set are tried here. Anything else falls
                // through to specialization.
                int state_0 = state_0_.get(inliningTarget);
                // bit 0: doString, bit 1: doWithStorage
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        // The string case also requires the cached StringLenNode to be non-null. A
                        // reader that sees the bit before the field is visible falls through
                        // instead of using a missing node.
                        if (self instanceof PString) {
                            PString typedSelf = (PString) self;
                            StringLenNode stringLenNodeCached = string_lenNode_.get(inliningTarget);
                            if (stringLenNodeCached != null) {
                                return IsInBoundsNode.doString(typedSelf, index, stringLenNodeCached);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        // The negated isPString guard keeps the two cases disjoint, so a given
                        // PSequence is routed to at most one of them.
                        if (!PGuards.isPString(self)) {
                            assert InlineSupport.validate(inliningTarget, state_0_, withStorage_getStorage__field1_, withStorage_getStorage__field2_, withStorage_getStorage__field3_);
                            return IsInBoundsNode.doWithStorage(inliningTarget, self, index, withStorage_getStorage_);
                        }
                    }
                }
                // Invalidates compiled code that assumed the old state before any bit changes,
                // because state_0_ is compilation-final in the host.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, self, index);
            }

            /**
             * Picks the case for self, sets its bit and runs it. Bits are only added here, never
             * cleared. For example, a first call with a PString sets 0b01 and a later call with
             * another sequence adds 0b10, giving 0b11, after which both cases stay on the fast
             * path.
             */
            private boolean executeAndSpecialize(Node inliningTarget, PSequence self, long index) {
                int state_0 = state_0_.get(inliningTarget);
                if (self instanceof PString) {
                    PString typedSelf = (PString) self;
                    StringLenNode stringLenNodeCached = null;
                    // insert adopts the new StringLenNode under the host so that it is part of the
                    // host's tree.
                    stringLenNodeCached = (StringLenNode) inliningTarget.insert((StringLenNodeGen.create()));
                    Objects.requireNonNull(stringLenNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the fully built node visible before the field that publishes it. This
                    // pairs with the null check on the fast path.
                    VarHandle.storeStoreFence();
                    string_lenNode_.set(inliningTarget, stringLenNodeCached);
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return IsInBoundsNode.doString(typedSelf, index, stringLenNodeCached);
                } else if (!PGuards.isPString(self)) {
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, withStorage_getStorage__field1_, withStorage_getStorage__field2_, withStorage_getStorage__field3_);
                    return IsInBoundsNode.doWithStorage(inliningTarget, self, index, withStorage_getStorage_);
                } else {
                    // Raised only when neither guard accepts self. The exception carries the node,
                    // the inlining target and both arguments.
                    throw newUnsupportedSpecializationException3LLJ(this, inliningTarget, self, index);
                }
            }

        }

        @GeneratedBy(SequenceNodes.IsInBoundsNode.class)
        @DenyReplace
        private static final class Uncached extends IsInBoundsNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public boolean execute(Node inliningTarget, PSequence self, long index) {
                // Evaluates the same guards as the cached form, but on every call and with
                // uncached helpers, so no state is kept.
                if (self instanceof PString) {
                    PString typedSelf = (PString) self;
                    return IsInBoundsNode.doString(typedSelf, index, StringLenNodeGen.getUncached());
                } else if (!PGuards.isPString(self)) {
                    return IsInBoundsNode.doWithStorage(inliningTarget, self, index, SequenceNodes.GetSequenceStorageNode.getUncached());
                } else {
                    throw newUnsupportedSpecializationException3LLJ(this, inliningTarget, self, index);
                }
            }

        }

        @NeverDefault
        public static IsInBoundsNode inline(@RequiredFields({@RequiredField(bits = 7, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Object.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Kept behind a TruffleBoundary so that building the exception stays out of compiled code.
         * null means no child nodes are reported, and the remaining values are the arguments.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3LLJ(Node node, Object inliningTarget, Object self, long index) {
            return new UnsupportedSpecializationException(node, null, inliningTarget, self, index);
        }

        @NeverDefault
        public static IsInBoundsNode getUncached() {
            return UNCACHED;
        }

        private static final Uncached UNCACHED = new Uncached();

    }

    /**
     * Resolves the SequenceStorage for a value through four cases: PSequence with a cached exact
     * class, any PSequence, a foreign object with array elements, and a fallback that goes through
     * a lazy raise node. It offers standalone, inlined and uncached forms. The inlined form must
     * use the same foreign bit layout as the standalone form, because both use the same static
     * updater on ForeignData.
     */
    @GeneratedBy(SequenceNodes.GetSequenceStorageNode.class)
    public static final class GetSequenceStorageNodeGen extends GetSequenceStorageNode {

        @GeneratedBy(SequenceNodes.GetSequenceStorageNode.class)
        @DenyReplace
        private static final class SequenceCachedData implements SpecializationDataNode {

            @CompilationFinal final SequenceCachedData next_;
            @CompilationFinal Class<? extends PSequence> cachedClass_;

            SequenceCachedData(SequenceCachedData next_) {
                this.next_ = next_;
            }
        }

        @GeneratedBy(SequenceNodes.GetSequenceStorageNode.class)
        @DenyReplace
        private static final class ForeignData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int foreign_state_0_;
            @Child InteropLibrary interop_;

            ForeignData() {
            }

            /**
             * Copies both fields so that a new version can be built and swapped in by
             * compareAndSet, while the published instance stays unchanged for concurrent readers.
             */
            ForeignData(ForeignData copyFrom) {
                this.foreign_state_0_ = copyFrom.foreign_state_0_;
                this.interop_ = copyFrom.interop_;
            }

            /**
             * Gives the static updater at
             * FOREIGN_GET_SEQUENCE_STORAGE_NODE_FOREIGN_STATE_0_UPDATER access to the private
             * foreign_state_0_ field.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(SequenceNodes.GetSequenceStorageNode.class)
        @DenyReplace
        private static final class Uncached extends GetSequenceStorageNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public SequenceStorage execute(Node inliningTarget, Object value) {
                // Tries the cases in the same order as the cached forms: any PSequence first, then
                // a foreign object with array elements, then the fallback.
                if (value instanceof PSequence) {
                    return GetSequenceStorageNode.doSequence((PSequence) value);
                } else if (IsForeignObjectNodeGen.getUncached().execute(inliningTarget, value) && INTEROP_LIBRARY_.getUncached().hasArrayElements(value)) {
                    return GetSequenceStorageNode.doForeign(inliningTarget, value, IsForeignObjectNodeGen.getUncached(), INTEROP_LIBRARY_.getUncached(), InlinedBranchProfile.getUncached());
                } else {
                    return GetSequenceStorageNode.doFallback(inliningTarget, value, Lazy.getUncached());
                }
            }

        }

        @GeneratedBy(SequenceNodes.GetSequenceStorageNode.class)
        @DenyReplace
        private static final class Inlined extends GetSequenceStorageNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<SequenceCachedData> sequenceCached_cache;
            private final ReferenceField<ForeignData> foreign_cache;
            private final ReferenceField<Node> fallback_raiseNode__field1_;
            private final IsForeignObjectNode foreign_isForeignObjectNode_;
            private final InlinedBranchProfile foreign_errorProfile_;
            private final Lazy fallback_raiseNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetSequenceStorageNode.class);
                // Bits 0 to 3 are the case flags described at state_0_ below, and bit 4 is the
                // lazy raise node's state.
                this.state_0_ = target.getState(0, 5);
                this.sequenceCached_cache = target.getReference(1, SequenceCachedData.class);
                this.foreign_cache = target.getReference(2, ForeignData.class);
                this.fallback_raiseNode__field1_ = target.getReference(3, Node.class);
                // The foreign sub-nodes keep their state in ForeignData.foreign_state_0_ (bits 3
                // to 10 and bit 11), not in the host. That is why they are always executed with a
                // ForeignData instance as their inliningTarget.
                this.foreign_isForeignObjectNode_ = IsForeignObjectNodeGen.inline(
                                InlineTarget.create(IsForeignObjectNode.class, FOREIGN_GET_SEQUENCE_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.subUpdater(3, 8)));
                this.foreign_errorProfile_ = InlinedBranchProfile.inline(
                                InlineTarget.create(InlinedBranchProfile.class, FOREIGN_GET_SEQUENCE_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.subUpdater(11, 1)));
                this.fallback_raiseNode_ = LazyNodeGen.inline(InlineTarget.create(Lazy.class, state_0_.subUpdater(4, 1), fallback_raiseNode__field1_));
            }

            /**
             * Returns true only when no other enabled case can take value. With the generic
             * sequence case off, a PSequence is refused here. With it on, execute has already
             * returned for every PSequence. After that, value is accepted only when published
             * ForeignData shows it is not foreign, or shows through interop that it has no array
             * elements. With no ForeignData at all, the result is false.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object value) {
                if ((state_0 & 0b10) == 0) {
                    if (value instanceof PSequence) {
                        return false;
                    }
                }
                ForeignData s2_ = foreign_cache.get(inliningTarget);
                if ((s2_ == null || (s2_.foreign_state_0_ & 0b1) == 0) || (foreign_isForeignObjectNode_.execute(s2_, value))) {
                    if (s2_ == null || (s2_.foreign_state_0_ & 0b10) == 0 || (s2_.interop_.hasArrayElements(value))) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @ExplodeLoop
            public SequenceStorage execute(Node inliningTarget, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // 0b1111 tests whether any of the four cases is enabled. A zero state goes
                // straight to specialization.
                if ((state_0 & 0b1111) != 0) {
                    if ((state_0 & 0b11) != 0) {
                        if (value instanceof PSequence) {
                            PSequence typedValue = (PSequence) value;
                            if ((state_0 & 0b1) != 0) {
                                // The list has at most two entries and is compilation-final, so
                                // ExplodeLoop can unroll this walk into a fixed chain of class
                                // checks.
                                for (SequenceCachedData s0_ = sequenceCached_cache.get(inliningTarget); s0_ != null; s0_ = s0_.next_) {
                                    if (typedValue.getClass() == s0_.cachedClass_) {
                                        return GetSequenceStorageNode.doSequenceCached(typedValue, s0_.cachedClass_);
                                    }
                                }
                            }
                            if ((state_0 & 0b10) != 0) {
                                return GetSequenceStorageNode.doSequence(typedValue);
                            }
                        }
                    }
                    if ((state_0 & 0b1100) != 0) {
                        if ((state_0 & 0b100) != 0) {
                            ForeignData s2_ = foreign_cache.get(inliningTarget);
                            // interop_ is used only after bit 0b100 confirms that the ForeignData
                            // was fully built. An entry that is still partial is ignored here.
                            if (s2_ != null && ((s2_.foreign_state_0_ & 0b100) != 0)) {
                                if (foreign_isForeignObjectNode_.execute(s2_, value) && s2_.interop_.hasArrayElements(value)) {
                                    // s2_ is passed as inliningTarget so that the foreign
                                    // sub-nodes read their bits from this ForeignData.
                                    return GetSequenceStorageNode.doForeign(s2_, value, foreign_isForeignObjectNode_, s2_.interop_, foreign_errorProfile_);
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0) {
                            // The fallback is used only when fallbackGuard_ shows that no other
                            // case applies. Otherwise execution falls through to specialization,
                            // which may add the missing case.
                            if (fallbackGuard_(state_0, inliningTarget, value)) {
                                assert InlineSupport.validate(inliningTarget, state_0_, fallback_raiseNode__field1_);
                                return GetSequenceStorageNode.doFallback(inliningTarget, value, fallback_raiseNode_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            /**
             * Decides the case for value, records it in the state bits and caches, then runs it.
             * Caches are changed with compareAndSet loops so that concurrent specializations in
             * the interpreter cannot lose each other's entries.
             */
            private SequenceStorage executeAndSpecialize(Node inliningTarget, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                if (value instanceof PSequence) {
                    PSequence typedValue = (PSequence) value;
                    // The cached-class case is tried only while the generic sequence case is off.
                    // Once generic is enabled, class caching is abandoned for good.
                    if ((state_0 & 0b10) == 0) {
                        while (true) {
                            int sequenceCached_cache_count = 0;
                            // A volatile read gets the current list head. It is kept as
                            // s0_original so the compareAndSet below succeeds only if no other
                            // thread has changed the list meanwhile.
                            SequenceCachedData s0_ = sequenceCached_cache.getVolatile(inliningTarget);
                            SequenceCachedData s0_original = s0_;
                            while (s0_ != null) {
                                if (typedValue.getClass() == s0_.cachedClass_) {
                                    break;
                                }
                                sequenceCached_cache_count++;
                                s0_ = s0_.next_;
                            }
                            if (s0_ == null) {
                                Class<? extends PSequence> cachedClass__ = typedValue.getClass();
                                // The limit is two classes. Example: after two classes are cached,
                                // a third class walks both entries, leaving the count at 2, so no
                                // entry is added, s0_ stays null, and control reaches the generic
                                // switch below.
                                if (typedValue.getClass() == cachedClass__ && sequenceCached_cache_count < 2) {
                                    s0_ = new SequenceCachedData(s0_original);
                                    s0_.cachedClass_ = cachedClass__;
                                    // A lost race means another thread changed the list, so the
                                    // loop rereads it and may then find this class already cached.
                                    if (!sequenceCached_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1;
                                    state_0_.set(inliningTarget, state_0);
                                }
                            }
                            if (s0_ != null) {
                                return GetSequenceStorageNode.doSequenceCached(typedValue, s0_.cachedClass_);
                            }
                            break;
                        }
                    }
                    // Switching to generic replaces the cached-class case. The list is dropped and
                    // bit 0 is cleared with 0xfffffffe, so later calls go straight to doSequence.
                    sequenceCached_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    return GetSequenceStorageNode.doSequence(typedValue);
                }
                ForeignData s2_;
                // Builds ForeignData in steps. Each step publishes a new copy through
                // compareAndSet and records its progress in foreign_state_0_, so readers never see
                // a half-updated instance. A lost race restarts from a fresh read.
                while (true) {
                    int foreign_cache_count = 0;
                    s2_ = foreign_cache.getVolatile(inliningTarget);
                    ForeignData s2_original = s2_;
                    // A published entry is reused only if it is complete and both of its guards
                    // accept value. Otherwise it is discarded here, and a complete entry that
                    // rejects value counts toward the limit of one.
                    if (s2_ != null && ((s2_.foreign_state_0_ & 0b100) == 0 || !foreign_isForeignObjectNode_.execute(s2_, value) || !s2_.interop_.hasArrayElements(value))) {
                        if ((s2_.foreign_state_0_ & 0b100) != 0) {
                            foreign_cache_count++;
                        }
                        s2_ = null;
                    }
                    // A matching entry leads to doForeign. A complete entry that rejected value,
                    // with the limit of one reached, leads to the fallback without building
                    // anything new.
                    if (s2_ != null || foreign_cache_count >= 1) {
                        break;
                    }
                    s2_ = inliningTarget.insert(new ForeignData());
                    if ((s2_.foreign_state_0_ & 0b1) == 0) {
                        // Setting bit 0 before the foreign check has run lets fallbackGuard_
                        // consult IsForeignObjectNode from now on.
                        s2_.foreign_state_0_ |= 0b1;

                        if (!foreign_cache.compareAndSet(inliningTarget, s2_original, s2_)) {
                            continue;
                        }
                        s2_original = s2_;
                        // Later steps work on a fresh copy, so the instance just published is
                        // never changed in place.
                        s2_ = inliningTarget.insert(new ForeignData(s2_));
                    }
                    // A non-foreign value goes to the fallback. The published ForeignData keeps
                    // bit 0 set, so fallbackGuard_ can accept such values on the fast path.
                    if (!foreign_isForeignObjectNode_.execute(s2_, value)) {
                        s2_ = null;
                        break;
                    }
                    // The dispatched library is sized by the call-site inline cache depth from
                    // PythonOptions and adopted under s2_.
                    InteropLibrary interop__ = s2_.insert((INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth())));
                    if ((s2_.foreign_state_0_ & 0b10) == 0) {
                        Objects.requireNonNull(s2_.insert(interop__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.interop_ = interop__;
                        s2_.foreign_state_0_ |= 0b10;

                        if (!foreign_cache.compareAndSet(inliningTarget, s2_original, s2_)) {
                            continue;
                        }
                        s2_original = s2_;
                        s2_ = inliningTarget.insert(new ForeignData(s2_));
                    }
                    // When value has no array elements, the interop_ already published with bit 1
                    // lets fallbackGuard_ accept such values on the fast path.
                    if (!interop__.hasArrayElements(value)) {
                        s2_ = null;
                        break;
                    }
                    Objects.requireNonNull(s2_.insert(interop__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.interop_ = interop__;
                    // Bit 0b100 marks the entry complete. Only after the final compareAndSet
                    // succeeds does the node set its own foreign bit 0b100.
                    s2_.foreign_state_0_ |= 0b100;

                    if (!foreign_cache.compareAndSet(inliningTarget, s2_original, s2_)) {
                        continue;
                    }
                    state_0 = state_0 | 0b100;
                    state_0_.set(inliningTarget, state_0);
                    break;
                }
                if (s2_ != null) {
                    return GetSequenceStorageNode.doForeign(s2_, value, foreign_isForeignObjectNode_, s2_.interop_, foreign_errorProfile_);
                }
                // The fallback bit is added on top of any existing bits, so the foreign and
                // fallback cases can both stay enabled.
                state_0 = state_0 | 0b1000;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, fallback_raiseNode__field1_);
                return GetSequenceStorageNode.doFallback(inliningTarget, value, fallback_raiseNode_);
            }

        }

        /**
         * Static accessors used by the standalone form. The sub-node views are shared by all
         * instances because their state lives in the ForeignData, or in the node, passed at call
         * time.
         */
        private static final StateField FOREIGN_GET_SEQUENCE_STORAGE_NODE_FOREIGN_STATE_0_UPDATER = StateField.create(ForeignData.lookup_(), "foreign_state_0_");
        private static final StateField STATE_0_GetSequenceStorageNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        static final ReferenceField<SequenceCachedData> SEQUENCE_CACHED_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "sequenceCached_cache", SequenceCachedData.class);
        static final ReferenceField<ForeignData> FOREIGN_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "foreign_cache", ForeignData.class);
        /**
         * Uses the same bit ranges of foreign_state_0_ as the Inlined constructor: 3 to 10 for the
         * foreign check and 11 for the error profile.
         */
        private static final IsForeignObjectNode INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(
                        InlineTarget.create(IsForeignObjectNode.class, FOREIGN_GET_SEQUENCE_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.subUpdater(3, 8)));
        private static final InlinedBranchProfile INLINED_FOREIGN_ERROR_PROFILE_ = InlinedBranchProfile.inline(
                        InlineTarget.create(InlinedBranchProfile.class, FOREIGN_GET_SEQUENCE_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.subUpdater(11, 1)));
        /**
         * The fallback raise node takes bit 4 of this node's state_0_ and its own Node field,
         * which matches the layout given to the inlined form.
         */
        private static final Lazy INLINED_FALLBACK_RAISE_NODE_ = LazyNodeGen.inline(
                        InlineTarget.create(Lazy.class, STATE_0_GetSequenceStorageNode_UPDATER.subUpdater(4, 1), ReferenceField.create(MethodHandles.lookup(), "fallback_raiseNode__field1_", Node.class)));

        // state_0_ bits: 1 = cached sequence class, 2 = generic sequence, 4 = foreign array, 8 = fallback
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * The class list is read on the fast path as a compilation-final constant. It is replaced
         * only through SEQUENCE_CACHED_CACHE_UPDATER or cleared when switching to generic.
         */
        @CompilationFinal @UnsafeAccessedField private SequenceCachedData sequenceCached_cache;
        /**
         * Child so that ForeignData and the interop library under it are adopted into this node's
         * tree.
         */
        @Child @UnsafeAccessedField private ForeignData foreign_cache;
        @Child @UnsafeAccessedField private Node fallback_raiseNode__field1_;

        private GetSequenceStorageNodeGen() {
        }

        /**
         * Same rule as the inlined guard, but it reads foreign_cache directly and uses the static
         * sub-node views.
         */
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object value) {
            if ((state_0 & 0b10) == 0) {
                if (value instanceof PSequence) {
                    return false;
                }
            }
            ForeignData s2_ = foreign_cache;
            if ((s2_ == null || (s2_.foreign_state_0_ & 0b1) == 0) || (INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(s2_, value))) {
                if (s2_ == null || (s2_.foreign_state_0_ & 0b10) == 0 || (s2_.interop_.hasArrayElements(value))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @ExplodeLoop
        public SequenceStorage execute(Node inliningTarget, Object value) {
            // The standalone form reads its own field and ignores inliningTarget when reading
            // state.
            int state_0 = this.state_0_;
            if ((state_0 & 0b1111) != 0) {
                if ((state_0 & 0b11) != 0) {
                    if (value instanceof PSequence) {
                        PSequence typedValue = (PSequence) value;
                        if ((state_0 & 0b1) != 0) {
                            for (SequenceCachedData s0_ = sequenceCached_cache; s0_ != null; s0_ = s0_.next_) {
                                if (typedValue.getClass() == s0_.cachedClass_) {
                                    return GetSequenceStorageNode.doSequenceCached(typedValue, s0_.cachedClass_);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            return GetSequenceStorageNode.doSequence(typedValue);
                        }
                    }
                }
                if ((state_0 & 0b1100) != 0) {
                    if ((state_0 & 0b100) != 0) {
                        ForeignData s2_ = foreign_cache;
                        if (s2_ != null && ((s2_.foreign_state_0_ & 0b100) != 0)) {
                            if (INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(s2_, value) && s2_.interop_.hasArrayElements(value)) {
                                return GetSequenceStorageNode.doForeign(s2_, value, INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_, s2_.interop_, INLINED_FOREIGN_ERROR_PROFILE_);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0) {
                        if (fallbackGuard_(state_0, inliningTarget, value)) {
                            // this is passed as the raise node's inliningTarget because that
                            // node's bit and field are declared on this class.
                            return GetSequenceStorageNode.doFallback(this, value, INLINED_FALLBACK_RAISE_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, value);
        }

        /**
         * Same algorithm as the inlined executeAndSpecialize, but it writes this node's fields
         * directly and uses the static updaters for volatile reads and compareAndSet.
         */
        private SequenceStorage executeAndSpecialize(Node inliningTarget, Object value) {
            int state_0 = this.state_0_;
            if (value instanceof PSequence) {
                PSequence typedValue = (PSequence) value;
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int sequenceCached_cache_count = 0;
                        SequenceCachedData s0_ = SEQUENCE_CACHED_CACHE_UPDATER.getVolatile(this);
                        SequenceCachedData s0_original = s0_;
                        while (s0_ != null) {
                            if (typedValue.getClass() == s0_.cachedClass_) {
                                break;
                            }
                            sequenceCached_cache_count++;
                            s0_ = s0_.next_;
                        }
                        if (s0_ == null) {
                            Class<? extends PSequence> cachedClass__ = typedValue.getClass();
                            if (typedValue.getClass() == cachedClass__ && sequenceCached_cache_count < 2) {
                                s0_ = new SequenceCachedData(s0_original);
                                s0_.cachedClass_ = cachedClass__;
                                if (!SEQUENCE_CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1;
                                this.state_0_ = state_0;
                            }
                        }
                        if (s0_ != null) {
                            return GetSequenceStorageNode.doSequenceCached(typedValue, s0_.cachedClass_);
                        }
                        break;
                    }
                }
                // Clearing the class list together with bit 0 means the generic case alone serves
                // every PSequence afterwards.
                this.sequenceCached_cache = null;
                state_0 = state_0 & 0xfffffffe;
                state_0 = state_0 | 0b10;
                this.state_0_ = state_0;
                return GetSequenceStorageNode.doSequence(typedValue);
            }
            ForeignData s2_;
            while (true) {
                int foreign_cache_count = 0;
                s2_ = FOREIGN_CACHE_UPDATER.getVolatile(this);
                ForeignData s2_original = s2_;
                if (s2_ != null && ((s2_.foreign_state_0_ & 0b100) == 0 || !INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(s2_, value) || !s2_.interop_.hasArrayElements(value))) {
                    if ((s2_.foreign_state_0_ & 0b100) != 0) {
                        foreign_cache_count++;
                    }
                    s2_ = null;
                }
                if (s2_ != null || foreign_cache_count >= 1) {
                    break;
                }
                // insert adopts each new ForeignData under this node before it is published.
                s2_ = insert(new ForeignData());
                if ((s2_.foreign_state_0_ & 0b1) == 0) {
                    s2_.foreign_state_0_ |= 0b1;

                    if (!FOREIGN_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                        continue;
                    }
                    s2_original = s2_;
                    s2_ = insert(new ForeignData(s2_));
                }
                if (!INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_.execute(s2_, value)) {
                    s2_ = null;
                    break;
                }
                InteropLibrary interop__ = s2_.insert((INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth())));
                if ((s2_.foreign_state_0_ & 0b10) == 0) {
                    Objects.requireNonNull(s2_.insert(interop__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.interop_ = interop__;
                    s2_.foreign_state_0_ |= 0b10;

                    if (!FOREIGN_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                        continue;
                    }
                    s2_original = s2_;
                    s2_ = insert(new ForeignData(s2_));
                }
                if (!interop__.hasArrayElements(value)) {
                    s2_ = null;
                    break;
                }
                Objects.requireNonNull(s2_.insert(interop__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s2_.interop_ = interop__;
                s2_.foreign_state_0_ |= 0b100;

                if (!FOREIGN_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                    continue;
                }
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                break;
            }
            if (s2_ != null) {
                return GetSequenceStorageNode.doForeign(s2_, value, INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE_, s2_.interop_, INLINED_FOREIGN_ERROR_PROFILE_);
            }
            state_0 = state_0 | 0b1000;
            this.state_0_ = state_0;
            return GetSequenceStorageNode.doFallback(this, value, INLINED_FALLBACK_RAISE_NODE_);
        }

        @NeverDefault
        public static GetSequenceStorageNode create() {
            return new GetSequenceStorageNodeGen();
        }

        @NeverDefault
        public static GetSequenceStorageNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply at least 5 state bits and then, in order, references for the class
         * list (declared as Object), the ForeignData and the raise node's field.
         */
        @NeverDefault
        public static GetSequenceStorageNode inline(@RequiredFields({@RequiredField(bits = 5, value = StateField.class), @RequiredField(type = Object.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        private static final Uncached UNCACHED = new Uncached();

    }

    /**
     * Replaces the storage of a PSequence. It keeps a cache of size one for the exact class of
     * self, and after that an unprofiled generic case.
     */
    @GeneratedBy(SequenceNodes.SetSequenceStorageNode.class)
    public static final class SetSequenceStorageNodeGen {

        @GeneratedBy(SequenceNodes.SetSequenceStorageNode.class)
        @DenyReplace
        private static final class Inlined extends SetSequenceStorageNode implements UnadoptableNode {

            @GeneratedBy(SequenceNodes.SetSequenceStorageNode.class)
            @DenyReplace
            private static final class SpecialData implements SpecializationDataNode {

                @CompilationFinal Class<? extends PSequence> cachedClass_;

                SpecialData() {
                }
            }

            private final StateField state_0_;
            private final ReferenceField<SpecialData> special_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SetSequenceStorageNode.class);
                // Two bits: bit 0 enables doSpecial with the cached class and bit 1 enables
                // doGeneric.
                this.state_0_ = target.getState(0, 2);
                this.special_cache = target.getReference(1, SpecialData.class);
            }

            @Override
            public void execute(Node inliningTarget, PSequence self, SequenceStorage newStore) {
                int state_0 = state_0_.get(inliningTarget);
                // bit 0: doSpecial, bit 1: doGeneric
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        SpecialData s0_ = special_cache.get(inliningTarget);
                        // doSpecial runs only when the exact class of self equals the cached
                        // class. Any other class falls through to doGeneric, if enabled, or to
                        // specialization.
                        if (s0_ != null && (self.getClass() == s0_.cachedClass_)) {
                            SetSequenceStorageNode.doSpecial(self, newStore, s0_.cachedClass_);
                            return;
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        SetSequenceStorageNode.doGeneric(self, newStore);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, self, newStore);
            }

            /**
             * The first class seen gets the special case. A later call with a different class
             * switches the node to generic for good. For example, class A sets bit 0b01; class B
             * then finds a mismatch, counts 1, which fails count < 1, and so it clears the cache
             * and sets state to 0b10.
             */
            private void executeAndSpecialize(Node inliningTarget, PSequence self, SequenceStorage newStore) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int special_cache_count = 0;
                        SpecialData s0_ = special_cache.getVolatile(inliningTarget);
                        SpecialData s0_original = s0_;
                        // Runs at most once, because the cache holds one entry: it compares the
                        // class and either keeps the entry or counts the mismatch.
                        while (s0_ != null) {
                            if (self.getClass() != s0_.cachedClass_) {
                                special_cache_count++;
                                s0_ = null;
                            }
                            break;
                        }
                        if (s0_ == null && special_cache_count < 1) {
                            Class<? extends PSequence> cachedClass__ = self.getClass();
                            if (self.getClass() == cachedClass__) {
                                s0_ = new SpecialData();
                                s0_.cachedClass_ = cachedClass__;
                                // A lost race makes the loop reread the cache, since another
                                // thread may already have cached the same class.
                                if (!special_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1;
                                state_0_.set(inliningTarget, state_0);
                            }
                        }
                        if (s0_ != null) {
                            SetSequenceStorageNode.doSpecial(self, newStore, s0_.cachedClass_);
                            return;
                        }
                        break;
                    }
                }
                // Generic replaces the special case. The cached class is dropped and bit 0 is
                // cleared so the fast path no longer checks it.
                special_cache.set(inliningTarget, null);
                state_0 = state_0 & 0xfffffffe;
                state_0 = state_0 | 0b10;
                state_0_.set(inliningTarget, state_0);
                SetSequenceStorageNode.doGeneric(self, newStore);
                return;
            }

        }

        @GeneratedBy(SequenceNodes.SetSequenceStorageNode.class)
        @DenyReplace
        private static final class Uncached extends SetSequenceStorageNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public void execute(Node inliningTarget, PSequence self, SequenceStorage newStore) {
                // The uncached form never profiles the class and always takes the generic path.
                SetSequenceStorageNode.doGeneric(self, newStore);
            }

        }

        /**
         * The host must supply a state field of at least 2 bits and one reference field for the
         * cached class data.
         */
        @NeverDefault
        public static SetSequenceStorageNode inline(@RequiredFields({@RequiredField(bits = 2, value = StateField.class), @RequiredField(type = Object.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static SetSequenceStorageNode getUncached() {
            return UNCACHED;
        }

        private static final Uncached UNCACHED = new Uncached();

    }

    /**
     * Computes a sequence's length with the same split as IsInBoundsNode: a StringLenNode for
     * PString and a storage-backed case for everything else.
     */
    @GeneratedBy(SequenceNodes.LenNode.class)
    public static final class LenNodeGen {

        @GeneratedBy(SequenceNodes.LenNode.class)
        @DenyReplace
        private static final class Inlined extends LenNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<StringLenNode> pString_lenNode_;
            private final ReferenceField<Object> withStorage_getStorage__field1_;
            private final ReferenceField<Node> withStorage_getStorage__field2_;
            private final ReferenceField<Node> withStorage_getStorage__field3_;
            private final GetSequenceStorageNode withStorage_getStorage_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LenNode.class);
                // Seven bits: bits 0 and 1 are the case flags, and bits 2 to 6 are the inlined
                // GetSequenceStorageNode's state.
                this.state_0_ = target.getState(0, 7);
                this.pString_lenNode_ = target.getReference(1, StringLenNode.class);
                this.withStorage_getStorage__field1_ = target.getReference(2, Object.class);
                this.withStorage_getStorage__field2_ = target.getReference(3, Node.class);
                this.withStorage_getStorage__field3_ = target.getReference(4, Node.class);
                this.withStorage_getStorage_ = GetSequenceStorageNodeGen.inline(InlineTarget.create(GetSequenceStorageNode.class, state_0_.subUpdater(2, 5), withStorage_getStorage__field1_,
                                withStorage_getStorage__field2_, withStorage_getStorage__field3_));
            }

            @Override
            public int execute(Node inliningTarget, PSequence obj) {
                int state_0 = state_0_.get(inliningTarget);
                // bit 0: doPString, bit 1: doWithStorage
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        if (obj instanceof PString) {
                            PString typedObj = (PString) obj;
                            // The cached StringLenNode must be non-null before the string case
                            // runs. A reader that sees the bit before the field falls through to
                            // specialization.
                            StringLenNode lenNodeCached = pString_lenNode_.get(inliningTarget);
                            if (lenNodeCached != null) {
                                return LenNode.doPString(typedObj, lenNodeCached);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        // The negated guard keeps this case disjoint from the PString case.
                        if (!PGuards.isPString(obj)) {
                            assert InlineSupport.validate(inliningTarget, state_0_, withStorage_getStorage__field1_, withStorage_getStorage__field2_, withStorage_getStorage__field3_);
                            return LenNode.doWithStorage(inliningTarget, obj, withStorage_getStorage_);
                        }
                    }
                }
                // Invalidates compiled code before specialization changes the host's
                // compilation-final state bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, obj);
            }

            /**
             * Enables the case for obj and runs it. Bits are only added, so once both kinds of
             * sequence have been seen, both cases stay on the fast path.
             */
            private int executeAndSpecialize(Node inliningTarget, PSequence obj) {
                int state_0 = state_0_.get(inliningTarget);
                if (obj instanceof PString) {
                    PString typedObj = (PString) obj;
                    StringLenNode lenNodeCached = null;
                    // The StringLenNode is created once per host and adopted under it. Later
                    // PString calls reuse it from pString_lenNode_.
                    lenNodeCached = (StringLenNode) inliningTarget.insert((StringNodesFactory.StringLenNodeGen.create()));
                    Objects.requireNonNull(lenNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the node only after it is fully constructed, pairing with the null
                    // check on the fast path.
                    VarHandle.storeStoreFence();
                    pString_lenNode_.set(inliningTarget, lenNodeCached);
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return LenNode.doPString(typedObj, lenNodeCached);
                } else if (!PGuards.isPString(obj)) {
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, withStorage_getStorage__field1_, withStorage_getStorage__field2_, withStorage_getStorage__field3_);
                    return LenNode.doWithStorage(inliningTarget, obj, withStorage_getStorage_);
                } else {
                    // Raised only when neither guard accepts obj.
                    throw newUnsupportedSpecializationException2(this, inliningTarget, obj);
                }
            }

        }

        @GeneratedBy(SequenceNodes.LenNode.class)
        @DenyReplace
        private static final class Uncached extends LenNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public int execute(Node inliningTarget, PSequence obj) {
                // Evaluates both guards on every call and uses uncached helpers, so no state is
                // kept.
                if (obj instanceof PString) {
                    PString typedObj = (PString) obj;
                    return LenNode.doPString(typedObj, StringNodesFactory.StringLenNodeGen.getUncached());
                } else if (!PGuards.isPString(obj)) {
                    return LenNode.doWithStorage(inliningTarget, obj, SequenceNodes.GetSequenceStorageNode.getUncached());
                } else {
                    throw newUnsupportedSpecializationException2(this, inliningTarget, obj);
                }
            }

        }

        @NeverDefault
        public static LenNode inline(@RequiredFields({@RequiredField(bits = 7, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Object.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Built behind a TruffleBoundary to keep exception construction out of compiled code. null
         * means no child nodes are reported.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node node, Object inliningTarget, Object obj) {
            return new UnsupportedSpecializationException(node, null, inliningTarget, obj);
        }

        @NeverDefault
        public static LenNode getUncached() {
            return UNCACHED;
        }

        private static final Uncached UNCACHED = new Uncached();

    }
}
