/*
 * Builds the executable nodes for four weak-reference builtins and exposes one shared factory per
 * builtin through getFactories. Each factory's createNode takes a single array of argument-reading
 * child nodes and wraps it in a node subclass. That subclass's execute(VirtualFrame) evaluates the
 * children in order and calls the inherited operations: refType, refTypeWithCallback, getCount,
 * getRefs and removeDeadRefs. The reference-type, count and dead-ref nodes record the argument
 * cases they have seen as bits in state_0_. Their fast path tries the active cases in a fixed
 * order. A miss leaves compiled code and goes to executeAndSpecialize, which picks the first
 * matching case, allocates that case's cached helpers, publishes them, sets the case's bit and
 * runs the case.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.referencetype.PReferenceType;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the four per-builtin factories; it has no state of its own.
 */
@GeneratedBy(WeakRefModuleBuiltins.class)
public final class WeakRefModuleBuiltinsFactory {

    /**
     * Returns the four factory singletons in a fixed order: reference type, weak-ref count, weak
     * refs, remove dead refs. The list from List.of is immutable, so callers cannot register extra
     * factories through it.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(ReferenceTypeNodeFactory.getInstance(), GetWeakRefCountNodeFactory.getInstance(),
                        GetWeakRefsNodeFactory.getInstance(), RemoveDeadWeakRefsNodeFactory.getInstance());
    }

    /**
     * Stateless singleton that creates ReferenceTypeNodeGen instances; the private constructor
     * keeps REFERENCE_TYPE_NODE_FACTORY_INSTANCE as the only instance.
     */
    @GeneratedBy(WeakRefModuleBuiltins.ReferenceTypeNode.class)
    public static final class ReferenceTypeNodeFactory implements NodeFactory<WeakRefModuleBuiltins.ReferenceTypeNode> {

        private static final ReferenceTypeNodeFactory REFERENCE_TYPE_NODE_FACTORY_INSTANCE = new ReferenceTypeNodeFactory();

        private ReferenceTypeNodeFactory() {
        }

        @Override
        public Class<WeakRefModuleBuiltins.ReferenceTypeNode> getNodeClass() {
            return WeakRefModuleBuiltins.ReferenceTypeNode.class;
        }

        /**
         * The node reads three call arguments, one ReadArgumentNode each, in the order they are
         * passed to refType or refTypeWithCallback.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        ReadArgumentNode.class,
                        ReadArgumentNode.class,
                        ReadArgumentNode.class);
        }

        /**
         * The single supported construction shape is one ReadArgumentNode array, matching
         * create(ReadArgumentNode[]).
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts exactly one argument, either null or a ReadArgumentNode array. For example,
         * createNode() or createNode(a, b) throws, and createNode((Object) null) builds a node
         * whose children are all null.
         */
        @Override
        public WeakRefModuleBuiltins.ReferenceTypeNode createNode(Object... arguments) {
            if (arguments.length == 1) {
                if (arguments[0] == null) {
                    return create(null);
                }
                if (arguments[0] instanceof ReadArgumentNode[]) {
                    return create((ReadArgumentNode[]) arguments[0]);
                }
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<WeakRefModuleBuiltins.ReferenceTypeNode> getInstance() {
            return REFERENCE_TYPE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always returns a fresh node and never null, as the NeverDefault marker promises to
         * callers that cache the result.
         */
        @NeverDefault
        public static WeakRefModuleBuiltins.ReferenceTypeNode create(ReadArgumentNode[] arguments) {
            return new ReferenceTypeNodeFactory.ReferenceTypeNodeGen(arguments);
        }

        /**
         * Dispatches to four cases, each tracked by one bit of state_0_. Bit 0b1 is refType when
         * the third argument is a PNone and the second is not native. Bit 0b10 is
         * refTypeWithCallback when the second is not native and the third is not PNone. Bit 0b100
         * is refType for a PythonAbstractNativeObject second argument. Bit 0b1000 is the
         * four-argument refType with only a raise node.
         */
        @GeneratedBy(WeakRefModuleBuiltins.ReferenceTypeNode.class)
        public static final class ReferenceTypeNodeGen extends WeakRefModuleBuiltins.ReferenceTypeNode {

            /**
             * Updater over refType0_state_0_ inside RefType0Data, which the bit-0 helpers split
             * with subUpdater. Bits 0-15 go to GetClassNode, 16 to the weaklist read, 17-19 to the
             * weaklist write, 20 to the queue read and 21 to the raise node.
             */
            private static final InlineSupport.StateField REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER =
                        InlineSupport.StateField.create(RefType0Data.lookup_(), "refType0_state_0_");
            /**
             * Updater over this node's own state_0_. Only the callback case's inlined queue reader
             * uses it, at bit 4, just above the four case bits 0-3, so the two never overlap.
             */
            private static final InlineSupport.StateField STATE_0_ReferenceTypeNode_UPDATER =
                        InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Updater over refType1_state_0_ in RefType1Data for the native case. Bits 0-15 go to
             * GetClassNode, 16-20 to the exact-class profile, 21-28 to GetMroNode, 29 to the queue
             * read and 30 to the raise node, for 31 bits in one int.
             */
            private static final InlineSupport.StateField REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER =
                        InlineSupport.StateField.create(RefType1Data.lookup_(), "refType1_state_0_");

            /**
             * Inlined helpers are static and shared by every node instance; their state lives in
             * the fields named here. Each call must therefore pass the matching data node as
             * inliningTarget, or the helper would read another case's fields.
             */
            private static final GetClassNode INLINED_REF_TYPE0_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                        InlineSupport.InlineTarget.create(GetClassNode.class,
                                    REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER.subUpdater(0, 16),
                                    InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_getClassNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_getClassNode__field2_", Node.class)));

            private static final HiddenAttr.ReadNode INLINED_REF_TYPE0_READ_WEAKLIST_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(
                        InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class,
                                    REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER.subUpdater(16, 1),
                                    InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_readWeaklistNode__field1_", Node.class)));

            private static final HiddenAttr.WriteNode INLINED_REF_TYPE0_WRITE_WEAK_LIST_NODE_ = HiddenAttrFactory.WriteNodeGen.inline(
                        InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class,
                                    REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER.subUpdater(17, 3),
                                    InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_writeWeakListNode__field1_", Node.class)));

            private static final HiddenAttr.ReadNode INLINED_REF_TYPE0_READ_QUEUE_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(
                        InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class,
                                    REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER.subUpdater(20, 1),
                                    InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_readQueueNode__field1_", Node.class)));

            private static final PRaiseNode.Lazy INLINED_REF_TYPE0_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                    REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER.subUpdater(21, 1),
                                    InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_raiseNode__field1_", Node.class)));

            /**
             * This helper's reference field and state bit sit directly in ReferenceTypeNodeGen.
             * For that reason the callback case passes this as its inlining target instead of a
             * separate data node.
             */
            private static final HiddenAttr.ReadNode INLINED_REF_TYPE_WITH_CALLBACK_READ_QUEUE_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(
                        InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class,
                                    STATE_0_ReferenceTypeNode_UPDATER.subUpdater(4, 1),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "refTypeWithCallback_readQueueNode__field1_", Node.class)));

            private static final GetClassNode INLINED_REF_TYPE1_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                        InlineSupport.InlineTarget.create(GetClassNode.class,
                                    REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER.subUpdater(0, 16),
                                    InlineSupport.ReferenceField.create(RefType1Data.lookup_(), "refType1_getClassNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(RefType1Data.lookup_(), "refType1_getClassNode__field2_", Node.class)));

            /**
             * The exact-class profile keeps only state bits (16-20) and needs no child reference
             * field.
             */
            private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_REF_TYPE1_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(
                        InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class,
                                    REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER.subUpdater(16, 5)));

            private static final TypeNodes.GetMroNode INLINED_REF_TYPE1_GET_MRO_NODE_ = TypeNodesFactory.GetMroNodeGen.inline(
                        InlineSupport.InlineTarget.create(TypeNodes.GetMroNode.class,
                                    REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER.subUpdater(21, 8),
                                    InlineSupport.ReferenceField.create(RefType1Data.lookup_(), "refType1_getMroNode__field1_", Node.class)));

            private static final HiddenAttr.ReadNode INLINED_REF_TYPE1_READ_QUEUE_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(
                        InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class,
                                    REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER.subUpdater(29, 1),
                                    InlineSupport.ReferenceField.create(RefType1Data.lookup_(), "refType1_readQueueNode__field1_", Node.class)));

            private static final PRaiseNode.Lazy INLINED_REF_TYPE1_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                    REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER.subUpdater(30, 1),
                                    InlineSupport.ReferenceField.create(RefType1Data.lookup_(), "refType1_raiseNode__field1_", Node.class)));

            /**
             * Filled from the constructor array; execute(VirtualFrame) calls these without null
             * checks, so all three must be present before frame execution.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;

            /**
             * Bits 0-3 mark active cases and bit 4 belongs to the inlined callback queue reader.
             * The field is compilation-final, so compiled code treats it as a constant and changes
             * must follow transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * One object factory is shared by the three non-fallback cases. Whichever case
             * specializes first stores it here, and later cases reuse it instead of creating a
             * second one.
             */
            @Node.Child private PythonObjectFactory factory;
            /**
             * Holds the state and child slots of the bit-0 case's inlined helpers; it is written
             * before bit 0 is set.
             */
            @Node.Child private RefType0Data refType0_cache;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node refTypeWithCallback_readQueueNode__field1_;
            /**
             * Holds the state and child slots of the native case's inlined helpers; it is written
             * before bit 0b100 is set.
             */
            @Node.Child private RefType1Data refType1_cache;
            /**
             * Only the fallback case uses this raise node; it is written before bit 0b1000 is set.
             */
            @Node.Child private PRaiseNode fallback_raiseNode_;

            /**
             * Takes children by position and leaves a slot null when the array is null or too
             * short. For example, an array of length 2 leaves arguments2_ null.
             */
            private ReferenceTypeNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            /**
             * Entry point for callers that already hold the three argument values; it performs the
             * same checks in the same order as the frame-based execute. The null checks on caches
             * and factory let a set bit whose data is not yet visible fall through to
             * specialization instead of failing.
             */
            @Override
            public PReferenceType execute(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1111) != 0) {
                    if ((state_0 & 0b11) != 0) {
                        // A PNone third argument together with a native second argument skips this
                        // case, leaving it to the native case below.
                        if ((state_0 & 0b1) != 0 && arguments2Value instanceof PNone) {
                            PNone arguments2Value_ = (PNone) arguments2Value;
                            RefType0Data s0_ = refType0_cache;
                            if (s0_ != null) {
                                PythonObjectFactory factory_ = this.factory;
                                if (factory_ != null) {
                                    // The empty branch deliberately falls through, so native
                                    // objects are handled by the 0b100 case.
                                    if (PGuards.isNativeObject(arguments1Value)) {
                                    } else {
                                        Node inliningTarget__ = s0_;
                                        return refType(arguments0Value, arguments1Value, arguments2Value_, inliningTarget__, INLINED_REF_TYPE0_GET_CLASS_NODE_, INLINED_REF_TYPE0_READ_WEAKLIST_NODE_, INLINED_REF_TYPE0_WRITE_WEAK_LIST_NODE_, factory_, INLINED_REF_TYPE0_READ_QUEUE_NODE_, INLINED_REF_TYPE0_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                        // Example: a non-native object with a callable third argument, meaning
                        // anything that is not PNone, takes this path.
                        if ((state_0 & 0b10) != 0) {
                            PythonObjectFactory factory_1 = this.factory;
                            if (factory_1 != null) {
                                if (PGuards.isNativeObject(arguments1Value) || PGuards.isPNone(arguments2Value)) {
                                } else {
                                    Node inliningTarget__1 = this;
                                    return refTypeWithCallback(arguments0Value, arguments1Value, arguments2Value, inliningTarget__1, INLINED_REF_TYPE_WITH_CALLBACK_READ_QUEUE_NODE_, factory_1);
                                }
                            }
                        }
                    }
                    // The native and fallback cases are tested only after both non-native cases
                    // have declined.
                    if ((state_0 & 0b1100) != 0) {
                        // Here the third argument is not checked, so a native object is handled
                        // whether or not it comes with a callback.
                        if ((state_0 & 0b100) != 0 && arguments1Value instanceof PythonAbstractNativeObject) {
                            PythonAbstractNativeObject arguments1Value_ = (PythonAbstractNativeObject) arguments1Value;
                            RefType1Data s2_ = refType1_cache;
                            if (s2_ != null) {
                                PythonObjectFactory factory_2 = this.factory;
                                if (factory_2 != null) {
                                    Node inliningTarget__2 = s2_;
                                    return refType(arguments0Value, arguments1Value_, arguments2Value, inliningTarget__2, INLINED_REF_TYPE1_GET_CLASS_NODE_, INLINED_REF_TYPE1_PROFILE_, INLINED_REF_TYPE1_GET_MRO_NODE_, factory_2, INLINED_REF_TYPE1_READ_QUEUE_NODE_, INLINED_REF_TYPE1_RAISE_NODE_);
                                }
                            }
                        }
                        // The fallback runs only when fallbackGuard_ confirms that no inactive
                        // specific case would accept these arguments.
                        if ((state_0 & 0b1000) != 0) {
                            PRaiseNode raiseNode__ = this.fallback_raiseNode_;
                            if (raiseNode__ != null) {
                                if (fallbackGuard_(state_0, arguments0Value, arguments1Value, arguments2Value)) {
                                    {
                                        return refType(arguments0Value, arguments1Value, arguments2Value, raiseNode__);
                                    }
                                }
                            }
                        }
                    }
                }
                // No active case accepted the arguments. Compiled code is discarded so that the
                // new state bit is picked up on recompilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value, arguments1Value, arguments2Value);
            }

            /**
             * Reads the current state first, then evaluates argument children 0, 1 and 2 in that
             * order, and dispatches exactly like the three-argument execute.
             */
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                if ((state_0 & 0b1111) != 0) {
                    if ((state_0 & 0b11) != 0) {
                        if ((state_0 & 0b1) != 0 && arguments2Value_ instanceof PNone) {
                            PNone arguments2Value__ = (PNone) arguments2Value_;
                            RefType0Data s0_ = refType0_cache;
                            if (s0_ != null) {
                                PythonObjectFactory factory_ = this.factory;
                                if (factory_ != null) {
                                    if (PGuards.isNativeObject(arguments1Value_)) {
                                    } else {
                                        Node inliningTarget__ = s0_;
                                        return refType(arguments0Value_, arguments1Value_, arguments2Value__, inliningTarget__, INLINED_REF_TYPE0_GET_CLASS_NODE_, INLINED_REF_TYPE0_READ_WEAKLIST_NODE_, INLINED_REF_TYPE0_WRITE_WEAK_LIST_NODE_, factory_, INLINED_REF_TYPE0_READ_QUEUE_NODE_, INLINED_REF_TYPE0_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            PythonObjectFactory factory_1 = this.factory;
                            if (factory_1 != null) {
                                if (PGuards.isNativeObject(arguments1Value_) || PGuards.isPNone(arguments2Value_)) {
                                } else {
                                    Node inliningTarget__1 = this;
                                    return refTypeWithCallback(arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__1, INLINED_REF_TYPE_WITH_CALLBACK_READ_QUEUE_NODE_, factory_1);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b1100) != 0) {
                        if ((state_0 & 0b100) != 0 && arguments1Value_ instanceof PythonAbstractNativeObject) {
                            PythonAbstractNativeObject arguments1Value__ = (PythonAbstractNativeObject) arguments1Value_;
                            RefType1Data s2_ = refType1_cache;
                            if (s2_ != null) {
                                PythonObjectFactory factory_2 = this.factory;
                                if (factory_2 != null) {
                                    Node inliningTarget__2 = s2_;
                                    return refType(arguments0Value_, arguments1Value__, arguments2Value_, inliningTarget__2, INLINED_REF_TYPE1_GET_CLASS_NODE_, INLINED_REF_TYPE1_PROFILE_, INLINED_REF_TYPE1_GET_MRO_NODE_, factory_2, INLINED_REF_TYPE1_READ_QUEUE_NODE_, INLINED_REF_TYPE1_RAISE_NODE_);
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0) {
                            PRaiseNode raiseNode__ = this.fallback_raiseNode_;
                            if (raiseNode__ != null) {
                                if (fallbackGuard_(state_0, arguments0Value_, arguments1Value_, arguments2Value_)) {
                                    {
                                        return refType(arguments0Value_, arguments1Value_, arguments2Value_, raiseNode__);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Returns false whenever a case that is not yet active would accept the arguments, so
             * they reach executeAndSpecialize and activate that case instead of the fallback.
             * Example: with state 0b1000 and arguments (x, non-native, PNone), bit 0 is inactive
             * and matches, so the guard returns false and bit 0 gets added.
             */
            private boolean fallbackGuard_(int state_0, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                if ((state_0 & 0b1) == 0) {
                    if (arguments2Value instanceof PNone && !PGuards.isNativeObject(arguments1Value)) {
                        return false;
                    }
                }
                if ((state_0 & 0b10) == 0) {
                    if (!PGuards.isNativeObject(arguments1Value) && !PGuards.isPNone(arguments2Value)) {
                        return false;
                    }
                }
                // Once all three specific bits are set, the guard is always true. Only a second
                // argument that PGuards.isNativeObject accepts but that is not a
                // PythonAbstractNativeObject then misses every specific case.
                if ((state_0 & 0b100) == 0) {
                    if (arguments1Value instanceof PythonAbstractNativeObject) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Tests the cases in the same order as execute and takes the first match. It creates
             * the matching data node, reuses or creates the shared factory, publishes the cache,
             * sets the bit and immediately runs the case with the fresh helpers.
             */
            private PReferenceType executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments2Value instanceof PNone) {
                    PNone arguments2Value_ = (PNone) arguments2Value;
                    if (PGuards.isNativeObject(arguments1Value)) {
                    } else {
                        // insert adopts the new data node into this node's tree, so its inlined
                        // helpers have a parent before they are used.
                        RefType0Data s0_ = insert(new RefType0Data());
                        inliningTarget__ = s0_;
                        PythonObjectFactory factory_shared = this.factory;
                        PythonObjectFactory factory_;
                        if (factory_shared != null) {
                            factory_ = factory_shared;
                        } else {
                            // A newly created factory is adopted by the data node and is also
                            // stored in this.factory below, so the callback and native cases later
                            // reuse the same instance.
                            factory_ = s0_.insert(PythonObjectFactory.create());
                            if (factory_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory == null) {
                            this.factory = factory_;
                        }
                        // The fence orders the writes to the data node and factory before the
                        // cache reference and the state bit, so a reader that sees the bit also
                        // sees initialized helpers.
                        VarHandle.storeStoreFence();
                        this.refType0_cache = s0_;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return refType(arguments0Value, arguments1Value, arguments2Value_, inliningTarget__, INLINED_REF_TYPE0_GET_CLASS_NODE_, INLINED_REF_TYPE0_READ_WEAKLIST_NODE_, INLINED_REF_TYPE0_WRITE_WEAK_LIST_NODE_, factory_, INLINED_REF_TYPE0_READ_QUEUE_NODE_, INLINED_REF_TYPE0_RAISE_NODE_);
                    }
                }
                Node inliningTarget__1 = null;
                // The callback case keeps its helper state in this node, so besides setting bit
                // 0b10 only the shared factory needs publishing.
                if (PGuards.isNativeObject(arguments1Value) || PGuards.isPNone(arguments2Value)) {
                } else {
                    inliningTarget__1 = this;
                    PythonObjectFactory factory_1_shared = this.factory;
                    PythonObjectFactory factory_1;
                    if (factory_1_shared != null) {
                        factory_1 = factory_1_shared;
                    } else {
                        factory_1 = insert(PythonObjectFactory.create());
                        if (factory_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // The fence sits inside the branch because the factory field is the only new
                    // reference this case publishes; when it was already set, only the state bit
                    // changes.
                    if (this.factory == null) {
                        VarHandle.storeStoreFence();
                        this.factory = factory_1;
                    }
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return refTypeWithCallback(arguments0Value, arguments1Value, arguments2Value, inliningTarget__1, INLINED_REF_TYPE_WITH_CALLBACK_READ_QUEUE_NODE_, factory_1);
                }
                Node inliningTarget__2 = null;
                // Reached only when the argument pattern did not match either non-native case, so
                // any PythonAbstractNativeObject second argument ends up here.
                if (arguments1Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arguments1Value_ = (PythonAbstractNativeObject) arguments1Value;
                    RefType1Data s2_ = insert(new RefType1Data());
                    inliningTarget__2 = s2_;
                    PythonObjectFactory factory_2_shared = this.factory;
                    PythonObjectFactory factory_2;
                    if (factory_2_shared != null) {
                        factory_2 = factory_2_shared;
                    } else {
                        factory_2 = s2_.insert(PythonObjectFactory.create());
                        if (factory_2 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory == null) {
                        this.factory = factory_2;
                    }
                    VarHandle.storeStoreFence();
                    this.refType1_cache = s2_;
                    state_0 = state_0 | 0b100;
                    state_0_ = state_0;
                    return refType(arguments0Value, arguments1Value_, arguments2Value, inliningTarget__2, INLINED_REF_TYPE1_GET_CLASS_NODE_, INLINED_REF_TYPE1_PROFILE_, INLINED_REF_TYPE1_GET_MRO_NODE_, factory_2, INLINED_REF_TYPE1_READ_QUEUE_NODE_, INLINED_REF_TYPE1_RAISE_NODE_);
                }
                // Reached only when none of the three specific cases matched. The raise node must
                // be non-null, because a null value here would be indistinguishable from the
                // uninitialized fallback.
                PRaiseNode raiseNode__ = insert(PRaiseNode.create());
                Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_raiseNode_ = raiseNode__;
                state_0 = state_0 | 0b1000;
                state_0_ = state_0;
                // The fallback overload receives the raw arguments plus the raise node, with no
                // factory or class helpers.
                return refType(arguments0Value, arguments1Value, arguments2Value, raiseNode__);
            }

            /**
             * Per-case holder for the bit-0 helpers' state and children. DenyReplace keeps the
             * node from being swapped out, since the static inlined helpers address these exact
             * fields.
             */
            @GeneratedBy(WeakRefModuleBuiltins.ReferenceTypeNode.class)
            @DenyReplace
            private static final class RefType0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Holds packed state bits for five inlined helpers, split by the subUpdater ranges
                 * declared on the outer class.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
                private int refType0_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField
                private Node refType0_getClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField
                private Node refType0_getClassNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField
                private Node refType0_readWeaklistNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField
                private Node refType0_writeWeakListNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField
                private Node refType0_readQueueNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField
                private Node refType0_raiseNode__field1_;

                RefType0Data() {
                }

                /**
                 * Gives the updaters a lookup with private access to these fields; the outer class
                 * cannot create such a lookup for another class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Per-case holder for the native case's helpers; it plays the same role for bit 0b100
             * that RefType0Data plays for bit 0b1.
             */
            @GeneratedBy(WeakRefModuleBuiltins.ReferenceTypeNode.class)
            @DenyReplace
            private static final class RefType1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int refType1_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node refType1_getClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node refType1_getClassNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node refType1_getMroNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node refType1_readQueueNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node refType1_raiseNode__field1_;

                RefType1Data() {
                }

                /**
                 * Gives the native-case updaters a lookup that can reach these private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Singleton factory for the one-argument weak-reference count node.
     */
    @GeneratedBy(WeakRefModuleBuiltins.GetWeakRefCountNode.class)
    public static final class GetWeakRefCountNodeFactory implements NodeFactory<WeakRefModuleBuiltins.GetWeakRefCountNode> {

        private static final GetWeakRefCountNodeFactory GET_WEAK_REF_COUNT_NODE_FACTORY_INSTANCE = new GetWeakRefCountNodeFactory();

        private GetWeakRefCountNodeFactory() {
        }

        @Override
        public Class<WeakRefModuleBuiltins.GetWeakRefCountNode> getNodeClass() {
            return WeakRefModuleBuiltins.GetWeakRefCountNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(ReadArgumentNode[].class));
        }

        /**
         * Same contract as the other factories: exactly one argument, either null or a
         * ReadArgumentNode array, and anything else throws IllegalArgumentException.
         */
        @Override
        public WeakRefModuleBuiltins.GetWeakRefCountNode createNode(Object... arguments) {
            if (arguments.length == 1) {
                if (arguments[0] == null) {
                    return create(null);
                }
                if (arguments[0] instanceof ReadArgumentNode[]) {
                    return create((ReadArgumentNode[]) arguments[0]);
                }
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<WeakRefModuleBuiltins.GetWeakRefCountNode> getInstance() {
            return GET_WEAK_REF_COUNT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WeakRefModuleBuiltins.GetWeakRefCountNode create(ReadArgumentNode[] arguments) {
            return new GetWeakRefCountNodeFactory.GetWeakRefCountNodeGen(arguments);
        }

        /**
         * Dispatches between two getCount overloads. Bit 0b1 takes PReferenceType arguments and
         * bit 0b10 takes every other value.
         */
        @GeneratedBy(WeakRefModuleBuiltins.GetWeakRefCountNode.class)
        public static final class GetWeakRefCountNodeGen extends WeakRefModuleBuiltins.GetWeakRefCountNode {

            @Node.Child private ReadArgumentNode arguments0_;

            /**
             * Only bits 0 and 1 are used, and the field is compilation-final like the
             * reference-type state.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private GetWeakRefCountNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            /**
             * A zero state means nothing has been specialized yet, so the first call always goes
             * to executeAndSpecialize.
             */
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (state_0 != 0 /* is-non-default */) {
                    {
                        if ((state_0 & 0b1) != 0 /* is-active getCount(PReferenceType) */ && arguments0Value_ instanceof PReferenceType) {
                            PReferenceType arguments0Value__ = (PReferenceType) arguments0Value_;
                            {
                                return getCount(arguments0Value__);
                            }
                        }
                    }
                    // The generic overload is used only when the guard rules out a PReferenceType
                    // that should go to the typed overload.
                    if ((state_0 & 0b10) != 0 /* is-active getCount(Object) */) {
                        if (fallbackGuard_(state_0, arguments0Value_)) {
                            {
                                return getCount(arguments0Value_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_);
            }

            /**
             * If the PReferenceType case is still inactive, a PReferenceType must not be taken by
             * the generic overload. Example: with state 0b10 and a PReferenceType argument, this
             * returns false, specialization adds bit 0, and the state becomes 0b11.
             */
            private boolean fallbackGuard_(int state_0, Object arguments0Value) {
                if ((state_0 & 0b1) == 0 /* is-not-active getCount(PReferenceType) */) {
                    if (arguments0Value instanceof PReferenceType) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * No caches are involved, so specializing only ORs in the matching bit and calls the
             * overload. There is no fence because nothing besides the state is published.
             */
            private Object executeAndSpecialize(Object arguments0Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PReferenceType) {
                    PReferenceType arguments0Value_ = (PReferenceType) arguments0Value;
                    state_0 = state_0 | 0b1 /* add-active getCount(PReferenceType) */;
                    state_0_ = state_0;
                    return getCount(arguments0Value_);
                }
                state_0 = state_0 | 0b10 /* add-active getCount(Object) */;
                state_0_ = state_0;
                return getCount(arguments0Value);
            }
        }
    }

    /**
     * Singleton factory for the weak-refs node, which has no specialization state.
     */
    @GeneratedBy(WeakRefModuleBuiltins.GetWeakRefsNode.class)
    public static final class GetWeakRefsNodeFactory implements NodeFactory<WeakRefModuleBuiltins.GetWeakRefsNode> {

        private static final GetWeakRefsNodeFactory GET_WEAK_REFS_NODE_FACTORY_INSTANCE = new GetWeakRefsNodeFactory();

        private GetWeakRefsNodeFactory() {
        }

        @Override
        public Class<WeakRefModuleBuiltins.GetWeakRefsNode> getNodeClass() {
            return WeakRefModuleBuiltins.GetWeakRefsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(ReadArgumentNode[].class));
        }

        @Override
        public WeakRefModuleBuiltins.GetWeakRefsNode createNode(Object... arguments) {
            if (arguments.length == 1) {
                if (arguments[0] == null) {
                    return create(null);
                }
                if (arguments[0] instanceof ReadArgumentNode[]) {
                    return create((ReadArgumentNode[]) arguments[0]);
                }
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<WeakRefModuleBuiltins.GetWeakRefsNode> getInstance() {
            return GET_WEAK_REFS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WeakRefModuleBuiltins.GetWeakRefsNode create(ReadArgumentNode[] arguments) {
            return new GetWeakRefsNodeFactory.GetWeakRefsNodeGen(arguments);
        }

        @GeneratedBy(WeakRefModuleBuiltins.GetWeakRefsNode.class)
        public static final class GetWeakRefsNodeGen extends WeakRefModuleBuiltins.GetWeakRefsNode {

            @Node.Child private ReadArgumentNode arguments0_;

            private GetWeakRefsNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            /**
             * Evaluates the single argument and always calls getRefs with it, whatever its type.
             */
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                {
                    return getRefs(arguments0Value_);
                }
            }
        }
    }

    /**
     * Singleton factory for the two-argument remove-dead-refs node.
     */
    @GeneratedBy(WeakRefModuleBuiltins.RemoveDeadWeakRefsNode.class)
    public static final class RemoveDeadWeakRefsNodeFactory implements NodeFactory<WeakRefModuleBuiltins.RemoveDeadWeakRefsNode> {

        private static final RemoveDeadWeakRefsNodeFactory REMOVE_DEAD_WEAK_REFS_NODE_FACTORY_INSTANCE = new RemoveDeadWeakRefsNodeFactory();

        private RemoveDeadWeakRefsNodeFactory() {
        }

        @Override
        public Class<WeakRefModuleBuiltins.RemoveDeadWeakRefsNode> getNodeClass() {
            return WeakRefModuleBuiltins.RemoveDeadWeakRefsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        ReadArgumentNode.class,
                        ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(ReadArgumentNode[].class));
        }

        @Override
        public WeakRefModuleBuiltins.RemoveDeadWeakRefsNode createNode(Object... arguments) {
            if (arguments.length == 1) {
                if (arguments[0] == null) {
                    return create(null);
                }
                if (arguments[0] instanceof ReadArgumentNode[]) {
                    return create((ReadArgumentNode[]) arguments[0]);
                }
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<WeakRefModuleBuiltins.RemoveDeadWeakRefsNode> getInstance() {
            return REMOVE_DEAD_WEAK_REFS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WeakRefModuleBuiltins.RemoveDeadWeakRefsNode create(ReadArgumentNode[] arguments) {
            return new RemoveDeadWeakRefsNodeFactory.RemoveDeadWeakRefsNodeGen(arguments);
        }

        /**
         * Has one case, active on bit 0b1, for a PDict first argument; the second argument is
         * passed through unchecked.
         */
        @GeneratedBy(WeakRefModuleBuiltins.RemoveDeadWeakRefsNode.class)
        public static final class RemoveDeadWeakRefsNodeGen extends WeakRefModuleBuiltins.RemoveDeadWeakRefsNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            @CompilerDirectives.CompilationFinal private int state_0_;

            private RemoveDeadWeakRefsNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * With bit 0 set and a PDict first argument, this goes straight to removeDeadRefs; any
             * other first argument goes to executeAndSpecialize.
             */
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0 /* is-non-default */) {
                    if ((state_0 & 0b1) != 0 /* is-active removeDeadRefs(PDict, Object) */ && arguments0Value_ instanceof PDict) {
                        PDict refs0_ = (PDict) arguments0Value_;
                        {
                            return removeDeadRefs(refs0_, arguments1Value_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * A first argument that is not a PDict throws UnsupportedSpecializationException with
             * both children and values, and leaves the state unchanged. For example, passing a
             * list as the first argument raises that exception on every call.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PDict) {
                    PDict refs0_ = (PDict) arguments0Value;
                    state_0 = state_0 | 0b1 /* add-active removeDeadRefs(PDict, Object) */;
                    state_0_ = state_0;
                    return removeDeadRefs(refs0_, arguments1Value);
                }
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }
        }
    }
}
