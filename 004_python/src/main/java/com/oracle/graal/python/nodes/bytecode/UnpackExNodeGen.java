/*
 * Dispatches an unpack of value, parameterised by countBefore, countAfter and stackIndex, to one
 * of two UnpackExNode routines: doUnpackSequence when value is a PSequence that
 * PGuards.isBuiltinSequence accepts, and doUnpackIterable for any other value. The cached node
 * records which routines it has needed in the low two bits of state. execute takes a matching fast
 * path; when none matches, it falls back to executeAndSpecialize, which creates the helper nodes,
 * publishes them and then sets the bit. Helpers are either inlined, keeping their state in bit
 * ranges of state or of FallbackData's two ints plus reference fields, or held as child nodes.
 * Uncached makes the same choice on every call using uncached helpers.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetItemSliceNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.GetItemScalarNodeGen;
import com.oracle.graal.python.lib.GetNextNode;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.ListNodes.ConstructListNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Both routines may become active on one instance, and the shown code only ever ORs bits into
 * state, so once a routine is active it stays active and later calls keep testing both paths in
 * order.
 */
@GeneratedBy(UnpackExNode.class)
public final class UnpackExNodeGen extends UnpackExNode {

    /**
     * Updater over the int state field; bits 0 and 1 mark the active routines, and the
     * sub-updaters below carve bits 2 to 17 out of it for the inlined sequence-path helpers.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state");
    /**
     * Updaters over the two int fields of FallbackData, which hold the state of the inlined
     * helpers on the iterable path; their lookup comes from FallbackData.lookup_ so that class's
     * private fields can be reached.
     */
    private static final InlineSupport.StateField FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(),
                    "fallbackState0");
    private static final InlineSupport.StateField FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(),
                    "fallbackState1");
    /**
     * Inlined storage lookup for the sequence path; it owns bits 2 to 6 of state (start 2, width
     * 5) plus the three unpackSequenceStorageField fields, so its range starts just above the
     * activity bits 0 and 1.
     */
    private static final SequenceNodes.GetSequenceStorageNode INLINED_UNPACK_SEQUENCE_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(
                    InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class,
                                    STATE_UPDATER.subUpdater(2, 5),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackSequenceStorageField1", Object.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackSequenceStorageField2", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackSequenceStorageField3", Node.class)));
    /**
     * Inlined scalar item access for the sequence path, using bits 7 to 16 of state, directly
     * after the storage node's range, plus two node fields.
     */
    private static final SequenceStorageNodes.GetItemScalarNode INLINED_UNPACK_SEQUENCE_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(
                    InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                                    STATE_UPDATER.subUpdater(7, 10),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackSequenceItemField1", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackSequenceItemField2", Node.class)));
    /**
     * Lazy raise node for the sequence path: one bit at position 17 of state and one node field.
     */
    private static final Lazy INLINED_UNPACK_SEQUENCE_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                    InlineTarget.create(Lazy.class,
                                    STATE_UPDATER.subUpdater(17, 1),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackSequenceRaiseField1", Node.class)));
    /**
     * Inlined iterator lookup for the iterable path, using bits 0 and 1 of fallbackState0.
     */
    private static final PyObjectGetIter INLINED_FALLBACK_GET_ITER_ = PyObjectGetIterNodeGen.inline(
                    InlineTarget.create(PyObjectGetIter.class,
                                    FALLBACK_STATE_0_UPDATER.subUpdater(0, 2),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackGetIterField1", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackGetIterField2", Node.class)));
    /**
     * Profile for the not-iterable check, using bits 2 to 22 of fallbackState0 and leaving bit 23
     * for the raise node below.
     */
    private static final IsBuiltinObjectProfile INLINED_FALLBACK_NOT_ITERABLE_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(
                    InlineTarget.create(IsBuiltinObjectProfile.class,
                                    FALLBACK_STATE_0_UPDATER.subUpdater(2, 21),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackNotIterableField1", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackNotIterableField2", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackNotIterableField3", Node.class)));
    /**
     * Profile for the StopIteration check, using bits 0 to 20 of fallbackState1; the scalar item
     * node below takes bits 21 to 30 of the same int.
     */
    private static final IsBuiltinObjectProfile INLINED_FALLBACK_STOP_ITERATION_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(
                    InlineTarget.create(IsBuiltinObjectProfile.class,
                                    FALLBACK_STATE_1_UPDATER.subUpdater(0, 21),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackStopIterationField1", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackStopIterationField2", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackStopIterationField3", Node.class)));
    private static final SequenceStorageNodes.GetItemScalarNode INLINED_FALLBACK_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(
                    InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                                    FALLBACK_STATE_1_UPDATER.subUpdater(21, 10),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackItemField1", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackItemField2", Node.class)));
    /**
     * Raise node of the iterable path, using bit 23 of fallbackState0.
     */
    private static final Lazy INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                    InlineTarget.create(Lazy.class,
                                    FALLBACK_STATE_0_UPDATER.subUpdater(23, 1),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallbackRaiseField1", Node.class)));

    /**
     * Single shared instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 means the sequence routine is active, bit 1 means the iterable routine is active, and
     * the higher bits belong to inlined helpers as laid out above. Because it is CompilationFinal,
     * compiled code treats it as a constant, so changes happen only after
     * transferToInterpreterAndInvalidate.
     */
    @CompilationFinal @UnsafeAccessedField private int state;
    /**
     * Object factory shared by both routines; whichever specialization runs first creates it, and
     * the other reuses it.
     */
    @Child private PythonObjectFactory factory;
    @CompilationFinal @UnsafeAccessedField private Object unpackSequenceStorageField1;
    @Child @UnsafeAccessedField private Node unpackSequenceStorageField2;
    @Child @UnsafeAccessedField private Node unpackSequenceStorageField3;
    @Child @UnsafeAccessedField private Node unpackSequenceItemField1;
    @Child @UnsafeAccessedField private Node unpackSequenceItemField2;
    /**
     * Slice node for the sequence path; null means that path is not initialized, and execute
     * checks for this before using it.
     */
    @Child private GetItemSliceNode unpackSequenceItemSliceNode;
    @Child @UnsafeAccessedField private Node unpackSequenceRaiseField1;
    /**
     * Holds the iterable path's cached nodes and inlined state. It also serves as the inlining
     * target for those helpers, so their fields live in it rather than in this node.
     */
    @Child private FallbackData fallbackCache;

    private UnpackExNodeGen() {
    }

    /**
     * Depends only on value: it returns true unless value is a PSequence accepted by
     * isBuiltinSequence, so the iterable routine is never chosen for a value the sequence routine
     * takes. For example, any value that is not a PSequence gives true.
     */
    private boolean fallbackGuard(int countBefore, Object value, int countAfter, int stackIndex) {
        if (value instanceof PSequence) {
            PSequence sequence = (PSequence) value;
            if (PGuards.isBuiltinSequence(sequence)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each check reads the fields once into locals and also requires the cached nodes to be
     * non-null, so a node that is not fully set up falls through to specialization instead of
     * using a missing helper.
     */
    @Override
    public int execute(Frame frame, int countBefore, Object value, int countAfter, int stackIndex) {
        int state = this.state;
        // Skips both checks when no routine is active yet, for example on the first call, when
        // state is 0.
        if ((state & 0b11) != 0 /* is-active unpackSequence || fallback */) {
            // The sequence path needs both bit 0 and a PSequence; any other value goes straight on
            // to the iterable check.
            if ((state & 0b1) != 0 /* is-active unpackSequence */ && value instanceof PSequence) {
                PSequence sequence = (PSequence) value;
                GetItemSliceNode getItemSliceNode__ = this.unpackSequenceItemSliceNode;
                if (getItemSliceNode__ != null) {
                    PythonObjectFactory factory__ = this.factory;
                    if (factory__ != null && PGuards.isBuiltinSequence(sequence)) {
                        Node inliningTarget__ = (this);
                        // Passing this as the inlining target lets the inlined sequence helpers
                        // find their fields in this node.
                        return UnpackExNode.doUnpackSequence((VirtualFrame) frame, countBefore, sequence, countAfter, stackIndex, inliningTarget__, INLINED_UNPACK_SEQUENCE_GET_SEQUENCE_STORAGE_NODE_, INLINED_UNPACK_SEQUENCE_GET_ITEM_NODE_, getItemSliceNode__, factory__, INLINED_UNPACK_SEQUENCE_RAISE_NODE_);
                    }
                }
            }
            // Also reached when value is a PSequence that is not built-in, or when bit 0 is set
            // but the sequence checks failed; fallbackGuard then decides.
            if ((state & 0b10) != 0 /* is-active fallback */) {
                FallbackData fallbackCache_ = this.fallbackCache;
                if (fallbackCache_ != null) {
                    PythonObjectFactory factory__ = this.factory;
                    if (factory__ != null) {
                        // The inlined iterable helpers are bound to FallbackData's fields, so
                        // their target must be the cache object, not this.
                        Node inliningTarget__ = (fallbackCache_);
                        if (fallbackGuard(countBefore, value, countAfter, stackIndex)) {
                            return UnpackExNode.doUnpackIterable((VirtualFrame) frame, countBefore, value, countAfter, stackIndex, inliningTarget__, INLINED_FALLBACK_GET_ITER_, fallbackCache_.getNextNode, INLINED_FALLBACK_NOT_ITERABLE_PROFILE_, INLINED_FALLBACK_STOP_ITERATION_PROFILE_, fallbackCache_.constructListNode, INLINED_FALLBACK_GET_ITEM_NODE_, fallbackCache_.getItemSliceNode, factory__, INLINED_FALLBACK_RAISE_NODE_);
                        }
                    }
                }
            }
        }
        // No active routine accepted the value, for example a built-in sequence arriving while
        // only bit 1 is set; compiled code is invalidated because state and fields are about to
        // change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, countBefore, value, countAfter, stackIndex);
    }

    /**
     * Picks the routine with the same tests as the fast path, creates that routine's cached nodes,
     * sets its bit and runs it, so the result of this first run is what execute returns.
     */
    private int executeAndSpecialize(Frame frame, int countBefore, Object value, int countAfter, int stackIndex) {
        int state = this.state;
        Node inliningTarget__ = null;
        // This condition is the exact negation of fallbackGuard, so each value is routed to
        // exactly one routine.
        if (value instanceof PSequence) {
            PSequence sequence = (PSequence) value;
            if (PGuards.isBuiltinSequence(sequence)) {
                inliningTarget__ = (this);
                // insert adopts the new node as a child of this before it is stored.
                GetItemSliceNode getItemSliceNode__ = (GetItemSliceNode) (insert(GetItemSliceNode.create()));
                Objects.requireNonNull(getItemSliceNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the slice node's construction before its reference is stored,
                // so a reader of the field sees a fully built node.
                VarHandle.storeStoreFence();
                this.unpackSequenceItemSliceNode = getItemSliceNode__;
                // If the iterable path already created the factory, the same instance is used
                // here. Null is reserved for the uninitialized state, so a null result from create
                // raises the exception.
                PythonObjectFactory factory__shared = (this.factory);
                PythonObjectFactory factory__;
                if ((factory__shared) != null) {
                    // Reused factory__ shared by previous specializations.
                    factory__ = (factory__shared);
                } else {
                    factory__ = (PythonObjectFactory) (insert(PythonObjectFactory.create()));
                    if (factory__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Stores the factory only while the field is still empty, so an existing shared
                // factory is never replaced.
                if ((this.factory) == null) {
                    VarHandle.storeStoreFence();
                    this.factory = factory__;
                }
                // The bit is set only after all fields are stored, and execute also checks those
                // fields for null before using them.
                state |= 0b1 /* add-active unpackSequence */;
                this.state = state;
                return UnpackExNode.doUnpackSequence((VirtualFrame) frame, countBefore, sequence, countAfter, stackIndex, inliningTarget__, INLINED_UNPACK_SEQUENCE_GET_SEQUENCE_STORAGE_NODE_, INLINED_UNPACK_SEQUENCE_GET_ITEM_NODE_, getItemSliceNode__, factory__, INLINED_UNPACK_SEQUENCE_RAISE_NODE_);
            }
        }
        Node inliningTarget__1 = null;
        // Iterable path: a fresh FallbackData is filled completely before it is published in
        // fallbackCache, and its children are adopted by the cache rather than by this.
        FallbackData fallbackCache_ = (FallbackData) (insert(new FallbackData()));
        inliningTarget__1 = (fallbackCache_);
        GetNextNode getNextNode__ = (GetNextNode) (fallbackCache_.insert(GetNextNode.create()));
        Objects.requireNonNull(getNextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        fallbackCache_.getNextNode = getNextNode__;
        ConstructListNode constructListNode__ = (ConstructListNode) (fallbackCache_.insert(ConstructListNode.create()));
        Objects.requireNonNull(constructListNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        fallbackCache_.constructListNode = constructListNode__;
        GetItemSliceNode getItemSliceNode__ = (GetItemSliceNode) (fallbackCache_.insert(GetItemSliceNode.create()));
        Objects.requireNonNull(getItemSliceNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        fallbackCache_.getItemSliceNode = getItemSliceNode__;
        // Same sharing rule as on the sequence path; if the factory is created here, it is adopted
        // by fallbackCache_ but still stored in this.factory.
        PythonObjectFactory factory__shared = (this.factory);
        PythonObjectFactory factory__;
        if ((factory__shared) != null) {
            // Reused factory__ shared by previous specializations.
            factory__ = (factory__shared);
        } else {
            factory__ = (PythonObjectFactory) (fallbackCache_.insert(PythonObjectFactory.create()));
            if (factory__ == null) {
                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
            }
        }
        if ((this.factory) == null) {
            this.factory = factory__;
        }
        // The fence makes the stores to the cache's fields and to factory visible before the cache
        // reference, which execute reads without locking.
        VarHandle.storeStoreFence();
        this.fallbackCache = fallbackCache_;
        // Adding bit 1 leaves bit 0 untouched, so one node can hold both routines; for example,
        // state 0b01 becomes 0b11.
        state |= 0b10 /* add-active fallback */;
        this.state = state;
        return UnpackExNode.doUnpackIterable((VirtualFrame) frame, countBefore, value, countAfter, stackIndex, inliningTarget__1, INLINED_FALLBACK_GET_ITER_, getNextNode__, INLINED_FALLBACK_NOT_ITERABLE_PROFILE_, INLINED_FALLBACK_STOP_ITERATION_PROFILE_, constructListNode__, INLINED_FALLBACK_GET_ITEM_NODE_, getItemSliceNode__, factory__, INLINED_FALLBACK_RAISE_NODE_);
    }

    /**
     * Returns a new cached instance with state 0, so its first execute always specializes.
     */
    @NeverDefault
    public static UnpackExNode create() {
        return new UnpackExNodeGen();
    }

    /**
     * Returns the shared uncached instance, which is not adopted into a node tree.
     */
    @NeverDefault
    public static UnpackExNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds only the iterable path's fields; DenyReplace prevents the node from being replaced.
     */
    @GeneratedBy(UnpackExNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements SpecializationDataNode {

        FallbackData() {
        }

        /**
         * The lookup is created inside FallbackData so that the static updaters of the outer class
         * can access its private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Bit-packed state of the inlined iterable helpers, with the layout given by the
         * FALLBACK_STATE updaters.
         */
        @CompilationFinal @UnsafeAccessedField private int fallbackState0;
        @CompilationFinal @UnsafeAccessedField private int fallbackState1;
        @Child @UnsafeAccessedField private Node fallbackGetIterField1;
        @Child @UnsafeAccessedField private Node fallbackGetIterField2;
        /**
         * Non-inlined children passed directly to doUnpackIterable; they are package-private so
         * the outer class can assign them.
         */
        @Child GetNextNode getNextNode;
        @Child @UnsafeAccessedField private Node fallbackNotIterableField1;
        @Child @UnsafeAccessedField private Node fallbackNotIterableField2;
        @Child @UnsafeAccessedField private Node fallbackNotIterableField3;
        @Child @UnsafeAccessedField private Node fallbackStopIterationField1;
        @Child @UnsafeAccessedField private Node fallbackStopIterationField2;
        @Child @UnsafeAccessedField private Node fallbackStopIterationField3;
        @Child ConstructListNode constructListNode;
        @Child @UnsafeAccessedField private Node fallbackItemField1;
        @Child @UnsafeAccessedField private Node fallbackItemField2;
        @Child GetItemSliceNode getItemSliceNode;
        @Child @UnsafeAccessedField private Node fallbackRaiseField1;
    }

    /**
     * Uncached variant: it has no state and no cached nodes, and each call fetches the uncached
     * helpers.
     */
    @GeneratedBy(UnpackExNode.class)
    @DenyReplace
    private static final class Uncached extends UnpackExNode implements UnadoptableNode {

        /**
         * Uses the same routing as fallbackGuard; transferToInterpreterAndInvalidate keeps this
         * path out of compiled code.
         */
        @Override
        public int execute(Frame frame, int countBefore, Object value, int countAfter, int stackIndex) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (value instanceof PSequence) {
                PSequence sequence = (PSequence) value;
                if (PGuards.isBuiltinSequence(sequence)) {
                    Node inliningTarget__ = (this);
                    // Built-in sequences go to doUnpackSequence with uncached helpers.
                    return UnpackExNode.doUnpackSequence((VirtualFrame) frame, countBefore, sequence, countAfter, stackIndex, inliningTarget__, SequenceNodes.GetSequenceStorageNode.getUncached(), GetItemScalarNodeGen.getUncached(), GetItemSliceNode.getUncached(), PythonObjectFactory.getUncached(),
                                    PRaiseNode.Lazy.getUncached());
                }
            }
            // Every other value, including a PSequence that is not built-in, goes to
            // doUnpackIterable; both profile arguments receive the same uncached profile.
            Node inliningTarget__ = (this);
            return UnpackExNode.doUnpackIterable((VirtualFrame) frame, countBefore, value, countAfter, stackIndex, inliningTarget__, PyObjectGetIter.getUncached(), GetNextNode.getUncached(), IsBuiltinObjectProfile.getUncached(), IsBuiltinObjectProfile.getUncached(),
                            ConstructListNode.getUncached(), GetItemScalarNodeGen.getUncached(), GetItemSliceNode.getUncached(), PythonObjectFactory.getUncached(), PRaiseNode.Lazy.getUncached());
        }
    }
}
