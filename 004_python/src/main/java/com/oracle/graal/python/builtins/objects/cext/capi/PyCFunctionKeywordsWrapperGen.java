/*
 * Makes PyCFunctionKeywordsWrapper objects callable through the Truffle InteropLibrary execute
 * message by handing each call to the wrapper's own execute method along with the helper nodes it
 * needs. A static initializer registers one export that can build two library flavours. The cached
 * flavour creates a single ExecuteData node on the first call and reuses it afterwards. The
 * uncached flavour fetches shared uncached helpers on every call. In the cached flavour, four
 * helpers are inlined: their state lives in fields of ExecuteData, reached through static field
 * descriptors, and the ExecuteData node is passed as the inlining target so each library instance
 * keeps its own state.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNodeGen;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNode;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNodeGen;
import com.oracle.graal.python.nodes.argument.positional.ExecutePositionalStarargsNode;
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

@GeneratedBy(PyCFunctionWrapper.PyCFunctionKeywordsWrapper.class)
final class PyCFunctionKeywordsWrapperGen {

    static {
        // Runs when the class loads, so InteropLibrary lookups for the keywords wrapper class find
        // the cached and uncached implementations below.
        LibraryExport.register(PyCFunctionWrapper.PyCFunctionKeywordsWrapper.class, new LibraryExport[]{new InteropLibraryExports()});
    }

    private PyCFunctionKeywordsWrapperGen() {
    }

    @GeneratedBy(PyCFunctionWrapper.PyCFunctionKeywordsWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // Binds the export to InteropLibrary and to the keywords wrapper class as the receiver
            // type.
            super(InteropLibrary.class, PyCFunctionWrapper.PyCFunctionKeywordsWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PyCFunctionWrapper.PyCFunctionKeywordsWrapper;
            InteropLibraryExports.Uncached cachedLibrary_ = new InteropLibraryExports.Uncached(receiver);
            return cachedLibrary_;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyCFunctionWrapper.PyCFunctionKeywordsWrapper;
            // Each cached library instance starts with no execute cache and builds its own
            // ExecuteData on its first execute call.
            return new InteropLibraryExports.Cached(receiver);
        }

        @GeneratedBy(PyCFunctionWrapper.PyCFunctionKeywordsWrapper.class)
        private static final class Cached extends PyCFunctionWrapperGen.InteropLibraryExports.Cached {
            /**
             * Holds null until the first execute call specializes. It is a child field so the
             * stored ExecuteData is adopted into this library's node tree.
             */
            @Node.Child private InteropLibraryExports.Cached.ExecuteData execute_cache;

            /**
             * Both updaters address the two int state words declared in ExecuteData. They use
             * ExecuteData's lookup so that the private fields can be reached.
             */
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_0_");
            private static final InlineSupport.StateField EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup_(), "execute_state_1_");

            /**
             * The create-arguments helper gets bits 0 to 30 of execute_state_0_ (31 bits), plus
             * three int fields and eight Node fields in ExecuteData. This static instance is
             * shared by all Cached libraries, and its per-instance state comes from the inlining
             * target passed at call time.
             */
            private static final CreateArgumentsNode.CreateAndCheckArgumentsNode INLINED_CREATE_ARGS_NODE_ = CreateArgumentsNodeGen.CreateAndCheckArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.CreateAndCheckArgumentsNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_0_UPDATER.subUpdater(0, 31), InlineSupport.IntField.create(ExecuteData.lookup_(), "createArgsNode__field1_"), InlineSupport.IntField.create(ExecuteData.lookup_(), "createArgsNode__field2_"), InlineSupport.IntField.create(ExecuteData.lookup_(), "createArgsNode__field3_"), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field4_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field5_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field6_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field7_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field8_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field9_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field10_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "createArgsNode__field11_", Node.class)));
            /**
             * The dispatch helper gets bits 0 and 1 of execute_state_1_ and two Node fields.
             */
            private static final PyCFunctionWrapper.CallTargetDispatchNode INLINED_INVOKE_NODE_ = PyCFunctionWrapperFactory.CallTargetDispatchNodeGen.inline(InlineSupport.InlineTarget.create(PyCFunctionWrapper.CallTargetDispatchNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "invokeNode__field1_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "invokeNode__field2_", Node.class)));
            /**
             * The keyword expansion helper gets bits 2 and 3 of execute_state_1_ and one Node
             * field, so it does not overlap the dispatch helper.
             */
            private static final ExpandKeywordStarargsNode INLINED_EXPAND_KWARGS_NODE_ = ExpandKeywordStarargsNodeGen.inline(InlineSupport.InlineTarget.create(ExpandKeywordStarargsNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "expandKwargsNode__field1_", Node.class)));
            /**
             * The exception transformer gets bits 4 to 27 of execute_state_1_ (24 bits), one
             * Object[] field and four Node fields. Together with the other helpers it uses 28 of
             * the word's 32 bits.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, EXECUTE_EXECUTE_NODE__EXECUTE_STATE_1_UPDATER.subUpdater(4, 24), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field1_", Object[].class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field4_", Node.class), InlineSupport.ReferenceField.create(ExecuteData.lookup_(), "transformExceptionToNativeNode__field5_", Node.class)));

            /**
             * Bit 0 is set once the execute cache has been installed, and zero means not yet
             * specialized. Because it is compilation-final, compiled code treats it as a constant,
             * which is why changing it goes through transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            @GeneratedBy(PyCFunctionWrapper.PyCFunctionKeywordsWrapper.class)
            @DenyReplace
            private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Used only by the create-arguments helper, through the updater with sub-range 0
                 * to 30.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int execute_state_1_;
                /**
                 * The four plain children (toNativeNode_, posStarargsNode_, toJavaNode_, gil_) are
                 * created with create() during specialization and read directly on the fast path.
                 */
                @Node.Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                @Node.Child ExecutePositionalStarargsNode posStarargsNode_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createArgsNode__field1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createArgsNode__field2_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int createArgsNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field10_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node createArgsNode__field11_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node invokeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node invokeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node expandKwargsNode__field1_;
                @Node.Child CApiTransitions.NativeToPythonNode toJavaNode_;
                /**
                 * Marked compilation-final with one dimension, so the array's elements are also
                 * treated as constants by compiled code.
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
                 * Returns a lookup that carries ExecuteData's own access rights, which the static
                 * field descriptors need in order to bind to these private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object arg0Value_, Object... arg1Value) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                // A cached library must be adopted into a node tree before it is executed, because
                // it inserts children.
                assert assertAdopted();
                PyCFunctionWrapper.PyCFunctionKeywordsWrapper arg0Value = (PyCFunctionWrapper.PyCFunctionKeywordsWrapper) arg0Value_;
                {
                    InteropLibraryExports.Cached.ExecuteData s0_ = null;
                    // The state is read once into a local so that the check and the branch see the
                    // same value.
                    int state_0 = state_0_;
                    if (state_0 != 0 /* is-active execute */) {
                        s0_ = execute_cache;
                        // The cache is reused only if the state bit is set and the cache reference
                        // is non-null. Otherwise control falls through to specialization.
                        if (s0_ != null) {
                            // The ExecuteData node is the inlining target, so the inlined helpers
                            // read and write their state in this cache's fields.
                            Node inliningTarget__ = s0_;
                            return arg0Value.execute(arg1Value, inliningTarget__, s0_.toNativeNode_, s0_.posStarargsNode_, INLINED_CREATE_ARGS_NODE_, INLINED_INVOKE_NODE_, INLINED_EXPAND_KWARGS_NODE_, s0_.toJavaNode_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                        }
                    }
                    // Leaves compiled code and invalidates it before the node's compilation-final
                    // state is changed by specialization.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(arg0Value, arg1Value);
                }
            }

            /**
             * Builds a fresh ExecuteData, inserts its plain helpers, publishes it and sets the
             * state bit, then performs the call. Only ArityException is declared here, unlike the
             * fast path.
             */
            private Object executeAndSpecialize(PyCFunctionWrapper.PyCFunctionKeywordsWrapper arg0Value, Object[] arg1Value) throws ArityException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Inserting through the library node adopts the new ExecuteData as this library's
                // child.
                InteropLibraryExports.Cached.ExecuteData s0_ = super.insert(new InteropLibraryExports.Cached.ExecuteData());
                inliningTarget__ = s0_;
                // Each plain helper is inserted under s0_, so its parent is the ExecuteData node
                // rather than the library.
                CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = s0_.insert((CApiTransitions.PythonToNativeNewRefNode.create()));
                // A null helper throws NullPointerException with this message instead of being
                // stored in the cache.
                Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toNativeNode_ = toNativeNode__;
                ExecutePositionalStarargsNode posStarargsNode__ = s0_.insert((ExecutePositionalStarargsNode.create()));
                Objects.requireNonNull(posStarargsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.posStarargsNode_ = posStarargsNode__;
                CApiTransitions.NativeToPythonNode toJavaNode__ = s0_.insert((CApiTransitions.NativeToPythonNode.create()));
                Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.toJavaNode_ = toJavaNode__;
                GilNode gil__ = s0_.insert((GilNode.create()));
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                // Orders the field writes that fill s0_ before the store of the cache reference,
                // so a thread that sees execute_cache non-null also sees its helpers set.
                VarHandle.storeStoreFence();
                execute_cache = s0_;
                state_0 = state_0 | 0b1 /* add-active execute */;
                // The state bit is written only after execute_cache has been stored, so the fast
                // path can find the cache once the bit is set.
                state_0_ = state_0;
                // The first call uses the locals just created instead of reading them back from
                // the cache.
                return arg0Value.execute(arg1Value, inliningTarget__, toNativeNode__, posStarargsNode__, INLINED_CREATE_ARGS_NODE_, INLINED_INVOKE_NODE_, INLINED_EXPAND_KWARGS_NODE_, toJavaNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
            }

        }
        @GeneratedBy(PyCFunctionWrapper.PyCFunctionKeywordsWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyCFunctionWrapperGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * The boundary keeps this call out of compiled code. The method only delegates to the
             * parent accepts.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            /**
             * Also behind a boundary, so partial evaluation does not inline the uncached helper
             * lookups and the wrapper call.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public Object execute(Object arg0Value_, Object... arg1Value) throws ArityException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PyCFunctionWrapper.PyCFunctionKeywordsWrapper arg0Value = (PyCFunctionWrapper.PyCFunctionKeywordsWrapper) arg0Value_;
                // Uncached helpers keep no specialization state, so the library node itself serves
                // as the inlining target.
                Node inliningTarget__ = this;
                CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = (CApiTransitions.PythonToNativeNewRefNode.getUncached());
                ExecutePositionalStarargsNode posStarargsNode__ = (ExecutePositionalStarargsNode.getUncached());
                // The locals reuse the cached static names and are passed in the same order as the
                // cached call, but each is the helper's shared uncached instance.
                CreateArgumentsNode.CreateAndCheckArgumentsNode INLINED_CREATE_ARGS_NODE_ = CreateArgumentsNodeGen.CreateAndCheckArgumentsNodeGen.getUncached();
                PyCFunctionWrapper.CallTargetDispatchNode INLINED_INVOKE_NODE_ = PyCFunctionWrapperFactory.CallTargetDispatchNodeGen.getUncached();
                ExpandKeywordStarargsNode INLINED_EXPAND_KWARGS_NODE_ = ExpandKeywordStarargsNode.getUncached();
                CApiTransitions.NativeToPythonNode toJavaNode__ = (CApiTransitions.NativeToPythonNode.getUncached());
                CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached();
                GilNode gil__ = (GilNode.getUncached());
                // Same call shape as the cached path, so the wrapper's execute logic is shared
                // between both flavours.
                return arg0Value.execute(arg1Value, inliningTarget__, toNativeNode__, posStarargsNode__, INLINED_CREATE_ARGS_NODE_, INLINED_INVOKE_NODE_, INLINED_EXPAND_KWARGS_NODE_, toJavaNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
            }

        }
    }
}
