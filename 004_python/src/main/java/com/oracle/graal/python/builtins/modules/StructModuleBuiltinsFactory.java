package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.StructModuleBuiltins.CalcSizeNode;
import com.oracle.graal.python.builtins.modules.StructModuleBuiltins.ClearCacheNode;
import com.oracle.graal.python.builtins.modules.StructModuleBuiltins.ConstructStructNode;
import com.oracle.graal.python.builtins.modules.StructModuleBuiltins.GetStructNode;
import com.oracle.graal.python.builtins.modules.StructModuleBuiltins.IterUnpackNode;
import com.oracle.graal.python.builtins.modules.StructModuleBuiltins.PackIntoNode;
import com.oracle.graal.python.builtins.modules.StructModuleBuiltins.PackNode;
import com.oracle.graal.python.builtins.modules.StructModuleBuiltins.UnpackFromNode;
import com.oracle.graal.python.builtins.modules.StructModuleBuiltins.UnpackNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.struct.PStruct;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructIterUnpackNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructPackIntoNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructPackNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructUnpackFromNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructUnpackNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltinsFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.graal.python.util.PythonUtils;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CopyToByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.GetCodeRangeNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holds the shared buffer-library factory and one nested NodeFactory per struct builtin, each
 * exposed through a singleton, plus the inlining entry point for GetStructNode used by all the
 * builtin nodes.
 */
@GeneratedBy(StructModuleBuiltins.class)
public final class StructModuleBuiltinsFactory {

    /**
     * Resolved once and shared by every node in this class: create(receiver) yields a library
     * specialised to one receiver for the cached PBytes paths, and getUncached(receiver) yields a
     * library that serves any receiver for the uncached paths.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns an unmodifiable List.of holding the eight singleton factories, so a registry
     * iterating it gets the same factory objects on every call and cannot add or remove entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ConstructStructNodeFactory.getInstance(), PackNodeFactory.getInstance(), PackIntoNodeFactory.getInstance(), UnpackNodeFactory.getInstance(), IterUnpackNodeFactory.getInstance(),
                        UnpackFromNodeFactory.getInstance(), CalcSizeNodeFactory.getInstance(), ClearCacheNodeFactory.getInstance());
    }

    /**
     * Creates PackNode instances whose three input values come from ReadArgumentNode children held
     * in the node itself, unlike the unpack factories, whose nodes receive already evaluated
     * values.
     */
    @GeneratedBy(StructModuleBuiltins.PackNode.class)
    static final class PackNodeFactory implements NodeFactory<PackNode> {

        private PackNodeFactory() {
        }

        @Override
        public Class<PackNode> getNodeClass() {
            return PackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The three ReadArgumentNode entries line up with the child slots arguments0_,
            // arguments1_ and arguments2_ that PackNodeGen evaluates in order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(// 
                            List.of(ReadArgumentNode[].class));
        }

        @Override
        public PackNode createNode(Object... args) {
            // Accepts exactly one argument that is null or a ReadArgumentNode array; null passes
            // the instanceof test and reaches create, which then leaves all three child slots
            // empty, while any other shape, such as two arrays, throws IllegalArgumentException.
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Single shared instance; the factory keeps no state, so one object serves every caller of
         * getInstance.
         */
        private static final PackNodeFactory PACK_NODE_FACTORY_INSTANCE = new PackNodeFactory();

        static NodeFactory<PackNode> getInstance() {
            return PACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PackNode create(ReadArgumentNode[] arguments) {
            return new PackNodeGen(arguments);
        }

        @GeneratedBy(StructModuleBuiltins.PackNode.class)
        static final class PackNodeGen extends PackNode {

            /**
             * Handle on this node's state_0_ field; bit 0 marks that the pack specialization and
             * its two children are installed, and the handle is narrowed below so the inlined
             * GetStructNode can own the next three bits.
             */
            private static final InlineSupport.StateField STATE_0_PackNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static and shared by all PackNodeGen instances, so it holds no per-node data:
             * subUpdater(1, 3) places its three state bits at bits 1 to 3 of each instance's
             * state_0_, and its two cache entries live in getStructNode__field1_ and
             * getStructNode__field2_; for example its own bit 0b10 is stored as 0b100 in state_0_.
             * It therefore has to be called with the PackNodeGen instance as inlining target.
             */
            private static final GetStructNode INLINED_GET_STRUCT_NODE_ = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(GetStructNode.class, STATE_0_PackNode_UPDATER.subUpdater(1, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private ConstructStructNode constructStructNode_;
            /**
             * These two untyped child slots hold the inlined GetStructNode's cached-string and
             * cached-bytes entries and are read and written only through the ReferenceField
             * handles built above.
             */
            @Child @UnsafeAccessedField private Node getStructNode__field1_;
            @Child @UnsafeAccessedField private Node getStructNode__field2_;
            @Child private StructPackNode structPackNode_;

            private PackNodeGen(ReadArgumentNode[] arguments) {
                // Each slot takes the array element at its index, or null when the array is null
                // or too short; execute dereferences all three slots, so callers must pass at
                // least three argument nodes.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All three values are evaluated once, before any type check, and the values, not
                // the nodes, are handed to executeAndSpecialize, so argument evaluation is never
                // repeated when the node respecializes.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The fast path needs bit 0, a PythonModule first value and an Object[] third
                // value; the second value is passed through unchecked. Both children are re-read
                // and null-checked, so a node whose fields are not yet visible falls back to
                // specialization instead of passing null to pack.
                if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    if (arguments2Value_ instanceof Object[]) {
                        Object[] arguments2Value__ = (Object[]) arguments2Value_;
                        ConstructStructNode constructStructNode__ = this.constructStructNode_;
                        if (constructStructNode__ != null) {
                            StructPackNode structPackNode__ = this.structPackNode_;
                            if (structPackNode__ != null) {
                                // The node itself is the inlining target because the inlined
                                // GetStructNode keeps its state bits and caches in this instance's
                                // fields.
                                Node inliningTarget__ = this;
                                return pack(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, inliningTarget__, constructStructNode__, INLINED_GET_STRUCT_NODE_, structPackNode__);
                            }
                        }
                    }
                }
                // Any guard miss invalidates compiled code that assumed the current state and
                // continues in the interpreter, where executeAndSpecialize either installs the
                // specialization or throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Only one specialization exists, so this path either installs both children and sets
             * bit 0 for a PythonModule with an Object[] third value, or rejects the values.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    if (arguments2Value instanceof Object[]) {
                        Object[] arguments2Value_ = (Object[]) arguments2Value;
                        inliningTarget__ = this;
                        // insert adopts the new child into this node's tree; requireNonNull turns
                        // a null from the factory into an immediate failure rather than a cached
                        // null that the fast path would treat as uninitialized.
                        ConstructStructNode constructStructNode__ = (ConstructStructNode) this.insert(StructModuleBuiltinsFactory.ConstructStructNodeFactory.create());
                        Objects.requireNonNull(constructStructNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the child's construction and adoption before the field
                        // store, so another thread that sees constructStructNode_ as non-null also
                        // sees a fully built node.
                        VarHandle.storeStoreFence();
                        this.constructStructNode_ = constructStructNode__;
                        StructPackNode structPackNode__ = (StructPackNode) this.insert(StructBuiltinsFactory.StructPackNodeFactory.create());
                        Objects.requireNonNull(structPackNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.structPackNode_ = structPackNode__;
                        // Bit 0 is set only after both children are stored, keeping the fast
                        // path's state check and its null checks consistent.
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return pack(frameValue, arguments0Value_, arguments1Value, arguments2Value_, inliningTarget__, constructStructNode__, INLINED_GET_STRUCT_NODE_, structPackNode__);
                    }
                }
                // Reports the three child nodes and the values, for example when the first value
                // is not a PythonModule or the third is not an Object[].
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Creates PackIntoNode instances with five ReadArgumentNode children and the same state layout
     * as PackNodeGen: bit 0 for its own specialization and bits 1 to 3 for the inlined
     * GetStructNode.
     */
    @GeneratedBy(StructModuleBuiltins.PackIntoNode.class)
    static final class PackIntoNodeFactory implements NodeFactory<PackIntoNode> {

        private PackIntoNodeFactory() {
        }

        @Override
        public Class<PackIntoNode> getNodeClass() {
            return PackIntoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(// 
                            List.of(ReadArgumentNode[].class));
        }

        @Override
        public PackIntoNode createNode(Object... args) {
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PackIntoNodeFactory PACK_INTO_NODE_FACTORY_INSTANCE = new PackIntoNodeFactory();

        static NodeFactory<PackIntoNode> getInstance() {
            return PACK_INTO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PackIntoNode create(ReadArgumentNode[] arguments) {
            return new PackIntoNodeGen(arguments);
        }

        @GeneratedBy(StructModuleBuiltins.PackIntoNode.class)
        static final class PackIntoNodeGen extends PackIntoNode {

            private static final InlineSupport.StateField STATE_0_PackIntoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * As in PackNodeGen, the inlined GetStructNode's three bits sit at bits 1 to 3 of
             * state_0_ and its two caches in the getStructNode__field fields of each instance.
             */
            private static final GetStructNode INLINED_GET_STRUCT_NODE_ = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(GetStructNode.class, STATE_0_PackIntoNode_UPDATER.subUpdater(1, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private ConstructStructNode constructStructNode_;
            @Child @UnsafeAccessedField private Node getStructNode__field1_;
            @Child @UnsafeAccessedField private Node getStructNode__field2_;
            /**
             * Despite its name, this slot holds a StructPackIntoNode, which is created and passed
             * to packInto.
             */
            @Child private StructPackIntoNode structPackNode_;

            private PackIntoNodeGen(ReadArgumentNode[] arguments) {
                if (arguments != null) {
                    // The array first goes through createCasts from PackIntoNode, which may wrap
                    // the argument nodes before they are split into slots; what those wrappers
                    // produce decides whether the fourth value arrives as an Integer, which the
                    // guards below require.
                    arguments = createCasts(arguments);
                }
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
                this.arguments4_ = arguments != null && 4 < arguments.length ? arguments[4] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                // The guards need a PythonModule first value, an Integer fourth value that is
                // unboxed to int, and an Object[] fifth value; the second and third values reach
                // packInto unchecked.
                if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    if (arguments3Value_ instanceof Integer) {
                        int arguments3Value__ = (int) arguments3Value_;
                        if (arguments4Value_ instanceof Object[]) {
                            Object[] arguments4Value__ = (Object[]) arguments4Value_;
                            ConstructStructNode constructStructNode__ = this.constructStructNode_;
                            if (constructStructNode__ != null) {
                                StructPackIntoNode structPackNode__ = this.structPackNode_;
                                if (structPackNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return packInto(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value__, arguments4Value__, inliningTarget__, constructStructNode__,
                                                    INLINED_GET_STRUCT_NODE_, structPackNode__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Passes the already evaluated values along, so the five child nodes are not
                // executed a second time.
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_);
            }

            /**
             * Installs the single packInto specialization on the first call whose values pass the
             * same three type checks as the fast path, and rejects anything else.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    if (arguments3Value instanceof Integer) {
                        int arguments3Value_ = (int) arguments3Value;
                        if (arguments4Value instanceof Object[]) {
                            Object[] arguments4Value_ = (Object[]) arguments4Value;
                            inliningTarget__ = this;
                            ConstructStructNode constructStructNode__ = (ConstructStructNode) this.insert(StructModuleBuiltinsFactory.ConstructStructNodeFactory.create());
                            Objects.requireNonNull(constructStructNode__,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.constructStructNode_ = constructStructNode__;
                            // Unlike the pack node, the worker comes from
                            // StructPackIntoNode.create() directly, not from a factory in
                            // StructBuiltinsFactory.
                            StructPackIntoNode structPackNode__ = (StructPackIntoNode) this.insert(StructPackIntoNode.create());
                            Objects.requireNonNull(structPackNode__,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.structPackNode_ = structPackNode__;
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return packInto(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value_, arguments4Value_, inliningTarget__, constructStructNode__,
                                            INLINED_GET_STRUCT_NODE_, structPackNode__);
                        }
                    }
                }
                // Reached when the first value is not a PythonModule, the fourth is not an Integer
                // (a long, for example) or the fifth is not an Object[].
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_}, arguments0Value, arguments1Value,
                                arguments2Value, arguments3Value, arguments4Value);
            }

        }
    }

    /**
     * Creates UnpackNode instances that hold no argument children; the three values are evaluated
     * by the base class and handed to executeWithoutClinic.
     */
    @GeneratedBy(StructModuleBuiltins.UnpackNode.class)
    static final class UnpackNodeFactory implements NodeFactory<UnpackNode> {

        private UnpackNodeFactory() {
        }

        @Override
        public Class<UnpackNode> getNodeClass() {
            return UnpackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three generic Node entries describe the positions of the three values passed to
            // executeWithoutClinic, not children held by the node.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(// 
                            Collections.<Class<?>> emptyList());
        }

        @Override
        public UnpackNode createNode(Object... args) {
            // Only an empty argument list is accepted, because UnpackNodeGen has no children to
            // supply.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final UnpackNodeFactory UNPACK_NODE_FACTORY_INSTANCE = new UnpackNodeFactory();

        static NodeFactory<UnpackNode> getInstance() {
            return UNPACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpackNode create() {
            return new UnpackNodeGen();
        }

        @GeneratedBy(StructModuleBuiltins.UnpackNode.class)
        static final class UnpackNodeGen extends UnpackNode {

            private static final InlineSupport.StateField STATE_0_UnpackNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same arrangement as in the pack nodes: bit 0 of state_0_ for unpack, bits 1 to 3 and
             * the two getStructNode__field slots for the inlined GetStructNode.
             */
            private static final GetStructNode INLINED_GET_STRUCT_NODE_ = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(GetStructNode.class, STATE_0_UnpackNode_UPDATER.subUpdater(1, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getStructNode__field1_;
            @Child @UnsafeAccessedField private Node getStructNode__field2_;
            @Child private ConstructStructNode constructStructNode_;
            @Child private StructUnpackNode structUnpackNode_;

            private UnpackNodeGen() {
            }

            /**
             * Receives values the base class has already evaluated; only the first is
             * type-checked, and the second and third go to unpack as plain Objects.
             */
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    ConstructStructNode constructStructNode__ = this.constructStructNode_;
                    if (constructStructNode__ != null) {
                        StructUnpackNode structUnpackNode__ = this.structUnpackNode_;
                        if (structUnpackNode__ != null) {
                            Node inliningTarget__ = this;
                            // unpack takes the inlined GetStructNode before the
                            // ConstructStructNode, which is the reverse of pack, iterUnpack and
                            // unpackFrom, so argument order must be checked against the base
                            // method when either side changes.
                            return unpack(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_GET_STRUCT_NODE_, constructStructNode__, structUnpackNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    // Children are created in a fixed order, ConstructStructNode then
                    // StructUnpackNode, each fenced before its field store, and bit 0 is set only
                    // after both are visible.
                    ConstructStructNode constructStructNode__ = (ConstructStructNode) this.insert(StructModuleBuiltinsFactory.ConstructStructNodeFactory.create());
                    Objects.requireNonNull(constructStructNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.constructStructNode_ = constructStructNode__;
                    StructUnpackNode structUnpackNode__ = (StructUnpackNode) this.insert(StructBuiltinsFactory.StructUnpackNodeFactory.create());
                    Objects.requireNonNull(structUnpackNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.structUnpackNode_ = structUnpackNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return unpack(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_GET_STRUCT_NODE_, constructStructNode__, structUnpackNode__);
                }
                // Passes null instead of child nodes because this node has no children; only the
                // values are reported.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
    }

    /**
     * Creates IterUnpackNode instances with the same three-value, childless shape as
     * UnpackNodeFactory; the values arrive through executeWithoutClinic.
     */
    @GeneratedBy(StructModuleBuiltins.IterUnpackNode.class)
    static final class IterUnpackNodeFactory implements NodeFactory<IterUnpackNode> {

        private IterUnpackNodeFactory() {
        }

        @Override
        public Class<IterUnpackNode> getNodeClass() {
            return IterUnpackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(// 
                            Collections.<Class<?>> emptyList());
        }

        @Override
        public IterUnpackNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final IterUnpackNodeFactory ITER_UNPACK_NODE_FACTORY_INSTANCE = new IterUnpackNodeFactory();

        static NodeFactory<IterUnpackNode> getInstance() {
            return ITER_UNPACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterUnpackNode create() {
            return new IterUnpackNodeGen();
        }

        @GeneratedBy(StructModuleBuiltins.IterUnpackNode.class)
        static final class IterUnpackNodeGen extends IterUnpackNode {

            private static final InlineSupport.StateField STATE_0_IterUnpackNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetStructNode INLINED_GET_STRUCT_NODE_ = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(GetStructNode.class, STATE_0_IterUnpackNode_UPDATER.subUpdater(1, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private ConstructStructNode constructStructNode_;
            @Child @UnsafeAccessedField private Node getStructNode__field1_;
            @Child @UnsafeAccessedField private Node getStructNode__field2_;
            /**
             * Holds the StructIterUnpackNode worker; it is set once, together with
             * constructStructNode_, before bit 0 is raised.
             */
            @Child private StructIterUnpackNode iterUnpackNode_;

            private IterUnpackNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // As in unpack, only the first value is checked to be a PythonModule, and the
                // other two are forwarded unchanged to iterUnpack.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    ConstructStructNode constructStructNode__ = this.constructStructNode_;
                    if (constructStructNode__ != null) {
                        StructIterUnpackNode iterUnpackNode__ = this.iterUnpackNode_;
                        if (iterUnpackNode__ != null) {
                            Node inliningTarget__ = this;
                            return iterUnpack(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, constructStructNode__, INLINED_GET_STRUCT_NODE_, iterUnpackNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    ConstructStructNode constructStructNode__ = (ConstructStructNode) this.insert(StructModuleBuiltinsFactory.ConstructStructNodeFactory.create());
                    Objects.requireNonNull(constructStructNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.constructStructNode_ = constructStructNode__;
                    // Obtained through StructBuiltinsFactory.StructIterUnpackNodeFactory, and
                    // adopted as a child of this node before being stored.
                    StructIterUnpackNode iterUnpackNode__ = (StructIterUnpackNode) this.insert(StructBuiltinsFactory.StructIterUnpackNodeFactory.create());
                    Objects.requireNonNull(iterUnpackNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.iterUnpackNode_ = iterUnpackNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return iterUnpack(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, constructStructNode__, INLINED_GET_STRUCT_NODE_, iterUnpackNode__);
                }
                // Thrown with a null child array when the first value is not a PythonModule, since
                // there are no argument nodes to report.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
    }

    /**
     * Creates UnpackFromNode instances taking four evaluated values; the fourth must be an Integer
     * for the specialization to apply.
     */
    @GeneratedBy(StructModuleBuiltins.UnpackFromNode.class)
    static final class UnpackFromNodeFactory implements NodeFactory<UnpackFromNode> {

        private UnpackFromNodeFactory() {
        }

        @Override
        public Class<UnpackFromNode> getNodeClass() {
            return UnpackFromNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(// 
                            Collections.<Class<?>> emptyList());
        }

        @Override
        public UnpackFromNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final UnpackFromNodeFactory UNPACK_FROM_NODE_FACTORY_INSTANCE = new UnpackFromNodeFactory();

        static NodeFactory<UnpackFromNode> getInstance() {
            return UNPACK_FROM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpackFromNode create() {
            return new UnpackFromNodeGen();
        }

        @GeneratedBy(StructModuleBuiltins.UnpackFromNode.class)
        static final class UnpackFromNodeGen extends UnpackFromNode {

            private static final InlineSupport.StateField STATE_0_UnpackFromNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetStructNode INLINED_GET_STRUCT_NODE_ = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(GetStructNode.class, STATE_0_UnpackFromNode_UPDATER.subUpdater(1, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private ConstructStructNode constructStructNode_;
            @Child @UnsafeAccessedField private Node getStructNode__field1_;
            @Child @UnsafeAccessedField private Node getStructNode__field2_;
            /**
             * Holds a StructUnpackFromNode despite the field name, and is passed to unpackFrom
             * alongside the inlined GetStructNode.
             */
            @Child private StructUnpackFromNode structUnpackNode_;

            private UnpackFromNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    // The fourth value is unboxed from Integer to int; the second and third are
                    // forwarded as Objects, so their validation happens inside unpackFrom or its
                    // workers.
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        ConstructStructNode constructStructNode__ = this.constructStructNode_;
                        if (constructStructNode__ != null) {
                            StructUnpackFromNode structUnpackNode__ = this.structUnpackNode_;
                            if (structUnpackNode__ != null) {
                                Node inliningTarget__ = this;
                                return unpackFrom(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value_, inliningTarget__, constructStructNode__, INLINED_GET_STRUCT_NODE_, structUnpackNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Installs the single unpackFrom specialization for a PythonModule first value and an
             * Integer fourth value; any other combination throws below.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        inliningTarget__ = this;
                        ConstructStructNode constructStructNode__ = (ConstructStructNode) this.insert(StructModuleBuiltinsFactory.ConstructStructNodeFactory.create());
                        Objects.requireNonNull(constructStructNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.constructStructNode_ = constructStructNode__;
                        StructUnpackFromNode structUnpackNode__ = (StructUnpackFromNode) this.insert(StructBuiltinsFactory.StructUnpackFromNodeFactory.create());
                        Objects.requireNonNull(structUnpackNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.structUnpackNode_ = structUnpackNode__;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return unpackFrom(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value_, inliningTarget__, constructStructNode__, INLINED_GET_STRUCT_NODE_, structUnpackNode__);
                    }
                }
                // Reports all four values when the first is not a PythonModule or the fourth is
                // not an Integer.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
    }

    /**
     * Creates CalcSizeNode instances taking two evaluated values; they need only a
     * ConstructStructNode and the inlined GetStructNode, with no StructBuiltins worker.
     */
    @GeneratedBy(StructModuleBuiltins.CalcSizeNode.class)
    static final class CalcSizeNodeFactory implements NodeFactory<CalcSizeNode> {

        private CalcSizeNodeFactory() {
        }

        @Override
        public Class<CalcSizeNode> getNodeClass() {
            return CalcSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(// 
                            Collections.<Class<?>> emptyList());
        }

        @Override
        public CalcSizeNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final CalcSizeNodeFactory CALC_SIZE_NODE_FACTORY_INSTANCE = new CalcSizeNodeFactory();

        static NodeFactory<CalcSizeNode> getInstance() {
            return CALC_SIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CalcSizeNode create() {
            return new CalcSizeNodeGen();
        }

        @GeneratedBy(StructModuleBuiltins.CalcSizeNode.class)
        static final class CalcSizeNodeGen extends CalcSizeNode {

            private static final InlineSupport.StateField STATE_0_CalcSizeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetStructNode INLINED_GET_STRUCT_NODE_ = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(GetStructNode.class, STATE_0_CalcSizeNode_UPDATER.subUpdater(1, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private ConstructStructNode constructStructNode_;
            @Child @UnsafeAccessedField private Node getStructNode__field1_;
            @Child @UnsafeAccessedField private Node getStructNode__field2_;

            private CalcSizeNodeGen() {
            }

            /**
             * Gets its two values directly and passes no frame on to calcSize, so the only state
             * consulted is state_0_ and the single child.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    ConstructStructNode constructStructNode__ = this.constructStructNode_;
                    if (constructStructNode__ != null) {
                        Node inliningTarget__ = this;
                        // The node itself is the inlining target, so the format cache used by
                        // calcSize lives in this node's getStructNode__field slots and in bits 1
                        // to 3 of state_0_.
                        return calcSize(arg0Value_, arg1Value, inliningTarget__, constructStructNode__, INLINED_GET_STRUCT_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * On the first call with a PythonModule this creates the ConstructStructNode, fences
             * its publication and sets bit 0 before computing the size.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    ConstructStructNode constructStructNode__ = (ConstructStructNode) this.insert(StructModuleBuiltinsFactory.ConstructStructNodeFactory.create());
                    Objects.requireNonNull(constructStructNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.constructStructNode_ = constructStructNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return calcSize(arg0Value_, arg1Value, inliningTarget__, constructStructNode__, INLINED_GET_STRUCT_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Creates ClearCacheNode instances taking one value; they cache no children, and their state
     * only records that the single specialization has been reached.
     */
    @GeneratedBy(StructModuleBuiltins.ClearCacheNode.class)
    static final class ClearCacheNodeFactory implements NodeFactory<ClearCacheNode> {

        private ClearCacheNodeFactory() {
        }

        @Override
        public Class<ClearCacheNode> getNodeClass() {
            return ClearCacheNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(// 
                            Collections.<Class<?>> emptyList());
        }

        @Override
        public ClearCacheNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final ClearCacheNodeFactory CLEAR_CACHE_NODE_FACTORY_INSTANCE = new ClearCacheNodeFactory();

        static NodeFactory<ClearCacheNode> getInstance() {
            return CLEAR_CACHE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClearCacheNode create() {
            return new ClearCacheNodeGen();
        }

        @GeneratedBy(StructModuleBuiltins.ClearCacheNode.class)
        static final class ClearCacheNodeGen extends ClearCacheNode {

            @CompilationFinal private int state_0_;

            private ClearCacheNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Any nonzero state means the one specialization is active, but the PythonModule
                // type check is still made on every call.
                if (state_0 != 0 && arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    return clearCache(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    // Nothing needs creating, so the bit is set and clearCache runs at once; a
                    // non-module value is rejected below.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return clearCache(arg0Value_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Public so that other nodes can obtain ConstructStructNode children through create(), as
     * every builtin node above does when it first specializes.
     */
    @GeneratedBy(StructModuleBuiltins.ConstructStructNode.class)
    public static final class ConstructStructNodeFactory implements NodeFactory<ConstructStructNode> {

        private ConstructStructNodeFactory() {
        }

        @Override
        public Class<ConstructStructNode> getNodeClass() {
            return ConstructStructNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(// 
                            Collections.<Class<?>> emptyList());
        }

        @Override
        public ConstructStructNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final ConstructStructNodeFactory CONSTRUCT_STRUCT_NODE_FACTORY_INSTANCE = new ConstructStructNodeFactory();

        public static NodeFactory<ConstructStructNode> getInstance() {
            return CONSTRUCT_STRUCT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ConstructStructNode create() {
            return new ConstructStructNodeGen();
        }

        @GeneratedBy(StructModuleBuiltins.ConstructStructNode.class)
        public static final class ConstructStructNodeGen extends ConstructStructNode {

            /**
             * Handle on struct1_state_0_ inside Struct1Data; the lookup comes from
             * Struct1Data.lookup_ because the field is private to that nested class.
             */
            private static final InlineSupport.StateField STRUCT1_CONSTRUCT_STRUCT_NODE_STRUCT1_STATE_0_UPDATER = InlineSupport.StateField.create(Struct1Data.lookup_(), "struct1_state_0_");
            /**
             * Lets executeAndSpecialize read struct2_cache with volatile semantics and install a
             * new Struct2Data by compareAndSet, so two threads specializing at once cannot
             * overwrite each other's entry; the one that loses retries its loop.
             */
            static final InlineSupport.ReferenceField<Struct2Data> STRUCT2_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "struct2_cache", Struct2Data.class);
            /**
             * The inlined CastToTruffleStringNode keeps 8 state bits (0 to 7) in
             * Struct1Data.struct1_state_0_ and three references in Struct1Data's fields, so the
             * PString path must pass the Struct1Data instance, not this node, as its inlining
             * target.
             */
            private static final CastToTruffleStringNode INLINED_STRUCT1_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen
                            .inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STRUCT1_CONSTRUCT_STRUCT_NODE_STRUCT1_STATE_0_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(Struct1Data.lookup_(), "struct1_castToTruffleStringNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(Struct1Data.lookup_(), "struct1_castToTruffleStringNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(Struct1Data.lookup_(), "struct1_castToTruffleStringNode__field3_", Node.class)));

            /**
             * Bits: 0b1 ASCII TruffleString, 0b10 PString, 0b100 PBytes with a cached library,
             * 0b1000 PBytes with the uncached library, 0b10000 fallback. Bits accumulate, and
             * 0b100 is the only one ever cleared, when 0b1000 replaces it; for example an ASCII
             * string followed by a bytes object gives 0b101.
             */
            @CompilationFinal private int state_0_;
            /**
             * These four children are shared between specializations: whichever path first needs
             * one creates it, and later paths reuse the stored instance, because every store below
             * happens only while the field is still null.
             */
            @Child private CopyToByteArrayNode copyToByteArrayNode;
            @Child private SwitchEncodingNode switchEncodingNode;
            @Child private GetCodeRangeNode getCodeRangeNode;
            @Child private PythonObjectFactory factory;
            /**
             * Set only once the PString specialization is installed; it carries the storage for
             * the inlined cast node.
             */
            @Child private Struct1Data struct1_cache;
            /**
             * Holds at most one cached buffer library; it is reset to null when the node switches
             * to the uncached library, and is also reached through STRUCT2_CACHE_UPDATER.
             */
            @Child @UnsafeAccessedField private Struct2Data struct2_cache;
            /**
             * Created only when the fallback specialization is installed, and used by fallback to
             * raise an error.
             */
            @Child private PRaiseNode fallback0_raiseNode_;

            private ConstructStructNodeGen() {
            }

            /**
             * Tries specializations in a fixed order: ASCII TruffleString, PString, cached PBytes,
             * uncached PBytes, then fallback. The frame is not used by any of them, and this
             * method mirrors execute(Object, Object) below.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        CopyToByteArrayNode copyToByteArrayNode__ = this.copyToByteArrayNode;
                        if (copyToByteArrayNode__ != null) {
                            SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode;
                            if (switchEncodingNode__ != null) {
                                GetCodeRangeNode getCodeRangeNode__ = this.getCodeRangeNode;
                                if (getCodeRangeNode__ != null) {
                                    PythonObjectFactory factory_ = this.factory;
                                    // isAscii is part of the guard and is checked on every call,
                                    // so a non-ASCII TruffleString skips this branch and reaches
                                    // fallback if that bit is set, or respecializes otherwise.
                                    if (factory_ != null && PythonUtils.isAscii(arg1Value_, getCodeRangeNode__)) {
                                        Node inliningTarget__ = this;
                                        return struct(arg0Value, arg1Value_, inliningTarget__, copyToByteArrayNode__, switchEncodingNode__, getCodeRangeNode__, factory_);
                                    }
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof PString) {
                        PString arg1Value_1 = (PString) arg1Value;
                        Struct1Data s1_ = this.struct1_cache;
                        if (s1_ != null) {
                            CopyToByteArrayNode copyToByteArrayNode__1 = this.copyToByteArrayNode;
                            if (copyToByteArrayNode__1 != null) {
                                SwitchEncodingNode switchEncodingNode__1 = this.switchEncodingNode;
                                if (switchEncodingNode__1 != null) {
                                    GetCodeRangeNode getCodeRangeNode__1 = this.getCodeRangeNode;
                                    if (getCodeRangeNode__1 != null) {
                                        PythonObjectFactory factory_1 = this.factory;
                                        if (factory_1 != null) {
                                            // The inlining target is the Struct1Data, because that
                                            // is where the inlined cast node's state and
                                            // references are stored.
                                            Node inliningTarget__1 = s1_;
                                            return struct(arg0Value, arg1Value_1, inliningTarget__1, INLINED_STRUCT1_CAST_TO_TRUFFLE_STRING_NODE_, copyToByteArrayNode__1, switchEncodingNode__1, getCodeRangeNode__1,
                                                            factory_1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The combined mask 0b1100 tests for PBytes once on behalf of both byte
                    // specializations before checking which one is active.
                    if ((state_0 & 0b1100) != 0 && arg1Value instanceof PBytes) {
                        PBytes arg1Value_2 = (PBytes) arg1Value;
                        if ((state_0 & 0b100) != 0) {
                            Struct2Data s2_ = this.struct2_cache;
                            if (s2_ != null) {
                                PythonObjectFactory factory_2 = this.factory;
                                if (factory_2 != null) {
                                    // The cached library is only valid for receivers it accepts; a
                                    // PBytes it does not accept falls through to the uncached
                                    // check or to respecialization.
                                    if ((s2_.bufferLib_.accepts(arg1Value_2))) {
                                        Node inliningTarget__2 = this;
                                        return struct(arg0Value, arg1Value_2, inliningTarget__2, s2_.bufferLib_, factory_2);
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0) {
                            PythonObjectFactory factory_2 = this.factory;
                            if (factory_2 != null) {
                                // The uncached path runs behind a TruffleBoundary, so the uncached
                                // library lookup and calls stay out of partially evaluated code.
                                return struct3Boundary(state_0, arg0Value, arg1Value_2, factory_2);
                            }
                        }
                    }
                    if ((state_0 & 0b10000) != 0) {
                        GetCodeRangeNode getCodeRangeNode__2 = this.getCodeRangeNode;
                        if (getCodeRangeNode__2 != null) {
                            PRaiseNode raiseNode__ = this.fallback0_raiseNode_;
                            if (raiseNode__ != null) {
                                // The fallback guard is re-evaluated on every call and excludes
                                // PBytes, PString and ASCII TruffleStrings, so those values always
                                // go to their own specializations.
                                if (!PGuards.isPBytes(arg1Value) && !PGuards.isPString(arg1Value) && !isAsciiTruffleString(arg1Value, getCodeRangeNode__2)) {
                                    return fallback(arg0Value, arg1Value, getCodeRangeNode__2, raiseNode__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Marks this node as the encapsulating node while the uncached library runs, so work
             * done without an adopted node is attributed to this location; the previous value is
             * restored in finally even when struct throws.
             */
            @TruffleBoundary
            private Object struct3Boundary(int state_0, Object arg0Value, PBytes arg1Value_, PythonObjectFactory factory_2) {
                Node prev_ = EncapsulatingNodeReference.getCurrent().set(this);
                try {
                    Node inliningTarget__2 = this;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg1Value_);
                    return struct(arg0Value, arg1Value_, inliningTarget__2, bufferLib__, factory_2);
                } finally {
                    EncapsulatingNodeReference.getCurrent().set(prev_);
                }
            }

            /**
             * Frame-less entry point returning PStruct, used by the builtin nodes above through
             * the ConstructStructNode they hold; its dispatch must be kept identical to
             * execute(VirtualFrame, Object, Object).
             */
            @Override
            public PStruct execute(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        CopyToByteArrayNode copyToByteArrayNode__ = this.copyToByteArrayNode;
                        if (copyToByteArrayNode__ != null) {
                            SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode;
                            if (switchEncodingNode__ != null) {
                                GetCodeRangeNode getCodeRangeNode__ = this.getCodeRangeNode;
                                if (getCodeRangeNode__ != null) {
                                    PythonObjectFactory factory_ = this.factory;
                                    if (factory_ != null && PythonUtils.isAscii(arg1Value_, getCodeRangeNode__)) {
                                        Node inliningTarget__ = this;
                                        return struct(arg0Value, arg1Value_, inliningTarget__, copyToByteArrayNode__, switchEncodingNode__, getCodeRangeNode__, factory_);
                                    }
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof PString) {
                        PString arg1Value_1 = (PString) arg1Value;
                        Struct1Data s1_ = this.struct1_cache;
                        if (s1_ != null) {
                            CopyToByteArrayNode copyToByteArrayNode__1 = this.copyToByteArrayNode;
                            if (copyToByteArrayNode__1 != null) {
                                SwitchEncodingNode switchEncodingNode__1 = this.switchEncodingNode;
                                if (switchEncodingNode__1 != null) {
                                    GetCodeRangeNode getCodeRangeNode__1 = this.getCodeRangeNode;
                                    if (getCodeRangeNode__1 != null) {
                                        PythonObjectFactory factory_1 = this.factory;
                                        if (factory_1 != null) {
                                            Node inliningTarget__1 = s1_;
                                            return struct(arg0Value, arg1Value_1, inliningTarget__1, INLINED_STRUCT1_CAST_TO_TRUFFLE_STRING_NODE_, copyToByteArrayNode__1, switchEncodingNode__1, getCodeRangeNode__1,
                                                            factory_1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b1100) != 0 && arg1Value instanceof PBytes) {
                        PBytes arg1Value_2 = (PBytes) arg1Value;
                        if ((state_0 & 0b100) != 0) {
                            Struct2Data s2_ = this.struct2_cache;
                            if (s2_ != null) {
                                PythonObjectFactory factory_2 = this.factory;
                                if (factory_2 != null) {
                                    if ((s2_.bufferLib_.accepts(arg1Value_2))) {
                                        Node inliningTarget__2 = this;
                                        return struct(arg0Value, arg1Value_2, inliningTarget__2, s2_.bufferLib_, factory_2);
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0) {
                            PythonObjectFactory factory_2 = this.factory;
                            if (factory_2 != null) {
                                return struct3Boundary0(state_0, arg0Value, arg1Value_2, factory_2);
                            }
                        }
                    }
                    if ((state_0 & 0b10000) != 0) {
                        GetCodeRangeNode getCodeRangeNode__2 = this.getCodeRangeNode;
                        if (getCodeRangeNode__2 != null) {
                            PRaiseNode raiseNode__ = this.fallback0_raiseNode_;
                            if (raiseNode__ != null) {
                                if (!PGuards.isPBytes(arg1Value) && !PGuards.isPString(arg1Value) && !isAsciiTruffleString(arg1Value, getCodeRangeNode__2)) {
                                    return fallback(arg0Value, arg1Value, getCodeRangeNode__2, raiseNode__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Same as struct3Boundary, except that it returns PStruct to match the frame-less
             * execute.
             */
            @TruffleBoundary
            private PStruct struct3Boundary0(int state_0, Object arg0Value, PBytes arg1Value_, PythonObjectFactory factory_2) {
                Node prev_ = EncapsulatingNodeReference.getCurrent().set(this);
                try {
                    Node inliningTarget__2 = this;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg1Value_);
                    return struct(arg0Value, arg1Value_, inliningTarget__2, bufferLib__, factory_2);
                } finally {
                    EncapsulatingNodeReference.getCurrent().set(prev_);
                }
            }

            /**
             * Tries each specialization in the fast-path order and installs the first whose guard
             * holds. For example, a first call with a PString sets bit 0b10 and creates the shared
             * children unless another path already made them.
             */
            private PStruct executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    // The code-range node is obtained before the ASCII test because the guard
                    // itself needs it; if the string is not ASCII, a freshly created node is not
                    // stored here, and the fallback branch creates its own.
                    GetCodeRangeNode getCodeRangeNode_shared = this.getCodeRangeNode;
                    GetCodeRangeNode getCodeRangeNode__ = getCodeRangeNode_shared;
                    if (getCodeRangeNode__ == null) {
                        getCodeRangeNode__ = (GetCodeRangeNode) this.insert((GetCodeRangeNode.create()));
                        if (getCodeRangeNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if ((PythonUtils.isAscii(arg1Value_, getCodeRangeNode__))) {
                        inliningTarget__ = this;
                        CopyToByteArrayNode copyToByteArrayNode__shared = this.copyToByteArrayNode;
                        CopyToByteArrayNode copyToByteArrayNode__ = copyToByteArrayNode__shared;
                        if (copyToByteArrayNode__ == null) {
                            copyToByteArrayNode__ = (CopyToByteArrayNode) this.insert((CopyToByteArrayNode.create()));
                            if (copyToByteArrayNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Shared fields are written only while still null, so a child already
                        // installed by another specialization is kept; each store is fenced so the
                        // child is fully built before it becomes visible.
                        if (this.copyToByteArrayNode == null) {
                            VarHandle.storeStoreFence();
                            this.copyToByteArrayNode = copyToByteArrayNode__;
                        }
                        SwitchEncodingNode switchEncodingNode__shared = this.switchEncodingNode;
                        SwitchEncodingNode switchEncodingNode__ = switchEncodingNode__shared;
                        if (switchEncodingNode__ == null) {
                            switchEncodingNode__ = (SwitchEncodingNode) this.insert((SwitchEncodingNode.create()));
                            if (switchEncodingNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.switchEncodingNode == null) {
                            VarHandle.storeStoreFence();
                            this.switchEncodingNode = switchEncodingNode__;
                        }
                        if (this.getCodeRangeNode == null) {
                            VarHandle.storeStoreFence();
                            this.getCodeRangeNode = getCodeRangeNode__;
                        }
                        PythonObjectFactory factory__shared = this.factory;
                        PythonObjectFactory factory_ = factory__shared;
                        if (factory_ == null) {
                            factory_ = (PythonObjectFactory) this.insert((PythonObjectFactory.create()));
                            if (factory_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory == null) {
                            VarHandle.storeStoreFence();
                            this.factory = factory_;
                        }
                        // The bit is raised only after all four shared children are stored,
                        // matching the null checks on the fast path.
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return struct(arg0Value, arg1Value_, inliningTarget__, copyToByteArrayNode__, switchEncodingNode__, getCodeRangeNode__, factory_);
                    }
                }
                Node inliningTarget__1 = null;
                if (arg1Value instanceof PString) {
                    PString arg1Value_1 = (PString) arg1Value;
                    // A new Struct1Data is inserted on each run of this path; it owns the storage
                    // of the inlined cast node, which is why it becomes the inlining target.
                    Struct1Data s1_ = ((Struct1Data) this.insert(new Struct1Data()));
                    inliningTarget__1 = s1_;
                    CopyToByteArrayNode copyToByteArrayNode__1_shared = this.copyToByteArrayNode;
                    CopyToByteArrayNode copyToByteArrayNode__1 = copyToByteArrayNode__1_shared;
                    if (copyToByteArrayNode__1 == null) {
                        // Shared children first created on the PString path are adopted by s1_
                        // rather than by this node, although they are stored in this node's shared
                        // fields.
                        copyToByteArrayNode__1 = (CopyToByteArrayNode) s1_.insert((CopyToByteArrayNode.create()));
                        if (copyToByteArrayNode__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.copyToByteArrayNode == null) {
                        this.copyToByteArrayNode = copyToByteArrayNode__1;
                    }
                    SwitchEncodingNode switchEncodingNode__1_shared = this.switchEncodingNode;
                    SwitchEncodingNode switchEncodingNode__1 = switchEncodingNode__1_shared;
                    if (switchEncodingNode__1 == null) {
                        switchEncodingNode__1 = (SwitchEncodingNode) s1_.insert((SwitchEncodingNode.create()));
                        if (switchEncodingNode__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.switchEncodingNode == null) {
                        this.switchEncodingNode = switchEncodingNode__1;
                    }
                    GetCodeRangeNode getCodeRangeNode__1_shared = this.getCodeRangeNode;
                    GetCodeRangeNode getCodeRangeNode__1 = getCodeRangeNode__1_shared;
                    if (getCodeRangeNode__1 == null) {
                        getCodeRangeNode__1 = (GetCodeRangeNode) s1_.insert((GetCodeRangeNode.create()));
                        if (getCodeRangeNode__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.getCodeRangeNode == null) {
                        this.getCodeRangeNode = getCodeRangeNode__1;
                    }
                    PythonObjectFactory factory_1_shared = this.factory;
                    PythonObjectFactory factory_1 = factory_1_shared;
                    if (factory_1 == null) {
                        factory_1 = (PythonObjectFactory) s1_.insert((PythonObjectFactory.create()));
                        if (factory_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory == null) {
                        this.factory = factory_1;
                    }
                    // A single fence orders all preceding stores, including the shared-field
                    // writes above, before struct1_cache is published and bit 0b10 is set.
                    VarHandle.storeStoreFence();
                    this.struct1_cache = s1_;
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return struct(arg0Value, arg1Value_1, inliningTarget__1, INLINED_STRUCT1_CAST_TO_TRUFFLE_STRING_NODE_, copyToByteArrayNode__1, switchEncodingNode__1, getCodeRangeNode__1, factory_1);
                }
                if (arg1Value instanceof PBytes) {
                    PBytes arg1Value_2 = (PBytes) arg1Value;
                    Node inliningTarget__2 = null;
                    // The cached-library attempt is made only while the uncached bit is clear;
                    // once 0b1000 is set, every PBytes goes straight to the uncached library.
                    if ((state_0 & 0b1000) == 0) {
                        while (true) {
                            int count2_ = 0;
                            // The current entry is read with volatile semantics and remembered as
                            // s2_original, which is the expected value for the compareAndSet
                            // below.
                            Struct2Data s2_ = STRUCT2_CACHE_UPDATER.getVolatile(this);
                            Struct2Data s2_original = s2_;
                            if (s2_ != null) {
                                PythonObjectFactory factory_2 = this.factory;
                                // An existing entry is reused only if the factory child exists and
                                // its library accepts this receiver; otherwise it counts as a
                                // miss.
                                if (factory_2 != null && s2_.bufferLib_.accepts(arg1Value_2)) {
                                    inliningTarget__2 = this;
                                } else {
                                    count2_++;
                                    s2_ = null;
                                }
                            }
                            // The limit is one entry: a new one is made only when the slot is
                            // empty. For example, the first PBytes finds null, so count2_ stays 0
                            // and an entry is created; a later receiver the library rejects gives
                            // count2_ = 1, so no entry is made and the code moves on to the
                            // uncached library.
                            if (s2_ == null && count2_ < (1)) {
                                s2_ = (Struct2Data) this.insert(new Struct2Data());
                                inliningTarget__2 = this;
                                // The library is created for this specific receiver and adopted by
                                // s2_, so it belongs to the cache entry rather than directly to
                                // this node.
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s2_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg1Value_2)));
                                Objects.requireNonNull(bufferLib__,
                                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.bufferLib_ = bufferLib__;
                                PythonObjectFactory factory_2_shared = this.factory;
                                PythonObjectFactory factory_2 = factory_2_shared;
                                if (factory_2 == null) {
                                    factory_2 = (PythonObjectFactory) s2_.insert((PythonObjectFactory.create()));
                                    if (factory_2 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.factory == null) {
                                    this.factory = factory_2;
                                }
                                // Fails if another thread changed struct2_cache since it was read;
                                // the loop then re-reads the slot and either reuses the other
                                // thread's entry or tries again.
                                if (!STRUCT2_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                    continue;
                                }
                                // The cached-bytes bit is raised only after the entry has been
                                // published successfully.
                                state_0 = state_0 | 0b100;
                                state_0_ = state_0;
                            }
                            if (s2_ != null) {
                                // this.factory is re-read here because the branch above may have
                                // just stored it when it was null.
                                return struct(arg0Value, arg1Value_2, inliningTarget__2, s2_.bufferLib_, this.factory);
                            }
                            break;
                        }
                    }
                    // cached library does not accept this buffer: switch to the uncached library
                    PythonBufferAccessLibrary bufferLib__ = null;
                    // From here the uncached library is used, with this node set as the
                    // encapsulating node for the duration of the call and restored in finally.
                    Node inliningTarget__21 = null;
                    Node prev_ = EncapsulatingNodeReference.getCurrent().set(this);
                    try {
                        inliningTarget__21 = this;
                        bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg1Value_2);
                        PythonObjectFactory factory_2_shared = this.factory;
                        PythonObjectFactory factory_2 = factory_2_shared;
                        if (factory_2 == null) {
                            factory_2 = (PythonObjectFactory) this.insert((PythonObjectFactory.create()));
                            if (factory_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.factory == null) {
                            VarHandle.storeStoreFence();
                            this.factory = factory_2;
                        }
                        // Drops the cached entry and, with mask 0xfffffffb, clears bit 0b100 while
                        // setting 0b1000; for example state 0b101 becomes 0b1001, so the
                        // cached-bytes branch is never tried again.
                        this.struct2_cache = null;
                        state_0 = (state_0 & 0xfffffffb) | 0b1000;
                        state_0_ = state_0;
                        return struct(arg0Value, arg1Value_2, inliningTarget__21, bufferLib__, factory_2);
                    } finally {
                        EncapsulatingNodeReference.getCurrent().set(prev_);
                    }
                }
                // Fallback covers every value that is neither PBytes nor PString and for which
                // isAsciiTruffleString reports false, which includes non-ASCII TruffleStrings and
                // objects of unrelated types.
                if (!PGuards.isPBytes(arg1Value) && !PGuards.isPString(arg1Value)) {
                    GetCodeRangeNode getCodeRangeNode__2_shared = this.getCodeRangeNode;
                    GetCodeRangeNode getCodeRangeNode__2 = getCodeRangeNode__2_shared;
                    if (getCodeRangeNode__2 == null) {
                        getCodeRangeNode__2 = (GetCodeRangeNode) this.insert((GetCodeRangeNode.create()));
                        if (getCodeRangeNode__2 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (!(isAsciiTruffleString(arg1Value, getCodeRangeNode__2))) {
                        if (this.getCodeRangeNode == null) {
                            VarHandle.storeStoreFence();
                            this.getCodeRangeNode = getCodeRangeNode__2;
                        }
                        // The raise node is created and fenced before the fallback bit is set, so
                        // the fast path sees it whenever the bit is visible.
                        PRaiseNode raiseNode__ = (PRaiseNode) this.insert((PRaiseNode.create()));
                        Objects.requireNonNull(raiseNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.fallback0_raiseNode_ = raiseNode__;
                        state_0 = state_0 | 0b10000;
                        state_0_ = state_0;
                        return fallback(arg0Value, arg1Value, getCodeRangeNode__2, raiseNode__);
                    }
                }
                // Thrown only if every branch above rejected the value.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            @GeneratedBy(StructModuleBuiltins.ConstructStructNode.class)
            @DenyReplace
            private static final class Struct1Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int struct1_state_0_;
                @Child @UnsafeAccessedField private Node struct1_castToTruffleStringNode__field1_;
                @Child @UnsafeAccessedField private Node struct1_castToTruffleStringNode__field2_;
                @Child @UnsafeAccessedField private Node struct1_castToTruffleStringNode__field3_;

                Struct1Data() {
                }

                /**
                 * Returns a lookup created inside Struct1Data, giving the InlineSupport handles
                 * access to its private fields.
                 */
                @SuppressWarnings("static-method")
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            @GeneratedBy(StructModuleBuiltins.ConstructStructNode.class)
            @DenyReplace
            private static final class Struct2Data extends Node implements SpecializationDataNode {

                @Child PythonBufferAccessLibrary bufferLib_;

                Struct2Data() {
                }

            }
        }
    }

    /**
     * Offers only an inline factory: GetStructNode has no standalone node class here and always
     * runs on storage provided by a host node.
     */
    @GeneratedBy(StructModuleBuiltins.GetStructNode.class)
    static final class GetStructNodeGen {

        /**
         * The host must supply 3 state bits and two Node reference fields; every host above passes
         * bits 1 to 3 of its state_0_ together with its getStructNode__field1_ and
         * getStructNode__field2_ slots.
         */
        @NeverDefault
        public static GetStructNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only field handles, not data; marked UnadoptableNode because a single static
         * instance serves many host nodes, each identified by the node passed as the first
         * argument.
         */
        @GeneratedBy(StructModuleBuiltins.GetStructNode.class)
        @DenyReplace
        private static final class Inlined extends GetStructNode implements UnadoptableNode {

            /**
             * Bits in the host's storage: 0b1 for the cached string entry, 0b10 for generic
             * lookup, 0b100 for the cached bytes entry.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CachedStringData> cachedString_cache;
            private final InlineSupport.ReferenceField<CachedBytesData> cachedBytes_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetStructNode.class);
                // Index 0 is the state field, limited to 3 bits, and indices 1 and 2 are the
                // reference fields, typed as the string and bytes entry classes.
                state_0_ = target.getState(0, 3);
                cachedString_cache = (InlineSupport.ReferenceField<CachedStringData>) target.getReference(1, CachedStringData.class);
                cachedBytes_cache = (InlineSupport.ReferenceField<CachedBytesData>) target.getReference(2, CachedBytesData.class);
            }

            /**
             * The first argument is the host node whose fields hold this node's state, followed by
             * the module, the format object and the ConstructStructNode used to build a struct on
             * a cache miss.
             */
            @Override
            PStruct execute(Node arg0Value, PythonModule arg0Value1, Object arg1Value, ConstructStructNode arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        CachedStringData s0_ = (CachedStringData) cachedString_cache.get(arg0Value);
                        if (s0_ != null) {
                            // The assertion checks that isSingleContext() keeps returning the same
                            // value, because the guard relies on it not changing once an entry
                            // exists.
                            assert DSLSupport.assertIdempotence(isSingleContext());
                            // A string hit needs the format to equal the cached format under the
                            // cached EqualNode and the cached struct to still be reachable; if it
                            // has been collected, the call respecializes.
                            if ((eq(arg1Value_, s0_.cachedFormat_, s0_.eqNode_))) {
                                PStruct cachedStruct__ = s0_.weakCachedStructGen__.get();
                                if (cachedStruct__ != null) {
                                    return doCachedString(arg0Value1, arg1Value_, arg2Value, s0_.cachedFormat_, s0_.eqNode_, cachedStruct__);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 && arg1Value instanceof PBytes) {
                        PBytes arg1Value_1 = (PBytes) arg1Value;
                        CachedBytesData s1_ = (CachedBytesData) cachedBytes_cache.get(arg0Value);
                        if (s1_ != null) {
                            if ((s1_.bufferLib_.accepts(arg1Value_1))) {
                                assert DSLSupport.assertIdempotence(isSingleContext());
                                // A bytes hit copies the receiver's bytes on every call and
                                // compares them with the cached copy, so a different PBytes
                                // holding the same bytes also hits.
                                if ((Arrays.equals(s1_.bufferLib_.getCopiedByteArray(arg1Value_1), s1_.cachedFormat_))) {
                                    PStruct cachedStruct__1 = s1_.weakCachedStructGen__.get();
                                    if (cachedStruct__1 != null) {
                                        return doCachedBytes(arg0Value1, arg1Value_1, arg2Value, s1_.bufferLib_, s1_.cachedFormat_, cachedStruct__1);
                                    }
                                }
                            }
                        }
                    }
                    // Once the generic bit is set it accepts any format, including types that
                    // neither cache handles.
                    if ((state_0 & 0b10) != 0) {
                        return doGeneric(arg0Value1, arg1Value, arg2Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg0Value1, arg1Value, arg2Value);
            }

            /**
             * Caching is attempted only while the generic bit is clear; once it is set, every call
             * goes straight to doGeneric.
             */
            private PStruct executeAndSpecialize(Node inliningTarget, PythonModule module, Object format, ConstructStructNode constructStructNode) {
                int state_0 = state_0_.get(inliningTarget);
                PStruct cachedStruct__ = null;
                if ((state_0 & 0b10) == 0) {
                    if (format instanceof TruffleString) {
                        while (true) {
                            int count0_ = 0;
                            CachedStringData s0_ = (CachedStringData) cachedString_cache.getVolatile(inliningTarget);
                            CachedStringData s0_original = s0_;
                            if (s0_ != null) {
                                assert DSLSupport.assertIdempotence(isSingleContext());
                                if ((eq((TruffleString) format, s0_.cachedFormat_, s0_.eqNode_))) {
                                    cachedStruct__ = s0_.weakCachedStructGen__.get();
                                    if (cachedStruct__ == null) {
                                        count0_++;
                                        s0_ = null;
                                    }
                                } else {
                                    count0_++;
                                    s0_ = null;
                                }
                            }
                            // A new entry is made only when no entry exists and the context is
                            // single. For example, a first call with one format finds null and
                            // caches it; a later call with a different format gives count0_ = 1,
                            // so no entry is made and the call falls through to the generic path.
                            if (s0_ == null && count0_ < (1) && isSingleContext()) {
                                TruffleString cachedFormat__ = (TruffleString) format;
                                TruffleString.EqualNode eqNode__ = (TruffleString.EqualNode) inliningTarget.insert((TruffleString.EqualNode.create()));
                                if ((eq((TruffleString) format, cachedFormat__, eqNode__))) {
                                    // getStructInternal builds the struct for this format, and the
                                    // cache holds it only through a TruffleWeakReference, so the
                                    // cache does not keep it alive; if get() already returns null,
                                    // no entry is made and the call falls through to the generic
                                    // path.
                                    TruffleWeakReference<PStruct> weakCachedStructGen___ = new TruffleWeakReference<>((getStructInternal(module, (TruffleString) format, constructStructNode)));
                                    cachedStruct__ = weakCachedStructGen___.get();
                                    if (cachedStruct__ != null) {
                                        s0_ = (CachedStringData) inliningTarget.insert(new CachedStringData());
                                        s0_.weakCachedStructGen__ = weakCachedStructGen___;
                                        s0_.cachedFormat_ = cachedFormat__;
                                        // The EqualNode first inserted under the host is
                                        // re-adopted by the new entry, so it lives in the entry's
                                        // subtree alongside the cached format.
                                        Objects.requireNonNull((TruffleString.EqualNode) s0_.insert((eqNode__)),
                                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s0_.eqNode_ = eqNode__;
                                        // Publishes the entry only if the slot still holds the
                                        // value read at loop start; on failure the loop re-reads
                                        // the slot and may reuse the entry another thread
                                        // installed.
                                        if (!cachedString_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                            continue;
                                        }
                                        state_0 = state_0 | 0b1;
                                        state_0_.set(inliningTarget, state_0);
                                    }
                                }
                            }
                            // Reached either on a hit against an existing entry or after
                            // installing a new one, in both cases with the strong reference held
                            // in cachedStruct__.
                            if (s0_ != null) {
                                return doCachedString(module, (TruffleString) format, constructStructNode, s0_.cachedFormat_, s0_.eqNode_, cachedStruct__);
                            }
                            break;
                        }
                    }
                }
                PStruct cachedStruct__1 = null;
                if ((state_0 & 0b10) == 0) {
                    if (format instanceof PBytes) {
                        while (true) {
                            int count1_ = 0;
                            CachedBytesData s1_ = (CachedBytesData) cachedBytes_cache.getVolatile(inliningTarget);
                            CachedBytesData s1_original = s1_;
                            if (s1_ != null) {
                                // An entry whose library does not accept this receiver counts as a
                                // miss, just as a byte mismatch or a collected struct does.
                                if ((s1_.bufferLib_.accepts((PBytes) format))) {
                                    assert DSLSupport.assertIdempotence(isSingleContext());
                                    if ((Arrays.equals(s1_.bufferLib_.getCopiedByteArray((PBytes) format), s1_.cachedFormat_))) {
                                        cachedStruct__1 = s1_.weakCachedStructGen__.get();
                                        if (cachedStruct__1 == null) {
                                            count1_++;
                                            s1_ = null;
                                        }
                                    } else {
                                        count1_++;
                                        s1_ = null;
                                    }
                                } else {
                                    count1_++;
                                    s1_ = null;
                                }
                            }
                            if (s1_ == null && count1_ < (1) && isSingleContext()) {
                                // The library is created for this receiver and the format bytes
                                // are copied once to form the cache key, so later changes to the
                                // cached array's source do not affect the key.
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) inliningTarget.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create((PBytes) format)));
                                byte[] cachedFormat__1 = bufferLib__.getCopiedByteArray((PBytes) format);
                                if ((Arrays.equals(bufferLib__.getCopiedByteArray((PBytes) format), cachedFormat__1))) {
                                    TruffleWeakReference<PStruct> weakCachedStructGen___1 = new TruffleWeakReference<>((getStructInternal(module, (PBytes) format, constructStructNode)));
                                    cachedStruct__1 = weakCachedStructGen___1.get();
                                    if (cachedStruct__1 != null) {
                                        s1_ = (CachedBytesData) inliningTarget.insert(new CachedBytesData());
                                        s1_.weakCachedStructGen__ = weakCachedStructGen___1;
                                        Objects.requireNonNull((PythonBufferAccessLibrary) s1_.insert((bufferLib__)),
                                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s1_.bufferLib_ = bufferLib__;
                                        s1_.cachedFormat_ = cachedFormat__1;
                                        // Same compareAndSet retry as for strings: the bit is
                                        // raised only after the entry is published.
                                        if (!cachedBytes_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                                            continue;
                                        }
                                        state_0 = state_0 | 0b100;
                                        state_0_.set(inliningTarget, state_0);
                                    }
                                }
                            }
                            if (s1_ != null) {
                                return doCachedBytes(module, ((PBytes) format), constructStructNode, s1_.bufferLib_, s1_.cachedFormat_, cachedStruct__1);
                            }
                            break;
                        }
                    }
                }
                // no cached entry fits: drop the caches and use the generic lookup from now on
                cachedString_cache.set(inliningTarget, null);
                cachedBytes_cache.set(inliningTarget, null);
                // Mask 0xfffffffa clears bits 0 and 2 and sets bit 1; for example 0b101 becomes
                // 0b010, and from then on both cached branches in execute and executeAndSpecialize
                // are skipped.
                state_0 = (state_0 & 0xfffffffa) | 0b10;
                state_0_.set(inliningTarget, state_0);
                return doGeneric(module, format, constructStructNode);
            }

        }

        @GeneratedBy(StructModuleBuiltins.GetStructNode.class)
        @DenyReplace
        private static final class CachedStringData extends Node implements SpecializationDataNode {

            @CompilationFinal TruffleWeakReference<PStruct> weakCachedStructGen__;
            @CompilationFinal TruffleString cachedFormat_;
            @Child TruffleString.EqualNode eqNode_;

            CachedStringData() {
            }

        }

        /**
         * One cached bytes entry: dimensions = 1 lets compiled code treat the elements of the byte
         * array as constants as well, and the library is the one created for the receiver that
         * made the entry.
         */
        @GeneratedBy(StructModuleBuiltins.GetStructNode.class)
        @DenyReplace
        private static final class CachedBytesData extends Node implements SpecializationDataNode {

            @CompilationFinal TruffleWeakReference<PStruct> weakCachedStructGen__;
            @Child PythonBufferAccessLibrary bufferLib_;
            @CompilationFinal(dimensions = 1) byte[] cachedFormat_;

            CachedBytesData() {
            }

        }

    }
}
