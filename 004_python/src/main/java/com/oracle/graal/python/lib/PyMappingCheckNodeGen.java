/*
 * Decides whether an object counts as a mapping by choosing one of PyMappingCheckNode's doDict,
 * doString, doSequence or doGeneric routines from the object's Java type. One variant is a single
 * shared uncached instance that tests the types on every call behind a Truffle boundary. The other
 * is an inlined instance that keeps a four-bit state in its host node, so its fast path checks
 * only the cases already seen. On a miss, the inlined variant drops to the interpreter and sets
 * the matching bit. For the generic case it also allocates a GenericData node, which stores the
 * state and child fields of the inlined class and slot lookup nodes. Bits are only ever added,
 * never cleared.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PyMappingCheckNode.class)
public final class PyMappingCheckNodeGen {

    /**
     * Points at the int field generic_state_0_ of GenericData. subUpdater(0, 16) gives the class
     * lookup bits 0 to 15 and subUpdater(16, 8) gives the slot lookup bits 16 to 23, so both
     * inlined nodes share one int without overlapping.
     */
    private static final InlineSupport.StateField GENERIC_STATE_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");
    private static final PyMappingCheckNodeGen.Uncached UNCACHED = new PyMappingCheckNodeGen.Uncached();

    /**
     * Always the same instance; as an UnadoptableNode it is never made a child of another node.
     */
    @NeverDefault
    public static PyMappingCheckNode getUncached() {
        return PyMappingCheckNodeGen.UNCACHED;
    }

    /**
     * The host must provide a 4-bit state field and one Node reference field. Bits 0 to 3 mark
     * dict, string, sequence and generic as seen, and the reference holds the GenericData.
     */
    @NeverDefault
    public static PyMappingCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new PyMappingCheckNodeGen.Inlined(target);
    }

    @GeneratedBy(PyMappingCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyMappingCheckNode implements UnadoptableNode {

        /**
         * Types are tested in a fixed order: PDict, TruffleString, then PSequence. Anything else
         * is resolved through doGeneric with uncached class and slot nodes.
         */
        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Node inliningTarget, Object object) {
            if (object instanceof PDict) {
                PDict objectCast = (PDict) object;
                return doDict(objectCast);
            }
            if (object instanceof TruffleString) {
                TruffleString objectCast1 = (TruffleString) object;
                return doString(objectCast1);
            }
            if (object instanceof PSequence) {
                PSequence objectCast2 = (PSequence) object;
                return doSequence(objectCast2);
            }
            return doGeneric(inliningTarget, object, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached());
        }
    }

    @GeneratedBy(PyMappingCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyMappingCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField state_;
        private final InlineSupport.ReferenceField<PyMappingCheckNodeGen.GenericData> generic_cache;
        /**
         * These two nodes keep their state inside GenericData rather than the host, which is why
         * doGeneric receives the cache object as its inlining target.
         */
        private final TpSlots.GetCachedTpSlotsNode generic_getSlotsNode_;
        private final GetClassNode generic_getClassNode_;

        private Inlined(InlineSupport.InlineTarget _inlineTarget) {
            assert _inlineTarget.getTargetClass().isAssignableFrom(PyMappingCheckNode.class);
            // Index 0 and 1 refer to the two required fields declared on inline(), in that order.
            this.state_ = _inlineTarget.getState(0, 4);
            this.generic_cache = _inlineTarget.getReference(1, GenericData.class);
            this.generic_getSlotsNode_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                    new InlineSupport.InlinableField[]{GENERIC_STATE_UPDATER.subUpdater(16, 8),
                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field1_", Object.class)}));
            this.generic_getClassNode_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                    new InlineSupport.InlinableField[]{GENERIC_STATE_UPDATER.subUpdater(0, 16),
                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getClassNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getClassNode__field2_", Node.class)}));
        }

        @Override
        public boolean execute(Node inliningTarget, Object object) {
            int state_0 = state_.get(inliningTarget);
            // Example: a state of 0b0101 means a dict and a sequence were seen. A string then
            // fails every check and reaches executeAndSpecialize, which raises the state to
            // 0b0111.
            if ((state_0 & 0b1) != 0 /* is-active doDict(PDict) */ && object instanceof PDict) {
                PDict objectCast = (PDict) object;
                return doDict(objectCast);
            }
            if ((state_0 & 0b10) != 0 /* is-active doString(TruffleString) */ && object instanceof TruffleString) {
                TruffleString objectCast1 = (TruffleString) object;
                return doString(objectCast1);
            }
            if ((state_0 & 0b100) != 0 /* is-active doSequence(PSequence) */ && object instanceof PSequence) {
                PSequence objectCast2 = (PSequence) object;
                return doSequence(objectCast2);
            }
            if ((state_0 & 0b1000) != 0 /* is-active doGeneric(Node, Object, GetClassNode, GetCachedTpSlotsNode) */) {
                PyMappingCheckNodeGen.GenericData generic_cache = this.generic_cache.get(inliningTarget);
                // The body returns on its first pass, so this works as a null test. A null cache
                // falls through to specialization.
                while (generic_cache != null) {
                    return doGeneric(generic_cache, object, generic_getClassNode_, generic_getSlotsNode_);
                }
            }
            // Discards compiled code so the next compilation sees the new state bits.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, object);
        }

        /**
         * Runs in the interpreter only and repeats the type order of the uncached path, recording
         * each case it takes.
         */
        private boolean executeAndSpecialize(Node inliningTarget, Object object) {
            int state = state_.get(inliningTarget);
            if (object instanceof PDict) {
                PDict objectCast = (PDict) object;
                state_.set(inliningTarget, state = state | 0b1 /* add-active doDict(PDict) */);
                return doDict(objectCast);
            }
            if (object instanceof TruffleString) {
                TruffleString objectCast1 = (TruffleString) object;
                state_.set(inliningTarget, state = state | 0b10 /* add-active doString(TruffleString) */);
                return doString(objectCast1);
            }
            if (object instanceof PSequence) {
                PSequence objectCast2 = (PSequence) object;
                state_.set(inliningTarget, state = state | 0b100 /* add-active doSequence(PSequence) */);
                return doSequence(objectCast2);
            }
            // insert adopts the new node under the host, so the child nodes stored in its fields
            // have a parent.
            PyMappingCheckNodeGen.GenericData s3_ = inliningTarget.insert(new PyMappingCheckNodeGen.GenericData());
            // The fence orders the node's initialising writes before its reference is published.
            // Another thread that reads generic_cache therefore does not see a half-built node.
            VarHandle.storeStoreFence();
            generic_cache.set(inliningTarget, s3_);
            // The generic bit is set only after the cache is stored, so a fast path that sees
            // 0b1000 normally also finds a non-null cache.
            state_.set(inliningTarget, state = state | 0b1000 /* add-active doGeneric(Node, Object, GetClassNode, GetCachedTpSlotsNode) */);
            return doGeneric(s3_, object, generic_getClassNode_, generic_getSlotsNode_);
        }
    }

    @GeneratedBy(PyMappingCheckNode.class)
    @DenyReplace
    private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * These fields are reached only by name through lookup_(), so renaming them must match the
         * strings passed to StateField.create and ReferenceField.create.
         */
        @SuppressWarnings("unused") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
        @SuppressWarnings("unused") @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getClassNode__field1_;
        @SuppressWarnings("unused") @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getClassNode__field2_;
        @SuppressWarnings("unused") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object generic_getSlotsNode__field1_;

        GenericData() {
        }

        /**
         * Returns a lookup with private access to this class, so InlineSupport can read and write
         * the fields above.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }
}
