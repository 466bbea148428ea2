/*
 * Node classes that implement the abstract C-API type nodes declared in PythonCextTypeBuiltins,
 * obtained through each class's create() or inline() method. Almost every node keeps an int state
 * word. The fast execute path checks an "active" bit and the argument types, then calls the
 * specialization method. Otherwise it calls transferToInterpreterAndInvalidate and falls back to
 * executeAndSpecialize, which builds any cached children, publishes them behind a store-store
 * fence, sets the bit and makes the same call. The exception is PyTruffle_Trace_Type, which has no
 * state and calls trace directly. NewClassMethodNode and CreateGetSetNode are inlinable: they keep
 * their state in fields of a host node, and the AddFunctionToType and AddGetSet nodes embed them
 * that way.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.PythonNativeClass;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.common.CExtContext;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.GetSetDescriptor;
import com.oracle.graal.python.builtins.objects.type.PythonAbstractClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyDictGetItem;
import com.oracle.graal.python.lib.PyDictGetItemNodeGen;
import com.oracle.graal.python.lib.PyDictSetDefault;
import com.oracle.graal.python.lib.PyDictSetDefaultNodeGen;
import com.oracle.graal.python.lib.PyDictSetItem;
import com.oracle.graal.python.lib.PyDictSetItemNodeGen;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToPythonObjectNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObjectLibrary;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the node classes; it has no instance state, and callers reach each node only through
 * the static create() or inline() of the nested class.
 */
@GeneratedBy(PythonCextTypeBuiltins.class)
public final class PythonCextTypeBuiltinsFactory {

    /**
     * Resolved once per class load. _PyType_Lookup uses it in executeAndSpecialize to build a
     * dispatched DynamicObjectLibrary child with a receiver cache of up to 3 entries.
     */
    private static final LibraryFactory<DynamicObjectLibrary> DYNAMIC_OBJECT_LIBRARY_ = LibraryFactory.resolve(DynamicObjectLibrary.class);
    /**
     * Used only by CreateGetSetNode's inlined form, which builds a dispatched InteropLibrary with
     * a receiver cache of up to 2 entries.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Node with one specialization, doGeneric, that has no type guards. The node only needs three
     * lazily created children (native dict reader, dict-if-exists node, dynamic object library)
     * plus five inlined helper nodes whose state shares this node's state_0_ word.
     */
    @GeneratedBy(PythonCextTypeBuiltins._PyType_Lookup.class)
    static final class _PyType_LookupNodeGen extends PythonCextTypeBuiltins._PyType_Lookup {

        /**
         * Updater over state_0_. Bit 0 is this node's active flag and the inlined helpers get
         * consecutive slices: bits 1-8 for the cast node, 9-16 for the MRO node, 17-21 for
         * promote, 22-28 for getItem and 29-31 for setItem. For example, 1+8=9, 9+8=17, 17+5=22,
         * 22+7=29 and 29+3=32, so all 32 bits of the int are used and another inlined helper would
         * need a second state field.
         */
        private static final InlineSupport.StateField STATE_0__PyType_Lookup_UPDATER = InlineSupport.StateField.create(_PyType_LookupNodeGen.lookup_(), "state_0_");

        /**
         * Shared static instance of the inlined cast node. It owns no data: its state lives in
         * bits 1-8 of each host's state_0_ and its three child nodes live in the
         * castToTruffleStringNode__field fields, looked up by name, so those field names must
         * match these strings exactly.
         */
        private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                        STATE_0__PyType_Lookup_UPDATER.subUpdater(1, 8),
                        InlineSupport.ReferenceField.create(_PyType_LookupNodeGen.lookup_(), "castToTruffleStringNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(_PyType_LookupNodeGen.lookup_(), "castToTruffleStringNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(_PyType_LookupNodeGen.lookup_(), "castToTruffleStringNode__field3_", Node.class)));

        /**
         * Inlined MRO-storage node; 8 state bits starting at bit 9 plus one child field in the
         * host.
         */
        private static final TypeNodes.GetMroStorageNode INLINED_GET_MRO_STORAGE_NODE_ = TypeNodesFactory.GetMroStorageNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetMroStorageNode.class,
                        STATE_0__PyType_Lookup_UPDATER.subUpdater(9, 8),
                        InlineSupport.ReferenceField.create(_PyType_LookupNodeGen.lookup_(), "getMroStorageNode__field1_", Node.class)));

        /**
         * Inlined borrowed-value promotion node; 5 state bits starting at bit 17 and one child
         * field.
         */
        private static final PythonCextBuiltins.PromoteBorrowedValue INLINED_PROMOTE_BORROWED_VALUE_ = PythonCextBuiltinsFactory.PromoteBorrowedValueNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextBuiltins.PromoteBorrowedValue.class,
                        STATE_0__PyType_Lookup_UPDATER.subUpdater(17, 5),
                        InlineSupport.ReferenceField.create(_PyType_LookupNodeGen.lookup_(), "promoteBorrowedValue__field1_", Node.class)));

        /**
         * Inlined dict get-item node; 7 state bits starting at bit 22 and four child fields.
         */
        private static final PyDictGetItem INLINED_GET_ITEM_ = PyDictGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictGetItem.class,
                        STATE_0__PyType_Lookup_UPDATER.subUpdater(22, 7),
                        InlineSupport.ReferenceField.create(_PyType_LookupNodeGen.lookup_(), "getItem__field1_", Node.class),
                        InlineSupport.ReferenceField.create(_PyType_LookupNodeGen.lookup_(), "getItem__field2_", Node.class),
                        InlineSupport.ReferenceField.create(_PyType_LookupNodeGen.lookup_(), "getItem__field3_", Node.class),
                        InlineSupport.ReferenceField.create(_PyType_LookupNodeGen.lookup_(), "getItem__field4_", Node.class)));

        /**
         * Inlined dict set-item node. Besides one child reference it needs two int fields in the
         * host, setItem__field2_ and setItem__field3_, which are also compilation-final. It gets
         * the top 3 state bits, 29-31.
         */
        private static final PyDictSetItem INLINED_SET_ITEM_ = PyDictSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictSetItem.class,
                        STATE_0__PyType_Lookup_UPDATER.subUpdater(29, 3),
                        InlineSupport.ReferenceField.create(_PyType_LookupNodeGen.lookup_(), "setItem__field1_", Node.class),
                        InlineSupport.IntField.create(_PyType_LookupNodeGen.lookup_(), "setItem__field2_"),
                        InlineSupport.IntField.create(_PyType_LookupNodeGen.lookup_(), "setItem__field3_")));

        /**
         * Compilation-final, so compiled code folds its value in. Any change must be preceded by
         * transferToInterpreterAndInvalidate, or compiled code would keep acting on the old bits.
         */
        private @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal int state_0_;

        /**
         * Storage for the inlined cast node's children. These fields are written through
         * InlineSupport reference fields rather than directly, which is why they are marked as
         * unsafe-accessed.
         */
        private @Child @InlineSupport.UnsafeAccessedField Node castToTruffleStringNode__field1_;
        private @Child @InlineSupport.UnsafeAccessedField Node castToTruffleStringNode__field2_;
        private @Child @InlineSupport.UnsafeAccessedField Node castToTruffleStringNode__field3_;
        private @Child @InlineSupport.UnsafeAccessedField Node getMroStorageNode__field1_;
        private @Child @InlineSupport.UnsafeAccessedField Node promoteBorrowedValue__field1_;
        /**
         * Created on the first call in executeAndSpecialize and never replaced afterwards unless
         * the slow path runs again. It is null until then, and the fast path treats null as "not
         * yet specialized".
         */
        private @Child CStructAccess.ReadObjectNode getNativeDict_;
        /**
         * Lazily created together with getNativeDict_; the fast path requires both, plus dylib_,
         * to be non-null.
         */
        private @Child GetDictIfExistsNode getDictIfExistsNode_;

        /**
         * Dispatched library child created with cache size 3; passed to doGeneric on every call.
         */
        private @Child DynamicObjectLibrary dylib_;

        /**
         * Four child slots owned by the inlined getItem node, addressed only through
         * INLINED_GET_ITEM_.
         */
        private @Child @InlineSupport.UnsafeAccessedField Node getItem__field1_;
        private @Child @InlineSupport.UnsafeAccessedField Node getItem__field2_;
        private @Child @InlineSupport.UnsafeAccessedField Node getItem__field3_;
        private @Child @InlineSupport.UnsafeAccessedField Node getItem__field4_;

        /**
         * Child slot plus two int slots belonging to the inlined setItem node; the int slots are
         * plain state, not nodes.
         */
        private @Child @InlineSupport.UnsafeAccessedField Node setItem__field1_;
        private @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal int setItem__field2_;
        private @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal int setItem__field3_;

        /**
         * Private; instances come only from create(), which returns a fresh node with every bit
         * clear.
         */
        private _PyType_LookupNodeGen() {
        }

        /**
         * Fast path: only when bit 0 is set and all three lazily created children are non-null
         * does it call doGeneric. Any other state drops to the interpreter and respecializes.
         */
        @Override
        public Object execute(Object type, Object key) {
            int state_0 = state_0_;
            // Bit 0 alone decides activity; the higher bits belong to the inlined helpers and are
            // ignored here.
            if ((state_0 & 0b1 /* is-active */) != 0) {
                CStructAccess.ReadObjectNode getNativeDict__ = this.getNativeDict_;
                // Each child is read into a local once, so the checked value and the value passed
                // to doGeneric are the same even if the field changes concurrently.
                if (getNativeDict__ != null) {
                    GetDictIfExistsNode getDictIfExistsNode__ = this.getDictIfExistsNode_;
                    if (getDictIfExistsNode__ != null) {
                        DynamicObjectLibrary dylib__ = this.dylib_;
                        if (dylib__ != null) {
                            // The host node itself is the inlining target: the static inlined
                            // helpers read and write their state and children through this
                            // reference.
                            Node inliningTarget__ = this;
                            return doGeneric(type, key, inliningTarget__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_GET_MRO_STORAGE_NODE_, INLINED_PROMOTE_BORROWED_VALUE_, getNativeDict__,
                                            getDictIfExistsNode__, dylib__, INLINED_GET_ITEM_, INLINED_SET_ITEM_);
                        }
                    }
                }
            }
            // Invalidates compiled code for this node before state changes, so compiled callers do
            // not keep using the old state_0_ value.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, key);
        }

        /**
         * Runs the first time, or whenever the fast path found a missing child. It always creates
         * new children, so a second run replaces the earlier ones.
         */
        private Object executeAndSpecialize(Object type, Object key) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // insert adopts the new node as a child of this one before it is stored, so it gets a
            // parent for rewriting and source lookup.
            CStructAccess.ReadObjectNode getNativeDict__ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
            // Enforces the never-default contract: a null child would make the fast path's null
            // checks loop back here forever.
            Objects.requireNonNull(getNativeDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Keeps the child's construction stores ordered before the field publish. A thread
            // that sees the non-null field therefore also sees a fully built node.
            VarHandle.storeStoreFence();
            this.getNativeDict_ = getNativeDict__;
            GetDictIfExistsNode getDictIfExistsNode__ = this.insert(GetDictIfExistsNodeGen.create());
            Objects.requireNonNull(getDictIfExistsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getDictIfExistsNode_ = getDictIfExistsNode__;
            // Dispatched library with room for 3 receiver entries before it switches to its
            // uncached form.
            DynamicObjectLibrary dylib__ = this.insert((DYNAMIC_OBJECT_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(dylib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.dylib_ = dylib__;
            // The active bit is set only after all three children are stored, so the fast path
            // never sees the bit without the fields. The null checks still cover reordering on
            // other threads.
            state_0 = state_0 | 0b1 /* add-active */;
            state_0_ = state_0;
            // Uses the freshly created locals rather than re-reading fields, so this call does not
            // depend on the stores above being visible yet.
            return doGeneric(type, key, inliningTarget__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_GET_MRO_STORAGE_NODE_, INLINED_PROMOTE_BORROWED_VALUE_, getNativeDict__, getDictIfExistsNode__,
                            dylib__, INLINED_GET_ITEM_, INLINED_SET_ITEM_);
        }

        /**
         * Factory for a fresh, unspecialized node; never returns null, as the annotation declares.
         */
        @NeverDefault
        public static PythonCextTypeBuiltins._PyType_Lookup create() {
            return new _PyType_LookupNodeGen();
        }

        /**
         * Gives InlineSupport private access to this class's fields so the StateField and
         * ReferenceField accessors above can reach them by name.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Node with one specialization, which requires a PythonNativeClass type and a TruffleString
     * lateValue. Any other combination throws, both on the first call and later.
     */
    @GeneratedBy(PythonCextTypeBuiltins.PyTruffle_Compute_Mro.class)
    static final class PyTruffle_Compute_MroNodeGen extends PythonCextTypeBuiltins.PyTruffle_Compute_Mro {

        /**
         * Zero means never specialized. Any nonzero value counts as active because only bit 0 is
         * ever set.
         */
        private @CompilerDirectives.CompilationFinal int state_0_;

        private PyTruffle_Compute_MroNodeGen() {
        }

        @Override
        public Object execute(Object type, Object lateValue) {
            int state_0 = state_0_;
            // Even with the bit set, the casts are re-checked on every call; a mismatch goes to
            // the slow path, which then throws.
            if (state_0 != 0 /* is-active */) {
                if (type instanceof PythonNativeClass) {
                    PythonNativeClass typeCast0 = (PythonNativeClass) type;
                    if (lateValue instanceof TruffleString) {
                        TruffleString lateValueCast1 = (TruffleString) lateValue;
                        return PythonCextTypeBuiltins.PyTruffle_Compute_Mro.doIt(typeCast0, lateValueCast1);
                    }
                }
            }
            // Reached on the first call or on a type mismatch. In the mismatch case the slow path
            // throws rather than adding a new specialization.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, lateValue);
        }

        /**
         * Sets the active bit only when both arguments match. Failing arguments leave the state
         * untouched and raise UnsupportedSpecializationException with both values attached.
         */
        private Object executeAndSpecialize(Object type, Object lateValue) {
            int state_0 = state_0_;
            if (type instanceof PythonNativeClass) {
                PythonNativeClass typeCast0 = (PythonNativeClass) type;
                if (lateValue instanceof TruffleString) {
                    TruffleString lateValueCast1 = (TruffleString) lateValue;
                    state_0 = state_0 | 0b1 /* add-active */;
                    state_0_ = state_0;
                    return PythonCextTypeBuiltins.PyTruffle_Compute_Mro.doIt(typeCast0, lateValueCast1);
                }
            }
            // Passes this node and the raw arguments, so the error names the values that matched
            // no specialization.
            throw new UnsupportedSpecializationException(this, null, type, lateValue);
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.PyTruffle_Compute_Mro create() {
            return new PyTruffle_Compute_MroNodeGen();
        }

    }

    /**
     * Single-argument node that accepts only a PythonNativeClass and forwards it to the static
     * doGeneric, which returns a PDict.
     */
    @GeneratedBy(PythonCextTypeBuiltins.PyTruffle_NewTypeDict.class)
    static final class PyTruffle_NewTypeDictNodeGen extends PythonCextTypeBuiltins.PyTruffle_NewTypeDict {

        private @CompilerDirectives.CompilationFinal int state_0_;

        private PyTruffle_NewTypeDictNodeGen() {
        }

        @Override
        public Object execute(Object args) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                if (args instanceof PythonNativeClass) {
                    PythonNativeClass argsCast0 = (PythonNativeClass) args;
                    return PythonCextTypeBuiltins.PyTruffle_NewTypeDict.doGeneric(argsCast0);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(args);
        }

        /**
         * Declared to return PDict because that is the type of doGeneric; execute widens it to
         * Object.
         */
        private PDict executeAndSpecialize(Object args) {
            int state_0 = state_0_;
            if (args instanceof PythonNativeClass) {
                PythonNativeClass argsCast0 = (PythonNativeClass) args;
                state_0 = state_0 | 0b1 /* add-active */;
                state_0_ = state_0;
                return PythonCextTypeBuiltins.PyTruffle_NewTypeDict.doGeneric(argsCast0);
            }
            // Any argument that is not a PythonNativeClass, including null, ends here.
            throw new UnsupportedSpecializationException(this, null, args);
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.PyTruffle_NewTypeDict create() {
            return new PyTruffle_NewTypeDictNodeGen();
        }

    }

    /**
     * Accepts only a PythonAbstractNativeObject and passes this node as the inlining target to the
     * static doIt, so cached helpers inside doIt can be inlined into it.
     */
    @GeneratedBy(PythonCextTypeBuiltins.PyTruffle_InitializeOldStyleSlots.class)
    static final class PyTruffle_InitializeOldStyleSlotsNodeGen extends PythonCextTypeBuiltins.PyTruffle_InitializeOldStyleSlots {

        private @CompilerDirectives.CompilationFinal int state_0_;

        private PyTruffle_InitializeOldStyleSlotsNodeGen() {
        }

        @Override
        public Object execute(Object type) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                // instanceof is false for null, so a null type always reaches the slow path and
                // then the exception.
                if (type instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject typeCast0 = (PythonAbstractNativeObject) type;
                    Node inliningTarget__ = this;
                    return PythonCextTypeBuiltins.PyTruffle_InitializeOldStyleSlots.doIt(typeCast0, inliningTarget__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type);
        }

        /**
         * inliningTarget starts as null and is set to this only on the matching branch; the
         * throwing branch never uses it.
         */
        private Object executeAndSpecialize(Object type) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (type instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject typeCast0 = (PythonAbstractNativeObject) type;
                inliningTarget__ = this;
                state_0 = state_0 | 0b1 /* add-active */;
                state_0_ = state_0;
                return PythonCextTypeBuiltins.PyTruffle_InitializeOldStyleSlots.doIt(typeCast0, inliningTarget__);
            }
            throw new UnsupportedSpecializationException(this, null, type);
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.PyTruffle_InitializeOldStyleSlots create() {
            return new PyTruffle_InitializeOldStyleSlotsNodeGen();
        }

    }

    /**
     * Accepts any PythonAbstractClass and calls the static doIt with this node as the inlining
     * target.
     */
    @GeneratedBy(PythonCextTypeBuiltins.PyType_Modified.class)
    static final class PyType_ModifiedNodeGen extends PythonCextTypeBuiltins.PyType_Modified {

        private @CompilerDirectives.CompilationFinal int state_0_;

        private PyType_ModifiedNodeGen() {
        }

        @Override
        public Object execute(Object klass) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                if (klass instanceof PythonAbstractClass) {
                    PythonAbstractClass klassCast0 = (PythonAbstractClass) klass;
                    Node inliningTarget__ = this;
                    return PythonCextTypeBuiltins.PyType_Modified.doIt(klassCast0, inliningTarget__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(klass);
        }

        /**
         * Same one-shot pattern: the bit is set on the first matching call, and a non-class
         * argument throws without changing the state.
         */
        private Object executeAndSpecialize(Object klass) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (klass instanceof PythonAbstractClass) {
                PythonAbstractClass klassCast0 = (PythonAbstractClass) klass;
                inliningTarget__ = this;
                state_0 = state_0 | 0b1 /* add-active */;
                state_0_ = state_0;
                return PythonCextTypeBuiltins.PyType_Modified.doIt(klassCast0, inliningTarget__);
            }
            throw new UnsupportedSpecializationException(this, null, klass);
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.PyType_Modified create() {
            return new PyType_ModifiedNodeGen();
        }

    }

    /**
     * No state and no guards: every call goes straight to trace with the raw argument, so nothing
     * is specialized or invalidated here.
     */
    @GeneratedBy(PythonCextTypeBuiltins.PyTruffle_Trace_Type.class)
    static final class PyTruffle_Trace_TypeNodeGen extends PythonCextTypeBuiltins.PyTruffle_Trace_Type {

        private PyTruffle_Trace_TypeNodeGen() {
        }

        @Override
        public Object execute(Object args) {
            return trace(args);
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.PyTruffle_Trace_Type create() {
            return new PyTruffle_Trace_TypeNodeGen();
        }

    }

    /**
     * Holds only the inline factory for NewClassMethodNode. It has two specializations,
     * classOrStatic (state bit 0) and doNativeCallable (bit 1). Which one runs depends on whether
     * CExtContext.isClassOrStaticMethod accepts the integer flags.
     */
    @GeneratedBy(PythonCextTypeBuiltins.NewClassMethodNode.class)
    static final class NewClassMethodNodeGen {

        /**
         * Static updater for the state word inside NativeCallableData. It is shared by every
         * Inlined instance because that state lives in the per-host data node, not in the host's
         * own state slice.
         */
        private static final InlineSupport.StateField NATIVE_CALLABLE_NEW_CLASS_METHOD_NODE_NATIVE_CALLABLE_STATE_0_UPDATER = InlineSupport.StateField.create(NativeCallableData.lookup_(), "nativeCallable_state_0_");

        /**
         * Inlined form. It owns no per-call data, only accessors into fields of the host node
         * given by the InlineTarget, so one instance can serve all hosts that were set up the same
         * way.
         */
        @GeneratedBy(PythonCextTypeBuiltins.NewClassMethodNode.class)
        @DenyReplace
        private static final class Inlined extends PythonCextTypeBuiltins.NewClassMethodNode implements UnadoptableNode {

            /**
             * 8-bit slice of the host's state. Bits 0-1 are the two specialization flags, bits 2-4
             * belong to the hidden-attribute writer and bits 5-7 to the function creator: 2+3=5
             * and 5+3=8.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Host slot for the object factory the classOrStatic path creates on first use.
             */
            private final InlineSupport.ReferenceField<PythonObjectFactory> classOrStatic_factory_;
            private final InlineSupport.ReferenceField<Node> classOrStatic_writeHiddenAttrNode__field1_;
            /**
             * Host slot for the attribute writer; classOrStatic runs only when both this and the
             * factory slot are non-null.
             */
            private final InlineSupport.ReferenceField<WriteAttributeToPythonObjectNode> classOrStatic_writeAttrNode_;
            private final InlineSupport.ReferenceField<Node> classOrStatic_createFunctionNode__field1_;
            /**
             * Host slot for the NativeCallableData child, which carries the state and children of
             * the three inlined nodes used by doNativeCallable.
             */
            private final InlineSupport.ReferenceField<NativeCallableData> nativeCallable_cache;

            /**
             * Inlined into the host's state bits 2-4 and reference slot 2; built in the
             * constructor from the accessors above.
             */
            private final HiddenAttr.WriteNode classOrStatic_writeHiddenAttrNode_;
            private final CExtNodes.CreateFunctionNode classOrStatic_createFunctionNode_;

            /**
             * These three helpers are inlined into NativeCallableData instead of the host, so they
             * cost the host one reference slot in total.
             */
            private final PythonCextBuiltins.PyObjectSetAttrNode nativeCallable_setattr_;
            private final HiddenAttr.WriteNode nativeCallable_writeNode_;
            private final CExtNodes.CreateFunctionNode nativeCallable_createFunctionNode_;

            /**
             * Target indices 0-5 must follow the order of the RequiredFields in inline(): state
             * first, then five reference slots.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PythonCextTypeBuiltins.NewClassMethodNode.class);
                // Claims 8 bits of the host state starting at the slice the host assigned; all
                // sub-slices below are offsets within it.
                this.state_0_ = target.getState(0, 8);
                this.classOrStatic_factory_ = target.getReference(1, PythonObjectFactory.class);
                this.classOrStatic_writeHiddenAttrNode__field1_ = target.getReference(2, Node.class);
                this.classOrStatic_writeAttrNode_ = target.getReference(3, WriteAttributeToPythonObjectNode.class);
                this.classOrStatic_createFunctionNode__field1_ = target.getReference(4, Node.class);
                this.nativeCallable_cache = target.getReference(5, NativeCallableData.class);

                this.classOrStatic_writeHiddenAttrNode_ = HiddenAttrFactory.WriteNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class,
                                this.state_0_.subUpdater(2, 3),
                                this.classOrStatic_writeHiddenAttrNode__field1_));
                this.classOrStatic_createFunctionNode_ = CExtNodesFactory.CreateFunctionNodeGen.inline(InlineSupport.InlineTarget.create(CExtNodes.CreateFunctionNode.class,
                                this.state_0_.subUpdater(5, 3),
                                this.classOrStatic_createFunctionNode__field1_));
                // Gets bits 0-2 of NativeCallableData's state. The writer takes bits 3-5 and the
                // function creator bits 6-8, so that word uses 9 bits.
                this.nativeCallable_setattr_ = PythonCextBuiltinsFactory.PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextBuiltins.PyObjectSetAttrNode.class,
                                NATIVE_CALLABLE_NEW_CLASS_METHOD_NODE_NATIVE_CALLABLE_STATE_0_UPDATER.subUpdater(0, 3),
                                InlineSupport.ReferenceField.create(NativeCallableData.lookup_(), "nativeCallable_setattr__field1_", Node.class),
                                InlineSupport.ReferenceField.create(NativeCallableData.lookup_(), "nativeCallable_setattr__field2_", Node.class),
                                InlineSupport.ReferenceField.create(NativeCallableData.lookup_(), "nativeCallable_setattr__field3_", Node.class)));
                this.nativeCallable_writeNode_ = HiddenAttrFactory.WriteNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class,
                                NATIVE_CALLABLE_NEW_CLASS_METHOD_NODE_NATIVE_CALLABLE_STATE_0_UPDATER.subUpdater(3, 3),
                                InlineSupport.ReferenceField.create(NativeCallableData.lookup_(), "nativeCallable_writeNode__field1_", Node.class)));
                this.nativeCallable_createFunctionNode_ = CExtNodesFactory.CreateFunctionNodeGen.inline(InlineSupport.InlineTarget.create(CExtNodes.CreateFunctionNode.class,
                                NATIVE_CALLABLE_NEW_CLASS_METHOD_NODE_NATIVE_CALLABLE_STATE_0_UPDATER.subUpdater(6, 3),
                                InlineSupport.ReferenceField.create(NativeCallableData.lookup_(), "nativeCallable_createFunctionNode__field1_", Node.class)));
            }

            /**
             * Fast path: flags and wrapper must both be Integer. The classOrStatic branch is tried
             * first and needs its two cached nodes, then doNativeCallable needs its data node.
             * Each branch re-checks the flags guard on every call.
             */
            @Override
            Object execute(Node inliningTarget, Object selfCapsule, TruffleString mlNameObj, Object methObj, Object flagsObj, Object wrapper, Object type, Object doc) {
                int state_0 = this.state_0_.get(inliningTarget);
                // Tests whether either specialization is active. For example, state 0b10 has only
                // doNativeCallable active, so the first branch is skipped and the flags go
                // straight to the second guard.
                if ((state_0 & 0b11) != 0 /* is-active */ && flagsObj instanceof Integer) {
                    int flagsObjCast = (int) flagsObj;
                    if (wrapper instanceof Integer) {
                        int wrapperCast = (int) wrapper;
                        if ((state_0 & 0b1) != 0 /* is-active classOrStatic */) {
                            PythonObjectFactory factory__ = this.classOrStatic_factory_.get(inliningTarget);
                            if (factory__ != null) {
                                WriteAttributeToPythonObjectNode writeAttrNode__ = this.classOrStatic_writeAttrNode_.get(inliningTarget);
                                if (writeAttrNode__ != null) {
                                    // Evaluated on every call, so a node with bit 0 set still goes
                                    // on to the other branch when the flags describe neither a
                                    // class method nor a static method.
                                    if (CExtContext.isClassOrStaticMethod(flagsObjCast)) {
                                        // Assertion-only check that the inlining target really
                                        // owns the state and reference slots used by the two
                                        // inlined helpers.
                                        assert InlineSupport.validate(inliningTarget, this.state_0_, this.classOrStatic_writeHiddenAttrNode__field1_, this.state_0_, this.classOrStatic_createFunctionNode__field1_);
                                        return classOrStatic(inliningTarget, selfCapsule, mlNameObj, methObj, flagsObjCast, wrapperCast, type, doc, factory__, this.classOrStatic_writeHiddenAttrNode_, writeAttrNode__,
                                                        this.classOrStatic_createFunctionNode_);
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doNativeCallable */) {
                            NativeCallableData s1_ = this.nativeCallable_cache.get(inliningTarget);
                            if (s1_ != null) {
                                // Complement of the classOrStatic guard. A call with integer
                                // arguments whose matching specialization is not yet active falls
                                // through to the slow path, which adds it.
                                if (!CExtContext.isClassOrStaticMethod(flagsObjCast)) {
                                    return doNativeCallable(s1_, selfCapsule, mlNameObj, methObj, flagsObjCast, wrapperCast, type, doc, this.nativeCallable_setattr_, this.nativeCallable_writeNode_,
                                                    this.nativeCallable_createFunctionNode_);
                                }
                            }
                        }
                    }
                }
                // Reached when no active specialization fits the arguments; the state may gain a
                // second bit here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, selfCapsule, mlNameObj, methObj, flagsObj, wrapper, type, doc);
            }

            /**
             * Specializations accumulate: the first call with class or static flags sets bit 0,
             * and a later call with other flags adds bit 1, leaving state 0b11 with both paths
             * live.
             */
            private Object executeAndSpecialize(Node inliningTarget, Object selfCapsule, TruffleString mlNameObj, Object methObj, Object flagsObj, Object wrapper, Object type, Object doc) {
                int state_0 = this.state_0_.get(inliningTarget);
                if (flagsObj instanceof Integer) {
                    int flags = (int) flagsObj;
                    if (wrapper instanceof Integer) {
                        int wrapperCast = (int) wrapper;
                        // The two guards are exact opposites, so integer flags and wrapper always
                        // pick one branch. The exception below is reached only when flags or
                        // wrapper is not an Integer.
                        if (CExtContext.isClassOrStaticMethod(flags)) {
                            // Children are inserted into the host node because this inlined node
                            // is unadoptable and cannot be a parent itself.
                            PythonObjectFactory factory__ = inliningTarget.insert((PythonObjectFactory.create()));
                            Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            // Each cache slot is stored behind its own fence. The active bit comes
                            // last, so a fast path that sees bit 0 finds both slots filled.
                            this.classOrStatic_factory_.set(inliningTarget, factory__);
                            WriteAttributeToPythonObjectNode writeAttrNode__ = inliningTarget.insert((WriteAttributeToPythonObjectNode.create()));
                            Objects.requireNonNull(writeAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.classOrStatic_writeAttrNode_.set(inliningTarget, writeAttrNode__);
                            state_0 = state_0 | 0b1 /* add-active classOrStatic */;
                            this.state_0_.set(inliningTarget, state_0);
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.classOrStatic_writeHiddenAttrNode__field1_, this.state_0_, this.classOrStatic_createFunctionNode__field1_);
                            return classOrStatic(inliningTarget, selfCapsule, mlNameObj, methObj, flags, wrapperCast, type, doc, factory__, this.classOrStatic_writeHiddenAttrNode_, writeAttrNode__,
                                            this.classOrStatic_createFunctionNode_);
                        }
                        if (!CExtContext.isClassOrStaticMethod(flags)) {
                            // A plain constructor never yields null, so there is no never-default
                            // check. The fence still orders its construction before the publish.
                            NativeCallableData s1_ = inliningTarget.insert(new NativeCallableData());
                            VarHandle.storeStoreFence();
                            this.nativeCallable_cache.set(inliningTarget, s1_);
                            // Adds bit 1 without clearing bit 0, so an existing classOrStatic
                            // specialization stays valid.
                            state_0 = state_0 | 0b10 /* add-active doNativeCallable */;
                            this.state_0_.set(inliningTarget, state_0);
                            return doNativeCallable(s1_, selfCapsule, mlNameObj, methObj, flags, wrapperCast, type, doc, this.nativeCallable_setattr_, this.nativeCallable_writeNode_,
                                            this.nativeCallable_createFunctionNode_);
                        }
                    }
                }
                // The error lists the inlining target as the first value, followed by all eight
                // call arguments.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, selfCapsule, mlNameObj, methObj, flagsObj, wrapper, type, doc);
            }
        }

        /**
         * Per-host data node for the doNativeCallable specialization. It holds a private state
         * word and five child slots for the three inlined helpers so they do not take space in the
         * host.
         */
        @GeneratedBy(PythonCextTypeBuiltins.NewClassMethodNode.class)
        @DenyReplace
        private static final class NativeCallableData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Holds 9 bits of state, split 3/3/3 among the setattr, hidden-attribute writer and
             * function creator nodes.
             */
            private @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField int nativeCallable_state_0_;
            private @Node.Child @InlineSupport.UnsafeAccessedField Node nativeCallable_setattr__field1_;
            private @Node.Child @InlineSupport.UnsafeAccessedField Node nativeCallable_setattr__field2_;
            private @Node.Child @InlineSupport.UnsafeAccessedField Node nativeCallable_setattr__field3_;

            private @Node.Child @InlineSupport.UnsafeAccessedField Node nativeCallable_writeNode__field1_;

            private @Node.Child @InlineSupport.UnsafeAccessedField Node nativeCallable_createFunctionNode__field1_;

            NativeCallableData() {
            }

            /**
             * Gives the static StateField and ReferenceField accessors access to this class's
             * private fields by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * The RequiredFields annotation fixes the host layout: an 8-bit state slice and five
         * Node-typed reference slots, in the index order the Inlined constructor reads them.
         */
        @NeverDefault
        public static PythonCextTypeBuiltins.NewClassMethodNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 8, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new NewClassMethodNodeGen.Inlined(target);
        }

    }

    /**
     * Node with one specialization, classMethod, which needs a TruffleString name and Integer
     * flags and wrapper. It embeds NewClassMethodNode and a dict set-default node as inlined
     * helpers.
     */
    @GeneratedBy(PythonCextTypeBuiltins.PyTruffleType_AddFunctionToType.class)
    static final class PyTruffleType_AddFunctionToTypeNodeGen extends PythonCextTypeBuiltins.PyTruffleType_AddFunctionToType {

        /**
         * Two state words are needed. Bit 0 plus the 8 bits of the class-method helper use 9 bits
         * of state_0_, while the set-default helper alone needs 29, and 9+29 would overflow one
         * int.
         */
        private static final InlineSupport.StateField STATE_0_PyTruffleType_AddFunctionToType_UPDATER = InlineSupport.StateField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "state_0_");
        private static final InlineSupport.StateField STATE_1_PyTruffleType_AddFunctionToType_UPDATER = InlineSupport.StateField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "state_1_");

        /**
         * Inlined at bits 1-8 of state_0_ with the five host reference slots the helper's
         * RequiredFields demand.
         */
        private static final PythonCextTypeBuiltins.NewClassMethodNode INLINED_NEW_CLASS_METHOD_NODE_ = NewClassMethodNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextTypeBuiltins.NewClassMethodNode.class,
                        STATE_0_PyTruffleType_AddFunctionToType_UPDATER.subUpdater(1, 8),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "newClassMethodNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "newClassMethodNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "newClassMethodNode__field3_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "newClassMethodNode__field4_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "newClassMethodNode__field5_", Node.class)));
        /**
         * Takes bits 0-28 of state_1_ and fifteen child slots, all addressed by field name on this
         * class.
         */
        private static final PyDictSetDefault INLINED_SET_DEFAULT_ = PyDictSetDefaultNodeGen.inline(InlineSupport.InlineTarget.create(PyDictSetDefault.class,
                        STATE_1_PyTruffleType_AddFunctionToType_UPDATER.subUpdater(0, 29),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field1_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field2_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field3_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field4_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field5_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field6_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field7_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field8_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field9_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field10_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field11_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field12_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field13_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field14_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddFunctionToTypeNodeGen.lookup_(), "setDefault__field15_", Node.class)));

        /**
         * Only bit 0 is this node's own flag; bits 1-8 belong to the inlined class-method helper.
         */
        private @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal int state_0_;
        /**
         * Used only by the inlined set-default helper; this node never reads it directly.
         */
        private @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal int state_1_;

        private @Child @InlineSupport.UnsafeAccessedField Node newClassMethodNode__field1_;
        private @Child @InlineSupport.UnsafeAccessedField Node newClassMethodNode__field2_;
        private @Child @InlineSupport.UnsafeAccessedField Node newClassMethodNode__field3_;
        private @Child @InlineSupport.UnsafeAccessedField Node newClassMethodNode__field4_;
        private @Child @InlineSupport.UnsafeAccessedField Node newClassMethodNode__field5_;

        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field1_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field2_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field3_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field4_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field5_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field6_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field7_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field8_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field9_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field10_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field11_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field12_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field13_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field14_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field15_;

        private PyTruffleType_AddFunctionToTypeNodeGen() {
        }

        /**
         * The active bit and all three casts are re-checked per call; def, type, dict, cfunc and
         * doc are passed through unchecked.
         */
        @Override
        public Object execute(Object def, Object type, Object dict, Object name, Object cfunc, Object flags, Object wrapper, Object doc) {
            int state_0 = state_0_;
            if ((state_0 & 0b1 /* is-active */) != 0 &&
                            name instanceof TruffleString) {
                TruffleString nameCast = (TruffleString) name;
                if (flags instanceof Integer) {
                    int flagsCast = (int) flags;
                    if (wrapper instanceof Integer) {
                        int wrapperCast = (int) wrapper;
                        Node inliningTarget__ = this;
                        return classMethod(def, type, dict, nameCast, cfunc, flagsCast, wrapperCast, doc, inliningTarget__, INLINED_NEW_CLASS_METHOD_NODE_,
                                        INLINED_SET_DEFAULT_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(def, type, dict, name, cfunc, flags, wrapper, doc);
        }

        /**
         * Returns int because classMethod returns int; execute boxes the value when returning it
         * as Object.
         */
        private int executeAndSpecialize(Object def, Object type, Object dict, Object name, Object cfunc, Object flags, Object wrapper, Object doc) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (name instanceof TruffleString) {
                TruffleString nameCast = (TruffleString) name;
                if (flags instanceof Integer) {
                    int flagsCast = (int) flags;
                    if (wrapper instanceof Integer) {
                        int wrapperCast = (int) wrapper;
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active */;
                        state_0_ = state_0;
                        return classMethod(def, type, dict, nameCast, cfunc, flagsCast, wrapperCast, doc, inliningTarget__, INLINED_NEW_CLASS_METHOD_NODE_,
                                        INLINED_SET_DEFAULT_);
                    }
                }
            }
            // Reached when name is not a TruffleString or flags or wrapper is not an Integer; the
            // state is left unchanged.
            throw new UnsupportedSpecializationException(this, null, def, type, dict, name, cfunc, flags, wrapper, doc);
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.PyTruffleType_AddFunctionToType create() {
            return new PyTruffleType_AddFunctionToTypeNodeGen();
        }

        /**
         * Gives the static StateField and ReferenceField accessors access to this class's private
         * fields.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return java.lang.invoke.MethodHandles.lookup();
        }

    }

    /**
     * Stateless apart from the active bit. It requires a PDict dict, a TruffleString member name
     * and Integer wrapper and flags, then calls the static addSlot; type, function and doc may be
     * any object.
     */
    @GeneratedBy(PythonCextTypeBuiltins.PyTruffleType_AddSlot.class)
    static final class PyTruffleType_AddSlotNodeGen extends PythonCextTypeBuiltins.PyTruffleType_AddSlot {

        private @CompilerDirectives.CompilationFinal int state_0_;

        private PyTruffleType_AddSlotNodeGen() {
        }

        @Override
        public Object execute(Object type, Object dict, Object memberName, Object function, Object wrapper, Object flags, Object doc) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                if (dict instanceof PDict) {
                    PDict dictCast1 = (PDict) dict;
                    if (memberName instanceof TruffleString) {
                        TruffleString memberNameCast2 = (TruffleString) memberName;
                        if (wrapper instanceof Integer) {
                            int wrapperCast3 = (int) wrapper;
                            if (flags instanceof Integer) {
                                int flagsCast4 = (int) flags;
                                // Note the argument order: wrapper comes before flags here,
                                // matching the execute signature.
                                return PythonCextTypeBuiltins.PyTruffleType_AddSlot.addSlot(type, dictCast1, memberNameCast2, function, wrapperCast3, flagsCast4, doc);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, dict, memberName, function, wrapper, flags, doc);
        }

        /**
         * Same checks as the fast path. On success it sets bit 0 once, and later mismatches still
         * throw instead of adding anything.
         */
        private int executeAndSpecialize(Object type, Object dict, Object memberName, Object function, Object wrapper, Object flags, Object doc) {
            int state_0 = state_0_;
            if (dict instanceof PDict) {
                PDict dictCast1 = (PDict) dict;
                if (memberName instanceof TruffleString) {
                    TruffleString memberNameCast2 = (TruffleString) memberName;
                    if (wrapper instanceof Integer) {
                        int wrapperCast3 = (int) wrapper;
                        if (flags instanceof Integer) {
                            int flagsCast4 = (int) flags;
                            state_0 = state_0 | 0b1 /* add-active */;
                            state_0_ = state_0;
                            return PythonCextTypeBuiltins.PyTruffleType_AddSlot.addSlot(type, dictCast1, memberNameCast2, function, wrapperCast3, flagsCast4, doc);
                        }
                    }
                }
            }
            throw new UnsupportedSpecializationException(this, null, type, dict, memberName, function, wrapper, flags, doc);
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.PyTruffleType_AddSlot create() {
            return new PyTruffleType_AddSlotNodeGen();
        }

    }

    /**
     * Public node with one specialization. offsetObj must be a Long while typeMemberObj and
     * flagsObj must be Integers; an offset passed as an Integer fails the guard and throws
     * UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextTypeBuiltins.PyTruffleType_AddMember.class)
    public static final class PyTruffleType_AddMemberNodeGen extends PythonCextTypeBuiltins.PyTruffleType_AddMember {

        private @CompilerDirectives.CompilationFinal int state_0_;

        private PyTruffleType_AddMemberNodeGen() {
        }

        @Override
        public Object execute(Object type, Object dict, Object memberName, Object typeMemberObj, Object offsetObj, Object flagsObj, Object doc) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                if (dict instanceof PDict) {
                    PDict dictCast1 = (PDict) dict;
                    if (memberName instanceof TruffleString) {
                        TruffleString memberNameCast2 = (TruffleString) memberName;
                        if (typeMemberObj instanceof Integer) {
                            int typeMemberObjCast = (int) typeMemberObj;
                            // The offset is tested as a boxed Long, so the caller must supply a
                            // long value for this path to apply.
                            if (offsetObj instanceof Long) {
                                long offsetObjCast = (long) offsetObj;
                                if (flagsObj instanceof Integer) {
                                    int flagsObjCast = (int) flagsObj;
                                    return PythonCextTypeBuiltins.PyTruffleType_AddMember.addMember(type, dictCast1, memberNameCast2, typeMemberObjCast, offsetObjCast, flagsObjCast, doc);
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, dict, memberName, typeMemberObj, offsetObj, flagsObj, doc);
        }

        /**
         * Checks the argument types in the same order as execute. The active bit is set only when
         * all five guards pass.
         */
        private int executeAndSpecialize(Object type, Object dict, Object memberName, Object typeMemberObj, Object offsetObj, Object flagsObj, Object doc) {
            int state_0 = state_0_;
            if (dict instanceof PDict) {
                PDict dictCast1 = (PDict) dict;
                if (memberName instanceof TruffleString) {
                    TruffleString memberNameCast2 = (TruffleString) memberName;
                    if (typeMemberObj instanceof Integer) {
                        int typeMemberObjCast = (int) typeMemberObj;
                        if (offsetObj instanceof Long) {
                            long offsetObjCast = (long) offsetObj;
                            if (flagsObj instanceof Integer) {
                                int flagsObjCast = (int) flagsObj;
                                state_0 = state_0 | 0b1 /* add-active */;
                                state_0_ = state_0;
                                return PythonCextTypeBuiltins.PyTruffleType_AddMember.addMember(type, dictCast1, memberNameCast2, typeMemberObjCast, offsetObjCast, flagsObjCast, doc);
                            }
                        }
                    }
                }
            }
            throw new UnsupportedSpecializationException(this, null, type, dict, memberName, typeMemberObj, offsetObj, flagsObj, doc);
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.PyTruffleType_AddMember create() {
            return new PyTruffleType_AddMemberNodeGen();
        }

    }

    /**
     * Holds only the inline factory for CreateGetSetNode. It has one unguarded specialization that
     * needs a cached object factory and a dispatched InteropLibrary.
     */
    @GeneratedBy(PythonCextTypeBuiltins.CreateGetSetNode.class)
    static final class CreateGetSetNodeGen {

        @GeneratedBy(PythonCextTypeBuiltins.CreateGetSetNode.class)
        @DenyReplace
        private static final class Inlined extends PythonCextTypeBuiltins.CreateGetSetNode implements UnadoptableNode {

            /**
             * One bit of host state, the active flag, since no inlined children are nested here.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<PythonObjectFactory> factory_;
            private final InlineSupport.ReferenceField<InteropLibrary> interopLibrary_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PythonCextTypeBuiltins.CreateGetSetNode.class);
                // The width of 1 must match the bits value in inline()'s RequiredFields.
                this.state_0_ = target.getState(0, 1);
                this.factory_ = target.getReference(1, PythonObjectFactory.class);
                this.interopLibrary_ = target.getReference(2, InteropLibrary.class);
            }

            /**
             * Fast path: both cached slots must be non-null, otherwise the slow path recreates
             * them.
             */
            @Override
            GetSetDescriptor execute(Node inliningTarget, TruffleString getName, Object getFun, Object setFun, Object closureObj, Object doc, Object clazz) {
                int state_0 = this.state_0_.get(inliningTarget);
                if (state_0 != 0 /* is-active */) {
                    PythonObjectFactory factory__ = this.factory_.get(inliningTarget);
                    if (factory__ != null) {
                        InteropLibrary interopLibrary__ = this.interopLibrary_.get(inliningTarget);
                        if (interopLibrary__ != null) {
                            return createGetSet(inliningTarget, getName, getFun, setFun, closureObj, doc, clazz, factory__, interopLibrary__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, getName, getFun, setFun, closureObj, doc, clazz);
            }

            /**
             * No guards are checked, so this never throws UnsupportedSpecializationException; it
             * always fills both slots and sets the bit.
             */
            private GetSetDescriptor executeAndSpecialize(Node inliningTarget, TruffleString getName, Object getFun, Object setFun, Object closureObj, Object doc, Object clazz) {
                int state_0 = this.state_0_.get(inliningTarget);
                // Inserted into the host node, because this inlined object cannot adopt children
                // itself.
                PythonObjectFactory factory__ = inliningTarget.insert((PythonObjectFactory.create()));
                Objects.requireNonNull(factory__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.factory_.set(inliningTarget, factory__);
                // Receiver cache of size 2 for the interop calls made inside createGetSet.
                InteropLibrary interopLibrary__ = inliningTarget.insert((INTEROP_LIBRARY_.createDispatched(2)));
                Objects.requireNonNull(interopLibrary__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.interopLibrary_.set(inliningTarget, interopLibrary__);
                // Set after both fenced stores, so a fast path that sees the bit also finds both
                // slots.
                state_0 = state_0 | 0b1 /* add-active */;
                this.state_0_.set(inliningTarget, state_0);
                return createGetSet(inliningTarget, getName, getFun, setFun, closureObj, doc, clazz, factory__, interopLibrary__);
            }
        }

        /**
         * Host layout: a 1-bit state slice plus two Node-typed reference slots, in the order read
         * by the Inlined constructor.
         */
        @NeverDefault
        public static PythonCextTypeBuiltins.CreateGetSetNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new CreateGetSetNodeGen.Inlined(target);
        }

    }

    /**
     * Node with one specialization, doGeneric, which requires a PDict dict and a TruffleString
     * name. It embeds CreateGetSetNode and a dict set-default node; type, getter, setter, doc and
     * closure pass through unchecked.
     */
    @GeneratedBy(PythonCextTypeBuiltins.PyTruffleType_AddGetSet.class)
    static final class PyTruffleType_AddGetSetNodeGen extends PythonCextTypeBuiltins.PyTruffleType_AddGetSet {

        /**
         * One word is enough here: bit 0 for this node, bit 1 for the get-set helper and bits 2-30
         * for set-default, 1+1+29=31 bits.
         */
        private static final InlineSupport.StateField STATE_0_PyTruffleType_AddGetSet_UPDATER = InlineSupport.StateField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "state_0_");

        /**
         * Inlined at bit 1 with two host reference slots, matching CreateGetSetNodeGen.inline's
         * RequiredFields.
         */
        private static final PythonCextTypeBuiltins.CreateGetSetNode INLINED_CREATE_GET_SET_NODE_ = CreateGetSetNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextTypeBuiltins.CreateGetSetNode.class,
                        STATE_0_PyTruffleType_AddGetSet_UPDATER.subUpdater(1, 1),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "createGetSetNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "createGetSetNode__field2_", Node.class)));
        /**
         * Starts at bit 2, right after the get-set helper's single bit, and spans 29 bits, so bit
         * 31 remains free.
         */
        private static final PyDictSetDefault INLINED_SET_DEFAULT_ = PyDictSetDefaultNodeGen.inline(InlineSupport.InlineTarget.create(PyDictSetDefault.class,
                        STATE_0_PyTruffleType_AddGetSet_UPDATER.subUpdater(2, 29),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field1_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field2_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field3_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field4_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field5_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field6_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field7_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field8_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field9_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field10_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field11_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field12_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field13_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field14_", Node.class),
                        InlineSupport.ReferenceField.create(PyTruffleType_AddGetSetNodeGen.lookup_(), "setDefault__field15_", Node.class)));

        /**
         * Shared by this node (bit 0) and both inlined helpers; it must only change after
         * transferToInterpreterAndInvalidate.
         */
        private @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal int state_0_;

        private @Child @InlineSupport.UnsafeAccessedField Node createGetSetNode__field1_;
        private @Child @InlineSupport.UnsafeAccessedField Node createGetSetNode__field2_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field1_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field2_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field3_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field4_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field5_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field6_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field7_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field8_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field9_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field10_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field11_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field12_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field13_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field14_;
        private @Child @InlineSupport.UnsafeAccessedField Node setDefault__field15_;

        private PyTruffleType_AddGetSetNodeGen() {
        }

        @Override
        public Object execute(Object type, Object dict, Object name, Object getter, Object setter, Object doc, Object closure) {
            int state_0 = state_0_;
            // The dict type is checked together with the active bit, so a non-PDict dict goes to
            // the slow path even on an already specialized node.
            if ((state_0 & 0b1 /* is-active */) != 0 && dict instanceof PDict) {
                PDict dictCast1 = (PDict) dict;
                if (name instanceof TruffleString) {
                    TruffleString nameCast2 = (TruffleString) name;
                    Node inliningTarget__ = this;
                    return doGeneric(type, dictCast1, nameCast2, getter, setter, doc, closure, inliningTarget__, INLINED_CREATE_GET_SET_NODE_, INLINED_SET_DEFAULT_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, dict, name, getter, setter, doc, closure);
        }

        /**
         * Returns int because doGeneric does; execute boxes it. Non-matching dict or name throws
         * and leaves the state unchanged.
         */
        private int executeAndSpecialize(Object type, Object dict, Object name, Object getter, Object setter, Object doc, Object closure) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (dict instanceof PDict) {
                PDict dictCast1 = (PDict) dict;
                if (name instanceof TruffleString) {
                    TruffleString nameCast2 = (TruffleString) name;
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1 /* add-active */;
                    state_0_ = state_0;
                    return doGeneric(type, dictCast1, nameCast2, getter, setter, doc, closure, inliningTarget__, INLINED_CREATE_GET_SET_NODE_, INLINED_SET_DEFAULT_);
                }
            }
            // The error carries all seven raw arguments so the mismatching one can be seen.
            throw new UnsupportedSpecializationException(this, null, type, dict, name, getter, setter, doc, closure);
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.PyTruffleType_AddGetSet create() {
            return new PyTruffleType_AddGetSetNodeGen();
        }

        /**
         * Gives the static StateField and ReferenceField accessors access to this class's private
         * fields.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return java.lang.invoke.MethodHandles.lookup();
        }

    }

}
