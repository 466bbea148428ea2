/*
 * Appends the bytes of a buffer-like Python object to a ByteArrayBuilder through an inlined node
 * whose mutable data sits in fields reserved on a host node. A 2-bit state picks the path: bit 0
 * walks a list of at most three cached entries, each bound to one receiver kind, and bit 1 selects
 * a generic path that uses the uncached acquire library behind a boundary. A call that no active
 * path handles leaves compiled code, and executeAndSpecialize either adds a list entry or switches
 * to the generic path and drops the list. Both paths share one access library held in a single
 * reference field.
 */
package com.oracle.graal.python.util;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.util.ByteArrayBuilder.AppendBytesNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.MaterializedFrame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ByteArrayBuilder.class)
public final class ByteArrayBuilderFactory {

    /**
     * Resolved once and used in two ways: create(receiver) builds the receiver-bound library for
     * each list entry, and getUncached() serves the generic path.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    /**
     * Used only through createDispatched(3), which gives the one access library that both paths
     * share.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(AppendBytesNode.class)
    public static final class AppendBytesNodeGen {

        /**
         * The target must reserve four fields, in the order the constructor reads them by index: a
         * 2-bit state (0), an access-library reference (1), the cache-list head (2) and the
         * generic IndirectCallData (3).
         */
        @NeverDefault
        public static AppendBytesNode inline(@RequiredField(value = StateField.class, bits = 2) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Object.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Keeps only field handles, never values. Every read and write goes through the host node
         * passed as arg0Value, so one instance can serve any node that reserved these fields.
         */
        @GeneratedBy(AppendBytesNode.class)
        @DenyReplace
        private static final class Inlined extends AppendBytesNode implements UnadoptableNode {

            /**
             * Bit 0b1 means the cached list is in use and bit 0b10 means the generic path is in
             * use. A value of 0 means no path has been set up yet.
             */
            private final StateField state_0_;
            /**
             * Stays null until the first specialization, then holds the first library stored
             * there. A null here makes both execute paths treat the call as unhandled.
             */
            private final ReferenceField<PythonBufferAccessLibrary> bufferLib;
            /**
             * Head of a singly linked list. Each new entry points to the old head, so the newest
             * entry is tried first.
             */
            private final ReferenceField<AppendBytes0Data> appendBytes0_cache;
            /**
             * Non-null only once the generic path has been set up. execute checks it before it
             * trusts bit 0b10.
             */
            private final ReferenceField<IndirectCallData> appendBytes1_indirectCallData_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(AppendBytesNode.class);
                // Claims two state bits starting at bit 0 of the reserved state field.
                this.state_0_ = target.getState(0, 2);
                this.bufferLib = target.getReference(1, PythonBufferAccessLibrary.class);
                this.appendBytes0_cache = target.getReference(2, AppendBytes0Data.class);
                this.appendBytes1_indirectCallData_ = target.getReference(3, IndirectCallData.class);
            }

            @ExplodeLoop
            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, ByteArrayBuilder arg1Value, Object arg2Value) {
                PythonBufferAccessLibrary bufferLib_;
                // The state is read once, so both path checks below test the same snapshot.
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0 /* is-active */) {
                    if ((((state_0) & 0b1)) != 0 /* is-state_0 appendBytes(VirtualFrame, Node, ByteArrayBuilder, Object, IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */) {
                        // The first entry whose acquire library accepts arg2Value handles the
                        // call. The entry, not the host node, is passed as the node argument to
                        // appendBytes.
                        for (AppendBytes0Data s0_ = appendBytes0_cache.get(arg0Value); s0_ != null; s0_ = s0_.next_) {
                            bufferLib_ = this.bufferLib.get(arg0Value);
                            if (bufferLib_ != null) {
                                if ((s0_.bufferAcquireLib_.accepts(arg2Value))) {
                                    AppendBytesNode.appendBytes(frameValue, s0_, arg1Value, arg2Value, s0_.indirectCallData_, s0_.bufferAcquireLib_, bufferLib_);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when bit 0 is clear or no list entry accepted the receiver.
                    if ((((state_0) & 0b10)) != 0 /* is-state_0 appendBytes(VirtualFrame, Node, ByteArrayBuilder, Object, IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */) {
                        IndirectCallData indirectCallData__ = appendBytes1_indirectCallData_.get(arg0Value);
                        if (indirectCallData__ != null) {
                            bufferLib_ = this.bufferLib.get(arg0Value);
                            if (bufferLib_ != null) {
                                // A VirtualFrame may not cross a TruffleBoundary, so it is
                                // materialized first.
                                appendBytes1Boundary(state_0, frameValue.materialize(), arg0Value, arg1Value, arg2Value, indirectCallData__, bufferLib_);
                                return;
                            }
                        }
                    }
                }
                // Invalidates compiled code built on the current state before the state changes,
                // then specializes in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Kept out of partial evaluation. The host node is set as the encapsulating node, so
             * uncached library calls are tied to its location, and the finally block restores the
             * previous one even when appendBytes throws.
             */
            @TruffleBoundary
            private void appendBytes1Boundary(int state_0, MaterializedFrame frameValue, Node arg0Value, ByteArrayBuilder arg1Value, Object arg2Value, IndirectCallData indirectCallData__, PythonBufferAccessLibrary bufferLib_) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(arg0Value);
                try {
                    // The uncached library handles any receiver, so no accepts check is needed
                    // here.
                    PythonBufferAcquireLibrary bufferAcquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                    AppendBytesNode.appendBytes(frameValue, arg0Value, arg1Value, arg2Value, indirectCallData__, bufferAcquireLib__, bufferLib_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Runs in the interpreter. It reuses a matching entry, adds one while fewer than three
             * exist, and otherwise moves to the generic path for good.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, ByteArrayBuilder arg1Value, Object arg2Value) {
                PythonBufferAccessLibrary bufferLib_;
                PythonBufferAccessLibrary bufferLib__shared;
                PythonBufferAcquireLibrary bufferAcquireLib_;
                int state_0 = state_0_.get(arg0Value);
                // Once bit 0b10 is set the list is never scanned or extended again.
                if ((((state_0) & 0b10)) == 0 /* is-not-state_0 appendBytes(VirtualFrame, Node, ByteArrayBuilder, Object, IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */) {
                    // retried when another thread replaced the cache list concurrently
                    while (true) {
                        int count0_ = 0;
                        // A volatile read of the head. s0_original keeps this head so the
                        // compareAndSet below can tell whether another thread changed the list
                        // meanwhile.
                        AppendBytes0Data s0_ = appendBytes0_cache.getVolatile(arg0Value);
                        AppendBytes0Data s0_original = s0_;
                        // count0_ counts the entries inspected without a match. The loop breaks
                        // with s0_ non-null only on a match.
                        while (s0_ != null) {
                            bufferLib_ = this.bufferLib.get(arg0Value);
                            if (bufferLib_ != null) {
                                if ((s0_.bufferAcquireLib_.accepts(arg2Value))) {
                                    break;
                                }
                            }
                            count0_++;
                            s0_ = s0_.next_;
                        }
                        // With three entries and none accepting, count0_ is 3, so no entry is
                        // added, s0_ stays null and control reaches the generic path.
                        if (s0_ == null && count0_ < (3)) {
                            // insert adopts the new entry under the host node. The entry links to
                            // the head seen at scan time.
                            s0_ = arg0Value.insert(new AppendBytes0Data(s0_original));
                            IndirectCallData indirectCallData__ = IndirectCallData.createFor(s0_);
                            Objects.requireNonNull(indirectCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.indirectCallData_ = indirectCallData__;
                            // Created for this receiver, so accepts returns true for receivers of
                            // the same kind on later calls.
                            bufferAcquireLib_ = s0_.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(arg2Value)));
                            Objects.requireNonNull(bufferAcquireLib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferAcquireLib_ = bufferAcquireLib_;
                            bufferLib__shared = this.bufferLib.get(arg0Value);
                            // Reuses the shared access library if one exists. Otherwise a
                            // dispatched library with limit 3 is created under the new entry.
                            if (bufferLib__shared == null) {
                                bufferLib_ = s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                                if (bufferLib_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            } else {
                                bufferLib_ = bufferLib__shared;
                            }
                            // Stored only while the field is still null, so the first library
                            // stored is kept.
                            if (bufferLib.get(arg0Value) == null) {
                                this.bufferLib.set(arg0Value, bufferLib_);
                            }
                            // Publishes the entry only if the head still equals s0_original. If
                            // another thread changed the list, the whole scan restarts.
                            if (!this.appendBytes0_cache.compareAndSet(arg0Value, s0_original, s0_)) {
                                continue;
                            }
                            // Bit 0 is set only after the entry is visible in the list.
                            state_0 |= 0b1 /* add-state_0 appendBytes(VirtualFrame, Node, ByteArrayBuilder, Object, IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */;
                            state_0_.set(arg0Value, state_0);
                        }
                        // s0_ is either the matching entry or the one just added. A null s0_ means
                        // the limit was reached.
                        if (s0_ != null) {
                            bufferLib_ = this.bufferLib.get(arg0Value);
                            AppendBytesNode.appendBytes(frameValue, s0_, arg1Value, arg2Value, s0_.indirectCallData_, s0_.bufferAcquireLib_, bufferLib_);
                            return;
                        }
                        break;
                    }
                }
                // Generic path: entered when the list limit is exceeded or bit 0b10 is already
                // set.
                bufferAcquireLib_ = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(arg0Value);
                try {
                    IndirectCallData indirectCallData__ = IndirectCallData.createFor(arg0Value);
                    Objects.requireNonNull(indirectCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the IndirectCallData's contents visible before its
                    // reference, because execute reads this field with a plain get.
                    VarHandle.storeStoreFence();
                    this.appendBytes1_indirectCallData_.set(arg0Value, indirectCallData__);
                    bufferAcquireLib_ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                    bufferLib__shared = this.bufferLib.get(arg0Value);
                    if (bufferLib__shared == null) {
                        bufferLib_ = arg0Value.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        if (bufferLib_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    } else {
                        bufferLib_ = bufferLib__shared;
                    }
                    if (bufferLib.get(arg0Value) == null) {
                        VarHandle.storeStoreFence();
                        this.bufferLib.set(arg0Value, bufferLib_);
                    }
                    // Dropping the list together with clearing bit 0 sends every later call to the
                    // generic path. For example, state 0b01 becomes 0b10.
                    this.appendBytes0_cache.set(arg0Value, null);
                    state_0 = state_0 & 0xfffffffe /* remove-state_0 appendBytes(VirtualFrame, Node, ByteArrayBuilder, Object, IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */;
                    state_0 |= 0b10 /* add-state_0 appendBytes(VirtualFrame, Node, ByteArrayBuilder, Object, IndirectCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */;
                    state_0_.set(arg0Value, state_0);
                    // The host node itself is the node argument here, and the acquire library is
                    // the uncached one.
                    AppendBytesNode.appendBytes(frameValue, arg0Value, arg1Value, arg2Value, indirectCallData__, bufferAcquireLib_, bufferLib_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

        }

        /**
         * One list entry. It is a Node so that its acquire library can be inserted and adopted
         * beneath it, and it is passed as the node context when appendBytes runs through it.
         */
        @GeneratedBy(AppendBytesNode.class)
        @DenyReplace
        private static final class AppendBytes0Data extends Node implements SpecializationDataNode {

            @Child AppendBytes0Data next_;
            /**
             * Assigned once before the entry is published by compareAndSet, which lets compiled
             * code treat it as a constant.
             */
            @CompilationFinal IndirectCallData indirectCallData_;
            /**
             * Bound to the receiver kind seen when the entry was created. Its accepts method
             * decides whether this entry handles a call.
             */
            @Child PythonBufferAcquireLibrary bufferAcquireLib_;

            AppendBytes0Data(AppendBytes0Data next_) {
                this.next_ = next_;
            }

        }

    }
}
