/*
 * Picks and runs one of three line-ending search strategies for a text I/O object, based on two
 * flags read from the PTextIOBase argument: read-translate, read-universal, or neither. Two node
 * variants make this choice. The inlined variant keeps a 3-bit state mask and four TruffleString
 * helper nodes in fields of a host node passed as node_. The uncached variant calls the same
 * strategies with uncached helpers. On the inlined path, execute tries each strategy already
 * recorded in the mask; if none fits, executeAndSpecialize creates and stores the helpers, sets
 * the matching bit and runs the strategy.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Only a holder class; the line-ending node's factory is the nested FindLineEndingNodeGen.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Gives two ways to get a FindLineEndingNode: one shared uncached instance, or inlined
     * instances bound to fields that a host node supplies.
     */
    @GeneratedBy(TextIOWrapperNodes.FindLineEndingNode.class)
    public static final class FindLineEndingNodeGen {

        /**
         * One instance is enough because Uncached has no fields and takes every helper from
         * getUncached calls.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TextIOWrapperNodes.FindLineEndingNode getUncached() {
            return UNCACHED;
        }

        /**
         * The required fields must come in this order: a 3-bit state field at index 0, then four
         * node references at indices 1 to 4. These match the getState and getReference indices in
         * the Inlined constructor. Each of the three bits marks one strategy as set up.
         */
        @NeverDefault
        public static TextIOWrapperNodes.FindLineEndingNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {return new Inlined(target);}

        /**
         * Holds no node state of its own; every read and write goes through the field accessors
         * with the host node passed as node_, so one instance can serve many host nodes.
         */
        @GeneratedBy(TextIOWrapperNodes.FindLineEndingNode.class)
        @DenyReplace
        @SuppressWarnings("javadoc")
        private static final class Inlined extends TextIOWrapperNodes.FindLineEndingNode implements UnadoptableNode {

            /**
             * Bit 0b1 marks the translated strategy, 0b10 the universal one and 0b100 the
             * non-universal one; zero means no call has set anything up yet.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * All three strategies share this helper, as they do the code-point search helper
             * below. Whichever strategy runs first creates it, and the others reuse it.
             */
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode;
            private final InlineSupport.ReferenceField<TruffleString.IndexOfCodePointNode> indexOfCodePointNode;
            /**
             * Only doNonUniversal uses this field and the code-point-at field below; the other
             * strategies leave them null.
             */
            private final InlineSupport.ReferenceField<TruffleString.IndexOfStringNode> nonUniversal_indexOfStringNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointAtIndexNode> nonUniversal_codePointAtIndexNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Checks that the target was declared for this node class, so the indices below
                // refer to the layout that inline requires.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.FindLineEndingNode.class);
                this.state_0_ = target.getState(0, 3);
                this.codePointLengthNode = target.getReference(1, TruffleString.CodePointLengthNode.class);
                this.indexOfCodePointNode = target.getReference(2, TruffleString.IndexOfCodePointNode.class);
                this.nonUniversal_indexOfStringNode_ = target.getReference(3, TruffleString.IndexOfStringNode.class);
                this.nonUniversal_codePointAtIndexNode_ = target.getReference(4, TruffleString.CodePointAtIndexNode.class);
            }

            /**
             * Fast path: for each bit set in the mask, it reloads the cached helpers, checks that
             * they are non-null, and runs that strategy if its flag guard holds for this textIO.
             * The guards are tested on every call. A host node that has seen both translating and
             * universal objects keeps both bits and picks by the current object's flags.
             */
            @Override
            public int execute(Node node_, PTextIOBase textIO, TruffleString text, int limit, int[] translateNewlines) {
                int state_0 = state_0_.get(node_);
                // A zero mask skips every check and goes straight to the slow path on the first
                // call.
                if ((state_0 != 0)) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 doTranslated(PTextIOBase, TruffleString, int, int[], TruffleString.CodePointLengthNode, TruffleString.IndexOfCodePointNode) */) {
                        TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode.get(node_);
                        if (codePointLengthNode__ != null) {
                            TruffleString.IndexOfCodePointNode indexOfCodePointNode__ = this.indexOfCodePointNode.get(node_);
                            if (indexOfCodePointNode__ != null) {
                                // Stored helpers do not prove this strategy fits this object, so
                                // the flag guard is still tested; if it fails, control moves on to
                                // the next set bit.
                                if ((textIO.isReadTranslate())) {
                                    return TextIOWrapperNodes.FindLineEndingNode.doTranslated(textIO, text, limit, translateNewlines, codePointLengthNode__, indexOfCodePointNode__);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 doUniversal(PTextIOBase, TruffleString, int, int[], TruffleString.CodePointLengthNode, TruffleString.IndexOfCodePointNode) */) {
                        TruffleString.CodePointLengthNode codePointLengthNode1__ = this.codePointLengthNode.get(node_);
                        if (codePointLengthNode1__ != null) {
                            TruffleString.IndexOfCodePointNode indexOfCodePointNode1__ = this.indexOfCodePointNode.get(node_);
                            if (indexOfCodePointNode1__ != null) {
                                // Example: with mask 0b011 and an object whose translate flag is
                                // false and universal flag is true, the first guard fails and this
                                // one passes.
                                if (!(textIO.isReadTranslate()) && ((textIO.isReadUniversal()))) {
                                    return TextIOWrapperNodes.FindLineEndingNode.doUniversal(textIO, text, limit, translateNewlines, codePointLengthNode1__, indexOfCodePointNode1__);
                                }
                            }
                        }
                    }
                    // This strategy needs all four helpers. The two shared ones may have been
                    // stored by another strategy, so each helper is checked for null on its own.
                    if ((state_0 & 0b100) != 0 /* is-state_0 doNonUniversal(PTextIOBase, TruffleString, int, int[], TruffleString.CodePointLengthNode, TruffleString.IndexOfStringNode, TruffleString.IndexOfCodePointNode, TruffleString.CodePointAtIndexNode) */) {
                        TruffleString.CodePointLengthNode codePointLengthNode2__ = this.codePointLengthNode.get(node_);
                        if (codePointLengthNode2__ != null) {
                            TruffleString.IndexOfStringNode indexOfStringNode__ = this.nonUniversal_indexOfStringNode_.get(node_);
                            if (indexOfStringNode__ != null) {
                                TruffleString.IndexOfCodePointNode indexOfCodePointNode2__ = this.indexOfCodePointNode.get(node_);
                                if (indexOfCodePointNode2__ != null) {
                                    TruffleString.CodePointAtIndexNode codePointAtIndexNode_ = this.nonUniversal_codePointAtIndexNode_.get(node_);
                                    if (codePointAtIndexNode_ != null) {
                                        if (!(textIO.isReadTranslate()) && !((textIO.isReadUniversal()))) {
                                            return TextIOWrapperNodes.FindLineEndingNode.doNonUniversal(textIO, text, limit, translateNewlines, codePointLengthNode2__, indexOfStringNode__, indexOfCodePointNode2__, codePointAtIndexNode_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when no recorded strategy matches. The slow path changes the mask and
                // fields, so compiled code that assumed the old mask is invalidated first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node_, textIO, text, limit, translateNewlines);
            }

            /**
             * Slow path: it tests the guards in the same order as execute and creates any helper
             * not yet stored, then publishes it. It then adds the strategy's bit to the mask and
             * returns that strategy's result. Bits are only added here, never cleared.
             */
            private int executeAndSpecialize(Node node_, PTextIOBase textIO, TruffleString text, int limit, int[] translateNewlines) {
                // The mask is read again because execute does not pass along the value it saw.
                int state_0 = state_0_.get(node_);
                if ((textIO.isReadTranslate())) {
                    // Reuses the shared helper if another strategy already stored it, so one
                    // instance serves all strategies.
                    TruffleString.CodePointLengthNode codePointLengthNode__shared = (TruffleString.CodePointLengthNode) codePointLengthNode.get(node_);
                    TruffleString.CodePointLengthNode codePointLengthNode__;
                    if (codePointLengthNode__shared != null) {
                        codePointLengthNode__ = codePointLengthNode__shared;
                    } else {
                        // insert adopts the new helper as a child of the host node, since this
                        // inlined node cannot be adopted.
                        codePointLengthNode__ = (TruffleString.CodePointLengthNode) node_.insert(TruffleString.CodePointLengthNode.create());
                        // A null helper would look the same as the empty field that means "not yet
                        // created", so it is rejected.
                        if (codePointLengthNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // The field is written only while it is still empty, so a helper that is
                    // already stored is never replaced.
                    if (codePointLengthNode.get(node_) == null) {
                        // The fence orders the helper's construction writes before the store of
                        // its reference, so a thread that reads the field on the fast path sees a
                        // fully built node.
                        VarHandle.storeStoreFence();
                        codePointLengthNode.set(node_, codePointLengthNode__);
                    }
                    TruffleString.IndexOfCodePointNode indexOfCodePointNode__shared = (TruffleString.IndexOfCodePointNode) indexOfCodePointNode.get(node_);
                    TruffleString.IndexOfCodePointNode indexOfCodePointNode__;
                    if (indexOfCodePointNode__shared != null) {
                        indexOfCodePointNode__ = indexOfCodePointNode__shared;
                    } else {
                        indexOfCodePointNode__ = (TruffleString.IndexOfCodePointNode) node_.insert(TruffleString.IndexOfCodePointNode.create());
                        if (indexOfCodePointNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (indexOfCodePointNode.get(node_) == null) {
                        VarHandle.storeStoreFence();
                        indexOfCodePointNode.set(node_, indexOfCodePointNode__);
                    }
                    // Example: a first call with a translating object turns mask 0 into 0b1; a
                    // later universal call adds 0b10, giving 0b11.
                    state_0 = state_0 | 0b1 /* add-state_0 doTranslated(PTextIOBase, TruffleString, int, int[], TruffleString.CodePointLengthNode, TruffleString.IndexOfCodePointNode) */;
                    // The mask is written after the reference fields, so once the bit is visible
                    // the fast path finds the helpers it needs.
                    state_0_.set(node_, state_0);
                    return TextIOWrapperNodes.FindLineEndingNode.doTranslated(textIO, text, limit, translateNewlines, codePointLengthNode__, indexOfCodePointNode__);
                }
                // The first condition is already known to be false here, because the first branch
                // returns whenever translation is on.
                if (!(textIO.isReadTranslate()) && ((textIO.isReadUniversal()))) {
                    TruffleString.CodePointLengthNode codePointLengthNode1__shared = (TruffleString.CodePointLengthNode) codePointLengthNode.get(node_);
                    TruffleString.CodePointLengthNode codePointLengthNode1__;
                    if (codePointLengthNode1__shared != null) {
                        codePointLengthNode1__ = codePointLengthNode1__shared;
                    } else {
                        codePointLengthNode1__ = (TruffleString.CodePointLengthNode) node_.insert(TruffleString.CodePointLengthNode.create());
                        if (codePointLengthNode1__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (codePointLengthNode.get(node_) == null) {
                        VarHandle.storeStoreFence();
                        codePointLengthNode.set(node_, codePointLengthNode1__);
                    }
                    TruffleString.IndexOfCodePointNode indexOfCodePointNode1__shared = (TruffleString.IndexOfCodePointNode) indexOfCodePointNode.get(node_);
                    TruffleString.IndexOfCodePointNode indexOfCodePointNode1__;
                    if (indexOfCodePointNode1__shared != null) {
                        indexOfCodePointNode1__ = indexOfCodePointNode1__shared;
                    } else {
                        indexOfCodePointNode1__ = (TruffleString.IndexOfCodePointNode) node_.insert(TruffleString.IndexOfCodePointNode.create());
                        if (indexOfCodePointNode1__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (indexOfCodePointNode.get(node_) == null) {
                        VarHandle.storeStoreFence();
                        indexOfCodePointNode.set(node_, indexOfCodePointNode1__);
                    }
                    state_0 = state_0 | 0b10 /* add-state_0 doUniversal(PTextIOBase, TruffleString, int, int[], TruffleString.CodePointLengthNode, TruffleString.IndexOfCodePointNode) */;
                    state_0_.set(node_, state_0);
                    return TextIOWrapperNodes.FindLineEndingNode.doUniversal(textIO, text, limit, translateNewlines, codePointLengthNode1__, indexOfCodePointNode1__);
                }
                // Together with the two branches above, this covers every combination of the two
                // flags as read here.
                if (!(textIO.isReadTranslate()) && !((textIO.isReadUniversal()))) {
                    TruffleString.CodePointLengthNode codePointLengthNode2__shared = (TruffleString.CodePointLengthNode) codePointLengthNode.get(node_);
                    TruffleString.CodePointLengthNode codePointLengthNode2__;
                    if (codePointLengthNode2__shared != null) {
                        codePointLengthNode2__ = codePointLengthNode2__shared;
                    } else {
                        codePointLengthNode2__ = (TruffleString.CodePointLengthNode) node_.insert(TruffleString.CodePointLengthNode.create());
                        if (codePointLengthNode2__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (codePointLengthNode.get(node_) == null) {
                        VarHandle.storeStoreFence();
                        codePointLengthNode.set(node_, codePointLengthNode2__);
                    }
                    // This helper is not shared, so it is created and stored without first
                    // checking the field.
                    TruffleString.IndexOfStringNode indexOfStringNode__ = (TruffleString.IndexOfStringNode) node_.insert(TruffleString.IndexOfStringNode.create());
                    // A null here would look like the unset state that the fast path's null checks
                    // rely on, so it is rejected.
                    Objects.requireNonNull(indexOfStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    nonUniversal_indexOfStringNode_.set(node_, indexOfStringNode__);
                    TruffleString.IndexOfCodePointNode indexOfCodePointNode2__shared = (TruffleString.IndexOfCodePointNode) indexOfCodePointNode.get(node_);
                    TruffleString.IndexOfCodePointNode indexOfCodePointNode2__;
                    if (indexOfCodePointNode2__shared != null) {
                        indexOfCodePointNode2__ = indexOfCodePointNode2__shared;
                    } else {
                        indexOfCodePointNode2__ = (TruffleString.IndexOfCodePointNode) node_.insert(TruffleString.IndexOfCodePointNode.create());
                        if (indexOfCodePointNode2__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (indexOfCodePointNode.get(node_) == null) {
                        VarHandle.storeStoreFence();
                        indexOfCodePointNode.set(node_, indexOfCodePointNode2__);
                    }
                    // Like the string search helper, this one belongs only to the non-universal
                    // strategy.
                    TruffleString.CodePointAtIndexNode codePointAtIndexNode_ = (TruffleString.CodePointAtIndexNode) node_.insert(TruffleString.CodePointAtIndexNode.create());
                    Objects.requireNonNull(codePointAtIndexNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    nonUniversal_codePointAtIndexNode_.set(node_, codePointAtIndexNode_);
                    // The bit is set last, after all four helpers are stored.
                    state_0 = state_0 | 0b100 /* add-state_0 doNonUniversal(PTextIOBase, TruffleString, int, int[], TruffleString.CodePointLengthNode, TruffleString.IndexOfStringNode, TruffleString.IndexOfCodePointNode, TruffleString.CodePointAtIndexNode) */;
                    state_0_.set(node_, state_0);
                    return TextIOWrapperNodes.FindLineEndingNode.doNonUniversal(textIO, text, limit, translateNewlines, codePointLengthNode2__, indexOfStringNode__, indexOfCodePointNode2__, codePointAtIndexNode_);
                }
                // Reached only when none of the three guards hold for this textIO.
                throw newUnsupportedSpecializationException5LLLIL(this, node_, textIO, text, limit, translateNewlines);
            }

        }
        /**
         * Keeps no state, so the strategy depends only on the flags read on each call; the same
         * flag values always pick the same strategy.
         */
        @GeneratedBy(TextIOWrapperNodes.FindLineEndingNode.class)
        @DenyReplace
        @SuppressWarnings("javadoc")
        private static final class Uncached extends TextIOWrapperNodes.FindLineEndingNode implements UnadoptableNode {

            /**
             * The boundary keeps this path, with its uncached helpers, out of compiled code. It
             * serves callers that have no host node to hold cached state.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public int execute(Node node_, PTextIOBase textIO, TruffleString text, int limit, int[] translateNewlines) {
                // Uses the same guard order as the inlined variant, so both variants pick the same
                // strategy for a given object.
                if ((textIO.isReadTranslate())) {
                    return TextIOWrapperNodes.FindLineEndingNode.doTranslated(textIO, text, limit, translateNewlines, TruffleString.CodePointLengthNode.getUncached(), TruffleString.IndexOfCodePointNode.getUncached());
                }
                if (!(textIO.isReadTranslate()) && ((textIO.isReadUniversal()))) {
                    return TextIOWrapperNodes.FindLineEndingNode.doUniversal(textIO, text, limit, translateNewlines, TruffleString.CodePointLengthNode.getUncached(), TruffleString.IndexOfCodePointNode.getUncached());
                }
                // Only this strategy uses all four uncached helpers.
                if (!(textIO.isReadTranslate()) && !((textIO.isReadUniversal()))) {
                    return TextIOWrapperNodes.FindLineEndingNode.doNonUniversal(textIO, text, limit, translateNewlines, TruffleString.CodePointLengthNode.getUncached(), TruffleString.IndexOfStringNode.getUncached(), TruffleString.IndexOfCodePointNode.getUncached(), TruffleString.CodePointAtIndexNode.getUncached());
                }
                // Reached only if neither flag combination above matched when the flags were read.
                throw newUnsupportedSpecializationException5LLLIL(this, node_, textIO, text, limit, translateNewlines);
            }

        }
        /**
         * Kept behind a boundary so that building the exception and its argument array stays out
         * of compiled code. thisNode is the inlined or uncached node that raises it.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5LLLIL(Node thisNode, Object node_, Object textIO, Object text, int limit, Object translateNewlines) {
            // The arguments, host node included, are packed in call order, and limit is boxed to
            // fit the Object array. The null second argument passes no child nodes.
            return new UnsupportedSpecializationException(thisNode, null, new Object[] {node_, textIO, text, limit, translateNewlines});
        }

    }
}
