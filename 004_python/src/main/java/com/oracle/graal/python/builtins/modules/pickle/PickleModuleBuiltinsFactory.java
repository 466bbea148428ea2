/*
 * Supplies the node factories for the pickle module's builtins: creating a PickleBuffer, a
 * Pickler, an Unpickler and their memo proxies, plus dump, dumps, load and loads. Each factory
 * makes one specializing node. On its first run the node creates its helper nodes, stores them in
 * fields and sets a state bit. Later runs test that bit and the argument types, then pass straight
 * to the shared construct, dump, load or loads method. The two buffer-taking nodes keep a chain of
 * at most three per-library cache entries; after that they switch for good to one entry that uses
 * the uncached library behind a TruffleBoundary. Arguments whose types match no case raise
 * UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.builtins.modules.pickle.PPickler.DumpNode;
import com.oracle.graal.python.builtins.modules.pickle.PPickler.FlushToFileNode;
import com.oracle.graal.python.builtins.modules.pickle.PPicklerFactory.DumpNodeGen;
import com.oracle.graal.python.builtins.modules.pickle.PPicklerFactory.FlushToFileNodeGen;
import com.oracle.graal.python.builtins.modules.pickle.PUnpickler.LoadNode;
import com.oracle.graal.python.builtins.modules.pickle.PUnpicklerFactory.LoadNodeGen;
import com.oracle.graal.python.builtins.modules.pickle.PickleModuleBuiltins.ConstructPickleBufferNode;
import com.oracle.graal.python.builtins.modules.pickle.PickleModuleBuiltins.ConstructPicklerMemoProxyNode;
import com.oracle.graal.python.builtins.modules.pickle.PickleModuleBuiltins.ConstructPicklerNode;
import com.oracle.graal.python.builtins.modules.pickle.PickleModuleBuiltins.ConstructUnpicklerMemoProxyNode;
import com.oracle.graal.python.builtins.modules.pickle.PickleModuleBuiltins.ConstructUnpicklerNode;
import com.oracle.graal.python.builtins.modules.pickle.PickleModuleBuiltins.PickleDumpNode;
import com.oracle.graal.python.builtins.modules.pickle.PickleModuleBuiltins.PickleDumpsNode;
import com.oracle.graal.python.builtins.modules.pickle.PickleModuleBuiltins.PickleLoadNode;
import com.oracle.graal.python.builtins.modules.pickle.PickleModuleBuiltins.PickleLoadsNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PRaiseNodeGen.LazyNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.MaterializedFrame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the nine per-builtin factories. It also holds the two buffer library factories that
 * those factories' nodes share.
 */
@GeneratedBy(PickleModuleBuiltins.class)
public final class PickleModuleBuiltinsFactory {
    /**
     * Resolved once per class load. Nodes use it either to create a library cached for one
     * receiver or to fetch the uncached instance once their cache chain is full.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    /**
     * Buffer access library factory used by the loads node, in the same cached or uncached way as
     * the acquire library above.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns the nine factories in a fixed, immutable list; adding a builtin node to this module
     * means adding its factory here as well, or it is never registered.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ConstructPickleBufferNodeFactory.getInstance(), ConstructPicklerNodeFactory.getInstance(),
                ConstructPicklerMemoProxyNodeFactory.getInstance(),
                ConstructUnpicklerMemoProxyNodeFactory.getInstance(), ConstructUnpicklerNodeFactory.getInstance(),
                PickleDumpNodeFactory.getInstance(), PickleDumpsNodeFactory.getInstance(),
                PickleLoadNodeFactory.getInstance(), PickleLoadsNodeFactory.getInstance());
    }

    /**
     * Factory for the PickleBuffer constructor node; it takes no creation arguments and always
     * returns a fresh node.
     */
    @GeneratedBy(PickleModuleBuiltins.ConstructPickleBufferNode.class)
    static final class ConstructPickleBufferNodeFactory implements NodeFactory<ConstructPickleBufferNode> {

        /**
         * Node whose specialization is chosen by which buffer acquire library accepts the buffer
         * argument. It keeps up to three cached libraries in a linked chain, then moves to a
         * single uncached path.
         */
        @GeneratedBy(PickleModuleBuiltins.ConstructPickleBufferNode.class)
        static final class ConstructPickleBufferNodeGen extends ConstructPickleBufferNode {

            /**
             * Atomic accessor for construct0_cache, so that a new cache entry can be published
             * with compareAndSet and read with getVolatile even when several threads specialize
             * the same node.
             */
            private final static com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Construct0Data> CACHE_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "construct0_cache", Construct0Data.class);

            /**
             * Bit 0b1 means the cached-library chain is in use; bit 0b10 means the uncached path
             * is in use; 0 means the node has never run. Once 0b10 is set, 0b1 is cleared and
             * stays cleared.
             */
            @CompilationFinal private int state;
            /**
             * Head of the chain of cache entries, newest first; each entry is a child node so its
             * libraries and factory adopt into the tree.
             */
            @Node.Child @UnsafeAccessedField private Construct0Data construct0_cache;

            /**
             * Set only when the node switches to the uncached path. There one IndirectCallData
             * belongs to this node instead of to a chain entry.
             */
            @CompilationFinal private IndirectCallData indirectCallData_;
            /**
             * Object factory for the uncached path; it stays null while only the cached chain is
             * active.
             */
            @Child private PythonObjectFactory factory_;

            private ConstructPickleBufferNodeGen() {
            }

            /**
             * Fast path. It first tries each chain entry whose library accepts the buffer, then
             * the uncached path, and only when neither applies does it drop to the interpreter to
             * specialize. ExplodeLoop can unroll the chain walk because the chain never holds more
             * than three entries.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object builtinArgumentValue, Object bufferValue) {
                int state = this.state;
                if (state != 0 /* is-active execute(VirtualFrame, Object, Object) */) {
                    if ((state & 0b1) != 0 /* is-active execute(VirtualFrame, Object, Object) */) {
                        // Walks from the newest entry; the first library that accepts the buffer
                        // wins, so two entries never compete for the same buffer.
                        for (Construct0Data s = this.construct0_cache; s != null; s = s.next_) {
                            if ((s.acquireLib_.accepts(bufferValue))) {
                                return construct(frameValue, builtinArgumentValue, bufferValue, s.indirectCallData_, s.acquireLib_, s.factory_);
                            }
                        }
                    }
                    // Both fields are read and tested for null because they are written one after
                    // another during specialization; a thread that sees the bit before the fields
                    // falls through to specialization instead of using a null.
                    if ((state & 0b10) != 0 /* is-active execute(VirtualFrame, Object, Object) */) {
                        IndirectCallData indirectCallData__ = this.indirectCallData_;
                        if (indirectCallData__ != null) {
                            PythonObjectFactory factory__ = this.factory_;
                            if (factory__ != null) {
                                // The frame is materialized because a virtual frame may not be
                                // passed across a TruffleBoundary call.
                                return construct1Boundary(state, frameValue.materialize(), builtinArgumentValue, bufferValue, indirectCallData__, factory__);
                            }
                        }
                    }
                }
                // Reaching this point means the compiled code's assumptions no longer hold, so
                // compiled code is discarded and specialization runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, builtinArgumentValue, bufferValue);
            }

            /**
             * Runs the uncached path outside compiled code. This node is set as the encapsulating
             * node so that calls through the uncached library report this node as their location.
             * The finally block restores the previous node even when construct throws.
             */
            @TruffleBoundary
            private Object construct1Boundary(int stateValue, MaterializedFrame frameValue, Object builtinArgumentValue, Object bufferValue, IndirectCallData indirectCallData_, PythonObjectFactory factory__) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    PythonBufferAcquireLibrary acquireLib = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                    return construct(frameValue, builtinArgumentValue, bufferValue, indirectCallData_, acquireLib, factory__);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Adds a chain entry for a buffer no cached library accepts, or switches to the
             * uncached path when the chain is full. For example, a chain of two entries that both
             * reject the buffer gives count0_ = 2, which is below 3, so a third entry is added. A
             * fourth unaccepted buffer finds count0_ = 3 and takes the uncached path. The return
             * type is narrower than execute's Object, so construct's result must be a
             * PPickleBuffer.
             */
            private PPickleBuffer executeAndSpecialize(VirtualFrame frameValue, Object builtinArgumentValue, Object bufferValue) {
                int state = this.state;
                // Once the uncached path is active the chain is never grown again, even if a
                // cached library would accept this buffer.
                if ((state & 0b10) == 0 /* is-not-active execute(VirtualFrame, Object, Object) */) {
                    // up to 3 cached libraries, after that the uncached variant takes over
                    while (true) {
                        int count0_ = 0;
                        Construct0Data t;
                        // Volatile read, so this loop sees the newest head another thread may have
                        // published.
                        Construct0Data original_ = (Construct0Data) CACHE_UPDATER.getVolatile(this);
                        // Stops either at an entry that accepts the buffer or at the end of the
                        // chain; count0_ then holds how many entries were passed over.
                        for (t = original_; t != null && !t.acquireLib_.accepts(bufferValue); t = t.next_) {
                            count0_++;
                        }
                        if (t == null && count0_ < (3)) {
                            // The new entry's next link is the old head, so it is prepended;
                            // adopting it into the tree before filling it lets its children be
                            // inserted under it.
                            Construct0Data newData = insert(new Construct0Data(original_));
                            IndirectCallData indirectCallData__ = IndirectCallData.createFor(newData);
                            newData.indirectCallData_ = Objects.requireNonNull(indirectCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The library is created for this exact buffer value, so it accepts
                            // this buffer and others of the same kind.
                            PythonBufferAcquireLibrary acquireLib = newData.insert(PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(bufferValue));
                            newData.acquireLib_ = Objects.requireNonNull(acquireLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            PythonObjectFactory factory = newData.insert(PythonObjectFactory.create());
                            newData.factory_ = Objects.requireNonNull(factory, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Fails if another thread changed the head since it was read. The loop
                            // then rereads and recounts; the entry just built is dropped and never
                            // used.
                            if (!CACHE_UPDATER.compareAndSet(this, original_, newData)) {
                                continue;
                            }
                            // The bit is set only after the entry is published, so the fast path
                            // never finds the bit on while the chain is still empty.
                            state = state | 0b1 /* add-active execute(VirtualFrame, Object, Object) */;
                            this.state = state;
                            t = newData;
                        }
                        // Here the entry is either an existing one that accepted the buffer or the
                        // one just added.
                        if (t != null) {
                            return construct(frameValue, builtinArgumentValue, bufferValue, t.indirectCallData_, t.acquireLib_, t.factory_);
                        }
                        // The chain is full and none of its libraries accepts the buffer, so
                        // control goes on to the uncached path below.
                        break;
                    }
                }
                PythonBufferAcquireLibrary acquireLib;
                // Locals start as null so they are definitely assigned before the try block fills
                // them.
                IndirectCallData indirectCallData_ = null;
                PythonObjectFactory factory_ = null;
                {
                    acquireLib = null;
                    // As in construct1Boundary, this node becomes the encapsulating node while the
                    // uncached library is used, and the finally block restores it.
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        // The IndirectCallData belongs to this node itself, because on this path
                        // there is no chain entry to own it.
                        indirectCallData_ = IndirectCallData.createFor(this);
                        indirectCallData_ = Objects.requireNonNull(indirectCallData_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the object's own contents visible before its reference
                        // is stored in the field. A thread on the fast path that sees the
                        // reference thus never sees a half-built object.
                        VarHandle.storeStoreFence();
                        this.indirectCallData_ = indirectCallData_;
                        acquireLib = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                        factory_ = insert(PythonObjectFactory.create());
                        factory_ = Objects.requireNonNull(factory_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.factory_ = factory_;
                        // Dropping the chain frees its entries. For example, a state of 0b1
                        // becomes 0 after the mask and then 0b10, so the fast path will skip the
                        // chain from now on.
                        this.construct0_cache = null;
                        state = state & 0xfffffffe /* remove-active execute(VirtualFrame, Object, Object) */;
                        state = state | 0b10 /* add-active execute(VirtualFrame, Object, Object) */;
                        this.state = state;
                        return construct(frameValue, builtinArgumentValue, bufferValue, indirectCallData_, acquireLib, factory_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
            }

            /**
             * One cache entry of the chain, holding a library that accepts one kind of buffer
             * together with its own call data and object factory. DenyReplace stops it from being
             * replaced as a node, because entries are reached through the chain links.
             */
            @GeneratedBy(PickleModuleBuiltins.ConstructPickleBufferNode.class)
            @DenyReplace
            private static final class Construct0Data extends Node implements com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode {

                /**
                 * Link to the next older entry, or null at the end of the chain.
                 */
                @Node.Child Construct0Data next_;
                @CompilationFinal IndirectCallData indirectCallData_;
                @Child PythonBufferAcquireLibrary acquireLib_;
                @Child PythonObjectFactory factory_;

                Construct0Data(Construct0Data next_) {
                    this.next_ = next_;
                }
            }
        }

        /**
         * The single shared instance; the factory keeps no state, so one suffices.
         */
        private static final ConstructPickleBufferNodeFactory CONSTRUCT_PICKLE_BUFFER_NODE_FACTORY_INSTANCE = new ConstructPickleBufferNodeFactory();

        private ConstructPickleBufferNodeFactory() {
        }

        @Override
        public Class<ConstructPickleBufferNode> getNodeClass() {
            return ConstructPickleBufferNode.class;
        }

        static NodeFactory<ConstructPickleBufferNode> getInstance() {
            return CONSTRUCT_PICKLE_BUFFER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Accepts only an empty argument array, matching the one empty signature listed by
         * getNodeSignatures; anything else raises IllegalArgumentException.
         */
        @Override
        public ConstructPickleBufferNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature with no parameters.
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, matching the two value arguments that execute receives after the frame.
            return List.of(Node.class, Node.class);
        }

        /**
         * Never returns null, as the NeverDefault annotation states, so it may serve as a cache
         * initializer.
         */
        @NeverDefault
        public static ConstructPickleBufferNode create() {
            return new ConstructPickleBufferNodeGen();
        }
    }

    /**
     * Factory for the Pickler constructor node, which takes positional and keyword arguments as
     * arrays.
     */
    @GeneratedBy(PickleModuleBuiltins.ConstructPicklerNode.class)
    static final class ConstructPicklerNodeFactory implements NodeFactory<ConstructPicklerNode> {

        /**
         * Single-case node: the only thing it needs to cache is an object factory, and no argument
         * types are tested.
         */
        @GeneratedBy(PickleModuleBuiltins.ConstructPicklerNode.class)
        static final class ConstructPicklerNodeGen extends ConstructPicklerNode {

            /**
             * Only bit 0b1 is used; it is set once the factory field has been filled.
             */
            @CompilationFinal private int state;
            @Child private PythonObjectFactory factory_;

            private ConstructPicklerNodeGen() {
            }

            /**
             * When the bit is set and the factory is present, it goes straight to construct with
             * the raw argument arrays. The frame is not passed on, since construct takes none.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object builtinArgumentValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state = this.state;
                if (state != 0 /* is-active execute(Object, Object[], PKeyword[]) */) {
                    PythonObjectFactory factory__ = this.factory_;
                    if (factory__ != null) {
                        return construct(builtinArgumentValue, argsValue, kwargsValue, factory__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(builtinArgumentValue, argsValue, kwargsValue);
            }

            /**
             * Creates and stores the object factory, fencing before the store so that the fast
             * path never reads a half-built factory, then sets the state bit. The return type is
             * narrower than execute's Object, so construct's result must be a PPickler.
             */
            private PPickler executeAndSpecialize(Object builtinArgumentValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state = this.state;
                PythonObjectFactory factory_;
                factory_ = insert(PythonObjectFactory.create());
                factory_ = Objects.requireNonNull(factory_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.factory_ = factory_;
                state = state | 0b1 /* add-active execute(Object, Object[], PKeyword[]) */;
                this.state = state;
                return construct(builtinArgumentValue, argsValue, kwargsValue, factory_);
            }
        }

        /**
         * The single shared instance for the Pickler constructor factory.
         */
        private static final ConstructPicklerNodeFactory CONSTRUCT_PICKLER_NODE_FACTORY_INSTANCE = new ConstructPicklerNodeFactory();

        private ConstructPicklerNodeFactory() {
        }

        @Override
        public Class<ConstructPicklerNode> getNodeClass() {
            return ConstructPicklerNode.class;
        }

        static NodeFactory<ConstructPicklerNode> getInstance() {
            return CONSTRUCT_PICKLER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Accepts only an empty argument array; any other creation call raises
         * IllegalArgumentException.
         */
        @Override
        public ConstructPicklerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, matching the module argument and the two arrays that execute
            // receives.
            return List.of(Node.class, Node.class, Node.class);
        }

        @NeverDefault
        public static ConstructPicklerNode create() {
            return new ConstructPicklerNodeGen();
        }
    }

    /**
     * Factory for the node that builds a memo proxy from a Pickler.
     */
    @GeneratedBy(PickleModuleBuiltins.ConstructPicklerMemoProxyNode.class)
    static final class ConstructPicklerMemoProxyNodeFactory implements NodeFactory<ConstructPicklerMemoProxyNode> {

        /**
         * Node that accepts only a PPickler argument; any other value is rejected during
         * specialization.
         */
        @GeneratedBy(PickleModuleBuiltins.ConstructPicklerMemoProxyNode.class)
        static final class ConstructPicklerMemoProxyNodeGen extends ConstructPicklerMemoProxyNode {

            /**
             * Bit 0b1 is set once the factory has been stored; the argument type is still tested
             * on every call.
             */
            @CompilationFinal private int state;
            @Child private PythonObjectFactory factory_;

            private ConstructPicklerMemoProxyNodeGen() {
            }

            /**
             * Even with the bit set, a value that is not a PPickler falls through to
             * specialization, where it raises the exception below.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object builtinArgumentValue, Object picklerValue) {
                int state = this.state;
                if (state != 0 /* is-active execute(VirtualFrame, Object, Object) */) {
                    if (picklerValue instanceof PPickler) {
                        PPickler picklerValue_ = (PPickler) picklerValue;
                        PythonObjectFactory factory__ = this.factory_;
                        if (factory__ != null) {
                            return construct(builtinArgumentValue, picklerValue_, factory__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(builtinArgumentValue, picklerValue);
            }

            /**
             * Caches the factory and sets the bit only when the argument is a PPickler. Otherwise
             * it throws UnsupportedSpecializationException with a null node array, because this
             * node reads no arguments through child nodes.
             */
            private PPicklerMemoProxy executeAndSpecialize(Object builtinArgumentValue, Object picklerValue) {
                int state = this.state;
                if (picklerValue instanceof PPickler) {
                    PPickler picklerValue_ = (PPickler) picklerValue;
                    PythonObjectFactory factory_ = insert(PythonObjectFactory.create());
                    factory_ = Objects.requireNonNull(factory_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.factory_ = factory_;
                    state = state | 0b1 /* add-active execute(VirtualFrame, Object, Object) */;
                    this.state = state;
                    return construct(builtinArgumentValue, picklerValue_, factory_);
                }
                throw new UnsupportedSpecializationException(this, null, builtinArgumentValue, picklerValue);
            }
        }

        /**
         * The single shared instance for the Pickler memo proxy factory.
         */
        private static final ConstructPicklerMemoProxyNodeFactory CONSTRUCT_PICKLER_MEMO_PROXY_NODE_FACTORY_INSTANCE = new ConstructPicklerMemoProxyNodeFactory();

        private ConstructPicklerMemoProxyNodeFactory() {
        }

        @Override
        public Class<ConstructPicklerMemoProxyNode> getNodeClass() {
            return ConstructPicklerMemoProxyNode.class;
        }

        static NodeFactory<ConstructPicklerMemoProxyNode> getInstance() {
            return CONSTRUCT_PICKLER_MEMO_PROXY_NODE_FACTORY_INSTANCE;
        }

        /**
         * Accepts only an empty argument array, like the other factories without child argument
         * nodes.
         */
        @Override
        public ConstructPicklerMemoProxyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for the module argument and the Pickler argument of execute.
            return List.of(Node.class, Node.class);
        }

        @NeverDefault
        public static ConstructPicklerMemoProxyNode create() {
            return new ConstructPicklerMemoProxyNodeGen();
        }
    }

    /**
     * Factory for the node that builds a memo proxy from an Unpickler.
     */
    @GeneratedBy(PickleModuleBuiltins.ConstructUnpicklerMemoProxyNode.class)
    static final class ConstructUnpicklerMemoProxyNodeFactory implements NodeFactory<ConstructUnpicklerMemoProxyNode> {

        /**
         * Same form as the Pickler memo proxy node, but it requires a PUnpickler argument.
         */
        @GeneratedBy(PickleModuleBuiltins.ConstructUnpicklerMemoProxyNode.class)
        static final class ConstructUnpicklerMemoProxyNodeGen extends ConstructUnpicklerMemoProxyNode {

            @CompilationFinal private int state;
            @Child private PythonObjectFactory factory_;

            private ConstructUnpicklerMemoProxyNodeGen() {
            }

            /**
             * A value that is not a PUnpickler always leaves the fast path and ends in the
             * exception thrown during specialization.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object builtinArgumentValue, Object unpicklerValue) {
                int state = this.state;
                if (state != 0 /* is-active execute(VirtualFrame, Object, Object) */) {
                    if (unpicklerValue instanceof PUnpickler) {
                        PUnpickler unpicklerValue_ = (PUnpickler) unpicklerValue;
                        PythonObjectFactory factory__ = this.factory_;
                        if (factory__ != null) {
                            return construct(builtinArgumentValue, unpicklerValue_, factory__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(builtinArgumentValue, unpicklerValue);
            }

            /**
             * Stores the factory with a fence before publishing it, sets the bit and constructs
             * the proxy; a non-PUnpickler argument raises UnsupportedSpecializationException here.
             */
            private PUnpicklerMemoProxy executeAndSpecialize(Object builtinArgumentValue, Object unpicklerValue) {
                int state = this.state;
                if (unpicklerValue instanceof PUnpickler) {
                    PUnpickler unpicklerValue_ = (PUnpickler) unpicklerValue;
                    PythonObjectFactory factory_ = insert(PythonObjectFactory.create());
                    factory_ = Objects.requireNonNull(factory_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.factory_ = factory_;
                    state = state | 0b1 /* add-active execute(VirtualFrame, Object, Object) */;
                    this.state = state;
                    return construct(builtinArgumentValue, unpicklerValue_, factory_);
                }
                throw new UnsupportedSpecializationException(this, null, builtinArgumentValue, unpicklerValue);
            }
        }

        /**
         * The single shared instance for the Unpickler memo proxy factory.
         */
        private static final ConstructUnpicklerMemoProxyNodeFactory CONSTRUCT_UNPICKLER_MEMO_PROXY_NODE_FACTORY_INSTANCE = new ConstructUnpicklerMemoProxyNodeFactory();

        private ConstructUnpicklerMemoProxyNodeFactory() {
        }

        @Override
        public Class<ConstructUnpicklerMemoProxyNode> getNodeClass() {
            return ConstructUnpicklerMemoProxyNode.class;
        }

        static NodeFactory<ConstructUnpicklerMemoProxyNode> getInstance() {
            return CONSTRUCT_UNPICKLER_MEMO_PROXY_NODE_FACTORY_INSTANCE;
        }

        /**
         * Only a zero-length argument array creates a node; other arrays raise
         * IllegalArgumentException.
         */
        @Override
        public ConstructUnpicklerMemoProxyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for the module argument and the Unpickler argument of execute.
            return List.of(Node.class, Node.class);
        }

        @NeverDefault
        public static ConstructUnpicklerMemoProxyNode create() {
            return new ConstructUnpicklerMemoProxyNodeGen();
        }
    }

    /**
     * Factory for the Unpickler constructor node, which takes positional and keyword arrays like
     * the Pickler constructor.
     */
    @GeneratedBy(PickleModuleBuiltins.ConstructUnpicklerNode.class)
    static final class ConstructUnpicklerNodeFactory implements NodeFactory<ConstructUnpicklerNode> {

        /**
         * Single-case node that caches only an object factory and tests no argument types.
         */
        @GeneratedBy(PickleModuleBuiltins.ConstructUnpicklerNode.class)
        static final class ConstructUnpicklerNodeGen extends ConstructUnpicklerNode {

            @CompilationFinal private int state;
            @Child private PythonObjectFactory factory_;

            private ConstructUnpicklerNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object builtinArgumentValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state = this.state;
                if (state != 0 /* is-active execute(Object, Object[], PKeyword[]) */) {
                    PythonObjectFactory factory__ = this.factory_;
                    if (factory__ != null) {
                        return construct(builtinArgumentValue, argsValue, kwargsValue, factory__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(builtinArgumentValue, argsValue, kwargsValue);
            }

            /**
             * Stores the factory behind a fence, sets bit 0b1 and constructs. The narrower return
             * type means construct's result must be a PUnpickler.
             */
            private PUnpickler executeAndSpecialize(Object builtinArgumentValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state = this.state;
                PythonObjectFactory factory_;
                factory_ = insert(PythonObjectFactory.create());
                factory_ = Objects.requireNonNull(factory_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.factory_ = factory_;
                state = state | 0b1 /* add-active execute(Object, Object[], PKeyword[]) */;
                this.state = state;
                return construct(builtinArgumentValue, argsValue, kwargsValue, factory_);
            }
        }

        /**
         * The single shared instance for the Unpickler constructor factory.
         */
        private static final ConstructUnpicklerNodeFactory CONSTRUCT_UNPICKLER_NODE_FACTORY_INSTANCE = new ConstructUnpicklerNodeFactory();

        private ConstructUnpicklerNodeFactory() {
        }

        @Override
        public Class<ConstructUnpicklerNode> getNodeClass() {
            return ConstructUnpicklerNode.class;
        }

        static NodeFactory<ConstructUnpicklerNode> getInstance() {
            return CONSTRUCT_UNPICKLER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Accepts only an empty argument array; anything else raises IllegalArgumentException.
         */
        @Override
        public ConstructUnpicklerNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, matching the module argument and the two arrays of execute.
            return List.of(Node.class, Node.class, Node.class);
        }

        @NeverDefault
        public static ConstructUnpicklerNode create() {
            return new ConstructUnpicklerNodeGen();
        }
    }

    /**
     * Factory for the dump node. Unlike the constructor factories, it receives the array of
     * argument-reading nodes that fetch the builtin's arguments from the frame.
     */
    @GeneratedBy(PickleModuleBuiltins.PickleDumpNode.class)
    static final class PickleDumpNodeFactory implements NodeFactory<PickleDumpNode> {

        /**
         * Node that reads six arguments itself and, once specialized, passes them with its cached
         * dump, flush-to-file and factory helpers to the dump method. Attribute lookup and raising
         * are inlined: their state lives in this node's fields rather than in separate child
         * nodes.
         */
        @GeneratedBy(PickleModuleBuiltins.PickleDumpNode.class)
        static final class PickleDumpNodeGen extends PickleDumpNode {

            /**
             * Accessor for state_0_. Bit 0 is this node's own active bit, and the remaining bits
             * are handed out to the inlined nodes declared below.
             */
            private final static com.oracle.truffle.api.dsl.InlineSupport.StateField STATE_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(java.lang.invoke.MethodHandles.lookup(), "state_0_");
            /**
             * Inlined attribute lookup: subUpdater(1, 5) gives it five state bits starting at bit
             * 1, and its eight child slots are the fields lookup__field1_ to lookup__field8_. One
             * static instance serves every node because the inliningTarget passed at call time
             * selects whose fields it uses.
             */
            private final static PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_UPDATER.subUpdater(1, 5), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field1_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field2_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field3_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field4_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field5_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field6_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field7_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field8_", Node.class)));
            /**
             * Inlined lazy raise node, given the single state bit 6 and the field
             * raiseNode__field1_ for its child.
             */
            private final static Lazy INLINED_RAISE_NODE_ = LazyNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(Lazy.class, STATE_UPDATER.subUpdater(6, 1), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

            /**
             * Argument readers: in order, the module, the object, the file, the protocol, the
             * fix-imports flag and the buffer callback, as read in execute.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            /**
             * Shared state word: bit 0 marks the node as specialized; bits 1 to 6 belong to the
             * inlined lookup and raise nodes and must not be reused for anything else.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            @Child private DumpNode dumpNode_;
            @Child private FlushToFileNode flushToFileNode_;
            @Child @UnsafeAccessedField private Node lookup__field1_;
            @Child @UnsafeAccessedField private Node lookup__field2_;
            @Child @UnsafeAccessedField private Node lookup__field3_;
            @Child @UnsafeAccessedField private Node lookup__field4_;
            @Child @UnsafeAccessedField private Node lookup__field5_;
            @Child @UnsafeAccessedField private Node lookup__field6_;
            @Child @UnsafeAccessedField private Node lookup__field7_;
            @Child @UnsafeAccessedField private Node lookup__field8_;
            @Child private PythonObjectFactory factory_;
            /**
             * Child slot owned by the inlined raise node and reached only through its field
             * accessor.
             */
            @Child @UnsafeAccessedField private Node raiseNode__field1_;

            /**
             * Passes the readers through createCasts first, then assigns them by position;
             * positions beyond the array's length, or every position when the array is null, stay
             * null.
             */
            private PickleDumpNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] castArguments_ = arguments != null ? createCasts(arguments) : null;
                arguments0_ = (((castArguments_ != null && 0 < castArguments_.length)) ? castArguments_[0] : null);
                arguments1_ = (((castArguments_ != null && 1 < castArguments_.length)) ? castArguments_[1] : null);
                arguments2_ = (((castArguments_ != null && 2 < castArguments_.length)) ? castArguments_[2] : null);
                arguments3_ = (((castArguments_ != null && 3 < castArguments_.length)) ? castArguments_[3] : null);
                arguments4_ = (((castArguments_ != null && 4 < castArguments_.length)) ? castArguments_[4] : null);
                arguments5_ = (((castArguments_ != null && 5 < castArguments_.length)) ? castArguments_[5] : null);
            }

            /**
             * Reads all six arguments every time, before any check, so each reader runs once per
             * call and the same values are passed to specialization on a miss. The fast path needs
             * a PythonModule, an Integer protocol and a Boolean fix-imports flag, plus all three
             * cached helpers.
             */
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object builtinArgumentValue_ = this.arguments0_.execute(frameValue);
                Object objectValue_ = this.arguments1_.execute(frameValue);
                Object fileValue_ = this.arguments2_.execute(frameValue);
                Object protocolValue_ = this.arguments3_.execute(frameValue);
                Object fixImportsValue_ = this.arguments4_.execute(frameValue);
                Object bufferCallbackValue_ = this.arguments5_.execute(frameValue);
                if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame) */ && (builtinArgumentValue_ instanceof PythonModule)) {
                    PythonModule builtinArgumentValue__ = (PythonModule) builtinArgumentValue_;
                    // Only a boxed Integer passes this test; a protocol value of any other type,
                    // such as a Long, goes to specialization and there raises
                    // UnsupportedSpecializationException.
                    if ((protocolValue_ instanceof Integer)) {
                        int protocolValue__ = (int) protocolValue_;
                        if ((fixImportsValue_ instanceof Boolean)) {
                            boolean fixImportsValue__ = (boolean) fixImportsValue_;
                            DumpNode dumpNodeThis_ = this.dumpNode_;
                            if (dumpNodeThis_ != null) {
                                FlushToFileNode flushToFileNodeThis_ = this.flushToFileNode_;
                                if (flushToFileNodeThis_ != null) {
                                    PythonObjectFactory factoryThis_ = this.factory_;
                                    if (factoryThis_ != null) {
                                        // The inlined lookup and raise nodes keep their state in
                                        // this node, so this node is passed on as their inlining
                                        // target.
                                        Node inliningTarget = this;
                                        return dump(frameValue, builtinArgumentValue__, objectValue_, fileValue_, protocolValue__, fixImportsValue__, bufferCallbackValue_, inliningTarget, dumpNodeThis_, flushToFileNodeThis_, INLINED_LOOKUP_, factoryThis_, INLINED_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, builtinArgumentValue_, objectValue_, fileValue_, protocolValue_, fixImportsValue_, bufferCallbackValue_);
            }

            /**
             * Tests the same three types as the fast path. If they match, it creates the dump
             * node, the flush-to-file node and the object factory, each stored behind a fence,
             * sets bit 0 and runs dump. If not, it throws, listing the six reader nodes so the
             * error can point to the arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object builtinArgumentValue, Object objectValue, Object fileValue, Object protocolValue, Object fixImportsValue, Object bufferCallbackValue) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                if ((builtinArgumentValue instanceof PythonModule)) {
                    PythonModule builtinArgumentValue_ = (PythonModule) builtinArgumentValue;
                    if ((protocolValue instanceof Integer)) {
                        int protocolValue_ = (int) protocolValue;
                        if ((fixImportsValue instanceof Boolean)) {
                            boolean fixImportsValue_ = (boolean) fixImportsValue;
                            DumpNode dumpNode;
                            FlushToFileNode flushToFileNode;
                            PythonObjectFactory factory_;
                            inliningTarget = this;
                            dumpNode = insert(DumpNodeGen.create());
                            dumpNode = Objects.requireNonNull(dumpNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Fences here, and before each later store, so that the fast path's
                            // non-null checks only ever see fully built helpers.
                            VarHandle.storeStoreFence();
                            this.dumpNode_ = dumpNode;
                            flushToFileNode = insert(FlushToFileNodeGen.create());
                            flushToFileNode = Objects.requireNonNull(flushToFileNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.flushToFileNode_ = flushToFileNode;
                            factory_ = insert(PythonObjectFactory.create());
                            factory_ = Objects.requireNonNull(factory_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.factory_ = factory_;
                            // The bit is written last, after all three helper fields, so a reader
                            // that sees the bit also finds the helpers set.
                            state_0 = state_0 | 0b1 /* add-active execute(VirtualFrame) */;
                            this.state_0_ = state_0;
                            return dump(frameValue, builtinArgumentValue_, objectValue, fileValue, protocolValue_, fixImportsValue_, bufferCallbackValue, inliningTarget, dumpNode, flushToFileNode, INLINED_LOOKUP_, factory_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Also raised when the module argument is not a PythonModule; fileValue and
                // objectValue are never type-tested.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, builtinArgumentValue, objectValue, fileValue, protocolValue, fixImportsValue, bufferCallbackValue);
            }
        }

        /**
         * The single shared instance for the dump factory.
         */
        private static final PickleDumpNodeFactory PICKLE_DUMP_NODE_FACTORY_INSTANCE = new PickleDumpNodeFactory();

        private PickleDumpNodeFactory() {
        }

        @Override
        public Class<PickleDumpNode> getNodeClass() {
            return PickleDumpNode.class;
        }

        static NodeFactory<PickleDumpNode> getInstance() {
            return PICKLE_DUMP_NODE_FACTORY_INSTANCE;
        }

        /**
         * Accepts exactly one argument that is either null or a ReadArgumentNode array; a null
         * array yields a node with no argument readers.
         */
        @Override
        public PickleDumpNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature whose only parameter is the reader array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Six reader entries, one for each argument that the dump node reads.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @NeverDefault
        public static PickleDumpNode create(ReadArgumentNode[] arguments) {
            return new PickleDumpNodeGen(arguments);
        }
    }

    /**
     * Factory for the dumps node, which returns bytes instead of writing to a file.
     */
    @GeneratedBy(PickleModuleBuiltins.PickleDumpsNode.class)
    static final class PickleDumpsNodeFactory implements NodeFactory<PickleDumpsNode> {

        /**
         * Same form as the dump node, but with five arguments, no file and no flush-to-file
         * helper; only the raise node is inlined.
         */
        @GeneratedBy(PickleModuleBuiltins.PickleDumpsNode.class)
        static final class PickleDumpsNodeGen extends PickleDumpsNode {

            private final static com.oracle.truffle.api.dsl.InlineSupport.StateField STATE_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(java.lang.invoke.MethodHandles.lookup(), "state_0_");
            /**
             * The inlined raise node takes state bit 1 of state_0_, since no lookup node sits in
             * front of it here; bit 0 stays this node's active bit.
             */
            private final static Lazy INLINED_RAISE_NODE_ = LazyNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(Lazy.class, STATE_UPDATER.subUpdater(1, 1), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

            /**
             * Argument readers: the module, the object, the protocol, the fix-imports flag and the
             * buffer callback.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            /**
             * Bit 0 marks the node as specialized; bit 1 belongs to the inlined raise node.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            @Child private DumpNode dumpNode_;
            @Child private PythonObjectFactory factory_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;

            /**
             * Assigns the readers by position after createCasts; any missing position stays null.
             */
            private PickleDumpsNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] castArguments_ = arguments != null ? createCasts(arguments) : null;
                arguments0_ = (((castArguments_ != null && 0 < castArguments_.length)) ? castArguments_[0] : null);
                arguments1_ = (((castArguments_ != null && 1 < castArguments_.length)) ? castArguments_[1] : null);
                arguments2_ = (((castArguments_ != null && 2 < castArguments_.length)) ? castArguments_[2] : null);
                arguments3_ = (((castArguments_ != null && 3 < castArguments_.length)) ? castArguments_[3] : null);
                arguments4_ = (((castArguments_ != null && 4 < castArguments_.length)) ? castArguments_[4] : null);
            }

            /**
             * Reads all five arguments each call, then takes the fast path if the module, an
             * Integer protocol and a Boolean flag match and both helpers are present.
             */
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object builtinArgumentValue_ = this.arguments0_.execute(frameValue);
                Object objectValue_ = this.arguments1_.execute(frameValue);
                Object protocolValue_ = this.arguments2_.execute(frameValue);
                Object fixImportsValue_ = this.arguments3_.execute(frameValue);
                Object bufferCallbackValue_ = this.arguments4_.execute(frameValue);
                if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame) */ && (builtinArgumentValue_ instanceof PythonModule)) {
                    PythonModule builtinArgumentValue__ = (PythonModule) builtinArgumentValue_;
                    if ((protocolValue_ instanceof Integer)) {
                        int protocolValue__ = (int) protocolValue_;
                        if ((fixImportsValue_ instanceof Boolean)) {
                            boolean fixImportsValue__ = (boolean) fixImportsValue_;
                            DumpNode dumpNodeThis_ = this.dumpNode_;
                            if (dumpNodeThis_ != null) {
                                PythonObjectFactory factoryThis_ = this.factory_;
                                if (factoryThis_ != null) {
                                    // This node serves as the inlining target for the raise node,
                                    // whose child field lives here.
                                    Node inliningTarget = this;
                                    return dump(frameValue, builtinArgumentValue__, objectValue_, protocolValue__, fixImportsValue__, bufferCallbackValue_, inliningTarget, dumpNodeThis_, factoryThis_, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, builtinArgumentValue_, objectValue_, protocolValue_, fixImportsValue_, bufferCallbackValue_);
            }

            /**
             * Creates and stores the dump node and the factory with fences, then sets bit 0. The
             * same three type tests as the fast path decide between running dumps and throwing.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object builtinArgumentValue, Object objectValue, Object protocolValue, Object fixImportsValue, Object bufferCallbackValue) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                if ((builtinArgumentValue instanceof PythonModule)) {
                    PythonModule builtinArgumentValue_ = (PythonModule) builtinArgumentValue;
                    if ((protocolValue instanceof Integer)) {
                        int protocolValue_ = (int) protocolValue;
                        if ((fixImportsValue instanceof Boolean)) {
                            boolean fixImportsValue_ = (boolean) fixImportsValue;
                            DumpNode dumpNode;
                            PythonObjectFactory factory_;
                            inliningTarget = this;
                            dumpNode = insert(DumpNodeGen.create());
                            dumpNode = Objects.requireNonNull(dumpNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.dumpNode_ = dumpNode;
                            factory_ = insert(PythonObjectFactory.create());
                            factory_ = Objects.requireNonNull(factory_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.factory_ = factory_;
                            // Written after both helper fields are set, so the fast path sees the
                            // bit only once they can be used.
                            state_0 = state_0 | 0b1 /* add-active execute(VirtualFrame) */;
                            this.state_0_ = state_0;
                            return dump(frameValue, builtinArgumentValue_, objectValue, protocolValue_, fixImportsValue_, bufferCallbackValue, inliningTarget, dumpNode, factory_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Lists the five reader nodes along with the values that failed the type tests.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_}, builtinArgumentValue, objectValue, protocolValue, fixImportsValue, bufferCallbackValue);
            }
        }

        /**
         * The single shared instance for the dumps factory.
         */
        private static final PickleDumpsNodeFactory PICKLE_DUMPS_NODE_FACTORY_INSTANCE = new PickleDumpsNodeFactory();

        private PickleDumpsNodeFactory() {
        }

        @Override
        public Class<PickleDumpsNode> getNodeClass() {
            return PickleDumpsNode.class;
        }

        static NodeFactory<PickleDumpsNode> getInstance() {
            return PICKLE_DUMPS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Only a single null or ReadArgumentNode array argument is accepted.
         */
        @Override
        public PickleDumpsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Five reader entries, one for each argument that dumps reads.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @NeverDefault
        public static PickleDumpsNode create(ReadArgumentNode[] arguments) {
            return new PickleDumpsNodeGen(arguments);
        }
    }

    /**
     * Factory for the load node, which reads a pickle from a file argument.
     */
    @GeneratedBy(PickleModuleBuiltins.PickleLoadNode.class)
    static final class PickleLoadNodeFactory implements NodeFactory<PickleLoadNode> {

        /**
         * Node that reads six arguments and, once specialized, passes them with a cached load node
         * and factory to the load method. Attribute lookup, iterator fetching and raising are all
         * inlined into this node's fields.
         */
        @GeneratedBy(PickleModuleBuiltins.PickleLoadNode.class)
        static final class PickleLoadNodeGen extends PickleLoadNode {

            /**
             * Accessor for state_0_. Bit 0 is the node's own active bit; the inlined nodes below
             * take bits 1 to 8.
             */
            private final static com.oracle.truffle.api.dsl.InlineSupport.StateField STATE_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(java.lang.invoke.MethodHandles.lookup(), "state_0_");
            /**
             * Inlined attribute lookup holding state bits 1 to 5 and the eight lookup__field
             * slots, the same layout as in the dump node.
             */
            private final static PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_UPDATER.subUpdater(1, 5), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field1_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field2_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field3_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field4_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field5_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field6_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field7_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "lookup__field8_", Node.class)));
            /**
             * Inlined iterator fetch holding the two state bits 6 and 7 and the fields
             * getIter__field1_ and getIter__field2_.
             */
            private final static PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_UPDATER.subUpdater(6, 2), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "getIter__field1_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "getIter__field2_", Node.class)));
            /**
             * Inlined raise node holding state bit 8, right after the iterator's bits, so no two
             * inlined nodes share a bit.
             */
            private final static Lazy INLINED_RAISE_NODE_ = LazyNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(Lazy.class, STATE_UPDATER.subUpdater(8, 1), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

            /**
             * Argument readers: the module, the file, the fix-imports flag, the encoding, the
             * errors mode and the buffer callback.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            /**
             * Shared state word: bit 0 marks this node as specialized; bits 1 to 8 are split among
             * the three inlined nodes as shown by their subUpdater calls.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            @Child private LoadNode loadNode_;
            @Child @UnsafeAccessedField private Node lookup__field1_;
            @Child @UnsafeAccessedField private Node lookup__field2_;
            @Child @UnsafeAccessedField private Node lookup__field3_;
            @Child @UnsafeAccessedField private Node lookup__field4_;
            @Child @UnsafeAccessedField private Node lookup__field5_;
            @Child @UnsafeAccessedField private Node lookup__field6_;
            @Child @UnsafeAccessedField private Node lookup__field7_;
            @Child @UnsafeAccessedField private Node lookup__field8_;
            @Child @UnsafeAccessedField private Node getIter__field1_;
            @Child @UnsafeAccessedField private Node getIter__field2_;
            @Child private PythonObjectFactory factory_;
            @Child @UnsafeAccessedField private Node raiseNode__field1_;

            /**
             * Assigns the six readers by position after createCasts; positions not covered by the
             * array stay null.
             */
            private PickleLoadNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] castArguments_ = arguments != null ? createCasts(arguments) : null;
                arguments0_ = (((castArguments_ != null && 0 < castArguments_.length)) ? castArguments_[0] : null);
                arguments1_ = (((castArguments_ != null && 1 < castArguments_.length)) ? castArguments_[1] : null);
                arguments2_ = (((castArguments_ != null && 2 < castArguments_.length)) ? castArguments_[2] : null);
                arguments3_ = (((castArguments_ != null && 3 < castArguments_.length)) ? castArguments_[3] : null);
                arguments4_ = (((castArguments_ != null && 4 < castArguments_.length)) ? castArguments_[4] : null);
                arguments5_ = (((castArguments_ != null && 5 < castArguments_.length)) ? castArguments_[5] : null);
            }

            /**
             * Reads the six arguments each call. The fast path needs a PythonModule, a Boolean
             * fix-imports flag and both encoding and errors as TruffleStrings, plus the cached
             * load node and factory; the file and buffer callback are not type-tested.
             */
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object builtinArgumentValue_ = this.arguments0_.execute(frameValue);
                Object fileValue_ = this.arguments1_.execute(frameValue);
                Object fixImportsValue_ = this.arguments2_.execute(frameValue);
                Object encodingValue_ = this.arguments3_.execute(frameValue);
                Object errorsValue_ = this.arguments4_.execute(frameValue);
                Object bufferCallbackValue_ = this.arguments5_.execute(frameValue);
                if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame) */ && (builtinArgumentValue_ instanceof PythonModule)) {
                    PythonModule builtinArgumentValue__ = (PythonModule) builtinArgumentValue_;
                    if ((fixImportsValue_ instanceof Boolean)) {
                        boolean fixImportsValue__ = (boolean) fixImportsValue_;
                        // Encoding and errors must already be TruffleStrings; a string in any
                        // other form does not match and ends in
                        // UnsupportedSpecializationException.
                        if ((encodingValue_ instanceof TruffleString)) {
                            TruffleString encodingValue__ = (TruffleString) encodingValue_;
                            if ((errorsValue_ instanceof TruffleString)) {
                                TruffleString errorsValue__ = (TruffleString) errorsValue_;
                                LoadNode loadNodeThis_ = this.loadNode_;
                                if (loadNodeThis_ != null) {
                                    PythonObjectFactory factoryThis_ = this.factory_;
                                    if (factoryThis_ != null) {
                                        // This node is the inlining target whose fields the
                                        // inlined lookup, iterator and raise nodes use.
                                        Node inliningTarget = this;
                                        return load(frameValue, builtinArgumentValue__, fileValue_, fixImportsValue__, encodingValue__, errorsValue__, bufferCallbackValue_, inliningTarget, loadNodeThis_, INLINED_LOOKUP_, INLINED_GET_ITER_, factoryThis_, INLINED_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, builtinArgumentValue_, fileValue_, fixImportsValue_, encodingValue_, errorsValue_, bufferCallbackValue_);
            }

            /**
             * Repeats the four type tests. On a match it creates the load node and the factory
             * with fences, sets bit 0 and calls load; otherwise it throws with the six readers.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object builtinArgumentValue, Object fileValue, Object fixImportsValue, Object encodingValue, Object errorsValue, Object bufferCallbackValue) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                if ((builtinArgumentValue instanceof PythonModule)) {
                    PythonModule builtinArgumentValue_ = (PythonModule) builtinArgumentValue;
                    if ((fixImportsValue instanceof Boolean)) {
                        boolean fixImportsValue_ = (boolean) fixImportsValue;
                        if ((encodingValue instanceof TruffleString)) {
                            TruffleString encodingValue_ = (TruffleString) encodingValue;
                            if ((errorsValue instanceof TruffleString)) {
                                TruffleString errorsValue_ = (TruffleString) errorsValue;
                                LoadNode loadNode;
                                PythonObjectFactory factory_;
                                inliningTarget = this;
                                loadNode = insert(LoadNodeGen.create());
                                loadNode = Objects.requireNonNull(loadNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.loadNode_ = loadNode;
                                factory_ = insert(PythonObjectFactory.create());
                                factory_ = Objects.requireNonNull(factory_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.factory_ = factory_;
                                // Set after both helpers are stored, so the fast path only sees
                                // the bit together with usable helpers.
                                state_0 = state_0 | 0b1 /* add-active execute(VirtualFrame) */;
                                this.state_0_ = state_0;
                                return load(frameValue, builtinArgumentValue_, fileValue, fixImportsValue_, encodingValue_, errorsValue_, bufferCallbackValue, inliningTarget, loadNode, INLINED_LOOKUP_, INLINED_GET_ITER_, factory_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Raised for any argument combination that failed the four type tests above.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, builtinArgumentValue, fileValue, fixImportsValue, encodingValue, errorsValue, bufferCallbackValue);
            }
        }

        /**
         * The single shared instance for the load factory.
         */
        private static final PickleLoadNodeFactory PICKLE_LOAD_NODE_FACTORY_INSTANCE = new PickleLoadNodeFactory();

        private PickleLoadNodeFactory() {
        }

        @Override
        public Class<PickleLoadNode> getNodeClass() {
            return PickleLoadNode.class;
        }

        static NodeFactory<PickleLoadNode> getInstance() {
            return PICKLE_LOAD_NODE_FACTORY_INSTANCE;
        }

        /**
         * Takes one argument that must be null or a ReadArgumentNode array; anything else raises
         * IllegalArgumentException.
         */
        @Override
        public PickleLoadNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Six reader entries, one per argument that the load node reads.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @NeverDefault
        public static PickleLoadNode create(ReadArgumentNode[] arguments) {
            return new PickleLoadNodeGen(arguments);
        }
    }

    /**
     * Factory for the loads node, which reads a pickle from a bytes-like data argument.
     */
    @GeneratedBy(PickleModuleBuiltins.PickleLoadsNode.class)
    static final class PickleLoadsNodeFactory implements NodeFactory<PickleLoadsNode> {

        /**
         * Combines the load node's argument reading with the PickleBuffer node's library chain. Up
         * to three entries each hold a buffer access library that accepts the data, and after that
         * one uncached entry takes over. Each entry owns its call data, load node, factory and the
         * state of its inlined iterator fetch.
         */
        @GeneratedBy(PickleModuleBuiltins.PickleLoadsNode.class)
        static final class PickleLoadsNodeGen extends PickleLoadsNode {

            /**
             * Accessor for the state word inside each chain entry, reached through that entry
             * class's own lookup because the field is private to it.
             */
            private final static com.oracle.truffle.api.dsl.InlineSupport.StateField LOADS0_PICKLE_LOADS_NODE_LOADS0_STATE_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(Loads0Data.lookup_(), "loads0_state_0_");
            /**
             * Accessor for the state word of the single uncached entry, built the same way from
             * that entry class's lookup.
             */
            private final static com.oracle.truffle.api.dsl.InlineSupport.StateField LOADS1_PICKLE_LOADS_NODE_LOADS1_STATE_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.StateField.create(Loads1Data.lookup_(), "loads1_state_0_");
            /**
             * Atomic accessor for the head of the chain, used for volatile reads and compareAndSet
             * publication during specialization.
             */
            private final static com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<Loads0Data> LOADS0_CACHE_UPDATER = com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(java.lang.invoke.MethodHandles.lookup(), "loads0_cache", Loads0Data.class);
            /**
             * Inlined iterator fetch whose two state bits and two child slots live inside each
             * chain entry, so each entry keeps its own iterator state.
             */
            private final static PyObjectGetIter INLINED_LOADS0_GET_ITER_ = PyObjectGetIterNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyObjectGetIter.class, LOADS0_PICKLE_LOADS_NODE_LOADS0_STATE_UPDATER.subUpdater(0, 2), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(Loads0Data.lookup_(), "loads0_getIter__field1_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(Loads0Data.lookup_(), "loads0_getIter__field2_", Node.class)));
            /**
             * Inlined iterator fetch for the uncached entry, laid out inside that entry in the
             * same way.
             */
            private final static PyObjectGetIter INLINED_LOADS1_GET_ITER_ = PyObjectGetIterNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PyObjectGetIter.class, LOADS1_PICKLE_LOADS_NODE_LOADS1_STATE_UPDATER.subUpdater(0, 2), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(Loads1Data.lookup_(), "loads1_getIter__field1_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(Loads1Data.lookup_(), "loads1_getIter__field2_", Node.class)));

            /**
             * Argument readers: the module, the data, the fix-imports flag, the encoding, the
             * errors mode and the buffer callback.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            /**
             * Bit 0b1 means the chain is in use and 0b10 means the uncached entry is in use; the
             * inlined iterator state is kept in the entries, not here.
             */
            @CompilationFinal private int state;

            /**
             * Head of the chain of cached-library entries, newest first; it is set to null when
             * the node switches to the uncached entry.
             */
            @Child @UnsafeAccessedField private Loads0Data loads0_cache;

            /**
             * The single uncached entry, filled in and published once the chain is full.
             */
            @Child private Loads1Data loads1_cache;

            /**
             * Assigns the six readers by position after createCasts; missing positions stay null.
             */
            private PickleLoadsNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] castArguments_ = arguments != null ? createCasts(arguments) : null;
                arguments0_ = (((castArguments_ != null && 0 < castArguments_.length)) ? castArguments_[0] : null);
                arguments1_ = (((castArguments_ != null && 1 < castArguments_.length)) ? castArguments_[1] : null);
                arguments2_ = (((castArguments_ != null && 2 < castArguments_.length)) ? castArguments_[2] : null);
                arguments3_ = (((castArguments_ != null && 3 < castArguments_.length)) ? castArguments_[3] : null);
                arguments4_ = (((castArguments_ != null && 4 < castArguments_.length)) ? castArguments_[4] : null);
                arguments5_ = (((castArguments_ != null && 5 < castArguments_.length)) ? castArguments_[5] : null);
            }

            /**
             * Reads all six arguments, then applies the same four type tests as the load node. It
             * tries each chain entry whose library accepts the data, then the uncached entry, and
             * otherwise specializes. ExplodeLoop unrolls the chain walk, which has at most three
             * steps.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue) {
                int state = this.state;
                Object builtinArgumentValue_ = this.arguments0_.execute(frameValue);
                Object dataValue_ = this.arguments1_.execute(frameValue);
                Object fixImportsValue_ = this.arguments2_.execute(frameValue);
                Object encodingValue_ = this.arguments3_.execute(frameValue);
                Object errorsValue_ = this.arguments4_.execute(frameValue);
                Object bufferCallbackValue_ = this.arguments5_.execute(frameValue);
                if (state != 0 /* is-active execute(VirtualFrame) */ && (builtinArgumentValue_ instanceof PythonModule)) {
                    PythonModule builtinArgumentValue__ = (PythonModule) builtinArgumentValue_;
                    if ((fixImportsValue_ instanceof Boolean)) {
                        boolean fixImportsValue__ = (boolean) fixImportsValue_;
                        if ((encodingValue_ instanceof TruffleString)) {
                            TruffleString encodingValue__ = (TruffleString) encodingValue_;
                            if ((errorsValue_ instanceof TruffleString)) {
                                TruffleString errorsValue__ = (TruffleString) errorsValue_;
                                // The first entry whose library accepts the data is used, and that
                                // entry is also the inlining target, since the iterator state sits
                                // in its fields.
                                if ((state & 0b1) != 0 /* is-active execute(VirtualFrame) */) {
                                    for (Loads0Data s = this.loads0_cache; s != null; s = s.next_) {
                                        if ((s.bufferLib_.accepts(dataValue_))) {
                                            Node inliningTarget = s;
                                            return loads(frameValue, builtinArgumentValue__, dataValue_, fixImportsValue__, encodingValue__, errorsValue__, bufferCallbackValue_, s.bufferLib_, inliningTarget, s.indirectCallData_, s.loadNode_, INLINED_LOADS0_GET_ITER_, s.factory_);
                                        }
                                    }
                                }
                                // The uncached entry is read into a local and tested for null
                                // because it is written just before the state bit is set.
                                if ((state & 0b10) != 0 /* is-active execute(VirtualFrame) */) {
                                    Loads1Data s = this.loads1_cache;
                                    if (s != null) {
                                        // The frame is materialized because a virtual frame cannot
                                        // cross the TruffleBoundary of loads1Boundary.
                                        return loads1Boundary(state, frameValue.materialize(), s, builtinArgumentValue__, dataValue_, fixImportsValue__, encodingValue__, errorsValue__, bufferCallbackValue_);
                                    }
                                }
                            }
                        }
                    }
                }
                // No chain entry or uncached entry applied, so compiled code is invalidated and
                // specialization runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, builtinArgumentValue_, dataValue_, fixImportsValue_, encodingValue_, errorsValue_, bufferCallbackValue_);
            }

            /**
             * Runs loads with the uncached buffer access library outside compiled code. This node
             * is the encapsulating node during the call and is reset in finally, even if loads
             * throws. The entry is the inlining target for the iterator state.
             */
            @TruffleBoundary
            private Object loads1Boundary(int stateValue, MaterializedFrame frameValue, Loads1Data s, PythonModule builtinArgumentValue_, Object dataValue_, boolean fixImportsValue__, TruffleString encodingValue__, TruffleString errorsValue__, Object bufferCallbackValue_) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    PythonBufferAccessLibrary bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    Node inliningTarget = s;
                    return loads(frameValue, builtinArgumentValue_, dataValue_, fixImportsValue__, encodingValue__, errorsValue__, bufferCallbackValue_, bufferLib, inliningTarget, s.indirectCallData_, s.loadNode_, INLINED_LOADS1_GET_ITER_, s.factory_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Checks the four argument types. If the uncached entry is not active yet, it searches
             * the chain for an accepting library and adds an entry if the chain holds fewer than
             * three. Otherwise it builds the uncached entry and switches to it. For example, with
             * three entries that all reject the data, count0_ reaches 3, no entry is added and the
             * uncached entry is built.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object builtinArgumentValue, Object dataValue, Object fixImportsValue, Object encodingValue, Object errorsValue, Object bufferCallbackValue) {
                int state = this.state;
                if ((builtinArgumentValue instanceof PythonModule)) {
                    PythonModule builtinArgumentValue_ = (PythonModule) builtinArgumentValue;
                    if ((fixImportsValue instanceof Boolean)) {
                        boolean fixImportsValue_ = (boolean) fixImportsValue;
                        if ((encodingValue instanceof TruffleString)) {
                            TruffleString encodingValue_ = (TruffleString) encodingValue;
                            if ((errorsValue instanceof TruffleString)) {
                                TruffleString errorsValue_ = (TruffleString) errorsValue;
                                Node inliningTarget = null;
                                // Once the uncached entry is active the chain is never searched or
                                // grown again.
                                if ((state & 0b10) == 0 /* is-not-active execute(VirtualFrame) */) {
                                    // up to 3 cached libraries, after that the uncached variant takes over
                                    while (true) {
                                        int count0_ = 0;
                                        Loads0Data t;
                                        // Volatile read of the head, so the count sees entries
                                        // that other threads have published.
                                        Loads0Data original_ = (Loads0Data) LOADS0_CACHE_UPDATER.getVolatile(this);
                                        for (t = original_; t != null; t = t.next_) {
                                            // Unlike the PickleBuffer node, this loop records the
                                            // accepting entry as the inlining target before
                                            // stopping, since the iterator state must come from
                                            // that entry.
                                            if ((t.bufferLib_.accepts(dataValue))) {
                                                inliningTarget = t;
                                                break;
                                            }
                                            count0_++;
                                        }
                                        if (t == null && count0_ < (3)) {
                                            // Prepends the new entry in front of the old head and
                                            // adopts it first, so its children can be inserted
                                            // under it.
                                            Loads0Data newData = insert(new Loads0Data(original_));
                                            // Library created for this data value; the entry is
                                            // then used for data of that kind that the library
                                            // accepts.
                                            PythonBufferAccessLibrary bufferLib = newData.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(dataValue));
                                            newData.bufferLib_ = Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            inliningTarget = newData;
                                            IndirectCallData indirectCallData_ = IndirectCallData.createFor(newData);
                                            newData.indirectCallData_ = Objects.requireNonNull(indirectCallData_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            LoadNode loadNode = newData.insert(LoadNodeGen.create());
                                            newData.loadNode_ = Objects.requireNonNull(loadNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            PythonObjectFactory factory = newData.insert(PythonObjectFactory.create());
                                            newData.factory_ = Objects.requireNonNull(factory, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            // Publishes the entry only if the head is still the
                                            // one read above; otherwise the loop starts over and
                                            // the built entry is dropped.
                                            if (!LOADS0_CACHE_UPDATER.compareAndSet(this, original_, newData)) {
                                                continue;
                                            }
                                            // The bit is set only after the entry has been
                                            // published in the chain.
                                            state = state | 0b1 /* add-active execute(VirtualFrame) */;
                                            this.state = state;
                                            t = newData;
                                        }
                                        // Either an existing accepting entry or the one just
                                        // added; inliningTarget was set to the same entry in both
                                        // cases.
                                        if (t != null) {
                                            return loads(frameValue, builtinArgumentValue_, dataValue, fixImportsValue_, encodingValue_, errorsValue_, bufferCallbackValue, t.bufferLib_, inliningTarget, t.indirectCallData_, t.loadNode_, INLINED_LOADS0_GET_ITER_, t.factory_);
                                        }
                                        // The chain is full with no accepting library, so control
                                        // goes on to build the uncached entry.
                                        break;
                                    }
                                }
                                PythonBufferAccessLibrary bufferLib;
                                {
                                    // Reset so that both locals are definitely assigned before the
                                    // try block uses them.
                                    inliningTarget = null;
                                    bufferLib = null;
                                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                    // This node is the encapsulating node while the uncached
                                    // library is set up and used; the finally block restores the
                                    // previous one.
                                    Node prev_ = encapsulating_.set(this);
                                    try {
                                        // The entry is inserted under this node before its
                                        // children are created, so they adopt through it.
                                        Loads1Data s = this.insert(new Loads1Data());
                                        bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                        inliningTarget = s;
                                        IndirectCallData indirectCallData_ = IndirectCallData.createFor(s);
                                        s.indirectCallData_ = Objects.requireNonNull(indirectCallData_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        LoadNode loadNode = s.insert(LoadNodeGen.create());
                                        s.loadNode_ = Objects.requireNonNull(loadNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        PythonObjectFactory factory = s.insert(PythonObjectFactory.create());
                                        s.factory_ = Objects.requireNonNull(factory, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        // The fence makes the fully filled entry visible before
                                        // its reference is stored, so the fast path never reaches
                                        // half-set fields through it.
                                        VarHandle.storeStoreFence();
                                        this.loads1_cache = s;
                                        // The chain entries are dropped. For example, a state of
                                        // 0b1 becomes 0 after the mask and then 0b10, so later
                                        // calls go straight to the uncached entry.
                                        this.loads0_cache = null;
                                        state = state & 0xfffffffe /* remove-active execute(VirtualFrame) */;
                                        state = state | 0b10 /* add-active execute(VirtualFrame) */;
                                        this.state = state;
                                        return loads(frameValue, builtinArgumentValue_, dataValue, fixImportsValue_, encodingValue_, errorsValue_, bufferCallbackValue, bufferLib, inliningTarget, s.indirectCallData_, s.loadNode_, INLINED_LOADS1_GET_ITER_, s.factory_);
                                    } finally {
                                        encapsulating_.set(prev_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Raised when the module, the fix-imports flag, the encoding or the errors value
                // has the wrong type; the data is never type-tested here, only offered to the
                // libraries.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, builtinArgumentValue, dataValue, fixImportsValue, encodingValue, errorsValue, bufferCallbackValue);
            }

            /**
             * One chain entry. Besides its library, call data, load node and factory it carries
             * the state word and two child slots of the inlined iterator fetch. DenyReplace keeps
             * it from being replaced, since it is reached through chain links.
             */
            @GeneratedBy(PickleModuleBuiltins.PickleLoadsNode.class)
            @DenyReplace
            private static final class Loads0Data extends Node implements com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode {

                /**
                 * Link to the next older entry, or null at the end of the chain.
                 */
                @Node.Child Loads0Data next_;
                /**
                 * State word holding the two bits used by the inlined iterator fetch for this
                 * entry only.
                 */
                @CompilationFinal @UnsafeAccessedField private int loads0_state_0_;
                @Child PythonBufferAccessLibrary bufferLib_;
                @CompilationFinal IndirectCallData indirectCallData_;
                @Child LoadNode loadNode_;
                @Child @UnsafeAccessedField private Node loads0_getIter__field1_;
                @Child @UnsafeAccessedField private Node loads0_getIter__field2_;
                @Child PythonObjectFactory factory_;

                /**
                 * Gives the static field accessors access to this class's private fields, which a
                 * lookup from the outer node class cannot reach.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

                Loads0Data(Loads0Data next_) {
                    this.next_ = next_;
                }
            }

            /**
             * The single uncached entry. It has the same helpers and inlined iterator slots as a
             * chain entry but no library field and no link, since the uncached library is fetched
             * on each call.
             */
            @GeneratedBy(PickleModuleBuiltins.PickleLoadsNode.class)
            @DenyReplace
            private static final class Loads1Data extends Node implements com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode {

                /**
                 * State word holding the two bits of this entry's inlined iterator fetch.
                 */
                @CompilationFinal @UnsafeAccessedField private int loads1_state_0_;
                @CompilationFinal IndirectCallData indirectCallData_;
                @Child LoadNode loadNode_;
                @Child @UnsafeAccessedField private Node loads1_getIter__field1_;
                @Child @UnsafeAccessedField private Node loads1_getIter__field2_;
                @Child PythonObjectFactory factory_;

                /**
                 * Lookup that lets the static accessors reach this entry's private state and
                 * iterator fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

                Loads1Data() {
                }
            }
        }

        /**
         * The single shared instance for the loads factory.
         */
        private static final PickleLoadsNodeFactory PICKLE_LOADS_NODE_FACTORY_INSTANCE = new PickleLoadsNodeFactory();

        private PickleLoadsNodeFactory() {
        }

        @Override
        public Class<PickleLoadsNode> getNodeClass() {
            return PickleLoadsNode.class;
        }

        static NodeFactory<PickleLoadsNode> getInstance() {
            return PICKLE_LOADS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Accepts exactly one argument that is null or a ReadArgumentNode array; other creation
         * calls raise IllegalArgumentException.
         */
        @Override
        public PickleLoadsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature whose only parameter is the reader array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Six reader entries, one per argument that the loads node reads.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * Never returns null; it builds a fresh node from the given reader array.
         */
        @NeverDefault
        public static PickleLoadsNode create(ReadArgumentNode[] arguments) {
            return new PickleLoadsNodeGen(arguments);
        }
    }

}
