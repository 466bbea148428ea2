/*
 * Exports InteropLibrary for PyProcsWrapper.RichcmpFunctionWrapper so that its execute message is
 * handed to the receiver's own execute method. The receiver gets the argument array plus helper
 * nodes: a native-to-Python converter, a ternary method call node, a Python-to-native
 * new-reference converter, an exception-to-native transformer and the GIL node. The Cached export
 * builds all of these once into an ExecuteData child on the first call and afterwards reuses it.
 * The Uncached export passes uncached instances on every call. A static initializer registers the
 * export so that library lookups for that receiver class find it.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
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

@GeneratedBy(PyProcsWrapper.RichcmpFunctionWrapper.class)
final class RichcmpFunctionWrapperGen {

    private RichcmpFunctionWrapperGen() {
    }

    @GeneratedBy(PyProcsWrapper.RichcmpFunctionWrapper.class)
    private static final class Cached extends PyProcsWrapperGen.InteropLibraryExports.Cached {

        /**
         * Describes the int field executeState in ExecuteData. It is found by name through
         * ExecuteData's private lookup, which is why that field is marked as accessed outside
         * normal Java code.
         */
        private static final InlineSupport.StateField EXECUTE_STATE_UPDATER = InlineSupport.StateField.create(ExecuteData.lookup(), "executeState");
        /**
         * A single static inlined node shared by every Cached instance. Its 24 state bits and five
         * reference fields live in whichever ExecuteData is passed as the inlining target, so each
         * cache keeps separate state.
         */
        private static final com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.TransformExceptionToNativeNode TRANSFORM_EXCEPTION_TO_NATIVE_NODE = com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.inline(
            InlineSupport.InlineTarget.create(com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.TransformExceptionToNativeNode.class
            , EXECUTE_STATE_UPDATER.subUpdater(0, 24)
            , InlineSupport.ReferenceField.create(ExecuteData.lookup(), "transformField1", Object[].class)
            , InlineSupport.ReferenceField.create(ExecuteData.lookup(), "transformField2", Node.class)
            , InlineSupport.ReferenceField.create(ExecuteData.lookup(), "transformField3", Node.class)
            , InlineSupport.ReferenceField.create(ExecuteData.lookup(), "transformField4", Node.class)
            , InlineSupport.ReferenceField.create(ExecuteData.lookup(), "transformField5", Node.class)
            ));

        /**
         * Bit 0 is set once executeCache is filled; it is compilation-final, so compiled code
         * treats it as a constant until it is invalidated.
         */
        @CompilerDirectives.CompilationFinal private int stateField;
        @Child private ExecuteData executeCache;

        protected Cached(Object delegate) {
            super(delegate);
        }

        @Override
        public Object execute(Object receiverObj, Object... args) throws UnsupportedTypeException, ArityException, UnsupportedMessageException {
            assert accepts(receiverObj) : "Invalid library usage. Library does not accept given receiver.";
            assert assertAdopted();
            PyProcsWrapper.RichcmpFunctionWrapper receiver = (PyProcsWrapper.RichcmpFunctionWrapper) receiverObj;
            int state = this.stateField /* only read (not write) */;
            // The state check and the null check together guard against seeing the bit before the
            // ExecuteData reference is visible.
            if (state != 0/* is-state_0 execute(Object, Object[]) */) {
                ExecuteData s0_ = this.executeCache;
                if (s0_ != null) {
                    // ExecuteData doubles as the inlining target, so the shared transform node
                    // reads and writes its fields in this instance.
                    Node inliningTarget = s0_;
                    return receiver.execute(args, inliningTarget, s0_.toJavaNode, s0_.callNode, s0_.toNativeNode, TRANSFORM_EXCEPTION_TO_NATIVE_NODE, s0_.gil);
                }
            }
            // Reached only on the first call, or when the cache is not yet visible; compiled code
            // is dropped before nodes are built.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(receiver, args);
        }

        /**
         * Builds a fresh ExecuteData and each helper node, stores them, then publishes the cache
         * and sets bit 0. The order matters: the fence and the state write come last so that no
         * reader sees the bit with a partly filled ExecuteData.
         */
        private Object executeAndSpecialize(PyProcsWrapper.RichcmpFunctionWrapper receiver, Object[] args) throws ArityException {
            int state = this.stateField;
            Node inliningTarget = null;
            // insert adopts ExecuteData as a child, and each helper is then inserted under
            // ExecuteData so that it joins the same node tree.
            ExecuteData s0_ = super.insert(new ExecuteData());
            inliningTarget = s0_;
            CApiTransitions.NativeToPythonNode toJavaNode;
            toJavaNode = (CApiTransitions.NativeToPythonNode) s0_.insert(CApiTransitions.NativeToPythonNode.create());
            // A null from a create method is treated as an error, because null is the marker for
            // an uncached slot.
            Objects.requireNonNull(toJavaNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s0_.toJavaNode = toJavaNode;
            com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode callNode;
            callNode = (com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode) s0_.insert(com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode.create());
            Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s0_.callNode = callNode;
            CApiTransitions.PythonToNativeNewRefNode toNativeNode;
            toNativeNode = (CApiTransitions.PythonToNativeNewRefNode) s0_.insert(CApiTransitions.PythonToNativeNewRefNode.create());
            Objects.requireNonNull(toNativeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s0_.toNativeNode = toNativeNode;
            com.oracle.graal.python.runtime.GilNode gil;
            gil = (com.oracle.graal.python.runtime.GilNode) s0_.insert(com.oracle.graal.python.runtime.GilNode.create());
            Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s0_.gil = gil;
            // Orders all the writes above before the cache reference is published.
            VarHandle.storeStoreFence();
            this.executeCache = s0_;
            state = state | 1/* add-state_0 execute(Object, Object[]) */;
            this.stateField = state;
            return receiver.execute(args, inliningTarget, toJavaNode, callNode, toNativeNode, TRANSFORM_EXCEPTION_TO_NATIVE_NODE, gil);
        }

        @GeneratedBy(PyProcsWrapper.RichcmpFunctionWrapper.class)
        @DenyReplace
        private static final class ExecuteData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int executeState;
            @Child CApiTransitions.NativeToPythonNode toJavaNode;
            @Child com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode callNode;
            @Child CApiTransitions.PythonToNativeNewRefNode toNativeNode;
            /**
             * These five fields are written only through the ReferenceField handles created above,
             * not by name in this class.
             */
            @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] transformField1;
            @Child @InlineSupport.UnsafeAccessedField private Node transformField2;
            @Child @InlineSupport.UnsafeAccessedField private Node transformField3;
            @Child @InlineSupport.UnsafeAccessedField private Node transformField4;
            @Child @InlineSupport.UnsafeAccessedField private Node transformField5;
            @Child com.oracle.graal.python.runtime.GilNode gil;

            ExecuteData() {
            }

            /**
             * Gives the StateField and ReferenceField factories private access to the fields of
             * this class by name.
             */
            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }


        }
    }

    @GeneratedBy(PyProcsWrapper.RichcmpFunctionWrapper.class)
    @DenyReplace
    private static final class Uncached extends PyProcsWrapperGen.InteropLibraryExports.Uncached {

        protected Uncached(Object delegate) {
            super(delegate);
        }

        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean accepts(Object receiver) {
            // Forwards to the parent check behind a boundary, so the uncached path is not compiled
            // inline.
            return super.accepts(receiver);
        }

        @Override
        @CompilerDirectives.TruffleBoundary
        public Object execute(Object receiverObj, Object... args) throws ArityException {
            assert accepts(receiverObj) : "Invalid library usage. Library does not accept given receiver.";
            PyProcsWrapper.RichcmpFunctionWrapper receiver = (PyProcsWrapper.RichcmpFunctionWrapper) receiverObj;
            return receiver.execute(args, this, CApiTransitions.NativeToPythonNode.getUncached(), com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode.getUncached(), CApiTransitions.PythonToNativeNewRefNode.getUncached(), com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory.TransformExceptionToNativeNodeGen.getUncached(), com.oracle.graal.python.runtime.GilNode.getUncached());
        }
    }

    @GeneratedBy(PyProcsWrapper.RichcmpFunctionWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PyProcsWrapper.RichcmpFunctionWrapper.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.RichcmpFunctionWrapper;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PyProcsWrapper.RichcmpFunctionWrapper;
            return new Cached(receiver);
        }
    }

    static {
        // Runs when the class is loaded and ties RichcmpFunctionWrapper to these exports, so
        // InteropLibrary calls on such receivers go through the Cached and Uncached forms above.
        LibraryExport.register(PyProcsWrapper.RichcmpFunctionWrapper.class, new InteropLibraryExports());
    }

}
