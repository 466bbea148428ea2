/*
 * Converts any SequenceStorage into a NativeSequenceStorage by choosing, from the storage's
 * runtime class, one of five handlers declared on PySequenceArrayWrapper.ToNativeStorageNode:
 * doManaged, doNativePrimitive, doMroSequenceStorage, doNative or doEmptyStorage. Two
 * implementations exist. Inlined keeps a 5-bit state word and per-case data nodes inside the host
 * node it is inlined into; its execute only tries the cases whose bits are already set and
 * otherwise falls back to executeAndSpecialize, which sets the bit and then runs the handler.
 * Uncached keeps no state and tests the same cases in the same order on every call.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.runtime.sequence.storage.ArrayBasedSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.EmptySequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.MroSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.NativePrimitiveSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.NativeSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PySequenceArrayWrapper.class)
public final class PySequenceArrayWrapperFactory {

    @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
    public static final class ToNativeStorageNodeGen {

        /**
         * Updater for the int managed_state_0_ inside ManagedData; the constructor splits it so
         * bits 0-1 serve the managed StorageToNativeNode and bits 2-16 (offset 2, length 15) serve
         * the managed GetInternalObjectArrayNode.
         */
        private static final InlineSupport.StateField MANAGED_TO_NATIVE_STORAGE_NODE_MANAGED_STATE_0_UPDATER = InlineSupport.StateField.create(ManagedData.lookup_(), "managed_state_0_");
        /**
         * Same split as the managed updater, over nativePrimitive_state_0_ in NativePrimitiveData:
         * bits 0-1 for the conversion child, bits 2-16 for the array-access child.
         */
        private static final InlineSupport.StateField NATIVE_PRIMITIVE_TO_NATIVE_STORAGE_NODE_NATIVE_PRIMITIVE_STATE_0_UPDATER = InlineSupport.StateField.create(NativePrimitiveData.lookup_(),
                        "nativePrimitive_state_0_");
        /**
         * Only bits 0-1 of emptyStorage_state_0_ are handed out, because the empty case has a
         * single inlined child.
         */
        private static final InlineSupport.StateField EMPTY_STORAGE_TO_NATIVE_STORAGE_NODE_EMPTY_STORAGE_STATE_0_UPDATER = InlineSupport.StateField.create(EmptyStorageData.lookup_(), "emptyStorage_state_0_");

        /**
         * Shared stateless instance handed out by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
        @DenyReplace
        private static final class Inlined extends PySequenceArrayWrapper.ToNativeStorageNode implements UnadoptableNode {

            /**
             * One bit per case: 0b1 managed, 0b10 nativePrimitive, 0b100 mro, 0b1000 native,
             * 0b10000 empty; bits are only ever added.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Stays null in the host until the managed case is first specialized; the
             * nativePrimitive and empty slots below behave the same way.
             */
            private final InlineSupport.ReferenceField<ToNativeStorageNodeGen.ManagedData> managed_cache;
            private final InlineSupport.ReferenceField<ToNativeStorageNodeGen.NativePrimitiveData> nativePrimitive_cache;
            private final InlineSupport.ReferenceField<ToNativeStorageNodeGen.EmptyStorageData> emptyStorage_cache;

            /**
             * The inlined children keep their state in the data node of their case, not in the
             * host, so the data node must be passed as their inliningTarget.
             */
            private final SequenceStorageNodes.StorageToNativeNode managed_storageToNativeNode_;
            private final SequenceStorageNodes.GetInternalObjectArrayNode managed_getInternalArrayNode_;
            private final SequenceStorageNodes.StorageToNativeNode nativePrimitive_storageToNativeNode_;
            private final SequenceStorageNodes.GetInternalObjectArrayNode nativePrimitive_getInternalArrayNode_;
            private final SequenceStorageNodes.StorageToNativeNode emptyStorage_storageToNativeNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(PySequenceArrayWrapper.ToNativeStorageNode.class);
                // Index 0 with 5 bits matches the first RequiredField of inline(); indices 1 to 3
                // below match the three Node reference fields, in the same order.
                this.state_0_ = target.getState(0, 5);
                this.managed_cache = target.getReference(1, ManagedData.class);
                this.nativePrimitive_cache = target.getReference(2, NativePrimitiveData.class);
                this.emptyStorage_cache = target.getReference(3, EmptyStorageData.class);
                // Fields are listed as the child's own required fields: its 2-bit state slice
                // first, then three Node slots, all living in ManagedData.
                this.managed_storageToNativeNode_ = SequenceStorageNodesFactory.StorageToNativeNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.StorageToNativeNode.class,
                                new InlineSupport.InlinableField[]{MANAGED_TO_NATIVE_STORAGE_NODE_MANAGED_STATE_0_UPDATER.subUpdater(0, 2),
                                                InlineSupport.ReferenceField.create(ManagedData.lookup_(), "managed_storageToNativeNode__field1_", Node.class),
                                                InlineSupport.ReferenceField.create(ManagedData.lookup_(), "managed_storageToNativeNode__field2_", Node.class),
                                                InlineSupport.ReferenceField.create(ManagedData.lookup_(), "managed_storageToNativeNode__field3_", Node.class)}));
                // Starts at bit 2 so its 15 bits do not overlap the 2 bits taken by the conversion
                // child above.
                this.managed_getInternalArrayNode_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalObjectArrayNode.class,
                                new InlineSupport.InlinableField[]{MANAGED_TO_NATIVE_STORAGE_NODE_MANAGED_STATE_0_UPDATER.subUpdater(2, 15),
                                                InlineSupport.ReferenceField.create(ManagedData.lookup_(), "managed_getInternalArrayNode__field1_", Node.class),
                                                InlineSupport.ReferenceField.create(ManagedData.lookup_(), "managed_getInternalArrayNode__field2_", Node.class),
                                                InlineSupport.ReferenceField.create(ManagedData.lookup_(), "managed_getInternalArrayNode__field3_", Node.class)}));
                this.nativePrimitive_storageToNativeNode_ = SequenceStorageNodesFactory.StorageToNativeNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.StorageToNativeNode.class,
                                new InlineSupport.InlinableField[]{NATIVE_PRIMITIVE_TO_NATIVE_STORAGE_NODE_NATIVE_PRIMITIVE_STATE_0_UPDATER.subUpdater(0, 2),
                                                InlineSupport.ReferenceField.create(NativePrimitiveData.lookup_(), "nativePrimitive_storageToNativeNode__field1_", Node.class),
                                                InlineSupport.ReferenceField.create(NativePrimitiveData.lookup_(), "nativePrimitive_storageToNativeNode__field2_", Node.class),
                                                InlineSupport.ReferenceField.create(NativePrimitiveData.lookup_(), "nativePrimitive_storageToNativeNode__field3_", Node.class)}));
                this.nativePrimitive_getInternalArrayNode_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalObjectArrayNode.class,
                                new InlineSupport.InlinableField[]{NATIVE_PRIMITIVE_TO_NATIVE_STORAGE_NODE_NATIVE_PRIMITIVE_STATE_0_UPDATER.subUpdater(2, 15),
                                                InlineSupport.ReferenceField.create(NativePrimitiveData.lookup_(), "nativePrimitive_getInternalArrayNode__field1_", Node.class),
                                                InlineSupport.ReferenceField.create(NativePrimitiveData.lookup_(), "nativePrimitive_getInternalArrayNode__field2_", Node.class),
                                                InlineSupport.ReferenceField.create(NativePrimitiveData.lookup_(), "nativePrimitive_getInternalArrayNode__field3_", Node.class)}));
                // The empty case needs no array-access child, so EmptyStorageData has only this
                // child's state slice and three slots.
                this.emptyStorage_storageToNativeNode_ = SequenceStorageNodesFactory.StorageToNativeNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.StorageToNativeNode.class,
                                new InlineSupport.InlinableField[]{EMPTY_STORAGE_TO_NATIVE_STORAGE_NODE_EMPTY_STORAGE_STATE_0_UPDATER.subUpdater(0, 2),
                                                InlineSupport.ReferenceField.create(EmptyStorageData.lookup_(), "emptyStorage_storageToNativeNode__field1_", Node.class),
                                                InlineSupport.ReferenceField.create(EmptyStorageData.lookup_(), "emptyStorage_storageToNativeNode__field2_", Node.class),
                                                InlineSupport.ReferenceField.create(EmptyStorageData.lookup_(), "emptyStorage_storageToNativeNode__field3_", Node.class)}));
            }

            @SuppressWarnings("unused")
            @Override
            public NativeSequenceStorage execute(Node inliningTarget, SequenceStorage storage, boolean eagerPromotion) {
                // The state is read once; zero means no case has run yet, so the whole search is
                // skipped and the call goes straight to the slow path.
                int s0_search_ = state_0_.get(inliningTarget);
                if (s0_search_ != 0) {
                    if ((s0_search_ & 0b1) != 0) {
                        if (storage instanceof ArrayBasedSequenceStorage s0_arrayStorage_) {
                            ManagedData s0_ = this.managed_cache.get(inliningTarget);
                            // Storage for which isMroSequenceStorage holds is kept out of this
                            // case so that it reaches the MroSequenceStorage handler instead; a
                            // null data node also sends the call to the slow path.
                            if (s0_ != null && !(isMroSequenceStorage(s0_arrayStorage_))) {
                                // The data node s0_, not the host, is passed first because the
                                // inlined children resolve their state fields against ManagedData.
                                return doManaged(s0_, s0_arrayStorage_, eagerPromotion, this.managed_storageToNativeNode_, this.managed_getInternalArrayNode_);
                            }
                        }
                    }
                    if ((s0_search_ & 0b10) != 0) {
                        if (storage instanceof NativePrimitiveSequenceStorage s1_nativePrimitiveStorage_) {
                            NativePrimitiveData s1_ = this.nativePrimitive_cache.get(inliningTarget);
                            if (s1_ != null) {
                                return doNativePrimitive(s1_, s1_nativePrimitiveStorage_, eagerPromotion, this.nativePrimitive_storageToNativeNode_,
                                                this.nativePrimitive_getInternalArrayNode_);
                            }
                        }
                    }
                    // This case and the native one keep no data node; doMroSequenceStorage
                    // receives the host node itself.
                    if ((s0_search_ & 0b100) != 0) {
                        if (storage instanceof MroSequenceStorage s2_mroStorage_) {
                            return doMroSequenceStorage(inliningTarget, s2_mroStorage_, eagerPromotion);
                        }
                    }
                    if ((s0_search_ & 0b1000) != 0) {
                        if (storage instanceof NativeSequenceStorage s3_nativeStorage_) {
                            return doNative(s3_nativeStorage_, eagerPromotion);
                        }
                    }
                    if ((s0_search_ & 0b10000) != 0) {
                        if (storage instanceof EmptySequenceStorage s4_emptyStorage_) {
                            EmptyStorageData s4_ = this.emptyStorage_cache.get(inliningTarget);
                            if (s4_ != null) {
                                return doEmptyStorage(s4_, s4_emptyStorage_, eagerPromotion, this.emptyStorage_storageToNativeNode_);
                            }
                        }
                    }
                }
                // Reaching here means the state is about to change, so compiled code that relied
                // on the old bits is dropped before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, storage, eagerPromotion);
            }

            /**
             * Tests the cases in the same order as execute and the uncached path. Each case ORs in
             * its bit and never clears others, so the state grows: a first EmptySequenceStorage
             * call gives 0b10000 (16), and a later array-based call makes it 0b10001 (17), after
             * which both fast paths are active.
             */
            private NativeSequenceStorage executeAndSpecialize(Node inliningTarget, SequenceStorage storage, boolean eagerPromotion) {
                int s0_state_ = state_0_.get(inliningTarget);
                if (storage instanceof ArrayBasedSequenceStorage s0_arrayStorage_ && !isMroSequenceStorage(s0_arrayStorage_)) {
                    ManagedData s0_;
                    // insert adopts the new data node under the host, so the inlined children
                    // stored in it have a parent.
                    s0_ = inliningTarget.insert(new ManagedData());
                    // Orders the data node's construction before the store of its reference, so a
                    // reader that finds the reference sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.managed_cache.set(inliningTarget, s0_);
                    // The state bit is published only after the cache reference is set; execute
                    // still null-checks the reference before use.
                    s0_state_ = s0_state_ | 0b1;
                    state_0_.set(inliningTarget, s0_state_);
                    return doManaged(s0_, s0_arrayStorage_, eagerPromotion, this.managed_storageToNativeNode_, this.managed_getInternalArrayNode_);
                } else if (storage instanceof NativePrimitiveSequenceStorage s1_nativePrimitiveStorage_) {
                    NativePrimitiveData s1_;
                    s1_ = inliningTarget.insert(new NativePrimitiveData());
                    VarHandle.storeStoreFence();
                    this.nativePrimitive_cache.set(inliningTarget, s1_);
                    s0_state_ = s0_state_ | 0b10;
                    state_0_.set(inliningTarget, s0_state_);
                    return doNativePrimitive(s1_, s1_nativePrimitiveStorage_, eagerPromotion, this.nativePrimitive_storageToNativeNode_, this.nativePrimitive_getInternalArrayNode_);
                } else if (storage instanceof MroSequenceStorage s2_mroStorage_) {
                    // No data node is needed here; only the bit is recorded.
                    s0_state_ = s0_state_ | 0b100;
                    state_0_.set(inliningTarget, s0_state_);
                    return doMroSequenceStorage(inliningTarget, s2_mroStorage_, eagerPromotion);
                } else if (storage instanceof NativeSequenceStorage s3_nativeStorage_) {
                    s0_state_ = s0_state_ | 0b1000;
                    state_0_.set(inliningTarget, s0_state_);
                    return doNative(s3_nativeStorage_, eagerPromotion);
                } else if (storage instanceof EmptySequenceStorage s4_emptyStorage_) {
                    EmptyStorageData s4_;
                    s4_ = inliningTarget.insert(new EmptyStorageData());
                    VarHandle.storeStoreFence();
                    this.emptyStorage_cache.set(inliningTarget, s4_);
                    s0_state_ = s0_state_ | 0b10000;
                    state_0_.set(inliningTarget, s0_state_);
                    return doEmptyStorage(s4_, s4_emptyStorage_, eagerPromotion, this.emptyStorage_storageToNativeNode_);
                } else {
                    // Reached when the storage matches none of the five cases, including one for
                    // which isMroSequenceStorage holds but that is not an MroSequenceStorage.
                    throw newUnsupportedSpecializationException3LLZ(this, inliningTarget, storage, eagerPromotion);
                }
            }
        }

        /**
         * Per-host storage for the managed case: one state int shared by two inlined children plus
         * three Node slots for each child.
         */
        @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
        @DenyReplace
        private static final class ManagedData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0-1 belong to the StorageToNativeNode child and bits 2-16 to the
             * GetInternalObjectArrayNode child, as set up by the subUpdater calls.
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int managed_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node managed_storageToNativeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node managed_storageToNativeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node managed_storageToNativeNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node managed_getInternalArrayNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node managed_getInternalArrayNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node managed_getInternalArrayNode__field3_;

            ManagedData() {
            }

            /**
             * Gives InlineSupport a lookup with access to this class's private fields, which are
             * then read and written through handles.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Same layout as ManagedData, for NativePrimitiveSequenceStorage inputs.
         */
        @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
        @DenyReplace
        private static final class NativePrimitiveData extends Node implements DSLSupport.SpecializationDataNode {

            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int nativePrimitive_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node nativePrimitive_storageToNativeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node nativePrimitive_storageToNativeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node nativePrimitive_storageToNativeNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node nativePrimitive_getInternalArrayNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node nativePrimitive_getInternalArrayNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node nativePrimitive_getInternalArrayNode__field3_;

            NativePrimitiveData() {
            }

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Holds the state slice and three Node slots for the single StorageToNativeNode used by
         * the empty case.
         */
        @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
        @DenyReplace
        private static final class EmptyStorageData extends Node implements DSLSupport.SpecializationDataNode {

            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int emptyStorage_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node emptyStorage_storageToNativeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node emptyStorage_storageToNativeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node emptyStorage_storageToNativeNode__field3_;

            EmptyStorageData() {
            }

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Used where no node tree can hold specialization state; it passes the caller's
         * inliningTarget to the handlers and uses the shared uncached child nodes.
         */
        @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
        @DenyReplace
        private static final class Uncached extends PySequenceArrayWrapper.ToNativeStorageNode implements UnadoptableNode {

            /**
             * Kept out of partial evaluation, since this path tests types on every call rather
             * than specializing.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public NativeSequenceStorage execute(Node inliningTarget, SequenceStorage storage, boolean eagerPromotion) {
                {
                    // Same guard and order as the inlined path, so a given storage reaches the
                    // same handler in both implementations.
                    if (storage instanceof ArrayBasedSequenceStorage s0_arrayStorage_ && !(isMroSequenceStorage(s0_arrayStorage_))) {
                        return doManaged(inliningTarget, s0_arrayStorage_, eagerPromotion, SequenceStorageNodesFactory.StorageToNativeNodeGen.getUncached(),
                                        SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.getUncached());
                    }
                    if (storage instanceof NativePrimitiveSequenceStorage s1_nativePrimitiveStorage_) {
                        return doNativePrimitive(inliningTarget, s1_nativePrimitiveStorage_, eagerPromotion, SequenceStorageNodesFactory.StorageToNativeNodeGen.getUncached(),
                                        SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.getUncached());
                    }
                    if (storage instanceof MroSequenceStorage s2_mroStorage_) {
                        return doMroSequenceStorage(inliningTarget, s2_mroStorage_, eagerPromotion);
                    }
                    if (storage instanceof NativeSequenceStorage s3_nativeStorage_) {
                        return doNative(s3_nativeStorage_, eagerPromotion);
                    }
                    if (storage instanceof EmptySequenceStorage s4_emptyStorage_) {
                        return doEmptyStorage(inliningTarget, s4_emptyStorage_, eagerPromotion, SequenceStorageNodesFactory.StorageToNativeNodeGen.getUncached());
                    }
                    // No case matched; the storage, the flag and the target node are reported in
                    // the exception.
                    throw newUnsupportedSpecializationException3LLZ(this, inliningTarget, storage, eagerPromotion);
                }
            }
        }

        /**
         * Building the exception is kept behind a boundary so its construction stays out of
         * compiled code; no array of child nodes is supplied, only the argument values.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3LLZ(Node node, Object arg0Value, Object arg1Value, boolean arg2Value) {
            return new UnsupportedSpecializationException(node, null, arg0Value, arg1Value, arg2Value);
        }

        /**
         * Returns the default uncached version of the node.
         */
        @NeverDefault
        public static PySequenceArrayWrapper.ToNativeStorageNode getUncached() {
            // Always the same instance, so callers may compare or cache it freely.
            return UNCACHED;
        }

        /**
         * The host must declare a 5-bit state field and three Node reference fields in this order,
         * matching the indices 0 to 3 read by the Inlined constructor.
         */
        @NeverDefault
        public static PySequenceArrayWrapper.ToNativeStorageNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 5)
        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)
        InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

    }
}
