/*
 * Exports the interop `execute` message for `PyProcsWrapper.ObjobjargWrapper`, so a call into the
 * wrapper runs the wrapper's own `execute` with a call node for the mapping-assignment slot, a
 * native-to-Python converter, an arity profile, an exception-to-native transformer and a GIL node.
 * The `Cached` variant builds one `ExecuteData` child on the first call and reuses its nodes
 * afterwards. The `Uncached` variant passes shared uncached instances on every call. In the cached
 * path, the order of publication matters: the data node is filled, a fence is issued, the cache
 * field is set, and only then is the state bit set.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscriptFactory;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyProcsWrapper.ObjobjargWrapper.class)
@SuppressWarnings("javadoc")
final class ObjobjargWrapperGen {

    static {
        // Registering in the static initializer ties the export to the receiver class as soon as
        // this holder class loads, so library lookups for `ObjobjargWrapper` can resolve to these
        // implementations.
        LibraryExport.register(PyProcsWrapper.ObjobjargWrapper.class, new InteropLibraryExports());
    }

    private ObjobjargWrapperGen() {
    }

    @GeneratedBy(PyProcsWrapper.ObjobjargWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.ObjobjargWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // These asserts run only with assertions enabled; a receiver of another class would
            // otherwise fail later at the cast inside `execute`.
            assert receiver instanceof PyProcsWrapper.ObjobjargWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.ObjobjargWrapper;
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.ObjobjargWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Stays null until `executeAndSpecialize` publishes a fully initialised `ExecuteData`;
             * the fast path treats null as not yet specialised.
             */
            @Node.Child private ExecuteData execute_cache;

            /**
             * Bit 0 marks the single `execute` specialization as active. Being compilation-final,
             * compiled code folds it as a constant, which is why the slow path invalidates before
             * changing it.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * One int field in `ExecuteData` carries the state bits of all three inlined nodes,
             * split by range: bits 0–5 for the call node, 6–7 for the arity profile and 8–31 for
             * the exception transformer. That is 6 + 2 + 24 = 32 bits, exactly filling the int.
             */
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_0_");
            /**
             * The inlined node is a static shared instance with no state of its own. Its state
             * lives in bits 0–5 and the five `callNode__field` slots of whichever `ExecuteData` is
             * passed as the inlining target.
             */
            private static final TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode INLINED_CALL_NODE_ = TpSlotMpAssSubscriptFactory.CallSlotMpAssSubscriptNodeGen.inline(InlineSupport.InlineTarget.create(
                            TpSlotMpAssSubscript.CallSlotMpAssSubscriptNode.class,
                            EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 6),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callNode__field5_", Node.class)));
            /**
             * The condition profile needs only its two-bit range (6–7) of the shared state and no
             * reference fields.
             */
            private static final InlinedConditionProfile INLINED_ARITY_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(6, 2)));
            /**
             * Uses the upper 24 bits plus one `Object[]` and four `Node` fields in `ExecuteData`,
             * all located through the `lookup_()` handle.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(
                            InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class,
                                            EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(8, 24),
                                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class),
                                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object arg0Value_, Object... arg1Value) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyProcsWrapper.ObjobjargWrapper arg0Value = (PyProcsWrapper.ObjobjargWrapper) arg0Value_;
                int state_0 = state_0_;
                // Both the state bit and a non-null cache are required. If either is missing,
                // control falls through to specialization.
                if (state_0 != 0) {
                    /**
                     * @see PyProcsWrapper.ObjobjargWrapper#execute
                     */
                    ExecuteData s0_ = execute_cache;
                    if (s0_ != null) {
                        // The `ExecuteData` node itself is the inlining target, so each inlined
                        // node reads and writes its fields and state bits there.
                        Node inliningTarget__ = s0_;
                        return arg0Value.execute(arg1Value, inliningTarget__, INLINED_CALL_NODE_, s0_.toJavaNode_, INLINED_ARITY_PROFILE_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                    }
                }
                // Deoptimises any compiled code that assumed the current state before the node
                // tree is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * The wrapper's `execute` yields an int here, which is boxed when returned through the
             * `Object`-typed `execute` above.
             */
            private int executeAndSpecialize(PyProcsWrapper.ObjobjargWrapper arg0Value, Object[] arg1Value) throws ArityException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // `insert` adopts the new data node as a child of this library node, so its own
                // children get a proper parent chain.
                ExecuteData s0_ = insert(new ExecuteData());
                inliningTarget__ = s0_;
                CApiTransitions.NativeToPythonNode toJavaNode__ = s0_.insert((CApiTransitions.NativeToPythonNode.create()));
                // A null converter would make every fast-path call fail, so it is rejected right
                // away with a descriptive message.
                Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toJavaNode_ = toJavaNode__;
                GilNode gil__ = s0_.insert((GilNode.create()));
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                // The store-store fence keeps the child-field writes above from being reordered
                // after the publishing write below. Another thread that sees a non-null
                // `execute_cache` therefore sees initialised children.
                VarHandle.storeStoreFence();
                execute_cache = s0_;
                state_0 = state_0 | 0b1 /* add execute(PyProcsWrapper$ObjobjargWrapper, Object[], Node, CallSlotMpAssSubscriptNode, NativeToPythonNode, InlinedConditionProfile, TransformExceptionToNativeNode, GilNode) */;
                state_0_ = state_0;
                // The first call uses the locals just created, rather than reading them back from
                // the fields.
                return arg0Value.execute(arg1Value, inliningTarget__, INLINED_CALL_NODE_, toJavaNode__, INLINED_ARITY_PROFILE_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
            }

            /**
             * Holds every cached child and all inlined-node state for the one `execute`
             * specialization. `DenyReplace` stops it from being swapped out, since the inlined
             * nodes address its fields directly.
             */
            @GeneratedBy(PyProcsWrapper.ObjobjargWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Backing int for the 32-bit state split across the three inlined nodes; it is
                 * accessed through the `StateField` updater rather than by name.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                @Node.Child CApiTransitions.NativeToPythonNode toJavaNode_;
                @Node.Child GilNode gil_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
                /**
                 * `dimensions = 1` makes the array's elements compilation-final as well, not just
                 * the reference to the array.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;

                ExecuteData() {
                }

                /**
                 * Gives the `StateField` and `ReferenceField` factories private access to this
                 * class's fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

        }

        /**
         * Keeps no per-call-site state, so it can serve any receiver of this class without
         * specialising.
         */
        @GeneratedBy(PyProcsWrapper.ObjobjargWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * The boundary stops partial evaluation from inlining the acceptance check along with
             * the uncached path.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object arg0Value_, Object... arg1Value) throws ArityException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PyProcsWrapper.ObjobjargWrapper arg0Value = (PyProcsWrapper.ObjobjargWrapper) arg0Value_;
                return arg0Value.execute(arg1Value, this, TpSlotMpAssSubscriptFactory.CallSlotMpAssSubscriptNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(),
                                InlinedConditionProfile.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }

        }

    }

}
