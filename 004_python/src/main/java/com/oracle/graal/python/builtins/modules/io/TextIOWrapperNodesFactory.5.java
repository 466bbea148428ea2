/*
 * Builds an inlinable node that reads one chunk for a Python text I/O object, keeping all of its
 * mutable state in fields of a host node and of a cache node added to that host on demand. The
 * inline factory binds field descriptors taken from an InlineTarget. execute then routes each call
 * by two flag bits: one for objects that have a decoder, which go to readChunk with cached
 * helpers, and one for objects without one, which go to error. The first call for each case runs
 * executeAndSpecialize, which builds the helpers, publishes them, sets the flag and then handles
 * the call, so later calls of that case take the fast path.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the shared library factories and for the ReadChunkNode variant; it has no instance
 * state of its own.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Resolved once when the class loads and shared by every cache instance; each cache later asks
     * it for its own dispatched library instance.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Groups the inline entry point, the state updaters for the cache node, the inlined node class
     * and the cache node class used by ReadChunkNode.
     */
    @GeneratedBy(TextIOWrapperNodes.ReadChunkNode.class)
    protected static final class ReadChunkNodeGen {

        /**
         * Returns a node that owns no state; every read and write goes through the descriptors in
         * target, so the host passed later to execute must be the node those descriptors were made
         * for.
         */
        @NeverDefault
        public static TextIOWrapperNodes.ReadChunkNode inline(@RequiredFields({
                        // Two state bits on the host: bit 0 marks the decoder case as active and
                        // bit 1 marks the no-decoder case; the two references hold the cache node
                        // and the raise node of the error case.
                        @RequiredField(value = StateField.class, bits = 2),
                        @RequiredField(value = ReferenceField.class, type = Node.class),
                        @RequiredField(value = ReferenceField.class, type = Node.class)
        }) InlineTarget target) {
            return new Inlined(
                            target);
        }

        /**
         * Describes the readChunk_state_0_ int inside ReadChunkData; it is split below among the
         * inlined sub-nodes so that several of them share one field.
         */
        private static final StateField READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_0_UPDATER = StateField.create(ReadChunkData.lookup_(),
                        "readChunk_state_0_");
        /**
         * Describes readChunk_state_1_ inside ReadChunkData, which holds the state of both
         * method-call sub-nodes, 10 bits each.
         */
        private static final StateField READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_1_UPDATER = StateField.create(ReadChunkData.lookup_(),
                        "readChunk_state_1_");

        /**
         * Not adopted into a tree and not replaceable, because it only carries field descriptors
         * while the real state lives in the host node passed to each call.
         */
        @GeneratedBy(TextIOWrapperNodes.ReadChunkNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.ReadChunkNode implements UnadoptableNode {

            /**
             * Two-bit view onto the host's state field, read at the start of each execute and
             * written only after a case has been set up.
             */
            private final StateField state_0_;
            /**
             * Host reference to the cache node of the decoder case; it stays null until
             * executeAndSpecialize first sees an object with a decoder.
             */
            private final ReferenceField<TextIOWrapperNodesFactory.ReadChunkNodeGen.ReadChunkData> readChunk_cache;
            /**
             * Host reference to the raise node of the no-decoder case, also null until that case
             * is first set up.
             */
            private final ReferenceField<PRaiseNode> error_raiseNode_;
            /**
             * The sub-nodes from here on are inlined into ReadChunkData and not into the host, so
             * calls to them must pass the cache node as their inlining node.
             */
            private final SequenceNodes.GetObjectArrayNode readChunk_getArray_;
            private final PyObjectCallMethodObjArgs readChunk_callMethodGetState_;
            private final PyObjectCallMethodObjArgs readChunk_callMethodRead_;
            private final PyNumberAsSizeNode readChunk_asSizeNode_;
            private final PRaiseNode.Lazy readChunk_raiseNode_;

            /**
             * Each sub-node gets a slice of the cache's state ints plus its own reference fields,
             * and these bit ranges must not overlap.
             */
            private Inlined(InlineTarget target) {
                // Guards against building descriptors for a target that was declared for a
                // different node class.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.ReadChunkNode.class);
                // Slot 0 of the target is the 2-bit state and slots 1 and 2 are the two
                // references, in the same order as the RequiredFields list on inline.
                this.state_0_ = target.getState(0, 2);
                this.readChunk_cache = target.getReference(1, TextIOWrapperNodesFactory.ReadChunkNodeGen.ReadChunkData.class);
                this.error_raiseNode_ = target.getReference(2, PRaiseNode.class);
                // Uses bits 0 to 23 of readChunk_state_0_ and six reference fields in the cache
                // node.
                this.readChunk_getArray_ = SequenceNodesFactory.GetObjectArrayNodeGen.inline(
                                InlineTarget.create(
                                                com.oracle.graal.python.builtins.objects.common.SequenceNodes.GetObjectArrayNode.class,
                                                READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_0_UPDATER.subUpdater(0, 24),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_getArray__field1_", Object.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_getArray__field2_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_getArray__field3_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_getArray__field4_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_getArray__field5_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_getArray__field6_", Node.class)));
                // Uses bits 0 to 9 of readChunk_state_1_; the second call node below takes bits 10
                // to 19 of the same int, so the two do not collide.
                this.readChunk_callMethodGetState_ = PyObjectCallMethodObjArgsNodeGen.inline(
                                InlineTarget.create(
                                                com.oracle.graal.python.lib.PyObjectCallMethodObjArgs.class,
                                                READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_1_UPDATER.subUpdater(0, 10),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field1_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field2_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field3_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field4_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field5_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field6_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field7_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field8_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field9_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field10_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field11_", Node.class)));
                // A separate call node from the getstate one, so each call site keeps its own
                // cached state.
                this.readChunk_callMethodRead_ = PyObjectCallMethodObjArgsNodeGen.inline(
                                InlineTarget.create(
                                                com.oracle.graal.python.lib.PyObjectCallMethodObjArgs.class,
                                                READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_1_UPDATER.subUpdater(10, 10),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field1_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field2_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field3_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field4_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field5_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field6_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field7_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field8_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field9_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field10_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field11_", Node.class)));
                // Takes bits 24 to 28 of readChunk_state_0_, which sit just above the array node's
                // 24 bits.
                this.readChunk_asSizeNode_ = PyNumberAsSizeNodeGen.inline(
                                InlineTarget.create(
                                                com.oracle.graal.python.lib.PyNumberAsSizeNode.class,
                                                READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_0_UPDATER.subUpdater(24, 5),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_asSizeNode__field1_", Node.class),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_asSizeNode__field2_", Node.class)));
                // Takes bit 29 of readChunk_state_0_, so bits 0 to 29 of that int are in use.
                this.readChunk_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(
                                InlineTarget.create(
                                                com.oracle.graal.python.nodes.PRaiseNode.Lazy.class,
                                                READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_0_UPDATER.subUpdater(29, 1),
                                                ReferenceField.create(ReadChunkData.lookup_(), "readChunk_raiseNode__field1_", Node.class)));
            }

            /**
             * Fast path. A case is used only when its flag bit is set, its cached node is non-null
             * and its guard holds; anything else goes to executeAndSpecialize.
             */
            @Override
            public boolean execute(VirtualFrame frameValue, Node nodeValue, PTextIO textIOValue, int sizeValue) {
                // State is read from nodeValue, not from this object, because this inlined node
                // keeps no state of its own.
                int state_0 = state_0_.get(nodeValue);
                if ((state_0 != 0)) {
                    // The null check stays after the flag test, because a flag seen set does not
                    // alone show that the cache reference is visible.
                    if ((state_0 & 0b1) != 0) {
                        TextIOWrapperNodesFactory.ReadChunkNodeGen.ReadChunkData readChunkCache = this.readChunk_cache.get(nodeValue);
                        if (readChunkCache != null) {
                            // The guard is checked again on every call, since one call site can
                            // see objects both with and without a decoder; both flags may then be
                            // set at once.
                            if ((textIOValue.hasDecoder())) {
                                // The cache node is passed as the node argument so that the
                                // inlined sub-nodes find their fields in ReadChunkData.
                                return readChunk(frameValue, readChunkCache, textIOValue, sizeValue, readChunkCache.indirectCallData_, this.readChunk_getArray_, readChunkCache.decodeNode_, this.readChunk_callMethodGetState_, this.readChunk_callMethodRead_, this.readChunk_asSizeNode_, readChunkCache.codePointLengthNode_, readChunkCache.bufferAcquireLib_, readChunkCache.bufferLib_, this.readChunk_raiseNode_);
                            }
                        }
                    }
                    // The no-decoder case is tried after the decoder case; for a given object,
                    // hasDecoder picks which of the two can match.
                    if ((state_0 & 0b10) != 0) {
                        PRaiseNode error_raiseNodeValue = this.error_raiseNode_.get(nodeValue);
                        if (error_raiseNodeValue != null) {
                            if ((!textIOValue.hasDecoder())) {
                                return error(textIOValue, sizeValue, error_raiseNodeValue);
                            }
                        }
                    }
                }
                // Leaves compiled code and invalidates it, because setting up a new case changes
                // state that compiled code treats as constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, nodeValue, textIOValue, sizeValue);
            }

            /**
             * Slow path. It sets up whichever case the current object matches, records it in the
             * state bits and handles the call; cases set up earlier stay active.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Node nodeValue, PTextIO textIOValue, int sizeValue) {
                int state_0 = state_0_.get(nodeValue);
                if ((textIOValue.hasDecoder())) {
                    // The cache node is inserted as a child of the host so that it and its own
                    // children join the host's node tree.
                    TextIOWrapperNodesFactory.ReadChunkNodeGen.ReadChunkData readChunkCache_ = (TextIOWrapperNodesFactory.ReadChunkNodeGen.ReadChunkData) nodeValue.insert((new TextIOWrapperNodesFactory.ReadChunkNodeGen.ReadChunkData()));
                    // Created for the cache node, not for the host.
                    IndirectCallData indirectCallDataValue = IndirectCallData.createFor(readChunkCache_);
                    Objects.requireNonNull(indirectCallDataValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    readChunkCache_.indirectCallData_ = indirectCallDataValue;
                    // Each helper is inserted under the cache node so that it is adopted there and
                    // not directly under the host.
                    TextIOWrapperNodes.DecodeNode decodeNodeValue = (TextIOWrapperNodes.DecodeNode) (readChunkCache_.insert((TextIOWrapperNodesFactory.DecodeNodeGen.create())));
                    Objects.requireNonNull(decodeNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    readChunkCache_.decodeNode_ = decodeNodeValue;
                    com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode codePointLengthNodeValue = (com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode) (readChunkCache_.insert((com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode.create())));
                    Objects.requireNonNull(codePointLengthNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    readChunkCache_.codePointLengthNode_ = codePointLengthNodeValue;
                    // A dispatched library with a limit of 3, so it caches up to three receiver
                    // types before going generic.
                    PythonBufferAcquireLibrary bufferAcquireLibValue = (PythonBufferAcquireLibrary) (readChunkCache_.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3))));
                    Objects.requireNonNull(bufferAcquireLibValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    readChunkCache_.bufferAcquireLib_ = bufferAcquireLibValue;
                    PythonBufferAccessLibrary bufferLibValue = (PythonBufferAccessLibrary) (readChunkCache_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3))));
                    Objects.requireNonNull(bufferLibValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    readChunkCache_.bufferLib_ = bufferLibValue;
                    // Fence so that every field stored into the cache above is visible before
                    // another thread can see the cache reference published on the next line.
                    VarHandle.storeStoreFence();
                    this.readChunk_cache.set(nodeValue, readChunkCache_);
                    // The flag is set only after the cache is published, so a fast path that sees
                    // bit 0 will find a usable cache unless it sees the reference as null, which
                    // it checks.
                    state_0 = state_0 | 0b1;
                    state_0_.set(nodeValue, state_0);
                    // The freshly built values are passed directly instead of being read back
                    // through the cache.
                    return readChunk(frameValue, readChunkCache_, textIOValue, sizeValue, indirectCallDataValue, this.readChunk_getArray_, decodeNodeValue, this.readChunk_callMethodGetState_, this.readChunk_callMethodRead_, this.readChunk_asSizeNode_, codePointLengthNodeValue, bufferAcquireLibValue, bufferLibValue, this.readChunk_raiseNode_);
                }
                // Not an else branch: the guard is evaluated again, and this case is set up only
                // when the object has no decoder.
                if ((!textIOValue.hasDecoder())) {
                    PRaiseNode raiseNodeValue = (PRaiseNode) (nodeValue.insert((PRaiseNode.create())));
                    Objects.requireNonNull(raiseNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Same publish order as the decoder case: fence, then the reference, then the
                    // flag bit.
                    VarHandle.storeStoreFence();
                    this.error_raiseNode_.set(nodeValue, raiseNodeValue);
                    // Bit 0 is kept, so a call site that has seen both kinds of object keeps both
                    // cases active.
                    state_0 = state_0 | 0b10;
                    state_0_.set(nodeValue, state_0);
                    return error(textIOValue, sizeValue, raiseNodeValue);
                }
                // Reached only if both hasDecoder checks fail for the same object.
                throw new UnsupportedSpecializationException(this, null, new Object[]{nodeValue, textIOValue, sizeValue});
            }

        }

        /**
         * Cache node for the decoder case; it holds the state ints and child fields of the
         * sub-nodes inlined into it, plus helpers that are stored directly as children.
         */
        @GeneratedBy(TextIOWrapperNodes.ReadChunkNode.class)
        @DenyReplace
        private static final class ReadChunkData extends Node implements SpecializationDataNode {

            /**
             * Split by the updaters into bits 0 to 23 for the array node, bits 24 to 28 for the
             * size node and bit 29 for the lazy raise node.
             */
            @CompilationFinal @UnsafeAccessedField private int readChunk_state_0_;
            @CompilationFinal @UnsafeAccessedField private int readChunk_state_1_;
            /**
             * Not a child field; it is written once during setup before the cache is published.
             */
            @CompilationFinal IndirectCallData indirectCallData_;
            /**
             * A plain compilation-final reference, unlike the Node child fields that follow it.
             */
            @CompilationFinal @UnsafeAccessedField private Object readChunk_getArray__field1_;
            @Child @UnsafeAccessedField private Node readChunk_getArray__field2_;
            @Child @UnsafeAccessedField private Node readChunk_getArray__field3_;
            @Child @UnsafeAccessedField private Node readChunk_getArray__field4_;
            @Child @UnsafeAccessedField private Node readChunk_getArray__field5_;
            @Child @UnsafeAccessedField private Node readChunk_getArray__field6_;
            /**
             * Stored directly and read by name in execute; it is not reached through a field
             * descriptor.
             */
            @Child TextIOWrapperNodes.DecodeNode decodeNode_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field1_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field2_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field3_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field4_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field5_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field6_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field7_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field8_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field9_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field10_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodGetState__field11_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field1_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field2_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field3_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field4_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field5_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field6_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field7_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field8_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field9_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field10_;
            @Child @UnsafeAccessedField private Node readChunk_callMethodRead__field11_;
            @Child @UnsafeAccessedField private Node readChunk_asSizeNode__field1_;
            @Child @UnsafeAccessedField private Node readChunk_asSizeNode__field2_;
            /**
             * Set up once with the other helpers and passed to readChunk on every decoder call.
             */
            @Child com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode codePointLengthNode_;
            /**
             * Dispatched library children created with a limit of 3 in executeAndSpecialize.
             */
            @Child PythonBufferAcquireLibrary bufferAcquireLib_;
            @Child PythonBufferAccessLibrary bufferLib_;
            @Child @UnsafeAccessedField private Node readChunk_raiseNode__field1_;

            /**
             * Filled field by field in executeAndSpecialize before it is published to the host.
             */
            ReadChunkData() {
            }

            /**
             * Gives the field descriptors private access to this class's fields so they can read
             * and write them by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

}
