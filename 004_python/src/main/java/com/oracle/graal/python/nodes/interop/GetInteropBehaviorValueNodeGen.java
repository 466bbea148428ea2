/*
 * Resolves the value that an InteropBehavior supplies for an InteropBehaviorMethod on a Python
 * object, by choosing among three paths. The first applies when behavior.isConstant(method) holds
 * and returns a constant result. The second applies when checkArity accepts the arguments and
 * computes the value through a call. The third applies when checkArity rejects them and goes
 * through a raise node. An int bitmask records which paths have run. The fast execute re-tests the
 * guards under those bits; a miss drops to the interpreter and executeAndSpecialize, which sets a
 * bit and builds the needed children. Cached, inlined (state kept on a host node through field
 * handles) and uncached forms share this logic, as do the nested call dispatcher and argument
 * converter.
 */
package com.oracle.graal.python.nodes.interop;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CallTarget;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached form of the node, which keeps its own state bits and child nodes. The three helper nodes
 * used by the computed path are not stored here: they live inside a GetValueData child, which acts
 * as their inlining target.
 */
@GeneratedBy(GetInteropBehaviorValueNode.class)
public final class GetInteropBehaviorValueNodeGen extends GetInteropBehaviorValueNode {

    /**
     * Field handle over GetValueData.getValue_state_0_. Its sub-updaters split that int among the
     * inlined helpers: bits 0-1 go to the dispatcher, bits 2-3 to the converter, and bits 4-24 (21
     * bits starting at offset 4) to the profile.
     */
    private static final InlineSupport.StateField GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER = InlineSupport.StateField.create(GetValueData.lookup_(), "getValue_state_0_");
    /**
     * Shared dispatcher instance. It can be static because all of its mutable data sits in the
     * GetValueData passed as its inlining target, so one instance serves every node.
     */
    private static final GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch INLINED_GET_VALUE_INVOKE_NODE_ = SimpleInvokeNodeDispatchNodeGen.inline(InlineSupport.InlineTarget.create(GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.class, GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_invokeNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_invokeNode__field2_", Node.class)));
    /**
     * Converter that needs only its two state bits at offset 2 and no reference fields.
     */
    private static final GetInteropBehaviorValueNode.ConvertJavaStringArguments INLINED_GET_VALUE_CONVERT_ARGS_ = ConvertJavaStringArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(GetInteropBehaviorValueNode.ConvertJavaStringArguments.class, GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER.subUpdater(2, 2)));
    /**
     * Profile using the widest slice of the shared state word, plus three node fields held in
     * GetValueData.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_GET_VALUE_UNSUPPORTED_MESSAGE_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER.subUpdater(4, 21), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_unsupportedMessageProfile__field1_", Node.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_unsupportedMessageProfile__field2_", Node.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_unsupportedMessageProfile__field3_", Node.class)));
    /**
     * Single shared uncached instance returned by getUncached().
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0b1 marks the constant path, 0b10 the computed path and 0b100 the wrong-arity path. The
     * field is compilation-final, so compiled code folds it. Any change to it must follow
     * transferToInterpreterAndInvalidate so that stale compiled code is discarded.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Set once, when the computed path is first taken. It is still null-checked on the fast path
     * because the state bit alone does not prove that a reader sees the published object.
     */
    @Node.Child private GetValueData getValue_cache;
    /**
     * Raise node for the wrong-arity path, created on its first use.
     */
    @Node.Child private PRaiseNode getValueComputedWrongArity_raiseNode_;

    /**
     * Instances come only from create().
     */
    private GetInteropBehaviorValueNodeGen() {
    }

    @Override
    public Object execute(Node inliningTarget, InteropBehavior behavior, InteropBehaviorMethod method,
                    PythonAbstractObject self, Object[] arguments) throws UnsupportedMessageException {
        // The state is read once into a local so every test in this call uses the same snapshot.
        int state_0 = state_0_;
        // Zero means no path has run yet, so the call goes straight to specialization.
        if (state_0 != 0) {
            // A set bit only says the path was seen before; the guard is still re-checked because
            // another method may not be constant.
            if ((state_0 & 0b1) != 0 && behavior.isConstant(method)) {
                return GetInteropBehaviorValueNode.getValueConstantBoolean(this, behavior, method, self, arguments);
            }
            if ((state_0 & 0b10) != 0) {
                // The cache is read into a local so the null check and the call use the same
                // object.
                GetValueData s1_ = getValue_cache;
                if (s1_ != null) {
                    if (!behavior.isConstant(method)) {
                        // The computed path requires checkArity to accept the arguments. Otherwise
                        // control falls through to the wrong-arity test.
                        if (method.checkArity(arguments)) {
                            return GetInteropBehaviorValueNode.getValue(s1_, behavior, method, self, arguments, INLINED_GET_VALUE_INVOKE_NODE_, INLINED_GET_VALUE_CONVERT_ARGS_, INLINED_GET_VALUE_UNSUPPORTED_MESSAGE_PROFILE_, s1_.gil_);
                        }
                    }
                }
            }
            // This path handles non-constant methods whose arity check fails.
            if ((state_0 & 0b100) != 0) {
                PRaiseNode s3_ = getValueComputedWrongArity_raiseNode_;
                if (s3_ != null) {
                    if (!behavior.isConstant(method)) {
                        if (!method.checkArity(arguments)) {
                            return GetInteropBehaviorValueNode.getValueComputedWrongArity(this, behavior, method, self, arguments, s3_);
                        }
                    }
                }
            }
        }
        // No active path matched these arguments. Compiled code is invalidated before state is
        // mutated, and then the node specializes. For example, on a first call with a constant
        // method the state is 0, so execution lands here and the 0b1 bit is set.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(inliningTarget, behavior, method, self, arguments);
    }

    /**
     * Tries the paths in the same order as execute. It sets the bit and creates the cached
     * children for the first path whose guards hold, then runs it. The final throw covers the case
     * where none of the three guard combinations hold on this evaluation.
     */
    private Object executeAndSpecialize(Node inliningTarget, InteropBehavior behavior, InteropBehaviorMethod method,
                    PythonAbstractObject self, Object[] arguments) throws UnsupportedMessageException {
        int state_0 = state_0_;
        // The constant path needs no cached node, only its state bit.
        if (behavior.isConstant(method)) {
            this.state_0_ = state_0 = state_0 | 0b1;
            return GetInteropBehaviorValueNode.getValueConstantBoolean(this, behavior, method, self, arguments);
        }
        if (!behavior.isConstant(method)) {
            if (method.checkArity(arguments)) {
                // insert adopts the new data node as a child of this node before it is used as an
                // inlining target.
                GetValueData s1_ = insert(new GetValueData());
                // The GilNode is adopted by the data node, so it sits beside the inlined helpers'
                // fields in the same subtree.
                GilNode s1_gil__ = s1_.insert(GilNode.create());
                // Enforces that the cache initializer never produces null, which the fast path
                // relies on when it reads gil_.
                Objects.requireNonNull(s1_gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s1_.gil_ = s1_gil__;
                // Orders the writes to gil_ and the child fields before the publication of
                // getValue_cache. A thread that sees the cache as non-null therefore also sees a
                // filled-in gil_.
                VarHandle.storeStoreFence();
                getValue_cache = s1_;
                // The bit is set only after the cache is stored, so the fast path never finds the
                // bit with no cache behind it.
                this.state_0_ = state_0 = state_0 | 0b10;
                // s1_ is passed as the inlining target, which directs the static helpers to read
                // and write their state inside this data node.
                return GetInteropBehaviorValueNode.getValue(s1_, behavior, method, self, arguments, INLINED_GET_VALUE_INVOKE_NODE_, INLINED_GET_VALUE_CONVERT_ARGS_, INLINED_GET_VALUE_UNSUPPORTED_MESSAGE_PROFILE_, s1_gil__);
            }
        }
        if (!behavior.isConstant(method)) {
            if (!method.checkArity(arguments)) {
                // The raise node is adopted as a child before it is published.
                PRaiseNode s3_ = insert(PRaiseNode.create());
                Objects.requireNonNull(s3_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the adopted raise node fully visible before the field that the
                // fast path reads.
                VarHandle.storeStoreFence();
                getValueComputedWrongArity_raiseNode_ = s3_;
                this.state_0_ = state_0 = state_0 | 0b100;
                return GetInteropBehaviorValueNode.getValueComputedWrongArity(this, behavior, method, self, arguments, s3_);
            }
        }
        // The exception carries every argument, so the unmatched combination can be reported.
        throw new UnsupportedSpecializationException(this, null, inliningTarget, behavior, method, self, arguments);
    }

    /**
     * The exception is built behind a TruffleBoundary so its construction stays out of compiled
     * code. The inlined and uncached forms both use it.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node node, Object inliningTarget, Object behavior, Object method, Object self, Object arguments) {
        return new UnsupportedSpecializationException(node, null, inliningTarget, behavior, method, self, arguments);
    }

    /**
     * Each call returns a fresh cached node with an empty state.
     */
    @NeverDefault
    public static GetInteropBehaviorValueNode create() {
        return new GetInteropBehaviorValueNodeGen();
    }

    /**
     * Returns the shared stateless instance, for callers that do not specialize.
     */
    @NeverDefault
    public static GetInteropBehaviorValueNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must provide 3 state bits and two node fields. They map to indices 0, 1 and 2 in
     * Inlined's constructor: the state, the GetValueData cache and the raise node.
     */
    @NeverDefault
    public static GetInteropBehaviorValueNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Holds no mutable data of its own. Every read and write goes through field handles on the
     * inliningTarget node passed to execute, so one Inlined instance can serve many hosts. It is
     * unadoptable, so new children are inserted under inliningTarget instead of this node.
     */
    @GeneratedBy(GetInteropBehaviorValueNode.class)
    @DenyReplace
    private static final class Inlined extends GetInteropBehaviorValueNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<GetValueData> getValue_cache;
        private final InlineSupport.ReferenceField<PRaiseNode> getValueComputedWrongArity_raiseNode_;
        private final GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch getValue_invokeNode_;
        private final GetInteropBehaviorValueNode.ConvertJavaStringArguments getValue_convertArgs_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile getValue_unsupportedMessageProfile_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert (target.getTargetClass().isAssignableFrom(GetInteropBehaviorValueNode.class));
            // Claims the host's 3 state bits, mirroring 0b1, 0b10 and 0b100 of the cached form.
            this.state_0_ = target.getState(0, 3);
            this.getValue_cache = target.getReference(1, GetValueData.class);
            this.getValueComputedWrongArity_raiseNode_ = target.getReference(2, PRaiseNode.class);
            // The helpers are built over the same GetValueData field handles as the static ones.
            // Their state still lives in whichever GetValueData is passed in at call time.
            this.getValue_invokeNode_ = SimpleInvokeNodeDispatchNodeGen.inline(InlineSupport.InlineTarget.create(GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.class, GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_invokeNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_invokeNode__field2_", Node.class)));
            this.getValue_convertArgs_ = ConvertJavaStringArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(GetInteropBehaviorValueNode.ConvertJavaStringArguments.class, GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER.subUpdater(2, 2)));
            this.getValue_unsupportedMessageProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER.subUpdater(4, 21), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_unsupportedMessageProfile__field1_", Node.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_unsupportedMessageProfile__field2_", Node.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_unsupportedMessageProfile__field3_", Node.class)));
        }

        @Override
        public Object execute(Node inliningTarget, InteropBehavior behavior, InteropBehaviorMethod method, PythonAbstractObject self, Object[] arguments) throws UnsupportedMessageException {
            // The state is read from the host node, not from this object.
            int state_0 = state_0_.get(inliningTarget);
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 && behavior.isConstant(method)) {
                    // inliningTarget, not this, is forwarded as the node context, because this
                    // Inlined node is not part of the tree.
                    return GetInteropBehaviorValueNode.getValueConstantBoolean(inliningTarget, behavior, method, self, arguments);
                }
                if ((state_0 & 0b10) != 0) {
                    GetValueData s1_ = getValue_cache.get(inliningTarget);
                    if (s1_ != null) {
                        if (!behavior.isConstant(method)) {
                            if (method.checkArity(arguments)) {
                                // The GetValueData from the host becomes the inlining target for
                                // the helpers held by this instance.
                                return GetInteropBehaviorValueNode.getValue(s1_, behavior, method, self, arguments, getValue_invokeNode_, getValue_convertArgs_, getValue_unsupportedMessageProfile_, s1_.gil_);
                            }
                        }
                    }
                }
                if ((state_0 & 0b100) != 0) {
                    PRaiseNode s3_ = getValueComputedWrongArity_raiseNode_.get(inliningTarget);
                    if (s3_ != null) {
                        if (!behavior.isConstant(method)) {
                            if (!method.checkArity(arguments)) {
                                return GetInteropBehaviorValueNode.getValueComputedWrongArity(inliningTarget, behavior, method, self, arguments, s3_);
                            }
                        }
                    }
                }
            }
            // Same fallback as the cached form: compiled code is invalidated, then the node
            // specializes against the host's fields.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, behavior, method, self, arguments);
        }

        private Object executeAndSpecialize(Node inliningTarget, InteropBehavior behavior, InteropBehaviorMethod method, PythonAbstractObject self, Object[] arguments) throws UnsupportedMessageException {
            // Works like the cached executeAndSpecialize, except that the state and references are
            // written through handles on inliningTarget.
            int state_0 = state_0_.get(inliningTarget);
            if (behavior.isConstant(method)) {
                this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1);
                return GetInteropBehaviorValueNode.getValueConstantBoolean(inliningTarget, behavior, method, self, arguments);
            }
            if (!behavior.isConstant(method)) {
                if (method.checkArity(arguments)) {
                    // The data node is adopted by the host, since an unadoptable node cannot own
                    // children.
                    GetValueData s1_ = inliningTarget.insert(new GetValueData());
                    GilNode s1_gil__ = s1_.insert(GilNode.create());
                    Objects.requireNonNull(s1_gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.gil_ = s1_gil__;
                    // The fence ensures gil_ is visible before the handle publishes the data node
                    // on the host.
                    VarHandle.storeStoreFence();
                    getValue_cache.set(inliningTarget, s1_);
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b10);
                    return GetInteropBehaviorValueNode.getValue(s1_, behavior, method, self, arguments, getValue_invokeNode_, getValue_convertArgs_, getValue_unsupportedMessageProfile_, s1_gil__);
                }
            }
            if (!behavior.isConstant(method)) {
                if (!method.checkArity(arguments)) {
                    // The raise node is also adopted by the host, for the same reason as the data
                    // node.
                    PRaiseNode s3_ = inliningTarget.insert(PRaiseNode.create());
                    Objects.requireNonNull(s3_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    getValueComputedWrongArity_raiseNode_.set(inliningTarget, s3_);
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b100);
                    return GetInteropBehaviorValueNode.getValueComputedWrongArity(inliningTarget, behavior, method, self, arguments, s3_);
                }
            }
            // Uses the boundary helper so the exception is not constructed in compiled code.
            throw GetInteropBehaviorValueNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, behavior, method, self, arguments);
        }
    }

    /**
     * Storage for the computed path. It holds the GilNode and the raw fields that the inlined
     * dispatcher, converter and profile reach through field handles. One instance exists per
     * specialized node, created on the first computed call.
     */
    @GeneratedBy(GetInteropBehaviorValueNode.class)
    @DenyReplace
    private static final class GetValueData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Shared state word. Bits 0-1 belong to the dispatcher, 2-3 to the converter and 4-24 to
         * the profile.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getValue_state_0_;
        /**
         * These two fields are the dispatcher's reference slots; it stores its direct-call list
         * head and its indirect call node here.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getValue_invokeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getValue_invokeNode__field2_;
        /**
         * These are the three reference slots required by the profile.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getValue_unsupportedMessageProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getValue_unsupportedMessageProfile__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getValue_unsupportedMessageProfile__field3_;
        /**
         * The GIL node passed to getValue. It is set once, before the data node is published.
         */
        @Node.Child GilNode gil_;

        GetValueData() {
        }

        /**
         * Supplies a Lookup with private access to this class, so that the static field handles in
         * the outer class can reach its private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Stateless shared form. It evaluates the guards on every call and passes uncached helper
     * nodes, so nothing is cached or adopted. The TruffleBoundary keeps its execute out of
     * compiled code.
     */
    @GeneratedBy(GetInteropBehaviorValueNode.class)
    @DenyReplace
    private static final class Uncached extends GetInteropBehaviorValueNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public Object execute(Node inliningTarget, InteropBehavior behavior, InteropBehaviorMethod method, PythonAbstractObject self, Object[] arguments) throws UnsupportedMessageException {
            // Same order as the cached form: constant first, then the arity match, then the arity
            // mismatch.
            if (behavior.isConstant(method)) {
                return GetInteropBehaviorValueNode.getValueConstantBoolean(inliningTarget, behavior, method, self, arguments);
            }
            if (!behavior.isConstant(method)) {
                if (method.checkArity(arguments)) {
                    // Each helper is replaced by its uncached singleton, since there is no data
                    // node to hold inlined state.
                    return GetInteropBehaviorValueNode.getValue(inliningTarget, behavior, method, self, arguments, SimpleInvokeNodeDispatchNodeGen.getUncached(), ConvertJavaStringArgumentsNodeGen.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), GilNode.getUncached());
                }
            }
            if (!behavior.isConstant(method)) {
                if (!method.checkArity(arguments)) {
                    // A shared uncached raise node replaces the per-node cached one.
                    return GetInteropBehaviorValueNode.getValueComputedWrongArity(inliningTarget, behavior, method, self, arguments, PRaiseNode.getUncached());
                }
            }
            throw newUnsupportedSpecializationException5(this, inliningTarget, behavior, method, self, arguments);
        }
    }

    /**
     * Call dispatcher with a polymorphic inline cache. It keeps at most 3 direct call nodes, one
     * per distinct CallTarget, in a linked list. When a new target would exceed that limit, it
     * drops the list and switches for good to a single indirect call node.
     */
    @GeneratedBy(GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.class)
    static final class SimpleInvokeNodeDispatchNodeGen extends GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch {

        /**
         * Handle used to read the list head volatilely and to compare-and-set it, so concurrent
         * specializations do not lose entries.
         */
        static final InlineSupport.ReferenceField<SimpleInvokeNodeDispatchNodeGen.DirectCallData> DIRECT_CALL_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                        "directCall_cache", SimpleInvokeNodeDispatchNodeGen.DirectCallData.class);
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0b1 means the direct list is in use; bit 0b10 means the dispatcher has switched to
         * indirect calls.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Head of the direct-call list, newest entry first. It is cleared once indirect mode is
         * entered.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private SimpleInvokeNodeDispatchNodeGen.DirectCallData directCall_cache;
        /**
         * Created on the switch to indirect mode and kept from then on.
         */
        @Node.Child private IndirectCallNode indirectCall_indirectCallNode_;

        private SimpleInvokeNodeDispatchNodeGen() {
        }

        /**
         * ExplodeLoop unrolls the walk over the list in compiled code. This is possible because
         * the list never holds more than 3 entries and its links are compilation-final children.
         */
        @Override
        @ExplodeLoop
        public Object execute(Node inliningTarget, CallTarget callable, Object[] arguments) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    SimpleInvokeNodeDispatchNodeGen.DirectCallData s0_ = directCall_cache;
                    while (s0_ != null) {
                        // CallTargets are compared by identity, so only the exact cached target
                        // takes the direct call.
                        if (s0_.cachedCallTarget_ == callable) {
                            return GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.doDirectCall(s0_, callable, arguments, s0_.cachedCallTarget_, s0_.directCallNode_);
                        }
                        s0_ = s0_.next_;
                    }
                }
                // In indirect mode, any target is accepted without a lookup.
                if ((state_0 & 0b10) != 0) {
                    IndirectCallNode s1_ = indirectCall_indirectCallNode_;
                    if (s1_ != null) {
                        return GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.doIndirectCall(this, callable, arguments, s1_);
                    }
                }
            }
            // The target is not cached and indirect mode is not active, so the node specializes in
            // the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, callable, arguments);
        }

        /**
         * Either adds the target to the direct list or, once the limit is reached, switches to
         * indirect mode. Until the switch, a later call with a new target comes back here and may
         * add one more entry.
         */
        private Object executeAndSpecialize(Node inliningTarget, CallTarget callable, Object[] arguments) {
            int state_0 = state_0_;
            // After indirect mode is set, no new direct entries are ever added.
            if ((state_0 & 0b10) == 0) {
                // The loop repeats only when the compare-and-set below loses a race, so the scan
                // restarts from the new head.
                while (true) {
                    int count0_ = 0;
                    // A volatile read gives the latest published head for both the scan and the
                    // later compare-and-set.
                    SimpleInvokeNodeDispatchNodeGen.DirectCallData s0_ = (SimpleInvokeNodeDispatchNodeGen.DirectCallData) DIRECT_CALL_CACHE_UPDATER.getVolatile(this);
                    SimpleInvokeNodeDispatchNodeGen.DirectCallData currentHead_ = s0_;
                    // Walks until the target is found or the list ends, counting the entries
                    // passed. If the target is absent, count0_ equals the list length.
                    while (s0_ != null && s0_.cachedCallTarget_ != callable) {
                        s0_ = s0_.next_;
                        count0_++;
                    }
                    // A new entry is added only if the target is missing and fewer than 3 entries
                    // exist. For example, with 3 targets cached, a fourth target gives count0_ =
                    // 3, so this block is skipped and s0_ stays null.
                    if (s0_ == null && count0_ < 3) {
                        // The new entry links to the current head, so it is prepended and older
                        // entries stay reachable.
                        s0_ = insert(new SimpleInvokeNodeDispatchNodeGen.DirectCallData(currentHead_));
                        s0_.cachedCallTarget_ = callable;
                        // The DirectCallNode is bound to this one target and adopted by its entry.
                        s0_.directCallNode_ = s0_.insert(DirectCallNode.create(callable));
                        // another thread changed the cache head; rescan from the new head
                        if (!DIRECT_CALL_CACHE_UPDATER.compareAndSet(this, currentHead_, s0_)) {
                            continue;
                        }
                        // The bit is set only after the entry is published successfully.
                        this.state_0_ = state_0 = state_0 | 0b1;
                    }
                    // s0_ is either an existing entry for this target or the one just added.
                    if (s0_ != null) {
                        return GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.doDirectCall(s0_, callable, arguments, s0_.cachedCallTarget_, s0_.directCallNode_);
                    }
                    // The limit was reached, so control leaves the loop and falls through to
                    // indirect mode.
                    break;
                }
            }
            // Reached when the limit is exceeded or indirect mode is already on. It installs an
            // indirect call node that takes the place of the direct list.
            IndirectCallNode s1_ = insert(IndirectCallNode.create());
            // The fence makes the new node visible before the field that the fast path reads.
            VarHandle.storeStoreFence();
            indirectCall_indirectCallNode_ = s1_;
            // Dropping the list releases every cached direct call node.
            directCall_cache = null;
            // Clears bit 0b1 and sets 0b10. For example, state 0b01 becomes (0b01 & 0xfffffffe) |
            // 0b10 = 0b10, so the fast path stops scanning the now-null list.
            this.state_0_ = state_0 = (state_0 & 0xfffffffe) | 0b10;
            return GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.doIndirectCall(this, callable, arguments, indirectCall_indirectCallNode_);
        }

        /**
         * Each call returns a fresh dispatcher with an empty cache.
         */
        @NeverDefault
        public static GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch create() {
            return new SimpleInvokeNodeDispatchNodeGen();
        }

        /**
         * The uncached form always takes the indirect call.
         */
        @NeverDefault
        public static GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide 2 state bits and two node fields: the list head at index 1 and the
         * indirect call node at index 2.
         */
        @NeverDefault
        public static GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new SimpleInvokeNodeDispatchNodeGen.Inlined(target);
        }

        /**
         * Same dispatch logic as the cached dispatcher. Its state, list head and indirect node
         * live on inliningTarget and are reached through handles, and new nodes are adopted by
         * that host.
         */
        @GeneratedBy(GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.class)
        @DenyReplace
        private static final class Inlined extends GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<SimpleInvokeNodeDispatchNodeGen.DirectCallData> directCall_cache;
            private final InlineSupport.ReferenceField<IndirectCallNode> indirectCall_indirectCallNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert (target.getTargetClass().isAssignableFrom(GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.class));
                // Claims the 2 state bits for direct mode (0b1) and indirect mode (0b10).
                this.state_0_ = target.getState(0, 2);
                this.directCall_cache = target.getReference(1, SimpleInvokeNodeDispatchNodeGen.DirectCallData.class);
                this.indirectCall_indirectCallNode_ = target.getReference(2, IndirectCallNode.class);
            }

            @Override
            @ExplodeLoop
            public Object execute(Node inliningTarget, CallTarget callable, Object[] arguments) {
                // The state comes from the host; in this class the host is a GetValueData.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        SimpleInvokeNodeDispatchNodeGen.DirectCallData s0_ = directCall_cache.get(inliningTarget);
                        while (s0_ != null) {
                            if (s0_.cachedCallTarget_ == callable) {
                                return GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.doDirectCall(s0_, callable, arguments, s0_.cachedCallTarget_, s0_.directCallNode_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        IndirectCallNode s1_ = indirectCall_indirectCallNode_.get(inliningTarget);
                        if (s1_ != null) {
                            // inliningTarget is passed as the node context, since this Inlined
                            // node is not in the tree.
                            return GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.doIndirectCall(inliningTarget, callable, arguments, s1_);
                        }
                    }
                }
                // The target is not cached and indirect mode is not active, so the node
                // specializes in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, callable, arguments);
            }

            /**
             * Mirrors the cached version, with the same limit of 3 entries and the same
             * compare-and-set retry, but it operates on the host's fields.
             */
            private Object executeAndSpecialize(Node inliningTarget, CallTarget callable, Object[] arguments) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int count0_ = 0;
                        // The handle's volatile read gives the head that the compare-and-set below
                        // compares against.
                        SimpleInvokeNodeDispatchNodeGen.DirectCallData s0_ = directCall_cache.getVolatile(inliningTarget);
                        SimpleInvokeNodeDispatchNodeGen.DirectCallData currentHead_ = s0_;
                        while (s0_ != null && s0_.cachedCallTarget_ != callable) {
                            s0_ = s0_.next_;
                            count0_++;
                        }
                        if (s0_ == null && count0_ < 3) {
                            // The entry is adopted by the host node, because this Inlined node
                            // cannot own children.
                            s0_ = inliningTarget.insert(new SimpleInvokeNodeDispatchNodeGen.DirectCallData(currentHead_));
                            s0_.cachedCallTarget_ = callable;
                            s0_.directCallNode_ = s0_.insert(DirectCallNode.create(callable));
                            // another thread changed the cache head; rescan from the new head
                            if (!directCall_cache.compareAndSet(inliningTarget, currentHead_, s0_)) {
                                continue;
                            }
                            // The direct-mode bit is written to the host only after a successful
                            // publish.
                            this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1);
                        }
                        if (s0_ != null) {
                            return GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.doDirectCall(s0_, callable, arguments, s0_.cachedCallTarget_, s0_.directCallNode_);
                        }
                        // Reaching this point means the target was not found and the list already
                        // had 3 entries.
                        break;
                    }
                }
                // The indirect call node is adopted by the host.
                IndirectCallNode s1_ = inliningTarget.insert(IndirectCallNode.create());
                VarHandle.storeStoreFence();
                indirectCall_indirectCallNode_.set(inliningTarget, s1_);
                // The list is cleared on the host, so its direct call nodes are no longer
                // referenced.
                directCall_cache.set(inliningTarget, null);
                // Same mask as the cached form: the direct bit is cleared and the indirect bit is
                // set.
                this.state_0_.set(inliningTarget, state_0 = (state_0 & 0xfffffffe) | 0b10);
                // The node is read back through the handle after it was set.
                return GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.doIndirectCall(inliningTarget, callable, arguments, indirectCall_indirectCallNode_.get(inliningTarget));
            }
        }

        /**
         * One entry of the direct-call list, holding a single target and its call node.
         */
        @GeneratedBy(GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.class)
        @DenyReplace
        private static final class DirectCallData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Link to the older entry, or null at the end of the list. It is a child so the
             * compiler can see through the chain.
             */
            @Node.Child DirectCallData next_;
            /**
             * Set once, when the entry is created, and compared by identity on every call.
             */
            @CompilerDirectives.CompilationFinal CallTarget cachedCallTarget_;
            @Node.Child DirectCallNode directCallNode_;

            /**
             * The entry is created with its successor already in place, so it is ready to be
             * prepended.
             */
            DirectCallData(DirectCallData next) {
                this.next_ = next;
            }
        }

        /**
         * Does no caching: every call goes through the shared uncached IndirectCallNode, outside
         * compiled code.
         */
        @GeneratedBy(GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.class)
        @DenyReplace
        private static final class Uncached extends GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node inliningTarget, CallTarget callable, Object[] arguments) {
                return GetInteropBehaviorValueNode.SimpleInvokeNodeDispatch.doIndirectCall(inliningTarget, callable, arguments, IndirectCallNode.getUncached());
            }
        }
    }

    /**
     * Chooses between converted and notConverted according to containsJavaString(arguments). Each
     * outcome has a state bit, 0b1 for a match and 0b10 for no match, and both may be active at
     * once.
     */
    @GeneratedBy(GetInteropBehaviorValueNode.ConvertJavaStringArguments.class)
    static final class ConvertJavaStringArgumentsNodeGen extends GetInteropBehaviorValueNode.ConvertJavaStringArguments {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Once both bits are set, the node never needs to specialize again.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private ConvertJavaStringArgumentsNodeGen() {
        }

        @Override
        public Object[] execute(Node inliningTarget, Object[] arguments) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    // containsJavaString is evaluated on every call; the bit only shows that this
                    // branch has been seen.
                    if (GetInteropBehaviorValueNode.ConvertJavaStringArguments.containsJavaString(arguments)) {
                        return GetInteropBehaviorValueNode.ConvertJavaStringArguments.converted(this, arguments);
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    if (!GetInteropBehaviorValueNode.ConvertJavaStringArguments.containsJavaString(arguments)) {
                        return GetInteropBehaviorValueNode.ConvertJavaStringArguments.notConverted(this, arguments);
                    }
                }
            }
            // The branch this call needs has not been enabled yet, so compiled code is invalidated
            // and the matching bit is added.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, arguments);
        }

        /**
         * The two guards are complements, so the first one that holds decides both the bit that is
         * set and the call that is made.
         */
        private Object[] executeAndSpecialize(Node inliningTarget, Object[] arguments) {
            int state_0 = state_0_;
            if (GetInteropBehaviorValueNode.ConvertJavaStringArguments.containsJavaString(arguments)) {
                this.state_0_ = state_0 = state_0 | 0b1;
                return GetInteropBehaviorValueNode.ConvertJavaStringArguments.converted(this, arguments);
            }
            if (!GetInteropBehaviorValueNode.ConvertJavaStringArguments.containsJavaString(arguments)) {
                this.state_0_ = state_0 = state_0 | 0b10;
                return GetInteropBehaviorValueNode.ConvertJavaStringArguments.notConverted(this, arguments);
            }
            // The exception records the arguments that matched neither guard.
            throw new UnsupportedSpecializationException(this, null, inliningTarget, arguments);
        }

        /**
         * Keeps exception construction behind a TruffleBoundary for the inlined and uncached
         * forms.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node node, Object inliningTarget, Object arguments) {
            return new UnsupportedSpecializationException(node, null, inliningTarget, arguments);
        }

        /**
         * Each call returns a fresh converter with an empty state.
         */
        @NeverDefault
        public static GetInteropBehaviorValueNode.ConvertJavaStringArguments create() {
            return new ConvertJavaStringArgumentsNodeGen();
        }

        /**
         * Returns the shared uncached converter, which tests the guard on every call.
         */
        @NeverDefault
        public static GetInteropBehaviorValueNode.ConvertJavaStringArguments getUncached() {
            return UNCACHED;
        }

        /**
         * Needs only 2 state bits on the host and no reference fields, because neither branch
         * keeps cached nodes.
         */
        @NeverDefault
        public static GetInteropBehaviorValueNode.ConvertJavaStringArguments inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
            return new ConvertJavaStringArgumentsNodeGen.Inlined(target);
        }

        /**
         * Same two-branch choice, with its bits stored on inliningTarget through a state handle.
         */
        @GeneratedBy(GetInteropBehaviorValueNode.ConvertJavaStringArguments.class)
        @DenyReplace
        private static final class Inlined extends GetInteropBehaviorValueNode.ConvertJavaStringArguments implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert (target.getTargetClass().isAssignableFrom(GetInteropBehaviorValueNode.ConvertJavaStringArguments.class));
                // Claims the host's 2 bits, for containing a Java string (0b1) and not containing
                // one (0b10).
                this.state_0_ = target.getState(0, 2);
            }

            @Override
            public Object[] execute(Node inliningTarget, Object[] arguments) {
                // The bits are read from the host node given as inliningTarget.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        if (GetInteropBehaviorValueNode.ConvertJavaStringArguments.containsJavaString(arguments)) {
                            return GetInteropBehaviorValueNode.ConvertJavaStringArguments.converted(inliningTarget, arguments);
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        if (!GetInteropBehaviorValueNode.ConvertJavaStringArguments.containsJavaString(arguments)) {
                            return GetInteropBehaviorValueNode.ConvertJavaStringArguments.notConverted(inliningTarget, arguments);
                        }
                    }
                }
                // The branch needed by this call is not active yet, so compiled code is
                // invalidated before the host's bit is set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, arguments);
            }

            /**
             * Sets the host's bit for whichever guard holds and runs the matching branch.
             */
            private Object[] executeAndSpecialize(Node inliningTarget, Object[] arguments) {
                int state_0 = state_0_.get(inliningTarget);
                if (GetInteropBehaviorValueNode.ConvertJavaStringArguments.containsJavaString(arguments)) {
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1);
                    return GetInteropBehaviorValueNode.ConvertJavaStringArguments.converted(inliningTarget, arguments);
                }
                if (!GetInteropBehaviorValueNode.ConvertJavaStringArguments.containsJavaString(arguments)) {
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b10);
                    return GetInteropBehaviorValueNode.ConvertJavaStringArguments.notConverted(inliningTarget, arguments);
                }
                throw ConvertJavaStringArgumentsNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, arguments);
            }
        }

        /**
         * Stateless shared converter. Its execute runs behind a TruffleBoundary and re-tests the
         * guard on every call.
         */
        @GeneratedBy(GetInteropBehaviorValueNode.ConvertJavaStringArguments.class)
        @DenyReplace
        private static final class Uncached extends GetInteropBehaviorValueNode.ConvertJavaStringArguments implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] execute(Node inliningTarget, Object[] arguments) {
                // No bits are kept, so the guard alone picks the branch.
                if (GetInteropBehaviorValueNode.ConvertJavaStringArguments.containsJavaString(arguments)) {
                    return GetInteropBehaviorValueNode.ConvertJavaStringArguments.converted(inliningTarget, arguments);
                }
                if (!GetInteropBehaviorValueNode.ConvertJavaStringArguments.containsJavaString(arguments)) {
                    return GetInteropBehaviorValueNode.ConvertJavaStringArguments.notConverted(inliningTarget, arguments);
                }
                throw ConvertJavaStringArgumentsNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, arguments);
            }
        }
    }
}
