/*
 * Decides a boolean match for a value against a second operand by taking one of three paths:
 * doException when the operand passes isExceptionType, doTuple when it passes the tuple check, and
 * fallback otherwise. The cached node keeps a three-bit state word and two lazily published data
 * nodes, ExceptionData and TupleData, whose int fields pack the state of the helper nodes inlined
 * into them. execute tries the active paths in that fixed order; on a miss it drops to the
 * interpreter and runs executeAndSpecialize, which installs the needed data node with
 * compare-and-set so racing threads retry instead of overwriting each other. Inlined keeps the
 * same state in fields of a host node supplied by the caller, and Uncached re-checks every guard
 * on each call with uncached helpers.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

@GeneratedBy(PyErrExceptionMatchesNode.class)
public final class PyErrExceptionMatchesNodeGen extends PyErrExceptionMatchesNode {

    /**
     * Field descriptor for ExceptionData's packed int state. The static helper nodes below each
     * claim a bit range of it through subUpdater, so a change to one range's width must keep the
     * ranges from overlapping.
     */
    private static final InlineSupport.StateField EXCEPTION_PY_ERR_EXCEPTION_MATCHES_NODE_EXCEPTION_STATE_0_UPDATER = InlineSupport.StateField.create(ExceptionData.lookup_(), "exception_state_0_");
    /**
     * Field descriptor for TupleData's packed int state, which the tuple-path helpers split into
     * bit ranges through subUpdater in the same way.
     */
    private static final InlineSupport.StateField TUPLE_PY_ERR_EXCEPTION_MATCHES_NODE_TUPLE_STATE_0_UPDATER = InlineSupport.StateField.create(TupleData.lookup_(), "tuple_state_0_");
    /**
     * Atomic handle on exception_cache. executeAndSpecialize reads it with getVolatile and
     * replaces it with compareAndSet, so a data node published by another thread is seen and never
     * silently lost.
     */
    static final InlineSupport.ReferenceField<ExceptionData> EXCEPTION_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "exception_cache", ExceptionData.class);
    /**
     * Atomic handle on tuple_cache, used the same way by the tuple half of executeAndSpecialize.
     */
    static final InlineSupport.ReferenceField<TupleData> TUPLE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tuple_cache", TupleData.class);

    /**
     * Bit 0b1 marks the exception path active, 0b10 the tuple path, and 0b100 the fallback.
     * Compiled code treats the field as a constant, so execute calls
     * transferToInterpreterAndInvalidate before any code path that changes it.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Null until the first specialization. Holds the inlined helper state and the IsSubtypeNode
     * that doException receives.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private ExceptionData exception_cache;
    /**
     * Null until the tuple path is first considered. Holds the tuple helpers' state and the nested
     * matcher that doTuple receives.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private TupleData tuple_cache;

    private PyErrExceptionMatchesNodeGen() {
    }

    /**
     * The fallback applies only when both data nodes exist with their 0b1 bit and both guards
     * reject arg2Value, meaning the operand is neither an exception type nor a tuple. A missing
     * data node yields false, so execute specializes instead of answering from an unchecked guess.
     */
    private boolean fallbackGuard_(int state, Node arg0Value, Object arg1Value, Object arg2Value) {
        {
            ExceptionData s0_ = exception_cache;
            // Bit 0b1 is enough here, because the guard only needs the inlined helper state that
            // the placeholder already holds. The complete isSubtypeNode_ is not required.
            if ((s0_ != null) && ((s0_.exception_state_0_ & 0b1) != 0) && (!(PyErrExceptionMatchesNode.isExceptionType(s0_, arg2Value, INLINED_EXCEPTION_IS_TYPE_NODE_, INLINED_EXCEPTION_IS_BUILTIN_CLASS_PROFILE_)))) {
                {
                    TupleData s1_ = tuple_cache;
                    if ((s1_ != null) && ((s1_.tuple_state_0_ & 0b1) != 0) && (!(INLINED_TUPLE_TUPLE_CHECK_.execute(s1_, arg2Value)))) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Fast path: the exception, tuple and fallback paths are tried in that order, and the first
     * active one whose guard holds gives the answer. Guards are re-evaluated on every call, so an
     * operand of a kind not seen before falls through to specialization instead of taking a wrong
     * branch.
     */
    @Override
    public boolean execute(Node arg0Value, Object arg1Value, Object arg2Value) {
        int state_0 = state_0_;
        // A zero state means nothing is specialized yet, so every check is skipped and control
        // goes straight to specialization.
        if (state_0 != 0) {
            if ((state_0 & 0b1) != 0) {
                ExceptionData s0_ = exception_cache;
                // Bit 0b10 on the entry shows that isSubtypeNode_ was set before publication. An
                // entry carrying only 0b1 is a placeholder and must not reach doException.
                if ((s0_ != null) && ((s0_.exception_state_0_ & 0b10) != 0) && (PyErrExceptionMatchesNode.isExceptionType(s0_, arg2Value, INLINED_EXCEPTION_IS_TYPE_NODE_, INLINED_EXCEPTION_IS_BUILTIN_CLASS_PROFILE_))) {
                    return PyErrExceptionMatchesNode.doException(s0_, arg1Value, arg2Value, INLINED_EXCEPTION_IS_BUILTIN_CLASS_PROFILE_, INLINED_EXCEPTION_IS_TYPE_NODE_, INLINED_EXCEPTION_EXCEPTION_CHECK_, INLINED_EXCEPTION_GET_CLASS_NODE_, s0_.isSubtypeNode_);
                }
            }
            if ((state_0 & 0b10) != 0) {
                TupleData s1_ = tuple_cache;
                // As on the exception path, bit 0b10 guarantees that recursive_ was assigned
                // before the entry was published.
                if ((s1_ != null) && ((s1_.tuple_state_0_ & 0b10) != 0) && (INLINED_TUPLE_TUPLE_CHECK_.execute(s1_, arg2Value))) {
                    return PyErrExceptionMatchesNode.doTuple(s1_, arg1Value, arg2Value, INLINED_TUPLE_TUPLE_CHECK_, INLINED_TUPLE_GET_TUPLE_STORAGE_, INLINED_TUPLE_GET_ITEM_SCALAR_NODE_, INLINED_TUPLE_LOOP_CONDITION_PROFILE_, s1_.recursive_);
                }
            }
            if ((state_0 & 0b100) != 0 && (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value))) {
                return PyErrExceptionMatchesNode.fallback(arg1Value, arg2Value);
            }
        }
        // The state word is about to change, so compiled code that assumed the old value is
        // invalidated and execution continues in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
    }

    /**
     * Slow path: installs at most one ExceptionData, otherwise at most one TupleData, otherwise
     * marks the fallback, and computes the result with the path it chose. For example, a first
     * call with a tuple operand publishes an ExceptionData placeholder whose guard fails, then a
     * complete TupleData, sets state bit 0b10 and returns doTuple.
     */
    private boolean executeAndSpecialize(Node arg0Value, Object arg1Value, Object arg2Value) {
        int state_0 = state_0_;
        ExceptionData s0_;
        // retried whenever another thread replaced the cache in the meantime
        while (true) {
            // Counts complete exception entries whose guard failed. Reaching 1 means the single
            // slot is taken by a non-matching entry, so this operand has to use a later path.
            int count0_ = 0;
            s0_ = EXCEPTION_CACHE_UPDATER.getVolatile(this);
            ExceptionData s0_original = s0_;
            // An existing entry is reused only if it is complete (0b10) and its guard accepts
            // arg2Value; otherwise it is dropped from consideration for this call.
            if ((s0_ != null) && ((s0_.exception_state_0_ & 0b10) == 0 || !PyErrExceptionMatchesNode.isExceptionType(s0_, arg2Value, INLINED_EXCEPTION_IS_TYPE_NODE_, INLINED_EXCEPTION_IS_BUILTIN_CLASS_PROFILE_))) {
                if ((s0_.exception_state_0_ & 0b10) != 0) {
                    count0_++;
                }
                s0_ = null;
            }
            // Stop building if a reusable entry was found, or if a complete but non-matching one
            // holds the slot. Only a missing entry or a bare placeholder leads to a new entry.
            if (s0_ != null || count0_ >= 1) {
                break;
            }
            // insert adopts the fresh data node under this node, so the helpers whose state lives
            // in it have a parent before the guard runs on it.
            s0_ = (ExceptionData) insert(new ExceptionData());
            // A fresh node starts at zero, so this branch runs every time a new entry is built. It
            // first publishes a placeholder with only 0b1, giving the guard's inlined state a
            // reachable home.
            if ((s0_.exception_state_0_ & 0b1) == 0) {
                s0_.exception_state_0_ |= 0b1 /* add-active */;
                // The slot changed since it was read, so the loop starts over with the other
                // thread's value.
                if (!EXCEPTION_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                    continue;
                }
                s0_original = s0_;
                // Work continues on a copy, so the published placeholder is not mutated while
                // being completed. The copy constructor carries over the helper state.
                s0_ = (ExceptionData) insert(new ExceptionData(s0_));
            }
            // When the guard rejects the operand, the placeholder stays published with only 0b1,
            // which fallbackGuard_ later relies on. Control then moves to the tuple path.
            if (!PyErrExceptionMatchesNode.isExceptionType(s0_, arg2Value, INLINED_EXCEPTION_IS_TYPE_NODE_, INLINED_EXCEPTION_IS_BUILTIN_CLASS_PROFILE_)) {
                s0_ = null;
                break;
            }
            // Inserted as a child of the data node that owns it, not of this node.
            IsSubtypeNode isSubtypeNode__ = s0_.insert(IsSubtypeNode.create());
            Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s0_.isSubtypeNode_ = isSubtypeNode__;
            // Set only after isSubtypeNode_ is assigned, so a reader that sees 0b10 also finds the
            // child in place.
            s0_.exception_state_0_ |= 0b10 /* add-active */;
            // Publishing swaps the placeholder for the completed copy. If another thread changed
            // the slot first, the loop re-reads it and may reuse that thread's entry.
            if (EXCEPTION_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                state_0 |= 0b1 /* add-active */;
                state_0_ = state_0;
                break;
            }
        }
        // Null here means the exception guard failed, or the slot is held by a non-matching
        // complete entry.
        if (s0_ != null) {
            return PyErrExceptionMatchesNode.doException(s0_, arg1Value, arg2Value, INLINED_EXCEPTION_IS_BUILTIN_CLASS_PROFILE_, INLINED_EXCEPTION_IS_TYPE_NODE_, INLINED_EXCEPTION_EXCEPTION_CHECK_, INLINED_EXCEPTION_GET_CLASS_NODE_, s0_.isSubtypeNode_);
        }
        // The tuple path mirrors the exception path step for step, with PyTupleCheckNode as the
        // guard and a nested matcher as the cached child.
        TupleData s1_;
        while (true) {
            int count1_ = 0;
            s1_ = TUPLE_CACHE_UPDATER.getVolatile(this);
            TupleData s1_original = s1_;
            // Reuse requires a complete entry (0b10) whose tuple check accepts arg2Value; a
            // placeholder or a failing check discards it for this call.
            if ((s1_ != null) && ((s1_.tuple_state_0_ & 0b10) == 0 || !INLINED_TUPLE_TUPLE_CHECK_.execute(s1_, arg2Value))) {
                if ((s1_.tuple_state_0_ & 0b10) != 0) {
                    count1_++;
                }
                s1_ = null;
            }
            // As on the exception path, a matching entry or one non-matching complete entry ends
            // the search.
            if (s1_ != null || count1_ >= 1) {
                break;
            }
            s1_ = (TupleData) insert(new TupleData());
            if ((s1_.tuple_state_0_ & 0b1) == 0) {
                s1_.tuple_state_0_ |= 0b1 /* add-active */;
                // Losing the compare-and-set to another thread restarts the loop with the freshly
                // read slot.
                if (!TUPLE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                    continue;
                }
                s1_original = s1_;
                s1_ = (TupleData) insert(new TupleData(s1_));
            }
            // A non-tuple operand leaves the tuple placeholder published with 0b1 and falls
            // through to the fallback.
            if (!INLINED_TUPLE_TUPLE_CHECK_.execute(s1_, arg2Value)) {
                s1_ = null;
                break;
            }
            // The nested matcher is a new, separately specializing node, so checks on tuple
            // elements keep their own state apart from this node's.
            PyErrExceptionMatchesNode recursive__ = s1_.insert(PyErrExceptionMatchesNodeGen.create());
            Objects.requireNonNull(recursive__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s1_.recursive_ = recursive__;
            s1_.tuple_state_0_ |= 0b10 /* add-active */;
            // On success the completed copy replaces the placeholder and the state bit is set; on
            // failure the loop retries.
            if (TUPLE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                state_0 |= 0b10 /* add-active */;
                state_0_ = state_0;
                break;
            }
        }
        if (s1_ != null) {
            return PyErrExceptionMatchesNode.doTuple(s1_, arg1Value, arg2Value, INLINED_TUPLE_TUPLE_CHECK_, INLINED_TUPLE_GET_TUPLE_STORAGE_, INLINED_TUPLE_GET_ITEM_SCALAR_NODE_, INLINED_TUPLE_LOOP_CONDITION_PROFILE_, s1_.recursive_);
        }
        // Reached only when neither path applies. Bit 0b100 lets the fast path answer later calls
        // through fallbackGuard_ without returning here.
        state_0 |= 0b100 /* add-active */;
        state_0_ = state_0;
        return PyErrExceptionMatchesNode.fallback(arg1Value, arg2Value);
    }

    /**
     * One shared helper instance keeps all its mutable state in the ExceptionData passed as its
     * first argument, which is why guards and specializations receive s0_. It uses bits 2 to 6
     * (start 2, width 5), leaving bits 0 and 1 for the entry's own flags.
     */
    private static final BuiltinClassProfiles.IsBuiltinClassProfile INLINED_EXCEPTION_IS_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassProfileNodeGen.inline(
                    InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassProfile.class,
                                    new InlineSupport.InlinableField[]{
                                                    PyErrExceptionMatchesNodeGen.EXCEPTION_PY_ERR_EXCEPTION_MATCHES_NODE_EXCEPTION_STATE_0_UPDATER.subUpdater(2, 5),
                                                    InlineSupport.ReferenceField.create(ExceptionData.lookup_(), "exception_isBuiltinClassProfile__field1_", Node.class)}));
    /**
     * Uses bits 7 to 11 of exception_state_0_, directly after the class profile's range.
     */
    private static final TypeNodes.IsTypeNode INLINED_EXCEPTION_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(
                    InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class,
                                    new InlineSupport.InlinableField[]{
                                                    PyErrExceptionMatchesNodeGen.EXCEPTION_PY_ERR_EXCEPTION_MATCHES_NODE_EXCEPTION_STATE_0_UPDATER.subUpdater(7, 5),
                                                    InlineSupport.ReferenceField.create(ExceptionData.lookup_(), "exception_isTypeNode__field1_", Node.class)}));
    /**
     * Uses bits 12 to 15 of exception_state_0_.
     */
    private static final PyExceptionInstanceCheckNode INLINED_EXCEPTION_EXCEPTION_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class,
                                    new InlineSupport.InlinableField[]{
                                                    PyErrExceptionMatchesNodeGen.EXCEPTION_PY_ERR_EXCEPTION_MATCHES_NODE_EXCEPTION_STATE_0_UPDATER.subUpdater(12, 4),
                                                    InlineSupport.ReferenceField.create(ExceptionData.lookup_(), "exception_exceptionCheck__field1_", Node.class)}));
    /**
     * Uses bits 16 to 31. Together with the two flag bits the ranges fill the int exactly: 2 + 5 +
     * 5 + 4 + 16 = 32.
     */
    private static final GetClassNode INLINED_EXCEPTION_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                    InlineSupport.InlineTarget.create(GetClassNode.class,
                                    new InlineSupport.InlinableField[]{
                                                    PyErrExceptionMatchesNodeGen.EXCEPTION_PY_ERR_EXCEPTION_MATCHES_NODE_EXCEPTION_STATE_0_UPDATER.subUpdater(16, 16),
                                                    InlineSupport.ReferenceField.create(ExceptionData.lookup_(), "exception_getClassNode__field1_", Node.class),
                                                    InlineSupport.ReferenceField.create(ExceptionData.lookup_(), "exception_getClassNode__field2_", Node.class)}));
    /**
     * Uses bits 2 to 4 of tuple_state_0_, after the two flag bits.
     */
    private static final PyTupleCheckNode INLINED_TUPLE_TUPLE_CHECK_ = PyTupleCheckNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                                    new InlineSupport.InlinableField[]{
                                                    PyErrExceptionMatchesNodeGen.TUPLE_PY_ERR_EXCEPTION_MATCHES_NODE_TUPLE_STATE_0_UPDATER.subUpdater(2, 3),
                                                    InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_tupleCheck__field1_", Node.class)}));
    /**
     * Uses bits 5 and 6 of tuple_state_0_.
     */
    private static final TupleNodes.GetTupleStorage INLINED_TUPLE_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(
                    InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                                    new InlineSupport.InlinableField[]{
                                                    PyErrExceptionMatchesNodeGen.TUPLE_PY_ERR_EXCEPTION_MATCHES_NODE_TUPLE_STATE_0_UPDATER.subUpdater(5, 2),
                                                    InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_getTupleStorage__field1_", Node.class)}));
    /**
     * Uses bits 7 to 16, so the last tuple range ends at bit 16 and the higher bits of
     * tuple_state_0_ stay free.
     */
    private static final SequenceStorageNodes.GetItemScalarNode INLINED_TUPLE_GET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(
                    InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                                    new InlineSupport.InlinableField[]{
                                                    PyErrExceptionMatchesNodeGen.TUPLE_PY_ERR_EXCEPTION_MATCHES_NODE_TUPLE_STATE_0_UPDATER.subUpdater(7, 10),
                                                    InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_getItemScalarNode__field1_", Node.class),
                                                    InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_getItemScalarNode__field2_", Node.class)}));
    /**
     * Keeps its counters in separate long and int fields of TupleData instead of in the packed
     * state word.
     */
    private static final InlinedLoopConditionProfile INLINED_TUPLE_LOOP_CONDITION_PROFILE_ = InlinedLoopConditionProfile.inline(
                    InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class,
                                    new InlineSupport.InlinableField[]{
                                                    InlineSupport.LongField.create(TupleData.lookup_(), "tuple_loopConditionProfile__field0_"),
                                                    InlineSupport.IntField.create(TupleData.lookup_(), "tuple_loopConditionProfile__field1_")}));

    /**
     * Each call returns a new node with zero state, so it starts unspecialized.
     */
    @NeverDefault
    public static PyErrExceptionMatchesNode create() {
        return new PyErrExceptionMatchesNodeGen();
    }

    /**
     * Returns one shared instance that re-checks its guards on every call and never specializes.
     */
    @NeverDefault
    public static PyErrExceptionMatchesNode getUncached() {
        return UNCACHED;
    }

    /**
     * The caller supplies a 3-bit state field and two Node reference fields. Inlined's constructor
     * reads them by index 0, 1 and 2 as the state word, the exception slot and the tuple slot.
     */
    @NeverDefault
    public static PyErrExceptionMatchesNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 3), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Stateless variant run behind a TruffleBoundary. It passes arg0Value where the cached
     * variants pass a data node, so the uncached helpers receive it as their inlining target.
     */
    @DenyReplace
    @GeneratedBy(PyErrExceptionMatchesNode.class)
    private static final class Uncached extends PyErrExceptionMatchesNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Node arg0Value, Object arg1Value, Object arg2Value) {
            // Same priority as the cached path: the exception type check comes first, then the
            // tuple check, then the fallback.
            if (PyErrExceptionMatchesNode.isExceptionType(arg0Value, arg2Value, TypeNodesFactory.IsTypeNodeGen.getUncached(), BuiltinClassProfiles.IsBuiltinClassProfile.getUncached())) {
                return PyErrExceptionMatchesNode.doException(arg0Value, arg1Value, arg2Value, BuiltinClassProfiles.IsBuiltinClassProfile.getUncached(), TypeNodesFactory.IsTypeNodeGen.getUncached(), PyExceptionInstanceCheckNodeGen.getUncached(), GetClassNode.getUncached(), IsSubtypeNode.getUncached());
            }
            if (PyTupleCheckNodeGen.getUncached().execute(arg0Value, arg2Value)) {
                // The nested matcher is this class's uncached singleton too, so tuple elements are
                // also matched without specialization.
                return PyErrExceptionMatchesNode.doTuple(arg0Value, arg1Value, arg2Value, PyTupleCheckNodeGen.getUncached(), TupleNodesFactory.GetTupleStorageNodeGen.getUncached(), SequenceStorageNodesFactory.GetItemScalarNodeGen.getUncached(), InlinedLoopConditionProfile.getUncached(), PyErrExceptionMatchesNodeGen.getUncached());
            }
            return PyErrExceptionMatchesNode.fallback(arg1Value, arg2Value);
        }
    }

    /**
     * Every field is an accessor into the host node arg0Value, so one instance can serve many
     * hosts, each keeping its own state and slots.
     */
    @GeneratedBy(PyErrExceptionMatchesNode.class)
    @DenyReplace
    private static final class Inlined extends PyErrExceptionMatchesNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<ExceptionData> exception_cache;
        private final InlineSupport.ReferenceField<TupleData> tuple_cache;
        private final BuiltinClassProfiles.IsBuiltinClassProfile exception_isBuiltinClassProfile_;
        private final TypeNodes.IsTypeNode exception_isTypeNode_;
        private final PyExceptionInstanceCheckNode exception_exceptionCheck_;
        private final GetClassNode exception_getClassNode_;
        private final PyTupleCheckNode tuple_tupleCheck_;
        private final TupleNodes.GetTupleStorage tuple_getTupleStorage_;
        private final SequenceStorageNodes.GetItemScalarNode tuple_getItemScalarNode_;
        private final InlinedLoopConditionProfile tuple_loopConditionProfile_;

        private Inlined(InlineSupport.InlineTarget target) {
            // Checks that the target was declared for this node type before its fields are bound.
            assert target.getTargetClass().isAssignableFrom(PyErrExceptionMatchesNode.class);
            // Indices 0 to 2 follow the RequiredField order declared on inline().
            this.state_0_ = target.getState(0, 3);
            this.exception_cache = target.getReference(1, ExceptionData.class);
            this.tuple_cache = target.getReference(2, TupleData.class);
            // The helpers are built exactly like the static INLINED_ fields, bound to the same
            // field names inside the data nodes.
            this.exception_isBuiltinClassProfile_ = BuiltinClassProfilesFactory.IsBuiltinClassProfileNodeGen.inline(
                            InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassProfile.class,
                                            new InlineSupport.InlinableField[]{
                                                            PyErrExceptionMatchesNodeGen.EXCEPTION_PY_ERR_EXCEPTION_MATCHES_NODE_EXCEPTION_STATE_0_UPDATER.subUpdater(2, 5),
                                                            InlineSupport.ReferenceField.create(ExceptionData.lookup_(), "exception_isBuiltinClassProfile__field1_", Node.class)}));
            this.exception_isTypeNode_ = TypeNodesFactory.IsTypeNodeGen.inline(
                            InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class,
                                            new InlineSupport.InlinableField[]{
                                                            PyErrExceptionMatchesNodeGen.EXCEPTION_PY_ERR_EXCEPTION_MATCHES_NODE_EXCEPTION_STATE_0_UPDATER.subUpdater(7, 5),
                                                            InlineSupport.ReferenceField.create(ExceptionData.lookup_(), "exception_isTypeNode__field1_", Node.class)}));
            this.exception_exceptionCheck_ = PyExceptionInstanceCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class,
                                            new InlineSupport.InlinableField[]{
                                                            PyErrExceptionMatchesNodeGen.EXCEPTION_PY_ERR_EXCEPTION_MATCHES_NODE_EXCEPTION_STATE_0_UPDATER.subUpdater(12, 4),
                                                            InlineSupport.ReferenceField.create(ExceptionData.lookup_(), "exception_exceptionCheck__field1_", Node.class)}));
            this.exception_getClassNode_ = GetClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetClassNode.class,
                                            new InlineSupport.InlinableField[]{
                                                            PyErrExceptionMatchesNodeGen.EXCEPTION_PY_ERR_EXCEPTION_MATCHES_NODE_EXCEPTION_STATE_0_UPDATER.subUpdater(16, 16),
                                                            InlineSupport.ReferenceField.create(ExceptionData.lookup_(), "exception_getClassNode__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(ExceptionData.lookup_(), "exception_getClassNode__field2_", Node.class)}));
            this.tuple_tupleCheck_ = PyTupleCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                                            new InlineSupport.InlinableField[]{
                                                            PyErrExceptionMatchesNodeGen.TUPLE_PY_ERR_EXCEPTION_MATCHES_NODE_TUPLE_STATE_0_UPDATER.subUpdater(2, 3),
                                                            InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_tupleCheck__field1_", Node.class)}));
            this.tuple_getTupleStorage_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(
                            InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                                            new InlineSupport.InlinableField[]{
                                                            PyErrExceptionMatchesNodeGen.TUPLE_PY_ERR_EXCEPTION_MATCHES_NODE_TUPLE_STATE_0_UPDATER.subUpdater(5, 2),
                                                            InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_getTupleStorage__field1_", Node.class)}));
            this.tuple_getItemScalarNode_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                                            new InlineSupport.InlinableField[]{
                                                            PyErrExceptionMatchesNodeGen.TUPLE_PY_ERR_EXCEPTION_MATCHES_NODE_TUPLE_STATE_0_UPDATER.subUpdater(7, 10),
                                                            InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_getItemScalarNode__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_getItemScalarNode__field2_", Node.class)}));
            this.tuple_loopConditionProfile_ = InlinedLoopConditionProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class,
                                            new InlineSupport.InlinableField[]{
                                                            InlineSupport.LongField.create(TupleData.lookup_(), "tuple_loopConditionProfile__field0_"),
                                                            InlineSupport.IntField.create(TupleData.lookup_(), "tuple_loopConditionProfile__field1_")}));
        }

        /**
         * Same rule as the outer fallbackGuard_, but both data nodes are read from the host's
         * reference fields.
         */
        private boolean fallbackGuard_(int state, Node arg0Value, Object arg1Value, Object arg2Value) {
            {
                ExceptionData s0_ = this.exception_cache.get(arg0Value);
                if ((s0_ != null) && ((s0_.exception_state_0_ & 0b1) != 0) && (!(PyErrExceptionMatchesNode.isExceptionType(s0_, arg2Value, this.exception_isTypeNode_, this.exception_isBuiltinClassProfile_)))) {
                    {
                        TupleData s1_ = this.tuple_cache.get(arg0Value);
                        if ((s1_ != null) && ((s1_.tuple_state_0_ & 0b1) != 0) && (!(this.tuple_tupleCheck_.execute(s1_, arg2Value)))) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        }

        @Override
        public boolean execute(Node arg0Value, Object arg1Value, Object arg2Value) {
            // The state is read from the host, so different hosts specialize independently of each
            // other.
            int state_0 = this.state_0_.get(arg0Value);
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    ExceptionData s0_ = this.exception_cache.get(arg0Value);
                    if ((s0_ != null) && ((s0_.exception_state_0_ & 0b10) != 0) && (PyErrExceptionMatchesNode.isExceptionType(s0_, arg2Value, this.exception_isTypeNode_, this.exception_isBuiltinClassProfile_))) {
                        return PyErrExceptionMatchesNode.doException(s0_, arg1Value, arg2Value, this.exception_isBuiltinClassProfile_, this.exception_isTypeNode_, this.exception_exceptionCheck_, this.exception_getClassNode_, s0_.isSubtypeNode_);
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    TupleData s1_ = this.tuple_cache.get(arg0Value);
                    if ((s1_ != null) && ((s1_.tuple_state_0_ & 0b10) != 0) && (this.tuple_tupleCheck_.execute(s1_, arg2Value))) {
                        return PyErrExceptionMatchesNode.doTuple(s1_, arg1Value, arg2Value, this.tuple_tupleCheck_, this.tuple_getTupleStorage_, this.tuple_getItemScalarNode_, this.tuple_loopConditionProfile_, s1_.recursive_);
                    }
                }
                if ((state_0 & 0b100) != 0 && (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value))) {
                    return PyErrExceptionMatchesNode.fallback(arg1Value, arg2Value);
                }
            }
            // Invalidates compiled code before the host's state word is changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * Same algorithm as the outer executeAndSpecialize. New data nodes are inserted under the
         * host and published through the host's reference fields.
         */
        private boolean executeAndSpecialize(Node arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = this.state_0_.get(arg0Value);
            ExceptionData s0_;
            // retried whenever another thread replaced the cache in the meantime
            while (true) {
                int count0_ = 0;
                s0_ = this.exception_cache.getVolatile(arg0Value);
                ExceptionData s0_original = s0_;
                if ((s0_ != null) && ((s0_.exception_state_0_ & 0b10) == 0 || !PyErrExceptionMatchesNode.isExceptionType(s0_, arg2Value, this.exception_isTypeNode_, this.exception_isBuiltinClassProfile_))) {
                    if ((s0_.exception_state_0_ & 0b10) != 0) {
                        count0_++;
                    }
                    s0_ = null;
                }
                if (s0_ != null || count0_ >= 1) {
                    break;
                }
                // The data node is adopted by the host, which owns the slot it is published into.
                s0_ = (ExceptionData) arg0Value.insert(new ExceptionData());
                if ((s0_.exception_state_0_ & 0b1) == 0) {
                    s0_.exception_state_0_ |= 0b1 /* add-active */;
                    if (!this.exception_cache.compareAndSet(arg0Value, s0_original, s0_)) {
                        continue;
                    }
                    s0_original = s0_;
                    s0_ = (ExceptionData) arg0Value.insert(new ExceptionData(s0_));
                }
                if (!PyErrExceptionMatchesNode.isExceptionType(s0_, arg2Value, this.exception_isTypeNode_, this.exception_isBuiltinClassProfile_)) {
                    s0_ = null;
                    break;
                }
                IsSubtypeNode isSubtypeNode__ = s0_.insert(IsSubtypeNode.create());
                Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.isSubtypeNode_ = isSubtypeNode__;
                s0_.exception_state_0_ |= 0b10 /* add-active */;
                if (this.exception_cache.compareAndSet(arg0Value, s0_original, s0_)) {
                    state_0 |= 0b1 /* add-active */;
                    this.state_0_.set(arg0Value, state_0);
                    break;
                }
            }
            if (s0_ != null) {
                return PyErrExceptionMatchesNode.doException(s0_, arg1Value, arg2Value, this.exception_isBuiltinClassProfile_, this.exception_isTypeNode_, this.exception_exceptionCheck_, this.exception_getClassNode_, s0_.isSubtypeNode_);
            }
            TupleData s1_;
            while (true) {
                int count1_ = 0;
                s1_ = this.tuple_cache.getVolatile(arg0Value);
                TupleData s1_original = s1_;
                if ((s1_ != null) && ((s1_.tuple_state_0_ & 0b10) == 0 || !this.tuple_tupleCheck_.execute(s1_, arg2Value))) {
                    if ((s1_.tuple_state_0_ & 0b10) != 0) {
                        count1_++;
                    }
                    s1_ = null;
                }
                if (s1_ != null || count1_ >= 1) {
                    break;
                }
                s1_ = (TupleData) arg0Value.insert(new TupleData());
                if ((s1_.tuple_state_0_ & 0b1) == 0) {
                    s1_.tuple_state_0_ |= 0b1 /* add-active */;
                    if (!this.tuple_cache.compareAndSet(arg0Value, s1_original, s1_)) {
                        continue;
                    }
                    s1_original = s1_;
                    s1_ = (TupleData) arg0Value.insert(new TupleData(s1_));
                }
                if (!this.tuple_tupleCheck_.execute(s1_, arg2Value)) {
                    s1_ = null;
                    break;
                }
                PyErrExceptionMatchesNode recursive__ = s1_.insert(PyErrExceptionMatchesNodeGen.create());
                Objects.requireNonNull(recursive__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s1_.recursive_ = recursive__;
                s1_.tuple_state_0_ |= 0b10 /* add-active */;
                if (this.tuple_cache.compareAndSet(arg0Value, s1_original, s1_)) {
                    state_0 |= 0b10 /* add-active */;
                    this.state_0_.set(arg0Value, state_0);
                    break;
                }
            }
            if (s1_ != null) {
                return PyErrExceptionMatchesNode.doTuple(s1_, arg1Value, arg2Value, this.tuple_tupleCheck_, this.tuple_getTupleStorage_, this.tuple_getItemScalarNode_, this.tuple_loopConditionProfile_, s1_.recursive_);
            }
            // Marks the fallback in the host's state word, so later calls on this host can answer
            // through fallbackGuard_.
            state_0 |= 0b100 /* add-active */;
            this.state_0_.set(arg0Value, state_0);
            return PyErrExceptionMatchesNode.fallback(arg1Value, arg2Value);
        }
    }

    /**
     * Entry for the exception path, holding the packed state and child slots of its inlined
     * helpers plus the IsSubtypeNode. It becomes visible only through compare-and-set.
     */
    @DenyReplace
    @GeneratedBy(PyErrExceptionMatchesNode.class)
    private static final class ExceptionData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bit 0b1 means published as a placeholder and 0b10 means fully initialized. Bits 2 to 31
         * belong to the inlined helpers.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int exception_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node exception_isBuiltinClassProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node exception_isTypeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node exception_exceptionCheck__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node exception_getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node exception_getClassNode__field2_;
        /**
         * Assigned once, before bit 0b10 is set.
         */
        @Node.Child IsSubtypeNode isSubtypeNode_;

        ExceptionData() {
        }

        /**
         * Used when a published placeholder is completed. It carries over all helper state, so
         * anything the placeholder's guard check recorded is kept.
         */
        ExceptionData(ExceptionData copy) {
            this.exception_state_0_ = copy.exception_state_0_;
            this.exception_isBuiltinClassProfile__field1_ = copy.exception_isBuiltinClassProfile__field1_;
            this.exception_isTypeNode__field1_ = copy.exception_isTypeNode__field1_;
            this.exception_exceptionCheck__field1_ = copy.exception_exceptionCheck__field1_;
            this.exception_getClassNode__field1_ = copy.exception_getClassNode__field1_;
            this.exception_getClassNode__field2_ = copy.exception_getClassNode__field2_;
            this.isSubtypeNode_ = copy.isSubtypeNode_;
        }

        /**
         * Gives InlineSupport access to this class's private fields for the field descriptors
         * declared above.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Entry for the tuple path: the packed state, the helper child slots, the loop-profile
     * counters and the nested matcher.
     */
    @DenyReplace
    @GeneratedBy(PyErrExceptionMatchesNode.class)
    private static final class TupleData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0 and 1 are the same two flags as in ExceptionData; bits 2 to 16 belong to the
         * tuple helpers.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int tuple_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node tuple_tupleCheck__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node tuple_getTupleStorage__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node tuple_getItemScalarNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node tuple_getItemScalarNode__field2_;
        /**
         * Counter storage for the inlined loop condition profile, kept outside the packed state
         * word.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long tuple_loopConditionProfile__field0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int tuple_loopConditionProfile__field1_;
        /**
         * Nested matcher passed to doTuple, assigned before bit 0b10 is set.
         */
        @Node.Child PyErrExceptionMatchesNode recursive_;

        TupleData() {
        }

        /**
         * Copies every field, including the loop-profile counters, so a completed entry keeps what
         * its placeholder recorded.
         */
        TupleData(TupleData copy) {
            this.tuple_state_0_ = copy.tuple_state_0_;
            this.tuple_tupleCheck__field1_ = copy.tuple_tupleCheck__field1_;
            this.tuple_getTupleStorage__field1_ = copy.tuple_getTupleStorage__field1_;
            this.tuple_getItemScalarNode__field1_ = copy.tuple_getItemScalarNode__field1_;
            this.tuple_getItemScalarNode__field2_ = copy.tuple_getItemScalarNode__field2_;
            this.tuple_loopConditionProfile__field0_ = copy.tuple_loopConditionProfile__field0_;
            this.tuple_loopConditionProfile__field1_ = copy.tuple_loopConditionProfile__field1_;
            this.recursive_ = copy.recursive_;
        }

        /**
         * Gives InlineSupport access to TupleData's private fields for the tuple-path field
         * descriptors.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }
}
