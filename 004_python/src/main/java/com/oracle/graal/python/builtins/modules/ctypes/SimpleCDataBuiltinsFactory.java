/*
 * Builds the Truffle nodes behind the simple ctypes data builtins: object creation,
 * `__init__`-style setup, reading and writing the value, conversion from an out-parameter, truth
 * testing and repr. `getFactories` hands out one singleton factory per node kind, and each factory
 * checks the shape of its construction arguments and creates a concrete node subclass. Every node
 * keeps an int state word whose low bit records that its single specialization is active.
 * `execute` takes a fast path when that bit is set and the argument types match. Otherwise it
 * leaves compiled code, and `executeAndSpecialize` allocates cached children, sets the bit and
 * calls the static method in `SimpleCDataBuiltins`. Helper nodes are inlined by handing them
 * disjoint bit ranges of the state words plus their own reference fields through `InlineSupport`.
 */
package com.oracle.graal.python.builtins.modules.ctypes;

import com.oracle.graal.python.builtins.modules.ctypes.CFieldBuiltins.GetFuncNode;
import com.oracle.graal.python.builtins.modules.ctypes.CFieldBuiltins.SetFuncNode;
import com.oracle.graal.python.builtins.modules.ctypes.SimpleCDataBuiltins.CtypesFromOutparamNode;
import com.oracle.graal.python.builtins.modules.ctypes.SimpleCDataBuiltins.InitNode;
import com.oracle.graal.python.builtins.modules.ctypes.SimpleCDataBuiltins.NewNode;
import com.oracle.graal.python.builtins.modules.ctypes.SimpleCDataBuiltins.ReprNode;
import com.oracle.graal.python.builtins.modules.ctypes.SimpleCDataBuiltins.SimpleBoolNode;
import com.oracle.graal.python.builtins.modules.ctypes.SimpleCDataBuiltins.SimpleValueNode;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodes;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodesFactory;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.str.StringUtils.SimpleTruffleStringFormatNode;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromJavaStringNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Stateless holder for the nested factories; it has no instance fields and nothing constructs it.
 */
@GeneratedBy(SimpleCDataBuiltins.class)
public final class SimpleCDataBuiltinsFactory {

    /**
     * Returns the six factories in a fixed order: New, Init, SimpleValue, CtypesFromOutparam,
     * SimpleBool, Repr. `List.of` yields an immutable list, and every call returns the same
     * singleton factory instances inside it.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), InitNodeFactory.getInstance(), SimpleValueNodeFactory.getInstance(), CtypesFromOutparamNodeFactory.getInstance(), SimpleBoolNodeFactory.getInstance(), ReprNodeFactory.getInstance());
    }

    /**
     * Factory for the constructor node, whose three children read an Object, an Object[] and a
     * PKeyword[] in that order; the node delegates to `NewNode.newCData`.
     */
    @GeneratedBy(SimpleCDataBuiltins.NewNode.class)
    protected static final class NewNodeFactory implements NodeFactory<NewNode> {

        /**
         * Single shared instance; the constructor is private, so `getInstance` is the only way to
         * obtain it.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        private NewNodeFactory() {
        }

        @Override
        public NewNode createNode(Object... arguments) {
            // Accepts exactly one construction argument, which must be a ReadArgumentNode[] or
            // null. A null array is passed on, and the node constructor then leaves all three
            // readers null. Any other count or type fails with IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<NewNode> getNodeClass() {
            return NewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares three ReadArgumentNode children, matching the `arguments0_` to
            // `arguments2_` fields that `execute` evaluates in order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single accepted construction signature is one ReadArgumentNode[], which is the
            // same shape `createNode` checks for.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        protected static NodeFactory<NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked NeverDefault because it always returns a fresh non-null node, so callers caching
         * it need no null check.
         */
        @NeverDefault
        public static NewNode create(ReadArgumentNode[] arguments) {
            return new NewNodeGen(arguments);
        }

        @GeneratedBy(SimpleCDataBuiltins.NewNode.class)
        protected static final class NewNodeGen extends NewNode {

            /**
             * Bit layout of `state_0_`: bit 0 marks `newCData` as active, bits 1 to 6 belong to
             * the inlined PyTypeStgDictNode, bit 7 to GenericPyCDataNewNode and bit 8 to the lazy
             * raise node. The ranges must not overlap, or one helper's state changes would corrupt
             * another's.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The stg-dict helper is a static singleton whose per-node data lives in this node's
             * state bits 1 to 6 and the two `pyTypeStgDictNode` reference fields. It therefore
             * needs `this` as inlining target on every call.
             */
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class, STATE_0_NewNode_UPDATER.subUpdater(1, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field2_", Node.class)));
            /**
             * Gets a single state bit, 7, plus the two `pyCDataNewNode` reference fields of this
             * node.
             */
            private static final CtypesNodes.GenericPyCDataNewNode INLINED_PY_CDATA_NEW_NODE_ = CtypesNodesFactory.GenericPyCDataNewNodeGen.inline(
                            InlineSupport.InlineTarget.create(CtypesNodes.GenericPyCDataNewNode.class, STATE_0_NewNode_UPDATER.subUpdater(7, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyCDataNewNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyCDataNewNode__field2_", Node.class)));
            /**
             * The lazy raise node needs only bit 8 and one reference field, where it presumably
             * creates its real raise node on first use.
             */
            private static final Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(Lazy.class, STATE_0_NewNode_UPDATER.subUpdater(8, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

            /**
             * Argument readers taken from the construction array by index; an index the array does
             * not reach stays null.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            /**
             * CompilationFinal lets compiled code treat the state as a constant. Any change to it
             * is therefore preceded by `transferToInterpreterAndInvalidate` so that stale compiled
             * code is dropped.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Reference slots owned by the inlined helpers; the `UnsafeAccessedField` annotation
             * marks that the helpers read and write them through InlineSupport rather than by
             * name.
             */
            @Child @UnsafeAccessedField private Node pyTypeStgDictNode__field1_;
            @Child @UnsafeAccessedField private Node pyTypeStgDictNode__field2_;
            @Child @UnsafeAccessedField private Node pyCDataNewNode__field1_;
            @Child @UnsafeAccessedField private Node pyCDataNewNode__field2_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;

            /**
             * Copies at most the first three readers. For example, an array of length 2 sets
             * `arguments0_` and `arguments1_` and leaves `arguments2_` null, while entries past
             * index 2 are ignored.
             */
            private NewNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once so every check below works on the same snapshot, even if
                // another execution specializes concurrently.
                int state_0 = state_0_;
                // All three readers run, in order, before any type test, so their side effects
                // happen even when the call later ends in UnsupportedSpecializationException.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Fast path: it needs the activation bit plus runtime checks that the second value
                // is an Object[] and the third a PKeyword[]; the first value is passed on untyped.
                if ((state_0 & 0b1) != 0 /* is-active newCData(Object, Object[], PKeyword[], Node, PyTypeStgDictNode, GenericPyCDataNewNode, PRaiseNode.Lazy) */) {
                    if (arguments1Value_ instanceof Object[] arguments1Value__) {
                        if (arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                            // The node itself is the inlining target, because the inlined helpers
                            // keep their state in this node's fields.
                            Node inliningTarget__ = this;
                            return SimpleCDataBuiltins.NewNode.newCData(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_PY_CDATA_NEW_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Reached when the bit is clear or the types differ. Compiled code is invalidated
                // before the state may change, so it is not kept on the assumption of the old
                // state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Repeats the type checks in the interpreter and, on success, sets bit 0 before
             * calling `newCData`. The next call therefore takes the fast path even if this first
             * `newCData` throws. For example, state 0 with (cls, Object[0], PKeyword[0]) becomes
             * state 1.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof Object[] arguments1Value_) {
                    if (arguments2Value instanceof PKeyword[] arguments2Value_) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active newCData(Object, Object[], PKeyword[], Node, PyTypeStgDictNode, GenericPyCDataNewNode, PRaiseNode.Lazy) */;
                        state_0_ = state_0;
                        return SimpleCDataBuiltins.NewNode.newCData(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_PY_CDATA_NEW_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Any other combination, such as a third value that is not a PKeyword[], is
                // reported with the three child nodes and the three evaluated values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Factory for the init node: it has the same three-reader shape as the constructor node, but
     * its first value must be a CDataObject for `Simple_init` to apply.
     */
    @GeneratedBy(SimpleCDataBuiltins.InitNode.class)
    protected static final class InitNodeFactory implements NodeFactory<InitNode> {

        /**
         * Shared singleton, returned by `getInstance` and listed by `getFactories`.
         */
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public InitNode createNode(Object... arguments) {
            // Same contract as the constructor factory: one ReadArgumentNode[] or null, otherwise
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<InitNode> getNodeClass() {
            return InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Protected accessor used by `getFactories`; it never creates a new factory.
         */
        protected static NodeFactory<InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InitNode create(ReadArgumentNode[] arguments) {
            return new InitNodeGen(arguments);
        }

        @GeneratedBy(SimpleCDataBuiltins.InitNode.class)
        protected static final class InitNodeGen extends InitNode {

            /**
             * Layout of `state_0_`: bit 0 activates `Simple_init`, bits 1 and 2 serve KeepRefNode,
             * bits 3 to 19 (17 bits) serve PyObjectStgDictNode and bit 20 serves the raise node,
             * for 21 bits in total.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * KeepRefNode is inlined with two state bits and one reference field.
             */
            private static final CDataTypeBuiltins.KeepRefNode INLINED_KEEP_REF_NODE_ = CDataTypeBuiltinsFactory.KeepRefNodeGen.inline(
                            InlineSupport.InlineTarget.create(CDataTypeBuiltins.KeepRefNode.class, STATE_0_InitNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keepRefNode__field1_", Node.class)));
            /**
             * The object stg-dict helper needs 17 state bits and three reference fields.
             */
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, STATE_0_InitNode_UPDATER.subUpdater(3, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field3_", Node.class)));
            private static final Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(Lazy.class, STATE_0_InitNode_UPDATER.subUpdater(20, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Cached setter node, created lazily in `executeAndSpecialize`; it stays null until
             * the node first specializes.
             */
            @Child private SetFuncNode setFuncNode_;
            @Child @UnsafeAccessedField private Node keepRefNode__field1_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field1_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field2_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field3_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;

            /**
             * Constructor copies the readers exactly as the constructor node does, with null for
             * missing indices.
             */
            private InitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Children are evaluated left to right before dispatch, just as in the constructor
                // node.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Fast path needs the bit, a CDataObject, an Object[], a PKeyword[] and an already
                // published setter node.
                if ((state_0 & 0b1) != 0 /* is-active Simple_init(VirtualFrame, CDataObject, Object[], PKeyword[], Node, SetFuncNode, KeepRefNode, PyObjectStgDictNode, Lazy) */) {
                    if (arguments0Value_ instanceof CDataObject arguments0Value__) {
                        if (arguments1Value_ instanceof Object[] arguments1Value__) {
                            if (arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                                SetFuncNode setFuncNode__ = this.setFuncNode_;
                                // The node is checked separately from the bit because the two are
                                // written in different steps; a null here sends execution to the
                                // slow path instead of passing null on.
                                if (setFuncNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return SimpleCDataBuiltins.InitNode.Simple_init(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, inliningTarget__, setFuncNode__, INLINED_KEEP_REF_NODE_, INLINED_PY_OBJECT_STG_DICT_NODE_, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Slow path: on matching types it creates the setter node, publishes it, sets bit 0
             * and then calls `Simple_init`.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof CDataObject arguments0Value_) {
                    if (arguments1Value instanceof Object[] arguments1Value_) {
                        if (arguments2Value instanceof PKeyword[] arguments2Value_) {
                            inliningTarget__ = this;
                            // `insert` adopts the new node as a child of this node, so it has a
                            // parent before it is used.
                            SetFuncNode setFuncNode__ = this.insert(CFieldBuiltinsFactory.SetFuncNodeGen.create());
                            // A null cache would be indistinguishable from "not yet created", so a
                            // null result is rejected here.
                            setFuncNode__ = Objects.requireNonNull(setFuncNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The fence orders the writes that build the child before the write
                            // that publishes it, so a thread that sees `setFuncNode_` sees it
                            // fully built.
                            VarHandle.storeStoreFence();
                            this.setFuncNode_ = setFuncNode__;
                            // The bit is set only after the node is published. The fast path reads
                            // the bit first and the node second, so it never sees the bit without
                            // a usable node.
                            state_0 = state_0 | 0b1 /* add-active Simple_init(VirtualFrame, CDataObject, Object[], PKeyword[], Node, SetFuncNode, KeepRefNode, PyObjectStgDictNode, Lazy) */;
                            state_0_ = state_0;
                            return SimpleCDataBuiltins.InitNode.Simple_init(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, setFuncNode__, INLINED_KEEP_REF_NODE_, INLINED_PY_OBJECT_STG_DICT_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // A first value that is not a CDataObject, or mismatched array types, end here
                // with the children and values attached.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Factory for the value node, which takes no construction arguments and is executed with two
     * already evaluated values: the object and an optional new value.
     */
    @GeneratedBy(SimpleCDataBuiltins.SimpleValueNode.class)
    protected static final class SimpleValueNodeFactory implements NodeFactory<SimpleValueNode> {

        private static final SimpleValueNodeFactory SIMPLE_VALUE_NODE_FACTORY_INSTANCE = new SimpleValueNodeFactory();

        private SimpleValueNodeFactory() {
        }

        @Override
        public SimpleValueNode createNode(Object... arguments) {
            // Only an empty argument array is accepted, because the node has no child readers.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<SimpleValueNode> getNodeClass() {
            return SimpleValueNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two execution slots, matching the two Object parameters of `execute`.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single construction signature has no parameters.
            return List.of(List.of());
        }

        protected static NodeFactory<SimpleValueNode> getInstance() {
            return SIMPLE_VALUE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleValueNode create() {
            return new SimpleValueNodeGen();
        }

        @GeneratedBy(SimpleCDataBuiltins.SimpleValueNode.class)
        protected static final class SimpleValueNodeGen extends SimpleValueNode {

            private static final InlineSupport.StateField STATE_0_SimpleValueNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A second state field that lives inside SetValueData rather than in this node. The
             * setter's inlined helpers therefore keep their bits in the holder and leave
             * `state_0_` to the getter.
             */
            private static final InlineSupport.StateField SET_VALUE_SIMPLE_VALUE_NODE_SET_VALUE_STATE_0_UPDATER = InlineSupport.StateField.create(SimpleValueNodeGen.SetValueData.lookup_(), "set_value_state_0_");
            /**
             * The getter's stg-dict helper uses bits 2 to 18 of `state_0_`. Bits 0 and 1 are the
             * activation bits of the getter and setter respectively.
             */
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_SIMPLE_GET_VALUE_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, STATE_0_SimpleValueNode_UPDATER.subUpdater(2, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "simple_get_value_pyObjectStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "simple_get_value_pyObjectStgDictNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "simple_get_value_pyObjectStgDictNode__field3_", Node.class)));
            /**
             * In the holder's state word, KeepRefNode takes bits 0 and 1, the stg-dict helper bits
             * 2 to 18 and the raise node bit 19. The `SetValueData.lookup_()` call grants access
             * to the holder's private fields.
             */
            private static final CDataTypeBuiltins.KeepRefNode INLINED_SET_VALUE_KEEP_REF_NODE_ = CDataTypeBuiltinsFactory.KeepRefNodeGen.inline(
                            InlineSupport.InlineTarget.create(CDataTypeBuiltins.KeepRefNode.class, SET_VALUE_SIMPLE_VALUE_NODE_SET_VALUE_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(SetValueData.lookup_(), "set_value_keepRefNode__field1_", Node.class)));
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_SET_VALUE_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, SET_VALUE_SIMPLE_VALUE_NODE_SET_VALUE_STATE_0_UPDATER.subUpdater(2, 17), InlineSupport.ReferenceField.create(SetValueData.lookup_(), "set_value_pyObjectStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(SetValueData.lookup_(), "set_value_pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(SetValueData.lookup_(), "set_value_pyObjectStgDictNode__field3_", Node.class)));
            private static final Lazy INLINED_SET_VALUE_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(Lazy.class, SET_VALUE_SIMPLE_VALUE_NODE_SET_VALUE_STATE_0_UPDATER.subUpdater(19, 1), InlineSupport.ReferenceField.create(SetValueData.lookup_(), "set_value_raiseNode__field1_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Reference slots used only by the getter's inlined stg-dict helper.
             */
            @Child @UnsafeAccessedField private Node simple_get_value_pyObjectStgDictNode__field1_;
            @Child @UnsafeAccessedField private Node simple_get_value_pyObjectStgDictNode__field2_;
            @Child @UnsafeAccessedField private Node simple_get_value_pyObjectStgDictNode__field3_;
            /**
             * Getter cache, created on first specialization of the getter; it stays null until
             * then.
             */
            @Child private GetFuncNode simple_get_value_getFuncNode_;
            /**
             * Holder for all setter state, created and published as one unit so the setter's
             * cached node and inline fields appear together.
             */
            @Child private SetValueData set_value_cache;

            private SimpleValueNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // One snapshot of the state serves both the getter and the setter checks.
                int state_0 = state_0_;
                // Cheap combined test: if neither specialization is active, execution goes
                // straight to the slow path without any type checks.
                if ((state_0 & 0b11) != 0 /* is-active Simple_get_value(CDataObject, Object, Node, PyObjectStgDictNode, GetFuncNode) || set_value(VirtualFrame, CDataObject, Object, Node, SetFuncNode, KeepRefNode, PyObjectStgDictNode, Lazy) */) {
                    if (arg0Value instanceof CDataObject arg0Value_) {
                        if ((state_0 & 0b1) != 0 /* is-active Simple_get_value(CDataObject, Object, Node, PyObjectStgDictNode, GetFuncNode) */) {
                            // The getter applies only when the second value is a PNone for which
                            // `isNoValue` holds. Any other PNone, or any non-PNone, is left for
                            // the setter check below.
                            if (arg1Value instanceof PNone arg1Value_) {
                                GetFuncNode getFuncNode__ = this.simple_get_value_getFuncNode_;
                                // A null getter node means the bit was observed before the node
                                // was visible, so execution falls back to the slow path.
                                if (getFuncNode__ != null) {
                                    if (PGuards.isNoValue(arg1Value_)) {
                                        Node inliningTarget__ = this;
                                        return SimpleCDataBuiltins.SimpleValueNode.Simple_get_value(arg0Value_, arg1Value_, inliningTarget__, INLINED_SIMPLE_GET_VALUE_PY_OBJECT_STG_DICT_NODE_, getFuncNode__);
                                    }
                                }
                            }
                        }
                        // set_value is tried after the getter and applies only when the second
                        // argument is not the no-value marker.
                        if ((state_0 & 0b10) != 0 /* is-active set_value(VirtualFrame, CDataObject, Object, Node, SetFuncNode, KeepRefNode, PyObjectStgDictNode, Lazy) */ && !PGuards.isNoValue(arg1Value)) {
                            // The holder is read once into a local so the null check and the use
                            // refer to the same object.
                            SetValueData s1_ = this.set_value_cache;
                            if (s1_ != null) {
                                // The holder, not this node, is the inlining target, because the
                                // setter helpers' fields and state bits live inside it.
                                Node inliningTarget__1 = s1_;
                                return SimpleCDataBuiltins.SimpleValueNode.set_value(frameValue, arg0Value_, arg1Value, inliningTarget__1, s1_.setFuncNode_, INLINED_SET_VALUE_KEEP_REF_NODE_, INLINED_SET_VALUE_PY_OBJECT_STG_DICT_NODE_, INLINED_SET_VALUE_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Reached when no active specialization accepts the values; compiled code is
                // invalidated before the state may grow.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Decides between the two specializations: a no-value second argument installs the
             * getter, and anything else installs the setter. Each sets its own bit, so both can
             * end up active on one node, giving state 0b11.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CDataObject arg0Value_) {
                    Node inliningTarget__ = null;
                    // A PNone that fails `isNoValue` does not return here and continues to the
                    // setter installation below.
                    if (arg1Value instanceof PNone arg1Value_) {
                        if (PGuards.isNoValue(arg1Value_)) {
                            inliningTarget__ = this;
                            // The getter node is adopted with `insert`, fenced, published and only
                            // then flagged in the state, the same ordering the fast path relies
                            // on.
                            GetFuncNode getFuncNode__ = this.insert(CFieldBuiltinsFactory.GetFuncNodeGen.create());
                            getFuncNode__ = Objects.requireNonNull(getFuncNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.simple_get_value_getFuncNode_ = getFuncNode__;
                            state_0 = state_0 | 0b1 /* add-active Simple_get_value(CDataObject, Object, Node, PyObjectStgDictNode, GetFuncNode) */;
                            state_0_ = state_0;
                            return SimpleCDataBuiltins.SimpleValueNode.Simple_get_value(arg0Value_, arg1Value_, inliningTarget__, INLINED_SIMPLE_GET_VALUE_PY_OBJECT_STG_DICT_NODE_, getFuncNode__);
                        }
                    }
                    // Setter installation: a fresh holder is adopted first, so the setter node
                    // inserted next gets the holder as its parent.
                    Node inliningTarget__1 = null;
                    SetValueData s1_ = this.insert(new SetValueData());
                    inliningTarget__1 = s1_;
                    SetFuncNode setFuncNode__ = s1_.insert(CFieldBuiltinsFactory.SetFuncNodeGen.create());
                    setFuncNode__ = Objects.requireNonNull(setFuncNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The setter node is stored in the holder before the fence; publishing
                    // `set_value_cache` afterwards makes the holder and its contents visible
                    // together.
                    s1_.setFuncNode_ = setFuncNode__;
                    VarHandle.storeStoreFence();
                    this.set_value_cache = s1_;
                    // Bit 1 marks the setter as active; any getter bit already set is kept through
                    // the OR.
                    state_0 = state_0 | 0b10 /* add-active set_value(VirtualFrame, CDataObject, Object, Node, SetFuncNode, KeepRefNode, PyObjectStgDictNode, Lazy) */;
                    state_0_ = state_0;
                    return SimpleCDataBuiltins.SimpleValueNode.set_value(frameValue, arg0Value_, arg1Value, inliningTarget__1, setFuncNode__, INLINED_SET_VALUE_KEEP_REF_NODE_, INLINED_SET_VALUE_PY_OBJECT_STG_DICT_NODE_, INLINED_SET_VALUE_RAISE_NODE_);
                }
                // Reached only when the first value is not a CDataObject; no child nodes exist, so
                // null is passed for them.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Per-node container for the setter's cached data. DenyReplace keeps the node from
             * being replaced in the tree, and SpecializationDataNode lets it act as the inlining
             * target for the setter helpers.
             */
            @GeneratedBy(SimpleCDataBuiltins.SimpleValueNode.class)
            @DenyReplace
            private static final class SetValueData extends Node implements SpecializationDataNode {

                /**
                 * Supplies a lookup with access to this class's private fields. InlineSupport
                 * needs it to create the state and reference field accessors that point into the
                 * holder.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

                /**
                 * State word of the setter helpers, written through the
                 * `SET_VALUE_SIMPLE_VALUE_NODE_SET_VALUE_STATE_0_UPDATER` field accessor.
                 */
                @CompilationFinal @UnsafeAccessedField private int set_value_state_0_;
                /**
                 * Package-private rather than private so the enclosing node can read and assign it
                 * directly during dispatch and installation.
                 */
                @Child SetFuncNode setFuncNode_;
                @Child @UnsafeAccessedField private Node set_value_keepRefNode__field1_;
                @Child @UnsafeAccessedField private Node set_value_pyObjectStgDictNode__field1_;
                @Child @UnsafeAccessedField private Node set_value_pyObjectStgDictNode__field2_;
                @Child @UnsafeAccessedField private Node set_value_pyObjectStgDictNode__field3_;
                @Child @UnsafeAccessedField private Node set_value_raiseNode__field1_;

                SetValueData() {
                }

            }
        }
    }

    /**
     * Factory for the out-parameter conversion node, which takes one evaluated value and no
     * construction arguments.
     */
    @GeneratedBy(SimpleCDataBuiltins.CtypesFromOutparamNode.class)
    protected static final class CtypesFromOutparamNodeFactory implements NodeFactory<CtypesFromOutparamNode> {

        private static final CtypesFromOutparamNodeFactory CTYPES_FROM_OUTPARAM_NODE_FACTORY_INSTANCE = new CtypesFromOutparamNodeFactory();

        private CtypesFromOutparamNodeFactory() {
        }

        @Override
        public CtypesFromOutparamNode createNode(Object... arguments) {
            // Only the empty argument list is valid; anything else fails with
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<CtypesFromOutparamNode> getNodeClass() {
            return CtypesFromOutparamNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        protected static NodeFactory<CtypesFromOutparamNode> getInstance() {
            return CTYPES_FROM_OUTPARAM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CtypesFromOutparamNode create() {
            return new CtypesFromOutparamNodeGen();
        }

        @GeneratedBy(SimpleCDataBuiltins.CtypesFromOutparamNode.class)
        protected static final class CtypesFromOutparamNodeGen extends CtypesFromOutparamNode {

            /**
             * Three state words are needed. `state_0_` uses bits 0 to 16 (activation, class lookup
             * 1 to 5, same-type 6 to 11, base class 12 to 16). Adding PyTypeCheck's 17 bits would
             * need 34 bits, so it gets `state_1_`. The stg-dict helper's 17 bits then get
             * `state_2_`, because 17 + 17 also exceeds 32.
             */
            private static final InlineSupport.StateField STATE_0_CtypesFromOutparamNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_CtypesFromOutparamNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_CtypesFromOutparamNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The class lookup helper takes five bits and has one Object-typed slot besides its
             * two node slots.
             */
            private static final GetClassNode.GetPythonObjectClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, STATE_0_CtypesFromOutparamNode_UPDATER.subUpdater(1, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field3_", Node.class)));
            private static final TypeNodes.IsSameTypeNode INLINED_IS_SAME_TYPE_NODE_ = TypeNodesFactory.IsSameTypeNodeGen.inline(
                            InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class, STATE_0_CtypesFromOutparamNode_UPDATER.subUpdater(6, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSameTypeNode__field1_", Node.class)));
            /**
             * The base-class helper takes bits 12 to 16 and keeps one Object-typed slot,
             * `getBaseClassNode__field2_`.
             */
            private static final TypeNodes.GetBaseClassNode INLINED_GET_BASE_CLASS_NODE_ = TypeNodesFactory.GetBaseClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(TypeNodes.GetBaseClassNode.class, STATE_0_CtypesFromOutparamNode_UPDATER.subUpdater(12, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBaseClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBaseClassNode__field2_", Object.class)));
            /**
             * PyTypeCheck fills bits 0 to 16 of its own state word, `state_1_`.
             */
            private static final CtypesNodes.PyTypeCheck INLINED_PY_TYPE_CHECK_ = CtypesNodesFactory.PyTypeCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(CtypesNodes.PyTypeCheck.class, STATE_1_CtypesFromOutparamNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeCheck__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeCheck__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeCheck__field3_", Node.class)));
            /**
             * PyObjectStgDictNode fills bits 0 to 16 of `state_2_`.
             */
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, STATE_2_CtypesFromOutparamNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field3_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;

            /**
             * Object-typed slots are CompilationFinal values rather than child nodes, so they are
             * not adopted into the tree.
             */
            @CompilationFinal @UnsafeAccessedField private Object getClassNode__field1_;
            @Child @UnsafeAccessedField private Node getClassNode__field2_;
            @Child @UnsafeAccessedField private Node getClassNode__field3_;
            @Child @UnsafeAccessedField private Node isSameTypeNode__field1_;
            @Child @UnsafeAccessedField private Node getBaseClassNode__field1_;
            @CompilationFinal @UnsafeAccessedField private Object getBaseClassNode__field2_;
            @Child @UnsafeAccessedField private Node pyTypeCheck__field1_;
            @Child @UnsafeAccessedField private Node pyTypeCheck__field2_;
            @Child @UnsafeAccessedField private Node pyTypeCheck__field3_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field1_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field2_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field3_;
            /**
             * The only lazily created child; it stays null until the first successful
             * specialization.
             */
            @Child private GetFuncNode getFuncNode_;

            private CtypesFromOutparamNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only bit 0 of `state_0_` is consulted here; the other state words belong to the
                // inlined helpers.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active Simple_from_outparm(CDataObject, Node, GetPythonObjectClassNode, IsSameTypeNode, GetBaseClassNode, PyTypeCheck, PyObjectStgDictNode, GetFuncNode) */) {
                    if (arg0Value instanceof CDataObject arg0Value_) {
                        GetFuncNode getFuncNode__ = this.getFuncNode_;
                        // Fast path requires both the activation bit and a published getter node.
                        if (getFuncNode__ != null) {
                            Node inliningTarget__ = this;
                            return SimpleCDataBuiltins.CtypesFromOutparamNode.Simple_from_outparm(arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_IS_SAME_TYPE_NODE_, INLINED_GET_BASE_CLASS_NODE_, INLINED_PY_TYPE_CHECK_, INLINED_PY_OBJECT_STG_DICT_NODE_, getFuncNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * On a CDataObject it creates and publishes the getter node, sets bit 0 and calls
             * `Simple_from_outparm` with all six helpers; anything else throws.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof CDataObject arg0Value_) {
                    inliningTarget__ = this;
                    GetFuncNode getFuncNode__ = this.insert(CFieldBuiltinsFactory.GetFuncNodeGen.create());
                    getFuncNode__ = Objects.requireNonNull(getFuncNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Fence before publication, so readers of `getFuncNode_` see a fully
                    // constructed node.
                    VarHandle.storeStoreFence();
                    this.getFuncNode_ = getFuncNode__;
                    state_0 = state_0 | 0b1 /* add-active Simple_from_outparm(CDataObject, Node, GetPythonObjectClassNode, IsSameTypeNode, GetBaseClassNode, PyTypeCheck, PyObjectStgDictNode, GetFuncNode) */;
                    state_0_ = state_0;
                    return SimpleCDataBuiltins.CtypesFromOutparamNode.Simple_from_outparm(arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_IS_SAME_TYPE_NODE_, INLINED_GET_BASE_CLASS_NODE_, INLINED_PY_TYPE_CHECK_, INLINED_PY_OBJECT_STG_DICT_NODE_, getFuncNode__);
                }
                // A non-CDataObject value ends here; the node has no children to report, so null
                // is passed for them.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the truth-test node. Unlike the other factories it also offers an uncached
     * instance for use outside a node tree.
     */
    @GeneratedBy(SimpleCDataBuiltins.SimpleBoolNode.class)
    protected static final class SimpleBoolNodeFactory implements NodeFactory<SimpleBoolNode> {

        private static final SimpleBoolNodeFactory SIMPLE_BOOL_NODE_FACTORY_INSTANCE = new SimpleBoolNodeFactory();

        private SimpleBoolNodeFactory() {
        }

        @Override
        public SimpleBoolNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public SimpleBoolNode getUncachedInstance() {
            return SimpleBoolNodeGen.UNCACHED;
        }

        @Override
        public Class<SimpleBoolNode> getNodeClass() {
            return SimpleBoolNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        protected static NodeFactory<SimpleBoolNode> getInstance() {
            return SIMPLE_BOOL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleBoolNode create() {
            // Each call yields a new cached node with empty state; `getUncached` instead always
            // returns the one shared instance.
            return new SimpleBoolNodeGen();
        }

        @NeverDefault
        public static SimpleBoolNode getUncached() {
            return SimpleBoolNodeGen.UNCACHED;
        }

        @GeneratedBy(SimpleCDataBuiltins.SimpleBoolNode.class)
        protected static final class SimpleBoolNodeGen extends SimpleBoolNode {

            /**
             * Layout of `state_0_`: bit 0 activates `Simple_bool`, and bits 1 to 7 belong to the
             * inlined ReadBytesNode.
             */
            private static final InlineSupport.StateField STATE_0_SimpleBoolNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * ReadBytesNode is inlined with seven state bits and two reference fields of this
             * node.
             */
            private static final PointerNodes.ReadBytesNode INLINED_READ_ = PointerNodesFactory.ReadBytesNodeGen.inline(
                            InlineSupport.InlineTarget.create(PointerNodes.ReadBytesNode.class, STATE_0_SimpleBoolNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "read__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "read__field2_", Node.class)));
            /**
             * One Uncached instance is shared by every caller of `getUncached`.
             */
            private static final Uncached UNCACHED = new Uncached();

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node read__field1_;
            @Child @UnsafeAccessedField private Node read__field2_;

            private SimpleBoolNodeGen() {
            }

            /**
             * Returns a primitive boolean; when dispatch fails it throws instead of returning a
             * default value.
             */
            @Override
            public boolean executeBool(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // No cached child is needed, so the fast path tests only the bit and that the
                // value is a CDataObject.
                if ((state_0 & 0b1) != 0 /* is-active Simple_bool(CDataObject, Node, ReadBytesNode) */) {
                    if (arg0Value instanceof CDataObject arg0Value_) {
                        Node inliningTarget__ = this;
                        return SimpleCDataBuiltins.SimpleBoolNode.Simple_bool(arg0Value_, inliningTarget__, INLINED_READ_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Setting the bit is all that specialization involves here, because the byte reader is
             * inlined and has no lazily created child.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof CDataObject arg0Value_) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1 /* add-active Simple_bool(CDataObject, Node, ReadBytesNode) */;
                    state_0_ = state_0;
                    return SimpleCDataBuiltins.SimpleBoolNode.Simple_bool(arg0Value_, inliningTarget__, INLINED_READ_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Builds the exception behind a TruffleBoundary, keeping the exception construction
             * out of partially evaluated code; only the Uncached node uses it.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object arg0Value) {
                return new UnsupportedSpecializationException(thisNode_, null, arg0Value);
            }

            /**
             * Uncached variant: UnadoptableNode means it is never inserted under a parent, and
             * DenyReplace keeps it from being rewritten, so one instance can be shared.
             */
            @GeneratedBy(SimpleCDataBuiltins.SimpleBoolNode.class)
            @DenyReplace
            private static final class Uncached extends SimpleBoolNode implements UnadoptableNode {

                @Override
                public boolean executeBool(VirtualFrame frameValue, Object arg0Value) {
                    // Transfers to the interpreter on every call, so this variant always runs
                    // interpreted and keeps no state.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof CDataObject arg0Value_) {
                        // Uses the uncached byte reader and passes itself as inlining target,
                        // since it has no inline state fields of its own.
                        return SimpleCDataBuiltins.SimpleBoolNode.Simple_bool(arg0Value_, this, PointerNodesFactory.ReadBytesNodeGen.getUncached());
                    }
                    throw SimpleBoolNodeGen.newUnsupportedSpecializationException1(this, arg0Value);
                }

            }
        }
    }

    /**
     * Factory for the repr node; it and its node class are package-private, while the other
     * factories are protected.
     */
    @GeneratedBy(SimpleCDataBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public ReprNode createNode(Object... arguments) {
            // Only an empty argument list is valid; anything else fails with
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(SimpleCDataBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            /**
             * Two state words: `state_0_` holds activation bit 0, class lookup 1 to 5, same-type 6
             * to 11 and name lookup 12 to 15. The stg-dict helper's 17 bits would need bits 16 to
             * 32, one more than fits, so it uses `state_1_`.
             */
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final GetClassNode.GetPythonObjectClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, STATE_0_ReprNode_UPDATER.subUpdater(1, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field3_", Node.class)));
            private static final TypeNodes.IsSameTypeNode INLINED_IS_SAME_TYPE_NODE_ = TypeNodesFactory.IsSameTypeNodeGen.inline(
                            InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class, STATE_0_ReprNode_UPDATER.subUpdater(6, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSameTypeNode__field1_", Node.class)));
            /**
             * The name helper is inlined with four bits and one reference field.
             */
            private static final TypeNodes.GetNameNode INLINED_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(
                            InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, STATE_0_ReprNode_UPDATER.subUpdater(12, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getNameNode__field1_", Node.class)));
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, STATE_1_ReprNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field3_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;

            @CompilationFinal @UnsafeAccessedField private Object getClassNode__field1_;
            @Child @UnsafeAccessedField private Node getClassNode__field2_;
            @Child @UnsafeAccessedField private Node getClassNode__field3_;
            @Child @UnsafeAccessedField private Node isSameTypeNode__field1_;
            @Child @UnsafeAccessedField private Node getNameNode__field1_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field1_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field2_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field3_;
            /**
             * Three lazily created children; the fast path uses them only when every one of them
             * is non-null.
             */
            @Child private GetFuncNode getFuncNode_;
            @Child private SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;
            @Child private FromJavaStringNode fromJavaStringNode_;

            private ReprNodeGen() {
            }

            /**
             * Declared to return Object although the repr path always yields the TruffleString
             * from `executeAndSpecialize` or `Simple_repr`.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active Simple_repr(CDataObject, Node, GetPythonObjectClassNode, IsSameTypeNode, GetNameNode, PyObjectStgDictNode, GetFuncNode, SimpleTruffleStringFormatNode, FromJavaStringNode) */) {
                    if (arg0Value instanceof CDataObject arg0Value_) {
                        GetFuncNode getFuncNode__ = this.getFuncNode_;
                        // Each cached child is checked for null in turn. If any one is missing,
                        // execution goes to the slow path, which creates all three again.
                        if (getFuncNode__ != null) {
                            SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                            if (simpleTruffleStringFormatNode__ != null) {
                                FromJavaStringNode fromJavaStringNode__ = this.fromJavaStringNode_;
                                if (fromJavaStringNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return SimpleCDataBuiltins.ReprNode.Simple_repr(arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_IS_SAME_TYPE_NODE_, INLINED_GET_NAME_NODE_, INLINED_PY_OBJECT_STG_DICT_NODE_, getFuncNode__, simpleTruffleStringFormatNode__, fromJavaStringNode__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Creates the three children in a fixed order, each with `insert`, a null check and a
             * fence before publication. The bit is set only after all three are stored, so the
             * fast path never sees a partly initialized node.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof CDataObject arg0Value_) {
                    inliningTarget__ = this;
                    GetFuncNode getFuncNode__ = this.insert(CFieldBuiltinsFactory.GetFuncNodeGen.create());
                    getFuncNode__ = Objects.requireNonNull(getFuncNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getFuncNode_ = getFuncNode__;
                    // The format node is created the same way as the getter node, and its own
                    // fence orders its publication.
                    SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    simpleTruffleStringFormatNode__ = Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    // `FromJavaStringNode.create()` supplies the converter that `Simple_repr` uses
                    // to turn Java strings into TruffleStrings.
                    FromJavaStringNode fromJavaStringNode__ = this.insert(FromJavaStringNode.create());
                    fromJavaStringNode__ = Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.fromJavaStringNode_ = fromJavaStringNode__;
                    state_0 = state_0 | 0b1 /* add-active Simple_repr(CDataObject, Node, GetPythonObjectClassNode, IsSameTypeNode, GetNameNode, PyObjectStgDictNode, GetFuncNode, SimpleTruffleStringFormatNode, FromJavaStringNode) */;
                    state_0_ = state_0;
                    return SimpleCDataBuiltins.ReprNode.Simple_repr(arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_IS_SAME_TYPE_NODE_, INLINED_GET_NAME_NODE_, INLINED_PY_OBJECT_STG_DICT_NODE_, getFuncNode__, simpleTruffleStringFormatNode__, fromJavaStringNode__);
                }
                // Anything other than a CDataObject cannot be formatted here and ends in
                // UnsupportedSpecializationException with null children.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }
}
