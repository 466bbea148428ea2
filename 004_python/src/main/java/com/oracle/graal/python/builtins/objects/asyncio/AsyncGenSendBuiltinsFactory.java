/*
 * Supplies the node factories for six builtin operations on PAsyncGenASend receivers (await, next,
 * send, throw, iter and close), together with the node classes those factories create. Each
 * factory is a field-less singleton: it checks the creation arguments and returns a new node. Each
 * node keeps a compilation-final int state whose bit 0b1 records that its single specialization is
 * active. A call that misses the fast-path guard leaves compiled code, caches any child nodes,
 * sets that bit and then calls the inherited operation method. A receiver of any other type ends
 * in UnsupportedSpecializationException. The next node caches a send node from this same file as
 * its child.
 */
package com.oracle.graal.python.builtins.objects.asyncio;

import com.oracle.graal.python.builtins.objects.generator.CommonGeneratorBuiltins;
import com.oracle.graal.python.builtins.objects.generator.CommonGeneratorBuiltinsFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own; callers reach each nested factory through getFactories or through
 * that factory's getInstance.
 */
@GeneratedBy(AsyncGenSendBuiltins.class)
public final class AsyncGenSendBuiltinsFactory {

    /**
     * Returns an immutable List.of of the six shared singletons, in the order await, next, send,
     * throw, iter, close. List.of rejects null elements, and each getInstance returns a static
     * final instance that is built when its class initializes, so the list always contains all
     * six.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(AwaitFactory.getInstance(), NextFactory.getInstance(), SendFactory.getInstance(),
                        ThrowFactory.getInstance(), IterFactory.getInstance(), CloseFactory.getInstance());
    }

    /**
     * Factory to create Await nodes.
     *
     * @see AsyncGenSendBuiltins.Await
     */
    @GeneratedBy(AsyncGenSendBuiltins.Await.class)
    public static final class AwaitFactory implements NodeFactory<AsyncGenSendBuiltins.Await> {

        /**
         * Private, so the static instance below is the only one; callers obtain it through
         * getInstance.
         */
        private AwaitFactory() {
        }

        @Override
        public Class<AsyncGenSendBuiltins.Await> getNodeClass() {
            return AsyncGenSendBuiltins.Await.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry for the single value that execute receives after the frame, the await
            // receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature with no parameters, matching the zero-length check in
            // createNode.
            return List.of(List.of());
        }

        @Override
        public AsyncGenSendBuiltins.Await createNode(Object... arguments) {
            // Any non-empty argument array is rejected because AwaitNodeGen has no constructor
            // parameters; an empty varargs call, createNode(), succeeds.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<AsyncGenSendBuiltins.Await> getInstance() {
            return AwaitFactory.AWAIT_FACTORY_INSTANCE;
        }

        /**
         * Built eagerly and shared. The factory has no fields, so one instance serves every
         * caller.
         */
        private static final AwaitFactory AWAIT_FACTORY_INSTANCE = new AwaitFactory();

        @NeverDefault
        public static AsyncGenSendBuiltins.Await create() {
            return new AwaitNodeGen();
        }

        @GeneratedBy(AsyncGenSendBuiltins.Await.class)
        public static final class AwaitNodeGen extends AsyncGenSendBuiltins.Await {

            /**
             * Bit 0b1 set means the await specialization is active. Because the field is
             * compilation-final, compiled code folds its current value as a constant, so changing
             * it is only valid after that code has been invalidated.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private AwaitNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object agen) {
                int state_0 = state_0_;
                // Fast path. It runs only after the first successful call has set the state, and
                // only for a PAsyncGenASend receiver; a zero state means the node has never
                // specialized.
                if ((state_0 != 0 /* is-active await(PAsyncGenASend) */)
                                && agen instanceof PAsyncGenASend) {
                    PAsyncGenASend agenCast = (PAsyncGenASend) agen;
                    return doAwait(agenCast);
                }
                // Reaching this line means either the first call or a receiver of the wrong type.
                // Compiled code is discarded before the state is written, so no compiled version
                // keeps running on the old constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(agen);
            }

            private Object executeAndSpecialize(Object agen) {
                int state_0 = state_0_;
                if (agen instanceof PAsyncGenASend) {
                    PAsyncGenASend agenCast = (PAsyncGenASend) agen;
                    // Worked case: a state of 0 becomes 0 | 0b1 = 1. Every later call with a
                    // PAsyncGenASend then passes the guard above and never comes back here.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active await(PAsyncGenASend) */;
                    return doAwait(agenCast);
                }
                // Any other receiver, null included, fails the instanceof test and has no matching
                // specialization. No child nodes are reported because the receiver is passed in by
                // the caller.
                throw new UnsupportedSpecializationException(this, null, agen);
            }

        }
    }

    /**
     * Factory to create Next nodes.
     *
     * @see AsyncGenSendBuiltins.Next
     */
    @GeneratedBy(AsyncGenSendBuiltins.Next.class)
    public static final class NextFactory implements NodeFactory<AsyncGenSendBuiltins.Next> {

        private NextFactory() {
        }

        @Override
        public Class<AsyncGenSendBuiltins.Next> getNodeClass() {
            return AsyncGenSendBuiltins.Next.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry for the receiver that follows the frame in execute.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AsyncGenSendBuiltins.Next createNode(Object... arguments) {
            // Only the empty argument form is valid; the node has no constructor parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<AsyncGenSendBuiltins.Next> getInstance() {
            return NextFactory.NEXT_FACTORY_INSTANCE;
        }

        /**
         * Shared instance; the factory holds no state.
         */
        private static final NextFactory NEXT_FACTORY_INSTANCE = new NextFactory();

        @NeverDefault
        public static AsyncGenSendBuiltins.Next create() {
            return new NextNodeGen();
        }

        @GeneratedBy(AsyncGenSendBuiltins.Next.class)
        public static final class NextNodeGen extends AsyncGenSendBuiltins.Next {

            /**
             * Bit 0b1 marks the next specialization active. It is set only after send_ has been
             * published, so a set bit implies the cached child is present.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cached send child. It is null until the first specialization, then created once and
             * reused on every later call.
             */
            @Node.Child private AsyncGenSendBuiltins.Send send_;

            private NextNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object agen) {
                int state_0 = state_0_;
                // Both the state bit and the receiver type must match before the cached child is
                // read.
                if ((state_0 != 0 /* is-active next(VirtualFrame, PAsyncGenASend, Send) */)
                                && agen instanceof PAsyncGenASend) {
                    PAsyncGenASend agenCast = (PAsyncGenASend) agen;
                    AsyncGenSendBuiltins.Send sendValue = this.send_;
                    // The non-null check keeps the fast path from using the child if its store is
                    // not yet visible; in that case control falls through to the slow path.
                    if (sendValue != null) {
                        return next(frameValue, agenCast, sendValue);
                    }
                }
                // A miss invalidates compiled code before the slow path writes to send_ or the
                // state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, agen);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object agen) {
                int state_0 = state_0_;
                if (agen instanceof PAsyncGenASend) {
                    PAsyncGenASend agenCast = (PAsyncGenASend) agen;
                    // insert adopts the new send node as a child of this node, so it becomes part
                    // of this node's tree rather than a free-standing node.
                    AsyncGenSendBuiltins.Send sendValue = this.insert((SendFactory.create()));
                    // SendFactory.create is marked @NeverDefault, so this check only enforces that
                    // contract; it is not expected to fire.
                    sendValue = Objects.requireNonNull(sendValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The store-store fence keeps the writes that construct the child ahead of the
                    // store that publishes it. A thread that then reads send_ sees a fully built
                    // node.
                    VarHandle.storeStoreFence();
                    this.send_ = sendValue;
                    // The state bit is written after send_. This order is what makes the fast-path
                    // null check sufficient: a set bit is never observed with an unpublished
                    // child.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active next(VirtualFrame, PAsyncGenASend, Send) */;
                    // The frame and the cached send node are handed to the inherited next method.
                    return next(frameValue, agenCast, sendValue);
                }
                // Receivers that are not PAsyncGenASend end here; no child nodes supplied the
                // value.
                throw new UnsupportedSpecializationException(this, null, agen);
            }

        }
    }

    /**
     * Factory to create Send nodes.
     *
     * @see AsyncGenSendBuiltins.Send
     */
    @GeneratedBy(AsyncGenSendBuiltins.Send.class)
    public static final class SendFactory implements NodeFactory<AsyncGenSendBuiltins.Send> {

        private SendFactory() {
        }

        @Override
        public Class<AsyncGenSendBuiltins.Send> getNodeClass() {
            return AsyncGenSendBuiltins.Send.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the receiver and the value being sent, both following the frame in
            // execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One parameterless creation signature; createNode accepts only an empty argument
            // list.
            return List.of(List.of());
        }

        @Override
        public AsyncGenSendBuiltins.Send createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<AsyncGenSendBuiltins.Send> getInstance() {
            return SendFactory.SEND_FACTORY_INSTANCE;
        }

        /**
         * Shared instance; the factory has no fields.
         */
        private static final SendFactory SEND_FACTORY_INSTANCE = new SendFactory();

        /**
         * Also used by NextNodeGen to build its cached child, so each next node owns a separate
         * send node.
         */
        @NeverDefault
        public static AsyncGenSendBuiltins.Send create() {
            return new SendNodeGen();
        }

        @GeneratedBy(AsyncGenSendBuiltins.Send.class)
        public static final class SendNodeGen extends AsyncGenSendBuiltins.Send {

            /**
             * Updaters over the three int state fields, looked up by field name. state_0_ holds
             * the specialization bit plus the first profile's bits; state_1_ and state_2_ are each
             * given to one profile.
             */
            private static final InlineSupport.StateField STATE_0_Send_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_Send_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_Send_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The stop-iteration profile is inlined into this node. Its state occupies 21 bits of
             * state_0_ starting at offset 1 (bits 1 through 21), which leaves bit 0 for the
             * specialization flag. Its three child nodes live in the isStopIteration__field
             * fields. The field names are resolved as strings, so renaming a field breaks this
             * lookup when the class initializes.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_STOP_ITERATION_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                            SendNodeGen.STATE_0_Send_UPDATER.subUpdater(1, 21),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field3_", Node.class)));
            /**
             * This profile takes bits 0 through 20 of state_1_. It can start at bit 0 because
             * state_1_ carries no specialization flag. It also uses the three isGenExit__field
             * reference fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_GEN_EXIT_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                            SendNodeGen.STATE_1_Send_UPDATER.subUpdater(0, 21),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGenExit__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGenExit__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGenExit__field3_", Node.class)));
            /**
             * The exact-type profile takes bits 0 through 20 of state_2_ and needs only two
             * reference fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectExactProfile INLINED_IS_ASYNC_GEN_WRAPPED_VALUE_ = BuiltinClassProfilesFactory.IsBuiltinObjectExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class,
                            SendNodeGen.STATE_2_Send_UPDATER.subUpdater(0, 21),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAsyncGenWrappedValue__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAsyncGenWrappedValue__field2_", Node.class)));
            /**
             * Read directly by execute and written through the updaters by the inlined profiles,
             * which is why the field is marked unsafe-accessed. It is compilation-final, so
             * compiled code folds whatever bits it holds.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Each of the three raise sites passed to send gets its own cached PRaiseNode. All of
             * them are created together on the first specialization.
             */
            @Node.Child private PRaiseNode raiseReuse_;
            @Node.Child private PRaiseNode raiseAlreadyRunning_;
            /**
             * Shared generator send operation that the inherited send method receives as a cached
             * child.
             */
            @Node.Child private CommonGeneratorBuiltins.SendNode send_;
            /**
             * Storage owned by the inlined stop-iteration profile and written only through
             * INLINED_IS_STOP_ITERATION_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isStopIteration__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isStopIteration__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isStopIteration__field3_;
            /**
             * Storage owned by the INLINED_IS_GEN_EXIT_ profile.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isGenExit__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isGenExit__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isGenExit__field3_;
            /**
             * Storage owned by the exact-type profile INLINED_IS_ASYNC_GEN_WRAPPED_VALUE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isAsyncGenWrappedValue__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isAsyncGenWrappedValue__field2_;
            @Node.Child private PRaiseNode raiseStopIteration_;

            private SendNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object self, Object arg) {
                int state_0 = state_0_;
                // The guard masks bit 0 instead of comparing the whole word with zero, because the
                // stop-iteration profile may already have set bits 1 through 21. A word such as
                // 0b110 is therefore still inactive.
                if (((state_0 & 0b1) != 0 /* is-active send(VirtualFrame, PAsyncGenASend, Object, Node, PRaiseNode, PRaiseNode, SendNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile, IsBuiltinObjectExactProfile, PRaiseNode) */)
                                && self instanceof PAsyncGenASend) {
                    PAsyncGenASend selfCast = (PAsyncGenASend) self;
                    PRaiseNode raiseReuseValue = this.raiseReuse_;
                    if (raiseReuseValue != null) {
                        PRaiseNode raiseAlreadyRunningValue = this.raiseAlreadyRunning_;
                        if (raiseAlreadyRunningValue != null) {
                            CommonGeneratorBuiltins.SendNode sendValue = this.send_;
                            if (sendValue != null) {
                                PRaiseNode raiseStopIterationValue = this.raiseStopIteration_;
                                if (raiseStopIterationValue != null) {
                                    // The node itself is the inlining target. The inlined profiles
                                    // read and write their state and children through this node's
                                    // fields.
                                    Node inliningTarget = this;
                                    // The profile constants are static and shared by every
                                    // SendNodeGen; per-node state comes only through
                                    // inliningTarget.
                                    return send(frameValue, selfCast, arg, inliningTarget, raiseReuseValue, raiseAlreadyRunningValue, sendValue, INLINED_IS_STOP_ITERATION_, INLINED_IS_GEN_EXIT_,
                                                    INLINED_IS_ASYNC_GEN_WRAPPED_VALUE_, raiseStopIterationValue);
                                }
                            }
                        }
                    }
                }
                // A miss, caused by the wrong receiver type or a child that is not yet visible,
                // invalidates compiled code before anything is rewritten.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, arg);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object arg) {
                int state_0 = state_0_;
                // Stays null on the failing path; it is only assigned and used once the type check
                // has passed.
                Node inliningTarget = null;
                if (self instanceof PAsyncGenASend) {
                    PAsyncGenASend selfCast = (PAsyncGenASend) self;
                    inliningTarget = this;
                    // The four cached children are created, adopted, null-checked and published
                    // one after another, each behind its own fence. The state bit comes last, so
                    // the fast path never sees the bit set while any of the four is missing.
                    PRaiseNode raiseReuseValue = this.insert((PRaiseNode.create()));
                    raiseReuseValue = Objects.requireNonNull(raiseReuseValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.raiseReuse_ = raiseReuseValue;
                    PRaiseNode raiseAlreadyRunningValue = this.insert((PRaiseNode.create()));
                    raiseAlreadyRunningValue = Objects.requireNonNull(raiseAlreadyRunningValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.raiseAlreadyRunning_ = raiseAlreadyRunningValue;
                    CommonGeneratorBuiltins.SendNode sendValue = this.insert((CommonGeneratorBuiltinsFactory.SendNodeFactory.create()));
                    sendValue = Objects.requireNonNull(sendValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.send_ = sendValue;
                    PRaiseNode raiseStopIterationValue = this.insert((PRaiseNode.create()));
                    raiseStopIterationValue = Objects.requireNonNull(raiseStopIterationValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.raiseStopIteration_ = raiseStopIterationValue;
                    // OR-ing keeps any profile bits already held in positions 1 to 21. For
                    // example, a state of 0b110 becomes 0b111, not 0b1.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active send(VirtualFrame, PAsyncGenASend, Object, Node, PRaiseNode, PRaiseNode, SendNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile, IsBuiltinObjectExactProfile, PRaiseNode) */;
                    return send(frameValue, selfCast, arg, inliningTarget, raiseReuseValue, raiseAlreadyRunningValue, sendValue, INLINED_IS_STOP_ITERATION_, INLINED_IS_GEN_EXIT_,
                                    INLINED_IS_ASYNC_GEN_WRAPPED_VALUE_, raiseStopIterationValue);
                }
                // Both values are reported because execute takes two. The null node array reflects
                // that they were passed in, not read by child nodes.
                throw new UnsupportedSpecializationException(this, null, self, arg);
            }

        }
    }

    /**
     * Factory to create Throw nodes.
     *
     * @see AsyncGenSendBuiltins.Throw
     */
    @GeneratedBy(AsyncGenSendBuiltins.Throw.class)
    public static final class ThrowFactory implements NodeFactory<AsyncGenSendBuiltins.Throw> {

        private ThrowFactory() {
        }

        @Override
        public Class<AsyncGenSendBuiltins.Throw> getNodeClass() {
            return AsyncGenSendBuiltins.Throw.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four reader nodes, one each for the receiver, typ, value and tb, in that order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only creation signature takes one array of argument readers.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public AsyncGenSendBuiltins.Throw createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be null or a ReadArgumentNode array. A
            // null array yields a node whose four reader children are all null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<AsyncGenSendBuiltins.Throw> getInstance() {
            return ThrowFactory.THROW_FACTORY_INSTANCE;
        }

        private static final ThrowFactory THROW_FACTORY_INSTANCE = new ThrowFactory();

        @NeverDefault
        public static AsyncGenSendBuiltins.Throw create(ReadArgumentNode[] arguments) {
            // The array is passed straight to the constructor, which copies its first four
            // elements into child fields.
            return new ThrowNodeGen(arguments);
        }

        @GeneratedBy(AsyncGenSendBuiltins.Throw.class)
        public static final class ThrowNodeGen extends AsyncGenSendBuiltins.Throw {

            private static final InlineSupport.StateField STATE_0_Throw_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_Throw_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_Throw_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Same layout as in SendNodeGen: bits 1 through 21 of state_0_, because bit 0 is the
             * specialization flag, plus three named reference fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_STOP_ITERATION_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                            ThrowNodeGen.STATE_0_Throw_UPDATER.subUpdater(1, 21),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field3_", Node.class)));
            /**
             * Bits 0 through 20 of state_1_ and the three isGeneratorExit__field fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_GENERATOR_EXIT_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                            ThrowNodeGen.STATE_1_Throw_UPDATER.subUpdater(0, 21),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field3_", Node.class)));
            /**
             * Bits 0 through 20 of state_2_ and the two isAGWrappedValue__field fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectExactProfile INLINED_IS_AG_WRAPPED_VALUE_ = BuiltinClassProfilesFactory.IsBuiltinObjectExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class,
                            ThrowNodeGen.STATE_2_Throw_UPDATER.subUpdater(0, 21),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAGWrappedValue__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAGWrappedValue__field2_", Node.class)));
            /**
             * Reader children used only by the frame-reading execute overload; they stay null when
             * the creation array is null or too short.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            /**
             * Bit 0 flags the doThrow specialization; bits 1 through 21 belong to the
             * stop-iteration profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Created on the first specialization, together with throwNode_ and
             * raiseStopIteration_.
             */
            @Node.Child private PRaiseNode raiseReuse_;
            @Node.Child private CommonGeneratorBuiltins.ThrowNode throwNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isStopIteration__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isStopIteration__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isStopIteration__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isGeneratorExit__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isGeneratorExit__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isGeneratorExit__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isAGWrappedValue__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isAGWrappedValue__field2_;
            @Node.Child private PRaiseNode raiseStopIteration_;

            private ThrowNodeGen(ReadArgumentNode[] arguments) {
                // Arrays shorter than four leave the missing readers null, and elements past the
                // fourth are ignored. For example, a two-element array fills only arguments0_ and
                // arguments1_.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue, PAsyncGenASend arguments0Value, Object typ, Object value, Object tb) {
                int state_0 = state_0_;
                if (((state_0 & 0b1) != 0 /* is-active doThrow(VirtualFrame, PAsyncGenASend, Object, Object, Object, Node, PRaiseNode, ThrowNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile, IsBuiltinObjectExactProfile, PRaiseNode) */)) {
                    PRaiseNode raiseReuseValue = this.raiseReuse_;
                    if (raiseReuseValue != null) {
                        CommonGeneratorBuiltins.ThrowNode throwNodeValue = this.throwNode_;
                        if (throwNodeValue != null) {
                            PRaiseNode raiseStopIterationValue = this.raiseStopIteration_;
                            if (raiseStopIterationValue != null) {
                                Node inliningTarget = this;
                                return doThrow(frameValue, arguments0Value, typ, value, tb, inliningTarget, raiseReuseValue, throwNodeValue, INLINED_IS_STOP_ITERATION_, INLINED_IS_GENERATOR_EXIT_,
                                                INLINED_IS_AG_WRAPPED_VALUE_, raiseStopIterationValue);
                            }
                        }
                    }
                }
                // A null receiver still reaches this point when the state is unset. It then fails
                // the instanceof test in executeAndSpecialize and ends in
                // UnsupportedSpecializationException.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value, typ, value, tb);
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All four readers run before the state is examined, so each argument is evaluated
                // exactly once on both paths. The slow path receives these values rather than
                // reading them again.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value = this.arguments1_.execute(frameValue);
                Object arguments2Value = this.arguments2_.execute(frameValue);
                Object arguments3Value = this.arguments3_.execute(frameValue);
                // Unlike the typed overload, this receiver is an Object read from the frame, so it
                // must also pass the instanceof test.
                if ((((state_0 & 0b1) != 0 /* is-active doThrow(VirtualFrame, PAsyncGenASend, Object, Object, Object, Node, PRaiseNode, ThrowNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile, IsBuiltinObjectExactProfile, PRaiseNode) */))
                                && (arguments0Value_ instanceof PAsyncGenASend)) {
                    PAsyncGenASend arguments0Value_cast = (PAsyncGenASend) arguments0Value_;
                    PRaiseNode raiseReuseValue = this.raiseReuse_;
                    if (raiseReuseValue != null) {
                        CommonGeneratorBuiltins.ThrowNode throwNodeValue = this.throwNode_;
                        if (throwNodeValue != null) {
                            PRaiseNode raiseStopIterationValue = this.raiseStopIteration_;
                            if (raiseStopIterationValue != null) {
                                Node inliningTarget = this;
                                return doThrow(frameValue, arguments0Value_cast, arguments1Value, arguments2Value, arguments3Value, inliningTarget, raiseReuseValue, throwNodeValue, INLINED_IS_STOP_ITERATION_,
                                                INLINED_IS_GENERATOR_EXIT_, INLINED_IS_AG_WRAPPED_VALUE_, raiseStopIterationValue);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The already-read values are passed on, so the readers are not run a second time.
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object typ, Object value, Object tb) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (arguments0Value instanceof PAsyncGenASend) {
                    PAsyncGenASend arguments0Value_cast = (PAsyncGenASend) arguments0Value;
                    inliningTarget = this;
                    // Three children are created, adopted, checked and published in a fixed order,
                    // each behind a fence. The state bit is set only after all three are stored,
                    // matching the nested null checks on the fast path.
                    PRaiseNode raiseReuseValue = this.insert((PRaiseNode.create()));
                    raiseReuseValue = Objects.requireNonNull(raiseReuseValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.raiseReuse_ = raiseReuseValue;
                    CommonGeneratorBuiltins.ThrowNode throwNodeValue = this.insert((CommonGeneratorBuiltinsFactory.ThrowNodeFactory.create()));
                    throwNodeValue = Objects.requireNonNull(throwNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.throwNode_ = throwNodeValue;
                    PRaiseNode raiseStopIterationValue = this.insert((PRaiseNode.create()));
                    raiseStopIterationValue = Objects.requireNonNull(raiseStopIterationValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.raiseStopIteration_ = raiseStopIterationValue;
                    // OR-ing keeps any stop-iteration profile bits already present above bit 0.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doThrow(VirtualFrame, PAsyncGenASend, Object, Object, Object, Node, PRaiseNode, ThrowNode, IsBuiltinObjectProfile, IsBuiltinObjectProfile, IsBuiltinObjectExactProfile, PRaiseNode) */;
                    return doThrow(frameValue, arguments0Value_cast, typ, value, tb, inliningTarget, raiseReuseValue, throwNodeValue, INLINED_IS_STOP_ITERATION_, INLINED_IS_GENERATOR_EXIT_,
                                    INLINED_IS_AG_WRAPPED_VALUE_, raiseStopIterationValue);
                }
                // The reader children are reported alongside the four values so the exception can
                // relate each value to the node that produced it.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, arguments0Value, typ, value, tb);
            }

        }
    }

    /**
     * Factory to create Iter nodes.
     *
     * @see AsyncGenSendBuiltins.Iter
     */
    @GeneratedBy(AsyncGenSendBuiltins.Iter.class)
    public static final class IterFactory implements NodeFactory<AsyncGenSendBuiltins.Iter> {

        private IterFactory() {
        }

        @Override
        public Class<AsyncGenSendBuiltins.Iter> getNodeClass() {
            return AsyncGenSendBuiltins.Iter.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry for the receiver following the frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AsyncGenSendBuiltins.Iter createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<AsyncGenSendBuiltins.Iter> getInstance() {
            return IterFactory.ITER_FACTORY_INSTANCE;
        }

        /**
         * Shared field-less instance.
         */
        private static final IterFactory ITER_FACTORY_INSTANCE = new IterFactory();

        @NeverDefault
        public static AsyncGenSendBuiltins.Iter create() {
            return new IterNodeGen();
        }

        @GeneratedBy(AsyncGenSendBuiltins.Iter.class)
        public static final class IterNodeGen extends AsyncGenSendBuiltins.Iter {

            /**
             * Bit 0b1 marks the iter specialization active; zero means the node has not yet run
             * successfully.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private IterNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object agen) {
                int state_0 = state_0_;
                // Any nonzero state together with a PAsyncGenASend receiver takes the fast path.
                if ((state_0 != 0 /* is-active iter(PAsyncGenASend) */)
                                && agen instanceof PAsyncGenASend) {
                    PAsyncGenASend agenCast = (PAsyncGenASend) agen;
                    return iter(agenCast);
                }
                // A miss invalidates compiled code before the slow path changes the state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(agen);
            }

            private Object executeAndSpecialize(Object agen) {
                int state_0 = state_0_;
                if (agen instanceof PAsyncGenASend) {
                    PAsyncGenASend agenCast = (PAsyncGenASend) agen;
                    // For example, state 0 becomes 1, after which matching calls stay on the fast
                    // path.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active iter(PAsyncGenASend) */;
                    return iter(agenCast);
                }
                // Other receiver types, including null, have no specialization.
                throw new UnsupportedSpecializationException(this, null, agen);
            }

        }
    }

    /**
     * Factory to create Close nodes.
     *
     * @see AsyncGenSendBuiltins.Close
     */
    @GeneratedBy(AsyncGenSendBuiltins.Close.class)
    public static final class CloseFactory implements NodeFactory<AsyncGenSendBuiltins.Close> {

        private CloseFactory() {
        }

        @Override
        public Class<AsyncGenSendBuiltins.Close> getNodeClass() {
            return AsyncGenSendBuiltins.Close.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry for the receiver following the frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AsyncGenSendBuiltins.Close createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<AsyncGenSendBuiltins.Close> getInstance() {
            return CloseFactory.CLOSE_FACTORY_INSTANCE;
        }

        /**
         * Shared field-less instance.
         */
        private static final CloseFactory CLOSE_FACTORY_INSTANCE = new CloseFactory();

        @NeverDefault
        public static AsyncGenSendBuiltins.Close create() {
            return new CloseNodeGen();
        }

        @GeneratedBy(AsyncGenSendBuiltins.Close.class)
        public static final class CloseNodeGen extends AsyncGenSendBuiltins.Close {

            /**
             * Bit 0b1 marks the close specialization active; compilation-final, so setting it
             * requires the invalidation done before the slow path.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private CloseNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object agen) {
                int state_0 = state_0_;
                // A nonzero state together with a PAsyncGenASend receiver goes straight to the
                // inherited close method.
                if ((state_0 != 0 /* is-active close(PAsyncGenASend) */)
                                && agen instanceof PAsyncGenASend) {
                    PAsyncGenASend agenCast = (PAsyncGenASend) agen;
                    return close(agenCast);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached on the first call or when the receiver type does not match.
                return executeAndSpecialize(agen);
            }

            private Object executeAndSpecialize(Object agen) {
                int state_0 = state_0_;
                if (agen instanceof PAsyncGenASend) {
                    PAsyncGenASend agenCast = (PAsyncGenASend) agen;
                    // State 0 becomes 0 | 0b1 = 1. No child nodes are needed, so the bit is the
                    // only thing this path records.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active close(PAsyncGenASend) */;
                    return close(agenCast);
                }
                // A receiver of any other type, null included, is reported with no supplying child
                // nodes.
                throw new UnsupportedSpecializationException(this, null, agen);
            }

        }
    }
}
