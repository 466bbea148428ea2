/*
 * Exposes the interop execute message for DescrSetFunctionWrapper receivers by registering a
 * library export whose cached and uncached implementations both forward every call to the
 * wrapper's own execute method. Unlike the get wrapper there is no arity split here; args are
 * passed on unchanged, with no check of their count in this class. The cached variant builds one
 * ExecuteData node on its first call, holding a native-to-Python converter and a GIL node as
 * children and the state of two inlined nodes, a descriptor-set slot caller and an
 * exception-to-native transformer. After that node is published and state bit 0b1 is set, calls go
 * straight to wrapper.execute. The uncached variant passes uncached node instances behind a
 * Truffle boundary.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrSet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrSetFactory;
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

/**
 * Holder with no instances; its static block performs the library registration when the class is
 * loaded.
 */
@GeneratedBy(PyProcsWrapper.DescrSetFunctionWrapper.class)
final class DescrSetFunctionWrapperGen {

    private DescrSetFunctionWrapperGen() {
    }

    static {
        // Makes InteropLibrary lookups on a DescrSetFunctionWrapper receiver resolve to the Cached
        // and Uncached classes below.
        LibraryExport.register(PyProcsWrapper.DescrSetFunctionWrapper.class, new InteropLibraryExports());
    }

    @GeneratedBy(PyProcsWrapper.DescrSetFunctionWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.DescrSetFunctionWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.DescrSetFunctionWrapper;
            InteropLibrary uncached = new InteropLibraryExports.Uncached(receiver);
            return uncached;
        }

        /**
         * Each cached library starts with state_0_ at zero and no ExecuteData, so its first
         * execute always goes through executeAndSpecialize.
         */
        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.DescrSetFunctionWrapper;
            return new InteropLibraryExports.Cached(receiver);
        }

        /**
         * Single-specialization library instance; once state_0_ is non-zero it never
         * respecializes, as long as execute_cache is set.
         */
        @GeneratedBy(PyProcsWrapper.DescrSetFunctionWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Null until the first call; assigned only after its children are set, so a non-null
             * value is a complete cache.
             */
            @Node.Child private InteropLibraryExports.Cached.ExecuteData execute_cache;
            /**
             * Only bit 0b1 is ever set, recording that the single execute branch has been
             * initialized.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * One state int serves both inlined nodes: the set-slot caller takes bits 0 to 4 and
             * the exception transformer bits 5 to 28, since 5 + 24 = 29 bits fit in 32.
             */
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "execute_state_0_");
            /**
             * The inlined descriptor-set caller stores its children in the five callSetNode__
             * fields of the ExecuteData passed as inliningTarget.
             */
            private static final TpSlotDescrSet.CallSlotDescrSet INLINED_CALL_SET_NODE_ = TpSlotDescrSetFactory.CallSlotDescrSetNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotDescrSet.CallSlotDescrSet.class,
                    Cached.EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 5),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "callSetNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "callSetNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "callSetNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "callSetNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "callSetNode__field5_", Node.class)
            ));
            /**
             * The transformer's 24 bits start at offset 5, right after the set-slot caller's 5
             * bits, so the two never overlap inside execute_state_0_.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class,
                    Cached.EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(5, 24),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "transformExceptionToNativeNode__field1_", Object[].class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "transformExceptionToNativeNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "transformExceptionToNativeNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "transformExceptionToNativeNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(InteropLibraryExports.Cached.ExecuteData.lookup(), "transformExceptionToNativeNode__field5_", Node.class)
            ));

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                // Both the state test and the null test below must pass; otherwise the call
                // respecializes after invalidating compiled code.
                int state = this.state_0_;
                PyProcsWrapper.DescrSetFunctionWrapper wrapper = (PyProcsWrapper.DescrSetFunctionWrapper) receiver;
                if (state != 0 /* is-active execute(Object, Object[]) */) {
                    {
                        InteropLibraryExports.Cached.ExecuteData s0_ = execute_cache;
                        if (s0_ != null) {
                            // ExecuteData acts as the owner of the inlined nodes' state, so the
                            // static inlined node objects operate on its fields.
                            Node inliningTarget = s0_;
                            // Returns whatever wrapper.execute returns; the int produced by
                            // executeAndSpecialize on the first call is boxed into an Integer when
                            // it passes through this Object-returning method.
                            return wrapper.execute(args, inliningTarget, INLINED_CALL_SET_NODE_, s0_.toJavaNode, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(wrapper, args);
            }

            /**
             * Builds the cache, publishes it and performs the call; calling it again after the bit
             * is set would replace execute_cache with a new ExecuteData.
             */
            private int executeAndSpecialize(PyProcsWrapper.DescrSetFunctionWrapper wrapper, Object[] args) throws ArityException {
                int state = this.state_0_;
                Node inliningTarget = null;
                // insert adopts the new node under this library node before any of its children
                // are created.
                InteropLibraryExports.Cached.ExecuteData s0_ = (InteropLibraryExports.Cached.ExecuteData) insert((new InteropLibraryExports.Cached.ExecuteData()));
                inliningTarget = s0_;
                CApiTransitions.NativeToPythonNode toJavaNode = (s0_.insert((CApiTransitions.NativeToPythonNode.create())));
                // Each cached child must be non-null, because the fast path treats null fields as
                // uninitialized.
                Objects.requireNonNull(toJavaNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toJavaNode = toJavaNode;
                GilNode gil = (s0_.insert((GilNode.create())));
                Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil = gil;
                // Keeps the child field writes ordered before the publication of execute_cache, so
                // a thread seeing the cache also sees its children.
                VarHandle.storeStoreFence();
                execute_cache = s0_;
                // Set after the cache is published; the fast path also tests execute_cache, so a
                // state without a cache still falls back here.
                state = state | 0b1 /* add-state_0 execute(Object, Object[]) */;
                this.state_0_ = state;
                return wrapper.execute(args, inliningTarget, INLINED_CALL_SET_NODE_, toJavaNode, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil);
            }

            /**
             * Carries the cached children and inlined-node fields for the one execute branch;
             * replacement is denied so the field handles stay valid for this instance.
             */
            @GeneratedBy(PyProcsWrapper.DescrSetFunctionWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Shared bit field for both inlined nodes, reached only through
                 * EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER and its sub-updaters.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callSetNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callSetNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callSetNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callSetNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node callSetNode__field5_;
                @Node.Child CApiTransitions.NativeToPythonNode toJavaNode;
                /**
                 * Array field of the inlined exception transformer; only its first dimension is
                 * treated as a compilation constant.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
                @Node.Child GilNode gil;

                ExecuteData() {
                }

                /**
                 * Grants the field handle factories private access to this class's fields.
                 */
                private static MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }
            }

        }

        /**
         * Stateless library instance used when no cached node tree exists; it runs behind Truffle
         * boundaries.
         */
        @GeneratedBy(PyProcsWrapper.DescrSetFunctionWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * Overridden only so the inherited receiver check runs behind a boundary.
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
                PyProcsWrapper.DescrSetFunctionWrapper wrapper = (PyProcsWrapper.DescrSetFunctionWrapper) receiver;
                // The library instance itself serves as the inlining target, as the uncached nodes
                // keep no state in it.
                return wrapper.execute(args, (this), TpSlotDescrSetFactory.CallSlotDescrSetNodeGen.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
            }

        }

    }

}
