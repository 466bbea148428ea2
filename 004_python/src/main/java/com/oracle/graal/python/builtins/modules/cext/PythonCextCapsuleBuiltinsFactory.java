/*
 * Builds the specializing nodes behind the C API capsule builtins. Each nested class subclasses
 * one abstract node from PythonCextCapsuleBuiltins and forwards to its static methods, choosing
 * the capsule path or the error path from the runtime type of the first argument. Each node keeps
 * an int state_0_ whose low bits record which paths have already run. A call whose bit is clear
 * leaves compiled code and runs executeAndSpecialize, which creates and adopts the cached helpers,
 * sets the bit and then performs the operation. Inlined helpers share that state word through
 * sub-updaters over separate bit ranges and keep their children in the host node's reference
 * fields, so one static helper instance can serve every host node.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.capsule.PyCapsule;
import com.oracle.graal.python.builtins.objects.capsule.PyCapsuleNameMatchesNode;
import com.oracle.graal.python.builtins.objects.capsule.PyCapsuleNameMatchesNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.CharPtrToPythonNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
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
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;
import com.oracle.truffle.api.strings.TruffleString.IndexOfStringNode;
import com.oracle.truffle.api.strings.TruffleString.SubstringNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups one node class per capsule builtin; the create methods are the only way to get instances,
 * since every constructor is private.
 */
@GeneratedBy(PythonCextCapsuleBuiltins.class)
public final class PythonCextCapsuleBuiltinsFactory {

    /**
     * Factory for the dispatched {@link InteropLibrary} caches created below.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Node for PyCapsule_New. It makes no dispatch decision itself: it passes itself as inlining
     * target to doGeneric, together with the shared inlined PyCapsuleNewNode, whose state and
     * children live in this node's fields.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_New.class)
    static final class PyCapsule_NewNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_New {

        /**
         * Accessor for state_0_; the inlined PyCapsuleNewNode gets a view of bits 0 and 1 through
         * subUpdater(0, 2), and bits 2 and up are unused by this node.
         */
        private static final StateField STATE_0_PyCapsule_New_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Static, so shared by every instance. The order of the InlinableField array must match
         * the RequiredField order on PyCapsuleNewNodeGen.inline: a 2-bit state, then three Node
         * references, which the inlined node reads back at indices 1 to 3 as interop library,
         * object factory and raise-node slot.
         */
        private static final PythonCextCapsuleBuiltins.PyCapsuleNewNode INLINED_PY_CAPSULE_NEW_NODE_ = PyCapsuleNewNodeGen.inline(
                        InlineTarget.create(PythonCextCapsuleBuiltins.PyCapsuleNewNode.class,
                                        new InlinableField[]{STATE_0_PyCapsule_New_UPDATER.subUpdater(0, 2),
                                                        ReferenceField.create(MethodHandles.lookup(), "pyCapsuleNewNode__field1_", Node.class),
                                                        ReferenceField.create(MethodHandles.lookup(), "pyCapsuleNewNode__field2_", Node.class),
                                                        ReferenceField.create(MethodHandles.lookup(), "pyCapsuleNewNode__field3_", Node.class)}));
        /**
         * Only the inlined node writes here: bit 0 means its generic path has cached its helpers,
         * and bit 1 belongs to the nested lazy raise node. CompilationFinal lets compiled code
         * fold the value, which is why every change is preceded by
         * transferToInterpreterAndInvalidate.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        /**
         * Storage slots for the inlined node's children, reached only through the ReferenceField
         * accessors in the array above. They are typed Node so that any child type fits; the
         * accessors cast on read.
         */
        @Node.Child
        @UnsafeAccessedField
        private Node pyCapsuleNewNode__field1_;
        @Node.Child
        @UnsafeAccessedField
        private Node pyCapsuleNewNode__field2_;
        @Node.Child
        @UnsafeAccessedField
        private Node pyCapsuleNewNode__field3_;

        private PyCapsule_NewNodeGen() {
        }

        @Override
        public Object execute(Object pointer, Object name, Object destructor) {
            // Passing this as inliningTarget is what lets the shared, stateless helper find this
            // instance's state bits and child slots.
            return PythonCextCapsuleBuiltins.PyCapsule_New.doGeneric(pointer, name, destructor, this, INLINED_PY_CAPSULE_NEW_NODE_);
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_New create() {
            return new PyCapsule_NewNodeGen();
        }

    }

    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsuleNewNode.class)
    public static final class PyCapsuleNewNodeGen {

        /**
         * Returns a view over fields that the caller supplies. The annotations fix the layout the
         * caller must provide: 2 state bits followed by three Node reference fields, in that
         * order.
         */
        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsuleNewNode inline(@RequiredField(bits = 2, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsuleNewNode.class)
        @DenyReplace
        private static final class Inlined extends PythonCextCapsuleBuiltins.PyCapsuleNewNode implements UnadoptableNode {

            private final StateField state_0_;
            /**
             * Typed views over the caller's untyped Node slots 1 and 2; both read null until
             * executeAndSpecialize fills them.
             */
            private final ReferenceField<InteropLibrary> interopLibrary_;
            private final ReferenceField<PythonObjectFactory> factory_;
            private final ReferenceField<Node> raiseNode__field1_;
            /**
             * Lazy raise node nested in this inlined node. It takes bit 1 of the two bits handed
             * in, plus the fourth reference slot, so its state never overlaps this node's bit 0.
             */
            private final Lazy raiseNode_;

            private Inlined(InlineTarget target) {
                // Index 0 is the state field and indices 1 to 3 are the references, in the same
                // order as the InlinableField array built by PyCapsule_NewNodeGen.
                this.state_0_ = target.getState(0, 2);
                this.interopLibrary_ = target.getReference(1, InteropLibrary.class);
                this.factory_ = target.getReference(2, PythonObjectFactory.class);
                this.raiseNode__field1_ = target.getReference(3, Node.class);
                this.raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class,
                                new InlinableField[]{state_0_.subUpdater(1, 1), raiseNode__field1_}));
                // Checks that the target was declared for this node type, so a layout built for
                // another class is caught when assertions are enabled.
                assert target.getTargetClass().isAssignableFrom(PythonCextCapsuleBuiltins.PyCapsuleNewNode.class);
            }

            @Override
            public PyCapsule execute(Node inliningTarget, Object pointer, Object name, Object destructor) {
                // Fast path. doGeneric runs only when bit 0 is set and both cached helpers read
                // non-null. Any null reference falls through to specialization instead of passing
                // null into doGeneric.
                int state = state_0_.get(inliningTarget);
                if ((state & 0b1) != 0) {
                    InteropLibrary interopLibrary = interopLibrary_.get(inliningTarget);
                    if (interopLibrary != null) {
                        PythonObjectFactory factory = factory_.get(inliningTarget);
                        if (factory != null) {
                            // When assertions are enabled, checks that the state and raise-node
                            // slot used by the call belong to inliningTarget.
                            assert InlineSupport.validate(inliningTarget, state_0_, raiseNode__field1_);
                            return doGeneric(inliningTarget, pointer, name, destructor, interopLibrary, factory, raiseNode_);
                        }
                    }
                }
                // Leaves compiled code before the CompilationFinal state changes, so code compiled
                // under the old state is discarded rather than kept running with stale
                // assumptions.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, pointer, name, destructor);
            }

            private PyCapsule executeAndSpecialize(Node inliningTarget, Object pointer, Object name, Object destructor) {
                int state = state_0_.get(inliningTarget);
                // Creates a dispatched interop library with a limit of 1 and adopts it under
                // inliningTarget. inliningTarget owns the reference slot; the inlined node itself
                // is unadoptable.
                InteropLibrary interopLibrary = ((InteropLibrary) (inliningTarget.insert((INTEROP_LIBRARY_.createDispatched(1)))));
                // A null cache could not be told apart from the empty slot that execute checks
                // for, so a null result is rejected here.
                Objects.requireNonNull(interopLibrary, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes that build the library before the write that publishes it
                // through the reference field.
                VarHandle.storeStoreFence();
                interopLibrary_.set(inliningTarget, interopLibrary);
                PythonObjectFactory factory = ((PythonObjectFactory) (inliningTarget.insert((PythonObjectFactory.create()))));
                Objects.requireNonNull(factory, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                factory_.set(inliningTarget, factory);
                // Set only after both caches are stored, so that bit 0 follows the caches it
                // stands for.
                state |= 0b1;
                state_0_.set(inliningTarget, state);
                assert InlineSupport.validate(inliningTarget, state_0_, raiseNode__field1_);
                return doGeneric(inliningTarget, pointer, name, destructor, interopLibrary, factory, raiseNode_);
            }

        }

    }

    /**
     * Node for PyCapsule_GetContext, with two paths: doCapsule for a PyCapsule and doError for any
     * other object.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_GetContext.class)
    static final class PyCapsule_GetContextNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_GetContext {

        private static final StateField STATE_0_PyCapsule_GetContext_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Lazy raise node used only by the capsule path. It sits on bit 2 of state_0_, just above
         * the two path bits, and keeps its node in capsule_raiseNode__field1_.
         */
        private static final Lazy INLINED_CAPSULE_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineTarget.create(Lazy.class,
                                        new InlinableField[]{STATE_0_PyCapsule_GetContext_UPDATER.subUpdater(2, 1),
                                                        ReferenceField.create(MethodHandles.lookup(), "capsule_raiseNode__field1_", Node.class)}));
        /**
         * Bit 0: capsule path active. Bit 1: fallback path active and its raise node cached. Bit
         * 2: owned by the inlined lazy raise node. Zero means no call has happened yet.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        @Node.Child
        @UnsafeAccessedField
        private Node capsule_raiseNode__field1_;
        /**
         * Raise node for the error path; a regular child, created on the first call with a
         * non-capsule argument.
         */
        @Node.Child
        private PRaiseNode fallback_raiseNode_;

        private PyCapsule_GetContextNodeGen() {
        }

        /**
         * Returns false only while the capsule path is inactive and the object is a PyCapsule, so
         * a capsule is never sent to doError just because the fallback ran first. For example,
         * with state 0b10 a capsule argument fails the guard, reaches executeAndSpecialize, and
         * leaves the state at 0b11.
         */
        private boolean fallbackGuard(int state, Object object) {
            if (!((state & 0b1) != 0) && object instanceof PyCapsule) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Object object) {
            // Reads the field once, so both branch tests below see the same state value.
            int state = state_0_;
            if ((state & 0b11) != 0) {
                // Tried before the fallback. Once bit 0 is set, every PyCapsule takes this branch
                // whatever its contents.
                if ((state & 0b1) != 0 && object instanceof PyCapsule) {
                    PyCapsule capsule__ = (PyCapsule) object;
                    return doCapsule(capsule__, this, INLINED_CAPSULE_RAISE_NODE_);
                }
                if ((state & 0b10) != 0) {
                    PRaiseNode raiseNode = this.fallback_raiseNode_;
                    // The raise node is null until executeAndSpecialize stores it; a null here
                    // falls through to specialization.
                    if (raiseNode != null && fallbackGuard(state, object)) {
                        return PythonCextCapsuleBuiltins.PyCapsule_GetContext.doError(object, raiseNode);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object);
        }

        private Object executeAndSpecialize(Object object) {
            int state = state_0_;
            // The choice rests on type alone: any PyCapsule goes to doCapsule, and everything
            // else, null included, goes to doError.
            if (object instanceof PyCapsule) {
                PyCapsule capsule__ = (PyCapsule) object;
                state |= 0b1;
                state_0_ = state;
                return doCapsule(capsule__, this, INLINED_CAPSULE_RAISE_NODE_);
            }
            {
                // Created once and inserted as a child; later error calls reuse it through
                // fallback_raiseNode_.
                PRaiseNode raiseNode = ((PRaiseNode) (super.insert((PRaiseNode.create()))));
                Objects.requireNonNull(raiseNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_raiseNode_ = raiseNode;
                // Set after the raise node is stored, matching the null check on the fast path.
                state |= 0b10;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_GetContext.doError(object, raiseNode);
            }
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_GetContext create() {
            return new PyCapsule_GetContextNodeGen();
        }

    }

    /**
     * Node for PyCapsule_SetPointer. Unlike GetContext, its capsule path also caches an interop
     * library, which doCapsule receives together with the new pointer.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_SetPointer.class)
    static final class PyCapsule_SetPointerNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_SetPointer {

        private static final StateField STATE_0_PyCapsule_SetPointer_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Lazy raise node for the capsule path, on bit 2 of state_0_ beside the two path bits.
         */
        private static final Lazy INLINED_CAPSULE_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineTarget.create(Lazy.class,
                                        new InlinableField[]{STATE_0_PyCapsule_SetPointer_UPDATER.subUpdater(2, 1),
                                                        ReferenceField.create(MethodHandles.lookup(), "capsule_raiseNode__field1_", Node.class)}));
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        /**
         * Dispatched library created by the first capsule call, with a limit of 2; null before
         * that call.
         */
        @Node.Child
        private InteropLibrary capsule_interopLibrary_;
        @Node.Child
        @UnsafeAccessedField
        private Node capsule_raiseNode__field1_;
        @Node.Child
        private PRaiseNode fallback_raiseNode_;

        private PyCapsule_SetPointerNodeGen() {
        }

        /**
         * Same rule as the other fallback guards; the pointer argument takes no part in the
         * decision.
         */
        private boolean fallbackGuard(int state, Object object, Object pointer) {
            if (!((state & 0b1) != 0) && object instanceof PyCapsule) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Object object, Object pointer) {
            int state = state_0_;
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && object instanceof PyCapsule) {
                    PyCapsule capsule__ = (PyCapsule) object;
                    InteropLibrary interopLibrary__ = this.capsule_interopLibrary_;
                    // A null library means the capsule path has not finished caching, so the call
                    // specializes again instead.
                    if (interopLibrary__ != null) {
                        return PythonCextCapsuleBuiltins.PyCapsule_SetPointer.doCapsule(capsule__, pointer, this, interopLibrary__, INLINED_CAPSULE_RAISE_NODE_);
                    }
                }
                if ((state & 0b10) != 0) {
                    PRaiseNode raiseNode = this.fallback_raiseNode_;
                    if (raiseNode != null && fallbackGuard(state, object, pointer)) {
                        // Any non-capsule object, whatever the pointer, reaches doError with the
                        // cached raise node.
                        return PythonCextCapsuleBuiltins.PyCapsule_SetPointer.doError(object, pointer, raiseNode);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object, pointer);
        }

        private Object executeAndSpecialize(Object object, Object pointer) {
            int state = state_0_;
            if (object instanceof PyCapsule) {
                PyCapsule capsule__ = (PyCapsule) object;
                // A limit of 2 lets the library keep specialized versions for up to two receiver
                // types before it uses a generic one.
                InteropLibrary interopLibrary__ = ((InteropLibrary) (super.insert((INTEROP_LIBRARY_.createDispatched(2)))));
                Objects.requireNonNull(interopLibrary__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.capsule_interopLibrary_ = interopLibrary__;
                state |= 0b1;
                // Published after the library field, so a fast-path read that sees bit 0 also
                // expects capsule_interopLibrary_ to be filled.
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_SetPointer.doCapsule(capsule__, pointer, this, interopLibrary__, INLINED_CAPSULE_RAISE_NODE_);
            }
            {
                // Only non-capsule objects reach this block; the raise node is adopted so that
                // doError can use it on later calls without creating another.
                PRaiseNode raiseNode = ((PRaiseNode) (super.insert((PRaiseNode.create()))));
                Objects.requireNonNull(raiseNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_raiseNode_ = raiseNode;
                state |= 0b10;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_SetPointer.doError(object, pointer, raiseNode);
            }
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_SetPointer create() {
            return new PyCapsule_SetPointerNodeGen();
        }

    }

    /**
     * Node for PyCapsule_SetContext. The capsule path needs only the lazy raise node, so
     * specializing it caches nothing beyond setting bit 0.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_SetContext.class)
    static final class PyCapsule_SetContextNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_SetContext {

        private static final StateField STATE_0_PyCapsule_SetContext_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Raise node on bit 2 for the capsule path, kept in capsule_raiseNode__field1_.
         */
        private static final Lazy INLINED_CAPSULE_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineTarget.create(Lazy.class,
                                        new InlinableField[]{STATE_0_PyCapsule_SetContext_UPDATER.subUpdater(2, 1),
                                                        ReferenceField.create(MethodHandles.lookup(), "capsule_raiseNode__field1_", Node.class)}));
        /**
         * Same layout as GetContext: bit 0 capsule, bit 1 fallback, bit 2 lazy raise node.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        @Node.Child
        @UnsafeAccessedField
        private Node capsule_raiseNode__field1_;
        @Node.Child
        private PRaiseNode fallback_raiseNode_;

        private PyCapsule_SetContextNodeGen() {
        }

        /**
         * The context value is ignored by the guard; only the type of object and bit 0 matter.
         */
        private boolean fallbackGuard(int state, Object object, Object context) {
            if (!((state & 0b1) != 0) && object instanceof PyCapsule) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Object object, Object context) {
            int state = state_0_;
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && object instanceof PyCapsule) {
                    PyCapsule capsule__ = (PyCapsule) object;
                    // The context is passed through unchanged; any checks on it happen in
                    // doCapsule.
                    return PythonCextCapsuleBuiltins.PyCapsule_SetContext.doCapsule(capsule__, context, this, INLINED_CAPSULE_RAISE_NODE_);
                }
                if ((state & 0b10) != 0) {
                    PRaiseNode raiseNode = this.fallback_raiseNode_;
                    if (raiseNode != null && fallbackGuard(state, object, context)) {
                        return PythonCextCapsuleBuiltins.PyCapsule_SetContext.doError(object, context, raiseNode);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object, context);
        }

        private Object executeAndSpecialize(Object object, Object context) {
            int state = state_0_;
            // As in the other setters, a capsule specializes without creating a child, because its
            // raise node is inlined into this node's fields.
            if (object instanceof PyCapsule) {
                PyCapsule capsule__ = (PyCapsule) object;
                state |= 0b1;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_SetContext.doCapsule(capsule__, context, this, INLINED_CAPSULE_RAISE_NODE_);
            }
            {
                // Raise node for the error path, created once for any non-capsule object.
                PRaiseNode raiseNode = ((PRaiseNode) (super.insert((PRaiseNode.create()))));
                Objects.requireNonNull(raiseNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_raiseNode_ = raiseNode;
                state |= 0b10;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_SetContext.doError(object, context, raiseNode);
            }
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_SetContext create() {
            return new PyCapsule_SetContextNodeGen();
        }

    }

    /**
     * Node for PyCapsule_Import, with a single path that needs an Integer name pointer. That path
     * uses a pointer-to-string conversion, capsule name matching, string length, search and
     * substring nodes and an attribute reader, all passed to doGeneric. There is no fallback, so
     * any other name argument throws UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_Import.class)
    static final class PyCapsule_ImportNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_Import {

        private static final StateField STATE_0_PyCapsule_Import_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Name matcher inlined on bits 1 to 3 of state_0_ plus two Node slots; bit 0 stays with
         * this node's only path.
         */
        private static final PyCapsuleNameMatchesNode INLINED_NAME_MATCHES_NODE_ = PyCapsuleNameMatchesNodeGen.inline(
                        InlineTarget.create(PyCapsuleNameMatchesNode.class,
                                        new InlinableField[]{STATE_0_PyCapsule_Import_UPDATER.subUpdater(1, 3),
                                                        ReferenceField.create(MethodHandles.lookup(), "nameMatchesNode__field1_", Node.class),
                                                        ReferenceField.create(MethodHandles.lookup(), "nameMatchesNode__field2_", Node.class)}));
        /**
         * Lazy raise node on bit 4, directly after the matcher's three bits.
         */
        private static final Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineTarget.create(Lazy.class,
                                        new InlinableField[]{STATE_0_PyCapsule_Import_UPDATER.subUpdater(4, 1),
                                                        ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));
        /**
         * Bit 0: the Integer path is active and its children are cached. Bits 1 to 3: name
         * matcher. Bit 4: raise node.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        /**
         * Regular children rather than inlined ones. All are created together by the first Integer
         * call and stay null until then.
         */
        @Node.Child
        private CharPtrToPythonNode charPtrToPythonNode_;
        @Node.Child
        @UnsafeAccessedField
        private Node nameMatchesNode__field1_;
        @Node.Child
        @UnsafeAccessedField
        private Node nameMatchesNode__field2_;
        /**
         * TruffleString helpers handed to doGeneric, for measuring, searching and cutting the name
         * string.
         */
        @Node.Child
        private TruffleString.CodePointLengthNode codePointLengthNode_;
        @Node.Child
        private TruffleString.IndexOfStringNode indexOfStringNode_;
        @Node.Child
        private TruffleString.SubstringNode substringNode_;
        /**
         * Reads attributes directly from an object; stored under the name getAttrNode because
         * doGeneric uses it as its attribute getter.
         */
        @Node.Child
        private ReadAttributeFromObjectNode getAttrNode_;
        @Node.Child
        @UnsafeAccessedField
        private Node raiseNode__field1_;

        private PyCapsule_ImportNodeGen() {
        }

        @Override
        public Object execute(Object noBlock, Object namePointer) {
            int state = state_0_;
            // The type check guards the unboxing below; a non-Integer argument goes straight to
            // executeAndSpecialize.
            if ((state & 0b1) != 0 && namePointer instanceof Integer) {
                int name = (int) namePointer;
                CharPtrToPythonNode charPtrToPythonNode__ = this.charPtrToPythonNode_;
                // All five children are checked for null even when bit 0 is set, and any null
                // sends the call back to specialization.
                if (charPtrToPythonNode__ != null) {
                    CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                    if (codePointLengthNode__ != null) {
                        IndexOfStringNode indexOfStringNode__ = this.indexOfStringNode_;
                        if (indexOfStringNode__ != null) {
                            SubstringNode substringNode__ = this.substringNode_;
                            if (substringNode__ != null) {
                                ReadAttributeFromObjectNode getAttrNode__ = this.getAttrNode_;
                                if (getAttrNode__ != null) {
                                    return doGeneric(noBlock, name, this, charPtrToPythonNode__, INLINED_NAME_MATCHES_NODE_, codePointLengthNode__, indexOfStringNode__, substringNode__, getAttrNode__,
                                                    INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(noBlock, namePointer);
        }

        private Object executeAndSpecialize(Object noBlock, Object namePointer) {
            int state = state_0_;
            // Only Integer name pointers are accepted; the value is unboxed to int before it
            // reaches doGeneric.
            if (namePointer instanceof Integer) {
                int name = (int) namePointer;
                // Each child is created, checked for null, fenced and stored in turn. Bit 0 is set
                // only after the last one, so a set bit means all five fields have been written.
                CharPtrToPythonNode charPtrToPythonNode__ = super.insert((CharPtrToPythonNode.create()));
                Objects.requireNonNull(charPtrToPythonNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.charPtrToPythonNode_ = charPtrToPythonNode__;
                CodePointLengthNode codePointLengthNode__ = super.insert((CodePointLengthNode.create()));
                Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.codePointLengthNode_ = codePointLengthNode__;
                IndexOfStringNode indexOfStringNode__ = super.insert((IndexOfStringNode.create()));
                Objects.requireNonNull(indexOfStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.indexOfStringNode_ = indexOfStringNode__;
                SubstringNode substringNode__ = super.insert((SubstringNode.create()));
                Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.substringNode_ = substringNode__;
                ReadAttributeFromObjectNode getAttrNode__ = super.insert((ReadAttributeFromObjectNode.create()));
                Objects.requireNonNull(getAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getAttrNode_ = getAttrNode__;
                // Nothing in this node clears the bit, so later Integer calls keep using the fast
                // path.
                state |= 0b1;
                state_0_ = state;
                return doGeneric(noBlock, name, this, charPtrToPythonNode__, INLINED_NAME_MATCHES_NODE_, codePointLengthNode__, indexOfStringNode__, substringNode__, getAttrNode__, INLINED_RAISE_NODE_);
            }
            // Reached for any non-Integer namePointer, null included; the exception carries this
            // node and both arguments.
            throw new UnsupportedSpecializationException(this, null, noBlock, namePointer);
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_Import create() {
            return new PyCapsule_ImportNodeGen();
        }

    }

    /**
     * Node for PyCapsule_GetPointer. Like PyCapsule_New, it makes no dispatch decision itself and
     * hands object and name to the inlined PyCapsuleGetPointerNode, which keeps its seven state
     * bits and four children in this node.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_GetPointer.class)
    static final class PyCapsule_GetPointerNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_GetPointer {

        private static final StateField STATE_0_PyCapsule_GetPointer_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bits 0 to 6 of state_0_ all go to the inlined node, followed by four Node slots that it
         * reads at indices 1 to 4.
         */
        private static final PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode INLINED_PY_CAPSULE_GET_POINTER_NODE_ = PyCapsuleGetPointerNodeGen.inline(
                        InlineTarget.create(PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode.class,
                                        new InlinableField[]{STATE_0_PyCapsule_GetPointer_UPDATER.subUpdater(0, 7),
                                                        ReferenceField.create(MethodHandles.lookup(), "pyCapsuleGetPointerNode__field1_", Node.class),
                                                        ReferenceField.create(MethodHandles.lookup(), "pyCapsuleGetPointerNode__field2_", Node.class),
                                                        ReferenceField.create(MethodHandles.lookup(), "pyCapsuleGetPointerNode__field3_", Node.class),
                                                        ReferenceField.create(MethodHandles.lookup(), "pyCapsuleGetPointerNode__field4_", Node.class)}));
        /**
         * Used entirely by the inlined node; see the bit layout in the constructor of
         * PyCapsuleGetPointerNodeGen.Inlined.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        /**
         * Child slots for the inlined node: two for the name matcher, then one raise node per
         * path.
         */
        @Node.Child
        @UnsafeAccessedField
        private Node pyCapsuleGetPointerNode__field1_;
        @Node.Child
        @UnsafeAccessedField
        private Node pyCapsuleGetPointerNode__field2_;
        @Node.Child
        @UnsafeAccessedField
        private Node pyCapsuleGetPointerNode__field3_;
        @Node.Child
        @UnsafeAccessedField
        private Node pyCapsuleGetPointerNode__field4_;

        private PyCapsule_GetPointerNodeGen() {
        }

        @Override
        public Object execute(Object object, Object name) {
            // Every call goes through the shared inlined node with this node as the holder of its
            // state.
            return PythonCextCapsuleBuiltins.PyCapsule_GetPointer.doCapsule(object, name, this, INLINED_PY_CAPSULE_GET_POINTER_NODE_);
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_GetPointer create() {
            return new PyCapsule_GetPointerNodeGen();
        }

    }

    /**
     * Provides two forms of PyCapsuleGetPointerNode: an inlined one whose state lives in a host
     * node, and an uncached singleton that keeps no state.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode.class)
    public static final class PyCapsuleGetPointerNodeGen {

        /**
         * One shared instance; it holds no fields, so every caller can use the same object.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode getUncached() {
            return UNCACHED;
        }

        /**
         * Callers must supply 7 state bits and four Node reference fields in this order, which is
         * the order the constructor of Inlined reads them.
         */
        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode inline(@RequiredField(bits = 7, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode.class)
        @DenyReplace
        private static final class Inlined extends PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode implements UnadoptableNode {

            /**
             * Accessors for the caller's Node slots, split between the name matcher and the two
             * raise nodes.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> capsule_nameMatchesNode__field1_;
            private final ReferenceField<Node> capsule_nameMatchesNode__field2_;
            private final ReferenceField<Node> capsule_raiseNode__field1_;
            private final ReferenceField<Node> fallback_raiseNode__field1_;
            /**
             * Nested inlined helpers: the name matcher for the capsule path and two separate lazy
             * raise nodes, one per path, each bound to its own bits and slot.
             */
            private final PyCapsuleNameMatchesNode capsule_nameMatchesNode_;
            private final Lazy capsule_raiseNode_;
            private final Lazy fallback_raiseNode_;

            private Inlined(InlineTarget target) {
                // Layout within the 7 bits: 0 capsule path, 1 fallback path, 2 to 4 name matcher,
                // 5 capsule raise node, 6 fallback raise node.
                this.state_0_ = target.getState(0, 7);
                this.capsule_nameMatchesNode__field1_ = target.getReference(1, Node.class);
                this.capsule_nameMatchesNode__field2_ = target.getReference(2, Node.class);
                this.capsule_raiseNode__field1_ = target.getReference(3, Node.class);
                this.fallback_raiseNode__field1_ = target.getReference(4, Node.class);
                // The matcher's 3-bit window starts at offset 2, so its own state changes never
                // touch the path bits 0 and 1.
                this.capsule_nameMatchesNode_ = PyCapsuleNameMatchesNodeGen.inline(
                                InlineTarget.create(PyCapsuleNameMatchesNode.class,
                                                new InlinableField[]{state_0_.subUpdater(2, 3), capsule_nameMatchesNode__field1_, capsule_nameMatchesNode__field2_}));
                this.capsule_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(
                                InlineTarget.create(Lazy.class,
                                                new InlinableField[]{state_0_.subUpdater(5, 1), capsule_raiseNode__field1_}));
                // A raise node separate from the capsule path's, so that each path's lazy state is
                // set only by that path.
                this.fallback_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(
                                InlineTarget.create(Lazy.class,
                                                new InlinableField[]{state_0_.subUpdater(6, 1), fallback_raiseNode__field1_}));
                assert target.getTargetClass().isAssignableFrom(PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode.class);
            }

            /**
             * Rejects a PyCapsule only while bit 0 is clear. The error path has no cached child to
             * check for null, so the guard alone decides whether the fast path may use doError.
             */
            private boolean fallbackGuard(int state, Node inliningTarget, Object object, Object name) {
                if (!((state & 0b1) != 0) && object instanceof PyCapsule) {
                    return false;
                }
                return true;
            }

            @Override
            public Object execute(Node inliningTarget, Object object, Object name) {
                int state = state_0_.get(inliningTarget);
                if ((state & 0b11) != 0) {
                    if ((state & 0b1) != 0 && object instanceof PyCapsule) {
                        PyCapsule capsule__ = (PyCapsule) object;
                        // When assertions are enabled, checks the fields the capsule path will
                        // touch on inliningTarget: the state, the matcher slots and the capsule
                        // raise slot.
                        assert InlineSupport.validate(inliningTarget, state_0_, capsule_nameMatchesNode__field1_, capsule_nameMatchesNode__field2_, state_0_, capsule_raiseNode__field1_);
                        return doCapsule(inliningTarget, capsule__, name, capsule_nameMatchesNode_, capsule_raiseNode_);
                    }
                    if ((state & 0b10) != 0) {
                        // A capsule reaching this point with bit 0 clear fails the guard and
                        // specializes, which adds bit 0.
                        if (fallbackGuard(state, inliningTarget, object, name)) {
                            assert InlineSupport.validate(inliningTarget, state_0_, fallback_raiseNode__field1_);
                            return doError(inliningTarget, object, name, fallback_raiseNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object, name);
            }

            private Object executeAndSpecialize(Node inliningTarget, Object object, Object name) {
                int state = state_0_.get(inliningTarget);
                // Sets only the path bit. The nested helpers start from their own zero bits and
                // handle their own setup when first used.
                if (object instanceof PyCapsule) {
                    PyCapsule capsule__ = (PyCapsule) object;
                    state |= 0b1;
                    state_0_.set(inliningTarget, state);
                    assert InlineSupport.validate(inliningTarget, state_0_, capsule_nameMatchesNode__field1_, capsule_nameMatchesNode__field2_, state_0_, capsule_raiseNode__field1_);
                    return doCapsule(inliningTarget, capsule__, name, capsule_nameMatchesNode_, capsule_raiseNode_);
                }
                {
                    // Any non-capsule object, null included, marks the error path; doError then
                    // raises through the fallback raise node.
                    state |= 0b10;
                    state_0_.set(inliningTarget, state);
                    assert InlineSupport.validate(inliningTarget, state_0_, fallback_raiseNode__field1_);
                    return doError(inliningTarget, object, name, fallback_raiseNode_);
                }
            }

        }
        /**
         * Stateless form. It tests instanceof on every call and passes the uncached name matcher
         * and raise node, so it never specializes or touches any state.
         */
        @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode.class)
        @DenyReplace
        private static final class Uncached extends PythonCextCapsuleBuiltins.PyCapsuleGetPointerNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public Object execute(Node inliningTarget, Object object, Object name) {
                if (object instanceof PyCapsule) {
                    PyCapsule capsule__ = (PyCapsule) object;
                    return doCapsule(inliningTarget, capsule__, name, PyCapsuleNameMatchesNodeGen.getUncached(), PRaiseNode.Lazy.getUncached());
                }
                // Same split as the inlined form: anything other than a PyCapsule goes to doError.
                return doError(inliningTarget, object, name, PRaiseNode.Lazy.getUncached());
            }

        }

    }

    /**
     * Node for PyCapsule_GetDestructor. It has the same two-path shape as GetContext: doCapsule
     * for a PyCapsule, and doError with a cached raise node otherwise.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_GetDestructor.class)
    static final class PyCapsule_GetDestructorNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_GetDestructor {

        private static final StateField STATE_0_PyCapsule_GetDestructor_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Capsule-path raise node on bit 2, stored in capsule_raiseNode__field1_.
         */
        private static final Lazy INLINED_CAPSULE_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineTarget.create(Lazy.class,
                                        new InlinableField[]{STATE_0_PyCapsule_GetDestructor_UPDATER.subUpdater(2, 1),
                                                        ReferenceField.create(MethodHandles.lookup(), "capsule_raiseNode__field1_", Node.class)}));
        /**
         * Bit 0 capsule, bit 1 fallback, bit 2 lazy raise node.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        @Node.Child
        @UnsafeAccessedField
        private Node capsule_raiseNode__field1_;
        @Node.Child
        private PRaiseNode fallback_raiseNode_;

        private PyCapsule_GetDestructorNodeGen() {
        }

        /**
         * Rejects a capsule only while bit 0 is clear, so doError never receives a capsule that
         * the capsule path could handle.
         */
        private boolean fallbackGuard(int state, Object object) {
            if (!((state & 0b1) != 0) && object instanceof PyCapsule) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Object object) {
            int state = state_0_;
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && object instanceof PyCapsule) {
                    PyCapsule capsule__ = (PyCapsule) object;
                    return doCapsule(capsule__, this, INLINED_CAPSULE_RAISE_NODE_);
                }
                if ((state & 0b10) != 0) {
                    PRaiseNode raiseNode = this.fallback_raiseNode_;
                    // Both a non-null raise node and the guard are required; failing either one
                    // leads back to specialization.
                    if (raiseNode != null && fallbackGuard(state, object)) {
                        return PythonCextCapsuleBuiltins.PyCapsule_GetDestructor.doError(object, raiseNode);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object);
        }

        private Object executeAndSpecialize(Object object) {
            int state = state_0_;
            if (object instanceof PyCapsule) {
                PyCapsule capsule__ = (PyCapsule) object;
                state |= 0b1;
                state_0_ = state;
                return doCapsule(capsule__, this, INLINED_CAPSULE_RAISE_NODE_);
            }
            {
                // Created on the first non-capsule call and kept as a child for later error calls.
                PRaiseNode raiseNode = ((PRaiseNode) (super.insert((PRaiseNode.create()))));
                Objects.requireNonNull(raiseNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_raiseNode_ = raiseNode;
                state |= 0b10;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_GetDestructor.doError(object, raiseNode);
            }
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_GetDestructor create() {
            return new PyCapsule_GetDestructorNodeGen();
        }

    }

    /**
     * Node for PyCapsule_GetName. Its capsule path is the method get and its error path is doit,
     * dispatched the same way as the other one-argument capsule getters.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_GetName.class)
    static final class PyCapsule_GetNameNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_GetName {

        private static final StateField STATE_0_PyCapsule_GetName_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Raise node used by get, on bit 2 of state_0_ and stored in get_raiseNode__field1_.
         */
        private static final Lazy INLINED_GET_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineTarget.create(Lazy.class,
                                        new InlinableField[]{STATE_0_PyCapsule_GetName_UPDATER.subUpdater(2, 1),
                                                        ReferenceField.create(MethodHandles.lookup(), "get_raiseNode__field1_", Node.class)}));
        /**
         * Bit 0: get is active. Bit 1: doit is active with its raise node cached. Bit 2: the lazy
         * raise node.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        @Node.Child
        @UnsafeAccessedField
        private Node get_raiseNode__field1_;
        @Node.Child
        private PRaiseNode fallback_raiseNode_;

        private PyCapsule_GetNameNodeGen() {
        }

        private boolean fallbackGuard(int state, Object object) {
            if (!((state & 0b1) != 0) && object instanceof PyCapsule) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Object object) {
            int state = state_0_;
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && object instanceof PyCapsule) {
                    PyCapsule capsule__ = (PyCapsule) object;
                    // get is inherited from PyCapsule_GetName, so it is called unqualified, unlike
                    // the static doit below.
                    return get(capsule__, this, INLINED_GET_RAISE_NODE_);
                }
                if ((state & 0b10) != 0) {
                    PRaiseNode raiseNode = this.fallback_raiseNode_;
                    if (raiseNode != null && fallbackGuard(state, object)) {
                        return PythonCextCapsuleBuiltins.PyCapsule_GetName.doit(object, raiseNode);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object);
        }

        private Object executeAndSpecialize(Object object) {
            int state = state_0_;
            // A first capsule call sets bit 0 and reads the name through get without creating any
            // child.
            if (object instanceof PyCapsule) {
                PyCapsule capsule__ = (PyCapsule) object;
                state |= 0b1;
                state_0_ = state;
                return get(capsule__, this, INLINED_GET_RAISE_NODE_);
            }
            {
                // The error path needs a regular raise node, created once here and reused on later
                // calls.
                PRaiseNode raiseNode = ((PRaiseNode) (super.insert((PRaiseNode.create()))));
                Objects.requireNonNull(raiseNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_raiseNode_ = raiseNode;
                state |= 0b10;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_GetName.doit(object, raiseNode);
            }
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_GetName create() {
            return new PyCapsule_GetNameNodeGen();
        }

    }

    /**
     * Node for PyCapsule_IsValid. The capsule path checks the name through an inlined matcher, and
     * the error path doError takes no raise node, so specializing that path caches nothing.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_IsValid.class)
    static final class PyCapsule_IsValidNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_IsValid {

        private static final StateField STATE_0_PyCapsule_IsValid_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Matcher on bits 2 to 4, above the two path bits, with two Node slots.
         */
        private static final PyCapsuleNameMatchesNode INLINED_CAPSULE_NAME_MATCHES_NODE_ = PyCapsuleNameMatchesNodeGen.inline(
                        InlineTarget.create(PyCapsuleNameMatchesNode.class,
                                        new InlinableField[]{STATE_0_PyCapsule_IsValid_UPDATER.subUpdater(2, 3),
                                                        ReferenceField.create(MethodHandles.lookup(), "capsule_nameMatchesNode__field1_", Node.class),
                                                        ReferenceField.create(MethodHandles.lookup(), "capsule_nameMatchesNode__field2_", Node.class)}));
        /**
         * Bit 0 capsule path, bit 1 error path, bits 2 to 4 name matcher.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        @Node.Child
        @UnsafeAccessedField
        private Node capsule_nameMatchesNode__field1_;
        @Node.Child
        @UnsafeAccessedField
        private Node capsule_nameMatchesNode__field2_;

        private PyCapsule_IsValidNodeGen() {
        }

        /**
         * The name takes no part in the guard; only the object's type and bit 0 matter.
         */
        private boolean fallbackGuard(int state, Object object, Object name) {
            if (!((state & 0b1) != 0) && object instanceof PyCapsule) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Object object, Object name) {
            int state = state_0_;
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && object instanceof PyCapsule) {
                    PyCapsule capsule__ = (PyCapsule) object;
                    return PythonCextCapsuleBuiltins.PyCapsule_IsValid.doCapsule(capsule__, name, this, INLINED_CAPSULE_NAME_MATCHES_NODE_);
                }
                // Bit 1 alone is enough here, because doError needs no cached child.
                if ((state & 0b10) != 0) {
                    if (fallbackGuard(state, object, name)) {
                        return PythonCextCapsuleBuiltins.PyCapsule_IsValid.doError(object, name);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object, name);
        }

        private Object executeAndSpecialize(Object object, Object name) {
            int state = state_0_;
            if (object instanceof PyCapsule) {
                PyCapsule capsule__ = (PyCapsule) object;
                state |= 0b1;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_IsValid.doCapsule(capsule__, name, this, INLINED_CAPSULE_NAME_MATCHES_NODE_);
            }
            {
                // Marks the error path. For example, a first call with a non-capsule sets the
                // state to 0b10, and a later capsule call fails the guard and adds bit 0, giving
                // 0b11.
                state |= 0b10;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_IsValid.doError(object, name);
            }
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_IsValid create() {
            return new PyCapsule_IsValidNodeGen();
        }

    }

    /**
     * Node for PyCapsule_SetDestructor. The capsule path caches a dispatched interop library with
     * a limit of 1 in capsule_lib_ and passes it with the destructor to doCapsule.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_SetDestructor.class)
    static final class PyCapsule_SetDestructorNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_SetDestructor {

        private static final StateField STATE_0_PyCapsule_SetDestructor_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Capsule-path raise node on bit 2, stored in capsule_raiseNode__field1_.
         */
        private static final Lazy INLINED_CAPSULE_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineTarget.create(Lazy.class,
                                        new InlinableField[]{STATE_0_PyCapsule_SetDestructor_UPDATER.subUpdater(2, 1),
                                                        ReferenceField.create(MethodHandles.lookup(), "capsule_raiseNode__field1_", Node.class)}));
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        /**
         * Null until the first capsule call creates it; the fast path treats null as not yet
         * specialized.
         */
        @Node.Child
        private InteropLibrary capsule_lib_;
        @Node.Child
        @UnsafeAccessedField
        private Node capsule_raiseNode__field1_;
        @Node.Child
        private PRaiseNode fallback_raiseNode_;

        private PyCapsule_SetDestructorNodeGen() {
        }

        /**
         * The destructor argument is ignored by the guard.
         */
        private boolean fallbackGuard(int state, Object object, Object destructor) {
            if (!((state & 0b1) != 0) && object instanceof PyCapsule) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Object object, Object destructor) {
            int state = state_0_;
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && object instanceof PyCapsule) {
                    PyCapsule capsule__ = (PyCapsule) object;
                    InteropLibrary lib__ = this.capsule_lib_;
                    // A set bit 0 with a null library falls through to specialization rather than
                    // calling doCapsule with null.
                    if (lib__ != null) {
                        return PythonCextCapsuleBuiltins.PyCapsule_SetDestructor.doCapsule(capsule__, destructor, this, lib__, INLINED_CAPSULE_RAISE_NODE_);
                    }
                }
                if ((state & 0b10) != 0) {
                    PRaiseNode raiseNode = this.fallback_raiseNode_;
                    if (raiseNode != null && fallbackGuard(state, object, destructor)) {
                        return PythonCextCapsuleBuiltins.PyCapsule_SetDestructor.doError(object, destructor, raiseNode);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object, destructor);
        }

        private Object executeAndSpecialize(Object object, Object destructor) {
            int state = state_0_;
            if (object instanceof PyCapsule) {
                PyCapsule capsule__ = (PyCapsule) object;
                // Created and adopted before bit 0 is set, with a limit of one receiver type.
                InteropLibrary lib__ = ((InteropLibrary) (super.insert((INTEROP_LIBRARY_.createDispatched(1)))));
                Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.capsule_lib_ = lib__;
                state |= 0b1;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_SetDestructor.doCapsule(capsule__, destructor, this, lib__, INLINED_CAPSULE_RAISE_NODE_);
            }
            {
                // Raise node for every non-capsule object, created once and kept in
                // fallback_raiseNode_.
                PRaiseNode raiseNode = ((PRaiseNode) (super.insert((PRaiseNode.create()))));
                Objects.requireNonNull(raiseNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_raiseNode_ = raiseNode;
                state |= 0b10;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_SetDestructor.doError(object, destructor, raiseNode);
            }
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_SetDestructor create() {
            return new PyCapsule_SetDestructorNodeGen();
        }

    }

    /**
     * Node for PyCapsule_SetName. Its capsule path, set, uses a cached interop library and a lazy
     * raise node; its error path, doError, uses a regular raise node.
     */
    @GeneratedBy(PythonCextCapsuleBuiltins.PyCapsule_SetName.class)
    static final class PyCapsule_SetNameNodeGen extends PythonCextCapsuleBuiltins.PyCapsule_SetName {

        private static final StateField STATE_0_PyCapsule_SetName_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Raise node for set, on bit 2 of state_0_ and stored in set_raiseNode__field1_.
         */
        private static final Lazy INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(
                        InlineTarget.create(Lazy.class,
                                        new InlinableField[]{STATE_0_PyCapsule_SetName_UPDATER.subUpdater(2, 1),
                                                        ReferenceField.create(MethodHandles.lookup(), "set_raiseNode__field1_", Node.class)}));
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        /**
         * Library for set, created by the first capsule call with a limit of 1.
         */
        @Node.Child
        private InteropLibrary set_lib_;
        @Node.Child
        @UnsafeAccessedField
        private Node set_raiseNode__field1_;
        @Node.Child
        private PRaiseNode fallback_raiseNode_;

        private PyCapsule_SetNameNodeGen() {
        }

        /**
         * Rejects a capsule while bit 0 is clear; the name argument does not affect the result.
         */
        private boolean fallbackGuard(int state, Object object, Object name) {
            if (!((state & 0b1) != 0) && object instanceof PyCapsule) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(Object object, Object name) {
            int state = state_0_;
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && object instanceof PyCapsule) {
                    PyCapsule capsule__ = (PyCapsule) object;
                    InteropLibrary lib__ = this.set_lib_;
                    if (lib__ != null) {
                        // Reached only once both bit 0 and the cached library are present.
                        return PythonCextCapsuleBuiltins.PyCapsule_SetName.set(capsule__, name, this, lib__, INLINED_SET_RAISE_NODE_);
                    }
                }
                if ((state & 0b10) != 0) {
                    PRaiseNode raiseNode = this.fallback_raiseNode_;
                    if (raiseNode != null && fallbackGuard(state, object, name)) {
                        return PythonCextCapsuleBuiltins.PyCapsule_SetName.doError(object, name, raiseNode);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object, name);
        }

        private Object executeAndSpecialize(Object object, Object name) {
            int state = state_0_;
            if (object instanceof PyCapsule) {
                PyCapsule capsule__ = (PyCapsule) object;
                // Stored before bit 0 is set, so the fast path can rely on set_lib_ whenever the
                // bit is present.
                InteropLibrary lib__ = ((InteropLibrary) (super.insert((INTEROP_LIBRARY_.createDispatched(1)))));
                Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.set_lib_ = lib__;
                state |= 0b1;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_SetName.set(capsule__, name, this, lib__, INLINED_SET_RAISE_NODE_);
            }
            {
                // Any non-capsule object, null included, leads here; the raise node is then reused
                // by later error calls.
                PRaiseNode raiseNode = ((PRaiseNode) (super.insert((PRaiseNode.create()))));
                Objects.requireNonNull(raiseNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_raiseNode_ = raiseNode;
                state |= 0b10;
                state_0_ = state;
                return PythonCextCapsuleBuiltins.PyCapsule_SetName.doError(object, name, raiseNode);
            }
        }

        @NeverDefault
        public static PythonCextCapsuleBuiltins.PyCapsule_SetName create() {
            return new PyCapsule_SetNameNodeGen();
        }

    }

}
