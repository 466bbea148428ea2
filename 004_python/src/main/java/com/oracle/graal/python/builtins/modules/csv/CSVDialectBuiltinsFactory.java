/*
 * Exposes eight read-only attributes of a CSVDialect object (delimiter, doublequote, escapechar,
 * lineterminator, quotechar, quoting, skipinitialspace, strict) as unary builtin nodes, each built
 * by its own singleton NodeFactory. The outer class's getFactories hands out all eight factories,
 * and each factory's createNode or create yields a fresh node instance. Every node holds a one-bit
 * specialization state that begins at zero. The first call with a CSVDialect sets that bit, and
 * later calls with a CSVDialect take a direct fast path to the matching static doIt accessor. Any
 * other argument type ends in an UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.csv;

import com.oracle.graal.python.builtins.modules.csv.CSVDialectBuiltins.DelimiterNode;
import com.oracle.graal.python.builtins.modules.csv.CSVDialectBuiltins.DoubleQuoteNode;
import com.oracle.graal.python.builtins.modules.csv.CSVDialectBuiltins.EscapeCharNode;
import com.oracle.graal.python.builtins.modules.csv.CSVDialectBuiltins.LineTerminatorNode;
import com.oracle.graal.python.builtins.modules.csv.CSVDialectBuiltins.QuoteCharNode;
import com.oracle.graal.python.builtins.modules.csv.CSVDialectBuiltins.QuotingNode;
import com.oracle.graal.python.builtins.modules.csv.CSVDialectBuiltins.SkipInitialSpaceNode;
import com.oracle.graal.python.builtins.modules.csv.CSVDialectBuiltins.StrictNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.util.List;

/**
 * Only a container for the eight nested factory classes and the getFactories entry point; it holds
 * no state of its own.
 */
@GeneratedBy(CSVDialectBuiltins.class)
public final class CSVDialectBuiltinsFactory {

    /**
     * Factory for the delimiter attribute node. Its node's doIt result is typed as TruffleString.
     */
    @GeneratedBy(CSVDialectBuiltins.DelimiterNode.class)
    static final class DelimiterNodeFactory implements NodeFactory<DelimiterNode> {

        /**
         * Single shared instance returned by getInstance; the constructor is private, so no other
         * instance can exist.
         */
        private static final DelimiterNodeFactory DELIMITER_NODE_FACTORY_INSTANCE = new DelimiterNodeFactory();

        private DelimiterNodeFactory() {
        }

        @Override
        public Class<DelimiterNode> getNodeClass() {
            return DelimiterNode.class;
        }

        /**
         * Reports one execution argument typed as Node, matching the single Object argument that
         * the node's execute method takes after the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with an empty parameter list, which is the only shape createNode
            // accepts.
            return List.of(List.of());
        }

        @Override
        public DelimiterNode createNode(Object... arguments) {
            // Only the zero-argument form is valid; for example createNode() returns a new node,
            // while createNode(x) falls through to the exception below.
            if (arguments.length == 0) {
                return create();
            }
            // Any non-empty argument array is rejected here instead of being ignored, so callers
            // cannot pass construction arguments by mistake.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private accessor used by getFactories to collect this singleton.
         */
        static NodeFactory<DelimiterNode> getInstance() {
            return DELIMITER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always allocates a new node with its state at zero, so each node specializes on its own
         * and none is shared between call sites; the annotation marks the result as never being
         * the default value.
         */
        @NeverDefault
        public static DelimiterNode create() {
            return new DelimiterNodeGen();
        }

        /**
         * Concrete delimiter node. It records whether its one specialization has been activated
         * and dispatches on the argument's runtime type.
         */
        @GeneratedBy(CSVDialectBuiltins.DelimiterNode.class)
        static final class DelimiterNodeGen extends DelimiterNode {

            /**
             * Bit 0b1 set means the doIt(CSVDialect) path is active. The field is
             * compilation-final, so compiled code reads it as a constant, and it only ever moves
             * from 0 to 1.
             */
            @CompilationFinal private int state_0_;

            private DelimiterNodeGen() {
            }

            /**
             * Fast path. It calls doIt directly only when the bit is already set and the argument
             * really is a CSVDialect; every other case deoptimizes and goes to
             * executeAndSpecialize.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The field is read once into a local so that the check below uses one consistent
                // value.
                int state_0 = state_0_;
                // On the first call the state is 0, so even a CSVDialect argument skips this block
                // and takes the slow path once to set the bit.
                if ((state_0 != 0 /* is-active doIt(CSVDialect) */)) {
                    // The state bit alone is not enough; the type is checked again because the
                    // same node can later receive a non-dialect value.
                    if (arg0Value instanceof CSVDialect) {
                        CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                        return DelimiterNode.doIt(arg0Value_);
                    }
                }
                // Compiled code treats state_0_ as a constant, so it must be discarded before the
                // slow path may change that field; without this, compiled code would keep using
                // the stale state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached on the first call, or when a non-CSVDialect arrives after
                // specialization; in the latter case the slow path throws.
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Slow path. It activates the specialization for a CSVDialect and returns the
             * TruffleString result, or rejects the argument.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    // Writes both the local and the field, moving state from 0 to 1; setting the
                    // bit again on a later slow-path call leaves it at 1.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doIt(CSVDialect) */;
                    return DelimiterNode.doIt(arg0Value_);
                }
                // The state is left unchanged on rejection. For example, passing an int leaves
                // state at 0, so each later call deoptimizes and comes back here again.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the doublequote attribute node. It is built the same way as the delimiter
     * factory, but its doIt yields a primitive boolean.
     */
    @GeneratedBy(CSVDialectBuiltins.DoubleQuoteNode.class)
    static final class DoubleQuoteNodeFactory implements NodeFactory<DoubleQuoteNode> {

        /**
         * Eagerly created singleton, exposed only through getInstance.
         */
        private static final DoubleQuoteNodeFactory DOUBLE_QUOTE_NODE_FACTORY_INSTANCE = new DoubleQuoteNodeFactory();

        private DoubleQuoteNodeFactory() {
        }

        @Override
        public Class<DoubleQuoteNode> getNodeClass() {
            return DoubleQuoteNode.class;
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
        public DoubleQuoteNode createNode(Object... arguments) {
            // Zero arguments produce a fresh DoubleQuoteNodeGen; anything else throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DoubleQuoteNode> getInstance() {
            return DOUBLE_QUOTE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a distinct node with zero state.
         */
        @NeverDefault
        public static DoubleQuoteNode create() {
            return new DoubleQuoteNodeGen();
        }

        /**
         * Node whose execute returns Object, so the boolean from doIt is boxed on that path.
         */
        @GeneratedBy(CSVDialectBuiltins.DoubleQuoteNode.class)
        static final class DoubleQuoteNodeGen extends DoubleQuoteNode {

            /**
             * Single activation bit for doIt(CSVDialect), set only from executeAndSpecialize.
             */
            @CompilationFinal private int state_0_;

            private DoubleQuoteNodeGen() {
            }

            /**
             * With the bit set and a CSVDialect argument, this returns the boxed boolean from
             * DoubleQuoteNode.doIt without touching the slow path.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 != 0 /* is-active doIt(CSVDialect) */)) {
                    if (arg0Value instanceof CSVDialect) {
                        CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                        return DoubleQuoteNode.doIt(arg0Value_);
                    }
                }
                // Invalidates compiled code before the state may be written below.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Declared as boolean because doIt returns boolean; execute boxes the result when it
             * returns it.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    // Marks the specialization active before delegating, so the next dialect
                    // argument hits the fast path.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doIt(CSVDialect) */;
                    return DoubleQuoteNode.doIt(arg0Value_);
                }
                // Reports this node and the offending value; the null stands for the absent
                // child-node array.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the escapechar attribute node. Its doIt result is typed only as Object.
     */
    @GeneratedBy(CSVDialectBuiltins.EscapeCharNode.class)
    static final class EscapeCharNodeFactory implements NodeFactory<EscapeCharNode> {

        private static final EscapeCharNodeFactory ESCAPE_CHAR_NODE_FACTORY_INSTANCE = new EscapeCharNodeFactory();

        private EscapeCharNodeFactory() {
        }

        @Override
        public Class<EscapeCharNode> getNodeClass() {
            return EscapeCharNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Same single Node-typed execution argument as the other seven factories.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public EscapeCharNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                // The no-argument case delegates to create so both entry points build nodes the
                // same way.
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<EscapeCharNode> getInstance() {
            return ESCAPE_CHAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static EscapeCharNode create() {
            // Returns a fresh EscapeCharNodeGen with no specialization active.
            return new EscapeCharNodeGen();
        }

        /**
         * Escapechar node. The result is passed through as Object with no narrowing.
         */
        @GeneratedBy(CSVDialectBuiltins.EscapeCharNode.class)
        static final class EscapeCharNodeGen extends EscapeCharNode {

            /**
             * Compilation-final activation flag; only bit 0b1 is ever used.
             */
            @CompilationFinal private int state_0_;

            private EscapeCharNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A zero state means no CSVDialect has been seen yet by this node.
                if ((state_0 != 0 /* is-active doIt(CSVDialect) */)) {
                    if (arg0Value instanceof CSVDialect) {
                        CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                        return EscapeCharNode.doIt(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached on the first call or on a type mismatch after activation.
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Returns Object because EscapeCharNode.doIt is typed that way.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    // Sets the active bit; the field never returns to 0 afterwards.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doIt(CSVDialect) */;
                    return EscapeCharNode.doIt(arg0Value_);
                }
                // Non-dialect arguments end here with the node and value attached to the
                // exception.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the lineterminator attribute node, whose doIt yields a TruffleString.
     */
    @GeneratedBy(CSVDialectBuiltins.LineTerminatorNode.class)
    static final class LineTerminatorNodeFactory implements NodeFactory<LineTerminatorNode> {

        private static final LineTerminatorNodeFactory LINE_TERMINATOR_NODE_FACTORY_INSTANCE = new LineTerminatorNodeFactory();

        private LineTerminatorNodeFactory() {
        }

        @Override
        public Class<LineTerminatorNode> getNodeClass() {
            return LineTerminatorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One execution argument declared as Node.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public LineTerminatorNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // Rejects any call that supplies arguments.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<LineTerminatorNode> getInstance() {
            return LINE_TERMINATOR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static LineTerminatorNode create() {
            // Fresh node per call, state at zero.
            return new LineTerminatorNodeGen();
        }

        /**
         * Lineterminator node with the same one-bit dispatch as the delimiter node.
         */
        @GeneratedBy(CSVDialectBuiltins.LineTerminatorNode.class)
        static final class LineTerminatorNodeGen extends LineTerminatorNode {

            /**
             * Bit 0b1 marks doIt(CSVDialect) as active.
             */
            @CompilationFinal private int state_0_;

            private LineTerminatorNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Fast path is taken only after the first successful call has set the bit.
                if ((state_0 != 0 /* is-active doIt(CSVDialect) */)) {
                    if (arg0Value instanceof CSVDialect) {
                        CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                        return LineTerminatorNode.doIt(arg0Value_);
                    }
                }
                // Deoptimizes before specialization may modify the compilation-final field.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Slow path returning the TruffleString from LineTerminatorNode.doIt.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    // The bit is set only on a CSVDialect argument, never on a rejected one.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doIt(CSVDialect) */;
                    return LineTerminatorNode.doIt(arg0Value_);
                }
                // Thrown for any argument that is not a CSVDialect, including when the bit is
                // already set.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the quotechar attribute node; its doIt result is typed as Object.
     */
    @GeneratedBy(CSVDialectBuiltins.QuoteCharNode.class)
    static final class QuoteCharNodeFactory implements NodeFactory<QuoteCharNode> {

        /**
         * Lone instance held for the life of the class.
         */
        private static final QuoteCharNodeFactory QUOTE_CHAR_NODE_FACTORY_INSTANCE = new QuoteCharNodeFactory();

        private QuoteCharNodeFactory() {
        }

        @Override
        public Class<QuoteCharNode> getNodeClass() {
            return QuoteCharNode.class;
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
        public QuoteCharNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // A non-empty argument array is an error, not a different construction form.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<QuoteCharNode> getInstance() {
            return QUOTE_CHAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static QuoteCharNode create() {
            // Each call yields an independent node.
            return new QuoteCharNodeGen();
        }

        /**
         * Quotechar node using the one-bit type dispatch shared by all eight nodes.
         */
        @GeneratedBy(CSVDialectBuiltins.QuoteCharNode.class)
        static final class QuoteCharNodeGen extends QuoteCharNode {

            /**
             * Starts at 0 and becomes 1 after the first CSVDialect argument.
             */
            @CompilationFinal private int state_0_;

            private QuoteCharNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Skipped until the specialization has been activated.
                if ((state_0 != 0 /* is-active doIt(CSVDialect) */)) {
                    if (arg0Value instanceof CSVDialect) {
                        CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                        return QuoteCharNode.doIt(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The slow path either activates the bit and returns, or throws.
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Returns Object, matching QuoteCharNode.doIt.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    // Activation happens before the call to doIt, so the bit is already set by the
                    // time doIt runs.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doIt(CSVDialect) */;
                    return QuoteCharNode.doIt(arg0Value_);
                }
                // Leaves the state unchanged, so a node that has only seen bad arguments stays
                // unspecialized.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the quoting attribute node, whose doIt yields a primitive int.
     */
    @GeneratedBy(CSVDialectBuiltins.QuotingNode.class)
    static final class QuotingNodeFactory implements NodeFactory<QuotingNode> {

        private static final QuotingNodeFactory QUOTING_NODE_FACTORY_INSTANCE = new QuotingNodeFactory();

        private QuotingNodeFactory() {
        }

        @Override
        public Class<QuotingNode> getNodeClass() {
            return QuotingNode.class;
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
        public QuotingNode createNode(Object... arguments) {
            // Only the empty argument form builds a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<QuotingNode> getInstance() {
            return QUOTING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static QuotingNode create() {
            // Creates a QuotingNodeGen with zero state.
            return new QuotingNodeGen();
        }

        /**
         * Quoting node. Its int result is boxed when execute returns it as Object.
         */
        @GeneratedBy(CSVDialectBuiltins.QuotingNode.class)
        static final class QuotingNodeGen extends QuotingNode {

            /**
             * Activation flag for the single doIt(CSVDialect) case.
             */
            @CompilationFinal private int state_0_;

            private QuotingNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // With bit 0b1 set, a CSVDialect goes straight to QuotingNode.doIt.
                if ((state_0 != 0 /* is-active doIt(CSVDialect) */)) {
                    if (arg0Value instanceof CSVDialect) {
                        CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                        return QuotingNode.doIt(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Entered with compiled code already invalidated, so the state write inside is
                // allowed.
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Typed int because QuotingNode.doIt returns int.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    // Sets the active bit, after which the fast path handles dialect arguments.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doIt(CSVDialect) */;
                    return QuotingNode.doIt(arg0Value_);
                }
                // Any non-dialect value is reported together with this node.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the skipinitialspace attribute node, whose doIt yields a boolean.
     */
    @GeneratedBy(CSVDialectBuiltins.SkipInitialSpaceNode.class)
    static final class SkipInitialSpaceNodeFactory implements NodeFactory<SkipInitialSpaceNode> {

        /**
         * Eager singleton returned by getInstance and used by getFactories.
         */
        private static final SkipInitialSpaceNodeFactory SKIP_INITIAL_SPACE_NODE_FACTORY_INSTANCE = new SkipInitialSpaceNodeFactory();

        private SkipInitialSpaceNodeFactory() {
        }

        @Override
        public Class<SkipInitialSpaceNode> getNodeClass() {
            return SkipInitialSpaceNode.class;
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
        public SkipInitialSpaceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // Raised whenever arguments are supplied.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SkipInitialSpaceNode> getInstance() {
            return SKIP_INITIAL_SPACE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SkipInitialSpaceNode create() {
            // Fresh SkipInitialSpaceNodeGen per call.
            return new SkipInitialSpaceNodeGen();
        }

        /**
         * Skipinitialspace node; the boolean result is boxed on the execute path.
         */
        @GeneratedBy(CSVDialectBuiltins.SkipInitialSpaceNode.class)
        static final class SkipInitialSpaceNodeGen extends SkipInitialSpaceNode {

            /**
             * Same 0-to-1 compilation-final activation bit as the other nodes.
             */
            @CompilationFinal private int state_0_;

            private SkipInitialSpaceNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs both the bit and a CSVDialect argument.
                if ((state_0 != 0 /* is-active doIt(CSVDialect) */)) {
                    if (arg0Value instanceof CSVDialect) {
                        CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                        return SkipInitialSpaceNode.doIt(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Falls back after invalidating compiled code.
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Slow path returning the boolean from SkipInitialSpaceNode.doIt.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    // Marks doIt(CSVDialect) as active.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doIt(CSVDialect) */;
                    return SkipInitialSpaceNode.doIt(arg0Value_);
                }
                // Rejects non-dialect arguments without changing state.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the strict attribute node, whose doIt yields a boolean.
     */
    @GeneratedBy(CSVDialectBuiltins.StrictNode.class)
    static final class StrictNodeFactory implements NodeFactory<StrictNode> {

        private static final StrictNodeFactory STRICT_NODE_FACTORY_INSTANCE = new StrictNodeFactory();

        private StrictNodeFactory() {
        }

        @Override
        public Class<StrictNode> getNodeClass() {
            return StrictNode.class;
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
        public StrictNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // Construction with arguments is not supported.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StrictNode> getInstance() {
            return STRICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StrictNode create() {
            // Returns a new node whose state is 0.
            return new StrictNodeGen();
        }

        /**
         * Strict node, the last of the eight attribute readers.
         */
        @GeneratedBy(CSVDialectBuiltins.StrictNode.class)
        static final class StrictNodeGen extends StrictNode {

            /**
             * Set to 1 after the first CSVDialect argument and never cleared.
             */
            @CompilationFinal private int state_0_;

            private StrictNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Before activation this is false, so the first call always deoptimizes once.
                if ((state_0 != 0 /* is-active doIt(CSVDialect) */)) {
                    if (arg0Value instanceof CSVDialect) {
                        CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                        return StrictNode.doIt(arg0Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The slow path either specializes or throws.
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Typed boolean to match StrictNode.doIt.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof CSVDialect) {
                    CSVDialect arg0Value_ = (CSVDialect) arg0Value;
                    // Writes the bit to both the local and the field.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active doIt(CSVDialect) */;
                    return StrictNode.doIt(arg0Value_);
                }
                // The exception carries this node and the rejected argument.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Returns an immutable list of exactly eight singletons, in the order delimiter, doublequote,
     * escapechar, lineterminator, quotechar, quoting, skipinitialspace, strict.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        // Each getInstance call returns the same object every time, so repeated calls to
        // getFactories return lists of identical factory instances.
        return List.of(DelimiterNodeFactory.getInstance(), DoubleQuoteNodeFactory.getInstance(), EscapeCharNodeFactory.getInstance(), LineTerminatorNodeFactory.getInstance(), QuoteCharNodeFactory.getInstance(), QuotingNodeFactory.getInstance(), SkipInitialSpaceNodeFactory.getInstance(), StrictNodeFactory.getInstance());
    }
}
