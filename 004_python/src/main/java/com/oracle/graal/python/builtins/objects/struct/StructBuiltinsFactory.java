/*
 * Builds the Truffle nodes behind the struct object's builtins and hands them out through one
 * singleton NodeFactory per node class. Each factory's createNode checks its bindings and
 * constructs a node subclass that forwards to a StructBuiltins method such as pack, packInto,
 * unpack, iterUnpack, unpackFrom, calcSize or get. Every node keeps a state_0_ bit set and its
 * cached children in fields. The fast execute path uses those only when the bits and non-null
 * children show they are ready; otherwise it leaves compiled code and executeAndSpecialize creates
 * the children, publishes them and sets the bits. Nodes that take a buffer keep up to three
 * entries keyed by PythonBufferAccessLibrary.accepts, then switch for good to one variant that
 * uses the uncached library behind a TruffleBoundary.
 */
package com.oracle.graal.python.builtins.objects.struct;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(StructBuiltins.class)
public final class StructBuiltinsFactory {

    /**
     * One resolved library factory shared by every node below: create(receiver) makes a library
     * instance bound to the kind of buffer it was given, and getUncached() serves the fallback
     * variants that must work for any buffer.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * The list order is fixed: pack, pack_into, unpack, iter_unpack, unpack_from, calcsize, then
     * the size and format getters; each entry is that factory's shared singleton, so repeated
     * calls return the same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(StructPackNodeFactory.getInstance(), StructPackIntoNodeFactory.getInstance(),
                StructUnpackNodeFactory.getInstance(), StructIterUnpackNodeFactory.getInstance(),
                StructUnpackFromNodeFactory.getInstance(), StructCalcSizeNodeFactory.getInstance(),
                GetStructSizeNodeFactory.getInstance(), GetStructFormatFactory.getInstance());
    }

    /**
     * Factory for the pack node; its node takes no constructor bindings and reads its three inputs
     * from execute arguments rather than from child argument nodes.
     */
    @GeneratedBy(StructBuiltins.StructPackNode.class)
    public static final class StructPackNodeFactory implements NodeFactory<StructBuiltins.StructPackNode> {

        /**
         * Eager singleton; the private constructor below means getInstance is the only way to
         * reach it.
         */
        private static final StructPackNodeFactory INSTANCE = new StructPackNodeFactory();

        private StructPackNodeFactory() {
        }

        /**
         * Only the empty binding list matches the single empty constructor signature; any other
         * count, for example one stray argument, raises IllegalArgumentException rather than
         * building a half-initialized node.
         */
        @Override
        public StructBuiltins.StructPackNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<StructBuiltins.StructPackNode> getNodeClass() {
            return StructBuiltins.StructPackNode.class;
        }

        /**
         * Three Node entries line up with the three values the node is executed with: the struct,
         * the positional value array and the keyword array.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * One constructor signature with no parameters, matching the zero-binding check in
         * createNode.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        public static NodeFactory<StructBuiltins.StructPackNode> getInstance() {
            return StructPackNodeFactory.INSTANCE;
        }

        /**
         * Each call builds a fresh, unadopted node; the caller must adopt it into a tree before
         * its insert calls can work.
         */
        @NeverDefault
        public static StructBuiltins.StructPackNode create() {
            return new StructPackNodeGen();
        }

        /**
         * Pack node with a single specialization for a PStruct receiver; bit 1 of state_0_ records
         * that its two cached children exist.
         */
        @GeneratedBy(StructBuiltins.StructPackNode.class)
        public static final class StructPackNodeGen extends StructBuiltins.StructPackNode {

            /**
             * Zero until the first successful specialization; compilation-final so compiled code
             * folds the check and must be invalidated when it changes.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * Created lazily on the first call and never replaced; the fast path treats a null
             * here as not yet specialized.
             */
            @Node.Child
            private StructNodes.PackValueNode packValueNode_;
            @Node.Child
            private PythonObjectFactory factory_;

            private StructPackNodeGen() {
            }

            /**
             * Fast path: the state bit, the PStruct type and both non-null children must all hold
             * before calling pack; a non-PStruct receiver, or a thread that sees the bit before
             * the children, falls through to specialization.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object valArg0, Object[] valArg1, PKeyword[] valArg2) {
                int state_0 = state_0_;
                if (state_0 != 0 && valArg0 instanceof PStruct arg0Value_) {
                    StructNodes.PackValueNode packValueNode__ = packValueNode_;
                    if (packValueNode__ != null) {
                        PythonObjectFactory factory__ = factory_;
                        if (factory__ != null) {
                            return pack(frameValue, arg0Value_, valArg1, valArg2, packValueNode__, factory__);
                        }
                    }
                }
                // Deoptimizes compiled code before any node mutation, so code compiled against the
                // old state is never reused after the change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, valArg0, valArg1, valArg2);
            }

            /**
             * Slow path, run in the interpreter: it creates and adopts the two children, then
             * records the specialization and performs the call itself so the first call still
             * returns a result.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object valArg0, Object[] valArg1, PKeyword[] valArg2) {
                int state_0 = state_0_;
                if (valArg0 instanceof PStruct arg0Value_) {
                    // insert adopts the new child under this node so it joins the tree and can be
                    // reached for later rewrites.
                    StructNodes.PackValueNode packValueNode__ = (StructNodes.PackValueNode) insert(StructNodesFactory.PackValueNodeGen.create());
                    // Guards the rule that a cache initializer must not yield the default value,
                    // because the fast path reads null as uninitialized and would otherwise
                    // re-specialize forever.
                    Objects.requireNonNull(packValueNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the child's construction before the field write, so another thread
                    // that reads a non-null field also sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.packValueNode_ = packValueNode__;
                    PythonObjectFactory factory__ = (PythonObjectFactory) insert(PythonObjectFactory.create());
                    Objects.requireNonNull(factory__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.factory_ = factory__;
                    // The state bit is written only after both children are published; a reader
                    // that sees bit 1 but a null child still takes the slow path safely.
                    state_0 |= 1;
                    state_0_ = state_0;
                    return pack(frameValue, arg0Value_, valArg1, valArg2, packValueNode__, factory__);
                }
                // Reached only when the receiver is not a PStruct; there are no child argument
                // nodes to report, so the node array is null.
                throw new UnsupportedSpecializationException(this, null, new Object[]{valArg0, valArg1, valArg2});
            }
        }
    }

    /**
     * Factory for the pack_into node, which reads its four inputs through ReadArgumentNode
     * children passed at construction.
     */
    @GeneratedBy(StructBuiltins.StructPackIntoNode.class)
    public static final class StructPackIntoNodeFactory implements NodeFactory<StructBuiltins.StructPackIntoNode> {

        private static final StructPackIntoNodeFactory INSTANCE = new StructPackIntoNodeFactory();

        private StructPackIntoNodeFactory() {
        }

        @Override
        public StructBuiltins.StructPackIntoNode createNode(Object... bindings) {
            // Accepts exactly one binding that is either null or a ReadArgumentNode array; null is
            // allowed through and yields a node whose argument children are all null.
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<StructBuiltins.StructPackIntoNode> getNodeClass() {
            return StructBuiltins.StructPackIntoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four argument readers: struct, target buffer, offset and the array of values to
            // pack.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(ReadArgumentNode[].class));
        }

        /**
         * Shared singleton accessor used by getFactories.
         */
        public static NodeFactory<StructBuiltins.StructPackIntoNode> getInstance() {
            return StructPackIntoNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static StructBuiltins.StructPackIntoNode create(ReadArgumentNode[] arguments_) {
            return new StructPackIntoNodeGen(arguments_);
        }

        /**
         * pack_into node with two mutually exclusive variants: a list of up to three cached
         * entries, each bound to one kind of buffer, and a single uncached variant used after the
         * list overflows.
         */
        @GeneratedBy(StructBuiltins.StructPackIntoNode.class)
        public static final class StructPackIntoNodeGen extends StructBuiltins.StructPackIntoNode {

            /**
             * Updater for the per-entry state field inside PackInto0Data; it needs that class's
             * own lookup because the field is private there.
             */
            private static final InlineSupport.StateField PACK_INTO0_STRUCT_PACK_INTO_NODE_PACK_INTO0_STATE_0_UPDATER = InlineSupport.StateField.create(StructPackIntoNodeGen.PackInto0Data.lookup_(),
                            "packInto0_state_0_");
            /**
             * Updater for this node's own state_0_, from which the uncached variant's raise node
             * borrows one bit.
             */
            private static final InlineSupport.StateField STATE_0_StructPackIntoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Atomic accessor for the head of the cached entry list, used with getVolatile and
             * compareAndSet so concurrent specializations do not lose entries.
             */
            static final InlineSupport.ReferenceField<StructPackIntoNodeGen.PackInto0Data> PACK_INTO0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "packInto0_cache", StructPackIntoNodeGen.PackInto0Data.class);

            /**
             * One static raise helper serves every cached entry: it reads bit 0 of the entry's own
             * state and the entry's raise field, and the entry is chosen by the inliningTarget
             * passed at each call.
             */
            private static final PRaiseNode.Lazy INLINED_PACK_INTO0_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{
                                            PACK_INTO0_STRUCT_PACK_INTO_NODE_PACK_INTO0_STATE_0_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(StructPackIntoNodeGen.PackInto0Data.lookup_(), "packInto0_raiseNode__field1_", Node.class)}));
            // the uncached variant keeps its raise node state in bit 2 of the node's own state
            private static final PRaiseNode.Lazy INLINED_PACK_INTO1_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{
                                            STATE_0_StructPackIntoNode_UPDATER.subUpdater(2, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "packInto1_raiseNode__field1_", Node.class)}));

            /**
             * Argument children filled from the constructor array; slots beyond the array length
             * are left null.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;
            @Node.Child
            private ReadArgumentNode arguments3_;

            /**
             * Values 1 and 2 select the cached list and the uncached variant; the higher bit
             * belongs to the inlined raise node, which is why the checks below mask with 3 instead
             * of testing for non-zero.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Head of a singly linked list of PackInto0Data entries, newest first; null both
             * before the first call and after the switch to the uncached variant.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private StructPackIntoNodeGen.PackInto0Data packInto0_cache;

            /**
             * Written once when the node switches to the uncached variant; the fast path requires
             * it to be non-null before taking that route.
             */
            @CompilerDirectives.CompilationFinal
            private IndirectCallData packInto1_indirectCallData_;
            /**
             * The pack-value child shared by every call in the uncached variant.
             */
            @Node.Child
            private StructNodes.PackValueNode packInto1_packValueNode_;
            /**
             * Node slot owned by the uncached variant's inlined raise node and reached through an
             * updater rather than by name.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node packInto1_raiseNode__field1_;

            /**
             * A null array leaves every child null; otherwise the array is first run through
             * createCasts and then spread over the four fields.
             */
            private StructPackIntoNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? this.createCasts(arguments) : null;
                // Bounds checks mean a short array such as one with two readers fills slots 0 and
                // 1 and leaves slots 2 and 3 null.
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, PStruct self, Object buffer, int offset, Object[] values) {
                int state_0 = state_0_;
                // Masking with 3 ignores the raise node's bit, so a state holding only that bit
                // still counts as unspecialized.
                if ((state_0 & 3) != 0) {
                    if ((state_0 & 1) != 0) {
                        // The list holds at most three entries, so exploding this loop turns it
                        // into a short chain of accepts checks in compiled code.
                        for (StructPackIntoNodeGen.PackInto0Data s0_ = this.packInto0_cache; s0_ != null; s0_ = s0_.next_) {
                            // accepts tells whether this entry's library was created for the same
                            // kind of buffer; the first match wins, and an unseen kind falls out
                            // of the loop.
                            if (s0_.bufferLib_.accepts(buffer)) {
                                // Passing the entry as inlining target makes the shared raise
                                // helper use this entry's own state bit and raise field.
                                Node inliningTarget__ = s0_;
                                return StructBuiltins.StructPackIntoNode.packInto(frameValue, self, buffer, offset, values, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.packValueNode_, INLINED_PACK_INTO0_RAISE_NODE_);
                            }
                        }
                    }
                    // Bit 2 only after the list has overflowed; both stored children must be
                    // visible before the boundary call is taken.
                    if ((state_0 & 2) != 0) {
                        IndirectCallData indirectCallData__ = this.packInto1_indirectCallData_;
                        if (indirectCallData__ != null) {
                            StructNodes.PackValueNode packValueNode__ = this.packInto1_packValueNode_;
                            if (packValueNode__ != null) {
                                // The frame is materialized because a virtual frame cannot cross
                                // the TruffleBoundary of the called method.
                                return packInto1Boundary(state_0, frameValue.materialize(), self, buffer, offset, values, indirectCallData__, packValueNode__);
                            }
                        }
                    }
                }
                // No cached entry accepted the buffer and the uncached variant is not ready, so
                // compiled code is dropped before the tree changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, buffer, offset, values);
            }

            /**
             * Runs the uncached variant outside compiled code, where uncached library calls for
             * arbitrary buffers are allowed.
             */
            @CompilerDirectives.TruffleBoundary
            private Object packInto1Boundary(int state_0, MaterializedFrame frameValue, PStruct self, Object buffer, int offset, Object[] values, IndirectCallData indirectCallData__, StructNodes.PackValueNode packValueNode__) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                // Marks this node as the current encapsulating node so uncached library calls can
                // report a location; the previous value is kept for restoring.
                Node encapsulatingBackup = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = this;
                    // The uncached library is fetched on every call instead of stored, as it must
                    // accept any buffer kind.
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    return StructBuiltins.StructPackIntoNode.packInto(frameValue, self, buffer, offset, values, inliningTarget__, indirectCallData__, bufferLib__, packValueNode__, INLINED_PACK_INTO1_RAISE_NODE_);
                } finally {
                    // Restores the caller's encapsulating node even when packInto raises, so an
                    // exception cannot leave a stale node in the thread state.
                    encapsulating_.set(encapsulatingBackup);
                }
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // The offset must arrive boxed as an Integer and is unboxed here; a Long or any
                // other type skips the fast path and reaches specialization, which throws.
                if ((state_0 & 3) != 0 && arguments0Value_ instanceof PStruct arguments0Value__ && arguments2Value_ instanceof Integer) {
                    int arguments2Value__ = (Integer) arguments2Value_;
                    // The values must be a plain Object array; anything else is treated as an
                    // unsupported combination.
                    if (arguments3Value_ instanceof Object[] arguments3Value__) {
                        if ((state_0 & 1) != 0) {
                            for (StructPackIntoNodeGen.PackInto0Data s0_ = this.packInto0_cache; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arguments1Value_)) {
                                    Node inliningTarget__ = s0_;
                                    return StructBuiltins.StructPackIntoNode.packInto(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.packValueNode_, INLINED_PACK_INTO0_RAISE_NODE_);
                                }
                            }
                        }
                        if ((state_0 & 2) != 0) {
                            IndirectCallData indirectCallData__ = this.packInto1_indirectCallData_;
                            if (indirectCallData__ != null) {
                                StructNodes.PackValueNode packValueNode__ = this.packInto1_packValueNode_;
                                if (packValueNode__ != null) {
                                    // Same uncached route as the typed execute, using the values
                                    // already read from the argument children.
                                    return packInto1Boundary0(state_0, frameValue.materialize(), arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, indirectCallData__, packValueNode__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The raw, unchecked values go to specialization so it can report exactly what was
                // received if no variant fits.
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Twin of packInto1Boundary for the self-reading entry point; it likewise materializes
             * nothing itself and relies on the caller's materialized frame.
             */
            @CompilerDirectives.TruffleBoundary
            private Object packInto1Boundary0(int state_0, MaterializedFrame frameValue, PStruct arguments0Value__, Object arguments1Value_, int arguments2Value__, Object[] arguments3Value__, IndirectCallData indirectCallData__, StructNodes.PackValueNode packValueNode__) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulatingBackup = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = this;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    return StructBuiltins.StructPackIntoNode.packInto(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, inliningTarget__, indirectCallData__, bufferLib__, packValueNode__, INLINED_PACK_INTO1_RAISE_NODE_);
                } finally {
                    encapsulating_.set(encapsulatingBackup);
                }
            }

            /**
             * Chooses and installs a variant: it first tries to find or add a cached entry for
             * this buffer kind, and only when three entries exist does it switch to the uncached
             * variant.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PStruct arguments0Value_ && arguments2Value instanceof Integer) {
                    int arguments2Value_ = (Integer) arguments2Value;
                    if (arguments3Value instanceof Object[] arguments3Value_) {
                        Node inliningTarget__ = null;
                        // After the switch to the uncached variant the list is never used again,
                        // so this whole block is skipped.
                        if ((state_0 & 2) == 0) {
                            // Loops only when the compareAndSet below loses a race; each retry
                            // rescans from the current head.
                            while (true) {
                                int count0_ = 0;
                                // Volatile read so the scan starts from the latest published head
                                // even if another thread just added an entry.
                                StructPackIntoNodeGen.PackInto0Data s0_ = (StructPackIntoNodeGen.PackInto0Data) PACK_INTO0_CACHE_UPDATER.getVolatile(this);
                                StructPackIntoNodeGen.PackInto0Data s0_original = s0_;
                                // Scans for an entry whose library accepts the buffer, counting
                                // the entries passed; with three non-matching entries count0_ ends
                                // at 3.
                                for (; s0_ != null; s0_ = s0_.next_) {
                                    if (s0_.bufferLib_.accepts(arguments1Value)) {
                                        inliningTarget__ = s0_;
                                        break;
                                    }
                                    count0_++;
                                }
                                // A new entry is added only while fewer than three exist: with 0,
                                // 1 or 2 entries a fourth buffer kind gets its own entry, but with
                                // 3 the scan leaves s0_ null and control falls to the uncached
                                // variant.
                                if (s0_ == null && count0_ < 3) {
                                    // The new entry's next_ is the old head, so it becomes the new
                                    // first element and older entries stay reachable behind it.
                                    s0_ = (StructPackIntoNodeGen.PackInto0Data) insert(new StructPackIntoNodeGen.PackInto0Data(s0_original));
                                    inliningTarget__ = s0_;
                                    // Each entry gets its own IndirectCallData tied to that entry
                                    // node.
                                    IndirectCallData indirectCallData__ = IndirectCallData.createFor(s0_);
                                    Objects.requireNonNull(indirectCallData__,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.indirectCallData_ = indirectCallData__;
                                    // Creates a library instance specialized for this buffer's
                                    // kind and adopts it under the entry; later accepts checks
                                    // compare against that kind.
                                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) PYTHON_BUFFER_ACCESS_LIBRARY_).create(arguments1Value));
                                    Objects.requireNonNull(bufferLib__,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.bufferLib_ = bufferLib__;
                                    // Each entry also gets its own pack-value child, so the three
                                    // entries share no nodes.
                                    StructNodes.PackValueNode packValueNode__ = (StructNodes.PackValueNode) s0_.insert(StructNodesFactory.PackValueNodeGen.create());
                                    Objects.requireNonNull(packValueNode__,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.packValueNode_ = packValueNode__;
                                    // Publishes the fully built entry only if the head is still
                                    // what was scanned; if another thread changed it, the work is
                                    // discarded and the loop rescans.
                                    if (!PACK_INTO0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                        continue;
                                    }
                                    // Bit 1 is set after the entry is linked in, so the fast path
                                    // never sees the bit with an empty list.
                                    state_0 |= 1;
                                    state_0_ = state_0;
                                }
                                // Either an existing matching entry or the newly added one handles
                                // the call; its inliningTarget is the entry itself.
                                if (s0_ != null) {
                                    return StructBuiltins.StructPackIntoNode.packInto(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value_, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.packValueNode_, INLINED_PACK_INTO0_RAISE_NODE_);
                                }
                                // Reached only when the list is full and none accepted the buffer;
                                // leaving the loop moves on to the uncached variant.
                                break;
                            }
                        }
                        // Uncached variant: it uses this node as inlining target and replaces the
                        // cached list for every later call.
                        PythonBufferAccessLibrary bufferLib__ = null;
                        Node inliningTarget__1 = null;
                        // The encapsulating node is set before any uncached library call so errors
                        // raised on this first call also point at this node.
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node encapsulatingBackup = encapsulating_.set(this);
                        try {
                            inliningTarget__1 = this;
                            // IndirectCallData is created for this node rather than for an entry,
                            // as this variant has no entry nodes.
                            IndirectCallData indirectCallData__ = IndirectCallData.createFor(this);
                            Objects.requireNonNull(indirectCallData__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Fence before publishing so a reader that sees the non-null field
                            // also sees a complete object.
                            VarHandle.storeStoreFence();
                            this.packInto1_indirectCallData_ = indirectCallData__;
                            // The uncached library is used for this first call only; later calls
                            // fetch it again inside the boundary method.
                            bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                            StructNodes.PackValueNode packValueNode__ = (StructNodes.PackValueNode) insert(StructNodesFactory.PackValueNodeGen.create());
                            Objects.requireNonNull(packValueNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.packInto1_packValueNode_ = packValueNode__;
                            // Drops every cached entry; together with clearing bit 1 this makes
                            // the switch permanent, since the block above is skipped while bit 2
                            // is set.
                            this.packInto0_cache = null;
                            state_0 &= ~1;
                            state_0 |= 2;
                            // Clearing 1 and setting 2 in one write leaves the raise node's bit
                            // untouched, as only the two low bits change.
                            state_0_ = state_0;
                            return StructBuiltins.StructPackIntoNode.packInto(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value_, inliningTarget__1, indirectCallData__, bufferLib__, packValueNode__, INLINED_PACK_INTO1_RAISE_NODE_);
                        } finally {
                            encapsulating_.set(encapsulatingBackup);
                        }
                    }
                }
                // Reports the four argument children with the values they produced, so the error
                // names the failing inputs.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, new Object[]{arguments0Value, arguments1Value, arguments2Value, arguments3Value});
            }

            /**
             * One cached pack_into entry: it binds a library to one buffer kind and owns the
             * children and raise-helper state used with that kind.
             */
            @GeneratedBy(StructBuiltins.StructPackIntoNode.class)
            @DenyReplace
            private static final class PackInto0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Link to the next older entry; null ends the list.
                 */
                @Node.Child
                StructPackIntoNodeGen.PackInto0Data next_;

                /**
                 * State bits of the inlined raise helper for this entry only, reached through the
                 * static updater defined in the outer class.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int packInto0_state_0_;
                /**
                 * Set while the entry is built, before it is published by compareAndSet.
                 */
                @CompilerDirectives.CompilationFinal
                IndirectCallData indirectCallData_;
                /**
                 * Library created for one buffer kind; its accepts check is the key that selects
                 * this entry.
                 */
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;
                @Node.Child
                StructNodes.PackValueNode packValueNode_;
                /**
                 * Node slot owned by this entry's inlined raise helper.
                 */
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node packInto0_raiseNode__field1_;

                /**
                 * Takes the current head so the new entry is prepended in front of it.
                 */
                PackInto0Data(StructPackIntoNodeGen.PackInto0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the outer class a lookup with access to this class's private fields, which
                 * the updaters need.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the unpack node, which takes its struct and buffer as execute arguments and
     * needs no bindings.
     */
    @GeneratedBy(StructBuiltins.StructUnpackNode.class)
    public static final class StructUnpackNodeFactory implements NodeFactory<StructBuiltins.StructUnpackNode> {

        private static final StructUnpackNodeFactory INSTANCE = new StructUnpackNodeFactory();

        private StructUnpackNodeFactory() {
        }

        @Override
        public StructBuiltins.StructUnpackNode createNode(Object... bindings) {
            // Zero bindings only, matching the single empty constructor signature; anything else
            // is rejected.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<StructBuiltins.StructUnpackNode> getNodeClass() {
            return StructBuiltins.StructUnpackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two inputs: the struct and the buffer to unpack.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        public static NodeFactory<StructBuiltins.StructUnpackNode> getInstance() {
            return StructUnpackNodeFactory.INSTANCE;
        }

        /**
         * Returns a new unadopted unpack node on each call.
         */
        @NeverDefault
        public static StructBuiltins.StructUnpackNode create() {
            return new StructUnpackNodeGen();
        }

        /**
         * unpack node with a cached list of up to three per-buffer-kind entries and an uncached
         * variant whose children live in one Unpack1Data node.
         */
        @GeneratedBy(StructBuiltins.StructUnpackNode.class)
        public static final class StructUnpackNodeGen extends StructBuiltins.StructUnpackNode {

            /**
             * Each variant keeps its raise-helper state inside its own data class, so this node's
             * state_0_ holds nothing but the two variant bits.
             */
            private static final InlineSupport.StateField UNPACK0_STRUCT_UNPACK_NODE_UNPACK0_STATE_0_UPDATER = InlineSupport.StateField.create(StructUnpackNodeGen.Unpack0Data.lookup_(),
                            "unpack0_state_0_");
            private static final InlineSupport.StateField UNPACK1_STRUCT_UNPACK_NODE_UNPACK1_STATE_0_UPDATER = InlineSupport.StateField.create(StructUnpackNodeGen.Unpack1Data.lookup_(),
                            "unpack1_state_0_");
            /**
             * Atomic accessor for the head of the cached entry list.
             */
            static final InlineSupport.ReferenceField<StructUnpackNodeGen.Unpack0Data> UNPACK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "unpack0_cache", StructUnpackNodeGen.Unpack0Data.class);

            /**
             * Shared raise helper for cached entries; the entry passed as inlining target decides
             * which state and raise field it uses.
             */
            private static final PRaiseNode.Lazy INLINED_UNPACK0_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{
                                            UNPACK0_STRUCT_UNPACK_NODE_UNPACK0_STATE_0_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(StructUnpackNodeGen.Unpack0Data.lookup_(), "unpack0_raiseNode__field1_", Node.class)}));
            /**
             * Raise helper for the uncached variant, bound to fields of the single Unpack1Data
             * node.
             */
            private static final PRaiseNode.Lazy INLINED_UNPACK1_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{
                                            UNPACK1_STRUCT_UNPACK_NODE_UNPACK1_STATE_0_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(StructUnpackNodeGen.Unpack1Data.lookup_(), "unpack1_raiseNode__field1_", Node.class)}));

            /**
             * Only bits 1 and 2 are used here, so a plain non-zero test is enough to tell that
             * some variant is installed.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * Head of the cached entry list, newest first; cleared on the switch to the uncached
             * variant.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private StructUnpackNodeGen.Unpack0Data unpack0_cache;
            /**
             * Holds every child of the uncached variant; set once, with a fence, and read by the
             * fast path as the sign that the variant is ready.
             */
            @Node.Child
            private StructUnpackNodeGen.Unpack1Data unpack1_cache;

            private StructUnpackNodeGen() {
            }

            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object valArg0, Object valArg1) {
                int state_0 = state_0_;
                // Unlike pack_into, no masking is needed because no raise-helper bit lives in this
                // state.
                if (state_0 != 0 && valArg0 instanceof PStruct arg0Value_) {
                    if ((state_0 & 1) != 0) {
                        for (StructUnpackNodeGen.Unpack0Data s0_ = this.unpack0_cache; s0_ != null; s0_ = s0_.next_) {
                            // First entry whose library accepts the buffer handles the call; no
                            // match falls through to the uncached check.
                            if (s0_.bufferLib_.accepts(valArg1)) {
                                Node inliningTarget__ = s0_;
                                return StructBuiltins.StructUnpackNode.unpack(frameValue, arg0Value_, valArg1, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.unpackValueNode_, s0_.factory_, INLINED_UNPACK0_RAISE_NODE_);
                            }
                        }
                    }
                    // The uncached variant needs only the data node to be non-null, since all its
                    // children are published together with it.
                    if ((state_0 & 2) != 0) {
                        StructUnpackNodeGen.Unpack1Data s1_ = this.unpack1_cache;
                        if (s1_ != null) {
                            // Materializes the frame before crossing the boundary.
                            return unpack1Boundary(state_0, frameValue.materialize(), s1_, arg0Value_, valArg1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, valArg0, valArg1);
            }

            /**
             * Runs unpack with the uncached library outside compiled code, using the data node as
             * inlining target so the raise helper finds its fields there.
             */
            @CompilerDirectives.TruffleBoundary
            private Object unpack1Boundary(int state_0, MaterializedFrame frameValue, StructUnpackNodeGen.Unpack1Data s1_, PStruct arg0Value_, Object arg1Value_) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                // Marks this node as encapsulating for uncached calls and keeps the previous one
                // for the finally block.
                Node encapsulatingBackup = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = s1_;
                    // The uncached library comes from the shared factory on each call, as the data
                    // node stores no library.
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    return StructBuiltins.StructUnpackNode.unpack(frameValue, arg0Value_, arg1Value_, inliningTarget__, s1_.indirectCallData_, bufferLib__, s1_.unpackValueNode_, s1_.factory_, INLINED_UNPACK1_RAISE_NODE_);
                } finally {
                    // Restores the previous encapsulating node whether or not unpack throws.
                    encapsulating_.set(encapsulatingBackup);
                }
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, PStruct arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 1) != 0) {
                        for (StructUnpackNodeGen.Unpack0Data s0_ = this.unpack0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg1Value)) {
                                Node inliningTarget__ = s0_;
                                return StructBuiltins.StructUnpackNode.unpack(frameValue, arg0Value, arg1Value, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.unpackValueNode_, s0_.factory_, INLINED_UNPACK0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        StructUnpackNodeGen.Unpack1Data s1_ = this.unpack1_cache;
                        if (s1_ != null) {
                            // Same uncached route as the untyped entry point, with the typed
                            // receiver.
                            return unpack1Boundary0(state_0, frameValue.materialize(), s1_, arg0Value, arg1Value);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // No cached entry fits and no uncached data exists, so specialization decides.
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Boundary twin of unpack1Boundary for the typed entry point.
             */
            @CompilerDirectives.TruffleBoundary
            private Object unpack1Boundary0(int state_0, MaterializedFrame frameValue, StructUnpackNodeGen.Unpack1Data s1_, PStruct arg0Value, Object arg1Value) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulatingBackup = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = s1_;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    return StructBuiltins.StructUnpackNode.unpack(frameValue, arg0Value, arg1Value, inliningTarget__, s1_.indirectCallData_, bufferLib__, s1_.unpackValueNode_, s1_.factory_, INLINED_UNPACK1_RAISE_NODE_);
                } finally {
                    encapsulating_.set(encapsulatingBackup);
                }
            }

            /**
             * Finds or adds a cached entry for this buffer kind while fewer than three exist,
             * otherwise installs the uncached data node.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStruct arg0Value_) {
                    Node inliningTarget__ = null;
                    // Once bit 2 is set the list is never consulted again.
                    if ((state_0 & 2) == 0) {
                        while (true) {
                            int count0_ = 0;
                            // Volatile read of the head so the scan reflects entries published by
                            // other threads.
                            StructUnpackNodeGen.Unpack0Data s0_ = (StructUnpackNodeGen.Unpack0Data) UNPACK0_CACHE_UPDATER.getVolatile(this);
                            StructUnpackNodeGen.Unpack0Data s0_original = s0_;
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg1Value)) {
                                    inliningTarget__ = s0_;
                                    break;
                                }
                                count0_++;
                            }
                            // Adds an entry only while the list holds 0, 1 or 2 entries; a full
                            // list leaves s0_ null.
                            if (s0_ == null && count0_ < 3) {
                                // Prepends a new entry whose next_ is the head that was scanned.
                                s0_ = (StructUnpackNodeGen.Unpack0Data) insert(new StructUnpackNodeGen.Unpack0Data(s0_original));
                                inliningTarget__ = s0_;
                                IndirectCallData indirectCallData__ = IndirectCallData.createFor(s0_);
                                Objects.requireNonNull(indirectCallData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.indirectCallData_ = indirectCallData__;
                                // Cached library created for this buffer's kind and adopted under
                                // the entry.
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) PYTHON_BUFFER_ACCESS_LIBRARY_).create(arg1Value));
                                Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                // Each entry owns its own unpack-value child and object factory.
                                StructNodes.UnpackValueNode unpackValueNode__ = (StructNodes.UnpackValueNode) s0_.insert(StructNodesFactory.UnpackValueNodeGen.create());
                                Objects.requireNonNull(unpackValueNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.unpackValueNode_ = unpackValueNode__;
                                PythonObjectFactory factory__ = (PythonObjectFactory) s0_.insert(PythonObjectFactory.create());
                                Objects.requireNonNull(factory__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.factory_ = factory__;
                                // Links the finished entry in only if the head has not changed
                                // since the scan; on a lost race everything built here is dropped
                                // and the loop retries.
                                if (!UNPACK0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                // Bit 1 follows the successful link, so the fast path never finds
                                // the bit set with no list.
                                state_0 |= 1;
                                state_0_ = state_0;
                            }
                            // Either a found or a new entry handles the call.
                            if (s0_ != null) {
                                return StructBuiltins.StructUnpackNode.unpack(frameValue, arg0Value_, arg1Value, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.unpackValueNode_, s0_.factory_, INLINED_UNPACK0_RAISE_NODE_);
                            }
                            // Leaves the loop with a full, non-matching list; the uncached variant
                            // is installed next.
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    Node inliningTarget__1 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node encapsulatingBackup = encapsulating_.set(this);
                    try {
                        // The uncached variant's children hang under a fresh data node, which also
                        // serves as its inlining target.
                        StructUnpackNodeGen.Unpack1Data s1_ = (StructUnpackNodeGen.Unpack1Data) insert(new StructUnpackNodeGen.Unpack1Data());
                        inliningTarget__1 = s1_;
                        IndirectCallData indirectCallData__ = IndirectCallData.createFor(s1_);
                        Objects.requireNonNull(indirectCallData__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.indirectCallData_ = indirectCallData__;
                        // Uncached library for this first call; not stored anywhere.
                        bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        StructNodes.UnpackValueNode unpackValueNode__ = (StructNodes.UnpackValueNode) s1_.insert(StructNodesFactory.UnpackValueNodeGen.create());
                        Objects.requireNonNull(unpackValueNode__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.unpackValueNode_ = unpackValueNode__;
                        PythonObjectFactory factory__ = (PythonObjectFactory) s1_.insert(PythonObjectFactory.create());
                        Objects.requireNonNull(factory__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.factory_ = factory__;
                        // Fence so that a thread seeing the non-null data node also sees all its
                        // children.
                        VarHandle.storeStoreFence();
                        this.unpack1_cache = s1_;
                        // Discards the cached entries; with bit 1 cleared they can never be used
                        // again.
                        this.unpack0_cache = null;
                        state_0 &= ~1;
                        state_0 |= 2;
                        state_0_ = state_0;
                        // Performs the first call in the uncached variant directly rather than
                        // re-entering execute.
                        return StructBuiltins.StructUnpackNode.unpack(frameValue, arg0Value_, arg1Value, inliningTarget__1, indirectCallData__, bufferLib__, unpackValueNode__, factory__, INLINED_UNPACK1_RAISE_NODE_);
                    } finally {
                        encapsulating_.set(encapsulatingBackup);
                    }
                }
                // Receiver not a PStruct; no argument children exist here, so the node array is
                // null.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * One cached unpack entry bound to one buffer kind, holding its own library,
             * unpack-value child, factory and raise-helper state.
             */
            @GeneratedBy(StructBuiltins.StructUnpackNode.class)
            @DenyReplace
            private static final class Unpack0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Next older entry, or null at the end of the list.
                 */
                @Node.Child
                StructUnpackNodeGen.Unpack0Data next_;

                /**
                 * Per-entry raise-helper bits, accessed only through the outer class's updater.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int unpack0_state_0_;
                @CompilerDirectives.CompilationFinal
                IndirectCallData indirectCallData_;
                /**
                 * The library whose accepts check keys this entry.
                 */
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;
                @Node.Child
                StructNodes.UnpackValueNode unpackValueNode_;
                @Node.Child
                PythonObjectFactory factory_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node unpack0_raiseNode__field1_;

                /**
                 * Prepends by taking the current head as next_.
                 */
                Unpack0Data(StructUnpackNodeGen.Unpack0Data next_) {
                    this.next_ = next_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holds the uncached variant's children; it stores no library because the uncached one
             * is fetched per call.
             */
            @GeneratedBy(StructBuiltins.StructUnpackNode.class)
            @DenyReplace
            private static final class Unpack1Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Raise-helper bits for the uncached variant.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int unpack1_state_0_;
                @CompilerDirectives.CompilationFinal
                IndirectCallData indirectCallData_;
                @Node.Child
                StructNodes.UnpackValueNode unpackValueNode_;
                @Node.Child
                PythonObjectFactory factory_;
                /**
                 * Node slot owned by the uncached variant's raise helper.
                 */
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node unpack1_raiseNode__field1_;

                Unpack1Data() {
                }

                /**
                 * Lookup with access to this class's private fields for the outer updaters.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the iter_unpack node; no bindings, two execute inputs.
     */
    @GeneratedBy(StructBuiltins.StructIterUnpackNode.class)
    public static final class StructIterUnpackNodeFactory implements NodeFactory<StructBuiltins.StructIterUnpackNode> {

        private static final StructIterUnpackNodeFactory INSTANCE = new StructIterUnpackNodeFactory();

        private StructIterUnpackNodeFactory() {
        }

        @Override
        public StructBuiltins.StructIterUnpackNode createNode(Object... bindings) {
            // Only the empty binding list is accepted.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<StructBuiltins.StructIterUnpackNode> getNodeClass() {
            return StructBuiltins.StructIterUnpackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two inputs: the struct and the buffer to iterate over.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        public static NodeFactory<StructBuiltins.StructIterUnpackNode> getInstance() {
            return StructIterUnpackNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static StructBuiltins.StructIterUnpackNode create() {
            return new StructIterUnpackNodeGen();
        }

        /**
         * iter_unpack node with up to three cached per-buffer-kind entries, then one uncached
         * variant whose children sit directly on this node.
         */
        @GeneratedBy(StructBuiltins.StructIterUnpackNode.class)
        public static final class StructIterUnpackNodeGen extends StructBuiltins.StructIterUnpackNode {

            /**
             * Updater for each cached entry's private state field, used by the cached raise
             * helper.
             */
            private static final InlineSupport.StateField ITER_UNPACK0_STRUCT_ITER_UNPACK_NODE_ITER_UNPACK0_STATE_0_UPDATER = InlineSupport.StateField.create(StructIterUnpackNodeGen.IterUnpack0Data.lookup_(),
                            "iterUnpack0_state_0_");
            /**
             * Updater for this node's own state, part of which serves the uncached raise helper.
             */
            private static final InlineSupport.StateField STATE_0_StructIterUnpackNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Atomic accessor for the head of the cached entry list.
             */
            static final InlineSupport.ReferenceField<StructIterUnpackNodeGen.IterUnpack0Data> ITER_UNPACK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "iterUnpack0_cache", StructIterUnpackNodeGen.IterUnpack0Data.class);

            /**
             * One raise helper shared by all cached entries, directed to an entry's own fields by
             * the inlining target passed in.
             */
            private static final PRaiseNode.Lazy INLINED_ITER_UNPACK0_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{
                                            ITER_UNPACK0_STRUCT_ITER_UNPACK_NODE_ITER_UNPACK0_STATE_0_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(StructIterUnpackNodeGen.IterUnpack0Data.lookup_(), "iterUnpack0_raiseNode__field1_", Node.class)}));
            // the uncached variant keeps its raise node state in bit 2 of the node's own state
            private static final PRaiseNode.Lazy INLINED_ITER_UNPACK1_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{
                                            STATE_0_StructIterUnpackNode_UPDATER.subUpdater(2, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterUnpack1_raiseNode__field1_", Node.class)}));

            /**
             * Bits 1 and 2 pick the variant; the raise helper's bit also lives here, so checks
             * mask with 3.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Head of the cached list, newest first.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private StructIterUnpackNodeGen.IterUnpack0Data iterUnpack0_cache;

            /**
             * Written once on the switch to the uncached variant; required non-null by the fast
             * path.
             */
            @CompilerDirectives.CompilationFinal
            private IndirectCallData iterUnpack1_indirectCallData_;
            /**
             * Object factory for the uncached variant; unlike unpack, this node needs no
             * unpack-value child.
             */
            @Node.Child
            private PythonObjectFactory iterUnpack1_factory_;
            /**
             * Node slot owned by the uncached raise helper.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node iterUnpack1_raiseNode__field1_;

            private StructIterUnpackNodeGen() {
            }

            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object valArg0, Object valArg1) {
                int state_0 = state_0_;
                // A state holding only the raise helper's bit fails this check and goes to
                // specialization.
                if ((state_0 & 3) != 0 && valArg0 instanceof PStruct arg0Value_) {
                    if ((state_0 & 1) != 0) {
                        for (StructIterUnpackNodeGen.IterUnpack0Data s0_ = this.iterUnpack0_cache; s0_ != null; s0_ = s0_.next_) {
                            // First accepting entry wins; the buffer is not otherwise checked
                            // here.
                            if (s0_.bufferLib_.accepts(valArg1)) {
                                Node inliningTarget__ = s0_;
                                return StructBuiltins.StructIterUnpackNode.iterUnpack(frameValue, arg0Value_, valArg1, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.factory_, INLINED_ITER_UNPACK0_RAISE_NODE_);
                            }
                        }
                    }
                    // Both uncached children must be visible before the boundary is used.
                    if ((state_0 & 2) != 0) {
                        IndirectCallData indirectCallData__ = this.iterUnpack1_indirectCallData_;
                        if (indirectCallData__ != null) {
                            PythonObjectFactory factory__ = this.iterUnpack1_factory_;
                            if (factory__ != null) {
                                // Frame materialized for the boundary call.
                                return iterUnpack1Boundary(state_0, frameValue.materialize(), arg0Value_, valArg1, indirectCallData__, factory__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, valArg0, valArg1);
            }

            /**
             * Runs iterUnpack with the uncached library outside compiled code, with this node as
             * inlining target.
             */
            @CompilerDirectives.TruffleBoundary
            private Object iterUnpack1Boundary(int state_0, MaterializedFrame frameValue, PStruct arg0Value_, Object arg1Value_, IndirectCallData indirectCallData__, PythonObjectFactory factory__) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                // Sets this node as encapsulating for uncached calls; restored in finally.
                Node encapsulatingBackup = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = this;
                    // Uncached library fetched per call.
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    return StructBuiltins.StructIterUnpackNode.iterUnpack(frameValue, arg0Value_, arg1Value_, inliningTarget__, indirectCallData__, bufferLib__, factory__, INLINED_ITER_UNPACK1_RAISE_NODE_);
                } finally {
                    // Restore runs even if iterUnpack throws.
                    encapsulating_.set(encapsulatingBackup);
                }
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, PStruct arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 3) != 0) {
                    if ((state_0 & 1) != 0) {
                        for (StructIterUnpackNodeGen.IterUnpack0Data s0_ = this.iterUnpack0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg1Value)) {
                                Node inliningTarget__ = s0_;
                                return StructBuiltins.StructIterUnpackNode.iterUnpack(frameValue, arg0Value, arg1Value, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.factory_, INLINED_ITER_UNPACK0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        IndirectCallData indirectCallData__ = this.iterUnpack1_indirectCallData_;
                        if (indirectCallData__ != null) {
                            PythonObjectFactory factory__ = this.iterUnpack1_factory_;
                            if (factory__ != null) {
                                // Uncached route using the stored children.
                                return iterUnpack1Boundary0(state_0, frameValue.materialize(), arg0Value, arg1Value, indirectCallData__, factory__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Boundary twin for the typed entry point.
             */
            @CompilerDirectives.TruffleBoundary
            private Object iterUnpack1Boundary0(int state_0, MaterializedFrame frameValue, PStruct arg0Value, Object arg1Value, IndirectCallData indirectCallData__, PythonObjectFactory factory__) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulatingBackup = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = this;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    return StructBuiltins.StructIterUnpackNode.iterUnpack(frameValue, arg0Value, arg1Value, inliningTarget__, indirectCallData__, bufferLib__, factory__, INLINED_ITER_UNPACK1_RAISE_NODE_);
                } finally {
                    encapsulating_.set(encapsulatingBackup);
                }
            }

            /**
             * Adds or finds a cached entry while fewer than three exist; otherwise switches to the
             * uncached variant held on this node.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStruct arg0Value_) {
                    Node inliningTarget__ = null;
                    if ((state_0 & 2) == 0) {
                        while (true) {
                            int count0_ = 0;
                            // Volatile read of the list head before scanning.
                            StructIterUnpackNodeGen.IterUnpack0Data s0_ = (StructIterUnpackNodeGen.IterUnpack0Data) ITER_UNPACK0_CACHE_UPDATER.getVolatile(this);
                            StructIterUnpackNodeGen.IterUnpack0Data s0_original = s0_;
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg1Value)) {
                                    inliningTarget__ = s0_;
                                    break;
                                }
                                count0_++;
                            }
                            // At most three entries: with three non-matching entries count0_ is 3
                            // and the new-entry branch is skipped.
                            if (s0_ == null && count0_ < 3) {
                                // New entry prepended in front of the scanned head.
                                s0_ = (StructIterUnpackNodeGen.IterUnpack0Data) insert(new StructIterUnpackNodeGen.IterUnpack0Data(s0_original));
                                inliningTarget__ = s0_;
                                IndirectCallData indirectCallData__ = IndirectCallData.createFor(s0_);
                                Objects.requireNonNull(indirectCallData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.indirectCallData_ = indirectCallData__;
                                // Library bound to this buffer's kind, adopted under the entry.
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) PYTHON_BUFFER_ACCESS_LIBRARY_).create(arg1Value));
                                Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                PythonObjectFactory factory__ = (PythonObjectFactory) s0_.insert(PythonObjectFactory.create());
                                Objects.requireNonNull(factory__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.factory_ = factory__;
                                // Publishes the entry only if the head is unchanged; otherwise
                                // rescans.
                                if (!ITER_UNPACK0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                // Bit 1 after linking, so the fast path never sees the bit without
                                // an entry.
                                state_0 |= 1;
                                state_0_ = state_0;
                            }
                            // Found or newly added entry serves the call.
                            if (s0_ != null) {
                                return StructBuiltins.StructIterUnpackNode.iterUnpack(frameValue, arg0Value_, arg1Value, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.factory_, INLINED_ITER_UNPACK0_RAISE_NODE_);
                            }
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    Node inliningTarget__1 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node encapsulatingBackup = encapsulating_.set(this);
                    try {
                        inliningTarget__1 = this;
                        // IndirectCallData belongs to this node in the uncached variant.
                        IndirectCallData indirectCallData__ = IndirectCallData.createFor(this);
                        Objects.requireNonNull(indirectCallData__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Fence before each publication so readers of a non-null field see a
                        // complete object.
                        VarHandle.storeStoreFence();
                        this.iterUnpack1_indirectCallData_ = indirectCallData__;
                        // Uncached library for this first call only.
                        bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        PythonObjectFactory factory__ = (PythonObjectFactory) insert(PythonObjectFactory.create());
                        Objects.requireNonNull(factory__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.iterUnpack1_factory_ = factory__;
                        // Drops the cached list for good; the scan above is skipped from now on
                        // because bit 2 is set.
                        this.iterUnpack0_cache = null;
                        state_0 &= ~1;
                        // Only the two low bits change, so the raise helper's bit is preserved.
                        state_0 |= 2;
                        state_0_ = state_0;
                        return StructBuiltins.StructIterUnpackNode.iterUnpack(frameValue, arg0Value_, arg1Value, inliningTarget__1, indirectCallData__, bufferLib__, factory__, INLINED_ITER_UNPACK1_RAISE_NODE_);
                    } finally {
                        encapsulating_.set(encapsulatingBackup);
                    }
                }
                // Receiver not a PStruct; reported with a null node array.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * One cached iter_unpack entry: a library for one buffer kind, a factory, its
             * IndirectCallData and raise-helper state.
             */
            @GeneratedBy(StructBuiltins.StructIterUnpackNode.class)
            @DenyReplace
            private static final class IterUnpack0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Next older entry, null at the end.
                 */
                @Node.Child
                StructIterUnpackNodeGen.IterUnpack0Data next_;

                /**
                 * Raise-helper bits private to this entry.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int iterUnpack0_state_0_;
                @CompilerDirectives.CompilationFinal
                IndirectCallData indirectCallData_;
                /**
                 * Library whose accepts check selects this entry.
                 */
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;
                @Node.Child
                PythonObjectFactory factory_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node iterUnpack0_raiseNode__field1_;

                /**
                 * Prepends in front of the given head.
                 */
                IterUnpack0Data(StructIterUnpackNodeGen.IterUnpack0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Lookup that lets the outer updaters reach this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the unpack_from node; no bindings, three execute inputs.
     */
    @GeneratedBy(StructBuiltins.StructUnpackFromNode.class)
    public static final class StructUnpackFromNodeFactory implements NodeFactory<StructBuiltins.StructUnpackFromNode> {

        private static final StructUnpackFromNodeFactory INSTANCE = new StructUnpackFromNodeFactory();

        private StructUnpackFromNodeFactory() {
        }

        @Override
        public StructBuiltins.StructUnpackFromNode createNode(Object... bindings) {
            // Any binding other than none is rejected.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<StructBuiltins.StructUnpackFromNode> getNodeClass() {
            return StructBuiltins.StructUnpackFromNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three inputs: the struct, the buffer and the offset.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        public static NodeFactory<StructBuiltins.StructUnpackFromNode> getInstance() {
            return StructUnpackFromNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static StructBuiltins.StructUnpackFromNode create() {
            return new StructUnpackFromNodeGen();
        }

        /**
         * unpack_from node: up to three cached per-buffer-kind entries, then a single uncached
         * data node, as in unpack but with an int offset.
         */
        @GeneratedBy(StructBuiltins.StructUnpackFromNode.class)
        public static final class StructUnpackFromNodeGen extends StructBuiltins.StructUnpackFromNode {

            /**
             * Each variant's raise-helper state lives in its own data class, so this node's state
             * holds only variant bits.
             */
            private static final InlineSupport.StateField UNPACK_FROM0_STRUCT_UNPACK_FROM_NODE_UNPACK_FROM0_STATE_0_UPDATER = InlineSupport.StateField.create(
                            StructUnpackFromNodeGen.UnpackFrom0Data.lookup_(), "unpackFrom0_state_0_");
            private static final InlineSupport.StateField UNPACK_FROM1_STRUCT_UNPACK_FROM_NODE_UNPACK_FROM1_STATE_0_UPDATER = InlineSupport.StateField.create(
                            StructUnpackFromNodeGen.UnpackFrom1Data.lookup_(), "unpackFrom1_state_0_");
            /**
             * Atomic accessor for the head of the cached list.
             */
            static final InlineSupport.ReferenceField<StructUnpackFromNodeGen.UnpackFrom0Data> UNPACK_FROM0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "unpackFrom0_cache", StructUnpackFromNodeGen.UnpackFrom0Data.class);

            /**
             * Shared raise helper for cached entries, routed by the inlining target.
             */
            private static final PRaiseNode.Lazy INLINED_UNPACK_FROM0_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{
                                            UNPACK_FROM0_STRUCT_UNPACK_FROM_NODE_UNPACK_FROM0_STATE_0_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(StructUnpackFromNodeGen.UnpackFrom0Data.lookup_(), "unpackFrom0_raiseNode__field1_", Node.class)}));
            /**
             * Raise helper for the uncached variant, bound to UnpackFrom1Data's fields.
             */
            private static final PRaiseNode.Lazy INLINED_UNPACK_FROM1_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{
                                            UNPACK_FROM1_STRUCT_UNPACK_FROM_NODE_UNPACK_FROM1_STATE_0_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(StructUnpackFromNodeGen.UnpackFrom1Data.lookup_(), "unpackFrom1_raiseNode__field1_", Node.class)}));

            /**
             * Only bits 1 and 2 are used; zero means not specialized.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private StructUnpackFromNodeGen.UnpackFrom0Data unpackFrom0_cache;
            /**
             * Uncached variant's children, published together behind a fence.
             */
            @Node.Child
            private StructUnpackFromNodeGen.UnpackFrom1Data unpackFrom1_cache;

            private StructUnpackFromNodeGen() {
            }

            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object valArg0, Object valArg1, Object valArg2) {
                int state_0 = state_0_;
                if (state_0 != 0 && valArg0 instanceof PStruct arg0Value_ && valArg2 instanceof Integer) {
                    int arg2Value_ = (Integer) valArg2;
                    if ((state_0 & 1) != 0) {
                        for (StructUnpackFromNodeGen.UnpackFrom0Data s0_ = this.unpackFrom0_cache; s0_ != null; s0_ = s0_.next_) {
                            // First entry whose library accepts the buffer handles the call.
                            if (s0_.bufferLib_.accepts(valArg1)) {
                                Node inliningTarget__ = s0_;
                                return StructBuiltins.StructUnpackFromNode.unpackFrom(frameValue, arg0Value_, valArg1, arg2Value_, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.unpackValueNode_, s0_.factory_,
                                                INLINED_UNPACK_FROM0_RAISE_NODE_);
                            }
                        }
                    }
                    // The uncached data node being non-null means all its children are ready.
                    if ((state_0 & 2) != 0) {
                        StructUnpackFromNodeGen.UnpackFrom1Data s1_ = this.unpackFrom1_cache;
                        if (s1_ != null) {
                            // Materialized frame passed across the boundary.
                            return unpackFrom1Boundary(state_0, frameValue.materialize(), s1_, arg0Value_, valArg1, arg2Value_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, valArg0, valArg1, valArg2);
            }

            /**
             * Runs unpackFrom with the uncached library outside compiled code, with the data node
             * as inlining target.
             */
            @CompilerDirectives.TruffleBoundary
            private Object unpackFrom1Boundary(int state_0, MaterializedFrame frameValue, StructUnpackFromNodeGen.UnpackFrom1Data s1_, PStruct arg0Value_, Object arg1Value_, int arg2Value_) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                // Encapsulating node set for uncached calls and restored afterwards.
                Node encapsulatingBackup = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = s1_;
                    // Uncached library fetched on every call.
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    return StructBuiltins.StructUnpackFromNode.unpackFrom(frameValue, arg0Value_, arg1Value_, arg2Value_, inliningTarget__, s1_.indirectCallData_, bufferLib__, s1_.unpackValueNode_, s1_.factory_,
                                    INLINED_UNPACK_FROM1_RAISE_NODE_);
                } finally {
                    // Restored even if unpackFrom throws.
                    encapsulating_.set(encapsulatingBackup);
                }
            }

            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, PStruct arg0Value, Object arg1Value, int arg2Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 1) != 0) {
                        for (StructUnpackFromNodeGen.UnpackFrom0Data s0_ = this.unpackFrom0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg1Value)) {
                                Node inliningTarget__ = s0_;
                                return StructBuiltins.StructUnpackFromNode.unpackFrom(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.unpackValueNode_, s0_.factory_,
                                                INLINED_UNPACK_FROM0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        StructUnpackFromNodeGen.UnpackFrom1Data s1_ = this.unpackFrom1_cache;
                        if (s1_ != null) {
                            // Uncached route for the typed entry point.
                            return unpackFrom1Boundary0(state_0, frameValue.materialize(), s1_, arg0Value, arg1Value, arg2Value);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Boundary twin for the typed entry point.
             */
            @CompilerDirectives.TruffleBoundary
            private Object unpackFrom1Boundary0(int state_0, MaterializedFrame frameValue, StructUnpackFromNodeGen.UnpackFrom1Data s1_, PStruct arg0Value, Object arg1Value, int arg2Value) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulatingBackup = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = s1_;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    return StructBuiltins.StructUnpackFromNode.unpackFrom(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, s1_.indirectCallData_, bufferLib__, s1_.unpackValueNode_, s1_.factory_, INLINED_UNPACK_FROM1_RAISE_NODE_);
                } finally {
                    encapsulating_.set(encapsulatingBackup);
                }
            }

            /**
             * Chooses a variant for this buffer kind: a found or new cached entry while fewer than
             * three exist, otherwise the uncached data node.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // The receiver and offset are checked before any variant is chosen; a non-Integer
                // offset reaches the exception below.
                if (arg0Value instanceof PStruct arg0Value_ && arg2Value instanceof Integer) {
                    int arg2Value_ = (Integer) arg2Value;
                    Node inliningTarget__ = null;
                    // Skipped once the uncached variant is installed.
                    if ((state_0 & 2) == 0) {
                        while (true) {
                            int count0_ = 0;
                            // Volatile read of the head before scanning.
                            StructUnpackFromNodeGen.UnpackFrom0Data s0_ = (StructUnpackFromNodeGen.UnpackFrom0Data) UNPACK_FROM0_CACHE_UPDATER.getVolatile(this);
                            StructUnpackFromNodeGen.UnpackFrom0Data s0_original = s0_;
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg1Value)) {
                                    inliningTarget__ = s0_;
                                    break;
                                }
                                count0_++;
                            }
                            // A fourth buffer kind is refused here because count0_ has reached 3,
                            // and control moves on to the uncached variant.
                            if (s0_ == null && count0_ < 3) {
                                // New entry placed at the front, pointing at the scanned head.
                                s0_ = (StructUnpackFromNodeGen.UnpackFrom0Data) insert(new StructUnpackFromNodeGen.UnpackFrom0Data(s0_original));
                                inliningTarget__ = s0_;
                                IndirectCallData indirectCallData__ = IndirectCallData.createFor(s0_);
                                Objects.requireNonNull(indirectCallData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.indirectCallData_ = indirectCallData__;
                                // Library specialized for this buffer's kind.
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) PYTHON_BUFFER_ACCESS_LIBRARY_).create(arg1Value));
                                Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                StructNodes.UnpackValueNode unpackValueNode__ = (StructNodes.UnpackValueNode) s0_.insert(StructNodesFactory.UnpackValueNodeGen.create());
                                Objects.requireNonNull(unpackValueNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.unpackValueNode_ = unpackValueNode__;
                                PythonObjectFactory factory__ = (PythonObjectFactory) s0_.insert(PythonObjectFactory.create());
                                Objects.requireNonNull(factory__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.factory_ = factory__;
                                // Links the entry only if the head is unchanged; a lost race
                                // discards it and rescans.
                                if (!UNPACK_FROM0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                // Bit 1 set after the entry is visible.
                                state_0 |= 1;
                                state_0_ = state_0;
                            }
                            // Found or new entry performs the call.
                            if (s0_ != null) {
                                return StructBuiltins.StructUnpackFromNode.unpackFrom(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, s0_.indirectCallData_, s0_.bufferLib_, s0_.unpackValueNode_, s0_.factory_,
                                                INLINED_UNPACK_FROM0_RAISE_NODE_);
                            }
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    Node inliningTarget__1 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node encapsulatingBackup = encapsulating_.set(this);
                    try {
                        // Fresh data node for the uncached variant, also used as its inlining
                        // target.
                        StructUnpackFromNodeGen.UnpackFrom1Data s1_ = (StructUnpackFromNodeGen.UnpackFrom1Data) insert(new StructUnpackFromNodeGen.UnpackFrom1Data());
                        inliningTarget__1 = s1_;
                        IndirectCallData indirectCallData__ = IndirectCallData.createFor(s1_);
                        Objects.requireNonNull(indirectCallData__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.indirectCallData_ = indirectCallData__;
                        // Uncached library for this first call; not stored.
                        bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        StructNodes.UnpackValueNode unpackValueNode__ = (StructNodes.UnpackValueNode) s1_.insert(StructNodesFactory.UnpackValueNodeGen.create());
                        Objects.requireNonNull(unpackValueNode__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.unpackValueNode_ = unpackValueNode__;
                        PythonObjectFactory factory__ = (PythonObjectFactory) s1_.insert(PythonObjectFactory.create());
                        Objects.requireNonNull(factory__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.factory_ = factory__;
                        // Fence before publishing the data node so its children are visible to any
                        // thread that sees it.
                        VarHandle.storeStoreFence();
                        this.unpackFrom1_cache = s1_;
                        // Cached entries dropped; bit 1 is cleared with them.
                        this.unpackFrom0_cache = null;
                        state_0 &= ~1;
                        state_0 |= 2;
                        state_0_ = state_0;
                        // First uncached call done here directly.
                        return StructBuiltins.StructUnpackFromNode.unpackFrom(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__1, indirectCallData__, bufferLib__, unpackValueNode__, factory__, INLINED_UNPACK_FROM1_RAISE_NODE_);
                    } finally {
                        encapsulating_.set(encapsulatingBackup);
                    }
                }
                // Receiver not a PStruct or offset not an Integer; reported with a null node
                // array.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * One cached unpack_from entry bound to one buffer kind.
             */
            @GeneratedBy(StructBuiltins.StructUnpackFromNode.class)
            @DenyReplace
            private static final class UnpackFrom0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Next older entry, null at the end.
                 */
                @Node.Child
                StructUnpackFromNodeGen.UnpackFrom0Data next_;

                /**
                 * Raise-helper bits private to this entry.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int unpackFrom0_state_0_;
                @CompilerDirectives.CompilationFinal
                IndirectCallData indirectCallData_;
                /**
                 * Library whose accepts check keys this entry.
                 */
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;
                @Node.Child
                StructNodes.UnpackValueNode unpackValueNode_;
                @Node.Child
                PythonObjectFactory factory_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node unpackFrom0_raiseNode__field1_;

                /**
                 * Prepends in front of the given head.
                 */
                UnpackFrom0Data(StructUnpackFromNodeGen.UnpackFrom0Data next_) {
                    this.next_ = next_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Uncached unpack_from children; no library is stored since the uncached one is
             * fetched per call.
             */
            @GeneratedBy(StructBuiltins.StructUnpackFromNode.class)
            @DenyReplace
            private static final class UnpackFrom1Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Raise-helper bits for the uncached variant.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int unpackFrom1_state_0_;
                @CompilerDirectives.CompilationFinal
                IndirectCallData indirectCallData_;
                @Node.Child
                StructNodes.UnpackValueNode unpackValueNode_;
                @Node.Child
                PythonObjectFactory factory_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node unpackFrom1_raiseNode__field1_;

                UnpackFrom1Data() {
                }

                /**
                 * Lookup for the outer updaters to reach this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the calcsize node, which takes only the struct and needs no cached children.
     */
    @GeneratedBy(StructBuiltins.StructCalcSizeNode.class)
    public static final class StructCalcSizeNodeFactory implements NodeFactory<StructBuiltins.StructCalcSizeNode> {

        private static final StructCalcSizeNodeFactory INSTANCE = new StructCalcSizeNodeFactory();

        private StructCalcSizeNodeFactory() {
        }

        @Override
        public StructBuiltins.StructCalcSizeNode createNode(Object... bindings) {
            // Zero bindings only.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<StructBuiltins.StructCalcSizeNode> getNodeClass() {
            return StructBuiltins.StructCalcSizeNode.class;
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

        public static NodeFactory<StructBuiltins.StructCalcSizeNode> getInstance() {
            return StructCalcSizeNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static StructBuiltins.StructCalcSizeNode create() {
            return new StructCalcSizeNodeGen();
        }

        /**
         * Node that forwards a PStruct to calcSize; bit 1 of state_0_ only records that this case
         * was seen.
         */
        @GeneratedBy(StructBuiltins.StructCalcSizeNode.class)
        public static final class StructCalcSizeNodeGen extends StructBuiltins.StructCalcSizeNode {

            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private StructCalcSizeNodeGen() {
            }

            /**
             * Even the first PStruct call misses here because the state starts at zero, so it
             * takes the slow path once.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Object valArg0) {
                int state_0 = state_0_;
                if (state_0 != 0 && valArg0 instanceof PStruct arg0Value_) {
                    return calcSize(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(valArg0);
            }

            /**
             * Sets the bit and calls calcSize; there are no children to create, so no fence is
             * needed.
             */
            private Object executeAndSpecialize(Object valArg0) {
                int state_0 = state_0_;
                if (valArg0 instanceof PStruct arg0Value_) {
                    state_0 |= 1;
                    state_0_ = state_0;
                    return calcSize(arg0Value_);
                }
                // Non-PStruct receiver, reported with a null node array.
                throw new UnsupportedSpecializationException(this, null, new Object[]{valArg0});
            }
        }
    }

    /**
     * Factory for the size getter node, which reads its receiver through one ReadArgumentNode.
     */
    @GeneratedBy(StructBuiltins.GetStructSizeNode.class)
    public static final class GetStructSizeNodeFactory implements NodeFactory<StructBuiltins.GetStructSizeNode> {

        private static final GetStructSizeNodeFactory INSTANCE = new GetStructSizeNodeFactory();

        private GetStructSizeNodeFactory() {
        }

        @Override
        public StructBuiltins.GetStructSizeNode createNode(Object... bindings) {
            // One binding that is null or a ReadArgumentNode array; a null array leaves the
            // argument child null.
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<StructBuiltins.GetStructSizeNode> getNodeClass() {
            return StructBuiltins.GetStructSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<StructBuiltins.GetStructSizeNode> getInstance() {
            return GetStructSizeNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static StructBuiltins.GetStructSizeNode create(ReadArgumentNode[] arguments_) {
            return new GetStructSizeNodeGen(arguments_);
        }

        /**
         * Getter node that reads its single argument and forwards a PStruct to get.
         */
        @GeneratedBy(StructBuiltins.GetStructSizeNode.class)
        public static final class GetStructSizeNodeGen extends StructBuiltins.GetStructSizeNode {

            @Node.Child
            private ReadArgumentNode arguments0_;

            @CompilerDirectives.CompilationFinal
            private int state_0_;

            /**
             * Takes the first reader if present; unlike pack_into, no createCasts step is applied.
             */
            private GetStructSizeNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // The argument reader runs before the state check, so its value is available to
                // the slow path too.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (state_0 != 0 && arguments0Value_ instanceof PStruct arguments0Value__) {
                    return get(arguments0Value__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_);
            }

            /**
             * Records the PStruct case and calls get; nothing else is cached.
             */
            private Object executeAndSpecialize(Object arguments0Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PStruct arguments0Value_) {
                    state_0 |= 1;
                    state_0_ = state_0;
                    return get(arguments0Value_);
                }
                // Reports the argument reader and the value it produced.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, new Object[]{arguments0Value});
            }
        }
    }

    /**
     * Factory for the format getter node, built from one ReadArgumentNode like the size getter.
     */
    @GeneratedBy(StructBuiltins.GetStructFormat.class)
    public static final class GetStructFormatFactory implements NodeFactory<StructBuiltins.GetStructFormat> {

        private static final GetStructFormatFactory INSTANCE = new GetStructFormatFactory();

        private GetStructFormatFactory() {
        }

        @Override
        public StructBuiltins.GetStructFormat createNode(Object... bindings) {
            // Accepts one binding that is null or a ReadArgumentNode array; anything else is
            // rejected.
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<StructBuiltins.GetStructFormat> getNodeClass() {
            return StructBuiltins.GetStructFormat.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<StructBuiltins.GetStructFormat> getInstance() {
            return GetStructFormatFactory.INSTANCE;
        }

        @NeverDefault
        public static StructBuiltins.GetStructFormat create(ReadArgumentNode[] arguments_) {
            return new GetStructFormatNodeGen(arguments_);
        }

        /**
         * Format getter that caches two TruffleString nodes and passes them to get with the
         * PStruct receiver.
         */
        @GeneratedBy(StructBuiltins.GetStructFormat.class)
        public static final class GetStructFormatNodeGen extends StructBuiltins.GetStructFormat {

            @Node.Child
            private ReadArgumentNode arguments0_;

            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * Byte-array-to-string node, created on the first PStruct call.
             */
            @Node.Child
            private TruffleString.FromByteArrayNode fromBytes_;
            /**
             * Encoding-switch node, created on the same call.
             */
            @Node.Child
            private TruffleString.SwitchEncodingNode switchEncoding_;

            /**
             * Only the first reader is kept; a null or empty array leaves it null.
             */
            private GetStructFormatNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // The fast path needs the state bit and both string nodes; a thread that sees the
                // bit before the nodes falls back to specialization.
                if (state_0 != 0 && arguments0Value_ instanceof PStruct arguments0Value__) {
                    TruffleString.FromByteArrayNode fromBytes__ = this.fromBytes_;
                    if (fromBytes__ != null) {
                        TruffleString.SwitchEncodingNode switchEncoding__ = this.switchEncoding_;
                        if (switchEncoding__ != null) {
                            return get(arguments0Value__, fromBytes__, switchEncoding__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_);
            }

            /**
             * Creates and publishes both string nodes, then sets the bit and performs the first
             * call.
             */
            private Object executeAndSpecialize(Object arguments0Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PStruct arguments0Value_) {
                    TruffleString.FromByteArrayNode fromBytes__ = (TruffleString.FromByteArrayNode) insert(TruffleString.FromByteArrayNode.create());
                    Objects.requireNonNull(fromBytes__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Fence before each publication so a non-null field always refers to a
                    // complete node.
                    VarHandle.storeStoreFence();
                    this.fromBytes_ = fromBytes__;
                    TruffleString.SwitchEncodingNode switchEncoding__ = (TruffleString.SwitchEncodingNode) insert(TruffleString.SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncoding__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.switchEncoding_ = switchEncoding__;
                    // The state bit is set last, after both nodes are published.
                    state_0 |= 1;
                    state_0_ = state_0;
                    return get(arguments0Value_, fromBytes__, switchEncoding__);
                }
                // Non-PStruct receiver, reported together with the argument reader and its value.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, new Object[]{arguments0Value});
            }
        }
    }
}
