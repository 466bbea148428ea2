/*
 * Provides two ways to run SetDecoderNode's setDecoder step: an inlined variant that keeps its
 * cached helpers and state bits in fields of a host node, and a shared uncached variant that uses
 * uncached helpers. On a call the inlined variant checks an active bit in its state and, when it
 * is set, reads the cached incremental-codec node and object factory and passes them with its
 * sub-nodes to setDecoder. Otherwise it leaves compiled code and runs executeAndSpecialize. That
 * method creates and stores both helpers, sets the active bit and then calls setDecoder, so the
 * first call does the work too.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltinsFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectIsTrueNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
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
 * Holds the factories for the nodes declared in TextIOWrapperNodes; only the SetDecoderNode
 * factory appears here.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Hands out SetDecoderNode instances, either the shared uncached one or one inlined into a
     * caller-supplied target.
     */
    @GeneratedBy(TextIOWrapperNodes.SetDecoderNode.class)
    protected static final class SetDecoderNodeGen {

        /**
         * The uncached node holds no per-call-site state, so one instance can serve every caller.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TextIOWrapperNodes.SetDecoderNode getUncached() {
            // Returns the same instance on every call.
            return UNCACHED;
        }

        /**
         * The required-fields annotation lists what the host must supply: one 24-bit state field,
         * then sixteen node references, in the order the Inlined constructor reads them by index.
         */
        @NeverDefault
        public static TextIOWrapperNodes.SetDecoderNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 24, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Stores nothing in its own object beyond field accessors; every read and write goes
         * through the inliningTarget passed to execute, so one Inlined instance can serve many
         * hosts.
         */
        @GeneratedBy(TextIOWrapperNodes.SetDecoderNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.SetDecoderNode implements UnadoptableNode {

            /**
             * Packs 24 bits: bit 0 is the active flag for setDecoder, and bits 1 to 23 are handed
             * to the three inlined sub-nodes.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Reference slot 1, null until executeAndSpecialize stores the node.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode> makeIncrementalcodecNode_;
            /**
             * Slots 2 to 12, eleven references, belong to callMethodReadable_ and are only passed
             * through to it.
             */
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field1_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field2_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field3_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field4_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field5_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field6_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field7_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field8_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field9_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field10_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field11_;
            /**
             * Slots 13 to 15 belong to isTrueNode_.
             */
            private final InlineSupport.ReferenceField<Node> isTrueNode__field1_;
            private final InlineSupport.ReferenceField<Node> isTrueNode__field2_;
            private final InlineSupport.ReferenceField<Node> isTrueNode__field3_;
            /**
             * Slot 16, filled by executeAndSpecialize along with slot 1.
             */
            private final InlineSupport.ReferenceField<PythonObjectFactory> factory_;
            private final InlinedConditionProfile isTrueProfile_;

            /**
             * Built once in the constructor and reused on every call, since their own state also
             * lives in the host.
             */
            private final PyObjectCallMethodObjArgs callMethodReadable_;
            private final PyObjectIsTrueNode isTrueNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Fails under assertions if the host cannot hold a SetDecoderNode's inlined
                // fields.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.SetDecoderNode.class);
                state_0_ = target.getState(0, 24);
                makeIncrementalcodecNode_ = target.getReference(1, CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class);
                callMethodReadable__field1_ = target.getReference(2, Node.class);
                callMethodReadable__field2_ = target.getReference(3, Node.class);
                callMethodReadable__field3_ = target.getReference(4, Node.class);
                callMethodReadable__field4_ = target.getReference(5, Node.class);
                callMethodReadable__field5_ = target.getReference(6, Node.class);
                callMethodReadable__field6_ = target.getReference(7, Node.class);
                callMethodReadable__field7_ = target.getReference(8, Node.class);
                callMethodReadable__field8_ = target.getReference(9, Node.class);
                callMethodReadable__field9_ = target.getReference(10, Node.class);
                callMethodReadable__field10_ = target.getReference(11, Node.class);
                callMethodReadable__field11_ = target.getReference(12, Node.class);
                isTrueNode__field1_ = target.getReference(13, Node.class);
                isTrueNode__field2_ = target.getReference(14, Node.class);
                isTrueNode__field3_ = target.getReference(15, Node.class);
                factory_ = target.getReference(16, PythonObjectFactory.class);
                // subUpdater(1, 2) gives the profile bits 1 and 2, right after the active bit.
                isTrueProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 2)}));
                // subUpdater(3, 10) covers bits 3 to 12, so the call node gets ten state bits and
                // the eleven references from slots 2 to 12.
                callMethodReadable_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 10), callMethodReadable__field1_, callMethodReadable__field2_, callMethodReadable__field3_, callMethodReadable__field4_, callMethodReadable__field5_, callMethodReadable__field6_, callMethodReadable__field7_, callMethodReadable__field8_, callMethodReadable__field9_, callMethodReadable__field10_, callMethodReadable__field11_}));
                // subUpdater(13, 11) covers bits 13 to 23, so 1 + 2 + 10 + 11 = 24 and the whole
                // state field is used without overlap.
                isTrueNode_ = PyObjectIsTrueNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectIsTrueNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(13, 11), isTrueNode__field1_, isTrueNode__field2_, isTrueNode__field3_}));
            }

            @Override
            public void execute(Frame frame, Node inliningTarget, PTextIO self, Object codecName, TruffleString errors) {
                // The state is read once, and the branch below tests only bit 0.
                int state_0 = state_0_.get(inliningTarget);
                // The fast path needs the active bit and both cached references to be non-null; if
                // either check fails, control falls through to the slow path instead of passing
                // null into setDecoder.
                if ((state_0 & 0b1) != 0 /* is-active setDecoder(VirtualFrame, Node, PTextIO, Object, TruffleString, MakeIncrementalcodecNode, InlinedConditionProfile, PyObjectCallMethodObjArgs, PyObjectIsTrueNode, PythonObjectFactory) */) {
                    CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode makeIncrementalcodecNode__ = (CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode) makeIncrementalcodecNode_.get(inliningTarget);
                    if (makeIncrementalcodecNode__ != null) {
                        PythonObjectFactory factory__ = (PythonObjectFactory) factory_.get(inliningTarget);
                        if (factory__ != null) {
                            // Under assertions, checks that the accessors match the host node
                            // before they are used.
                            assert InlineSupport.validate(inliningTarget, state_0_, state_0_, callMethodReadable__field1_, callMethodReadable__field2_, callMethodReadable__field3_, callMethodReadable__field4_, callMethodReadable__field5_, callMethodReadable__field6_, callMethodReadable__field7_, callMethodReadable__field8_, callMethodReadable__field9_, callMethodReadable__field10_, callMethodReadable__field11_, state_0_, isTrueNode__field1_, isTrueNode__field2_, isTrueNode__field3_);
                            setDecoder((VirtualFrame) frame, inliningTarget, self, codecName, errors, makeIncrementalcodecNode__, isTrueProfile_, callMethodReadable_, isTrueNode_, factory__);
                            return;
                        }
                    }
                }
                // Moves execution back to the interpreter and invalidates compiled code, because
                // the slow path changes the state the compiled code was built against.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, self, codecName, errors);
            }

            /**
             * The slow path creates fresh helpers on each run and overwrites any stored
             * references, then sets the active bit so later calls take the fast path.
             */
            private void executeAndSpecialize(Frame frame, Node inliningTarget, PTextIO self, Object codecName, TruffleString errors) {
                int state_0 = state_0_.get(inliningTarget);
                // insert adopts the new node as a child of inliningTarget, since the Inlined
                // object itself is unadoptable and cannot be a parent.
                CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode makeIncrementalcodecNode__ = (CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode) inliningTarget.insert(CodecsTruffleModuleBuiltinsFactory.MakeIncrementalcodecNodeGen.create());
                // A null reference is what execute reads as uninitialized, so a null from the
                // creator must fail here instead of being cached.
                makeIncrementalcodecNode__ = Objects.requireNonNull(makeIncrementalcodecNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the node's construction writes before its reference is published, so a
                // thread that sees the reference also sees an initialized node.
                VarHandle.storeStoreFence();
                makeIncrementalcodecNode_.set(inliningTarget, makeIncrementalcodecNode__);
                // The factory is adopted and published the same way as the codec node above.
                PythonObjectFactory factory__ = (PythonObjectFactory) inliningTarget.insert(PythonObjectFactory.create());
                factory__ = Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                factory_.set(inliningTarget, factory__);
                // Bit 0 is set only after both references are stored; a reader that sees the bit
                // will find them written.
                state_0 = state_0 | 0b1 /* add-active setDecoder(VirtualFrame, Node, PTextIO, Object, TruffleString, MakeIncrementalcodecNode, InlinedConditionProfile, PyObjectCallMethodObjArgs, PyObjectIsTrueNode, PythonObjectFactory) */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, state_0_, callMethodReadable__field1_, callMethodReadable__field2_, callMethodReadable__field3_, callMethodReadable__field4_, callMethodReadable__field5_, callMethodReadable__field6_, callMethodReadable__field7_, callMethodReadable__field8_, callMethodReadable__field9_, callMethodReadable__field10_, callMethodReadable__field11_, state_0_, isTrueNode__field1_, isTrueNode__field2_, isTrueNode__field3_);
                // Runs the actual work with the helpers just cached, so the specializing call
                // returns the same effect as a fast-path call.
                setDecoder((VirtualFrame) frame, inliningTarget, self, codecName, errors, makeIncrementalcodecNode__, isTrueProfile_, callMethodReadable_, isTrueNode_, factory__);
            }

        }

        /**
         * Used where no host node is available, for example through getUncached; every helper
         * comes from its own getUncached.
         */
        @GeneratedBy(TextIOWrapperNodes.SetDecoderNode.class)
        @DenyReplace
        private static final class Uncached extends TextIOWrapperNodes.SetDecoderNode implements UnadoptableNode {

            @Override
            public void execute(Frame frame, Node inliningTarget, PTextIO self, Object codecName, TruffleString errors) {
                // Called on every invocation, so this variant always leaves compiled code and runs
                // in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Passes uncached helpers in the same argument order as the inlined variant, with
                // inliningTarget passed through unchanged.
                setDecoder((VirtualFrame) frame, inliningTarget, self, codecName, errors, CodecsTruffleModuleBuiltinsFactory.MakeIncrementalcodecNodeGen.getUncached(), InlinedConditionProfile.getUncached(), PyObjectCallMethodObjArgs.getUncached(), PyObjectIsTrueNode.getUncached(), PythonObjectFactory.getUncached());
            }

        }
    }
}
