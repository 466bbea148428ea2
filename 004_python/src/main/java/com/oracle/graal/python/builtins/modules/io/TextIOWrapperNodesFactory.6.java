/*
 * Provides two specializing nodes for the text IO wrapper: one that decodes an input object into a
 * TruffleString, and one that sets a text IO's decoder state from a cookie. The decode node passes
 * its two helpers, stored as static fields whose per-instance state lives in this node's own
 * fields, to a single generic method. The set-state node is built around an inline target: all of
 * its state is kept in fields of the host node passed to each execute call. It picks one of three
 * cases from whether a decoder exists and whether the cookie is at its initial position. Per-case
 * helper data is allocated only when that case is first needed.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Generated factory for the text IO wrapper nodes, holding the generated node classes together
 * with their cached specialization data.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Has a single case: every call goes to decodeGeneric, so there are no guards and no
     * respecialization path.
     */
    @GeneratedBy(TextIOWrapperNodes.DecodeNode.class)
    protected static final class DecodeNodeGen extends TextIOWrapperNodes.DecodeNode {

        /**
         * Shared bit field for both inlined helpers: bits 0-1 belong to the cast node and bits
         * 2-11 to the method-call node, as set by the subUpdater ranges below.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Child slot owned by the inlined cast node; it reaches this field by name through a
         * ReferenceField, so renaming it breaks the lookup below.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castNode__field1_;
        /**
         * These eleven child slots are the reference fields required by the inlined method-call
         * node, handed over in order as field1 to field11.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field11_;
        /**
         * Lets the static inlined helpers read and write state_0_ on whichever DecodeNodeGen
         * instance is passed as the inlining target.
         */
        private static final InlineSupport.StateField STATE_0_DecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * Static and shared by all instances; its two state bits and its child node are stored in
         * the instance given at call time, not in this object.
         */
        private static final StringNodes.CastToTruffleStringCheckedNode INLINED_CAST_NODE_ = StringNodesFactory.CastToTruffleStringCheckedNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringCheckedNode.class,
                        STATE_0_DecodeNode_UPDATER.subUpdater(0, 2),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castNode__field1_", Node.class)));
        /**
         * Takes the 10 bits after the cast node's 2, so the two helpers never overwrite each
         * other's state inside state_0_.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_DECODE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                        STATE_0_DecodeNode_UPDATER.subUpdater(2, 10),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field4_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field5_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field6_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field7_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field8_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field9_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field10_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field11_", Node.class)));

        /**
         * Private so that instances come only from create().
         */
        private DecodeNodeGen() {
        }

        /**
         * Each call passes this node as the inlining target, so the shared static helpers store
         * their caches in this instance.
         */
        @Override
        public TruffleString execute(VirtualFrame frame, Object obj, Object errors, boolean isFinal) {
            Node inliningTarget__ = this;
            return TextIOWrapperNodes.DecodeNode.decodeGeneric(frame, obj, errors, isFinal, inliningTarget__, INLINED_CAST_NODE_, INLINED_CALL_METHOD_DECODE_);
        }

        /**
         * Marked NeverDefault because it always returns a fresh non-null node, which lets callers
         * cache the result without a null check.
         */
        @NeverDefault
        public static TextIOWrapperNodes.DecodeNode create() {
            return new DecodeNodeGen();
        }

    }

    /**
     * Has no instances of its own; the inline factory hands out an Inlined object that keeps its
     * state in a host node supplied by the caller.
     */
    @GeneratedBy(TextIOWrapperNodes.DecoderSetStateNode.class)
    protected static final class DecoderSetStateNodeGen {

        /**
         * Addresses the state int inside AtInitData; it is reached through that class's own lookup
         * because the field is private to it.
         */
        private static final InlineSupport.StateField AT_INIT_DECODER_SET_STATE_NODE_AT_INIT_STATE_0_UPDATER = InlineSupport.StateField.create(AtInitData.lookup_(), "atInit_state_0_");
        /**
         * The same arrangement for DecoderSetstateData's state int, used by the method-call helper
         * for the non-initial cookie case.
         */
        private static final InlineSupport.StateField DECODER_SETSTATE_DECODER_SET_STATE_NODE_DECODER_SETSTATE_STATE_0_UPDATER = InlineSupport.StateField.create(DecoderSetstateData.lookup_(), "decoderSetstate_state_0_");

        /**
         * The host must provide 3 state bits (one per case) and two Node reference fields for the
         * two lazily created data objects; the Inlined constructor reads them in that order.
         */
        @NeverDefault
        public static TextIOWrapperNodes.DecoderSetStateNode inline(
                        @InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new DecoderSetStateNodeGen.Inlined(target);
        }

        /**
         * Not adopted into a tree and not replaceable, because one Inlined object can serve many
         * host nodes; every piece of mutable state is read through the node argument.
         */
        @DenyReplace
        @GeneratedBy(TextIOWrapperNodes.DecoderSetStateNode.class)
        private static final class Inlined extends TextIOWrapperNodes.DecoderSetStateNode implements UnadoptableNode {

            /**
             * View of the host's 3 bits: 1 means the no-decoder case is active, 2 the
             * initial-cookie case and 4 the case for any other cookie.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Host field holding the AtInitData created on first use of the initial-cookie case;
             * null until then.
             */
            private final InlineSupport.ReferenceField<AtInitData> atInit_cache;
            private final InlineSupport.ReferenceField<DecoderSetstateData> decoderSetstate_cache;
            /**
             * Built once per Inlined object, but its state and children sit inside the AtInitData
             * stored on each host, not in the host itself.
             */
            private final PyObjectCallMethodObjArgs atInit_callMethodReset_;
            private final PyObjectCallMethodObjArgs decoderSetstate_callMethodSetState_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Guards against a target made for an unrelated node type, which would give field
                // handles of the wrong shape.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.DecoderSetStateNode.class);
                // Index 0 with 3 bits, then references 1 and 2, follow the order of the
                // RequiredField annotations on inline().
                this.state_0_ = target.getState(0, 3);
                this.atInit_cache = target.getReference(1, AtInitData.class);
                this.decoderSetstate_cache = target.getReference(2, DecoderSetstateData.class);
                // Each helper receives the whole state int of its data object (10 bits) and all
                // eleven child slots declared there.
                this.atInit_callMethodReset_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                AT_INIT_DECODER_SET_STATE_NODE_AT_INIT_STATE_0_UPDATER.subUpdater(0, 10),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field1_", Node.class),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field2_", Node.class),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field3_", Node.class),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field4_", Node.class),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field5_", Node.class),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field6_", Node.class),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field7_", Node.class),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field8_", Node.class),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field9_", Node.class),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field10_", Node.class),
                                InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field11_", Node.class)));
                this.decoderSetstate_callMethodSetState_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                DECODER_SETSTATE_DECODER_SET_STATE_NODE_DECODER_SETSTATE_STATE_0_UPDATER.subUpdater(0, 10),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field1_", Node.class),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field2_", Node.class),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field3_", Node.class),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field4_", Node.class),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field5_", Node.class),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field6_", Node.class),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field7_", Node.class),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field8_", Node.class),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field9_", Node.class),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field10_", Node.class),
                                InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field11_", Node.class)));
            }

            /**
             * Fast path: tries each active case whose guard holds for the current arguments, and
             * respecializes only when none of them match.
             */
            @Override
            public void execute(VirtualFrame frame, Node node, PTextIO textIO, PTextIO.CookieType lastCookie, PythonObjectFactory factory) {
                // State 0 means no case has run yet on this host, so control goes straight to
                // specialization.
                int state_0 = state_0_.get(node);
                if (state_0 != 0) {
                    // Only the decoder's absence is checked here; this case uses no cached data.
                    if ((state_0 & 1) != 0 /* is-active nothing(PTextIO, CookieType, PythonObjectFactory) */ && (!textIO.hasDecoder())) {
                        TextIOWrapperNodes.DecoderSetStateNode.nothing(textIO, lastCookie, factory);
                        return;
                    }
                    if ((state_0 & 2) != 0 /* is-active atInit(VirtualFrame, AtInitData, PTextIO, CookieType, PythonObjectFactory, PyObjectCallMethodObjArgs) */) {
                        AtInitData s1_ = atInit_cache.get(node);
                        // The null check covers a thread that sees the state bit before the cache
                        // field, since the bit is published after the cache.
                        if (s1_ != null) {
                            // The initial-cookie and setstate cases use complementary guards on
                            // isAtInit, so for a given cookie at most one of them can apply.
                            if ((textIO.hasDecoder() && TextIOWrapperNodes.DecoderSetStateNode.isAtInit(lastCookie))) {
                                TextIOWrapperNodes.DecoderSetStateNode.atInit(frame, s1_, textIO, lastCookie, factory, atInit_callMethodReset_);
                                return;
                            }
                        }
                    }
                    // Example: a first call with no decoder sets bit 1, a later call with a
                    // decoder and a non-initial cookie adds bit 4, so state becomes 5 and both
                    // cases stay usable.
                    if ((state_0 & 4) != 0 /* is-active decoderSetstate(VirtualFrame, DecoderSetstateData, PTextIO, CookieType, PythonObjectFactory, PyObjectCallMethodObjArgs) */) {
                        DecoderSetstateData s2_ = decoderSetstate_cache.get(node);
                        if (s2_ != null) {
                            if ((textIO.hasDecoder() && !TextIOWrapperNodes.DecoderSetStateNode.isAtInit(lastCookie))) {
                                TextIOWrapperNodes.DecoderSetStateNode.decoderSetstate(frame, s2_, textIO, lastCookie, factory, decoderSetstate_callMethodSetState_);
                                return;
                            }
                        }
                    }
                }
                // Leaving compiled code and invalidating it is needed because specialization
                // changes compilation-final state that compiled code depends on.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, textIO, lastCookie, factory);
            }

            /**
             * Checks the guards in the fixed order none, initial cookie, then other cookie, turns
             * on the first that holds, then runs it; bits only accumulate and are never cleared.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node node, PTextIO textIO, PTextIO.CookieType lastCookie, PythonObjectFactory factory) {
                int state_0 = state_0_.get(node);
                // The state is read again on entry so bits set since the fast path are OR-ed in,
                // not lost.
                if (!textIO.hasDecoder()) {
                    state_0 |= 1;
                    state_0_.set(node, state_0);
                    TextIOWrapperNodes.DecoderSetStateNode.nothing(textIO, lastCookie, factory);
                    return;
                } else {
                    if ((textIO.hasDecoder() && TextIOWrapperNodes.DecoderSetStateNode.isAtInit(lastCookie))) {
                        // Inserting into the host makes the data node a child of the host tree, so
                        // its own child nodes get a parent.
                        AtInitData s1_ = node.insert(new AtInitData());
                        // Makes sure the new object's fields are fully written before another
                        // thread can reach it through the cache field.
                        VarHandle.storeStoreFence();
                        atInit_cache.set(node, s1_);
                        // The bit is set only after the cache is stored, so any reader that sees
                        // the bit and a non-null cache gets complete data.
                        state_0 |= 2;
                        state_0_.set(node, state_0);
                        TextIOWrapperNodes.DecoderSetStateNode.atInit(frame, s1_, textIO, lastCookie, factory, atInit_callMethodReset_);
                        return;
                    } else {
                        if ((textIO.hasDecoder() && !TextIOWrapperNodes.DecoderSetStateNode.isAtInit(lastCookie))) {
                            // The same publish order as for AtInitData: insert, fence, store in
                            // the cache, then set bit 4.
                            DecoderSetstateData s2_ = node.insert(new DecoderSetstateData());
                            VarHandle.storeStoreFence();
                            decoderSetstate_cache.set(node, s2_);
                            state_0 |= 4;
                            state_0_.set(node, state_0);
                            TextIOWrapperNodes.DecoderSetStateNode.decoderSetstate(frame, s2_, textIO, lastCookie, factory, decoderSetstate_callMethodSetState_);
                            return;
                        } else {
                            throw new UnsupportedSpecializationException(this, null, new Object[]{node, textIO, lastCookie, factory});
                        }
                    }
                }
            }
        }

        /**
         * Holds state and children for the inlined reset-call helper, created only when a host
         * first meets a decoder together with an initial cookie.
         */
        @DenyReplace
        @GeneratedBy(TextIOWrapperNodes.DecoderSetStateNode.class)
        private static final class AtInitData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * All 10 of its bits belong to the inlined method-call node through the subUpdater(0,
             * 10) range.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int atInit_state_0_;
            /**
             * Eleven child slots filled lazily by the method-call helper; they are named in the
             * Inlined constructor, so the names must match.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field11_;

            /**
             * Package-private constructor, called only from executeAndSpecialize.
             */
            AtInitData() {
            }

            /**
             * Gives the outer class a lookup with private access to this class's fields, which
             * StateField and ReferenceField need to reach them.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * The counterpart of AtInitData for the non-initial cookie case, holding the method-call
         * helper passed to decoderSetstate.
         */
        @DenyReplace
        @GeneratedBy(TextIOWrapperNodes.DecoderSetStateNode.class)
        private static final class DecoderSetstateData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * State int for that helper, split by subUpdater(0, 10) and read through the static
             * updater declared in the outer class.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int decoderSetstate_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field11_;

            DecoderSetstateData() {
            }

            /**
             * Private-access lookup used for this class's state field and its eleven child slots.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }
}
