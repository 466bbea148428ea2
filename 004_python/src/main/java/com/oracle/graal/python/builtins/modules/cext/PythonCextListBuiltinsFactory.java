/*
 * Builds the Truffle nodes behind the C-API list functions. Each nested class dispatches one call
 * on the runtime type of its arguments, caches the child nodes it needs, and then delegates to a
 * method of the matching PythonCextListBuiltins class. Every node keeps an int state_0_ whose low
 * bits record which cases it has seen. execute runs a case when that case's bit, type test and
 * cached child all match; otherwise it drops to the interpreter and calls executeAndSpecialize,
 * which creates the children, sets the bit and runs the case. The reverse, try-get-items,
 * clear-or-get-items and new-list nodes have no fallback: when no case accepts the arguments they
 * throw UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.PySequenceArrayWrapper;
import com.oracle.graal.python.builtins.objects.cext.capi.PySequenceArrayWrapperFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.lib.PySliceNew;
import com.oracle.graal.python.lib.PySliceNewNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one node class and one create() method per list function. The nested classes share no
 * state with each other: each owns its own state word and its own children.
 */
@GeneratedBy(PythonCextListBuiltins.class)
public final class PythonCextListBuiltinsFactory {

    /**
     * Node for assigning to a slice of a list. A PList target goes to PyList_SetSlice.getSlice,
     * along with a cached subscript-assignment node and an inlined slice-building node. Any other
     * target goes to fallback. Bit 0 of state_0_ marks the PList case and bit 1 marks the fallback
     * case.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_SetSlice.class)
    static final class PyList_SetSliceNodeGen extends PythonCextListBuiltins.PyList_SetSlice {

        /**
         * Looks up the int field named state_0_ by this string, so the string must keep matching
         * the field's name. The inlined slice node below borrows a range of that field's bits
         * through subUpdater.
         */
        private static final InlineSupport.StateField STATE_0_PyList_SetSlice_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The slice-creation node is inlined into this node instead of being held as a separate
         * child. It keeps its own state in bits 2 to 6 of state_0_ (five bits starting at bit 2)
         * and its one child reference in getSlice_sliceNode__field1_. Nothing else may use those
         * bits or that field.
         */
        private static final PySliceNew INLINED_GET_SLICE_SLICE_NODE_ = PySliceNewNodeGen.inline(InlineSupport.InlineTarget.create(PySliceNew.class,
                        new InlineSupport.InlinableField[]{STATE_0_PyList_SetSlice_UPDATER.subUpdater(2, 5),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlice_sliceNode__field1_", Node.class)}));

        /**
         * Bit 0 means the PList case is active, bit 1 means fallback has been seen, and bits 2 to
         * 6 belong to the inlined slice node. CompilationFinal lets compiled code treat the value
         * as a constant. That is why the interpreter transfer and invalidation happen before
         * executeAndSpecialize changes it.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Subscript-assignment child, created on the first PList call. It stays null until then,
         * and execute treats null as not yet specialized.
         */
        @Child private ListBuiltins.SetSubscriptNode getSlice_setItemNode_;
        /**
         * Storage owned by the inlined slice node. It is reached only through the ReferenceField
         * created with this exact name.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node getSlice_sliceNode__field1_;

        private PyList_SetSliceNodeGen() {
        }

        /**
         * Decides whether fallback may run from the fast path. It returns false only when bit 0 is
         * still clear and the target is a PList. A list that arrives after earlier non-list calls
         * is therefore sent to executeAndSpecialize to activate the PList case, not to fallback.
         * Example: state 0b10 with a PList gives false and the call respecializes; state 0b11
         * gives true.
         */
        @SuppressWarnings({"unused", "static-method"})
        private boolean fallbackGuard_(final int state, final Object v, final Object i1, final Object i2, final Object arg) {
            if ((state & 0b1) == 0 && v instanceof PList) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object vValue, final Object i1Value, final Object i2Value, final Object argValue) {
            int state = state_0_;
            // The 0b11 mask looks only at the two case bits. Bits set by the inlined slice node
            // alone do not count as an active case.
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && vValue instanceof PList) {
                    final PList v_ = (PList) vValue;
                    ListBuiltins.SetSubscriptNode setItemNode__ = this.getSlice_setItemNode_;
                    if (setItemNode__ != null) {
                        // The node itself is passed as the inlining target. The inlined slice node
                        // uses it to reach the fields it owns in this object.
                        Node inliningTarget__ = this;
                        return PythonCextListBuiltins.PyList_SetSlice.getSlice(v_, i1Value, i2Value, argValue, inliningTarget__, setItemNode__, INLINED_GET_SLICE_SLICE_NODE_);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, vValue, i1Value, i2Value, argValue)) {
                    return fallback(vValue, i1Value, i2Value, argValue);
                }
            }
            // Reached when no active case accepts the arguments or a cached child is still null.
            // Compiled code is invalidated because state_0_ is about to change, and execution
            // continues in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(vValue, i1Value, i2Value, argValue);
        }

        /**
         * Slow path that picks the case for these arguments, records it in state_0_ and runs it.
         * Both getSlice and fallback results are returned as int here; execute boxes them to
         * Object.
         */
        private int executeAndSpecialize(final Object vValue, final Object i1Value, final Object i2Value, final Object argValue) {
            int state = state_0_;
            PList v_;
            Node inliningTarget__ = null;
            if (vValue instanceof PList) {
                v_ = (PList) vValue;
                inliningTarget__ = this;
                // insert adopts the new subscript-assignment node into this node's tree before it
                // is ever executed.
                ListBuiltins.SetSubscriptNode setItemNode__ = (this.insert((ListBuiltinsFactory.SetSubscriptNodeFactory.create())));
                Objects.requireNonNull(setItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence makes the child's initialised fields visible before the
                // field write publishes it. Another thread that reads getSlice_setItemNode_
                // therefore never sees a half-built child.
                VarHandle.storeStoreFence();
                this.getSlice_setItemNode_ = setItemNode__;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return PythonCextListBuiltins.PyList_SetSlice.getSlice(v_, i1Value, i2Value, argValue, inliningTarget__, setItemNode__, INLINED_GET_SLICE_SLICE_NODE_);
            }
            // A non-PList target enables fallback and leaves bit 0 as it was, so both cases can be
            // active at once.
            state |= 0b10 /* add-state */;
            state_0_ = state;
            return fallback(vValue, i1Value, i2Value, argValue);
        }

        /**
         * Each call returns a fresh node with state 0, so its first execute always takes the slow
         * path.
         */
        @NeverDefault
        public static PythonCextListBuiltins.PyList_SetSlice create() {
            return new PyList_SetSliceNodeGen();
        }

    }

    /**
     * Node for reading a slice of a list, with the same dispatch as the set-slice node. A PList
     * target goes to getSlice with a cached item-read node and an inlined slice node; any other
     * value goes to fallback. Bits 0 and 1 of state_0_ mark those two cases, and bits 2 to 6
     * belong to the inlined slice node.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_GetSlice.class)
    static final class PyList_GetSliceNodeGen extends PythonCextListBuiltins.PyList_GetSlice {

        private static final InlineSupport.StateField STATE_0_PyList_GetSlice_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Inlined slice node for this class. Its state sits in bits 2 to 6 of this class's own
         * state_0_, and its child slot is getSlice_sliceNode__field1_, found by name.
         */
        private static final PySliceNew INLINED_GET_SLICE_SLICE_NODE_ = PySliceNewNodeGen.inline(InlineSupport.InlineTarget.create(PySliceNew.class,
                        new InlineSupport.InlinableField[]{STATE_0_PyList_GetSlice_UPDATER.subUpdater(2, 5),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlice_sliceNode__field1_", Node.class)}));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Item-read child used by getSlice. It is null until the first PList call, and the fast
         * path checks it for null.
         */
        @Child private ListBuiltins.GetItemNode getSlice_getItemNode_;
        @Child @InlineSupport.UnsafeAccessedField private Node getSlice_sliceNode__field1_;

        private PyList_GetSliceNodeGen() {
        }

        /**
         * Same rule as the set-slice guard: it returns false only for a PList seen while bit 0 is
         * still clear, which forces respecialization.
         */
        @SuppressWarnings({"unused", "static-method"})
        private boolean fallbackGuard_(final int state, final Object v, final Object i1, final Object i2) {
            if ((state & 0b1) == 0 && v instanceof PList) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object vValue, final Object i1Value, final Object i2Value) {
            int state = state_0_;
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && vValue instanceof PList) {
                    final PList v_ = (PList) vValue;
                    ListBuiltins.GetItemNode getItemNode__ = this.getSlice_getItemNode_;
                    if (getItemNode__ != null) {
                        Node inliningTarget__ = this;
                        // The unqualified getSlice resolves to a method of PyList_GetSlice or its
                        // superclasses. The node is passed as the inlining target for the slice
                        // node.
                        return getSlice(v_, i1Value, i2Value, inliningTarget__, getItemNode__, INLINED_GET_SLICE_SLICE_NODE_);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, vValue, i1Value, i2Value)) {
                    return fallback(vValue, i1Value, i2Value);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(vValue, i1Value, i2Value);
        }

        private Object executeAndSpecialize(final Object vValue, final Object i1Value, final Object i2Value) {
            int state = state_0_;
            PList v_;
            Node inliningTarget__ = null;
            // The first PList call creates the item-read node, publishes it behind a fence, sets
            // bit 0 and then reads the slice.
            if (vValue instanceof PList) {
                v_ = (PList) vValue;
                inliningTarget__ = this;
                ListBuiltins.GetItemNode getItemNode__ = (this.insert((ListBuiltinsFactory.GetItemNodeFactory.create())));
                Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getSlice_getItemNode_ = getItemNode__;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return getSlice(v_, i1Value, i2Value, inliningTarget__, getItemNode__, INLINED_GET_SLICE_SLICE_NODE_);
            }
            state |= 0b10 /* add-state */;
            state_0_ = state;
            return fallback(vValue, i1Value, i2Value);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_GetSlice create() {
            return new PyList_GetSliceNodeGen();
        }

    }

    /**
     * Node for reversing a list through PyList_Reverse.reverse with a cached ListReverseNode. It
     * has only the PList case. Any other argument makes the slow path throw
     * UnsupportedSpecializationException, and state_0_ is left unchanged.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_Reverse.class)
    static final class PyList_ReverseNodeGen extends PythonCextListBuiltins.PyList_Reverse {

        /**
         * Bit 0 is the only bit this node ever sets, so any non-zero value means the PList case is
         * active.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Child private ListBuiltins.ListReverseNode reverseNode_;

        private PyList_ReverseNodeGen() {
        }

        @Override
        public Object execute(final Object listValue) {
            int state = state_0_;
            if (state != 0) {
                // The type test and the child null check are all the fast path needs, because no
                // second case exists to tell apart.
                if ((listValue instanceof PList)) {
                    PList list_ = (PList) listValue;
                    ListBuiltins.ListReverseNode reverseNode__ = this.reverseNode_;
                    if (reverseNode__ != null) {
                        return PythonCextListBuiltins.PyList_Reverse.reverse(list_, reverseNode__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(listValue);
        }

        /**
         * The result of reverse is returned as int. The exception path sets no state, so every
         * later non-list call goes through this slow path again.
         */
        private int executeAndSpecialize(final Object listValue) {
            int state = state_0_;
            if (listValue instanceof PList) {
                PList list_ = (PList) listValue;
                ListBuiltins.ListReverseNode reverseNode__ = (this.insert((ListBuiltinsFactory.ListReverseNodeFactory.create())));
                Objects.requireNonNull(reverseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.reverseNode_ = reverseNode__;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return PythonCextListBuiltins.PyList_Reverse.reverse(list_, reverseNode__);
            }
            // The value array lets the exception report the rejected argument. The null argument
            // means no child nodes are supplied with it.
            throw new UnsupportedSpecializationException(this, null, new Object[]{listValue});
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_Reverse create() {
            return new PyList_ReverseNodeGen();
        }

    }

    /**
     * Node for inserting an item at an index. A PList target goes to PyList_Insert.insert with a
     * cached ListInsertNode; any other target goes to fallback. Bit 0 marks the PList case and bit
     * 1 the fallback case.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_Insert.class)
    static final class PyList_InsertNodeGen extends PythonCextListBuiltins.PyList_Insert {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Child private ListBuiltins.ListInsertNode insert_insertNode_;

        private PyList_InsertNodeGen() {
        }

        @SuppressWarnings({"unused", "static-method"})
        private boolean fallbackGuard_(final int state, final Object list, final Object indexValue, final Object item) {
            if ((state & 0b1) == 0 && list instanceof PList) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object listValue, final Object indexValue, final Object itemValue) {
            int state = state_0_;
            if (state != 0) {
                // Only the list's type is tested here; indexValue and itemValue are passed on as
                // whatever objects they are.
                if ((state & 0b1) != 0 && listValue instanceof PList) {
                    final PList list_ = (PList) listValue;
                    ListBuiltins.ListInsertNode insertNode__ = this.insert_insertNode_;
                    if (insertNode__ != null) {
                        return PythonCextListBuiltins.PyList_Insert.insert(list_, indexValue, itemValue, insertNode__);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, listValue, indexValue, itemValue)) {
                    return fallback(listValue, indexValue, itemValue);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(listValue, indexValue, itemValue);
        }

        /**
         * On the first PList call this creates the insert node and sets bit 0. Otherwise it sets
         * bit 1 and calls fallback. Both results are returned as int.
         */
        private int executeAndSpecialize(final Object listValue, final Object indexValue, final Object itemValue) {
            int state = state_0_;
            PList list_;
            if (listValue instanceof PList) {
                list_ = (PList) listValue;
                ListBuiltins.ListInsertNode insertNode__ = (this.insert((ListBuiltinsFactory.ListInsertNodeFactory.create())));
                Objects.requireNonNull(insertNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.insert_insertNode_ = insertNode__;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return PythonCextListBuiltins.PyList_Insert.insert(list_, indexValue, itemValue, insertNode__);
            }
            state |= 0b10 /* add-state */;
            state_0_ = state;
            return fallback(listValue, indexValue, itemValue);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_Insert create() {
            return new PyList_InsertNodeGen();
        }

    }

    /**
     * Node for sorting a list. A PList argument goes to the method named append of PyList_Sort
     * with a cached ListSortNode; anything else goes to fallback. Bit 0 marks the PList case and
     * bit 1 marks fallback.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_Sort.class)
    static final class PyList_SortNodeGen extends PythonCextListBuiltins.PyList_Sort {

        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Sort child, created through ListSortNode.create on the first PList call and null before
         * that.
         */
        @Child private ListBuiltins.ListSortNode append_sortNode_;

        private PyList_SortNodeGen() {
        }

        @SuppressWarnings({"unused", "static-method"})
        private boolean fallbackGuard_(final int state, final Object list) {
            // False only for a PList seen before bit 0 is set, so a first list always reaches
            // executeAndSpecialize.
            if ((state & 0b1) == 0 && list instanceof PList) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object listValue) {
            int state = state_0_;
            if (state != 0) {
                if ((state & 0b1) != 0 && listValue instanceof PList) {
                    final PList list_ = (PList) listValue;
                    ListBuiltins.ListSortNode sortNode__ = this.append_sortNode_;
                    if (sortNode__ != null) {
                        return PythonCextListBuiltins.PyList_Sort.append(list_, sortNode__);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, listValue)) {
                    return fallback(listValue);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(listValue);
        }

        private int executeAndSpecialize(final Object listValue) {
            int state = state_0_;
            PList list_;
            if (listValue instanceof PList) {
                list_ = (PList) listValue;
                // The child is adopted with insert and then published behind the fence below,
                // before bit 0 is written.
                ListBuiltins.ListSortNode sortNode__ = (this.insert((ListBuiltins.ListSortNode.create())));
                Objects.requireNonNull(sortNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.append_sortNode_ = sortNode__;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return PythonCextListBuiltins.PyList_Sort.append(list_, sortNode__);
            }
            state |= 0b10 /* add-state */;
            state_0_ = state;
            return fallback(listValue);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_Sort create() {
            return new PyList_SortNodeGen();
        }

    }

    /**
     * Node that returns a list's length through PyList_Size.size. It caches no children, so
     * specializing only sets a state bit: bit 0 for a PList, bit 1 for anything else, which goes
     * to fallback.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_Size.class)
    static final class PyList_SizeNodeGen extends PythonCextListBuiltins.PyList_Size {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private PyList_SizeNodeGen() {
        }

        @SuppressWarnings({"unused", "static-method"})
        private boolean fallbackGuard_(final int state, final Object o) {
            if ((state & 0b1) == 0 && o instanceof PList) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object o) {
            int state = state_0_;
            if (state != 0) {
                // With no child to null-check, the PList bit and the type test alone select size.
                if ((state & 0b1) != 0 && o instanceof PList) {
                    final PList o_ = (PList) o;
                    return PythonCextListBuiltins.PyList_Size.size(o_);
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, o)) {
                    return fallback(o);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(o);
        }

        /**
         * Example: a PList first sets state to 0b01. A later non-list value adds bit 1, giving
         * 0b11, and from then on both paths run from execute without coming back here.
         */
        private int executeAndSpecialize(final Object oValue) {
            int state = state_0_;
            PList o_;
            if (oValue instanceof PList) {
                o_ = (PList) oValue;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return PythonCextListBuiltins.PyList_Size.size(o_);
            }
            state |= 0b10 /* add-state */;
            state_0_ = state;
            return fallback(oValue);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_Size create() {
            return new PyList_SizeNodeGen();
        }

    }

    /**
     * Node for extending a list from another object. A PList target goes to extend with a cached
     * ListExtendNode, and the source is passed on with no type test. A non-list target goes to
     * fallback.
     */
    @GeneratedBy(PythonCextListBuiltins._PyList_Extend.class)
    static final class _PyList_ExtendNodeGen extends PythonCextListBuiltins._PyList_Extend {

        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Extend child, created once on the first PList call and read with a null check on every
         * fast-path call.
         */
        @Child private ListBuiltins.ListExtendNode extend_extendNode_;

        private _PyList_ExtendNodeGen() {
        }

        @SuppressWarnings({"unused", "static-method"})
        private boolean fallbackGuard_(final int state, final Object list, final Object source) {
            if ((state & 0b1) == 0 && list instanceof PList) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object listValue, final Object sourceValue) {
            int state = state_0_;
            if (state != 0) {
                if ((state & 0b1) != 0 && listValue instanceof PList) {
                    final PList list_ = (PList) listValue;
                    ListBuiltins.ListExtendNode extendNode__ = this.extend_extendNode_;
                    if (extendNode__ != null) {
                        return extend(list_, sourceValue, extendNode__);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, listValue, sourceValue)) {
                    return fallback(listValue, sourceValue);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(listValue, sourceValue);
        }

        /**
         * Unlike the int-returning nodes here, this returns Object, because the extend and
         * fallback results are returned as Object.
         */
        private Object executeAndSpecialize(final Object listValue, final Object sourceValue) {
            int state = state_0_;
            PList list_;
            if (listValue instanceof PList) {
                list_ = (PList) listValue;
                // ListExtendNode.create supplies the child, which is stored behind the fence
                // before bit 0 is set.
                ListBuiltins.ListExtendNode extendNode__ = (this.insert((ListBuiltins.ListExtendNode.create())));
                Objects.requireNonNull(extendNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.extend_extendNode_ = extendNode__;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return extend(list_, sourceValue, extendNode__);
            }
            state |= 0b10 /* add-state */;
            state_0_ = state;
            return fallback(listValue, sourceValue);
        }

        @NeverDefault
        public static PythonCextListBuiltins._PyList_Extend create() {
            return new _PyList_ExtendNodeGen();
        }

    }

    /**
     * Node that hands a list's items to native code. A PList goes to doGeneric with a cached
     * WritePointerNode and an inlined ToNativeStorageNode. PNone goes to a separate doGeneric
     * overload that needs no cached node. Any other value throws
     * UnsupportedSpecializationException. Bit 0 marks the PList case and bit 1 the PNone case.
     */
    @GeneratedBy(PythonCextListBuiltins.PyTruffleList_TryGetItems.class)
    static final class PyTruffleList_TryGetItemsNodeGen extends PythonCextListBuiltins.PyTruffleList_TryGetItems {

        private static final InlineSupport.StateField STATE_0_PyTruffleList_TryGetItems_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The native-storage conversion node is inlined into this node. It keeps its state in bits
         * 2 to 6 of state_0_ and its three child references in the
         * generic0_toNativeStorageNode__field1_ to field3_ slots, each located by its name.
         */
        private static final PySequenceArrayWrapper.ToNativeStorageNode INLINED_GENERIC0_TO_NATIVE_STORAGE_NODE_ = PySequenceArrayWrapperFactory.ToNativeStorageNodeGen.inline(
                        InlineSupport.InlineTarget.create(PySequenceArrayWrapper.ToNativeStorageNode.class,
                                        new InlineSupport.InlinableField[]{STATE_0_PyTruffleList_TryGetItems_UPDATER.subUpdater(2, 5),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic0_toNativeStorageNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic0_toNativeStorageNode__field2_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic0_toNativeStorageNode__field3_", Node.class)}));

        /**
         * Bits 0 and 1 select the PList and PNone cases; bits 2 to 6 belong to the inlined
         * conversion node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Pointer-writing child used only by the PList case. It is created on that case's first
         * call.
         */
        @Child private CStructAccess.WritePointerNode generic0_writePointerNode_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic0_toNativeStorageNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic0_toNativeStorageNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic0_toNativeStorageNode__field3_;

        private PyTruffleList_TryGetItemsNodeGen() {
        }

        @Override
        public Object execute(final Object listValue, final Object resultValue) {
            int state = state_0_;
            // The 0b11 mask ignores the conversion node's bits, so only an active PList or PNone
            // case reaches the type tests.
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && listValue instanceof PList) {
                    final PList list_ = (PList) listValue;
                    CStructAccess.WritePointerNode writePointerNode__ = this.generic0_writePointerNode_;
                    if (writePointerNode__ != null) {
                        Node inliningTarget__ = this;
                        return doGeneric(list_, resultValue, inliningTarget__, writePointerNode__, INLINED_GENERIC0_TO_NATIVE_STORAGE_NODE_);
                    }
                }
                // The PNone case needs no cached node, so bit 1 and the type test are enough.
                if ((state & 0b10) != 0 && (listValue instanceof PNone)) {
                    final PNone list_1 = (PNone) listValue;
                    return doGeneric(list_1, resultValue);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(listValue, resultValue);
        }

        /**
         * Tries PList first, then PNone. Both doGeneric overloads are returned as long here, and
         * execute boxes the result.
         */
        private long executeAndSpecialize(final Object listValue, final Object resultValue) {
            int state = state_0_;
            PList list_;
            Node inliningTarget__ = null;
            if (listValue instanceof PList) {
                list_ = (PList) listValue;
                inliningTarget__ = this;
                CStructAccess.WritePointerNode writePointerNode__ = (this.insert(CStructAccessFactory.WritePointerNodeGen.create()));
                Objects.requireNonNull(writePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.generic0_writePointerNode_ = writePointerNode__;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return doGeneric(list_, resultValue, inliningTarget__, writePointerNode__, INLINED_GENERIC0_TO_NATIVE_STORAGE_NODE_);
            }
            if (listValue instanceof PNone) {
                PNone list_2 = (PNone) listValue;
                state |= 0b10 /* add-state */;
                state_0_ = state;
                return doGeneric(list_2, resultValue);
            }
            // The value is neither PList nor PNone. No state bit is set, so such calls always come
            // back to this slow path and throw again.
            throw new UnsupportedSpecializationException(this, null, new Object[]{listValue, resultValue});
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyTruffleList_TryGetItems create() {
            return new PyTruffleList_TryGetItemsNodeGen();
        }

    }

    /**
     * Node with a single case: a PList goes to doGeneric with a cached WritePointerNode and an
     * inlined XDecRefPointerNode. Any other value throws UnsupportedSpecializationException. Bit 0
     * marks the PList case, and bits 1 to 10 hold the inlined node's state.
     */
    @GeneratedBy(PythonCextListBuiltins.PyTruffleList_ClearManagedOrGetItems.class)
    static final class PyTruffleList_ClearManagedOrGetItemsNodeGen extends PythonCextListBuiltins.PyTruffleList_ClearManagedOrGetItems {

        private static final InlineSupport.StateField STATE_0_PyTruffleList_ClearManagedOrGetItems_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The inlined reference-decrementing node takes ten bits of state starting at bit 1, plus
         * nine child references in the xDecRefPointerNode__field1_ to field9_ slots, which are
         * looked up by these exact names.
         */
        private static final CExtNodes.XDecRefPointerNode INLINED_X_DEC_REF_POINTER_NODE_ = CExtNodesFactory.XDecRefPointerNodeGen.inline(InlineSupport.InlineTarget.create(CExtNodes.XDecRefPointerNode.class,
                        new InlineSupport.InlinableField[]{STATE_0_PyTruffleList_ClearManagedOrGetItems_UPDATER.subUpdater(1, 10),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xDecRefPointerNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xDecRefPointerNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xDecRefPointerNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xDecRefPointerNode__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xDecRefPointerNode__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xDecRefPointerNode__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xDecRefPointerNode__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xDecRefPointerNode__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xDecRefPointerNode__field9_", Node.class)}));

        /**
         * Bit 0 is the only case bit; everything from bit 1 through bit 10 belongs to the inlined
         * node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child private CStructAccess.WritePointerNode writePointerNode_;
        @Child @InlineSupport.UnsafeAccessedField private Node xDecRefPointerNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node xDecRefPointerNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node xDecRefPointerNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node xDecRefPointerNode__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node xDecRefPointerNode__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node xDecRefPointerNode__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node xDecRefPointerNode__field7_;
        @Child @InlineSupport.UnsafeAccessedField private Node xDecRefPointerNode__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node xDecRefPointerNode__field9_;

        private PyTruffleList_ClearManagedOrGetItemsNodeGen() {
        }

        @Override
        public Object execute(final Object listValue, final Object resultValue) {
            int state = state_0_;
            // With only one case there is no outer test of the case bits. Bit 0 and the PList type
            // are tested directly, and a null writePointerNode_ sends the call to the slow path.
            if ((state & 0b1) != 0 && listValue instanceof PList) {
                final PList list_ = (PList) listValue;
                CStructAccess.WritePointerNode writePointerNode__ = this.writePointerNode_;
                if (writePointerNode__ != null) {
                    Node inliningTarget__ = this;
                    return doGeneric(list_, resultValue, inliningTarget__, writePointerNode__, INLINED_X_DEC_REF_POINTER_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(listValue, resultValue);
        }

        /**
         * The first PList call creates and publishes the pointer writer, sets bit 0 and runs
         * doGeneric, whose result is returned as long.
         */
        private long executeAndSpecialize(final Object listValue, final Object resultValue) {
            int state = state_0_;
            PList list_;
            Node inliningTarget__ = null;
            if (listValue instanceof PList) {
                list_ = (PList) listValue;
                inliningTarget__ = this;
                CStructAccess.WritePointerNode writePointerNode__ = (this.insert(CStructAccessFactory.WritePointerNodeGen.create()));
                Objects.requireNonNull(writePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.writePointerNode_ = writePointerNode__;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return doGeneric(list_, resultValue, inliningTarget__, writePointerNode__, INLINED_X_DEC_REF_POINTER_NODE_);
            }
            // A non-list value sets no bit, so each such call takes the slow path again.
            throw new UnsupportedSpecializationException(this, null, new Object[]{listValue, resultValue});
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyTruffleList_ClearManagedOrGetItems create() {
            return new PyTruffleList_ClearManagedOrGetItemsNodeGen();
        }

    }

    /**
     * Node for appending one item. A PList target goes to append with a cached
     * ListNodes.AppendNode, and any other target goes to fallback. The item is not inspected here.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_Append.class)
    static final class PyList_AppendNodeGen extends PythonCextListBuiltins.PyList_Append {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Child private ListNodes.AppendNode append_appendNode_;

        private PyList_AppendNodeGen() {
        }

        /**
         * Returns false only for a PList while bit 0 is clear, so the first list call always
         * specializes.
         */
        @SuppressWarnings({"unused", "static-method"})
        private boolean fallbackGuard_(final int state, final Object list, final Object item) {
            if ((state & 0b1) == 0 && list instanceof PList) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object listValue, final Object itemValue) {
            int state = state_0_;
            if (state != 0) {
                if ((state & 0b1) != 0 && listValue instanceof PList) {
                    final PList list_ = (PList) listValue;
                    ListNodes.AppendNode appendNode__ = this.append_appendNode_;
                    if (appendNode__ != null) {
                        return append(list_, itemValue, appendNode__);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, listValue, itemValue)) {
                    return fallback(listValue, itemValue);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(listValue, itemValue);
        }

        private int executeAndSpecialize(final Object listValue, final Object itemValue) {
            int state = state_0_;
            PList list_;
            if (listValue instanceof PList) {
                list_ = (PList) listValue;
                // AppendNode.create supplies the child. The null check and the fence keep the same
                // publish-then-flag order used for every cached child in this class.
                ListNodes.AppendNode appendNode__ = (this.insert((ListNodes.AppendNode.create())));
                Objects.requireNonNull(appendNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.append_appendNode_ = appendNode__;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return append(list_, itemValue, appendNode__);
            }
            state |= 0b10 /* add-state */;
            state_0_ = state;
            return fallback(listValue, itemValue);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_Append create() {
            return new PyList_AppendNodeGen();
        }

    }

    /**
     * Node for turning a list into a tuple. A PList goes to the method named append of
     * PyList_AsTuple with a cached ConstructTupleNode; anything else goes to fallback.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_AsTuple.class)
    static final class PyList_AsTupleNodeGen extends PythonCextListBuiltins.PyList_AsTuple {

        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Tuple-construction child, null until the first PList call.
         */
        @Child private TupleNodes.ConstructTupleNode append_constructTupleNode_;

        private PyList_AsTupleNodeGen() {
        }

        @SuppressWarnings({"unused", "static-method"})
        private boolean fallbackGuard_(final int state, final Object list) {
            if ((state & 0b1) == 0 && list instanceof PList) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object listValue) {
            int state = state_0_;
            if (state != 0) {
                if ((state & 0b1) != 0 && listValue instanceof PList) {
                    final PList list_ = (PList) listValue;
                    TupleNodes.ConstructTupleNode constructTupleNode__ = this.append_constructTupleNode_;
                    if (constructTupleNode__ != null) {
                        return append(list_, constructTupleNode__);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, listValue)) {
                    return fallback(listValue);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(listValue);
        }

        /**
         * Returns Object because the append and fallback results are returned as Object here.
         */
        private Object executeAndSpecialize(final Object listValue) {
            int state = state_0_;
            PList list_;
            if (listValue instanceof PList) {
                list_ = (PList) listValue;
                TupleNodes.ConstructTupleNode constructTupleNode__ = (this.insert((TupleNodes.ConstructTupleNode.create())));
                Objects.requireNonNull(constructTupleNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.append_constructTupleNode_ = constructTupleNode__;
                state |= 0b1 /* add-state */;
                state_0_ = state;
                return append(list_, constructTupleNode__);
            }
            state |= 0b10 /* add-state */;
            state_0_ = state;
            return fallback(listValue);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_AsTuple create() {
            return new PyList_AsTupleNodeGen();
        }

    }

    /**
     * Node for fetching one list item by index. A PList with a Long index calls doPList with five
     * inlined helper nodes; every other pair of arguments goes to fallback. Two state words are
     * needed. state_0_ uses bits 0 to 26: two case bits plus 5 + 19 + 1 inlined bits. state_1_
     * uses bits 0 to 26 for 17 + 10 inlined bits. That is 54 bits in all.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_GetItem.class)
    static final class PyList_GetItemNodeGen extends PythonCextListBuiltins.PyList_GetItem {

        /**
         * Both updaters look up their int field by name, so the strings must match state_0_ and
         * state_1_.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Borrowed-value promotion node, inlined into bits 2 to 6 of state_0_ with one child slot.
         */
        private static final PythonCextBuiltins.PromoteBorrowedValue INLINED_P_LIST_PROMOTE_NODE_ = PythonCextBuiltinsFactory.PromoteBorrowedValueNodeGen.inline(
                        InlineSupport.InlineTarget.create(PythonCextBuiltins.PromoteBorrowedValue.class,
                                        new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(2, 5),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pList_promoteNode__field1_", Node.class)}));
        /**
         * List-storage generalization node, inlined into bits 7 to 25 of state_0_. Its first slot
         * holds an Object, not a Node.
         */
        private static final SequenceStorageNodes.ListGeneralizationNode INLINED_P_LIST_GENERALIZATION_NODE_ = SequenceStorageNodesFactory.ListGeneralizationNodeGen.inline(
                        InlineSupport.InlineTarget.create(SequenceStorageNodes.ListGeneralizationNode.class,
                                        new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(7, 19),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pList_generalizationNode__field1_", Object.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pList_generalizationNode__field2_", Node.class)}));
        /**
         * Scalar item-store node, inlined into bits 0 to 16 of state_1_ with three child slots.
         */
        private static final SequenceStorageNodes.SetItemScalarNode INLINED_P_LIST_SET_ITEM_NODE_ = SequenceStorageNodesFactory.SetItemScalarNodeGen.inline(
                        InlineSupport.InlineTarget.create(SequenceStorageNodes.SetItemScalarNode.class,
                                        new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(0, 17),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pList_setItemNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pList_setItemNode__field2_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pList_setItemNode__field3_", Node.class)}));
        /**
         * Scalar item-read node, inlined into bits 17 to 26 of state_1_ with two child slots.
         */
        private static final SequenceStorageNodes.GetItemScalarNode INLINED_P_LIST_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(
                        InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                                        new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(17, 10),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pList_getItemNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pList_getItemNode__field2_", Node.class)}));
        /**
         * Lazy raise node, inlined into the single bit 26 of state_0_. Its child slot is
         * pList_raiseNode__field1_.
         */
        private static final PRaiseNode.Lazy INLINED_P_LIST_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class,
                        new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(26, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pList_raiseNode__field1_", Node.class)}));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Child @InlineSupport.UnsafeAccessedField private Node pList_promoteNode__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object pList_generalizationNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node pList_generalizationNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node pList_setItemNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node pList_setItemNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node pList_setItemNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node pList_getItemNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node pList_getItemNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node pList_raiseNode__field1_;

        private PyList_GetItemNodeGen() {
        }

        /**
         * Returns false only for a PList with a Long index while bit 0 is clear. A PList with a
         * non-Long index, such as an Integer, still goes to fallback.
         */
        @SuppressWarnings("unused")
        private boolean fallbackGuard_(final int state, final Object arg0Value, final Object arg1Value) {
            if ((state & 0b1) == 0 && arg0Value instanceof PList && arg1Value instanceof Long) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object arg0, final Object arg1) {
            int state = state_0_;
            if ((state & 0b11) != 0) {
                // No child null check is needed here. All helpers are static inlined instances
                // whose fields live in this node, so the bit and the two type tests are enough.
                if ((state & 0b1) != 0 && arg0 instanceof PList && arg1 instanceof Long) {
                    Node inliningTarget__ = this;
                    PList a = (PList) arg0;
                    long b = (long) arg1;
                    return doPList(a, b, inliningTarget__, INLINED_P_LIST_PROMOTE_NODE_, INLINED_P_LIST_GENERALIZATION_NODE_, INLINED_P_LIST_SET_ITEM_NODE_, INLINED_P_LIST_GET_ITEM_NODE_,
                                    INLINED_P_LIST_RAISE_NODE_);
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, arg0, arg1)) {
                    return fallback(arg0, arg1);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0, arg1);
        }

        private Object executeAndSpecialize(final Object arg0Value, final Object arg1Value) {
            int state = state_0_;
            // The index must be a boxed Long. An Integer or any other number is not converted and
            // is treated as a fallback case.
            if (arg0Value instanceof PList a) {
                if (arg1Value instanceof Long) {
                    long b = (long) arg1Value;
                    Node inliningTarget__ = this;
                    state |= 0b1 /* add-state */;
                    state_0_ = state;
                    return doPList(a, b, inliningTarget__, INLINED_P_LIST_PROMOTE_NODE_, INLINED_P_LIST_GENERALIZATION_NODE_, INLINED_P_LIST_SET_ITEM_NODE_, INLINED_P_LIST_GET_ITEM_NODE_,
                                    INLINED_P_LIST_RAISE_NODE_);
                }
            }
            // Reached for any argument pair that is not a PList with a Long index.
            state |= 0b10 /* add-state */;
            state_0_ = state;
            return fallback(arg0Value, arg1Value);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_GetItem create() {
            return new PyList_GetItemNodeGen();
        }

    }

    /**
     * Node for creating a list of a given length. A Long length splits into three cases: negative
     * calls newListError with a cached PRaiseNode, zero calls newEmptyList, and positive calls
     * newList. The last two share one PythonObjectFactory child. Bits 0, 1 and 2 of state_0_ mark
     * those cases, and a non-Long length throws UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_New.class)
    static final class PyList_NewNodeGen extends PythonCextListBuiltins.PyList_New {

        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Factory shared by the zero-length and positive-length cases. Whichever of them runs
         * first creates it, and the other reuses it.
         */
        @Child private PythonObjectFactory factory;
        @Child private PRaiseNode newListError_raiseNode_;

        private PyList_NewNodeGen() {
        }

        @Override
        public Object execute(final Object lenValue) {
            int state = state_0_;
            if (state != 0) {
                // The 0b111 mask requires at least one length case to be active before unboxing.
                // Each case then rechecks its own bit, its range condition and its cached child.
                if ((state & 0b111) != 0 && lenValue instanceof Long) {
                    long len_ = (long) lenValue;
                    if ((state & 0b1) != 0 && (len_ < 0L)) {
                        PRaiseNode raiseNode__ = this.newListError_raiseNode_;
                        if (raiseNode__ != null) {
                            return PythonCextListBuiltins.PyList_New.newListError(len_, raiseNode__);
                        }
                    }
                    if ((state & 0b10) != 0 && (len_ == 0L)) {
                        PythonObjectFactory factory_ = this.factory;
                        if (factory_ != null) {
                            return PythonCextListBuiltins.PyList_New.newEmptyList(len_, factory_);
                        }
                    }
                    if ((state & 0b100) != 0 && (len_ > 0L)) {
                        PythonObjectFactory factory_1 = this.factory;
                        if (factory_1 != null) {
                            return PythonCextListBuiltins.PyList_New.newList(len_, factory_1);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(lenValue);
        }

        /**
         * Chooses the case from the sign of len_, testing negative, then zero, then positive, so
         * exactly one case matches for every long.
         */
        private Object executeAndSpecialize(final Object lenValue) {
            int state = state_0_;
            if (lenValue instanceof Long) {
                long len_ = (long) lenValue;
                // Example: a length of -3 creates the raise node, sets bit 0 and calls
                // newListError. Later calls with any negative length reuse that node.
                if (len_ < 0L) {
                    PRaiseNode raiseNode__ = (this.insert((PRaiseNode.create())));
                    Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.newListError_raiseNode_ = raiseNode__;
                    state |= 0b1 /* add-state */;
                    state_0_ = state;
                    return PythonCextListBuiltins.PyList_New.newListError(len_, raiseNode__);
                }
                if (len_ == 0L) {
                    PythonObjectFactory factory_;
                    // Reuses the factory if the positive case has already created it, so both
                    // cases run with the same child.
                    PythonObjectFactory factory__shared = this.factory;
                    if (factory__shared != null) {
                        factory_ = factory__shared;
                    } else {
                        factory_ = (this.insert((PythonObjectFactory.create())));
                        // A null factory cannot be stored, because null is how this field marks
                        // the not-yet-created state.
                        if (factory_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Only the first creator stores the factory, so a second case never replaces a
                    // child that is already in use. Example: a length of 0 stores the factory and
                    // sets 0b10. A later length of 5 finds it, skips the store and sets 0b100,
                    // leaving state 0b110.
                    if (this.factory == null) {
                        VarHandle.storeStoreFence();
                        this.factory = factory_;
                    }
                    state |= 0b10 /* add-state */;
                    state_0_ = state;
                    return PythonCextListBuiltins.PyList_New.newEmptyList(len_, factory_);
                }
                // A positive length reuses the factory stored by the zero case if it exists, and
                // otherwise creates and stores it.
                if (len_ > 0L) {
                    PythonObjectFactory factory_1;
                    PythonObjectFactory factory__shared1 = this.factory;
                    if (factory__shared1 != null) {
                        factory_1 = factory__shared1;
                    } else {
                        factory_1 = (this.insert((PythonObjectFactory.create())));
                        if (factory_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.factory == null) {
                        VarHandle.storeStoreFence();
                        this.factory = factory_1;
                    }
                    state |= 0b100 /* add-state */;
                    state_0_ = state;
                    return PythonCextListBuiltins.PyList_New.newList(len_, factory_1);
                }
            }
            // Only non-Long lengths get here, because the three range tests cover every long
            // value. No state bit is set for them.
            throw new UnsupportedSpecializationException(this, null, new Object[]{lenValue});
        }

        /**
         * Returns a new node with state 0. Its factory and raise-node fields stay null until their
         * cases are first taken.
         */
        @NeverDefault
        public static PythonCextListBuiltins.PyList_New create() {
            return new PyList_NewNodeGen();
        }

    }

}
