/*
 * Makes a SetattrWrapper executable through InteropLibrary by registering a library export whose
 * execute forwards the argument array to SetattrWrapper.execute, together with the helper nodes
 * that method takes. The cached variant builds one ExecuteData child on the first call, stores the
 * helper nodes and the inlined-node state in it, publishes it, and then reuses it on each later
 * call. The uncached variant keeps no per-call state; it passes the shared uncached instances of
 * each helper and runs behind a TruffleBoundary. The inlined helpers are static fields shared by
 * every cached instance, and each call passes its own ExecuteData as the inlining target.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.PyProcsWrapper.SetattrWrapper;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.TransformExceptionToNativeNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory.TransformExceptionToNativeNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttr.CallManagedSlotSetAttrNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttrFactory.CallManagedSlotSetAttrNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.interop.ArityException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyProcsWrapper.SetattrWrapper.class)
final class SetattrWrapperGen {

    private SetattrWrapperGen() {
    }

    static {
        // Registration happens when this class is initialized; from then on, InteropLibrary
        // lookups for a SetattrWrapper receiver are served by createCached and createUncached
        // below.
        LibraryExport.register(PyProcsWrapper.SetattrWrapper.class, new InteropLibraryExports());
    }

    @GeneratedBy(PyProcsWrapper.SetattrWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.SetattrWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // These receiver checks are assertions, so they only run when assertions are enabled.
            assert receiver instanceof PyProcsWrapper.SetattrWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.SetattrWrapper;
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.SetattrWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Bit 0 is set only after execute_cache has been published, so zero means the slow
             * path has not yet run for this library instance.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until executeAndSpecialize inserts it; after that it holds every node
             * that execute passes to the receiver.
             */
            @Node.Child private ExecuteData execute_cache;

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver_, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                SetattrWrapper receiver = (SetattrWrapper) receiver_;
                int state = state_0_;
                // The fast path needs both a nonzero state and a non-null cache; if either check
                // fails, control falls through to the slow path.
                if (state != 0) {
                    ExecuteData cache = execute_cache;
                    if (cache != null) {
                        // The inlined helpers keep their data in ExecuteData fields, so the same
                        // ExecuteData must be passed as the inlining target for them to find their
                        // state.
                        Node inliningTarget = cache;
                        return receiver.execute(
                                        args, inliningTarget, INLINED_CALL_SLOT_NODE_, cache.toJavaNode_,
                                        INLINED_ARITY_PROFILE_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_,
                                        cache.gil_);
                    }
                }
                // Invalidates compiled code before the node tree is changed, so that compiled code
                // does not keep running against the old, empty state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiver, args);
            }

            /**
             * Builds and adopts a new ExecuteData, fills in its two child nodes, publishes it,
             * sets bit 0 and then runs the first call with the same nodes it stored.
             */
            private Object executeAndSpecialize(SetattrWrapper receiver, Object[] args) throws ArityException {
                int state = state_0_;
                Node inliningTarget = null;
                ExecuteData cache = insert(new ExecuteData());
                inliningTarget = cache;
                NativeToPythonNode toJavaNode = cache.insert((NativeToPythonNode.create()));
                // If the factory returns null, this throws a NullPointerException with this
                // message instead of caching a null child.
                Objects.requireNonNull(toJavaNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.toJavaNode_ = toJavaNode;
                GilNode gil = cache.insert((GilNode.create()));
                Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.gil_ = gil;
                // Orders the writes to the cache's fields before the store to execute_cache, so a
                // thread that sees the published cache also sees its initialized children.
                VarHandle.storeStoreFence();
                execute_cache = cache;
                state |= 1;
                state_0_ = state;
                // Uses the local toJavaNode and gil, which are the same objects just stored in the
                // cache.
                return receiver.execute(args, inliningTarget, INLINED_CALL_SLOT_NODE_, toJavaNode, INLINED_ARITY_PROFILE_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil);
            }

            /**
             * A single int field in ExecuteData holds the state of all three inlined helpers, and
             * each helper receives its own bit range through subUpdater.
             */
            private static final StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = StateField.create(ExecuteData.lookup_(), "execute_state_0_");
            /**
             * Takes bits 0 to 3 (offset 0, width 4) of the shared state, plus four Node reference
             * fields in ExecuteData.
             */
            private static final CallManagedSlotSetAttrNode INLINED_CALL_SLOT_NODE_ = CallManagedSlotSetAttrNodeGen.inline(InlineTarget.create(CallManagedSlotSetAttrNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 4), ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field1_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field2_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field3_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field4_", Node.class)));
            /**
             * Takes bits 4 and 5 (offset 4, width 2) and no reference fields, so the profile lives
             * entirely in the shared int.
             */
            private static final InlinedConditionProfile INLINED_ARITY_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(4, 2)));
            /**
             * Takes bits 6 to 29 (offset 6, width 24), so the three ranges use 4 + 2 + 24 = 30 of
             * the int's 32 bits without overlapping; its reference data is one Object[] and four
             * Node fields.
             */
            private static final TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = TransformExceptionToNativeNodeGen.inline(InlineTarget.create(TransformExceptionToNativeNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(6, 24), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class), ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));

            /**
             * Holds the per-instance data for the shared inlined helpers; DenyReplace prevents
             * node replacement from swapping it out, which would separate the state from the
             * fields the helpers read.
             */
            @GeneratedBy(PyProcsWrapper.SetattrWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements SpecializationDataNode {

                @Node.Child NativeToPythonNode toJavaNode_;
                @Node.Child GilNode gil_;
                @Node.Child @UnsafeAccessedField private Node callSlotNode__field1_;
                @Node.Child @UnsafeAccessedField private Node callSlotNode__field2_;
                @Node.Child @UnsafeAccessedField private Node callSlotNode__field3_;
                @Node.Child @UnsafeAccessedField private Node callSlotNode__field4_;
                /**
                 * Only the array elements are treated as compilation constants, so compiled code
                 * that read them must be invalidated before they are changed.
                 */
                @CompilationFinal(dimensions = 1) @UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Node.Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
                @Node.Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
                @Node.Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
                @Node.Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
                @CompilationFinal @UnsafeAccessedField private int execute_state_0_;

                ExecuteData() {
                }

                /**
                 * Gives StateField and ReferenceField a lookup that has private access to this
                 * class, which they need in order to reach the private fields above by name.
                 */
                private static Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        @GeneratedBy(PyProcsWrapper.SetattrWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * Keeps this call out of compiled callers, consistent with the uncached path being
             * meant for slow-path use.
             */
            @TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            @TruffleBoundary
            @Override
            public Object execute(Object receiver_, Object... args) throws ArityException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                SetattrWrapper receiver = (SetattrWrapper) receiver_;
                // Passes this node as the inlining target; uncached helpers keep no per-node
                // state, so no ExecuteData is needed here. Only ArityException is declared.
                return receiver.execute(
                                args, this, CallManagedSlotSetAttrNodeGen.getUncached(), NativeToPythonNode.getUncached(), InlinedConditionProfile.getUncached(), TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }
        }
    }
}
