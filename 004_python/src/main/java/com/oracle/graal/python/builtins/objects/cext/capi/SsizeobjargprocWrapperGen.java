/*
 * Routes an interop execute call on an SsizeobjargprocWrapper to the wrapper's own execute method
 * and supplies the helper nodes that method needs. A static initializer registers an export
 * factory for the wrapper class. The factory returns either a Cached library or an Uncached one.
 * The Cached library builds its helpers on the first call inside executeAndSpecialize, stores them
 * in a single ExecuteData child node and then marks a state bit; later calls take the fast branch.
 * The Uncached library passes shared uncached node instances on every call.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItem;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqAssItemFactory;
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

@GeneratedBy(PyProcsWrapper.SsizeobjargprocWrapper.class)
final class SsizeobjargprocWrapperGen {
    static {
        // This runs once when the class is initialized, so any interop library lookup for the
        // wrapper class finds these exports.
        LibraryExport.register(PyProcsWrapper.SsizeobjargprocWrapper.class , new LibraryExport[] {new InteropLibraryExports()});
    }
    /**
     * The class only holds the static registration and nested types, so it is never instantiated.
     */
    private SsizeobjargprocWrapperGen() {
    }

    @GeneratedBy(PyProcsWrapper.SsizeobjargprocWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {
        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.SsizeobjargprocWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // These checks only run when assertions are enabled; passing any other receiver type
            // would fail at the cast later in execute.
            assert receiver instanceof PyProcsWrapper.SsizeobjargprocWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.SsizeobjargprocWrapper;
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.SsizeobjargprocWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {
            /**
             * Bit 0 is set only after execute_cache has been published. Because the field is
             * compilation-final, compiled code treats it as a constant, so changing it must be
             * preceded by invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * This stays null until the first execute call, which creates it and adopts it as a
             * child.
             */
            @Child private Cached.ExecuteData execute_cache;

            @GeneratedBy(PyProcsWrapper.SsizeobjargprocWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {
                /**
                 * Both updaters resolve their fields through the private lookup, which grants
                 * access to these private fields.
                 */
                static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_0_");
                static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_1_");

                /**
                 * Bits 0–5 belong to CallSlotSqAssItemNode (subUpdater(0, 6)) and bits 6–9 to
                 * SsizeAsIntNode (subUpdater(6, 4)), so 10 of the 32 bits are used.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                /**
                 * All 24 low bits go to TransformExceptionToNativeNode (subUpdater(0, 24)).
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_1_;
                /**
                 * These five slots are the CallSlotSqAssItemNode's children, stored here instead
                 * of in a separate node object.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node executeNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node executeNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node executeNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node executeNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node executeNode__field5_;
                /**
                 * This node is not inlined: it is created and inserted in executeAndSpecialize.
                 */
                @Child CApiTransitions.NativeToPythonNode toJavaNode_;
                /**
                 * With dimensions = 1, the array's elements are also treated as compilation
                 * constants, not just the reference.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
                @Child GilNode gil_;

                ExecuteData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * These inline descriptors are static and shared by all Cached instances; each call
             * supplies the ExecuteData as the inlining target, which is where the per-instance
             * state lives.
             */
            private static final TpSlotSqAssItem.CallSlotSqAssItemNode INLINED_EXECUTE_NODE_ = TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSqAssItem.CallSlotSqAssItemNode.class, Cached.ExecuteData.EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "executeNode__field1_", Node.class), InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "executeNode__field2_", Node.class), InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "executeNode__field3_", Node.class), InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "executeNode__field4_", Node.class), InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "executeNode__field5_", Node.class)));
            /**
             * SsizeAsIntNode inlines only state bits and has no reference fields.
             */
            private static final PyProcsWrapper.SsizeAsIntNode INLINED_AS_INT_NODE_ = PyProcsWrapperFactory.SsizeAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyProcsWrapper.SsizeAsIntNode.class, Cached.ExecuteData.EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(6, 4)));
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, Cached.ExecuteData.EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class), InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class), InlineSupport.ReferenceField.create(Cached.ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // insert is used during specialization, so this library node must already be
                // adopted into a node tree.
                assert assertAdopted();
                PyProcsWrapper.SsizeobjargprocWrapper wrapper = (PyProcsWrapper.SsizeobjargprocWrapper) receiver;
                {
                    // The fast path requires both the state bit and a non-null cache before it
                    // uses the cached helpers.
                    int state_0 = state_0_;
                    if (state_0 != 0) {
                        Cached.ExecuteData s0_ = execute_cache;
                        if (s0_ != null) {
                            // Passing the data node as the inlining target lets the static inlined
                            // nodes read and write their fields inside it.
                            Node inliningTarget__ = s0_;
                            return wrapper.execute(args, inliningTarget__, INLINED_EXECUTE_NODE_, s0_.toJavaNode_, INLINED_AS_INT_NODE_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                        }
                    }
                }
                // Specializing writes compilation-final fields, so any compiled code that assumed
                // the old values is discarded first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(wrapper, args);
            }

            /**
             * The int result returned by wrapper.execute is boxed when it passes through execute's
             * Object return type.
             */
            private int executeAndSpecialize(PyProcsWrapper.SsizeobjargprocWrapper wrapper, Object[] args) throws ArityException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // insert adopts the new data node under this library node, so the children
                // inserted into it become part of the tree.
                Cached.ExecuteData s0_ = insert(new Cached.ExecuteData());
                inliningTarget__ = s0_;
                {
                    CApiTransitions.NativeToPythonNode toJavaNode__ = s0_.insert(CApiTransitions.NativeToPythonNode.create());
                    // A null helper here signals a broken factory, and the call fails at once
                    // instead of failing later on the fast path.
                    Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.toJavaNode_ = toJavaNode__;
                }
                {
                    GilNode gil__ = s0_.insert(GilNode.create());
                    Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.gil_ = gil__;
                }
                // The fence makes the child stores visible before execute_cache is, so a thread
                // that sees a non-null cache also sees initialized toJavaNode_ and gil_.
                VarHandle.storeStoreFence();
                execute_cache = s0_;
                // For example, a state_0_ of 0 becomes 1 here, which enables the fast branch on
                // later calls.
                state_0 |= 0b1;
                state_0_ = state_0;
                // The first call uses the freshly built data directly rather than re-entering
                // execute.
                return wrapper.execute(args, inliningTarget__, INLINED_EXECUTE_NODE_, s0_.toJavaNode_, INLINED_AS_INT_NODE_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
            }
        }

        /**
         * This holds no per-receiver state, so one instance can serve calls without any
         * specialization step.
         */
        @DenyReplace
        @GeneratedBy(PyProcsWrapper.SsizeobjargprocWrapper.class)
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {
            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * The boundary keeps this call out of compiled code; the acceptance logic itself is
             * inherited.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object receiver, Object... args) throws ArityException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PyProcsWrapper.SsizeobjargprocWrapper wrapper = (PyProcsWrapper.SsizeobjargprocWrapper) receiver;
                // Here this library object stands in as the inlining target, and every helper is
                // the shared uncached instance of its node.
                return wrapper.execute(args, this, TpSlotSqAssItemFactory.CallSlotSqAssItemNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), PyProcsWrapperFactory.SsizeAsIntNodeGen.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }
        }
    }
}
