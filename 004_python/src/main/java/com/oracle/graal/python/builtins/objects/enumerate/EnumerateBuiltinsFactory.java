/*
 * Provides the node factories and self-specializing nodes behind four enumerate builtins: next,
 * iter, reduce and class subscription. Each node keeps an int state whose bit 0 records that its
 * one specialization is active. execute tests that bit, the receiver type and any cached children;
 * on a miss it drops to the interpreter and calls executeAndSpecialize. executeAndSpecialize
 * creates and inserts the children, sets the bit and delegates to a static method on the matching
 * EnumerateBuiltins class. getFactories exposes the four factory singletons, and each builds nodes
 * only when given no arguments.
 */
package com.oracle.graal.python.builtins.objects.enumerate;

import com.oracle.graal.python.builtins.objects.enumerate.EnumerateBuiltins.ClassGetItemNode;
import com.oracle.graal.python.builtins.objects.enumerate.EnumerateBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.enumerate.EnumerateBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.enumerate.EnumerateBuiltins.ReduceNode;
import com.oracle.graal.python.lib.GetNextNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one nested factory per builtin and holds no state of its own; all members are static.
 */
@GeneratedBy(EnumerateBuiltins.class)
public final class EnumerateBuiltinsFactory {

    /**
     * Stateless factory for NextNode, shared through the single static instance returned by
     * getInstance.
     */
    @GeneratedBy(EnumerateBuiltins.NextNode.class)
    @SuppressWarnings({"unused", "cast"})
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        // Caches a GetNextNode and a PythonObjectFactory after the first call with a PEnumerate,
        // then forwards each call to NextNode.doNext.
        @GeneratedBy(EnumerateBuiltins.NextNode.class)
        @SuppressWarnings("unused")
        public static final class NextNodeGen extends NextNode {

            /**
             * Gives inlined helpers access to bit ranges of this node's state field through a
             * method-handle lookup, so they need no int fields of their own.
             */
            private static final InlineSupport.StateField STATE_NEXT_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            /**
             * The condition profile owns bits 1 and 2 of state (offset 1, length 2), leaving bit 0
             * free for the specialization flag; doNext receives the profile as a parameter.
             */
            private static final InlinedConditionProfile INLINED_BIG_INT_INDEX_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,NextNodeGen.STATE_NEXT_NODE_UPDATER.subUpdater(1, 2)));

            /**
             * Bit 0 marks doNext active and bits 1-2 belong to the inlined profile;
             * CompilationFinal lets compiled code treat the value as a constant, so changing it
             * requires invalidation.
             */
            private @CompilationFinal @UnsafeAccessedField int state;

            /**
             * Null until the first specialization stores it; the fast path checks for null before
             * using it.
             */
            @Child private GetNextNode next;
            @Child private PythonObjectFactory factory;

            /**
             * Private so that instances come only from create().
             */
            private NextNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue,
                            Object selfObject) {
                // Read once into a local so the bit test and later work see one snapshot of the
                // state.
                int state_ = state;
                if ((state_ & 0b1) != 0 /* is-active doNext(PEnumerate, Node, InlinedConditionProfile, GetNextNode, PythonObjectFactory) */ && selfObject instanceof PEnumerate) {
                    PEnumerate selfValue = (PEnumerate) selfObject;
                    // Even with bit 0 set, the fast path runs only when both children are present;
                    // otherwise control falls through to the slow path.
                    if (next != null && factory != null) {
                        // The node itself is the inlining target, so the profile reads and writes
                        // its bits in this node's state field.
                        Node inliningTarget = this;
                        return NextNode.doNext(frameValue, selfValue, inliningTarget, INLINED_BIG_INT_INDEX_PROFILE, next, factory);
                    }
                }
                // Any miss (bit clear, receiver not a PEnumerate, or a child missing) leaves
                // compiled code and invalidates it before the node is rewritten.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue,selfObject);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object selfObject) {
                int state_ = state;
                Node inliningTarget = null;
                if (selfObject instanceof PEnumerate) {
                    PEnumerate selfValue = (PEnumerate) selfObject;
                    inliningTarget = this;
                    {
                        // insert adopts the new child into this node's tree before it is published
                        // in the field.
                        GetNextNode nextNode__ = (GetNextNode) (GetNextNode.create());
                        nextNode__ = super.insert(nextNode__);
                        // A null cache value could not be told apart from an empty field, so a
                        // null result fails here at once.
                        Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the child's construction before the field write, so a thread that
                        // sees the field also sees a fully built node.
                        VarHandle.storeStoreFence();
                        next = nextNode__;
                        PythonObjectFactory factory__ = (PythonObjectFactory) (PythonObjectFactory.create());
                        factory__ = super.insert(factory__);
                        Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        factory = factory__;
                        // The bit is set only after both children are stored, which lets the fast
                        // path rely on a set bit plus the null checks.
                        state_ = state_ | 0b1 /* add-active doNext(PEnumerate, Node, InlinedConditionProfile, GetNextNode, PythonObjectFactory) */;
                        state = state_;
                        // Passes the local copies rather than reading the fields again.
                        return NextNode.doNext(frameValue, selfValue, inliningTarget, INLINED_BIG_INT_INDEX_PROFILE, nextNode__, factory__);
                    }
                }
                // A receiver of any other type, such as an int, matches no specialization and
                // reports itself as the unsupported value.
                throw new UnsupportedSpecializationException(this, null, selfObject);
            }

        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One execution child, for the self operand.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single create signature that takes no arguments.
            return List.of(List.of());
        }

        @Override
        public NextNode createNode(Object... arguments) {
            // Any argument is rejected, because inputs arrive at execute time rather than at
            // construction.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        // NeverDefault tells callers that cache this result that it is never null.
        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

    }

    @GeneratedBy(EnumerateBuiltins.IterNode.class)
    @SuppressWarnings({"unused", "cast"})
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        // Has no cached children; bit 0 of state only records that doGeneric has been reached.
        @GeneratedBy(EnumerateBuiltins.IterNode.class)
        @SuppressWarnings("unused")
        public static final class IterNodeGen extends IterNode {

            private @CompilationFinal int state;

            private IterNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue,
                            Object selfObject) {
                int state_ = state;
                // Once bit 0 is set, a PEnumerate goes straight to doGeneric; there are no
                // children to check.
                if ((state_ & 0b1) != 0 /* is-active doGeneric(PEnumerate) */ && selfObject instanceof PEnumerate) {
                    PEnumerate selfValue = (PEnumerate) selfObject;
                    return IterNode.doGeneric(selfValue);
                }
                // Reached on the first call or for a non-PEnumerate receiver; compiled code is
                // discarded before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfObject);
            }

            private Object executeAndSpecialize(Object selfObject) {
                int state_ = state;
                if (selfObject instanceof PEnumerate) {
                    PEnumerate selfValue = (PEnumerate) selfObject;
                    // No child is stored here, so no fence is needed before the bit is set.
                    state_ = state_ | 0b1 /* add-active doGeneric(PEnumerate) */;
                    state = state_;
                    return IterNode.doGeneric(selfValue);
                }
                // Only PEnumerate receivers are supported; any other value fails here.
                throw new UnsupportedSpecializationException(this, null, selfObject);
            }

        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One execution child, for the self operand.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            // Only an empty argument list builds a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        // Returns a fresh, unadopted node each time; the caller inserts it into a tree.
        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

    }

    @GeneratedBy(EnumerateBuiltins.ReduceNode.class)
    @SuppressWarnings({"unused", "cast"})
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        // Uses three inlined helpers packed into one state int plus a cached PythonObjectFactory,
        // and forwards to ReduceNode.reduce.
        @GeneratedBy(EnumerateBuiltins.ReduceNode.class)
        @SuppressWarnings("unused")
        public static final class ReduceNodeGen extends ReduceNode {

            private static final InlineSupport.StateField STATE_REDUCE_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            /**
             * Same layout as in NextNodeGen: the profile occupies bits 1 and 2 of state.
             */
            private static final InlinedConditionProfile INLINED_BIG_INT_INDEX_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,ReduceNodeGen.STATE_REDUCE_NODE_UPDATER.subUpdater(1, 2)));

            /**
             * The inlined GetClassNode takes bits 3 through 18 (offset 3, length 16) and stores
             * its child nodes in classNode1 and classNode2, so the flag, the profile and the class
             * lookup share one int without overlap.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,ReduceNodeGen.STATE_REDUCE_NODE_UPDATER.subUpdater(3, 16),InlineSupport.ReferenceField.create(MethodHandles.lookup(), "classNode1", Node.class),InlineSupport.ReferenceField.create(MethodHandles.lookup(), "classNode2", Node.class)));

            /**
             * Bit 0 flags reduce as active; higher bits belong to the inlined profile and class
             * lookup and must not be overwritten by this node.
             */
            private @CompilationFinal @UnsafeAccessedField int state;

            /**
             * Written and read only by the inlined GetClassNode through a reference-field handle;
             * this class never touches it directly.
             */
            @Child @UnsafeAccessedField private Node classNode1;

            @Child @UnsafeAccessedField private Node classNode2;

            /**
             * Published on the first PEnumerate call and checked for null on the fast path.
             */
            @Child private PythonObjectFactory factory;

            private ReduceNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue,
                            Object selfObject) {
                int state_ = state;
                if ((state_ & 0b1) != 0 /* is-active reduce(PEnumerate, Node, InlinedConditionProfile, GetClassNode, PythonObjectFactory) */ && selfObject instanceof PEnumerate) {
                    PEnumerate selfValue = (PEnumerate) selfObject;
                    // Only the factory needs a null check here; the class-lookup children are
                    // managed by the inlined GetClassNode itself.
                    if (factory != null) {
                        Node inliningTarget = this;
                        return ReduceNode.reduce(selfValue, inliningTarget, INLINED_BIG_INT_INDEX_PROFILE, INLINED_GET_CLASS_NODE, factory);
                    }
                }
                // A miss leaves compiled code before the node is rewritten.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfObject);
            }

            private Object executeAndSpecialize(Object selfObject) {
                int state_ = state;
                Node inliningTarget = null;
                if (selfObject instanceof PEnumerate) {
                    PEnumerate selfValue = (PEnumerate) selfObject;
                    inliningTarget = this;
                    {
                        PythonObjectFactory factory__ = (PythonObjectFactory) (PythonObjectFactory.create());
                        // Adopts the factory into this node's tree before it is stored.
                        factory__ = super.insert(factory__);
                        Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Makes the factory's construction visible before the field write that
                        // publishes it.
                        VarHandle.storeStoreFence();
                        factory = factory__;
                        // Set after the factory is stored, so a set bit means the fast path can
                        // find it.
                        state_ = state_ | 0b1 /* add-active reduce(PEnumerate, Node, InlinedConditionProfile, GetClassNode, PythonObjectFactory) */;
                        state = state_;
                        return ReduceNode.reduce(selfValue, inliningTarget, INLINED_BIG_INT_INDEX_PROFILE, INLINED_GET_CLASS_NODE, factory__);
                    }
                }
                // Fails for any receiver that is not a PEnumerate.
                throw new UnsupportedSpecializationException(this, null, selfObject);
            }

        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One execution child, for the self operand.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        // Each call builds a new node; the shared factory instance holds none.
        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

    }

    @GeneratedBy(EnumerateBuiltins.ClassGetItemNode.class)
    @SuppressWarnings({"unused", "cast"})
    public static final class ClassGetItemNodeFactory implements NodeFactory<ClassGetItemNode> {

        // Accepts any class and key with no type guard and caches only a PythonObjectFactory for
        // ClassGetItemNode.classGetItem.
        @GeneratedBy(EnumerateBuiltins.ClassGetItemNode.class)
        @SuppressWarnings("unused")
        public static final class ClassGetItemNodeGen extends ClassGetItemNode {

            /**
             * Only bit 0 is used, marking classGetItem active.
             */
            private @CompilationFinal int state;

            /**
             * Null until the first call; the fast path checks it alongside the state bit.
             */
            @Child private PythonObjectFactory factory;

            private ClassGetItemNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue,
                            Object clsObject,
                            Object key) {
                int state_ = state;
                // No type test is needed because the specialization accepts Object for both
                // operands; the factory check covers the window before it is stored.
                if ((state_ & 0b1) != 0 /* is-active classGetItem(Object, Object, PythonObjectFactory) */ && factory != null) {
                    return ClassGetItemNode.classGetItem(clsObject, key, factory);
                }
                // Leaves compiled code before the first specialization changes the state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(clsObject,key);
            }

            private Object executeAndSpecialize(Object clsObject,
                            Object key) {
                int state_ = state;
                // Every input is accepted, so unlike the other nodes this path never throws
                // UnsupportedSpecializationException.
                PythonObjectFactory factory__ = (PythonObjectFactory) (PythonObjectFactory.create());
                factory__ = super.insert(factory__);
                Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the factory's construction before the field write, as in the other nodes.
                VarHandle.storeStoreFence();
                factory = factory__;
                state_ = state_ | 0b1 /* add-active classGetItem(Object, Object, PythonObjectFactory) */;
                state = state_;
                return ClassGetItemNode.classGetItem(clsObject, key, factory__);
            }

        }

        @Override
        public Class<ClassGetItemNode> getNodeClass() {
            return ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two execution children, one for the class and one for the key.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ClassGetItemNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; anything else is an invalid create
            // signature.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        @NeverDefault
        public static ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

    }

    /**
     * Returns the four shared factory instances in a fixed order: next, iter, reduce, then class
     * subscription; List.of makes the result unmodifiable.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                NextNodeFactory.getInstance(),
                IterNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance(),
                ClassGetItemNodeFactory.getInstance());
    }

}
