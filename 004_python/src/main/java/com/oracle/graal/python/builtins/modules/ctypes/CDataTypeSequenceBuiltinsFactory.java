/*
 * Sets up the node for the sequence repeat operation on a ctypes data type. The node takes a self
 * object and an int count n. RepeatNodeFactory is a single shared instance that creates
 * RepeatNodeGen nodes. Each RepeatNodeGen keeps a bitmask in state_0_ and sends a non-negative n
 * to PyCArrayType_from_ctype and a negative n to error. The first call for each case runs
 * executeAndSpecialize, which creates and publishes the child nodes that case needs and sets its
 * bit, so later calls take the direct path in execute. The hashing-storage, type-check, type-name
 * and raise helpers are inlined into fields of one PyCArrayType_from_ctypeData child, which also
 * holds the call, format and object factory nodes.
 */
package com.oracle.graal.python.builtins.modules.ctypes;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CDataTypeSequenceBuiltins.class)
public final class CDataTypeSequenceBuiltinsFactory {

    /**
     * The list holds exactly one entry, the shared repeat factory, so it is the only node factory
     * this class exposes.
     */
    public static List<NodeFactory<CDataTypeSequenceBuiltins.RepeatNode>> getFactories() {
        return List.of(RepeatNodeFactory.getInstance());
    }

    @GeneratedBy(CDataTypeSequenceBuiltins.RepeatNode.class)
    static final class RepeatNodeFactory implements NodeFactory<CDataTypeSequenceBuiltins.RepeatNode> {

        /**
         * Created once when the class loads; the private constructor leaves getInstance as the
         * only way to reach it, and the repeat slot in CDataTypeSequenceBuiltinsSlotsGen wraps
         * this same object.
         */
        private static final RepeatNodeFactory REPEAT_NODE_FACTORY_INSTANCE = new RepeatNodeFactory();

        private RepeatNodeFactory() {
        }

        @Override
        public Class<CDataTypeSequenceBuiltins.RepeatNode> getNodeClass() {
            return CDataTypeSequenceBuiltins.RepeatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single create signature with no parameters, which matches createNode accepting
            // only an empty argument array.
            return List.of(List.of());
        }

        @Override
        public CDataTypeSequenceBuiltins.RepeatNode createNode(Object... arguments) {
            // Any argument at all disagrees with the empty signature declared in
            // getNodeSignatures, so it is rejected rather than ignored.
            if (arguments.length == 0) {
                return RepeatNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CDataTypeSequenceBuiltins.RepeatNode> getInstance() {
            return REPEAT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CDataTypeSequenceBuiltins.RepeatNode create() {
            // Every call returns a fresh node whose state is 0, so its first execute always goes
            // through executeAndSpecialize.
            return new RepeatNodeGen();
        }

        @GeneratedBy(CDataTypeSequenceBuiltins.RepeatNode.class)
        static final class RepeatNodeGen extends CDataTypeSequenceBuiltins.RepeatNode {

            /**
             * Handle on the int pyCArrayType_from_ctype_state_0_ inside the data node; each
             * inlined helper below gets its own bit range of it through subUpdater(offset, width):
             * setItem bits 0-6, getItem bits 7-10, isTypeNode bits 11-15, getNameNode bits 16-19
             * and raiseNode bit 20, which is 21 bits in all and fits in the one int.
             */
            private static final InlineSupport.StateField PY_CARRAY_TYPE_FROM_CTYPE_REPEAT_NODE_PY_CARRAY_TYPE_FROM_CTYPE_STATE_0_UPDATER = InlineSupport.StateField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_state_0_");
            /**
             * The inlined setItem keeps its child nodes in six reference fields of the data node
             * and its state in the first seven bits; the helpers on the following lines follow the
             * same pattern with fewer fields.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_PY_CARRAY_TYPE_FROM_CTYPE_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, PY_CARRAY_TYPE_FROM_CTYPE_REPEAT_NODE_PY_CARRAY_TYPE_FROM_CTYPE_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_setItem__field1_", Node.class), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_setItem__field2_", Node.class), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_setItem__field3_", Node.class), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_setItem__field4_", Node.class), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_setItem__field5_", Node.class), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_setItem__field6_", Node.class)));
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_PY_CARRAY_TYPE_FROM_CTYPE_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, PY_CARRAY_TYPE_FROM_CTYPE_REPEAT_NODE_PY_CARRAY_TYPE_FROM_CTYPE_STATE_0_UPDATER.subUpdater(7, 4), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_getItem__field1_", Node.class), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_getItem__field2_", Node.class), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_getItem__field3_", Node.class), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_getItem__field4_", Node.class)));
            private static final TypeNodes.IsTypeNode INLINED_PY_CARRAY_TYPE_FROM_CTYPE_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, PY_CARRAY_TYPE_FROM_CTYPE_REPEAT_NODE_PY_CARRAY_TYPE_FROM_CTYPE_STATE_0_UPDATER.subUpdater(11, 5), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_isTypeNode__field1_", Node.class)));
            private static final TypeNodes.GetNameNode INLINED_PY_CARRAY_TYPE_FROM_CTYPE_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, PY_CARRAY_TYPE_FROM_CTYPE_REPEAT_NODE_PY_CARRAY_TYPE_FROM_CTYPE_STATE_0_UPDATER.subUpdater(16, 4), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_getNameNode__field1_", Node.class)));
            private static final PRaiseNode.Lazy INLINED_PY_CARRAY_TYPE_FROM_CTYPE_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, PY_CARRAY_TYPE_FROM_CTYPE_REPEAT_NODE_PY_CARRAY_TYPE_FROM_CTYPE_STATE_0_UPDATER.subUpdater(20, 1), InlineSupport.ReferenceField.create(RepeatNodeGen.PyCArrayType_from_ctypeData.lookup_(), "pyCArrayType_from_ctype_raiseNode__field1_", Node.class)));
            /**
             * Stays null until the first call with a non-negative n installs it.
             */
            @Child private RepeatNodeGen.PyCArrayType_from_ctypeData pyCArrayType_from_ctype_cache;
            /**
             * Bit 0 marks the PyCArrayType_from_ctype case as installed and bit 1 marks the error
             * case. It is compilation-final, so compiled code treats it as a constant, and every
             * change to it comes after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Set only on the first call with a negative n and then reused by every later negative
             * call.
             */
            @Child private PRaiseNode error_raiseNode_;

            private RepeatNodeGen() {
            }

            @Override
            public Object execute(VirtualFrame frame, Object self, int n) {
                // Read once so that both case checks test the same value even if another thread
                // changes the field meanwhile.
                int stateSnapshot_ = state_0_;
                if (stateSnapshot_ != 0) {
                    if ((stateSnapshot_ & 0b1) != 0 /* is-state_0 pyCArrayType_from_ctype */) {
                        RepeatNodeGen.PyCArrayType_from_ctypeData s0_ = pyCArrayType_from_ctype_cache;
                        if ((s0_ != null)) {
                            // For example, with bit 0 set, n = 3 returns here, while n = -1 skips
                            // this block and goes on to the error check.
                            if ((n >= 0)) {
                                // The data node serves as the inlining target, so the static
                                // inlined helpers find their state and child fields in this
                                // particular instance.
                                Node inliningTarget__ = (Node) (s0_);
                                return CDataTypeSequenceBuiltins.RepeatNode.PyCArrayType_from_ctype(frame, self, n, inliningTarget__, INLINED_PY_CARRAY_TYPE_FROM_CTYPE_SET_ITEM_, INLINED_PY_CARRAY_TYPE_FROM_CTYPE_GET_ITEM_, s0_.callNode_, INLINED_PY_CARRAY_TYPE_FROM_CTYPE_IS_TYPE_NODE_, INLINED_PY_CARRAY_TYPE_FROM_CTYPE_GET_NAME_NODE_, s0_.simpleFormatNode_, s0_.factory_, INLINED_PY_CARRAY_TYPE_FROM_CTYPE_RAISE_NODE_);
                            }
                        }
                    }
                    if ((stateSnapshot_ & 0b10) != 0 /* is-state_0 error */) {
                        PRaiseNode raiseNode__ = error_raiseNode_;
                        if ((raiseNode__ != null)) {
                            if ((n < 0)) {
                                return CDataTypeSequenceBuiltins.RepeatNode.error(self, n, raiseNode__);
                            }
                        }
                    }
                }
                // No installed case fits the current n, so compiled code is dropped and the call
                // continues in the interpreter, where the node can change its state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, self, n);
            }

            /**
             * The two guards, n >= 0 and n < 0, split the whole int range between the two cases,
             * and each branch installs its case and then computes the result right away.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object self, int n) {
                int stateSnapshot_ = state_0_;
                Node inliningTarget__ = null;
                if ((n >= 0)) {
                    // Inserting the data node adopts it as a child of this node, so the nodes
                    // later inserted under it also end up in the tree.
                    RepeatNodeGen.PyCArrayType_from_ctypeData s0_ = insert(new RepeatNodeGen.PyCArrayType_from_ctypeData());
                    inliningTarget__ = s0_;
                    {
                        CallNode callNode__ = (s0_.insert(CallNode.create()));
                        s0_.callNode_ = (Objects.requireNonNull(
                                (callNode__),
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."
                        ));
                    }
                    {
                        StringUtils.SimpleTruffleStringFormatNode simpleFormatNode__ = (s0_.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                        s0_.simpleFormatNode_ = (Objects.requireNonNull(
                                (simpleFormatNode__),
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."
                        ));
                    }
                    {
                        PythonObjectFactory factory__ = (s0_.insert(PythonObjectFactory.create()));
                        s0_.factory_ = (Objects.requireNonNull(
                                (factory__),
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."
                        ));
                    }
                    // Makes sure the child fields stored above become visible before the cache
                    // reference and the state bit, so a thread that sees bit 0 in execute does not
                    // read null children.
                    VarHandle.storeStoreFence();
                    pyCArrayType_from_ctype_cache = s0_;
                    // OR keeps any bit already there: a state of 0b10, with only error installed,
                    // becomes 0b11.
                    stateSnapshot_ = stateSnapshot_ | 0b1 /* add-state_0 pyCArrayType_from_ctype */;
                    state_0_ = stateSnapshot_;
                    // The first call is answered directly with the nodes just created, not by
                    // calling execute again.
                    return CDataTypeSequenceBuiltins.RepeatNode.PyCArrayType_from_ctype(frame, self, n, inliningTarget__, INLINED_PY_CARRAY_TYPE_FROM_CTYPE_SET_ITEM_, INLINED_PY_CARRAY_TYPE_FROM_CTYPE_GET_ITEM_, s0_.callNode_, INLINED_PY_CARRAY_TYPE_FROM_CTYPE_IS_TYPE_NODE_, INLINED_PY_CARRAY_TYPE_FROM_CTYPE_GET_NAME_NODE_, s0_.simpleFormatNode_, s0_.factory_, INLINED_PY_CARRAY_TYPE_FROM_CTYPE_RAISE_NODE_);
                }
                if ((n < 0)) {
                    PRaiseNode raiseNode__ = (insert(PRaiseNode.create()));
                    Objects.requireNonNull(
                            (raiseNode__),
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."
                    );
                    // Same ordering as for the data node: the raise node is published before the
                    // bit that lets execute use it.
                    VarHandle.storeStoreFence();
                    error_raiseNode_ = raiseNode__;
                    // For example, 0b01 becomes 0b11, so both cases then take the direct path in
                    // execute.
                    stateSnapshot_ = stateSnapshot_ | 0b10 /* add-state_0 error */;
                    state_0_ = stateSnapshot_;
                    return CDataTypeSequenceBuiltins.RepeatNode.error(self, n, error_raiseNode_);
                }
                throw new UnsupportedSpecializationException(this, null, self, n);
            }

            /**
             * Holds the child nodes used only by the non-negative case; DenyReplace stops this
             * node from being replaced in the tree.
             */
            @GeneratedBy(CDataTypeSequenceBuiltins.RepeatNode.class)
            @DenyReplace
            private static final class PyCArrayType_from_ctypeData extends Node implements DSLSupport.SpecializationDataNode {

                @Child CallNode callNode_;
                @Child StringUtils.SimpleTruffleStringFormatNode simpleFormatNode_;
                @Child PythonObjectFactory factory_;
                /**
                 * These reference slots belong to the inlined helpers and are reached only through
                 * the ReferenceField handles built in RepeatNodeGen's static fields, not by name
                 * from Java code.
                 */
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_setItem__field1_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_setItem__field2_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_setItem__field3_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_setItem__field4_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_setItem__field5_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_setItem__field6_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_getItem__field1_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_getItem__field2_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_getItem__field3_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_getItem__field4_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_isTypeNode__field1_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_getNameNode__field1_;
                @InlineSupport.UnsafeAccessedField @Child private Node pyCArrayType_from_ctype_raiseNode__field1_;
                /**
                 * The packed state shared by all five inlined helpers, using the bit ranges set up
                 * by the subUpdater calls in RepeatNodeGen.
                 */
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int pyCArrayType_from_ctype_state_0_;

                PyCArrayType_from_ctypeData() {
                }

                /**
                 * Gives the static initializers in RepeatNodeGen private access to this class's
                 * fields, which the StateField and ReferenceField handles need in order to be
                 * created.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }
}
