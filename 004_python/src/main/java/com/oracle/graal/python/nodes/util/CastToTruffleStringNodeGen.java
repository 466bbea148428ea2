/*
 * Converts any value to a TruffleString by choosing one of five cases. A TruffleString is returned
 * unchanged. A materialized PString goes to one case and a non-materialized PString is
 * materialized first. A PythonNativeObject is read through ReadNativeStringNode, and any remaining
 * value goes through interop with encoding switching. Three forms share this case logic: a cached
 * node that records in a bit set which cases it has seen, an inlined form that keeps those bits
 * and children in fields of a host node, and an uncached singleton that tests every case on each
 * call. In the cached forms, execute takes only cases whose bit is already set; on a miss it
 * leaves compiled code and executeAndSpecialize sets the bit, creating any children first, before
 * running the case. ReadNativeStringNodeGen follows the same pattern with one bit and seven
 * children created together.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.builtins.objects.cext.PythonNativeObject;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadByteNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadI32Node;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadI64Node;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadPointerNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringMaterializeNode;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory.StringMaterializeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(CastToTruffleStringNode.class)
public final class CastToTruffleStringNodeGen extends CastToTruffleStringNode {

    /**
     * Accessor for state_0_ through this class's lookup. Bits 0 to 4 are the five case flags, and
     * subUpdater(5, 3) hands bits 5 to 7 to the inlined StringMaterializeNode, which gives the 8
     * bits that inline() requires from a host.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Accessor for nativeObject_state_0_, which is private to NativeObjectData, so it goes through
     * that class's own lookup(). The inlined GetClassNode receives all 16 bits from offset 0.
     */
    private static final InlineSupport.StateField NATIVE_OBJECT_STATE_UPDATER = InlineSupport.StateField.create(NativeObjectData.lookup(), "nativeObject_state_0_");
    /**
     * Shared StringMaterializeNode whose 3 state bits sit at bits 5 to 7 of state_0_ and whose
     * single child reference is pStringGeneric_materializeNode__field1_. Being static, it reaches
     * per-node data only through the node passed as inliningTarget, so the cached path must pass
     * this.
     */
    private static final StringMaterializeNode INLINED_P_STRING_GENERIC_MATERIALIZE_NODE = StringMaterializeNodeGen.inline(InlineSupport.InlineTarget.create(StringMaterializeNode.class, STATE_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pStringGeneric_materializeNode__field1_", Node.class)));
    /**
     * GetClassNode inlined into NativeObjectData rather than into this node: its state and both
     * child references are fields of a NativeObjectData instance, so doNativeObject gets that
     * instance as its inlining target.
     */
    private static final GetClassNode INLINED_NATIVE_OBJECT_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, NATIVE_OBJECT_STATE_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(NativeObjectData.lookup(), "nativeObject_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(NativeObjectData.lookup(), "nativeObject_getClassNode__field2_", Node.class)));
    /**
     * One instance serves every caller of getUncached because the Uncached class keeps no per-call
     * state.
     */
    private static final CastToTruffleStringNodeGen.Uncached UNCACHED = new CastToTruffleStringNodeGen.Uncached();
    /**
     * Resolved once and used both for dispatched cached libraries and for the uncached library.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_FACTORY = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Case bits: 0b1 TruffleString, 0b10 materialized PString, 0b100 generic PString, 0b1000
     * native object, 0b10000 other. Bits 5 to 7 belong to the inlined materialize node. Compiled
     * code treats this value as constant, so every write to it follows
     * transferToInterpreterAndInvalidate.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    /**
     * Child slot owned by the inlined StringMaterializeNode, which it reaches through the
     * reference field named in INLINED_P_STRING_GENERIC_MATERIALIZE_NODE.
     */
    @Child @UnsafeAccessedField private Node pStringGeneric_materializeNode__field1_;
    /**
     * Stays null until the first PythonNativeObject arrives. It is then published only after its
     * children are set.
     */
    @Child private CastToTruffleStringNodeGen.NativeObjectData nativeObject_cache;
    /**
     * Stays null until a value reaches the Other case. It holds the interop library and the
     * encoding switch node.
     */
    @Child private CastToTruffleStringNodeGen.OtherData other_cache;

    private CastToTruffleStringNodeGen() {
    }

    @Override
    public TruffleString execute(Node inliningTarget, Object value) throws CannotCastException {
        int state_0 = state_0_;
        // If none of the low five bits is set, no case has run yet, so every check is skipped and
        // the call goes straight to specialization.
        if ((state_0 & 0b11111) != 0 /* is-active */) {
            if ((state_0 & 0b1) != 0 /* is-active TruffleString() */ && value instanceof TruffleString) {
                TruffleString valueCast = (TruffleString) value;
                return doTruffleString(valueCast);
            }
            // Mask 0b110 covers both PString cases, so one instanceof test serves both.
            if ((state_0 & 0b110) != 0 /* is-active PString() */ && value instanceof PString) {
                PString pStringCast = (PString) value;
                // The two PString guards are complements on isMaterialized. With state 0b10 and a
                // non-materialized PString, neither runs and specialization adds 0b100, giving
                // 0b110.
                if ((state_0 & 0b10) != 0 /* is-active PStringMaterialized() */ && pStringCast.isMaterialized()) {
                    return doPStringMaterialized(pStringCast);
                }
                if ((state_0 & 0b100) != 0 /* is-active PStringGeneric(Node) */ && !pStringCast.isMaterialized()) {
                    return doPStringGeneric(this, pStringCast, INLINED_P_STRING_GENERIC_MATERIALIZE_NODE);
                }
            }
            if ((state_0 & 0b1000) != 0 /* is-active NativeObject(NativeObjectData) */ && value instanceof PythonNativeObject) {
                PythonNativeObject nativeObjectCast = (PythonNativeObject) value;
                NativeObjectData nativeObjectData = this.nativeObject_cache;
                // When the bit is set but the cache field reads null, the call falls through to
                // specialization instead of passing null children.
                if (nativeObjectData != null) {
                    return doNativeObject(nativeObjectData, nativeObjectCast, INLINED_NATIVE_OBJECT_GET_CLASS_NODE, nativeObjectData.isSubtypeNode_, nativeObjectData.read_);
                }
            }
            if ((state_0 & 0b10000) != 0 /* is-active Other(OtherData) */) {
                OtherData otherData = this.other_cache;
                // Other has no type test of its own, so its guards are checked on every call.
                // Values for which PGuards reports a string or a native object never reach
                // other().
                if (otherData != null && !PGuards.isString(value) && !PGuards.isNativeObject(value)) {
                    return other(value, otherData.interop_, otherData.switchEncodingNode_);
                }
            }
        }
        // Compiled code is discarded before specialization, because state_0_ and the caches are
        // about to change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(inliningTarget, value);
    }

    /**
     * Tests the cases in the same order as execute, ORs in the bit of the first one that matches,
     * and runs it. Bits are only ever added, so a cached node accumulates every case it has met.
     */
    private TruffleString executeAndSpecialize(Node inliningTarget, Object value) {
        int state_0 = state_0_;
        if (value instanceof TruffleString) {
            TruffleString valueCast = (TruffleString) value;
            state_0 = state_0 | 0b1 /* add-active TruffleString() */;
            this.state_0_ = state_0;
            return doTruffleString(valueCast);
        }
        if (value instanceof PString) {
            PString pStringCast = (PString) value;
            if (pStringCast.isMaterialized()) {
                state_0 = state_0 | 0b10 /* add-active PStringMaterialized() */;
                this.state_0_ = state_0;
                return doPStringMaterialized(pStringCast);
            }
            if (!pStringCast.isMaterialized()) {
                state_0 = state_0 | 0b100 /* add-active PStringGeneric(Node) */;
                this.state_0_ = state_0;
                return doPStringGeneric(this, pStringCast, INLINED_P_STRING_GENERIC_MATERIALIZE_NODE);
            }
        }
        if (value instanceof PythonNativeObject) {
            PythonNativeObject nativeObjectCast = (PythonNativeObject) value;
            // The data node is inserted under this node first so that it is adopted. Its own
            // children are then inserted under it rather than under this node.
            NativeObjectData nativeObjectData = (NativeObjectData) insert(new NativeObjectData());
            {
                IsSubtypeNode isSubtypeNode__ = (nativeObjectData.insert(IsSubtypeNode.create()));
                // Each cache initializer must yield a node. A null here fails at once instead of
                // leaving a half-built cache.
                Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                nativeObjectData.isSubtypeNode_ = isSubtypeNode__;
                ReadNativeStringNode read__ = (nativeObjectData.insert(ReadNativeStringNodeGen.create()));
                Objects.requireNonNull(read__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                nativeObjectData.read_ = read__;
                // The fence orders the child stores before publishing nativeObject_cache. Another
                // thread that reads the cache therefore sees its children set, and the case bit is
                // written only after the cache.
                VarHandle.storeStoreFence();
                this.nativeObject_cache = nativeObjectData;
                state_0 = state_0 | 0b1000 /* add-active NativeObject(NativeObjectData) */;
                this.state_0_ = state_0;
            }
            // The new NativeObjectData is passed as the first argument because the inlined
            // GetClassNode keeps its state and references in it.
            return doNativeObject(nativeObjectData, nativeObjectCast, INLINED_NATIVE_OBJECT_GET_CLASS_NODE, nativeObjectData.isSubtypeNode_, nativeObjectData.read_);
        }
        // Reaching here means no typed case matched, and the value is one that the Other guard
        // rejects. No case applies, so UnsupportedSpecializationException is thrown with no child
        // nodes and with inliningTarget and value as its supplied values.
        if (PGuards.isString(value) || PGuards.isNativeObject(value)) {
            throw new UnsupportedSpecializationException(this, null, inliningTarget, value);
        }
        // Built like NativeObjectData: insert the holder, fill its children, fence, publish, then
        // set bit 0b10000.
        OtherData otherData = (OtherData) insert(new OtherData());
        {
            // A dispatched library caches up to PythonOptions.getCallSiteInlineCacheMaxDepth()
            // receiver kinds before it switches to a generic form.
            InteropLibrary interop__ = (InteropLibrary) otherData.insert((INTEROP_LIBRARY_FACTORY.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth())));
            Objects.requireNonNull(interop__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            otherData.interop_ = interop__;
            SwitchEncodingNode switchEncodingNode__ = (otherData.insert(SwitchEncodingNode.create()));
            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            otherData.switchEncodingNode_ = switchEncodingNode__;
            VarHandle.storeStoreFence();
            this.other_cache = otherData;
            state_0 = state_0 | 0b10000 /* add-active Other(OtherData) */;
            this.state_0_ = state_0;
        }
        return other(value, otherData.interop_, otherData.switchEncodingNode_);
    }

    /**
     * Keeps the construction of the exception out of compiled code. No child nodes are supplied,
     * and the two arguments are passed as values.
     */
    @TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0, Object arg1) {
        return new UnsupportedSpecializationException(node, null, arg0, arg1);
    }

    /**
     * Returns a fresh node with state 0. Its first execute always specializes.
     */
    @NeverDefault
    public static CastToTruffleStringNode create() {
        return new CastToTruffleStringNodeGen();
    }

    /**
     * Returns the shared Uncached instance, which is unadoptable and can run outside any node
     * tree.
     */
    @NeverDefault
    public static CastToTruffleStringNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply 8 state bits and three Node references. The Inlined constructor reads
     * them as index 0 (state), 1 (materialize child), 2 (native cache) and 3 (other cache).
     */
    @NeverDefault
    public static CastToTruffleStringNode inline(@RequiredField(bits = 8, value = StateField.class) @RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineTarget target) {
        return new CastToTruffleStringNodeGen.Inlined(target);
    }

    @GeneratedBy(CastToTruffleStringNode.class)
    @DenyReplace
    private static final class NativeObjectData extends Node implements SpecializationDataNode {

        /**
         * State storage for the inlined GetClassNode, reached only through
         * NATIVE_OBJECT_STATE_UPDATER and its 16-bit sub-updater.
         */
        @CompilationFinal @UnsafeAccessedField private int nativeObject_state_0_;
        @Child @UnsafeAccessedField private Node nativeObject_getClassNode__field1_;
        @Child @UnsafeAccessedField private Node nativeObject_getClassNode__field2_;
        @Child IsSubtypeNode isSubtypeNode_;
        @Child ReadNativeStringNode read_;

        NativeObjectData() {
        }

        /**
         * Hands the outer class a lookup that can reach this class's private fields. The accessors
         * in the static fields and in Inlined rely on it.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    @GeneratedBy(CastToTruffleStringNode.class)
    @DenyReplace
    private static final class OtherData extends Node implements SpecializationDataNode {

        @Child InteropLibrary interop_;
        @Child SwitchEncodingNode switchEncodingNode_;

        OtherData() {
        }

    }

    @GeneratedBy(CastToTruffleStringNode.class)
    @DenyReplace
    private static final class Inlined extends CastToTruffleStringNode implements UnadoptableNode {

        private final StateField state_;
        private final InlineSupport.ReferenceField<Node> pStringGeneric_materializeNode_;
        private final InlineSupport.ReferenceField<NativeObjectData> nativeObject_cache_;
        private final InlineSupport.ReferenceField<OtherData> other_cache_;
        private final StringMaterializeNode pStringGeneric_materializeNode2;
        private final GetClassNode nativeObject_getClassNode2;

        private Inlined(InlineTarget target) {
            // Checks that the host's target class is a supertype of CastToTruffleStringNode, as
            // the inline contract requires.
            assert target.getTargetClass().isAssignableFrom(CastToTruffleStringNode.class);
            // Takes the host's 8 state bits with the same layout as state_0_ in the cached form.
            this.state_ = target.getState(0, 8);
            this.pStringGeneric_materializeNode_ = target.getReference(1, Node.class);
            this.nativeObject_cache_ = target.getReference(2, NativeObjectData.class);
            this.other_cache_ = target.getReference(3, OtherData.class);
            // The materialize node's 3 bits start at bit 5 of the host's state, and its child is
            // the host's reference field 1.
            pStringGeneric_materializeNode2 = StringMaterializeNodeGen.inline(InlineSupport.InlineTarget.create(StringMaterializeNode.class, state_.subUpdater(5, 3), pStringGeneric_materializeNode_));
            // GetClassNode is still inlined into NativeObjectData, exactly as in the static field
            // of the cached form, so its data does not sit in the host.
            nativeObject_getClassNode2 = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, NATIVE_OBJECT_STATE_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(NativeObjectData.lookup(), "nativeObject_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(NativeObjectData.lookup(), "nativeObject_getClassNode__field2_", Node.class)));
        }

        @Override
        public TruffleString execute(Node inliningTarget, Object value) throws CannotCastException {
            int state_0 = state_.get(inliningTarget);
            if ((state_0 & 0b11111) != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active TruffleString() */ && value instanceof TruffleString) {
                    TruffleString valueCast = (TruffleString) value;
                    return doTruffleString(valueCast);
                }
                if ((state_0 & 0b110) != 0 /* is-active PString() */ && value instanceof PString) {
                    PString pStringCast = (PString) value;
                    if ((state_0 & 0b10) != 0 /* is-active PStringMaterialized() */ && pStringCast.isMaterialized()) {
                        return doPStringMaterialized(pStringCast);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active PStringGeneric(Node) */ && !pStringCast.isMaterialized()) {
                        // Asserts that the given inliningTarget really owns the state and
                        // reference fields this instance was built with.
                        assert InlineSupport.validate(inliningTarget, state_, pStringGeneric_materializeNode_);
                        // inliningTarget is passed instead of this, because the materialize node's
                        // data lives in the host.
                        return doPStringGeneric(inliningTarget, pStringCast, pStringGeneric_materializeNode2);
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-active NativeObject(NativeObjectData) */ && value instanceof PythonNativeObject) {
                    PythonNativeObject nativeObjectCast = (PythonNativeObject) value;
                    // The native cache is read from the host's reference field 2, not from a field
                    // of this object.
                    NativeObjectData nativeObjectData = (NativeObjectData) this.nativeObject_cache_.get(inliningTarget);
                    if (nativeObjectData != null) {
                        return doNativeObject(nativeObjectData, nativeObjectCast, nativeObject_getClassNode2, nativeObjectData.isSubtypeNode_, nativeObjectData.read_);
                    }
                }
                if ((state_0 & 0b10000) != 0 /* is-active Other(OtherData) */) {
                    OtherData otherData = (OtherData) this.other_cache_.get(inliningTarget);
                    if (otherData != null && !PGuards.isString(value) && !PGuards.isNativeObject(value)) {
                        return other(value, otherData.interop_, otherData.switchEncodingNode_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, value);
        }

        /**
         * Same steps as the cached executeAndSpecialize, but state and caches are read from and
         * stored into inlineTarget.
         */
        private TruffleString executeAndSpecialize(Node inlineTarget, Object value) {
            int state_0 = state_.get(inlineTarget);
            if (value instanceof TruffleString) {
                TruffleString valueCast = (TruffleString) value;
                state_0 = state_0 | 0b1 /* add-active TruffleString() */;
                state_.set(inlineTarget, state_0);
                return doTruffleString(valueCast);
            }
            if (value instanceof PString) {
                PString pStringCast = (PString) value;
                if (pStringCast.isMaterialized()) {
                    state_0 = state_0 | 0b10 /* add-active PStringMaterialized() */;
                    state_.set(inlineTarget, state_0);
                    return doPStringMaterialized(pStringCast);
                }
                if (!pStringCast.isMaterialized()) {
                    state_0 = state_0 | 0b100 /* add-active PStringGeneric(Node) */;
                    state_.set(inlineTarget, state_0);
                    assert InlineSupport.validate(inlineTarget, state_, pStringGeneric_materializeNode_);
                    return doPStringGeneric(inlineTarget, pStringCast, pStringGeneric_materializeNode2);
                }
            }
            if (value instanceof PythonNativeObject) {
                PythonNativeObject nativeObjectCast = (PythonNativeObject) value;
                // The data node is inserted under the host because an unadoptable node cannot take
                // children.
                NativeObjectData nativeObjectData = (NativeObjectData) inlineTarget.insert(new NativeObjectData());
                {
                    IsSubtypeNode isSubtypeNode__ = (nativeObjectData.insert(IsSubtypeNode.create()));
                    Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    nativeObjectData.isSubtypeNode_ = isSubtypeNode__;
                    ReadNativeStringNode read__ = (nativeObjectData.insert(ReadNativeStringNodeGen.create()));
                    Objects.requireNonNull(read__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    nativeObjectData.read_ = read__;
                    VarHandle.storeStoreFence();
                    nativeObject_cache_.set(inlineTarget, nativeObjectData);
                    state_0 = state_0 | 0b1000 /* add-active NativeObject(NativeObjectData) */;
                    state_.set(inlineTarget, state_0);
                }
                return doNativeObject(nativeObjectData, nativeObjectCast, nativeObject_getClassNode2, nativeObjectData.isSubtypeNode_, nativeObjectData.read_);
            }
            if (PGuards.isString(value) || PGuards.isNativeObject(value)) {
                // Same rejection as the cached form, but the exception is built by the boundary
                // helper.
                throw newUnsupportedSpecializationException(this, inlineTarget, value);
            }
            OtherData otherData = (OtherData) inlineTarget.insert(new OtherData());
            {
                InteropLibrary interop__ = (otherData.insert((INTEROP_LIBRARY_FACTORY.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()))));
                Objects.requireNonNull(interop__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                otherData.interop_ = interop__;
                SwitchEncodingNode switchEncodingNode__ = (otherData.insert(SwitchEncodingNode.create()));
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                otherData.switchEncodingNode_ = switchEncodingNode__;
                VarHandle.storeStoreFence();
                other_cache_.set(inlineTarget, otherData);
                state_0 = state_0 | 0b10000 /* add-active Other(OtherData) */;
                state_.set(inlineTarget, state_0);
            }
            return other(value, otherData.interop_, otherData.switchEncodingNode_);
        }

    }

    @GeneratedBy(CastToTruffleStringNode.class)
    @DenyReplace
    private static final class Uncached extends CastToTruffleStringNode implements UnadoptableNode {

        @TruffleBoundary
        @Override
        public TruffleString execute(Node inliningTarget, Object value) throws CannotCastException {
            if (value instanceof TruffleString) {
                TruffleString valueCast = (TruffleString) value;
                return doTruffleString(valueCast);
            }
            if (value instanceof PString) {
                PString pStringCast = (PString) value;
                if (pStringCast.isMaterialized()) {
                    return doPStringMaterialized(pStringCast);
                }
                if (!pStringCast.isMaterialized()) {
                    // Uses the uncached materialize node, with the caller's inliningTarget as its
                    // target.
                    return doPStringGeneric(inliningTarget, pStringCast, StringMaterializeNodeGen.getUncached());
                }
            }
            if (value instanceof PythonNativeObject) {
                PythonNativeObject nativeObjectCast = (PythonNativeObject) value;
                // The caller's inliningTarget takes the place of the NativeObjectData that the
                // cached forms pass as the first argument.
                return doNativeObject(inliningTarget, nativeObjectCast, GetClassNode.getUncached(), IsSubtypeNode.getUncached(), ReadNativeStringNodeGen.getUncached());
            }
            if (PGuards.isString(value) || PGuards.isNativeObject(value)) {
                throw newUnsupportedSpecializationException(this, inliningTarget, value);
            }
            // The uncached interop library serves any receiver without a per-site cache.
            return other(value, INTEROP_LIBRARY_FACTORY.getUncached(), SwitchEncodingNode.getUncached());
        }

    }

    @GeneratedBy(ReadNativeStringNode.class)
    public static final class ReadNativeStringNodeGen extends ReadNativeStringNode {

        private static final ReadNativeStringNodeGen.Uncached UNCACHED = new ReadNativeStringNodeGen.Uncached();

        /**
         * 0 before the first call and 1 after specialization. Compiled code treats it as constant.
         */
        @CompilationFinal private int state_;
        @Child private ReadI32Node readI32_;
        @Child private ReadI64Node readI64_;
        @Child private ReadPointerNode readPointer_;
        @Child private ReadByteNode readByte_;
        @Child private InteropLibrary lib_;
        @Child private FromNativePointerNode fromNative_;
        @Child private FromByteArrayNode fromBytes_;

        private ReadNativeStringNodeGen() {
        }

        @Override
        public TruffleString execute(Object ptrObj) {
            int state_0 = state_;
            // The fast path needs the bit and all seven children non-null. If any of them is
            // missing, the call specializes again.
            if (state_0 != 0 /* is-active */ && readI32_ != null && readI64_ != null && readPointer_ != null && readByte_ != null && lib_ != null && fromNative_ != null && fromBytes_ != null) {
                return read(ptrObj, readI32_, readI64_, readPointer_, readByte_, lib_, fromNative_, fromBytes_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(ptrObj);
        }

        /**
         * Creates each child, fences, then publishes it. read is called with the local copies, so
         * it never depends on re-reading the fields.
         */
        private TruffleString executeAndSpecialize(Object ptrObj) {
            int state_0 = state_;
            ReadI32Node readI32__ = (insert(CStructAccessFactory.ReadI32NodeGen.create()));
            Objects.requireNonNull(readI32__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            readI32_ = readI32__;
            ReadI64Node readI64__ = (insert(ReadI64Node.create()));
            Objects.requireNonNull(readI64__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            readI64_ = readI64__;
            ReadPointerNode readPointer__ = (insert(CStructAccessFactory.ReadPointerNodeGen.create()));
            Objects.requireNonNull(readPointer__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            readPointer_ = readPointer__;
            ReadByteNode readByte__ = (insert(CStructAccessFactory.ReadByteNodeGen.create()));
            Objects.requireNonNull(readByte__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            readByte_ = readByte__;
            // This library caches at most 3 receiver kinds, a fixed limit unlike the configurable
            // one used for the Other case.
            InteropLibrary lib__ = (insert((INTEROP_LIBRARY_FACTORY.createDispatched(3))));
            Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            lib_ = lib__;
            FromNativePointerNode fromNative__ = (insert(FromNativePointerNode.create()));
            Objects.requireNonNull(fromNative__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            fromNative_ = fromNative__;
            FromByteArrayNode fromBytes__ = (insert(FromByteArrayNode.create()));
            Objects.requireNonNull(fromBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            fromBytes_ = fromBytes__;
            // The bit is set only after all seven fields are stored, so the fast-path condition
            // holds only once setup is complete.
            state_0 = state_0 | 0b1;
            state_ = state_0;
            return read(ptrObj, readI32__, readI64__, readPointer__, readByte__, lib__, fromNative__, fromBytes__);
        }

        @NeverDefault
        public static ReadNativeStringNode create() {
            return new ReadNativeStringNodeGen();
        }

        @NeverDefault
        public static ReadNativeStringNode getUncached() {
            return ReadNativeStringNodeGen.UNCACHED;
        }

        @GeneratedBy(ReadNativeStringNode.class)
        @DenyReplace
        private static final class Uncached extends ReadNativeStringNode implements UnadoptableNode {

            @TruffleBoundary
            @Override
            public TruffleString execute(Object ptrObj) {
                // Passes the uncached form of each of the seven collaborators on every call.
                return read(ptrObj, CStructAccessFactory.ReadI32NodeGen.getUncached(), ReadI64Node.getUncached(), ReadPointerNode.getUncached(), CStructAccessFactory.ReadByteNodeGen.getUncached(), INTEROP_LIBRARY_FACTORY.getUncached(), FromNativePointerNode.getUncached(), FromByteArrayNode.getUncached());
            }

        }
    }

}
