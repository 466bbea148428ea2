/*
 * Builds the Truffle nodes behind four member-descriptor builtins: repr, reduce, attribute get,
 * and attribute set or delete. Each NodeFactory is a singleton that reports its node class and
 * signatures and creates nodes through a zero-argument path, and getFactories hands all four to
 * the caller. Each node keeps a state int whose bits record which specializations are active.
 * execute takes a fast path when a bit and its cached children are present. Otherwise it drops to
 * the interpreter and calls executeAndSpecialize, which creates and publishes the cached children,
 * sets the bit and runs the operation. The get node also offers a shared uncached instance that
 * re-checks its guards on every call.
 */
package com.oracle.graal.python.builtins.objects.getsetdescriptor;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorBuiltins.DescrDeleteNode;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorBuiltins.DescrGetNode;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorBuiltins.DescrSetNode;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorBuiltins.DescriptorCheckNode;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.MemberDescriptorBuiltins.DescrSet;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.MemberDescriptorBuiltins.MemberDescriptorReduceNode;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.MemberDescriptorBuiltins.MemberDescriptorReprNode;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.MemberDescriptorBuiltins.MemberGetNode;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes.GetIdNode;
import com.oracle.graal.python.builtins.objects.object.ObjectNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the four factories. Its only public entry point is getFactories, and each nested
 * factory is reached through its getInstance singleton.
 */
@GeneratedBy(value = MemberDescriptorBuiltins.class)
public final class MemberDescriptorBuiltinsFactory {
    /**
     * Factory for the repr node. The node takes one executed operand (the descriptor) and has no
     * creation arguments.
     */
    @GeneratedBy(value = MemberDescriptorBuiltins.MemberDescriptorReprNode.class)
    static final class MemberDescriptorReprNodeFactory implements NodeFactory<MemberDescriptorBuiltins.MemberDescriptorReprNode> {

        private MemberDescriptorReprNodeFactory() {
        }

        @Override
        public java.lang.Class<com.oracle.graal.python.builtins.objects.getsetdescriptor.MemberDescriptorBuiltins.MemberDescriptorReprNode> getNodeClass() {
            return MemberDescriptorBuiltins.MemberDescriptorReprNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            // One Node entry, matching the single descriptor operand that execute receives.
            return java.util.List.of(com.oracle.truffle.api.nodes.Node.class);
        }

        @Override
        public java.util.List<java.util.List<java.lang.Class<?>>> getNodeSignatures() {
            // A single empty signature: the only supported creation form takes no arguments, as
            // createNode enforces.
            return java.util.List.of(java.util.List.of());
        }

        @Override
        public MemberDescriptorReprNode createNode(java.lang.Object... arguments) {
            // Any non-empty argument array is rejected; for example, createNode("x") throws
            // IllegalArgumentException instead of ignoring the extra value.
            if (arguments.length == 0) {
                return MemberDescriptorReprNodeFactory.create();
            }
            throw new java.lang.IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory that getFactories places first in its list.
         */
        static NodeFactory<MemberDescriptorReprNode> getInstance() {
            return MemberDescriptorReprNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static MemberDescriptorReprNode create() {
            return new MemberDescriptorReprNodeGen();
        }

        private static final MemberDescriptorReprNodeFactory INSTANCE = new MemberDescriptorReprNodeFactory();

        @GeneratedBy(value = MemberDescriptorBuiltins.MemberDescriptorReprNode.class)
        static final class MemberDescriptorReprNodeGen extends MemberDescriptorReprNode {

            private static final StateField STATE_0_MemberDescriptorReprNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined name node lives inside this node's own fields. Its state takes bits 1 to
             * 4 of state_0_ (offset 1, length 4), which leaves bit 0 free for the repr
             * specialization flag. Its one child reference is stored in getName__field1_.
             */
            private static final TypeNodes.GetNameNode INLINED_GET_NAME_ = TypeNodesFactory.GetNameNodeGen.inline(InlineTarget.create(TypeNodes.GetNameNode.class, new com.oracle.truffle.api.dsl.InlineSupport.InlinableField[]{
                            MemberDescriptorReprNodeGen.STATE_0_MemberDescriptorReprNode_UPDATER.subUpdater(1, 4), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(
                                            MethodHandles.lookup(), "getName__field1_", Node.class)}));

            /**
             * Bit 0 marks the repr specialization as active, and bits 1 to 4 belong to the inlined
             * name node. Because the field is compilation-final, compiled code treats it as a
             * constant, so any change must follow an invalidation.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getName__field1_;
            /**
             * Stays null until the first call with a GetSetDescriptor creates it in
             * executeAndSpecialize.
             */
            @Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private MemberDescriptorReprNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object descriptorValue) {
                int state_0 = state_0_;
                // The fast path needs the active bit, a GetSetDescriptor operand and a non-null
                // format child. Any other operand falls through to executeAndSpecialize, which
                // throws for it.
                if ((state_0 & 0b1) != 0 && descriptorValue instanceof GetSetDescriptor) {
                    GetSetDescriptor descriptor__ = (GetSetDescriptor) descriptorValue;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                    if (simpleTruffleStringFormatNode__ != null) {
                        return MemberDescriptorBuiltins.MemberDescriptorReprNode.repr(descriptor__, this, INLINED_GET_NAME_, simpleTruffleStringFormatNode__);
                    }
                }
                // Discards compiled code that assumed the old state before the state and children
                // are modified below.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(descriptorValue);
            }

            private TruffleString executeAndSpecialize(Object descriptorValue) {
                int state_0 = state_0_;
                if (descriptorValue instanceof GetSetDescriptor) {
                    GetSetDescriptor descriptor__ = (GetSetDescriptor) descriptorValue;
                    // insert adopts the new format node as a child of this node, so it has a
                    // parent before it is used.
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.insert((StringUtils.SimpleTruffleStringFormatNode) StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence ensures that another thread seeing the stored reference also sees
                    // a fully built child. The state bit is set only after the field, so a reader
                    // that sees bit 0 finds the child non-null.
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return MemberDescriptorBuiltins.MemberDescriptorReprNode.repr(descriptor__, this, INLINED_GET_NAME_, simpleTruffleStringFormatNode__);
                }
                // Reached for any operand that is not a GetSetDescriptor. The exception carries
                // the offending value.
                throw new UnsupportedSpecializationException(this, null, descriptorValue);
            }

        }
    }

    /**
     * Factory for the reduce node. Like repr, it takes one descriptor operand and no creation
     * arguments.
     */
    @GeneratedBy(value = MemberDescriptorBuiltins.MemberDescriptorReduceNode.class)
    static final class MemberDescriptorReduceNodeFactory implements NodeFactory<MemberDescriptorBuiltins.MemberDescriptorReduceNode> {

        private MemberDescriptorReduceNodeFactory() {
        }

        @Override
        public java.lang.Class<com.oracle.graal.python.builtins.objects.getsetdescriptor.MemberDescriptorBuiltins.MemberDescriptorReduceNode> getNodeClass() {
            return MemberDescriptorBuiltins.MemberDescriptorReduceNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            return java.util.List.of(com.oracle.truffle.api.nodes.Node.class);
        }

        @Override
        public java.util.List<java.util.List<java.lang.Class<?>>> getNodeSignatures() {
            return java.util.List.of(java.util.List.of());
        }

        @Override
        public MemberDescriptorReduceNode createNode(java.lang.Object... arguments) {
            // Only the empty argument form is accepted; any other arity is an
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return MemberDescriptorReduceNodeFactory.create();
            }
            throw new java.lang.IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MemberDescriptorReduceNode> getInstance() {
            return MemberDescriptorReduceNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static MemberDescriptorReduceNode create() {
            return new MemberDescriptorReduceNodeGen();
        }

        private static final MemberDescriptorReduceNodeFactory INSTANCE = new MemberDescriptorReduceNodeFactory();

        @GeneratedBy(value = MemberDescriptorBuiltins.MemberDescriptorReduceNode.class)
        static final class MemberDescriptorReduceNodeGen extends MemberDescriptorReduceNode {

            /**
             * Only bit 0 is ever set, so any non-zero value means doGeneric is active with all
             * three children cached.
             */
            @CompilationFinal private int state_0_;
            /**
             * The three children are created together on the first call and then reused by every
             * later fast-path call to doGeneric.
             */
            @Child private ReadAttributeFromObjectNode readAttributeFromObjectNode_;
            @Child private GetIdNode getIdNode_;
            @Child private PythonObjectFactory factory_;

            private MemberDescriptorReduceNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object descriptorValue) {
                int state_0 = state_0_;
                // The state check plus the type check select doGeneric. The null checks below also
                // require each cached child to be present before the fast path is taken.
                if (state_0 != 0 && descriptorValue instanceof GetSetDescriptor) {
                    GetSetDescriptor descriptor__ = (GetSetDescriptor) descriptorValue;
                    ReadAttributeFromObjectNode readAttributeFromObjectNode__ = this.readAttributeFromObjectNode_;
                    if (readAttributeFromObjectNode__ != null) {
                        GetIdNode getIdNode__ = this.getIdNode_;
                        if (getIdNode__ != null) {
                            PythonObjectFactory factory__ = this.factory_;
                            if (factory__ != null) {
                                return doGeneric(descriptor__, readAttributeFromObjectNode__, getIdNode__, factory__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(descriptorValue);
            }

            private Object executeAndSpecialize(Object descriptorValue) {
                int state_0 = state_0_;
                if (descriptorValue instanceof GetSetDescriptor) {
                    GetSetDescriptor descriptor__ = (GetSetDescriptor) descriptorValue;
                    // Each child is inserted, checked for non-null, fenced and stored in turn. The
                    // state bit is set last so the fast path never sees it without all three
                    // children.
                    ReadAttributeFromObjectNode readAttributeFromObjectNode__ = this.insert(ReadAttributeFromObjectNode.create());
                    Objects.requireNonNull(readAttributeFromObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readAttributeFromObjectNode_ = readAttributeFromObjectNode__;
                    GetIdNode getIdNode__ = this.insert((GetIdNode) ObjectNodesFactory.GetIdNodeGen.create());
                    Objects.requireNonNull(getIdNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getIdNode_ = getIdNode__;
                    PythonObjectFactory factory__ = this.insert(PythonObjectFactory.create());
                    Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.factory_ = factory__;
                    // Setting the bit last is what makes the fast-path null checks pass on every
                    // later call.
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return doGeneric(descriptor__, readAttributeFromObjectNode__, getIdNode__, factory__);
                }
                // A non-GetSetDescriptor descriptor has no specialization and ends here.
                throw new UnsupportedSpecializationException(this, null, descriptorValue);
            }

        }
    }

    /**
     * Factory for the get node. It has three executed operands (self, instance, owner), and
     * besides cached nodes it can return a shared uncached node.
     */
    @GeneratedBy(value = MemberDescriptorBuiltins.MemberGetNode.class)
    static final class MemberGetNodeFactory implements NodeFactory<MemberDescriptorBuiltins.MemberGetNode> {

        private MemberGetNodeFactory() {
        }

        @Override
        public java.lang.Class<com.oracle.graal.python.builtins.objects.getsetdescriptor.MemberDescriptorBuiltins.MemberGetNode> getNodeClass() {
            return MemberDescriptorBuiltins.MemberGetNode.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            // Three Node entries, one for each of self, instance and owner as passed to execute.
            return java.util.List.of(com.oracle.truffle.api.nodes.Node.class, com.oracle.truffle.api.nodes.Node.class, com.oracle.truffle.api.nodes.Node.class);
        }

        @Override
        public java.util.List<java.util.List<java.lang.Class<?>>> getNodeSignatures() {
            return java.util.List.of(java.util.List.of());
        }

        @Override
        public MemberGetNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return MemberGetNodeFactory.create();
            }
            throw new java.lang.IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Exposes the stateless singleton for callers that cannot keep a cached node.
         */
        @Override
        public MemberGetNode getUncachedInstance() {
            return MemberGetNodeFactory.MemberGetNodeGen.UNCACHED;
        }

        static NodeFactory<MemberGetNode> getInstance() {
            return MemberGetNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static MemberGetNode create() {
            return new MemberGetNodeGen();
        }

        @NeverDefault
        public static MemberGetNode getUncached() {
            return MemberGetNodeGen.UNCACHED;
        }

        private static final MemberGetNodeFactory INSTANCE = new MemberGetNodeFactory();

        @GeneratedBy(value = MemberDescriptorBuiltins.MemberGetNode.class)
        static final class MemberGetNodeGen extends MemberGetNode {

            /**
             * This updater reads the state field of GetSetDescriptorData rather than this node. It
             * is built with that class's lookup because the field is private there.
             */
            private static final StateField GET_SET_DESCRIPTOR_MEMBER_GET_NODE_GET_SET_DESCRIPTOR_STATE_0_UPDATER = StateField.create(GetSetDescriptorData.lookup_(), "getSetDescriptor_state_0_");
            /**
             * The inlined descriptor check keeps its state in bits 0 to 16 of the data node's own
             * state (offset 0, length 17) and its four child references in the data node's field1
             * to field4. Passing the data node as the inline target lets those fields be found.
             */
            private static final DescriptorCheckNode INLINED_GET_SET_DESCRIPTOR_DESCRIPTOR_CHECK_NODE_ = DescriptorBuiltinsFactory.DescriptorCheckNodeGen.inline(InlineTarget.create(DescriptorCheckNode.class, new com.oracle.truffle.api.dsl.InlineSupport.InlinableField[]{
                            MemberGetNodeGen.GET_SET_DESCRIPTOR_MEMBER_GET_NODE_GET_SET_DESCRIPTOR_STATE_0_UPDATER.subUpdater(0, 17), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(
                                            GetSetDescriptorData.lookup_(), "getSetDescriptor_descriptorCheckNode__field1_", Node.class),
                                            com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(GetSetDescriptorData.lookup_(),
                                            "getSetDescriptor_descriptorCheckNode__field2_", Node.class),
                                            com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(GetSetDescriptorData.lookup_(),
                                            "getSetDescriptor_descriptorCheckNode__field3_", Node.class),
                                            com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(GetSetDescriptorData.lookup_(),
                                            "getSetDescriptor_descriptorCheckNode__field4_", Node.class)}));
            /**
             * One shared uncached instance serves every caller of getUncached and
             * getUncachedInstance.
             */
            private static final Uncached UNCACHED = new Uncached();

            /**
             * Bit 0b1 means doNone is active and bit 0b10 means doGetSetDescriptor is active. Both
             * can be set at once after calls of each kind.
             */
            @CompilationFinal private int state_0_;
            /**
             * Holds the inlined check node's fields and the cached DescrGetNode. It is published
             * only after these are initialized.
             */
            @Child private GetSetDescriptorData getSetDescriptor_cache;

            private MemberGetNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object instanceValue, Object ownerValue) {
                {
                    int state_0 = state_0_;
                    if (state_0 != 0 /* is-active */) {
                        // doNone is tried first. A no-value instance (an access with no object)
                        // takes it regardless of what self is, so a no-value instance can never
                        // reach doGetSetDescriptor.
                        if ((state_0 & 0b1) != 0 /* is-active doNone(self, instance, owner) */ && instanceValue instanceof PNone) {
                            PNone instance__ = (PNone) instanceValue;
                            if (PGuards.isNoValue(instance__)) {
                                return doNone(selfValue, instance__, ownerValue);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doGetSetDescriptor(self, instance, owner, this, descriptorCheckNode, getNode) */ && selfValue instanceof GetSetDescriptor) {
                            GetSetDescriptor self__ = (GetSetDescriptor) selfValue;
                            GetSetDescriptorData s1_ = this.getSetDescriptor_cache;
                            if (s1_ != null) {
                                // Re-checks the guard, because an active 0b10 bit alone does not
                                // say the current instance is a real value. A no-value instance
                                // here falls through to specialization and then to doNone.
                                if (!PGuards.isNoValue(instanceValue)) {
                                    // Passes s1_ as the inline target so the inlined check node
                                    // reads its state and children from the data node.
                                    return doGetSetDescriptor(frameValue, self__, instanceValue, ownerValue, s1_, INLINED_GET_SET_DESCRIPTOR_DESCRIPTOR_CHECK_NODE_, s1_.getNode_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, instanceValue, ownerValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object instanceValue, Object ownerValue) {
                int state_0 = state_0_;
                // The guard order matches the fast path, so the choice of specialization for a
                // given input is the same on both paths.
                if (instanceValue instanceof PNone) {
                    PNone instance__ = (PNone) instanceValue;
                    if (PGuards.isNoValue(instance__)) {
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active doNone(self, instance, owner) */;
                        return doNone(selfValue, instance__, ownerValue);
                    }
                }
                if (selfValue instanceof GetSetDescriptor) {
                    GetSetDescriptor self__ = (GetSetDescriptor) selfValue;
                    if (!PGuards.isNoValue(instanceValue)) {
                        GetSetDescriptorData s1_;
                        // The data node is inserted first so that it can adopt getNode_. It
                        // becomes reachable from this.getSetDescriptor_cache only after the fence.
                        s1_ = this.insert(new GetSetDescriptorData());
                        s1_.getNode_ = s1_.insert(DescriptorBuiltinsFactory.DescrGetNodeGen.create());
                        Objects.requireNonNull(s1_.getNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.getSetDescriptor_cache = s1_;
                        // The bit is set after the cache is stored, keeping the fast path's s1_
                        // null check consistent with the state.
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active doGetSetDescriptor(self, instance, owner, this, descriptorCheckNode, getNode) */;
                        return doGetSetDescriptor(frameValue, self__, instanceValue, ownerValue, s1_, INLINED_GET_SET_DESCRIPTOR_DESCRIPTOR_CHECK_NODE_, s1_.getNode_);
                    }
                }
                // Reached when instance is a real value but self is not a GetSetDescriptor; for
                // example, a plain object as self with any instance.
                throw new UnsupportedSpecializationException(this, null, selfValue, instanceValue, ownerValue);
            }

            /**
             * Building the exception behind a boundary keeps it out of compiled code. Only the
             * uncached path uses this helper.
             */
            @TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode, java.lang.Object operand0, java.lang.Object operand1, java.lang.Object operand2) {
                return new UnsupportedSpecializationException(thisNode, null, operand0, operand1, operand2);
            }

            /**
             * Per-specialization storage node. DenyReplace stops it from being swapped out by node
             * replacement, which would lose the inlined fields.
             */
            @GeneratedBy(value = MemberDescriptorBuiltins.MemberGetNode.class)
            @DenyReplace
            private static final class GetSetDescriptorData extends Node implements SpecializationDataNode {

                /**
                 * Bits 0 to 16 are owned by the inlined descriptor check node, through the updater
                 * defined above.
                 */
                @CompilationFinal @UnsafeAccessedField private int getSetDescriptor_state_0_;
                /**
                 * These four untyped slots are the child references of the inlined descriptor
                 * check node, accessed by name through ReferenceField.
                 */
                @Child @UnsafeAccessedField private Node getSetDescriptor_descriptorCheckNode__field1_;
                @Child @UnsafeAccessedField private Node getSetDescriptor_descriptorCheckNode__field2_;
                @Child @UnsafeAccessedField private Node getSetDescriptor_descriptorCheckNode__field3_;
                @Child @UnsafeAccessedField private Node getSetDescriptor_descriptorCheckNode__field4_;
                @Child DescrGetNode getNode_;

                GetSetDescriptorData() {
                }

                /**
                 * Gives the outer node's StateField and ReferenceField builders access to this
                 * class's private fields.
                 */
                private static Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Stateless variant. It cannot be adopted into a tree, so one instance can be shared
             * by every caller.
             */
            @GeneratedBy(value = MemberDescriptorBuiltins.MemberGetNode.class)
            @DenyReplace
            private static final class Uncached extends MemberGetNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object selfValue, Object instanceValue, Object ownerValue) {
                    // Leaves compiled code on entry, so every call of this path runs in the
                    // interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Applies the same guard order as the cached node, so a no-value instance
                    // always goes to doNone first.
                    if (instanceValue instanceof PNone && PGuards.isNoValue((PNone) instanceValue)) {
                        return doNone(selfValue, (PNone) instanceValue, ownerValue);
                    }
                    if (selfValue instanceof GetSetDescriptor && !PGuards.isNoValue(instanceValue)) {
                        // Uses this node as the inline target together with the uncached check and
                        // get nodes, since there is no per-call cache to hold them.
                        return doGetSetDescriptor(frameValue, (GetSetDescriptor) selfValue, instanceValue, ownerValue, this, DescriptorBuiltinsFactory.DescriptorCheckNodeGen.getUncached(), DescriptorBuiltinsFactory.DescrGetNodeGen.getUncached());
                    }
                    throw newUnsupportedSpecializationException3(this, selfValue, instanceValue, ownerValue);
                }

            }
        }
    }

    /**
     * Factory for the set/delete node. Its three operands are descriptor, instance and value, and
     * it takes no creation arguments.
     */
    @GeneratedBy(value = MemberDescriptorBuiltins.DescrSet.class)
    static final class DescrSetFactory implements NodeFactory<MemberDescriptorBuiltins.DescrSet> {

        private DescrSetFactory() {
        }

        @Override
        public java.lang.Class<com.oracle.graal.python.builtins.objects.getsetdescriptor.MemberDescriptorBuiltins.DescrSet> getNodeClass() {
            return DescrSet.class;
        }

        @Override
        public java.util.List<java.lang.Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            // Three Node entries, one for each of descriptor, instance and value as passed to
            // executeVoid.
            return java.util.List.of(com.oracle.truffle.api.nodes.Node.class, com.oracle.truffle.api.nodes.Node.class, com.oracle.truffle.api.nodes.Node.class);
        }

        @Override
        public java.util.List<java.util.List<java.lang.Class<?>>> getNodeSignatures() {
            return java.util.List.of(java.util.List.of());
        }

        @Override
        public DescrSet createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return DescrSetFactory.create();
            }
            throw new java.lang.IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DescrSet> getInstance() {
            return DescrSetFactory.INSTANCE;
        }

        @NeverDefault
        public static DescrSet create() {
            return new DescrSetNodeGen();
        }

        private static final DescrSetFactory INSTANCE = new DescrSetFactory();

        @GeneratedBy(value = MemberDescriptorBuiltins.DescrSet.class)
        static final class DescrSetNodeGen extends DescrSet {

            private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined descriptor check takes bits 2 to 18 of state_0_ (offset 2, length 17),
             * so bits 0 and 1 stay free for the set and delete flags. Its four children go in the
             * descriptorCheckNode fields.
             */
            private static final DescriptorCheckNode INLINED_DESCRIPTOR_CHECK_NODE = DescriptorBuiltinsFactory.DescriptorCheckNodeGen.inline(InlineTarget.create(DescriptorCheckNode.class,
                            new com.oracle.truffle.api.dsl.InlineSupport.InlinableField[]{DescrSetNodeGen.STATE_0_UPDATER.subUpdater(2, 17), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(
                                            MethodHandles.lookup(), "descriptorCheckNode_field1_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                            "descriptorCheckNode_field2_", Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "descriptorCheckNode_field3_",
                                            Node.class), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "descriptorCheckNode_field4_", Node.class)}));

            /**
             * Bit 0b1 means the set path is active, bit 0b10 means the delete path is active, and
             * higher bits belong to the inlined check node.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node descriptorCheckNode_field1_;
            @Child @UnsafeAccessedField private Node descriptorCheckNode_field2_;
            @Child @UnsafeAccessedField private Node descriptorCheckNode_field3_;
            @Child @UnsafeAccessedField private Node descriptorCheckNode_field4_;
            /**
             * Each of the two child nodes is created only when its own path is first taken, so a
             * descriptor that is only ever set never creates a delete node.
             */
            @Child private DescrSetNode getSetDescriptorSet_setNode_;
            @Child private DescrDeleteNode getSetDescriptorDel_deleteNode_;

            private DescrSetNodeGen() {
            }

            @Override
            public void executeVoid(VirtualFrame frameValue, Object descriptorValue, Object instanceValue, Object valueValue) {
                int state_0 = state_0_;
                // The mask 0b11 lets either active path qualify. Which one runs still depends on
                // the value guard below.
                if ((state_0 & 0b11) != 0 && descriptorValue instanceof GetSetDescriptor) {
                    GetSetDescriptor descriptor__ = (GetSetDescriptor) descriptorValue;
                    if ((state_0 & 0b1) != 0 /* is-active doGetSetDescriptorSet(frame, descriptor, instance, value, this, descriptorCheckNode, setNode) */) {
                        DescrSetNode setNode__ = this.getSetDescriptorSet_setNode_;
                        if (setNode__ != null) {
                            // A real value selects the set path. For example, with only bit 0b1
                            // set and a no-value argument, this guard fails and control moves on
                            // to the delete check.
                            if (!PGuards.isNoValue(valueValue)) {
                                doGetSetDescriptorSet(frameValue, descriptor__, instanceValue, valueValue, this, INLINED_DESCRIPTOR_CHECK_NODE, setNode__);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doGetSetDescriptorDel(frame, descriptor, instance, value, this, descriptorCheckNode, deleteNode) */) {
                        DescrDeleteNode deleteNode__ = this.getSetDescriptorDel_deleteNode_;
                        if (deleteNode__ != null) {
                            // The no-value marker as the value selects deletion. With only the set
                            // bit active, this case reaches executeAndSpecialize and adds bit
                            // 0b10.
                            if (PGuards.isNoValue(valueValue)) {
                                doGetSetDescriptorDel(frameValue, descriptor__, instanceValue, valueValue, this, INLINED_DESCRIPTOR_CHECK_NODE, deleteNode__);
                                return;
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, descriptorValue, instanceValue, valueValue);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Object descriptorValue, Object instanceValue, Object valueValue) {
                int state_0 = state_0_;
                if (descriptorValue instanceof GetSetDescriptor) {
                    GetSetDescriptor descriptor__ = (GetSetDescriptor) descriptorValue;
                    // For a GetSetDescriptor, the two guards are complementary, so one of the
                    // branches below always runs. Only a non-GetSetDescriptor descriptor reaches
                    // the throw.
                    if (!PGuards.isNoValue(valueValue)) {
                        this.getSetDescriptorSet_setNode_ = this.insert(DescriptorBuiltinsFactory.DescrSetNodeGen.create());
                        Objects.requireNonNull(this.getSetDescriptorSet_setNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        // The state bit is written after the fence, so the fast path sees the set
                        // node before it sees bit 0b1.
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active doGetSetDescriptorSet(frame, descriptor, instance, value, this, descriptorCheckNode, setNode) */;
                        doGetSetDescriptorSet(frameValue, descriptor__, instanceValue, valueValue, this, INLINED_DESCRIPTOR_CHECK_NODE, this.getSetDescriptorSet_setNode_);
                        return;
                    }
                    if (PGuards.isNoValue(valueValue)) {
                        this.getSetDescriptorDel_deleteNode_ = this.insert(DescriptorBuiltinsFactory.DescrDeleteNodeGen.create());
                        Objects.requireNonNull(this.getSetDescriptorDel_deleteNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        // This adds the delete bit while keeping any earlier set bit, so both
                        // paths stay on the fast path afterwards.
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active doGetSetDescriptorDel(frame, descriptor, instance, value, this, descriptorCheckNode, deleteNode) */;
                        doGetSetDescriptorDel(frameValue, descriptor__, instanceValue, valueValue, this, INLINED_DESCRIPTOR_CHECK_NODE, this.getSetDescriptorDel_deleteNode_);
                        return;
                    }
                }
                throw new UnsupportedSpecializationException(this, null, descriptorValue, instanceValue, valueValue);
            }

        }
    }

    /**
     * Lists the four singleton factories in a fixed order: repr, reduce, get, then set.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                MemberDescriptorReprNodeFactory.getInstance(),
                MemberDescriptorReduceNodeFactory.getInstance(),
                MemberGetNodeFactory.getInstance(),
                DescrSetFactory.getInstance());
    }
}
