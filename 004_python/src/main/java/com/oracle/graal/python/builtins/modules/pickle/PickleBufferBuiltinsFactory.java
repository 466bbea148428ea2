/*
 * Exposes the two unary PickleBuffer builtins, raw and release, as node factories and their nodes.
 * getFactories returns one singleton NodeFactory per builtin, and each factory builds a new node
 * only when given no creation arguments. Both nodes specialize on a PPickleBuffer receiver. The
 * first call runs in the interpreter, creates and adopts its helper nodes or buffer library, sets
 * bit 0 of its state and then delegates to the inherited raw or release, and later calls reuse
 * those helpers. Any other receiver raises UnsupportedSpecializationException and leaves the state
 * unchanged.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodes;
import com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodesFactory;
import com.oracle.graal.python.lib.PyMemoryViewFromObject;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(PickleBufferBuiltins.class)
public final class PickleBufferBuiltinsFactory {

    /**
     * Resolved once when the class initializes and shared by every release node, which creates its
     * dispatched library instance from it.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Lists the factory for raw first and the one for release second; each is the singleton
     * returned by its getInstance.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(com.oracle.graal.python.builtins.modules.pickle.PickleBufferBuiltinsFactory.PickleBufferRawNodeFactory.getInstance(), com.oracle.graal.python.builtins.modules.pickle.PickleBufferBuiltinsFactory.PickleBufferReleaseNodeFactory.getInstance());
    }

    @GeneratedBy(PickleBufferBuiltins.PickleBufferRawNode.class)
    public static final class PickleBufferRawNodeFactory implements NodeFactory<PickleBufferBuiltins.PickleBufferRawNode> {

        private PickleBufferRawNodeFactory() {
        }

        @Override
        public Class<PickleBufferBuiltins.PickleBufferRawNode> getNodeClass() {
            return PickleBufferBuiltins.PickleBufferRawNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One executed child, matching the single receiver argument slf that execute takes.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One construction signature with no parameters, which is why createNode accepts only
            // an empty argument array.
            return List.of(List.of());
        }

        @Override
        public PickleBufferBuiltins.PickleBufferRawNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException, whatever its
            // contents.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PickleBufferBuiltins.PickleBufferRawNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static PickleBufferBuiltins.PickleBufferRawNode create() {
            return new PickleBufferRawNodeGen();
        }

        /**
         * The factory holds no fields, so one instance serves all callers.
         */
        private static final PickleBufferRawNodeFactory INSTANCE = new PickleBufferRawNodeFactory();

        /**
         * Calls raw with a memoryview-from-object node, a memoryview release node, an object
         * factory and an inlined lazy raise node, all set up on the first PPickleBuffer receiver
         * it sees.
         */
        @GeneratedBy(PickleBufferBuiltins.PickleBufferRawNode.class)
        public static final class PickleBufferRawNodeGen extends PickleBufferBuiltins.PickleBufferRawNode {

            private static final InlineSupport.StateField STATE_0_PickleBufferRawNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The lazy raise helper owns a single state bit, bit 1 (offset 1, length 1), next to
             * bit 0 for the raw specialization, and one child field, raiseNode__field1_, whose
             * name must match the string here.
             */
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{PickleBufferRawNodeGen.STATE_0_PickleBufferRawNode_UPDATER.subUpdater(1, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child private PythonObjectFactory factory_;
            @Child private MemoryViewNodes.ReleaseNode releaseNode_;
            @Child private PyMemoryViewFromObject memoryViewFromObject_;
            @Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            private PickleBufferRawNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object slf) {
                // The pattern match both tests and binds the receiver; a receiver of another type
                // falls through to executeAndSpecialize even after the node is initialized, and
                // that method then throws.
                if ((state_0_ & 0b1) != 0 /* is-active raw(PickleBuffer, PyMemoryViewFromObject, ReleaseNode, PythonObjectFactory, Lazy) */
                                && slf instanceof PPickleBuffer slfPPickleBuffer) {
                    // The three cached nodes are checked one by one because each is published
                    // separately in executeAndSpecialize.
                    PyMemoryViewFromObject memoryViewFromObjectNode = this.memoryViewFromObject_;
                    if (memoryViewFromObjectNode != null) {
                        MemoryViewNodes.ReleaseNode releaseNodeObject = this.releaseNode_;
                        if (releaseNodeObject != null) {
                            PythonObjectFactory localFactory = this.factory_;
                            if (localFactory != null) {
                                return raw(frameValue, slfPPickleBuffer, this, memoryViewFromObjectNode, releaseNodeObject, localFactory, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Falls back to the interpreter, discarding any compiled code built for the old
                // state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, slf);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object slf) {
                int state_0 = state_0_;
                // Stays null for a non-matching receiver; it is set to this node only on the path
                // that actually calls raw with the inlined raise node.
                Node inliningTarget = null;
                // Each helper is adopted with insert, checked for null, fenced and stored in turn,
                // and bit 0 is set only once all three exist.
                if (slf instanceof PPickleBuffer slfPPickleBuffer) {
                    inliningTarget = this;
                    PyMemoryViewFromObject memoryViewFromObjectNode = this.insert(PyMemoryViewFromObject.create());
                    Objects.requireNonNull(memoryViewFromObjectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.memoryViewFromObject_ = memoryViewFromObjectNode;
                    MemoryViewNodes.ReleaseNode releaseNodeObject = this.insert(MemoryViewNodesFactory.ReleaseNodeGen.create());
                    Objects.requireNonNull(releaseNodeObject, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.releaseNode_ = releaseNodeObject;
                    PythonObjectFactory localFactory = this.insert(PythonObjectFactory.create());
                    Objects.requireNonNull(localFactory, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.factory_ = localFactory;
                    state_0 = state_0 | 0b1 /* add-active raw(PickleBuffer, PyMemoryViewFromObject, ReleaseNode, PythonObjectFactory, Lazy) */;
                    state_0_ = state_0;
                    return raw(frameValue, slfPPickleBuffer, inliningTarget, memoryViewFromObjectNode, releaseNodeObject, localFactory, INLINED_RAISE_NODE_);
                }
                // Reached only for a receiver that is not a PPickleBuffer; the exception carries
                // this node and the offending value, and no state has been changed on this path.
                throw new UnsupportedSpecializationException(this, null, slf);
            }

        }
    }

    @GeneratedBy(PickleBufferBuiltins.PickleBufferReleaseNode.class)
    public static final class PickleBufferReleaseNodeFactory implements NodeFactory<PickleBufferBuiltins.PickleBufferReleaseNode> {

        private PickleBufferReleaseNodeFactory() {
        }

        @Override
        public Class<PickleBufferBuiltins.PickleBufferReleaseNode> getNodeClass() {
            return PickleBufferBuiltins.PickleBufferReleaseNode.class;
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
        public PickleBufferBuiltins.PickleBufferReleaseNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PickleBufferBuiltins.PickleBufferReleaseNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static PickleBufferBuiltins.PickleBufferReleaseNode create() {
            return new PickleBufferReleaseNodeGen();
        }

        private static final PickleBufferReleaseNodeFactory INSTANCE = new PickleBufferReleaseNodeFactory();

        /**
         * Calls release with a buffer access library that is created for the first PPickleBuffer
         * receiver and then reused.
         */
        @GeneratedBy(PickleBufferBuiltins.PickleBufferReleaseNode.class)
        public static final class PickleBufferReleaseNodeGen extends PickleBufferBuiltins.PickleBufferReleaseNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private PythonBufferAccessLibrary bufferLib_;

            private PickleBufferReleaseNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object slf) {
                // Unlike raw, the state bit is tested before the receiver type, and a cast
                // replaces the pattern match; either way both must hold to reach release.
                if (((state_0_ & 0b1) != 0 /* is-active release(PickleBuffer, PythonBufferAccessLibrary) */)) {
                    if (slf instanceof PPickleBuffer) {
                        PPickleBuffer slfPPickleBuffer_ = (PPickleBuffer) slf;
                        PythonBufferAccessLibrary bufferLib = this.bufferLib_;
                        if (bufferLib != null) {
                            return release(slfPPickleBuffer_, bufferLib);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, slf);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object slf) {
                int state_0 = state_0_;
                if (slf instanceof PPickleBuffer) {
                    PPickleBuffer slfPPickleBuffer = (PPickleBuffer) slf;
                    {
                        // createDispatched(3) gives a library node that caches dispatch for up to
                        // three distinct receiver kinds before falling back to an uncached lookup.
                        PythonBufferAccessLibrary bufferLibDispatchNode_ = this.insert(PickleBufferBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                        Objects.requireNonNull(bufferLibDispatchNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.bufferLib_ = bufferLibDispatchNode_;
                        // Bit 0 is this node's only state bit, and it is set only after bufferLib_
                        // has been stored.
                        state_0 = state_0 | 0b1 /* add-active release(PickleBuffer, PythonBufferAccessLibrary) */;
                        state_0_ = state_0;
                        return release(slfPPickleBuffer, bufferLibDispatchNode_);
                    }
                }
                // Reached only for a receiver that is not a PPickleBuffer; the library is not
                // created and the state bit stays clear.
                throw new UnsupportedSpecializationException(this, null, slf);
            }

        }
    }
}
