/*
 * Supplies the single node factory for the ast module's AST builtin, which builds an AstNode that
 * takes no construction arguments. getFactories exposes the singleton, and the built node forwards
 * every call to generic without caching anything.
 */
package com.oracle.graal.python.builtins.modules.ast;

import com.oracle.graal.python.builtins.modules.ast.AstModuleBuiltins.AstNode;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.util.Collections;
import java.util.List;

@GeneratedBy(AstModuleBuiltins.class)
public final class AstModuleBuiltinsFactory {

    public static List<NodeFactory<AstNode>> getFactories() {
        return List.of(AstNodeFactory.getInstance());
    }

    @GeneratedBy(AstModuleBuiltins.AstNode.class)
    public static final class AstNodeFactory implements NodeFactory<AstNode> {

        private AstNodeFactory() {
        }

        @Override
        public AstNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<AstNode> getNodeClass() {
            return AstNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one for each value execute receives besides the frame: self,
            // positional args and keywords.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        public static NodeFactory<AstNode> getInstance() {
            return AST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AstNode create() {
            // Each call returns a fresh node, while the factory itself stays a single shared
            // instance.
            return new AstNodeGen();
        }

        private static final AstNodeFactory AST_NODE_FACTORY_INSTANCE = new AstNodeFactory();

        @GeneratedBy(AstModuleBuiltins.AstNode.class)
        public static final class AstNodeGen extends AstNode {

            private AstNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object self, Object[] args, PKeyword[] keywords) {
                // The frame is not passed on; generic sees only the receiver and the two argument
                // arrays.
                return generic(self, args, keywords);
            }
        }
    }
}
