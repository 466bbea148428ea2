/*
 * Builds the nodes that invoke or wrap type slots taking an object plus an integer size or index
 * argument. The two wrapper nodes wrap a SizeArgFunBuiltinNode and pick between a fast path for
 * non-negative Integer arguments and a generic path that converts the argument with
 * PyNumberAsSizeNode. FixNegativeIndexNodeGen always delegates to FixNegativeIndex.doIt with an
 * inlined slot lookup and length call. CallSlotSizeArgFunNodeGen dispatches a slot call by the
 * slot's kind (cached builtin, Python, C extension, HPy or generic builtin), in an inlined form
 * whose state lives in a host node and an uncached form. Each node records its active paths as
 * bits in an int; a call no active path can serve leaves compiled code, sets a bit and runs the
 * matching path.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.hpy.GraalHPyNodes;
import com.oracle.graal.python.builtins.objects.cext.hpy.GraalHPyNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Container of the node classes below; it holds only nested types and is never instantiated by the
 * code shown.
 */
@GeneratedBy(TpSlotSizeArgFun.class)
public final class TpSlotSizeArgFunFactory {

    /**
     * Wrapper whose state_0_ uses bit 0 for doIntIndex and bit 1 for doGeneric; bits 2 to 6 belong
     * to the inlined PyNumberAsSizeNode, so the two ranges must never overlap.
     */
    @GeneratedBy(TpSlotSizeArgFun.WrapSqItemBuiltinNode.class)
    public static final class WrapSqItemBuiltinNodeGen extends TpSlotSizeArgFun.WrapSqItemBuiltinNode {

        /**
         * Field handle over state_0_ so inlined nodes can read and write their own slice of this
         * node's state int.
         */
        private static final InlineSupport.StateField STATE_0_WrapSqItemBuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Inlined size conversion that keeps its state in bits 2..6 of state_0_ (offset 2, width
         * 5) and its children in the two reference fields below; one static instance serves every
         * node of this class because all its state is in the host node's fields.
         */
        private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, new InlineSupport.InlinableField[] {
                        STATE_0_WrapSqItemBuiltinNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field2_", Node.class)}));

        /**
         * Guard bits and inlined-node bits packed into one int; CompilationFinal makes compiled
         * code treat it as a constant, so every change must be paired with invalidation.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Storage for the inlined PyNumberAsSizeNode, reached only through the reference fields
         * named in the inline target above.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field2_;

        /**
         * The wrapped builtin node is handed to the superclass, which the specializations use to
         * compute the result.
         */
        private WrapSqItemBuiltinNodeGen(TpSlotSizeArgFun.SizeArgFunBuiltinNode slotNode) {
            super(slotNode);
        }

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // A zero in the low two bits means nothing has been specialized yet, so the first call
            // always goes through executeAndSpecialize.
            if ((state_0 & 0b11) != 0 /* is-active doIntIndex || doGeneric */) {
                if ((state_0 & 0b1) != 0 /* is-active doIntIndex */) {
                    // The int path needs both a boxed Integer and a non-negative value; for
                    // example Integer 3 takes doIntIndex, while Integer -1 or a Python int object
                    // falls through to doGeneric or to specialization.
                    if ((arg1Value instanceof Integer)) {
                        int arg1Value_ = (int) (Integer) arg1Value;
                        if (arg1Value_ >= 0) {
                            return doIntIndex(frameValue, arg0Value, arg1Value_);
                        }
                    }
                }
                // doGeneric accepts any index object, so once its bit is set the node never needs
                // to specialize again.
                if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                    Node inliningTarget__ = this;
                    return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
                }
            }
            // The state is about to change, so compiled code relying on the old constant state_0_
            // must be discarded first.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * Chooses a specialization for arguments the active ones could not handle and records it
         * in state_0_. doIntIndex is only added while doGeneric is inactive; choosing doGeneric
         * clears the doIntIndex bit. Trace: a first call with Integer 5 gives state 0b01; a later
         * call with -2 gives 0b10, and from then on Integer 5 also goes through doGeneric.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b10) == 0 /* is-not doGeneric */) {
                if ((arg1Value instanceof Integer)) {
                    int arg1Value_ = (int) (Integer) arg1Value;
                    if (arg1Value_ >= 0) {
                        state_0 = state_0 | 0b1 /* add-active doIntIndex */;
                        state_0_ = state_0;
                        return doIntIndex(frameValue, arg0Value, arg1Value_);
                    }
                }
            }
            // The inlined size node stores its state in this node's fields, so the inlining target
            // passed along is this node itself.
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // doGeneric subsumes doIntIndex, so the int bit is dropped to keep the fast path to a
            // single check.
            state_0 = state_0 & 0xfffffffe /* remove-active doIntIndex */;
            state_0 = state_0 | 0b10 /* add-active doGeneric */;
            state_0_ = state_0;
            return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
        }

        /**
         * Factory used by the superclass; the returned node is never null, as NeverDefault states.
         */
        @NeverDefault
        public static TpSlotSizeArgFun.WrapSqItemBuiltinNode create(TpSlotSizeArgFun.SizeArgFunBuiltinNode slotNode) {
            return new WrapSqItemBuiltinNodeGen(slotNode);
        }
    }

    /**
     * Same specialization scheme as the sq-item wrapper: bit 0 for doIntIndex, bit 1 for
     * doGeneric, bits 2..6 for the inlined size node. The two classes differ only in the
     * superclass whose doIntIndex and doGeneric they call.
     */
    @GeneratedBy(TpSlotSizeArgFun.WrapIndexArgFuncBuiltinNode.class)
    public static final class WrapIndexArgFuncBuiltinNodeGen extends TpSlotSizeArgFun.WrapIndexArgFuncBuiltinNode {

        /**
         * Field handle over this class's own state_0_, needed because field handles are bound to
         * the declaring class.
         */
        private static final InlineSupport.StateField STATE_0_WrapIndexArgFuncBuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Inlined PyNumberAsSizeNode placed in bits 2..6 of state_0_ and the two reference fields
         * below.
         */
        private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, new InlineSupport.InlinableField[] {
                        STATE_0_WrapIndexArgFuncBuiltinNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field2_", Node.class)}));

        /**
         * Packed guard bits and inlined-node state; compiled code assumes it constant until
         * invalidated.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field2_;

        private WrapIndexArgFuncBuiltinNodeGen(TpSlotSizeArgFun.SizeArgFunBuiltinNode slotNode) {
            super(slotNode);
        }

        /**
         * Tries the int path, then the generic path, before specializing.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active doIntIndex || doGeneric */) {
                if ((state_0 & 0b1) != 0 /* is-active doIntIndex */) {
                    if ((arg1Value instanceof Integer)) {
                        int arg1Value_ = (int) (Integer) arg1Value;
                        // Negative Integer values skip the int path; for example -1 goes to
                        // doGeneric if active, otherwise to executeAndSpecialize.
                        if (arg1Value_ >= 0) {
                            return doIntIndex(frameValue, arg0Value, arg1Value_);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                    Node inliningTarget__ = this;
                    return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
                }
            }
            // Leaves compiled code before the state int is rewritten.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * Adds doIntIndex for a non-negative Integer while doGeneric is inactive; any other
         * argument switches the node to doGeneric permanently.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b10) == 0 /* is-not doGeneric */) {
                if ((arg1Value instanceof Integer)) {
                    int arg1Value_ = (int) (Integer) arg1Value;
                    if (arg1Value_ >= 0) {
                        state_0 = state_0 | 0b1 /* add-active doIntIndex */;
                        state_0_ = state_0;
                        return doIntIndex(frameValue, arg0Value, arg1Value_);
                    }
                }
            }
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // Removing the int bit means later calls run only the generic check, even for small
            // non-negative Integer arguments.
            state_0 = state_0 & 0xfffffffe /* remove-active doIntIndex */;
            state_0 = state_0 | 0b10 /* add-active doGeneric */;
            state_0_ = state_0;
            return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
        }

        /**
         * Factory for the index-argument wrapper, never returning null.
         */
        @NeverDefault
        public static TpSlotSizeArgFun.WrapIndexArgFuncBuiltinNode create(TpSlotSizeArgFun.SizeArgFunBuiltinNode slotNode) {
            return new WrapIndexArgFuncBuiltinNodeGen(slotNode);
        }
    }

    /**
     * Node with one unconditional specialization, so state_0_ carries no guard bits of its own:
     * bits 0..23 belong to the inlined GetObjectSlotsNode and bits 24..29 to the inlined
     * CallSlotLenNode.
     */
    @GeneratedBy(TpSlotSizeArgFun.FixNegativeIndex.class)
    public static final class FixNegativeIndexNodeGen extends TpSlotSizeArgFun.FixNegativeIndex {

        /**
         * Handle over state_0_ that both inlined nodes slice with subUpdater.
         */
        private static final InlineSupport.StateField STATE_0_FixNegativeIndex_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Inlined slot lookup for the index argument's type, using 24 state bits from offset 0 and
         * three reference fields.
         */
        private static final TpSlots.GetObjectSlotsNode INLINED_GET_INDEX_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, new InlineSupport.InlinableField[] {
                        STATE_0_FixNegativeIndex_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIndexSlots__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIndexSlots__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIndexSlots__field3_", Object.class)}));
        /**
         * Inlined length slot call using 6 state bits from offset 24, directly after the slot
         * lookup's range, plus five Node references.
         */
        private static final TpSlotLen.CallSlotLenNode INLINED_CALL_SLOT_LEN_ = TpSlotLenFactory.CallSlotLenNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotLen.CallSlotLenNode.class, new InlineSupport.InlinableField[] {
                        STATE_0_FixNegativeIndex_UPDATER.subUpdater(24, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLen__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLen__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLen__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLen__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlotLen__field5_", Node.class)}));

        /**
         * Shared state for both inlined nodes; each owns a disjoint bit range as set up above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getIndexSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getIndexSlots__field2_;
        /**
         * Object-typed cache slot of the inlined slot lookup; CompilationFinal so compiled code
         * can fold it.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getIndexSlots__field3_;
        /**
         * Child storage for the inlined length call, addressed only by name through the inline
         * target.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotLen__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotLen__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotLen__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotLen__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlotLen__field5_;

        private FixNegativeIndexNodeGen() {
        }

        /**
         * Always delegates to doIt with this node as inlining target; there is no guard, so this
         * node never specializes or invalidates on its own.
         */
        @Override
        public int execute(VirtualFrame frameValue, int arg0Value, Object arg1Value) {
            Node inliningTarget__ = this;
            return TpSlotSizeArgFun.FixNegativeIndex.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GET_INDEX_SLOTS_, INLINED_CALL_SLOT_LEN_);
        }

        /**
         * Factory for the negative-index helper node.
         */
        @NeverDefault
        public static TpSlotSizeArgFun.FixNegativeIndex create() {
            return new FixNegativeIndexNodeGen();
        }
    }

    /**
     * Provides only an inlined and an uncached CallSlotSizeArgFun; there is no standalone node. In
     * the inlined form bit 0 is callCachedBuiltin, bit 1 callGenericBuiltin, bit 2 callPython, bit
     * 3 callNative and bit 4 callHPy, which is why the inline target asks for 5 state bits.
     */
    @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
    public static final class CallSlotSizeArgFunNodeGen {

        /**
         * Each specialization data object has its own state int; these handles let the inlined
         * child nodes kept in that object store their bits there instead of in the host node.
         */
        private static final InlineSupport.StateField CALL_PYTHON_CALL_SLOT_SIZE_ARG_FUN_CALL_PYTHON_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonData.lookup_(), "callPython_state_0_");
        private static final InlineSupport.StateField CALL_NATIVE_CALL_SLOT_SIZE_ARG_FUN_CALL_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        private static final InlineSupport.StateField CALL_HPY_CALL_SLOT_SIZE_ARG_FUN_CALL_HPY_STATE_0_UPDATER = InlineSupport.StateField.create(CallHPyData.lookup_(), "callHPy_state_0_");
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_SLOT_SIZE_ARG_FUN_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");

        /**
         * TruffleBoundary keeps building the exception out of compiled code; null is passed as the
         * list of supplied nodes and the four arguments as supplied values.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4LLLI(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, int arg3Value) {
            return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        /**
         * Single shared uncached instance; it holds no fields, so sharing across callers needs no
         * coordination.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TpSlotSizeArgFun.CallSlotSizeArgFun getUncached() {
            return UNCACHED;
        }

        /**
         * The caller must supply, in this order, a 5-bit state field and five Node reference
         * fields; the constructor reads them by index 0..5 as the state, cached-builtin list,
         * Python, native, HPy and generic builtin data.
         */
        @NeverDefault
        public static TpSlotSizeArgFun.CallSlotSizeArgFun inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined dispatcher that keeps no per-call state itself: the state bits and data objects
         * live in fields of the node passed as slotNode, reached through the field handles below.
         * That lets one instance be shared by many host nodes; UnadoptableNode keeps it out of any
         * node tree.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSizeArgFun.CallSlotSizeArgFun implements UnadoptableNode {

            /**
             * Five-bit guard field in the host node.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a linked list of per-slot entries, at most three long.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<CallPythonData> callPython_cache;
            private final InlineSupport.ReferenceField<CallNativeData> callNative_cache;
            private final InlineSupport.ReferenceField<CallHPyData> callHPy_cache;
            private final InlineSupport.ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            /**
             * Inlined child nodes whose state is stored inside the matching data object rather
             * than in the host node.
             */
            private final PythonDispatchers.BinaryPythonSlotDispatcherNode callPython_dispatcherNode_;
            private final PythonContext.GetThreadStateNode callNative_getThreadStateNode_;
            private final ExternalFunctionNodes.ExternalFunctionInvokeNode callNative_externalInvokeNode_;
            private final PythonContext.GetThreadStateNode callHPy_getThreadStateNode_;
            private final ExternalFunctionNodes.ExternalFunctionInvokeNode callHPy_externalInvokeNode_;
            private final InlinedConditionProfile callGenericBuiltin_isNullFrameProfile_;

            /**
             * Resolves the fields from the target by index and builds inlined child nodes bound to
             * fields of the data classes.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                // The target must describe this node type, otherwise the field layout assumed
                // below would not match.
                assert target.getTargetClass().isAssignableFrom(TpSlotSizeArgFun.CallSlotSizeArgFun.class);
                this.state_0_ = target.getState(0, 5);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_cache = target.getReference(2, CallPythonData.class);
                this.callNative_cache = target.getReference(3, CallNativeData.class);
                this.callHPy_cache = target.getReference(4, CallHPyData.class);
                this.callGenericBuiltin_cache = target.getReference(5, CallGenericBuiltinData.class);
                // Python slot dispatcher inlined into CallPythonData, using 8 bits of
                // callPython_state_0_ and three child fields there.
                this.callPython_dispatcherNode_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(
                                InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, new InlineSupport.InlinableField[] {
                                                CALL_PYTHON_CALL_SLOT_SIZE_ARG_FUN_CALL_PYTHON_STATE_0_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcherNode__field1_", Node.class),
                                                InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcherNode__field2_", Node.class),
                                                InlineSupport.ReferenceField.create(CallPythonData.lookup_(), "callPython_dispatcherNode__field3_", Node.class)}));
                // In CallNativeData the thread state node takes bits 0..3 and the external invoke
                // node bit 4, so they share callNative_state_0_ without overlap.
                this.callNative_getThreadStateNode_ = PythonContextFactory.GetThreadStateNodeGen.inline(
                                InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, new InlineSupport.InlinableField[] {CALL_NATIVE_CALL_SLOT_SIZE_ARG_FUN_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 4)}));
                this.callNative_externalInvokeNode_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(
                                InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class, new InlineSupport.InlinableField[] {
                                                CALL_NATIVE_CALL_SLOT_SIZE_ARG_FUN_CALL_NATIVE_STATE_0_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_externalInvokeNode__field1_",
                                                                Object.class),
                                                InlineSupport.ReferenceField.create(CallNativeData.lookup_(), "callNative_externalInvokeNode__field2_", Node.class)}));
                // Same layout for the HPy call: thread state in bits 0..3 and the invoke node in
                // bit 4 of callHPy_state_0_.
                this.callHPy_getThreadStateNode_ = PythonContextFactory.GetThreadStateNodeGen.inline(
                                InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, new InlineSupport.InlinableField[] {CALL_HPY_CALL_SLOT_SIZE_ARG_FUN_CALL_HPY_STATE_0_UPDATER.subUpdater(0, 4)}));
                this.callHPy_externalInvokeNode_ = ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.inline(
                                InlineSupport.InlineTarget.create(ExternalFunctionNodes.ExternalFunctionInvokeNode.class, new InlineSupport.InlinableField[] {
                                                CALL_HPY_CALL_SLOT_SIZE_ARG_FUN_CALL_HPY_STATE_0_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(CallHPyData.lookup_(), "callHPy_externalInvokeNode__field1_",
                                                                Object.class),
                                                InlineSupport.ReferenceField.create(CallHPyData.lookup_(), "callHPy_externalInvokeNode__field2_", Node.class)}));
                // Profile for a null frame, using 2 bits of callGenericBuiltin_state_0_.
                this.callGenericBuiltin_isNullFrameProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                new InlineSupport.InlinableField[] {CALL_GENERIC_BUILTIN_CALL_SLOT_SIZE_ARG_FUN_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 2)}));
            }

            /**
             * Checks active specializations in a fixed order: cached builtin, Python, native, HPy,
             * generic builtin. ExplodeLoop unrolls the walk over the cached builtin list in
             * compiled code; the list holds at most three entries.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node slotNode, TpSlot slotValue, Object arg1Value, int arg2Value) {
                int state_0 = this.state_0_.get(slotNode);
                // A zero state means no call has been specialized yet, so every check is skipped.
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */
                                    && (slotValue instanceof TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?>)) {
                        TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?> slotValue_ = (TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?>) slotValue;
                        // Cached entries match by identity of the slot object; a different builtin
                        // slot instance misses even if it is of the same class.
                        for (CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.get(slotNode); s0_ != null; s0_ = s0_.next_) {
                            if (s0_.cachedSlot_ == slotValue_) {
                                return callCachedBuiltin(frameValue, slotValue_, arg1Value, arg2Value, s0_.cachedSlot_, s0_.slotNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active callPython */
                                    && (slotValue instanceof TpSlot.TpSlotPythonSingle)) {
                        TpSlot.TpSlotPythonSingle slotValue1 = (TpSlot.TpSlotPythonSingle) slotValue;
                        CallPythonData s1_ = this.callPython_cache.get(slotNode);
                        // The data object is published before the state bit is set, but the null
                        // check still guards the read so the path is only taken once data exists.
                        if (s1_ != null) {
                            return callPython(frameValue, s1_, slotValue1, arg1Value, arg2Value, callPython_dispatcherNode_);
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active callNative */
                                    && (slotValue instanceof TpSlot.TpSlotCExtNative)) {
                        TpSlot.TpSlotCExtNative slotValue2 = (TpSlot.TpSlotCExtNative) slotValue;
                        CallNativeData s2_ = this.callNative_cache.get(slotNode);
                        if (s2_ != null) {
                            // The native call gets the converters and result checker stored in the
                            // data object together with the inlined thread-state and invoke nodes.
                            return callNative(frameValue, s2_, slotValue2, arg1Value, arg2Value, callNative_getThreadStateNode_, s2_.toNativeNode_, callNative_externalInvokeNode_, s2_.toPythonNode_,
                                            s2_.checkResultNode_);
                        }
                    }
                    if ((state_0 & 0b10000) != 0 /* is-active callHPy */
                                    && (slotValue instanceof TpSlot.TpSlotHPyNative)) {
                        TpSlot.TpSlotHPyNative slotValue3 = (TpSlot.TpSlotHPyNative) slotValue;
                        CallHPyData s3_ = this.callHPy_cache.get(slotNode);
                        if (s3_ != null) {
                            return callHPy(frameValue, s3_, slotValue3, arg1Value, arg2Value, callHPy_getThreadStateNode_, s3_.toNativeNode_, callHPy_externalInvokeNode_, s3_.toPythonNode_, s3_.checkResultNode_);
                        }
                    }
                    // Generic builtin path: accepts any builtin slot and calls it indirectly, so
                    // no per-slot node is needed.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericBuiltin */
                                    && (slotValue instanceof TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?>)) {
                        TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?> slotValue4 = (TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?>) slotValue;
                        CallGenericBuiltinData s4_ = this.callGenericBuiltin_cache.get(slotNode);
                        if (s4_ != null) {
                            return callGenericBuiltin(frameValue, s4_, slotValue4, arg1Value, arg2Value, s4_.callContext_, callGenericBuiltin_isNullFrameProfile_, s4_.indirectCallNode_);
                        }
                    }
                }
                // No active path matched; compiled code relying on the current state is discarded
                // before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, slotNode, slotValue, arg1Value, arg2Value);
            }

            /**
             * Picks and records a specialization for the current slot. Builtin slots are cached
             * per identity until three entries exist, after which the generic builtin path takes
             * over; Python, native and HPy slots each get one data object created on first use.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node slotNode, TpSlot slotValue, Object arg1Value, int arg2Value) {
                int state_0 = this.state_0_.get(slotNode);
                // Cached builtins are only tried while the generic builtin path is inactive, so
                // the node never returns to per-slot caching after switching.
                if ((state_0 & 0b10) == 0 /* is-not callGenericBuiltin */
                                && (slotValue instanceof TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?>)) {
                    TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?> slotValue_ = (TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?>) slotValue;
                    // Retry loop for the compare-and-set below; each pass rescans the list from
                    // its current head.
                    while (true) {
                        int count0_ = 0;
                        CallCachedBuiltinData s0_ = this.callCachedBuiltin_cache.getVolatile(slotNode);
                        CallCachedBuiltinData s0_original = s0_;
                        // Walks the list counting entries until the slot is found; count0_ ends as
                        // the list length when there is no match.
                        while (s0_ != null && s0_.cachedSlot_ != slotValue_) {
                            count0_++;
                            s0_ = s0_.next_;
                        }
                        if (s0_ == null) {
                            // at most three builtin slots are cached
                            if (count0_ < 3) {
                                // The new entry is prepended with the old head as its next; for
                                // example list A->B plus slot C becomes C->A->B.
                                s0_ = slotNode.insert(new CallCachedBuiltinData(s0_original));
                                s0_.cachedSlot_ = slotValue_;
                                // Each cached builtin entry owns the node created by its slot,
                                // stored as a child of the entry.
                                s0_.slotNode_ = s0_.insert((slotValue_.createSlotNode()));
                                // If another thread replaced the head in the meantime the swap
                                // fails and the loop restarts, so the same slot is not added twice
                                // from a stale view.
                                if (!this.callCachedBuiltin_cache.compareAndSet(slotNode, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                                this.state_0_.set(slotNode, state_0);
                            }
                        }
                        // Null here means the list was already full with three entries, so control
                        // falls to the later specializations.
                        if (s0_ != null) {
                            return callCachedBuiltin(frameValue, slotValue_, arg1Value, arg2Value, s0_.cachedSlot_, s0_.slotNode_);
                        }
                        break;
                    }
                }
                // Python slot: one shared data object serves every Python slot, since the slot
                // itself is passed to callPython.
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle slotValue1 = (TpSlot.TpSlotPythonSingle) slotValue;
                    CallPythonData s1_ = slotNode.insert((new CallPythonData()));
                    // The fence makes the data object's fields visible to other threads before the
                    // object is published in the cache field.
                    VarHandle.storeStoreFence();
                    this.callPython_cache.set(slotNode, s1_);
                    state_0 = state_0 | 0b100 /* add-active callPython */;
                    this.state_0_.set(slotNode, state_0);
                    return callPython(frameValue, s1_, slotValue1, arg1Value, arg2Value, callPython_dispatcherNode_);
                }
                // Native C extension slot: creates the data object and its three child nodes
                // before publishing it.
                if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slotValue2 = (TpSlot.TpSlotCExtNative) slotValue;
                    CallNativeData s2_ = slotNode.insert((new CallNativeData()));
                    CApiTransitions.PythonToNativeNode toNativeNode__ = s2_.insert((CApiTransitions.PythonToNativeNode.create()));
                    // The created node is checked for null because the execute path relies on
                    // these fields being set once the data object is visible.
                    Objects.requireNonNull(toNativeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.toNativeNode_ = toNativeNode__;
                    CApiTransitions.NativeToPythonTransferNode toPythonNode__ = s2_.insert((CApiTransitions.NativeToPythonTransferNode.create()));
                    Objects.requireNonNull(toPythonNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.toPythonNode_ = toPythonNode__;
                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode__ = s2_.insert((ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create()));
                    Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.checkResultNode_ = checkResultNode__;
                    // Publish order is data fields, fence, cache reference, then state bit, so a
                    // reader that sees the bit also sees complete data.
                    VarHandle.storeStoreFence();
                    this.callNative_cache.set(slotNode, s2_);
                    state_0 = state_0 | 0b1000 /* add-active callNative */;
                    this.state_0_.set(slotNode, state_0);
                    return callNative(frameValue, s2_, slotValue2, arg1Value, arg2Value, callNative_getThreadStateNode_, toNativeNode__, callNative_externalInvokeNode_, toPythonNode__, checkResultNode__);
                }
                // HPy slot: same scheme as the native path but with HPy handle conversion nodes
                // instead of the C API transition nodes.
                if (slotValue instanceof TpSlot.TpSlotHPyNative) {
                    TpSlot.TpSlotHPyNative slotValue3 = (TpSlot.TpSlotHPyNative) slotValue;
                    CallHPyData s3_ = slotNode.insert((new CallHPyData()));
                    GraalHPyNodes.HPyAsHandleNode toNativeNode__1 = s3_.insert((GraalHPyNodesFactory.HPyAsHandleNodeGen.create()));
                    Objects.requireNonNull(toNativeNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.toNativeNode_ = toNativeNode__1;
                    GraalHPyNodes.HPyAsPythonObjectNode toPythonNode__1 = s3_.insert((GraalHPyNodesFactory.HPyAsPythonObjectNodeGen.create()));
                    Objects.requireNonNull(toPythonNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.toPythonNode_ = toPythonNode__1;
                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode__1 = s3_.insert((ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create()));
                    Objects.requireNonNull(checkResultNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.checkResultNode_ = checkResultNode__1;
                    VarHandle.storeStoreFence();
                    this.callHPy_cache.set(slotNode, s3_);
                    state_0 = state_0 | 0b10000 /* add-active callHPy */;
                    this.state_0_.set(slotNode, state_0);
                    return callHPy(frameValue, s3_, slotValue3, arg1Value, arg2Value, callHPy_getThreadStateNode_, toNativeNode__1, callHPy_externalInvokeNode_, toPythonNode__1, checkResultNode__1);
                }
                // Generic builtin path, reached once three builtin slots are cached and a fourth
                // appears. The cached list and its bit are cleared, so all builtin slots then go
                // through the indirect call.
                if (slotValue instanceof TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?>) {
                    TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?> slotValue4 = (TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?>) slotValue;
                    CallGenericBuiltinData s4_ = slotNode.insert((new CallGenericBuiltinData()));
                    ExecutionContext.CallContext callContext__ = s4_.insert((ExecutionContext.CallContext.create()));
                    Objects.requireNonNull(callContext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_.callContext_ = callContext__;
                    s4_.indirectCallNode_ = s4_.insert((IndirectCallNode.create()));
                    VarHandle.storeStoreFence();
                    this.callGenericBuiltin_cache.set(slotNode, s4_);
                    this.callCachedBuiltin_cache.set(slotNode, null);
                    state_0 = state_0 & 0xfffffffe /* remove-active callCachedBuiltin */;
                    state_0 = state_0 | 0b10 /* add-active callGenericBuiltin */;
                    this.state_0_.set(slotNode, state_0);
                    return callGenericBuiltin(frameValue, s4_, slotValue4, arg1Value, arg2Value, callContext__, callGenericBuiltin_isNullFrameProfile_, s4_.indirectCallNode_);
                }
                // Reached when the slot matches no kind, including a null slotValue, since
                // instanceof is false for null.
                throw newUnsupportedSpecializationException4LLLI(this, slotNode, slotValue, arg1Value, arg2Value);
            }
        }

        /**
         * Uncached form: the same slot kinds apart from per-slot caching, with uncached helper
         * nodes and slotNode passed where the inlined form passes a data object. Each call first
         * leaves compiled code.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSizeArgFun.CallSlotSizeArgFun implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node slotNode, TpSlot slotValue, Object arg1Value, int arg2Value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The order of kind checks matches the inlined form, except that builtin slots
                // always take the generic builtin path.
                if (slotValue instanceof TpSlot.TpSlotPythonSingle) {
                    TpSlot.TpSlotPythonSingle slotValue1 = (TpSlot.TpSlotPythonSingle) slotValue;
                    return callPython(frameValue, slotNode, slotValue1, arg1Value, arg2Value, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlot.TpSlotCExtNative) {
                    TpSlot.TpSlotCExtNative slotValue2 = (TpSlot.TpSlotCExtNative) slotValue;
                    return callNative(frameValue, slotNode, slotValue2, arg1Value, arg2Value, PythonContext.GetThreadStateNode.getUncached(), CApiTransitions.PythonToNativeNode.getUncached(),
                                    ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(),
                                    CApiTransitions.NativeToPythonTransferNode.getUncached(), ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlot.TpSlotHPyNative) {
                    TpSlot.TpSlotHPyNative slotValue3 = (TpSlot.TpSlotHPyNative) slotValue;
                    return callHPy(frameValue, slotNode, slotValue3, arg1Value, arg2Value, PythonContext.GetThreadStateNode.getUncached(), GraalHPyNodesFactory.HPyAsHandleNodeGen.getUncached(),
                                    ExternalFunctionNodesFactory.ExternalFunctionInvokeNodeGen.getUncached(),
                                    GraalHPyNodesFactory.HPyAsPythonObjectNodeGen.getUncached(), ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?>) {
                    TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?> slotValue4 = (TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?>) slotValue;
                    // Builtin slots are called through an uncached indirect call node and call
                    // context, so no per-slot node is created.
                    return callGenericBuiltin(frameValue, slotNode, slotValue4, arg1Value, arg2Value, ExecutionContext.CallContext.getUncached(), InlinedConditionProfile.getUncached(), IndirectCallNode.getUncached());
                }
                // Same failure as the inlined form for a slot of unknown kind.
                throw newUnsupportedSpecializationException4LLLI(this, slotNode, slotValue, arg1Value, arg2Value);
            }
        }

        /**
         * One entry of the cached builtin list: the slot identity it matches and the node that
         * slot created.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Link to the entry added before this one; null marks the list end.
             */
            @Node.Child CallCachedBuiltinData next_;
            /**
             * The slot compared by identity on every call; CompilationFinal lets compiled code
             * fold the comparison.
             */
            @CompilerDirectives.CompilationFinal TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<?> cachedSlot_;
            /**
             * Node built by cachedSlot_.createSlotNode() and used for every call with that slot.
             */
            @Node.Child TpSlotSizeArgFun.SizeArgFunBuiltinNode slotNode_;

            /**
             * The caller passes the previous head, making this entry the new head.
             */
            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Holds the state int and child fields of the inlined Python dispatcher for one host node.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class CallPythonData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPython_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPython_dispatcherNode__field3_;

            CallPythonData() {
            }

            /**
             * Gives the field handles access to this class's private fields; a lookup from another
             * class could not reach them.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Holds the C API converters, result checker and the storage of the inlined thread-state
         * and invoke nodes for native slot calls.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Shared by the inlined thread-state node (bits 0..3) and the invoke node (bit 4).
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callNative_state_0_;
            @Node.Child CApiTransitions.PythonToNativeNode toNativeNode_;
            @Node.Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callNative_externalInvokeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callNative_externalInvokeNode__field2_;
            @Node.Child CApiTransitions.NativeToPythonTransferNode toPythonNode_;

            CallNativeData() {
            }

            /**
             * Lookup used to create field handles on this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Same role as CallNativeData for HPy slots, with HPy handle conversion nodes.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class CallHPyData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0..3 for the thread-state node and bit 4 for the invoke node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callHPy_state_0_;
            @Node.Child GraalHPyNodes.HPyAsHandleNode toNativeNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callHPy_externalInvokeNode__field1_;
            @Node.Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callHPy_externalInvokeNode__field2_;
            @Node.Child GraalHPyNodes.HPyAsPythonObjectNode toPythonNode_;

            CallHPyData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Holds the call context, indirect call node and null-frame profile state for the generic
         * builtin path.
         */
        @GeneratedBy(TpSlotSizeArgFun.CallSlotSizeArgFun.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Only the 2 bits of the inlined null-frame profile live here.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericBuiltin_state_0_;
            @Node.Child ExecutionContext.CallContext callContext_;
            @Node.Child IndirectCallNode indirectCallNode_;

            CallGenericBuiltinData() {
            }

            /**
             * Lookup used to reach callGenericBuiltin_state_0_ through a field handle.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }
}
