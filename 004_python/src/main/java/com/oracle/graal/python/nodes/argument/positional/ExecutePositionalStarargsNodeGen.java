/*
 * Turns the star-argument value of a Python call into a flat Object[] of positional arguments,
 * choosing a path by the runtime type of the value. executeWith tests bits of state0 for paths
 * already enabled and runs the first one whose type also matches; on a miss it drops to the
 * interpreter, and executeAndSpecialize enables the path for that type, creating any child nodes
 * it needs, then runs it. Tuples and lists share one inlined array helper, dicts and sets share
 * one inlined hashing-storage helper, and any other object takes an iterator path whose nodes live
 * in a StarargsData holder. Uncached runs the same type checks with stateless helpers on every
 * call.
 */
package com.oracle.graal.python.nodes.argument.positional;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.set.PSet;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.GetNextNode;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ExecutePositionalStarargsNode.class)
public final class ExecutePositionalStarargsNodeGen extends ExecutePositionalStarargsNode {

    /**
     * Bits 0-6 of state0 are the seven path flags (object array, tuple, list, dict, set, None,
     * generic starargs); the inlined ToArrayNode uses bits 7-25. All 24 low bits of state1 belong
     * to the inlined dict storage helper.
     */
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state0");
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state1");
    /**
     * Points into StarargsData.starargsState0, so the generic path's inlined nodes keep their
     * state in the holder, not in this node.
     */
    private static final InlineSupport.StateField STARARGS_EXECUTE_POSITIONAL_STARARGS_NODE_STARARGS_STATE_0_UPDATER = InlineSupport.StateField.create(ExecutePositionalStarargsNodeGen.StarargsData.lookup_(), "starargsState0");
    /**
     * Its 19 bits start at bit 7, so they end at bit 25 and leave bits 0-6 free for the path
     * flags; the same instance serves both doTuple and doList, so those two paths share its cached
     * state.
     */
    private static final SequenceStorageNodes.ToArrayNode INLINED_TO_ARRAY_ = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, STATE_0_UPDATER.subUpdater(7, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArrayChild1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArrayChild2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArrayChild3_", Node.class)));
    /**
     * Takes all 24 bits of state1 and eight child slots; doDict and doSet pass this same instance,
     * so a dict and a set seen by one node share one helper state.
     */
    private static final ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode INLINED_DO_HASHING_STORAGE_ = ExecutePositionalStarargsDictStorageNodeGen.inline(InlineSupport.InlineTarget.create(ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.class, STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorageChild1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorageChild2", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorageChild3", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorageChild4", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorageChild5", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorageChild6", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorageChild7", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorageChild8", Node.class)));
    /**
     * Bits 0-1 of the holder's state; its two child slots are holder fields, so it can run only
     * once starargsCache has been set.
     */
    private static final PyObjectGetIter INLINED_STARARGS_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STARARGS_EXECUTE_POSITIONAL_STARARGS_NODE_STARARGS_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(ExecutePositionalStarargsNodeGen.StarargsData.lookup_(), "starargsGetIterChild1", Node.class), InlineSupport.ReferenceField.create(ExecutePositionalStarargsNodeGen.StarargsData.lookup_(), "starargsGetIterChild2", Node.class)));
    /**
     * Bits 2-22 of the holder's state, right after the two get-iter bits, with three holder child
     * slots.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_STARARGS_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STARARGS_EXECUTE_POSITIONAL_STARARGS_NODE_STARARGS_STATE_0_UPDATER.subUpdater(2, 21), InlineSupport.ReferenceField.create(ExecutePositionalStarargsNodeGen.StarargsData.lookup_(), "starargsErrorProfileChild1", Node.class), InlineSupport.ReferenceField.create(ExecutePositionalStarargsNodeGen.StarargsData.lookup_(), "starargsErrorProfileChild2", Node.class), InlineSupport.ReferenceField.create(ExecutePositionalStarargsNodeGen.StarargsData.lookup_(), "starargsErrorProfileChild3", Node.class)));
    /**
     * One stateless instance shared by every caller of getUncached.
     */
    private static final ExecutePositionalStarargsNodeGen.Uncached UNCACHED = new ExecutePositionalStarargsNodeGen.Uncached();

    /**
     * Compilation-final, so compiled code folds the current bits as constants; every change to
     * them happens after transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state0;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state1;
    /**
     * Shared by the None and generic paths: whichever path is enabled first creates it and the
     * other reuses it; null means not yet created.
     */
    @Child private PRaiseNode raise;
    /**
     * Slots reached only through the reference fields handed to the inlined dict storage helper,
     * never read by name here.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node doHashingStorageChild1;
    @Child @InlineSupport.UnsafeAccessedField private Node doHashingStorageChild2;
    @Child @InlineSupport.UnsafeAccessedField private Node doHashingStorageChild3;
    @Child @InlineSupport.UnsafeAccessedField private Node doHashingStorageChild4;
    @Child @InlineSupport.UnsafeAccessedField private Node doHashingStorageChild5;
    @Child @InlineSupport.UnsafeAccessedField private Node doHashingStorageChild6;
    @Child @InlineSupport.UnsafeAccessedField private Node doHashingStorageChild7;
    @Child @InlineSupport.UnsafeAccessedField private Node doHashingStorageChild8;
    /**
     * Slots owned by the inlined ToArrayNode, reached through reference fields.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node toArrayChild1_;
    @Child @InlineSupport.UnsafeAccessedField private Node toArrayChild2_;
    @Child @InlineSupport.UnsafeAccessedField private Node toArrayChild3_;
    /**
     * Null until the generic path is first enabled; published only after its nextNode_ is filled
     * in.
     */
    @Child private ExecutePositionalStarargsNodeGen.StarargsData starargsCache;

    /**
     * Starts with all state bits zero, so the first execution always goes through
     * executeAndSpecialize.
     */
    private ExecutePositionalStarargsNodeGen() {
    }

    /**
     * Example: state0 = 0b10 and a PList arrives; the tuple bit is set but the instanceof fails,
     * the list bit is clear and the generic bit is clear, so control reaches the specialization
     * below, which sets bit 0b100.
     */
    @Override
    public Object[] executeWith(Frame frameValue, Object starargsObj) {
        int state_0 = state0;
        // The mask covers only the seven path flags, so helper state stored in bits 7 and up never
        // makes an unused node look active.
        if ((state_0 & 0b111_1111) != 0 /* is-active */) {
            // These checks run in the same order as in executeAndSpecialize, so a value takes the
            // same path whether or not the node has specialized yet.
            if ((state_0 & 0b1) != 0 /* is-state_0 doObjectArray */ && starargsObj instanceof Object[] casted_starargsObj) {
                return ExecutePositionalStarargsNode.doObjectArray(casted_starargsObj);
            }
            if ((state_0 & 0b10) != 0 /* is-state_0 doTuple */ && starargsObj instanceof PTuple casted_starargsObj1) {
                // The node itself is the inlining target, which is how the shared inlined helper
                // finds its state bits and child slots in this node.
                Node this_doTupleToArrayNode__ = this;
                return ExecutePositionalStarargsNode.doTuple(casted_starargsObj1, this_doTupleToArrayNode__, INLINED_TO_ARRAY_);
            }
            if ((state_0 & 0b100) != 0 /* is-state_0 doList */ && starargsObj instanceof PList casted_starargsObj2) {
                Node this_doListToArrayNode__ = this;
                return ExecutePositionalStarargsNode.doList(casted_starargsObj2, this_doListToArrayNode__, INLINED_TO_ARRAY_);
            }
            if ((state_0 & 0b1000) != 0 /* is-state_0 doDict */ && starargsObj instanceof PDict casted_starargsObj3) {
                Node this_doDictExecutePositionalStarargsDictStorageNode_ = this;
                return ExecutePositionalStarargsNode.doDict(casted_starargsObj3, this_doDictExecutePositionalStarargsDictStorageNode_, INLINED_DO_HASHING_STORAGE_);
            }
            if ((state_0 & 0b10000) != 0 /* is-state_0 doSet */ && starargsObj instanceof PSet casted_starargsObj4) {
                Node this_doSetExecutePositionalStarargsDictStorageNode_ = this;
                return ExecutePositionalStarargsNode.doSet(casted_starargsObj4, this_doSetExecutePositionalStarargsDictStorageNode_, INLINED_DO_HASHING_STORAGE_);
            }
            // The raise child is read into a local once; if it is still null, the check falls
            // through rather than calling doNone with no node.
            if ((state_0 & 0b100000) != 0 /* is-state_0 doNone */ && starargsObj instanceof PNone casted_starargsObj5) {
                PRaiseNode p_raise__ = this.raise;
                if (p_raise__ != null) {
                    return ExecutePositionalStarargsNode.doNone(casted_starargsObj5, p_raise__);
                }
            }
            // This path has no type guard, so it is tested last; once its bit is set, a tuple,
            // list, dict, set or None whose own bit is still clear is handled here instead of
            // being specialized.
            if ((state_0 & 0b1000000) != 0 /* is-state_0 starargs */) {
                ExecutePositionalStarargsNodeGen.StarargsData starargsData = this.starargsCache;
                if (starargsData != null) {
                    PRaiseNode p_raise1__ = this.raise;
                    if (p_raise1__ != null) {
                        // The holder, not this node, is the inlining target here, because the
                        // get-iter and error-profile fields live in StarargsData.
                        Node this_starargs_starargsCache = starargsData;
                        return ExecutePositionalStarargsNode.starargs((VirtualFrame) frameValue, starargsObj, this_starargs_starargsCache, p_raise1__, INLINED_STARARGS_GET_ITER_, starargsData.nextNode_, INLINED_STARARGS_ERROR_PROFILE_);
                    }
                }
            }
        }
        // State is about to change, so compiled code that assumed the old bits is discarded before
        // specializing.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, starargsObj);
    }

    /**
     * Bits are only ever added, never cleared, so enabled paths accumulate; each branch sets its
     * bit before running the path, so the bit stays set even if that call throws.
     */
    private Object[] executeAndSpecialize(Frame frameValue, Object starargsObj) {
        int state_0 = state0;
        // Raw Object[] needs no helper node, so only the flag changes.
        if (starargsObj instanceof Object[] casted_starargsObj) {
            this.state0 = state_0 = state_0 | 0b1 /* add-state_0 doObjectArray */;
            return ExecutePositionalStarargsNode.doObjectArray(casted_starargsObj);
        }
        // These locals just alias this; the inlined helper's own state is set up by the helper
        // when it first runs.
        Node this_doTupleToArrayNode__shared = null;
        if (starargsObj instanceof PTuple casted_starargsObj1) {
            this_doTupleToArrayNode__shared = this;
            this.state0 = state_0 = state_0 | 0b10 /* add-state_0 doTuple */;
            return ExecutePositionalStarargsNode.doTuple(casted_starargsObj1, this_doTupleToArrayNode__shared, INLINED_TO_ARRAY_);
        }
        Node this_doListToArrayNode__shared = null;
        if (starargsObj instanceof PList casted_starargsObj2) {
            this_doListToArrayNode__shared = this;
            this.state0 = state_0 = state_0 | 0b100 /* add-state_0 doList */;
            return ExecutePositionalStarargsNode.doList(casted_starargsObj2, this_doListToArrayNode__shared, INLINED_TO_ARRAY_);
        }
        Node this_doDictExecutePositionalStarargsDictStorageNode__shared = null;
        if (starargsObj instanceof PDict casted_starargsObj3) {
            this_doDictExecutePositionalStarargsDictStorageNode__shared = this;
            this.state0 = state_0 = state_0 | 0b1000 /* add-state_0 doDict */;
            return ExecutePositionalStarargsNode.doDict(casted_starargsObj3, this_doDictExecutePositionalStarargsDictStorageNode__shared, INLINED_DO_HASHING_STORAGE_);
        }
        Node this_doSetExecutePositionalStarargsDictStorageNode__shared = null;
        if (starargsObj instanceof PSet casted_starargsObj4) {
            this_doSetExecutePositionalStarargsDictStorageNode__shared = this;
            this.state0 = state_0 = state_0 | 0b10000 /* add-state_0 doSet */;
            return ExecutePositionalStarargsNode.doSet(casted_starargsObj4, this_doSetExecutePositionalStarargsDictStorageNode__shared, INLINED_DO_HASHING_STORAGE_);
        }
        // None needs only a raise node: reuse the one the generic path may already have made,
        // otherwise insert a new one as a child of this node.
        if (starargsObj instanceof PNone casted_starargsObj5) {
            PRaiseNode p_raise_shared = this.raise;
            PRaiseNode p_raise__;
            if (p_raise_shared == null) {
                p_raise__ = super.insert((PRaiseNode.create()));
                // A null result cannot be stored, because null in the raise field means the node
                // has not been created yet.
                if (p_raise__ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            } else {
                p_raise__ = p_raise_shared;
            }
            // The fence makes the new node's own fields visible before its reference is published,
            // since the fast path reads raise with no lock.
            if (this.raise == null) {
                VarHandle.storeStoreFence();
                this.raise = p_raise__;
            }
            this.state0 = state_0 = state_0 | 0b100000 /* add-state_0 doNone */;
            return ExecutePositionalStarargsNode.doNone(casted_starargsObj5, p_raise__);
        }
        // Generic path: a fresh holder is adopted as a child of this node, and the nodes it needs
        // are then adopted as children of the holder.
        Node starargs_starargsCache_shared_shared = null;
        ExecutePositionalStarargsNodeGen.StarargsData starargs_starargsCache_shared = super.insert((new ExecutePositionalStarargsNodeGen.StarargsData()));
        starargs_starargsCache_shared_shared = starargs_starargsCache_shared;
        PRaiseNode p_raise_shared1 = this.raise;
        PRaiseNode p_raise1__;
        if (p_raise_shared1 == null) {
            // A raise node created here is inserted under the holder but still stored in
            // this.raise, so a later None path reuses it.
            p_raise1__ = starargs_starargsCache_shared.insert((PRaiseNode.create()));
            if (p_raise1__ == null) {
                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
            }
        } else {
            p_raise1__ = p_raise_shared1;
        }
        // No fence on this store; the fence below still orders it before starargsCache and the
        // state bit are written.
        if (this.raise == null) {
            this.raise = p_raise1__;
        }
        GetNextNode nextNode_ = starargs_starargsCache_shared.insert((GetNextNode.create()));
        // A null next node would be indistinguishable from an unset child, so creation must return
        // an instance.
        Objects.requireNonNull(nextNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        starargs_starargsCache_shared.nextNode_ = nextNode_;
        // Makes nextNode_ and raise visible before the holder is published, since the fast path
        // reads starargsCache and then uses its fields.
        VarHandle.storeStoreFence();
        this.starargsCache = starargs_starargsCache_shared;
        // The flag is set only after the holder is in place, and the fast path still checks
        // starargsCache and raise for null before using them.
        this.state0 = state_0 = state_0 | 0b1000000 /* add-state_0 starargs */;
        // Passes the holder as inlining target and the freshly made next node directly, matching
        // the fast-path call.
        return ExecutePositionalStarargsNode.starargs((VirtualFrame) frameValue, starargsObj, starargs_starargsCache_shared_shared, p_raise1__, INLINED_STARARGS_GET_ITER_, nextNode_, INLINED_STARARGS_ERROR_PROFILE_);
    }

    /**
     * Each call returns a new node with empty state; it specializes on its own first execution.
     */
    @NeverDefault
    public static ExecutePositionalStarargsNode create() {
        return new ExecutePositionalStarargsNodeGen();
    }

    /**
     * The shared stateless node, for callers that do not adopt a node into a tree.
     */
    @NeverDefault
    public static ExecutePositionalStarargsNode getUncached() {
        return ExecutePositionalStarargsNodeGen.UNCACHED;
    }

    /**
     * Holds the generic path's next node, inlined state bits and child slots; it is built only
     * when that path is enabled, so nodes that never see such a value do not carry these fields.
     * DenyReplace keeps it from being swapped out of the tree.
     */
    @GeneratedBy(ExecutePositionalStarargsNode.class)
    @DenyReplace
    private static final class StarargsData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0-1 serve the inlined get-iter node and bits 2-22 the error profile; the rest are
         * unused.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int starargsState0;
        @Child @InlineSupport.UnsafeAccessedField private Node starargsGetIterChild1;
        @Child @InlineSupport.UnsafeAccessedField private Node starargsGetIterChild2;
        /**
         * Set directly, not through a reference field, and always filled before the holder is
         * published.
         */
        @Child GetNextNode nextNode_;
        @Child @InlineSupport.UnsafeAccessedField private Node starargsErrorProfileChild1;
        @Child @InlineSupport.UnsafeAccessedField private Node starargsErrorProfileChild2;
        @Child @InlineSupport.UnsafeAccessedField private Node starargsErrorProfileChild3;

        StarargsData() {
        }

        /**
         * A lookup made inside the holder class, so the outer class's static field handles can
         * reach the holder's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Keeps no state: every call repeats the full type test and uses uncached helper singletons,
     * and as an UnadoptableNode it is never adopted into a tree.
     */
    @GeneratedBy(ExecutePositionalStarargsNode.class)
    @DenyReplace
    private static final class Uncached extends ExecutePositionalStarargsNode implements UnadoptableNode {

        @Override
        public Object[] executeWith(Frame frameValue, Object starargsObj) {
            // Invalidates at once when reached from compiled code, so this variant runs in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (starargsObj instanceof Object[] casted_starargsObj) {
                return ExecutePositionalStarargsNode.doObjectArray(casted_starargsObj);
            }
            if (starargsObj instanceof PTuple casted_starargsObj1) {
                return ExecutePositionalStarargsNode.doTuple(casted_starargsObj1, this, SequenceStorageNodesFactory.ToArrayNodeGen.getUncached());
            }
            if (starargsObj instanceof PList casted_starargsObj2) {
                return ExecutePositionalStarargsNode.doList(casted_starargsObj2, this, SequenceStorageNodesFactory.ToArrayNodeGen.getUncached());
            }
            if (starargsObj instanceof PDict casted_starargsObj3) {
                return ExecutePositionalStarargsNode.doDict(casted_starargsObj3, this, ExecutePositionalStarargsDictStorageNodeGen.getUncached());
            }
            if (starargsObj instanceof PSet casted_starargsObj4) {
                return ExecutePositionalStarargsNode.doSet(casted_starargsObj4, this, ExecutePositionalStarargsDictStorageNodeGen.getUncached());
            }
            if (starargsObj instanceof PNone casted_starargsObj5) {
                return ExecutePositionalStarargsNode.doNone(casted_starargsObj5, PRaiseNode.getUncached());
            }
            // Passes this as inlining target; uncached helpers ignore it for state, since they
            // keep none.
            return ExecutePositionalStarargsNode.starargs((VirtualFrame) frameValue, starargsObj, this, PRaiseNode.getUncached(), PyObjectGetIter.getUncached(), GetNextNode.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
        }

    }

    /**
     * Provides only inlined and uncached forms of the dict storage helper; there is no standalone
     * cached node here.
     */
    @GeneratedBy(ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.class)
    static final class ExecutePositionalStarargsDictStorageNodeGen {

        private static final ExecutePositionalStarargsDictStorageNodeGen.Uncached UNCACHED = new ExecutePositionalStarargsDictStorageNodeGen.Uncached();

        @NeverDefault
        public static ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode getUncached() {
            return ExecutePositionalStarargsDictStorageNodeGen.UNCACHED;
        }

        /**
         * Needs 24 state bits and eight node slots from the host, in that order: the state first,
         * then two len slots, two get-iterator slots, three next slots and one key slot.
         */
        @NeverDefault
        public static ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode inline(@InlineSupport.RequiredField(bits = 24, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new ExecutePositionalStarargsDictStorageNodeGen.Inlined(target);
        }

        /**
         * Keeps no state of its own; every field is a handle into the host node, so one instance
         * can serve many hosts.
         */
        @GeneratedBy(ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.class)
        @DenyReplace
        private static final class Inlined extends ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode implements UnadoptableNode {

            /**
             * Handle to the host's 24-bit range, split below among the four inner helpers.
             */
            private final InlineSupport.StateField state0;
            private final InlineSupport.ReferenceField<Node> lenNodeChild1;
            private final InlineSupport.ReferenceField<Node> lenNodeChild2;
            private final InlineSupport.ReferenceField<Node> getIterChild1;
            private final InlineSupport.ReferenceField<Node> getIterChild2;
            private final InlineSupport.ReferenceField<Node> iterNextChild1;
            private final InlineSupport.ReferenceField<Node> iterNextChild2;
            private final InlineSupport.ReferenceField<Node> iterNextChild3;
            private final InlineSupport.ReferenceField<Node> iteratorKeyChild1;
            private final HashingStorageNodes.HashingStorageLen lenNode_;
            private final HashingStorageNodes.HashingStorageGetIterator getIter_;
            private final HashingStorageNodes.HashingStorageIteratorNext iterNext_;
            private final HashingStorageNodes.HashingStorageIteratorKey iteratorKey_;

            /**
             * Index 0 is the state range and indexes 1-8 are the node slots. The bits split as len
             * 0-4, get-iterator 5-9, next 10-18 and key 19-23, that is 5 + 5 + 9 + 5 = 24, the
             * full range asked for.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.class);
                this.state0 = target.getState(0, 24);
                this.lenNodeChild1 = target.getReference(1, Node.class);
                this.lenNodeChild2 = target.getReference(2, Node.class);
                this.getIterChild1 = target.getReference(3, Node.class);
                this.getIterChild2 = target.getReference(4, Node.class);
                this.iterNextChild1 = target.getReference(5, Node.class);
                this.iterNextChild2 = target.getReference(6, Node.class);
                this.iterNextChild3 = target.getReference(7, Node.class);
                this.iteratorKeyChild1 = target.getReference(8, Node.class);
                this.lenNode_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, state0.subUpdater(0, 5), lenNodeChild1, lenNodeChild2));
                this.getIter_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, state0.subUpdater(5, 5), getIterChild1, getIterChild2));
                this.iterNext_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, state0.subUpdater(10, 9), iterNextChild1, iterNextChild2, iterNextChild3));
                this.iteratorKey_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, state0.subUpdater(19, 5), iteratorKeyChild1));
            }

            @Override
            Object[] execute(Node inliningTarget, HashingStorage storage) {
                // The assertion checks that the inlining target really owns the bound fields; it
                // runs only with assertions on.
                assert InlineSupport.validate(inliningTarget, this.state0, this.lenNodeChild1, new InlineSupport.InlinableField[]{lenNodeChild2, state0, getIterChild1, getIterChild2, state0, iterNextChild1, iterNextChild2, iterNextChild3, state0, iteratorKeyChild1});
                // storage is the hashing storage of the dict or set; doIt receives the four inner
                // helpers, each bound to its slice of the host's state.
                return ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.doIt(inliningTarget, storage, this.lenNode_, this.getIter_, this.iterNext_, this.iteratorKey_);
            }

        }

        /**
         * TruffleBoundary keeps this call out of callers' compiled code, because the uncached
         * helpers it uses are not meant to be compiled in.
         */
        @GeneratedBy(ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.class)
        @DenyReplace
        private static final class Uncached extends ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            Object[] execute(Node inliningTarget, HashingStorage storage) {
                // Uses the uncached singleton of each of the four hashing-storage helpers, so no
                // state is kept between calls.
                return ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.doIt(inliningTarget, storage, HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.getUncached());
            }

        }

    }

}
