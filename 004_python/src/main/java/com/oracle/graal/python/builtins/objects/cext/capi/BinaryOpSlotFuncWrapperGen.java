/*
 * Lets interop "execute" messages sent to a PyProcsWrapper.BinaryOpSlotFuncWrapper reach that
 * wrapper's own execute method, along with the helper nodes it needs. The uncached variant passes
 * each helper's shared uncached instance on every call. The cached variant builds an ExecuteData
 * child node on its first call and reuses it afterwards. Bit 0 of state_0_ marks that ExecuteData
 * is ready. Several helpers are inlined: their state is packed into bit ranges of ExecuteData's
 * three int fields, and their child references sit in ExecuteData fields reached through static
 * updaters.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOpFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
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

@GeneratedBy(PyProcsWrapper.BinaryOpSlotFuncWrapper.class)
final class BinaryOpSlotFuncWrapperGen {

    /**
     * No instances are made; the class exists only for its static registration and nested types.
     */
    private BinaryOpSlotFuncWrapperGen() {
    }

    static {
        // Runs once when the class loads, so library lookups for receivers of this wrapper class
        // find the Uncached and Cached implementations below.
        LibraryExport.register(PyProcsWrapper.BinaryOpSlotFuncWrapper.class, new InteropLibraryExports());

    }

    @GeneratedBy(PyProcsWrapper.BinaryOpSlotFuncWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.BinaryOpSlotFuncWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.BinaryOpSlotFuncWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.BinaryOpSlotFuncWrapper;
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.BinaryOpSlotFuncWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object receiver_, Object... args) throws ArityException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PyProcsWrapper.BinaryOpSlotFuncWrapper receiver = (PyProcsWrapper.BinaryOpSlotFuncWrapper) receiver_;
                // The argument order must match the wrapper's execute parameters.
                // NativeToPythonNode and GetClassNode are each passed twice, once for the self
                // operand and once for the other operand. This library object serves as the
                // inlining target, since uncached nodes keep no per-site state.
                return receiver.execute(args, this, CApiTransitions.PythonToNativeNewRefNode.getUncached(), TpSlotBinaryOpFactory.CallSlotBinaryOpNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), GetClassNode.getUncached(), GetClassNode.getUncached(), TypeNodesFactory.IsSameTypeNodeGen.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }
        }

        @GeneratedBy(PyProcsWrapper.BinaryOpSlotFuncWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * The three int fields of ExecuteData hold the packed state of the inlined nodes; each
             * inlined node receives a bit range of one field through subUpdater(offset, length).
             */
            @SuppressWarnings("unused") private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_0_");
            @SuppressWarnings("unused") private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_1_");
            @SuppressWarnings("unused") private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_2_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_2_");
            /**
             * CallSlotBinaryOpNode takes bits 0 to 3 of execute_state_0_ plus four Node reference
             * fields.
             */
            @SuppressWarnings("unused") private static final TpSlotBinaryOp.CallSlotBinaryOpNode INLINED_CALL_SLOT_NODE_ = TpSlotBinaryOpFactory.CallSlotBinaryOpNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotBinaryOp.CallSlotBinaryOpNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field1_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field2_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field3_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callSlotNode__field4_", Node.class)));
            /**
             * The self-class lookup takes the 16 bits from 4 to 19 of execute_state_0_.
             */
            @SuppressWarnings("unused") private static final GetClassNode INLINED_GET_SELF_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(4, 16), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "getSelfClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "getSelfClassNode__field2_", Node.class)));
            /**
             * The other-class lookup has its own 16 bits, 0 to 15, of execute_state_1_, so the two
             * GetClassNode instances never share state.
             */
            @SuppressWarnings("unused") private static final GetClassNode INLINED_GET_OTHER_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "getOtherClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "getOtherClassNode__field2_", Node.class)));
            /**
             * Takes bits 20 to 25 of execute_state_0_, so that field uses 4 + 16 + 6 = 26 bits in
             * total.
             */
            @SuppressWarnings("unused") private static final TypeNodes.IsSameTypeNode INLINED_IS_SAME_TYPE_NODE_ = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(20, 6), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "isSameTypeNode__field1_", Node.class)));
            /**
             * Takes bits 16 to 23 of execute_state_1_ and keeps its cached value in an Object
             * field rather than a child Node.
             */
            @SuppressWarnings("unused") private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_OTHER_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(16, 8), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "getOtherSlots__field1_", Object.class)));
            /**
             * Takes bits 0 to 23 of execute_state_2_, plus an Object[] field and four Node fields.
             */
            @SuppressWarnings("unused") private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_2_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));

            /**
             * Compiled code treats this as a constant, so any change to it must first invalidate
             * compiled code, as the slow path does.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Holds the four non-inlined helper nodes and the storage for all inlined ones; it
             * stays null until the first specialization.
             */
            @Node.Child private ExecuteData execute_cache;

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver_, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyProcsWrapper.BinaryOpSlotFuncWrapper receiver = (PyProcsWrapper.BinaryOpSlotFuncWrapper) receiver_;
                int state_0 = state_0_;
                // Both checks are needed: the state bit is written after execute_cache, but a
                // reader can still see the bit set and the cache unset, so null also falls back to
                // the slow path.
                if (state_0 != 0) {
                    ExecuteData s0_ = execute_cache;
                    if (s0_ != null) {
                        // The inlined node singletons are static and shared by every Cached
                        // instance; passing the ExecuteData as inlining target makes them read and
                        // write that instance's fields.
                        Node inliningTarget__ = (s0_);
                        return receiver.execute(args, inliningTarget__, s0_.toNativeNode_, INLINED_CALL_SLOT_NODE_, s0_.selfToJavaNode_, s0_.argTtoJavaNode_, INLINED_GET_SELF_CLASS_NODE_, INLINED_GET_OTHER_CLASS_NODE_, INLINED_IS_SAME_TYPE_NODE_, INLINED_GET_OTHER_SLOTS_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                    }
                }
                // Drops compiled code that assumed state 0 before the slow path changes state_0_
                // and execute_cache.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiver,args);
            }

            /**
             * Each call builds a fresh ExecuteData and overwrites any previous cache, then runs
             * the operation with it.
             */
            private Object executeAndSpecialize(PyProcsWrapper.BinaryOpSlotFuncWrapper receiver, Object[] args) throws ArityException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                ExecuteData s0_ = new ExecuteData();
                // Adopting the node into this library gives it a parent, so nodes inserted under
                // it are adopted too.
                s0_ = insert(s0_);
                inliningTarget__ = s0_;
                // The loop body runs exactly once; break leaves it after the cache is published.
                do {
                    {
                        CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = (CApiTransitions.PythonToNativeNewRefNode) s0_.insert((CApiTransitions.PythonToNativeNewRefNode.create()));
                        // The create() factories must not return null; if one did, the
                        // specialization would fail here with this message instead of later with a
                        // bare NullPointerException.
                        Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.toNativeNode_ = toNativeNode__;
                    }
                    {
                        CApiTransitions.NativeToPythonNode selfToJavaNode__ = (CApiTransitions.NativeToPythonNode) s0_.insert((CApiTransitions.NativeToPythonNode.create()));
                        Objects.requireNonNull(selfToJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.selfToJavaNode_ = selfToJavaNode__;
                    }
                    {
                        CApiTransitions.NativeToPythonNode argTtoJavaNode__ = (CApiTransitions.NativeToPythonNode) s0_.insert((CApiTransitions.NativeToPythonNode.create()));
                        Objects.requireNonNull(argTtoJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.argTtoJavaNode_ = argTtoJavaNode__;
                    }
                    {
                        GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                        Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.gil_ = gil__;
                    }
                    // Makes all writes into s0_ visible before it is published, so a thread that
                    // reads a non-null execute_cache also sees its filled child fields.
                    VarHandle.storeStoreFence();
                    execute_cache = s0_;
                    // Sets bit 0, for example turning state 0b0 into 0b1. From then on execute
                    // takes the fast path as long as execute_cache is non-null.
                    state_0 = state_0 | 0b1 /* add-active-specialization-execute(BinaryOpSlotFuncWrapper) */;
                    state_0_ = state_0;
                    break;
                } while (false);
                // Uses the same argument order as the fast path, with the nodes just stored in
                // s0_.
                return receiver.execute(args, inliningTarget__, s0_.toNativeNode_, INLINED_CALL_SLOT_NODE_, s0_.selfToJavaNode_, s0_.argTtoJavaNode_, INLINED_GET_SELF_CLASS_NODE_, INLINED_GET_OTHER_CLASS_NODE_, INLINED_IS_SAME_TYPE_NODE_, INLINED_GET_OTHER_SLOTS_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
            }

            @GeneratedBy(PyProcsWrapper.BinaryOpSlotFuncWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                @Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                @Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node callSlotNode__field4_;
                @Child CApiTransitions.NativeToPythonNode selfToJavaNode_;
                @Child CApiTransitions.NativeToPythonNode argTtoJavaNode_;
                @Child @InlineSupport.UnsafeAccessedField private Node getSelfClassNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node getSelfClassNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node getOtherClassNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node getOtherClassNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node isSameTypeNode__field1_;
                /**
                 * Stored as a compilation-final Object rather than a child, because the
                 * other-slots lookup keeps a cached value, not a node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getOtherSlots__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                /**
                 * dimensions = 1 makes the array elements compilation-final as well as the array
                 * reference.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Child GilNode gil_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_2_;

                ExecuteData() {
                }

                /**
                 * Returns a Lookup made inside ExecuteData, which gives the updaters in Cached
                 * access to its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

}
