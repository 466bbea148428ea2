/*
 * Supplies the node implementations behind DictNodes' update and storage-access operations, each
 * choosing among a few specializations recorded as bits in an int state field. A call first tests
 * the bits already set, together with their guards. On a miss it deoptimizes and runs
 * executeAndSpecialize, which sets the matching bit, allocates any per-specialization data node
 * and runs the chosen specialization. UpdateNodeGen hosts inlined copies of an object profile,
 * GetDictStorageNode and UpdateInnerNode, so their state and children live in its own fields, and
 * UpdateInnerNode in turn inlines UpdateDictStorageNode three times. Inlined variants reach host
 * fields through StateField and ReferenceField handles given at construction, while Uncached
 * variants test their guards in order on each call and keep no state.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.PHashingCollection;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Only nested classes and one shared library factory are declared here; callers get nodes through
 * the static create, inline or getUncached methods of the nested classes.
 */
@GeneratedBy(DictNodes.class)
public final class DictNodesFactory {

    /**
     * Resolved once and used two ways: the cached foreign path creates dispatched library nodes
     * from it, and the uncached path takes its uncached instance.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Regular node for DictNodes.UpdateNode that owns the storage for three inlined helpers; a new
     * instance starts with both state ints at zero, so every helper begins unspecialized.
     */
    @GeneratedBy(DictNodes.UpdateNode.class)
    public static final class UpdateNodeGen extends DictNodes.UpdateNode {

        /**
         * Handles onto this class's own int fields, which the helpers below split into disjoint
         * bit ranges: state_0_ bits 0-20 go to the dict profile and bits 21-24 to the storage
         * getter, while state_1_ bits 0-8 go to UpdateInnerNode.
         */
        private static final InlineSupport.StateField STATE_0_UpdateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlineSupport.StateField STATE_1_UpdateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The profile takes 21 state bits plus three child slots; changing this offset or width
         * without moving the storage getter's range would make the two helpers overwrite each
         * other's bits.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_DICT_NODE = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(
                        BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                        STATE_0_UpdateNode_UPDATER.subUpdater(0, 21),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isDictNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isDictNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isDictNode__field3_", Node.class)));
        /**
         * Width 4 matches the RequiredField(bits = 4) declared on GetDictStorageNodeGen.inline,
         * and the two reference fields fill its ForeignData slot and raise-node slot in that
         * order.
         */
        private static final DictNodes.GetDictStorageNode INLINED_GET_STORAGE_NODE = GetDictStorageNodeGen.inline(InlineSupport.InlineTarget.create(DictNodes.GetDictStorageNode.class,
                        STATE_0_UpdateNode_UPDATER.subUpdater(21, 4),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStorageNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStorageNode__field2_", Node.class)));
        /**
         * Nine bits of state_1_ and three child slots, matching what UpdateInnerNodeGen.inline
         * declares; its constructor further splits these nine bits among its specializations and
         * nested helpers.
         */
        private static final DictNodes.UpdateInnerNode INLINED_UPDATE_INNER_NODE = UpdateInnerNodeGen.inline(InlineSupport.InlineTarget.create(
                        DictNodes.UpdateInnerNode.class,
                        STATE_1_UpdateNode_UPDATER.subUpdater(0, 9),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "updateInnerNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "updateInnerNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "updateInnerNode__field3_", Node.class)));

        /**
         * Written only on the interpreter path; CompilationFinal lets compiled code treat the
         * current value as a constant, which is why each transition in the helpers is preceded by
         * a deoptimization.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Slots reserved for the inlined helpers' child nodes; this class touches them only
         * through the ReferenceField handles created above, never by name.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node isDictNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node isDictNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node isDictNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getStorageNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getStorageNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node updateInnerNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node updateInnerNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node updateInnerNode__field3_;

        private UpdateNodeGen() {
        }

        @Override
        public void execute(Frame frameValue, Object primary, Object other) {
            Node inliningTarget = this;
            // The frame is cast because updateDictGeneric takes a VirtualFrame; passing this node
            // as inliningTarget makes every inlined helper read and write its state in this node's
            // fields.
            updateDictGeneric((VirtualFrame) frameValue, primary, other, inliningTarget, INLINED_IS_DICT_NODE, INLINED_GET_STORAGE_NODE, INLINED_UPDATE_INNER_NODE);
        }

        /**
         * Each call returns a new node with all specialization bits cleared, so nodes from this
         * factory are not shared between call sites.
         */
        @NeverDefault
        public static DictNodes.UpdateNode create() {
            return new UpdateNodeGen();
        }

    }
    /**
     * Maps a dict-like value to a HashingStorage through three specializations tried in order:
     * PHashingCollection, foreign objects that report hash entries through interop, and a fallback
     * for every other value. Besides this cached form it offers an Inlined form that keeps the
     * same state in a host node and a stateless Uncached form.
     */
    @GeneratedBy(DictNodes.GetDictStorageNode.class)
    public static final class GetDictStorageNodeGen extends DictNodes.GetDictStorageNode {

        /**
         * Addresses foreign_state_0_ inside ForeignData rather than a field of this class, so the
         * IsForeignObjectNode inlined below keeps its bits (3 to 10) in whichever ForeignData
         * instance it is executed against.
         */
        private static final InlineSupport.StateField FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER = InlineSupport.StateField.create(ForeignData.lookup(), "foreign_state_0_");
        private static final InlineSupport.StateField STATE_0_GetDictStorageNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Gives volatile reads and compare-and-set on foreign_cache, so concurrent specialization
         * can publish a new ForeignData without silently dropping another thread's update.
         */
        static final InlineSupport.ReferenceField<ForeignData> FOREIGN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreign_cache", ForeignData.class);
        /**
         * One static instance serves every ForeignData, because its state lives in the ForeignData
         * passed as its target, not in the node itself.
         */
        private static final IsForeignObjectNode INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class,
                        FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.subUpdater(3, 8)));
        /**
         * Uses bit 3 of state_0_, just above the three specialization bits, plus one child slot
         * for the raise node.
         */
        private static final PRaiseNode.Lazy INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                        STATE_0_GetDictStorageNode_UPDATER.subUpdater(3, 1),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fallback_raiseNode__field1_", Node.class)));

        // state_0_ bits: 0b1 = PHashingCollection, 0b10 = foreign, 0b100 = fallback
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Holds at most one ForeignData; executeAndSpecialize changes flags on a copy and swaps it
         * in with compare-and-set instead of editing the instance other threads may be reading.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private ForeignData foreign_cache;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_raiseNode__field1_;

        private GetDictStorageNodeGen() {
        }

        /**
         * Decides whether an enabled fallback still applies without re-running specialization. A
         * PHashingCollection only needs rejecting while its own bit is clear, since otherwise
         * execute has already returned for it. Any other value is accepted only when the cached
         * ForeignData shows the foreign guard failing: the foreign check has been set up and says
         * no, or the interop node has been set up and reports no hash entries. With no ForeignData
         * the answer is false, which sends the call to executeAndSpecialize.
         */
        private boolean fallbackGuard_(int state, Node inliningTarget, Object dict) {
            if ((state & 0b1) == 0) {
                if ((dict instanceof PHashingCollection)) {
                    return false;
                }
            }
            ForeignData foreign = this.foreign_cache;
            // Java precedence makes this (A && B && C) || (D && E && F); each flag test keeps its
            // check from running before the matching part of ForeignData exists, since interop_ is
            // only set together with bit 0b10.
            if (foreign != null && (foreign.foreign_state_0_ & 0b1) != 0 && !INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE.execute(foreign, dict) || foreign != null && (foreign.foreign_state_0_ & 0b10) != 0 && !foreign.interop_.hasHashEntries(dict)) {
                return true;
            }
            return false;
        }

        @Override
        public HashingStorage execute(Node inliningTarget, Object dict) {
            // A new node has no bits set and goes straight to executeAndSpecialize; otherwise each
            // enabled specialization is tried in declaration order with its guard checked again.
            int state = state_0_;
            // 0b111 covers the three specialization bits only; bit 3 belongs to the raise node and
            // does not count.
            if ((state & 0b111) != 0) {
                if ((state & 0b1) != 0 && dict instanceof PHashingCollection) {
                    PHashingCollection collection = (PHashingCollection) dict;
                    return doPHashingCollection(collection);
                }
                if ((state & 0b110) != 0) {
                    if ((state & 0b10) != 0) {
                        ForeignData s1_ = this.foreign_cache;
                        // Bit 0b100 of foreign_state_0_ marks a ForeignData whose setup finished;
                        // a partly built one is not used here, and the call re-specializes.
                        if (s1_ != null && (s1_.foreign_state_0_ & 0b100) != 0 && INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE.execute(s1_, dict) && s1_.interop_.hasHashEntries(dict)) {
                            return doForeign(s1_, dict, INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE, s1_.interop_);
                        }
                    }
                    // Reached for a non-collection value, or for a collection while its bit is
                    // clear; fallbackGuard_ makes sure the value would not match an earlier
                    // specialization.
                    if ((state & 0b100) != 0 && fallbackGuard_(state, inliningTarget, dict)) {
                        return doFallback(this, dict, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
            }
            // Compiled code assumed the old state, and a new bit may be set now, so it is
            // invalidated and specialization continues in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, dict);
        }

        /**
         * Picks the first specialization whose guard holds, records it in state_0_ and runs it.
         * Example: a PHashingCollection sets 0b1 and returns at once; a foreign object with hash
         * entries builds and publishes a complete ForeignData and sets 0b10; any other value ends
         * at the fallback and sets 0b100, after leaving a partly set-up ForeignData published so
         * that fallbackGuard_ can test it on later calls.
         */
        private HashingStorage executeAndSpecialize(Node inliningTarget, Object dict) {
            int state = state_0_;
            // Collections need no cached data, so only the bit is stored.
            if (dict instanceof PHashingCollection) {
                PHashingCollection collection = (PHashingCollection) dict;
                state = state | 0b1;
                this.state_0_ = state;
                return doPHashingCollection(collection);
            }
            ForeignData s1_;
            // Each compare-and-set that loses to another thread restarts the attempt from a fresh
            // volatile read of foreign_cache.
            while (true) {
                // Counts complete ForeignData instances already present. The limit is one, so when
                // a complete instance rejects this value no new one is built and the value goes to
                // the fallback.
                int count1_ = 0;
                s1_ = FOREIGN_CACHE_UPDATER.getVolatile(this);
                ForeignData s1_original = s1_;
                // A cached instance is reused only if it is complete and its guard accepts this
                // value; otherwise it is dropped here, and counted only if it was complete.
                if (s1_ != null && ((s1_.foreign_state_0_ & 0b100) == 0 || !INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE.execute(s1_, dict) || !s1_.interop_.hasHashEntries(dict))) {
                    if ((s1_.foreign_state_0_ & 0b100) != 0) {
                        count1_++;
                    }
                    s1_ = null;
                }
                // Builds a fresh ForeignData in stages. Each stage sets a flag and publishes the
                // instance before the next guard is tried, so a guard that fails still leaves
                // enough published state for fallbackGuard_.
                if (s1_ == null && count1_ < 1) {
                    s1_ = this.insert(new ForeignData());
                    if ((s1_.foreign_state_0_ & 0b1) == 0) {
                        s1_.foreign_state_0_ = s1_.foreign_state_0_ | 0b1;
                        // Failure means another thread replaced foreign_cache after the read
                        // above, so the whole attempt restarts.
                        if (!FOREIGN_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                            continue;
                        }
                        s1_original = s1_;
                        // From here on changes go to a copy, leaving the flags of the
                        // just-published instance as they were until the next swap.
                        s1_ = this.insert(new ForeignData(s1_));
                    }
                    // Not a foreign object: the cache keeps only bit 0b1 set, and the value falls
                    // back.
                    if (!INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE.execute(s1_, dict)) {
                        s1_ = null;
                        break;
                    }
                    // The dispatched library node caches up to the configured call-site inline
                    // cache depth of receiver types.
                    InteropLibrary interop = s1_.insert(INTEROP_LIBRARY.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                    if ((s1_.foreign_state_0_ & 0b10) == 0) {
                        // Throws NullPointerException with this message if insert yields null,
                        // since this cache may not hold a default value.
                        Objects.requireNonNull(s1_.insert(interop),
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.interop_ = interop;
                        s1_.foreign_state_0_ = s1_.foreign_state_0_ | 0b10;
                        if (!FOREIGN_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                            continue;
                        }
                        s1_original = s1_;
                        s1_ = this.insert(new ForeignData(s1_));
                    }
                    // A foreign value without hash entries also falls back, now with 0b1 and 0b10
                    // published so fallbackGuard_ can test both conditions.
                    if (!interop.hasHashEntries(dict)) {
                        s1_ = null;
                        break;
                    }
                    Objects.requireNonNull(s1_.insert(interop),
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.interop_ = interop;
                    s1_.foreign_state_0_ = s1_.foreign_state_0_ | 0b100;
                    // Only a successful final swap enables the foreign specialization in state_0_;
                    // a failed one makes the loop run again.
                    if (FOREIGN_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                        state = state | 0b10;
                        this.state_0_ = state;
                        break;
                    }
                } else {
                    break;
                }
            }
            // Non-null only after the final swap succeeded or a complete cached instance accepted
            // this value.
            if (s1_ != null) {
                return doForeign(s1_, dict, INLINED_FOREIGN_IS_FOREIGN_OBJECT_NODE, s1_.interop_);
            }
            // Every non-collection value that did not end with an accepting, complete ForeignData
            // arrives here.
            state = state | 0b100;
            this.state_0_ = state;
            return doFallback(this, dict, INLINED_FALLBACK_RAISE_NODE_);
        }

        @NeverDefault
        public static DictNodes.GetDictStorageNode create() {
            return new GetDictStorageNodeGen();
        }

        /**
         * Returns one shared instance that keeps no specialization state.
         */
        @NeverDefault
        public static DictNodes.GetDictStorageNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply 4 state bits (three specialization flags plus the raise node's bit)
         * and two child slots, used for the ForeignData and for the raise node in that order.
         */
        @NeverDefault
        public static DictNodes.GetDictStorageNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Cached data for the foreign specialization. foreign_state_0_ bits: 0b1 foreign check
         * ready, 0b10 interop_ set, 0b100 fully set up; bits 3 to 10 belong to the inlined
         * IsForeignObjectNode.
         */
        @GeneratedBy(DictNodes.GetDictStorageNode.class)
        @DenyReplace
        private static final class ForeignData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foreign_state_0_;
            @Node.Child InteropLibrary interop_;

            ForeignData() {
            }

            /**
             * Copies the flags and the library reference, so the copy and its source point at the
             * same interop node; the caller inserts the copy into the tree itself.
             */
            ForeignData(ForeignData clone) {
                this.foreign_state_0_ = clone.foreign_state_0_;
                this.interop_ = clone.interop_;
            }

            /**
             * Lets the static updater in the enclosing class reach the private foreign_state_0_
             * field.
             */
            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Same logic as the enclosing class, but every field lives in a host node reached through
         * the handles; each method receives that host as inliningTarget and passes it to the
         * handles on every access.
         */
        @GeneratedBy(DictNodes.GetDictStorageNode.class)
        @DenyReplace
        private static final class Inlined extends DictNodes.GetDictStorageNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<ForeignData> foreign_cache;
            private final InlineSupport.ReferenceField<Node> fallback_raiseNode__field1_;
            private final IsForeignObjectNode foreign_isForeignObjectNode;
            private final PRaiseNode.Lazy fallback_raiseNode_;

            /**
             * Index 0 is the state field and indices 1 and 2 the reference slots, matching the
             * RequiredFields order on inline; the raise node gets bit 3 of the host's state.
             */
            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(DictNodes.GetDictStorageNode.class);
                state_0_ = inlineTarget.getState(0, 4);
                foreign_cache = inlineTarget.getReference(1, ForeignData.class);
                fallback_raiseNode__field1_ = inlineTarget.getReference(2, Node.class);
                // Still addresses ForeignData's own state through the static updater, since
                // ForeignData objects are ordinary child nodes, not host fields.
                foreign_isForeignObjectNode = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class,
                                GetDictStorageNodeGen.FOREIGN_GET_DICT_STORAGE_NODE_FOREIGN_STATE_0_UPDATER.subUpdater(3, 8)));
                fallback_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                state_0_.subUpdater(3, 1),
                                fallback_raiseNode__field1_));
            }

            /**
             * Mirrors the cached fallbackGuard_, except that the ForeignData is read from the
             * host's slot.
             */
            private boolean fallbackGuard_(int state, Node inliningTarget, Object dict) {
                if ((state & 0b1) == 0) {
                    if ((dict instanceof PHashingCollection)) {
                        return false;
                    }
                }
                ForeignData foreign = foreign_cache.get(inliningTarget);
                if (foreign != null && (foreign.foreign_state_0_ & 0b1) != 0 && !foreign_isForeignObjectNode.execute(foreign, dict) || foreign != null && (foreign.foreign_state_0_ & 0b10) != 0 && !foreign.interop_.hasHashEntries(dict)) {
                    return true;
                }
                return false;
            }

            @Override
            public HashingStorage execute(Node inliningTarget, Object dict) {
                int state = state_0_.get(inliningTarget);
                if ((state & 0b111) != 0) {
                    if ((state & 0b1) != 0 && dict instanceof PHashingCollection) {
                        PHashingCollection collection = (PHashingCollection) dict;
                        return doPHashingCollection(collection);
                    }
                    if ((state & 0b110) != 0) {
                        if ((state & 0b10) != 0) {
                            ForeignData s1_ = foreign_cache.get(inliningTarget);
                            if (s1_ != null && (s1_.foreign_state_0_ & 0b100) != 0 && foreign_isForeignObjectNode.execute(s1_, dict) && s1_.interop_.hasHashEntries(dict)) {
                                return doForeign(s1_, dict, foreign_isForeignObjectNode, s1_.interop_);
                            }
                        }
                        if ((state & 0b100) != 0 && fallbackGuard_(state, inliningTarget, dict)) {
                            // Assertion-only check that inliningTarget actually carries the fields
                            // this instance was built to use.
                            assert InlineSupport.validate(inliningTarget, state_0_, fallback_raiseNode__field1_);
                            return doFallback(inliningTarget, dict, fallback_raiseNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, dict);
            }

            /**
             * Same staged, compare-and-set publication as the cached form; new ForeignData nodes
             * are inserted under the host node so they become its children.
             */
            private HashingStorage executeAndSpecialize(Node inliningTarget, Object dict) {
                int state = state_0_.get(inliningTarget);
                if (dict instanceof PHashingCollection) {
                    PHashingCollection collection = (PHashingCollection) dict;
                    state = state | 0b1;
                    state_0_.set(inliningTarget, state);
                    return doPHashingCollection(collection);
                }
                ForeignData s1_;
                while (true) {
                    int count1_ = 0;
                    s1_ = foreign_cache.getVolatile(inliningTarget);
                    ForeignData s1_original = s1_;
                    if (s1_ != null && ((s1_.foreign_state_0_ & 0b100) == 0 || !foreign_isForeignObjectNode.execute(s1_, dict) || !s1_.interop_.hasHashEntries(dict))) {
                        if ((s1_.foreign_state_0_ & 0b100) != 0) {
                            count1_++;
                        }
                        s1_ = null;
                    }
                    if (s1_ == null && count1_ < 1) {
                        s1_ = inliningTarget.insert(new ForeignData());
                        if ((s1_.foreign_state_0_ & 0b1) == 0) {
                            s1_.foreign_state_0_ = s1_.foreign_state_0_ | 0b1;
                            if (!foreign_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                                continue;
                            }
                            s1_original = s1_;
                            s1_ = inliningTarget.insert(new ForeignData(s1_));
                        }
                        if (!foreign_isForeignObjectNode.execute(s1_, dict)) {
                            s1_ = null;
                            break;
                        }
                        InteropLibrary interop = s1_.insert(INTEROP_LIBRARY.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                        if ((s1_.foreign_state_0_ & 0b10) == 0) {
                            Objects.requireNonNull(s1_.insert(interop),
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.interop_ = interop;
                            s1_.foreign_state_0_ = s1_.foreign_state_0_ | 0b10;
                            if (!foreign_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                                continue;
                            }
                            s1_original = s1_;
                            s1_ = inliningTarget.insert(new ForeignData(s1_));
                        }
                        if (!interop.hasHashEntries(dict)) {
                            s1_ = null;
                            break;
                        }
                        Objects.requireNonNull(s1_.insert(interop),
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.interop_ = interop;
                        s1_.foreign_state_0_ = s1_.foreign_state_0_ | 0b100;
                        if (foreign_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                            state = state | 0b10;
                            state_0_.set(inliningTarget, state);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (s1_ != null) {
                    return doForeign(s1_, dict, foreign_isForeignObjectNode, s1_.interop_);
                }
                state = state | 0b100;
                state_0_.set(inliningTarget, state);
                assert InlineSupport.validate(inliningTarget, state_0_, fallback_raiseNode__field1_);
                return doFallback(inliningTarget, dict, fallback_raiseNode_);
            }
        }

        /**
         * Runs the three checks in order on every call with uncached helpers and no state;
         * TruffleBoundary keeps this path out of compiled code.
         */
        @GeneratedBy(DictNodes.GetDictStorageNode.class)
        @DenyReplace
        private static final class Uncached extends DictNodes.GetDictStorageNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public HashingStorage execute(Node inliningTarget, Object dict) {
                if (dict instanceof PHashingCollection) {
                    PHashingCollection collection = (PHashingCollection) dict;
                    return doPHashingCollection(collection);
                }
                // Both conditions are needed for the foreign path; a foreign object lacking hash
                // entries goes to doFallback like any other value.
                if (IsForeignObjectNodeGen.getUncached().execute(inliningTarget, dict) && INTEROP_LIBRARY.getUncached().hasHashEntries(dict)) {
                    return doForeign(inliningTarget, dict, IsForeignObjectNodeGen.getUncached(), INTEROP_LIBRARY.getUncached());
                }
                return doFallback(inliningTarget, dict, PRaiseNode.Lazy.getUncached());
            }
        }
    }

    /**
     * Offers only inline and uncached forms of DictNodes.UpdateDictStorageNode, which chooses
     * between a PHashingCollection path and doForeign for any other primary dict.
     */
    @GeneratedBy(DictNodes.UpdateDictStorageNode.class)
    public static final class UpdateDictStorageNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static DictNodes.UpdateDictStorageNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 4 host state bits: two specialization flags plus two for the condition profile.
         */
        @NeverDefault
        public static DictNodes.UpdateDictStorageNode inline(@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        @GeneratedBy(DictNodes.UpdateDictStorageNode.class)
        @DenyReplace
        private static final class Inlined extends DictNodes.UpdateDictStorageNode implements UnadoptableNode {

            // state bits: 0b1 = PHashingCollection, 0b10 = foreign
            private final InlineSupport.StateField state_0_;
            /**
             * Condition profile stored in bits 2 and 3 of the host state and handed to
             * doPHashingCollection.
             */
            private final InlinedConditionProfile pHashingCollection_generalizedProfile;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(DictNodes.UpdateDictStorageNode.class);
                state_0_ = inlineTarget.getState(0, 4);
                pHashingCollection_generalizedProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(2, 2)));
            }

            /**
             * Rejects a collection only while the collection bit is clear; once it is set, execute
             * handles collections before reaching this test, so every value that gets here is
             * accepted.
             */
            private boolean fallbackGuard___(int state, Node inliningTarget, Object primaryDict, HashingStorage primaryStorage, HashingStorage otherStorage) {
                if ((state & 0b1) == 0) {
                    if ((primaryDict instanceof PHashingCollection)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void execute(Node inliningTarget, Object primaryDict, HashingStorage primaryStorage, HashingStorage otherStorage) {
                int state = state_0_.get(inliningTarget);
                // With neither bit set, or when the value matches no enabled case, the call
                // re-specializes.
                if ((state & 0b11) != 0) {
                    if ((state & 0b1) != 0 && primaryDict instanceof PHashingCollection) {
                        PHashingCollection collection = (PHashingCollection) primaryDict;
                        assert InlineSupport.validate(inliningTarget, state_0_);
                        doPHashingCollection(inliningTarget, collection, primaryStorage, otherStorage, pHashingCollection_generalizedProfile);
                        return;
                    }
                    // Bit 0b10 enables doForeign for any primary dict not already handled as a
                    // PHashingCollection above.
                    if ((state & 0b10) != 0 && fallbackGuard___(state, inliningTarget, primaryDict, primaryStorage, otherStorage)) {
                        doForeign(primaryDict, primaryStorage, otherStorage);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, primaryDict, primaryStorage, otherStorage);
            }

            /**
             * Only the primary dict's type decides, and no data node is needed, so a bit is set
             * and the method runs. Example: a first call with a PHashingCollection sets 0b1; a
             * later call with any other value adds 0b10, after which both run on the fast path.
             */
            private void executeAndSpecialize(Node inliningTarget, Object primaryDict, HashingStorage primaryStorage, HashingStorage otherStorage) {
                int state = state_0_.get(inliningTarget);
                if (primaryDict instanceof PHashingCollection) {
                    PHashingCollection collection = (PHashingCollection) primaryDict;
                    state = state | 0b1;
                    state_0_.set(inliningTarget, state);
                    assert InlineSupport.validate(inliningTarget, state_0_);
                    doPHashingCollection(inliningTarget, collection, primaryStorage, otherStorage, pHashingCollection_generalizedProfile);
                    return;
                }
                state = state | 0b10;
                state_0_.set(inliningTarget, state);
                doForeign(primaryDict, primaryStorage, otherStorage);
            }
        }

        /**
         * Makes the same choice on every call, using an uncached condition profile.
         */
        @GeneratedBy(DictNodes.UpdateDictStorageNode.class)
        @DenyReplace
        private static final class Uncached extends DictNodes.UpdateDictStorageNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public void execute(Node inliningTarget, Object primaryDict, HashingStorage primaryStorage, HashingStorage otherStorage) {
                if (primaryDict instanceof PHashingCollection) {
                    PHashingCollection collection = (PHashingCollection) primaryDict;
                    doPHashingCollection(inliningTarget, collection, primaryStorage, otherStorage, InlinedConditionProfile.getUncached());
                    return;
                }
                doForeign(primaryDict, primaryStorage, otherStorage);
            }
        }
    }

    /**
     * Offers only an inline form of DictNodes.UpdateInnerNode, which chooses a path from the type
     * of other and from whether primaryStorage passes mayHaveSideEffectingEq.
     */
    @GeneratedBy(DictNodes.UpdateInnerNode.class)
    public static final class UpdateInnerNodeGen {

        /**
         * The host supplies 9 state bits and three slots: one for addAllToOther's child and one
         * each for the generic-update and argument-update data nodes, which are created only when
         * their path is first used.
         */
        @NeverDefault
        public static DictNodes.UpdateInnerNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        /**
         * Data for the path used when other is null. updateArg_state_0_ holds the bits of its
         * inlined helpers: 0-3 storage update, 4-10 set item, 11-15 attribute lookup; toArrayPair
         * is a normal child created during specialization.
         */
        @GeneratedBy(DictNodes.UpdateInnerNode.class)
        @DenyReplace
        private static final class UpdateArgData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int updateArg_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_setItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_setItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_setItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_setItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_setItem__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_setItem__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_lookupKeys__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_lookupKeys__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_lookupKeys__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_lookupKeys__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_lookupKeys__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_lookupKeys__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_lookupKeys__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateArg_lookupKeys__field8_;
            @Node.Child HashingStorage.ObjectToArrayPairNode toArrayPair;

            UpdateArgData() {
            }

            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Data for the path used when primaryStorage passes mayHaveSideEffectingEq. Its state int
         * is split among inlined helpers: 0-3 storage update, 4-6 transfer item, 7-11 iterator,
         * 12-20 iterator next, 21-25 length, 26 raise node, 27 bits in all, so they fit in one
         * int.
         */
        @GeneratedBy(DictNodes.UpdateInnerNode.class)
        @DenyReplace
        private static final class UpdateDictGenericData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int updateDictGeneric_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_transferItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_transferItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_transferItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_getOtherIter__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_getOtherIter__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_iterNext__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_iterNext__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_iterNext__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_otherLenNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_otherLenNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node updateDictGeneric_raiseNode__field1_;

            UpdateDictGenericData() {
            }

            /**
             * Lets the static field handles reach this class's private fields.
             */
            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(DictNodes.UpdateInnerNode.class)
        @DenyReplace
        private static final class Inlined extends DictNodes.UpdateInnerNode implements UnadoptableNode {

            /**
             * Handles onto the data nodes' own state ints; the helpers built on them keep their
             * bits in whichever data node they are executed against, not in the host.
             */
            private static final InlineSupport.StateField UPDATE_ARG_UPDATE_INNER_NODE_UPDATE_ARG_STATE_0_UPDATER = InlineSupport.StateField.create(UpdateArgData.lookup(), "updateArg_state_0_");
            private static final InlineSupport.StateField UPDATE_DICT_GENERIC_UPDATE_INNER_NODE_UPDATE_DICT_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_state_0_");

            // state bits: 0b1 = no side effects, 0b10 = generic dict update, 0b100 = update from argument
            private final InlineSupport.StateField state_0_;
            /**
             * Reference slot that holds addAllToOther's child node inside the host.
             */
            private final InlineSupport.ReferenceField<Node> updateDictNoSideEffects_addAllToOther__field1_;
            private final InlineSupport.ReferenceField<UpdateDictGenericData> updateDictGeneric_cache;
            private final InlineSupport.ReferenceField<UpdateArgData> updateArg_cache;
            private final HashingStorageNodes.HashingStorageAddAllToOther updateDictNoSideEffects_addAllToOther;
            private final DictNodes.UpdateDictStorageNode updateDictNoSideEffects_updateStorageNode;
            private final DictNodes.UpdateDictStorageNode updateDictGeneric_updateStorageNode;
            private final HashingStorageNodes.HashingStorageTransferItem updateDictGeneric_transferItem;
            private final HashingStorageNodes.HashingStorageGetIterator updateDictGeneric_getOtherIter;
            private final HashingStorageNodes.HashingStorageIteratorNext updateDictGeneric_iterNext;
            private final HashingStorageNodes.HashingStorageLen updateDictGeneric_otherLenNode;
            private final PRaiseNode.Lazy updateDictGeneric_raiseNode;
            private final DictNodes.UpdateDictStorageNode updateArg_updateStorageNode;
            private final HashingStorageNodes.HashingStorageSetItem updateArg_setItem;
            private final PyObjectLookupAttr updateArg_lookupKeys;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(DictNodes.UpdateInnerNode.class);
                // Bits 0-2 of the host's nine are the specialization flags, bits 3-4 go to
                // addAllToOther and bits 5-8 to the storage-update node of the no-side-effects
                // path.
                state_0_ = inlineTarget.getState(0, 9);
                updateDictNoSideEffects_addAllToOther__field1_ = inlineTarget.getReference(1, Node.class);
                updateDictGeneric_cache = inlineTarget.getReference(2, UpdateDictGenericData.class);
                updateArg_cache = inlineTarget.getReference(3, UpdateArgData.class);
                updateDictNoSideEffects_addAllToOther = HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageAddAllToOther.class, state_0_.subUpdater(3, 2), updateDictNoSideEffects_addAllToOther__field1_));
                updateDictNoSideEffects_updateStorageNode = UpdateDictStorageNodeGen.inline(InlineSupport.InlineTarget.create(DictNodes.UpdateDictStorageNode.class, state_0_.subUpdater(5, 4)));
                // The generic and argument paths keep their helpers' state in their data nodes, so
                // the host spends no state bits on them.
                updateDictGeneric_updateStorageNode = UpdateDictStorageNodeGen.inline(InlineSupport.InlineTarget.create(DictNodes.UpdateDictStorageNode.class, UPDATE_DICT_GENERIC_UPDATE_INNER_NODE_UPDATE_DICT_GENERIC_STATE_0_UPDATER.subUpdater(0, 4)));
                updateDictGeneric_transferItem = HashingStorageNodesFactory.HashingStorageTransferItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageTransferItem.class, UPDATE_DICT_GENERIC_UPDATE_INNER_NODE_UPDATE_DICT_GENERIC_STATE_0_UPDATER.subUpdater(4, 3), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_transferItem__field1_", Node.class), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_transferItem__field2_", Node.class), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_transferItem__field3_", Node.class)));
                updateDictGeneric_getOtherIter = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, UPDATE_DICT_GENERIC_UPDATE_INNER_NODE_UPDATE_DICT_GENERIC_STATE_0_UPDATER.subUpdater(7, 5), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_getOtherIter__field1_", Node.class), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_getOtherIter__field2_", Node.class)));
                updateDictGeneric_iterNext = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, UPDATE_DICT_GENERIC_UPDATE_INNER_NODE_UPDATE_DICT_GENERIC_STATE_0_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_iterNext__field1_", Node.class), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_iterNext__field2_", Node.class), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_iterNext__field3_", Node.class)));
                updateDictGeneric_otherLenNode = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, UPDATE_DICT_GENERIC_UPDATE_INNER_NODE_UPDATE_DICT_GENERIC_STATE_0_UPDATER.subUpdater(21, 5), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_otherLenNode__field1_", Node.class), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_otherLenNode__field2_", Node.class)));
                updateDictGeneric_raiseNode = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, UPDATE_DICT_GENERIC_UPDATE_INNER_NODE_UPDATE_DICT_GENERIC_STATE_0_UPDATER.subUpdater(26, 1), InlineSupport.ReferenceField.create(UpdateDictGenericData.lookup(), "updateDictGeneric_raiseNode__field1_", Node.class)));
                updateArg_updateStorageNode = UpdateDictStorageNodeGen.inline(InlineSupport.InlineTarget.create(DictNodes.UpdateDictStorageNode.class, UPDATE_ARG_UPDATE_INNER_NODE_UPDATE_ARG_STATE_0_UPDATER.subUpdater(0, 4)));
                updateArg_setItem = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, UPDATE_ARG_UPDATE_INNER_NODE_UPDATE_ARG_STATE_0_UPDATER.subUpdater(4, 7), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_setItem__field1_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_setItem__field2_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_setItem__field3_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_setItem__field4_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_setItem__field5_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_setItem__field6_", Node.class)));
                updateArg_lookupKeys = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, UPDATE_ARG_UPDATE_INNER_NODE_UPDATE_ARG_STATE_0_UPDATER.subUpdater(11, 5), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_lookupKeys__field1_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_lookupKeys__field2_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_lookupKeys__field3_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_lookupKeys__field4_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_lookupKeys__field5_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_lookupKeys__field6_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_lookupKeys__field7_", Node.class), InlineSupport.ReferenceField.create(UpdateArgData.lookup(), "updateArg_lookupKeys__field8_", Node.class)));
            }

            @Override
            public void execute(Frame frameValue, Node inliningTarget, Object primary, HashingStorage primaryStorage, Object keys, Object other) {
                // Dispatch order: a HashingStorage other goes to the no-side-effects or the
                // generic path depending on mayHaveSideEffectingEq(primaryStorage), a null other
                // goes to updateArg, and anything else re-specializes.
                int state = state_0_.get(inliningTarget);
                if ((state & 0b111) != 0) {
                    if ((state & 0b11) != 0 && other instanceof HashingStorage) {
                        HashingStorage otherStorage = (HashingStorage) other;
                        // The two storage paths have complementary guards, so which one runs
                        // depends only on primaryStorage.
                        if ((state & 0b1) != 0 && !HashingStorageNodes.HashingStorageGuards.mayHaveSideEffectingEq(primaryStorage)) {
                            assert InlineSupport.validate(inliningTarget, state_0_, updateDictNoSideEffects_addAllToOther__field1_, state_0_);
                            updateDictNoSideEffects(inliningTarget, primary, primaryStorage, keys, otherStorage, updateDictNoSideEffects_addAllToOther, updateDictNoSideEffects_updateStorageNode);
                            return;
                        }
                        if ((state & 0b10) != 0) {
                            UpdateDictGenericData s1_ = updateDictGeneric_cache.get(inliningTarget);
                            // A null data node fails this test and falls through to
                            // re-specialization.
                            if (s1_ != null && HashingStorageNodes.HashingStorageGuards.mayHaveSideEffectingEq(primaryStorage)) {
                                updateDictGeneric((VirtualFrame) frameValue, s1_, primary, primaryStorage, keys, otherStorage, updateDictGeneric_updateStorageNode, updateDictGeneric_transferItem, updateDictGeneric_getOtherIter, updateDictGeneric_iterNext, updateDictGeneric_otherLenNode, updateDictGeneric_raiseNode);
                                return;
                            }
                        }
                    }
                    if ((state & 0b100) != 0) {
                        UpdateArgData s3_ = updateArg_cache.get(inliningTarget);
                        // Taken only when other is null; primary, primaryStorage and keys are
                        // passed on unchanged.
                        if (s3_ != null && other == null) {
                            updateArg((VirtualFrame) frameValue, s3_, primary, primaryStorage, keys, other, updateArg_updateStorageNode, updateArg_setItem, updateArg_lookupKeys, s3_.toArrayPair);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, inliningTarget, primary, primaryStorage, keys, other);
            }

            /**
             * Example: other is a HashingStorage and primaryStorage fails mayHaveSideEffectingEq,
             * so 0b1 is set and updateDictNoSideEffects runs; had the guard held, a new
             * UpdateDictGenericData would be created and published, 0b10 set and updateDictGeneric
             * run instead.
             */
            private void executeAndSpecialize(Frame frameValue, Node inliningTarget, Object primary, HashingStorage primaryStorage, Object keys, Object other) {
                int state = state_0_.get(inliningTarget);
                if (other instanceof HashingStorage) {
                    HashingStorage otherStorage = (HashingStorage) other;
                    if (!HashingStorageNodes.HashingStorageGuards.mayHaveSideEffectingEq(primaryStorage)) {
                        state = state | 0b1;
                        state_0_.set(inliningTarget, state);
                        assert InlineSupport.validate(inliningTarget, state_0_, updateDictNoSideEffects_addAllToOther__field1_, state_0_);
                        updateDictNoSideEffects(inliningTarget, primary, primaryStorage, keys, otherStorage, updateDictNoSideEffects_addAllToOther, updateDictNoSideEffects_updateStorageNode);
                        return;
                    }
                    // Complement of the test above, so for a HashingStorage other one of the two
                    // branches always returns.
                    if (HashingStorageNodes.HashingStorageGuards.mayHaveSideEffectingEq(primaryStorage)) {
                        UpdateDictGenericData s1_ = inliningTarget.insert(new UpdateDictGenericData());
                        // Makes the new data node's writes visible to other threads before the
                        // reference that leads to it is stored in the host.
                        VarHandle.storeStoreFence();
                        updateDictGeneric_cache.set(inliningTarget, s1_);
                        state = state | 0b10;
                        state_0_.set(inliningTarget, state);
                        updateDictGeneric((VirtualFrame) frameValue, s1_, primary, primaryStorage, keys, otherStorage, updateDictGeneric_updateStorageNode, updateDictGeneric_transferItem, updateDictGeneric_getOtherIter, updateDictGeneric_iterNext, updateDictGeneric_otherLenNode, updateDictGeneric_raiseNode);
                        return;
                    }
                }
                {
                    // A null other selects the argument path; its data node gets a new
                    // ObjectToArrayPairNode before being published.
                    if (other == null) {
                        UpdateArgData s3_ = inliningTarget.insert(new UpdateArgData());
                        HashingStorage.ObjectToArrayPairNode toArrayPair__ = s3_.insert(HashingStorageFactory.ObjectToArrayPairNodeGen.create());
                        Objects.requireNonNull(toArrayPair__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s3_.toArrayPair = toArrayPair__;
                        VarHandle.storeStoreFence();
                        updateArg_cache.set(inliningTarget, s3_);
                        state = state | 0b100;
                        state_0_.set(inliningTarget, state);
                        updateArg((VirtualFrame) frameValue, s3_, primary, primaryStorage, keys, other, updateArg_updateStorageNode, updateArg_setItem, updateArg_lookupKeys, toArrayPair__);
                        return;
                    }
                }
                // No specialization accepts a non-null other that is not a HashingStorage; the
                // exception carries the arguments that failed to match.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, primary, primaryStorage, keys, other);
            }
        }
    }
}
