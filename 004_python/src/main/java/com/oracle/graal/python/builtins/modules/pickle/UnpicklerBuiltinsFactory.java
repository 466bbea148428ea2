/*
 * Supplies the node factories behind five builtins of the Python unpickler object: init, load,
 * find_class, persistent_load and memo. Each factory is a singleton that creates one node
 * subclass. That node reads its arguments, either through ReadArgumentNode children or as execute
 * parameters, and checks them against the specializations it has already activated. It then calls
 * the matching static method of the UnpicklerBuiltins node class. On the first call, or on a guard
 * miss, the node drops to the interpreter, sets a bit in its state int, caches any helper nodes
 * and retries. Inlined helpers keep their state in disjoint bit ranges of an owner's state int.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.UnpicklerFindClassNode;
import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.UnpicklerInitNode;
import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.UnpicklerLoadNode;
import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.UnpicklerMemoNode;
import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.UnpicklerPersistentLoadNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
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
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested NodeFactory per unpickler builtin; getFactories at the end returns all five so
 * they can be registered together.
 */
@GeneratedBy(UnpicklerBuiltins.class)
public final class UnpicklerBuiltinsFactory {

    /**
     * Factory for the init builtin; its node reads six arguments through ReadArgumentNode children
     * rather than receiving them as execute parameters.
     */
    @GeneratedBy(UnpicklerBuiltins.UnpicklerInitNode.class)
    public static final class UnpicklerInitNodeFactory implements NodeFactory<UnpicklerInitNode> {

        /**
         * Private, so the static INSTANCE below is the only object of this factory.
         */
        private UnpicklerInitNodeFactory() {
        }

        @Override
        public Class<UnpicklerInitNode> getNodeClass() {
            return UnpicklerInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Six entries, one per child field arguments0_ to arguments5_, in the order the node
            // evaluates them.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);

        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single create signature exists: one ReadArgumentNode array, matching create below.
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public UnpicklerInitNode createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode array; a null array
            // is passed on as is, and the constructor then leaves all six children null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return UnpicklerInitNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            // Any other call shape, such as zero arguments, two arguments or a single non-array
            // object, is rejected here.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnpicklerInitNode> getInstance() {
            return UnpicklerInitNodeFactory.INSTANCE;
        }

        /**
         * Shared by every caller of getInstance, since the factory holds no per-node state.
         */
        private static final UnpicklerInitNodeFactory INSTANCE = new UnpicklerInitNodeFactory();

        @NeverDefault
        public static UnpicklerInitNode create(ReadArgumentNode[] arguments) {
            return new UnpicklerInitNodeFactory.UnpicklerInitNodeGen(arguments);
        }


        @GeneratedBy(UnpicklerBuiltins.UnpicklerInitNode.class)
        public static final class UnpicklerInitNodeGen extends UnpicklerInitNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;
            @Node.Child private ReadArgumentNode arguments5_;

            /**
             * Bit 0 marks load as active; bits 1 to 5 belong to the inlined lookup helper, bits 6
             * and 7 to the iterator helper, and bit 8 to the lazy raise node, matching the
             * subUpdater ranges below.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Eight reserved child slots for the inlined PyObjectLookupAttr; its count must match
             * the eight ReferenceFields passed in INLINED_LOOKUP_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field8_;
            /**
             * Two child slots for the inlined PyObjectGetIter and one for the lazy raise node,
             * each bound by name in the static fields below.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            private UnpicklerInitNodeGen(ReadArgumentNode[] arguments) {
                // Indexes past the array length leave the child null; for example, a four-element
                // array fills arguments0_ to arguments3_ and leaves arguments4_ and arguments5_
                // null.
                ReadArgumentNode[] arguments_ = arguments != null ? this.createCasts(arguments) : null;
                this.arguments0_ = (arguments_ != null && 0 < arguments_.length) ? arguments_[0] : null;
                this.arguments1_ = (arguments_ != null && 1 < arguments_.length) ? arguments_[1] : null;
                this.arguments2_ = (arguments_ != null && 2 < arguments_.length) ? arguments_[2] : null;
                this.arguments3_ = (arguments_ != null && 3 < arguments_.length) ? arguments_[3] : null;
                this.arguments4_ = (arguments_ != null && 4 < arguments_.length) ? arguments_[4] : null;
                this.arguments5_ = (arguments_ != null && 5 < arguments_.length) ? arguments_[5] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local, so every guard in this call tests the same
                // snapshot even if another call specializes meanwhile.
                int state_0 = state_0_;
                // All six arguments are evaluated up front, in order, and the values are handed to
                // executeAndSpecialize on a miss, so no argument is read twice.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                // The fast path runs only after load has been activated once; before that, every
                // call goes through executeAndSpecialize.
                if ((state_0 & 0b1) != 0 /* is-active load(VirtualFrame, PUnpickler, Object, boolean, TruffleString, TruffleString, Object, Node, PyObjectLookupAttr, PyObjectGetIter, Lazy) */) {
                    if ((arguments0Value_ instanceof PUnpickler) && (arguments2Value_ instanceof Boolean)) {
                        PUnpickler arguments0Value__ = (PUnpickler) arguments0Value_;
                        // The Boolean is unboxed to a primitive boolean because load declares that
                        // parameter as boolean.
                        boolean arguments2Value__ = (boolean) arguments2Value_;
                        if ((arguments3Value_ instanceof TruffleString)) {
                            TruffleString arguments3Value__ = (TruffleString) arguments3Value_;
                            if ((arguments4Value_ instanceof TruffleString)) {
                                TruffleString arguments4Value__ = (TruffleString) arguments4Value_;
                                // The node itself is the inlining target, because the inlined
                                // helpers keep their state and children in this node's own fields.
                                Node inliningTarget__ = this;
                                return UnpicklerBuiltins.UnpicklerInitNode.load(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value_, inliningTarget__, INLINED_LOOKUP_, INLINED_GET_ITER_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // A type miss in compiled code invalidates that code and continues in the
                // interpreter, so the new state can be compiled in later.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_);
            }

            /**
             * Repeats the same type guards on the already evaluated values; if they pass, it
             * activates load, and otherwise it raises an error that names the six children and
             * their values.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if ((arguments0Value instanceof PUnpickler) && (arguments2Value instanceof Boolean)) {
                    PUnpickler arguments0Value_ = (PUnpickler) arguments0Value;
                    boolean arguments2Value_ = (boolean) arguments2Value;
                    if ((arguments3Value instanceof TruffleString)) {
                        TruffleString arguments3Value_ = (TruffleString) arguments3Value;
                        if ((arguments4Value instanceof TruffleString)) {
                            TruffleString arguments4Value_ = (TruffleString) arguments4Value;
                            {
                                inliningTarget__ = this;
                                // The bit is stored before load is called, so the next call takes
                                // the fast path even if this call throws.
                                state_0 = state_0 | 0b1 /* add-active load(VirtualFrame, PUnpickler, Object, boolean, TruffleString, TruffleString, Object, Node, PyObjectLookupAttr, PyObjectGetIter, Lazy) */;
                                state_0_ = state_0;
                                return UnpicklerBuiltins.UnpicklerInitNode.load(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value, inliningTarget__, INLINED_LOOKUP_, INLINED_GET_ITER_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Reached when any guard fails, for example a first argument that is not a
                // PUnpickler or a third argument that is not a Boolean.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value);
            }

            /**
             * Gives the inlined helpers offset-based access to state_0_; each helper receives only
             * its own slice of the bits through subUpdater.
             */
            private static final InlineSupport.StateField STATE_0_UnpicklerInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * subUpdater(1, 5) gives the lookup helper five bits starting at bit 1, so bits 1 to
             * 5; the eight ReferenceFields name the lookup__field slots declared above.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_0_UnpicklerInitNode_UPDATER.subUpdater(1, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class)));

            /**
             * subUpdater(6, 2) takes bits 6 and 7, directly after the lookup range, so the two
             * helpers never share a bit.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_UnpicklerInitNode_UPDATER.subUpdater(6, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field2_", Node.class)));

            /**
             * The lazy raise node needs one bit, bit 8, and one child slot, which stays empty
             * until an error actually has to be raised.
             */
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_UnpicklerInitNode_UPDATER.subUpdater(8, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

        }
    }

    /**
     * Factory for the load builtin; its node has no argument children and instead receives its one
     * argument as a parameter of execute.
     */
    @GeneratedBy(UnpicklerBuiltins.UnpicklerLoadNode.class)
    public static final class UnpicklerLoadNodeFactory implements NodeFactory<UnpicklerLoadNode> {

        private UnpicklerLoadNodeFactory() {
        }

        @Override
        public Class<UnpicklerLoadNode> getNodeClass() {
            return UnpicklerLoadNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, matching the single value parameter of execute.
            return List.of(Node.class);

        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only create signature takes no arguments.
            return List.of(
                    List.of());
        }

        @Override
        public UnpicklerLoadNode createNode(Object... arguments) {
            // Any non-empty argument list is rejected with IllegalArgumentException.
            if (arguments.length == 0) {
                return UnpicklerLoadNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnpicklerLoadNode> getInstance() {
            return UnpicklerLoadNodeFactory.INSTANCE;
        }

        private static final UnpicklerLoadNodeFactory INSTANCE = new UnpicklerLoadNodeFactory();

        @NeverDefault
        public static UnpicklerLoadNode create() {
            return new UnpicklerLoadNodeFactory.UnpicklerLoadNodeGen();
        }


        @GeneratedBy(UnpicklerBuiltins.UnpicklerLoadNode.class)
        public static final class UnpicklerLoadNodeGen extends UnpicklerLoadNode {

            /**
             * Stays null until the first specialization inserts it; the fast path checks for null
             * as well as the state bit.
             */
            @Node.Child private PUnpickler.LoadNode loadNode_;

            /**
             * Bit 0 marks load as active; bit 1 belongs to the inlined lazy raise node (see
             * INLINED_RAISE_NODE_).
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            private UnpicklerLoadNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active load(VirtualFrame, PUnpickler, Node, LoadNode, Lazy) */) {
                    if ((arg0Value instanceof PUnpickler)) {
                        PUnpickler arg0Value_ = (PUnpickler) arg0Value;
                        PUnpickler.LoadNode loadNode__ = this.loadNode_;
                        // Checked alongside the state bit, so a state that is visible before the
                        // cached node is written still falls back to the slow path rather than
                        // passing null.
                        if (loadNode__ != null) {
                            Node inliningTarget__ = this;
                            return UnpicklerBuiltins.UnpicklerLoadNode.load(frameValue, arg0Value_, inliningTarget__, loadNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if ((arg0Value instanceof PUnpickler)) {
                    PUnpickler arg0Value_ = (PUnpickler) arg0Value;
                    {
                        inliningTarget__ = this;
                        // insert adopts the new LoadNode as a child of this node, so it belongs to
                        // the same tree.
                        PUnpickler.LoadNode loadNode__ = (this.insert((PUnpicklerFactory.LoadNodeGen.create())));
                        // Enforces that the cache initializer returned a real node; a null here
                        // would break the null check the fast path relies on.
                        Objects.requireNonNull(loadNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the fully built child visible before the field that
                        // publishes it, and the state bit is written after both.
                        VarHandle.storeStoreFence();
                        this.loadNode_ = loadNode__;
                        state_0 = state_0 | 0b1 /* add-active load(VirtualFrame, PUnpickler, Node, LoadNode, Lazy) */;
                        state_0_ = state_0;
                        return UnpicklerBuiltins.UnpicklerLoadNode.load(frameValue, arg0Value_, inliningTarget__, loadNode__, INLINED_RAISE_NODE_);
                    }
                }
                // No child array is given because this node reads no arguments itself; the only
                // value reported is the offending argument.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            private static final InlineSupport.StateField STATE_0_UnpicklerLoadNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * One state bit, bit 1, and one child slot; bit 0 stays reserved for the load
             * specialization flag.
             */
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_UnpicklerLoadNode_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

        }
    }

    /**
     * Factory for the find_class builtin; its node takes three execute parameters and has no
     * argument children.
     */
    @GeneratedBy(UnpicklerBuiltins.UnpicklerFindClassNode.class)
    public static final class UnpicklerFindClassNodeFactory implements NodeFactory<UnpicklerFindClassNode> {

        private UnpicklerFindClassNodeFactory() {
        }

        @Override
        public Class<UnpicklerFindClassNode> getNodeClass() {
            return UnpicklerFindClassNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one per value parameter of executeWithoutClinic.
            return List.of(Node.class, Node.class, Node.class);

        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public UnpicklerFindClassNode createNode(Object... arguments) {
            // Only the empty create signature is accepted, as with the load factory.
            if (arguments.length == 0) {
                return UnpicklerFindClassNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnpicklerFindClassNode> getInstance() {
            return UnpicklerFindClassNodeFactory.INSTANCE;
        }

        private static final UnpicklerFindClassNodeFactory INSTANCE = new UnpicklerFindClassNodeFactory();

        @NeverDefault
        public static UnpicklerFindClassNode create() {
            return new UnpicklerFindClassNodeFactory.UnpicklerFindClassNodeGen();
        }


        @GeneratedBy(UnpicklerBuiltins.UnpicklerFindClassNode.class)
        public static final class UnpicklerFindClassNodeGen extends UnpicklerFindClassNode {

            /**
             * Created on first specialization and reused afterwards; it is null before that.
             */
            @Node.Child private PUnpickler.FindClassNode findClassNode_;

            /**
             * Only bit 0 is used, and no helper is inlined, so unlike the other nodes this field
             * is not exposed for offset access.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private UnpicklerFindClassNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active findClass(VirtualFrame, PUnpickler, TruffleString, TruffleString, FindClassNode) */) {
                    if ((arg0Value instanceof PUnpickler)) {
                        PUnpickler arg0Value_ = (PUnpickler) arg0Value;
                        if ((arg1Value instanceof TruffleString)) {
                            TruffleString arg1Value_ = (TruffleString) arg1Value;
                            if ((arg2Value instanceof TruffleString)) {
                                TruffleString arg2Value_ = (TruffleString) arg2Value;
                                PUnpickler.FindClassNode findClassNode__ = this.findClassNode_;
                                // The null check covers a state bit that is seen before the cached
                                // node has been published.
                                if (findClassNode__ != null) {
                                    return UnpicklerBuiltins.UnpicklerFindClassNode.findClass(frameValue, arg0Value_, arg1Value_, arg2Value_, findClassNode__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PUnpickler)) {
                    PUnpickler arg0Value_ = (PUnpickler) arg0Value;
                    if ((arg1Value instanceof TruffleString)) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        if ((arg2Value instanceof TruffleString)) {
                            TruffleString arg2Value_ = (TruffleString) arg2Value;
                            {
                                // The FindClassNode is adopted as a child and then published
                                // behind a store fence, in the same order as in the load node.
                                PUnpickler.FindClassNode findClassNode__ = (this.insert((PUnpicklerFactory.FindClassNodeGen.create())));
                                Objects.requireNonNull(findClassNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.findClassNode_ = findClassNode__;
                                state_0 = state_0 | 0b1 /* add-active findClass(VirtualFrame, PUnpickler, TruffleString, TruffleString, FindClassNode) */;
                                state_0_ = state_0;
                                return UnpicklerBuiltins.UnpicklerFindClassNode.findClass(frameValue, arg0Value_, arg1Value_, arg2Value_, findClassNode__);
                            }
                        }
                    }
                }
                // Reports the three raw values; there are no argument children to pass.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
    }

    /**
     * Factory for persistent_load; its node reads two arguments and picks get or set depending on
     * whether the second argument is the no-value marker.
     */
    @GeneratedBy(UnpicklerBuiltins.UnpicklerPersistentLoadNode.class)
    public static final class UnpicklerPersistentLoadNodeFactory implements NodeFactory<UnpicklerPersistentLoadNode> {

        private UnpicklerPersistentLoadNodeFactory() {
        }

        @Override
        public Class<UnpicklerPersistentLoadNode> getNodeClass() {
            return UnpicklerPersistentLoadNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode entries: the receiver and the optional new value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);

        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public UnpicklerPersistentLoadNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                // As with init, a null array is accepted and leaves both argument children null.
                return UnpicklerPersistentLoadNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnpicklerPersistentLoadNode> getInstance() {
            return UnpicklerPersistentLoadNodeFactory.INSTANCE;
        }

        private static final UnpicklerPersistentLoadNodeFactory INSTANCE = new UnpicklerPersistentLoadNodeFactory();

        @NeverDefault
        public static UnpicklerPersistentLoadNode create(ReadArgumentNode[] arguments) {
            return new UnpicklerPersistentLoadNodeFactory.UnpicklerPersistentLoadNodeGen(arguments);
        }


        @GeneratedBy(UnpicklerBuiltins.UnpicklerPersistentLoadNode.class)
        public static final class UnpicklerPersistentLoadNodeGen extends UnpicklerPersistentLoadNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            /**
             * Bit 0 marks get and bit 1 marks set; bit 2 is the get raise node, bits 3 to 10 the
             * callable check, and bit 11 the set raise node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached only for get; set needs no cached node, only its state bit and the inlined
             * helpers.
             */
            @Node.Child private PythonObjectFactory get_factory_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node get_raiseNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node set_callableCheck__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node set_raiseNode__field1_;

            private UnpicklerPersistentLoadNodeGen(ReadArgumentNode[] arguments) {
                // The array elements are stored directly, without the createCasts step the init
                // node applies.
                this.arguments0_ = (arguments != null && 0 < arguments.length) ? arguments[0] : null;
                this.arguments1_ = (arguments != null && 1 < arguments.length) ? arguments[1] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The mask 0b11 lets the fast path proceed when either specialization is active;
                // each branch below then tests its own bit.
                if ((state_0 & 0b11) != 0 /* is-active get(PUnpickler, PNone, Node, PythonObjectFactory, Lazy) || set(PUnpickler, Object, Node, PyCallableCheckNode, Lazy) */) {
                    if ((arguments0Value_ instanceof PUnpickler)) {
                        PUnpickler arguments0Value__ = (PUnpickler) arguments0Value_;
                        // The instanceof PNone test comes before isNoValue so that the guard can
                        // take the narrowed PNone value.
                        if ((state_0 & 0b1) != 0 /* is-active get(PUnpickler, PNone, Node, PythonObjectFactory, Lazy) */ && (arguments1Value_ instanceof PNone)) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            PythonObjectFactory factory__ = this.get_factory_;
                            if (factory__ != null) {
                                // Because the factory has to be non-null as well, get is never
                                // taken before executeAndSpecialize has cached it.
                                if ((PGuards.isNoValue(arguments1Value__))) {
                                    Node inliningTarget__ = this;
                                    return UnpicklerBuiltins.UnpicklerPersistentLoadNode.get(arguments0Value__, arguments1Value__, inliningTarget__, factory__, INLINED_GET_RAISE_NODE_);
                                }
                            }
                        }
                        // This is the exact opposite of the get guard, so a given value matches at
                        // most one of the two specializations.
                        if ((state_0 & 0b10) != 0 /* is-active set(PUnpickler, Object, Node, PyCallableCheckNode, Lazy) */ && !(PGuards.isNoValue(arguments1Value_))) {
                            Node inliningTarget__1 = this;
                            return UnpicklerBuiltins.UnpicklerPersistentLoadNode.set(arguments0Value__, arguments1Value_, inliningTarget__1, INLINED_SET_CALLABLE_CHECK_, INLINED_SET_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Tries get first and then set; both may become active on the same node, setting bits
             * 0 and 1 together.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if ((arguments0Value instanceof PUnpickler)) {
                    PUnpickler arguments0Value_ = (PUnpickler) arguments0Value;
                    Node inliningTarget__ = null;
                    if ((arguments1Value instanceof PNone)) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if ((PGuards.isNoValue(arguments1Value_))) {
                            inliningTarget__ = this;
                            // A PythonObjectFactory is created and adopted only when get is first
                            // activated, and it is then kept in get_factory_.
                            PythonObjectFactory factory__ = (this.insert((PythonObjectFactory.create())));
                            Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.get_factory_ = factory__;
                            state_0 = state_0 | 0b1 /* add-active get(PUnpickler, PNone, Node, PythonObjectFactory, Lazy) */;
                            state_0_ = state_0;
                            return UnpicklerBuiltins.UnpicklerPersistentLoadNode.get(arguments0Value_, arguments1Value_, inliningTarget__, factory__, INLINED_GET_RAISE_NODE_);
                        }
                    }
                    // Reached when the second argument is not a PNone, or is a PNone that fails
                    // isNoValue; such a value goes to set.
                    Node inliningTarget__1 = null;
                    if (!(PGuards.isNoValue(arguments1Value))) {
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10 /* add-active set(PUnpickler, Object, Node, PyCallableCheckNode, Lazy) */;
                        state_0_ = state_0;
                        return UnpicklerBuiltins.UnpicklerPersistentLoadNode.set(arguments0Value_, arguments1Value, inliningTarget__1, INLINED_SET_CALLABLE_CHECK_, INLINED_SET_RAISE_NODE_);
                    }
                }
                // Only reached when the first argument is not a PUnpickler, since every second
                // argument matches either get or set.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

            private static final InlineSupport.StateField STATE_0_UnpicklerPersistentLoadNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * One bit at position 2 and one child slot for the raise node used by get.
             */
            private static final PRaiseNode.Lazy INLINED_GET_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_UnpicklerPersistentLoadNode_UPDATER.subUpdater(2, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get_raiseNode__field1_", Node.class)));

            /**
             * subUpdater(3, 8) gives the callable check bits 3 through 10; its single child slot
             * is set_callableCheck__field1_.
             */
            private static final PyCallableCheckNode INLINED_SET_CALLABLE_CHECK_ = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, STATE_0_UnpicklerPersistentLoadNode_UPDATER.subUpdater(3, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_callableCheck__field1_", Node.class)));

            /**
             * Bit 11 is the first free bit after the callable check's range, which ends at bit 10.
             */
            private static final PRaiseNode.Lazy INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_UnpicklerPersistentLoadNode_UPDATER.subUpdater(11, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_raiseNode__field1_", Node.class)));

        }
    }

    /**
     * Factory for the memo builtin; its node reads two arguments and either returns the memo or
     * replaces it with a new one.
     */
    @GeneratedBy(UnpicklerBuiltins.UnpicklerMemoNode.class)
    public static final class UnpicklerMemoNodeFactory implements NodeFactory<UnpicklerMemoNode> {

        private UnpicklerMemoNodeFactory() {
        }

        @Override
        public Class<UnpicklerMemoNode> getNodeClass() {
            return UnpicklerMemoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode entries: the receiver and the optional new memo.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);

        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public UnpicklerMemoNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return UnpicklerMemoNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnpicklerMemoNode> getInstance() {
            return UnpicklerMemoNodeFactory.INSTANCE;
        }

        private static final UnpicklerMemoNodeFactory INSTANCE = new UnpicklerMemoNodeFactory();

        @NeverDefault
        public static UnpicklerMemoNode create(ReadArgumentNode[] arguments) {
            return new UnpicklerMemoNodeFactory.UnpicklerMemoNodeGen(arguments);
        }


        @GeneratedBy(UnpicklerBuiltins.UnpicklerMemoNode.class)
        public static final class UnpicklerMemoNodeGen extends UnpicklerMemoNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            /**
             * Only bits 0 (get) and 1 (set) are used here; the state of the set helpers lives in
             * SetData's own two ints.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private PythonObjectFactory get_factory_;
            /**
             * Holds the SetData child, which is created on the first set call and then serves as
             * the inlining target for every set helper.
             */
            @Node.Child private SetData set_cache;

            private UnpicklerMemoNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = (arguments != null && 0 < arguments.length) ? arguments[0] : null;
                this.arguments1_ = (arguments != null && 1 < arguments.length) ? arguments[1] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path is tried if either specialization has been activated, and each
                // branch then checks its own bit and cache.
                if ((state_0 & 0b11) != 0 /* is-active get(PUnpickler, PNone, PythonObjectFactory) || set(VirtualFrame, PUnpickler, Object, Node, PyNumberAsSizeNode, PyObjectSizeNode, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, HashingStorageIteratorValue, Lazy) */) {
                    if ((arguments0Value_ instanceof PUnpickler)) {
                        PUnpickler arguments0Value__ = (PUnpickler) arguments0Value_;
                        if ((state_0 & 0b1) != 0 /* is-active get(PUnpickler, PNone, PythonObjectFactory) */ && (arguments1Value_ instanceof PNone)) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            PythonObjectFactory factory__ = this.get_factory_;
                            if (factory__ != null) {
                                if ((PGuards.isNoValue(arguments1Value__))) {
                                    // get receives no inlining target and no inlined helper, only
                                    // the factory.
                                    return UnpicklerBuiltins.UnpicklerMemoNode.get(arguments0Value__, arguments1Value__, factory__);
                                }
                            }
                        }
                        // set runs only once SetData exists, so its inlined helpers always have a
                        // place to keep their state.
                        if ((state_0 & 0b10) != 0 /* is-active set(VirtualFrame, PUnpickler, Object, Node, PyNumberAsSizeNode, PyObjectSizeNode, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, HashingStorageIteratorValue, Lazy) */) {
                            SetData s1_ = this.set_cache;
                            if (s1_ != null) {
                                // set excludes both the no-value marker and the delete marker, so
                                // a delete-marker argument matches neither specialization and ends
                                // in UnsupportedSpecializationException.
                                if (!(PGuards.isNoValue(arguments1Value_)) && !(PGuards.isDeleteMarker(arguments1Value_))) {
                                    // The inlining target is the SetData node, not this node,
                                    // because the helpers' reserved fields are declared on
                                    // SetData.
                                    Node inliningTarget__ = s1_;
                                    return UnpicklerBuiltins.UnpicklerMemoNode.set(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_SIZE_NODE_, INLINED_SET_GET_STORAGE_ITER_, INLINED_SET_STORAGE_ITER_NEXT_, INLINED_SET_STORAGE_ITER_KEY_, INLINED_SET_STORAGE_ITER_VALUE_, INLINED_SET_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Tries get first and then set, with the same guards as the fast path, activating
             * whichever one matches.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if ((arguments0Value instanceof PUnpickler)) {
                    PUnpickler arguments0Value_ = (PUnpickler) arguments0Value;
                    if ((arguments1Value instanceof PNone)) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if ((PGuards.isNoValue(arguments1Value_))) {
                            // The factory is adopted as a child and published behind a store fence
                            // before get's state bit is set.
                            PythonObjectFactory factory__ = (this.insert((PythonObjectFactory.create())));
                            Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.get_factory_ = factory__;
                            state_0 = state_0 | 0b1 /* add-active get(PUnpickler, PNone, PythonObjectFactory) */;
                            state_0_ = state_0;
                            return UnpicklerBuiltins.UnpicklerMemoNode.get(arguments0Value_, arguments1Value_, factory__);
                        }
                    }
                    Node inliningTarget__ = null;
                    // A PNone that fails isNoValue reaches this check and is treated as a new memo
                    // value, provided it is not the delete marker.
                    if (!(PGuards.isNoValue(arguments1Value)) && !(PGuards.isDeleteMarker(arguments1Value))) {
                        // SetData is inserted as a child of this node before any helper uses it,
                        // and then published through set_cache after the fence.
                        SetData s1_ = (this.insert(new SetData()));
                        inliningTarget__ = s1_;
                        VarHandle.storeStoreFence();
                        this.set_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active set(VirtualFrame, PUnpickler, Object, Node, PyNumberAsSizeNode, PyObjectSizeNode, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, HashingStorageIteratorValue, Lazy) */;
                        state_0_ = state_0;
                        return UnpicklerBuiltins.UnpicklerMemoNode.set(frameValue, arguments0Value_, arguments1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_SIZE_NODE_, INLINED_SET_GET_STORAGE_ITER_, INLINED_SET_STORAGE_ITER_NEXT_, INLINED_SET_STORAGE_ITER_KEY_, INLINED_SET_STORAGE_ITER_VALUE_, INLINED_SET_RAISE_NODE_);
                    }
                }
                // Thrown for a receiver that is not a PUnpickler, or for a second argument that is
                // the delete marker.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

            /**
             * The set helpers need 43 state bits in total, more than one int holds, so SetData
             * supplies two state ints.
             */
            private static final InlineSupport.StateField SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER = InlineSupport.StateField.create(SetData.lookup_(), "set_state_0_");

            private static final InlineSupport.StateField SET_UNPICKLER_MEMO_NODE_SET_STATE_1_UPDATER = InlineSupport.StateField.create(SetData.lookup_(), "set_state_1_");

            /**
             * The size-conversion helper takes bits 0 to 4 of the first SetData int, plus two
             * child slots.
             */
            private static final PyNumberAsSizeNode INLINED_SET_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_asSizeNode__field1_", Node.class), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_asSizeNode__field2_", Node.class)));

            /**
             * subUpdater(5, 13) spans bits 5 to 17 for the object-size helper, which needs five
             * child slots.
             */
            private static final PyObjectSizeNode INLINED_SET_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(5, 13), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_sizeNode__field1_", Node.class), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_sizeNode__field3_", Node.class), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_sizeNode__field4_", Node.class), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_sizeNode__field5_", Node.class)));

            /**
             * The storage iterator helper takes bits 18 to 22 of the first int.
             */
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_SET_GET_STORAGE_ITER_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(18, 5), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_getStorageIter__field1_", Node.class), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_getStorageIter__field2_", Node.class)));

            /**
             * Bits 23 to 31 fill the first int completely, since 5 + 13 + 5 + 9 = 32, so the
             * remaining helpers use set_state_1_.
             */
            private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_SET_STORAGE_ITER_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(23, 9), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_storageIterNext__field1_", Node.class), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_storageIterNext__field2_", Node.class), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_storageIterNext__field3_", Node.class)));

            /**
             * The iterator-key helper starts the second int at bits 0 to 4.
             */
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_SET_STORAGE_ITER_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, SET_UNPICKLER_MEMO_NODE_SET_STATE_1_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_storageIterKey__field1_", Node.class)));

            /**
             * The iterator-value helper follows at bits 5 to 9 of the second int.
             */
            private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_SET_STORAGE_ITER_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, SET_UNPICKLER_MEMO_NODE_SET_STATE_1_UPDATER.subUpdater(5, 5), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_storageIterValue__field1_", Node.class)));

            /**
             * The raise node needs one bit, bit 10 of the second int, which leaves bits 11 to 31
             * of that int unused.
             */
            private static final PRaiseNode.Lazy INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, SET_UNPICKLER_MEMO_NODE_SET_STATE_1_UPDATER.subUpdater(10, 1), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_raiseNode__field1_", Node.class)));

            @GeneratedBy(UnpicklerBuiltins.UnpicklerMemoNode.class)
            @DenyReplace
            private static final class SetData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * These two state ints are split among the six set helpers and the raise node, as
                 * laid out in the updaters above.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int set_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int set_state_1_;
                /**
                 * Every helper gets exactly as many slots as the ReferenceFields in its
                 * InlineTarget, and the names here must match those strings.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_asSizeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_asSizeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_sizeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_sizeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_sizeNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_sizeNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_sizeNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_getStorageIter__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_getStorageIter__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_storageIterNext__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_storageIterNext__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_storageIterNext__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_storageIterKey__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_storageIterValue__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_raiseNode__field1_;

                SetData() {
                }

                /**
                 * Returns a Lookup created inside SetData, so the StateField and ReferenceField
                 * objects above can reach its private fields by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }
    }

    /**
     * Lists the five singleton factories in a fixed order: init, load, find_class,
     * persistent_load, memo.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                UnpicklerInitNodeFactory.getInstance(),
                UnpicklerLoadNodeFactory.getInstance(),
                UnpicklerFindClassNodeFactory.getInstance(),
                UnpicklerPersistentLoadNodeFactory.getInstance(),
                UnpicklerMemoNodeFactory.getInstance());
    }
}
