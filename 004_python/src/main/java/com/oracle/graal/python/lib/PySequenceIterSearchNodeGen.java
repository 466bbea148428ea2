/*
 * Supplies the runnable forms of PySequenceIterSearchNode: a cached node, an inlined variant whose
 * state lives in fields of a host node, and one shared uncached instance, plus the same setup for
 * LazyPySequenceIterSeachNode. Every form ends in PySequenceIterSearchNode.search, which receives
 * helpers to get an iterator and a class, look up and call the Next special method slot, compare
 * with EqNode, raise, and profile built-in object checks and the op value. The cached and inlined
 * forms start empty: the first execute runs executeAndSpecialize, which creates and inserts three
 * child nodes, publishes them, then sets bit 0 of state_0 so later calls take the fast path. The
 * lazy wrapper builds one cached search node on first use and reuses it after that.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.SpecialMethodSlot;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodSlotNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedIntValueProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached form of the search node. Its own int and Node fields hold both its children and the state
 * of the helpers inlined into it, so one instance serves one call site.
 */
@GeneratedBy(PySequenceIterSearchNode.class)
public final class PySequenceIterSearchNodeGen extends PySequenceIterSearchNode {

    /**
     * Updaters for the four int state words. Each inlined helper below is given a bit slice of one
     * word through subUpdater(offset, length), and the slices within a word must not overlap.
     */
    private static final InlineSupport.StateField STATE_0_PySequenceIterSearchNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final InlineSupport.StateField STATE_1_PySequenceIterSearchNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private static final InlineSupport.StateField STATE_2_PySequenceIterSearchNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
    private static final InlineSupport.StateField STATE_3_PySequenceIterSearchNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
    /**
     * The iterator helper owns bits 1-2 of state_0. Bit 0 is left free for this node's own
     * "specialized" flag, checked in execute.
     */
    private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class,
                    STATE_0_PySequenceIterSearchNode_UPDATER.subUpdater(1, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field2_", Node.class)));
    /**
     * The no-iterator profile takes 21 bits starting at bit 3, so it uses bits 3 through 23 of
     * state_0.
     */
    private static final IsBuiltinObjectProfile INLINED_NO_ITER_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class,
                    STATE_0_PySequenceIterSearchNode_UPDATER.subUpdater(3, 21),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noIterProfile__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noIterProfile__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noIterProfile__field3_", Node.class)));
    /**
     * The lazy raise helper needs a single bit, bit 24, and one Node field in which it creates its
     * raise node on demand.
     */
    private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class,
                    STATE_0_PySequenceIterSearchNode_UPDATER.subUpdater(24, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));
    /**
     * The class helper needs 16 bits, too many to fit in what remains of state_0, so it gets the
     * low 16 bits of state_1.
     */
    private static final GetClassNode INLINED_GET_ITER_CLASS_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class,
                    STATE_1_PySequenceIterSearchNode_UPDATER.subUpdater(0, 16),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterClass__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterClass__field2_", Node.class)));
    /**
     * The 21-bit no-next profile gets state_2 to itself, and the stop-iteration profile below gets
     * state_3 in the same way.
     */
    private static final IsBuiltinObjectProfile INLINED_NO_NEXT_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class,
                    STATE_2_PySequenceIterSearchNode_UPDATER.subUpdater(0, 21),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noNextProfile__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noNextProfile__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noNextProfile__field3_", Node.class)));
    private static final IsBuiltinObjectProfile INLINED_STOP_ITERATION_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class,
                    STATE_3_PySequenceIterSearchNode_UPDATER.subUpdater(0, 21),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stopIterationProfile__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stopIterationProfile__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stopIterationProfile__field3_", Node.class)));
    /**
     * The op value profile takes bits 25-26 of state_0, plus an int field that can hold a cached
     * op value. That brings state_0 to 27 used bits: 1 flag + 2 + 21 + 1 + 2.
     */
    private static final InlinedIntValueProfile INLINED_OP_PROFILE_ = InlinedIntValueProfile.inline(InlineTarget.create(InlinedIntValueProfile.class,
                    STATE_0_PySequenceIterSearchNode_UPDATER.subUpdater(25, 2),
                    InlineSupport.IntField.create(MethodHandles.lookup(), "opProfile__field1_")));

    /**
     * One shared uncached instance, returned by getUncached. It keeps no per-site state.
     */
    private static final Uncached UNCACHED = new Uncached();

    @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
    @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
    /**
     * Backing Node fields for the inlined helpers, grouped per helper in the same order the static
     * InlineTarget definitions above reference them by name.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node getIter__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node noIterProfile__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node noIterProfile__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node noIterProfile__field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node getIterClass__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node getIterClass__field2_;
    /**
     * These three children are the cached parts of the single specialization. They are null until
     * executeAndSpecialize first fills them.
     */
    @Child private LookupSpecialMethodSlotNode lookupIternext_;
    @Child @InlineSupport.UnsafeAccessedField private Node noNextProfile__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node noNextProfile__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node noNextProfile__field3_;
    @Child private CallUnaryMethodNode callNext_;
    @Child private PyObjectRichCompareBool.EqNode eqNode_;
    @Child @InlineSupport.UnsafeAccessedField private Node stopIterationProfile__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node stopIterationProfile__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node stopIterationProfile__field3_;
    @CompilationFinal @InlineSupport.UnsafeAccessedField private int opProfile__field1_;

    /**
     * Private constructor; instances come from create().
     */
    private PySequenceIterSearchNodeGen() {
    }

    /**
     * Fast path: it runs search directly only once bit 0 of state_0 is set and all three cached
     * children are non-null. Otherwise it falls through to specialization.
     */
    @Override
    public int execute(Frame frame, Node inliningTarget, Object container, Object key, int op) {
        int state_0 = state_0_;
        // Checking the children as well as the flag means that a reader who sees the flag before
        // the child writes still never passes a null child to search.
        if ((state_0 & 0b1) != 0) {
            LookupSpecialMethodSlotNode lookupIternextNode__ = this.lookupIternext_;
            if (lookupIternextNode__ != null) {
                CallUnaryMethodNode callNextNode__ = this.callNext_;
                if (callNextNode__ != null) {
                    PyObjectRichCompareBool.EqNode eqNodeInstance__ = this.eqNode_;
                    if (eqNodeInstance__ != null) {
                        return PySequenceIterSearchNode.search(frame, this, container, key, op, INLINED_GET_ITER_, INLINED_NO_ITER_PROFILE_, INLINED_RAISE_NODE_, INLINED_GET_ITER_CLASS_, lookupIternextNode__, INLINED_NO_NEXT_PROFILE_, callNextNode__, eqNodeInstance__, INLINED_STOP_ITERATION_PROFILE_, INLINED_OP_PROFILE_);
                    }
                }
            }
        }
        // Invalidates any compiled code that assumed the unspecialized state before the state
        // words and children are changed.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, inliningTarget, container, key, op);
    }

    /**
     * Runs once per node in the interpreter. It creates each cached child, inserts it so it is
     * adopted by this node, and then marks the specialization active.
     */
    @SuppressWarnings("unused")
    private int executeAndSpecialize(Frame frame, Node inliningTarget, Object container, Object key, int op) {
        int state_0 = state_0_;
        // The lookup is bound to SpecialMethodSlot.Next, so the call site always looks up that one
        // slot on the iterator's class.
        LookupSpecialMethodSlotNode lookupIternextNode__ = (LookupSpecialMethodSlotNode) insert((LookupSpecialMethodSlotNode.create(SpecialMethodSlot.Next)));
        // A null cache value would look the same as "not yet initialized" to the fast path, so
        // null is rejected here with the DSL's NeverDefault message.
        Objects.requireNonNull(lookupIternextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

        // The store-store fence makes the child node's construction visible before its reference
        // is published, so a thread that reads a non-null field sees a fully built node.
        VarHandle.storeStoreFence();
        this.lookupIternext_ = (lookupIternextNode__);
        CallUnaryMethodNode callNextNode__ = (CallUnaryMethodNode) insert((CallUnaryMethodNode.create()));
        Objects.requireNonNull(callNextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

        VarHandle.storeStoreFence();
        this.callNext_ = (callNextNode__);
        PyObjectRichCompareBool.EqNode eqNodeInstance__ = (PyObjectRichCompareBool.EqNode) insert((PyObjectRichCompareBool.EqNode.create()));
        Objects.requireNonNull(eqNodeInstance__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

        VarHandle.storeStoreFence();
        this.eqNode_ = (eqNodeInstance__);
        // The flag is written only after all three child fields are stored. This keeps the order
        // that the fast path's checks rely on.
        state_0 = state_0 | 0b1;
        state_0_ = state_0;
        // The first call also performs the search, using the just-created children, so the
        // triggering call is not lost.
        return PySequenceIterSearchNode.search(frame, this, container, key, op, INLINED_GET_ITER_, INLINED_NO_ITER_PROFILE_, INLINED_RAISE_NODE_, INLINED_GET_ITER_CLASS_, lookupIternextNode__, INLINED_NO_NEXT_PROFILE_, callNextNode__, eqNodeInstance__, INLINED_STOP_ITERATION_PROFILE_, INLINED_OP_PROFILE_);
    }

    /**
     * Returns a fresh cached node with all state words at zero. Its first execute therefore
     * specializes.
     */
    @NeverDefault
    public static PySequenceIterSearchNode create() {
        return new PySequenceIterSearchNodeGen();
    }

    /**
     * Returns the shared uncached instance, for use where no node tree or profiling is wanted.
     */
    @NeverDefault
    public static PySequenceIterSearchNode getUncached() {
        return UNCACHED;
    }

    /**
     * Builds the inlined variant over fields the host node supplies: four state words of 27, 16,
     * 21 and 21 bits, 17 Node references, and one int field. They are listed in the same order the
     * Inlined constructor reads them by index.
     */
    @NeverDefault
    public static PySequenceIterSearchNode inline(@RequiredField(bits = 27, value = InlineSupport.StateField.class) @RequiredField(bits = 16, value = InlineSupport.StateField.class) @RequiredField(bits = 21, value = InlineSupport.StateField.class) @RequiredField(bits = 21, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(InlineSupport.IntField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Inlined variant. It holds no state of its own, only field accessors, and reads and writes
     * that state on the inliningTarget passed to each call. Because of this, it must always be
     * called with the same host node it was inlined into.
     */
    @GeneratedBy(PySequenceIterSearchNode.class)
    @DenyReplace
    private static final class Inlined extends PySequenceIterSearchNode implements UnadoptableNode {

        private final StateField state_0_;
        private final StateField state_1_;
        private final StateField state_2_;
        private final StateField state_3_;
        private final InlineSupport.ReferenceField<Node> getIter__field1_;
        private final InlineSupport.ReferenceField<Node> getIter__field2_;
        private final InlineSupport.ReferenceField<Node> noIterProfile__field1_;
        private final InlineSupport.ReferenceField<Node> noIterProfile__field2_;
        private final InlineSupport.ReferenceField<Node> noIterProfile__field3_;
        private final InlineSupport.ReferenceField<Node> raiseNode__field1_;
        private final InlineSupport.ReferenceField<Node> getIterClass__field1_;
        private final InlineSupport.ReferenceField<Node> getIterClass__field2_;
        private final InlineSupport.ReferenceField<LookupSpecialMethodSlotNode> lookupIternext_;
        private final InlineSupport.ReferenceField<Node> noNextProfile__field1_;
        private final InlineSupport.ReferenceField<Node> noNextProfile__field2_;
        private final InlineSupport.ReferenceField<Node> noNextProfile__field3_;
        private final InlineSupport.ReferenceField<CallUnaryMethodNode> callNext_;
        private final InlineSupport.ReferenceField<PyObjectRichCompareBool.EqNode> eqNode_;
        private final InlineSupport.ReferenceField<Node> stopIterationProfile__field1_;
        private final InlineSupport.ReferenceField<Node> stopIterationProfile__field2_;
        private final InlineSupport.ReferenceField<Node> stopIterationProfile__field3_;
        private final IntField opProfile__field1_;
        private final PyObjectGetIter getIter_;
        private final IsBuiltinObjectProfile noIterProfile_;
        private final PRaiseNode.Lazy raiseNode_;
        private final GetClassNode getIterClass_;
        private final IsBuiltinObjectProfile noNextProfile_;
        private final IsBuiltinObjectProfile stopIterationProfile_;
        private final InlinedIntValueProfile opProfile_;

        /**
         * Takes the host's fields in a fixed index order: states 0-3, references 4-20, then the
         * int at 21. It then rebuilds each helper over the same bit slices the cached form uses.
         */
        private Inlined(InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(PySequenceIterSearchNode.class);
            // getState(0, 27) checks that the host gave state word 0 at least the 27 bits that the
            // flag and the helpers in state_0 need.
            this.state_0_ = target.getState(0, 27);
            this.state_1_ = target.getState(1, 16);
            this.state_2_ = target.getState(2, 21);
            this.state_3_ = target.getState(3, 21);
            this.getIter__field1_ = target.getReference(4, Node.class);
            this.getIter__field2_ = target.getReference(5, Node.class);
            this.noIterProfile__field1_ = target.getReference(6, Node.class);
            this.noIterProfile__field2_ = target.getReference(7, Node.class);
            this.noIterProfile__field3_ = target.getReference(8, Node.class);
            this.raiseNode__field1_ = target.getReference(9, Node.class);
            this.getIterClass__field1_ = target.getReference(10, Node.class);
            this.getIterClass__field2_ = target.getReference(11, Node.class);
            this.lookupIternext_ = target.getReference(12, LookupSpecialMethodSlotNode.class);
            this.noNextProfile__field1_ = target.getReference(13, Node.class);
            this.noNextProfile__field2_ = target.getReference(14, Node.class);
            this.noNextProfile__field3_ = target.getReference(15, Node.class);
            this.callNext_ = target.getReference(16, CallUnaryMethodNode.class);
            this.eqNode_ = target.getReference(17, PyObjectRichCompareBool.EqNode.class);
            this.stopIterationProfile__field1_ = target.getReference(18, Node.class);
            this.stopIterationProfile__field2_ = target.getReference(19, Node.class);
            this.stopIterationProfile__field3_ = target.getReference(20, Node.class);
            // The cast narrows the primitive accessor to IntField, the type the op profile's
            // inline target expects.
            this.opProfile__field1_ = (IntField) target.getPrimitive(21, InlineSupport.IntField.class);
            // Each helper is inlined over the host-side accessors here instead of over this
            // class's own fields. Their state therefore also lives in the host node.
            this.getIter_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class,
                            state_0_.subUpdater(1, 2),
                            getIter__field1_,
                            getIter__field2_));
            this.noIterProfile_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class,
                            state_0_.subUpdater(3, 21),
                            noIterProfile__field1_,
                            noIterProfile__field2_,
                            noIterProfile__field3_));
            this.raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class,
                            state_0_.subUpdater(24, 1),
                            raiseNode__field1_));
            this.getIterClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class,
                            state_1_.subUpdater(0, 16),
                            getIterClass__field1_,
                            getIterClass__field2_));
            this.noNextProfile_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class,
                            state_2_.subUpdater(0, 21),
                            noNextProfile__field1_,
                            noNextProfile__field2_,
                            noNextProfile__field3_));
            this.stopIterationProfile_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class,
                            state_3_.subUpdater(0, 21),
                            stopIterationProfile__field1_,
                            stopIterationProfile__field2_,
                            stopIterationProfile__field3_));
            this.opProfile_ = InlinedIntValueProfile.inline(InlineTarget.create(InlinedIntValueProfile.class,
                            state_0_.subUpdater(25, 2),
                            opProfile__field1_));
        }

        /**
         * Same fast path as the cached form, except that state and children are read through the
         * accessors from inliningTarget.
         */
        @Override
        public int execute(Frame frame, Node inliningTarget, Object container, Object key, int op) {
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b1) != 0) {
                LookupSpecialMethodSlotNode lookupIternextNode__ = this.lookupIternext_.get(inliningTarget);
                if (lookupIternextNode__ != null) {
                    CallUnaryMethodNode callNextNode__ = this.callNext_.get(inliningTarget);
                    if (callNextNode__ != null) {
                        PyObjectRichCompareBool.EqNode eqNodeInstance__ = this.eqNode_.get(inliningTarget);
                        if (eqNodeInstance__ != null) {
                            // Assertion-only check that inliningTarget really owns every field
                            // this variant was built over. It catches a variant being called with
                            // the wrong host node.
                            assert InlineSupport.validate(inliningTarget, state_0_,
                            getIter__field1_, getIter__field2_, state_0_,
                            noIterProfile__field1_, noIterProfile__field2_, noIterProfile__field3_, state_0_,
                            raiseNode__field1_, state_1_, getIterClass__field1_, getIterClass__field2_, state_2_,
                            noNextProfile__field1_, noNextProfile__field2_, noNextProfile__field3_, state_3_,
                            stopIterationProfile__field1_, stopIterationProfile__field2_, stopIterationProfile__field3_, state_0_,
                            opProfile__field1_);
                            // inliningTarget, not this, is passed to search, because the inlined
                            // helpers find their state through that node.
                            return PySequenceIterSearchNode.search(frame, inliningTarget, container, key, op, getIter_, noIterProfile_, raiseNode_, getIterClass_, lookupIternextNode__, noNextProfile_, callNextNode__, eqNodeInstance__, stopIterationProfile_, opProfile_);
                        }
                    }
                }
            }
            // Invalidates compiled code that assumed the unspecialized state in the host before
            // the host's fields are written.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, container, key, op);
        }

        /**
         * Same creation order as the cached form. The children are inserted into the host node,
         * because this variant cannot adopt children itself.
         */
        @SuppressWarnings("unused")
        private int executeAndSpecialize(Frame frame, Node inliningTarget, Object container, Object key, int op) {
            int state_0 = state_0_.get(inliningTarget);
            LookupSpecialMethodSlotNode lookupIternextNode__ = (LookupSpecialMethodSlotNode) inliningTarget.insert((LookupSpecialMethodSlotNode.create(SpecialMethodSlot.Next)));
            Objects.requireNonNull(lookupIternextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            this.lookupIternext_.set(inliningTarget, lookupIternextNode__);
            CallUnaryMethodNode callNextNode__ = (CallUnaryMethodNode) inliningTarget.insert((CallUnaryMethodNode.create()));
            Objects.requireNonNull(callNextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            this.callNext_.set(inliningTarget, callNextNode__);
            PyObjectRichCompareBool.EqNode eqNodeInstance__ = (PyObjectRichCompareBool.EqNode) inliningTarget.insert((PyObjectRichCompareBool.EqNode.create()));
            Objects.requireNonNull(eqNodeInstance__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            this.eqNode_.set(inliningTarget, eqNodeInstance__);
            // The flag is set last here too, so the fast path's null checks and flag check stay
            // consistent with the child stores above.
            state_0 = state_0 | 0b1;
            state_0_.set(inliningTarget, state_0);
            assert InlineSupport.validate(inliningTarget, state_0_,
            getIter__field1_, getIter__field2_, state_0_,
            noIterProfile__field1_, noIterProfile__field2_, noIterProfile__field3_, state_0_,
            raiseNode__field1_, state_1_, getIterClass__field1_, getIterClass__field2_, state_2_,
            noNextProfile__field1_, noNextProfile__field2_, noNextProfile__field3_, state_3_,
            stopIterationProfile__field1_, stopIterationProfile__field2_, stopIterationProfile__field3_, state_0_,
            opProfile__field1_);
            return PySequenceIterSearchNode.search(frame, inliningTarget, container, key, op, getIter_, noIterProfile_, raiseNode_, getIterClass_, lookupIternextNode__, noNextProfile_, callNextNode__, eqNodeInstance__, stopIterationProfile_, opProfile_);
        }

    }

    /**
     * Uncached form: every helper is the library's uncached instance, created fresh for no call
     * site and keeping no profiles.
     */
    @GeneratedBy(PySequenceIterSearchNode.class)
    @DenyReplace
    private static final class Uncached extends PySequenceIterSearchNode implements UnadoptableNode {

        @Override
        public int execute(Frame frame, Node inliningTarget, Object container, Object key, int op) {
            // Leaves compiled code before running search, so this path always runs in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // LookupSpecialMethodSlotNode is still fetched for SpecialMethodSlot.Next here,
            // matching the slot the cached form uses.
            return PySequenceIterSearchNode.search(frame, inliningTarget, container, key, op, PyObjectGetIter.getUncached(), IsBuiltinObjectProfile.getUncached(), PRaiseNode.Lazy.getUncached(), GetClassNode.getUncached(), LookupSpecialMethodSlotNode.getUncached(SpecialMethodSlot.Next), IsBuiltinObjectProfile.getUncached(), CallUnaryMethodNode.getUncached(), PyObjectRichCompareBool.EqNode.getUncached(), IsBuiltinObjectProfile.getUncached(), InlinedIntValueProfile.getUncached());
        }

    }

    /**
     * Wrapper for LazyPySequenceIterSeachNode, which gives a PySequenceIterSearchNode when asked
     * instead of creating one up front.
     */
    @GeneratedBy(PySequenceIterSearchNode.LazyPySequenceIterSeachNode.class)
    public static final class LazyPySequenceIterSeachNodeGen {

        /**
         * Shared uncached wrapper instance, returned by getUncached below.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Needs one state bit and one Node reference in the host: the bit marks that the search
         * node exists, and the reference holds it.
         */
        @NeverDefault
        public static PySequenceIterSearchNode.LazyPySequenceIterSeachNode inline(@RequiredField(bits = 1, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static PySequenceIterSearchNode.LazyPySequenceIterSeachNode getUncached() {
            return UNCACHED;
        }

        /**
         * Inlined lazy wrapper. Its first execute creates a cached search node in the host, and
         * later calls hand that same node to doIt.
         */
        @GeneratedBy(PySequenceIterSearchNode.LazyPySequenceIterSeachNode.class)
        @DenyReplace
        private static final class Inlined extends PySequenceIterSearchNode.LazyPySequenceIterSeachNode implements UnadoptableNode {

            private final StateField state_0_;
            private final InlineSupport.ReferenceField<PySequenceIterSearchNode> node_;

            /**
             * Index 0 is the 1-bit state and index 1 the reference field that will hold the
             * created search node.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PySequenceIterSearchNode.LazyPySequenceIterSeachNode.class);
                this.state_0_ = target.getState(0, 1);
                this.node_ = target.getReference(1, PySequenceIterSearchNode.class);
            }

            /**
             * A nonzero state together with a non-null stored node selects the reuse path.
             * Otherwise execution leaves compiled code and creates the node.
             */
            @Override
            protected PySequenceIterSearchNode execute(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    PySequenceIterSearchNode nodeInstance__ = this.node_.get(inliningTarget);
                    if (nodeInstance__ != null) {
                        return PySequenceIterSearchNode.LazyPySequenceIterSeachNode.doIt(nodeInstance__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget);
            }

            /**
             * Creates the search node with PySequenceIterSearchNodeGen.create() and inserts it
             * into the host, so it is adopted there and specializes on its own first execute.
             */
            private PySequenceIterSearchNode executeAndSpecialize(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                PySequenceIterSearchNode nodeInstance__ = (PySequenceIterSearchNode) inliningTarget.insert((PySequenceIterSearchNodeGen.create()));
                Objects.requireNonNull(nodeInstance__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                // The fence publishes the inserted node's construction before its reference, and
                // the state bit is set only after the reference is stored.
                VarHandle.storeStoreFence();
                this.node_.set(inliningTarget, nodeInstance__);
                state_0 = state_0 | 0b1 /* add-active doIt(PySequenceIterSearchNode) */;
                state_0_.set(inliningTarget, state_0);
                // The first call returns through doIt with the new node, the same path later calls
                // take with the stored node.
                return PySequenceIterSearchNode.LazyPySequenceIterSeachNode.doIt(nodeInstance__);
            }

        }

        /**
         * Uncached lazy wrapper: it hands doIt the shared uncached search node and creates no
         * node.
         */
        @GeneratedBy(PySequenceIterSearchNode.LazyPySequenceIterSeachNode.class)
        @DenyReplace
        private static final class Uncached extends PySequenceIterSearchNode.LazyPySequenceIterSeachNode implements UnadoptableNode {

            @TruffleBoundary
            @Override
            protected PySequenceIterSearchNode execute(Node inliningTarget) {
                return PySequenceIterSearchNode.LazyPySequenceIterSeachNode.doIt(PySequenceIterSearchNodeGen.getUncached());
            }

        }

    }

}
