/*
 * Provides the InteropLibrary implementation for PyProcsWrapper.BinaryFuncWrapper: an interop
 * execute call on the wrapper is forwarded to wrapper.execute together with the helper nodes it
 * needs for converting values, calling the binary method, turning exceptions into native form and
 * handling the GIL. The static initializer registers the exports when the class loads. A Cached
 * variant builds its helper nodes once, on the first call, in a child ExecuteData node and reuses
 * them afterwards. An Uncached variant passes the shared uncached instances of the same helpers on
 * every call, behind a TruffleBoundary. Both variants end in the same wrapper.execute call and
 * differ only in how they obtain the helpers.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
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

@GeneratedBy(PyProcsWrapper.BinaryFuncWrapper.class)
final class BinaryFuncWrapperGen {

    static {
        // Registration happens once, at class initialization, and lets library lookups for
        // BinaryFuncWrapper receivers find InteropLibraryExports.
        LibraryExport.register(PyProcsWrapper.BinaryFuncWrapper.class, new LibraryExport[]{new InteropLibraryExports()});
    }

    private BinaryFuncWrapperGen() {
    }

    @GeneratedBy(PyProcsWrapper.BinaryFuncWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // Binds these exports to InteropLibrary and to the BinaryFuncWrapper receiver class,
            // which is also what the assertions in both factory methods check.
            super(InteropLibrary.class, PyProcsWrapper.BinaryFuncWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // Each uncached library built here is tied to the receiver it was created for.
            assert receiver instanceof PyProcsWrapper.BinaryFuncWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.BinaryFuncWrapper;
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.BinaryFuncWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {
            /**
             * Wraps ExecuteData.execute_state_0_ so the inlined exception node can keep its state
             * bits inside the per-cache ExecuteData instead of in this library node.
             */
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(Cached.ExecuteData.lookup_(), "execute_state_0_");
            /**
             * One static instance serves every cache: subUpdater(0, 24) gives it the low 24 bits
             * of execute_state_0_, and the five reference fields name its slots in ExecuteData, so
             * these names must match the fields declared there.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(
                            CExtCommonNodes.TransformExceptionToNativeNode.class, new InlineSupport.InlinableField[]{EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 24),
                                            InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class),
                                            InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)}));
            /**
             * Bit 0 is set once execute_cache has been filled. The field is CompilationFinal, so
             * compiled code treats it as a constant, and changing it requires invalidating that
             * code first.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private Cached.ExecuteData execute_cache;

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyProcsWrapper.BinaryFuncWrapper wrapper = (PyProcsWrapper.BinaryFuncWrapper) receiver;
                // The fast path needs both a nonzero state and a non-null cache; if either check
                // fails, control drops through to specialization.
                int state = state_0_;
                if (state != 0) {
                    Cached.ExecuteData s0_ = execute_cache;
                    if (s0_ != null) {
                        // The ExecuteData node doubles as the inlining target, so the shared
                        // inlined node reads and writes its state from this particular cache.
                        Node inliningTarget = s0_;
                        return wrapper.execute(args, inliningTarget, s0_.toNativeNode_, s0_.executeNode_, s0_.toJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                    }
                }
                // Compiled code that reaches this point is discarded before the cache is built, so
                // it is never compiled with the old, unset state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(wrapper, args);
            }

            /**
             * Builds every helper node, installs them, and then performs the first call with the
             * new nodes; later calls take the fast path in execute.
             */
            private Object executeAndSpecialize(PyProcsWrapper.BinaryFuncWrapper wrapper, Object[] args) throws ArityException {
                int state = state_0_;
                Node inliningTarget = null;
                // insert adopts the node into this tree, so the child nodes inserted below it have
                // a parent that is already adopted.
                Cached.ExecuteData s0_ = insert(new Cached.ExecuteData());
                inliningTarget = s0_;
                CApiTransitions.PythonToNativeNewRefNode toNativeNode = s0_.insert(CApiTransitions.PythonToNativeNewRefNode.create());
                // A factory that returned null would make later calls fail with a
                // NullPointerException far from its source, so the error is raised here instead.
                Objects.requireNonNull(toNativeNode,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toNativeNode_ = toNativeNode;
                CallBinaryMethodNode executeNode = s0_.insert(CallBinaryMethodNode.create());
                Objects.requireNonNull(executeNode,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.executeNode_ = executeNode;
                CApiTransitions.NativeToPythonNode toJavaNode = s0_.insert(CApiTransitions.NativeToPythonNode.create());
                Objects.requireNonNull(toJavaNode,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toJavaNode_ = toJavaNode;
                GilNode gil = s0_.insert(GilNode.create());
                Objects.requireNonNull(gil,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil;
                // The fence orders the stores into the ExecuteData fields before the store to
                // execute_cache, so a thread that sees the cache also sees its children filled in.
                VarHandle.storeStoreFence();
                execute_cache = s0_;
                // The state bit is written only after the cache is published, which matches the
                // order in which execute reads them: state first, then cache.
                state |= 1;
                state_0_ = state;
                // Uses the local references rather than reading execute_cache again, so the first
                // call runs on exactly the nodes built above.
                return wrapper.execute(args, inliningTarget, toNativeNode, executeNode, toJavaNode, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil);
            }

            @GeneratedBy(PyProcsWrapper.BinaryFuncWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Holds only the bits the inlined TransformExceptionToNativeNode writes through
                 * EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER, never this class's own state.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                @Node.Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                @Node.Child CallBinaryMethodNode executeNode_;
                @Node.Child CApiTransitions.NativeToPythonNode toJavaNode_;
                /**
                 * With dimensions = 1, the array's elements are also compilation constants, so
                 * writes to them have to go through the inlined node's updaters.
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
                 * Returns a lookup with private access to ExecuteData, which is needed to build
                 * the StateField and ReferenceFields that refer to its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        @GeneratedBy(PyProcsWrapper.BinaryFuncWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                // Adds only a TruffleBoundary around the parent's check, so uncached use stays out
                // of partial evaluation.
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object receiver, Object... args) throws ArityException {
                // Under assertions, a mismatched receiver is caught here before the cast below
                // would throw a ClassCastException.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PyProcsWrapper.BinaryFuncWrapper wrapper = (PyProcsWrapper.BinaryFuncWrapper) receiver;
                // Passes this library as the inlining target; the uncached helpers keep no
                // per-call state, so no ExecuteData is needed.
                return wrapper.execute(args, this, CApiTransitions.PythonToNativeNewRefNode.getUncached(), CallBinaryMethodNode.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }
        }
    }
}
