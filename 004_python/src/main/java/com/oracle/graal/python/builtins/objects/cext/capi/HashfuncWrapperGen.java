/*
 * Connects HashfuncWrapper receivers to Truffle's InteropLibrary, so an interop execute message
 * runs the wrapper's execute method with the nodes it needs. The static initializer registers the
 * export. The Cached library builds one ExecuteData holding a unary-call node, a native-to-Python
 * node, a GIL node and a raise node. It publishes that node on the first call and reuses it
 * afterwards. Two inlined helpers, an unsigned-to-long hash cast and an exception transform, keep
 * their state in ExecuteData fields. The Uncached library passes singleton nodes on every call.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.util.CastUnsignedToJavaLongHashNode;
import com.oracle.graal.python.nodes.util.CastUnsignedToJavaLongHashNodeGen;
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

@GeneratedBy(PyProcsWrapper.HashfuncWrapper.class)
final class HashfuncWrapperGen {

    private HashfuncWrapperGen() {
    }

    static {
        // Ties HashfuncWrapper to the InteropLibrary export below, so library lookups for that
        // receiver class reach its Cached and Uncached implementations.
        LibraryExport.register(PyProcsWrapper.HashfuncWrapper.class, new InteropLibraryExports());
    }

    @GeneratedBy(PyProcsWrapper.HashfuncWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.HashfuncWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // The cast in execute depends on this receiver type, and the check runs only with
            // assertions enabled.
            assert receiver instanceof PyProcsWrapper.HashfuncWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.HashfuncWrapper;
            // A new cached library starts with state 0 and no ExecuteData, so the first execute
            // always specializes.
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.HashfuncWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Holds this site's helpers and the storage for the inlined nodes. It stays null until
             * executeAndSpecialize publishes it.
             */
            @Node.Child private ExecuteData execute_cache;
            /**
             * Bit 0 marks execute_cache as filled. The field is CompilationFinal, so changes go
             * through transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_0_");
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_1_");
            /**
             * One static cast node serves every Cached instance. Its 9 state bits occupy bits 0 to
             * 8 of execute_state_0_, and its one child reference lives in cast__field1_ of the
             * ExecuteData passed as the inlining target.
             */
            private static final CastUnsignedToJavaLongHashNode INLINED_CAST_ = CastUnsignedToJavaLongHashNodeGen.inline(InlineSupport.InlineTarget.create(CastUnsignedToJavaLongHashNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "cast__field1_", Node.class)));
            /**
             * This node takes 24 bits in bits 0 to 23 of execute_state_1_, a separate int because
             * 9 plus 24 bits exceeds 32. It also uses one Object[] slot and four Node slots.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver_, Object... arg0) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                // These checks require a HashfuncWrapper receiver and an adopted library, because
                // insert in the slow path needs a parent.
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyProcsWrapper.HashfuncWrapper receiver = (PyProcsWrapper.HashfuncWrapper) receiver_;
                int state_0 = state_0_;
                // Both the state bit and a non-null cache are needed. The cache is read once so
                // the check and the call see the same node.
                if (state_0 != 0) {
                    ExecuteData cache = execute_cache;
                    if (cache != null) {
                        Node inliningTarget__ = cache;
                        // The ExecuteData instance is the inlining target, so INLINED_CAST_ and
                        // the transform node use this site's fields. The long that execute returns
                        // is boxed to fit the Object signature.
                        return receiver.execute(arg0, inliningTarget__, cache.executeNode_, INLINED_CAST_, cache.toJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, cache.gil_, cache.raiseNode_);
                    }
                }
                // Control reaches here only before specialization. It drops compiled code built on
                // the empty state and continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiver, arg0);
            }

            /**
             * This returns a primitive long, which the caller boxes when it returns it as Object.
             */
            private long executeAndSpecialize(PyProcsWrapper.HashfuncWrapper receiver, Object[] arg0) throws ArityException {
                long result;
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // insert adopts ExecuteData under this library, and cache.insert adopts each
                // helper under ExecuteData, giving every node a parent before use.
                ExecuteData cache = insert(new ExecuteData());
                inliningTarget__ = cache;
                CallUnaryMethodNode executeNode__ = cache.insert(CallUnaryMethodNode.create());
                // The fast path reads these fields without a null check, so a null helper fails
                // here instead.
                Objects.requireNonNull(executeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.executeNode_ = executeNode__;
                CApiTransitions.NativeToPythonNode toJavaNode__ = cache.insert(CApiTransitions.NativeToPythonNode.create());
                Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.toJavaNode_ = toJavaNode__;
                GilNode gil__ = cache.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.gil_ = gil__;
                PRaiseNode raiseNode__ = cache.insert(PRaiseNode.create());
                Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                cache.raiseNode_ = raiseNode__;
                // The fence orders all writes into cache before the store to execute_cache.
                // Another thread that sees the cache therefore sees all four helper fields set.
                VarHandle.storeStoreFence();
                execute_cache = cache;
                // The bit is set after publishing, and the fast path also checks for a non-null
                // cache.
                state_0 |= 0b1;
                state_0_ = state_0;
                // The first call passes the same eight arguments as the fast path, using the local
                // nodes just built.
                result = receiver.execute(arg0, inliningTarget__, executeNode__, INLINED_CAST_, toJavaNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__, raiseNode__);
                return result;
            }

            @GeneratedBy(PyProcsWrapper.HashfuncWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * These ints back the inlined nodes' state bits and are reached only through the
                 * StateField updaters.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_1_;
                @Node.Child CallUnaryMethodNode executeNode_;
                /**
                 * This is the single child slot of the inlined cast node, reached through a
                 * ReferenceField descriptor.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node cast__field1_;
                @Node.Child CApiTransitions.NativeToPythonNode toJavaNode_;
                /**
                 * This array slot belongs to the inlined exception transform node. dimensions = 1
                 * lets compiled code fold its elements.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
                @Node.Child GilNode gil_;
                @Node.Child PRaiseNode raiseNode_;

                ExecuteData() {
                }

                /**
                 * Gives the static field descriptors private access to this class's fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        @GeneratedBy(PyProcsWrapper.HashfuncWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                // Delegates unchanged and adds only the TruffleBoundary.
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object receiver_, Object... arg0) throws ArityException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                long result;
                PyProcsWrapper.HashfuncWrapper receiver = (PyProcsWrapper.HashfuncWrapper) receiver_;
                // This library is the inlining target, and each helper is its uncached singleton,
                // so nothing is cached per site. TruffleBoundary keeps the call out of compiled
                // code, and the long result is boxed on return.
                result = receiver.execute(arg0, this, CallUnaryMethodNode.getUncached(), CastUnsignedToJavaLongHashNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached(), PRaiseNode.getUncached());
                return result;
            }

        }

    }
}
