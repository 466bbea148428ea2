/*
 * Builds the Truffle nodes behind UnicodeDecodeErrorBuiltins. There are four inlinable helpers
 * that pass an exception and cached helper nodes to static methods of that class, plus two
 * standalone nodes for an init entry point and a str entry point. Every execute path follows one
 * scheme: read a state int, and when a specialization bit is set and its cached helper is
 * non-null, call the matching static method directly; otherwise drop to the interpreter, create
 * and publish the helpers, set the bit and make the same call. The inlinable helpers keep no data
 * of their own but read and write bit ranges and reference slots of the host node passed as
 * inliningTarget, so nested helpers share one state int carved into fixed bit ranges. Only the two
 * standalone factories are exposed through getFactories.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the node classes and holds no state; its nested types are reached through static inline,
 * create and getInstance methods.
 */
@GeneratedBy(UnicodeDecodeErrorBuiltins.class)
public final class UnicodeDecodeErrorBuiltinsFactory {

    /**
     * Holder for the inlinable form of MakeDecodeExceptionNode, which calls createNew when no
     * exception object is supplied and updateProvided when one is.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.class)
    public static final class MakeDecodeExceptionNodeGen {

        /**
         * The required fields describe what the host must reserve: 3 state bits and three Node
         * reference slots, consumed in this order by the Inlined constructor as indices 0 through
         * 3. Changing the count or order here without changing the constructor would hand over
         * slots of the wrong kind. Bit budget: bit 0 marks createNew active, bit 1 marks
         * updateProvided active, bit 2 belongs to the lazy raise node.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new MakeDecodeExceptionNodeGen.Inlined(inlineTarget);
        }

        /**
         * Cannot be replaced or adopted, so one instance can be referenced from the host's code
         * while all per-call-site data lives in the host node; every field access below therefore
         * takes inliningTarget.
         */
        @DenyReplace
        @GeneratedBy(UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.class)
        private static final class Inlined extends UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode implements UnadoptableNode {

            /**
             * Accessor for the 3-bit state slice of the host; bits 0 and 1 are specialization
             * flags and bit 2 is handed to the raise node.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Slot for the CallNode used by createNew; it stays null until the first call with a
             * null exceptionSelf.
             */
            private final InlineSupport.ReferenceField<CallNode> createNew_callNode_;
            /**
             * Second slot of the lazy raise node, passed to it in the constructor together with
             * the state bit it owns.
             */
            private final InlineSupport.ReferenceField<Node> createNew_raiseNode__field1_;
            /**
             * Slot for the attribute node used by updateProvided, filled on the first call with a
             * non-null exceptionSelf.
             */
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> updateProvided_attrNode_;
            /**
             * Lazy raise helper nested in this node; it shares the host's state int instead of
             * having its own.
             */
            private final PRaiseNode.Lazy createNew_raiseNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                // Precondition: the host must have been built for MakeDecodeExceptionNode,
                // otherwise the slot indices would not match.
                assert inlineTarget.getTargetClass().isAssignableFrom(UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.class);
                this.state_0_ = inlineTarget.getState(0, 3);
                this.createNew_callNode_ = inlineTarget.getReference(1, CallNode.class);
                this.createNew_raiseNode__field1_ = inlineTarget.getReference(2, Node.class);
                this.updateProvided_attrNode_ = inlineTarget.getReference(3, BaseExceptionAttrNode.class);
                // subUpdater(2, 1) gives the raise node the single bit 2 of this node's 3-bit
                // slice, so its flag cannot collide with the specialization bits 0 and 1.
                this.createNew_raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 1), this.createNew_raiseNode__field1_}));
            }

            @Override
            public PBaseException execute(VirtualFrame frame, Node inliningTarget, PBaseException exceptionSelf, TruffleString objectSource, Object encodingObj, int startVal, int endVal, TruffleString format) {
                // The state is read once into a local so that every branch below tests the same
                // snapshot.
                int state_0_ = this.state_0_.get(inliningTarget);
                // Quick rejection: when neither specialization bit is set, both inner tests would
                // fail, so control goes straight to specialization.
                if ((state_0_ & 0b11) != 0 /* is-active createNew(Node, PBaseException, TruffleString, Object, int, int, TruffleString, CallNode, Lazy) || updateProvided(PBaseException, TruffleString, Object, int, int, TruffleString, BaseExceptionAttrNode) */) {
                    if ((state_0_ & 0b1) != 0 /* is-active createNew(Node, PBaseException, TruffleString, Object, int, int, TruffleString, CallNode, Lazy) */) {
                        {
                            CallNode callNode__ = (this.createNew_callNode_.get(inliningTarget));
                            // A set bit alone is not enough: the cached CallNode is checked for
                            // null as well, which covers seeing the flag before the node
                            // reference.
                            if (callNode__ != null) {
                                // The guard that separates the two specializations. For example,
                                // with state 0b11 a null exceptionSelf takes this branch to
                                // createNew and a non-null one falls through to updateProvided.
                                if (exceptionSelf == null) {
                                    // Debug check that the state field and the raise node's slot
                                    // belong to this host before createNew may raise through them.
                                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.createNew_raiseNode__field1_);
                                    return UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.createNew(frame, inliningTarget, exceptionSelf, objectSource, encodingObj, startVal, endVal, format, callNode__, this.createNew_raiseNode_);
                                }
                            }
                        }
                    }
                    if ((state_0_ & 0b10) != 0 /* is-active updateProvided(PBaseException, TruffleString, Object, int, int, TruffleString, BaseExceptionAttrNode) */) {
                        {
                            BaseExceptionAttrNode attrNode__ = (this.updateProvided_attrNode_.get(inliningTarget));
                            if (attrNode__ != null) {
                                // A non-null exceptionSelf is passed to updateProvided with the
                                // cached attribute node instead of going to createNew.
                                if (exceptionSelf != null) {
                                    return UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.updateProvided(exceptionSelf, objectSource, encodingObj, startVal, endVal, format, attrNode__);
                                }
                            }
                        }
                    }
                }
                // Reaching this point means no active specialization matched; compiled code is
                // invalidated and execution continues in the interpreter, where node insertion and
                // state changes are allowed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, exceptionSelf, objectSource, encodingObj, startVal, endVal, format);
            }

            /**
             * Slow path that installs the specialization fitting the arguments and then performs
             * the call. It is entered once per newly needed specialization per host; once both
             * bits are set, the fast path in execute handles every argument.
             */
            private PBaseException executeAndSpecialize(VirtualFrame frame, Node inliningTarget, PBaseException exceptionSelf, TruffleString objectSource, Object encodingObj, int startVal, int endVal, TruffleString format) {
                int state_0_ = this.state_0_.get(inliningTarget);
                {
                    // Same null guard as the fast path, tested in the same order, so the
                    // specialization chosen here is the one the fast path will later find.
                    if (exceptionSelf == null) {
                        // insert adopts the new CallNode as a child of the host, not of this
                        // unadoptable node, so it sits in the host's tree.
                        CallNode callNode__ = (CallNode) (inliningTarget.insert((CallNode.create())));
                        // The cache must never be null, because a null slot is read by the fast
                        // path as not yet initialized and would send every call back here.
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the stores that build the new node before the store that
                        // publishes it and before the state bit, so a thread that sees either one
                        // sees a fully built node.
                        VarHandle.storeStoreFence();
                        this.createNew_callNode_.set(inliningTarget, callNode__);
                        // The bit is added last, after the slot is filled; for example, a state of
                        // 0b10 with only updateProvided active becomes 0b11.
                        state_0_ = state_0_ | 0b1 /* add-active createNew(Node, PBaseException, TruffleString, Object, int, int, TruffleString, CallNode, Lazy) */;
                        this.state_0_.set(inliningTarget, state_0_);
                        assert InlineSupport.validate(inliningTarget, this.state_0_, this.createNew_raiseNode__field1_);
                        return UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.createNew(frame, inliningTarget, exceptionSelf, objectSource, encodingObj, startVal, endVal, format, callNode__, this.createNew_raiseNode_);
                    }
                }
                {
                    // Reached only when exceptionSelf is non-null; the attribute node is created
                    // and published the same way as the CallNode above.
                    if (exceptionSelf != null) {
                        BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) (inliningTarget.insert((BaseExceptionAttrNodeGen.create())));
                        Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.updateProvided_attrNode_.set(inliningTarget, attrNode__);
                        // Adds bit 1 while keeping bit 0 and the raise node's bit 2 as they were,
                        // since state_0_ was read from the full 3-bit slice.
                        state_0_ = state_0_ | 0b10 /* add-active updateProvided(PBaseException, TruffleString, Object, int, int, TruffleString, BaseExceptionAttrNode) */;
                        this.state_0_.set(inliningTarget, state_0_);
                        return UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.updateProvided(exceptionSelf, objectSource, encodingObj, startVal, endVal, format, attrNode__);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, inliningTarget, exceptionSelf, objectSource, encodingObj, startVal, endVal, format);
            }

        }
    }

    /**
     * Holder for the inlinable node that passes an exception to
     * PyUnicodeDecodeErrorGetObjectNode.doIt along with an attribute node, a class lookup, a
     * subtype test and a raise helper.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class)
    public static final class PyUnicodeDecodeErrorGetObjectNodeGen {

        /**
         * Needs 18 state bits and five reference slots: bit 0 is its own flag, bits 1 to 16 go to
         * the inlined GetClassNode and bit 17 to the raise node. The start and end readers reserve
         * exactly these 18 bits and five slots when they nest this node.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 18, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new PyUnicodeDecodeErrorGetObjectNodeGen.Inlined(inlineTarget);
        }

        @DenyReplace
        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class)
        private static final class Inlined extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode implements UnadoptableNode {

            /**
             * 18-bit slice of the host state, split as described for inline.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Slot for the attribute node cached on first use.
             */
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            /**
             * The two slots handed to the inlined GetClassNode; they belong to it and are never
             * read here directly.
             */
            private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
            private final InlineSupport.ReferenceField<Node> getClassNode__field2_;
            /**
             * Slot for the subtype check node, created together with the attribute node.
             */
            private final InlineSupport.ReferenceField<IsSubtypeNode> isSubtypeNode_;
            private final InlineSupport.ReferenceField<Node> raiseNode__field1_;
            private final GetClassNode getClassNode_;
            private final PRaiseNode.Lazy raiseNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class);
                this.state_0_ = inlineTarget.getState(0, 18);
                this.attrNode_ = inlineTarget.getReference(1, BaseExceptionAttrNode.class);
                this.getClassNode__field1_ = inlineTarget.getReference(2, Node.class);
                this.getClassNode__field2_ = inlineTarget.getReference(3, Node.class);
                this.isSubtypeNode_ = inlineTarget.getReference(4, IsSubtypeNode.class);
                this.raiseNode__field1_ = inlineTarget.getReference(5, Node.class);
                // subUpdater(1, 16) gives GetClassNode bits 1 through 16, leaving bit 0 to this
                // node and bit 17 to the raise node.
                this.getClassNode_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 16), this.getClassNode__field1_, this.getClassNode__field2_}));
                this.raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(17, 1), this.raiseNode__field1_}));
            }

            /**
             * Fast path for the one specialization; err is not guarded, so any exception value
             * takes it once bit 0 and both cached nodes are set.
             */
            @Override
            public Object execute(Node inliningTarget, PBaseException err) {
                int state_0_ = this.state_0_.get(inliningTarget);
                // One bit suffices because this node has a single specialization with no guard on
                // its argument.
                if ((state_0_ & 0b1) != 0 /* is-active */) {
                    {
                        BaseExceptionAttrNode attrNode__ = (this.attrNode_.get(inliningTarget));
                        if (attrNode__ != null) {
                            IsSubtypeNode isSubtypeNode__ = (this.isSubtypeNode_.get(inliningTarget));
                            // Both cached nodes must be non-null; they are published one after the
                            // other before the bit, and these checks cover a reader that sees them
                            // out of step.
                            if (isSubtypeNode__ != null) {
                                assert InlineSupport.validate(inliningTarget, this.state_0_, this.getClassNode__field1_, new InlineSupport.InlinableField[]{this.getClassNode__field2_, this.state_0_, this.raiseNode__field1_});
                                // execute receives no frame, so null is passed in its place.
                                return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.doIt(null, inliningTarget, err, attrNode__, this.getClassNode_, isSubtypeNode__, this.raiseNode_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, err);
            }

            /**
             * Cannot fail: with no guard to test, it creates the attribute and subtype nodes,
             * publishes them, sets bit 0 and calls doIt.
             */
            private Object executeAndSpecialize(Node inliningTarget, PBaseException err) {
                int state_0_ = this.state_0_.get(inliningTarget);
                {
                    BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) (inliningTarget.insert((BaseExceptionAttrNodeGen.create())));
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_.set(inliningTarget, attrNode__);
                    // Created after the attribute node and published before the state bit,
                    // matching the order of the fast path's two null checks.
                    IsSubtypeNode isSubtypeNode__ = (IsSubtypeNode) (inliningTarget.insert((IsSubtypeNode.create())));
                    Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.isSubtypeNode_.set(inliningTarget, isSubtypeNode__);
                    state_0_ = state_0_ | 0b1 /* add-active */;
                    this.state_0_.set(inliningTarget, state_0_);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.getClassNode__field1_, new InlineSupport.InlinableField[]{this.getClassNode__field2_, this.state_0_, this.raiseNode__field1_});
                    return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.doIt(null, inliningTarget, err, attrNode__, this.getClassNode_, isSubtypeNode__, this.raiseNode_);
                }
            }

        }
    }

    /**
     * Holder for the inlinable node that returns an int from
     * PyUnicodeDecodeErrorGetStartNode.doIt, built from a nested object reader, an attribute node
     * and a size node.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.class)
    public static final class PyUnicodeDecodeErrorGetStartNodeGen {

        /**
         * Needs the full 32-bit state int and eleven reference slots: five for the nested object
         * reader, one for the attribute node and five for the size node, read by the constructor
         * in that order as indices 1 to 11.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 32, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new PyUnicodeDecodeErrorGetStartNodeGen.Inlined(inlineTarget);
        }

        @DenyReplace
        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.class)
        private static final class Inlined extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode implements UnadoptableNode {

            /**
             * Bit layout: bit 0 is this node's flag, bits 1 to 18 belong to the nested object
             * reader and bits 19 to 31 to the size node, so 1 + 18 + 13 = 32 leaves no spare bit;
             * a nested helper needing more bits would require a second state field.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Five slots forwarded to the nested object reader, which in turn spreads them over
             * its attribute, class, subtype and raise nodes.
             */
            private final InlineSupport.ReferenceField<Node> getObjectNode__field1_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field2_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field3_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field4_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field5_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            /**
             * Five slots forwarded to the size node; their meaning is internal to that node.
             */
            private final InlineSupport.ReferenceField<Node> sizeNode__field1_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field2_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field3_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field4_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field5_;
            private final UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode getObjectNode_;
            private final PyObjectSizeNode sizeNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.class);
                this.state_0_ = inlineTarget.getState(0, 32);
                this.getObjectNode__field1_ = inlineTarget.getReference(1, Node.class);
                this.getObjectNode__field2_ = inlineTarget.getReference(2, Node.class);
                this.getObjectNode__field3_ = inlineTarget.getReference(3, Node.class);
                this.getObjectNode__field4_ = inlineTarget.getReference(4, Node.class);
                this.getObjectNode__field5_ = inlineTarget.getReference(5, Node.class);
                this.attrNode_ = inlineTarget.getReference(6, BaseExceptionAttrNode.class);
                this.sizeNode__field1_ = inlineTarget.getReference(7, Node.class);
                this.sizeNode__field2_ = inlineTarget.getReference(8, Node.class);
                this.sizeNode__field3_ = inlineTarget.getReference(9, Node.class);
                this.sizeNode__field4_ = inlineTarget.getReference(10, Node.class);
                this.sizeNode__field5_ = inlineTarget.getReference(11, Node.class);
                // Nests the object reader on bits 1 to 18 with its five slots, exactly the 18 bits
                // and five references its inline method asks for.
                this.getObjectNode_ = PyUnicodeDecodeErrorGetObjectNodeGen.inline(InlineSupport.InlineTarget.create(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 18), this.getObjectNode__field1_, this.getObjectNode__field2_, this.getObjectNode__field3_, this.getObjectNode__field4_, this.getObjectNode__field5_}));
                // Gives the size node the remaining 13 bits, 19 to 31.
                this.sizeNode_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(19, 13), this.sizeNode__field1_, this.sizeNode__field2_, this.sizeNode__field3_, this.sizeNode__field4_, this.sizeNode__field5_}));
            }

            @Override
            public int execute(Node inliningTarget, PBaseException err) {
                int state_0_ = this.state_0_.get(inliningTarget);
                // Only the attribute node is cached here; the nested helpers manage their own bit
                // ranges when doIt calls them.
                if ((state_0_ & 0b1) != 0 /* is-active */) {
                    {
                        BaseExceptionAttrNode attrNode__ = (this.attrNode_.get(inliningTarget));
                        if (attrNode__ != null) {
                            // Checks in debug runs that the shared state and all ten forwarded
                            // slots belong to this host.
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.getObjectNode__field1_, new InlineSupport.InlinableField[]{this.getObjectNode__field2_, this.getObjectNode__field3_, this.getObjectNode__field4_, this.getObjectNode__field5_, this.state_0_, this.sizeNode__field1_, this.sizeNode__field2_, this.sizeNode__field3_, this.sizeNode__field4_, this.sizeNode__field5_});
                            // Null frame because execute has none; the nested helpers are reached
                            // with the same inliningTarget, which is where their bits and slots
                            // live.
                            return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.doIt(null, inliningTarget, err, this.getObjectNode_, attrNode__, this.sizeNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, err);
            }

            /**
             * Like the object reader's slow path, this cannot fail: it installs the attribute
             * node, sets bit 0 and makes the same doIt call as the fast path.
             */
            private int executeAndSpecialize(Node inliningTarget, PBaseException err) {
                int state_0_ = this.state_0_.get(inliningTarget);
                {
                    BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) (inliningTarget.insert((BaseExceptionAttrNodeGen.create())));
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_.set(inliningTarget, attrNode__);
                    state_0_ = state_0_ | 0b1 /* add-active */;
                    this.state_0_.set(inliningTarget, state_0_);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.getObjectNode__field1_, new InlineSupport.InlinableField[]{this.getObjectNode__field2_, this.getObjectNode__field3_, this.getObjectNode__field4_, this.getObjectNode__field5_, this.state_0_, this.sizeNode__field1_, this.sizeNode__field2_, this.sizeNode__field3_, this.sizeNode__field4_, this.sizeNode__field5_});
                    return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.doIt(null, inliningTarget, err, this.getObjectNode_, attrNode__, this.sizeNode_);
                }
            }

        }
    }

    /**
     * Holder for the inlinable node that mirrors the start reader in layout and flow, differing
     * only in calling PyUnicodeDecodeErrorGetEndNode.doIt.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.class)
    public static final class PyUnicodeDecodeErrorGetEndNodeGen {

        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 32, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new PyUnicodeDecodeErrorGetEndNodeGen.Inlined(inlineTarget);
        }

        @DenyReplace
        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.class)
        private static final class Inlined extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field1_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field2_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field3_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field4_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field5_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field1_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field2_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field3_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field4_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field5_;
            private final UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode getObjectNode_;
            private final PyObjectSizeNode sizeNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.class);
                // Same 32-bit split as the start reader: bit 0 own flag, bits 1 to 18 for the
                // object reader, bits 19 to 31 for the size node.
                this.state_0_ = inlineTarget.getState(0, 32);
                this.getObjectNode__field1_ = inlineTarget.getReference(1, Node.class);
                this.getObjectNode__field2_ = inlineTarget.getReference(2, Node.class);
                this.getObjectNode__field3_ = inlineTarget.getReference(3, Node.class);
                this.getObjectNode__field4_ = inlineTarget.getReference(4, Node.class);
                this.getObjectNode__field5_ = inlineTarget.getReference(5, Node.class);
                this.attrNode_ = inlineTarget.getReference(6, BaseExceptionAttrNode.class);
                this.sizeNode__field1_ = inlineTarget.getReference(7, Node.class);
                this.sizeNode__field2_ = inlineTarget.getReference(8, Node.class);
                this.sizeNode__field3_ = inlineTarget.getReference(9, Node.class);
                this.sizeNode__field4_ = inlineTarget.getReference(10, Node.class);
                this.sizeNode__field5_ = inlineTarget.getReference(11, Node.class);
                this.getObjectNode_ = PyUnicodeDecodeErrorGetObjectNodeGen.inline(InlineSupport.InlineTarget.create(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 18), this.getObjectNode__field1_, this.getObjectNode__field2_, this.getObjectNode__field3_, this.getObjectNode__field4_, this.getObjectNode__field5_}));
                this.sizeNode_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(19, 13), this.sizeNode__field1_, this.sizeNode__field2_, this.sizeNode__field3_, this.sizeNode__field4_, this.sizeNode__field5_}));
            }

            @Override
            public int execute(Node inliningTarget, PBaseException err) {
                int state_0_ = this.state_0_.get(inliningTarget);
                if ((state_0_ & 0b1) != 0 /* is-active */) {
                    {
                        BaseExceptionAttrNode attrNode__ = (this.attrNode_.get(inliningTarget));
                        if (attrNode__ != null) {
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.getObjectNode__field1_, new InlineSupport.InlinableField[]{this.getObjectNode__field2_, this.getObjectNode__field3_, this.getObjectNode__field4_, this.getObjectNode__field5_, this.state_0_, this.sizeNode__field1_, this.sizeNode__field2_, this.sizeNode__field3_, this.sizeNode__field4_, this.sizeNode__field5_});
                            // Same call shape as the start reader; the int that doIt computes is
                            // returned unchanged.
                            return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.doIt(null, inliningTarget, err, this.getObjectNode_, attrNode__, this.sizeNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, err);
            }

            /**
             * Installs the attribute node, marks bit 0 and calls doIt; there is no failing branch.
             */
            private int executeAndSpecialize(Node inliningTarget, PBaseException err) {
                int state_0_ = this.state_0_.get(inliningTarget);
                {
                    BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) (inliningTarget.insert((BaseExceptionAttrNodeGen.create())));
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_.set(inliningTarget, attrNode__);
                    state_0_ = state_0_ | 0b1 /* add-active */;
                    this.state_0_.set(inliningTarget, state_0_);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.getObjectNode__field1_, new InlineSupport.InlinableField[]{this.getObjectNode__field2_, this.getObjectNode__field3_, this.getObjectNode__field4_, this.getObjectNode__field5_, this.state_0_, this.sizeNode__field1_, this.sizeNode__field2_, this.sizeNode__field3_, this.sizeNode__field4_, this.sizeNode__field5_});
                    return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.doIt(null, inliningTarget, err, this.getObjectNode_, attrNode__, this.sizeNode_);
                }
            }

        }
    }

    /**
     * Holder for the inlinable node that returns a TruffleString from
     * PyUnicodeDecodeErrorGetEncodingNode.doIt, using an attribute node, a checked cast to
     * TruffleString and a raise helper.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.class)
    public static final class PyUnicodeDecodeErrorGetEncodingNodeGen {

        /**
         * Needs 4 state bits and three slots: bit 0 is its own flag, bits 1 and 2 go to the
         * checked cast and bit 3 to the raise node.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new PyUnicodeDecodeErrorGetEncodingNodeGen.Inlined(inlineTarget);
        }

        @DenyReplace
        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.class)
        private static final class Inlined extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode implements UnadoptableNode {

            /**
             * 4-bit slice of the host state, split as described for inline.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            private final InlineSupport.ReferenceField<Node> castToStringNode__field1_;
            private final InlineSupport.ReferenceField<Node> raiseNode__field1_;
            private final StringNodes.CastToTruffleStringCheckedNode castToStringNode_;
            private final PRaiseNode.Lazy raiseNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.class);
                this.state_0_ = inlineTarget.getState(0, 4);
                this.attrNode_ = inlineTarget.getReference(1, BaseExceptionAttrNode.class);
                this.castToStringNode__field1_ = inlineTarget.getReference(2, Node.class);
                this.raiseNode__field1_ = inlineTarget.getReference(3, Node.class);
                // The checked cast owns bits 1 and 2 and the second slot.
                this.castToStringNode_ = StringNodesFactory.CastToTruffleStringCheckedNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringCheckedNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 2), this.castToStringNode__field1_}));
                // The raise helper owns bit 3 and the third slot.
                this.raiseNode_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 1), this.raiseNode__field1_}));
            }

            @Override
            public TruffleString execute(Node inliningTarget, PBaseException err) {
                int state_0_ = this.state_0_.get(inliningTarget);
                if ((state_0_ & 0b1) != 0 /* is-active */) {
                    {
                        BaseExceptionAttrNode attrNode__ = (this.attrNode_.get(inliningTarget));
                        if (attrNode__ != null) {
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.castToStringNode__field1_, new InlineSupport.InlinableField[]{this.state_0_, this.raiseNode__field1_});
                            // Unlike the other readers, this doIt takes no frame argument, so none
                            // is passed.
                            return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.doIt(inliningTarget, err, attrNode__, this.castToStringNode_, this.raiseNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, err);
            }

            /**
             * Installs the attribute node, sets bit 0 and calls doIt; it has no unsupported case.
             */
            private TruffleString executeAndSpecialize(Node inliningTarget, PBaseException err) {
                int state_0_ = this.state_0_.get(inliningTarget);
                {
                    BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) (inliningTarget.insert((BaseExceptionAttrNodeGen.create())));
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_.set(inliningTarget, attrNode__);
                    state_0_ = state_0_ | 0b1 /* add-active */;
                    this.state_0_.set(inliningTarget, state_0_);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.castToStringNode__field1_, new InlineSupport.InlinableField[]{this.state_0_, this.raiseNode__field1_});
                    return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.doIt(inliningTarget, err, attrNode__, this.castToStringNode_, this.raiseNode_);
                }
            }

        }
    }

    /**
     * Factory for the standalone init node, built from an array of argument readers; it is one of
     * the two factories returned by getFactories.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.class)
    public static final class UnicodeDecodeErrorInitNodeFactory implements NodeFactory<UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode> {

        /**
         * Private so that the shared instance returned by getInstance is the only one.
         */
        private UnicodeDecodeErrorInitNodeFactory() {
        }

        /**
         * Accepts exactly one argument that is null or a ReadArgumentNode array. For example,
         * createNode(new ReadArgumentNode[]{a, b}) builds a node reading a and b,
         * createNode((Object) null) builds one with both children null, and createNode() or
         * createNode(a, b) throws IllegalArgumentException.
         */
        @Override
        public UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode> getNodeClass() {
            return UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.class;
        }

        /**
         * The single construction signature, matching what createNode accepts.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Two child readers: the first supplies the exception and the second the argument array,
         * as the typed execute method shows.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * Returns the shared factory instance.
         */
        public static NodeFactory<UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode> getInstance() {
            return UNICODE_DECODE_ERROR_INIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a new node over the given readers; if the array has fewer than two entries, the
         * missing children stay null.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode create(ReadArgumentNode[] arguments) {
            return new UnicodeDecodeErrorInitNodeGen(arguments);
        }

        private static final UnicodeDecodeErrorBuiltinsFactory.UnicodeDecodeErrorInitNodeFactory UNICODE_DECODE_ERROR_INIT_NODE_FACTORY_INSTANCE = new UnicodeDecodeErrorBuiltinsFactory.UnicodeDecodeErrorInitNodeFactory();

        /**
         * Standalone init node with two argument children. Its helper nodes are static and shared
         * by all instances, while their state bits and slots are fields of each instance, found by
         * name through MethodHandles.lookup().
         */
        @GeneratedBy(UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.class)
        public static final class UnicodeDecodeErrorInitNodeGen extends UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode {

            /**
             * Accessor bound by name to the state_0_ field below; renaming that field breaks this
             * lookup when the class is initialized.
             */
            private static final InlineSupport.StateField STATE_0_UnicodeDecodeErrorInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetArgAsBytesNode gets bits 1 to 3 and three slots, the middle one Object-typed and
             * held compilation-final rather than as a child.
             */
            private static final UnicodeErrorBuiltins.GetArgAsBytesNode INLINED_GET_ARG_AS_BYTES_NODE_ = UnicodeErrorBuiltinsFactory.GetArgAsBytesNodeGen.inline(InlineSupport.InlineTarget.create(UnicodeErrorBuiltins.GetArgAsBytesNode.class, new InlineSupport.InlinableField[]{STATE_0_UnicodeDecodeErrorInitNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgAsBytesNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgAsBytesNode__field2_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgAsBytesNode__field3_", Node.class)}));
            /**
             * The string cast gets bits 4 to 11 and three child slots.
             */
            private static final CastToTruffleStringNode INLINED_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_0_UnicodeDecodeErrorInitNode_UPDATER.subUpdater(4, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field3_", Node.class)}));
            /**
             * The exact int cast gets bits 12 to 25, the widest range here at 14 bits, and one
             * slot.
             */
            private static final CastToJavaIntExactNode INLINED_TO_JAVA_INT_EXACT_NODE_ = CastToJavaIntExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaIntExactNode.class, new InlineSupport.InlinableField[]{STATE_0_UnicodeDecodeErrorInitNode_UPDATER.subUpdater(12, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toJavaIntExactNode__field1_", Node.class)}));
            /**
             * The raise helper gets bit 26; with bit 0 as this node's flag, bits 0 to 26 are in
             * use.
             */
            private static final PRaiseNode.Lazy INLINED_RAISE_NODE_ = PRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_0_UnicodeDecodeErrorInitNode_UPDATER.subUpdater(26, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", Node.class)}));

            /**
             * Reader for the exception argument; null when the readers array had no first element.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            /**
             * Reader for the argument array; null when the readers array had fewer than two
             * elements.
             */
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Compilation-final so compiled code treats the flags as constants; they change only
             * after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getArgAsBytesNode__field1_;
            /**
             * Held as compilation-final rather than as a child because it holds an Object, not a
             * Node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getArgAsBytesNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getArgAsBytesNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toJavaIntExactNode__field1_;
            /**
             * Not inlined: a regular child cached on first specialization and checked for null in
             * both execute methods.
             */
            @Node.Child private BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node raiseNode__field1_;

            /**
             * Entries beyond the second are ignored.
             */
            private UnicodeDecodeErrorInitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = ((arguments != null && 0 < arguments.length) ? arguments[0] : null);
                this.arguments1_ = ((arguments != null && 1 < arguments.length) ? arguments[1] : null);
            }

            /**
             * Entry used when the caller already has typed values; the child readers do not run
             * here.
             */
            @Override
            public Object execute(VirtualFrame frame, PBaseException arguments0Value, Object[] arguments1Value) {
                int state_0_ = this.state_0_;
                if ((state_0_ & 0b1) != 0 /* is-active initNoArgs(VirtualFrame, PBaseException, Object[], Node, GetArgAsBytesNode, CastToTruffleStringNode, CastToJavaIntExactNode, BaseExceptionInitNode, Lazy) */) {
                    BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.baseInitNode_;
                    if (baseInitNode__ != null) {
                        // The node itself is the inlining target, since the static inlined helpers
                        // keep their data in this instance's fields.
                        Node inlining_target__ = this;
                        return UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.initNoArgs(frame, arguments0Value, arguments1Value, inlining_target__, INLINED_GET_ARG_AS_BYTES_NODE_, INLINED_TO_STRING_NODE_, INLINED_TO_JAVA_INT_EXACT_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arguments0Value, arguments1Value);
            }

            /**
             * Entry that first evaluates both child readers, then checks their types; both readers
             * run even when the fast path later fails.
             */
            @Override
            public Object execute(VirtualFrame frame) {
                int state_0_ = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frame);
                Object arguments1Value_ = this.arguments1_.execute(frame);
                // Besides the flag, the values read must have the right types; for example, a
                // first value that is not a PBaseException fails here and goes to
                // executeAndSpecialize, which then throws.
                if ((state_0_ & 0b1) != 0 /* is-active initNoArgs(VirtualFrame, PBaseException, Object[], Node, GetArgAsBytesNode, CastToTruffleStringNode, CastToJavaIntExactNode, BaseExceptionInitNode, Lazy) */ && arguments0Value_ instanceof PBaseException) {
                    PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                    if (arguments1Value_ instanceof Object[]) {
                        Object[] arguments1Value__ = (Object[]) arguments1Value_;
                        BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.baseInitNode_;
                        if (baseInitNode__ != null) {
                            Node inlining_target__ = this;
                            return UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.initNoArgs(frame, arguments0Value__, arguments1Value__, inlining_target__, INLINED_GET_ARG_AS_BYTES_NODE_, INLINED_TO_STRING_NODE_, INLINED_TO_JAVA_INT_EXACT_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arguments0Value_, arguments1Value_);
            }

            /**
             * Takes untyped values so both execute entries can share it; on matching types it
             * installs the base init node, sets bit 0 and calls initNoArgs.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object arguments0Value, Object arguments1Value) {
                int state_0_ = this.state_0_;
                Node inlining_target__ = null;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    if (arguments1Value instanceof Object[]) {
                        Object[] arguments1Value_ = (Object[]) arguments1Value;
                        {
                            inlining_target__ = this;
                            // Created via its factory and inserted as a child of this node before
                            // the state bit is set.
                            BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = (BaseExceptionBuiltins.BaseExceptionInitNode) (insert(BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create()));
                            Objects.requireNonNull(baseInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.baseInitNode_ = baseInitNode__;
                            state_0_ = state_0_ | 0b1 /* add-active initNoArgs(VirtualFrame, PBaseException, Object[], Node, GetArgAsBytesNode, CastToTruffleStringNode, CastToJavaIntExactNode, BaseExceptionInitNode, Lazy) */;
                            // Bit 0 is published after the child, so a reader of the flag finds
                            // baseInitNode_ set.
                            this.state_0_ = this.state_0_ = state_0_;
                            return UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.initNoArgs(frame, arguments0Value_, arguments1Value_, inlining_target__, INLINED_GET_ARG_AS_BYTES_NODE_, INLINED_TO_STRING_NODE_, INLINED_TO_JAVA_INT_EXACT_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Thrown for a first value that is not a PBaseException or a second that is not an
                // Object[]; the children are passed along so the error can name where the values
                // came from.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }

    }

    /**
     * Factory for the standalone str node; it takes no construction arguments.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode.class)
    public static final class UnicodeEncodeErrorStrNodeFactory implements NodeFactory<UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode> {

        private UnicodeEncodeErrorStrNodeFactory() {
        }

        /**
         * Only the empty argument list is accepted; any argument leads to
         * IllegalArgumentException.
         */
        @Override
        public UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode> getNodeClass() {
            return UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * A single child value, the receiver passed to execute.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * Returns the shared factory instance.
         */
        public static NodeFactory<UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode> getInstance() {
            return UNICODE_ENCODE_ERROR_STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode create() {
            return new UnicodeEncodeErrorStrNodeGen();
        }

        private static final UnicodeDecodeErrorBuiltinsFactory.UnicodeEncodeErrorStrNodeFactory UNICODE_ENCODE_ERROR_STR_NODE_FACTORY_INSTANCE = new UnicodeDecodeErrorBuiltinsFactory.UnicodeEncodeErrorStrNodeFactory();

        /**
         * Standalone str node that passes the receiver to str with cached attribute, item access
         * and format nodes plus an inlined str conversion.
         */
        @GeneratedBy(UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode.class)
        public static final class UnicodeEncodeErrorStrNodeGen extends UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode {

            /**
             * Bound by name to state_0_; bit 0 is the specialization flag and bits 1 and 2 belong
             * to the str conversion node.
             */
            private static final InlineSupport.StateField STATE_0_UnicodeEncodeErrorStrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static and shared by all instances, but its bits and its slot strNode__field1_ live
             * in each node.
             */
            private static final PyObjectStrAsTruffleStringNode INLINED_STR_NODE_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_0_UnicodeEncodeErrorStrNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field1_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * This child and the two below are created together on first use, so all are null
             * before the first call and all set after it.
             */
            @Node.Child private BaseExceptionAttrNode attrNode_;
            @Node.Child private SequenceStorageNodes.GetItemNode getitemNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node strNode__field1_;
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private UnicodeEncodeErrorStrNodeGen() {
            }

            /**
             * Returns Object although the slow path yields a TruffleString; a receiver that is not
             * a PBaseException skips the fast path.
             */
            @Override
            public Object execute(VirtualFrame frame, Object arg0Value) {
                int state_0_ = this.state_0_;
                if ((state_0_ & 0b1) != 0 /* is-active str(VirtualFrame, PBaseException, Node, BaseExceptionAttrNode, GetItemNode, PyObjectStrAsTruffleStringNode, SimpleTruffleStringFormatNode) */ && arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    BaseExceptionAttrNode attrNode__ = this.attrNode_;
                    if (attrNode__ != null) {
                        // Each of the three cached children is checked, since they are published
                        // one by one before the bit.
                        SequenceStorageNodes.GetItemNode getitemNode__ = this.getitemNode_;
                        if (getitemNode__ != null) {
                            StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                            if (simpleTruffleStringFormatNode__ != null) {
                                // The node itself is the inlining target because the shared str
                                // conversion node keeps its data in this instance.
                                Node inlining_target__ = this;
                                return str(frame, arg0Value_, inlining_target__, attrNode__, getitemNode__, INLINED_STR_NODE_, simpleTruffleStringFormatNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0Value);
            }

            /**
             * Installs all three children in a fixed order, each followed by a fence, then sets
             * bit 0 and calls str; for a receiver that is not a PBaseException it throws instead.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frame, Object arg0Value) {
                int state_0_ = this.state_0_;
                Node inlining_target__ = null;
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    {
                        inlining_target__ = this;
                        BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) (insert(BaseExceptionAttrNodeGen.create()));
                        Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.attrNode_ = attrNode__;
                        SequenceStorageNodes.GetItemNode getitemNode__ = (SequenceStorageNodes.GetItemNode) (insert(SequenceStorageNodes.GetItemNode.create()));
                        Objects.requireNonNull(getitemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.getitemNode_ = getitemNode__;
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) (insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                        Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                        // The flag is set only after the third child is stored, so the fast path
                        // never sees the bit with a child still missing.
                        state_0_ = state_0_ | 0b1 /* add-active str(VirtualFrame, PBaseException, Node, BaseExceptionAttrNode, GetItemNode, PyObjectStrAsTruffleStringNode, SimpleTruffleStringFormatNode) */;
                        this.state_0_ = this.state_0_ = state_0_;
                        return str(frame, arg0Value_, inlining_target__, attrNode__, getitemNode__, INLINED_STR_NODE_, simpleTruffleStringFormatNode__);
                    }
                }
                // Reached for any receiver that is not a PBaseException; null is passed for the
                // children since this node reads no child values.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Returns the two standalone factories, init first and str second; the inlinable helpers above
     * are left out and are obtained through their inline methods instead.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(UnicodeDecodeErrorInitNodeFactory.getInstance(), UnicodeEncodeErrorStrNodeFactory.getInstance());
    }

}
