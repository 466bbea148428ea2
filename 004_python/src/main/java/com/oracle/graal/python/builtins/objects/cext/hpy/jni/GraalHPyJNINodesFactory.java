/*
 * Provides the node implementations for two string operations. The first turns a native character
 * pointer into a TruffleString; the pointer can be a long, a NativePointer or any other interop
 * object. The second turns a TruffleString into a native pointer value. Each cached node keeps its
 * active paths and profile bits in one int state word. Each execute checks those bits and the
 * child nodes it cached, and otherwise leaves compiled code and calls executeAndSpecialize. That
 * method creates the children, publishes them behind store-store fences and sets the state bit
 * last. The uncached variants always take the generic path, using uncached helpers behind a
 * TruffleBoundary.
 */
package com.oracle.graal.python.builtins.objects.cext.hpy.jni;

import com.oracle.graal.python.builtins.objects.cext.common.NativePointer;
import com.oracle.graal.python.builtins.objects.cext.hpy.GraalHPyContext;
import com.oracle.graal.python.builtins.objects.cext.hpy.jni.GraalHPyJNINodes.HPyJNIAsCharPointerNode;
import com.oracle.graal.python.builtins.objects.cext.hpy.jni.GraalHPyJNINodes.HPyJNIFromCharPointerNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedExactClassProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.AsNativeNode;
import com.oracle.truffle.api.strings.TruffleString.Encoding;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerNode;
import com.oracle.truffle.api.strings.TruffleString.GetInternalNativePointerNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(GraalHPyJNINodes.class)
final class GraalHPyJNINodesFactory {

    /**
     * Resolved once and shared by both nodes. It yields a dispatched InteropLibrary for the cached
     * generic path and an uncached one for the Uncached variant.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

    @GeneratedBy(GraalHPyJNINodes.HPyJNIFromCharPointerNode.class)
    static final class HPyJNIFromCharPointerNodeGen extends HPyJNIFromCharPointerNode {

        /**
         * Gives the inlined length profiles of the long and NativePointer paths access to bit
         * ranges of state_0_. Each subUpdater(offset, length) call reserves its own slice of the
         * word.
         */
        private static final InlineSupport.StateField STATE_UPDATER_FIELD = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Points at GenericData's private generic_state_0_. The lookup must come from GenericData
         * itself, which is why that class exposes lookup_().
         */
        private static final InlineSupport.StateField GENERIC_STATE_UPDATER_FIELD = InlineSupport.StateField.create(HPyJNIFromCharPointerNodeGen.GenericData.lookup_(), "generic_state_0_");

        /**
         * Bit 0 marks doLong active, bit 1 doGeneric and bit 2 doNativePointer. Bits 3-4 belong to
         * the long length profile and bits 5-6 to the NativePointer length profile.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private FromNativePointerNode longFromNativePointerNode_;
        @Node.Child private SwitchEncodingNode longSwitchEncodingNode_;
        @Node.Child private FromNativePointerNode nativePointerFromNativePointerNode_;
        @Node.Child private SwitchEncodingNode nativePointerSwitchEncodingNode_;
        /**
         * Set only once the generic path is active. It also serves as the inlining target, so the
         * generic length profile keeps its bits in this object's generic_state_0_ rather than in
         * state_0_.
         */
        @Node.Child private HPyJNIFromCharPointerNodeGen.GenericData genericCache;

        /**
         * Each profile is a two-bit slice of a state word. The three profiles start at offsets 3,
         * 5 and 0 (the last in GenericData), so none overlap the specialization bits 0-2.
         */
        private static final InlinedConditionProfile INLINED_LONG_LENGTH_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, HPyJNIFromCharPointerNodeGen.STATE_UPDATER_FIELD.subUpdater(3, 2)));
        private static final InlinedConditionProfile INLINED_NATIVE_POINTER_LENGTH_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, HPyJNIFromCharPointerNodeGen.STATE_UPDATER_FIELD.subUpdater(5, 2)));
        private static final InlinedConditionProfile INLINED_GENERIC_LENGTH_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, HPyJNIFromCharPointerNodeGen.GENERIC_STATE_UPDATER_FIELD.subUpdater(0, 2)));

        /**
         * Shared stateless instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        private HPyJNIFromCharPointerNodeGen() {
        }

        @Override
        public TruffleString execute(GraalHPyContext context, Object pointer, int nElements, Encoding encoding, boolean validate) {
            int state = state_0_;
            // Mask 0b111 tests whether any of the three paths is active. On a fresh node the state
            // is 0, so the first call goes straight to executeAndSpecialize.
            if ((state & 0b111) != 0 /* is-active HPyJNIFromCharPointerNode.doLong(GraalHPyContext, long, int, Encoding, boolean, Node, InlinedConditionProfile, FromNativePointerNode, SwitchEncodingNode) || doNativePointer(GraalHPyContext, NativePointer, int, Encoding, boolean, Node, InlinedConditionProfile, FromNativePointerNode, SwitchEncodingNode) || HPyJNIFromCharPointerNode.doGeneric(GraalHPyContext, Object, int, Encoding, boolean, Node, InteropLibrary, InlinedConditionProfile, FromNativePointerNode, SwitchEncodingNode) */) {
                // The long path applies only when the pointer is a boxed Long. The pattern match
                // unboxes it for doLong.
                if ((state & 0b1) != 0 /* is-active doLong(context, pointer, nElements, encoding, validate, inliningTarget, lengthProfile, fromNativePointerNode, switchEncodingNode) */ && pointer instanceof Long pointer_lng) {
                    FromNativePointerNode fromNativePointerNodeValue_ = longFromNativePointerNode_;
                    // The children are re-read and null-checked. Activating the generic path nulls
                    // them before clearing the bit, and a null child makes the call fall through
                    // instead of passing null on.
                    if (fromNativePointerNodeValue_ != null) {
                        SwitchEncodingNode switchEncodingNodeValue_ = longSwitchEncodingNode_;
                        if (switchEncodingNodeValue_ != null) {
                            Node inliningTarget = this;
                            return HPyJNIFromCharPointerNode.doLong(context, pointer_lng, nElements, encoding, validate, inliningTarget, INLINED_LONG_LENGTH_PROFILE, fromNativePointerNodeValue_, switchEncodingNodeValue_);
                        }
                    }
                }
                // Tried only for NativePointer values. Other objects reach this point only when
                // the generic path is active.
                if ((state & 0b100) != 0 /* is-active doNativePointer(context, pointer, nElements, encoding, validate, inliningTarget, lengthProfile, fromNativePointerNode, switchEncodingNode) */ && pointer instanceof NativePointer pointer_nativePointer0) {
                    FromNativePointerNode fromNativePointerNodeValue_1 = nativePointerFromNativePointerNode_;
                    if (fromNativePointerNodeValue_1 != null) {
                        SwitchEncodingNode switchEncodingNodeValue_1 = nativePointerSwitchEncodingNode_;
                        if (switchEncodingNodeValue_1 != null) {
                            Node inliningTarget1 = this;
                            return HPyJNIFromCharPointerNode.doNativePointer(context, pointer_nativePointer0, nElements, encoding, validate, inliningTarget1, INLINED_NATIVE_POINTER_LENGTH_PROFILE, fromNativePointerNodeValue_1, switchEncodingNodeValue_1);
                        }
                    }
                }
                if ((state & 0b10) != 0 /* is-active HPyJNIFromCharPointerNode.doGeneric(GraalHPyContext, Object, int, Encoding, boolean, Node, InteropLibrary, InlinedConditionProfile, FromNativePointerNode, SwitchEncodingNode) */) {
                    HPyJNIFromCharPointerNodeGen.GenericData s2_ = genericCache;
                    if (s2_ != null) {
                        // GenericData, not this node, is the inlining target. That makes
                        // INLINED_GENERIC_LENGTH_PROFILE read and write the profile bits stored
                        // inside GenericData.
                        Node inliningTarget2 = s2_;
                        return HPyJNIFromCharPointerNode.doGeneric(context, pointer, nElements, encoding, validate, inliningTarget2, s2_.lib, INLINED_GENERIC_LENGTH_PROFILE, s2_.fromNativePointerNode, s2_.switchEncodingNode);
                    }
                }
            }
            // No active path matched the arguments, so any compiled code for this node is
            // invalidated before the state is changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(context, pointer, nElements, encoding, validate);
        }

        @Override
        public TruffleString execute(GraalHPyContext context, long pointer, int nElements, Encoding encoding, boolean validate) {
            int state = state_0_;
            if ((state & 0b11) != 0 /* is-active HPyJNIFromCharPointerNode.doLong(GraalHPyContext, long, int, Encoding, boolean, Node, InlinedConditionProfile, FromNativePointerNode, SwitchEncodingNode) || doGeneric(GraalHPyContext, Object, int, Encoding, boolean, Node, InteropLibrary, InlinedConditionProfile, FromNativePointerNode, SwitchEncodingNode) */) {
                if ((state & 0b1) != 0 /* is-active doLong(context, pointer, nElements, encoding, validate, inliningTarget, lengthProfile, fromNativePointerNode, switchEncodingNode) */) {
                    FromNativePointerNode fromNativePointerNodeValue_ = longFromNativePointerNode_;
                    if (fromNativePointerNodeValue_ != null) {
                        SwitchEncodingNode switchEncodingNodeValue_ = longSwitchEncodingNode_;
                        if (switchEncodingNodeValue_ != null) {
                            Node inliningTarget = this;
                            // Passes the primitive long directly, with no unboxing needed.
                            return HPyJNIFromCharPointerNode.doLong(context, pointer, nElements, encoding, validate, inliningTarget, INLINED_LONG_LENGTH_PROFILE, fromNativePointerNodeValue_, switchEncodingNodeValue_);
                        }
                    }
                }
                if ((state & 0b10) != 0 /* is-active doGeneric(context, pointer, nElements, encoding, validate, inliningTarget, lib, lengthProfile, fromNativePointerNode, switchEncodingNode) */) {
                    HPyJNIFromCharPointerNodeGen.GenericData s2_ = genericCache;
                    if (s2_ != null) {
                        Node inliningTarget2 = s2_;
                        return HPyJNIFromCharPointerNode.doGeneric(context, pointer, nElements, encoding, validate, inliningTarget2, s2_.lib, INLINED_GENERIC_LENGTH_PROFILE, s2_.fromNativePointerNode, s2_.switchEncodingNode);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The long is boxed to a Long here. executeAndSpecialize therefore picks the long path
            // unless the generic path is already active.
            return executeAndSpecialize(context, pointer, nElements, encoding, validate);
        }

        /**
         * Runs in the interpreter only. It picks a path by argument type and current state,
         * installs that path's children and records its bit. The long and NativePointer paths are
         * chosen only while bit 1 (generic) is clear, so once the generic path is on, every later
         * pointer uses it.
         */
        private TruffleString executeAndSpecialize(GraalHPyContext context, Object pointer, int nElements, Encoding encoding, boolean validate) {
            int state = state_0_;
            Node inliningTarget = null;
            if ((state & 0b10) == 0 /* is-not doGeneric(GraalHPyContext, Object, int, Encoding, boolean, Node, InteropLibrary, InlinedConditionProfile, FromNativePointerNode, SwitchEncodingNode) */ && pointer instanceof Long) {
                long pointer_lng1 = (long) pointer;
                inliningTarget = this;
                // insert adopts the new child under this node, which is needed before it can
                // execute as part of the tree.
                FromNativePointerNode fromNativePointerNodeValue_ = (FromNativePointerNode) this.insert(FromNativePointerNode.create());
                // Enforces that the cache initializer never yields null. The null checks in
                // execute treat null as "not yet initialised".
                Objects.requireNonNull(fromNativePointerNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully built child visible before the field write publishes it. A
                // reader that sees the field non-null thus sees a complete node.
                VarHandle.storeStoreFence();
                this.longFromNativePointerNode_ = fromNativePointerNodeValue_;
                SwitchEncodingNode switchEncodingNodeValue_ = (SwitchEncodingNode) this.insert(SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.longSwitchEncodingNode_ = switchEncodingNodeValue_;
                // The state bit is written only after both children are stored. A reader that sees
                // bit 0 set will also see the children, unless they were cleared later.
                state |= 0b1;
                state_0_ = state;
                return HPyJNIFromCharPointerNode.doLong(context, pointer_lng1, nElements, encoding, validate, inliningTarget, INLINED_LONG_LENGTH_PROFILE, fromNativePointerNodeValue_, switchEncodingNodeValue_);
            }
            Node inliningTarget2 = null;
            // Same pattern as the long path, for NativePointer pointers, and it records bit 2.
            if ((state & 0b10) == 0 /* is-not doGeneric(GraalHPyContext, Object, int, Encoding, boolean, Node, InteropLibrary, InlinedConditionProfile, FromNativePointerNode, SwitchEncodingNode) */ && pointer instanceof NativePointer) {
                NativePointer pointer_nativePointer0 = (NativePointer) pointer;
                inliningTarget2 = this;
                FromNativePointerNode fromNativePointerNodeValue_1 = (FromNativePointerNode) this.insert(FromNativePointerNode.create());
                Objects.requireNonNull(fromNativePointerNodeValue_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.nativePointerFromNativePointerNode_ = fromNativePointerNodeValue_1;
                SwitchEncodingNode switchEncodingNodeValue_1 = (SwitchEncodingNode) this.insert(SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNodeValue_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.nativePointerSwitchEncodingNode_ = switchEncodingNodeValue_1;
                state |= 0b100;
                state_0_ = state;
                return HPyJNIFromCharPointerNode.doNativePointer(context, pointer_nativePointer0, nElements, encoding, validate, inliningTarget2, INLINED_NATIVE_POINTER_LENGTH_PROFILE, fromNativePointerNodeValue_1, switchEncodingNodeValue_1);
            }
            // Reached when the generic path is already active, or when the pointer is neither a
            // Long nor a NativePointer. Any earlier long or NativePointer path is then superseded.
            Node inliningTarget3 = null;
            // A fresh GenericData is built each time this point is reached. Its children are
            // attached to it, not to this node, and it is adopted under this node.
            HPyJNIFromCharPointerNodeGen.GenericData s2_ = (HPyJNIFromCharPointerNodeGen.GenericData) this.insert(new HPyJNIFromCharPointerNodeGen.GenericData());
            inliningTarget3 = s2_;
            // createDispatched(1) makes a library that caches at most one receiver kind before
            // going megamorphic.
            InteropLibrary libValue = (InteropLibrary) s2_.insert((INTEROP_LIBRARY.createDispatched(1)));
            Objects.requireNonNull(libValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s2_.lib = libValue;
            FromNativePointerNode fromNativePointerNodeValue_2 = (FromNativePointerNode) s2_.insert(FromNativePointerNode.create());
            Objects.requireNonNull(fromNativePointerNodeValue_2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s2_.fromNativePointerNode = fromNativePointerNodeValue_2;
            SwitchEncodingNode switchEncodingNodeValue_2 = (SwitchEncodingNode) s2_.insert(SwitchEncodingNode.create());
            Objects.requireNonNull(switchEncodingNodeValue_2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s2_.switchEncodingNode = switchEncodingNodeValue_2;
            // One fence covers all three children of GenericData. They must be complete before
            // genericCache makes them reachable from execute.
            VarHandle.storeStoreFence();
            this.genericCache = s2_;
            // The superseded paths' children are dropped. A concurrent execute that still sees
            // their old state bits finds a null child and falls through.
            longFromNativePointerNode_ = null;
            longSwitchEncodingNode_ = null;
            nativePointerFromNativePointerNode_ = null;
            nativePointerSwitchEncodingNode_ = null;
            // Clears bits 2 and 0 and keeps all profile bits. For example, state 0b1101 (long,
            // NativePointer and one long-profile bit) becomes 0b1000, and the next step gives
            // 0b1010.
            state = (state & 0xfffffffb  /* remove doNativePointer(GraalHPyContext, NativePointer, int, Encoding, boolean, Node, InlinedConditionProfile, FromNativePointerNode, SwitchEncodingNode) */) & 0xfffffffe  /* remove doLong(GraalHPyContext, long, int, Encoding, boolean, Node, InlinedConditionProfile, FromNativePointerNode, SwitchEncodingNode) */;
            // Marks the generic path active. That bit also stops executeAndSpecialize from
            // re-enabling the narrower paths.
            state |= 0b10;
            state_0_ = state;
            return HPyJNIFromCharPointerNode.doGeneric(context, pointer, nElements, encoding, validate, inliningTarget3, libValue, INLINED_GENERIC_LENGTH_PROFILE, fromNativePointerNodeValue_2, switchEncodingNodeValue_2);
        }

        /**
         * Each call returns a new node with zero state. It specializes on its first execute.
         */
        @NeverDefault
        public static HPyJNIFromCharPointerNode create() {
            return new HPyJNIFromCharPointerNodeGen();
        }

        @NeverDefault
        public static HPyJNIFromCharPointerNode getUncached() {
            return HPyJNIFromCharPointerNodeGen.UNCACHED;
        }

        @GeneratedBy(HPyJNIFromCharPointerNode.class)
        @DenyReplace
        private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Only bits 0-1 are used, by the generic length profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
            @Node.Child InteropLibrary lib;
            @Node.Child FromNativePointerNode fromNativePointerNode;
            @Node.Child SwitchEncodingNode switchEncodingNode;

            /**
             * Used by GENERIC_STATE_UPDATER_FIELD to gain access to the private generic_state_0_.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(HPyJNIFromCharPointerNode.class)
        @DenyReplace
        private static final class Uncached extends HPyJNIFromCharPointerNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString execute(GraalHPyContext context, Object pointer, int nElements, Encoding encoding, boolean validate) {
                // Always takes the generic path, whatever the pointer type. Every helper is an
                // uncached instance, and this node is the inlining target.
                return HPyJNIFromCharPointerNode.doGeneric(context, pointer, nElements, encoding, validate, this, INTEROP_LIBRARY.getUncached(), InlinedConditionProfile.getUncached(), FromNativePointerNode.getUncached(), SwitchEncodingNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString execute(GraalHPyContext context, long pointer, int nElements, Encoding encoding, boolean validate) {
                // The primitive long is boxed to Object for doGeneric.
                return HPyJNIFromCharPointerNode.doGeneric(context, pointer, nElements, encoding, validate, this, INTEROP_LIBRARY.getUncached(), InlinedConditionProfile.getUncached(), FromNativePointerNode.getUncached(), SwitchEncodingNode.getUncached());
            }
        }

    }

    /**
     * Converts a TruffleString to a native pointer through a single path. There is no type
     * dispatch, so one state bit marks it as initialised.
     */
    @GeneratedBy(GraalHPyJNINodes.HPyJNIAsCharPointerNode.class)
    static final class HPyJNIAsCharPointerNodeGen extends HPyJNIAsCharPointerNode {

        /**
         * Lets the inlined class profile use bits 1-2 of state_0_.
         */
        private static final InlineSupport.StateField STATE_UPDATER_FIELD = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * Bit 0 marks doGeneric as active, and bits 1-2 hold the class profile's state.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Holds the class recorded by the inlined exact class profile. That profile pairs this
         * field with its bits in state_0_.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Class<?> classProfile__field1_;
        @Node.Child private SwitchEncodingNode switchEncodingNode_;
        @Node.Child private AsNativeNode asNativeNode_;
        @Node.Child private GetInternalNativePointerNode getInternalNativePointerNode_;

        /**
         * Built from the two-bit slice of state_0_ starting at bit 1 plus the reference field
         * classProfile__field1_. Both live on this node, so this node is always the inlining
         * target.
         */
        private static final InlinedExactClassProfile INLINED_CLASS_PROFILE = InlinedExactClassProfile.inline(InlineSupport.InlineTarget.create(InlinedExactClassProfile.class, HPyJNIAsCharPointerNodeGen.STATE_UPDATER_FIELD.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "classProfile__field1_", Class.class)));

        private HPyJNIAsCharPointerNodeGen() {
        }

        @Override
        public Object execute(GraalHPyContext context, TruffleString string, Encoding encoding) {
            int state = state_0_;
            // The fast path needs bit 0 set and all three children present.
            if ((state & 0b1) != 0 /* is-active doGeneric(GraalHPyContext, TruffleString, Encoding, Node, InlinedExactClassProfile, SwitchEncodingNode, AsNativeNode, GetInternalNativePointerNode) */) {
                SwitchEncodingNode switchEncodingNodeValue_ = this.switchEncodingNode_;
                if (switchEncodingNodeValue_ != null) {
                    AsNativeNode asNativeNodeValue_ = this.asNativeNode_;
                    if (asNativeNodeValue_ != null) {
                        GetInternalNativePointerNode getInternalNativePointerNodeValue_ = this.getInternalNativePointerNode_;
                        if (getInternalNativePointerNodeValue_ != null) {
                            Node inliningTarget = this;
                            return HPyJNIAsCharPointerNode.doGeneric(context, string, encoding, inliningTarget, INLINED_CLASS_PROFILE, switchEncodingNodeValue_, asNativeNodeValue_, getInternalNativePointerNodeValue_);
                        }
                    }
                }
            }
            // Entered on the first call, or if a child is somehow missing. Compiled code is
            // invalidated before the node rewrites its children.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(context, string, encoding);
        }

        @Override
        long executeLong(GraalHPyContext context, TruffleString string, Encoding encoding) {
            int state = state_0_;
            if ((state & 0b1) != 0 /* is-active doGeneric(GraalHPyContext, TruffleString, Encoding, Node, InlinedExactClassProfile, SwitchEncodingNode, AsNativeNode, GetInternalNativePointerNode) */) {
                SwitchEncodingNode switchEncodingNodeValue_ = this.switchEncodingNode_;
                if (switchEncodingNodeValue_ != null) {
                    AsNativeNode asNativeNodeValue_ = this.asNativeNode_;
                    if (asNativeNodeValue_ != null) {
                        GetInternalNativePointerNode getInternalNativePointerNodeValue_ = this.getInternalNativePointerNode_;
                        if (getInternalNativePointerNodeValue_ != null) {
                            Node inliningTarget = this;
                            return HPyJNIAsCharPointerNode.doGeneric(context, string, encoding, inliningTarget, INLINED_CLASS_PROFILE, switchEncodingNodeValue_, asNativeNodeValue_, getInternalNativePointerNodeValue_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(context, string, encoding);
        }

        /**
         * Runs unconditionally because there is only one path. It creates the three helper
         * children, fences each before publishing it, then sets bit 0. The profile bits already in
         * state are kept, since the method only ORs in bit 0.
         */
        private long executeAndSpecialize(GraalHPyContext context, TruffleString string, Encoding encoding) {
            int state = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            SwitchEncodingNode switchEncodingNodeValue_ = (SwitchEncodingNode) this.insert(SwitchEncodingNode.create());
            Objects.requireNonNull(switchEncodingNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.switchEncodingNode_ = switchEncodingNodeValue_;
            AsNativeNode asNativeNodeValue_ = (AsNativeNode) this.insert(AsNativeNode.create());
            Objects.requireNonNull(asNativeNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.asNativeNode_ = asNativeNodeValue_;
            GetInternalNativePointerNode getInternalNativePointerNodeValue_ = (GetInternalNativePointerNode) this.insert(GetInternalNativePointerNode.create());
            Objects.requireNonNull(getInternalNativePointerNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getInternalNativePointerNode_ = getInternalNativePointerNodeValue_;
            // Written after all three children are published, so a reader that sees bit 0 also
            // sees non-null children.
            state = state | 0b1;
            state_0_ = state;
            return HPyJNIAsCharPointerNode.doGeneric(context, string, encoding, inliningTarget, INLINED_CLASS_PROFILE, switchEncodingNodeValue_, asNativeNodeValue_, getInternalNativePointerNodeValue_);
        }

        @NeverDefault
        public static HPyJNIAsCharPointerNode create() {
            return new HPyJNIAsCharPointerNodeGen();
        }

        @NeverDefault
        public static HPyJNIAsCharPointerNode getUncached() {
            return HPyJNIAsCharPointerNodeGen.UNCACHED;
        }

        /**
         * Static fields are initialised when the class loads, so this is set before getUncached
         * can run, even though it is declared after it.
         */
        private static final Uncached UNCACHED = new Uncached();

        @GeneratedBy(HPyJNIAsCharPointerNode.class)
        @DenyReplace
        private static final class Uncached extends HPyJNIAsCharPointerNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(GraalHPyContext context, TruffleString string, Encoding encoding) {
                // Runs the same doGeneric as the cached node but with uncached helpers. The long
                // result is boxed for the Object return type.
                return HPyJNIAsCharPointerNode.doGeneric(context, string, encoding, this, InlinedExactClassProfile.getUncached(), SwitchEncodingNode.getUncached(), AsNativeNode.getUncached(), GetInternalNativePointerNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            long executeLong(GraalHPyContext context, TruffleString string, Encoding encoding) {
                // Same call as execute, returning the pointer as a primitive long.
                return HPyJNIAsCharPointerNode.doGeneric(context, string, encoding, this, InlinedExactClassProfile.getUncached(), SwitchEncodingNode.getUncached(), AsNativeNode.getUncached(), GetInternalNativePointerNode.getUncached());
            }
        }

    }
}
