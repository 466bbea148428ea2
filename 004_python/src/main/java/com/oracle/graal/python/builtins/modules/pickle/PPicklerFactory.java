/*
 * Implements three PPickler operations as nodes, and the dump node owns a save node that it
 * creates itself. FlushToFileNodeGen keeps no state and forwards each call to flush. DumpNodeGen
 * and SaveNodeGen follow one pattern. execute takes a fast path when bit 0 of state_0_ is set and
 * the cached children are non-null. Otherwise it leaves compiled code and invalidates it, and
 * executeAndSpecialize creates the caches, sets the bit and runs the operation. DumpNodeGen caches
 * a SaveNode and calls dump, while SaveNodeGen caches an indirect call context and a CallNode,
 * carries two inlined helpers, and calls saveGeneric.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.lib.PyFloatAsDoubleNode;
import com.oracle.graal.python.lib.PyFloatAsDoubleNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PPickler.class)
public final class PPicklerFactory {

    /**
     * Holds no state, so there is nothing to specialize; every execute call goes straight to the
     * inherited flush with the same frame and pickler.
     */
    @GeneratedBy(PPickler.FlushToFileNode.class)
    public static final class FlushToFileNodeGen extends PPickler.FlushToFileNode {

        private FlushToFileNodeGen() {
        }

        @Override
        public void execute(VirtualFrame frameValue, PPickler picklerValue) {
            flush(frameValue, picklerValue);
        }

        @NeverDefault
        public static PPickler.FlushToFileNode create() {
            return new PPicklerFactory.FlushToFileNodeGen();
        }

    }

    /**
     * Runs saveGeneric with an indirect call context, a call node and two inlined helpers; the
     * first two are created on the first execution rather than in the constructor, so a fresh node
     * allocates nothing until it is used.
     */
    @GeneratedBy(PPickler.SaveNode.class)
    public static final class SaveNodeGen extends PPickler.SaveNode {

        // bit 0 marks the saveGeneric specialization as active; the higher bits hold the state of the inlined nodes
        private static final InlineSupport.StateField STATE_0_SaveNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Inlined float-to-double conversion: offset 1 and length 7 give it bits 1 to 7 of
         * state_0_, and its children live in the two asDoubleNode fields, whose names must match
         * the strings here or the field lookup fails when the class initializes.
         */
        private static final PyFloatAsDoubleNode INLINED_AS_DOUBLE_NODE_ = PyFloatAsDoubleNodeGen.inline(InlineSupport.InlineTarget.create(PyFloatAsDoubleNode.class,
                        new InlineSupport.InlinableField[]{SaveNodeGen.STATE_0_SaveNode_UPDATER.subUpdater(1, 7),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asDoubleNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asDoubleNode__field2_", Node.class)}));
        /**
         * Inlined method-call helper: offset 8 with length 10 gives it bits 8 to 17, directly
         * after the float helper's bits so the two never overlap, plus the eleven callMethod
         * fields for its children, whose names must also match these strings.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                        new InlineSupport.InlinableField[]{SaveNodeGen.STATE_0_SaveNode_UPDATER.subUpdater(8, 10),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field10_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field11_", Node.class)}));

        /**
         * Compilation-final, so compiled code folds it as a constant; any write must come after
         * transferToInterpreterAndInvalidate, as in execute, so that stale compiled code is
         * discarded.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Created once per node on the first execution and then passed to every later saveGeneric
         * call from the fast path.
         */
        @CompilerDirectives.CompilationFinal private IndirectCallData indirectCallData_;
        @Child @InlineSupport.UnsafeAccessedField private Node asDoubleNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node asDoubleNode__field2_;
        @Child private CallNode callNode_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field7_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field10_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field11_;

        private SaveNodeGen() {
        }

        /**
         * The fast path is taken only when bit 0 is set and both lazily created caches are
         * non-null; the inlined helpers need no check because they are static and read their state
         * through this node.
         */
        @Override
        public void execute(VirtualFrame frameValue, PPickler picklerValue, Object objValue, int levelValue) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0) {
                IndirectCallData indirectCallData = this.indirectCallData_;
                if (indirectCallData != null) {
                    CallNode callNode = this.callNode_;
                    if (callNode != null) {
                        saveGeneric(frameValue, picklerValue, objValue, levelValue, this, indirectCallData, INLINED_AS_DOUBLE_NODE_, callNode, INLINED_CALL_METHOD_);
                        return;
                    }
                }
            }
            // Any failed check leaves compiled code and invalidates it so the next compilation
            // sees the new state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, picklerValue, objValue, levelValue);
        }

        /**
         * Builds the two caches, publishing each with a store-store fence so a reader that sees
         * the non-null field also sees the finished object, and only then sets bit 0; it then runs
         * saveGeneric directly instead of re-entering execute.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, PPickler picklerValue, Object objValue, int levelValue) {
            int state_0 = state_0_;
            // The inlined helpers use this node as the holder of their state bits and child
            // fields.
            Node inliningTarget = this;
            IndirectCallData indirectCallData = IndirectCallData.createFor(this);
            Objects.requireNonNull(indirectCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.indirectCallData_ = indirectCallData;
            // insert adopts the new CallNode as a child of this node before it is stored in the
            // field.
            CallNode callNode = this.insert(CallNode.create());
            Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.callNode_ = callNode;
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            saveGeneric(frameValue, picklerValue, objValue, levelValue, inliningTarget, indirectCallData, INLINED_AS_DOUBLE_NODE_, callNode, INLINED_CALL_METHOD_);
        }

        @NeverDefault
        public static PPickler.SaveNode create() {
            return new PPicklerFactory.SaveNodeGen();
        }

    }

    /**
     * Delegates to dump with a SaveNode that is created and adopted on the first execution and
     * kept for all later ones, so the save node's own specialization state carries over from one
     * dump to the next.
     */
    @GeneratedBy(PPickler.DumpNode.class)
    public static final class DumpNodeGen extends PPickler.DumpNode {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Child private PPickler.SaveNode saveNode_;

        private DumpNodeGen() {
        }

        @Override
        public void execute(VirtualFrame frameValue, PPickler picklerValue, Object objValue) {
            int state_0 = state_0_;
            // Any non-zero state counts as initialized; bit 0 is the only bit this node ever sets.
            if (state_0 != 0) {
                PPickler.SaveNode saveNode = this.saveNode_;
                if (saveNode != null) {
                    dump(frameValue, picklerValue, objValue, saveNode);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, picklerValue, objValue);
        }

        private void executeAndSpecialize(VirtualFrame frameValue, PPickler picklerValue, Object objValue) {
            int state_0 = state_0_;
            PPickler.SaveNode saveNode = this.insert(SaveNodeGen.create());
            Objects.requireNonNull(saveNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.saveNode_ = saveNode;
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            dump(frameValue, picklerValue, objValue, saveNode);
        }

        @NeverDefault
        public static PPickler.DumpNode create() {
            return new PPicklerFactory.DumpNodeGen();
        }

    }
}
