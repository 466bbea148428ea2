/*
 * Supplies one factory and one specializing node subclass for each of five nodes declared in
 * UnicodeDataModuleBuiltins, each forwarding its arguments to a static or inherited method there.
 * The two nodes taking a pair of TruffleString values keep, per node, a linked list of up to four
 * cache entries keyed by the first string, each holding a Normalizer2 and helper string nodes, and
 * fall back to invalidForm when getNormalizer finds no normalizer. The three nodes taking an int
 * create one FromJavaStringNode on first use and reuse it afterwards. Every node reads a
 * compilation-final state_0_ on a fast path, and otherwise deoptimizes and runs
 * executeAndSpecialize, which sets state bits and installs cached nodes before returning a result.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

import org.graalvm.shadowed.com.ibm.icu.text.Normalizer2;

/**
 * Holds the factory singletons; each exposes a no-argument create() and a nested subclass that
 * adds specialization state to the abstract node.
 */
@GeneratedBy(UnicodeDataModuleBuiltins.class)
public final class UnicodeDataModuleBuiltinsFactory {

    /**
     * Returns the five factory singletons as an immutable List.of list in a fixed order; a factory
     * in this class that is not listed here is not reported by this method.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NormalizeNodeFactory.getInstance(), IsNormalizedNodeFactory.getInstance(),
                NameNodeFactory.getInstance(), BidirectionalNodeFactory.getInstance(),
                CategoryNodeFactory.getInstance());
    }

    /**
     * Singleton factory for NormalizeNode; INSTANCE is built once during class initialization and
     * handed out by getInstance.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.NormalizeNode.class)
    public static final class NormalizeNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.NormalizeNode> {

        private NormalizeNodeFactory() {
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.NormalizeNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.NormalizeNode.class;
        }

        /**
         * Two Node entries, one for each execution argument that executeWithoutClinic receives.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        /**
         * A single empty signature: the node is built only through a no-argument constructor,
         * which is what createNode accepts.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        /**
         * Any non-empty argument array is rejected with IllegalArgumentException.
         */
        @Override
        public UnicodeDataModuleBuiltins.NormalizeNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnicodeDataModuleBuiltins.NormalizeNode> getInstance() {
            return INSTANCE;
        }

        private static final NormalizeNodeFactory INSTANCE = new NormalizeNodeFactory();

        @NeverDefault
        public static UnicodeDataModuleBuiltins.NormalizeNode create() {
            return new NormalizeNodeGen();
        }

        /**
         * Bit 0 of state_0_ enables the cached-form specialization and bit 1 the invalid-form one;
         * both can be set at once, and the fast path tries the cache before the invalid-form
         * check.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.NormalizeNode.class)
        public static final class NormalizeNodeGen extends UnicodeDataModuleBuiltins.NormalizeNode {

            /**
             * Field handle giving volatile reads and compare-and-set on normalize_cache, so
             * threads specializing this node at the same time can publish a new list head without
             * a lock.
             */
            static final InlineSupport.ReferenceField<NormalizeData> normalizeCacheUpdater = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "normalize_cache", NormalizeData.class);
            /**
             * Compilation-final, so compiled code reads it as a constant; it is changed only on
             * the slow path, after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of a singly linked list of cache entries, newest first, kept to at most four
             * entries by executeAndSpecialize.
             */
            @Child @InlineSupport.UnsafeAccessedField private NormalizeData normalize_cache;

            private NormalizeNodeGen() {
            }

            @ExplodeLoop
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, final Object argument, final Object argument1) {
                int state_0 = state_0_;
                do {
                    // Both arguments must be TruffleString and at least one specialization active;
                    // anything else, including the first call while state is 0, goes to the slow
                    // path.
                    if ((state_0 & 0b11) != 0 && argument instanceof TruffleString && argument1 instanceof TruffleString) {
                        TruffleString argument_cast = (TruffleString) argument;
                        TruffleString argument1_cast = (TruffleString) argument1;
                        if ((state_0 & 0b1) != 0) {
                            NormalizeData s0_ = normalize_cache;
                            // Linear walk of the list; @ExplodeLoop unrolls it in compiled code,
                            // and the four-entry bound keeps that small. Example: with form A
                            // cached and then form B, B is the head, so a call with A tests B
                            // first and then matches A.
                            while (s0_ != null) {
                                // Asserts that the entry's normalizer guard still holds; entries
                                // are published only with a non-null normalizer, so it must.
                                assert DSLSupport.assertIdempotence(s0_.cachedNormalizer != null);
                                if (PGuards.stringEquals(argument_cast, s0_.cachedForm, s0_.equalNode)) {
                                    return UnicodeDataModuleBuiltins.NormalizeNode.normalize(argument_cast, argument1_cast, s0_.cachedForm, s0_.cachedNormalizer, s0_.equalNode, s0_.toJavaStringNode, s0_.fromJavaStringNode);
                                }
                                s0_ = s0_.next;
                            }
                        }
                        // The invalid-form case caches nothing, so getNormalizer runs again on
                        // each call; a valid form with no matching entry skips this and goes to
                        // the slow path to be cached.
                        if ((state_0 & 0b10) != 0) {
                            if (UnicodeDataModuleBuiltins.getNormalizer(argument_cast) == null) {
                                return invalidForm(argument_cast, argument1_cast);
                            }
                        }
                    }
                    // Deoptimizes before state_0_ or the cache list can change, because compiled
                    // code has folded both in as constants.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(argument, argument1);
                } while (false);
            }

            /**
             * Tries to find or add a cache entry for the form, then falls back to the invalid-form
             * case, and throws if neither applies; it returns the same results as the fast path
             * for the same state.
             */
            private TruffleString executeAndSpecialize(Object argument, Object argument1) {
                int state_0 = state_0_;
                if (argument instanceof TruffleString argument_cast && argument1 instanceof TruffleString argument1_cast) {
                    NormalizeData s0_;
                    // retry until the new cache entry is published or no entry can be added
                    while (true) {
                        // Counts entries passed before a match or the end, so after a miss it
                        // equals the list length and decides whether another entry fits.
                        int count0_ = 0;
                        // Volatile read of the head; this value is also the expected value for the
                        // compareAndSet below.
                        NormalizeData s0_original = normalizeCacheUpdater.getVolatile(this);
                        s0_ = s0_original;
                        while (s0_ != null) {
                            assert DSLSupport.assertIdempotence(s0_.cachedNormalizer != null);
                            if (PGuards.stringEquals(argument_cast, s0_.cachedForm, s0_.equalNode)) {
                                break;
                            }
                            s0_ = s0_.next;
                            count0_++;
                        }
                        // An entry for this form, possibly added by another thread, is reused
                        // rather than duplicated.
                        if (s0_ != null) {
                            break;
                        }
                        TruffleString cachedForm__ = (argument_cast);
                        Normalizer2 cachedNormalizer__ = (UnicodeDataModuleBuiltins.getNormalizer(cachedForm__));
                        // A form with no normalizer is never cached; control continues to the
                        // invalid-form check after the loop.
                        if (cachedNormalizer__ == null) {
                            break;
                        }
                        TruffleString.EqualNode equalNode__1_ = (this.insert((TruffleString.EqualNode.create())));
                        // Re-applies the entry guard with the new EqualNode and refuses a fifth
                        // entry: with four entries count0_ is 4 and nothing is added.
                        if (!PGuards.stringEquals(argument_cast, cachedForm__, equalNode__1_) || count0_ >= (4)) {
                            break;
                        }
                        // The new entry links to the observed head, so once published it is the
                        // new head and older entries stay reachable behind it; insert adopts it as
                        // a child of this node.
                        s0_ = this.insert(new NormalizeData(s0_original));
                        s0_.cachedForm = (cachedForm__);
                        s0_.cachedNormalizer = (cachedNormalizer__);
                        TruffleString.EqualNode equalNode_ = equalNode__1_;
                        // Each helper node is adopted by the entry rather than by this node, so it
                        // lives in the entry's subtree; requireNonNull rejects a null helper
                        // before the entry is published.
                        Objects.requireNonNull(s0_.insert((equalNode_)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.equalNode = equalNode_;
                        TruffleString.ToJavaStringNode toJavaStringNode_ = (s0_.insert((TruffleString.ToJavaStringNode.create())));
                        Objects.requireNonNull(toJavaStringNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.toJavaStringNode = toJavaStringNode_;
                        TruffleString.FromJavaStringNode fromJavaStringNode_ = (s0_.insert((TruffleString.FromJavaStringNode.create())));
                        Objects.requireNonNull(fromJavaStringNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.fromJavaStringNode = fromJavaStringNode_;
                        // Publishes only if the head is still the one read above; on failure the
                        // outer loop reads the new head and searches again, so a form added
                        // meanwhile by another thread is found instead of added twice.
                        if (normalizeCacheUpdater.compareAndSet(this, s0_original, s0_)) {
                            // Bit 0 is set only after the entry is reachable, so a fast path that
                            // sees the bit also finds the entry.
                            state_0 = state_0_ = state_0 | 0b1;
                            break;
                        }
                    }
                    // s0_ is non-null after a hit or a successful publish and null after each
                    // break that added nothing.
                    if (s0_ != null) {
                        return UnicodeDataModuleBuiltins.NormalizeNode.normalize(argument_cast, argument1_cast, s0_.cachedForm, s0_.cachedNormalizer, s0_.equalNode, s0_.toJavaStringNode, s0_.fromJavaStringNode);
                    }
                    // Example: with four valid forms cached, a fifth valid form is neither cached
                    // nor invalid, so it skips this branch and reaches the exception below.
                    if (UnicodeDataModuleBuiltins.getNormalizer(argument_cast) == null) {
                        state_0 = state_0_ = state_0 | 0b10;
                        return invalidForm(argument_cast, argument1_cast);
                    }
                }
                // Reached for non-TruffleString arguments and for a valid form that could not be
                // cached.
                throw new UnsupportedSpecializationException(this, null, argument, argument1);
            }

            @GeneratedBy(UnicodeDataModuleBuiltins.NormalizeNode.class)
            @DenyReplace
            private static final class NormalizeData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Older entry, or null at the tail; as a child it keeps the rest of the list in
                 * the node tree.
                 */
                @Child NormalizeData next;
                /**
                 * Compilation-final, so compiled code can treat each entry's form and normalizer
                 * as constants.
                 */
                @CompilerDirectives.CompilationFinal TruffleString cachedForm;
                @CompilerDirectives.CompilationFinal Normalizer2 cachedNormalizer;
                @Child TruffleString.EqualNode equalNode;
                @Child TruffleString.ToJavaStringNode toJavaStringNode;
                @Child TruffleString.FromJavaStringNode fromJavaStringNode;

                NormalizeData(NormalizeData next) {
                    this.next = next;
                }

            }
        }
    }

    /**
     * Singleton factory for IsNormalizedNode, built and handed out the same way as
     * NormalizeNodeFactory.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.IsNormalizedNode.class)
    public static final class IsNormalizedNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.IsNormalizedNode> {

        private IsNormalizedNodeFactory() {
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.IsNormalizedNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.IsNormalizedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public UnicodeDataModuleBuiltins.IsNormalizedNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnicodeDataModuleBuiltins.IsNormalizedNode> getInstance() {
            return INSTANCE;
        }

        private static final IsNormalizedNodeFactory INSTANCE = new IsNormalizedNodeFactory();

        @NeverDefault
        public static UnicodeDataModuleBuiltins.IsNormalizedNode create() {
            return new IsNormalizedNodeGen();
        }

        /**
         * Uses the same bit layout, four-entry list and publication protocol as NormalizeNodeGen;
         * entries hold only an EqualNode besides the form and normalizer, and results come from
         * the inherited isNormalized.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.IsNormalizedNode.class)
        public static final class IsNormalizedNodeGen extends UnicodeDataModuleBuiltins.IsNormalizedNode {

            /**
             * Field handle for volatile reads and compare-and-set on isNormalized_cache, used when
             * adding entries.
             */
            static final InlineSupport.ReferenceField<IsNormalizedData> isNormalizedCacheUpdater = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isNormalized_cache", IsNormalizedData.class);
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private IsNormalizedData isNormalized_cache;

            private IsNormalizedNodeGen() {
            }

            @ExplodeLoop
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, final Object argument, final Object argument1) {
                int state_0 = state_0_;
                do {
                    // The argument types and specialization bits must match, or the call goes to
                    // the slow path.
                    if ((state_0 & 0b11) != 0 && argument instanceof TruffleString && argument1 instanceof TruffleString) {
                        TruffleString argument_cast = (TruffleString) argument;
                        TruffleString argument1_cast = (TruffleString) argument1;
                        if ((state_0 & 0b1) != 0) {
                            IsNormalizedData s0_ = isNormalized_cache;
                            // Unrolled walk of at most four entries, newest first; the first entry
                            // whose form equals the argument supplies the normalizer.
                            while (s0_ != null) {
                                assert DSLSupport.assertIdempotence(s0_.cachedNormalizer != null);
                                if (PGuards.stringEquals(argument_cast, s0_.cachedForm, s0_.equalNode)) {
                                    return isNormalized(argument_cast, argument1_cast, s0_.cachedForm, s0_.cachedNormalizer, s0_.equalNode);
                                }
                                s0_ = s0_.next;
                            }
                        }
                        // Invalid forms are not cached, so getNormalizer is queried on each such
                        // call.
                        if ((state_0 & 0b10) != 0) {
                            if (UnicodeDataModuleBuiltins.getNormalizer(argument_cast) == null) {
                                return invalidForm(argument_cast, argument1_cast);
                            }
                        }
                    }
                    // Deoptimizes first, because state_0_ and the cache are constants in compiled
                    // code.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(argument, argument1);
                } while (false);
            }

            /**
             * Finds or adds a cache entry for the form, then tries the invalid-form case, and
             * throws if neither applies.
             */
            private Object executeAndSpecialize(Object argument, Object argument1) {
                int state_0 = state_0_;
                if (argument instanceof TruffleString argument_cast && argument1 instanceof TruffleString argument1_cast) {
                    IsNormalizedData s0_;
                    // retry until the new cache entry is published or no entry can be added
                    while (true) {
                        // Ends a miss equal to the list length, which the four-entry limit is
                        // checked against.
                        int count0_ = 0;
                        IsNormalizedData s0_original = isNormalizedCacheUpdater.getVolatile(this);
                        s0_ = s0_original;
                        while (s0_ != null) {
                            assert DSLSupport.assertIdempotence(s0_.cachedNormalizer != null);
                            if (PGuards.stringEquals(argument_cast, s0_.cachedForm, s0_.equalNode)) {
                                break;
                            }
                            s0_ = s0_.next;
                            count0_++;
                        }
                        if (s0_ != null) {
                            break;
                        }
                        TruffleString cachedForm__ = (argument_cast);
                        Normalizer2 cachedNormalizer__ = (UnicodeDataModuleBuiltins.getNormalizer(cachedForm__));
                        if (cachedNormalizer__ == null) {
                            break;
                        }
                        TruffleString.EqualNode equalNode__1_ = (this.insert((TruffleString.EqualNode.create())));
                        // Refuses to add once four entries exist; the form then falls through to
                        // the invalid-form check or the exception.
                        if (!PGuards.stringEquals(argument_cast, cachedForm__, equalNode__1_) || count0_ >= (4)) {
                            break;
                        }
                        s0_ = this.insert(new IsNormalizedData(s0_original));
                        s0_.cachedForm = (cachedForm__);
                        s0_.cachedNormalizer = (cachedNormalizer__);
                        TruffleString.EqualNode equalNode_ = equalNode__1_;
                        Objects.requireNonNull(s0_.insert((equalNode_)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.equalNode = equalNode_;
                        // If another thread replaced the head since it was read, nothing is
                        // published and the search restarts from the new head.
                        if (isNormalizedCacheUpdater.compareAndSet(this, s0_original, s0_)) {
                            state_0 = state_0_ = state_0 | 0b1;
                            break;
                        }
                    }
                    if (s0_ != null) {
                        return isNormalized(argument_cast, argument1_cast, s0_.cachedForm, s0_.cachedNormalizer, s0_.equalNode);
                    }
                    // A null normalizer enables bit 1 so later calls with an invalid form stay on
                    // the fast path.
                    if (UnicodeDataModuleBuiltins.getNormalizer(argument_cast) == null) {
                        state_0 = state_0_ = state_0 | 0b10;
                        return invalidForm(argument_cast, argument1_cast);
                    }
                }
                // Reached for non-TruffleString arguments and for a valid form when the cache is
                // full.
                throw new UnsupportedSpecializationException(this, null, argument, argument1);
            }

            @GeneratedBy(UnicodeDataModuleBuiltins.IsNormalizedNode.class)
            @DenyReplace
            private static final class IsNormalizedData extends Node implements DSLSupport.SpecializationDataNode {

                @Child IsNormalizedData next;
                @CompilerDirectives.CompilationFinal TruffleString cachedForm;
                @CompilerDirectives.CompilationFinal Normalizer2 cachedNormalizer;
                @Child TruffleString.EqualNode equalNode;

                IsNormalizedData(IsNormalizedData next) {
                    this.next = next;
                }

            }
        }
    }

    /**
     * Singleton factory for NameNode; createNode accepts only an empty argument array.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.NameNode.class)
    public static final class NameNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.NameNode> {

        private NameNodeFactory() {
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.NameNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.NameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public UnicodeDataModuleBuiltins.NameNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnicodeDataModuleBuiltins.NameNode> getInstance() {
            return INSTANCE;
        }

        private static final NameNodeFactory INSTANCE = new NameNodeFactory();

        @NeverDefault
        public static UnicodeDataModuleBuiltins.NameNode create() {
            return new NameNodeGen();
        }

        /**
         * Bit 0 of state_0_ enables the single int specialization; bit 1 belongs to the inlined
         * raise node, which is why the fast path tests bit 0 alone rather than the whole word.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.NameNode.class)
        public static final class NameNodeGen extends UnicodeDataModuleBuiltins.NameNode {

            /**
             * Gives the inlined raise node atomic access to slices of state_0_.
             */
            private static final InlineSupport.StateField stateUpdater = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A raise node stored inside this node: it keeps its own state in a one-bit slice of
             * state_0_ starting at bit 1, and its lazily created node in raiseNode__field1_.
             */
            private static final PRaiseNode.Lazy inlinedRaiseNode = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, stateUpdater.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));
            /**
             * Shared by this node's specialization bit and the inlined raise node's bit, so both
             * must update it without clearing each other's bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Created on the first specialization and read on every fast-path call; null until
             * then.
             */
            @Child private TruffleString.FromJavaStringNode fromJavaStringNode;
            @Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            private NameNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, final Object argument, final Object argument1) {
                int state_0 = state_0_;
                do {
                    // Requires an Integer first argument; the second argument is passed to name
                    // unchanged, whatever its type.
                    if ((state_0 & 0b1) != 0 && argument instanceof Integer) {
                        int argument_cast = (int) argument;
                        TruffleString.FromJavaStringNode fromJavaStringNode__ = this.fromJavaStringNode;
                        // The null check guards against seeing the state bit before the node is
                        // stored; if it fails, the slow path runs.
                        if (fromJavaStringNode__ != null) {
                            // The inlined raise node keeps its fields in this node, so name gets
                            // this node as the inlining target.
                            Node inliningTarget = this;
                            return UnicodeDataModuleBuiltins.NameNode.name(argument_cast, argument1, inliningTarget, fromJavaStringNode__, inlinedRaiseNode);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(argument, argument1);
                } while (false);
            }

            /**
             * Any non-Integer first argument is rejected; otherwise the helper node is created,
             * stored, the bit set and name called.
             */
            private Object executeAndSpecialize(Object argument, Object argument1) {
                int state_0 = state_0_;
                if (!(argument instanceof Integer)) {
                    throw new UnsupportedSpecializationException(this, null, argument, argument1);
                }
                int argument_cast = (int) argument;
                {
                    Node inliningTarget = this;
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = this.insert((TruffleString.FromJavaStringNode.create()));
                    Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the stores so the helper node is fully built before the field and
                    // state bit that expose it become visible to other threads.
                    VarHandle.storeStoreFence();
                    this.fromJavaStringNode = fromJavaStringNode__;
                    // Sets bit 0 while keeping the raise node's bit read into state_0.
                    state_0_ = state_0 | 0b1;
                    return UnicodeDataModuleBuiltins.NameNode.name(argument_cast, argument1, inliningTarget, fromJavaStringNode__, inlinedRaiseNode);
                }
            }
        }
    }

    /**
     * Singleton factory for BidirectionalNode; its one Node entry in the execution signature
     * matches the single execution argument.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.BidirectionalNode.class)
    public static final class BidirectionalNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.BidirectionalNode> {

        private BidirectionalNodeFactory() {
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.BidirectionalNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.BidirectionalNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public UnicodeDataModuleBuiltins.BidirectionalNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnicodeDataModuleBuiltins.BidirectionalNode> getInstance() {
            return INSTANCE;
        }

        private static final BidirectionalNodeFactory INSTANCE = new BidirectionalNodeFactory();

        @NeverDefault
        public static UnicodeDataModuleBuiltins.BidirectionalNode create() {
            return new BidirectionalNodeGen();
        }

        /**
         * Has one specialization for an Integer argument, so any non-zero state_0_ means it is
         * active.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.BidirectionalNode.class)
        public static final class BidirectionalNodeGen extends UnicodeDataModuleBuiltins.BidirectionalNode {

            /**
             * Holds only bit 0, set once the helper node has been stored.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private TruffleString.FromJavaStringNode fromJavaStringNode;

            private BidirectionalNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, final Object argument) {
                int state_0 = state_0_;
                do {
                    // Unboxes the Integer and uses the stored helper; otherwise the slow path
                    // runs.
                    if (state_0 != 0 && argument instanceof Integer) {
                        int argument_cast = (int) argument;
                        TruffleString.FromJavaStringNode fromJavaStringNode__ = this.fromJavaStringNode;
                        if (fromJavaStringNode__ != null) {
                            return bidirectional(argument_cast, fromJavaStringNode__);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(argument);
                } while (false);
            }

            private TruffleString executeAndSpecialize(Object argument) {
                int state_0 = state_0_;
                // Any non-Integer argument, including null, ends in
                // UnsupportedSpecializationException with no state change.
                if (!(argument instanceof Integer)) {
                    throw new UnsupportedSpecializationException(this, null, argument);
                }
                int argument_cast = (int) argument;
                {
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = this.insert((TruffleString.FromJavaStringNode.create()));
                    Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the new node's contents visible before the field store, so a reader
                    // that finds the field non-null sees a complete node.
                    VarHandle.storeStoreFence();
                    this.fromJavaStringNode = fromJavaStringNode__;
                    // Once set, later calls with an Integer stay on the fast path and reuse the
                    // same helper.
                    state_0_ = state_0 | 0b1;
                    return bidirectional(argument_cast, fromJavaStringNode__);
                }
            }
        }
    }

    /**
     * Singleton factory for CategoryNode, built the same way as BidirectionalNodeFactory, with one
     * execution argument.
     */
    @GeneratedBy(UnicodeDataModuleBuiltins.CategoryNode.class)
    public static final class CategoryNodeFactory implements NodeFactory<UnicodeDataModuleBuiltins.CategoryNode> {

        private CategoryNodeFactory() {
        }

        @Override
        public Class<UnicodeDataModuleBuiltins.CategoryNode> getNodeClass() {
            return UnicodeDataModuleBuiltins.CategoryNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public UnicodeDataModuleBuiltins.CategoryNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnicodeDataModuleBuiltins.CategoryNode> getInstance() {
            return INSTANCE;
        }

        private static final CategoryNodeFactory INSTANCE = new CategoryNodeFactory();

        @NeverDefault
        public static UnicodeDataModuleBuiltins.CategoryNode create() {
            return new CategoryNodeGen();
        }

        /**
         * Same layout as BidirectionalNodeGen: one Integer specialization with a lazily created
         * helper, with results produced by the inherited category.
         */
        @GeneratedBy(UnicodeDataModuleBuiltins.CategoryNode.class)
        public static final class CategoryNodeGen extends UnicodeDataModuleBuiltins.CategoryNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private TruffleString.FromJavaStringNode fromJavaStringNode;

            private CategoryNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, final Object argument) {
                int state_0 = state_0_;
                do {
                    // A non-zero state and an Integer argument select the cached path; the helper
                    // null check covers a state bit seen before the store.
                    if (state_0 != 0 && argument instanceof Integer) {
                        int argument_cast = (int) argument;
                        TruffleString.FromJavaStringNode fromJavaStringNode__ = this.fromJavaStringNode;
                        if (fromJavaStringNode__ != null) {
                            return category(argument_cast, fromJavaStringNode__);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(argument);
                } while (false);
            }

            /**
             * Creates and stores the helper node on first use, then computes the category for this
             * call.
             */
            private TruffleString executeAndSpecialize(Object argument) {
                int state_0 = state_0_;
                // Non-Integer arguments are rejected before any node is created or state changes.
                if (!(argument instanceof Integer)) {
                    throw new UnsupportedSpecializationException(this, null, argument);
                }
                int argument_cast = (int) argument;
                {
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = this.insert((TruffleString.FromJavaStringNode.create()));
                    Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Fence before publishing, so another thread never reads a partly built helper
                    // node through the field.
                    VarHandle.storeStoreFence();
                    this.fromJavaStringNode = fromJavaStringNode__;
                    // Later calls skip node creation because the fast path finds both the bit and
                    // the stored node.
                    state_0_ = state_0 | 0b1;
                    return category(argument_cast, fromJavaStringNode__);
                }
            }
        }
    }
}
