/*
 * Creates the Truffle nodes behind send, throw and close on PGenerator objects. Each node
 * specializes on first use to a receiver that is a PGenerator and throws
 * UnsupportedSpecializationException for any other receiver. All three embed one shared inlined
 * ResumeGeneratorNode whose state bits and child references live in the host node's own fields.
 * That node dispatches on the generator's current call target through a chain of
 * CallTargetInvokeNode entries, and switches once to a single GenericInvokeNode when the chain is
 * full or a direct call cannot be matched. Each host keeps an int bit set: bit 0 marks its own
 * specialization active, and higher bit ranges belong to inlined profiles and helper nodes.
 */
package com.oracle.graal.python.builtins.objects.generator;

import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.GetTracebackNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.SetContextNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.SetTracebackNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.GetTracebackNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.SetContextNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.SetTracebackNodeGen;
import com.oracle.graal.python.builtins.objects.exception.PrepareExceptionNode;
import com.oracle.graal.python.builtins.objects.exception.PrepareExceptionNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallTargetInvokeNode;
import com.oracle.graal.python.nodes.call.GenericInvokeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.graal.python.runtime.object.PythonObjectFactoryNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CommonGeneratorBuiltins.class)
public final class CommonGeneratorBuiltinsFactory {
    /**
     * Returns an immutable list of the three factory singletons in the order send, throw, close;
     * the resume node has no factory here because it exists only in inlined form inside those
     * three.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(SendNodeFactory.getInstance(), ThrowNodeFactory.getInstance(), CloseNodeFactory.getInstance());
    }

    /**
     * Provides only an inline factory, so every use of the resume logic borrows state and
     * reference slots from the node that embeds it.
     */
    @GeneratedBy(CommonGeneratorBuiltins.ResumeGeneratorNode.class)
    static final class ResumeGeneratorNodeGen {

        /**
         * Updater over the cached_state_0_ int inside each CachedData entry: bit 0 is the return
         * profile, bits 1-21 the error profile and bit 22 the raise node, so 23 bits are in use.
         */
        private static final InlineSupport.StateField CACHED_RESUME_GENERATOR_NODE_CACHED_STATE_0_UPDATER = InlineSupport.StateField.create(CachedData.lookup_(), "cached_state_0_");
        /**
         * Updater over generic_state_0_ in GenericData: bits 0-1 the has-frame profile, bit 2 the
         * return profile, bits 3-23 the error profile and bit 24 the raise node.
         */
        private static final InlineSupport.StateField GENERIC_RESUME_GENERATOR_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");

        /**
         * The target must supply a 2-bit state field (bit 0 = cached path active, bit 1 = generic
         * path active) and two Node reference slots, the first holding the head of the CachedData
         * chain and the second the GenericData.
         */
        public static @NeverDefault CommonGeneratorBuiltins.ResumeGeneratorNode inline(@RequiredFields({@RequiredField(bits = 2, value = InlineSupport.StateField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CommonGeneratorBuiltins.ResumeGeneratorNode.class)
        @DenyReplace
        private static final class Inlined extends CommonGeneratorBuiltins.ResumeGeneratorNode implements UnadoptableNode {

            /**
             * Two bits in the host's state int; index 0 of the target's fields.
             */
            private final StateField state_0_;
            /**
             * Head of a singly linked CachedData chain, newest entry first; null until the first
             * cached entry is published and again after the switch to generic.
             */
            private final ReferenceField<CachedData> cached_cache;
            /**
             * Set once when the generic path is installed; never cleared by the code shown.
             */
            private final ReferenceField<GenericData> generic_cache;
            /**
             * The next three profiles keep their state in fields of CachedData, not of the host,
             * because their updaters were built from CachedData's lookup, so each cached call
             * target owns separate profile data; the matching entry is passed to cached in the
             * second argument position.
             */
            private final InlinedBranchProfile cached_returnProfile_;
            private final IsBuiltinObjectProfile cached_errorProfile_;
            private final PRaiseNode.Lazy cached_raiseNode_;
            /**
             * The next four profiles keep their state inside the single GenericData node, in the
             * same way as the cached ones do inside each entry.
             */
            private final InlinedConditionProfile generic_hasFrameProfile_;
            private final InlinedBranchProfile generic_returnProfile_;
            private final IsBuiltinObjectProfile generic_errorProfile_;
            private final PRaiseNode.Lazy generic_raiseNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CommonGeneratorBuiltins.ResumeGeneratorNode.class);
                // Bits 0-1 of the host's inline state, as declared in the RequiredFields of
                // inline.
                this.state_0_ = target.getState(0, 2);
                this.cached_cache = target.getReference(1, CachedData.class);
                this.generic_cache = target.getReference(2, GenericData.class);
                // Wires each inlined helper to its own disjoint bit range in the entry's state int
                // plus its own reference fields; overlapping ranges would let one profile corrupt
                // another, so the offsets must stay in step with the field lists of CachedData and
                // GenericData.
                this.cached_returnProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, new InlinableField[]{CACHED_RESUME_GENERATOR_NODE_CACHED_STATE_0_UPDATER.subUpdater(0, 1)}));
                this.cached_errorProfile_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlinableField[]{CACHED_RESUME_GENERATOR_NODE_CACHED_STATE_0_UPDATER.subUpdater(1, 21), ReferenceField.create(CachedData.lookup_(), "cached_errorProfile__field1_", Node.class), ReferenceField.create(CachedData.lookup_(), "cached_errorProfile__field2_", Node.class), ReferenceField.create(CachedData.lookup_(), "cached_errorProfile__field3_", Node.class)}));
                this.cached_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, new InlinableField[]{CACHED_RESUME_GENERATOR_NODE_CACHED_STATE_0_UPDATER.subUpdater(22, 1), ReferenceField.create(CachedData.lookup_(), "cached_raiseNode__field1_", Node.class)}));
                this.generic_hasFrameProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, new InlinableField[]{GENERIC_RESUME_GENERATOR_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 2)}));
                this.generic_returnProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, new InlinableField[]{GENERIC_RESUME_GENERATOR_NODE_GENERIC_STATE_0_UPDATER.subUpdater(2, 1)}));
                this.generic_errorProfile_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlinableField[]{GENERIC_RESUME_GENERATOR_NODE_GENERIC_STATE_0_UPDATER.subUpdater(3, 21), ReferenceField.create(GenericData.lookup_(), "generic_errorProfile__field1_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_errorProfile__field2_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_errorProfile__field3_", Node.class)}));
                this.generic_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, new InlinableField[]{GENERIC_RESUME_GENERATOR_NODE_GENERIC_STATE_0_UPDATER.subUpdater(24, 1), ReferenceField.create(GenericData.lookup_(), "generic_raiseNode__field1_", Node.class)}));
            }

            /**
             * ExplodeLoop unrolls the chain walk during compilation; the chain is bounded by the
             * call-site inline cache depth, so the unrolled code stays finite.
             */
            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, PGenerator generator, Object arg) {
                // The state is read once so that both bit checks see the same snapshot.
                int generatorState_ = this.state_0_.get(inliningTarget);
                // State 0 means no path has been chosen yet, so control goes straight to
                // specialization.
                if (generatorState_ != 0) {
                    if ((generatorState_ & 0b1) != 0 /* is-active cached(CallTargetInvokeNode) */) {
                        // Walks the chain from the newest entry and runs the first entry whose
                        // call target matches the generator's current one according to
                        // sameCallTarget; if none matches, a new target has appeared and control
                        // falls through.
                        for (CachedData s0_ = this.cached_cache.get(inliningTarget); s0_ != null; s0_ = s0_.next_) {
                            if (sameCallTarget(generator.getCurrentCallTarget(), s0_.call_.getCallTarget())) {
                                return cached(frame, s0_, generator, arg, s0_.call_, cached_returnProfile_, cached_errorProfile_, cached_raiseNode_);
                            }
                        }
                    }
                    // Checked after the cached chain, though in practice both bits are not set
                    // together, because the switch to generic clears bit 0.
                    if ((generatorState_ & 0b10) != 0 /* is-active generic(GenericInvokeNode) */) {
                        GenericData s2_ = this.generic_cache.get(inliningTarget);
                        // The null check covers a reader that sees bit 1 before the GenericData
                        // reference is visible; in that case it falls back to specialization
                        // instead of dereferencing null.
                        if (s2_ != null) {
                            return generic(frame, s2_, generator, arg, generic_hasFrameProfile_, s2_.call_, generic_returnProfile_, generic_errorProfile_, generic_raiseNode_);
                        }
                    }
                }
                // Any miss discards compiled code, since the node is about to change its state and
                // the compiled fast path assumed the old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, generator, arg);
            }

            /**
             * Either adds a cached entry for the generator's current call target or, once generic
             * is active, the chain is full or the direct call does not match, installs the generic
             * path and drops the chain. Example with a maximum depth of 3: a chain C→B→A and a new
             * target D gives count0_ = 3, which fails count0_ < 3, so D is served by the generic
             * path from then on.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, PGenerator generator, Object arg) {
                int generatorState_ = this.state_0_.get(inliningTarget);
                // Kept to detect after the call whether this call moved the node from cached to
                // generic.
                int oldState = generatorState_;
                try {
                    // Once generic is active the cached chain is never rebuilt; the code goes
                    // directly to the generic block.
                    if ((generatorState_ & 0b10) == 0 /* is-not-active generic(GenericInvokeNode) */) {
                        // The loop repeats only when publishing a new head fails because another
                        // thread changed the chain.
                        while (true) {
                            int count0_ = 0;
                            // A volatile read so that entries published concurrently by other
                            // threads are seen.
                            CachedData s0_ = this.cached_cache.getVolatile(inliningTarget);
                            CachedData head = s0_;
                            // count0_ ends as the number of entries walked; on a miss it equals
                            // the chain length, which is then compared against the depth limit.
                            while (s0_ != null && !sameCallTarget(generator.getCurrentCallTarget(), s0_.call_.getCallTarget())) {
                                count0_++;
                                s0_ = s0_.next_;
                            }
                            if (s0_ == null) {
                                // A direct call node is created for the generator's current call
                                // target and adopted by the host before it is checked.
                                CallTargetInvokeNode callNode_ = (CallTargetInvokeNode) inliningTarget.insert((createDirectCall(generator.getCurrentCallTarget())));
                                // A new entry is added only if the direct call node reports the
                                // same target and the chain is still below the depth limit;
                                // otherwise s0_ stays null and the loop breaks to the generic
                                // path.
                                if (sameCallTarget(generator.getCurrentCallTarget(), callNode_.getCallTarget()) && count0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                    // The new entry points at the old head, so publishing it
                                    // prepends it and keeps older entries reachable.
                                    s0_ = inliningTarget.insert(new CachedData(head));
                                    s0_.call_ = s0_.insert(callNode_);
                                    // Publishing with compare-and-set means that if another thread
                                    // prepended an entry meanwhile, this entry is dropped and the
                                    // search repeats against the new chain, so no concurrently
                                    // added entry is lost.
                                    if (!this.cached_cache.compareAndSet(inliningTarget, head, s0_)) {
                                        // the cache changed concurrently, look it up again
                                        continue;
                                    }
                                    // Bit 0 is set only after the entry is reachable from the
                                    // head, so the fast path never sees the bit with an empty
                                    // chain.
                                    generatorState_ = generatorState_ | 0b1 /* add-active cached(CallTargetInvokeNode) */;
                                    this.state_0_.set(inliningTarget, generatorState_);
                                }
                            }
                            // Reached both on a hit during the walk and after a fresh entry was
                            // published.
                            if (s0_ != null) {
                                return cached(frame, s0_, generator, arg, s0_.call_, cached_returnProfile_, cached_errorProfile_, cached_raiseNode_);
                            }
                            // Reached on a miss when no entry could be added; control leaves the
                            // loop for the generic block.
                            break;
                        }
                    }
                    {
                        GenericData s2_ = inliningTarget.insert(new GenericData());
                        // The non-null check fails with a message if GenericInvokeNode.create ever
                        // returns null.
                        Object s2__call__ = s2_.insert((GenericInvokeNode.create()));
                        GenericInvokeNode s2__call_ = Objects.requireNonNull((GenericInvokeNode) s2__call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.call_ = s2__call_;
                        // Orders the write of call_ before the GenericData is published, so a
                        // reader of generic_cache never sees an entry without its call node.
                        VarHandle.storeStoreFence();
                        this.generic_cache.set(inliningTarget, s2_);
                        // Dropping the chain and clearing bit 0 makes the generic node serve every
                        // call target from now on and frees the cached call nodes.
                        this.cached_cache.set(inliningTarget, null);
                        generatorState_ = generatorState_ & 0xfffffffe /* remove-active cached(CallTargetInvokeNode) */;
                        generatorState_ = generatorState_ | 0b10 /* add-active generic(GenericInvokeNode) */;
                        this.state_0_.set(inliningTarget, generatorState_);

                        return generic(frame, s2_, generator, arg, generic_hasFrameProfile_, s2__call_, generic_returnProfile_, generic_errorProfile_, generic_raiseNode_);
                    }
                } finally {
                    // Skipped on the very first specialization, since moving from nothing to a
                    // path is not a polymorphic transition.
                    if (oldState != 0) {
                        this.checkForPolymorphicSpecialize(inliningTarget, oldState);
                    }
                }
            }

            /**
             * Reports polymorphism to the runtime only when this call turned the generic bit from
             * 0 to 1; going from one cached entry to more entries is not reported here.
             */
            private void checkForPolymorphicSpecialize(Node inliningTarget, int oldState_) {
                if ((oldState_ & 0b10) == 0 /* is-not-active-before generic(GenericInvokeNode) */ && (this.state_0_.get(inliningTarget) & 0b10) != 0 /* is-active generic(GenericInvokeNode) */) {
                    inliningTarget.reportPolymorphicSpecialize();
                }
            }

        }

        @GeneratedBy(CommonGeneratorBuiltins.ResumeGeneratorNode.class)
        @DenyReplace
        private static final class CachedData extends Node implements SpecializationDataNode {

            /**
             * Link to the previously newest entry; null on the oldest one.
             */
            @Child CachedData next_;
            /**
             * Bit storage for this entry's return profile, error profile and raise node, laid out
             * by the subUpdater ranges in the inliner's constructor.
             */
            @CompilationFinal @UnsafeAccessedField private int cached_state_0_;
            /**
             * Direct call node bound to the call target this entry matches.
             */
            @Child CallTargetInvokeNode call_;
            /**
             * Reference slots for the inlined error profile and raise node, reached through
             * ReferenceField handles rather than by name.
             */
            @Child @UnsafeAccessedField private Node cached_errorProfile__field1_;
            @Child @UnsafeAccessedField private Node cached_errorProfile__field2_;
            @Child @UnsafeAccessedField private Node cached_errorProfile__field3_;
            @Child @UnsafeAccessedField private Node cached_raiseNode__field1_;

            CachedData(CachedData next_) {
                super();
                this.next_ = next_;
            }

            /**
             * Gives StateField and ReferenceField in the enclosing class access to this class's
             * private fields.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(CommonGeneratorBuiltins.ResumeGeneratorNode.class)
        @DenyReplace
        private static final class GenericData extends Node implements SpecializationDataNode {

            /**
             * Bit storage for the has-frame, return and error profiles and the raise node of the
             * generic path.
             */
            @CompilationFinal @UnsafeAccessedField private int generic_state_0_;
            @Child GenericInvokeNode call_;
            @Child @UnsafeAccessedField private Node generic_errorProfile__field1_;
            @Child @UnsafeAccessedField private Node generic_errorProfile__field2_;
            @Child @UnsafeAccessedField private Node generic_errorProfile__field3_;
            @Child @UnsafeAccessedField private Node generic_raiseNode__field1_;

            GenericData() {
                super();
            }

            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }
    /**
     * Singleton factory for the send node; nodes are created with no arguments.
     */
    @GeneratedBy(CommonGeneratorBuiltins.SendNode.class)
    public static final class SendNodeFactory implements NodeFactory<CommonGeneratorBuiltins.SendNode> {

        private static final SendNodeFactory SEND_NODE_FACTORY_INSTANCE = new SendNodeFactory();

        @GeneratedBy(CommonGeneratorBuiltins.SendNode.class)
        public static final class SendNodeGen extends CommonGeneratorBuiltins.SendNode {

            /**
             * state_0_ layout: bit 0 marks the send specialization active, bits 1-2 belong to the
             * inlined resume node and bit 3 to the inlined raise node.
             */
            private static final InlineSupport.StateField STATE_0_SendNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Both inlined helpers are static and shared by all send nodes; they find their
             * per-node data through this node's fields when it is passed as inliningTarget.
             */
            private static final CommonGeneratorBuiltins.ResumeGeneratorNode INLINED_RESUME_GENERATOR_NODE_ = ResumeGeneratorNodeGen.inline(InlineTarget.create(CommonGeneratorBuiltins.ResumeGeneratorNode.class, new InlinableField[]{STATE_0_SendNode_UPDATER.subUpdater(1, 2), ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field2_", Node.class)}));
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, new InlinableField[]{STATE_0_SendNode_UPDATER.subUpdater(3, 1), ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));

            /**
             * CompilationFinal lets compiled code treat the current bits as constants, which is
             * why every change goes through transferToInterpreterAndInvalidate first.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Reference slots lent to the inlined resume node: the head of its cached chain and
             * its GenericData.
             */
            @Child @UnsafeAccessedField private Node resumeGeneratorNode__field1_;
            @Child @UnsafeAccessedField private Node resumeGeneratorNode__field2_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;

            private SendNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object selfArg0Value, Object sendValue) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 /* is-active send(PGenerator, Object) */ && selfArg0Value instanceof PGenerator) {
                    PGenerator selfArg0Cast0 = (PGenerator) selfArg0Value;
                    {
                        Node inliningTarget = this;
                        return send(frameValue, selfArg0Cast0, sendValue, inliningTarget, INLINED_RESUME_GENERATOR_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArg0Value, sendValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArg0Value, Object sendValue) {
                int state_0 = this.state_0_;
                {
                    // Remains null unless the receiver is a PGenerator, in which case this node
                    // becomes the inlining target.
                    Node inliningTarget = null;
                    if (selfArg0Value instanceof PGenerator) {
                        PGenerator selfArg0Cast0 = (PGenerator) selfArg0Value;
                        inliningTarget = this;
                        // The active bit is set before send runs, so if send throws a Python
                        // exception the node still stays specialized.
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active send(PGenerator, Object) */;
                        return send(frameValue, selfArg0Cast0, sendValue, inliningTarget, INLINED_RESUME_GENERATOR_NODE_, INLINED_RAISE_NODE_);
                    }
                }

                // Any receiver that is not a PGenerator, an integer for example, ends here with
                // the receiver and the sent value attached to the exception.
                throw new UnsupportedSpecializationException(this, null, selfArg0Value, sendValue);
            }

        }

        private SendNodeFactory() {
        }

        @Override
        public Class<CommonGeneratorBuiltins.SendNode> getNodeClass() {
            return CommonGeneratorBuiltins.SendNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two execution arguments, the receiver and the value sent, matching the two Object
            // parameters of execute after the frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature with no parameters, which is why createNode accepts only
            // an empty argument array.
            return List.of(List.of());
        }

        @Override
        public CommonGeneratorBuiltins.SendNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CommonGeneratorBuiltins.SendNode> getInstance() {
            return SEND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CommonGeneratorBuiltins.SendNode create() {
            return new SendNodeGen();
        }

    }
    /**
     * Singleton factory for the throw node; nodes are created with no arguments.
     */
    @GeneratedBy(CommonGeneratorBuiltins.ThrowNode.class)
    public static final class ThrowNodeFactory implements NodeFactory<CommonGeneratorBuiltins.ThrowNode> {

        private static final ThrowNodeFactory THROW_NODE_FACTORY_INSTANCE = new ThrowNodeFactory();

        @GeneratedBy(CommonGeneratorBuiltins.ThrowNode.class)
        public static final class ThrowNodeGen extends CommonGeneratorBuiltins.ThrowNode {

            /**
             * state_0_ layout: bit 0 active, 1-2 has-traceback profile, 3-4 started profile, 5
             * invalid-traceback profile, 6 running profile, 7-8 resume node, 9-13 get-traceback,
             * 14-17 set-traceback, 18-21 set-context, 22 object factory and 23 raise node, 24 bits
             * in all.
             */
            private static final InlineSupport.StateField STATE_0_ThrowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedConditionProfile INLINED_HAS_TB_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, new InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(1, 2)}));
            private static final InlinedConditionProfile INLINED_STARTED_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, new InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(3, 2)}));
            private static final InlinedBranchProfile INLINED_INVALID_TB_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, new InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(5, 1)}));
            private static final InlinedBranchProfile INLINED_RUNNING_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, new InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(6, 1)}));
            private static final CommonGeneratorBuiltins.ResumeGeneratorNode INLINED_RESUME_GENERATOR_NODE_ = ResumeGeneratorNodeGen.inline(InlineTarget.create(CommonGeneratorBuiltins.ResumeGeneratorNode.class, new InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(7, 2), ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field2_", Node.class)}));
            private static final GetTracebackNode INLINED_GET_TRACEBACK_NODE_ = GetTracebackNodeGen.inline(InlineTarget.create(GetTracebackNode.class, new InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(9, 5), ReferenceField.create(MethodHandles.lookup(), "getTracebackNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getTracebackNode__field2_", Node.class)}));
            private static final SetTracebackNode INLINED_SET_TRACEBACK_NODE_ = SetTracebackNodeGen.inline(InlineTarget.create(SetTracebackNode.class, new InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(14, 4), ReferenceField.create(MethodHandles.lookup(), "setTracebackNode__field1_", Node.class)}));
            private static final SetContextNode INLINED_SET_CONTEXT_NODE_ = SetContextNodeGen.inline(InlineTarget.create(SetContextNode.class, new InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(18, 4), ReferenceField.create(MethodHandles.lookup(), "setContextNode__field1_", Node.class)}));
            private static final PythonObjectFactory.Lazy INLINED_FACTORY_ = PythonObjectFactoryNodeGen.LazyNodeGen.inline(InlineTarget.create(PythonObjectFactory.Lazy.class, new InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(22, 1), ReferenceField.create(MethodHandles.lookup(), "factory__field1_", Node.class)}));
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, new InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(23, 1), ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * An ordinary child rather than an inlined one; it is created during specialization
             * and the fast path requires it to be non-null.
             */
            @Child private PrepareExceptionNode prepareExceptionNode_;
            /**
             * Reference slots lent to the inlined helpers, each named after the helper it serves.
             */
            @Child @UnsafeAccessedField private Node resumeGeneratorNode__field1_;
            @Child @UnsafeAccessedField private Node resumeGeneratorNode__field2_;
            @Child @UnsafeAccessedField private Node getTracebackNode__field1_;
            @Child @UnsafeAccessedField private Node getTracebackNode__field2_;
            @Child @UnsafeAccessedField private Node setTracebackNode__field1_;
            @Child @UnsafeAccessedField private Node setContextNode__field1_;
            @Child @UnsafeAccessedField private Node factory__field1_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;

            private ThrowNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object selfArg0Value, Object exceptionTypeArg, Object excValueArg, Object excTbArg) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 /* is-active sendThrow(VirtualFrame, PGenerator, Object, Object, Object) */ && selfArg0Value instanceof PGenerator) {
                    PGenerator selfArg0Cast0 = (PGenerator) selfArg0Value;
                    {
                        PrepareExceptionNode prepareExceptionNode__ = this.prepareExceptionNode_;
                        // Guards against a reader that sees the active bit before the
                        // prepare-exception child is visible; such a reader falls back to
                        // specialization.
                        if (prepareExceptionNode__ != null) {
                            Node inliningTarget = this;
                            return sendThrow(frameValue, selfArg0Cast0, exceptionTypeArg, excValueArg, excTbArg, inliningTarget, INLINED_HAS_TB_PROFILE_, INLINED_STARTED_PROFILE_, INLINED_INVALID_TB_PROFILE_, INLINED_RUNNING_PROFILE_, prepareExceptionNode__, INLINED_RESUME_GENERATOR_NODE_, INLINED_GET_TRACEBACK_NODE_, INLINED_SET_TRACEBACK_NODE_, INLINED_SET_CONTEXT_NODE_, INLINED_FACTORY_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArg0Value, exceptionTypeArg, excValueArg, excTbArg);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArg0Value, Object exceptionTypeArg, Object excValueArg, Object excTbArg) {
                int state_0 = this.state_0_;
                {
                    Node inliningTarget = null;
                    if (selfArg0Value instanceof PGenerator) {
                        PGenerator selfArg0Cast0 = (PGenerator) selfArg0Value;
                        inliningTarget = this;
                        // The child is inserted, so it is adopted by this node, before it is
                        // checked and published.
                        PrepareExceptionNode prepareExceptionNode__ = this.insert((PrepareExceptionNodeGen.create()));
                        prepareExceptionNode__ = Objects.requireNonNull(prepareExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the child's construction before its publication in
                        // prepareExceptionNode_, and that before the active bit, so the fast
                        // path's non-null check sees a complete node.
                        VarHandle.storeStoreFence();
                        this.prepareExceptionNode_ = prepareExceptionNode__;
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active sendThrow(VirtualFrame, PGenerator, Object, Object, Object) */;
                        return sendThrow(frameValue, selfArg0Cast0, exceptionTypeArg, excValueArg, excTbArg, inliningTarget, INLINED_HAS_TB_PROFILE_, INLINED_STARTED_PROFILE_, INLINED_INVALID_TB_PROFILE_, INLINED_RUNNING_PROFILE_, prepareExceptionNode__, INLINED_RESUME_GENERATOR_NODE_, INLINED_GET_TRACEBACK_NODE_, INLINED_SET_TRACEBACK_NODE_, INLINED_SET_CONTEXT_NODE_, INLINED_FACTORY_, INLINED_RAISE_NODE_);
                    }
                }

                // Non-generator receivers are rejected with all four arguments attached.
                throw new UnsupportedSpecializationException(this, null, selfArg0Value, exceptionTypeArg, excValueArg, excTbArg);
            }

        }

        private ThrowNodeFactory() {
        }

        @Override
        public Class<CommonGeneratorBuiltins.ThrowNode> getNodeClass() {
            return CommonGeneratorBuiltins.ThrowNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four execution arguments: receiver, exception type, exception value and traceback.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One parameterless creation signature, matching createNode's zero-argument rule.
            return List.of(List.of());
        }

        @Override
        public CommonGeneratorBuiltins.ThrowNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CommonGeneratorBuiltins.ThrowNode> getInstance() {
            return THROW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CommonGeneratorBuiltins.ThrowNode create() {
            return new ThrowNodeGen();
        }

    }
    /**
     * Singleton factory for the close node; nodes are created with no arguments.
     */
    @GeneratedBy(CommonGeneratorBuiltins.CloseNode.class)
    public static final class CloseNodeFactory implements NodeFactory<CommonGeneratorBuiltins.CloseNode> {

        private static final CloseNodeFactory CLOSE_NODE_FACTORY_INSTANCE = new CloseNodeFactory();

        @GeneratedBy(CommonGeneratorBuiltins.CloseNode.class)
        public static final class CloseNodeGen extends CommonGeneratorBuiltins.CloseNode {

            /**
             * state_0_ layout: bit 0 active, bits 1-21 GeneratorExit profile, 22-23 resume node,
             * 24-25 started profile and 26 raise node.
             */
            private static final InlineSupport.StateField STATE_0_CloseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A second state int is needed because the StopIteration profile also needs 21 bits;
             * with 27 bits already used in state_0_, 27 + 21 = 48 would exceed the 32 bits of one
             * int, so it takes bits 0-20 of state_1_.
             */
            private static final InlineSupport.StateField STATE_1_CloseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final IsBuiltinObjectProfile INLINED_IS_GENERATOR_EXIT_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlinableField[]{STATE_0_CloseNode_UPDATER.subUpdater(1, 21), ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field3_", Node.class)}));
            private static final IsBuiltinObjectProfile INLINED_IS_STOP_ITERATION_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlinableField[]{STATE_1_CloseNode_UPDATER.subUpdater(0, 21), ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field3_", Node.class)}));
            private static final CommonGeneratorBuiltins.ResumeGeneratorNode INLINED_RESUME_GENERATOR_NODE_ = ResumeGeneratorNodeGen.inline(InlineTarget.create(CommonGeneratorBuiltins.ResumeGeneratorNode.class, new InlinableField[]{STATE_0_CloseNode_UPDATER.subUpdater(22, 2), ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field2_", Node.class)}));
            private static final InlinedConditionProfile INLINED_IS_STARTED_PORFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, new InlinableField[]{STATE_0_CloseNode_UPDATER.subUpdater(24, 2)}));
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, new InlinableField[]{STATE_0_CloseNode_UPDATER.subUpdater(26, 1), ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));

            /**
             * Specialization bit and helper bits for everything except the StopIteration profile.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Holds only the StopIteration profile's bits.
             */
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @Child @UnsafeAccessedField private Node isGeneratorExit__field1_;
            @Child @UnsafeAccessedField private Node isGeneratorExit__field2_;
            @Child @UnsafeAccessedField private Node isGeneratorExit__field3_;
            @Child @UnsafeAccessedField private Node isStopIteration__field1_;
            @Child @UnsafeAccessedField private Node isStopIteration__field2_;
            @Child @UnsafeAccessedField private Node isStopIteration__field3_;
            @Child @UnsafeAccessedField private Node resumeGeneratorNode__field1_;
            @Child @UnsafeAccessedField private Node resumeGeneratorNode__field2_;
            /**
             * The object factory is an ordinary child, created when the node specializes, not
             * inlined like the lazy factory in the throw node.
             */
            @Child private PythonObjectFactory factory_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;

            private CloseNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object selfArg0Value) {
                int state_0 = this.state_0_;
                // The fast path requires the active bit, a PGenerator receiver and a published
                // factory child.
                if ((state_0 & 0b1) != 0 /* is-active close(VirtualFrame, PGenerator) */ && selfArg0Value instanceof PGenerator) {
                    PGenerator selfArg0Cast0 = (PGenerator) selfArg0Value;
                    {
                        PythonObjectFactory factory__ = this.factory_;
                        // Protects against seeing the active bit before the factory child is
                        // visible; the miss path then rebuilds and republishes it.
                        if (factory__ != null) {
                            Node inliningTarget = this;
                            return close(frameValue, selfArg0Cast0, inliningTarget, INLINED_IS_GENERATOR_EXIT_, INLINED_IS_STOP_ITERATION_, INLINED_RESUME_GENERATOR_NODE_, INLINED_IS_STARTED_PORFILE_, factory__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArg0Value) {
                int state_0 = this.state_0_;
                {
                    Node inliningTarget = null;
                    if (selfArg0Value instanceof PGenerator) {
                        PGenerator selfArg0Cast0 = (PGenerator) selfArg0Value;
                        inliningTarget = this;
                        // The factory is inserted so that it is adopted by this node, then checked
                        // for null before publication.
                        PythonObjectFactory factory__ = this.insert(PythonObjectFactory.create());
                        factory__ = Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the factory's construction before its write to factory_, so the
                        // fast path never reads a partly built child.
                        VarHandle.storeStoreFence();
                        this.factory_ = factory__;
                        // The active bit is set last, after the child it depends on.
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active close(VirtualFrame, PGenerator) */;
                        return close(frameValue, selfArg0Cast0, inliningTarget, INLINED_IS_GENERATOR_EXIT_, INLINED_IS_STOP_ITERATION_, INLINED_RESUME_GENERATOR_NODE_, INLINED_IS_STARTED_PORFILE_, factory__, INLINED_RAISE_NODE_);
                    }
                }

                // Only the receiver is attached, since close takes no other argument.
                throw new UnsupportedSpecializationException(this, null, selfArg0Value);
            }

        }

        private CloseNodeFactory() {
        }

        @Override
        public Class<CommonGeneratorBuiltins.CloseNode> getNodeClass() {
            return CommonGeneratorBuiltins.CloseNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single execution argument, the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CommonGeneratorBuiltins.CloseNode createNode(Object... arguments) {
            // Only an empty argument array creates a node; anything else is rejected.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CommonGeneratorBuiltins.CloseNode> getInstance() {
            return CLOSE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CommonGeneratorBuiltins.CloseNode create() {
            return new CloseNodeGen();
        }

    }
}
