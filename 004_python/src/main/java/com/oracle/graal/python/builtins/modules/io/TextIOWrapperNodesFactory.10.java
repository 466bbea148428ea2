/*
 * Holds the node implementations behind TextIOWrapperNodes' SetEncoderNode and
 * TextIOWrapperInitNode, each in two forms: an inlined form that keeps its state in fields of a
 * host node, and a shared uncached singleton. For SetEncoderNode, execute checks a state bit and a
 * cached MakeIncrementalcodecNode; on the first call it deoptimizes, creates and publishes that
 * node, and sets the bit. Every path then ends in the static setEncoder, which receives the helper
 * nodes. The inlined form packs its own flag and the state of three inlined helpers into one
 * 24-bit field and keeps their child references in fifteen reference slots, so a host must supply
 * exactly the layout its inline method declares. TextIOWrapperInitNode follows the same scheme,
 * with three state fields and a larger reference layout that embeds SetEncoderNode's slots.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltinsFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectIsTrueNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Outer holder with no state of its own; callers reach each node through the nested classes'
 * static inline and getUncached methods.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Produces SetEncoderNode instances: inline builds one bound to a host's fields, and
     * getUncached returns a single shared instance that needs no adoption.
     */
    @GeneratedBy(TextIOWrapperNodes.SetEncoderNode.class)
    protected static final class SetEncoderNodeGen {
        /**
         * One uncached instance serves every caller, because it keeps no per-call-site state and
         * fetches uncached helpers on each call.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Stores nothing in its own Java fields except accessors, so the profile and cache data
         * live in the inlining host passed to execute. DenyReplace and UnadoptableNode keep it
         * from being rewritten or adopted into a tree.
         */
        @GeneratedBy(TextIOWrapperNodes.SetEncoderNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.SetEncoderNode implements UnadoptableNode {

            /**
             * 24 bits wide: bit 0 marks the specialization active, bits 1-2 belong to the
             * condition profile, bits 3-13 belong to the is-true node and bits 14-23 belong to the
             * method-call node (1 + 2 + 11 + 10 = 24).
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Lazily filled slot for the cached codec factory node; execute treats null here as
             * not yet specialized, even if bit 0 is set.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode> makeIncrementalcodecNode_;
            /**
             * Three slots owned by the inlined PyObjectIsTrueNode; they are passed to it in the
             * order it expects and must not be reordered.
             */
            private final InlineSupport.ReferenceField<Node> isTrueNode__field1_;
            private final InlineSupport.ReferenceField<Node> isTrueNode__field2_;
            private final InlineSupport.ReferenceField<Node> isTrueNode__field3_;
            /**
             * Eleven slots owned by the inlined PyObjectCallMethodObjArgs, forwarded in order;
             * together with the codec slot and the is-true slots they fill the fifteen references
             * declared by inline.
             */
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field1_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field2_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field3_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field4_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field5_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field6_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field7_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field8_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field9_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field10_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field11_;
            /**
             * Helper nodes built once over sub-ranges of state_0_ and the reference slots above;
             * they are shared by the fast path and the specializing path.
             */
            private final InlinedConditionProfile isTrueProfile_;
            private final PyObjectIsTrueNode isTrueNode_;
            private final PyObjectCallMethodObjArgs callMethodWritable_;

            /**
             * Binds every accessor to the host's slots by index, so the indices here must match
             * the order of RequiredField annotations on inline.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                // Fails under assertions when the target was declared for an unrelated node class,
                // which would give a mismatched field layout.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.SetEncoderNode.class);
                // Claims 24 state bits starting at index 0 of the target's field list;
                // sub-updaters below carve this range into pieces.
                this.state_0_ = target.getState(0, 24);
                // Reference indices 1 to 15 follow the single state field, giving 1 codec slot,
                // then 3 is-true slots, then 11 method-call slots.
                this.makeIncrementalcodecNode_ = target.getReference(1, CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class);
                this.isTrueNode__field1_ = target.getReference(2, Node.class);
                this.isTrueNode__field2_ = target.getReference(3, Node.class);
                this.isTrueNode__field3_ = target.getReference(4, Node.class);
                this.callMethodWritable__field1_ = target.getReference(5, Node.class);
                this.callMethodWritable__field2_ = target.getReference(6, Node.class);
                this.callMethodWritable__field3_ = target.getReference(7, Node.class);
                this.callMethodWritable__field4_ = target.getReference(8, Node.class);
                this.callMethodWritable__field5_ = target.getReference(9, Node.class);
                this.callMethodWritable__field6_ = target.getReference(10, Node.class);
                this.callMethodWritable__field7_ = target.getReference(11, Node.class);
                this.callMethodWritable__field8_ = target.getReference(12, Node.class);
                this.callMethodWritable__field9_ = target.getReference(13, Node.class);
                this.callMethodWritable__field10_ = target.getReference(14, Node.class);
                this.callMethodWritable__field11_ = target.getReference(15, Node.class);
                // Bits 1-2 of the shared state word hold the profile's counts, so this profile
                // needs no reference slots.
                this.isTrueProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, this.state_0_.subUpdater(1, 2)));
                // subUpdater(3, 11) starts right after the profile's two bits and gives the
                // is-true node the 11 bits it requires.
                this.isTrueNode_ = PyObjectIsTrueNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectIsTrueNode.class, this.state_0_.subUpdater(3, 11), this.isTrueNode__field1_, this.isTrueNode__field2_, this.isTrueNode__field3_));
                // subUpdater(14, 10) starts at 3 + 11 = 14 and takes the last 10 bits, ending
                // exactly at bit 23 of the 24-bit field.
                this.callMethodWritable_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, this.state_0_.subUpdater(14, 10), this.callMethodWritable__field1_, this.callMethodWritable__field2_, this.callMethodWritable__field3_, this.callMethodWritable__field4_, this.callMethodWritable__field5_, this.callMethodWritable__field6_, this.callMethodWritable__field7_, this.callMethodWritable__field8_, this.callMethodWritable__field9_, this.callMethodWritable__field10_, this.callMethodWritable__field11_));
            }

            /**
             * The fast path runs only when the state bit is set and the codec node is visible. Any
             * other case deoptimizes and goes through executeAndSpecialize, which then finishes
             * the call itself.
             */
            @Override
            public void execute(Frame frame, Node inliningTarget, PTextIO self, Object encoding, TruffleString errors) {
                // State is read from the host node passed in, not from this object, since one
                // Inlined instance can serve many hosts.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active execute(Frame, Node, PTextIO, Object, TruffleString, MakeIncrementalcodecNode, InlinedConditionProfile, PyObjectIsTrueNode, PyObjectCallMethodObjArgs) */) {
                    CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode makeIncrementalcodecNodeThreadLocal_ = makeIncrementalcodecNode_.get(inliningTarget);
                    // The null test covers a thread that sees bit 0 set before it sees the
                    // reference written by another thread; such a thread falls through to
                    // specialization instead of passing null on.
                    if (makeIncrementalcodecNodeThreadLocal_ != null) {
                        // Under assertions, checks that the host really owns all the state and
                        // reference fields this node reads or forwards to its helpers.
                        assert InlineSupport.validate(inliningTarget, state_0_, state_0_, isTrueNode__field1_, isTrueNode__field2_, isTrueNode__field3_, state_0_, callMethodWritable__field1_, callMethodWritable__field2_, callMethodWritable__field3_, callMethodWritable__field4_, callMethodWritable__field5_, callMethodWritable__field6_, callMethodWritable__field7_, callMethodWritable__field8_, callMethodWritable__field9_, callMethodWritable__field10_, callMethodWritable__field11_);
                        // The frame is cast to VirtualFrame because setEncoder takes one; all
                        // remaining inputs are forwarded unchanged together with the helpers.
                        TextIOWrapperNodes.SetEncoderNode.setEncoder((VirtualFrame) frame, inliningTarget, self, encoding, errors, makeIncrementalcodecNodeThreadLocal_, isTrueProfile_, isTrueNode_, callMethodWritable_);
                        return;
                    }
                }
                // Invalidates compiled code that assumed the specialized state, so after the cache
                // is filled the method can be compiled again with the new state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, self, encoding, errors);
                return;
            }

            /**
             * Creates the codec node and records the specialization, then performs the same call
             * as the fast path. Each entry makes a fresh node and overwrites the slot.
             */
            private void executeAndSpecialize(Frame frame, Node inliningTarget, PTextIO self, Object encoding, TruffleString errors) {
                int state_0 = state_0_.get(inliningTarget);
                // insert adopts the new node under the host, so it joins the host's tree and not
                // this unadoptable node's.
                CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode makeIncrementalcodecNodeThreadLocal_ = inliningTarget.insert(CodecsTruffleModuleBuiltinsFactory.MakeIncrementalcodecNodeGen.create());
                // The cache is declared never-default, so a null from create is treated as an
                // error here and never stored.
                Objects.requireNonNull(makeIncrementalcodecNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the node's construction writes before the reference store, so a thread
                // that reads the slot sees a fully built node.
                VarHandle.storeStoreFence();
                // The reference is stored before the state bit, so a reader that sees bit 0 can
                // only fall back because of the null check, never use a half-published slot.
                makeIncrementalcodecNode_.set(inliningTarget, makeIncrementalcodecNodeThreadLocal_);
                // Only bit 0 is changed; the helpers' bits in the same word keep the values read
                // above.
                state_0 = state_0 | 0b1 /* execute(Frame, Node, PTextIO, Object, TruffleString, MakeIncrementalcodecNode, InlinedConditionProfile, PyObjectIsTrueNode, PyObjectCallMethodObjArgs) */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, state_0_, isTrueNode__field1_, isTrueNode__field2_, isTrueNode__field3_, state_0_, callMethodWritable__field1_, callMethodWritable__field2_, callMethodWritable__field3_, callMethodWritable__field4_, callMethodWritable__field5_, callMethodWritable__field6_, callMethodWritable__field7_, callMethodWritable__field8_, callMethodWritable__field9_, callMethodWritable__field10_, callMethodWritable__field11_);
                // Runs the call with the node just created instead of rereading the slot, so this
                // invocation does not depend on the store being visible yet.
                TextIOWrapperNodes.SetEncoderNode.setEncoder((VirtualFrame) frame, inliningTarget, self, encoding, errors, makeIncrementalcodecNodeThreadLocal_, isTrueProfile_, isTrueNode_, callMethodWritable_);
                return;
            }

        }

        /**
         * Form used when no host node exists; it keeps no state, and every call asks the helper
         * classes for their own uncached instances.
         */
        @GeneratedBy(TextIOWrapperNodes.SetEncoderNode.class)
        @DenyReplace
        private static final class Uncached extends TextIOWrapperNodes.SetEncoderNode implements UnadoptableNode {

            /**
             * Takes the same inputs as the inlined form, but inliningTarget is passed through to
             * setEncoder rather than used for storage.
             */
            @Override
            public void execute(Frame frame, Node inliningTarget, PTextIO self, Object encoding, TruffleString errors) {
                // Forces execution out of compiled code before each call, so this path always runs
                // interpreted.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Each helper is the uncached variant, so nothing is cached between calls and
                // every lookup is repeated.
                TextIOWrapperNodes.SetEncoderNode.setEncoder((VirtualFrame) frame, inliningTarget, self, encoding, errors, CodecsTruffleModuleBuiltinsFactory.MakeIncrementalcodecNodeGen.getUncached(), InlinedConditionProfile.getUncached(), PyObjectIsTrueNode.getUncached(), PyObjectCallMethodObjArgs.getUncached());
            }

        }

        /**
         * The annotations declare one 24-bit state field followed by fifteen Node reference slots;
         * a host inlining this node must supply them in this order, matching the indices read by
         * the Inlined constructor.
         */
        @NeverDefault
        public static TextIOWrapperNodes.SetEncoderNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 24)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            // Builds a new accessor object per inline site; the actual state is stored in the
            // target's fields, not in the returned node.
            return new Inlined(target);
        }

        /**
         * Never returns null; the same singleton is shared by all callers.
         */
        @NeverDefault
        public static TextIOWrapperNodes.SetEncoderNode getUncached() {
            return UNCACHED;
        }
    }
    /**
     * Produces TextIOWrapperInitNode instances in the same two forms as SetEncoderNodeGen: one
     * bound to a host's fields through inline, and one uncached singleton.
     */
    @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
    public static final class TextIOWrapperInitNodeGen {
        /**
         * Shared stateless instance handed out by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Inlined form of the init node; it embeds lookup nodes for encodings and a full
         * SetEncoderNode layout in the host's fields.
         */
        @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.TextIOWrapperInitNode implements UnadoptableNode {

            /**
             * Three state fields are needed because the combined bits, 32 + 25 + 21, exceed what a
             * single field holds, as the annotations on inline declare.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.StateField state_1_;
            private final InlineSupport.StateField state_2_;
            /**
             * Slot for the node that finds an encoding, stored as a typed reference rather than as
             * a plain Node slot.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.GetEncodingNode> getEncodingNode_;
            /**
             * Slot for the text encoding lookup node, kept apart from the setEncoder slots so
             * their index range stays contiguous.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.LookupTextEncoding> lookupTextEncoding_;
            /**
             * Fifteen reference slots hold the inlined SetEncoderNode's fields; they must line up
             * with the layout SetEncoderNode's inline method declares.
             */
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field1_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field2_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field3_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field4_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field5_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field6_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field7_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field8_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field9_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field10_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field11_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field12_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field13_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field14_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field15_;

        }

        /**
         * Declares three state fields of 32, 25 and 21 bits followed by Node reference slots; a
         * host must provide exactly this sequence, and the embedded SetEncoderNode needs its own
         * fifteen slots within it.
         */
        @NeverDefault
        public static TextIOWrapperNodes.TextIOWrapperInitNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 32)
                @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 25)
                @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 21)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            // The returned object only holds accessors; all per-site data stays in the fields the
            // target supplies.
            return new Inlined(target);
        }

        /**
         * Never returns null, and it returns the same instance on every call.
         */
        @NeverDefault
        public static TextIOWrapperNodes.TextIOWrapperInitNode getUncached() {
            return UNCACHED;
        }
    }
}
