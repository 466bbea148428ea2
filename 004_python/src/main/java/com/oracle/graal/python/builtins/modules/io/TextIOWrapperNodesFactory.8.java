/*
 * Picks one of two behaviours for each PTextIO it is given. When the stream is seekable and has an
 * encoder, it runs TextIOWrapperNodes.FixEncoderStateNode.fixEncoderState with two method-call
 * helpers and an equality helper; otherwise it runs nothing. The inlined form keeps two bits in a
 * state field of the host node passed as the first argument, recording which cases have been seen.
 * It also keeps a data node, created on first use, that holds the helpers' own state and child
 * nodes. On a miss it drops to executeAndSpecialize, which records the case and runs it. The
 * uncached form checks the guards on every call and uses shared uncached helpers.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Holds the node implementations and the static field descriptors they share; callers get an
     * instance through getUncached or inline and never construct these classes directly.
     */
    @GeneratedBy(TextIOWrapperNodes.FixEncoderStateNode.class)
    protected static final class FixEncoderStateNodeGen {

        /**
         * Both descriptors point at int fields of FixEncoderStateData, not of the host node, and
         * the Inlined constructor slices them with subUpdater so that each inlined helper writes
         * only its own bit range.
         */
        private static final InlineSupport.StateField FIX_ENCODER_STATE_FIX_ENCODER_STATE_NODE_FIX_ENCODER_STATE_STATE_0_UPDATER = InlineSupport.StateField.create(FixEncoderStateData.lookup_(),
                        "fixEncoderState_state_0_");
        private static final InlineSupport.StateField FIX_ENCODER_STATE_FIX_ENCODER_STATE_NODE_FIX_ENCODER_STATE_STATE_1_UPDATER = InlineSupport.StateField.create(FixEncoderStateData.lookup_(),
                        "fixEncoderState_state_1_");

        /**
         * One stateless instance serves every caller of getUncached, so it must not hold per-call
         * data.
         */
        private static final FixEncoderStateNodeGen.Uncached UNCACHED = new FixEncoderStateNodeGen.Uncached();

        /**
         * Kept behind a boundary so that building the exception and its argument array stays out
         * of compiled code; the null passed in is the specialization-children array.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node node,
                        java.lang.Object arg0Value, java.lang.Object arg1Value) {
            return new UnsupportedSpecializationException(node, null, new Object[]{arg0Value, arg1Value});
        }

        /**
         * Always returns the same shared instance, never a new node.
         */
        @NeverDefault
        public static TextIOWrapperNodes.FixEncoderStateNode getUncached() {
            return UNCACHED;
        }

        /**
         * The required fields match what the Inlined constructor reads: a 2-bit state slice at
         * index 0 and a Node reference at index 1 that holds the data node.
         */
        @NeverDefault
        public static TextIOWrapperNodes.FixEncoderStateNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new FixEncoderStateNodeGen.Inlined(target);
        }

        /**
         * Owns no state of its own; every read and write goes through the host node given as
         * arg0Value, so one instance can serve many hosts.
         */
        @GeneratedBy(TextIOWrapperNodes.FixEncoderStateNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.FixEncoderStateNode implements UnadoptableNode {

            /**
             * Two-bit view of the host's state: bit 0 is set once the nothing case has run, bit 1
             * once the fixEncoderState case has run, and both may be set together.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Reference slot in the host holding the data node; it stays null until the
             * fixEncoderState case first runs.
             */
            private final InlineSupport.ReferenceField<FixEncoderStateNodeGen.FixEncoderStateData> fixEncoderState_cache;
            private final PyObjectCallMethodObjArgs fixEncoderState_callMethodTell_;
            private final PyObjectCallMethodObjArgs fixEncoderState_callMethodSetState_;
            private final PyObjectRichCompareBool.EqNode fixEncoderState_eqNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Guards against an InlineTarget built for an unrelated class, which would make
                // the state and reference indices below point at the wrong fields.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.FixEncoderStateNode.class);
                // Reads 2 bits starting at field index 0 of the target, matching the bits = 2
                // declared on inline.
                this.state_0_ = target.getState(0, 2);
                this.fixEncoderState_cache = target.getReference(1, FixEncoderStateNodeGen.FixEncoderStateData.class);
                // This helper gets bits [0,10) of FixEncoderStateData.fixEncoderState_state_0_
                // plus eleven Node reference fields in that class, so its state lives in the data
                // node, not in the host.
                this.fixEncoderState_callMethodTell_ = PyObjectCallMethodObjArgsNodeGen.inline(
                                InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                                new InlineSupport.InlinableField[]{FixEncoderStateNodeGen.FIX_ENCODER_STATE_FIX_ENCODER_STATE_NODE_FIX_ENCODER_STATE_STATE_0_UPDATER.subUpdater(0, 10),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field1_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field2_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field3_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field4_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field5_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field6_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field7_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field8_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field9_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field10_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field11_", Node.class)}));
                // Same layout as the helper above but shifted to bits [10,20) of the same int, so
                // the two helpers share one int without overlapping; changing either width would
                // need the other offset moved.
                this.fixEncoderState_callMethodSetState_ = PyObjectCallMethodObjArgsNodeGen.inline(
                                InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                                new InlineSupport.InlinableField[]{FixEncoderStateNodeGen.FIX_ENCODER_STATE_FIX_ENCODER_STATE_NODE_FIX_ENCODER_STATE_STATE_0_UPDATER.subUpdater(10, 10),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field1_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field2_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field3_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field4_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field5_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field6_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field7_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field8_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field9_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field10_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field11_", Node.class)}));
                // The equality helper takes a separate int, using bits [0,25) of
                // fixEncoderState_state_1_, plus two reference fields.
                this.fixEncoderState_eqNode_ = PyObjectRichCompareBoolFactory.EqNodeGen.inline(
                                InlineSupport.InlineTarget.create(PyObjectRichCompareBool.EqNode.class,
                                                new InlineSupport.InlinableField[]{FixEncoderStateNodeGen.FIX_ENCODER_STATE_FIX_ENCODER_STATE_NODE_FIX_ENCODER_STATE_STATE_1_UPDATER.subUpdater(0, 25),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_eqNode__field1_", Node.class),
                                                                InlineSupport.ReferenceField.create(FixEncoderStateNodeGen.FixEncoderStateData.lookup_(), "fixEncoderState_eqNode__field2_", Node.class)}));
            }

            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, PTextIO arg1Value) {
                // State is read from arg0Value, the host node, because this inlined instance has
                // no fields of its own to hold it.
                int fixEncoderState_state_0_ = this.state_0_.get(arg0Value);
                // A state of zero means no case has run yet, so both checks are skipped and
                // control goes straight to specialization.
                if ((fixEncoderState_state_0_ != 0)) {
                    // The nothing case is reused only while its guard still holds: the stream is
                    // not seekable, or it has no encoder.
                    if ((fixEncoderState_state_0_ & 0b1) != 0 /* is-state_0 nothing(PTextIO) */ && (!(arg1Value.isSeekable()) || !(arg1Value.hasEncoder()))) {
                        nothing(arg1Value);
                        return;
                    }
                    if ((fixEncoderState_state_0_ & 0b10) != 0 /* is-state_0 fixEncoderState */) {
                        FixEncoderStateNodeGen.FixEncoderStateData fixEncoderState__cache = this.fixEncoderState_cache.get(arg0Value);
                        // A null cache can happen if bit 1 is seen before the reference becomes
                        // visible; the call then falls through to the slow path instead of passing
                        // null on.
                        if (fixEncoderState__cache != null && (arg1Value.isSeekable()) && (arg1Value.hasEncoder())) {
                            TextIOWrapperNodes.FixEncoderStateNode.fixEncoderState(frameValue, fixEncoderState__cache, arg1Value, this.fixEncoderState_callMethodTell_, this.fixEncoderState_callMethodSetState_, this.fixEncoderState_eqNode_);
                            return;
                        }
                    }
                }
                // A guard miss discards any compiled code that assumed the current state before
                // the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, PTextIO arg1Value) {
                int fixEncoderState_state_0_ = this.state_0_.get(arg0Value);
                // Exactly one branch applies, because the two guards are exact opposites. For
                // example, a seekable stream without an encoder fails here and takes the else
                // branch, which sets bit 0.
                if ((arg1Value.isSeekable()) && (arg1Value.hasEncoder())) {
                    {
                        if ((arg1Value.isSeekable()) && (arg1Value.hasEncoder())) {
                            // A fresh data node is adopted as a child of the host with insert so
                            // that the helper nodes inside it get a parent.
                            FixEncoderStateNodeGen.FixEncoderStateData fixEncoderState__cache = (FixEncoderStateNodeGen.FixEncoderStateData) arg0Value.insert((new FixEncoderStateNodeGen.FixEncoderStateData()));
                            // The fence orders the data node's construction before its reference
                            // is published, so a reader that sees the reference also sees a fully
                            // built node.
                            VarHandle.storeStoreFence();
                            this.fixEncoderState_cache.set(arg0Value, fixEncoderState__cache);
                            // Clears bit 1 with the mask, then sets it, leaving bit 0 as it was. A
                            // state of 0b01 becomes 0b01 & 0xfffffffd = 0b01, then | 0b10 = 0b11.
                            this.state_0_.set(arg0Value, (fixEncoderState_state_0_ = fixEncoderState_state_0_ & 0xfffffffd | 0b10) /* set-state_0 fixEncoderState */);
                            // The freshly created data node is passed in place of the cached one
                            // read on the fast path; both hold the same helper state.
                            TextIOWrapperNodes.FixEncoderStateNode.fixEncoderState(frameValue, fixEncoderState__cache, arg1Value, this.fixEncoderState_callMethodTell_, this.fixEncoderState_callMethodSetState_, this.fixEncoderState_eqNode_);
                            return;
                        }
                    }
                } else {
                    // Sets bit 0 without clearing bit 1, so a host that has seen both kinds of
                    // stream keeps both fast-path checks.
                    this.state_0_.set(arg0Value, (fixEncoderState_state_0_ = fixEncoderState_state_0_ | 0b1) /* set-state_0 nothing(PTextIO) */);
                    nothing(arg1Value);
                    return;
                }
                // Reached only if the inner guard check fails right after the identical outer
                // check passed.
                throw newUnsupportedSpecializationException2(this, arg0Value, arg1Value);
            }

        }

        /**
         * Used where there is no host node to cache into; each call rechecks the guards and keeps
         * no state.
         */
        @GeneratedBy(TextIOWrapperNodes.FixEncoderStateNode.class)
        @DenyReplace
        private static final class Uncached extends TextIOWrapperNodes.FixEncoderStateNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, PTextIO arg1Value) {
                // Marks the call as interpreter-only, since this variant is not built for compiled
                // fast paths.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((arg1Value.isSeekable()) && (arg1Value.hasEncoder())) {
                    if ((arg1Value.isSeekable()) && (arg1Value.hasEncoder())) {
                        // arg0Value is passed where the inlined form passes its data node, and the
                        // three helpers are the shared uncached instances. The two method-call
                        // helpers are the same object here.
                        TextIOWrapperNodes.FixEncoderStateNode.fixEncoderState(frameValue, arg0Value, arg1Value, PyObjectCallMethodObjArgs.getUncached(), PyObjectCallMethodObjArgs.getUncached(), PyObjectRichCompareBool.EqNode.getUncached());
                        return;
                    }
                } else {
                    nothing(arg1Value);
                    return;
                }
                throw newUnsupportedSpecializationException2(this, arg0Value, arg1Value);
            }

        }

        /**
         * Lazily created child of the host that stores all per-host state for the fixEncoderState
         * case: the helpers' bit fields and their child nodes.
         */
        @GeneratedBy(TextIOWrapperNodes.FixEncoderStateNode.class)
        @DenyReplace
        private static final class FixEncoderStateData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits: [0-10) callMethodTell_, [10-20) callMethodSetState_.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fixEncoderState_state_0_;
            /**
             * Bits: [0-25) eqNode.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fixEncoderState_state_1_;
            /**
             * The eleven callMethodTell slots, and the eleven callMethodSetState slots that
             * follow, are written only through the ReferenceField descriptors built in the Inlined
             * constructor; renaming any of them breaks the matching string lookup.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodTell__field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_callMethodSetState__field11_;
            /**
             * Child slots for the equality helper, found by name from the eqNode target in the
             * Inlined constructor.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_eqNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fixEncoderState_eqNode__field2_;

            FixEncoderStateData() {
            }

            /**
             * Gives the descriptors private access to this class's fields, which the name-based
             * StateField and ReferenceField creation needs.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }
}
