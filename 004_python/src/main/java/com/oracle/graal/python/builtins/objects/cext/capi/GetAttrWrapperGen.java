/*
 * Connects GetAttrWrapper receivers to Truffle's InteropLibrary, so an interop execute message on
 * one runs the wrapper's own execute method with the helper nodes it needs. A static initializer
 * registers the export. The export hands out either a Cached library or an Uncached one. The
 * Cached library builds its helpers once into an ExecuteData node on the first call, publishes
 * that node and sets a state bit; later calls read the node back. The Uncached library passes
 * shared uncached node instances on every call. Two helpers are inlined: each is one static node
 * whose state lives in fields of the ExecuteData passed to it.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttrFactory;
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

@GeneratedBy(PyProcsWrapper.GetAttrWrapper.class)
final class GetAttrWrapperGen {

    private GetAttrWrapperGen() {
    }

    static {
        // Ties GetAttrWrapper to the InteropLibrary export below, so library lookups for that
        // receiver class reach its Cached and Uncached implementations once this class is
        // initialized.
        LibraryExport.register(PyProcsWrapper.GetAttrWrapper.class, new InteropLibraryExports());
    }

    @GeneratedBy(PyProcsWrapper.GetAttrWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.GetAttrWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // The cast in execute relies on this receiver type; the check runs only with
            // assertions enabled.
            assert receiver instanceof PyProcsWrapper.GetAttrWrapper;
            // The uncached library builds no cache and keeps no per-site node state, and execute
            // passes singleton helper nodes instead.
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.GetAttrWrapper;
            // A new cached library starts with state 0 and no ExecuteData, so its first execute
            // always goes through executeAndSpecialize.
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.GetAttrWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Holds this site's helper nodes and the inlined nodes' storage. It stays null until
             * executeAndSpecialize publishes a fully built instance.
             */
            @Node.Child private ExecuteData execute_cache;
            /**
             * Bit 0 set means execute_cache has been filled, and 0 means no call has specialized
             * yet. CompilationFinal lets compiled code fold this value, which is why the slow path
             * calls transferToInterpreterAndInvalidate before changing it.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * These updaters reach the private int fields of ExecuteData through its lookup, and
             * the inlined nodes below keep their state bits there.
             */
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_0_");
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_1_");
            /**
             * One static node serves every Cached instance. Its 12 state bits occupy bits 0 to 11
             * of execute_state_0_, and its six child references sit in the callGetAttr fields of
             * whichever ExecuteData is passed as the inlining target. That keeps the state per
             * call site even though the node object is shared.
             */
            private static final TpSlotGetAttr.CallManagedSlotGetAttrNode INLINED_CALL_GET_ATTR_ = TpSlotGetAttrFactory.CallManagedSlotGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotGetAttr.CallManagedSlotGetAttrNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callGetAttr__field1_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callGetAttr__field2_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callGetAttr__field3_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callGetAttr__field4_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callGetAttr__field5_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "callGetAttr__field6_", Node.class)));
            /**
             * This node follows the same scheme with 24 bits, bits 0 to 23 of execute_state_1_,
             * one Object[] slot and four Node slots. It uses a separate int because 12 plus 24
             * bits would not fit in one 32-bit int.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver_, Object... arg0) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                // These checks require the receiver to be a GetAttrWrapper and this library to be
                // adopted into a tree, because insert in the slow path needs a parent.
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyProcsWrapper.GetAttrWrapper receiver = (PyProcsWrapper.GetAttrWrapper) receiver_;
                int state_0 = state_0_;
                // The fast path needs both the state bit and a non-null cache. The cache is read
                // once into a local so the check and the call use the same node.
                if (state_0 != 0) {
                    ExecuteData cache = execute_cache;
                    if (cache != null) {
                        Node inliningTarget__ = cache;
                        // The ExecuteData instance serves as the inlining target, so the static
                        // inlined nodes read and write this site's fields in it.
                        return receiver.execute(arg0, inliningTarget__, cache.toNativeNode_, INLINED_CALL_GET_ATTR_, cache.toJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, cache.gil_);
                    }
                }
                // Control reaches here only before specialization. It drops any compiled code that
                // assumed the empty state, then specializes in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiver, arg0);
            }

            private Object executeAndSpecialize(PyProcsWrapper.GetAttrWrapper receiver, Object[] arg0) throws ArityException {
                Object result;
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // insert adopts ExecuteData under this library, and cache.insert adopts each
                // helper under ExecuteData, so every helper gets a parent before it runs.
                ExecuteData cache = insert(new ExecuteData());
                inliningTarget__ = cache;
                CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = cache.insert(CApiTransitions.PythonToNativeNewRefNode.create());
                // Fails at once on a null helper, because the fast path never checks these fields
                // for null.
                Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.toNativeNode_ = toNativeNode__;
                CApiTransitions.NativeToPythonNode toJavaNode__ = cache.insert(CApiTransitions.NativeToPythonNode.create());
                Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.toJavaNode_ = toJavaNode__;
                GilNode gil__ = cache.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.gil_ = gil__;
                // The fence orders every write into cache before the store to execute_cache. A
                // thread that sees the non-null cache on the fast path therefore also sees its
                // child fields filled.
                VarHandle.storeStoreFence();
                execute_cache = cache;
                // The bit is set only after the cache is published.
                state_0 |= 0b1;
                state_0_ = state_0;
                // The first call uses the freshly built local nodes with the same arguments the
                // fast path passes, so first and later calls behave alike.
                result = receiver.execute(arg0, inliningTarget__, toNativeNode__, INLINED_CALL_GET_ATTR_, toJavaNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
                return result;
            }

            @GeneratedBy(PyProcsWrapper.GetAttrWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * These ints back the inlined nodes' state bits and are reached only through the
                 * StateField updaters, never by name.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_1_;
                @Node.Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                /**
                 * These are child slots of the inlined callGetAttr node, reached through
                 * ReferenceField descriptors.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callGetAttr__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callGetAttr__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callGetAttr__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callGetAttr__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callGetAttr__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callGetAttr__field6_;
                @Node.Child CApiTransitions.NativeToPythonNode toJavaNode_;
                /**
                 * This is an array slot of the inlined exception transform node. dimensions = 1
                 * also lets compiled code treat the array's elements as constant.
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
                 * Gives the static StateField and ReferenceField descriptors a lookup with private
                 * access to this class's fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        @GeneratedBy(PyProcsWrapper.GetAttrWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                // Delegates unchanged. The override exists only to add TruffleBoundary to this
                // uncached path.
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object receiver_, Object... arg0) throws ArityException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                Object result;
                PyProcsWrapper.GetAttrWrapper receiver = (PyProcsWrapper.GetAttrWrapper) receiver_;
                // This library itself is the inlining target, and each helper is its uncached
                // singleton, so no per-site state is built. TruffleBoundary keeps this call out of
                // compiled code.
                result = receiver.execute(arg0, this, CApiTransitions.PythonToNativeNewRefNode.getUncached(), TpSlotGetAttrFactory.CallManagedSlotGetAttrNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
                return result;
            }

        }

    }
}
