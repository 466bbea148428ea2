/*
 * Supplies the node factories for the winreg builtins OpenKey, EnumKey and OpenKeyEx. Each is a
 * singleton NodeFactory that builds one concrete node and takes no construction arguments, and
 * getFactories lists the three singletons for registration. The OpenKey node creates and caches a
 * PythonObjectFactory on its first call and records this in a state bit, so later calls take the
 * fast path. The other two nodes cache nothing and forward straight to static methods. Each node
 * shares its int state field with an inlined PConstructAndRaiseNode.Lazy, which claims a bit range
 * of that field and a child slot for its node.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.WinregModuleBuiltins.EnumKeyNode;
import com.oracle.graal.python.builtins.modules.WinregModuleBuiltins.OpenKeyExNode;
import com.oracle.graal.python.builtins.modules.WinregModuleBuiltins.OpenKeyNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@GeneratedBy(WinregModuleBuiltins.class)
public final class WinregModuleBuiltinsFactory {

    /**
     * Callers receive the factories in this order: OpenKey, EnumKey, OpenKeyEx; List.of makes the
     * list immutable.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(OpenKeyNodeFactory.getInstance(), EnumKeyNodeFactory.getInstance(),
                        OpenKeyExNodeFactory.getInstance());
    }

    @GeneratedBy(WinregModuleBuiltins.OpenKeyNode.class)
    public static final class OpenKeyNodeFactory implements NodeFactory<OpenKeyNode> {

        private OpenKeyNodeFactory() {
        }

        @Override
        public OpenKeyNode createNode(Object... arguments) {
            // Only an empty argument list is accepted, matching the single empty node signature;
            // any argument throws IllegalArgumentException instead of being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<OpenKeyNode> getNodeClass() {
            return OpenKeyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four entries, one for each value the node executes on besides the frame: key, sub
            // key, reserved and access.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The one signature has no parameters, so createNode and create both need no
            // arguments.
            return List.of(Collections.emptyList());
        }

        public static NodeFactory<OpenKeyNode> getInstance() {
            return OPEN_KEY_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault declares that create never returns null, so callers that cache the node can
         * rely on a real instance.
         */
        @NeverDefault
        public static OpenKeyNode create() {
            return new OpenKeyNodeGen();
        }

        private static final OpenKeyNodeFactory OPEN_KEY_NODE_FACTORY_INSTANCE = new OpenKeyNodeFactory();

        @GeneratedBy(WinregModuleBuiltins.OpenKeyNode.class)
        public static final class OpenKeyNodeGen extends OpenKeyNode {

            private OpenKeyNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object keyValue, Object subKeyValue,
                            Object reserved,
                            Object accessValue) {
                int state_0 = state_0_;
                // Fast path: bit 0 is set only after the factory field has been stored, and the
                // null check still guards the read.
                if ((state_0 & 0b1) != 0 /* is-active factory(PythonObjectFactory) */) {
                    PythonObjectFactory factoryValue_ = this.factory;
                    if (factoryValue_ != null) {
                        return WinregModuleBuiltins.OpenKeyNode.openKey(frameValue, keyValue, subKeyValue,
                                        reserved, accessValue, this, INLINED_CONSTRUCT_AND_RAISE_NODE_, factoryValue_);
                    }
                }
                // Reaching here means the factory cache is not set up yet; invalidating first
                // keeps compiled code from relying on the unspecialised state that is about to
                // change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, keyValue, subKeyValue, reserved, accessValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object keyValue, Object subKeyValue,
                            Object reserved,
                            Object accessValue) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                // The inlining target is this node itself, the same target the fast path passes as
                // this.
                inliningTarget = this;
                // insert adopts the new factory as a child of this node, so it joins the tree
                // before it is stored.
                PythonObjectFactory factoryValue_ = (this.insert((PythonObjectFactory.create())));
                // Enforces the never-default rule for the cache: a null factory throws here before
                // any field or state bit is written.
                Objects.requireNonNull(factoryValue_,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence makes the fully built factory visible before the field
                // write and the state bit that announces it, so a racing reader that sees bit 0
                // set also sees a complete factory.
                VarHandle.storeStoreFence();
                this.factory = factoryValue_;
                // Setting bit 0 sends every later call down the fast path in executeWithoutClinic.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active factory(PythonObjectFactory) */;
                return WinregModuleBuiltins.OpenKeyNode.openKey(frameValue, keyValue, subKeyValue,
                                reserved, accessValue, inliningTarget, INLINED_CONSTRUCT_AND_RAISE_NODE_, factoryValue_);
            }

            /**
             * This updater over state_0_ lets the inlined raise node keep its state bits inside
             * this node's own int.
             */
            private static final InlineSupport.StateField STATE_0_OpenKeyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(1, 1) gives the inlined raise node one bit starting at bit 1, which
             * leaves bit 0 for the factory flag; its node is held in
             * constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{STATE_0_OpenKeyNode_UPDATER.subUpdater(1, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", Node.class)}));

            /**
             * CompilationFinal lets compiled code treat these bits as constants, which is why they
             * change only after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node constructAndRaiseNode__field1_;
            /**
             * Null until the first call; executeAndSpecialize sets it once.
             */
            @Child private PythonObjectFactory factory;
        }
    }

    @GeneratedBy(WinregModuleBuiltins.EnumKeyNode.class)
    public static final class EnumKeyNodeFactory implements NodeFactory<EnumKeyNode> {

        private EnumKeyNodeFactory() {
        }

        @Override
        public EnumKeyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<EnumKeyNode> getNodeClass() {
            return EnumKeyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, matching the key and index values that execute receives.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        public static NodeFactory<EnumKeyNode> getInstance() {
            return ENUM_KEY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static EnumKeyNode create() {
            return new EnumKeyNodeGen();
        }

        private static final EnumKeyNodeFactory ENUM_KEY_NODE_FACTORY_INSTANCE = new EnumKeyNodeFactory();

        @GeneratedBy(WinregModuleBuiltins.EnumKeyNode.class)
        public static final class EnumKeyNodeGen extends EnumKeyNode {

            private EnumKeyNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object keyValue, Object indexValue) {
                // No cache here, so every call forwards straight to the static method, with this
                // node as the inlining target.
                Node inliningTarget = this;
                return WinregModuleBuiltins.EnumKeyNode.enumKey(frameValue, keyValue, indexValue, inliningTarget, INLINED_CONSTRUCT_AND_RAISE_NODE_);
            }

            private static final InlineSupport.StateField STATE_0_EnumKeyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * With no other state bits in this node, the inlined raise node takes bit 0 of
             * state_0_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{STATE_0_EnumKeyNode_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node constructAndRaiseNode__field1_;
        }
    }

    @GeneratedBy(WinregModuleBuiltins.OpenKeyExNode.class)
    public static final class OpenKeyExNodeFactory implements NodeFactory<OpenKeyExNode> {

        private OpenKeyExNodeFactory() {
        }

        @Override
        public OpenKeyExNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<OpenKeyExNode> getNodeClass() {
            return OpenKeyExNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, matching the key and index values that execute receives, as for
            // EnumKey.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        public static NodeFactory<OpenKeyExNode> getInstance() {
            return OPEN_KEY_EX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OpenKeyExNode create() {
            return new OpenKeyExNodeGen();
        }

        private static final OpenKeyExNodeFactory OPEN_KEY_EX_NODE_FACTORY_INSTANCE = new OpenKeyExNodeFactory();

        @GeneratedBy(WinregModuleBuiltins.OpenKeyExNode.class)
        public static final class OpenKeyExNodeGen extends OpenKeyExNode {

            private OpenKeyExNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object keyValue, Object indexValue) {
                Node inliningTarget = this;
                // Forwards with the same argument shape as EnumKey and passes the inlined raise
                // node that owns bit 0 of state_0_.
                return WinregModuleBuiltins.OpenKeyExNode.enumKey(frameValue, keyValue, indexValue, inliningTarget, INLINED_CONSTRUCT_AND_RAISE_NODE_);
            }

            private static final InlineSupport.StateField STATE_0_OpenKeyExNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{STATE_0_OpenKeyExNode_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node constructAndRaiseNode__field1_;
        }
    }
}
