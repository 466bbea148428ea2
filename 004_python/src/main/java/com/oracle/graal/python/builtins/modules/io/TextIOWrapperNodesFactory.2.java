/*
 * Provides the inlinable form of ChangeEncodingNode, which for a PTextIO either does nothing or
 * switches its encoding, decided by isNothingTodo on the last three arguments. The inline factory
 * returns an Inlined node that keeps no data of its own. A 2-bit state field and a reference slot
 * on the caller-supplied node record which cases have been seen. The reference slot holds a
 * ChangeEncodingData child made on the first encoding change. That data node carries the state
 * ints and child slots for four nested inlined nodes. execute dispatches on the recorded bits and
 * guards, and falls back to executeAndSpecialize, which records the new case and then runs it.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltinsFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Holds the static bit-field accessors and the inline entry point; the node classes are nested
     * below.
     */
    @GeneratedBy(TextIOWrapperNodes.ChangeEncodingNode.class)
    protected static final class ChangeEncodingNodeGen {
        /**
         * Resolved when the class initializes, by field name through lookup_, so renaming
         * changeEncoding_state_0_ breaks class loading. The Inlined constructor splits its bits
         * among three nested nodes.
         */
        private static final InlineSupport.StateField CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_0_UPDATER = InlineSupport.StateField.create(ChangeEncodingData.lookup_(), "changeEncoding_state_0_");
        /**
         * Same for changeEncoding_state_1_, whose low 24 bits go wholly to the nested
         * SetEncoderNode.
         */
        private static final InlineSupport.StateField CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_1_UPDATER = InlineSupport.StateField.create(ChangeEncodingData.lookup_(), "changeEncoding_state_1_");

        /**
         * The target must supply a 2-bit state field first and a Node reference field second. The
         * constructor reads them as getState(0, 2) and getReference(1, ...), so both orders must
         * agree. Each call returns a new wrapper bound to those slots.
         */
        @NeverDefault
        public static TextIOWrapperNodes.ChangeEncodingNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds no per-use values: every mutable value is read and written on the node passed as
         * arg0Value through the accessor fields below. This is why it is unadoptable and may not
         * be replaced.
         */
        @GeneratedBy(TextIOWrapperNodes.ChangeEncodingNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.ChangeEncodingNode implements UnadoptableNode {
            /**
             * Two bits on the owning node: 0b1 marks the nothing case as seen, 0b10 the
             * changeEncoding case.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Slot on the owning node holding the ChangeEncodingData, empty until the
             * changeEncoding case first runs.
             */
            private final InlineSupport.ReferenceField<ChangeEncodingData> changeEncoding_cache;
            /**
             * The four nested-node accessors address fields declared on ChangeEncodingData, not
             * fields of the owning node.
             */
            private final IONodes.ToTruffleStringNode changeEncoding_asString_;
            private final TextIOWrapperNodes.SetDecoderNode changeEncoding_setDecoderNode_;
            private final TextIOWrapperNodes.SetEncoderNode changeEncoding_setEncoderNode_;
            private final TextIOWrapperNodes.FixEncoderStateNode changeEncoding_fixEncoderStateNode_;


            private Inlined(InlineSupport.InlineTarget target) {
                super();
                // The slot layout below assumes the target was made for this node type.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.ChangeEncodingNode.class);
                state_0_ = target.getState(0, 2);
                changeEncoding_cache = target.getReference(1, ChangeEncodingData.class);
                // ToTruffleStringNode gets bits 0-1 of changeEncoding_state_0_ and one child slot.
                changeEncoding_asString_ = IONodesFactory.ToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(IONodes.ToTruffleStringNode.class, CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_asString__field1_", Node.class)));
                // SetDecoderNode gets 24 bits starting at bit 2, that is bits 2 through 25, plus
                // sixteen child slots. These ranges must not overlap those given to the other
                // nodes sharing this int.
                changeEncoding_setDecoderNode_ = SetDecoderNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.SetDecoderNode.class, CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_0_UPDATER.subUpdater(2, 24), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field1_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field2_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field3_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field4_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field5_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field6_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field7_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field8_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field9_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field10_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field11_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field12_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field13_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field14_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field15_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field16_", Node.class)));
                // SetEncoderNode also needs 24 bits, which do not fit beside the 28 already used
                // in the first int (2 + 24 + 2). It therefore takes bits 0 through 23 of the
                // second int, plus fifteen child slots.
                changeEncoding_setEncoderNode_ = SetEncoderNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.SetEncoderNode.class, CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_1_UPDATER.subUpdater(0, 24), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field1_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field2_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field3_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field4_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field5_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field6_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field7_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field8_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field9_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field10_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field11_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field12_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field13_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field14_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field15_", Node.class)));
                // FixEncoderStateNode takes bits 26 and 27 of the first int, right after the
                // decoder's range, plus one child slot.
                changeEncoding_fixEncoderStateNode_ = FixEncoderStateNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.FixEncoderStateNode.class, CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_0_UPDATER.subUpdater(26, 2), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_fixEncoderStateNode__field1_", Node.class)));
            }

            /**
             * Fast path. arg0Value owns the state, and arg2Value, arg3Value and arg4Value pick the
             * case through isNothingTodo. A case runs here only if its bit is set and its guard
             * holds now; otherwise control drops to the slow path.
             */
            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, PTextIO arg1Value, Object arg2Value, Object arg3Value, boolean arg4Value) {
                int state_0 = state_0_.get(arg0Value);
                // Zero means no case has been seen yet, so the code goes straight to
                // specialization.
                if ((state_0 != 0 /* is-not nothing(PTextIO, Object, Object, boolean) */ )) {
                    // Both bits can be set at once, because the guards are complementary and
                    // arguments may alternate between calls, so each check re-tests its guard.
                    if ((state_0 & 0b1) != 0 /* is-state_0 nothing(PTextIO, Object, Object, boolean) */  && TextIOWrapperNodes.ChangeEncodingNode.isNothingTodo(arg2Value, arg3Value, arg4Value)) {
                        TextIOWrapperNodes.ChangeEncodingNode.nothing(arg1Value, arg2Value, arg3Value, arg4Value);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 changeEncoding(VirtualFrame, ChangeEncodingData, PTextIO, Object, Object, boolean, ToTruffleStringNode, LookupTextEncoding, SetDecoderNode, SetEncoderNode, FixEncoderStateNode) */ ) {
                        ChangeEncodingData s1_ = changeEncoding_cache.get(arg0Value);
                        // The cache is checked as well as the bit. The slow path writes the cache
                        // before setting the bit, so a set bit normally finds it filled.
                        if ((s1_ != null) && !TextIOWrapperNodes.ChangeEncodingNode.isNothingTodo(arg2Value, arg3Value, arg4Value)) {
                            // LookupTextEncoding comes from the cached data node, while the other
                            // four nested nodes are passed as the shared accessors.
                            TextIOWrapperNodes.ChangeEncodingNode.changeEncoding(frameValue, s1_, arg1Value, arg2Value, arg3Value, arg4Value, changeEncoding_asString_, s1_.lookupTextEncoding_, changeEncoding_setDecoderNode_, changeEncoding_setEncoderNode_, changeEncoding_fixEncoderStateNode_);
                            return;
                        }
                    }
                }
                // A new case or a failed guard lands here. Compiled code is dropped so the next
                // compilation sees the updated bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            /**
             * Slow path: re-tests the guards, records the needed case in the state bits, creates
             * per-owner data if required, then runs that case.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, PTextIO arg1Value, Object arg2Value, Object arg3Value, boolean arg4Value) {
                int state_0 = state_0_.get(arg0Value);
                // With nothing to do, the only change is OR-ing in 0b1; for example, a state of
                // 0b10 becomes 0b11.
                if (TextIOWrapperNodes.ChangeEncodingNode.isNothingTodo(arg2Value, arg3Value, arg4Value)) {
                    state_0 = state_0 | 0b1 /* add-state_0 nothing(PTextIO, Object, Object, boolean) */;
                    state_0_.set(arg0Value, state_0);
                    TextIOWrapperNodes.ChangeEncodingNode.nothing(arg1Value, arg2Value, arg3Value, arg4Value);
                    return;
                }
                if (!(TextIOWrapperNodes.ChangeEncodingNode.isNothingTodo(arg2Value, arg3Value, arg4Value))) {
                    // The data node is inserted as a child of the owning node, so it is adopted
                    // into the tree before anything is stored in it.
                    ChangeEncodingData s1_ = arg0Value.insert(new ChangeEncodingData());
                    // The lookup node is adopted by the data node, not the owning node, and kept
                    // in a plain child field rather than through an accessor.
                    CodecsTruffleModuleBuiltins.LookupTextEncoding lookupTextEncoding__ = (CodecsTruffleModuleBuiltins.LookupTextEncoding) s1_.insert((CodecsTruffleModuleBuiltinsFactory.LookupTextEncodingNodeGen.create()));
                    // Throws a NullPointerException if the factory ever returned null, which this
                    // cache does not allow.
                    Objects.requireNonNull(lookupTextEncoding__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.lookupTextEncoding_ = lookupTextEncoding__;
                    // Orders the writes into s1_ before its publication, so a reader that sees the
                    // slot filled also sees lookupTextEncoding_.
                    VarHandle.storeStoreFence();
                    changeEncoding_cache.set(arg0Value, s1_);
                    // The bit is set only after the cache slot is written, matching the fast
                    // path's need for both.
                    state_0 = state_0 | 0b10 /* add-state_0 changeEncoding(VirtualFrame, ChangeEncodingData, PTextIO, Object, Object, boolean, ToTruffleStringNode, LookupTextEncoding, SetDecoderNode, SetEncoderNode, FixEncoderStateNode) */;
                    state_0_.set(arg0Value, state_0);
                    // The new data node and lookup node are passed directly rather than read back
                    // from the slots.
                    TextIOWrapperNodes.ChangeEncodingNode.changeEncoding(frameValue, s1_, arg1Value, arg2Value, arg3Value, arg4Value, changeEncoding_asString_, lookupTextEncoding__, changeEncoding_setDecoderNode_, changeEncoding_setEncoderNode_, changeEncoding_fixEncoderStateNode_);
                    return;
                }
                // Reports all five arguments when neither guard holds.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }
        }

        /**
         * Per-owner storage for the changeEncoding case. It is inserted under the owning node and
         * holds the state ints and child slots that the nested inlined nodes reach through the
         * accessors built above.
         */
        @GeneratedBy(TextIOWrapperNodes.ChangeEncodingNode.class)
        @DenyReplace
        private static final class ChangeEncodingData extends Node implements DSLSupport.SpecializationDataNode {
            /**
             * CompilationFinal lets compiled code treat the bits as constants. Bits 0-1, 2-25 and
             * 26-27 belong to the three nested nodes wired to this int.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int changeEncoding_state_0_;
            /**
             * Bits 0-23 belong to the nested SetEncoderNode.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int changeEncoding_state_1_;
            /**
             * Slots typed Node like this are filled by the nested nodes through their
             * ReferenceFields, named after the node and a 1-based index.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_asString__field1_;
            /**
             * Unlike the other children, this one is assigned directly by executeAndSpecialize and
             * read as s1_.lookupTextEncoding_ on the fast path.
             */
            @Node.Child CodecsTruffleModuleBuiltins.LookupTextEncoding lookupTextEncoding_;
            /**
             * Slots field1 through field16 are handed in order to SetDecoderNode, and their names
             * must match the strings in the Inlined constructor.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field16_;
            /**
             * Fifteen slots for SetEncoderNode, passed in the same order.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field15_;
            /**
             * Single slot for FixEncoderStateNode.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_fixEncoderStateNode__field1_;

            /**
             * Called only by executeAndSpecialize, which inserts the node before storing into it.
             */
            ChangeEncodingData() {
            }

            /**
             * Gives InlineSupport a lookup with access to this class's private fields, which the
             * StateField and ReferenceField factories resolve by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }
}
