/*
 * Converts a Python argument by calling doObject with a buffer-acquire library that is either one
 * of a chain of cached library nodes, each accepting certain receivers, or the uncached library
 * once the chain has reached the configured inline cache depth. Both paths share state_0_: bit 0
 * marks the cached chain active, bit 1 the uncached path, and bit 2 holds the state of the raise
 * node inlined for the uncached path. The first call, and any input no active path accepts, drops
 * to executeAndSpecialize, which either prepends a chain entry or switches to the uncached path
 * before running doObject. Switching clears the chain and bit 0, so from then on execute uses only
 * the uncached path.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.MaterializedFrame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(WritableBufferConversionNode.class)
@SuppressWarnings("unused")
public final class WritableBufferConversionNodeGen extends WritableBufferConversionNode {

    /**
     * Each Object0Data keeps its own state word, so the raise node inlined for a cached entry
     * stores its state per entry rather than in the outer state_0_.
     */
    private static final InlineSupport.StateField OBJECT0_WRITABLE_BUFFER_CONVERSION_NODE_OBJECT0_STATE_0_UPDATER = InlineSupport.StateField.create(Object0Data.lookup_(), "object0_state_0_");
    private static final InlineSupport.StateField STATE_0_WritableBufferConversionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    static final InlineSupport.ReferenceField<WritableBufferConversionNodeGen.Object0Data> OBJECT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "object0_cache", Object0Data.class);
    /**
     * The cached-path raise node reads its fields from an Object0Data, which is why the cached
     * calls pass the entry s0_ as inliningTarget while the uncached path passes this.
     */
    private static final PRaiseNode.Lazy INLINED_OBJECT0_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                        OBJECT0_WRITABLE_BUFFER_CONVERSION_NODE_OBJECT0_STATE_0_UPDATER.subUpdater(0, 1),
                                        InlineSupport.ReferenceField.create(Object0Data.lookup_(), "object0_raiseNode__field1_", Node.class)));
    /**
     * Occupies bit 2 of state_0_, above the two specialization bits.
     */
    private static final PRaiseNode.Lazy INLINED_OBJECT1_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                                        STATE_0_WritableBufferConversionNode_UPDATER.subUpdater(2, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "object1_raiseNode__field1_", Node.class)));
    /**
     * Used both to create a library node specialized for a given receiver and to fetch the
     * uncached library.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Head of a singly linked chain whose newest entry is always at the front; written with
     * compareAndSet so concurrent specializations do not lose entries.
     */
    @Child @InlineSupport.UnsafeAccessedField private WritableBufferConversionNodeGen.Object0Data object0_cache;
    /**
     * Stays null until the uncached path is chosen; execute checks it as well as bit 1 before
     * using it.
     */
    @CompilerDirectives.CompilationFinal private IndirectCallData object1_indirectCallData_;
    @Child @InlineSupport.UnsafeAccessedField private Node object1_raiseNode__field1_;

    private WritableBufferConversionNodeGen(String builtinName) {
        super(builtinName);
    }

    @Override
    @ExplodeLoop
    public Object execute(VirtualFrame frameValue, Object inputValue) {
        {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active doObject(VirtualFrame, Object, Node, IndirectCallData, PythonBufferAcquireLibrary, Lazy) */) {
                // Runs at most once: every branch inside returns or reaches the break, so the loop
                // only serves as a block to leave early.
                while ((state_0 & 0b1) != 0 /* is-active doObject with cached library */) {
                    WritableBufferConversionNodeGen.Object0Data s0_ = object0_cache;
                    if (s0_ != null) {
                        // The head is tested before the loop; the first entry whose library
                        // accepts the receiver wins.
                        if ((s0_.acquireLib_.accepts(inputValue))) {
                            Node inliningTarget__ = s0_;
                            return doObject(frameValue, inputValue, inliningTarget__, s0_.indirectCallData_, s0_.acquireLib_, INLINED_OBJECT0_RAISE_NODE_);
                        }
                        s0_ = s0_.next_;
                        while (s0_ != null) {
                            if ((s0_.acquireLib_.accepts(inputValue))) {
                                Node inliningTarget__ = s0_;
                                return doObject(frameValue, inputValue, inliningTarget__, s0_.indirectCallData_, s0_.acquireLib_, INLINED_OBJECT0_RAISE_NODE_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    // No cached entry accepted the input, so control falls to the uncached check
                    // and, failing that, to respecialization.
                    break;
                }
                if ((state_0 & 0b10) != 0 /* is-active doObject with uncached library */) {
                    IndirectCallData indirectCallData__ = this.object1_indirectCallData_;
                    if (indirectCallData__ != null) {
                        // The frame is materialized because the uncached path runs behind a
                        // Truffle boundary.
                        return object1Boundary(state_0, frameValue.materialize(), inputValue, indirectCallData__);
                    }
                }
            }
        }
        // Compiled code is discarded here because the state is about to change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inputValue);
    }

    /**
     * Runs the uncached-library specialization behind a {@link CompilerDirectives.TruffleBoundary}, with this node set
     * as the current {@link EncapsulatingNodeReference}.
     */
    @CompilerDirectives.TruffleBoundary
    private Object object1Boundary(int state_0, MaterializedFrame frameValue, Object inputValue, IndirectCallData indirectCallData__) {
        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
        // Makes this node the current encapsulating node while the uncached library runs.
        Node prev_ = encapsulating_.set(this);
        try {
            Node inliningTarget__ = this;
            PythonBufferAcquireLibrary acquireLib__ = WritableBufferConversionNodeGen.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
            return doObject(frameValue, inputValue, inliningTarget__, indirectCallData__, acquireLib__, WritableBufferConversionNodeGen.INLINED_OBJECT1_RAISE_NODE_);
        } finally {
            // Restores the previous encapsulating node even when doObject throws.
            encapsulating_.set(prev_);
        }
    }

    private Object executeAndSpecialize(VirtualFrame frameValue, Object inputValue) {
        int state_0 = state_0_;
        // Once the uncached path is active, no further chain entries are ever added.
        if ((state_0 & 0b10) == 0 /* is-not-active doObject with uncached library */) {
            // Repeats the whole lookup when the compareAndSet below fails because another thread
            // changed the head.
            while (true) {
                int count0_ = 0;
                WritableBufferConversionNodeGen.Object0Data s0_ = OBJECT0_CACHE_UPDATER.getVolatile(this);
                WritableBufferConversionNodeGen.Object0Data s0_original = s0_;
                while (s0_ != null) {
                    if ((s0_.acquireLib_.accepts(inputValue))) {
                        break;
                    }
                    count0_++;
                    s0_ = s0_.next_;
                }
                // A new entry is added only if none accepted the input and the chain is below the
                // depth limit; for example, with a limit of 3 and three entries already present,
                // count0_ ends at 3 and the uncached path is taken instead.
                if (s0_ == null && count0_ < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                    // The new entry links to the old head as its next_, and insert adopts it into
                    // this tree.
                    s0_ = (WritableBufferConversionNodeGen.Object0Data) insert(new WritableBufferConversionNodeGen.Object0Data(s0_original));
                    {
                        IndirectCallData indirectCallData__ = IndirectCallData.createFor(s0_);
                        Objects.requireNonNull(indirectCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.indirectCallData_ = indirectCallData__;
                    }
                    {
                        // The library is created for this particular inputValue and adopted as a
                        // child of the entry, so its accepts check governs later reuse.
                        PythonBufferAcquireLibrary acquireLib__ = s0_.insert((PythonBufferAcquireLibrary) WritableBufferConversionNodeGen.PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(inputValue));
                        Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.acquireLib_ = acquireLib__;
                    }
                    // Publishes the entry only if the head is still the one read before; otherwise
                    // the work is thrown away and the lookup restarts.
                    if (!WritableBufferConversionNodeGen.OBJECT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                        continue;
                    }
                    // Bit 0 is set only after the entry is published, so execute never sees the
                    // bit without a chain to walk.
                    state_0 = (int) (state_0 | 0b1);
                    state_0_ = state_0;
                }
                if (s0_ != null) {
                    Node inliningTarget__ = s0_;
                    return doObject(frameValue, inputValue, inliningTarget__, s0_.indirectCallData_, s0_.acquireLib_, WritableBufferConversionNodeGen.INLINED_OBJECT0_RAISE_NODE_);
                }
                // Reached when the depth limit stopped a new entry; execution continues on the
                // uncached path.
                break;
            }
        }
        PythonBufferAcquireLibrary acquireLib__ = null;
        Node inliningTarget__ = null;
        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
        Node prev_ = encapsulating_.set(this);
        try {
            inliningTarget__ = this;
            IndirectCallData indirectCallData__ = IndirectCallData.createFor(this);
            Objects.requireNonNull(indirectCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Ensures the IndirectCallData is fully written before the field publishing it becomes
            // visible to execute.
            VarHandle.storeStoreFence();
            this.object1_indirectCallData_ = indirectCallData__;
            acquireLib__ = WritableBufferConversionNodeGen.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
            // Dropping the chain together with clearing bit 0 and setting bit 1 makes the switch
            // to the uncached path permanent.
            this.object0_cache = null;
            state_0 = state_0 & 0xfffffffe /* remove-active doObject with cached library */;
            state_0 = (int) (state_0 | 0b10);
            state_0_ = state_0;
            return doObject(frameValue, inputValue, inliningTarget__, indirectCallData__, acquireLib__, WritableBufferConversionNodeGen.INLINED_OBJECT1_RAISE_NODE_);
        } finally {
            encapsulating_.set(prev_);
        }
    }

    @NeverDefault
    public static WritableBufferConversionNode create(String builtinName) {
        return new WritableBufferConversionNodeGen(builtinName);
    }

    @GeneratedBy(WritableBufferConversionNode.class)
    @DenyReplace
    private static final class Object0Data extends Node implements DSLSupport.SpecializationDataNode {

        @Child Object0Data next_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int object0_state_0_;
        @CompilerDirectives.CompilationFinal IndirectCallData indirectCallData_;
        @Child PythonBufferAcquireLibrary acquireLib_;
        @Child @InlineSupport.UnsafeAccessedField private Node object0_raiseNode__field1_;

        Object0Data(WritableBufferConversionNodeGen.Object0Data next_) {
            this.next_ = next_;
        }

        /**
         * Lets the outer class build field updaters for this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
}
