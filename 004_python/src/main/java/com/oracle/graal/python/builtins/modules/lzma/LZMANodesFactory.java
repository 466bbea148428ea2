/*
 * Holds the specializing node classes behind the LZMA module's compress, decompress and
 * filter-handling nodes; each class extends or inlines an abstract node from LZMANodes and calls
 * the handler methods inherited from it. Every class keeps an int of state bits recording which
 * cases it has met, a fast execute that dispatches on those bits, and an executeAndSpecialize path
 * that sets a bit, creates and publishes any cached helper nodes, and then calls the same handler.
 * Cases split between native-library calls through NativeLibrary.InvokeNativeFunction and
 * Java-library paths built on the xz library's FilterOptions. Filter specifications flow from
 * LZMACompressInit or LZMARawDecompressInit through NativeFilterChain or JavaFilterChain into
 * LZMAParseFilterChain, then LZMAFilterConverter, which uses GetOptionsDict and ForEachOption per
 * filter. Classes with an inline factory keep their state in fields of a host node reached through
 * an InlineTarget, and take that host as their first Node argument.
 */
package com.oracle.graal.python.builtins.modules.lzma;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaLongLossyNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongLossyNodeGen;
import com.oracle.graal.python.runtime.NativeLibrary;
import com.oracle.graal.python.runtime.NativeLibrary.InvokeNativeFunction;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.EqualNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.Objects;

import org.graalvm.shadowed.org.tukaani.xz.FilterOptions;

/**
 * Container only; each nested class is reached through its static create() for a standalone node
 * or its static inline(target) for a node whose state lives in a host, and neither kind of nested
 * class can be built any other way because every constructor is private.
 */
@GeneratedBy(LZMANodes.class)
public final class LZMANodesFactory {

    /**
     * Converts one argument to a long through four cases: a non-negative Integer goes to i, a Long
     * from 0 to 4294967296 inclusive goes to l, any other Long goes to ll, and every other value
     * goes to o, which uses an exact long cast and a raise node kept in a separate OData child.
     */
    @GeneratedBy(LZMANodes.ToUINT32Option.class)
    @SuppressWarnings("unused")
    public static final class ToUINT32OptionNodeGen extends LZMANodes.ToUINT32Option {

        /**
         * Updater over state_0_: bits 0 to 3 mark the i, l, ll and o cases as active, and bit 4 is
         * the single bit handed to the PRaiseNode.Lazy used by ll.
         */
        private static final InlineSupport.StateField STATE_0_ToUINT32Option_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Updater over the state field inside OData rather than this node, so the o case's helper
         * state (bits 0 to 9 for the cast, bit 10 for its raise node) exists only once an OData
         * child has been created for the o case.
         */
        private static final InlineSupport.StateField O_TO_UI_NT32OPTION_O_STATE_0_UPDATER = InlineSupport.StateField.create(OData.lookup_(), "o_state_0_");
        /**
         * One static PRaiseNode.Lazy shared by every instance of this class; it keeps no state of
         * its own and reads bit 4 and ll_raiseNode__field1_ from whatever node is passed as its
         * inlining target, which is why ll is always given this.
         */
        private static final PRaiseNode.Lazy INLINED_LL_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class,
                        STATE_0_ToUINT32Option_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ll_raiseNode__field1_", Node.class)));
        /**
         * The exact long cast takes ten state bits (0 to 9) and two child references, all inside
         * OData; because its field accessors come from OData's lookup, the inlining target passed
         * to o must be the OData instance, never this node.
         */
        private static final CastToJavaLongExactNode INLINED_O_CAST_ = CastToJavaLongExactNodeGen.inline(InlineTarget.create(CastToJavaLongExactNode.class,
                        O_TO_UI_NT32OPTION_O_STATE_0_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(OData.lookup_(), "o_cast__field1_", Node.class),
                        InlineSupport.ReferenceField.create(OData.lookup_(), "o_cast__field2_", Node.class)));
        /**
         * Raise node for the o case, using bit 10 of OData's state directly after the cast's ten
         * bits so the two never overlap.
         */
        private static final PRaiseNode.Lazy INLINED_O_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class,
                        O_TO_UI_NT32OPTION_O_STATE_0_UPDATER.subUpdater(10, 1), InlineSupport.ReferenceField.create(OData.lookup_(), "o_raiseNode__field1_", Node.class)));

        /**
         * Marked CompilationFinal, so compiled code folds the bits as constants; every change to
         * it is preceded by transferToInterpreterAndInvalidate so compiled code that assumed the
         * old bits is thrown away.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Storage for the ll raise node's lazily created child; it stays null until that raise
         * node first needs it.
         */
        @Child @UnsafeAccessedField private Node ll_raiseNode__field1_;
        /**
         * Stays null until a value first falls through to the o case; once set it is never
         * replaced, and it carries the cast and raise-node fields that only o uses.
         */
        @Child private OData o_cache;

        /**
         * The flag is forwarded untouched to the superclass constructor; nothing in this class
         * reads it.
         */
        private ToUINT32OptionNodeGen(boolean with32BitLimit) {
            super(with32BitLimit);
        }

        /**
         * Checks active cases in the same order as executeAndSpecialize so a given value lands on
         * the same handler either way; for example, with bits 0 and 1 set, the Integer 7 returns
         * i(7) and 42L returns l(42) without leaving compiled code.
         */
        @Override
        public long execute(Object arg0Value) {
            int state_0 = state_0_;
            // Zero in all four case bits means the node has never run, so it skips straight to
            // specialization.
            if ((state_0 & 0b1111) != 0) {
                if ((state_0 & 0b1) != 0 && arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    // A negative Integer fails here and keeps falling through; with bit 3 set, -1
                    // ends up in o, since it is neither a Long nor accepted by i.
                    if (arg0Value_ >= 0) {
                        return i(arg0Value_);
                    }
                }
                // Mask 0b110 covers bits 1 and 2, so the Long unboxing is done only when at least
                // one Long case is active.
                if ((state_0 & 0b110) != 0 && arg0Value instanceof Long) {
                    long arg0Value_ = (long) arg0Value;
                    // Both bounds are inclusive: 0L and 4294967296L (2 to the 32nd) reach l, while
                    // -1L and 4294967297L do not.
                    if ((state_0 & 0b10) != 0 && arg0Value_ >= 0L && arg0Value_ <= 4294967296L) {
                        return l(arg0Value_);
                    }
                    // ll is tested with no range check, so any Long reaching this point goes to
                    // it; if only bit 2 is set, an in-range value such as 5L also lands in ll
                    // because bit 1 has not been set yet.
                    if ((state_0 & 0b100) != 0) {
                        Node inliningTarget__ = this;
                        return ll(arg0Value_, inliningTarget__, INLINED_LL_RAISE_NODE_);
                    }
                }
                if ((state_0 & 0b1000) != 0) {
                    OData s3_ = o_cache;
                    // Even with bit 3 set the cache is re-read and null-checked, so a thread that
                    // sees the bit before the child reference falls back to the slow path instead
                    // of dereferencing null.
                    if (s3_ != null) {
                        Node inliningTarget__1 = s3_;
                        return o(arg0Value, inliningTarget__1, INLINED_O_CAST_, INLINED_O_RAISE_NODE_);
                    }
                }
            }
            // Nothing active matched, so compiled code is invalidated before the state field is
            // rewritten; otherwise compiled code would keep running with the old, now stale,
            // assumption about which cases exist.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        /**
         * Picks the first matching case, ORs its bit into the local copy, writes state_0_ and only
         * then calls the handler, so the bit stays set even if the handler throws and the next
         * call takes the fast path.
         */
        private long executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg0Value_ >= 0) {
                    state_0 |= 0b1;
                    this.state_0_ = state_0;
                    return i(arg0Value_);
                }
            }
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                // Example: 3000000000L passes both bounds and sets bit 1, while 5000000000L fails
                // the upper bound and drops to the ll branch below.
                if (arg0Value_ >= 0L && arg0Value_ <= 4294967296L) {
                    state_0 |= 0b10;
                    this.state_0_ = state_0;
                    return l(arg0Value_);
                }
                // Every Long outside the l range reaches ll from here, including negatives; its
                // raise node's state sits in this node's state_0_, so the inlining target must be
                // this.
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                state_0 |= 0b100;
                this.state_0_ = state_0;
                return ll(arg0Value_, inliningTarget__, INLINED_LL_RAISE_NODE_);
            }
            // Anything not yet handled reaches o: Doubles, strings, negative Integers and null,
            // which fails both instanceof tests above.
            Node inliningTarget__1 = null;
            // insert adopts the new OData as a child of this node so it joins the tree and its own
            // children can later be adopted beneath it.
            OData s3_ = super.insert(new OData());
            inliningTarget__1 = s3_;
            // The store-store fence makes OData's construction visible before o_cache is
            // published, so a racing thread that sees a non-null o_cache never sees a half-built
            // node.
            VarHandle.storeStoreFence();
            o_cache = s3_;
            // Bit 3 is never cleared, so after this the fast path sends every value that no
            // earlier case accepts straight to o through the same cached OData.
            state_0 |= 0b1000;
            this.state_0_ = state_0;
            return o(arg0Value, inliningTarget__1, INLINED_O_CAST_, INLINED_O_RAISE_NODE_);
        }

        /**
         * NeverDefault records that this never returns null, which lets callers cache the result
         * without a null check.
         */
        @NeverDefault
        public static LZMANodes.ToUINT32Option create(boolean with32BitLimit) {
            return new ToUINT32OptionNodeGen(with32BitLimit);
        }

        /**
         * Holds the o case's private state int and its three child references so they cost nothing
         * until o is first needed.
         */
        @GeneratedBy(LZMANodes.ToUINT32Option.class)
        @DenyReplace
        private static final class OData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int o_state_0_;
            @Child @UnsafeAccessedField private Node o_cast__field1_;
            @Child @UnsafeAccessedField private Node o_cast__field2_;
            @Child @UnsafeAccessedField private Node o_raiseNode__field1_;

            /**
             * Returns a lookup with access to OData's private fields; the outer class needs it to
             * build the field updaters and reference fields used by the o case.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

    }

    /**
     * Turns an options argument into a HashingStorage: a PDict takes fast, and any value
     * PGuards.isDict rejects takes slow with a GetDictIfExistsNode; both share one inlined storage
     * lookup and one raise node.
     */
    @GeneratedBy(LZMANodes.GetOptionsDict.class)
    @SuppressWarnings("unused")
    public static final class GetOptionsDictNodeGen extends LZMANodes.GetOptionsDict {

        /**
         * Layout of state_0_: bit 0 is fast, bit 1 is slow, bits 2 to 5 belong to the shared
         * getItem node and bit 6 to the raise node, seven bits in all.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * A single HashingStorageGetItem serves both cases, so its four bits and four child fields
         * are shared rather than duplicated per case.
         */
        private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(
                        InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class,
                                        STATE_0_UPDATER.subUpdater(2, 4),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field4_", Node.class)));
        /**
         * Raise node shared by fast and slow, using bit 6 directly after getItem's bits 2 to 5.
         */
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class,
                        STATE_0_UPDATER.subUpdater(6, 1),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode_field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getItem_field1_;
        @Child @UnsafeAccessedField private Node getItem_field2_;
        @Child @UnsafeAccessedField private Node getItem_field3_;
        @Child @UnsafeAccessedField private Node getItem_field4_;
        @Child @UnsafeAccessedField private Node raiseNode_field1_;

        /**
         * Created only when a non-dict first arrives; a node that only ever sees PDict arguments
         * never allocates it.
         */
        @Child private GetDictIfExistsNode slow_getDict_;

        private GetOptionsDictNodeGen() {
        }

        /**
         * Tries fast, then slow, using the same guards as executeAndSpecialize; a miss on both
         * invalidates compiled code and specializes.
         */
        @Override
        public HashingStorage execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0) {
                // The only guard for fast is the PDict type check, so it needs no cached node
                // beyond the shared inlined ones.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PDict) {
                    PDict arg0Value_ = (PDict) arg0Value;
                    Node inliningTarget__ = this;
                    return fast(frameValue, arg0Value_, inliningTarget__, INLINED_GET_ITEM, INLINED_RAISE_NODE);
                }
                if ((state_0 & 0b10) != 0) {
                    GetDictIfExistsNode getDict__ = this.slow_getDict_;
                    // The isDict test is repeated because bit 1 only records that slow was once
                    // used, not that this particular argument is a non-dict.
                    if (getDict__ != null && !(PGuards.isDict(arg0Value))) {
                        Node inliningTarget__1 = this;
                        return slow(frameValue, arg0Value, inliningTarget__1, INLINED_GET_ITEM, getDict__, INLINED_RAISE_NODE);
                    }
                }
            }
            // No active case accepted the argument, so compiled code is dropped before new state
            // is written.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Sets bit 0 for a PDict, or creates, publishes and caches the GetDictIfExistsNode and
         * sets bit 1 for a non-dict, then calls the matching handler.
         */
        private HashingStorage executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg0Value instanceof PDict) {
                PDict arg0Value_ = (PDict) arg0Value;
                inliningTarget__ = this;
                state_0 |= 0b1;
                this.state_0_ = state_0;
                return fast(frameValue, arg0Value_, inliningTarget__, INLINED_GET_ITEM, INLINED_RAISE_NODE);
            }
            Node inliningTarget__1 = null;
            // PDict values were taken above; this branch accepts only values that PGuards.isDict
            // rejects.
            if (!(PGuards.isDict(arg0Value))) {
                inliningTarget__1 = this;
                // The GetDictIfExistsNode is adopted as a child, and requireNonNull enforces that
                // the cache is never null, since null is how the fast path tells that the cache is
                // not yet filled.
                GetDictIfExistsNode getDict__ = super.insert(GetDictIfExistsNodeGen.create());
                Objects.requireNonNull(getDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.slow_getDict_ = getDict__;
                state_0 |= 0b10;
                this.state_0_ = state_0;
                return slow(frameValue, arg0Value, inliningTarget__1, INLINED_GET_ITEM, getDict__, INLINED_RAISE_NODE);
            }
            // A value that PGuards.isDict accepts but that is not a PDict satisfies neither guard
            // and ends here with an UnsupportedSpecializationException.
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static LZMANodes.GetOptionsDict create() {
            return new GetOptionsDictNodeGen();
        }

    }

    /**
     * Offers ForEachOption only through inline(); there is no create(), so it always runs on state
     * and children stored in a host node.
     */
    @GeneratedBy(LZMANodes.ForEachOption.class)
    @SuppressWarnings("unused")
    protected static final class ForEachOptionNodeGen {

        /**
         * The RequiredField annotations fix what the host must supply: a 24-bit state slice
         * followed by nine Node reference fields, in exactly the order the constructor reads them
         * by index.
         */
        @NeverDefault
        public static LZMANodes.ForEachOption inline(@RequiredField(bits = 24, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * UnadoptableNode: instances are never placed in the tree and keep no data of their own,
         * only field accessors, so one instance can serve every host that passes itself as
         * arg0Value.
         */
        @GeneratedBy(LZMANodes.ForEachOption.class)
        @DenyReplace
        private static final class Inlined extends LZMANodes.ForEachOption implements UnadoptableNode {

            /**
             * Host state slice layout: bit 0 marks doit active, bits 1 to 5 itKey, 6 to 7 strNode,
             * 8 to 16 toLong, 17 to 18 errProfile, 19 to 22 getItem, and 23 the raise node,
             * exactly 24 bits.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> itKey__field1_;
            private final InlineSupport.ReferenceField<Node> strNode__field1_;
            private final InlineSupport.ReferenceField<Node> toLong__field1_;
            private final InlineSupport.ReferenceField<Node> getItem__field1_;
            private final InlineSupport.ReferenceField<Node> getItem__field2_;
            private final InlineSupport.ReferenceField<Node> getItem__field3_;
            private final InlineSupport.ReferenceField<Node> getItem__field4_;
            private final InlineSupport.ReferenceField<Node> raise__field1_;
            /**
             * The only cached node here that is not itself inlined; it is a full
             * TruffleString.EqualNode created on first use and adopted by the host.
             */
            private final InlineSupport.ReferenceField<TruffleString.EqualNode> equalNode_;
            private final HashingStorageNodes.HashingStorageIteratorKey itKey_;
            private final PyObjectStrAsTruffleStringNode strNode_;
            private final CastToJavaLongLossyNode toLong_;
            private final InlinedConditionProfile errProfile_;
            private final HashingStorageNodes.HashingStorageGetItem getItem_;
            private final PRaiseNode.Lazy raise_;

            /**
             * Reads reference indexes 1 to 9 in the order the inline() annotations declare, then
             * carves the 24-bit state into non-overlapping slices for each inlined helper, for
             * example toLong gets 9 bits starting at bit 8.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LZMANodes.ForEachOption.class);
                this.state_0_ = target.getState(0, 24);
                this.itKey__field1_ = target.getReference(1, Node.class);
                this.strNode__field1_ = target.getReference(2, Node.class);
                this.toLong__field1_ = target.getReference(3, Node.class);
                this.getItem__field1_ = target.getReference(4, Node.class);
                this.getItem__field2_ = target.getReference(5, Node.class);
                this.getItem__field3_ = target.getReference(6, Node.class);
                this.getItem__field4_ = target.getReference(7, Node.class);
                this.raise__field1_ = target.getReference(8, Node.class);
                this.equalNode_ = target.getReference(9, TruffleString.EqualNode.class);
                this.itKey_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, state_0_.subUpdater(1, 5), itKey__field1_));
                this.strNode_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineTarget.create(PyObjectStrAsTruffleStringNode.class, state_0_.subUpdater(6, 2), strNode__field1_));
                this.toLong_ = CastToJavaLongLossyNodeGen.inline(InlineTarget.create(CastToJavaLongLossyNode.class, state_0_.subUpdater(8, 9), toLong__field1_));
                this.errProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(17, 2)));
                this.getItem_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, state_0_.subUpdater(19, 4), getItem__field1_, getItem__field2_, getItem__field3_, getItem__field4_));
                this.raise_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, state_0_.subUpdater(23, 1), raise__field1_));
            }

            /**
             * Receives the host node, the options storage, an iterator over it and the running
             * OptionsState, and returns the OptionsState that doit produces.
             */
            @Override
            public LZMANodes.OptionsState execute(Frame frameValue, Node arg0Value, HashingStorage arg1Value, HashingStorageNodes.HashingStorageIterator arg2Value, LZMANodes.OptionsState arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b1) != 0) {
                    // The EqualNode is read from the host; null means this host has not
                    // specialized yet even if another host sharing this instance already has.
                    EqualNode equalNode__ = equalNode_.get(arg0Value);
                    if (equalNode__ != null) {
                        // Only with assertions enabled: checks that the host's fields actually
                        // match the fields this inlined node was built for, catching a host wired
                        // with the wrong slices.
                        assert (InlineSupport.validate(arg0Value, state_0_, this.itKey__field1_, new InlineSupport.InlinableField[]{this.state_0_, this.strNode__field1_, this.state_0_, this.toLong__field1_, this.state_0_, this.state_0_, this.getItem__field1_, this.getItem__field2_, this.getItem__field3_, this.getItem__field4_, this.state_0_, this.raise__field1_}));
                        return doit(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, itKey_, strNode_, toLong_, errProfile_, getItem_, raise_, equalNode__);
                    }
                }
                // Bit 0 clear or EqualNode missing in this host, so compiled code is dropped
                // before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Has a single case with no guard: creates the EqualNode, publishes it in the host,
             * sets bit 0 and calls doit.
             */
            private LZMANodes.OptionsState executeAndSpecialize(Frame frameValue, Node arg0Value, HashingStorage arg1Value, HashingStorageNodes.HashingStorageIterator arg2Value,
                            LZMANodes.OptionsState arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                // The EqualNode is inserted under arg0Value, so the host, not this unadoptable
                // node, becomes its parent.
                EqualNode equalNode__ = (EqualNode) arg0Value.insert(TruffleString.EqualNode.create());
                Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the EqualNode only after it is fully built, so a concurrent fast path
                // that reads a non-null reference sees a complete node.
                VarHandle.storeStoreFence();
                this.equalNode_.set(arg0Value, equalNode__);
                state_0 |= 0b1;
                this.state_0_.set(arg0Value, state_0);
                assert (InlineSupport.validate(arg0Value, state_0_, this.itKey__field1_, new InlineSupport.InlinableField[]{this.state_0_, this.strNode__field1_, this.state_0_, this.toLong__field1_, this.state_0_, this.state_0_, this.getItem__field1_, this.getItem__field2_, this.getItem__field3_, this.getItem__field4_, this.state_0_, this.raise__field1_}));
                return doit(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, itKey_, strNode_, toLong_, errProfile_, getItem_, raise_, equalNode__);
            }
        }
    }

    /**
     * Turns one filter specification into a long[] through converter, with a cached GetOptionsDict
     * and inlined helpers for option iteration, long casting, storage lookup and iteration over
     * the storage, and raising.
     */
    @GeneratedBy(LZMANodes.LZMAFilterConverter.class)
    @SuppressWarnings("unused")
    public static final class LZMAFilterConverterNodeGen extends LZMANodes.LZMAFilterConverter {

        /**
         * Main state int: bit 0 marks converter active, bits 1 to 24 go to the inlined
         * ForEachOption, bits 25 to 28 to getItem and bit 29 to the raise node.
         */
        private static final InlineSupport.StateField STATE_0_LZMAFilterConverter_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * A second state int, needed because 30 bits are already used in state_0_; it holds toLong
         * in bits 0 to 8 and forEachNode in bits 9 to 22.
         */
        private static final InlineSupport.StateField STATE_1_LZMAFilterConverter_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Satisfies ForEachOptionNodeGen.inline's contract exactly: 24 state bits starting at bit
         * 1 and the nine getOptions fields in order; passing a different count or order would
         * break the index-based reads in its constructor.
         */
        private static final LZMANodes.ForEachOption INLINED_GET_OPTIONS_ = ForEachOptionNodeGen.inline(InlineTarget.create(LZMANodes.ForEachOption.class,
                        STATE_0_LZMAFilterConverter_UPDATER.subUpdater(1, 24), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field4_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field5_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field6_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field7_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field8_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field9_", Node.class)));
        /**
         * The lossy long cast takes nine bits at the start of state_1_, directly before
         * forEachNode's slice at bit 9.
         */
        private static final CastToJavaLongLossyNode INLINED_TO_LONG_ = CastToJavaLongLossyNodeGen.inline(InlineTarget.create(CastToJavaLongLossyNode.class,
                        STATE_1_LZMAFilterConverter_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toLong__field1_", Node.class)));
        /**
         * Storage lookup used inside converter; bits 25 to 28 follow ForEachOption's last bit at
         * 24, so the two slices do not overlap.
         */
        private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class,
                        STATE_0_LZMAFilterConverter_UPDATER.subUpdater(25, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)));
        /**
         * Iteration helper over a HashingStorage; beyond fourteen state bits and five child
         * references it needs one long and one int field, which are forEachNode__field6_ and
         * forEachNode__field7_.
         */
        private static final HashingStorageNodes.HashingStorageForEach INLINED_FOR_EACH_NODE_ = HashingStorageNodesFactory.HashingStorageForEachNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageForEach.class,
                        STATE_1_LZMAFilterConverter_UPDATER.subUpdater(9, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field5_", Node.class),
                        InlineSupport.LongField.create(MethodHandles.lookup(), "forEachNode__field6_"), InlineSupport.IntField.create(MethodHandles.lookup(), "forEachNode__field7_")));
        /**
         * Raise node at bit 29, the last bit this class uses in state_0_.
         */
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class,
                        STATE_0_LZMAFilterConverter_UPDATER.subUpdater(29, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @Child @UnsafeAccessedField private Node getOptions__field1_;
        @Child @UnsafeAccessedField private Node getOptions__field2_;
        @Child @UnsafeAccessedField private Node getOptions__field3_;
        @Child @UnsafeAccessedField private Node getOptions__field4_;
        @Child @UnsafeAccessedField private Node getOptions__field5_;
        @Child @UnsafeAccessedField private Node getOptions__field6_;
        @Child @UnsafeAccessedField private Node getOptions__field7_;
        @Child @UnsafeAccessedField private Node getOptions__field8_;
        @Child @UnsafeAccessedField private Node getOptions__field9_;
        @Child @UnsafeAccessedField private Node toLong__field1_;

        /**
         * A full child rather than an inlined one, created on the first call; its own state lives
         * in that child.
         */
        @Child private LZMANodes.GetOptionsDict getOptionsDict_;

        @Child @UnsafeAccessedField private Node getItem__field1_;
        @Child @UnsafeAccessedField private Node getItem__field2_;
        @Child @UnsafeAccessedField private Node getItem__field3_;
        @Child @UnsafeAccessedField private Node getItem__field4_;

        @Child @UnsafeAccessedField private Node forEachNode__field1_;
        @Child @UnsafeAccessedField private Node forEachNode__field2_;
        @Child @UnsafeAccessedField private Node forEachNode__field3_;
        @Child @UnsafeAccessedField private Node forEachNode__field4_;
        @Child @UnsafeAccessedField private Node forEachNode__field5_;
        /**
         * These two primitive fields hold forEachNode's extra data and, being CompilationFinal,
         * are read as constants in compiled code.
         */
        @CompilationFinal @UnsafeAccessedField private long forEachNode__field6_;
        @CompilationFinal @UnsafeAccessedField private int forEachNode__field7_;

        @Child @UnsafeAccessedField private Node raiseNode__field1_;

        private LZMAFilterConverterNodeGen() {
        }

        /**
         * One case with no guard, so once bit 0 is set and the child exists every argument goes
         * straight to converter.
         */
        @Override
        public long[] execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0) {
                LZMANodes.GetOptionsDict getOptionsDict__ = this.getOptionsDict_;
                if (getOptionsDict__ != null) {
                    Node inliningTarget__ = this;
                    return converter(frameValue, arg0Value, inliningTarget__, INLINED_GET_OPTIONS_, INLINED_TO_LONG_, getOptionsDict__, INLINED_GET_ITEM_, INLINED_FOR_EACH_NODE_, INLINED_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Creates and publishes the GetOptionsDict child, sets bit 0 and converts; this runs at
         * most once per node unless the child is observed as null.
         */
        private long[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            LZMANodes.GetOptionsDict getOptionsDict__ = super.insert(GetOptionsDictNodeGen.create());
            Objects.requireNonNull(getOptionsDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getOptionsDict_ = getOptionsDict__;
            state_0 |= 0b1;
            this.state_0_ = state_0;
            return converter(frameValue, arg0Value, inliningTarget__, INLINED_GET_OPTIONS_, INLINED_TO_LONG_, getOptionsDict__, INLINED_GET_ITEM_, INLINED_FOR_EACH_NODE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static LZMANodes.LZMAFilterConverter create() {
            return new LZMAFilterConverterNodeGen();
        }

    }

    /**
     * Produces a long[][] from a filter-chain argument through parseFilter, handing it a cached
     * LZMAFilterConverter and inlined item access, sequence check, size and raise helpers.
     */
    @GeneratedBy(LZMANodes.LZMAParseFilterChain.class)
    @SuppressWarnings("unused")
    public static final class LZMAParseFilterChainNodeGen extends LZMANodes.LZMAParseFilterChain {

        /**
         * Layout: bit 0 marks parseFilter active, bits 1 to 4 getItemNode, 5 to 9
         * checkIsSequenceNode, 10 to 22 sizeNode and 23 raiseNode.
         */
        private static final InlineSupport.StateField STATE_0_LZMAParseFilterChain_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetItem INLINED_GET_ITEM_NODE_ = PyObjectGetItemNodeGen.inline(InlineTarget.create(PyObjectGetItem.class,
                        STATE_0_LZMAParseFilterChain_UPDATER.subUpdater(1, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field4_", Node.class)));
        private static final SequenceNodes.CheckIsSequenceNode INLINED_CHECK_IS_SEQUENCE_NODE_ = SequenceNodesFactory.CheckIsSequenceNodeGen.inline(InlineTarget.create(SequenceNodes.CheckIsSequenceNode.class,
                        STATE_0_LZMAParseFilterChain_UPDATER.subUpdater(5, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkIsSequenceNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkIsSequenceNode__field2_", Node.class)));
        private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineTarget.create(PyObjectSizeNode.class,
                        STATE_0_LZMAParseFilterChain_UPDATER.subUpdater(10, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field5_", Node.class)));
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class,
                        STATE_0_LZMAParseFilterChain_UPDATER.subUpdater(23, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getItemNode__field1_;
        @Child @UnsafeAccessedField private Node getItemNode__field2_;
        @Child @UnsafeAccessedField private Node getItemNode__field3_;
        @Child @UnsafeAccessedField private Node getItemNode__field4_;

        /**
         * Full child converter, created on the first call and then reused for every element
         * parseFilter converts.
         */
        @Child private LZMANodes.LZMAFilterConverter converter_;

        @Child @UnsafeAccessedField private Node checkIsSequenceNode__field1_;
        @Child @UnsafeAccessedField private Node checkIsSequenceNode__field2_;

        @Child @UnsafeAccessedField private Node sizeNode__field1_;
        @Child @UnsafeAccessedField private Node sizeNode__field2_;
        @Child @UnsafeAccessedField private Node sizeNode__field3_;
        @Child @UnsafeAccessedField private Node sizeNode__field4_;
        @Child @UnsafeAccessedField private Node sizeNode__field5_;

        @Child @UnsafeAccessedField private Node raiseNode__field1_;

        private LZMAParseFilterChainNodeGen() {
        }

        /**
         * A single unguarded case; the null check on the converter keeps the fast path from using
         * a child that is not yet published.
         */
        @Override
        public long[][] execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0) {
                LZMANodes.LZMAFilterConverter converter__ = this.converter_;
                if (converter__ != null) {
                    Node inliningTarget__ = this;
                    return parseFilter(frameValue, arg0Value, inliningTarget__, INLINED_GET_ITEM_NODE_, converter__, INLINED_CHECK_IS_SEQUENCE_NODE_, INLINED_SIZE_NODE_, INLINED_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Creates the converter, fences, stores it, sets bit 0 and runs parseFilter; the order
         * guarantees that bit 0 is never visible before the child.
         */
        private long[][] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            LZMANodes.LZMAFilterConverter converter__ = super.insert(LZMAFilterConverterNodeGen.create());
            Objects.requireNonNull(converter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.converter_ = converter__;
            state_0 |= 0b1;
            this.state_0_ = state_0;
            return parseFilter(frameValue, arg0Value, inliningTarget__, INLINED_GET_ITEM_NODE_, converter__, INLINED_CHECK_IS_SEQUENCE_NODE_, INLINED_SIZE_NODE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static LZMANodes.LZMAParseFilterChain create() {
            return new LZMAParseFilterChainNodeGen();
        }

    }

    /**
     * Hands parseFilterChainSpec three separate native-call nodes and a cached
     * LZMAParseFilterChain together with the context and two further arguments; it returns
     * nothing.
     */
    @GeneratedBy(LZMANodes.NativeFilterChain.class)
    @SuppressWarnings("unused")
    protected static final class NativeFilterChainNodeGen extends LZMANodes.NativeFilterChain {

        /**
         * Bit 0 marks the single case active and bit 1 belongs to the raise node.
         */
        private static final InlineSupport.StateField STATE_0_NativeFilterChain_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class,
                        STATE_0_NativeFilterChain_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        /**
         * Each native setter gets its own InvokeNativeFunction child, so each call site
         * specializes on its own target.
         */
        @Child private NativeLibrary.InvokeNativeFunction setFilterSpecLZMA_;

        @Child private NativeLibrary.InvokeNativeFunction setFilterSpecDelta_;

        @Child private NativeLibrary.InvokeNativeFunction setFilterSpecBCJ_;

        @Child private LZMANodes.LZMAParseFilterChain parseFilterChain_;

        @Child @UnsafeAccessedField private Node raiseNode__field1_;

        private NativeFilterChainNodeGen() {
        }

        /**
         * The fast path needs all four cached children non-null; if any one is missing it falls
         * back to specialization, which rebuilds all four.
         */
        @Override
        public void execute(VirtualFrame frameValue, Object arg0Value, PythonContext arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0) {
                NativeLibrary.InvokeNativeFunction setFilterSpecLZMA__ = this.setFilterSpecLZMA_;
                if (setFilterSpecLZMA__ != null) {
                    NativeLibrary.InvokeNativeFunction setFilterSpecDelta__ = this.setFilterSpecDelta_;
                    if (setFilterSpecDelta__ != null) {
                        NativeLibrary.InvokeNativeFunction setFilterSpecBCJ__ = this.setFilterSpecBCJ_;
                        if (setFilterSpecBCJ__ != null) {
                            LZMANodes.LZMAParseFilterChain parseFilterChain__ = this.parseFilterChain_;
                            if (parseFilterChain__ != null) {
                                Node inliningTarget__ = this;
                                parseFilterChainSpec(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, setFilterSpecLZMA__, setFilterSpecDelta__, setFilterSpecBCJ__, parseFilterChain__, INLINED_RAISE_NODE_);
                                return;
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
        }

        /**
         * Creates and fences the four children one by one, then sets bit 0 after the last store,
         * so the fast path never finds bit 0 with any child still missing.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, PythonContext arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            InvokeNativeFunction setFilterSpecLZMA__ = super.insert(InvokeNativeFunction.create());
            Objects.requireNonNull(setFilterSpecLZMA__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.setFilterSpecLZMA_ = setFilterSpecLZMA__;
            InvokeNativeFunction setFilterSpecDelta__ = super.insert(InvokeNativeFunction.create());
            Objects.requireNonNull(setFilterSpecDelta__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.setFilterSpecDelta_ = setFilterSpecDelta__;
            InvokeNativeFunction setFilterSpecBCJ__ = super.insert(InvokeNativeFunction.create());
            Objects.requireNonNull(setFilterSpecBCJ__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.setFilterSpecBCJ_ = setFilterSpecBCJ__;
            LZMANodes.LZMAParseFilterChain parseFilterChain__ = super.insert(LZMAParseFilterChainNodeGen.create());
            Objects.requireNonNull(parseFilterChain__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.parseFilterChain_ = parseFilterChain__;
            state_0 |= 0b1;
            this.state_0_ = state_0;
            parseFilterChainSpec(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, setFilterSpecLZMA__, setFilterSpecDelta__, setFilterSpecBCJ__, parseFilterChain__, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static LZMANodes.NativeFilterChain create() {
            return new NativeFilterChainNodeGen();
        }

    }

    /**
     * Offers JavaFilterChain only inlined, for use inside another node such as LZMACompressInit.
     */
    @GeneratedBy(LZMANodes.JavaFilterChain.class)
    @SuppressWarnings("unused")
    protected static final class JavaFilterChainNodeGen {

        /**
         * The host must provide two state bits and two Node references: the first for the cached
         * parse node, the second for the raise node's child.
         */
        @NeverDefault
        public static LZMANodes.JavaFilterChain inline(@RequiredField(bits = 2, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.JavaFilterChain.class)
        @DenyReplace
        private static final class Inlined extends LZMANodes.JavaFilterChain implements UnadoptableNode {

            /**
             * Bit 0 marks the case active; bit 1 is the raise node's slice.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Holds the LZMAParseFilterChain child in the host; null until the first call in that
             * host.
             */
            private final InlineSupport.ReferenceField<LZMANodes.LZMAParseFilterChain> parseFilterChain_;
            private final InlineSupport.ReferenceField<Node> raiseNode__field1_;
            private final PRaiseNode.Lazy raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LZMANodes.JavaFilterChain.class);
                this.state_0_ = target.getState(0, 2);
                this.parseFilterChain_ = target.getReference(1, LZMANodes.LZMAParseFilterChain.class);
                this.raiseNode__field1_ = target.getReference(2, Node.class);
                this.raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, state_0_.subUpdater(1, 1), raiseNode__field1_));
            }

            /**
             * Returns the FilterOptions array built by parseFilterChainSpec from the cached parse
             * node.
             */
            @Override
            public FilterOptions[] execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b1) != 0) {
                    LZMANodes.LZMAParseFilterChain parseFilterChain__ = (LZMANodes.LZMAParseFilterChain) this.parseFilterChain_.get(arg0Value);
                    if (parseFilterChain__ != null) {
                        assert (InlineSupport.validate(arg0Value, state_0_, this.raiseNode__field1_));
                        return parseFilterChainSpec(frameValue, arg0Value, arg1Value, parseFilterChain__, raiseNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private FilterOptions[] executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                // The parse node is adopted by the host passed in, since this inlined instance is
                // never part of the tree itself.
                LZMANodes.LZMAParseFilterChain parseFilterChain__ = (LZMANodes.LZMAParseFilterChain) arg0Value.insert(LZMAParseFilterChainNodeGen.create());
                Objects.requireNonNull(parseFilterChain__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.parseFilterChain_.set(arg0Value, parseFilterChain__);
                state_0 |= 0b1;
                state_0_.set(arg0Value, state_0);
                assert (InlineSupport.validate(arg0Value, state_0_, this.raiseNode__field1_));
                return parseFilterChainSpec(frameValue, arg0Value, arg1Value, parseFilterChain__, raiseNode_);
            }
        }
    }

    /**
     * Starts a compressor. The case depends on whether the compressor is Native or Java, whether
     * the int format equals FORMAT_XZ, FORMAT_ALONE or FORMAT_RAW, and whether the last argument
     * is PNone. Anything unmatched goes to error.
     */
    @GeneratedBy(LZMANodes.LZMACompressInit.class)
    @SuppressWarnings("unused")
    public static final class LZMACompressInitNodeGen extends LZMANodes.LZMACompressInit {

        /**
         * Layout: bits 0 to 4 are the Native cases (XZ with PNone, XZ otherwise, ALONE with PNone,
         * ALONE otherwise, RAW), bits 5 to 9 the same five for Java, bit 10 the error fallback, 11
         * to 12 errProfile, 13 the raise node and 14 to 15 the Java filter chain.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One condition profile shared by all five Native handlers, each of which also gets the
         * shared raise node.
         */
        private static final InlinedConditionProfile INLINED_ERR_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_UPDATER.subUpdater(11, 2)));
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class,
                        STATE_0_UPDATER.subUpdater(13, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode_field1_", Node.class)));
        /**
         * Inlined JavaFilterChain used only by the three Java cases that take a filters value
         * (bits 6, 8 and 9); they share its two state bits and two child fields.
         */
        private static final LZMANodes.JavaFilterChain INLINED_FILTER_CHAIN = JavaFilterChainNodeGen.inline(InlineTarget.create(LZMANodes.JavaFilterChain.class,
                        STATE_0_UPDATER.subUpdater(14, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "filterChain_field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "filterChain_field2_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        /**
         * Shared InvokeNativeFunction: whichever Native case runs first creates it, and every
         * later Native case reuses the same node.
         */
        @Child private NativeLibrary.InvokeNativeFunction cs;

        @Child @UnsafeAccessedField private Node raiseNode_field1_;
        @Child @UnsafeAccessedField private Node filterChain_field1_;
        @Child @UnsafeAccessedField private Node filterChain_field2_;
        /**
         * Used only by the Native XZ case with PNone; the ALONE counterpart is
         * alone0_lzmaAloneEncoderPreset_.
         */
        @Child private NativeLibrary.InvokeNativeFunction xz0_lzmaEasyEncoder_;
        /**
         * Data nodes for cases needing two cached children; each is published as a whole so its
         * two children become visible together.
         */
        @Child private Xz1Data xz1_cache;
        @Child private NativeLibrary.InvokeNativeFunction alone0_lzmaAloneEncoderPreset_;
        @Child private Alone1Data alone1_cache;
        @Child private Raw0Data raw0_cache;

        private LZMACompressInitNodeGen() {
        }

        /**
         * Returns false whenever a case whose bit is still clear would accept these arguments, so
         * the call re-specializes instead of raising the error; for example, a Native compressor
         * with FORMAT_RAW and bit 4 clear yields false. It returns true only when every accepting
         * case is already active.
         */
        private boolean fallbackGuard_(int state_0, LZMAObject.LZMACompressor arg0Value, int arg1Value, long arg2Value, Object arg3Value) {
            if (arg0Value instanceof LZMAObject.LZMACompressor.Native) {
                if ((state_0 & 0b1) == 0 && (arg3Value instanceof PNone) &&
                                (arg1Value == LZMAModuleBuiltins.FORMAT_XZ)) {
                    return false;
                }
                if ((state_0 & 0b10) == 0 &&
                                (arg1Value == LZMAModuleBuiltins.FORMAT_XZ) && !PGuards.isPNone(arg3Value)) {
                    return false;
                }
                if ((state_0 & 0b100) == 0 &&
                                (arg3Value instanceof PNone) && (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE)) {
                    return false;
                }
                if ((state_0 & 0b1000) == 0 &&
                                (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE) && !PGuards.isPNone(arg3Value)) {
                    return false;
                }
                if ((state_0 & 0b10000) == 0 &&
                                (arg1Value == LZMAModuleBuiltins.FORMAT_RAW)) {
                    return false;
                }
            }
            if (arg0Value instanceof LZMAObject.LZMACompressor.Java) {
                if ((state_0 & 0b100000) == 0 && (arg3Value instanceof PNone) &&
                                (arg1Value == LZMAModuleBuiltins.FORMAT_XZ)) {
                    return false;
                }
                if ((state_0 & 0b1000000) == 0 &&
                                (arg1Value == LZMAModuleBuiltins.FORMAT_XZ) && !PGuards.isPNone(arg3Value)) {
                    return false;
                }
                if ((state_0 & 0b10000000) == 0 &&
                                (arg3Value instanceof PNone) && (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE)) {
                    return false;
                }
                if ((state_0 & 0b100000000) == 0 &&
                                (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE) && !PGuards.isPNone(arg3Value)) {
                    return false;
                }
                if ((state_0 & 0b1000000000) == 0 &&
                                (arg1Value == LZMAModuleBuiltins.FORMAT_RAW)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Walks the Native cases, then the Java cases, then the fallback, each re-testing its
         * guards against the actual arguments; a call that matches an active bit but fails its
         * guard continues to the next case.
         */
        @Override
        public void execute(VirtualFrame frameValue, LZMAObject.LZMACompressor arg0Value, int arg1Value, long arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            // Bits 0 to 10 cover all eleven cases; zero means the node has never run.
            if ((state_0 & 0b11111111111) != 0) {
                if ((state_0 & 0b11111) != 0) {
                    if (arg0Value instanceof LZMAObject.LZMACompressor.Native) {
                        LZMAObject.LZMACompressor.Native arg0Value_ = (LZMAObject.LZMACompressor.Native) arg0Value;
                        if ((state_0 & 0b1) != 0 && arg3Value instanceof PNone) {
                            PNone arg3Value_ = (PNone) arg3Value;
                            NativeLibrary.InvokeNativeFunction cs_ = this.cs;
                            if (cs_ != null) {
                                NativeLibrary.InvokeNativeFunction lzmaEasyEncoder__ = this.xz0_lzmaEasyEncoder_;
                                // The format is compared on each call; a Native compressor with
                                // PNone and FORMAT_ALONE fails here and continues to the bit 2
                                // check.
                                if (lzmaEasyEncoder__ != null && arg1Value == LZMAModuleBuiltins.FORMAT_XZ) {
                                    Node inliningTarget__ = this;
                                    xz(arg0Value_, arg1Value, arg2Value, arg3Value_, inliningTarget__, cs_, lzmaEasyEncoder__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            Xz1Data s1_ = this.xz1_cache;
                            if (s1_ != null) {
                                NativeLibrary.InvokeNativeFunction cs_1 = this.cs;
                                // The filters-value case requires the last argument to be
                                // something other than PNone, the opposite of the bit 0 case.
                                if (cs_1 != null && arg1Value == LZMAModuleBuiltins.FORMAT_XZ && !PGuards.isPNone(arg3Value)) {
                                    Node inliningTarget__1 = this;
                                    xz(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__1, cs_1, s1_.lzmaStreamEncoder_, s1_.filterChain_, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 && arg3Value instanceof PNone) {
                            PNone arg3Value_1 = (PNone) arg3Value;
                            NativeLibrary.InvokeNativeFunction cs_2 = this.cs;
                            if (cs_2 != null) {
                                NativeLibrary.InvokeNativeFunction lzmaAloneEncoderPreset__ = this.alone0_lzmaAloneEncoderPreset_;
                                if (lzmaAloneEncoderPreset__ != null && arg1Value == LZMAModuleBuiltins.FORMAT_ALONE) {
                                    Node inliningTarget__2 = this;
                                    alone(arg0Value_, arg1Value, arg2Value, arg3Value_1, inliningTarget__2, cs_2, lzmaAloneEncoderPreset__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                    return;
                                }
                            }
                        }
                        // Groups bits 3 and 4 so neither data cache is read when both cases are
                        // inactive.
                        if ((state_0 & 0b11000) != 0) {
                            if ((state_0 & 0b1000) != 0) {
                                Alone1Data s3_ = this.alone1_cache;
                                if (s3_ != null) {
                                    NativeLibrary.InvokeNativeFunction cs_3 = this.cs;
                                    if (cs_3 != null && arg1Value == LZMAModuleBuiltins.FORMAT_ALONE && !PGuards.isPNone(arg3Value)) {
                                        Node inliningTarget__3 = this;
                                        alone(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__3, cs_3, s3_.lzmaAloneEncoder_, s3_.filterChain_, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                        return;
                                    }
                                }
                            }
                            if ((state_0 & 0b10000) != 0) {
                                Raw0Data s4_ = this.raw0_cache;
                                if (s4_ != null) {
                                    NativeLibrary.InvokeNativeFunction cs_4 = this.cs;
                                    if (cs_4 != null && arg1Value == LZMAModuleBuiltins.FORMAT_RAW) {
                                        Node inliningTarget__4 = this;
                                        raw(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__4, cs_4, s4_.lzmaRawEncoder_, s4_.filterChain_, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Java cases read no cached native nodes; beyond their state bit they use only the
                // shared inlined filter chain and raise node.
                if ((state_0 & 0b1111100000) != 0 &&
                                arg0Value instanceof LZMAObject.LZMACompressor.Java) {
                    LZMAObject.LZMACompressor.Java arg0Value_1 = (LZMAObject.LZMACompressor.Java) arg0Value;
                    if ((state_0 & 0b100000) != 0 && arg3Value instanceof PNone) {
                        PNone arg3Value_ = (PNone) arg3Value;
                        if (arg1Value == LZMAModuleBuiltins.FORMAT_XZ) {
                            Node inliningTarget__5 = this;
                            xz(arg0Value_1, arg1Value, arg2Value, arg3Value_, inliningTarget__5, INLINED_RAISE_NODE);
                            return;
                        }
                    }
                    if ((state_0 & 0b1000000) != 0 &&
                                    (arg1Value == LZMAModuleBuiltins.FORMAT_XZ) && !PGuards.isPNone(arg3Value)) {
                        Node inliningTarget__6 = this;
                        xz(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__6, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                        return;
                    }
                    if ((state_0 & 0b10000000) != 0 && arg3Value instanceof PNone) {
                        PNone arg3Value_1 = (PNone) arg3Value;
                        if (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE) {
                            Node inliningTarget__7 = this;
                            alone(arg0Value_1, arg1Value, arg2Value, arg3Value_1, inliningTarget__7, INLINED_RAISE_NODE);
                            return;
                        }
                    }
                    if ((state_0 & 0b100000000) != 0 &&
                                    (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE) && !PGuards.isPNone(arg3Value)) {
                        Node inliningTarget__8 = this;
                        alone(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__8, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                        return;
                    }
                    if ((state_0 & 0b1000000000) != 0 &&
                                    (arg1Value == LZMAModuleBuiltins.FORMAT_RAW)) {
                        Node inliningTarget__9 = this;
                        raw(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__9, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                        return;
                    }
                }
                // The fallback re-runs fallbackGuard_ on every call, so arguments that a
                // not-yet-active case would accept still trigger specialization instead of the
                // error.
                if ((state_0 & 0b10000000000) != 0) {
                    Node inliningTarget__10 = this;
                    if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value, arg3Value)) {
                        error(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__10, INLINED_RAISE_NODE);
                        return;
                    }
                }
            }
            // No active case took the arguments, so compiled code is invalidated before
            // specialization adds a bit.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        /**
         * Tries the five Native cases, then the five Java cases, in the same order as execute, and
         * raises through error if none applies; each branch writes its bit before calling its
         * handler.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, LZMAObject.LZMACompressor arg0Value, int arg1Value, long arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof LZMAObject.LZMACompressor.Native) {
                LZMAObject.LZMACompressor.Native arg0Value_ = (LZMAObject.LZMACompressor.Native) arg0Value;
                Node inliningTarget__ = null;
                if (arg3Value instanceof PNone) {
                    PNone arg3Value_ = (PNone) arg3Value;
                    if (arg1Value == LZMAModuleBuiltins.FORMAT_XZ) {
                        inliningTarget__ = this;
                        // Reuses the shared cs node if an earlier case created it, otherwise
                        // creates and adopts a new one.
                        InvokeNativeFunction cs__shared = this.cs;
                        InvokeNativeFunction cs_;
                        if (cs__shared != null) {
                            cs_ = cs__shared;
                        } else {
                            cs_ = super.insert(InvokeNativeFunction.create());
                            // A null shared cache could not be told apart from an uninitialized
                            // one, so it is rejected outright.
                            if (cs_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Stores cs only if still null, so the first node created stays shared and
                        // later cases never replace it.
                        if (this.cs == null) {
                            VarHandle.storeStoreFence();
                            this.cs = cs_;
                        }
                        NativeLibrary.InvokeNativeFunction lzmaEasyEncoder__ = super.insert(NativeLibrary.InvokeNativeFunction.create());
                        Objects.requireNonNull(lzmaEasyEncoder__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.xz0_lzmaEasyEncoder_ = lzmaEasyEncoder__;
                        state_0 |= 0b1;
                        this.state_0_ = state_0;
                        xz(arg0Value_, arg1Value, arg2Value, arg3Value_, inliningTarget__, cs_, lzmaEasyEncoder__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                }
                Node inliningTarget__1 = null;
                if (arg1Value == LZMAModuleBuiltins.FORMAT_XZ && !PGuards.isPNone(arg3Value)) {
                    // The data node is adopted first so its children can be inserted beneath it;
                    // it stays unpublished until the fence further down.
                    Xz1Data s1_ = super.insert(new Xz1Data());
                    inliningTarget__1 = this;
                    InvokeNativeFunction cs_1_shared = this.cs;
                    InvokeNativeFunction cs_1;
                    if (cs_1_shared != null) {
                        cs_1 = cs_1_shared;
                    } else {
                        // When this case is the first to need cs, the new node is inserted under
                        // the data node and then also stored in the shared cs field.
                        cs_1 = s1_.insert(InvokeNativeFunction.create());
                        if (cs_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.cs == null) {
                        this.cs = cs_1;
                    }
                    NativeLibrary.InvokeNativeFunction lzmaStreamEncoder__ = s1_.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(lzmaStreamEncoder__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.lzmaStreamEncoder_ = lzmaStreamEncoder__;
                    // Each of the three Native filter cases owns its own NativeFilterChain, so
                    // their filter-parsing specializations stay independent.
                    LZMANodes.NativeFilterChain filterChain__ = s1_.insert(NativeFilterChainNodeGen.create());
                    Objects.requireNonNull(filterChain__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.filterChain_ = filterChain__;
                    // One fence covers both of the data node's children, publishing them together
                    // with xz1_cache.
                    VarHandle.storeStoreFence();
                    this.xz1_cache = s1_;
                    state_0 |= 0b10;
                    this.state_0_ = state_0;
                    xz(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__1, cs_1, lzmaStreamEncoder__, filterChain__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                    return;
                }
                Node inliningTarget__2 = null;
                if (arg3Value instanceof PNone) {
                    PNone arg3Value_1 = (PNone) arg3Value;
                    if (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE) {
                        inliningTarget__2 = this;
                        InvokeNativeFunction cs_2_shared = this.cs;
                        InvokeNativeFunction cs_2;
                        if (cs_2_shared != null) {
                            cs_2 = cs_2_shared;
                        } else {
                            cs_2 = super.insert(InvokeNativeFunction.create());
                            if (cs_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.cs == null) {
                            VarHandle.storeStoreFence();
                            this.cs = cs_2;
                        }
                        NativeLibrary.InvokeNativeFunction lzmaAloneEncoderPreset__ = super.insert(NativeLibrary.InvokeNativeFunction.create());
                        Objects.requireNonNull(lzmaAloneEncoderPreset__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.alone0_lzmaAloneEncoderPreset_ = lzmaAloneEncoderPreset__;
                        state_0 |= 0b100;
                        this.state_0_ = state_0;
                        alone(arg0Value_, arg1Value, arg2Value, arg3Value_1, inliningTarget__2, cs_2, lzmaAloneEncoderPreset__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                }
                Node inliningTarget__3 = null;
                if (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE && !PGuards.isPNone(arg3Value)) {
                    Alone1Data s3_ = super.insert(new Alone1Data());
                    inliningTarget__3 = this;
                    InvokeNativeFunction cs_3_shared = this.cs;
                    InvokeNativeFunction cs_3;
                    if (cs_3_shared != null) {
                        cs_3 = cs_3_shared;
                    } else {
                        cs_3 = s3_.insert(InvokeNativeFunction.create());
                        if (cs_3 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.cs == null) {
                        this.cs = cs_3;
                    }
                    NativeLibrary.InvokeNativeFunction lzmaAloneEncoder__ = s3_.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(lzmaAloneEncoder__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.lzmaAloneEncoder_ = lzmaAloneEncoder__;
                    LZMANodes.NativeFilterChain filterChain__1 = s3_.insert(NativeFilterChainNodeGen.create());
                    Objects.requireNonNull(filterChain__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.filterChain_ = filterChain__1;
                    VarHandle.storeStoreFence();
                    this.alone1_cache = s3_;
                    state_0 |= 0b1000;
                    this.state_0_ = state_0;
                    alone(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__3, cs_3, lzmaAloneEncoder__, filterChain__1, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                    return;
                }
                Node inliningTarget__4 = null;
                // RAW takes any last argument, PNone or not, so one case covers it for Native.
                if (arg1Value == LZMAModuleBuiltins.FORMAT_RAW) {
                    Raw0Data s4_ = super.insert(new Raw0Data());
                    inliningTarget__4 = this;
                    InvokeNativeFunction cs_4_shared = this.cs;
                    InvokeNativeFunction cs_4;
                    if (cs_4_shared != null) {
                        cs_4 = cs_4_shared;
                    } else {
                        cs_4 = s4_.insert(InvokeNativeFunction.create());
                        if (cs_4 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.cs == null) {
                        this.cs = cs_4;
                    }
                    NativeLibrary.InvokeNativeFunction lzmaRawEncoder__ = s4_.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(lzmaRawEncoder__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_.lzmaRawEncoder_ = lzmaRawEncoder__;
                    LZMANodes.NativeFilterChain filterChain__2 = s4_.insert(NativeFilterChainNodeGen.create());
                    Objects.requireNonNull(filterChain__2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_.filterChain_ = filterChain__2;
                    VarHandle.storeStoreFence();
                    this.raw0_cache = s4_;
                    state_0 |= 0b10000;
                    this.state_0_ = state_0;
                    raw(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__4, cs_4, lzmaRawEncoder__, filterChain__2, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                    return;
                }
            }
            if (arg0Value instanceof LZMAObject.LZMACompressor.Java) {
                LZMAObject.LZMACompressor.Java arg0Value_1 = (LZMAObject.LZMACompressor.Java) arg0Value;
                Node inliningTarget__5 = null;
                if (arg3Value instanceof PNone) {
                    PNone arg3Value_ = (PNone) arg3Value;
                    if (arg1Value == LZMAModuleBuiltins.FORMAT_XZ) {
                        inliningTarget__5 = this;
                        state_0 |= 0b100000;
                        this.state_0_ = state_0;
                        xz(arg0Value_1, arg1Value, arg2Value, arg3Value_, inliningTarget__5, INLINED_RAISE_NODE);
                        return;
                    }
                }
                Node inliningTarget__6 = null;
                if (arg1Value == LZMAModuleBuiltins.FORMAT_XZ && !PGuards.isPNone(arg3Value)) {
                    inliningTarget__6 = this;
                    state_0 |= 0b1000000;
                    this.state_0_ = state_0;
                    xz(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__6, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                    return;
                }
                Node inliningTarget__7 = null;
                if (arg3Value instanceof PNone) {
                    PNone arg3Value_1 = (PNone) arg3Value;
                    if (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE) {
                        inliningTarget__7 = this;
                        state_0 |= 0b10000000;
                        this.state_0_ = state_0;
                        alone(arg0Value_1, arg1Value, arg2Value, arg3Value_1, inliningTarget__7, INLINED_RAISE_NODE);
                        return;
                    }
                }
                Node inliningTarget__8 = null;
                if (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE && !PGuards.isPNone(arg3Value)) {
                    inliningTarget__8 = this;
                    state_0 |= 0b100000000;
                    this.state_0_ = state_0;
                    alone(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__8, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                    return;
                }
                Node inliningTarget__9 = null;
                if (arg1Value == LZMAModuleBuiltins.FORMAT_RAW) {
                    inliningTarget__9 = this;
                    state_0 |= 0b1000000000;
                    this.state_0_ = state_0;
                    raw(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__9, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                    return;
                }
            }
            // Reached by any combination not handled above, such as a format other than the three
            // constants or a compressor neither Native nor Java; setting bit 10 lets the fast path
            // call error directly next time.
            Node inliningTarget__10 = null;
            inliningTarget__10 = this;
            state_0 |= 0b10000000000;
            this.state_0_ = state_0;
            error(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__10, INLINED_RAISE_NODE);
        }

        @NeverDefault
        public static LZMANodes.LZMACompressInit create() {
            return new LZMACompressInitNodeGen();
        }

        /**
         * Cached children for the Native XZ case with a filters value; both are filled in before
         * the holder is published.
         */
        @GeneratedBy(LZMANodes.LZMACompressInit.class)
        @DenyReplace
        private static final class Xz1Data extends Node implements SpecializationDataNode {

            @Child InvokeNativeFunction lzmaStreamEncoder_;
            @Child LZMANodes.NativeFilterChain filterChain_;
        }

        @GeneratedBy(LZMANodes.LZMACompressInit.class)
        @DenyReplace
        private static final class Alone1Data extends Node implements SpecializationDataNode {

            @Child InvokeNativeFunction lzmaAloneEncoder_;
            @Child LZMANodes.NativeFilterChain filterChain_;
        }

        @GeneratedBy(LZMANodes.LZMACompressInit.class)
        @DenyReplace
        private static final class Raw0Data extends Node implements SpecializationDataNode {

            @Child InvokeNativeFunction lzmaRawEncoder_;
            @Child LZMANodes.NativeFilterChain filterChain_;
        }
    }

    /**
     * Offers CompressNode only inlined; Native compressors go to nativeCompress, while Java
     * compressors go to javaCompress or javaFlush depending on the last int argument.
     */
    @GeneratedBy(LZMANodes.CompressNode.class)
    @SuppressWarnings("unused")
    public static final class CompressNodeGen {

        /**
         * The host must provide ten state bits and seven Node references, read in this order by
         * the constructor.
         */
        @NeverDefault
        public static LZMANodes.CompressNode inline(@RequiredField(bits = 10, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.CompressNode.class)
        @DenyReplace
        private static final class Inlined extends LZMANodes.CompressNode implements UnadoptableNode {

            /**
             * Layout: bit 0 native, 1 javaCompress, 2 javaFlush, 3 to 4 getBuffer, 5 to 6
             * errProfile, 7 to 9 one raise node per case.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Native call node, stored in the host at reference index 1 and created on the first
             * native call.
             */
            private final InlineSupport.ReferenceField<NativeLibrary.InvokeNativeFunction> nativeCompress_compress_;
            private final InlineSupport.ReferenceField<Node> nativeCompress_getBuffer__field1_;
            private final InlineSupport.ReferenceField<Node> nativeCompress_getBuffer__field2_;
            private final InlineSupport.ReferenceField<Node> nativeCompress_getBuffer__field3_;
            private final InlineSupport.ReferenceField<Node> nativeCompress_raiseNode__field1_;
            private final InlineSupport.ReferenceField<Node> javaCompress_raiseNode__field1_;
            private final InlineSupport.ReferenceField<Node> javaFlush_raiseNode__field1_;
            private final LZMANodes.GetOutputNativeBufferNode nativeCompress_getBuffer_;
            private final InlinedConditionProfile nativeCompress_errProfile_;
            private final PRaiseNode.Lazy nativeCompress_raiseNode_;
            private final PRaiseNode.Lazy javaCompress_raiseNode_;
            private final PRaiseNode.Lazy javaFlush_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LZMANodes.CompressNode.class);
                this.state_0_ = target.getState(0, 10);
                this.nativeCompress_compress_ = target.getReference(1, NativeLibrary.InvokeNativeFunction.class);
                this.nativeCompress_getBuffer__field1_ = target.getReference(2, Node.class);
                this.nativeCompress_getBuffer__field2_ = target.getReference(3, Node.class);
                this.nativeCompress_getBuffer__field3_ = target.getReference(4, Node.class);
                this.nativeCompress_raiseNode__field1_ = target.getReference(5, Node.class);
                this.javaCompress_raiseNode__field1_ = target.getReference(6, Node.class);
                this.javaFlush_raiseNode__field1_ = target.getReference(7, Node.class);
                this.nativeCompress_getBuffer_ = GetOutputNativeBufferNodeGen.inline(InlineTarget.create(LZMANodes.GetOutputNativeBufferNode.class, state_0_.subUpdater(3, 2), nativeCompress_getBuffer__field1_, nativeCompress_getBuffer__field2_, nativeCompress_getBuffer__field3_));
                this.nativeCompress_errProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(5, 2)));
                this.nativeCompress_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, state_0_.subUpdater(7, 1), nativeCompress_raiseNode__field1_));
                this.javaCompress_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, state_0_.subUpdater(8, 1), javaCompress_raiseNode__field1_));
                this.javaFlush_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, state_0_.subUpdater(9, 1), javaFlush_raiseNode__field1_));
            }

            /**
             * Takes the host node, the compressor, the context, a byte array and two ints, and
             * returns the byte array its handler produces.
             */
            @Override
            public byte[] execute(Node arg0Value, LZMAObject.LZMACompressor arg1Value, PythonContext arg2Value, byte[] arg3Value, int arg4Value, int arg5Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b111) != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof LZMAObject.LZMACompressor.Native) {
                        LZMAObject.LZMACompressor.Native arg1Value_ = (LZMAObject.LZMACompressor.Native) arg1Value;
                        NativeLibrary.InvokeNativeFunction compress__ = (NativeLibrary.InvokeNativeFunction) this.nativeCompress_compress_.get(arg0Value);
                        if (compress__ != null) {
                            assert (InlineSupport.validate(arg0Value, state_0_, this.nativeCompress_getBuffer__field1_, new InlineSupport.InlinableField[]{this.nativeCompress_getBuffer__field2_, this.nativeCompress_getBuffer__field3_, this.state_0_, this.state_0_, this.nativeCompress_raiseNode__field1_}));
                            return nativeCompress(arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, arg5Value, compress__, nativeCompress_getBuffer_, nativeCompress_errProfile_, nativeCompress_raiseNode_);
                        }
                    }
                    if ((state_0 & 0b110) != 0 && arg1Value instanceof LZMAObject.LZMACompressor.Java) {
                        LZMAObject.LZMACompressor.Java arg1Value_1 = (LZMAObject.LZMACompressor.Java) arg1Value;
                        // A Java compressor uses javaCompress only when the last int is exactly 0
                        // and javaFlush only when it is exactly 3; any other value finds no case.
                        if ((state_0 & 0b10) != 0 && arg5Value == 0) {
                            assert (InlineSupport.validate(arg0Value, state_0_, this.javaCompress_raiseNode__field1_));
                            return javaCompress(arg0Value, arg1Value_1, arg2Value, arg3Value, arg4Value, arg5Value, javaCompress_raiseNode_);
                        }
                        if ((state_0 & 0b100) != 0 && arg5Value == 3) {
                            assert (InlineSupport.validate(arg0Value, state_0_, this.javaFlush_raiseNode__field1_));
                            return javaFlush(arg0Value, arg1Value_1, arg2Value, arg3Value, arg4Value, arg5Value, javaFlush_raiseNode_);
                        }
                    }
                }
                // Compiled code is invalidated before specialization adds a case bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
            }

            private byte[] executeAndSpecialize(Node arg0Value, LZMAObject.LZMACompressor arg1Value, PythonContext arg2Value, byte[] arg3Value, int arg4Value, int arg5Value) {
                int state_0 = state_0_.get(arg0Value);
                if (arg1Value instanceof LZMAObject.LZMACompressor.Native) {
                    LZMAObject.LZMACompressor.Native arg1Value_ = (LZMAObject.LZMACompressor.Native) arg1Value;
                    // The native call node is adopted by the host, since this inlined instance is
                    // never in the tree.
                    NativeLibrary.InvokeNativeFunction compress__ = (NativeLibrary.InvokeNativeFunction) arg0Value.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(compress__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nativeCompress_compress_.set(arg0Value, compress__);
                    state_0 |= 0b1;
                    state_0_.set(arg0Value, state_0);
                    assert (InlineSupport.validate(arg0Value, state_0_, this.nativeCompress_getBuffer__field1_, new InlineSupport.InlinableField[]{this.nativeCompress_getBuffer__field2_, this.nativeCompress_getBuffer__field3_, this.state_0_, this.state_0_, this.nativeCompress_raiseNode__field1_}));
                    return nativeCompress(arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, arg5Value, compress__, nativeCompress_getBuffer_, nativeCompress_errProfile_, nativeCompress_raiseNode_);
                }
                if (arg1Value instanceof LZMAObject.LZMACompressor.Java) {
                    LZMAObject.LZMACompressor.Java arg1Value_1 = (LZMAObject.LZMACompressor.Java) arg1Value;
                    if (arg5Value == 0) {
                        state_0 |= 0b10;
                        state_0_.set(arg0Value, state_0);
                        assert (InlineSupport.validate(arg0Value, state_0_, this.javaCompress_raiseNode__field1_));
                        return javaCompress(arg0Value, arg1Value_1, arg2Value, arg3Value, arg4Value, arg5Value, javaCompress_raiseNode_);
                    }
                    if (arg5Value == 3) {
                        state_0 |= 0b100;
                        state_0_.set(arg0Value, state_0);
                        assert (InlineSupport.validate(arg0Value, state_0_, this.javaFlush_raiseNode__field1_));
                        return javaFlush(arg0Value, arg1Value_1, arg2Value, arg3Value, arg4Value, arg5Value, javaFlush_raiseNode_);
                    }
                }
                // Reached by a Java compressor whose last int is neither 0 nor 3, or by a
                // compressor that is neither Native nor Java.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
            }
        }

    }

    /**
     * Starts a decompressor. A Java decompressor always goes to init, while a Native one goes to
     * auto, xz or alone for FORMAT_AUTO, FORMAT_XZ or FORMAT_ALONE; all three native cases share
     * one cached call node.
     */
    @GeneratedBy(LZMANodes.LZMADecompressInit.class)
    @SuppressWarnings("unused")
    public static final class LZMADecompressInitNodeGen extends LZMANodes.LZMADecompressInit {

        /**
         * Layout: bit 0 Java init, bit 1 auto, bit 2 xz, bit 3 alone, bits 4 to 5 the shared
         * errProfile, bit 6 the raise node.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlinedConditionProfile INLINED_ERR_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_UPDATER.subUpdater(4, 2)));
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class,
                        STATE_0_UPDATER.subUpdater(6, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode_field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        /**
         * Shared InvokeNativeFunction created by whichever native case runs first and reused by
         * the other two.
         */
        @Child private NativeLibrary.InvokeNativeFunction cs;

        @Child @UnsafeAccessedField private Node raiseNode_field1_;
        @Child private NativeLibrary.InvokeNativeFunction auto_lzmaAutoDecoder_;
        @Child private NativeLibrary.InvokeNativeFunction xz_lzmaStreamDecoder_;
        @Child private NativeLibrary.InvokeNativeFunction alone_lzmaAloneDecoder_;

        private LZMADecompressInitNodeGen() {
        }

        @Override
        public void execute(VirtualFrame frameValue, LZMAObject.LZMADecompressor arg0Value, int arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            // Every case requires the last argument to be an Integer; anything else skips the fast
            // path and, in specialization, ends in UnsupportedSpecializationException.
            if ((state_0 & 0b1111) != 0 &&
                            arg2Value instanceof Integer) {
                int arg2Value_ = (int) arg2Value;
                if ((state_0 & 0b1) != 0 &&
                                arg0Value instanceof LZMAObject.LZMADecompressor.Java) {
                    LZMAObject.LZMADecompressor.Java arg0Value_ = (LZMAObject.LZMADecompressor.Java) arg0Value;
                    // The Java case passes the format through unchecked, so every format value
                    // reaches init.
                    init(arg0Value_, arg1Value, arg2Value_);
                    return;
                }
                if ((state_0 & 0b1110) != 0 &&
                                arg0Value instanceof LZMAObject.LZMADecompressor.Native) {
                    LZMAObject.LZMADecompressor.Native arg0Value_1 = (LZMAObject.LZMADecompressor.Native) arg0Value;
                    if ((state_0 & 0b10) != 0) {
                        NativeLibrary.InvokeNativeFunction cs_ = this.cs;
                        if (cs_ != null) {
                            NativeLibrary.InvokeNativeFunction lzmaAutoDecoder__ = this.auto_lzmaAutoDecoder_;
                            if (lzmaAutoDecoder__ != null && arg1Value == LZMAModuleBuiltins.FORMAT_AUTO) {
                                Node inliningTarget__ = this;
                                auto(arg0Value_1, arg1Value, arg2Value_, inliningTarget__, cs_, lzmaAutoDecoder__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        NativeLibrary.InvokeNativeFunction cs_1 = this.cs;
                        if (cs_1 != null) {
                            NativeLibrary.InvokeNativeFunction lzmaStreamDecoder__ = this.xz_lzmaStreamDecoder_;
                            if (lzmaStreamDecoder__ != null && arg1Value == LZMAModuleBuiltins.FORMAT_XZ) {
                                Node inliningTarget__1 = this;
                                xz(arg0Value_1, arg1Value, arg2Value_, inliningTarget__1, cs_1, lzmaStreamDecoder__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0) {
                        NativeLibrary.InvokeNativeFunction cs_2 = this.cs;
                        if (cs_2 != null) {
                            NativeLibrary.InvokeNativeFunction lzmaAloneDecoder__ = this.alone_lzmaAloneDecoder_;
                            if (lzmaAloneDecoder__ != null && arg1Value == LZMAModuleBuiltins.FORMAT_ALONE) {
                                Node inliningTarget__2 = this;
                                alone(arg0Value_1, arg1Value, arg2Value_, inliningTarget__2, cs_2, lzmaAloneDecoder__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                return;
                            }
                        }
                    }
                }
            }
            // No active case matched, so compiled code is invalidated before specializing.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * Checks the Integer argument first, then the decompressor kind, then the format for
         * Native; every branch sets its bit before calling the handler.
         */
        private void executeAndSpecialize(LZMAObject.LZMADecompressor arg0Value, int arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            if (arg2Value instanceof Integer) {
                int arg2Value_ = (int) arg2Value;
                if (arg0Value instanceof LZMAObject.LZMADecompressor.Java) {
                    LZMAObject.LZMADecompressor.Java arg0Value_ = (LZMAObject.LZMADecompressor.Java) arg0Value;
                    state_0 |= 0b1;
                    this.state_0_ = state_0;
                    init(arg0Value_, arg1Value, arg2Value_);
                    return;
                }
                if (arg0Value instanceof LZMAObject.LZMADecompressor.Native) {
                    LZMAObject.LZMADecompressor.Native arg0Value_1 = (LZMAObject.LZMADecompressor.Native) arg0Value;
                    Node inliningTarget__ = null;
                    if (arg1Value == LZMAModuleBuiltins.FORMAT_AUTO) {
                        inliningTarget__ = this;
                        InvokeNativeFunction cs__shared = this.cs;
                        InvokeNativeFunction cs_;
                        if (cs__shared != null) {
                            cs_ = cs__shared;
                        } else {
                            cs_ = super.insert(InvokeNativeFunction.create());
                            if (cs_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Only the first creator stores cs, so later native cases find and reuse
                        // it.
                        if (this.cs == null) {
                            VarHandle.storeStoreFence();
                            this.cs = cs_;
                        }
                        NativeLibrary.InvokeNativeFunction lzmaAutoDecoder__ = super.insert(NativeLibrary.InvokeNativeFunction.create());
                        Objects.requireNonNull(lzmaAutoDecoder__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.auto_lzmaAutoDecoder_ = lzmaAutoDecoder__;
                        state_0 |= 0b10;
                        this.state_0_ = state_0;
                        auto(arg0Value_1, arg1Value, arg2Value_, inliningTarget__, cs_, lzmaAutoDecoder__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                    Node inliningTarget__1 = null;
                    if (arg1Value == LZMAModuleBuiltins.FORMAT_XZ) {
                        inliningTarget__1 = this;
                        InvokeNativeFunction cs_1_shared = this.cs;
                        InvokeNativeFunction cs_1;
                        if (cs_1_shared != null) {
                            cs_1 = cs_1_shared;
                        } else {
                            cs_1 = super.insert(InvokeNativeFunction.create());
                            if (cs_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.cs == null) {
                            VarHandle.storeStoreFence();
                            this.cs = cs_1;
                        }
                        NativeLibrary.InvokeNativeFunction lzmaStreamDecoder__ = super.insert(NativeLibrary.InvokeNativeFunction.create());
                        Objects.requireNonNull(lzmaStreamDecoder__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.xz_lzmaStreamDecoder_ = lzmaStreamDecoder__;
                        state_0 |= 0b100;
                        this.state_0_ = state_0;
                        xz(arg0Value_1, arg1Value, arg2Value_, inliningTarget__1, cs_1, lzmaStreamDecoder__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                    Node inliningTarget__2 = null;
                    if (arg1Value == LZMAModuleBuiltins.FORMAT_ALONE) {
                        inliningTarget__2 = this;
                        InvokeNativeFunction cs_2_shared = this.cs;
                        InvokeNativeFunction cs_2;
                        if (cs_2_shared != null) {
                            cs_2 = cs_2_shared;
                        } else {
                            cs_2 = super.insert(InvokeNativeFunction.create());
                            if (cs_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.cs == null) {
                            VarHandle.storeStoreFence();
                            this.cs = cs_2;
                        }
                        NativeLibrary.InvokeNativeFunction lzmaAloneDecoder__ = super.insert(NativeLibrary.InvokeNativeFunction.create());
                        Objects.requireNonNull(lzmaAloneDecoder__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.alone_lzmaAloneDecoder_ = lzmaAloneDecoder__;
                        state_0 |= 0b1000;
                        this.state_0_ = state_0;
                        alone(arg0Value_1, arg1Value, arg2Value_, inliningTarget__2, cs_2, lzmaAloneDecoder__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                }
            }
            // Reached by a non-Integer last argument, a Native decompressor with a format other
            // than AUTO, XZ or ALONE (such as FORMAT_RAW), or any other decompressor kind.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static LZMANodes.LZMADecompressInit create() {
            return new LZMADecompressInitNodeGen();
        }

    }

    /**
     * Offers LZMARawDecompressInit only inlined; Java decompressors go to rawJava with a full
     * raise node, and Native ones go to rawNative with a cached data node that holds three call
     * nodes and its own state.
     */
    @GeneratedBy(LZMANodes.LZMARawDecompressInit.class)
    @SuppressWarnings("unused")
    public static final class LZMARawDecompressInitNodeGen {

        /**
         * Static updater over the state field inside RawNativeData; because the native case's
         * profile and raise node keep their bits there, the host needs only two bits and two
         * references.
         */
        private static final StateField RAW_NATIVE_LZ_MA_RAW_DECOMPRESS_INIT_RAW_NATIVE_STATE_0_UPDATER = StateField.create(RawNativeData.lookup_(), "rawNative_state_0_");

        @NeverDefault
        public static LZMANodes.LZMARawDecompressInit inline(@RequiredField(bits = 2, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.LZMARawDecompressInit.class)
        @DenyReplace
        private static final class Inlined extends LZMANodes.LZMARawDecompressInit implements UnadoptableNode {

            /**
             * Host slice layout: bit 0 marks rawJava active, bit 1 rawNative.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Full PRaiseNode, not an inlined lazy one, held in the host at reference index 1.
             */
            private final InlineSupport.ReferenceField<PRaiseNode> rawJava_raiseNode_;
            /**
             * Data node at reference index 2; null until a Native decompressor is first seen.
             */
            private final InlineSupport.ReferenceField<RawNativeData> rawNative_cache;
            private final InlinedConditionProfile rawNative_errProfile_;
            private final PRaiseNode.Lazy rawNative_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LZMANodes.LZMARawDecompressInit.class);
                this.state_0_ = target.getState(0, 2);
                this.rawJava_raiseNode_ = target.getReference(1, PRaiseNode.class);
                this.rawNative_cache = target.getReference(2, RawNativeData.class);
                // The profile takes bits 0 to 1 and the raise node bit 2 of RawNativeData's own
                // state, so they only work with a RawNativeData instance as their inlining target.
                this.rawNative_errProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, RAW_NATIVE_LZ_MA_RAW_DECOMPRESS_INIT_RAW_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
                this.rawNative_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, RAW_NATIVE_LZ_MA_RAW_DECOMPRESS_INIT_RAW_NATIVE_STATE_0_UPDATER.subUpdater(2, 1), InlineSupport.ReferenceField.create(RawNativeData.lookup_(), "rawNative_raiseNode__field1_", Node.class)));
            }

            /**
             * Dispatches on the decompressor kind, trying rawJava before rawNative; either one
             * needs its cached field in the host to be non-null.
             */
            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, LZMAObject.LZMADecompressor arg1Value, Object arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof LZMAObject.LZMADecompressor.Java) {
                        LZMAObject.LZMADecompressor.Java arg1Value_ = (LZMAObject.LZMADecompressor.Java) arg1Value;
                        PRaiseNode raiseNode__ = (PRaiseNode) this.rawJava_raiseNode_.get(arg0Value);
                        if (raiseNode__ != null) {
                            LZMANodes.LZMARawDecompressInit.rawJava(frameValue, arg1Value_, arg2Value, raiseNode__);
                            return;
                        }
                    }
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof LZMAObject.LZMADecompressor.Native) {
                        LZMAObject.LZMADecompressor.Native arg1Value_1 = (LZMAObject.LZMADecompressor.Native) arg1Value;
                        RawNativeData s1_ = (RawNativeData) this.rawNative_cache.get(arg0Value);
                        if (s1_ != null) {
                            // s1_ is passed as the node argument because the inlined profile and
                            // raise node read their state from it, not from the host.
                            LZMANodes.LZMARawDecompressInit.rawNative(frameValue, s1_, arg1Value_1, arg2Value, s1_.createStream_, s1_.lzmaRawDecoder_, s1_.filterChain_, rawNative_errProfile_, rawNative_raiseNode_);
                            return;
                        }
                    }
                }
                // Compiled code is invalidated before specialization sets a bit in the host.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, LZMAObject.LZMADecompressor arg1Value, Object arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                if (arg1Value instanceof LZMAObject.LZMADecompressor.Java) {
                    LZMAObject.LZMADecompressor.Java arg1Value_ = (LZMAObject.LZMADecompressor.Java) arg1Value;
                    // The raise node is adopted by the host and published with a fence before bit
                    // 0 is set.
                    PRaiseNode raiseNode__ = (PRaiseNode) arg0Value.insert(PRaiseNode.create());
                    Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.rawJava_raiseNode_.set(arg0Value, raiseNode__);
                    state_0 |= 0b1;
                    state_0_.set(arg0Value, state_0);
                    LZMANodes.LZMARawDecompressInit.rawJava(frameValue, arg1Value_, arg2Value, raiseNode__);
                    return;
                }
                if (arg1Value instanceof LZMAObject.LZMADecompressor.Native) {
                    LZMAObject.LZMADecompressor.Native arg1Value_1 = (LZMAObject.LZMADecompressor.Native) arg1Value;
                    // The data node is adopted by the host and its three children are inserted
                    // beneath it; one fence then publishes all of them together.
                    RawNativeData s1_ = (RawNativeData) arg0Value.insert(new RawNativeData());
                    NativeLibrary.InvokeNativeFunction createStream__ = (NativeLibrary.InvokeNativeFunction) s1_.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(createStream__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.createStream_ = createStream__;
                    NativeLibrary.InvokeNativeFunction lzmaRawDecoder__ = s1_.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(lzmaRawDecoder__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.lzmaRawDecoder_ = lzmaRawDecoder__;
                    LZMANodes.NativeFilterChain filterChain__ = s1_.insert(NativeFilterChainNodeGen.create());
                    Objects.requireNonNull(filterChain__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.filterChain_ = filterChain__;
                    VarHandle.storeStoreFence();
                    this.rawNative_cache.set(arg0Value, s1_);
                    state_0 |= 0b10;
                    state_0_.set(arg0Value, state_0);
                    LZMANodes.LZMARawDecompressInit.rawNative(frameValue, s1_, arg1Value_1, arg2Value, createStream__, lzmaRawDecoder__, filterChain__, rawNative_errProfile_, rawNative_raiseNode_);
                    return;
                }
                // Reached only by a decompressor that is neither Java nor Native.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }

        /**
         * Holds the native case's state int, its three call children and the raise node's child
         * reference, all created together on the first native call.
         */
        @GeneratedBy(LZMANodes.LZMARawDecompressInit.class)
        @DenyReplace
        private static final class RawNativeData extends Node implements SpecializationDataNode {

            /**
             * Bits 0 to 1 belong to the native error profile and bit 2 to its raise node.
             */
            @CompilationFinal @UnsafeAccessedField private int rawNative_state_0_;
            @Child InvokeNativeFunction createStream_;
            @Child InvokeNativeFunction lzmaRawDecoder_;
            @Child LZMANodes.NativeFilterChain filterChain_;
            @Child @UnsafeAccessedField private Node rawNative_raiseNode__field1_;

            /**
             * Gives the outer class access to these private fields for its static updater and
             * reference field.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Offers DecompressNode only inlined; it has no cases of its own and passes every call to
     * nativeDecompress along with an inlined InternalDecompressNode.
     */
    @GeneratedBy(LZMANodes.DecompressNode.class)
    @SuppressWarnings("unused")
    public static final class DecompressNodeGen {

        /**
         * Eight state bits and ten references, the same amounts InternalDecompressNodeGen.inline
         * asks for, since everything is handed on to that node.
         */
        @NeverDefault
        public static LZMANodes.DecompressNode inline(@RequiredField(bits = 8, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.DecompressNode.class)
        @DenyReplace
        private static final class Inlined extends LZMANodes.DecompressNode implements UnadoptableNode {

            /**
             * The whole slice goes to the inner node, which uses all eight bits itself.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> decompress__field1_;
            private final InlineSupport.ReferenceField<Node> decompress__field2_;
            private final InlineSupport.ReferenceField<Node> decompress__field3_;
            private final InlineSupport.ReferenceField<Node> decompress__field4_;
            private final InlineSupport.ReferenceField<Node> decompress__field5_;
            private final InlineSupport.ReferenceField<Node> decompress__field6_;
            private final InlineSupport.ReferenceField<Node> decompress__field7_;
            private final InlineSupport.ReferenceField<Node> decompress__field8_;
            private final InlineSupport.ReferenceField<Node> decompress__field9_;
            private final InlineSupport.ReferenceField<Node> decompress__field10_;
            private final LZMANodes.InternalDecompressNode decompress_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LZMANodes.DecompressNode.class);
                this.state_0_ = target.getState(0, 8);
                this.decompress__field1_ = target.getReference(1, Node.class);
                this.decompress__field2_ = target.getReference(2, Node.class);
                this.decompress__field3_ = target.getReference(3, Node.class);
                this.decompress__field4_ = target.getReference(4, Node.class);
                this.decompress__field5_ = target.getReference(5, Node.class);
                this.decompress__field6_ = target.getReference(6, Node.class);
                this.decompress__field7_ = target.getReference(7, Node.class);
                this.decompress__field8_ = target.getReference(8, Node.class);
                this.decompress__field9_ = target.getReference(9, Node.class);
                this.decompress__field10_ = target.getReference(10, Node.class);
                // Bits 0 to 7 and all ten references pass through unchanged, so this node and the
                // inner node read the same host fields.
                this.decompress_ = InternalDecompressNodeGen.inline(InlineTarget.create(LZMANodes.InternalDecompressNode.class, state_0_.subUpdater(0, 8), decompress__field1_, decompress__field2_, decompress__field3_, decompress__field4_, decompress__field5_, decompress__field6_, decompress__field7_, decompress__field8_, decompress__field9_, decompress__field10_));
            }

            /**
             * No state check happens here; case selection and specialization are done inside the
             * InternalDecompressNode.
             */
            @Override
            public byte[] execute(Node arg0Value, LZMAObject.LZMADecompressor arg1Value, byte[] arg2Value, int arg3Value, int arg4Value) {
                assert (InlineSupport.validate(arg0Value, state_0_, this.decompress__field1_, new InlineSupport.InlinableField[]{this.decompress__field2_, this.decompress__field3_, this.decompress__field4_, this.decompress__field5_, this.decompress__field6_, this.decompress__field7_, this.decompress__field8_, this.decompress__field9_, this.decompress__field10_}));
                return nativeDecompress(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, decompress_);
            }
        }

    }

    /**
     * Offers InternalDecompressNode only inlined; Native decompressors go to
     * nativeInternalDecompress with five call nodes and a buffer reader, and Java ones go to
     * javaInternalDecompress.
     */
    @GeneratedBy(LZMANodes.InternalDecompressNode.class)
    @SuppressWarnings("unused")
    public static final class InternalDecompressNodeGen {

        @NeverDefault
        public static LZMANodes.InternalDecompressNode inline(@RequiredField(bits = 8, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.InternalDecompressNode.class)
        @DenyReplace
        private static final class Inlined extends LZMANodes.InternalDecompressNode implements UnadoptableNode {

            /**
             * Layout: bit 0 native, bit 1 Java, bits 2 to 3 getBuffer, bit 4 native raise, bits 5
             * to 6 errProfile, bit 7 Java raise.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Five separate native call nodes, at reference indexes 1 to 5, so each native entry
             * point keeps its own call site.
             */
            private final InlineSupport.ReferenceField<NativeLibrary.InvokeNativeFunction> nativeInternalDecompress_decompress_;
            private final InlineSupport.ReferenceField<NativeLibrary.InvokeNativeFunction> nativeInternalDecompress_getLzsAvailIn_;
            private final InlineSupport.ReferenceField<NativeLibrary.InvokeNativeFunction> nativeInternalDecompress_getLzsAvailOut_;
            private final InlineSupport.ReferenceField<NativeLibrary.InvokeNativeFunction> nativeInternalDecompress_getNextInIndex_;
            private final InlineSupport.ReferenceField<NativeLibrary.InvokeNativeFunction> nativeInternalDecompress_getLzsCheck_;
            private final InlineSupport.ReferenceField<Node> nativeInternalDecompress_getBuffer__field1_;
            private final InlineSupport.ReferenceField<Node> nativeInternalDecompress_getBuffer__field2_;
            private final InlineSupport.ReferenceField<Node> nativeInternalDecompress_getBuffer__field3_;
            private final InlineSupport.ReferenceField<Node> nativeInternalDecompress_lazyRaiseNode__field1_;
            private final InlineSupport.ReferenceField<Node> javaInternalDecompress_lazyRaiseNode__field1_;
            private final LZMANodes.GetOutputNativeBufferNode nativeInternalDecompress_getBuffer_;
            private final PRaiseNode.Lazy nativeInternalDecompress_lazyRaiseNode_;
            private final InlinedConditionProfile nativeInternalDecompress_errProfile_;
            private final PRaiseNode.Lazy javaInternalDecompress_lazyRaiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LZMANodes.InternalDecompressNode.class);
                this.state_0_ = target.getState(0, 8);
                this.nativeInternalDecompress_decompress_ = target.getReference(1, NativeLibrary.InvokeNativeFunction.class);
                this.nativeInternalDecompress_getLzsAvailIn_ = target.getReference(2, NativeLibrary.InvokeNativeFunction.class);
                this.nativeInternalDecompress_getLzsAvailOut_ = target.getReference(3, NativeLibrary.InvokeNativeFunction.class);
                this.nativeInternalDecompress_getNextInIndex_ = target.getReference(4, NativeLibrary.InvokeNativeFunction.class);
                this.nativeInternalDecompress_getLzsCheck_ = target.getReference(5, NativeLibrary.InvokeNativeFunction.class);
                this.nativeInternalDecompress_getBuffer__field1_ = target.getReference(6, Node.class);
                this.nativeInternalDecompress_getBuffer__field2_ = target.getReference(7, Node.class);
                this.nativeInternalDecompress_getBuffer__field3_ = target.getReference(8, Node.class);
                this.nativeInternalDecompress_lazyRaiseNode__field1_ = target.getReference(9, Node.class);
                this.javaInternalDecompress_lazyRaiseNode__field1_ = target.getReference(10, Node.class);
                this.nativeInternalDecompress_getBuffer_ = GetOutputNativeBufferNodeGen.inline(InlineTarget.create(LZMANodes.GetOutputNativeBufferNode.class, state_0_.subUpdater(2, 2), nativeInternalDecompress_getBuffer__field1_, nativeInternalDecompress_getBuffer__field2_, nativeInternalDecompress_getBuffer__field3_));
                this.nativeInternalDecompress_lazyRaiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, state_0_.subUpdater(4, 1), nativeInternalDecompress_lazyRaiseNode__field1_));
                this.nativeInternalDecompress_errProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(5, 2)));
                this.javaInternalDecompress_lazyRaiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, state_0_.subUpdater(7, 1), javaInternalDecompress_lazyRaiseNode__field1_));
            }

            /**
             * Takes the host node, the decompressor and an int, and returns the byte array the
             * chosen handler produces.
             */
            @Override
            public byte[] execute(Node arg0Value, LZMAObject.LZMADecompressor arg1Value, int arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 &&
                                    arg1Value instanceof LZMAObject.LZMADecompressor.Native) {
                        LZMAObject.LZMADecompressor.Native arg1Value_ = (LZMAObject.LZMADecompressor.Native) arg1Value;
                        NativeLibrary.InvokeNativeFunction decompress__ = (NativeLibrary.InvokeNativeFunction) this.nativeInternalDecompress_decompress_.get(arg0Value);
                        if (decompress__ != null) {
                            NativeLibrary.InvokeNativeFunction getLzsAvailIn__ = (NativeLibrary.InvokeNativeFunction) this.nativeInternalDecompress_getLzsAvailIn_.get(arg0Value);
                            if (getLzsAvailIn__ != null) {
                                NativeLibrary.InvokeNativeFunction getLzsAvailOut__ = (NativeLibrary.InvokeNativeFunction) this.nativeInternalDecompress_getLzsAvailOut_.get(arg0Value);
                                if (getLzsAvailOut__ != null) {
                                    NativeLibrary.InvokeNativeFunction getNextInIndex__ = (NativeLibrary.InvokeNativeFunction) this.nativeInternalDecompress_getNextInIndex_.get(arg0Value);
                                    if (getNextInIndex__ != null) {
                                        NativeLibrary.InvokeNativeFunction getLzsCheck__ = (NativeLibrary.InvokeNativeFunction) this.nativeInternalDecompress_getLzsCheck_.get(arg0Value);
                                        // All five call nodes must be present; a missing one sends
                                        // the call to specialization, which rebuilds all five.
                                        if (getLzsCheck__ != null) {
                                            assert (InlineSupport.validate(arg0Value, state_0_, this.nativeInternalDecompress_getBuffer__field1_, new InlineSupport.InlinableField[]{
                                                            this.nativeInternalDecompress_getBuffer__field2_, this.nativeInternalDecompress_getBuffer__field3_, this.state_0_, this.nativeInternalDecompress_lazyRaiseNode__field1_,
                                                            this.state_0_}));
                                            return nativeInternalDecompress(arg0Value, arg1Value_, arg2Value, decompress__, getLzsAvailIn__, getLzsAvailOut__, getNextInIndex__, getLzsCheck__,
                                                            nativeInternalDecompress_getBuffer_, nativeInternalDecompress_lazyRaiseNode_, nativeInternalDecompress_errProfile_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof LZMAObject.LZMADecompressor.Java) {
                        LZMAObject.LZMADecompressor.Java arg1Value_1 = (LZMAObject.LZMADecompressor.Java) arg1Value;
                        assert (InlineSupport.validate(arg0Value, state_0_, this.javaInternalDecompress_lazyRaiseNode__field1_));
                        return javaInternalDecompress(arg0Value, arg1Value_1, arg2Value, javaInternalDecompress_lazyRaiseNode_);
                    }
                }
                // Compiled code is invalidated before specialization adds a bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            private byte[] executeAndSpecialize(Node arg0Value, LZMAObject.LZMADecompressor arg1Value, int arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                if (arg1Value instanceof LZMAObject.LZMADecompressor.Native) {
                    LZMAObject.LZMADecompressor.Native arg1Value_ = (LZMAObject.LZMADecompressor.Native) arg1Value;
                    // Each call node is adopted by the host and fenced before it is stored; bit 0
                    // is set only after the fifth, so the fast path never sees the bit with a node
                    // missing.
                    NativeLibrary.InvokeNativeFunction decompress__ = (NativeLibrary.InvokeNativeFunction) arg0Value.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(decompress__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nativeInternalDecompress_decompress_.set(arg0Value, decompress__);
                    NativeLibrary.InvokeNativeFunction getLzsAvailIn__ = (NativeLibrary.InvokeNativeFunction) arg0Value.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(getLzsAvailIn__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nativeInternalDecompress_getLzsAvailIn_.set(arg0Value, getLzsAvailIn__);
                    NativeLibrary.InvokeNativeFunction getLzsAvailOut__ = (NativeLibrary.InvokeNativeFunction) arg0Value.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(getLzsAvailOut__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nativeInternalDecompress_getLzsAvailOut_.set(arg0Value, getLzsAvailOut__);
                    NativeLibrary.InvokeNativeFunction getNextInIndex__ = (NativeLibrary.InvokeNativeFunction) arg0Value.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(getNextInIndex__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nativeInternalDecompress_getNextInIndex_.set(arg0Value, getNextInIndex__);
                    NativeLibrary.InvokeNativeFunction getLzsCheck__ = (NativeLibrary.InvokeNativeFunction) arg0Value.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(getLzsCheck__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nativeInternalDecompress_getLzsCheck_.set(arg0Value, getLzsCheck__);
                    state_0 |= 0b1;
                    state_0_.set(arg0Value, state_0);
                    assert (InlineSupport.validate(arg0Value, state_0_, this.nativeInternalDecompress_getBuffer__field1_, new InlineSupport.InlinableField[]{this.nativeInternalDecompress_getBuffer__field2_,
                                    this.nativeInternalDecompress_getBuffer__field3_, this.state_0_, this.nativeInternalDecompress_lazyRaiseNode__field1_, this.state_0_}));
                    return nativeInternalDecompress(arg0Value, arg1Value_, arg2Value, decompress__, getLzsAvailIn__, getLzsAvailOut__, getNextInIndex__, getLzsCheck__, nativeInternalDecompress_getBuffer_,
                                    nativeInternalDecompress_lazyRaiseNode_, nativeInternalDecompress_errProfile_);
                }
                // The Java case caches no call node; setting bit 1 is all it needs.
                if (arg1Value instanceof LZMAObject.LZMADecompressor.Java) {
                    LZMAObject.LZMADecompressor.Java arg1Value_1 = (LZMAObject.LZMADecompressor.Java) arg1Value;
                    state_0 |= 0b10;
                    state_0_.set(arg0Value, state_0);
                    assert (InlineSupport.validate(arg0Value, state_0_, this.javaInternalDecompress_lazyRaiseNode__field1_));
                    return javaInternalDecompress(arg0Value, arg1Value_1, arg2Value, javaInternalDecompress_lazyRaiseNode_);
                }
                // Reached only by a decompressor that is neither Native nor Java.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }

    }

    /**
     * Offers GetOutputNativeBufferNode only inlined; it reads a native output buffer into a byte
     * array through two cached call nodes, one for the size and one for the contents.
     */
    @GeneratedBy(LZMANodes.GetOutputNativeBufferNode.class)
    @SuppressWarnings("unused")
    public static final class GetOutputNativeBufferNodeGen {

        @NeverDefault
        public static LZMANodes.GetOutputNativeBufferNode inline(@RequiredField(bits = 2, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.GetOutputNativeBufferNode.class)
        @DenyReplace
        private static final class Inlined extends LZMANodes.GetOutputNativeBufferNode implements UnadoptableNode {

            /**
             * Bit 0 marks the single case active; bit 1 belongs to the raise node.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<NativeLibrary.InvokeNativeFunction> getBufferSize_;
            private final InlineSupport.ReferenceField<NativeLibrary.InvokeNativeFunction> getBuffer_;
            private final InlineSupport.ReferenceField<Node> raiseNode__field1_;
            private final PRaiseNode.Lazy raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LZMANodes.GetOutputNativeBufferNode.class);
                this.state_0_ = target.getState(0, 2);
                this.getBufferSize_ = target.getReference(1, NativeLibrary.InvokeNativeFunction.class);
                this.getBuffer_ = target.getReference(2, NativeLibrary.InvokeNativeFunction.class);
                this.raiseNode__field1_ = target.getReference(3, Node.class);
                this.raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, state_0_.subUpdater(1, 1), raiseNode__field1_));
            }

            /**
             * Takes the host node, the native object and the context; both call nodes must be
             * non-null for the fast path.
             */
            @Override
            public byte[] execute(Node arg0Value, Object arg1Value, PythonContext arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b1) != 0) {
                    NativeLibrary.InvokeNativeFunction getBufferSize__ = (NativeLibrary.InvokeNativeFunction) this.getBufferSize_.get(arg0Value);
                    if (getBufferSize__ != null) {
                        NativeLibrary.InvokeNativeFunction getBuffer__ = (NativeLibrary.InvokeNativeFunction) this.getBuffer_.get(arg0Value);
                        if (getBuffer__ != null) {
                            assert (InlineSupport.validate(arg0Value, state_0_, this.raiseNode__field1_));
                            return getBuffer(arg0Value, arg1Value, arg2Value, getBufferSize__, getBuffer__, raiseNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            private byte[] executeAndSpecialize(Node arg0Value, Object arg1Value, PythonContext arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                // Creates the size node and the buffer node in that order, fencing each, and sets
                // bit 0 only after both are stored.
                NativeLibrary.InvokeNativeFunction getBufferSize__ = (NativeLibrary.InvokeNativeFunction) arg0Value.insert(NativeLibrary.InvokeNativeFunction.create());
                Objects.requireNonNull(getBufferSize__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getBufferSize_.set(arg0Value, getBufferSize__);
                NativeLibrary.InvokeNativeFunction getBuffer__ = (NativeLibrary.InvokeNativeFunction) arg0Value.insert(NativeLibrary.InvokeNativeFunction.create());
                Objects.requireNonNull(getBuffer__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getBuffer_.set(arg0Value, getBuffer__);
                state_0 |= 0b1;
                state_0_.set(arg0Value, state_0);
                assert (InlineSupport.validate(arg0Value, state_0_, this.raiseNode__field1_));
                return getBuffer(arg0Value, arg1Value, arg2Value, getBufferSize__, getBuffer__, raiseNode_);
            }
        }

    }

    /**
     * Offers IsCheckSupported only inlined; it answers through checkNative with a cached call node
     * when useNativeContext() is true, otherwise through checkJava.
     */
    @GeneratedBy(LZMANodes.IsCheckSupported.class)
    @SuppressWarnings("unused")
    public static final class IsCheckSupportedNodeGen {

        @NeverDefault
        public static LZMANodes.IsCheckSupported inline(@RequiredField(bits = 2, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.IsCheckSupported.class)
        @DenyReplace
        private static final class Inlined extends LZMANodes.IsCheckSupported implements UnadoptableNode {

            /**
             * Bit 0 marks checkNative active, bit 1 checkJava.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<NativeLibrary.InvokeNativeFunction> checkNative_checkIsSupported_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LZMANodes.IsCheckSupported.class);
                this.state_0_ = target.getState(0, 2);
                this.checkNative_checkIsSupported_ = target.getReference(1, NativeLibrary.InvokeNativeFunction.class);
            }

            @Override
            public boolean execute(Node arg0Value, int arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        NativeLibrary.InvokeNativeFunction checkIsSupported__ = (NativeLibrary.InvokeNativeFunction) this.checkNative_checkIsSupported_.get(arg0Value);
                        // useNativeContext() is re-evaluated on every call, so both bits can end
                        // up set if its answer varies, and each call still takes the branch
                        // matching the current answer.
                        if (checkIsSupported__ != null && useNativeContext()) {
                            return checkNative(arg0Value, arg1Value, checkIsSupported__);
                        }
                    }
                    if ((state_0 & 0b10) != 0 && !useNativeContext()) {
                        return checkJava(arg1Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            private boolean executeAndSpecialize(Node arg0Value, int arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                // The native call node is adopted by the host before bit 0 is set.
                if (useNativeContext()) {
                    NativeLibrary.InvokeNativeFunction checkIsSupported__ = (NativeLibrary.InvokeNativeFunction) arg0Value.insert(NativeLibrary.InvokeNativeFunction.create());
                    Objects.requireNonNull(checkIsSupported__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.checkNative_checkIsSupported_.set(arg0Value, checkIsSupported__);
                    state_0 |= 0b1;
                    state_0_.set(arg0Value, state_0);
                    return checkNative(arg0Value, arg1Value, checkIsSupported__);
                }
                // Reached when useNativeContext() is false; no cached node is needed for the Java
                // check.
                if (!useNativeContext()) {
                    state_0 |= 0b10;
                    state_0_.set(arg0Value, state_0);
                    return checkJava(arg1Value);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Encodes filter properties into a byte array: with useNativeContext() true it uses a filter
     * converter, a buffer reader and three native calls (create stream, encode, deallocate),
     * otherwise encodeJava with a full raise node.
     */
    @GeneratedBy(LZMANodes.EncodeFilterProperties.class)
    @SuppressWarnings("unused")
    public static final class EncodeFilterPropertiesNodeGen extends LZMANodes.EncodeFilterProperties {

        /**
         * Layout: bit 0 encodeNative, bit 1 encodeJava, bits 2 to 3 getBuffer, 4 to 5 errProfile,
         * 6 the native raise node.
         */
        private static final InlineSupport.StateField STATE_0_EncodeFilterProperties_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final LZMANodes.GetOutputNativeBufferNode INLINED_ENCODE_NATIVE_GET_BUFFER_ = GetOutputNativeBufferNodeGen.inline(InlineTarget.create(
                        LZMANodes.GetOutputNativeBufferNode.class, STATE_0_EncodeFilterProperties_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                        "encodeNative_getBuffer__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeNative_getBuffer__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeNative_getBuffer__field3_", Node.class)));
        private static final InlinedConditionProfile INLINED_ENCODE_NATIVE_ERR_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_EncodeFilterProperties_UPDATER.subUpdater(4, 2)));
        private static final PRaiseNode.Lazy INLINED_ENCODE_NATIVE_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(
                        PRaiseNode.Lazy.class, STATE_0_EncodeFilterProperties_UPDATER.subUpdater(6, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeNative_raiseNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        /**
         * Full child converter created on the first native call and passed to encodeNative for the
         * filter argument.
         */
        @Child private LZMANodes.LZMAFilterConverter encodeNative_filterConverter_;
        @Child @UnsafeAccessedField private Node encodeNative_getBuffer__field1_;
        @Child @UnsafeAccessedField private Node encodeNative_getBuffer__field2_;
        @Child @UnsafeAccessedField private Node encodeNative_getBuffer__field3_;
        @Child private NativeLibrary.InvokeNativeFunction encodeNative_createStream_;
        @Child private NativeLibrary.InvokeNativeFunction encodeNative_encodeFilter_;
        @Child private NativeLibrary.InvokeNativeFunction encodeNative_deallocateStream_;
        @Child @UnsafeAccessedField private Node encodeNative_raiseNode__field1_;

        /**
         * Raise node for the Java case only; null until useNativeContext() is first false.
         */
        @Child private PRaiseNode encodeJava_raiseNode_;

        private EncodeFilterPropertiesNodeGen() {
        }

        /**
         * Tries the native case, then the Java case, each guarded by useNativeContext() on every
         * call.
         */
        @Override
        public byte[] execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0) {
                if ((state_0 & 0b1) != 0) {
                    LZMANodes.LZMAFilterConverter filterConverter__ = this.encodeNative_filterConverter_;
                    if (filterConverter__ != null) {
                        NativeLibrary.InvokeNativeFunction createStream__ = this.encodeNative_createStream_;
                        if (createStream__ != null) {
                            NativeLibrary.InvokeNativeFunction encodeFilter__ = this.encodeNative_encodeFilter_;
                            if (encodeFilter__ != null) {
                                NativeLibrary.InvokeNativeFunction deallocateStream__ = this.encodeNative_deallocateStream_;
                                // The native case needs all four cached children and a true
                                // useNativeContext(); failing either sends the call to
                                // specialization.
                                if (deallocateStream__ != null && useNativeContext()) {
                                    Node inliningTarget__ = this;
                                    return encodeNative(frameValue, arg0Value, inliningTarget__, filterConverter__, INLINED_ENCODE_NATIVE_GET_BUFFER_, createStream__, encodeFilter__, deallocateStream__,
                                                    INLINED_ENCODE_NATIVE_ERR_PROFILE_, INLINED_ENCODE_NATIVE_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    PRaiseNode raiseNode__ = this.encodeJava_raiseNode_;
                    if (raiseNode__ != null && !useNativeContext()) {
                        return encodeJava(arg0Value, raiseNode__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        private byte[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Creates the four native children in order, fencing each, and sets bit 0 only after
            // the last one is stored.
            if (useNativeContext()) {
                inliningTarget__ = this;
                LZMANodes.LZMAFilterConverter filterConverter__ = super.insert(LZMAFilterConverterNodeGen.create());
                Objects.requireNonNull(filterConverter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encodeNative_filterConverter_ = filterConverter__;
                NativeLibrary.InvokeNativeFunction createStream__ = super.insert(NativeLibrary.InvokeNativeFunction.create());
                Objects.requireNonNull(createStream__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encodeNative_createStream_ = createStream__;
                NativeLibrary.InvokeNativeFunction encodeFilter__ = super.insert(NativeLibrary.InvokeNativeFunction.create());
                Objects.requireNonNull(encodeFilter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encodeNative_encodeFilter_ = encodeFilter__;
                NativeLibrary.InvokeNativeFunction deallocateStream__ = super.insert(NativeLibrary.InvokeNativeFunction.create());
                Objects.requireNonNull(deallocateStream__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encodeNative_deallocateStream_ = deallocateStream__;
                state_0 |= 0b1;
                this.state_0_ = state_0;
                return encodeNative(frameValue, arg0Value, inliningTarget__, filterConverter__, INLINED_ENCODE_NATIVE_GET_BUFFER_, createStream__, encodeFilter__, deallocateStream__, INLINED_ENCODE_NATIVE_ERR_PROFILE_,
                                INLINED_ENCODE_NATIVE_RAISE_NODE_);
            }
            // Caches a full PRaiseNode for encodeJava and sets bit 1 before calling it.
            if (!useNativeContext()) {
                PRaiseNode raiseNode__ = (PRaiseNode) super.insert(PRaiseNode.create());
                Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encodeJava_raiseNode_ = raiseNode__;
                state_0 |= 0b10;
                this.state_0_ = state_0;
                return encodeJava(arg0Value, raiseNode__);
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static LZMANodes.EncodeFilterProperties create() {
            return new EncodeFilterPropertiesNodeGen();
        }

    }

    /**
     * Decodes filter properties from a long and a byte array into a PDict, natively through a call
     * node plus an inlined storage setter when useNativeContext() is true, otherwise through
     * decodeJava.
     */
    @GeneratedBy(LZMANodes.DecodeFilterProperties.class)
    @SuppressWarnings("unused")
    public static final class DecodeFilterPropertiesNodeGen extends LZMANodes.DecodeFilterProperties {

        /**
         * Layout: bit 0 decodeNative, bit 1 decodeJava, bits 2 to 8 setItem, 9 to 10 errProfile,
         * 11 the native raise node.
         */
        private static final InlineSupport.StateField STATE_0_DecodeFilterProperties_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Storage setter for the native case: seven state bits and six child references, all in
         * this node.
         */
        private static final HashingStorageNodes.HashingStorageSetItem INLINED_DECODE_NATIVE_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineTarget.create(
                        HashingStorageNodes.HashingStorageSetItem.class, STATE_0_DecodeFilterProperties_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                        "decodeNative_setItem__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field5_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field6_", Node.class)));
        private static final InlinedConditionProfile INLINED_DECODE_NATIVE_ERR_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_DecodeFilterProperties_UPDATER.subUpdater(
                        9, 2)));
        private static final PRaiseNode.Lazy INLINED_DECODE_NATIVE_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_DecodeFilterProperties_UPDATER.subUpdater(11, 1),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_raiseNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child private NativeLibrary.InvokeNativeFunction decodeNative_decodeFilter_;
        @Child @UnsafeAccessedField private Node decodeNative_setItem__field1_;
        @Child @UnsafeAccessedField private Node decodeNative_setItem__field2_;
        @Child @UnsafeAccessedField private Node decodeNative_setItem__field3_;
        @Child @UnsafeAccessedField private Node decodeNative_setItem__field4_;
        @Child @UnsafeAccessedField private Node decodeNative_setItem__field5_;
        @Child @UnsafeAccessedField private Node decodeNative_setItem__field6_;
        @Child @UnsafeAccessedField private Node decodeNative_raiseNode__field1_;

        @Child private PRaiseNode decodeJava_raiseNode_;

        private DecodeFilterPropertiesNodeGen() {
        }

        /**
         * Takes a long, a byte array and the PDict to fill; it returns nothing, so results reach
         * the caller only through that dict.
         */
        @Override
        public void execute(VirtualFrame frameValue, long arg0Value, byte[] arg1Value, PDict arg2Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0) {
                if ((state_0 & 0b1) != 0) {
                    NativeLibrary.InvokeNativeFunction decodeFilter__ = this.decodeNative_decodeFilter_;
                    // The native case also needs useNativeContext() to be true on this call;
                    // otherwise it falls through to the Java check.
                    if (decodeFilter__ != null && useNativeContext()) {
                        Node inliningTarget__ = this;
                        decodeNative(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, decodeFilter__, INLINED_DECODE_NATIVE_SET_ITEM_, INLINED_DECODE_NATIVE_ERR_PROFILE_, INLINED_DECODE_NATIVE_RAISE_NODE_);
                        return;
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    PRaiseNode raiseNode__ = this.decodeJava_raiseNode_;
                    if (raiseNode__ != null && !useNativeContext()) {
                        decodeJava(arg0Value, arg1Value, arg2Value, raiseNode__);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
        }

        private void executeAndSpecialize(VirtualFrame frameValue, long arg0Value, byte[] arg1Value, PDict arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Creates, fences and stores the decode call node, then sets bit 0 before decoding
            // natively.
            if (useNativeContext()) {
                inliningTarget__ = this;
                NativeLibrary.InvokeNativeFunction decodeFilter__ = super.insert(NativeLibrary.InvokeNativeFunction.create());
                Objects.requireNonNull(decodeFilter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.decodeNative_decodeFilter_ = decodeFilter__;
                state_0 |= 0b1;
                this.state_0_ = state_0;
                decodeNative(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, decodeFilter__, INLINED_DECODE_NATIVE_SET_ITEM_, INLINED_DECODE_NATIVE_ERR_PROFILE_, INLINED_DECODE_NATIVE_RAISE_NODE_);
                return;
            }
            // Caches a full PRaiseNode for decodeJava and sets bit 1 before calling it.
            if (!useNativeContext()) {
                PRaiseNode raiseNode__ = (PRaiseNode) super.insert(PRaiseNode.create());
                Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.decodeJava_raiseNode_ = raiseNode__;
                state_0 |= 0b10;
                this.state_0_ = state_0;
                decodeJava(arg0Value, arg1Value, arg2Value, raiseNode__);
                return;
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static LZMANodes.DecodeFilterProperties create() {
            return new DecodeFilterPropertiesNodeGen();
        }

    }
}
