/*
 * Holds the node factories for the multibyte codec encode and decode builtins, which getFactories
 * hands out together. Each factory is a singleton that creates its node with no arguments. The
 * encode node picks one of two cases by whether its second argument is already a TruffleString.
 * The decode node has a single case for a MultibyteCodecObject, a byte array and a TruffleString.
 * Both nodes keep an int state word, and a fast path runs a case only once the slow path has set
 * that case's bit and created the cached helper nodes it needs; any other input goes back to the
 * slow path.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.lib.PyObjectStrAsObjectNode;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.builtins.PythonTernaryClinicBuiltinNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;
import com.oracle.truffle.api.strings.TruffleString.EqualNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/** @see MultibyteCodecBuiltins */
@GeneratedBy(MultibyteCodecBuiltins.class)
public final class MultibyteCodecBuiltinsFactory {

    /**
     * The list order is encode first, then decode; both entries are the shared singletons, so
     * repeated calls yield the same factory objects.
     */
    public static List<NodeFactory<? extends PythonTernaryClinicBuiltinNode>> getFactories() {
        return List.of(EncodeNodeFactory.getInstance(), DecodeNodeFactory.getInstance());
    }

    /**
     * Describes how to build EncodeNode instances: a class, a three-argument execution signature
     * and a single no-argument creation signature.
     */
    @GeneratedBy(MultibyteCodecBuiltins.EncodeNode.class)
    static final class EncodeNodeFactory implements NodeFactory<MultibyteCodecBuiltins.EncodeNode> {

        /**
         * Eagerly created singleton; the private constructor keeps this the only instance, reached
         * through getInstance.
         */
        private static final EncodeNodeFactory ENCODE_NODE_FACTORY_INSTANCE = new EncodeNodeFactory();

        private EncodeNodeFactory() {
        }

        @Override
        public Class<MultibyteCodecBuiltins.EncodeNode> getNodeClass() {
            return MultibyteCodecBuiltins.EncodeNode.class;
        }

        /**
         * One entry per executed argument: the codec object, the input value and the third
         * TruffleString argument.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * A single empty signature, which is why createNode accepts only an empty argument array.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Any non-empty argument array is rejected with IllegalArgumentException instead of being
         * ignored.
         */
        @Override
        public MultibyteCodecBuiltins.EncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MultibyteCodecBuiltins.EncodeNode> getInstance() {
            return ENCODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a fresh, unspecialized node with a zero state word.
         */
        @NeverDefault
        public static MultibyteCodecBuiltins.EncodeNode create() {
            return new EncodeNodeGen();
        }

        /**
         * Specializing EncodeNode: ts handles a TruffleString second argument directly, and notTS
         * handles any other second argument. Both require a MultibyteCodecObject first and a
         * TruffleString third argument, and both share the same code point length, equality and
         * object factory nodes.
         */
        @GeneratedBy(MultibyteCodecBuiltins.EncodeNode.class)
        static final class EncodeNodeGen extends MultibyteCodecBuiltins.EncodeNode {

            /**
             * Gives the inlined ts encode node access to the bits of state_0_ that are reserved
             * for it.
             */
            private static final InlineSupport.StateField STATE_0_EncodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same role as the updater above, but on NotTSData's own state word, which the inlined
             * helpers of the notTS case use.
             */
            private static final InlineSupport.StateField NOT_TS_ENCODE_NODE_NOT_TS_STATE_0_UPDATER = InlineSupport.StateField.create(EncodeNodeGen.NotTSData.lookup_(), "notTS_state_0_");
            /**
             * Inlined encode helper for the ts case; it owns bits 2–3 of state_0_ and stores its
             * child nodes in the two ts_encodeNode fields of this node.
             */
            private static final MultibyteCodecUtil.EncodeNode INLINED_TS_ENCODE_NODE_ = MultibyteCodecUtilFactory.EncodeNodeGen.inline(InlineSupport.InlineTarget.create(MultibyteCodecUtil.EncodeNode.class,
                            EncodeNodeGen.STATE_0_EncodeNode_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ts_encodeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ts_encodeNode__field2_", Node.class)));
            /**
             * Bits 0–2 of notTS_state_0_ plus one NotTSData field back this unicode check.
             */
            private static final PyUnicodeCheckNode INLINED_NOT_TS_UNICODE_CHECK_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                            EncodeNodeGen.NOT_TS_ENCODE_NODE_NOT_TS_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(EncodeNodeGen.NotTSData.lookup_(), "notTS_unicodeCheck__field1_", Node.class)));
            /**
             * Bits 3–6 of notTS_state_0_ and two NotTSData fields; the bit ranges of these inlined
             * helpers must not overlap.
             */
            private static final PyObjectStrAsObjectNode INLINED_NOT_TS_STR_NODE_ = PyObjectStrAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsObjectNode.class,
                            EncodeNodeGen.NOT_TS_ENCODE_NODE_NOT_TS_STATE_0_UPDATER.subUpdater(3, 4), InlineSupport.ReferenceField.create(EncodeNodeGen.NotTSData.lookup_(), "notTS_strNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(EncodeNodeGen.NotTSData.lookup_(), "notTS_strNode__field2_", Node.class)));
            /**
             * Takes the widest slice, bits 7–14 (eight bits), and three NotTSData fields.
             */
            private static final CastToTruffleStringNode INLINED_NOT_TS_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            EncodeNodeGen.NOT_TS_ENCODE_NODE_NOT_TS_STATE_0_UPDATER.subUpdater(7, 8), InlineSupport.ReferenceField.create(EncodeNodeGen.NotTSData.lookup_(), "notTS_toTruffleStringNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(EncodeNodeGen.NotTSData.lookup_(), "notTS_toTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(EncodeNodeGen.NotTSData.lookup_(), "notTS_toTruffleStringNode__field3_", Node.class)));
            /**
             * The notTS case's own encode helper, separate from the ts one, using bits 15–16 of
             * notTS_state_0_.
             */
            private static final MultibyteCodecUtil.EncodeNode INLINED_NOT_TS_ENCODE_NODE_ = MultibyteCodecUtilFactory.EncodeNodeGen.inline(
                            InlineSupport.InlineTarget.create(MultibyteCodecUtil.EncodeNode.class,
                                            EncodeNodeGen.NOT_TS_ENCODE_NODE_NOT_TS_STATE_0_UPDATER.subUpdater(15, 2), InlineSupport.ReferenceField.create(EncodeNodeGen.NotTSData.lookup_(), "notTS_encodeNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(EncodeNodeGen.NotTSData.lookup_(), "notTS_encodeNode__field2_", Node.class)));
            /**
             * Last slice, bit 17, so notTS_state_0_ uses bits 0 through 17 in total.
             */
            private static final PRaiseNode.Lazy INLINED_NOT_TS_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                            EncodeNodeGen.NOT_TS_ENCODE_NODE_NOT_TS_STATE_0_UPDATER.subUpdater(17, 1), InlineSupport.ReferenceField.create(EncodeNodeGen.NotTSData.lookup_(), "notTS_raiseNode__field1_", Node.class)));

            /**
             * Bit 0 means ts is active and bit 1 means notTS is active; bits 2–3 belong to the
             * inlined ts encode node. Marked compilation-final, so compiled code treats it as
             * constant and must be invalidated when it changes.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Shared by both cases: created once by whichever case specializes first and reused by
             * the other; null means not yet created.
             */
            @Child private CodePointLengthNode codePointLengthNode;
            @Child private EqualNode isEqual;

            /**
             * Third shared cached node, following the same null-means-uninitialized rule as the
             * two above.
             */
            @Child private PythonObjectFactory factory;
            @Child @UnsafeAccessedField private Node ts_encodeNode__field1_;
            @Child @UnsafeAccessedField private Node ts_encodeNode__field2_;

            /**
             * Holds the notTS case's inlined helpers; it stays null until that case is first
             * specialized, and the fast path checks it before use.
             */
            @Child private NotTSData notTS_cache;

            private EncodeNodeGen() {
            }

            /**
             * Fast path. It runs a case only if its state bit is set, the argument types match and
             * every cached node it needs is non-null; otherwise it falls through to the slow path.
             */
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                // Skips all checks when no case has been activated yet, for instance on the very
                // first call when state_0_ is 0.
                if ((state_0 & 0b11) != 0 /* is-active ts || notTS */) {
                    if (arg0Value instanceof MultibyteCodecObject) {
                        MultibyteCodecObject arg0Value_ = (MultibyteCodecObject) arg0Value;
                        if (arg2Value instanceof TruffleString) {
                            TruffleString arg2Value_ = (TruffleString) arg2Value;
                            // ts is tried before notTS; the two guards exclude each other, because
                            // notTS needs a second argument that is not a TruffleString.
                            if ((state_0 & 0b1) != 0 /* is-active ts(MultibyteCodecObject, TruffleString, TruffleString, TruffleString, Node, EncodeNode, CodePointLengthNode, EqualNode, PythonObjectFactory) */) {
                                if (arg1Value instanceof TruffleString) {
                                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                                    CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode;
                                    // A null cached field is treated as not ready, so a partially
                                    // published state still falls back to the slow path instead of
                                    // passing null.
                                    if (codePointLengthNode__ != null) {
                                        EqualNode isEqual__ = this.isEqual;
                                        if (isEqual__ != null) {
                                            PythonObjectFactory factory__ = this.factory;
                                            if (factory__ != null) {
                                                return MultibyteCodecBuiltins.EncodeNode.ts(frameValue, arg0Value_, arg1Value_, arg2Value_, this, INLINED_TS_ENCODE_NODE_, codePointLengthNode__, isEqual__, factory__);
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when ts is inactive or the second argument is not a
                            // TruffleString.
                            if ((state_0 & 0b10) != 0 /* is-active notTS(MultibyteCodecObject, Object, TruffleString, Node, PyUnicodeCheckNode, PyObjectStrAsObjectNode, CastToTruffleStringNode, EncodeNode, CodePointLengthNode, EqualNode, PythonObjectFactory, Lazy) */) {
                                NotTSData s1_ = notTS_cache;
                                if (s1_ != null) {
                                    CodePointLengthNode codePointLengthNode1__ = this.codePointLengthNode;
                                    if (codePointLengthNode1__ != null) {
                                        EqualNode isEqual1__ = this.isEqual;
                                        if (isEqual1__ != null) {
                                            PythonObjectFactory factory1__ = this.factory;
                                            // The isTruffleString guard keeps TruffleString inputs
                                            // out of this case even when it is the only active
                                            // one, so they go to the slow path and activate ts.
                                            if (factory1__ != null && !PGuards.isTruffleString(arg1Value)) {
                                                return MultibyteCodecBuiltins.EncodeNode.notTS(frameValue, arg0Value_, arg1Value, arg2Value_, s1_, INLINED_NOT_TS_UNICODE_CHECK_, INLINED_NOT_TS_STR_NODE_, INLINED_NOT_TS_TO_TRUFFLE_STRING_NODE_,
                                                                INLINED_NOT_TS_ENCODE_NODE_, codePointLengthNode1__, isEqual1__, factory1__, INLINED_NOT_TS_RAISE_NODE_);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code that was built for the current state before the state
                // changes, then specializes in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path: checks the same guards in the same order, creates any missing cached
             * nodes, sets the matching state bit and runs the case. Example: after a call with a
             * TruffleString, state is 0b01; a later call with a non-string second argument misses
             * the fast path, comes here, and leaves state at 0b11.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof MultibyteCodecObject) {
                    MultibyteCodecObject arg0Value_ = (MultibyteCodecObject) arg0Value;
                    if (arg2Value instanceof TruffleString) {
                        TruffleString arg2Value_ = (TruffleString) arg2Value;
                        {
                            Node inliningTarget__ = null;
                            // The ts case uses this node itself as the inlining target, so its
                            // inlined encode helper reads and writes state_0_ and the
                            // ts_encodeNode fields.
                            if (arg1Value instanceof TruffleString) {
                                TruffleString arg1Value_ = (TruffleString) arg1Value;
                                inliningTarget__ = this;
                                CodePointLengthNode codePointLengthNode_ = this.codePointLengthNode;
                                // Created only if no earlier specialization, in either case, has
                                // already filled the shared field.
                                if (codePointLengthNode_ == null) {
                                    codePointLengthNode_ = super.insert((CodePointLengthNode.create()));
                                    // Null is reserved to mean uninitialized, so a create method
                                    // that returned null would make the node look unspecialized
                                    // forever.
                                    if (codePointLengthNode_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                    // Makes sure the inserted node is fully initialized before
                                    // another thread can read the field and pass the non-null
                                    // check on the fast path.
                                    VarHandle.storeStoreFence();
                                    this.codePointLengthNode = codePointLengthNode_;
                                }
                                EqualNode isEqual_ = this.isEqual;
                                if (isEqual_ == null) {
                                    isEqual_ = super.insert((EqualNode.create()));
                                    if (isEqual_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                    VarHandle.storeStoreFence();
                                    this.isEqual = isEqual_;
                                }
                                PythonObjectFactory factory_ = this.factory;
                                if (factory_ == null) {
                                    factory_ = super.insert((PythonObjectFactory.create()));
                                    if (factory_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                    VarHandle.storeStoreFence();
                                    this.factory = factory_;
                                }
                                // The state bit is written only after every cached node is stored,
                                // so the fast path never sees an active case with missing nodes.
                                state_0 = state_0 | 0b1 /* add-active ts(MultibyteCodecObject, TruffleString, TruffleString, TruffleString, Node, EncodeNode, CodePointLengthNode, EqualNode, PythonObjectFactory) */;
                                this.state_0_ = state_0;
                                return MultibyteCodecBuiltins.EncodeNode.ts(frameValue, arg0Value_, arg1Value_, arg2Value_, inliningTarget__, INLINED_TS_ENCODE_NODE_, codePointLengthNode_, isEqual_, factory_);
                            }
                            Node inliningTarget1__ = null;
                            // Any second argument that is not a TruffleString lands here,
                            // including plain Python objects that the inlined unicode check and
                            // str helpers then handle.
                            if (!PGuards.isTruffleString(arg1Value)) {
                                // A new NotTSData is created whenever this branch specializes; it
                                // becomes the inlining target, so the notTS helpers keep their
                                // state in it and not in this node.
                                NotTSData s1_ = super.insert(new NotTSData());
                                inliningTarget1__ = s1_;
                                // Shared nodes missing at this point are adopted through NotTSData
                                // but stored in this node's fields, so ts can reuse them later.
                                CodePointLengthNode codePointLengthNode_1 = this.codePointLengthNode;
                                if (codePointLengthNode_1 == null) {
                                    codePointLengthNode_1 = s1_.insert((CodePointLengthNode.create()));
                                    if (codePointLengthNode_1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                    this.codePointLengthNode = codePointLengthNode_1;
                                }
                                EqualNode isEqual1_ = this.isEqual;
                                if (isEqual1_ == null) {
                                    isEqual1_ = s1_.insert((EqualNode.create()));
                                    if (isEqual1_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                    this.isEqual = isEqual1_;
                                }
                                PythonObjectFactory factory1_ = this.factory;
                                if (factory1_ == null) {
                                    factory1_ = s1_.insert((PythonObjectFactory.create()));
                                    if (factory1_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                    this.factory = factory1_;
                                }
                                // A single fence covers the shared fields set above and the
                                // NotTSData publication right after it.
                                VarHandle.storeStoreFence();
                                this.notTS_cache = s1_;
                                // Setting bit 1 after notTS_cache is stored matches the fast
                                // path's order: bit first, then a non-null cache.
                                state_0 = state_0 | 0b10 /* add-active notTS(MultibyteCodecObject, Object, TruffleString, Node, PyUnicodeCheckNode, PyObjectStrAsObjectNode, CastToTruffleStringNode, EncodeNode, CodePointLengthNode, EqualNode, PythonObjectFactory, Lazy) */;
                                this.state_0_ = state_0;
                                return MultibyteCodecBuiltins.EncodeNode.notTS(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget1__, INLINED_NOT_TS_UNICODE_CHECK_, INLINED_NOT_TS_STR_NODE_, INLINED_NOT_TS_TO_TRUFFLE_STRING_NODE_,
                                                INLINED_NOT_TS_ENCODE_NODE_, codePointLengthNode_1, isEqual1_, factory1_, INLINED_NOT_TS_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Reached when the first argument is not a MultibyteCodecObject or the third is
                // not a TruffleString; no case accepts such inputs.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Carries the notTS case's inlined helper state and child fields; it cannot be
             * replaced, so the inlined helpers' field references stay valid.
             */
            @GeneratedBy(MultibyteCodecBuiltins.EncodeNode.class)
            @DenyReplace
            private static final class NotTSData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Split by subUpdater into ranges for the unicode check, str, cast, encode and
                 * raise helpers, as set up in the static fields of the enclosing node.
                 */
                @CompilationFinal @UnsafeAccessedField private int notTS_state_0_;
                @Child @UnsafeAccessedField private Node notTS_unicodeCheck__field1_;
                @Child @UnsafeAccessedField private Node notTS_strNode__field1_;
                @Child @UnsafeAccessedField private Node notTS_strNode__field2_;
                @Child @UnsafeAccessedField private Node notTS_toTruffleStringNode__field1_;
                @Child @UnsafeAccessedField private Node notTS_toTruffleStringNode__field2_;
                @Child @UnsafeAccessedField private Node notTS_toTruffleStringNode__field3_;
                @Child @UnsafeAccessedField private Node notTS_encodeNode__field1_;
                @Child @UnsafeAccessedField private Node notTS_encodeNode__field2_;
                @Child @UnsafeAccessedField private Node notTS_raiseNode__field1_;

                NotTSData() {
                }

                /**
                 * Lets the enclosing node's static initializers get field access to this class's
                 * private fields when creating the state and reference field descriptors.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Counterpart of EncodeNodeFactory for DecodeNode, with the same singleton, three-argument
     * execution signature and no-argument creation.
     */
    @GeneratedBy(MultibyteCodecBuiltins.DecodeNode.class)
    static final class DecodeNodeFactory implements NodeFactory<MultibyteCodecBuiltins.DecodeNode> {

        private static final DecodeNodeFactory DECODE_NODE_FACTORY_INSTANCE = new DecodeNodeFactory();

        private DecodeNodeFactory() {
        }

        @Override
        public Class<MultibyteCodecBuiltins.DecodeNode> getNodeClass() {
            return MultibyteCodecBuiltins.DecodeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MultibyteCodecBuiltins.DecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MultibyteCodecBuiltins.DecodeNode> getInstance() {
            return DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultibyteCodecBuiltins.DecodeNode create() {
            return new DecodeNodeGen();
        }

        /**
         * DecodeNode with one case: a MultibyteCodecObject, a byte array and a TruffleString,
         * passed to the inherited decode method along with three cached nodes.
         */
        @GeneratedBy(MultibyteCodecBuiltins.DecodeNode.class)
        static final class DecodeNodeGen extends MultibyteCodecBuiltins.DecodeNode {

            /**
             * Only bit 0 is ever set, so any non-zero value means the single case is active.
             */
            @CompilationFinal private int state_0_;

            /**
             * Created together on first specialization; unlike the encode node, nothing is shared
             * between cases here.
             */
            @Child private MultibyteCodecUtil.DecodeErrorNode decodeErrorNode_;
            @Child private EqualNode isEqual_;

            @Child private PythonObjectFactory factory_;

            private DecodeNodeGen() {
            }

            /**
             * Calls decode directly once the state is non-zero, the three argument types match and
             * all cached nodes are present; any mismatch falls to the slow path.
             */
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                if (state_0 != 0 /* is-single-active */) {
                    if (arg0Value instanceof MultibyteCodecObject) {
                        MultibyteCodecObject arg0Value_ = (MultibyteCodecObject) arg0Value;
                        if (arg1Value instanceof byte[]) {
                            byte[] arg1Value_ = (byte[]) arg1Value;
                            if (arg2Value instanceof TruffleString) {
                                TruffleString arg2Value_ = (TruffleString) arg2Value;
                                MultibyteCodecUtil.DecodeErrorNode decodeErrorNode__ = this.decodeErrorNode_;
                                if (decodeErrorNode__ != null) {
                                    EqualNode isEqual__ = this.isEqual_;
                                    if (isEqual__ != null) {
                                        PythonObjectFactory factory__ = this.factory_;
                                        if (factory__ != null) {
                                            return decode(frameValue, arg0Value_, arg1Value_, arg2Value_, decodeErrorNode__, isEqual__, factory__);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in the encode node, this invalidates compiled code before the state is
                // rewritten.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * If the types match, this creates the three cached nodes, publishes them and sets
             * state to 1; otherwise it throws. A type mismatch after activation therefore goes
             * through here and raises UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof MultibyteCodecObject) {
                    MultibyteCodecObject arg0Value_ = (MultibyteCodecObject) arg0Value;
                    if (arg1Value instanceof byte[]) {
                        byte[] arg1Value_ = (byte[]) arg1Value;
                        if (arg2Value instanceof TruffleString) {
                            TruffleString arg2Value_ = (TruffleString) arg2Value;
                            {
                                // Created unconditionally, without checking the field first; it is
                                // stored before the state bit so the fast path finds it non-null.
                                MultibyteCodecUtil.DecodeErrorNode decodeErrorNode__ = super.insert(MultibyteCodecUtilFactory.DecodeErrorNodeGen.create());
                                // A null result fails at once with NullPointerException, because
                                // null is reserved for the uninitialized field.
                                Objects.requireNonNull(decodeErrorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.decodeErrorNode_ = decodeErrorNode__;
                                EqualNode isEqual__ = super.insert((EqualNode.create()));
                                Objects.requireNonNull(isEqual__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.isEqual_ = isEqual__;
                                PythonObjectFactory factory__ = super.insert((PythonObjectFactory.create()));
                                Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.factory_ = factory__;
                                // The state is updated last, after the three fenced field stores,
                                // keeping the fast path's non-null checks consistent.
                                this.state_0_ = state_0 = state_0 | 0b1;
                                return decode(frameValue, arg0Value_, arg1Value_, arg2Value_, decodeErrorNode__, isEqual__, factory__);
                            }
                        }
                    }
                }
                // Any input other than a MultibyteCodecObject, a byte array and a TruffleString
                // ends here.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }
    }
}
