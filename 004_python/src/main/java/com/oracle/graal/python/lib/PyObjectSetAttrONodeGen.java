/*
 * Routes a Python attribute store of value under name on object to one of three paths, chosen by
 * the kind of name. A TruffleString name goes straight to an inlined PyObjectSetAttr. A PString
 * that passes PGuards.isBuiltinPString also goes there, after an inlined CastToTruffleStringNode.
 * Any other name goes to the PyObjectSetAttrOGeneric child, whose doIt receives a unicode check, a
 * lazy raise node, a slot lookup and a set-attribute slot call. The cached node records the paths
 * it has seen as bits 0-2 of state_0_: execute tests those bits, and on a miss drops to the
 * interpreter and executeAndSpecialize, which sets the bit and runs the path. Uncached and Inlined
 * variants repeat this logic, one with no state and one with its state kept in fields of a host
 * node.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttrFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached, adoptable variant. Bits 0-2 of state_0_ are its own specialization flags and bits 3-29
 * belong to the inlined PyObjectSetAttr, for 3 + 27 = 30 bits. state_1_ gives bits 0-5 to that
 * PyObjectSetAttr and bits 6-13 to the cast node.
 */
@GeneratedBy(PyObjectSetAttrO.class)
public final class PyObjectSetAttrONodeGen extends PyObjectSetAttrO {

    /**
     * Simplifies access to the bit-fields stored in {@link #state_0_}.
     * <p>
     * Required fields from: <br>
     * setAttr: 27 bits from {@link #state_0_}
     */
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

    /**
     * Simplifies access to the bit-fields stored in {@link #state_1_}.
     * <p>
     * Required fields from: <br>
     * setAttr: 6 bits from {@link #state_1_}
     */
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

    /**
     * Simplifies access to the bit-fields stored in {@link #state_1_}.
     * <p>
     * Required fields from: <br>
     * it1_castNode: 8 bits from {@link #state_1_}
     */
    private static final InlineSupport.StateField STATE_1_PyObjectSetAttrO_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

    /**
     * One PyObjectSetAttr instance shared by every node of this class. Its state sits in bits 3-29
     * of state_0_, bits 0-5 of state_1_ and the ten setAttr_field reference fields of whichever
     * node is passed as inlining target. That is why execute passes this rather than the caller's
     * inliningTarget.
     */
    private static final PyObjectSetAttr INLINED_SET_ATTR = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, STATE_0_UPDATER.subUpdater(3, 27), STATE_1_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr_field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr_field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr_field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr_field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr_field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr_field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr_field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr_field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr_field11_", Node.class)));
    /**
     * Placed at offset 6 of state_1_ so its 8 bits (6-13) follow the 6 bits of setAttr without
     * overlapping them. Like INLINED_SET_ATTR, it only works when called with this node as
     * inlining target.
     */
    private static final CastToTruffleStringNode INLINED_IT1_CAST_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_1_PyObjectSetAttrO_UPDATER.subUpdater(6, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it1_castNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it1_castNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it1_castNode__field3_", Node.class)));
    /**
     * Stateless singleton handed out by getUncached; every call re-tests the name.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Instances are made only through create.
     */
    private PyObjectSetAttrONodeGen() {
    }

    /**
     * Fast path, which adds no state. It tries the string paths in the same order as
     * executeAndSpecialize and accepts each only if its bit is already set. The fallback path
     * needs both a non-null child and fallbackGuard, so a name that belongs to a string path never
     * runs generically.
     */
    @Override
    public void execute(Frame frameValue, Node inliningTarget, Object object, Object name,
                    Object value) {
        int state = state_0_;
        // Masks the three specialization bits. Zero means nothing has been specialized yet, so
        // control goes straight to executeAndSpecialize.
        if ((state & 0b111) != 0 /* is-active */) {
            // For example, the first call with a TruffleString name sets state to 0b1, and every
            // later TruffleString call is served here.
            if ((state & 0b1) != 0 /* is-active doIt(Frame, Node, Object, TruffleString, Object, PyObjectSetAttr) */ && (name instanceof TruffleString)) {
                TruffleString nameCast = (TruffleString) name;
                doIt(frameValue, this, object, nameCast, value, INLINED_SET_ATTR);
                return;
            }
            if ((state & 0b10) != 0 /* is-active doIt(Frame, Node, Object, PString, Object, CastToTruffleStringNode, PyObjectSetAttr) */ && (name instanceof PString)) {
                PString nameCast = (PString) name;
                // A PString failing isBuiltinPString falls through to the fallback test below,
                // even when bit 0b10 is set.
                if (PGuards.isBuiltinPString(nameCast)) {
                    doIt(frameValue, this, object, nameCast, value, INLINED_IT1_CAST_NODE_, INLINED_SET_ATTR);
                    return;
                }
            }
            if ((state & 0b100) != 0 /* is-active doIt(Frame, Object, Object, Object, PyObjectSetAttrOGeneric) */) {
                PyObjectSetAttrOGeneric fallbackNode__ = this.fallback_generic_;
                // The null check covers the window in which the bit could be seen before the child
                // is stored. fallbackGuard returns false for names a string path would take.
                if (fallbackNode__ != null && (fallbackGuard(state, inliningTarget, object, name, value))) {
                    doIt(frameValue, object, name, value, fallbackNode__);
                    return;
                }
            }
        }
        // Invalidates compiled code before state changes, so machine code built for the old bit
        // set is not reused.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frameValue, inliningTarget, object, name, value);
    }

    /**
     * Tests the name in the same order as execute and ORs in the chosen bit before running the
     * path. Bits 0-2 are only set here and never cleared, so a node seeing a TruffleString and
     * then an int name ends at 0b101 and keeps both paths.
     */
    private void executeAndSpecialize(Frame frame, Node inliningTarget, Object object, Object name,
                    Object value) {
        int state = state_0_;
        if (name instanceof TruffleString) {
            TruffleString nameCast = (TruffleString) name;
            state = state | 0b1 /* add-active doIt(Frame, Node, Object, TruffleString, Object, PyObjectSetAttr) */;
            state_0_ = state;
            doIt(frame, this, object, nameCast, value, INLINED_SET_ATTR);
            return;
        }
        if (name instanceof PString) {
            PString nameCast = (PString) name;
            if (PGuards.isBuiltinPString(nameCast)) {
                state = state | 0b10 /* add-active doIt(Frame, Node, Object, PString, Object, CastToTruffleStringNode, PyObjectSetAttr) */;
                state_0_ = state;
                doIt(frame, this, object, nameCast, value, INLINED_IT1_CAST_NODE_, INLINED_SET_ATTR);
                return;
            }
        }
        // insert adopts the new generic node as a child of this node so it has a parent in the
        // AST.
        PyObjectSetAttrOGeneric fallbackNode_ = this.insert((PyObjectSetAttrOGenericNodeGen.create()));
        // Keeps the rule that a cached value is never null, because a null fallback_generic_ is
        // read as "not yet created" by execute.
        fallbackNode_ = Objects.requireNonNull(fallbackNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Orders the constructed child's writes before the field store and state update, so a
        // thread that sees the field sees a complete node.
        VarHandle.storeStoreFence();
        this.fallback_generic_ = fallbackNode_;
        state = state | 0b100 /* add-active doIt(Frame, Object, Object, Object, PyObjectSetAttrOGeneric) */;
        state_0_ = state;
        doIt(frame, object, name, value, fallbackNode_);
    }

    /**
     * Each call returns a distinct cached node with empty state.
     */
    @NeverDefault
    public static PyObjectSetAttrO create() {
        return new PyObjectSetAttrONodeGen();
    }

    /**
     * Returns the shared instance, which keeps no specialization state.
     */
    @NeverDefault
    public static PyObjectSetAttrO getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply a 30-bit state field (3 specialization bits plus 27 for setAttr), a
     * 14-bit state field (6 for setAttr plus 8 for the cast node) and reference fields in the
     * index order read by the Inlined constructor, 2 through 15.
     */
    @NeverDefault
    public static PyObjectSetAttrO inline(@InlineSupport.RequiredField(bits = 30, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * The state_# fields contain the active specializations as a bitset; the remaining fields hold
     * the state of the inlined cached nodes and the generic fallback node.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Holds no specialization flags of its own, only the sub-ranges of the two inlined helpers.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    /**
     * Reference fields 2-11 hold the children of the inlined setAttr. setAttr_field4_ is a
     * compilation-final Object rather than a child node.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr_field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr_field3_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setAttr_field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr_field5_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr_field6_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr_field7_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr_field8_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr_field9_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr_field10_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr_field11_;
    /**
     * The three references of the inlined cast node.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_castNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_castNode__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node it1_castNode__field3_;
    /**
     * Null until the generic path first runs; it is set only by executeAndSpecialize.
     */
    @Node.Child private PyObjectSetAttrOGeneric fallback_generic_;

    /**
     * Returns true only when no string path would claim the name. The TruffleString test runs only
     * while bit 0b1 is clear, because otherwise execute has already taken that path; in that case
     * the name must reach executeAndSpecialize to switch that path on. Example: with state 0b100
     * and a TruffleString name this returns false, and specialization moves state to 0b101.
     */
    private boolean fallbackGuard(int state, Node inliningTarget, Object object, Object name,
                    Object value) {
        if ((state & 0b1) == 0 /* is-inactive doIt(Frame, Node, Object, TruffleString, Object, PyObjectSetAttr) */) {
            if (name instanceof TruffleString) {
                /**
                 * Ensure that this does not contradict the doIt(Frame, Node, Object,
                 * TruffleString, Object, PyObjectSetAttr) specialization's guards!
                 */
                return false;
            }
        }
        if (name instanceof PString) {
            PString nameCast = (PString) name;
            if (PGuards.isBuiltinPString(nameCast)) {
                /**
                 * Ensure that this does not contradict the doIt(Frame, Node, Object, PString,
                 * Object, CastToTruffleStringNode, PyObjectSetAttr) specialization's guards!
                 */
                return false;
            }
        }
        return true;
    }

    /**
     * Uncached variant; uses the uncached instances of the nodes needed by the specializations.
     */
    @GeneratedBy(PyObjectSetAttrO.class)
    @DenyReplace
    private static final class Uncached extends PyObjectSetAttrO implements UnadoptableNode {

        /**
         * Re-tests the name on each call and uses the uncached helpers, keeping no state. The
         * caller's inliningTarget is passed through because these helpers store nothing in it.
         */
        @Override
        public void execute(Frame frameValue, Node inliningTarget, Object object, Object name,
                        Object value) {
            // Marks this path as interpreter-only, so reaching it from compiled code deoptimizes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (name instanceof TruffleString) {
                TruffleString nameCast = (TruffleString) name;
                doIt(frameValue, inliningTarget, object, nameCast, value, PyObjectSetAttr.getUncached());
                return;
            }
            if (name instanceof PString) {
                PString nameCast = (PString) name;
                if (PGuards.isBuiltinPString(nameCast)) {
                    doIt(frameValue, inliningTarget, object, nameCast, value, CastToTruffleStringNode.getUncached(), PyObjectSetAttr.getUncached());
                    return;
                }
            }
            // Every other name, including a PString that is not builtin, goes to the uncached
            // generic node.
            doIt(frameValue, object, name, value, PyObjectSetAttrOGenericNodeGen.getUncached());
        }

    }

    /**
     * Inlined variant; its state is kept in fields of the inlining target node.
     */
    @GeneratedBy(PyObjectSetAttrO.class)
    @DenyReplace
    private static final class Inlined extends PyObjectSetAttrO implements UnadoptableNode {

        /**
         * These fields are accessors into the host node given as inliningTarget, not storage. One
         * Inlined object can therefore serve many hosts, each with its own state.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.StateField state_1_;
        private final InlineSupport.ReferenceField<Node> setAttr_field2_;
        private final InlineSupport.ReferenceField<Node> setAttr_field3_;
        private final InlineSupport.ReferenceField<Object> setAttr_field4_;
        private final InlineSupport.ReferenceField<Node> setAttr_field5_;
        private final InlineSupport.ReferenceField<Node> setAttr_field6_;
        private final InlineSupport.ReferenceField<Node> setAttr_field7_;
        private final InlineSupport.ReferenceField<Node> setAttr_field8_;
        private final InlineSupport.ReferenceField<Node> setAttr_field9_;
        private final InlineSupport.ReferenceField<Node> setAttr_field10_;
        private final InlineSupport.ReferenceField<Node> setAttr_field11_;
        private final InlineSupport.ReferenceField<Node> it1_castNode__field1_;
        private final InlineSupport.ReferenceField<Node> it1_castNode__field2_;
        private final InlineSupport.ReferenceField<Node> it1_castNode__field3_;
        private final InlineSupport.ReferenceField<PyObjectSetAttrOGeneric> fallback_generic_;
        /**
         * Bound to the same sub-ranges as INLINED_SET_ATTR in the cached variant, but reached
         * through the host's fields.
         */
        private final PyObjectSetAttr setAttr;
        private final CastToTruffleStringNode it1_castNode_;

        /**
         * Indices 0-15 must match the order of the required fields declared on inline. A mismatch
         * would make two helpers share the same bits or references.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectSetAttrO.class);
            // Takes 30 bits: bits 0-2 for the specialization flags and 3-29 for setAttr.
            this.state_0_ = target.getState(0, 30);
            this.state_1_ = target.getState(1, 14);
            this.setAttr_field2_ = target.getReference(2, Node.class);
            this.setAttr_field3_ = target.getReference(3, Node.class);
            this.setAttr_field4_ = target.getReference(4, Object.class);
            this.setAttr_field5_ = target.getReference(5, Node.class);
            this.setAttr_field6_ = target.getReference(6, Node.class);
            this.setAttr_field7_ = target.getReference(7, Node.class);
            this.setAttr_field8_ = target.getReference(8, Node.class);
            this.setAttr_field9_ = target.getReference(9, Node.class);
            this.setAttr_field10_ = target.getReference(10, Node.class);
            this.setAttr_field11_ = target.getReference(11, Node.class);
            this.it1_castNode__field1_ = target.getReference(12, Node.class);
            this.it1_castNode__field2_ = target.getReference(13, Node.class);
            this.it1_castNode__field3_ = target.getReference(14, Node.class);
            this.fallback_generic_ = target.getReference(15, PyObjectSetAttrOGeneric.class);
            // Gives setAttr bits 3-29 of state 0 and bits 0-5 of state 1, and gives the cast node
            // bits 6-13 of state 1, the same layout as the cached variant.
            this.setAttr = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, state_0_.subUpdater(3, 27), state_1_.subUpdater(0, 6), setAttr_field2_, setAttr_field3_, setAttr_field4_, setAttr_field5_, setAttr_field6_, setAttr_field7_, setAttr_field8_, setAttr_field9_, setAttr_field10_, setAttr_field11_));
            this.it1_castNode_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, state_1_.subUpdater(6, 8), it1_castNode__field1_, it1_castNode__field2_, it1_castNode__field3_));
        }

        /**
         * Same exclusion rules as the cached fallbackGuard, so that the fallback never takes a
         * name one of the string paths would take.
         */
        private boolean fallbackGuard(int state, Node inliningTarget, Object object, Object name,
                        Object value) {
            if ((state & 0b1) == 0 /* is-inactive doIt(Frame, Node, Object, TruffleString, Object, PyObjectSetAttr) */) {
                if (name instanceof TruffleString) {
                    /**
                     * Ensure that this does not contradict the doIt(Frame, Node, Object,
                     * TruffleString, Object, PyObjectSetAttr) specialization's guards!
                     */
                    return false;
                }
            }
            if (name instanceof PString) {
                PString nameCast = (PString) name;
                if (PGuards.isBuiltinPString(nameCast)) {
                    /**
                     * Ensure that this does not contradict the doIt(Frame, Node, Object, PString,
                     * Object, CastToTruffleStringNode, PyObjectSetAttr) specialization's guards!
                     */
                    return false;
                }
            }
            return true;
        }

        /**
         * Same dispatch as the cached execute, except that state and the fallback child are read
         * from inliningTarget and inliningTarget is what gets passed to doIt, since the helpers'
         * state lives there.
         */
        @Override
        public void execute(Frame frameValue, Node inliningTarget, Object object, Object name,
                        Object value) {
            int state = state_0_.get(inliningTarget);
            if ((state & 0b111) != 0 /* is-active */) {
                if ((state & 0b1) != 0 /* is-active doIt(Frame, Node, Object, TruffleString, Object, PyObjectSetAttr) */ && (name instanceof TruffleString)) {
                    TruffleString nameCast = (TruffleString) name;
                    doIt(frameValue, inliningTarget, object, nameCast, value, this.setAttr);
                    return;
                }
                if ((state & 0b10) != 0 /* is-active doIt(Frame, Node, Object, PString, Object, CastToTruffleStringNode, PyObjectSetAttr) */ && (name instanceof PString)) {
                    PString nameCast = (PString) name;
                    if (PGuards.isBuiltinPString(nameCast)) {
                        // In assertion-enabled runs, checks that inliningTarget actually carries
                        // the state and reference fields this cast node was bound to.
                        assert InlineSupport.validate(inliningTarget, state_1_, it1_castNode__field1_, it1_castNode__field2_, it1_castNode__field3_);
                        doIt(frameValue, inliningTarget, object, nameCast, value, this.it1_castNode_, this.setAttr);
                        return;
                    }
                }
                if ((state & 0b100) != 0 /* is-active doIt(Frame, Object, Object, Object, PyObjectSetAttrOGeneric) */) {
                    // The fallback node is per host, read from the host's reference field.
                    PyObjectSetAttrOGeneric fallbackNode__ = this.fallback_generic_.get(inliningTarget);
                    if (fallbackNode__ != null && (fallbackGuard(state, inliningTarget, object, name, value))) {
                        doIt(frameValue, object, name, value, fallbackNode__);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, inliningTarget, object, name, value);
        }

        /**
         * Same decision order and bit updates as the cached executeAndSpecialize. Each state
         * change is written back through state_0_.set on the host.
         */
        private void executeAndSpecialize(Frame frame, Node inliningTarget, Object object,
                        Object name, Object value) {
            int state = state_0_.get(inliningTarget);
            if (name instanceof TruffleString) {
                TruffleString nameCast = (TruffleString) name;
                state = state | 0b1 /* add-active doIt(Frame, Node, Object, TruffleString, Object, PyObjectSetAttr) */;
                state_0_.set(inliningTarget, state);
                doIt(frame, inliningTarget, object, nameCast, value, this.setAttr);
                return;
            }
            if (name instanceof PString) {
                PString nameCast = (PString) name;
                if (PGuards.isBuiltinPString(nameCast)) {
                    state = state | 0b10 /* add-active doIt(Frame, Node, Object, PString, Object, CastToTruffleStringNode, PyObjectSetAttr) */;
                    state_0_.set(inliningTarget, state);
                    assert InlineSupport.validate(inliningTarget, state_1_, it1_castNode__field1_, it1_castNode__field2_, it1_castNode__field3_);
                    doIt(frame, inliningTarget, object, nameCast, value, this.it1_castNode_, this.setAttr);
                    return;
                }
            }
            // Inserts under inliningTarget, because Inlined is unadoptable and cannot be a parent;
            // the host becomes the generic node's parent.
            PyObjectSetAttrOGeneric fallbackNode_ = (inliningTarget.insert((PyObjectSetAttrOGenericNodeGen.create())));
            fallbackNode_ = Objects.requireNonNull(fallbackNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Publishes the constructed child before its reference and the 0b100 bit become
            // visible to the fast path.
            VarHandle.storeStoreFence();
            this.fallback_generic_.set(inliningTarget, fallbackNode_);
            state = state | 0b100 /* add-active doIt(Frame, Object, Object, Object, PyObjectSetAttrOGeneric) */;
            state_0_.set(inliningTarget, state);
            doIt(frame, object, name, value, fallbackNode_);
        }

    }

    /**
     * Cached generic path with a single specialization, so it has no flag bits. Its four inlined
     * helpers split state_0_ as 3 + 1 + 24 = 28 bits and take 6 bits of state_1_.
     */
    @GeneratedBy(PyObjectSetAttrO.PyObjectSetAttrOGeneric.class)
    public static final class PyObjectSetAttrOGenericNodeGen extends PyObjectSetAttrOGeneric {

        /**
         * Simplifies access to the bit-fields stored in {@link #state_0_}.
         * <p>
         * Required fields from: <br>
         * unicodeCheckNode: 3 bits from {@link #state_0_} <br>
         * raise: 1 bit from {@link #state_0_} <br>
         * getSlotsNode: 24 bits from {@link #state_0_}
         */
        private static final InlineSupport.StateField STATE_0_PyObjectSetAttrOGeneric_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * Simplifies access to the bit-fields stored in {@link #state_1_}.
         * <p>
         * Required fields from: <br>
         * callSetAttr: 6 bits from {@link #state_1_}
         */
        private static final InlineSupport.StateField STATE_1_PyObjectSetAttrOGeneric_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

        /**
         * Bits 0-2 of state_0_ and one reference field.
         */
        private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_0_PyObjectSetAttrOGeneric_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
        /**
         * Bit 3 of state_0_ and one reference field for the lazily created raise node.
         */
        private static final PRaiseNode.Lazy INLINED_RAISE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_PyObjectSetAttrOGeneric_UPDATER.subUpdater(3, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raise__field1_", Node.class)));
        /**
         * Bits 4-27 of state_0_ plus three references; the third is a compilation-final Object.
         */
        private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_0_PyObjectSetAttrOGeneric_UPDATER.subUpdater(4, 24), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field3_", Object.class)));
        /**
         * Bits 0-5 of state_1_, the only use of that field, and five references.
         */
        private static final TpSlotSetAttr.CallSlotSetAttrONode INLINED_CALL_SET_ATTR_ = TpSlotSetAttrFactory.CallSlotSetAttrONodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSetAttr.CallSlotSetAttrONode.class, STATE_1_PyObjectSetAttrOGeneric_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field5_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        private PyObjectSetAttrOGenericNodeGen() {
        }

        /**
         * Has a single path, so it neither checks nor updates any state before calling doIt.
         */
        @Override
        public void execute(Frame frameValue, Object object, Object name, Object value) {
            // This node is the inlining target because all four helpers keep their state in its
            // own fields.
            Node inliningTarget = this;
            doIt(frameValue, object, name, value, inliningTarget, INLINED_UNICODE_CHECK_NODE_, INLINED_RAISE_, INLINED_GET_SLOTS_NODE_, INLINED_CALL_SET_ATTR_);
        }

        /**
         * Each call returns a new generic node with empty helper state.
         */
        @NeverDefault
        public static PyObjectSetAttrOGeneric create() {
            return new PyObjectSetAttrOGenericNodeGen();
        }

        /**
         * Returns the shared stateless instance used by the outer Uncached variant.
         */
        @NeverDefault
        public static PyObjectSetAttrOGeneric getUncached() {
            return UNCACHED;
        }

        /**
         * The state_# fields and the remaining fields hold the state of the inlined cached nodes.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Used only by the set-attribute slot call helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raise__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlotsNode__field2_;
        /**
         * Compilation-final Object rather than a child node; it is owned by the slot lookup
         * helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlotsNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callSetAttr__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callSetAttr__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callSetAttr__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callSetAttr__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callSetAttr__field5_;

        /**
         * Uncached variant; uses the uncached instances of the nodes needed by the specialization.
         */
        @GeneratedBy(PyObjectSetAttrO.PyObjectSetAttrOGeneric.class)
        @DenyReplace
        private static final class Uncached extends PyObjectSetAttrOGeneric implements UnadoptableNode {

            /**
             * Passes itself as inlining target and uses the uncached helpers, which keep no state
             * in it. Reaching this path from compiled code deoptimizes.
             */
            @Override
            public void execute(Frame frameValue, Object object, Object name, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                doIt(frameValue, object, name, value, this, PyUnicodeCheckNodeGen.getUncached(), PRaiseNode.Lazy.getUncached(), TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), TpSlotSetAttrFactory.CallSlotSetAttrONodeGen.getUncached());
            }

        }

    }

}
