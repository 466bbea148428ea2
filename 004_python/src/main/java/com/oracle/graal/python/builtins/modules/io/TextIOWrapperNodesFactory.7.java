/*
 * Implements two inlinable Truffle nodes that reset the decoder and the encoder of a PTextIO,
 * picking the inherited handler to run from the object's state or the start flag. Each node keeps
 * a small bit set in a state field owned by the host node (the inliningTarget). Each path that
 * calls a Python method lazily creates a data node that holds the fields of an inlined
 * PyObjectCallMethodObjArgs. execute is the fast path: it runs a handler whose state bit is
 * already set and whose guard holds. Any other case goes to executeAndSpecialize, which sets the
 * bit, publishes the data node and runs the handler.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Container for the node implementations of TextIOWrapperNodes; only DecoderResetNode and
 * EncoderResetNode have implementations here.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Builds DecoderResetNode instances whose state is stored in fields of the host node, not in
     * the node object itself.
     */
    @GeneratedBy(TextIOWrapperNodes.DecoderResetNode.class)
    protected static final class DecoderResetNodeGen {

        /**
         * Updater for the int state inside ResetData; the inlined method-call node gets its own
         * state bits from a slice of this field, so each ResetData carries that call's state.
         */
        private static final StateField RESET_DECODER_RESET_NODE_RESET_STATE_0_UPDATER = StateField.create(ResetData.lookup_(), "reset_state_0_");

        /**
         * Caller must supply two state bits (one per handler) and one Node reference slot for the
         * ResetData cache; the returned node reads and writes those slots on whatever
         * inliningTarget is passed to execute.
         */
        @NeverDefault
        public static TextIOWrapperNodes.DecoderResetNode inline(
                        @RequiredFields({@RequiredField(bits = 2, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Not adoptable and not replaceable because it is never a real child; every call works on
         * the fields of the inliningTarget argument, so one instance can serve many hosts.
         */
        @GeneratedBy(TextIOWrapperNodes.DecoderResetNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.DecoderResetNode implements UnadoptableNode {

            // bit 0: no decoder (nothing), bit 1: decoder present (reset)
            private final StateField state_0_;
            /**
             * Holds the ResetData created on the first decoder-present call; stays null until
             * then, which is why execute checks it for null.
             */
            private final ReferenceField<ResetData> reset_cache;
            /**
             * Inlined call node whose 11 child slots and 10 state bits all live in ResetData, so
             * it can be used only with a non-null ResetData as its target.
             */
            private final PyObjectCallMethodObjArgs reset_callMethod_;

            /**
             * Binds the host's slots by index: state bits 0..1 come from slot 0 and the ResetData
             * reference from slot 1, in the order given by the RequiredFields on inline.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.DecoderResetNode.class);
                // Two bits: 0b01 records the no-decoder case, 0b10 records the decoder-present
                // case; both may be set at once.
                this.state_0_ = target.getState(0, 2);
                this.reset_cache = target.getReference(1, ResetData.class);
                // Describes the call node's storage as bits 0..10 of reset_state_0_ plus eleven
                // Node fields, all taken from ResetData through its lookup, so the call node's
                // caches are created per ResetData.
                this.reset_callMethod_ = PyObjectCallMethodObjArgsNodeGen.inline(
                                InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                                new InlinableField[]{DecoderResetNodeGen.RESET_DECODER_RESET_NODE_RESET_STATE_0_UPDATER.subUpdater(0, 10),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field1_", Node.class),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field2_", Node.class),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field3_", Node.class),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field4_", Node.class),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field5_", Node.class),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field6_", Node.class),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field7_", Node.class),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field8_", Node.class),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field9_", Node.class),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field10_", Node.class),
                                                                ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field11_", Node.class)}));
            }

            /**
             * Fast path: no allocation and no state change; a mix of both cases runs here only
             * after each case has been seen once.
             */
            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, PTextIO self) {
                int state = state_0_.get(inliningTarget);
                // State 0 means no call has run yet, so every first call falls through to
                // specialization.
                if (state != 0) {
                    if ((state & 0b1) != 0) {
                        if (!self.hasDecoder()) {
                            nothing(self);
                            return;
                        }
                    }
                    // The no-decoder case is tried first; if its bit is set but a decoder now
                    // exists, control falls through to this check.
                    if ((state & 0b10) != 0) {
                        ResetData s1_ = reset_cache.get(inliningTarget);
                        // The null check covers a reader that sees the state bit before the cache
                        // reference; such a call takes the slow path instead of using an
                        // uninitialized cache.
                        if (s1_ != null) {
                            if (self.hasDecoder()) {
                                reset(frameValue, s1_, self, reset_callMethod_);
                                return;
                            }
                        }
                    }
                }
                // Leaving compiled code and invalidating it is needed because the next step
                // changes state that compiled code treats as constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, inliningTarget, self);
            }

            /**
             * Reads the current state and ORs in one bit, so earlier cases stay active. Example:
             * decoder first (state 0b10), then a call without one gives 0b11.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PTextIO self) {
                int state = state_0_.get(inliningTarget);
                // The no-decoder case needs no cache, so only the bit is set before the handler
                // runs.
                if (!self.hasDecoder()) {
                    state = state | 0b1;
                    state_0_.set(inliningTarget, state);
                    nothing(self);
                    return;
                }
                if (self.hasDecoder()) {
                    // insert adopts the new ResetData as a child of the host, which gives the
                    // inlined call node its place in the tree; each pass through this branch makes
                    // a fresh ResetData and replaces the previous one.
                    ResetData newResetCacheData = (ResetData) inliningTarget.insert(new ResetData());
                    // Makes the writes done while building and inserting ResetData visible before
                    // the reference to it is published, so fast-path readers on other threads
                    // never see a half-built node.
                    VarHandle.storeStoreFence();
                    reset_cache.set(inliningTarget, newResetCacheData);
                    // The bit is set only after the cache is stored, so a reader that sees the bit
                    // normally also finds the cache; the null check in execute covers the
                    // remaining case.
                    state = state | 0b10;
                    state_0_.set(inliningTarget, state);
                    reset(frameValue, newResetCacheData, self, reset_callMethod_);
                    return;
                }
                // Reached only if neither guard matches the given PTextIO.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, self);
            }
        }

        /**
         * Per-host storage for the decoder-reset call: one int of state and eleven child slots
         * used by the inlined PyObjectCallMethodObjArgs.
         */
        @GeneratedBy(TextIOWrapperNodes.DecoderResetNode.class)
        @DenyReplace
        private static final class ResetData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * CompilationFinal lets compiled code treat the call node's state bits as constants;
             * UnsafeAccessedField marks the field as accessed through StateField and not by name.
             */
            @CompilationFinal @UnsafeAccessedField private int reset_state_0_;
            /**
             * Child slots 1..11 hold nodes created by the inlined call node; being Child fields,
             * they are adopted through this node.
             */
            @Child @UnsafeAccessedField private Node reset_callMethod__field1_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field2_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field3_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field4_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field5_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field6_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field7_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field8_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field9_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field10_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field11_;

            ResetData() {
                super();
            }

            /**
             * Gives the static StateField and the ReferenceField factories access to this class's
             * private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

    /**
     * Builds EncoderResetNode instances that pick a handler by the boolean start argument, each
     * with its own lazily created data node and method-call node.
     */
    @GeneratedBy(TextIOWrapperNodes.EncoderResetNode.class)
    protected static final class EncoderResetNodeGen {

        /**
         * Two updaters, one per data class, so the reset call and the setstate call keep separate
         * state ints and never share bits.
         */
        private static final StateField ENCODER_RESET_START_ENCODER_RESET_NODE_ENCODER_RESET_START_STATE_0_UPDATER = StateField.create(EncoderResetStartData.lookup_(), "encoderResetStart_state_0_");
        private static final StateField ENCODER_RESET_NOT_START_ENCODER_RESET_NODE_ENCODER_RESET_NOT_START_STATE_0_UPDATER = StateField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_state_0_");

        /**
         * Caller must supply two state bits and two Node reference slots: slot 1 for the
         * start=true data, slot 2 for the start=false data.
         */
        @NeverDefault
        public static TextIOWrapperNodes.EncoderResetNode inline(
                        @RequiredFields({@RequiredField(bits = 2, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Like the decoder node, all of its state lives in the inliningTarget's fields; instance
         * fields only describe where.
         */
        @GeneratedBy(TextIOWrapperNodes.EncoderResetNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.EncoderResetNode implements UnadoptableNode {

            // bit 0: start == true, bit 1: start == false
            private final StateField state_0_;
            /**
             * Each cache is null until its start value has been seen once; the two are
             * independent, so a host used with both values holds two data nodes.
             */
            private final ReferenceField<EncoderResetStartData> encoderResetStart_cache;
            private final ReferenceField<EncoderResetNotStartData> encoderResetNotStart_cache;
            /**
             * The call node used for start=true; its storage is inside EncoderResetStartData.
             */
            private final PyObjectCallMethodObjArgs encoderResetStart_callMethodReset_;
            private final PyObjectCallMethodObjArgs encoderResetNotStart_callMethodSetState_;

            /**
             * Slot order matters: index 0 is the two-bit state, 1 the start=true data, 2 the
             * start=false data, matching the RequiredFields on inline.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.EncoderResetNode.class);
                this.state_0_ = target.getState(0, 2);
                this.encoderResetStart_cache = target.getReference(1, EncoderResetStartData.class);
                this.encoderResetNotStart_cache = target.getReference(2, EncoderResetNotStartData.class);
                // Call node for start=true, drawing 10 state bits and 11 child slots from
                // EncoderResetStartData.
                this.encoderResetStart_callMethodReset_ = PyObjectCallMethodObjArgsNodeGen.inline(
                                InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                                new InlinableField[]{EncoderResetNodeGen.ENCODER_RESET_START_ENCODER_RESET_NODE_ENCODER_RESET_START_STATE_0_UPDATER.subUpdater(0, 10),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field1_", Node.class),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field2_", Node.class),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field3_", Node.class),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field4_", Node.class),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field5_", Node.class),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field6_", Node.class),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field7_", Node.class),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field8_", Node.class),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field9_", Node.class),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field10_", Node.class),
                                                                ReferenceField.create(EncoderResetStartData.lookup_(), "encoderResetStart_callMethodReset__field11_", Node.class)}));
                // Call node for start=false, built the same way but backed by
                // EncoderResetNotStartData, so the two calls never share cached lookups.
                this.encoderResetNotStart_callMethodSetState_ = PyObjectCallMethodObjArgsNodeGen.inline(
                                InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                                new InlinableField[]{EncoderResetNodeGen.ENCODER_RESET_NOT_START_ENCODER_RESET_NODE_ENCODER_RESET_NOT_START_STATE_0_UPDATER.subUpdater(0, 10),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field1_", Node.class),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field2_", Node.class),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field3_", Node.class),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field4_", Node.class),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field5_", Node.class),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field6_", Node.class),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field7_", Node.class),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field8_", Node.class),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field9_", Node.class),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field10_", Node.class),
                                                                ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field11_", Node.class)}));
            }

            /**
             * Fast path: runs a handler only if its bit is set, its cache is present and start
             * matches; start is passed on to the handler unchanged.
             */
            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, PTextIO self, boolean start) {
                int state = state_0_.get(inliningTarget);
                if (state != 0) {
                    if ((state & 0b1) != 0) {
                        EncoderResetStartData s1_ = encoderResetStart_cache.get(inliningTarget);
                        if (s1_ != null) {
                            // Example: state 0b01 with start=true runs the reset handler here; the
                            // same node with start=false misses, goes to the slow path and gets
                            // state 0b11.
                            if (start) {
                                encoderResetStart(frameValue, s1_, self, start, encoderResetStart_callMethodReset_);
                                return;
                            }
                        }
                    }
                    // Reached when the start=true check did not match or its bit is clear; needs
                    // bit 0b10 and a non-null start=false cache.
                    if ((state & 0b10) != 0) {
                        EncoderResetNotStartData s2_ = encoderResetNotStart_cache.get(inliningTarget);
                        if (s2_ != null) {
                            if (!start) {
                                encoderResetNotStart(frameValue, s2_, self, start, encoderResetNotStart_callMethodSetState_);
                                return;
                            }
                        }
                    }
                }
                // A miss leaves compiled code and drops it before specializing, because state and
                // cache fields are about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, inliningTarget, self, start);
            }

            /**
             * The start value alone picks the case; each new case adds one bit and one data node,
             * and no case is ever removed.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PTextIO self, boolean start) {
                int state = state_0_.get(inliningTarget);
                // start=true: build and adopt EncoderResetStartData, publish it, then set bit
                // 0b01.
                if (start) {
                    EncoderResetStartData newStartCacheData = (EncoderResetStartData) inliningTarget.insert(new EncoderResetStartData());
                    // The fence orders the node's construction and insertion before the reference
                    // is published, so concurrent fast-path readers do not see a partly built data
                    // node.
                    VarHandle.storeStoreFence();
                    encoderResetStart_cache.set(inliningTarget, newStartCacheData);
                    state = state | 0b1;
                    state_0_.set(inliningTarget, state);
                    encoderResetStart(frameValue, newStartCacheData, self, start, encoderResetStart_callMethodReset_);
                    return;
                }
                // start=false: same steps with EncoderResetNotStartData and bit 0b10.
                if (!start) {
                    EncoderResetNotStartData newNotStartCacheData = (EncoderResetNotStartData) inliningTarget.insert(new EncoderResetNotStartData());
                    VarHandle.storeStoreFence();
                    encoderResetNotStart_cache.set(inliningTarget, newNotStartCacheData);
                    state = state | 0b10;
                    state_0_.set(inliningTarget, state);
                    encoderResetNotStart(frameValue, newNotStartCacheData, self, start, encoderResetNotStart_callMethodSetState_);
                    return;
                }
                // Reached only if neither start branch matches; it reports the node, the host and
                // both arguments.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, self, start);
            }
        }

        /**
         * Storage for the start=true reset call: the state int and the eleven child slots of its
         * inlined call node.
         */
        @GeneratedBy(TextIOWrapperNodes.EncoderResetNode.class)
        @DenyReplace
        private static final class EncoderResetStartData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Only the low 10 bits are given to the call node through subUpdater(0, 10).
             */
            @CompilationFinal @UnsafeAccessedField private int encoderResetStart_state_0_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field1_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field2_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field3_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field4_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field5_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field6_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field7_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field8_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field9_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field10_;
            @Child @UnsafeAccessedField private Node encoderResetStart_callMethodReset__field11_;

            EncoderResetStartData() {
                super();
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Storage for the start=false setstate call, kept apart from the start=true data so that
         * each call node has its own state.
         */
        @GeneratedBy(TextIOWrapperNodes.EncoderResetNode.class)
        @DenyReplace
        private static final class EncoderResetNotStartData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * State int for the setstate call node; the static updater in EncoderResetNodeGen
             * points at it by name, so renaming it breaks that lookup.
             */
            @CompilationFinal @UnsafeAccessedField private int encoderResetNotStart_state_0_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field1_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field2_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field3_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field4_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field5_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field6_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field7_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field8_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field9_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field10_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field11_;

            EncoderResetNotStartData() {
                super();
            }

            /**
             * Supplies the lookup used to build the ReferenceField and StateField handles for this
             * class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }
}
