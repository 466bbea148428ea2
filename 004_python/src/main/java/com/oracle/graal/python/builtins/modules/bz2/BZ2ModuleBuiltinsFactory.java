/*
 * Supplies the node factories for the two `_bz2` constructors and the node classes that run them.
 * getFactories gives the module one singleton factory per builtin, and each factory's createNode
 * builds a node from an array of argument readers. On every execute the node evaluates its two
 * argument readers. It then takes a fast path when bit 0 of its state is set and its
 * PythonObjectFactory child exists; otherwise it drops to the interpreter, creates and adopts that
 * child, sets the bit and calls doNew. The compressor and decompressor halves follow the same
 * steps and differ only in node and result types.
 */
package com.oracle.graal.python.builtins.modules.bz2;

import com.oracle.graal.python.builtins.modules.bz2.BZ2ModuleBuiltins.BZ2CompressorNode;
import com.oracle.graal.python.builtins.modules.bz2.BZ2ModuleBuiltins.BZ2DecompressorNode;
import com.oracle.graal.python.builtins.modules.bz2.BZ2Object.BZ2Compressor;
import com.oracle.graal.python.builtins.modules.bz2.BZ2Object.BZ2Decompressor;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(BZ2ModuleBuiltins.class)
public final class BZ2ModuleBuiltinsFactory {

    /**
     * List.of yields an unmodifiable list; its order, compressor then decompressor, is the order
     * BZ2ModuleBuiltins.getNodeFactories hands back.
     */
    public static java.util.List<com.oracle.truffle.api.dsl.NodeFactory<? extends com.oracle.graal.python.nodes.function.PythonBuiltinNode>> getFactories() {
        return java.util.List.of(
                        BZ2CompressorNodeFactory.getInstance(),
                        BZ2DecompressorNodeFactory.getInstance());
    }

    /**
     * The private constructor limits this factory to the single INSTANCE returned by getInstance.
     */
    @GeneratedBy(BZ2CompressorNode.class)
    public static final class BZ2CompressorNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<BZ2CompressorNode> {

        private BZ2CompressorNodeFactory() {
        }

        @Override
        public Class<BZ2CompressorNode> getNodeClass() {
            return BZ2CompressorNode.class;
        }

        /**
         * Two ReadArgumentNode children, matching arguments0_ and arguments1_, which execute
         * evaluates in that order to supply doNew's cls and arg.
         */
        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return java.util.List.of(com.oracle.graal.python.nodes.argument.ReadArgumentNode.class, com.oracle.graal.python.nodes.argument.ReadArgumentNode.class);
        }

        /**
         * Only one construction form exists: a single ReadArgumentNode array.
         */
        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return java.util.List.of(
                            java.util.List.of(com.oracle.graal.python.nodes.argument.ReadArgumentNode[].class));
        }

        /**
         * Exactly one argument is allowed, and it must be a ReadArgumentNode array or null. For
         * example, createNode(readers) with a two-element array builds a node, while createNode(a,
         * b) throws IllegalArgumentException. A null argument passes the instanceof test and
         * reaches the constructor, which then leaves both children null.
         */
        @Override
        public BZ2CompressorNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof com.oracle.graal.python.nodes.argument.ReadArgumentNode[])) {
                return create((com.oracle.graal.python.nodes.argument.ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<BZ2CompressorNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Each call builds a fresh node and never returns null, which is what NeverDefault
         * declares.
         */
        @NeverDefault
        public static BZ2CompressorNode create(com.oracle.graal.python.nodes.argument.ReadArgumentNode[] arguments) {
            return new BZ2CompressorNodeFactory.BZ2CompressorNodeGen(arguments);
        }

        private static final BZ2CompressorNodeFactory INSTANCE = new BZ2CompressorNodeFactory();

        @GeneratedBy(BZ2CompressorNode.class)
        public static final class BZ2CompressorNodeGen extends BZ2CompressorNode {

            /**
             * Bit 0 records that the doNew path is active. CompilationFinal lets compiled code
             * treat the value as a constant, so any change to it must follow
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Stays null until the first executeAndSpecialize call creates and inserts it.
             */
            @Child private PythonObjectFactory factory_;
            @Child private com.oracle.graal.python.nodes.argument.ReadArgumentNode arguments0_;
            @Child private com.oracle.graal.python.nodes.argument.ReadArgumentNode arguments1_;

            /**
             * Takes only the first two array elements. A shorter or null array leaves the missing
             * children null; for example, a one-element array sets arguments1_ to null.
             */
            private BZ2CompressorNodeGen(com.oracle.graal.python.nodes.argument.ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local, so the check below sees a single value for
                // this call.
                int state_0 = this.state_0_;
                // Both readers run before the state check, so each argument is evaluated exactly
                // once, whichever path is taken.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path requires both the active bit and a non-null factory child.
                if ((state_0 & 0b1) != 0 /* is-active doNew(Object, Object, PythonObjectFactory) */) {
                    PythonObjectFactory factory__ = this.factory_;
                    if (factory__ != null) {
                        return BZ2CompressorNode.doNew(arguments0Value_, arguments1Value_, factory__);
                    }
                }
                // Leaving compiled code here discards any code that assumed the old state, because
                // executeAndSpecialize is about to change it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Creates the factory and adopts it with insert so it becomes a child of this node.
             * The null check enforces the NeverDefault contract of the cache.
             */
            private BZ2Compressor executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                PythonObjectFactory factory__ = (PythonObjectFactory) this.insert(PythonObjectFactory.create());
                Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the stores made while building the factory before the store that
                // publishes it in factory_.
                VarHandle.storeStoreFence();
                this.factory_ = factory__;
                // Starting from 0, the state becomes 0 | 0b1 = 1, so every later execute takes the
                // fast path.
                state_0 = state_0 | 0b1 /* add-active doNew(Object, Object, PythonObjectFactory) */;
                this.state_0_ = state_0;
                return BZ2CompressorNode.doNew(arguments0Value, arguments1Value, factory__);
            }

        }

    }

    /**
     * Singleton factory for BZ2DecompressorNode; it is built and validated exactly like the
     * compressor factory above.
     */
    @GeneratedBy(BZ2DecompressorNode.class)
    public static final class BZ2DecompressorNodeFactory implements com.oracle.truffle.api.dsl.NodeFactory<BZ2DecompressorNode> {

        private BZ2DecompressorNodeFactory() {
        }

        @Override
        public Class<BZ2DecompressorNode> getNodeClass() {
            return BZ2DecompressorNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return java.util.List.of(com.oracle.graal.python.nodes.argument.ReadArgumentNode.class, com.oracle.graal.python.nodes.argument.ReadArgumentNode.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return java.util.List.of(
                            java.util.List.of(com.oracle.graal.python.nodes.argument.ReadArgumentNode[].class));
        }

        /**
         * Same rule as the compressor factory: one argument that is a ReadArgumentNode array or
         * null, otherwise IllegalArgumentException.
         */
        @Override
        public BZ2DecompressorNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof com.oracle.graal.python.nodes.argument.ReadArgumentNode[])) {
                return create((com.oracle.graal.python.nodes.argument.ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static com.oracle.truffle.api.dsl.NodeFactory<BZ2DecompressorNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static BZ2DecompressorNode create(com.oracle.graal.python.nodes.argument.ReadArgumentNode[] arguments) {
            return new BZ2DecompressorNodeFactory.BZ2DecompressorNodeGen(arguments);
        }

        private static final BZ2DecompressorNodeFactory INSTANCE = new BZ2DecompressorNodeFactory();

        /**
         * Node that runs BZ2DecompressorNode.doNew, caching one PythonObjectFactory after its
         * first call.
         */
        @GeneratedBy(BZ2DecompressorNode.class)
        public static final class BZ2DecompressorNodeGen extends BZ2DecompressorNode {

            /**
             * Bit 0 set means doNew is active and factory_ has been installed.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            @Child private PythonObjectFactory factory_;
            @Child private com.oracle.graal.python.nodes.argument.ReadArgumentNode arguments0_;
            @Child private com.oracle.graal.python.nodes.argument.ReadArgumentNode arguments1_;

            /**
             * As with the compressor node, a missing or short array leaves the corresponding
             * reader null.
             */
            private BZ2DecompressorNodeGen(com.oracle.graal.python.nodes.argument.ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // A set bit alone is not enough; factory__ must also be non-null before doNew is
                // called directly.
                if ((state_0 & 0b1) != 0 /* is-active doNew(Object, Object, PythonObjectFactory) */) {
                    PythonObjectFactory factory__ = this.factory_;
                    if (factory__ != null) {
                        return BZ2DecompressorNode.doNew(arguments0Value_, arguments1Value_, factory__);
                    }
                }
                // On the first call, or when the factory is absent, control returns to the
                // interpreter before the node's state is rewritten.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Builds and inserts the factory once, then returns a new decompressor for the class
             * read from the first argument.
             */
            private BZ2Decompressor executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                PythonObjectFactory factory__ = (PythonObjectFactory) this.insert(PythonObjectFactory.create());
                Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the factory's construction visible before its reference is stored in
                // factory_.
                VarHandle.storeStoreFence();
                this.factory_ = factory__;
                // The bit is set only after factory_ is assigned, so a set bit is always followed
                // by a stored factory.
                state_0 = state_0 | 0b1 /* add-active doNew(Object, Object, PythonObjectFactory) */;
                this.state_0_ = state_0;
                return BZ2DecompressorNode.doNew(arguments0Value, arguments1Value, factory__);
            }

        }

    }

}
