/*
 * Connects InteropLibrary messages sent to a CArrayWrappers.CStringWrapper with that wrapper's own
 * methods, so the wrapper can be read as an array and as a byte buffer and converted to native
 * memory. An export object registered when the class initializes produces two library forms.
 * Uncached forwards each message straight to the wrapper and supplies uncached TruffleString
 * nodes. Cached lives inside a node tree: on first use it creates and adopts the TruffleString
 * nodes that toNative and readBufferByte need, marks that in the bit field state_0_, and reuses
 * them afterwards. Messages not overridden here are handled by the CArrayWrapper export classes
 * these extend.
 */
package com.oracle.graal.python.builtins.objects.cext.common;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.InvalidArrayIndexException;
import com.oracle.truffle.api.interop.InvalidBufferOffsetException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.nio.ByteOrder;
import java.util.Objects;

@GeneratedBy(CArrayWrappers.CStringWrapper.class)
final class CStringWrapperGen {

    static {
        // Runs once, when the class is initialized; until then, library lookups for CStringWrapper
        // cannot find these implementations.
        LibraryExport.register(CArrayWrappers.CStringWrapper.class, new InteropLibraryExports());
    }

    /**
     * Only holds the export and its static registration; never instantiated.
     */
    private CStringWrapperGen() {
    }

    @GeneratedBy(CArrayWrappers.CStringWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // Ties this export to InteropLibrary and to CStringWrapper receivers; the library
            // system calls the two factory methods below for matching receivers.
            super(InteropLibrary.class, CArrayWrappers.CStringWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object result) {
            // The receiver check runs only when assertions are enabled; a receiver of another
            // class would otherwise fail later at the cast in each message.
            assert result instanceof CArrayWrappers.CStringWrapper;
            // The uncached form keeps no per-call-site state, so a single instance can serve any
            // call site that does not keep a node tree.
            InteropLibrary libraryInstance_ = new Uncached(result);
            return libraryInstance_;
        }

        @Override
        protected InteropLibrary createCached(Object result) {
            assert result instanceof CArrayWrappers.CStringWrapper;
            // Each cached instance keeps its own state_0_ and adopted nodes, so specializing one
            // call site does not affect another.
            InteropLibrary libraryInstance_ = new Cached(result);
            return libraryInstance_;
        }

        @GeneratedBy(CArrayWrappers.CStringWrapper.class)
        @DenyReplace
        private static final class Uncached extends CArrayWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            @TruffleBoundary
            public boolean accepts(Object receiver_) {
                // Keeps the superclass's receiver check unchanged; overriding it here only places
                // that check behind the boundary.
                return super.accepts(receiver_);
            }

            @TruffleBoundary
            public long getArraySize(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.getArraySize();
            }

            @TruffleBoundary
            public boolean hasArrayElements(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.hasArrayElements();
            }

            @TruffleBoundary
            public Object readArrayElement(Object receiver_, long index) throws InvalidArrayIndexException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                // Passes this library to the wrapper, so any interop call the wrapper makes while
                // reading an element also takes the uncached path.
                return dynamicReceiver_.readArrayElement(index, this);
            }

            @TruffleBoundary
            public boolean isArrayElementReadable(Object receiver_, long index) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.isArrayElementReadable(index);
            }

            @TruffleBoundary
            public void toNative(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                // Fetches uncached SwitchEncodingNode and CopyToByteArrayNode on each call instead
                // of storing them, because this form holds no child nodes.
                dynamicReceiver_.toNative(TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
            }

            @TruffleBoundary
            public boolean hasBufferElements(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.hasBufferElements();
            }

            @TruffleBoundary
            public long getBufferSize(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.getBufferSize();
            }

            @TruffleBoundary
            public byte readBufferByte(Object receiver_, long offset) throws InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                // Gives the wrapper an uncached ReadByteNode for the byte read; the cached form
                // keeps an adopted node for the same purpose.
                return dynamicReceiver_.readBufferByte(offset, TruffleString.ReadByteNode.getUncached());
            }

            @TruffleBoundary
            public short readBufferShort(Object receiver_, ByteOrder order, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                // The multi-byte reads get this library rather than a TruffleString node;
                // readBufferInt, readBufferLong, readBufferFloat and readBufferDouble below follow
                // the same pattern.
                return dynamicReceiver_.readBufferShort(order, offset, this);
            }

            @TruffleBoundary
            public int readBufferInt(Object receiver_, ByteOrder order, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.readBufferInt(order, offset, this);
            }

            @TruffleBoundary
            public long readBufferLong(Object receiver_, ByteOrder order, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.readBufferLong(order, offset, this);
            }

            @TruffleBoundary
            public float readBufferFloat(Object receiver_, ByteOrder order, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.readBufferFloat(order, offset, this);
            }

            @TruffleBoundary
            public double readBufferDouble(Object receiver_, ByteOrder order, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.readBufferDouble(order, offset, this);
            }
        }

        @GeneratedBy(CArrayWrappers.CStringWrapper.class)
        private static final class Cached extends CArrayWrapperGen.InteropLibraryExports.Cached {

            /**
             * Bit 0b1 means toNativeCache_ has been installed and bit 0b10 means
             * readBufferByteNode has been installed. Compiled code treats the field as a constant,
             * so each change is preceded by transferToInterpreterAndInvalidate.
             */
            @CompilationFinal private int state_0_;

            /**
             * Holds the two nodes toNative needs, adopted under this library so they belong to the
             * same node tree; null until the first toNative call.
             */
            @Child private ToNativeData toNativeCache_;

            /**
             * Adopted ReadByteNode for readBufferByte; null until the first byte read.
             */
            @Child private TruffleString.ReadByteNode readBufferByteNode;

            protected Cached(Object receiver) {
                super(receiver);
            }

            public long getArraySize(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                // Checks, when assertions are enabled, that this cached library has been inserted
                // into a node tree, which the adopted child nodes need.
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.getArraySize();
            }

            public boolean hasArrayElements(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.hasArrayElements();
            }

            public Object readArrayElement(Object receiver_, long index) throws InvalidArrayIndexException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                // Hands this cached library to the wrapper so that nested interop calls reuse this
                // call site's instance.
                InteropLibrary this_ = this;
                return dynamicReceiver_.readArrayElement(index, this_);
            }

            public boolean isArrayElementReadable(Object receiver_, long index) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.isArrayElementReadable(index);
            }

            public void toNative(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                // Fast path: the bit must be set and the cache present; if either is missing,
                // control falls through to the slow path.
                int toNativeState_0 = state_0_;
                if ((toNativeState_0 & 0b1) != 0) {
                    ToNativeData s0_ = this.toNativeCache_;
                    if (s0_ != null) {
                        dynamicReceiver_.toNative(s0_.switchEncodingNode_, s0_.copyToByteArrayNode_);
                        return;
                    }
                }
                // Leaves compiled code and invalidates it before state_0_ and the child field
                // change, so no compiled version keeps using the old constant values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                toNativeNode_AndSpecialize(dynamicReceiver_);
            }

            /**
             * Runs in the interpreter. It builds the cache, publishes it, sets the state bit, and
             * then performs the conversion for this call.
             */
            private void toNativeNode_AndSpecialize(CArrayWrappers.CStringWrapper dynamicReceiver_) {
                int toNativeState_0 = state_0_;
                // insert adopts the new holder as a child of this library; the two nodes are then
                // inserted under the holder, not directly under this library.
                ToNativeData s0_ = this.insert(new ToNativeData());
                TruffleString.SwitchEncodingNode switchEncodingNode__ = s0_.insert(TruffleString.SwitchEncodingNode.create());
                // A null node would leave the fast path's null check failing on every call, so
                // creation is required to return a real node.
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.switchEncodingNode_ = switchEncodingNode__;
                TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = s0_.insert(TruffleString.CopyToByteArrayNode.create());
                Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.copyToByteArrayNode_ = copyToByteArrayNode__;
                // Makes sure both node fields of s0_ are written before the holder becomes visible
                // through toNativeCache_; a concurrent reader therefore never sees a holder with
                // null nodes.
                VarHandle.storeStoreFence();
                this.toNativeCache_ = s0_;
                // Sets only the toNative bit and keeps the others; for example, a state of 0b10
                // left by readBufferByte becomes 0b11.
                toNativeState_0 = toNativeState_0 | 0b1;
                state_0_ = toNativeState_0;
                // The first call still does the conversion, using the nodes just created, so the
                // caller sees the same effect as on the fast path.
                dynamicReceiver_.toNative(switchEncodingNode__, copyToByteArrayNode__);
                return;
            }

            public boolean hasBufferElements(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.hasBufferElements();
            }

            public long getBufferSize(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                return dynamicReceiver_.getBufferSize();
            }

            /**
             * Same two-condition check as toNative, but with bit 0b10; the slow path below returns
             * the byte read with the newly created node.
             */
            public byte readBufferByte(Object receiver_, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                int readBufferByteState_0_ = state_0_;
                if ((readBufferByteState_0_ & 0b10) != 0) {
                    TruffleString.ReadByteNode readBufferByteNode_ = this.readBufferByteNode;
                    if (readBufferByteNode_ != null) {
                        // Reuses the adopted node, so compiled code can specialize the byte read
                        // for this call site.
                        return dynamicReceiver_.readBufferByte(offset, readBufferByteNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readBufferByteNode_AndSpecialize(dynamicReceiver_, offset);
            }

            /**
             * Creates, adopts and publishes a single ReadByteNode with no holder object, because
             * this message needs only one cached node.
             */
            private byte readBufferByteNode_AndSpecialize(CArrayWrappers.CStringWrapper dynamicReceiver_, long offset) throws InvalidBufferOffsetException {
                int readBufferByteState_0_ = state_0_;
                TruffleString.ReadByteNode readBufferByteNode_ = this.insert(TruffleString.ReadByteNode.create());
                Objects.requireNonNull(readBufferByteNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the node's creation before its publication in readBufferByteNode, the
                // same way the fence in the toNative slow path orders its cache holder.
                VarHandle.storeStoreFence();
                this.readBufferByteNode = readBufferByteNode_;
                // Adds the byte-read bit; for example, 0b01 from an earlier toNative becomes 0b11,
                // and 0 becomes 0b10.
                readBufferByteState_0_ = readBufferByteState_0_ | 0b10;
                state_0_ = readBufferByteState_0_;
                return dynamicReceiver_.readBufferByte(offset, readBufferByteNode_);
            }

            public short readBufferShort(Object receiver_, ByteOrder order, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                // Like readArrayElement, the multi-byte reads from here on pass this cached
                // library to the wrapper rather than any cached node.
                InteropLibrary this_ = this;
                return dynamicReceiver_.readBufferShort(order, offset, this_);
            }

            public int readBufferInt(Object receiver_, ByteOrder order, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                InteropLibrary this_ = this;
                return dynamicReceiver_.readBufferInt(order, offset, this_);
            }

            public long readBufferLong(Object receiver_, ByteOrder order, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                InteropLibrary this_ = this;
                return dynamicReceiver_.readBufferLong(order, offset, this_);
            }

            public float readBufferFloat(Object receiver_, ByteOrder order, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                InteropLibrary this_ = this;
                return dynamicReceiver_.readBufferFloat(order, offset, this_);
            }

            public double readBufferDouble(Object receiver_, ByteOrder order, long offset) throws UnsupportedMessageException, InvalidBufferOffsetException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                CArrayWrappers.CStringWrapper dynamicReceiver_ = (CArrayWrappers.CStringWrapper) (receiver_);
                InteropLibrary this_ = this;
                return dynamicReceiver_.readBufferDouble(order, offset, this_);
            }

            /**
             * Groups the two toNative nodes under one child, so the fast path reads one field and
             * makes one null check. Its fields are set only in toNativeNode_AndSpecialize, before
             * the holder is published.
             */
            @GeneratedBy(CArrayWrappers.CStringWrapper.class)
            @DenyReplace
            private static final class ToNativeData extends Node implements DSLSupport.SpecializationDataNode {

                @Child TruffleString.SwitchEncodingNode switchEncodingNode_;

                @Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                ToNativeData() {
                }
            }
        }
    }
}
