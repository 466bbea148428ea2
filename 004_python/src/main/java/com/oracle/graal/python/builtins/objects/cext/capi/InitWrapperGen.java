/*
 * Makes a PyProcsWrapper.InitWrapper executable through Truffle's InteropLibrary. Calls with
 * exactly three arguments go to InitWrapper.Execute.init, and calls with any other count go to
 * Execute.error. The Cached library picks its path on the first call that misses. For the
 * three-argument path it builds one InitData node holding the helper nodes. It records each chosen
 * path as a bit in state_0_, so later calls take the fast path without deoptimizing. The Uncached
 * library keeps no state and passes the shared uncached helper instances on every call. The static
 * block registers both with LibraryExport so that library lookups for InitWrapper find them.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNode;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNodeGen;
import com.oracle.graal.python.nodes.argument.positional.ExecutePositionalStarargsNode;
import com.oracle.graal.python.nodes.call.special.CallVarargsMethodNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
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

@GeneratedBy(PyProcsWrapper.InitWrapper.class)
final class InitWrapperGen {

    static {
        // Registration runs once, when this class is initialised, and binds the InteropLibrary
        // export to the InitWrapper receiver class.
        LibraryExport.register(PyProcsWrapper.InitWrapper.class, new LibraryExport[]{new InteropLibraryExports()});
    }

    private InitWrapperGen() {
    }

    @GeneratedBy(PyProcsWrapper.InitWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.InitWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // The check only runs with Java assertions enabled; a wrong receiver would otherwise
            // fail later at the cast inside execute.
            assert receiver instanceof PyProcsWrapper.InitWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.InitWrapper;
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.InitWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

            /**
             * Descriptor for the int field init_state_0_ of InitData. Both inlined nodes below
             * keep their bit state in slices of that one int.
             */
            private static final InlineSupport.StateField INIT_EXECUTE_INIT_STATE_0_UPDATER = InlineSupport.StateField.create(InitData.lookup_(), "init_state_0_");

            /**
             * A single static instance is shared by every Cached library. subUpdater(0, 2) gives
             * it bits 0 to 1 of init_state_0_, and it gets one Node field of InitData. Its real
             * state therefore lives in whichever InitData is passed as the inlining target.
             */
            private static final ExpandKeywordStarargsNode INLINED_INIT_EXPAND_KWARGS_NODE_ = ExpandKeywordStarargsNodeGen.inline(InlineSupport.InlineTarget.create(ExpandKeywordStarargsNode.class, new InlineSupport.InlinableField[]{Cached.INIT_EXECUTE_INIT_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_expandKwargsNode__field1_", Node.class)}));

            /**
             * Takes bits 2 to 25 of init_state_0_ (offset 2, length 24), so it does not overlap
             * the two bits used above. It also takes the InitData fields
             * init_transformExceptionToNativeNode__field1_ to field5_.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_INIT_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, new InlineSupport.InlinableField[]{Cached.INIT_EXECUTE_INIT_STATE_0_UPDATER.subUpdater(2, 24), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_transformExceptionToNativeNode__field1_", Object[].class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_transformExceptionToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_transformExceptionToNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_transformExceptionToNativeNode__field4_", Node.class), InlineSupport.ReferenceField.create(InitData.lookup_(), "init_transformExceptionToNativeNode__field5_", Node.class)}));

            /**
             * Bit 0 means the init path is active, and bit 1 means the error path is active.
             * Because the field is CompilationFinal, compiled code treats it as a constant, so
             * every change is made only after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Holds the InitData for the init path. It is set before bit 0 of state_0_, so
             * fast-path readers must still check it for null.
             */
            @Node.Child private InitData cached_dataCache;

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver_, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyProcsWrapper.InitWrapper receiver = (PyProcsWrapper.InitWrapper) receiver_;
                // The field is read once into a local, so both bit tests below see the same value.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        InitData s0_ = cached_dataCache;
                        // Bit 0 alone does not cover a call with another arity. For example, a
                        // two-argument call with only bit 0 set fails here, drops to the slow
                        // path, and sets bit 1.
                        if (s0_ != null && args.length == 3) {
                            // InitData acts as the inlining target, so the static inlined nodes
                            // read and write their state in this node's fields.
                            Node inliningTarget__ = (Node) s0_;
                            return PyProcsWrapper.InitWrapper.Execute.init(receiver, args, inliningTarget__, s0_.posStarargsNode_, INLINED_INIT_EXPAND_KWARGS_NODE_, s0_.callNode_, s0_.toJavaNode_, INLINED_INIT_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        if (args.length != 3) {
                            return PyProcsWrapper.InitWrapper.Execute.error(receiver, args);
                        }
                    }
                }
                // This is reached on the first call and whenever no active path matches. Compiled
                // code that relied on the old state is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiver, args);
            }

            private int executeAndSpecialize(PyProcsWrapper.InitWrapper receiver, Object[] args) throws ArityException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // This branch is only reached with three arguments when bit 0 is not yet set or
                // the cache is null. Each such call builds a new InitData in place of the old one.
                if (args.length == 3) {
                    InitData s0_ = super.insert(new InitData());
                    inliningTarget__ = (Node) s0_;
                    // Inserting the helper into InitData adopts it as a child, so it belongs to
                    // InitData's subtree.
                    ExecutePositionalStarargsNode posStarargsNode__ = (ExecutePositionalStarargsNode) s0_.insert((ExecutePositionalStarargsNode.create()));
                    // A null from create() fails here with a NullPointerException instead of being
                    // cached.
                    Objects.requireNonNull(posStarargsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.posStarargsNode_ = posStarargsNode__;
                    CallVarargsMethodNode callNode__ = (CallVarargsMethodNode) s0_.insert((CallVarargsMethodNode.create()));
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.callNode_ = callNode__;
                    CApiTransitions.NativeToPythonNode toJavaNode__ = (CApiTransitions.NativeToPythonNode) s0_.insert((CApiTransitions.NativeToPythonNode.create()));
                    Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.toJavaNode_ = toJavaNode__;
                    GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                    Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.gil_ = gil__;
                    // Makes sure the field writes above become visible before cached_dataCache
                    // publishes the node, so a thread reading the cache without a lock never sees
                    // it half filled.
                    VarHandle.storeStoreFence();
                    cached_dataCache = s0_;
                    state_0 = state_0 | 0b1;
                    // The bit is stored only after the cache is published, which keeps the
                    // ordering the fast path depends on.
                    state_0_ = state_0;
                    return PyProcsWrapper.InitWrapper.Execute.init(receiver, args, inliningTarget__, posStarargsNode__, INLINED_INIT_EXPAND_KWARGS_NODE_, callNode__, toJavaNode__, INLINED_INIT_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
                }
                if (args.length != 3) {
                    // Setting bit 1 lets later calls with a wrong count return from the fast path
                    // without deoptimizing again.
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return PyProcsWrapper.InitWrapper.Execute.error(receiver, args);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{receiver, args});
            }

            @GeneratedBy(PyProcsWrapper.InitWrapper.class)
            @DenyReplace
            private static final class InitData extends Node implements DSLSupport.SpecializationDataNode {

                @Child ExecutePositionalStarargsNode posStarargsNode_;
                /**
                 * Shared bit store for the two inlined nodes. See the slices defined by the
                 * subUpdater calls.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int init_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private Node init_expandKwargsNode__field1_;
                @Child CallVarargsMethodNode callNode_;
                @Child CApiTransitions.NativeToPythonNode toJavaNode_;
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] init_transformExceptionToNativeNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node init_transformExceptionToNativeNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node init_transformExceptionToNativeNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node init_transformExceptionToNativeNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node init_transformExceptionToNativeNode__field5_;
                @Child GilNode gil_;

                InitData() {
                }

                /**
                 * Gives InlineSupport a lookup with private access to InitData, which StateField
                 * and ReferenceField need to reach these private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        @GeneratedBy(PyProcsWrapper.InitWrapper.class)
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
                PyProcsWrapper.InitWrapper receiver = (PyProcsWrapper.InitWrapper) receiver_;
                if (args.length == 3) {
                    // The library itself is passed as the inlining target, and the uncached
                    // helpers need no per-node fields.
                    return PyProcsWrapper.InitWrapper.Execute.init(receiver, args, this, ExecutePositionalStarargsNode.getUncached(), ExpandKeywordStarargsNode.getUncached(), CallVarargsMethodNode.getUncached(), CApiTransitions.NativeToPythonNode.getUncached(), CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), GilNode.getUncached());
                }
                if (args.length != 3) {
                    return PyProcsWrapper.InitWrapper.Execute.error(receiver, args);
                }
                throw newUnsupportedSpecializationException2(this, receiver, args);
            }

            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object receiver, Object args) {
                return new UnsupportedSpecializationException(thisNode_, null, new Object[]{receiver, args});
            }

        }

    }

}
