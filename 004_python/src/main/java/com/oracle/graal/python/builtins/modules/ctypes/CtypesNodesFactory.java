/*
 * Supplies the Truffle DSL node implementations behind nested node classes of CtypesNodes. For
 * each one there is an inline(...) factory that binds the node to state bits and reference slots
 * reserved in a host node, and for some there is also a shared uncached singleton. Every execute
 * forwards to a static method on CtypesNodes, passing the host node and the helper nodes it needs.
 * Nodes nest others by handing them sub-ranges of their own bits and slots: GenericPyCDataNewNode
 * wraps PyCDataMallocBufferNode, which wraps CreateCDataObjectNode. Nodes with lazily created
 * helpers keep bit 0 as an installed flag that the first call sets after publishing the helpers.
 */
package com.oracle.graal.python.builtins.modules.ctypes;

import com.oracle.graal.python.builtins.modules.ctypes.CtypesNodes.CreateCDataObjectNode;
import com.oracle.graal.python.builtins.modules.ctypes.CtypesNodes.PyCDataMallocBufferNode;
import com.oracle.graal.python.builtins.modules.ctypes.StgDictBuiltins.PyTypeStgDictNode;
import com.oracle.graal.python.builtins.modules.ctypes.StgDictBuiltinsFactory.PyTypeStgDictNodeGen;
import com.oracle.graal.python.builtins.modules.ctypes.memory.Pointer;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodes.GetPointerValueAsObjectNode;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodes.MemcpyNode;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodes.PointerFromLongNode;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodesFactory.GetPointerValueAsObjectNodeGen;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodesFactory.MemcpyNodeGen;
import com.oracle.graal.python.builtins.modules.ctypes.memory.PointerNodesFactory.PointerFromLongNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.AllocateNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.FreeNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadPointerNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WriteByteNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WriteIntNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WriteLongNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WriteObjectNewRefNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WritePointerNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.AllocateNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.ReadPointerNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.WriteByteNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.WriteIntNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.WriteLongNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.WriteObjectNewRefNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.WritePointerNodeGen;
import com.oracle.graal.python.lib.PyObjectTypeCheck;
import com.oracle.graal.python.lib.PyObjectTypeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.GetInternalByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Namespace for the per-node factory classes below; it has no fields or methods of its own and is
 * never instantiated by the code shown.
 */
@GeneratedBy(CtypesNodes.class)
public final class CtypesNodesFactory {

    /**
     * Factory for CtypesNodes.PyTypeCheck with two forms: a shared uncached instance, and an
     * inlined instance that keeps 17 state bits and three Node reference slots in a host node.
     */
    @GeneratedBy(CtypesNodes.PyTypeCheck.class)
    protected static final class PyTypeCheckNodeGen {

        /**
         * One shared instance serves every caller, which works because Uncached has no fields and
         * takes all its helpers from their uncached singletons on each call.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * NeverDefault tells the DSL this never returns null, so a caller may store the result in
         * a cached field without a default-value check.
         */
        @NeverDefault
        public static CtypesNodes.PyTypeCheck getUncached() {
            return PyTypeCheckNodeGen.UNCACHED;
        }

        /**
         * The RequiredField annotations list, in order, what the host must reserve: one 17-bit
         * state field, then three Node references. The constructor below reads them back by index
         * in that same order, 0 for state and 1 to 3 for references, so the two lists must change
         * together.
         */
        @NeverDefault
        public static CtypesNodes.PyTypeCheck inline(
                @RequiredField(bits = 17, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * DenyReplace and UnadoptableNode keep this object out of node replacement and adoption.
         * Its own fields only describe where in the host the data lives; the per-host data itself
         * is read through those accessors using the host passed to execute.
         */
        @GeneratedBy(CtypesNodes.PyTypeCheck.class)
        @DenyReplace
        private static final class Inlined extends CtypesNodes.PyTypeCheck implements UnadoptableNode {

            /**
             * Bit 0 is set once the IsSubtypeNode cache is installed; bits 1 to 16 belong to the
             * inlined GetClassNode. For example, a value of 0b10 means GetClassNode has state but
             * the cache is not yet installed, so the next call still specializes.
             */
            private final StateField state_0_;
            /**
             * Both slots are handed to GetClassNode as its own reference fields; this class reads
             * them only inside the validate assertions.
             */
            private final ReferenceField<Node> getClassNode__field1_;
            private final ReferenceField<Node> getClassNode__field2_;
            /**
             * Holds the IsSubtypeNode created on the first call; it stays null until
             * executeAndSpecialize stores it.
             */
            private final ReferenceField<IsSubtypeNode> isSubtypeNode_;
            /**
             * Inlined view over state bits 1 to 16 and the two slots above. It stores nothing per
             * host itself and is built once in the constructor.
             */
            private final GetClassNode getClassNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CtypesNodes.PyTypeCheck.class);
                // The index and bit width must match the first RequiredField on inline; a mismatch
                // would make the host and this node disagree about the field layout.
                this.state_0_ = target.getState(0, 17);
                this.getClassNode__field1_ = target.getReference(1, Node.class);
                this.getClassNode__field2_ = target.getReference(2, Node.class);
                this.isSubtypeNode_ = target.getReference(3, IsSubtypeNode.class);
                // subUpdater(1, 16) shifts the child's bit 0 to host bit 1, so the child's 16 bits
                // never overlap the installed flag at host bit 0. A child value of 0b11 is
                // therefore stored as 0b110 in the host.
                this.getClassNode_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(1, 16), getClassNode__field1_, getClassNode__field2_));
            }

            @Override
            protected boolean execute(Node arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                // Fast path: only taken when the installed flag is set. Any other bits, such as
                // GetClassNode's, do not affect this test.
                if ((state_0 & 0b1) != 0) {
                    IsSubtypeNode isSubtypeNode__ = this.isSubtypeNode_.get(arg0Value);
                    // Even with the flag set, the call falls back to specialization if the
                    // reference reads as null, so checkType is never handed a null IsSubtypeNode.
                    if (isSubtypeNode__ != null) {
                        // Runs only with assertions enabled; it confirms that the host passed in
                        // is the one these fields were bound to.
                        assert (InlineSupport.validate(arg0Value, state_0_, getClassNode__field1_, getClassNode__field2_));
                        return CtypesNodes.PyTypeCheck.checkType(arg0Value, arg1Value, arg2Value, this.getClassNode_, isSubtypeNode__);
                    }
                }
                // Leaving the fast path invalidates compiled code for this host, so it is
                // recompiled later with the updated state and cache.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Runs in the interpreter after invalidation. It creates the IsSubtypeNode, publishes
             * it, sets bit 0, then makes the same call as the fast path. Each entry here inserts a
             * fresh node and overwrites the slot, so the last write is the one later calls see.
             */
            private boolean executeAndSpecialize(Node arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                // insert makes the new node a child of the host. This is needed because this
                // inlined instance is unadoptable and cannot act as the parent itself.
                IsSubtypeNode isSubtypeNode__ = arg0Value.insert(IsSubtypeNode.create());
                // The cache initializer must not yield null, because null in the slot is exactly
                // what the fast path treats as not installed.
                Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence keeps the reference store ahead of the state store below, so a thread
                // that sees bit 0 set can also see the node.
                VarHandle.storeStoreFence();
                isSubtypeNode_.set(arg0Value, isSubtypeNode__);
                // The OR keeps the other bits, so GetClassNode's bits 1 to 16 survive this update.
                state_0 = state_0 | 0b1;
                state_0_.set(arg0Value, state_0);
                assert (InlineSupport.validate(arg0Value, state_0_, getClassNode__field1_, getClassNode__field2_));
                return CtypesNodes.PyTypeCheck.checkType(arg0Value, arg1Value, arg2Value, this.getClassNode_, isSubtypeNode__);
            }
        }

        /**
         * Used where there is no host to cache in. Each call passes the uncached GetClassNode and
         * IsSubtypeNode, so nothing is stored between calls.
         */
        @GeneratedBy(CtypesNodes.PyTypeCheck.class)
        @DenyReplace
        private static final class Uncached extends CtypesNodes.PyTypeCheck implements UnadoptableNode {

            /**
             * TruffleBoundary stops partial evaluation from inlining through this generic path
             * into compiled callers.
             */
            @Override
            @TruffleBoundary
            protected boolean execute(Node arg0Value, Object arg1Value, Object arg2Value) {
                return CtypesNodes.PyTypeCheck.checkType(arg0Value, arg1Value, arg2Value, GetClassNode.getUncached(), IsSubtypeNode.getUncached());
            }
        }
    }

    /**
     * Inline-only factory with no uncached instance. Its 8 state bits and three Node slots are all
     * given to one inlined GetPointerValueAsObjectNode.
     */
    @GeneratedBy(CtypesNodes.HandleFromPointerNode.class)
    static final class HandleFromPointerNodeGen {

        @NeverDefault
        public static CtypesNodes.HandleFromPointerNode inline(
                @RequiredField(bits = 8, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CtypesNodes.HandleFromPointerNode.class)
        @DenyReplace
        private static final class Inlined extends CtypesNodes.HandleFromPointerNode implements UnadoptableNode {

            /**
             * All 8 bits belong to GetPointerValueAsObjectNode. This node has no lazily created
             * helpers, so it keeps no installed flag.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> getPointerValueAsObjectNode__field1_;
            private final ReferenceField<Node> getPointerValueAsObjectNode__field2_;
            private final ReferenceField<Node> getPointerValueAsObjectNode__field3_;
            private final GetPointerValueAsObjectNode getPointerValueAsObjectNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CtypesNodes.HandleFromPointerNode.class);
                this.state_0_ = target.getState(0, 8);
                this.getPointerValueAsObjectNode__field1_ = target.getReference(1, Node.class);
                this.getPointerValueAsObjectNode__field2_ = target.getReference(2, Node.class);
                this.getPointerValueAsObjectNode__field3_ = target.getReference(3, Node.class);
                // subUpdater(0, 8) passes the whole range through unshifted, so host bits 0 to 7
                // are the child's bits 0 to 7.
                this.getPointerValueAsObjectNode_ = GetPointerValueAsObjectNodeGen.inline(InlineTarget.create(GetPointerValueAsObjectNode.class, state_0_.subUpdater(0, 8), getPointerValueAsObjectNode__field1_, getPointerValueAsObjectNode__field2_, getPointerValueAsObjectNode__field3_));
            }

            @Override
            Object execute(Node arg0Value, Pointer arg1Value) {
                assert (InlineSupport.validate(arg0Value, state_0_, getPointerValueAsObjectNode__field1_, getPointerValueAsObjectNode__field2_, getPointerValueAsObjectNode__field3_));
                return CtypesNodes.HandleFromPointerNode.convert(arg0Value, arg1Value, this.getPointerValueAsObjectNode_);
            }
        }
    }

    /**
     * Inline-only factory whose 17 state bits and four slots are split between a
     * PointerFromLongNode and a nested HandleFromPointerNode.
     */
    @GeneratedBy(CtypesNodes.HandleFromLongNode.class)
    static final class HandleFromLongNodeGen {

        @NeverDefault
        public static CtypesNodes.HandleFromLongNode inline(
                @RequiredField(bits = 17, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CtypesNodes.HandleFromLongNode.class)
        @DenyReplace
        private static final class Inlined extends CtypesNodes.HandleFromLongNode implements UnadoptableNode {

            /**
             * Bits 0 to 8 belong to PointerFromLongNode and bits 9 to 16 to HandleFromPointerNode;
             * 9 + 8 = 17, so this field has no bit of its own.
             */
            private final StateField state_0_;
            /**
             * Slot 1 is the one Node reference that PointerFromLongNode needs.
             */
            private final ReferenceField<Node> pointerFromLongNode__field1_;
            private final ReferenceField<Node> handleFromPointerNode__field1_;
            private final ReferenceField<Node> handleFromPointerNode__field2_;
            private final ReferenceField<Node> handleFromPointerNode__field3_;
            private final PointerFromLongNode pointerFromLongNode_;
            private final CtypesNodes.HandleFromPointerNode handleFromPointerNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CtypesNodes.HandleFromLongNode.class);
                this.state_0_ = target.getState(0, 17);
                this.pointerFromLongNode__field1_ = target.getReference(1, Node.class);
                // Slots 2 to 4 match the three Node references that
                // HandleFromPointerNodeGen.inline declares, in the same order.
                this.handleFromPointerNode__field1_ = target.getReference(2, Node.class);
                this.handleFromPointerNode__field2_ = target.getReference(3, Node.class);
                this.handleFromPointerNode__field3_ = target.getReference(4, Node.class);
                this.pointerFromLongNode_ = PointerFromLongNodeGen.inline(InlineTarget.create(PointerFromLongNode.class, state_0_.subUpdater(0, 9), pointerFromLongNode__field1_));
                // Reusing HandleFromPointerNodeGen.inline nests that node's layout inside this
                // one. subUpdater(9, 8) moves its bit 0 to host bit 9, so a child value of 0b1
                // appears as 0b1000000000 in the host.
                this.handleFromPointerNode_ = HandleFromPointerNodeGen.inline(InlineTarget.create(CtypesNodes.HandleFromPointerNode.class, state_0_.subUpdater(9, 8), handleFromPointerNode__field1_, handleFromPointerNode__field2_, handleFromPointerNode__field3_));
            }

            @Override
            Object execute(Node arg0Value, Object arg1Value) {
                // state_0_ is listed once before each child's references because both children's
                // sub-ranges live in it.
                assert (InlineSupport.validate(arg0Value, state_0_, pointerFromLongNode__field1_, state_0_, handleFromPointerNode__field1_, handleFromPointerNode__field2_, handleFromPointerNode__field3_));
                // As with HandleFromPointerNode, nothing is cached here directly; convert receives
                // both inlined children and the host on every call.
                return CtypesNodes.HandleFromLongNode.convert(arg0Value, arg1Value, this.pointerFromLongNode_, this.handleFromPointerNode_);
            }
        }
    }

    /**
     * Factory offering both a shared uncached instance and an inlined form built from five inlined
     * children, which together need 13 state bits and eight Node slots.
     */
    @GeneratedBy(CtypesNodes.PyCDataFromBaseObjNode.class)
    public static final class PyCDataFromBaseObjNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CtypesNodes.PyCDataFromBaseObjNode getUncached() {
            return PyCDataFromBaseObjNodeGen.UNCACHED;
        }

        @NeverDefault
        public static CtypesNodes.PyCDataFromBaseObjNode inline(
                @RequiredField(bits = 13, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CtypesNodes.PyCDataFromBaseObjNode.class)
        @DenyReplace
        private static final class Inlined extends CtypesNodes.PyCDataFromBaseObjNode implements UnadoptableNode {

            /**
             * The 13 bits are laid out as follows: bit 0 is the lazy raise node, bits 1 to 6
             * PyTypeStgDictNode, bit 7 CreateCDataObjectNode, bit 8 PyCDataMallocBufferNode, and
             * bits 9 to 12 MemcpyNode. That gives 1 + 6 + 1 + 1 + 4 = 13.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> raiseNode__field1_;
            private final ReferenceField<Node> pyTypeStgDictNode__field1_;
            private final ReferenceField<Node> pyTypeStgDictNode__field2_;
            private final ReferenceField<Node> createCDataObjectNode__field1_;
            private final ReferenceField<Node> createCDataObjectNode__field2_;
            /**
             * Two slots here, because PyCDataMallocBufferNode passes both of its own on to an
             * inlined CreateCDataObjectNode.
             */
            private final ReferenceField<Node> mallocBufferNode__field1_;
            private final ReferenceField<Node> mallocBufferNode__field2_;
            /**
             * MemcpyNode's single reference slot; its four state bits come from the sub-range
             * given below.
             */
            private final ReferenceField<Node> memcpyNode__field1_;
            private final Lazy raiseNode_;
            private final PyTypeStgDictNode pyTypeStgDictNode_;
            private final CreateCDataObjectNode createCDataObjectNode_;
            private final PyCDataMallocBufferNode mallocBufferNode_;
            private final MemcpyNode memcpyNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CtypesNodes.PyCDataFromBaseObjNode.class);
                this.state_0_ = target.getState(0, 13);
                this.raiseNode__field1_ = target.getReference(1, Node.class);
                this.pyTypeStgDictNode__field1_ = target.getReference(2, Node.class);
                this.pyTypeStgDictNode__field2_ = target.getReference(3, Node.class);
                this.createCDataObjectNode__field1_ = target.getReference(4, Node.class);
                this.createCDataObjectNode__field2_ = target.getReference(5, Node.class);
                this.mallocBufferNode__field1_ = target.getReference(6, Node.class);
                this.mallocBufferNode__field2_ = target.getReference(7, Node.class);
                this.memcpyNode__field1_ = target.getReference(8, Node.class);
                // Slots 1 to 8 are taken in the order of the RequiredField annotations on inline.
                // Changing one list without the other would bind children to the wrong slots.
                this.raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class, state_0_.subUpdater(0, 1), raiseNode__field1_));
                this.pyTypeStgDictNode_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineTarget.create(PyTypeStgDictNode.class, state_0_.subUpdater(1, 6), pyTypeStgDictNode__field1_, pyTypeStgDictNode__field2_));
                // The direct CreateCDataObjectNode and the one inside mallocBufferNode_ each get
                // their own bit and slot pair. The host therefore keeps two independent
                // IsSubtypeNode and PythonObjectFactory pairs, one for each path.
                this.createCDataObjectNode_ = CreateCDataObjectNodeGen.inline(InlineTarget.create(CreateCDataObjectNode.class, state_0_.subUpdater(7, 1), createCDataObjectNode__field1_, createCDataObjectNode__field2_));
                this.mallocBufferNode_ = PyCDataMallocBufferNodeGen.inline(InlineTarget.create(PyCDataMallocBufferNode.class, state_0_.subUpdater(8, 1), mallocBufferNode__field1_, mallocBufferNode__field2_));
                // subUpdater(9, 4) gives MemcpyNode host bits 9 to 12, the last four of the 13.
                this.memcpyNode_ = MemcpyNodeGen.inline(InlineTarget.create(MemcpyNode.class, state_0_.subUpdater(9, 4), memcpyNode__field1_));
            }

            @Override
            public CDataObject execute(Node arg0Value, Object arg1Value, CDataObject arg2Value, int arg3Value, Pointer arg4Value) {
                assert (InlineSupport.validate(arg0Value, state_0_, raiseNode__field1_, state_0_, pyTypeStgDictNode__field1_, pyTypeStgDictNode__field2_, state_0_, createCDataObjectNode__field1_, createCDataObjectNode__field2_, state_0_, mallocBufferNode__field1_, mallocBufferNode__field2_, state_0_, memcpyNode__field1_));
                return CtypesNodes.PyCDataFromBaseObjNode.PyCData_FromBaseObj(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, this.raiseNode_, this.pyTypeStgDictNode_, this.createCDataObjectNode_, this.mallocBufferNode_, this.memcpyNode_);
            }
        }

        /**
         * Uncached form; it makes the same call using each child's uncached singleton, with
         * Lazy.getUncached for raising.
         */
        @GeneratedBy(CtypesNodes.PyCDataFromBaseObjNode.class)
        @DenyReplace
        private static final class Uncached extends CtypesNodes.PyCDataFromBaseObjNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public CDataObject execute(Node arg0Value, Object arg1Value, CDataObject arg2Value, int arg3Value, Pointer arg4Value) {
                return CtypesNodes.PyCDataFromBaseObjNode.PyCData_FromBaseObj(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, Lazy.getUncached(), PyTypeStgDictNodeGen.getUncached(), CreateCDataObjectNodeGen.getUncached(), PyCDataMallocBufferNodeGen.getUncached(), MemcpyNodeGen.getUncached());
            }
        }
    }

    /**
     * Factory for the node whose doCreate returns a CDataObject. The inlined form needs one state
     * bit and two slots, holding an IsSubtypeNode and a PythonObjectFactory.
     */
    @GeneratedBy(CtypesNodes.CreateCDataObjectNode.class)
    public static final class CreateCDataObjectNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CtypesNodes.CreateCDataObjectNode getUncached() {
            return CreateCDataObjectNodeGen.UNCACHED;
        }

        @NeverDefault
        public static CtypesNodes.CreateCDataObjectNode inline(
                @RequiredField(bits = 1, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CtypesNodes.CreateCDataObjectNode.class)
        @DenyReplace
        private static final class Inlined extends CtypesNodes.CreateCDataObjectNode implements UnadoptableNode {

            /**
             * Only bit 0 is used; it is set once both cached helpers are stored.
             */
            private final StateField state_0_;
            private final ReferenceField<IsSubtypeNode> isSubtypeNode_;
            private final ReferenceField<PythonObjectFactory> factory_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CtypesNodes.CreateCDataObjectNode.class);
                this.state_0_ = target.getState(0, 1);
                // Holds the IsSubtypeNode created on first use; it is null until then.
                this.isSubtypeNode_ = target.getReference(1, IsSubtypeNode.class);
                // Holds the PythonObjectFactory created on first use; it is null until then.
                this.factory_ = target.getReference(2, PythonObjectFactory.class);
            }

            @Override
            public CDataObject execute(Node arg0Value, Object arg1Value, Pointer arg2Value, int arg3Value, boolean arg4Value) {
                // The whole 1-bit field is tested with != 0 instead of a mask, since bit 0 is its
                // only bit.
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0) {
                    IsSubtypeNode isSubtypeNode__ = this.isSubtypeNode_.get(arg0Value);
                    // Both helpers must be visible; if either reads as null, the call falls back
                    // to specialization instead of passing null to doCreate.
                    if (isSubtypeNode__ != null) {
                        PythonObjectFactory factory__ = this.factory_.get(arg0Value);
                        if (factory__ != null) {
                            return CtypesNodes.CreateCDataObjectNode.doCreate(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, isSubtypeNode__, factory__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            /**
             * Creates the helpers in order, publishing each behind a fence, and only then sets bit
             * 0, so the flag never becomes visible before either reference.
             */
            private CDataObject executeAndSpecialize(Node arg0Value, Object arg1Value, Pointer arg2Value, int arg3Value, boolean arg4Value) {
                int state_0 = state_0_.get(arg0Value);
                // insert parents the node under the host, because this inlined instance cannot
                // adopt children.
                IsSubtypeNode isSubtypeNode__ = arg0Value.insert(IsSubtypeNode.create());
                Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                isSubtypeNode_.set(arg0Value, isSubtypeNode__);
                // PythonObjectFactory is inserted like any child node, so it gets the host as its
                // parent.
                PythonObjectFactory factory__ = arg0Value.insert(PythonObjectFactory.create());
                Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                factory_.set(arg0Value, factory__);
                // Bit 0 is set only after both stores, which keeps the fast path's assumption that
                // both slots are filled.
                state_0 = state_0 | 0b1;
                state_0_.set(arg0Value, state_0);
                return CtypesNodes.CreateCDataObjectNode.doCreate(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, isSubtypeNode__, factory__);
            }
        }

        /**
         * Uncached form; each call passes the uncached IsSubtypeNode and PythonObjectFactory. The
         * uncached forms of PyCDataMallocBufferNode and PyCDataFromBaseObjNode use it.
         */
        @GeneratedBy(CtypesNodes.CreateCDataObjectNode.class)
        @DenyReplace
        private static final class Uncached extends CtypesNodes.CreateCDataObjectNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public CDataObject execute(Node arg0Value, Object arg1Value, Pointer arg2Value, int arg3Value, boolean arg4Value) {
                return CtypesNodes.CreateCDataObjectNode.doCreate(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, IsSubtypeNode.getUncached(), PythonObjectFactory.getUncached());
            }
        }
    }

    /**
     * Thin wrapper: its one bit and two slots are passed unchanged to an inlined
     * CreateCDataObjectNode, and it adds a shared uncached instance.
     */
    @GeneratedBy(CtypesNodes.PyCDataMallocBufferNode.class)
    public static final class PyCDataMallocBufferNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CtypesNodes.PyCDataMallocBufferNode getUncached() {
            return PyCDataMallocBufferNodeGen.UNCACHED;
        }

        @NeverDefault
        public static CtypesNodes.PyCDataMallocBufferNode inline(
                @RequiredField(bits = 1, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CtypesNodes.PyCDataMallocBufferNode.class)
        @DenyReplace
        private static final class Inlined extends CtypesNodes.PyCDataMallocBufferNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Node> createCDataObjectNode__field1_;
            private final ReferenceField<Node> createCDataObjectNode__field2_;
            private final CreateCDataObjectNode createCDataObjectNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CtypesNodes.PyCDataMallocBufferNode.class);
                // The single bit is not this node's own; through subUpdater(0, 1) it becomes
                // CreateCDataObjectNode's installed flag.
                this.state_0_ = target.getState(0, 1);
                this.createCDataObjectNode__field1_ = target.getReference(1, Node.class);
                this.createCDataObjectNode__field2_ = target.getReference(2, Node.class);
                this.createCDataObjectNode_ = CreateCDataObjectNodeGen.inline(InlineTarget.create(CreateCDataObjectNode.class, state_0_.subUpdater(0, 1), createCDataObjectNode__field1_, createCDataObjectNode__field2_));
            }

            @Override
            public CDataObject execute(Node arg0Value, Object arg1Value, StgDictObject arg2Value) {
                assert (InlineSupport.validate(arg0Value, state_0_, createCDataObjectNode__field1_, createCDataObjectNode__field2_));
                return CtypesNodes.PyCDataMallocBufferNode.doCreate(arg0Value, arg1Value, arg2Value, this.createCDataObjectNode_);
            }
        }

        @GeneratedBy(CtypesNodes.PyCDataMallocBufferNode.class)
        @DenyReplace
        private static final class Uncached extends CtypesNodes.PyCDataMallocBufferNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public CDataObject execute(Node arg0Value, Object arg1Value, StgDictObject arg2Value) {
                // Uses CreateCDataObjectNode's uncached singleton, so nothing is cached between
                // calls.
                return CtypesNodes.PyCDataMallocBufferNode.doCreate(arg0Value, arg1Value, arg2Value, CreateCDataObjectNodeGen.getUncached());
            }
        }
    }

    /**
     * Inline-only factory. It nests PyCDataMallocBufferNode, which nests CreateCDataObjectNode, so
     * its one bit and two slots end up as that innermost node's flag and helper slots.
     */
    @GeneratedBy(CtypesNodes.GenericPyCDataNewNode.class)
    public static final class GenericPyCDataNewNodeGen {

        @NeverDefault
        public static CtypesNodes.GenericPyCDataNewNode inline(
                @RequiredField(bits = 1, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CtypesNodes.GenericPyCDataNewNode.class)
        @DenyReplace
        private static final class Inlined extends CtypesNodes.GenericPyCDataNewNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Node> mallocBufferNode__field1_;
            private final ReferenceField<Node> mallocBufferNode__field2_;
            private final PyCDataMallocBufferNode mallocBufferNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CtypesNodes.GenericPyCDataNewNode.class);
                this.state_0_ = target.getState(0, 1);
                this.mallocBufferNode__field1_ = target.getReference(1, Node.class);
                this.mallocBufferNode__field2_ = target.getReference(2, Node.class);
                // subUpdater(0, 1) passes the bit through unshifted; each nesting level keeps it
                // at bit 0.
                this.mallocBufferNode_ = PyCDataMallocBufferNodeGen.inline(InlineTarget.create(PyCDataMallocBufferNode.class, state_0_.subUpdater(0, 1), mallocBufferNode__field1_, mallocBufferNode__field2_));
            }

            @Override
            public CDataObject execute(Node arg0Value, Object arg1Value, StgDictObject arg2Value) {
                // The assertion covers this binding only; the malloc child checks its own binding
                // in its own execute.
                assert (InlineSupport.validate(arg0Value, state_0_, mallocBufferNode__field1_, mallocBufferNode__field2_));
                return CtypesNodes.GenericPyCDataNewNode.doCreate(arg0Value, arg1Value, arg2Value, this.mallocBufferNode_);
            }
        }
    }

    /**
     * Inline-only factory needing two state fields, 31 and 23 bits wide, and 19 reference slots.
     * Eleven slots go to four inlined children and eight to helpers created on the first call.
     */
    @GeneratedBy(CtypesNodes.CDataGetBufferNode.class)
    public static final class CDataGetBufferNodeGen {

        @NeverDefault
        public static CtypesNodes.CDataGetBufferNode inline(
                @RequiredField(bits = 31, value = InlineSupport.StateField.class) @RequiredField(bits = 23, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CtypesNodes.CDataGetBufferNode.class)
        @DenyReplace
        private static final class Inlined extends CtypesNodes.CDataGetBufferNode implements UnadoptableNode {

            /**
             * Layout of the 31 bits: bit 0 marks the eight helpers as installed, bits 1 to 8
             * belong to GetPointerValueAsObjectNode, bits 9 to 24 to GetClassNode, and bits 25 to
             * 30 to PyTypeStgDictNode. That gives 1 + 8 + 16 + 6 = 31.
             */
            private final StateField state_0_;
            /**
             * All 23 bits go to PyObjectTypeCheck. A second field is needed because 31 + 23 = 54
             * bits exceed one int.
             */
            private final StateField state_1_;
            private final ReferenceField<Node> getPointerValue__field1_;
            private final ReferenceField<Node> getPointerValue__field2_;
            private final ReferenceField<Node> getPointerValue__field3_;
            private final ReferenceField<Node> getClassNode__field1_;
            private final ReferenceField<Node> getClassNode__field2_;
            private final ReferenceField<Node> typeCheck__field1_;
            private final ReferenceField<Node> typeCheck__field2_;
            private final ReferenceField<Node> typeCheck__field3_;
            private final ReferenceField<Node> typeCheck__field4_;
            private final ReferenceField<Node> stgDictNode__field1_;
            private final ReferenceField<Node> stgDictNode__field2_;
            /**
             * These eight slots hold helpers created on the first call. The fast path reads them
             * only after bit 0 of state_0_ is set.
             */
            private final ReferenceField<SwitchEncodingNode> switchEncodingNode_;
            private final ReferenceField<GetInternalByteArrayNode> getInternalByteArrayNode_;
            private final ReferenceField<AllocateNode> allocateNode_;
            private final ReferenceField<WriteByteNode> writeByteNode_;
            private final ReferenceField<WritePointerNode> writePointerNode_;
            private final ReferenceField<WriteObjectNewRefNode> writeObjectNewRefNode_;
            private final ReferenceField<WriteLongNode> writeLongNode_;
            private final ReferenceField<WriteIntNode> writeIntNode_;
            private final GetPointerValueAsObjectNode getPointerValue_;
            private final GetClassNode getClassNode_;
            private final PyObjectTypeCheck typeCheck_;
            private final PyTypeStgDictNode stgDictNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CtypesNodes.CDataGetBufferNode.class);
                // Indices 0 and 1 are the two state fields, so reference slots start at index 2
                // and run to 20.
                this.state_0_ = target.getState(0, 31);
                this.state_1_ = target.getState(1, 23);
                this.getPointerValue__field1_ = target.getReference(2, Node.class);
                this.getPointerValue__field2_ = target.getReference(3, Node.class);
                this.getPointerValue__field3_ = target.getReference(4, Node.class);
                this.getClassNode__field1_ = target.getReference(5, Node.class);
                this.getClassNode__field2_ = target.getReference(6, Node.class);
                this.typeCheck__field1_ = target.getReference(7, Node.class);
                this.typeCheck__field2_ = target.getReference(8, Node.class);
                this.typeCheck__field3_ = target.getReference(9, Node.class);
                this.typeCheck__field4_ = target.getReference(10, Node.class);
                this.stgDictNode__field1_ = target.getReference(11, Node.class);
                this.stgDictNode__field2_ = target.getReference(12, Node.class);
                this.switchEncodingNode_ = target.getReference(13, SwitchEncodingNode.class);
                this.getInternalByteArrayNode_ = target.getReference(14, GetInternalByteArrayNode.class);
                this.allocateNode_ = target.getReference(15, AllocateNode.class);
                this.writeByteNode_ = target.getReference(16, WriteByteNode.class);
                this.writePointerNode_ = target.getReference(17, WritePointerNode.class);
                this.writeObjectNewRefNode_ = target.getReference(18, WriteObjectNewRefNode.class);
                this.writeLongNode_ = target.getReference(19, WriteLongNode.class);
                this.writeIntNode_ = target.getReference(20, WriteIntNode.class);
                // subUpdater(1, 8) keeps GetPointerValueAsObjectNode clear of the installed flag
                // at bit 0.
                this.getPointerValue_ = GetPointerValueAsObjectNodeGen.inline(InlineTarget.create(GetPointerValueAsObjectNode.class, state_0_.subUpdater(1, 8), getPointerValue__field1_, getPointerValue__field2_, getPointerValue__field3_));
                this.getClassNode_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(9, 16), getClassNode__field1_, getClassNode__field2_));
                // typeCheck_ is the only user of state_1_ and takes all 23 of its bits, starting
                // at bit 0.
                this.typeCheck_ = PyObjectTypeCheckNodeGen.inline(InlineTarget.create(PyObjectTypeCheck.class, state_1_.subUpdater(0, 23), typeCheck__field1_, typeCheck__field2_, typeCheck__field3_, typeCheck__field4_));
                // Bits 25 to 30 are the last six of the 31, directly after GetClassNode's range
                // ends at bit 24.
                this.stgDictNode_ = StgDictBuiltinsFactory.PyTypeStgDictNodeGen.inline(InlineTarget.create(PyTypeStgDictNode.class, state_0_.subUpdater(25, 6), stgDictNode__field1_, stgDictNode__field2_));
            }

            @Override
            public void execute(Node arg0Value, CDataObject arg1Value, Object arg2Value, int arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b1) != 0) {
                    SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_.get(arg0Value);
                    if (switchEncodingNode__ != null) {
                        GetInternalByteArrayNode getInternalByteArrayNode__ = this.getInternalByteArrayNode_.get(arg0Value);
                        if (getInternalByteArrayNode__ != null) {
                            AllocateNode allocateNode__ = this.allocateNode_.get(arg0Value);
                            if (allocateNode__ != null) {
                                WriteByteNode writeByteNode__ = this.writeByteNode_.get(arg0Value);
                                if (writeByteNode__ != null) {
                                    WritePointerNode writePointerNode__ = this.writePointerNode_.get(arg0Value);
                                    if (writePointerNode__ != null) {
                                        WriteObjectNewRefNode writeObjectNewRefNode__ = this.writeObjectNewRefNode_.get(arg0Value);
                                        if (writeObjectNewRefNode__ != null) {
                                            WriteLongNode writeLongNode__ = this.writeLongNode_.get(arg0Value);
                                            if (writeLongNode__ != null) {
                                                WriteIntNode writeIntNode__ = this.writeIntNode_.get(arg0Value);
                                                if (writeIntNode__ != null) {
                                                    assert (InlineSupport.validate(arg0Value, state_0_, getPointerValue__field1_, getPointerValue__field2_, getPointerValue__field3_, state_0_, getClassNode__field1_, getClassNode__field2_, state_1_, typeCheck__field1_, typeCheck__field2_, typeCheck__field3_, typeCheck__field4_, state_0_, stgDictNode__field1_, stgDictNode__field2_));
                                                    // getBuffer receives the host, the three arguments,
                                                    // the four inlined children and then the eight
                                                    // helpers, in that order.
                                                    CtypesNodes.CDataGetBufferNode.getBuffer(arg0Value, arg1Value, arg2Value, arg3Value, this.getPointerValue_, this.getClassNode_, this.typeCheck_, this.stgDictNode_, switchEncodingNode__, getInternalByteArrayNode__, allocateNode__, writeByteNode__, writePointerNode__, writeObjectNewRefNode__, writeLongNode__, writeIntNode__);
                                                    // Returning here keeps the invalidation and
                                                    // specialization below off the fast path.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on the first call, or whenever a helper reads as null. Compiled code is
                // invalidated before the helpers are installed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Installs all eight helpers one by one, each behind a fence, before setting bit 0. If
             * a creation throws partway, bit 0 stays clear and the next call runs this method
             * again.
             */
            private void executeAndSpecialize(Node arg0Value, CDataObject arg1Value, Object arg2Value, int arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                // SwitchEncodingNode and GetInternalByteArrayNode come from TruffleString; the
                // other six helpers come from CStructAccess.
                SwitchEncodingNode switchEncodingNode__ = arg0Value.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                switchEncodingNode_.set(arg0Value, switchEncodingNode__);
                GetInternalByteArrayNode getInternalByteArrayNode__ = arg0Value.insert(TruffleString.GetInternalByteArrayNode.create());
                Objects.requireNonNull(getInternalByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getInternalByteArrayNode_.set(arg0Value, getInternalByteArrayNode__);
                AllocateNode allocateNode__ = arg0Value.insert(AllocateNodeGen.create());
                Objects.requireNonNull(allocateNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                allocateNode_.set(arg0Value, allocateNode__);
                WriteByteNode writeByteNode__ = arg0Value.insert(WriteByteNodeGen.create());
                Objects.requireNonNull(writeByteNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writeByteNode_.set(arg0Value, writeByteNode__);
                WritePointerNode writePointerNode__ = arg0Value.insert(WritePointerNodeGen.create());
                Objects.requireNonNull(writePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writePointerNode_.set(arg0Value, writePointerNode__);
                WriteObjectNewRefNode writeObjectNewRefNode__ = arg0Value.insert(WriteObjectNewRefNodeGen.create());
                Objects.requireNonNull(writeObjectNewRefNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writeObjectNewRefNode_.set(arg0Value, writeObjectNewRefNode__);
                WriteLongNode writeLongNode__ = arg0Value.insert(WriteLongNodeGen.create());
                Objects.requireNonNull(writeLongNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writeLongNode_.set(arg0Value, writeLongNode__);
                WriteIntNode writeIntNode__ = arg0Value.insert(WriteIntNodeGen.create());
                Objects.requireNonNull(writeIntNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writeIntNode_.set(arg0Value, writeIntNode__);
                // The OR keeps the children's bits 1 to 30 as they were; only the installed flag
                // changes.
                state_0 = state_0 | 0b1;
                state_0_.set(arg0Value, state_0);
                assert (InlineSupport.validate(arg0Value, state_0_, getPointerValue__field1_, getPointerValue__field2_, getPointerValue__field3_, state_0_, getClassNode__field1_, getClassNode__field2_, state_1_, typeCheck__field1_, typeCheck__field2_, typeCheck__field3_, typeCheck__field4_, state_0_, stgDictNode__field1_, stgDictNode__field2_));
                // Makes the same call as the fast path, using the freshly created helpers held in
                // locals rather than read back from the slots.
                CtypesNodes.CDataGetBufferNode.getBuffer(arg0Value, arg1Value, arg2Value, arg3Value, this.getPointerValue_, this.getClassNode_, this.typeCheck_, this.stgDictNode_, switchEncodingNode__, getInternalByteArrayNode__, allocateNode__, writeByteNode__, writePointerNode__, writeObjectNewRefNode__, writeLongNode__, writeIntNode__);
            }
        }
    }

    /**
     * Inline-only factory with one state bit and two slots, holding a ReadPointerNode and a
     * FreeNode.
     */
    @GeneratedBy(CtypesNodes.CDataReleaseBufferNode.class)
    public static final class CDataReleaseBufferNodeGen {

        @NeverDefault
        public static CtypesNodes.CDataReleaseBufferNode inline(
                @RequiredField(bits = 1, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CtypesNodes.CDataReleaseBufferNode.class)
        @DenyReplace
        private static final class Inlined extends CtypesNodes.CDataReleaseBufferNode implements UnadoptableNode {

            /**
             * Bit 0 is set once both helpers are stored.
             */
            private final StateField state_0_;
            private final ReferenceField<ReadPointerNode> readPointerNode_;
            private final ReferenceField<FreeNode> freeNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CtypesNodes.CDataReleaseBufferNode.class);
                this.state_0_ = target.getState(0, 1);
                this.readPointerNode_ = target.getReference(1, ReadPointerNode.class);
                this.freeNode_ = target.getReference(2, FreeNode.class);
            }

            @Override
            public void execute(Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0) {
                    ReadPointerNode readPointerNode__ = this.readPointerNode_.get(arg0Value);
                    // Both helper slots must be non-null; otherwise the call falls back to
                    // specialization.
                    if (readPointerNode__ != null) {
                        FreeNode freeNode__ = this.freeNode_.get(arg0Value);
                        if (freeNode__ != null) {
                            CtypesNodes.CDataReleaseBufferNode.getBuffer(arg1Value, readPointerNode__, freeNode__);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Creates the ReadPointerNode and then the FreeNode, publishing each behind a fence,
             * and sets bit 0 only after both are stored.
             */
            private void executeAndSpecialize(Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                ReadPointerNode readPointerNode__ = arg0Value.insert(ReadPointerNodeGen.create());
                Objects.requireNonNull(readPointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                readPointerNode_.set(arg0Value, readPointerNode__);
                // FreeNode is created through FreeNode.create(), while ReadPointerNode above uses
                // its factory's create().
                FreeNode freeNode__ = arg0Value.insert(FreeNode.create());
                Objects.requireNonNull(freeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                freeNode_.set(arg0Value, freeNode__);
                state_0 = state_0 | 0b1;
                state_0_.set(arg0Value, state_0);
                CtypesNodes.CDataReleaseBufferNode.getBuffer(arg1Value, readPointerNode__, freeNode__);
            }
        }
    }
}
