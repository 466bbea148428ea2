/*
 * Makes GraalHPyBuffer objects answer Truffle interop messages by registering an InteropLibrary
 * export and forwarding each message to the matching method on the buffer. There are two library
 * variants. The cached variant creates its helper nodes lazily on the first readMember, asPointer
 * or toNative call, adopts them as children and records in a bit field which ones exist, so later
 * calls reuse them. The uncached variant is stateless and passes shared uncached helpers on every
 * call. In both variants, member queries and isPointer need no helpers and forward directly.
 * toNative is the heaviest path, since it needs five memory-access nodes bound to the buffer's
 * context and three string nodes.
 */
package com.oracle.graal.python.builtins.objects.cext.hpy;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnknownIdentifierException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(GraalHPyBuffer.class)
final class GraalHPyBufferGen {

    /**
     * Resolved once when the class loads and used only inside the accepts assertions, which check
     * that a receiver has no dynamic dispatch target.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    /**
     * Source of the dispatched library cached by the cached asPointer, and of the uncached library
     * used by the uncached asPointer.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    static {
        // Runs at class initialization so the library framework can find how GraalHPyBuffer
        // implements InteropLibrary; the array holds only this interop export.
        LibraryExport.register(GraalHPyBuffer.class, new LibraryExport[]{new InteropLibraryExports()});
    }

    /**
     * Only the static state and nested classes are used, so instances are never created.
     */
    private GraalHPyBufferGen() {
    }

    /**
     * Hands out Cached or Uncached library instances when the library framework asks for an
     * implementation for a GraalHPyBuffer receiver.
     */
    @GeneratedBy(GraalHPyBuffer.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, GraalHPyBuffer.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // The receiver is checked only by assertion; a new Uncached instance is returned on
            // each call and carries no per-receiver state.
            assert receiver instanceof GraalHPyBuffer;
            InteropLibrary uncached = new Uncached();
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            // Each call yields a fresh Cached instance with stateBits at zero; all of its helper
            // nodes are created lazily by the first message that needs them.
            assert receiver instanceof GraalHPyBuffer;
            return new Cached();
        }

        @GeneratedBy(GraalHPyBuffer.class)
        private static final class Cached extends InteropLibrary {

            /**
             * Bit 1 means readMemberNode is ready, bit 2 means asPointerLib is ready, and bit 4
             * means toNativeCache is ready. Bits are only ever set here and never cleared, so a
             * path stays specialized once it is initialized. CompilationFinal lets compiled code
             * treat the value as a constant, which is why every change is preceded by
             * transferToInterpreterAndInvalidate.
             */
            @CompilationFinal private int stateBits;

            // readMember(String)
            @Child private GraalHPyNodes.HPyAsHandleNode readMemberNode;

            // asPointer()
            @Child private InteropLibrary asPointerLib;

            // toNative()
            @Child private ToNativeNode_ToNativeData toNativeCache;

            /**
             * Bundles the eight helpers that toNative needs under one node, so they are adopted
             * under a common parent and published together through a single field write.
             * DenyReplace keeps this holder from being replaced in the node tree.
             */
            @GeneratedBy(GraalHPyBuffer.class)
            @DenyReplace
            private static final class ToNativeNode_ToNativeData extends Node implements DSLSupport.SpecializationDataNode {

                @Child GraalHPyCAccess.AllocateNode allocateNode;
                @Child GraalHPyCAccess.WritePointerNode writePointerNode;
                @Child GraalHPyCAccess.WriteHPyNode writeHPyNode;
                @Child GraalHPyCAccess.WriteSizeTNode writeSizeTNode;
                @Child GraalHPyCAccess.WriteI32Node writeI32Node;
                @Child TruffleString.AsNativeNode asNativeNode;
                @Child TruffleString.GetInternalNativePointerNode getInternalNativePointerNode;
                @Child TruffleString.SwitchEncodingNode switchEncodingNode;

                ToNativeNode_ToNativeData() {
                }
            }

            protected Cached() {
            }

            @Override
            public boolean accepts(Object receiver) {
                // Accepts exactly the GraalHPyBuffer instances. The assertion catches a
                // GraalHPyBuffer that also names a dynamic dispatch target, because this export
                // would silently bypass that target.
                assert !(receiver instanceof GraalHPyBuffer) || ((DynamicDispatchLibrary) DYNAMIC_DISPATCH_LIBRARY_.getUncached()).dispatch(
                                receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof GraalHPyBuffer;
            }

            @Override
            public boolean hasMembers(Object receiver) {
                // With assertions enabled, the receiver must be accepted and this cached library
                // must already be adopted into a node tree before any message is used.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();

                return ((GraalHPyBuffer) receiver).hasMembers();
            }

            @Override
            public Object getMembers(Object receiver, boolean includeInternal) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();

                return ((GraalHPyBuffer) receiver).getMembers(includeInternal);
            }

            @Override
            public boolean isMemberReadable(Object receiver, String member) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();

                return ((GraalHPyBuffer) receiver).isMemberReadable(member);
            }

            @Override
            public Object readMember(Object receiver, String member) throws UnsupportedMessageException, UnknownIdentifierException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();

                GraalHPyBuffer buffer = (GraalHPyBuffer) receiver;
                // Fast path: when bit 1 is set and the cached node is non-null, the buffer reads
                // the member with it. Any other case falls through to specialization.
                int state = stateBits;

                if ((state & 1) != 0) /* is-active readMember(String, HPyAsHandleNode) */ {

                    GraalHPyNodes.HPyAsHandleNode toNativeNode = readMemberNode;
                    if (toNativeNode != null) {
                        return buffer.readMember(member, toNativeNode);
                    }
                }
                // Invalidates compiled code that assumed the uninitialized state, so that
                // specialization happens in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readMemberNode_AndSpecialize(buffer, member);
            }

            private Object readMemberNode_AndSpecialize(GraalHPyBuffer buffer, String member) throws UnknownIdentifierException {
                int state = stateBits;
                GraalHPyNodes.HPyAsHandleNode toNativeNode;

                // insert adopts the new handle node as a child of this library, giving it a parent
                // in the tree before it is used.
                toNativeNode = (GraalHPyNodes.HPyAsHandleNode) insert((GraalHPyNodes.HPyAsHandleNode) GraalHPyNodesFactory.HPyAsHandleNodeGen.create());
                Objects.requireNonNull(toNativeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the node's construction and adoption visible before the field
                // that publishes it. The fast path also null-checks the field, so a reader never
                // uses an unpublished node.
                VarHandle.storeStoreFence();
                this.readMemberNode = toNativeNode;
                // For example, from state 0 this gives 1, and if asPointer had already set bit 2,
                // state 2 becomes 3.
                state |= 1;
                stateBits = state;
                // The first call is also answered, using the node that was just cached.
                return buffer.readMember(member, toNativeNode);
            }

            @Override
            public boolean isPointer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();

                return ((GraalHPyBuffer) receiver).isPointer();
            }

            @Override
            public long asPointer(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();

                GraalHPyBuffer buffer = (GraalHPyBuffer) receiver;
                int state = stateBits;

                // The same pattern as readMember, guarded by bit 2 and the cached asPointerLib.
                if ((state & 2) != 0) /* is-active asPointer(InteropLibrary) */ {

                    InteropLibrary lib = asPointerLib;
                    if (lib != null) {
                        return buffer.asPointer(lib);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return asPointerNode_AndSpecialize(buffer);
            }

            private long asPointerNode_AndSpecialize(GraalHPyBuffer buffer) throws UnsupportedMessageException {
                int state = stateBits;
                InteropLibrary lib;

                // A dispatched library with limit 1 specializes on one receiver kind and uses
                // uncached dispatch for any others, so asPointer works whatever object the buffer
                // hands to the library.
                lib = (InteropLibrary) insert((InteropLibrary) GraalHPyBufferGen.INTEROP_LIBRARY_.createDispatched(1));
                Objects.requireNonNull(lib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.asPointerLib = lib;
                // For example, when readMember already set bit 1, state 1 becomes 3.
                state |= 2;
                stateBits = state;
                return buffer.asPointer(lib);
            }

            @Override
            public void toNative(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();

                GraalHPyBuffer buffer = (GraalHPyBuffer) receiver;
                int state = stateBits;

                // Bit 4 guards the toNative path. One read of toNativeCache supplies all eight
                // helpers at once.
                if ((state & 4) != 0) /* is-active toNative(AllocateNode, WritePointerNode, WriteHPyNode, WriteSizeTNode, WriteI32Node, AsNativeNode, GetInternalNativePointerNode, SwitchEncodingNode) */ {

                    ToNativeNode_ToNativeData s0_ = toNativeCache;
                    if (s0_ != null) {
                        buffer.toNative(s0_.allocateNode, s0_.writePointerNode, s0_.writeHPyNode, s0_.writeSizeTNode, s0_.writeI32Node, s0_.asNativeNode, s0_.getInternalNativePointerNode,
                                        s0_.switchEncodingNode);
                        return;
                    }
                }
                // Without a published helper holder, execution leaves compiled code and builds and
                // caches all eight helpers.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                toNativeNode_AndSpecialize(buffer);
            }

            private void toNativeNode_AndSpecialize(GraalHPyBuffer buffer) {
                int state = stateBits;
                // The holder is adopted first, so each helper that s0_.insert adds below gets the
                // holder as its parent instead of this library.
                ToNativeNode_ToNativeData s0_ = new ToNativeNode_ToNativeData();
                GraalHPyCAccess.AllocateNode allocateNode;
                GraalHPyCAccess.WritePointerNode writePointerNode;
                GraalHPyCAccess.WriteHPyNode writeHPyNode;
                GraalHPyCAccess.WriteSizeTNode writeSizeTNode;
                GraalHPyCAccess.WriteI32Node writeI32Node;
                TruffleString.AsNativeNode asNativeNode;
                TruffleString.GetInternalNativePointerNode getInternalNativePointerNode;
                TruffleString.SwitchEncodingNode switchEncodingNode;

                insert(s0_);
                // The five memory-access nodes are created from the context of the buffer passed
                // on this first call, and later toNative calls through this library instance reuse
                // them.
                allocateNode = s0_.insert((GraalHPyCAccess.AllocateNode) GraalHPyCAccess.AllocateNode.create(buffer.context));
                Objects.requireNonNull(allocateNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.allocateNode = allocateNode;
                writePointerNode = s0_.insert((GraalHPyCAccess.WritePointerNode) GraalHPyCAccess.WritePointerNode.create(buffer.context));
                Objects.requireNonNull(writePointerNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.writePointerNode = writePointerNode;
                writeHPyNode = s0_.insert((GraalHPyCAccess.WriteHPyNode) GraalHPyCAccess.WriteHPyNode.create(buffer.context));
                Objects.requireNonNull(writeHPyNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.writeHPyNode = writeHPyNode;
                writeSizeTNode = s0_.insert((GraalHPyCAccess.WriteSizeTNode) GraalHPyCAccess.WriteSizeTNode.create(buffer.context));
                Objects.requireNonNull(writeSizeTNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.writeSizeTNode = writeSizeTNode;
                writeI32Node = s0_.insert((GraalHPyCAccess.WriteI32Node) GraalHPyCAccess.WriteI32Node.create(buffer.context));
                Objects.requireNonNull(writeI32Node, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.writeI32Node = writeI32Node;
                // The three string nodes take no context argument and are created through their
                // plain factories.
                asNativeNode = s0_.insert((TruffleString.AsNativeNode) TruffleString.AsNativeNode.create());
                Objects.requireNonNull(asNativeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.asNativeNode = asNativeNode;
                getInternalNativePointerNode = s0_.insert((TruffleString.GetInternalNativePointerNode) TruffleString.GetInternalNativePointerNode.create());
                Objects.requireNonNull(getInternalNativePointerNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.getInternalNativePointerNode = getInternalNativePointerNode;
                switchEncodingNode = s0_.insert((TruffleString.SwitchEncodingNode) TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.switchEncodingNode = switchEncodingNode;
                // Publishes the fully filled holder only after all eight helper fields are
                // written, so the fast path never sees a partly filled holder.
                VarHandle.storeStoreFence();
                this.toNativeCache = s0_;
                // For example, with readMember and asPointer already initialized, state 3 becomes
                // 7.
                state |= 4;
                stateBits = state;
                // The call that triggered specialization is served with the local references that
                // were just cached.
                buffer.toNative(allocateNode, writePointerNode, writeHPyNode, writeSizeTNode, writeI32Node, asNativeNode, getInternalNativePointerNode, switchEncodingNode);
            }
        }

        /**
         * Stateless variant used outside any node tree. UnadoptableNode keeps it from being
         * adopted, and TruffleBoundary on each method keeps compiled callers from inlining these
         * calls.
         */
        @GeneratedBy(GraalHPyBuffer.class)
        @DenyReplace
        private static final class Uncached extends InteropLibrary implements UnadoptableNode {

            protected Uncached() {
            }

            @Override
            @TruffleBoundary
            public boolean accepts(Object receiver) {
                // The check is the same as in the cached variant: only GraalHPyBuffer receivers
                // are accepted.
                assert !(receiver instanceof GraalHPyBuffer) || ((DynamicDispatchLibrary) DYNAMIC_DISPATCH_LIBRARY_.getUncached()).dispatch(
                                receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof GraalHPyBuffer;
            }

            @Override
            @TruffleBoundary
            public boolean hasMembers(Object receiver) {
                // Unlike the cached variant, there is no adoption assertion, because this instance
                // is never adopted.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";

                return ((GraalHPyBuffer) receiver).hasMembers();
            }

            @Override
            @TruffleBoundary
            public Object getMembers(Object receiver, boolean includeInternal) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";

                return ((GraalHPyBuffer) receiver).getMembers(includeInternal);
            }

            @Override
            @TruffleBoundary
            public boolean isMemberReadable(Object receiver, String member) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";

                return ((GraalHPyBuffer) receiver).isMemberReadable(member);
            }

            @Override
            @TruffleBoundary
            public Object readMember(Object receiver, String member) throws UnknownIdentifierException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                GraalHPyBuffer buffer = (GraalHPyBuffer) receiver;

                // Uses the shared uncached handle node on every call instead of a cached child.
                return buffer.readMember(member, GraalHPyNodesFactory.HPyAsHandleNodeGen.getUncached());
            }

            @Override
            @TruffleBoundary
            public boolean isPointer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";

                return ((GraalHPyBuffer) receiver).isPointer();
            }

            @Override
            @TruffleBoundary
            public long asPointer(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                GraalHPyBuffer buffer = (GraalHPyBuffer) receiver;

                // Passes the shared uncached InteropLibrary, which dispatches on whatever receiver
                // the buffer gives it.
                return buffer.asPointer((InteropLibrary) GraalHPyBufferGen.INTEROP_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public void toNative(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                GraalHPyBuffer buffer = (GraalHPyBuffer) receiver;

                // Uncached memory-access nodes are looked up for each receiver's own context on
                // every call, whereas the cached variant keeps those built for the buffer on its
                // first call.
                buffer.toNative(GraalHPyCAccess.AllocateNode.getUncached(buffer.context), GraalHPyCAccess.WritePointerNode.getUncached(buffer.context),
                                GraalHPyCAccess.WriteHPyNode.getUncached(buffer.context), GraalHPyCAccess.WriteSizeTNode.getUncached(buffer.context),
                                GraalHPyCAccess.WriteI32Node.getUncached(buffer.context), TruffleString.AsNativeNode.getUncached(), TruffleString.GetInternalNativePointerNode.getUncached(),
                                TruffleString.SwitchEncodingNode.getUncached());
            }
        }
    }
}
