/*
 * Builds the executable nodes for the ctypes pointer builtins: object creation, initialization,
 * reading and writing the pointed-to contents, truth testing, integer item get and set, and
 * subscripting. Each factory makes a node whose execute method first tests a compilation-final
 * state bitmask. If no active case matches, it leaves compiled code and calls
 * executeAndSpecialize, which picks a case, builds any caches it needs, sets that case's bit and
 * then calls the matching static method on PyCPointerBuiltins. Helper nodes are shared static
 * inlined instances that keep their per-node state in bit slices and reference fields of a host
 * node, so the bit ranges given to the helpers of one host must never overlap.
 * PointerSetContentsNode exists here only in inlined form and is embedded in both the init node
 * and the contents node.
 */
package com.oracle.graal.python.builtins.modules.ctypes;

import com.oracle.graal.python.builtins.modules.BuiltinFunctions;
import com.oracle.graal.python.builtins.modules.BuiltinFunctionsFactory;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodes;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodesFactory;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.slice.PSlice;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.MaterializedFrame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the node factories for the pointer builtins, plus the buffer-access library handle that
 * both slice specializations of the subscript node share.
 */
@GeneratedBy(PyCPointerBuiltins.class)
public final class PyCPointerBuiltinsFactory {

    /**
     * Resolved once when the class loads. The cached slice case asks it for a library bound to one
     * receiver through create, and the uncached slice case asks for the uncached library, which
     * dispatches on every call and so accepts any receiver.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns seven factories, in this list order, for registration of the builtins.
     * PointerSetContentsNode has no factory here because it is only ever embedded into other nodes
     * through its inline method.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), InitNodeFactory.getInstance(), PointerContentSNodeFactory.getInstance(), PointerBoolNodeFactory.getInstance(), PointerSetItemNodeFactory.getInstance(), PointerGetItemNodeFactory.getInstance(), PointerSubscriptNodeFactory.getInstance());
    }

    /**
     * Offers only the inline entry point for PointerSetContentsNode; no standalone instance is
     * ever created, so every use borrows state and reference fields from the node that embeds it.
     */
    @GeneratedBy(PyCPointerBuiltins.PointerSetContentsNode.class)
    static final class PointerSetContentsNodeGen {

        /**
         * The host must pass, in this order, a 24-bit state range, a 17-bit state range and eleven
         * Node reference fields, because the Inlined constructor reads them by position 0 through
         * 12. For example, InitNodeGen passes its state_0_ starting at bit 1 for 24 bits, its
         * state_1_ from bit 0 for 17 bits, and fields setContentsNode__field2_ to
         * setContentsNode__field12_ for positions 2 to 12.
         */
        @NeverDefault
        public static PyCPointerBuiltins.PointerSetContentsNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 24, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(bits = 17, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new PyCPointerBuiltinsFactory.PointerSetContentsNodeGen.Inlined(target);
        }

        /**
         * One instance of this class is shared by every host of the same embedding site. Each call
         * receives the host node as arg0Value and reads and writes all state through the field
         * handles below, so the instance itself is never adopted into a tree and may not be
         * replaced.
         */
        @GeneratedBy(PyCPointerBuiltins.PointerSetContentsNode.class)
        @DenyReplace
        private static final class Inlined extends PyCPointerBuiltins.PointerSetContentsNode implements UnadoptableNode {

            /**
             * Bit layout of this 24-bit range: bit 0 marks the set case active, bits 1 to 17
             * belong to pyTypeCheck, bit 18 to raiseNode, bits 19 and 20 to keepRefNode and bits
             * 21 to 23 to writePointerNode. That gives 1 + 17 + 1 + 2 + 3 = 24 bits, the exact
             * width the inline method demands.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * All 17 bits of the second range go to pyObjectStgDictNode, which needs more bits
             * than fit beside the others in the first range.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * Reference slots are grouped by the helper that owns them; pyTypeCheck and
             * pyObjectStgDictNode each need three slots, while raiseNode, keepRefNode and
             * writePointerNode need one each.
             */
            private final InlineSupport.ReferenceField<Node> pyTypeCheck__field1_;
            private final InlineSupport.ReferenceField<Node> pyTypeCheck__field2_;
            private final InlineSupport.ReferenceField<Node> pyTypeCheck__field3_;
            private final InlineSupport.ReferenceField<Node> raiseNode__field1_;
            private final InlineSupport.ReferenceField<Node> pyObjectStgDictNode__field1_;
            private final InlineSupport.ReferenceField<Node> pyObjectStgDictNode__field2_;
            private final InlineSupport.ReferenceField<Node> pyObjectStgDictNode__field3_;
            /**
             * These two slots hold ordinary cached child nodes, not inlined helpers. They stay
             * null in a host until the first specialization creates them, and the fast path treats
             * null as not yet set up.
             */
            private final InlineSupport.ReferenceField<BuiltinFunctions.IsInstanceNode> isInstanceNode_;
            private final InlineSupport.ReferenceField<Node> keepRefNode__field1_;
            private final InlineSupport.ReferenceField<Node> writePointerNode__field1_;
            private final InlineSupport.ReferenceField<PythonObjectFactory> factory_;

            /**
             * Helper views built once in the constructor over sub-ranges of the host fields. They
             * carry no per-host data, so one set serves every host that passes its own node as
             * arg0Value.
             */
            private final CtypesNodes.PyTypeCheck pyTypeCheck_;
            private final PRaiseNode.Lazy raiseNode_;
            private final StgDictBuiltins.PyObjectStgDictNode pyObjectStgDictNode_;
            private final CDataTypeBuiltins.KeepRefNode keepRefNode_;
            private final PointerNodes.WritePointerNode writePointerNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Only an embedding site declared for PointerSetContentsNode or a supertype may
                // supply the fields, otherwise the positional layout would not match.
                assert target.getTargetClass().isAssignableFrom(PyCPointerBuiltins.PointerSetContentsNode.class);
                this.state_0_ = target.getState(0, 24);
                this.state_1_ = target.getState(1, 17);
                this.pyTypeCheck__field1_ = target.getReference(2, Node.class);
                this.pyTypeCheck__field2_ = target.getReference(3, Node.class);
                this.pyTypeCheck__field3_ = target.getReference(4, Node.class);
                this.raiseNode__field1_ = target.getReference(5, Node.class);
                this.pyObjectStgDictNode__field1_ = target.getReference(6, Node.class);
                this.pyObjectStgDictNode__field2_ = target.getReference(7, Node.class);
                this.pyObjectStgDictNode__field3_ = target.getReference(8, Node.class);
                this.isInstanceNode_ = target.getReference(9, BuiltinFunctions.IsInstanceNode.class);
                this.keepRefNode__field1_ = target.getReference(10, Node.class);
                this.writePointerNode__field1_ = target.getReference(11, Node.class);
                this.factory_ = target.getReference(12, PythonObjectFactory.class);
                // Offset 1 skips bit 0, which this node keeps for its own active flag; the 17 bits
                // end at bit 17, right before raiseNode's bit 18.
                this.pyTypeCheck_ = CtypesNodesFactory.PyTypeCheckNodeGen.inline(InlineSupport.InlineTarget.create(CtypesNodes.PyTypeCheck.class, this.state_0_.subUpdater(1, 17), this.pyTypeCheck__field1_, this.pyTypeCheck__field2_, this.pyTypeCheck__field3_));
                this.raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, this.state_0_.subUpdater(18, 1), this.raiseNode__field1_));
                // The second state range starts at bit 0 because nothing else in it is owned by
                // this node.
                this.pyObjectStgDictNode_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, this.state_1_.subUpdater(0, 17), this.pyObjectStgDictNode__field1_, this.pyObjectStgDictNode__field2_, this.pyObjectStgDictNode__field3_));
                this.keepRefNode_ = CDataTypeBuiltinsFactory.KeepRefNodeGen.inline(InlineSupport.InlineTarget.create(CDataTypeBuiltins.KeepRefNode.class, this.state_0_.subUpdater(19, 2), this.keepRefNode__field1_));
                // Offset 21 with 3 bits uses bits 21 to 23, the last three of the 24-bit range.
                this.writePointerNode_ = PointerNodesFactory.WritePointerNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.WritePointerNode.class, this.state_0_.subUpdater(21, 3), this.writePointerNode__field1_));
            }

            /**
             * Fast path: runs the set method only when bit 0 is on and both cached nodes are
             * present in the host; any miss drops to the slow path below.
             */
            @Override
            void execute(VirtualFrame frameValue, Node arg0Value, CDataObject arg1Value, Object arg2Value) {
                int state_0 = this.state_0_.get(arg0Value);
                if ((state_0 & 0b1) != 0 /* is-active set(VirtualFrame, Node, CDataObject, Object, CtypesNodes.PyTypeCheck, PRaiseNode.Lazy, StgDictBuiltins.PyObjectStgDictNode, BuiltinFunctions.IsInstanceNode, CDataTypeBuiltins.KeepRefNode, PointerNodes.WritePointerNode, PythonObjectFactory) */) {
                    BuiltinFunctions.IsInstanceNode isInstanceNode__ = this.isInstanceNode_.get(arg0Value);
                    // Both null checks stop the fast path from running with an empty cache slot; a
                    // host whose caches are not yet stored simply takes the slow path.
                    if (isInstanceNode__ != null) {
                        PythonObjectFactory factory__ = this.factory_.get(arg0Value);
                        if (factory__ != null) {
                            // Runs only with Java assertions on and checks that arg0Value really
                            // owns every field handle this instance was built over, in the order
                            // the helpers use them.
                            assert InlineSupport.validate(arg0Value, this.state_0_, this.pyTypeCheck__field1_, new InlineSupport.InlinableField[]{this.pyTypeCheck__field2_, this.pyTypeCheck__field3_, this.state_0_, this.raiseNode__field1_, this.state_1_, this.pyObjectStgDictNode__field1_, this.pyObjectStgDictNode__field2_, this.pyObjectStgDictNode__field3_, this.state_0_, this.keepRefNode__field1_, this.state_0_, this.writePointerNode__field1_});
                            PyCPointerBuiltins.PointerSetContentsNode.set(frameValue, arg0Value, arg1Value, arg2Value, this.pyTypeCheck_, this.raiseNode_, this.pyObjectStgDictNode_, isInstanceNode__, this.keepRefNode_, this.writePointerNode_, factory__);
                            return;
                        }
                    }
                }
                // The state and cache fields are treated as constants by compiled code, so before
                // the slow path changes them it must leave compiled code and invalidate it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path: builds both cached nodes afresh each time it is reached, inserts them
             * under the host so they join its tree, stores them, marks bit 0 and then runs the
             * case directly rather than re-entering execute.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, CDataObject arg1Value, Object arg2Value) {
                int state_0 = this.state_0_.get(arg0Value);
                BuiltinFunctions.IsInstanceNode isInstanceNode__ = (BuiltinFunctions.IsInstanceNode) arg0Value.insert(BuiltinFunctionsFactory.IsInstanceNodeFactory.create());
                // The cache is declared never-default; a null here would be indistinguishable from
                // the empty slot the fast path tests for, so it is rejected at once.
                Objects.requireNonNull(isInstanceNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the fully built node visible before its reference is written, so
                // another thread that reads the slot without a lock never sees a half-initialized
                // node.
                VarHandle.storeStoreFence();
                this.isInstanceNode_.set(arg0Value, isInstanceNode__);
                PythonObjectFactory factory__ = (PythonObjectFactory) arg0Value.insert(PythonObjectFactory.create());
                Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.factory_.set(arg0Value, factory__);
                // The active bit is written only after both caches are stored, so a host whose bit
                // is on already has them in place.
                state_0 = state_0 | 0b1 /* add-active set(VirtualFrame, Node, CDataObject, Object, CtypesNodes.PyTypeCheck, PRaiseNode.Lazy, StgDictBuiltins.PyObjectStgDictNode, BuiltinFunctions.IsInstanceNode, CDataTypeBuiltins.KeepRefNode, PointerNodes.WritePointerNode, PythonObjectFactory) */;
                this.state_0_.set(arg0Value, state_0);
                assert InlineSupport.validate(arg0Value, this.state_0_, this.pyTypeCheck__field1_, new InlineSupport.InlinableField[]{this.pyTypeCheck__field2_, this.pyTypeCheck__field3_, this.state_0_, this.raiseNode__field1_, this.state_1_, this.pyObjectStgDictNode__field1_, this.pyObjectStgDictNode__field2_, this.pyObjectStgDictNode__field3_, this.state_0_, this.keepRefNode__field1_, this.state_0_, this.writePointerNode__field1_});
                PyCPointerBuiltins.PointerSetContentsNode.set(frameValue, arg0Value, arg1Value, arg2Value, this.pyTypeCheck_, this.raiseNode_, this.pyObjectStgDictNode_, isInstanceNode__, this.keepRefNode_, this.writePointerNode_, factory__);
            }

        }
    }

    /**
     * Factory for the node that runs Pointer_new; a single shared instance serves all callers.
     */
    @GeneratedBy(PyCPointerBuiltins.NewNode.class)
    protected static final class NewNodeFactory implements NodeFactory<PyCPointerBuiltins.NewNode> {

        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        private NewNodeFactory() {
        }

        @Override
        public Class<PyCPointerBuiltins.NewNode> getNodeClass() {
            return PyCPointerBuiltins.NewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three argument readers feed the receiver, the positional-argument array and the
            // keyword array, matching the Object, Object[] and PKeyword[] parameters of
            // Pointer_new.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only constructor shape takes one ReadArgumentNode array.
            return List.of(
                        List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public PyCPointerBuiltins.NewNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array; any
            // other count or type throws IllegalArgumentException. A null array is passed on and
            // leaves all three readers null.
            if (arguments.length == 1) {
                Object node_arguments0_ = arguments[0];
                if (node_arguments0_ == null || node_arguments0_ instanceof ReadArgumentNode[]) {
                    ReadArgumentNode[] nodeArguments0__ = (ReadArgumentNode[]) node_arguments0_;
                    return create(nodeArguments0__);
                }
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory used by getFactories.
         */
        protected static NodeFactory<PyCPointerBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PyCPointerBuiltins.NewNode create(ReadArgumentNode[] arguments) {
            // Every call builds a new, unspecialized node; its state starts at zero, so its first
            // execution goes through the slow path.
            return new NewNodeGen(arguments);
        }

        @GeneratedBy(PyCPointerBuiltins.NewNode.class)
        protected static final class NewNodeGen extends PyCPointerBuiltins.NewNode {

            /**
             * Bit layout of state_0_: bit 0 marks Pointer_new active, bits 1 to 6 belong to the
             * type stgdict helper, bit 7 to the generic new helper and bit 8 to the raise helper.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * These helpers are static and shared by every NewNodeGen; because each call passes
             * this node as the inlining target, their state lands in this node's state_0_ and the
             * field children declared below.
             */
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class, STATE_0_NewNode_UPDATER.subUpdater(1, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field2_", Node.class)));
            private static final CtypesNodes.GenericPyCDataNewNode INLINED_PY_CDATA_NEW_NODE_ = CtypesNodesFactory.GenericPyCDataNewNodeGen.inline(InlineSupport.InlineTarget.create(CtypesNodes.GenericPyCDataNewNode.class, STATE_0_NewNode_UPDATER.subUpdater(7, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyCDataNewNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyCDataNewNode__field2_", Node.class)));
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_NewNode_UPDATER.subUpdater(8, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

            /**
             * Read as a constant by compiled code; it only changes on the slow path after compiled
             * code has been invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            /**
             * Storage slots for the inlined helpers, touched only through the field handles above
             * and never read directly here.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyCDataNewNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyCDataNewNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            /**
             * Takes the first three readers of the array; a null or shorter array leaves the
             * missing readers null, and since execute calls all three, callers must provide at
             * least three.
             */
            private NewNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = ((arguments != null && 0 < arguments.length) ? arguments[0] : null);
                this.arguments1_ = ((arguments != null && 1 < arguments.length) ? arguments[1] : null);
                this.arguments2_ = ((arguments != null && 2 < arguments.length) ? arguments[2] : null);
            }

            /**
             * All three readers run before the guard, so each argument is evaluated exactly once
             * per call; the slow path is handed the values already computed instead of reading
             * them again.
             */
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The guard repeats the parameter types of Pointer_new; a mismatch in either the
                // positional or keyword array sends the call to the slow path.
                if ((state_0 & 0b1) != 0 /* is-active Pointer_new(Object, Object[], PKeyword[], Node, StgDictBuiltins.PyTypeStgDictNode, CtypesNodes.GenericPyCDataNewNode, PRaiseNode.Lazy) */ && arguments1Value_ instanceof Object[] arguments1Value__ && arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                    Node inliningTarget__ = this;
                    return PyCPointerBuiltins.NewNode.Pointer_new(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_PY_CDATA_NEW_NODE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * There is a single case and no cache to build, so the slow path only checks the
             * types, sets bit 0 and calls Pointer_new.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof Object[] arguments1Value_ && arguments2Value instanceof PKeyword[] arguments2Value_) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1 /* add-active Pointer_new(Object, Object[], PKeyword[], Node, StgDictBuiltins.PyTypeStgDictNode, CtypesNodes.GenericPyCDataNewNode, PRaiseNode.Lazy) */;
                    state_0_ = state_0;
                    return PyCPointerBuiltins.NewNode.Pointer_new(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_PY_CDATA_NEW_NODE_, INLINED_RAISE_NODE_);
                }
                // Reached when the second value is not an Object array or the third is not a
                // PKeyword array; the exception names the three reader nodes together with the
                // values they produced.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Factory for the node that runs Pointer_init; a single shared instance serves all callers.
     */
    @GeneratedBy(PyCPointerBuiltins.InitNode.class)
    protected static final class InitNodeFactory implements NodeFactory<PyCPointerBuiltins.InitNode> {

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<PyCPointerBuiltins.InitNode> getNodeClass() {
            return PyCPointerBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three argument readers supply the receiver, the positional arguments and the
            // keywords for Pointer_init.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public PyCPointerBuiltins.InitNode createNode(Object... arguments) {
            // Accepts one argument that is null or a ReadArgumentNode array; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 1) {
                Object node_arguments0_ = arguments[0];
                if (node_arguments0_ == null || node_arguments0_ instanceof ReadArgumentNode[]) {
                    ReadArgumentNode[] nodeArguments0__ = (ReadArgumentNode[]) node_arguments0_;
                    return create(nodeArguments0__);
                }
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<PyCPointerBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PyCPointerBuiltins.InitNode create(ReadArgumentNode[] arguments) {
            return new InitNodeGen(arguments);
        }

        /**
         * Runs Pointer_init and embeds a PointerSetContentsNode through inlining, so this node
         * carries all the state and reference fields that helper needs.
         */
        @GeneratedBy(PyCPointerBuiltins.InitNode.class)
        protected static final class InitNodeGen extends PyCPointerBuiltins.InitNode {

            /**
             * Two state ints are needed: bit 0 here plus the helper's 24-bit range fill 25 bits of
             * state_0_, and the helper's second 17-bit range would not fit in the 7 bits left, so
             * it goes into state_1_.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

            /**
             * Positions 2 to 12 of the helper's required fields map one to one onto
             * setContentsNode__field2_ through setContentsNode__field12_; positions 0 and 1 are
             * the two state ranges, which is why there is no field1 slot.
             */
            private static final PyCPointerBuiltins.PointerSetContentsNode INLINED_SET_CONTENTS_NODE_ = PointerSetContentsNodeGen.inline(InlineSupport.InlineTarget.create(PyCPointerBuiltins.PointerSetContentsNode.class, STATE_0_InitNode_UPDATER.subUpdater(1, 24), STATE_1_InitNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContentsNode__field12_", Node.class)));

            /**
             * Bit 0 marks Pointer_init active; bits 1 to 24 belong to the embedded set-contents
             * helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Owned wholly by the embedded set-contents helper, bits 0 to 16.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            /**
             * Eleven slots the embedded helper reads and writes through its own handles; none of
             * them is touched directly here.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContentsNode__field12_;

            /**
             * Takes the first three readers; a null or shorter array leaves the rest null, so
             * callers must pass at least three readers because execute runs all of them.
             */
            private InitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = ((arguments != null && 0 < arguments.length) ? arguments[0] : null);
                this.arguments1_ = ((arguments != null && 1 < arguments.length) ? arguments[1] : null);
                this.arguments2_ = ((arguments != null && 2 < arguments.length) ? arguments[2] : null);
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Unlike the new node, the receiver itself must be a CDataObject here, so a call
                // on any other object always reaches the slow path and then the exception.
                if ((state_0 & 0b1) != 0 /* is-active Pointer_init(VirtualFrame, CDataObject, Object[], PKeyword[], Node, PyCPointerBuiltins.PointerSetContentsNode) */ && arguments0Value_ instanceof CDataObject arguments0Value__ && arguments1Value_ instanceof Object[] arguments1Value__ && arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                    Node inliningTarget__ = this;
                    return PyCPointerBuiltins.InitNode.Pointer_init(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, inliningTarget__, INLINED_SET_CONTENTS_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Single case with no cache of its own; the slow path sets bit 0 and runs Pointer_init
             * with this node as host for the inlined helper.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof CDataObject arguments0Value_ && arguments1Value instanceof Object[] arguments1Value_ && arguments2Value instanceof PKeyword[] arguments2Value_) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1 /* add-active Pointer_init(VirtualFrame, CDataObject, Object[], PKeyword[], Node, PyCPointerBuiltins.PointerSetContentsNode) */;
                    state_0_ = state_0;
                    return PyCPointerBuiltins.InitNode.Pointer_init(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_SET_CONTENTS_NODE_);
                }
                // Thrown when the receiver is not a CDataObject or either argument array has the
                // wrong type.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Factory for the node behind the contents accessor, which reads when no value is passed and
     * writes otherwise.
     */
    @GeneratedBy(PyCPointerBuiltins.PointerContentSNode.class)
    protected static final class PointerContentSNodeFactory implements NodeFactory<PyCPointerBuiltins.PointerContentSNode> {

        private static final PointerContentSNodeFactory POINTER_CONTENT_SNODE_FACTORY_INSTANCE = new PointerContentSNodeFactory();

        private PointerContentSNodeFactory() {
        }

        @Override
        public Class<PyCPointerBuiltins.PointerContentSNode> getNodeClass() {
            return PyCPointerBuiltins.PointerContentSNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operands: the receiver and the optional value to store.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The node is built with no constructor arguments.
            return List.of(
                        List.of(
                            ));
        }

        @Override
        public PyCPointerBuiltins.PointerContentSNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        protected static NodeFactory<PyCPointerBuiltins.PointerContentSNode> getInstance() {
            return POINTER_CONTENT_SNODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PyCPointerBuiltins.PointerContentSNode create() {
            return new PointerContentSNodeGen();
        }

        /**
         * Chooses between reading and writing the contents; each case keeps its helper storage in
         * its own data node, created only when that case first runs.
         */
        @GeneratedBy(PyCPointerBuiltins.PointerContentSNode.class)
        protected static final class PointerContentSNodeGen extends PyCPointerBuiltins.PointerContentSNode {

            /**
             * Field handles over the private state ints of the data nodes; the data class's own
             * lookup is required to reach those private fields.
             */
            private static final InlineSupport.StateField GET_CONTENTS_POINTER_CONTENT_SNODE_GET_CONTENTS_STATE_0_UPDATER = InlineSupport.StateField.create(Get_contentsData.lookup_(), "get_contents_state_0_");
            private static final InlineSupport.StateField GET_CONTENTS_POINTER_CONTENT_SNODE_GET_CONTENTS_STATE_1_UPDATER = InlineSupport.StateField.create(Get_contentsData.lookup_(), "get_contents_state_1_");
            private static final InlineSupport.StateField SET_CONTENTS_POINTER_CONTENT_SNODE_SET_CONTENTS_STATE_0_UPDATER = InlineSupport.StateField.create(Set_contentsData.lookup_(), "set_contents_state_0_");
            private static final InlineSupport.StateField SET_CONTENTS_POINTER_CONTENT_SNODE_SET_CONTENTS_STATE_1_UPDATER = InlineSupport.StateField.create(Set_contentsData.lookup_(), "set_contents_state_1_");

            /**
             * get_contents layout in its data node: state_0 bits 0 to 16 for the object stgdict
             * helper, bits 17 to 29 for the from-base-object helper and bit 30 for the raise
             * helper; state_1 bits 0 to 5 for the read-pointer helper.
             */
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_GET_CONTENTS_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, GET_CONTENTS_POINTER_CONTENT_SNODE_GET_CONTENTS_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_pyObjectStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_pyObjectStgDictNode__field3_", Node.class)));
            private static final CtypesNodes.PyCDataFromBaseObjNode INLINED_GET_CONTENTS_FROM_BASE_OBJ_NODE_ = CtypesNodesFactory.PyCDataFromBaseObjNodeGen.inline(InlineSupport.InlineTarget.create(CtypesNodes.PyCDataFromBaseObjNode.class, GET_CONTENTS_POINTER_CONTENT_SNODE_GET_CONTENTS_STATE_0_UPDATER.subUpdater(17, 13), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_fromBaseObjNode__field1_", Node.class), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_fromBaseObjNode__field2_", Node.class), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_fromBaseObjNode__field3_", Node.class), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_fromBaseObjNode__field4_", Node.class), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_fromBaseObjNode__field5_", Node.class), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_fromBaseObjNode__field6_", Node.class), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_fromBaseObjNode__field7_", Node.class), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_fromBaseObjNode__field8_", Node.class)));
            private static final PointerNodes.ReadPointerNode INLINED_GET_CONTENTS_READ_POINTER_NODE_ = PointerNodesFactory.ReadPointerNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.ReadPointerNode.class, GET_CONTENTS_POINTER_CONTENT_SNODE_GET_CONTENTS_STATE_1_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_readPointerNode__field1_", Node.class)));
            private static final PRaiseNode.Lazy INLINED_GET_CONTENTS_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, GET_CONTENTS_POINTER_CONTENT_SNODE_GET_CONTENTS_STATE_0_UPDATER.subUpdater(30, 1), InlineSupport.ReferenceField.create(Get_contentsData.lookup_(), "get_contents_raiseNode__field1_", Node.class)));
            /**
             * set_contents hands the embedded set-contents helper its full 24-bit range starting
             * at bit 0 of one int and its 17-bit range at bit 0 of the other, because the data
             * node keeps no active flag of its own.
             */
            private static final PyCPointerBuiltins.PointerSetContentsNode INLINED_SET_CONTENTS_SET_CONTENTS_NODE_ = PointerSetContentsNodeGen.inline(InlineSupport.InlineTarget.create(PyCPointerBuiltins.PointerSetContentsNode.class, SET_CONTENTS_POINTER_CONTENT_SNODE_SET_CONTENTS_STATE_0_UPDATER.subUpdater(0, 24), SET_CONTENTS_POINTER_CONTENT_SNODE_SET_CONTENTS_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field2_", Node.class), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field3_", Node.class), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field4_", Node.class), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field5_", Node.class), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field6_", Node.class), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field7_", Node.class), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field8_", Node.class), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field9_", Node.class), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field10_", Node.class), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field11_", Node.class), InlineSupport.ReferenceField.create(Set_contentsData.lookup_(), "set_contents_setContentsNode__field12_", Node.class)));

            /**
             * Bit 0 marks get_contents active and bit 1 marks set_contents active; both may be on
             * at once. This int is not a host for inlined helpers, since each case uses its data
             * node instead.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Each data cache stays null until its case first runs; the fast path checks both the
             * bit and a non-null cache.
             */
            @Node.Child private PointerContentSNodeGen.Get_contentsData get_contents_cache;
            @Node.Child private PointerContentSNodeGen.Set_contentsData set_contents_cache;

            private PointerContentSNodeGen() {
            }

            /**
             * Both cases require a CDataObject receiver. A quick test for any active bit skips the
             * per-case checks on a fresh node.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (state_0 != 0 /* is-active */ && arg0Value instanceof CDataObject arg0Value_) {
                    // The read case also needs the value operand to be a PNone that
                    // PGuards.isNoValue accepts, meaning no value was supplied.
                    if ((state_0 & 0b1) != 0 /* is-active get_contents(CDataObject, PNone, Node, StgDictBuiltins.PyObjectStgDictNode, CtypesNodes.PyCDataFromBaseObjNode, PointerNodes.ReadPointerNode, PRaiseNode.Lazy) */ && arg1Value instanceof PNone arg1Value_) {
                        PointerContentSNodeGen.Get_contentsData s0_ = this.get_contents_cache;
                        if (s0_ != null && PGuards.isNoValue(arg1Value_)) {
                            // The data node is the inlining target, so the shared helpers read and
                            // write state in Get_contentsData rather than in this node.
                            Node inliningTarget__ = s0_;
                            return PyCPointerBuiltins.PointerContentSNode.get_contents(arg0Value_, arg1Value_, inliningTarget__, INLINED_GET_CONTENTS_PY_OBJECT_STG_DICT_NODE_, INLINED_GET_CONTENTS_FROM_BASE_OBJ_NODE_, INLINED_GET_CONTENTS_READ_POINTER_NODE_, INLINED_GET_CONTENTS_RAISE_NODE_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active set_contents(VirtualFrame, CDataObject, Object, Node, PyCPointerBuiltins.PointerSetContentsNode) */) {
                        PointerContentSNodeGen.Set_contentsData s1_ = this.set_contents_cache;
                        // The write case runs for any value operand that isNoValue rejects,
                        // whatever its type.
                        if (s1_ != null && !PGuards.isNoValue(arg1Value)) {
                            Node inliningTarget__1 = s1_;
                            return PyCPointerBuiltins.PointerContentSNode.set_contents(frameValue, arg0Value_, arg1Value, inliningTarget__1, INLINED_SET_CONTENTS_SET_CONTENTS_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Tries the read case first and the write case second; on a CDataObject receiver the
             * chosen case stays active alongside any case already on, since bits are only ORed in
             * here.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof CDataObject arg0Value_) {
                    Node inliningTarget__ = null;
                    if (arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        // Inserting the new data node before it is published adopts it under this
                        // node, so the helper children it will hold belong to the tree.
                        PointerContentSNodeGen.Get_contentsData s0_ = this.insert(new PointerContentSNodeGen.Get_contentsData());
                        inliningTarget__ = s0_;
                        // Makes the data node's construction visible before the cache field points
                        // at it, so a concurrent fast-path read never sees a partly built node.
                        VarHandle.storeStoreFence();
                        this.get_contents_cache = s0_;
                        // The bit is set after the cache is stored, matching the fast path's order
                        // of checks.
                        state_0 = state_0 | 0b1 /* add-active get_contents(CDataObject, PNone, Node, StgDictBuiltins.PyObjectStgDictNode, CtypesNodes.PyCDataFromBaseObjNode, PointerNodes.ReadPointerNode, PRaiseNode.Lazy) */;
                        this.state_0_ = state_0;
                        return PyCPointerBuiltins.PointerContentSNode.get_contents(arg0Value_, arg1Value_, inliningTarget__, INLINED_GET_CONTENTS_PY_OBJECT_STG_DICT_NODE_, INLINED_GET_CONTENTS_FROM_BASE_OBJ_NODE_, INLINED_GET_CONTENTS_READ_POINTER_NODE_, INLINED_GET_CONTENTS_RAISE_NODE_);
                    }
                    Node inliningTarget__1 = null;
                    if (!PGuards.isNoValue(arg1Value)) {
                        PointerContentSNodeGen.Set_contentsData s1_ = this.insert(new PointerContentSNodeGen.Set_contentsData());
                        inliningTarget__1 = s1_;
                        VarHandle.storeStoreFence();
                        this.set_contents_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active set_contents(VirtualFrame, CDataObject, Object, Node, PyCPointerBuiltins.PointerSetContentsNode) */;
                        this.state_0_ = state_0;
                        return PyCPointerBuiltins.PointerContentSNode.set_contents(frameValue, arg0Value_, arg1Value, inliningTarget__1, INLINED_SET_CONTENTS_SET_CONTENTS_NODE_);
                    }
                }
                // Thrown when the receiver is not a CDataObject or no guard matches; the child
                // array is null because this node has no operand child nodes.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Per-node storage for the read case: two state ints and thirteen reference slots for
             * its inlined helpers. It extends Node so the helpers' children are adopted into the
             * tree through it.
             */
            @GeneratedBy(PyCPointerBuiltins.PointerContentSNode.class)
            @DenyReplace
            private static final class Get_contentsData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int get_contents_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int get_contents_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_pyObjectStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_pyObjectStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_pyObjectStgDictNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_fromBaseObjNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_fromBaseObjNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_fromBaseObjNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_fromBaseObjNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_fromBaseObjNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_fromBaseObjNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_fromBaseObjNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_fromBaseObjNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_readPointerNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_contents_raiseNode__field1_;

                Get_contentsData() {
                }

                /**
                 * Gives the static field handles in the outer class private access to this class's
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Per-node storage for the write case, holding both state ranges and the eleven
             * reference slots of the embedded set-contents helper.
             */
            @GeneratedBy(PyCPointerBuiltins.PointerContentSNode.class)
            @DenyReplace
            private static final class Set_contentsData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int set_contents_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int set_contents_state_1_;
                /**
                 * Numbering begins at field2 to match the helper's required-field positions 2 to
                 * 12, as in the init node.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_contents_setContentsNode__field12_;

                Set_contentsData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the truth-test node; unlike the others it also offers an uncached instance
     * usable without adopting a node.
     */
    @GeneratedBy(PyCPointerBuiltins.PointerBoolNode.class)
    protected static final class PointerBoolNodeFactory implements NodeFactory<PyCPointerBuiltins.PointerBoolNode> {

        private static final PointerBoolNodeFactory POINTER_BOOL_NODE_FACTORY_INSTANCE = new PointerBoolNodeFactory();

        private PointerBoolNodeFactory() {
        }

        @Override
        public Class<PyCPointerBuiltins.PointerBoolNode> getNodeClass() {
            return PyCPointerBuiltins.PointerBoolNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single operand, the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(
                            ));
        }

        @Override
        public PyCPointerBuiltins.PointerBoolNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the one shared Uncached node, which needs no state and can be used without a
         * tree.
         */
        @Override
        public PyCPointerBuiltins.PointerBoolNode getUncachedInstance() {
            return PointerBoolNodeGen.UNCACHED;
        }

        protected static NodeFactory<PyCPointerBuiltins.PointerBoolNode> getInstance() {
            return POINTER_BOOL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PyCPointerBuiltins.PointerBoolNode create() {
            return new PointerBoolNodeGen();
        }

        /**
         * Same shared uncached instance as getUncachedInstance, exposed as a static accessor.
         */
        @NeverDefault
        public static PyCPointerBuiltins.PointerBoolNode getUncached() {
            return PointerBoolNodeGen.UNCACHED;
        }

        @GeneratedBy(PyCPointerBuiltins.PointerBoolNode.class)
        protected static final class PointerBoolNodeGen extends PyCPointerBuiltins.PointerBoolNode {

            /**
             * Created once when the class loads and shared by every caller of getUncached.
             */
            private static final Uncached UNCACHED = new Uncached();

            /**
             * Bit 0 marks Pointer_bool active for a CDataObject receiver; there are no other cases
             * or caches.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private PointerBoolNodeGen() {
            }

            /**
             * Fast path: calls Pointer_bool when the bit is on and the receiver is a CDataObject.
             */
            @Override
            public boolean executeBool(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */ && arg0Value instanceof CDataObject arg0Value_) {
                    return Pointer_bool(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Sets bit 0 the first time a CDataObject arrives; any other receiver throws
             * UnsupportedSpecializationException.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CDataObject arg0Value_) {
                    state_0 = state_0 | 0b1 /* add-active Pointer_bool(CDataObject) */;
                    state_0_ = state_0;
                    return Pointer_bool(arg0Value_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Kept behind a boundary so building the exception, and what it pulls in, is never
             * compiled into a caller's fast path.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode, Object arg0Value) {
                return new UnsupportedSpecializationException(thisNode, null, arg0Value);
            }

            /**
             * Stateless variant that checks the receiver type on every call instead of recording
             * it, so one instance can serve any caller.
             */
            @GeneratedBy(PyCPointerBuiltins.PointerBoolNode.class)
            @DenyReplace
            private static final class Uncached extends PyCPointerBuiltins.PointerBoolNode implements UnadoptableNode {

                @Override
                public boolean executeBool(VirtualFrame frameValue, Object arg0Value) {
                    // Leaves compiled code on entry before running the type check and
                    // Pointer_bool.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof CDataObject arg0Value_) {
                        return Pointer_bool(arg0Value_);
                    }
                    throw PointerBoolNodeGen.newUnsupportedSpecializationException1(this, arg0Value);
                }

            }
        }
    }

    /**
     * Factory for the node that stores into a pointer at an integer index.
     */
    @GeneratedBy(PyCPointerBuiltins.PointerSetItemNode.class)
    static final class PointerSetItemNodeFactory implements NodeFactory<PyCPointerBuiltins.PointerSetItemNode> {

        private static final PointerSetItemNodeFactory POINTER_SET_ITEM_NODE_FACTORY_INSTANCE = new PointerSetItemNodeFactory();

        private PointerSetItemNodeFactory() {
        }

        @Override
        public Class<PyCPointerBuiltins.PointerSetItemNode> getNodeClass() {
            return PyCPointerBuiltins.PointerSetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three operands: the receiver, the index and the value to store.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(
                            ));
        }

        @Override
        public PyCPointerBuiltins.PointerSetItemNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PyCPointerBuiltins.PointerSetItemNode> getInstance() {
            return POINTER_SET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PyCPointerBuiltins.PointerSetItemNode create() {
            return new PointerSetItemNodeGen();
        }

        /**
         * Runs Pointer_ass_item with one cached set node and four inlined helpers whose state all
         * lives in this node.
         */
        @GeneratedBy(PyCPointerBuiltins.PointerSetItemNode.class)
        static final class PointerSetItemNodeGen extends PyCPointerBuiltins.PointerSetItemNode {

            /**
             * Field handle over state_0_, shared by the four inlined helpers below.
             */
            private static final InlineSupport.StateField STATE_0_PointerSetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Layout of state_0_: bit 0 is the active flag, bits 1 to 17 the object stgdict
             * helper, 18 to 23 the type stgdict helper, 24 to 29 the read-pointer helper and bit
             * 30 the raise helper; 31 of the 32 bits are in use.
             */
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, STATE_0_PointerSetItemNode_UPDATER.subUpdater(1, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field3_", Node.class)));
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class, STATE_0_PointerSetItemNode_UPDATER.subUpdater(18, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field2_", Node.class)));
            private static final PointerNodes.ReadPointerNode INLINED_READ_POINTER_NODE_ = PointerNodesFactory.ReadPointerNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.ReadPointerNode.class, STATE_0_PointerSetItemNode_UPDATER.subUpdater(24, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readPointerNode__field1_", Node.class)));
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_PointerSetItemNode_UPDATER.subUpdater(30, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * An ordinary cached child, not inlined; null until the first specialization, and the
             * fast path treats null as not ready.
             */
            @Node.Child private CDataTypeBuiltins.PyCDataSetNode pyCDataSetNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectStgDictNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectStgDictNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectStgDictNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readPointerNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            private PointerSetItemNodeGen() {
            }

            /**
             * The index arrives as a Java int, so no conversion of the key happens in this node.
             */
            @Override
            public void executeIntKey(VirtualFrame frameValue, Object arg0Value, int arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Runs Pointer_ass_item only when bit 0 is on, the receiver is a CDataObject and
                // the cached set node is present.
                if ((state_0 & 0b1) != 0 /* is-active Pointer_ass_item(VirtualFrame, CDataObject, int, Object, Node, CDataTypeBuiltins.PyCDataSetNode, StgDictBuiltins.PyObjectStgDictNode, StgDictBuiltins.PyTypeStgDictNode, PointerNodes.ReadPointerNode, PRaiseNode.Lazy) */ && arg0Value instanceof CDataObject arg0Value_) {
                    CDataTypeBuiltins.PyCDataSetNode pyCDataSetNode__ = this.pyCDataSetNode_;
                    if (pyCDataSetNode__ != null) {
                        Node inliningTarget__ = this;
                        PyCPointerBuiltins.PointerSetItemNode.Pointer_ass_item(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, pyCDataSetNode__, INLINED_PY_OBJECT_STG_DICT_NODE_, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_READ_POINTER_NODE_, INLINED_RAISE_NODE_);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * On a CDataObject receiver, builds and inserts the set node, publishes it behind a
             * fence, sets bit 0 and runs the case; any other receiver throws.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, int arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof CDataObject arg0Value_) {
                    inliningTarget__ = this;
                    CDataTypeBuiltins.PyCDataSetNode pyCDataSetNode__ = this.insert(CDataTypeBuiltinsFactory.PyCDataSetNodeGen.create());
                    // The cache is never-default, so a null from its creator is refused rather
                    // than stored where the fast path would take it for an empty slot.
                    Objects.requireNonNull(pyCDataSetNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the fully built set node before its field is written, so a
                    // concurrent fast path never reads a half-built node.
                    VarHandle.storeStoreFence();
                    this.pyCDataSetNode_ = pyCDataSetNode__;
                    state_0 = state_0 | 0b1 /* add-active Pointer_ass_item(VirtualFrame, CDataObject, int, Object, Node, CDataTypeBuiltins.PyCDataSetNode, StgDictBuiltins.PyObjectStgDictNode, StgDictBuiltins.PyTypeStgDictNode, PointerNodes.ReadPointerNode, PRaiseNode.Lazy) */;
                    state_0_ = state_0;
                    PyCPointerBuiltins.PointerSetItemNode.Pointer_ass_item(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, pyCDataSetNode__, INLINED_PY_OBJECT_STG_DICT_NODE_, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_READ_POINTER_NODE_, INLINED_RAISE_NODE_);
                    return;
                }
                // Thrown for a receiver that is not a CDataObject, carrying all three operand
                // values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
    }

    /**
     * Factory for the node that reads a pointer at an integer index.
     */
    @GeneratedBy(PyCPointerBuiltins.PointerGetItemNode.class)
    static final class PointerGetItemNodeFactory implements NodeFactory<PyCPointerBuiltins.PointerGetItemNode> {

        private static final PointerGetItemNodeFactory POINTER_GET_ITEM_NODE_FACTORY_INSTANCE = new PointerGetItemNodeFactory();

        private PointerGetItemNodeFactory() {
        }

        @Override
        public Class<PyCPointerBuiltins.PointerGetItemNode> getNodeClass() {
            return PyCPointerBuiltins.PointerGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operands: the receiver and the index.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(
                            ));
        }

        @Override
        public PyCPointerBuiltins.PointerGetItemNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PyCPointerBuiltins.PointerGetItemNode> getInstance() {
            return POINTER_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PyCPointerBuiltins.PointerGetItemNode create() {
            return new PointerGetItemNodeGen();
        }

        /**
         * Runs Pointer_item with five inlined helpers and no cached child, so specializing only
         * flips a bit.
         */
        @GeneratedBy(PyCPointerBuiltins.PointerGetItemNode.class)
        static final class PointerGetItemNodeGen extends PyCPointerBuiltins.PointerGetItemNode {

            /**
             * state_0_ is filled entirely: bit 0 for the active flag, 1 to 2 for the get helper, 3
             * to 8 for the type stgdict helper, 9 to 25 for the object stgdict helper and 26 to 31
             * for the read-pointer helper, which is 1 + 2 + 6 + 17 + 6 = 32 bits.
             */
            private static final InlineSupport.StateField STATE_0_PointerGetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Because state_0_ has no bit left, the raise helper's single bit goes to bit 0 of
             * this second int.
             */
            private static final InlineSupport.StateField STATE_1_PointerGetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

            private static final CDataTypeBuiltins.PyCDataGetNode INLINED_PY_CDATA_GET_NODE_ = CDataTypeBuiltinsFactory.PyCDataGetNodeGen.inline(InlineSupport.InlineTarget.create(CDataTypeBuiltins.PyCDataGetNode.class, STATE_0_PointerGetItemNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyCDataGetNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyCDataGetNode__field2_", Node.class)));
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class, STATE_0_PointerGetItemNode_UPDATER.subUpdater(3, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field2_", Node.class)));
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, STATE_0_PointerGetItemNode_UPDATER.subUpdater(9, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field3_", Node.class)));
            private static final PointerNodes.ReadPointerNode INLINED_READ_POINTER_NODE_ = PointerNodesFactory.ReadPointerNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.ReadPointerNode.class, STATE_0_PointerGetItemNode_UPDATER.subUpdater(26, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readPointerNode__field1_", Node.class)));
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_1_PointerGetItemNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyCDataGetNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyCDataGetNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectStgDictNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectStgDictNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectStgDictNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readPointerNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            private PointerGetItemNodeGen() {
            }

            /**
             * Fast path: calls Pointer_item when bit 0 is on and the receiver is a CDataObject;
             * the int index is passed through as is.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, int arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active Pointer_item(CDataObject, int, Node, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyTypeStgDictNode, StgDictBuiltins.PyObjectStgDictNode, PointerNodes.ReadPointerNode, PRaiseNode.Lazy) */ && arg0Value instanceof CDataObject arg0Value_) {
                    Node inliningTarget__ = this;
                    return PyCPointerBuiltins.PointerGetItemNode.Pointer_item(arg0Value_, arg1Value, inliningTarget__, INLINED_PY_CDATA_GET_NODE_, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_PY_OBJECT_STG_DICT_NODE_, INLINED_READ_POINTER_NODE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Sets bit 0 on the first CDataObject receiver and runs Pointer_item; any other
             * receiver throws UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(Object arg0Value, int arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof CDataObject arg0Value_) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1 /* add-active Pointer_item(CDataObject, int, Node, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyTypeStgDictNode, StgDictBuiltins.PyObjectStgDictNode, PointerNodes.ReadPointerNode, PRaiseNode.Lazy) */;
                    state_0_ = state_0;
                    return PyCPointerBuiltins.PointerGetItemNode.Pointer_item(arg0Value_, arg1Value, inliningTarget__, INLINED_PY_CDATA_GET_NODE_, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_PY_OBJECT_STG_DICT_NODE_, INLINED_READ_POINTER_NODE_, INLINED_RAISE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for the node that handles pointer subscripting with an int key, a slice or any other
     * key.
     */
    @GeneratedBy(PyCPointerBuiltins.PointerSubscriptNode.class)
    static final class PointerSubscriptNodeFactory implements NodeFactory<PyCPointerBuiltins.PointerSubscriptNode> {

        private static final PointerSubscriptNodeFactory POINTER_SUBSCRIPT_NODE_FACTORY_INSTANCE = new PointerSubscriptNodeFactory();

        private PointerSubscriptNodeFactory() {
        }

        @Override
        public Class<PyCPointerBuiltins.PointerSubscriptNode> getNodeClass() {
            return PyCPointerBuiltins.PointerSubscriptNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operands: the receiver and the key.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(
                            ));
        }

        @Override
        public PyCPointerBuiltins.PointerSubscriptNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PyCPointerBuiltins.PointerSubscriptNode> getInstance() {
            return POINTER_SUBSCRIPT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PyCPointerBuiltins.PointerSubscriptNode create() {
            return new PointerSubscriptNodeGen();
        }

        /**
         * Chooses among four cases: a boxed Integer key, a slice read with a buffer library cached
         * for one receiver, a slice read with the uncached library, and a generic key that is not
         * a slice. Each case stores its helper state in its own data node.
         */
        @GeneratedBy(PyCPointerBuiltins.PointerSubscriptNode.class)
        static final class PointerSubscriptNodeGen extends PyCPointerBuiltins.PointerSubscriptNode {

            /**
             * Field handles over the private state ints of each data class, built with that
             * class's own lookup to reach its private fields.
             */
            private static final InlineSupport.StateField INT_POINTER_SUBSCRIPT_NODE_INT_STATE_0_UPDATER = InlineSupport.StateField.create(IntData.lookup_(), "int_state_0_");
            private static final InlineSupport.StateField SUBSCRIPT0_POINTER_SUBSCRIPT_NODE_SUBSCRIPT0_STATE_0_UPDATER = InlineSupport.StateField.create(Subscript0Data.lookup_(), "subscript0_state_0_");
            private static final InlineSupport.StateField SUBSCRIPT0_POINTER_SUBSCRIPT_NODE_SUBSCRIPT0_STATE_1_UPDATER = InlineSupport.StateField.create(Subscript0Data.lookup_(), "subscript0_state_1_");
            private static final InlineSupport.StateField SUBSCRIPT1_POINTER_SUBSCRIPT_NODE_SUBSCRIPT1_STATE_0_UPDATER = InlineSupport.StateField.create(Subscript1Data.lookup_(), "subscript1_state_0_");
            private static final InlineSupport.StateField SUBSCRIPT1_POINTER_SUBSCRIPT_NODE_SUBSCRIPT1_STATE_1_UPDATER = InlineSupport.StateField.create(Subscript1Data.lookup_(), "subscript1_state_1_");
            private static final InlineSupport.StateField GENERIC_POINTER_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");
            private static final InlineSupport.StateField GENERIC_POINTER_SUBSCRIPT_NODE_GENERIC_STATE_1_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_1_");

            /**
             * Handle over subscript0_cache used for the volatile read and compareAndSet that
             * publish the cached-library slice case; that use is why the field is marked for
             * unsafe access.
             */
            static final InlineSupport.ReferenceField<Subscript0Data> SUBSCRIPT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscript0_cache", Subscript0Data.class);

            /**
             * Int-key layout in IntData state_0: bits 0 to 1 get helper, 2 to 7 type stgdict, 8 to
             * 24 object stgdict, 25 to 30 read-pointer and bit 31 raise, filling all 32 bits.
             */
            private static final CDataTypeBuiltins.PyCDataGetNode INLINED_INT_PY_CDATA_GET_NODE_ = CDataTypeBuiltinsFactory.PyCDataGetNodeGen.inline(InlineSupport.InlineTarget.create(CDataTypeBuiltins.PyCDataGetNode.class, INT_POINTER_SUBSCRIPT_NODE_INT_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyCDataGetNode__field1_", Node.class), InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyCDataGetNode__field2_", Node.class)));
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_INT_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class, INT_POINTER_SUBSCRIPT_NODE_INT_STATE_0_UPDATER.subUpdater(2, 6), InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyTypeStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyTypeStgDictNode__field2_", Node.class)));
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_INT_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, INT_POINTER_SUBSCRIPT_NODE_INT_STATE_0_UPDATER.subUpdater(8, 17), InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyObjectStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(IntData.lookup_(), "int_pyObjectStgDictNode__field3_", Node.class)));
            private static final PointerNodes.ReadPointerNode INLINED_INT_READ_POINTER_NODE_ = PointerNodesFactory.ReadPointerNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.ReadPointerNode.class, INT_POINTER_SUBSCRIPT_NODE_INT_STATE_0_UPDATER.subUpdater(25, 6), InlineSupport.ReferenceField.create(IntData.lookup_(), "int_readPointerNode__field1_", Node.class)));
            private static final PRaiseNode.Lazy INLINED_INT_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, INT_POINTER_SUBSCRIPT_NODE_INT_STATE_0_UPDATER.subUpdater(31, 1), InlineSupport.ReferenceField.create(IntData.lookup_(), "int_raiseNode__field1_", Node.class)));
            /**
             * Cached-library slice layout in Subscript0Data: state_0 bits 0 to 1 get, 2 to 18
             * object stgdict, 19 to 24 type stgdict, 25 to 30 read-pointer, 31 raise; the
             * size-conversion helper takes bits 0 to 4 of state_1.
             */
            private static final CDataTypeBuiltins.PyCDataGetNode INLINED_SUBSCRIPT0_PY_CDATA_GET_NODE_ = CDataTypeBuiltinsFactory.PyCDataGetNodeGen.inline(InlineSupport.InlineTarget.create(CDataTypeBuiltins.PyCDataGetNode.class, SUBSCRIPT0_POINTER_SUBSCRIPT_NODE_SUBSCRIPT0_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_pyCDataGetNode__field1_", Node.class), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_pyCDataGetNode__field2_", Node.class)));
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_SUBSCRIPT0_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, SUBSCRIPT0_POINTER_SUBSCRIPT_NODE_SUBSCRIPT0_STATE_0_UPDATER.subUpdater(2, 17), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_pyObjectStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_pyObjectStgDictNode__field3_", Node.class)));
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_SUBSCRIPT0_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class, SUBSCRIPT0_POINTER_SUBSCRIPT_NODE_SUBSCRIPT0_STATE_0_UPDATER.subUpdater(19, 6), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_pyTypeStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_pyTypeStgDictNode__field2_", Node.class)));
            private static final PointerNodes.ReadPointerNode INLINED_SUBSCRIPT0_READ_POINTER_NODE_ = PointerNodesFactory.ReadPointerNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.ReadPointerNode.class, SUBSCRIPT0_POINTER_SUBSCRIPT_NODE_SUBSCRIPT0_STATE_0_UPDATER.subUpdater(25, 6), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_readPointerNode__field1_", Node.class)));
            private static final PyNumberAsSizeNode INLINED_SUBSCRIPT0_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, SUBSCRIPT0_POINTER_SUBSCRIPT_NODE_SUBSCRIPT0_STATE_1_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_asSizeNode__field1_", Node.class), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_asSizeNode__field2_", Node.class)));
            private static final PRaiseNode.Lazy INLINED_SUBSCRIPT0_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, SUBSCRIPT0_POINTER_SUBSCRIPT_NODE_SUBSCRIPT0_STATE_0_UPDATER.subUpdater(31, 1), InlineSupport.ReferenceField.create(Subscript0Data.lookup_(), "subscript0_raiseNode__field1_", Node.class)));
            /**
             * The uncached slice case uses the same bit layout, but inside its own Subscript1Data
             * node, so the two slice cases never share helper state.
             */
            private static final CDataTypeBuiltins.PyCDataGetNode INLINED_SUBSCRIPT1_PY_CDATA_GET_NODE_ = CDataTypeBuiltinsFactory.PyCDataGetNodeGen.inline(InlineSupport.InlineTarget.create(CDataTypeBuiltins.PyCDataGetNode.class, SUBSCRIPT1_POINTER_SUBSCRIPT_NODE_SUBSCRIPT1_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_pyCDataGetNode__field1_", Node.class), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_pyCDataGetNode__field2_", Node.class)));
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_SUBSCRIPT1_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, SUBSCRIPT1_POINTER_SUBSCRIPT_NODE_SUBSCRIPT1_STATE_0_UPDATER.subUpdater(2, 17), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_pyObjectStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_pyObjectStgDictNode__field3_", Node.class)));
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_SUBSCRIPT1_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class, SUBSCRIPT1_POINTER_SUBSCRIPT_NODE_SUBSCRIPT1_STATE_0_UPDATER.subUpdater(19, 6), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_pyTypeStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_pyTypeStgDictNode__field2_", Node.class)));
            private static final PointerNodes.ReadPointerNode INLINED_SUBSCRIPT1_READ_POINTER_NODE_ = PointerNodesFactory.ReadPointerNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.ReadPointerNode.class, SUBSCRIPT1_POINTER_SUBSCRIPT_NODE_SUBSCRIPT1_STATE_0_UPDATER.subUpdater(25, 6), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_readPointerNode__field1_", Node.class)));
            private static final PyNumberAsSizeNode INLINED_SUBSCRIPT1_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, SUBSCRIPT1_POINTER_SUBSCRIPT_NODE_SUBSCRIPT1_STATE_1_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_asSizeNode__field1_", Node.class), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_asSizeNode__field2_", Node.class)));
            private static final PRaiseNode.Lazy INLINED_SUBSCRIPT1_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, SUBSCRIPT1_POINTER_SUBSCRIPT_NODE_SUBSCRIPT1_STATE_0_UPDATER.subUpdater(31, 1), InlineSupport.ReferenceField.create(Subscript1Data.lookup_(), "subscript1_raiseNode__field1_", Node.class)));
            /**
             * Generic-key layout in GenericData: the same state_0 layout as the int case, plus
             * state_1 bits 0 to 4 for size conversion and bits 5 to 11 for the index check.
             */
            private static final CDataTypeBuiltins.PyCDataGetNode INLINED_GENERIC_PY_CDATA_GET_NODE_ = CDataTypeBuiltinsFactory.PyCDataGetNodeGen.inline(InlineSupport.InlineTarget.create(CDataTypeBuiltins.PyCDataGetNode.class, GENERIC_POINTER_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyCDataGetNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyCDataGetNode__field2_", Node.class)));
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_GENERIC_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class, GENERIC_POINTER_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(2, 6), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyTypeStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyTypeStgDictNode__field2_", Node.class)));
            private static final StgDictBuiltins.PyObjectStgDictNode INLINED_GENERIC_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class, GENERIC_POINTER_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(8, 17), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyObjectStgDictNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyObjectStgDictNode__field2_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_pyObjectStgDictNode__field3_", Node.class)));
            private static final PointerNodes.ReadPointerNode INLINED_GENERIC_READ_POINTER_NODE_ = PointerNodesFactory.ReadPointerNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.ReadPointerNode.class, GENERIC_POINTER_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(25, 6), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_readPointerNode__field1_", Node.class)));
            private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, GENERIC_POINTER_SUBSCRIPT_NODE_GENERIC_STATE_1_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_asSizeNode__field1_", Node.class), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_asSizeNode__field2_", Node.class)));
            private static final PyIndexCheckNode INLINED_GENERIC_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, GENERIC_POINTER_SUBSCRIPT_NODE_GENERIC_STATE_1_UPDATER.subUpdater(5, 7), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_indexCheckNode__field1_", Node.class)));
            private static final PRaiseNode.Lazy INLINED_GENERIC_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, GENERIC_POINTER_SUBSCRIPT_NODE_GENERIC_STATE_0_UPDATER.subUpdater(31, 1), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_raiseNode__field1_", Node.class)));

            /**
             * Bit 0 is doInt, bit 1 doGeneric, bit 2 doSubscript with the cached library and bit 3
             * doSubscript with the uncached library.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private PointerSubscriptNodeGen.IntData int_cache;
            /**
             * Marked for unsafe access because it is read and swapped atomically through
             * SUBSCRIPT0_CACHE_UPDATER, not only by plain field access.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private PointerSubscriptNodeGen.Subscript0Data subscript0_cache;
            @Node.Child private PointerSubscriptNodeGen.Subscript1Data subscript1_cache;
            @Node.Child private PointerSubscriptNodeGen.GenericData generic_cache;

            private PointerSubscriptNodeGen() {
            }

            /**
             * Every case needs a CDataObject receiver; a quick nonzero test on the state skips all
             * case checks on a fresh node.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (state_0 != 0 /* is-active */ && arg0Value instanceof CDataObject arg0Value_) {
                    // Only a boxed Java Integer key takes this path; it is unboxed before the
                    // call.
                    if ((state_0 & 0b1) != 0 /* is-active doInt(CDataObject, int, Node, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyTypeStgDictNode, StgDictBuiltins.PyObjectStgDictNode, PointerNodes.ReadPointerNode, PRaiseNode.Lazy) */ && arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        PointerSubscriptNodeGen.IntData s0_ = this.int_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = s0_;
                            return PyCPointerBuiltins.PointerSubscriptNode.doInt(arg0Value_, arg1Value_, inliningTarget__, INLINED_INT_PY_CDATA_GET_NODE_, INLINED_INT_PY_TYPE_STG_DICT_NODE_, INLINED_INT_PY_OBJECT_STG_DICT_NODE_, INLINED_INT_READ_POINTER_NODE_, INLINED_INT_RAISE_NODE_);
                        }
                    }
                    // Mask 0b1100 tests both slice cases in one step before either is looked at.
                    if ((state_0 & 0b1100) != 0 /* is-active doSubscript(VirtualFrame, CDataObject, PSlice, Node, PythonBufferAccessLibrary, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyObjectStgDictNode, StgDictBuiltins.PyTypeStgDictNode, PointerNodes.ReadPointerNode, PyNumberAsSizeNode, TruffleString.FromByteArrayNode, TruffleString.SwitchEncodingNode, PythonObjectFactory, PRaiseNode.Lazy) */ && arg1Value instanceof PSlice arg1Value_) {
                        if ((state_0 & 0b100) != 0 /* is-active doSubscript(VirtualFrame, CDataObject, PSlice, Node, PythonBufferAccessLibrary, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyObjectStgDictNode, StgDictBuiltins.PyTypeStgDictNode, PointerNodes.ReadPointerNode, PyNumberAsSizeNode, TruffleString.FromByteArrayNode, TruffleString.SwitchEncodingNode, PythonObjectFactory, PRaiseNode.Lazy) */) {
                            PointerSubscriptNodeGen.Subscript0Data s1_ = this.subscript0_cache;
                            // The cached library is valid only for receivers it accepts; a
                            // receiver it rejects falls through to the uncached slice case or the
                            // slow path.
                            if (s1_ != null && s1_.bufferLib_.accepts(arg0Value_)) {
                                Node inliningTarget__1 = s1_;
                                return PyCPointerBuiltins.PointerSubscriptNode.doSubscript(frameValue, arg0Value_, arg1Value_, inliningTarget__1, s1_.bufferLib_, INLINED_SUBSCRIPT0_PY_CDATA_GET_NODE_, INLINED_SUBSCRIPT0_PY_OBJECT_STG_DICT_NODE_, INLINED_SUBSCRIPT0_PY_TYPE_STG_DICT_NODE_, INLINED_SUBSCRIPT0_READ_POINTER_NODE_, INLINED_SUBSCRIPT0_AS_SIZE_NODE_, s1_.fromByteArrayNode_, s1_.switchEncodingNode_, s1_.factory_, INLINED_SUBSCRIPT0_RAISE_NODE_);
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active doSubscript(VirtualFrame, CDataObject, PSlice, Node, PythonBufferAccessLibrary, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyObjectStgDictNode, StgDictBuiltins.PyTypeStgDictNode, PointerNodes.ReadPointerNode, PyNumberAsSizeNode, TruffleString.FromByteArrayNode, TruffleString.SwitchEncodingNode, PythonObjectFactory, PRaiseNode.Lazy) */) {
                            PointerSubscriptNodeGen.Subscript1Data s2_ = this.subscript1_cache;
                            if (s2_ != null) {
                                // The uncached slice case runs behind a boundary, so the frame is
                                // materialized first because code past a boundary cannot take a
                                // virtual frame.
                                return this.subscript1Boundary(state_0, frameValue.materialize(), s2_, arg0Value_, arg1Value_);
                            }
                        }
                    }
                    // Any key that is not a slice takes the generic path, including Integer keys
                    // once the generic case has replaced the int case.
                    if ((state_0 & 0b10) != 0 /* is-active doGeneric(VirtualFrame, CDataObject, Object, Node, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyTypeStgDictNode, StgDictBuiltins.PyObjectStgDictNode, PointerNodes.ReadPointerNode, PyNumberAsSizeNode, PyIndexCheckNode, PRaiseNode.Lazy) */) {
                        PointerSubscriptNodeGen.GenericData s3_ = this.generic_cache;
                        // Slices are excluded so they always go to one of the two slice cases.
                        if (s3_ != null && !PGuards.isPSlice(arg1Value)) {
                            Node inliningTarget__2 = s3_;
                            return PyCPointerBuiltins.PointerSubscriptNode.doGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__2, INLINED_GENERIC_PY_CDATA_GET_NODE_, INLINED_GENERIC_PY_TYPE_STG_DICT_NODE_, INLINED_GENERIC_PY_OBJECT_STG_DICT_NODE_, INLINED_GENERIC_READ_POINTER_NODE_, INLINED_GENERIC_AS_SIZE_NODE_, INLINED_GENERIC_INDEX_CHECK_NODE_, INLINED_GENERIC_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Runs the uncached slice case outside compiled code, fetching the uncached buffer
             * library on each call so it works for any CDataObject receiver.
             */
            @CompilerDirectives.TruffleBoundary
            private Object subscript1Boundary(int state_0, MaterializedFrame frameValue, PointerSubscriptNodeGen.Subscript1Data s2_, CDataObject arg0Value_, PSlice arg1Value_) {
                // Marks this node as the current encapsulating node, giving the uncached library
                // and helpers a node in the tree to attach to.
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    Node inliningTarget__1 = s2_;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PyCPointerBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    return PyCPointerBuiltins.PointerSubscriptNode.doSubscript(frameValue, arg0Value_, arg1Value_, inliningTarget__1, bufferLib__, INLINED_SUBSCRIPT1_PY_CDATA_GET_NODE_, INLINED_SUBSCRIPT1_PY_OBJECT_STG_DICT_NODE_, INLINED_SUBSCRIPT1_PY_TYPE_STG_DICT_NODE_, INLINED_SUBSCRIPT1_READ_POINTER_NODE_, INLINED_SUBSCRIPT1_AS_SIZE_NODE_, s2_.fromByteArrayNode_, s2_.switchEncodingNode_, s2_.factory_, INLINED_SUBSCRIPT1_RAISE_NODE_);
                } finally {
                    // Restores the previous encapsulating node even when doSubscript throws, so
                    // outer callers see their own node again.
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Checks cases in the order int key, slice, generic, installing caches and switching
             * bits as it goes; a later, broader case can replace an earlier, narrower one.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof CDataObject arg0Value_) {
                    Node inliningTarget__ = null;
                    // The int case is installed only while doGeneric is off; once generic has
                    // replaced it, Integer keys are handled by doGeneric.
                    if ((state_0 & 0b10) == 0 /* is-not-active doGeneric(VirtualFrame, CDataObject, Object, Node, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyTypeStgDictNode, StgDictBuiltins.PyObjectStgDictNode, PointerNodes.ReadPointerNode, PyNumberAsSizeNode, PyIndexCheckNode, PRaiseNode.Lazy) */ && arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        PointerSubscriptNodeGen.IntData s0_ = this.insert(new PointerSubscriptNodeGen.IntData());
                        inliningTarget__ = s0_;
                        VarHandle.storeStoreFence();
                        this.int_cache = s0_;
                        state_0 = state_0 | 0b1 /* add-active doInt(CDataObject, int, Node, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyTypeStgDictNode, StgDictBuiltins.PyObjectStgDictNode, PointerNodes.ReadPointerNode, PRaiseNode.Lazy) */;
                        this.state_0_ = state_0;
                        return PyCPointerBuiltins.PointerSubscriptNode.doInt(arg0Value_, arg1Value_, inliningTarget__, INLINED_INT_PY_CDATA_GET_NODE_, INLINED_INT_PY_TYPE_STG_DICT_NODE_, INLINED_INT_PY_OBJECT_STG_DICT_NODE_, INLINED_INT_READ_POINTER_NODE_, INLINED_INT_RAISE_NODE_);
                    }
                    // Slice keys go through this branch, and every route inside it returns or
                    // throws, so a slice never reaches the generic code below.
                    if (arg1Value instanceof PSlice arg1Value_) {
                        Node inliningTarget__1 = null;
                        // The cached-library case is tried only while the uncached slice case is
                        // off; once the uncached case is on, slices skip straight to it.
                        if ((state_0 & 0b1000) == 0 /* is-not-active doSubscript(VirtualFrame, CDataObject, PSlice, Node, PythonBufferAccessLibrary, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyObjectStgDictNode, StgDictBuiltins.PyTypeStgDictNode, PointerNodes.ReadPointerNode, PyNumberAsSizeNode, TruffleString.FromByteArrayNode, TruffleString.SwitchEncodingNode, PythonObjectFactory, PRaiseNode.Lazy) */) {
                            // Loops only when compareAndSet finds that another thread changed the
                            // cache between the read and the swap.
                            while (true) {
                                int count1_ = 0;
                                // Volatile read so this thread sees a data node published by
                                // another thread together with its fields.
                                PointerSubscriptNodeGen.Subscript0Data s1_ = (PointerSubscriptNodeGen.Subscript0Data) PointerSubscriptNodeGen.SUBSCRIPT0_CACHE_UPDATER.getVolatile(this);
                                PointerSubscriptNodeGen.Subscript0Data s1_original = s1_;
                                if (s1_ != null) {
                                    // An existing cache whose library accepts this receiver is
                                    // reused as is.
                                    if (s1_.bufferLib_.accepts(arg0Value_)) {
                                        inliningTarget__1 = s1_;
                                    } else {
                                        // count1_ counts the existing cache that rejected the
                                        // receiver; the limit of one instance means such a
                                        // receiver is never given a second cached library.
                                        count1_++;
                                        s1_ = null;
                                    }
                                }
                                // A new data node is built only when none existed; when the
                                // existing one rejected the receiver, control moves on to the
                                // uncached case.
                                if (s1_ == null && count1_ < 1) {
                                    s1_ = this.insert(new PointerSubscriptNodeGen.Subscript0Data());
                                    inliningTarget__1 = s1_;
                                    // The library is created for this exact receiver and inserted
                                    // under the data node, so it accepts that receiver on later
                                    // calls.
                                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s1_.insert(PyCPointerBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value_));
                                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s1_.bufferLib_ = bufferLib__;
                                    TruffleString.FromByteArrayNode fromByteArrayNode__ = (TruffleString.FromByteArrayNode) s1_.insert(TruffleString.FromByteArrayNode.create());
                                    Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s1_.fromByteArrayNode_ = fromByteArrayNode__;
                                    TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) s1_.insert(TruffleString.SwitchEncodingNode.create());
                                    Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s1_.switchEncodingNode_ = switchEncodingNode__;
                                    PythonObjectFactory factory__ = (PythonObjectFactory) s1_.insert(PythonObjectFactory.create());
                                    Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s1_.factory_ = factory__;
                                    // Publishes the new node only if the slot still holds the
                                    // value read at the top; if another thread swapped in a node
                                    // first, this one is dropped and the loop retries.
                                    if (!PointerSubscriptNodeGen.SUBSCRIPT0_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                        continue;
                                    }
                                    // The active bit is set only after the data node is published,
                                    // so the fast path finds the cache when it sees the bit.
                                    state_0 = state_0 | 0b100 /* add-active doSubscript(VirtualFrame, CDataObject, PSlice, Node, PythonBufferAccessLibrary, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyObjectStgDictNode, StgDictBuiltins.PyTypeStgDictNode, PointerNodes.ReadPointerNode, PyNumberAsSizeNode, TruffleString.FromByteArrayNode, TruffleString.SwitchEncodingNode, PythonObjectFactory, PRaiseNode.Lazy) */;
                                    this.state_0_ = state_0;
                                }
                                // When the loop falls through with a non-null node, either an
                                // accepting existing cache or a freshly published one, the slice
                                // is read with its library.
                                if (s1_ != null) {
                                    return PyCPointerBuiltins.PointerSubscriptNode.doSubscript(frameValue, arg0Value_, arg1Value_, inliningTarget__1, s1_.bufferLib_, INLINED_SUBSCRIPT0_PY_CDATA_GET_NODE_, INLINED_SUBSCRIPT0_PY_OBJECT_STG_DICT_NODE_, INLINED_SUBSCRIPT0_PY_TYPE_STG_DICT_NODE_, INLINED_SUBSCRIPT0_READ_POINTER_NODE_, INLINED_SUBSCRIPT0_AS_SIZE_NODE_, s1_.fromByteArrayNode_, s1_.switchEncodingNode_, s1_.factory_, INLINED_SUBSCRIPT0_RAISE_NODE_);
                                }
                                // Reached only when an existing cached library rejected the
                                // receiver, leaving s1_ null; control then continues to the
                                // uncached case.
                                break;
                            }
                        }
                        PythonBufferAccessLibrary bufferLib__ = null;
                        Node inliningTarget__11 = null;
                        // Sets this node as the encapsulating node while the uncached case is
                        // built and run, and restores the previous one in finally.
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node prev_ = encapsulating_.set(this);
                        try {
                            PointerSubscriptNodeGen.Subscript1Data s2_ = this.insert(new PointerSubscriptNodeGen.Subscript1Data());
                            inliningTarget__11 = s2_;
                            // The uncached library accepts any receiver, so this case never needs
                            // a per-receiver cache and never needs replacing.
                            bufferLib__ = (PythonBufferAccessLibrary) PyCPointerBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                            TruffleString.FromByteArrayNode fromByteArrayNode__ = (TruffleString.FromByteArrayNode) s2_.insert(TruffleString.FromByteArrayNode.create());
                            Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.fromByteArrayNode_ = fromByteArrayNode__;
                            TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) s2_.insert(TruffleString.SwitchEncodingNode.create());
                            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.switchEncodingNode_ = switchEncodingNode__;
                            PythonObjectFactory factory__ = (PythonObjectFactory) s2_.insert(PythonObjectFactory.create());
                            Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.factory_ = factory__;
                            VarHandle.storeStoreFence();
                            // The uncached case replaces the cached one: its data node is
                            // published and the cached-library slot cleared, so later slices never
                            // use the older library.
                            this.subscript1_cache = s2_;
                            this.subscript0_cache = null;
                            // Clears bit 2 and sets bit 3. For example, a state of 0b0101 (int
                            // case and cached slice case) becomes (0b0101 & 0xfffffffb) | 0b1000 =
                            // 0b1001.
                            state_0 = (state_0 & 0xfffffffb) | 0b1000 /* add-active doSubscript(VirtualFrame, CDataObject, PSlice, Node, PythonBufferAccessLibrary, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyObjectStgDictNode, StgDictBuiltins.PyTypeStgDictNode, PointerNodes.ReadPointerNode, PyNumberAsSizeNode, TruffleString.FromByteArrayNode, TruffleString.SwitchEncodingNode, PythonObjectFactory, PRaiseNode.Lazy) && remove-active doSubscript(VirtualFrame, CDataObject, PSlice, Node, PythonBufferAccessLibrary, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyObjectStgDictNode, StgDictBuiltins.PyTypeStgDictNode, PointerNodes.ReadPointerNode, PyNumberAsSizeNode, TruffleString.FromByteArrayNode, TruffleString.SwitchEncodingNode, PythonObjectFactory, PRaiseNode.Lazy) */;
                            this.state_0_ = state_0;
                            return PyCPointerBuiltins.PointerSubscriptNode.doSubscript(frameValue, arg0Value_, arg1Value_, inliningTarget__11, bufferLib__, INLINED_SUBSCRIPT1_PY_CDATA_GET_NODE_, INLINED_SUBSCRIPT1_PY_OBJECT_STG_DICT_NODE_, INLINED_SUBSCRIPT1_PY_TYPE_STG_DICT_NODE_, INLINED_SUBSCRIPT1_READ_POINTER_NODE_, INLINED_SUBSCRIPT1_AS_SIZE_NODE_, fromByteArrayNode__, switchEncodingNode__, factory__, INLINED_SUBSCRIPT1_RAISE_NODE_);
                        } finally {
                            encapsulating_.set(prev_);
                        }
                    }
                    Node inliningTarget__2 = null;
                    // Any key that is not a slice, such as a non-Integer number, installs the
                    // generic case here.
                    if (!PGuards.isPSlice(arg1Value)) {
                        PointerSubscriptNodeGen.GenericData s3_ = this.insert(new PointerSubscriptNodeGen.GenericData());
                        inliningTarget__2 = s3_;
                        VarHandle.storeStoreFence();
                        this.generic_cache = s3_;
                        // The generic case replaces the int case: its data node is cleared so
                        // Integer keys go through doGeneric from now on.
                        this.int_cache = null;
                        // Clears bit 0 and sets bit 1. For example, a state of 0b0001 after int
                        // keys becomes (0b0001 & 0xfffffffe) | 0b10 = 0b0010 when the first
                        // non-int key arrives.
                        state_0 = (state_0 & 0xfffffffe) | 0b10 /* add-active doGeneric(VirtualFrame, CDataObject, Object, Node, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyTypeStgDictNode, StgDictBuiltins.PyObjectStgDictNode, PointerNodes.ReadPointerNode, PyNumberAsSizeNode, PyIndexCheckNode, PRaiseNode.Lazy) && remove-active doInt(CDataObject, int, Node, CDataTypeBuiltins.PyCDataGetNode, StgDictBuiltins.PyTypeStgDictNode, StgDictBuiltins.PyObjectStgDictNode, PointerNodes.ReadPointerNode, PRaiseNode.Lazy) */;
                        this.state_0_ = state_0;
                        return PyCPointerBuiltins.PointerSubscriptNode.doGeneric(frameValue, arg0Value_, arg1Value, inliningTarget__2, INLINED_GENERIC_PY_CDATA_GET_NODE_, INLINED_GENERIC_PY_TYPE_STG_DICT_NODE_, INLINED_GENERIC_PY_OBJECT_STG_DICT_NODE_, INLINED_GENERIC_READ_POINTER_NODE_, INLINED_GENERIC_AS_SIZE_NODE_, INLINED_GENERIC_INDEX_CHECK_NODE_, INLINED_GENERIC_RAISE_NODE_);
                    }
                }
                // Reached when the receiver is not a CDataObject or no guard above matched the
                // key.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Per-node storage for the int-key case: one state int and nine reference slots for
             * its five inlined helpers.
             */
            @GeneratedBy(PyCPointerBuiltins.PointerSubscriptNode.class)
            @DenyReplace
            private static final class IntData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int int_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node int_pyCDataGetNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node int_pyCDataGetNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node int_pyTypeStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node int_pyTypeStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node int_pyObjectStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node int_pyObjectStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node int_pyObjectStgDictNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node int_readPointerNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node int_raiseNode__field1_;

                IntData() {
                }

                /**
                 * Gives the static field handles in the outer class private access to this class's
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Per-node storage for the cached-library slice case, holding the library bound to one
             * receiver, the string and factory nodes, and the inlined helpers' state and reference
             * slots.
             */
            @GeneratedBy(PyCPointerBuiltins.PointerSubscriptNode.class)
            @DenyReplace
            private static final class Subscript0Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int subscript0_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int subscript0_state_1_;
                /**
                 * Package-private so the outer node can read it directly for the accepts check and
                 * pass it to doSubscript.
                 */
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_pyCDataGetNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_pyCDataGetNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_pyObjectStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_pyObjectStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_pyObjectStgDictNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_pyTypeStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_pyTypeStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_readPointerNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_asSizeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_asSizeNode__field2_;
                /**
                 * Cached string and object-creation nodes are plain children, passed straight to
                 * doSubscript rather than inlined.
                 */
                @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Node.Child PythonObjectFactory factory_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript0_raiseNode__field1_;

                Subscript0Data() {
                }

                /**
                 * Gives the static field handles in the outer class private access to this class's
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Per-node storage for the uncached slice case; it has no library slot because the
             * uncached library is fetched on each call.
             */
            @GeneratedBy(PyCPointerBuiltins.PointerSubscriptNode.class)
            @DenyReplace
            private static final class Subscript1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int subscript1_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int subscript1_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_pyCDataGetNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_pyCDataGetNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_pyObjectStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_pyObjectStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_pyObjectStgDictNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_pyTypeStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_pyTypeStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_readPointerNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_asSizeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_asSizeNode__field2_;
                /**
                 * Plain cached children, created when the uncached slice case is installed and
                 * read directly by the boundary method.
                 */
                @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Node.Child PythonObjectFactory factory_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node subscript1_raiseNode__field1_;

                Subscript1Data() {
                }

                /**
                 * Gives the static field handles in the outer class private access to this class's
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Per-node storage for the generic-key case: two state ints and twelve reference slots
             * for its seven inlined helpers, including the index check that only this case uses.
             */
            @GeneratedBy(PyCPointerBuiltins.PointerSubscriptNode.class)
            @DenyReplace
            private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_pyCDataGetNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_pyCDataGetNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_pyTypeStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_pyTypeStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_pyObjectStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_pyObjectStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_pyObjectStgDictNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_readPointerNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_indexCheckNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_raiseNode__field1_;

                GenericData() {
                }

                /**
                 * Gives the static field handles in the outer class private access to this class's
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

}
