/*
 * Builds the nodes for four one-argument builtins on CSV reader objects: iterating, fetching the
 * next row, reading the dialect and reading the line number. Each factory is a stateless singleton
 * whose createNode accepts only an empty argument list and returns a fresh node. Each node keeps
 * an int state word in which bit 0 marks its single specialization as active. The first call with
 * a CSVReader drops to the interpreter, sets that bit and caches any helper children; later calls
 * with a CSVReader take the fast path. Any other argument raises
 * UnsupportedSpecializationException, and getFactories hands out the four singletons together.
 */
package com.oracle.graal.python.builtins.modules.csv;

import com.oracle.graal.python.builtins.modules.csv.CSVReaderBuiltins.GetDialectNode;
import com.oracle.graal.python.builtins.modules.csv.CSVReaderBuiltins.GetLineNumNode;
import com.oracle.graal.python.builtins.modules.csv.CSVReaderBuiltins.IterReaderNode;
import com.oracle.graal.python.builtins.modules.csv.CSVReaderBuiltins.NextReaderNode;
import com.oracle.graal.python.lib.GetNextNode;
import com.oracle.graal.python.lib.PyNumberFloatNode;
import com.oracle.graal.python.lib.PyNumberFloatNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen.LazyNodeGen;
import com.oracle.graal.python.nodes.builtins.ListNodes.AppendNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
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
import com.oracle.truffle.api.strings.TruffleString.ByteIndexOfCodePointNode;
import com.oracle.truffle.api.strings.TruffleString.CreateCodePointIteratorNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.AppendCodePointNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.ToStringNode;
import com.oracle.truffle.api.strings.TruffleStringIterator.NextNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own; all behaviour lives in the nested factories, and getFactories at the
 * end is the one place that returns all of them.
 */
@GeneratedBy(CSVReaderBuiltins.class)
@SuppressWarnings("unused")
public final class CSVReaderBuiltinsFactory {

    /**
     * Public factory for the iteration builtin; create() can also be called directly to get a node
     * without going through the singleton.
     */
    @GeneratedBy(CSVReaderBuiltins.IterReaderNode.class)
    @SuppressWarnings("cast")
    public static final class IterReaderNodeFactory implements NodeFactory<IterReaderNode> {

        /**
         * Built once when the class loads; the factory has no fields that change, so one instance
         * serves every caller.
         */
        private static final IterReaderNodeFactory ITER_READER_NODE_FACTORY_INSTANCE = new IterReaderNodeFactory();

        private IterReaderNodeFactory() {
        }

        @Override
        public Class<IterReaderNode> getNodeClass() {
            return IterReaderNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Reports a single execution slot typed as Node, so the node is driven with one
            // argument at execute time rather than through constructor arguments.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, matching createNode, which only accepts an empty
            // argument array.
            return List.of(List.of());
        }

        @Override
        public IterReaderNode createNode(Object... arguments) {
            // Only the empty call is valid: createNode() returns a new node, while createNode(x)
            // with any argument, even null, throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IterReaderNode> getInstance() {
            return ITER_READER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterReaderNode create() {
            // Each call returns a new node with state 0, so specialization state is never shared
            // between two users of the factory.
            return new IterReaderNodeGen();
        }

        @GeneratedBy(CSVReaderBuiltins.IterReaderNode.class)
        public static final class IterReaderNodeGen extends IterReaderNode {

            /**
             * Bit 0 set means the CSVReader case has been seen; CompilationFinal lets compiled
             * code treat the value as a constant, so any change must first invalidate that code.
             */
            @CompilationFinal private int state_0_;

            private IterReaderNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Both tests must pass for the fast path: the bit must already be set and the
                // argument must still be a CSVReader; a string, for example, falls through even
                // after specialization.
                if ((state_0 & 0b1) != 0 /* is-active iter(CSVReader) */ && arg0Value instanceof CSVReader) {
                    CSVReader arg0Value_ = (CSVReader) arg0Value;
                    return iter(arg0Value_);
                }
                // Compiled code is discarded before the state is changed, so it never keeps
                // running on a constant state value that is no longer true.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Slow path: for a CSVReader it records the specialization before delegating, so the
             * next execute call goes straight to iter.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVReader) {
                    CSVReader arg0Value_ = (CSVReader) arg0Value;
                    state_0 = state_0 | 0b1 /* add-active iter(CSVReader) */;
                    state_0_ = state_0;
                    return iter(arg0Value_);
                }
                // Reached for every non-CSVReader argument; there is no fallback specialization,
                // so the node reports itself and the offending value.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Public factory for the next-row builtin, whose node caches several helper children and
     * embeds five helper nodes inside its own state fields.
     */
    @GeneratedBy(CSVReaderBuiltins.NextReaderNode.class)
    @SuppressWarnings("cast")
    public static final class NextReaderNodeFactory implements NodeFactory<NextReaderNode> {

        private static final NextReaderNodeFactory NEXT_READER_NODE_FACTORY_INSTANCE = new NextReaderNodeFactory();

        private NextReaderNodeFactory() {
        }

        @Override
        public Class<NextReaderNode> getNodeClass() {
            return NextReaderNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public NextReaderNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<NextReaderNode> getInstance() {
            return NEXT_READER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextReaderNode create() {
            return new NextReaderNodeGen();
        }

        @GeneratedBy(CSVReaderBuiltins.NextReaderNode.class)
        public static final class NextReaderNodeGen extends NextReaderNode {

            /**
             * Updaters over the two int state words let the embedded helper nodes keep their own
             * state bits inside this node's fields instead of in separate child objects.
             */
            private final static InlineSupport.StateField STATE_0_NextReaderNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private final static InlineSupport.StateField STATE_1_NextReaderNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The float-conversion helper owns 5 bits starting at bit 1 of state_0_, that is bits
             * 1 to 5, plus one child reference field.
             */
            private final static PyNumberFloatNode INLINED_PY_NUMBER_FLOAT_NODE_ = PyNumberFloatNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberFloatNode.class,
                            STATE_0_NextReaderNode_UPDATER.subUpdater(1, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyNumberFloatNode__field1_", Node.class)));
            /**
             * The string-cast helper owns 8 bits from bit 6, bits 6 to 13 of state_0_, and three
             * child reference fields.
             */
            private final static CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            STATE_0_NextReaderNode_UPDATER.subUpdater(6, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)));
            /**
             * The class lookup helper owns 16 bits from bit 14, bits 14 to 29 of state_0_, plus
             * two reference fields.
             */
            private final static GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            STATE_0_NextReaderNode_UPDATER.subUpdater(14, 16),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", Node.class)));
            /**
             * The builtin-class profile needs 21 bits, more than remain in state_0_, so it takes
             * bits 0 to 20 of state_1_ along with three reference fields.
             */
            private final static IsBuiltinObjectProfile INLINED_IS_BUILTIN_CLASS_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(IsBuiltinObjectProfile.class,
                            STATE_1_NextReaderNode_UPDATER.subUpdater(0, 21),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field3_", Node.class)));
            /**
             * The lazy raise helper needs only bit 30 of state_0_; with bit 0 for this node's own
             * specialization, only bit 31 of that word is left unassigned.
             */
            private final static PRaiseNode.Lazy INLINED_RAISE_NODE_ = LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                            STATE_0_NextReaderNode_UPDATER.subUpdater(30, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

            /**
             * Shared state word: bit 0 activates nextPos and bits 1 to 30 belong to the embedded
             * helpers laid out above, so a change to any helper's bit count must keep these ranges
             * from overlapping.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Used only by the builtin-class profile helper, bits 0 to 20.
             */
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * This and the following plain children stay null until the first CSVReader call; the
             * fast path checks every one of them before using it.
             */
            @Child private ByteIndexOfCodePointNode byteIndexOfCodePointNode_;
            @Child private CreateCodePointIteratorNode createCodePointIteratorNode_;
            @Child private NextNode nextNode_;
            @Child private AppendCodePointNode appendCodePointNode_;
            @Child private ToStringNode toStringNode_;
            /**
             * Storage owned by the embedded float-conversion helper, reached through its reference
             * field rather than read by this class.
             */
            @Child @UnsafeAccessedField private Node pyNumberFloatNode__field1_;
            @Child private AppendNode appendNode_;
            @Child private GetNextNode getNextNode_;
            /**
             * These three fields belong to the embedded string-cast helper, in the order given to
             * its inline target.
             */
            @Child @UnsafeAccessedField private Node castToStringNode__field1_;
            @Child @UnsafeAccessedField private Node castToStringNode__field2_;
            @Child @UnsafeAccessedField private Node castToStringNode__field3_;
            /**
             * Storage for the embedded class lookup helper.
             */
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private Node getClassNode__field2_;
            /**
             * Storage for the embedded builtin-class profile helper.
             */
            @Child @UnsafeAccessedField private Node isBuiltinClassProfile__field1_;
            @Child @UnsafeAccessedField private Node isBuiltinClassProfile__field2_;
            @Child @UnsafeAccessedField private Node isBuiltinClassProfile__field3_;
            /**
             * Cached object factory, set up in the same slow-path step as the other plain
             * children.
             */
            @Child private PythonObjectFactory factory_;
            /**
             * Storage for the embedded lazy raise helper.
             */
            @Child @UnsafeAccessedField private Node raiseNode__field1_;

            private NextReaderNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs bit 0 set and a CSVReader argument; the embedded helpers
                // need no null check because they are static and always present.
                if ((state_0 & 0b1) != 0 /* is-active nextPos(VirtualFrame, CSVReader, Node, ByteIndexOfCodePointNode, CreateCodePointIteratorNode, NextNode, AppendCodePointNode, ToStringNode, PyNumberFloatNode, AppendNode, GetNextNode, CastToTruffleStringNode, GetClassNode, IsBuiltinObjectProfile, PythonObjectFactory, PRaiseNode.Lazy) */
                                && arg0Value instanceof CSVReader) {
                    CSVReader arg0Value_ = (CSVReader) arg0Value;
                    ByteIndexOfCodePointNode byteIndexOfCodePointNode__ = this.byteIndexOfCodePointNode_;
                    // If any cached child is still null, control falls through to the slow path,
                    // which creates all of them again rather than just the missing one.
                    if (byteIndexOfCodePointNode__ != null) {
                        CreateCodePointIteratorNode createCodePointIteratorNode__ = this.createCodePointIteratorNode_;
                        if (createCodePointIteratorNode__ != null) {
                            NextNode nextNode__ = this.nextNode_;
                            if (nextNode__ != null) {
                                AppendCodePointNode appendCodePointNode__ = this.appendCodePointNode_;
                                if (appendCodePointNode__ != null) {
                                    ToStringNode toStringNode__ = this.toStringNode_;
                                    if (toStringNode__ != null) {
                                        AppendNode appendNode__ = this.appendNode_;
                                        if (appendNode__ != null) {
                                            GetNextNode getNextNode__ = this.getNextNode_;
                                            if (getNextNode__ != null) {
                                                PythonObjectFactory factory__ = this.factory_;
                                                if (factory__ != null) {
                                                    // This node is the inlining target because the
                                                    // embedded helpers keep their state and children in
                                                    // this node's fields.
                                                    Node inliningTarget__ = this;
                                                    // The static helper objects are shared by every node
                                                    // of this class; they act on whichever node is
                                                    // passed as inliningTarget, so passing a different
                                                    // node would read the wrong state bits.
                                                    return nextPos(frameValue, arg0Value_, inliningTarget__, byteIndexOfCodePointNode__, createCodePointIteratorNode__, nextNode__, appendCodePointNode__, toStringNode__, INLINED_PY_NUMBER_FLOAT_NODE_, appendNode__, getNextNode__, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_CLASS_NODE_,
                                                                    INLINED_IS_BUILTIN_CLASS_PROFILE_, factory__, INLINED_RAISE_NODE_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Drop out of compiled code before the slow path writes new children and state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates every cached child, stores each one, and only then sets bit 0, so once the
             * bit is visible the fast path finds all children in place.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof CSVReader) {
                    CSVReader arg0Value_ = (CSVReader) arg0Value;
                    inliningTarget__ = this;
                    // insert adopts the new child into this node's tree before it is used.
                    ByteIndexOfCodePointNode byteIndexOfCodePointNode__ = this.insert((ByteIndexOfCodePointNode.create()));
                    // Enforces the never-default rule for this cache: a null from create() fails
                    // here with the message below instead of later on the fast path.
                    byteIndexOfCodePointNode__ = Objects.requireNonNull(byteIndexOfCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The store fence makes the child's construction visible before the field
                    // write, so a thread that reads a non-null field also sees a fully built
                    // child.
                    VarHandle.storeStoreFence();
                    this.byteIndexOfCodePointNode_ = byteIndexOfCodePointNode__;
                    CreateCodePointIteratorNode createCodePointIteratorNode__ = this.insert((CreateCodePointIteratorNode.create()));
                    createCodePointIteratorNode__ = Objects.requireNonNull(createCodePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.createCodePointIteratorNode_ = createCodePointIteratorNode__;
                    NextNode nextNode__ = this.insert((NextNode.create()));
                    nextNode__ = Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nextNode_ = nextNode__;
                    AppendCodePointNode appendCodePointNode__ = this.insert((AppendCodePointNode.create()));
                    appendCodePointNode__ = Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendCodePointNode_ = appendCodePointNode__;
                    ToStringNode toStringNode__ = this.insert((ToStringNode.create()));
                    toStringNode__ = Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toStringNode_ = toStringNode__;
                    AppendNode appendNode__ = this.insert((AppendNode.create()));
                    appendNode__ = Objects.requireNonNull(appendNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendNode_ = appendNode__;
                    GetNextNode getNextNode__ = this.insert((GetNextNode.create()));
                    getNextNode__ = Objects.requireNonNull(getNextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getNextNode_ = getNextNode__;
                    PythonObjectFactory factory__ = this.insert((PythonObjectFactory.create()));
                    factory__ = Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.factory_ = factory__;
                    // Set only after all eight children are stored, so the fast path never sees
                    // the bit without its children.
                    state_0 = state_0 | 0b1 /* add-active nextPos(VirtualFrame, CSVReader, Node, ByteIndexOfCodePointNode, CreateCodePointIteratorNode, NextNode, AppendCodePointNode, ToStringNode, PyNumberFloatNode, AppendNode, GetNextNode, CastToTruffleStringNode, GetClassNode, IsBuiltinObjectProfile, PythonObjectFactory, PRaiseNode.Lazy) */;
                    state_0_ = state_0;
                    // The first call is served immediately with the new children rather than being
                    // retried through execute.
                    return nextPos(frameValue, arg0Value_, inliningTarget__, byteIndexOfCodePointNode__, createCodePointIteratorNode__, nextNode__, appendCodePointNode__, toStringNode__, INLINED_PY_NUMBER_FLOAT_NODE_, appendNode__, getNextNode__, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_CLASS_NODE_, INLINED_IS_BUILTIN_CLASS_PROFILE_, factory__,
                                    INLINED_RAISE_NODE_);
                }
                // Any argument that is not a CSVReader lands here, and the node's state stays
                // unchanged.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Package-private factory for the dialect getter; like the others it takes no creation
     * arguments.
     */
    @GeneratedBy(CSVReaderBuiltins.GetDialectNode.class)
    @SuppressWarnings("cast")
    static final class GetDialectNodeFactory implements NodeFactory<GetDialectNode> {

        /**
         * One shared instance, returned by getInstance.
         */
        private static final GetDialectNodeFactory GET_DIALECT_NODE_FACTORY_INSTANCE = new GetDialectNodeFactory();

        private GetDialectNodeFactory() {
        }

        @Override
        public Class<GetDialectNode> getNodeClass() {
            return GetDialectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public GetDialectNode createNode(Object... arguments) {
            // Same rule as the other factories: arguments must be empty, otherwise
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GetDialectNode> getInstance() {
            return GET_DIALECT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetDialectNode create() {
            return new GetDialectNodeGen();
        }

        @GeneratedBy(CSVReaderBuiltins.GetDialectNode.class)
        static final class GetDialectNodeGen extends GetDialectNode {

            /**
             * Bit 0 marks the CSVReader specialization as active; no other bits are used.
             */
            @CompilationFinal private int state_0_;

            private GetDialectNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path runs only when bit 0 is already set and the argument is a
                // CSVReader.
                if ((state_0 & 0b1) != 0 /* is-active doIt(CSVReader) */ && arg0Value instanceof CSVReader) {
                    CSVReader arg0Value_ = (CSVReader) arg0Value;
                    return doIt(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Typed as CSVDialect here, while execute returns it as Object.
             */
            private CSVDialect executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVReader) {
                    CSVReader arg0Value_ = (CSVReader) arg0Value;
                    state_0 = state_0 | 0b1 /* add-active doIt(CSVReader) */;
                    state_0_ = state_0;
                    return doIt(arg0Value_);
                }
                // No fallback case exists, so a non-reader argument always ends here.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Package-private factory for the line-number getter.
     */
    @GeneratedBy(CSVReaderBuiltins.GetLineNumNode.class)
    @SuppressWarnings("cast")
    static final class GetLineNumNodeFactory implements NodeFactory<GetLineNumNode> {
        private static final GetLineNumNodeFactory GET_LINE_NUM_NODE_FACTORY_INSTANCE = new GetLineNumNodeFactory();

        private GetLineNumNodeFactory() {
        }

        @Override
        public Class<GetLineNumNode> getNodeClass() {
            return GetLineNumNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public GetLineNumNode createNode(Object... arguments) {
            // Any argument count other than zero is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GetLineNumNode> getInstance() {
            return GET_LINE_NUM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetLineNumNode create() {
            return new GetLineNumNodeGen();
        }

        @GeneratedBy(CSVReaderBuiltins.GetLineNumNode.class)
        static final class GetLineNumNodeGen extends GetLineNumNode {

            /**
             * Only bit 0 is used, marking the CSVReader case as seen.
             */
            @CompilationFinal private int state_0_;

            private GetLineNumNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Same fast-path test as the dialect node: state bit and argument type must both
                // match.
                if ((state_0 & 0b1) != 0 /* is-active doIt(CSVReader) */ && arg0Value instanceof CSVReader) {
                    CSVReader arg0Value_ = (CSVReader) arg0Value;
                    return doIt(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Returns int; through execute's Object return type it reaches the caller boxed as an
             * Integer.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVReader) {
                    CSVReader arg0Value_ = (CSVReader) arg0Value;
                    state_0 = state_0 | 0b1 /* add-active doIt(CSVReader) */;
                    state_0_ = state_0;
                    // State is written before the call, so the next execute uses the fast path
                    // even if doIt throws.
                    return doIt(arg0Value_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Returns the four singletons in a fixed order: iter, next, dialect, line number; List.of
     * gives an immutable list, so callers cannot add or remove entries.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(IterReaderNodeFactory.getInstance(), NextReaderNodeFactory.getInstance(), GetDialectNodeFactory.getInstance(), GetLineNumNodeFactory.getInstance());
    }

}
