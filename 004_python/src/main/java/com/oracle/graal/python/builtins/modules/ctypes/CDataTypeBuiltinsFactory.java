/*
 * Supplies the Truffle nodes that run the ctypes type methods from_param, from_address,
 * from_buffer, from_buffer_copy and in_dll, along with helper nodes that read, write and keep
 * references for C data objects. Each factory hands out a fresh node. A node's execute reads an
 * int state word and takes the fast path when the needed bit and cached children are present.
 * Otherwise it drops to the interpreter, where executeAndSpecialize creates the children,
 * publishes them behind a store-store fence, sets the bit and runs the same static method. Inlined
 * helper nodes keep their state in bit ranges of the owner's word, carved out by
 * subUpdater(offset, width).
 */
package com.oracle.graal.python.builtins.modules.ctypes;

import com.oracle.graal.python.builtins.modules.BuiltinConstructors;
import com.oracle.graal.python.builtins.modules.BuiltinFunctions;
import com.oracle.graal.python.builtins.modules.BuiltinFunctionsFactory;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.modules.ctypes.memory.Pointer;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodes;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodesFactory;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyLongCheckNode;
import com.oracle.graal.python.lib.PyLongCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.GetAttributeNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Apart from the buffer library handle, the outer class keeps no state of its own. Everything else
 * is a nested factory or node class, reached through getFactories or through the static create and
 * inline methods.
 */
@GeneratedBy(CDataTypeBuiltins.class)
public final class CDataTypeBuiltinsFactory {

    /**
     * Resolved once and shared by every FromBufferCopyNodeGen. The cached path calls
     * create(receiver) to get a library bound to one kind of buffer. The uncached path calls
     * getUncached(receiver) to get a general instance that is not kept in the node tree.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns the five public factories in a fixed order, with from_param first even though its
     * factory class is declared last. List.of builds an immutable list, so callers cannot add or
     * remove entries. The helper node classes further down are not listed here; they are reached
     * only through their own create or inline methods.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(FromParamNodeFactory.getInstance(), FromAddressNodeFactory.getInstance(),
                        FromBufferNodeFactory.getInstance(), FromBufferCopyNodeFactory.getInstance(),
                        InDllNodeFactory.getInstance());
    }

    /**
     * A stateless singleton whose only job is to make FromAddressNodeGen instances. Each use site
     * needs its own node because the specialization state and cached children live in the node
     * instance, not in the factory.
     */
    @GeneratedBy(CDataTypeBuiltins.FromAddressNode.class)
    public static final class FromAddressNodeFactory implements NodeFactory<CDataTypeBuiltins.FromAddressNode> {

        private static final FromAddressNodeFactory FROM_ADDRESS_NODE_FACTORY_INSTANCE = new FromAddressNodeFactory();

        private FromAddressNodeFactory() {
        }

        @Override
        public Class<CDataTypeBuiltins.FromAddressNode> getNodeClass() {
            return CDataTypeBuiltins.FromAddressNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares two executed arguments, the same count that FromAddressNodeGen.execute
            // receives after the frame. Keep it in step with the execute signature if arguments
            // are added.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature, meaning the node is built without constructor arguments. That
            // is why createNode accepts only an empty argument array.
            return List.of(List.of());
        }

        @Override
        public CDataTypeBuiltins.FromAddressNode createNode(Object... arguments) {
            // Any non-empty array is rejected. For example, createNode(x) with one argument throws
            // IllegalArgumentException, because no constructor takes parameters. The same rule
            // holds in every factory in this file.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CDataTypeBuiltins.FromAddressNode> getInstance() {
            return FROM_ADDRESS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CDataTypeBuiltins.FromAddressNode create() {
            return new FromAddressNodeGen();
        }

        @GeneratedBy(CDataTypeBuiltins.FromAddressNode.class)
        public static final class FromAddressNodeGen extends CDataTypeBuiltins.FromAddressNode {

            /**
             * Describes the state_0_ int so that slices of it can be lent to inlined helpers. Bit
             * 0 stays with this node as its "specialized" flag; the rest is handed out below.
             */
            private static final InlineSupport.StateField STATE_0_FromAddressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The pointer conversion helper is inlined rather than kept as a child. It owns bits 1
             * to 9 of state_0_ (offset 1, width 9) and the child slot
             * pointerFromLongNode__field1_. Moving that range down to offset 0 would collide with
             * this node's own flag at bit 0.
             */
            private static final PointerNodes.PointerFromLongNode INLINED_POINTER_FROM_LONG_NODE_ = PointerNodesFactory.PointerFromLongNodeGen.inline(
                            InlineSupport.InlineTarget.create(PointerNodes.PointerFromLongNode.class,
                                            new InlineSupport.InlinableField[]{FromAddressNodeGen.STATE_0_FromAddressNode_UPDATER.subUpdater(1, 9),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pointerFromLongNode__field1_", Node.class)}));
            /**
             * Bit 0 set means atAddress_ has been installed; bits 1 to 9 belong to the inlined
             * helper. CompilationFinal lets compiled code treat the value as a constant, which is
             * why every change to it first goes through transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pointerFromLongNode__field1_;
            /**
             * Null until the first call reaches executeAndSpecialize, and fixed after that. The
             * fast path checks it for null besides bit 0, so a partly initialized node falls back
             * to specialization instead of dereferencing null.
             */
            @Node.Child private CDataTypeBuiltins.PyCDataAtAddress atAddress_;

            private FromAddressNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Read once into a local so that the bit test and everything after it work on one
                // consistent value, even if another thread specializes the node meanwhile.
                int state_0 = state_0_;
                if ((state_0 & 1) != 0) {
                    CDataTypeBuiltins.PyCDataAtAddress atAddress__ = atAddress_;
                    if (atAddress__ != null) {
                        // This node is the inlining target, so the inlined pointer helper reads
                        // its state bits and child slot from this instance's fields.
                        Node inliningTarget__ = this;
                        return CDataTypeBuiltins.FromAddressNode.CDataType_from_address(arg0Value, arg1Value, inliningTarget__, INLINED_POINTER_FROM_LONG_NODE_, atAddress__);
                    }
                }
                // Discards compiled code that assumed the uninitialized state and continues in the
                // interpreter, where creating nodes and changing state is allowed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new child into this node's tree before it is stored, so the
                // child gets a parent and can itself be specialized.
                CDataTypeBuiltins.PyCDataAtAddress atAddress__ = (CDataTypeBuiltins.PyCDataAtAddress) insert(PyCDataAtAddressNodeGen.create());
                // Enforces the rule that a cached child must not be null, since a null field is
                // what marks it as not yet created.
                Objects.requireNonNull(atAddress__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully constructed child visible to other threads before the field that
                // publishes it. Without the fence, a reader could see atAddress_ set while the
                // child's own fields are still unwritten.
                VarHandle.storeStoreFence();
                atAddress_ = atAddress__;
                state_0 |= 1;
                // The state word is written back only after the child is stored. On the next call,
                // execute sees bit 0 together with a non-null atAddress_ and skips specialization
                // entirely.
                state_0_ = state_0;
                return CDataTypeBuiltins.FromAddressNode.CDataType_from_address(arg0Value, arg1Value, inliningTarget__, INLINED_POINTER_FROM_LONG_NODE_, atAddress__);
            }

        }

    }

    @GeneratedBy(CDataTypeBuiltins.FromBufferNode.class)
    public static final class FromBufferNodeFactory implements NodeFactory<CDataTypeBuiltins.FromBufferNode> {

        private static final FromBufferNodeFactory FROM_BUFFER_NODE_FACTORY_INSTANCE = new FromBufferNodeFactory();

        private FromBufferNodeFactory() {
        }

        @Override
        public Class<CDataTypeBuiltins.FromBufferNode> getNodeClass() {
            return CDataTypeBuiltins.FromBufferNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares three executed arguments, matching executeWithoutClinic, whose third
            // argument must arrive as an Integer for either path to run.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CDataTypeBuiltins.FromBufferNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CDataTypeBuiltins.FromBufferNode> getInstance() {
            return FROM_BUFFER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CDataTypeBuiltins.FromBufferNode create() {
            return new FromBufferNodeGen();
        }

        @GeneratedBy(CDataTypeBuiltins.FromBufferNode.class)
        public static final class FromBufferNodeGen extends CDataTypeBuiltins.FromBufferNode {

            /**
             * Bit 0 is the single specialization flag. The following bits are lent to four inlined
             * helpers in the order declared below, so together they use bits 0 to 11.
             */
            private static final InlineSupport.StateField STATE_0_FromBufferNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The type dictionary lookup helper is inlined into bits 1 to 6 (offset 1, width 6)
             * and two child slots. Changing its width would shift every range that follows.
             */
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferNodeGen.STATE_0_FromBufferNode_UPDATER.subUpdater(1, 6),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field2_", Node.class)}));
            /**
             * The keep-reference helper takes bits 7 and 8, directly after the dictionary helper,
             * plus one child slot. KeepRefNodeGen.inline requires exactly two state bits and one
             * reference field, and both are supplied here.
             */
            private static final CDataTypeBuiltins.KeepRefNode INLINED_KEEP_REF_NODE_ = KeepRefNodeGen.inline(
                            InlineSupport.InlineTarget.create(CDataTypeBuiltins.KeepRefNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferNodeGen.STATE_0_FromBufferNode_UPDATER.subUpdater(7, 2),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keepRefNode__field1_", Node.class)}));
            /**
             * The audit helper uses bits 9 and 10 and needs no child slot at all.
             */
            private static final SysModuleBuiltins.AuditNode INLINED_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(
                            InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferNodeGen.STATE_0_FromBufferNode_UPDATER.subUpdater(9, 2)}));
            /**
             * The lazily created raise helper takes bit 11 and one child slot, so bits 12 and up
             * of state_0_ stay unused.
             */
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                            new InlineSupport.InlinableField[]{FromBufferNodeGen.STATE_0_FromBufferNode_UPDATER.subUpdater(11, 1),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * A cached memoryview constructor node, null until specialization. It is passed as is
             * to CDataType_from_buffer, together with the frame.
             */
            @Node.Child private BuiltinConstructors.MemoryViewNode memoryViewNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field2_;
            @Node.Child private CDataTypeBuiltins.PyCDataAtAddress atAddress_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node keepRefNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            private FromBufferNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // A boxed Integer is unboxed here. Any other type, such as a Long, skips the fast
                // path and ends in executeAndSpecialize, which rejects it.
                if ((state_0 & 1) != 0 && arg2Value instanceof Integer) {
                    int arg2Value_ = (Integer) arg2Value;
                    BuiltinConstructors.MemoryViewNode memoryViewNode__ = memoryViewNode_;
                    if (memoryViewNode__ != null) {
                        CDataTypeBuiltins.PyCDataAtAddress atAddress__ = atAddress_;
                        if (atAddress__ != null) {
                            Node inliningTarget__ = this;
                            return CDataTypeBuiltins.FromBufferNode.CDataType_from_buffer(frameValue, arg0Value, arg1Value, arg2Value_, inliningTarget__, memoryViewNode__,
                                            INLINED_PY_TYPE_STG_DICT_NODE_, atAddress__, INLINED_KEEP_REF_NODE_, INLINED_AUDIT_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Only an Integer third argument can be handled. Other values leave the state
                // untouched and reach the exception at the end, so a bad call never marks the node
                // as specialized.
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (Integer) arg2Value;
                    inliningTarget__ = this;
                    // Both children are created, checked for null and stored behind their own
                    // fences before bit 0 is set. This way the fast path never sees the bit with
                    // only one child present.
                    BuiltinConstructors.MemoryViewNode memoryViewNode__ = (BuiltinConstructors.MemoryViewNode) insert(BuiltinConstructors.MemoryViewNode.create());
                    Objects.requireNonNull(memoryViewNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    memoryViewNode_ = memoryViewNode__;
                    CDataTypeBuiltins.PyCDataAtAddress atAddress__ = (CDataTypeBuiltins.PyCDataAtAddress) insert(PyCDataAtAddressNodeGen.create());
                    Objects.requireNonNull(atAddress__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    atAddress_ = atAddress__;
                    state_0 |= 1;
                    state_0_ = state_0;
                    return CDataTypeBuiltins.FromBufferNode.CDataType_from_buffer(frameValue, arg0Value, arg1Value, arg2Value_, inliningTarget__, memoryViewNode__,
                                    INLINED_PY_TYPE_STG_DICT_NODE_, atAddress__, INLINED_KEEP_REF_NODE_, INLINED_AUDIT_NODE_, INLINED_RAISE_NODE_);
                }
                // Reached when the third argument is not an Integer, for example null or a Long.
                // The exception carries all three arguments so that the caller can report them.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

        }

    }

    @GeneratedBy(CDataTypeBuiltins.FromBufferCopyNode.class)
    public static final class FromBufferCopyNodeFactory implements NodeFactory<CDataTypeBuiltins.FromBufferCopyNode> {

        private static final FromBufferCopyNodeFactory FROM_BUFFER_COPY_NODE_FACTORY_INSTANCE = new FromBufferCopyNodeFactory();

        private FromBufferCopyNodeFactory() {
        }

        @Override
        public Class<CDataTypeBuiltins.FromBufferCopyNode> getNodeClass() {
            return CDataTypeBuiltins.FromBufferCopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CDataTypeBuiltins.FromBufferCopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CDataTypeBuiltins.FromBufferCopyNode> getInstance() {
            return FROM_BUFFER_COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CDataTypeBuiltins.FromBufferCopyNode create() {
            return new FromBufferCopyNodeGen();
        }

        @GeneratedBy(CDataTypeBuiltins.FromBufferCopyNode.class)
        public static final class FromBufferCopyNodeGen extends CDataTypeBuiltins.FromBufferCopyNode {

            /**
             * Each cached list entry, and the single uncached entry, carries its own state int.
             * The updaters are therefore built from that data class's lookup rather than from this
             * node's.
             */
            private static final InlineSupport.StateField CDATA_TYPE_FROM_BUFFER_COPY0_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY0_STATE_0_UPDATER = InlineSupport.StateField.create(
                            CDataType_from_buffer_copy0Data.lookup_(), "cDataType_from_buffer_copy0_state_0_");
            private static final InlineSupport.StateField CDATA_TYPE_FROM_BUFFER_COPY1_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY1_STATE_0_UPDATER = InlineSupport.StateField.create(
                            CDataType_from_buffer_copy1Data.lookup_(), "cDataType_from_buffer_copy1_state_0_");
            /**
             * Gives atomic access to the head of the cached list. executeAndSpecialize reads the
             * head with getVolatile and swaps in a new one with compareAndSet, so two threads
             * adding entries do not lose one.
             */
            static final InlineSupport.ReferenceField<CDataType_from_buffer_copy0Data> C_DATA_TYPE_FROM_BUFFER_COPY0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "cDataType_from_buffer_copy0_cache", CDataType_from_buffer_copy0Data.class);
            /**
             * The helpers of the cached path split an entry's state int as follows: bytes writer
             * at bits 0 to 5, audit at 6 and 7, object creator at 8, type dictionary at 9 to 14
             * and raise at 15. Sixteen bits are used in all.
             */
            private static final PointerNodes.WriteBytesNode INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_WRITE_BYTES_NODE_ = PointerNodesFactory.WriteBytesNodeGen.inline(
                            InlineSupport.InlineTarget.create(PointerNodes.WriteBytesNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferCopyNodeGen.CDATA_TYPE_FROM_BUFFER_COPY0_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY0_STATE_0_UPDATER.subUpdater(0, 6),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy0Data.lookup_(), "cDataType_from_buffer_copy0_writeBytesNode__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy0Data.lookup_(), "cDataType_from_buffer_copy0_writeBytesNode__field2_", Node.class)}));
            private static final SysModuleBuiltins.AuditNode INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(
                            InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferCopyNodeGen.CDATA_TYPE_FROM_BUFFER_COPY0_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY0_STATE_0_UPDATER.subUpdater(6, 2)}));
            private static final CtypesNodes.GenericPyCDataNewNode INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_PY_CDATA_NEW_NODE_ = CtypesNodesFactory.GenericPyCDataNewNodeGen.inline(
                            InlineSupport.InlineTarget.create(CtypesNodes.GenericPyCDataNewNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferCopyNodeGen.CDATA_TYPE_FROM_BUFFER_COPY0_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY0_STATE_0_UPDATER.subUpdater(8, 1),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy0Data.lookup_(), "cDataType_from_buffer_copy0_pyCDataNewNode__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy0Data.lookup_(), "cDataType_from_buffer_copy0_pyCDataNewNode__field2_", Node.class)}));
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferCopyNodeGen.CDATA_TYPE_FROM_BUFFER_COPY0_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY0_STATE_0_UPDATER.subUpdater(9, 6),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy0Data.lookup_(), "cDataType_from_buffer_copy0_pyTypeStgDictNode__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy0Data.lookup_(), "cDataType_from_buffer_copy0_pyTypeStgDictNode__field2_", Node.class)}));
            private static final PRaiseNode.Lazy INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                            new InlineSupport.InlinableField[]{FromBufferCopyNodeGen.CDATA_TYPE_FROM_BUFFER_COPY0_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY0_STATE_0_UPDATER.subUpdater(15, 1),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy0Data.lookup_(), "cDataType_from_buffer_copy0_raiseNode__field1_", Node.class)}));
            /**
             * The uncached path repeats exactly the same layout, but inside its own data node. The
             * two paths therefore never share helper state, even briefly while one replaces the
             * other.
             */
            private static final PointerNodes.WriteBytesNode INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_WRITE_BYTES_NODE_ = PointerNodesFactory.WriteBytesNodeGen.inline(
                            InlineSupport.InlineTarget.create(PointerNodes.WriteBytesNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferCopyNodeGen.CDATA_TYPE_FROM_BUFFER_COPY1_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY1_STATE_0_UPDATER.subUpdater(0, 6),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy1Data.lookup_(), "cDataType_from_buffer_copy1_writeBytesNode__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy1Data.lookup_(), "cDataType_from_buffer_copy1_writeBytesNode__field2_", Node.class)}));
            private static final SysModuleBuiltins.AuditNode INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(
                            InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferCopyNodeGen.CDATA_TYPE_FROM_BUFFER_COPY1_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY1_STATE_0_UPDATER.subUpdater(6, 2)}));
            private static final CtypesNodes.GenericPyCDataNewNode INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_PY_CDATA_NEW_NODE_ = CtypesNodesFactory.GenericPyCDataNewNodeGen.inline(
                            InlineSupport.InlineTarget.create(CtypesNodes.GenericPyCDataNewNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferCopyNodeGen.CDATA_TYPE_FROM_BUFFER_COPY1_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY1_STATE_0_UPDATER.subUpdater(8, 1),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy1Data.lookup_(), "cDataType_from_buffer_copy1_pyCDataNewNode__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy1Data.lookup_(), "cDataType_from_buffer_copy1_pyCDataNewNode__field2_", Node.class)}));
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class,
                                            new InlineSupport.InlinableField[]{FromBufferCopyNodeGen.CDATA_TYPE_FROM_BUFFER_COPY1_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY1_STATE_0_UPDATER.subUpdater(9, 6),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy1Data.lookup_(), "cDataType_from_buffer_copy1_pyTypeStgDictNode__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy1Data.lookup_(), "cDataType_from_buffer_copy1_pyTypeStgDictNode__field2_", Node.class)}));
            private static final PRaiseNode.Lazy INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                            new InlineSupport.InlinableField[]{FromBufferCopyNodeGen.CDATA_TYPE_FROM_BUFFER_COPY1_FROM_BUFFER_COPY_NODE_C_DATA_TYPE_FROM_BUFFER_COPY1_STATE_0_UPDATER.subUpdater(15, 1),
                                                            InlineSupport.ReferenceField.create(CDataType_from_buffer_copy1Data.lookup_(), "cDataType_from_buffer_copy1_raiseNode__field1_", Node.class)}));
            /**
             * Bit 0 means the cached list is in use; bit 1 means the uncached path has replaced
             * it. Once bit 1 is set, bit 0 is cleared, and executeAndSpecialize never sets it
             * again for this node.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of a linked list of at most three entries, each bound to one buffer library.
             * Entries are prepended, so the newest is checked first.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private CDataType_from_buffer_copy0Data cDataType_from_buffer_copy0_cache;
            /**
             * The single entry for the uncached path. It holds no library, because one is fetched
             * for every call inside the boundary method.
             */
            @Node.Child private CDataType_from_buffer_copy1Data cDataType_from_buffer_copy1_cache;

            private FromBufferCopyNodeGen() {
            }

            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // A state of zero means nothing is specialized yet. In either case the third
                // argument must still be an Integer for a fast path to apply.
                if (state_0 != 0 && arg2Value instanceof Integer) {
                    int arg2Value_ = (Integer) arg2Value;
                    if ((state_0 & 1) != 0) {
                        // The first entry whose library accepts the buffer wins. For example, with
                        // entries for two different buffer classes, a call with the older class
                        // misses the head and matches the second entry.
                        for (CDataType_from_buffer_copy0Data s0_ = cDataType_from_buffer_copy0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg1Value)) {
                                // The entry node, not this node, is the inlining target, because
                                // the inlined helpers' state and child slots are fields of the
                                // entry.
                                Node inliningTarget__ = s0_;
                                return CDataTypeBuiltins.FromBufferCopyNode.CDataType_from_buffer_copy(arg0Value, arg1Value, arg2Value_, inliningTarget__, s0_.bufferLib_,
                                                INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_WRITE_BYTES_NODE_, INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_AUDIT_NODE_,
                                                INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_PY_CDATA_NEW_NODE_, INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_PY_TYPE_STG_DICT_NODE_,
                                                INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_RAISE_NODE_);
                            }
                        }
                    }
                    // Reached when no cached entry accepts the buffer, or when the list was
                    // dropped in favor of the uncached path. In the first case execution goes on
                    // to specialization.
                    if ((state_0 & 2) != 0) {
                        CDataType_from_buffer_copy1Data s1_ = cDataType_from_buffer_copy1_cache;
                        if (s1_ != null) {
                            // The call goes through a TruffleBoundary method, so compiled code
                            // calls it instead of inlining the uncached library and helpers.
                            return cDataType_from_buffer_copy1Boundary(state_0, s1_, arg0Value, arg1Value, arg2Value_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            @CompilerDirectives.TruffleBoundary
            private Object cDataType_from_buffer_copy1Boundary(int state_0, CDataType_from_buffer_copy1Data s1_, Object arg0Value, Object arg1Value, int arg2Value_) {
                // Installs this node as the encapsulating node, so uncached code that needs a
                // location, such as when raising an error, finds one. The finally block restores
                // the previous value even when the call throws.
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = s1_;
                    // getUncached(arg1Value) returns a library instance that works for this
                    // receiver without storing anything in the tree.
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) ((LibraryFactory) CDataTypeBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_).getUncached(arg1Value);
                    return CDataTypeBuiltins.FromBufferCopyNode.CDataType_from_buffer_copy(arg0Value, arg1Value, arg2Value_, inliningTarget__, bufferLib__,
                                    INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_WRITE_BYTES_NODE_, INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_AUDIT_NODE_,
                                    INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_PY_CDATA_NEW_NODE_, INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_PY_TYPE_STG_DICT_NODE_,
                                    INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_RAISE_NODE_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (Integer) arg2Value;
                    Node inliningTarget__ = null;
                    // The cached list is skipped once the uncached path has taken over. Without
                    // this test, the list could start growing again after being cleared at the end
                    // of this method.
                    if ((state_0 & 2) == 0) {
                        // Retries whenever another thread changed the list head between reading it
                        // and the compareAndSet, so the scan always runs on the current list.
                        while (true) {
                            int count0_ = 0;
                            CDataType_from_buffer_copy0Data s0_ = (CDataType_from_buffer_copy0Data) C_DATA_TYPE_FROM_BUFFER_COPY0_CACHE_UPDATER.getVolatile(this);
                            CDataType_from_buffer_copy0Data s0_original = s0_;
                            // The walk stops at the first accepting entry and leaves s0_ non-null;
                            // count0_ counts the entries that rejected the buffer before that
                            // point.
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg1Value)) {
                                    inliningTarget__ = s0_;
                                    break;
                                }
                                count0_++;
                            }
                            // up to three cached buffer libraries before switching to the uncached variant
                            if (s0_ == null && count0_ < 3) {
                                // The new entry is prepended with the old head as next_. For
                                // example, a second buffer class with one rejecting entry gives
                                // count0_ = 1 and a list of new→old. After three rejecting entries
                                // count0_ is 3, and no entry is added.
                                s0_ = (CDataType_from_buffer_copy0Data) insert(new CDataType_from_buffer_copy0Data(s0_original));
                                inliningTarget__ = s0_;
                                // The library is created for the concrete receiver and adopted by
                                // the entry, so its accepts test later matches only buffers it can
                                // serve.
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert(
                                                (PythonBufferAccessLibrary) ((LibraryFactory) CDataTypeBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_).create(arg1Value));
                                Objects.requireNonNull(bufferLib__,
                                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                // Only the thread whose compareAndSet succeeds publishes its entry
                                // and sets bit 0. A losing thread loops and rescans the fresh
                                // list, where it may now find a matching entry and add nothing.
                                if (!C_DATA_TYPE_FROM_BUFFER_COPY0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 1;
                                state_0_ = state_0;
                            }
                            // s0_ is null here only when the list already holds three rejecting
                            // entries. That case falls through to the uncached path below.
                            if (s0_ != null) {
                                return CDataTypeBuiltins.FromBufferCopyNode.CDataType_from_buffer_copy(arg0Value, arg1Value, arg2Value_, inliningTarget__, s0_.bufferLib_,
                                                INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_WRITE_BYTES_NODE_, INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_AUDIT_NODE_,
                                                INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_PY_CDATA_NEW_NODE_, INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_PY_TYPE_STG_DICT_NODE_,
                                                INLINED_C_DATA_TYPE_FROM_BUFFER_COPY0_RAISE_NODE_);
                            }
                            // Leaves the retry loop. This is reached only when s0_ is null, so
                            // nothing has been returned yet.
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    Node inliningTarget__1 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        // From here the uncached path replaces the cached one: its entry is built
                        // and published, and then the list head is cleared.
                        CDataType_from_buffer_copy1Data s1_ = (CDataType_from_buffer_copy1Data) insert(new CDataType_from_buffer_copy1Data());
                        inliningTarget__1 = s1_;
                        bufferLib__ = (PythonBufferAccessLibrary) ((LibraryFactory) CDataTypeBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_).getUncached(arg1Value);
                        VarHandle.storeStoreFence();
                        cDataType_from_buffer_copy1_cache = s1_;
                        // Dropping the head releases every cached entry. With bit 0 cleared as
                        // well, execute no longer walks a list.
                        cDataType_from_buffer_copy0_cache = null;
                        // Bit 0 off and bit 1 on. For example, a state of 1 (cached list active)
                        // becomes 2, and later calls go straight to the boundary method.
                        state_0 &= ~1;
                        state_0 |= 2;
                        state_0_ = state_0;
                        return CDataTypeBuiltins.FromBufferCopyNode.CDataType_from_buffer_copy(arg0Value, arg1Value, arg2Value_, inliningTarget__1, bufferLib__,
                                        INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_WRITE_BYTES_NODE_, INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_AUDIT_NODE_,
                                        INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_PY_CDATA_NEW_NODE_, INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_PY_TYPE_STG_DICT_NODE_,
                                        INLINED_C_DATA_TYPE_FROM_BUFFER_COPY1_RAISE_NODE_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                // Reached only with a non-Integer third argument. Both state bits and caches stay
                // as they were.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            @GeneratedBy(CDataTypeBuiltins.FromBufferCopyNode.class)
            @DenyReplace
            private static final class CDataType_from_buffer_copy0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child CDataType_from_buffer_copy0Data next_;
                /**
                 * The entry's own state word, split according to the static updaters in
                 * FromBufferCopyNodeGen: 0 to 5, 6 and 7, 8, 9 to 14, and 15.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int cDataType_from_buffer_copy0_state_0_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy0_writeBytesNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy0_writeBytesNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy0_pyCDataNewNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy0_pyCDataNewNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy0_pyTypeStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy0_pyTypeStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy0_raiseNode__field1_;

                CDataType_from_buffer_copy0Data(CDataType_from_buffer_copy0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Returns a lookup that can reach this class's private fields. The static updaters
                 * in the enclosing node are built from it, because they cannot reach those fields
                 * with their own lookup.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            @GeneratedBy(CDataTypeBuiltins.FromBufferCopyNode.class)
            @DenyReplace
            private static final class CDataType_from_buffer_copy1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int cDataType_from_buffer_copy1_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy1_writeBytesNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy1_writeBytesNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy1_pyCDataNewNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy1_pyCDataNewNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy1_pyTypeStgDictNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy1_pyTypeStgDictNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cDataType_from_buffer_copy1_raiseNode__field1_;

                CDataType_from_buffer_copy1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    @GeneratedBy(CDataTypeBuiltins.InDllNode.class)
    public static final class InDllNodeFactory implements NodeFactory<CDataTypeBuiltins.InDllNode> {

        private static final InDllNodeFactory IN_DLL_NODE_FACTORY_INSTANCE = new InDllNodeFactory();

        private InDllNodeFactory() {
        }

        @Override
        public Class<CDataTypeBuiltins.InDllNode> getNodeClass() {
            return CDataTypeBuiltins.InDllNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three executed arguments, matching executeWithoutClinic, where the third must be a
            // TruffleString.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CDataTypeBuiltins.InDllNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CDataTypeBuiltins.InDllNode> getInstance() {
            return IN_DLL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CDataTypeBuiltins.InDllNode create() {
            return new InDllNodeGen();
        }

        @GeneratedBy(CDataTypeBuiltins.InDllNode.class)
        public static final class InDllNodeGen extends CDataTypeBuiltins.InDllNode {

            /**
             * Bit 0 marks the single specialization; bits 1 to 17 are lent to the four inlined
             * helpers below.
             */
            private static final InlineSupport.StateField STATE_0_InDllNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The integer type check is inlined into bits 1 to 5 and one child slot.
             */
            private static final PyLongCheckNode INLINED_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyLongCheckNode.class,
                                            new InlineSupport.InlinableField[]{InDllNodeGen.STATE_0_InDllNode_UPDATER.subUpdater(1, 5),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)}));
            /**
             * The audit helper takes bits 6 and 7 and needs no child slot.
             */
            private static final SysModuleBuiltins.AuditNode INLINED_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(
                            InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class,
                                            new InlineSupport.InlinableField[]{InDllNodeGen.STATE_0_InDllNode_UPDATER.subUpdater(6, 2)}));
            /**
             * The pointer conversion helper takes bits 8 to 16. It has the same 9-bit width as in
             * FromAddressNodeGen, but at a different offset because this node's earlier bits are
             * taken.
             */
            private static final PointerNodes.PointerFromLongNode INLINED_POINTER_FROM_LONG_NODE_ = PointerNodesFactory.PointerFromLongNodeGen.inline(
                            InlineSupport.InlineTarget.create(PointerNodes.PointerFromLongNode.class,
                                            new InlineSupport.InlinableField[]{InDllNodeGen.STATE_0_InDllNode_UPDATER.subUpdater(8, 9),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pointerFromLongNode__field1_", Node.class)}));
            /**
             * The raise helper sits on bit 17, the highest bit this node uses.
             */
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                            new InlineSupport.InlinableField[]{InDllNodeGen.STATE_0_InDllNode_UPDATER.subUpdater(17, 1),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node longCheckNode__field1_;
            /**
             * An attribute reader bound at creation time to the name held in
             * CDataTypeBuiltins.T__HANDLE. The name cannot change per call.
             */
            @Node.Child private GetAttributeNode getAttributeNode_;
            @Node.Child private CDataTypeBuiltins.PyCDataAtAddress atAddress_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pointerFromLongNode__field1_;
            /**
             * A symbol lookup node, created once in executeAndSpecialize and reused on every later
             * call.
             */
            @Node.Child private CtypesModuleBuiltins.CtypesDlSymNode dlSymNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            private InDllNodeGen() {
            }

            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // The third argument must already be a TruffleString. A plain Java String does not
                // match, goes to executeAndSpecialize and ends in
                // UnsupportedSpecializationException there.
                if ((state_0 & 1) != 0 && arg2Value instanceof TruffleString arg2Value_) {
                    GetAttributeNode getAttributeNode__ = getAttributeNode_;
                    if (getAttributeNode__ != null) {
                        CDataTypeBuiltins.PyCDataAtAddress atAddress__ = atAddress_;
                        if (atAddress__ != null) {
                            CtypesModuleBuiltins.CtypesDlSymNode dlSymNode__ = dlSymNode_;
                            if (dlSymNode__ != null) {
                                Node inliningTarget__ = this;
                                return CDataTypeBuiltins.InDllNode.CDataType_in_dll(frameValue, arg0Value, arg1Value, arg2Value_, inliningTarget__, INLINED_LONG_CHECK_NODE_, getAttributeNode__,
                                                atAddress__, INLINED_AUDIT_NODE_, INLINED_POINTER_FROM_LONG_NODE_, dlSymNode__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg2Value instanceof TruffleString arg2Value_) {
                    inliningTarget__ = this;
                    // Three children are published one by one, each behind a fence and in a fixed
                    // order, and only then is bit 0 set. So the fast path never sees the flag with
                    // a child missing.
                    GetAttributeNode getAttributeNode__ = (GetAttributeNode) insert(GetAttributeNode.create(CDataTypeBuiltins.T__HANDLE));
                    Objects.requireNonNull(getAttributeNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    getAttributeNode_ = getAttributeNode__;
                    CDataTypeBuiltins.PyCDataAtAddress atAddress__ = (CDataTypeBuiltins.PyCDataAtAddress) insert(PyCDataAtAddressNodeGen.create());
                    Objects.requireNonNull(atAddress__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    atAddress_ = atAddress__;
                    CtypesModuleBuiltins.CtypesDlSymNode dlSymNode__ = (CtypesModuleBuiltins.CtypesDlSymNode) insert(CtypesModuleBuiltinsFactory.CtypesDlSymNodeGen.create());
                    Objects.requireNonNull(dlSymNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    dlSymNode_ = dlSymNode__;
                    state_0 |= 1;
                    state_0_ = state_0;
                    return CDataTypeBuiltins.InDllNode.CDataType_in_dll(frameValue, arg0Value, arg1Value, arg2Value_, inliningTarget__, INLINED_LONG_CHECK_NODE_, getAttributeNode__, atAddress__,
                                    INLINED_AUDIT_NODE_, INLINED_POINTER_FROM_LONG_NODE_, dlSymNode__, INLINED_RAISE_NODE_);
                }
                // Any third argument that is not a TruffleString ends here, without changing
                // state.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

        }

    }

    @GeneratedBy(CDataTypeBuiltins.FromParamNode.class)
    public static final class FromParamNodeFactory implements NodeFactory<CDataTypeBuiltins.FromParamNode> {

        private static final FromParamNodeFactory FROM_PARAM_NODE_FACTORY_INSTANCE = new FromParamNodeFactory();

        private FromParamNodeFactory() {
        }

        @Override
        public Class<CDataTypeBuiltins.FromParamNode> getNodeClass() {
            return CDataTypeBuiltins.FromParamNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CDataTypeBuiltins.FromParamNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CDataTypeBuiltins.FromParamNode> getInstance() {
            return FROM_PARAM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CDataTypeBuiltins.FromParamNode create() {
            return new FromParamNodeGen();
        }

        @GeneratedBy(CDataTypeBuiltins.FromParamNode.class)
        public static final class FromParamNodeGen extends CDataTypeBuiltins.FromParamNode {

            /**
             * Only bit 0 is ever set, so any non-zero value means fromParamNode_ has been
             * installed.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * The from_param logic lives in a separate node, so this node only forwards its
             * arguments to it.
             */
            @Node.Child private CDataTypeBuiltins.CDataTypeFromParamNode fromParamNode_;

            private FromParamNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    CDataTypeBuiltins.CDataTypeFromParamNode fromParamNode__ = fromParamNode_;
                    if (fromParamNode__ != null) {
                        // CDataType_from_param is called without qualification, so it resolves
                        // through the superclass. It receives the frame, both arguments and the
                        // cached child to delegate to.
                        return CDataType_from_param(frameValue, arg0Value, arg1Value, fromParamNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The child is created once; later calls reuse it through the fast path in
                // execute.
                CDataTypeBuiltins.CDataTypeFromParamNode fromParamNode__ = (CDataTypeBuiltins.CDataTypeFromParamNode) insert(CDataTypeFromParamNodeGen.create());
                Objects.requireNonNull(fromParamNode__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                fromParamNode_ = fromParamNode__;
                state_0 |= 1;
                state_0_ = state_0;
                return CDataType_from_param(frameValue, arg0Value, arg1Value, fromParamNode__);
            }

        }

    }

    @GeneratedBy(CDataTypeBuiltins.CDataTypeFromParamNode.class)
    protected static final class CDataTypeFromParamNodeGen extends CDataTypeBuiltins.CDataTypeFromParamNode {

        /**
         * Bit 0 is the specialization flag; bits 1 to 12 go to the three inlined helpers.
         */
        private static final InlineSupport.StateField STATE_0_CDataTypeFromParamNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The type dictionary lookup helper takes bits 1 to 6 and two child slots.
         */
        private static final StgDictBuiltins.PyTypeStgDictNode INLINED_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(
                        InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class,
                                        new InlineSupport.InlinableField[]{CDataTypeFromParamNodeGen.STATE_0_CDataTypeFromParamNode_UPDATER.subUpdater(1, 6),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field2_", Node.class)}));
        /**
         * The attribute lookup helper takes bits 7 to 11 and eight child slots, more slots than
         * any other helper in this node.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                                        new InlineSupport.InlinableField[]{CDataTypeFromParamNodeGen.STATE_0_CDataTypeFromParamNode_UPDATER.subUpdater(7, 5),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field2_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field3_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field4_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field5_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field6_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field7_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field8_", Node.class)}));
        /**
         * The raise helper takes bit 12 and one child slot.
         */
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                        new InlineSupport.InlinableField[]{CDataTypeFromParamNodeGen.STATE_0_CDataTypeFromParamNode_UPDATER.subUpdater(12, 1),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field8_;
        /**
         * The isinstance node is a regular child rather than inlined, so it is created in
         * executeAndSpecialize and checked for null on the fast path.
         */
        @Node.Child private BuiltinFunctions.IsInstanceNode isInstanceNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

        private CDataTypeFromParamNodeGen() {
        }

        @Override
        Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // Needs bit 0 and a non-null isInstanceNode_. The inlined helpers need no check
            // because their storage always exists in this node's fields.
            if ((state_0 & 1) != 0) {
                BuiltinFunctions.IsInstanceNode isInstanceNode__ = isInstanceNode_;
                if (isInstanceNode__ != null) {
                    Node inliningTarget__ = this;
                    return CDataTypeBuiltins.CDataTypeFromParamNode.CDataType_from_param(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_LOOKUP_ATTR_,
                                    isInstanceNode__, INLINED_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            BuiltinFunctions.IsInstanceNode isInstanceNode__ = (BuiltinFunctions.IsInstanceNode) insert(BuiltinFunctionsFactory.IsInstanceNodeFactory.create());
            Objects.requireNonNull(isInstanceNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            isInstanceNode_ = isInstanceNode__;
            state_0 |= 1;
            state_0_ = state_0;
            return CDataTypeBuiltins.CDataTypeFromParamNode.CDataType_from_param(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_LOOKUP_ATTR_,
                            isInstanceNode__, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static CDataTypeBuiltins.CDataTypeFromParamNode create() {
            return new CDataTypeFromParamNodeGen();
        }

    }

    @GeneratedBy(CDataTypeBuiltins.PyCDataAtAddress.class)
    protected static final class PyCDataAtAddressNodeGen extends CDataTypeBuiltins.PyCDataAtAddress {

        /**
         * There is no specialization flag here. Bits from 0 upward all go to inlined helpers,
         * because execute has no guard of its own.
         */
        private static final InlineSupport.StateField STATE_0_PyCDataAtAddress_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The type check takes bits 0 to 16 and three child slots.
         */
        private static final CtypesNodes.PyTypeCheck INLINED_PY_TYPE_CHECK_ = CtypesNodesFactory.PyTypeCheckNodeGen.inline(
                        InlineSupport.InlineTarget.create(CtypesNodes.PyTypeCheck.class,
                                        new InlineSupport.InlinableField[]{PyCDataAtAddressNodeGen.STATE_0_PyCDataAtAddress_UPDATER.subUpdater(0, 17),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeCheck__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeCheck__field2_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeCheck__field3_", Node.class)}));
        /**
         * The type dictionary lookup helper takes bits 17 to 22.
         */
        private static final StgDictBuiltins.PyTypeStgDictNode INLINED_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(
                        InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class,
                                        new InlineSupport.InlinableField[]{PyCDataAtAddressNodeGen.STATE_0_PyCDataAtAddress_UPDATER.subUpdater(17, 6),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field2_", Node.class)}));
        /**
         * The object creator takes bit 23 and the raise helper bit 24, so 25 bits are used in
         * total.
         */
        private static final CtypesNodes.CreateCDataObjectNode INLINED_CREATE_CDATA_OBJECT_NODE_ = CtypesNodesFactory.CreateCDataObjectNodeGen.inline(
                        InlineSupport.InlineTarget.create(CtypesNodes.CreateCDataObjectNode.class,
                                        new InlineSupport.InlinableField[]{PyCDataAtAddressNodeGen.STATE_0_PyCDataAtAddress_UPDATER.subUpdater(23, 1),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCDataObjectNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCDataObjectNode__field2_", Node.class)}));
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                        new InlineSupport.InlinableField[]{PyCDataAtAddressNodeGen.STATE_0_PyCDataAtAddress_UPDATER.subUpdater(24, 1),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeCheck__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeCheck__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeCheck__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node createCDataObjectNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node createCDataObjectNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

        private PyCDataAtAddressNodeGen() {
        }

        @Override
        CDataObject execute(Object arg0Value, Pointer arg1Value) {
            Node inliningTarget__ = this;
            return CDataTypeBuiltins.PyCDataAtAddress.PyCData_AtAddress(arg0Value, arg1Value, inliningTarget__, INLINED_PY_TYPE_CHECK_, INLINED_PY_TYPE_STG_DICT_NODE_,
                            INLINED_CREATE_CDATA_OBJECT_NODE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static CDataTypeBuiltins.PyCDataAtAddress create() {
            return new PyCDataAtAddressNodeGen();
        }

    }

    /**
     * Not a node itself. It offers only an inline form and a shared uncached singleton of
     * PyCDataGetNode, so each user stores the state and children in its own fields.
     */
    @GeneratedBy(CDataTypeBuiltins.PyCDataGetNode.class)
    protected static final class PyCDataGetNodeGen {

        /**
         * Two state words are needed inside WithoutFuncData because its helpers need more than 32
         * bits. The first holds type check, same-type and base-class helpers (17 + 6 + 5 = 28
         * bits); the second holds the dictionary and base-object helpers (6 + 13 = 19 bits).
         */
        private static final InlineSupport.StateField WITHOUT_FUNC_PY_CDATA_GET_NODE_WITHOUT_FUNC_STATE_0_UPDATER = InlineSupport.StateField.create(WithoutFuncData.lookup_(), "withoutFunc_state_0_");
        private static final InlineSupport.StateField WITHOUT_FUNC_PY_CDATA_GET_NODE_WITHOUT_FUNC_STATE_1_UPDATER = InlineSupport.StateField.create(WithoutFuncData.lookup_(), "withoutFunc_state_1_");
        /**
         * A single stateless instance, returned by getUncached for callers that run without a
         * cached tree.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Builds the exception outside compiled code. The two int arguments are boxed into the
         * Object array along with the other five, keeping their original positions.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException7LLLLIIL(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, int arg4Value,
                        int arg5Value, Object arg6Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value});
        }

        @NeverDefault
        public static CDataTypeBuiltins.PyCDataGetNode getUncached() {
            return UNCACHED;
        }

        /**
         * The owner must supply two state bits and two child slots. Bit 0 is withFunc and bit 1 is
         * withoutFunc; slot 1 is the shared GetFuncNode and slot 2 the WithoutFuncData entry.
         */
        @NeverDefault
        public static CDataTypeBuiltins.PyCDataGetNode inline(
                        @InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CDataTypeBuiltins.PyCDataGetNode.class)
        @DenyReplace
        private static final class Inlined extends CDataTypeBuiltins.PyCDataGetNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CFieldBuiltins.GetFuncNode> getFuncNode;
            private final InlineSupport.ReferenceField<WithoutFuncData> withoutFunc_cache;
            private final CtypesNodes.PyTypeCheck withoutFunc_pyTypeCheck_;
            private final TypeNodes.IsSameTypeNode withoutFunc_isSameTypeNode_;
            private final TypeNodes.GetBaseClassNode withoutFunc_getBaseClassNode_;
            private final StgDictBuiltins.PyTypeStgDictNode withoutFunc_pyTypeStgDictNode_;
            private final CtypesNodes.PyCDataFromBaseObjNode withoutFunc_fromBaseObjNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CDataTypeBuiltins.PyCDataGetNode.class);
                // The first inlinable field is read as a 2-bit state; the assert above ensures the
                // target was built for PyCDataGetNode.
                this.state_0_ = target.getState(0, 2);
                this.getFuncNode = target.getReference(1, CFieldBuiltins.GetFuncNode.class);
                this.withoutFunc_cache = target.getReference(2, WithoutFuncData.class);
                // The withoutFunc helpers are inlined into WithoutFuncData rather than into the
                // owner. Their fields therefore exist only after that path has been used once.
                this.withoutFunc_pyTypeCheck_ = CtypesNodesFactory.PyTypeCheckNodeGen.inline(
                                InlineSupport.InlineTarget.create(CtypesNodes.PyTypeCheck.class,
                                                new InlineSupport.InlinableField[]{PyCDataGetNodeGen.WITHOUT_FUNC_PY_CDATA_GET_NODE_WITHOUT_FUNC_STATE_0_UPDATER.subUpdater(0, 17),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_pyTypeCheck__field1_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_pyTypeCheck__field2_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_pyTypeCheck__field3_", Node.class)}));
                this.withoutFunc_isSameTypeNode_ = TypeNodesFactory.IsSameTypeNodeGen.inline(
                                InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                                                new InlineSupport.InlinableField[]{PyCDataGetNodeGen.WITHOUT_FUNC_PY_CDATA_GET_NODE_WITHOUT_FUNC_STATE_0_UPDATER.subUpdater(17, 6),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_isSameTypeNode__field1_", Node.class)}));
                this.withoutFunc_getBaseClassNode_ = TypeNodesFactory.GetBaseClassNodeGen.inline(
                                InlineSupport.InlineTarget.create(TypeNodes.GetBaseClassNode.class,
                                                new InlineSupport.InlinableField[]{PyCDataGetNodeGen.WITHOUT_FUNC_PY_CDATA_GET_NODE_WITHOUT_FUNC_STATE_0_UPDATER.subUpdater(23, 5),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_getBaseClassNode__field1_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_getBaseClassNode__field2_", Object.class)}));
                this.withoutFunc_pyTypeStgDictNode_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(
                                InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class,
                                                new InlineSupport.InlinableField[]{PyCDataGetNodeGen.WITHOUT_FUNC_PY_CDATA_GET_NODE_WITHOUT_FUNC_STATE_1_UPDATER.subUpdater(0, 6),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_pyTypeStgDictNode__field1_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_pyTypeStgDictNode__field2_", Node.class)}));
                this.withoutFunc_fromBaseObjNode_ = CtypesNodesFactory.PyCDataFromBaseObjNodeGen.inline(
                                InlineSupport.InlineTarget.create(CtypesNodes.PyCDataFromBaseObjNode.class,
                                                new InlineSupport.InlinableField[]{PyCDataGetNodeGen.WITHOUT_FUNC_PY_CDATA_GET_NODE_WITHOUT_FUNC_STATE_1_UPDATER.subUpdater(6, 13),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_fromBaseObjNode__field1_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_fromBaseObjNode__field2_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_fromBaseObjNode__field3_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_fromBaseObjNode__field4_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_fromBaseObjNode__field5_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_fromBaseObjNode__field6_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_fromBaseObjNode__field7_", Node.class),
                                                                InlineSupport.ReferenceField.create(WithoutFuncData.lookup_(), "withoutFunc_fromBaseObjNode__field8_", Node.class)}));
            }

            @Override
            protected Object execute(Node arg0Value, Object arg1Value, FFIType.FieldGet arg2Value, CDataObject arg3Value, int arg4Value, int arg5Value, Pointer arg6Value) {
                // State and children are read from arg0Value, the owner node, not from this
                // instance, which has no mutable fields.
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0) {
                    if ((state_0 & 1) != 0) {
                        CFieldBuiltins.GetFuncNode getFuncNode_ = (CFieldBuiltins.GetFuncNode) this.getFuncNode.get(arg0Value);
                        // withFunc handles any getter kind other than nil; nil is reserved for
                        // withoutFunc, so the two guards never both hold for one call.
                        if (getFuncNode_ != null && arg2Value != FFIType.FieldGet.nil) {
                            return CDataTypeBuiltins.PyCDataGetNode.withFunc(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, getFuncNode_);
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        WithoutFuncData s1_ = (WithoutFuncData) this.withoutFunc_cache.get(arg0Value);
                        if (s1_ != null) {
                            // withoutFunc still needs the shared GetFuncNode, so its presence is
                            // checked here as well.
                            CFieldBuiltins.GetFuncNode getFuncNode_1 = (CFieldBuiltins.GetFuncNode) this.getFuncNode.get(arg0Value);
                            if (getFuncNode_1 != null && arg2Value == FFIType.FieldGet.nil) {
                                // The entry s1_ is passed as the node argument so that its inlined
                                // helpers find their fields, which are declared in
                                // WithoutFuncData.
                                return CDataTypeBuiltins.PyCDataGetNode.withoutFunc(s1_, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, this.withoutFunc_pyTypeCheck_,
                                                this.withoutFunc_isSameTypeNode_, this.withoutFunc_getBaseClassNode_, getFuncNode_1, this.withoutFunc_pyTypeStgDictNode_, this.withoutFunc_fromBaseObjNode_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value);
            }

            private Object executeAndSpecialize(Node arg0Value, Object arg1Value, FFIType.FieldGet arg2Value, CDataObject arg3Value, int arg4Value, int arg5Value, Pointer arg6Value) {
                int state_0 = state_0_.get(arg0Value);
                if (arg2Value != FFIType.FieldGet.nil) {
                    // Reuses a GetFuncNode already installed by the other specialization;
                    // otherwise a new one is created and adopted by the owner.
                    CFieldBuiltins.GetFuncNode getFuncNode__shared = (CFieldBuiltins.GetFuncNode) this.getFuncNode.get(arg0Value);
                    CFieldBuiltins.GetFuncNode getFuncNode_;
                    if (getFuncNode__shared != null) {
                        getFuncNode_ = getFuncNode__shared;
                    } else {
                        getFuncNode_ = (CFieldBuiltins.GetFuncNode) arg0Value.insert(CFieldBuiltinsFactory.GetFuncNodeGen.create());
                        if (getFuncNode_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stores the node only if the slot is still empty, keeping one shared
                    // instance. For example, if withoutFunc ran first, the slot is already filled
                    // and left as it is.
                    if (this.getFuncNode.get(arg0Value) == null) {
                        VarHandle.storeStoreFence();
                        this.getFuncNode.set(arg0Value, getFuncNode_);
                    }
                    // Bit 0 is added to whatever is already set, so after both getter kinds have
                    // been seen the state is 3 and both fast paths stay open.
                    state_0 |= 1;
                    state_0_.set(arg0Value, state_0);
                    return CDataTypeBuiltins.PyCDataGetNode.withFunc(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, getFuncNode_);
                }
                if (arg2Value == FFIType.FieldGet.nil) {
                    // The entry node is created and adopted by the owner; its fields host the
                    // state and slots of five inlined helpers.
                    WithoutFuncData s1_ = (WithoutFuncData) arg0Value.insert(new WithoutFuncData());
                    CFieldBuiltins.GetFuncNode getFuncNode_1_shared = (CFieldBuiltins.GetFuncNode) this.getFuncNode.get(arg0Value);
                    CFieldBuiltins.GetFuncNode getFuncNode_1;
                    if (getFuncNode_1_shared != null) {
                        getFuncNode_1 = getFuncNode_1_shared;
                    } else {
                        // When no shared GetFuncNode exists yet, the new one is adopted by the
                        // entry node but still stored in the owner's shared slot, where withFunc
                        // will later find it.
                        getFuncNode_1 = (CFieldBuiltins.GetFuncNode) s1_.insert(CFieldBuiltinsFactory.GetFuncNodeGen.create());
                        if (getFuncNode_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.getFuncNode.get(arg0Value) == null) {
                        this.getFuncNode.set(arg0Value, getFuncNode_1);
                    }
                    // The fence comes before the entry is published, so a reader that sees the
                    // cache slot also sees the entry's children.
                    VarHandle.storeStoreFence();
                    this.withoutFunc_cache.set(arg0Value, s1_);
                    state_0 |= 2;
                    state_0_.set(arg0Value, state_0);
                    return CDataTypeBuiltins.PyCDataGetNode.withoutFunc(s1_, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, this.withoutFunc_pyTypeCheck_,
                                    this.withoutFunc_isSameTypeNode_, this.withoutFunc_getBaseClassNode_, getFuncNode_1, this.withoutFunc_pyTypeStgDictNode_, this.withoutFunc_fromBaseObjNode_);
                }
                // Builds the exception through the boundary helper, so the allocation and boxing
                // stay out of compiled code.
                throw PyCDataGetNodeGen.newUnsupportedSpecializationException7LLLLIIL(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value);
            }

        }

        @GeneratedBy(CDataTypeBuiltins.PyCDataGetNode.class)
        @DenyReplace
        private static final class WithoutFuncData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int withoutFunc_state_0_;
            /**
             * The second state word holds the dictionary helper (bits 0 to 5) and the base-object
             * helper (bits 6 to 18).
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int withoutFunc_state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_pyTypeCheck__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_pyTypeCheck__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_pyTypeCheck__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_isSameTypeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_getBaseClassNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object withoutFunc_getBaseClassNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_pyTypeStgDictNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_pyTypeStgDictNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_fromBaseObjNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_fromBaseObjNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_fromBaseObjNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_fromBaseObjNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_fromBaseObjNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_fromBaseObjNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_fromBaseObjNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node withoutFunc_fromBaseObjNode__field8_;

            WithoutFuncData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(CDataTypeBuiltins.PyCDataGetNode.class)
        @DenyReplace
        private static final class Uncached extends CDataTypeBuiltins.PyCDataGetNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            protected Object execute(Node arg0Value, Object arg1Value, FFIType.FieldGet arg2Value, CDataObject arg3Value, int arg4Value, int arg5Value, Pointer arg6Value) {
                if (arg2Value != FFIType.FieldGet.nil) {
                    return CDataTypeBuiltins.PyCDataGetNode.withFunc(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, CFieldBuiltinsFactory.GetFuncNodeGen.getUncached());
                }
                if (arg2Value == FFIType.FieldGet.nil) {
                    return CDataTypeBuiltins.PyCDataGetNode.withoutFunc(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, CtypesNodesFactory.PyTypeCheckNodeGen.getUncached(),
                                    TypeNodesFactory.IsSameTypeNodeGen.getUncached(), TypeNodes.GetBaseClassNode.getUncached(),
                                    CFieldBuiltinsFactory.GetFuncNodeGen.getUncached(), StgDictBuiltinsFactory.PyTypeStgDictNodeGen.getUncached(),
                                    CtypesNodesFactory.PyCDataFromBaseObjNodeGen.getUncached());
                }
                throw PyCDataGetNodeGen.newUnsupportedSpecializationException7LLLLIIL(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value);
            }

        }
    }

    @GeneratedBy(CDataTypeBuiltins.PyCDataSetNode.class)
    protected static final class PyCDataSetNodeGen extends CDataTypeBuiltins.PyCDataSetNode {

        /**
         * Two state words are used. state_0_ holds the flag at bit 0, type check 1 to 17, type
         * dictionary 18 to 23, keep-ref 24 and 25, memcpy 26 to 29 and raise 30. state_1_ holds
         * the object dictionary 0 to 16 and the pointer writer 17 to 19.
         */
        private static final InlineSupport.StateField STATE_0_PyCDataSetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlineSupport.StateField STATE_1_PyCDataSetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final CtypesNodes.PyTypeCheck INLINED_PY_TYPE_CHECK_ = CtypesNodesFactory.PyTypeCheckNodeGen.inline(
                        InlineSupport.InlineTarget.create(CtypesNodes.PyTypeCheck.class,
                                        new InlineSupport.InlinableField[]{PyCDataSetNodeGen.STATE_0_PyCDataSetNode_UPDATER.subUpdater(1, 17),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeCheck__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeCheck__field2_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeCheck__field3_", Node.class)}));
        private static final StgDictBuiltins.PyTypeStgDictNode INLINED_PY_TYPE_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(
                        InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class,
                                        new InlineSupport.InlinableField[]{PyCDataSetNodeGen.STATE_0_PyCDataSetNode_UPDATER.subUpdater(18, 6),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTypeStgDictNode__field2_", Node.class)}));
        /**
         * The object dictionary helper needs 17 bits, more than the single spare bit left in
         * state_0_, so it starts state_1_ at offset 0.
         */
        private static final StgDictBuiltins.PyObjectStgDictNode INLINED_PY_OBJECT_STG_DICT_NODE_ = StgDictBuiltinsFactory.PyObjectStgDictNodeGen.inline(
                        InlineSupport.InlineTarget.create(StgDictBuiltins.PyObjectStgDictNode.class,
                                        new InlineSupport.InlinableField[]{PyCDataSetNodeGen.STATE_1_PyCDataSetNode_UPDATER.subUpdater(0, 17),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field2_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyObjectStgDictNode__field3_", Node.class)}));
        /**
         * Uses KeepRefNodeGen's inline form, with its two required state bits at 24 and 25 and one
         * child slot.
         */
        private static final CDataTypeBuiltins.KeepRefNode INLINED_KEEP_REF_NODE_ = KeepRefNodeGen.inline(
                        InlineSupport.InlineTarget.create(CDataTypeBuiltins.KeepRefNode.class,
                                        new InlineSupport.InlinableField[]{PyCDataSetNodeGen.STATE_0_PyCDataSetNode_UPDATER.subUpdater(24, 2),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keepRefNode__field1_", Node.class)}));
        private static final PointerNodes.MemcpyNode INLINED_MEMCPY_NODE_ = PointerNodesFactory.MemcpyNodeGen.inline(
                        InlineSupport.InlineTarget.create(PointerNodes.MemcpyNode.class,
                                        new InlineSupport.InlinableField[]{PyCDataSetNodeGen.STATE_0_PyCDataSetNode_UPDATER.subUpdater(26, 4),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "memcpyNode__field1_", Node.class)}));
        /**
         * The pointer writer takes bits 17 to 19 of state_1_, right after the object dictionary
         * helper.
         */
        private static final PointerNodes.WritePointerNode INLINED_WRITE_POINTER_NODE_ = PointerNodesFactory.WritePointerNodeGen.inline(
                        InlineSupport.InlineTarget.create(PointerNodes.WritePointerNode.class,
                                        new InlineSupport.InlinableField[]{PyCDataSetNodeGen.STATE_1_PyCDataSetNode_UPDATER.subUpdater(17, 3),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writePointerNode__field1_", Node.class)}));
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                        new InlineSupport.InlinableField[]{PyCDataSetNodeGen.STATE_0_PyCDataSetNode_UPDATER.subUpdater(30, 1),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Four regular children (setter, call, isinstance and object factory) must all be present
         * for the fast path to run.
         */
        @Node.Child private CFieldBuiltins.SetFuncNode setFuncNode_;
        @Node.Child private CallNode callNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeCheck__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeCheck__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeCheck__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyTypeStgDictNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectStgDictNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectStgDictNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyObjectStgDictNode__field3_;
        @Node.Child private BuiltinFunctions.IsInstanceNode isInstanceNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node keepRefNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node memcpyNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node writePointerNode__field1_;
        @Node.Child private PythonObjectFactory factory_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

        private PyCDataSetNodeGen() {
        }

        @Override
        void execute(VirtualFrame frameValue, CDataObject arg0Value, Object arg1Value, FFIType.FieldSet arg2Value, Object arg3Value, int arg4Value,
                        int arg5Value, Pointer arg6Value) {
            int state_0 = state_0_;
            if ((state_0 & 1) != 0) {
                CFieldBuiltins.SetFuncNode setFuncNode__ = setFuncNode_;
                if (setFuncNode__ != null) {
                    CallNode callNode__ = callNode_;
                    if (callNode__ != null) {
                        BuiltinFunctions.IsInstanceNode isInstanceNode__ = isInstanceNode_;
                        if (isInstanceNode__ != null) {
                            PythonObjectFactory factory__ = factory_;
                            if (factory__ != null) {
                                Node inliningTarget__ = this;
                                CDataTypeBuiltins.PyCDataSetNode.PyCData_set(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, inliningTarget__,
                                                setFuncNode__, callNode__, INLINED_PY_TYPE_CHECK_, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_PY_OBJECT_STG_DICT_NODE_,
                                                isInstanceNode__, INLINED_KEEP_REF_NODE_, INLINED_MEMCPY_NODE_, INLINED_WRITE_POINTER_NODE_, factory__, INLINED_RAISE_NODE_);
                                // Returns here so the specialization code below is skipped once
                                // the node is set up.
                                return;
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value);
        }

        private void executeAndSpecialize(VirtualFrame frameValue, CDataObject arg0Value, Object arg1Value, FFIType.FieldSet arg2Value, Object arg3Value, int arg4Value, int arg5Value,
                        Pointer arg6Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // Children are created in a fixed order, each published after its own fence. Bit 0 is
            // set only after the last one is stored.
            CFieldBuiltins.SetFuncNode setFuncNode__ = (CFieldBuiltins.SetFuncNode) insert(CFieldBuiltinsFactory.SetFuncNodeGen.create());
            Objects.requireNonNull(setFuncNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            setFuncNode_ = setFuncNode__;
            CallNode callNode__ = (CallNode) insert(CallNode.create());
            Objects.requireNonNull(callNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            callNode_ = callNode__;
            BuiltinFunctions.IsInstanceNode isInstanceNode__ = (BuiltinFunctions.IsInstanceNode) insert(BuiltinFunctionsFactory.IsInstanceNodeFactory.create());
            Objects.requireNonNull(isInstanceNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            isInstanceNode_ = isInstanceNode__;
            PythonObjectFactory factory__ = (PythonObjectFactory) insert(PythonObjectFactory.create());
            Objects.requireNonNull(factory__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            factory_ = factory__;
            // Only bit 0 of state_0_ belongs to this node. The other bits, and all of state_1_,
            // are updated by the inlined helpers themselves.
            state_0 |= 1;
            state_0_ = state_0;
            CDataTypeBuiltins.PyCDataSetNode.PyCData_set(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, inliningTarget__, setFuncNode__, callNode__,
                            INLINED_PY_TYPE_CHECK_, INLINED_PY_TYPE_STG_DICT_NODE_, INLINED_PY_OBJECT_STG_DICT_NODE_, isInstanceNode__, INLINED_KEEP_REF_NODE_, INLINED_MEMCPY_NODE_,
                            INLINED_WRITE_POINTER_NODE_, factory__, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static CDataTypeBuiltins.PyCDataSetNode create() {
            return new PyCDataSetNodeGen();
        }

    }

    /**
     * Offers only an inline form. The owner provides two state bits and one slot for the
     * KeepRefData entry.
     */
    @GeneratedBy(CDataTypeBuiltins.KeepRefNode.class)
    protected static final class KeepRefNodeGen {

        /**
         * The state word inside KeepRefData: the set-item helper takes bits 0 to 6 and the raise
         * helper bit 7.
         */
        private static final InlineSupport.StateField KEEP_REF_KEEP_REF_NODE_KEEP_REF_STATE_0_UPDATER = InlineSupport.StateField.create(KeepRefData.lookup_(), "keepRef_state_0_");

        @NeverDefault
        public static CDataTypeBuiltins.KeepRefNode inline(
                        @InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CDataTypeBuiltins.KeepRefNode.class)
        @DenyReplace
        private static final class Inlined extends CDataTypeBuiltins.KeepRefNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<KeepRefData> keepRef_cache;
            private final HashingStorageNodes.HashingStorageSetItem keepRef_setItem_;
            private final PRaiseNode.Lazy keepRef_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CDataTypeBuiltins.KeepRefNode.class);
                // Bit 0 is the none specialization and bit 1 the KeepRef specialization. Neither
                // clears the other, so both can be active at once.
                this.state_0_ = target.getState(0, 2);
                this.keepRef_cache = target.getReference(1, KeepRefData.class);
                // The set-item helper is inlined into KeepRefData with seven state bits and six
                // child slots, so it costs the owner nothing until a non-none value is stored.
                this.keepRef_setItem_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(
                                InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class,
                                                new InlineSupport.InlinableField[]{KeepRefNodeGen.KEEP_REF_KEEP_REF_NODE_KEEP_REF_STATE_0_UPDATER.subUpdater(0, 7),
                                                                InlineSupport.ReferenceField.create(KeepRefData.lookup_(), "keepRef_setItem__field1_", Node.class),
                                                                InlineSupport.ReferenceField.create(KeepRefData.lookup_(), "keepRef_setItem__field2_", Node.class),
                                                                InlineSupport.ReferenceField.create(KeepRefData.lookup_(), "keepRef_setItem__field3_", Node.class),
                                                                InlineSupport.ReferenceField.create(KeepRefData.lookup_(), "keepRef_setItem__field4_", Node.class),
                                                                InlineSupport.ReferenceField.create(KeepRefData.lookup_(), "keepRef_setItem__field5_", Node.class),
                                                                InlineSupport.ReferenceField.create(KeepRefData.lookup_(), "keepRef_setItem__field6_", Node.class)}));
                this.keepRef_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(
                                InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                                new InlineSupport.InlinableField[]{KeepRefNodeGen.KEEP_REF_KEEP_REF_NODE_KEEP_REF_STATE_0_UPDATER.subUpdater(7, 1),
                                                                InlineSupport.ReferenceField.create(KeepRefData.lookup_(), "keepRef_raiseNode__field1_", Node.class)}));
            }

            @Override
            void execute(VirtualFrame frameValue, Node arg0Value, CDataObject arg1Value, int arg2Value, Object arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0) {
                    // A PNone value needs no cached data, so none is called directly with the
                    // object, the int argument and the value.
                    if ((state_0 & 1) != 0 && arg3Value instanceof PNone arg3Value_) {
                        CDataTypeBuiltins.KeepRefNode.none(arg1Value, arg2Value, arg3Value_);
                        return;
                    }
                    if ((state_0 & 2) != 0) {
                        KeepRefData s1_ = (KeepRefData) this.keepRef_cache.get(arg0Value);
                        // Any value that isNone rejects goes to KeepRef. It uses the string and
                        // factory nodes cached in the entry, while the inlined helpers read their
                        // fields from the entry passed as the node argument.
                        if (s1_ != null && !PGuards.isNone(arg3Value)) {
                            CDataTypeBuiltins.KeepRefNode.KeepRef(frameValue, s1_, arg1Value, arg2Value, arg3Value, s1_.appendStringNode_, s1_.toStringNode_, s1_.fromJavaStringNode_,
                                            this.keepRef_setItem_, s1_.factory_, this.keepRef_raiseNode_);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, CDataObject arg1Value, int arg2Value, Object arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                // Only bit 0 is set; the none case creates no children and allocates no entry.
                if (arg3Value instanceof PNone arg3Value_) {
                    state_0 |= 1;
                    state_0_.set(arg0Value, state_0);
                    CDataTypeBuiltins.KeepRefNode.none(arg1Value, arg2Value, arg3Value_);
                    return;
                }
                if (!PGuards.isNone(arg3Value)) {
                    // The entry is adopted by the owner, and its four plain children are adopted
                    // by the entry, so they form a subtree of the owner.
                    KeepRefData s1_ = (KeepRefData) arg0Value.insert(new KeepRefData());
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = (TruffleStringBuilder.AppendStringNode) s1_.insert(TruffleStringBuilder.AppendStringNode.create());
                    Objects.requireNonNull(appendStringNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.appendStringNode_ = appendStringNode__;
                    TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode) s1_.insert(TruffleStringBuilder.ToStringNode.create());
                    Objects.requireNonNull(toStringNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.toStringNode_ = toStringNode__;
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = (TruffleString.FromJavaStringNode) s1_.insert(TruffleString.FromJavaStringNode.create());
                    Objects.requireNonNull(fromJavaStringNode__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.fromJavaStringNode_ = fromJavaStringNode__;
                    PythonObjectFactory factory__ = (PythonObjectFactory) s1_.insert(PythonObjectFactory.create());
                    Objects.requireNonNull(factory__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.factory_ = factory__;
                    // The entry is published only after all four children are stored, so a reader
                    // that sees the slot finds them all.
                    VarHandle.storeStoreFence();
                    this.keepRef_cache.set(arg0Value, s1_);
                    // Bit 1 is added without clearing bit 0. For example, a node that first saw
                    // None and then another value ends with state 3.
                    state_0 |= 2;
                    state_0_.set(arg0Value, state_0);
                    CDataTypeBuiltins.KeepRefNode.KeepRef(frameValue, s1_, arg1Value, arg2Value, arg3Value, appendStringNode__, toStringNode__, fromJavaStringNode__, this.keepRef_setItem_,
                                    factory__, this.keepRef_raiseNode_);
                    return;
                }
                // Reached only when the value is neither a PNone instance nor something isNone
                // rejects.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
            }

        }

        @GeneratedBy(CDataTypeBuiltins.KeepRefNode.class)
        @DenyReplace
        private static final class KeepRefData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int keepRef_state_0_;
            @Node.Child TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Node.Child TruffleStringBuilder.ToStringNode toStringNode_;
            @Node.Child TruffleString.FromJavaStringNode fromJavaStringNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node keepRef_setItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node keepRef_setItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node keepRef_setItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node keepRef_setItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node keepRef_setItem__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node keepRef_setItem__field6_;
            @Node.Child PythonObjectFactory factory_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node keepRef_raiseNode__field1_;

            KeepRefData() {
            }

            /**
             * Exposes a lookup with access to the private fields, so that the static updater and
             * the inlined helper fields in KeepRefNodeGen can reach them.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }
}
