/*
 * Implements the containment test for PySequenceContainsNode in two forms: an inlined node whose
 * state and cached children live in fields of a host node passed as inliningTarget, and a
 * stateless shared instance. Both forms pass the container and item to contains, together with
 * helper nodes for reading the receiver class, looking up the Contains special-method slot,
 * profiling builtin classes, calling a binary method, searching lazily by iteration and testing
 * truthiness. The inlined form starts with no cached nodes, so its first call goes through
 * executeAndSpecialize, which creates and publishes the lookup and call nodes and then sets state
 * bit 0. Later calls take the fast path while that bit and both references are present.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.SpecialMethodSlot;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodSlotNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PySequenceContainsNode.class)
public final class PySequenceContainsNodeGen {

    @GeneratedBy(PySequenceContainsNode.class)
    @DenyReplace
    private static final class Inlined extends PySequenceContainsNode implements UnadoptableNode {

        /**
         * A 29-bit state word: bit 0 marks the contains specialization as active, bits 1 to 16
         * belong to getReceiverClass_, bits 17 to 27 to isTrue_ and bit 28 to iterSearch_, as
         * split by the subUpdater calls in the constructor.
         */
        private final InlineSupport.StateField state_0_;
        /**
         * All 21 bits of this second state word go to noContainsProfile_, because state_0_ has no
         * room left for them.
         */
        private final InlineSupport.StateField state_1_;
        /**
         * Reference slots 2 to 12 of the host's fields; each one is handed to an inlined helper in
         * the constructor so that the helper keeps its children in the host node rather than in
         * this object.
         */
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<Node> getReceiverClass__field1_;
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<Node> getReceiverClass__field2_;
        /**
         * Together with callContains_, the only cached nodes this class creates itself; both stay
         * null in the host until executeAndSpecialize stores them.
         */
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<LookupSpecialMethodSlotNode> lookupContains_;
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<Node> noContainsProfile__field1_;
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<Node> noContainsProfile__field2_;
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<Node> noContainsProfile__field3_;
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<CallBinaryMethodNode> callContains_;
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<Node> iterSearch__field1_;
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<Node> isTrue__field1_;
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<Node> isTrue__field2_;
        @SuppressWarnings({"unused", "hiding"}) private final InlineSupport.ReferenceField<Node> isTrue__field3_;
        /**
         * Inlined helpers built once per Inlined instance; they hold no data of their own and read
         * and write everything through the inliningTarget they are given.
         */
        private final GetClassNode getReceiverClass_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile noContainsProfile_;
        private final PySequenceIterSearchNode.LazyPySequenceIterSeachNode iterSearch_;
        private final PyObjectIsTrueNode isTrue_;

        /**
         * The target must supply fields in the order declared by the RequiredField annotations on
         * inline: a 29-bit state, a 21-bit state, then 11 references, which is why the indices 0
         * to 12 here run in that order.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PySequenceContainsNode.class);
            this.state_0_ = target.getState(0, 29);
            this.state_1_ = target.getState(1, 21);
            this.getReceiverClass__field1_ = target.getReference(2, Node.class);
            this.getReceiverClass__field2_ = target.getReference(3, Node.class);
            this.lookupContains_ = target.getReference(4, LookupSpecialMethodSlotNode.class);
            this.noContainsProfile__field1_ = target.getReference(5, Node.class);
            this.noContainsProfile__field2_ = target.getReference(6, Node.class);
            this.noContainsProfile__field3_ = target.getReference(7, Node.class);
            this.callContains_ = target.getReference(8, CallBinaryMethodNode.class);
            this.iterSearch__field1_ = target.getReference(9, Node.class);
            this.isTrue__field1_ = target.getReference(10, Node.class);
            this.isTrue__field2_ = target.getReference(11, Node.class);
            this.isTrue__field3_ = target.getReference(12, Node.class);
            // The bit ranges handed to the helpers must not overlap each other or bit 0. For
            // example, getReceiverClass_ gets subUpdater(1, 16), which is bits 1 to 16, and
            // isTrue_ gets subUpdater(17, 11), which is bits 17 to 27.
            this.getReceiverClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state_0_.subUpdater(1, 16), getReceiverClass__field1_, getReceiverClass__field2_));
            this.noContainsProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, state_1_.subUpdater(0, 21), noContainsProfile__field1_, noContainsProfile__field2_, noContainsProfile__field3_));
            this.iterSearch_ = PySequenceIterSearchNodeGen.LazyPySequenceIterSeachNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceIterSearchNode.LazyPySequenceIterSeachNode.class, state_0_.subUpdater(28, 1), iterSearch__field1_));
            this.isTrue_ = PyObjectIsTrueNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectIsTrueNode.class, state_0_.subUpdater(17, 11), isTrue__field1_, isTrue__field2_, isTrue__field3_));
        }

        @Override
        public boolean execute(Frame frameValue, Node inliningTarget, Object container, Object item) {
            // The state is read once from the host node; a single bit check decides between the
            // cached path and specialization.
            int state_0 = state_0_.get(inliningTarget);
            {
                LookupSpecialMethodSlotNode contains__lookup__field;
                CallBinaryMethodNode callContains__callNode__field;
                // The cached path is taken only if bit 0 is set and both cached nodes read back
                // non-null; any other combination falls through to specialization instead of
                // passing null into contains.
                if ((state_0 & 0b1) != 0 /* is-active contains(Frame, Node, Object, Object, GetClassNode, LookupSpecialMethodSlotNode, IsBuiltinObjectProfile, CallBinaryMethodNode, LazyPySequenceIterSeachNode, PyObjectIsTrueNode) */ && (contains__lookup__field = this.lookupContains_.get(inliningTarget)) != null && (callContains__callNode__field = this.callContains_.get(inliningTarget)) != null) {
                    assert InlineSupport.validate(inliningTarget, state_0_, getReceiverClass__field1_, getReceiverClass__field2_, state_1_, noContainsProfile__field1_, noContainsProfile__field2_, noContainsProfile__field3_, state_0_, iterSearch__field1_, state_0_, isTrue__field1_, isTrue__field2_, isTrue__field3_);
                    return contains(frameValue, inliningTarget, container, item, this.getReceiverClass_, contains__lookup__field, this.noContainsProfile_, callContains__callNode__field, this.iterSearch_, this.isTrue_);
                }
            }
            // Leaves compiled code and invalidates it, because the specialization below changes
            // state that compiled code treated as fixed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, container, item);
        }

        /**
         * With only one specialization there are no guards to test: it creates the Contains slot
         * lookup and the binary call node, inserts them as children of inliningTarget so that they
         * are adopted, stores them, and marks the specialization active.
         */
        private boolean executeAndSpecialize(Frame frameValue, Node inliningTarget, Object container, Object item) {
            int state_0 = state_0_.get(inliningTarget);
            LookupSpecialMethodSlotNode contains__lookup__field_ = inliningTarget.insert((LookupSpecialMethodSlotNode.create(SpecialMethodSlot.Contains)));
            Objects.requireNonNull(contains__lookup__field_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes the newly built node fully visible before its reference is
            // published, so another thread reading the field never sees a partly constructed node.
            VarHandle.storeStoreFence();
            this.lookupContains_.set(inliningTarget, contains__lookup__field_);
            CallBinaryMethodNode callContains__callNode__field_ = inliningTarget.insert((CallBinaryMethodNode.create()));
            Objects.requireNonNull(callContains__callNode__field_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.callContains_.set(inliningTarget, callContains__callNode__field_);
            // Bit 0 is set only after both references are stored, which matches the order of
            // checks in execute.
            state_0 = state_0 | 0b1 /* add-active contains(Frame, Node, Object, Object, GetClassNode, LookupSpecialMethodSlotNode, IsBuiltinObjectProfile, CallBinaryMethodNode, LazyPySequenceIterSeachNode, PyObjectIsTrueNode) */;
            state_0_.set(inliningTarget, state_0);
            assert InlineSupport.validate(inliningTarget, state_0_, getReceiverClass__field1_, getReceiverClass__field2_, state_1_, noContainsProfile__field1_, noContainsProfile__field2_, noContainsProfile__field3_, state_0_, iterSearch__field1_, state_0_, isTrue__field1_, isTrue__field2_, isTrue__field3_);
            return contains(frameValue, inliningTarget, container, item, this.getReceiverClass_, contains__lookup__field_, this.noContainsProfile_, callContains__callNode__field_, this.iterSearch_, this.isTrue_);
        }

    }

    /**
     * A single shared instance with no state: each call leaves compiled code and passes the
     * uncached form of every helper to contains.
     */
    @GeneratedBy(PySequenceContainsNode.class)
    @DenyReplace
    private static final class Uncached extends PySequenceContainsNode implements UnadoptableNode {

        @Override
        public boolean execute(Frame frameValue, Node inliningTarget, Object container, Object item) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return contains(frameValue, inliningTarget, container, item, GetClassNode.getUncached(), LookupSpecialMethodSlotNode.getUncached(SpecialMethodSlot.Contains), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), CallBinaryMethodNode.getUncached(), PySequenceIterSearchNodeGen.LazyPySequenceIterSeachNodeGen.getUncached(), PyObjectIsTrueNode.getUncached());
        }

    }

    /**
     * The annotations declare the field layout the host must provide, and they must match the
     * indices used in the Inlined constructor: two state fields of 29 and 21 bits, then 11 Node
     * references.
     */
    @NeverDefault
    public static PySequenceContainsNode inline(@InlineSupport.RequiredField(bits = 29, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(bits = 21, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @NeverDefault
    public static PySequenceContainsNode getUncached() {
        return UNCACHED;
    }

    /**
     * The shared stateless instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();
}
