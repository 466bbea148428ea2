/*
 * Runs the initialization of a text I/O wrapper object through an inlined node that keeps no
 * per-site data of its own. Its state bits and cached helper nodes live in fields of the host node
 * passed as inliningTarget, reached through InlineSupport field handles. The constructor binds
 * those handles by position and splits the three state words into bit ranges for seven nested
 * inlined helpers. On each call, execute checks an activation bit and the cached references, then
 * hands everything to the static TextIOWrapperInitNode.init. If the bit is clear or any cached
 * reference is still null, it leaves compiled code and calls executeAndSpecialize instead.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectIsTrueNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Outer holder class with no state; it only groups the factory classes as nested types.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Groups the inlined implementation of TextIOWrapperInitNode and carries no fields itself.
     */
    @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
    public static final class TextIOWrapperInitNodeGen {

        /**
         * DenyReplace stops the runtime from replacing this node, and UnadoptableNode stops it
         * from being adopted as a child, because one instance works against whatever host owns the
         * matching fields; that is why every read below goes through inliningTarget instead of
         * this object.
         */
        @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.TextIOWrapperInitNode implements UnadoptableNode {

            /**
             * Needs 32 bits: bit 0 marks the init specialization as active, bits 1 to 24 belong to
             * setEncoderNode_, bits 25 and 26 to fixEncoderStateNode_, and bits 27 to 31 to
             * lookup_, as assigned by the subUpdater calls in the constructor.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Needs 25 bits: bits 0 to 23 go to setDecoderNode_ and bit 24 to raiseNode_.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * Needs 21 bits: bits 0 to 9 go to callMethodSeekable_ and bits 10 to 20 to
             * isTrueNode_, so 10 plus 11 fills the requested width exactly.
             */
            private final InlineSupport.StateField state_2_;
            /**
             * Cached helper read on the fast path; while it is null, execute cannot take the fast
             * path.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.GetEncodingNode> getEncodingNode_;
            /**
             * Also null-checked on every call before the fast path is taken.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.LookupTextEncoding> lookupTextEncoding_;
            /**
             * Fifteen reference slots handed in this order to the inlined setEncoderNode_; they
             * hold that node's own cached children, which this class never reads directly.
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
            /**
             * Sixteen reference slots for setDecoderNode_, passed in order together with bits 0 to
             * 23 of state_1_.
             */
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field1_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field2_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field3_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field4_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field5_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field6_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field7_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field8_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field9_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field10_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field11_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field12_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field13_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field14_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field15_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field16_;
            /**
             * Single reference slot for fixEncoderStateNode_, paired with bits 25 and 26 of
             * state_0_.
             */
            private final InlineSupport.ReferenceField<Node> fixEncoderStateNode__field1_;
            /**
             * Eleven slots for the inlined method-call helper, paired with bits 0 to 9 of
             * state_2_.
             */
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field1_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field2_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field3_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field4_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field5_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field6_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field7_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field8_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field9_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field10_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field11_;
            /**
             * Eight slots for lookup_, paired with bits 27 to 31 of state_0_.
             */
            private final InlineSupport.ReferenceField<Node> lookup__field1_;
            private final InlineSupport.ReferenceField<Node> lookup__field2_;
            private final InlineSupport.ReferenceField<Node> lookup__field3_;
            private final InlineSupport.ReferenceField<Node> lookup__field4_;
            private final InlineSupport.ReferenceField<Node> lookup__field5_;
            private final InlineSupport.ReferenceField<Node> lookup__field6_;
            private final InlineSupport.ReferenceField<Node> lookup__field7_;
            private final InlineSupport.ReferenceField<Node> lookup__field8_;
            /**
             * Three slots for isTrueNode_, paired with bits 10 to 20 of state_2_.
             */
            private final InlineSupport.ReferenceField<Node> isTrueNode__field1_;
            private final InlineSupport.ReferenceField<Node> isTrueNode__field2_;
            private final InlineSupport.ReferenceField<Node> isTrueNode__field3_;
            /**
             * The four string helpers are cached on the host and each is null-checked on every
             * call before the fast path is used.
             */
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointAtIndexNode> codePointAtIndexNode_;
            private final InlineSupport.ReferenceField<TruffleString.IndexOfCodePointNode> indexOfCodePointNode_;
            private final InlineSupport.ReferenceField<TruffleString.EqualNode> equalNode_;
            /**
             * Warning helper, likewise null-checked before the fast path.
             */
            private final InlineSupport.ReferenceField<WarningsModuleBuiltins.WarnNode> warnNode_;
            /**
             * Slot for raiseNode_, paired with bit 24 of state_1_.
             */
            private final InlineSupport.ReferenceField<Node> raiseNode__field1_;
            /**
             * Nested inlined nodes built once in the constructor; being final and always assigned,
             * they are never null, so execute passes them on without the checks the plain cached
             * references need.
             */
            private final TextIOWrapperNodes.SetEncoderNode setEncoderNode_;
            private final TextIOWrapperNodes.SetDecoderNode setDecoderNode_;
            private final TextIOWrapperNodes.FixEncoderStateNode fixEncoderStateNode_;
            private final PyObjectCallMethodObjArgs callMethodSeekable_;
            private final PyObjectLookupAttr lookup_;
            private final PyObjectIsTrueNode isTrueNode_;
            private final PRaiseNode.Lazy raiseNode_;

            /**
             * Binds each handle to the host field at a fixed position: 0 to 2 are the state words,
             * 3 and 4 the codec helpers, 5 to 19 the encoder slots, 20 to 35 the decoder slots, 36
             * the fix-encoder slot, 37 to 47 the method-call slots, 48 to 55 the lookup slots, 56
             * to 58 the truth-test slots, 59 to 63 the string and warn helpers, and 64 the raise
             * slot. This order must match the host's field layout, or a handle would read the
             * wrong field.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                // Rejects a target built for an unrelated node class; checked only when assertions
                // are enabled.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.TextIOWrapperInitNode.class);
                // Asks for the field at position 0 with room for 32 bits, the total needed by bit
                // 0 plus the three sub-ranges carved out below.
                state_0_ = target.getState(0, 32);
                // Position 1 needs 25 bits: 24 for the decoder plus 1 for the raise helper.
                state_1_ = target.getState(1, 25);
                // Position 2 needs 21 bits: 10 for the method-call helper plus 11 for the truth
                // test.
                state_2_ = target.getState(2, 21);
                getEncodingNode_ = target.getReference(3, CodecsTruffleModuleBuiltins.GetEncodingNode.class);
                lookupTextEncoding_ = target.getReference(4, CodecsTruffleModuleBuiltins.LookupTextEncoding.class);
                setEncoderNode__field1_ = target.getReference(5, Node.class);
                setEncoderNode__field2_ = target.getReference(6, Node.class);
                setEncoderNode__field3_ = target.getReference(7, Node.class);
                setEncoderNode__field4_ = target.getReference(8, Node.class);
                setEncoderNode__field5_ = target.getReference(9, Node.class);
                setEncoderNode__field6_ = target.getReference(10, Node.class);
                setEncoderNode__field7_ = target.getReference(11, Node.class);
                setEncoderNode__field8_ = target.getReference(12, Node.class);
                setEncoderNode__field9_ = target.getReference(13, Node.class);
                setEncoderNode__field10_ = target.getReference(14, Node.class);
                setEncoderNode__field11_ = target.getReference(15, Node.class);
                setEncoderNode__field12_ = target.getReference(16, Node.class);
                setEncoderNode__field13_ = target.getReference(17, Node.class);
                setEncoderNode__field14_ = target.getReference(18, Node.class);
                setEncoderNode__field15_ = target.getReference(19, Node.class);
                setDecoderNode__field1_ = target.getReference(20, Node.class);
                setDecoderNode__field2_ = target.getReference(21, Node.class);
                setDecoderNode__field3_ = target.getReference(22, Node.class);
                setDecoderNode__field4_ = target.getReference(23, Node.class);
                setDecoderNode__field5_ = target.getReference(24, Node.class);
                setDecoderNode__field6_ = target.getReference(25, Node.class);
                setDecoderNode__field7_ = target.getReference(26, Node.class);
                setDecoderNode__field8_ = target.getReference(27, Node.class);
                setDecoderNode__field9_ = target.getReference(28, Node.class);
                setDecoderNode__field10_ = target.getReference(29, Node.class);
                setDecoderNode__field11_ = target.getReference(30, Node.class);
                setDecoderNode__field12_ = target.getReference(31, Node.class);
                setDecoderNode__field13_ = target.getReference(32, Node.class);
                setDecoderNode__field14_ = target.getReference(33, Node.class);
                setDecoderNode__field15_ = target.getReference(34, Node.class);
                setDecoderNode__field16_ = target.getReference(35, Node.class);
                fixEncoderStateNode__field1_ = target.getReference(36, Node.class);
                callMethodSeekable__field1_ = target.getReference(37, Node.class);
                callMethodSeekable__field2_ = target.getReference(38, Node.class);
                callMethodSeekable__field3_ = target.getReference(39, Node.class);
                callMethodSeekable__field4_ = target.getReference(40, Node.class);
                callMethodSeekable__field5_ = target.getReference(41, Node.class);
                callMethodSeekable__field6_ = target.getReference(42, Node.class);
                callMethodSeekable__field7_ = target.getReference(43, Node.class);
                callMethodSeekable__field8_ = target.getReference(44, Node.class);
                callMethodSeekable__field9_ = target.getReference(45, Node.class);
                callMethodSeekable__field10_ = target.getReference(46, Node.class);
                callMethodSeekable__field11_ = target.getReference(47, Node.class);
                lookup__field1_ = target.getReference(48, Node.class);
                lookup__field2_ = target.getReference(49, Node.class);
                lookup__field3_ = target.getReference(50, Node.class);
                lookup__field4_ = target.getReference(51, Node.class);
                lookup__field5_ = target.getReference(52, Node.class);
                lookup__field6_ = target.getReference(53, Node.class);
                lookup__field7_ = target.getReference(54, Node.class);
                lookup__field8_ = target.getReference(55, Node.class);
                isTrueNode__field1_ = target.getReference(56, Node.class);
                isTrueNode__field2_ = target.getReference(57, Node.class);
                isTrueNode__field3_ = target.getReference(58, Node.class);
                codePointLengthNode_ = target.getReference(59, TruffleString.CodePointLengthNode.class);
                codePointAtIndexNode_ = target.getReference(60, TruffleString.CodePointAtIndexNode.class);
                indexOfCodePointNode_ = target.getReference(61, TruffleString.IndexOfCodePointNode.class);
                equalNode_ = target.getReference(62, TruffleString.EqualNode.class);
                warnNode_ = target.getReference(63, WarningsModuleBuiltins.WarnNode.class);
                raiseNode__field1_ = target.getReference(64, Node.class);
                // Gives setEncoderNode_ a view of state_0_ at offset 1 and width 24, which covers
                // bits 1 to 24 and leaves bit 0 free for the activation flag. Its fifteen slots
                // follow in order.
                setEncoderNode_ = SetEncoderNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.SetEncoderNode.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(1, 24), setEncoderNode__field1_, setEncoderNode__field2_, setEncoderNode__field3_, setEncoderNode__field4_, setEncoderNode__field5_, setEncoderNode__field6_, setEncoderNode__field7_, setEncoderNode__field8_, setEncoderNode__field9_, setEncoderNode__field10_, setEncoderNode__field11_, setEncoderNode__field12_, setEncoderNode__field13_, setEncoderNode__field14_, setEncoderNode__field15_}));
                // The decoder takes offset 0 and width 24 of state_1_, leaving bit 24 for the
                // raise helper.
                setDecoderNode_ = SetDecoderNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.SetDecoderNode.class, new InlineSupport.InlinableField[] {state_1_.subUpdater(0, 24), setDecoderNode__field1_, setDecoderNode__field2_, setDecoderNode__field3_, setDecoderNode__field4_, setDecoderNode__field5_, setDecoderNode__field6_, setDecoderNode__field7_, setDecoderNode__field8_, setDecoderNode__field9_, setDecoderNode__field10_, setDecoderNode__field11_, setDecoderNode__field12_, setDecoderNode__field13_, setDecoderNode__field14_, setDecoderNode__field15_, setDecoderNode__field16_}));
                // Offset 25 and width 2 start right after the encoder range ends at bit 24.
                fixEncoderStateNode_ = FixEncoderStateNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.FixEncoderStateNode.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(25, 2), fixEncoderStateNode__field1_}));
                // Offset 0 and width 10 of state_2_, so the truth test can start at bit 10.
                callMethodSeekable_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[] {state_2_.subUpdater(0, 10), callMethodSeekable__field1_, callMethodSeekable__field2_, callMethodSeekable__field3_, callMethodSeekable__field4_, callMethodSeekable__field5_, callMethodSeekable__field6_, callMethodSeekable__field7_, callMethodSeekable__field8_, callMethodSeekable__field9_, callMethodSeekable__field10_, callMethodSeekable__field11_}));
                // Offset 27 and width 5 cover bits 27 to 31, the last bits of state_0_, so its 32
                // bits are fully used.
                lookup_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(27, 5), lookup__field1_, lookup__field2_, lookup__field3_, lookup__field4_, lookup__field5_, lookup__field6_, lookup__field7_, lookup__field8_}));
                // Offset 10 and width 11 cover bits 10 to 20, ending exactly at the 21 bits
                // requested for state_2_.
                isTrueNode_ = PyObjectIsTrueNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectIsTrueNode.class, new InlineSupport.InlinableField[] {state_2_.subUpdater(10, 11), isTrueNode__field1_, isTrueNode__field2_, isTrueNode__field3_}));
                // Offset 24 and width 1 take the single bit of state_1_ that the decoder range
                // leaves over.
                raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[] {state_1_.subUpdater(24, 1), raiseNode__field1_}));
            }

            /**
             * Takes the fast path only when the activation bit is set and every cached helper is
             * non-null; the nested inlined nodes need no check. For example, on a call where
             * state_0 is 0, the test of bit 0 fails and control goes straight to the slow path
             * below.
             */
            @Override
            public void execute(Frame frame, Node inliningTarget, PTextIO textIO, Object buffer, Object encoding, TruffleString errors, Object newline, boolean lineBuffering, boolean writeThrough) {
                // Reads the state word once into a local, so the bit test works on a single
                // snapshot.
                int state_0 = state_0_.get(inliningTarget);
                // Fast path: the init specialization is active and all its cached nodes are present.
                if ((state_0 & 1) != 0) {
                    // Each cached reference is loaded into a local and tested for null in turn;
                    // the first null ends the chain and falls through to the slow path.
                    CodecsTruffleModuleBuiltins.GetEncodingNode getEncodingNode__ = (CodecsTruffleModuleBuiltins.GetEncodingNode) getEncodingNode_.get(inliningTarget);
                    if (getEncodingNode__ != null) {
                        CodecsTruffleModuleBuiltins.LookupTextEncoding lookupTextEncoding__ = (CodecsTruffleModuleBuiltins.LookupTextEncoding) lookupTextEncoding_.get(inliningTarget);
                        if (lookupTextEncoding__ != null) {
                            TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) codePointLengthNode_.get(inliningTarget);
                            if (codePointLengthNode__ != null) {
                                TruffleString.CodePointAtIndexNode codePointAtIndexNode__ = (TruffleString.CodePointAtIndexNode) codePointAtIndexNode_.get(inliningTarget);
                                if (codePointAtIndexNode__ != null) {
                                    TruffleString.IndexOfCodePointNode indexOfCodePointNode__ = (TruffleString.IndexOfCodePointNode) indexOfCodePointNode_.get(inliningTarget);
                                    if (indexOfCodePointNode__ != null) {
                                        TruffleString.EqualNode equalNode__ = (TruffleString.EqualNode) equalNode_.get(inliningTarget);
                                        if (equalNode__ != null) {
                                            WarningsModuleBuiltins.WarnNode warnNode__ = (WarningsModuleBuiltins.WarnNode) warnNode_.get(inliningTarget);
                                            if (warnNode__ != null) {
                                                // Assertion-only check that every inlined field
                                                // handle is valid for this host. state_0_ appears
                                                // three times, and state_1_ and state_2_ twice each,
                                                // because each nested node's state view is checked
                                                // along with its own slots.
                                                assert InlineSupport.validate(inliningTarget, state_0_, setEncoderNode__field1_, new InlineSupport.InlinableField[] {setEncoderNode__field2_, setEncoderNode__field3_, setEncoderNode__field4_, setEncoderNode__field5_, setEncoderNode__field6_, setEncoderNode__field7_, setEncoderNode__field8_, setEncoderNode__field9_, setEncoderNode__field10_, setEncoderNode__field11_, setEncoderNode__field12_, setEncoderNode__field13_, setEncoderNode__field14_, setEncoderNode__field15_, state_1_, setDecoderNode__field1_, setDecoderNode__field2_, setDecoderNode__field3_, setDecoderNode__field4_, setDecoderNode__field5_, setDecoderNode__field6_, setDecoderNode__field7_, setDecoderNode__field8_, setDecoderNode__field9_, setDecoderNode__field10_, setDecoderNode__field11_, setDecoderNode__field12_, setDecoderNode__field13_, setDecoderNode__field14_, setDecoderNode__field15_, setDecoderNode__field16_, state_0_, fixEncoderStateNode__field1_, state_2_, callMethodSeekable__field1_, callMethodSeekable__field2_, callMethodSeekable__field3_, callMethodSeekable__field4_, callMethodSeekable__field5_, callMethodSeekable__field6_, callMethodSeekable__field7_, callMethodSeekable__field8_, callMethodSeekable__field9_, callMethodSeekable__field10_, callMethodSeekable__field11_, state_0_, lookup__field1_, lookup__field2_, lookup__field3_, lookup__field4_, lookup__field5_, lookup__field6_, lookup__field7_, lookup__field8_, state_2_, isTrueNode__field1_, isTrueNode__field2_, isTrueNode__field3_, state_1_, raiseNode__field1_});
                                                // Delegates all initialization to the static init,
                                                // passing the locals and nested nodes in the order
                                                // its parameters expect; the frame is cast to
                                                // VirtualFrame because init takes one.
                                                TextIOWrapperNodes.TextIOWrapperInitNode.init((VirtualFrame) frame, inliningTarget, textIO, buffer, encoding, errors, newline, lineBuffering, writeThrough, getEncodingNode__, lookupTextEncoding__, setEncoderNode_, setDecoderNode_, fixEncoderStateNode_, callMethodSeekable_, lookup_, isTrueNode_, codePointLengthNode__, codePointAtIndexNode__, indexOfCodePointNode__, equalNode__, warnNode__, raiseNode_);
                                                // Returning here keeps the slow path from also
                                                // running after a successful fast call.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Drops out of compiled code and invalidates it before specializing, since the
                // slow path may change state that compiled code relied on.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Slow path with the same arguments, used whenever the fast-path checks above did
                // not all pass.
                executeAndSpecialize(frame, inliningTarget, textIO, buffer, encoding, errors, newline, lineBuffering, writeThrough);
            }
        }
    }
}
