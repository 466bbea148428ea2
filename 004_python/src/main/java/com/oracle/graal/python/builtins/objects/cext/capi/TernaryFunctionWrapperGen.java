/*
 * Lets a TernaryFunctionWrapper be invoked through the interop `execute` message by registering an
 * InteropLibrary export for that class. The export supplies a Cached and an Uncached
 * implementation. Both route a call with exactly three arguments to
 * `TernaryFunctionWrapper.Execute.call` and any other count to `Execute.error`. Cached specializes
 * on first use: it builds a CallData node holding the helper nodes for the call path and records
 * in `state_0_` which of the two paths it has seen. Uncached keeps no state and passes the shared
 * uncached helper nodes on every call.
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

@GeneratedBy(PyProcsWrapper.TernaryFunctionWrapper.class)
final class TernaryFunctionWrapperGen {
    static {
        // Registration runs in the static initializer, so the export is tied to
        // TernaryFunctionWrapper as soon as this class is loaded.
        LibraryExport.register(PyProcsWrapper.TernaryFunctionWrapper.class, new InteropLibraryExports());
    }

    private TernaryFunctionWrapperGen() {
    }

    @GeneratedBy(PyProcsWrapper.TernaryFunctionWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {
        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.TernaryFunctionWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // The export is selected by receiver class, so a receiver of any other type here means
            // the library was used wrongly.
            assert receiver instanceof PyProcsWrapper.TernaryFunctionWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.TernaryFunctionWrapper;
            return new Cached(receiver);
        }

        @GeneratedBy(PyProcsWrapper.TernaryFunctionWrapper.class)
        private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {
            /**
             * Child node that holds the helpers for the three-argument path; it stays null until
             * executeAndSpecialize first sees three arguments.
             */
            @Node.Child private CallData call_cache;
            /**
             * Bit 0b1 is set once the call path is specialized and bit 0b10 once the error path
             * has been taken. The field is CompilationFinal, so compiled code treats it as a
             * constant, and every change goes through transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Both inlined nodes share `call_state_0_` in CallData: subUpdater(0, 2) gives bits
             * 0–1 to the keyword-expansion node and subUpdater(2, 24) gives bits 2–25 to the
             * exception transform, so the two ranges must not overlap.
             */
            private static final InlineSupport.StateField call_state_0_UPDATER = InlineSupport.StateField.create(CallData.lookup_(), "call_state_0_");
            /**
             * The inlined node is a single static instance whose per-call-site state lives in the
             * named CallData fields, so it only works when the CallData node is passed as the
             * inlining target.
             */
            private static final ExpandKeywordStarargsNode INLINED_CALL_EXPAND_KWARGS_NODE_ = ExpandKeywordStarargsNodeGen.inline(InlineSupport.InlineTarget.create(ExpandKeywordStarargsNode.class, call_state_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(CallData.lookup_(), "call_expandKwargsNode__field1_", Node.class)));
            /**
             * Same scheme for the exception transform: its state bits plus one Object[] field and
             * four Node fields, all stored in CallData.
             */
            private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_CALL_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, call_state_0_UPDATER.subUpdater(2, 24), InlineSupport.ReferenceField.create(CallData.lookup_(), "call_transformExceptionToNativeNode__field1_", Object[].class), InlineSupport.ReferenceField.create(CallData.lookup_(), "call_transformExceptionToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallData.lookup_(), "call_transformExceptionToNativeNode__field3_", Node.class), InlineSupport.ReferenceField.create(CallData.lookup_(), "call_transformExceptionToNativeNode__field4_", Node.class), InlineSupport.ReferenceField.create(CallData.lookup_(), "call_transformExceptionToNativeNode__field5_", Node.class)));

            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public Object execute(Object receiver_, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PyProcsWrapper.TernaryFunctionWrapper wrapper = (PyProcsWrapper.TernaryFunctionWrapper) receiver_;
                // The state is read once into a local so that every check below uses the same
                // snapshot.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        CallData s0_ = this.call_cache;
                        // The path is used only if the cache is set and the argument count still
                        // matches. For example, with state 0b10 and three arguments, the 0b1 bit
                        // is clear and the 0b10 branch requires a count other than three, so the
                        // call falls through to specialization, which leaves the state at 0b11.
                        if (s0_ != null && args.length == 3) {
                            Node inliningTarget__ = s0_;
                            // The CallData node is passed as the inlining target so the inlined
                            // nodes read and write their state in that instance.
                            return PyProcsWrapper.TernaryFunctionWrapper.Execute.call(wrapper, args, inliningTarget__, s0_.posStarargsNode_, INLINED_CALL_EXPAND_KWARGS_NODE_, s0_.callNode_, s0_.toJavaNode_, s0_.toNativeNode_, INLINED_CALL_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, s0_.gil_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 && args.length != 3) {
                        return PyProcsWrapper.TernaryFunctionWrapper.Execute.error(wrapper, args);
                    }
                }
                // Reaching here means the state is about to change, so compiled code is
                // invalidated and execution continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(wrapper, args);
            }

            private Object executeAndSpecialize(PyProcsWrapper.TernaryFunctionWrapper wrapper, Object[] args) throws ArityException {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (args.length == 3) {
                    // insert adopts CallData as a child of this library node; each helper is then
                    // inserted under CallData rather than under this node.
                    CallData s0_ = super.insert(new CallData());
                    inliningTarget__ = s0_;
                    ExecutePositionalStarargsNode posStarargsNode__ = s0_.insert((ExecutePositionalStarargsNode.create()));
                    // A null from a helper factory fails here with that message instead of failing
                    // later inside Execute.call.
                    Objects.requireNonNull(posStarargsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.posStarargsNode_ = posStarargsNode__;
                    CallVarargsMethodNode callNode__ = s0_.insert((CallVarargsMethodNode.create()));
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.callNode_ = callNode__;
                    CApiTransitions.NativeToPythonNode toJavaNode__ = s0_.insert((CApiTransitions.NativeToPythonNode.create()));
                    Objects.requireNonNull(toJavaNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.toJavaNode_ = toJavaNode__;
                    CApiTransitions.PythonToNativeNewRefNode toNativeNode__ = s0_.insert((CApiTransitions.PythonToNativeNewRefNode.create()));
                    Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.toNativeNode_ = toNativeNode__;
                    GilNode gil__ = s0_.insert((GilNode.create()));
                    Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.gil_ = gil__;
                    // The fence orders the writes to CallData's child fields before `call_cache`
                    // is published. Another thread that sees a non-null `call_cache` in execute
                    // therefore sees filled children.
                    VarHandle.storeStoreFence();
                    this.call_cache = s0_;
                    // The state bit is set only after the cache is published, because the fast
                    // path checks the bit first and then reads the cache.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    // The first call uses the freshly created locals directly instead of reading
                    // them back from CallData.
                    return PyProcsWrapper.TernaryFunctionWrapper.Execute.call(wrapper, args, inliningTarget__, posStarargsNode__, INLINED_CALL_EXPAND_KWARGS_NODE_, callNode__, toJavaNode__, toNativeNode__, INLINED_CALL_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, gil__);
                }
                // Any argument count other than three records bit 0b10 and takes the error path,
                // which needs no cached nodes.
                if (args.length != 3) {
                    state_0 = state_0 | 0b10;
                    this.state_0_ = state_0;
                    return PyProcsWrapper.TernaryFunctionWrapper.Execute.error(wrapper, args);
                }
                throw new UnsupportedSpecializationException(this, null, wrapper, args);
            }

            @GeneratedBy(PyProcsWrapper.TernaryFunctionWrapper.class)
            @DenyReplace
            private static final class CallData extends Node implements DSLSupport.SpecializationDataNode {
                @Node.Child ExecutePositionalStarargsNode posStarargsNode_;
                @Node.Child CallVarargsMethodNode callNode_;
                @Node.Child CApiTransitions.NativeToPythonNode toJavaNode_;
                @Node.Child CApiTransitions.PythonToNativeNewRefNode toNativeNode_;
                @Node.Child GilNode gil_;

                CallData() {
                }

                /**
                 * Returns a Lookup created inside CallData, so the static StateField and
                 * ReferenceField descriptors in Cached can reach its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

                /**
                 * Backing int behind `call_state_0_UPDATER`; its low 26 bits are split between the
                 * two inlined nodes.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int call_state_0_;

                /**
                 * CompilationFinal with dimensions = 1 makes the array's elements, not only the
                 * reference, constant for compiled code.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] call_transformExceptionToNativeNode__field1_;

                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_expandKwargsNode__field1_;

                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_transformExceptionToNativeNode__field2_;

                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_transformExceptionToNativeNode__field3_;

                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_transformExceptionToNativeNode__field4_;

                @Node.Child @InlineSupport.UnsafeAccessedField private Node call_transformExceptionToNativeNode__field5_;

            }
        }

        @GeneratedBy(PyProcsWrapper.TernaryFunctionWrapper.class)
        @DenyReplace
        private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {
            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * The TruffleBoundary keeps this call out of compiled code; the check itself is the
             * inherited one.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object receiver_, Object... args) throws ArityException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PyProcsWrapper.TernaryFunctionWrapper wrapper = (PyProcsWrapper.TernaryFunctionWrapper) receiver_;
                if (args.length == 3) {
                    return PyProcsWrapper.TernaryFunctionWrapper.Execute.call(wrapper, args, this, (ExecutePositionalStarargsNode.getUncached()), (ExpandKeywordStarargsNode.getUncached()), (CallVarargsMethodNode.getUncached()), (CApiTransitions.NativeToPythonNode.getUncached()), (CApiTransitions.PythonToNativeNewRefNode.getUncached()), (CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached()), GilNode.getUncached());
                }
                if (args.length != 3) {
                    return PyProcsWrapper.TernaryFunctionWrapper.Execute.error(wrapper, args);
                }
                throw newUnsupportedSpecializationException2(this, wrapper, args);
            }

            /**
             * Building the exception sits behind a TruffleBoundary so the construction stays out
             * of compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object wrapper, Object args) {
                return new UnsupportedSpecializationException(thisNode_, null, wrapper, args);
            }
        }
    }
}
