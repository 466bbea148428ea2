/*
 * Implements Python text I/O readline as a Truffle node that forwards each call to
 * ReadlineNode.readline, passing three inlined helpers (chunk reading, write flushing, line-ending
 * search) and five cached TruffleString helper nodes. The inlined helpers keep their
 * specialization bits in sub-ranges of the one shared int state_0_ and their children in this
 * node's reference fields. A new node starts with state 0, so the first execute falls through to
 * executeAndSpecialize. That method creates, adopts and publishes the five string helpers and then
 * sets bit 0. Later calls take the fast path in execute with no further allocation.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Generated factory for the text I/O wrapper nodes. The readline node wires its inlined child
 * nodes and caches its string helpers.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {
    /**
     * Node for readline whose only specialization has no guards, so bit 0 of state_0_ alone tells
     * whether the cached string helpers have been installed.
     */
    @GeneratedBy(TextIOWrapperNodes.ReadlineNode.class)
    protected static final class ReadlineNodeGen extends TextIOWrapperNodes.ReadlineNode {

        /**
         * Updater over state_0_ whose sub-ranges partition the int: bit 0 is this node's own flag,
         * subUpdater(1, 2) gives bits 1 and 2 to the chunk reader, subUpdater(3, 2) gives bits 3
         * and 4 to the flusher, and subUpdater(5, 3) gives bits 5 to 7 to the line-ending finder.
         */
        private static final InlineSupport.StateField STATE_0_ReadlineNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Shared static instance, not a child, because an inlined node keeps no per-instance data
         * itself; it reads and writes the two named reference fields of whichever node is passed
         * as inliningTarget.
         */
        private static final TextIOWrapperNodes.ReadChunkNode INLINED_READ_CHUNK_NODE_ = ReadChunkNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.ReadChunkNode.class, ReadlineNodeGen.STATE_0_ReadlineNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readChunkNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readChunkNode__field2_", Node.class)));
        private static final TextIOWrapperNodes.WriteFlushNode INLINED_WRITE_FLUSH_NODE_ = WriteFlushNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.WriteFlushNode.class, ReadlineNodeGen.STATE_0_ReadlineNode_UPDATER.subUpdater(3, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeFlushNode__field1_", Node.class)));
        /**
         * Takes the widest bit range and four reference fields, so adding state to the line-ending
         * finder means widening its sub-range without overlapping bits 0 to 4.
         */
        private static final TextIOWrapperNodes.FindLineEndingNode INLINED_FIND_LINE_ENDING_NODE_ = FindLineEndingNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.FindLineEndingNode.class, ReadlineNodeGen.STATE_0_ReadlineNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findLineEndingNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findLineEndingNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findLineEndingNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findLineEndingNode__field4_", Node.class)));

        /**
         * Compiled code folds this field as a constant, so any change must be preceded by
         * invalidation, which execute does before calling executeAndSpecialize.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * These seven child slots are accessed only through the ReferenceField handles built
         * above, so the names must match the strings passed to ReferenceField.create exactly.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunkNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunkNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node writeFlushNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node findLineEndingNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node findLineEndingNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node findLineEndingNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node findLineEndingNode__field4_;
        /**
         * These five cached helpers stay null until executeAndSpecialize stores them.
         */
        @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
        @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;
        @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
        @Node.Child private TruffleString.SubstringNode substringNode_;
        @Node.Child private TruffleString.ConcatNode concatNode_;

        private ReadlineNodeGen() {
        }

        @Override
        public TruffleString execute(VirtualFrame frameValue, PTextIO selfValue, int limitValue) {
            // State is read once into a local so that the bit test and the field reads below see
            // one consistent snapshot.
            int state_0 = state_0_;
            // The null checks behind the bit still guard each field, so a reader never passes a
            // null helper even if it sees the bit before the stores.
            if ((state_0 & 0b1) != 0) {
                TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                if (appendStringNode__ != null) {
                    TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                    if (toStringNode__ != null) {
                        TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                        if (codePointLengthNode__ != null) {
                            TruffleString.SubstringNode substringNode__ = this.substringNode_;
                            if (substringNode__ != null) {
                                TruffleString.ConcatNode concatNode__ = this.concatNode_;
                                if (concatNode__ != null) {
                                    // The inlined helpers resolve their fields relative to this
                                    // node, so it must be the target passed along with them.
                                    Node inliningTarget = this;
                                    return TextIOWrapperNodes.ReadlineNode.readline(frameValue, selfValue, limitValue, inliningTarget, INLINED_READ_CHUNK_NODE_, INLINED_WRITE_FLUSH_NODE_, INLINED_FIND_LINE_ENDING_NODE_, appendStringNode__, toStringNode__, codePointLengthNode__, substringNode__, concatNode__);
                                }
                            }
                        }
                    }
                }
            }
            // Drops compiled code built on the uninitialized state before the state and child
            // fields are rewritten in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, selfValue, limitValue);
        }

        private TruffleString executeAndSpecialize(VirtualFrame frameValue, PTextIO selfValue, int limitValue) {
            int state_0 = state_0_;
            // The null assignment is immediately replaced; the target is always this node.
            Node inliningTarget = null;
            inliningTarget = this;
            // insert adopts the new helper as a child of this node, giving it a parent in the tree
            // before it is used.
            TruffleStringBuilder.AppendStringNode appendStringNode__ = (TruffleStringBuilder.AppendStringNode) this.insert((TruffleStringBuilder.AppendStringNode.create()));
            // The cache is declared never-default, so a null from create fails here with this
            // message instead of later in readline.
            Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the helper's construction and adoption writes before its
            // publication in the field, so a thread that reads the field sees a fully built node.
            VarHandle.storeStoreFence();
            this.appendStringNode_ = appendStringNode__;
            TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode) this.insert((TruffleStringBuilder.ToStringNode.create()));
            Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.toStringNode_ = toStringNode__;
            TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) this.insert((TruffleString.CodePointLengthNode.create()));
            Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.codePointLengthNode_ = codePointLengthNode__;
            TruffleString.SubstringNode substringNode__ = (TruffleString.SubstringNode) this.insert((TruffleString.SubstringNode.create()));
            Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.substringNode_ = substringNode__;
            TruffleString.ConcatNode concatNode__ = (TruffleString.ConcatNode) this.insert((TruffleString.ConcatNode.create()));
            Objects.requireNonNull(concatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.concatNode_ = concatNode__;
            // OR sets only bit 0, leaving bits 1 to 7 that the inlined helpers may already have
            // set.
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            // Uses the locals just created rather than re-reading the fields, so this call needs
            // no null checks.
            return TextIOWrapperNodes.ReadlineNode.readline(frameValue, selfValue, limitValue, inliningTarget, INLINED_READ_CHUNK_NODE_, INLINED_WRITE_FLUSH_NODE_, INLINED_FIND_LINE_ENDING_NODE_, appendStringNode__, toStringNode__, codePointLengthNode__, substringNode__, concatNode__);
        }

        @NeverDefault
        public static TextIOWrapperNodes.ReadlineNode create() {
            // Each call returns a distinct node with state 0 and no cached helpers, so it
            // specializes on its own first execution.
            return new ReadlineNodeGen();
        }
    }
}
