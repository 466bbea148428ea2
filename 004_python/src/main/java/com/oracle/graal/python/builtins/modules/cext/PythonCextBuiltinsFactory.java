/*
 * Routes each C-API helper builtin declared in PythonCextBuiltins to that builtin's specialization
 * methods. Each node keeps a bit set in an int state field with one bit per specialization it has
 * taken. Its execute method runs a fast path over the active bits and their guards, and any miss
 * drops to executeAndSpecialize. executeAndSpecialize sets the bit, creates and publishes the
 * cached child nodes or libraries, then makes the call. Inlinable helpers keep their state in
 * fields of a host node reached through InlineSupport handles, and some also have an uncached
 * singleton.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.modules.GraalPythonModuleBuiltins;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.PythonNativeClass;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiGCSupport;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiGCSupportFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.code.PCode;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodes;
import com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodesFactory;
import com.oracle.graal.python.builtins.objects.mmap.PMMap;
import com.oracle.graal.python.builtins.objects.object.PythonBuiltinObject;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.builtins.objects.type.PythonBuiltinClass;
import com.oracle.graal.python.builtins.objects.type.PythonClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNode;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNodeGen;
import com.oracle.graal.python.nodes.argument.positional.ExecutePositionalStarargsNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToPythonObjectNode;
import com.oracle.graal.python.nodes.frame.GetCurrentFrameRef;
import com.oracle.graal.python.nodes.frame.GetCurrentFrameRefNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.graal.python.runtime.PosixSupportLibrary;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Container only, with no instances; the nested classes share the two library factories below and
 * are otherwise independent of each other.
 */
@GeneratedBy(PythonCextBuiltins.class)
public final class PythonCextBuiltinsFactory {

    /**
     * Resolved once at class load and shared by every node here that needs an InteropLibrary:
     * dispatched instances in AddInheritedSlots and MemoryViewFromBuffer, per-receiver and
     * uncached instances in GC_Del, and the GC tracing nodes get theirs through
     * InteropLibrary.getFactory() instead.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);
    /**
     * Only PyTruffle_GetMMapData uses this, to create a library bound to the current POSIX support
     * object.
     */
    private static final LibraryFactory<PosixSupportLibrary> POSIX_SUPPORT_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.class);

    /**
     * PromoteBorrowedValue comes only as an uncached singleton or as an inlined node whose state
     * lives in a host node; there is no standalone cached node class for it.
     */
    @GeneratedBy(PythonCextBuiltins.PromoteBorrowedValue.class)
    public static final class PromoteBorrowedValueNodeGen {

        /**
         * One stateless instance serves every caller that asks for the uncached form, so it must
         * never hold per-call data.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PythonCextBuiltins.PromoteBorrowedValue getUncached() {
            return UNCACHED;
        }

        /**
         * The caller must reserve five state bits, one per specialization, plus one reference slot
         * that holds the PythonObjectFactory shared by the string, int, long and double paths.
         */
        @NeverDefault
        public static PythonCextBuiltins.PromoteBorrowedValue inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only field handles. All mutable data, the state bits and the factory, is read from
         * and written into the host node passed as inliningTarget, so the same inliningTarget must
         * be passed on every call.
         */
        @GeneratedBy(PythonCextBuiltins.PromoteBorrowedValue.class)
        @DenyReplace
        private static final class Inlined extends PythonCextBuiltins.PromoteBorrowedValue implements UnadoptableNode {

            /**
             * Bit 0b1 is doString, 0b10 doInteger, 0b100 doLong, 0b1000 doDouble and 0x10 doOther.
             * Bits are only ever added, so a node that has seen a string and an int holds 0b11.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * A single factory slot shared by four specializations, so the first of them to run
             * creates it and the rest reuse it.
             */
            private final InlineSupport.ReferenceField<PythonObjectFactory> factory;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PythonCextBuiltins.PromoteBorrowedValue.class);
                this.state_0_ = target.getState(0, 5);
                this.factory = target.getReference(1, PythonObjectFactory.class);
            }

            /**
             * Decides whether doOther may take a value. It refuses any value that an earlier
             * specialization would accept, so doOther never steals a case that has a dedicated
             * path. Example: with state 0x10 only, a String value fails the first test, the guard
             * returns false, and the call goes to specialization, which enables doString.
             */
            private boolean fallbackGuard_(int state, Node inliningTarget, Object value) {
                if ((state & 0b1) == 0 && value instanceof TruffleString) {
                    return false;
                }
                if ((state & 0b10) == 0 && value instanceof Integer) {
                    return false;
                }
                if ((state & 0b100) == 0 && value instanceof Long) {
                    return false;
                }
                // A non-NaN double is refused whatever the state holds, because doDouble always
                // accepts it. A NaN double passes through and is left to doOther.
                if (value instanceof Double) {
                    double valueDouble = (double) value;
                    if (!PythonCextBuiltins.PromoteBorrowedValue.isNaN(valueDouble)) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Fast path: each active specialization is tried in declaration order, and the first
             * whose bit, type check and guard all match returns. Any miss falls through to the
             * slow path.
             */
            @Override
            public Object execute(Node inliningTarget, Object value) {
                int state = state_0_.get(inliningTarget);
                // Zero means no call has been specialized yet, so every check is skipped and the
                // call goes straight to executeAndSpecialize.
                if (state != 0) {
                    if ((state & 0b1) != 0 /* is-state_0 doString(TruffleString, PythonObjectFactory) */ && value instanceof TruffleString) {
                        TruffleString valueTruffleString = (TruffleString) value;
                        PythonObjectFactory factory_ = this.factory.get(inliningTarget);
                        // The bit can be visible before the factory reference on another thread. A
                        // null factory falls through to specialization, which reuses any factory
                        // already published, instead of passing null on.
                        if (factory_ != null) {
                            return PythonCextBuiltins.PromoteBorrowedValue.doString(valueTruffleString, factory_);
                        }
                    }
                    if ((state & 0b10) != 0 /* is-state_0 doInteger(int, PythonObjectFactory) */ && value instanceof Integer) {
                        int valueInt = (int) value;
                        PythonObjectFactory factory_ = this.factory.get(inliningTarget);
                        if (factory_ != null) {
                            return PythonCextBuiltins.PromoteBorrowedValue.doInteger(valueInt, factory_);
                        }
                    }
                    if ((state & 0b100) != 0 /* is-state_0 doLong(long, PythonObjectFactory) */ && value instanceof Long) {
                        long valueLong = (long) value;
                        PythonObjectFactory factory_ = this.factory.get(inliningTarget);
                        if (factory_ != null) {
                            return PythonCextBuiltins.PromoteBorrowedValue.doLong(valueLong, factory_);
                        }
                    }
                    if ((state & 0b1000) != 0 /* is-state_0 doDouble(double, PythonObjectFactory) */ && value instanceof Double) {
                        double valueDouble = (double) value;
                        PythonObjectFactory factory_ = this.factory.get(inliningTarget);
                        // doDouble's guard: NaN doubles skip this path even when the bit is set,
                        // and reach doOther through the fallback guard below.
                        if (factory_ != null && !PythonCextBuiltins.PromoteBorrowedValue.isNaN(valueDouble)) {
                            return PythonCextBuiltins.PromoteBorrowedValue.doDouble(valueDouble, factory_);
                        }
                    }
                    // doOther is tried last and only through fallbackGuard_, so a value of a type
                    // whose specialization is merely not enabled yet still goes to the slow path
                    // instead.
                    if ((state & 0x10) != 0 /* is-state_0 doOther(Object) */ && fallbackGuard_(state, inliningTarget, value)) {
                        return PythonCextBuiltins.PromoteBorrowedValue.doOther(value);
                    }
                }
                // state_0_ is treated as constant by compiled code, so compiled code is
                // invalidated before the slow path changes it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            /**
             * Returns the factory shared by the four typed specializations, creating and adopting
             * one under inliningTarget on first use. A null result from create is rejected because
             * null in the slot means not yet initialized.
             */
            private PythonObjectFactory getOrCreateFactory(Node inliningTarget) {
                PythonObjectFactory sharedFactory = this.factory.get(inliningTarget);
                PythonObjectFactory factory_;
                if (sharedFactory != null) {
                    factory_ = sharedFactory;
                } else {
                    factory_ = inliningTarget.insert(PythonObjectFactory.create());
                    if (factory_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Publishes only if the slot is still empty, so an existing factory is never
                // replaced. The fence makes the inserted factory fully visible before any thread
                // can read the reference.
                if (this.factory.get(inliningTarget) == null) {
                    VarHandle.storeStoreFence();
                    this.factory.set(inliningTarget, factory_);
                }
                return factory_;
            }

            /**
             * Picks the specialization in the same order as the fast path and adds its bit before
             * calling it. Example: a first call with Integer 7 sets state to 0b10 and calls
             * doInteger(7, factory). A later Long 7L adds 0b100, giving 0b110.
             */
            private PythonBuiltinObject executeAndSpecialize(Node inliningTarget, Object value) {
                int state = state_0_.get(inliningTarget);
                if (value instanceof TruffleString) {
                    TruffleString valueTruffleString = (TruffleString) value;
                    PythonObjectFactory factory_ = getOrCreateFactory(inliningTarget);
                    state |= 0b1 /* add-state_0 doString(TruffleString, PythonObjectFactory) */;
                    state_0_.set(inliningTarget, state);
                    return PythonCextBuiltins.PromoteBorrowedValue.doString(valueTruffleString, factory_);
                }
                if (value instanceof Integer) {
                    int valueInt = (int) value;
                    PythonObjectFactory factory_ = getOrCreateFactory(inliningTarget);
                    state |= 0b10 /* add-state_0 doInteger(int, PythonObjectFactory) */;
                    state_0_.set(inliningTarget, state);
                    return PythonCextBuiltins.PromoteBorrowedValue.doInteger(valueInt, factory_);
                }
                if (value instanceof Long) {
                    long valueLong = (long) value;
                    PythonObjectFactory factory_ = getOrCreateFactory(inliningTarget);
                    state |= 0b100 /* add-state_0 doLong(long, PythonObjectFactory) */;
                    state_0_.set(inliningTarget, state);
                    return PythonCextBuiltins.PromoteBorrowedValue.doLong(valueLong, factory_);
                }
                if (value instanceof Double) {
                    double valueDouble = (double) value;
                    if (!PythonCextBuiltins.PromoteBorrowedValue.isNaN(valueDouble)) {
                        PythonObjectFactory factory_ = getOrCreateFactory(inliningTarget);
                        state |= 0b1000 /* add-state_0 doDouble(double, PythonObjectFactory) */;
                        state_0_.set(inliningTarget, state);
                        return PythonCextBuiltins.PromoteBorrowedValue.doDouble(valueDouble, factory_);
                    }
                }
                // Reached by every value that is not a string, int, long or non-NaN double, NaN
                // doubles included. The 0x10 bit is kept alongside any typed bits already set.
                state |= 0x10 /* add-state_0 doOther(Object) */;
                state_0_.set(inliningTarget, state);
                return PythonCextBuiltins.PromoteBorrowedValue.doOther(value);
            }
        }

        /**
         * Uncached form for callers without a node tree. It keeps no state and gets a factory per
         * call from PythonObjectFactory.getUncached().
         */
        @GeneratedBy(PythonCextBuiltins.PromoteBorrowedValue.class)
        @DenyReplace
        private static final class Uncached extends PythonCextBuiltins.PromoteBorrowedValue implements UnadoptableNode {

            /**
             * Behind a boundary so that compiled callers don't inline the type tests. It follows
             * the same order and guards as the cached path, so a NaN double also ends in doOther
             * here.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node inliningTarget, Object value) {
                if (value instanceof TruffleString) {
                    TruffleString valueTruffleString = (TruffleString) value;
                    return PythonCextBuiltins.PromoteBorrowedValue.doString(valueTruffleString, PythonObjectFactory.getUncached());
                }
                if (value instanceof Integer) {
                    int valueInt = (int) value;
                    return PythonCextBuiltins.PromoteBorrowedValue.doInteger(valueInt, PythonObjectFactory.getUncached());
                }
                if (value instanceof Long) {
                    long valueLong = (long) value;
                    return PythonCextBuiltins.PromoteBorrowedValue.doLong(valueLong, PythonObjectFactory.getUncached());
                }
                if (value instanceof Double) {
                    double valueDouble = (double) value;
                    if (!PythonCextBuiltins.PromoteBorrowedValue.isNaN(valueDouble)) {
                        return PythonCextBuiltins.PromoteBorrowedValue.doDouble(valueDouble, PythonObjectFactory.getUncached());
                    }
                }
                return PythonCextBuiltins.PromoteBorrowedValue.doOther(value);
            }
        }
    }

    /**
     * The builtin takes no arguments, so there is nothing to specialize on and every call forwards
     * directly to encoding().
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_FileSystemDefaultEncoding.class)
    static final class PyTruffle_FileSystemDefaultEncodingNodeGen extends PythonCextBuiltins.PyTruffle_FileSystemDefaultEncoding {

        private PyTruffle_FileSystemDefaultEncodingNodeGen() {
        }

        @Override
        public Object execute() {
            return PythonCextBuiltins.PyTruffle_FileSystemDefaultEncoding.encoding();
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_FileSystemDefaultEncoding create() {
            return new PyTruffle_FileSystemDefaultEncodingNodeGen();
        }
    }

    /**
     * Wraps doI, which needs a TruffleString argument, a cached string equality node and a lazily
     * created raise node.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_Type.class)
    static final class PyTruffle_TypeNodeGen extends PythonCextBuiltins.PyTruffle_Type {

        /**
         * Handle on this node's own state_0_ field, so the inlined raise node below can keep its
         * bits in the same int.
         */
        private static final InlineSupport.StateField STATE_0_PyTruffle_Type_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The inlined raise node owns one bit at position 1 of state_0_ and the raiseNode__field1_
         * slot. Bit 0 belongs to doI, so the two never overlap.
         */
        private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, STATE_0_PyTruffle_Type_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

        /**
         * Bit 0 marks doI as active, and bit 1 is the raise node's. The field is
         * compilation-final, so every write to it is preceded by invalidation.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private TruffleString.EqualNode eqNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

        private PyTruffle_TypeNodeGen() {
        }

        /**
         * Fast path: only a TruffleString with doI active and a published equality node takes it.
         * Anything else goes through the slow path.
         */
        @Override
        public Object execute(Object type) {
            int state = state_0_;
            if (((state & 0b1)) != 0 /* is-state_0 doI(TruffleString, Node, EqualNode, Lazy) */) {
                if (type instanceof TruffleString) {
                    TruffleString typeTruffleString = (TruffleString) type;
                    TruffleString.EqualNode eqNode = this.eqNode_;
                    // Guards against seeing the state bit before the equality node reference,
                    // which would otherwise pass null into doI.
                    if (eqNode != null) {
                        return PythonCextBuiltins.PyTruffle_Type.doI(typeTruffleString, this, eqNode, INLINED_RAISE_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type);
        }

        /**
         * Inserts the equality node first, publishes it behind a store-store fence, and only then
         * sets the bit. This order keeps a reader that sees the bit from finding the node
         * uninitialized.
         */
        private Object executeAndSpecialize(Object type) {
            int state = state_0_;
            if (type instanceof TruffleString) {
                TruffleString typeTruffleString = (TruffleString) type;
                TruffleString.EqualNode eqNode = this.insert(TruffleString.EqualNode.create());
                Objects.requireNonNull(eqNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.eqNode_ = eqNode;
                state_0_ = state = state | 0b1 /* add-state_0 doI(TruffleString, Node, EqualNode, Lazy) */;
                return PythonCextBuiltins.PyTruffle_Type.doI(typeTruffleString, this, eqNode, INLINED_RAISE_NODE_);
            }
            // Non-string types set no bit, so each such call repeats the slow path and throws
            // again.
            throw new UnsupportedSpecializationException(this, null, type);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_Type create() {
            return new PyTruffle_TypeNodeGen();
        }
    }

    /**
     * Available only as an inlined node. The host supplies three state bits and three reference
     * slots, one per specialization's write node.
     */
    @GeneratedBy(PythonCextBuiltins.PyObjectSetAttrNode.class)
    static final class PyObjectSetAttrNodeGen {

        /**
         * Three bits for three specializations. Each reference slot holds that specialization's
         * own write node, so the three are never shared.
         */
        @NeverDefault
        public static PythonCextBuiltins.PyObjectSetAttrNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PythonCextBuiltins.PyObjectSetAttrNode.class)
        @DenyReplace
        private static final class Inlined extends PythonCextBuiltins.PyObjectSetAttrNode implements UnadoptableNode {

            /**
             * Bit 0b1 is doBuiltinClass, 0b10 doNativeClass and 0b100 doObject.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * The two class specializations use separate WriteAttributeToObjectNode instances even
             * though both are created with createForceType, so each keeps its own cache.
             */
            private final InlineSupport.ReferenceField<WriteAttributeToObjectNode> builtinClass_writeAttrNode_;
            private final InlineSupport.ReferenceField<WriteAttributeToObjectNode> nativeClass_writeAttrNode_;
            private final InlineSupport.ReferenceField<WriteAttributeToPythonObjectNode> object_writeAttrToPythonObjectNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PythonCextBuiltins.PyObjectSetAttrNode.class);
                this.state_0_ = target.getState(0, 3);
                this.builtinClass_writeAttrNode_ = target.getReference(1, WriteAttributeToObjectNode.class);
                this.nativeClass_writeAttrNode_ = target.getReference(2, WriteAttributeToObjectNode.class);
                this.object_writeAttrToPythonObjectNode_ = target.getReference(3, WriteAttributeToPythonObjectNode.class);
            }

            /**
             * Tries the builtin class, native class and plain Python object specializations in
             * that order. Each needs its bit, its type and a published write node, and only the
             * plain object path has an extra guard.
             */
            @Override
            void execute(Node inliningTarget, Object object, TruffleString key, Object value) {
                int state = state_0_.get(inliningTarget);
                if (state != 0) {
                    if ((state & 0b1) != 0 /* is-state_0 doBuiltinClass(PythonBuiltinClass, TruffleString, Object, WriteAttributeToObjectNode) */ && object instanceof PythonBuiltinClass) {
                        PythonBuiltinClass objectBuiltinClass = (PythonBuiltinClass) object;
                        WriteAttributeToObjectNode writeAttrNode = this.builtinClass_writeAttrNode_.get(inliningTarget);
                        if (writeAttrNode != null) {
                            PythonCextBuiltins.PyObjectSetAttrNode.doBuiltinClass(objectBuiltinClass, key, value, writeAttrNode);
                            return;
                        }
                    }
                    if ((state & 0b10) != 0 /* is-state_0 doNativeClass(PythonNativeClass, TruffleString, Object, WriteAttributeToObjectNode) */ && object instanceof PythonNativeClass) {
                        PythonNativeClass objectNativeClass = (PythonNativeClass) object;
                        WriteAttributeToObjectNode writeAttrNode = this.nativeClass_writeAttrNode_.get(inliningTarget);
                        if (writeAttrNode != null) {
                            PythonCextBuiltins.PyObjectSetAttrNode.doNativeClass(objectNativeClass, key, value, writeAttrNode);
                            return;
                        }
                    }
                    if ((state & 0b100) != 0 /* is-state_0 doObject(PythonObject, TruffleString, Object, WriteAttributeToPythonObjectNode) */ && object instanceof PythonObject) {
                        PythonObject objectPythonObject = (PythonObject) object;
                        WriteAttributeToPythonObjectNode writeAttrToPythonObjectNode = this.object_writeAttrToPythonObjectNode_.get(inliningTarget);
                        // Keeps builtin classes out of doObject even if they match the
                        // PythonObject type check, so they are written only through
                        // doBuiltinClass.
                        if (writeAttrToPythonObjectNode != null && !PGuards.isPythonBuiltinClass(objectPythonObject)) {
                            PythonCextBuiltins.PyObjectSetAttrNode.doObject(objectPythonObject, key, value, writeAttrToPythonObjectNode);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, object, key, value);
            }

            /**
             * The order of the type tests matters: a builtin class is matched by the first branch
             * before the PythonObject branch can see it, and that branch also rejects builtin
             * classes explicitly.
             */
            private void executeAndSpecialize(Node inliningTarget, Object object, TruffleString key, Object value) {
                int state = state_0_.get(inliningTarget);
                if (object instanceof PythonBuiltinClass) {
                    PythonBuiltinClass objectBuiltinClass = (PythonBuiltinClass) object;
                    // Both class paths build their writer with createForceType, while the plain
                    // object path uses a WriteAttributeToPythonObjectNode.
                    WriteAttributeToObjectNode writeAttrNode = inliningTarget.insert(WriteAttributeToObjectNode.createForceType());
                    Objects.requireNonNull(writeAttrNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.builtinClass_writeAttrNode_.set(inliningTarget, writeAttrNode);
                    state |= 0b1;
                    state_0_.set(inliningTarget, state);
                    PythonCextBuiltins.PyObjectSetAttrNode.doBuiltinClass(objectBuiltinClass, key, value, writeAttrNode);
                    return;
                }
                if (object instanceof PythonNativeClass) {
                    PythonNativeClass objectNativeClass = (PythonNativeClass) object;
                    WriteAttributeToObjectNode writeAttrNode = inliningTarget.insert(WriteAttributeToObjectNode.createForceType());
                    Objects.requireNonNull(writeAttrNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nativeClass_writeAttrNode_.set(inliningTarget, writeAttrNode);
                    state |= 0b10;
                    state_0_.set(inliningTarget, state);
                    PythonCextBuiltins.PyObjectSetAttrNode.doNativeClass(objectNativeClass, key, value, writeAttrNode);
                    return;
                }
                // The same exclusion as the fast path guard. Without it a builtin class could be
                // cached into the object writer if the first branch were reordered.
                if (object instanceof PythonObject && !PGuards.isPythonBuiltinClass((PythonObject) object)) {
                    PythonObject objectPythonObject = (PythonObject) object;
                    WriteAttributeToPythonObjectNode writeAttrToPythonObjectNode = inliningTarget.insert(WriteAttributeToPythonObjectNode.create());
                    Objects.requireNonNull(writeAttrToPythonObjectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.object_writeAttrToPythonObjectNode_.set(inliningTarget, writeAttrToPythonObjectNode);
                    state |= 0b100;
                    state_0_.set(inliningTarget, state);
                    PythonCextBuiltins.PyObjectSetAttrNode.doObject(objectPythonObject, key, value, writeAttrToPythonObjectNode);
                    return;
                }
                // Any object that is neither a builtin class, a native class nor a PythonObject
                // ends here, and the state is left unchanged.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, object, key, value);
            }
        }
    }

    /**
     * Single specialization for PythonClass types. The hidden-attribute write node is inlined into
     * this node's state rather than held as a separate child.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_Set_Native_Slots.class)
    static final class PyTruffle_Set_Native_SlotsNodeGen extends PythonCextBuiltins.PyTruffle_Set_Native_Slots {

        private static final InlineSupport.StateField STATE_0_PyTruffle_Set_Native_Slots_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The write node takes three bits, positions 1 to 3 of state_0_, plus the
         * writeAttrNode__field1_ slot. Bit 0 marks doPythonClass as active.
         */
        private static final HiddenAttr.WriteNode INLINED_WRITE_ATTR_NODE_ = HiddenAttrFactory.WriteNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class, STATE_0_PyTruffle_Set_Native_Slots_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeAttrNode__field1_", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node writeAttrNode__field1_;

        private PyTruffle_Set_Native_SlotsNodeGen() {
        }

        /**
         * dict and slots are passed untyped. Only type is checked, and it must be a PythonClass.
         */
        @Override
        public Object execute(Object type, Object dict, Object slots) {
            int state = state_0_;
            if (((state & 0b1)) != 0 /* is-state_0 doPythonClass(PythonClass, Object, Object, Node, WriteNode) */) {
                if (type instanceof PythonClass) {
                    PythonClass typePythonClass = (PythonClass) type;
                    return PythonCextBuiltins.PyTruffle_Set_Native_Slots.doPythonClass(typePythonClass, dict, slots, this, INLINED_WRITE_ATTR_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, dict, slots);
        }

        /**
         * There is no cached child to create, since the write node is inlined, so specializing
         * only sets bit 0. doPythonClass's int result is returned through the Object signature.
         */
        private int executeAndSpecialize(Object type, Object dict, Object slots) {
            int state = state_0_;
            if (type instanceof PythonClass) {
                PythonClass typePythonClass = (PythonClass) type;
                state_0_ = state = state | 0b1 /* add-state_0 doPythonClass(PythonClass, Object, Object, Node, WriteNode) */;
                return PythonCextBuiltins.PyTruffle_Set_Native_Slots.doPythonClass(typePythonClass, dict, slots, this, INLINED_WRITE_ATTR_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, type, dict, slots);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_Set_Native_Slots create() {
            return new PyTruffle_Set_Native_SlotsNodeGen();
        }
    }

    /**
     * Wraps addInheritedSlots, which needs eight cached children plus an inlined MRO storage node,
     * all created together on the first native object seen.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_AddInheritedSlots.class)
    static final class PyTruffle_AddInheritedSlotsNodeGen extends PythonCextBuiltins.PyTruffle_AddInheritedSlots {

        private static final InlineSupport.StateField STATE_0_PyTruffle_AddInheritedSlots_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The MRO storage node occupies eight bits, positions 1 to 8 of state_0_, and the
         * getMroStorageNode__field1_ slot.
         */
        private static final TypeNodes.GetMroStorageNode INLINED_GET_MRO_STORAGE_NODE_ = TypeNodesFactory.GetMroStorageNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetMroStorageNode.class, STATE_0_PyTruffle_AddInheritedSlots_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getMroStorageNode__field1_", Node.class)));

        /**
         * Bit 0 marks addInheritedSlots as active; bits 1 to 8 belong to the inlined MRO storage
         * node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private InteropLibrary lib_;
        @Node.Child private CStructAccess.ReadObjectNode readNativeDict_;
        @Node.Child private CStructAccess.ReadPointerNode readPointer_;
        @Node.Child private CStructAccess.ReadI32Node readI32_;
        @Node.Child private CStructAccess.ReadI64Node readI64_;
        @Node.Child private CExtNodes.FromCharPointerNode fromCharPointer_;
        @Node.Child private PythonCextTypeBuiltins.PyTruffleType_AddGetSet addGetSet_;
        @Node.Child private PythonCextTypeBuiltins.PyTruffleType_AddMember addMember_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getMroStorageNode__field1_;

        private PyTruffle_AddInheritedSlotsNodeGen() {
        }

        /**
         * The nested null checks only confirm that every child has been published. All eight are
         * set before the bit, so on one thread they are never null once the bit is set.
         */
        @Override
        public Object execute(Object nativeTypeObject) {
            int state = state_0_;
            if (((state & 0b1)) != 0 /* is-state_0 addInheritedSlots(PythonAbstractNativeObject, Node, InteropLibrary, ReadObjectNode, ReadPointerNode, ReadI32Node, ReadI64Node, FromCharPointerNode, PyTruffleType_AddGetSet, PyTruffleType_AddMember, GetMroStorageNode) */) {
                if (nativeTypeObject instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeTypeObjectPythonAbstractNativeObject = (PythonAbstractNativeObject) nativeTypeObject;
                    InteropLibrary lib_ = this.lib_;
                    if (lib_ != null) {
                        CStructAccess.ReadObjectNode readNativeDict_ = this.readNativeDict_;
                        if (readNativeDict_ != null) {
                            CStructAccess.ReadPointerNode readPointer_ = this.readPointer_;
                            if (readPointer_ != null) {
                                CStructAccess.ReadI32Node readI32_ = this.readI32_;
                                if (readI32_ != null) {
                                    CStructAccess.ReadI64Node readI64_ = this.readI64_;
                                    if (readI64_ != null) {
                                        CExtNodes.FromCharPointerNode fromCharPointer_ = this.fromCharPointer_;
                                        if (fromCharPointer_ != null) {
                                            PythonCextTypeBuiltins.PyTruffleType_AddGetSet addGetSet_ = this.addGetSet_;
                                            if (addGetSet_ != null) {
                                                PythonCextTypeBuiltins.PyTruffleType_AddMember addMember_ = this.addMember_;
                                                if (addMember_ != null) {
                                                    return PythonCextBuiltins.PyTruffle_AddInheritedSlots.addInheritedSlots(nativeTypeObjectPythonAbstractNativeObject, this, lib_, readNativeDict_, readPointer_, readI32_, readI64_, fromCharPointer_, addGetSet_, addMember_, INLINED_GET_MRO_STORAGE_NODE_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(nativeTypeObject);
        }

        /**
         * Creates the children in a fixed order. Each is inserted, checked non-null, fenced and
         * stored before the next, and the state bit is set only after all eight exist.
         */
        private Object executeAndSpecialize(Object nativeTypeObject) {
            int state = state_0_;
            if (nativeTypeObject instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeTypeObjectPythonAbstractNativeObject = (PythonAbstractNativeObject) nativeTypeObject;
                // A dispatched interop library with a limit of 3 caches up to three receiver types
                // before going generic.
                InteropLibrary lib = this.insert(INTEROP_LIBRARY_.createDispatched(3));
                Objects.requireNonNull(lib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.lib_ = lib;
                CStructAccess.ReadObjectNode readNativeDict = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                Objects.requireNonNull(readNativeDict, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readNativeDict_ = readNativeDict;
                CStructAccess.ReadPointerNode readPointer = this.insert(CStructAccessFactory.ReadPointerNodeGen.create());
                Objects.requireNonNull(readPointer, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readPointer_ = readPointer;
                CStructAccess.ReadI32Node readI32 = this.insert(CStructAccessFactory.ReadI32NodeGen.create());
                Objects.requireNonNull(readI32, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readI32_ = readI32;
                CStructAccess.ReadI64Node readI64 = this.insert(CStructAccess.ReadI64Node.create());
                Objects.requireNonNull(readI64, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readI64_ = readI64;
                CExtNodes.FromCharPointerNode fromCharPointer = this.insert(CExtNodesFactory.FromCharPointerNodeGen.create());
                Objects.requireNonNull(fromCharPointer, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fromCharPointer_ = fromCharPointer;
                PythonCextTypeBuiltins.PyTruffleType_AddGetSet addGetSet = this.insert(PythonCextTypeBuiltinsFactory.PyTruffleType_AddGetSetNodeGen.create());
                Objects.requireNonNull(addGetSet, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.addGetSet_ = addGetSet;
                PythonCextTypeBuiltins.PyTruffleType_AddMember addMember = this.insert(PythonCextTypeBuiltinsFactory.PyTruffleType_AddMemberNodeGen.create());
                Objects.requireNonNull(addMember, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.addMember_ = addMember;
                state_0_ = state = state | 0b1 /* add-state_0 addInheritedSlots(PythonAbstractNativeObject, Node, InteropLibrary, ReadObjectNode, ReadPointerNode, ReadI32Node, ReadI64Node, FromCharPointerNode, PyTruffleType_AddGetSet, PyTruffleType_AddMember, GetMroStorageNode) */;
                return PythonCextBuiltins.PyTruffle_AddInheritedSlots.addInheritedSlots(nativeTypeObjectPythonAbstractNativeObject, this, lib, readNativeDict, readPointer, readI32, readI64, fromCharPointer, addGetSet, addMember, INLINED_GET_MRO_STORAGE_NODE_);
            }
            // Objects that are not PythonAbstractNativeObject instances are rejected and leave the
            // state unchanged.
            throw new UnsupportedSpecializationException(this, null, nativeTypeObject);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_AddInheritedSlots create() {
            return new PyTruffle_AddInheritedSlotsNodeGen();
        }
    }

    /**
     * Wraps newFrame, which needs a cached factory. code must be a PCode and globals a
     * PythonObject, while threadState and locals pass through unchecked.
     */
    @GeneratedBy(PythonCextBuiltins.PyFrame_New.class)
    static final class PyFrame_NewNodeGen extends PythonCextBuiltins.PyFrame_New {

        /**
         * Only bit 0 is ever set, so any nonzero value means newFrame is active.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private PythonObjectFactory factory_;

        private PyFrame_NewNodeGen() {
        }

        /**
         * All three type or presence checks must hold: code a PCode, globals a PythonObject and
         * the factory published. Otherwise the slow path runs.
         */
        @Override
        public Object execute(Object threadState, Object code, Object globals, Object locals) {
            int state = state_0_;
            if (state != 0 /* is-active newFrame(Object, PCode, PythonObject, Object, PythonObjectFactory) */) {
                if (code instanceof PCode) {
                    PCode codePCode = (PCode) code;
                    if (globals instanceof PythonObject) {
                        PythonObject globalsPythonObject = (PythonObject) globals;
                        PythonObjectFactory factory_ = this.factory_;
                        if (factory_ != null) {
                            return PythonCextBuiltins.PyFrame_New.newFrame(threadState, codePCode, globalsPythonObject, locals, factory_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(threadState, code, globals, locals);
        }

        /**
         * Creates and publishes the factory before setting the bit, then calls newFrame with the
         * newly created factory instead of re-reading the field.
         */
        private Object executeAndSpecialize(Object threadState, Object code, Object globals, Object locals) {
            int state = state_0_;
            if (code instanceof PCode) {
                PCode codePCode = (PCode) code;
                if (globals instanceof PythonObject) {
                    PythonObject globalsPythonObject = (PythonObject) globals;
                    PythonObjectFactory factory = this.insert(PythonObjectFactory.create());
                    Objects.requireNonNull(factory, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.factory_ = factory;
                    state_0_ = state = state | 0b1;
                    return PythonCextBuiltins.PyFrame_New.newFrame(threadState, codePCode, globalsPythonObject, locals, factory);
                }
            }
            // For example, globals given as a non-PythonObject value, or code not a PCode, throws
            // here without changing the state.
            throw new UnsupportedSpecializationException(this, null, threadState, code, globals, locals);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyFrame_New create() {
            return new PyFrame_NewNodeGen();
        }
    }

    /**
     * Wraps wrap, which builds a memoryview from raw buffer data. It caches seven children and
     * uses three inlined helpers, two of which keep bits in state_0_.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_MemoryViewFromBuffer.class)
    static final class PyTruffle_MemoryViewFromBufferNodeGen extends PythonCextBuiltins.PyTruffle_MemoryViewFromBuffer {

        private static final InlineSupport.StateField STATE_0_PyTruffle_MemoryViewFromBuffer_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The zero-dimension condition profile keeps its counters in bits 1 and 2 of state_0_.
         */
        private static final InlinedConditionProfile INLINED_ZERO_DIM_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_PyTruffle_MemoryViewFromBuffer_UPDATER.subUpdater(1, 2)));
        /**
         * The flag initialization node is inlined with no state fields or reference slots at all.
         */
        private static final MemoryViewNodes.InitFlagsNode INLINED_INIT_FLAGS_NODE_ = MemoryViewNodesFactory.InitFlagsNodeGen.inline(InlineSupport.InlineTarget.create(MemoryViewNodes.InitFlagsNode.class));
        /**
         * The exact int cast node takes fourteen bits, positions 3 to 16, plus
         * castToIntNode__field1_. Together with bit 0 and the profile, state_0_ uses bits 0 to 16.
         */
        private static final CastToJavaIntExactNode INLINED_CAST_TO_INT_NODE_ = CastToJavaIntExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaIntExactNode.class, STATE_0_PyTruffle_MemoryViewFromBuffer_UPDATER.subUpdater(3, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToIntNode__field1_", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Shape, strides and suboffsets each get their own 64-bit reader, so the caches of the
         * three arrays stay separate.
         */
        @Node.Child private CStructAccess.ReadI64Node readShapeNode_;
        @Node.Child private CStructAccess.ReadI64Node readStridesNode_;
        @Node.Child private CStructAccess.ReadI64Node readSuboffsetsNode_;
        @Node.Child private InteropLibrary lib_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToIntNode__field1_;
        @Node.Child private TruffleString.CodePointLengthNode lengthNode_;
        @Node.Child private TruffleString.CodePointAtIndexNode atIndexNode_;
        @Node.Child private PythonObjectFactory factory_;

        private PyTruffle_MemoryViewFromBufferNodeGen() {
        }

        /**
         * Only len and formatO are typed: len must be a Long and formatO a TruffleString. The
         * other nine arguments pass through to wrap as they are.
         */
        @Override
        public Object execute(Object type, Object buf, Object len, Object itemsize, Object readonly, Object formatO, Object ndim, Object shapeO, Object stridesO, Object suboffsetsO, Object flagsO) {
            int state = state_0_;
            if ((state & 0b1) != 0 /* is-state_0 wrap(Object, Object, long, Object, Object, TruffleString, Object, Object, Object, Object, Object, Node, InlinedConditionProfile, ReadI64Node, ReadI64Node, ReadI64Node, InitFlagsNode, InteropLibrary, CastToJavaIntExactNode, CodePointLengthNode, CodePointAtIndexNode, PythonObjectFactory) */) {
                if (len instanceof Long) {
                    long lenLong = (long) len;
                    if (formatO instanceof TruffleString) {
                        TruffleString formatOTruffleString = (TruffleString) formatO;
                        CStructAccess.ReadI64Node readShapeNode_ = this.readShapeNode_;
                        if (readShapeNode_ != null) {
                            CStructAccess.ReadI64Node readStridesNode_ = this.readStridesNode_;
                            if (readStridesNode_ != null) {
                                CStructAccess.ReadI64Node readSuboffsetsNode_ = this.readSuboffsetsNode_;
                                if (readSuboffsetsNode_ != null) {
                                    InteropLibrary lib_ = this.lib_;
                                    if (lib_ != null) {
                                        TruffleString.CodePointLengthNode lengthNode_ = this.lengthNode_;
                                        if (lengthNode_ != null) {
                                            TruffleString.CodePointAtIndexNode atIndexNode_ = this.atIndexNode_;
                                            if (atIndexNode_ != null) {
                                                PythonObjectFactory factory_ = this.factory_;
                                                if (factory_ != null) {
                                                    return PythonCextBuiltins.PyTruffle_MemoryViewFromBuffer.wrap(type, buf, lenLong, itemsize, readonly, formatOTruffleString, ndim, shapeO, stridesO, suboffsetsO, flagsO, this, INLINED_ZERO_DIM_PROFILE_, readShapeNode_, readStridesNode_, readSuboffsetsNode_, INLINED_INIT_FLAGS_NODE_, lib_, INLINED_CAST_TO_INT_NODE_, lengthNode_, atIndexNode_, factory_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, buf, len, itemsize, readonly, formatO, ndim, shapeO, stridesO, suboffsetsO, flagsO);
        }

        /**
         * Inserts the seven children in order, each behind a fence, then sets bit 0 and calls wrap
         * with the local references rather than re-reading the fields.
         */
        private Object executeAndSpecialize(Object type, Object buf, Object len, Object itemsize, Object readonly, Object formatO, Object ndim, Object shapeO, Object stridesO, Object suboffsetsO, Object flagsO) {
            int state = state_0_;
            if (len instanceof Long) {
                long lenLong = (long) len;
                if (formatO instanceof TruffleString) {
                    TruffleString formatOTruffleString = (TruffleString) formatO;
                    CStructAccess.ReadI64Node readShapeNode = this.insert(CStructAccess.ReadI64Node.create());
                    Objects.requireNonNull(readShapeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readShapeNode_ = readShapeNode;
                    CStructAccess.ReadI64Node readStridesNode = this.insert(CStructAccess.ReadI64Node.create());
                    Objects.requireNonNull(readStridesNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readStridesNode_ = readStridesNode;
                    CStructAccess.ReadI64Node readSuboffsetsNode = this.insert(CStructAccess.ReadI64Node.create());
                    Objects.requireNonNull(readSuboffsetsNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readSuboffsetsNode_ = readSuboffsetsNode;
                    // This dispatched interop library caches at most two receiver types.
                    InteropLibrary lib = this.insert(INTEROP_LIBRARY_.createDispatched(2));
                    Objects.requireNonNull(lib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.lib_ = lib;
                    TruffleString.CodePointLengthNode lengthNode = this.insert(TruffleString.CodePointLengthNode.create());
                    Objects.requireNonNull(lengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.lengthNode_ = lengthNode;
                    TruffleString.CodePointAtIndexNode atIndexNode = this.insert(TruffleString.CodePointAtIndexNode.create());
                    Objects.requireNonNull(atIndexNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.atIndexNode_ = atIndexNode;
                    PythonObjectFactory factory = this.insert(PythonObjectFactory.create());
                    Objects.requireNonNull(factory, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.factory_ = factory;
                    state_0_ = state = state | 0b1 /* add-state_0 wrap(Object, Object, long, Object, Object, TruffleString, Object, Object, Object, Object, Object, Node, InlinedConditionProfile, ReadI64Node, ReadI64Node, ReadI64Node, InitFlagsNode, InteropLibrary, CastToJavaIntExactNode, CodePointLengthNode, CodePointAtIndexNode, PythonObjectFactory) */;
                    return PythonCextBuiltins.PyTruffle_MemoryViewFromBuffer.wrap(type, buf, lenLong, itemsize, readonly, formatOTruffleString, ndim, shapeO, stridesO, suboffsetsO, flagsO, this, INLINED_ZERO_DIM_PROFILE_, readShapeNode, readStridesNode, readSuboffsetsNode, INLINED_INIT_FLAGS_NODE_, lib, INLINED_CAST_TO_INT_NODE_, lengthNode, atIndexNode, factory);
                }
            }
            // len is tested only as a Long, so for example an Integer length of 10 is not widened
            // and ends here with an exception.
            throw new UnsupportedSpecializationException(this, null, type, buf, len, itemsize, readonly, formatO, ndim, shapeO, stridesO, suboffsetsO, flagsO);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_MemoryViewFromBuffer create() {
            return new PyTruffle_MemoryViewFromBufferNodeGen();
        }
    }

    /**
     * Inline-only node that turns a star-args value into an Object[]. It has two specializations,
     * split on whether the value is the no-value marker.
     */
    @GeneratedBy(PythonCextBuiltins.CastArgsNode.class)
    static final class CastArgsNodeGen {

        /**
         * Two state bits, one per specialization, and one reference slot for the positional
         * expansion node.
         */
        @NeverDefault
        public static PythonCextBuiltins.CastArgsNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PythonCextBuiltins.CastArgsNode.class)
        @DenyReplace
        private static final class Inlined extends PythonCextBuiltins.CastArgsNode implements UnadoptableNode {

            /**
             * Bit 0b1 is doNull and 0b10 doNotNull. The single reference slot is used only by
             * doNotNull.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<ExecutePositionalStarargsNode> notNull_expandArgsNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PythonCextBuiltins.CastArgsNode.class);
                this.state_0_ = target.getState(0, 2);
                this.notNull_expandArgsNode_ = target.getReference(1, ExecutePositionalStarargsNode.class);
            }

            /**
             * doNull is checked first and needs a PNone that is also no-value. doNotNull takes any
             * value that is not no-value, once its expansion node is published.
             */
            @Override
            public Object[] execute(VirtualFrame frame, Node inliningTarget, Object starargs) {
                int state = state_0_.get(inliningTarget);
                if (state != 0 /* is-state_0 doNull(Object) || doNotNull(VirtualFrame, Object, ExecutePositionalStarargsNode) */) {
                    // Both the PNone type test and the no-value test must pass. A PNone that is
                    // not the no-value marker goes to doNotNull instead.
                    if (((state & 0b1)) != 0 /* is-state_0 doNull(Object) */ && starargs instanceof PNone && PGuards.isNoValue((PNone) starargs)) {
                        PNone starargsPNone = (PNone) starargs;
                        return doNull(starargsPNone);
                    }
                    if (((state & 0b10)) != 0 /* is-state_0 doNotNull(VirtualFrame, Object, ExecutePositionalStarargsNode) */) {
                        ExecutePositionalStarargsNode expandArgsNode_ = this.notNull_expandArgsNode_.get(inliningTarget);
                        // The inverse of doNull's value test, so every value that is not no-value
                        // ends here once the node exists.
                        if (expandArgsNode_ != null && !PGuards.isNoValue(starargs)) {
                            return doNotNull(frame, starargs, expandArgsNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, starargs);
            }

            /**
             * originalState records the bits before this call, so the finally block can tell
             * whether an already specialized node just gained another specialization.
             */
            private Object[] executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object starargs) {
                int state = state_0_.get(inliningTarget);
                int originalState = state;
                try {
                    if (starargs instanceof PNone && PGuards.isNoValue((PNone) starargs)) {
                        PNone starargsPNone = (PNone) starargs;
                        state |= 0b1 /* add-state_0 doNull(Object) */;
                        state_0_.set(inliningTarget, state);
                        return doNull(starargsPNone);
                    }
                    // A value that is no-value but not a PNone matches neither guard, so it is
                    // rejected instead of reaching doNotNull.
                    if (PGuards.isNoValue(starargs)) {
                        throw new UnsupportedSpecializationException(this, null, inliningTarget, starargs);
                    }
                    ExecutePositionalStarargsNode expandArgsNode_ = inliningTarget.insert(ExecutePositionalStarargsNode.create());
                    Objects.requireNonNull(expandArgsNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.notNull_expandArgsNode_.set(inliningTarget, expandArgsNode_);
                    state |= 0b10 /* add-state_0 doNotNull(VirtualFrame, Object, ExecutePositionalStarargsNode) */;
                    state_0_.set(inliningTarget, state);
                    return doNotNull(frame, starargs, expandArgsNode_);
                } finally {
                    if (originalState != 0)
                        checkForPolymorphicSpecialize(inliningTarget, originalState);
                }
            }

            /**
             * XOR isolates the bits added during this call. Example: originalState 0b01 and new
             * state 0b11 give changedState 0b10, so the host is told it went polymorphic.
             */
            private void checkForPolymorphicSpecialize(Node inliningTarget, int originalState) {
                int state = state_0_.get(inliningTarget);
                int changedState = state ^ originalState;
                if ((changedState) != 0 /* is-changed-any doNull(Object) || doNotNull(VirtualFrame, Object, ExecutePositionalStarargsNode) */) {
                    inliningTarget.reportPolymorphicSpecialize();
                }
            }
        }
    }

    /**
     * Inline-only node that turns a keyword star-args value into a PKeyword array. The keyword
     * expansion node is itself inlined into the same state int.
     */
    @GeneratedBy(PythonCextBuiltins.CastKwargsNode.class)
    static final class CastKwargsNodeGen {

        /**
         * Four bits: bits 0 and 1 for the two specializations, and bits 2 and 3 for the nested
         * ExpandKeywordStarargsNode.
         */
        @NeverDefault
        public static PythonCextBuiltins.CastKwargsNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PythonCextBuiltins.CastKwargsNode.class)
        @DenyReplace
        private static final class Inlined extends PythonCextBuiltins.CastKwargsNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * Reference slot in the host node for the nested expansion node's single child.
             */
            private final InlineSupport.ReferenceField<Node> keywords_expandKwargsNode__field1_;
            /**
             * Built once in the constructor over the host's state and slot, so doKeywords can use
             * it without any lazy creation.
             */
            private final ExpandKeywordStarargsNode keywords_expandKwargsNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PythonCextBuiltins.CastKwargsNode.class);
                this.state_0_ = target.getState(0, 4);
                this.keywords_expandKwargsNode__field1_ = target.getReference(1, Node.class);
                // subUpdater(2, 2) gives the nested node bits 2 and 3 and leaves bits 0 and 1 to
                // this node's specializations.
                this.keywords_expandKwargsNode_ = ExpandKeywordStarargsNodeGen.inline(InlineSupport.InlineTarget.create(ExpandKeywordStarargsNode.class, state_0_.subUpdater(2, 2), keywords_expandKwargsNode__field1_));
            }

            /**
             * doNoKeywords takes a no-value argument and doKeywords takes anything else. Only bits
             * 0 and 1 are tested, since bits 2 and 3 belong to the nested node.
             */
            @Override
            public PKeyword[] execute(Node inliningTarget, Object kwargs) {
                int state = state_0_.get(inliningTarget);
                if ((state & 0b11) != 0 /* is-state_0 doNoKeywords(Object) || doKeywords(Node, Object, ExpandKeywordStarargsNode) */) {
                    if (((state & 0b1)) != 0 /* is-state_0 doNoKeywords(Object) */ && PGuards.isNoValue(kwargs)) {
                        return doNoKeywords(kwargs);
                    }
                    if (((state & 0b10)) != 0 /* is-state_0 doKeywords(Node, Object, ExpandKeywordStarargsNode) */ && !PGuards.isNoValue(kwargs)) {
                        // Checks, in assertion mode, that the host node carries the fields this
                        // inlined node was built for before the nested node touches them.
                        assert InlineSupport.validate(inliningTarget, this.state_0_, this.keywords_expandKwargsNode__field1_);
                        return doKeywords(inliningTarget, kwargs, this.keywords_expandKwargsNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, kwargs);
            }

            /**
             * originalState is masked to bits 0 and 1, so changes made by the nested expansion
             * node are not mistaken for a new specialization here.
             */
            private PKeyword[] executeAndSpecialize(Node inliningTarget, Object kwargs) {
                int state = state_0_.get(inliningTarget);
                int originalState = state & 0b11;
                try {
                    if (PGuards.isNoValue(kwargs)) {
                        state |= 0b1 /* add-state_0 doNoKeywords(Object) */;
                        state_0_.set(inliningTarget, state);
                        return doNoKeywords(kwargs);
                    }
                    if (PGuards.isNoValue(kwargs)) {
                        throw new UnsupportedSpecializationException(this, null, inliningTarget, kwargs);
                    }
                    // There is no child to create for doKeywords because its expansion node was
                    // built in the constructor. Only the bit is set.
                    state |= 0b10 /* add-state_0 doKeywords(Node, Object, ExpandKeywordStarargsNode) */;
                    state_0_.set(inliningTarget, state);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.keywords_expandKwargsNode__field1_);
                    return doKeywords(inliningTarget, kwargs, this.keywords_expandKwargsNode_);
                } finally {
                    if (originalState != 0)
                        checkForPolymorphicSpecialize(inliningTarget, originalState);
                }
            }

            /**
             * Compares only this node's two bits. Example: masked originalState 0b01 and a new
             * state of 0b1111 give changedState 0b10, so polymorphism is reported.
             */
            private void checkForPolymorphicSpecialize(Node inliningTarget, int originalState) {
                int state = state_0_.get(inliningTarget);
                int changedState = (state & 0b11) ^ originalState;
                if ((changedState) != 0 /* is-changed-any doNoKeywords(Object) || doKeywords(Node, Object, ExpandKeywordStarargsNode) */) {
                    inliningTarget.reportPolymorphicSpecialize();
                }
            }
        }
    }

    /**
     * No arguments and no state, so every call returns get() directly.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_GetMaxNativeMemory.class)
    static final class PyTruffle_GetMaxNativeMemoryNodeGen extends PythonCextBuiltins.PyTruffle_GetMaxNativeMemory {

        private PyTruffle_GetMaxNativeMemoryNodeGen() {
        }

        @Override
        public Object execute() {
            return get();
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_GetMaxNativeMemory create() {
            return new PyTruffle_GetMaxNativeMemoryNodeGen();
        }
    }

    /**
     * Same shape as the maximum-memory node: no arguments, no state, and a direct call to get().
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_GetInitialNativeMemory.class)
    static final class PyTruffle_GetInitialNativeMemoryNodeGen extends PythonCextBuiltins.PyTruffle_GetInitialNativeMemory {

        private PyTruffle_GetInitialNativeMemoryNodeGen() {
        }

        @Override
        public Object execute() {
            return get();
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_GetInitialNativeMemory create() {
            return new PyTruffle_GetInitialNativeMemoryNodeGen();
        }
    }

    /**
     * One specialization that needs threshold to be a Long.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_TriggerGC.class)
    static final class PyTruffle_TriggerGCNodeGen extends PythonCextBuiltins.PyTruffle_TriggerGC {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private PyTruffle_TriggerGCNodeGen() {
        }

        /**
         * A threshold boxed as any type other than Long, such as Integer, misses the fast path
         * even after specialization.
         */
        @Override
        public Object execute(Object threshold) {
            int state = state_0_;
            if (state != 0 /* is-active trigger(long) */) {
                if (threshold instanceof Long) {
                    long thresholdLong = (long) threshold;
                    return trigger(thresholdLong);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(threshold);
        }

        /**
         * Sets the single bit and calls trigger. A non-Long threshold leaves the state unchanged
         * and throws.
         */
        private Object executeAndSpecialize(Object threshold) {
            int state = state_0_;
            if (threshold instanceof Long) {
                long thresholdLong = (long) threshold;
                state_0_ = state = state | 0b1 /* add-active trigger(long) */;
                return trigger(thresholdLong);
            }
            throw new UnsupportedSpecializationException(this, null, threshold);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_TriggerGC create() {
            return new PyTruffle_TriggerGCNodeGen();
        }
    }

    /**
     * Wraps doObject with an InteropLibrary cached per receiver kind, up to three entries. After
     * that it switches permanently to an uncached library called behind a boundary.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffleObject_GC_Del.class)
    static final class PyTruffleObject_GC_DelNodeGen extends PythonCextBuiltins.PyTruffleObject_GC_Del {

        /**
         * Handle on the state field inside each Object0Data entry, so every cache entry has its
         * own inlined PyObjectGCDelNode state.
         */
        private static final InlineSupport.StateField OBJECT0_PY_TRUFFLE_OBJECT_GC_DEL_OBJECT0_STATE_0_UPDATER = InlineSupport.StateField.create(Object0Data.lookup_(), "object0_state_0_");
        /**
         * The matching handle on the state field of the single Object1Data used by the uncached
         * variant.
         */
        private static final InlineSupport.StateField OBJECT1_PY_TRUFFLE_OBJECT_GC_DEL_OBJECT1_STATE_0_UPDATER = InlineSupport.StateField.create(Object1Data.lookup_(), "object1_state_0_");
        /**
         * Used to read the list head volatilely and to swap it with compareAndSet, so concurrent
         * specializations don't lose entries.
         */
        static final InlineSupport.ReferenceField<Object0Data> OBJECT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "object0_cache", Object0Data.class);
        /**
         * The inlined delete node keeps bits 0 and 1 of the entry's own state field plus five
         * reference slots in that entry. This static instance is therefore reused across entries,
         * with the entry passed as inliningTarget.
         */
        private static final CApiGCSupport.PyObjectGCDelNode INLINED_OBJECT0_PY_OBJECT_GC_DEL_NODE_ = CApiGCSupportFactory.PyObjectGCDelNodeGen.inline(InlineSupport.InlineTarget.create(CApiGCSupport.PyObjectGCDelNode.class, OBJECT0_PY_TRUFFLE_OBJECT_GC_DEL_OBJECT0_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(Object0Data.lookup_(), "object0_pyObjectGCDelNode__field1_", Node.class), InlineSupport.ReferenceField.create(Object0Data.lookup_(), "object0_pyObjectGCDelNode__field2_", Node.class), InlineSupport.ReferenceField.create(Object0Data.lookup_(), "object0_pyObjectGCDelNode__field3_", Node.class), InlineSupport.ReferenceField.create(Object0Data.lookup_(), "object0_pyObjectGCDelNode__field4_", Node.class), InlineSupport.ReferenceField.create(Object0Data.lookup_(), "object0_pyObjectGCDelNode__field5_", Node.class)));
        /**
         * The same layout for the uncached variant, stored in the Object1Data fields.
         */
        private static final CApiGCSupport.PyObjectGCDelNode INLINED_OBJECT1_PY_OBJECT_GC_DEL_NODE_ = CApiGCSupportFactory.PyObjectGCDelNodeGen.inline(InlineSupport.InlineTarget.create(CApiGCSupport.PyObjectGCDelNode.class, OBJECT1_PY_TRUFFLE_OBJECT_GC_DEL_OBJECT1_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(Object1Data.lookup_(), "object1_pyObjectGCDelNode__field1_", Node.class), InlineSupport.ReferenceField.create(Object1Data.lookup_(), "object1_pyObjectGCDelNode__field2_", Node.class), InlineSupport.ReferenceField.create(Object1Data.lookup_(), "object1_pyObjectGCDelNode__field3_", Node.class), InlineSupport.ReferenceField.create(Object1Data.lookup_(), "object1_pyObjectGCDelNode__field4_", Node.class), InlineSupport.ReferenceField.create(Object1Data.lookup_(), "object1_pyObjectGCDelNode__field5_", Node.class)));

        /**
         * Bit 0b1 marks the cached library list as active and 0b10 the uncached variant. Moving to
         * the uncached variant clears bit 0b1.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Head of a linked list of at most three entries, newest first, each holding a library
         * that accepts one kind of receiver.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Object0Data object0_cache;
        /**
         * Set once, when the uncached variant is enabled. It serves only as the inlining target
         * for the delete node.
         */
        @Node.Child private Object1Data object1_cache;

        private PyTruffleObject_GC_DelNodeGen() {
        }

        /**
         * The loop over the cached list is unrolled when compiled, which is bounded because the
         * list never exceeds three entries.
         */
        @Override
        @ExplodeLoop
        public Object execute(Object obj) {
            int state = state_0_;
            if (state != 0) {
                if (((state & 0b1)) != 0 /* is-state_0 doObject with cached InteropLibrary */) {
                    Object0Data s0_ = this.object0_cache;
                    while (s0_ != null) {
                        // The first entry whose library accepts obj is used, and that entry also
                        // serves as inliningTarget, so the delete node state matches the library.
                        if (s0_.lib_.accepts(obj)) {
                            Node inliningTarget = s0_;
                            return PythonCextBuiltins.PyTruffleObject_GC_Del.doObject(obj, inliningTarget, INLINED_OBJECT0_PY_OBJECT_GC_DEL_NODE_, s0_.lib_);
                        }
                        s0_ = s0_.next_;
                    }
                }
                if (((state & 0b10)) != 0 /* is-state_0 doObject with uncached InteropLibrary */) {
                    Object1Data s1_ = this.object1_cache;
                    // The uncached variant handles any receiver, so reaching it never falls
                    // through to specialization.
                    if (s1_ != null) {
                        return object1Boundary(state, s1_, obj);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(obj);
        }

        /**
         * The uncached library lookup and call run outside compiled code. The entry passed in
         * serves only as the inlining target.
         */
        @CompilerDirectives.TruffleBoundary
        private Object object1Boundary(int state, Object1Data s1_, Object obj) {
            // Records this node as the encapsulating node while the uncached library runs, and the
            // finally block restores the previous value even on exceptions.
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node encapsulatingNode_ = encapsulating_.set(this);
            try {
                Node inliningTarget = s1_;
                InteropLibrary libInterop = INTEROP_LIBRARY_.getUncached(obj);
                return PythonCextBuiltins.PyTruffleObject_GC_Del.doObject(obj, inliningTarget, INLINED_OBJECT1_PY_OBJECT_GC_DEL_NODE_, libInterop);
            } finally {
                encapsulating_.set(encapsulatingNode_);
            }
        }

        /**
         * Tries to find or add a cached library entry first, and falls back to the uncached
         * variant when no entry accepts obj and three entries already exist.
         */
        private PNone executeAndSpecialize(Object obj) {
            int state = state_0_;
            Node inliningTarget = null;
            // Once the uncached variant is active, no further cached entries are created, since
            // execute would never consult them again.
            if ((state & 0b10) == 0 /* uncached variant not yet active */) {
                // Retried only when the compareAndSet below loses to another thread; each retry
                // rescans from the new head.
                while (true) {
                    int count = 0;
                    Object0Data s0_ = (Object0Data) OBJECT0_CACHE_UPDATER.getVolatile(this);
                    Object0Data originalHead = s0_;
                    while (s0_ != null) {
                        if (s0_.lib_.accepts(obj)) {
                            inliningTarget = s0_;
                            break;
                        }
                        count++;
                        s0_ = s0_.next_;
                    }
                    // count counts entries that refused obj. Example: with three entries all
                    // refusing, count is 3, no entry is added, and the loop breaks to the uncached
                    // path.
                    if (s0_ == null && count < 3) {
                        s0_ = this.insert(new Object0Data(originalHead));
                        inliningTarget = s0_;
                        InteropLibrary libInterop = s0_.insert(INTEROP_LIBRARY_.create(obj));
                        Objects.requireNonNull(libInterop, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.lib_ = libInterop;
                        // The new entry points at the head seen at the start of the scan. If the
                        // head has changed meanwhile, the swap fails and the scan restarts so that
                        // no concurrently added entry is dropped.
                        if (!OBJECT0_CACHE_UPDATER.compareAndSet(this, originalHead, s0_)) {
                            continue;
                        }
                        // The bit is set only after a successful swap, so the fast path never sees
                        // the bit with an empty list on this thread.
                        state_0_ = state = state | 0b1;
                    }
                    // Reached either with an entry found in the scan or with the one just added;
                    // both call doObject with that entry's library.
                    if (s0_ != null) {
                        return PythonCextBuiltins.PyTruffleObject_GC_Del.doObject(obj, inliningTarget, INLINED_OBJECT0_PY_OBJECT_GC_DEL_NODE_, s0_.lib_);
                    }
                    // s0_ is null only when the list is full and no entry accepts obj.
                    break;
                }
            }
            InteropLibrary libInterop_ = null;
            Node inliningTarget_ = null;
            {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulatingNode_ = encapsulating_.set(this);
                try {
                    // A fresh data node serves as the inlining target, so the uncached delete node
                    // starts with clean state.
                    Object1Data s1_ = this.insert(new Object1Data());
                    inliningTarget_ = s1_;
                    libInterop_ = INTEROP_LIBRARY_.getUncached(obj);
                    VarHandle.storeStoreFence();
                    this.object1_cache = s1_;
                    // Dropping the list and clearing bit 0b1 in the next line means execute goes
                    // straight to the uncached variant from now on.
                    this.object0_cache = null;
                    // Clears bit 0 with the mask and sets bit 1, for example state 0b01 becomes
                    // 0b10.
                    state_0_ = state = state & 0xfffffffe /* remove cached variant */ | 0b10 /* add uncached variant */;
                    return PythonCextBuiltins.PyTruffleObject_GC_Del.doObject(obj, inliningTarget_, INLINED_OBJECT1_PY_OBJECT_GC_DEL_NODE_, libInterop_);
                } finally {
                    encapsulating_.set(encapsulatingNode_);
                }
            }
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffleObject_GC_Del create() {
            return new PyTruffleObject_GC_DelNodeGen();
        }

        /**
         * One cached list entry: a library for one receiver kind, its own inlined delete node
         * state, and a link to the next older entry.
         */
        @GeneratedBy(PythonCextBuiltins.PyTruffleObject_GC_Del.class)
        @DenyReplace
        private static final class Object0Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Older entry, or null at the tail. Entries are only prepended, never removed one at a
             * time.
             */
            @Node.Child Object0Data next_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int object0_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node object0_pyObjectGCDelNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node object0_pyObjectGCDelNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node object0_pyObjectGCDelNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node object0_pyObjectGCDelNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node object0_pyObjectGCDelNode__field5_;
            /**
             * Created for the receiver that caused this entry and written before the entry is
             * swapped into the list head.
             */
            @Node.Child InteropLibrary lib_;

            Object0Data(Object0Data next) {
                this.next_ = next;
            }

            /**
             * Gives the enclosing class's static field handles access to this class's private
             * fields.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Data node for the uncached variant. It holds only the inlined delete node's state, since
         * the library is fetched on each call.
         */
        @GeneratedBy(PythonCextBuiltins.PyTruffleObject_GC_Del.class)
        @DenyReplace
        private static final class Object1Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int object1_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node object1_pyObjectGCDelNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node object1_pyObjectGCDelNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node object1_pyObjectGCDelNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node object1_pyObjectGCDelNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node object1_pyObjectGCDelNode__field5_;

            Object1Data() {
            }

            /**
             * Lets the static handles in the enclosing class reach this class's private fields.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * One specialization taking an Integer domain and Long ptr and size. The state is a single
     * active bit.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffleTraceMalloc_Track.class)
    static final class PyTruffleTraceMalloc_TrackNodeGen extends PythonCextBuiltins.PyTruffleTraceMalloc_Track {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private PyTruffleTraceMalloc_TrackNodeGen() {
        }

        /**
         * All three type tests must pass. For example, a domain boxed as Long misses the fast path
         * even after specialization.
         */
        @Override
        public Object execute(Object domain, Object ptr, Object size) {
            int state = state_0_;
            if (state != 0 /* is-active doCachedDomainIdx(int, long, long) */) {
                if (domain instanceof Integer) {
                    int domainInt = (int) domain;
                    if (ptr instanceof Long) {
                        long ptrLong = (long) ptr;
                        if (size instanceof Long) {
                            long sizeLong = (long) size;
                            return PythonCextBuiltins.PyTruffleTraceMalloc_Track.doCachedDomainIdx(domainInt, ptrLong, sizeLong);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(domain, ptr, size);
        }

        /**
         * Sets the bit only when all three types match. A mismatch throws and leaves the state
         * unchanged, so the next call tries again.
         */
        private Object executeAndSpecialize(Object domain, Object ptr, Object size) {
            int state = state_0_;
            if (domain instanceof Integer) {
                int domainInt = (int) domain;
                if (ptr instanceof Long) {
                    long ptrLong = (long) ptr;
                    if (size instanceof Long) {
                        long sizeLong = (long) size;
                        state_0_ = state = state | 0b1 /* add-active doCachedDomainIdx(int, long, long) */;
                        return PythonCextBuiltins.PyTruffleTraceMalloc_Track.doCachedDomainIdx(domainInt, ptrLong, sizeLong);
                    }
                }
            }
            throw new UnsupportedSpecializationException(this, null, domain, ptr, size);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffleTraceMalloc_Track create() {
            return new PyTruffleTraceMalloc_TrackNodeGen();
        }
    }

    /**
     * Same as the track node but without a size argument: the domain must be an Integer and ptr a
     * Long.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffleTraceMalloc_Untrack.class)
    static final class PyTruffleTraceMalloc_UntrackNodeGen extends PythonCextBuiltins.PyTruffleTraceMalloc_Untrack {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private PyTruffleTraceMalloc_UntrackNodeGen() {
        }

        /**
         * Both type tests must pass for the fast path. The slow path sets the single bit or
         * throws.
         */
        @Override
        public Object execute(Object domain, Object ptr) {
            int state = state_0_;
            if (state != 0 /* is-active doCachedDomainIdx(int, long) */) {
                if (domain instanceof Integer) {
                    int domainInt = (int) domain;
                    if (ptr instanceof Long) {
                        long ptrLong = (long) ptr;
                        return doCachedDomainIdx(domainInt, ptrLong);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(domain, ptr);
        }

        private Object executeAndSpecialize(Object domain, Object ptr) {
            int state = state_0_;
            if (domain instanceof Integer) {
                int domainInt = (int) domain;
                if (ptr instanceof Long) {
                    long ptrLong = (long) ptr;
                    state_0_ = state = state | 0b1 /* add-active doCachedDomainIdx(int, long) */;
                    return doCachedDomainIdx(domainInt, ptrLong);
                }
            }
            throw new UnsupportedSpecializationException(this, null, domain, ptr);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffleTraceMalloc_Untrack create() {
            return new PyTruffleTraceMalloc_UntrackNodeGen();
        }
    }

    /**
     * Chooses between three specializations using two context flags, traceMem and traceCalls,
     * which are read from getContext() on every call rather than cached.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffleGcTracingNode.class)
    static final class PyTruffleGcTracingNodeGen extends PythonCextBuiltins.PyTruffleGcTracingNode {

        private static final InlineSupport.StateField STATE_0_PyTruffleGcTracingNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The frame reference helper is inlined into bits 3 to 5 of state_0_ and keeps its data in
         * a compilation-final Object[] field.
         */
        private static final GetCurrentFrameRef INLINED_NATIVE_WRAPPER_TRACE_CALL_GET_CURRENT_FRAME_REF_ = GetCurrentFrameRefNodeGen.inline(InlineSupport.InlineTarget.create(GetCurrentFrameRef.class, STATE_0_PyTruffleGcTracingNode_UPDATER.subUpdater(3, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeWrapperTraceCall_getCurrentFrameRef__field1_", Object[].class)));

        /**
         * Bit 0b1 is doNativeWrapper, 0b10 doNativeWrapperTraceCall and 0b100 doNothing; bits 3 to
         * 5 belong to the frame reference helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * A single library shared by both tracing specializations, so whichever runs first creates
         * it and the other reuses it.
         */
        @Node.Child private InteropLibrary lib;
        /**
         * Array field used by the inlined frame reference helper. Only its elements'
         * compilation-final status is declared here.
         */
        @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] nativeWrapperTraceCall_getCurrentFrameRef__field1_;

        private PyTruffleGcTracingNodeGen() {
        }

        /**
         * Each active specialization also re-checks the context flags, so switching tracing on or
         * off at run time sends the next call to the slow path.
         */
        @Override
        public Object execute(Object object) {
            int state = state_0_;
            if ((state & 0b111) != 0 /* is-state_0 doNothing(Object) || doNativeWrapper(Object, InteropLibrary) || doNativeWrapperTraceCall(Object, Node, GetCurrentFrameRef, InteropLibrary) */) {
                if (((state & 0b1)) != 0 /* is-state_0 doNativeWrapper(Object, InteropLibrary) */) {
                    InteropLibrary lib = this.lib;
                    // doNativeWrapper applies only when memory tracing is on and call tracing is
                    // off.
                    if (lib != null && !traceCalls(getContext())) {
                        if (traceMem(getContext())) {
                            return doNativeWrapper(object, lib);
                        }
                    }
                }
                if (((state & 0b10)) != 0 /* is-state_0 doNativeWrapperTraceCall(Object, Node, GetCurrentFrameRef, InteropLibrary) */) {
                    InteropLibrary lib1 = this.lib;
                    // doNativeWrapperTraceCall applies only when both memory and call tracing are
                    // on.
                    if (lib1 != null && traceCalls(getContext())) {
                        if (traceMem(getContext())) {
                            return doNativeWrapperTraceCall(object, this, INLINED_NATIVE_WRAPPER_TRACE_CALL_GET_CURRENT_FRAME_REF_, lib1);
                        }
                    }
                }
                if (((state & 0b100)) != 0 /* is-state_0 doNothing(Object) */) {
                    // doNothing applies only when memory tracing is off, whatever the call tracing
                    // flag says.
                    if (!traceMem(getContext())) {
                        return doNothing(object);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object);
        }

        /**
         * The three flag tests cover every combination. Example: traceMem true and traceCalls
         * false set 0b1 and call doNativeWrapper, while traceMem false sets 0b100 and calls
         * doNothing.
         */
        private Object executeAndSpecialize(Object object) {
            int state = state_0_;
            if (!traceCalls(getContext())) {
                if (traceMem(getContext())) {
                    InteropLibrary lib1 = this.lib;
                    if (lib1 == null) {
                        lib1 = this.insert(InteropLibrary.getFactory().createDispatched(3));
                        if (lib1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Publishes the library only if no other specialization has already done so,
                    // so both tracing paths keep using the same instance.
                    if (this.lib == null) {
                        VarHandle.storeStoreFence();
                        this.lib = lib1;
                    }
                    state_0_ = state = state | 0b1 /* add-state_0 doNativeWrapper(Object, InteropLibrary) */;
                    return doNativeWrapper(object, lib1);
                }
            }
            if (traceCalls(getContext())) {
                if (traceMem(getContext())) {
                    InteropLibrary lib1 = this.lib;
                    if (lib1 == null) {
                        lib1 = this.insert(InteropLibrary.getFactory().createDispatched(3));
                        if (lib1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.lib == null) {
                        VarHandle.storeStoreFence();
                        this.lib = lib1;
                    }
                    state_0_ = state = state | 0b10 /* add-state_0 doNativeWrapperTraceCall(Object, Node, GetCurrentFrameRef, InteropLibrary) */;
                    return doNativeWrapperTraceCall(object, this, INLINED_NATIVE_WRAPPER_TRACE_CALL_GET_CURRENT_FRAME_REF_, lib1);
                }
            }
            // Without memory tracing nothing needs the library, so none is created on this path.
            if (!traceMem(getContext())) {
                state_0_ = state = state | 0b100 /* add-state_0 doNothing(Object) */;
                return doNothing(object);
            }
            throw new UnsupportedSpecializationException(this, null, object);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffleGcTracingNode create() {
            return new PyTruffleGcTracingNodeGen();
        }
    }

    /**
     * Same flag-driven choice as the GC tracing node: doNativeWrapper, doNativeWrapperTraceCall or
     * doNothing, selected by traceMem and traceCalls on each call.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffleObject_GC_UnTrack.class)
    static final class PyTruffleObject_GC_UnTrackNodeGen extends PythonCextBuiltins.PyTruffleObject_GC_UnTrack {

        private static final InlineSupport.StateField STATE_0_PyTruffleObject_GC_UnTrack_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The frame reference helper again uses bits 3 to 5 of this node's own state_0_ and its
         * own Object[] field.
         */
        private static final GetCurrentFrameRef INLINED_NATIVE_WRAPPER_TRACE_CALL_GET_CURRENT_FRAME_REF_ = GetCurrentFrameRefNodeGen.inline(InlineSupport.InlineTarget.create(GetCurrentFrameRef.class, STATE_0_PyTruffleObject_GC_UnTrack_UPDATER.subUpdater(3, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeWrapperTraceCall_getCurrentFrameRef__field1_", Object[].class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private InteropLibrary lib;
        @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] nativeWrapperTraceCall_getCurrentFrameRef__field1_;

        private PyTruffleObject_GC_UnTrackNodeGen() {
        }

        /**
         * Each specialization re-checks both context flags, so a change in tracing settings leads
         * to respecialization and may leave several bits set.
         */
        @Override
        public Object execute(Object object) {
            int state = state_0_;
            if ((state & 0b111) != 0 /* is-state_0 doNothing(Object) || doNativeWrapper(Object, InteropLibrary) || doNativeWrapperTraceCall(Object, Node, GetCurrentFrameRef, InteropLibrary) */) {
                if (((state & 0b1)) != 0 /* is-state_0 doNativeWrapper(Object, InteropLibrary) */) {
                    InteropLibrary lib = this.lib;
                    if (lib != null && !traceCalls(getContext())) {
                        if (traceMem(getContext())) {
                            return doNativeWrapper(object, lib);
                        }
                    }
                }
                if (((state & 0b10)) != 0 /* is-state_0 doNativeWrapperTraceCall(Object, Node, GetCurrentFrameRef, InteropLibrary) */) {
                    InteropLibrary lib1 = this.lib;
                    if (lib1 != null && traceCalls(getContext())) {
                        if (traceMem(getContext())) {
                            return doNativeWrapperTraceCall(object, this, INLINED_NATIVE_WRAPPER_TRACE_CALL_GET_CURRENT_FRAME_REF_, lib1);
                        }
                    }
                }
                if (((state & 0b100)) != 0 /* is-state_0 doNothing(Object) */) {
                    if (!traceMem(getContext())) {
                        return doNothing(object);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object);
        }

        /**
         * Example: traceMem true and traceCalls true skip the first branch, create or reuse the
         * shared library, set 0b10 and call doNativeWrapperTraceCall.
         */
        private Object executeAndSpecialize(Object object) {
            int state = state_0_;
            if (!traceCalls(getContext())) {
                if (traceMem(getContext())) {
                    InteropLibrary lib1 = this.lib;
                    if (lib1 == null) {
                        lib1 = this.insert(InteropLibrary.getFactory().createDispatched(3));
                        if (lib1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Because both tracing paths share the library field, an existing library is
                    // reused rather than replaced.
                    if (this.lib == null) {
                        VarHandle.storeStoreFence();
                        this.lib = lib1;
                    }
                    state_0_ = state = state | 0b1 /* add-state_0 doNativeWrapper(Object, InteropLibrary) */;
                    return doNativeWrapper(object, lib1);
                }
            }
            if (traceCalls(getContext())) {
                if (traceMem(getContext())) {
                    InteropLibrary lib1 = this.lib;
                    if (lib1 == null) {
                        lib1 = this.insert(InteropLibrary.getFactory().createDispatched(3));
                        if (lib1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.lib == null) {
                        VarHandle.storeStoreFence();
                        this.lib = lib1;
                    }
                    state_0_ = state = state | 0b10 /* add-state_0 doNativeWrapperTraceCall(Object, Node, GetCurrentFrameRef, InteropLibrary) */;
                    return doNativeWrapperTraceCall(object, this, INLINED_NATIVE_WRAPPER_TRACE_CALL_GET_CURRENT_FRAME_REF_, lib1);
                }
            }
            if (!traceMem(getContext())) {
                state_0_ = state = state | 0b100 /* add-state_0 doNothing(Object) */;
                return doNothing(object);
            }
            throw new UnsupportedSpecializationException(this, null, object);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffleObject_GC_UnTrack create() {
            return new PyTruffleObject_GC_UnTrackNodeGen();
        }
    }

    /**
     * Same structure as the untrack node, with the same three flag-selected specializations and
     * the same shared library.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffleObject_GC_Track.class)
    static final class PyTruffleObject_GC_TrackNodeGen extends PythonCextBuiltins.PyTruffleObject_GC_Track {

        private static final InlineSupport.StateField STATE_0_PyTruffleObject_GC_Track_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The frame reference helper occupies bits 3 to 5 of this node's state_0_.
         */
        private static final GetCurrentFrameRef INLINED_NATIVE_WRAPPER_TRACE_CALL_GET_CURRENT_FRAME_REF_ = GetCurrentFrameRefNodeGen.inline(InlineSupport.InlineTarget.create(GetCurrentFrameRef.class, STATE_0_PyTruffleObject_GC_Track_UPDATER.subUpdater(3, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeWrapperTraceCall_getCurrentFrameRef__field1_", Object[].class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private InteropLibrary lib;
        @CompilerDirectives.CompilationFinal(dimensions = 1) @InlineSupport.UnsafeAccessedField private Object[] nativeWrapperTraceCall_getCurrentFrameRef__field1_;

        private PyTruffleObject_GC_TrackNodeGen() {
        }

        /**
         * A cached specialization is used only while its flag condition still holds, so a flag
         * change sends the call back to the slow path.
         */
        @Override
        public Object execute(Object object) {
            int state = state_0_;
            if ((state & 0b111) != 0 /* is-state_0 doNothing(Object) || doNativeWrapper(Object, InteropLibrary) || doNativeWrapperTraceCall(Object, Node, GetCurrentFrameRef, InteropLibrary) */) {
                if (((state & 0b1)) != 0 /* is-state_0 doNativeWrapper(Object, InteropLibrary) */) {
                    InteropLibrary lib = this.lib;
                    if (lib != null && !traceCalls(getContext())) {
                        if (traceMem(getContext())) {
                            return doNativeWrapper(object, lib);
                        }
                    }
                }
                if (((state & 0b10)) != 0 /* is-state_0 doNativeWrapperTraceCall(Object, Node, GetCurrentFrameRef, InteropLibrary) */) {
                    InteropLibrary lib1 = this.lib;
                    if (lib1 != null && traceCalls(getContext())) {
                        if (traceMem(getContext())) {
                            return doNativeWrapperTraceCall(object, this, INLINED_NATIVE_WRAPPER_TRACE_CALL_GET_CURRENT_FRAME_REF_, lib1);
                        }
                    }
                }
                if (((state & 0b100)) != 0 /* is-state_0 doNothing(Object) */) {
                    if (!traceMem(getContext())) {
                        return doNothing(object);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object);
        }

        /**
         * Example: traceMem false sets 0b100 and calls doNothing without creating any library,
         * whatever the call tracing flag says.
         */
        private Object executeAndSpecialize(Object object) {
            int state = state_0_;
            if (!traceCalls(getContext())) {
                if (traceMem(getContext())) {
                    InteropLibrary lib1 = this.lib;
                    if (lib1 == null) {
                        lib1 = this.insert(InteropLibrary.getFactory().createDispatched(3));
                        if (lib1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.lib == null) {
                        VarHandle.storeStoreFence();
                        this.lib = lib1;
                    }
                    state_0_ = state = state | 0b1 /* add-state_0 doNativeWrapper(Object, InteropLibrary) */;
                    return doNativeWrapper(object, lib1);
                }
            }
            if (traceCalls(getContext())) {
                if (traceMem(getContext())) {
                    InteropLibrary lib1 = this.lib;
                    if (lib1 == null) {
                        lib1 = this.insert(InteropLibrary.getFactory().createDispatched(3));
                        if (lib1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // The library is created at most once and shared by both tracing
                    // specializations.
                    if (this.lib == null) {
                        VarHandle.storeStoreFence();
                        this.lib = lib1;
                    }
                    state_0_ = state = state | 0b10 /* add-state_0 doNativeWrapperTraceCall(Object, Node, GetCurrentFrameRef, InteropLibrary) */;
                    return doNativeWrapperTraceCall(object, this, INLINED_NATIVE_WRAPPER_TRACE_CALL_GET_CURRENT_FRAME_REF_, lib1);
                }
            }
            if (!traceMem(getContext())) {
                state_0_ = state = state | 0b100 /* add-state_0 doNothing(Object) */;
                return doNothing(object);
            }
            throw new UnsupportedSpecializationException(this, null, object);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffleObject_GC_Track create() {
            return new PyTruffleObject_GC_TrackNodeGen();
        }
    }

    /**
     * Chooses doGeneric or doManaged according to isNativeAccessAllowed(). size must be an Integer
     * in both cases.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffleObject_ReplicateNativeReferences.class)
    static final class PyTruffleObject_ReplicateNativeReferencesNodeGen extends PythonCextBuiltins.PyTruffleObject_ReplicateNativeReferences {

        private static final InlineSupport.StateField STATE_0_PyTruffleObject_ReplicateNativeReferences_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The pointer coercion node uses bits 2 to 5 of state_0_.
         */
        private static final CExtCommonNodes.CoerceNativePointerToLongNode INLINED_GENERIC_COERCE_NATIVE_POINTER_TO_LONG_NODE_ = CExtCommonNodesFactory.CoerceNativePointerToLongNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.CoerceNativePointerToLongNode.class, STATE_0_PyTruffleObject_ReplicateNativeReferences_UPDATER.subUpdater(2, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_coerceNativePointerToLongNode__field1_", Node.class)));
        /**
         * The GC pointer translation node uses bits 6 to 11. Bits 0 and 1 mark doGeneric and
         * doManaged.
         */
        private static final CApiTransitions.GcNativePtrToPythonNode INLINED_GENERIC_GC_NATIVE_PTR_TO_PYTHON_NODE_ = CApiTransitionsFactory.GcNativePtrToPythonNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.GcNativePtrToPythonNode.class, STATE_0_PyTruffleObject_ReplicateNativeReferences_UPDATER.subUpdater(6, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_gcNativePtrToPythonNode__field1_", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * The readers below are created only when native access is allowed; doManaged uses
         * neither.
         */
        @Node.Child private CStructAccess.ReadObjectNode generic_readObjectNode_;
        @Node.Child private CStructAccess.ReadPointerNode generic_readPointerNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_coerceNativePointerToLongNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_gcNativePtrToPythonNode__field1_;

        private PyTruffleObject_ReplicateNativeReferencesNodeGen() {
        }

        /**
         * Both specializations need an Integer size. The native access check is repeated on each
         * call, so the active path always matches the current setting.
         */
        @Override
        public Object execute(Object mirror, Object jlist, Object size) {
            int state = state_0_;
            if ((state & 0b11) != 0 /* is-state_0 doGeneric(Object, Object, int, Node, ReadObjectNode, ReadPointerNode, CoerceNativePointerToLongNode, GcNativePtrToPythonNode) || doManaged(Object, Object, int) */) {
                if (size instanceof Integer) {
                    int sizeInt = (int) size;
                    if (((state & 0b1)) != 0 /* is-state_0 doGeneric(Object, Object, int, Node, ReadObjectNode, ReadPointerNode, CoerceNativePointerToLongNode, GcNativePtrToPythonNode) */) {
                        CStructAccess.ReadObjectNode generic_readObjectNode_ = this.generic_readObjectNode_;
                        if (generic_readObjectNode_ != null) {
                            CStructAccess.ReadPointerNode generic_readPointerNode_ = this.generic_readPointerNode_;
                            if (generic_readPointerNode_ != null) {
                                if (isNativeAccessAllowed()) {
                                    return doGeneric(mirror, jlist, sizeInt, this, generic_readObjectNode_, generic_readPointerNode_, INLINED_GENERIC_COERCE_NATIVE_POINTER_TO_LONG_NODE_, INLINED_GENERIC_GC_NATIVE_PTR_TO_PYTHON_NODE_);
                                }
                            }
                        }
                    }
                    if (((state & 0b10)) != 0 /* is-state_0 doManaged(Object, Object, int) */) {
                        if (!isNativeAccessAllowed()) {
                            return doManaged(mirror, jlist, sizeInt);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(mirror, jlist, size);
        }

        /**
         * With native access the two readers are created and published before bit 0b1 is set.
         * Without it only 0b10 is set. A non-Integer size throws without changing the state.
         */
        private Object executeAndSpecialize(Object mirror, Object jlist, Object size) {
            int state = state_0_;
            if (size instanceof Integer) {
                int sizeInt = (int) size;
                Node inliningTarget;
                if (isNativeAccessAllowed()) {
                    inliningTarget = this;
                    CStructAccess.ReadObjectNode generic_readObjectNode_ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                    Objects.requireNonNull(generic_readObjectNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.generic_readObjectNode_ = generic_readObjectNode_;
                    CStructAccess.ReadPointerNode generic_readPointerNode_ = this.insert(CStructAccessFactory.ReadPointerNodeGen.create());
                    Objects.requireNonNull(generic_readPointerNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.generic_readPointerNode_ = generic_readPointerNode_;
                    state_0_ = state = state | 0b1 /* add-state_0 doGeneric(Object, Object, int, Node, ReadObjectNode, ReadPointerNode, CoerceNativePointerToLongNode, GcNativePtrToPythonNode) */;
                    return doGeneric(mirror, jlist, sizeInt, inliningTarget, generic_readObjectNode_, generic_readPointerNode_, INLINED_GENERIC_COERCE_NATIVE_POINTER_TO_LONG_NODE_, INLINED_GENERIC_GC_NATIVE_PTR_TO_PYTHON_NODE_);
                }
                if (!isNativeAccessAllowed()) {
                    state_0_ = state = state | 0b10 /* add-state_0 doManaged(Object, Object, int) */;
                    return doManaged(mirror, jlist, sizeInt);
                }
            }
            throw new UnsupportedSpecializationException(this, null, mirror, jlist, size);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffleObject_ReplicateNativeReferences create() {
            return new PyTruffleObject_ReplicateNativeReferencesNodeGen();
        }
    }

    /**
     * Chooses between two doNative overloads according to isNativeAccessAllowed(). Only the
     * native-access overload needs the cached readers, writers and inlined helpers.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffleObject_GC_EnsureWeak.class)
    static final class PyTruffleObject_GC_EnsureWeakNodeGen extends PythonCextBuiltins.PyTruffleObject_GC_EnsureWeak {

        private static final InlineSupport.StateField STATE_0_PyTruffleObject_GC_EnsureWeak_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The pointer coercion node takes bits 2 to 5 of state_0_.
         */
        private static final CExtCommonNodes.CoerceNativePointerToLongNode INLINED_NATIVE0_COERCE_TO_LONG_NODE_ = CExtCommonNodesFactory.CoerceNativePointerToLongNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.CoerceNativePointerToLongNode.class, STATE_0_PyTruffleObject_GC_EnsureWeak_UPDATER.subUpdater(2, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native0_coerceToLongNode__field1_", Node.class)));
        /**
         * The pointer-to-wrapper node takes bits 6 to 14 and two slots, one a compilation-final
         * Object.
         */
        private static final CApiTransitions.NativePtrToPythonWrapperNode INLINED_NATIVE0_NATIVE_PTR_TO_PYTHON_WRAPPER_NODE_ = CApiTransitionsFactory.NativePtrToPythonWrapperNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.NativePtrToPythonWrapperNode.class, STATE_0_PyTruffleObject_GC_EnsureWeak_UPDATER.subUpdater(6, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native0_nativePtrToPythonWrapperNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native0_nativePtrToPythonWrapperNode__field2_", Object.class)));
        /**
         * The reference update node takes bits 15 to 21 and four node slots, so state_0_ uses bits
         * 0 to 21 in all.
         */
        private static final CApiTransitions.UpdateStrongRefNode INLINED_NATIVE0_UPDATE_REF_NODE_ = CApiTransitionsFactory.UpdateStrongRefNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.UpdateStrongRefNode.class, STATE_0_PyTruffleObject_GC_EnsureWeak_UPDATER.subUpdater(15, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native0_updateRefNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native0_updateRefNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native0_updateRefNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native0_updateRefNode__field4_", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node native0_coerceToLongNode__field1_;
        @Node.Child private CStructAccess.ReadI64Node native0_readI64Node_;
        @Node.Child private CStructAccess.WriteLongNode native0_writeLongNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node native0_nativePtrToPythonWrapperNode__field1_;
        /**
         * Non-node data slot of the inlined pointer-to-wrapper node, which treats it as constant
         * in compiled code.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object native0_nativePtrToPythonWrapperNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node native0_updateRefNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node native0_updateRefNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node native0_updateRefNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node native0_updateRefNode__field4_;

        private PyTruffleObject_GC_EnsureWeakNodeGen() {
        }

        /**
         * Bit 0b1 selects the native-access overload and 0b10 the one-argument overload. Each is
         * re-guarded by the native access check on every call.
         */
        @Override
        public Object execute(Object obj) {
            int state = state_0_;
            if ((state & 0b11) != 0 /* is-state_0 doNative(Object, Node, CoerceNativePointerToLongNode, ReadI64Node, WriteLongNode, NativePtrToPythonWrapperNode, UpdateStrongRefNode) || doNative(Object) */) {
                if (((state & 0b1)) != 0 /* is-state_0 doNative(Object, Node, CoerceNativePointerToLongNode, ReadI64Node, WriteLongNode, NativePtrToPythonWrapperNode, UpdateStrongRefNode) */) {
                    CStructAccess.ReadI64Node native0_readI64Node_ = this.native0_readI64Node_;
                    if (native0_readI64Node_ != null) {
                        CStructAccess.WriteLongNode native0_writeLongNode_ = this.native0_writeLongNode_;
                        if (native0_writeLongNode_ != null) {
                            if (isNativeAccessAllowed()) {
                                return PythonCextBuiltins.PyTruffleObject_GC_EnsureWeak.doNative(obj, this, INLINED_NATIVE0_COERCE_TO_LONG_NODE_, native0_readI64Node_, native0_writeLongNode_, INLINED_NATIVE0_NATIVE_PTR_TO_PYTHON_WRAPPER_NODE_, INLINED_NATIVE0_UPDATE_REF_NODE_);
                            }
                        }
                    }
                }
                if (((state & 0b10)) != 0 /* is-state_0 doNative(Object) */) {
                    if (!isNativeAccessAllowed()) {
                        return PythonCextBuiltins.PyTruffleObject_GC_EnsureWeak.doNative(obj);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(obj);
        }

        /**
         * Creates the 64-bit reader and the long writer, each fenced before it is stored, and sets
         * bit 0b1 only after both exist. Without native access it only sets 0b10.
         */
        private Object executeAndSpecialize(Object obj) {
            int state = state_0_;
            Node inliningTarget;
            if (isNativeAccessAllowed()) {
                inliningTarget = this;
                CStructAccess.ReadI64Node native0_readI64Node_ = this.insert(CStructAccess.ReadI64Node.create());
                Objects.requireNonNull(native0_readI64Node_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.native0_readI64Node_ = native0_readI64Node_;
                CStructAccess.WriteLongNode native0_writeLongNode_ = this.insert(CStructAccessFactory.WriteLongNodeGen.create());
                Objects.requireNonNull(native0_writeLongNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.native0_writeLongNode_ = native0_writeLongNode_;
                state_0_ = state = state | 0b1 /* add-state_0 doNative(Object, Node, CoerceNativePointerToLongNode, ReadI64Node, WriteLongNode, NativePtrToPythonWrapperNode, UpdateStrongRefNode) */;
                return PythonCextBuiltins.PyTruffleObject_GC_EnsureWeak.doNative(obj, inliningTarget, INLINED_NATIVE0_COERCE_TO_LONG_NODE_, native0_readI64Node_, native0_writeLongNode_, INLINED_NATIVE0_NATIVE_PTR_TO_PYTHON_WRAPPER_NODE_, INLINED_NATIVE0_UPDATE_REF_NODE_);
            }
            if (!isNativeAccessAllowed()) {
                state_0_ = state = state | 0b10 /* add-state_0 doNative(Object) */;
                return PythonCextBuiltins.PyTruffleObject_GC_EnsureWeak.doNative(obj);
            }
            throw new UnsupportedSpecializationException(this, null, obj);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffleObject_GC_EnsureWeak create() {
            return new PyTruffleObject_GC_EnsureWeakNodeGen();
        }
    }

    /**
     * Chooses doNative or doManaged according to isNativeAccessAllowed(). Both of doNative's
     * helpers are inlined, so no child nodes are created at specialization.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_IsReferencedFromManaged.class)
    static final class PyTruffle_IsReferencedFromManagedNodeGen extends PythonCextBuiltins.PyTruffle_IsReferencedFromManaged {

        private static final InlineSupport.StateField STATE_0_PyTruffle_IsReferencedFromManaged_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The pointer coercion node uses bits 2 to 5 of state_0_.
         */
        private static final CExtCommonNodes.CoerceNativePointerToLongNode INLINED_NATIVE_COERCE_TO_LONG_NODE_ = CExtCommonNodesFactory.CoerceNativePointerToLongNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.CoerceNativePointerToLongNode.class, STATE_0_PyTruffle_IsReferencedFromManaged_UPDATER.subUpdater(2, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native_coerceToLongNode__field1_", Node.class)));
        /**
         * The GC pointer translation node uses bits 6 to 11. Bits 0 and 1 mark doNative and
         * doManaged.
         */
        private static final CApiTransitions.GcNativePtrToPythonNode INLINED_NATIVE_GC_NATIVE_PTR_TO_PYTHON_NODE_ = CApiTransitionsFactory.GcNativePtrToPythonNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.GcNativePtrToPythonNode.class, STATE_0_PyTruffle_IsReferencedFromManaged_UPDATER.subUpdater(6, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native_gcNativePtrToPythonNode__field1_", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node native_coerceToLongNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node native_gcNativePtrToPythonNode__field1_;

        private PyTruffle_IsReferencedFromManagedNodeGen() {
        }

        /**
         * No argument type checks are made. Only the native access setting decides the path, and
         * it is re-read on every call.
         */
        @Override
        public Object execute(Object obj) {
            int state = state_0_;
            if ((state & 0b11) != 0 /* is-state_0 doNative(Object, Node, CoerceNativePointerToLongNode, GcNativePtrToPythonNode) || doManaged(Object) */) {
                if (((state & 0b1)) != 0 /* is-state_0 doNative(Object, Node, CoerceNativePointerToLongNode, GcNativePtrToPythonNode) */) {
                    if (isNativeAccessAllowed()) {
                        return doNative(obj, this, INLINED_NATIVE_COERCE_TO_LONG_NODE_, INLINED_NATIVE_GC_NATIVE_PTR_TO_PYTHON_NODE_);
                    }
                }
                if (((state & 0b10)) != 0 /* is-state_0 doManaged(Object) */) {
                    if (!isNativeAccessAllowed()) {
                        return doManaged(obj);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(obj);
        }

        /**
         * Specializing here only sets a bit, since both of doNative's helpers already exist as
         * inlined static instances.
         */
        private Object executeAndSpecialize(Object obj) {
            int state = state_0_;
            Node inliningTarget;
            if (isNativeAccessAllowed()) {
                inliningTarget = this;
                state_0_ = state = state | 0b1 /* add-state_0 doNative(Object, Node, CoerceNativePointerToLongNode, GcNativePtrToPythonNode) */;
                return doNative(obj, inliningTarget, INLINED_NATIVE_COERCE_TO_LONG_NODE_, INLINED_NATIVE_GC_NATIVE_PTR_TO_PYTHON_NODE_);
            }
            if (!isNativeAccessAllowed()) {
                state_0_ = state = state | 0b10 /* add-state_0 doManaged(Object) */;
                return doManaged(obj);
            }
            throw new UnsupportedSpecializationException(this, null, obj);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_IsReferencedFromManaged create() {
            return new PyTruffle_IsReferencedFromManagedNodeGen();
        }
    }

    /**
     * No state. Every call forwards to doGeneric, passing this node as its location.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_EnableReferneceQueuePolling.class)
    static final class PyTruffle_EnableReferneceQueuePollingNodeGen extends PythonCextBuiltins.PyTruffle_EnableReferneceQueuePolling {

        private PyTruffle_EnableReferneceQueuePollingNodeGen() {
        }

        @Override
        public Object execute() {
            return doGeneric(this);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_EnableReferneceQueuePolling create() {
            return new PyTruffle_EnableReferneceQueuePollingNodeGen();
        }
    }

    /**
     * The counterpart of the enable node, also stateless, forwarding to doGeneric with this node.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_DisableReferneceQueuePolling.class)
    static final class PyTruffle_DisableReferneceQueuePollingNodeGen extends PythonCextBuiltins.PyTruffle_DisableReferneceQueuePolling {

        private PyTruffle_DisableReferneceQueuePollingNodeGen() {
        }

        @Override
        public Object execute() {
            return doGeneric(this);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_DisableReferneceQueuePolling create() {
            return new PyTruffle_DisableReferneceQueuePollingNodeGen();
        }
    }

    /**
     * No arguments and no state; getNativeOptions() is called directly every time.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_Native_Options.class)
    static final class PyTruffle_Native_OptionsNodeGen extends PythonCextBuiltins.PyTruffle_Native_Options {

        private PyTruffle_Native_OptionsNodeGen() {
        }

        @Override
        public Object execute() {
            return getNativeOptions();
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_Native_Options create() {
            return new PyTruffle_Native_OptionsNodeGen();
        }
    }

    /**
     * One specialization that needs an Integer level and a TruffleString message.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_LogString.class)
    static final class PyTruffle_LogStringNodeGen extends PythonCextBuiltins.PyTruffle_LogString {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private PyTruffle_LogStringNodeGen() {
        }

        /**
         * A message given as a java.lang.String or another type misses the fast path even after
         * specialization.
         */
        @Override
        public Object execute(Object level, Object message) {
            int state = state_0_;
            if (state != 0 /* is-active log(int, TruffleString) */) {
                if (level instanceof Integer) {
                    int levelInt = (int) level;
                    if (message instanceof TruffleString) {
                        TruffleString messageTruffleString = (TruffleString) message;
                        return log(levelInt, messageTruffleString);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(level, message);
        }

        /**
         * Sets the single bit when both types match. Otherwise it throws with the state unchanged.
         */
        private Object executeAndSpecialize(Object level, Object message) {
            int state = state_0_;
            if (level instanceof Integer) {
                int levelInt = (int) level;
                if (message instanceof TruffleString) {
                    TruffleString messageTruffleString = (TruffleString) message;
                    state_0_ = state = state | 0b1 /* add-active log(int, TruffleString) */;
                    return log(levelInt, messageTruffleString);
                }
            }
            throw new UnsupportedSpecializationException(this, null, level, message);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_LogString create() {
            return new PyTruffle_LogStringNodeGen();
        }
    }

    /**
     * No arguments and no state; every call runs trace().
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_DebugTrace.class)
    static final class PyTruffle_DebugTraceNodeGen extends PythonCextBuiltins.PyTruffle_DebugTrace {

        private PyTruffle_DebugTraceNodeGen() {
        }

        @Override
        public Object execute() {
            return trace();
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_DebugTrace create() {
            return new PyTruffle_DebugTraceNodeGen();
        }
    }

    /**
     * Accepts any argument. The only cached data is the debug node created on the first call.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_Debug.class)
    static final class PyTruffle_DebugNodeGen extends PythonCextBuiltins.PyTruffle_Debug {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private GraalPythonModuleBuiltins.DebugNode debugNode_;

        private PyTruffle_DebugNodeGen() {
        }

        @Override
        public Object execute(Object arg) {
            int state = state_0_;
            // With the bit set, the only remaining check is that the debug node has been
            // published.
            if (state != 0 /* is-active doIt(Object, DebugNode) */) {
                GraalPythonModuleBuiltins.DebugNode debugNode_ = this.debugNode_;
                if (debugNode_ != null) {
                    return doIt(arg, debugNode_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg);
        }

        /**
         * There is no guard, so this path runs on the first call or if the node has not yet been
         * seen. It creates, fences and stores the debug node before setting the bit.
         */
        private Object executeAndSpecialize(Object arg) {
            int state = state_0_;
            GraalPythonModuleBuiltins.DebugNode debugNode = this.insert(GraalPythonModuleBuiltins.DebugNode.create());
            Objects.requireNonNull(debugNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.debugNode_ = debugNode;
            state_0_ = state = state | 0b1 /* add-active doIt(Object, DebugNode) */;
            return doIt(arg, debugNode);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_Debug create() {
            return new PyTruffle_DebugNodeGen();
        }
    }

    /**
     * No state; the object is passed to doIt unchanged.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_ToNative.class)
    static final class PyTruffle_ToNativeNodeGen extends PythonCextBuiltins.PyTruffle_ToNative {

        private PyTruffle_ToNativeNodeGen() {
        }

        @Override
        public Object execute(Object object) {
            return doIt(object);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_ToNative create() {
            return new PyTruffle_ToNativeNodeGen();
        }
    }

    /**
     * No state; mirror is passed to doGeneric unchanged.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_InitBuiltinTypesAndStructs.class)
    static final class PyTruffle_InitBuiltinTypesAndStructsNodeGen extends PythonCextBuiltins.PyTruffle_InitBuiltinTypesAndStructs {

        private PyTruffle_InitBuiltinTypesAndStructsNodeGen() {
        }

        @Override
        public Object execute(Object mirror) {
            return doGeneric(mirror);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_InitBuiltinTypesAndStructs create() {
            return new PyTruffle_InitBuiltinTypesAndStructsNodeGen();
        }
    }

    /**
     * One specialization for PMMap objects. It needs a POSIX support library bound to the current
     * POSIX support object and a lazily created raise node.
     */
    @GeneratedBy(PythonCextBuiltins.PyTruffle_GetMMapData.class)
    static final class PyTruffle_GetMMapDataNodeGen extends PythonCextBuiltins.PyTruffle_GetMMapData {

        private static final InlineSupport.StateField STATE_0_PyTruffle_GetMMapData_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The raise node uses bit 1 of state_0_ and raiseNode__field1_. Bit 0 marks get as active.
         */
        private static final PConstructAndRaiseNode.Lazy INLINED_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_PyTruffle_GetMMapData_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Created for the object returned by getPosixSupport() at specialization time and reused
         * only while it still accepts the current support object.
         */
        @Node.Child private PosixSupportLibrary posixLib_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

        private PyTruffle_GetMMapDataNodeGen() {
        }

        @Override
        public Object execute(Object mmapObj) {
            int state = state_0_;
            if (((state & 0b1)) != 0 /* is-state_0 get(PMMap, Node, PosixSupportLibrary, Lazy) */) {
                if (mmapObj instanceof PMMap) {
                    PMMap mmapObjPMMap = (PMMap) mmapObj;
                    PosixSupportLibrary posixLib_ = this.posixLib_;
                    // If getPosixSupport() now returns an object this library does not accept, the
                    // call respecializes, which inserts a new library and overwrites posixLib_.
                    if (posixLib_ != null && posixLib_.accepts(getPosixSupport())) {
                        return get(mmapObjPMMap, this, posixLib_, INLINED_RAISE_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(mmapObj);
        }

        /**
         * Creates the library for the current POSIX support object, fences and stores it, then
         * sets bit 0.
         */
        private Object executeAndSpecialize(Object mmapObj) {
            int state = state_0_;
            if (mmapObj instanceof PMMap) {
                PMMap mmapObjPMMap = (PMMap) mmapObj;
                PosixSupportLibrary posixLib = this.insert(POSIX_SUPPORT_LIBRARY_.create(getPosixSupport()));
                Objects.requireNonNull(posixLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.posixLib_ = posixLib;
                state_0_ = state = state | 0b1 /* add-state_0 get(PMMap, Node, PosixSupportLibrary, Lazy) */;
                return get(mmapObjPMMap, this, posixLib, INLINED_RAISE_NODE_);
            }
            // Any argument that is not a PMMap throws here, and the state is left as it was.
            throw new UnsupportedSpecializationException(this, null, mmapObj);
        }

        @NeverDefault
        public static PythonCextBuiltins.PyTruffle_GetMMapData create() {
            return new PyTruffle_GetMMapDataNodeGen();
        }
    }
}
