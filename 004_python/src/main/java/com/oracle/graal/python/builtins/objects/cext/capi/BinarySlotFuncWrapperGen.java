/*
 * Makes interop "execute" messages on a PyProcsWrapper.BinarySlotFuncWrapper run the wrapper's own
 * execute method, supplying the nodes that method needs: one converts the result to native, one
 * calls the binary slot, two convert self and the argument to Python, one turns exceptions into
 * native errors, and one handles the GIL. Loading the class registers an InteropLibrary export
 * with two variants. Uncached passes shared uncached nodes on every call. Cached builds an
 * ExecuteData holder of child nodes on its first call, publishes it, and sets a state bit so later
 * calls reuse those nodes. The inlined slot-call and exception nodes are static singletons whose
 * per-instance state lives in ExecuteData fields.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFuncFactory;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.ArityException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyProcsWrapper.BinarySlotFuncWrapper.class)
final class BinarySlotFuncWrapperGen {

    static {
        // Runs once at class load, so the export is known to the library system before any
        // InteropLibrary is created for this receiver class.
        LibraryExport.register(PyProcsWrapper.BinarySlotFuncWrapper.class, new LibraryExport[]{new InteropLibraryExports()});
    }

    /**
     * Never instantiated; the class only hosts the nested export and its static registration.
     */
    private BinarySlotFuncWrapperGen() {
    }

    /**
     * Creates the cached or uncached InteropLibrary implementation for a given wrapper receiver.
     */
    @GeneratedBy(PyProcsWrapper.BinarySlotFuncWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.BinarySlotFuncWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.BinarySlotFuncWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.BinarySlotFuncWrapper;
            return new Cached(receiver);
        }

        /**
         * Extends the generic PyProcsWrapper uncached library, so messages other than execute, and
         * the accepts check, come from that parent.
         */
        @GeneratedBy(PyProcsWrapper.BinarySlotFuncWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            /**
             * The TruffleBoundary keeps this slow path out of partial evaluation, since the
             * uncached nodes cannot be specialized per call site.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public Object execute(Object receiver_, Object... args) throws ArityException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PyProcsWrapper.BinarySlotFuncWrapper wrapper = (PyProcsWrapper.BinarySlotFuncWrapper) receiver_;
                // This library instance is passed as the inlining target, and one uncached
                // NativeToPythonNode is used for both self and the argument, because uncached
                // nodes keep no per-use state.
                return wrapper.execute(args, this, CApiTransitions.PythonToNativeNewRefNode.getUncached(), TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(),
                                CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }
        }

        /**
         * Adds node caching to the generic PyProcsWrapper cached library, so only execute is
         * handled with specialized child nodes here.
         */
        @GeneratedBy(PyProcsWrapper.BinarySlotFuncWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Bit 0 set means execute_cache has been initialized; zero means the first call has
             * not yet happened.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Holds the child nodes and the inlined-node state, and is also the inlining target
             * passed to the wrapper.
             */
            @Node.Child private ExecuteData execute_cache;
            /**
             * Gives field access to ExecuteData.execute_state_0_; its sub-updaters hold the bit
             * state of the two inlined nodes.
             */
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_0_");

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver_, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyProcsWrapper.BinarySlotFuncWrapper wrapper = (PyProcsWrapper.BinarySlotFuncWrapper) receiver_;
                {
                    // Reads the state once, so the fast path branches on one consistent value.
                    int state_0 = state_0_;
                    if (state_0 != 0) {
                        Node inliningTarget__ = null;
                        ExecuteData s0_;
                        // The cache is checked even when the state bit is set; if it is null,
                        // control falls through to re-specialization instead of failing.
                        if ((s0_ = this.execute_cache) != null) {
                            inliningTarget__ = s0_;
                            // Fast path: the same arguments as the uncached call, but the
                            // ExecuteData node is the inlining target, so the static inlined nodes
                            // read and write that instance's state.
                            return wrapper.execute(args, inliningTarget__, s0_.toNativeNode_, INLINED_CALL_SLOT_NODE_, s0_.selfToJavaNode_, s0_.argTtoJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                        }
                    }
                }
                // Leaves compiled code and invalidates it, so it gets recompiled to match the new
                // state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(wrapper, args);
            }

            /**
             * Builds the cache on the first call, or again if the state was set but the cache was
             * missing. It then performs the call with the new nodes.
             */
            private Object executeAndSpecialize(PyProcsWrapper.BinarySlotFuncWrapper wrapper, Object[] args) throws ArityException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // insert adopts the holder as a child of this library node; each nested insert
                // below adopts a node as a child of the holder.
                ExecuteData s0_ = insert(new ExecuteData());
                inliningTarget__ = s0_;
                CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = s0_.insert(CApiTransitions.PythonToNativeNewRefNode.create());
                // Fails with a NullPointerException if a factory returned null, so a null child
                // can never be cached.
                Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toNativeNode_ = toNativeNode__;
                CApiTransitions.NativeToPythonNode selfToJavaNode__ = s0_.insert(CApiTransitions.NativeToPythonNode.create());
                Objects.requireNonNull(selfToJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.selfToJavaNode_ = selfToJavaNode__;
                CApiTransitions.NativeToPythonNode argTtoJavaNode__ = s0_.insert(CApiTransitions.NativeToPythonNode.create());
                Objects.requireNonNull(argTtoJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.argTtoJavaNode_ = argTtoJavaNode__;
                GilNode gil__ = s0_.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                // Orders the child-field writes before the publication below, so a thread that
                // reads execute_cache never sees a holder with unset children.
                VarHandle.storeStoreFence();
                this.execute_cache = s0_;
                // Example: the state moves from 0 to 1, so the next call takes the fast path in
                // execute.
                state_0 = state_0 | 0b1 /* add-active c0:execute */;
                state_0_ = state_0;
                return wrapper.execute(args, inliningTarget__, s0_.toNativeNode_, INLINED_CALL_SLOT_NODE_, s0_.selfToJavaNode_, s0_.argTtoJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
            }

            /**
             * Per-instance storage node: it holds the real child nodes plus the raw fields that
             * the two static inlined nodes use for their own state.
             */
            @GeneratedBy(PyProcsWrapper.BinarySlotFuncWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 4 (5 bits) belong to the inlined slot-call node and bits 5 to 28 (24
                 * bits) to the inlined exception node, 29 bits of the 32 in all.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                @Node.Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                /**
                 * These five fields and the five transformExceptionToNativeNode fields below are
                 * named in the static initializer, so renaming any of them breaks class
                 * initialization.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field5_;
                @Node.Child CApiTransitions.NativeToPythonNode selfToJavaNode_;
                @Node.Child CApiTransitions.NativeToPythonNode argTtoJavaNode_;
                /**
                 * With one dimension marked compilation-final, compiled code may treat this
                 * array's elements as constants.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
                @Node.Child GilNode gil_;

                ExecuteData() {
                }

                /**
                 * Returns a lookup with private access to this class, needed to build the state
                 * and reference field handles by field name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            static {
                // Binds the slot-call node to state bits 0 to 4 and the five callSlotNode fields,
                // so one static instance can serve every Cached library through its ExecuteData.
                INLINED_CALL_SLOT_NODE_ = TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class,
                                EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 5),
                                InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field1_", Node.class),
                                InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field2_", Node.class),
                                InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field3_", Node.class),
                                InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field4_", Node.class),
                                InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field5_", Node.class)));
                // Binds the exception-transform node to state bits 5 to 28, plus one Object array
                // field and four node fields.
                INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class,
                                EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(5, 24),
                                InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class),
                                InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class),
                                InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class),
                                InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class),
                                InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));
            }

            /**
             * Shared by all Cached instances; it is safe only because every call passes the owning
             * ExecuteData as the inlining target.
             */
            private static final TpSlotBinaryFunc.CallSlotBinaryFuncNode INLINED_CALL_SLOT_NODE_;

            /**
             * Shared like the slot-call node above; its state lives in the exception fields of
             * ExecuteData.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_;
        }
    }
}
