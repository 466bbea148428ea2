/*
 * Creates and specializes the Truffle nodes behind the Python builtins of the incremental
 * multibyte decoder: object creation, init, decode, getstate, setstate and reset. getFactories
 * hands out one singleton factory per builtin, and each factory's createNode accepts only an empty
 * argument list and returns a fresh node. Each node keeps an int state word whose bit 0 marks its
 * single specialization as active. The first call, or any call whose argument types don't match,
 * drops to the interpreter, creates and adopts any cached child nodes, sets the bit and runs the
 * builtin method. Inlined helper nodes keep their own state in higher bits of the same word and
 * keep their children in the node's reference fields.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteCodecUtil.DecodeErrorNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteCodecUtilFactory.DecodeErrorNodeGen;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderBuiltins.DecodeNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderBuiltins.GetStateNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderBuiltins.InitNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderBuiltins.NewNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderBuiltins.ResetNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.ToBytesNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetInternalObjectArrayNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.nodes.HiddenAttr.ReadNode;
import com.oracle.graal.python.nodes.HiddenAttr.WriteNode;
import com.oracle.graal.python.nodes.HiddenAttrFactory.ReadNodeGen;
import com.oracle.graal.python.nodes.HiddenAttrFactory.WriteNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PRaiseNodeGen.LazyNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString.EqualNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the six node factories; it has no instance members, so everything is reached through the
 * static getFactories method and the nested factory classes.
 */
@GeneratedBy(MultibyteIncrementalDecoderBuiltins.class)
public final class MultibyteIncrementalDecoderBuiltinsFactory {
    /**
     * Returns the factories in a fixed order (new, init, decode, getstate, setstate, reset) as an
     * immutable List.of list; each entry is the shared singleton of its factory, so repeated calls
     * hand out the same objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), InitNodeFactory.getInstance(), DecodeNodeFactory.getInstance(), GetStateNodeFactory.getInstance(), SetStateNodeFactory.getInstance(), ResetNodeFactory.getInstance());
    }

    /**
     * Factory for the node that builds a new decoder object; it is reachable only through
     * getInstance and creates nodes through create.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.NewNode.class)
    protected static final class NewNodeFactory implements NodeFactory<NewNode> {
        /**
         * The one shared instance; the private constructor below keeps any other instance from
         * being made.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();
    
        private NewNodeFactory() {
        }
    
        @Override
        public Class<NewNode> getNodeClass() {
            return NewNode.class;
        }
    
        /**
         * Two Node entries because the node is executed with two argument values besides the
         * frame, matching execute(frame, arg0, arg1) in NewNodeGen.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }
    
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, the only form createNode accepts.
            return List.of(List.of());
        }
    
        @Override
        public NewNode createNode(Object... arguments) {
            // Only an empty argument array is valid; for example createNode(someNode) has length 1
            // and ends in IllegalArgumentException instead of a node.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }
    
        protected static NodeFactory<NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }
    
        /**
         * Node for the constructor builtin: it lazily caches a TruffleString equality node and an
         * object factory, then delegates every call to NewNode.mbstreamreaderNew together with
         * three inlined helpers.
         */
        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.NewNode.class)
        protected static final class NewNodeGen extends NewNode {
            /**
             * Gives the inlined helpers atomic access to state_0_; bit 0 stays reserved for this
             * node's own specialization, and each helper gets a disjoint bit range through
             * subUpdater.
             */
            private static final StateField STATE_0_NewNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
    
            /**
             * The inlined string cast owns 8 state bits starting at bit 1 (bits 1 to 8) and the
             * three castToStringNode reference fields; widening this range would overlap the
             * getattr bits below.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, STATE_0_NewNode_UPDATER.subUpdater(1, 8), ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)));
    
            /**
             * The inlined attribute lookup owns bits 9 and 10 and the two getAttr reference
             * fields.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class, STATE_0_NewNode_UPDATER.subUpdater(9, 2), ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));
    
            /**
             * The inlined lazy raise node owns bit 11 and a single child slot, so the state word
             * uses bits 0 to 11 in all.
             */
            private static final Lazy INLINED_RAISE_NODE_ = LazyNodeGen.inline(InlineTarget.create(Lazy.class, STATE_0_NewNode_UPDATER.subUpdater(11, 1), ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));
    
            /**
             * Compiled code treats this word as a constant; it is changed only after
             * transferToInterpreterAndInvalidate, which throws away compiled code that relied on
             * the old value.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * These three slots belong to the inlined string cast and are read and written only
             * through the ReferenceField handles passed to it, never directly here.
             */
            @Child @UnsafeAccessedField private Node castToStringNode__field1_;
            @Child @UnsafeAccessedField private Node castToStringNode__field2_;
            @Child @UnsafeAccessedField private Node castToStringNode__field3_;
            /**
             * Child slots owned by the inlined attribute lookup, reached only through its
             * ReferenceField handles.
             */
            @Child @UnsafeAccessedField private Node getAttr__field1_;
            @Child @UnsafeAccessedField private Node getAttr__field2_;
            /**
             * Cached equality node; null until the first slow-path call stores it, which is why
             * the fast path checks it before use.
             */
            @Child private EqualNode isEqual_;
            /**
             * Cached object factory, set once on the slow path just like isEqual_.
             */
            @Child private PythonObjectFactory factory_;
            /**
             * Single child slot of the inlined raise node, reached through its ReferenceField
             * handle.
             */
            @Child @UnsafeAccessedField private Node raiseNode__field1_;
    
            private NewNodeGen() {
            }
    
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Reads the state once into a local so every check below sees the same value even
                // if another thread specializes meanwhile.
                int state_0 = state_0_;
                // The fast path requires the active bit and both cached nodes; a set bit with a
                // null cache can't happen through executeAndSpecialize, which stores the caches
                // before the bit, but the null checks keep this path from ever passing a null on.
                if ((state_0 & 0b1) != 0) {
                    EqualNode isEqual__ = this.isEqual_;
                    if (isEqual__ != null) {
                        PythonObjectFactory factory__ = this.factory_;
                        if (factory__ != null) {
                            // Passes this node as the inlining target because the inlined helpers
                            // locate their state bits and child fields relative to it.
                            return mbstreamreaderNew(frameValue, arg0Value, arg1Value, this, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_ATTR_, isEqual__, factory__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Leaves compiled code and invalidates it, so the specialization change below is
                // seen when the code is compiled again.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }
    
            /**
             * No argument checks happen here because the specialization accepts any two objects,
             * so unlike the other nodes this path never throws UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new equality node as a child of this node, so it becomes part
                // of the tree before being cached.
                EqualNode isEqual__ = (EqualNode) insert((EqualNode.create()));
    
                // Guards the rule that a cache initializer must not return null, the default value
                // for this cache field.
                Objects.requireNonNull(isEqual__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
    
                // The store-store fence publishes the fully built child before the field write, so
                // a thread that sees a non-null isEqual_ never sees a partly initialized node.
                VarHandle.storeStoreFence();
                this.isEqual_ = isEqual__;
                // Same create, adopt, check and fence steps as for the equality node, applied to
                // the object factory.
                PythonObjectFactory factory__ = (PythonObjectFactory) insert((PythonObjectFactory.create()));
    
                Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
    
                VarHandle.storeStoreFence();
                this.factory_ = factory__;
                // The active bit is set only after both caches are stored, so a fast path that
                // sees the bit also finds both fields filled.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // Runs the same static method as the fast path with the freshly created caches, so
                // the first call already returns a real result.
                return NewNode.mbstreamreaderNew(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_ATTR_, isEqual__, factory__, INLINED_RAISE_NODE_);
            }
        }
    
        /**
         * Returns a new, unspecialized node each time; it is never null.
         */
        @NeverDefault
        public static NewNode create() {
            return new NewNodeGen();
        }
    }

    /**
     * Factory for the init builtin node; this factory, its getInstance and its node class are
     * public.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<InitNode> {
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();
    
        private InitNodeFactory() {
        }
    
        @Override
        public Class<InitNode> getNodeClass() {
            return InitNode.class;
        }
    
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry: the node is executed with a single argument besides the frame.
            return List.of(Node.class);
        }
    
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }
    
        @Override
        public InitNode createNode(Object... arguments) {
            // Rejects any non-empty argument array, the same as the other factories.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }
    
        public static NodeFactory<InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }
    
        /**
         * Node for init; it has no cached children, so its state word holds only the active bit.
         */
        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.InitNode.class)
        public static final class InitNodeGen extends InitNode {
            /**
             * Holds only bit 0, which is why execute can test state_0 != 0 instead of masking.
             */
            @CompilationFinal private int state_0_;
    
            private InitNodeGen() {
            }
    
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Both the active bit and an argument of type MultibyteIncrementalDecoderObject
                // are needed; any other object goes to executeAndSpecialize, where it fails.
                if (state_0 != 0 /* is-active init(com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderObject) */) {
                    if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                        MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                        return init(arg0Value_);
                    }
                }
                // Drops to the interpreter and discards compiled code before the state can change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }
    
            /**
             * Returns PNone, the result type of init; setting the bit a second time on a later
             * call leaves the state unchanged.
             */
            private PNone executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                    MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                    state_0 = state_0 | 0b1 /* add-active init(com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderObject) */;
                    state_0_ = state_0;
                    return init(arg0Value_);
                }
                // Any other argument, for example a plain Python string, throws
                // UnsupportedSpecializationException carrying that argument.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    
        @NeverDefault
        public static InitNode create() {
            return new InitNodeGen();
        }
    }

    /**
     * Factory for the node behind the decode builtin; it takes three values besides the frame.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.DecodeNode.class)
    static final class DecodeNodeFactory implements NodeFactory<DecodeNode> {
        private static final DecodeNodeFactory DECODE_NODE_FACTORY_INSTANCE = new DecodeNodeFactory();
    
        private DecodeNodeFactory() {
        }
    
        @Override
        public Class<DecodeNode> getNodeClass() {
            return DecodeNode.class;
        }
    
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries match the decoder object, byte[] input and int argument that
            // DecodeNodeGen checks.
            return List.of(Node.class, Node.class, Node.class);
        }
    
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }
    
        @Override
        public DecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }
    
        static NodeFactory<DecodeNode> getInstance() {
            return DECODE_NODE_FACTORY_INSTANCE;
        }
    
        /**
         * Node for decode: caches one DecodeErrorNode and passes it, with an inlined lazy raise
         * node, to DecodeNode.decode.
         */
        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.DecodeNode.class)
        static final class DecodeNodeGen extends DecodeNode {
            private static final StateField STATE_0_DecodeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
    
            /**
             * The inlined raise node owns state bit 1 and one child slot; bit 0 is the decode
             * specialization bit.
             */
            private static final Lazy INLINED_RAISE_NODE_ = LazyNodeGen.inline(InlineTarget.create(Lazy.class, STATE_0_DecodeNode_UPDATER.subUpdater(1, 1), ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));
    
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Error-handling child, null until the first slow-path call creates it.
             */
            @Child private DecodeErrorNode decodeErrorNode_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;
    
            private DecodeNodeGen() {
            }
    
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active decode(com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderObject, byte[], int) */) {
                    if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                        MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                        if (arg1Value instanceof byte[]) {
                            byte[] arg1Value_ = (byte[]) arg1Value;
                            // Only Integer unboxes here; a boxed Long or Boolean in this slot is
                            // rejected, not widened.
                            if (arg2Value instanceof Integer) {
                                int arg2Value_ = (int) arg2Value;
                                DecodeErrorNode decodeErrorNode__ = this.decodeErrorNode_;
                                // A set bit alone isn't enough: the cached node must also be
                                // present before decode runs.
                                if (decodeErrorNode__ != null) {
                                    return decode(frameValue, arg0Value_, arg1Value_, arg2Value_, this, decodeErrorNode__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Any mismatch, including the very first call, leaves compiled code before the
                // state is rewritten.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }
    
            /**
             * Repeats the three type checks, then creates the cache and sets the bit;
             * inliningTarget__ stays null unless every check passes, and then it is never read.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                    MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                    if (arg1Value instanceof byte[]) {
                        byte[] arg1Value_ = (byte[]) arg1Value;
                        if (arg2Value instanceof Integer) {
                            int arg2Value_ = (int) arg2Value;
                            inliningTarget__ = this;
                            // insert adopts the new DecodeErrorNode into this node's tree before
                            // it is cached.
                            DecodeErrorNode decodeErrorNode__ = (DecodeErrorNode) insert((DecodeErrorNodeGen.create()));
    
                            Objects.requireNonNull(decodeErrorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
    
                            // Publishes the child fully built before another thread can read
                            // decodeErrorNode_.
                            VarHandle.storeStoreFence();
                            this.decodeErrorNode_ = decodeErrorNode__;
                            // The bit is set after the cache is stored, keeping the fast path's
                            // null check a formality.
                            state_0 = state_0 | 0b1 /* add-active decode(com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderObject, byte[], int) */;
                            state_0_ = state_0;
                            return decode(frameValue, arg0Value_, arg1Value_, arg2Value_, inliningTarget__, decodeErrorNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Thrown when any of the three types differs, with all three values attached for
                // the error message.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }
        }
    
        @NeverDefault
        public static DecodeNode create() {
            return new DecodeNodeGen();
        }
    }

    /**
     * Factory for the getstate builtin node, executed with just the decoder object.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.GetStateNode.class)
    static final class GetStateNodeFactory implements NodeFactory<GetStateNode> {
        private static final GetStateNodeFactory GET_STATE_NODE_FACTORY_INSTANCE = new GetStateNodeFactory();
    
        private GetStateNodeFactory() {
        }
    
        @Override
        public Class<GetStateNode> getNodeClass() {
            return GetStateNode.class;
        }
    
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry for the single decoder argument.
            return List.of(Node.class);
        }
    
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }
    
        @Override
        public GetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }
    
        static NodeFactory<GetStateNode> getInstance() {
            return GET_STATE_NODE_FACTORY_INSTANCE;
        }
    
        /**
         * Node for getstate: caches an object factory and passes it, with an inlined
         * hidden-attribute writer, to GetStateNode.getstate.
         */
        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.GetStateNode.class)
        static final class GetStateNodeGen extends GetStateNode {
            private static final StateField STATE_0_GetStateNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
    
            /**
             * The inlined hidden-attribute writer owns 3 state bits starting at bit 1 (bits 1 to
             * 3) and one child slot.
             */
            private static final WriteNode INLINED_WRITE_HIDDEN_ATTR_NODE_ = WriteNodeGen.inline(InlineTarget.create(WriteNode.class, STATE_0_GetStateNode_UPDATER.subUpdater(1, 3), ReferenceField.create(MethodHandles.lookup(), "writeHiddenAttrNode__field1_", Node.class)));
    
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node writeHiddenAttrNode__field1_;
            /**
             * Object factory child, null until the first slow-path call stores it.
             */
            @Child private PythonObjectFactory factory_;
    
            private GetStateNodeGen() {
            }
    
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Needs the active bit, a decoder object and a non-null factory; otherwise it goes
                // to the slow path.
                if ((state_0 & 0b1) != 0 /* is-active getstate(com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderObject) */) {
                    if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                        MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                        PythonObjectFactory factory__ = this.factory_;
                        if (factory__ != null) {
                            return getstate(arg0Value_, this, INLINED_WRITE_HIDDEN_ATTR_NODE_, factory__);
                        }
                    }
                }
                // Leaves compiled code before the cache and state are updated.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }
    
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                    MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                    inliningTarget__ = this;
                    // Creates and adopts the factory, checks it is not null and fences before
                    // publishing it.
                    PythonObjectFactory factory__ = (PythonObjectFactory) insert((PythonObjectFactory.create()));
    
                    Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
    
                    VarHandle.storeStoreFence();
                    this.factory_ = factory__;
                    // Sets the active bit last, after the factory field is written.
                    state_0 = state_0 | 0b1 /* add-active getstate(com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderObject) */;
                    state_0_ = state_0;
                    return getstate(arg0Value_, inliningTarget__, INLINED_WRITE_HIDDEN_ATTR_NODE_, factory__);
                }
                // A non-decoder argument, such as None, throws UnsupportedSpecializationException.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    
        @NeverDefault
        public static GetStateNode create() {
            return new GetStateNodeGen();
        }
    }

    /**
     * Factory for the setstate builtin node, executed with the decoder object and the state value.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.SetStateNode.class)
    static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {
        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();
    
        private SetStateNodeFactory() {
        }
    
        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }
    
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the decoder object and the state argument.
            return List.of(Node.class, Node.class);
        }
    
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }
    
        @Override
        public SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }
    
        static NodeFactory<SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }
    
        /**
         * Node for setstate: caches a ToBytesNode and passes it, with inlined hidden-attribute
         * reader, array accessor and raise node, to SetStateNode.setstate.
         */
        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.SetStateNode.class)
        static final class SetStateNodeGen extends SetStateNode {
            private static final StateField STATE_0_SetStateNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
    
            /**
             * The inlined hidden-attribute reader owns state bit 1 and one child slot.
             */
            private static final ReadNode INLINED_READ_HIDDEN_ATTR_NODE_ = ReadNodeGen.inline(InlineTarget.create(ReadNode.class, STATE_0_SetStateNode_UPDATER.subUpdater(1, 1), ReferenceField.create(MethodHandles.lookup(), "readHiddenAttrNode__field1_", Node.class)));
    
            /**
             * The inlined array accessor owns 15 bits starting at bit 2 (bits 2 to 16) and three
             * child slots; it is the widest user of the state word.
             */
            private static final GetInternalObjectArrayNode INLINED_GET_ARRAY_ = GetInternalObjectArrayNodeGen.inline(InlineTarget.create(GetInternalObjectArrayNode.class, STATE_0_SetStateNode_UPDATER.subUpdater(2, 15), ReferenceField.create(MethodHandles.lookup(), "getArray__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getArray__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getArray__field3_", Node.class)));
    
            /**
             * The inlined raise node owns bit 17, so this node's state spans bits 0 to 17.
             */
            private static final Lazy INLINED_RAISE_NODE_ = LazyNodeGen.inline(InlineTarget.create(Lazy.class, STATE_0_SetStateNode_UPDATER.subUpdater(17, 1), ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));
    
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node readHiddenAttrNode__field1_;
            /**
             * Cached node used by setstate for converting to bytes, null until specialization.
             */
            @Child private ToBytesNode toBytesNode_;
            @Child @UnsafeAccessedField private Node getArray__field1_;
            @Child @UnsafeAccessedField private Node getArray__field2_;
            @Child @UnsafeAccessedField private Node getArray__field3_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;
    
            private SetStateNodeGen() {
            }
    
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active setstate(com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderObject, com.oracle.graal.python.builtins.objects.tuple.PTuple) */) {
                    if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                        MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                        if (arg1Value instanceof PTuple) {
                            PTuple arg1Value_ = (PTuple) arg1Value;
                            ToBytesNode toBytesNode__ = this.toBytesNode_;
                            // The cached ToBytesNode must exist as well as the active bit before
                            // setstate is called.
                            if (toBytesNode__ != null) {
                                return setstate(frameValue, arg0Value_, arg1Value_, this, INLINED_READ_HIDDEN_ATTR_NODE_, toBytesNode__, INLINED_GET_ARRAY_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Mismatches and the first call leave compiled code before the state word changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }
    
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                    MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                    if (arg1Value instanceof PTuple) {
                        PTuple arg1Value_ = (PTuple) arg1Value;
                        inliningTarget__ = this;
                        // Creates and adopts the ToBytesNode the same way the other nodes create
                        // their caches.
                        ToBytesNode toBytesNode__ = (ToBytesNode) insert((ToBytesNode.create()));
    
                        Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
    
                        // Publishes the fully built child before the field write becomes visible
                        // to other threads.
                        VarHandle.storeStoreFence();
                        this.toBytesNode_ = toBytesNode__;
                        // The bit is set last, so the fast path's checks see a consistent node.
                        state_0 = state_0 | 0b1 /* add-active setstate(com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderObject, com.oracle.graal.python.builtins.objects.tuple.PTuple) */;
                        state_0_ = state_0;
                        return setstate(frameValue, arg0Value_, arg1Value_, inliningTarget__, INLINED_READ_HIDDEN_ATTR_NODE_, toBytesNode__, INLINED_GET_ARRAY_, INLINED_RAISE_NODE_);
                    }
                }
                // A non-decoder first argument or a non-tuple second argument throws with both
                // values attached.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
        }
    
        @NeverDefault
        public static SetStateNode create() {
            return new SetStateNodeGen();
        }
    }

    /**
     * Factory for the reset builtin node, executed with the decoder object only.
     */
    @GeneratedBy(MultibyteIncrementalDecoderBuiltins.ResetNode.class)
    static final class ResetNodeFactory implements NodeFactory<ResetNode> {
        private static final ResetNodeFactory RESET_NODE_FACTORY_INSTANCE = new ResetNodeFactory();
    
        private ResetNodeFactory() {
        }
    
        @Override
        public Class<ResetNode> getNodeClass() {
            return ResetNode.class;
        }
    
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry for the decoder argument.
            return List.of(Node.class);
        }
    
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }
    
        @Override
        public ResetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }
    
        static NodeFactory<ResetNode> getInstance() {
            return RESET_NODE_FACTORY_INSTANCE;
        }
    
        /**
         * Node for reset; like init it caches no children, so its state word holds only the active
         * bit.
         */
        @GeneratedBy(MultibyteIncrementalDecoderBuiltins.ResetNode.class)
        static final class ResetNodeGen extends ResetNode {
            @CompilationFinal private int state_0_;
    
            private ResetNodeGen() {
            }
    
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Testing state_0 != 0 suffices because bit 0 is the only bit this node ever sets.
                if (state_0 != 0 /* is-active reset(com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderObject) */) {
                    if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                        MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                        return reset(arg0Value_);
                    }
                }
                // Leaves compiled code before the state changes on a first or mismatched call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }
    
            /**
             * Sets the bit and calls reset for a decoder object; any other argument falls through
             * to the exception.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof MultibyteIncrementalDecoderObject) {
                    MultibyteIncrementalDecoderObject arg0Value_ = (MultibyteIncrementalDecoderObject) arg0Value;
                    state_0 = state_0 | 0b1 /* add-active reset(com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalDecoderObject) */;
                    state_0_ = state_0;
                    return reset(arg0Value_);
                }
                // A non-decoder argument, such as an int, throws
                // UnsupportedSpecializationException.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    
        /**
         * Returns a fresh, unspecialized reset node, never null.
         */
        @NeverDefault
        public static ResetNode create() {
            return new ResetNodeGen();
        }
    }
}
