/*
 * Holds the specializing nodes behind two text-wrapper checks. One decides how to verify that a
 * PTextIO is still open; the other decides whether buffered bytes must be written out. Each node
 * keeps a bit set of active cases. execute tries each cached case whose bit is set and whose guard
 * still holds; otherwise it falls back to executeAndSpecialize, which picks a case from the
 * argument, records its bit and any cached child nodes, and runs it. CheckClosedNodeGen is a
 * standalone node from create(), while the write-flush node is inlined, keeping its state and
 * cache in fields of a host node.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectIsTrueNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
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

@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(TextIOWrapperNodes.CheckClosedNode.class)
    static final class CheckClosedNodeGen extends TextIOWrapperNodes.CheckClosedNode {

        /**
         * Describes the int field checkGeneric_state_0_ of CheckGenericData. The three inlined
         * helpers below each take a slice of it: bits 0–1 for the attribute lookup, bits 2–12 for
         * the truth test and bit 13 for the lazy raise node, 14 bits in all.
         */
        private static final InlineSupport.StateField CHECK_GENERIC_CHECK_CLOSED_NODE_CHECK_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(CheckGenericData.lookup_(), "checkGeneric_state_0_");
        /**
         * These helpers are static and shared by every node instance. Their per-instance state and
         * child nodes live in the CheckGenericData passed as inlining target, so they work only
         * when given that node.
         */
        private static final PyObjectGetAttr INLINED_CHECK_GENERIC_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, CHECK_GENERIC_CHECK_CLOSED_NODE_CHECK_GENERIC_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(CheckGenericData.lookup_(), "checkGeneric_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(CheckGenericData.lookup_(), "checkGeneric_getAttr__field2_", Node.class)));
        private static final PyObjectIsTrueNode INLINED_CHECK_GENERIC_IS_TRUE_NODE_ = PyObjectIsTrueNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectIsTrueNode.class, CHECK_GENERIC_CHECK_CLOSED_NODE_CHECK_GENERIC_STATE_0_UPDATER.subUpdater(2, 11), InlineSupport.ReferenceField.create(CheckGenericData.lookup_(), "checkGeneric_isTrueNode__field1_", Node.class), InlineSupport.ReferenceField.create(CheckGenericData.lookup_(), "checkGeneric_isTrueNode__field2_", Node.class), InlineSupport.ReferenceField.create(CheckGenericData.lookup_(), "checkGeneric_isTrueNode__field3_", Node.class)));
        private static final PRaiseNode.Lazy INLINED_CHECK_GENERIC_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, CHECK_GENERIC_CHECK_CLOSED_NODE_CHECK_GENERIC_STATE_0_UPDATER.subUpdater(13, 1), InlineSupport.ReferenceField.create(CheckGenericData.lookup_(), "checkGeneric_raiseNode__field1_", Node.class)));

        /**
         * Bit 0b1 marks ideal as active, 0b10 error and 0b100 checkGeneric, and several can be set
         * at once. For example, the state is 0b011 after one open and one closed FileIO were seen.
         * CompilationFinal lets compiled code treat the value as constant, so each change is
         * preceded by an invalidation.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Stays null until the first call with a closed FileIO, which is why execute checks it
         * before use.
         */
        @Child private PRaiseNode error_raiseNode_;
        /**
         * Holds the inlined helpers' state for wrappers without a FileIO; it is assigned only
         * after the node is built and adopted.
         */
        @Child private CheckGenericData checkGeneric_cache;

        private CheckClosedNodeGen() {
        }

        @Override
        public void execute(VirtualFrame frameValue, PTextIO arg0Value) {
            // Reads the state once so that every guard below tests the same snapshot.
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                // The guard is re-checked even when the bit is set, since one node may see
                // wrappers in different states. An open FileIO goes to ideal without needing any
                // child node.
                if ((state_0 & 0b1) != 0 /* is-active ideal(PTextIO) */ && (arg0Value.isFileIO() && !arg0Value.getFileIO().isClosed())) {
                    TextIOWrapperNodes.CheckClosedNode.ideal(arg0Value);
                    return;
                }
                if ((state_0 & 0b10) != 0 /* is-active error(PTextIO) */) {
                    PRaiseNode raiseNode__ = error_raiseNode_;
                    if (raiseNode__ != null) {
                        if ((arg0Value.isFileIO() && arg0Value.getFileIO().isClosed())) {
                            TextIOWrapperNodes.CheckClosedNode.error(arg0Value, raiseNode__);
                            return;
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active checkGeneric(PTextIO, Node, PyObjectGetAttr, PyObjectIsTrueNode, Lazy) */) {
                    CheckGenericData s2_ = checkGeneric_cache;
                    // Both the cache and the guard must hold. checkGeneric receives the cache node
                    // as its inlining target so the shared inlined helpers find their fields in
                    // it.
                    if ((s2_ != null) && (!arg0Value.isFileIO())) {
                        Node inliningTarget__ = s2_;
                        TextIOWrapperNodes.CheckClosedNode.checkGeneric(frameValue, arg0Value, inliningTarget__, INLINED_CHECK_GENERIC_GET_ATTR_, INLINED_CHECK_GENERIC_IS_TRUE_NODE_, INLINED_CHECK_GENERIC_RAISE_NODE_);
                        return;
                    }
                }
            }
            // Reaching here means no active case matched, e.g. on the first call, or when a FileIO
            // that was open on earlier calls is now closed. Compiled code is discarded before the
            // state changes so it does not keep the old constant.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, arg0Value);
        }

        private void executeAndSpecialize(VirtualFrame frameValue, PTextIO arg0Value) {
            int state_0 = state_0_;
            // Cases are tried in the same order as in execute. The first one whose guard holds is
            // added to the state and run at once, and bits set earlier stay set.
            if ((arg0Value.isFileIO() && !arg0Value.getFileIO().isClosed())) {
                state_0 = state_0 | 0b1 /* add-active ideal(PTextIO) */;
                state_0_ = state_0;
                TextIOWrapperNodes.CheckClosedNode.ideal(arg0Value);
                return;
            }
            if ((arg0Value.isFileIO() && arg0Value.getFileIO().isClosed())) {
                // insert adopts the raise node as a child of this node, so it has a parent before
                // it is used.
                PRaiseNode raiseNode__ = (PRaiseNode) this.insert((PRaiseNode.create()));
                Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the new node's own fields visible before the reference is
                // stored, so another thread reading error_raiseNode_ never sees a half-built node.
                VarHandle.storeStoreFence();
                error_raiseNode_ = raiseNode__;
                state_0 = state_0 | 0b10 /* add-active error(PTextIO) */;
                state_0_ = state_0;
                TextIOWrapperNodes.CheckClosedNode.error(arg0Value, raiseNode__);
                return;
            }
            if ((!arg0Value.isFileIO())) {
                // A fresh data node holds the fields of the inlined helpers and becomes the
                // inlining target passed to checkGeneric.
                CheckGenericData s2_ = (CheckGenericData) this.insert((new CheckGenericData()));
                Node inliningTarget__ = s2_;
                VarHandle.storeStoreFence();
                checkGeneric_cache = s2_;
                state_0 = state_0 | 0b100 /* add-active checkGeneric(PTextIO, Node, PyObjectGetAttr, PyObjectIsTrueNode, Lazy) */;
                state_0_ = state_0;
                TextIOWrapperNodes.CheckClosedNode.checkGeneric(frameValue, arg0Value, inliningTarget__, INLINED_CHECK_GENERIC_GET_ATTR_, INLINED_CHECK_GENERIC_IS_TRUE_NODE_, INLINED_CHECK_GENERIC_RAISE_NODE_);
                return;
            }
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
        }

        @NeverDefault
        public static TextIOWrapperNodes.CheckClosedNode create() {
            return new CheckClosedNodeGen();
        }

        @GeneratedBy(TextIOWrapperNodes.CheckClosedNode.class)
        @DenyReplace
        private static final class CheckGenericData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int checkGeneric_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkGeneric_getAttr__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkGeneric_getAttr__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkGeneric_isTrueNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkGeneric_isTrueNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkGeneric_isTrueNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkGeneric_raiseNode__field1_;

            CheckGenericData() {
            }

            /**
             * Gives InlineSupport access to this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    @GeneratedBy(TextIOWrapperNodes.WriteFlushNode.class)
    protected static final class WriteFlushNodeGen {

        /**
         * Describes writeflush_state_0_ in WriteflushData; bits 0–9 of it belong to the inlined
         * method-call helper.
         */
        private static final InlineSupport.StateField WRITEFLUSH_WRITE_FLUSH_NODE_WRITEFLUSH_STATE_0_UPDATER = InlineSupport.StateField.create(WriteflushData.lookup_(), "writeflush_state_0_");

        /**
         * The host must supply 2 state bits and one Node reference field. The state slice holds
         * the two case bits, and the reference holds the WriteflushData cache.
         */
        @NeverDefault
        public static TextIOWrapperNodes.WriteFlushNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TextIOWrapperNodes.WriteFlushNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.WriteFlushNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<WriteflushData> writeflush_cache;
            private final PyObjectCallMethodObjArgs writeflush_callMethod_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.WriteFlushNode.class);
                // Index 0 of the target is the state slice and index 1 the reference field,
                // matching the RequiredFields order declared in inline.
                this.state_0_ = target.getState(0, 2);
                this.writeflush_cache = target.getReference(1, WriteflushData.class);
                // The method-call helper is inlined again, this time into WriteflushData, using 10
                // state bits and 11 child slots there.
                this.writeflush_callMethod_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, WRITEFLUSH_WRITE_FLUSH_NODE_WRITEFLUSH_STATE_0_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field5_", Node.class), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field6_", Node.class), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field7_", Node.class), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field8_", Node.class), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field9_", Node.class), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field10_", Node.class), InlineSupport.ReferenceField.create(WriteflushData.lookup_(), "writeflush_callMethod__field11_", Node.class)));
            }

            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, PTextIO arg1Value) {
                // The state is read from the host node, not from this shared object.
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0 /* is-active */) {
                    // When no bytes are pending, nothingTodo runs without any cached node.
                    if ((state_0 & 0b1) != 0 /* is-active nothingTodo(PTextIO) */ && (!arg1Value.hasPendingBytes())) {
                        TextIOWrapperNodes.WriteFlushNode.nothingTodo(arg1Value);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 /* is-active writeflush(PTextIO, PythonObjectFactory, PyObjectCallMethodObjArgs) */) {
                        WriteflushData s1_ = writeflush_cache.get(arg0Value);
                        if (s1_ != null) {
                            if (arg1Value.hasPendingBytes()) {
                                // The cache node serves as the inlining target for the call helper
                                // and also supplies the object factory.
                                TextIOWrapperNodes.WriteFlushNode.writeflush(frameValue, s1_, arg1Value, s1_.factory_, writeflush_callMethod_);
                                return;
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, PTextIO arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                // Example: a wrapper with no pending bytes sets only bit 0b1. A later call with
                // pending bytes misses both fast paths, arrives here and adds 0b10, leaving the
                // state at 0b11.
                if ((!arg1Value.hasPendingBytes())) {
                    state_0 = state_0 | 0b1 /* add-active nothingTodo(PTextIO) */;
                    state_0_.set(arg0Value, state_0);
                    TextIOWrapperNodes.WriteFlushNode.nothingTodo(arg1Value);
                    return;
                }
                if ((arg1Value.hasPendingBytes())) {
                    // The data node is inserted under the host, not under this shared object, and
                    // the factory under the data node, so both have a parent in the host's tree.
                    WriteflushData s1_ = ((WriteflushData) arg0Value.insert((new WriteflushData())));
                    PythonObjectFactory factory__ = (PythonObjectFactory) s1_.insert((PythonObjectFactory.create()));
                    Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.factory_ = factory__;
                    // The factory is stored into the data node before the fence, so a reader that
                    // finds the cache through the reference also sees its factory.
                    VarHandle.storeStoreFence();
                    writeflush_cache.set(arg0Value, s1_);
                    state_0 = state_0 | 0b10 /* add-active writeflush(PTextIO, PythonObjectFactory, PyObjectCallMethodObjArgs) */;
                    state_0_.set(arg0Value, state_0);
                    TextIOWrapperNodes.WriteFlushNode.writeflush(frameValue, s1_, arg1Value, factory__, writeflush_callMethod_);
                    return;
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
        }

        @GeneratedBy(TextIOWrapperNodes.WriteFlushNode.class)
        @DenyReplace
        private static final class WriteflushData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * State for the inlined method-call helper only; the two case bits themselves live in
             * the host.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int writeflush_state_0_;
            /**
             * Set once in executeAndSpecialize before the node is published, and read directly
             * rather than through an updater.
             */
            @Child PythonObjectFactory factory_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node writeflush_callMethod__field11_;

            WriteflushData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }
}
