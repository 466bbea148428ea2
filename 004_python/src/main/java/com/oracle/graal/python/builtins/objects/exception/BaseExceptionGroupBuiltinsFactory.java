/*
 * Supplies the node factories for seven built-in operations on Python exception groups: str,
 * message, exceptions, derive, split, subgroup and class getitem. getFactories hands out one
 * singleton factory per node, and each factory's createNode accepts only an empty argument array
 * and builds a concrete node subclass. Each concrete node keeps an int state whose low bit marks
 * its single specialization as active, plus any cached helpers. execute takes the fast path only
 * when that bit is set, the receiver is a PBaseExceptionGroup (class getitem checks no type) and
 * every cached helper is non-null. Otherwise it leaves compiled code and runs
 * executeAndSpecialize, which creates and stores the helpers, sets the bit and calls the static
 * operation in BaseExceptionGroupBuiltins.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own; it only groups the factory classes, and each factory owns one private
 * static instance and one concrete node class.
 */
@GeneratedBy(BaseExceptionGroupBuiltins.class)
public final class BaseExceptionGroupBuiltinsFactory {

    /**
     * The list has a fixed order and cannot be modified. List.of rejects null elements, so every
     * getInstance must return a non-null factory; each one returns a static final instance built
     * when its class is initialized.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                StrNodeFactory.getInstance(),
                MessageNodeFactory.getInstance(),
                ExceptionsNodeFactory.getInstance(),
                DeriveNodeFactory.getInstance(),
                SplitNodeFactory.getInstance(),
                SubgroupNodeFactory.getInstance(),
                ClassGetItemNodeFactory.getInstance());
    }

    /**
     * Factory for the node that builds an exception group's string form; its node caches four
     * string-builder helper nodes.
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.StrNode.class)
    static final class StrNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.StrNode> {

        private StrNodeFactory() {}

        @Override
        public Class<BaseExceptionGroupBuiltins.StrNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.StrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Holds one Node.class entry per value that execute takes after the frame; StrNode's
            // execute receives only the receiver, so there is a single entry.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Holds a single, empty creation signature, matching createNode, which accepts exactly
            // zero arguments.
            return List.of(
                    List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.StrNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected. For example, createNode("x") throws
            // IllegalArgumentException instead of ignoring the extra value.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Only instance of this factory; the private constructor prevents any other from being
         * made.
         */
        private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

        static NodeFactory<BaseExceptionGroupBuiltins.StrNode> getInstance() {
            return STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.StrNode create() {
            return new StrNodeGen();
        }

        @GeneratedBy(BaseExceptionGroupBuiltins.StrNode.class)
        static final class StrNodeGen extends BaseExceptionGroupBuiltins.StrNode {

            /**
             * Bit 0b1 is set once the PBaseExceptionGroup specialization and its helpers are
             * ready; other bits stay unused. Being compilation-final, it is folded as a constant
             * in compiled code, which is why every change to it is preceded by a transfer to the
             * interpreter with invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state;
            /**
             * These four helper nodes stay null until the first call reaches executeAndSpecialize,
             * and after that they are adopted children of this node.
             */
            @Child private TruffleStringBuilder.AppendStringNode appendStringNode;
            @Child private TruffleStringBuilder.AppendCodePointNode appendCodePointNode;
            @Child private TruffleStringBuilder.AppendIntNumberNode appendIntNumberNode;
            @Child private TruffleStringBuilder.ToStringNode toStringNode;

            private StrNodeGen() {}

            @Override
            public Object execute(VirtualFrame frameValue, Object inputValue) {
                // The state is read once into a local, so the guard below tests one consistent
                // snapshot instead of re-reading the field.
                int stateValue0 = this.state;
                {
                    // Both conditions must hold. A set bit with a receiver of another type still
                    // goes to the slow path, which then throws for that receiver.
                    if ((stateValue0 & 0b1) != 0 && inputValue instanceof PBaseExceptionGroup) {
                        {
                            PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                            TruffleStringBuilder.AppendStringNode appendStringNodeValue0 = this.appendStringNode;
                            // Each helper is checked for null separately. If the bit is visible
                            // but some field is not, the call falls through to the slow path, so
                            // str is never handed a null helper.
                            if (appendStringNodeValue0 != null) {
                                TruffleStringBuilder.AppendCodePointNode appendCodePointNodeValue0 = this.appendCodePointNode;
                                if (appendCodePointNodeValue0 != null) {
                                    TruffleStringBuilder.AppendIntNumberNode appendIntNumberNodeValue0 = this.appendIntNumberNode;
                                    if (appendIntNumberNodeValue0 != null) {
                                        TruffleStringBuilder.ToStringNode toStringNodeValue0 = this.toStringNode;
                                        if (toStringNodeValue0 != null) {
                                            return BaseExceptionGroupBuiltins.StrNode.str(selfValue0, appendStringNodeValue0, appendCodePointNodeValue0, appendIntNumberNodeValue0, toStringNodeValue0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // executeAndSpecialize writes compilation-final state and inserts children, so
                // compiled code that assumed the old state must be discarded before it runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inputValue);
            }

            /**
             * DSL-generated specialization failure handler.
             */
            private TruffleString executeAndSpecialize(Object inputValue) {
                // For a PBaseExceptionGroup it creates, adopts and publishes the four helpers in a
                // fixed order, then sets the bit, then computes the result. For any other input
                // nothing is stored and the exception is thrown, so the state stays 0 and the next
                // call comes back here again.
                int stateValue0 = this.state;
                if (inputValue instanceof PBaseExceptionGroup) {
                    {
                        PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                        // insert adopts the new node as a child, so it joins this node's tree.
                        // requireNonNull enforces the never-default rule: a null from create
                        // throws a NullPointerException with the message shown instead of being
                        // cached.
                        TruffleStringBuilder.AppendStringNode appendStringNodeValue0 = (TruffleStringBuilder.AppendStringNode) this.insert((TruffleStringBuilder.AppendStringNode.create()));
                        appendStringNodeValue0 = Objects.requireNonNull(appendStringNodeValue0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the writes that built the helper visible before the
                        // field that points to it, so a thread reading appendStringNode on the
                        // fast path sees a fully built node.
                        VarHandle.storeStoreFence();
                        this.appendStringNode = appendStringNodeValue0;
                        TruffleStringBuilder.AppendCodePointNode appendCodePointNodeValue0 = (TruffleStringBuilder.AppendCodePointNode) this.insert((TruffleStringBuilder.AppendCodePointNode.create()));
                        appendCodePointNodeValue0 = Objects.requireNonNull(appendCodePointNodeValue0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.appendCodePointNode = appendCodePointNodeValue0;
                        TruffleStringBuilder.AppendIntNumberNode appendIntNumberNodeValue0 = (TruffleStringBuilder.AppendIntNumberNode) this.insert((TruffleStringBuilder.AppendIntNumberNode.create()));
                        appendIntNumberNodeValue0 = Objects.requireNonNull(appendIntNumberNodeValue0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.appendIntNumberNode = appendIntNumberNodeValue0;
                        TruffleStringBuilder.ToStringNode toStringNodeValue0 = (TruffleStringBuilder.ToStringNode) this.insert((TruffleStringBuilder.ToStringNode.create()));
                        toStringNodeValue0 = Objects.requireNonNull(toStringNodeValue0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.toStringNode = toStringNodeValue0;
                        // The bit is set only after all four fields are written. A fast path that
                        // sees the bit therefore normally finds every helper, and the null checks
                        // cover the rest.
                        this.state = stateValue0 = stateValue0 | 0b1;
                        // The result is computed from the locals just stored rather than by
                        // re-reading the fields, so this first call uses exactly the helpers that
                        // later calls will find.
                        return BaseExceptionGroupBuiltins.StrNode.str(selfValue0, appendStringNodeValue0, appendCodePointNodeValue0, appendIntNumberNodeValue0, toStringNodeValue0);
                    }
                }
                // The null stands for the array of child nodes, none of which is named here, while
                // inputValue is reported as the value no specialization accepted.
                throw new UnsupportedSpecializationException(this, null, inputValue);
            }
        }
    }

    /**
     * Factory for the message node, whose only specialization needs no cached helpers.
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.MessageNode.class)
    static final class MessageNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.MessageNode> {

        private MessageNodeFactory() {}

        @Override
        public Class<BaseExceptionGroupBuiltins.MessageNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.MessageNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.MessageNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final MessageNodeFactory MESSAGE_NODE_FACTORY_INSTANCE = new MessageNodeFactory();

        static NodeFactory<BaseExceptionGroupBuiltins.MessageNode> getInstance() {
            return MESSAGE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.MessageNode create() {
            return new MessageNodeGen();
        }

        @GeneratedBy(BaseExceptionGroupBuiltins.MessageNode.class)
        static final class MessageNodeGen extends BaseExceptionGroupBuiltins.MessageNode {

            /**
             * Only bit 0b1 is used; it is set the first time a PBaseExceptionGroup reaches the
             * slow path.
             */
            @CompilerDirectives.CompilationFinal private int state;

            private MessageNodeGen() {}

            @Override
            public Object execute(VirtualFrame frameValue, Object inputValue) {
                int stateValue0 = this.state;
                {
                    // With no helpers to check, the fast path depends only on the bit and the
                    // receiver type.
                    if ((stateValue0 & 0b1) != 0 && inputValue instanceof PBaseExceptionGroup) {
                        {
                            PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                            return BaseExceptionGroupBuiltins.MessageNode.message(selfValue0);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inputValue);
            }

            /**
             * DSL-generated specialization failure handler.
             */
            private TruffleString executeAndSpecialize(Object inputValue) {
                int stateValue0 = this.state;
                if (inputValue instanceof PBaseExceptionGroup) {
                    {
                        PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                        // Setting the bit is the only state change here; there is nothing to
                        // insert or fence before it.
                        this.state = stateValue0 = stateValue0 | 0b1;
                        return BaseExceptionGroupBuiltins.MessageNode.message(selfValue0);
                    }
                }
                // Reached for any receiver that is not a PBaseExceptionGroup, leaving the state
                // unchanged.
                throw new UnsupportedSpecializationException(this, null, inputValue);
            }
        }
    }

    /**
     * Factory for the node that reads the exceptions of a group; its node caches one
     * PythonObjectFactory child.
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.ExceptionsNode.class)
    static final class ExceptionsNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.ExceptionsNode> {

        private ExceptionsNodeFactory() {}

        @Override
        public Class<BaseExceptionGroupBuiltins.ExceptionsNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.ExceptionsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.ExceptionsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ExceptionsNodeFactory EXCEPTIONS_NODE_FACTORY_INSTANCE = new ExceptionsNodeFactory();

        static NodeFactory<BaseExceptionGroupBuiltins.ExceptionsNode> getInstance() {
            return EXCEPTIONS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.ExceptionsNode create() {
            return new ExceptionsNodeGen();
        }

        @GeneratedBy(BaseExceptionGroupBuiltins.ExceptionsNode.class)
        static final class ExceptionsNodeGen extends BaseExceptionGroupBuiltins.ExceptionsNode {

            @CompilerDirectives.CompilationFinal private int state;
            /**
             * The object factory is passed to exceptions, so that method can allocate its result.
             * It stays null until the first specialization.
             */
            @Child private PythonObjectFactory factory;

            private ExceptionsNodeGen() {}

            @Override
            public Object execute(VirtualFrame frameValue, Object inputValue) {
                int stateValue0 = this.state;
                {
                    if ((stateValue0 & 0b1) != 0 && inputValue instanceof PBaseExceptionGroup) {
                        {
                            PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                            PythonObjectFactory factoryValue0 = this.factory;
                            if (factoryValue0 != null) {
                                // The cached factory is used only after its own null check, even
                                // when the bit is already set.
                                return BaseExceptionGroupBuiltins.ExceptionsNode.exceptions(selfValue0, factoryValue0);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inputValue);
            }

            /**
             * DSL-generated specialization failure handler.
             */
            private Object executeAndSpecialize(Object inputValue) {
                int stateValue0 = this.state;
                if (inputValue instanceof PBaseExceptionGroup) {
                    {
                        PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                        // The factory is created and adopted as a child before the bit is set,
                        // following the same publish-then-mark order as the other nodes.
                        PythonObjectFactory factoryValue0 = (PythonObjectFactory) this.insert((PythonObjectFactory.create()));
                        factoryValue0 = Objects.requireNonNull(factoryValue0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.factory = factoryValue0;
                        this.state = stateValue0 = stateValue0 | 0b1;
                        return BaseExceptionGroupBuiltins.ExceptionsNode.exceptions(selfValue0, factoryValue0);
                    }
                }
                // The state is left at 0 for non-group receivers, so each such call repeats the
                // slow path and throws again.
                throw new UnsupportedSpecializationException(this, null, inputValue);
            }
        }
    }

    /**
     * Factory for the derive node, which takes a receiver and a message and caches a CallNode for
     * the call that derive makes.
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.DeriveNode.class)
    static final class DeriveNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.DeriveNode> {

        private DeriveNodeFactory() {}

        @Override
        public Class<BaseExceptionGroupBuiltins.DeriveNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.DeriveNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Holds two entries because execute receives two values after the frame: the receiver
            // and the message.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.DeriveNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final DeriveNodeFactory DERIVE_NODE_FACTORY_INSTANCE = new DeriveNodeFactory();

        static NodeFactory<BaseExceptionGroupBuiltins.DeriveNode> getInstance() {
            return DERIVE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.DeriveNode create() {
            return new DeriveNodeGen();
        }

        @GeneratedBy(BaseExceptionGroupBuiltins.DeriveNode.class)
        static final class DeriveNodeGen extends BaseExceptionGroupBuiltins.DeriveNode {

            @CompilerDirectives.CompilationFinal private int state;
            /**
             * CallNode child handed to derive along with the frame, which lets derive make a call
             * in the current frame context.
             */
            @Child private CallNode callNode;

            private DeriveNodeGen() {}

            @Override
            public Object execute(VirtualFrame frameValue, Object inputValue, Object messageValue) {
                int stateValue0 = this.state;
                {
                    if ((stateValue0 & 0b1) != 0 && inputValue instanceof PBaseExceptionGroup) {
                        {
                            PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                            CallNode callNodeValue0 = this.callNode;
                            if (callNodeValue0 != null) {
                                // messageValue is passed through unchecked; only the receiver's
                                // type is guarded.
                                return BaseExceptionGroupBuiltins.DeriveNode.derive(frameValue, selfValue0, messageValue, callNodeValue0);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The frame is forwarded to the slow path because derive also needs it on the
                // first call.
                return executeAndSpecialize(frameValue, inputValue, messageValue);
            }

            /**
             * DSL-generated specialization failure handler.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object inputValue, Object messageValue) {
                int stateValue0 = this.state;
                if (inputValue instanceof PBaseExceptionGroup) {
                    {
                        PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                        CallNode callNodeValue0 = (CallNode) this.insert((CallNode.create()));
                        // A null from CallNode.create would fail here with NullPointerException,
                        // leaving callNode unset and the bit clear.
                        callNodeValue0 = Objects.requireNonNull(callNodeValue0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.callNode = callNodeValue0;
                        this.state = stateValue0 = stateValue0 | 0b1;
                        return BaseExceptionGroupBuiltins.DeriveNode.derive(frameValue, selfValue0, messageValue, callNodeValue0);
                    }
                }
                // Both arguments are reported so the exception shows the full pair that failed to
                // match.
                throw new UnsupportedSpecializationException(this, null, inputValue, messageValue);
            }
        }
    }

    /**
     * Factory for the split node. It caches IndirectCallData and a PythonObjectFactory, and passes
     * this node itself as the inlining target.
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.SplitNode.class)
    static final class SplitNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.SplitNode> {

        private SplitNodeFactory() {}

        @Override
        public Class<BaseExceptionGroupBuiltins.SplitNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.SplitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Holds two entries for the receiver and the second argument, which execute names
            // selfValue.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.SplitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final SplitNodeFactory SPLIT_NODE_FACTORY_INSTANCE = new SplitNodeFactory();

        static NodeFactory<BaseExceptionGroupBuiltins.SplitNode> getInstance() {
            return SPLIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.SplitNode create() {
            return new SplitNodeGen();
        }

        @GeneratedBy(BaseExceptionGroupBuiltins.SplitNode.class)
        static final class SplitNodeGen extends BaseExceptionGroupBuiltins.SplitNode {

            @CompilerDirectives.CompilationFinal private int state;
            @CompilerDirectives.CompilationFinal private IndirectCallData indirectCallData;
            /**
             * Object factory child that split uses to allocate the objects it returns.
             */
            @Child private PythonObjectFactory factory;

            private SplitNodeGen() {}

            @Override
            public Object execute(VirtualFrame frameValue, Object inputValue, Object selfValue) {
                int stateValue0 = this.state;
                {
                    // The receiver arrives as inputValue. The parameter named selfValue is the
                    // second argument and is handed to split unchanged as its third parameter.
                    if ((stateValue0 & 0b1) != 0 && inputValue instanceof PBaseExceptionGroup) {
                        {
                            PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                            IndirectCallData indirectCallDataValue0 = this.indirectCallData;
                            if (indirectCallDataValue0 != null) {
                                PythonObjectFactory factoryValue0 = this.factory;
                                if (factoryValue0 != null) {
                                    // This node itself serves as the inlining target, so no
                                    // separate inlined-node object is created.
                                    Node inliningTarget0 = (Node) this;
                                    return BaseExceptionGroupBuiltins.SplitNode.split(frameValue, selfValue0, selfValue, inliningTarget0, indirectCallDataValue0, factoryValue0);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inputValue, selfValue);
            }

            /**
             * DSL-generated specialization failure handler.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object inputValue, Object selfValue) {
                int stateValue0 = this.state;
                // Stays null unless the receiver is a group; it is not used on the throwing path.
                Node inliningTarget0 = null;
                if (inputValue instanceof PBaseExceptionGroup) {
                    {
                        PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                        inliningTarget0 = (Node) this;
                        // createFor is given this node, so the call data is tied to this
                        // particular split node. It is stored in a plain field, not inserted like
                        // a child.
                        IndirectCallData indirectCallDataValue0 = (IndirectCallData) IndirectCallData.createFor((Node) this);
                        indirectCallDataValue0 = Objects.requireNonNull(indirectCallDataValue0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.indirectCallData = indirectCallDataValue0;
                        PythonObjectFactory factoryValue0 = (PythonObjectFactory) this.insert((PythonObjectFactory.create()));
                        factoryValue0 = Objects.requireNonNull(factoryValue0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.factory = factoryValue0;
                        // The bit is set only after both cached values are published, so the fast
                        // path that checks them one by one normally finds both.
                        this.state = stateValue0 = stateValue0 | 0b1;
                        return BaseExceptionGroupBuiltins.SplitNode.split(frameValue, selfValue0, selfValue, inliningTarget0, indirectCallDataValue0, factoryValue0);
                    }
                }
                // Both arguments are reported, and neither cached value is kept or cleared by this
                // failure.
                throw new UnsupportedSpecializationException(this, null, inputValue, selfValue);
            }
        }
    }

    /**
     * Factory for the subgroup node, which matches split except that it caches no object factory.
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.SubgroupNode.class)
    static final class SubgroupNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.SubgroupNode> {

        private SubgroupNodeFactory() {}

        @Override
        public Class<BaseExceptionGroupBuiltins.SubgroupNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.SubgroupNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.SubgroupNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final SubgroupNodeFactory SUBGROUP_NODE_FACTORY_INSTANCE = new SubgroupNodeFactory();

        static NodeFactory<BaseExceptionGroupBuiltins.SubgroupNode> getInstance() {
            return SUBGROUP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.SubgroupNode create() {
            return new SubgroupNodeGen();
        }

        @GeneratedBy(BaseExceptionGroupBuiltins.SubgroupNode.class)
        static final class SubgroupNodeGen extends BaseExceptionGroupBuiltins.SubgroupNode {

            @CompilerDirectives.CompilationFinal private int state;
            /**
             * Call data created for this node on the first group receiver; it is a plain
             * compilation-final field, not an adopted child.
             */
            @CompilerDirectives.CompilationFinal private IndirectCallData indirectCallData;

            private SubgroupNodeGen() {}

            @Override
            public Object execute(VirtualFrame frameValue, Object inputValue, Object selfValue) {
                int stateValue0 = this.state;
                {
                    // As in split, the second execute argument, named selfValue, is passed through
                    // to subgroup as its third parameter without being checked.
                    if ((stateValue0 & 0b1) != 0 && inputValue instanceof PBaseExceptionGroup) {
                        {
                            PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                            IndirectCallData indirectCallDataValue0 = this.indirectCallData;
                            if (indirectCallDataValue0 != null) {
                                // The node passes itself as the inlining target, the same way as
                                // on the slow path below.
                                Node inliningTarget0 = (Node) this;
                                return BaseExceptionGroupBuiltins.SubgroupNode.subgroup(frameValue, selfValue0, selfValue, inliningTarget0, indirectCallDataValue0);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inputValue, selfValue);
            }

            /**
             * DSL-generated specialization failure handler.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object inputValue, Object selfValue) {
                int stateValue0 = this.state;
                Node inliningTarget0 = null;
                if (inputValue instanceof PBaseExceptionGroup) {
                    {
                        PBaseExceptionGroup selfValue0 = (PBaseExceptionGroup) inputValue;
                        inliningTarget0 = (Node) this;
                        // Because the call data is bound to this node, two subgroup nodes never
                        // share one IndirectCallData.
                        IndirectCallData indirectCallDataValue0 = (IndirectCallData) IndirectCallData.createFor((Node) this);
                        indirectCallDataValue0 = Objects.requireNonNull(indirectCallDataValue0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.indirectCallData = indirectCallDataValue0;
                        this.state = stateValue0 = stateValue0 | 0b1;
                        return BaseExceptionGroupBuiltins.SubgroupNode.subgroup(frameValue, selfValue0, selfValue, inliningTarget0, indirectCallDataValue0);
                    }
                }
                // Only a receiver that is not a PBaseExceptionGroup leads here. The second
                // argument plays no part in choosing the specialization.
                throw new UnsupportedSpecializationException(this, null, inputValue, selfValue);
            }
        }
    }

    /**
     * Factory for the class getitem node, whose specialization places no type guard on either
     * argument.
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.ClassGetItemNode.class)
    static final class ClassGetItemNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.ClassGetItemNode> {

        private ClassGetItemNodeFactory() {}

        @Override
        public Class<BaseExceptionGroupBuiltins.ClassGetItemNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Holds two entries because execute receives inputValue and selfValue after the frame,
            // and both are forwarded to classGetItem.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        static NodeFactory<BaseExceptionGroupBuiltins.ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        @GeneratedBy(BaseExceptionGroupBuiltins.ClassGetItemNode.class)
        static final class ClassGetItemNodeGen extends BaseExceptionGroupBuiltins.ClassGetItemNode {

            @CompilerDirectives.CompilationFinal private int state;
            /**
             * Object factory handed to classGetItem, which lets that method allocate its result.
             * It is null until the first call.
             */
            @Child private PythonObjectFactory factory;

            private ClassGetItemNodeGen() {}

            @Override
            public Object execute(VirtualFrame frameValue, Object inputValue, Object selfValue) {
                int stateValue0 = this.state;
                // Only the bit and the factory's presence are tested: any pair of values takes the
                // fast path once the node is specialized, and the frame is not used.
                if ((stateValue0 & 0b1) != 0) {
                    PythonObjectFactory factoryValue0 = this.factory;
                    if (factoryValue0 != null) {
                        return BaseExceptionGroupBuiltins.ClassGetItemNode.classGetItem(inputValue, selfValue, factoryValue0);
                    }
                }
                // Only the first call, or a call that finds the factory still null, gets here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inputValue, selfValue);
            }

            /**
             * DSL-generated specialization failure handler.
             */
            private Object executeAndSpecialize(Object inputValue, Object selfValue) {
                // There is no type test, so this path never throws
                // UnsupportedSpecializationException. It always creates and adopts the factory,
                // sets the bit and returns the result.
                int stateValue0 = this.state;
                {
                    PythonObjectFactory factoryValue0 = (PythonObjectFactory) this.insert((PythonObjectFactory.create()));
                    factoryValue0 = Objects.requireNonNull(factoryValue0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the built factory visible before its field, matching the
                    // order used by the other nodes.
                    VarHandle.storeStoreFence();
                    this.factory = factoryValue0;
                    this.state = stateValue0 = stateValue0 | 0b1;
                    return BaseExceptionGroupBuiltins.ClassGetItemNode.classGetItem(inputValue, selfValue, factoryValue0);
                }
            }
        }
    }

}
