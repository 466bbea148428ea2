/*
 * Dispatches the zlib builtins (crc32, adler32, compress, decompress, and the constructors of
 * compression and decompression objects) and two argument-converting helper nodes to
 * type-specialized Java methods of ZLibModuleBuiltins. Each node keeps a compilation-final integer
 * of activated specialization bits. Its execute method tries only the activated cases in
 * declaration order. Any miss goes to executeAndSpecialize, which leaves compiled code, picks the
 * first case whose guards hold, creates that case's cached children, sets its bit and runs it.
 * Cached children are inserted into the node tree and published behind a store-store fence.
 * Several nodes host inlined helpers whose state lives in a reserved slice of the host's own state
 * integer, so the bit ranges given to subUpdater must never overlap the host's specialization
 * bits.
 */
package com.oracle.graal.python.builtins.modules.zlib;

import com.oracle.graal.python.builtins.modules.MathGuards;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.builtins.objects.memoryview.PMemoryView;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.truffle.PythonArithmeticTypesGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.NativeLibrary;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ZLibModuleBuiltins.class)
public final class ZLibModuleBuiltinsFactory {

    /**
     * Resolved once for the whole class. CompressNodeGen and DecompressNodeGen each call
     * createDispatched(3) on it, which yields a dispatching library instance that caches at most
     * three receiver types before it goes generic. Each node inserts its own instance as a child.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Registers six factories with the builtin machinery, in a fixed order. ExpectIntNodeGen and
     * ExpectByteLikeNodeGen are not in this list. Callers build them directly through their static
     * create(defaultValue) methods, because they need a constructor argument that a NodeFactory
     * with an empty signature could not supply.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(Crc32NodeFactory.getInstance(), Adler32NodeFactory.getInstance(),
                        CompressNodeFactory.getInstance(), DecompressNodeFactory.getInstance(),
                        CompressObjNodeFactory.getInstance(), DecompressObjNodeFactory.getInstance());
    }

    /**
     * Converts one argument to an int-like result, or hands PNone to none(). Bits of state_0_
     * select the handler: bit 0 PNone, bit 1 Integer, bit 2 Boolean, bit 3 Long, bit 4 PInt, bit 5
     * the catch-all doOthers. Only doOthers needs cached state, and it keeps that state in a
     * separate OthersData child so nodes that never see other objects do not pay for it.
     */
    @GeneratedBy(ZLibModuleBuiltins.ExpectIntNode.class)
    public static final class ExpectIntNodeGen extends ZLibModuleBuiltins.ExpectIntNode {

        /**
         * Updater over OthersData.others_state_0_, not over this node's state_0_. The inlined
         * PyLongAsIntNode gets bits 0 to 8 of that field through subUpdater(0, 9), so the host's
         * own specialization bits and the helper's bits can never collide.
         */
        private static final InlineSupport.StateField OTHERS_EXPECT_INT_NODE_OTHERS_STATE_0_UPDATER = InlineSupport.StateField.create(OthersData.lookup_(), "others_state_0_");
        /**
         * One static inlined PyLongAsIntNode serves every ExpectIntNodeGen instance. It stores
         * nothing itself: its state and its two child slots are fields of whichever OthersData
         * node is passed as the inlining target. For that reason doOthers receives the OthersData
         * node, not this node, as inliningTarget.
         */
        private static final PyLongAsIntNode INLINED_OTHERS_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class, OTHERS_EXPECT_INT_NODE_OTHERS_STATE_0_UPDATER.subUpdater(0, 9),
                        InlineSupport.ReferenceField.create(OthersData.lookup_(), "others_asIntNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(OthersData.lookup_(), "others_asIntNode__field2_", Node.class)));

        /**
         * Compilation-final, so compiled code treats the activated set as a constant. Every change
         * must therefore happen after transferToInterpreterAndInvalidate. Example: a PNone call
         * followed by an Integer call leaves the value 0b000011, and from then on both shapes take
         * the fast path without re-specializing.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Stays null until the doOthers case is first activated. The fast path tests for null
         * before use, so a state bit seen without its published cache falls back to the slow path
         * instead of dereferencing null.
         */
        @Child private OthersData others_cache;

        /**
         * The default value goes unchanged to the ExpectIntNode superclass, which decides how it
         * is used. This class never reads it.
         */
        private ExpectIntNodeGen(Object defaultValue) {
            super(defaultValue);
        }

        /**
         * A state of zero means nothing has been activated yet, so the whole chain is skipped and
         * the call goes straight to specialization. Otherwise, the first activated case whose type
         * test matches wins. Example: with state 0b000010 and a boxed Long argument, no test
         * matches, and the slow path adds bit 3.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = this.state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b000001) != 0 && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    return none(arg0Value_);
                }
                if ((state_0 & 0b000010) != 0 && arg0Value instanceof Integer) {
                    int arg0Value_1 = (int) arg0Value;
                    return doInt(arg0Value_1);
                }
                // A boxed Boolean is not an Integer, so True and False need their own activated
                // case and are routed to doBool, not doInt.
                if ((state_0 & 0b000100) != 0 && arg0Value instanceof Boolean) {
                    boolean arg0Value_1 = (boolean) arg0Value;
                    return doBool(arg0Value_1);
                }
                if ((state_0 & 0b001000) != 0 && arg0Value instanceof Long) {
                    long arg0Value_1 = (long) arg0Value;
                    return toInt(arg0Value_1);
                }
                if ((state_0 & 0b010000) != 0 && arg0Value instanceof PInt) {
                    PInt arg0Value_1 = (PInt) arg0Value;
                    return toInt(arg0Value_1);
                }
                // Bit 5 alone does not prove the current value qualifies, so the guard is
                // re-evaluated on each call. Example: with only bit 5 set, a PNone argument fails
                // PGuards.isPNone here. It falls through to specialization, which then activates
                // bit 0 for it.
                if ((state_0 & 0b100000) != 0) {
                    OthersData others_cache_ = this.others_cache;
                    if (others_cache_ != null && !(PGuards.isPNone(arg0Value)) && !(MathGuards.isInteger(arg0Value))) {
                        Node inliningTarget__ = others_cache_;
                        return doOthers(frameValue, arg0Value, inliningTarget__, INLINED_OTHERS_AS_INT_NODE_);
                    }
                }
            }
            // Discards compiled code that assumed the old state before the slow path rewrites
            // state_0_. Without this, compiled code would keep a stale constant copy of the state
            // and could never reach the new specialization.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Checks the cases in the same order as execute, but without requiring their bits. It
         * writes the new bit before calling the handler, so the bit stays set even if the handler
         * throws. The next call with the same argument shape then stays on the fast path.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = this.state_0_;
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                state_0 = state_0 | 0b000001;
                this.state_0_ = state_0;
                return none(arg0Value_);
            }
            if (arg0Value instanceof Integer) {
                int arg0Value_1 = (int) arg0Value;
                state_0 = state_0 | 0b000010;
                this.state_0_ = state_0;
                return doInt(arg0Value_1);
            }
            if (arg0Value instanceof Boolean) {
                boolean arg0Value_1 = (boolean) arg0Value;
                state_0 = state_0 | 0b000100;
                this.state_0_ = state_0;
                return doBool(arg0Value_1);
            }
            if (arg0Value instanceof Long) {
                long arg0Value_1 = (long) arg0Value;
                state_0 = state_0 | 0b001000;
                this.state_0_ = state_0;
                return toInt(arg0Value_1);
            }
            if (arg0Value instanceof PInt) {
                PInt arg0Value_1 = (PInt) arg0Value;
                state_0 = state_0 | 0b010000;
                this.state_0_ = state_0;
                return toInt(arg0Value_1);
            }
            // The catch-all accepts anything that is neither PNone nor a value for which
            // MathGuards.isInteger holds. Its PyLongAsIntNode conversion needs the OthersData
            // holder, which is created only here.
            Node inliningTarget__ = null;
            if (!(PGuards.isPNone(arg0Value)) && !(MathGuards.isInteger(arg0Value))) {
                // insert adopts the new OthersData node as a child of this node. That adoption is
                // what makes the inlined PyLongAsIntNode fields inside it part of the tree before
                // any call uses them.
                OthersData others_cache_ = super.insert((new OthersData()));
                inliningTarget__ = others_cache_;
                // Orders all earlier writes, including the insert, before the store to
                // others_cache. Another thread that reads a non-null others_cache therefore sees a
                // fully initialized node.
                VarHandle.storeStoreFence();
                this.others_cache = others_cache_;
                state_0 = state_0 | 0b100000;
                this.state_0_ = state_0;
                return doOthers(frameValue, arg0Value, inliningTarget__, INLINED_OTHERS_AS_INT_NODE_);
            }
            // Reached only when no typed case matched and the catch-all guard rejected the value.
            // The exception carries this node and the offending value for the caller's error
            // reporting.
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        /**
         * Marked never-default because it always returns a new node. Cached initializers that call
         * it may therefore treat a null result as "not yet initialized".
         */
        @NeverDefault
        public static ZLibModuleBuiltins.ExpectIntNode create(Object defaultValue) {
            return new ExpectIntNodeGen(defaultValue);
        }

        @GeneratedBy(ZLibModuleBuiltins.ExpectIntNode.class)
        @DenyReplace
        private static final class OthersData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 8 belong to the inlined PyLongAsIntNode through
             * OTHERS_EXPECT_INT_NODE_OTHERS_STATE_0_UPDATER. Nothing in this class reads the field
             * directly. Unsafe-accessed marks it as touched only through that updater.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int others_state_0_;
            @InlineSupport.UnsafeAccessedField @Child private Node others_asIntNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private Node others_asIntNode__field2_;

            OthersData() {
            }

            /**
             * Gives the InlineSupport field factories a lookup with private access to this nested
             * class. Without it, StateField.create and ReferenceField.create could not reach the
             * private fields above.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Turns one argument into a byte array. Bits of state_0_ select the handler: bit 0 PNone to
     * handleNone, bit 1 PBytesLike to doBytes, bit 2 PMemoryView to doMemView, bit 3 everything
     * else to error. The byte-producing cases share a single ToBytesNode.
     */
    @GeneratedBy(ZLibModuleBuiltins.ExpectByteLikeNode.class)
    public static final class ExpectByteLikeNodeGen extends ZLibModuleBuiltins.ExpectByteLikeNode {

        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Shared by doBytes and doMemView. Whichever of the two is activated first creates the
         * node, and the other reuses it, so each node holds at most one ToBytesNode.
         */
        @Child private BytesNodes.ToBytesNode b;
        /**
         * Created when the error fallback first activates and passed to error() to raise the
         * Python-level exception.
         */
        @Child private PRaiseNode fallback_raiseNode_;

        private ExpectByteLikeNodeGen(byte[] defaultValue) {
            super(defaultValue);
        }

        // True when none of the not yet activated specializations would accept the argument.
        private boolean fallbackGuard_(int state_0, Object arg0Value) {
            // Returning false here means an argument that some still-inactive case would accept is
            // sent to the slow path instead of into error(). Example: state 0b1000 with a
            // PMemoryView argument leaves bit 2 clear. The result is false, execute skips the
            // error call, and specialization activates doMemView.
            if (((state_0 & 0b1)) == 0 && (arg0Value instanceof PNone)) {
                return false;
            }
            if (((state_0 & 0b10)) == 0 && (arg0Value instanceof PBytesLike)) {
                return false;
            }
            if (((state_0 & 0b100)) == 0 && (arg0Value instanceof PMemoryView)) {
                return false;
            }
            return true;
        }

        /**
         * Each cached-node case re-checks its field for null even though its bit is set. The field
         * and the bit are separate writes, and the null test keeps the fast path from running with
         * an unpublished node.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = this.state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b0001) != 0 && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    return handleNone(arg0Value_);
                }
                if ((state_0 & 0b0010) != 0 && arg0Value instanceof PBytesLike) {
                    PBytesLike arg0Value_1 = (PBytesLike) arg0Value;
                    BytesNodes.ToBytesNode b_ = this.b;
                    if (b_ != null) {
                        return doBytes(arg0Value_1, b_);
                    }
                }
                if ((state_0 & 0b0100) != 0 && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_2 = (PMemoryView) arg0Value;
                    BytesNodes.ToBytesNode b_1 = this.b;
                    if (b_1 != null) {
                        return doMemView(frameValue, arg0Value_2, b_1);
                    }
                }
                // The fallback applies only when fallbackGuard_ confirms no inactive typed case
                // could claim the argument. Active cases have already been tried above, so this
                // ordering sends only really unsupported objects to error().
                if ((state_0 & 0b1000) != 0) {
                    PRaiseNode raiseNode__ = this.fallback_raiseNode_;
                    if (raiseNode__ != null && fallbackGuard_(state_0, arg0Value)) {
                        return error(frameValue, arg0Value, raiseNode__);
                    }
                }
            }
            // The state and cache fields are compilation-final. Compiled code is invalidated here
            // before executeAndSpecialize mutates them.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * The return type is byte[] while execute returns Object. Each branch calls the same
         * handler as the matching fast-path case, so results are identical whichever path runs.
         */
        private byte[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = this.state_0_;
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                state_0 = state_0 | 0b0001;
                this.state_0_ = state_0;
                return handleNone(arg0Value_);
            }
            if (arg0Value instanceof PBytesLike) {
                PBytesLike arg0Value_1 = (PBytesLike) arg0Value;
                // Reads the shared field once. An existing node from the PMemoryView case is
                // reused instead of inserting a second ToBytesNode.
                BytesNodes.ToBytesNode b__shared = this.b;
                BytesNodes.ToBytesNode b_;
                if (b__shared != null) {
                    b_ = b__shared;
                } else {
                    // Null is reserved as the uninitialized marker of a shared cache. A create()
                    // that returned null would be indistinguishable from "not yet created", so it
                    // is rejected with IllegalStateException instead of being stored.
                    b_ = super.insert((BytesNodes.ToBytesNode.create()));
                    if (b_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Publishes only when no node was stored yet, which keeps a single shared
                // instance. The fence orders the insert before the field write, as in the other
                // caches.
                if (this.b == null) {
                    VarHandle.storeStoreFence();
                    this.b = b_;
                }
                state_0 = state_0 | 0b0010;
                this.state_0_ = state_0;
                return doBytes(arg0Value_1, b_);
            }
            if (arg0Value instanceof PMemoryView) {
                PMemoryView arg0Value_2 = (PMemoryView) arg0Value;
                BytesNodes.ToBytesNode b_1_shared = this.b;
                BytesNodes.ToBytesNode b_1;
                if (b_1_shared != null) {
                    b_1 = b_1_shared;
                } else {
                    b_1 = super.insert((BytesNodes.ToBytesNode.create()));
                    if (b_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.b == null) {
                    VarHandle.storeStoreFence();
                    this.b = b_1;
                }
                state_0 = state_0 | 0b0100;
                this.state_0_ = state_0;
                return doMemView(frameValue, arg0Value_2, b_1);
            }
            // Everything not claimed above lands here, including objects of unrelated types. No
            // unsupported-specialization exception is possible from this method, because error()
            // accepts any argument.
            PRaiseNode raiseNode__ = super.insert((PRaiseNode.create()));
            Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fallback_raiseNode_ = raiseNode__;
            state_0 = state_0 | 0b1000;
            this.state_0_ = state_0;
            return error(frameValue, arg0Value, raiseNode__);
        }

        /**
         * Always returns a new node carrying the given default byte array for the superclass to
         * use.
         */
        @NeverDefault
        public static ZLibModuleBuiltins.ExpectByteLikeNode create(byte[] defaultValue) {
            return new ExpectByteLikeNodeGen(defaultValue);
        }
    }

    /**
     * Factory for the crc32 builtin node. It takes no construction arguments, and the node
     * receives its two evaluated arguments at execution time.
     */
    @GeneratedBy(ZLibModuleBuiltins.Crc32Node.class)
    public static final class Crc32NodeFactory implements NodeFactory<ZLibModuleBuiltins.Crc32Node> {

        /**
         * Single shared instance, returned by getInstance. The private constructor keeps it the
         * only one.
         */
        private static final Crc32NodeFactory CRC32NODE_FACTORY_INSTANCE = new Crc32NodeFactory();

        private Crc32NodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.Crc32Node> getNodeClass() {
            return ZLibModuleBuiltins.Crc32Node.class;
        }

        /**
         * Two plain Node entries: the builtin receives two already evaluated arguments, the data
         * and the running value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * A single empty signature, which means create() takes no arguments. createNode enforces
         * the same rule.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        /**
         * Any non-empty argument array is refused with IllegalArgumentException, since the node
         * has no constructor parameters.
         */
        @Override
        public ZLibModuleBuiltins.Crc32Node createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZLibModuleBuiltins.Crc32Node> getInstance() {
            return CRC32NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.Crc32Node create() {
            return new Crc32NodeGen();
        }

        /**
         * Computes crc32 by dispatching on the second argument first: PNone goes to doitNone, and
         * an Integer goes to one of four cases chosen by the first argument's type and by
         * useNative(). Bits 0 to 5 of state_0_ are doitNone, doNativeBytes, doNativeObject,
         * doJavaBytes, doJavaObject and the error fallback. Bits 6 and 7 belong to the inlined
         * GetInternalBytesNode.
         */
        @GeneratedBy(ZLibModuleBuiltins.Crc32Node.class)
        public static final class Crc32NodeGen extends ZLibModuleBuiltins.Crc32Node {

            /**
             * Updater over this node's own state_0_. It exists so that a sub-range can be handed
             * to the inlined GetInternalBytesNode.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined byte extractor takes bits 6 and 7 of state_0_ and the b_field1_ child
             * slot. Because the specialization bits stop at bit 5, the two never share a bit. This
             * single static instance is used by every Crc32NodeGen, with this node as
             * inliningTarget.
             */
            private static final SequenceStorageNodes.GetInternalBytesNode INLINED_B = SequenceStorageNodesFactory.GetInternalBytesNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalBytesNode.class, STATE_0_UPDATER.subUpdater(6, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "b_field1_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @InlineSupport.UnsafeAccessedField @Child private Node b_field1_;
            /**
             * ToBytesNode shared by doitNone, doNativeObject and doJavaObject. It is created by
             * whichever of them activates first.
             */
            @Child private BytesNodes.ToBytesNode bb;
            /**
             * Native call node shared by doNativeBytes and doNativeObject. The Java cases never
             * create it.
             */
            @Child private NativeLibrary.InvokeNativeFunction invoke;
            /**
             * Created when the fallback first activates and passed to error() for raising.
             */
            @Child private PRaiseNode fallback_raiseNode_;

            private Crc32NodeGen() {
            }

            /**
             * The mask 0b111111 covers only the specialization bits. The inlined helper's bits 6
             * and 7 being set must not count as "something is active". With no specialization bit
             * set, the chain is skipped and the call specializes.
             */
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b111111) != 0) {
                    if ((state_0 & 0b000001) != 0 && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        BytesNodes.ToBytesNode bb_ = this.bb;
                        if (bb_ != null) {
                            return doitNone(frameValue, arg0Value, arg1Value_, bb_);
                        }
                    }
                    // 0b011110 covers bits 1 to 4, the four integer cases. The unboxing happens
                    // once, and each sub-case then tests its own bit.
                    if ((state_0 & 0b011110) != 0 && arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if ((state_0 & 0b000010) != 0 && arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_ = (PBytesLike) arg0Value;
                            NativeLibrary.InvokeNativeFunction invoke_ = this.invoke;
                            // useNative() is re-evaluated on every call rather than cached in the
                            // state. A node that specialized for the native path therefore falls
                            // back to the slow path if that condition changes.
                            if (invoke_ != null && useNative()) {
                                Node inliningTarget__ = (Node) this;
                                return doNativeBytes(arg0Value_, arg1Value_, inliningTarget__, INLINED_B, invoke_);
                            }
                        }
                        if ((state_0 & 0b000100) != 0) {
                            BytesNodes.ToBytesNode bb_1 = this.bb;
                            if (bb_1 != null) {
                                NativeLibrary.InvokeNativeFunction invoke_1 = this.invoke;
                                // Objects for which PGuards.isBytes holds are excluded from the
                                // generic object cases, leaving them to the bytes-like cases or,
                                // failing those, to the fallback.
                                if (invoke_1 != null && useNative() && !(PGuards.isBytes(arg0Value))) {
                                    return doNativeObject(frameValue, arg0Value, arg1Value_, bb_1, invoke_1);
                                }
                            }
                        }
                        if ((state_0 & 0b001000) != 0 && arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_1 = (PBytesLike) arg0Value;
                            if (!(useNative())) {
                                Node inliningTarget__1 = (Node) this;
                                return doJavaBytes(arg0Value_1, arg1Value_, inliningTarget__1, INLINED_B);
                            }
                        }
                        if ((state_0 & 0b010000) != 0) {
                            BytesNodes.ToBytesNode bb_2 = this.bb;
                            // Mirror of the native object case for the Java path. It reuses the
                            // same shared bb node, so activating both object cases still creates
                            // only one ToBytesNode.
                            if (bb_2 != null && !(useNative()) && !(PGuards.isBytes(arg0Value))) {
                                return doJavaObject(frameValue, arg0Value, arg1Value_, bb_2);
                            }
                        }
                    }
                    // Uses fallbackGuard_ with the current state so that an argument pair an
                    // inactive case would accept is not turned into an error.
                    if ((state_0 & 0b100000) != 0) {
                        PRaiseNode raiseNode__ = this.fallback_raiseNode_;
                        if (raiseNode__ != null && fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return error(arg0Value, arg1Value, raiseNode__);
                        }
                    }
                }
                // The specialization bits and cache fields are compilation-final. Compiled code is
                // invalidated before the slow path changes them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Returns long because every handler's result is treated as a long here. Cases are
             * tried as doitNone, then the four integer cases, then the fallback. The first match
             * activates its bit, so the order decides which handler an ambiguous argument pair
             * gets.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    // Reads the shared ToBytesNode first. It may already exist from doNativeObject
                    // or doJavaObject, and a second instance would replace the first child.
                    BytesNodes.ToBytesNode bb__shared = this.bb;
                    BytesNodes.ToBytesNode bb_;
                    if (bb__shared != null) {
                        bb_ = bb__shared;
                    } else {
                        bb_ = super.insert((BytesNodes.ToBytesNode.create()));
                        if (bb_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bb == null) {
                        VarHandle.storeStoreFence();
                        this.bb = bb_;
                    }
                    state_0 = state_0 | 0b000001;
                    state_0_ = state_0;
                    return doitNone(frameValue, arg0Value, arg1Value_, bb_);
                }
                // Example: with useNative() false, a bytes-like first argument and an int second
                // argument, the native cases are skipped and bit 3 is set, giving state 0b001000.
                // Later calls of that shape hit the doJavaBytes test in execute directly.
                if (arg1Value instanceof Integer) {
                    int arg1Value_1 = (int) arg1Value;
                    Node inliningTarget__1 = null;
                    // This case needs only the shared native call node, not bb. Its byte access
                    // goes through the inlined GetInternalBytesNode, so activating it does not
                    // create a ToBytesNode.
                    if (arg0Value instanceof PBytesLike && useNative()) {
                        PBytesLike arg0Value_ = (PBytesLike) arg0Value;
                        inliningTarget__1 = (Node) this;
                        NativeLibrary.InvokeNativeFunction invoke__shared = this.invoke;
                        NativeLibrary.InvokeNativeFunction invoke_;
                        if (invoke__shared != null) {
                            invoke_ = invoke__shared;
                        } else {
                            invoke_ = super.insert((NativeLibrary.InvokeNativeFunction.create()));
                            if (invoke_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.invoke == null) {
                            VarHandle.storeStoreFence();
                            this.invoke = invoke_;
                        }
                        state_0 = state_0 | 0b000010;
                        state_0_ = state_0;
                        return doNativeBytes(arg0Value_, arg1Value_1, inliningTarget__1, INLINED_B, invoke_);
                    }
                    // Any first argument not covered by PGuards.isBytes reaches here when native.
                    // It needs both shared nodes, and each is created only if no earlier case has
                    // already published it.
                    if (useNative() && !(PGuards.isBytes(arg0Value))) {
                        BytesNodes.ToBytesNode bb_1_shared = this.bb;
                        BytesNodes.ToBytesNode bb_1;
                        if (bb_1_shared != null) {
                            bb_1 = bb_1_shared;
                        } else {
                            bb_1 = super.insert((BytesNodes.ToBytesNode.create()));
                            if (bb_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bb == null) {
                            VarHandle.storeStoreFence();
                            this.bb = bb_1;
                        }
                        NativeLibrary.InvokeNativeFunction invoke_1_shared = this.invoke;
                        NativeLibrary.InvokeNativeFunction invoke_1;
                        if (invoke_1_shared != null) {
                            invoke_1 = invoke_1_shared;
                        } else {
                            invoke_1 = super.insert((NativeLibrary.InvokeNativeFunction.create()));
                            if (invoke_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.invoke == null) {
                            VarHandle.storeStoreFence();
                            this.invoke = invoke_1;
                        }
                        state_0 = state_0 | 0b000100;
                        state_0_ = state_0;
                        return doNativeObject(frameValue, arg0Value, arg1Value_1, bb_1, invoke_1);
                    }
                    // The Java cases are considered only after both native cases. When useNative()
                    // is true they are never chosen, because their guards demand it be false.
                    Node inliningTarget__2 = null;
                    if (arg0Value instanceof PBytesLike && !(useNative())) {
                        PBytesLike arg0Value_1 = (PBytesLike) arg0Value;
                        inliningTarget__2 = (Node) this;
                        state_0 = state_0 | 0b001000;
                        state_0_ = state_0;
                        return doJavaBytes(arg0Value_1, arg1Value_1, inliningTarget__2, INLINED_B);
                    }
                    // Same guard shape as the native object case with useNative() negated. It
                    // reuses or creates bb but never touches invoke.
                    if (!(useNative()) && !(PGuards.isBytes(arg0Value))) {
                        BytesNodes.ToBytesNode bb_2_shared = this.bb;
                        BytesNodes.ToBytesNode bb_2;
                        if (bb_2_shared != null) {
                            bb_2 = bb_2_shared;
                        } else {
                            bb_2 = super.insert((BytesNodes.ToBytesNode.create()));
                            if (bb_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bb == null) {
                            VarHandle.storeStoreFence();
                            this.bb = bb_2;
                        }
                        state_0 = state_0 | 0b010000;
                        state_0_ = state_0;
                        return doJavaObject(frameValue, arg0Value, arg1Value_1, bb_2);
                    }
                }
                // Reached when the second argument is neither PNone nor Integer, or when no
                // integer case's guard held. Each pass through here inserts a PRaiseNode and sets
                // bit 5.
                PRaiseNode raiseNode__ = super.insert((PRaiseNode.create()));
                Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_raiseNode_ = raiseNode__;
                state_0 = state_0 | 0b100000;
                state_0_ = state_0;
                return error(arg0Value, arg1Value, raiseNode__);
            }

            // True when none of the not yet activated specializations would accept the arguments.
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                // Each test returns false when a case whose bit is still clear would accept the
                // arguments. Example: state 0b100000 with a PNone second argument has bit 0 clear,
                // so the result is false and the call specializes doitNone instead of raising.
                if (((state_0 & 0b1)) == 0
                                && (arg1Value instanceof PNone)) {
                    return false;
                }
                // The four integer cases are consulted only for a boxed Integer second argument.
                // Any other second argument that is not PNone leaves nothing but the fallback, so
                // the guard returns true.
                if (arg1Value instanceof Integer) {
                    if (((state_0 & 0b10)) == 0
                                    && ((arg0Value instanceof PBytesLike) && useNative())) {
                        return false;
                    }
                    if (((state_0 & 0b100)) == 0
                                    && (useNative() && !(PGuards.isBytes(arg0Value)))) {
                        return false;
                    }
                    if (((state_0 & 0b1000)) == 0
                                    && ((arg0Value instanceof PBytesLike) && !(useNative()))) {
                        return false;
                    }
                    if (((state_0 & 0b10000)) == 0
                                    && (!(useNative()) && !(PGuards.isBytes(arg0Value)))) {
                        return false;
                    }
                }
                return true;
            }
        }
    }
    /**
     * Factory for the adler32 builtin node. Like crc32, it takes no construction arguments and two
     * evaluated execution arguments.
     */
    @GeneratedBy(ZLibModuleBuiltins.Adler32Node.class)
    public static final class Adler32NodeFactory implements NodeFactory<ZLibModuleBuiltins.Adler32Node> {

        private static final Adler32NodeFactory ADLER32NODE_FACTORY_INSTANCE = new Adler32NodeFactory();

        private Adler32NodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.Adler32Node> getNodeClass() {
            return ZLibModuleBuiltins.Adler32Node.class;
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
        public ZLibModuleBuiltins.Adler32Node createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZLibModuleBuiltins.Adler32Node> getInstance() {
            return ADLER32NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.Adler32Node create() {
            return new Adler32NodeGen();
        }

        /**
         * Computes adler32 with the same five handlers as crc32 but without an error fallback: an
         * unmatched argument pair raises UnsupportedSpecializationException. Its int cases accept
         * any value PythonArithmeticTypesGen can implicitly convert to int, and record which
         * conversion was used.
         */
        @GeneratedBy(ZLibModuleBuiltins.Adler32Node.class)
        public static final class Adler32NodeGen extends ZLibModuleBuiltins.Adler32Node {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined byte extractor sits at bits 7 and 8, one higher than in crc32. Bits 5
             * and 6 here are taken by the implicit-integer conversion code, and moving the slice
             * keeps the ranges disjoint.
             */
            private static final SequenceStorageNodes.GetInternalBytesNode INLINED_B = SequenceStorageNodesFactory.GetInternalBytesNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalBytesNode.class, STATE_0_UPDATER.subUpdater(7, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "b_field1_", Node.class)));

            /**
             * Bits 0 to 4 are doitNone, doNativeBytes, doNativeObject, doJavaBytes and
             * doJavaObject. Bits 5 and 6 hold the implicit-integer conversion code, and bits 7 and
             * 8 belong to the inlined GetInternalBytesNode.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @InlineSupport.UnsafeAccessedField @Child private Node b_field1_;
            @Child private BytesNodes.ToBytesNode bb;
            @Child private NativeLibrary.InvokeNativeFunction invoke;

            private Adler32NodeGen() {
            }

            /**
             * The mask 0b11111 covers the five specialization bits only, so the conversion code
             * and the inlined helper's bits do not by themselves look like an active case.
             */
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11111) != 0) {
                    if ((state_0 & 0b00001) != 0 && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        BytesNodes.ToBytesNode bb_ = this.bb;
                        if (bb_ != null) {
                            return doitNone(frameValue, arg0Value, arg1Value_, bb_);
                        }
                    }
                    // bits 5-6 hold the implicit integer conversion chosen for the second argument
                    if ((state_0 & 0b11110) != 0 && PythonArithmeticTypesGen.isImplicitInteger((state_0 & 0b1100000) >>> 5, arg1Value)) {
                        // Unboxes using the recorded conversion code rather than a fixed type.
                        // Values of any type already recorded in bits 5 and 6 reach the integer
                        // cases without re-specializing.
                        int arg1Value_1 = PythonArithmeticTypesGen.asImplicitInteger((state_0 & 0b1100000) >>> 5, arg1Value);
                        if ((state_0 & 0b00010) != 0 && arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_ = (PBytesLike) arg0Value;
                            NativeLibrary.InvokeNativeFunction invoke_ = this.invoke;
                            if (invoke_ != null && useNative()) {
                                Node inliningTarget__ = (Node) this;
                                return doNativeBytes(arg0Value_, arg1Value_1, inliningTarget__, INLINED_B, invoke_);
                            }
                        }
                        // Native object case. It needs both shared child nodes to be published,
                        // re-checks useNative(), and excludes objects for which PGuards.isBytes
                        // holds.
                        if ((state_0 & 0b00100) != 0) {
                            BytesNodes.ToBytesNode bb_1 = this.bb;
                            if (bb_1 != null) {
                                NativeLibrary.InvokeNativeFunction invoke_1 = this.invoke;
                                if (invoke_1 != null && useNative() && !(PGuards.isBytes(arg0Value))) {
                                    return doNativeObject(frameValue, arg0Value, arg1Value_1, bb_1, invoke_1);
                                }
                            }
                        }
                        if ((state_0 & 0b01000) != 0 && arg0Value instanceof PBytesLike) {
                            PBytesLike arg0Value_1 = (PBytesLike) arg0Value;
                            if (!(useNative())) {
                                Node inliningTarget__1 = (Node) this;
                                return doJavaBytes(arg0Value_1, arg1Value_1, inliningTarget__1, INLINED_B);
                            }
                        }
                        if ((state_0 & 0b10000) != 0) {
                            BytesNodes.ToBytesNode bb_2 = this.bb;
                            if (bb_2 != null && !(useNative()) && !(PGuards.isBytes(arg0Value))) {
                                return doJavaObject(frameValue, arg0Value, arg1Value_1, bb_2);
                            }
                        }
                    }
                }
                // The state and the cached nodes are compilation-final, so compiled code is
                // invalidated before executeAndSpecialize changes them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Returns long like the crc32 variant. Unlike it, an unmatched pair ends in
             * UnsupportedSpecializationException rather than a Python error, since no fallback
             * handler exists here.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    BytesNodes.ToBytesNode bb__shared = this.bb;
                    BytesNodes.ToBytesNode bb_;
                    if (bb__shared != null) {
                        bb_ = bb__shared;
                    } else {
                        bb_ = super.insert((BytesNodes.ToBytesNode.create()));
                        if (bb_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.bb == null) {
                        VarHandle.storeStoreFence();
                        this.bb = bb_;
                    }
                    state_0 = state_0 | 0b00001;
                    state_0_ = state_0;
                    return doitNone(frameValue, arg0Value, arg1Value_, bb_);
                }
                int arg1Value_1;
                // specializeImplicitInteger returns 0 when no implicit conversion to int applies,
                // which skips all four integer cases. A non-zero result is the conversion code,
                // used once to convert now and stored for the fast path.
                if ((arg1Value_1 = PythonArithmeticTypesGen.specializeImplicitInteger(arg1Value)) != 0) {
                    int arg1Value_2 = PythonArithmeticTypesGen.asImplicitInteger(arg1Value_1, arg1Value);
                    Node inliningTarget__1 = null;
                    if (arg0Value instanceof PBytesLike && useNative()) {
                        PBytesLike arg0Value_ = (PBytesLike) arg0Value;
                        inliningTarget__1 = (Node) this;
                        NativeLibrary.InvokeNativeFunction invoke__shared = this.invoke;
                        NativeLibrary.InvokeNativeFunction invoke_;
                        if (invoke__shared != null) {
                            invoke_ = invoke__shared;
                        } else {
                            invoke_ = super.insert((NativeLibrary.InvokeNativeFunction.create()));
                            if (invoke_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.invoke == null) {
                            VarHandle.storeStoreFence();
                            this.invoke = invoke_;
                        }
                        // The conversion code is OR-ed into bits 5 and 6 along with the case bit.
                        // Example: code 2 with doNativeBytes gives 2 << 5 = 0b1000000 plus
                        // 0b00010, and execute recovers (0b1000010 & 0b1100000) >>> 5 = 2. Codes
                        // from later activations are OR-ed into the same two bits.
                        state_0 = state_0 | (arg1Value_1 << 5);
                        state_0 = state_0 | 0b00010;
                        state_0_ = state_0;
                        return doNativeBytes(arg0Value_, arg1Value_2, inliningTarget__1, INLINED_B, invoke_);
                    }
                    if (useNative() && !(PGuards.isBytes(arg0Value))) {
                        BytesNodes.ToBytesNode bb_1_shared = this.bb;
                        BytesNodes.ToBytesNode bb_1;
                        if (bb_1_shared != null) {
                            bb_1 = bb_1_shared;
                        } else {
                            bb_1 = super.insert((BytesNodes.ToBytesNode.create()));
                            if (bb_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bb == null) {
                            VarHandle.storeStoreFence();
                            this.bb = bb_1;
                        }
                        NativeLibrary.InvokeNativeFunction invoke_1_shared = this.invoke;
                        NativeLibrary.InvokeNativeFunction invoke_1;
                        if (invoke_1_shared != null) {
                            invoke_1 = invoke_1_shared;
                        } else {
                            invoke_1 = super.insert((NativeLibrary.InvokeNativeFunction.create()));
                            if (invoke_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.invoke == null) {
                            VarHandle.storeStoreFence();
                            this.invoke = invoke_1;
                        }
                        // Records the conversion code the same way for doNativeObject. This is
                        // done after both shared caches are published and before the state write
                        // that makes the case visible to execute.
                        state_0 = state_0 | (arg1Value_1 << 5);
                        state_0 = state_0 | 0b00100;
                        state_0_ = state_0;
                        return doNativeObject(frameValue, arg0Value, arg1Value_2, bb_1, invoke_1);
                    }
                    Node inliningTarget__2 = null;
                    if (arg0Value instanceof PBytesLike && !(useNative())) {
                        PBytesLike arg0Value_1 = (PBytesLike) arg0Value;
                        inliningTarget__2 = (Node) this;
                        // The Java bytes-like case needs no cached children: its byte access goes
                        // through the inlined helper, so only the state bits change here.
                        state_0 = state_0 | (arg1Value_1 << 5);
                        state_0 = state_0 | 0b01000;
                        state_0_ = state_0;
                        return doJavaBytes(arg0Value_1, arg1Value_2, inliningTarget__2, INLINED_B);
                    }
                    if (!(useNative()) && !(PGuards.isBytes(arg0Value))) {
                        BytesNodes.ToBytesNode bb_2_shared = this.bb;
                        BytesNodes.ToBytesNode bb_2;
                        if (bb_2_shared != null) {
                            bb_2 = bb_2_shared;
                        } else {
                            bb_2 = super.insert((BytesNodes.ToBytesNode.create()));
                            if (bb_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bb == null) {
                            VarHandle.storeStoreFence();
                            this.bb = bb_2;
                        }
                        state_0 = state_0 | (arg1Value_1 << 5);
                        state_0 = state_0 | 0b10000;
                        state_0_ = state_0;
                        return doJavaObject(frameValue, arg0Value, arg1Value_2, bb_2);
                    }
                }
                // Reached when the second argument is neither PNone nor implicitly convertible to
                // int, or when no integer case's guard accepted the first argument.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }
    /**
     * Factory for the compress builtin node. It takes no construction arguments and three
     * evaluated execution arguments.
     */
    @GeneratedBy(ZLibModuleBuiltins.CompressNode.class)
    public static final class CompressNodeFactory implements NodeFactory<ZLibModuleBuiltins.CompressNode> {

        private static final CompressNodeFactory COMPRESS_NODE_FACTORY_INSTANCE = new CompressNodeFactory();

        private CompressNodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.CompressNode> getNodeClass() {
            return ZLibModuleBuiltins.CompressNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three evaluated arguments: the data object and two int parameters, in that order.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ZLibModuleBuiltins.CompressNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZLibModuleBuiltins.CompressNode> getInstance() {
            return COMPRESS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.CompressNode create() {
            return new CompressNodeGen();
        }

        /**
         * Compresses a buffer through a single specialization that requires both int parameters to
         * arrive as boxed Integer values. Bit 0 of state_0_ marks that specialization. Bits 1 to 5
         * belong to the inlined CompressInnerNode, which in turn picks a native or a Java
         * implementation.
         */
        @GeneratedBy(ZLibModuleBuiltins.CompressNode.class)
        public static final class CompressNodeGen extends ZLibModuleBuiltins.CompressNode {

            /**
             * Updater over state_0_, used only to carve out bits 1 to 5 for the inlined inner
             * node.
             */
            private static final InlineSupport.StateField STATE_0_CompressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined inner node gets a five-bit slice starting at bit 1 and seven child
             * slots. The count of ReferenceField entries and their order must match the
             * RequiredFields declared by CompressInnerNodeGen.inline, or the inner node would read
             * the wrong slots.
             */
            private static final ZLibModuleBuiltins.CompressNode.CompressInnerNode INLINED_INNER_NODE_ = CompressInnerNodeGen.inline(InlineSupport.InlineTarget.create(ZLibModuleBuiltins.CompressNode.CompressInnerNode.class, STATE_0_CompressNode_UPDATER.subUpdater(1, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field7_", Node.class)));

            /**
             * Bit 0 is the compress specialization, and bits 1 to 5 are the inlined inner node's
             * state.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Dispatched buffer library used by compress to read the data argument. It is created
             * with a cache limit of three receiver types.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;
            @CompilerDirectives.CompilationFinal private IndirectCallData indirectCallData_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field2_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field3_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field4_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field5_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field6_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field7_;
            /**
             * Object factory handed to compress, which uses it to build the PBytes result.
             */
            @Child private PythonObjectFactory factory_;

            private CompressNodeGen() {
            }

            /**
             * The fast path requires bit 0, two boxed Integer arguments and all three caches
             * published. If any check fails, the call goes through specialization, which either
             * completes the caches or throws for non-int arguments.
             */
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0
                                && arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            IndirectCallData indirectCallData__ = this.indirectCallData_;
                            if (indirectCallData__ != null) {
                                PythonObjectFactory factory__ = this.factory_;
                                if (factory__ != null) {
                                    Node inliningTarget__ = (Node) this;
                                    return compress(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget__, bufferLib__, indirectCallData__, INLINED_INNER_NODE_, factory__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Creates and publishes the buffer library, the IndirectCallData and the object
             * factory in that order, each behind its own fence. Only then is bit 0 set, so a
             * reader that sees the bit also sees all three caches.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        inliningTarget__ = (Node) this;
                        // createDispatched(3) gives a library that dispatches on the receiver
                        // itself and caches up to three receiver types. It can therefore serve any
                        // buffer object passed as the first argument.
                        PythonBufferAccessLibrary bufferLib__ = super.insert(((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.bufferLib_ = bufferLib__;
                        IndirectCallData indirectCallData__ = (IndirectCallData.createFor(this));
                        Objects.requireNonNull(indirectCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.indirectCallData_ = indirectCallData__;
                        PythonObjectFactory factory__ = super.insert((PythonObjectFactory.create()));
                        Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.factory_ = factory__;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return compress(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget__, bufferLib__, indirectCallData__, INLINED_INNER_NODE_, factory__);
                    }
                }
                // Reached only when either int parameter is not a boxed Integer. The exception
                // carries all three argument values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }

        /**
         * Holds only the static inline() entry point. The inner node is never allocated as a
         * standalone tree node, only as an inlined view over a host's fields.
         */
        @GeneratedBy(ZLibModuleBuiltins.CompressNode.CompressInnerNode.class)
        static final class CompressInnerNodeGen {

            /**
             * RequiredFields declares what a host must supply: a five-bit state slice and seven
             * Node reference fields. getState(0, 5) and getReference(1..7) in the constructor
             * consume them in that order.
             */
            @NeverDefault
            public static ZLibModuleBuiltins.CompressNode.CompressInnerNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            /**
             * One instance is shared statically by every host node. It is therefore unadoptable,
             * and it reads and writes all mutable state through the state and reference field
             * handles against the inliningTarget of each call.
             */
            @GeneratedBy(ZLibModuleBuiltins.CompressNode.CompressInnerNode.class)
            @DenyReplace
            private static final class Inlined extends ZLibModuleBuiltins.CompressNode.CompressInnerNode implements UnadoptableNode {

                private final InlineSupport.StateField state_0_;
                private final InlineSupport.ReferenceField<Node> native_nativeCompress__field1_;
                private final InlineSupport.ReferenceField<Node> native_nativeCompress__field2_;
                private final InlineSupport.ReferenceField<Node> native_nativeCompress__field3_;
                private final InlineSupport.ReferenceField<Node> native_nativeCompress__field4_;
                private final InlineSupport.ReferenceField<Node> native_nativeCompress__field5_;
                private final InlineSupport.ReferenceField<Node> native_nativeCompress__field6_;
                private final InlineSupport.ReferenceField<Node> native_nativeCompress__field7_;
                private final ZlibNodes.ZlibNativeCompress native_nativeCompress_;

                private Inlined(InlineSupport.InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(ZLibModuleBuiltins.CompressNode.CompressInnerNode.class);
                    // Within the five-bit slice, bit 0 marks doNative and bit 1 marks doJava. Bits
                    // 2 to 4 go to the nested ZlibNativeCompress. Seen from CompressNodeGen, that
                    // places doNative at host bit 1, doJava at host bit 2 and the nested helper at
                    // host bits 3 to 5.
                    this.state_0_ = target.getState(0, 5);
                    this.native_nativeCompress__field1_ = target.getReference(1, Node.class);
                    this.native_nativeCompress__field2_ = target.getReference(2, Node.class);
                    this.native_nativeCompress__field3_ = target.getReference(3, Node.class);
                    this.native_nativeCompress__field4_ = target.getReference(4, Node.class);
                    this.native_nativeCompress__field5_ = target.getReference(5, Node.class);
                    this.native_nativeCompress__field6_ = target.getReference(6, Node.class);
                    this.native_nativeCompress__field7_ = target.getReference(7, Node.class);
                    // The nested native compressor receives this node's three-bit sub-slice and
                    // the same seven reference fields. Those child slots are really owned by
                    // ZlibNativeCompress and only passed through here.
                    this.native_nativeCompress_ = ZlibNodesFactory.ZlibNativeCompressNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.ZlibNativeCompress.class, state_0_.subUpdater(2, 3),
                                    native_nativeCompress__field1_,
                                    native_nativeCompress__field2_,
                                    native_nativeCompress__field3_,
                                    native_nativeCompress__field4_,
                                    native_nativeCompress__field5_,
                                    native_nativeCompress__field6_,
                                    native_nativeCompress__field7_));
                }

                /**
                 * Both cases are chosen only by useNative(), which is re-checked on every call.
                 * The state bits just say which case has already been seen.
                 */
                @Override
                byte[] execute(Node inliningTarget, byte[] data, int level, int wbits, int length) {
                    int state_0 = state_0_.get(inliningTarget);
                    if ((state_0 & 0b11) != 0) {
                        if ((state_0 & 0b01) != 0 && useNative()) {
                            // Verifies, in assertion-enabled runs, that inliningTarget really owns
                            // the fields this inlined node was built with. A host passing the
                            // wrong target would otherwise corrupt another node's state.
                            assert InlineSupport.validate(inliningTarget, this.state_0_, native_nativeCompress__field1_, native_nativeCompress__field2_, native_nativeCompress__field3_, native_nativeCompress__field4_, native_nativeCompress__field5_, native_nativeCompress__field6_, native_nativeCompress__field7_);
                            return doNative(inliningTarget, data, level, wbits, length, this.native_nativeCompress_);
                        }
                        if ((state_0 & 0b10) != 0 && !(useNative())) {
                            return doJava(data, level, wbits, length);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(inliningTarget, data, level, wbits, length);
                }

                /**
                 * Native is preferred whenever useNative() holds. The two guards are complements,
                 * and the final throw follows them for the case that neither guard held.
                 */
                private byte[] executeAndSpecialize(Node inliningTarget, byte[] data, int level, int wbits, int length) {
                    int state_0 = state_0_.get(inliningTarget);
                    if (useNative()) {
                        state_0 = state_0 | 0b01;
                        // The bit is written through the state field handle into the host node,
                        // not into this shared object. That is what keeps the inlined instance
                        // usable by many hosts at once.
                        state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, this.state_0_, native_nativeCompress__field1_, native_nativeCompress__field2_, native_nativeCompress__field3_, native_nativeCompress__field4_, native_nativeCompress__field5_, native_nativeCompress__field6_, native_nativeCompress__field7_);
                        return doNative(inliningTarget, data, level, wbits, length, this.native_nativeCompress_);
                    }
                    if (!(useNative())) {
                        state_0 = state_0 | 0b10;
                        state_0_.set(inliningTarget, state_0);
                        return doJava(data, level, wbits, length);
                    }
                    throw new UnsupportedSpecializationException(this, null, inliningTarget, data, level, wbits, length);
                }
            }
        }
    }
    /**
     * Factory for the decompress builtin node. It takes no construction arguments and three
     * evaluated execution arguments.
     */
    @GeneratedBy(ZLibModuleBuiltins.DecompressNode.class)
    public static final class DecompressNodeFactory implements NodeFactory<ZLibModuleBuiltins.DecompressNode> {

        private static final DecompressNodeFactory DECOMPRESS_NODE_FACTORY_INSTANCE = new DecompressNodeFactory();

        private DecompressNodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.DecompressNode> getNodeClass() {
            return ZLibModuleBuiltins.DecompressNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ZLibModuleBuiltins.DecompressNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZLibModuleBuiltins.DecompressNode> getInstance() {
            return DECOMPRESS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.DecompressNode create() {
            return new DecompressNodeGen();
        }

        @GeneratedBy(ZLibModuleBuiltins.DecompressNode.class)
        public static final class DecompressNodeGen extends ZLibModuleBuiltins.DecompressNode {

            private static final InlineSupport.StateField STATE_0_DecompressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The same layout as CompressNodeGen for the inner node: bits 1 to 5 of state_0_ and
             * seven child slots, matching the RequiredFields of DecompressInnerNodeGen.inline.
             */
            private static final ZLibModuleBuiltins.DecompressNode.DecompressInnerNode INLINED_INNER_NODE_ = DecompressInnerNodeGen.inline(InlineSupport.InlineTarget.create(ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.class, STATE_0_DecompressNode_UPDATER.subUpdater(1, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "innerNode__field7_", Node.class)));
            /**
             * A lazily created raise node inlined at bit 6, just above the inner node's slice.
             * decompress can create it only when an error actually has to be raised.
             */
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_DecompressNode_UPDATER.subUpdater(6, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

            /**
             * Bit 0 is the decompress specialization, bits 1 to 5 the inlined inner node, and bit
             * 6 the lazy raise node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child private PythonBufferAccessLibrary bufferLib_;
            @CompilerDirectives.CompilationFinal private IndirectCallData indirectCallData_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field2_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field3_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field4_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field5_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field6_;
            @InlineSupport.UnsafeAccessedField @Child private Node innerNode__field7_;
            @Child private PythonObjectFactory factory_;
            /**
             * Child slot filled by the inlined lazy raise node when it first materializes its
             * PRaiseNode.
             */
            @InlineSupport.UnsafeAccessedField @Child private Node raiseNode__field1_;

            private DecompressNodeGen() {
            }

            /**
             * Same requirements as compress: bit 0, boxed Integer second and third arguments, and
             * all three caches published. The inlined raise node is passed as well, since it needs
             * no publication.
             */
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0
                                && arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            IndirectCallData indirectCallData__ = this.indirectCallData_;
                            if (indirectCallData__ != null) {
                                PythonObjectFactory factory__ = this.factory_;
                                if (factory__ != null) {
                                    Node inliningTarget__ = (Node) this;
                                    return decompress(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget__, bufferLib__, indirectCallData__, INLINED_INNER_NODE_, factory__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Creates the buffer library, IndirectCallData and object factory in order, each
             * behind a fence, before setting bit 0. Any argument that is not a boxed Integer ends
             * in UnsupportedSpecializationException.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        inliningTarget__ = (Node) this;
                        PythonBufferAccessLibrary bufferLib__ = super.insert(((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.bufferLib_ = bufferLib__;
                        IndirectCallData indirectCallData__ = (IndirectCallData.createFor(this));
                        Objects.requireNonNull(indirectCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.indirectCallData_ = indirectCallData__;
                        PythonObjectFactory factory__ = super.insert((PythonObjectFactory.create()));
                        Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.factory_ = factory__;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return decompress(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget__, bufferLib__, indirectCallData__, INLINED_INNER_NODE_, factory__, INLINED_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }

        /**
         * Holds only the static inline() entry point for the inner decompression node. Hosts must
         * supply a five-bit state slice and seven Node fields.
         */
        @GeneratedBy(ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.class)
        static final class DecompressInnerNodeGen {

            @NeverDefault
            public static ZLibModuleBuiltins.DecompressNode.DecompressInnerNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            @GeneratedBy(ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.class)
            @DenyReplace
            private static final class Inlined extends ZLibModuleBuiltins.DecompressNode.DecompressInnerNode implements UnadoptableNode {

                private final InlineSupport.StateField state_0_;
                private final InlineSupport.ReferenceField<Node> native_nativeDecompress__field1_;
                private final InlineSupport.ReferenceField<Node> native_nativeDecompress__field2_;
                private final InlineSupport.ReferenceField<Node> native_nativeDecompress__field3_;
                private final InlineSupport.ReferenceField<Node> native_nativeDecompress__field4_;
                private final InlineSupport.ReferenceField<Node> native_nativeDecompress__field5_;
                private final InlineSupport.ReferenceField<Node> native_nativeDecompress__field6_;
                private final InlineSupport.ReferenceField<Node> native_nativeDecompress__field7_;
                private final ZlibNodes.ZlibNativeDecompress native_nativeDecompress_;

                private Inlined(InlineSupport.InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(ZLibModuleBuiltins.DecompressNode.DecompressInnerNode.class);
                    // Bit 0 of the slice marks doNative and bit 1 marks doJava. Bits 2 to 4 are
                    // handed to the nested ZlibNativeDecompress, which in the host are bits 3 to
                    // 5.
                    this.state_0_ = target.getState(0, 5);
                    this.native_nativeDecompress__field1_ = target.getReference(1, Node.class);
                    this.native_nativeDecompress__field2_ = target.getReference(2, Node.class);
                    this.native_nativeDecompress__field3_ = target.getReference(3, Node.class);
                    this.native_nativeDecompress__field4_ = target.getReference(4, Node.class);
                    this.native_nativeDecompress__field5_ = target.getReference(5, Node.class);
                    this.native_nativeDecompress__field6_ = target.getReference(6, Node.class);
                    this.native_nativeDecompress__field7_ = target.getReference(7, Node.class);
                    this.native_nativeDecompress_ = ZlibNodesFactory.ZlibNativeDecompressNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.ZlibNativeDecompress.class, state_0_.subUpdater(2, 3),
                                    native_nativeDecompress__field1_,
                                    native_nativeDecompress__field2_,
                                    native_nativeDecompress__field3_,
                                    native_nativeDecompress__field4_,
                                    native_nativeDecompress__field5_,
                                    native_nativeDecompress__field6_,
                                    native_nativeDecompress__field7_));
                }

                /**
                 * Unlike the compression inner node, doJava also receives inliningTarget here. The
                 * choice between the two paths still depends only on useNative().
                 */
                @Override
                byte[] execute(Node inliningTarget, byte[] data, int wbits, int bufsize, int allocateSize) {
                    int state_0 = state_0_.get(inliningTarget);
                    if ((state_0 & 0b11) != 0) {
                        if ((state_0 & 0b01) != 0 && useNative()) {
                            assert InlineSupport.validate(inliningTarget, this.state_0_, native_nativeDecompress__field1_, native_nativeDecompress__field2_, native_nativeDecompress__field3_, native_nativeDecompress__field4_, native_nativeDecompress__field5_, native_nativeDecompress__field6_, native_nativeDecompress__field7_);
                            return doNative(inliningTarget, data, wbits, bufsize, allocateSize, this.native_nativeDecompress_);
                        }
                        if ((state_0 & 0b10) != 0 && !(useNative())) {
                            return doJava(inliningTarget, data, wbits, bufsize, allocateSize);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(inliningTarget, data, wbits, bufsize, allocateSize);
                }

                /**
                 * Prefers doNative when useNative() holds, otherwise doJava. The bit is written
                 * into the host through the state handle before the handler runs.
                 */
                private byte[] executeAndSpecialize(Node inliningTarget, byte[] data, int wbits, int bufsize, int allocateSize) {
                    int state_0 = state_0_.get(inliningTarget);
                    if (useNative()) {
                        state_0 = state_0 | 0b01;
                        state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, this.state_0_, native_nativeDecompress__field1_, native_nativeDecompress__field2_, native_nativeDecompress__field3_, native_nativeDecompress__field4_, native_nativeDecompress__field5_, native_nativeDecompress__field6_, native_nativeDecompress__field7_);
                        return doNative(inliningTarget, data, wbits, bufsize, allocateSize, this.native_nativeDecompress_);
                    }
                    if (!(useNative())) {
                        state_0 = state_0 | 0b10;
                        state_0_.set(inliningTarget, state_0);
                        return doJava(inliningTarget, data, wbits, bufsize, allocateSize);
                    }
                    throw new UnsupportedSpecializationException(this, null, inliningTarget, data, wbits, bufsize, allocateSize);
                }
            }
        }
    }
    /**
     * Factory for the compression-object constructor. Its node reads its own six arguments through
     * ReadArgumentNode children rather than receiving evaluated values.
     */
    @GeneratedBy(ZLibModuleBuiltins.CompressObjNode.class)
    static final class CompressObjNodeFactory implements NodeFactory<ZLibModuleBuiltins.CompressObjNode> {

        private static final CompressObjNodeFactory COMPRESS_OBJ_NODE_FACTORY_INSTANCE = new CompressObjNodeFactory();

        private CompressObjNodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.CompressObjNode> getNodeClass() {
            return ZLibModuleBuiltins.CompressObjNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Six argument readers, evaluated in index order by execute. The last one must produce
            // a byte array, and the others must produce boxed Integer values.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public ZLibModuleBuiltins.CompressObjNode createNode(Object... arguments) {
            // Accepts exactly one element, either a ReadArgumentNode array or null. A null array
            // is passed on and leaves every argument slot empty.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ZLibModuleBuiltins.CompressObjNode> getInstance() {
            return COMPRESS_OBJ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.CompressObjNode create(ReadArgumentNode[] arguments) {
            return new CompressObjNodeGen(arguments);
        }

        /**
         * Builds a compression object from five ints and a byte array. Its state bits are: bit 0
         * doNative when the second argument equals 8 and useNative() holds; bit 1 doJava when it
         * equals 8, the path is not native and isValidWBitRange accepts the third; bit 2 invalid
         * for the same without a valid range; bit 3 methodErr for any second argument other than
         * 8.
         */
        @GeneratedBy(ZLibModuleBuiltins.CompressObjNode.class)
        static final class CompressObjNodeGen extends ZLibModuleBuiltins.CompressObjNode {

            /**
             * The updater targets NativeData.native_state_0_. The inlined ZlibNativeErrorHandling
             * therefore lives inside the NativeData holder, at bit 0, instead of in this node's
             * state.
             */
            private static final InlineSupport.StateField NATIVE_COMPRESS_OBJ_NODE_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(NativeData.lookup_(), "native_state_0_");
            /**
             * The inlined error handler's two child slots are also NativeData fields. The
             * NativeData node, not this node, must be the inliningTarget when doNative runs.
             */
            private static final ZlibNodes.ZlibNativeErrorHandling INLINED_NATIVE_ERROR_HANDLING_ = ZlibNodesFactory.ZlibNativeErrorHandlingNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.ZlibNativeErrorHandling.class, NATIVE_COMPRESS_OBJ_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 1),
                            InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_errorHandling__field1_", Node.class),
                            InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_errorHandling__field2_", Node.class)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            /**
             * Bits 0 to 3 are doNative, doJava, invalid and methodErr. The inlined error handler
             * keeps its bit in NativeData, so no subUpdater reserves a range here.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * One PRaiseNode shared by invalid and methodErr. Whichever activates first creates
             * it, and the other reuses it.
             */
            @Child private PRaiseNode raiseNode;
            /**
             * Holds all native-path caches together. It stays null until doNative is first
             * activated.
             */
            @Child private NativeData native_cache;

            /**
             * Reads the argument nodes through createCasts and stores them index by index. Any
             * index beyond the array length, or every index when the array is null, leaves its
             * slot null.
             */
            private CompressObjNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
                this.arguments4_ = arguments_ != null && 4 < arguments_.length ? arguments_[4] : null;
                this.arguments5_ = arguments_ != null && 5 < arguments_.length ? arguments_[5] : null;
            }

            /**
             * All six argument nodes run in index order on every call, before any state check.
             * Their values are then reused by the slow path, so no argument is evaluated twice.
             */
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                // A state of zero skips every case test. The type checks then require five boxed
                // Integer values and a byte array, and anything else goes to specialization.
                if (state_0 != 0 && arguments0Value_ instanceof Integer) {
                    int arguments0Value__ = (int) arguments0Value_;
                    if (arguments1Value_ instanceof Integer) {
                        int arguments1Value__ = (int) arguments1Value_;
                        if (arguments2Value_ instanceof Integer) {
                            int arguments2Value__ = (int) arguments2Value_;
                            if (arguments3Value_ instanceof Integer) {
                                int arguments3Value__ = (int) arguments3Value_;
                                if (arguments4Value_ instanceof Integer) {
                                    int arguments4Value__ = (int) arguments4Value_;
                                    if (arguments5Value_ instanceof byte[]) {
                                        byte[] arguments5Value__ = (byte[]) arguments5Value_;
                                        if ((state_0 & 0b0001) != 0) {
                                            NativeData native_cache_ = this.native_cache;
                                            // The native case does not consult isValidWBitRange.
                                            // With useNative() true and the second argument 8, any
                                            // value of the third argument reaches doNative.
                                            if (native_cache_ != null && arguments1Value__ == 8 && useNative()) {
                                                Node inliningTarget__ = (Node) native_cache_;
                                                // The cached native call nodes and the object
                                                // factory are read from the NativeData holder, and
                                                // that holder is the inliningTarget for the inlined
                                                // error handler.
                                                return doNative(arguments0Value__, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__, inliningTarget__, native_cache_.createCompObject_, native_cache_.compressObjInit_, INLINED_NATIVE_ERROR_HANDLING_, native_cache_.factory_);
                                            }
                                        }
                                        // The Java case has no cached children, so only its bit
                                        // and guards are checked. The range test runs again on
                                        // every call, since the bit does not fix the third
                                        // argument's value.
                                        if ((state_0 & 0b0010) != 0 && arguments1Value__ == 8 && !(useNative()) && isValidWBitRange(arguments2Value__)) {
                                            return doJava(arguments0Value__, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__);
                                        }
                                        if ((state_0 & 0b0100) != 0) {
                                            PRaiseNode raiseNode_ = this.raiseNode;
                                            if (raiseNode_ != null && arguments1Value__ == 8 && !(useNative()) && !(isValidWBitRange(arguments2Value__))) {
                                                return invalid(arguments0Value__, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__, raiseNode_);
                                            }
                                        }
                                        if ((state_0 & 0b1000) != 0) {
                                            PRaiseNode raiseNode_1 = this.raiseNode;
                                            // methodErr ignores useNative() and the range check. A
                                            // second argument other than 8 raises through the
                                            // shared node on either path.
                                            if (raiseNode_1 != null && arguments1Value__ != 8) {
                                                return methodErr(arguments0Value__, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__, raiseNode_1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Passes the already evaluated values on, so the argument nodes are not executed a
                // second time.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_);
            }

            /**
             * Tests the same type shape as execute, then the cases in declaration order. Example:
             * second argument 9 fails all three cases that require 8 and activates methodErr at
             * bit 3. Second argument 8 with useNative() false and a range rejected by
             * isValidWBitRange activates invalid at bit 2.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
                int state_0 = this.state_0_;
                if (arguments0Value instanceof Integer) {
                    int arguments0Value_ = (int) arguments0Value;
                    if (arguments1Value instanceof Integer) {
                        int arguments1Value_ = (int) arguments1Value;
                        if (arguments2Value instanceof Integer) {
                            int arguments2Value_ = (int) arguments2Value;
                            if (arguments3Value instanceof Integer) {
                                int arguments3Value_ = (int) arguments3Value;
                                if (arguments4Value instanceof Integer) {
                                    int arguments4Value_ = (int) arguments4Value;
                                    if (arguments5Value instanceof byte[]) {
                                        byte[] arguments5Value_ = (byte[]) arguments5Value;
                                        Node inliningTarget__ = null;
                                        if (arguments1Value_ == 8 && useNative()) {
                                            // NativeData is inserted first, and its three children
                                            // are inserted through the holder so the holder adopts
                                            // them. A single fence before publishing native_cache
                                            // then covers all three child writes, which are plain
                                            // stores.
                                            NativeData native_cache_ = super.insert((new NativeData()));
                                            inliningTarget__ = (Node) native_cache_;
                                            NativeLibrary.InvokeNativeFunction createCompObject__ = native_cache_.insert((NativeLibrary.InvokeNativeFunction.create()));
                                            Objects.requireNonNull(createCompObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            native_cache_.createCompObject_ = createCompObject__;
                                            NativeLibrary.InvokeNativeFunction compressObjInit__ = native_cache_.insert((NativeLibrary.InvokeNativeFunction.create()));
                                            Objects.requireNonNull(compressObjInit__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            native_cache_.compressObjInit_ = compressObjInit__;
                                            PythonObjectFactory factory__ = native_cache_.insert((PythonObjectFactory.create()));
                                            Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            native_cache_.factory_ = factory__;
                                            VarHandle.storeStoreFence();
                                            this.native_cache = native_cache_;
                                            state_0 = state_0 | 0b0001;
                                            this.state_0_ = state_0;
                                            return doNative(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, inliningTarget__, createCompObject__, compressObjInit__, INLINED_NATIVE_ERROR_HANDLING_, factory__);
                                        }
                                        if (arguments1Value_ == 8 && !(useNative()) && isValidWBitRange(arguments2Value_)) {
                                            state_0 = state_0 | 0b0010;
                                            this.state_0_ = state_0;
                                            return doJava(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_);
                                        }
                                        if (arguments1Value_ == 8 && !(useNative()) && !(isValidWBitRange(arguments2Value_))) {
                                            // The PRaiseNode is reused if methodErr already
                                            // created it. Null is reserved for "not created", so a
                                            // null from create() is rejected rather than stored.
                                            PRaiseNode raiseNode__shared = this.raiseNode;
                                            PRaiseNode raiseNode_;
                                            if (raiseNode__shared != null) {
                                                raiseNode_ = raiseNode__shared;
                                            } else {
                                                raiseNode_ = super.insert((PRaiseNode.create()));
                                                if (raiseNode_ == null) {
                                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                                }
                                            }
                                            if (this.raiseNode == null) {
                                                VarHandle.storeStoreFence();
                                                this.raiseNode = raiseNode_;
                                            }
                                            state_0 = state_0 | 0b0100;
                                            this.state_0_ = state_0;
                                            return invalid(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, raiseNode_);
                                        }
                                        // Catches every second argument other than 8. Together
                                        // with the three cases above, this covers every int value
                                        // of the second argument.
                                        if (arguments1Value_ != 8) {
                                            PRaiseNode raiseNode_1_shared = this.raiseNode;
                                            PRaiseNode raiseNode_1;
                                            if (raiseNode_1_shared != null) {
                                                raiseNode_1 = raiseNode_1_shared;
                                            } else {
                                                raiseNode_1 = super.insert((PRaiseNode.create()));
                                                if (raiseNode_1 == null) {
                                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                                }
                                            }
                                            if (this.raiseNode == null) {
                                                VarHandle.storeStoreFence();
                                                this.raiseNode = raiseNode_1;
                                            }
                                            state_0 = state_0 | 0b1000;
                                            this.state_0_ = state_0;
                                            return methodErr(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, raiseNode_1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when the type shape does not match five boxed Integer values and a
                // byte array. The argument nodes are attached so the caller can report which
                // argument had the wrong type.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value);
            }

            @GeneratedBy(ZLibModuleBuiltins.CompressObjNode.class)
            @DenyReplace
            private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bit 0 belongs to the inlined ZlibNativeErrorHandling through
                 * NATIVE_COMPRESS_OBJ_NODE_NATIVE_STATE_0_UPDATER. Nothing else reads it.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int native_state_0_;
                @Child NativeLibrary.InvokeNativeFunction createCompObject_;
                @Child NativeLibrary.InvokeNativeFunction compressObjInit_;
                @InlineSupport.UnsafeAccessedField @Child private Node native_errorHandling__field1_;
                @InlineSupport.UnsafeAccessedField @Child private Node native_errorHandling__field2_;
                @Child PythonObjectFactory factory_;

                NativeData() {
                }

                /**
                 * Supplies a lookup with private access to this holder, so the static state and
                 * reference field handles can be created over its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
    /**
     * Factory for the decompression-object constructor. Its node reads two arguments through
     * ReadArgumentNode children.
     */
    @GeneratedBy(ZLibModuleBuiltins.DecompressObjNode.class)
    static final class DecompressObjNodeFactory implements NodeFactory<ZLibModuleBuiltins.DecompressObjNode> {

        private static final DecompressObjNodeFactory DECOMPRESS_OBJ_NODE_FACTORY_INSTANCE = new DecompressObjNodeFactory();

        private DecompressObjNodeFactory() {
        }

        @Override
        public Class<ZLibModuleBuiltins.DecompressObjNode> getNodeClass() {
            return ZLibModuleBuiltins.DecompressObjNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument readers: an int first, then a byte array.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public ZLibModuleBuiltins.DecompressObjNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ZLibModuleBuiltins.DecompressObjNode> getInstance() {
            return DECOMPRESS_OBJ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZLibModuleBuiltins.DecompressObjNode create(ReadArgumentNode[] arguments) {
            return new DecompressObjNodeGen(arguments);
        }

        /**
         * Builds a decompression object from an int and a byte array. Its state bits are: bit 0
         * doNative when useNative() holds; bit 1 doJava when it does not and isValidWBitRange
         * accepts the int; bit 2 invalid otherwise. Bit 3 belongs to the inlined error handler.
         * The native caches are direct fields here, not a separate holder.
         */
        @GeneratedBy(ZLibModuleBuiltins.DecompressObjNode.class)
        static final class DecompressObjNodeGen extends ZLibModuleBuiltins.DecompressObjNode {

            private static final InlineSupport.StateField STATE_0_DecompressObjNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Unlike the compression-object node, the error handler's state is bit 3 of this
             * node's own state_0_, just above the three specialization bits. Its child slots are
             * fields of this node, which is the inliningTarget.
             */
            private static final ZlibNodes.ZlibNativeErrorHandling INLINED_NATIVE_ERROR_HANDLING_ = ZlibNodesFactory.ZlibNativeErrorHandlingNodeGen.inline(InlineSupport.InlineTarget.create(ZlibNodes.ZlibNativeErrorHandling.class, STATE_0_DecompressObjNode_UPDATER.subUpdater(3, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native_errorHandling__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native_errorHandling__field2_", Node.class)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            /**
             * Bits 0 to 2 are doNative, doJava and invalid. Bit 3 is the inlined error handler's.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child private NativeLibrary.InvokeNativeFunction native_createCompObject_;
            @Child private NativeLibrary.InvokeNativeFunction native_decompressObjInit_;
            @InlineSupport.UnsafeAccessedField @Child private Node native_errorHandling__field1_;
            @InlineSupport.UnsafeAccessedField @Child private Node native_errorHandling__field2_;
            @Child private PythonObjectFactory native_factory_;
            /**
             * Created only when the invalid case activates. doNative and doJava never use it.
             */
            @Child private PRaiseNode invalid_raiseNode_;

            /**
             * Stores the first two readers from createCasts. Missing indexes, or a null array,
             * leave the slots null.
             */
            private DecompressObjNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
            }

            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The mask 0b111 covers the specialization bits only, so an error-handler bit set
                // by itself does not enable the fast path.
                if ((state_0 & 0b111) != 0) {
                    if (arguments0Value_ instanceof Integer) {
                        int arguments0Value__ = (int) arguments0Value_;
                        if (arguments1Value_ instanceof byte[]) {
                            byte[] arguments1Value__ = (byte[]) arguments1Value_;
                            if ((state_0 & 0b001) != 0) {
                                NativeLibrary.InvokeNativeFunction native_createCompObject__ = this.native_createCompObject_;
                                if (native_createCompObject__ != null) {
                                    NativeLibrary.InvokeNativeFunction native_decompressObjInit__ = this.native_decompressObjInit_;
                                    if (native_decompressObjInit__ != null) {
                                        PythonObjectFactory native_factory__ = this.native_factory_;
                                        // The native case checks only useNative() and its three
                                        // published caches. Any int reaches doNative when native,
                                        // whatever isValidWBitRange would say.
                                        if (native_factory__ != null && useNative()) {
                                            Node inliningTarget__ = (Node) this;
                                            return doNative(arguments0Value__, arguments1Value__, inliningTarget__, native_createCompObject__, native_decompressObjInit__, INLINED_NATIVE_ERROR_HANDLING_, native_factory__);
                                        }
                                    }
                                }
                            }
                            // The range check is repeated on each call, because the activated bit
                            // says only that some earlier value passed it.
                            if ((state_0 & 0b010) != 0 && !(useNative()) && isValidWBitRange(arguments0Value__)) {
                                return doJava(arguments0Value__, arguments1Value__);
                            }
                            if ((state_0 & 0b100) != 0) {
                                PRaiseNode invalid_raiseNode__ = this.invalid_raiseNode_;
                                if (invalid_raiseNode__ != null && !(useNative()) && !(isValidWBitRange(arguments0Value__))) {
                                    return invalid(arguments0Value__, arguments1Value__, invalid_raiseNode__);
                                }
                            }
                        }
                    }
                }
                // Both argument values are passed on already evaluated, so the reader nodes do not
                // run again in the slow path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Tries native first. A non-native call then splits on isValidWBitRange, so with
             * useNative() false every int goes to exactly one of doJava or invalid.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                if (arguments0Value instanceof Integer) {
                    int arguments0Value_ = (int) arguments0Value;
                    if (arguments1Value instanceof byte[]) {
                        byte[] arguments1Value_ = (byte[]) arguments1Value;
                        Node inliningTarget__ = null;
                        if (useNative()) {
                            inliningTarget__ = (Node) this;
                            // Each of the three native caches is inserted and fenced before its
                            // field is written, and bit 0 is set only after all three are
                            // published. The fast path can therefore rely on the non-null checks.
                            NativeLibrary.InvokeNativeFunction native_createCompObject__ = super.insert((NativeLibrary.InvokeNativeFunction.create()));
                            Objects.requireNonNull(native_createCompObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.native_createCompObject_ = native_createCompObject__;
                            NativeLibrary.InvokeNativeFunction native_decompressObjInit__ = super.insert((NativeLibrary.InvokeNativeFunction.create()));
                            Objects.requireNonNull(native_decompressObjInit__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.native_decompressObjInit_ = native_decompressObjInit__;
                            PythonObjectFactory native_factory__ = super.insert((PythonObjectFactory.create()));
                            Objects.requireNonNull(native_factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.native_factory_ = native_factory__;
                            state_0 = state_0 | 0b001;
                            this.state_0_ = state_0;
                            return doNative(arguments0Value_, arguments1Value_, inliningTarget__, native_createCompObject__, native_decompressObjInit__, INLINED_NATIVE_ERROR_HANDLING_, native_factory__);
                        }
                        if (!(useNative()) && isValidWBitRange(arguments0Value_)) {
                            state_0 = state_0 | 0b010;
                            this.state_0_ = state_0;
                            return doJava(arguments0Value_, arguments1Value_);
                        }
                        // The range check's complement. A fresh raise node is inserted and
                        // published before bit 2 is set, since no other case shares it.
                        if (!(useNative()) && !(isValidWBitRange(arguments0Value_))) {
                            PRaiseNode invalid_raiseNode__ = super.insert((PRaiseNode.create()));
                            Objects.requireNonNull(invalid_raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.invalid_raiseNode_ = invalid_raiseNode__;
                            state_0 = state_0 | 0b100;
                            this.state_0_ = state_0;
                            return invalid(arguments0Value_, arguments1Value_, invalid_raiseNode__);
                        }
                    }
                }
                // Reached only when the first argument is not a boxed Integer or the second is not
                // a byte array. The two reader nodes are attached for error reporting.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }
        }
    }
}
