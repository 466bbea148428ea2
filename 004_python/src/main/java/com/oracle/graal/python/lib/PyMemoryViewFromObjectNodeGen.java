/*
 * Turns any Python value into a PMemoryView by choosing one of four static routines in
 * PyMemoryViewFromObject by the value's runtime type: a memoryview, a native object, a pickle
 * buffer, or anything else. The low four bits of state_0_ record which of these paths have been
 * used. execute tries only those paths and otherwise leaves compiled code and calls
 * executeAndSpecialize, which takes the first matching path, builds its helpers, sets its bit and
 * runs it. Helpers live in child fields, in the per-path holders FromNativeData and FallbackData,
 * or in static inlined nodes whose state sits in bit ranges of the state ints. The factory and
 * bufferLib children are shared by two paths each and filled by whichever runs first.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.modules.pickle.PPickleBuffer;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.cext.PythonNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodes;
import com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodesFactory;
import com.oracle.graal.python.builtins.objects.memoryview.PMemoryView;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyMemoryViewFromObject.class)
public final class PyMemoryViewFromObjectNodeGen extends PyMemoryViewFromObject {

    /**
     * Lets inlined nodes read and write their own slices of state_0_; bits 0 to 3 are the path
     * flags and bits 4 and 5 belong to the two raise nodes below.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * A second state int kept inside FromNativeData; the lookup comes from that class because its
     * fields are private there.
     */
    private static final InlineSupport.StateField FROM_NATIVE_STATE_UPDATER = InlineSupport.StateField.create(FromNativeData.lookup(), "fromNative_state_0_");
    /**
     * A third state int inside FallbackData, split among the fallback helpers: bits 0-1 and 2-3
     * for the two profiles, 4-19 for the class lookup, 20 and 21 for the two hidden-attribute
     * reads, 22 for the raise node.
     */
    private static final InlineSupport.StateField FALLBACK_STATE_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_0_");

    /**
     * Raise node for the memoryview path, using bit 4 of state_0_ plus one node field on this
     * class; being static, it reads that field from whatever inlining target the caller passes.
     */
    private static final PRaiseNode.Lazy MEMORY_VIEW_RAISE_NODE = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{PyMemoryViewFromObjectNodeGen.STATE_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromMemoryView_raiseNode__field1_", Node.class)}));
    /**
     * Helper for the native path; its state is bit 0 of fromNative_state_0_ and four node fields,
     * all in FromNativeData, so the holder must be the inlining target passed with it.
     */
    private static final CExtNodes.CreateMemoryViewFromNativeNode NATIVE_NODE = CExtNodesFactory.CreateMemoryViewFromNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtNodes.CreateMemoryViewFromNativeNode.class, new InlineSupport.InlinableField[]{PyMemoryViewFromObjectNodeGen.FROM_NATIVE_STATE_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(FromNativeData.lookup(), "fromNative_fromNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(FromNativeData.lookup(), "fromNative_fromNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(FromNativeData.lookup(), "fromNative_fromNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(FromNativeData.lookup(), "fromNative_fromNativeNode__field4_", Node.class)}));
    /**
     * Raise node for the pickle buffer path, using bit 5 of state_0_ and its own node field on
     * this class.
     */
    private static final PRaiseNode.Lazy PICKLE_BUFFER_RAISE_NODE = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{PyMemoryViewFromObjectNodeGen.STATE_UPDATER.subUpdater(5, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromPickleBuffer_raiseNode__field1_", Node.class)}));
    /**
     * Two-bit condition profile stored in bits 0-1 of fallback_state_0_.
     */
    private static final InlinedConditionProfile HAS_SLOT_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{PyMemoryViewFromObjectNodeGen.FALLBACK_STATE_UPDATER.subUpdater(0, 2)}));
    private static final InlinedConditionProfile IS_BUILTIN_CLASS_TYPE_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{PyMemoryViewFromObjectNodeGen.FALLBACK_STATE_UPDATER.subUpdater(2, 2)}));
    /**
     * Class lookup gets a 16-bit slice, bits 4 to 19, and two node fields in FallbackData.
     */
    private static final GetClassNode GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{PyMemoryViewFromObjectNodeGen.FALLBACK_STATE_UPDATER.subUpdater(4, 16), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getClassNode__field2_", Node.class)}));
    private static final HiddenAttr.ReadNode READ_GET_BUFFER_NODE = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, new InlineSupport.InlinableField[]{PyMemoryViewFromObjectNodeGen.FALLBACK_STATE_UPDATER.subUpdater(20, 1), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_readGetBufferNode__field1_", Node.class)}));
    private static final HiddenAttr.ReadNode READ_RELEASE_BUFFER_NODE = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, new InlineSupport.InlinableField[]{PyMemoryViewFromObjectNodeGen.FALLBACK_STATE_UPDATER.subUpdater(21, 1), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_readReleaseBufferNode__field1_", Node.class)}));
    /**
     * Given no fields at all, so this inlined node keeps no per-instance state.
     */
    private static final MemoryViewNodes.InitFlagsNode INIT_FLAGS_NODE = MemoryViewNodesFactory.InitFlagsNodeGen.inline(InlineSupport.InlineTarget.create(MemoryViewNodes.InitFlagsNode.class, new InlineSupport.InlinableField[0]));
    private static final PRaiseNode.Lazy RAISE_NODE = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{PyMemoryViewFromObjectNodeGen.FALLBACK_STATE_UPDATER.subUpdater(22, 1), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_raiseNode__field1_", Node.class)}));
    /**
     * Resolved once per class; createDispatched(3) later builds library nodes that dispatch on
     * receivers up to that limit.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_FACTORY = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_FACTORY = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    // The updaters above resolve these fields by name.
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Shared by the memoryview and fallback paths; whichever runs first creates it and the other
     * reuses it.
     */
    @Child private PythonObjectFactory factory;
    /**
     * Shared by the pickle buffer and fallback paths in the same way.
     */
    @Child private PythonBufferAccessLibrary bufferLib;
    @Child @InlineSupport.UnsafeAccessedField private Node fromMemoryView_raiseNode__field1_;
    /**
     * Stays null until a native object is first seen.
     */
    @Child private FromNativeData fromNative_cache;
    /**
     * A nested PyMemoryViewFromObject handed to fromPickleBuffer; it has its own state, separate
     * from this node's.
     */
    @Child private PyMemoryViewFromObject pickleBufferRecursive;
    @Child @InlineSupport.UnsafeAccessedField private Node fromPickleBuffer_raiseNode__field1_;
    /**
     * Stays null until the fallback path is first taken.
     */
    @Child private FallbackData fallback_cache;

    /**
     * Instances are made only through create().
     */
    private PyMemoryViewFromObjectNodeGen() {
    }

    /**
     * Returns false when the value's type has its own path that is not yet active, so execute
     * sends it to executeAndSpecialize instead of letting the fallback claim it. Example: state
     * 0b1000 and a PMemoryView value give false, and specializing then adds bit 0, making the
     * state 0b1001. Null matches no instanceof and passes.
     */
    private boolean fallbackGuard_(int state, Object value) {
        if ((state & 0b1) == 0 /* is-inactive fromMemoryView(PMemoryView) */&& value instanceof PMemoryView) {
            return false;
        }
        if ((state & 0b10) == 0 /* is-inactive fromNative(PythonNativeObject) */&& value instanceof PythonNativeObject) {
            return false;
        }
        if ((state & 0b100) == 0 /* is-inactive fromPickleBuffer(PPickleBuffer) */&& value instanceof PPickleBuffer) {
            return false;
        }
        return true;
    }

    @Override
    public PMemoryView execute(VirtualFrame frameValue, Object value) {
        // The state is read once so every check below sees the same snapshot.
        int state = state_0_;
        // With no path bit set there is nothing cached to try.
        if ((state & 0b1111) != 0 /* is-active */) {
            if ((state & 0b1) != 0 /* is-active fromMemoryView(PMemoryView) */&& value instanceof PMemoryView) {
                PMemoryView value1 = (PMemoryView) value;
                PythonObjectFactory factory__ = this.factory;
                // The field and its bit are written as separate stores, so the read is checked
                // before use.
                if (factory__ != null) {
                    return PyMemoryViewFromObject.fromMemoryView(value1, this, factory__, MEMORY_VIEW_RAISE_NODE);
                }
            }
            if ((state & 0b10) != 0 /* is-active fromNative(PythonNativeObject) */&& value instanceof PythonNativeObject) {
                PythonNativeObject value1 = (PythonNativeObject) value;
                FromNativeData fromNative_cache = this.fromNative_cache;
                if (fromNative_cache != null) {
                    return PyMemoryViewFromObject.fromNative(value1, fromNative_cache, NATIVE_NODE);
                }
            }
            if ((state & 0b100) != 0 /* is-active fromPickleBuffer(PPickleBuffer) */&& value instanceof PPickleBuffer) {
                PPickleBuffer value1 = (PPickleBuffer) value;
                PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                if (bufferLib__ != null) {
                    PyMemoryViewFromObject pickleBufferRecursive__ = this.pickleBufferRecursive;
                    if (pickleBufferRecursive__ != null) {
                        return PyMemoryViewFromObject.fromPickleBuffer(frameValue, value1, this, bufferLib__, pickleBufferRecursive__, PICKLE_BUFFER_RAISE_NODE);
                    }
                }
            }
            // Tried last, and only when fallbackGuard_ confirms no inactive specific path fits the
            // value.
            if ((state & 0b1000) != 0 /* is-active fallback(Object) */) {
                FallbackData fallback_cache = this.fallback_cache;
                if (fallback_cache != null) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        PythonObjectFactory factory__ = this.factory;
                        if (factory__ != null && fallbackGuard_(state, value)) {
                            return PyMemoryViewFromObject.fromManaged(frameValue, value, fallback_cache, fallback_cache.indirectCallData_, fallback_cache.bufferAcquireLib_, bufferLib__, HAS_SLOT_PROFILE, IS_BUILTIN_CLASS_TYPE_PROFILE, GET_CLASS_NODE, READ_GET_BUFFER_NODE, READ_RELEASE_BUFFER_NODE, fallback_cache.callNode_, factory__, INIT_FLAGS_NODE, fallback_cache.lengthNode_, fallback_cache.atIndexNode_, RAISE_NODE);
                        }
                    }
                }
            }
        }
        // Reached when no active path matched; compiled code is dropped because specializing
        // changes the state bits and fields that compiled code treats as constant.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, value);
    }

    /**
     * The instanceof order sets the priority, and null ends in the fallback. Each branch fills its
     * caches, then publishes them, then adds its bit, then computes the result. Bits are only
     * added, never removed.
     */
    private PMemoryView executeAndSpecialize(VirtualFrame frameValue, Object value) {
        int state = state_0_;
        Node inliningTarget;
        Node inliningTarget1;
        Node inliningTarget2;
        Node inliningTarget3;
        if (value instanceof PMemoryView) {
            PMemoryView value1 = (PMemoryView) value;
            // This node serves as the inlining target because the memoryview raise node's field
            // lives on this class.
            inliningTarget = this;
            PythonObjectFactory factory__shared = this.factory;
            PythonObjectFactory factory__ = null;
            // Reuses the factory if the fallback path already created it.
            if (factory__shared != null) {
                factory__ = factory__shared;
            } else {
                factory__ = this.insert((PythonObjectFactory.create()));
                if (factory__ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.factory == null) {
                // The fence makes the fully built child visible before the field becomes non-null
                // for other threads.
                VarHandle.storeStoreFence();
                this.factory = factory__;
            }
            // The bit is set only after the field it depends on is stored.
            this.state_0_ = state = state | 0b1 /* add-active fromMemoryView(PMemoryView) */;
            return PyMemoryViewFromObject.fromMemoryView(value1, inliningTarget, factory__, MEMORY_VIEW_RAISE_NODE);
        }
        if (value instanceof PythonNativeObject) {
            PythonNativeObject value1 = (PythonNativeObject) value;
            // The holder is inserted under this node and is itself the inlining target, so
            // NATIVE_NODE finds its fields in it.
            FromNativeData fromNative_cache = this.insert(new FromNativeData());
            inliningTarget1 = fromNative_cache;
            // Publishes the holder's contents before the reference to it.
            VarHandle.storeStoreFence();
            this.fromNative_cache = fromNative_cache;
            this.state_0_ = state = state | 0b10 /* add-active fromNative(PythonNativeObject) */;
            return PyMemoryViewFromObject.fromNative(value1, inliningTarget1, NATIVE_NODE);
        }
        if (value instanceof PPickleBuffer) {
            PPickleBuffer value1 = (PPickleBuffer) value;
            inliningTarget2 = this;
            PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
            PythonBufferAccessLibrary bufferLib__ = null;
            if (bufferLib__shared != null) {
                bufferLib__ = bufferLib__shared;
            } else {
                // Shared with the fallback path; built here only if the fallback has not already
                // done so.
                bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_FACTORY.createDispatched(3)));
                if (bufferLib__ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.bufferLib == null) {
                VarHandle.storeStoreFence();
                this.bufferLib = bufferLib__;
            }
            // Created anew when this branch runs, and required to be non-null.
            PyMemoryViewFromObject pickleBufferRecursive_ = this.insert((PyMemoryViewFromObject.create()));
            pickleBufferRecursive_ = Objects.requireNonNull(pickleBufferRecursive_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.pickleBufferRecursive = pickleBufferRecursive_;
            this.state_0_ = state = state | 0b100 /* add-active fromPickleBuffer(PPickleBuffer) */;
            return PyMemoryViewFromObject.fromPickleBuffer(frameValue, value1, inliningTarget2, bufferLib__, pickleBufferRecursive_, PICKLE_BUFFER_RAISE_NODE);
        }
        {
            // Every value not caught above lands here, including null and any type without its own
            // path.
            FallbackData fallback_cache = this.insert(new FallbackData());
            inliningTarget3 = fallback_cache;
            // Bound to the holder, which is inserted into this node's tree first.
            IndirectCallData indirectCallData_ = IndirectCallData.createFor(fallback_cache);
            indirectCallData_ = Objects.requireNonNull(indirectCallData_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            fallback_cache.indirectCallData_ = indirectCallData_;
            // The acquire library is specific to this path, so it lives only in the holder.
            PythonBufferAcquireLibrary bufferAcquireLib_ = fallback_cache.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_FACTORY.createDispatched(3)));
            bufferAcquireLib_ = Objects.requireNonNull(bufferAcquireLib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            fallback_cache.bufferAcquireLib_ = bufferAcquireLib_;
            PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
            PythonBufferAccessLibrary bufferLib__ = null;
            if (bufferLib__shared != null) {
                bufferLib__ = bufferLib__shared;
            } else {
                // Inserted under the holder but also stored in this.bufferLib if that is empty, so
                // the pickle buffer path can reuse it later.
                bufferLib__ = fallback_cache.insert((PYTHON_BUFFER_ACCESS_LIBRARY_FACTORY.createDispatched(3)));
                if (bufferLib__ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            // No fence of its own here; the single fence before fallback_cache is published orders
            // this store too.
            if (this.bufferLib == null) {
                this.bufferLib = bufferLib__;
            }
            // Passed to fromManaged together with the hidden-attribute reads for the buffer slots.
            CallNode callNode_ = fallback_cache.insert((CallNode.create()));
            callNode_ = Objects.requireNonNull(callNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            fallback_cache.callNode_ = callNode_;
            PythonObjectFactory factory__shared = this.factory;
            PythonObjectFactory factory__ = null;
            if (factory__shared != null) {
                factory__ = factory__shared;
            } else {
                // Same sharing rule as bufferLib: reused from the memoryview path if present,
                // otherwise created here and copied into this.factory.
                factory__ = fallback_cache.insert((PythonObjectFactory.create()));
                if (factory__ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.factory == null) {
                this.factory = factory__;
            }
            // Both string nodes are handed to fromManaged along with the rest of the holder's
            // helpers.
            TruffleString.CodePointLengthNode lengthNode_ = fallback_cache.insert((TruffleString.CodePointLengthNode.create()));
            lengthNode_ = Objects.requireNonNull(lengthNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            fallback_cache.lengthNode_ = lengthNode_;
            TruffleString.CodePointAtIndexNode atIndexNode_ = fallback_cache.insert((TruffleString.CodePointAtIndexNode.create()));
            atIndexNode_ = Objects.requireNonNull(atIndexNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            fallback_cache.atIndexNode_ = atIndexNode_;
            // All stores to the holder and to the shared fields must be visible before the holder
            // and the fallback bit are.
            VarHandle.storeStoreFence();
            this.fallback_cache = fallback_cache;
            this.state_0_ = state = state | 0b1000 /* add-active fallback(Object) */;
            // Same call execute makes on later visits, but given the freshly built locals instead
            // of re-reading the fields.
            return PyMemoryViewFromObject.fromManaged(frameValue, value, inliningTarget3, indirectCallData_, bufferAcquireLib_, bufferLib__, HAS_SLOT_PROFILE, IS_BUILTIN_CLASS_TYPE_PROFILE, GET_CLASS_NODE, READ_GET_BUFFER_NODE, READ_RELEASE_BUFFER_NODE, callNode_, factory__, INIT_FLAGS_NODE, lengthNode_, atIndexNode_, RAISE_NODE);
        }
    }

    /**
     * Marked as never returning null, which is what lets the pickle buffer branch use it as a
     * required cache.
     */
    @NeverDefault
    public static PyMemoryViewFromObject create() {
        return new PyMemoryViewFromObjectNodeGen();
    }

    /**
     * Keeps the native path's inlined helper state off the main node, so it is allocated only when
     * that path is used.
     */
    @GeneratedBy(PyMemoryViewFromObject.class)
    @DenyReplace
    private static final class FromNativeData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Handed to the static updaters so they can reach the private fields of this class by
         * name.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

        /**
         * Only bit 0 is claimed, by NATIVE_NODE.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fromNative_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node fromNative_fromNativeNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fromNative_fromNativeNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fromNative_fromNativeNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fromNative_fromNativeNode__field4_;
    }

    /**
     * Keeps every helper the fallback path needs, so the main node carries one field for them
     * rather than eleven.
     */
    @GeneratedBy(PyMemoryViewFromObject.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Same role as the native holder's lookup, for the fallback updaters.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        /**
         * Written once during specialization and then treated as constant by compiled code.
         */
        @CompilerDirectives.CompilationFinal IndirectCallData indirectCallData_;
        /**
         * Only the fallback path acquires buffers, so this library is not shared with this node.
         */
        @Child PythonBufferAcquireLibrary bufferAcquireLib_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_readGetBufferNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_readReleaseBufferNode__field1_;
        @Child CallNode callNode_;
        @Child TruffleString.CodePointLengthNode lengthNode_;
        @Child TruffleString.CodePointAtIndexNode atIndexNode_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_raiseNode__field1_;
    }
}
