/*
 * Holds the two ways the text I/O wrapper initialisation node can run: an inlined form that keeps
 * its state and child nodes in fields of a host node, and an uncached form that needs no state. On
 * the inlined path, executeAndSpecialize creates and adopts the string, encoding and warning
 * helper nodes, stores each into its slot on the inlining target, sets the active-specialization
 * bit in state_0_, and then hands everything to TextIOWrapperNodes.TextIOWrapperInitNode.init. The
 * uncached path leaves the compiled code and calls the same init with shared uncached helper
 * instances, so both forms reach the same init logic with different helper nodes.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the node factories for TextIOWrapperNodes; the only factory here is for the init node.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Holds the inlined and uncached forms of TextIOWrapperNodes.TextIOWrapperInitNode.
     */
    @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
    public static final class TextIOWrapperInitNodeGen {

        /**
         * Has no fields of its own for node data: every state bit and child node lives in the
         * inliningTarget passed to each call, reached through the InlineSupport field handles
         * below. DenyReplace and UnadoptableNode keep this object out of node rewriting and
         * adoption, so one instance can serve many host nodes.
         */
        @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.TextIOWrapperInitNode implements UnadoptableNode {

            /**
             * These three int state fields are shared bit sets; InlineSupport.validate below shows
             * that each group of inlined helper slots starts with one of them, so those helpers
             * keep their own bits in the same words alongside this node's specialization bit.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.StateField state_1_;
            private final InlineSupport.StateField state_2_;
            /**
             * Slots on the host node that hold the adopted helper nodes built in
             * executeAndSpecialize; a slot is set only after its node has been created,
             * null-checked and fenced.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.GetEncodingNode> getEncodingNode_;
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.LookupTextEncoding> lookupTextEncoding_;
            /**
             * The fifteen slots in this group are storage for the inlined setEncoderNode data;
             * they are listed with state_0_ in the validate call, which is the state word they
             * share.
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
             * The sixteen setDecoderNode slots follow state_1_ in the validate call, which is the
             * state word they share.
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
             * The single fixEncoderStateNode slot follows state_0_ in the validate call.
             */
            private final InlineSupport.ReferenceField<Node> fixEncoderStateNode__field1_;
            /**
             * The eleven callMethodSeekable slots follow state_2_ in the validate call, which is
             * the state word they share.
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
             * The eight lookup slots follow state_0_ and the three isTrueNode slots follow
             * state_2_ in the validate call.
             */
            private final InlineSupport.ReferenceField<Node> lookup__field1_;
            private final InlineSupport.ReferenceField<Node> lookup__field2_;
            private final InlineSupport.ReferenceField<Node> lookup__field3_;
            private final InlineSupport.ReferenceField<Node> lookup__field4_;
            private final InlineSupport.ReferenceField<Node> lookup__field5_;
            private final InlineSupport.ReferenceField<Node> lookup__field6_;
            private final InlineSupport.ReferenceField<Node> lookup__field7_;
            private final InlineSupport.ReferenceField<Node> lookup__field8_;
            private final InlineSupport.ReferenceField<Node> isTrueNode__field1_;
            private final InlineSupport.ReferenceField<Node> isTrueNode__field2_;
            private final InlineSupport.ReferenceField<Node> isTrueNode__field3_;
            /**
             * Adopted string node cached for init; it is stored in the same way as the other
             * helper nodes.
             */
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;

            /**
             * Runs the first time the node specializes: it builds the helpers, records them on
             * inliningTarget, and then does the real work through init in the same call, so the
             * caller gets a completed initialisation rather than only a specialized node.
             */
            private void executeAndSpecialize(Frame frameValue, Node inliningTarget, PTextIO self, Object encodingObj, Object errorsObj, TruffleString newlineObj, Object pathOrDescriptor, boolean lineBuffering, boolean writeThrough) {
                // Reads the current bits first so that the OR below keeps any bits already set by
                // other users of this shared word.
                int state_0 = state_0_.get(inliningTarget);
                {
                    // insert adopts the new node as a child of inliningTarget, giving it a parent
                    // in that tree before it is stored or run.
                    CodecsTruffleModuleBuiltins.GetEncodingNode getEncodingNode__ = (CodecsTruffleModuleBuiltins.GetEncodingNode) inliningTarget.insert(CodecsTruffleModuleBuiltinsFactory.GetEncodingNodeGen.create());
                    // A null from the factory would look the same as an empty slot, so it is
                    // rejected at once with a NullPointerException carrying this message.
                    Objects.requireNonNull(getEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the writes that built the node before the write that
                    // publishes it, so another thread that reads the slot does not see a partly
                    // set up node.
                    VarHandle.storeStoreFence();
                    getEncodingNode_.set(inliningTarget, getEncodingNode__);
                    CodecsTruffleModuleBuiltins.LookupTextEncoding lookupTextEncoding__ = (CodecsTruffleModuleBuiltins.LookupTextEncoding) inliningTarget.insert(CodecsTruffleModuleBuiltinsFactory.LookupTextEncodingNodeGen.create());
                    Objects.requireNonNull(lookupTextEncoding__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    lookupTextEncoding_.set(inliningTarget, lookupTextEncoding__);
                    // Same create, adopt, check, fence and store steps as above, repeated for each
                    // helper.
                    TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) inliningTarget.insert(TruffleString.CodePointLengthNode.create());
                    Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    codePointLengthNode_.set(inliningTarget, codePointLengthNode__);
                    TruffleString.CodePointAtIndexNode codePointAtIndexNode__ = (TruffleString.CodePointAtIndexNode) inliningTarget.insert(TruffleString.CodePointAtIndexNode.create());
                    Objects.requireNonNull(codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    codePointAtIndexNode_.set(inliningTarget, codePointAtIndexNode__);
                    TruffleString.IndexOfCodePointNode indexOfCodePointNode__ = (TruffleString.IndexOfCodePointNode) inliningTarget.insert(TruffleString.IndexOfCodePointNode.create());
                    Objects.requireNonNull(indexOfCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    indexOfCodePointNode_.set(inliningTarget, indexOfCodePointNode__);
                    TruffleString.EqualNode equalNode__ = (TruffleString.EqualNode) inliningTarget.insert(TruffleString.EqualNode.create());
                    Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    equalNode_.set(inliningTarget, equalNode__);
                    // The warning node is prepared in the same way so that init has it ready.
                    WarningsModuleBuiltins.WarnNode warnNode__ = (WarningsModuleBuiltins.WarnNode) inliningTarget.insert(WarningsModuleBuiltins.WarnNode.create());
                    Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    warnNode_.set(inliningTarget, warnNode__);
                    // Bit 0b1 marks specialization 0 as active; for example, a state of 0b100
                    // becomes 0b101, and later reads of state_0_ then see this specialization as
                    // set up.
                    state_0 = state_0 | 0b1 /* add active specialization 0 for TextIOWrapperInitNode */;
                    state_0_.set(inliningTarget, state_0);
                    // This only runs with assertions on; it checks that every field handle passed
                    // in, together with the state word each group shares, can be used with this
                    // inliningTarget.
                    assert InlineSupport.validate(inliningTarget, state_0_, setEncoderNode__field1_,
                        new InlineSupport.InlinableField[]{setEncoderNode__field2_, setEncoderNode__field3_,
                        setEncoderNode__field4_, setEncoderNode__field5_, setEncoderNode__field6_,
                        setEncoderNode__field7_, setEncoderNode__field8_, setEncoderNode__field9_,
                        setEncoderNode__field10_, setEncoderNode__field11_, setEncoderNode__field12_,
                        setEncoderNode__field13_, setEncoderNode__field14_, setEncoderNode__field15_, state_1_,
                        setDecoderNode__field1_, setDecoderNode__field2_, setDecoderNode__field3_,
                        setDecoderNode__field4_, setDecoderNode__field5_, setDecoderNode__field6_,
                        setDecoderNode__field7_, setDecoderNode__field8_, setDecoderNode__field9_,
                        setDecoderNode__field10_, setDecoderNode__field11_, setDecoderNode__field12_,
                        setDecoderNode__field13_, setDecoderNode__field14_, setDecoderNode__field15_,
                        setDecoderNode__field16_, state_0_, fixEncoderStateNode__field1_, state_2_,
                        callMethodSeekable__field1_, callMethodSeekable__field2_, callMethodSeekable__field3_,
                        callMethodSeekable__field4_, callMethodSeekable__field5_, callMethodSeekable__field6_,
                        callMethodSeekable__field7_, callMethodSeekable__field8_, callMethodSeekable__field9_,
                        callMethodSeekable__field10_, callMethodSeekable__field11_, state_0_, lookup__field1_,
                        lookup__field2_, lookup__field3_, lookup__field4_, lookup__field5_, lookup__field6_,
                        lookup__field7_, lookup__field8_, state_2_, isTrueNode__field1_, isTrueNode__field2_,
                        isTrueNode__field3_, state_1_, raiseNode__field1_});
                    {
                        // The freshly created locals are passed in directly rather than read back
                        // from their slots, and the remaining helper arguments such as
                        // setEncoderNode_ are passed in with them.
                        TextIOWrapperNodes.TextIOWrapperInitNode.init((VirtualFrame)frameValue, inliningTarget, self, encodingObj, errorsObj, newlineObj, pathOrDescriptor, lineBuffering, writeThrough, getEncodingNode__, lookupTextEncoding__, setEncoderNode_, setDecoderNode_, fixEncoderStateNode_, callMethodSeekable_, lookup_, isTrueNode_, codePointLengthNode__, codePointAtIndexNode__, indexOfCodePointNode__, equalNode__, warnNode__, raiseNode_);
                        // init returns nothing, so the method ends once init has run.
                        return;
                    }
                }
            }
        }

        /**
         * Stateless form of the init node for use where no cached state is kept; every helper it
         * passes to init is the shared uncached instance of that helper.
         */
        @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
        @DenyReplace
        private static final class Uncached extends TextIOWrapperNodes.TextIOWrapperInitNode implements UnadoptableNode {

            @Override
            public void execute(Frame frameValue, Node inliningTarget, PTextIO self, Object encodingObj, Object errorsObj, TruffleString newlineObj, Object pathOrDescriptor, boolean lineBuffering, boolean writeThrough) {
                // If this is reached from compiled code, execution goes back to the interpreter
                // and the compiled code is invalidated, so uncached calls are never part of
                // optimized code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                {
                    // Passes the same arguments as the inlined path, but each helper comes from
                    // its getUncached method, so nothing is created, adopted or stored, and no
                    // state bits change.
                    TextIOWrapperNodes.TextIOWrapperInitNode.init((VirtualFrame)frameValue, inliningTarget, self, encodingObj, errorsObj, newlineObj, pathOrDescriptor, lineBuffering, writeThrough, CodecsTruffleModuleBuiltinsFactory.GetEncodingNodeGen.getUncached(), CodecsTruffleModuleBuiltinsFactory.LookupTextEncodingNodeGen.getUncached(), SetEncoderNodeGen.getUncached(), SetDecoderNodeGen.getUncached(), FixEncoderStateNodeGen.getUncached(), PyObjectCallMethodObjArgs.getUncached(), PyObjectLookupAttr.getUncached(), PyObjectIsTrueNode.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.CodePointAtIndexNode.getUncached(), TruffleString.IndexOfCodePointNode.getUncached(), TruffleString.EqualNode.getUncached(), WarningsModuleBuiltins.WarnNode.getUncached(), PRaiseNode.Lazy.getUncached());
                }
            }
        }
    }
}
