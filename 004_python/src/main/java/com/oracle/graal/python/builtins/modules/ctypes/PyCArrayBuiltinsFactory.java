/*
 * Builds the nodes behind the ctypes array built-ins: creating and initialising an instance,
 * reading and writing items by int index or by any key, taking the length and subscripting the
 * class. Each node is reachable through a NodeFactory, and getFactories lists all of them. Each
 * node keeps a state integer. Its low bits record which cases (specializations) are active, and
 * its higher bits, or the bits of a per-case data node, are lent to helper nodes inlined into it.
 * A call whose arguments fit an active case runs directly; any other call leaves compiled code,
 * activates the matching case and records it. The subscript-write node passes the item-write node
 * from this file to both of its assignment cases. The subscript-read node replaces its int case
 * with a general one, and its cached buffer-library case with an uncached one, once inputs stop
 * fitting.
 */
package com.oracle.graal.python.builtins.modules.ctypes;

import com.oracle.graal.python.builtins.modules.ctypes.CDataTypeBuiltins.PyCDataGetNode;
import com.oracle.graal.python.builtins.modules.ctypes.CDataTypeBuiltins.PyCDataSetNode;
import com.oracle.graal.python.builtins.modules.ctypes.CDataTypeBuiltinsFactory.PyCDataSetNodeGen;
import com.oracle.graal.python.builtins.modules.ctypes.CtypesNodes.GenericPyCDataNewNode;
import com.oracle.graal.python.builtins.modules.ctypes.PyCArrayBuiltins.ClassGetItemNode;
import com.oracle.graal.python.builtins.modules.ctypes.PyCArrayBuiltins.InitNode;
import com.oracle.graal.python.builtins.modules.ctypes.PyCArrayBuiltins.LenNode;
import com.oracle.graal.python.builtins.modules.ctypes.PyCArrayBuiltins.NewNode;
import com.oracle.graal.python.builtins.modules.ctypes.PyCArrayBuiltins.PyCArrayGetItemNode;
import com.oracle.graal.python.builtins.modules.ctypes.PyCArrayBuiltins.PyCArraySetItemNode;
import com.oracle.graal.python.builtins.modules.ctypes.PyCArrayBuiltins.PyCArraySetSubscriptNode;
import com.oracle.graal.python.builtins.modules.ctypes.PyCArrayBuiltins.PyCArraySubscriptNode;
import com.oracle.graal.python.builtins.modules.ctypes.StgDictBuiltins.PyObjectStgDictNode;
import com.oracle.graal.python.builtins.modules.ctypes.StgDictBuiltins.PyTypeStgDictNode;
import com.oracle.graal.python.builtins.modules.ctypes.StgDictBuiltinsFactory.PyObjectStgDictNodeGen;
import com.oracle.graal.python.builtins.modules.ctypes.StgDictBuiltinsFactory.PyTypeStgDictNodeGen;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.slice.PSlice;
import com.oracle.graal.python.builtins.objects.slice.SliceNodes.AdjustIndices;
import com.oracle.graal.python.builtins.objects.slice.SliceNodes.SliceUnpack;
import com.oracle.graal.python.builtins.objects.slice.SliceNodesFactory;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSetItem;
import com.oracle.graal.python.lib.PyObjectSetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the factories and nothing else. Its only field of its own is the buffer-library factory at
 * the end, which the subscript-read node shares.
 */
@GeneratedBy(PyCArrayBuiltins.class)
public final class PyCArrayBuiltinsFactory {

    /**
     * Returns eight factories in a fixed order: New, Init, item set, subscript set, item get,
     * subscript get, length and class subscription. Each comes from its class's getInstance
     * singleton, so repeated calls yield equal contents, and List.of makes the result
     * unmodifiable.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), InitNodeFactory.getInstance(),
                        PyCArraySetItemNodeFactory.getInstance(), PyCArraySetSubscriptNodeFactory.getInstance(),
                        PyCArrayGetItemNodeFactory.getInstance(), PyCArraySubscriptNodeFactory.getInstance(),
                        LenNodeFactory.getInstance(), ClassGetItemNodeFactory.getInstance());
    }

    /**
     * Factory for the initialiser node. That node reads three argument values through child
     * readers: the receiver, the positional array and the keyword array.
     */
    @GeneratedBy(PyCArrayBuiltins.InitNode.class)
    @SuppressWarnings("unused")
    protected static final class InitNodeFactory implements NodeFactory<InitNode> {

        /**
         * Has a single case, Array_init, which accepts only a CDataObject receiver with an
         * Object[] of positional arguments and a PKeyword[] of keywords. Any other combination of
         * types ends in UnsupportedSpecializationException.
         */
        @GeneratedBy(PyCArrayBuiltins.InitNode.class)
        protected static final class InitNodeGen extends InitNode {

            /**
             * Handle on state_0_ for the inlined helper. Bit 0 marks Array_init active, and
             * subUpdater(1, 2) below lends bits 1 and 2 to the inlined item-set helper, so those
             * bits must not be given to any other case.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Handles for the two child slots the inlined PyObjectSetItem uses. The names passed
             * must match the declared fields exactly, because the lookup resolves them by name
             * when the class initialises.
             */
            private static final InlineSupport.ReferenceField<Node> PY_SEQUENCE_SET_ITEM__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "pySequenceSetItem__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> PY_SEQUENCE_SET_ITEM__FIELD2_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "pySequenceSetItem__field2_", Node.class);
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Receiver reader. arguments1_ and arguments2_ read the positional and keyword arrays,
             * matching the three entries in getExecutionSignature.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            /**
             * Slots owned by the inlined item-set helper. This node never reads them by name, only
             * through the two updaters above.
             */
            @Child @UnsafeAccessedField private Node pySequenceSetItem__field1_;
            @Child @UnsafeAccessedField private Node pySequenceSetItem__field2_;
            /**
             * The helper instance is static and shared by every InitNodeGen. Its per-node data
             * lives in the state bits and slots of whichever node is passed as inliningTarget.
             */
            private static final PyObjectSetItem INLINED_PY_SEQUENCE_SET_ITEM_ = PyObjectSetItemNodeGen.inline(
                            InlineTarget.create(PyObjectSetItem.class,
                                            InitNodeGen.STATE_0_InitNode_UPDATER.subUpdater(1, 2),
                                            InitNodeGen.PY_SEQUENCE_SET_ITEM__FIELD1_UPDATER,
                                            InitNodeGen.PY_SEQUENCE_SET_ITEM__FIELD2_UPDATER));

            /**
             * A null array, or one shorter than three, leaves the matching readers null.
             * createNode accepts a null array, but execute calls all three readers, so they must
             * be present before execute runs.
             */
            private InitNodeGen(ReadArgumentNode[] argumentNodes) {
                this.arguments0_ = argumentNodes != null && 0 < argumentNodes.length ? argumentNodes[0] : null;
                this.arguments1_ = argumentNodes != null && 1 < argumentNodes.length ? argumentNodes[1] : null;
                this.arguments2_ = argumentNodes != null && 2 < argumentNodes.length ? argumentNodes[2] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                // Local snapshot of the state, so every test below sees one value even if another
                // thread specializes the node at the same moment.
                int state_0 = state_0_;
                // All three arguments are evaluated before any type test. Their evaluation
                // therefore happens exactly once, whichever path follows.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Fast path: bit 0 set and all three runtime types match. With a single case, a
                // state of 0 means the node has never completed a slow-path run.
                if ((state_0 & 0b1) != 0/* is-active Array_init(CDataObject, Object[], PKeyword[]) */ && arguments0Value_ instanceof CDataObject && arguments1Value_ instanceof Object[] && arguments2Value_ instanceof PKeyword[]) {
                    CDataObject arguments0Value__ = (CDataObject) arguments0Value_;
                    Object[] arguments1Value__ = (Object[]) arguments1Value_;
                    PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                    // The node itself is the inlining target, so the item-set helper finds its
                    // state in bits 1 and 2 of this node's state_0_ and its slots in the two
                    // fields above.
                    Node inliningTarget__ = this;
                    return Array_init(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, inliningTarget__, INLINED_PY_SEQUENCE_SET_ITEM_);
                }
                // Reached when the fast path did not match. Control leaves compiled code, and that
                // code is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            @SuppressWarnings("static-method")
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof CDataObject) {
                    CDataObject arguments0Value_ = (CDataObject) arguments0Value;
                    if (arguments1Value instanceof Object[]) {
                        Object[] arguments1Value_ = (Object[]) arguments1Value;
                        if (arguments2Value instanceof PKeyword[]) {
                            PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                            {
                                inliningTarget__ = this;
                                // The bit is stored before the call, so an Array_init that throws
                                // still leaves the case active and the next call takes the fast
                                // path.
                                state_0 = state_0 | 0b1 /* add-active Array_init(CDataObject, Object[], PKeyword[]) */;
                                state_0_ = state_0;
                                return Array_init(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_PY_SEQUENCE_SET_ITEM_);
                            }
                        }
                    }
                }
                // The exception carries the three reader nodes and the actual values, so the
                // caller can tell which argument had an unsupported type.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }
        }

        /**
         * Single shared factory returned by getInstance and listed by getFactories.
         */
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        /**
         * Builds a fresh node; the readers in the array become its children in receiver,
         * positional, keyword order.
         */
        @NeverDefault
        public static InitNode create(ReadArgumentNode[] argumentNodes) {
            return new InitNodeGen(argumentNodes);
        }

        @Override
        public InitNode createNode(Object... argumentValues) {
            if (argumentValues.length != 1) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            if (!(argumentValues[0] instanceof ReadArgumentNode[]) && argumentValues[0] != null) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create((ReadArgumentNode[]) argumentValues[0]);
        }

        @Override
        public Class<InitNode> getNodeClass() {
            return InitNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of(
                                            ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            ReadArgumentNode.class,
                            ReadArgumentNode.class,
                            ReadArgumentNode.class);
        }

        protected static NodeFactory<InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the node that creates a new array instance. Like Init, it is built from an array
     * of three argument readers.
     */
    @GeneratedBy(PyCArrayBuiltins.NewNode.class)
    @SuppressWarnings("unused")
    protected static final class NewNodeFactory implements NodeFactory<NewNode> {

        /**
         * Has a single case, newCData, which places no type restriction on the first argument but
         * requires an Object[] and a PKeyword[] for the other two.
         */
        @GeneratedBy(PyCArrayBuiltins.NewNode.class)
        protected static final class NewNodeGen extends NewNode {

            /**
             * Bit 0 marks newCData active. subUpdater(1, 6) gives bits 1 to 6 to the type stg-dict
             * helper, bit 7 goes to the generic new helper and bit 8 to the lazy raise helper, so
             * the three helpers use 6 + 1 + 1 = 8 bits beside the case bit.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.ReferenceField<Node> PY_TYPE_STG_DICT_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "pyTypeStgDictNode__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> PY_TYPE_STG_DICT_NODE__FIELD2_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "pyTypeStgDictNode__field2_", Node.class);
            /**
             * Handles for the two slots of the generic new helper. RAISE_NODE__FIELD1_UPDATER is
             * the single slot of the lazy raise helper; all are resolved by field name.
             */
            private static final InlineSupport.ReferenceField<Node> NEW_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> NEW_NODE__FIELD2_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", Node.class);
            private static final InlineSupport.ReferenceField<Node> RAISE_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class);
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            /**
             * Slots that the three inlined helpers read and write through the updaters above. Five
             * in total: two, two and one.
             */
            @Child @UnsafeAccessedField private Node pyTypeStgDictNode__field1_;
            @Child @UnsafeAccessedField private Node pyTypeStgDictNode__field2_;
            @Child @UnsafeAccessedField private Node newNode__field1_;
            @Child @UnsafeAccessedField private Node newNode__field2_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;
            /**
             * Static helper instances shared by all NewNodeGen objects. Each call passes the node
             * as inliningTarget, so each helper uses that node's bits and slots.
             */
            private static final PyTypeStgDictNode INLINED_PY_TYPE_STG_DICT_NODE_ = PyTypeStgDictNodeGen.inline(
                            InlineTarget.create(PyTypeStgDictNode.class,
                                            NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(1, 6),
                                            NewNodeGen.PY_TYPE_STG_DICT_NODE__FIELD1_UPDATER,
                                            NewNodeGen.PY_TYPE_STG_DICT_NODE__FIELD2_UPDATER));
            private static final GenericPyCDataNewNode INLINED_NEW_NODE_ = CtypesNodesFactory.GenericPyCDataNewNodeGen.inline(
                            InlineTarget.create(GenericPyCDataNewNode.class,
                                            NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(7, 1),
                                            NewNodeGen.NEW_NODE__FIELD1_UPDATER,
                                            NewNodeGen.NEW_NODE__FIELD2_UPDATER));
            /**
             * The lazy raise helper needs one state bit and one slot, as declared by its
             * InlineTarget.
             */
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineTarget.create(PRaiseNode.Lazy.class,
                                            NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(8, 1),
                                            NewNodeGen.RAISE_NODE__FIELD1_UPDATER));

            /**
             * Same reader wiring as the Init node: missing positions stay null and must be filled
             * before execute is used.
             */
            private NewNodeGen(ReadArgumentNode[] argumentNodes) {
                this.arguments0_ = argumentNodes != null && 0 < argumentNodes.length ? argumentNodes[0] : null;
                this.arguments1_ = argumentNodes != null && 1 < argumentNodes.length ? argumentNodes[1] : null;
                this.arguments2_ = argumentNodes != null && 2 < argumentNodes.length ? argumentNodes[2] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Fast path. It needs bit 0 plus the types of the last two arguments, while
                // arguments0Value_ is passed on as a plain Object whatever its type.
                if ((state_0 & 0b1) != 0/* is-active newCData(Object, Object[], PKeyword[], Node, PyTypeStgDictNode, GenericPyCDataNewNode, PRaiseNode.Lazy) */ && arguments1Value_ instanceof Object[] && arguments2Value_ instanceof PKeyword[]) {
                    Object[] arguments1Value__ = (Object[]) arguments1Value_;
                    PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                    Node inliningTarget__ = this;
                    return newCData(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_NEW_NODE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Only the last two arguments are passed on; the frame is not needed because
                // newCData takes none.
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            @SuppressWarnings("static-method")
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof Object[]) {
                    Object[] arguments1Value_ = (Object[]) arguments1Value;
                    if (arguments2Value instanceof PKeyword[]) {
                        PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                        {
                            inliningTarget__ = this;
                            // Once set, the bit stays. Later calls with fitting types take the
                            // fast path even if this newCData call throws.
                            state_0 = state_0 | 0b1 /* add-active newCData(Object, Object[], PKeyword[], Node, PyTypeStgDictNode, GenericPyCDataNewNode, PRaiseNode.Lazy) */;
                            state_0_ = state_0;
                            return newCData(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_NEW_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Reports all three readers and values so the faulting argument can be identified.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }
        }

        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        @NeverDefault
        public static NewNode create(ReadArgumentNode[] argumentNodes) {
            return new NewNodeGen(argumentNodes);
        }

        @Override
        public NewNode createNode(Object... argumentValues) {
            if (argumentValues.length != 1) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            if (!(argumentValues[0] instanceof ReadArgumentNode[]) && argumentValues[0] != null) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create((ReadArgumentNode[]) argumentValues[0]);
        }

        @Override
        public Class<NewNode> getNodeClass() {
            return NewNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of(
                                            ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            ReadArgumentNode.class,
                            ReadArgumentNode.class,
                            ReadArgumentNode.class);
        }

        protected static NodeFactory<NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the node that writes one element by int index. It takes no construction
     * arguments.
     */
    @GeneratedBy(PyCArrayBuiltins.PyCArraySetItemNode.class)
    @SuppressWarnings("unused")
    static final class PyCArraySetItemNodeFactory implements NodeFactory<PyCArraySetItemNode> {

        /**
         * Two cases share the int-keyed entry point, and both require a CDataObject receiver.
         * Array_ass_item handles any value that PGuards.isNoValue rejects; error handles a PNone
         * that it accepts.
         */
        @GeneratedBy(PyCArrayBuiltins.PyCArraySetItemNode.class)
        static final class PyCArraySetItemNodeGen extends PyCArraySetItemNode {

            /**
             * Bits 0 and 1 mark Array_ass_item and error active. subUpdater(2, 17) gives bits 2 to
             * 18 to the object stg-dict helper and bit 19 to the lazy raise helper, 20 bits in
             * all.
             */
            private static final InlineSupport.StateField STATE_0_PyCArraySetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_ITEM_PY_OBJECT_STG_DICT_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "array_ass_item_pyObjectStgDictNode__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_ITEM_PY_OBJECT_STG_DICT_NODE__FIELD2_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "array_ass_item_pyObjectStgDictNode__field2_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_ITEM_PY_OBJECT_STG_DICT_NODE__FIELD3_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "array_ass_item_pyObjectStgDictNode__field3_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_ITEM_RAISE_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "array_ass_item_raiseNode__field1_", Node.class);
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node array_ass_item_pyObjectStgDictNode__field1_;
            @Child @UnsafeAccessedField private Node array_ass_item_pyObjectStgDictNode__field2_;
            @Child @UnsafeAccessedField private Node array_ass_item_pyObjectStgDictNode__field3_;
            /**
             * Set node for Array_ass_item, created the first time that case is specialized. Null
             * means the case is not set up, which the fast path tests before use.
             */
            @Child private PyCDataSetNode array_ass_item_pyCDataSetNode_;
            @Child @UnsafeAccessedField private Node array_ass_item_raiseNode__field1_;
            /**
             * Separate, non-inlined raise node used only by the error case. The lazy inlined raise
             * helper belongs to Array_ass_item.
             */
            @Child private PRaiseNode error_raiseNode_;
            /**
             * The object stg-dict helper takes 17 state bits and three slots, the largest share of
             * this node's state.
             */
            private static final PyObjectStgDictNode INLINED_ARRAY_ASS_ITEM_PY_OBJECT_STG_DICT_NODE_ = PyObjectStgDictNodeGen.inline(
                            InlineTarget.create(PyObjectStgDictNode.class,
                                            PyCArraySetItemNodeGen.STATE_0_PyCArraySetItemNode_UPDATER.subUpdater(2, 17),
                                            PyCArraySetItemNodeGen.ARRAY_ASS_ITEM_PY_OBJECT_STG_DICT_NODE__FIELD1_UPDATER,
                                            PyCArraySetItemNodeGen.ARRAY_ASS_ITEM_PY_OBJECT_STG_DICT_NODE__FIELD2_UPDATER,
                                            PyCArraySetItemNodeGen.ARRAY_ASS_ITEM_PY_OBJECT_STG_DICT_NODE__FIELD3_UPDATER));
            private static final PRaiseNode.Lazy INLINED_ARRAY_ASS_ITEM_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineTarget.create(PRaiseNode.Lazy.class,
                                            PyCArraySetItemNodeGen.STATE_0_PyCArraySetItemNode_UPDATER.subUpdater(19, 1),
                                            PyCArraySetItemNodeGen.ARRAY_ASS_ITEM_RAISE_NODE__FIELD1_UPDATER));

            private PyCArraySetItemNodeGen() {
            }

            @Override
            public void executeIntKey(VirtualFrame frameValue, Object arg0Value, int arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0/* is-active Array_ass_item(CDataObject, int, Object) || error(CDataObject, int, Object) */ && arg0Value instanceof CDataObject) {
                    CDataObject arg0Value_ = (CDataObject) arg0Value;
                    // After this guard the field is copied to a local and null-checked again. The
                    // call then uses the value that was checked rather than a second read of the
                    // field.
                    if ((state_0 & 0b1) != 0/* is-active Array_ass_item(CDataObject, int, Object) */ && (array_ass_item_pyCDataSetNode_ != null) && (!(PGuards.isNoValue(arg2Value)))) {
                        PyCDataSetNode pyCDataSetNodeValue = this.array_ass_item_pyCDataSetNode_;
                        if (pyCDataSetNodeValue != null) {
                            Node inliningTarget__ = this;
                            Array_ass_item(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_ARRAY_ASS_ITEM_PY_OBJECT_STG_DICT_NODE_, pyCDataSetNodeValue,
                                            INLINED_ARRAY_ASS_ITEM_RAISE_NODE_);
                            return;
                        }
                    }
                    // error requires a PNone that PGuards.isNoValue accepts. Any other PNone
                    // passes Array_ass_item's guard instead, since that guard only excludes values
                    // isNoValue accepts.
                    if ((state_0 & 0b10) != 0/* is-active error(CDataObject, int, Object) */ && arg2Value instanceof PNone) {
                        PNone arg2Value_ = (PNone) arg2Value;
                        PRaiseNode raiseNodeValue = this.error_raiseNode_;
                        if (raiseNodeValue != null && PGuards.isNoValue(arg2Value_)) {
                            error(arg0Value_, arg1Value, arg2Value_, raiseNodeValue);
                            return;
                        }
                    }
                }
                // No active case matched; leave compiled code before the state and cached nodes
                // are changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
                return;
            }

            /**
             * Chooses the case from the value. Anything PGuards.isNoValue rejects goes to
             * Array_ass_item, which creates and publishes its PyCDataSetNode; an accepted PNone
             * goes to error with a new PRaiseNode. A non-CDataObject receiver fails both.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, int arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CDataObject) {
                    CDataObject arg0Value_ = (CDataObject) arg0Value;
                    {
                        Node inliningTarget__ = null;
                        if (!(PGuards.isNoValue(arg2Value))) {
                            inliningTarget__ = this;
                            // insert adopts the new set node as a child of this node before it is
                            // stored, so it has a parent when it first executes.
                            PyCDataSetNode pyCDataSetNodeValue = (insert((PyCDataSetNodeGen.create())));
                            // Null is reserved to mean "not yet created" for this field. A null
                            // from the creator would make the fast path reject the case on every
                            // call, so the failure is raised here instead.
                            Objects.requireNonNull(pyCDataSetNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The fence orders all writes that built the set node before the write
                            // that publishes it, so a thread reading the field never sees a partly
                            // built node.
                            VarHandle.storeStoreFence();
                            this.array_ass_item_pyCDataSetNode_ = (pyCDataSetNodeValue);
                            // Bits accumulate: if error was already active, the state becomes 0b11
                            // and both cases stay on the fast path.
                            state_0 = state_0 | 0b1 /* add-active Array_ass_item(CDataObject, int, Object) */;
                            state_0_ = state_0;
                            Array_ass_item(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_ARRAY_ASS_ITEM_PY_OBJECT_STG_DICT_NODE_, pyCDataSetNodeValue,
                                            INLINED_ARRAY_ASS_ITEM_RAISE_NODE_);
                            return;
                        }
                        if (arg2Value instanceof PNone) {
                            PNone arg2Value_ = (PNone) arg2Value;
                            if (PGuards.isNoValue(arg2Value_)) {
                                // Each activation of error stores a newly created raise node; once
                                // bit 1 is set, later calls that fit take the fast path and reuse
                                // it.
                                PRaiseNode raiseNodeValue = (insert((PRaiseNode.create())));
                                Objects.requireNonNull(raiseNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.error_raiseNode_ = (raiseNodeValue);
                                state_0 = state_0 | 0b10 /* add-active error(CDataObject, int, Object) */;
                                state_0_ = state_0;
                                error(arg0Value_, arg1Value, arg2Value_, raiseNodeValue);
                                return;
                            }
                        }
                    }
                }
                // Reached only for a receiver that is not a CDataObject. The null node array means
                // no child nodes are reported with the values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }

        private static final PyCArraySetItemNodeFactory PY_CARRAY_SET_ITEM_NODE_FACTORY_INSTANCE = new PyCArraySetItemNodeFactory();

        @NeverDefault
        public static PyCArraySetItemNode create() {
            return new PyCArraySetItemNodeGen();
        }

        @Override
        public PyCArraySetItemNode createNode(Object... argumentValues) {
            if (argumentValues.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        @Override
        public Class<PyCArraySetItemNode> getNodeClass() {
            return PyCArraySetItemNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class,
                            Node.class);
        }

        static NodeFactory<PyCArraySetItemNode> getInstance() {
            return PY_CARRAY_SET_ITEM_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the node that writes by an arbitrary key. It takes no construction arguments.
     */
    @GeneratedBy(PyCArrayBuiltins.PyCArraySetSubscriptNode.class)
    @SuppressWarnings("unused")
    static final class PyCArraySetSubscriptNodeFactory implements NodeFactory<PyCArraySetSubscriptNode> {

        /**
         * Three cases, all requiring a CDataObject receiver: a non-slice key, a PSlice key, and
         * error for a value PGuards.isNoValue accepts. Both assignment cases use the setItemNode
         * field, so whichever is specialized first creates the node and the other reuses it.
         */
        @GeneratedBy(PyCArrayBuiltins.PyCArraySetSubscriptNode.class)
        static final class PyCArraySetSubscriptNodeGen extends PyCArraySetSubscriptNode {

            /**
             * Bits 0, 1 and 2 of state_0_ mark the non-slice, slice and error cases. Bits 3 to 9
             * belong to the index-check helper, 10 to 14 to the as-size helper and bit 15 to the
             * raise helper of the non-slice case.
             */
            private static final InlineSupport.StateField STATE_0_PyCArraySetSubscriptNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The slice case keeps its own state int inside Array_ass_subscript1Data, so its
             * helpers do not compete for outer bits. Bits 0 to 12 go to size, 13 to 16 to
             * get-item, 17 to 21 to slice unpack, 22 to adjust indices and 23 to raise.
             */
            private static final InlineSupport.StateField ARRAY_ASS_SUBSCRIPT1_PY_CARRAY_SET_SUBSCRIPT_NODE_ARRAY_ASS_SUBSCRIPT1_STATE_0_UPDATER = InlineSupport.StateField.create(
                            Array_ass_subscript1Data.lookup_(), "array_ass_subscript1_state_0_");
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT0_INDEX_CHECK_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "array_ass_subscript0_indexCheckNode__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT0_AS_SINT__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "array_ass_subscript0_asSint__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT0_AS_SINT__FIELD2_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "array_ass_subscript0_asSint__field2_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT0_RAISE_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "array_ass_subscript0_raiseNode__field1_", Node.class);
            /**
             * These handles use the data class's own lookup, because the fields they name are
             * private to Array_ass_subscript1Data and only a lookup made inside that class can
             * reach them.
             */
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH__FIELD1_UPDATER = InlineSupport.ReferenceField.create(
                            Array_ass_subscript1Data.lookup_(), "array_ass_subscript1_pySequenceLength__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH__FIELD2_UPDATER = InlineSupport.ReferenceField.create(
                            Array_ass_subscript1Data.lookup_(), "array_ass_subscript1_pySequenceLength__field2_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH__FIELD3_UPDATER = InlineSupport.ReferenceField.create(
                            Array_ass_subscript1Data.lookup_(), "array_ass_subscript1_pySequenceLength__field3_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH__FIELD4_UPDATER = InlineSupport.ReferenceField.create(
                            Array_ass_subscript1Data.lookup_(), "array_ass_subscript1_pySequenceLength__field4_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH__FIELD5_UPDATER = InlineSupport.ReferenceField.create(
                            Array_ass_subscript1Data.lookup_(), "array_ass_subscript1_pySequenceLength__field5_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM__FIELD1_UPDATER = InlineSupport.ReferenceField.create(
                            Array_ass_subscript1Data.lookup_(), "array_ass_subscript1_pySequenceGetItem__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM__FIELD2_UPDATER = InlineSupport.ReferenceField.create(
                            Array_ass_subscript1Data.lookup_(), "array_ass_subscript1_pySequenceGetItem__field2_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM__FIELD3_UPDATER = InlineSupport.ReferenceField.create(
                            Array_ass_subscript1Data.lookup_(), "array_ass_subscript1_pySequenceGetItem__field3_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM__FIELD4_UPDATER = InlineSupport.ReferenceField.create(
                            Array_ass_subscript1Data.lookup_(), "array_ass_subscript1_pySequenceGetItem__field4_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_SLICE_UNPACK__FIELD1_UPDATER = InlineSupport.ReferenceField.create(Array_ass_subscript1Data.lookup_(),
                            "array_ass_subscript1_sliceUnpack__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_SLICE_UNPACK__FIELD2_UPDATER = InlineSupport.ReferenceField.create(Array_ass_subscript1Data.lookup_(),
                            "array_ass_subscript1_sliceUnpack__field2_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_ADJUST_INDICES__FIELD1_UPDATER = InlineSupport.ReferenceField.create(Array_ass_subscript1Data.lookup_(),
                            "array_ass_subscript1_adjustIndices__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> ARRAY_ASS_SUBSCRIPT1_RAISE_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(Array_ass_subscript1Data.lookup_(),
                            "array_ass_subscript1_raiseNode__field1_", Node.class);
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Item-write node shared by both assignment cases. Null until the first of them is
             * specialized; after that it is never replaced, only reused.
             */
            @Child private PyCArraySetItemNode setItemNode;
            @Child @UnsafeAccessedField private Node array_ass_subscript0_indexCheckNode__field1_;
            @Child @UnsafeAccessedField private Node array_ass_subscript0_asSint__field1_;
            @Child @UnsafeAccessedField private Node array_ass_subscript0_asSint__field2_;
            @Child @UnsafeAccessedField private Node array_ass_subscript0_raiseNode__field1_;
            /**
             * Helper state for the slice case. It stays null until a slice assignment has been
             * specialized, and it is the inlining target for the slice helpers, so they address
             * its fields rather than the outer node's.
             */
            @Child private Array_ass_subscript1Data array_ass_subscript1_cache;
            @Child private PRaiseNode error_raiseNode_;
            /**
             * Index-check helper of the non-slice case, using seven outer state bits and one slot.
             */
            private static final PyIndexCheckNode INLINED_ARRAY_ASS_SUBSCRIPT0_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(
                            InlineTarget.create(PyIndexCheckNode.class,
                                            PyCArraySetSubscriptNodeGen.STATE_0_PyCArraySetSubscriptNode_UPDATER.subUpdater(3, 7),
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT0_INDEX_CHECK_NODE__FIELD1_UPDATER));
            private static final PyNumberAsSizeNode INLINED_ARRAY_ASS_SUBSCRIPT0_AS_SINT_ = PyNumberAsSizeNodeGen.inline(
                            InlineTarget.create(PyNumberAsSizeNode.class,
                                            PyCArraySetSubscriptNodeGen.STATE_0_PyCArraySetSubscriptNode_UPDATER.subUpdater(10, 5),
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT0_AS_SINT__FIELD1_UPDATER,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT0_AS_SINT__FIELD2_UPDATER));
            private static final PRaiseNode.Lazy INLINED_ARRAY_ASS_SUBSCRIPT0_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineTarget.create(PRaiseNode.Lazy.class,
                                            PyCArraySetSubscriptNodeGen.STATE_0_PyCArraySetSubscriptNode_UPDATER.subUpdater(15, 1),
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT0_RAISE_NODE__FIELD1_UPDATER));
            /**
             * Size helper for the slice case, with 13 state bits and five slots: the largest of
             * the slice helpers.
             */
            private static final PyObjectSizeNode INLINED_ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH_ = PyObjectSizeNodeGen.inline(
                            InlineTarget.create(PyObjectSizeNode.class,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_CARRAY_SET_SUBSCRIPT_NODE_ARRAY_ASS_SUBSCRIPT1_STATE_0_UPDATER.subUpdater(0, 13),
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH__FIELD1_UPDATER,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH__FIELD2_UPDATER,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH__FIELD3_UPDATER,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH__FIELD4_UPDATER,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH__FIELD5_UPDATER));
            private static final PyObjectGetItem INLINED_ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM_ = PyObjectGetItemNodeGen.inline(
                            InlineTarget.create(PyObjectGetItem.class,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_CARRAY_SET_SUBSCRIPT_NODE_ARRAY_ASS_SUBSCRIPT1_STATE_0_UPDATER.subUpdater(13, 4),
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM__FIELD1_UPDATER,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM__FIELD2_UPDATER,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM__FIELD3_UPDATER,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM__FIELD4_UPDATER));
            private static final SliceUnpack INLINED_ARRAY_ASS_SUBSCRIPT1_SLICE_UNPACK_ = SliceNodesFactory.SliceUnpackNodeGen.inline(
                            InlineTarget.create(SliceUnpack.class,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_CARRAY_SET_SUBSCRIPT_NODE_ARRAY_ASS_SUBSCRIPT1_STATE_0_UPDATER.subUpdater(17, 5),
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_SLICE_UNPACK__FIELD1_UPDATER,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_SLICE_UNPACK__FIELD2_UPDATER));
            private static final AdjustIndices INLINED_ARRAY_ASS_SUBSCRIPT1_ADJUST_INDICES_ = SliceNodesFactory.AdjustIndicesNodeGen.inline(
                            InlineTarget.create(AdjustIndices.class,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_CARRAY_SET_SUBSCRIPT_NODE_ARRAY_ASS_SUBSCRIPT1_STATE_0_UPDATER.subUpdater(22, 1),
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_ADJUST_INDICES__FIELD1_UPDATER));
            private static final PRaiseNode.Lazy INLINED_ARRAY_ASS_SUBSCRIPT1_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineTarget.create(PRaiseNode.Lazy.class,
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_PY_CARRAY_SET_SUBSCRIPT_NODE_ARRAY_ASS_SUBSCRIPT1_STATE_0_UPDATER.subUpdater(23, 1),
                                            PyCArraySetSubscriptNodeGen.ARRAY_ASS_SUBSCRIPT1_RAISE_NODE__FIELD1_UPDATER));

            private PyCArraySetSubscriptNodeGen() {
            }

            @Override
            public void executeVoid(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b111) != 0/* is-active Array_ass_subscript(CDataObject, Object, Object) || Array_ass_subscript(CDataObject, PSlice, Object) || error(CDataObject, Object, Object) */ && arg0Value instanceof CDataObject) {
                    CDataObject arg0Value_ = (CDataObject) arg0Value;
                    // Combined test for the two assignment cases, so a call whose value belongs to
                    // error skips both quickly.
                    if ((state_0 & 0b11) != 0/* is-active Array_ass_subscript(CDataObject, Object, Object) || Array_ass_subscript(CDataObject, PSlice, Object) */) {
                        // Non-slice case: needs the shared set node, a value PGuards.isNoValue
                        // rejects, and a key that is not a PSlice.
                        if ((state_0 & 0b1) != 0/* is-active Array_ass_subscript(CDataObject, Object, Object) */ && (setItemNode != null) && (!(PGuards.isNoValue(arg2Value))) &&
                                        (!(PGuards.isPSlice(arg1Value)))) {
                            PyCArraySetItemNode setItemNodeValue = this.setItemNode;
                            if (setItemNodeValue != null) {
                                Node inliningTarget__ = this;
                                Array_ass_subscript(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_ARRAY_ASS_SUBSCRIPT0_INDEX_CHECK_NODE_, INLINED_ARRAY_ASS_SUBSCRIPT0_AS_SINT_,
                                                setItemNodeValue, INLINED_ARRAY_ASS_SUBSCRIPT0_RAISE_NODE_);
                                return;
                            }
                        }
                        if ((state_0 & 0b10) != 0/* is-active Array_ass_subscript(CDataObject, PSlice, Object) */ && arg1Value instanceof PSlice) {
                            PSlice arg1Value_ = (PSlice) arg1Value;
                            // The slice case also needs its data node. inliningTarget__1 points at
                            // it, so the slice helpers use the data node's state and slots.
                            Array_ass_subscript1Data s1_ = this.array_ass_subscript1_cache;
                            if (s1_ != null) {
                                PyCArraySetItemNode setItemNodeValue1 = this.setItemNode;
                                // The shared set node is read after the data node; the slow path
                                // publishes the data node only after the set node has been stored.
                                if (setItemNodeValue1 != null && (!(PGuards.isNoValue(arg2Value)))) {
                                    Node inliningTarget__1 = s1_;
                                    Array_ass_subscript(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__1, INLINED_ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH_,
                                                    INLINED_ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM_, INLINED_ARRAY_ASS_SUBSCRIPT1_SLICE_UNPACK_, INLINED_ARRAY_ASS_SUBSCRIPT1_ADJUST_INDICES_,
                                                    setItemNodeValue1, INLINED_ARRAY_ASS_SUBSCRIPT1_RAISE_NODE_);
                                    return;
                                }
                            }
                        }
                    }
                    // Only a PNone accepted by PGuards.isNoValue reaches error, whatever the key
                    // type.
                    if ((state_0 & 0b100) != 0/* is-active error(CDataObject, Object, Object) */ && arg2Value instanceof PNone) {
                        PNone arg2Value_ = (PNone) arg2Value;
                        PRaiseNode raiseNodeValue = this.error_raiseNode_;
                        if (raiseNodeValue != null && PGuards.isNoValue(arg2Value_)) {
                            error(arg0Value_, arg1Value, arg2Value_, raiseNodeValue);
                            return;
                        }
                    }
                }
                // No active case matched; leave compiled code before changing state or caches.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
                return;
            }

            /**
             * Tries cases in the fast-path order. For example, a first call a[2] = v activates bit
             * 0 and creates setItemNode; a later a[0:2] = w adds only the slice data node, reuses
             * that setItemNode, and leaves the state at 0b11.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CDataObject) {
                    CDataObject arg0Value_ = (CDataObject) arg0Value;
                    {
                        Node inliningTarget__ = null;
                        if (!(PGuards.isNoValue(arg2Value)) && (!(PGuards.isPSlice(arg1Value)))) {
                            inliningTarget__ = this;
                            PyCArraySetItemNode setItemNodeValue = this.setItemNode;
                            // Reuse the shared set node if the slice case already made it;
                            // otherwise create one and adopt it as a child of this node.
                            if (setItemNodeValue == null) {
                                setItemNodeValue = (insert((PyCArraySetItemNodeFactory.create())));
                                if (setItemNodeValue == null) {
                                    // A null creator result would be read as "not yet created", so
                                    // the shared field could never be filled; the case fails here
                                    // instead.
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // Only the first creator publishes, after a fence. A node already
                            // present is kept, so both cases go on using one instance.
                            if (this.setItemNode == null) {
                                VarHandle.storeStoreFence();
                                this.setItemNode = setItemNodeValue;
                            }
                            state_0 = state_0 | 0b1 /* add-active Array_ass_subscript(CDataObject, Object, Object) */;
                            state_0_ = state_0;
                            Array_ass_subscript(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_ARRAY_ASS_SUBSCRIPT0_INDEX_CHECK_NODE_, INLINED_ARRAY_ASS_SUBSCRIPT0_AS_SINT_,
                                            setItemNodeValue, INLINED_ARRAY_ASS_SUBSCRIPT0_RAISE_NODE_);
                            return;
                        }
                        // Cleared so the slice branch can set its own target, the new data node.
                        inliningTarget__ = null;
                        if (arg1Value instanceof PSlice) {
                            PSlice arg1Value_ = (PSlice) arg1Value;
                            if (!(PGuards.isNoValue(arg2Value))) {
                                // A fresh data node is adopted for the slice helpers; its state
                                // int and slots start empty.
                                Array_ass_subscript1Data s1_ = (insert((new Array_ass_subscript1Data())));
                                inliningTarget__ = s1_;
                                PyCArraySetItemNode setItemNodeValue1 = this.setItemNode;
                                if (setItemNodeValue1 == null) {
                                    // When the non-slice case has not run yet, the new set node is
                                    // adopted by the data node rather than by this node, but it is
                                    // still stored in the shared setItemNode field.
                                    setItemNodeValue1 = (s1_.insert((PyCArraySetItemNodeFactory.create())));
                                    if (setItemNodeValue1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                // The shared field is written before the fence and the data node
                                // after it. Once array_ass_subscript1_cache is visible, the set
                                // node is visible too, and the fast path for slices reads the
                                // cache first.
                                this.setItemNode = setItemNodeValue1;
                                VarHandle.storeStoreFence();
                                this.array_ass_subscript1_cache = s1_;
                                state_0 = state_0 | 0b10 /* add-active Array_ass_subscript(CDataObject, PSlice, Object) */;
                                state_0_ = state_0;
                                Array_ass_subscript(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_LENGTH_,
                                                INLINED_ARRAY_ASS_SUBSCRIPT1_PY_SEQUENCE_GET_ITEM_, INLINED_ARRAY_ASS_SUBSCRIPT1_SLICE_UNPACK_, INLINED_ARRAY_ASS_SUBSCRIPT1_ADJUST_INDICES_,
                                                setItemNodeValue1, INLINED_ARRAY_ASS_SUBSCRIPT1_RAISE_NODE_);
                                return;
                            }
                        }
                        // Deletion-style values fall through both assignment branches to here.
                        if (arg2Value instanceof PNone) {
                            PNone arg2Value_ = (PNone) arg2Value;
                            if (PGuards.isNoValue(arg2Value_)) {
                                // A new raise node is created and adopted each time this slow path
                                // activates error.
                                PRaiseNode raiseNodeValue = (insert((PRaiseNode.create())));
                                Objects.requireNonNull(raiseNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.error_raiseNode_ = (raiseNodeValue);
                                state_0 = state_0 | 0b100 /* add-active error(CDataObject, Object, Object) */;
                                state_0_ = state_0;
                                error(arg0Value_, arg1Value, arg2Value_, raiseNodeValue);
                                return;
                            }
                        }
                    }
                }
                // Reached only for a receiver that is not a CDataObject; for a CDataObject, every
                // key and value falls into one of the three cases above.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

            @GeneratedBy(PyCArrayBuiltins.PyCArraySetSubscriptNode.class)
            @DenyReplace
            private static final class Array_ass_subscript1Data extends Node implements SpecializationDataNode {

                /**
                 * Its own state int, separate from the outer state_0_; 24 of its bits are used,
                 * bits 0 to 23.
                 */
                @CompilationFinal @UnsafeAccessedField private int array_ass_subscript1_state_0_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_pySequenceLength__field1_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_pySequenceLength__field2_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_pySequenceLength__field3_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_pySequenceLength__field4_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_pySequenceLength__field5_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_pySequenceGetItem__field1_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_pySequenceGetItem__field2_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_pySequenceGetItem__field3_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_pySequenceGetItem__field4_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_sliceUnpack__field1_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_sliceUnpack__field2_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_adjustIndices__field1_;
                @Child @UnsafeAccessedField private Node array_ass_subscript1_raiseNode__field1_;

                Array_ass_subscript1Data() {
                }

                /**
                 * Lookup made inside this class, giving the updaters in the enclosing node access
                 * to the private fields declared here.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

        private static final PyCArraySetSubscriptNodeFactory PY_CARRAY_SET_SUBSCRIPT_NODE_FACTORY_INSTANCE = new PyCArraySetSubscriptNodeFactory();

        @NeverDefault
        public static PyCArraySetSubscriptNode create() {
            return new PyCArraySetSubscriptNodeGen();
        }

        @Override
        public PyCArraySetSubscriptNode createNode(Object... argumentValues) {
            // Takes no arguments; any other count throws IllegalArgumentException.
            if (argumentValues.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        @Override
        public Class<PyCArraySetSubscriptNode> getNodeClass() {
            return PyCArraySetSubscriptNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class,
                            Node.class);
        }

        static NodeFactory<PyCArraySetSubscriptNode> getInstance() {
            return PY_CARRAY_SET_SUBSCRIPT_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the node that reads one element by int index.
     */
    @GeneratedBy(PyCArrayBuiltins.PyCArrayGetItemNode.class)
    @SuppressWarnings("unused")
    static final class PyCArrayGetItemNodeFactory implements NodeFactory<PyCArrayGetItemNode> {

        /**
         * Single case, doIt, for a CDataObject receiver; the int index is passed through
         * unchanged.
         */
        @GeneratedBy(PyCArrayBuiltins.PyCArrayGetItemNode.class)
        static final class PyCArrayGetItemNodeGen extends PyCArrayGetItemNode {

            /**
             * Bit 0 marks doIt active. Bit 1 goes to the raise helper, bits 2 and 3 to the
             * data-get helper and bits 4 to 20 to the object stg-dict helper, 21 bits in all.
             */
            private static final InlineSupport.StateField STATE_0_PyCArrayGetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.ReferenceField<Node> RAISE_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> PY_CDATA_GET_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyCDataGetNode__field1_",
                            Node.class);
            private static final InlineSupport.ReferenceField<Node> PY_CDATA_GET_NODE__FIELD2_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyCDataGetNode__field2_",
                            Node.class);
            private static final InlineSupport.ReferenceField<Node> PY_OBJECT_STG_DICT_NODE__FIELD1_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "pyObjectStgDictNode__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> PY_OBJECT_STG_DICT_NODE__FIELD2_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "pyObjectStgDictNode__field2_", Node.class);
            private static final InlineSupport.ReferenceField<Node> PY_OBJECT_STG_DICT_NODE__FIELD3_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "pyObjectStgDictNode__field3_", Node.class);
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;
            @Child @UnsafeAccessedField private Node pyCDataGetNode__field1_;
            @Child @UnsafeAccessedField private Node pyCDataGetNode__field2_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field1_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field2_;
            @Child @UnsafeAccessedField private Node pyObjectStgDictNode__field3_;
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineTarget.create(PRaiseNode.Lazy.class,
                                            PyCArrayGetItemNodeGen.STATE_0_PyCArrayGetItemNode_UPDATER.subUpdater(1, 1),
                                            PyCArrayGetItemNodeGen.RAISE_NODE__FIELD1_UPDATER));
            private static final PyCDataGetNode INLINED_PY_CDATA_GET_NODE_ = CDataTypeBuiltinsFactory.PyCDataGetNodeGen.inline(
                            InlineTarget.create(PyCDataGetNode.class,
                                            PyCArrayGetItemNodeGen.STATE_0_PyCArrayGetItemNode_UPDATER.subUpdater(2, 2),
                                            PyCArrayGetItemNodeGen.PY_CDATA_GET_NODE__FIELD1_UPDATER,
                                            PyCArrayGetItemNodeGen.PY_CDATA_GET_NODE__FIELD2_UPDATER));
            private static final PyObjectStgDictNode INLINED_PY_OBJECT_STG_DICT_NODE_ = PyObjectStgDictNodeGen.inline(
                            InlineTarget.create(PyObjectStgDictNode.class,
                                            PyCArrayGetItemNodeGen.STATE_0_PyCArrayGetItemNode_UPDATER.subUpdater(4, 17),
                                            PyCArrayGetItemNodeGen.PY_OBJECT_STG_DICT_NODE__FIELD1_UPDATER,
                                            PyCArrayGetItemNodeGen.PY_OBJECT_STG_DICT_NODE__FIELD2_UPDATER,
                                            PyCArrayGetItemNodeGen.PY_OBJECT_STG_DICT_NODE__FIELD3_UPDATER));

            private PyCArrayGetItemNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, int arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0/* is-active doIt(CDataObject, int, Node, PRaiseNode.Lazy, PyCDataGetNode, PyObjectStgDictNode) */ && arg0Value instanceof CDataObject) {
                    CDataObject arg0Value_ = (CDataObject) arg0Value;
                    Node inliningTarget__ = this;
                    return doIt(arg0Value_, arg1Value, inliningTarget__, INLINED_RAISE_NODE_, INLINED_PY_CDATA_GET_NODE_, INLINED_PY_OBJECT_STG_DICT_NODE_);
                }
                // Leave compiled code before the single case bit is set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            @SuppressWarnings("static-method")
            private Object executeAndSpecialize(Object arg0Value, int arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof CDataObject) {
                    CDataObject arg0Value_ = (CDataObject) arg0Value;
                    {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active doIt(CDataObject, int, Node, PRaiseNode.Lazy, PyCDataGetNode, PyObjectStgDictNode) */;
                        state_0_ = state_0;
                        return doIt(arg0Value_, arg1Value, inliningTarget__, INLINED_RAISE_NODE_, INLINED_PY_CDATA_GET_NODE_, INLINED_PY_OBJECT_STG_DICT_NODE_);
                    }
                }
                // Carries the receiver and the boxed index; no child nodes are reported.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

        private static final PyCArrayGetItemNodeFactory PY_CARRAY_GET_ITEM_NODE_FACTORY_INSTANCE = new PyCArrayGetItemNodeFactory();

        @NeverDefault
        public static PyCArrayGetItemNode create() {
            return new PyCArrayGetItemNodeGen();
        }

        @Override
        public PyCArrayGetItemNode createNode(Object... argumentValues) {
            if (argumentValues.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        @Override
        public Class<PyCArrayGetItemNode> getNodeClass() {
            return PyCArrayGetItemNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class);
        }

        static NodeFactory<PyCArrayGetItemNode> getInstance() {
            return PY_CARRAY_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the node that reads by an arbitrary key.
     */
    @GeneratedBy(PyCArrayBuiltins.PyCArraySubscriptNode.class)
    @SuppressWarnings("unused")
    static final class PyCArraySubscriptNodeFactory implements NodeFactory<PyCArraySubscriptNode> {

        /**
         * Four cases for a CDataObject receiver. doInt takes an Integer key for which isInvalid
         * returns false; doGeneric takes any non-slice key; doSlice takes a PSlice key with either
         * a cached (Slice0Data) or an uncached (Slice1Data) buffer library. doGeneric replaces
         * doInt, and the uncached slice case replaces the cached one. Each case keeps its helpers
         * in its own data node.
         */
        @GeneratedBy(PyCArrayBuiltins.PyCArraySubscriptNode.class)
        static final class PyCArraySubscriptNodeGen extends PyCArraySubscriptNode {

            /**
             * One state updater per data class. Each data class has its own state int, so a case's
             * helpers only take bits inside that case's node.
             */
            private static final InlineSupport.StateField INT_PY_CARRAY_SUBSCRIPT_NODE_INT_STATE_0_UPDATER = InlineSupport.StateField.create(IntData.lookup_(), "int_state_0_");
            private static final InlineSupport.StateField SLICE0_PY_CARRAY_SUBSCRIPT_NODE_SLICE0_STATE_0_UPDATER = InlineSupport.StateField.create(Slice0Data.lookup_(), "slice0_state_0_");
            private static final InlineSupport.StateField SLICE1_PY_CARRAY_SUBSCRIPT_NODE_SLICE1_STATE_0_UPDATER = InlineSupport.StateField.create(Slice1Data.lookup_(), "slice1_state_0_");
            private static final InlineSupport.StateField GENERIC_PY_CARRAY_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");
            private static final InlineSupport.StateField GENERIC_PY_CARRAY_SUBSCRIPT_NODE_GENERIC_STATE_1_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_1_");
            /**
             * Updater used for volatile reads and compare-and-set on slice0_cache. The slow path
             * needs these because another thread may install the cached slice entry at the same
             * time.
             */
            static final InlineSupport.ReferenceField<Slice0Data> SLICE0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "slice0_cache",
                            Slice0Data.class);
            /**
             * Outer state: bit 0 doInt, bit 1 doGeneric, bit 2 doSlice with cached library, bit 3
             * doSlice with uncached library. It has no helper bits, since every helper lives in a
             * data node.
             */
            @CompilationFinal private int state_0_;
            /**
             * Data node of doInt. It is set to null when doGeneric takes over.
             */
            @Child private IntData int_cache;
            /**
             * Data node of the cached slice case. It is set to null when the uncached case takes
             * over, and is otherwise only replaced by compare-and-set.
             */
            @Child @UnsafeAccessedField private Slice0Data slice0_cache;
            @Child private Slice1Data slice1_cache;
            @Child private GenericData generic_cache;
            /**
             * Int-case helpers: data-get takes bits 0 and 1 of int_state_0_, and object stg-dict
             * takes bits 2 to 18.
             */
            private static final PyCDataGetNode INLINED_INT_PY_CDATA_GET_NODE_ = CDataTypeBuiltinsFactory.PyCDataGetNodeGen.inline(
                            InlineTarget.create(PyCDataGetNode.class,
                                            PyCArraySubscriptNodeGen.INT_PY_CARRAY_SUBSCRIPT_NODE_INT_STATE_0_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyCDataGetNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyCDataGetNode__field2_", Node.class)));
            private static final PyObjectStgDictNode INLINED_INT_PY_OBJECT_STG_DICT_NODE_ = PyObjectStgDictNodeGen.inline(
                            InlineTarget.create(PyObjectStgDictNode.class,
                                            PyCArraySubscriptNodeGen.INT_PY_CARRAY_SUBSCRIPT_NODE_INT_STATE_0_UPDATER.subUpdater(2, 17),
                                            InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyObjectStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyObjectStgDictNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyObjectStgDictNode__field3_", Node.class)));
            /**
             * Slice-case helpers fill almost a whole int: 2 + 6 + 17 + 5 + 1 = 31 bits, at offsets
             * 0, 2, 8, 25 and 30. Slice1Data repeats the same layout in its own state int.
             */
            private static final PyCDataGetNode INLINED_SLICE0_PY_CDATA_GET_NODE_ = CDataTypeBuiltinsFactory.PyCDataGetNodeGen.inline(
                            InlineTarget.create(PyCDataGetNode.class,
                                            PyCArraySubscriptNodeGen.SLICE0_PY_CARRAY_SUBSCRIPT_NODE_SLICE0_STATE_0_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(Slice0Data.lookup_(), "slice0_pyCDataGetNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(Slice0Data.lookup_(), "slice0_pyCDataGetNode__field2_", Node.class)));
            private static final PyTypeStgDictNode INLINED_SLICE0_PY_TYPE_STG_DICT_NODE_ = PyTypeStgDictNodeGen.inline(
                            InlineTarget.create(PyTypeStgDictNode.class,
                                            PyCArraySubscriptNodeGen.SLICE0_PY_CARRAY_SUBSCRIPT_NODE_SLICE0_STATE_0_UPDATER.subUpdater(2, 6),
                                            InlineSupport.ReferenceField.create(Slice0Data.lookup_(), "slice0_pyTypeStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(Slice0Data.lookup_(), "slice0_pyTypeStgDictNode__field2_", Node.class)));
            private static final PyObjectStgDictNode INLINED_SLICE0_PY_OBJECT_STG_DICT_NODE_ = PyObjectStgDictNodeGen.inline(
                            InlineTarget.create(PyObjectStgDictNode.class,
                                            PyCArraySubscriptNodeGen.SLICE0_PY_CARRAY_SUBSCRIPT_NODE_SLICE0_STATE_0_UPDATER.subUpdater(8, 17),
                                            InlineSupport.ReferenceField.create(Slice0Data.lookup_(), "slice0_pyObjectStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(Slice0Data.lookup_(), "slice0_pyObjectStgDictNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(Slice0Data.lookup_(), "slice0_pyObjectStgDictNode__field3_", Node.class)));
            private static final SliceUnpack INLINED_SLICE0_SLICE_UNPACK_ = SliceNodesFactory.SliceUnpackNodeGen.inline(
                            InlineTarget.create(SliceUnpack.class,
                                            PyCArraySubscriptNodeGen.SLICE0_PY_CARRAY_SUBSCRIPT_NODE_SLICE0_STATE_0_UPDATER.subUpdater(25, 5),
                                            InlineSupport.ReferenceField.create(Slice0Data.lookup_(), "slice0_sliceUnpack__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(Slice0Data.lookup_(), "slice0_sliceUnpack__field2_", Node.class)));
            private static final AdjustIndices INLINED_SLICE0_ADJUST_INDICES_ = SliceNodesFactory.AdjustIndicesNodeGen.inline(
                            InlineTarget.create(AdjustIndices.class,
                                            PyCArraySubscriptNodeGen.SLICE0_PY_CARRAY_SUBSCRIPT_NODE_SLICE0_STATE_0_UPDATER.subUpdater(30, 1),
                                            InlineSupport.ReferenceField.create(Slice0Data.lookup_(), "slice0_adjustIndices__field1_", Node.class)));
            private static final PyCDataGetNode INLINED_SLICE1_PY_CDATA_GET_NODE_ = CDataTypeBuiltinsFactory.PyCDataGetNodeGen.inline(
                            InlineTarget.create(PyCDataGetNode.class,
                                            PyCArraySubscriptNodeGen.SLICE1_PY_CARRAY_SUBSCRIPT_NODE_SLICE1_STATE_0_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(Slice1Data.lookup_(), "slice1_pyCDataGetNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(Slice1Data.lookup_(), "slice1_pyCDataGetNode__field2_", Node.class)));
            private static final PyTypeStgDictNode INLINED_SLICE1_PY_TYPE_STG_DICT_NODE_ = PyTypeStgDictNodeGen.inline(
                            InlineTarget.create(PyTypeStgDictNode.class,
                                            PyCArraySubscriptNodeGen.SLICE1_PY_CARRAY_SUBSCRIPT_NODE_SLICE1_STATE_0_UPDATER.subUpdater(2, 6),
                                            InlineSupport.ReferenceField.create(Slice1Data.lookup_(), "slice1_pyTypeStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(Slice1Data.lookup_(), "slice1_pyTypeStgDictNode__field2_", Node.class)));
            private static final PyObjectStgDictNode INLINED_SLICE1_PY_OBJECT_STG_DICT_NODE_ = PyObjectStgDictNodeGen.inline(
                            InlineTarget.create(PyObjectStgDictNode.class,
                                            PyCArraySubscriptNodeGen.SLICE1_PY_CARRAY_SUBSCRIPT_NODE_SLICE1_STATE_0_UPDATER.subUpdater(8, 17),
                                            InlineSupport.ReferenceField.create(Slice1Data.lookup_(), "slice1_pyObjectStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(Slice1Data.lookup_(), "slice1_pyObjectStgDictNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(Slice1Data.lookup_(), "slice1_pyObjectStgDictNode__field3_", Node.class)));
            private static final SliceUnpack INLINED_SLICE1_SLICE_UNPACK_ = SliceNodesFactory.SliceUnpackNodeGen.inline(
                            InlineTarget.create(SliceUnpack.class,
                                            PyCArraySubscriptNodeGen.SLICE1_PY_CARRAY_SUBSCRIPT_NODE_SLICE1_STATE_0_UPDATER.subUpdater(25, 5),
                                            InlineSupport.ReferenceField.create(Slice1Data.lookup_(), "slice1_sliceUnpack__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(Slice1Data.lookup_(), "slice1_sliceUnpack__field2_", Node.class)));
            private static final AdjustIndices INLINED_SLICE1_ADJUST_INDICES_ = SliceNodesFactory.AdjustIndicesNodeGen.inline(
                            InlineTarget.create(AdjustIndices.class,
                                            PyCArraySubscriptNodeGen.SLICE1_PY_CARRAY_SUBSCRIPT_NODE_SLICE1_STATE_0_UPDATER.subUpdater(30, 1),
                                            InlineSupport.ReferenceField.create(Slice1Data.lookup_(), "slice1_adjustIndices__field1_", Node.class)));
            /**
             * Generic-case helpers need 6 + 7 + 5 + 2 + 2 + 1 = 23 bits in generic_state_0_, at
             * offsets 0, 6, 13, 18, 20 and 22. Adding the object stg-dict helper's 17 bits would
             * pass 32, so that helper gets generic_state_1_ to itself.
             */
            private static final PyNumberIndexNode INLINED_GENERIC_INDEX_NODE_ = PyNumberIndexNodeGen.inline(
                            InlineTarget.create(PyNumberIndexNode.class,
                                            PyCArraySubscriptNodeGen.GENERIC_PY_CARRAY_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 6),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_indexNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_indexNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_indexNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_indexNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_indexNode__field5_", Node.class)));
            private static final PyIndexCheckNode INLINED_GENERIC_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(
                            InlineTarget.create(PyIndexCheckNode.class,
                                            PyCArraySubscriptNodeGen.GENERIC_PY_CARRAY_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(6, 7),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_indexCheckNode__field1_", Node.class)));
            private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineTarget.create(PyNumberAsSizeNode.class,
                                            PyCArraySubscriptNodeGen.GENERIC_PY_CARRAY_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(13, 5),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_asSizeNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_asSizeNode__field2_", Node.class)));
            /**
             * Two-bit condition profile passed to doGeneric, stored in bits 18 and 19 of the
             * generic state.
             */
            private static final InlinedConditionProfile INLINED_GENERIC_NEGATIVE_INDEX_PROFILE_ = InlinedConditionProfile.inline(
                            InlineTarget.create(InlinedConditionProfile.class,
                                            PyCArraySubscriptNodeGen.GENERIC_PY_CARRAY_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(18, 2)));
            private static final PyCDataGetNode INLINED_GENERIC_PY_CDATA_GET_NODE_ = CDataTypeBuiltinsFactory.PyCDataGetNodeGen.inline(
                            InlineTarget.create(PyCDataGetNode.class,
                                            PyCArraySubscriptNodeGen.GENERIC_PY_CARRAY_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(20, 2),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyCDataGetNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyCDataGetNode__field2_", Node.class)));
            private static final PyObjectStgDictNode INLINED_GENERIC_PY_OBJECT_STG_DICT_NODE_ = PyObjectStgDictNodeGen.inline(
                            InlineTarget.create(PyObjectStgDictNode.class,
                                            PyCArraySubscriptNodeGen.GENERIC_PY_CARRAY_SUBSCRIPT_NODE_GENERIC_STATE_1_UPDATER.subUpdater(0, 17),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyObjectStgDictNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyObjectStgDictNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyObjectStgDictNode__field3_", Node.class)));
            private static final PRaiseNode.Lazy INLINED_GENERIC_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineTarget.create(PRaiseNode.Lazy.class,
                                            PyCArraySubscriptNodeGen.GENERIC_PY_CARRAY_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(22, 1),
                                            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_raiseNode__field1_", Node.class)));

            private PyCArraySubscriptNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1111) != 0/* is-active doInt || doGeneric || doSlice (cached or uncached buffer library) */ &&
                                arg0Value instanceof CDataObject) {
                    CDataObject arg0Value_ = (CDataObject) arg0Value;
                    if ((state_0 & 0b1) != 0/* is-active doInt(CDataObject, int, Node, PyCDataGetNode, PyObjectStgDictNode) */ && arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        // isInvalid is evaluated on every call, not only at specialization, so the
                        // same node can send one Integer to doInt and another to the slow path.
                        if ((int_cache != null) && (!(isInvalid(arg0Value_, arg1Value_)))) {
                            IntData s0_ = this.int_cache;
                            if (s0_ != null) {
                                Node inliningTarget__ = s0_;
                                return doInt(arg0Value_, arg1Value_, inliningTarget__, INLINED_INT_PY_CDATA_GET_NODE_, INLINED_INT_PY_OBJECT_STG_DICT_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b1100) != 0/* is-active doSlice with cached or uncached buffer library */ && arg1Value instanceof PSlice) {
                        PSlice arg1Value_1 = (PSlice) arg1Value;
                        if ((state_0 & 0b100) != 0/* is-active doSlice with cached buffer library */) {
                            Slice0Data s1_ = this.slice0_cache;
                            // The cached library belongs to the receiver it was created for, and
                            // accepts decides whether this receiver fits. If it does not and the
                            // uncached case is inactive, doGeneric also refuses the PSlice key, so
                            // the call respecializes.
                            if (s1_ != null && s1_.bufferLib_.accepts((CDataObject) arg0Value_)) {
                                Node inliningTarget__1 = s1_;
                                return doSlice(arg0Value_, arg1Value_1, s1_.bufferLib_, inliningTarget__1, INLINED_SLICE0_PY_CDATA_GET_NODE_, INLINED_SLICE0_PY_TYPE_STG_DICT_NODE_,
                                                INLINED_SLICE0_PY_OBJECT_STG_DICT_NODE_, INLINED_SLICE0_SLICE_UNPACK_, INLINED_SLICE0_ADJUST_INDICES_, s1_.fromByteArrayNode_, s1_.switchEncodingNode_, s1_.factory_);
                            }
                        }
                        if ((state_0 & 0b1000) != 0/* is-active doSlice with uncached buffer library */) {
                            Slice1Data s2_ = this.slice1_cache;
                            if (s2_ != null) {
                                // The uncached path runs behind a TruffleBoundary in slice1,
                                // keeping uncached library calls out of compiled code.
                                return slice1(state_0, s2_, arg0Value_, arg1Value_1);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0/* is-active doGeneric(VirtualFrame, CDataObject, Object, Node, PyNumberIndexNode, PyIndexCheckNode, PyNumberAsSizeNode, InlinedConditionProfile, PyCDataGetNode, PyObjectStgDictNode, PRaiseNode.Lazy) */) {
                        GenericData s3_ = this.generic_cache;
                        // doGeneric covers every non-slice key, Integer keys included; a PSlice
                        // key never reaches it.
                        if (s3_ != null && (!(PGuards.isPSlice(arg1Value)))) {
                            Node inliningTarget__2 = s3_;
                            return doGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__2, INLINED_GENERIC_INDEX_NODE_, INLINED_GENERIC_INDEX_CHECK_NODE_, INLINED_GENERIC_AS_SIZE_NODE_,
                                            INLINED_GENERIC_NEGATIVE_INDEX_PROFILE_, INLINED_GENERIC_PY_CDATA_GET_NODE_, INLINED_GENERIC_PY_OBJECT_STG_DICT_NODE_, INLINED_GENERIC_RAISE_NODE_);
                        }
                    }
                }
                // No active case fits; leave compiled code before the caches and state change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Makes this node the encapsulating node while the uncached library runs, so anything
             * raised inside is located at this node. The previous one is restored in finally, even
             * if doSlice throws.
             */
            @TruffleBoundary
            private Object slice1(int state_0, Slice1Data s2_, CDataObject arg0Value_, PSlice arg1Value_) {
                {
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        // getUncached returns a library for this receiver that is not adopted into
                        // the tree; it is looked up afresh on each call.
                        PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached((CDataObject) arg0Value_);
                        Node inliningTarget__1 = s2_;
                        return doSlice(arg0Value_, arg1Value_, bufferLib__, inliningTarget__1, INLINED_SLICE1_PY_CDATA_GET_NODE_, INLINED_SLICE1_PY_TYPE_STG_DICT_NODE_,
                                        INLINED_SLICE1_PY_OBJECT_STG_DICT_NODE_, INLINED_SLICE1_SLICE_UNPACK_, INLINED_SLICE1_ADJUST_INDICES_, s2_.fromByteArrayNode_, s2_.switchEncodingNode_, s2_.factory_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
            }

            /**
             * Decides the case for a CDataObject: a valid Integer goes to doInt while doGeneric is
             * off, a PSlice goes to one of the slice cases, and everything else goes to doGeneric.
             * Every key for a CDataObject receiver ends in one of these.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CDataObject) {
                    CDataObject arg0Value_ = (CDataObject) arg0Value;
                    {
                        Node inliningTarget__ = null;
                        // doInt is only added while doGeneric is inactive; once doGeneric exists,
                        // Integer keys go straight to it. For example, after a[1] the state is
                        // 0b1, and a call a[x] with a non-integer, non-slice x yields 0b10,
                        // dropping doInt and its data node.
                        if ((state_0 & 0b10) == 0/* is-not-active doGeneric(VirtualFrame, CDataObject, Object, Node, PyNumberIndexNode, PyIndexCheckNode, PyNumberAsSizeNode, InlinedConditionProfile, PyCDataGetNode, PyObjectStgDictNode, PRaiseNode.Lazy) */ && (arg1Value instanceof Integer)) {
                            int arg1Value_ = (int) arg1Value;
                            if (!(isInvalid(arg0Value_, arg1Value_))) {
                                // New data node for doInt, adopted as a child and published after
                                // the fence.
                                IntData s0_ = (insert((new IntData())));
                                inliningTarget__ = s0_;
                                VarHandle.storeStoreFence();
                                this.int_cache = s0_;
                                state_0 = state_0 | 0b1 /* add-active doInt(CDataObject, int, Node, PyCDataGetNode, PyObjectStgDictNode) */;
                                state_0_ = state_0;
                                return doInt(arg0Value_, arg1Value_, inliningTarget__, INLINED_INT_PY_CDATA_GET_NODE_, INLINED_INT_PY_OBJECT_STG_DICT_NODE_);
                            }
                        }
                        if (arg1Value instanceof PSlice) {
                            PSlice arg1Value_ = (PSlice) arg1Value;
                            {
                                inliningTarget__ = null;
                                // The cached slice case is only tried until the uncached case
                                // takes over. Once bit 3 is set, this block is skipped and the
                                // uncached setup below runs directly.
                                if ((state_0 & 0b1000) == 0/* is-not-active doSlice with uncached buffer library */) {
                                    // Retry loop for the compare-and-set below. If another thread
                                    // changed slice0_cache between the volatile read and the swap,
                                    // the whole decision is made again with the new value.
                                    while (true) {
                                        int count1_ = 0;
                                        // A volatile read, so an entry installed by another
                                        // thread's compare-and-set is seen fully built.
                                        Slice0Data s1_ = SLICE0_CACHE_UPDATER.getVolatile(this);
                                        Slice0Data s1_original = s1_;
                                        if (s1_ != null) {
                                            if (s1_.bufferLib_.accepts((CDataObject) arg0Value_)) {
                                                inliningTarget__ = s1_;
                                            } else {
                                                count1_++;
                                                s1_ = null;
                                            }
                                        }
                                        // At most one cached entry. When an existing entry rejects
                                        // the receiver, count1_ becomes 1 and no second entry is
                                        // built, so the loop breaks and control falls to the
                                        // uncached case.
                                        if (s1_ == null && count1_ < 1) {
                                            s1_ = (insert(new Slice0Data()));
                                            // Library specialized to this receiver, adopted by the
                                            // data node so it belongs to this cache entry.
                                            PythonBufferAccessLibrary bufferLib__ = s1_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create((CDataObject) arg0Value_)));
                                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s1_.bufferLib_ = bufferLib__;
                                            inliningTarget__ = s1_;
                                            TruffleString.FromByteArrayNode fromByteArrayNode__ = s1_.insert(TruffleString.FromByteArrayNode.create());
                                            Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s1_.fromByteArrayNode_ = fromByteArrayNode__;
                                            TruffleString.SwitchEncodingNode switchEncodingNode__ = s1_.insert(TruffleString.SwitchEncodingNode.create());
                                            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s1_.switchEncodingNode_ = switchEncodingNode__;
                                            PythonObjectFactory factory__ = s1_.insert(PythonObjectFactory.create());
                                            Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s1_.factory_ = factory__;
                                            // Publishes the fully built entry only if the field
                                            // still holds the value read at the top. A failed swap
                                            // throws this entry away and loops.
                                            if (!(SLICE0_CACHE_UPDATER.compareAndSet(this, s1_original, s1_))) {
                                                continue;
                                            }
                                            // Bit 2 is recorded only after a successful swap, so
                                            // the state never claims an entry that is not
                                            // installed.
                                            state_0 = state_0 | 0b100 /* add-active doSlice with cached buffer library */;
                                            state_0_ = state_0;
                                        }
                                        // Either an existing entry that accepted the receiver or
                                        // the one just installed. s1_ is null only when an
                                        // existing entry rejected the receiver.
                                        if (s1_ != null) {
                                            return doSlice(arg0Value_, arg1Value_, s1_.bufferLib_, inliningTarget__, INLINED_SLICE0_PY_CDATA_GET_NODE_, INLINED_SLICE0_PY_TYPE_STG_DICT_NODE_,
                                                            INLINED_SLICE0_PY_OBJECT_STG_DICT_NODE_, INLINED_SLICE0_SLICE_UNPACK_, INLINED_SLICE0_ADJUST_INDICES_, s1_.fromByteArrayNode_, s1_.switchEncodingNode_, s1_.factory_);
                                        }
                                        // Leaves the loop with no cached result, continuing to the
                                        // uncached setup.
                                        break;
                                    }
                                }
                                Node inliningTarget__1 = inliningTarget__;
                                PythonBufferAccessLibrary bufferLib__1 = null;
                                {
                                    // Same encapsulating-node handling as slice1, covering the
                                    // uncached library lookup and the first doSlice call made
                                    // here.
                                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                    Node prev_ = encapsulating_.set(this);
                                    try {
                                        // The uncached case still gets a data node, which holds
                                        // the string and factory helpers and the slice helper
                                        // state, but no library child.
                                        Slice1Data s2_ = (insert((new Slice1Data())));
                                        bufferLib__1 = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached((CDataObject) arg0Value_);
                                        inliningTarget__1 = s2_;
                                        TruffleString.FromByteArrayNode fromByteArrayNode__1 = s2_.insert(TruffleString.FromByteArrayNode.create());
                                        Objects.requireNonNull(fromByteArrayNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s2_.fromByteArrayNode_ = fromByteArrayNode__1;
                                        TruffleString.SwitchEncodingNode switchEncodingNode__1 = s2_.insert(TruffleString.SwitchEncodingNode.create());
                                        Objects.requireNonNull(switchEncodingNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s2_.switchEncodingNode_ = switchEncodingNode__1;
                                        PythonObjectFactory factory__1 = s2_.insert(PythonObjectFactory.create());
                                        Objects.requireNonNull(factory__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s2_.factory_ = factory__1;
                                        VarHandle.storeStoreFence();
                                        this.slice1_cache = s2_;
                                        // The cached entry is dropped and bit 2 cleared with the
                                        // mask 0xfffffffb, so a state of 0b100 becomes 0b1000 and
                                        // only the uncached case remains for PSlice keys.
                                        slice0_cache = null;
                                        state_0 = state_0 & 0xfffffffb /* remove-inactive doSlice with cached buffer library */;
                                        state_0 = state_0 | 0b1000 /* add-active doSlice with uncached buffer library */;
                                        state_0_ = state_0;
                                        return doSlice(arg0Value_, arg1Value_, bufferLib__1, inliningTarget__1, INLINED_SLICE1_PY_CDATA_GET_NODE_, INLINED_SLICE1_PY_TYPE_STG_DICT_NODE_,
                                                        INLINED_SLICE1_PY_OBJECT_STG_DICT_NODE_, INLINED_SLICE1_SLICE_UNPACK_, INLINED_SLICE1_ADJUST_INDICES_, fromByteArrayNode__1, switchEncodingNode__1, factory__1);
                                    } finally {
                                        encapsulating_.set(prev_);
                                    }
                                }
                            }
                        }
                        // Any remaining non-slice key, such as an Integer that isInvalid rejects
                        // or a non-integer object, activates doGeneric.
                        if (!(PGuards.isPSlice(arg1Value))) {
                            GenericData s3_ = (insert((new GenericData())));
                            inliningTarget__ = s3_;
                            VarHandle.storeStoreFence();
                            this.generic_cache = s3_;
                            // The mask 0xfffffffe clears bit 0, so doInt and its data node are
                            // dropped; for example, a state of 0b101 becomes 0b110.
                            this.int_cache = null;
                            state_0 = state_0 & 0xfffffffe /* remove-inactive doInt(CDataObject, int, Node, PyCDataGetNode, PyObjectStgDictNode) */;
                            state_0 = state_0 | 0b10 /* add-active doGeneric(VirtualFrame, CDataObject, Object, Node, PyNumberIndexNode, PyIndexCheckNode, PyNumberAsSizeNode, InlinedConditionProfile, PyCDataGetNode, PyObjectStgDictNode, PRaiseNode.Lazy) */;
                            state_0_ = state_0;
                            return doGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_GENERIC_INDEX_NODE_, INLINED_GENERIC_INDEX_CHECK_NODE_, INLINED_GENERIC_AS_SIZE_NODE_,
                                            INLINED_GENERIC_NEGATIVE_INDEX_PROFILE_, INLINED_GENERIC_PY_CDATA_GET_NODE_, INLINED_GENERIC_PY_OBJECT_STG_DICT_NODE_, INLINED_GENERIC_RAISE_NODE_);
                        }
                    }
                }
                // Reached only for a receiver that is not a CDataObject, because every key type
                // for a CDataObject is handled above.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Data node for doGeneric. It has two state ints because its helpers need 23 + 17 = 40
             * bits.
             */
            @GeneratedBy(PyCArrayBuiltins.PyCArraySubscriptNode.class)
            @DenyReplace
            private static final class GenericData extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int generic_state_0_;
                @CompilationFinal @UnsafeAccessedField private int generic_state_1_;
                @Child @UnsafeAccessedField private Node generic_indexNode__field1_;
                @Child @UnsafeAccessedField private Node generic_indexNode__field2_;
                @Child @UnsafeAccessedField private Node generic_indexNode__field3_;
                @Child @UnsafeAccessedField private Node generic_indexNode__field4_;
                @Child @UnsafeAccessedField private Node generic_indexNode__field5_;
                @Child @UnsafeAccessedField private Node generic_indexCheckNode__field1_;
                @Child @UnsafeAccessedField private Node generic_asSizeNode__field1_;
                @Child @UnsafeAccessedField private Node generic_asSizeNode__field2_;
                @Child @UnsafeAccessedField private Node generic_pyCDataGetNode__field1_;
                @Child @UnsafeAccessedField private Node generic_pyCDataGetNode__field2_;
                @Child @UnsafeAccessedField private Node generic_pyObjectStgDictNode__field1_;
                @Child @UnsafeAccessedField private Node generic_pyObjectStgDictNode__field2_;
                @Child @UnsafeAccessedField private Node generic_pyObjectStgDictNode__field3_;
                @Child @UnsafeAccessedField private Node generic_raiseNode__field1_;

                GenericData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Data node for doInt, holding 19 bits of helper state and five slots.
             */
            @GeneratedBy(PyCArrayBuiltins.PyCArraySubscriptNode.class)
            @DenyReplace
            private static final class IntData extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int int_state_0_;
                @Child @UnsafeAccessedField private Node int_pyCDataGetNode__field1_;
                @Child @UnsafeAccessedField private Node int_pyCDataGetNode__field2_;
                @Child @UnsafeAccessedField private Node int_pyObjectStgDictNode__field1_;
                @Child @UnsafeAccessedField private Node int_pyObjectStgDictNode__field2_;
                @Child @UnsafeAccessedField private Node int_pyObjectStgDictNode__field3_;

                IntData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Entry for the cached slice case. Besides helper state, it holds the
             * receiver-specialized buffer library and the string and object-factory nodes passed
             * to doSlice. All are filled in the slow path before the entry is published by
             * compare-and-set.
             */
            @GeneratedBy(PyCArrayBuiltins.PyCArraySubscriptNode.class)
            @DenyReplace
            private static final class Slice0Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int slice0_state_0_;
                @Child PythonBufferAccessLibrary bufferLib_;
                @Child @UnsafeAccessedField private Node slice0_pyCDataGetNode__field1_;
                @Child @UnsafeAccessedField private Node slice0_pyCDataGetNode__field2_;
                @Child @UnsafeAccessedField private Node slice0_pyTypeStgDictNode__field1_;
                @Child @UnsafeAccessedField private Node slice0_pyTypeStgDictNode__field2_;
                @Child @UnsafeAccessedField private Node slice0_pyObjectStgDictNode__field1_;
                @Child @UnsafeAccessedField private Node slice0_pyObjectStgDictNode__field2_;
                @Child @UnsafeAccessedField private Node slice0_pyObjectStgDictNode__field3_;
                @Child @UnsafeAccessedField private Node slice0_sliceUnpack__field1_;
                @Child @UnsafeAccessedField private Node slice0_sliceUnpack__field2_;
                @Child @UnsafeAccessedField private Node slice0_adjustIndices__field1_;
                @Child com.oracle.truffle.api.strings.TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Child com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Child PythonObjectFactory factory_;

                Slice0Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Same as Slice0Data but without a library child, because the uncached case looks its
             * library up on every call.
             */
            @GeneratedBy(PyCArrayBuiltins.PyCArraySubscriptNode.class)
            @DenyReplace
            private static final class Slice1Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int slice1_state_0_;
                @Child @UnsafeAccessedField private Node slice1_pyCDataGetNode__field1_;
                @Child @UnsafeAccessedField private Node slice1_pyCDataGetNode__field2_;
                @Child @UnsafeAccessedField private Node slice1_pyTypeStgDictNode__field1_;
                @Child @UnsafeAccessedField private Node slice1_pyTypeStgDictNode__field2_;
                @Child @UnsafeAccessedField private Node slice1_pyObjectStgDictNode__field1_;
                @Child @UnsafeAccessedField private Node slice1_pyObjectStgDictNode__field2_;
                @Child @UnsafeAccessedField private Node slice1_pyObjectStgDictNode__field3_;
                @Child @UnsafeAccessedField private Node slice1_sliceUnpack__field1_;
                @Child @UnsafeAccessedField private Node slice1_sliceUnpack__field2_;
                @Child @UnsafeAccessedField private Node slice1_adjustIndices__field1_;
                @Child com.oracle.truffle.api.strings.TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Child com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Child PythonObjectFactory factory_;

                Slice1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

        /**
         * Single shared factory returned by getInstance.
         */
        private static final PyCArraySubscriptNodeFactory PY_CARRAY_SUBSCRIPT_NODE_FACTORY_INSTANCE = new PyCArraySubscriptNodeFactory();

        @NeverDefault
        public static PyCArraySubscriptNode create() {
            return new PyCArraySubscriptNodeGen();
        }

        @Override
        public PyCArraySubscriptNode createNode(Object... argumentValues) {
            // Takes no arguments; any other count throws IllegalArgumentException.
            if (argumentValues.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        @Override
        public Class<PyCArraySubscriptNode> getNodeClass() {
            return PyCArraySubscriptNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class);
        }

        static NodeFactory<PyCArraySubscriptNode> getInstance() {
            return PY_CARRAY_SUBSCRIPT_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the length node. It is the only factory in this class that also offers an
     * uncached instance.
     */
    @GeneratedBy(PyCArrayBuiltins.LenNode.class)
    @SuppressWarnings("unused")
    static final class LenNodeFactory implements NodeFactory<LenNode> {

        /**
         * Single case, Array_length, for a CDataObject receiver.
         */
        @GeneratedBy(PyCArrayBuiltins.LenNode.class)
        static final class LenNodeGen extends LenNode {

            /**
             * Shared uncached instance returned by getUncached and getUncachedInstance.
             */
            private static final Uncached UNCACHED = new Uncached();
            /**
             * Any nonzero value means Array_length has been activated; only bit 0 is ever set.
             */
            @CompilationFinal private int state_0_;

            private LenNodeGen() {
            }

            @Override
            public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Fast path: the case is active and the receiver is a CDataObject; no cached nodes
                // are needed.
                if ((state_0 != 0) && arg0Value instanceof CDataObject) {
                    CDataObject arg0Value_ = (CDataObject) arg0Value;
                    return Array_length(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Sets bit 0 and computes the length. Only a receiver that is not a CDataObject fails.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CDataObject) {
                    CDataObject arg0Value_ = (CDataObject) arg0Value;
                    {
                        state_0 = state_0 | 0b1 /* add-active Array_length(CDataObject) */;
                        state_0_ = state_0;
                        return Array_length(arg0Value_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Builds the exception behind a TruffleBoundary so its construction stays out of
             * compiled code. The uncached variant uses it.
             */
            @TruffleBoundary
            @SuppressWarnings("fallthrough")
            private static UnsupportedSpecializationException newUnsupportedSpecializationException0(Node thisNode_, Object arg0Value) {
                return new UnsupportedSpecializationException(thisNode_, null, arg0Value);
            }

            /**
             * Instance usable without adoption into a tree (UnadoptableNode). It keeps no state
             * and checks the receiver type on every call.
             */
            @GeneratedBy(PyCArrayBuiltins.LenNode.class)
            @DenyReplace
            private static final class Uncached extends LenNode implements UnadoptableNode {

                @Override
                public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                    // If compiled code reaches this uncached path, that code is deoptimised and
                    // invalidated.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof CDataObject) {
                        CDataObject arg0Value_ = (CDataObject) arg0Value;
                        return Array_length(arg0Value_);
                    }
                    throw newUnsupportedSpecializationException0(this, arg0Value);
                }
            }
        }

        private static final LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new LenNodeFactory();

        @NeverDefault
        public static LenNode create() {
            // Builds an adoptable node with no active case.
            return new LenNodeGen();
        }

        /**
         * Returns the one shared stateless instance, not a new node.
         */
        @NeverDefault
        public static LenNode getUncached() {
            return LenNodeGen.UNCACHED;
        }

        @Override
        public LenNode createNode(Object... argumentValues) {
            if (argumentValues.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        @Override
        public LenNode getUncachedInstance() {
            return LenNodeGen.UNCACHED;
        }

        @Override
        public Class<LenNode> getNodeClass() {
            return LenNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        static NodeFactory<LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Declared public, so this factory and its getInstance can be reached from outside the
     * package, unlike the other factories here.
     */
    @GeneratedBy(PyCArrayBuiltins.ClassGetItemNode.class)
    @SuppressWarnings("unused")
    public static final class ClassGetItemNodeFactory implements NodeFactory<ClassGetItemNode> {

        /**
         * Single case, classGetItem, which accepts any two arguments and needs one
         * PythonObjectFactory.
         */
        @GeneratedBy(PyCArrayBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends ClassGetItemNode {

            @CompilationFinal private int state_0_;
            /**
             * Object factory for classGetItem; null until the first slow-path run creates it.
             */
            @Child private PythonObjectFactory factory_;

            private ClassGetItemNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The fast path needs both the state bit and the cached factory; if the factory is
                // missing, the call takes the slow path.
                if (state_0 != 0) {
                    PythonObjectFactory factory__ = this.factory_;
                    if (factory__ != null) {
                        return classGetItem(arg0Value, arg1Value, factory__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Never throws for argument types, since the case has no guards. Each run of this path
             * creates and adopts a new factory, replacing any earlier one.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PythonObjectFactory factory__ = (insert((PythonObjectFactory.create())));
                Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence ensures the factory is fully built before other threads can see it in
                // the field.
                VarHandle.storeStoreFence();
                this.factory_ = (factory__);
                state_0 = state_0 | 0b1 /* add-active classGetItem(Object, Object, PythonObjectFactory) */;
                state_0_ = state_0;
                return classGetItem(arg0Value, arg1Value, factory__);
            }
        }

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        @NeverDefault
        public static ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        @Override
        public ClassGetItemNode createNode(Object... argumentValues) {
            if (argumentValues.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        @Override
        public Class<ClassGetItemNode> getNodeClass() {
            return ClassGetItemNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class);
        }

        public static NodeFactory<ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Resolved once when the class initialises. The subscript-read node uses it both to create
     * receiver-specialized libraries for the cached slice case and to fetch uncached ones.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

}
