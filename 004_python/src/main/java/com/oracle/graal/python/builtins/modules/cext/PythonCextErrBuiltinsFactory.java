/*
 * Node classes for the C-API error and exception builtins. Each nested final class extends one
 * abstract builtin from PythonCextErrBuiltins and sends its execute call to that builtin's method,
 * passing cached child nodes and inlined helper nodes. Each class keeps int state words. Low bits
 * record which specializations are active, and ranges handed out by StateField.subUpdater hold the
 * state of inlined helpers. In classes with a specialization bit, a call whose arguments match no
 * active specialization drops to the interpreter and runs executeAndSpecialize. That method
 * inserts and publishes the children, sets the bit and runs the body. PyErr_PrintEx and
 * PyErr_NewExceptionWithDoc reuse other nodes built here.
 */
package com.oracle.graal.python.builtins.modules.cext;

import static java.lang.invoke.MethodHandles.lookup;

import com.oracle.graal.python.builtins.modules.BuiltinConstructors.TypeNode;
import com.oracle.graal.python.builtins.modules.BuiltinFunctions.IsInstanceNode;
import com.oracle.graal.python.builtins.modules.BuiltinFunctions.IsSubClassNode;
import com.oracle.graal.python.builtins.modules.BuiltinFunctionsFactory.IsInstanceNodeFactory;
import com.oracle.graal.python.builtins.modules.PosixModuleBuiltins.ExitNode;
import com.oracle.graal.python.builtins.modules.PosixModuleBuiltinsFactory.ExitNodeFactory;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.ExcInfoNode;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyErr_Display;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyErr_NewException;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyErr_NewExceptionWithDoc;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyErr_PrintEx;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyErr_Restore;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyErr_SetExcInfo;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyException_GetCause;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyException_GetContext;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyException_GetTraceback;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyException_SetCause;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyException_SetContext;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyException_SetTraceback;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyTruffleErr_Fetch;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins.PyTruffleErr_GetExcInfo;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins._PyErr_ChainExceptions;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins._PyErr_WriteUnraisableMsg;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins._PyTruffleErr_CreateAndSetException;
import com.oracle.graal.python.builtins.modules.cext.PythonCextErrBuiltins._PyTruffleErr_Occurred;
import com.oracle.graal.python.builtins.modules.cext.PythonCextFileBuiltins.PyFile_WriteObject;
import com.oracle.graal.python.builtins.modules.cext.PythonCextFileBuiltinsFactory.PyFile_WriteObjectNodeGen;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.PyErrFetchNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.PyErrOccurredNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.PyErrFetchNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.PyErrOccurredNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeNewRefNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.ClearCurrentExceptionNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.TransformExceptionToNativeNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory.ClearCurrentExceptionNodeGen;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory.TransformExceptionToNativeNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WritePointerNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.WritePointerNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageGetItem;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageGetItemNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.GetCauseNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.GetContextNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.GetTracebackNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.SetCauseNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.SetContextNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.SetTracebackNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.GetCauseNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.GetContextNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.GetTracebackNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.SetCauseNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.SetContextNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.SetTracebackNodeGen;
import com.oracle.graal.python.builtins.objects.exception.GetEscapedExceptionNode;
import com.oracle.graal.python.builtins.objects.exception.GetEscapedExceptionNodeGen;
import com.oracle.graal.python.builtins.objects.exception.PBaseException;
import com.oracle.graal.python.builtins.objects.exception.PrepareExceptionNode;
import com.oracle.graal.python.builtins.objects.exception.PrepareExceptionNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen;
import com.oracle.graal.python.lib.PyDictSetItem;
import com.oracle.graal.python.lib.PyDictSetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.WriteUnraisableNode;
import com.oracle.graal.python.nodes.WriteUnraisableNodeGen;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.util.ExceptionStateNodes.GetCaughtExceptionNode;
import com.oracle.graal.python.runtime.PythonContext.GetThreadStateNode;
import com.oracle.graal.python.runtime.PythonContextFactory.GetThreadStateNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.graal.python.runtime.object.PythonObjectFactoryNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;
import com.oracle.truffle.api.strings.TruffleString.IndexOfCodePointNode;
import com.oracle.truffle.api.strings.TruffleString.SubstringNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one node class per builtin. Each class has a private constructor, so its static create
 * method is the only way to get an instance. The nodes that compose other builtins, PyErr_PrintEx
 * and PyErr_NewExceptionWithDoc, call these create methods directly for their children.
 */
@GeneratedBy(PythonCextErrBuiltins.class)
public final class PythonCextErrBuiltinsFactory {

    /**
     * Runs the three-argument restore method. Before the first call completes, this node lazily
     * creates one PrepareExceptionNode child. It shares its state_0_ word among its own
     * specialization bit and three inlined helper nodes.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_Restore.class)
    static final class PyErr_RestoreNodeGen extends PyErr_Restore {

        /**
         * This handle onto state_0_ is split by subUpdater into disjoint bit ranges, one per
         * inlined helper. Bit 0 is kept free because execute uses it as the flag for the restore
         * specialization.
         */
        private static final StateField STATE_0_PyErr_Restore_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * The thread-state helper gets four bits starting at offset 1, so it occupies bits 1 to 4
         * and does not overlap the specialization flag in bit 0.
         */
        private static final GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = GetThreadStateNodeGen.inline(InlineTarget.create(GetThreadStateNode.class, STATE_0_PyErr_Restore_UPDATER.subUpdater(1, 4)));
        /**
         * The exception transformer takes 24 bits starting at offset 5, so bits 5 to 28. Its five
         * extra cached values live in the fields named transformExceptionToNativeNode__field1_ to
         * field5_ of this node, and it reaches them through these ReferenceField handles.
         */
        private static final TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = TransformExceptionToNativeNodeGen.inline(InlineTarget.create(TransformExceptionToNativeNode.class, STATE_0_PyErr_Restore_UPDATER.subUpdater(5, 24), ReferenceField.create(lookup(), "transformExceptionToNativeNode__field1_", Object[].class), ReferenceField.create(lookup(), "transformExceptionToNativeNode__field2_", Node.class), ReferenceField.create(lookup(), "transformExceptionToNativeNode__field3_", Node.class), ReferenceField.create(lookup(), "transformExceptionToNativeNode__field4_", Node.class), ReferenceField.create(lookup(), "transformExceptionToNativeNode__field5_", Node.class)));
        /**
         * The clear-exception helper takes the single bit 29. Together with bit 0 and the ranges
         * above, this uses 30 of the 32 bits in state_0_. A helper needing more than two further
         * bits would have to move to a second state word, as the chain-exceptions node below does.
         */
        private static final ClearCurrentExceptionNode INLINED_CLEAR_CURRENT_EXCEPTION_NODE_ = ClearCurrentExceptionNodeGen.inline(InlineTarget.create(ClearCurrentExceptionNode.class, STATE_0_PyErr_Restore_UPDATER.subUpdater(29, 1), ReferenceField.create(lookup(), "clearCurrentExceptionNode__field1_", Node.class)));

        /**
         * Marked compilation-final, so compiled code treats its value as a constant. Any change to
         * it must first leave compiled code, which is why executeAndSpecialize is only reached
         * after transferToInterpreterAndInvalidate.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;

        /**
         * Stays null until the first specialization. The fast path in execute refuses to use the
         * cached node while it is null.
         */
        @Child private PrepareExceptionNode prepareExceptionNode_;
        /**
         * The dimensions = 1 setting lets the compiler also treat the array's elements as
         * constants. Only the inlined transformer reads and writes this field, through the
         * ReferenceField handle given to it above.
         */
        @CompilationFinal(dimensions = 1) @UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;
        @Child @UnsafeAccessedField private Node clearCurrentExceptionNode__field1_;

        private PyErr_RestoreNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-state_0 prepareExceptionNode(PrepareExceptionNode) */) {
                    PrepareExceptionNode prepareExceptionNode__ = this.prepareExceptionNode_;
                    if (prepareExceptionNode__ != null) {
                        // Inlined helpers keep their state in this node's fields, so this node is
                        // passed as the inlining target through which they reach the state bits
                        // and reference fields.
                        Node inliningTarget__ = this;
                        return restore(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, prepareExceptionNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, INLINED_CLEAR_CURRENT_EXCEPTION_NODE_);
                    }
                }
            }
            // Compiled code has assumed the state is constant. Invalidating it before changing
            // state_0_ or inserting children keeps stale compiled code from running with the old
            // specialization.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * Runs once per node in the normal case. It creates the child, publishes it, then sets bit
         * 0, in that order, so a reader that sees the bit also finds a usable child.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // insert adopts the new node as a child of this node, giving it a parent before it is
            // stored in the @Child field.
            PrepareExceptionNode prepareExceptionNode__ = this.insert((PrepareExceptionNodeGen.create()));
            // A null here would look the same as the uninitialized state the fast path checks for,
            // so it is rejected with a message naming the cache rule.
            prepareExceptionNode__ = Objects.requireNonNull(prepareExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
            // Makes every store that set up the child visible before the reference to it is
            // stored. Another thread that reads prepareExceptionNode_ then sees a fully built
            // node.
            VarHandle.storeStoreFence();
            this.prepareExceptionNode_ = prepareExceptionNode__;
            // Bit 0 is set only after the child field is written. If the order were reversed, a
            // reader could see the bit with a null field, although the fast path's null check
            // would still send it back here.
            state_0 = state_0 | 0b1 /* add-state_0 prepareExceptionNode(PrepareExceptionNode) */;
            state_0_ = state_0;
            return restore(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, prepareExceptionNode__, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_, INLINED_CLEAR_CURRENT_EXCEPTION_NODE_);
        }

        @NeverDefault
        public static PyErr_Restore create() {
            return new PyErr_RestoreNodeGen();
        }

    }

    /**
     * Runs the static run method of the chain-exceptions builtin. It caches one
     * PrepareExceptionNode and inlines four helpers. Because those helpers need more state bits
     * than one int holds, it splits them across two state words.
     */
    @GeneratedBy(PythonCextErrBuiltins._PyErr_ChainExceptions.class)
    static final class _PyErr_ChainExceptionsNodeGen extends _PyErr_ChainExceptions {

        private static final StateField STATE_0__PyErr_ChainExceptions_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * A second state word is needed. Bits 1 to 14 of state_0_ are already used, and the
         * transformer's 24 bits would have started at bit 15 and ended at bit 38, beyond the 32
         * bits of one int.
         */
        private static final StateField STATE_1__PyErr_ChainExceptions_UPDATER = StateField.create(lookup(), "state_1_");
        /**
         * Bits 1 to 4 of state_0_, the same layout the restore node uses for its thread-state
         * helper.
         */
        private static final GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = GetThreadStateNodeGen.inline(InlineTarget.create(GetThreadStateNode.class, STATE_0__PyErr_ChainExceptions_UPDATER.subUpdater(1, 4)));
        /**
         * Bits 5 to 8 of state_0_, plus one reference field for the traceback setter's cached
         * node.
         */
        private static final SetTracebackNode INLINED_SET_TRACEBACK_NODE_ = SetTracebackNodeGen.inline(InlineTarget.create(SetTracebackNode.class, STATE_0__PyErr_ChainExceptions_UPDATER.subUpdater(5, 4), ReferenceField.create(lookup(), "setTracebackNode__field1_", Node.class)));
        /**
         * Bits 9 to 12 of state_0_, plus one reference field for the context setter's cached node.
         */
        private static final SetContextNode INLINED_SET_CONTEXT_NODE_ = SetContextNodeGen.inline(InlineTarget.create(SetContextNode.class, STATE_0__PyErr_ChainExceptions_UPDATER.subUpdater(9, 4), ReferenceField.create(lookup(), "setContextNode__field1_", Node.class)));
        /**
         * Bits 13 and 14 of state_0_; this helper needs no reference fields.
         */
        private static final GetEscapedExceptionNode INLINED_GET_ESCAPED_EXCEPTION_NODE_ = GetEscapedExceptionNodeGen.inline(InlineTarget.create(GetEscapedExceptionNode.class, STATE_0__PyErr_ChainExceptions_UPDATER.subUpdater(13, 2)));
        /**
         * Starts at offset 0 of state_1_ and takes bits 0 to 23. No bit of state_1_ is reserved as
         * a specialization flag, because only state_0_ bit 0 guards the fast path.
         */
        private static final TransformExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_ = TransformExceptionToNativeNodeGen.inline(InlineTarget.create(TransformExceptionToNativeNode.class, STATE_1__PyErr_ChainExceptions_UPDATER.subUpdater(0, 24), ReferenceField.create(lookup(), "transformExceptionToNativeNode__field1_", Object[].class), ReferenceField.create(lookup(), "transformExceptionToNativeNode__field2_", Node.class), ReferenceField.create(lookup(), "transformExceptionToNativeNode__field3_", Node.class), ReferenceField.create(lookup(), "transformExceptionToNativeNode__field4_", Node.class), ReferenceField.create(lookup(), "transformExceptionToNativeNode__field5_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Written only by the inlined transformer through its handle. Nothing in this class reads
         * it directly.
         */
        @CompilationFinal @UnsafeAccessedField private int state_1_;

        @Child private PrepareExceptionNode prepareExceptionNode_;
        @Child @UnsafeAccessedField private Node setTracebackNode__field1_;
        @Child @UnsafeAccessedField private Node setContextNode__field1_;
        @CompilationFinal(dimensions = 1) @UnsafeAccessedField private Object[] transformExceptionToNativeNode__field1_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field2_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field3_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field4_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode__field5_;

        private _PyErr_ChainExceptionsNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-state_0 prepareExceptionNode(PrepareExceptionNode) */) {
                    PrepareExceptionNode prepareExceptionNode__ = this.prepareExceptionNode_;
                    if (prepareExceptionNode__ != null) {
                        Node inliningTarget__ = this;
                        return _PyErr_ChainExceptions.run(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, prepareExceptionNode__, INLINED_SET_TRACEBACK_NODE_, INLINED_SET_CONTEXT_NODE_, INLINED_GET_ESCAPED_EXCEPTION_NODE_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * Same steps as the restore node: insert the prepare node, reject null, fence, publish,
         * set bit 0, then run. Only the static run method and its helper list differ.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            PrepareExceptionNode prepareExceptionNode__ = this.insert((PrepareExceptionNodeGen.create()));
            prepareExceptionNode__ = Objects.requireNonNull(prepareExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.prepareExceptionNode_ = prepareExceptionNode__;
            state_0 = state_0 | 0b1 /* add-state_0 prepareExceptionNode(PrepareExceptionNode) */;
            state_0_ = state_0;
            return _PyErr_ChainExceptions.run(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, prepareExceptionNode__, INLINED_SET_TRACEBACK_NODE_, INLINED_SET_CONTEXT_NODE_, INLINED_GET_ESCAPED_EXCEPTION_NODE_, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE_);
        }

        @NeverDefault
        public static _PyErr_ChainExceptions create() {
            return new _PyErr_ChainExceptionsNodeGen();
        }

    }

    /**
     * Calls doGeneric with the thread-state and fetch helpers inlined. It also has two cached
     * children that are created together: a converter to native new references and a pointer
     * writer.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyTruffleErr_Fetch.class)
    static final class PyTruffleErr_FetchNodeGen extends PyTruffleErr_Fetch {

        private static final StateField STATE_0_PyTruffleErr_Fetch_UPDATER = StateField.create(lookup(), "state_0_");
        private static final GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = GetThreadStateNodeGen.inline(InlineTarget.create(GetThreadStateNode.class, STATE_0_PyTruffleErr_Fetch_UPDATER.subUpdater(1, 4)));
        /**
         * The fetch helper takes 21 bits from offset 5, so bits 5 to 25 of state_0_. It also has
         * four reference fields for its cached nodes.
         */
        private static final PyErrFetchNode INLINED_PY_ERR_FETCH_NODE_ = PyErrFetchNodeGen.inline(InlineTarget.create(PyErrFetchNode.class, STATE_0_PyTruffleErr_Fetch_UPDATER.subUpdater(5, 21), ReferenceField.create(lookup(), "pyErrFetchNode__field1_", Node.class), ReferenceField.create(lookup(), "pyErrFetchNode__field2_", Node.class), ReferenceField.create(lookup(), "pyErrFetchNode__field3_", Node.class), ReferenceField.create(lookup(), "pyErrFetchNode__field4_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child @UnsafeAccessedField private Node pyErrFetchNode__field1_;
        @Child @UnsafeAccessedField private Node pyErrFetchNode__field2_;
        @Child @UnsafeAccessedField private Node pyErrFetchNode__field3_;
        @Child @UnsafeAccessedField private Node pyErrFetchNode__field4_;
        /**
         * The converter and the pointer writer are separate fields, but one shared state bit
         * records that both were installed.
         */
        @Child private PythonToNativeNewRefNode toNativeNewRefNode_;
        @Child private WritePointerNode writePointerNode_;

        private PyTruffleErr_FetchNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            {
                int state_0 = state_0_;
                // A single flag covers two children, so the fast path checks each for null
                // separately. The call runs only when both are present; otherwise it
                // re-specializes.
                if ((state_0 & 0b1) != 0 /* is-state_0 toNativeNewRefNode(PythonToNativeNewRefNode) && writePointerNode(WritePointerNode) */) {
                    PythonToNativeNewRefNode toNativeNewRefNode__ = this.toNativeNewRefNode_;
                    if (toNativeNewRefNode__ != null) {
                        WritePointerNode writePointerNode__ = this.writePointerNode_;
                        if (writePointerNode__ != null) {
                            Node inliningTarget__ = this;
                            return doGeneric(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, INLINED_PY_ERR_FETCH_NODE_, toNativeNewRefNode__, writePointerNode__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * Creates, fences and publishes the converter first and the pointer writer second. Bit 0
         * is set only after both are stored, so the flag never claims a child that is still unset.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            PythonToNativeNewRefNode toNativeNewRefNode__ = this.insert((PythonToNativeNewRefNode.create()));
            toNativeNewRefNode__ = Objects.requireNonNull(toNativeNewRefNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.toNativeNewRefNode_ = toNativeNewRefNode__;
            WritePointerNode writePointerNode__ = this.insert((WritePointerNodeGen.create()));
            writePointerNode__ = Objects.requireNonNull(writePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.writePointerNode_ = writePointerNode__;
            state_0 = state_0 | 0b1 /* add-state_0 toNativeNewRefNode(PythonToNativeNewRefNode) | writePointerNode(WritePointerNode) */;
            state_0_ = state_0;
            return doGeneric(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, INLINED_PY_ERR_FETCH_NODE_, toNativeNewRefNode__, writePointerNode__);
        }

        @NeverDefault
        public static PyTruffleErr_Fetch create() {
            return new PyTruffleErr_FetchNodeGen();
        }

    }

    /**
     * Single-argument node that calls run with a cached native-to-Python converter and an inlined
     * occurred-check helper.
     */
    @GeneratedBy(PythonCextErrBuiltins._PyTruffleErr_Occurred.class)
    static final class _PyTruffleErr_OccurredNodeGen extends _PyTruffleErr_Occurred {

        private static final StateField STATE_0__PyTruffleErr_Occurred_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * The occurred-check helper takes 18 bits from offset 1, so bits 1 to 18 of state_0_. It
         * also has two reference fields for its own cached nodes.
         */
        private static final PyErrOccurredNode INLINED_PY_ERR_OCCURRED_NODE_ = PyErrOccurredNodeGen.inline(InlineTarget.create(PyErrOccurredNode.class, STATE_0__PyTruffleErr_Occurred_UPDATER.subUpdater(1, 18), ReferenceField.create(lookup(), "pyErrOccurredNode__field1_", Node.class), ReferenceField.create(lookup(), "pyErrOccurredNode__field2_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child @UnsafeAccessedField private Node pyErrOccurredNode__field1_;
        @Child @UnsafeAccessedField private Node pyErrOccurredNode__field2_;
        /**
         * Converter child passed to run. Its null check on the fast path plays the same role as in
         * the nodes above.
         */
        @Child private NativeToPythonNode nativePtrToPythonNode_;

        private _PyTruffleErr_OccurredNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value) {
            {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-state_0 nativePtrToPythonNode(NativeToPythonNode) */) {
                    NativeToPythonNode nativePtrToPythonNode__ = this.nativePtrToPythonNode_;
                    if (nativePtrToPythonNode__ != null) {
                        Node inliningTarget__ = this;
                        return run(arg0Value, inliningTarget__, nativePtrToPythonNode__, INLINED_PY_ERR_OCCURRED_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        /**
         * Installs the converter behind a fence, sets bit 0 and calls run. No argument type is
         * tested, so any argument leads to run.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            NativeToPythonNode nativePtrToPythonNode__ = this.insert((NativeToPythonNode.create()));
            nativePtrToPythonNode__ = Objects.requireNonNull(nativePtrToPythonNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.nativePtrToPythonNode_ = nativePtrToPythonNode__;
            state_0 = state_0 | 0b1 /* add-state_0 nativePtrToPythonNode(NativeToPythonNode) */;
            state_0_ = state_0;
            return run(arg0Value, inliningTarget__, nativePtrToPythonNode__, INLINED_PY_ERR_OCCURRED_NODE_);
        }

        @NeverDefault
        public static _PyTruffleErr_Occurred create() {
            return new _PyTruffleErr_OccurredNodeGen();
        }

    }

    /**
     * Chooses among three methods by the runtime type of the second argument. PNone goes to
     * doClear, PBaseException goes to doFull, and anything else goes to doFallback. It has no
     * cached children, so specializing only sets bits.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_SetExcInfo.class)
    static final class PyErr_SetExcInfoNodeGen extends PyErr_SetExcInfo {

        /**
         * Bit 0 marks doClear, bit 1 marks doFull, bit 2 marks doFallback. Several bits can be set
         * at once, for example 0b101 after both a PNone and some other object have been seen.
         */
        @CompilationFinal private int state_0_;

        private PyErr_SetExcInfoNodeGen() {
        }

        /**
         * Decides whether doFallback may take the arguments. It refuses a PNone or PBaseException
         * whose own specialization is not yet active, so such a value causes re-specialization
         * instead of being absorbed by the fallback.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, Object arg2Value) {
            // Example: the state is 0b100, so only the fallback is active, and a PNone arrives.
            // Bit 0 is clear, so this returns false, and executeAndSpecialize then adds bit 0,
            // giving 0b101.
            if (((state_0 & 0b1)) == 0 /* is-not-state_0 doClear(Object, PNone, Object) */ && (arg1Value instanceof PNone)) {
                return false;
            }
            // Same rule for PBaseException: when bit 1 is clear, the fallback declines, and the
            // next step activates doFull.
            if (((state_0 & 0b10)) == 0 /* is-not-state_0 doFull(Object, PBaseException, Object) */ && (arg1Value instanceof PBaseException)) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            // A zero state means nothing has been seen yet, so all three tests are skipped and the
            // first call goes straight to specialization.
            if (state_0 != 0 /* is-state_0 doClear(Object, PNone, Object) || doFull(Object, PBaseException, Object) || doFallback(Object, Object, Object) */) {
                if ((state_0 & 0b1) != 0 /* is-state_0 doClear(Object, PNone, Object) */ && arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    return doClear(arg0Value, arg1Value_, arg2Value);
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 doFull(Object, PBaseException, Object) */ && arg1Value instanceof PBaseException) {
                    PBaseException arg1Value_ = (PBaseException) arg1Value;
                    return doFull(arg0Value, arg1Value_, arg2Value);
                }
                // The fallback bit alone is not enough. fallbackGuard_ must also agree, or a type
                // with a specific method that is still inactive would be handled by doFallback.
                if ((state_0 & 0b100) != 0 /* is-state_0 doFallback(Object, Object, Object) */ && fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value)) {
                    return doFallback(arg0Value, arg1Value, arg2Value);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * Checks the types in the same order as execute, so a value that is both tested types
         * would be routed to doClear first. Each branch adds its bit before calling its method.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            if (arg1Value instanceof PNone) {
                PNone arg1Value_ = (PNone) arg1Value;
                state_0 = state_0 | 0b1 /* add-state_0 doClear(Object, PNone, Object) */;
                state_0_ = state_0;
                return doClear(arg0Value, arg1Value_, arg2Value);
            }
            if (arg1Value instanceof PBaseException) {
                PBaseException arg1Value_ = (PBaseException) arg1Value;
                state_0 = state_0 | 0b10 /* add-state_0 doFull(Object, PBaseException, Object) */;
                state_0_ = state_0;
                return doFull(arg0Value, arg1Value_, arg2Value);
            }
            // Every value that is neither PNone nor PBaseException ends here. Setting bit 2 means
            // later calls with such values skip specialization, as long as fallbackGuard_ accepts
            // them.
            state_0 = state_0 | 0b100 /* add-state_0 doFallback(Object, Object, Object) */;
            state_0_ = state_0;
            return doFallback(arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static PyErr_SetExcInfo create() {
            return new PyErr_SetExcInfoNodeGen();
        }

    }

    /**
     * One specialization, run, which accepts only a PBaseException as the second argument. The
     * other two arguments are passed through untyped.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_Display.class)
    static final class PyErr_DisplayNodeGen extends PyErr_Display {

        @CompilationFinal private int state_0_;

        private PyErr_DisplayNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            // A nonzero state means bit 0 is set, because bit 0 is the only bit used. A second
            // argument of any other type still falls through to executeAndSpecialize.
            if (state_0 != 0 /* is-state_0 run(Object, PBaseException, Object) */ && arg1Value instanceof PBaseException) {
                PBaseException arg1Value_ = (PBaseException) arg1Value;
                return run(arg0Value, arg1Value_, arg2Value);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            if (arg1Value instanceof PBaseException) {
                PBaseException arg1Value_ = (PBaseException) arg1Value;
                state_0 = state_0 | 0b1 /* add-state_0 run(Object, PBaseException, Object) */;
                state_0_ = state_0;
                return run(arg0Value, arg1Value_, arg2Value);
            }
            // A second argument that is not a PBaseException matches no method, so the node
            // reports the three arguments in this exception instead of calling run.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static PyErr_Display create() {
            return new PyErr_DisplayNodeGen();
        }

    }

    /**
     * Picks between two create methods using isExceptionClass on the first argument. A
     * non-exception class goes to the variant with a PRaiseNode; an exception class goes to the
     * variant with a PrepareExceptionNode. An IsSubClassNode is shared by both.
     */
    @GeneratedBy(PythonCextErrBuiltins._PyTruffleErr_CreateAndSetException.class)
    static final class _PyTruffleErr_CreateAndSetExceptionNodeGen extends _PyTruffleErr_CreateAndSetException {

        /**
         * This handle covers state_1_, not state_0_. Only state_1_ is marked for access through
         * field handles, so the inlined type check keeps its bits there.
         */
        private static final StateField STATE_1_UPDATER = StateField.create(lookup(), "state_1_");
        /**
         * The inlined IsTypeNode takes bits 0 to 4 of state_1_ and one reference field. Both
         * create variants and the isExceptionClass guard use this one instance.
         */
        private static final IsTypeNode INLINED_IS_TYPE_NODE = IsTypeNodeGen.inline(InlineTarget.create(IsTypeNode.class, STATE_1_UPDATER.subUpdater(0, 5), ReferenceField.create(lookup(), "isTypeNode_field1_", Node.class)));

        /**
         * Bit 0 marks the non-exception-class variant, bit 1 the exception-class variant. Both can
         * be active, for example 0b11 after calls with both kinds of first argument.
         */
        @CompilationFinal private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;

        @Child @UnsafeAccessedField private Node isTypeNode_field1_;
        /**
         * Shared between the two variants. executeAndSpecialize stores it only while the field is
         * still null, so a second specialization reuses the node installed by the first.
         */
        @Child private IsSubClassNode isSubClassNode;
        /**
         * Used only by the variant for a non-exception class, and created only when that variant
         * is first specialized.
         */
        @Child private PRaiseNode create0_raiseNode_;
        @Child private PrepareExceptionNode create1_prepareExceptionNode_;

        private _PyTruffleErr_CreateAndSetExceptionNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-state_0 create(Object, Object, Node, IsTypeNode, IsSubClassNode, PRaiseNode) || create(Object, Object, Node, IsTypeNode, IsSubClassNode, PrepareExceptionNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 create(Object, Object, Node, IsTypeNode, IsSubClassNode, PRaiseNode) */) {
                        IsSubClassNode isSubClassNode_ = this.isSubClassNode;
                        if (isSubClassNode_ != null) {
                            PRaiseNode raiseNode__ = this.create0_raiseNode_;
                            if (raiseNode__ != null) {
                                Node inliningTarget__ = this;
                                // The guard is negated here. This variant handles a first argument
                                // that isExceptionClass rejects, and it is given the raise node.
                                if (!isExceptionClass(inliningTarget__, arg0Value, INLINED_IS_TYPE_NODE, isSubClassNode_)) {
                                    return create(arg0Value, arg1Value, inliningTarget__, INLINED_IS_TYPE_NODE, isSubClassNode_, raiseNode__);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 create(Object, Object, Node, IsTypeNode, IsSubClassNode, PrepareExceptionNode) */) {
                        IsSubClassNode isSubClassNode_1 = this.isSubClassNode;
                        if (isSubClassNode_1 != null) {
                            PrepareExceptionNode prepareExceptionNode__ = this.create1_prepareExceptionNode_;
                            if (prepareExceptionNode__ != null) {
                                Node inliningTarget__1 = this;
                                // The matching case: only a first argument that isExceptionClass
                                // accepts reaches the PrepareExceptionNode variant.
                                if (isExceptionClass(inliningTarget__1, arg0Value, INLINED_IS_TYPE_NODE, isSubClassNode_1)) {
                                    return create(arg0Value, arg1Value, inliningTarget__1, INLINED_IS_TYPE_NODE, isSubClassNode_1, prepareExceptionNode__);
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Evaluates the guard with the shared IsSubClassNode before that node is stored. It is
         * created here if needed, and published only once a variant actually matches.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            IsSubClassNode isSubClassNode_ = this.isSubClassNode;
            // Reuses an already stored shared node when there is one. The null result of create is
            // reported as an error because null marks an empty shared cache.
            if (isSubClassNode_ == null) {
                isSubClassNode_ = (IsSubClassNode) super.insert((IsSubClassNode.create()));
                if (isSubClassNode_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (!isExceptionClass(inliningTarget__, arg0Value, INLINED_IS_TYPE_NODE, isSubClassNode_)) {
                // Publishes the shared node only if no other specialization stored one first. The
                // fence orders its set-up before the store.
                if (this.isSubClassNode == null) {
                    VarHandle.storeStoreFence();
                    this.isSubClassNode = isSubClassNode_;
                }
                // Creates a fresh raise node for this variant. The requireNonNull and fence steps
                // match the non-shared caches elsewhere here.
                PRaiseNode raiseNode__ = super.insert((PRaiseNode.create()));
                raiseNode__ = Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.create0_raiseNode_ = raiseNode__;
                state_0 = state_0 | 0b1 /* add-state_0 create(Object, Object, Node, IsTypeNode, IsSubClassNode, PRaiseNode) */;
                state_0_ = state_0;
                return create(arg0Value, arg1Value, inliningTarget__, INLINED_IS_TYPE_NODE, isSubClassNode_, raiseNode__);
            }
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            // Reads the shared field again. If the first branch did not match, the field may still
            // be null, and a new IsSubClassNode is created for this guard.
            IsSubClassNode isSubClassNode_1 = this.isSubClassNode;
            if (isSubClassNode_1 == null) {
                isSubClassNode_1 = (IsSubClassNode) super.insert((IsSubClassNode.create()));
                if (isSubClassNode_1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            // Runs isExceptionClass a second time. The call reaches this variant only when this
            // evaluation accepts the first argument.
            if (isExceptionClass(inliningTarget__1, arg0Value, INLINED_IS_TYPE_NODE, isSubClassNode_1)) {
                if (this.isSubClassNode == null) {
                    VarHandle.storeStoreFence();
                    this.isSubClassNode = isSubClassNode_1;
                }
                PrepareExceptionNode prepareExceptionNode__ = super.insert((PrepareExceptionNodeGen.create()));
                prepareExceptionNode__ = Objects.requireNonNull(prepareExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.create1_prepareExceptionNode_ = prepareExceptionNode__;
                state_0 = state_0 | 0b10 /* add-state_0 create(Object, Object, Node, IsTypeNode, IsSubClassNode, PrepareExceptionNode) */;
                state_0_ = state_0;
                return create(arg0Value, arg1Value, inliningTarget__1, INLINED_IS_TYPE_NODE, isSubClassNode_1, prepareExceptionNode__);
            }
            // Reached only when neither evaluation of isExceptionClass met its variant's guard.
            // The arguments are then reported as unsupported.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static _PyTruffleErr_CreateAndSetException create() {
            return new _PyTruffleErr_CreateAndSetExceptionNodeGen();
        }

    }

    /**
     * Calls newEx for a TruffleString first argument. It caches four child nodes (code-point
     * index, code-point length, substring and type) and inlines seven helpers into state_0_ bits 1
     * to 13.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_NewException.class)
    static final class PyErr_NewExceptionNodeGen extends PyErr_NewException {

        private static final StateField STATE_0_PyErr_NewException_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * The inlined storage lookup takes bits 1 to 4 and has four reference fields.
         */
        private static final HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageGetItemNodeGen.inline(InlineTarget.create(HashingStorageGetItem.class, STATE_0_PyErr_NewException_UPDATER.subUpdater(1, 4), ReferenceField.create(lookup(), "getItem__field1_", Node.class), ReferenceField.create(lookup(), "getItem__field2_", Node.class), ReferenceField.create(lookup(), "getItem__field3_", Node.class), ReferenceField.create(lookup(), "getItem__field4_", Node.class)));
        /**
         * The dictionary setter takes bits 5 to 7. Besides one node reference, it keeps two int
         * fields, setItemNode__field2_ and field3_, reached through IntField handles.
         */
        private static final PyDictSetItem INLINED_SET_ITEM_NODE_ = PyDictSetItemNodeGen.inline(InlineTarget.create(PyDictSetItem.class, STATE_0_PyErr_NewException_UPDATER.subUpdater(5, 3), ReferenceField.create(lookup(), "setItemNode__field1_", Node.class), IntField.create(lookup(), "setItemNode__field2_"), IntField.create(lookup(), "setItemNode__field3_")));
        /**
         * Each branch profile uses one bit: bit 8 here and bit 9 for the module profile below.
         */
        private static final InlinedBranchProfile INLINED_NOT_DOT_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_PyErr_NewException_UPDATER.subUpdater(8, 1)));
        private static final InlinedBranchProfile INLINED_NOT_MODULE_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_PyErr_NewException_UPDATER.subUpdater(9, 1)));
        /**
         * A condition profile records both outcomes, so it takes two bits, 10 and 11.
         */
        private static final InlinedConditionProfile INLINED_BASE_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_PyErr_NewException_UPDATER.subUpdater(10, 2)));
        /**
         * Bit 12 and one node field for the factory helper. The raise helper below uses bit 13, so
         * the state word ends at bit 13.
         */
        private static final PythonObjectFactory.Lazy INLINED_FACTORY_ = PythonObjectFactoryNodeGen.LazyNodeGen.inline(InlineTarget.create(PythonObjectFactory.Lazy.class, STATE_0_PyErr_NewException_UPDATER.subUpdater(12, 1), ReferenceField.create(lookup(), "factory__field1_", Node.class)));
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_PyErr_NewException_UPDATER.subUpdater(13, 1), ReferenceField.create(lookup(), "raiseNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child @UnsafeAccessedField private Node getItem__field1_;
        @Child @UnsafeAccessedField private Node getItem__field2_;
        @Child @UnsafeAccessedField private Node getItem__field3_;
        @Child @UnsafeAccessedField private Node getItem__field4_;
        @Child private IndexOfCodePointNode indexOfCodepointNode_;
        @Child private CodePointLengthNode codePointLengthNode_;
        @Child private SubstringNode substringNode_;
        @Child @UnsafeAccessedField private Node setItemNode__field1_;
        @CompilationFinal @UnsafeAccessedField private int setItemNode__field2_;
        @CompilationFinal @UnsafeAccessedField private int setItemNode__field3_;
        @Child private TypeNode typeNode_;
        @Child @UnsafeAccessedField private Node raiseNode__field1_;
        @Child @UnsafeAccessedField private Node factory__field1_;

        private PyErr_NewExceptionNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            {
                int state_0 = state_0_;
                // Both the flag and the TruffleString type of the first argument must hold. Each
                // of the four cached children is then checked for null before newEx runs; if any
                // check fails, the node specializes.
                if ((state_0 & 0b1) != 0 /* is-state_0 newEx(TruffleString, Object, Object, Node, HashingStorageGetItem, IndexOfCodePointNode, CodePointLengthNode, SubstringNode, PyDictSetItem, TypeNode, InlinedBranchProfile, InlinedBranchProfile, InlinedConditionProfile, Lazy, Lazy) */ && arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    IndexOfCodePointNode indexOfCodepointNode__ = this.indexOfCodepointNode_;
                    if (indexOfCodepointNode__ != null) {
                        CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                        if (codePointLengthNode__ != null) {
                            SubstringNode substringNode__ = this.substringNode_;
                            if (substringNode__ != null) {
                                TypeNode typeNode__ = this.typeNode_;
                                if (typeNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return newEx(arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_GET_ITEM_, indexOfCodepointNode__, codePointLengthNode__, substringNode__, INLINED_SET_ITEM_NODE_, typeNode__, INLINED_NOT_DOT_PROFILE_, INLINED_NOT_MODULE_PROFILE_, INLINED_BASE_PROFILE_, INLINED_FACTORY_, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * For a TruffleString first argument, it creates the four children in a fixed order, each
         * fenced and published. Only then does it set bit 0 and call newEx.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // The type test is the only guard. A first argument of any other type skips all child
            // creation and reaches the unsupported-specialization throw.
            if (arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                inliningTarget__ = this;
                IndexOfCodePointNode indexOfCodepointNode__ = this.insert((IndexOfCodePointNode.create()));
                indexOfCodepointNode__ = Objects.requireNonNull(indexOfCodepointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.indexOfCodepointNode_ = indexOfCodepointNode__;
                CodePointLengthNode codePointLengthNode__ = this.insert((CodePointLengthNode.create()));
                codePointLengthNode__ = Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.codePointLengthNode_ = codePointLengthNode__;
                SubstringNode substringNode__ = this.insert((SubstringNode.create()));
                substringNode__ = Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.substringNode_ = substringNode__;
                TypeNode typeNode__ = this.insert((TypeNode.create()));
                typeNode__ = Objects.requireNonNull(typeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.typeNode_ = typeNode__;
                state_0 = state_0 | 0b1 /* add-state_0 newEx(TruffleString, Object, Object, Node, HashingStorageGetItem, IndexOfCodePointNode, CodePointLengthNode, SubstringNode, PyDictSetItem, TypeNode, InlinedBranchProfile, InlinedBranchProfile, InlinedConditionProfile, Lazy, Lazy) */;
                state_0_ = state_0;
                return newEx(arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_GET_ITEM_, indexOfCodepointNode__, codePointLengthNode__, substringNode__, INLINED_SET_ITEM_NODE_, typeNode__, INLINED_NOT_DOT_PROFILE_, INLINED_NOT_MODULE_PROFILE_, INLINED_BASE_PROFILE_, INLINED_FACTORY_, INLINED_RAISE_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static PyErr_NewException create() {
            return new PyErr_NewExceptionNodeGen();
        }

    }

    /**
     * Calls the static raise method for a TruffleString name. Its child nodes are a
     * PyErr_NewException node from this factory, an attribute writer and an object factory. It
     * builds on the new-exception node above.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_NewExceptionWithDoc.class)
    static final class PyErr_NewExceptionWithDocNodeGen extends PyErr_NewExceptionWithDoc {

        /**
         * Not accessed through field handles, because this class has no inlined helpers. Only bit
         * 0 is used.
         */
        @CompilationFinal private int state_0_;

        /**
         * Holds a full PyErr_NewExceptionNodeGen instance, which keeps its own state and children
         * and specializes separately on its first call.
         */
        @Child private PyErr_NewException newExNode_;
        /**
         * The name writeAtrrNode_ is used as it stands throughout this class.
         */
        @Child private WriteAttributeToObjectNode writeAtrrNode_;
        @Child private PythonObjectFactory factory_;

        private PyErr_NewExceptionWithDocNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            {
                int state_0 = state_0_;
                // A nonzero state works as the flag because bit 0 is the only bit. The three child
                // null checks follow the same pattern as the other multi-child nodes.
                if (state_0 != 0 /* is-state_0 raise(TruffleString, Object, Object, Object, PyErr_NewException, WriteAttributeToObjectNode, PythonObjectFactory) */ && arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    PyErr_NewException newExNode__ = this.newExNode_;
                    if (newExNode__ != null) {
                        WriteAttributeToObjectNode writeAtrrNode__ = this.writeAtrrNode_;
                        if (writeAtrrNode__ != null) {
                            PythonObjectFactory factory__ = this.factory_;
                            if (factory__ != null) {
                                return PyErr_NewExceptionWithDoc.raise(arg0Value_, arg1Value, arg2Value, arg3Value, newExNode__, writeAtrrNode__, factory__);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
        }

        /**
         * Creates the nested new-exception node, the attribute writer and the object factory in
         * that order, publishing each behind a fence. It then sets bit 0 and calls raise.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                // The nested node is obtained through its create method, so it starts
                // unspecialized and sets itself up on its own first execute.
                PyErr_NewException newExNode__ = this.insert((PyErr_NewExceptionNodeGen.create()));
                newExNode__ = Objects.requireNonNull(newExNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.newExNode_ = newExNode__;
                WriteAttributeToObjectNode writeAtrrNode__ = this.insert((WriteAttributeToObjectNode.create()));
                writeAtrrNode__ = Objects.requireNonNull(writeAtrrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.writeAtrrNode_ = writeAtrrNode__;
                PythonObjectFactory factory__ = this.insert((PythonObjectFactory.create()));
                factory__ = Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.factory_ = factory__;
                state_0 = state_0 | 0b1 /* add-state_0 raise(TruffleString, Object, Object, Object, PyErr_NewException, WriteAttributeToObjectNode, PythonObjectFactory) */;
                state_0_ = state_0;
                return PyErr_NewExceptionWithDoc.raise(arg0Value_, arg1Value, arg2Value, arg3Value, newExNode__, writeAtrrNode__, factory__);
            }
            // A first argument that is not a TruffleString is rejected with all four arguments.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        @NeverDefault
        public static PyErr_NewExceptionWithDoc create() {
            return new PyErr_NewExceptionWithDocNodeGen();
        }

    }

    /**
     * Takes no arguments. It calls info with a cached caught-exception reader, a cached object
     * factory and four inlined helpers.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyTruffleErr_GetExcInfo.class)
    static final class PyTruffleErr_GetExcInfoNodeGen extends PyTruffleErr_GetExcInfo {

        private static final StateField STATE_0_PyTruffleErr_GetExcInfo_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * The class lookup takes 16 bits, bits 1 to 16, and has two reference fields. It is the
         * widest inlined range in this class.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, STATE_0_PyTruffleErr_GetExcInfo_UPDATER.subUpdater(1, 16), ReferenceField.create(lookup(), "getClassNode__field1_", Node.class), ReferenceField.create(lookup(), "getClassNode__field2_", Node.class)));
        /**
         * Bits 17 to 21 for the traceback getter. The branch profile uses bit 22 and the
         * escaped-exception helper bits 23 and 24, so 25 bits are used in total.
         */
        private static final GetTracebackNode INLINED_GET_TRACEBACK_NODE_ = GetTracebackNodeGen.inline(InlineTarget.create(GetTracebackNode.class, STATE_0_PyTruffleErr_GetExcInfo_UPDATER.subUpdater(17, 5), ReferenceField.create(lookup(), "getTracebackNode__field1_", Node.class), ReferenceField.create(lookup(), "getTracebackNode__field2_", Node.class)));
        private static final InlinedBranchProfile INLINED_NO_EXCEPTION_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_PyTruffleErr_GetExcInfo_UPDATER.subUpdater(22, 1)));
        private static final GetEscapedExceptionNode INLINED_GET_ESCAPED_EXCEPTION_NODE_ = GetEscapedExceptionNodeGen.inline(InlineTarget.create(GetEscapedExceptionNode.class, STATE_0_PyTruffleErr_GetExcInfo_UPDATER.subUpdater(23, 2)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child private GetCaughtExceptionNode getCaughtExceptionNode_;
        @Child @UnsafeAccessedField private Node getClassNode__field1_;
        @Child @UnsafeAccessedField private Node getClassNode__field2_;
        @Child @UnsafeAccessedField private Node getTracebackNode__field1_;
        @Child @UnsafeAccessedField private Node getTracebackNode__field2_;
        @Child private PythonObjectFactory factory_;

        private PyTruffleErr_GetExcInfoNodeGen() {
        }

        @Override
        public Object execute() {
            {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-state_0 info(Node, GetCaughtExceptionNode, GetClassNode, GetTracebackNode, InlinedBranchProfile, GetEscapedExceptionNode, PythonObjectFactory) */) {
                    GetCaughtExceptionNode getCaughtExceptionNode__ = this.getCaughtExceptionNode_;
                    if (getCaughtExceptionNode__ != null) {
                        PythonObjectFactory factory__ = this.factory_;
                        if (factory__ != null) {
                            Node inliningTarget__ = this;
                            return info(inliningTarget__, getCaughtExceptionNode__, INLINED_GET_CLASS_NODE_, INLINED_GET_TRACEBACK_NODE_, INLINED_NO_EXCEPTION_PROFILE_, INLINED_GET_ESCAPED_EXCEPTION_NODE_, factory__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize();
        }

        /**
         * Creates the caught-exception reader and the object factory, fencing before each store,
         * then sets bit 0 and calls info.
         */
        private Object executeAndSpecialize() {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            GetCaughtExceptionNode getCaughtExceptionNode__ = this.insert((GetCaughtExceptionNode.create()));
            getCaughtExceptionNode__ = Objects.requireNonNull(getCaughtExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getCaughtExceptionNode_ = getCaughtExceptionNode__;
            PythonObjectFactory factory__ = this.insert((PythonObjectFactory.create()));
            factory__ = Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.factory_ = factory__;
            state_0 = state_0 | 0b1 /* add-state_0 info(Node, GetCaughtExceptionNode, GetClassNode, GetTracebackNode, InlinedBranchProfile, GetEscapedExceptionNode, PythonObjectFactory) */;
            state_0_ = state_0;
            return info(inliningTarget__, getCaughtExceptionNode__, INLINED_GET_CLASS_NODE_, INLINED_GET_TRACEBACK_NODE_, INLINED_NO_EXCEPTION_PROFILE_, INLINED_GET_ESCAPED_EXCEPTION_NODE_, factory__);
        }

        @NeverDefault
        public static PyTruffleErr_GetExcInfo create() {
            return new PyTruffleErr_GetExcInfoNodeGen();
        }

    }

    /**
     * Calls the static write method of the unraisable-message builtin. It has a cached
     * unraisable-writer child and three inlined helpers in bits 1 to 7 of state_0_.
     */
    @GeneratedBy(PythonCextErrBuiltins._PyErr_WriteUnraisableMsg.class)
    static final class _PyErr_WriteUnraisableMsgNodeGen extends _PyErr_WriteUnraisableMsg {

        private static final StateField STATE_0__PyErr_WriteUnraisableMsg_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * Thread-state helper in bits 1 to 4, matching the layout of the other nodes with this
         * helper.
         */
        private static final GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = GetThreadStateNodeGen.inline(InlineTarget.create(GetThreadStateNode.class, STATE_0__PyErr_WriteUnraisableMsg_UPDATER.subUpdater(1, 4)));
        /**
         * Bits 5 and 6 for the escaped-exception helper. The clear helper below takes bit 7 and
         * one reference field.
         */
        private static final GetEscapedExceptionNode INLINED_GET_ESCAPED_EXCEPTION_NODE_ = GetEscapedExceptionNodeGen.inline(InlineTarget.create(GetEscapedExceptionNode.class, STATE_0__PyErr_WriteUnraisableMsg_UPDATER.subUpdater(5, 2)));
        private static final ClearCurrentExceptionNode INLINED_CLEAR_CURRENT_EXCEPTION_NODE_ = ClearCurrentExceptionNodeGen.inline(InlineTarget.create(ClearCurrentExceptionNode.class, STATE_0__PyErr_WriteUnraisableMsg_UPDATER.subUpdater(7, 1), ReferenceField.create(lookup(), "clearCurrentExceptionNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child private WriteUnraisableNode writeUnraisableNode_;
        @Child @UnsafeAccessedField private Node clearCurrentExceptionNode__field1_;

        private _PyErr_WriteUnraisableMsgNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-state_0 write(Object, Object, Node, GetThreadStateNode, WriteUnraisableNode, GetEscapedExceptionNode, ClearCurrentExceptionNode) */) {
                    WriteUnraisableNode writeUnraisableNode__ = this.writeUnraisableNode_;
                    if (writeUnraisableNode__ != null) {
                        Node inliningTarget__ = this;
                        return _PyErr_WriteUnraisableMsg.write(arg0Value, arg1Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, writeUnraisableNode__, INLINED_GET_ESCAPED_EXCEPTION_NODE_, INLINED_CLEAR_CURRENT_EXCEPTION_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Installs the writer child behind a fence, sets bit 0 and calls write. No argument is
         * type-tested.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            WriteUnraisableNode writeUnraisableNode__ = this.insert((WriteUnraisableNodeGen.create()));
            writeUnraisableNode__ = Objects.requireNonNull(writeUnraisableNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.writeUnraisableNode_ = writeUnraisableNode__;
            state_0 = state_0 | 0b1 /* add-state_0 write(Object, Object, Node, GetThreadStateNode, WriteUnraisableNode, GetEscapedExceptionNode, ClearCurrentExceptionNode) */;
            state_0_ = state_0;
            return _PyErr_WriteUnraisableMsg.write(arg0Value, arg1Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, writeUnraisableNode__, INLINED_GET_ESCAPED_EXCEPTION_NODE_, INLINED_CLEAR_CURRENT_EXCEPTION_NODE_);
        }

        @NeverDefault
        public static _PyErr_WriteUnraisableMsg create() {
            return new _PyErr_WriteUnraisableMsgNodeGen();
        }

    }

    /**
     * Calls the static raise method with an int argument and six cached children. Two of those
     * children are nodes from this factory: PyErr_Restore and PyErr_Display.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_PrintEx.class)
    static final class PyErr_PrintExNodeGen extends PyErr_PrintEx {

        @CompilationFinal private int state_0_;

        /**
         * All six children are created together and guarded by one state bit. A single missing
         * child sends the call back to specialization.
         */
        @Child private IsInstanceNode isInstanceNode_;
        @Child private ExcInfoNode excInfoNode_;
        @Child private PyErr_Restore restoreNode_;
        @Child private PyFile_WriteObject writeFileNode_;
        @Child private ExitNode exitNode_;
        @Child private PyErr_Display errDisplayNode_;

        private PyErr_PrintExNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value) {
            {
                int state_0 = state_0_;
                // The argument must arrive boxed as an Integer and is unboxed to int. A Long or
                // other numeric type fails this test and later causes an
                // unsupported-specialization error.
                if (state_0 != 0 /* is-state_0 raise(int, IsInstanceNode, ExcInfoNode, PyErr_Restore, PyFile_WriteObject, ExitNode, PyErr_Display) */ && arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    IsInstanceNode isInstanceNode__ = this.isInstanceNode_;
                    if (isInstanceNode__ != null) {
                        ExcInfoNode excInfoNode__ = this.excInfoNode_;
                        if (excInfoNode__ != null) {
                            PyErr_Restore restoreNode__ = this.restoreNode_;
                            if (restoreNode__ != null) {
                                PyFile_WriteObject writeFileNode__ = this.writeFileNode_;
                                if (writeFileNode__ != null) {
                                    ExitNode exitNode__ = this.exitNode_;
                                    if (exitNode__ != null) {
                                        PyErr_Display errDisplayNode__ = this.errDisplayNode_;
                                        if (errDisplayNode__ != null) {
                                            return PyErr_PrintEx.raise(arg0Value_, isInstanceNode__, excInfoNode__, restoreNode__, writeFileNode__, exitNode__, errDisplayNode__);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                IsInstanceNode isInstanceNode__ = this.insert((IsInstanceNodeFactory.create()));
                isInstanceNode__ = Objects.requireNonNull(isInstanceNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.isInstanceNode_ = isInstanceNode__;
                // The ExcInfoNode comes from a factory method on the builtin class itself, not
                // from a node factory.
                ExcInfoNode excInfoNode__ = this.insert((PyErr_PrintEx.createExcInfoNode()));
                excInfoNode__ = Objects.requireNonNull(excInfoNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.excInfoNode_ = excInfoNode__;
                // A PyErr_RestoreNodeGen built here, with its own state_0_ and lazily created
                // prepare node.
                PyErr_Restore restoreNode__ = this.insert((PyErr_RestoreNodeGen.create()));
                restoreNode__ = Objects.requireNonNull(restoreNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.restoreNode_ = restoreNode__;
                PyFile_WriteObject writeFileNode__ = this.insert((PyFile_WriteObjectNodeGen.create()));
                writeFileNode__ = Objects.requireNonNull(writeFileNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.writeFileNode_ = writeFileNode__;
                ExitNode exitNode__ = this.insert((ExitNodeFactory.create()));
                exitNode__ = Objects.requireNonNull(exitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.exitNode_ = exitNode__;
                // A PyErr_DisplayNodeGen built here. When it runs, its run method accepts only a
                // PBaseException second argument; any other value makes it throw an
                // unsupported-specialization error.
                PyErr_Display errDisplayNode__ = this.insert((PyErr_DisplayNodeGen.create()));
                errDisplayNode__ = Objects.requireNonNull(errDisplayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.errDisplayNode_ = errDisplayNode__;
                // Set only after all six children are published, so the fast path finds all of
                // them or re-specializes.
                state_0 = state_0 | 0b1 /* add-state_0 raise(int, IsInstanceNode, ExcInfoNode, PyErr_Restore, PyFile_WriteObject, ExitNode, PyErr_Display) */;
                state_0_ = state_0;
                return PyErr_PrintEx.raise(arg0Value_, isInstanceNode__, excInfoNode__, restoreNode__, writeFileNode__, exitNode__, errDisplayNode__);
            }
            // Any argument that is not an Integer is rejected here, before any child is created.
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static PyErr_PrintEx create() {
            return new PyErr_PrintExNodeGen();
        }

    }

    /**
     * This node has no specialization flag. Its inlined cause setter takes bits 0 to 3 of state_0_
     * directly, because execute calls setCause without testing state first.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_SetCause.class)
    static final class PyException_SetCauseNodeGen extends PyException_SetCause {

        private static final StateField STATE_0_PyException_SetCause_UPDATER = StateField.create(lookup(), "state_0_");
        private static final SetCauseNode INLINED_SET_CAUSE_NODE_ = SetCauseNodeGen.inline(InlineTarget.create(SetCauseNode.class, STATE_0_PyException_SetCause_UPDATER.subUpdater(0, 4), ReferenceField.create(lookup(), "setCauseNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child @UnsafeAccessedField private Node setCauseNode__field1_;

        private PyException_SetCauseNodeGen() {
        }

        /**
         * Skips any state check or specialization step and calls setCause directly. The inlined
         * setter handles its own state inside its bit range.
         */
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            Node inliningTarget__ = this;
            return setCause(arg0Value, arg1Value, inliningTarget__, INLINED_SET_CAUSE_NODE_);
        }

        @NeverDefault
        public static PyException_SetCause create() {
            return new PyException_SetCauseNodeGen();
        }

    }

    /**
     * Calls getCause directly. Its inlined getter takes bits 0 to 2 and one reference field.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_GetCause.class)
    static final class PyException_GetCauseNodeGen extends PyException_GetCause {

        private static final StateField STATE_0_PyException_GetCause_UPDATER = StateField.create(lookup(), "state_0_");
        private static final GetCauseNode INLINED_GET_CAUSE_NODE_ = GetCauseNodeGen.inline(InlineTarget.create(GetCauseNode.class, STATE_0_PyException_GetCause_UPDATER.subUpdater(0, 3), ReferenceField.create(lookup(), "getCauseNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child @UnsafeAccessedField private Node getCauseNode__field1_;

        private PyException_GetCauseNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value) {
            Node inliningTarget__ = this;
            return getCause(arg0Value, inliningTarget__, INLINED_GET_CAUSE_NODE_);
        }

        @NeverDefault
        public static PyException_GetCause create() {
            return new PyException_GetCauseNodeGen();
        }

    }

    /**
     * Calls the inherited method named setCause, passing the inlined context getter. The getter
     * takes bits 0 to 2 of state_0_ and one reference field.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_GetContext.class)
    static final class PyException_GetContextNodeGen extends PyException_GetContext {

        private static final StateField STATE_0_PyException_GetContext_UPDATER = StateField.create(lookup(), "state_0_");
        private static final GetContextNode INLINED_GET_CONTEXT_NODE_ = GetContextNodeGen.inline(InlineTarget.create(GetContextNode.class, STATE_0_PyException_GetContext_UPDATER.subUpdater(0, 3), ReferenceField.create(lookup(), "getContextNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child @UnsafeAccessedField private Node getContextNode__field1_;

        private PyException_GetContextNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value) {
            Node inliningTarget__ = this;
            return setCause(arg0Value, inliningTarget__, INLINED_GET_CONTEXT_NODE_);
        }

        @NeverDefault
        public static PyException_GetContext create() {
            return new PyException_GetContextNodeGen();
        }

    }

    /**
     * Calls setContext directly. Its inlined context setter takes bits 0 to 3 and one reference
     * field.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_SetContext.class)
    static final class PyException_SetContextNodeGen extends PyException_SetContext {

        private static final StateField STATE_0_PyException_SetContext_UPDATER = StateField.create(lookup(), "state_0_");
        private static final SetContextNode INLINED_SET_CONTEXT_NODE_ = SetContextNodeGen.inline(InlineTarget.create(SetContextNode.class, STATE_0_PyException_SetContext_UPDATER.subUpdater(0, 4), ReferenceField.create(lookup(), "setContextNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child @UnsafeAccessedField private Node setContextNode__field1_;

        private PyException_SetContextNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            Node inliningTarget__ = this;
            return setContext(arg0Value, arg1Value, inliningTarget__, INLINED_SET_CONTEXT_NODE_);
        }

        @NeverDefault
        public static PyException_SetContext create() {
            return new PyException_SetContextNodeGen();
        }

    }

    /**
     * Calls getTraceback directly. Its inlined getter takes bits 0 to 4 and two reference fields.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_GetTraceback.class)
    static final class PyException_GetTracebackNodeGen extends PyException_GetTraceback {

        private static final StateField STATE_0_PyException_GetTraceback_UPDATER = StateField.create(lookup(), "state_0_");
        private static final GetTracebackNode INLINED_GET_TRACEBACK_NODE_ = GetTracebackNodeGen.inline(InlineTarget.create(GetTracebackNode.class, STATE_0_PyException_GetTraceback_UPDATER.subUpdater(0, 5), ReferenceField.create(lookup(), "getTracebackNode__field1_", Node.class), ReferenceField.create(lookup(), "getTracebackNode__field2_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child @UnsafeAccessedField private Node getTracebackNode__field1_;
        @Child @UnsafeAccessedField private Node getTracebackNode__field2_;

        private PyException_GetTracebackNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value) {
            Node inliningTarget__ = this;
            return getTraceback(arg0Value, inliningTarget__, INLINED_GET_TRACEBACK_NODE_);
        }

        @NeverDefault
        public static PyException_GetTraceback create() {
            return new PyException_GetTracebackNodeGen();
        }

    }

    /**
     * Calls setTraceback directly with an inlined attribute setter. That setter is the largest
     * helper in this file and needs state from two int words.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_SetTraceback.class)
    static final class PyException_SetTracebackNodeGen extends PyException_SetTraceback {

        private static final StateField STATE_0_PyException_SetTraceback_UPDATER = StateField.create(lookup(), "state_0_");
        private static final StateField STATE_1_PyException_SetTraceback_UPDATER = StateField.create(lookup(), "state_1_");
        /**
         * The attribute setter needs 27 bits from state_0_ plus 6 from state_1_, 33 bits in all.
         * That is one more than an int holds, hence the two updaters. Its ten reference fields
         * start at field2_.
         */
        private static final PyObjectSetAttr INLINED_SET_ATTR_NODE_ = PyObjectSetAttrNodeGen.inline(InlineTarget.create(PyObjectSetAttr.class, STATE_0_PyException_SetTraceback_UPDATER.subUpdater(0, 27), STATE_1_PyException_SetTraceback_UPDATER.subUpdater(0, 6), ReferenceField.create(lookup(), "setAttrNode__field2_", Node.class), ReferenceField.create(lookup(), "setAttrNode__field3_", Node.class), ReferenceField.create(lookup(), "setAttrNode__field4_", Object.class), ReferenceField.create(lookup(), "setAttrNode__field5_", Node.class), ReferenceField.create(lookup(), "setAttrNode__field6_", Node.class), ReferenceField.create(lookup(), "setAttrNode__field7_", Node.class), ReferenceField.create(lookup(), "setAttrNode__field8_", Node.class), ReferenceField.create(lookup(), "setAttrNode__field9_", Node.class), ReferenceField.create(lookup(), "setAttrNode__field10_", Node.class), ReferenceField.create(lookup(), "setAttrNode__field11_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;

        @Child @UnsafeAccessedField private Node setAttrNode__field2_;
        @Child @UnsafeAccessedField private Node setAttrNode__field3_;
        @CompilationFinal @UnsafeAccessedField private Object setAttrNode__field4_;
        @Child @UnsafeAccessedField private Node setAttrNode__field5_;
        @Child @UnsafeAccessedField private Node setAttrNode__field6_;
        @Child @UnsafeAccessedField private Node setAttrNode__field7_;
        @Child @UnsafeAccessedField private Node setAttrNode__field8_;
        @Child @UnsafeAccessedField private Node setAttrNode__field9_;
        @Child @UnsafeAccessedField private Node setAttrNode__field10_;
        @Child @UnsafeAccessedField private Node setAttrNode__field11_;

        private PyException_SetTracebackNodeGen() {
        }

        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            Node inliningTarget__ = this;
            return setTraceback(arg0Value, arg1Value, inliningTarget__, INLINED_SET_ATTR_NODE_);
        }

        @NeverDefault
        public static PyException_SetTraceback create() {
            return new PyException_SetTracebackNodeGen();
        }

    }

}
