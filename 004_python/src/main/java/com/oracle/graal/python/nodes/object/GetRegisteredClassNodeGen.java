/*
 * Picks which of four delegate methods inherited from GetRegisteredClassNode computes the result
 * for an object, and records each choice as a bit in stateBits so later calls skip the setup.
 * execute tries the active strategies in bit order and, when none applies or an assumption has
 * been invalidated, falls back to executeAndSpecialize, which creates the needed child nodes and
 * sets a bit. While the language's no-registered-type assumption holds, noRegisteredClass is used.
 * Otherwise, objects that are meta-objects or have no meta-object go to getClassLookup, and the
 * rest use a bounded list of per-meta-object entries that gives way to one full-lookup node.
 * Uncached makes the same choice on every call and keeps no state.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.builtins.objects.common.ObjectHashMap;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMapFactory;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.Assumption;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(GetRegisteredClassNode.class)
public final class GetRegisteredClassNodeGen extends GetRegisteredClassNode {

    /**
     * Describes the int getFullLookupNode_state_0_ inside GetFullLookupNodeData, so the two
     * inlined nodes below can share that one state word, each owning a range of its bits.
     */
    private static final InlineSupport.StateField GET_FULL_LOOKUP_NODE_GET_REGISTERED_CLASS_NODE_GET_FULL_LOOKUP_NODE_STATE_0_UPDATER = InlineSupport.StateField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_state_0_");
    /**
     * Gives volatile reads and compareAndSet on the head of the cached-entry list, so threads that
     * add or remove entries at the same time never lose an update.
     */
    static final InlineSupport.ReferenceField<GetCachedClassLookupData> GET_CACHED_CLASS_LOOKUP_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getCachedClassLookup_cache", GetCachedClassLookupData.class);
    /**
     * The condition profile owns state bits 0 and 1 of the shared word.
     */
    private static final InlinedConditionProfile INLINED_GET_FULL_LOOKUP_NODE_INLINED_CONDITION_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, GET_FULL_LOOKUP_NODE_GET_REGISTERED_CLASS_NODE_GET_FULL_LOOKUP_NODE_STATE_0_UPDATER.subUpdater(0, 2)));
    /**
     * The inlined hash-map get node owns state bits 2 to 27 of the shared word, plus ten int
     * fields and two Node fields of GetFullLookupNodeData as its own storage.
     */
    private static final ObjectHashMap.GetNode INLINED_GET_FULL_LOOKUP_NODE_GET_NODE_ = ObjectHashMapFactory.GetNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.GetNode.class, GET_FULL_LOOKUP_NODE_GET_REGISTERED_CLASS_NODE_GET_FULL_LOOKUP_NODE_STATE_0_UPDATER.subUpdater(2, 26), InlineSupport.IntField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field1_"), InlineSupport.IntField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field2_"), InlineSupport.IntField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field3_"), InlineSupport.IntField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field4_"), InlineSupport.IntField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field5_"), InlineSupport.IntField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field6_"), InlineSupport.IntField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field7_"), InlineSupport.IntField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field8_"), InlineSupport.IntField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field9_"), InlineSupport.IntField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field10_"), InlineSupport.ReferenceField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field11_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(GetFullLookupNodeData.lookup_(), "getFullLookupNode_getNode__field12_", com.oracle.truffle.api.nodes.Node.class)));
    private static final Uncached UNCACHED = new Uncached();
    /**
     * Source of every InteropLibrary used here, whether dispatched, specialized for one object, or
     * uncached.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Bit 0 marks noRegisteredClass, bit 1 getClassLookup, bit 2 the cached-entry list and bit 3
     * the full lookup as active. Zero means nothing is set up yet, so execute goes straight to
     * executeAndSpecialize.
     */
    @CompilerDirectives.CompilationFinal private int stateBits;

    /**
     * Shared by the noRegisteredClass and getClassLookup paths, so whichever path installs it
     * first creates it and the other reuses it.
     */
    @Node.Child private GetForeignObjectClassNode getForeignObjectClassNode;
    /**
     * Captured when bit 0 is set. Once it is invalid, execute clears bit 0 and specializes again.
     */
    @CompilerDirectives.CompilationFinal private Assumption noRegisteredClassAssumption;

    /**
     * Set only together with bit 1, and also evaluates that path's guard on every execute.
     */
    @Node.Child private InteropLibrary classLookupObjectLibrary;

    /**
     * Head of a singly linked list of entries, each matching one meta-object. Writers replace the
     * head through GET_CACHED_CLASS_LOOKUP_CACHE_UPDATER instead of changing entries in place.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private GetCachedClassLookupData getCachedClassLookup_cache;

    /**
     * Non-null once bit 3 is set. From then on, the cached list is no longer used or extended.
     */
    @Node.Child private GetFullLookupNodeData getFullLookupNode_cache;

    private GetRegisteredClassNodeGen() {
    }

    @Override
    @ExplodeLoop
    public Object execute(Object object) {
        // Reads the state once, so every check below sees the same set of active strategies.
        int state_0 = stateBits;
        if (state_0 != 0) {
            if ((state_0 & 0b1) != 0 /* is-active noRegisteredClass */) {
                // A dead assumption means this path may no longer be valid. Its bit is cleared
                // before specializing again, so the same path is not picked blindly.
                if (!Assumption.isValidAssumption(this.noRegisteredClassAssumption)) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    removeNoRegisteredClass_();
                    return executeAndSpecialize(object);
                }
                GetForeignObjectClassNode getForeignObjectClassNode_ = this.getForeignObjectClassNode;
                if (getForeignObjectClassNode_ != null) {
                    return noRegisteredClass(object, getForeignObjectClassNode_);
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active getClassLookup */) {
                InteropLibrary classLookupObjectLibrary__ = this.classLookupObjectLibrary;
                if (classLookupObjectLibrary__ != null) {
                    GetForeignObjectClassNode getForeignObjectClassNode_ = this.getForeignObjectClassNode;
                    if (getForeignObjectClassNode_ != null) {
                        // The then-branch is empty on purpose: getClassLookup applies only when
                        // the object is itself a meta-object or has none, which is the reverse of
                        // the guard the other two lookup paths use.
                        if (!((classLookupObjectLibrary__.isMetaObject(object)) || (!classLookupObjectLibrary__.hasMetaObject(object)))) {
                        } else {
                            return getClassLookup(object, classLookupObjectLibrary__, getForeignObjectClassNode_);
                        }
                    }
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active getCachedClassLookup */) {
                // Walks the entries from the head. The first entry that accepts the object and
                // whose cached meta-object is identical to the object's meta-object gives the
                // answer.
                for (GetCachedClassLookupData s1_ = this.getCachedClassLookup_cache; s1_ != null; s1_ = s1_.next) {
                    // An entry whose assumption was invalidated is unlinked and the call
                    // re-specializes, instead of skipping it and trying later entries.
                    if (!Assumption.isValidAssumption(s1_.assumption)) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        removeGetCachedClassLookup_(s1_);
                        return executeAndSpecialize(object);
                    }
                    if (s1_.objectLibrary.accepts(object)) {
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        if (!(s1_.objectLibrary.isMetaObject(object)) && s1_.objectLibrary.hasMetaObject(object)) {
                            Object metaObject = getMetaObject(s1_.objectLibrary, object);
                            // Compares by interop identity, not Java equality, so a different
                            // foreign class object with the same meta-object still hits this
                            // entry.
                            if (s1_.metaObjectLibrary.isIdentical(metaObject, s1_.cachedMetaObject, s1_.metaObjectLibrary)) {
                                return getCachedClassLookup(object, s1_.objectLibrary, metaObject, s1_.metaObjectLibrary, s1_.cachedMetaObject, s1_.pythonClass);
                            }
                        }
                    }
                }
            }
            if ((state_0 & 0b1000) != 0 /* is-active getFullLookupNode */) {
                GetFullLookupNodeData s7_ = this.getFullLookupNode_cache;
                if (s7_ != null) {
                    // One dispatched library pair serves every receiver here, so this path is not
                    // limited in how many meta-objects it can handle.
                    if ((!(s7_.objectLibrary.isMetaObject(object))) && s7_.objectLibrary.hasMetaObject(object)) {
                        return getFullLookupNode(object, s7_, INLINED_GET_FULL_LOOKUP_NODE_INLINED_CONDITION_PROFILE_, INLINED_GET_FULL_LOOKUP_NODE_GET_NODE_, s7_.objectLibrary, s7_.classLibrary);
                    }
                }
            }
        }
        // Reached when the state is empty or no active guard matched this object. Compiled code is
        // invalidated before the node is changed.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(object);
    }

    private Object executeAndSpecialize(Object object) {
        int state_0 = stateBits;
        Assumption noRegisteredClassAssumption0;
        // Read fresh from the language on each call, not from the field, so a path that execute
        // just dropped is only re-installed if the current assumption is still valid.
        noRegisteredClassAssumption0 = getLanguage().noInteropTypeRegisteredAssumption;
        if (Assumption.isValidAssumption(noRegisteredClassAssumption0)) {
            GetForeignObjectClassNode getForeignObjectClassNode__shared = this.getForeignObjectClassNode;
            GetForeignObjectClassNode getForeignObjectClassNode_;
            if (getForeignObjectClassNode__shared != null) {
                getForeignObjectClassNode_ = getForeignObjectClassNode__shared;
            } else {
                // A fresh child is created only when neither earlier path has installed one, which
                // keeps it shared between bit 0 and bit 1.
                getForeignObjectClassNode_ = this.insert(GetForeignObjectClassNodeGen.create());
                if (getForeignObjectClassNode_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.getForeignObjectClassNode == null) {
                // The fence makes the new child's own fields visible to other threads before they
                // can read the reference to it.
                VarHandle.storeStoreFence();
                this.getForeignObjectClassNode = getForeignObjectClassNode_;
            }
            this.noRegisteredClassAssumption = noRegisteredClassAssumption0;
            state_0 = state_0 | 0b1 /* add-active noRegisteredClass */;
            this.stateBits = state_0;
            return noRegisteredClass(object, getForeignObjectClassNode_);
        }
        // A dispatched library evaluates the meta-object guard that separates getClassLookup from
        // the two meta-object paths. Only the getClassLookup branch keeps it in a field.
        InteropLibrary classLookupObjectLibrary1 = this.insert((INTEROP_LIBRARY.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth())));
        if ((!(classLookupObjectLibrary1.isMetaObject(object))) && classLookupObjectLibrary1.hasMetaObject(object)) {
            Object metaObject = null;
            // Once the full lookup is active, no new cached entries are added, and control falls
            // through to build the full-lookup data.
            if ((state_0 & 0b1000) == 0 /* is-not-active getFullLookupNode */) {
                // restarts when another thread changed the cache list in the meantime
                outer: while (true) {
                    int cacheCount = 0;
                    GetCachedClassLookupData cachedEntry = GET_CACHED_CLASS_LOOKUP_CACHE_UPDATER.getVolatile(this);
                    GetCachedClassLookupData originalCache = cachedEntry;
                    while (true) {
                        if (cachedEntry != null) {
                            // Each skipped entry increases cacheCount, so on a miss cacheCount
                            // equals the list length, which is later checked against the limit.
                            if (!cachedEntry.objectLibrary.accepts(object)) {
                                cacheCount++;
                                cachedEntry = cachedEntry.next;
                                continue;
                            }
                            assert DSLSupport.assertIdempotence(isSingleContext());
                            if (cachedEntry.objectLibrary.isMetaObject(object) || !cachedEntry.objectLibrary.hasMetaObject(object)) {
                                cacheCount++;
                                cachedEntry = cachedEntry.next;
                                continue;
                            }
                            metaObject = getMetaObject(cachedEntry.objectLibrary, object);
                            // An entry is reused only if both the meta-object is identical and its
                            // assumption still holds. Otherwise it counts toward the limit like
                            // any other miss.
                            if (!cachedEntry.metaObjectLibrary.isIdentical(metaObject, cachedEntry.cachedMetaObject, cachedEntry.metaObjectLibrary) || !Assumption.isValidAssumption(cachedEntry.assumption)) {
                                cacheCount++;
                                cachedEntry = cachedEntry.next;
                                continue;
                            }
                        }
                        // New entries are only created when there is a single context, because
                        // they hold a concrete meta-object and a precomputed class. With several
                        // contexts, control falls to the full lookup.
                        if (cachedEntry == null && isSingleContext()) {
                            // Unlike the dispatched libraries, this one is specialized for the
                            // object's own receiver type, which is what accepts() checks on later
                            // calls.
                            InteropLibrary classLookupObjectLibrary1_ = this.insert((INTEROP_LIBRARY.create(object)));
                            if ((!(classLookupObjectLibrary1_.isMetaObject(object))) && classLookupObjectLibrary1_.hasMetaObject(object)) {
                                metaObject = getMetaObject(classLookupObjectLibrary1_, object);
                                InteropLibrary metaObjectLibrary = this.insert((INTEROP_LIBRARY.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth())));
                                Object cachedMetaObject = metaObject;
                                if (metaObjectLibrary.isIdentical(metaObject, cachedMetaObject, metaObjectLibrary)) {
                                    // A context-level assumption ties the entry to the current
                                    // state of the interop type registry. Invalidating it makes
                                    // execute unlink the entry.
                                    Assumption assumption = ((getContext()).interopTypeRegistryCacheValidAssumption.getAssumption());
                                    // With a limit of 2 and two non-matching entries already
                                    // walked, cacheCount is 2 and nothing is added, so this object
                                    // is handled by the full lookup from then on.
                                    if (Assumption.isValidAssumption(assumption) && cacheCount < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                        // The new entry points at the head read at the start of
                                        // the walk, so it becomes the new head in front of every
                                        // existing entry.
                                        cachedEntry = this.insert(new GetCachedClassLookupData(originalCache));
                                        Objects.requireNonNull(cachedEntry.insert(classLookupObjectLibrary1_), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        cachedEntry.objectLibrary = classLookupObjectLibrary1_;
                                        Objects.requireNonNull(cachedEntry.insert(metaObjectLibrary), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        cachedEntry.metaObjectLibrary = metaObjectLibrary;
                                        cachedEntry.cachedMetaObject = cachedMetaObject;
                                        // Computed once here and returned on every later hit of
                                        // this entry, without looking it up again.
                                        cachedEntry.pythonClass = lookupUncached(cachedEntry, object, cachedMetaObject);
                                        cachedEntry.assumption = assumption;
                                        // Fails if another thread replaced the head since it was
                                        // read. The entry built here is dropped, and the walk
                                        // starts over.
                                        if (!GET_CACHED_CLASS_LOOKUP_CACHE_UPDATER.compareAndSet(this, originalCache, cachedEntry)) {
                                            continue outer;
                                        }
                                        state_0 = state_0 | 0b100 /* add-active getCachedClassLookup */;
                                        this.stateBits = state_0;
                                    }
                                }
                            }
                        }
                        // Either a matching entry was found or a new one was just added. Both
                        // return through getCachedClassLookup with the meta-object computed during
                        // this walk.
                        if (cachedEntry != null) {
                            return getCachedClassLookup(object, cachedEntry.objectLibrary, metaObject, cachedEntry.metaObjectLibrary, cachedEntry.cachedMetaObject, cachedEntry.pythonClass);
                        }
                        // No entry could be used or added (limit reached, invalid assumption, or
                        // several contexts), so the full lookup is installed next.
                        break outer;
                    }
                }
            }
            InteropLibrary getFullLookupNodeInteropLibrary_ = this.insert((INTEROP_LIBRARY.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth())));
            if ((!(getFullLookupNodeInteropLibrary_.isMetaObject(object))) && getFullLookupNodeInteropLibrary_.hasMetaObject(object)) {
                // The full-lookup data owns two libraries and the storage of the inlined profile
                // and get node. Filling every field before the fence keeps readers from seeing a
                // half-built node.
                GetFullLookupNodeData fullLookupData = this.insert(new GetFullLookupNodeData());
                Objects.requireNonNull(fullLookupData.insert(getFullLookupNodeInteropLibrary_), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                fullLookupData.objectLibrary = getFullLookupNodeInteropLibrary_;
                InteropLibrary classLibrary = fullLookupData.insert((INTEROP_LIBRARY.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth())));
                Objects.requireNonNull(classLibrary, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                fullLookupData.classLibrary = classLibrary;
                VarHandle.storeStoreFence();
                this.getFullLookupNode_cache = fullLookupData;
                // The full lookup replaces the cached list: the list is dropped and bit 2 cleared.
                // For example, state 6 (binary 0110) becomes 0010 and then 1010 after bit 3 is
                // added.
                this.getCachedClassLookup_cache = null;
                state_0 = state_0 & 0xfffffffb /* remove-active getCachedClassLookup */;
                state_0 = state_0 | 0b1000 /* add-active getFullLookupNode */;
                this.stateBits = state_0;
                return getFullLookupNode(object, fullLookupData, INLINED_GET_FULL_LOOKUP_NODE_INLINED_CONDITION_PROFILE_, INLINED_GET_FULL_LOOKUP_NODE_GET_NODE_, getFullLookupNodeInteropLibrary_, classLibrary);
            }
            // Reached only if a new library sees a different meta-object answer than the earlier
            // guard check on the same object.
            throw new UnsupportedSpecializationException(this, null, object);
        } else {
            // Branch for objects that are meta-objects or have none. The library that just checked
            // the guard is kept for execute's bit-1 path.
            Objects.requireNonNull((this.insert(classLookupObjectLibrary1)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.classLookupObjectLibrary = classLookupObjectLibrary1;
            GetForeignObjectClassNode getForeignObjectClassNode1_ = this.getForeignObjectClassNode;
            if (getForeignObjectClassNode1_ == null) {
                getForeignObjectClassNode1_ = (this.insert(GetForeignObjectClassNodeGen.create()));
                if (getForeignObjectClassNode1_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
                VarHandle.storeStoreFence();
                this.getForeignObjectClassNode = getForeignObjectClassNode1_;
            }
            state_0 = state_0 | 0b10 /* add-active getClassLookup */;
            this.stateBits = state_0;
            return getClassLookup(object, classLookupObjectLibrary1, getForeignObjectClassNode1_);
        }
    }

    @TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object object) {
        return new UnsupportedSpecializationException(node, null, object);
    }

    void removeNoRegisteredClass_() {
        // Clears only bit 0 (0xfffffffe). Other active strategies and the stored assumption are
        // left in place.
        this.stateBits = this.stateBits & 0xfffffffe /* remove-active noRegisteredClass */;
    }

    /**
     * Unlinks one entry from the list without mutating shared entries. The compareAndSet loop
     * retries when the head changed meanwhile, and stops without writing if the entry is no longer
     * in the list.
     */
    void removeGetCachedClassLookup_(GetCachedClassLookupData removedNode) {
        GetCachedClassLookupData current;
        GetCachedClassLookupData original;
        GetCachedClassLookupData replacement;
        do {
            current = this.getCachedClassLookup_cache;
            original = current;
            replacement = null;
            while (current != null) {
                if (current != removedNode) {
                    current = current.next;
                    continue;
                }
                // Removing the head only needs the head to move to its successor. Entries further
                // down require copying the entries in front of them.
                if (current == original) {
                    replacement = current.next;
                } else {
                    replacement = original.remove(this, removedNode);
                }
                break;
            }
        } while (current != null && !GET_CACHED_CLASS_LOOKUP_CACHE_UPDATER.compareAndSet(this, original, replacement));
    }

    @NeverDefault
    public static GetRegisteredClassNode create() {
        return new GetRegisteredClassNodeGen();
    }

    @NeverDefault
    public static GetRegisteredClassNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(GetRegisteredClassNode.class)
    @DenyReplace
    private static final class GetCachedClassLookupData extends Node implements SpecializationDataNode {

        @Child GetCachedClassLookupData next;
        @Child InteropLibrary objectLibrary;
        @Child InteropLibrary metaObjectLibrary;
        @CompilationFinal Object cachedMetaObject;
        @CompilationFinal Object pythonClass;
        @CompilationFinal Assumption assumption;

        GetCachedClassLookupData(GetCachedClassLookupData next) {
            this.next = next;
        }

        /**
         * Returns a copy of this entry and of each entry up to the removed one, with the last copy
         * linked past it. For A→B→C, removing B gives a new A′→C, while C itself is reused.
         */
        GetCachedClassLookupData remove(Node parent, GetCachedClassLookupData toRemove) {
            GetCachedClassLookupData n0 = next;
            if (n0 != null) {
                if (toRemove == n0) {
                    n0 = n0.next;
                } else {
                    n0 = n0.remove(this, toRemove);
                }
            }
            // A copy is made instead of changing next in place, so a thread still walking the old
            // list sees an unchanged chain.
            GetCachedClassLookupData copy = parent.insert(new GetCachedClassLookupData(n0));
            copy.objectLibrary = copy.insert(this.objectLibrary);
            copy.metaObjectLibrary = copy.insert(this.metaObjectLibrary);
            copy.cachedMetaObject = this.cachedMetaObject;
            copy.pythonClass = this.pythonClass;
            copy.assumption = this.assumption;
            return copy;
        }

    }
    @GeneratedBy(GetRegisteredClassNode.class)
    @DenyReplace
    private static final class GetFullLookupNodeData extends Node implements SpecializationDataNode {

        /**
         * Shared state word: bits 0–1 belong to the condition profile and bits 2–27 to the inlined
         * get node.
         */
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_state_0_;
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_getNode__field1_;
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_getNode__field2_;
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_getNode__field3_;
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_getNode__field4_;
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_getNode__field5_;
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_getNode__field6_;
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_getNode__field7_;
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_getNode__field8_;
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_getNode__field9_;
        @CompilationFinal @UnsafeAccessedField private int getFullLookupNode_getNode__field10_;
        @Child @UnsafeAccessedField private Node getFullLookupNode_getNode__field11_;
        @Child @UnsafeAccessedField private Node getFullLookupNode_getNode__field12_;

        @Child InteropLibrary objectLibrary;
        @Child InteropLibrary classLibrary;

        GetFullLookupNodeData() {
        }

        /**
         * Gives the static field descriptors in the outer class access to this class's private
         * fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
    @GeneratedBy(GetRegisteredClassNode.class)
    @DenyReplace
    private static final class Uncached extends GetRegisteredClassNode implements UnadoptableNode {

        @Override
        @TruffleBoundary
        public Object execute(Object object) {
            // Checks the language assumption on each call. Nothing is stored, because there is no
            // node state to keep.
            if ((Assumption.isValidAssumption(getLanguage().noInteropTypeRegisteredAssumption))) {
                return noRegisteredClass(object, GetForeignObjectClassNode.getUncached());
            }
            // The full lookup serves every non-meta-object that has a meta-object, since the
            // uncached path has no per-meta-object list.
            if ((!(INTEROP_LIBRARY.getUncached().isMetaObject(object))) && INTEROP_LIBRARY.getUncached().hasMetaObject(object)) {
                if ((!(INTEROP_LIBRARY.getUncached().isMetaObject(object))) && INTEROP_LIBRARY.getUncached().hasMetaObject(object)) {
                    return getFullLookupNode(object, this, InlinedConditionProfile.getUncached(), ObjectHashMapFactory.GetNodeGen.getUncached(), INTEROP_LIBRARY.getUncached(), INTEROP_LIBRARY.getUncached());
                }
                throw newUnsupportedSpecializationException(this, object);
            }
            // Objects that are meta-objects or have no meta-object take the same getClassLookup
            // path as bit 1 of the cached node.
            return getClassLookup(object, INTEROP_LIBRARY.getUncached(), GetForeignObjectClassNode.getUncached());
        }

    }
}
