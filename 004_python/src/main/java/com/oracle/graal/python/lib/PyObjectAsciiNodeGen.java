/*
 * Provides the Truffle node that runs the static PyObjectAsciiNode.ascii helper with a repr node
 * and six TruffleString helper nodes. It comes in three forms: a cached node that keeps its
 * helpers in its own child fields, an inlined form that keeps them in fields of a host node, and
 * one shared uncached form that uses uncached helpers on every call. The cached and inlined forms
 * share one protocol: execute takes a fast path only while bit 0 of the state is set and every
 * helper field is non-null. Otherwise it drops to the interpreter, and executeAndSpecialize
 * creates and publishes the helpers and sets the bit before running the operation.
 */
package com.oracle.graal.python.lib;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached form. All helper nodes are adopted as children of this instance, so each instance is one
 * call site with its own specialization state.
 */
@GeneratedBy(PyObjectAsciiNode.class)
public final class PyObjectAsciiNodeGen extends PyObjectAsciiNode {

    /**
     * Updater over this class's state_0_ field. Bit 0 records that the ascii specialization is
     * active, and bits 1 to 30 are handed to the inlined repr node.
     */
    private static final InlineSupport.StateField STATE_0_PyObjectAsciiNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * One repr node shared by all instances of this class. It keeps no per-instance data itself:
     * its state lives in bits 1 to 30 of each instance's state_0_ through the sub-updater, and its
     * nine child slots live in the reprNode__field fields. That layout lets a single static object
     * serve every call site.
     */
    private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                    STATE_0_PyObjectAsciiNode_UPDATER.subUpdater(1, 30),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", Node.class)));
    /**
     * Shared stateless instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Compilation-final state word. Compiled code treats it as a constant, so any change must come
     * with an invalidation, which the slow path does before it writes the word.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

    /**
     * First of nine child slots that belong to the inlined repr node. This class never reads or
     * writes them directly; access goes only through the ReferenceField handles built into
     * INLINED_REPR_NODE_.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field4_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field5_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field6_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field7_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field8_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field9_;
    /**
     * The six helper nodes from here down stay null until the first execute runs
     * executeAndSpecialize. The fast path null-checks each of them.
     */
    @Child private TruffleString.GetCodeRangeNode getCodeRangeNode_;
    @Child private TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode_;
    @Child private TruffleStringIterator.NextNode nextNode_;
    @Child private TruffleString.CodePointLengthNode codePointLengthNode_;
    @Child private TruffleString.FromByteArrayNode fromByteArrayNode_;
    @Child private TruffleString.SwitchEncodingNode switchEncodingNode_;

    /**
     * Private so that instances are made through create.
     */
    private PyObjectAsciiNodeGen() {
    }

    /**
     * The inliningTarget argument is not used on the fast path; this node passes itself as the
     * inlining target, because its own fields hold the inlined repr state.
     */
    @Override
    public TruffleString execute(Frame frame, Node inliningTarget, Object object) {
        int state_0 = state_0_;
        // Both conditions are needed. The bit says the specialization was chosen, and the null
        // checks guard against seeing the bit before all six helper fields are set.
        if ((state_0 & 0b1) != 0 /* is-active ascii */ && getCodeRangeNode_ != null && createCodePointIteratorNode_ != null && nextNode_ != null && codePointLengthNode_ != null && fromByteArrayNode_ != null && switchEncodingNode_ != null) {
            return PyObjectAsciiNode.ascii((VirtualFrame) frame, this, object, INLINED_REPR_NODE_, getCodeRangeNode_, createCodePointIteratorNode_, nextNode_, codePointLengthNode_, fromByteArrayNode_, switchEncodingNode_);
        }
        // Leaving compiled code here discards it, so the state change below is not built on stale
        // compilation-final values.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, inliningTarget, object);
    }

    /**
     * Slow path, run on the first call or whenever the fast-path guard fails. It needs no guard of
     * its own, since ascii is the only specialization and it accepts any object.
     */
    private TruffleString executeAndSpecialize(Frame frame, Node inliningTarget, Object object) {
        int state_0 = state_0_;
        // insert adopts the new helper as a child of this node before it is published in the
        // field.
        TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.insert(TruffleString.GetCodeRangeNode.create());
        // A null helper would leave the fast-path guard false for ever and send every call back
        // here, so a null is rejected at once.
        Objects.requireNonNull(getCodeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The fence orders the helper's construction before the field store. Another thread that
        // reads a non-null field then sees a fully built node; the same pattern repeats for each
        // helper below.
        VarHandle.storeStoreFence();
        this.getCodeRangeNode_ = getCodeRangeNode__;
        TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode__ = this.insert(TruffleString.CreateCodePointIteratorNode.create());
        Objects.requireNonNull(createCodePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.createCodePointIteratorNode_ = createCodePointIteratorNode__;
        TruffleStringIterator.NextNode nextNode__ = this.insert(TruffleStringIterator.NextNode.create());
        Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.nextNode_ = nextNode__;
        TruffleString.CodePointLengthNode codePointLengthNode__ = this.insert(TruffleString.CodePointLengthNode.create());
        Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.codePointLengthNode_ = codePointLengthNode__;
        TruffleString.FromByteArrayNode fromByteArrayNode__ = this.insert(TruffleString.FromByteArrayNode.create());
        Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.fromByteArrayNode_ = fromByteArrayNode__;
        TruffleString.SwitchEncodingNode switchEncodingNode__ = this.insert(TruffleString.SwitchEncodingNode.create());
        Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.switchEncodingNode_ = switchEncodingNode__;
        // Bit 0 is set only after all six fields are stored. Bits 1 to 30, which the repr node
        // owns, are kept because state_0 was read from the field above and only ORed.
        state_0 = state_0 | 0b1 /* add-active ascii */;
        // Example: if the repr node has recorded 0b1 in its own slice, that sits at outer bit 1 as
        // 0b10, and the stored word becomes 0b11.
        state_0_ = state_0;
        // Uses the local copies rather than re-reading the fields, so this first call does not
        // depend on when the stores become visible.
        return PyObjectAsciiNode.ascii((VirtualFrame) frame, this, object, INLINED_REPR_NODE_, getCodeRangeNode__, createCodePointIteratorNode__, nextNode__, codePointLengthNode__,
                        fromByteArrayNode__, switchEncodingNode__);
    }

    /**
     * Returns a fresh cached node that has no helpers and state 0; its first execute takes the
     * slow path.
     */
    @NeverDefault
    public static PyObjectAsciiNode create() {
        return new PyObjectAsciiNodeGen();
    }

    /**
     * Returns the one shared uncached instance, never a new object.
     */
    @NeverDefault
    public static PyObjectAsciiNode getUncached() {
        return UNCACHED;
    }

    /**
     * The required fields must match what Inlined reads: one 31-bit state field (bit 0 here, 30
     * bits for repr), then fifteen Node reference fields, nine for repr and six for the string
     * helpers.
     */
    @NeverDefault
    public static PyObjectAsciiNode inline(@InlineSupport.RequiredField(bits = 31, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        // Only stores the field handles; no helpers are created until the first execute.
        return new Inlined(target);
    }

    /**
     * Inlined form. It keeps no state of its own: every read and write goes through field handles
     * into the inliningTarget passed to execute, so one Inlined object can serve many host nodes.
     * It cannot be replaced or adopted.
     */
    @GeneratedBy(PyObjectAsciiNode.class)
    @DenyReplace
    private static final class Inlined extends PyObjectAsciiNode implements UnadoptableNode {

        /**
         * Handle to the host's 31-bit state; bit 0 has the same meaning as in the cached form.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<Node> reprNode__field1_;
        private final InlineSupport.ReferenceField<Node> reprNode__field2_;
        private final InlineSupport.ReferenceField<Node> reprNode__field3_;
        private final InlineSupport.ReferenceField<Node> reprNode__field4_;
        private final InlineSupport.ReferenceField<Node> reprNode__field5_;
        private final InlineSupport.ReferenceField<Node> reprNode__field6_;
        private final InlineSupport.ReferenceField<Node> reprNode__field7_;
        private final InlineSupport.ReferenceField<Node> reprNode__field8_;
        private final InlineSupport.ReferenceField<Node> reprNode__field9_;
        private final InlineSupport.ReferenceField<TruffleString.GetCodeRangeNode> getCodeRangeNode_;
        private final InlineSupport.ReferenceField<TruffleString.CreateCodePointIteratorNode> createCodePointIteratorNode_;
        private final InlineSupport.ReferenceField<TruffleStringIterator.NextNode> nextNode_;
        private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
        private final InlineSupport.ReferenceField<TruffleString.FromByteArrayNode> fromByteArrayNode_;
        private final InlineSupport.ReferenceField<TruffleString.SwitchEncodingNode> switchEncodingNode_;

        /**
         * Repr node inlined into this node's own slice of the host: bits 1 to 30 of state_0_ and
         * reference slots 1 to 9.
         */
        private final PyObjectReprAsTruffleStringNode reprNode_;

        /**
         * The host is expected to be PyObjectAsciiNode or a supertype of it, which the assert
         * checks.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectAsciiNode.class);
            // Index 0 is the state field; indices 1 to 15 follow the order of the inline method's
            // required fields.
            this.state_0_ = target.getState(0, 31);
            this.reprNode__field1_ = target.getReference(1, Node.class);
            this.reprNode__field2_ = target.getReference(2, Node.class);
            this.reprNode__field3_ = target.getReference(3, Node.class);
            this.reprNode__field4_ = target.getReference(4, Node.class);
            this.reprNode__field5_ = target.getReference(5, Node.class);
            this.reprNode__field6_ = target.getReference(6, Node.class);
            this.reprNode__field7_ = target.getReference(7, Node.class);
            this.reprNode__field8_ = target.getReference(8, Node.class);
            this.reprNode__field9_ = target.getReference(9, Node.class);
            // Indices 10 to 15 hold the six string helpers, in the same order as the cached form's
            // child fields.
            this.getCodeRangeNode_ = target.getReference(10, TruffleString.GetCodeRangeNode.class);
            this.createCodePointIteratorNode_ = target.getReference(11, TruffleString.CreateCodePointIteratorNode.class);
            this.nextNode_ = target.getReference(12, TruffleStringIterator.NextNode.class);
            this.codePointLengthNode_ = target.getReference(13, TruffleString.CodePointLengthNode.class);
            this.fromByteArrayNode_ = target.getReference(14, TruffleString.FromByteArrayNode.class);
            this.switchEncodingNode_ = target.getReference(15, TruffleString.SwitchEncodingNode.class);
            // The repr node gets bits 1 to 30 of this node's state and slots 1 to 9, so the two
            // never overlap bit 0 or slots 10 to 15.
            this.reprNode_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                            state_0_.subUpdater(1, 30),
                            reprNode__field1_, reprNode__field2_,
                            reprNode__field3_, reprNode__field4_,
                            reprNode__field5_, reprNode__field6_,
                            reprNode__field7_, reprNode__field8_,
                            reprNode__field9_));
        }

        @Override
        public TruffleString execute(Frame frame, Node inliningTarget, Object object) {
            // All state is read from the host passed as inliningTarget, not from this object;
            // callers must pass the same host node every time.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b1) != 0 /* is-active ascii */ && getCodeRangeNode_.get(inliningTarget) != null && createCodePointIteratorNode_.get(inliningTarget) != null && nextNode_.get(inliningTarget) != null &&
                            codePointLengthNode_.get(inliningTarget) != null && fromByteArrayNode_.get(inliningTarget) != null &&
                            switchEncodingNode_.get(inliningTarget) != null) {
                // In debug runs, checks that the host really carries the fields these handles
                // refer to.
                assert InlineSupport.validate(inliningTarget, state_0_, reprNode__field1_, reprNode__field2_, reprNode__field3_, reprNode__field4_, reprNode__field5_, reprNode__field6_, reprNode__field7_,
                                reprNode__field8_, reprNode__field9_);
                // Each helper is read again from the host on this path; all six were just found
                // non-null.
                return PyObjectAsciiNode.ascii((VirtualFrame) frame, inliningTarget, object, reprNode_, getCodeRangeNode_.get(inliningTarget), createCodePointIteratorNode_.get(inliningTarget),
                                nextNode_.get(inliningTarget), codePointLengthNode_.get(inliningTarget), fromByteArrayNode_.get(inliningTarget), switchEncodingNode_.get(inliningTarget));
            }
            // Same step as the cached form: leave compiled code before the host's state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, object);
        }

        /**
         * Mirrors the cached slow path, but every store goes into the host's fields through the
         * handles.
         */
        private TruffleString executeAndSpecialize(Frame frame, Node inliningTarget, Object object) {
            int state_0 = state_0_.get(inliningTarget);
            // The helper is adopted by the host node, since the Inlined object itself is
            // unadoptable and is never part of the tree. The cast restores the static type lost
            // through insert.
            TruffleString.GetCodeRangeNode getCodeRangeNode__ = (TruffleString.GetCodeRangeNode) (inliningTarget.insert(TruffleString.GetCodeRangeNode.create()));
            Objects.requireNonNull(getCodeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Fence before each handle store, for the same visibility reason as in the cached
            // form.
            VarHandle.storeStoreFence();
            this.getCodeRangeNode_.set(inliningTarget, getCodeRangeNode__);
            TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode__ = (TruffleString.CreateCodePointIteratorNode) (inliningTarget.insert(TruffleString.CreateCodePointIteratorNode.create()));
            Objects.requireNonNull(createCodePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.createCodePointIteratorNode_.set(inliningTarget, createCodePointIteratorNode__);
            TruffleStringIterator.NextNode nextNode__ = (TruffleStringIterator.NextNode) (inliningTarget.insert(TruffleStringIterator.NextNode.create()));
            Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.nextNode_.set(inliningTarget, nextNode__);
            TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) (inliningTarget.insert(TruffleString.CodePointLengthNode.create()));
            Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.codePointLengthNode_.set(inliningTarget, codePointLengthNode__);
            TruffleString.FromByteArrayNode fromByteArrayNode__ = (TruffleString.FromByteArrayNode) (inliningTarget.insert(TruffleString.FromByteArrayNode.create()));
            Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fromByteArrayNode_.set(inliningTarget, fromByteArrayNode__);
            TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) (inliningTarget.insert(TruffleString.SwitchEncodingNode.create()));
            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.switchEncodingNode_.set(inliningTarget, switchEncodingNode__);
            // Only bit 0 is added; the repr node's bits read from the host above are kept.
            state_0 = state_0 | 0b1 /* add-active ascii */;
            state_0_.set(inliningTarget, state_0);
            // Checked again after the writes, so a wrong host shows up on the first
            // specialization.
            assert InlineSupport.validate(inliningTarget, state_0_, reprNode__field1_, reprNode__field2_, reprNode__field3_, reprNode__field4_, reprNode__field5_, reprNode__field6_, reprNode__field7_,
                            reprNode__field8_, reprNode__field9_);
            // Passes inliningTarget rather than this, because the repr node's state and slots live
            // in the host.
            return PyObjectAsciiNode.ascii((VirtualFrame) frame, inliningTarget, object, reprNode_, getCodeRangeNode__, createCodePointIteratorNode__, nextNode__, codePointLengthNode__, fromByteArrayNode__,
                            switchEncodingNode__);
        }
    }

    /**
     * Uncached form. It has no state and no fields, so the single shared instance can serve any
     * caller.
     */
    @GeneratedBy(PyObjectAsciiNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectAsciiNode implements UnadoptableNode {

        @Override
        public TruffleString execute(Frame frame, Node inliningTarget, Object object) {
            // Every call leaves compiled code, so this form runs only in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Each helper comes from its own getUncached, so nothing is specialized or stored
            // between calls. The given inliningTarget is passed through unchanged.
            return PyObjectAsciiNode.ascii((VirtualFrame) frame, inliningTarget, object, PyObjectReprAsTruffleStringNodeGen.getUncached(), TruffleString.GetCodeRangeNode.getUncached(),
                            TruffleString.CreateCodePointIteratorNode.getUncached(), TruffleStringIterator.NextNode.getUncached(), TruffleString.CodePointLengthNode.getUncached(),
                            TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
        }
    }
}
