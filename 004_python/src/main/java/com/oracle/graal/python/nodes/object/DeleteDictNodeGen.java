/*
 * Runs DeleteDictNode.doPythonObject on a Python object, supplying hidden-attribute read and write
 * nodes, a hashing-storage copy node and an object factory. The three helper nodes are inlined:
 * their state lives in bit ranges of state_0_ (bit 0 marks the specialization active, bit 1 the
 * read node, bits 2 to 4 the write node, bits 5 to 13 the copy node) and their child nodes in the
 * *__field fields. Only the factory is created lazily: the first execute goes through
 * executeAndSpecialize, which creates it, sets bit 0 and runs the operation, and later calls go
 * straight to doPythonObject. The Uncached singleton runs the same method with uncached helpers.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(DeleteDictNode.class)
@SuppressWarnings("unused")
public final class DeleteDictNodeGen extends DeleteDictNode {

    private static final InlineSupport.StateField STATE_0_DeleteDictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final HiddenAttr.ReadNode INLINED_READ_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(
                        InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class,
                                        STATE_0_DeleteDictNode_UPDATER.subUpdater(1, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readHiddenAttrNode__field1_", Node.class)));
    private static final HiddenAttr.WriteNode INLINED_WRITE_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.WriteNodeGen.inline(
                        InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class,
                                        STATE_0_DeleteDictNode_UPDATER.subUpdater(2, 3),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeHiddenAttrNode__field1_", Node.class)));
    private static final HashingStorageNodes.HashingStorageCopy INLINED_COPY_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(
                        InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class,
                                        STATE_0_DeleteDictNode_UPDATER.subUpdater(5, 9),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field3_", Node.class)));

    /**
     * Unadoptable, so this one instance can be returned to every caller without being inserted
     * into a tree.
     */
    private static final DeleteDictNodeGen.Uncached UNCACHED = new DeleteDictNodeGen.Uncached();

    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @Child @InlineSupport.UnsafeAccessedField private Node readHiddenAttrNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node writeHiddenAttrNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node copyNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node copyNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node copyNode__field3_;
    @Child private PythonObjectFactory factory_;

    private DeleteDictNodeGen() {
    }

    @Override
    public void execute(PythonObject self) {
        int state_0 = state_0_;
        // Both the active bit and a non-null factory are required before the fast path runs.
        if ((state_0 & 0b1) != 0 /* is-active doPythonObject(PythonObject, Node, ReadNode, WriteNode, HashingStorageCopy, PythonObjectFactory) */) {
            PythonObjectFactory factory__ = factory_;
            if (factory__ != null) {
                Node inliningTarget__ = this;
                DeleteDictNode.doPythonObject(self, inliningTarget__, DeleteDictNodeGen.INLINED_READ_HIDDEN_ATTR_NODE_, DeleteDictNodeGen.INLINED_WRITE_HIDDEN_ATTR_NODE_, DeleteDictNodeGen.INLINED_COPY_NODE_, factory__);
                return;
            }
        }
        // Compiled code is invalidated because specialization will change the state and add a
        // child.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(self);
    }

    private void executeAndSpecialize(PythonObject self) {
        int state_0 = state_0_;
        Node inliningTarget__ = null;
        inliningTarget__ = this;
        // insert adopts the new factory as a child of this node.
        PythonObjectFactory factory__ = insert(PythonObjectFactory.create());
        Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Ensures the factory is fully built before execute can observe a non-null factory_.
        VarHandle.storeStoreFence();
        this.factory_ = factory__;
        // The active bit is set only after the factory is published, matching the order execute
        // checks them.
        state_0 = state_0 | 0b1 /* add-active doPythonObject(PythonObject, Node, ReadNode, WriteNode, HashingStorageCopy, PythonObjectFactory) */;
        state_0_ = state_0;
        DeleteDictNode.doPythonObject(self, inliningTarget__, DeleteDictNodeGen.INLINED_READ_HIDDEN_ATTR_NODE_, DeleteDictNodeGen.INLINED_WRITE_HIDDEN_ATTR_NODE_, DeleteDictNodeGen.INLINED_COPY_NODE_, factory__);
    }

    @NeverDefault
    public static DeleteDictNode create() {
        return new DeleteDictNodeGen();
    }

    @NeverDefault
    public static DeleteDictNode getUncached() {
        return DeleteDictNodeGen.UNCACHED;
    }

    @GeneratedBy(DeleteDictNode.class)
    @DenyReplace
    private static final class Uncached extends DeleteDictNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public void execute(PythonObject self) {
            DeleteDictNode.doPythonObject(self, this, HiddenAttr.ReadNode.getUncached(), HiddenAttr.WriteNode.getUncached(), HashingStorageNodesFactory.HashingStorageCopyNodeGen.getUncached(),
                            PythonObjectFactory.getUncached());
        }
    }
}
