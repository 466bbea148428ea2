/*
 * Answers whether a Python object, or a class value, is a given builtin class, or any or another
 * builtin class, as nodes that remember which kinds of input they have seen. Each profile comes in
 * up to three shapes: an inlined form whose state lives in fields of a caller node, a standalone
 * node from create() that keeps that state in its own fields, and a shared uncached singleton that
 * runs the same logic without recording anything. The object-level profiles get the object's class
 * through a GetClassNode and hand it to a class-level profile, and both draw bits from one shared
 * state int: bits 0 to 15 go to GetClassNode and the bits above go to the class profile. The
 * class-level profiles sort the value into PythonBuiltinClassType, PythonBuiltinClass or anything
 * else, and set one bit per case on first sight. A later call whose case bit is clear invalidates
 * compiled code and runs executeAndSpecialize again, which ORs the new bit in; the specialize
 * methods here never clear a bit.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.type.PythonBuiltinClass;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.InlineIsBuiltinClassProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinClassExactProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinClassProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectExactProfile;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one factory class per profile declared in BuiltinClassProfiles; it has no state of its
 * own.
 */
@GeneratedBy(BuiltinClassProfiles.class)
public final class BuiltinClassProfilesFactory {

    /**
     * Offers only an uncached singleton and an inline factory, with no create(), so this profile
     * is used either inlined into a caller or uncached.
     */
    @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinObjectProfile.class)
    @SuppressWarnings("javadoc")
    public static final class IsAnyBuiltinObjectProfileNodeGen {

        /**
         * One shared instance is enough because Uncached has no fields and records nothing.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static BuiltinClassProfiles.IsAnyBuiltinObjectProfile getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 19 state bits, 16 for GetClassNode and 3 for IsAnyBuiltinClassProfile, plus the
         * two Node reference slots that GetClassNode uses.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsAnyBuiltinObjectProfile inline(
                        @RequiredField(bits = 19, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Stores only accessors; every read and write goes to fields of the inliningTarget node
         * passed to execute, so one Inlined instance can serve many caller nodes.
         */
        @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinObjectProfile.class)
        @DenyReplace
        private static final class Inlined extends BuiltinClassProfiles.IsAnyBuiltinObjectProfile implements UnadoptableNode {

            /**
             * Window of 19 bits in the caller's state; bits 0 to 15 belong to GetClassNode and
             * bits 16 to 18 to the class profile.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> getClassNode__field1_;
            private final ReferenceField<Node> getClassNode__field2_;
            private final GetClassNode getClassNode_;
            private final BuiltinClassProfiles.IsAnyBuiltinClassProfile isAnyBuiltinClass_;

            private Inlined(InlineTarget target) {
                super();
                // Under assertions, checks that the target was made for this profile class or a
                // supertype of it.
                assert target.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsAnyBuiltinObjectProfile.class);
                // Indices follow the order of the @RequiredField entries on inline: index 0 is the
                // state, indices 1 and 2 are the two references.
                this.state_0_ = target.getState(0, 19);
                this.getClassNode__field1_ = target.getReference(1, Node.class);
                this.getClassNode__field2_ = target.getReference(2, Node.class);
                // subUpdater(0, 16) gives GetClassNode bits 0 to 15 only, so it cannot touch bit
                // 16, the first bit of the class profile.
                this.getClassNode_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 16), getClassNode__field1_, getClassNode__field2_));
                // subUpdater(16, 3) gives bits 16 to 18, the exact 3 bits
                // IsAnyBuiltinClassProfileNodeGen.inline asks for.
                this.isAnyBuiltinClass_ = IsAnyBuiltinClassProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class, state_0_.subUpdater(16, 3)));
            }

            @Override
            @SuppressWarnings("unused")
            boolean execute(Node inliningTarget, Object obj) {
                // Under assertions, checks that inliningTarget really owns the fields these
                // accessors were made for; a wrong node would read another node's state. state_0_
                // appears once for each inlined child that takes bits from it.
                assert InlineSupport.validate(inliningTarget, state_0_, getClassNode__field1_, getClassNode__field2_, state_0_);
                // The work is done by the static doIt, which gets the object's class and asks the
                // class profile; this method only supplies the inlined children.
                return BuiltinClassProfiles.IsAnyBuiltinObjectProfile.doIt(inliningTarget, obj, getClassNode_, isAnyBuiltinClass_);
            }

        }

        /**
         * Records no state, and the boundary keeps this slow path out of compiled code.
         */
        @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinObjectProfile.class)
        @DenyReplace
        private static final class Uncached extends BuiltinClassProfiles.IsAnyBuiltinObjectProfile implements UnadoptableNode {

            @Override
            @TruffleBoundary
            boolean execute(Node inliningTarget, Object obj) {
                // Both children are uncached too, so inliningTarget is only forwarded and no
                // profiling takes place.
                return BuiltinClassProfiles.IsAnyBuiltinObjectProfile.doIt(inliningTarget, obj, GetClassNode.getUncached(), IsAnyBuiltinClassProfileNodeGen.getUncached());
            }

        }
    }

    /**
     * Same layout as the any-builtin object profile, but it carries a PythonBuiltinClassType
     * argument through to IsOtherBuiltinClassProfile.
     */
    @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinObjectProfile.class)
    @SuppressWarnings("javadoc")
    public static final class IsOtherBuiltinObjectProfileNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static BuiltinClassProfiles.IsOtherBuiltinObjectProfile getUncached() {
            return UNCACHED;
        }

        /**
         * 19 bits again: 16 for GetClassNode plus 3 for the other-builtin class profile, with two
         * references for GetClassNode.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsOtherBuiltinObjectProfile inline(
                        @RequiredField(bits = 19, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinObjectProfile.class)
        @DenyReplace
        private static final class Inlined extends BuiltinClassProfiles.IsOtherBuiltinObjectProfile implements UnadoptableNode {

            /**
             * Caller's 19-bit state window, shared between the two inlined children.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> getClassNode__field1_;
            private final ReferenceField<Node> getClassNode__field2_;
            private final GetClassNode getClassNode_;
            private final BuiltinClassProfiles.IsOtherBuiltinClassProfile isOtherBuiltinClass_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsOtherBuiltinObjectProfile.class);
                // Index 0 is the state, and indices 1 and 2 are GetClassNode's reference slots, in
                // @RequiredField order.
                this.state_0_ = target.getState(0, 19);
                this.getClassNode__field1_ = target.getReference(1, Node.class);
                this.getClassNode__field2_ = target.getReference(2, Node.class);
                // GetClassNode owns bits 0 to 15 of the window.
                this.getClassNode_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 16), getClassNode__field1_, getClassNode__field2_));
                // The class profile owns bits 16 to 18, so the two children never overwrite each
                // other's bits.
                this.isOtherBuiltinClass_ = IsOtherBuiltinClassProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class, state_0_.subUpdater(16, 3)));
            }

            @Override
            @SuppressWarnings("unused")
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                // Assertion-only check that inliningTarget owns the accessed fields.
                assert InlineSupport.validate(inliningTarget, state_0_, getClassNode__field1_, getClassNode__field2_, state_0_);
                // type is passed through unchanged; doIt compares the object's class against it.
                return BuiltinClassProfiles.IsOtherBuiltinObjectProfile.doIt(inliningTarget, obj, type, getClassNode_, isOtherBuiltinClass_);
            }

        }

        @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinObjectProfile.class)
        @DenyReplace
        private static final class Uncached extends BuiltinClassProfiles.IsOtherBuiltinObjectProfile implements UnadoptableNode {

            @Override
            @TruffleBoundary
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                // Uncached children, so this records no state on any call.
                return BuiltinClassProfiles.IsOtherBuiltinObjectProfile.doIt(inliningTarget, obj, type, GetClassNode.getUncached(), IsOtherBuiltinClassProfileNodeGen.getUncached());
            }

        }
    }

    /**
     * Unlike the two classes above, this one extends the profile itself, so create() can make a
     * standalone node that keeps the whole state in its own fields.
     */
    @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectProfile.class)
    @SuppressWarnings("javadoc")
    public static final class IsBuiltinObjectProfileNodeGen extends BuiltinClassProfiles.IsBuiltinObjectProfile {

        /**
         * Accessor for this class's own state_0_ field, found by name through
         * MethodHandles.lookup; the name must match the field declared below.
         */
        private static final StateField STATE_0_IsBuiltinObjectProfile_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Static and shared by every instance; the per-instance data lives in bits 0 to 15 of
         * state_0_ and in the two getClassNode child fields of whichever node is passed in.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, STATE_0_IsBuiltinObjectProfile_UPDATER.subUpdater(0, 16),
                        ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", Node.class)));
        /**
         * Uses bits 16 to 20, 5 bits, and one reference slot where IsBuiltinClassProfile keeps the
         * IsSubtypeNode it creates.
         */
        private static final IsBuiltinClassProfile INLINED_IS_BUILTIN_CLASS_PROFILE_ = IsBuiltinClassProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassProfile.class,
                        STATE_0_IsBuiltinObjectProfile_UPDATER.subUpdater(16, 5), ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field1_", Node.class)));
        /**
         * Shared uncached instance with no fields.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Compiled code treats this int as a constant; the inlined IsBuiltinClassProfile calls
         * transferToInterpreterAndInvalidate before it changes its bits, so stale compiled code is
         * thrown away.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        @Child
        @UnsafeAccessedField
        private Node getClassNode__field1_;
        /**
         * Second reference slot for the inlined GetClassNode, also found by name.
         */
        @Child
        @UnsafeAccessedField
        private Node getClassNode__field2_;
        /**
         * Slot where the inlined class profile stores its IsSubtypeNode.
         */
        @Child
        @UnsafeAccessedField
        private Node isBuiltinClassProfile__field1_;

        /**
         * Private so that instances come only from create().
         */
        private IsBuiltinObjectProfileNodeGen() {
            super();
        }

        /**
         * The inliningTarget argument is ignored and this is passed instead, because the static
         * inlined children are bound to this class's own fields.
         */
        @Override
        boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
            return BuiltinClassProfiles.IsBuiltinObjectProfile.doIt(this, obj, type, INLINED_GET_CLASS_NODE_, INLINED_IS_BUILTIN_CLASS_PROFILE_);
        }

        /**
         * Each call makes a fresh node with all state bits clear.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinObjectProfile create() {
            return new IsBuiltinObjectProfileNodeGen();
        }

        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinObjectProfile getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 21 state bits, 16 plus 5, and three references: two for GetClassNode and one for
         * the IsSubtypeNode cache.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinObjectProfile inline(
                        @RequiredField(bits = 21, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectProfile.class)
        @DenyReplace
        private static final class Inlined extends BuiltinClassProfiles.IsBuiltinObjectProfile implements UnadoptableNode {

            /**
             * Caller's 21-bit state window, shared by both children.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> getClassNode__field1_;
            private final ReferenceField<Node> getClassNode__field2_;
            /**
             * Reference slot the class profile uses for its IsSubtypeNode.
             */
            private final ReferenceField<Node> isBuiltinClassProfile__field1_;
            private final GetClassNode getClassNode_;
            private final BuiltinClassProfiles.IsBuiltinClassProfile isBuiltinClassProfile_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsBuiltinObjectProfile.class);
                // Indices follow @RequiredField order: state at 0, then references at 1, 2 and 3.
                this.state_0_ = target.getState(0, 21);
                this.getClassNode__field1_ = target.getReference(1, Node.class);
                this.getClassNode__field2_ = target.getReference(2, Node.class);
                // Index 3 is the third reference, the one the class profile needs.
                this.isBuiltinClassProfile__field1_ = target.getReference(3, Node.class);
                // GetClassNode gets bits 0 to 15.
                this.getClassNode_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 16), getClassNode__field1_, getClassNode__field2_));
                // The class profile gets bits 16 to 20, which its own inline factory requires as 5
                // bits, and the IsSubtypeNode slot.
                this.isBuiltinClassProfile_ = IsBuiltinClassProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassProfile.class, state_0_.subUpdater(16, 5),
                                isBuiltinClassProfile__field1_));
            }

            @Override
            @SuppressWarnings("unused")
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                // Assertion-only check that inliningTarget owns all the fields used, with state_0_
                // listed once per child.
                assert InlineSupport.validate(inliningTarget, state_0_, getClassNode__field1_, getClassNode__field2_, state_0_, isBuiltinClassProfile__field1_);
                // Same doIt as the standalone node, but run against the caller's fields.
                return BuiltinClassProfiles.IsBuiltinObjectProfile.doIt(inliningTarget, obj, type, getClassNode_, isBuiltinClassProfile_);
            }

        }

        @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectProfile.class)
        @DenyReplace
        private static final class Uncached extends BuiltinClassProfiles.IsBuiltinObjectProfile implements UnadoptableNode {

            @Override
            @TruffleBoundary
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                // Both children are uncached, so nothing is profiled.
                return BuiltinClassProfiles.IsBuiltinObjectProfile.doIt(inliningTarget, obj, type, GetClassNode.getUncached(), IsBuiltinClassProfile.getUncached());
            }

        }
    }

    /**
     * Sorts a class value into three cases, each with its own state bit: 0b1 for
     * PythonBuiltinClassType, 0b10 for PythonBuiltinClass, 0b100 for anything else.
     */
    @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class)
    @SuppressWarnings("javadoc")
    public static final class IsAnyBuiltinClassProfileNodeGen {

        /**
         * Shared instance with no fields.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static BuiltinClassProfiles.IsAnyBuiltinClassProfile getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static BuiltinClassProfiles.IsAnyBuiltinClassProfile inline(@RequiredField(bits = 3, value = StateField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class)
        @DenyReplace
        private static final class Inlined extends BuiltinClassProfiles.IsAnyBuiltinClassProfile implements UnadoptableNode {

            /**
             * The caller's 3-bit window holding the case bits.
             */
            private final StateField state_0_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class);
                // Index 0 is the only required field.
                this.state_0_ = target.getState(0, 3);
            }

            /**
             * Lets doOthers run only for a value whose own case is not yet recorded as unused. For
             * example, with state 0b100 and a PythonBuiltinClass value, bit 0b10 is clear, so this
             * returns false, execute falls to executeAndSpecialize, and the state becomes 0b110
             * instead of the value being handled as an other.
             */
            @SuppressWarnings("unused")
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object obj) {
                if ((state_0 & 0b1) == 0 /* is-not PythonBuiltinClassType(obj) */ && obj instanceof PythonBuiltinClassType) {
                    return false;
                }
                if ((state_0 & 0b10) == 0 /* is-not PythonBuiltinClass(obj) */ && obj instanceof PythonBuiltinClass) {
                    return false;
                }
                return true;
            }

            @Override
            boolean execute(Node inliningTarget, Object obj) {
                // Reads the bits from the caller node's field.
                int state_0 = state_0_.get(inliningTarget);
                // Zero means no call has been seen yet, so it goes straight to specialization.
                if (state_0 != 0 /* is-active */) {
                    // Cases are tested in the same order as in executeAndSpecialize, so a
                    // PythonBuiltinClassType always takes doType once its bit is set.
                    if ((state_0 & 0b1) != 0 /* is-active PythonBuiltinClassType(obj) */
                                    && obj instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType obj1 = (PythonBuiltinClassType) obj;
                        return doType(inliningTarget, obj1);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active PythonBuiltinClass(obj) */
                                    && obj instanceof PythonBuiltinClass) {
                        PythonBuiltinClass obj1 = (PythonBuiltinClass) obj;
                        return doClass(inliningTarget, obj1);
                    }
                    // The guard keeps a builtin class value whose case bit is still clear out of
                    // doOthers.
                    if ((state_0 & 0b100) != 0 /* is-active doOthers(inliningTarget, obj) */
                                    && fallbackGuard_(state_0, inliningTarget, obj)) {
                        return doOthers(inliningTarget, obj);
                    }
                }
                // No active case fits this value: compiled code that assumed the current bits is
                // invalidated and the call goes on in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, obj);
            }

            /**
             * Picks the first case that fits, ORs its bit into the state, stores it and runs that
             * case. For example, a first call with a PythonBuiltinClassType gives 0b001, and a
             * later call with a plain object gives 0b101.
             */
            private boolean executeAndSpecialize(Node inliningTarget, Object obj) {
                int state_0 = state_0_.get(inliningTarget);
                if (obj instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType obj1 = (PythonBuiltinClassType) obj;
                    state_0 = state_0 | 0b1 /* add-active PythonBuiltinClassType(obj) */;
                    state_0_.set(inliningTarget, state_0);
                    return doType(inliningTarget, obj1);
                }
                if (obj instanceof PythonBuiltinClass) {
                    PythonBuiltinClass obj1 = (PythonBuiltinClass) obj;
                    state_0 = state_0 | 0b10 /* add-active PythonBuiltinClass(obj) */;
                    state_0_.set(inliningTarget, state_0);
                    return doClass(inliningTarget, obj1);
                }
                // Every value that is neither builtin class form lands here, null included, since
                // instanceof is false for null.
                state_0 = state_0 | 0b100 /* add-active doOthers(inliningTarget, obj) */;
                state_0_.set(inliningTarget, state_0);
                return doOthers(inliningTarget, obj);
            }

        }

        /**
         * Same case order as executeAndSpecialize, but nothing is recorded.
         */
        @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class)
        @DenyReplace
        private static final class Uncached extends BuiltinClassProfiles.IsAnyBuiltinClassProfile implements UnadoptableNode {

            @Override
            @TruffleBoundary
            boolean execute(Node inliningTarget, Object obj) {
                if (obj instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType obj1 = (PythonBuiltinClassType) obj;
                    return doType(inliningTarget, obj1);
                }
                if (obj instanceof PythonBuiltinClass) {
                    PythonBuiltinClass obj2 = (PythonBuiltinClass) obj;
                    return doClass(inliningTarget, obj2);
                }
                return doOthers(inliningTarget, obj);
            }

        }
    }

    /**
     * Same three-case layout as the any-builtin class profile; the type argument is only passed on
     * to each case.
     */
    @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class)
    @SuppressWarnings("javadoc")
    public static final class IsOtherBuiltinClassProfileNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static BuiltinClassProfiles.IsOtherBuiltinClassProfile getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static BuiltinClassProfiles.IsOtherBuiltinClassProfile inline(@RequiredField(bits = 3, value = StateField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class)
        @DenyReplace
        private static final class Inlined extends BuiltinClassProfiles.IsOtherBuiltinClassProfile implements UnadoptableNode {

            private final StateField state_0_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class);
                // Index 0 is the only required field.
                this.state_0_ = target.getState(0, 3);
            }

            /**
             * Returns false for a builtin class value whose case bit is clear, so that value gets
             * its own case through executeAndSpecialize instead of doOthers; type is not looked
             * at.
             */
            @SuppressWarnings("unused")
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                if ((state_0 & 0b1) == 0 /* is-not PythonBuiltinClassType(obj) */ && obj instanceof PythonBuiltinClassType) {
                    return false;
                }
                if ((state_0 & 0b10) == 0 /* is-not PythonBuiltinClass(obj) */ && obj instanceof PythonBuiltinClass) {
                    return false;
                }
                return true;
            }

            @Override
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                // Case bits read from the caller's field.
                int state_0 = state_0_.get(inliningTarget);
                // State zero means nothing is specialized yet.
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active PythonBuiltinClassType(obj) */
                                    && obj instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType obj1 = (PythonBuiltinClassType) obj;
                        return doType(inliningTarget, obj1, type);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active PythonBuiltinClass(obj) */
                                    && obj instanceof PythonBuiltinClass) {
                        PythonBuiltinClass obj1 = (PythonBuiltinClass) obj;
                        return doClass(inliningTarget, obj1, type);
                    }
                    // doOthers runs only if its bit is set and the guard accepts the value.
                    if ((state_0 & 0b100) != 0 /* is-active doOthers(inliningTarget, obj, type) */
                                    && fallbackGuard_(state_0, inliningTarget, obj, type)) {
                        return doOthers(inliningTarget, obj, type);
                    }
                }
                // The value fits no active case, so compiled code is invalidated before
                // specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, obj, type);
            }

            /**
             * First fitting case wins, its bit is ORed in and stored, then the case runs; bits
             * only accumulate.
             */
            private boolean executeAndSpecialize(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                int state_0 = state_0_.get(inliningTarget);
                if (obj instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType obj1 = (PythonBuiltinClassType) obj;
                    state_0 = state_0 | 0b1 /* add-active PythonBuiltinClassType(obj) */;
                    state_0_.set(inliningTarget, state_0);
                    return doType(inliningTarget, obj1, type);
                }
                if (obj instanceof PythonBuiltinClass) {
                    PythonBuiltinClass obj1 = (PythonBuiltinClass) obj;
                    state_0 = state_0 | 0b10 /* add-active PythonBuiltinClass(obj) */;
                    state_0_.set(inliningTarget, state_0);
                    return doClass(inliningTarget, obj1, type);
                }
                // Everything else, null included, goes to doOthers.
                state_0 = state_0 | 0b100 /* add-active doOthers(inliningTarget, obj, type) */;
                state_0_.set(inliningTarget, state_0);
                return doOthers(inliningTarget, obj, type);
            }

        }

        /**
         * Same dispatch order as executeAndSpecialize, with no state kept.
         */
        @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class)
        @DenyReplace
        private static final class Uncached extends BuiltinClassProfiles.IsOtherBuiltinClassProfile implements UnadoptableNode {

            @Override
            @TruffleBoundary
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                if (obj instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType obj1 = (PythonBuiltinClassType) obj;
                    return doType(inliningTarget, obj1, type);
                }
                if (obj instanceof PythonBuiltinClass) {
                    PythonBuiltinClass obj2 = (PythonBuiltinClass) obj;
                    return doClass(inliningTarget, obj2, type);
                }
                return doOthers(inliningTarget, obj, type);
            }

        }
    }

    /**
     * Uses 5 bits: bits 0 to 2 mark active cases and bits 3 to 4 hold the condition profile passed
     * to doOthers. It also has one reference slot for an IsSubtypeNode made on first use.
     */
    @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassProfile.class)
    @SuppressWarnings("javadoc")
    public static final class IsBuiltinClassProfileNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinClassProfile getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinClassProfile inline(
                        @RequiredField(bits = 5, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassProfile.class)
        @DenyReplace
        private static final class Inlined extends BuiltinClassProfiles.IsBuiltinClassProfile implements UnadoptableNode {

            private final StateField state_0_;
            /**
             * Empty until executeAndSpecialize first reaches the others case.
             */
            private final ReferenceField<IsSubtypeNode> others_isSubtypeNode_;
            /**
             * Uses bits 3 and 4, above the three case bits.
             */
            private final InlinedConditionProfile others_profile_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsBuiltinClassProfile.class);
                // State at index 0 and the IsSubtypeNode reference at index 1, in @RequiredField
                // order.
                this.state_0_ = target.getState(0, 5);
                this.others_isSubtypeNode_ = target.getReference(1, IsSubtypeNode.class);
                this.others_profile_ = InlinedConditionProfile.inline(
                                InlineTarget.create(InlinedConditionProfile.class,
                                                state_0_.subUpdater(3, 2)));
            }

            @Override
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                int state_0 = state_0_.get(inliningTarget);
                // The mask 0b111 looks at case bits only, so bits held by the condition profile
                // alone do not make the node count as specialized.
                if ((state_0 & 0b111) != 0 /* is-active */) {
                    // This case needs both the instanceof test and sameType; if sameType fails,
                    // control falls through to the next case instead of invalidating.
                    if ((state_0 & 0b1) != 0 /* is-active doSameType(obj, type) */
                                    && obj instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType obj1 = (PythonBuiltinClassType) obj;
                        // For example, if obj is a different PythonBuiltinClassType from type,
                        // sameType is false and, with bit 0b100 set, doOthers handles it.
                        if ((sameType(obj1, type))) {
                            return doSameType(obj1, type);
                        }
                    }
                    // Same check for a PythonBuiltinClass, guarded by sameType as well.
                    if ((state_0 & 0b10) != 0 /* is-active doSameType(obj, type) */
                                    && obj instanceof PythonBuiltinClass) {
                        PythonBuiltinClass obj1 = (PythonBuiltinClass) obj;
                        if ((sameType(obj1, type))) {
                            return doSameType(obj1, type);
                        }
                    }
                    // There is no fallback guard here: once bit 0b100 is set, doOthers takes any
                    // value that the earlier cases let through, including builtin class values
                    // whose own bits are clear.
                    if ((state_0 & 0b100) != 0 /* is-active doOthers(inliningTarget, obj, type, others_isSubtypeNode) */) {
                        IsSubtypeNode others_isSubtypeNode_cachedValue = others_isSubtypeNode_.get(inliningTarget);
                        // A missing node is treated as not yet specialized, and control drops to
                        // executeAndSpecialize.
                        if (others_isSubtypeNode_cachedValue != null) {
                            // Assertion-only check that inliningTarget owns this state field.
                            assert InlineSupport.validate(inliningTarget, state_0_);
                            return doOthers(inliningTarget, obj, type, others_profile_, others_isSubtypeNode_cachedValue);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, obj, type);
            }

            /**
             * Tries the two sameType cases first; any value that fails both, null included,
             * reaches the others case, which creates the IsSubtypeNode.
             */
            private boolean executeAndSpecialize(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                int state_0 = state_0_.get(inliningTarget);
                if (obj instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType obj1 = (PythonBuiltinClassType) obj;
                    // A bit is set only when sameType holds, so a mismatching type of the same
                    // Java class does not activate this case.
                    if ((sameType(obj1, type))) {
                        state_0 = state_0 | 0b1 /* add-active doSameType(obj, type) */;
                        state_0_.set(inliningTarget, state_0);
                        return doSameType(obj1, type);
                    }
                }
                if (obj instanceof PythonBuiltinClass) {
                    PythonBuiltinClass obj1 = (PythonBuiltinClass) obj;
                    if ((sameType(obj1, type))) {
                        state_0 = state_0 | 0b10 /* add-active doSameType(obj, type) */;
                        state_0_.set(inliningTarget, state_0);
                        return doSameType(obj1, type);
                    }
                }
                // insert adopts the new IsSubtypeNode as a child of the caller node, so it belongs
                // to the caller's tree.
                IsSubtypeNode others_isSubtypeNode_cachedValue = inliningTarget.insert(IsSubtypeNode.create());
                // The cache must never hold null, since execute reads null as unspecialized.
                others_isSubtypeNode_cachedValue = Objects.requireNonNull(others_isSubtypeNode_cachedValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the node's construction visible before its reference is published, so a
                // thread that reads the reference sees a fully built node.
                VarHandle.storeStoreFence();
                // The reference is stored before bit 0b100 is set, so a reader that sees the bit
                // also finds the node.
                others_isSubtypeNode_.set(inliningTarget, others_isSubtypeNode_cachedValue);
                state_0 = state_0 | 0b100 /* add-active doOthers(inliningTarget, obj, type, others_isSubtypeNode) */;
                state_0_.set(inliningTarget, state_0);
                // Assertion-only check of the state owner before the first doOthers call.
                assert InlineSupport.validate(inliningTarget, state_0_);
                return doOthers(inliningTarget, obj, type, others_profile_, others_isSubtypeNode_cachedValue);
            }

        }

        /**
         * No caching: the sameType cases are tried first, then doOthers with uncached helpers.
         */
        @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassProfile.class)
        @DenyReplace
        private static final class Uncached extends BuiltinClassProfiles.IsBuiltinClassProfile implements UnadoptableNode {

            @Override
            @TruffleBoundary
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                if (obj instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType obj1 = (PythonBuiltinClassType) obj;
                    if ((sameType(obj1, type))) {
                        return doSameType(obj1, type);
                    }
                }
                if (obj instanceof PythonBuiltinClass) {
                    PythonBuiltinClass obj2 = (PythonBuiltinClass) obj;
                    if ((sameType(obj2, type))) {
                        return doSameType(obj2, type);
                    }
                }
                // An uncached profile and IsSubtypeNode let doOthers run without any per-node
                // state.
                return doOthers(inliningTarget, obj, type, InlinedConditionProfile.getUncached(), IsSubtypeNode.getUncached());
            }

        }
    }

    /**
     * Uses 5 bits: bits 0 to 2 are the three cases and bits 3 to 4 hold one condition profile that
     * doType and doClass share. There are no reference slots, since no case here caches a node.
     */
    @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassExactProfile.class)
    @SuppressWarnings("javadoc")
    public static final class IsBuiltinClassExactProfileNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinClassExactProfile getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinClassExactProfile inline(
                        @RequiredField(bits = 5, value = StateField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassExactProfile.class)
        @DenyReplace
        private static final class Inlined extends BuiltinClassProfiles.IsBuiltinClassExactProfile implements UnadoptableNode {

            private final StateField state_0_;
            /**
             * Condition profile on bits 3 and 4, passed to both doType and doClass.
             */
            private final InlinedConditionProfile profile;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsBuiltinClassExactProfile.class);
                // Only a state field is required, at index 0.
                this.state_0_ = target.getState(0, 5);
                this.profile = InlinedConditionProfile.inline(
                                InlineTarget.create(InlinedConditionProfile.class,
                                                state_0_.subUpdater(3, 2)));
            }

            /**
             * Turns away a builtin class value whose own case bit is clear, so it is specialized
             * into doType or doClass instead of going through doOthers.
             */
            @SuppressWarnings("unused")
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                if ((state_0 & 0b1) == 0 /* is-not PythonBuiltinClassType(obj) */ && obj instanceof PythonBuiltinClassType) {
                    return false;
                }
                if ((state_0 & 0b10) == 0 /* is-not PythonBuiltinClass(obj) */ && obj instanceof PythonBuiltinClass) {
                    return false;
                }
                return true;
            }

            @Override
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                int state_0 = state_0_.get(inliningTarget);
                // Only the three case bits decide whether any case is active; the profile bits are
                // ignored.
                if ((state_0 & 0b111) != 0 /* is-active doType(inliningTarget, obj, type, profile)(typeobj) || doClass(inliningTarget, obj, type, profile)(clazz) || doOthers(value, type)(others) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doType(inliningTarget, obj, type, profile)(typeobj) */
                                    && obj instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType typeobj = (PythonBuiltinClassType) obj;
                        return doType(inliningTarget, typeobj, type, profile);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doClass(inliningTarget, obj, type, profile)(clazz) */
                                    && obj instanceof PythonBuiltinClass) {
                        PythonBuiltinClass clazz = (PythonBuiltinClass) obj;
                        return doClass(inliningTarget, clazz, type, profile);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doOthers(value, type)(others) */
                                    && fallbackGuard_(state_0, inliningTarget, obj, type)) {
                        // doOthers takes only obj and type, with no profile, so this case keeps no
                        // state beyond its bit.
                        return doOthers(obj, type);
                    }
                }
                // Invalidate compiled code before a new case bit is added.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, obj, type);
            }

            /**
             * First fitting case wins: PythonBuiltinClassType, then PythonBuiltinClass, then
             * anything else including null. Its bit is ORed in and stored before the case runs.
             */
            private boolean executeAndSpecialize(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                int state_0 = state_0_.get(inliningTarget);
                if (obj instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typeobj = (PythonBuiltinClassType) obj;
                    state_0 = state_0 | 0b1 /* add-active doType(inliningTarget, obj, type, profile)(typeobj) */;
                    state_0_.set(inliningTarget, state_0);
                    return doType(inliningTarget, typeobj, type, profile);
                }
                if (obj instanceof PythonBuiltinClass) {
                    PythonBuiltinClass clazz = (PythonBuiltinClass) obj;
                    state_0 = state_0 | 0b10 /* add-active doClass(inliningTarget, obj, type, profile)(clazz) */;
                    state_0_.set(inliningTarget, state_0);
                    return doClass(inliningTarget, clazz, type, profile);
                }
                state_0 = state_0 | 0b100 /* add-active doOthers(value, type)(others) */;
                state_0_.set(inliningTarget, state_0);
                return doOthers(obj, type);
            }

        }

        /**
         * Same case order, with an uncached condition profile for the two class cases.
         */
        @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassExactProfile.class)
        @DenyReplace
        private static final class Uncached extends BuiltinClassProfiles.IsBuiltinClassExactProfile implements UnadoptableNode {

            @Override
            @TruffleBoundary
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                if (obj instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typeobj = (PythonBuiltinClassType) obj;
                    return doType(inliningTarget, typeobj, type, InlinedConditionProfile.getUncached());
                }
                if (obj instanceof PythonBuiltinClass) {
                    PythonBuiltinClass clazz = (PythonBuiltinClass) obj;
                    return doClass(inliningTarget, clazz, type, InlinedConditionProfile.getUncached());
                }
                return doOthers(obj, type);
            }

        }
    }

    /**
     * Like the builtin object profile, this extends the profile so create() can make a standalone
     * node. It needs only 21 bits, 16 plus 5, and just two references, because the exact class
     * profile caches no node.
     */
    @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class)
    @SuppressWarnings("javadoc")
    public static final class IsBuiltinObjectExactProfileNodeGen extends IsBuiltinObjectExactProfile {

        /**
         * Accessor for this class's own state_0_ field, looked up by name.
         */
        private static final StateField STATE_0_IsBuiltinObjectExactProfile_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * GetClassNode uses bits 0 to 15 and the two child fields below.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, STATE_0_IsBuiltinObjectExactProfile_UPDATER.subUpdater(0, 16),
                        ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", Node.class)));
        /**
         * The exact class profile uses bits 16 to 20, with no reference slot.
         */
        private static final IsBuiltinClassExactProfile INLINED_IS_BUILTIN_CLASS_ = IsBuiltinClassExactProfileNodeGen.inline(InlineTarget.create(IsBuiltinClassExactProfile.class,
                        STATE_0_IsBuiltinObjectExactProfile_UPDATER.subUpdater(16, 5)));
        /**
         * Shared uncached instance with no fields.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Holds both children's bits; compiled code treats it as a constant.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;
        /**
         * First GetClassNode reference slot, found by name by ReferenceField.create.
         */
        @Child
        @UnsafeAccessedField
        private Node getClassNode__field1_;
        /**
         * Second GetClassNode reference slot.
         */
        @Child
        @UnsafeAccessedField
        private Node getClassNode__field2_;

        private IsBuiltinObjectExactProfileNodeGen() {
            super();
        }

        /**
         * Passes this, not inliningTarget, because the static children are bound to this class's
         * fields.
         */
        @Override
        boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
            return IsBuiltinObjectExactProfile.doIt(this, obj, type, INLINED_GET_CLASS_NODE_, INLINED_IS_BUILTIN_CLASS_);
        }

        /**
         * A fresh node with every state bit clear.
         */
        @NeverDefault
        public static IsBuiltinObjectExactProfile create() {
            return new IsBuiltinObjectExactProfileNodeGen();
        }

        @NeverDefault
        public static IsBuiltinObjectExactProfile getUncached() {
            return UNCACHED;
        }

        /**
         * 21 state bits and two Node references, both for GetClassNode.
         */
        @NeverDefault
        public static IsBuiltinObjectExactProfile inline(
                        @RequiredField(bits = 21, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class)
        @DenyReplace
        private static final class Inlined extends BuiltinClassProfiles.IsBuiltinObjectExactProfile implements UnadoptableNode {

            /**
             * Caller's 21-bit window shared by both children.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> getClassNode__field1_;
            private final ReferenceField<Node> getClassNode__field2_;
            private final GetClassNode getClassNode_;
            private final BuiltinClassProfiles.IsBuiltinClassExactProfile isBuiltinClass_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class);
                // Indices follow @RequiredField order: state at 0, references at 1 and 2.
                this.state_0_ = target.getState(0, 21);
                this.getClassNode__field1_ = target.getReference(1, Node.class);
                this.getClassNode__field2_ = target.getReference(2, Node.class);
                // GetClassNode gets bits 0 to 15 and both references.
                this.getClassNode_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 16), getClassNode__field1_, getClassNode__field2_));
                // The exact class profile gets bits 16 to 20.
                this.isBuiltinClass_ = IsBuiltinClassExactProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, state_0_.subUpdater(16, 5)));
            }

            @Override
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                // Assertion-only check that inliningTarget owns the accessed fields.
                assert InlineSupport.validate(inliningTarget, state_0_, getClassNode__field1_, getClassNode__field2_, state_0_);
                // doIt gets the object's class and compares it exactly, using the caller's fields.
                return BuiltinClassProfiles.IsBuiltinObjectExactProfile.doIt(inliningTarget, obj, type, getClassNode_, isBuiltinClass_);
            }

        }

        @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class)
        @DenyReplace
        private static final class Uncached extends BuiltinClassProfiles.IsBuiltinObjectExactProfile implements UnadoptableNode {

            @Override
            @TruffleBoundary
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                // Uncached children, so no state is recorded.
                return BuiltinClassProfiles.IsBuiltinObjectExactProfile.doIt(inliningTarget, obj, type, GetClassNode.getUncached(), IsBuiltinClassExactProfile.getUncached());
            }

        }
    }

    /**
     * A standalone node that runs the static cases of IsBuiltinClassExactProfile, with the case
     * bits held in its own int field and read directly rather than through a StateField.
     */
    @GeneratedBy(BuiltinClassProfiles.InlineIsBuiltinClassProfile.class)
    @SuppressWarnings("javadoc")
    public static final class InlineIsBuiltinClassProfileNodeGen extends InlineIsBuiltinClassProfile {

        /**
         * Used only to give the condition profile bits 3 and 4 of this node's state_0_; the case
         * bits are read and written directly.
         */
        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Static and shared by every instance; it reads the profile bits of whichever node is
         * passed as the first argument to doType or doClass.
         */
        private static final InlinedConditionProfile INLINED_PROFILE = InlinedConditionProfile.inline(
                        InlineTarget.create(InlinedConditionProfile.class,
                                        STATE_0_UPDATER.subUpdater(3, 2)));

        /**
         * Bits 0 to 2 are the case bits and bits 3 to 4 hold the condition profile; compiled code
         * treats the int as a constant.
         */
        @CompilationFinal
        @UnsafeAccessedField
        private int state_0_;

        /**
         * Private so that instances come from create().
         */
        private InlineIsBuiltinClassProfileNodeGen() {
            super();
        }

        /**
         * Keeps a builtin class value whose case bit is clear out of doOthers, so that value gets
         * its own case.
         */
        @SuppressWarnings("unused")
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object obj, PythonBuiltinClassType type) {
            if ((state_0 & 0b1) == 0 /* is-not PythonBuiltinClassType(obj) */ && obj instanceof PythonBuiltinClassType) {
                return false;
            }
            if ((state_0 & 0b10) == 0 /* is-not PythonBuiltinClass(obj) */ && obj instanceof PythonBuiltinClass) {
                return false;
            }
            return true;
        }

        /**
         * doType and doClass get this rather than inliningTarget, because INLINED_PROFILE is bound
         * to this node's own state field.
         */
        @Override
        boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
            // A plain field read, since the state lives on this node.
            int state_0 = state_0_;
            // Only the three case bits decide whether any case is active.
            if ((state_0 & 0b111) != 0 /* is-active doType(this, obj, type, INLINED_PROFILE)(typeobj) || doClass(this, obj, type, INLINED_PROFILE)(clazz) || doOthers(value, type)(others) */) {
                if ((state_0 & 0b1) != 0 /* is-active doType(this, obj, type, INLINED_PROFILE)(typeobj) */
                                && obj instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typeobj = (PythonBuiltinClassType) obj;
                    return IsBuiltinClassExactProfile.doType(this, typeobj, type, INLINED_PROFILE);
                }
                if ((state_0 & 0b10) != 0 /* is-active doClass(this, obj, type, INLINED_PROFILE)(clazz) */
                                && obj instanceof PythonBuiltinClass) {
                    PythonBuiltinClass clazz = (PythonBuiltinClass) obj;
                    return IsBuiltinClassExactProfile.doClass(this, clazz, type, INLINED_PROFILE);
                }
                // doOthers needs no profile or node, only obj and type.
                if ((state_0 & 0b100) != 0 /* is-active doOthers(value, type)(others) */
                                && fallbackGuard_(state_0, inliningTarget, obj, type)) {
                    return IsBuiltinClassExactProfile.doOthers(obj, type);
                }
            }
            // No active case fits: invalidate compiled code and specialize in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, obj, type);
        }

        /**
         * First fitting case wins and its bit is written straight to the field before the case
         * runs. For example, a PythonBuiltinClass followed by a plain object leaves 0b110.
         */
        private boolean executeAndSpecialize(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
            int state_0 = state_0_;
            if (obj instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType typeobj = (PythonBuiltinClassType) obj;
                state_0 = state_0 | 0b1 /* add-active doType(this, obj, type, INLINED_PROFILE)(typeobj) */;
                // A direct field store, with no updater needed.
                state_0_ = state_0;
                return IsBuiltinClassExactProfile.doType(this, typeobj, type, INLINED_PROFILE);
            }
            if (obj instanceof PythonBuiltinClass) {
                PythonBuiltinClass clazz = (PythonBuiltinClass) obj;
                state_0 = state_0 | 0b10 /* add-active doClass(this, obj, type, INLINED_PROFILE)(clazz) */;
                state_0_ = state_0;
                return IsBuiltinClassExactProfile.doClass(this, clazz, type, INLINED_PROFILE);
            }
            // Any other value, null included, activates the others case.
            state_0 = state_0 | 0b100 /* add-active doOthers(value, type)(others) */;
            state_0_ = state_0;
            return IsBuiltinClassExactProfile.doOthers(obj, type);
        }

        /**
         * A fresh node with all bits clear.
         */
        @NeverDefault
        public static InlineIsBuiltinClassProfile create() {
            return new InlineIsBuiltinClassProfileNodeGen();
        }

        @NeverDefault
        public static InlineIsBuiltinClassProfile inline(
                        @RequiredField(bits = 5, value = StateField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Same logic as the standalone node, but the state lives in the caller's field and is
         * reached through StateField.
         */
        @GeneratedBy(BuiltinClassProfiles.InlineIsBuiltinClassProfile.class)
        @DenyReplace
        private static final class Inlined extends BuiltinClassProfiles.InlineIsBuiltinClassProfile implements UnadoptableNode {

            private final StateField state_0_;
            /**
             * Condition profile on bits 3 and 4 of the caller's window.
             */
            private final InlinedConditionProfile profile;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BuiltinClassProfiles.InlineIsBuiltinClassProfile.class);
                // Index 0 is the only required field.
                this.state_0_ = target.getState(0, 5);
                this.profile = InlinedConditionProfile.inline(
                                InlineTarget.create(InlinedConditionProfile.class,
                                                state_0_.subUpdater(3, 2)));
            }

            /**
             * Sends a builtin class value with a clear case bit to specialization instead of
             * doOthers.
             */
            @SuppressWarnings("unused")
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                if ((state_0 & 0b1) == 0 /* is-not PythonBuiltinClassType(obj) */ && obj instanceof PythonBuiltinClassType) {
                    return false;
                }
                if ((state_0 & 0b10) == 0 /* is-not PythonBuiltinClass(obj) */ && obj instanceof PythonBuiltinClass) {
                    return false;
                }
                return true;
            }

            @Override
            boolean execute(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                // Case bits are read from the caller node, not from this one.
                int state_0 = state_0_.get(inliningTarget);
                // The mask ignores the profile bits.
                if ((state_0 & 0b111) != 0 /* is-active doType(inliningTarget, obj, type, profile)(typeobj) || doClass(inliningTarget, obj, type, profile)(clazz) || doOthers(value, type)(others) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doType(inliningTarget, obj, type, profile)(typeobj) */
                                    && obj instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType typeobj = (PythonBuiltinClassType) obj;
                        // The profile here is tied to the caller's state, so inliningTarget is
                        // passed.
                        return IsBuiltinClassExactProfile.doType(inliningTarget, typeobj, type, profile);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doClass(inliningTarget, obj, type, profile)(clazz) */
                                    && obj instanceof PythonBuiltinClass) {
                        PythonBuiltinClass clazz = (PythonBuiltinClass) obj;
                        return IsBuiltinClassExactProfile.doClass(inliningTarget, clazz, type, profile);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doOthers(value, type)(others) */
                                    && fallbackGuard_(state_0, inliningTarget, obj, type)) {
                        return IsBuiltinClassExactProfile.doOthers(obj, type);
                    }
                }
                // Invalidate before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, obj, type);
            }

            /**
             * Same order and bit assignment as the standalone node, with writes going to the
             * caller's field.
             */
            private boolean executeAndSpecialize(Node inliningTarget, Object obj, PythonBuiltinClassType type) {
                int state_0 = state_0_.get(inliningTarget);
                if (obj instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typeobj = (PythonBuiltinClassType) obj;
                    state_0 = state_0 | 0b1 /* add-active doType(inliningTarget, obj, type, profile)(typeobj) */;
                    state_0_.set(inliningTarget, state_0);
                    return IsBuiltinClassExactProfile.doType(inliningTarget, typeobj, type, profile);
                }
                if (obj instanceof PythonBuiltinClass) {
                    PythonBuiltinClass clazz = (PythonBuiltinClass) obj;
                    state_0 = state_0 | 0b10 /* add-active doClass(inliningTarget, obj, type, profile)(clazz) */;
                    state_0_.set(inliningTarget, state_0);
                    return IsBuiltinClassExactProfile.doClass(inliningTarget, clazz, type, profile);
                }
                state_0 = state_0 | 0b100 /* add-active doOthers(value, type)(others) */;
                state_0_.set(inliningTarget, state_0);
                // Every value that is neither builtin class form, null included, lands here.
                return IsBuiltinClassExactProfile.doOthers(obj, type);
            }

        }
    }
}
