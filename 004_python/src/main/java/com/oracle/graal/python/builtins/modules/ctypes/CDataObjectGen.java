/*
 * Implements the buffer-acquire and buffer-access library messages for CDataObject receivers by
 * forwarding each message to the method of the same name on the receiver, and registers both
 * implementations for CDataObject in a static initializer. Each export makes two variants. The
 * Cached variant lives in a node tree, narrows the receiver with exact-class casts and keeps
 * per-call-site state for the helper nodes it passes along. The Uncached variant runs each message
 * behind a boundary with shared uncached helpers. Every library instance is tied to the concrete
 * class of the receiver it was created for and accepts only receivers of exactly that class.
 */
package com.oracle.graal.python.builtins.modules.ctypes;

import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodes;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodesFactory;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.lib.PyObjectTypeCheck;
import com.oracle.graal.python.lib.PyObjectTypeCheckNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds only nested types and static state. It has no instances; its effect comes from the
 * registration that runs when the class initializes.
 */
@GeneratedBy(CDataObject.class)
public final class CDataObjectGen {

    /**
     * Export for the two acquire messages, hasBuffer and acquire. Neither variant keeps helper
     * nodes, so each message is a direct forward to the receiver.
     */
    @GeneratedBy(CDataObject.class)
    public static class PythonBufferAcquireLibraryExports extends LibraryExport<PythonBufferAcquireLibrary> {

        private PythonBufferAcquireLibraryExports() {
            // The constructor is private, so the only instance is the one created in the static
            // registration block at the end of the outer class.
            super(PythonBufferAcquireLibrary.class, CDataObject.class, false, false, 0);
        }

        @Override
        protected PythonBufferAcquireLibrary createUncached(Object receiver) {
            assert receiver instanceof CDataObject;
            PythonBufferAcquireLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected PythonBufferAcquireLibrary createCached(Object receiver) {
            assert receiver instanceof CDataObject;
            // Each call creates a new Cached bound to the concrete class of this particular
            // receiver; no instance is reused across classes here.
            return new Cached(receiver);
        }

        @GeneratedBy(CDataObject.class)
        public static class Cached extends PythonBufferAcquireLibrary {

            /**
             * Exact runtime class of the receiver this instance was created for. It is used both
             * to decide acceptance and to cast receivers without a type check in compiled code.
             */
            private final Class<? extends CDataObject> receiverClass_;

            protected Cached(Object receiver) {
                CDataObject castReceiver = (CDataObject) receiver;
                // getClass yields the concrete subclass rather than CDataObject itself, so two
                // different subclasses never share one instance.
                this.receiverClass_ = (Class<? extends CDataObject>) castReceiver.getClass();
            }

            @Override
            public boolean accepts(Object receiver) {
                // Runs only with assertions on. A receiver of exactly the bound class must report
                // no dynamic dispatch target, because this export is chosen statically by class.
                assert receiver.getClass() != receiverClass_ || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                // Exact match only. For example, an instance bound to class A returns false for a
                // receiver of a subclass B of A, even though B is also a CDataObject.
                return CompilerDirectives.isExact(receiver, receiverClass_);
            }

            @Override
            public boolean hasBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // castExact lets the compiler treat the receiver as exactly receiverClass_, which
                // accepts has just established, so the call on it can be bound directly.
                return ((CDataObject) CompilerDirectives.castExact(receiver, receiverClass_)).hasBuffer();
            }

            @Override
            public Object acquire(Object receiver, int arg0Flags) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The flags pass through unchanged; what they mean is decided by
                // CDataObject.acquire.
                return ((CDataObject) CompilerDirectives.castExact(receiver, receiverClass_)).acquire(arg0Flags);
            }

        }

        @GeneratedBy(CDataObject.class)
        public static class Uncached extends PythonBufferAcquireLibrary implements UnadoptableNode {

            private final Class<? extends CDataObject> receiverClass_;

            protected Uncached(Object receiver) {
                this.receiverClass_ = (Class<? extends CDataObject>) ((CDataObject) receiver).getClass();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                assert receiver.getClass() != receiverClass_ || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                // Same exact-class rule as the cached variant, but evaluated outside compiled code
                // because of the boundary.
                return CompilerDirectives.isExact(receiver, receiverClass_);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // A plain cast is enough here: accepts was asserted and the call runs behind a
                // boundary, so there is no exact-type hint to gain.
                return ((CDataObject) receiver).hasBuffer();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object acquire(Object receiver, int arg0Flags) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((CDataObject) receiver).acquire(arg0Flags);
            }

        }
    }

    /**
     * Export for the access messages: buffer shape (isBuffer, length, format, item size, read-only
     * flag), byte reads and writes, and native-pointer queries.
     */
    @GeneratedBy(CDataObject.class)
    public static class PythonBufferAccessLibraryExports extends LibraryExport<PythonBufferAccessLibrary> {

        private PythonBufferAccessLibraryExports() {
            super(PythonBufferAccessLibrary.class, CDataObject.class, false, false, 0);
        }

        @Override
        protected PythonBufferAccessLibrary createUncached(Object receiver) {
            // Same contract as the acquire export: one new Uncached per call, bound to the
            // concrete class of the receiver.
            assert receiver instanceof CDataObject;
            PythonBufferAccessLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected PythonBufferAccessLibrary createCached(Object receiver) {
            assert receiver instanceof CDataObject;
            return new Cached(receiver);
        }

        @GeneratedBy(CDataObject.class)
        public static class Cached extends PythonBufferAccessLibrary {

            private final Class<? extends CDataObject> receiverClass_;
            /**
             * Shared bit field for four inlined helpers. Bits 0-15 belong to the class lookup,
             * 16-21 to the stg-dict lookup, 22-27 to byte writes and 28-30 to the native check.
             * That is 16+6+6+3 = 31 bits, so one int holds them all with bit 31 unused.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Reference slots for the inlined class-lookup helper. Together with its 16 state
             * bits, they replace a separate child node.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field2_;
            /**
             * Reference slots for the inlined stg-dict helper, paired with bits 16-21 of state_0_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node stgDictNode_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node stgDictNode_field2_;
            /**
             * Reference slots for the inlined byte-write helper. writeByte and writeFromByteArray
             * both use them.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node writeBytesNode_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node writeBytesNode_field2_;
            /**
             * Holders for four messages, each null until its message first runs and then set once.
             * Nothing in this class resets them, so each helper's state lives in its holder for
             * the life of this library node.
             */
            @Node.Child private Cached.GetItemSizeNode_GetItemSizeData getItemSizeNode__getItemSize_cache;
            @Node.Child private Cached.ReadByteNode_ReadByteData readByteNode__readByte_cache;
            @Node.Child private Cached.ReadIntoByteArrayNode_ReadIntoByteArrayData readIntoByteArrayNode__readIntoByteArray_cache;
            @Node.Child private Cached.GetNativePointerNode_GetNativePointerData getNativePointerNode__getNativePointer_cache;

            protected Cached(Object receiver) {
                CDataObject castReceiver = (CDataObject) receiver;
                this.receiverClass_ = (Class<? extends CDataObject>) castReceiver.getClass();
            }

            @Override
            public boolean accepts(Object receiver) {
                assert receiver.getClass() != receiverClass_ || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return CompilerDirectives.isExact(receiver, receiverClass_);
            }

            @Override
            public boolean isBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Assertion-only check, applied to every cached access message, including those
                // that pass no inlined helper.
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                return ((CDataObject) CompilerDirectives.castExact(receiver, receiverClass_)).isBuffer();
            }

            @Override
            public int getBufferLength(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                return ((CDataObject) CompilerDirectives.castExact(receiver, receiverClass_)).getBufferLength();
            }

            @Override
            public TruffleString getFormatString(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                CDataObject arg0Receiver_ = (CDataObject) CompilerDirectives.castExact(arg0Receiver, receiverClass_);
                // This library node is the inlining target, so the class and stg-dict helpers read
                // and write state_0_ and their reference fields on this instance.
                Node inliningTarget = this;
                return arg0Receiver_.getFormatString(inliningTarget, INLINED_GET_CLASS_NODE, INLINED_STG_DICT_NODE);
            }

            @Override
            public int getItemSize(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // Narrows the receiver once here; the lazy-holder logic lives in the execute
                // helper below.
                return this.getItemSize_CDataObject_execute((CDataObject) CompilerDirectives.castExact(arg0Receiver, receiverClass_));
            }

            private int getItemSize_CDataObject_execute(CDataObject arg0Receiver_) {
                // One read of the field into a local, so the null test and the later use see the
                // same holder even if another thread publishes one in between.
                Cached.GetItemSizeNode_GetItemSizeData s0_ = getItemSizeNode__getItemSize_cache;
                if (s0_ != null) {
                    // The holder is the inlining target, so the type-check helper keeps its 23
                    // state bits and four references inside the holder instead of on this node.
                    return arg0Receiver_.getItemSize(s0_, INLINED_GET_ITEM_SIZE_GET_CLASS_NODE, INLINED_GET_ITEM_SIZE_STG_DICT_NODE, INLINED_TYPE_CHECK);
                }
                // The uninitialized branch deoptimizes here, so creating and inserting the holder
                // never happens in compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getItemSize_CDataObject_executeAndSpecialize(arg0Receiver_);
            }

            /**
             * Creates the holder and adopts it with insert, so it gets this node as parent, and
             * only then publishes it in the cache field.
             */
            private int getItemSize_CDataObject_executeAndSpecialize(CDataObject arg0Receiver_) {
                Node inliningTarget = null;
                Cached.GetItemSizeNode_GetItemSizeData s0_ = this.insert(new Cached.GetItemSizeNode_GetItemSizeData());
                inliningTarget = s0_;
                // Orders the holder's construction and insertion before the write that publishes
                // it. A thread that reads a non-null cache therefore sees an initialized, adopted
                // node.
                VarHandle.storeStoreFence();
                this.getItemSizeNode__getItemSize_cache = s0_;
                // The first call is served with the new holder as inlining target, exactly as
                // later calls are on the fast path.
                return arg0Receiver_.getItemSize(inliningTarget, INLINED_GET_ITEM_SIZE_GET_CLASS_NODE, INLINED_GET_ITEM_SIZE_STG_DICT_NODE, INLINED_TYPE_CHECK);
            }

            @Override
            public byte readByte(Object arg0Receiver, int arg1Offset) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // Same lazy-holder scheme as getItemSize. This method does no bounds check on the
                // offset.
                return this.readByte_CDataObject_int_execute((CDataObject) CompilerDirectives.castExact(arg0Receiver, receiverClass_), arg1Offset);
            }

            private byte readByte_CDataObject_int_execute(CDataObject arg0Receiver_, int arg1Offset) {
                Cached.ReadByteNode_ReadByteData s0_ = readByteNode__readByte_cache;
                if (s0_ != null) {
                    // The holder supplies the read-byte helper's 6 state bits and two reference
                    // slots.
                    return arg0Receiver_.readByte(arg1Offset, s0_, INLINED_READ_BYTE_NODE);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // First call only: leaves compiled code before allocating the holder, as in
                // getItemSize.
                return readByte_CDataObject_int_executeAndSpecialize(arg0Receiver_, arg1Offset);
            }

            private byte readByte_CDataObject_int_executeAndSpecialize(CDataObject arg0Receiver_, int arg1Offset) {
                Node inliningTarget = null;
                Cached.ReadByteNode_ReadByteData s0_ = this.insert(new Cached.ReadByteNode_ReadByteData());
                inliningTarget = s0_;
                // Publishes the holder only after it is fully set up, for the same cross-thread
                // reason as in getItemSize.
                VarHandle.storeStoreFence();
                this.readByteNode__readByte_cache = s0_;
                return arg0Receiver_.readByte(arg1Offset, inliningTarget, INLINED_READ_BYTE_NODE);
            }

            @Override
            public void readIntoByteArray(Object arg0Receiver, int arg1Offset, byte[] arg2Bytes, int arg3Offset, int arg4Length) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // All four arguments after the receiver are forwarded unchanged. No range check
                // happens in this class.
                this.readIntoByteArray_CDataObject_int_byte_int_int_execute((CDataObject) CompilerDirectives.castExact(arg0Receiver, receiverClass_), arg1Offset, arg2Bytes, arg3Offset, arg4Length);
            }

            private void readIntoByteArray_CDataObject_int_byte_int_int_execute(CDataObject arg0Receiver_, int arg1Offset, byte[] arg2Bytes, int arg3Offset, int arg4Length) {
                Cached.ReadIntoByteArrayNode_ReadIntoByteArrayData s0_ = readIntoByteArrayNode__readIntoByteArray_cache;
                if (s0_ != null) {
                    // The holder's 7 state bits and two slots back the read-bytes helper.
                    arg0Receiver_.readIntoByteArray(arg1Offset, arg2Bytes, arg3Offset, arg4Length, s0_, INLINED_READ_INTO_BYTE_ARRAY_READ_BYTES_NODE);
                    // This message is void, so the fast path must return explicitly. Without the
                    // return it would fall through into the specialization path on every call.
                    return;
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                readIntoByteArray_CDataObject_int_byte_int_int_executeAndSpecialize(arg0Receiver_, arg1Offset, arg2Bytes, arg3Offset, arg4Length);
            }

            private void readIntoByteArray_CDataObject_int_byte_int_int_executeAndSpecialize(CDataObject arg0Receiver_, int arg1Offset, byte[] arg2Bytes, int arg3Offset, int arg4Length) {
                Node inliningTarget = null;
                Cached.ReadIntoByteArrayNode_ReadIntoByteArrayData s0_ = this.insert(new Cached.ReadIntoByteArrayNode_ReadIntoByteArrayData());
                inliningTarget = s0_;
                // Same publish ordering as the other lazily created holders.
                VarHandle.storeStoreFence();
                this.readIntoByteArrayNode__readIntoByteArray_cache = s0_;
                arg0Receiver_.readIntoByteArray(arg1Offset, arg2Bytes, arg3Offset, arg4Length, inliningTarget, INLINED_READ_INTO_BYTE_ARRAY_READ_BYTES_NODE);
            }

            @Override
            public boolean isReadonly(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // No helper nodes are needed, so the receiver's own method gets no inlining
                // target.
                return ((CDataObject) CompilerDirectives.castExact(receiver, receiverClass_)).isReadonly();
            }

            @Override
            public void writeByte(Object arg0Receiver, int arg1Offset, byte arg2Value) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                CDataObject arg0Receiver_ = (CDataObject) CompilerDirectives.castExact(arg0Receiver, receiverClass_);
                // With this node as target, writeByte shares state_0_ bits 22-27 and the
                // write-helper slots with writeFromByteArray. State one message learns therefore
                // carries over to the other.
                Node inliningTarget = this;
                arg0Receiver_.writeByte(arg1Offset, arg2Value, inliningTarget, INLINED_WRITE_BYTES_NODE);
            }

            @Override
            public void writeFromByteArray(Object arg0Receiver, int arg1Offset, byte[] arg2Bytes, int arg3Offset, int arg4Length) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                CDataObject arg0Receiver_ = (CDataObject) CompilerDirectives.castExact(arg0Receiver, receiverClass_);
                Node inliningTarget = this;
                // Uses the same inlined write helper and target as writeByte, so both write
                // messages specialize a single helper state.
                arg0Receiver_.writeFromByteArray(arg1Offset, arg2Bytes, arg3Offset, arg4Length, inliningTarget, INLINED_WRITE_BYTES_NODE);
            }

            @Override
            public boolean isNative(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                CDataObject arg0Receiver_ = (CDataObject) CompilerDirectives.castExact(arg0Receiver, receiverClass_);
                // The native check uses only bits 28-30 of state_0_ and no reference slots, so it
                // needs no holder.
                Node inliningTarget = this;
                return arg0Receiver_.isNative(inliningTarget, INLINED_IS_NATIVE_NODE);
            }

            @Override
            public Object getNativePointer(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // Same lazy-holder scheme as getItemSize and readByte.
                return this.getNativePointer_CDataObject_execute((CDataObject) CompilerDirectives.castExact(arg0Receiver, receiverClass_));
            }

            private Object getNativePointer_CDataObject_execute(CDataObject arg0Receiver_) {
                Cached.GetNativePointerNode_GetNativePointerData s0_ = getNativePointerNode__getNativePointer_cache;
                if (s0_ != null) {
                    // The holder supplies the pointer-value helper's 8 state bits and three
                    // reference slots.
                    return arg0Receiver_.getNativePointer(s0_, INLINED_GET_NATIVE_POINTER_NODE);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getNativePointer_CDataObject_executeAndSpecialize(arg0Receiver_);
            }

            private Object getNativePointer_CDataObject_executeAndSpecialize(CDataObject arg0Receiver_) {
                Node inliningTarget = null;
                Cached.GetNativePointerNode_GetNativePointerData s0_ = this.insert(new Cached.GetNativePointerNode_GetNativePointerData());
                inliningTarget = s0_;
                // Publishes only a fully built holder, matching the other three lazy paths.
                VarHandle.storeStoreFence();
                this.getNativePointerNode__getNativePointer_cache = s0_;
                return arg0Receiver_.getNativePointer(inliningTarget, INLINED_GET_NATIVE_POINTER_NODE);
            }

            /**
             * Field handle for state_0_. Each subUpdater(offset, length) below takes a bit range
             * from it. Distinct helpers take disjoint ranges, and the getItemSize helpers reuse
             * the ranges of the class and stg-dict helpers.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Class lookup helper: bits 0 through 15 of state_0_, plus two reference fields on
             * this node.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", Node.class)));
            /**
             * Stg-dict helper: 6 bits starting at 16, where the class lookup's 16 bits end, so it
             * covers bits 16-21.
             */
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_STG_DICT_NODE = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class, STATE_0_UPDATER.subUpdater(16, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stgDictNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stgDictNode_field2_", Node.class)));
            /**
             * Byte-write helper: 6 bits from 22 (16 + 6), covering bits 22-27.
             */
            private static final PointerNodes.WriteBytesNode INLINED_WRITE_BYTES_NODE = PointerNodesFactory.WriteBytesNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.WriteBytesNode.class, STATE_0_UPDATER.subUpdater(22, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeBytesNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeBytesNode_field2_", Node.class)));
            // getItemSize's class and stg-dict nodes use the same state bits and child fields as the ones above
            private static final GetClassNode INLINED_GET_ITEM_SIZE_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", Node.class)));
            private static final StgDictBuiltins.PyTypeStgDictNode INLINED_GET_ITEM_SIZE_STG_DICT_NODE = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineSupport.InlineTarget.create(StgDictBuiltins.PyTypeStgDictNode.class, STATE_0_UPDATER.subUpdater(16, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stgDictNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stgDictNode_field2_", Node.class)));
            /**
             * Stored in the getItemSize holder rather than on this node: bits 0-22 of
             * getItemSize_state_0_ and four references. The handles are built through the holder's
             * lookup_, since those fields are private to the holder class.
             */
            private static final PyObjectTypeCheck INLINED_TYPE_CHECK = PyObjectTypeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectTypeCheck.class, Cached.GetItemSizeNode_GetItemSizeData.FIELD_MASKS.subUpdater(0, 23), InlineSupport.ReferenceField.create(Cached.GetItemSizeNode_GetItemSizeData.lookup_(), "getItemSizeNode__getItemSize_typeCheck__field1_", Node.class),
                            InlineSupport.ReferenceField.create(Cached.GetItemSizeNode_GetItemSizeData.lookup_(), "getItemSizeNode__getItemSize_typeCheck__field2_", Node.class),
                            InlineSupport.ReferenceField.create(Cached.GetItemSizeNode_GetItemSizeData.lookup_(), "getItemSizeNode__getItemSize_typeCheck__field3_", Node.class),
                            InlineSupport.ReferenceField.create(Cached.GetItemSizeNode_GetItemSizeData.lookup_(), "getItemSizeNode__getItemSize_typeCheck__field4_", Node.class)));
            /**
             * Read-byte helper: bits 0-5 of the readByte holder's state and two of its reference
             * fields.
             */
            private static final PointerNodes.ReadByteNode INLINED_READ_BYTE_NODE = PointerNodesFactory.ReadByteNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.ReadByteNode.class, Cached.ReadByteNode_ReadByteData.FIELD_MASKS.subUpdater(0, 6), InlineSupport.ReferenceField.create(Cached.ReadByteNode_ReadByteData.lookup_(),
                            "readByteNode__readByte_readByteNode__field1_", Node.class), InlineSupport.ReferenceField.create(Cached.ReadByteNode_ReadByteData.lookup_(), "readByteNode__readByte_readByteNode__field2_", Node.class)));
            /**
             * Read-bytes helper: bits 0-6 of the readIntoByteArray holder's state and two
             * reference fields.
             */
            private static final PointerNodes.ReadBytesNode INLINED_READ_INTO_BYTE_ARRAY_READ_BYTES_NODE = PointerNodesFactory.ReadBytesNodeGen.inline(
                            InlineSupport.InlineTarget.create(PointerNodes.ReadBytesNode.class, Cached.ReadIntoByteArrayNode_ReadIntoByteArrayData.FIELD_MASKS.subUpdater(0, 7),
                                InlineSupport.ReferenceField.create(Cached.ReadIntoByteArrayNode_ReadIntoByteArrayData.lookup_(), "readIntoByteArrayNode__readIntoByteArray_readBytesNode__field1_", Node.class),
                                InlineSupport.ReferenceField.create(Cached.ReadIntoByteArrayNode_ReadIntoByteArrayData.lookup_(), "readIntoByteArrayNode__readIntoByteArray_readBytesNode__field2_", Node.class)));
            /**
             * Native check: 3 bits from 28 (22 + 6), covering bits 28-30. It is created with no
             * reference fields.
             */
            private static final PointerNodes.PointerIsNativeNode INLINED_IS_NATIVE_NODE = PointerNodesFactory.PointerIsNativeNodeGen.inline(InlineSupport.InlineTarget.create(PointerNodes.PointerIsNativeNode.class, STATE_0_UPDATER.subUpdater(28, 3)));
            /**
             * Pointer-value helper: bits 0-7 of the getNativePointer holder's state and three
             * reference fields.
             */
            private static final PointerNodes.GetPointerValueAsObjectNode INLINED_GET_NATIVE_POINTER_NODE = PointerNodesFactory.GetPointerValueAsObjectNodeGen.inline(
                            InlineSupport.InlineTarget.create(PointerNodes.GetPointerValueAsObjectNode.class, Cached.GetNativePointerNode_GetNativePointerData.FIELD_MASKS.subUpdater(0, 8),
                                InlineSupport.ReferenceField.create(Cached.GetNativePointerNode_GetNativePointerData.lookup_(), "getNativePointerNode__getNativePointer_getPointerValue__field1_", Node.class),
                                InlineSupport.ReferenceField.create(Cached.GetNativePointerNode_GetNativePointerData.lookup_(), "getNativePointerNode__getNativePointer_getPointerValue__field2_", Node.class),
                                InlineSupport.ReferenceField.create(Cached.GetNativePointerNode_GetNativePointerData.lookup_(), "getNativePointerNode__getNativePointer_getPointerValue__field3_", Node.class)));

            /**
             * Per-call-site holder for the type-check helper used by getItemSize. DenyReplace
             * keeps the node from being replaced in the tree, and the class has no logic of its
             * own.
             */
            @GeneratedBy(CDataObject.class)
            @DenyReplace
            private static final class GetItemSizeNode_GetItemSizeData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Handle on the holder's state int. INLINED_TYPE_CHECK takes its bits 0-22 from
                 * this handle.
                 */
                private static final InlineSupport.StateField FIELD_MASKS = InlineSupport.StateField.create(MethodHandles.lookup(), "getItemSize_state_0_");
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getItemSize_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemSizeNode__getItemSize_typeCheck__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemSizeNode__getItemSize_typeCheck__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemSizeNode__getItemSize_typeCheck__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemSizeNode__getItemSize_typeCheck__field4_;

                GetItemSizeNode_GetItemSizeData() {
                    super();
                }

                /**
                 * Gives the enclosing Cached class a lookup with access to this class's private
                 * fields, so the reference handles for the type-check helper can be created.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holder for the read-byte helper's state, created on the first readByte call.
             */
            @GeneratedBy(CDataObject.class)
            @DenyReplace
            private static final class ReadByteNode_ReadByteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Handle on this holder's state int, of which INLINED_READ_BYTE_NODE uses bits
                 * 0-5.
                 */
                private static final InlineSupport.StateField FIELD_MASKS = InlineSupport.StateField.create(MethodHandles.lookup(), "readByte_state_0_");
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int readByte_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readByteNode__readByte_readByteNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readByteNode__readByte_readByteNode__field2_;

                ReadByteNode_ReadByteData() {
                    super();
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holder for the read-bytes helper, created on the first readIntoByteArray call.
             */
            @GeneratedBy(CDataObject.class)
            @DenyReplace
            private static final class ReadIntoByteArrayNode_ReadIntoByteArrayData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Handle on this holder's state int, of which
                 * INLINED_READ_INTO_BYTE_ARRAY_READ_BYTES_NODE uses bits 0-6.
                 */
                private static final InlineSupport.StateField FIELD_MASKS = InlineSupport.StateField.create(MethodHandles.lookup(),
                                "readIntoByteArray_state_0_");
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int readIntoByteArray_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readIntoByteArrayNode__readIntoByteArray_readBytesNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readIntoByteArrayNode__readIntoByteArray_readBytesNode__field2_;

                ReadIntoByteArrayNode_ReadIntoByteArrayData() {
                    super();
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holder for the pointer-value helper, created on the first getNativePointer call.
             */
            @GeneratedBy(CDataObject.class)
            @DenyReplace
            private static final class GetNativePointerNode_GetNativePointerData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Handle on this holder's state int, of which INLINED_GET_NATIVE_POINTER_NODE uses
                 * bits 0-7.
                 */
                private static final InlineSupport.StateField FIELD_MASKS = InlineSupport.StateField.create(MethodHandles.lookup(),
                                "getNativePointer_state_0_");
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getNativePointer_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getNativePointerNode__getNativePointer_getPointerValue__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getNativePointerNode__getNativePointer_getPointerValue__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getNativePointerNode__getNativePointer_getPointerValue__field3_;

                GetNativePointerNode_GetNativePointerData() {
                    super();
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

        /**
         * Uncached access variant. Each message passes this instance as target together with the
         * uncached form of the same helper the cached variant inlines.
         */
        @GeneratedBy(CDataObject.class)
        public static class Uncached extends PythonBufferAccessLibrary implements UnadoptableNode {

            private final Class<? extends CDataObject> receiverClass_;

            protected Uncached(Object receiver) {
                this.receiverClass_ = (Class<? extends CDataObject>) ((CDataObject) receiver).getClass();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                // Same exact-class rule and dispatch assertion as the cached access variant.
                assert receiver.getClass() != receiverClass_ || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return CompilerDirectives.isExact(receiver, receiverClass_);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((CDataObject) receiver).isBuffer();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int getBufferLength(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((CDataObject) receiver).getBufferLength();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString getFormatString(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                CDataObject arg0Receiver_ = (CDataObject) arg0Receiver;
                // The uncached class and stg-dict helpers keep no per-site state, so no state
                // field or holder is needed here.
                return arg0Receiver_.getFormatString(this, GetClassNode.getUncached(), StgDictBuiltinsFactory.PyTypeStgDictNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int getItemSize(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                CDataObject arg0Receiver_ = (CDataObject) arg0Receiver;
                // Same four arguments as the cached path, but the type check is the uncached node,
                // so there is no lazily created holder.
                return arg0Receiver_.getItemSize(this, GetClassNode.getUncached(), StgDictBuiltinsFactory.PyTypeStgDictNodeGen.getUncached(), PyObjectTypeCheckNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public byte readByte(Object arg0Receiver, int arg1Offset) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                CDataObject arg0Receiver_ = (CDataObject) arg0Receiver;
                // Offset is forwarded unchanged; the uncached read-byte helper does the read.
                return arg0Receiver_.readByte(arg1Offset, this, PointerNodesFactory.ReadByteNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void readIntoByteArray(Object arg0Receiver, int arg1Offset, byte[] arg2Bytes, int arg3Offset, int arg4Length) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                CDataObject arg0Receiver_ = (CDataObject) arg0Receiver;
                // Forwards all arguments to the receiver with the uncached read-bytes helper.
                arg0Receiver_.readIntoByteArray(arg1Offset, arg2Bytes, arg3Offset, arg4Length, this, PointerNodesFactory.ReadBytesNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isReadonly(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((CDataObject) receiver).isReadonly();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeByte(Object arg0Receiver, int arg1Offset, byte arg2Value) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                CDataObject arg0Receiver_ = (CDataObject) arg0Receiver;
                // Both write messages use the uncached write-bytes helper, mirroring the shared
                // inlined helper in the cached variant.
                arg0Receiver_.writeByte(arg1Offset, arg2Value, this, PointerNodesFactory.WriteBytesNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeFromByteArray(Object arg0Receiver, int arg1Offset, byte[] arg2Bytes, int arg3Offset, int arg4Length) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                CDataObject arg0Receiver_ = (CDataObject) arg0Receiver;
                // Same uncached write helper as writeByte, with all range arguments forwarded
                // unchanged.
                arg0Receiver_.writeFromByteArray(arg1Offset, arg2Bytes, arg3Offset, arg4Length, this, PointerNodesFactory.WriteBytesNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isNative(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                CDataObject arg0Receiver_ = (CDataObject) arg0Receiver;
                // Uses the uncached native check, which needs no state bits here.
                return arg0Receiver_.isNative(this, PointerNodesFactory.PointerIsNativeNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object getNativePointer(Object arg0Receiver) {
                assert accepts(arg0Receiver) : "Invalid library usage. Library does not accept given receiver.";
                CDataObject arg0Receiver_ = (CDataObject) arg0Receiver;
                // Uses the uncached pointer-value helper; the result object comes straight from
                // the receiver's method.
                return arg0Receiver_.getNativePointer(this, PointerNodesFactory.GetPointerValueAsObjectNodeGen.getUncached());
            }

        }
    }

    /**
     * Declared before the static block, so it is already resolved when registration runs, since
     * static initializers execute in textual order. The accepts methods of all four library
     * classes use its uncached instance in their assertions.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    static {
        // Registers both exports for CDataObject when this class initializes, which is how each
        // library finds the Cached and Uncached variants above for CDataObject receivers.
        LibraryExport.register(CDataObject.class, new PythonBufferAcquireLibraryExports(), new PythonBufferAccessLibraryExports());
    }

    /**
     * Private, so the class cannot be instantiated.
     */
    private CDataObjectGen() {
    }
}
