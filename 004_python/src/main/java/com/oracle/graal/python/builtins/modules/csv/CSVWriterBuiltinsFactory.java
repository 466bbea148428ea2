/*
 * Supplies the node factories and specialized node classes behind three builtins on a CSV writer
 * object: writing one row, writing an iterable of rows, and reading the writer's dialect.
 * getFactories lists the three factory singletons, and each factory builds its node only from an
 * empty argument list. Each node's execute takes a fast path straight into the static doIt logic
 * once bit 0 of state_0_ is set, self is a CSVWriter and every cached child is present. Otherwise
 * it leaves compiled code, and executeAndSpecialize creates and inserts the cached children, sets
 * the bit and runs doIt. The rows node keeps its own row-writing node as a child and passes it
 * into its doIt.
 */
package com.oracle.graal.python.builtins.modules.csv;

import com.oracle.graal.python.lib.GetNextNode;
import com.oracle.graal.python.lib.PyNumberCheckNode;
import com.oracle.graal.python.lib.PyNumberCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the three factories as nested classes; the factory and node classes for the row and rows
 * builtins are public, the dialect ones package-private.
 */
@GeneratedBy(CSVWriterBuiltins.class)
public final class CSVWriterBuiltinsFactory {

    /**
     * Returns an unmodifiable list in the fixed order row, rows, dialect; each entry is the same
     * singleton on every call, not a new factory.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(WriteRowNodeFactory.getInstance(), WriteRowsNodeFactory.getInstance(), GetDialectNodeFactory.getInstance());
    }

    /** Factory identifier for {@link CSVWriterBuiltins.WriteRowNode}. */
    @GeneratedBy(CSVWriterBuiltins.WriteRowNode.class)
    public static final class WriteRowNodeFactory implements NodeFactory<CSVWriterBuiltins.WriteRowNode> {

        /**
         * Eager singleton; the private constructor below makes getInstance the only way to obtain
         * this factory.
         */
        private static final WriteRowNodeFactory WRITE_ROW_NODE_FACTORY_INSTANCE = new WriteRowNodeFactory();

        private WriteRowNodeFactory() {
        }

        /**
         * Reports the abstract node type, not WriteRowNodeGen, so callers see the declared builtin
         * class.
         */
        @Override
        public Class<CSVWriterBuiltins.WriteRowNode> getNodeClass() {
            return CSVWriterBuiltins.WriteRowNode.class;
        }

        /**
         * Two Node entries, one for each value argument of execute (self and the row); the frame
         * is not counted.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * A single empty signature means the node is built from no constructor arguments, which
         * createNode below enforces.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Only the empty argument array is accepted; for example createNode(someValue) throws
         * IllegalArgumentException instead of ignoring the extra value.
         */
        @Override
        public CSVWriterBuiltins.WriteRowNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CSVWriterBuiltins.WriteRowNode> getInstance() {
            return WRITE_ROW_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a fresh unspecialized node with all state bits clear; the marker lets
         * callers that cache the result skip a default-value check.
         */
        @NeverDefault
        public static CSVWriterBuiltins.WriteRowNode create() {
            return new WriteRowNodeGen();
        }

        /**
         * Specialized row writer: one specialization, keyed on self being a CSVWriter, whose
         * cached children are created lazily on the first call.
         */
        @GeneratedBy(CSVWriterBuiltins.WriteRowNode.class)
        public static final class WriteRowNodeGen extends CSVWriterBuiltins.WriteRowNode {

            /**
             * state_0_ packs several things: bit 0 marks the doIt specialization active, and the
             * subUpdater(offset, length) slices below give inlined nodes bits 1-2, 3-18, 19-20,
             * 21-27 and 28.
             */
            private static final InlineSupport.StateField STATE_0_WriteRowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * state_1_ is used only by the error profile, which needs 21 bits and would not fit
             * beside the 29 bits already used in state_0_.
             */
            private static final InlineSupport.StateField STATE_1_WriteRowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * state_2_ likewise holds only the 21 bits of the second builtin-object profile.
             */
            private static final InlineSupport.StateField STATE_2_WriteRowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The iterator lookup is inlined: rather than being a separate child it keeps its
             * state in bits 1-2 of state_0_ and its nodes in the two getIter fields, found by
             * name, so renaming those fields breaks this lookup.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[]{STATE_0_WriteRowNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field2_", Node.class)}));
            /**
             * Class lookup is inlined the same way and takes the widest slice of state_0_, 16 bits
             * starting at bit 3.
             */
            private static final GetClassNode INLINED_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{STATE_0_WriteRowNode_UPDATER.subUpdater(3, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field2_", Node.class)}));
            /**
             * First builtin-object profile, occupying all 21 bits of state_1_ plus three reference
             * fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{STATE_1_WriteRowNode_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field3_", Node.class)}));
            /**
             * Str-conversion node inlined into bits 19-20 with a single reference slot.
             */
            private static final PyObjectStrAsTruffleStringNode INLINED_OBJECT_STR_AS_TRUFFLE_STRING_NODE_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_0_WriteRowNode_UPDATER.subUpdater(19, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectStrAsTruffleStringNode__field1_", Node.class)}));
            /**
             * Number check inlined into bits 21-27 with a single reference slot.
             */
            private static final PyNumberCheckNode INLINED_PY_NUMBER_CHECK_NODE_ = PyNumberCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberCheckNode.class, new InlineSupport.InlinableField[]{STATE_0_WriteRowNode_UPDATER.subUpdater(21, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyNumberCheckNode__field1_", Node.class)}));
            /**
             * Second builtin-object profile; it has the same shape as the error profile but its
             * own state word and fields, so the two profile independently.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{STATE_2_WriteRowNode_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field3_", Node.class)}));
            /**
             * Lazy raise node needs one state bit (28) and one reference slot.
             */
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_0_WriteRowNode_UPDATER.subUpdater(28, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));

            /**
             * CompilationFinal means compiled code folds these values as constants; any change
             * must be preceded by invalidation, which is why execute calls
             * transferToInterpreterAndInvalidate before specializing.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Reference slots backing the inlined nodes; they are reached only through the
             * ReferenceField handles above, never read directly in this class.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClass__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClass__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node errorProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node errorProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node errorProfile__field3_;
            /**
             * Ordinary cached children, each written once in executeAndSpecialize and read back on
             * the fast path.
             */
            @Node.Child private CallUnaryMethodNode callNode_;
            @Node.Child private TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode_;
            @Node.Child private TruffleStringIterator.NextNode nextNode_;
            @Node.Child private TruffleString.ByteIndexOfCodePointNode byteIndexOfCodePointNode_;
            @Node.Child private TruffleStringBuilder.AppendCodePointNode appendCodePointNode_;
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;
            /**
             * Remaining reference slots for the inlined str, number-check, profile and raise
             * nodes.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node objectStrAsTruffleStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyNumberCheckNode__field1_;
            /**
             * Cached node for advancing an iterator, stored like the TruffleString helpers above.
             */
            @Node.Child private GetNextNode getNextNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isBuiltinClassProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isBuiltinClassProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isBuiltinClassProfile__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            /**
             * Private constructor; nodes come only from WriteRowNodeFactory.create.
             */
            private WriteRowNodeGen() {
            }

            /**
             * Fast path: reads state_0_ once into a local so every check below sees the same
             * value.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object objSelf, Object objRow) {
                int state_0 = state_0_;
                // Bit 0 alone is not enough; each cached child is also null-checked, and any null
                // (for instance on a node whose fields are still being filled) falls through to
                // the slow path instead of passing null into doIt.
                if ((state_0 & 0b1) != 0 && objSelf instanceof CSVWriter self_) {
                    CallUnaryMethodNode callNode__ = callNode_;
                    if (callNode__ != null) {
                        TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode__ = createCodePointIteratorNode_;
                        if (createCodePointIteratorNode__ != null) {
                            TruffleStringIterator.NextNode nextNode__ = nextNode_;
                            if (nextNode__ != null) {
                                TruffleString.ByteIndexOfCodePointNode byteIndexOfCodePointNode__ = byteIndexOfCodePointNode_;
                                if (byteIndexOfCodePointNode__ != null) {
                                    TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = appendCodePointNode_;
                                    if (appendCodePointNode__ != null) {
                                        TruffleStringBuilder.AppendStringNode appendStringNode__ = appendStringNode_;
                                        if (appendStringNode__ != null) {
                                            TruffleStringBuilder.ToStringNode toStringNode__ = toStringNode_;
                                            if (toStringNode__ != null) {
                                                GetNextNode getNextNode__ = getNextNode_;
                                                if (getNextNode__ != null) {
                                                    // The inlined nodes store state in this node's
                                                    // fields, so this node itself is passed as their
                                                    // inlining target.
                                                    Node inliningTarget = this;
                                                    // All cached children plus the static inlined
                                                    // handles go to doIt in the order its parameter list
                                                    // expects.
                                                    return CSVWriterBuiltins.WriteRowNode.doIt(frameValue, self_, objRow, inliningTarget, INLINED_GET_ITER_, INLINED_GET_CLASS_, INLINED_ERROR_PROFILE_, callNode__, createCodePointIteratorNode__, nextNode__, byteIndexOfCodePointNode__, appendCodePointNode__, appendStringNode__, toStringNode__, INLINED_OBJECT_STR_AS_TRUFFLE_STRING_NODE_, INLINED_PY_NUMBER_CHECK_NODE_, getNextNode__, INLINED_IS_BUILTIN_CLASS_PROFILE_, INLINED_RAISE_NODE_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on first call, on a non-CSVWriter self, or when a child is missing;
                // compiled code is discarded before state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, objSelf, objRow);
            }

            /**
             * Slow path: creates every cached child, publishes each one, then sets the active bit
             * and runs doIt once directly.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object objSelf, Object objRow) {
                int state_0 = state_0_;
                // Stays null unless self is a CSVWriter; it is only used inside that branch.
                Node inliningTarget = null;
                if (objSelf instanceof CSVWriter self_) {
                    inliningTarget = this;
                    // insert adopts the new node as a child of this one so it sits in the AST and
                    // can be found by tree walks.
                    CallUnaryMethodNode callNode__ = (CallUnaryMethodNode) insert(CallUnaryMethodNode.create());
                    // Enforces the never-default rule: a null from create would otherwise be
                    // indistinguishable from an unset cache and loop through specialization.
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The store-store fence orders the node's construction and adoption before its
                    // publication in the field, so another thread that sees the field non-null
                    // sees an initialized node.
                    VarHandle.storeStoreFence();
                    callNode_ = callNode__;
                    // The same create, check, fence and store sequence repeats for each
                    // TruffleString and TruffleStringBuilder helper.
                    TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode__ = (TruffleString.CreateCodePointIteratorNode) insert(TruffleString.CreateCodePointIteratorNode.create());
                    Objects.requireNonNull(createCodePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    createCodePointIteratorNode_ = createCodePointIteratorNode__;
                    TruffleStringIterator.NextNode nextNode__ = (TruffleStringIterator.NextNode) insert(TruffleStringIterator.NextNode.create());
                    Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    nextNode_ = nextNode__;
                    TruffleString.ByteIndexOfCodePointNode byteIndexOfCodePointNode__ = (TruffleString.ByteIndexOfCodePointNode) insert(TruffleString.ByteIndexOfCodePointNode.create());
                    Objects.requireNonNull(byteIndexOfCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    byteIndexOfCodePointNode_ = byteIndexOfCodePointNode__;
                    TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = (TruffleStringBuilder.AppendCodePointNode) insert(TruffleStringBuilder.AppendCodePointNode.create());
                    Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    appendCodePointNode_ = appendCodePointNode__;
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = (TruffleStringBuilder.AppendStringNode) insert(TruffleStringBuilder.AppendStringNode.create());
                    Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    appendStringNode_ = appendStringNode__;
                    TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode) insert(TruffleStringBuilder.ToStringNode.create());
                    Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    toStringNode_ = toStringNode__;
                    // Last cached child; after this store every field tested on the fast path is
                    // non-null.
                    GetNextNode getNextNode__ = (GetNextNode) insert(GetNextNode.create());
                    Objects.requireNonNull(getNextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    getNextNode_ = getNextNode__;
                    // mark the specialization as active
                    state_0_ = state_0 = state_0 | 0b1;
                    // The active bit is set only after all stores above, so a later fast-path call
                    // finds bit 0 and all children together.
                    return CSVWriterBuiltins.WriteRowNode.doIt(frameValue, self_, objRow, inliningTarget, INLINED_GET_ITER_, INLINED_GET_CLASS_, INLINED_ERROR_PROFILE_, callNode__, createCodePointIteratorNode__, nextNode__, byteIndexOfCodePointNode__, appendCodePointNode__, appendStringNode__, toStringNode__, INLINED_OBJECT_STR_AS_TRUFFLE_STRING_NODE_, INLINED_PY_NUMBER_CHECK_NODE_, getNextNode__, INLINED_IS_BUILTIN_CLASS_PROFILE_, INLINED_RAISE_NODE_);
                }
                // Any self that is not a CSVWriter, such as None, throws with both arguments
                // recorded; no state bit is set, so the next call tries again.
                throw new UnsupportedSpecializationException(this, null, new Object[]{objSelf, objRow});
            }
        }
    }

    /** Factory identifier for {@link CSVWriterBuiltins.WriteRowsNode}. */
    @GeneratedBy(CSVWriterBuiltins.WriteRowsNode.class)
    public static final class WriteRowsNodeFactory implements NodeFactory<CSVWriterBuiltins.WriteRowsNode> {

        /**
         * Eager singleton behind getInstance; the constructor is private.
         */
        private static final WriteRowsNodeFactory WRITE_ROWS_NODE_FACTORY_INSTANCE = new WriteRowsNodeFactory();

        private WriteRowsNodeFactory() {
        }

        /**
         * Returns the declared abstract class rather than WriteRowsNodeGen.
         */
        @Override
        public Class<CSVWriterBuiltins.WriteRowsNode> getNodeClass() {
            return CSVWriterBuiltins.WriteRowsNode.class;
        }

        /**
         * Two entries for the self and rows arguments of execute.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * As with the row factory, only an empty argument array is valid; anything else throws
         * IllegalArgumentException.
         */
        @Override
        public CSVWriterBuiltins.WriteRowsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CSVWriterBuiltins.WriteRowsNode> getInstance() {
            return WRITE_ROWS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a fresh node each call; the marker tells callers the result is never null.
         */
        @NeverDefault
        public static CSVWriterBuiltins.WriteRowsNode create() {
            return new WriteRowsNodeGen();
        }

        /**
         * Specialized rows writer with one specialization on self being a CSVWriter.
         */
        @GeneratedBy(CSVWriterBuiltins.WriteRowsNode.class)
        public static final class WriteRowsNodeGen extends CSVWriterBuiltins.WriteRowsNode {

            /**
             * A single state word suffices: bit 0 for the specialization, bits 1-2 for iterator
             * lookup and bits 3-23 for the profile, 24 bits in all.
             */
            private static final InlineSupport.StateField STATE_0_WriteRowsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Iterator lookup inlined into bits 1-2 with two reference slots, mirroring the row
             * node's setup.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[]{STATE_0_WriteRowsNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field2_", Node.class)}));
            /**
             * Builtin-object profile inlined into bits 3-23 of the same word with three reference
             * slots.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{STATE_0_WriteRowsNode_UPDATER.subUpdater(3, 21), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field3_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field2_;
            /**
             * Cached iterator-advance node created on first specialization.
             */
            @Node.Child private GetNextNode getNext_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isBuiltinClassProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isBuiltinClassProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isBuiltinClassProfile__field3_;
            /**
             * A full row-writing node held as a child; it keeps its own state and specializes on
             * its own, separately from this node.
             */
            @Node.Child private CSVWriterBuiltins.WriteRowNode writeRow_;

            private WriteRowsNodeGen() {
            }

            /**
             * Fast path: needs bit 0, a CSVWriter self and both cached children non-null.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object objSelf, Object objRows) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 && objSelf instanceof CSVWriter self_) {
                    GetNextNode getNextValue = this.getNext_;
                    if (getNextValue != null) {
                        CSVWriterBuiltins.WriteRowNode writeRowValue = this.writeRow_;
                        if (writeRowValue != null) {
                            Node inliningTarget = this;
                            // Unlike the row node, this doIt is called unqualified on the
                            // inherited method, with the row node passed as a parameter.
                            return doIt(frameValue, self_, objRows, inliningTarget, INLINED_GET_ITER_, getNextValue, INLINED_IS_BUILTIN_CLASS_PROFILE_, writeRowValue);
                        }
                    }
                }
                // Any failed check deoptimizes and falls into the slow path, which (re)creates
                // both children.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, objSelf, objRows);
            }

            /**
             * Slow path: builds the iterator-advance node and the nested row node, publishes each
             * behind a fence, then marks the specialization active.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object objSelf, Object objRows) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (objSelf instanceof CSVWriter self_) {
                    inliningTarget = this;
                    GetNextNode getNext__ = (GetNextNode) insert(GetNextNode.create());
                    Objects.requireNonNull(getNext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getNext_ = getNext__;
                    // The nested row node comes from WriteRowNodeFactory.create, so it starts
                    // unspecialized and fills its own caches on its first row.
                    CSVWriterBuiltins.WriteRowNode writeRow__ = (CSVWriterBuiltins.WriteRowNode) insert(WriteRowNodeFactory.create());
                    Objects.requireNonNull(writeRow__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.writeRow_ = writeRow__;
                    // mark the specialization as active
                    state_0_ = state_0 = state_0 | 0b1;
                    // Runs doIt immediately with the fresh children instead of re-entering
                    // execute.
                    return doIt(frameValue, self_, objRows, inliningTarget, INLINED_GET_ITER_, getNext__, INLINED_IS_BUILTIN_CLASS_PROFILE_, writeRow__);
                }
                // Non-CSVWriter self throws with both arguments and leaves the state untouched.
                throw new UnsupportedSpecializationException(this, null, new Object[]{objSelf, objRows});
            }
        }
    }

    /** Factory identifier for {@link CSVWriterBuiltins.GetDialectNode}. */
    @GeneratedBy(CSVWriterBuiltins.GetDialectNode.class)
    static final class GetDialectNodeFactory implements NodeFactory<CSVWriterBuiltins.GetDialectNode> {

        /**
         * Eager singleton returned by getInstance.
         */
        private static final GetDialectNodeFactory GET_DIALECT_NODE_FACTORY_INSTANCE = new GetDialectNodeFactory();

        private GetDialectNodeFactory() {
        }

        @Override
        public Class<CSVWriterBuiltins.GetDialectNode> getNodeClass() {
            return CSVWriterBuiltins.GetDialectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, because this builtin's execute takes only self.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Empty argument list only; any other array throws IllegalArgumentException.
         */
        @Override
        public CSVWriterBuiltins.GetDialectNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private, unlike the public getInstance methods of the other two factories.
         */
        static NodeFactory<CSVWriterBuiltins.GetDialectNode> getInstance() {
            return GET_DIALECT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVWriterBuiltins.GetDialectNode create() {
            return new GetDialectNodeGen();
        }

        @GeneratedBy(CSVWriterBuiltins.GetDialectNode.class)
        static final class GetDialectNodeGen extends CSVWriterBuiltins.GetDialectNode {

            /**
             * Only bit 0 is ever set; no inlined nodes share this word.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private GetDialectNodeGen() {
            }

            /**
             * With no cached children, the fast path only checks bit 0 and that self is a
             * CSVWriter.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object objSelf) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 && objSelf instanceof CSVWriter self_) {
                    return CSVWriterBuiltins.GetDialectNode.doIt(self_);
                }
                // The first call, or one with a non-CSVWriter self, leaves compiled code before
                // setting the bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(objSelf);
            }

            /**
             * Declared to return CSVDialect, which execute widens to Object.
             */
            private CSVDialect executeAndSpecialize(Object objSelf) {
                int state_0 = state_0_;
                if (objSelf instanceof CSVWriter self_) {
                    // mark the specialization as active
                    state_0_ = state_0 = state_0 | 0b1;
                    // Calls doIt immediately after marking the specialization active.
                    return CSVWriterBuiltins.GetDialectNode.doIt(self_);
                }
                // A non-CSVWriter self throws with that single argument recorded, and the bit
                // stays clear.
                throw new UnsupportedSpecializationException(this, null, new Object[]{objSelf});
            }

        }
    }

}
